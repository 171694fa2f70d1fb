/*
 * Response rooted at CustomFieldGroupInterfaceDeleteRS; it adds no members to BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root( name = "CustomFieldGroupInterfaceDeleteRS" )
public class CustomFieldGroupInterfaceDeleteRS extends BaseOperationType implements Serializable {
}

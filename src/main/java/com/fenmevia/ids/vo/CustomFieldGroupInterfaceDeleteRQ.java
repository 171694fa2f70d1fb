/*
 * Request rooted at CustomFieldGroupInterfaceDeleteRQ; it declares nothing beyond
 * BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root( name = "CustomFieldGroupInterfaceDeleteRQ" )
public class CustomFieldGroupInterfaceDeleteRQ extends BaseOperationType implements Serializable {
}

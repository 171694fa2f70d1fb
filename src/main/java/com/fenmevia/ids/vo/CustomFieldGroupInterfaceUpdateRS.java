/*
 * Maps the XML root CustomFieldGroupInterfaceUpdateRS onto BaseOperationType and adds no fields.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name="CustomFieldGroupInterfaceUpdateRS")
public class CustomFieldGroupInterfaceUpdateRS extends BaseOperationType implements Serializable{

}

/*
 * Maps the XML root CustomFieldLayoutInterfaceCreateRS onto BaseOperationType and adds no fields.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name="CustomFieldLayoutInterfaceCreateRS")
public class CustomFieldLayoutInterfaceCreateRS extends BaseOperationType implements Serializable{

}

/*
 * Maps the XML root CustomFieldInterfaceCreateRS onto BaseOperationType and adds no fields.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name="CustomFieldInterfaceCreateRS")
public class CustomFieldInterfaceCreateRS extends BaseOperationType implements Serializable{

}

/*
 * Maps the XML root CustomFieldInterfaceDeleteRS onto BaseOperationType and adds no fields.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name="CustomFieldInterfaceDeleteRS")
public class CustomFieldInterfaceDeleteRS extends BaseOperationType implements Serializable{

}

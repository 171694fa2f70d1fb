/*
 * Maps the XML root CustomFieldInterfaceLayoutRQ onto BaseOperationType and adds no fields.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name="CustomFieldInterfaceLayoutRQ")
public class CustomFieldInterfaceLayoutRQ extends BaseOperationType implements Serializable{

}

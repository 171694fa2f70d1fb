/*
 * Maps the XML root CustomFieldInterface onto BaseEntityType and adds no fields.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name="CustomFieldInterface")
public class CustomFieldInterface extends BaseEntityType implements Serializable{
	
}

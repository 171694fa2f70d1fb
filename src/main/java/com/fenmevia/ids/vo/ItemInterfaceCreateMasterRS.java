/*
 * Adds no members; serializes inherited BaseOperationType content under root element
 * ItemInterfaceCreateMasterRS.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "ItemInterfaceCreateMasterRS")
public class ItemInterfaceCreateMasterRS extends BaseOperationType implements Serializable {

}

/*
 * Adds no members; serializes inherited BaseOperationType content under root element
 * ItemInterfaceItemParameterCreateRQ.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "ItemInterfaceItemParameterCreateRQ")
public class ItemInterfaceItemParameterCreateRQ extends BaseOperationType implements Serializable {

}

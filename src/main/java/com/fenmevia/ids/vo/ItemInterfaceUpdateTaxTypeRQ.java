/*
 * Adds no members; serializes inherited BaseOperationType content under root element
 * ItemInterfaceUpdateTaxTypeRQ.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "ItemInterfaceUpdateTaxTypeRQ")
public class ItemInterfaceUpdateTaxTypeRQ extends BaseOperationType implements Serializable {

}

/*
 * Adds no members; only sets the XML root name CustomProductInterfaceImportRQ over
 * BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "CustomProductInterfaceImportRQ")
public class CustomProductInterfaceImportRQ extends BaseOperationType implements Serializable {

}

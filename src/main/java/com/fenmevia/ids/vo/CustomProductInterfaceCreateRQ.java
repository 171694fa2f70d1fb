/*
 * Adds no members; only sets the XML root name CustomProductInterfaceCreateRQ over
 * BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "CustomProductInterfaceCreateRQ")
public class CustomProductInterfaceCreateRQ extends BaseOperationType implements Serializable {

}

/*
 * Adds no members; only sets the XML root name CustomProductInterfaceSearchRS over
 * BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "CustomProductInterfaceSearchRS")
public class CustomProductInterfaceSearchRS extends BaseOperationType implements Serializable {

}

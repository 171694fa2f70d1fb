/*
 * Adds no members; only sets the XML root name CustomSectionInterfaceSearchRS over
 * BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "CustomSectionInterfaceSearchRS")
public class CustomSectionInterfaceSearchRS extends BaseOperationType implements Serializable {

}

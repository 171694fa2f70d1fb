/*
 * Adds no members; only sets the XML root name CustomSectionInterfaceDeleteRS over
 * BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "CustomSectionInterfaceDeleteRS")
public class CustomSectionInterfaceDeleteRS extends BaseOperationType implements Serializable {
	
}

/*
 * Adds no members; only sets the XML root name CustomLookupConfigDeleteMappingRS over
 * BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "CustomLookupConfigDeleteMappingRS")
public class CustomLookupConfigDeleteMappingRS extends BaseOperationType implements Serializable {

}

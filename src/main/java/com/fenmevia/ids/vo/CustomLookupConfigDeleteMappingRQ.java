/*
 * Adds no members; only sets the XML root name CustomLookupConfigDeleteMappingRQ over
 * BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "CustomLookupConfigDeleteMappingRQ")
public class CustomLookupConfigDeleteMappingRQ extends BaseOperationType implements Serializable {

}

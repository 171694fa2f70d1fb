/*
 * Adds no members; only sets the XML root name CustomProductLandingPageSearchRQ over
 * BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "CustomProductLandingPageSearchRQ")
public class CustomProductLandingPageSearchRQ extends BaseOperationType implements Serializable {

}

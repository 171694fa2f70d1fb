/*
 * Adds no members; only sets the XML root name CustomProductLandingPageDocCreateRS over
 * BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "CustomProductLandingPageDocCreateRS")
public class CustomProductLandingPageDocCreateRS extends BaseOperationType implements Serializable {

}

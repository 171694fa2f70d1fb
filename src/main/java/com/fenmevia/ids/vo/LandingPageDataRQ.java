/*
 * Request type with no fields of its own; BaseOperationType supplies its XML content.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "LandingPageDataRQ")
public class LandingPageDataRQ  extends BaseOperationType implements Serializable {


}

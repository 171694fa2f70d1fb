/*
 * Gives BaseOperationType the UpdateLandingPageDocRQ XML root name and adds no fields.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "UpdateLandingPageDocRQ")
public class UpdateLandingPageDocRQ extends BaseOperationType implements Serializable{

}

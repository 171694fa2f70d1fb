/*
 * Adds nothing to BaseOperationType except the DeleteLandingPageDocRS XML root name.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "DeleteLandingPageDocRS")
public class DeleteLandingPageDocRS extends BaseOperationType implements Serializable{

}

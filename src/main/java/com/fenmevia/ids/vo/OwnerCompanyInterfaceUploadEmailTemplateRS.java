/*
 * Declares nothing beyond BaseOperationType; it only gives Simple XML the
 * OwnerCompanyInterfaceUploadEmailTemplateRS root name.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name="OwnerCompanyInterfaceUploadEmailTemplateRS")
public class OwnerCompanyInterfaceUploadEmailTemplateRS extends BaseOperationType implements Serializable{

}

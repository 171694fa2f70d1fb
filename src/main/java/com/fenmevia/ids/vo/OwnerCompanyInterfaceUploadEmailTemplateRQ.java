/*
 * Adds no fields to BaseOperationType; it only binds it to the
 * OwnerCompanyInterfaceUploadEmailTemplateRQ root element.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root (name="OwnerCompanyInterfaceUploadEmailTemplateRQ")
public class OwnerCompanyInterfaceUploadEmailTemplateRQ extends BaseOperationType implements Serializable{

	
	
}

/*
 * Adds no fields to BaseOperationType; it only binds that content to the
 * OwnerCompanyInterfaceSaveEmailSenderConfigurationRQ root element for Simple XML.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name="OwnerCompanyInterfaceSaveEmailSenderConfigurationRQ")
public class OwnerCompanyInterfaceSaveEmailSenderConfigurationRQ extends BaseOperationType implements Serializable{

	
}

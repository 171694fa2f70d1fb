/*
 * Adds no fields to BaseOperationType; it only binds it to the
 * OwnerCompanyInterfaceSaveSFTPConfigRQ root element.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name="OwnerCompanyInterfaceSaveSFTPConfigRQ")
public class OwnerCompanyInterfaceSaveSFTPConfigRQ extends BaseOperationType implements Serializable{
	
		
}

/*
 * Declares nothing beyond BaseOperationType; it only gives Simple XML the
 * OwnerCompanyInterfaceSaveSFTPConfigRS root name.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name="OwnerCompanyInterfaceSaveSFTPConfigRS")
public class OwnerCompanyInterfaceSaveSFTPConfigRS extends BaseOperationType implements Serializable{
	
}

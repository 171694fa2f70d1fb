/*
 * Names the OwnerCompanyInterfaceDeleteSFTPConfigRQ XML root; it adds nothing, so content comes
 * from BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "OwnerCompanyInterfaceDeleteSFTPConfigRQ")
public class OwnerCompanyInterfaceDeleteSFTPConfigRQ extends BaseOperationType implements Serializable {

}

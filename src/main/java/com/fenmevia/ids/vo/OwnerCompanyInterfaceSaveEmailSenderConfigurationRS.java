/*
 * Declares nothing beyond BaseOperationType; it only gives Simple XML the
 * OwnerCompanyInterfaceSaveEmailSenderConfigurationRS root element name.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name="OwnerCompanyInterfaceSaveEmailSenderConfigurationRS")
public class OwnerCompanyInterfaceSaveEmailSenderConfigurationRS extends BaseOperationType implements Serializable{

}

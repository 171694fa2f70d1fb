/*
 * Names the OwnerCompanyInterfaceDeleteOwnerEmailTemplateRQ XML root; it adds nothing, so all
 * content comes from BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "OwnerCompanyInterfaceDeleteOwnerEmailTemplateRQ")
public class OwnerCompanyInterfaceDeleteOwnerEmailTemplateRQ extends BaseOperationType implements Serializable {

}

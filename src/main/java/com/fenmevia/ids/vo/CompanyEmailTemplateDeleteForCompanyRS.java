/*
 * Declares no members of its own; it only adds the XML root name
 * CompanyEmailTemplateDeleteForCompanyRS to BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "CompanyEmailTemplateDeleteForCompanyRS")
public class CompanyEmailTemplateDeleteForCompanyRS extends BaseOperationType implements Serializable {
}

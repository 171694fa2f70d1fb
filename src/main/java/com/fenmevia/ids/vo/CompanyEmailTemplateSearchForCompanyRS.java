/*
 * Declares no members of its own; it only adds the XML root name
 * CompanyEmailTemplateSearchForCompanyRS to BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "CompanyEmailTemplateSearchForCompanyRS")
public class CompanyEmailTemplateSearchForCompanyRS extends BaseOperationType implements Serializable {
}

/*
 * Declares no members of its own; it only adds the XML root name
 * CompanyEmailTemplateSearchForCompanyRQ to BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "CompanyEmailTemplateSearchForCompanyRQ")
public class CompanyEmailTemplateSearchForCompanyRQ extends BaseOperationType implements Serializable {
}

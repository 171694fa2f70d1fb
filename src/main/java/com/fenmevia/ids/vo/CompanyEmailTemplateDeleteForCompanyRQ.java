/*
 * Declares no members of its own; it only adds the XML root name
 * CompanyEmailTemplateDeleteForCompanyRQ to BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "CompanyEmailTemplateDeleteForCompanyRQ")
public class CompanyEmailTemplateDeleteForCompanyRQ extends BaseOperationType implements Serializable {
}

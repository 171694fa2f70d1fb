/*
 * Declares no members of its own and adds the XML root name CompanyEmailTemplateSearchRQ to
 * BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "CompanyEmailTemplateSearchRQ")
public class CompanyEmailTemplateSearchRQ extends BaseOperationType implements Serializable {
}

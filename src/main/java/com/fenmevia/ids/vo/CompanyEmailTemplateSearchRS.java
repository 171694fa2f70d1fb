/*
 * Declares no members of its own and adds the XML root name CompanyEmailTemplateSearchRS to
 * BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "CompanyEmailTemplateSearchRS")
public class CompanyEmailTemplateSearchRS extends BaseOperationType implements Serializable {
}

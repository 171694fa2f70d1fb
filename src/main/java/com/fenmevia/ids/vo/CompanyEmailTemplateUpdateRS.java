/*
 * Declares no members of its own and adds the XML root name CompanyEmailTemplateUpdateRS to
 * BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "CompanyEmailTemplateUpdateRS")
public class CompanyEmailTemplateUpdateRS extends BaseOperationType implements Serializable {
}

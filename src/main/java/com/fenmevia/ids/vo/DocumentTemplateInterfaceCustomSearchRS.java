/*
 * Marks an XML root element as DocumentTemplateInterfaceCustomSearchRS and adds no fields of its
 * own beyond BaseOperationType's.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "DocumentTemplateInterfaceCustomSearchRS")
public class DocumentTemplateInterfaceCustomSearchRS extends BaseOperationType implements Serializable {

}

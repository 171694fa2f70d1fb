/*
 * Marks an XML root element as DocumentTemplateInterfaceCustomSearchRQ and adds no fields of its
 * own beyond BaseOperationType's.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "DocumentTemplateInterfaceCustomSearchRQ")
public class DocumentTemplateInterfaceCustomSearchRQ extends BaseOperationType implements Serializable {

}

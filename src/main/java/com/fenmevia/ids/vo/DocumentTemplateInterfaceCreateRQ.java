/*
 * Marks an XML root element as DocumentTemplateInterfaceCreateRQ and adds no fields beyond
 * BaseOperationType's.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "DocumentTemplateInterfaceCreateRQ")
public class DocumentTemplateInterfaceCreateRQ extends BaseOperationType implements Serializable {

}

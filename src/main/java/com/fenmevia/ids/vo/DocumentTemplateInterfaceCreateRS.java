/*
 * Marks an XML root element as DocumentTemplateInterfaceCreateRS and adds no fields beyond
 * BaseOperationType's.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "DocumentTemplateInterfaceCreateRS")
public class DocumentTemplateInterfaceCreateRS extends BaseOperationType implements Serializable {

}

/*
 * Marks an XML root element as DocumentTemplateInterfaceUpdateRS and adds no fields beyond
 * BaseOperationType's.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "DocumentTemplateInterfaceUpdateRS")
public class DocumentTemplateInterfaceUpdateRS extends BaseOperationType implements Serializable {

}

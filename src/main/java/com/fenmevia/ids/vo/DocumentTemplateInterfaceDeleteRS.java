/*
 * Marks an XML root element as DocumentTemplateInterfaceDeleteRS and adds no fields beyond
 * BaseOperationType's.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "DocumentTemplateInterfaceDeleteRS")
public class DocumentTemplateInterfaceDeleteRS extends BaseOperationType implements Serializable {
}

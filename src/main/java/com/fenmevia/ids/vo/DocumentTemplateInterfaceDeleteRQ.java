/*
 * Marks an XML root element as DocumentTemplateInterfaceDeleteRQ and adds no fields beyond
 * BaseOperationType's.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "DocumentTemplateInterfaceDeleteRQ")
public class DocumentTemplateInterfaceDeleteRQ extends BaseOperationType implements Serializable {
}

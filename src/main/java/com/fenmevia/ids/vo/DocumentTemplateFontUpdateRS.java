/*
 * Marks an XML root element as DocumentTemplateFontUpdateRS and adds no fields beyond
 * BaseOperationType's.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "DocumentTemplateFontUpdateRS")
public class DocumentTemplateFontUpdateRS extends BaseOperationType implements Serializable {
}

/*
 * Marks an XML root element as DocumentTemplateFontDeleteRQ and adds no fields beyond
 * BaseOperationType's.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "DocumentTemplateFontDeleteRQ")
public class DocumentTemplateFontDeleteRQ extends BaseOperationType implements Serializable {
}

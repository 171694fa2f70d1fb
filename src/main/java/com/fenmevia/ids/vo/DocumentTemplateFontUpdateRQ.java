/*
 * Marks an XML root element as DocumentTemplateFontUpdateRQ and adds no fields beyond
 * BaseOperationType's.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "DocumentTemplateFontUpdateRQ")
public class DocumentTemplateFontUpdateRQ extends BaseOperationType implements Serializable {
}

/*
 * Marks an XML root element as DocumentTemplateFontDeleteRS and adds no fields beyond
 * BaseOperationType's.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "DocumentTemplateFontDeleteRS")
public class DocumentTemplateFontDeleteRS extends BaseOperationType implements Serializable {
}

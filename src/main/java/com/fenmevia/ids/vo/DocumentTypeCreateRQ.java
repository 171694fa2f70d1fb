/*
 * Marks an XML root element as DocumentTypeCreateRQ and adds no fields beyond BaseOperationType's.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "DocumentTypeCreateRQ")
public class DocumentTypeCreateRQ extends BaseOperationType implements Serializable {
}

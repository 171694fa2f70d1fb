/*
 * Marks an XML root element as DocumentTypeCreateRS and adds no fields beyond BaseOperationType's.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "DocumentTypeCreateRS")
public class DocumentTypeCreateRS extends BaseOperationType implements Serializable {

}

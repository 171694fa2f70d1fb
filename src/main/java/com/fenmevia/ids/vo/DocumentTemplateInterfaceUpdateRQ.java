/*
 * Marks an XML root element as DocumentTemplateInterfaceUpdateRQ and adds no fields beyond
 * BaseOperationType's.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "DocumentTemplateInterfaceUpdateRQ")
public class DocumentTemplateInterfaceUpdateRQ extends BaseOperationType implements Serializable {

}

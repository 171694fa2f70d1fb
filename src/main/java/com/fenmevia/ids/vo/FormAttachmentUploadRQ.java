/*
 * Adds only the FormAttachmentUploadRQ root element name; all its content comes from
 * BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "FormAttachmentUploadRQ")
public class FormAttachmentUploadRQ extends BaseOperationType implements Serializable {
}

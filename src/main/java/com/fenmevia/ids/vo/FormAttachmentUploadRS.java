/*
 * Adds only the FormAttachmentUploadRS root element name; all its content comes from
 * BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "FormAttachmentUploadRS")
public class FormAttachmentUploadRS extends BaseOperationType implements Serializable {
}

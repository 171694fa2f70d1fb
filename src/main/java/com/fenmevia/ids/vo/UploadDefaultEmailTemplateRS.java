/*
 * Adds no fields to BaseOperationType; its root name starts lower case, as
 * uploadDefaultEmailTemplateRS.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "uploadDefaultEmailTemplateRS")
public class UploadDefaultEmailTemplateRS extends BaseOperationType implements Serializable{

}

/*
 * Names BaseEntityType's content as the DocumentTemplateInterface XML element and adds no fields.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "DocumentTemplateInterface")
public class DocumentTemplateInterface extends BaseEntityType implements Serializable {

}

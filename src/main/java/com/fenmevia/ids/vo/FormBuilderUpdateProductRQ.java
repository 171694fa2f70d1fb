/*
 * Adds only the FormBuilderUpdateProductRQ root element name; all its content comes from
 * BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "FormBuilderUpdateProductRQ")
public class FormBuilderUpdateProductRQ extends BaseOperationType implements Serializable {
}

/*
 * Names the XML root CustomFormRegenerateEmailRQ and adds no fields to BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "CustomFormRegenerateEmailRQ")
public class CustomFormRegenerateEmailRQ extends BaseOperationType implements Serializable {

}

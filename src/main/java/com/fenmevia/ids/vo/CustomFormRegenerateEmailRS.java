/*
 * Names the XML root CustomFormRegenerateEmailRS and adds no fields to BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "CustomFormRegenerateEmailRS")
public class CustomFormRegenerateEmailRS extends BaseOperationType implements Serializable {

}

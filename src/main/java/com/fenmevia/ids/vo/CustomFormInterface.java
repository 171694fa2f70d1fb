/*
 * Names the CustomFormInterface root element; every mapped value is inherited from BaseEntityType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "CustomFormInterface")
public class CustomFormInterface extends BaseEntityType implements Serializable {

}

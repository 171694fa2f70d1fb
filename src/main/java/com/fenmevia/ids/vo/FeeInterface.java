/*
 * Names a FeeInterface root element; all content comes from BaseEntityType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "FeeInterface")
public class FeeInterface extends BaseEntityType implements Serializable {

}

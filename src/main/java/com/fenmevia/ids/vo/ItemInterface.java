/*
 * Names the ItemInterface XML root; it adds no fields beyond BaseEntityType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name="ItemInterface")
public class ItemInterface extends BaseEntityType implements Serializable {
}

/*
 * Names the IntegInterface XML root for a type adding nothing to BaseEntityType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "IntegInterface")
public class IntegInterface extends BaseEntityType implements Serializable {
}

/*
 * Names the IntegrateThirdPartyInterface XML root for a type adding nothing to BaseEntityType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "IntegrateThirdPartyInterface")
public class IntegrateThirdPartyInterface extends BaseEntityType implements Serializable {
}

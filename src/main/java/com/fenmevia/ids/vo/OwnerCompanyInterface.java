/*
 * Names the OwnerCompanyInterface XML root; its fields come only from BaseEntityType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "OwnerCompanyInterface")
public class OwnerCompanyInterface extends BaseEntityType implements Serializable {

}

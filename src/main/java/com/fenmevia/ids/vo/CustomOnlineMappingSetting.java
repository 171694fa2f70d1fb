/*
 * Extends BaseEntityData with one optional LookupMstId integer, mapped to XML by Simple XML; a
 * missing element leaves it null on read.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "LookupMstId" })
@Root(name = "CustomOnlineMappingSetting")
public class CustomOnlineMappingSetting extends BaseEntityData implements Serializable {

	@Element(name = "LookupMstId", required = false)
	private Integer lookupMstId;

	public Integer getLookupMstId() {
		return lookupMstId;
	}

	public void setLookupMstId(Integer lookupMstId) {
		this.lookupMstId = lookupMstId;
	}
	
}

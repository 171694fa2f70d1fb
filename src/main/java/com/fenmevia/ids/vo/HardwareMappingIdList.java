/*
 * Wraps one optional hardware mapping id for XML, on top of whatever BaseEntityData adds.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "HardwareMappingId" })
@Root(name = "HardwareMappingIdList")
public class HardwareMappingIdList extends BaseEntityData implements
		Serializable {
	// Boxed Integer, so a missing element leaves null instead of 0.
	@Element(name = "HardwareMappingId", required = false)
	private Integer hardwareMappingId;

	public Integer getHardwareMappingId() {
		return hardwareMappingId;
	}

	public void setHardwareMappingId(Integer hardwareMappingId) {
		this.hardwareMappingId = hardwareMappingId;
	}
}

/*
 * Wraps a list of integer ids, each written by Simple XML as its own targetCustomerId element.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The Root name is left empty, so no fixed element name is set here.
 */
@Order(elements = { "targetCustomerId" })
@Root(name = "")
public class TargetCustomers implements Serializable {

	@ElementList(entry = "targetCustomerId", inline = true, required = false)
	private List<Integer> targetCustomerIds;

	public List<Integer> getTargetCustomerIds() {
		return targetCustomerIds;
	}

	public void setTargetCustomerIds(List<Integer> targetCustomerIds) {
		this.targetCustomerIds = targetCustomerIds;
	}

}

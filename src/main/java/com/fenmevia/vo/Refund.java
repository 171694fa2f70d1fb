/*
 * Models one Refund XML element with a source alias, an amount, an integer priority and an update
 * flag, all optional and null when absent. The class only holds values through getters and
 * setters.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Output order of the four children; the names must match the element annotations below.
 */
@Order(elements = { "From_Alias", "Amount", "Priority", "Update_Flag" })
@Root(name = "Refund")
public class Refund extends VOBase{

	private static final long serialVersionUID = 1L;
	
	@Element(name = "From_Alias", required = false)
	private String fromAlias;
	
	@Element(name = "Amount", required = false)
	private Double amount;
	
	@Element(name = "Priority", required = false)
	private Integer priority;
	
	@Element(name = "Update_Flag", required = false)
	private String updateFlag;

	public String getFromAlias() {
		return fromAlias;
	}

	public void setFromAlias(String fromAlias) {
		this.fromAlias = fromAlias;
	}

	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public Integer getPriority() {
		return priority;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	public String getUpdateFlag() {
		return updateFlag;
	}

	public void setUpdateFlag(String updateFlag) {
		this.updateFlag = updateFlag;
	}
}

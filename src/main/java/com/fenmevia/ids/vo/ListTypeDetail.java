/*
 * Holds an Id and three failure-related counts or limits, bound to the XML root ListTypeDetail
 * together with fields inherited from BaseEntityData.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "Id", "FailureThresholdCount", "FailureThresholdTime", "ConnectionFailCount" } )
@Root(name = "ListTypeDetail")
public class ListTypeDetail extends BaseEntityData implements Serializable {

	// All four fields are boxed Integers with required=false, so an omitted element leaves null;
	// arithmetic on them must check for null first, or unboxing throws NullPointerException.
	@Element(name = "Id", required = false)
	private Integer id;
	@Element(name = "FailureThresholdCount", required = false)
	private Integer failureThresholdCount;
	// No unit is set here for FailureThresholdTime; the integer is carried as given.
	@Element(name = "FailureThresholdTime", required = false)
	private Integer failureThresholdTime;
	@Element(name = "ConnectionFailCount", required = false)
	private Integer connectionFailCount;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getFailureThresholdCount() {
		return failureThresholdCount;
	}

	public void setFailureThresholdCount(Integer failureThresholdCount) {
		this.failureThresholdCount = failureThresholdCount;
	}

	public Integer getFailureThresholdTime() {
		return failureThresholdTime;
	}

	public void setFailureThresholdTime(Integer failureThresholdTime) {
		this.failureThresholdTime = failureThresholdTime;
	}

	public Integer getConnectionFailCount() {
		return connectionFailCount;
	}

	public void setConnectionFailCount(Integer connectionFailCount) {
		this.connectionFailCount = connectionFailCount;
	}

}

/*
 * Lists OnlineCall steps inline under OnlineCallWorkflowMapping, in document order. The list is
 * optional, so a mapping with no calls reads back with it null.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "OnlineCallWorkflowMapping")
@Order(elements = { "OnlineCall" })
public class OnlineCallWorkflowMapping implements Serializable {
	@ElementList(entry = "OnlineCall", inline = true, required = false)
	private List<OnlineCall> onlineCalls;

	public List<OnlineCall> getOnlineCalls() {
		return onlineCalls;
	}

	public void setOnlineCalls(List<OnlineCall> onlineCalls) {
		this.onlineCalls = onlineCalls;
	}
}

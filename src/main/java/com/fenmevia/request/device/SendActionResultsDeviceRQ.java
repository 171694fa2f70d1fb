/*
 * Reports the results of device actions under a SendActionResultsRQ root. Each result is written
 * as an inline Action_Result element next to the DeviceRequestBase content.
 */
package com.fenmevia.request.device;

import com.fenmevia.vo.ActionResult;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "SendActionResultsRQ")
public class SendActionResultsDeviceRQ  extends DeviceRequestBase {
	private static final long serialVersionUID = 107249095650001280L;

	@ElementList(inline=true,required=true,entry="Action_Result",name="Action_Result",type=ActionResult.class)
	private List<ActionResult> actionResult;
	
	public List<ActionResult> getActionResult() {
		// Created on first access, so results are added through the returned list, which has no
		// setter.
		if(actionResult==null) {
			actionResult = new ArrayList<ActionResult>();
		}
		return actionResult;
	}
}

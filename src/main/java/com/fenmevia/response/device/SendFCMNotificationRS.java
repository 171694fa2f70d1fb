/*
 * Notification response carrying a list of actions, each written as an Actions element without a
 * wrapping list element.
 */
package com.fenmevia.response.device;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Actions;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Class SendFCMNotificationRS
 *
 * This response object contains response for Send FCM Notification.
 */
@Root(name="SendFCMNotificationRS")
@Order(elements={"Actions" })
public class SendFCMNotificationRS extends ResponseBase {
	
	private static final long serialVersionUID = 1L;

	@ElementList(entry="Actions", inline=true, required=false, name="Actions", type=Actions.class)
	private List<Actions> actions;

	// Creates an empty list on the first call and returns that same list afterwards, so the
	// actions added to it are the ones serialized.
	public List<Actions> getActions() {
		if(actions==null) {
			actions=new ArrayList<Actions>();
		}
		return actions;
	}
}

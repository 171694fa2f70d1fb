/*
 * Register response whose body is a list of actions, each written as its own Actions element with
 * no wrapper.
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
 * Class RegisterFCMDeviceRS
 *
 * This response object contains response for Register FCM Device.
 */
@Root(name="RegisterFCMDeviceRS")
@Order(elements={"Actions" })
public class RegisterFCMDeviceRS extends ResponseBase {
	private static final long serialVersionUID = 1L;

	@ElementList(entry="Actions", inline=true, required=false, name="Actions", type=Actions.class)
	private List<Actions> actions;
	
	// Creates the list lazily, so if it is never read and never filled, the field stays null and
	// no Actions elements are written.
	public List<Actions> getActions() {
		if(actions==null) {
			actions=new ArrayList<Actions>();
		}
		return actions;
	}
}

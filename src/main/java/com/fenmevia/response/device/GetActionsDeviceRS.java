/*
 * Response carrying a list of actions, written as inline Actions elements.
 */
package com.fenmevia.response.device;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Actions;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="GetActionsRS")
@Order(elements={"Actions" })
public class GetActionsDeviceRS extends ResponseBase {

	@ElementList(entry="Actions", inline=true, required=false, name="Actions", type=Actions.class)
    private List<Actions> actions;
    
    // Creates an empty list on the first call so callers always get a non-null list to add actions
    // to. There is no setter.
    public List<Actions> getActions() {
		if(actions==null) {
			actions=new ArrayList<Actions>();
		}
		return actions;
	}
}

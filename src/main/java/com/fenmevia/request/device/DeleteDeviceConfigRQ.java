/*
 * Describes a bulk delete of device configuration. A nested DeleteDeviceConfigData element names
 * the entity kind in Delete_Entity and lists the target ids as inline Id elements. The Order
 * annotations put Security_Data before the data element, and Delete_Entity before the ids.
 */
package com.fenmevia.request.device;

import com.fenmevia.request.RequestBase;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "Security_Data", "DeleteDeviceConfigData" })
@Root(name = "DeleteDeviceConfigRQ")
public class DeleteDeviceConfigRQ extends RequestBase {
	
	// Optional at this level, so the request still serializes without it, although the nested
	// fields are required once it is present.
	@Element(name="DeleteDeviceConfigData",required=false)
	private DeleteDeviceConfigData deleteDeviceConfigData;

	public DeleteDeviceConfigData getDeleteDeviceConfigData() {
		return deleteDeviceConfigData;
	}

	public void setDeleteDeviceConfigData(DeleteDeviceConfigData deleteDeviceConfigData) {
		this.deleteDeviceConfigData = deleteDeviceConfigData;
	}

	@Order(elements = { "Delete_Entity", "Id" })
	@Root(name = "DeleteDeviceConfigData")
	public static class DeleteDeviceConfigData {
		
		@Element(name="Delete_Entity",required=true,type=String.class)
		private String deleteEntity;
		
		// Not lazily created, so setIds must supply the list before a write, because the element
		// is required.
		@ElementList(inline=true,required=true,entry="Id",name="Id",type=Integer.class)
		private List<Integer> ids;

		public String getDeleteEntity() {
			return deleteEntity;
		}

		public void setDeleteEntity(String deleteEntity) {
			this.deleteEntity = deleteEntity;
		}

		public List<Integer> getIds() {
			return ids;
		}

		public void setIds(List<Integer> ids) {
			this.ids = ids;
		}
	}
}

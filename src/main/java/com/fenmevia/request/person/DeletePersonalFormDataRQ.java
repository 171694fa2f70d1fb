/*
 * Request naming the entities whose personal form data is to be deleted, together with a flag
 * string. The constructor sets the dispatch key, and @Order fixes the sequence of the listed
 * elements on output.
 */
package com.fenmevia.request.person;

import com.fenmevia.vo.ParameterType;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DeletePersonalFormDataRQ")
@Order(elements = { "Security_Data", "Entity_Ids", "Delete_Personal_Data" })
public class DeletePersonalFormDataRQ extends PersonRequestBase {
	
	// Inline list, so the Entity_Ids entries sit directly under the root. The field stays null
	// when no entries arrive.
	@ElementList(entry = "Entity_Ids", inline = true, name = "Entity_Ids", required = false, type = ParameterType.class)
	private List<ParameterType> entityIds;
	
	// Kept as raw text; this class neither parses nor checks its value.
	@Element(name = "Delete_Personal_Data", required = false)
	private String deletePersonalDataFlag;
	
	public DeletePersonalFormDataRQ() {
		key = DELETE_PERSONAL_FORM_DATA_RQ;
	}
	
	public List<ParameterType> getEntityIds() {
		return entityIds;
	}

	public void setEntityIds(List<ParameterType> entityIds) {
		this.entityIds = entityIds;
	}

	public String getDeletePersonalDataFlag() {
		return deletePersonalDataFlag;
	}

	public void setDeletePersonalDataFlag(String deletePersonalDataFlag) {
		this.deletePersonalDataFlag = deletePersonalDataFlag;
	}

}

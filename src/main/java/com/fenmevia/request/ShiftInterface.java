/*
 * Holds one shift operation message as the Shift_Interface XML root, with a slot for each request
 * and each response of search, create, update, delete, disable and enable. Simple XML writes the
 * non-null slots in the order fixed by @Order and leaves out the null ones, since none is
 * required. Each request setter also writes the matching shift key into the inherited key field,
 * so the last request setter called decides the key. Response setters leave the key alone.
 */
package com.fenmevia.request;

import com.fenmevia.request.shift.CreateShiftRQ;
import com.fenmevia.request.shift.DeleteShiftRQ;
import com.fenmevia.request.shift.DisableShiftRQ;
import com.fenmevia.request.shift.EnableShiftRQ;
import com.fenmevia.request.shift.SearchShiftRQ;
import com.fenmevia.request.shift.UpdateShiftRQ;
import com.fenmevia.response.shift.CreateShiftRS;
import com.fenmevia.response.shift.DeleteShiftRS;
import com.fenmevia.response.shift.DisableShiftRS;
import com.fenmevia.response.shift.EnableShiftRS;
import com.fenmevia.response.shift.SearchShiftRS;
import com.fenmevia.response.shift.UpdateShiftRS;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * 
 *	Shift_Interface class.
 *
 */
@Root(name="Shift_Interface")
@Order(elements={"SearchRQ", "CreateRQ", "UpdateRQ", "DeleteRQ", "DisableRQ", "EnableRQ", "SearchRS", "CreateRS", "UpdateRS", "DeleteRS", "DisableRS", "EnableRS"})
public class ShiftInterface extends RequestBase
{ 
	// All twelve slots are optional, so a message carrying only SearchRQ, or only a response,
	// still reads and writes. Reading a message without some element leaves that field null.
	@Element(name="SearchRQ", required=false)
	protected SearchShiftRQ searchRQ;
	
	@Element(name="CreateRQ", required=false)
	protected CreateShiftRQ createRQ;
	
	@Element(name="UpdateRQ", required=false)
	protected UpdateShiftRQ updateRQ;
	
	@Element(name="DeleteRQ", required=false)
	protected DeleteShiftRQ deleteRQ;
	
	@Element(name="DisableRQ", required=false)
	protected DisableShiftRQ disableRQ;
	
	@Element(name="EnableRQ", required=false)
	protected EnableShiftRQ enableRQ;
	
	// Responses come after all requests in the written XML because of the @Order list, whatever
	// order the setters were called in.
	@Element(name="SearchRS", required=false)
	protected SearchShiftRS searchRS;
	
	@Element(name="CreateRS", required=false)
	protected CreateShiftRS createRS;
	
	@Element(name="UpdateRS", required=false)
	protected UpdateShiftRS updateRS;
	
	@Element(name="DeleteRS", required=false)
	protected DeleteShiftRS deleteRS;
	
	@Element(name="DisableRS", required=false)
	protected DisableShiftRS disableRS;
	
	@Element(name="EnableRS", required=false)
	protected EnableShiftRS enableRS;
	
	public SearchShiftRQ getSearchRQ()
	{
		return searchRQ;
	}

	// Sets key after storing the request. Calling another request setter later replaces the key
	// but keeps this request, so both non-null requests would still be written.
	public void setSearchRQ(SearchShiftRQ searchShiftRQ)
	{
		this.searchRQ = searchShiftRQ;
		this.key = SHIFT_SEARCH_RQ;
	}

	public CreateShiftRQ getCreateRQ()
	{
		return createRQ;
	}

	public void setCreateRQ(CreateShiftRQ createShiftRQ)
	{
		this.createRQ = createShiftRQ;
		this.key = SHIFT_CREATE_RQ;
	}

	public UpdateShiftRQ getUpdateRQ()
	{
		return updateRQ;
	}

	public void setUpdateRQ(UpdateShiftRQ updateShiftRQ)
	{
		this.updateRQ = updateShiftRQ;
		this.key = SHIFT_UPDATE_RQ;
	}

	public DeleteShiftRQ getDeleteRQ()
	{
		return deleteRQ;
	}

	public void setDeleteRQ(DeleteShiftRQ deleteShiftRQ)
	{
		this.deleteRQ = deleteShiftRQ;
		this.key = SHIFT_DELETE_RQ;
	}

	public DisableShiftRQ getDisableRQ()
	{
		return disableRQ;
	}

	public void setDisableRQ(DisableShiftRQ disableShiftRQ)
	{
		this.disableRQ = disableShiftRQ;
		this.key = SHIFT_DISABLE_RQ;
	}

	public EnableShiftRQ getEnableRQ()
	{
		return enableRQ;
	}

	public void setEnableRQ(EnableShiftRQ enableShiftRQ)
	{
		this.enableRQ = enableShiftRQ;
		this.key = SHIFT_ENABLE_RQ;
	}

	public SearchShiftRS getSearchRS()
	{
		return searchRS;
	}

	// Unlike the request setters, the response setters do not change key, so a response can be
	// attached without altering the key a request setter already chose.
	public void setSearchRS(SearchShiftRS searchShiftRS)
	{
		this.searchRS = searchShiftRS;
	}
	
	public CreateShiftRS getCreateRS()
	{
		return createRS;
	}

	public void setCreateRS(CreateShiftRS createShiftRS)
	{
		this.createRS = createShiftRS;
	}
	
	public UpdateShiftRS getUpdateRS()
	{
		return updateRS;
	}

	public void setUpdateRS(UpdateShiftRS updateShiftRS)
	{
		this.updateRS = updateShiftRS;
	}

	public DeleteShiftRS getDeleteRS()
	{
		return deleteRS;
	}
	
	public void setDeleteRS(DeleteShiftRS deleteShiftRS)
	{
		this.deleteRS = deleteShiftRS;
	}

	public DisableShiftRS getDisableRS()
	{
		return disableRS;
	}

	public void setDisableRS(DisableShiftRS disableShiftRS)
	{
		this.disableRS = disableShiftRS;
	}
	
	public EnableShiftRS getEnableRS()
	{
		return enableRS;
	}

	public void setEnableRS(EnableShiftRS enableShiftRS)
	{
		this.enableRS = enableShiftRS;
	}
}

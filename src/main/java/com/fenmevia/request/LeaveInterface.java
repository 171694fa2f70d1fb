/*
 * Maps the Leave_Interface XML envelope, which has one optional request slot and one optional
 * response slot for each of create, delete, disable, enable, search and update. Getters return the
 * stored field as it is. Each setter stores its payload and also sets the inherited key to that
 * operation's request constant, whether the payload is a request or a response. So key names the
 * operation of whichever setter ran last.
 */
package com.fenmevia.request;

import com.fenmevia.request.leave.CreateLeaveRQ;
import com.fenmevia.request.leave.DeleteLeaveRQ;
import com.fenmevia.request.leave.DisableLeaveRQ;
import com.fenmevia.request.leave.EnableLeaveRQ;
import com.fenmevia.request.leave.SearchLeaveRQ;
import com.fenmevia.request.leave.UpdateLeaveRQ;
import com.fenmevia.response.leave.CreateLeaveRS;
import com.fenmevia.response.leave.DeleteLeaveRS;
import com.fenmevia.response.leave.DisableLeaveRS;
import com.fenmevia.response.leave.EnableLeaveRS;
import com.fenmevia.response.leave.SearchLeaveRS;
import com.fenmevia.response.leave.UpdateLeaveRS;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Simple writes this root element name when it maps the class to XML, and expects it when reading.
 */
@Root(name = "Leave_Interface")
public class LeaveInterface extends RequestBase {
	/**
	 * A fixed version number for Java serialization. If it changes, streams written with the old
	 * number no longer deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * With required=false, Simple leaves the field null when the element is missing and omits it
	 * on write when it is null. This lets one envelope carry any mix of slots.
	 */
	@Element(name = "CreateRQ", required = false)
	private CreateLeaveRQ createRQ;

	@Element(name = "DeleteRQ", required = false)
	private DeleteLeaveRQ deleteRQ;

	@Element(name = "DisableRQ", required = false)
	private DisableLeaveRQ disableRQ;

	@Element(name = "EnableRQ", required = false)
	private EnableLeaveRQ enableRQ;

	@Element(name = "SearchRQ", required = false)
	private SearchLeaveRQ searchRQ;

	@Element(name = "UpdateRQ", required = false)
	private UpdateLeaveRQ updateRQ;

	/**
	 * The response slots follow the same naming with an RS suffix and sit in the same document as
	 * the request slots.
	 */
	@Element(name = "CreateRS", required = false)
	private CreateLeaveRS createRS;

	@Element(name = "DeleteRS", required = false)
	private DeleteLeaveRS deleteRS;

	@Element(name = "DisableRS", required = false)
	private DisableLeaveRS disableRS;

	@Element(name = "EnableRS", required = false)
	private EnableLeaveRS enableRS;

	@Element(name = "SearchRS", required = false)
	private SearchLeaveRS searchRS;

	@Element(name = "UpdateRS", required = false)
	private UpdateLeaveRS updateRS;

	/**
	 * Returns null when the element was absent from the parsed XML or no setter has filled it.
	 */
	public CreateLeaveRQ getCreateRQ() {
		return createRQ;
	}

	public CreateLeaveRS getCreateRS() {
		return createRS;
	}

	public DeleteLeaveRQ getDeleteRQ() {
		return deleteRQ;
	}

	public DeleteLeaveRS getDeleteRS() {
		return deleteRS;
	}

	public DisableLeaveRQ getDisableRQ() {
		return disableRQ;
	}

	public EnableLeaveRQ getEnableRQ() {
		return enableRQ;
	}

	public DisableLeaveRS getDisableRS() {
		return disableRS;
	}

	public EnableLeaveRS getEnableRS() {
		return enableRS;
	}

	public UpdateLeaveRQ getUpdateRQ() {
		return updateRQ;
	}

	public UpdateLeaveRS getUpdateRS() {
		return updateRS;
	}

	public SearchLeaveRQ getSearchRQ() {
		return searchRQ;
	}

	public SearchLeaveRS getSearchRS() {
		return searchRS;
	}

	/**
	 * Setting one slot does not clear the others. After setCreateRQ and then setUpdateRQ, both
	 * payloads remain and key ends as LEAVE_UPDATE_RQ.
	 */
	public void setUpdateRQ(UpdateLeaveRQ updateRQ) {
		this.updateRQ = updateRQ;
		key = LEAVE_UPDATE_RQ;
	}

	public void setUpdateRS(UpdateLeaveRS updateRS) {
		this.updateRS = updateRS;
		// The response setter assigns the request constant, so key reads LEAVE_UPDATE_RQ whichever
		// half of the update was set last.
		key = LEAVE_UPDATE_RQ;
	}

	public void setDisableRQ(DisableLeaveRQ disableRQ) {
		this.disableRQ = disableRQ;
		key = LEAVE_DISABLE_RQ;
	}

	public void setEnableRQ(EnableLeaveRQ enableRQ) {
		this.enableRQ = enableRQ;
		key = LEAVE_ENABLE_RQ;
	}

	public void setDisableRS(DisableLeaveRS disableRS) {
		this.disableRS = disableRS;
		key = LEAVE_DISABLE_RQ;
	}

	public void setEnableRS(EnableLeaveRS enableRS) {
		this.enableRS = enableRS;
		key = LEAVE_ENABLE_RQ;
	}

	public void setDeleteRQ(DeleteLeaveRQ deleteRQ) {
		this.deleteRQ = deleteRQ;
		// key changes whenever this setter runs, even when the argument is null.
		key = LEAVE_DELETE_RQ;
	}

	public void setDeleteRS(DeleteLeaveRS deleteRS) {
		this.deleteRS = deleteRS;
		key = LEAVE_DELETE_RQ;
	}

	public void setCreateRQ(CreateLeaveRQ createRQ) {
		this.createRQ = createRQ;
		key = LEAVE_CREATE_RQ;
	}

	public void setCreateRS(CreateLeaveRS createRS) {
		this.createRS = createRS;
		key = LEAVE_CREATE_RQ;
	}

	public void setSearchRQ(SearchLeaveRQ searchRQ) {
		this.searchRQ = searchRQ;
		key = LEAVE_SEARCH_RQ;
	}

	public void setSearchRS(SearchLeaveRS searchRS) {
		this.searchRS = searchRS;
		// Same pairing as the other response setters: key takes LEAVE_SEARCH_RQ.
		key = LEAVE_SEARCH_RQ;
	}

}

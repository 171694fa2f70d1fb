/*
 * Holds one task operation message as the Task_Interface XML root, with an optional request slot
 * and response slot for each of create, delete, disable, enable, update and search. There is no
 * @Order annotation, so the element order comes from Simple XML's own handling of the fields
 * rather than from a fixed list. Every setter, request or response, stores its value and then
 * writes the matching task request key into the inherited key field. As a result, the last setter
 * called decides the key.
 */
package com.fenmevia.request;

import com.fenmevia.request.task.CreateTaskRQ;
import com.fenmevia.request.task.DeleteTaskRQ;
import com.fenmevia.request.task.DisableTaskRQ;
import com.fenmevia.request.task.EnableTaskRQ;
import com.fenmevia.request.task.SearchTaskRQ;
import com.fenmevia.request.task.UpdateTaskRQ;
import com.fenmevia.response.task.CreateTaskRS;
import com.fenmevia.response.task.DeleteTaskRS;
import com.fenmevia.response.task.DisableTaskRS;
import com.fenmevia.response.task.EnableTaskRS;
import com.fenmevia.response.task.SearchTaskRS;
import com.fenmevia.response.task.UpdateTaskRS;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 
 * Task_Interface class.
 *
 */
@Root(name="Task_Interface")
public class TaskInterface extends RequestBase {
	/**
	 * Keeps the Java serialization version fixed at 1 when fields change, so the runtime's version
	 * check does not reject objects written before the change.
	 */
	private static final long serialVersionUID = 1L;
	
	/** Create Task Request. */
	@Element(name ="CreateRQ", required = false)
	private CreateTaskRQ createRQ;
	/** Create Task Response. */
	@Element(name ="CreateRS", required = false)
	private CreateTaskRS createRS;
	
	/** Delete Task Request. */
	@Element(name="DeleteRQ",required=false)
	private DeleteTaskRQ deleteRQ;
	/** Delete Task Response. */
	@Element(name="DeleteRS",required=false)
	private DeleteTaskRS deleteRS;
	
	/** Disable Task Request. */
	@Element(name="DisableRQ",required=false)
	private DisableTaskRQ disableRQ;
	/** Enable Task Request. */
	@Element(name="EnableRQ",required=false)
	private EnableTaskRQ enableRQ;
	/** Disable Task Response. */
	@Element(name="DisableRS", required=false)
	private DisableTaskRS disableRS;
	/** Enable Task Response. */
	@Element(name="EnableRS",required=false)
	private EnableTaskRS enableRS;
	
	/** Update Task Request. */
	@Element(name="UpdateRQ",required=false)
	private UpdateTaskRQ updateRQ;
	/** Update Task Response. */
	@Element(name="UpdateRS",required=false)
	private UpdateTaskRS updateRS;
	
	/** Search Task Request. */
	@Element(name="SearchRQ",required=false)
	private SearchTaskRQ searchRQ;
	/** Search Task Response. */
	@Element(name="SearchRS",required=false)
	private SearchTaskRS searchRS;

	public CreateTaskRQ getCreateRQ() {
		return createRQ;
	}

	public CreateTaskRS getCreateRS() {
		return createRS;
	}

	public DeleteTaskRQ getDeleteRQ() {
		return deleteRQ;
	}

	public DeleteTaskRS getDeleteRS() {
		return deleteRS;
	}

	public DisableTaskRQ getDisableRQ() {
		return disableRQ;
	}

	public EnableTaskRQ getEnableRQ(){
		return enableRQ;
	}
	public DisableTaskRS getDisableRS() {
		return disableRS;
	}
	public EnableTaskRS getEnableRS() {
		return enableRS;
	}

	public UpdateTaskRQ getUpdateRQ() {
		return updateRQ;
	}

	public UpdateTaskRS getUpdateRS() {
		return updateRS;
	}

	public SearchTaskRQ getSearchRQ() {
		return searchRQ;
	}

	public SearchTaskRS getSearchRS() {
		return searchRS;
	}

	/**
	 * Each setter assigns key after the field. For example, setting a delete request after an
	 * update request leaves both slots filled, while key names only the delete.
	 */
	public void setUpdateRQ(UpdateTaskRQ updateRQ) {
		this.updateRQ = updateRQ;
		this.key = TASK_UPDATE_RQ;
	}

	/**
	 * A response setter sets the same request key as its request counterpart, here TASK_UPDATE_RQ,
	 * so attaching a response keeps the key on that operation.
	 */
	public void setUpdateRS(UpdateTaskRS updateRS) {
		this.updateRS = updateRS;
		this.key = TASK_UPDATE_RQ;
	}
	
	public void setDisableRQ(DisableTaskRQ disableRQ) {
		this.disableRQ = disableRQ;
		this.key = TASK_DISABLE_RQ;
	}

	public void setEnableRQ(EnableTaskRQ enableRQ) {
		this.enableRQ = enableRQ;
		this.key = TASK_ENABLE_RQ;
	}

	public void setDisableRS(DisableTaskRS disableRS) {
		this.disableRS = disableRS;
		this.key = TASK_DISABLE_RQ;
	}
	
	public void setEnableRS(EnableTaskRS enableRS) {
		this.enableRS = enableRS;
		this.key = TASK_ENABLE_RQ;
	}

	public void setDeleteRQ(DeleteTaskRQ deleteRQ) {
		this.deleteRQ = deleteRQ;
		this.key = TASK_DELETE_RQ;
	}

	public void setDeleteRS(DeleteTaskRS deleteRS) {
		this.deleteRS = deleteRS;
		this.key = TASK_DELETE_RQ;
	}

	public void setCreateRQ(CreateTaskRQ createRQ) {
		this.createRQ = createRQ;
		this.key = TASK_CREATE_RQ;
	}

	public void setCreateRS(CreateTaskRS createRS) {
		this.createRS = createRS;
		this.key = TASK_CREATE_RQ;
	}

	public void setSearchRQ(SearchTaskRQ searchRQ) {
		this.searchRQ = searchRQ;
		this.key = TASK_SEARCH_RQ;
	}

	public void setSearchRS(SearchTaskRS searchRS) {
		this.searchRS = searchRS;
		this.key = TASK_SEARCH_RQ;
	}
}

/*
 * Carries the alert operations of a message as the XML element Alert_Interface, read and written
 * by the Simple XML framework. Eleven operations each have an optional request and response slot,
 * so one object can hold any mix of them. Each setter stores its payload and also sets the key
 * inherited from RequestBase to that operation's constant, so key reflects only the last setter
 * called. Interface.setAlertInterface copies key from this object when it is attached, so the
 * operation setter must run before that for the copied key to name the operation.
 */
package com.fenmevia.request;

import com.fenmevia.request.alert.AcceptAlertRQ;
import com.fenmevia.request.alert.CompleteAlertRQ;
import com.fenmevia.request.alert.CreateAlertRQ;
import com.fenmevia.request.alert.DeclineAlertRQ;
import com.fenmevia.request.alert.DeleteAlertRQ;
import com.fenmevia.request.alert.DisableAlertRQ;
import com.fenmevia.request.alert.DismissAlertRQ;
import com.fenmevia.request.alert.ReassignAlertRQ;
import com.fenmevia.request.alert.SearchAlertRQ;
import com.fenmevia.request.alert.UpdateAlertRQ;
import com.fenmevia.request.alert.ViewAlertRQ;
import com.fenmevia.response.alert.AcceptAlertRS;
import com.fenmevia.response.alert.CompleteAlertRS;
import com.fenmevia.response.alert.CreateAlertRS;
import com.fenmevia.response.alert.DeclineAlertRS;
import com.fenmevia.response.alert.DeleteAlertRS;
import com.fenmevia.response.alert.DisableAlertRS;
import com.fenmevia.response.alert.DismissAlertRS;
import com.fenmevia.response.alert.ReassignAlertRS;
import com.fenmevia.response.alert.SearchAlertRS;
import com.fenmevia.response.alert.UpdateAlertRS;
import com.fenmevia.response.alert.ViewAlertRS;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="Alert_Interface")
public class AlertInterface extends RequestBase {

	/**
	 * Every element is marked required=false, so parsing accepts a document with any subset of
	 * them, including none, and absent ones stay null. Because the annotations sit on the fields,
	 * Simple XML fills them directly during parsing, and the setters below, with their key
	 * updates, are not run.
	 */
	@Element(name="CreateRQ",required=false)
	private CreateAlertRQ createRQ;
	@Element(name="CreateRS",required=false)
	private CreateAlertRS createRS;
	@Element(name="ReassignRQ",required=false)
	private ReassignAlertRQ reassignRQ;
	@Element(name="ReassignRS",required=false)
	private ReassignAlertRS reassignRS;
	@Element(name="DeleteRQ",required=false)
	private DeleteAlertRQ deleteRQ;
	@Element(name="DeleteRS",required=false)
	private DeleteAlertRS deleteRS;
	@Element(name="AcceptRQ",required=false)
	private AcceptAlertRQ acceptRQ;
	@Element(name="AcceptRS",required=false)
	private AcceptAlertRS acceptRS;
	@Element(name="DeclineRQ",required=false)
	private DeclineAlertRQ declineRQ;
	@Element(name="DeclineRS",required=false)
	private DeclineAlertRS declineRS;
	@Element(name="DisableRQ",required=false)
	private DisableAlertRQ disableRQ;
	@Element(name="DisableRS",required=false)
	private DisableAlertRS disableRS;
	@Element(name="DismissRQ",required=false)
	private DismissAlertRQ dismissRQ;
	@Element(name="DismissRS",required=false)
	private DismissAlertRS dismissRS;
	@Element(name="SearchRQ",required=false)
	private SearchAlertRQ searchRQ;
	@Element(name="SearchRS",required=false)
	private SearchAlertRS searchRS;
	@Element(name="ViewRQ",required=false)
	private ViewAlertRQ viewRQ;
	@Element(name="ViewRS",required=false)
	private ViewAlertRS viewRS;
	@Element(name="UpdateRQ",required=false)
	private UpdateAlertRQ updateRQ;
	@Element(name="UpdateRS",required=false)
	private UpdateAlertRS updateRS;
	@Element(name="CompleteRQ",required=false)
	private CompleteAlertRQ completeRQ;
	@Element(name="CompleteRS",required=false)
	private CompleteAlertRS completeRS;
	
	/**
	 * Getters only return the stored payload; they give null when the element was absent or never
	 * set, so callers must check before use.
	 */
	public CreateAlertRQ getCreateRQ() {
		return createRQ;
	}
	public CreateAlertRS getCreateRS() {
		return createRS;
	}
	public ReassignAlertRQ getReassignRQ() {
		return reassignRQ;
	}
	public ReassignAlertRS getReassignRS() {
		return reassignRS;
	}
	public DeleteAlertRQ getDeleteRQ() {
		return deleteRQ;
	}
	public DeleteAlertRS getDeleteRS() {
		return deleteRS;
	}
	public AcceptAlertRQ getAcceptRQ() {
		return acceptRQ;
	}
	public AcceptAlertRS getAcceptRS() {
		return acceptRS;
	}
	public DeclineAlertRQ getDeclineRQ() {
		return declineRQ;
	}
	public DeclineAlertRS getDeclineRS() {
		return declineRS;
	}
	public DisableAlertRQ getDisableRQ() {
		return disableRQ;
	}
	public DisableAlertRS getDisableRS() {
		return disableRS;
	}
	public DismissAlertRQ getDismissRQ() {
		return dismissRQ;
	}
	public DismissAlertRS getDismissRS() {
		return dismissRS;
	}
	public SearchAlertRQ getSearchRQ() {
		return searchRQ;
	}
	public SearchAlertRS getSearchRS() {
		return searchRS;
	}
	/**
	 * Stores the request and marks this object as an alert-create operation through the inherited
	 * key; setting a second operation later overwrites key, so only the last one is recorded.
	 */
	public void setCreateRQ(CreateAlertRQ createRQ) {
		this.createRQ = createRQ;
		this.key=ALERT_CREATE_RQ;
	}
	/**
	 * The response setter writes the same ALERT_CREATE_RQ constant as the request, so key names
	 * the operation and not its direction; for example, setCreateRQ then setCreateRS leaves key at
	 * ALERT_CREATE_RQ.
	 */
	public void setCreateRS(CreateAlertRS createRS) {
		this.createRS = createRS;
		this.key=ALERT_CREATE_RQ;
	}
	public void setReassignRQ(ReassignAlertRQ reassignRQ) {
		this.reassignRQ = reassignRQ;
		this.key=ALERT_REASSIGN_RQ;
	}
	public void setReassignRS(ReassignAlertRS reassignRS) {
		this.reassignRS = reassignRS;
		this.key=ALERT_REASSIGN_RQ;
	}
	/**
	 * Each remaining pair follows the same rule: both the RQ and the RS setter write that
	 * operation's *_RQ constant into key.
	 */
	public void setDeleteRQ(DeleteAlertRQ deleteRQ) {
		this.deleteRQ = deleteRQ;
		this.key=ALERT_DELETE_RQ;
	}
	public void setDeleteRS(DeleteAlertRS deleteRS) {
		this.deleteRS = deleteRS;
		this.key=ALERT_DELETE_RQ;
	}
	public void setAcceptRQ(AcceptAlertRQ acceptRQ) {
		this.acceptRQ = acceptRQ;
		this.key=ALERT_ACCEPT_RQ;
	}
	public void setAcceptRS(AcceptAlertRS acceptRS) {
		this.acceptRS = acceptRS;
		this.key=ALERT_ACCEPT_RQ;
	}
	public void setDeclineRQ(DeclineAlertRQ declineRQ) {
		this.declineRQ = declineRQ;
		this.key=ALERT_DECLINE_RQ;
	}
	public void setDeclineRS(DeclineAlertRS declineRS) {
		this.declineRS = declineRS;
		this.key=ALERT_DECLINE_RQ;
	}
	public void setDisableRQ(DisableAlertRQ disableRQ) {
		this.disableRQ = disableRQ;
		this.key=ALERT_DISABLE_RQ;
	}
	public void setDisableRS(DisableAlertRS disableRS) {
		this.disableRS = disableRS;
		this.key=ALERT_DISABLE_RQ;
	}
	public void setDismissRQ(DismissAlertRQ dismissRQ) {
		this.dismissRQ = dismissRQ;
		this.key=ALERT_DISMISS_RQ;
	}
	public void setDismissRS(DismissAlertRS dismissRS) {
		this.dismissRS = dismissRS;
		this.key=ALERT_DISMISS_RQ;
	}
	/**
	 * Calling setSearchRQ after, say, setDeleteRQ leaves deleteRQ populated but changes key to
	 * ALERT_SEARCH_RQ, so the filled payload fields and key can disagree.
	 */
	public void setSearchRQ(SearchAlertRQ searchRQ) {
		this.searchRQ = searchRQ;
		this.key = ALERT_SEARCH_RQ;
	}
	public void setSearchRS(SearchAlertRS searchRS) {
		this.searchRS = searchRS;
		this.key = ALERT_SEARCH_RQ;
	}
	
	/**
	 * The view, update and complete pairs are declared together with their accessors here, away
	 * from the groups above, but they follow the identical key rule.
	 */
	public ViewAlertRQ getViewRQ() {
		return viewRQ;
	}
	public void setViewRQ(ViewAlertRQ viewRQ) {
		this.viewRQ = viewRQ;
		this.key = ALERT_VIEW_RQ;
	}
	public ViewAlertRS getViewRS() {
		return viewRS;
	}
	public void setViewRS(ViewAlertRS viewRS) {
		this.viewRS = viewRS;
		this.key = ALERT_VIEW_RQ;
	}
	public UpdateAlertRQ getUpdateRQ() {
		return updateRQ;
	}
	public void setUpdateRQ(UpdateAlertRQ updateRQ) {
		this.updateRQ = updateRQ;
		this.key = ALERT_UPDATE_RQ;
	}
	public UpdateAlertRS getUpdateRS() {
		return updateRS;
	}
	public void setUpdateRS(UpdateAlertRS updateRS) {
		this.updateRS = updateRS;
		this.key = ALERT_UPDATE_RQ;
	}
	public CompleteAlertRQ getCompleteRQ() {
		return completeRQ;
	}
	public CompleteAlertRS getCompleteRS() {
		return completeRS;
	}
	/**
	 * Passing null still sets key to ALERT_COMPLETE_RQ, so key alone does not prove that a payload
	 * is present.
	 */
	public void setCompleteRQ(CompleteAlertRQ completeRQ) {
		this.completeRQ = completeRQ;
		this.key = ALERT_COMPLETE_RQ;
	}
	public void setCompleteRS(CompleteAlertRS completeRS) {
		this.completeRS = completeRS;
		this.key = ALERT_COMPLETE_RQ;
	}
	
	
}

/*
 * Maps the Offer_Interface XML envelope, with one optional request slot and one optional response
 * slot for each offer operation, from create through search by customer. Every request setter sets
 * the inherited key to its operation's constant. Of the response setters, only setCreateRS and
 * setSelectRS change key, and each uses the matching request constant; the rest store just their
 * payload. So key reflects the last setter that assigned it, and no setter clears the other slots.
 */
package com.fenmevia.request;

import com.fenmevia.request.offer.ApproveOfferRQ;
import com.fenmevia.request.offer.CreateOfferRQ;
import com.fenmevia.request.offer.DeclineOfferRQ;
import com.fenmevia.request.offer.DeleteOfferRQ;
import com.fenmevia.request.offer.DisableOfferRQ;
import com.fenmevia.request.offer.EnableOfferRQ;
import com.fenmevia.request.offer.EstimateOfferRQ;
import com.fenmevia.request.offer.LoadOfferRQ;
import com.fenmevia.request.offer.SearchByCustomerRQ;
import com.fenmevia.request.offer.SearchOfferRQ;
import com.fenmevia.request.offer.SelectOfferRQ;
import com.fenmevia.request.offer.ShareOfferRQ;
import com.fenmevia.request.offer.UpdateOfferRQ;
import com.fenmevia.response.offer.ApproveOfferRS;
import com.fenmevia.response.offer.CreateOfferRS;
import com.fenmevia.response.offer.DeclineOfferRS;
import com.fenmevia.response.offer.DeleteOfferRS;
import com.fenmevia.response.offer.DisableOfferRS;
import com.fenmevia.response.offer.EnableOfferRS;
import com.fenmevia.response.offer.EstimateOfferRS;
import com.fenmevia.response.offer.LoadOfferRS;
import com.fenmevia.response.offer.SearchByCustomerRS;
import com.fenmevia.response.offer.SearchOfferRS;
import com.fenmevia.response.offer.SelectOfferRS;
import com.fenmevia.response.offer.ShareOfferRS;
import com.fenmevia.response.offer.UpdateOfferRS;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Offer_Interface")
public class OfferInterface extends RequestBase {

	/**
	 * A fixed version number for Java serialization. Streams written with a different number fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 4964542247183984455L;

	/**
	 * Protected fields can be reached from subclasses and from classes in this package. The
	 * decline, estimate, load and share slots below are private, so code outside the class reaches
	 * them only through their accessors.
	 */
	@Element(name = "CreateRQ", required = false)
	protected CreateOfferRQ createRQ;

	@Element(name = "CreateRS", required = false)
	protected CreateOfferRS createRS;

	@Element(name = "DeleteRQ", required = false)
	protected DeleteOfferRQ deleteRQ;

	@Element(name = "DeleteRS", required = false)
	protected DeleteOfferRS deleteRS;

	@Element(name = "UpdateRQ", required = false)
	protected UpdateOfferRQ updateRQ;

	@Element(name = "UpdateRS", required = false)
	protected UpdateOfferRS updateRS;

	@Element(name = "DisableRQ", required = false)
	protected DisableOfferRQ disableRQ;

	@Element(name = "DisableRS", required = false)
	protected DisableOfferRS disableRS;

	@Element(name = "EnableRQ", required = false)
	protected EnableOfferRQ enableRQ;

	@Element(name = "EnableRS", required = false)
	protected EnableOfferRS enableRS;

	/**
	 * Each slot is optional. A missing element leaves the field null, and a null field is left out
	 * when the envelope is written.
	 */
	@Element(name = "SearchRQ", required = false)
	protected SearchOfferRQ searchRQ;

	@Element(name = "SearchRS", required = false)
	protected SearchOfferRS searchRS;

	@Element(name = "SelectRQ", required = false)
	protected SelectOfferRQ selectRQ;

	@Element(name = "SelectRS", required = false)
	protected SelectOfferRS selectRS;

	@Element(name = "ApproveRQ", required = false)
	protected ApproveOfferRQ approveRQ;

	@Element(name = "ApproveRS", required = false)
	protected ApproveOfferRS approveRS;
	
	@Element(name = "DeclineRQ", required = false)
	private DeclineOfferRQ declineRQ;

	@Element(name = "DeclineRS", required = false)
	private DeclineOfferRS declineRS;
	
	@Element(name = "EstimateRQ", required = false)
	private EstimateOfferRQ estimateRQ;

	@Element(name = "EstimateRS", required = false)
	private EstimateOfferRS estimateRS;
	
	@Element(name = "LoadRQ", required = false)
	private LoadOfferRQ loadRQ;

	@Element(name = "LoadRS", required = false)
	private LoadOfferRS loadRS;
	
	@Element(name = "ShareRQ", required = false)
	private ShareOfferRQ shareRQ;

	@Element(name = "ShareRS", required = false)
	private ShareOfferRS shareRS;
	
	/**
	 * This pair uses the full SearchByCustomerRQ/RS names as element names rather than a verb
	 * prefix.
	 */
	@Element(name = "SearchByCustomerRQ", required = false)
	protected SearchByCustomerRQ searchByCustomerRQ;

	@Element(name = "SearchByCustomerRS", required = false)
	protected SearchByCustomerRS searchByCustomerRS;

	public CreateOfferRQ getCreateRQ() {
		return createRQ;
	}

	public void setCreateRQ(CreateOfferRQ createRQ) {
		this.createRQ = createRQ;
		this.key = OFFER_CREATE_RQ;
	}

	public CreateOfferRS getCreateRS() {
		return createRS;
	}

	public void setCreateRS(CreateOfferRS createRS) {
		this.createRS = createRS;
		// Uses OFFER_CREATE_RQ, the request constant, so key is the same whether the create
		// request or the create response was set last.
		this.key = OFFER_CREATE_RQ;
	}

	public DeleteOfferRQ getDeleteRQ() {
		return deleteRQ;
	}

	public void setDeleteRQ(DeleteOfferRQ deleteRQ) {
		this.deleteRQ = deleteRQ;
		this.key = OFFER_DELETE_RQ;
	}

	public DeleteOfferRS getDeleteRS() {
		return deleteRS;
	}

	public void setDeleteRS(DeleteOfferRS deleteRS) {
		// Stores only the payload. key keeps the value an earlier setter gave it, for example
		// OFFER_DELETE_RQ after setDeleteRQ, or the value RequestBase started with if no setter
		// has run.
		this.deleteRS = deleteRS;
	}

	public UpdateOfferRQ getUpdateRQ() {
		return updateRQ;
	}

	public void setUpdateRQ(UpdateOfferRQ updateRQ) {
		this.updateRQ = updateRQ;
		this.key = OFFER_UPDATE_RQ;
	}

	public UpdateOfferRS getUpdateRS() {
		return updateRS;
	}

	public void setUpdateRS(UpdateOfferRS updateRS) {
		// Like setDeleteRS, this leaves key unchanged.
		this.updateRS = updateRS;
	}

	public DisableOfferRQ getDisableRQ() {
		return disableRQ;
	}

	public void setDisableRQ(DisableOfferRQ disableRQ) {
		this.disableRQ = disableRQ;
		this.key = OFFER_DISABLE_RQ;
	}

	public DisableOfferRS getDisableRS() {
		return disableRS;
	}

	public void setDisableRS(DisableOfferRS disableRS) {
		this.disableRS = disableRS;
	}

	public EnableOfferRQ getEnableRQ() {
		return enableRQ;
	}

	public void setEnableRQ(EnableOfferRQ enableRQ) {
		this.enableRQ = enableRQ;
		this.key = OFFER_ENABLE_RQ;
	}

	public EnableOfferRS getEnableRS() {
		return enableRS;
	}

	public void setEnableRS(EnableOfferRS enableRS) {
		this.enableRS = enableRS;
	}

	public SearchOfferRQ getSearchRQ() {
		return searchRQ;
	}

	public void setSearchRQ(SearchOfferRQ searchRQ) {
		this.searchRQ = searchRQ;
		// The previous search payload is replaced, but slots for other operations keep their
		// values.
		this.key = OFFER_SEARCH_RQ;
	}

	public SearchOfferRS getSearchRS() {
		return searchRS;
	}

	public void setSearchRS(SearchOfferRS searchRS) {
		this.searchRS = searchRS;
	}

	public SelectOfferRQ getSelectRQ() {
		return selectRQ;
	}

	public void setSelectRQ(SelectOfferRQ selectRQ) {
		this.selectRQ = selectRQ;
		this.key = OFFER_SELECT_RQ;
	}

	public SelectOfferRS getSelectRS() {
		return selectRS;
	}

	public void setSelectRS(SelectOfferRS selectRS) {
		// Sets key before storing the payload. The order does not matter because neither step
		// reads the other.
		this.key = OFFER_SELECT_RQ;
		this.selectRS = selectRS;
	}

	public ApproveOfferRQ getApproveRQ() {
		return approveRQ;
	}

	public void setApproveRQ(ApproveOfferRQ approveRQ) {
		this.key = OFFER_APPROVE_RQ;
		this.approveRQ = approveRQ;
	}

	public ApproveOfferRS getApproveRS() {
		return approveRS;
	}

	
	public void setApproveRS(ApproveOfferRS approveRS) {
		// Leaves key alone. An envelope holding only an approve response therefore carries the key
		// of the last request setter, or RequestBase's starting value.
		this.approveRS = approveRS;
	}

	
	/**
	 * @return the declineRQ
	 */
	public DeclineOfferRQ getDeclineRQ() {
		return declineRQ;
	}

	/**
	 * @param declineRQ the declineRQ to set
	 */
	public void setDeclineRQ(DeclineOfferRQ declineRQ) {
		// As with every request setter here, no other slot is set to null, so earlier payloads are
		// still written alongside this one.
		this.key = OFFER_DECLINE_RQ;
		this.declineRQ = declineRQ;
	}

	/**
	 * @return the declineRS
	 */
	public DeclineOfferRS getDeclineRS() {
		return declineRS;
	}

	/**
	 * @param declineRS the declineRS to set
	 */
	public void setDeclineRS(DeclineOfferRS declineRS) {
		this.declineRS = declineRS;
	}

	/**
	 * @return the estimateRQ
	 */
	public EstimateOfferRQ getEstimateRQ() {
		return estimateRQ;
	}

	/**
	 * @param estimateRQ the estimateRQ to set
	 */
	public void setEstimateRQ(EstimateOfferRQ estimateRQ) {
		// OFFER_ESTIMATE_RQ replaces any earlier key, even if a different operation's payload is
		// still stored.
		this.key = OFFER_ESTIMATE_RQ;
		this.estimateRQ = estimateRQ;
	}

	/**
	 * @return the estimateRS
	 */
	public EstimateOfferRS getEstimateRS() {
		return estimateRS;
	}

	/**
	 * @param estimateRS the estimateRS to set
	 */
	public void setEstimateRS(EstimateOfferRS estimateRS) {
		this.estimateRS = estimateRS;
	}

	

	/**
	 * @return the loadRQ
	 */
	public LoadOfferRQ getLoadRQ() {
		return loadRQ;
	}

	/**
	 * @param loadRQ the loadRQ to set
	 */
	public void setLoadRQ(LoadOfferRQ loadRQ) {
		// key is assigned before the field, as in the other request setters added with Javadoc.
		this.key = OFFER_LOAD_RQ;
		this.loadRQ = loadRQ;
	}

	/**
	 * @return the loadRS
	 */
	public LoadOfferRS getLoadRS() {
		return loadRS;
	}

	/**
	 * @param loadRS the loadRS to set
	 */
	public void setLoadRS(LoadOfferRS loadRS) {
		this.loadRS = loadRS;
	}

	/**
	 * @return the shareRQ
	 */
	public ShareOfferRQ getShareRQ() {
		return shareRQ;
	}

	/**
	 * @param shareRQ the shareRQ to set
	 */
	public void setShareRQ(ShareOfferRQ shareRQ) {
		// After setLoadRQ and then setShareRQ, key is OFFER_SHARE_RQ, and loadRQ and shareRQ are
		// both still populated.
		this.key = OFFER_SHARE_RQ;
		this.shareRQ = shareRQ;
	}

	/**
	 * @return the shareRS
	 */
	public ShareOfferRS getShareRS() {
		return shareRS;
	}

	/**
	 * @param shareRS the shareRS to set
	 */
	public void setShareRS(ShareOfferRS shareRS) {
		this.shareRS = shareRS;
	}

	public SearchByCustomerRQ getSearchByCustomerRQ() {
		return searchByCustomerRQ;
	}

	public void setSearchByCustomerRQ(SearchByCustomerRQ searchByCustomerRQ) {
		// Assigns OFFER_SEARCH_BY_CUST_RQ and then stores the payload.
		this.key = OFFER_SEARCH_BY_CUST_RQ;
		this.searchByCustomerRQ = searchByCustomerRQ;
	}

	public SearchByCustomerRS getSearchByCustomerRS() {
		return searchByCustomerRS;
	}

	public void setSearchByCustomerRS(SearchByCustomerRS searchByCustomerRS) {
		// Like most response setters in this class, this one changes only its own field.
		this.searchByCustomerRS = searchByCustomerRS;
	}

}

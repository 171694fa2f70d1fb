package com.fenmevia.request.transaction;

import com.fenmevia.response.transaction.AuthRS;
import com.fenmevia.response.transaction.CalculateTransactionFeeRS;
import com.fenmevia.response.transaction.EnquiryRS;
import com.fenmevia.response.transaction.GenerateMITWebPayLinkRS;
import com.fenmevia.response.transaction.PreAuthRS;
import com.fenmevia.response.transaction.ReversalRS;
import com.fenmevia.response.transaction.SaleRS;
import com.fenmevia.response.transaction.SearchRS;
import com.fenmevia.response.transaction.SettleRS;
import com.fenmevia.response.transaction.StageRS;
import com.fenmevia.response.transaction.UpdateRS;
import com.fenmevia.response.transaction.VoucherDeleteRS;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Envelope that holds request and response pairs, plus every TransactionRequestBase element. All
 * children are optional, so any subset, even none, serializes. It has no constructor, so key only
 * changes through the setters that assign it.
 */
@Root(name = "Transaction_Interface")
public class TransactionInterface extends TransactionRequestBase{

	@Element(name = "AuthRQ", required = false)
	private AuthRQ authRQ;
	@Element(name = "AuthRS", required = false)
	private AuthRS authRS;

	@Element(name = "SaleRQ", required = false)
	private SaleRQ saleRQ;
	@Element(name = "SaleRS", required = false)
	private SaleRS saleRS;
	
	@Element(name = "SettleRQ", required = false)
	private SettleRQ settleRQ;
	@Element(name = "SettleRS", required = false)
	private SettleRS settleRS;
	
	@Element(name = "StageRQ", required = false)
	private StageRQ stageRQ;
	@Element(name = "StageRS", required = false)
	private StageRS stageRS;
	
	@Element(name = "UpdateRQ", required = false)
	private UpdateRQ updateRQ;
	@Element(name = "UpdateRS", required = false)
	private UpdateRS updateRS;

	/**
	 * The field voidRQ is written as ReversalRQ, not under VoidRQ, the root name ReversalRQ
	 * declares for itself.
	 */
	@Element(name = "ReversalRQ", required = false)
	private ReversalRQ voidRQ;
	@Element(name = "ReversalRS", required = false)
	private ReversalRS voidRS;

	@Element(name = "PreAuthRQ", required = false)
	private PreAuthRQ preAuthRQ;
	@Element(name = "PreAuthRS", required = false)
	private PreAuthRS preAuthRS;
	@Element(name = "SearchRQ", required = false)
	private SearchRQ searchRQ;
	@Element(name = "SearchRS", required = false)
	private SearchRS searchRS;
	
	@Element(name = "DeleteVoucherRQ", required = false)
	private DeleteVoucherRQ deleteVoucherRQ;
	
	/**
	 * The element name DeleteVoucherRS maps to the VoucherDeleteRS class.
	 */
	@Element(name = "DeleteVoucherRS", required = false)
	private VoucherDeleteRS voucherDeleteRS;
	
	@Element(name = "EnquiryRQ", required = false)
	private EnquiryRQ enquiryRQ;
	
	@Element(name = "EnquiryRS", required = false)
	private EnquiryRS enquiryRS;
	
	@Element(name = "CalculateTransactionFeeRQ", required = false)
	private CalculateTransactionFeeRQ calculateTransactionFeeRQ;
	@Element(name = "CalculateTransactionFeeRS", required = false)
	private CalculateTransactionFeeRS calculateTransactionFeeRS;
	
	@Element(name = "GenerateMITWebPayLinkRQ", required = false)
	private GenerateMITWebPayLinkRQ generateMITWebPayLinkRQ;
	@Element(name = "GenerateMITWebPayLinkRS", required = false)
	private GenerateMITWebPayLinkRS generateMITWebPayLinkRS;
	
	

	

	/**
	 * @return the authRQ
	 */
	public AuthRQ getAuthRQ() {
		return authRQ;
	}
	

	/**
	 * @param authRQ the authRQ to set
	 */
	public void setAuthRQ(AuthRQ authRQ) {
		// Each keyed setter overwrites key, so when several requests are set, the last such call
		// wins. The key changes even when null is passed.
		this.authRQ = authRQ;
		
		// Matches the key AuthRQ's own constructor sets.
		key=TRANSACTION_AUTH_RQ;
	}
	

	/**
	 * @return the authRS
	 */
	public AuthRS getAuthRS() {
		return authRS;
	}
	

	/**
	 * @param authRS the authRS to set
	 */
	public void setAuthRS(AuthRS authRS) {
		// Response setters never touch key.
		this.authRS = authRS;
	}


	/**
	 * @return the saleRQ
	 */
	public SaleRQ getSaleRQ() {
		return saleRQ;
	}


	/**
	 * @param saleRQ the saleRQ to set
	 */
	public void setSaleRQ(SaleRQ saleRQ) {
		this.saleRQ = saleRQ;
		// Matches the key SaleRQ's constructor sets.
		key=TRANSACTION_SALE_RQ;
	}


	/**
	 * @return the saleRS
	 */
	public SaleRS getSaleRS() {
		return saleRS;
	}


	/**
	 * @param saleRS the saleRS to set
	 */
	public void setSaleRS(SaleRS saleRS) {
		this.saleRS = saleRS;
	}


	/**
	 * @return the settleRQ
	 */
	public SettleRQ getSettleRQ() {
		return settleRQ;
	}


	/**
	 * @param settleRQ the settleRQ to set
	 */
	public void setSettleRQ(SettleRQ settleRQ) {
		this.settleRQ = settleRQ;
		// Matches the key SettleRQ's constructor sets.
		key=TRANSACTION_SETTLE_RQ;
	}


	/**
	 * @return the settleRS
	 */
	public SettleRS getSettleRS() {
		return settleRS;
	}


	/**
	 * @param settleRS the settleRS to set
	 */
	public void setSettleRS(SettleRS settleRS) {
		this.settleRS = settleRS;
	}


	/**
	 * @return the stageRQ
	 */

	public StageRQ getStageRQ() {
		return stageRQ;
	}


	/**
	 * @param stageRQ the stageRQ to set
	 */
	public void setStageRQ(StageRQ stageRQ) {
		this.stageRQ = stageRQ;
		// Matches the key StageRQ's constructor sets.
		key=TRANSACTION_STAGE_RQ;
	}


	/**
	 * @return the stageRS
	 */
	public StageRS getStageRS() {
		return stageRS;
	}


	/**
	 * @param stageRS the stageRS to set
	 */
	public void setStageRS(StageRS stageRS) {
		this.stageRS = stageRS;
	}


	/**
	 * @return the updateRQ
	 */
	public UpdateRQ getUpdateRQ() {
		return updateRQ;
	}


	/**
	 * @param updateRQ the updateRQ to set
	 */
	public void setUpdateRQ(UpdateRQ updateRQ) {
		this.updateRQ = updateRQ;
		// Assigned whether or not updateRQ is null, like the other keyed setters.
		key=TRANSACTION_UPDATE_RQ;
	}


	/**
	 * @return the updateRS
	 */
	public UpdateRS getUpdateRS() {
		return updateRS;
	}


	/**
	 * @param updateRS the updateRS to set
	 */
	public void setUpdateRS(UpdateRS updateRS) {
		this.updateRS = updateRS;
	}


	/**
	 * @return the voidRQ
	 */
	public ReversalRQ getVoidRQ() {
		return voidRQ;
	}


	/**
	 * @param voidRQ the voidRQ to set
	 */
	public void setVoidRQ(ReversalRQ voidRQ) {
		this.voidRQ = voidRQ;
		// Matches the key ReversalRQ's constructor sets.
		key=TRANSACTION_VOID_RQ;
	}


	/**
	 * @return the voidRS
	 */
	public ReversalRS getVoidRS() {
		return voidRS;
	}


	/**
	 * @param voidRS the voidRS to set
	 */
	public void setVoidRS(ReversalRS voidRS) {
		this.voidRS = voidRS;
	}


	/**
	 * @return the preAuthRQ
	 */
	public PreAuthRQ getPreAuthRQ() {
		return preAuthRQ;
	}


	/**
	 * @param preAuthRQ the preAuthRQ to set
	 */
	public void setPreAuthRQ(PreAuthRQ preAuthRQ) {
		// Unlike setAuthRQ, this leaves key unchanged, although PreAuthRQ's constructor uses 113.
		this.preAuthRQ = preAuthRQ;
	}


	/**
	 * @return the preAuthRS
	 */
	public PreAuthRS getPreAuthRS() {
		return preAuthRS;
	}


	/**
	 * @param preAuthRS the preAuthRS to set
	 */
	public void setPreAuthRS(PreAuthRS preAuthRS) {
		this.preAuthRS = preAuthRS;
	}


	/**
	 * @return the searchRQ
	 */
	public SearchRQ getSearchRQ() {
		return searchRQ;
	}


	/**
	 * @param searchRQ the searchRQ to set
	 */
	public void setSearchRQ(SearchRQ searchRQ) {
		// Leaves key unchanged. The outer key stays whatever an earlier keyed setter, or
		// RequestBase, gave it.
		this.searchRQ = searchRQ;
	}


	/**
	 * @return the searchRS
	 */
	public SearchRS getSearchRS() {
		return searchRS;
	}


	/**
	 * @param searchRS the searchRS to set
	 */
	public void setSearchRS(SearchRS searchRS) {
		this.searchRS = searchRS;
	}

		
	

	/**
	 * @return the deleteVoucherRQ
	 */
	public DeleteVoucherRQ getDeleteVoucherRQ() {
		return deleteVoucherRQ;
	}


	/**
	 * @param deleteVoucherRQ the deleteVoucherRQ to set
	 */
	public void setDeleteVoucherRQ(DeleteVoucherRQ deleteVoucherRQ) {
		// Leaves key unchanged, although DeleteVoucherRQ's constructor uses 1201.
		this.deleteVoucherRQ = deleteVoucherRQ;
	}


	/**
	 * @return the voucherDeleteRS
	 */
	public VoucherDeleteRS getVoucherDeleteRS() {
		return voucherDeleteRS;
	}


	/**
	 * @param voucherDeleteRS the voucherDeleteRS to set
	 */
	public void setVoucherDeleteRS(VoucherDeleteRS voucherDeleteRS) {
		this.voucherDeleteRS = voucherDeleteRS;
	}


	/**
	 * @return the enquiryRQ
	 */
	public EnquiryRQ getEnquiryRQ() {
		return enquiryRQ;
	}


	/**
	 * @param enquiryRQ the enquiryRQ to set
	 */
	public void setEnquiryRQ(EnquiryRQ enquiryRQ) {
		// Leaves key unchanged, although EnquiryRQ's constructor uses 120.
		this.enquiryRQ = enquiryRQ;
	}


	/**
	 * @return the enquiryRS
	 */
	public EnquiryRS getEnquiryRS() {
		return enquiryRS;
	}


	/**
	 * @param enquiryRS the enquiryRS to set
	 */
	public void setEnquiryRS(EnquiryRS enquiryRS) {
		this.enquiryRS = enquiryRS;
	}


	/**
	 * @return the calculateTransactionFeeRQ
	 */
	public CalculateTransactionFeeRQ getCalculateTransactionFeeRQ() {
		return calculateTransactionFeeRQ;
	}


	/**
	 * @param calculateTransactionFeeRQ the calculateTransactionFeeRQ to set
	 */
	public void setCalculateTransactionFeeRQ(CalculateTransactionFeeRQ calculateTransactionFeeRQ) {
		// Leaves key unchanged. CalculateTransactionFeeRQ sets no key of its own.
		this.calculateTransactionFeeRQ = calculateTransactionFeeRQ;
	}


	/**
	 * @return the calculateTransactionFeeRS
	 */
	public CalculateTransactionFeeRS getCalculateTransactionFeeRS() {
		return calculateTransactionFeeRS;
	}


	/**
	 * @param calculateTransactionFeeRS the calculateTransactionFeeRS to set
	 */
	public void setCalculateTransactionFeeRS(CalculateTransactionFeeRS calculateTransactionFeeRS) {
		this.calculateTransactionFeeRS = calculateTransactionFeeRS;
	}


	/**
	 * @return the generateMITWebPayLinkRQ
	 */
	public GenerateMITWebPayLinkRQ getGenerateMITWebPayLinkRQ() {
		return generateMITWebPayLinkRQ;
	}


	/**
	 * @param generateMITWebPayLinkRQ the generateMITWebPayLinkRQ to set
	 */
	public void setGenerateMITWebPayLinkRQ(GenerateMITWebPayLinkRQ generateMITWebPayLinkRQ) {
		// Leaves key unchanged, although GenerateMITWebPayLinkRQ's constructor uses 1513.
		this.generateMITWebPayLinkRQ = generateMITWebPayLinkRQ;
	}


	/**
	 * @return the generateMITWebPayLinkRS
	 */
	public GenerateMITWebPayLinkRS getGenerateMITWebPayLinkRS() {
		return generateMITWebPayLinkRS;
	}


	/**
	 * @param generateMITWebPayLinkRS the generateMITWebPayLinkRS to set
	 */
	public void setGenerateMITWebPayLinkRS(GenerateMITWebPayLinkRS generateMITWebPayLinkRS) {
		this.generateMITWebPayLinkRS = generateMITWebPayLinkRS;
	}


	
	
}

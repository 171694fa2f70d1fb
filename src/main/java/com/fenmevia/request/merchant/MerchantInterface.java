/*
 * Holds the merchant-area messages of one XML exchange under a single Merchant_Interface root
 * element, with one optional slot for each request (RQ) and response (RS) type. Simple XML reads
 * and writes the annotated fields directly. On input an absent element leaves its field null, and
 * on output a null field is left out. Most request setters also write the inherited key field with
 * an operation constant, so whichever of those setters runs last decides the key. Most response
 * setters leave key alone, but some search, broadcast, sensitive-data and verification response
 * setters overwrite it. Accessors do no validation or copying beyond the key writes.
 */
package com.fenmevia.request.merchant;

import com.fenmevia.request.RequestBase;
import com.fenmevia.response.merchant.AddUpdateOpeningBalanceRS;
import com.fenmevia.response.merchant.ConfirmRedeemAmountRS;
import com.fenmevia.response.merchant.CreateBillerCategoryRS;
import com.fenmevia.response.merchant.CreateBillerRS;
import com.fenmevia.response.merchant.CreateDepartmentRS;
import com.fenmevia.response.merchant.CreateMerchantRS;
import com.fenmevia.response.merchant.DeleteDepartmentRS;
import com.fenmevia.response.merchant.DeleteMerchantRS;
import com.fenmevia.response.merchant.DisableMerchantRS;
import com.fenmevia.response.merchant.EnableMerchantRS;
import com.fenmevia.response.merchant.EnrollMerchantInMitRS;
import com.fenmevia.response.merchant.GenerateMerchantOTPRS;
import com.fenmevia.response.merchant.GenerateQRCodeRS;
import com.fenmevia.response.merchant.GetStoreIconRS;
import com.fenmevia.response.merchant.MerchantPointsEarnedReasonRS;
import com.fenmevia.response.merchant.RedeemableAmountRS;
import com.fenmevia.response.merchant.ReversalRedeemAmountRS;
import com.fenmevia.response.merchant.SaveBroadcastConfiguratorRS;
import com.fenmevia.response.merchant.SaveSensitiveDataRemovalFrequencyRS;
import com.fenmevia.response.merchant.SearchBillerCategoryRS;
import com.fenmevia.response.merchant.SearchBillerRS;
import com.fenmevia.response.merchant.SearchBroadcastConfiguratorRS;
import com.fenmevia.response.merchant.SearchDepartmentRS;
import com.fenmevia.response.merchant.SearchMerchantBillerCategoryRS;
import com.fenmevia.response.merchant.SearchMerchantBillerRS;
import com.fenmevia.response.merchant.SearchMerchantBillerServicesRS;
import com.fenmevia.response.merchant.SearchMerchantDetailsRS;
import com.fenmevia.response.merchant.SearchMerchantRS;
import com.fenmevia.response.merchant.SearchServiceConfigRS;
import com.fenmevia.response.merchant.UpdateBillerCategoryRS;
import com.fenmevia.response.merchant.UpdateBillerRS;
import com.fenmevia.response.merchant.UpdateBroadcastConfiguratorRS;
import com.fenmevia.response.merchant.UpdateDepartmentRS;
import com.fenmevia.response.merchant.UpdateMerchantRS;
import com.fenmevia.response.merchant.UpdateSensitiveDataRemovalFrequencyRS;
import com.fenmevia.response.merchant.VerifyMerchantOtpRs;
import com.fenmevia.response.merchant.VoucherConfirmRS;
import com.fenmevia.response.merchant.VoucherCreateRS;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The element name on the wire is Merchant_Interface whatever the class is called. Every field
 * below is an optional child element, so an instance can hold several filled slots at once, but
 * key records only the operation named by the last key-writing setter.
 */
@Root(name="Merchant_Interface")
public class MerchantInterface extends RequestBase {
	
	/**
	 * These four field names match their types exactly. Inside this class a bare
	 * SearchMerchantBillerCategoryRQ used as an expression resolves to the field, not the type,
	 * which is how the setters further down assign these fields without this.
	 */
	@Element(name = "SearchMerchantBillerCategoryRQ", required = false)
	private SearchMerchantBillerCategoryRQ SearchMerchantBillerCategoryRQ;
	
	@Element(name = "SearchMerchantBillerCategoryRS", required = false)
	private SearchMerchantBillerCategoryRS SearchMerchantBillerCategoryRS;
	
	/**
	 * Same field-named-as-type layout as the category pair above; the explicit name attribute
	 * keeps the XML element name fixed even though the Java field starts with a capital letter.
	 */
	@Element(name = "SearchMerchantBillerServicesRQ", required = false)
	private SearchMerchantBillerServicesRQ SearchMerchantBillerServicesRQ;
	
	@Element(name = "SearchMerchantBillerServicesRS", required = false)
	private SearchMerchantBillerServicesRS SearchMerchantBillerServicesRS;
	

	/**
	 * Simple XML matches on the name attribute, not the Java field name. Renaming the field leaves
	 * documents unchanged, while editing name changes which element is read and written.
	 */
	@Element(name = "AddUpdateOpeningBalanceRQ", required = false)
	private AddUpdateOpeningBalanceRQ addUpdateOpeningBalanceRQ;
	
	@Element(name = "AddUpdateOpeningBalanceRS", required = false)
	private AddUpdateOpeningBalanceRS addUpdateOpeningBalanceRS;
	
	/**
	 * The redeem-related pairs here and further down (redeemable amount, confirm, reversal) each
	 * hold one request and one response body. Only the setters decide whether key changes when a
	 * slot is filled.
	 */
	@Element(name = "ConfirmRedeemAmountRQ", required = false)	
	private ConfirmRedeemAmountRQ confirmRedeemAmountRQ;
	
	@Element(name = "ConfirmRedeemAmountRS", required = false)	
	private ConfirmRedeemAmountRS confirmRedeemAmountRS;
	
	@Element(name = "CreateBillerCategoryRQ", required = false)
	private CreateBillerCategoryRQ createBillerCategoryRQ;
	
	@Element(name = "CreateBillerCategoryRS", required = false)
	private CreateBillerCategoryRS createBillerCategoryRS;
	
	@Element(name = "CreateBillerRQ", required = false)
	private CreateBillerRQ createBillerRQ;
	
	@Element(name = "CreateBillerRS", required = false)
	private CreateBillerRS createBillerRS;
	
	@Element(name = "CreateDepartmentRQ", required = false)
	private CreateDepartmentRQ createDepartmentRQ;
	
	@Element(name = "CreateDepartmentRS", required = false)
	private CreateDepartmentRS createDepartmentRS;
	
	/**
	 * The merchant create, delete, disable, enable, search and update slots use short element
	 * names such as CreateRQ without the word Merchant, while their Java types carry it. Documents
	 * must use the short names.
	 */
	@Element(name="CreateRQ", required=false)
	private CreateMerchantRQ createRQ;
	
	@Element(name="CreateRS", required=false)
	private CreateMerchantRS createRS;

	@Element(name = "DeleteDepartmentRQ", required = false)
	private DeleteDepartmentRQ deleteDepartmentRQ;
	
	@Element(name = "DeleteDepartmentRS", required = false)
	private DeleteDepartmentRS deleteDepartmentRS;
	
	@Element(name="DeleteRQ", required=false)
	private DeleteMerchantRQ deleteRQ;
	
	@Element(name="DeleteRS", required=false)
	private DeleteMerchantRS deleteRS;
		
	@Element(name="DisableRQ", required=false)
	private DisableMerchantRQ disableRQ;
	
	@Element(name="DisableRS", required=false)
	private DisableMerchantRS disableRS;
	
	@Element(name = "EnableRQ", required = false)
	private EnableMerchantRQ enableRQ;

	@Element(name = "EnableRS", required = false)
	private EnableMerchantRS enableRS;
	
	@Element(name = "EnrollMerchantInMitRQ", required = false)
	private EnrollMerchantInMitRQ enrollMerchantInMitRQ;
	
	@Element(name = "EnrollMerchantInMitRS", required = false)
	private EnrollMerchantInMitRS enrollMerchantInMitRS;
	
	/**
	 * The element name spells Otp while the Java type and field spell OTP; incoming XML has to use
	 * the Otp spelling to be bound here.
	 */
	@Element(name = "GenerateMerchantOtpRQ", required = false)
	private GenerateMerchantOTPRQ generateMerchantOTPRQ;
	
	@Element(name = "GenerateMerchantOtpRS", required = false)
	private GenerateMerchantOTPRS generateMerchantOTPRS;
	
	@Element(name = "GenerateQRCodeRQ", required = false)
	private GenerateQRCodeRQ generateQRCodeRQ;

	@Element(name = "GenerateQRCodeRS", required = false)
	private GenerateQRCodeRS generateQRCodeRS;	
	
	@Element(name = "GetStoreIconRQ", required = false)
	private GetStoreIconRQ getStoreIconRQ;
	
	@Element(name = "GetStoreIconRS", required = false)
	private GetStoreIconRS getStoreIconRS;
	
	@Element(name = "MerchantPointsEarnedReasonRQ", required = false)
	private MerchantPointsEarnedReasonRQ merchantPointsEarnedReasonRQ;

	@Element(name = "MerchantPointsEarnedReasonRS", required = false)
	private MerchantPointsEarnedReasonRS merchantPointsEarnedReasonRS;	 
	
	@Element(name = "RedeemableAmountRQ", required = false)	
	private RedeemableAmountRQ redeemableAmountRQ;
	
	@Element(name = "RedeemableAmountRS", required = false)	
	private RedeemableAmountRS redeemableAmountRS;
	
	@Element(name = "ReversalRedeemAmountRQ", required = false)	
	private ReversalRedeemAmountRQ reversalRedeemAmountRQ;
	
	@Element(name = "ReversalRedeemAmountRS", required = false)	
	private ReversalRedeemAmountRS reversalRedeemAmountRS;
	
	@Element(name = "SaveBroadcastConfiguratorRQ", required = false)
	private SaveBroadcastConfiguratorRQ saveBroadcastConfiguratorRQ;
	
	@Element(name = "SaveBroadcastConfiguratorRS", required = false)
	private SaveBroadcastConfiguratorRS saveBroadcastConfiguratorRS;
	
	@Element(name = "SaveSensitiveDataRemovalFrequencyRQ", required = false)
	private SaveSensitiveDataRemovalFrequencyRQ saveSensitiveDataRemovalFrequencyRQ;
	
	@Element(name = "SaveSensitiveDataRemovalFrequencyRS", required = false)
	private SaveSensitiveDataRemovalFrequencyRS saveSensitiveDataRemovalFrequencyRS;
	
	@Element(name = "SearchBillerCategoryRQ", required = false)
	private SearchBillerCategoryRQ searchBillerCategoryRQ;
	
	@Element(name = "SearchBillerCategoryRS", required = false)
	private SearchBillerCategoryRS searchBillerCategoryRS;
	
	@Element(name = "SearchBillerRQ", required = false)
	private SearchBillerRQ searchBillerRQ;
	
	@Element(name = "SearchBillerRS", required = false)
	private SearchBillerRS searchBillerRS;
	
	@Element(name = "SearchBroadcastConfiguratorRQ", required = false)
	private SearchBroadcastConfiguratorRQ searchBroadcastConfiguratorRQ;
	
	@Element(name = "SearchBroadcastConfiguratorRS", required = false)
	private SearchBroadcastConfiguratorRS searchBroadcastConfiguratorRS;
	
	@Element(name = "SearchDepartmentRQ", required = false)
	private SearchDepartmentRQ searchDepartmentRQ;
	
	@Element(name = "SearchDepartmentRS", required = false)
	private SearchDepartmentRS searchDepartmentRS;
	
	@Element(name = "SearchMerchantBillerRQ", required = false)
	private SearchMerchantBillerRQ searchMerchantBillerRQ;
	
	@Element(name = "SearchMerchantBillerRS", required = false)
	private SearchMerchantBillerRS searchMerchantBillerRS;
	
	@Element(name = "SearchMerchantDetailsRQ", required = false)
	private SearchMerchantDetailsRQ searchMerchantDetailsRQ;
	
	@Element(name = "SearchMerchantDetailsRS", required = false)
	private SearchMerchantDetailsRS searchMerchantDetailsRS;
	
	/**
	 * SearchRQ and SearchRS are the short element names for the merchant search messages, distinct
	 * from the SearchMerchantDetails, SearchMerchantBiller and category search elements declared
	 * alongside.
	 */
	@Element(name="SearchRQ", required=false)
	private SearchMerchantRQ searchRQ;
		
	@Element(name="SearchRS", required=false)
	private SearchMerchantRS searchRS;
	
	@Element(name = "SearchServiceConfigRQ", required = false)
	private SearchServiceConfigRQ searchServiceConfigRQ;
	
	@Element(name = "SearchServiceConfigRS", required = false)
	private SearchServiceConfigRS searchServiceConfigRS;
	
	@Element(name = "UpdateBillerCategoryRQ", required = false)
	private UpdateBillerCategoryRQ updateBillerCategoryRQ;
	
	@Element(name = "UpdateBillerCategoryRS", required = false)	
	private UpdateBillerCategoryRS updateBillerCategoryRS;
	
	@Element(name = "UpdateBillerRQ", required = false)
	private UpdateBillerRQ updateBillerRQ;
	
	@Element(name = "UpdateBillerRS", required = false)
	private UpdateBillerRS updateBillerRS;
	
	@Element(name = "UpdateBroadcastConfiguratorRQ", required = false)
	private UpdateBroadcastConfiguratorRQ updateBroadcastConfiguratorRQ;
	
	@Element(name = "UpdateBroadcastConfiguratorRS", required = false)
	private UpdateBroadcastConfiguratorRS updateBroadcastConfiguratorRS;
	
	@Element(name = "UpdateDepartmentRQ", required = false)
	private UpdateDepartmentRQ updateDepartmentRQ;
	
	@Element(name = "UpdateDepartmentRS", required = false)
	private UpdateDepartmentRS updateDepartmentRS;
	
	@Element(name = "UpdateRQ", required = false)
	private UpdateMerchantRQ updateRQ;
	
	@Element(name="UpdateRS", required = false)
	private UpdateMerchantRS updateRS;
	
	@Element(name = "UpdateSensitiveDataRemovalFrequencyRQ", required = false)
	private UpdateSensitiveDataRemovalFrequencyRQ updateSensitiveDataRemovalFrequencyRQ;
	
	@Element(name = "UpdateSensitiveDataRemovalFrequencyRS", required = false)
	private UpdateSensitiveDataRemovalFrequencyRS updateSensitiveDataRemovalFrequencyRS;
	
	/**
	 * Both on-boarding verification slots are declared with the SearchMerchantBillerRS type, so
	 * their XML content is bound with that class's mapping whatever the element name says. This
	 * class gives them setters but no getters, though Simple XML still writes them when non-null.
	 */
	@Element(name = "VerificationOnBoardingCreateRQ", required = false)
	private SearchMerchantBillerRS verificationOnBoardingCreateRQ;
	
	@Element(name = "VerificationOnBoardingCreateRS", required = false)
	private SearchMerchantBillerRS verificationOnBoardingCreateRS;
	
	/**
	 * Field names end in Rq and Rs with a lower-case q and s, so the accessors are
	 * getVerifyMerchantOtpRq and similar, while the element names end in RQ and RS.
	 */
	@Element(name = "VerifyMerchantOtpRQ", required = false)
	private VerifyMerchantOtpRq verifyMerchantOtpRq;
	
	@Element(name = "VerifyMerchantOtpRS", required = false)
	private VerifyMerchantOtpRs verifyMerchantOtpRs;
	
	@Element(name = "VoucherConfirmRQ", required = false)	
	private VoucherConfirmRQ voucherConfirmRQ;
	
	@Element(name = "VoucherConfirmRS", required = false)	
	private VoucherConfirmRS voucherConfirmRS;
	
	@Element(name = "VoucherCreateRQ", required = false)	
	private VoucherCreateRQ voucherCreateRQ;
	
	@Element(name = "VoucherCreateRS", required = false)	
	private VoucherCreateRS voucherCreateRS;
	
	public CreateMerchantRQ getCreateRQ() {
		return createRQ;
	}

	/**
	 * Stores the request and sets key to MERCHANT_CREATE_RQ. The key is written even when createRQ
	 * is null, so clearing the slot through this setter still changes the key.
	 */
	public void setCreateRQ(CreateMerchantRQ createRQ) {
		this.createRQ = createRQ;
		key=MERCHANT_CREATE_RQ;
	}

	public CreateMerchantRS getCreateRS() {
		return createRS;
	}

	/**
	 * Stores the response only. After setCreateRQ then setCreateRS, key still holds
	 * MERCHANT_CREATE_RQ because this setter never touches it.
	 */
	public void setCreateRS(CreateMerchantRS createRS) {
		this.createRS = createRS;
	}

	public DeleteMerchantRQ getDeleteRQ() {
		return deleteRQ;
	}

	/**
	 * Overwrites key with MERCHANT_DELETE_RQ. If setCreateRQ was called earlier on the same
	 * instance, both slots stay filled but key now names only the delete.
	 */
	public void setDeleteRQ(DeleteMerchantRQ deleteRQ) {
		this.deleteRQ = deleteRQ;
		key=MERCHANT_DELETE_RQ;
	}

	public DeleteMerchantRS getDeleteRS() {
		return deleteRS;
	}

	public void setDeleteRS(DeleteMerchantRS deleteRS) {
		this.deleteRS = deleteRS;
	}	

	public UpdateMerchantRQ getUpdateRQ() {
		return updateRQ;
	}

	/**
	 * Same pattern as create and delete: store the body, then mark the operation with
	 * MERCHANT_UPDATE_RQ.
	 */
	public void setUpdateRQ(UpdateMerchantRQ updateRQ) {
		this.updateRQ = updateRQ;
		key=MERCHANT_UPDATE_RQ;
	}

	public UpdateMerchantRS getUpdateRS() {
		return updateRS;
	}

	public void setUpdateRS(UpdateMerchantRS updateRS) {
		this.updateRS = updateRS;
	}

	public DisableMerchantRQ getDisableRQ() {
		return disableRQ;
	}

	/**
	 * Stores the argument into disableRQ and marks the envelope with MERCHANT_DISABLE_RQ.
	 */
	public void setDisableRQ(DisableMerchantRQ diableRQ) {
		this.disableRQ = diableRQ;
		key=MERCHANT_DISABLE_RQ;
	}

	public DisableMerchantRS getDisableRS() {
		return disableRS;
	}

	public void setDisableRS(DisableMerchantRS diableRS) {
		this.disableRS = diableRS;
	}

	public SearchMerchantRQ getSearchRQ() {
		return searchRQ;
	}

	/**
	 * The merchant search request sets MERCHANT_SEARCH_RQ; the matching response setter below
	 * leaves key as it was.
	 */
	public void setSearchRQ(SearchMerchantRQ searchRQ) {
		this.searchRQ = searchRQ;
		key=MERCHANT_SEARCH_RQ;
	}

	public SearchMerchantRS getSearchRS() {
		return searchRS;
	}

	public void setSearchRS(SearchMerchantRS searchRS) {
		this.searchRS = searchRS;
	}
	
	public EnableMerchantRQ getEnableRQ() {
		return enableRQ;
	}

	/**
	 * Enable mirrors disable: the request setter writes MERCHANT_ENABLE_RQ and the response setter
	 * writes only its field.
	 */
	public void setEnableRQ(EnableMerchantRQ enableRQ) {
		this.enableRQ = enableRQ;
		key=MERCHANT_ENABLE_RQ;
	}

	public EnableMerchantRS getEnableRS() {
		return enableRS;
	}

	public void setEnableRS(EnableMerchantRS enableRS) {
		this.enableRS = enableRS;
	}	

	public CreateDepartmentRQ getCreateDepartmentRQ() {
		return createDepartmentRQ;
	}

	/**
	 * Department setters follow the merchant pattern with DEPARTMENT_* constants. Calling this
	 * after setUpdateRQ leaves both slots filled, but key now says DEPARTMENT_CREATE_RQ.
	 */
	public void setCreateDepartmentRQ(CreateDepartmentRQ createDepartmentRQ) {
		this.createDepartmentRQ = createDepartmentRQ;
		key=DEPARTMENT_CREATE_RQ;
	}

	public CreateDepartmentRS getCreateDepartmentRS() {
		return createDepartmentRS;
	}

	public void setCreateDepartmentRS(CreateDepartmentRS createDepartmentRS) {
		this.createDepartmentRS = createDepartmentRS;
	}

	public UpdateDepartmentRQ getUpdateDepartmentRQ() {
		return updateDepartmentRQ;
	}

	public void setUpdateDepartmentRQ(UpdateDepartmentRQ updateDepartmentRQ) {
		this.updateDepartmentRQ = updateDepartmentRQ;
		key=DEPARTMENT_UPDATE_RQ;
	}

	public UpdateDepartmentRS getUpdateDepartmentRS() {
		return updateDepartmentRS;
	}

	public void setUpdateDepartmentRS(UpdateDepartmentRS updateDepartmentRS) {
		this.updateDepartmentRS = updateDepartmentRS;
	}

	public DeleteDepartmentRQ getDeleteDepartmentRQ() {
		return deleteDepartmentRQ;
	}

	/**
	 * Writes DEPARTMENT_DELETE_RQ after storing the body; the two statements do not depend on each
	 * other, so their order has no effect.
	 */
	public void setDeleteDepartmentRQ(DeleteDepartmentRQ deleteDepartmentRQ) {
		this.deleteDepartmentRQ = deleteDepartmentRQ;
		key=DEPARTMENT_DELETE_RQ;
	}

	public DeleteDepartmentRS getDeleteDepartmentRS() {
		return deleteDepartmentRS;
	}

	public void setDeleteDepartmentRS(DeleteDepartmentRS deleteDepartmentRS) {
		this.deleteDepartmentRS = deleteDepartmentRS;
	}

	public SearchDepartmentRQ getSearchDepartmentRQ() {
		return searchDepartmentRQ;
	}

	public void setSearchDepartmentRQ(SearchDepartmentRQ searchDepartmentRQ) {
		this.searchDepartmentRQ = searchDepartmentRQ;
		key=DEPARTMENT_SEARCH_RQ;
	}

	public SearchDepartmentRS getSearchDepartmentRS() {
		return searchDepartmentRS;
	}

	public void setSearchDepartmentRS(SearchDepartmentRS searchDepartmentRS) {
		this.searchDepartmentRS = searchDepartmentRS;
	}
	
	public VoucherCreateRQ getVoucherCreateRQ() {
		return voucherCreateRQ;
	}

	/**
	 * Voucher create and confirm are separate request types, each with its own key constant.
	 * Setting both on one instance leaves key at whichever setter ran second.
	 */
	public void setVoucherCreateRQ(VoucherCreateRQ voucherCreateRQ) {
		this.voucherCreateRQ = voucherCreateRQ;
		key=VOUCHER_CREATE_RQ;
	}

	public VoucherCreateRS getVoucherCreateRS() {
		return voucherCreateRS;
	}

	public void setVoucherCreateRS(VoucherCreateRS voucherCreateRS) {
		this.voucherCreateRS = voucherCreateRS;
	}
	
	public VoucherConfirmRQ getVoucherConfirmRQ() {
		return voucherConfirmRQ;
	}

	public void setVoucherConfirmRQ(VoucherConfirmRQ voucherConfirmRQ) {
		this.voucherConfirmRQ = voucherConfirmRQ;
		key=VOUCHER_CONFIRM_RQ;
	}

	public VoucherConfirmRS getVoucherConfirmRS() {
		return voucherConfirmRS;
	}

	public void setVoucherConfirmRS(VoucherConfirmRS voucherConfirmRS) {
		this.voucherConfirmRS = voucherConfirmRS;
	}

	public RedeemableAmountRQ getRedeemableAmountRQ() {
		return redeemableAmountRQ;
	}

	/**
	 * Marks the envelope with REDEEMABLE_AMOUNT_RQ. The confirm and reversal redeem slots are
	 * independent fields, so filling this one does not clear them.
	 */
	public void setRedeemableAmountRQ(RedeemableAmountRQ redeemableAmountRQ) {
		this.redeemableAmountRQ = redeemableAmountRQ;
		key=REDEEMABLE_AMOUNT_RQ;
	}

	public RedeemableAmountRS getRedeemableAmountRS() {
		return redeemableAmountRS;
	}

	public void setRedeemableAmountRS(RedeemableAmountRS redeemableAmountRS) {
		this.redeemableAmountRS = redeemableAmountRS;
	}
	
	public ConfirmRedeemAmountRQ getConfirmRedeemAmountRQ() {
		return confirmRedeemAmountRQ;
	}

	/**
	 * Writes CONFIRM_REDEEM_AMOUNT_RQ. The response setter for this pair stores its value without
	 * changing key.
	 */
	public void setConfirmRedeemAmountRQ(ConfirmRedeemAmountRQ confirmRedeemAmountRQ) {
		this.confirmRedeemAmountRQ = confirmRedeemAmountRQ;
		key=CONFIRM_REDEEM_AMOUNT_RQ;
	}

	public ConfirmRedeemAmountRS getConfirmRedeemAmountRS() {
		return confirmRedeemAmountRS;
	}

	public void setConfirmRedeemAmountRS(ConfirmRedeemAmountRS confirmRedeemAmountRS) {
		this.confirmRedeemAmountRS = confirmRedeemAmountRS;
	}

	public GenerateQRCodeRQ getGenerateQRCodeRQ() {
		return generateQRCodeRQ;
	}

	/**
	 * The QR code request sets GENERATE_QRCODE_RQ; the response is stored without touching key.
	 */
	public void setGenerateQRCodeRQ(GenerateQRCodeRQ generateQRCodeRQ) {
		this.generateQRCodeRQ = generateQRCodeRQ;
		key=GENERATE_QRCODE_RQ;
	}

	public GenerateQRCodeRS getGenerateQRCodeRS() {
		return generateQRCodeRS;
	}

	public void setGenerateQRCodeRS(GenerateQRCodeRS generateQRCodeRS) {
		this.generateQRCodeRS = generateQRCodeRS;
	}
	
	public CreateBillerCategoryRQ getCreateBillerCategoryRQ() {
		return createBillerCategoryRQ;
	}

	/**
	 * Biller category create uses CREATE_BILLER_CATEGORY_RQ; its response setter below leaves key
	 * unchanged.
	 */
	public void setCreateBillerCategoryRQ(CreateBillerCategoryRQ createBillerCategoryRQ) {
		this.createBillerCategoryRQ = createBillerCategoryRQ;
		key=CREATE_BILLER_CATEGORY_RQ;
	}

	public CreateBillerCategoryRS getCreateBillerCategoryRS() {				
		return createBillerCategoryRS;
	}

	public void setCreateBillerCategoryRS(CreateBillerCategoryRS createBillerCategoryRS) {
		this.createBillerCategoryRS = createBillerCategoryRS;
	}

	public UpdateBillerCategoryRQ getUpdateBillerCategoryRQ() {
		return updateBillerCategoryRQ;
	}

	/**
	 * Stores the category update request and marks the envelope with UPDATE_BILLER_CATEGORY_RQ.
	 */
	public void setUpdateBillerCategoryRQ(UpdateBillerCategoryRQ updateBillerCategoryRQ) {
		this.updateBillerCategoryRQ = updateBillerCategoryRQ;
		key=UPDATE_BILLER_CATEGORY_RQ;
	}

	public UpdateBillerCategoryRS getUpdateBillerCategoryRS() {
		return updateBillerCategoryRS;
	}

	public void setUpdateBillerCategoryRS(UpdateBillerCategoryRS updateBillerCategoryRS) {
		this.updateBillerCategoryRS = updateBillerCategoryRS;
	}
	public CreateBillerRQ getCreateBillerRQ() {
		return createBillerRQ;
	}

	/**
	 * Biller create and update request setters each write their own constant; their response
	 * setters store only the body.
	 */
	public void setCreateBillerRQ(CreateBillerRQ createBillerRQ) {
		this.createBillerRQ = createBillerRQ;
		key=CREATE_BILLER_RQ;
	}

	public CreateBillerRS getCreateBillerRS() {
		return createBillerRS;
	}

	public void setCreateBillerRS(CreateBillerRS createBillerRS) {
		this.createBillerRS = createBillerRS;
	}

	public UpdateBillerRQ getUpdateBillerRQ() {
		return updateBillerRQ;
	}

	public void setUpdateBillerRQ(UpdateBillerRQ updateBillerRQ) {
		this.updateBillerRQ = updateBillerRQ;
		key=UPDATE_BILLER_RQ;
	}

	public UpdateBillerRS getUpdateBillerRS() {
		return updateBillerRS;
	}

	public void setUpdateBillerRS(UpdateBillerRS updateBillerRS) {
		this.updateBillerRS = updateBillerRS;
	}

	public SearchBillerRQ getSearchBillerRQ() {
		return searchBillerRQ;
	}

	/**
	 * Marks the biller search request with SEARCH_BILLER_RQ.
	 */
	public void setSearchBillerRQ(SearchBillerRQ searchBillerRQ) {
		this.searchBillerRQ = searchBillerRQ;
		key=SEARCH_BILLER_RQ;
	}

	public SearchBillerRS getSearchBillerRS() {
		return searchBillerRS;
	}

	/**
	 * Unlike the other biller response setters, this one also writes key, to SEARCH_BILER_RS.
	 * Calling it after setSearchBillerRQ replaces SEARCH_BILLER_RQ with this constant.
	 */
	public void setSearchBillerRS(SearchBillerRS searchBillerRS) {
		this.searchBillerRS = searchBillerRS;
		key=SEARCH_BILER_RS;
	}
	
	public SearchBillerCategoryRQ getSearchBillerCategoryRQ() {
		return searchBillerCategoryRQ;
	}

	/**
	 * Here key is written before the field. The order does not matter because neither statement
	 * reads what the other writes.
	 */
	public void setSearchBillerCategoryRQ(SearchBillerCategoryRQ searchBillerCategoryRQ) {
		key=SEARCH_BILLER_CATEGORY_RQ;
		this.searchBillerCategoryRQ = searchBillerCategoryRQ;
	}

	public SearchBillerCategoryRS getSearchBillerCategoryRS() {
		return searchBillerCategoryRS;
	}

	/**
	 * This category search response setter also writes key, so after setSearchBillerCategoryRQ
	 * then this call, key holds SEARCH_BILLER_CATEGORY_RS.
	 */
	public void setSearchBillerCategoryRS(SearchBillerCategoryRS searchBillerCategoryRS) {
		key=SEARCH_BILLER_CATEGORY_RS;
		this.searchBillerCategoryRS = searchBillerCategoryRS;
	}

	public SearchMerchantBillerCategoryRQ getSearchMerchantBillerCategoryRQ() {
		return SearchMerchantBillerCategoryRQ;
	}

	/**
	 * Assigns to the capitalized field of the same name. The parameter differs only in its
	 * lower-case first letter, which is what keeps the two names apart.
	 */
	public void setSearchMerchantBillerCategoryRQ(SearchMerchantBillerCategoryRQ searchMerchantBillerCategoryRQ) {
		key=SEARCH_MERCHANT_BILLER_CATEGORY_RQ;
		SearchMerchantBillerCategoryRQ = searchMerchantBillerCategoryRQ;
	}

	public SearchMerchantBillerCategoryRS getSearchMerchantBillerCategoryRS() {
		return SearchMerchantBillerCategoryRS;
	}

	/**
	 * Response setter that also writes key, to SEARCH_MERCHANT_BILLER_CATEGORY_RS, before storing
	 * into the capitalized field.
	 */
	public void setSearchMerchantBillerCategoryRS(SearchMerchantBillerCategoryRS searchMerchantBillerCategoryRS) {
		key=SEARCH_MERCHANT_BILLER_CATEGORY_RS;
		
		SearchMerchantBillerCategoryRS = searchMerchantBillerCategoryRS;
	}

	public SearchMerchantBillerServicesRQ getSearchMerchantBillerServicesRQ() {
		return SearchMerchantBillerServicesRQ;
	}

	/**
	 * Both service search setters, for request and response, write their own key constant before
	 * storing the body.
	 */
	public void setSearchMerchantBillerServicesRQ(SearchMerchantBillerServicesRQ searchMerchantBillerServicesRQ) {
		key=SEARCH_MERCHANT_BILLER_SERVICES_RQ;
		SearchMerchantBillerServicesRQ = searchMerchantBillerServicesRQ;
	}

	public SearchMerchantBillerServicesRS getSearchMerchantBillerServicesRS() {
		return SearchMerchantBillerServicesRS;
	}

	public void setSearchMerchantBillerServicesRS(SearchMerchantBillerServicesRS searchMerchantBillerServicesRS) {
		key=SEARCH_MERCHANT_BILLER_SERVICES_RS;
		SearchMerchantBillerServicesRS = searchMerchantBillerServicesRS;
	}
	
	public SearchMerchantBillerRQ getSearchMerchantBillerRQ() {
		return searchMerchantBillerRQ;
	}

	/**
	 * Writes SEARCH_MERCHANT_BILLER_RQ. No method in this class assigns searchMerchantBillerRS;
	 * that field gets its value when Simple XML reads a document.
	 */
	public void setSearchMerchantBillerRQ(SearchMerchantBillerRQ searchMerchantBillerRQ) {
		key=SEARCH_MERCHANT_BILLER_RQ;
		this.searchMerchantBillerRQ = searchMerchantBillerRQ;
	}

	public SearchMerchantBillerRS getSearchMerchantBillerRS() {		
		return searchMerchantBillerRS;
	}

	/**
	 * Both on-boarding verification setters take a SearchMerchantBillerRS and each writes its own
	 * constant, VERIFICATION_ON_BOARDING_CREATE_RQ or ..._RS, into key.
	 */
	public void setVerificationOnBoardingCreateRQ(SearchMerchantBillerRS verificationOnBoardingCreateRQ) {
		this.verificationOnBoardingCreateRQ = verificationOnBoardingCreateRQ;
		key=VERIFICATION_ON_BOARDING_CREATE_RQ;
	}
	public void setVerificationOnBoardingCreateRS(SearchMerchantBillerRS verificationOnBoardingCreateRS) {
		this.verificationOnBoardingCreateRS = verificationOnBoardingCreateRS;
		key=VERIFICATION_ON_BOARDING_CREATE_RS;
	} 
	
	
	public MerchantPointsEarnedReasonRQ getMerchantPointsEarnedReasonRQ() {
		return merchantPointsEarnedReasonRQ;
	}

	/**
	 * Stores the points reason request and writes MERCHANT_POINTS_REASON_RQ; the response setter
	 * that follows leaves key alone.
	 */
	public void setMerchantPointsEarnedReasonRQ(MerchantPointsEarnedReasonRQ merchantPointsEarnedReasonRQ) {
		this.merchantPointsEarnedReasonRQ = merchantPointsEarnedReasonRQ;
		key=MERCHANT_POINTS_REASON_RQ;
	}

	public MerchantPointsEarnedReasonRS getMerchantPointsEarnedReasonRS() {
		return merchantPointsEarnedReasonRS;
	}

	public void setMerchantPointsEarnedReasonRS(MerchantPointsEarnedReasonRS merchantPointsEarnedReasonRS) {
		this.merchantPointsEarnedReasonRS = merchantPointsEarnedReasonRS;
	}
	
	public SaveBroadcastConfiguratorRQ getSaveBroadcastConfiguratorRQ() {
		return saveBroadcastConfiguratorRQ;
	}
	
	/**
	 * The broadcast configurator setters use this.key, which is the same inherited field the other
	 * setters assign unqualified. Every save, update and search broadcast setter, request or
	 * response, writes its own constant.
	 */
	public void setSaveBroadcastConfiguratorRQ(SaveBroadcastConfiguratorRQ saveBroadcastConfiguratorRQ) {
		this.key=SAVE_BROADCAST_CONFIGURATOR_RQ;
		this.saveBroadcastConfiguratorRQ = saveBroadcastConfiguratorRQ;
	}
	
	public SaveBroadcastConfiguratorRS getSaveBroadcastConfiguratorRS() {
		return saveBroadcastConfiguratorRS;
	}
	
	public void setSaveBroadcastConfiguratorRS(SaveBroadcastConfiguratorRS saveBroadcastConfiguratorRS) {
		this.key=SAVE_BROADCAST_CONFIGURATOR_RS;
		this.saveBroadcastConfiguratorRS = saveBroadcastConfiguratorRS;
	}

	public UpdateBroadcastConfiguratorRQ getUpdateBroadcastConfiguratorRQ() {
		return updateBroadcastConfiguratorRQ;
	}
	
	/**
	 * Marks the envelope with UPDATE_BROADCAST_CONFIGURATOR_RQ before storing the body.
	 */
	public void setUpdateBroadcastConfiguratorRQ(UpdateBroadcastConfiguratorRQ updateBroadcastConfiguratorRQ) {
		this.key=UPDATE_BROADCAST_CONFIGURATOR_RQ;
		this.updateBroadcastConfiguratorRQ = updateBroadcastConfiguratorRQ;
	}
	
	public UpdateBroadcastConfiguratorRS getUpdateBroadcastConfiguratorRS() {
		return updateBroadcastConfiguratorRS;
	}
	
	public void setUpdateBroadcastConfiguratorRS(UpdateBroadcastConfiguratorRS updateBroadcastConfiguratorRS) {
		this.key=UPDATE_BROADCAST_CONFIGURATOR_RS;
		this.updateBroadcastConfiguratorRS = updateBroadcastConfiguratorRS;
	}
		
	public SearchBroadcastConfiguratorRQ getSearchBroadcastConfiguratorRQ() {
		return searchBroadcastConfiguratorRQ;
	}
	
	/**
	 * The search broadcast response setter sits further down, after the reversal accessors, and
	 * also writes key.
	 */
	public void setSearchBroadcastConfiguratorRQ(SearchBroadcastConfiguratorRQ searchBroadcastConfiguratorRQ) {
		this.key=SEARCH_BROADCAST_CONFIGURATOR_RQ;
		this.searchBroadcastConfiguratorRQ = searchBroadcastConfiguratorRQ;
	}
	
	public SearchBroadcastConfiguratorRS getSearchBroadcastConfiguratorRS() {
		return searchBroadcastConfiguratorRS;
	}

	public ReversalRedeemAmountRQ getReversalRedeemAmountRQ() {
		return reversalRedeemAmountRQ;
	}

	/**
	 * Stores the reversal request without touching key. If setConfirmRedeemAmountRQ ran first, key
	 * still holds CONFIRM_REDEEM_AMOUNT_RQ after this call.
	 */
	public void setReversalRedeemAmountRQ(ReversalRedeemAmountRQ reversalRedeemAmountRQ) {
		this.reversalRedeemAmountRQ = reversalRedeemAmountRQ;
	}

	public ReversalRedeemAmountRS getReversalRedeemAmountRS() {
		return reversalRedeemAmountRS;
	}

	/**
	 * Stores the reversal response only, like most response setters.
	 */
	public void setReversalRedeemAmountRS(ReversalRedeemAmountRS reversalRedeemAmountRS) {
		this.reversalRedeemAmountRS = reversalRedeemAmountRS;
	}

	/**
	 * Writes SEARCH_BROADCAST_CONFIGURATOR_RS, replacing the request constant if
	 * setSearchBroadcastConfiguratorRQ ran earlier.
	 */
	public void setSearchBroadcastConfiguratorRS(SearchBroadcastConfiguratorRS searchBroadcastConfiguratorRS) {
		this.key=SEARCH_BROADCAST_CONFIGURATOR_RS;
		this.searchBroadcastConfiguratorRS = searchBroadcastConfiguratorRS;
	}
	
	
	public SearchMerchantDetailsRQ getSearchMerchantDetailsRQ() {
		return searchMerchantDetailsRQ;
	}

	/**
	 * Assigns the numeric literal 5009 to key rather than a named constant;
	 * setSearchMerchantDetailsRS below assigns 5010, so the two messages of this pair still get
	 * different keys.
	 */
	public void setSearchMerchantDetailsRQ(SearchMerchantDetailsRQ searchMerchantDetailsRQ) {
		this.key=5009;
		this.searchMerchantDetailsRQ = searchMerchantDetailsRQ;
	}
	
	public SearchMerchantDetailsRS getSearchMerchantDetailsRS() {
		return searchMerchantDetailsRS;
	}

	/**
	 * Writes 5010 into key, so calling this after the details request setter replaces 5009.
	 */
	public void setSearchMerchantDetailsRS(SearchMerchantDetailsRS searchMerchantDetailsRS) {
		this.key=5010;
		this.searchMerchantDetailsRS = searchMerchantDetailsRS;
	}
	
	public GenerateMerchantOTPRQ getGenerateMerchantOTPRQ() {
		return generateMerchantOTPRQ;
	}

	/**
	 * Stores the OTP generation request, then writes MERCHANT_GENERATE_OTP_RQ; the blank line
	 * between the two statements has no effect.
	 */
	public void setGenerateMerchantOTPRQ(GenerateMerchantOTPRQ generateMerchantOTPRQ) {
		this.generateMerchantOTPRQ = generateMerchantOTPRQ;
		
		key=MERCHANT_GENERATE_OTP_RQ;
	}

	public GenerateMerchantOTPRS getGenerateMerchantOTPRS() {
		return generateMerchantOTPRS;
	}

	public void setGenerateMerchantOTPRS(GenerateMerchantOTPRS generateMerchantOTPRS) {
		this.generateMerchantOTPRS = generateMerchantOTPRS;
	}

	public VerifyMerchantOtpRq getVerifyMerchantOtpRq() {
		return verifyMerchantOtpRq;
	}

	/**
	 * Marks the verify request with MERCHANT_VERIFY_OTP_RQ. The response setter below stores into
	 * verifyMerchantOtpRs without changing key.
	 */
	public void setVerifyMerchantOtpRq(VerifyMerchantOtpRq verifyMerchantOtpRq) {
		this.verifyMerchantOtpRq = verifyMerchantOtpRq;
		key=MERCHANT_VERIFY_OTP_RQ;
	}

	public VerifyMerchantOtpRs getVerifyMerchantOtpRs() {
		return verifyMerchantOtpRs;
	}

	public void setVerifyMerchantOtpRs(VerifyMerchantOtpRs verifyMerchantOtpRs) {
		this.verifyMerchantOtpRs = verifyMerchantOtpRs;
	}
	
	public SaveSensitiveDataRemovalFrequencyRQ getSaveSensitiveDataRemovalFrequencyRQ() {
		return saveSensitiveDataRemovalFrequencyRQ;
	}
	
	/**
	 * Sensitive-data removal frequency setters write key for both request and response, using the
	 * ..._CONFIGURATOR_RQ and ..._CONFIGURATOR_RS constants.
	 */
	public void setSaveSensitiveDataRemovalFrequencyRQ(SaveSensitiveDataRemovalFrequencyRQ saveSensitiveDataRemovalFrequencyRQ) {
		this.key=SAVE_SENSITIVE_DATA_REMOVAL_FREQUENCY_CONFIGURATOR_RQ;
		this.saveSensitiveDataRemovalFrequencyRQ = saveSensitiveDataRemovalFrequencyRQ;
	}
	
	public SaveSensitiveDataRemovalFrequencyRS getSaveSensitiveDataRemovalFrequencyRS() {
		return saveSensitiveDataRemovalFrequencyRS;
	}
	
	public void setSaveSensitiveDataRemovalFrequencyRS(SaveSensitiveDataRemovalFrequencyRS saveSensitiveDataRemovalFrequencyRS) {
		this.key=SAVE_SENSITIVE_DATA_REMOVAL_FREQUENCY_CONFIGURATOR_RS;
		this.saveSensitiveDataRemovalFrequencyRS = saveSensitiveDataRemovalFrequencyRS;
	}

	public UpdateSensitiveDataRemovalFrequencyRQ getUpdateSensitiveDataRemovalFrequencyRQ() {
		return updateSensitiveDataRemovalFrequencyRQ;
	}
	
	/**
	 * Update request and response for the removal frequency mirror the save pair, each writing its
	 * own UPDATE_..._CONFIGURATOR constant.
	 */
	public void setUpdateSensitiveDataRemovalFrequencyRQ(UpdateSensitiveDataRemovalFrequencyRQ updateSensitiveDataRemovalFrequencyRQ) {
		this.key=UPDATE_SENSITIVE_DATA_REMOVAL_FREQUENCY_CONFIGURATOR_RQ;
		this.updateSensitiveDataRemovalFrequencyRQ = updateSensitiveDataRemovalFrequencyRQ;
	}
	
	public UpdateSensitiveDataRemovalFrequencyRS getUpdateSensitiveDataRemovalFrequencyRS() {
		return updateSensitiveDataRemovalFrequencyRS;
	}
	
	public void setUpdateSensitiveDataRemovalFrequencyRS(UpdateSensitiveDataRemovalFrequencyRS updateSensitiveDataRemovalFrequencyRS) {
		this.key=UPDATE_SENSITIVE_DATA_REMOVAL_FREQUENCY_CONFIGURATOR_RS;
		this.updateSensitiveDataRemovalFrequencyRS = updateSensitiveDataRemovalFrequencyRS;
	}
	
	public AddUpdateOpeningBalanceRQ getAddUpdateOpeningBalanceRQ() {
		return addUpdateOpeningBalanceRQ;
	}

	/**
	 * Stores the opening balance body and writes ADD_UPDATE_OPENING_BALANCE_RQ; the response
	 * setter below leaves key alone.
	 */
	public void setAddUpdateOpeningBalanceRQ(AddUpdateOpeningBalanceRQ addUpdateOpeningBalanceRQ) {
		this.addUpdateOpeningBalanceRQ = addUpdateOpeningBalanceRQ;
		key=ADD_UPDATE_OPENING_BALANCE_RQ;
	}

	public AddUpdateOpeningBalanceRS getAddUpdateOpeningBalanceRS() {
		return addUpdateOpeningBalanceRS;
	} 

	public void setAddUpdateOpeningBalanceRS(AddUpdateOpeningBalanceRS addUpdateOpeningBalanceRS) {				
		this.addUpdateOpeningBalanceRS = addUpdateOpeningBalanceRS;		
	}
	
	/**
	 * Writes ENROLL_MERCHANT_IN_MIT_RQ. This class has no getter for enrollMerchantInMitRQ; Simple
	 * XML still writes the field whenever it is non-null.
	 */
	public void setEnrollMerchantInMitRQ(EnrollMerchantInMitRQ enrollMerchantInMitRQ) {
		this.enrollMerchantInMitRQ = enrollMerchantInMitRQ;
		key=ENROLL_MERCHANT_IN_MIT_RQ;
	}

	/**
	 * Despite the RQS ending, this accessor and the setter below read and write the response field
	 * enrollMerchantInMitRS.
	 */
	public EnrollMerchantInMitRS getEnrollMerchantInMitRQS() {		
		return enrollMerchantInMitRS;
	}

	public void setEnrollMerchantInMitRQS(EnrollMerchantInMitRS enrollMerchantInMitRS) {		
		this.enrollMerchantInMitRS = enrollMerchantInMitRS;
	}
	
	public GetStoreIconRQ getGetStoreIconRQ() {
		return getStoreIconRQ;
	}

	/**
	 * Store icon setters, for request and response, store the body without writing key, so key
	 * keeps whatever the previous key-writing setter left.
	 */
	public void setGetStoreIconRQ(GetStoreIconRQ getStoreIconRQ) {
		this.getStoreIconRQ = getStoreIconRQ;
	}

	public GetStoreIconRS getGetStoreIconRS() {
		return getStoreIconRS;
	}

	public void setGetStoreIconRS(GetStoreIconRS getStoreIconRS) {
		this.getStoreIconRS = getStoreIconRS;
	}

	public SearchServiceConfigRQ getSearchServiceConfigRQ() {
		return searchServiceConfigRQ;
	}

	/**
	 * Stores the service config search request and sets key to SEARCH_SERVICE_CONFIG_VAL_RQ; the
	 * response setter that follows writes only its field.
	 */
	public void setSearchServiceConfigRQ(SearchServiceConfigRQ searchServiceConfigRQ) {
		this.searchServiceConfigRQ = searchServiceConfigRQ;
		this.key = SEARCH_SERVICE_CONFIG_VAL_RQ;
	}

	public SearchServiceConfigRS getSearchServiceConfigRS() {
		return searchServiceConfigRS;
	}

	public void setSearchServiceConfigRS(SearchServiceConfigRS searchServiceConfigRS) {
		this.searchServiceConfigRS = searchServiceConfigRS;
	}
}

/*
 * Models the customer-operation message that Simple XML reads and writes as a Customer_Interface
 * root element. Each customer operation gets one optional child element for its request and one
 * for its response. A caller fills one request slot through its setter, which also writes an
 * operation code into the key field inherited from RequestBase, so the payload and the code naming
 * it travel together. Response slots are plain holders that Simple XML fills when a reply is read
 * into this type, or that code fills through the setters. No setter clears another slot, so the
 * last key-setting call alone decides the key.
 */
package com.fenmevia.request.customer;

import com.fenmevia.request.Interface;
import com.fenmevia.request.RequestBase;
import com.fenmevia.response.customer.AddConsumePointRS;
import com.fenmevia.response.customer.BfdRS;
import com.fenmevia.response.customer.BulkVerificationStatusModifyRS;
import com.fenmevia.response.customer.ChangeCurrentLocationRS;
import com.fenmevia.response.customer.ConfirmPaymentRS;
import com.fenmevia.response.customer.CreateCustomerRS;
import com.fenmevia.response.customer.CreateQRCodeRS;
import com.fenmevia.response.customer.CreateRedemptionVoucherRS;
import com.fenmevia.response.customer.CustomerPointsEarnedReasonRS;
import com.fenmevia.response.customer.DeleteCustomerRS;
import com.fenmevia.response.customer.DeleteRedemptionVoucherRS;
import com.fenmevia.response.customer.DisableCustomerRS;
import com.fenmevia.response.customer.EnableCustomerRS;
import com.fenmevia.response.customer.EnrollCustomerRS;
import com.fenmevia.response.customer.GenerateMobileVerificationCodeRS;
import com.fenmevia.response.customer.GenerateOTPRS;
import com.fenmevia.response.customer.ModifyCustomerBalancePointRS;
import com.fenmevia.response.customer.RateMerchantRS;
import com.fenmevia.response.customer.RequestMoneyRS;
import com.fenmevia.response.customer.SearchAllRedemptionVoucherRS;
import com.fenmevia.response.customer.SearchCustomerRS;
import com.fenmevia.response.customer.UpdateConfirmPaymentRS;
import com.fenmevia.response.customer.UpdateCustomerRS;
import com.fenmevia.response.customer.ValidateRedeemptionVoucherRS;
import com.fenmevia.response.customer.ValidateSecurityBarcodeRS;
import com.fenmevia.response.customer.VerifyCustomerRS;
import com.fenmevia.response.customer.VerifyMobileVerificationCodeRS;
import com.fenmevia.response.customer.VerifyOtpRs;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The root element name is fixed by this string, not by the class name. Renaming the class leaves
 * the XML unchanged, but editing this value changes the element that is written and the one
 * expected on read.
 */
@Root(name = "Customer_Interface")
public class CustomerInterface extends RequestBase {

    /**
     * Assigns interfaceType after super() returns, so this value replaces whatever RequestBase's
     * constructor set. No operation slot is filled here; a request setter must be called to choose
     * both the payload and its key.
     */
    public CustomerInterface() {
        super();
        this.interfaceType = Interface.CUSTOMER_INTERFACE;
    }

    /**
     * Sets the same interfaceType as the no-argument form and stores the given create payload
     * straight into the field rather than through setCreateRequest. A null argument simply leaves
     * the CreateRQ slot empty.
     */
    public CustomerInterface(CreateCustomerRQ createRequest) {
        super();
        this.interfaceType = Interface.CUSTOMER_INTERFACE;
        this.createRequest = createRequest;
    }

    /**
     * Returns null when no CreateRQ element was read or set, because the element is optional.
     * Every getter below behaves the same way for its own element.
     */
    public CreateCustomerRQ getCreateRequest() {
        return createRequest;
    }

    /**
     * Writes CUSTOMER_CREATE_RQ into key together with the payload. Any code that assigns the
     * field some other way leaves key unchanged. The assignment is unconditional, so passing null
     * empties the slot but still sets this key, as in every key-setting setter here.
     */
    public void setCreateRequest(CreateCustomerRQ createRequest) {
        this.createRequest = createRequest;
        this.key = CUSTOMER_CREATE_RQ;
    }

    public CreateCustomerRS getCreateResponse() {
        return createResponse;
    }

    /**
     * Stores the response only and leaves key as the last request setter left it. This is the
     * pattern for the response setters, apart from the two noted further down.
     */
    public void setCreateResponse(CreateCustomerRS createResponse) {
        this.createResponse = createResponse;
    }

    public UpdateCustomerRQ getUpdateRequest() {
        return updateRequest;
    }

    /**
     * Setting an update after a create keeps both payloads in their slots, since nothing is
     * cleared. Key, however, now holds CUSTOMER_UPDATE_RQ, so the code describes only the later
     * call.
     */
    public void setUpdateRequest(UpdateCustomerRQ updateRequest) {
        this.updateRequest = updateRequest;
        this.key = CUSTOMER_UPDATE_RQ;
    }

    public UpdateCustomerRS getUpdateResponse() {
        return updateResponse;
    }

    public void setUpdateResponse(UpdateCustomerRS updateResponse) {
        this.updateResponse = updateResponse;
    }

    public DeleteCustomerRQ getDeleteRequest() {
        return deleteRequest;
    }

    /**
     * Writes CUSTOMER_DELETE_RQ. The delete, disable and enable operations each have their own
     * pair of slots and their own element names, DeleteRQ, DisableRQ and EnableRQ.
     */
    public void setDeleteRequest(DeleteCustomerRQ deleteRequest) {
        this.deleteRequest = deleteRequest;
        this.key = CUSTOMER_DELETE_RQ;
    }

    public DeleteCustomerRS getDeleteResponse() {
        return deleteResponse;
    }

    public void setDeleteResponse(DeleteCustomerRS deleteResponse) {
        this.deleteResponse = deleteResponse;
    }

    public DisableCustomerRQ getDisableRequest() {
        return disableRequest;
    }

    /**
     * Writes CUSTOMER_DISABLE_RQ, replacing any code set earlier on the same instance.
     */
    public void setDisableRequest(DisableCustomerRQ disableRequest) {
        this.disableRequest = disableRequest;
        this.key = CUSTOMER_DISABLE_RQ;
    }

    public DisableCustomerRS getDisableResponse() {
        return disableResponse;
    }

    public void setDisableResponse(DisableCustomerRS disableResponse) {
        this.disableResponse = disableResponse;
    }

    public EnrollCustomerRQ getEnrollRequest() {
        return enrollRequest;
    }

    /**
     * Writes CUSTOMER_ENROLL_RQ. Enrolment has its own slot pair, EnrollRQ and EnrollRS, separate
     * from CreateRQ and CreateRS.
     */
    public void setEnrollRequest(EnrollCustomerRQ enrollRequest) {
        this.enrollRequest = enrollRequest;
        this.key = CUSTOMER_ENROLL_RQ;
    }

    public EnrollCustomerRS getEnrollResponse() {
        return enrollResponse;
    }

    public void setEnrollResponse(EnrollCustomerRS enrollResponse) {
        this.enrollResponse = enrollResponse;
    }

    public SearchCustomerRQ getSearchRequest() {
        return searchRequest;
    }

    /**
     * Writes CUSTOMER_SEARCH_RQ. The matching SearchRS object is held in its own field and is not
     * linked to this request object in any way.
     */
    public void setSearchRequest(SearchCustomerRQ searchRequest) {
        this.searchRequest = searchRequest;
        this.key = CUSTOMER_SEARCH_RQ;
    }

    public SearchCustomerRS getSearchResponse() {
        return searchResponse;
    }

    public void setSearchResponse(SearchCustomerRS searchResponse) {
        this.searchResponse = searchResponse;
    }

    public VerifyCustomerRQ getVerifyRequest() {
        return verifyRequest;
    }

    /**
     * Writes CUSTOMER_VERIFY_RQ. Customer verification is a different element and key from the OTP
     * and mobile-code verification operations further down.
     */
    public void setVerifyRequest(VerifyCustomerRQ verifyRequest) {
        this.verifyRequest = verifyRequest;
        this.key = CUSTOMER_VERIFY_RQ;
    }

    public VerifyCustomerRS getVerifyResponse() {
        return verifyResponse;
    }

    public void setVerifyResponse(VerifyCustomerRS verifyResponse) {
        this.verifyResponse = verifyResponse;
    }

    public EnableCustomerRQ getEnableRequest() {
        return enableRequest;
    }

    public void setEnableRequest(EnableCustomerRQ enableRequest) {
        this.enableRequest = enableRequest;
    }

    public EnableCustomerRS getEnableResponse() {
        return enableResponse;
    }

    public void setEnableResponse(EnableCustomerRS enableResponse) {
        this.enableResponse = enableResponse;
    }

    public ChangeCurrentLocationRQ getChangeCurrentLocationRQ() {
        return changeCurrentLocationRQ;
    }

    /**
     * From here on, the accessors take the field names, for example changeCurrentLocationRQ,
     * instead of the Request and Response style used above. Bean-style property names therefore
     * differ between the two groups. This one writes CHANGE_CURRENT_LOCATION_RQ.
     */
    public void setChangeCurrentLocationRQ(ChangeCurrentLocationRQ changeCurrentLocationRQ){
        this.changeCurrentLocationRQ = changeCurrentLocationRQ;
        this.key = CHANGE_CURRENT_LOCATION_RQ;
    }

    public ChangeCurrentLocationRS getChangeCurrentLocationRS() {
        return changeCurrentLocationRS;
    }

    public void setChangeCurrentLocationRS(ChangeCurrentLocationRS changeCurrentLocationRS) {
        this.changeCurrentLocationRS = changeCurrentLocationRS;
    }

    public RequestMoneyRQ getRequestMoneyRQ() {
        return requestMoneyRQ;
    }

    public void setRequestMoneyRQ(RequestMoneyRQ requestMoneyRQ) {
        this.requestMoneyRQ = requestMoneyRQ;
    }

    public RequestMoneyRS getRequestMoneyRS() {
        return requestMoneyRS;
    }

    public void setRequestMoneyRS(RequestMoneyRS requestMoneyRS) {
        this.requestMoneyRS = requestMoneyRS;
    }

    public GenerateOTPRQ getGenerateOTPRQ() {
        return generateOTPRQ;
    }

    public void setGenerateOTPRQ(GenerateOTPRQ generateOTPRQ) {
        this.generateOTPRQ = generateOTPRQ;
        this.key = 235;
    }

    public GenerateOTPRS getGenerateOTPRS() {
        return generateOTPRS;
    }

    public void setGenerateOTPRS(GenerateOTPRS generateOTPRS) {
        this.generateOTPRS = generateOTPRS;
    }

    public BfdRQ getBfdRQ() {
        return bfdRQ;
    }

    /**
     * Writes CUSTOMER_BFD_RQ. The payload is serialized under the BfdRQ element.
     */
    public void setBfdRQ(BfdRQ bfdRQ) {
        this.bfdRQ = bfdRQ;
        this.key = CUSTOMER_BFD_RQ;

    }

    public BfdRS getBfdRS() {
        return bfdRS;
    }

    public void setBfdRS(BfdRS bfdRS) {
        this.bfdRS = bfdRS;
    }

    public GenerateMobileVerificationCodeRQ getGenerateMobileVerificationCodeRQ() {
        return generateMobileVerificationCodeRQ;
    }

    /**
     * Generating and verifying the mobile code are separate operations with separate keys:
     * GENERATE_MOBILE_VERIFICATION_RQ here and VERIFY_MOBILE_VERIFICATION_RQ below. If one
     * instance gets both requests, it keeps the key of whichever setter ran last.
     */
    public void setGenerateMobileVerificationCodeRQ(GenerateMobileVerificationCodeRQ generateMobileVerificationCodeRQ) {
        this.generateMobileVerificationCodeRQ = generateMobileVerificationCodeRQ;
        this.key = GENERATE_MOBILE_VERIFICATION_RQ;
    }

    public GenerateMobileVerificationCodeRS getGenerateMobileVerificationCodeRS() {
        return generateMobileVerificationCodeRS;
    }

    public void setGenerateMobileVerificationCodeRS(GenerateMobileVerificationCodeRS generateMobileVerificationCodeRS) {
        this.generateMobileVerificationCodeRS = generateMobileVerificationCodeRS;
    }

    public VerifyMobileVerificationCodeRQ getVerifyMobileVerificationCodeRQ() {
        return verifyMobileVerificationCodeRQ;
    }

    /**
     * Writes VERIFY_MOBILE_VERIFICATION_RQ. The code being checked travels inside the
     * VerifyMobileVerificationCodeRQ payload, not in this envelope.
     */
    public void setVerifyMobileVerificationCodeRQ(VerifyMobileVerificationCodeRQ verifyMobileVerificationCodeRQ) {
        this.verifyMobileVerificationCodeRQ = verifyMobileVerificationCodeRQ;
        this.key = VERIFY_MOBILE_VERIFICATION_RQ;
    }

    public VerifyMobileVerificationCodeRS getVerifyMobileVerificationCodeRS() {
        return verifyMobileVerificationCodeRS;
    }

    public void setVerifyMobileVerificationCodeRS(VerifyMobileVerificationCodeRS verifyMobileVerificationCodeRS) {
        this.verifyMobileVerificationCodeRS = verifyMobileVerificationCodeRS;
    }

    /**
     * The Java type is VerifyOtpRs, while the element written and read is VerifyOtpRS. The
     * annotation on the field, not the type or field name, fixes the XML spelling.
     */
    public void setVerifyOtpRs(VerifyOtpRs verifyOtpRs) {
        this.verifyOtpRs = verifyOtpRs;
    }

    public VerifyOtpRs getVerifyOtpRs() {
        return verifyOtpRs;
    }

    /**
     * Writes CUSTOMER_VERIFY_OTP_RQ. OTP verification is kept apart from the mobile verification
     * code operations, each with its own element and key.
     */
    public void setVerifyOtpRq(VerifyOtpRq verifyOtpRq) {
        this.verifyOtpRq = verifyOtpRq;
        this.key = CUSTOMER_VERIFY_OTP_RQ;
    }

    public VerifyOtpRq getVerifyOtpRq() {
        return verifyOtpRq;
    }

    public CreateRedemptionVoucherRQ getCreateRedemptionVoucherRQ() {
        return createRedemptionVoucherRQ;
    }

    /**
     * Writes CUSTOMER_CREATE_REDEMPTION_VOUCHER_RQ. This is the first of the voucher operations:
     * create, search all, validate and delete each have their own slot pair.
     */
    public void setCreateRedemptionVoucherRQ(CreateRedemptionVoucherRQ createRedemptionVoucherRQ) {
        this.createRedemptionVoucherRQ = createRedemptionVoucherRQ;
        this.key = CUSTOMER_CREATE_REDEMPTION_VOUCHER_RQ;
    }

    public CreateRedemptionVoucherRS getCreateRedemptionVoucherRS() {
        return createRedemptionVoucherRS;
    }

    public void setCreateRedemptionVoucherRS(CreateRedemptionVoucherRS createRedemptionVoucherRS) {
        this.createRedemptionVoucherRS = createRedemptionVoucherRS;
    }

    public SearchAllRedemptionVoucherRQ getSearchAllRedemptionVoucherRQ() {
        return searchAllRedemptionVoucherRQ;
    }

    /**
     * Writes CUSTOMER_SEARCH_REDEMPTION_VOUCHER_RQ. The results arrive in the
     * SearchAllRedemptionVoucherRS slot.
     */
    public void setSearchAllRedemptionVoucherRQ(SearchAllRedemptionVoucherRQ searchAllRedemptionVoucherRQ) {
        this.searchAllRedemptionVoucherRQ = searchAllRedemptionVoucherRQ;
        this.key = CUSTOMER_SEARCH_REDEMPTION_VOUCHER_RQ;
    }

    public SearchAllRedemptionVoucherRS getSearchAllRedemptionVoucherRS() {
        return searchAllRedemptionVoucherRS;
    }

    public void setSearchAllRedemptionVoucherRS(SearchAllRedemptionVoucherRS searchAllRedemptionVoucherRS) {
        this.searchAllRedemptionVoucherRS = searchAllRedemptionVoucherRS;
    }

    public ValidateRedeemptionVoucherRQ getValidateRedeemptionVoucherRQ() {
        return validateRedeemptionVoucherRQ;
    }

    /**
     * Writes VALIDATE_BARCODE_REDEMPTION_VOUCHER_RQ. The accessor names and the XML element keep
     * the spelling Redeemption, so changing that spelling in the annotation would change the
     * element name on the wire.
     */
    public void setValidateRedeemptionVoucherRQ(ValidateRedeemptionVoucherRQ validateRedeemptionVoucherRQ) {
        this.validateRedeemptionVoucherRQ = validateRedeemptionVoucherRQ;
        this.key = VALIDATE_BARCODE_REDEMPTION_VOUCHER_RQ;
    }

    public ValidateRedeemptionVoucherRS getValidateRedeemptionVoucherRS() {
        return validateRedeemptionVoucherRS;
    }

    public void setValidateRedeemptionVoucherRS(ValidateRedeemptionVoucherRS validateRedeemptionVoucherRS) {
        this.validateRedeemptionVoucherRS = validateRedeemptionVoucherRS;
    }

    public ModifyCustomerBalancePointRQ getModifyCustomerBalancePointRQ() {
        return modifyCustomerBalancePointRQ;
    }

    /**
     * Writes MODIFY_CUSTOMER_BALANCE_POINT_RQ. The balance change is carried in
     * ModifyCustomerBalancePointRQ and its outcome in the matching RS slot.
     */
    public void setModifyCustomerBalancePointRQ(ModifyCustomerBalancePointRQ modifyCustomerBalancePointRQ) {
        this.modifyCustomerBalancePointRQ = modifyCustomerBalancePointRQ;
        this.key = MODIFY_CUSTOMER_BALANCE_POINT_RQ;
    }

    public ModifyCustomerBalancePointRS getModifyCustomerBalancePointRS() {
        return modifyCustomerBalancePointRS;
    }

    public void setModifyCustomerBalancePointRS(ModifyCustomerBalancePointRS modifyCustomerBalancePointRS) {
        this.modifyCustomerBalancePointRS = modifyCustomerBalancePointRS;
    }


    public DeleteRedemptionVoucherRQ getDeleteRedemptionVoucherRQ() {
        return deleteRedemptionVoucherRQ;
    }

    /**
     * Writes CUSTOMER_DELETE_REDEMPTION_VOUCHER_RQ. This is distinct from CUSTOMER_DELETE_RQ,
     * which the customer delete setter uses.
     */
    public void setDeleteRedemptionVoucherRQ(DeleteRedemptionVoucherRQ deleteRedemptionVoucherRQ) {
        this.deleteRedemptionVoucherRQ = deleteRedemptionVoucherRQ;
        this.key = CUSTOMER_DELETE_REDEMPTION_VOUCHER_RQ;
    }

    public DeleteRedemptionVoucherRS getDeleteRedemptionVoucherRS() {
        return deleteRedemptionVoucherRS;
    }

    public void setDeleteRedemptionVoucherRS(DeleteRedemptionVoucherRS deleteRedemptionVoucherRS) {
        this.deleteRedemptionVoucherRS = deleteRedemptionVoucherRS;
    }

    public ValidateSecurityBarcodeRQ getValidateSecurityBarcodeRQ() {
        return validateSecurityBarcodeRQ;
    }

    /**
     * Writes VALIDATE_CUSTOMER_SECURITY_BARCODE_RQ. This key differs from the one the
     * voucher-validation setter writes, even though both operations deal with barcodes.
     */
    public void setValidateSecurityBarcodeRQ(ValidateSecurityBarcodeRQ validateSecurityBarcodeRQ) {
        this.validateSecurityBarcodeRQ = validateSecurityBarcodeRQ;
        this.key = VALIDATE_CUSTOMER_SECURITY_BARCODE_RQ;
    }

    public ValidateSecurityBarcodeRS getValidateSecurityBarcodeRS() {
        return validateSecurityBarcodeRS;
    }

    public void setValidateSecurityBarcodeRS(ValidateSecurityBarcodeRS validateSecurityBarcodeRS) {
        this.validateSecurityBarcodeRS = validateSecurityBarcodeRS;
    }

    public BulkVerificationStatusModifyRQ getBulkVerificationStatusModifyRQ() {
        return bulkVerificationStatusModifyRQ;
    }

    public void setBulkVerificationStatusModifyRQ(BulkVerificationStatusModifyRQ bulkVerificationStatusModifyRQ) {
        this.bulkVerificationStatusModifyRQ = bulkVerificationStatusModifyRQ;
    }

    /**
     * The bean property here is bulkMBulkVerificationStatusModifyRS, while the XML element is
     * BulkVerificationStatusModifyRS. Code that reaches this response by property name must use
     * the former.
     */
    public BulkVerificationStatusModifyRS getBulkMBulkVerificationStatusModifyRS() {
        return bulkMBulkVerificationStatusModifyRS;
    }

    public void setBulkMBulkVerificationStatusModifyRS(BulkVerificationStatusModifyRS bulkMBulkVerificationStatusModifyRS) {
        this.bulkMBulkVerificationStatusModifyRS = bulkMBulkVerificationStatusModifyRS;
    }

    public RateMerchantRQ getRateMerchantRQ() {
        return rateMerchantRQ;
    }

    /**
     * Writes RATE_MERCHANT_RQ. The rating details travel inside RateMerchantRQ.
     */
    public void setRateMerchantRQ(RateMerchantRQ rateMerchantRQ) {
        this.rateMerchantRQ = rateMerchantRQ;
        this.key = RATE_MERCHANT_RQ;
    }


    public RateMerchantRS getRateMerchantRS() {
        return rateMerchantRS;
    }

    public void setRateMerchantRS(RateMerchantRS rateMerchantRS) {
        this.rateMerchantRS = rateMerchantRS;
    }

    public CustomerPointsEarnedReasonRQ getCustomerPointsEarnedReasonRQ() {
        return customerPointsEarnedReasonRQ;
    }

    /**
     * Writes CUSTOMER_POINTS_REASON_RQ. Its response setter below also writes key, so the order of
     * calls matters for this operation.
     */
    public void setCustomerPointsEarnedReasonRQ(CustomerPointsEarnedReasonRQ customerPointsEarnedReasonRQ) {
        this.customerPointsEarnedReasonRQ = customerPointsEarnedReasonRQ;
        this.key = CUSTOMER_POINTS_REASON_RQ;
    }

    public CustomerPointsEarnedReasonRS getCustomerPointsEarnedReasonRS() {
        return customerPointsEarnedReasonRS;
    }

    /**
     * Unlike most response setters, this one writes key as well, using CUSTOMER_POINTS_REASON_RS.
     * Calling it after setCustomerPointsEarnedReasonRQ replaces the RQ code with the RS code.
     */
    public void setCustomerPointsEarnedReasonRS(CustomerPointsEarnedReasonRS customerPointsEarnedReasonRS) {
        this.customerPointsEarnedReasonRS = customerPointsEarnedReasonRS;
        this.key = CUSTOMER_POINTS_REASON_RS;
    }

    public CreateQRCodeRQ getCreateQRcodeRQ() {
        return createQRcodeRQ;
    }

    /**
     * These accessors spell QRcode with a lowercase c, matching the field createQRcodeRQ, while
     * the response pair spells QRCode. The XML element is CreateQRCodeRQ either way. This one
     * writes CREATE_QR_CODE_RQ.
     */
    public void setCreateQRcodeRQ(CreateQRCodeRQ createQRcodeRQ) {
        this.createQRcodeRQ = createQRcodeRQ;
        this.key = CREATE_QR_CODE_RQ;
    }

    public CreateQRCodeRS getCreateQRCodeRS() {
        return createQRCodeRS;
    }

    /**
     * Also writes key, using CREATE_QR_CODE_RS. As with the points-reason response, storing this
     * after the request overwrites CREATE_QR_CODE_RQ.
     */
    public void setCreateQRCodeRS(CreateQRCodeRS createQRCodeRS) {
        this.createQRCodeRS = createQRCodeRS;
        this.key = CREATE_QR_CODE_RS;
    }

    public AddConsumePointRQ getAddConsumePointRQ() {
        return addConsumePointRQ;
    }

    /**
     * Writes ADD_CONSUME_POINT_RQ. Adding and consuming points share this single operation and its
     * slot pair.
     */
    public void setAddConsumePointRQ(AddConsumePointRQ addConsumePointRQ) {
        this.addConsumePointRQ = addConsumePointRQ;
        this.key = ADD_CONSUME_POINT_RQ;
    }

    public AddConsumePointRS getAddConsumePointRS() {
        return addConsumePointRS;
    }

    public void setAddConsumePointRS(AddConsumePointRS addConsumePointRS) {
        this.addConsumePointRS = addConsumePointRS;
    }

    public ConfirmPaymentRQ getConfirmPaymentRQ() {
        return confirmPaymentRQ;
    }

    /**
     * Writes CREATE_CONFIRM_PAYMENT_RQ. Updating a confirmed payment is a separate operation below
     * with its own key.
     */
    public void setConfirmPaymentRQ(ConfirmPaymentRQ confirmPaymentRQ) {
        this.confirmPaymentRQ = confirmPaymentRQ;
        this.key = CREATE_CONFIRM_PAYMENT_RQ;
    }

    /**
     * The accessor and field are spelled cofirmPaymentRS, but the annotation maps them to the
     * ConfirmPaymentRS element. Property-based access must use the cofirm spelling.
     */
    public ConfirmPaymentRS getCofirmPaymentRS() {
        return cofirmPaymentRS;
    }

    public void setCofirmPaymentRS(ConfirmPaymentRS cofirmPaymentRS) {
        this.cofirmPaymentRS = cofirmPaymentRS;
    }

    public UpdateConfirmPaymentRQ getUpdateConfirmPaymentRQ() {
        return updateConfirmPaymentRQ;
    }

    /**
     * Writes UPDATE_CONFIRM_PAYMENT_RQ. Its response accessors use the updateCofirm spelling,
     * while the element is UpdateConfirmPaymentRS.
     */
    public void setUpdateConfirmPaymentRQ(UpdateConfirmPaymentRQ updateConfirmPaymentRQ) {
        this.updateConfirmPaymentRQ = updateConfirmPaymentRQ;
        this.key = UPDATE_CONFIRM_PAYMENT_RQ;
    }

    public UpdateConfirmPaymentRS getUpdateCofirmPaymentRS() {
        return updateCofirmPaymentRS;
    }

    public void setUpdateCofirmPaymentRS(UpdateConfirmPaymentRS updateCofirmPaymentRS) {
        this.updateCofirmPaymentRS = updateCofirmPaymentRS;
    }

    /**
     * Simple XML accepts a document that lacks this element and leaves the field null, because
     * required is false here and on every field below. The name attribute, not the field name,
     * decides the element written and matched on read.
     */
    @Element(name = "CreateRQ", required = false)
    private CreateCustomerRQ createRequest;

    @Element(name = "CreateRS", required = false)
    private CreateCustomerRS createResponse;

    @Element(name = "UpdateRQ", required = false)
    private UpdateCustomerRQ updateRequest;

    @Element(name = "UpdateRS", required = false)
    private UpdateCustomerRS updateResponse;

    @Element(name = "DeleteRQ", required = false)
    private DeleteCustomerRQ deleteRequest;

    @Element(name = "DeleteRS", required = false)
    private DeleteCustomerRS deleteResponse;

    @Element(name = "DisableRQ", required = false)
    private DisableCustomerRQ disableRequest;

    @Element(name = "DisableRS", required = false)
    private DisableCustomerRS disableResponse;

    @Element(name = "EnrollRQ", required = false)
    private EnrollCustomerRQ enrollRequest;

    @Element(name = "EnrollRS", required = false)
    private EnrollCustomerRS enrollResponse;

    @Element(name = "SearchRQ", required = false)
    private SearchCustomerRQ searchRequest;

    @Element(name = "SearchRS", required = false)
    private SearchCustomerRS searchResponse;

    @Element(name = "VerifyRQ", required = false)
    private VerifyCustomerRQ verifyRequest;

    @Element(name = "VerifyRS", required = false)
    private VerifyCustomerRS verifyResponse;

    /**
     * EnableCustomerRQ and EnableCustomerRS are used without imports in this package block,
     * because only the response types come from the response package.
     */
    @Element(name = "EnableRQ", required = false)
    private EnableCustomerRQ enableRequest;

    @Element(name = "EnableRS", required = false)
    private EnableCustomerRS enableResponse;

    @Element(name = "ChangeCurrentLocationRQ", required = false)
    private ChangeCurrentLocationRQ changeCurrentLocationRQ;

    @Element(name = "ChangeCurrentLocationRS", required = false)
    private ChangeCurrentLocationRS changeCurrentLocationRS;

    @Element(name = "RequestMoneyRQ", required = false)
    private RequestMoneyRQ requestMoneyRQ;

    @Element(name = "RequestMoneyRS", required = false)
    private RequestMoneyRS requestMoneyRS;

    /**
     * The element is spelled GenerateOtpRQ, while the Java type is GenerateOTPRQ. Only the
     * annotation string has to match the XML.
     */
    @Element(name = "GenerateOtpRQ", required = false)
    private GenerateOTPRQ generateOTPRQ;

    @Element(name = "GenerateOtpRS", required = false)
    private GenerateOTPRS generateOTPRS;

    @Element(name = "GenerateMobileVerificationCodeRQ", required = false)
    private GenerateMobileVerificationCodeRQ generateMobileVerificationCodeRQ;

    @Element(name = "GenerateMobileVerificationCodeRS", required = false)
    private GenerateMobileVerificationCodeRS generateMobileVerificationCodeRS;

    @Element(name = "VerifyMobileVerificationCodeRQ", required = false)
    private VerifyMobileVerificationCodeRQ verifyMobileVerificationCodeRQ;

    @Element(name = "VerifyMobileVerificationCodeRS", required = false)
    private VerifyMobileVerificationCodeRS verifyMobileVerificationCodeRS;

    @Element(name = "BfdRQ", required = false)
    private BfdRQ bfdRQ;

    @Element(name = "BfdRS", required = false)
    private BfdRS bfdRS;

    /**
     * Maps the VerifyOtpRQ element onto a field of type VerifyOtpRq. Each slot's XML name and Java
     * spelling are set independently.
     */
    @Element(name = "VerifyOtpRQ", required = false)
    private VerifyOtpRq verifyOtpRq;

    @Element(name = "VerifyOtpRS", required = false)
    private VerifyOtpRs verifyOtpRs;

    @Element(name = "CreateRedemptionVoucherRQ", required = false)
    private CreateRedemptionVoucherRQ createRedemptionVoucherRQ;

    @Element(name = "CreateRedemptionVoucherRS", required = false)
    private CreateRedemptionVoucherRS createRedemptionVoucherRS;

    @Element(name = "SearchAllRedemptionVoucherRQ", required = false)
    private SearchAllRedemptionVoucherRQ searchAllRedemptionVoucherRQ;

    @Element(name = "SearchAllRedemptionVoucherRS", required = false)
    private SearchAllRedemptionVoucherRS searchAllRedemptionVoucherRS;

    @Element(name = "ValidateRedeemptionVoucherRQ", required = false)
    private ValidateRedeemptionVoucherRQ validateRedeemptionVoucherRQ;

    @Element(name = "ValidateRedeemptionVoucherRS", required = false)
    private ValidateRedeemptionVoucherRS validateRedeemptionVoucherRS;

    @Element(name = "ModifyCustomerBalancePointRQ", required = false)
    private ModifyCustomerBalancePointRQ modifyCustomerBalancePointRQ;

    @Element(name = "ModifyCustomerBalancePointRS", required = false)
    private ModifyCustomerBalancePointRS modifyCustomerBalancePointRS;

    @Element(name = "DeleteRedemptionVoucherRQ", required = false)
    private DeleteRedemptionVoucherRQ deleteRedemptionVoucherRQ;

    @Element(name = "DeleteRedemptionVoucherRS", required = false)
    private DeleteRedemptionVoucherRS deleteRedemptionVoucherRS;

    @Element(name = "ValidateSecurityBarcodeRQ", required = false)
    private ValidateSecurityBarcodeRQ validateSecurityBarcodeRQ;

    @Element(name = "ValidateSecurityBarcodeRS", required = false)
    private ValidateSecurityBarcodeRS validateSecurityBarcodeRS;

    @Element(name = "BulkVerificationStatusModifyRQ", required = false)
    private BulkVerificationStatusModifyRQ bulkVerificationStatusModifyRQ;

    /**
     * The field name carries an extra BulkM prefix, but the element is
     * BulkVerificationStatusModifyRS, so serialized documents are unaffected by the field's
     * spelling.
     */
    @Element(name = "BulkVerificationStatusModifyRS", required = false)
    private BulkVerificationStatusModifyRS bulkMBulkVerificationStatusModifyRS;

    @Element(name = "RateMerchantRQ", required = false)
    private RateMerchantRQ rateMerchantRQ;

    @Element(name = "RateMerchantRS", required = false)
    private RateMerchantRS rateMerchantRS;

    @Element(name = "CustomerPointsEarnedReasonRQ", required = false)
    private CustomerPointsEarnedReasonRQ customerPointsEarnedReasonRQ;

    @Element(name = "CustomerPointsEarnedReasonRS", required = false)
    private CustomerPointsEarnedReasonRS customerPointsEarnedReasonRS;


    /**
     * The field spells QRcode, while the element spells QRCode. Renaming the field would change
     * the bean property name but not the XML.
     */
    @Element(name = "CreateQRCodeRQ", required = false)
    private CreateQRCodeRQ createQRcodeRQ;

    @Element(name = "CreateQRCodeRS", required = false)
    private CreateQRCodeRS createQRCodeRS;


    @Element(name = "AddConsumePointRQ", required = false)
    private AddConsumePointRQ addConsumePointRQ;

    @Element(name = "AddConsumePointRS", required = false)
    private AddConsumePointRS addConsumePointRS;

    @Element(name = "ConfirmPaymentRQ", required = false)
    private ConfirmPaymentRQ confirmPaymentRQ;

    /**
     * The field is cofirmPaymentRS, but the element name ConfirmPaymentRS is what appears in
     * documents written or read by this class.
     */
    @Element(name = "ConfirmPaymentRS", required = false)
    private ConfirmPaymentRS cofirmPaymentRS;

    @Element(name = "UpdateConfirmPaymentRQ", required = false)
    private UpdateConfirmPaymentRQ updateConfirmPaymentRQ;

    /**
     * This last slot is matched on read under UpdateConfirmPaymentRS. Like every slot here, it
     * stays null when that element is absent.
     */
    @Element(name = "UpdateConfirmPaymentRS", required = false)
    private UpdateConfirmPaymentRS updateCofirmPaymentRS;

}

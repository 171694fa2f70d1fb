/*
 * Defines the XML status block Status_Type, plus a catalogue of string constants for status codes
 * and messages. The block holds a result code, an optional message, an optional list of
 * AdditionalCode entries, and request, transaction, timestamp and previous-request identifiers.
 * Simple XML writes the elements in the @Order sequence whatever the field order, and only
 * Status_Code is required, so the other elements may be missing when read and are left out when
 * null on write. Codes are grouped by range: 1xx mostly request validation, 2xx mostly rules, 3xx
 * customer, 5xx merchant and device, 6xx person, company, OTP and others, 7xx employee.
 */
package com.fenmevia.vo;

import com.fenmevia.ids.vo.AdditionalCode;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The Class Status holds status codes and messages.
 */
@Order(elements = { "Status_Code", "Status_Message", "Additional_Code", "Request_Id", "Transaction_Id", "Server_TimeStamp","Previous_Request_Id" })
@Root(name = "Status_Type")
public class Status implements Serializable{
	// Fixed version id for Java serialization; changing it makes previously serialized Status
	// objects fail to deserialize.
	private static final long serialVersionUID = 7877171058442387195L;

	/** The Constant SUCESS. */
	public static final String SUCESS = "000";
	
	// Codes are strings, so the leading zeros in values such as 000, 002 and 012 survive, and a
	// code read from XML must be compared with equals, not ==.
	public static final String AUTHENTICATION_ERROR = "002";
 
	// This is message text rather than a code; it can be passed as the message argument of
	// Status(code, message) together with a code such as AUTHENTICATION_ERROR.
	public static final String AUTHENTICATION_ERROR_MESSAGE = "Invalid request.";														
	/** The Constant SYSTEM_ERROR. */
	public static final String SYSTEM_ERROR = "012";
	
	//Customer errors
	public static final String CUSTOMER_REQUEST_VALIDATION_ERROR = "101";

	// Customer codes run 301 to 317 without gaps, with 315 to 317 carrying descriptive names; 101
	// is the customer entry in the 1xx request-validation series.
	public static final String CUSTOMER_ERROR_301 = "301";
	
	public static final String CUSTOMER_ERROR_302 = "302";
	
	public static final String CUSTOMER_ERROR_303 = "303";
	
	public static final String CUSTOMER_ERROR_304 = "304";
	
	public static final String CUSTOMER_ERROR_305 = "305";
	
	public static final String CUSTOMER_ERROR_306 = "306";
	
	public static final String CUSTOMER_ERROR_307 = "307";
	
	public static final String CUSTOMER_ERROR_308 = "308";
	
	public static final String CUSTOMER_ERROR_309 = "309";
	
	public static final String CUSTOMER_ERROR_310 = "310";
	
	public static final String CUSTOMER_ERROR_311 = "311";
	
	public static final String CUSTOMER_ERROR_312 = "312";
	
	public static final String CUSTOMER_ERROR_313 = "313";
	
	public static final String CUSTOMER_ERROR_314 = "314";
	
	public static final String CUSTOMER_AGE_ERROR = "315";
	
	public static final String CUSTOMER_PHOTO_ERROR = "316";
	
	public static final String CUSTOMER_PHOTO_VALIDATION_ERROR = "317";

	// This is plain message text; like the other _MESSAGE constants it belongs in the optional
	// Status_Message element, not in Status_Code.
	public static final String CUSTOMER_ERROR_MESSAGE = "Customer Data not found";
	
	//Merchant errors
	public static final String MERCHANT_REQUEST_VALIDATION_ERROR = "102";

	// Merchant codes run 501 to 514 without gaps, with 102 as the merchant request-validation
	// code.
	public static final String MERCHANT_ERROR = "501";

	public static final String MERCHANT_VERIFICATION_FAILED = "502";
	
	public static final String MERCHANT_NOT_REGISTERED = "503";
	
	public static final String MERCHANT_ID_MANDATORY = "504";
	
	public static final String MERCHANT_NOT_MATCHED_SEARCH_CRITERIA = "505";
	
	public static final String MERCHANT_MULTIPLE_MATCHED_FOUND_SEARCH_CRITERIA = "506";
	
	public static final String MERCHANT_TYPE_CONFLICT = "507";
	
	public static final String MERCHANT_INVALID_MCC = "508";
	
	public static final String MERCHANT_TYPE_MANDATORY = "509";
	
	public static final String MERCHANT_ERROR_510 = "510";
	
	public static final String MERCHANT_ERROR_511 = "511";
	
	public static final String MERCHANT_ERROR_512 = "512";
	
	public static final String MERCHANT_ERROR_513 = "513";
	
	public static final String MERCHANT_ERROR_514 = "514";

	public static final String MERCHANT_ERROR_MESSAGE = "Merchant Data not found";
	
	// Although it sits among the codes, this value is message text, not a numeric code.
	public static final String MERCHANT_ALREADY_EXSIST = "Merchant already exists";
	
	//Financial Data errors 
	public static final String FINANCIAL_DATA_ERROR = "228";

	// Financial data has the single code 228, which sits inside the 2xx rule range, between 227
	// and 231.
	public static final String FINANCIAL_DATA_ERROR_MESSAGE = "Financial Data not found";
	
	//Company Data errors 
	public static final String COMPANY_ERROR_651 = "651";
	
	// Company codes run 651 to 659, and there is no separate 1xx request-validation code for them.
	public static final String COMPANY_ERROR_652 = "652";
	
	public static final String COMPANY_ERROR_653 = "653";
	
	public static final String COMPANY_ERROR_654 = "654";
	
	public static final String COMPANY_ERROR_655 = "655";
	
	public static final String COMPANY_ERROR_656 = "656";
	
	public static final String COMPANY_ERROR_657 = "657";
	
	public static final String COMPANY_ERROR_658 = "658";
	
	public static final String COMPANY_ERROR_659 = "659";

	//Device errors
	public static final String DEVICE_REQUEST_VALIDATION_ERROR = "103";
	
	// Device codes 551 to 553 and 558 fall within the 5xx merchant range, and 678 falls in the 6xx
	// range; 103 is the device request-validation code.
	public static final String DEVICE_ALREADY_REGISTERED = "551";
	
	public static final String DEVICE_TYPE_NOT_FOUND = "552";
	
	public static final String DEVICE_NOT_REGISTERED = "553";
	
	public static final String DEVICE_NOT_REGISTERED_678 = "678";
	
	public static final String DEVICE_NOT_FOUND_558 = "558";

	//Person errors
	public static final String PERSON_REQUEST_VALIDATION_ERROR = "104";
	
	// Person codes run 601 to 624 without gaps, with 690 for login and 104 for request validation.
	// In the same hundreds, 645, 651 to 659, 671, 678 and 694 to 697 belong to other areas.
	public static final String PERSON_ERROR_601 = "601";
	
	public static final String PERSON_ERROR_602 = "602";
	
	public static final String PERSON_ERROR_603 = "603";
	
	public static final String PERSON_ERROR_604 = "604";
	
	public static final String PERSON_ERROR_605 = "605";
	
	public static final String PERSON_ERROR_606 = "606";
	
	public static final String PERSON_ERROR_607 = "607";
	
	public static final String PERSON_ERROR_608 = "608";

	public static final String PERSON_ERROR_609 = "609";
	
	public static final String PERSON_ERROR_610 = "610";
	
	public static final String PERSON_ERROR_611 = "611";
	
	public static final String PERSON_ERROR_612 = "612";
	
	public static final String PERSON_ERROR_613 = "613";
	
	public static final String PERSON_ERROR_614 = "614";

	public static final String PERSON_ERROR_615 = "615";
	
	public static final String PERSON_ERROR_616 = "616";
	
	public static final String PERSON_ERROR_617 = "617";
	
	public static final String PERSON_ERROR_618 = "618";
	
	public static final String PERSON_ERROR_619 = "619";
	
	public static final String PERSON_ERROR_620 = "620";

	public static final String PERSON_ERROR_621 = "621";
	
	public static final String PERSON_ERROR_622 = "622";
	
	public static final String PERSON_ERROR_623 = "623";
	
	public static final String PERSON_ERROR_624 = "624";
	
	public static final String PERSON_LOGIN_ERROR_690="690";
	
	//OTP configuration codes
	public static final String OTP_CONFIGURATION_INVALID_696 = "696";
	
	// OTP codes are 694 to 697 plus 6963, which is four characters long, so code handling must not
	// assume three characters.
	public static final String OTP_CONFIGURATION_REQUIRED_694 = "694";
	
	public static final String OTP_CONFIGURATION_VERIFIED_695 = "695";
	
	public static final String OTP_CONFIGURATION_ATTEMPT_SUCCEEDS_697 = "697";
	
	public static final String OTP_CONFIGURATION_INVALID_6963 = "6963";
	
	
	//Employee errors
	public static final String EMPLOYEE_REQUEST_VALIDATION_ERROR = "105";

	// Employee codes run 701 to 713 without gaps, with 105 for request validation.
	public static final String EMPLOYEE_ERROR_701 = "701";
	
	public static final String EMPLOYEE_ERROR_702 = "702";
	
	public static final String EMPLOYEE_ERROR_703 = "703";
	
	public static final String EMPLOYEE_ERROR_704 = "704";
	
	public static final String EMPLOYEE_ERROR_705 = "705";
	
	public static final String EMPLOYEE_ERROR_706 = "706";
	
	public static final String EMPLOYEE_ERROR_707 = "707";
	
	public static final String EMPLOYEE_ERROR_708 = "708";

	public static final String EMPLOYEE_ERROR_709 = "709";
	
	public static final String EMPLOYEE_ERROR_710 = "710";
	
	public static final String EMPLOYEE_ERROR_711 = "711";
	
	public static final String EMPLOYEE_ERROR_712 = "712";
	
	public static final String EMPLOYEE_ERROR_713 = "713";
	
	//Transaction errors
	public static final String TRANSACTION_REQUEST_VALIDATION_ERROR = "106";
	
	// Offer error's
	public static final String OFFER_REQUEST_VALIDATION_ERROR = "107";

	// Rule Error's
	public static final String RULE_VALIDATION_ERROR_201 = "201";
	
	// Rule codes run 201 to 227, then 231, 232 and 234 to 236. The values 228, 229, 230 and 233
	// are taken by other constants, so check those before adding a rule code.
	public static final String RULE_VALIDATION_ERROR_202 = "202";
	
	public static final String RULE_VALIDATION_ERROR_203 = "203";
	
	public static final String RULE_VALIDATION_ERROR_204 = "204";
	
	public static final String RULE_VALIDATION_ERROR_205 = "205";
	
	public static final String RULE_VALIDATION_ERROR_206 = "206";

	public static final String RULE_VALIDATION_ERROR_207 = "207";
	
	public static final String RULE_VALIDATION_ERROR_208 = "208";
	
	public static final String RULE_VALIDATION_ERROR_209 = "209";
	
	public static final String RULE_VALIDATION_ERROR_210 = "210";
	
	public static final String RULE_VALIDATION_ERROR_211 = "211";
	
	public static final String RULE_VALIDATION_ERROR_212 = "212";

	public static final String RULE_VALIDATION_ERROR_213 = "213";
	
	public static final String RULE_VALIDATION_ERROR_214 = "214";
	
	public static final String RULE_VALIDATION_ERROR_215 = "215";
	
	public static final String RULE_VALIDATION_ERROR_216 = "216";
	
	public static final String RULE_VALIDATION_ERROR_217 = "217";
	
	public static final String RULE_VALIDATION_ERROR_218 = "218";

	public static final String RULE_VALIDATION_ERROR_219 = "219";
	
	public static final String RULE_VALIDATION_ERROR_220 = "220";
	
	public static final String RULE_VALIDATION_ERROR_221 = "221";
	
	public static final String RULE_VALIDATION_ERROR_222 = "222";
	
	public static final String RULE_VALIDATION_ERROR_223 = "223";
	
	public static final String RULE_VALIDATION_ERROR_224 = "224";

	public static final String RULE_VALIDATION_ERROR_225 = "225";
	
	public static final String RULE_VALIDATION_ERROR_226 = "226";
	
	public static final String RULE_VALIDATION_ERROR_227 = "227";
	
	public static final String RULE_VALIDATION_ERROR_231 = "231";
	
	public static final String RULE_VALIDATION_ERROR_232 = "232";
	
	public static final String RULE_VALIDATION_ERROR_234 = "234";
	
	public static final String RULE_VALIDATION_ERROR_235 = "235";
	
	public static final String RULE_VALIDATION_ERROR_236 = "236";
	
	public static final String PROGRAM_REQUEST_VALIDATION_ERROR = "107";
	
	public static final String APPLICATION_ERROR = "230";
	// Continues the 1xx series after 107 with 108.
	public static final String UNABLE_TO_STORE_RATING = "108";
	public static final String VALIDATION_ERROR = "229";
	
	//Application Id error
	public static final String APPLICATION_ID_PRESENT = "233";
	//App version Error's
	public static final String APP_VERSION_ERROR_671 = "671";
	
	//Token Error's
	public static final String TOKEN_ERROR_645 = "645";

	// Its value is its own name rather than a numeric code.
	public static final String VERIFICATION_DETAILS = "VERIFICATION_DETAILS";

	/** The code. */
	@Element(name = "Status_Code")
	private String code;

	/** The message. */
	@Element(name = "Status_Message", required = false)
	private String message;

	/** The additional code. */
	@ElementList(inline = true, required = false, name = "Additional_Code", entry = "Additional_Code", type = AdditionalCode.class)
	private List<AdditionalCode> additionalCode;

	// Transaction_Id is declared before Request_Id, but @Order writes Request_Id first, because
	// field order does not affect the XML.
	@Element(name = "Transaction_Id", required = false)
	private String transactionId;

	@Element(name = "Request_Id", required = false)
	private String requestId;

	// Kept as a string, so no timestamp format is parsed or checked here.
	@Element(name = "Server_TimeStamp", required = false)
	private String serverTimeStamp;
	@Element(name = "Previous_Request_Id", required = false)
	private String previousRequestId;
	

	// Default constructor used when the XML reader creates a Status; code stays null and must be
	// set before the object is written, since Status_Code is required.
	public Status() {
		super();
	}

	/**
	 * Instantiates a new status.
	 * 
	 * @param code
	 *            the code
	 * @param message
	 *            the message
	 * @param additionalCode
	 *            the additional code
	 */
	public Status(String code, String message, List<AdditionalCode> additionalCode) {
		// The list reference is stored, not copied, so later changes the caller makes to it show
		// in this Status.
		this.code = code;
		this.message = message;
		this.additionalCode = additionalCode;
	}

	/**
	 * Instantiates a new status.
	 * 
	 * @param code
	 *            the code
	 * @param message
	 *            the message
	 */
	public Status(String code, String message) {
		// additionalCode stays null, so no Additional_Code elements are written.
		this.code = code;
		this.message = message;
	}

	/**
	 * Gets the code.
	 * 
	 * @return the code
	 */
	public String getCode() {
		// Returns null on a Status built with the no-arg constructor until setCode or XML reading
		// fills it.
		return code;
	}

	/**
	 * Sets the code.
	 * 
	 * @param code
	 *            the new code
	 */
	public void setCode(String code) {
		// Writing fails if the code is null, because Status_Code is the one required element.
		this.code = code;
	}

	/**
	 * Gets the message.
	 * 
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * Sets the message.
	 * 
	 * @param message
	 *            the new message
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Gets the additional code.
	 * 
	 * @return the additional code
	 */
	public List<AdditionalCode> getAdditionalCode() {
		// May return null when no Additional_Code entries were read or set, so callers must check
		// before iterating.
		return additionalCode;
	}

	/**
	 * Sets the additional code.
	 * 
	 * @param additionalCode
	 *            the new additional code
	 */
	public void setAdditionalCode(List<AdditionalCode> additionalCode) {
		// Stores the caller's list reference; passing null removes all Additional_Code elements
		// from the output.
		this.additionalCode = additionalCode;
	}
	
	/**
	 * @return the transactionId
	 */
	public String getTransactionId() {
		return transactionId;
	}

	/**
	 * @param transactionId the transactionId to set
	 */
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
	
	/**
	 * @return the requestId
	 */
	public String getRequestId() {
		return requestId;
	}

	/**
	 * @param requestId the requestId to set
	 */
	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}
	
	/**
	 * @return the serverTimeStamp
	 */
	public String getServerTimeStamp() {
		return serverTimeStamp;
	}

	/**
	 * @param serverTimeStamp the serverTimeStamp to set
	 */
	public void setServerTimeStamp(String serverTimeStamp) {
		this.serverTimeStamp = serverTimeStamp;
	}

	public void setPreviousRequestId(String previousRequestId) {
		this.previousRequestId = previousRequestId;
	}

	public String getPreviousRequestId() {
		return previousRequestId;
	}
	


}

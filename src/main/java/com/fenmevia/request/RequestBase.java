/*
 * Declares integer codes that name each kind of request, and a base type whose instances carry one
 * request's code, an interface type and optional security data. With Simple XML, the object maps
 * to a Request_Base element whose only annotated child is Security_Data, so key and interfaceType
 * exist only in memory. The public requestNameMap turns some codes back into readable labels, but
 * it covers only part of the codes, and several codes share a value. Callers set the code with
 * setKey and read it with getKey.
 */
package com.fenmevia.request;

import com.fenmevia.vo.SecurityData;

import java.util.HashMap;
import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Transient;

@Root(name="Request_Base")
public class RequestBase {
	/**
	 * Transaction request codes run from 111 to 120. All of these are static final int constants,
	 * so the compiler copies their values into the classes that use them, and any class using a
	 * changed value must be recompiled.
	 */
	public static final int TRANSACTION_STAGE_RQ  = 111;

	public static final int TRANSACTION_PREAUTH_RQ  = 112;
   
	public static final int TRANSACTION_AUTH_RQ  = 113;

	public static final int TRANSACTION_UPDATE_RQ  = 114;

	public static final int TRANSACTION_VOID_RQ  = 115;
	
	public static final int TRANSACTION_SETTLE_RQ  = 116;
	
	public static final int TRANSACTION_SALE_RQ  = 117;
	
	public static final int TRANSACTION_SEARCH_RQ  = 118;
	
	public static final int TRANSACTION_RECREDIT_RQ  = 119;
	
	public static final int TRANSACTION_ENQUIRY_RQ  = 120;
		
	/**
	 * Merchant codes run from 121 to 128, and 129 follows for the QR code request.
	 */
	public static final int MERCHANT_SEARCH_RQ  = 121;

	public static final int MERCHANT_CREATE_RQ  = 122;

	public static final int MERCHANT_UPDATE_RQ  = 123;

	public static final int MERCHANT_DELETE_RQ  = 124;

	public static final int MERCHANT_DISABLE_RQ  = 125;

	public static final int MERCHANT_ENROLL_RQ  = 126;
	
	public static final int MERCHANT_VERIFY_RQ  = 127;
	
	public static final int MERCHANT_ENABLE_RQ  = 128;

	public static final int GENERATE_QRCODE_RQ  = 129;
	
	/**
	 * Response codes are not always the request code plus one: here the request is 130 and the
	 * response is 303.
	 */
	public static final int MERCHANT_POINTS_REASON_RQ = 130;
	public static final int MERCHANT_POINTS_REASON_RS = 303;
	
	/**
	 * The security-question codes 287 to 292 sit in a separate numeric block from their neighbours
	 * in this file, so the order of declarations says nothing about the order of the values.
	 */
	public static final int SEARCH_SEC_QUESTION_ALL_RQ = 287;
	
	public static final int SEARCH_SEC_QUESTION_RANDOM_SINGLE_RQ = 288;
	
	public static final int SEARCH_SEC_QUESTION_SET_BY_EMP_RQ = 289;
	
	public static final int SEARCH_SEC_QUESTION_ALL_PERSON_RQ = 290;
	
	public static final int SEARCH_SEC_QUESTION_RANDOM_SINGLE_PERSON_RQ = 291;
	
	public static final int SEARCH_SEC_QUESTION_SET_BY_PERSON_RQ = 292;
	
	/**
	 * Device codes run from 131 to 140, with the action requests at 138 to 140.
	 */
	public static final int DEVICE_SEARCH_RQ  = 131;

	public static final int DEVICE_CREATE_RQ  = 132;

	public static final int DEVICE_UPDATE_RQ  = 133;

	public static final int DEVICE_DELETE_RQ  = 134;

	public static final int DEVICE_DISABLE_RQ  = 135;

	public static final int DEVICE_ENABLE_RQ  = 136;

	public static final int DEVICE_ENROLL_RQ  = 137;
	
	public static final int DEVICE_GET_ACTIONS_RQ  = 138;
	
	public static final int DEVICE_SEND_ACTION_RESULTS_RQ  = 139;
	
	public static final int DEVICE_CREATE_ACTIONS_RQ  = 140;
	
	/**
	 * Customer codes are split across ranges: search is 141, while the voucher, barcode, balance,
	 * verification, consume and rating requests use 1504 to 1511.
	 */
	public static final int CUSTOMER_SEARCH_RQ  = 141;
	
	public static final int CUSTOMER_SEARCH_REDEMPTION_VOUCHER_RQ  = 1504;
	
	public static final int VALIDATE_BARCODE_REDEMPTION_VOUCHER_RQ  = 1505;
	
	public static final int MODIFY_CUSTOMER_BALANCE_POINT_RQ  = 1506;
	
	public static final int  VALIDATE_CUSTOMER_SECURITY_BARCODE_RQ  = 1507;
	
	public static final int BULK_VERIFICATION_STATUS_MODIFY_RQ  = 1509;
	
	public static final int ADD_CONSUME_POINT_RQ  = 1510;

	public static final int RATE_MERCHANT_RQ  = 1511;
	
	/**
	 * Alert codes run from 204 to 213. Reassign sits apart at 282.
	 */
	public static final int ALERT_CREATE_RQ  = 204;
	
	public static final int ALERT_DELETE_RQ  = 205;	
	
	public static final int ALERT_DISABLE_RQ  = 206;	
	
	public static final int ALERT_ACCEPT_RQ  = 207;

	public static final int ALERT_DECLINE_RQ  = 208;
	
	public static final int ALERT_SEARCH_RQ  = 209;
	
	public static final int ALERT_VIEW_RQ  = 210;
	
	public static final int ALERT_UPDATE_RQ  = 211;
	
	public static final int ALERT_DISMISS_RQ  = 212;
	
	public static final int ALERT_COMPLETE_RQ  = 213;
	
	/**
	 * Task codes run from 214 to 219 and continue straight on from the alert block.
	 */
	public static final int TASK_CREATE_RQ  = 214;
	
	public static final int TASK_DELETE_RQ  = 215;
	
	public static final int TASK_DISABLE_RQ  = 216;
	
	public static final int TASK_UPDATE_RQ  = 217;
	
	public static final int TASK_ENABLE_RQ  = 218;
	
	public static final int TASK_SEARCH_RQ  = 219;
	
	public static final int ALERT_REASSIGN_RQ  = 282;
	
	/**
	 * Attendance is 278 and the activity-log and location codes are 232 to 235, so these are not
	 * one contiguous range.
	 */
	public static final int ATTENDANCE_RQ  = 278;
	
	public static final int CREATE_ACTIVITY_LOG_RQ  = 232;
	
	public static final int UPDATE_ACTIVITY_LOG_RQ  = 233;
	
	public static final int DELETE_ACTIVITY_LOG_RQ  = 234;
	
	public static final int CHANGE_CURRENT_LOCATION_RQ  = 235;
	
	/**
	 * Leave codes are 220 to 225, and shift codes continue from 226 to 231.
	 */
	public static final int LEAVE_CREATE_RQ  = 220;
	
	public static final int LEAVE_DELETE_RQ  = 221;
	
	public static final int LEAVE_DISABLE_RQ  = 222;
	
	public static final int LEAVE_UPDATE_RQ  = 223;
	
	public static final int LEAVE_ENABLE_RQ  = 224;
	
	public static final int LEAVE_SEARCH_RQ  = 225;
	
	public static final int SHIFT_CREATE_RQ  = 226;
	
	public static final int SHIFT_DELETE_RQ  = 227;
	
	public static final int SHIFT_DISABLE_RQ  = 228;
	
	public static final int SHIFT_UPDATE_RQ  = 229;
	
	public static final int SHIFT_ENABLE_RQ  = 230;
	
	public static final int SHIFT_SEARCH_RQ  = 231;

	/**
	 * These customer codes are 142 to 150, with OTP verification set apart at 158.
	 */
	public static final int CUSTOMER_CREATE_RQ  = 142;

	public static final int CUSTOMER_UPDATE_RQ  = 143;

	public static final int CUSTOMER_DELETE_RQ  = 144;

	public static final int CUSTOMER_DISABLE_RQ  = 145;

	public static final int CUSTOMER_ENROLL_RQ  = 146;

	public static final int CUSTOMER_VERIFY_RQ  = 147;
	
	public static final int CUSTOMER_ENABLE_RQ  = 148;

	/**
	 * This name has no _RQ suffix, and the code has no entry in requestNameMap, so a lookup of 149
	 * returns null.
	 */
	public static final int CUSTOMER_REQUEST_MONEY  = 149;
	
	public static final int CUSTOMER_GENERATE_OTP_RQ  = 150;
	
	public static final int CUSTOMER_VERIFY_OTP_RQ  = 158;
	
	/**
	 * Person codes run from 151 to 157.
	 */
	public static final int PERSON_LOGIN_RQ  = 151;
	public static final int PERSON_CHANGE_PWD_RQ  = 152;
	public static final int PERSON_FORGOT_LOGINID_RQ  = 153;
	public static final int PERSON_FORGOT_PASSWORD_RQ  = 154;
	/**
	 * This code has the same value, 151, as PERSON_LOGIN_RQ, so a switch that uses both constants
	 * as case labels will not compile. Code that receives 151 cannot tell the two apart.
	 */
	public static final int CUSTOMER_BFD_RQ  = 151;
	public static final int PERSON_LOGOUT_RQ  = 155;
	public static final int PERSON_CLEAR_BIOMETRIC_DATA_RQ  = 156;
	public static final int PERSON_AADHAR_SEARCH_RQ  = 157;
	
	/**
	 * Employee codes run from 181 to 199, and security-data update sits apart at 283.
	 */
	public static final int EMPLOYEE_SEARCH_RQ  = 181;
	public static final int EMPLOYEE_CREATE_RQ  = 182;
	public static final int EMPLOYEE_UPDATE_RQ  = 183;
	public static final int EMPLOYEE_DELETE_RQ  = 184;
	public static final int EMPLOYEE_DISABLE_RQ  = 185;
	public static final int EMPLOYEE_ENROLL_RQ  = 186;
	public static final int EMPLOYEE_VERIFY_RQ  = 187;
	public static final int EMPLOYEE_ENABLE_RQ  = 188;
	public static final int EMPLOYEE_LOGIN_RQ  = 189;
	public static final int EMPLOYEE_CHANGE_PWD_RQ = 190;
	public static final int EMPLOYEE_FORGOT_LOGINID_RQ  = 191;
	public static final int EMPLOYEE_FORGOT_PASSWORD_RQ  = 192;
	public static final int EMPLOYEE_RESET_PWD_RQ  = 193;
	public static final int EMPLOYEE_LOGOUT_RQ  = 194;
	public static final int EMPLOYEE_CREATE_ROLE_RQ  = 195;
	public static final int EMPLOYEE_UPDATE_ROLE_RQ  = 196;
	public static final int EMPLOYEE_DELETE_ROLE_RQ  = 197;
	public static final int EMPLOYEE_RESET_SECURITY_DATA_RQ  = 198;
	public static final int EMPLOYEE_SEARCH_ROLE_RQ  = 199;
	
	public static final int EMPLOYEE_UPDATE_SECURITY_DATA_RQ  = 283;

	/**
	 * The captcha, data-list and report codes are 200 to 202. Image data is 253.
	 */
	public static final int GENERATE_OR_REFRESH_CAPTCHA_RQ = 200;
	
	public static final int GET_DATA_LIST_RQ = 201;
	
	public static final int GET_REPORT_RQ = 202;
	
	public static final int GET_IMAGE_DATA_RQ = 253;
	
	/**
	 * Offer codes run from 161 to 170. Load and share are 261 and 262, and search by customer is
	 * 1238.
	 */
	public static final int OFFER_SEARCH_RQ  = 161;

	public static final int OFFER_CREATE_RQ  = 162;

	public static final int OFFER_UPDATE_RQ  = 163;

	public static final int OFFER_DELETE_RQ  = 164;

	public static final int OFFER_DISABLE_RQ  = 165;

	public static final int OFFER_ENABLE_RQ  = 166;
	
	public static final int OFFER_SELECT_RQ  = 167;
	
	public static final int OFFER_APPROVE_RQ  = 168;
	
	public static final int OFFER_DECLINE_RQ  = 169;
	
	public static final int OFFER_ESTIMATE_RQ  = 170;
	
	/**
	 * Program codes run from 171 to 175 and then jump to 178 and 179, so 176 and 177 are not
	 * declared here.
	 */
	public static final int PROGRAM_SEARCH_RQ  = 171;

	public static final int PROGRAM_CREATE_RQ  = 172;

	public static final int PROGRAM_UPDATE_RQ  = 173;

	public static final int PROGRAM_DELETE_RQ  = 174;

	public static final int PROGRAM_DISABLE_RQ  = 175;

	public static final int PROGRAM_ENABLE_RQ  = 178;

	public static final int PROGRAM_SHARE_RQ  = 179;
	
	public static final int OFFER_LOAD_RQ = 261;
	
	public static final int OFFER_SHARE_RQ = 262;
	
	/**
	 * Event codes run from 271 to 277.
	 */
	public static final int EVENT_SEARCH_RQ  = 271;

	public static final int EVENT_CREATE_RQ  = 272;

	public static final int EVENT_UPDATE_RQ  = 273;

	public static final int EVENT_DELETE_RQ  = 274;

	public static final int EVENT_DISABLE_RQ  = 275;

	public static final int EVENT_ENABLE_RQ  = 276;

	public static final int EVENT_SHARE_RQ  = 277;
	
	/**
	 * These pair as request 302 and response 304, not consecutive values.
	 */
	public static final int CUSTOMER_POINTS_REASON_RQ = 302;
	public static final int CUSTOMER_POINTS_REASON_RS = 304;
	
	/**
	 * These names have no _RQ suffix and none of them appears in requestNameMap.
	 */
	public static final int CREATE_DEVICE_GROUP = 280;
	public static final int UPDATE_DEVICE_GROUP = 281;
	public static final int DELETE_DEVICE_CONFIG = 279;
	
	public static final int REDEEMABLE_AMOUNT_RQ  = 1235;
	/**
	 * CREATE_QR_CODE_RQ and CREATE_QR_CODE_RS are both 1206, so a request and its response cannot
	 * be told apart by code alone.
	 */
	public static final int CREATE_QR_CODE_RQ  = 1206;
	public static final int CREATE_QR_CODE_RS  = 1206;
	public static final int CONFIRM_REDEEM_AMOUNT_RQ  = 1236;
	
	
	public static final int TRANSACTION_VOUCHER_DELTE_RQ  = 1201;
	public static final int VOUCHER_CREATE_RQ  = 1233;
	public static final int VOUCHER_CONFIRM_RQ  = 1234;
	public static final int REVERSAL_REDEEM_AMOUNT_RQ  = 1237;
	public static final int ENROLL_MERCHANT_IN_MIT_RQ  = 1244;
	
	public static final int CUSTOMER_CREATE_REDEMPTION_VOUCHER_RQ  = 1501;
	public static final int CUSTOMER_DELETE_REDEMPTION_VOUCHER_RQ  = 1502;
	public static final int ADD_UPDATE_OPENING_BALANCE_RQ  = 1243;
	public static final int OFFER_SEARCH_BY_CUST_RQ  = 1238;
	
	/**
	 * Biller request codes are odd and each response is the request plus one. For example, 3651
	 * and 3652 are the create-category pair, and the pattern runs up to 3667 and 3668.
	 */
	public static final int CREATE_BILLER_CATEGORY_RQ=3651;
	public static final int CREATE_BILLER_CATEGORY_RS=3652;
	public static final int UPDATE_BILLER_CATEGORY_RQ=3653;
	public static final int UPDATE_BILLER_CATEGORY_RS=3654;
	public static final int CREATE_BILLER_RQ=3655;
	public static final int CREATE_BILLER_RS=3656;
	public static final int UPDATE_BILLER_RQ=3657;
	public static final int UPDATE_BILLER_RS=3658;
	public static final int SEARCH_BILLER_RQ = 3659;
	/**
	 * The map label for 3660 is "SEARCH_BILLER_RS", so the label and this constant's name are
	 * spelled differently.
	 */
	public static final int SEARCH_BILER_RS = 3660;
	public static final int SEARCH_BILLER_CATEGORY_RQ = 3661;
	public static final int SEARCH_BILLER_CATEGORY_RS = 3662;   
	public static final int SEARCH_MERCHANT_BILLER_CATEGORY_RQ = 3663;
	public static final int SEARCH_MERCHANT_BILLER_CATEGORY_RS = 3664;
	public static final int SEARCH_MERCHANT_BILLER_SERVICES_RQ = 3665;
	public static final int SEARCH_MERCHANT_BILLER_SERVICES_RS = 3666;
	public static final int SEARCH_MERCHANT_BILLER_RQ = 3667;
	public static final int SEARCH_MERCHANT_BILLER_RS = 3668;
	
	public static final int VERIFICATION_ON_BOARDING_CREATE_RQ = 3669;
	public static final int VERIFICATION_ON_BOARDING_CREATE_RS = 3670;
	
	/**
	 * Department codes run from 1251 to 1254.
	 */
	public static final int DEPARTMENT_SEARCH_RQ=1251;
	public static final int DEPARTMENT_CREATE_RQ=1252;
	public static final int DEPARTMENT_UPDATE_RQ=1253;
	public static final int DEPARTMENT_DELETE_RQ=1254;
	
	/**
	 * Merchant OTP and store-icon codes are 1301 to 1303.
	 */
	public static final int MERCHANT_GENERATE_OTP_RQ  = 1301;
	public static final int MERCHANT_VERIFY_OTP_RQ  = 1302;
	public static final int GET_MERCHANT_STORE_ICON_RQ  = 1303;
	
	/**
	 * Within each create/update/verify group the value ends in 1 for person and 2 for company, as
	 * in 1421 and 1422.
	 */
	public static final int CUSTOMER_PERSON_CREATE_RQ  = 1421;
	public static final int CUSTOMER_COMPANY_CREATE_RQ  = 1422;
	public static final int CUSTOMER_PERSON_UPDATE_RQ  = 1431;
	public static final int CUSTOMER_COMPANY_UPDATE_RQ  = 1432;
	public static final int CUSTOMER_PERSON_VERIFY_RQ  = 1471;
	public static final int CUSTOMER_COMPANY_VERIFY_RQ  = 1472;
	
	/**
	 * Here the pattern is the other way round: company ends in 1 (1221, 1231) and person ends in 2
	 * (1222, 1232).
	 */
	public static final int MERCHANT_PERSON_CREATE_RQ  = 1222;
	public static final int MERCHANT_PERSON_UPDATE_RQ  = 1232;
	public static final int  MERCHANT_COMPANY_CREATE_RQ=1221;
	public static final int MERCHANT_COMPANY_UPDATE_RQ=1231;
	
	public static final int SEARCH_SERVICE_CONFIG_VAL_RQ  = 1516;
	public static final int GENERATE_MIT_WEB_PAY_LINK_RQ  = 1513;
	
	public static final int UPDATE_CONFIRM_PAYMENT_RQ  = 1515;
	public static final int CREATE_CONFIRM_PAYMENT_RQ  = 1514;
	
	/**
	 * Employee lock/unlock is the pair 5015 and 5016.
	 */
	public static final int LOCK_UNLOCK_EMPLOYEE_RQ = 5015;
	public static final int LOCK_UNLOCK_EMPLOYEE_RS = 5016;
	
	/**
	 * Broadcast configurator codes run from 5000 to 5005 in request/response pairs, declared as
	 * update, save, then search.
	 */
	public static final int UPDATE_BROADCAST_CONFIGURATOR_RQ = 5002;
	public static final int UPDATE_BROADCAST_CONFIGURATOR_RS = 5003;
	
	public static final int SAVE_BROADCAST_CONFIGURATOR_RQ = 5000;
	public static final int SAVE_BROADCAST_CONFIGURATOR_RS = 5001;
	
	
	public static final int SEARCH_BROADCAST_CONFIGURATOR_RQ = 5004;
	public static final int SEARCH_BROADCAST_CONFIGURATOR_RS = 5005;
	
	
	public static final int BULK_PERSON_DISABLE_RQ = 5006;
	
	public static final int DELETE_PERSONAL_FORM_DATA_RQ = 5007;
	public static final int DELETE_PERSONAL_FORM_DATA_RS = 5008;
	
	public static final int REGISTER_FCM_DEVICE_RQ = 5011;
	/**
	 * Both this constant and SEARCH_STORE_DETAILS_RQ are 5009, so the two are equal whenever they
	 * are compared.
	 */
	public static final int SEND_FCM_NOTIFICATION_RQ = 5009;
	
	public static final int SEARCH_STORE_DETAILS_RQ = 5009;
	public static final int SEARCH_STORE_DETAILS_RS = 5010;
	
	public static final int GENERATE_REFRESH_TOKEN_RQ = 298;
	/**
	 * The sensitive-data removal configurator uses 5017 to 5020 in request/response pairs, while
	 * the mobile verification codes are 284 and 285.
	 */
	public static final int UPDATE_SENSITIVE_DATA_REMOVAL_FREQUENCY_CONFIGURATOR_RQ = 5019;
	public static final int UPDATE_SENSITIVE_DATA_REMOVAL_FREQUENCY_CONFIGURATOR_RS = 5020;
	public static final int SAVE_SENSITIVE_DATA_REMOVAL_FREQUENCY_CONFIGURATOR_RQ = 5017;
	public static final int SAVE_SENSITIVE_DATA_REMOVAL_FREQUENCY_CONFIGURATOR_RS = 5018;
	public static final int VERIFY_MOBILE_VERIFICATION_RQ = 285;
	public static final int GENERATE_MOBILE_VERIFICATION_RQ = 284;
	
	/**
	 * Holds the request code, normally one of the constants above. Nothing here checks that the
	 * value is a declared code.
	 */
	protected int key;

	/**
	 * The shown code stores and returns this value but never reads or checks it.
	 */
	protected  int interfaceType;

	/**
	 * Because required is false, reading XML without a Security_Data element succeeds and leaves
	 * this field null.
	 */
	@Element(name = "Security_Data", required = false)
	protected SecurityData securityData;

	/**
	 * Built with an anonymous HashMap subclass whose instance initializer runs the put calls in
	 * order. The final modifier fixes only the reference, so entries can still be added or
	 * replaced at runtime. get returns null for any code not listed, for example 117.
	 */
	public static final Map<Integer,String> requestNameMap = new HashMap<Integer, String>(){{
		put(CUSTOMER_SEARCH_RQ,"CUSTOMER_SEARCH_RQ");
		put(CUSTOMER_CREATE_RQ,"CUSTOMER_CREATE_RQ");
		put(CUSTOMER_UPDATE_RQ,"CUSTOMER_UPDATE_RQ");
		put(CUSTOMER_DELETE_RQ,"CUSTOMER_DELETE_RQ");
		put(CUSTOMER_DISABLE_RQ,"CUSTOMER_DISABLE_RQ");
		put(CUSTOMER_ENROLL_RQ,"CUSTOMER_ENROLL_RQ");
		put(CUSTOMER_VERIFY_RQ,"CUSTOMER_VERIFY_RQ");
		put(CUSTOMER_ENABLE_RQ,"CUSTOMER_ENABLE_RQ");
		// 5006 is listed among the customer labels even though its value lies in the 5000 block.
		put(BULK_PERSON_DISABLE_RQ,"BULK_PERSON_DISABLE_RQ");
		put(CUSTOMER_GENERATE_OTP_RQ,"CUSTOMER_GENERATE_OTP_RQ");
		// This entry is overwritten by the PERSON_LOGIN_RQ put further down, because both use key
		// 151. After initialization, get(151) returns "PERSON_LOGIN_RQ".
		put(CUSTOMER_BFD_RQ,"CUSTOMER_BFD_RQ");
		put(MERCHANT_SEARCH_RQ,"MERCHANT_SEARCH_RQ");
		put(MERCHANT_CREATE_RQ,"MERCHANT_CREATE_RQ");
		put(MERCHANT_UPDATE_RQ,"MERCHANT_UPDATE_RQ");
		put(MERCHANT_DELETE_RQ,"MERCHANT_DELETE_RQ");
		put(MERCHANT_DISABLE_RQ,"MERCHANT_DISABLE_RQ");
		put(MERCHANT_ENROLL_RQ,"MERCHANT_ENROLL_RQ");
		put(MERCHANT_VERIFY_RQ,"MERCHANT_VERIFY_RQ");
		put(MERCHANT_ENABLE_RQ,"MERCHANT_ENABLE_RQ");
		put(MERCHANT_GENERATE_OTP_RQ,"MERCHANT_GENERATE_OTP_RQ");
		put(MERCHANT_VERIFY_OTP_RQ,"MERCHANT_VERIFY_OTP_RQ");
		put(GET_MERCHANT_STORE_ICON_RQ,"GET_MERCHANT_STORE_ICON_RQ");
		put(GENERATE_QRCODE_RQ,"GENERATE_QRCODE_RQ");
		// This later put replaces the CUSTOMER_BFD_RQ label for 151, so the order of these two
		// lines decides which label survives.
		put(PERSON_LOGIN_RQ,"PERSON_LOGIN_RQ");
		put(PERSON_CHANGE_PWD_RQ,"PERSON_CHANGE_PWD_RQ");
		put(PERSON_FORGOT_LOGINID_RQ,"PERSON_FORGOT_LOGINID_RQ");
		put(PERSON_FORGOT_PASSWORD_RQ,"PERSON_FORGOT_PASSWORD_RQ");
		put(CUSTOMER_VERIFY_OTP_RQ,"CUSTOMER_VERIFY_OTP_RQ");
		put(DEVICE_SEARCH_RQ,"DEVICE_SEARCH_RQ");
		put(DEVICE_CREATE_RQ,"DEVICE_CREATE_RQ");
		put(DEVICE_UPDATE_RQ,"DEVICE_UPDATE_RQ");
		put(DEVICE_DELETE_RQ,"DEVICE_DELETE_RQ");
		put(DEVICE_DISABLE_RQ,"DEVICE_DISABLE_RQ");
		put(DEVICE_ENABLE_RQ,"DEVICE_ENABLE_RQ");
		put(DEVICE_ENROLL_RQ,"DEVICE_ENROLL_RQ");
		put(EMPLOYEE_SEARCH_RQ,"EMPLOYEE_SEARCH_RQ");
		put(EMPLOYEE_CREATE_RQ,"EMPLOYEE_CREATE_RQ");
		put(EMPLOYEE_UPDATE_RQ,"EMPLOYEE_UPDATE_RQ");
		put(EMPLOYEE_DELETE_RQ,"EMPLOYEE_DELETE_RQ");
		put(EMPLOYEE_DISABLE_RQ,"EMPLOYEE_DISABLE_RQ");
		put(EMPLOYEE_ENROLL_RQ,"EMPLOYEE_ENROLL_RQ");
		put(EMPLOYEE_VERIFY_RQ,"EMPLOYEE_VERIFY_RQ");
		put(EMPLOYEE_ENABLE_RQ,"EMPLOYEE_ENABLE_RQ");
		put(EMPLOYEE_LOGIN_RQ,"EMPLOYEE_LOGIN_RQ");
		put(EMPLOYEE_CHANGE_PWD_RQ,"EMPLOYEE_CHANGE_PWD_RQ");
		put(EMPLOYEE_FORGOT_LOGINID_RQ,"EMPLOYEE_FORGOT_LOGINID_RQ");
		put(EMPLOYEE_FORGOT_PASSWORD_RQ,"EMPLOYEE_FORGOT_PASSWORD_RQ");
		// The security-question labels cover all six codes from 287 to 292.
		put(SEARCH_SEC_QUESTION_ALL_RQ,"SEARCH_SEC_QUESTION_ALL_RQ");
		put(SEARCH_SEC_QUESTION_RANDOM_SINGLE_RQ,"SEARCH_SEC_QUESTION_RANDOM_SINGLE_RQ");
		put(SEARCH_SEC_QUESTION_SET_BY_EMP_RQ,"SEARCH_SEC_QUESTION_SET_BY_EMP_RQ");
		put(SEARCH_SEC_QUESTION_ALL_PERSON_RQ,"SEARCH_SEC_QUESTION_ALL_PERSON_RQ");
		put(SEARCH_SEC_QUESTION_RANDOM_SINGLE_PERSON_RQ,"SEARCH_SEC_QUESTION_RANDOM_SINGLE_PERSON_RQ");
		put(SEARCH_SEC_QUESTION_SET_BY_PERSON_RQ,"SEARCH_SEC_QUESTION_SET_BY_PERSON_RQ");
		put(OFFER_SEARCH_RQ,"OFFER_SEARCH_RQ");
		// The customer offer search is listed here by its value of 1238, even though its constant
		// is declared outside the offer block.
		put(OFFER_SEARCH_BY_CUST_RQ,"OFFER_SEARCH_BY_CUST_RQ");
		put(OFFER_CREATE_RQ,"OFFER_CREATE_RQ");
		put(OFFER_UPDATE_RQ,"OFFER_UPDATE_RQ");
		put(OFFER_DELETE_RQ,"OFFER_DELETE_RQ");
		put(OFFER_DISABLE_RQ,"OFFER_DISABLE_RQ");
		put(OFFER_ENABLE_RQ,"OFFER_ENABLE_RQ");
		put(OFFER_SELECT_RQ,"OFFER_SELECT_RQ");
		put(OFFER_APPROVE_RQ,"OFFER_APPROVE_RQ");
		put(OFFER_DECLINE_RQ,"OFFER_DECLINE_RQ");
		// Only data list and report have labels in this group. Captcha (200) and image data (253)
		// are not listed.
		put(GET_DATA_LIST_RQ,"GET_DATA_LIST_RQ");
		put(GET_REPORT_RQ,"GET_REPORT_RQ");
		// Task, attendance, leave, shift, activity-log and event codes are all listed, but the
		// alert codes 204 to 213 are not.
		put(TASK_CREATE_RQ,"TASK_CREATE_RQ");
		put(TASK_DELETE_RQ,"TASK_DELETE_RQ");
		put(TASK_DISABLE_RQ,"TASK_DISABLE_RQ");
		put(TASK_UPDATE_RQ,"TASK_UPDATE_RQ");
		put(TASK_ENABLE_RQ,"TASK_ENABLE_RQ");
		put(TASK_SEARCH_RQ,"TASK_SEARCH_RQ");
		put(ATTENDANCE_RQ,"ATTENDANCE_RQ");
		put(LEAVE_CREATE_RQ,"LEAVE_CREATE_RQ");
		put(LEAVE_DELETE_RQ,"LEAVE_DELETE_RQ");
		put(LEAVE_DISABLE_RQ,"LEAVE_DISABLE_RQ");
		put(LEAVE_UPDATE_RQ,"LEAVE_UPDATE_RQ");
		put(LEAVE_ENABLE_RQ,"LEAVE_ENABLE_RQ");
		put(LEAVE_SEARCH_RQ,"LEAVE_SEARCH_RQ");
		put(SHIFT_CREATE_RQ,"SHIFT_CREATE_RQ");
		put(SHIFT_DELETE_RQ,"SHIFT_DELETE_RQ");
		put(SHIFT_DISABLE_RQ,"SHIFT_DISABLE_RQ");
		put(SHIFT_UPDATE_RQ,"SHIFT_UPDATE_RQ");
		put(SHIFT_ENABLE_RQ,"SHIFT_ENABLE_RQ");
		put(SHIFT_SEARCH_RQ,"SHIFT_SEARCH_RQ");
		put(CREATE_ACTIVITY_LOG_RQ,"CREATE_ACTIVITY_LOG_RQ");
		put(UPDATE_ACTIVITY_LOG_RQ,"UPDATE_ACTIVITY_LOG_RQ");
		put(DELETE_ACTIVITY_LOG_RQ,"DELETE_ACTIVITY_LOG_RQ");
		put(CHANGE_CURRENT_LOCATION_RQ,"CHANGE_CURRENT_LOCATION_RQ");
		put(EVENT_SEARCH_RQ,"EVENT_SEARCH_RQ");
		put(EVENT_CREATE_RQ,"EVENT_CREATE_RQ");
		put(EVENT_UPDATE_RQ,"EVENT_UPDATE_RQ");
		put(EVENT_DELETE_RQ,"EVENT_DELETE_RQ");
		put(EVENT_DISABLE_RQ,"EVENT_DISABLE_RQ");
		put(EVENT_ENABLE_RQ,"EVENT_ENABLE_RQ");
		put(EVENT_SHARE_RQ,"EVENT_SHARE_RQ");
		// Unlike the other groups, the biller block also lists response codes, so both 3651 and
		// 3652 return labels.
		put(CREATE_BILLER_CATEGORY_RQ,"CREATE_BILLER_CATEGORY_RQ");
		put(CREATE_BILLER_CATEGORY_RS,"CREATE_BILLER_CATEGORY_RS");
		put(UPDATE_BILLER_CATEGORY_RQ,"UPDATE_BILLER_CATEGORY_RQ");
		put(UPDATE_BILLER_CATEGORY_RS,"UPDATE_BILLER_CATEGORY_RS");
		put(CREATE_BILLER_RQ,"CREATE_BILLER_RQ");
		put(CREATE_BILLER_RS,"CREATE_BILLER_RS");
		put(UPDATE_BILLER_RQ,"UPDATE_BILLER_RQ");
		put(UPDATE_BILLER_RS,"UPDATE_BILLER_RS");
		put(SEARCH_BILLER_RQ,"SEARCH_BILLER_RQ");
		// Maps 3660 to "SEARCH_BILLER_RS", so the label differs from the constant name it is keyed
		// by.
		put(SEARCH_BILER_RS,"SEARCH_BILLER_RS");
		put(SEARCH_BILLER_CATEGORY_RQ,"SEARCH_BILLER_CATEGORY_RQ");
		put(SEARCH_BILLER_CATEGORY_RS,"SEARCH_BILLER_CATEGORY_RS");
		put(SEARCH_MERCHANT_BILLER_CATEGORY_RQ,"SEARCH_MERCHANT_BILLER_CATEGORY_RQ");
		put(SEARCH_MERCHANT_BILLER_CATEGORY_RS,"SEARCH_MERCHANT_BILLER_CATEGORY_RS");
		put(SEARCH_MERCHANT_BILLER_SERVICES_RQ,"SEARCH_MERCHANT_BILLER_SERVICES_RQ");
		put(SEARCH_MERCHANT_BILLER_SERVICES_RS,"SEARCH_MERCHANT_BILLER_SERVICES_RS");
		put(SEARCH_MERCHANT_BILLER_RQ,"SEARCH_MERCHANT_BILLER_RQ");
		put(SEARCH_MERCHANT_BILLER_RS,"SEARCH_MERCHANT_BILLER_RS");

	}};

	/**
	 * Returns null when the security data was never set or was missing from the XML that was read.
	 */
	public SecurityData getSecurityData() {
		return securityData;
	}
	/**
	 * Replaces the reference as given, and a null value leaves the element out when writing
	 * because the element is optional.
	 */
	public void setSecurityData(SecurityData securityData) {
		this.securityData = securityData;
	}
	
	@Transient
	public int getKey() {
		return key;
	}

	/**
	 * Accepts any int without checking it against the declared codes.
	 */
	public void setKey(int key) {
		this.key = key;
	}

	@Transient
	public int getInterfaceType() {
		return interfaceType;
	}

	/**
	 * Stores the value as given, with no range or validity check.
	 */
	public void setInterfaceType(int interfaceType) {
		this.interfaceType = interfaceType;
	}
}

/*
 * Gathers the shared text keys, codes and small enums that other classes use to name transaction
 * types, search and report parameters, data lists, alert values, image and ID types, and shift
 * rules. Every field sits in an interface, so each is implicitly public, static and final and can
 * be read as APIConstants.X, or by its bare name in an implementing class. Values are plain
 * strings, so a match made with equals is exact and case-sensitive. Many parameter keys are a
 * data-list value followed by a field suffix. The nested enums convert to and from text through
 * value() and fromValue(), which wrap name() and valueOf().
 */
package com.fenmevia.api;

import java.util.HashMap;

/**
 * Declares no abstract methods, only constants and nested types, so implementing it adds no
 * obligations. The string values, not the Java names, are the text every user of a constant
 * compares against. Renaming a constant is therefore local to the source, but editing a value
 * changes that text for every caller at once.
 */
public interface APIConstants {
	/**
	 * Each TXN_TYPE_ value is exactly the part of the constant name after TXN_TYPE_, for example
	 * TXN_TYPE_BALANCE_INQ is "BALANCE_INQ". A check with equals is case-sensitive, so "credit"
	 * does not match TXN_TYPE_CREDIT.
	 */
	public static final String TXN_TYPE_CREDIT							= "CREDIT";
	public static final String TXN_TYPE_DEBIT							= "DEBIT";
	public static final String TXN_TYPE_TRANSFER						= "TRANSFER";
	public static final String TXN_TYPE_BALANCE_INQ						= "BALANCE_INQ";
	public static final String TXN_TYPE_MINI_STATEMENT					= "MINI_STATEMENT";
	public static final String TXN_TYPE_POINT_REDEEM					= "POINT_REDEEM";
	public static final String TXN_TYPE_POINT_PURCHASE					= "POINT_PURCHASE";
	public static final String TXN_TYPE_CREATE_VOUCHER					= "CREATE_VOUCHER";
	public static final String TXN_TYPE_WITHDRAWAL						= "WITHDRAWAL";
	public static final String TXN_TYPE_DEPOSIT							= "DEPOSIT";
	public static final String TXN_TYPE_PURCHASE						= "PURCHASE";
	public static final String TXN_TYPE_CHECK							= "CHECK";
	public static final String TXN_TYPE_PAYMENT							= "PAYMENT";
	public static final String TXN_TYPE_BILL_PAYMENT					= "BILL_PAYMENT";
	public static final String TXN_TYPE_CASH_IN							= "CASH_IN";
	public static final String TXN_TYPE_CASH_OUT						= "CASH_OUT";
	/**
	 * "TRAN" is a separate code from TXN_TYPE_TRANSFER, yet it is also the first four letters of
	 * "TRANSFER". A startsWith test against TXN_TYPE_TRAN would accept a transfer, while equals
	 * keeps the two apart.
	 */
	public static final String TXN_TYPE_TRAN							= "TRAN";
	public static final String TXN_TYPE_PAYROLL_ADVANCE					= "PAYROLL_ADVANCE";
	public static final String TXN_FROM_BTC								= "BTC";

	public static final String TXN_FROM_MICRO_ATM						= "MICRO_ATM";

	/*
	 * For Loyalty Reports.
	 */
	public static final String REPORT_TRANSACTION_CASH_FLOW_DEPOSIT		= "CASH_FLOW_REPORT_DEPOSIT";
	/**
	 * The value swaps the word order of the constant name: "CASH_FLOW_REPORT_WITHDRAWAL" rather
	 * than REPORT_TRANSACTION_CASH_FLOW_WITHDRAWAL. The withdrawal keys further down are this
	 * value plus a field suffix, e.g. plus "_MERCHANT_ID".
	 */
	public static final String REPORT_TRANSACTION_CASH_FLOW_WITHDRAWAL	= "CASH_FLOW_REPORT_WITHDRAWAL";

	/**
	 * RIGHT_HAND and LEFT_HAND hold the same text as REQUEST_RIGHT_HAND_FINGER_DATA and
	 * REQUEST_LEFT_HAND_FINGER_DATA. A value read with one constant therefore matches the other.
	 */
	public static final String RIGHT_HAND								= "RIGHT_HAND_FINGER";
	public static final String LEFT_HAND								= "LEFT_HAND_FINGER";
	public static final String HAND_FINGER_SCAN							= "HAND_FINGER_DATA";
	public static final String HAND_TYPE								= "HAND_TYPE";

	/*
	 * Aadhar common parameters.
	 */
	public static final String FUNCTIONALITY_CODE						= "FUNCTIONALITY_CODE";
	public static final String TARGET_COMPANY_ID						= "TARGET_COMPANY_ID";

	/**
	 * Each withdrawal key is "CASH_FLOW_REPORT_WITHDRAWAL" plus a field suffix, and each deposit
	 * key below is "CASH_FLOW_REPORT_DEPOSIT" plus the same suffixes. For example, the deposit
	 * date key is "CASH_FLOW_REPORT_DEPOSIT" + "_DATE".
	 */
	public static final String CASH_FLOW_REPORT_WITHDRAWAL_MERCHANT_ID	= "CASH_FLOW_REPORT_WITHDRAWAL_MERCHANT_ID";
	public static final String CASH_FLOW_REPORT_WITHDRAWAL_DATE			= "CASH_FLOW_REPORT_WITHDRAWAL_DATE";
	public static final String CASH_FLOW_REPORT_WITHDRAWAL_TRANSACTION_TYPE		= "CASH_FLOW_REPORT_WITHDRAWAL_TRANSACTION_TYPE";
	public static final String CASH_FLOW_REPORT_WITHDRAWAL_TRANSACTION_STATUS	= "CASH_FLOW_REPORT_WITHDRAWAL_TRANSACTION_STATUS";
	public static final String CASH_FLOW_REPORT_DEPOSIT_MERCHANT_ID		= "CASH_FLOW_REPORT_DEPOSIT_MERCHANT_ID";
	public static final String CASH_FLOW_REPORT_DEPOSIT_DATE			= "CASH_FLOW_REPORT_DEPOSIT_DATE";
	public static final String CASH_FLOW_REPORT_DEPOSIT_TRANSACTION_TYPE		= "CASH_FLOW_REPORT_DEPOSIT_TRANSACTION_TYPE";
	public static final String CASH_FLOW_REPORT_DEPOSIT_TRANSACTION_STATUS		= "CASH_FLOW_REPORT_DEPOSIT_TRANSACTION_STATUS";
	
	
	/**
	 * Written without final, but interface fields are implicitly public static final, so this is
	 * still a constant and any assignment to it elsewhere fails to compile. These two int codes
	 * are separate from the string keys REQUEST_LEFT_HAND_FINGER_DATA and
	 * REQUEST_RIGHT_HAND_FINGER_DATA.
	 */
	public static int REQUEST_LEFT_HAND_FINGER      = 1;
	public static int REQUEST_RIGHT_HAND_FINGER     = 2;
	/**
	 * The value has an underscore between TIME and STAMP. It is therefore a different key from
	 * FETCH_SERVER_TIMESTAMP, whose text has none.
	 */
	public static final String SERVER_TIME_STAMP						= "SERVER_TIME_STAMP";

	/*
	 * Other parameters
	 */
	public static final String FIELD_LABEL_PREFIX						= "LABEL_";
	/**
	 * "CUSTOMER", "MERCHANT" and "EMPLOYEE" recur as IMAGE_FOR_, ALERT_ENTITY_TYPE_ and
	 * PROGRAM_LEVEL_ values. A bare value cannot tell which of those groups it came from, so the
	 * field it is stored in decides its meaning.
	 */
	public static final String PROGRAM_FOR_CUSTOMER						= "CUSTOMER";
	public static final String PROGRAM_FOR_MERCHANT						= "MERCHANT";
	public static final String PROGRAM_FOR_EMPLOYEE						= "EMPLOYEE";
	/**
	 * Holds a null reference, not text. NULL_STRING.equals(x) or any other method call on it
	 * throws NullPointerException, while x == NULL_STRING is true exactly when x is null.
	 */
	public static final String NULL_STRING								= null;
	/**
	 * Same text as CURRENCY_INR, so either constant compares equal to the same currency code.
	 */
	public static final String PARAMETER_CURRENCY_INR					= "INR";
	public static final String PARAMETER_CURRENCIES_CODE				= "CURRENCIES_CODE";
	public static final String FORM_ID									= "FORM_ID";
	public static final String FORM_KEY									= "FORM_KEY";
	public static final String PARAMETER_EMPLOYEE_TYPE_NAME				= "EMPLOYEE_TYPE_NAME";
	public static final String PARAMETER_EMPLOYEE_TYPE_ROOT_COMPANY_ID	= "EMPLOYEE_TYPE_ROOT_COMPANY_ID";
	public static final String PARAMETER_PAYROLL_EMPLOYER_SETUP_IS_DISABLED	= "PAYROLL_EMPLOYER_SETUP_IS_DISABLED";
	public static final String PARAMETER_PAYROLL_EMPLOYER_CUSTOMER_ID	= "PAYROLL_EMPLOYER_CUSTOMER_ID";
	public static final String DATA_PAYROLL_EMPLOYER					= "PAYROLL_EMPLOYER";
	public static final String PARAMETER_MACHINE_CONFIGURATION_MACHINE_ID = "MACHINE_CONFIGURATION_MACHINE_ID";
	public static final String PARAMETER_COMPANY_MACHINE_CONFIGURATION_ROOT_COMPANY_ID = "COMPANY_MACHINE_CONFIGURATION_ROOT_COMPANY_ID";
	public static final String PARAM_DISTRICT_STATE_CODE				= "DISTRICT_STATE_CODE";
	/**
	 * These flags are single upper-case letters. "C" is also the value of
	 * ADDRESS_TYPE_CORRESPONDENT, and equals is case-sensitive, so "y" does not match
	 * PRIMARY_FLAG_YES.
	 */
	public static final String FLAG_CONDITIONAL							= "C";
	public static final String PRIMARY_FLAG_YES							= "Y";
	public static final String PRIMARY_FLAG_NO							= "N";
	public static final String QUESTION									= "QUESTION";
	public static final String ANSWER									= "ANSWER";
	public static final String OFFER_CODE								= "OFFER_CODE";
	public static final String MERCHANT_ID								= "MERCHANT_ID";
	/**
	 * Mixed case "Savings", unlike the upper-case keys around it. Because of that,
	 * equals("SAVINGS") is false.
	 */
	public static final String ACCOUNT_TYPE_SAVINGS						= "Savings";
	public static final String HELP_VIDEO_MAPPING						= "HELP_VIDEO_MAPPING";
	public static final String CARD_TYPE_MASTER_DATA_LIST				= "CARD_TYPE_MASTER_DATA_LIST";
	public static final String PARAMETER_SEND_EMAIL						= "PARAMETER_SEND_EMAIL";
	public static final String PARAMETER_CATEGORY_OWNER_ID				= "CATEGORY_OWNER_ID";


	/*
	 * Image Format.
	 */
	public static final String IMAGE_FORMAT_JPEG						= "JPEG";
	/**
	 * IMAGE_FORMAT_JPEG and IMAGE_DATA_JPEG both hold "JPEG". A test against either one accepts
	 * the same input.
	 */
	public static final String IMAGE_FORMAT_GIF							= "GIF";
	public static final String IMAGE_FORMAT_TIFF						= "TIFF";
	public static final String IMAGE_FORMAT_VECTOR						= "VECTOR";
	public static final String IMAGE_DATA_JPEG							= "JPEG";
	/**
	 * The value is one word, "ISOTEMPLATE", with no underscore, so it cannot be rebuilt from the
	 * words of the constant name.
	 */
	public static final String IMAGE_TEMPLATE_ISO						= "ISOTEMPLATE";

	/*
	 * Image Resolution.
	 */
	public static final String IMAGE_RESOLUTION_LOW						= "LOW";
	/**
	 * Three of the resolution values are single words. IMAGE_RESOLUTION_VERY_HIGH is "VERY HIGH"
	 * with a space, not an underscore, and a match has to include that space.
	 */
	public static final String IMAGE_RESOLUTION_MEDIUM					= "MEDIUM";
	public static final String IMAGE_RESOLUTION_HIGH					= "HIGH";
	public static final String IMAGE_RESOLUTION_VERY_HIGH				= "VERY HIGH";

	/*
	 * Image Type for Merchant and Employee.
	 */
	public static final String IMAGE_FOR_MERCHANT						= "MERCHANT";
	/**
	 * IMAGE_FOR_TRANSACTION_SIGNATURE holds only "TRANSACTION", the same text as
	 * ALERT_ENTITY_TYPE_TRANSACTION and REPORT_TRANSACTION.
	 */
	public static final String IMAGE_FOR_EMPLOYEE						= "EMPLOYEE";
	public static final String IMAGE_FOR_TRANSACTION_SIGNATURE			= "TRANSACTION";
	public static final String IMAGE_FOR_CUSTOMER						= "CUSTOMER";
	public static final String IMAGE_FOR_KYC							= "KYC";
	public static final String IMAGE_FOR_ITEM							= "ITEM";


	/*
	 * Parent company itemCategory
	 */
	public static final String PARAMETER_PARENT_CATEGORY_ID				= "ITEM_CATEGORY_ID";

	/*
	 * Transaction authorization security (MPIN, PIN, AADHAR etc).
	 */
	public static final String TRANSACTION_SECURITY_MPIN				= "MPIN";
	/**
	 * Each TRANSACTION_SECURITY_ value is the suffix of its constant name, and "EMAIL" is also
	 * ALERT_NOTIFICATION_EMAIL.
	 */
	public static final String TRANSACTION_SECURITY_PIN					= "PIN";
	public static final String TRANSACTION_SECURITY_EMAIL				= "EMAIL";
	public static final String TRANSACTION_SECURITY_AADHAR_OTP			= "AADHAR_OTP";
	public static final String TRANSACTION_SECURITY_IDS_OTP				= "IDS_OTP";

	/**
	 * Nested enums in an interface are implicitly public and static. fromValue goes through
	 * valueOf, which needs an exact, case-sensitive constant name: "aso_time" throws
	 * IllegalArgumentException and null throws NullPointerException. ASOValue.SHIFT_END and
	 * ShiftEvent.SHIFT_END share a name but are different types, so == between them does not
	 * compile.
	 */
	enum ASOValue
	{

		ASO_TIME,
		SHIFT_END;

		/**
		 * Returns name(), so it round-trips with fromValue: fromValue(ASO_TIME.value()) gives
		 * ASO_TIME back. Every enum below that defines value() and fromValue() pairs them the same
		 * way.
		 */
		public String value() {
			return name();
		}

		public static ASOValue fromValue(String v) {
			return valueOf(v);
		}
	}

	/**
	 * fromValue accepts only the exact one-letter texts "P" and "A". Any other string, including a
	 * lower-case letter, throws IllegalArgumentException.
	 */
	enum ASOStatus
	{

		P,
		A;

		public String value() {
			return name();
		}

		public static ASOStatus fromValue(String v) {
			return valueOf(v);
		}
	}

	/*
	 * Program level.
	 */
	public static final String PROGRAM_LEVEL_DEVICE						= "DEVICE";
	/**
	 * Each PROGRAM_LEVEL_ value equals its name suffix. "DEVICE" and "MERCHANT" also appear as
	 * alert entity types.
	 */
	public static final String PROGRAM_LEVEL_MERCHANT					= "MERCHANT";
	public static final String PROGRAM_LEVEL_COMPANY					= "COMPANY";
	public static final String PROGRAM_LEVEL_SYSTEM						= "SYSTEM";
	public static final String PROGRAM_LEVEL_APPLICATION				= "APPLICATION";

	/*
	 * Program request types.
	 */
	public static final String PROGRAM_REQUEST_TYPE_ENROLLMENT			= "ENROLLMENT";
	public static final String PROGRAM_REQUEST_TYPE_REFERRAL			= "REFERRAL";

	/*
	 * Transaction mode.
	 */
	public static final String TRANSACTION_MODE_NEFT					= "NEFT";
	/**
	 * "IMPS_MMID" is also the value of OTHER_ACCOUNT_IMPS_MMID, so the same text serves both as a
	 * transaction mode and as an other-account kind.
	 */
	public static final String TRANSACTION_MODE_IMPS_MMID				= "IMPS_MMID";
	public static final String TRANSACTION_MODE_IMPS_IFSC				= "IMPS_IFSC";

	/*
	 * Check for UID no for customer.
	 */
	public static final String ID_TYPE_UID								= "UID";
	/**
	 * Unlike most codes, "PAN CARD", "RATION CARD" and "DRIVING LICENSE" contain spaces, which an
	 * exact match must reproduce.
	 */
	public static final String ID_TYPE_PASSPORT							= "PASSPORT";
	public static final String ID_TYPE_PAN_CARD							= "PAN CARD";
	public static final String ID_TYPE_RATION_CARD						= "RATION CARD";
	public static final String ID_TYPE_DRIVING_LICENSE					= "DRIVING LICENSE";
	/**
	 * The biometric codes have no separators. Each finger code is the hand letter, then the finger
	 * letter, then FINGER: LEFT with M gives "LMFINGER", and RIGHT with R gives "RRFINGER".
	 */
	public static final String ID_TYPE_L_IRIS="LIRIS";
	public static final String ID_TYPE_R_IRIS="RIRIS";
	public static final String ID_TYPE_L_THUMB="LTHUMB";
	public static final String ID_TYPE_R_THUMB="RTHUMB";
	public static final String ID_TYPE_LEFT_L_FINFER="LLFINGER";
	public static final String ID_TYPE_LEFT_R_FINFER="LRFINGER";
	public static final String ID_TYPE_LEFT_M_FINFER="LMFINGER";
	public static final String ID_TYPE_LEFT_I_FINFER="LIFINGER";
	public static final String ID_TYPE_RIGHT_L_FINFER="RLFINGER";
	public static final String ID_TYPE_RIGHT_R_FINFER="RRFINGER";
	public static final String ID_TYPE_RIGHT_M_FINFER="RMFINGER";
	public static final String ID_TYPE_RIGHT_I_FINFER="RIFINGER";

	/*
	 * Country, Nationality & Currency.
	 */
	public static final String COUNTRY_INDIA							= "INDIA";
	/**
	 * CURRENCY_INR equals PARAMETER_CURRENCY_INR, and COUNTRY_INDIA and NATIONALITY_INDIA share
	 * "INDIA", so these pairs are interchangeable wherever only the text is compared.
	 */
	public static final String CURRENCY_INR								= "INR";
	public static final String NATIONALITY_INDIA						= "INDIA";

	/*
	 * Type of Id-types (image, document, id number, etc)
	 */
	public static final String DOCUMENT_TYPE_LIST						= "DOCUMENT_TYPE_LIST";
	public static final String IS_UPDATE 								= "IS_UPDATE";

	/**
	 * In many DATA_ constants the prefix exists only in the Java name: DATA_ID_TYPE_LIST is
	 * "ID_TYPE_LIST". Others such as DATA_ORDER_BY_FIELD and DATA_SORT_ORDER keep "DATA_" in the
	 * value, so a value cannot be derived by stripping the prefix.
	 */
	public static final String DATA_ID_TYPE_LIST						= "ID_TYPE_LIST";
	public static final String DATA_ADDRESS_PROOF_LIST					= "ADDRESS_PROOF_LIST";

	public static final String REQUEST_LEFT_HAND_FINGER_DATA="LEFT_HAND_FINGER";
	public static final String REQUEST_RIGHT_HAND_FINGER_DATA="RIGHT_HAND_FINGER";

	public static final String HAND_ALREADY_SCANNED_VALUES = "HAND_ALREADY_SCANNED_VALUES";
	public static final String FINGER_SCANNED_DATA = "FINGER_SCANNED_DATA";
	/**
	 * A full sentence rather than an upper-case key. Anything comparing against it has to match
	 * its exact wording and punctuation.
	 */
	public static final String FINGER_CAPTURED_FAILED = "Fingerprint not captured, please try again.";

	/*
	 * Device Type List.
	 */
	public static final String DATA_DEVICE_TYPE_LIST					= "DEVICE_TYPE";

	/*
	 * Device List(Employee Level).
	 */
	public static final String DATA_DEVICE_LIST                        = "DEVICE";

	/*
	 * Peripheral Type List.
	 */
	public static final String DATA_PERIPHERAL_TYPE_LIST				= "PERIPHERAL_TYPE";
	/**
	 * Value is "DURATION_UNIT", the bare name without the DATA_ prefix.
	 */
	public static final String DATA_DURATION_UNIT					= "DURATION_UNIT";
	/*
	 * Payment Methods.
	 */
	public static final String DATA_PAYMENT_METHODS					= "PAYMENT_METHOD_MASTER_LIST";

	/*
	 * Bank Master List.
	 */
	public static final String DATA_BANK_MASTER_LIST					= "BANK_MASTER_LIST";
	/**
	 * The value is the list value "BANK_MASTER_LIST" plus "_BANK_NAME". This shows the common way
	 * a parameter key is built from the data list it belongs to.
	 */
	public static final String PARAMETER_BANK_MASTER_LIST_BANK_NAME		= "BANK_MASTER_LIST_BANK_NAME";

	public static final String DATA_ACTIVITY_RULES						= "ACTIVITY_RULES";
	public static final String PARAM_ACTIVITY_RULES_ACTIVITY_TYPE_ID = "ACTIVITY_RULES_ACTIVITY_TYPE_ID";
	public static final String PARAM_ACTIVITY_RULES_COMPANY_ID = "ACTIVITY_RULES_COMPANY_ID";
	public static final String PARAM_ACTIVITY_RULES_DEVICE_TYPE_ID = "ACTIVITY_RULES_DEVICE_TYPE_ID";
	public static final String PARAM_ACTIVITY_RULES_PERIPHERAL_TYPE_ID = "ACTIVITY_RULES_PERIPHERAL_TYPE_ID";
	/**
	 * The values keep the spelling HIEARCHY exactly as written. Any key built or compared
	 * elsewhere has to use the same letters, or it will not match.
	 */
	public static final String PARAM_ACTIVITY_RULES_CHILD_AND_PARENT_HIEARCHY_COMPANY_ID		= "ACTIVITY_RULES_CHILD_AND_PARENT_HIEARCHY_COMPANY_ID";

	/*
	 * District and State On company Id.
	 */
	public static final String PARAMETER_DISTRICTS_COUNTRY_CODE			= "DISTRICTS_COUNTRY_CODE";
	/**
	 * Each district parameter starts with "DISTRICTS_", which is the value of DATA_DISTRICTS
	 * followed by an underscore.
	 */
	public static final String PARAMETER_DISTRICTS_COUNTRY_NAME			= "DISTRICTS_COUNTRY_NAME";
	public static final String PARAMETER_DISTRICTS_STATE_CODE			= "DISTRICTS_STATE_CODE";
	public static final String PARAMETER_DISTRICTS_STATE_NAME			= "DISTRICTS_STATE_NAME";

	public static final String DATA_DISTRICTS							= "DISTRICTS";
	/**
	 * These two hold "STATES_STATE_NAME" and "STATES_STATE_CODE", the same texts as
	 * PARAMETER_STATES_STATE_NAME and PARAMETER_STATES_STATE_CODE. They differ from
	 * PARAM_DISTRICT_STATE_CODE, whose value is "DISTRICT_STATE_CODE".
	 */
	public static final String PARAMETER_DISTRICT_STATE_NAME			= "STATES_STATE_NAME";
	public static final String PARAMETER_DISTRICT_STATE_CODE			= "STATES_STATE_CODE";

	/*
	 * Request names and types.
	 */
	public static final String REQUEST_NAME								= "REQUEST_NAME";
	/**
	 * Each request-type value is the name suffix ending in "_RQ"; REQUEST_NAME is the separate key
	 * these codes sit under.
	 */
	public static final String REQUEST_TYPE_CUSTOMER_CREATE_RQ			= "CUSTOMER_CREATE_RQ";
	public static final String REQUEST_TYPE_CUSTOMER_VERIFY_RQ			= "CUSTOMER_VERIFY_RQ";
	public static final String REQUEST_TYPE_TRANSACTION_AUTH_RQ			= "TRANSACTION_AUTH_RQ";

	/*
	 * Data for MASTER tag in categories and device types.
	 */
	public static final String DATA_MASTER_TAG_LIST						= "MASTER_TAG_LIST";


	/*
	 * Image Types.
	 */
	public static final String IMAGE_TYPE_FACE							= "FACE";
	/**
	 * Most image types are upper-case words.
	 */
	public static final String IMAGE_TYPE_SIGNATURE						= "SIGNATURE";
	public static final String IMAGE_TYPE_LOGO							= "LOGO";
	public static final String IMAGE_TYPE_ACTIVITY_LOG					= "ACTIVITY_LOG";
	public static final String IMAGE_TYPE_ADDRESS_PROOF					= "ADDRESS_PROOF";
	/**
	 * Unlike the other image types, the default address-proof text is the mixed-case phrase "Not
	 * Specified" with a space.
	 */
	public static final String IMAGE_TYPE_ADDRESS_PROOF_DEFAULT			= "Not Specified";
	/**
	 * IMAGE_TYPE_IDENTITY holds "IDIMAGE", which shares no word with its constant name, so only
	 * the value identifies it.
	 */
	public static final String IMAGE_TYPE_IDENTITY						= "IDIMAGE";
	/**
	 * Keeps "PARAM_" inside the value, unlike most PARAM_ constants, whose values drop that
	 * prefix.
	 */
	public static final String PARAM_LOYALTY_PROGRAM_MERCHANT_ID		= "PARAM_LOYALTY_PROGRAM_MERCHANT_ID";
	/*
	 * Data for Company Profile data list.
	 */
	public static final String DATA_COMPANY_PROFILE_DATA_LIST			= "COMPANY_PROFILE_DATA_LIST";

	/*
	 * Data for relative company list.
	 */
	public static final String PARAM_COMPANY_ID							= "PARAM_COMPANY_ID";
	/**
	 * The PARAM_CCAS_ values keep "PARAM_" in the text, so they differ from keys built as list
	 * name plus field.
	 */
	public static final String PARAM_CCAS_PERSON_ID						= "PARAM_CCAS_PERSON_ID";
	public static final String PARAM_CCAS_CUSTOMER_ID					= "PARAM_CCAS_CUSTOMER_ID";
	public static final String PARAM_CCAS_GROUP_ID						= "PARAM_CCAS_GROUP_ID";
	public static final String PARAM_CCAS_IS_DELETED					= "PARAM_CCAS_IS_DELETED";
	/*
	 * Merchants, Customers, accounts, etc Search criteria.
	 */
	public static final String NUMBER_OF_RECORDS                          = "NUMBER_OF_RECORDS";
	public static final String START_INDEX                          = "START_INDEX";

	public static final String PARAMETER_TYPE_CURRENCY					= "CURRENCY";
	public static final String PARAMETER_TYPE_CUSTOM_FIELD_IDS			= "CUSTOM_FIELD_IDS";
	public static final String PARAMETER_TYPE_LAST_UPDATED_ON			= "LAST_UPDATED_ON";

	public static final String DATA_ORDER_BY_FIELD						= "DATA_ORDER_BY_FIELD";
	public static final String DATA_LOOKUP_VALUES						= "LOOKUP_VALUES";
	public static final String PARAM_LOOKUP_VALUES_LOOKUP_TYPE			= "LOOKUP_VALUES_LOOKUP_TYPE";
	public static final String DATA_MCC_CODES							= "MCC_CODES";
	public static final String DATA_LIST_ENTITY_TYPE_LIST				= "ENTITY_TYPE_LIST";
	public static final String DATA_LIST_TXN_SECURITY_LEVEL_LIST		= "TXN_SECURITY_LEVEL_LIST";
	public static final String DATA_LIST_TXN_TYPE_LIST					= "TXN_TYPE_LIST";

	/*
	 * Task Manager.
	 */

	public static final String TASK_TYPE							= "TASK_TYPE";
	public static final String TASK_SCHEDULE_RANGE					= "TASK_SCHEDULE_RANGE";
	public static final String TASK_CUSTOMERCODE					= "TASK_CUSTOMERCODE";
	public static final String TASK_EMPLOYEE_ID						= "TASK_EMPLOYEE_ID";
	public static final String TASK_MERCHANT_ID						= "TASK_MERCHANT_ID";
	public static final String TASK_DEVICE_ID						= "TASK_DEVICE_ID";

	//Alert
	public static final String SEARCH_ALERT_ENTITY_ID				= "ALERT_ENTITY_ID";
	/**
	 * Most SEARCH_ALERT_ values drop "SEARCH_", e.g. "ALERT_ENTITY_ID". SEARCH_REASON keeps it,
	 * and SEARCH_CUSTOMER_CODE becomes "ALERT_CUSTOMERCODE". The value must be taken from the
	 * code, not guessed from the name.
	 */
	public static final String SEARCH_REASON						= "SEARCH_REASON";
	public static final String SEARCH_ALERT_STATUS					= "ALERT_STATUS";
	public static final String SEARCH_ALERT_MERCHANT_ID				= "ALERT_MERCHANT_ID";
	public static final String SEARCH_ALERT_EMPLOYEE_ID				= "ALERT_EMPLOYEE_ID";

	public static final String SEARCH_ALERT_ENTITY_TYPE				= "ALERT_ENTITY_TYPE";
	public static final String SEARCH_ALERT_EXPIRES_AFTR			= "ALERT_EXPIRES_AFTR";
	public static final String SEARCH_ALERT_LEVEL					= "ALERT_LEVEL";
	public static final String SEARCH_ALERT_NOTIN_STATUS			= "ALERT_NOTIN_STATUS";
	public static final String SEARCH_ALERT_TYPE					= "ALERT_TYPE";

	public static final String SEARCH_ALERT_EXPIRES_RANGE			= "ALERT_EXPIRES_RANGE";
	public static final String SEARCH_ALERT_ON_DATE_RANGE			= "ALERT_ON_DATE_RANGE";
	public static final String SEARCH_ALERT_ON_ACTION_HISTORY		= "ALERT_ON_ACTION_HISTORY";

	public static final String SEARCH_ALERT_STATUS_IN				= "ALERT_STATUS_IN";
	public static final String SEARCH_CUSTOMER_CODE					= "ALERT_CUSTOMERCODE";

	/**
	 * These hold longer keys such as "ALERT_STATUS_NEW". ALERT_STATUS_NEW itself is just "NEW", so
	 * passing one where the other is expected matches nothing.
	 */
	public static final String SEARCH_ALERT_STATUS_NEW				= "ALERT_STATUS_NEW";
	public static final String SEARCH_ALERT_STATUS_PENDING			= "ALERT_STATUS_PENDING";
	public static final String SEARCH_ALERT_STATUS_UPDATED			= "ALERT_STATUS_UPDATED";
	public static final String SEARCH_ALERT_STATUS_VIEWED			= "ALERT_STATUS_VIEWED";

	//Transaction.
	public static final String SEARCH_CREATION_DATE                  = "CREATION_DATE";

	/*
	 * Update Types  ADD, UPDATE, DISABLE, DELETE, etc..
	 */
	public static final String UPDATE_TYPE_ADD 								= "ADD";
	/**
	 * "UPDATE" and "DISABLE" are also the values of ALERT_UPDATE, ALERT_ACTION_UPDATE,
	 * ALERT_DISABLE and ALERT_ACTION_DISABLE. Equal text does not tie these groups together in
	 * code.
	 */
	public static final String UPDATE_TYPE_DELETE							= "DELETE";
	public static final String UPDATE_TYPE_UPDATE							= "UPDATE";
	public static final String UPDATE_TYPE_DISABLE							= "DISABLE";

	/*
	 * Email type.
	 */
	public static final String EMAIL_TYPE_DEFAULT							= "CONTACT";

	/*
	 * Adding Phone prefix.
	 */
	public static final String PHONE_TYPE_CELL							= "CELL";
	/**
	 * Phone types are the plain words after PHONE_TYPE_.
	 */
	public static final String PHONE_TYPE_HOME							= "HOME";
	public static final String PHONE_TYPE_WORK							= "WORK";

	/*
	 * Address Type for INSERT.
	 * 
	 */
	public static final String ADDRESS_TYPE_PERMANENT					= "P";
	/**
	 * Address types are one letter each. "C" also equals FLAG_CONDITIONAL, so the field a value
	 * came from decides which one is meant.
	 */
	public static final String ADDRESS_TYPE_CORRESPONDENT				= "C";

	/*
	 * Merchant Home Page Analytics
	 */
	public static final String MPOS_SALE_CASHFLOW							= "MPOS_SALE_CASHFLOW_IN";
	/**
	 * The group value carries an "_IN" that the constant name lacks: "MPOS_SALE_CASHFLOW_IN". Each
	 * field key inserts it too, e.g. MPOS_SALE_CASHFLOW_DATE is "MPOS_SALE_CASHFLOW_IN_DATE". The
	 * merchant key spells "MERCHANTID" with no underscore.
	 */
	public static final String MPOS_SALE_CASHFLOW_MERCHANT_ID				= "MPOS_SALE_CASHFLOW_IN_MERCHANTID";
	public static final String MPOS_SALE_CASHFLOW_TRANSACTION_STATE			= "MPOS_SALE_CASHFLOW_IN_TRANSACTION_STATE";
	public static final String MPOS_SALE_CASHFLOW_DATE						= "MPOS_SALE_CASHFLOW_IN_DATE";
	public static final String MPOS_SALE_CASHFLOW_TRANSACTION_TYPE			= "MPOS_SALE_CASHFLOW_IN_TRANSACTION_TYPE";
	public static final String MPOS_SALE_CASHFLOW_TRANSACTION_STATUS		= "MPOS_SALE_CASHFLOW_IN_TRANSACTION_STATUS";

	/**
	 * The outgoing keys follow the same shape with "_OUT" in place of "_IN", e.g.
	 * "MPOS_SALE_CASHFLOW_OUT_DATE".
	 */
	public static final String MPOS_SALE_CASHFLOW_OUT						= "MPOS_SALE_CASHFLOW_OUT";
	public static final String MPOS_SALE_CASHFLOW_OUT_MERCHANT_ID			= "MPOS_SALE_CASHFLOW_OUT_MERCHANTID";
	public static final String MPOS_SALE_CASHFLOW_OUT_TRANSACTION_STATE		= "MPOS_SALE_CASHFLOW_OUT_TRANSACTION_STATE";
	public static final String MPOS_SALE_CASHFLOW_OUT_DATE					= "MPOS_SALE_CASHFLOW_OUT_DATE";
	public static final String MPOS_SALE_CASHFLOW_OUT_TRANSACTION_STATUS	= "MPOS_SALE_CASHFLOW_OUT_TRANSACTION_STATUS";

	/*
	 * Merchat Transaction History.
	 */
	public static final String MERCHANT_TRANSACTION_LIST_SEARCH				= "MERCHANT_TRANSACTION_LIST_SEARCH";
	/**
	 * Each key is "MERCHANT_TRANSACTION_LIST_SEARCH" plus a suffix. START_RANGE and END_RANGE form
	 * one pair of bounds.
	 */
	public static final String MERCHANT_TRANSACTION_LIST_SEARCH_MERCHANT_ID	= "MERCHANT_TRANSACTION_LIST_SEARCH_MERCHANT_ID";
	public static final String MERCHANT_TRANSACTION_LIST_SEARCH_START_RANGE	= "MERCHANT_TRANSACTION_LIST_SEARCH_START_RANGE";
	public static final String MERCHANT_TRANSACTION_LIST_SEARCH_END_RANGE	= "MERCHANT_TRANSACTION_LIST_SEARCH_END_RANGE";
	public static final String MERCHANT_TRANSACTION_LIST_SEARCH_REQUEST_TYPE	= "MERCHANT_TRANSACTION_LIST_SEARCH_REQUEST_TYPE";

	/*
	 * Merchant TXN Summary for SVTM.
	 */
	public static final String REPORT_TRANSACTION							= "TRANSACTION";
	/**
	 * The customer and merchant keys are REPORT_TRANSACTION's value "TRANSACTION" plus a suffix.
	 */
	public static final String REPORT_TRANSACTION_MERCHANT_ID				= "TRANSACTION_MERCHANT_ID";
	public static final String REPORT_TRANSACTION_CUSTOMER_ID				= "TRANSACTION_CUSTOMER_ID";
	public static final String REPORT_FILE_XML								= "XML";
	/**
	 * "..._EMAIL" is a leading part of "..._EMAIL_FORMAT". Only an equals comparison keeps the two
	 * apart, and the same EMAIL/EMAIL_FORMAT pair repeats for the inventory, sale-detail,
	 * clock-in, verification and dues keys.
	 */
	public static final String MERCHANT_TRANSACTION_LIST_SEARCH_EMAIL		= "MERCHANT_TRANSACTION_LIST_SEARCH_EMAIL";
	public static final String MERCHANT_TRANSACTION_LIST_SEARCH_EMAIL_FORMAT = "MERCHANT_TRANSACTION_LIST_SEARCH_EMAIL_FORMAT";

	/*
	 * Merchant Inventory.
	 */
	public static final String MERCHANT_INVENTORY_LIST_SEARCH				= "MERCHANT_INVENTORY_LIST_SEARCH";
	/**
	 * Built like the transaction-list keys, on the base "MERCHANT_INVENTORY_LIST_SEARCH".
	 */
	public static final String MERCHANT_INVENTORY_LIST_SEARCH_MERCHANT_ID	= "MERCHANT_INVENTORY_LIST_SEARCH_MERCHANT_ID";
	public static final String MERCHANT_INVENTORY_LIST_SEARCH_START_RANGE	= "MERCHANT_INVENTORY_LIST_SEARCH_START_RANGE";
	public static final String MERCHANT_INVENTORY_LIST_SEARCH_END_RANGE		= "MERCHANT_INVENTORY_LIST_SEARCH_END_RANGE";
	public static final String MERCHANT_INVENTORY_LIST_SEARCH_EMAIL			= "MERCHANT_INVENTORY_LIST_SEARCH_EMAIL";
	public static final String MERCHANT_INVENTORY_LIST_SEARCH_EMAIL_FORMAT	= "MERCHANT_INVENTORY_LIST_SEARCH_EMAIL_FORMAT";
	public static final String INVENTORY_UPDATE_COMMENT_STATUS_LIST			= "INVENTORY_UPDATE_COMMENT_STATUS_LIST";

	/*
	 * Inventory Sale Detail Report.
	 */
	public static final String INVENTORY_SALE_DETAIL_REPORT					= "INVENTORY_SALE_DETAIL_REPORT";
	/**
	 * Every sale-detail key is "INVENTORY_SALE_DETAIL_REPORT" plus a suffix, including the "_KEY"
	 * entry itself.
	 */
	public static final String INVENTORY_SALE_DETAIL_REPORT_KEY				= "INVENTORY_SALE_DETAIL_REPORT_KEY";
	public static final String INVENTORY_SALE_DETAIL_REPORT_MERCHANT_ID		= "INVENTORY_SALE_DETAIL_REPORT_MERCHANT_ID";
	public static final String INVENTORY_SALE_DETAIL_REPORT_START_RANGE		= "INVENTORY_SALE_DETAIL_REPORT_START_RANGE";
	public static final String INVENTORY_SALE_DETAIL_REPORT_END_RANGE		= "INVENTORY_SALE_DETAIL_REPORT_END_RANGE";
	public static final String INVENTORY_SALE_DETAIL_REPORT_ITEM_CODE		= "INVENTORY_SALE_DETAIL_REPORT_ITEM_CODE";
	public static final String INVENTORY_SALE_DETAIL_REPORT_ITEM_NAME		= "INVENTORY_SALE_DETAIL_REPORT_ITEM_NAME";
	public static final String INVENTORY_SALE_DETAIL_REPORT_CATEGORY_NAME	= "INVENTORY_SALE_DETAIL_REPORT_CATEGORY_NAME";

	public static final String INVENTORY_SALE_DETAIL_REPORT_EMAIL			= "INVENTORY_SALE_DETAIL_REPORT_EMAIL";
	public static final String INVENTORY_SALE_DETAIL_REPORT_EMAIL_FORMAT	= "INVENTORY_SALE_DETAIL_REPORT_EMAIL_FORMAT";


	/**
	 * Each ALERT_ENTITY_TYPE_ value equals its name suffix. COMPANY, DEVICE and PERIPHERAL further
	 * down belong to the same naming.
	 */
	public static final String ALERT_ENTITY_TYPE_MERCHANT				= "MERCHANT";
	public static final String ALERT_ENTITY_TYPE_PERSON					= "PERSON";
	public static final String ALERT_ENTITY_TYPE_TRANSACTION			= "TRANSACTION";
	public static final String ALERT_ENTITY_TYPE_OFFER					= "OFFER";
	public static final String ALERT_ENTITY_TYPE_EMPLOYEE				= "EMPLOYEE";
	public static final String ALERT_ENTITY_TYPE_OTHER_ACCOUNT				= "OTHER_ACCOUNT";

	/**
	 * Same texts as ALERT_ACTION_DECLINE, ALERT_ACTION_DISABLE and ALERT_ACTION_UPDATE.
	 */
	public static final String ALERT_DECLINE							= "DECLINE";
	public static final String ALERT_DISABLE							= "DISABLE";
	public static final String ALERT_UPDATE							= "UPDATE";
	/**
	 * Notification channel values; "EMAIL" is also TRANSACTION_SECURITY_EMAIL.
	 */
	public static final String ALERT_NOTIFICATION_EMAIL							= "EMAIL";
	public static final String ALERT_NOTIFICATION_PRINT							= "PRINT";


	public static final String EMAIL_BY_PERSONID									= "EMAIL_BY_PERSONID";
	public static final String EMAIL_PERSONID									= "EMAIL_PERSONID";

	public static final String ALERT_NOTIFICATION_SMS							= "SMS";
	public static final String ALERT_NOTIFICATION_WEB							= "WEB";
	/**
	 * Action values are verbs and status values are past forms: ACCEPT vs ACCEPTED, COMPLETE vs
	 * COMPLETED. An action text therefore never equals a status text.
	 */
	public static final String ALERT_ACTION_COMPLETE						= "COMPLETE";

	/**
	 * ALERT_ACTION and ALERT_ACTION_ACCEPT both hold "ACCEPT", so either constant compares equal
	 * to the same input.
	 */
	public static final String ALERT_ACTION									= "ACCEPT";
	public static final String ALERT_ACTION_ACCEPT 							= "ACCEPT";
	public static final String ALERT_ACTION_DECLINE							= "DECLINE";
	public static final String ALERT_ACTION_UPDATE							= "UPDATE";
	public static final String ALERT_ACTION_DISABLE							= "DISABLE";
	public static final String ALERT_ACTION_DISMISS 					= "DISMISS";



	public static final String ALERT_ENTITY_TYPE_COMPANY 			= "COMPANY";

	public static final String ALERT_ENTITY_TYPE_DEVICE 			= "DEVICE";
	public static final String ALERT_ENTITY_TYPE_PERIPHERAL 			= "PERIPHERAL";

	/**
	 * Alert types are readable phrases with spaces and mixed case. They must be matched character
	 * for character.
	 */
	public static final String ALERT_TYPE_LOGIN_ID_LOCKED			= "User ID Locked";

	public static final String ALERT_TYPE_REMINDER_NOTIFICATION		= "Reminder Notification";
	public static final String ALERT_TYPE_MEMO						= "Memo";
	public static final String ALERT_TYPE_TRANSFER_PAYROLL_ADVANCE = "Transfer Payroll advance";
	/**
	 * Unlike the phrases around it, this value joins its words with underscores.
	 */
	public static final String ALERT_TYPE_PAYROLL_ADVANCE_NOTIFICATION 		= "Payroll_Advance_Notification";

	// Other Account details
	public static final String OTHER_ACCOUNT_WALLETS 					= "WALLETS";
	/**
	 * "IMPS_MMID" here is the same text as TRANSACTION_MODE_IMPS_MMID.
	 */
	public static final String OTHER_ACCOUNT_CARD_POINTS				= "CARD_POINTS";
	public static final String OTHER_ACCOUNT_AIRLINE_MILES 				= "AIRLINE_MILES";
	public static final String OTHER_ACCOUNT_IMPS_MMID    				= "IMPS_MMID";
	public static final String OTHER_ACCOUNT_PAYROLL 					= "PAYROLL";
	/**
	 * The value joins two list values: "OTHER_ACCOUNT_PROVIDER_COMPANIES" + "_" +
	 * "OTHER_ACCOUNT_TYPE", which are the values of DATA_OTHER_ACCOUNT_PROVIDER_COMPANIES and
	 * DATA_OTHER_ACCOUNT_TYPE.
	 */
	public static final String PARAMETER_OTHER_ACCOUNT_PROVIDER_COMPANIES_OTHER_ACCOUNT_TYPE = "OTHER_ACCOUNT_PROVIDER_COMPANIES_OTHER_ACCOUNT_TYPE";
	public static final String DATA_OTHER_ACCOUNT_PROVIDER_COMPANIES	= "OTHER_ACCOUNT_PROVIDER_COMPANIES";
	public static final String DATA_OTHER_ACCOUNT_TYPE					= "OTHER_ACCOUNT_TYPE";

	/**
	 * Status values are plain upper-case words. "NEW" is also CUX_ALERT_STATUS_NEW.
	 */
	public static final String ALERT_STATUS_VIEWED = "VIEWED";
	public static final String ALERT_STATUS_PENDING = "PENDING";
	public static final String ALERT_STATUS_UPDATED = "UPDATED";
	public static final String ALERT_STATUS_ACCEPTED = "ACCEPTED";
	public static final String ALERT_STATUS_COMPLETED = "COMPLETED";
	public static final String ALERT_STATUS_DISABLED = "DISABLED";
	public static final String ALERT_STATUS_DISMISSED = "DISMISSED";
	public static final String ALERT_STATUS_NEW = "NEW";

	public static final String ALERT_STATUS_DECLINED = "DECLINED";

	// Alert Levels
	public static final String ALERT_LEVEL_INFO 			= "INFO";
	/**
	 * The warning level is "WARN", not "WARNING".
	 */
	public static final String ALERT_LEVEL_CRITICAL 	        = "CRITICAL";
	public static final String ALERT_LEVEL_WARN 			= "WARN";

	public static final String ALERT_ORIGINAL_ENTITY_TYPE 			= "ALERT_ORIGINAL_ENTITY_TYPE";
	public static final String ORIGINAL_ALERT_TO 				= "ORIGINAL_ALERT_TO";


	/**
	 * Mixed case with underscores, "Merchant_ID". These do not match upper-case keys such as
	 * SEARCH_ALERT_MERCHANT_ID's "ALERT_MERCHANT_ID".
	 */
	public static final String ALERT_TO_MERCHANT_ID 			= "Merchant_ID";
	public static final String ALERT_TO_EMPLOYEE_ID 	        = "Employee_ID";
	public static final String ALERT_TO_CUSTOMER_CODE 	        = "CustomerCode";

	// Alert Type
	public static final String ALERT_TYPE_DEVICE_ALARM		= "Device Alarm";
	public static final String ALERT_TYPE_MONEY_TRANSFER_NOTIFICATION		= "Money Transfer Notification";
	public static final String ALERT_TYPE_TRANSACTION_NOTIFICATION		= "Transaction Notification";
	/**
	 * "Transaction ReceiptAlert" is the leading part of ALERT_TYPE_RECEIVE_MONEY's text. A
	 * startsWith or contains test would accept both, while equals does not.
	 */
	public static final String ALERT_TYPE_TRANSACTION_RECEIPT		= "Transaction ReceiptAlert";
	public static final String ALERT_TYPE_RECEIVE_MONEY		= "Transaction ReceiptAlert for Receive Money";
	public static final String ALERT_TYPE_TICKET_NOTIFICATION		= "Ticket Notification";
	public static final String ALERT_TYPE_MONEY_TRANSFER_ACCEPTANCE		= "Money Transfer acceptance";	
	public static final String ALERT_TYPE_MONEY_TRANSFER_DECLINE		= "Money Transfer Decline";
	public static final String ALERT_TYPE_INVITE_CONNECTIONS		= "Inviting New Connections Alert";
	public static final String ALERT_TYPE_GROUP_JOIN		= "Group joining Notification";
	public static final String ALERT_TYPE_ACCOUNT_BALANCE_NOTIFICATION		= "Account Balance Notification";
	public static final String ALERT_TYPE_OFFER_UPDATE_NOTIFICATION     ="Offer Update notification";
	public static final String ALERT_TYPE_OFFER_APPROVED				= "Offer Approved";
	public static final String ALERT_TYPE_OFFER_DECLINED				= "Offer Declined";
	/**
	 * A single camel-case word with no space, unlike most alert type phrases.
	 */
	public static final String ALERT_TYPE_SHIFT_NOTIFICATION			= "ShiftNotification";
	/**
	 * The value has two consecutive spaces before "Clock". An exact match needs both of them.
	 */
	public static final String ALERT_TYPE_EMPLOYEE_COUNT_MISSING_CLOCK_OUT			= "Count of Employee missing  Clock out";
    public static final String ALERT_TYPE_SCHEDULED_BILL_PAYMENT		="Payment - Schduled Bill payement";


	/**
	 * Camel-case texts without spaces, like "ShiftNotification".
	 */
	public static final String EKO_ALERT_TYPE = "TransactionThroughAlert";			
	public static final String EKO_OTP_ALERT_TYPE = "EkoOTPThroughAlert";


	public static final String EKO_SERVICE_CODE 								= "MTEKO"; // Flag code for EkoMoneyTransfer
	public static final String EKO_SERVICE_PROVIDER_USED_PHONE_NUMBER				= "5550100100";

	/**
	 * Each fee type value is its name suffix.
	 */
	public static final String FEE_TYPE_PROCESSING							= "PROCESSING";
	public static final String FEE_TYPE_SERVICE								= "SERVICE";
	public static final String FEE_TYPE_CONVINIANCE							= "CONVINIANCE";
	public static final String FEE_TYPE_APPLICATION							= "APPLICATION";
	public static final String FEE_TYPE_SHIPPING							= "SHIPPING";

	/**
	 * Delivery methods are mixed-case phrases with spaces, matched exactly.
	 */
	public static final String DELIVERY_METHOD_HOME = "Home Delivery";
	public static final String DELIVERY_METHOD_STORE_PICKUP = "Store Pick Up";

	/**
	 * Built with new Integer, so this is a separate object from Integer.valueOf(0). An == test
	 * against another boxed zero is false; equals or intValue() compares the number.
	 */
	public static  final Integer IDMISSION_BACK_OFFICE_MERCHANT_ID                  = new Integer(0);



	/**
	 * Keeps "PARAMETER_" in the value, unlike most PARAMETER_ keys.
	 */
	public static final String PARAMETER_ACCOUNT_COMPANY_ID			= "PARAMETER_ACCOUNT_COMPANY_ID";
	/**
	 * Each pay key is the list value "TRANSACTION_CUSTOMER_PAY_BY_KHATA" plus "_CUSTID", then
	 * optionally "_DATE_RANGE_START" or "_DATE_RANGE_END". The settle keys repeat this with
	 * "SETTLE_KHATA".
	 */
	public static final String PARAMETER_TRANSACTION_CUSTOMER_PAY_BY_KHATA_CUSTID		="TRANSACTION_CUSTOMER_PAY_BY_KHATA_CUSTID";
	public static final String PARAMETER_TRANSACTION_CUSTOMER_PAY_BY_KHATA_CUSTID_DATE_RANGE_START= "TRANSACTION_CUSTOMER_PAY_BY_KHATA_CUSTID_DATE_RANGE_START";
	public static final String PARAMETER_TRANSACTION_CUSTOMER_PAY_BY_KHATA_CUSTID_DATE_RANGE_END= "TRANSACTION_CUSTOMER_PAY_BY_KHATA_CUSTID_DATE_RANGE_END";
	public static final String DATA_TRANSACTION_CUSTOMER_PAY_BY_KHATA		= "TRANSACTION_CUSTOMER_PAY_BY_KHATA";
	public static final String PARAMETER_TRANSACTION_CUSTOMER_SETTLE_KHATA_CUSTID		="TRANSACTION_CUSTOMER_SETTLE_KHATA_CUSTID";
	public static final String PARAMETER_TRANSACTION_CUSTOMER_SETTLE_KHATA_CUSTID_DATE_RANGE_START= "TRANSACTION_CUSTOMER_SETTLE_KHATA_CUSTID_DATE_RANGE_START";
	public static final String PARAMETER_TRANSACTION_CUSTOMER_SETTLE_KHATA_CUSTID_DATE_RANGE_END= "TRANSACTION_CUSTOMER_SETTLE_KHATA_CUSTID_DATE_RANGE_END";
	public static final String DATA_TRANSACTION_CUSTOMER_SETTLE_KHATA		= "TRANSACTION_CUSTOMER_SETTLE_KHATA";
	/**
	 * The list value ends in "_LIST", but its parameter is "CUSTOMER_CURRENT_ADDRESS_CUSTOMER_ID"
	 * without it. Here the parameter is not list value plus suffix.
	 */
	public static final String DATA_CUSTOMER_CURRENT_ADDRESS			= "CUSTOMER_CURRENT_ADDRESS_LIST";
	public static final String PARAM_CUSTOMER_CURRENT_ADDRESS_CUSTOMER_ID			= "CUSTOMER_CURRENT_ADDRESS_CUSTOMER_ID";	
	public static final String DATA_COMPANY_LIST                        = "COMPANY_LIST";
	/**
	 * Follows the usual form: "COMPANY_LIST" + "_COMPANY_ID".
	 */
	public static final String PARAM_COMPANY_LIST_COMPANY_ID		= "COMPANY_LIST_COMPANY_ID";

	public static final String DATA_COMPANY_RELATION                        = "COMPANY_RELATION";
	/**
	 * The value spells "HIEARCHY_COMAPANY" exactly as written; a matching key elsewhere needs the
	 * same letters.
	 */
	public static final String PARAMETER_COMPANY_RELATION_ALL_HIEARCHY_COMAPANY_ID		= "COMPANY_RELATION_ALL_HIEARCHY_COMAPANY_ID";
	/**
	 * This key's values are the COMPANY_RELATION_TYPE_ texts that follow.
	 */
	public static final String PARAMETER_COMPANY_RELATION_TYPE		= "COMPANY_RELATION_TYPE";

	/*
	 * Company relation types.
	 */
	public static final String COMPANY_RELATION_TYPE_OWNER			= "OWNER";
	/**
	 * Each relation type value equals its name suffix.
	 */
	public static final String COMPANY_RELATION_TYPE_VENDOR			= "VENDOR";
	public static final String COMPANY_RELATION_TYPE_SERVICE_PROVIDER	= "SERVICE_PROVIDER";
	public static final String COMPANY_RELATION_TYPE_KHATA			= "KHATA";
	public static final String COMPANY_RELATION_TYPE_CLM			= "CLM";

	public static final String RELATION_COMPANY_SEARCH				= "RELATION_COMPANY_SEARCH";
	public static final String RELATION_COMPANY_SEARCH_COMPANY_ID	= "RELATION_COMPANY_SEARCH_COMPANY_ID";
	public static final String ROOT_PARENT_COMPANY_BY_COMPANY_ID	= "ROOT_PARENT_COMPANY_BY_COMPANY_ID";
	public static final String COMPANY_TEMPLATES					= "COMPANY_TEMPLATES";
	public static final String COMPANY_TEMPLATES_COMPANY_ID			= "COMPANY_TEMPLATES_COMPANY_ID";
	/**
	 * The value keeps the "COMPNAY" spelling of the constant name.
	 */
	public static final String COMPNAY_ROLES_SEARCH					= "COMPNAY_ROLES_SEARCH";
	public static final String CUSTOMER_AT_OWNER_LEVEL				= "CUSTOMER_AT_OWNER_LEVEL";


	public static final String DATA_CUSTOMER_COMPANY_RELATION_COMMENT = "CUSTOMER_COMPANY_RELATION_COMMENT_LIST";
	/**
	 * Each comment parameter starts with "CUSTOMER_COMPANY_RELATION_COMMENT_". The list value
	 * instead ends in "_LIST", so the parameters are not list value plus suffix.
	 */
	public static final String PARAM_CUSTOMER_COMPANY_RELATION_COMMENT_CUSTOMERID = "CUSTOMER_COMPANY_RELATION_COMMENT_CUSTOMERID";
	public static final String PARAM_CUSTOMER_COMPANY_RELATION_COMMENT_DATE_RANGE_START = "CUSTOMER_COMPANY_RELATION_COMMENT_DATE_RANGE_START";
	public static final String PARAM_CUSTOMER_COMPANY_RELATION_COMMENT_DATE_RANGE_END = "CUSTOMER_COMPANY_RELATION_COMMENT_DATE_RANGE_END";
	public static final String PARAM_CUSTOMER_COMPANY_COMMENTS_RELATION_ALL_HIEARCHY_COMAPANY_ID = "CUSTOMER_COMPANY_COMMENTS_RELATION_ALL_HIEARCHY_COMAPANY_ID";

	public static final String PROGRAM_DETAIL_FOR_CUSTOMER= "PROGRAM_DETAIL_FOR_CUSTOMER";	
	/**
	 * Both keys extend "PROGRAM_DETAIL_FOR_CUSTOMER" with a suffix.
	 */
	public static final String PROGRAM_DETAIL_FOR_CUSTOMER_PROGRAM_ID_CSV	= "PROGRAM_DETAIL_FOR_CUSTOMER_PROGRAM_ID_CSV";	
	public static final String PROGRAM_DETAIL_FOR_CUSTOMER_CUSTOMER_ID	= "PROGRAM_DETAIL_FOR_CUSTOMER_CUSTOMER_ID";





	public static final String ACCOUNT_DETAILS_SEARCH_REPORT="ACCOUNT_DETAILS_SEARCH_REPORT";
	/**
	 * EMPLOYEE_LOGIN_ID and EMPLOYEE_LOGIN_TOKEN are separate keys. The first is a leading part of
	 * the second's text.
	 */
	public static final String EMPLOYEE_LOGIN_ID="EMPLOYEE_LOGIN_ID";
	public static final String EMPLOYEE_LOGIN_TOKEN="EMPLOYEE_LOGIN_TOKEN";

	public static final String PARAM_COMPANY_PROFILE_DATA_LIST_COMPANY_ID="COMPANY_PROFILE_DATA_LIST_COMPANY_ID";
	public static final String COMPANY_PROFILE_DATA_LIST_PREFERENCE_NAME="COMPANY_PROFILE_DATA_LIST_PREFERENCE_NAME";
	public static final String COMPANY_PROFILE_DATA_LIST_IS_DEFAULT="COMPANY_PROFILE_DATA_LIST_IS_DEFAULT";
	public static final String EMPLOYEE_SEARCH_ID="EMPLOYEE_SEARCH_ID";
	public static final String EMPLOYEE_APPLICATION_LANGUAGE="EMPLOYEE_APPLICATION_LANGUAGE";
	/**
	 * Value is "EMPLOYEE_TYPE" without "_LIST". The status words after it are mixed case, "Active"
	 * and "Disabled".
	 */
	public static final String EMPLOYEE_TYPE_LIST="EMPLOYEE_TYPE";
	public static final String EMPLOYEE_ACTIVE="Active";
	public static final String EMPLOYEE_DISABLED="Disabled";
	public static final String REPORTING_MANAGER = "REPORTING_MANAGER";
	public static final String COMPANY_LOGO_IMAGE = "COMPANY_LOGO";
	/**
	 * These are "IN" and "OUT", not "CLOCK_IN" and "CLOCK_OUT". ShiftEvent.fromValue(CLOCK_IN)
	 * therefore throws IllegalArgumentException, since "IN" names no ShiftEvent constant.
	 */
	public static final String CLOCK_IN = "IN";
	public static final String CLOCK_OUT = "OUT";

	/*
	 * Compensation frequency.
	 */
	public static final String COMPENSATION_FREQUENCY_HOURLY = "HOURLY";
	public static final String COMPENSATION_FREQUENCY_WEEKLY = "WEEKLY";
	/**
	 * The bi-frequency values use a hyphen, "BI-WEEKLY" and "BI-MONTHLY", while the constant names
	 * use an underscore.
	 */
	public static final String COMPENSATION_FREQUENCY_BI_WEEKLY = "BI-WEEKLY";
	public static final String COMPENSATION_FREQUENCY_MONTHLY = "MONTHLY";
	public static final String COMPENSATION_FREQUENCY_BI_MONTHLY = "BI-MONTHLY";
	public static final String COMPENSATION_FREQUENCY_YEARLY = "YEARLY";

	// Clock_In Clock_out report

	public static final String CLOCK_IN_CLOCK_OUT_REPORT	= "CLOCK_IN_CLOCK_OUT_REPORT";
	/**
	 * Each report key is "CLOCK_IN_CLOCK_OUT_REPORT" plus a suffix.
	 */
	public static final String CLOCK_IN_CLOCK_OUT_REPORT_SEARCH_EMAIL= "CLOCK_IN_CLOCK_OUT_REPORT_SEARCH_EMAIL";
	public static final String CLOCK_IN_CLOCK_OUT_REPORT_SEARCH_EMAIL_FORMAT = "CLOCK_IN_CLOCK_OUT_REPORT_SEARCH_EMAIL_FORMAT";
	public static final String CLOCK_IN_CLOCK_OUT_REPORT_SEARCH_MERCHANT_ID = "CLOCK_IN_CLOCK_OUT_REPORT_SEARCH_MERCHANT_ID";
	public static final String CLOCK_IN_CLOCK_OUT_REPORT_SEARCH_START_RANGE = "CLOCK_IN_CLOCK_OUT_REPORT_SEARCH_START_RANGE";
	public static final String CLOCK_IN_CLOCK_OUT_REPORT_SEARCH_END_RANGE	= "CLOCK_IN_CLOCK_OUT_REPORT_SEARCH_END_RANGE";
    public static final String HR_MANAGER = "HR_MANAGER";
    
    
    
	/*
	 * Function to get Shift Event.
	 */
	public static final String DATA_SHIFT_EVENT				= "SHIFT_EVENT";
	/**
	 * "SHIFT_RULE" and "SHIFT_EVENT" drop the DATA_ prefix. ShiftEvent names are separate enum
	 * constants, not these texts.
	 */
	public static final String DATA_SHIFT_RULE				= "SHIFT_RULE";

	/**
	 * DATA_SORT_ORDER keeps "DATA_" in its value. "ASC" and "DESC" are the two order texts defined
	 * beside it.
	 */
	public static final String DATA_SORT_ORDER			= "DATA_SORT_ORDER";
	public static final String DATA_SORT_ORDER_ASC			= "ASC";
	public static final String DATA_SORT_ORDER_DESC		= "DESC";
    /**
     * Each hierarchy parameter starts with "EMPLOYEE_LIST_IN_HIERARCHY_", the value of
     * DATA_EMPLOYEE_LIST_IN_HIERARCHY.
     */
    public static final String PARAM_EMPLOYEE_LIST_IN_HIERARCHY_CHILD_HIEARCHY_COMAPANY_ID	= "EMPLOYEE_LIST_IN_HIERARCHY_CHILD_HIEARCHY_COMAPANY_ID";
	public static final String PARAM_EMPLOYEE_LIST_IN_HIERARCHY_PERSON_NAME	= "EMPLOYEE_LIST_IN_HIERARCHY_PERSON_NAME";
	public static final String PARAM_EMPLOYEE_LIST_IN_HIERARCHY_EMPLOYEE_TYPE	= "EMPLOYEE_LIST_IN_HIERARCHY_EMPLOYEE_TYPE";
	public static final String DATA_EMPLOYEE_LIST_IN_HIERARCHY			= "EMPLOYEE_LIST_IN_HIERARCHY";

    
    
	/**
	 * The holiday parameters start with "COMPANY_HOLIDAY_", the value of DATA_COMPANY_HOLIDAY.
	 */
	public static final String PARAM_COMPANY_HOLIDAY_COMPANY_ID					= "COMPANY_HOLIDAY_COMPANY_ID";
	public static final String PARAM_COMPANY_HOLIDAY_CHILD_HIEARCHY_COMAPANY_ID	= "COMPANY_HOLIDAY_CHILD_HIEARCHY_COMAPANY_ID";
	public static final String PARAM_COMPANY_HOLIDAY_HOLIDAY_ID					= "COMPANY_HOLIDAY_HOLIDAY_ID";
	public static final String PARAM_COMPANY_HOLIDAY_DATE							= "COMPANY_HOLIDAY_DATE";
	public static final String PARAM_COMPANY_HOLIDAY_DELETE_FLAG					= "COMPANY_HOLIDAY_DELETE_FLAG";
	/**
	 * Starts with "COMPANY_CHILD_", not "COMPANY_HOLIDAY_", so it is not part of that prefixed
	 * set.
	 */
	public static final String PARAM_COMPANY_CHILD_HIEARCHY_COMAPANY_ID	= "COMPANY_CHILD_HIEARCHY_COMAPANY_ID";
	public static final String DATA_COMPANY_HOLIDAY			= "COMPANY_HOLIDAY";




	public static final String APPLICATION_CODE_FOR_MERCHANT_APP_CONF= "APPLICATION_CODE_FOR_MERCHANT_APP_CONF";	
	public static final String CONFIGURATION_NAME_FOR_MERCHANT_APP_CONF= "CONFIGURATION_NAME_FOR_MERCHANT_APP_CONF";
	/**
	 * The value keeps the "MERCANT" spelling of the constant name.
	 */
	public static final String MERCANT_ID_FOR_MERCHANT_APP_CONF= "MERCANT_ID_FOR_MERCHANT_APP_CONF";

	// Get APP Config values

	public static final String GET_APP_CONF_VALUES	= "GET_APP_CONF_VALUES";	
	/**
	 * Each key is "GET_APP_CONF_VALUES" plus a suffix.
	 */
	public static final String GET_APP_CONF_VALUES_APPLICATION_ID	= "GET_APP_CONF_VALUES_APPLICATION_ID";
	public static final String GET_APP_CONF_VALUES_MERCHANT_ID	= "GET_APP_CONF_VALUES_MERCHANT_ID";
	public static final String GET_APP_CONF_VALUES_CONFIGURATION_NAME_COMMA_SEPARATED= "GET_APP_CONF_VALUES_CONFIGURATION_NAME_COMMA_SEPARATED";

	// Parameter and variable name in APPConfiguration Menthod.
	public static final String FETCH_SERVER_TIMESTAMP = "FETCH_SERVER_TIMESTAMP";
	public static final String MERCHANT_APP_CONF_DATA="MERCHANT_APP_CONF_DATA";
	/**
	 * Lower camel case, "appConfig", unlike every upper-case key around it; equals against
	 * "APPCONFIG" is false.
	 */
	public static final String PARAM_APP_CONFIG = "appConfig";


	public static final String PARAMETER_TRANSACTION_DATE= "TRANSACTION_DATE";	
	/**
	 * The constant is named PARAMETER_ but its value starts "PARAM_": "PARAM_IS_DEBUG_ON".
	 * PARAMETER_REQUEST_LOG_ID is the same.
	 */
	public static final String PARAMETER_IS_DEBUG_ON= "PARAM_IS_DEBUG_ON";
	public static final String PARAMETER_REQUEST_LOG_ID= "PARAM_REQUEST_LOG_ID";
	public static final String DATA_REQUEST_LOG_DETAILS= "REQUEST_LOG_DETAILS";
	public static final String BTC_BALANCE_ALIAS= "BTC_BALANCE_ALIAS";
	public static final String BTC_BALANCE_PERSON_ID= "BTC_BALANCE_PERSON_ID";
	/*
	 * CUX_HOMEPAGE
	 */
	public static final String CUX_HOMEPAGE_DATA_CUSTOMER_ID= "CUX_HOMEPAGE_DATA_CUSTOMER_ID";	
	/**
	 * The homepage keys start with "CUX_HOMEPAGE_DATA", which is CUX_HOMEPAGE_DATA's own value.
	 */
	public static final String CUX_HOMEPAGE_DATA_LOGIN_ID= "CUX_HOMEPAGE_DATA_LOGIN_ID";	
	public static final String CUX_HOMEPAGE_DATA_TYPE_FLAG	= "CUX_HOMEPAGE_DATA_TYPE_FLAG";
	public static final String CUX_HOMEPAGE_DATA  = "CUX_HOMEPAGE_DATA";
	public static final String MERCHANT_WALLET_AVAILABLE_BALANCE = "MERCHANT_WALLET_AVAILABLE_BALANCE";
	public static final String MERCHANT_LOYALTY_POINT = "MERCHANT_LOYALTY_POINT";
	public static final String BTC_ACCOUNT_BALANCE = "BTC_ACCOUNT_BALANCE";
	public static final String BTC_CONNECTION_MERCHANT_SEARCH= "BTC_CONNECTION_MERCHANT_SEARCH";
	/**
	 * Value is "MERCHANT_STORE_BALANCE", without the REPORT_ prefix.
	 */
	public static final String REPORT_MERCHANT_STORE_BALANCE= "MERCHANT_STORE_BALANCE";

	/*
	 * CUX customer search
	 */
	public static final String CUX_CUSTOMER_SEARCH = "CUX_CUSTOMER_SEARCH";
	/**
	 * Value ends "_SEARCH_ID", not "_SEARCH_CUSTOMER_ID" as the constant name suggests.
	 */
	public static final String CUX_CUSTOMER_SEARCH_CUSTOMER_ID = "CUX_CUSTOMER_SEARCH_ID";
	public static final String CUX_CUSTOMER_SEARCH_EMAIL_ID = "CUX_CUSTOMER_SEARCH_EMAIL_ID";
	public static final String CUX_CONNECTION_ALIAS_SEARCH = "CUX_CONNECTION_ALIAS_SEARCH";
	public static final String CUSTOMER_CONNECTION_RELATIONSHIP_MASTER_LOOKUP = "CUSTOMER_CONNECTION_RELATIONSHIP_MASTER_LOOKUP";

	/*
	 * CUX request money search
	 */
	public static final String CUX_REQUEST_MONEY_SEARCH = "CUX_REQUEST_MONEY_SEARCH";
	/**
	 * The CRMS keys keep "PARAM_" in the value.
	 */
	public static final String PARAM_CRMS_REQUESTED_BY_CUSTOMER_ID = "PARAM_CRMS_REQUESTED_BY_CUSTOMER_ID";
	public static final String PARAM_CRMS_REQUESTED_FROM_CUSTOMER_ID = "PARAM_CRMS_REQUESTED_FROM_CUSTOMER_ID";
	public static final String PARAM_CRMS_REQUESTED_ON_DATE_RANGE_START = "PARAM_CRMS_REQUESTED_ON_DATE_RANGE_START";
	public static final String PARAM_CRMS_REQUESTED_ON_DATE_RANGE_END = "PARAM_CRMS_REQUESTED_ON_DATE_RANGE_END";


	/*
	 * CUX_ACCEPTED_OFFER
	 */
	public static final String PARAM_CUX_ACCEPTED_OFFERS_CUSTOMER_ID= "CUX_ACCEPTED_OFFERS_LIST_CUSTOMER_ID";
	/**
	 * The values carry "_LIST_", e.g. "CUX_REDEEMED_OFFERS_LIST_CUSTOMER_ID". The constant names
	 * omit it, but the values match the list values "CUX_ACCEPTED_OFFERS_LIST" and
	 * "CUX_REDEEMED_OFFERS_LIST".
	 */
	public static final String PARAM_CUX_REDEEMED_OFFERS_CUSTOMER_ID= "CUX_REDEEMED_OFFERS_LIST_CUSTOMER_ID";	
	public static final String PARAM_CUX_ACCEPTED_OFFERS_DATE_RANGE_START= "CUX_ACCEPTED_OFFERS_LIST_DATE_RANGE_START";	
	public static final String PARAM_CUX_ACCEPTED_OFFERS_DATE_RANGE_END  = "CUX_ACCEPTED_OFFERS_LIST_DATE_RANGE_END";
	public static final String PARAM_CUX_REDEEMED_OFFERS_DATE_RANGE_START= "CUX_REDEEMED_OFFERS_LIST_DATE_RANGE_START";	
	public static final String PARAM_CUX_REDEEMED_OFFERS_DATE_RANGE_END  = "CUX_REDEEMED_OFFERS_LIST_DATE_RANGE_END";
	public static final String DATA_CUX_ACCEPTED_OFFERS = "CUX_ACCEPTED_OFFERS_LIST";
	public static final String DATA_CUX_REDEEMED_OFFERS = "CUX_REDEEMED_OFFERS_LIST";
	/**
	 * Keeps "DATA_" in its value, while its search parameters start
	 * "CUX_CUSTOMER_CASHBACK_SEARCH_".
	 */
	public static final String DATA_CUX_CUSTOMER_CASHBACK = "DATA_CUX_CUSTOMER_CASHBACK";
	public static final String PARAM_CUX_CUSTOMER_CASHBACK_SEARCH_CUSTOMER_ID= "CUX_CUSTOMER_CASHBACK_SEARCH_CUSTOMER_ID";
	public static final String PARAM_CUX_CUSTOMER_CASHBACK_SEARCH_FROM_DATE= "CUX_CUSTOMER_CASHBACK_SEARCH_FROM_DATE";
	public static final String PARAM_CUX_CUSTOMER_CASHBACK_SEARCH_TO_DATE= "CUX_CUSTOMER_CASHBACK_SEARCH_TO_DATE";
	public static final String MERCHANT_AVAILABLE_BALANCE_COMPANY_ID = "MERCHANT_AVAILABLE_BALANCE_COMPANY_ID";
	/**
	 * The biller list value is singular, "BILLER". The denomination parameters start with
	 * "BILLER_DENOMINATION_", the value of DATA_BILLER_DENOMINATION.
	 */
	public static final String DATA_BILLERS = "BILLER";
	public static final String PARAMETER_BILLER_NAME = "BILLER_NAME";
	public static final String DATA_BILLER_ACCOUNT_TYPE = "BILLER_ACCOUNT_TYPE";
	public static final String DATA_BILLER_DENOMINATION = "BILLER_DENOMINATION";
	public static final String PARAMETER_BILLER_DENOMINATION_BILLER_CODE = "BILLER_DENOMINATION_BILLER_CODE";
	public static final String PARAMETER_BILLER_DENOMINATION_BILLER_SUBCODE = "BILLER_DENOMINATION_BILLER_SUBCODE";
	public static final String PARAMETER_BILLER_DENOMINATION_PRODUCT_CODE = "BILLER_DENOMINATION_PRODUCT_CODE";
	public static final String PARAMETER_BILLER_DENOMINATION_BILLER_ZONE = "BILLER_DENOMINATION_BILLER_ZONE";
	public static final String PARAMETER_BILLER_DENOMINATION_PRODUCT_ID = "BILLER_DENOMINATION_PRODUCT_ID";
	public static final String PARAMETER_BILLER_DENOMINATION_ZONE_ID = "BILLER_DENOMINATION_ZONE_ID";

	// CUSOMER_NAME AND CUSTOMER_PHONE_NUMBER
	public static final String CUSTOMER_NAME			= " CUSTOMER_NAME";	
	/**
	 * This value and CUSTOMER_NAME each begin with a space. Equals against "CUSTOMER_PHONE"
	 * without the space is false.
	 */
	public static final String CUSTOMER_PHONE		    = " CUSTOMER_PHONE";
	
	public static final String DATA_TIME_ZONE					= "TIME_ZONE";
	public static final String DATA_COUNTRIES                ="COUNTRIES";
	/**
	 * The list value is "PIN_CODES" with an underscore. The PINCODE parameters that follow start
	 * "PINCODE_" without one, so they do not extend this value.
	 */
	public static final String DATA_PINCODES                ="PIN_CODES";

	public static final String DATA_STATES                ="STATES";
	public static final String PARAMETER_PINCODE_PINCODE   = "PINCODE_PINCODE";
	public static final String PARAMETER_PINCODE_COUNTRY_NAME = "PINCODE_COUNTRY_NAME";
	public static final String PARAMETER_PINCODE_COUNTRY_CODE = "PINCODE_COUNTRY_CODE";
	public static final String PARAMETER_PINCODE_CITY_NAME = "PINCODE_CITY_NAME";
	public static final String PARAMETER_PINCODE_DISTRICT_NAME = "PINCODE_DISTRICT_NAME";
	public static final String PARAMETER_PINCODE_DISTRICT_CODE = "PINCODE_DISTRICT_CODE";
	public static final String PARAMETER_PINCODE_STATE_NAME		= "PINCODE_STATE_NAME";
	public static final String PARAMETER_PINCODE_STATE_CODE	= "PINCODE_STATE_CODE";
	public static final String PARAM_PINCODE_ALL_INFO	= "PINCODE_ALL_INFO";
	/**
	 * Each state parameter starts with "STATES_", the value of DATA_STATES.
	 */
	public static final String PARAMETER_STATES_STATE_NAME		= "STATES_STATE_NAME";
	public static final String PARAMETER_STATES_STATE_CODE	= "STATES_STATE_CODE";
	public static final String PARAMETER_STATES_COUNTRY_NAME  = "STATES_COUNTRY_NAME";
	public static final String PARAMETER_STATES_COUNTRY_CODE = "STATES_COUNTRY_CODE";

	/*
	 * Application languages.
	 */
	public static final String ALL_SUPPORTED_APPLICATION_LANGUAGES				= "ALL_SUPPORTED_APPLICATION_LANGUAGES";
	/**
	 * These language keys have no shared prefix.
	 */
	public static final String CUSTOMER_APPLICATION_LANGUAGE					= "CUSTOMER_APPLICATION_LANGUAGE";
	public static final String LANGUAGE											= "LANGUAGE";

	//Applications
	public static final String DATA_APPLICATION_SUBSCRIPTION_LIST	= "APPLICATION_SUBSCRIPTION_LIST";	

	/**
	 * The parameters start "APPLICATION_SUBSCRIPTION_" and drop the "_LIST" of the subscription
	 * list value.
	 */
	public static final String PARAM_APPLICATION_SUBSCRIPTION_APPLICATIONID		= "APPLICATION_SUBSCRIPTION_APPLICATIONID";		
	public static final String PARAM_APPLICATION_SUBSCRIPTION_MERCHANTID		= "APPLICATION_SUBSCRIPTION_MERCHANTID";		
	public static final String PARAM_APPLICATION_SUBSCRIPTION_SERVICEID			= "APPLICATION_SUBSCRIPTION_SERVICEID";		

	/*
	 * Application Details.
	 */
	public static final String DATA_APP_DETAILS = "APP_DETAILS";

	public static final String DATA_APPLICATION_SUBSCRIBED_BY					= "APPLICATION_SUBSCRIBED_BY";

	public static final String PARAMETER_APP_DETAILS_APP_CODE				= "APP_DETAILS_APP_CODE";
	/**
	 * Both subscribed parameters start with "APPLICATION_SUBSCRIBED_", the value of
	 * DATA_APPLICATION_SUBSCRIBED_BY minus its "_BY".
	 */
	public static final String PARAM_APPLICATION_SUBSCRIBED_APP_CODE				= "APPLICATION_SUBSCRIBED_APP_CODE";
	public static final String PARAM_APPLICATION_SUBSCRIBED_COMP_NAME				= "APPLICATION_SUBSCRIBED_COMP_NAME";
	public static final String DATA_APPLICATION_RESOURCE				= "APPLICATION_RESOURCE_LIST";	


	/**
	 * Each resource parameter starts with "APPLICATION_RESOURCE_". The list value adds "_LIST"
	 * after those words.
	 */
	public static final String PARAM_APPLICATION_RESOURCE_APPID        =   "APPLICATION_RESOURCE_APPID";		
	public static final String PARAM_APPLICATION_RESOURCE_APP_CODE     =   "APPLICATION_RESOURCE_APP_CODE";		
	public static final String PARAM_APPLICATION_RESOURCE_LOCALE       =   "APPLICATION_RESOURCE_LOCALE";		
	public static final String PARAM_APPLICATION_RESOURCE_KEY          =   "APPLICATION_RESOURCE_KEY";
	
	public static final String APP_RESOURCE_KEY_TERMS_CONDI            = "T_C";
	public static final String APP_RESOURCE_KEY_COPYRIGHTS             = "Copyright";

	//Version List
	public static final String APPLICATION_VERSION_LIST="APPLICATION_VERSION";	
	/**
	 * The parameter extends the list value "APPLICATION_VERSION" with "_APPLICATION_CODE".
	 */
	public static final String PARAM_APPLICATION_VERSION_APPLICATION_CODE="APPLICATION_VERSION_APPLICATION_CODE";

	public static final String DATA_CURRENCIES="CURRENCIES";

	public static final String DATA_MERCHANT_CATEGORY_TYPES                = "MERCHANT_CATEGORY_TYPES";	

	/*
	 * Manager Api constants
	 */
	public static final String DATA_ALERT_OFFER_DETAILS					   = "ALERT_OFFER_DETAILS";
	/**
	 * Extends "ALERT_OFFER_DETAILS" with "_CUSTOMER_ID".
	 */
	public static final String PARAMETER_ALERT_OFFER_DETAILS_CUSTOMER_ID  = "ALERT_OFFER_DETAILS_CUSTOMER_ID";

	public static final String CUSTOM_PRODUCT_ID= "CUSTOM_PRODUCT_ID";	
	public static final String CUSTOM_PRODUCT_RESEND_STATE= "CUSTOM_PRODUCT_RESEND_STATE";
	public static final String CUSTOM_PRODUCT_STATE_PRODUCT_ID= "CUSTOM_PRODUCT_STATE_PRODUCT_ID";

	public static final String PRODUCT_ID_AFTER_DATE  = "PRODUCT_ID_AFTER_DATE";
	/**
	 * Each product search key starts with "PRODUCT_ID_"; the favorite key is a separate base.
	 */
	public static final String PRODUCT_ID_SEARCH_ROOT_COMPANY_ID = "PRODUCT_ID_SEARCH_ROOT_COMPANY_ID";
	public static final String PRODUCT_ID_SEARCH_DATE_GREATER_THAN = "PRODUCT_ID_SEARCH_DATE_GREATER_THAN";
	public static final String PRODUCT_ID_SEARCH_NOT_DELETED = "PRODUCT_ID_SEARCH_NOT_DELETED";
	public static final String FAVORITE_SEARCH_PRODUCT_NOT_DELETED = "FAVORITE_SEARCH_PRODUCT_NOT_DELETED";
	public static final String SEARCH_PRODUCT_FAVORITE = "SEARCH_PRODUCT_FAVORITE";
	public static final String DATA_PRODUCT_LIST = "PRODUCT_LIST";
	public static final String PRODUCT_LIST_WITH_ROLE = "PRODUCT_LIST_WITH_ROLE";
	public static final String PARAM_PRODUCT_LIST_MANUFACTURE_COMPID = "PRODUCT_LIST_MANUFACTURE_COMPID";
	public static final String PARAM_PRODUCT_LIST_PRODUCT_NAME = "PRODUCT_LIST_PRODUCT_NAME";
	/**
	 * The role keys start with "PRODUCT_WITH_ROLE", and the list key PRODUCT_LIST_WITH_ROLE holds
	 * its own distinct text.
	 */
	public static final String PRODUCT_WITH_ROLESEARCH_DATE_GREATER_THAN = "PRODUCT_WITH_ROLESEARCH_DATE_GREATER_THAN";
	public static final String PRODUCT_WITH_ROLE_LOGIN_ID  = "PRODUCT_WITH_ROLE_LOGIN_ID";
	public static final String PRODUCT_WITH_ROLE_COMPANY_IDS  = "PRODUCT_WITH_ROLE_COMPANY_IDS";
	public static final String PRODUCT_WITH_ROLE_SEARCH_ROOT_COMPANY_ID = "PRODUCT_WITH_ROLE_SEARCH_ROOT_COMPANY_ID";
	public static final String ROLES_FOR_COMPANY_ID                   ="ROLES_FOR_COMPANY_ID";
	public static final String PARAMETER_STORE_OWNER_EMAIL_ID                   ="PARAMETER_STORE_OWNER_EMAIL_ID";
	/**
	 * The store balance parameters keep "PARAMETER_" in their values.
	 */
	public static final String PARAMETER_STORE_BALANCE_RPT_COMP_ID                   ="PARAMETER_STORE_BALANCE_RPT_COMP_ID";
	public static final String PARAMETER_STORE_BALANCE_RPT_STARTTZ= "PARAMETER_STORE_BALANCE_RPT_STARTTZ";
	public static final String PARAMETER_STORE_BALANCE_RPT_ENDTZ = "PARAMETER_STORE_BALANCE_RPT_ENDTZ";
	public static final String PARAMETER_STORE_BALANCE_RPT_TIME_ZONE = "PARAMETER_STORE_BALANCE_RPT_TIME_ZONE";
	public static final String PARAMETER_STORE_BALANCE_RPT_USER_LOCALE = "PARAMETER_STORE_BALANCE_RPT_USER_LOCALE";
	/**
	 * Value ends "_TYPES" rather than "_TYPE_CONFIG", so it cannot be rebuilt from the constant
	 * name.
	 */
	public static final String SALES_REPORT_PERIPHERAL_TYPE_CONFIG = "SALES_REPORT_PERIPHERAL_TYPES";
	
	
	// Manufacturer_API constants
	public static final String MANUFACTURER_DATA_LIST								= "MANUFACTURER_DATA_LIST";
	/**
	 * Value drops DATA_, "SERVICE_PROVIDER_SERVICE_CODE_LIST". Its parameter keeps PARAMETER_ and
	 * does not extend it.
	 */
	public static final String DATA_SERVICE_PROVIDER_SERVICE_CODE_LIST				= "SERVICE_PROVIDER_SERVICE_CODE_LIST";
	public static final String PARAMETER_SERVICE_PROVIDER_SERVICE_TYPE				= "PARAMETER_SERVICE_PROVIDER_SERVICE_TYPE";

	public static final String RELATIVE_COMPANY_DATA_LIST							= "RELATIVE_COMPANY_DATA_LIST";


	public static final String PARAMETER_ALLOWED_INTERNAL_ROLE="ALLOWED_INTERNAL_ROLE";

	public static final String PARAMETER_CONNECTION_SEARCH_PERSON_PHONE	= "CONNECTION_SEARCH_PERSON_PHONE";
	public static final String PARAMETER_CONNECTION_SEARCH_PERSON_EMAIL	= "CONNECTION_SEARCH_PERSON_NAME";
	public static final String PARAMETER_CONNECTION_SEARCH_PERSON_NAME	= "CONNECTION_SEARCH_PERSON_NAME";
	/**
	 * The connection search keys start "CONNECTION_SEARCH_", the value of CONNECTION_SEARCH. The
	 * owner-company key keeps "PARAMETER_".
	 */
	public static final String PARAMETER_CONNECTION_SEARCH_IMAGE_TYPE	= "CONNECTION_SEARCH_IMAGE_TYPE";
	public static final String PARAMETER_BTC_CONNECTION_OWNER_COMPANY_ID	= "PARAMETER_BTC_CONNECTION_OWNER_COMPANY_ID";
	public static final String CONNECTION_SEARCH							= "CONNECTION_SEARCH";

	public static final String LEAVE_COMPANY_ID="LEAVE_COMPANY_ID";
	public static final String LEAVE_POLICY_ID="LEAVE_POLICY_ID";
	public static final String DATA_LEAVE_TYPE="LEAVE_TYPE";

	public static final String DATA_CATEGORY_LIST                = "CATEGORY_LIST";
	/**
	 * The value contains "PARENT", "ITEM_PARENT_CATEGORY_LIST", which the constant name lacks.
	 */
	public static final String DATA_ITEM_CATEGORY_LIST            = "ITEM_PARENT_CATEGORY_LIST";
	public static final String DATA_ITEM_CHILD_CATEGORY_LIST      = "ITEM_CHILD_CATEGORY_LIST";
	public static final String DATA_ITEM_ALL_CATEGORY_LIST        = "ITEM_ALL_CATEGORY_LIST";
	public static final String DATA_CATEGORY_TAG_LIST             = "CATEGORY_TAG_LIST";
	/**
	 * The tag parameters start with "CATEGORY_TAG_LIST_", the value of DATA_CATEGORY_TAG_LIST.
	 */
	public static final String PARAM_CATEGORY_TAG_LIST_CATEGORY_ID   = "CATEGORY_TAG_LIST_CATEGORY_ID";
	public static final String PARAM_CATEGORY_TAG_LIST_CATEGORY_NAME = "CATEGORY_TAG_LIST_CATEGORY_NAME";
	public static final String DATA_ITEM_PROPERTY_MASTER_LIST     = "ITEM_PROPERTY_MASTER_LIST";

	/**
	 * The declaration runs over two lines. The value on the next line is
	 * "CHILD_COMPANY_LIST_PARENT_COMPANY_ID".
	 */
	public static final String PARAM_CHILD_COMPANY_LIST_PARENT_COMPANY_ID	
	= "CHILD_COMPANY_LIST_PARENT_COMPANY_ID";

	public static final String PARAMETER_TRANSACTION_SUMMARY_REPORT_SERVING_EMP_ID = "TRANSACTION_SUMMARY_REPORT_SERVING_EMP_ID";
	/**
	 * The date keys are "TRANSACTION_SUMMARY_REPORT_TRANSACTION_DATE_RANGE_START" or "_END". Each
	 * _TZ key is the same text plus "_TZ", so the plain key is a leading part of its _TZ partner.
	 */
	public static final String PARAMETER_TRANSACTION_SUMMARY_REPORT_START_DATE	= "TRANSACTION_SUMMARY_REPORT_TRANSACTION_DATE_RANGE_START";
	public static final String PARAMETER_TRANSACTION_SUMMARY_REPORT_START_DATE_TZ	= "TRANSACTION_SUMMARY_REPORT_TRANSACTION_DATE_RANGE_START_TZ";
	public static final String PARAMETER_TRANSACTION_SUMMARY_REPORT_END_DATE		= "TRANSACTION_SUMMARY_REPORT_TRANSACTION_DATE_RANGE_END";
	public static final String PARAMETER_TRANSACTION_SUMMARY_REPORT_END_DATE_TZ		= "TRANSACTION_SUMMARY_REPORT_TRANSACTION_DATE_RANGE_END_TZ";
	/**
	 * The constant name lacks REPORT, but the value is
	 * "TRANSACTION_SUMMARY_REPORT_PAYMENT_METHOD", like the other summary keys.
	 */
	public static final String PARAMETER_TRANSACTION_SUMMARY_PAYMENT_METHOD		= "TRANSACTION_SUMMARY_REPORT_PAYMENT_METHOD";
	public static final String PARAMETER_TRANSACTION_SUMMARY_REPORT_CHILD_HIEARCHY_COMAPANY_ID	= "TRANSACTION_SUMMARY_REPORT_CHILD_HIEARCHY_COMAPANY_ID";
	public static final String PARAMETER_DISTRIBUTER_COMPANY_LIST_FOR		= "PARAMETER_DISTRIBUTER_COMPANY_LIST_FOR";
	public static final String PARAMETER_DISTRIBUTER_COMPANY_MERCHANT_ID		= "PARAMETER_DISTRIBUTER_COMPANY_MERCHANT_ID";
	/**
	 * "DISTRIBUTER" and "MANUFACTURER" are the two texts defined for the PARAMETER_LIST_FOR key.
	 */
	public static final String PARAMETER_LIST_FOR_DISTRIBUTER		= "DISTRIBUTER";	
	public static final String PARAMETER_LIST_FOR_MANUFACTURER		= "MANUFACTURER";	
	public static final String PARAMETER_LIST_FOR		      = "PARAMETER_LIST_FOR";
	
	//KYC Constants
	public static final String  PARAMETER_KYC_STATUS_REASON_STATUS_ID = "KYC_STATUS_REASON_STATUS_ID";
	/**
	 * The KYC status keys start with "KYC_STATUS_REASON_", the value of DATA_KYC_STATUS_REASON.
	 */
	public static final String PARAMETER_KYC_STATUS_REASON_STATUS = "KYC_STATUS_REASON_STATUS";
	public static final String DATA_KYC_STATUS_REASON = "KYC_STATUS_REASON";
	public static final String DATA_KYC_STATUS_DETAILS = "KYC_STATUS_DETAILS";
	public static final String KYC_SUMMARY_REPORT = "KYC_SUMMARY_REPORT";
	
	
	//KYC Summary Report Search Criteria
	public static final String PARAMETER_KYC_SUMMARY_REPORT_APPLICATION_ID			= "KYC_SUMMARY_REPORT_APPLICATION_ID";
	/**
	 * Each summary criterion starts with "KYC_SUMMARY_REPORT_", the value of KYC_SUMMARY_REPORT.
	 */
	public static final String PARAMETER_KYC_SUMMARY_REPORT_DATE            		="KYC_SUMMARY_REPORT_DATE";
	public static final String PARAMETER_KYC_SUMMARY_REPORT_DEVICE_ID            	="KYC_SUMMARY_REPORT_DEVICE_ID";
	public static final String PARAMETER_KYC_SUMMARY_REPORT_MERCHANT_ID            	="KYC_SUMMARY_REPORT_MERCHANT_ID";
	public static final String PARAMETER_KYC_SUMMARY_REPORT_REQUEST_TYPE            ="KYC_SUMMARY_REPORT_REQUEST_TYPE";

	//KYC Customer Report Search Criteria
	public static final String PARAMETER_KYC_CUSTOMER_REPORT_APPLICATION_ID			= "KYC_CUSTOMER_REPORT_APPLICATION_ID";
	/**
	 * Each customer report criterion starts with "KYC_CUSTOMER_REPORT_", the value of
	 * KYC_CUSTOMER_REPORT.
	 */
	public static final String PARAMETER_KYC_CUSTOMER_REPORT_DATE            	= "KYC_CUSTOMER_REPORT_DATE";
	public static final String PARAMETER_KYC_CUSTOMER_REPORT_DEVICE_ID            	="KYC_CUSTOMER_REPORT_DEVICE_ID";
	public static final String PARAMETER_KYC_CUSTOMER_REPORT_MERCHANT_ID            	="KYC_CUSTOMER_REPORT_MERCHANT_ID";
	public static final String PARAMETER_KYC_CUSTOMER_REPORT_REQUEST_TYPE            	="KYC_CUSTOMER_REPORT_REQUEST_TYPE";
	public static final String PARAMETER_KYC_CUSTOMER_REPORT_KYC_STATUS            	="KYC_CUSTOMER_REPORT_KYC_STATUS";

	public static final String KYC_CUSTOMER_REPORT = "KYC_CUSTOMER_REPORT";
	
	/**
	 * Seven statuses. INCOMPLETE and EXTERNAL_HOST_ERROR have no KYCStatusId counterpart, so
	 * KYCStatusId.fromValue(KYCStatus.INCOMPLETE.value()) throws IllegalArgumentException.
	 */
	enum KYCStatus {

		PENDING,
		RESEND,
		RESUBMITTED,
		VERIFIED,
		REJECTED,
		INCOMPLETE,
		EXTERNAL_HOST_ERROR;

		public String value() {
			return name();
		}

		public static KYCStatus fromValue(String v) {
			return valueOf(v);
		}

	}
	
	/**
	 * KYC status names with their status ids.
	 */
	enum KYCStatusId {

		/**
		 * The ids do not follow declaration order. ordinal() gives PENDING 0 and VERIFIED 3, while
		 * getKycStatusId gives PENDING 2 and VERIFIED 1. Code that needs these numbers has to use
		 * getKycStatusId, not ordinal().
		 */
		PENDING(2),
		RESEND(4),
		RESUBMITTED(5),
		VERIFIED(1),
		REJECTED(3);

		/**
		 * Set once by the constructor and never reassigned, since no setter exists, so each
		 * constant keeps its id.
		 */
		private Integer kycStatusId;
		
		KYCStatusId(Integer kycStatusId) {
			this.kycStatusId = kycStatusId;
		}

		/**
		 * fromValue in this enum matches the constant name, not this number: fromValue("2") throws
		 * IllegalArgumentException, and fromValue("PENDING") returns the constant whose id is 2.
		 */
		public Integer getKycStatusId() {
			return kycStatusId;
		}

		public String value() {
			return name();
		}

		public static KYCStatusId fromValue(String v) {
			return valueOf(v);
		}

	}

	public static final String INFORM_LOOKUP_COMPANY_ID= "INFORM_LOOKUP_COMPANY_ID";
	public static final String INFORM_LOOKUP_SEARCH_CATAGORY  = "INFORM_LOOKUP_SEARCH_CATAGORY";
	public static final String INFORM_COMPANY_SPECIFIC_LOOKUP_SEARCH= "INFORM_COMPANY_SPECIFIC_LOOKUP_SEARCH";

	/*
	 * Dynamic list values.
	 */
	public static final String DYNAMIC_LIST_VALUES_COMPANY_ID = "DYNAMIC_LIST_VALUES_COMPANY_ID";
	/**
	 * Both keys start "DYNAMIC_LIST_"; the second is spelled "VALUEE" in both name and value.
	 */
	public static final String DYNAMIC_LIST_VALUEE_MAX_DATE = "DYNAMIC_LIST_VALUEE_MAX_DATE";

	/**
	 * Three units. FIXED_INTERVAL also has WEEKS and MONTHS, so
	 * DurationUnit.fromValue(FIXED_INTERVAL.WEEKS.name()) throws IllegalArgumentException.
	 * FIXED_INTERVAL.HOURS.name() converts cleanly.
	 */
	enum DurationUnit {
		MINUTES,
		HOURS,
		DAYS;
		public String value() {
			return name();
		}

		public static DurationUnit fromValue(String v) {
			return valueOf(v);
		}
	}

	/**
	 * Same text, "NEW", as ALERT_STATUS_NEW.
	 */
	public static final String CUX_ALERT_STATUS_NEW = "NEW";

	public static final String GET_REDEEM_POINT_BY_MERCHANT				= "GET_REDEEM_POINT_BY_MERCHANT";
	/*
	 * Device Activity
	 */
	public static final String DATA_DEVICE_ACTIVITY				= "DEVICE_ACTIVITY";
	public static final String PARAM_DEVICE_ACTIVITY_CHILD_HIEARCHY_COMAPANY_ID	= "DEVICE_ACTIVITY_CHILD_HIEARCHY_COMAPANY_ID";
	/**
	 * Value is "DEVICE_ACTIVITY_DEVICEID", with no underscore before ID.
	 */
	public static final String PARAM_DEVICE_ACTIVITY_DEVICE_ID		="DEVICE_ACTIVITY_DEVICEID";

	/*
	 * Device reading log
	 */
	public static final String APPIT_LOG_LAST_READING_REPORT	= "APPIT_LOG_LAST_READING";
	/**
	 * The list value is "APPIT_LOG_LAST_READING" without "_REPORT", and both parameters start with
	 * that text plus an underscore.
	 */
	public static final String PARAMETER_APPIT_LOG_LAST_READING_CHILD_HIEARCHY_COMAPANY_ID	= "APPIT_LOG_LAST_READING_CHILD_HIEARCHY_COMAPANY_ID";
	public static final String PARAMETER_APPIT_LOG_LAST_READING_DEVICE_ID	= "APPIT_LOG_LAST_READING_DEVICE_ID";
	/*
	 * Bank Detail List
	 */
	public static final String DATA_BANK_DETAIL_LIST				= "BANK_DETAIL_LIST";
	/**
	 * The bank detail parameters start "BANK_DETAIL_", except the IFSC key, whose value is the
	 * bare "IFSC_CODE".
	 */
	public static final String PARAMETER_BANK_DETAIL_BANK_ID	= "BANK_DETAIL_BANK_ID";
	public static final String PARAMETER_BANK_DETAIL_PIN_CODE	= "BANK_DETAIL_PIN_CODE";
	public static final String PARAMETER_BANK_DETAIL_DISTRICT_CODE	= "BANK_DETAIL_DISTRICT_CODE";
	public static final String PARAMETER_BANK_DETAIL_STATE_CODE		= "BANK_DETAIL_STATE_CODE";
	public static final String PARAMETER_BANK_DETAIL_BRANCH_NAME	= "BANK_DETAIL_BRANCH_NAME";
	public static final String PARAMETER_BANK_DETAIL_IFSC_CODE		= "IFSC_CODE";
	/*
	 * CUX_PROGRAM_BALANCE_POINT	
	 */
	public static final String CUX_PROGRAM_BALANCE_POINT_FOR_CUSTOMER               = "CUX_PROGRAM_BALANCE_POINT_FOR_CUSTOMER";
	/**
	 * Extends "CUX_PROGRAM_BALANCE_POINT" with "_CUSTOMER_ID"; the lookup key above adds
	 * "_FOR_CUSTOMER" instead.
	 */
	public static final String CUX_PROGRAM_BALANCE_POINT_CUSTOMER_ID		= "CUX_PROGRAM_BALANCE_POINT_CUSTOMER_ID";

	/*
	 * Notification Count
	 */
	public static final String CUX_NOTIFICATION_COUNT				 = "CUX_NOTIFICATION_COUNT";
	/**
	 * Both parameters start with "CUX_NOTIFICATION_COUNT_", the value of CUX_NOTIFICATION_COUNT.
	 */
	public static final String CUX_NOTIFICATION_COUNT_ALERT_STATUS	= "CUX_NOTIFICATION_COUNT_ALERT_STATUS";
	public static final String CUX_NOTIFICATION_COUNT_CUSTOMER_ID	= "CUX_NOTIFICATION_COUNT_CUSTOMER_ID";

	/*
	 * Transaction summary report
	 */
	public static final String DATA_TRANSACTION_SUMMARY_REPORT			= "TRANSACTION_SUMMARY_REPORT";
	/**
	 * The type, status and customer-name keys start with "TRANSACTION_SUMMARY_REPORT_", the same
	 * base as the summary date and payment keys above.
	 */
	public static final String PARAMETER_TRANSACTION_SUMMARY_TRANSACTION_TYPE			= "TRANSACTION_SUMMARY_REPORT_TRANSACTION_TYPE";
	public static final String PARAMETER_TRANSACTION_SUMMARY_TRANSACTION_STATUS			= "TRANSACTION_SUMMARY_REPORT_TRANSACTION_STATUS";
	public static final String PARAMETER_TRANSACTION_SUMMARY_CUSTOMER_NAME			= "TRANSACTION_SUMMARY_REPORT_CUSTOMER_NAME";
	/*
	 * Vouchers Search
	 */
	public static final String CUX_CUSTOMER_REDEEMED_VOUCHERS_SEARCH				= "CUX_CUSTOMER_REDEEMED_VOUCHERS_SEARCH";
	/**
	 * The redeemed-voucher key is a separate base. These parameters extend
	 * "CUX_CUSTOMER_VOUCHERS_SEARCH".
	 */
	public static final String CUX_CUSTOMER_VOUCHERS_SEARCH				= "CUX_CUSTOMER_VOUCHERS_SEARCH";
	public static final String CUX_CUSTOMER_VOUCHERS_SEARCH_CUSTOMER_ID	= "CUX_CUSTOMER_VOUCHERS_SEARCH_CUSTOMER_ID";
	public static final String CUX_CUSTOMER_VOUCHERS_SEARCH_FROM_DATE	= "CUX_CUSTOMER_VOUCHERS_SEARCH_FROM_DATE";
	public static final String CUX_CUSTOMER_VOUCHERS_SEARCH_TO_DATE	= "CUX_CUSTOMER_VOUCHERS_SEARCH_TO_DATE";
	/*
	 * Voucher Search Based on Vouchers and Transaction table
	 */
	public static final String CUX_CUSTOMER_TRANSACTIONS_SEARCH = "CUX_CUSTOMER_TRANSACTIONS_SEARCH";
	/**
	 * Each key is "CUX_CUSTOMER_TRANSACTIONS_SEARCH" plus a suffix. LATEST_DATE is separate from
	 * the FROM_DATE and TO_DATE bounds.
	 */
	public static final String CUX_CUSTOMER_TRANSACTIONS_SEARCH_CUSTOMER_ID	= "CUX_CUSTOMER_TRANSACTIONS_SEARCH_CUSTOMER_ID";
	public static final String CUX_CUSTOMER_TRANSACTIONS_SEARCH_FROM_DATE	= "CUX_CUSTOMER_TRANSACTIONS_SEARCH_FROM_DATE";
	public static final String CUX_CUSTOMER_TRANSACTIONS_SEARCH_TO_DATE	= "CUX_CUSTOMER_TRANSACTIONS_SEARCH_TO_DATE";
	public static final String CUX_CUSTOMER_TRANSACTIONS_SEARCH_LATEST_DATE	= "CUX_CUSTOMER_TRANSACTIONS_SEARCH_LATEST_DATE";
	/*
	 * MATM_SOURCE
	 */
	public static final String MATM_SOURCE_SEARCH = "MATM_SOURCE_SEARCH";
	/**
	 * Extends "MATM_SOURCE_SEARCH" with "_MERCHANT_ID".
	 */
	public static final String PARAMETER_MATM_SOURCE_SEARCH_MERCHANT_ID = "MATM_SOURCE_SEARCH_MERCHANT_ID";

	/*
	 * Micro ATM customer email
	 */
	public static final String EMAIL_TO_CUSTOMER_FOR_MICROATM = "EMAIL_TO_CUSTOMER_FOR_MICROATM";
	/**
	 * Every email field key is "EMAIL_TO_CUSTOMER_FOR_MICROATM" plus a field suffix.
	 */
	public static final String EMAIL_TO_CUSTOMER_FOR_MICROATM_BANK_NAME = "EMAIL_TO_CUSTOMER_FOR_MICROATM_BANK_NAME";
	public static final String EMAIL_TO_CUSTOMER_FOR_MICROATM_BC_NAME = "EMAIL_TO_CUSTOMER_FOR_MICROATM_BC_NAME";
	public static final String EMAIL_TO_CUSTOMER_FOR_MICROATM_CUSTOMER_EMAIL = "EMAIL_TO_CUSTOMER_FOR_MICROATM_CUSTOMER_EMAIL";
	public static final String EMAIL_TO_CUSTOMER_FOR_MICROATM_CUSTOMER_NAME = "EMAIL_TO_CUSTOMER_FOR_MICROATM_CUSTOMER_NAME";
	public static final String EMAIL_TO_CUSTOMER_FOR_MICROATM_MERCHANT_ID = "EMAIL_TO_CUSTOMER_FOR_MICROATM_MERCHANT_ID";
	public static final String EMAIL_TO_CUSTOMER_FOR_MICROATM_MINI_STATEMENT = "EMAIL_TO_CUSTOMER_FOR_MICROATM_MINI_STATEMENT";
	public static final String EMAIL_TO_CUSTOMER_FOR_MICROATM_OP_ID = "EMAIL_TO_CUSTOMER_FOR_MICROATM_OP_ID";
	public static final String EMAIL_TO_CUSTOMER_FOR_MICROATM_TERMINAL_ID = "EMAIL_TO_CUSTOMER_FOR_MICROATM_TERMINAL_ID";
	public static final String EMAIL_TO_CUSTOMER_FOR_MICROATM_TRANSACTION_AMOUNT = "EMAIL_TO_CUSTOMER_FOR_MICROATM_TRANSACTION_AMOUNT";
	public static final String EMAIL_TO_CUSTOMER_FOR_MICROATM_TRANSACTION_ID = "EMAIL_TO_CUSTOMER_FOR_MICROATM_TRANSACTION_ID";
	public static final String EMAIL_TO_CUSTOMER_FOR_MICROATM_TRANSACTION_TYPE = "EMAIL_TO_CUSTOMER_FOR_MICROATM_TRANSACTION_TYPE";
	public static final String EMAIL_TO_CUSTOMER_FOR_MICROATM_TXN_STR_TIME_STAMP = "EMAIL_TO_CUSTOMER_FOR_MICROATM_TXN_STR_TIME_STAMP";
	public static final String EMAIL_TO_CUSTOMER_FOR_MICROATM_UID_NUMBER = "EMAIL_TO_CUSTOMER_FOR_MICROATM_UID_NUMBER";

	/*
	 * Micro ATM customer SMS
	 */
	public static final String SMS_TO_CUSTOMER_FOR_MICROATM = "SMS_TO_CUSTOMER_FOR_MICROATM";
	/**
	 * The SMS keys are "SMS_TO_CUSTOMER_FOR_MICROATM" plus a suffix. Their suffixes are a subset
	 * of the email ones, plus the phone-number key.
	 */
	public static final String SMS_TO_CUSTOMER_FOR_MICROATM_BANK_NAME = "SMS_TO_CUSTOMER_FOR_MICROATM_BANK_NAME";
	public static final String SMS_TO_CUSTOMER_FOR_MICROATM_CUSTOMER_PHONE_NO = "SMS_TO_CUSTOMER_FOR_MICROATM_CUSTOMER_PHONE_NO";
	public static final String SMS_TO_CUSTOMER_FOR_MICROATM_TRANSACTION_AMOUNT = "SMS_TO_CUSTOMER_FOR_MICROATM_TRANSACTION_AMOUNT";
	public static final String SMS_TO_CUSTOMER_FOR_MICROATM_TRANSACTION_TYPE = "SMS_TO_CUSTOMER_FOR_MICROATM_TRANSACTION_TYPE";
	public static final String SMS_TO_CUSTOMER_FOR_MICROATM_TXN_STR_TIME_STAMP = "SMS_TO_CUSTOMER_FOR_MICROATM_TXN_STR_TIME_STAMP";
	public static final String SMS_TO_CUSTOMER_FOR_MICROATM_UID_NUMBER = "SMS_TO_CUSTOMER_FOR_MICROATM_UID_NUMBER";

	/*
	 * Item properties
	 */

	public static final String DATA_ITEM_PROPERTIES_LIST				= "ITEM_PROPERTIES_LIST";
	/**
	 * Both parameters extend "ITEM_PROPERTIES_LIST". The merchant variant inserts "MERCHANT_"
	 * before ITEMID.
	 */
	public static final String PARAM_ITEM_PROPERTIES_LIST_ITEMID = "ITEM_PROPERTIES_LIST_ITEMID";
	public static final String PARAM_ITEM_PROPERTIES_LIST_MERCHANT_ITEMID = "ITEM_PROPERTIES_LIST_MERCHANT_ITEMID";

	/*
	 * Merchant tax type
	 */


	public static final String DATA_MERCHANT_TAX_TYPE_SEARCH="MERCHANT_TAX_TYPE_SEARCH";
	public static final String PARAM_MERCHANT_TAX_TYPE = "MERCHANT_TAX_TYPE";
	public static final String PARAM_MERCHANT_TAX_TYPE_MERCHANT_ID= "MERCHANT_TAX_TYPE_MERCHANT_ID";
	public static final String PARAM_MERCHANT_TAX_TYPE_DELETE = "MERCHANT_TAX_TYPE_DELETE";

	
	// Constants for Peripheral and device type
	
	public static final String PARAM_PERIPHERAL_TYPE_CHILD_HIEARCHY_COMAPANY_ID	= "PERIPHERAL_TYPE_CHILD_HIEARCHY_COMAPANY_ID";
	/**
	 * The value says "ALL_HIEARCHY", while its sibling above says "CHILD_HIEARCHY". The two are
	 * distinct keys, and the same ALL/CHILD pair recurs for device types, activity types and
	 * peripheral activity types.
	 */
	public static final String PARAM_PERIPHERAL_TYPE_LIST_COMAPANY_ID    = "PERIPHERAL_TYPE_ALL_HIEARCHY_COMAPANY_ID";
	public static final String PARAM_PERIPHERAL_TYPE_LIST_DEVICE_TYPE_ID = "PERIPHERAL_TYPE_DEVICE_TYPE_ID";
	public static final String PARAM_PERIPHERAL_TYPE_LIST_DEVICE_TYPE_NAME = "PERIPHERAL_TYPE_DEVICE_TYPE_NAME";
	
	public static final String PARAM_PERIPHERAL_TYPE_LIST_PERIPHERAL_TYPE_NAME = "PERIPHERAL_TYPE_PERIPHERAL_TYPE_NAME";
	
	/**
	 * The peripheral parameters start with "PERIPHERALS_", the list value, and the device key ends
	 * "DEVICEID" with no underscore.
	 */
	public static final String DATA_PERIPHERALS  			= "PERIPHERALS";
	public static final String PARAM_PERIPHERALS_PERIPHERAL_TYPE_ID = "PERIPHERALS_PERIPHERAL_TYPE_ID";
	public static final String PARAM_PERIPHERALS_PERIPHERAL_TYPE_NAME = "PERIPHERALS_PERIPHERAL_TYPE_NAME";
	public static final String PARAM_PERIPHERALS_DEVICE_ID="PERIPHERALS_DEVICEID";
	
	/**
	 * The device type parameters start "DEVICE_TYPE_", matching the value of
	 * DATA_DEVICE_TYPE_LIST.
	 */
	public static final String PARAM_DEVICE_TYPE_LIST_CHILD_HIEARCHY_COMAPANY_ID = "DEVICE_TYPE_CHILD_HIEARCHY_COMAPANY_ID";
	public static final String PARAM_DEVICE_TYPE_LIST_COMAPANY_ID = "DEVICE_TYPE_ALL_HIEARCHY_COMAPANY_ID";
	public static final String PARAM_DEVICE_TYPE_LIST_MACHINE_TYPE_NAME = "DEVICE_TYPE_MACHINE_TYPE_NAME";
	public static final String PARAM_DEVICE_TYPE_LIST_PERIPHERAL_TYPE_ID = "DEVICE_TYPE_PERIPHERAL_TYPE_ID";
	public static final String PARAM_DEVICE_TYPE_LIST_PERIPHERAL_TYPE_NAME = "DEVICE_TYPE_PERIPHERAL_TYPE_NAME";

	public static final String DATA_MACHINE_PERIPHERAL_TYPE = "MACHINE_PERIPHERAL_TYPE";
	/**
	 * Extends "MACHINE_PERIPHERAL_TYPE" with "_ALL_HIEARCHY_COMAPANY_ID".
	 */
	public static final String PARAM_MACHINE_PERIPHERAL_TYPE_ALL_HIEARCHY_COMAPANY_ID = "MACHINE_PERIPHERAL_TYPE_ALL_HIEARCHY_COMAPANY_ID";
	
	/**
	 * These start with "NOT_REGISTRED_DEVICE_LIST_", the list value spelled as written.
	 */
	public static final String PARAM_NOT_REGISTRED_DEVICE_LIST_CHILD_HIEARCHY_COMAPANY_ID = "NOT_REGISTRED_DEVICE_LIST_CHILD_HIEARCHY_COMAPANY_ID";
	public static final String PARAM_NOT_REGISTRED_DEVICE_LIST_MACHINE_TYPE = "NOT_REGISTRED_DEVICE_LIST_MACHINE_TYPE";
	public static final String DATA_NOT_REGISTRED_DEVICE_LIST = "NOT_REGISTRED_DEVICE_LIST";
	
	public static final String DATA_PERIPHERAL_ACTIVITY_TYPES = "PERIPHERAL_ACTIVITY_TYPES";
	/**
	 * Each parameter starts with "PERIPHERAL_ACTIVITY_TYPES_", the value of
	 * DATA_PERIPHERAL_ACTIVITY_TYPES.
	 */
	public static final String PARAM_PERIPHERAL_ACTIVITY_TYPES_CHILD_HIEARCHY_COMAPANY_ID = "PERIPHERAL_ACTIVITY_TYPES_CHILD_HIEARCHY_COMAPANY_ID";
	public static final String PARAM_PERIPHERAL_ACTIVITY_TYPES_COMAPANY_ID = "PERIPHERAL_ACTIVITY_TYPES_ALL_HIEARCHY_COMAPANY_ID";
	public static final String PARAM_PERIPHERAL_ACTIVITY_TYPES_PERIPHERAL_TYPE_ID = "PERIPHERAL_ACTIVITY_TYPES_PERIPHERAL_TYPE_ID";
	public static final String PARAM_PERIPHERAL_ACTIVITY_TYPES_PERIPHERAL_TYPE_NAME = "PERIPHERAL_ACTIVITY_TYPES_PERIPHERAL_TYPE_NAME";
	public static final String PARAM_PERIPHERAL_ACTIVITY_TYPES_ACTIVITY_TYPE_ID = "PERIPHERAL_ACTIVITY_TYPES_ACTIVITY_TYPE_ID";

	/**
	 * The list value is "ACTIVITY_TYPE", and each activity type parameter starts with it plus an
	 * underscore.
	 */
	public static final String DATA_ACTIVITY_TYPE_LIST                = "ACTIVITY_TYPE";
	public static final String PARAM_ACTIVITY_TYPE_CHILD_HIEARCHY_COMAPANY_ID = "ACTIVITY_TYPE_CHILD_HIEARCHY_COMAPANY_ID";
	public static final String PARAM_ACTIVITY_TYPE_LIST_ACTIVITY_TYPE_NAME	=  "ACTIVITY_TYPE_ACTIVITY_TYPE_NAME";
	public static final String PARAM_ACTIVITY_TYPE_LIST_COMAPANY_ID		= "ACTIVITY_TYPE_ALL_HIEARCHY_COMAPANY_ID";
	public static final String PARAM_ACTIVITY_TYPE_LIST_ACTIVITY_TYPE_ID	= "ACTIVITY_TYPE_ACTIVITY_TYPE_ID";

	/**
	 * The lookup, group and display-order keys each start with their own list value, e.g.
	 * "DEVICE_GROUPS" + "_CHILD_HIEARCHY_COMAPANY_ID".
	 */
	public static final String DATA_DEVICE_ACTIVITY_LOOKVALUE		 = "DEVICE_ACTIVITY_LOOKVALUE";
	public static final String PARAM_DEVICE_ACTIVITY_LOOKVALUE_ALL_HIEARCHY_COMAPANY_ID = "DEVICE_ACTIVITY_LOOKVALUE_ALL_HIEARCHY_COMAPANY_ID";
	public static final String DATA_DEVICE_GROUPS_LIST		   = "DEVICE_GROUPS";
	public static final String PARAM_DEVICE_GROUPS_CHILD_HIEARCHY_COMAPANY_ID = "DEVICE_GROUPS_CHILD_HIEARCHY_COMAPANY_ID";
	public static final String DATA_DEVICE_GROUP_MASTER_LIST   = "DEVICE_GROUP_MASTER";
	public static final String DATA_DEVICE_ACTIVITY_DISPLAY_ORDER_LIST	= "DEVICE_ACTIVITY_DISPLAY_ORDER";
	public static final String PARAM_DEVICE_ACTIVITY_DISPLAY_ORDER_CHILD_HIEARCHY_COMAPANY_ID = "DEVICE_ACTIVITY_DISPLAY_ORDER_CHILD_HIEARCHY_COMAPANY_ID";

	/**
	 * These start "DEVICE_", the value of DATA_DEVICE_LIST, not "DEVICES_". The child-hierarchy
	 * key below starts with "DEVICES_", the value of DATA_DEVICES_LIST.
	 */
	public static final String PARAM_DEVICE_LIST_DEVICE_ID						= "DEVICE_DEVICE_ID";
	public static final String PARAM_DEVICE_LIST_PERIPHERAL_TYPE_ID						= "DEVICE_PERIPHERAL_TYPE_ID";
	public static final String PARAM_DEVICE_LIST_COMAPANY_ID = "DEVICE_ALL_HIEARCHY_COMAPANY_ID";
	public static final String DATA_DEVICES_LIST = "DEVICES";
	public static final String PARAM_DEVICES_CHILD_HIEARCHY_COMAPANY_ID	= "DEVICES_CHILD_HIEARCHY_COMAPANY_ID";

	public static final String DATA_DEVICE_PERIPHERAL_ACTIVITY_LOOKVALUE = "DEVICE_PERIPHERAL_ACTIVITY_LOOKVALUE";

	/**
	 * Extends the list value "DEVICE_PERIPHERAL_ACTIVITY_LOOKVALUE" with the all-hierarchy suffix.
	 */
	public static final String PARAM_DEVICE_PERIPHERAL_ACTIVITY_LOOKVALUE_ALL_HIEARCHY_COMAPANY_ID = "DEVICE_PERIPHERAL_ACTIVITY_LOOKVALUE_ALL_HIEARCHY_COMAPANY_ID";

	public static final String DATA_DEVICE_PERIPHERALS  = "DEVICE_PERIPHERALS";
	public static final String PARAM_DEVICE_PERIPHERALS_CHILD_HIEARCHY_COMAPANY_ID  = "DEVICE_PERIPHERALS_CHILD_HIEARCHY_COMAPANY_ID";
	
	
	/**
	 * Both group master parameters start with "DEVICE_GROUP_MASTER_", the list value.
	 */
	public static final String PARAM_DEVICE_GROUP_MASTER_ALL_HIEARCHY_COMAPANY_ID			 = "DEVICE_GROUP_MASTER_ALL_HIEARCHY_COMAPANY_ID";	
	public static final String PARAM_DEVICE_GROUP_MASTER_GROUP_NAME = "DEVICE_GROUP_MASTER_GROUP_NAME";
	
	/**
	 * Each config key is "MERCHANT_SERVICE_CONFIG" plus a suffix.
	 */
	public static final String MERCHANT_SERVICE_CONFIG = "MERCHANT_SERVICE_CONFIG";
	public static final String MERCHANT_SERVICE_CONFIG_MERCHANT_ID = "MERCHANT_SERVICE_CONFIG_MERCHANT_ID";
	public static final String MERCHANT_SERVICE_CONFIG_TRANS_TYPE = "MERCHANT_SERVICE_CONFIG_TRANS_TYPE";
	public static final String MERCHANT_SERVICE_CONFIG_SERVICE_TYPE = "MERCHANT_SERVICE_CONFIG_SERVICE_TYPE";

	
	
	
	public static final String GET_SELECTED_INTERFACE_XPATH = "GET_SELECTED_INTERFACE_XPATH";
	public static final String GET_INTERFACE_NAMES		 		= "GET_INTERFACE_NAMES";
	public static final String INTERFACE_NAME		 		= "INTERFACE_NAME";
	
	//Customer Verification Report
	public static final String CUSTOMER_VERIFICATION_REPORT                   				 = "CUSTOMER_VERIFICATION_REPORT";
	/**
	 * Each verification key is "CUSTOMER_VERIFICATION_REPORT" plus a suffix. Unlike the other
	 * report groups, it also has a STATUS key.
	 */
	public static final String CUSTOMER_VERIFICATION_REPORT_SEARCH_EMAIL 		= "CUSTOMER_VERIFICATION_REPORT_SEARCH_EMAIL";
	public static final String CUSTOMER_VERIFICATION_REPORT_SEARCH_EMAIL_FORMAT = "CUSTOMER_VERIFICATION_REPORT_SEARCH_EMAIL_FORMAT";
	public static final String CUSTOMER_VERIFICATION_REPORT_SEARCH_MERCHANT_ID = "CUSTOMER_VERIFICATION_REPORT_SEARCH_MERCHANT_ID";
	public static final String CUSTOMER_VERIFICATION_REPORT_SEARCH_START_RANGE = "CUSTOMER_VERIFICATION_REPORT_SEARCH_START_RANGE";
	public static final String CUSTOMER_VERIFICATION_REPORT_SEARCH_STATUS      = "CUSTOMER_VERIFICATION_REPORT_SEARCH_STATUS";
	public static final String CUSTOMER_VERIFICATION_REPORT_SEARCH_END_RANGE = "CUSTOMER_VERIFICATION_REPORT_SEARCH_END_RANGE";
	/*
	 * TRACKING_DEVICE_SUMMARY
	 */
	
	public static final String PARAM_TRACKING_DEVICE_SUMMARY_DEVICE = "TRACKING_DEVICE_SUMMARY_DEVICE";
	/**
	 * Each tracking parameter starts with "TRACKING_DEVICE_SUMMARY_", the value of
	 * TRACKING_DEVICE_SUMMARY.
	 */
	public static final String PARAM_TRACKING_DEVICE_SUMMARY_LAT = "TRACKING_DEVICE_SUMMARY_LAT";
	public static final String PARAM_TRACKING_DEVICE_SUMMARY_LONG = "TRACKING_DEVICE_SUMMARY_LONG";
	public static final String PARAM_TRACKING_DEVICE_SUMMARY_RADIUS = "TRACKING_DEVICE_SUMMARY_RADIUS";

	public static final String TRACKING_DEVICE_SUMMARY   = "TRACKING_DEVICE_SUMMARY";
	/*
	 * KHATA DUES LIST SEARCH
	 */

	public static final String KHATA_DUES_LIST_SEARCH_MERCHANT_ID = "KHATA_DUES_LIST_SEARCH_MERCHANT_ID";
	/**
	 * "KHATA_DUES_LIST_SEARCH" and "KHATA_LIST_SEARCH" are separate bases; each parameter extends
	 * one of them.
	 */
	public static final String KHATA_DUES_LIST_SEARCH  = "KHATA_DUES_LIST_SEARCH";
	public static final String KHATA_DUES_LIST_SEARCH_EMAIL ="KHATA_DUES_LIST_SEARCH_EMAIL";
	public static final String KHATA_DUES_LIST_SEARCH_EMAIL_FORMAT = "KHATA_DUES_LIST_SEARCH_EMAIL_FORMAT";
	public static final String PARAMETER_KHATA_LIST_SEARCH_MERCHANT_ID = "KHATA_LIST_SEARCH_MERCHANT_ID";
	public static final String KHATA_LIST_SEARCH  = "KHATA_LIST_SEARCH";
	public static final String KHATA_LIST_SEARCH_LAST_DATA_FETCHED_DATETIME  = "KHATA_LIST_SEARCH_LAST_DATA_FETCHED_DATETIME";
	public static final String KHATA_DUES_LIST_SEARCH_START_RANGE	= "KHATA_DUES_LIST_SEARCH_START_RANGE";
	public static final String KHATA_DUES_LIST_SEARCH_END_RANGE	= "KHATA_DUES_LIST_SEARCH_END_RANGE";
	/*
	 * List of company which is owners of that branch.
	 */

	public static final String OWNER_COMPANY_DATA_LIST				   = "OWNER_COMPANY_DATA_LIST";
	/**
	 * The value keeps the "MERCANT" spelling of the constant name.
	 */
	public static final String MERCANT_ID_FOR_MERCHANT_SERVICE_AUTHORIZER				   = "MERCANT_ID_FOR_MERCHANT_SERVICE_AUTHORIZER";
	public static final String GET_SERVICE_AUTHORIZER_FOR_MERCHANT				   = "GET_SERVICE_AUTHORIZER_FOR_MERCHANT";
	/**
	 * Both parameters extend "GET_OWNER_LIST" with a suffix.
	 */
	public static final String GET_OWNER_LIST				   = "GET_OWNER_LIST";
	public static final String GET_OWNER_LIST_COMPANY_ID		   = "GET_OWNER_LIST_COMPANY_ID";
	public static final String GET_OWNER_LIST_RELATION_TYPE		   = "GET_OWNER_LIST_RELATION_TYPE";
	
	
	/*
	 * id for Machine configuration parameter
	 */
	public static final String COMPANY_MACHINE_CONFIGURATION_LIST = "COMPANY_MACHINE_CONFIGURATION";
	/**
	 * These values are the leading parts of the machine parameters near the top:
	 * "MACHINE_CONFIGURATION" + "_MACHINE_ID", and "COMPANY_MACHINE_CONFIGURATION" +
	 * "_ROOT_COMPANY_ID".
	 */
	public static final String MACHINE_CONFIGURATION_LIST= "MACHINE_CONFIGURATION";

	/*
	 * APPLICATION_DETAILS
	 */
	
	public static final String GET_COUNTRYLIST_WITH_COUNTRYCODES		= "GET_COUNTRYLIST_WITH_COUNTRYCODES";	
	public static final String REPORT_LOYALTY_PROGRAM = "REPORT_LOYALTY_PROGRAM";
	/*
	 * Get client txn id for max txn id
	 */
	public static final String GET_CLIENT_TXN_ID_OF_MAX_TXN_ID  = "GET_CLIENT_TXN_ID_OF_MAX_TXN_ID";
	public static final String GET_CLIENT_TXN_ID_OF_MAX_TXN_ID_MERCHANT_ID  = "GET_CLIENT_TXN_ID_OF_MAX_TXN_ID_MERCHANT_ID";
	/**
	 * The value ends "_MACHINE", not "_MACHINE_ID". The similar key in the GET_MAX_ group ends
	 * "_MACHINE_ID".
	 */
	public static final String GET_CLIENT_TXN_ID_OF_MAX_TXN_ID_MACHINE_ID  = "GET_CLIENT_TXN_ID_OF_MAX_TXN_ID_MACHINE";
	
	/**
	 * A separate base from GET_CLIENT_TXN_ID_OF_MAX_TXN_ID, differing only by "MAX_" after "GET_".
	 */
	public static final String GET_MAX_CLIENT_TXN_ID_OF_MAX_TXN_ID  = "GET_MAX_CLIENT_TXN_ID_OF_MAX_TXN_ID";
	public static final String GET_MAX_CLIENT_TXN_ID_OF_MAX_TXN_ID_MACHINE_ID  = "GET_MAX_CLIENT_TXN_ID_OF_MAX_TXN_ID_MACHINE_ID";
	public static final String GET_MAX_CLIENT_TXN_ID_OF_MAX_TXN_ID_MERCHANT_ID  = "GET_MAX_CLIENT_TXN_ID_OF_MAX_TXN_ID_MERCHANT_ID";

	/*
	 * NON_ALLOWED_SPECIAL_CHARS
	 */
	public static final String GET_NON_ALLOWED_SPECIAL_CHARS_REGEX				="NON_ALLOWED_SPECIAL_CHARS_REGEX";
	/**
	 * These two values drop "GET_", as does the regex key above them. GET_LOOKUP_PREDEFINED_VALUES
	 * and GET_TOKEN_EXPIRY_DATE keep it.
	 */
	public static final String GET_ONLINE_ERROR_CODES				= "ONLINE_ERROR_CODES";
	public static final String GET_LOOKUP_PREDEFINED_VALUES			= "GET_LOOKUP_PREDEFINED_VALUES";
	public static final String GET_TOKEN_EXPIRY_DATE				= "GET_TOKEN_EXPIRY_DATE";
	
	/**
	 * The double braces make an anonymous HashMap subclass whose instance initializer runs the
	 * twelve puts once, when the interface is initialized. Keys are upper-case three-letter forms:
	 * get("SEP") gives "SEPTEMBER", get("Sep") gives null, and "MAY" maps to itself. A HashMap
	 * gives no iteration order, so looping over it does not yield calendar order.
	 */
	public static final HashMap<String,String> MONTHS_OF_YEAR_MAP = new HashMap<String,String>() {{
		put("JAN","JANUARY");
		put("FEB","FEBRUARY");
		put("MAR","MARCH");
		put("APR","APRIL");
		put("MAY","MAY");
		put("JUN","JUNE");
		put("JUL","JULY");
		put("AUG","AUGUST");
		put("SEP","SEPTEMBER");
		put("OCT","OCTOBER");
		put("NOV","NOVEMBER");
		put("DEC","DECEMBER");
	}};

	//ShiftCondition(BEFORE etc)
	enum ShiftCondition {


		/**
		 * Eight conditions, with NONE as a named constant. fromValue("NONE") returns it, but
		 * fromValue(null) throws NullPointerException. Matching is exact: "LESS_THAN_EQUAL"
		 * throws, and LESS_THAN and LESS_THAN_EQUALS are distinct.
		 */
		BEFORE,
		AFTER,
		LESS_THAN,
		GREATER_THAN,
		EQUALS,
		LESS_THAN_EQUALS,
		GREATER_THAN_EQUALS,
		NONE;

		public String value() {
			return name();
		}

		public static ShiftCondition fromValue(String v) {
			return valueOf(v);
		}

	}


	/**
	 * Only two constants. fromValue("SUM") returns SUM, and any other text except "FILO" throws
	 * IllegalArgumentException.
	 */
	enum HoursWorkCalculation {
		FILO,
		SUM;

		public String value() {
			return name();
		}

		public static HoursWorkCalculation fromValue(String v) {
			return valueOf(v);
		}
	}


	//ShiftConditionOperator(AND, OR)
	enum ShiftConditionOperator
	{

		/**
		 * Two operators; fromValue accepts only "AND" or "OR" in upper case.
		 */
		AND,
		OR;

		public String value() {
			return name();
		}

		public static ShiftConditionOperator fromValue(String v) {
			return valueOf(v);
		}

	}

	//ShiftEvent(SHIFT_START etc)
	enum ShiftEvent
	{

		/**
		 * These names are full words such as "CLOCK_IN". They differ from the CLOCK_IN and
		 * CLOCK_OUT string constants, whose values are "IN" and "OUT".
		 */
		SHIFT_START,
		SHIFT_END,
		ABSENT,
		CLOCK_OUT,
		CLOCK_IN,
		HOURS_WORKED,
		NO_CLOCK_OUT;
		
		public String value() {
			return name();
		}

		public static ShiftEvent fromValue(String v) {
			return valueOf(v);
		}

	}

	//ShiftFor(AUTO_SIGN_OUT etc)
	enum ShiftFor
	{
		/**
		 * Twenty-four constants, and the numbered ones are distinct: fromValue("ABSENT1") returns
		 * ABSENT1, not ABSENT. Inserting a constant shifts ordinal() for all after it, while
		 * value() and fromValue, being name-based, are unaffected. SHIFT_START also names a
		 * ShiftEvent constant.
		 */
		AUTO_SIGN_OUT,
		LATE,
		PRESENT_FULL_DAY,
		PRESENT_HALF_DAY,
		PRESENT_HALF_DAY1,
		PRESENT_HALF_DAY2,
		PRESENT_HALF_DAY3,
		CLOCK_IN_RESET,
		RELAX_TIME,
		ABSENT,
		ABSENT1,
		ABSENT2,
		NOTIFY,
		CLOCK_IN_DECLINE,
		LATE_CLOCK_IN_DECLINE,
		CLOCK_OUT_DECLINE,
		DAILY_HOURS_WORKED,
		LATE_ARRIVAL,
		EXCESSIVE_HOURS_WORKED,
		EARLY_EXIT,
		HOURLY_HOURS_WORKED,
		UNAUTHORIZED_BREAK_OR_LUNCH,
		EARLY_ARRIVAL,
		SHIFT_START,
		/**
		 * Java allows the trailing comma before this semicolon, so a constant can be appended
		 * above it without editing the last entry.
		 */
		;


		public String value() {
			return name();
		}

		public static ShiftFor fromValue(String v) {
			return valueOf(v);
		}

	}
	
	/**
	 * Each constant carries a display label. getName() returns "Minutes" while the inherited
	 * name() returns "MINUTES". There is no fromValue, and valueOf("Minutes") throws
	 * IllegalArgumentException. compareTo follows declaration order, so MINUTES sorts before
	 * MONTHS.
	 */
	enum FIXED_INTERVAL {
		MINUTES("Minutes"),
		HOURS ("Hours"),
		DAYS ("Days"),
		WEEKS ("Weeks"),
		MONTHS ("Months")
		;

		/**
		 * A private field that is separate from the final name() method every enum inherits. Only
		 * getName reads it, and the constructor sets it once.
		 */
		private String name;
		
		FIXED_INTERVAL(String name) {
			this.name=name;
		}
		
		public String getName() {
			return name;
		}
	}
	
	/**
	 * A class nested in an interface is implicitly public and static, so new
	 * APIConstants.IntervalUnit(FIXED_INTERVAL.HOURS, 2) needs no outer instance, and
	 * getUnit().getName() then gives "Hours". The constructor accepts null for either field.
	 * Without an equals override, two instances holding the same values compare unequal.
	 */
	class IntervalUnit {
		
		private FIXED_INTERVAL unit;
		/**
		 * Boxed, so it can be null; unboxing getInterval() into an int then throws
		 * NullPointerException.
		 */
		private Integer interval;
		
		public IntervalUnit(FIXED_INTERVAL unit, Integer interval) {
			this.unit=unit;
			this.interval=interval;
		}
		
		 public FIXED_INTERVAL getUnit() {
			return unit;
		}
		/**
		 * The setters change the instance in place, so every holder of the same IntervalUnit sees
		 * the new unit or interval.
		 */
		public void setUnit(FIXED_INTERVAL unit) {
			this.unit = unit;
		}
		public Integer getInterval() {
			return interval;
		}
		public void setInterval(Integer interval) {
			this.interval = interval;
		}
		
		
	}

}

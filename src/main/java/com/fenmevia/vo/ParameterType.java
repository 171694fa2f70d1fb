/*
 * Holds one name, value and optional category triple that Simple XML maps to and from a
 * "Parameter_Type" element, and carries a large set of string constants meant for the name or
 * value slots. Some constants are bare tokens; others wrap tokens in parentheses and join them
 * with AND or OR, so one string can name several conditions at once. The nested reason-code class
 * and hierarchy enum add further fixed vocabularies. The three constructors differ only in how
 * many of the fields they fill; the rest are setters and getters with no shared state beyond the
 * three fields.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * When written, child elements appear in the order Parameter_Name, Parameter_Value,
 * Parameter_Category, whichever fields are set.
 */
@Root(name = "Parameter_Type")
@org.simpleframework.xml.Order(elements = {"Parameter_Name", "Parameter_Value", "Parameter_Category"})
public class ParameterType extends VOBase {

	// A fixed serial version keeps Java serialization compatible across rebuilds; changing it
	// makes previously serialized instances fail to deserialize.
	private static final long serialVersionUID = 641058367625661750L;

	// With required set to false, XML lacking this element still reads, leaving the field null,
	// and a null field is simply not written.
	@Element(name = "Parameter_Name", required = false)
	private String parameterName;

	@Element(name = "Parameter_Value", required = false)
	private String parameterValue;
	
	// Category is the only field the two-argument constructor leaves unset, so it is null unless
	// the three-argument constructor or the setter supplies it.
	@Element(name = "Parameter_Category", required = false)
	private String parameterCategory;

	// The parenthesized and bare forms are distinct strings: "(CATEGORY)" and "CATEGORY" never
	// compare equal, so callers must use the exact constant.
	public static final String SEARCH_CATEGORY="(CATEGORY)";
	public static final String SEARCH_CRITERIA="SEARCH_CRITERIA";
	public static final String TRANSACTION_DATE="TRANSACTION_DATE";

	// customer // 7
	public static final String SEARCH_CUSTOMER_ID="(CUSTOMER_ID)";
	public static final String SEARCH_CUSTOMER_NAME="(CUSTOMER_NAME)";
	public static final String SEARCH_CUSTOMER_PHONE="(CUSTOMER_PHONE)";
	public static final String SEARCH_CUSTOMER_EMAIL="(CUSTOMER_EMAIL)";
	public static final String SEARCH_CUSTOMER_FINANCIALACCOUNTS="(CUSTOMER_FINANCIALACCOUNTS)";
	public static final String SEARCH_CUSTOMER_ID_DATA="(CUSTOMER_ID_DATA)";
	// The value is "(STATUS)" with no CUSTOMER prefix, unlike its neighbours, so a search for
	// "(CUSTOMER_STATUS)" will not match it.
	public static final String SEARCH_CUSTOMER_STATUS="(STATUS)";
	public static final String SEARCH_EMPLOYEE_NAME="(EMPLOYEE_NAME)";
	//employee
	public static final String SEARCH_EMPLOYEE_ID="(EMPLOYEE_ID)";
	public static final String SEARCH_EMPLOYEE_CODE="(EMPLOYEE_CODE)";

	// The constant is named UID but its value is "(EMPLOYEE_ID_DATA)", and SEARCH_EMPLOYEE_ID
	// holds "(EMPLOYEE_ID)", so the two are different strings.
	public static final String SEARCH_EMPLOYEE_UID="(EMPLOYEE_ID_DATA)";
	public static final String SEARCH_EMPLOYEE_EMAIL="(EMPLOYEE_EMAIL)";
	public static final String SEARCH_EMPLOYEE_PHONE="(EMPLOYEE_PHONE)";
	public static final String SEARCH_EMPLOYEE_SHIFT="(EMPLOYEE_SHIFT)";
	// The shift-date and leave-policy-date constants are bare tokens, while their siblings without
	// DATE are parenthesized.
	public static final String SEARCH_EMPLOYEE_SHIFT_DATE="EMPLOYEE_SHIFT_DATE";
	public static final String SEARCH_EMPLOYEE_LEAVE_POLICY="(EMPLOYEE_LEAVE_POLICY)";
	public static final String SEARCH_EMPLOYEE_LEAVE_POLICY_DATE="EMPLOYEE_LEAVE_POLICY_DATE";

	public static final String SEARCH_REPORTING_EMPLOYEE="(EMPLOYEE_HIEARCHY)";
	//merchant
	public static final String SEARCH_MERCHANT_ID="(MERCHANT_ID)";
	public static final String SEARCH_MERCHANT_PHONE="(MERCHANT_PHONE)";
	public static final String SEARCH_MERCHANT_EMAIL="(MERCHANT_EMAIL)";
	public static final String SEARCH_MERCHANT_DBA="(MERCHANT_DBA)";
	public static final String SEARCH_PROGRAM_CODE="(PROGRAM_CODE)";
	public static final String SEARCH_PROGRAM_BY_MERCHANTS="(PROGRAM_BY_MERCHANTS)";
	public static final String SEARCH_MERCHANT_EXTERNAL_DATA="(MERCHANT_EXTERNAL_DATA)";
	// Transaction
	public static final String SEARCH_TRANSACTION_CUSTOMER_NAME="(TRANSACTION_CUSTOMER_NAME)";
	public static final String SEARCH_TRANSACTION_CUSTOMER_ID="(TRANSACTION_CUSTOMER_ID)";

	public static final String SEARCH_HOST_CUSTOMER_NUMBER="(HOST_CUSTOMER_NUMBER)";
	public static final String SEARCH_EXTERNAL_CUSTOMER_ID="(EXTERNAL_CUSTOMER_ID)";
	// Both payment-method tokens sit inside one parenthesized group joined by OR, so the whole
	// string is a single condition.
	public static final String SEARCH_TRANSACTION_PAYMENT_METHODS="(TRANSACTION_PAYMENT_METHOD OR TRANSACTION_OTHER_PAYMENT_METHOD)";

	public static final String SEARCH_BILLPAY_DATA="(TRANSACTION_BILLPAY_DATA)";
	public static final String SEARCH_TRANSACTION_MERCHANT_ID="(TRANSACTION_MERCHANT_ID)";
	public static final String SEARCH_TRANSACTION_STATUS="(TRANSACTION_STATUS_VALUE)";
	// This wraps the same token that TRANSACTION_TYPE_IN holds bare, giving two distinct strings
	// for one token.
	public static final String SEARCH_TRANSACTION_TYPES="(TRANSACTION_TYPE_IN)";
	//event // 5
	public static final String SEARCH_EVENT_ID="(EVENT_ID)";
	public static final String SEARCH_EVENT_OWNER="(EVENT_OWNER)";
	public static final String SEARCH_EVENT_NAME="(EVENT_NAME)";
	public static final String SEARCH_EVENT_DESCRIPTION="(EVENT_DESCRIPTION)";

	public static final String SEARCH_EVENT_DUE_DATE="(EVENT_DUE_DATE)";

	//offer Parameter

	public static final String SEARCH_DATA_OFFER_ID="OFFER_ID";
	public static final String SEARCH_DATA_OFFER_IDS="OFFER_IDS";

	public static final String SEARCH_OFFER_STATUS="OFFER_STATUS";

	public static final String SEARCH_DATA_OFFER_CODE="OFFER_CODE";

	public static final String SEARCH_DEFAULT_ROLE="DEFAULT_ROLE";

	// SEARCH_DATA_OFFER_ID holds "OFFER_ID" while this holds "(OFFER_ID)"; the same holds for the
	// OFFER_IDS and OFFER_CODE pairs.
	public static final String SEARCH_OFFER_ID="(OFFER_ID)";
	public static final String SEARCH_OFFER_IDS="(OFFER_IDS)";
	public static final String SEARCH_OFFER_CODE="(OFFER_CODE)";

	// Each of the four constants starting here appends the same two clauses, "(OFFER_NOT_EXPIRED)
	// AND (OFFER_STATUS)", to a leading selector group.
	public static final String SEARCH_ALL_OFFERS="(ALL_OFFERS) AND (OFFER_NOT_EXPIRED) AND (OFFER_STATUS)";
	public static final String SEARCH_MARKET_OFFERS="(MARKET_OFFERS) AND (OFFER_NOT_EXPIRED) AND (OFFER_STATUS)";
	public static final String SEARCH_MY_OFFERS="(MY_OFFERS) AND (OFFER_NOT_EXPIRED) AND (OFFER_STATUS)";
	public static final String SEARCH_OFFERS_BY_MY_MERCHANTS="(OFFER_BY_MY_MERCHANTS) AND (OFFER_NOT_EXPIRED) AND (OFFER_STATUS)";
	// Unlike the four preceding offer searches, this one adds only the status clause and no expiry
	// clause.
	public static final String SEARCH_OFFERS_BY_MERCHANTS="(OFFER_BY_MERCHANTS) AND (OFFER_STATUS)";
	public static final String SEARCH_MORE_LIKE_THIS_OFFERS="(MORE_LIKE_THIS_OFFERS)";
	public static final String SEARCH_MORE_LIKE_THIS_SELLERS="(MORE_LIKE_THIS_SELLERS)";
	public static final String SEARCH_ALL_PROGRAM_SEARCH="(ALL_PROGRAM_SEARCH)";

	//transaction parameter
	public static final String TRANSACTION_ID="(TRANSACTION_ID)";
	public static final String TRANSACTION_HOST_RESPONSE_ID_VALUE="TRANSACTION_HOST_RESPONSE_ID_VALUE";

	//DISTRIBUTOR
	public static final String DISTRIBUTOR_NAME="DISTRIBUTOR_NAME";

	public static final String MANUFACTURER_NAME="MANUFACTURER_NAME";


	//Role // 3
	public static final String SEARCH_ROLE_NAME="(ROLE_NAME)";
	public static final String SEARCH_ROLE_ID="(ROLE_ID)";
	public static final String SEARCH_ROLE_COMPANY_ID="(ROLE_COMPANY_ID)";

	//customform
	public static final String SEARCH_CUSTOM_FORM_KEY="(CUSTOM_FORM_KEY)";
	public static final String SEARCH_CUSTOM_FORM_PRODUCT_ID="(CUSTOM_PRODUCT_ID)";
	public static final String SEARCH_CUSTOM_FORM_ID="(CUSTOM_FORM_ID)";

	public static final String SEARCH_CUSTOM_PRODUCT_COMPANY="(CUSTOM_FIELD_COMPANY_ID)";
	// Every custom product and custom field constant from here on starts with the
	// "(CUSTOM_FIELD_COMPANY_ID)" group, and the field, group and section ones add
	// "(CUSTOM_FIELD_ENTITY_TYPE)" next.
	public static final String SEARCH_CUSTOM_PRODUCT_ID="(CUSTOM_FIELD_COMPANY_ID) AND (CUSTOM_PRODUCT_ID)";
	public static final String SEARCH_CUSTOM_PRODUCT_NAME="(CUSTOM_FIELD_COMPANY_ID) AND (CUSTOM_PRODUCT_NAME)";

	public static final String SEARCH_CUSTOM_FIELD_ID="(CUSTOM_FIELD_COMPANY_ID) AND (CUSTOM_FIELD_ENTITY_TYPE) AND (CUSTOM_FIELD_ID)";

	// This string is identical to SEARCH_CUSTOM_FIELD_GROUP_ENTITY_TYPE and
	// SEARCH_CUSTOM_SECTION_ENTITY_TYPE, so an equality test on the value cannot tell the three
	// apart.
	public static final String SEARCH_CUSTOM_FIELD_ENTITY_TYPE="(CUSTOM_FIELD_COMPANY_ID) AND (CUSTOM_FIELD_ENTITY_TYPE)";

	public static final String SEARCH_CUSTOM_FIELD_NAME="(CUSTOM_FIELD_COMPANY_ID) AND (CUSTOM_FIELD_ENTITY_TYPE) AND (CUSTOM_FIELD_NAME)";
	public static final String SEARCH_CUSTOM_FIELD_GROUP_ID="(CUSTOM_FIELD_COMPANY_ID) AND (CUSTOM_FIELD_ENTITY_TYPE) AND (CUSTOM_FIELD_GROUP_ID)";
	public static final String SEARCH_CUSTOM_FIELD_GROUP_ENTITY_TYPE="(CUSTOM_FIELD_COMPANY_ID) AND (CUSTOM_FIELD_ENTITY_TYPE)";
	public static final String SEARCH_CUSTOM_FIELD_GROUP_NAME="(CUSTOM_FIELD_COMPANY_ID) AND (CUSTOM_FIELD_ENTITY_TYPE) AND (CUSTOM_FIELD_GROUP_NAME)";
	public static final String SEARCH_CUSTOM_FIELD_GROUP_LAYOUT_FOR="(CUSTOM_FIELD_COMPANY_ID) AND (CUSTOM_FIELD_ENTITY_TYPE) AND (CUSTOM_FIELD_GROUP_LAYOUT_FOR)";
	public static final String SEARCH_CUSTOM_SECTION_ENTITY_TYPE="(CUSTOM_FIELD_COMPANY_ID) AND (CUSTOM_FIELD_ENTITY_TYPE)";
	public static final String SEARCH_CUSTOM_SECTION_ID="(CUSTOM_FIELD_COMPANY_ID) AND (CUSTOM_FIELD_ENTITY_TYPE) AND (CUSTOM_SECTION_ID)";
	public static final String SEARCH_CUSTOM_SECTION_NAME="(CUSTOM_FIELD_COMPANY_ID) AND (CUSTOM_FIELD_ENTITY_TYPE) AND (CUSTOM_SECTION_NAME)";
	public static final String SEARCH_SHIFT_COMPANY_ID="(SHIFT_COMPANY_ID)";
	public static final String SEARCH_SHIFT_ID="(SHIFT_ID)";
	public static final String SEARCH_SHIFT_CODE="(SHIFT_CODE)";
	// Unlike the shift constants around it, the value keeps the SEARCH_ prefix and has no
	// parentheses.
	public static final String SEARCH_MACHINE_TYPE_ID="SEARCH_MACHINE_TYPE_ID";
	public static final String SHIFT_HIEARCHY_COMPANY_ID="(SHIFT_HIEARCHY_COMPANY_ID)";
	public static final String SHIFT_PARENT_HIEARCHY_COMPANY_ID="(SHIFT_PARENT_HIEARCHY_COMPANY_ID)";


	public static final String ENTITY_IDS="ENTITY_IDS";
	public static final String IMAGE="IMAGE";
	public static final String MEMO="MEMO";
	public static final String SEARCH_DEPARTMENT_COMPANY_ID="(DEPARTMENT_COMPANY_ID)";
	public static final String SEARCH_DEPARTMENT_ID="(DEPARTMENT_ID)";
	public static final String SEARCH_DEPARTMENT_NAME="(DEPARTMENT_NAME)";
	// Holds reason codes whose every value equals its own constant name; the X_ entries come in
	// daily, monthly and yearly triples for enrollments, transaction counts and transaction
	// amounts.
	public static class MerchantPointEarnedResonCode{
		public static final String SELF_ENROLLMENT = "SELF_ENROLLMENT";
		public static final String CUSTOMER_ENROLL = "CUSTOMER_ENROLL";
		public static final String CUSTOMER_PURCHASE = "CUSTOMER_PURCHASE";
		public static final String OFFER_REDEMPTION = "OFFER_REDEMPTION";
		public static final String OFFER_PROMOTION = "OFFER_PROMOTION";
		public static final String REDEMPTION = "REDEMPTION";
		public static final String PROMOTION = "PROMOTION";

		public static final String X_CUSTOMER_ENROLL_DAILY = "X_CUSTOMER_ENROLL_DAILY";
		public static final String X_CUSTOMER_ENROLL_MONTHLY = "X_CUSTOMER_ENROLL_MONTHLY";
		public static final String X_CUSTOMER_ENROLL_YEARLY = "X_CUSTOMER_ENROLL_YEARLY";

		public static final String X_TRANSACTION_DAILY = "X_TRANSACTION_DAILY";
		public static final String X_TRANSACTION_MONTHLY = "X_TRANSACTION_MONTHLY";
		public static final String X_TRANSACTION_YEARLY = "X_TRANSACTION_YEARLY";
		public static final String X_TRANSACTION_AMOUNT_DAILY = "X_TRANSACTION_AMOUNT_DAILY";
		public static final String X_TRANSACTION_AMOUNT_MONTHLY = "X_TRANSACTION_AMOUNT_MONTHLY";
		public static final String X_TRANSACTION_AMOUNT_YEARLY = "X_TRANSACTION_AMOUNT_YEARLY";
	}
	public static final String TIMEZONE="TIMEZONE";
	public static final String CURRENCY="CURRENCY";
	public static final String AMOUNT="AMOUNT";

	public static final String ITEM_ID = "ITEM_ID";
	public static final String ITEM_NAME = "ITEM_NAME";
	public static final String TRANSACTION_STATUS_VALUE="TRANSACTION_STATUS_VALUE";
	public static final String TRANSACTION_PAYMENT_METHOD="TRANSACTION_PAYMENT_METHOD";
	public static final String TRANSACTION_HOST_RESPONSE_VALUE="TRANSACTION_HOST_RESPONSE_VALUE";
	public static final String RETURN_DATA="RETURN_DATA";
	// Here AND sits inside a single parenthesized group, whereas strings such as
	// TRANSACTION_ID_LOCATION_MERCHANT_ID put each token in its own group and join the groups with
	// AND.
	public static final String TRANSACTION_HOST_RESPONSE_MERCHANT_ID="(TRANSACTION_HOST_RESPONSE AND TRANSACTION_MERCHANT_ID)";
	public static final String TRANSACTION_AMOUNT_MERCHANT_ID="(TRANSACTION_AMOUNT AND TRANSACTION_MERCHANT_ID)";

	public static final String CUSTOMER_ALL_MERCHANT="(CUSTOMER_ALL_MERCHANT)";
	public static final String CUSTOM_PRDCT_LNDNGPGDOC_COMPANY_ID="(CUSTOM_PRDCT_LNDNGPGDOC_COMPANY_ID)";
	public static final String CUSTOM_FORM_RETURN_COMMENTS="CUSTOM_FORM_RETURN_COMMENTS";
	public static final String CUSTOM_FORM_RETURN_ATTACHMENTS="CUSTOM_FORM_RETURN_ATTACHMENTS";
	public static final String CUSTOM_FORM_RETURN_TRANSITION_HISTORY="CUSTOM_FORM_RETURN_TRANSITION_HISTORY";
	public static final String OFFERS_NEAR_BY_MERCHANT="OFFERS_NEAR_BY_MERCHANT";
	public static final String RESULT_ORDER="RESULT_ORDER";
	// PRODUCT_COMPANY_ID is "(PRODUCT_COMPANY_ID)" and PRODUCT_COM_ID below is the bare
	// "PRODUCT_COMPANY_ID"; the Java names differ more than the strings.
	public static final String PRODUCT_COMPANY_ID="(PRODUCT_COMPANY_ID)";
	public static final String PRODUCT_COM_ID="PRODUCT_COMPANY_ID";
	public static final String TRANSACTION_DATE_RANGE="TRANSACTION_DATE_RANGE";
	public static final String TRANSACTION_SERVING_EMP_ID="TRANSACTION_SERVING_EMP_ID";
	public static final String ORDER_BY_CUSTOMER_FINANCIALACCOUNTS_BALANCE = "CUSTOMER_FINANCIALACCOUNTS_BALANCE";
	public static final String MERCHANT_LAST_UPDATION_DATE="MERCHANT_LAST_UPDATION_DATE";
	public static final String MERCHANT_PINCODE="MERCHANT_PINCODE";
	// The value repeats the constant name's spelling exactly, so any code that compares with it
	// must use the same spelling.
	public static final String SELECTED_MERCAHNT_ID="SELECTED_MERCAHNT_ID";
	public static final String OFFER_LAST_UPDATION_DATE="OFFER_LAST_UPDATION_DATE";
	public static final String MERCHANT_ITEM_ID="(MERCHANT_ITEM_ID)"; 
	public static final String MERCHANT_ITEM_LAST_SEARCH_DATE_TIME="MERCHANT_ITEM_LAST_SEARCH_DATE_TIME";
	public static final String OFFER_LAST_SEARCH_DATE_TIME="OFFER_LAST_SEARCH_DATE_TIME";
	public static final String LOCATION_MERCHANT_ID="(LOCATION_MERCHANT_ID)";
	public static final String LAST_SEARCH_ITEM_ID="LAST_SEARCH_ITEM_ID";
	public static final String SEARCH_TIME_FLAG="SEARCH_TIME_FLAG";
	public static final String TRANSACTION_ID_LOCATION_MERCHANT_ID="(TRANSACTION_ID) AND (LOCATION_MERCHANT_ID)";
	public static final String TRANSACTION_AMOUNT_RECEIVER_PHONE_NUMBER="(TRANSACTION_AMOUNT) AND (RECEIVER_PHONE_NUMBER)";
	public static final String TRANSACTION_COMMENT_MERCHANT_ID="(TRANSACTION_COMMENTS) AND (TRANSACTION_MERCHANT_ID)";
	public static final String TRANSACTION_STATUS_MERCHANT_ID="(TRANSACTION_STATUS_VALUE AND TRANSACTION_MERCHANT_ID)";
	public static final String TRANSACTION_HOST_RESPONSE_CODE_MERCHANT_ID="(TRANSACTION_HOST_RESPONSE_CODE AND TRANSACTION_MERCHANT_ID)";
	public static final String TRANSACTION_TYPE_MERCHANT_ID="(TRANSACTION_TYPE AND TRANSACTION_MERCHANT_ID)";
	public static final String TRANSACTION_CUSTOMER_NAME_MERCHANT_ID="(TRANSACTION_CUSTOMER_NAME AND TRANSACTION_MERCHANT_ID)";
	// There are two spaces between the second AND and "(TRANSACTION_AMOUNT)", so an exact string
	// comparison must include both.
	public static final String TRANSACTION_CLIENT_TRANSACTION_ID_FOR_REFUND="(CLIENT_TRANSACTION_ID) AND (TRANSACTION_MERCHANT_ID) AND  (TRANSACTION_AMOUNT) AND (TRANSACTION_STATUS_VALUE)";
	public static final String TRANSACTION_BIN_MERCHANT_ID="(TRANSACTION_FINANCIAL_DATA AND TRANSACTION_MERCHANT_ID)";
	// This parenthesized form differs from the transaction-type token used inside
	// TRANSACTION_TYPE_MERCHANT_ID, where the token shares a group with the merchant id.
	public static final String TRANSACTION_TYPE="(TRANSACTION_TYPE)";
	public static final String MERCHANT_ALL_PROGRAM="(MERCHANT_ALL_PROGRAM)";
	public static final String TRANSACTION_TYPE_IN="TRANSACTION_TYPE_IN";
	// The same string as SEARCH_TRANSACTION_CUSTOMER_ID, so the two constants are interchangeable
	// by value.
	public static final String TRANSACTION_CUSTOMER_ID="(TRANSACTION_CUSTOMER_ID)";
	
	// Leaves all three fields null until setters or an XML read fill them.
	public ParameterType() {
		super();
	}

	// Sets name and value only; category stays null, so it is omitted when written as XML.
	public ParameterType(String parameterName, String parameterValue) {
		super();
		this.parameterName = parameterName;
		this.parameterValue = parameterValue;
	}
	
	// Fills all three fields; passing null for any of them has the same effect as using a shorter
	// constructor.
	public ParameterType(String parameterName, String parameterValue, String parameterCategory) {
		super();
		this.parameterName = parameterName;
		this.parameterValue = parameterValue;
		this.parameterCategory = parameterCategory;
	}

	public String getParameterName() {
		return parameterName;
	}

	public void setParameterName(String parameterName) {
		this.parameterName = parameterName;
	}

	public String getParameterValue() {
		return parameterValue;
	}

	public void setParameterValue(String parameterValue) {
		this.parameterValue = parameterValue;
	}

	public String getParameterCategory() {
		return parameterCategory;
	}

	public void setParameterCategory(String parameterCategory) {
		this.parameterCategory = parameterCategory;
	}

	// The category is left out of the text, so name "A", value "1" and any category give "Name:A
	// Value:1"; null fields appear as "null".
	@Override
	public String toString() {
		return "Name:" + parameterName + " Value:" + parameterValue;
	}
	// The enum's constants form the full set of hierarchy scopes: child, parent or all.
	public static enum HiearchyType {

		CHILD_HIEARCHY,
		PARENT_HIEARCHY,
		ALL_HIEARCHY;

		/**
		 * Returns the constant name unchanged, for example "PARENT_HIEARCHY", so value() and
		 * fromValue() round-trip exactly.
		 */
		public String value() {
			return name();
		}

		/**
		 * Delegates to valueOf, so matching is exact and case-sensitive: "child_hiearchy" throws
		 * IllegalArgumentException, and null throws NullPointerException.
		 */
		public static HiearchyType fromValue(String v) {
			return valueOf(v);
		}

	}

}

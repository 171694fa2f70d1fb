/*
 * Application-wide constants: numeric application ids, single-letter flags and type codes, string
 * keys, status and account-type labels, the UTF-8 charset name, and an enum that pairs each offer
 * status with a numeric id and a display name.
 */
package com.fenmevia.util;

public class GlobalConstants {
	public static final int PORTAL_APPLICATION_ID = 999999999;
	public static final int SYSTEM_APPLICATION_ID = 1;
	/**
	 * NO and YES are one-letter flag values, "N" and "Y", compared as strings.
	 */
	public static final String NO = "N";
	public static final String PERSON_TYPE = "P";
	public static final String COMPANY_TYPE = "C";
	public static final String YES = "Y";
	public static final String RETURN_DATA = "RETURN_DATA";
	public static final String RETURN_DATA_OFFER = "OFFER";
	public static final String RETURN_DATA_PROGRAM = "PROGRAM";
	public static final String SEARCH_FILTER = "SEARCH_FILTER";
	public static final String SEARCH_CRITERIA = "SEARCH_CRITERIA";
	public static final String RESULT_ORDER = "RESULT_ORDER";
	public static final String CREATED_BY_SYSTEM = "SYSTEM";
	public static final String STATUS_DISABLED = "Disabled";
	public static final String STATUS_ACTIVE = "Active";
	public static final String FINANCIAL_ACCOUNT_TYPE_BANK = "Bank";
	public static final String FINANCIAL_ACCOUNT_TYPE_CARD = "Card";
	public static final String FINANCIAL_ACCOUNT_TYPE_OTHER = "Other";
	/**
	 * Holds "C", the same value as COMPANY_TYPE, so the string alone cannot tell these two codes
	 * apart.
	 */
	public static final String ADDRESS_CORRESPNDANCE = "C";
	public static final int VALIDATION_TYPE_MANDATORY = 1;
	public static final String CUSTOMER_RATING_DONE_ON_POINT_CUMULATIVE = "CUMULATIVE";
	public static final String CUSTOMER_RATING_DONE_ON_POINT_CURRENT = "CURRENT";
	
	public static final String UTF8 = "UTF-8";
	
	public enum OfferStatus {
		/**
		 * Ids run from 1 to 10 in declaration order, so each id is one more than ordinal(): DRAFT
		 * has id 1 and ordinal 0, EXPIRED has id 10 and ordinal 9.
		 */
		DRAFT(1,"DRAFT"),ENABLED(2,"ENABLED"),ACTIVE(3,"ACTIVE"),DISABLED(4,"DISABLED"),DELETED(5,"DELETED"),APPROVED(6,"APPROVED"),DECLINED(7,"DECLINED"),SUBMITTED(8,"SUBMITTED"),UPDATED(9,"UPDATED"),EXPIRED(10,"EXPIRED");

		private Integer offerStatusId;
		private String offerStatusName;

		OfferStatus(Integer offerStatusId,String offerStatusName) {
			this.offerStatusId = offerStatusId;
			this.offerStatusName = offerStatusName;
		}

		public Integer getOfferStatusId() {
			return offerStatusId;
		}

		public String getOfferStatusName() {
			return offerStatusName;
		}

		/**
		 * Returns the constant's Java name, which here always matches offerStatusName, e.g. ACTIVE
		 * gives "ACTIVE".
		 */
		public String value() {
			return name();
		}

		/**
		 * Enum.valueOf matches the exact, case-sensitive constant name, so "ACTIVE" works but
		 * "active" throws IllegalArgumentException, and null throws NullPointerException.
		 */
		public static OfferStatus fromValue(String v) {
			return valueOf(v);
		}
	}
}

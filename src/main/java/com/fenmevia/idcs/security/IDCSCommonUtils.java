/*
 * Static helpers for the security code. The encryption wrappers forward to
 * EncryptionService.getInstance(), so they work only after
 * EncryptionService.init(KeyMasterTableDAO) and key loading, and each one logs a failure and
 * rethrows it wrapped in IDCSRuntimeException. Other helpers read application and login ids from
 * IDCSSecurityData, convert between bytes and Base64 or hex text, decide whether session data is
 * masked, enforce password rules by throwing coded IDCSRuntimeExceptions, and unwrap Hibernate
 * proxies.
 */
package com.fenmevia.idcs.security;

import com.fenmevia.idcs.exception.IDCSRuntimeException;
import com.fenmevia.util.StringUtil;
import com.sun.jersey.core.util.Base64;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.hibernate.Hibernate;
import org.hibernate.proxy.HibernateProxy;

public class IDCSCommonUtils {

	/**
	 * Inclusive bounds used by checkPwdStrenthContainsUserid.
	 */
	private static final int MIN_PASSWORD_LENGTH = 8;
	private static final int MAX_PASSWORD_LENGTH = 16;
	private static final String SPECIAL_CHAR_PATTERN ="$,;=@|^/%~_!.";
   	private static final String SPECIAL_CHAR_PATTERN_ALOWED ="$,;=@|^/%~_!.&+?#:"; 
   	
	 /**
     * logger.
     */
    public static final Logger logger = Logger.getLogger(IDCSCommonUtils.class);

	public static String getDecryptedValue(Object pojoEntity, String attributName) {

		try {
			return EncryptionService.getInstance().getDecryptedValue(pojoEntity, attributName);
		} catch (Exception e) {
			logger.error("getDecryptedValue()", e);
			throw new IDCSRuntimeException(e);
		}
	}

	public static void setEncryptedValue(Object pojoEntity, String attributName, String value) {

		try {
			EncryptionService.getInstance().setEncryptedValue(pojoEntity, attributName, value);

		} catch (Exception e) {
			logger.error("setEncryptedValue()", e);
			throw new IDCSRuntimeException(e);
		}

	}

	public static byte[] getDecryptedValueAsByteArray(Object pojoEntity, String attributName) {

		try {
			return EncryptionService.getInstance().getDecryptedValueAsByteArray(pojoEntity, attributName);
		} catch (Exception e) {
			logger.error("getDecryptedValueAsByteArray()", e);
			throw new IDCSRuntimeException(e);
		}
	}
	
	public static void setEncryptedValue(Object pojoEntity, String attributName, byte[] value) {

		try {
			EncryptionService.getInstance().setEncryptedValue(pojoEntity, attributName, value);

		} catch (Exception e) {
			logger.error("setEncryptedValue()", e);
			throw new IDCSRuntimeException(e);
		}

	}
	
	public static List<Object> getColNameAndEncryptedValue(String attributName, String value) {

		try {
			return EncryptionService.getInstance().getColNameAndEncryptedValue(attributName, value);

		} catch (Exception e) {
			logger.error("getColNameAndEncryptedValue()", e);
			throw new IDCSRuntimeException(e);
		}

	}
	
	/**
	 * The login data's application id takes precedence over the unique data's; the result is null
	 * when there is no security data or no unique data.
	 */
	public static Integer getApplicationId(IDCSSecurityData securityData) {
		Integer applicationId = null;
		
		if(securityData != null && securityData.getUniqueData() != null) {
			if(securityData.getUniqueData().getLoginData() != null) {
				applicationId = securityData.getUniqueData().getLoginData().getApplicationId();
			} else {
				applicationId = securityData.getUniqueData().getApplicationId();
			}
		}
		
		return applicationId;
	}

	public static String getLoginId(IDCSSecurityData securityData){

		// "System" is returned when there is no security data, no unique data or no login data.
		String loginId = "System";
		if(securityData != null && securityData.getUniqueData() != null) {
			if(securityData.getUniqueData().getLoginData() != null) {
				loginId = securityData.getUniqueData().getLoginData().getLoginId();
			}
		}

		return loginId;
	}

	public static byte[] getDecodedString(String base64EncodedString) {
		// getBytes() uses the platform default charset.
		byte[] encodedString = base64EncodedString.getBytes();
		return Base64.decode(encodedString);
	}

	public static String getBase64EncodedString(byte[] decodedString){
		byte[] encodedStringInbytes= Base64.encode(decodedString);
		// Decodes the Base64 bytes with the platform default charset;
		// getBase64EncodedStringWithUTF8 names UTF-8 explicitly instead.
		String encodedString = new String(encodedStringInbytes);
		return encodedString;
	}
	
	public static String getBase64EncodedStringWithUTF8(byte[] decodedString) throws UnsupportedEncodingException{
		byte[] encodedStringInbytes= Base64.encode(decodedString);
		String encodedString = new String(encodedStringInbytes,"UTF-8");
		return encodedString;
	}
	
	/** 
	 * 
	 * Checks whether the session holds a sensitive data time for the given key
	 * and whether that time is older than 15 minutes.
	 * If it is missing or expired then it returns "maskData" as value
	 * else returns "unMaskData" as value
	 * 
	 * */
	public static String determineSensitiveDataFlag(HttpSession session,String key){
		if(!StringUtil.isNull(key)){	
			// The attribute must hold a Calendar, or the cast below throws. It is cloned so that
			// adding 15 minutes leaves the stored time unchanged.
			Object objSensativeTime = session.getAttribute(key+"_SensitiveDataTime");
			
			if(objSensativeTime != null){
				java.util.Calendar cal = (java.util.Calendar) ((java.util.Calendar) objSensativeTime).clone();
				
				java.util.Calendar curCal = java.util.Calendar.getInstance();
				cal.add(Calendar.MINUTE,15 );
				
				// With a stored time of 10:00, the limit is 10:15: at 10:14 the result is
				// "unMaskData", and at 10:16 it is "maskData". At exactly 10:15, before() is
				// false, so the data stays unmasked.
				if(cal.before(curCal)){
					return "maskData";
				}else{
					return "unMaskData";
				}
			}
		}
		return "maskData";
	}
	
	/**
	 * Turns each pair of hex digits into one byte, high digit first: "0A1f" gives 0*16+10 = 0x0A
	 * and 1*16+15 = 0x1F. The input must have even length, since an odd length makes charAt(i+1)
	 * throw.
	 */
	public static byte[] hexStringToByteArray(String s) {
	    int len = s.length();
	    byte[] data = new byte[len / 2];
	    for (int i = 0; i < len; i += 2) {
	        data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
	                             + Character.digit(s.charAt(i+1), 16));
	    }
	    return data;
	}
	
	public static void checkSamePassword(String oldPassword, String newPassword, String loginId) {
		// The comparison is exact and case-sensitive, so "Abc12345" and "abc12345" count as
		// different.
		if(oldPassword.equals(newPassword)) {
			throw new IDCSRuntimeException("Old Password and New Password Should be Different");
		}
		
		checkPwdStrenthContainsUserid(newPassword, loginId);
	
	}
	
	/**
	 * Checks run in a fixed order and the first failure throws: missing (621), length outside 8 to
	 * 16 (622), contains "pass" in any case (623), contains the login id (623), no digit (623), no
	 * upper-case letter (624). For example, "MyPass123" fails with 623 for "pass" before the digit
	 * check runs.
	 */
	public static void checkPwdStrenthContainsUserid(String password, String loginId) {
		if(password == null || "".equals(password)) {
			throw new IDCSRuntimeException("621", "Password is mandatory.");
		} else if(password.length() < MIN_PASSWORD_LENGTH || password.length() > MAX_PASSWORD_LENGTH) {
			throw new IDCSRuntimeException("622", "Password length must be between "+ MIN_PASSWORD_LENGTH +" to "+ MAX_PASSWORD_LENGTH +" characters.");
		} else {
			int length = password.length();
			
			boolean containsDigit = false;
			boolean containsUppercase = false;
			
			for (int i = 0; i < length; i++) {
				if (Character.isDigit(password.charAt(i))) {
					containsDigit = true;
				}
				if (Character.isUpperCase(password.charAt(i))) {
					containsUppercase = true;
				}
			}
			
			String uppercasePass = password.toUpperCase();
			int iPos = uppercasePass.indexOf("PASS");
			if(iPos >= 0) {
				throw new IDCSRuntimeException("623", "Password must not contain string 'pass'.");
			}
			
			if(containsUserID(password, loginId)) {
				throw new IDCSRuntimeException("623", "Password must not contain loginid.");
			}
			
			if(containsDigit == false) {
				throw new IDCSRuntimeException("623", "Password must contain atleast one number.");
			}
			if(containsUppercase == false) {
				throw new IDCSRuntimeException("624", "Password must contain atleast one upper-case character.");
			}
		}
	}
	
	/**
	 * Uses only the part of the login id before "@" and matches it anywhere in the password,
	 * ignoring case: login "ab12@host" makes "Xab12Yz9" match. A login id that starts with "@"
	 * leaves an empty part, which matches every password.
	 */
	public static boolean containsUserID(String newPassword, String loginId) {
		boolean containsUserID = false;
		if(!StringUtil.isNull(loginId)) {
			int iAtPos =  loginId.indexOf("@");
			String userIdOnly = loginId;
			if(iAtPos >= 0) {
				userIdOnly = loginId.substring(0, iAtPos);
			}
			
			String uppercasePassword = newPassword.toUpperCase();
			String uppercaseUserId = userIdOnly.toUpperCase();
			
			
			int iPos =  uppercasePassword.indexOf(uppercaseUserId);
			if(iPos >= 0) {
				containsUserID = true;
			}
		}
		return containsUserID;
	}

	/**
	 * A null entity throws NullPointerException with the given message. Hibernate.initialize loads
	 * a lazy proxy, and a proxy is then replaced by its underlying implementation; a non-proxy
	 * entity is returned as is.
	 */
	public static <T> T initializeAndUnproxy(T entity) {
	    Objects.requireNonNull(entity, "Entity passed for initialization is null");

	    Hibernate.initialize(entity);
	    if (entity instanceof HibernateProxy) {
	      entity = (T) ((HibernateProxy) entity).getHibernateLazyInitializer()
	              .getImplementation();
	    }
	    return entity;
	}
}

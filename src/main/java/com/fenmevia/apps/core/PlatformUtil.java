/*
 * Wraps the shared password generator for an app code and returns its result unchanged; the flag
 * only decides whether a fixed debug line with the password hidden is logged.
 */
package com.fenmevia.apps.core;

import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.idcs.commons.PasswordGenerator;

public class PlatformUtil {
    private static final String EMPTY_STRING = "";

    public static String generatePassword(String APP_CODE, boolean do_need_to_print_password_in_Android_log){

    	String password = PasswordGenerator.generatePassword(APP_CODE);
    	
    	if (do_need_to_print_password_in_Android_log){
    	    // The generated password itself is never written to the log
	        HandyLogger.debug(":::CORE:PlatformUtil:IDCS:P**..Generator.generate...(APP_CODE): [hidden]");
    	}
        
        return password;
    }
    
}

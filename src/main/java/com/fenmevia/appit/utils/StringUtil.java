/*
 * Treats null and whitespace-only input such as "  " as empty.
 */
package com.fenmevia.appit.utils;

public class StringUtil {
	
	public static boolean isEmpty(String input){
		return (input == null) || (input.trim().equals(""));
	}
}

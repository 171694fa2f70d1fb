package com.fenmevia.util;

import java.util.Collection;
import java.util.Iterator;

/**
 * Helper class for String
 *
 */
public class StringUtil {
	public static final String EMPTY_STRING = "";
	
	/**
	 * Check if string is null
	 * @param p_value string value
	 * @return true if string value is null or blank, else false
	 */
	public static boolean isNull(String p_value) {
		// Whitespace-only strings count as null, since trim strips every character up to U+0020.
		if (p_value == null || "".equals(p_value.trim())) {
			return true;
		}
		return false;
	}
	
	/**
	 * <p>Joins the elements of the provided <code>Iterator</code> into a single
	 * String containing the provided elements.</p>
	 * 
	 * <p>No delimiter is added before or after the list. Null objects or empty
	 * strings within the iteration are represented by empty strings.</p>
	 * 
	 * @param iterator  the <code>Iterator</code> of values to join together, may be null
	 * @param separator  the separator character to use, null treated as ""
	 * @return the joined String, <code>null</code> if null iterator input
	 */
	public static String join(Iterator<String> iterator, String separator) {
		// handle null, zero and one elements before building a buffer
		if (iterator == null) {
			return null;
		}
		if (!iterator.hasNext()) {
			return EMPTY_STRING;
		}
		String first = iterator.next();
		// A lone element is returned unchanged, so a single null element yields null, not "".
		if (!iterator.hasNext()) {
			return first;
		}
	
		// two or more elements
		StringBuffer buf = new StringBuffer(256); // Java default is 16, probably too small
		// Null elements add nothing, but separators are still written: ["a", null, "b"] with ","
		// gives "a,,b".
		if (first != null) {
			buf.append(first);
		}
	
		while (iterator.hasNext()) {
			if (separator != null) {
				buf.append(separator);
			}
			String obj = iterator.next();
			if (obj != null) {
				buf.append(obj);
			}
		}
		return buf.toString();
	}
	
	/**
	 * <p>Joins the elements of the provided <code>Collection</code> into a single
	 * String containing the provided elements.</p>
	 * 
	 * <p>No delimiter is added before or after the list. Null objects or empty
	 * strings within the iteration are represented by empty strings.</p>
	 * 
	 * @param collection  the <code>Collection</code> of values to join together, may be null
	 * @param separator	the separator character to use, null treated as ""
	 * @return the joined String, <code>null</code> if null collection input
	 */
	public static String join(Collection<String> collection, String separator) {
		if (collection == null) {
			return null;
		}
		// Null collection returns null; an empty one returns "".
		return join(collection.iterator(), separator);
	}

}

/*
 * Static string helpers for MRZ work: null and blank tests, joining values with a separator,
 * forcing characters to letters or digits by a mask, and trimming map values in place.
 */
package com.fenmevia.acquisitionapp.mrz;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class TextUtils2
{
	private static Map<String,String> replacementMap = new LinkedHashMap();
	static
	{
		replacementMap.put("1", "ONE@@hindiOne@@");
		replacementMap.put("2", "TWO");
		replacementMap.put("hindiOne", "(@@ek@@)");
		replacementMap.put("ek", "(e.k.)");
	}

	public static boolean isNullOrBlank(String str)
	{
		boolean nullOrBlank = isNullOrBlankCheck(str, false);

		return nullOrBlank;
	}

	/**
	 * String.valueOf turns a null object into "null", which the flag then treats as blank.
	 */
	public static boolean isNullOrBlankValue(Object value)
	{
		boolean nullOrBlank = isNullOrBlankCheck(String.valueOf(value), true);

		return nullOrBlank;
	}

	/**
	 * Null or whitespace-only text counts as blank. With the flag set, exactly "null" counts too,
	 * but " null " does not, because that comparison is untrimmed.
	 */
	public static boolean isNullOrBlankCheck(String str, boolean checkForNullString)
	{
		boolean nullOrBlank = isNull(str) || isBlankTrimmed(str);

		if (!nullOrBlank && checkForNullString)
		{
			nullOrBlank = String.valueOf(str).equals("null");
		}

		return nullOrBlank;
	}

	public static boolean isNull(String str)
	{

		return str == null;
	}

	public static boolean isBlankTrimmed(String str)
	{
		return str != null && str.trim().equals("");
	}

	/**
	 * Returns null for a null iterator, "" when it is empty, and the sole element unchanged when
	 * there is one. Null elements add nothing but still get separators, so "a", null, "b" with ","
	 * gives "a,,b".
	 */
	public static String joinIterator(Iterator<String> iterator, String separator)
	{
		if (iterator == null)
		{
			return null;
		}
		if (!iterator.hasNext())
		{
			return "";
		}
		String first = iterator.next();
		if (!iterator.hasNext())
		{
			return first;
		}

		StringBuffer buf = new StringBuffer(256);
		if (first != null)
		{
			buf.append(first);
		}

		while (iterator.hasNext())
		{
			if (separator != null)
			{
				buf.append(separator);
			}
			String obj = iterator.next();
			if (obj != null)
			{
				buf.append(obj);
			}
		}

		return buf.toString();
	}

	public static String joinCollection(Collection<String> list, String separator)
	{

		if (list == null)
		{
			return null;
		}
		String result = null;
		result = joinIterator(list.iterator(), separator);
		return result;
	}

	/**
	 * Null values become the text "null" here, unlike joinIterator, which skips them.
	 */
	public static String joinWithSeparator(String separator, Object... values)
	{
		List<String> strings = new ArrayList<>(values.length);
		for (Object value : values)
		{
			strings.add(String.valueOf(value));
		}
		return joinCollection(strings, separator);
	}

	public static String joinValues(Object... values)
	{
		return joinWithSeparator("", values);
	}

	private static final List<String> trueValues = Arrays.asList("Y", "YES", "TRUE", "1");

	/**
	 * Trims the input, drops all whitespace, then maps each character by its mask position: 'A'
	 * goes through MrzParser2.toAlpha, 'N' through toNumeric, 'I' keeps it, and any other mask
	 * character replaces it outright. "AB 12" with mask "AANN" pairs four characters with four
	 * positions. With mask "AAN", the lengths differ and "AB 12" is returned as is.
	 */
	public static String applyMask(String str, String mask)
	{
		if (StringUtils.isNotBlank(str))
		{
			str = str.trim();
		}
		String result = str;
		if (StringUtils.isNotBlank(str) && StringUtils.isNotBlank(mask))
		{
			char[] chars = str.replaceAll("\\s", "").toCharArray();
			char[] maskChars = mask.toCharArray();
			if (chars.length == maskChars.length)
			{
				for (int i = 0; i < chars.length; ++i)
				{
					char mask_ = maskChars[i];
					char c = chars[i];
					char replacement = mask_;
					if (mask_ == 'A')
					{
						replacement = MrzParser2.toAlpha(c);
					} else if (mask_ == 'N')
					{
						replacement = MrzParser2.toNumeric(c);
					} else if (mask_ == 'I')
					{
						replacement = chars[i];
					}
					chars[i] = replacement;
				}
				result = new String(chars);
			}
		}
		return result;
	}

	/**
	 * Replacing values of existing keys during entry iteration is not a structural change, so the
	 * loop is allowed. Null values are left as they are.
	 */
	public static <T> void trimMapValues(Map<T, String> map)
	{
		if ((map != null) && (!map.isEmpty()))
		{
			for (Map.Entry<T, String> entry : map.entrySet())
			{
				if (entry.getValue() != null)
				{
					map.put(entry.getKey(), (entry.getValue()).trim());
				}
			}
		}
	}
}

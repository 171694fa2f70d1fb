package com.fenmevia.util;

import com.fenmevia.vo.ParameterType;

import java.util.Iterator;
import java.util.List;

/**
 * 
 * Helper class to help with the parameterType
 *
 */
public class ParameterTypeHelper {
	
	/**
	 * <p>Get the parameterValue of a parameterName from a parameterType List</p>
	 * @param parameterName the query parameterName
	 * @param parameterTypeList the input list of the parameterType
	 * @return the parameterValue against the parameterName from a parameterType list
	 */
	public static String getParameterValueFromList(String parameterName, List<ParameterType> parameterTypeList) {
		// A null list or null name returns null instead of throwing.
		if(parameterTypeList == null || parameterName == null) {
			return null;
		}
		Iterator<ParameterType> iterator = parameterTypeList.iterator();
		while(iterator.hasNext()) {
			ParameterType parameter = iterator.next();
			// The first match wins and the comparison is case-sensitive. An element with a null
			// name throws NullPointerException.
			if(parameter.getParameterName().equals(parameterName)) {
				return parameter.getParameterValue();
			}
		}
		return null;
	}

}

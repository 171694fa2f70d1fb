/*
 * A keyed entry that exposes its key and its list of value items.
 */
package com.fenmevia.idcs.commons.vo;

import java.util.List;

public interface IPSGFType {

	public String getPsgfKey();
	
	public List<? extends IPSGFValueType> getPsgfValues();
	
	
}

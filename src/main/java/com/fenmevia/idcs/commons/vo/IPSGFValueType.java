/*
 * A value item with display text and a mutable group set id, field set id and sequence, which
 * PSGFTypeUtil rewrites when merging.
 */
package com.fenmevia.idcs.commons.vo;

public interface IPSGFValueType {

	public void setGroupSetId(String id);
	public String getGroupSetId();
	
	public void setFieldSetId(String id);
	public String getFieldSetId();
	
	public void setSequence(Integer i);
	public Integer getSequence();
	
	public String getPsgfValue();
	
	public String getPsgfDisplayValue();
}

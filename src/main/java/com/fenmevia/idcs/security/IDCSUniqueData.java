/*
 * Identity data with an application code and id, plus optional login data that IDCSCommonUtils
 * prefers.
 */
package com.fenmevia.idcs.security;

public interface IDCSUniqueData {

	public String getApplicationCode();
	
	public Integer getApplicationId();
	
	public void setApplicationId(Integer applicationId);
	
	public IDCSLoginData getLoginData();
}

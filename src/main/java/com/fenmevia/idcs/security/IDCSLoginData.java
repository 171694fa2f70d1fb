/*
 * Login details exposing application code, login id and a settable application id.
 */
package com.fenmevia.idcs.security;

public interface IDCSLoginData {

	public String getApplicationCode();
	
	public String getLoginId();
	
	public Integer getApplicationId();
	
	public void setApplicationId(Integer applicationId);
}

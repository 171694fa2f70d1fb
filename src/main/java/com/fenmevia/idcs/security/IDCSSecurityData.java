/*
 * Security context of a request; IDCSCommonUtils reads its unique data to find the application id
 * and the login id.
 */
package com.fenmevia.idcs.security;

public interface IDCSSecurityData {

	public String getApplicationVersion();
	
	public String getServerIPAddress();

	public String getDeviceId();
	
	public String getPassword();
	
	public Integer getMerchantId();
	
	public boolean isAddedByProgram();
	
	public void setAddedByProgram(boolean addedByProgram);
	
	public IDCSUniqueData getUniqueData();
	
	public void setServerIPAddress(String serverIPAddress);
	
	public void setMerchantId(Integer merchantId);
}

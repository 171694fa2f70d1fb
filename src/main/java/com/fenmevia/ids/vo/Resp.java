/*
 * Holds a raw byte array and a status string, and neither field carries a Simple XML element
 * annotation. The getter hands back the stored array itself, so a caller's changes to it show in
 * this object.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "Resp")
public class Resp implements Serializable {

	private byte[] kycRes;
    private String status;

	public byte[] getKycRes() {
		return kycRes;
	}
	public void setKycRes(byte[] kycRes) {
		this.kycRes = kycRes;
	}
	
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}

/*
 * Wraps a required Bios element as the Data XML root. The pid, bio and otp fields carry no Simple
 * XML annotation, so they are neither read from nor written to the XML and exist only on the Java
 * object.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Data")
@Order(elements = {"Bios"})
public class Data implements Serializable{
	
	
	@Element(name = "Bios", required = true)
	private Bios bios;
	
	private String pid;
	private String bio;
	private String otp;

	public Bios getBios() {
		return bios;
	}

	public void setBios(Bios bios) {
		this.bios = bios;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getBio() {
		return bio;
	}

	public void setBio(String bio) {
		this.bio = bio;
	}

	public String getOtp() {
		return otp;
	}

	public void setOtp(String otp) {
		this.otp = otp;
	}

	
}

/*
 * Groups six UsesFlag settings and a string bt under a Uses XML root, each reachable through its
 * own getter and setter.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name="Uses")
public class Uses implements Serializable{
	/**
	 * None of these fields carries a Simple annotation, so they are held on the object but not
	 * mapped as XML elements.
	 */
	private UsesFlag pi;
	private UsesFlag pa;
	private UsesFlag pfa;
	private UsesFlag bio;
	private UsesFlag pin;
	private UsesFlag otp;
	/**
	 * Unlike the six flags, bt is a plain string, so its value is not limited to Y or N.
	 */
	private String bt;
	
	public UsesFlag getPi() {
		return pi;
	}
	public void setPi(UsesFlag pi) {
		this.pi = pi;
	}
	public UsesFlag getPa() {
		return pa;
	}
	public void setPa(UsesFlag pa) {
		this.pa = pa;
	}
	public UsesFlag getPfa() {
		return pfa;
	}
	public void setPfa(UsesFlag pfa) {
		this.pfa = pfa;
	}
	public UsesFlag getBio() {
		return bio;
	}
	public void setBio(UsesFlag bio) {
		this.bio = bio;
	}
	
	public String getBt() {
		return bt;
	}
	public void setBt(String bt) {
		this.bt = bt;
	}
	public UsesFlag getPin() {
		return pin;
	}
	public void setPin(UsesFlag pin) {
		this.pin = pin;
	}
	public UsesFlag getOtp() {
		return otp;
	}
	public void setOtp(UsesFlag otp) {
		this.otp = otp;
	}
	
	
}

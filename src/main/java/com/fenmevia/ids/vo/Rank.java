/*
 * Holds a String clr, a FingerPosition pos and an Integer val behind getters and setters.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "")
public class Rank implements Serializable {

	/**
	 * These fields carry no Simple XML element annotations, unlike the neighbouring types.
	 */
	private String clr;
	private FingerPosition pos;
	private Integer val;
	
	public String getClr() {
		return clr;
	}
	public void setClr(String clr) {
		this.clr = clr;
	}
	public Integer getVal() {
		return val;
	}
	public void setVal(Integer val) {
		this.val = val;
	}
	public FingerPosition getPos() {
		return pos;
	}
	public void setPos(FingerPosition pos) {
		this.pos = pos;
	}
}

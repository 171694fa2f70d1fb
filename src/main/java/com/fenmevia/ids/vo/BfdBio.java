/*
 * Holds a byte array, two Integer values named nfiq and na, and a FingerPosition. None of its
 * fields has a Simple XML annotation, so under @Root alone the library writes a BfdBio as an
 * element with no child values.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name="BfdBio")
public class BfdBio implements Serializable{

    private byte[] value;
    private Integer nfiq;
    private Integer na;
    private FingerPosition pos;
	public byte[] getValue() {
		// Returns the array itself, so writes to it change this record.
		return value;
	}
	public void setValue(byte[] value) {
		this.value = value;
	}
	public Integer getNfiq() {
		return nfiq;
	}
	public void setNfiq(Integer nfiq) {
		this.nfiq = nfiq;
	}
	public Integer getNa() {
		return na;
	}
	public void setNa(Integer na) {
		this.na = na;
	}
	public FingerPosition getPos() {
		return pos;
	}
	public void setPos(FingerPosition pos) {
		this.pos = pos;
	}

}

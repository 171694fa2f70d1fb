/*
 * Bundles the Poi, Poa, LData and Pht elements of one identity record for Simple XML, written in
 * that order, alongside a uid kept only on the object.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "UidDataType")
@Order(elements = { "Poi", "Poa", "LData", "Pht" })
public class UidDataType implements Serializable {

	// Each of the four mapped elements is required, so reading fails when one is absent and
	// writing fails while one is null.
	@Element(name = "Poi", required = true)
	private PoiType poi;

	@Element(name = "Poa", required = true)
	private PoaType poa;

	@Element(name = "LData", required = true)
	private LDataType lData;

	@Element(name = "Pht", required = true)
	private byte[] pht;

	// This field has no Simple annotation, so it is never read from or written to the XML.
	private String uid;
	
	public PoiType getPoi() {
		return poi;
	}

	public void setPoi(PoiType poi) {
		this.poi = poi;
	}

	public PoaType getPoa() {
		return poa;
	}

	public void setPoa(PoaType poa) {
		this.poa = poa;
	}

	public LDataType getLData() {
		return lData;
	}

	public void setLData(LDataType lData) {
		this.lData = lData;
	}

	public byte[] getPht() {
		return pht;
	}

	public void setPht(byte[] pht) {
		this.pht = pht;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

}

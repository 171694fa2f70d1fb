/*
 * Describes one biometric sample as a Simple XML bean: type, format and three quality readings
 * travel in a BiometricInfo element, each optional and written in the @Order sequence.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "BiometricInfo")
@Order(elements = { "Type", "Format", "NFIQQuality", "MMQuality", "MMQualityPercentage" })
public class BiometricInfo implements Serializable{
	@Element(name = "Type", required = false)
	private String type;
	@Element(name = "Format", required = false)
	private String format;
	// data, nfiq and wsq have no XML annotation, so the serializer neither reads nor writes them;
	// they are filled and read only in Java code.
	private String data;		
	private String nfiq;	
	private String wsq;	
	// Quality values stay strings, so any numeric check or comparison is left to the caller, and a
	// missing element yields null rather than a default.
	@Element(name = "NFIQQuality", required = false)
	private String nfiqQuality;
	@Element(name = "MMQuality", required = false)
	private String mmQuality;
	@Element(name = "MMQualityPercentage", required = false)
	private String mmQualityPercentage;
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getFormat() {
		return format;
	}
	public void setFormat(String format) {
		this.format = format;
	}
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
	public String getNfiq() {
		return nfiq;
	}
	public void setNfiq(String nfiq) {
		this.nfiq = nfiq;
	}
	public String getWsq() {
		return wsq;
	}
	public void setWsq(String wsq) {
		this.wsq = wsq;
	}
	public String getNfiqQuality() {
		return nfiqQuality;
	}
	public void setNfiqQuality(String nfiqQuality) {
		this.nfiqQuality = nfiqQuality;
	}
	public String getMmQuality() {
		return mmQuality;
	}
	public void setMmQuality(String mmQuality) {
		this.mmQuality = mmQuality;
	}
	public String getMmQualityPercentage() {
		return mmQualityPercentage;
	}
	public void setMmQualityPercentage(String mmQualityPercentage) {
		this.mmQualityPercentage = mmQualityPercentage;
	}
	
	

}

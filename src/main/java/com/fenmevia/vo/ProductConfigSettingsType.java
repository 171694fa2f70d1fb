/*
 * Holds product configuration settings read from or written to a configSettings XML element. Every
 * element is optional and the flags are kept as raw strings, so any parsing of their values is
 * left to callers. The two nested settings objects start out populated, so callers can use them
 * without null checks unless they are replaced.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="configSettings")
public class ProductConfigSettingsType implements Serializable {

	private static final long serialVersionUID = 1L;
	
	@Element(name = "dateFormat", required = false)
	private String dateFormat;
	
	@Element(name = "globalComplianceCheck", required = false)
	private String globalComplianceCheck;
	
	@Element(name = "mrzEnabled", required = false)
	private String mrzEnabled;
	
	/**
	 * The element name starts with a capital letter, unlike its neighbours; XML names are
	 * case-sensitive, so incoming documents must use exactly this spelling.
	 */
	@Element(name = "PersistAttachmentImmediately", required = false)
	private String persistAttachmentImmediately;
	
	/**
	 * Starts as an empty instance, so the getter returns non-null unless a caller sets null; a
	 * non-null value is written as an element even when it has no content.
	 */
	@Element(name = "prefFormLangauge", required = false)
	PrefFormLangauge prefFormLangauge = new PrefFormLangauge();
	
	@Element(name = "selectedImagesFieldsForMask", required = false)
	SelectedImagesFieldsForMask selectedImagesFieldsForMask =  new SelectedImagesFieldsForMask();
	
	
	public String getDateFormat() {
		return dateFormat;
	}
	public void setDateFormat(String dateFormat) {
		this.dateFormat = dateFormat;
	}
	public String getMrzEnabled() {
		return mrzEnabled;
	}
	public void setMrzEnabled(String mrzEnabled) {
		this.mrzEnabled = mrzEnabled;
	}
	public PrefFormLangauge getPrefFormLangauge() {
		return prefFormLangauge;
	}
	public void setPrefFormLangauge(PrefFormLangauge prefFormLangauge) {
		this.prefFormLangauge = prefFormLangauge;
	}
	public void setGlobalComplianceCheck(String globalComplianceCheck) {
		this.globalComplianceCheck = globalComplianceCheck;
	}
	public String getGlobalComplianceCheck() {
		return globalComplianceCheck;
	}
	public SelectedImagesFieldsForMask getSelectedImagesFieldsForMask() {
		return selectedImagesFieldsForMask;
	}
	public void setSelectedImagesFieldsForMask(
			SelectedImagesFieldsForMask selectedImagesFieldsForMask) {
		this.selectedImagesFieldsForMask = selectedImagesFieldsForMask;
	}
	public String getPersistAttachmentImmediately() {
		return persistAttachmentImmediately;
	}
	public void setPersistAttachmentImmediately(String persistAttachmentImmediately) {
		this.persistAttachmentImmediately = persistAttachmentImmediately;
	}

}

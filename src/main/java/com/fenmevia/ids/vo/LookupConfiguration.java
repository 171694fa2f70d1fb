/*
 * Carries upload settings for a lookup, bound to the XML root LookupConfigurationType, which
 * differs from the class name. UploadFileName and UploadType must be present; the other three
 * elements are optional.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "UploadFileName", "UploadType", "AutoSuggestInterval", "StoreFilePath", "OldLookupRef" })
@Root(name = "LookupConfigurationType")
public class LookupConfiguration implements Serializable {

	// Required, so Simple XML fails the read when this element or UploadType is missing, and fails
	// the write when either one is null.
	@Element(name = "UploadFileName", required = true)
    private String uploadFileName;
	
	@Element(name = "UploadType", required = true)
    private String uploadType;
	
	// Primitive int, so an absent AutoSuggestInterval reads as 0; no unit is defined here.
	@Element(name = "AutoSuggestInterval", required = false)
    private int autoSuggestInterval;
	
	@Element(name = "StoreFilePath", required = false)
    private String storeFilePath;
	
	// Optional String that stays null when OldLookupRef is omitted.
	@Element(name = "OldLookupRef", required = false)
    private String oldLookupRef;

	public String getUploadFileName() {
		return uploadFileName;
	}

	public void setUploadFileName(String uploadFileName) {
		this.uploadFileName = uploadFileName;
	}

	public String getUploadType() {
		return uploadType;
	}

	public void setUploadType(String uploadType) {
		this.uploadType = uploadType;
	}

	public int getAutoSuggestInterval() {
		return autoSuggestInterval;
	}

	public void setAutoSuggestInterval(int autoSuggestInterval) {
		this.autoSuggestInterval = autoSuggestInterval;
	}

	public String getStoreFilePath() {
		return storeFilePath;
	}

	public void setStoreFilePath(String storeFilePath) {
		this.storeFilePath = storeFilePath;
	}

	public String getOldLookupRef() {
		return oldLookupRef;
	}

	public void setOldLookupRef(String oldLookupRef) {
		this.oldLookupRef = oldLookupRef;
	}
}

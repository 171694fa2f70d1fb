/*
 * Collects what offline processing found for one or two document images and renders it as an
 * OCRLayoutDef XML document. Repeated OCR readings are counted per field in textDataMap, while
 * MRZ, barcode and image values are kept in plain maps keyed by field name. toXML calls
 * generateTextResultMap, which picks the most frequent OCR reading per field and lets non-empty
 * MRZ and then barcode values replace it. It then writes one Component per field, one per image
 * and one per fixed metadata value. Template id strings grow through the add methods as
 * comma-separated lists.
 */
package com.fenmevia.acquisitionapp.template;

import com.fenmevia.appit.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;

public class OfflineImageProcessingResult {
	
	/**
	 * Field name mapped to a count for each distinct OCR reading of that field; filled by putText
	 * and read by getText.
	 */
	private HashMap<String, HashMap<String, Integer>> textDataMap = new HashMap<String,HashMap<String, Integer>>();
	/**
	 * The MRZ and barcode maps hold one value per field and, in generateTextResultMap, take
	 * precedence over the OCR vote; a later put for the same key overwrites the earlier value.
	 */
	private HashMap<String, String>  mrzDataMap = new HashMap<String, String>();
	private HashMap<String, String>  barcodeDataMap = new HashMap<String, String>();
	private boolean isValidMRZFound;
	/**
	 * These strings default to empty, so toXML writes an empty Value for any that was never set.
	 */
	private String filteredTemplateId = "";
	private String pairedTemplateId = "";
	private String templateIdsInRequest = "";
	private String templateFound = "";
	/**
	 * Kept and shown by toString but not written by toXML.
	 */
	private String environment = "";
	private String fieldOneId = "";
	private String imageOneMatchedTemplateId = "";
	private String imageOneMatchedTemplateVersion = "";
	private String imageOneMatchedTemplateCountryCode = "";
	private String imageOneMatchedTemplateName = "";
	private  boolean isImageOneExist ;
	private String fieldTwoId = "";
	private String imageTwoMatchedTemplateId = "";
	private  boolean isImageTwoExist ;
	
	/**
	 * Image component name mapped to its value; toXML writes each entry as an IMAGE component with
	 * the value appended as stored.
	 */
	private HashMap<String, String>  imageMap = new HashMap<String, String>();
	
	public String getTemplateIdsInRequest() {
		return templateIdsInRequest;
	}
	public void setTemplateIdsInRequest(String templateIdsInRequest) {
		this.templateIdsInRequest = templateIdsInRequest;
	}
	public String getTemplateFound() {
		return templateFound;
	}
	public void setTemplateFound(String templateFound) {
		this.templateFound = templateFound;
	}
	/**
	 * Appends the trimmed id to the comma-separated list, or starts the list when the current
	 * value is empty per StringUtil.isEmpty; adding " A " and then "B" yields "A,B". Duplicates
	 * are kept, and a null argument throws NullPointerException from trim.
	 */
	public void addTemplateFound(String templateFound) {
		this.templateFound = (StringUtil.isEmpty(this.templateFound))?templateFound.trim():this.templateFound + "," + templateFound.trim() ;
	}
	public String getEnvironment() {
		return environment;
	}
	public void setEnvironment(String environment) {
		this.environment = environment;
	}
	public String getFieldOneId() {
		return fieldOneId;
	}
	public void setFieldOneId(String fieldOneId) {
		this.fieldOneId = fieldOneId;
	}
	public String getFieldTwoId() {
		return fieldTwoId;
	}
	public void setFieldTwoId(String fieldTwoId) {
		this.fieldTwoId = fieldTwoId;
	}
	public boolean isImageOneExist() {
		return isImageOneExist;
	}
	public void setImageOneExist(boolean isImageOneExist) {
		this.isImageOneExist = isImageOneExist;
	}
	public boolean isImageTwoExist() {
		return isImageTwoExist;
	}
	public void setImageTwoExist(boolean isImageTwoExist) {
		this.isImageTwoExist = isImageTwoExist;
	}
	public String getFilteredTemplateId() {
		return filteredTemplateId;
	}
	public void setFilteredTemplateId(String filteredTemplateId) {
		this.filteredTemplateId = filteredTemplateId;
	}
	/**
	 * Same comma-joining rule as addTemplateFound, applied to filteredTemplateId.
	 */
	public void addFilteredTemplateId(String filteredTemplateId) {
		this.filteredTemplateId = (StringUtil.isEmpty(this.filteredTemplateId))?filteredTemplateId.trim():this.filteredTemplateId + "," + filteredTemplateId.trim() ;
	}
	
	public String getPairedTemplateId() {
		return pairedTemplateId;
	}
	public void setPairedTemplateId(String pairedTemplateId) {
		this.pairedTemplateId = pairedTemplateId;
	}
	/**
	 * Same comma-joining rule as addTemplateFound, applied to pairedTemplateId.
	 */
	public void addPairedTemplateId(String pairedTemplateId) {
		this.pairedTemplateId = (StringUtil.isEmpty(this.pairedTemplateId))?pairedTemplateId.trim():this.pairedTemplateId + "," + pairedTemplateId.trim() ;
	}
	
	public String getImageOneMatchedTemplateId() {
		return imageOneMatchedTemplateId;
	}
	public void setImageOneMatchedTemplateId(String imageOneMatchedTemplateId) {
		this.imageOneMatchedTemplateId = imageOneMatchedTemplateId;
	}
	public String getImageOneMatchedTemplateVersion() {
		return imageOneMatchedTemplateVersion;
	}
	public void setImageOneMatchedTemplateVersion(
			String imageOneMatchedTemplateVersion) {
		this.imageOneMatchedTemplateVersion = imageOneMatchedTemplateVersion;
	}
	public String getImageOneMatchedTemplateCountryCode() {
		return imageOneMatchedTemplateCountryCode;
	}
	public void setImageOneMatchedTemplateCountryCode(
			String imageOneMatchedTemplateCountryCode) {
		this.imageOneMatchedTemplateCountryCode = imageOneMatchedTemplateCountryCode;
	}
	public String getImageOneMatchedTemplateName() {
		return imageOneMatchedTemplateName;
	}
	public void setImageOneMatchedTemplateName(String imageOneMatchedTemplateName) {
		this.imageOneMatchedTemplateName = imageOneMatchedTemplateName;
	}
	public String getImageTwoMatchedTemplateId() {
		return imageTwoMatchedTemplateId;
	}
	public void setImageTwoMatchedTemplateId(String imageTwoMatchedTemplateId) {
		this.imageTwoMatchedTemplateId = imageTwoMatchedTemplateId;
	}
	/**
	 * Records one OCR reading of a field. The first reading of a key creates its inner map with
	 * count 1, and each later reading of the same value raises its count, so three reads of "JOHN"
	 * and one of "J0HN" give {JOHN=3, J0HN=1}.
	 */
	public void putText(String key, String value) {
		HashMap<String, Integer> data = textDataMap.get(key);
		if (data == null) {
			HashMap<String, Integer> hashMap = new HashMap<String, Integer>();
			hashMap.put(value, 1);
			this.textDataMap.put(key, hashMap);
		} else {
			Integer tempInt = data.get(value);
			tempInt = (tempInt != null) ? tempInt + 1 : 1;
			data.put(value, tempInt);
		}
	}
	
	/**
	 * Returns the reading with the highest count for the key, or "" when the key was never
	 * recorded; with the counts above it returns JOHN. On a tie the strict greater-than keeps
	 * whichever entry HashMap iteration reaches first, so the winner among equal counts does not
	 * follow insertion order.
	 */
	public String getText(String key) {
		if (textDataMap.isEmpty())
			return "";
		
		HashMap<String, Integer> textHashMap = textDataMap.get(key);
		if(textHashMap == null)
			return  "";
		
		// Inner maps are only created by putText with one entry, so the loop always sets
		// finalEntry before getKey is called.
		Map.Entry<String, Integer> finalEntry = null;
		for (Map.Entry<String, Integer> entry : textHashMap.entrySet()) {
			if (finalEntry != null) {
				if (entry.getValue() > finalEntry.getValue())
					finalEntry = entry;
			} else
				finalEntry = entry;
		}
		return finalEntry.getKey();
	}
	
	/**
	 * The getters for the MRZ, barcode and image maps return the live maps, so callers that modify
	 * them change what toXML writes.
	 */
	public HashMap<String, String> getMrzDataMap() {
		return mrzDataMap;
	}
	/**
	 * Replaces the whole map; passing null here would make putMRZData and generateTextResultMap
	 * throw NullPointerException.
	 */
	public void setMrzDataMap(HashMap<String, String> mrzDataMap) {
		this.mrzDataMap = mrzDataMap;
	}
	
	public void putMRZData(String key,String value) {
		this.mrzDataMap.put(key, value);
	}
	
	
	
	public HashMap<String, String> getBarcodeDataMap() {
		return barcodeDataMap;
	}
	public void setBarcodeDataMap(HashMap<String, String> barcodeDataMap) {
		this.barcodeDataMap = barcodeDataMap;
	}
	public void putBarcodeData(String key,String value) {
		this.barcodeDataMap.put(key, value);
	}
	
	public HashMap<String, String> getImageMap() {
		return imageMap;
	}
	public void setImageMap(HashMap<String, String> imageMap) {
		this.imageMap = imageMap;
	}
	public void putImageMap(String key,String value) {
		this.imageMap.put(key, value);
	}
	public boolean isValidMRZFound() {
		return isValidMRZFound;
	}
	public void setValidMRZFound(boolean isValidMRZFound) {
		this.isValidMRZFound = isValidMRZFound;
	}
	/**
	 * Merges the three text sources into one value per field, and the order matters. OCR vote
	 * winners go in first, MRZ values replace them, and barcode values run last, so barcode wins
	 * over MRZ when both have a non-empty value for a key. Empty MRZ or barcode values never
	 * replace an existing entry but are still added for keys not yet present. For example, OCR
	 * DOB=01O190, MRZ DOB=010190 and barcode DOB="" give DOB=010190.
	 */
	private HashMap<String,String> generateTextResultMap() {
		HashMap<String,String> textResult = new HashMap<String, String>();
		for(String key:textDataMap.keySet()) {
			String text = getText(key);
			textResult.put(key, text);
		}
		
		for(String key:mrzDataMap.keySet()) {
			String value = mrzDataMap.get(key);
			if(textResult.containsKey(key)) {
				//override original value with mrz data value if it's not blank
				if(!StringUtil.isEmpty(value)) {
					textResult.put(key, value);
				}
			}
			else {
				textResult.put(key, value);
			}
			
		}
		
		for(String key:barcodeDataMap.keySet()) {
			String value = barcodeDataMap.get(key);
			if(textResult.containsKey(key)) {
				//override original value with barcode data value if it's not blank
				if(!StringUtil.isEmpty(value)) {
					textResult.put(key, value);
				}
			}
			else {
				textResult.put(key, value);
			}
			
		}
		return textResult;
	}
	
	/**
	 * Builds the XML by string concatenation. It writes one TEXT component per merged field in
	 * HashMap iteration order, then one IMAGE component per imageMap entry, then fourteen fixed
	 * metadata components in the order listed below.
	 */
	public String toXML() {
		HashMap<String, String> textResultMap = generateTextResultMap();
		HashMap<String, String> imageResultMap = getImageMap();
		StringBuilder builder = new StringBuilder();
		builder.append("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n");
		builder.append("<OCRLayoutDef xmlns=\"http://www.fenmevia.com/idp\">\n");
		for (String key : textResultMap.keySet()) {
			// Text values are XML-escaped first, and then any literal backslash-u escape sequences
			// are stripped by TextComponent.removeUnicodeCharacter.
			String value = TextComponent.removeUnicodeCharacter(StringEscapeUtils.escapeXml10(textResultMap.get(key)));

			builder.append(generateComponent(key, value, "TEXT"));

		}

		for (String key : imageResultMap.keySet()) {
			String value = imageResultMap.get(key);
			builder.append(generateComponent(key, value, "IMAGE"));
		}
		// Among these metadata values only the template name is XML-escaped; the others are
		// written as stored, and the booleans as "true" or "false".
		builder.append(generateComponent("IsImageOneExist",String.valueOf(isImageOneExist), "TEXT" ));
		builder.append(generateComponent("FieldOneId",fieldOneId, "TEXT" ));
		builder.append(generateComponent("ImageOneMatchedTemplateId",imageOneMatchedTemplateId, "TEXT" ));
		builder.append(generateComponent("ImageOneMatchedTemplateName",StringEscapeUtils.escapeXml10(imageOneMatchedTemplateName), "TEXT" ));
		builder.append(generateComponent("ImageOneMatchedTemplateVersion",imageOneMatchedTemplateVersion, "TEXT" ));
		builder.append(generateComponent("ImageOneMatchedTemplateCountryCode",imageOneMatchedTemplateCountryCode, "TEXT" ));
		builder.append(generateComponent("IsImageTwoExist",String.valueOf(isImageTwoExist), "TEXT" ));
		builder.append(generateComponent("FieldTwoId",String.valueOf(fieldTwoId), "TEXT" ));
		builder.append(generateComponent("PairedTemplateId",pairedTemplateId, "TEXT" ));
		builder.append(generateComponent("ImageTwoMatchedTemplateId",imageTwoMatchedTemplateId, "TEXT" ));
		builder.append(generateComponent("TemplateIdsInRequest",templateIdsInRequest, "TEXT" ));
		builder.append(generateComponent("FoundTemplateInDevice",templateFound, "TEXT" ));
		builder.append(generateComponent("FilteredTemplateId",filteredTemplateId, "TEXT" ));
		builder.append(generateComponent("IsValidMRZFound",String.valueOf(isValidMRZFound), "TEXT" ));
		
		
		builder.append("</OCRLayoutDef>\n");
		return builder.toString();
	}
	
	 /**
	  * Wraps one value as a Component element with Name, Value and Type children in that order,
	  * inserting the arguments as given.
	  */
	 private String generateComponent(String name, String value, String type) {
	        String componentName = "<Name>" + name + "</Name>\n";
	        String componentValue = "<Value>" + value + "</Value>\n";
	        String componentType = "<Type>" + type + "</Type>\n";
	        return "<Component>\n" + componentName + componentValue + componentType + "</Component>\n";
	    }
	 
	 /**
	  * Lists every field except imageMap, printing the maps in HashMap's own format.
	  */
	 @Override
	public String toString() {
			return "OfflineImageProcessingResult [textDataMap=" + textDataMap + ", mrzDataMap=" + mrzDataMap
					+ ", barcodeDataMap=" + barcodeDataMap + ", isValidMRZFound=" + isValidMRZFound
					+ ", filteredTemplateId=" + filteredTemplateId + ", pairedTemplateId=" + pairedTemplateId
					+ ", templateIdsInRequest=" + templateIdsInRequest + ", templateFound=" + templateFound
					+ ", environment=" + environment + ", fieldOneId=" + fieldOneId + ", imageOneMatchedTemplateId="
					+ imageOneMatchedTemplateId + ", imageOneMatchedTemplateVersion=" + imageOneMatchedTemplateVersion
					+ ", imageOneMatchedTemplateCountryCode=" + imageOneMatchedTemplateCountryCode
					+ ", imageOneMatchedTemplateName=" + imageOneMatchedTemplateName + ", isImageOneExist="
					+ isImageOneExist + ", fieldTwoId=" + fieldTwoId + ", imageTwoMatchedTemplateId="
					+ imageTwoMatchedTemplateId + ", isImageTwoExist=" + isImageTwoExist + "]";
		}
	 
}

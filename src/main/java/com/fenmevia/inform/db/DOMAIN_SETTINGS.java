/*
 * Plain entity for a settings row keyed by uniqueId that holds a last-modified date and a value,
 * all as strings. toJSON and merge use the same three keys, so the output of toJSON can be merged
 * back. Both merge overloads change a field only when the incoming value is non-null, so merging
 * never clears a field.
 */
package com.fenmevia.inform.db;

import com.fenmevia.apitservicelib.web.GreenDBUtils;

import org.json.JSONObject;

public class DOMAIN_SETTINGS {

    private String uniqueId;
    private String lastModifiedDate;
    private String value;

    public DOMAIN_SETTINGS() {
    }

    public DOMAIN_SETTINGS(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public DOMAIN_SETTINGS(String uniqueId, String lastModifiedDate, String value) {
        this.uniqueId = uniqueId;
        this.lastModifiedDate = lastModifiedDate;
        this.value = value;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
    
    @Override
    public String toString(){
    	return "DOMAIN_SETTINGS [  uniqueId:" + getUniqueId() + " lastModifiedDate:" + getLastModifiedDate() + " value:" + getValue() + "]";
    }
    

	public JSONObject toJSON() throws Exception {
		JSONObject dataObj = new JSONObject();
		dataObj.put("uniqueId", getUniqueId());
		dataObj.put("lastModifiedDate", getLastModifiedDate());
		dataObj.put("value", getValue());
		return dataObj;
	}
	/**
	 * A field changes only when GreenDBUtils.getJSONString returns non-null for its key; for
	 * example, merging {"value":"x"} can change only value.
	 */
	public void merge(JSONObject dataObj) {
		if(GreenDBUtils.getJSONString(dataObj, "uniqueId")!=null) setUniqueId(GreenDBUtils.getJSONString(dataObj, "uniqueId"));
		if(GreenDBUtils.getJSONString(dataObj, "lastModifiedDate")!=null) setLastModifiedDate(GreenDBUtils.getJSONString(dataObj, "lastModifiedDate"));
		if(GreenDBUtils.getJSONString(dataObj, "value")!=null) setValue(GreenDBUtils.getJSONString(dataObj, "value"));
	}
	/**
	 * Null fields of dataObj are skipped, and a null dataObj itself throws NullPointerException.
	 */
	public void merge(DOMAIN_SETTINGS dataObj) {
		if(dataObj.getUniqueId()!=null) setUniqueId(dataObj.getUniqueId());
		if(dataObj.getLastModifiedDate()!=null) setLastModifiedDate(dataObj.getLastModifiedDate());
		if(dataObj.getValue()!=null) setValue(dataObj.getValue());
	}
	 /**
	  * Returns the value of the field that getPrimaryKey names.
	  */
	 public String getPrimaryKeyValue() {
		   return  getUniqueId();
	 }	public void writeToFile() {};
	public void readFromFile() {};
	public void deleteFile() {}; 
	/**
	 * The name returned here is the same JSON key that toJSON and merge use for the id.
	 */
	public String getPrimaryKey() { return "uniqueId"; }


}

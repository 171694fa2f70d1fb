/*
 * Holds one row of two text values keyed by uniquId and moves it between JSON and field form.
 * Callers fill it through either merge and read it back with toJSON or toString. getPrimaryKey and
 * getPrimaryKeyValue report the key's column name and its current value, and both must stay in
 * step with the uniquId field.
 */
package com.fenmevia.inform.db;

import com.fenmevia.apitservicelib.web.GreenDBUtils;

import org.json.JSONObject;

public class COMPANY_SPECIFIC_PREDEFINED_VALUES{

	private String uniquId;
	private String predefinedValues;


	public COMPANY_SPECIFIC_PREDEFINED_VALUES() {
	}

	public COMPANY_SPECIFIC_PREDEFINED_VALUES(String uniquId) {
		this.uniquId = uniquId;
	}

	public COMPANY_SPECIFIC_PREDEFINED_VALUES(String uniquId, String predefinedValues) {
		this.uniquId = uniquId;
		this.predefinedValues = predefinedValues;
	}

	public String getUniquId() {
		return uniquId;
	}

	public void setUniquId(String uniquId) {
		this.uniquId = uniquId;
	}

	public String getPredefinedValues() {
		return predefinedValues;
	}

	public void setPredefinedValues(String predefinedValues) {
		this.predefinedValues = predefinedValues;
	}

	@Override
	public String toString() {
		return "COMPANY_SPECIFIC_PREDEFINED_VALUES [  uniquId:"+getUniquId()+" predefinedValues:"+getPredefinedValues()+"]";
	}



	/**
	 * Under org.json a null predefinedValues removes that key, so a row with no values serialises
	 * to {"uniquId":"u1"} when uniquId is "u1".
	 */
	public JSONObject toJSON() throws Exception{
		JSONObject cOMPANY_SPECIFIC_PREDEFINED_VALUESJSON = new JSONObject();
		cOMPANY_SPECIFIC_PREDEFINED_VALUESJSON.put("uniquId", getUniquId());
		cOMPANY_SPECIFIC_PREDEFINED_VALUESJSON.put("predefinedValues", getPredefinedValues());
		return cOMPANY_SPECIFIC_PREDEFINED_VALUESJSON;
	}

	/**
	 * A key missing from dataObj leaves its field untouched, since only non-null results from
	 * GreenDBUtils are copied.
	 */
	public void merge(JSONObject dataObj){
		if(GreenDBUtils.getJSONString(dataObj, "uniquId") != null ){
			setUniquId(GreenDBUtils.getJSONString(dataObj, "uniquId"));
		}
		if(GreenDBUtils.getJSONString(dataObj, "predefinedValues") != null ){
			setPredefinedValues(GreenDBUtils.getJSONString(dataObj, "predefinedValues"));
		}
	}

    /**
     * dataObj must be non-null. A null field in it never clears a value here, so merge can only
     * set or replace fields, never empty them.
     */
    public void merge(COMPANY_SPECIFIC_PREDEFINED_VALUES dataObj){
		if(dataObj.getUniquId() != null ){
			setUniquId(dataObj.getUniquId());
		}
		if(dataObj.getPredefinedValues() != null ){
			setPredefinedValues(dataObj.getPredefinedValues());
		}
	}

	public String getPrimaryKeyValue(){
		return getUniquId();
	}

	public void deleteFile(){
	}

	public String getPrimaryKey(){
		return "uniquId";
	}

	public void readFromFile(){

	}

	public void writeToFile(){

	}


}

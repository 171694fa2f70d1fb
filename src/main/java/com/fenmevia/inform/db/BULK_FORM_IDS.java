/*
 * Holds one row of two text values keyed by status and converts it between JSON and the entity
 * that BULK_FORM_IDSDao persists. merge fills it from request JSON or from another instance,
 * toJSON feeds select results, and getPrimaryKey names the field that updateOperation matches on.
 */
package com.fenmevia.inform.db;

import com.fenmevia.apitservicelib.web.GreenDBUtils;

import org.json.JSONObject;

public class BULK_FORM_IDS{

	private String status;
	private String formIds;


	public BULK_FORM_IDS() {
	}

	public BULK_FORM_IDS(String status) {
		this.status = status;
	}

	public BULK_FORM_IDS(String status, String formIds) {
		this.status = status;
		this.formIds = formIds;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getFormIds() {
		return formIds;
	}

	public void setFormIds(String formIds) {
		this.formIds = formIds;
	}

	@Override
	public String toString() {
		return "BULK_FORM_IDS [  status:"+getStatus()+" formIds:"+getFormIds()+"]";
	}



	/**
	 * A null field is left out of the object, because org.json's put removes the key for a null
	 * value.
	 */
	public JSONObject toJSON() throws Exception{
		JSONObject bULK_FORM_IDSJSON = new JSONObject();
		bULK_FORM_IDSJSON.put("status", getStatus());
		bULK_FORM_IDSJSON.put("formIds", getFormIds());
		return bULK_FORM_IDSJSON;
	}

	public void merge(JSONObject dataObj){
		if(GreenDBUtils.getJSONString(dataObj, "status") != null ){
			setStatus(GreenDBUtils.getJSONString(dataObj, "status"));
		}
		if(GreenDBUtils.getJSONString(dataObj, "formIds") != null ){
			setFormIds(GreenDBUtils.getJSONString(dataObj, "formIds"));
		}
	}

    /**
     * dataObj must be non-null. Only its non-null fields overwrite this object's fields: merging
     * an instance with status "a" and null formIds keeps the current formIds.
     */
    public void merge(BULK_FORM_IDS dataObj){
		if(dataObj.getStatus() != null ){
			setStatus(dataObj.getStatus());
		}
		if(dataObj.getFormIds() != null ){
			setFormIds(dataObj.getFormIds());
		}
	}

	public String getPrimaryKeyValue(){
		return getStatus();
	}

	public void deleteFile(){
	}

	public String getPrimaryKey(){
		return "status";
	}

	public void readFromFile(){

	}

	public void writeToFile(){

	}


}

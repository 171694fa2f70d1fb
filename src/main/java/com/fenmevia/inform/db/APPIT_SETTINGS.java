/*
 * Holds one settings row of two text values keyed by appitAvailable and moves it between JSON and
 * entity form for APPIT_SETTINGSDao. The Dao builds instances from cursors, fills them through
 * merge from request JSON and returns them through toJSON. getPrimaryKey names the field that
 * updateOperation matches stored rows on.
 */
package com.fenmevia.inform.db;

import com.fenmevia.apitservicelib.web.GreenDBUtils;

import org.json.JSONObject;

public class APPIT_SETTINGS{

	private String appitAvailable;
	private String result;


	public APPIT_SETTINGS() {
	}

	public APPIT_SETTINGS(String appitAvailable) {
		this.appitAvailable = appitAvailable;
	}

	public APPIT_SETTINGS(String appitAvailable, String result) {
		this.appitAvailable = appitAvailable;
		this.result = result;
	}

	public String getAppitAvailable() {
		return appitAvailable;
	}

	public void setAppitAvailable(String appitAvailable) {
		this.appitAvailable = appitAvailable;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "APPIT_SETTINGS [  appitAvailable:"+getAppitAvailable()+" result:"+getResult()+"]";
	}



	/**
	 * org.json removes a key whose value is null, so a row with a null result yields an object
	 * holding only appitAvailable.
	 */
	public JSONObject toJSON() throws Exception{
		JSONObject appit_SETTINGSJSON = new JSONObject();
		appit_SETTINGSJSON.put("appitAvailable", getAppitAvailable());
		appit_SETTINGSJSON.put("result", getResult());
		return appit_SETTINGSJSON;
	}

	/**
	 * Only values GreenDBUtils returns non-null are copied, so keys absent from dataObj leave the
	 * current fields as they are.
	 */
	public void merge(JSONObject dataObj){
		if(GreenDBUtils.getJSONString(dataObj, "appitAvailable") != null ){
			setAppitAvailable(GreenDBUtils.getJSONString(dataObj, "appitAvailable"));
		}
		if(GreenDBUtils.getJSONString(dataObj, "result") != null ){
			setResult(GreenDBUtils.getJSONString(dataObj, "result"));
		}
	}

    public void merge(APPIT_SETTINGS dataObj){
		if(dataObj.getAppitAvailable() != null ){
			setAppitAvailable(dataObj.getAppitAvailable());
		}
		if(dataObj.getResult() != null ){
			setResult(dataObj.getResult());
		}
	}

	public String getPrimaryKeyValue(){
		return getAppitAvailable();
	}

	public void deleteFile(){
	}

	public String getPrimaryKey(){
		return "appitAvailable";
	}

	public void readFromFile(){

	}

	public void writeToFile(){

	}


}

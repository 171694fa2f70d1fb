/*
 * Holds a record of three strings keyed by formKey, with JSON conversion and merges that skip
 * nulls, in the same shape as SETTINGS. Its file hooks have no body, so only the three fields
 * carry data.
 */
package com.fenmevia.inform.db;

import com.fenmevia.apitservicelib.web.GreenDBUtils;

import org.json.JSONObject;

/**
 * Entity mapped to table "SUCCESS_FORMS".
 */
public class SUCCESS_FORMS {

    private String formKey;
    private String timeofSubmission;
    private String userId;

    public SUCCESS_FORMS() {
    }

    public SUCCESS_FORMS(String formKey) {
        this.formKey = formKey;
    }

    public SUCCESS_FORMS(String formKey, String timeofSubmission, String userId) {
        this.formKey = formKey;
        this.timeofSubmission = timeofSubmission;
        this.userId = userId;
    }

    public String getFormKey() {
        return formKey;
    }

    public void setFormKey(String formKey) {
        this.formKey = formKey;
    }

    public String getTimeofSubmission() {
        return timeofSubmission;
    }

    public void setTimeofSubmission(String timeofSubmission) {
        this.timeofSubmission = timeofSubmission;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
    	return "SUCCESS_FORMS" + " [  formKey:" + getFormKey() + " timeofSubmission:" + getTimeofSubmission() + " userId:" + getUserId() + "]"; 
    }

	/**
	 * Returns formKey, the field getPrimaryKey names.
	 */
	public String getPrimaryKeyValue() {
		return formKey;
	}

	public void deleteFile() {

	}

	/**
	 * Null fields are omitted, because org.json's put removes the key when the value is null.
	 */
	public JSONObject toJSON() throws Exception {
		JSONObject resultObj = new JSONObject();
		resultObj.put("formKey", getFormKey());
		resultObj.put("timeofSubmission", getTimeofSubmission());
		resultObj.put("userId", getUserId());
		return resultObj;
	}

    /**
     * Each field changes only when getJSONString returns non-null for its key. For example,
     * {"userId":"u2"} replaces userId and keeps formKey and timeofSubmission.
     */
    public void merge(JSONObject jsonObj) {
    	if (GreenDBUtils.getJSONString(jsonObj, "formKey") != null) {
    		this.setFormKey(GreenDBUtils.getJSONString(jsonObj, "formKey"));
    	}
    	if (GreenDBUtils.getJSONString(jsonObj, "timeofSubmission") != null) {
    		this.setTimeofSubmission(GreenDBUtils.getJSONString(jsonObj, "timeofSubmission"));
    	}
    	if (GreenDBUtils.getJSONString(jsonObj, "userId") != null) {
    		this.setUserId(GreenDBUtils.getJSONString(jsonObj, "userId"));
    	}
    }

    /**
     * mergeObj must not be null; its null fields never clear a value here.
     */
    public void merge(SUCCESS_FORMS mergeObj) {
    	if (mergeObj.getFormKey() != null) {
    		this.setFormKey(mergeObj.getFormKey());
    	}
    	if (mergeObj.getTimeofSubmission() != null) {
    		this.setTimeofSubmission(mergeObj.getTimeofSubmission());
    	}
    	if (mergeObj.getUserId() != null) {
    		this.setUserId(mergeObj.getUserId());
    	}
    }
	/**
	 * The same string is the JSON key used by toJSON and merge, so the two must stay in step.
	 */
	public String getPrimaryKey() {
		return "formKey";
	}

	public void readFromFile() {

	}

	public void writeToFile() {

	}

}

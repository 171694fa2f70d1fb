/*
 * Holds one SETTINGS row as four strings keyed by uniquId, and converts it to and from JSON for
 * SETTINGSDao's operations. Both merge methods copy only non-null values. Merging the stored row
 * and then a request therefore lets the request override fields but never clear them.
 */
package com.fenmevia.inform.db;

import com.fenmevia.apitservicelib.web.GreenDBUtils;

import org.json.JSONObject;

/**
 * Entity mapped to table "SETTINGS".
 */
public class SETTINGS {

    private String uniquId;
    private String value;
    private String flag;
    private String userId;

    public SETTINGS() {
    }

    public SETTINGS(String uniquId) {
        this.uniquId = uniquId;
    }

    public SETTINGS(String uniquId, String value, String flag, String userId) {
        this.uniquId = uniquId;
        this.value = value;
        this.flag = flag;
        this.userId = userId;
    }

    public String getUniquId() {
        return uniquId;
    }

    public void setUniquId(String uniquId) {
        this.uniquId = uniquId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
    	return "SETTINGS" + " [  uniquId:" + getUniquId() + " value:" + getValue() + " flag:" + getFlag() + " userId:" + getUserId() + "]"; 
    }

	/**
	 * Returns the value of the field that getPrimaryKey names.
	 */
	public String getPrimaryKeyValue() {
		return uniquId;
	}

	/**
	 * Has no body; SETTINGSDao.multiOperation calls it on DELETE before the row is removed.
	 */
	public void deleteFile() {

	}

	/**
	 * org.json's put removes the key when the value is null, so null fields are left out of the
	 * output rather than written as null.
	 */
	public JSONObject toJSON() throws Exception {
		JSONObject resultObj = new JSONObject();
		resultObj.put("uniquId", getUniquId());
		resultObj.put("value", getValue());
		resultObj.put("flag", getFlag());
		resultObj.put("userId", getUserId());
		return resultObj;
	}

    /**
     * A field is set only when getJSONString returns non-null for it. For example, {"value":"on"}
     * changes value and keeps uniquId, flag and userId.
     */
    public void merge(JSONObject jsonObj) {
    	if (GreenDBUtils.getJSONString(jsonObj, "uniquId") != null) {
    		this.setUniquId(GreenDBUtils.getJSONString(jsonObj, "uniquId"));
    	}
    	if (GreenDBUtils.getJSONString(jsonObj, "value") != null) {
    		this.setValue(GreenDBUtils.getJSONString(jsonObj, "value"));
    	}
    	if (GreenDBUtils.getJSONString(jsonObj, "flag") != null) {
    		this.setFlag(GreenDBUtils.getJSONString(jsonObj, "flag"));
    	}
    	if (GreenDBUtils.getJSONString(jsonObj, "userId") != null) {
    		this.setUserId(GreenDBUtils.getJSONString(jsonObj, "userId"));
    	}
    }

    /**
     * mergeObj must not be null; null fields in it leave this object's values unchanged.
     */
    public void merge(SETTINGS mergeObj) {
    	if (mergeObj.getUniquId() != null) {
    		this.setUniquId(mergeObj.getUniquId());
    	}
    	if (mergeObj.getValue() != null) {
    		this.setValue(mergeObj.getValue());
    	}
    	if (mergeObj.getFlag() != null) {
    		this.setFlag(mergeObj.getFlag());
    	}
    	if (mergeObj.getUserId() != null) {
    		this.setUserId(mergeObj.getUserId());
    	}
    }
	/**
	 * Name of the key field; SETTINGSDao.updateOperation uses it as the JSON key and, prefixed
	 * with the table name, to find the query property.
	 */
	public String getPrimaryKey() {
		return "uniquId";
	}

	/**
	 * Has no body; SETTINGSDao.selectOperation calls it on each row before toJSON.
	 */
	public void readFromFile() {

	}

	/**
	 * Has no body; SETTINGSDao calls it before inserts, merges and updates.
	 */
	public void writeToFile() {

	}

}

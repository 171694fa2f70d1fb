/*
 * Holds one search-mapping row of six text fields keyed by lookupMasterMappingId, with JSON
 * conversion and two null-skipping merge methods. Its members have the same shape as
 * LOOKUP_MASTER_DATA, but its three file methods do nothing, so both definition strings stay
 * inline in the entity. Merging stored data first and request data second gives a record where
 * request fields win and omitted fields keep their stored values.
 */
package com.fenmevia.inform.db;

import com.fenmevia.apitservicelib.web.GreenDBUtils;

import org.json.JSONObject;

public class LOOKUP_MASTER_DATA_MAPPING {
	
		public LOOKUP_MASTER_DATA_MAPPING() {
		}

		/**
		 * Sets only the key; the other five fields start as null.
		 */
		public LOOKUP_MASTER_DATA_MAPPING(String lookupMasterMappingId) {
		this.lookupMasterMappingId = lookupMasterMappingId;
	}

		public LOOKUP_MASTER_DATA_MAPPING(String lookupMasterMappingId,String userId,String searchName,String searchType,String fieldMappingsDef,String reverseFieldMapDef) {
			this.lookupMasterMappingId = lookupMasterMappingId;
			this.userId = userId;
			this.searchName = searchName;
			this.searchType = searchType;
			this.fieldMappingsDef = fieldMappingsDef;
			this.reverseFieldMapDef = reverseFieldMapDef;
		}

	private String lookupMasterMappingId;
	private String userId;
	private String searchName;
	private String searchType;
	private String fieldMappingsDef;
	private String reverseFieldMapDef;
	
    public String getLookupMasterMappingId() {
        return this.lookupMasterMappingId;
    }
    
    public void setLookupMasterMappingId(String lookupMasterMappingId) {
        this.lookupMasterMappingId = lookupMasterMappingId;
    }

    public String getUserId() {
        return this.userId;
    }
    
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSearchName() {
        return this.searchName;
    }
    
    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public String getSearchType() {
        return this.searchType;
    }
    
    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public String getFieldMappingsDef() {
        return this.fieldMappingsDef;
    }
    
    public void setFieldMappingsDef(String fieldMappingsDef) {
        this.fieldMappingsDef = fieldMappingsDef;
    }

    public String getReverseFieldMapDef() {
        return this.reverseFieldMapDef;
    }
    
    public void setReverseFieldMapDef(String reverseFieldMapDef) {
        this.reverseFieldMapDef = reverseFieldMapDef;
    }

    /**
     * Returns the key value, which is null until the key is set.
     */
    public String getPrimaryKeyValue() {
    	return getLookupMasterMappingId();
    }

    /**
     * Returns the key's property name, the string a caller joins with a table alias, as
     * LOOKUP_MASTER_DATADao does for uniquId.
     */
    public String getPrimaryKey() {
    	return "lookupMasterMappingId";
    }

    @Override
	public String toString() {
		return "LOOKUP_MASTER_DATA_MAPPING [  "
			+ "lookupMasterMappingId:" + getLookupMasterMappingId()
			+ " userId:" + getUserId()
			+ " searchName:" + getSearchName()
			+ " searchType:" + getSearchType()
			+ " fieldMappingsDef:" + getFieldMappingsDef()
			+ " reverseFieldMapDef:" + getReverseFieldMapDef()
			+ "]";
	}
	
	/**
	 * Null fields are left out, since org.json removes a key put with a null value, so merging the
	 * result back changes nothing.
	 */
	public JSONObject toJSON() throws Exception {
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("lookupMasterMappingId", getLookupMasterMappingId());
		jsonObj.put("userId", getUserId());
		jsonObj.put("searchName", getSearchName());
		jsonObj.put("searchType", getSearchType());
		jsonObj.put("fieldMappingsDef", getFieldMappingsDef());
		jsonObj.put("reverseFieldMapDef", getReverseFieldMapDef());
		return jsonObj;
	}

	/**
	 * Only non-null lookups overwrite fields, so a JSON object carrying just lookupMasterMappingId
	 * and searchName changes those two and keeps the other four.
	 */
	public void merge(JSONObject dataObj) {
		if(GreenDBUtils.getJSONString(dataObj,"lookupMasterMappingId") != null) {
			this.setLookupMasterMappingId(GreenDBUtils.getJSONString(dataObj,"lookupMasterMappingId"));
		}

		if(GreenDBUtils.getJSONString(dataObj,"userId") != null) {
			this.setUserId(GreenDBUtils.getJSONString(dataObj,"userId"));
		}

		if(GreenDBUtils.getJSONString(dataObj,"searchName") != null) {
			this.setSearchName(GreenDBUtils.getJSONString(dataObj,"searchName"));
		}

		if(GreenDBUtils.getJSONString(dataObj,"searchType") != null) {
			this.setSearchType(GreenDBUtils.getJSONString(dataObj,"searchType"));
		}

		if(GreenDBUtils.getJSONString(dataObj,"fieldMappingsDef") != null) {
			this.setFieldMappingsDef(GreenDBUtils.getJSONString(dataObj,"fieldMappingsDef"));
		}

		if(GreenDBUtils.getJSONString(dataObj,"reverseFieldMapDef") != null) {
			this.setReverseFieldMapDef(GreenDBUtils.getJSONString(dataObj,"reverseFieldMapDef"));
		}

	}

	/**
	 * Same rule applied from another entity; a null argument throws NullPointerException at the
	 * first getter call.
	 */
	public void merge(LOOKUP_MASTER_DATA_MAPPING dataObj) {
		if(dataObj.getLookupMasterMappingId() != null) {
			this.setLookupMasterMappingId(dataObj.getLookupMasterMappingId());
		}

		if(dataObj.getUserId() != null) {
			this.setUserId(dataObj.getUserId());
		}

		if(dataObj.getSearchName() != null) {
			this.setSearchName(dataObj.getSearchName());
		}

		if(dataObj.getSearchType() != null) {
			this.setSearchType(dataObj.getSearchType());
		}

		if(dataObj.getFieldMappingsDef() != null) {
			this.setFieldMappingsDef(dataObj.getFieldMappingsDef());
		}

		if(dataObj.getReverseFieldMapDef() != null) {
			this.setReverseFieldMapDef(dataObj.getReverseFieldMapDef());
		}

	}

	/**
	 * No-op: unlike LOOKUP_MASTER_DATA, no field is moved to a file, so the definitions are saved
	 * as they are.
	 */
	public void writeToFile(){}
	
	/**
	 * No-op, so loaded values come back unchanged.
	 */
	public void readFromFile(){}
	
	/**
	 * No-op, since nothing is stored outside the entity.
	 */
	public void deleteFile(){}
}

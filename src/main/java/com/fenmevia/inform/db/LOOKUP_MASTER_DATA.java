/*
 * Holds one lookup row of six text fields keyed by uniquId, and converts it to and from JSON. Both
 * merge methods copy only non-null values, so a partial update leaves the other fields as they
 * were. The fieldValues text can be kept outside the row. writeToFile stores it under a name built
 * from the key and leaves a marker in its place, readFromFile swaps the marker back for the stored
 * text, and deleteFile removes the stored text. All three check the name with isInDataFolder
 * first. The DAO calls writeToFile before saving and readFromFile after loading, so the database
 * column holds the marker rather than the text.
 */
package com.fenmevia.inform.db;

import com.fenmevia.apitservicelib.web.GreenDBUtils;

import org.json.JSONObject;

public class LOOKUP_MASTER_DATA {
	
		public LOOKUP_MASTER_DATA() {
		}

		/**
		 * Sets only the key; the other five fields start as null.
		 */
		public LOOKUP_MASTER_DATA(String uniquId) {
		this.uniquId = uniquId;
	}

		/**
		 * Argument order matches the column order the DAO reads from a cursor, so readEntity can
		 * pass columns 0 to 5 straight through.
		 */
		public LOOKUP_MASTER_DATA(String uniquId,String userId,String companyId,String search_type,String fieldValues,String lastModifiedDate) {
			this.uniquId = uniquId;
			this.userId = userId;
			this.companyId = companyId;
			this.search_type = search_type;
			this.fieldValues = fieldValues;
			this.lastModifiedDate = lastModifiedDate;
		}

	private String uniquId;
	private String userId;
	private String companyId;
	private String search_type;
	private String fieldValues;
	private String lastModifiedDate;
	
    public String getUniquId() {
        return this.uniquId;
    }
    
    public void setUniquId(String uniquId) {
        this.uniquId = uniquId;
    }

    public String getUserId() {
        return this.userId;
    }
    
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCompanyId() {
        return this.companyId;
    }
    
    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getSearch_type() {
        return this.search_type;
    }
    
    public void setSearch_type(String search_type) {
        this.search_type = search_type;
    }

    public String getFieldValues() {
        return this.fieldValues;
    }
    
    public void setFieldValues(String fieldValues) {
        this.fieldValues = fieldValues;
    }

    public String getLastModifiedDate() {
        return this.lastModifiedDate;
    }
    
    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * Key value that writeToFile uses to build the file name, so two rows with the same key share
     * one file.
     */
    public String getPrimaryKeyValue() {
    	return getUniquId();
    }

    /**
     * Property name of the key, which the DAO's updateOperation joins with a table alias to look
     * up the matching Property.
     */
    public String getPrimaryKey() {
    	return "uniquId";
    }

    @Override
	public String toString() {
		return "LOOKUP_MASTER_DATA [  "
			+ "uniquId:" + getUniquId()
			+ " userId:" + getUserId()
			+ " companyId:" + getCompanyId()
			+ " search_type:" + getSearch_type()
			+ " fieldValues:" + getFieldValues()
			+ " lastModifiedDate:" + getLastModifiedDate()
			+ "]";
	}
	
	/**
	 * org.json drops a key whose value is put as null, so null fields are absent from the result,
	 * and merging it back leaves them untouched.
	 */
	public JSONObject toJSON() throws Exception {
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("uniquId", getUniquId());
		jsonObj.put("userId", getUserId());
		jsonObj.put("companyId", getCompanyId());
		jsonObj.put("search_type", getSearch_type());
		jsonObj.put("fieldValues", getFieldValues());
		jsonObj.put("lastModifiedDate", getLastModifiedDate());
		return jsonObj;
	}

	/**
	 * A field changes only when its lookup is non-null and keeps its value when the key is
	 * missing, so merging stored data first and request data second lets the request win field by
	 * field.
	 */
	public void merge(JSONObject dataObj) {
		if(GreenDBUtils.getJSONString(dataObj,"uniquId") != null) {
			this.setUniquId(GreenDBUtils.getJSONString(dataObj,"uniquId"));
		}

		if(GreenDBUtils.getJSONString(dataObj,"userId") != null) {
			this.setUserId(GreenDBUtils.getJSONString(dataObj,"userId"));
		}

		if(GreenDBUtils.getJSONString(dataObj,"companyId") != null) {
			this.setCompanyId(GreenDBUtils.getJSONString(dataObj,"companyId"));
		}

		if(GreenDBUtils.getJSONString(dataObj,"search_type") != null) {
			this.setSearch_type(GreenDBUtils.getJSONString(dataObj,"search_type"));
		}

		if(GreenDBUtils.getJSONString(dataObj,"fieldValues") != null) {
			this.setFieldValues(GreenDBUtils.getJSONString(dataObj,"fieldValues"));
		}

		if(GreenDBUtils.getJSONString(dataObj,"lastModifiedDate") != null) {
			this.setLastModifiedDate(GreenDBUtils.getJSONString(dataObj,"lastModifiedDate"));
		}

	}

	/**
	 * Same null-skipping copy from another entity; dataObj itself must not be null.
	 */
	public void merge(LOOKUP_MASTER_DATA dataObj) {
		if(dataObj.getUniquId() != null) {
			this.setUniquId(dataObj.getUniquId());
		}

		if(dataObj.getUserId() != null) {
			this.setUserId(dataObj.getUserId());
		}

		if(dataObj.getCompanyId() != null) {
			this.setCompanyId(dataObj.getCompanyId());
		}

		if(dataObj.getSearch_type() != null) {
			this.setSearch_type(dataObj.getSearch_type());
		}

		if(dataObj.getFieldValues() != null) {
			this.setFieldValues(dataObj.getFieldValues());
		}

		if(dataObj.getLastModifiedDate() != null) {
			this.setLastModifiedDate(dataObj.getLastModifiedDate());
		}

	}

	/**
	 * Text that already starts with the marker is skipped, so a second call does not store the
	 * marker as file content. Example: key abc with fieldValues x writes x to
	 * LOOKUP__MASTER__DATA/abc_fieldValues.dat and leaves
	 * APPI_FILE_NAME:LOOKUP__MASTER__DATA/abc_fieldValues.dat in the field.
	 */
	public void writeToFile(){
		if(getFieldValues() != null
			&& !getFieldValues().startsWith("APPI_FILE_NAME")) {
			String strFileName = "LOOKUP__MASTER__DATA" + "/" + getPrimaryKeyValue() + "_fieldValues.dat";
			// A key such as ../x gives a name with a .. segment, so nothing is written and the
			// text stays inline.
			if(!isInDataFolder(strFileName)) {
				return;
			}
			GreenDBUtils.writeToFileSystem(strFileName,getFieldValues());
			// The field is replaced only after the write call returns, so an exception there
			// leaves the original text in place.
			this.setFieldValues("APPI_FILE_NAME:" + strFileName);
		}
	}

	/**
	 * Accepts a name only if it starts with the table folder and has no .. segment; null gives
	 * false.
	 */
	private static boolean isInDataFolder(String strFileName) {
		if(strFileName == null || !strFileName.startsWith("LOOKUP__MASTER__DATA" + "/")) {
			return false;
		}
		for(String part : strFileName.split("/")) {
			if(part.equals("..")) {
				return false;
			}
		}
		return true;
	}
	
	public void readFromFile(){
		if(getFieldValues() != null
			&& getFieldValues().startsWith("APPI_FILE_NAME")){
			String content = getFieldValues();
			// Takes everything after the first colon; with no colon, indexOf is -1, the whole
			// string is kept, and the folder check below then fails.
			String strFileName = content.substring(content.indexOf(":")+1);
			if(!isInDataFolder(strFileName)) {
				return;
			}
			// The marker is gone now, so a later writeToFile stores this text again under the same
			// key-based name.
			this.setFieldValues(GreenDBUtils.readFromFileSystem(strFileName));
		}
	}
	
	public void deleteFile(){
		if(getFieldValues() != null
			&& getFieldValues().startsWith("APPI_FILE_NAME")){
			String content = getFieldValues();
			String strFileName = content.substring(content.indexOf(":")+1);
			if(!isInDataFolder(strFileName)) {
				return;
			}
			// The field keeps its marker after the deletion.
			GreenDBUtils.deleteFromFileSystem(strFileName);
		}
	}
}

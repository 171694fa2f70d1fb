/*
 * Holds one file-upload status record as seventeen String fields, with uniquId as its key. Values
 * come in through the constructors, the setters and the two merge overloads, and go out through
 * the getters, toString and toJSON. Both merges copy only non-null values, so a merge never clears
 * a field that is already set. toJSON and merge(JSONObject) use the field names as their JSON
 * keys, so one instance's toJSON output can be merged into another instance. writeToFile,
 * readFromFile and deleteFile have empty bodies.
 */
package com.fenmevia.inform.db;

import com.fenmevia.apitservicelib.web.GreenDBUtils;

import org.json.JSONObject;

public class FILE_UPLOAD_STATUS {

	/**
	 * Key value; getPrimaryKey returns its name and getPrimaryKeyValue returns its value.
	 */
	private String uniquId;
	/**
	 * Like the key, every field below is a plain String with no default, so each stays null until
	 * a constructor, setter or merge sets it.
	 */
	private String userId;
	private String formid;
	private String fieldjsonkey;
	private String fileindex;
	private String filename;
	private String status;
	private String reason;
	private String fileUploadKey;
	private String productId;
	private String formkey;
	private String fileDataFormFieldId;
	private String PSGFKey;
	private String otherFileUpload;
	private String fileJson;
	private String fieldname;
	private String fieldNameI18n;
	
	/**
	 * Leaves every field null, ready to be filled in by merge or the setters.
	 */
	public FILE_UPLOAD_STATUS (){
		
	}
	/**
	 * Sets only the key; every other field stays null.
	 */
	public FILE_UPLOAD_STATUS (String uniquId){
		this.uniquId = uniquId; 
	}
	/**
	 * Parameters follow the order of the fields, toString and toJSON; all are String, so two
	 * swapped arguments still compile and land in the wrong fields.
	 */
	public FILE_UPLOAD_STATUS (
		String uniquId,
		String userId,
		String formid,
		String fieldjsonkey,
		String fileindex,
		String filename,
		String status,
		String reason,
		String fileUploadKey,
		String productId,
		String formkey,
		String fileDataFormFieldId,
		String PSGFKey,
		String otherFileUpload,
		String fileJson,
		String fieldname,
		String fieldNameI18n
			){

		this.uniquId = uniquId; 
		this.userId = userId;
		this.formid = formid;
		this.fieldjsonkey = fieldjsonkey;
		this.fileindex = fileindex;
		this.filename = filename;
		this.status = status;
		this.reason = reason;
		this.fileUploadKey = fileUploadKey;
		this.productId = productId;
		this.formkey = formkey;
		this.fileDataFormFieldId = fileDataFormFieldId;
		this.PSGFKey = PSGFKey;
		this.otherFileUpload = otherFileUpload;
		this.fileJson = fileJson;
		this.fieldname = fieldname;
		this.fieldNameI18n = fieldNameI18n;
	}



	/**
	 * The accessors below read and write the fields directly with no checks, and toString, toJSON
	 * and merge all go through them.
	 */
	public String getUniquId() {
		return uniquId;
	}

	public void setUniquId(String uniquId) {
		this.uniquId = uniquId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getFormid() {
		return formid;
	}

	public void setFormid(String formid) {
		this.formid = formid;
	}

	public String getFieldjsonkey() {
		return fieldjsonkey;
	}

	public void setFieldjsonkey(String fieldjsonkey) {
		this.fieldjsonkey = fieldjsonkey;
	}

	public String getFileindex() {
		return fileindex;
	}

	public void setFileindex(String fileindex) {
		this.fileindex = fileindex;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getFileUploadKey() {
		return fileUploadKey;
	}

	public void setFileUploadKey(String fileUploadKey) {
		this.fileUploadKey = fileUploadKey;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getFormkey() {
		return formkey;
	}

	public void setFormkey(String formkey) {
		this.formkey = formkey;
	}

	public String getFileDataFormFieldId() {
		return fileDataFormFieldId;
	}

	public void setFileDataFormFieldId(String fileDataFormFieldId) {
		this.fileDataFormFieldId = fileDataFormFieldId;
	}

	public String getPSGFKey() {
		return PSGFKey;
	}

	/**
	 * The parameter differs from the field only in case, so the assignment reaches the field
	 * without this.
	 */
	public void setPSGFKey(String pSGFKey) {
		PSGFKey = pSGFKey;
	}

	public String getOtherFileUpload() {
		return otherFileUpload;
	}

	public void setOtherFileUpload(String otherFileUpload) {
		this.otherFileUpload = otherFileUpload;
	}

	public String getFileJson() {
		return fileJson;
	}

	public void setFileJson(String fileJson) {
		this.fileJson = fileJson;
	}

	public String getFieldname() {
		return fieldname;
	}

	public void setFieldname(String fieldname) {
		this.fieldname = fieldname;
	}
	
	public String getFieldNameI18n() {
		return fieldNameI18n;
	}
	public void setFieldNameI18n(String fieldNameI18n) {
		this.fieldNameI18n = fieldNameI18n;
	}


	/**
	 * Every field appears with its label, and a null value prints as "null" through string
	 * concatenation.
	 */
	public String toString() {
		return "FILE_UPLOAD_STATUS [  uniquId:"+getUniquId() +" userId:"+getUserId() +" formid:"+getFormid() +" fieldjsonkey:"+getFieldjsonkey() +" fileindex:"+getFileindex() +" filename:"+getFilename() +" status:"+getStatus() +" reason:"+getReason() +" fileUploadKey:"+getFileUploadKey() +" productId:"+getProductId() +" formkey:"+getFormkey() +" fileDataFormFieldId:"+getFileDataFormFieldId() +" PSGFKey:"+getPSGFKey() +" otherFileUpload:"+getOtherFileUpload() +" fileJson:"+getFileJson() +" fieldname:"+getFieldname() +" fieldNameI18n:"+getFieldNameI18n() +"]";
	}
	
	/**
	 * Returns the key's name, "uniquId", not its value; use getPrimaryKeyValue for the value.
	 */
	public String getPrimaryKey() {
		return "uniquId";
	}

	public String getPrimaryKeyValue() {
		return getUniquId() ;
	}
	 
	/**
	 * JSONObject.put with a null value removes that key, so null fields are left out; for example,
	 * an instance with only uniquId "a1" and status set gives an object with just those two keys.
	 */
	public JSONObject toJSON() throws Exception{
		JSONObject json = new JSONObject();
		json.put("uniquId", getUniquId());
		json.put("userId", getUserId());
		json.put("formid", getFormid());
		json.put("fieldjsonkey", getFieldjsonkey());
		json.put("fileindex", getFileindex());
		json.put("filename", getFilename());
		json.put("status", getStatus());
		json.put("reason", getReason());
		json.put("fileUploadKey", getFileUploadKey());
		json.put("productId", getProductId());
		json.put("formkey", getFormkey());
		json.put("fileDataFormFieldId", getFileDataFormFieldId());
		json.put("PSGFKey", getPSGFKey());
		json.put("otherFileUpload", getOtherFileUpload());
		json.put("fileJson", getFileJson());
		json.put("fieldname", getFieldname());
		json.put("fieldNameI18n", getFieldNameI18n());
		return json;
	}
	
	/**
	 * Each key is read through GreenDBUtils.getJSONString and set only when the result is
	 * non-null, so missing keys keep their current values; for example, merging {"status":"done"}
	 * into an instance whose status is "pending" changes only status to "done".
	 */
	public void merge(JSONObject json) {
		if(GreenDBUtils.getJSONString(json , "uniquId")!=null) {
			setUniquId(GreenDBUtils.getJSONString(json, "uniquId"));
		}
		if(GreenDBUtils.getJSONString(json , "userId")!=null) {
			setUserId(GreenDBUtils.getJSONString(json, "userId"));
		}
		if(GreenDBUtils.getJSONString(json , "formid")!=null) {
			setFormid(GreenDBUtils.getJSONString(json, "formid"));
		}
		if(GreenDBUtils.getJSONString(json , "fieldjsonkey")!=null) {
			setFieldjsonkey(GreenDBUtils.getJSONString(json, "fieldjsonkey"));
		}
		if(GreenDBUtils.getJSONString(json , "fileindex")!=null) {
			setFileindex(GreenDBUtils.getJSONString(json, "fileindex"));
		}
		if(GreenDBUtils.getJSONString(json , "filename")!=null) {
			setFilename(GreenDBUtils.getJSONString(json, "filename"));
		}
		if(GreenDBUtils.getJSONString(json , "status")!=null) {
			setStatus(GreenDBUtils.getJSONString(json, "status"));
		}
		if(GreenDBUtils.getJSONString(json , "reason")!=null) {
			setReason(GreenDBUtils.getJSONString(json, "reason"));
		}
		if(GreenDBUtils.getJSONString(json , "fileUploadKey")!=null) {
			setFileUploadKey(GreenDBUtils.getJSONString(json, "fileUploadKey"));
		}
		if(GreenDBUtils.getJSONString(json , "productId")!=null) {
			setProductId(GreenDBUtils.getJSONString(json, "productId"));
		}
		if(GreenDBUtils.getJSONString(json , "formkey")!=null) {
			setFormkey(GreenDBUtils.getJSONString(json, "formkey"));
		}
		if(GreenDBUtils.getJSONString(json , "fileDataFormFieldId")!=null) {
			setFileDataFormFieldId(GreenDBUtils.getJSONString(json, "fileDataFormFieldId"));
		}
		if(GreenDBUtils.getJSONString(json , "PSGFKey")!=null) {
			setPSGFKey(GreenDBUtils.getJSONString(json, "PSGFKey"));
		}
		if(GreenDBUtils.getJSONString(json , "otherFileUpload")!=null) {
			setOtherFileUpload(GreenDBUtils.getJSONString(json, "otherFileUpload"));
		}
		if(GreenDBUtils.getJSONString(json , "fileJson")!=null) {
			setFileJson(GreenDBUtils.getJSONString(json, "fileJson"));
		}
		if(GreenDBUtils.getJSONString(json , "fieldname")!=null) {
			setFieldname(GreenDBUtils.getJSONString(json, "fieldname"));
		}
		if(GreenDBUtils.getJSONString(json , "fieldNameI18n")!=null) {
			setFieldNameI18n(GreenDBUtils.getJSONString(json, "fieldNameI18n"));
		}
	}
	
	/**
	 * The argument must be non-null, or the first getter call throws NullPointerException; a null
	 * field in the source leaves this object's value as it is, so a field can't be cleared this
	 * way.
	 */
	public void merge(FILE_UPLOAD_STATUS json) {
		if(json.getUniquId()!=null) {
			setUniquId(json.getUniquId());
		}
		if(json.getUserId()!=null) {
			setUserId(json.getUserId());
		}
		if(json.getFormid()!=null) {
			setFormid(json.getFormid());
		}
		if(json.getFieldjsonkey()!=null) {
			setFieldjsonkey(json.getFieldjsonkey());
		}
		if(json.getFileindex()!=null) {
			setFileindex(json.getFileindex());
		}
		if(json.getFilename()!=null) {
			setFilename(json.getFilename());
		}
		if(json.getStatus()!=null) {
			setStatus(json.getStatus());
		}
		if(json.getReason()!=null) {
			setReason(json.getReason());
		}
		if(json.getFileUploadKey()!=null) {
			setFileUploadKey(json.getFileUploadKey());
		}
		if(json.getProductId()!=null) {
			setProductId(json.getProductId());
		}
		if(json.getFormkey()!=null) {
			setFormkey(json.getFormkey());
		}
		if(json.getFileDataFormFieldId()!=null) {
			setFileDataFormFieldId(json.getFileDataFormFieldId());
		}
		if(json.getPSGFKey()!=null) {
			setPSGFKey(json.getPSGFKey());
		}
		if(json.getOtherFileUpload()!=null) {
			setOtherFileUpload(json.getOtherFileUpload());
		}
		if(json.getFileJson()!=null) {
			setFileJson(json.getFileJson());
		}
		if(json.getFieldname()!=null) {
			setFieldname(json.getFieldname());
		}
		if(json.getFieldNameI18n()!=null) {
			setFieldNameI18n(json.getFieldNameI18n());
		}
	}
	/**
	 * This method, readFromFile and deleteFile have empty bodies, so calling them leaves the
	 * fields unchanged.
	 */
	public void writeToFile() {
		
	}
	public void readFromFile() {
		
	}
	public void deleteFile() {
		
	}
	
	
}

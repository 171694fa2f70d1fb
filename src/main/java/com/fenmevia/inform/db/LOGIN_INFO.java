/*
 * Holds one login record keyed by userId, all fields as strings, and converts it to and from JSON.
 * Both merge methods copy only non-null values, so a partial source leaves the remaining fields
 * unchanged. The response field can move to a file under LOGIN__INFO/: writeToFile stores the text
 * and replaces the field with an "APPI_FILE_NAME:" marker holding the path. readFromFile swaps the
 * marker back for the file's text, and deleteFile removes the file. So writeToFile is meant to run
 * before storing and readFromFile after loading. Every file path is checked to be a single plain
 * name inside that folder before use.
 */
package com.fenmevia.inform.db;

import com.fenmevia.apitservicelib.web.GreenDBUtils;

import org.json.JSONObject;

public class LOGIN_INFO {

	private String userId;

	private String password;

	private String key;

	private String rootCompany;

	private String response;

	private String hardwareId;

	private String isDeviceRegistered;

	private String isOTPRequired;

	public LOGIN_INFO() {
	}

	public LOGIN_INFO(String userId) {
		this.userId = userId;
	}

	public LOGIN_INFO(String userId, String password, String key,
			String rootCompany, String response, String hardwareId,
			String isDeviceRegistered, String isOTPRequired) {
		this.userId = userId;
		this.password = password;
		this.key = key;
		this.rootCompany = rootCompany;
		this.response = response;
		this.hardwareId = hardwareId;
		this.isDeviceRegistered = isDeviceRegistered;
		this.isOTPRequired = isOTPRequired;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getRootCompany() {
		return rootCompany;
	}

	public void setRootCompany(String rootCompany) {
		this.rootCompany = rootCompany;
	}

	public String getResponse() {
		return response;
	}

	public void setResponse(String response) {
		this.response = response;
	}

	public String getHardwareId() {
		return hardwareId;
	}

	public void setHardwareId(String hardwareId) {
		this.hardwareId = hardwareId;
	}

	public String getIsDeviceRegistered() {
		return isDeviceRegistered;
	}

	public void setIsDeviceRegistered(String isDeviceRegistered) {
		this.isDeviceRegistered = isDeviceRegistered;
	}

	public String getIsOTPRequired() {
		return isOTPRequired;
	}

	public void setIsOTPRequired(String isOTPRequired) {
		this.isOTPRequired = isOTPRequired;
	}

	/* Generate toString of the entity class */
	@Override
	public String toString() {
		return "LOGIN_INFO [  userId:" + getUserId() + " password:"
				+ getPassword() + " key:" + getKey() + " rootCompany:"
				+ getRootCompany() + " response:" + getResponse()
				+ " hardwareId:" + getHardwareId() + " isDeviceRegistered:"
				+ getIsDeviceRegistered() + " isOTPRequired:"
				+ getIsOTPRequired() + "]";
	}

	/* Convert the entity class to JSON */
	public JSONObject toJSON() throws Exception {
		// org.json drops a key when put receives null, so unset fields are absent from the result.
		JSONObject obj = new JSONObject();
		obj.put("userId", getUserId());
		obj.put("password", getPassword());
		obj.put("key", getKey());
		obj.put("rootCompany", getRootCompany());
		obj.put("response", getResponse());
		obj.put("hardwareId", getHardwareId());
		obj.put("isDeviceRegistered", getIsDeviceRegistered());
		obj.put("isOTPRequired", getIsOTPRequired());
		return obj;
	}

	/* Assign the value from argument object to entity class */
	public void merge(JSONObject dataObj) {
		// Absent keys are skipped as well as null values; each value is fetched twice, once for
		// the check and once for the set.
		if (GreenDBUtils.getJSONString(dataObj, "userId") != null)
			setUserId(GreenDBUtils.getJSONString(dataObj, "userId"));
		if (GreenDBUtils.getJSONString(dataObj, "password") != null)
			setPassword(GreenDBUtils.getJSONString(dataObj, "password"));
		if (GreenDBUtils.getJSONString(dataObj, "key") != null)
			setKey(GreenDBUtils.getJSONString(dataObj, "key"));
		if (GreenDBUtils.getJSONString(dataObj, "rootCompany") != null)
			setRootCompany(GreenDBUtils.getJSONString(dataObj, "rootCompany"));
		if (GreenDBUtils.getJSONString(dataObj, "response") != null)
			setResponse(GreenDBUtils.getJSONString(dataObj, "response"));
		if (GreenDBUtils.getJSONString(dataObj, "hardwareId") != null)
			setHardwareId(GreenDBUtils.getJSONString(dataObj, "hardwareId"));
		if (GreenDBUtils.getJSONString(dataObj, "isDeviceRegistered") != null)
			setIsDeviceRegistered(GreenDBUtils.getJSONString(dataObj,
					"isDeviceRegistered"));
		if (GreenDBUtils.getJSONString(dataObj, "isOTPRequired") != null)
			setIsOTPRequired(GreenDBUtils.getJSONString(dataObj, "isOTPRequired"));
	}

	/* Assign the value from argument object to entity class */
	public void merge(LOGIN_INFO obj) {
		// obj must be non-null; only its non-null fields replace this record's values.
		if (obj.getUserId() != null)
			setUserId(obj.getUserId());
		if (obj.getPassword() != null)
			setPassword(obj.getPassword());
		if (obj.getKey() != null)
			setKey(obj.getKey());
		if (obj.getRootCompany() != null)
			setRootCompany(obj.getRootCompany());
		if (obj.getResponse() != null)
			setResponse(obj.getResponse());
		if (obj.getHardwareId() != null)
			setHardwareId(obj.getHardwareId());
		if (obj.getIsDeviceRegistered() != null)
			setIsDeviceRegistered(obj.getIsDeviceRegistered());
		if (obj.getIsOTPRequired() != null)
			setIsOTPRequired(obj.getIsOTPRequired());
	}

	public String getPrimaryKey() {
		// The field name of the key, paired with getPrimaryKeyValue, which returns that field's
		// value.
		return "userId";
	}

	public String getPrimaryKeyValue() {
		return getUserId();
	}

	private static final String FILE_FOLDER = "LOGIN__INFO/";

	private static boolean isPlainName(String name) {
		// Accepts only one non-empty path component: "u1_response.dat" passes, while "a/b",
		// "a\\b", "." and ".." fail.
		return name != null && name.length() > 0 && name.indexOf('/') < 0
				&& name.indexOf('\\') < 0 && !name.equals(".") && !name.equals("..");
	}

	private static boolean isFolderFileName(String fileName) {
		// Example: "LOGIN__INFO/u1_response.dat" passes, but "LOGIN__INFO/x/y" fails because the
		// part after the prefix still holds a slash.
		return fileName.startsWith(FILE_FOLDER)
				&& isPlainName(fileName.substring(FILE_FOLDER.length()));
	}

	public void writeToFile() {
		// A response that already starts with the marker is skipped, so calling this twice does
		// not write the marker text as file content.
		if (getResponse() != null && !getResponse().startsWith("APPI_FILE_NAME")) {
			// Example: userId "u1" gives file "LOGIN__INFO/u1_response.dat" and response
			// "APPI_FILE_NAME:LOGIN__INFO/u1_response.dat".
			String name = this.getPrimaryKeyValue() + "_response.dat";
			if (!isPlainName(name)) {
				// A userId that yields a non-plain name leaves the response inline and writes no
				// file.
				return;
			}
			String fileName = FILE_FOLDER + name;
			GreenDBUtils.writeToFileSystem(fileName, getResponse());
			String response = "APPI_FILE_NAME:" + fileName;
			setResponse(response);
		}
	}

	public void readFromFile() {
		if (getResponse() != null && getResponse().startsWith("APPI_FILE_NAME")) {
			String fileName = getResponse();
			// Keeps everything after the first colon, which is the path that writeToFile appended
			// after "APPI_FILE_NAME:".
			fileName = fileName.substring(fileName.indexOf(":") + 1);
			if (!isFolderFileName(fileName)) {
				return;
			}
			String response = GreenDBUtils.readFromFileSystem(fileName);
			// The marker is replaced by the file text, so the record can then be converted to JSON
			// with the full response.
			setResponse(response);
		}
	}

	public void deleteFile() {
		if (getResponse() != null && getResponse().startsWith("APPI_FILE_NAME")) {
			String fileName = getResponse();
			fileName = fileName.substring(fileName.indexOf(":") + 1);
			if (!isFolderFileName(fileName)) {
				return;
			}
			// Only the file is removed; response still holds the marker afterward.
			GreenDBUtils.deleteFromFileSystem(fileName);
		}
	}

}

/*
 * Holds one FIELDS row, made of a userId key and a fields text, and can move that text into a file
 * so the row keeps only a reference. writeToFile stores the text under FIELDS/ and replaces it
 * with "APPI_FILE_NAME:" plus the path. readFromFile and deleteFile act only on a value carrying
 * that marker, and take the path after the first colon. isInFieldsDir checks every path before any
 * file call, and a rejected path leaves the value unchanged.
 */
package com.fenmevia.inform.db;

import com.fenmevia.apitservicelib.web.GreenDBUtils;

import org.json.JSONObject;

/** 
 * Entity mapped to table "FIELDS".
*/
public class FIELDS {

    
    private String userId;
    
    private String fields;

    public FIELDS() {
    }
    
    public FIELDS(String userId) {
        this.userId = userId;
    }

    public FIELDS(String userId, String fields) {
        this.userId = userId;
        this.fields = fields;
    }

    
    public String getUserId() {
        return userId;
    }
    
    public void setUserId(String userId) {
        this.userId = userId;
    }
    
    public String getFields() {
        return fields;
    }
    
    public void setFields(String fields) {
        this.fields = fields;
    }
    
    
    @Override
    public String toString() {
        return "FIELDS [ "
    
                + " userId:" + getUserId()
    
                + " fields:" + getFields()
    
                + "]";

    }    

    public JSONObject toJSON() throws Exception {
        JSONObject retObj = new JSONObject();
        
        retObj.put("userId", getUserId());
        
        retObj.put("fields", getFields());
        return retObj;                
    }
    
    /**
     * Copies a key only when GreenDBUtils.getJSONString returns non-null for it. Otherwise the
     * current value stays.
     */
    public void merge(JSONObject updateObj) {
        
        if (GreenDBUtils.getJSONString(updateObj, "userId") != null) {
            setUserId(GreenDBUtils.getJSONString(updateObj, "userId"));
        }
        
        if (GreenDBUtils.getJSONString(updateObj, "fields") != null) {
            setFields(GreenDBUtils.getJSONString(updateObj, "fields"));
        }
    }

    /**
     * Null fields in updateObj never clear values here.
     */
    public void merge(FIELDS updateObj) {
        
        if (updateObj.getUserId() != null) {
            setUserId(updateObj.getUserId());
        }
        
        if (updateObj.getFields() != null) {
            setFields(updateObj.getFields());
        }
    }

    public String getPrimaryKey() {
        return "userId";
    }
    
    public String getPrimaryKeyValue() {
        return getUserId();
    }    
    
    /** Moves the fields value into a file and keeps only a reference to it. */
    public void writeToFile() {
    	// Null text, or text that already holds the marker, is left as it is, so a second call
    	// does not write the reference string into a file.
    	if (getFields() == null || getFields().startsWith("APPI_FILE_NAME")) {
    	    return;
    	}
    	// Example: userId "u7" gives FIELDS/u7_fields.dat, and fields then becomes
    	// "APPI_FILE_NAME:FIELDS/u7_fields.dat".
    	String fileName = getPrimaryKeyValue() + "_" + "fields" + ".dat";
    
    	String dirName = "FIELDS";
    	fileName = dirName + "/" + fileName;
    	// The path contains userId, so a key that places a ".." segment in it is rejected and the
    	// text stays inline.
    	if (!isInFieldsDir(fileName)) {
    	    return;
    	}
    	GreenDBUtils.writeToFileSystem(fileName, getFields());
    	setFields("APPI_FILE_NAME:" + fileName);
    }
    
    public void readFromFile() {
    	if (getFields() == null || !getFields().startsWith("APPI_FILE_NAME")) {
    	    return;
    	}
        String fileName = getFields();
        // Keeps everything after the first colon. A value that starts with the marker but has no
        // colon keeps its whole text, which then fails the FIELDS/ prefix check.
        fileName = fileName.substring(fileName.indexOf( ":" ) + 1);
        if (!isInFieldsDir(fileName)) {
            return;
        }
        setFields(GreenDBUtils.readFromFileSystem(fileName));
    }
    
    public void deleteFile() {
    	if ((getFields() == null || !getFields().startsWith("APPI_FILE_NAME"))) {
    	    return;
    	}
        String fileName = getFields();
        // Uses the same extraction and check as readFromFile, so only a marked path under FIELDS/
        // reaches the delete.
        fileName = fileName.substring(fileName.indexOf( ":" ) + 1);
        if (!isInFieldsDir(fileName)) {
            return;
        }
        GreenDBUtils.deleteFromFileSystem(fileName);
    }    

    private static boolean isInFieldsDir(String fileName) {
        if (fileName == null || !fileName.startsWith("FIELDS/")) {
            return false;
        }
        // Splits on slash or backslash and rejects any ".." segment. Example: "FIELDS/../x" splits
        // into FIELDS, .. and x, and returns false, while "FIELDS/u7_fields.dat" returns true.
        for (String part : fileName.split("[/\\\\]")) {
            if (part.equals("..")) {
                return false;
            }
        }
        return true;
    }
}

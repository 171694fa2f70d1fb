/*
 * Holds one SECTIONS row, a userId key and a sections string, and can move that string to a file
 * so the column keeps only a reference. writeToFile swaps the value for "APPI_FILE_NAME:" plus a
 * path under SECTIONS/, readFromFile puts the file contents back, and deleteFile removes the file.
 * The two file-reading hooks act only on values with that prefix, and writeToFile only on non-null
 * values without it.
 */
package com.fenmevia.inform.db;

import com.fenmevia.apitservicelib.web.GreenDBUtils;

import org.json.JSONObject;

public class SECTIONS {
    /** Not-null value. */
    private String userId;
    private String sections;

    public SECTIONS() {
    }

    public SECTIONS(String userId) {
        this.userId = userId;
    }

    public SECTIONS(String userId, String sections) {
        this.userId = userId;
        this.sections = sections;
    }

    /** Not-null value. */
    public String getUserId() {
        return userId;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSections() {
        return sections;
    }

    public void setSections(String sections) {
        this.sections = sections;
    }

    @Override
    public String toString() {
        return "SECTIONS [ " +
                " " + "userId:" + getUserId() +
                " " + "sections:" + getSections() +
                "]";
    }

    public JSONObject toJSON() throws Exception {
        JSONObject outputObj = new JSONObject();
        outputObj.put("userId" , getUserId());
        outputObj.put("sections" , getSections());
        return outputObj;
    }

    public void merge(JSONObject dataObj) {
        // Only non-null values are copied, so a merge cannot clear a field.
        if(GreenDBUtils.getJSONString(dataObj ,"userId" ) != null) {
            setUserId(GreenDBUtils.getJSONString(dataObj, "userId"));
        }
        if(GreenDBUtils.getJSONString(dataObj ,"sections" ) != null) {
            setSections(GreenDBUtils.getJSONString(dataObj, "sections"));
        }
    }

    public void merge(SECTIONS dataObj) {
        if(dataObj.getUserId() != null) {
            setUserId(dataObj.getUserId());
        }
        if(dataObj.getSections() != null) {
            setSections(dataObj.getSections());
        }
    }

    public String getPrimaryKeyValue() {
        return getUserId();
    }

    public String getPrimaryKey() {
        return "userId";
    }

    public void writeToFile() {
        // The prefix check stops a second call from writing the reference string itself to a file.
        // Example: userId "u1" writes "SECTIONS/u1_sections.dat" and the field becomes
        // "APPI_FILE_NAME:SECTIONS/u1_sections.dat"; a null userId gives
        // "SECTIONS/null_sections.dat".
        if(getSections() != null && !getSections().startsWith("APPI_FILE_NAME")) {
            String fileName = "SECTIONS/" + getPrimaryKeyValue() + "_" + "sections" + ".dat";
            GreenDBUtils.writeToFileSystem(fileName, getSections());
            setSections("APPI_FILE_NAME:" + fileName);
        }
    }

    public void readFromFile() {
        if(getSections() != null && getSections().startsWith("APPI_FILE_NAME")) {
            String fileName = getSections();
            // Everything after the first colon is the path, so the path itself may contain colons.
            fileName = fileName.substring(fileName.indexOf(":") + 1);
          setSections(GreenDBUtils.readFromFileSystem(fileName));
        }
    }

    public void deleteFile() {
        if(getSections() != null && getSections().startsWith("APPI_FILE_NAME")) {
            String fileName = getSections();
            fileName = fileName.substring(fileName.indexOf(":") + 1);
            // The field keeps the reference string after the file is deleted.
            GreenDBUtils.deleteFromFileSystem(fileName);
        }
    }
}

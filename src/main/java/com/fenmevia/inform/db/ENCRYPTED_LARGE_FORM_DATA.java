/*
 * Holds one row of the encrypted large form data table as five text fields, and moves the bulky
 * encryptedData value between the row and a file named after the key. writeToFile saves the inline
 * value and puts an "APPI_FILE_NAME:" reference in its place. readFromFile and deleteFile follow
 * that reference back, and the marker prefix is what tells a reference apart from content. merge
 * overlays only the fields a partial JSON object or entity carries, and toJSON produces the shape
 * merge reads, so records can round-trip through JSON.
 */
package com.fenmevia.inform.db;

import com.fenmevia.apitservicelib.web.GreenDBUtils;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;

public class ENCRYPTED_LARGE_FORM_DATA {

    /**
     * Primary key of the table; writeToFile also uses it to name the data file.
     */
    private String formkey_psgfKey;
    private String psgfKey;
    private String formkey;
    /**
     * Holds either the payload itself or, after writeToFile, "APPI_FILE_NAME:" followed by a path
     * under ENCRYPTED__LARGE__FORM__DATA.
     */
    private String encryptedData;
    private String uniqueId;

    public ENCRYPTED_LARGE_FORM_DATA() {
    }

    public ENCRYPTED_LARGE_FORM_DATA(String formkey_psgfKey) {
        this.formkey_psgfKey = formkey_psgfKey;
    }

    public ENCRYPTED_LARGE_FORM_DATA(String formkey_psgfKey, String psgfKey, String formkey, String encryptedData, String uniqueId) {
        this.formkey_psgfKey = formkey_psgfKey;
        this.psgfKey = psgfKey;
        this.formkey = formkey;
        this.encryptedData = encryptedData;
        this.uniqueId = uniqueId;
    }

    public String getFormkey_psgfKey() {
        return this.formkey_psgfKey;
    }

    public void setFormkey_psgfKey(String formkey_psgfKey) {
        this.formkey_psgfKey = formkey_psgfKey;
    }

    public String getPsgfKey() {
        return this.psgfKey;
    }

    public void setPsgfKey(String psgfKey) {
        this.psgfKey = psgfKey;
    }

    public String getFormkey() {
        return this.formkey;
    }

    public void setFormkey(String formkey) {
        this.formkey = formkey;
    }

    public String getEncryptedData() {
        return this.encryptedData;
    }

    public void setEncryptedData(String encryptedData) {
        this.encryptedData = encryptedData;
    }

    public String getUniqueId() {
        return this.uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String toString() {
        return "ENCRYPTED_LARGE_FORM_DATA [  formkey_psgfKey:" + getFormkey_psgfKey() +
                " psgfKey:" + getPsgfKey() +
                " formkey:" + getFormkey() +
                " encryptedData:" + getEncryptedData() +
                " uniqueId:" + getUniqueId() +
                "]";
    }

    /**
     * org.json drops a key whose value is null, so unset fields are absent rather than present as
     * null, and a later merge of this object leaves those fields alone.
     */
    public JSONObject toJSON() throws Exception {
        JSONObject returnObj = new JSONObject();
        returnObj.put("formkey_psgfKey", getFormkey_psgfKey());
        returnObj.put("psgfKey", getPsgfKey());
        returnObj.put("formkey", getFormkey());
        returnObj.put("encryptedData", getEncryptedData());
        returnObj.put("uniqueId", getUniqueId());
        return returnObj;
    }

    /**
     * A field changes only when getJSONString gives a non-null value for its key, so
     * {"psgfKey":"p"} updates psgfKey and keeps the other four fields.
     */
    public void merge(JSONObject dataObj) {
        if (GreenDBUtils.getJSONString(dataObj, "formkey_psgfKey") != null) {
            this.setFormkey_psgfKey(GreenDBUtils.getJSONString(dataObj, "formkey_psgfKey"));
        }
        if (GreenDBUtils.getJSONString(dataObj, "psgfKey") != null) {
            this.setPsgfKey(GreenDBUtils.getJSONString(dataObj, "psgfKey"));
        }
        if (GreenDBUtils.getJSONString(dataObj, "formkey") != null) {
            this.setFormkey(GreenDBUtils.getJSONString(dataObj, "formkey"));
        }
        if (GreenDBUtils.getJSONString(dataObj, "encryptedData") != null) {
            this.setEncryptedData(GreenDBUtils.getJSONString(dataObj, "encryptedData"));
        }
        if (GreenDBUtils.getJSONString(dataObj, "uniqueId") != null) {
            this.setUniqueId(GreenDBUtils.getJSONString(dataObj, "uniqueId"));
        }
    }

    /**
     * Uses the same overlay rule as the JSON merge: null fields in dataObj never clear values
     * already held here.
     */
    public void merge(ENCRYPTED_LARGE_FORM_DATA dataObj) {
        if (dataObj.getFormkey_psgfKey() != null) {
            this.setFormkey_psgfKey(dataObj.getFormkey_psgfKey());
        }
        if (dataObj.getPsgfKey() != null) {
            this.setPsgfKey(dataObj.getPsgfKey());
        }
        if (dataObj.getFormkey() != null) {
            this.setFormkey(dataObj.getFormkey());
        }
        if (dataObj.getEncryptedData() != null) {
            this.setEncryptedData(dataObj.getEncryptedData());
        }
        if (dataObj.getUniqueId() != null) {
            this.setUniqueId(dataObj.getUniqueId());
        }
    }

    /**
     * Returns the column name, not its value; the DAO puts a prefix in front of it to find the key
     * property when updating.
     */
    public String getPrimaryKey() {
        return "formkey_psgfKey";
    }

    public String getPrimaryKeyValue() {
        return getFormkey_psgfKey();
    }

    /**
     * Values that already carry the marker are skipped, so a second call does not save the
     * reference text as the payload. For key "f1_p2" the data goes to
     * "ENCRYPTED__LARGE__FORM__DATA/f1_p2_encryptedData.dat", and the field becomes
     * "APPI_FILE_NAME:" plus that path.
     */
    public void writeToFile() {
        if ((getEncryptedData() != null) && (!getEncryptedData().startsWith("APPI_FILE_NAME"))) {
            String fileName = "ENCRYPTED__LARGE__FORM__DATA/" + getPrimaryKeyValue() + "_encryptedData.dat";
            // The key is part of the path, so a key that resolves outside the folder, for instance
            // one holding "../", leaves the data inline and unwritten.
            if (!isInsideFolder("ENCRYPTED__LARGE__FORM__DATA", fileName)) {
                return;
            }
            GreenDBUtils.writeToFileSystem(fileName, getEncryptedData());
            setEncryptedData("APPI_FILE_NAME:" + fileName);

        }
    }

    /**
     * Only the text after the first colon is taken as the path, and it must resolve inside the
     * folder before the file content replaces the reference.
     */
    public void readFromFile() {
        if ((getEncryptedData() != null) && (getEncryptedData().startsWith("APPI_FILE_NAME"))) {
            String fileName = getEncryptedData();
            fileName = fileName.substring(fileName.indexOf(":") + 1);
            if (!isInsideFolder("ENCRYPTED__LARGE__FORM__DATA", fileName)) {
                return;
            }
            setEncryptedData(GreenDBUtils.readFromFileSystem(fileName));
        }
    }

    /**
     * Removes only the file; the field keeps its reference, and the row itself is deleted by the
     * DAO.
     */
    public void deleteFile() {
        if ((getEncryptedData() != null) && (getEncryptedData().startsWith("APPI_FILE_NAME"))) {
            String fileName = getEncryptedData();
            fileName = fileName.substring(fileName.indexOf(":") + 1);
            if (!isInsideFolder("ENCRYPTED__LARGE__FORM__DATA", fileName)) {
                return;
            }
            GreenDBUtils.deleteFromFileSystem(fileName);
        }
    }

    /**
     * getCanonicalPath resolves relative names against the working directory and collapses "." and
     * ".." parts. The trailing separator stops a sibling such as "ENCRYPTED__LARGE__FORM__DATA2"
     * from matching. An IOException counts as outside.
     */
    private static boolean isInsideFolder(String folder, String fileName) {
        try {
            String base = new File(folder).getCanonicalPath() + File.separator;
            return new File(fileName).getCanonicalPath().startsWith(base);
        } catch (IOException ex) {
            return false;
        }
    }

}

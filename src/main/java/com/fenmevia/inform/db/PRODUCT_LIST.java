/*
 * Holds one PRODUCT_LIST row, a userId key and a prdList string, and converts it to and from JSON
 * for the DAO's JSON operations; its file hooks are empty, so prdList always stays in the table
 * column.
 */
package com.fenmevia.inform.db;

import com.fenmevia.apitservicelib.web.GreenDBUtils;

import org.json.JSONObject;

public class PRODUCT_LIST {

    /** Not-null value. */
    private String userId;
    private String prdList;

    public PRODUCT_LIST() {
    }

    public PRODUCT_LIST(String userId) {
        this.userId = userId;
    }

    public PRODUCT_LIST(String userId, String prdList) {
        this.userId = userId;
        this.prdList = prdList;
    }

    /** Not-null value. */
    public String getUserId() {
        return userId;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPrdList() {
        return prdList;
    }

    public void setPrdList(String prdList) {
        this.prdList = prdList;
    }

    @Override
    public String toString() {
        return "PRODUCT_LIST [ " +
                " " + "userId:" + getUserId() +
                " " + "prdList:" + getPrdList() +
                "]";
    }

    public JSONObject toJSON() throws Exception {
        JSONObject outputObj = new JSONObject();
        // JSONObject.put with a null value removes the key, so null fields are left out of the
        // output rather than written as null.
        outputObj.put("userId" , getUserId());
        outputObj.put("prdList" , getPrdList());
        return outputObj;
    }

    public void merge(JSONObject dataObj) {
        // Only fields for which getJSONString returns non-null are copied, so a merge can set
        // fields but never clear one; the PRODUCT_LIST overload below keeps the same rule.
        if(GreenDBUtils.getJSONString(dataObj ,"userId" ) != null) {
            setUserId(GreenDBUtils.getJSONString(dataObj, "userId"));
        }
        if(GreenDBUtils.getJSONString(dataObj ,"prdList" ) != null) {
            setPrdList(GreenDBUtils.getJSONString(dataObj, "prdList"));
        }
    }

    public void merge(PRODUCT_LIST dataObj) {
        if(dataObj.getUserId() != null) {
            setUserId(dataObj.getUserId());
        }
        if(dataObj.getPrdList() != null) {
            setPrdList(dataObj.getPrdList());
        }
    }

    public String getPrimaryKeyValue() {
        return getUserId();
    }

    public String getPrimaryKey() {
        return "userId";
    }

    /**
     * Empty: PRODUCT_LISTDao calls this before writes, and calls readFromFile after reads, but
     * nothing is moved out of or into prdList.
     */
    public void writeToFile() {

    }

    public void readFromFile() {

    }

    public void deleteFile() {

    }
}

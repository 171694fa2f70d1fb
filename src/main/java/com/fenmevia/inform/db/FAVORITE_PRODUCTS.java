/*
 * Holds one FAVORITE__PRODUCTS row as three strings, with productId as the primary key, and
 * converts it to and from JSON for the DAO's string operations. toJSON writes all three fields.
 * Both merge overloads copy only non-null values, so a partial update leaves the other fields as
 * they are. The file hooks writeToFile, readFromFile and deleteFile have empty bodies, so every
 * field stays inline in the row.
 */
package com.fenmevia.inform.db;

import com.fenmevia.apitservicelib.web.GreenDBUtils;

import org.json.JSONObject;

/** 
 * Entity mapped to table "FAVORITE__PRODUCTS".
*/
public class FAVORITE_PRODUCTS {

    
    private String productId;
    
    private String userId;
    
    private String deletedFavoriteFlag;

    public FAVORITE_PRODUCTS() {
    }
    
    public FAVORITE_PRODUCTS(String productId) {
        this.productId = productId;
    }

    public FAVORITE_PRODUCTS(String productId, String userId, String deletedFavoriteFlag) {
        this.productId = productId;
        this.userId = userId;
        this.deletedFavoriteFlag = deletedFavoriteFlag;
    }

    
    public String getProductId() {
        return productId;
    }
    
    public void setProductId(String productId) {
        this.productId = productId;
    }
    
    public String getUserId() {
        return userId;
    }
    
    public void setUserId(String userId) {
        this.userId = userId;
    }
    
    public String getDeletedFavoriteFlag() {
        return deletedFavoriteFlag;
    }
    
    public void setDeletedFavoriteFlag(String deletedFavoriteFlag) {
        this.deletedFavoriteFlag = deletedFavoriteFlag;
    }
    
    
    @Override
    public String toString() {
        return "FAVORITE_PRODUCTS [ "
    
                + " productId:" + getProductId()
    
                + " userId:" + getUserId()
    
                + " deletedFavoriteFlag:" + getDeletedFavoriteFlag()
    
                + "]";

    }    

    /**
     * org.json's put with a null value drops the key, so a null field is absent from the result
     * rather than written as JSON null.
     */
    public JSONObject toJSON() throws Exception {
        JSONObject retObj = new JSONObject();
        
        retObj.put("productId", getProductId());
        
        retObj.put("userId", getUserId());
        
        retObj.put("deletedFavoriteFlag", getDeletedFavoriteFlag());
        return retObj;                
    }
    
    /**
     * Reads each key with GreenDBUtils.getJSONString and sets the field only when that call
     * returns non-null. Otherwise the current value stays.
     */
    public void merge(JSONObject updateObj) {
        
        if (GreenDBUtils.getJSONString(updateObj, "productId") != null) {
            setProductId(GreenDBUtils.getJSONString(updateObj, "productId"));
        }
        
        if (GreenDBUtils.getJSONString(updateObj, "userId") != null) {
            setUserId(GreenDBUtils.getJSONString(updateObj, "userId"));
        }
        
        if (GreenDBUtils.getJSONString(updateObj, "deletedFavoriteFlag") != null) {
            setDeletedFavoriteFlag(GreenDBUtils.getJSONString(updateObj, "deletedFavoriteFlag"));
        }
    }

    /**
     * Follows the same rule with another entity as the source, so null fields in updateObj never
     * clear values here. Example: {productId "p1", userId "u1"} merged with {userId null, flag
     * "1"} keeps userId "u1" and sets the flag to "1".
     */
    public void merge(FAVORITE_PRODUCTS updateObj) {
        
        if (updateObj.getProductId() != null) {
            setProductId(updateObj.getProductId());
        }
        
        if (updateObj.getUserId() != null) {
            setUserId(updateObj.getUserId());
        }
        
        if (updateObj.getDeletedFavoriteFlag() != null) {
            setDeletedFavoriteFlag(updateObj.getDeletedFavoriteFlag());
        }
    }

    /**
     * updateOperation uses this name both for the property-map lookup and to read the key from the
     * query.
     */
    public String getPrimaryKey() {
        return "productId";
    }
    
    public String getPrimaryKeyValue() {
        return getProductId();
    }    
    
    public void writeToFile() {
    }

    public void readFromFile() {
    }
    
    public void deleteFile() {
    }    
}

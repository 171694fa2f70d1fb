/*
 * Holds one LOGOS row as six nullable strings keyed by imageId and converts it to and from JSON
 * for LOGOSDao. toJSON is the outbound path. merge(JSONObject) is the inbound one, and it
 * overwrites a field only when GreenDBUtils.getJSONString yields non-null for that key, so absent
 * keys leave the current value. writeToFile, readFromFile and deleteFile have empty bodies, though
 * LOGOSDao calls them around its writes, reads and deletes.
 */
package com.fenmevia.inform.db;

import com.fenmevia.apitservicelib.web.GreenDBUtils;

import org.json.JSONObject;

public class LOGOS {

    /**
     * The primary key. LOGOSDao binds it without a null check, so it must be set before the entity
     * is stored.
     */
    private String imageId;
    private String companyId;
    private String imageCode;
    private String image;
    private String userId;
    private String copyRightText;

    public LOGOS() {
    }

    public LOGOS(String imageId) {
        this.imageId = imageId;
    }

    /**
     * Arguments follow the column order, which LOGOSDao.readEntity relies on when it passes cursor
     * values positionally.
     */
    public LOGOS(String imageId, String companyId, String imageCode, String image, String userId, String copyRightText) {
        this.imageId = imageId;
        this.companyId = companyId;
        this.imageCode = imageCode;
        this.image = image;
        this.userId = userId;
        this.copyRightText = copyRightText;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getImageCode() {
        return imageCode;
    }

    public void setImageCode(String imageCode) {
        this.imageCode = imageCode;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCopyRightText() {
        return copyRightText;
    }

    public void setCopyRightText(String copyRightText) {
        this.copyRightText = copyRightText;
    }

    @Override
	public String toString() {
		return "LOGOS [ " + " imageId:" + getImageId()+ " companyId:" + getCompanyId()+ " imageCode:" + getImageCode()+ " image:" + getImage()+ " userId:" + getUserId()+ " copyRightText:" + getCopyRightText()+"]";
	}
    
   	/**
   	 * On Android, org.json's put with a null value removes the key, so null fields are left out.
   	 * Merging the result into another LOGOS then keeps that entity's own values for them.
   	 */
   	public JSONObject toJSON() throws Exception {
		JSONObject json = new JSONObject();
   		
		json.put("imageId", getImageId());
		json.put("companyId", getCompanyId());
		json.put("imageCode", getImageCode());
		json.put("image", getImage());
		json.put("userId", getUserId());
		json.put("copyRightText", getCopyRightText());
		return json;
	}
   	
   	/**
   	 * Example: {"image":"x"} changes only image, and the other five fields keep their values.
   	 */
   	public void merge(JSONObject json) {
		if(GreenDBUtils.getJSONString(json,"imageId") !=null)
			setImageId(GreenDBUtils.getJSONString(json,"imageId"));
		if(GreenDBUtils.getJSONString(json,"companyId") !=null)
			setCompanyId(GreenDBUtils.getJSONString(json,"companyId"));
		if(GreenDBUtils.getJSONString(json,"imageCode") !=null)
			setImageCode(GreenDBUtils.getJSONString(json,"imageCode"));
		if(GreenDBUtils.getJSONString(json,"image") !=null)
			setImage(GreenDBUtils.getJSONString(json,"image"));
		if(GreenDBUtils.getJSONString(json,"userId") !=null)
			setUserId(GreenDBUtils.getJSONString(json,"userId"));
		if(GreenDBUtils.getJSONString(json,"copyRightText") !=null)
			setCopyRightText(GreenDBUtils.getJSONString(json,"copyRightText"));
	}
   	
   	/**
   	 * entity must be non-null; its null fields leave this object's values in place.
   	 */
   	public void merge(LOGOS entity) {
		if(entity.getImageId() !=null)
			setImageId(entity.getImageId());
		if(entity.getCompanyId() !=null)
			setCompanyId(entity.getCompanyId());
		if(entity.getImageCode() !=null)
			setImageCode(entity.getImageCode());
		if(entity.getImage() !=null)
			setImage(entity.getImage());
		if(entity.getUserId() !=null)
			setUserId(entity.getUserId());
		if(entity.getCopyRightText() !=null)
			setCopyRightText(entity.getCopyRightText());
	}
   	public void writeToFile(){
		
	}
	
	public void readFromFile(){
		
	}
	
	public void deleteFile(){

	}
	
   	/**
   	 * LOGOSDao.updateOperation uses this name as the JSON key that holds the lookup value and,
   	 * after the table name and a dot, as the GreenDBUtils.propertyMap key for the column.
   	 */
   	public String getPrimaryKey(){
   		return "imageId";
   	}
   	
   	public String getPrimaryKeyValue(){
   		return getImageId();
   	}
}

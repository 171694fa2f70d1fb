/*
 * Product entity whose productJSON text can be moved out of the database into a file and replaced
 * by a reference string. writeToFile stores the text under PRODUCTS/ and swaps the field for
 * "APPI_FILE_NAME:" plus the path. readFromFile puts the file contents back, and deleteFile
 * removes the file. All three check the path with isProductFileName first. merge and toJSON use
 * the same five keys, so JSON from toJSON can be merged back.
 */
package com.fenmevia.inform.db;

import com.fenmevia.apitservicelib.web.GreenDBUtils;

import org.json.JSONObject;

public class PRODUCTS {

    private String uniqueId;
    private String ProductId;
    private String LastModified;
    private String productJSON;
    private String deletedFlag;
    
    public PRODUCTS() {
    }

    public PRODUCTS(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public PRODUCTS(String uniqueId, String ProductId, String LastModified, String productJSON, String deletedFlag) {
        this.uniqueId = uniqueId;
        this.ProductId = ProductId;
        this.LastModified = LastModified;
        this.productJSON = productJSON;
        this.deletedFlag = deletedFlag;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String ProductId) {
        this.ProductId = ProductId;
    }

    public String getLastModified() {
        return LastModified;
    }

    public void setLastModified(String LastModified) {
        this.LastModified = LastModified;
    }

    public String getProductJSON() {
        return productJSON;
    }

    public void setProductJSON(String productJSON) {
        this.productJSON = productJSON;
    }

    public String getDeletedFlag() {
        return deletedFlag;
    }

    public void setDeletedFlag(String deletedFlag) {
        this.deletedFlag = deletedFlag;
    }

    @Override
    public String toString(){
	return "PRODUCTS"+" [ "+
            " uniqueId:"+getUniqueId()+
            " ProductId:"+getProductId()+
            " LastModified:"+getLastModified()+
            " productJSON:"+getProductJSON()+
            " deletedFlag:"+getDeletedFlag()+
            "]";
	}

    public JSONObject toJSON() throws Exception{
	JSONObject obj = new JSONObject();
	obj.put("uniqueId",getUniqueId());
	obj.put("ProductId",getProductId());
	obj.put("LastModified",getLastModified());
	obj.put("productJSON",getProductJSON());
	obj.put("deletedFlag",getDeletedFlag());
	return obj;
	}
	
	/**
	 * A field is overwritten only when getJSONString returns non-null for its key, so a partial
	 * JSON leaves the other fields as they are.
	 */
	public void merge(JSONObject dataObj) {
	 
	 if (GreenDBUtils.getJSONString(dataObj,"uniqueId") != null) {
			setUniqueId(GreenDBUtils.getJSONString(dataObj,"uniqueId"));
		}
	 
	 if (GreenDBUtils.getJSONString(dataObj,"ProductId") != null) {
			setProductId(GreenDBUtils.getJSONString(dataObj,"ProductId"));
		}
	 
	 if (GreenDBUtils.getJSONString(dataObj,"LastModified") != null) {
			setLastModified(GreenDBUtils.getJSONString(dataObj,"LastModified"));
		}
	 
	 if (GreenDBUtils.getJSONString(dataObj,"productJSON") != null) {
			setProductJSON(GreenDBUtils.getJSONString(dataObj,"productJSON"));
		}
	 
	 if (GreenDBUtils.getJSONString(dataObj,"deletedFlag") != null) {
			setDeletedFlag(GreenDBUtils.getJSONString(dataObj,"deletedFlag"));
		}
	 
	}
	
	/**
	 * A null field in dataObj never clears the matching field here.
	 */
	public void merge(PRODUCTS dataObj) {
	 
	 if (dataObj.getUniqueId() != null) {
			setUniqueId(dataObj.getUniqueId());
		}
	 
	 if (dataObj.getProductId() != null) {
			setProductId(dataObj.getProductId());
		}
	 
	 if (dataObj.getLastModified() != null) {
			setLastModified(dataObj.getLastModified());
		}
	 
	 if (dataObj.getProductJSON() != null) {
			setProductJSON(dataObj.getProductJSON());
		}
	 
	 if (dataObj.getDeletedFlag() != null) {
			setDeletedFlag(dataObj.getDeletedFlag());
		}
	 
	}
	
    /* Fore variable Unique ID. Same thing as the getUniqueId() */

	public String getPrimaryKeyValue() {
		return getUniqueId();
	}

	/**
	 * Example: uniqueId "p1" writes the text to "PRODUCTS/p1_productJSON.dat" and leaves
	 * productJSON as "APPI_FILE_NAME:PRODUCTS/p1_productJSON.dat". A value that already starts
	 * with the marker is skipped, so a second call does not write the reference into a file.
	 */
	public void writeToFile() {

		// pick up any field you want to store in physical file.
		if ((getProductJSON() != null) && !(getProductJSON().startsWith("APPI_FILE_NAME"))) {

			String fileName = "PRODUCTS" + "/" + getPrimaryKeyValue() + "_" + "productJSON" + ".dat";
			// A key containing a slash gives a rejected path, for example uniqueId "a/b" gives
			// "PRODUCTS/a/b_productJSON.dat", and then the text stays inline.
			if (isProductFileName(fileName)) {
				GreenDBUtils.writeToFileSystem(fileName, getProductJSON());
				setProductJSON("APPI_FILE_NAME:" + fileName);
			}

		}

	}

	public void readFromFile() {

		if ((getProductJSON() != null) && (getProductJSON().startsWith("APPI_FILE_NAME"))) {

			String fileName = getProductJSON();
			// Keeps everything after the first colon. With no colon, indexOf returns -1 and the
			// whole string remains, which then fails the PRODUCTS/ check.
			fileName = fileName.substring(fileName.indexOf(":") + 1);
			if (isProductFileName(fileName)) {
				setProductJSON(GreenDBUtils.readFromFileSystem(fileName));
			}

		}

	}

	/**
	 * Removes the file but leaves productJSON holding the reference string.
	 */
	public void deleteFile() {

		if ((getProductJSON() != null) && (getProductJSON().startsWith("APPI_FILE_NAME"))) {

			String fileName = getProductJSON();
			fileName = fileName.substring(fileName.indexOf(":") + 1);
			if (isProductFileName(fileName)) {
				GreenDBUtils.deleteFromFileSystem(fileName);
			}

		}

	}

	/**
	 * Accepts only a non-empty name directly under "PRODUCTS/", with no further slash or backslash
	 * and not "." or "..". Example: "PRODUCTS/x" passes, while "PRODUCTS/" and "PRODUCTS/../x"
	 * fail.
	 */
	private static boolean isProductFileName(String fileName) {
		String prefix = "PRODUCTS/";
		if (fileName == null || !fileName.startsWith(prefix)) {
			return false;
		}
		String name = fileName.substring(prefix.length());
		return name.length() > 0 && name.indexOf('/') < 0 && name.indexOf('\\') < 0
				&& !name.equals(".") && !name.equals("..");
	}

	/**
	 * Field name, not value; the DAO's update lookup uses it, and it is also the JSON key for the
	 * key field.
	 */
	public String getPrimaryKey() {
		return "uniqueId";

	}
    
}

/*
 * Plain two-field entity keyed by uniquId, with JSON conversion and null-skipping merges, used by
 * MAX_TIMESDao.
 */
package com.fenmevia.inform.db;

import com.fenmevia.apitservicelib.web.GreenDBUtils;

import org.json.JSONObject;

public class MAX_TIMES {

    private String uniquId;
    private String date;
    
    public MAX_TIMES() {
    }

    public MAX_TIMES(String uniquId) {
        this.uniquId = uniquId;
    }

    public MAX_TIMES(String uniquId, String date) {
        this.uniquId = uniquId;
        this.date = date;
    }

    public String getUniquId() {
        return uniquId;
    }

    public void setUniquId(String uniquId) {
        this.uniquId = uniquId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public String toString(){
	return "MAX_TIMES"+" [ "+
            " uniquId:"+getUniquId()+
            " date:"+getDate()+
            "]";
	}

    public JSONObject toJSON() throws Exception{
	JSONObject obj = new JSONObject();
	obj.put("uniquId",getUniquId());
	obj.put("date",getDate());
	return obj;
	}
	
	/**
	 * A field is copied only when getJSONString returns non-null for its key, so fields missing
	 * from the JSON keep their current values. The keys match the ones toJSON writes.
	 */
	public void merge(JSONObject dataObj) {
	 
	 if (GreenDBUtils.getJSONString(dataObj,"uniquId") != null) {
			setUniquId(GreenDBUtils.getJSONString(dataObj,"uniquId"));
		}
	 
	 if (GreenDBUtils.getJSONString(dataObj,"date") != null) {
			setDate(GreenDBUtils.getJSONString(dataObj,"date"));
		}
	 
	}
	
	/**
	 * Same rule as the JSON overload: a null field in dataObj never clears a value here.
	 */
	public void merge(MAX_TIMES dataObj) {
	 
	 if (dataObj.getUniquId() != null) {
			setUniquId(dataObj.getUniquId());
		}
	 
	 if (dataObj.getDate() != null) {
			setDate(dataObj.getDate());
		}
	 
	}
	
    /* Fore variable Unique ID. Same thing as the getUniquId() */

	public String getPrimaryKeyValue() {
		return getUniquId();
	}

	/**
	 * The three file hooks have empty bodies, so the DAO's calls to them do nothing for this
	 * entity.
	 */
	public void writeToFile() {
	}

	public void readFromFile() {
	}

	public void deleteFile() {
	}

	/**
	 * Returns the field name, not its value. updateOperation uses it as the JSON key and to build
	 * the property lookup "<level>.uniquId".
	 */
	public String getPrimaryKey() {
		return "uniquId";

	}
    
}

/*
 * Holds one language bundle as five strings keyed by lang and converts it to and from JSON using
 * the same field names. merge copies only non-null values, from JSON or from another instance, so
 * a partial source updates just the fields it carries. getPrimaryKey and getPrimaryKeyValue give
 * the key's field name and its value, and the three file hooks have empty bodies.
 */
package com.fenmevia.inform.db;

import com.fenmevia.apitservicelib.web.GreenDBUtils;

import org.json.JSONObject;

public class LANGUAGE_BUNDLES {
	private String lang;
	private String data;
	private String languageScript;
	private String languageScriptInLanguage;
	private String category;

	public LANGUAGE_BUNDLES() {
	}
	/**
	 * Sets only lang; the other four fields stay null.
	 */
	public LANGUAGE_BUNDLES(String primaryKey) {
		this.lang = primaryKey;
	}

	public LANGUAGE_BUNDLES(String lang, String data, String languageScript, String languageScriptInLanguage, String category) {
		this.lang = lang;
		this.data = data;
		this.languageScript = languageScript;
		this.languageScriptInLanguage = languageScriptInLanguage;
		this.category = category;
	}

	public String getLang() {
		return lang;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getLanguageScript() {
		return languageScript;
	}

	public void setLanguageScript(String languageScript) {
		this.languageScript = languageScript;
	}

	public String getLanguageScriptInLanguage() {
		return languageScriptInLanguage;
	}

	public void setLanguageScriptInLanguage(String languageScriptInLanguage) {
		this.languageScriptInLanguage = languageScriptInLanguage;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	@Override
	public String toString() {
		StringBuilder sb=new StringBuilder();
		sb.append("LANGUAGE_BUNDLES [ ");
		sb.append(" lang:").append(getLang());
		sb.append(" data:").append(getData());
		sb.append(" languageScript:").append(getLanguageScript());
		sb.append(" languageScriptInLanguage:").append(getLanguageScriptInLanguage());
		sb.append(" category:").append(getCategory());
		sb.append("]");
		return sb.toString();
	}
	/**
	 * JSONObject.put with a null value adds no key, so null fields are left out. For example, an
	 * instance with only lang and category set gives a two-key object.
	 */
	public JSONObject toJSON() throws Exception {
		JSONObject jsonObject= new JSONObject();
		jsonObject.put("lang",getLang());
		jsonObject.put("data",getData());
		jsonObject.put("languageScript",getLanguageScript());
		jsonObject.put("languageScriptInLanguage",getLanguageScriptInLanguage());
		jsonObject.put("category",getCategory());
		return jsonObject;
	}
	/**
	 * A field is set only when GreenDBUtils.getJSONString returns non-null for its key. Other
	 * fields keep their current values, so this JSON path cannot set a field to null.
	 */
	public void merge(JSONObject jsonObject) {
		if(GreenDBUtils.getJSONString(jsonObject, "lang")!=null) {
			setLang(GreenDBUtils.getJSONString(jsonObject, "lang"));
		}
		if(GreenDBUtils.getJSONString(jsonObject, "data")!=null) {
			setData(GreenDBUtils.getJSONString(jsonObject, "data"));
		}
		if(GreenDBUtils.getJSONString(jsonObject, "languageScript")!=null) {
			setLanguageScript(GreenDBUtils.getJSONString(jsonObject, "languageScript"));
		}
		if(GreenDBUtils.getJSONString(jsonObject, "languageScriptInLanguage")!=null) {
			setLanguageScriptInLanguage(GreenDBUtils.getJSONString(jsonObject, "languageScriptInLanguage"));
		}
		if(GreenDBUtils.getJSONString(jsonObject, "category")!=null) {
			setCategory(GreenDBUtils.getJSONString(jsonObject, "category"));
		}
	}
	/**
	 * obj must be non-null, and its null fields leave these fields as they are. Example: this
	 * object has data "x" and obj has only lang set, so data stays "x".
	 */
	public void merge(LANGUAGE_BUNDLES obj) {

		if(obj.getLang()!=null) { 
			setLang(obj.getLang());
		}
		if(obj.getData()!=null) { 
			setData(obj.getData());
		}
		if(obj.getLanguageScript()!=null) { 
			setLanguageScript(obj.getLanguageScript());
		}
		if(obj.getLanguageScriptInLanguage()!=null) { 
			setLanguageScriptInLanguage(obj.getLanguageScriptInLanguage());
		}
		if(obj.getCategory()!=null) { 
			setCategory(obj.getCategory());
		}
	}
	/**
	 * Returns the key's field name, "lang", not its value.
	 */
	public String getPrimaryKey() {
		return "lang";
	}
	public String getPrimaryKeyValue() {
		return getLang();
	}

	public void readFromFile() {
	}

	public void writeToFile() {
	}

	public void deleteFile() {
	}
}

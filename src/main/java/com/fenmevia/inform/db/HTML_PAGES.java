/*
 * Holds one row of the HTML__PAGES table as four strings keyed by pagename, and converts it to and
 * from JSON for HTML_PAGESDao. toJSON and both merge overloads use the same four fields. merge
 * copies only non-null values, so merging a partial source keeps the other fields. The file hooks
 * have empty bodies, so the DAO's calls to them change nothing for this type.
 */
package com.fenmevia.inform.db;

import com.fenmevia.apitservicelib.web.GreenDBUtils;

import org.json.JSONObject;

public class HTML_PAGES {
	private String pagename;
	private String htmlPagesid;
	private String htmlPages;
	private String serverCacheVersion;

	public HTML_PAGES() {
	}
	public HTML_PAGES(String primaryKey) {
		this.pagename = primaryKey;
	}

	public HTML_PAGES(String pagename, String htmlPagesid, String htmlPages, String serverCacheVersion) {
		this.pagename = pagename;
		this.htmlPagesid = htmlPagesid;
		this.htmlPages = htmlPages;
		this.serverCacheVersion = serverCacheVersion;
	}

	public String getPagename() {
		return pagename;
	}

	public void setPagename(String pagename) {
		this.pagename = pagename;
	}

	public String getHtmlPagesid() {
		return htmlPagesid;
	}

	public void setHtmlPagesid(String htmlPagesid) {
		this.htmlPagesid = htmlPagesid;
	}

	public String getHtmlPages() {
		return htmlPages;
	}

	public void setHtmlPages(String htmlPages) {
		this.htmlPages = htmlPages;
	}

	public String getServerCacheVersion() {
		return serverCacheVersion;
	}

	public void setServerCacheVersion(String serverCacheVersion) {
		this.serverCacheVersion = serverCacheVersion;
	}

	@Override
	public String toString() {
		StringBuilder sb=new StringBuilder();
		sb.append("HTML_PAGES [ ");
		sb.append(" pagename:").append(getPagename());
		sb.append(" htmlPagesid:").append(getHtmlPagesid());
		sb.append(" htmlPages:").append(getHtmlPages());
		sb.append(" serverCacheVersion:").append(getServerCacheVersion());
		sb.append("]");
		return sb.toString();
	}
	/**
	 * JSONObject.put with a null value stores no key, so null fields are left out. For example, an
	 * instance with only pagename set gives an object with just "pagename".
	 */
	public JSONObject toJSON() throws Exception {
		JSONObject jsonObject= new JSONObject();
		jsonObject.put("pagename",getPagename());
		jsonObject.put("htmlPagesid",getHtmlPagesid());
		jsonObject.put("htmlPages",getHtmlPages());
		jsonObject.put("serverCacheVersion",getServerCacheVersion());
		return jsonObject;
	}
	/**
	 * A field changes only when GreenDBUtils.getJSONString returns non-null for its key, so this
	 * JSON path cannot set a field back to null.
	 */
	public void merge(JSONObject jsonObject) {
		if(GreenDBUtils.getJSONString(jsonObject, "pagename")!=null) {
			setPagename(GreenDBUtils.getJSONString(jsonObject, "pagename"));
		}
		if(GreenDBUtils.getJSONString(jsonObject, "htmlPagesid")!=null) {
			setHtmlPagesid(GreenDBUtils.getJSONString(jsonObject, "htmlPagesid"));
		}
		if(GreenDBUtils.getJSONString(jsonObject, "htmlPages")!=null) {
			setHtmlPages(GreenDBUtils.getJSONString(jsonObject, "htmlPages"));
		}
		if(GreenDBUtils.getJSONString(jsonObject, "serverCacheVersion")!=null) {
			setServerCacheVersion(GreenDBUtils.getJSONString(jsonObject, "serverCacheVersion"));
		}
	}
	/**
	 * obj must be non-null; its null fields leave this object's values unchanged.
	 */
	public void merge(HTML_PAGES obj) {

		if(obj.getPagename()!=null) { 
			setPagename(obj.getPagename());
		}
		if(obj.getHtmlPagesid()!=null) { 
			setHtmlPagesid(obj.getHtmlPagesid());
		}
		if(obj.getHtmlPages()!=null) { 
			setHtmlPages(obj.getHtmlPages());
		}
		if(obj.getServerCacheVersion()!=null) { 
			setServerCacheVersion(obj.getServerCacheVersion());
		}
	}
	/**
	 * Returns the field name, not its value. HTML_PAGESDao uses it to build the property-map key
	 * and to read the key from update JSON.
	 */
	public String getPrimaryKey() {
		return "pagename";
	}
	public String getPrimaryKeyValue() {
		return getPagename();
	}

	public void readFromFile() {
	}

	public void writeToFile() {
	}

	public void deleteFile() {
	}
}

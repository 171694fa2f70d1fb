/*
 * Describes one URL endpoint for Simple XML: a post-to-host flag, the URL, a service code, an
 * IgnoreFieldList, a post-on-search flag and States. Every element is optional and written in the
 * @Order sequence.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "UrlWrapper")
@Order(elements = { "PostToHost", "Url", "ServiceCode", "IgnoreFieldList",
		"PostOnSearch", "States" })
public class UrlWrapper implements Serializable {

	// PostToHost and PostOnSearch are kept as strings, not booleans, so whatever text arrives is
	// stored without checking.
	@Element(name = "PostToHost", required = false)
	private String postToHost;

	// The URL is stored as given; no parsing or format check happens in this class.
	@Element(name = "Url", required = false)
	private String url;

	@Element(name = "ServiceCode", required = false)
	private String serviceCode;

	// IgnoreFieldList and States are nested mapped types; a null reference here means the element
	// is left out of the XML.
	@Element(name = "IgnoreFieldList", required = false)
	private IgnoreFieldList ignoreFieldList;

	@Element(name = "PostOnSearch", required = false)
	private String postOnSearch;

	@Element(name = "States", required = false)
	private States states;

	public String getPostToHost() {
		return postToHost;
	}

	public void setPostToHost(String postToHost) {
		this.postToHost = postToHost;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getServiceCode() {
		return serviceCode;
	}

	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}

	public IgnoreFieldList getIgnoreFieldList() {
		return ignoreFieldList;
	}

	public void setIgnoreFieldList(IgnoreFieldList ignoreFieldList) {
		this.ignoreFieldList = ignoreFieldList;
	}

	public String getPostOnSearch() {
		return postOnSearch;
	}

	public void setPostOnSearch(String postOnSearch) {
		this.postOnSearch = postOnSearch;
	}

	public States getStates() {
		return states;
	}

	public void setStates(States states) {
		this.states = states;
	}

}

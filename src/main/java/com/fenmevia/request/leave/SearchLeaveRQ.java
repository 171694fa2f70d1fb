/*
 * Leave search request under the root SearchRQ. It adds Search_Data to the inherited leave fields,
 * and @Order writes security, location, search, then leave data.
 */
package com.fenmevia.request.leave;

import com.fenmevia.vo.SearchData;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "SearchRQ")
@Order(elements = { "Security_Data", "Location_Data",  "Search_Data", "Leave_Data" })
public final class SearchLeaveRQ  extends LeaveRequestBase {

	// Without required = false, Simple XML treats this element as required, so it must be set
	// before writing.
	@Element(name = "Search_Data")
	private SearchData searchData;

	public SearchLeaveRQ() {
		key = LEAVE_SEARCH_RQ; 
	}

	/**
	 * @return the searchData
	 */
	public SearchData getSearchData() {
		return searchData;
	}

	/**
	 * @param searchData the searchData to set
	 */
	public void setSearchData(SearchData searchData) {
		this.searchData = searchData;
	}
}

/*
 * Shift-search request with root SearchRQ, keyed SHIFT_SEARCH_RQ, which adds search criteria to
 * the inherited shift fields.
 */
package com.fenmevia.request.shift;

import com.fenmevia.vo.SearchData;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="SearchRQ")
public class SearchShiftRQ extends ShiftRequestBase{
	
	/**
	 * Required by Simple's default, so a null value fails serialization and a missing element
	 * fails reading.
	 */
	@Element(name="Search_Data")
	private SearchData searchData;

	public SearchData getSearchData() {
		return searchData;
	}

	public void setSearchData(SearchData searchData) {
		this.searchData = searchData;
	}
	
	public SearchShiftRQ(){
		this.key =SHIFT_SEARCH_RQ;
	}
	

}

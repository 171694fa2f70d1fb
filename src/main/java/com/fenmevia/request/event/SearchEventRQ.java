package com.fenmevia.request.event;

import com.fenmevia.vo.SearchData;
import org.simpleframework.xml.Element;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "SearchRQ")
public class SearchEventRQ extends EventRequestBase implements Serializable {
	public SearchEventRQ() {
		this.key = EVENT_SEARCH_RQ;
	}


	@Element(name = "Search_Data", required = false)
	private SearchData searchData;

	public SearchData getSearchData() {
		return searchData;
	}

	public void setSearchData(SearchData searchData) {
		this.searchData = searchData;
	}
}

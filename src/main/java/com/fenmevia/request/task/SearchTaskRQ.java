/*
 * Task-search request with root SearchRQ and key TASK_SEARCH_RQ; it writes Security_Data,
 * Location_Data, Search_Data and Task_Data in that order.
 */
package com.fenmevia.request.task;

import com.fenmevia.vo.SearchData;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="SearchRQ")
@Order(elements = {"Security_Data","Location_Data", "Search_Data","Task_Data"})
public final class SearchTaskRQ extends TaskRequestBase {
	
	
	// Required by default, so a null value fails serialization.
	@Element(name="Search_Data")
	private SearchData searchData;
	
	public SearchTaskRQ(){
		this.key = TASK_SEARCH_RQ;
	}


	public SearchData getSearchData() {
		return searchData;
	}


	public void setSearchData(SearchData searchData) {
		this.searchData = searchData;
	}
	
	

}

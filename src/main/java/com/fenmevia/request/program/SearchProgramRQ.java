/*
 * Program-search request with root element SearchRQ. Each constructor sets the key to
 * PROGRAM_SEARCH_RQ, and an optional Search_Data element carries the search criteria beside the
 * inherited program fields.
 */
package com.fenmevia.request.program;

import com.fenmevia.vo.Program;
import com.fenmevia.vo.SearchData;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="SearchRQ")
public class SearchProgramRQ extends ProgramRequestBase {

	/**
	 * Optional here, unlike in the shift and task search requests, so a null value is simply
	 * omitted from the XML.
	 */
	@Element(name = "Search_Data",required = false)
	private SearchData searchData;

	public  SearchProgramRQ(){
		this.key = PROGRAM_SEARCH_RQ;
	}

	private  SearchProgramRQ(SecurityData securityData, Program program){
		this.key = PROGRAM_SEARCH_RQ;
		setSecurityData(securityData);
		this.program = program;
	}

	private  SearchProgramRQ(Program program){
		this.key = PROGRAM_SEARCH_RQ;
		this.program = program;
	}

	public SearchData getSearchData() {
		return searchData;
	}

	public void setSearchData(SearchData searchData) {
		this.searchData = searchData;
	}
}

/*
 * Maps an employee search call under root SearchRQ, carrying optional Transaction_Data and
 * Search_Data elements whose contents come from their own types' mappings.
 */
package com.fenmevia.request.employee;

import com.fenmevia.vo.SearchData;
import com.fenmevia.vo.Transaction;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "SearchRQ")
public class SearchEmployeeRQ extends EmployeeRequestBase {
	
	@Element(name = "Transaction_Data", required = false)
	private Transaction transaction;
	
	@Element(name = "Search_Data", required = false)
	private SearchData searchData;
	
	/**
	 * As in the other requests, setting the key here covers objects built in code and objects
	 * Simple creates while reading.
	 */
	public SearchEmployeeRQ(){
		key = EMPLOYEE_SEARCH_RQ;
	}

	public Transaction getTransaction() {
		return transaction;
	}

	public void setTransaction(Transaction transaction) {
		this.transaction = transaction;
	}

	public SearchData getSearchData() {
		return searchData;
	}

	public void setSearchData(SearchData searchData) {
		this.searchData = searchData;
	}
	
}

/*
 * Merchant request for a department search: it carries optional Department_Data and Paging_Data
 * plus a required Search_Data. Callers build it with the no-argument constructor and set each part
 * through its setter before it is written.
 */
package com.fenmevia.request.merchant;

import com.fenmevia.vo.DepartmentType;
import com.fenmevia.vo.PaginationType;
import com.fenmevia.vo.SearchData;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Fixes the output order to security data, department, search criteria, then paging, regardless of
 * the order in which the fields are declared.
 */
@Order(elements={"Security_Data", "Department_Data", "Search_Data", "Paging_Data"})
@Root(name = "SearchDepartmentRQ")
public class SearchDepartmentRQ extends MerchantRequestBase {

	@Element(name = "Department_Data", required = false)
	private DepartmentType department;

	// Without required=false, Simple XML treats Search_Data as required, so it must be set before
	// writing and must be present when reading.
	@Element(name = "Search_Data")
	private SearchData searchData;
	
	@Element(name = "Paging_Data", required=false)
	private PaginationType pagingData;

	public SearchDepartmentRQ() {
		super();
		key = DEPARTMENT_SEARCH_RQ;
	}

	public DepartmentType getDepartment() {
		return department;
	}

	public void setDepartment(DepartmentType department) {
		this.department = department;
	}

	public SearchData getSearchData() {
		return searchData;
	}

	public void setSearchData(SearchData searchData) {
		this.searchData = searchData;
	}

	public PaginationType getPagingData() {
		return pagingData;
	}

	public void setPagingData(PaginationType pagingData) {
		this.pagingData = pagingData;
	}
	
}

/*
 * Maps a role search call that extends MerchantRequestBase instead of the employee base its
 * neighbours use, and writes Employee_Role_Data, Search_Data and Paging_Data after Security_Data.
 */
package com.fenmevia.request.employee;

import com.fenmevia.request.merchant.MerchantRequestBase;
import com.fenmevia.vo.EmployeeRoleType;
import com.fenmevia.vo.PaginationType;
import com.fenmevia.vo.SearchData;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "SearchRoleRQ")
@Order(elements = { "Security_Data", "Employee_Role_Data", "Search_Data", "Paging_Data" })
public class SearchRoleRQ extends MerchantRequestBase {

	@Element(name = "Employee_Role_Data", required = false)
	private EmployeeRoleType employeeRoleType;

	// Search_Data has no required attribute, so it is required: reading fails without it and
	// writing fails while searchData is null, whereas role and paging data may be absent.
	@Element(name = "Search_Data")
	private SearchData searchData;

	@Element(name = "Paging_Data", required = false)
	private PaginationType pagingData;

	// The key here is the literal 1251, not a named constant.
	public SearchRoleRQ() {
		key = 1251;
	}

	public EmployeeRoleType getEmployeeRoleType() {
		return employeeRoleType;
	}

	public void setEmployeeRoleType(EmployeeRoleType employeeRoleType) {
		this.employeeRoleType = employeeRoleType;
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

/*
 * Search request carrying search criteria and optional paging on top of the transaction payload;
 * its order list places Search_Data right after security data and Paging_Data last.
 */
package com.fenmevia.request.transaction;

import com.fenmevia.vo.PaginationType;
import com.fenmevia.vo.SearchData;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements={"Security_Data","Search_Data","Transaction_Data","Location_Data","Customer_Data","Receiver_Data","Financial_Data","BillPay_Data","Order_Data","Shipping_Data","Org_Host_Resp_Data","Paging_Data"})
@Root(name="SearchRQ")
public class SearchRQ extends TransactionRequestBase {
	
	// No required flag, so Simple treats it as required and reading fails without Search_Data.
	@Element(name="Search_Data")
	private SearchData searchData;
	
	@Element(name="Paging_Data",required=false)
	private PaginationType pagingData;
	

	public SearchRQ() {
		super();
		// Set after super(), so the search key is the one that stays.
		key=TRANSACTION_SEARCH_RQ;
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

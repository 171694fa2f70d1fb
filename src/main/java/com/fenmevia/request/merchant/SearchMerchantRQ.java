/*
 * Merchant search request in which the inherited Merchant_Data can be joined by optional location,
 * transaction, financial and search-criteria elements. Every constructor sets the same key, two
 * accept a merchant, and one of those also takes security data. The other elements are filled only
 * through setters, and the root element is named SearchRQ rather than after the class.
 */
package com.fenmevia.request.merchant;

import com.fenmevia.vo.FinancialDetails;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.Merchant;
import com.fenmevia.vo.SearchData;
import com.fenmevia.vo.SecurityData;
import com.fenmevia.vo.Transaction;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "SearchRQ")
public class SearchMerchantRQ extends MerchantRequestBase {

	@Element(name = "Location_Data", required = false)
	private Location location;
	
	@Element(name = "Transaction_Data", required = false)
	private Transaction transaction;
	
	@Element(name = "Financial_Data", required = false)
	private FinancialDetails financialDetails;
	
	@Element(name = "Search_Data", required = false)
	private SearchData searchData;
	
	public SearchMerchantRQ()
	{
		key=MERCHANT_SEARCH_RQ;
	}
	
	/**
	 * Security data goes through the inherited setter, while merchant is assigned directly to the
	 * protected field.
	 */
	public SearchMerchantRQ(SecurityData data, Merchant merchant) {
		key=MERCHANT_SEARCH_RQ;
		setSecurityData(data);
		this.merchant=merchant;
	}
	
	public SearchMerchantRQ(Merchant merchant) {
		key=MERCHANT_SEARCH_RQ;
		this.merchant=merchant;
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public Transaction getTransaction() {
		return transaction;
	}

	public void setTransaction(Transaction transaction) {
		this.transaction = transaction;
	}

	public FinancialDetails getFinancialDetails() {
		return financialDetails;
	}

	public void setFinancialDetails(FinancialDetails financialDetails) {
		this.financialDetails = financialDetails;
	}

	public SearchData getSearchData() {
		return searchData;
	}

	public void setSearchData(SearchData searchData) {
		this.searchData = searchData;
	}
	
}

/*
 * Builds a customer search under the SearchRQ root, combining the inherited optional customer with
 * optional location, transaction, financial, search criteria, paging and connected-person
 * elements. Every added element is optional, so callers set only the criteria they need and the
 * rest are left out of the output. @Order fixes the element sequence, with Customer_Data supplied
 * by the inherited field. All constructors stamp the same key, and the public two-argument one
 * also fills security data and customer.
 */
package com.fenmevia.request.customer;

import com.fenmevia.vo.Customer;
import com.fenmevia.vo.FinancialDetails;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.PaginationType;
import com.fenmevia.vo.SearchData;
import com.fenmevia.vo.SecurityData;
import com.fenmevia.vo.Transaction;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "SearchRQ")
@Order(elements={"Security_Data", "Location_Data", "Transaction_Data", "Customer_Data", "Search_Data", "Paging_Data", "Search_Connected_Person"})
public class SearchCustomerRQ extends CustomerRequestBase
{

	// Sent separately from Customer_Data, so a search can carry both a location and customer
	// details at once.
	@Element(name = "Location_Data", required = false)
	private Location location;

	@Element(name = "Transaction_Data", required = false)
	private Transaction transaction;

	@Element(name = "Financial_Data", required = false)
	private FinancialDetails financialDetails;

	@Element(name = "Search_Data", required = false)
	private SearchData searchData;

	@Element(name = "Paging_Data", required = false)
	private PaginationType pagingData;
	
	// Plain text with no parsing here; any string is accepted, and null leaves the element out.
	@Element(name = "Search_Connected_Person", required = false)
	private String searchConnectedPerson;

	
	// The no-argument constructor that Simple XML uses when reading; it also stamps the key.
	public SearchCustomerRQ()
	{
		super();
		this.key = CUSTOMER_SEARCH_RQ;
	}

	
	// Fills security data and customer in one call, so callers only add the optional criteria
	// afterwards.
	public SearchCustomerRQ(final SecurityData securityData, final Customer customer)
	{
		super();
		this.key = CUSTOMER_SEARCH_RQ;
		super.setSecurityData(securityData);
		super.setCustomer(customer);
	}

	// Private, so only code inside this class can build a search from a customer alone; outside
	// callers use the public constructors.
	private SearchCustomerRQ(final Customer customer)
	{
		super();
		this.key = CUSTOMER_SEARCH_RQ;
		super.setCustomer(customer);
	}

	public Location getLocation()
	{
		return this.location;
	}

	public void setLocation(final Location location)
	{
		this.location = location;
	}

	/**
	 * @return the transaction
	 */
	public Transaction getTransaction()
	{
		return transaction;
	}

	/**
	 * @param transaction
	 *            the transaction to set
	 */
	public void setTransaction(final Transaction transaction)
	{
		this.transaction = transaction;
	}

	/**
	 * @return the financialDetails
	 */
	public FinancialDetails getFinancialDetails()
	{
		return financialDetails;
	}

	/**
	 * @param financialDetails
	 *            the financialDetails to set
	 */
	public void setFinancialDetails(final FinancialDetails financialDetails)
	{
		this.financialDetails = financialDetails;
	}

	/**
	 * @return the searchData
	 */
	public SearchData getSearchData()
	{
		return searchData;
	}

	/**
	 * @param searchData
	 *            the searchData to set
	 */
	public void setSearchData(final SearchData searchData)
	{
		this.searchData = searchData;
	}

	/**
	 * @return the pagingData
	 */
	public PaginationType getPagingData()
	{
		return pagingData;
	}

	/**
	 * @param pagingData
	 *            the pagingData to set
	 */
	public void setPagingData(final PaginationType pagingData)
	{
		this.pagingData = pagingData;
	}

	public String getSearchConnectedPerson() {
		return searchConnectedPerson;
	}

	public void setSearchConnectedPerson(final String searchConnectedPerson) {
		this.searchConnectedPerson = searchConnectedPerson;
	}
	
	
}

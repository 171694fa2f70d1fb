/*
 * Alert search request written as the SearchRQ root, adding search criteria to the base alert
 * data. @Order writes Security_Data first, then Search_Data, then Alert_Data. Both constructors
 * set the search key after the base constructor runs.
 */
package com.fenmevia.request.alert;

import com.fenmevia.vo.Alert;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.SearchData;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "SearchRQ")
@Order(elements = { "Security_Data", "Search_Data", "Alert_Data" })
public class SearchAlertRQ extends AlertRequestBase
{
	// Search_Data is not marked required=false, so Simple XML treats it as required. It must be
	// set before writing and must be present when reading.
	@Element(name = "Search_Data")
	private SearchData searchData;

	public SearchAlertRQ()
	{
		super();
		this.key = ALERT_SEARCH_RQ;
	}

	public SearchAlertRQ(SecurityData securityData, Location location, Alert alert)
	{
		super(securityData, location, alert);
		this.key = ALERT_SEARCH_RQ;
	}

	/**
	 * @return the searchData
	 */
	public SearchData getSearchData()
	{
		return searchData;
	}

	/**
	 * @param searchData the searchData to set
	 */
	public void setSearchData(SearchData searchData)
	{
		this.searchData = searchData;
	}
}

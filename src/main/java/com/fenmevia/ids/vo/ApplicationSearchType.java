package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * <p>Java class for ApplicationSearchType.
 */
@Root(name = "ApplicationSearchType")
@Order(elements = { "Search_Data", "Application_Data" })
public class ApplicationSearchType implements Serializable
{
	// Required, so a search without Search_Data fails to read and cannot be written while this
	// field is null.
	@Element(name = "Search_Data", required = true)
	private SearchType searchData;

	// Optional; when the element is absent the field stays null, so callers must check before use.
	@Element(name = "Application_Data", required = false)
	private ApplicationType applicationData;

	/**
	 * @return the searchData
	 */
	public SearchType getSearchData()
	{
		return searchData;
	}

	/**
	 * @param searchData the searchData to set
	 */
	public void setSearchData(SearchType searchData)
	{
		this.searchData = searchData;
	}

	/**
	 * @return the applicationData
	 */
	public ApplicationType getApplicationData()
	{
		return applicationData;
	}

	/**
	 * @param applicationData the applicationData to set
	 */
	public void setApplicationData(ApplicationType applicationData)
	{
		this.applicationData = applicationData;
	}
	

}

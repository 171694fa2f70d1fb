package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Paging window and filters; every element is optional and written in the listed order.
 */
@Root(name = "PaginationData")
@Order (elements = {
		"StartIndex",
		"EndIndex",
		"PageSize",
		"TotalRecordCount",
		"SearchKey",
		"GroupSetIds"
})
public class PaginationData implements Serializable {
	
	// Boxed Integers, so an omitted index, size or count stays null instead of 0. The class keeps
	// no relation between StartIndex, EndIndex and PageSize; each is stored as given.
	@Element(name = "StartIndex", required = false)
	private Integer startIndex;
	
	@Element(name = "EndIndex", required = false)
	private Integer endIndex;
	
	@Element(name = "PageSize", required = false)
	private Integer pageSize;
	
	@Element(name = "TotalRecordCount", required = false)
	private Integer totalRecordCount;
	
	@Element(name = "SearchKey", required = false)
	private String searchKey;
	
	// Held as a single String, not a list.
	@Element(name = "GroupSetIds", required = false)
	private String groupSetIds;

	/**
	 * @return the startIndex
	 */
	public Integer getStartIndex() {
		return startIndex;
	}

	/**
	 * @param startIndex the startIndex to set
	 */
	public void setStartIndex(Integer startIndex) {
		this.startIndex = startIndex;
	}

	/**
	 * @return the endIndex
	 */
	public Integer getEndIndex() {
		return endIndex;
	}

	/**
	 * @param endIndex the endIndex to set
	 */
	public void setEndIndex(Integer endIndex) {
		this.endIndex = endIndex;
	}

	/**
	 * @return the pageSize
	 */
	public Integer getPageSize() {
		return pageSize;
	}

	/**
	 * @param pageSize the pageSize to set
	 */
	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * @return the totalRecordCount
	 */
	public Integer getTotalRecordCount() {
		return totalRecordCount;
	}

	/**
	 * @param totalRecordCount the totalRecordCount to set
	 */
	public void setTotalRecordCount(Integer totalRecordCount) {
		this.totalRecordCount = totalRecordCount;
	}

	/**
	 * @return the searchKey
	 */
	public String getSearchKey() {
		return searchKey;
	}

	/**
	 * @param searchKey the searchKey to set
	 */
	public void setSearchKey(String searchKey) {
		this.searchKey = searchKey;
	}

	/**
	 * @return the groupSetIds
	 */
	public String getGroupSetIds() {
		return groupSetIds;
	}

	/**
	 * @param groupSetIds the groupSetIds to set
	 */
	public void setGroupSetIds(String groupSetIds) {
		this.groupSetIds = groupSetIds;
	}

}

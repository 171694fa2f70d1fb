/*
 * Report response holding optional report data and paging data, written in the order status,
 * report, paging. Either part may be null and is then left out of the XML.
 */
package com.fenmevia.response.data;

import com.fenmevia.vo.PaginationType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="GetReportRS")
@Order(elements={"Status_Data", "Report_Data", "Paging_Data"})
public class GetReportRS extends DataResponseBase {
	
	// Protected, so subclasses can fill the report data directly.
	@Element(name = "Report_Data", required = false)
	protected ListData listData;
	
	@Element(name = "Paging_Data", required = false)
	private PaginationType pagingData;
	

	public ListData getListData() {
		return listData;
	}

	public void setListData(ListData listData) {
		this.listData = listData;
	}

	public PaginationType getPagingData() {
		return pagingData;
	}

	public void setPagingData(PaginationType pagingData) {
		this.pagingData = pagingData;
	}
	
}

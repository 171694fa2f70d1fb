/*
 * Transaction search response: matching records as repeated Transaction_Data elements, then
 * optional Paging_Data, after the inherited status.
 */
package com.fenmevia.response.transaction;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.PaginationType;
import com.fenmevia.vo.TransactionSearchData;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "SearchRS")
@Order(elements = { "Status_Data", "Transaction_Data", "Paging_Data" })
public class SearchRS extends ResponseBase {
	// Declared before the list but written after it, because the Order annotation puts Paging_Data
	// last.
	@Element(name = "Paging_Data", required = false)
	private PaginationType pagingData;

	// Inline, so each record is a direct Transaction_Data child; null when no records were read.
	@ElementList(inline = true, entry = "Transaction_Data", type = TransactionSearchData.class, name = "Transaction_Data", required = false)
	private List<TransactionSearchData> transactionSearchdatas;

	public PaginationType getPagingData() {
		return pagingData;
	}

	public void setPagingData(PaginationType pagingData) {
		this.pagingData = pagingData;
	}

	public List<TransactionSearchData> getTransactionSearchdatas() {
		return this.transactionSearchdatas;
	}

	public void setTransactionSearchdatas(
			List<TransactionSearchData> transactionSearchdatas) {
		this.transactionSearchdatas = transactionSearchdatas;
	}

}

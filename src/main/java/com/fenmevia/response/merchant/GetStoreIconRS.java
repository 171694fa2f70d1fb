/*
 * Maps the reply to a store icon request: root GetStoreIconRS with the status, followed by any
 * number of inline MerchantCategory entries.
 */
package com.fenmevia.response.merchant;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.MerchantCategory;
import com.fenmevia.vo.Status;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "GetStoreIconRS")
@Order(elements = { "Status_Data", "MerchantCategory" })
public class GetStoreIconRS extends ResponseBase implements Serializable {

	// This list is optional and inline, and the getter returns it unchanged. Callers must handle
	// null when no categories were read or set.
	@ElementList(entry = "MerchantCategory", inline = true, name = "MerchantCategory", required = false, type = MerchantCategory.class)
	private List<MerchantCategory> lstMerchant;

	/**
	 * Constructor
	 */
	public GetStoreIconRS() {
		super();
	}

	/**
	 * Constructor
	 *
	 * @param status the response status
	 */
	public GetStoreIconRS(Status status) {
		this.status = status;
	}

	public List<MerchantCategory> getLstMerchant() {
		return lstMerchant;
	}

	public void setLstMerchant(List<MerchantCategory> lstMerchant) {
		this.lstMerchant = lstMerchant;
	}

}

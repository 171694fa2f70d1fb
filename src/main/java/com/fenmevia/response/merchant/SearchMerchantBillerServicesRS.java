/*
 * Reply to a search for a merchant's biller services. It carries the inherited status and an
 * optional list, serialized as BillerServices elements after Status_Data.
 */
package com.fenmevia.response.merchant;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.BillerServices;
import com.fenmevia.vo.Status;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "Status_Data", "BillerServices" })
@Root(name = "SearchMerchantBillerServicesRS")
public class SearchMerchantBillerServicesRS extends ResponseBase {

	public SearchMerchantBillerServicesRS() {

	}

	// Builds a reply with only a status. The services list stays null until setListBillerServices
	// is called, and a null list is left out of the XML.
	public SearchMerchantBillerServicesRS(Status status) {
		this.status = status;
	}

	private static final long serialVersionUID = 1L;

	// Inline, so no wrapping element surrounds the entries. Required is false, so a reply with no
	// services still deserializes.
	@ElementList(entry = "BillerServices", inline = true, name = "BillerServices", required = false, type = BillerServices.class)
	private List<BillerServices> listBillerServices;

	public List<BillerServices> getListBillerServices() {
		return listBillerServices;
	}

	public void setListBillerServices(List<BillerServices> listBillerServices) {
		this.listBillerServices = listBillerServices;
	}

}

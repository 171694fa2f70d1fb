/*
 * Reply to a search for a merchant's biller categories, written as Status_Data followed by inline
 * BillerCategory elements. The class declares its own status field, of a different Status type,
 * which hides the inherited one. Code inside this class must therefore use super.status to reach
 * the status that gets serialized.
 */
package com.fenmevia.response.merchant;

import com.fenmevia.ids.vo.Status;
import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.BillerCategory;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Transient;

@Order(elements = { "Status_Data", "BillerCategory" })
@Root(name = "SearchMerchantBillerCategoryRS")
public class SearchMerchantBillerCategoryRS extends ResponseBase {

	private static final long serialVersionUID = 1L;

	@ElementList(entry = "BillerCategory", inline = true, name = "BillerCategory", required = false, type = BillerCategory.class)
	private List<BillerCategory> listBillerCategory;

	// The Transient annotation keeps Simple XML from mapping this field, so it never appears in
	// the XML; only the inherited status is written as Status_Data.
	@Transient
	private Status status;
	
	public SearchMerchantBillerCategoryRS() {
	}
	
	// Stores the status in the inherited Status_Data field that getStatus() returns.
	public SearchMerchantBillerCategoryRS(com.fenmevia.vo.Status status) {
		
		// The super qualifier is required because an unqualified status here names the transient
		// field declared above.
		super.status = status;
	}

	public List<BillerCategory> getListBillerCategory() {
		return listBillerCategory;
	}

	public void setListBillerCategory(List<BillerCategory> listBillerCategory) {
		this.listBillerCategory = listBillerCategory;
	}

}

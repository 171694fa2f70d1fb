/*
 * Reply to a biller category search. It holds the inherited status followed by zero or more
 * BillerCategory elements, in the order that the Order annotation sets.
 */
package com.fenmevia.response.merchant;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.BillerCategory;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "Status_Data", "BillerCategory" })
@Root(name = "SearchBillerCategoryRS")
public class SearchBillerCategoryRS extends ResponseBase {

	
	
	// The list is inline, so each category is a direct BillerCategory child of the root with no
	// wrapper element. It is also optional, so a null list is left out of the XML, and a reply
	// with no categories still reads back.
	@ElementList(entry = "BillerCategory", inline = true, name = "BillerCategory", required = false, type = BillerCategory.class)
	private List<BillerCategory> listBillerCategory;

	public List<BillerCategory> getListBillerCategory() {
		return listBillerCategory;
	}

	public void setListBillerCategory(List<BillerCategory> listBillerCategory) {
		this.listBillerCategory = listBillerCategory;
	}



	

}

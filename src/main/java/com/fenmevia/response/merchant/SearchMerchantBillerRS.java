/*
 * Reply to a merchant biller search. It has no constructors of its own, so the status and the
 * billers are set after default construction.
 */
package com.fenmevia.response.merchant;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Biller;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "Status_Data", "Biller" })
@Root(name = "SearchMerchantBillerRS")
public class SearchMerchantBillerRS extends ResponseBase {
	
	private static final long serialVersionUID = 1L;
	
	// Inline optional list: each Biller is a direct child after Status_Data, and a null list
	// writes no Biller elements.
	@ElementList(entry = "Biller", inline = true, name = "Biller", required = false, type = Biller.class)
	private List<Biller> listBiller;

	public List<Biller> getListBiller() {
		return listBiller;
	}

	public void setListBiller(List<Biller> listBiller) {
		this.listBiller = listBiller;
	}

	

}

/*
 * Reply to a biller search that pairs the inherited status with any number of Biller elements,
 * written after Status_Data.
 */
package com.fenmevia.response.merchant;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Biller;
import com.fenmevia.vo.Status;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "Status_Data", "Biller" })
@Root(name = "SearchBillerRS")
public class SearchBillerRS extends ResponseBase {

	public SearchBillerRS() {

	}

	// Builds a reply from a status alone and leaves listBiller null.
	public SearchBillerRS(Status status) {
		this.status = status;
	}

	// Inline and optional: entries sit directly under the SearchBillerRS root, and a null list
	// produces no Biller elements.
	@ElementList(entry = "Biller", inline = true, name = "Biller", required = false, type = Biller.class)
	private List<Biller> listBiller;

	public List<Biller> getListBiller() {
		return listBiller;
	}

	public void setListBiller(List<Biller> listBiller) {
		this.listBiller = listBiller;
	}

}

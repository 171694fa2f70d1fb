/*
 * Wraps any number of DocumentDetailType entries, each written as a Document element directly
 * under DocumentsWrapper.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DocumentsWrapper")
@Order(elements = { "Document" })
public class DocumentsWrapper implements Serializable {
	// Optional inline list, so a wrapper read with no Document elements leaves this field unset
	// rather than filled.
	@ElementList(entry = "Document", inline = true, required = false)
	private List<DocumentDetailType> documents;

	public List<DocumentDetailType> getDocuments() {
		return documents;
	}

	public void setDocuments(List<DocumentDetailType> documents) {
		this.documents = documents;
	}

}

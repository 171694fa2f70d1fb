/*
 * Wraps a list of DocumentsSet entries written inline, each as its own DocumentsSet element
 * directly inside WorkflowDocumentMapping; with no entries the list may remain null.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

	@Order(elements={ "DocumentsSet"})
	@Root(name = "WorkflowDocumentMapping")
	public class WorkflowDocumentMapping implements Serializable{
		@ElementList(entry="DocumentsSet", inline=true,required = false)
		private List<DocumentsSet> documentsSets;

		public List<DocumentsSet> getDocumentsSets() {
			return documentsSets;
		}

		public void setDocumentsSets(List<DocumentsSet> documentsSets) {
			this.documentsSets = documentsSets;
		}
	}

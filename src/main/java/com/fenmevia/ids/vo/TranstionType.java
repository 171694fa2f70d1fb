/*
 * Holds one workflow transition for Simple XML: a name, a workflow name and nested comment
 * details, written in that element order under a TranstionType root.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "TranstionType")
@Order(elements = { "Name","WorkflowName","CommentDetails" })
public class TranstionType implements Serializable {

	// All three elements are optional: a missing element leaves its field null on reading, and a
	// null field is left out on writing.
	@Element(name = "Name", required = false)
	private String name;
	
	@Element(name = "WorkflowName", required = false)
	private String workflowName;
	
	@Element(name = "CommentDetails", required = false)
	private CommentType commentDetails;
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getWorkflowName() {
		return workflowName;
	}

	public void setWorkflowName(String workflowName) {
		this.workflowName = workflowName;
	}

	public CommentType getCommentDetails() {
		return commentDetails;
	}

	public void setCommentDetails(CommentType commentDetails) {
		this.commentDetails = commentDetails;
	}
	
}

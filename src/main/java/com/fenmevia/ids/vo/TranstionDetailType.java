/*
 * Records one state transition as a Simple XML bean: its name, from and to state, date and who
 * made it, plus optional comment details.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = {"Name", "FromState", "ToState", "TranstionDate", "TranstionBy", "CommentDetails"})
@Root(name = "TranstionDetailType")
public class TranstionDetailType implements Serializable {
	
	// Name through TranstionBy are all required=true, so input missing any of these five fails
	// with an exception on read. Element names must match the annotations exactly, for example
	// TranstionDate.
	@Element(name = "Name", required = true)
	private String name;
	
	@Element(name = "FromState", required = true)
	private String fromState;
	
	@Element(name = "ToState", required = true)
	private String toState;
	
	// The date is stored as text with no format check, so any string passes through unchanged.
	@Element(name = "TranstionDate", required = true)
	private String transtionDate;
	
	@Element(name = "TranstionBy", required = true)
	private String transtionBy;
	
	// The only optional element: a nested CommentType that is null when CommentDetails is absent.
	@Element(name = "CommentDetails", required = false)
	private CommentType commentDetails;

	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFromState() {
		return fromState;
	}

	public void setFromState(String fromState) {
		this.fromState = fromState;
	}

	public String getToState() {
		return toState;
	}

	public void setToState(String toState) {
		this.toState = toState;
	}

	public String getTranstionDate() {
		return transtionDate;
	}

	public void setTranstionDate(String transtionDate) {
		this.transtionDate = transtionDate;
	}

	public String getTranstionBy() {
		return transtionBy;
	}

	public void setTranstionBy(String transtionBy) {
		this.transtionBy = transtionBy;
	}

	public CommentType getCommentDetails() {
		return commentDetails;
	}

	public void setCommentDetails(CommentType commentDetails) {
		this.commentDetails = commentDetails;
	}

	
}

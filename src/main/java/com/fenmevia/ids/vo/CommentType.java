package com.fenmevia.ids.vo;

import org.simpleframework.xml.Element;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "CommentHistory")
public class CommentType implements Serializable {

	@Element(name = "Comment", required = false)
	private String comment;

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}
}

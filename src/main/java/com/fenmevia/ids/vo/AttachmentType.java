/*
 * Describes one attachment as an XML element: an optional id, file name, file contents, nested
 * comment details and an update flag, written in that order. The nested types are serialized by
 * their own annotations.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "AttachmentType")
@Order(elements = {"AttachmentId", "FileName", "FileContents", "CommentDetails", "UpdateFlag"})
public class AttachmentType implements Serializable{

	// Boxed Integer, so an attachment without an AttachmentId element reads as null rather than 0.
	@Element(name = "AttachmentId", required = false)
	private Integer attachmentId;
	
	@Element(name = "FileName", required = false)
	private String fileName;
	
	// File contents travel as element text, so the caller must encode binary content as a string
	// before setting it.
	@Element(name = "FileContents", required = false)
	private String fileContents;
	
	@Element(name = "CommentDetails", required = false)
	private CommentType commentDetails;
    
    // Nested UpdateFlagType element. It is optional, so an absent flag leaves this field null.
    @Element(name = "UpdateFlag", required = false)
	private UpdateFlagType updateFlag;

	public Integer getAttachmentId() {
		return attachmentId;
	}

	public void setAttachmentId(Integer attachmentId) {
		this.attachmentId = attachmentId;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileContents() {
		return fileContents;
	}

	public void setFileContents(String fileContents) {
		this.fileContents = fileContents;
	}

	public CommentType getCommentDetails() {
		return commentDetails;
	}

	public void setCommentDetails(CommentType commentDetails) {
		this.commentDetails = commentDetails;
	}

	public UpdateFlagType getUpdateFlag() {
		return updateFlag;
	}

	public void setUpdateFlag(UpdateFlagType updateFlag) {
		this.updateFlag = updateFlag;
	}

}

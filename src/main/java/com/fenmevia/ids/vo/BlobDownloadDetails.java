/*
 * Carries the details of one blob download as a Simple XML bean: the form and field the blob
 * belongs to, its size and type, and the chunk fields used to move it piece by piece. All elements
 * are optional, so reading tolerates any of them missing and writing drops null ones. Every field
 * is a boxed or string type, which lets null stand for an absent element rather than a zero
 * default. The class only stores values and does not check that chunk numbers, sizes or totals
 * agree.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "BlobDownloadDetails")
@Order(elements = { "DownloadDetailsId", "DownloadID", "ProductId",
		"FormId", "BlobFieldXPath", "ContentLength", "ContentType",
		"DownloadDetails", "FormLastUpdatedOn", "DBBlobJson", "RequestLogId",
		"Formkey", "ChunkId", "NextChunkId", "TotalChunks", "ChunkSize",
		"FilePath", "CheckSum", "ChunkData", "LoginId" })
public class BlobDownloadDetails implements Serializable {

	// Integer and Long wrappers stay null when the element is absent, so unboxing a getter result
	// straight into int or long throws NullPointerException.
	@Element(name = "DownloadDetailsId", required = false)
	private Integer downloadDetailsId;

	@Element(name = "DownloadID", required = false)
	private String downloadID;

	@Element(name = "ProductId", required = false)
	private Integer productId;// productId

	@Element(name = "FormId", required = false)
	private Integer formId;// formid

	@Element(name = "BlobFieldXPath", required = false)
	private String blobFieldXPath;// BlobFieldXPath

	// ContentLength and ChunkSize are Long, so values above Integer.MAX_VALUE (2147483647) still
	// fit; for example 3221225472 is stored without overflow.
	@Element(name = "ContentLength", required = false)
	private Long contentLength;// Content Length

	@Element(name = "ContentType", required = false)
	private String contentType;// Content Type

	@Element(name = "DownloadDetails", required = false)
	private String downloadDetails;// Download Details

	@Element(name = "FormLastUpdatedOn", required = false)
	private String formLastUpdatedOn;// Form Last updated on

	// With no name given, Simple XML uses the field name, so this element is written and read as
	// createdOn in lower camel case, unlike the capitalised names around it; updatedOn follows the
	// same rule.
	@Element(required = false)
	private String createdOn;// Created on

	@Element(required = false)
	private String updatedOn;// Updated on

	// Kept as a plain string; this class does no parsing of its content.
	@Element(name = "DBBlobJson", required = false)
	private String dbBlobJson;

	@Element(name = "RequestLogId", required = false)
	private Integer requestLogId;

	@Element(name = "Formkey", required = false)
	private String formkey;// formkey

	// ChunkId, NextChunkId, TotalChunks and ChunkSize are stored independently; nothing here
	// derives NextChunkId from ChunkId or checks either against TotalChunks, so the code filling
	// them must keep them consistent.
	@Element(name = "ChunkId", required = false)
	private Integer chunkId;

	@Element(name = "NextChunkId", required = false)
	private Integer nextChunkId;

	@Element(name = "TotalChunks", required = false)
	private Integer totalChunks;

	@Element(name = "ChunkSize", required = false)
	private Long chunkSize;

	@Element(name = "FilePath", required = false)
	private String filePath;

	@Element(name = "CheckSum", required = false)
	private String checkSum;

	// Chunk content travels as element text, so it must already be in character form when set
	// here.
	@Element(name = "ChunkData", required = false)
	private String chunkData;

	@Element(name = "LoginId", required = false)
	private String loginId;

	public Integer getDownloadDetailsId() {
		return downloadDetailsId;
	}

	public void setDownloadDetailsId(Integer downloadDetailsId) {
		this.downloadDetailsId = downloadDetailsId;
	}

	public String getDownloadID() {
		return downloadID;
	}

	public void setDownloadID(String downloadID) {
		this.downloadID = downloadID;
	}

	public Integer getProductId() {
		return productId;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	public Integer getFormId() {
		return formId;
	}

	public void setFormId(Integer formId) {
		this.formId = formId;
	}

	public String getBlobFieldXPath() {
		return blobFieldXPath;
	}

	public void setBlobFieldXPath(String blobFieldXPath) {
		this.blobFieldXPath = blobFieldXPath;
	}

	public Long getContentLength() {
		return contentLength;
	}

	public void setContentLength(Long contentLength) {
		this.contentLength = contentLength;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getDownloadDetails() {
		return downloadDetails;
	}

	public void setDownloadDetails(String downloadDetails) {
		this.downloadDetails = downloadDetails;
	}

	public String getFormLastUpdatedOn() {
		return formLastUpdatedOn;
	}

	public void setFormLastUpdatedOn(String formLastUpdatedOn) {
		this.formLastUpdatedOn = formLastUpdatedOn;
	}

	public String getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(String createdOn) {
		this.createdOn = createdOn;
	}

	public String getUpdatedOn() {
		return updatedOn;
	}

	public void setUpdatedOn(String updatedOn) {
		this.updatedOn = updatedOn;
	}

	public String getDbBlobJson() {
		return dbBlobJson;
	}

	public void setDbBlobJson(String dbBlobJson) {
		this.dbBlobJson = dbBlobJson;
	}

	public Integer getRequestLogId() {
		return requestLogId;
	}

	public void setRequestLogId(Integer requestLogId) {
		this.requestLogId = requestLogId;
	}

	public String getFormkey() {
		return formkey;
	}

	public void setFormkey(String formkey) {
		this.formkey = formkey;
	}

	public Integer getChunkId() {
		return chunkId;
	}

	public void setChunkId(Integer chunkId) {
		this.chunkId = chunkId;
	}

	public Integer getNextChunkId() {
		return nextChunkId;
	}

	public void setNextChunkId(Integer nextChunkId) {
		this.nextChunkId = nextChunkId;
	}

	public Integer getTotalChunks() {
		return totalChunks;
	}

	public void setTotalChunks(Integer totalChunks) {
		this.totalChunks = totalChunks;
	}

	public Long getChunkSize() {
		return chunkSize;
	}

	public void setChunkSize(Long chunkSize) {
		this.chunkSize = chunkSize;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getCheckSum() {
		return checkSum;
	}

	public void setCheckSum(String checkSum) {
		this.checkSum = checkSum;
	}

	public String getChunkData() {
		return chunkData;
	}

	public void setChunkData(String chunkData) {
		this.chunkData = chunkData;
	}

	public String getLoginId() {
		return loginId;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}
	
	

}

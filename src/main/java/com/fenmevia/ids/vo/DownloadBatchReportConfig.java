/*
 * Names the batch and the inbox for a batch report download, and both the BatchId and InboxName
 * elements are required when reading.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DownloadBatchReportConfig")
@Order(elements = { "BatchId", "InboxName" })
public class DownloadBatchReportConfig implements Serializable {

	// Kept as a string, so the binding neither parses nor checks batch ids as numbers.
	@Element(name = "BatchId", required = true)
	private String batchId;

	@Element(name = "InboxName", required = true)
	private String inboxName;

	public String getBatchId() {
		return batchId;
	}

	public void setBatchId(String batchId) {
		this.batchId = batchId;
	}

	public String getInboxName() {
		return inboxName;
	}

	public void setInboxName(String inboxName) {
		this.inboxName = inboxName;
	}

}

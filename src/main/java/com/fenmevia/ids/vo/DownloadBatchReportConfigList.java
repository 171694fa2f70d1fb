/*
 * Despite the List in its name, it holds a single optional DownloadBatchReportConfig on top of the
 * fields from BaseEntityData.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DownloadBatchReportConfigList")
@Order(elements = { "DownloadBatchReportConfig" })
public class DownloadBatchReportConfigList extends BaseEntityData implements Serializable {

	// A plain Element, not an ElementList, so it binds one DownloadBatchReportConfig child, and
	// the field is null when that child is absent.
	@Element(name = "DownloadBatchReportConfig", required = false)
	private DownloadBatchReportConfig downloadBatchReportConfig;

	public DownloadBatchReportConfig getDownloadBatchReportConfig() {
		return downloadBatchReportConfig;
	}

	public void setDownloadBatchReportConfig(DownloadBatchReportConfig downloadBatchReportConfig) {
		this.downloadBatchReportConfig = downloadBatchReportConfig;
	}

}

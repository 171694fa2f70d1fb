/*
 * Marks an XML root element as DownloadBatchReportRS and adds no fields beyond
 * BaseOperationType's.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "DownloadBatchReportRS")
public class DownloadBatchReportRS extends BaseOperationType implements Serializable {

}

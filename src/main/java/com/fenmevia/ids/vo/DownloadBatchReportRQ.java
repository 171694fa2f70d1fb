/*
 * Marks an XML root element as DownloadBatchReportRQ and adds no fields beyond
 * BaseOperationType's.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "DownloadBatchReportRQ")
public class DownloadBatchReportRQ extends BaseOperationType implements Serializable {

}

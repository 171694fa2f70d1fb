/*
 * Marks an XML root element as DownloadResourceRQ and adds no fields beyond BaseOperationType's.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "DownloadResourceRQ")
public class DownloadResourceRQ extends BaseOperationType implements Serializable {

}

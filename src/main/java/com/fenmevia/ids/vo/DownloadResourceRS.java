/*
 * Marks an XML root element as DownloadResourceRS and adds no fields beyond BaseOperationType's.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "DownloadResourceRS")
public class DownloadResourceRS extends BaseOperationType implements Serializable {

}

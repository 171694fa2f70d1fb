/*
 * Names the IntegInterfaceDownloadRQ XML root; every member comes from BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "IntegInterfaceDownloadRQ")
public class IntegInterfaceDownloadRQ extends BaseOperationType implements Serializable {
}

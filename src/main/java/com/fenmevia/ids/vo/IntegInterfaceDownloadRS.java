/*
 * Names the IntegInterfaceDownloadRS XML root; every member comes from BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "IntegInterfaceDownloadRS")
public class IntegInterfaceDownloadRS extends BaseOperationType implements Serializable {
}

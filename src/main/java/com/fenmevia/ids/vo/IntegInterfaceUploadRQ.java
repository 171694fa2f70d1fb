/*
 * Names the IntegInterfaceUploadRQ XML root; every member comes from BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "IntegInterfaceUploadRQ")
public class IntegInterfaceUploadRQ extends BaseOperationType implements Serializable {
}

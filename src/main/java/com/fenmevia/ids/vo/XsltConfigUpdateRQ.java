/*
 * Names the XSLT config update request root; adds no members beyond BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "XsltConfigUpdateRQ")
public class XsltConfigUpdateRQ extends BaseOperationType implements Serializable {
}

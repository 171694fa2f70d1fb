/*
 * Binds BaseOperationType, unchanged, to the XML root element RequestLogDetailSearchRQ.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "RequestLogDetailSearchRQ")
public class RequestLogDetailSearchRQ extends BaseOperationType implements Serializable{

}

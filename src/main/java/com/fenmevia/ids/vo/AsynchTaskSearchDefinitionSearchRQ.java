/*
 * Names the AsynchTaskSearchDefinitionSearchRQ root element; everything else comes from
 * BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "AsynchTaskSearchDefinitionSearchRQ")
public class AsynchTaskSearchDefinitionSearchRQ extends BaseOperationType implements Serializable{

}

/*
 * Names the AsynchTaskSearchDefinitionSearchRS root element; everything else comes from
 * BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "AsynchTaskSearchDefinitionSearchRS")
public class AsynchTaskSearchDefinitionSearchRS extends BaseOperationType implements Serializable{

}

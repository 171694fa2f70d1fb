package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * Names the AuditReaderConfigRS root element; all content comes from BaseOperationType.
 */
@Root(name = "AuditReaderConfigRS")
public class AuditReaderConfigRS extends BaseOperationType implements Serializable{

}

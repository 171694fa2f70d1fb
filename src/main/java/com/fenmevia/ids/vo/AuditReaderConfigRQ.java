package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * Names the AuditReaderConfigRQ root element; all content comes from BaseOperationType.
 */
@Root(name = "AuditReaderConfigRQ")
public class AuditReaderConfigRQ extends BaseOperationType implements Serializable{

}

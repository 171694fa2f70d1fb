/*
 * Names the ArchiveServiceCreateRS root element; all content comes from BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "ArchiveServiceCreateRS")
public class ArchiveServiceCreateRS extends BaseOperationType implements Serializable{

}

/*
 * Names the ArchiveServiceDeleteRQ root element; all content comes from BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "ArchiveServiceDeleteRQ")
public class ArchiveServiceDeleteRQ extends BaseOperationType implements Serializable{

}

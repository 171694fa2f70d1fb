/*
 * Names the ArchiveServiceDeleteRS root element; all content comes from BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "ArchiveServiceDeleteRS")
public class ArchiveServiceDeleteRS extends BaseOperationType implements Serializable{

}

/*
 * Names the BackOfficeFormUpdateRS root element; all content comes from BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "BackOfficeFormUpdateRS")
public class BackOfficeFormUpdateRS extends BaseOperationType implements Serializable {

}

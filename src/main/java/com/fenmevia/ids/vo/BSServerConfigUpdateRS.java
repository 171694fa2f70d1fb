/*
 * Names the BSServerConfigUpdateRS root element; all content comes from BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "BSServerConfigUpdateRS")
public class BSServerConfigUpdateRS extends BaseOperationType implements Serializable{

}

/*
 * Names a FeeInterfaceCreateRQ root element; all content comes from BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "FeeInterfaceCreateRQ")
public class FeeInterfaceCreateRQ extends BaseOperationType implements Serializable {

}

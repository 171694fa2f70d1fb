/*
 * Names a FeeInterfaceCreateRS root element; all content comes from BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "FeeInterfaceCreateRS")
public class FeeInterfaceCreateRS extends BaseOperationType implements Serializable {

}

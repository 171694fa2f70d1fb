/*
 * Names the CustomFormInterfaceCreateRQ root element; all mapped content comes from
 * BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "CustomFormInterfaceCreateRQ")
public class CustomFormInterfaceCreateRQ extends BaseOperationType implements Serializable {

}

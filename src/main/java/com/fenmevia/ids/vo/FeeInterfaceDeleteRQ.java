/*
 * Declares no fields, so its XML content comes only from BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "FeeInterfaceDeleteRQ")
public class FeeInterfaceDeleteRQ extends BaseOperationType implements
		Serializable {

}

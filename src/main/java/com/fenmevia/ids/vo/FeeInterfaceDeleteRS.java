/*
 * Declares no fields, so its XML content comes only from BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "FeeInterfaceDeleteRS")
public class FeeInterfaceDeleteRS extends BaseOperationType implements
		Serializable {

}

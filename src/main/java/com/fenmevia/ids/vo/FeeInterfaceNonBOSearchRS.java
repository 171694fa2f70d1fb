/*
 * Declares no fields of its own, so its XML content comes only from BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "FeeInterfaceNonBOSearchRS")
public class FeeInterfaceNonBOSearchRS extends BaseOperationType implements
		Serializable {

}

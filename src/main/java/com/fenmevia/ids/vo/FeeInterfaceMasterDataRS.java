/*
 * Declares no fields of its own, so its XML content comes only from BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "FeeInterfaceMasterDataRS")
public class FeeInterfaceMasterDataRS extends BaseOperationType implements
		Serializable {

}

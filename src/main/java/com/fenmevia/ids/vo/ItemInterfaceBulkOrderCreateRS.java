package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * The Class ItemInterfaceBulkOrderCreateRS.
 */
@Root(name = "ItemInterfaceBulkOrderCreateRS")
public class ItemInterfaceBulkOrderCreateRS extends BaseOperationType implements Serializable {

}

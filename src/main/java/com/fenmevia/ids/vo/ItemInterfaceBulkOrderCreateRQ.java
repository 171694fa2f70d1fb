package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * The Class ItemInterfaceBulkOrderCreateRQ.
 */
@Root(name = "ItemInterfaceBulkOrderCreateRQ")
public class ItemInterfaceBulkOrderCreateRQ extends BaseOperationType implements Serializable {

}

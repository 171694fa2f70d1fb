package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * The Class ItemInterfaceChildCategoryCreateRQ.
 */
@Root(name = "ItemInterfaceChildCategoryCreateRQ")
public class ItemInterfaceChildCategoryCreateRQ extends BaseOperationType implements Serializable {

}

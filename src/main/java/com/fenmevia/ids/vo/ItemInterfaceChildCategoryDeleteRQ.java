package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * The Class ItemInterfaceChildCategoryDeleteRQ.
 */
@Root(name = "ItemInterfaceChildCategoryDeleteRQ")
public class ItemInterfaceChildCategoryDeleteRQ extends BaseOperationType implements Serializable {

}

package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * The Class ItemInterfaceChildCategoryUpdateRQ.
 */
@Root(name = "ItemInterfaceChildCategoryUpdateRQ")
public class ItemInterfaceChildCategoryUpdateRQ extends BaseOperationType implements Serializable {

}

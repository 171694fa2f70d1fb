package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * The Class ItemInterfaceChildCategoryUpdateRS.
 */
@Root(name = "ItemInterfaceChildCategoryUpdateRS")
public class ItemInterfaceChildCategoryUpdateRS extends BaseOperationType implements Serializable {

}

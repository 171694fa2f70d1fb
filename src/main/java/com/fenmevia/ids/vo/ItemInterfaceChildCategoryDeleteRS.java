package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * The Class ItemInterfaceChildCategoryDeleteRS.
 */
@Root(name = "ItemInterfaceChildCategoryDeleteRS")
public class ItemInterfaceChildCategoryDeleteRS extends BaseOperationType implements Serializable {

}

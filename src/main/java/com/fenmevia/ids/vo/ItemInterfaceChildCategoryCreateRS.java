package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * The Class ItemInterfaceChildCategoryCreateRS.
 */
@Root(name = "ItemInterfaceChildCategoryCreateRS")
public class ItemInterfaceChildCategoryCreateRS extends BaseOperationType implements Serializable {

}

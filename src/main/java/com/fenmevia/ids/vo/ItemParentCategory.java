package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "Item_Parent_Category")
public class ItemParentCategory implements Serializable {
}

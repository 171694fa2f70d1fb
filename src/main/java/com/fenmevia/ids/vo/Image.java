package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "BillerCategoryImage")
public class Image implements Serializable {
}

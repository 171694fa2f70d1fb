package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "productImportSequenceType")
public class ProductImportSequenceType implements Serializable {
}

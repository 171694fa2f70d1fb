package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "ProductAccessRight")
public class ProductAccessRight implements Serializable {
}

package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "FavoriteProduct")
public class FavoriteProduct implements Serializable {
}

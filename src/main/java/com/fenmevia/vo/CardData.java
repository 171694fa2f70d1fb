package com.fenmevia.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "Card_Data")
public class CardData implements Serializable {
}

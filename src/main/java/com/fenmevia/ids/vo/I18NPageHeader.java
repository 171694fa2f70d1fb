package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "I18n")
public class I18NPageHeader implements Serializable {
}

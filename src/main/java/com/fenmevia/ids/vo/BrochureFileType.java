package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "File")
public class BrochureFileType implements Serializable {
}

package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "PatternMatchList")
public class PatternMatchList implements Serializable {
}

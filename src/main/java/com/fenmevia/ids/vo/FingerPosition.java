package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "FingerPosition")
public class FingerPosition implements Serializable {
}

package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "FieldMappings")
public class FieldMappingsType implements Serializable {
}

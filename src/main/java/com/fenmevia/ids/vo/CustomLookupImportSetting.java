package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "CustomLookupImportSetting")
public class CustomLookupImportSetting extends BaseEntityData implements Serializable {
}

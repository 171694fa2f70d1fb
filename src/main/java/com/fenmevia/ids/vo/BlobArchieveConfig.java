package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "BlobArchieveConfig")
public class BlobArchieveConfig extends BaseEntityData implements Serializable {
}

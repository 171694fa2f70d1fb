package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "SendCredEmailDetails")
public class SendCredEmailDetails extends BaseEntityData implements Serializable {
}

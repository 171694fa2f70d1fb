package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "IntegrateThirdPartyWrapper")
public class IntegrateThirdPartyWrapper extends BaseEntityData implements Serializable {
}

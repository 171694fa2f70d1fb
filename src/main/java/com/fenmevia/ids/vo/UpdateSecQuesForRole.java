package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "UpdateSecQuesForRole")
public class UpdateSecQuesForRole extends BaseEntityData implements Serializable {
}

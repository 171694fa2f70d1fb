package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "Application_Change_Pwd_Data")
public class ApplicationChangePwdType implements Serializable {
}

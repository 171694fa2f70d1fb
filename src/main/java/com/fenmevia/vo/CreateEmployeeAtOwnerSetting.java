package com.fenmevia.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "CreateEmployeeAtOwnerSetting")
public class CreateEmployeeAtOwnerSetting implements Serializable {
}

package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "LicenseManagerCompanyUpdateRS")
public class LicenseManagerCompanyUpdateRS implements Serializable {
}

package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "LicenseManagerCompanyCreateRS")
public class LicenseManagerCompanyCreateRS implements Serializable {
}

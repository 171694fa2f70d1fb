package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "LicenseManagerLicenseCreateRS")
public class LicenseManagerLicenseCreateRS implements Serializable {
}

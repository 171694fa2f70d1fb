package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "LicenseManagerLicenseUpdateRS")
public class LicenseManagerLicenseUpdateRS implements Serializable {
}

package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "LicenseManagerCompanyUpdateRQ")
public class LicenseManagerCompanyUpdateRQ extends BaseEntityData implements Serializable {
}

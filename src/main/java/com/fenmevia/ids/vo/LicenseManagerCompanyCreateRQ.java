package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "LicenseManagerCompanyCreateRQ")
public class LicenseManagerCompanyCreateRQ extends BaseEntityData implements Serializable {
}

package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "RetrieveAllowedCompanies")
public class RetrieveAllowedCompanies implements Serializable {
}

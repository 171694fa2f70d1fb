package com.fenmevia.idcs.commons;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "RequestInformationMaster")
public class RequestInformationMaster implements Serializable {
}

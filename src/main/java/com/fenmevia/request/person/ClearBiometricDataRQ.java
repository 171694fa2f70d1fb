package com.fenmevia.request.person;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "ClearBiometricDataRQ")
public class ClearBiometricDataRQ extends PersonRequestBase implements Serializable {
}

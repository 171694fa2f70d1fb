package com.fenmevia.idcs.exception;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "IDCSRuntimeException")
public class IDCSRuntimeException implements Serializable {
}

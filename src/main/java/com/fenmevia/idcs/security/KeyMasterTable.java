package com.fenmevia.idcs.security;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "KeyMasterTable")
public class KeyMasterTable implements Serializable {
}

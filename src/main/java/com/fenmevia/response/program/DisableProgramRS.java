package com.fenmevia.response.program;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "DisableRS")
public class DisableProgramRS extends ProgramResponseBase implements Serializable {
}

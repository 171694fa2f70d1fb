package com.fenmevia.response.program;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "UpdateRS")
public class UpdateProgramRS extends ProgramResponseBase implements Serializable {
}

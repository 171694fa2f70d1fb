package com.fenmevia.response.program;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "CreateRS")
public class CreateProgramRS extends ProgramResponseBase implements Serializable {
}

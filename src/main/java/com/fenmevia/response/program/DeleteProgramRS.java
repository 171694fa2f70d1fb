package com.fenmevia.response.program;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "DeleteRS")
public class DeleteProgramRS extends ProgramResponseBase implements Serializable {
}

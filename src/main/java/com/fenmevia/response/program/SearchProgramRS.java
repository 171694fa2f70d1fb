package com.fenmevia.response.program;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "SearchRS")
public class SearchProgramRS extends ProgramResponseBase implements Serializable {
}

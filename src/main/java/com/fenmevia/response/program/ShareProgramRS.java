package com.fenmevia.response.program;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "ShareRS")
public class ShareProgramRS extends ProgramResponseBase implements Serializable {
}

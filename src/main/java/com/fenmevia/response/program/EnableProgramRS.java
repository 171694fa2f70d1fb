package com.fenmevia.response.program;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "EnableRS")
public class EnableProgramRS extends ProgramResponseBase implements Serializable {
}

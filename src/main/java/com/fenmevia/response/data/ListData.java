package com.fenmevia.response.data;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "List_Data")
public class ListData implements Serializable {
}

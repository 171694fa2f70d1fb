package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "RestartBatchConfig")
public class RestartBatchConfig implements Serializable {
}

package com.fenmevia.response.data;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "GetImageDataRS")
public class GetImageDataRS extends DataResponseBase implements Serializable {
}

package com.fenmevia.response.device;

import com.fenmevia.response.ResponseBase;
import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "CreateRS")
public class CreateDeviceRS extends ResponseBase implements Serializable {
}

package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "TicketData")
public class TicketData extends BaseEntityData implements Serializable {
}

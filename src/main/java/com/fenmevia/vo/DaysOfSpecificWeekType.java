package com.fenmevia.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "Days_Of_Specific_Week")
public class DaysOfSpecificWeekType implements Serializable {
}

/*
 * Lists the days of the week for XML binding through JAXB annotations, and converts to and from
 * text by exact constant name.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "WeekDays")
@XmlEnum
public enum WeekDays implements Serializable {


    SUNDAY,
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY;

    public java.lang.String value() {
        return name();
    }

    public static WeekDays fromValue(java.lang.String v) {
        return valueOf(v);
    }
}

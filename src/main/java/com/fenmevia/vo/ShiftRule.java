/*
 * Models one shift rule for Simple XML: an event, a time span made of a duration and a unit, a
 * condition, an optional operator, a compare value and an optional default rule name.
 * ShiftType.ShiftRules keeps a list of these as its Rule_Data entries. The nested
 * ShiftNotification, also used by ShiftType.ShiftRules, pairs a set of notification types with a
 * set of recipient strings, and each getter creates its set lazily. Values are only stored and
 * returned; nothing here checks or evaluates them.
 */
package com.fenmevia.vo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Sets the order in which Simple writes the elements, independent of where the fields sit in the
 * class.
 */
@org.simpleframework.xml.Order(elements = {
        "Event",
        "Time_Span",
        "Condition",
        "Operator",
        "Compare_Value",
        "Default_Rule_Name"
})
@Root(name = "Shift_Rule")
public class ShiftRule implements Serializable {

    private static final long serialVersionUID = -8163101699221620442L;

    public String getEvent() {
        return event;
    }

    // Simple creates the object through this no-argument constructor and then fills the annotated
    // fields.
    public ShiftRule(){
    }

    // Leaves defaultRuleName null; set it afterwards if a default rule name is wanted.
    public ShiftRule(String event, ShiftRule.TimeSpan timeSpan, String condition, String operator,
                     String compareValue) {
        this.event = event;
        this.timeSpan = timeSpan;
        this.condition = condition;
        this.operator = operator;
        this.compareValue = compareValue;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public TimeSpan getTimeSpan() {
        return timeSpan;
    }

    public void setTimeSpan(TimeSpan timeSpan) {
        this.timeSpan = timeSpan;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getCompareValue() {
        return compareValue;
    }

    public void setCompareValue(String compareValue) {
        this.compareValue = compareValue;
    }

    // Event, Time_Span, Condition and Compare_Value are required, so Simple rejects input that
    // lacks any of them; Operator and Default_Rule_Name may be left out.
    @Element(name = "Event", required = true)
    protected String event;
    @Element(name = "Time_Span", required = true)
    protected ShiftRule.TimeSpan timeSpan;
    @Element(name = "Condition", required = true)
    protected String condition;
    @Element(name = "Operator", required = false)
    protected String operator;
    @Element(name = "Compare_Value", required = true)
    protected String compareValue;

    @Element(name="Default_Rule_Name", required = false)
    protected String defaultRuleName;

    public String getDefaultRuleName() {
        return defaultRuleName;
    }

    public void setDefaultRuleName(String defaultRuleName) {
        this.defaultRuleName = defaultRuleName;
    }

    // Duration is a primitive double with Simple's default required setting, so it must be present
    // when reading and is always written, as 0.0 if it was never set.
    @org.simpleframework.xml.Order(elements = {
            "Duration",
            "Unit"
    })
    @Root(name = "TimeSpan")
    public static class TimeSpan {

        public TimeSpan(double duration, String unit) {
            this.duration = duration;
            this.unit = unit;
        }

        public TimeSpan(){}

        public double getDuration() {
            return duration;
        }

        public void setDuration(double duration) {
            this.duration = duration;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        @Element(name = "Duration")
        protected double duration;
        @Element(name = "Unit", required = true)
        protected String unit;

    }



    // Has no constructor of its own, so Simple uses the implicit one; both Type_Data and
    // Notification_Data are marked required.
    @org.simpleframework.xml.Order(elements = {
            "Type_Data",
            "Notification_Data"
    })
    @Root(name="Shift_Notification")
    public static class ShiftNotification {

        public TypeData getTypeData() {
            return typeData;
        }

        public void setTypeData(TypeData typeData) {
            this.typeData = typeData;
        }

        public NotificationData getNotificationData() {
            return notificationData;
        }

        public void setNotificationData(NotificationData notificationData) {
            this.notificationData = notificationData;
        }

        @org.simpleframework.xml.Order(elements = {
                "Type"
        })
        public static class TypeData{

            // Inline, so each NotificationType appears as a repeated Type element directly under
            // Type_Data.
            @ElementList(entry = "Type", inline = true, name = "Type", required = true, type = NotificationType.class)
            protected Set<NotificationType> type;

            // Creates the set on the first call so callers can add to it directly; because it is a
            // HashSet, it drops duplicate entries and does not keep insertion order.
            public Set<NotificationType> getType() {
                if (type == null) {
                    type = new HashSet<>();
                }
                return this.type;
            }
        }

        @org.simpleframework.xml.Order(elements = {
                "Notification_To"
        })
        public static class NotificationData{


            @ElementList(entry = "Notification_To", inline = true, name = "Notification_To", required = true, type = String.class)
            protected Set<String> notificationTo;

            // Same lazy creation as the type set: recipients are added through the returned
            // HashSet, so a repeated recipient string is kept only once.
            public Set<String> getNotificationTo() {
                if (notificationTo == null) {
                    notificationTo = new HashSet<>();
                }
                return this.notificationTo;
            }
        }

        @Element(name = "Type_Data", required = true)
        protected ShiftRule.ShiftNotification.TypeData typeData;

        // Informing to
        @Element(name = "Notification_Data", required = true)
        protected ShiftRule.ShiftNotification.NotificationData notificationData;
    }
}

/*
 * Models a shift definition for Simple XML: id, code, name, company, start and end times, time
 * zone, ASO status and value, work-hour calculation, weekly off days, weekly off for a specific
 * week, and a list of rule groups. Each ShiftRules group names a rule and its target, and holds an
 * optional ShiftRule.ShiftNotification and a list of ShiftRule entries. List fields have no
 * setters outside the constructors; their getters create an empty ArrayList on first call and
 * return it, so callers fill these lists in place. Times and time zone are kept as plain strings,
 * and nothing here parses or validates them.
 */
package com.fenmevia.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Sets the written element order, which differs from the field declaration order: the ASO and
 * work-hour elements come after Shift_Time_Zone even though their fields are declared first.
 */
@org.simpleframework.xml.Order(elements = {
        "Shift_Id",
        "Shift_Code",
        "Shift_Name",
        "Company",
        "Shift_Start_Time",
        "Shift_End_Time",
        "Shift_Time_Zone",
        "ASO_Status",
        "ASO_Value",
        "Work_Hour_Calculation",
        "WeeklyOff",
        "WeeklyOff_Specific_Week",
        "Shift_Rules"
})

@Root(name = "Shift_Type")
public class ShiftType implements Serializable {

    private static final long serialVersionUID = 6932032154082808123L;

    // No-argument constructor that Simple uses before it fills the annotated fields.
    public ShiftType() {
    }

    // Leaves asoStatus, asoValue and workHourCalculation null and keeps the given shiftRules list
    // object itself, so later changes made by the caller show through getShiftRules.
    public ShiftType(Integer shiftId, String shiftCode, String shiftName, Company company, String shiftStartTime,
                     String shiftEndTime, String shiftTimeZone, WeeklyOff weeklyOff,
                     List<ShiftType.ShiftRules> shiftRules, DaysOfSpecificWeekType weeklyOffSpecificWeek) {
        this.shiftId = shiftId;
        this.shiftCode = shiftCode;
        this.shiftName = shiftName;
        this.company = company;
        this.shiftStartTime = shiftStartTime;
        this.shiftEndTime = shiftEndTime;
        this.shiftTimeZone = shiftTimeZone;
        this.weeklyOff = weeklyOff;
        this.shiftRules = shiftRules;
        this.weeklyOffSpecificWeek = weeklyOffSpecificWeek;
    }

    public Integer getShiftId() {
        return shiftId;
    }

    public void setShiftId(Integer shiftId) {
        this.shiftId = shiftId;
    }

    public String getShiftCode() {
        return shiftCode;
    }

    public void setShiftCode(String shiftCode) {
        this.shiftCode = shiftCode;
    }

    public String getShiftName() {
        return shiftName;
    }

    public void setShiftName(String shiftName) {
        this.shiftName = shiftName;
    }

    public Company getCompany() {
        return company;
    }

    public String getShiftStartTime() {
        return shiftStartTime;
    }

    public void setShiftStartTime(String shiftStartTime) {
        this.shiftStartTime = shiftStartTime;
    }

    public String getShiftEndTime() {
        return shiftEndTime;
    }

    public void setShiftEndTime(String shiftEndTime) {
        this.shiftEndTime = shiftEndTime;
    }

    public WeeklyOff getWeeklyOff() {
        return weeklyOff;
    }

    public void setWeeklyOff(WeeklyOff weeklyOff) {
        this.weeklyOff = weeklyOff;
    }

    // Creates the list when it is null, whether it was never set or was passed as null to the
    // constructor; the returned list is the live field, so adding to it changes what gets written.
    public List<ShiftType.ShiftRules> getShiftRules() {
        if (shiftRules == null) {
            shiftRules = new ArrayList<>();
        }
        return this.shiftRules;
    }

    public String getShiftTimeZone() {
        return shiftTimeZone;
    }

    public void setShiftTimeZone(String shiftTimeZone) {
        this.shiftTimeZone = shiftTimeZone;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public String getAsoStatus() {
        return asoStatus;
    }

    public void setAsoStatus(String asoStatus) {
        this.asoStatus = asoStatus;
    }

    public String getAsoValue() {
        return asoValue;
    }

    public void setAsoValue(String asoValue) {
        this.asoValue = asoValue;
    }

    public String getWorkHourCalculation() {
        return workHourCalculation;
    }

    public void setWorkHourCalculation(String workHourCalculation) {
        this.workHourCalculation = workHourCalculation;
    }



    @Element(name = "ASO_Status", required = false)
    protected String asoStatus;

    @Element(name = "ASO_Value", required = false)
    protected String asoValue;

    @Element(name = "Work_Hour_Calculation", required = false)
    protected String workHourCalculation;

    // Shift_Id is optional and boxed, so null marks a shift without an id, while Shift_Code,
    // Company and both times are required when reading.
    @Element(name = "Shift_Id", required = false)
    protected Integer shiftId;

    @Element(name = "Shift_Code", required = true)
    protected String shiftCode;
    @Element(name = "Shift_Name", required = false)
    protected String shiftName;
    @Element(name = "Company", required = true)
    protected Company company;
    @Element(name = "Shift_Start_Time", required = true)
    protected String shiftStartTime;

    @Element(name = "Shift_End_Time", required = true)
    protected String shiftEndTime;
    @Element(name = "Shift_Time_Zone", required = false)
    protected String shiftTimeZone;
    @Element(name = "WeeklyOff", required = false)
    protected WeeklyOff weeklyOff;

    // Inline, so each ShiftRules group is a repeated Shift_Rules element directly under Shift_Type
    // with no wrapper; the list may be absent.
    @ElementList(entry = "Shift_Rules", inline = true, name = "Shift_Rules", required = false, type = ShiftRules.class)
    protected List<ShiftType.ShiftRules> shiftRules;

    public DaysOfSpecificWeekType getWeeklyOffSpecificWeek() {
        return weeklyOffSpecificWeek;
    }

    public void setWeeklyOffSpecificWeek(DaysOfSpecificWeekType weeklyOffSpecificWeek) {
        this.weeklyOffSpecificWeek = weeklyOffSpecificWeek;
    }

    // Optional; per the element order it is written after WeeklyOff and before Shift_Rules.
    @Element(name = "WeeklyOff_Specific_Week", required = false)
    protected DaysOfSpecificWeekType weeklyOffSpecificWeek;



    // Wraps the weekly off days as repeated inline Day elements of WeekDays; the getter creates an
    // empty ArrayList on first use and returns it for in-place edits.
    @org.simpleframework.xml.Order(elements={
            "Day"
    })
    @Root(name="WeeklyOff")
    public static class WeeklyOff{
        @ElementList(entry = "Day", inline = true, name = "Day", required = true, type = WeekDays.class)
        protected List<WeekDays> day;

        public List<WeekDays> getDay() {
            if (day == null) {
                day = new ArrayList<>();
            }
            return this.day;
        }
    }

    // One named rule group: Rule_Name and Rule_for are required, Shift_Notification is optional,
    // and Rule_Data holds the ShiftRule entries, written inline as repeated Rule_Data elements.
    @org.simpleframework.xml.Order(elements = {
            "Rule_Name",
            "Rule_for",
            "Shift_Notification",
            "Rule_Data"
    })
    @Root(name = "Shift_Rules")
    public static class ShiftRules{

        public String getRuleFor() {
            return ruleFor;
        }

        public void setRuleFor(String ruleFor) {
            this.ruleFor = ruleFor;
        }

        // Same lazy creation as getShiftRules: callers add ShiftRule entries to the returned live
        // list.
        public List<ShiftRule> getRuleData() {
            if (ruleData == null) {
                ruleData = new ArrayList<>();
            }
            return this.ruleData;
        }

        public String getRuleName() {
            return ruleName;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }


        public ShiftRule.ShiftNotification getShiftNotification() {
            return shiftNotification;
        }

        public void setShiftNotification(ShiftRule.ShiftNotification shiftNotification) {
            this.shiftNotification = shiftNotification;
        }

        @Element(name = "Rule_Name", required = true)
        protected String ruleName;

        @Element(name = "Rule_for", required = true)
        protected String ruleFor;

        public ShiftRules(){

        }
        // Stores the given ruleData list object as is, so a null argument is replaced only when
        // getRuleData is first called.
        public ShiftRules(String ruleName, String ruleFor, List<ShiftRule> ruleData, ShiftRule.ShiftNotification shiftNotification) {
            this.ruleName = ruleName;
            this.ruleFor = ruleFor;
            this.ruleData = ruleData;
            this.shiftNotification = shiftNotification;
        }


        // Marked required, so Simple expects Rule_Data entries when reading a Shift_Rules element.
        @ElementList(entry = "Rule_Data", inline = true, name = "Rule_Data", required = true, type = ShiftRule.class)
        protected List<ShiftRule> ruleData;

        @Element(name = "Shift_Notification", required = false)
        protected ShiftRule.ShiftNotification shiftNotification;
    }


}

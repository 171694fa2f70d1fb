/*
 * Report request serialized under GetReportRQ: a mandatory report request element plus optional
 * identifiers, user context, schedule, delivery targets, process hierarchy, an execute flag and
 * paging. Callers build it through one of three constructors and then use setters; every
 * constructor sets the same key. The nested ReportTarget holds two inline lists whose getters
 * create them on demand, while UserContext and ReportTo each require both an entity type and an
 * id. @Order fixes the written sequence, with Security_Data first and Paging_Data last.
 */
package com.fenmevia.request.data;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.PaginationType;
import com.fenmevia.vo.ReportRequestType;
import com.fenmevia.vo.ScheduleType;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * GetReportRQ.
 */
@Root(name = "GetReportRQ")
@Order(elements = {"Security_Data", "ID", "Report_ID", "Is_Favorite", "ReportRequest_Data", "User_Context",
        "Schedule_Data", "Report_Target", "Process_Hierarchy","execute_immidiately","Paging_Data" })
public class GetReportRQ extends RequestBase {

    /** The report request data. */
    @Element(name = "ReportRequest_Data", required = true)
    protected ReportRequestType reportRequestData;

    /** The report id. */
    @Element(name = "Report_ID", required = false)
    protected String reportID;

    /** The id. */
    @Element(name = "ID", required = false)
    protected String id;

    /** The is favorite. */
    @Element(name = "Is_Favorite", required = false)
    protected String isFavorite;

    /** The user context. */
    @Element(name = "User_Context", required = false)
    protected UserContext userContext;

    /** The schedule data. */
    @Element(name = "Schedule_Data", required = false)
    protected ScheduleType scheduleData;

    /** The report target. */
    @Element(name = "Report_Target", required = false)
    protected ReportTarget reportTarget;

    /** The process hierarchy. */
    @Element(name = "Process_Hierarchy", required = false)
    protected String processHierarchy;

    /** The execute immidiately. */
    @Element(name = "execute_immidiately", required = false)
    private String executeImmidiately;
    
    // Optional paging block; neither argument constructor sets it, so it is only filled through
    // setPagingData.
    @Element(name = "Paging_Data", required = false)
    private PaginationType pagingData;
    
    // Leaves reportRequestData null; since that element is required, it must be set before the
    // request is serialized.
    public GetReportRQ() {
        key = GET_REPORT_RQ;
    }

    /**
     * Instantiates a new gets the report RQ.
     *
     * @param reportRequestData
     *            the report request data
     * @param reportID
     *            the report id
     * @param id
     *            the id
     * @param isFavorite
     *            the is favorite
     * @param userContext
     *            the user context
     * @param scheduleData
     *            the schedule data
     * @param reportTarget
     *            the report target
     * @param processHierarchy
     *            the process hierarchy
     */
    public GetReportRQ(ReportRequestType reportRequestData, String id, String reportID, String isFavorite,
            UserContext userContext, ScheduleType scheduleData, ReportTarget reportTarget, String processHierarchy) {
        // The parameter order puts id before reportID; both are Strings, so a swapped call
        // compiles and silently puts each value in the other element. executeImmidiately and
        // pagingData are not taken here and stay null.
        this.reportRequestData = reportRequestData;
        this.id = id;
        this.reportID = reportID;
        this.isFavorite = isFavorite;
        this.userContext = userContext;
        this.scheduleData = scheduleData;
        this.reportTarget = reportTarget;
        this.processHierarchy = processHierarchy;
        key = GET_REPORT_RQ;
    }

    /**
     * Instantiates a new gets the report RQ.
     *
     * @param reportRequestData the report request data
     */
    public GetReportRQ(ReportRequestType reportRequestData) {
        // Minimal form: only the required element is filled; every optional element stays null and
        // is omitted when written.
        this.reportRequestData = reportRequestData;
        key = GET_REPORT_RQ;
    }

    public ReportRequestType getReportRequestData() {
        return this.reportRequestData;
    }

    // Passing null here leaves the request unwritable, because ReportRequest_Data is required.
    public void setReportRequestData(ReportRequestType reportRequestData) {
        this.reportRequestData = reportRequestData;
    }

    public String getReportID() {
        return this.reportID;
    }

    public void setReportID(String reportID) {
        this.reportID = reportID;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    // Kept as a String, so whatever text is set is written verbatim to Is_Favorite.
    public String getIsFavorite() {
        return this.isFavorite;
    }

    public void setIsFavorite(String isFavorite) {
        this.isFavorite = isFavorite;
    }

    public UserContext getUserContext() {
        return this.userContext;
    }

    public void setUserContext(UserContext userContext) {
        this.userContext = userContext;
    }

    public ScheduleType getScheduleData() {
        return this.scheduleData;
    }

    public void setScheduleData(ScheduleType scheduleData) {
        this.scheduleData = scheduleData;
    }

    // Returns the stored target without creating one; unlike the list getters inside ReportTarget,
    // this can return null.
    public ReportTarget getReportTarget() {
        return this.reportTarget;
    }

    public void setReportTarget(ReportTarget reportTarget) {
        this.reportTarget = reportTarget;
    }

    // A plain string written after Report_Target in the @Order sequence.
    public String getProcessHierarchy() {
        return this.processHierarchy;
    }

    public void setProcessHierarchy(String processHierarchy) {
        this.processHierarchy = processHierarchy;
    }

    // Also a String, written as-is to execute_immidiately; null omits the element.
    public String getExecuteImmidiately() {
        return executeImmidiately;
    }

    public void setExecuteImmidiately(String executeImmidiately) {
        this.executeImmidiately = executeImmidiately;
    }

    // Independent of the report request element; null means no Paging_Data block is sent.
    public PaginationType getPagingData() {
        return pagingData;
    }

    public void setPagingData(PaginationType pagingData) {
        this.pagingData = pagingData;
    }

    /**
     * The Class ReportTarget.
     */
    @Order(elements = {"Report_To", "Notification"})
    public static class ReportTarget {

        // Inline: each ReportTo becomes its own Report_To element directly under Report_Target,
        // with no wrapping list element.
        @ElementList(entry = "Report_To", required = false, name = "Report_To", inline = true)
        private List<ReportTo> reportTo;

        // Inline in the same way: every Notification is written as a sibling Notification element
        // after the Report_To entries.
        @ElementList(entry = "Notification", required = false, name = "Notification", inline = true)
        private List<Notification> notification;

        // Creates and stores an empty list on the first call, so callers can add entries without a
        // null check; the same instance is returned afterwards, and additions go straight into the
        // request.
        public List<ReportTo> getReportTo() {
            if (this.reportTo == null) {
                this.reportTo = new ArrayList<>();
            }

            return this.reportTo;
        }

        // Same lazy creation as getReportTo, applied to the notification list.
        public List<Notification> getNotification() {
            if (this.notification == null) {
                this.notification = new ArrayList<>();
            }

            return this.notification;
        }

        // Accepts null, which returns the field to the state that the getter replaces with a fresh
        // list.
        public void setReportTo(List<ReportTo> reportTo) {
            this.reportTo = reportTo;
        }

        public void setNotification(List<Notification> notification) {
            this.notification = notification;
        }

        /**
         * The Class ReportTo.
         */
        @Order(elements = {"Entity_Type", "Entity_ID"})
        public static class ReportTo {

            /** The entity type. */
            @Element(name = "Entity_Type", required = true)
            protected String entityType;

            /** The entity id. */
            @Element(name = "Entity_ID", required = true)
            protected Integer entityID;

            public String getEntityType() {
                return this.entityType;
            }

            public void setEntityType(String entityType) {
                this.entityType = entityType;
            }

            // Entity_ID is required and boxed, so a null here makes Simple XML fail when writing.
            public Integer getEntityID() {
                return this.entityID;
            }

            public void setEntityID(Integer entityID) {
                this.entityID = entityID;
            }
        }

        /**
         * The Class Notification.
         */
        @Order(elements = {"Notification_Type", "Destination", "Zip_It"})
        public static class Notification {

            /** The notification type. */
            @Element(name = "Notification_Type", required = false)
            protected String notificationType;

            /** The destination. */
            @Element(name = "Destination", required = false)
            protected String destination;

            /** The zip it. */
            @Element(name = "Zip_It", required = false)
            protected boolean zipIt;

            public String getNotificationType() {
                return this.notificationType;
            }

            public void setNotificationType(String notificationType) {
                this.notificationType = notificationType;
            }

            public String getDestination() {
                return this.destination;
            }

            public void setDestination(String destination) {
                this.destination = destination;
            }

            // zipIt is a primitive, so an absent Zip_It reads as false, and the element is always
            // written, even when false.
            public boolean isZipIt() {
                return this.zipIt;
            }

            public void setZipIt(boolean zipIt) {
                this.zipIt = zipIt;
            }
        }
    }

    /**
     * The Class UserContext.
     */
    @Order(elements = {"Entity_Type", "Entity_ID"})
    public static class UserContext {

        /** The entity type. */
        @Element(name = "Entity_Type", required = true)
        protected String entityType;

        /** The entity id. */
        @Element(name = "Entity_ID", required = true)
        protected Integer entityID;

        public String getEntityType() {
            return this.entityType;
        }

        public void setEntityType(String entityType) {
            this.entityType = entityType;
        }

        // Both UserContext elements are required; a null entityType or entityID fails
        // serialization of the whole request.
        public Integer getEntityID() {
            return this.entityID;
        }

        public void setEntityID(Integer entityID) {
            this.entityID = entityID;
        }
    }
}

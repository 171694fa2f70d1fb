/*
 * Maps an attendance time-track record to XML: company, attendance state and date, status, reason,
 * comments, site data, a force value, an update flag and a nested WorkFlow element. The order
 * annotation fixes the sequence of these children when written. Site_Data is the only required
 * element, so reading fails without it, while every other field stays null when absent. WorkFlow
 * carries its own Status and Comments, separate from the record's.
 */
package com.fenmevia.vo;

import com.fenmevia.idcs.commons.HandyLogger;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements={"TimeTrack_Id", "Company_Id", "Attendance_State","Attendance_Date","Status","Reason","Comments","Site_Data","Force","WorkFlow","Update_Flag"})
public class TimeTrack extends VOBase {

	private static final long serialVersionUID = -619690622826607615L;

	@Element(name="Company_Id",required=false)
	private Integer companyId;

	@Element(name="Attendance_State",required=false)
	private String attendanceState;
		
	// Required by default, unlike the other elements; a null site also makes Simple refuse to
	// write the record.
	@Element(name="Site_Data")
	private Site site;
	
	@Element(name="Force",required=false)
	private String force;
	
	@Element(name="TimeTrack_Id",required=false)
	private String timeTrackId;
	
	@Element(name="Attendance_Date",required=false)
	private String attendanceDate;
	
	// The Status element is held in timeTrackStatus, with getTimeTrackStatus and
	// setTimeTrackStatus as its accessors.
	@Element(name="Status",required=false)
	private String timeTrackStatus;
	
	@Element(name="Reason",required=false)
	private String reason;
	
	@Element(name="Update_Flag",required=false)
	private String updateFlag;
	
	@Element(name="Comments" ,required=false)
	private String comments;
	
	@Element(name="WorkFlow" ,required=false)
	private WorkFlow workFlow;

	public TimeTrack() {
		
	}
	// Sets all eleven mapped fields; the parameter order differs from the XML element order, so
	// callers must pass timeTrackId second and site seventh.
	public TimeTrack(Integer companyId, String timeTrackId, String attendanceState, String attendanceDate, String timeTrackStatus, String reason,
			Site site, String force, String updateFlag, String comments, com.fenmevia.vo.TimeTrack.WorkFlow workFlow) {
		this.companyId = companyId;
		this.timeTrackId = timeTrackId;
		this.attendanceState = attendanceState;
		this.attendanceDate = attendanceDate;
		this.timeTrackStatus= timeTrackStatus;
		this.reason = reason;
		this.site = site;
		this.force = force;
		this.updateFlag=updateFlag;
		this.comments = comments;
		this.workFlow = workFlow;
	}
	
	// Sets only company, attendance state, site and force; id, date, status, reason, comments,
	// update flag and workflow stay null and are omitted when written.
	public TimeTrack(Integer companyId, String attendanceState, Site site, String force) {
		this.companyId = companyId;
		this.attendanceState = attendanceState;
		this.site = site;
		this.force = force;
	}

	
	public String getAttendanceState() {
		return attendanceState;
	}

	public void setAttendanceState(String attendanceState) {
		this.attendanceState = attendanceState;
	}

	public Site getSite() {
		return site;
	}

	public void setSite(Site site) {
		this.site = site;
	}

	public String getForce() {
		return force;
	}

	public void setForce(String force) {
		this.force = force;
	}


	public String getAttendanceDate() {
		return attendanceDate;
	}

	// Logs the incoming date through HandyLogger.debug before storing it; no other setter here
	// logs.
	public void setAttendanceDate(String attendanceDate) {
		HandyLogger.debug("attendanceDate:"+attendanceDate);
		this.attendanceDate = attendanceDate;
	}

	public String getTimeTrackStatus() {
		return timeTrackStatus;
	}

	public void setTimeTrackStatus(String timeTrackStatus) {
		this.timeTrackStatus = timeTrackStatus;
	}

	public String getTimeTrackId() {
		return timeTrackId;
	}

	public void setTimeTrackId(String timeTrackId) {
		this.timeTrackId = timeTrackId;
	}

	public String getUpdateFlag() {
		return updateFlag;
	}

	public void setUpdateFlag(String updateFlag) {
		this.updateFlag = updateFlag;
	}


	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public Integer getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}
	
	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}
	
	public WorkFlow getWorkFlow() {
		return workFlow;
	}
	public void setWorkFlow(WorkFlow workFlow) {
		this.workFlow = workFlow;
	}
	// Nested type mapped under the outer WorkFlow element; its Status and Comments are independent
	// of the outer record's Status and Comments fields.
	@Root(name="WorkFlow")
	public static class WorkFlow{
		

		@Element(name="Status",required=false)
		private String status;
		
		@Element(name="Comments" ,required=false)
		private String comments;

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public WorkFlow() {
			
		}
		
		public WorkFlow(String status,String comments) {
			this.status = status;
			this.comments = comments;
		}

		public String getComments() {
			return comments;
		}

		public void setComments(String comments) {
			this.comments = comments;
		}
		
		

	}	
	
}

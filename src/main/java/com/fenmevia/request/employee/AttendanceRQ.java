package com.fenmevia.request.employee;

import com.fenmevia.vo.TimeTrack;
import java.util.List;
import org.simpleframework.xml.ElementList;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "AttendanceRQ")
public class AttendanceRQ extends EmployeeRequestBase implements Serializable {
	public AttendanceRQ() {
		this.key = ATTENDANCE_RQ;
	}


	@ElementList(name = "Time_Track", entry = "Time_Track", inline = true, required = false)
	private List<TimeTrack> timeTrackList;

	public List<TimeTrack> getTimeTrackList() {
		return timeTrackList;
	}

	public void setTimeTrackList(List<TimeTrack> timeTrackList) {
		this.timeTrackList = timeTrackList;
	}
}

/*
 * Maps a Task_Type XML element through Simple XML annotations into one task definition. It holds
 * the Tasks detail, the Task_For target, a list of Task_Of entries, schedule data, an escalation
 * matrix and a repeat-on-complete string. The order annotation fixes how the listed child elements
 * are written. Every mapped element is optional, so an absent one leaves its field null after
 * reading. Callers can treat Task_Of as single-valued: getTaskOf reads the first list entry, and
 * setTaskOf replaces the whole list.
 */
package com.fenmevia.vo;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="Task_Type")
@Order(elements={"Tasks", "Task_Of", "Task_For","Schedule_Data","Escalation_Matrix"})

public class TaskType extends VOBase {

	private static final long serialVersionUID = 9063465899507557181L;
	// The validation flag and message have no XML annotation, so Simple does not map them; they
	// only carry state set through their setters.
	private boolean validationFlag;
    private String validationMsg;
    
    @Element(name = "Tasks", required = false)
    private Tasks tasks;
    
    @Element(name = "Task_For", required = false)
    private TaskFor taskFor;
    
    // This is an inline list, so each Task_Of entry sits directly under Task_Type with no wrapping
    // element; if no entries are present, the field stays null.
    @ElementList(inline=true,required = false,type=TaskOf.class,name="Task_Of",entry="Task_Of")
    private List<TaskOf> taskOfs;
    
    @Element(name = "Schedule_Data",required=false)
    private ScheduleType scheduleData;
    
    @Element(name="Escalation_Matrix",required=false)
    private EscalationMatrixType escalationMatrix;
    
    
	@Element(name = "Repeat_On_Complete", required = false)
	private String repeatOnComplete;

    public TaskFor getTaskFor() {
		return taskFor;
	}

	public Tasks getTasks() {
		return tasks;
	}

	public ScheduleType getScheduleData() {
		return scheduleData;
	}

	public List<TaskOf> getTaskOfs() {
		return taskOfs;
	}
	
	// Returns null both when the list is null and when it is empty; entries after the first are
	// not visible through this method.
	public TaskOf getTaskOf() {
		if (taskOfs!=null && taskOfs.size()>0) {
			return taskOfs.get(0);
		}
		else {
			return null;
		}
	}

	public void setTaskOfs(List<TaskOf> taskOfs) {
		this.taskOfs = taskOfs;
	}
	
	// Discards the existing list along with any extra entries; a null argument still yields a
	// one-element list holding null.
	public void setTaskOf(TaskOf taskOf) {

		List<TaskOf> taskOfs = new ArrayList<TaskOf>();
		taskOfs.add(taskOf);
		this.taskOfs = taskOfs;

	}
	
	

	public void setTasks(Tasks tasks) {
		this.tasks = tasks;
	}

	public void setTaskFor(TaskFor taskFor) {
		this.taskFor = taskFor;
	}

	public boolean isValidationFlag() {
        return validationFlag;
    }

    public String getValidationMsg() {
        return validationMsg;
    }




	public void setScheduleData(ScheduleType scheduleData) {
		this.scheduleData = scheduleData;
	}

	public EscalationMatrixType getEscalationMatrix() {
		return escalationMatrix;
	}

	public void setEscalationMatrix(EscalationMatrixType escalationMatrix) {
		this.escalationMatrix = escalationMatrix;
	}

	public void setValidationFlag(boolean validationFlag) {
		this.validationFlag = validationFlag;
	}

	public void setValidationMsg(String validationMsg) {
		this.validationMsg = validationMsg;
	}

	public String getRepeatOnComplete() {
		return repeatOnComplete;
	}

	public void setRepeatOnComplete(String repeatOnComplete) {
		this.repeatOnComplete = repeatOnComplete;
	}
	
	

    
	
}

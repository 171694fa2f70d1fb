/*
 * Holds one task's identity, type name, message, notification types and reminders for Simple XML
 * mapping. Reminders are kept split. setReminder and the five-argument constructor run
 * setTaskReminders, which turns each comma-separated email or number list into one reminder per
 * address. getReminder runs getTaskReminders on the stored list and returns a freshly merged list
 * grouped by hoursBefore, so edits to the returned list do not reach the stored field.
 */
package com.fenmevia.vo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;

@Order(elements={"Task_ID", "Task_Type","Message","Notification_Type","Reminder"})


public class Tasks extends VOBase{

	private static final long serialVersionUID = 958438795840575063L;

	@Element(name="Task_ID", required=false)
	private String taskId;
	
	@Element(name="Task_Type" ,required=false)
	private String taskTypeName;
	
	@Element(name="Message" ,required=false)
	private String message;
	
	@ElementList(inline=true,required=false,type=String.class,name="Notification_Type",entry="Notification_Type")
	private List<String> notificationType;
	
	// Simple assigns this field directly when reading XML, so deserialized reminders skip the
	// split done by setReminder; getReminder merges them either way.
	@ElementList(inline=true,required=false,type=TaskReminder.class,name="Reminder",entry="Reminder")
	private List<TaskReminder> reminder;

	public Tasks() {
		
	}
	
	public Tasks(String taskId) {
		this.taskId=taskId;
		
	}
	
	public Tasks(String taskId,String taskTypeName) {
		this.taskId=taskId;
		this.taskTypeName=taskTypeName;
	}

	public Tasks(String taskId,String taskTypeName, String message, List<String> notificationType) {
		
		this.taskId=taskId;
		this.taskTypeName = taskTypeName;
		this.message = message;
		this.notificationType = notificationType;
	}
	
	public Tasks(String taskId,String taskTypeName, String message, List<String> notificationType, List<TaskReminder> reminders) {
		
		this.taskId=taskId;
		this.taskTypeName = taskTypeName; 
		this.message = message;
		this.notificationType = notificationType;
		this.reminder = setTaskReminders(reminders);
	}
	
	
	

	public String getMessage() {
		return message;
	}

	public List<String> getNotificationType() {
		return notificationType;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setNotificationType(List<String> notificationType) {
		this.notificationType = notificationType;
	}

	public String getTaskId() {
		return taskId;
	}

	public String getTaskTypeName() {
		return taskTypeName;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public void setTaskTypeName(String taskTypeName) {
		this.taskTypeName = taskTypeName;
	}

	public List<TaskReminder> getReminder() {
		// Returns an empty list, never null, when no reminders are stored, for example after the
		// one- to four-argument constructors.
		return getTaskReminders(reminder);
	}

	public void setReminder(List<TaskReminder> reminder) {
		this.reminder= setTaskReminders(reminder);
	}
	
	// Splits comma-separated emails and numbers into one reminder per entry
	private List<TaskReminder> setTaskReminders(List<TaskReminder> reminders){
		  
			List<TaskReminder> reminders1 = new ArrayList<TaskReminder>();
			if(reminders != null) {
			for(TaskReminder reminder : reminders) {
				
				String email = reminder.getEmail();
				if(email!=null) {
					for(String remindEmailId : email.split(",")) {
						reminders1.add(new TaskReminder(reminder.getHoursBefore(), remindEmailId.trim()));
						}
				}
				if(reminder.getNumber()!=null) {
				for(String remindNumber :   reminder.getNumber().split(",")) {
					reminders1.add(new TaskReminder(reminder.getHoursBefore(), null, remindNumber.trim()));
				}
				} 

			}
			return reminders1;
		}
			else
			return reminders1;
	}
	
	// Joins emails and numbers per hoursBefore back into comma-separated reminders
	private List<TaskReminder> getTaskReminders(List<TaskReminder> reminders){
		List<TaskReminder> reminders1 = new ArrayList<TaskReminder>();

		HashMap<Integer,String> emailsMap = new HashMap<Integer,String>();
		HashMap<Integer,String> phonesMap =  new HashMap<Integer,String>();
		if(reminders != null) {
		for(TaskReminder reminder :reminders) {
			String email = emailsMap.get(reminder.getHoursBefore());
			if(email == null) {
				if(reminder.getEmail() != null)
				emailsMap.put(reminder.getHoursBefore(),reminder.getEmail());
			}else {
				if(reminder.getEmail() != null) {
				 email = email + "," + reminder.getEmail();
				 emailsMap.put(reminder.getHoursBefore(),email);
				}
			}
			String phones = phonesMap.get(reminder.getHoursBefore());
			if(phones == null) {
				if(reminder.getNumber() != null)
				phonesMap.put(reminder.getHoursBefore(),reminder.getNumber());
			}else {
				if(reminder.getNumber() != null) {
				phones = phones + "," + reminder.getNumber();
				phonesMap.put(reminder.getHoursBefore(),phones);
				}
			}
		}
		}
		// Output order follows HashMap iteration, not input order. Removing the hour from
		// phonesMap stops the next loop from emitting a second reminder for an hour already paired
		// with its emails.
		for(Integer hour : emailsMap.keySet()) {
			reminders1.add(new TaskReminder(hour, emailsMap.get(hour),phonesMap.get(hour)));
			phonesMap.remove(hour);
		}
		// Only hours that had numbers but no emails remain here; an hour with neither yields no
		// reminder at all.
		for(Integer hour : phonesMap.keySet()) {
			reminders1.add(new TaskReminder(hour, null,phonesMap.get(hour)));
		}
		 
		
		return reminders1;
	}
	
	
	
	
	
}

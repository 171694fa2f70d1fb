package com.fenmevia.api;

import com.fenmevia.request.Interface;
import com.fenmevia.request.data.GetDataListRS;
import com.fenmevia.response.alert.SearchAlertRS;
import com.fenmevia.response.device.SendActionResultsDeviceRS;
import com.fenmevia.response.employee.CreateEmployeeRS;
import com.fenmevia.response.employee.UpdateEmployeeRS;
import com.fenmevia.response.offer.SearchOfferRS;
import com.fenmevia.response.program.CreateProgramRS;
import com.fenmevia.response.program.DeleteProgramRS;
import com.fenmevia.response.program.DisableProgramRS;
import com.fenmevia.response.program.EnableProgramRS;
import com.fenmevia.response.program.SearchProgramRS;
import com.fenmevia.response.program.UpdateProgramRS;
import com.fenmevia.response.task.CreateTaskRS;
import com.fenmevia.response.task.SearchTaskRS;
import com.fenmevia.response.task.UpdateTaskRS;
import com.fenmevia.response.transaction.SearchRS;
import com.fenmevia.vo.ActionResult;
import com.fenmevia.vo.Employee;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.Program;
import com.fenmevia.vo.ScheduleType;
import com.fenmevia.vo.SearchData;
import com.fenmevia.vo.TaskType;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Each call builds one request and returns one result. Record calls build an Interface with
 * builder, send it through invokeServer and unwrap the matching response. List lookups build a
 * ParameterType filter list and pass it to getDataList, or to getDataListStreamed for the variants
 * that return a File.
 */
public class RealtimeAPIInterface implements APIInterface{
	private RequestBuilder builder;
	@Override
	public SendActionResultsDeviceRS sendResultActionsForDevice(String deviceId,String actionType,String actionGroup,List<ActionResult> actionResults){
		Interface SecurityXml=builder.getSendDeviceActionsResults(deviceId,actionType,actionGroup,actionResults);
		SecurityXml=invokeServer(SecurityXml);
		// A null from invokeServer means there is no reply to unwrap. Every request method here
		// passes that on as a null result instead of throwing, so callers must check for null.
		if(SecurityXml==null){
			return null;
		}
		return SecurityXml.getDeviceInterface().getSendActionResultsRS();
	}
	@Override
	public CreateProgramRS createProgram(Program program,List<Location> lstLocations){
		Interface SecurityXml = builder.getProgramCreateRQ(program,lstLocations);
		SecurityXml = invokeServer(SecurityXml);
		if(SecurityXml==null)return null;
		return SecurityXml.getProgramInterface().getCretaeResponse();
	}
	@Override
	public UpdateProgramRS updateProgram(Program program , List<Location> lstLocations){
		Interface SecurityXml = builder.getProgramUpdateRQ(program,lstLocations);
		SecurityXml = invokeServer(SecurityXml);
		if(SecurityXml==null)return null;
		return SecurityXml.getProgramInterface().getUpdateResponse();
	}
	@Override
	public DeleteProgramRS deleteProgram(String programId,String companyId){
		Interface SecurityXml = builder.getProgramDeleteRQ(programId,companyId);
		SecurityXml = invokeServer(SecurityXml);
		if(SecurityXml==null)return null;
		return SecurityXml.getProgramInterface().getDeleteResponse();
	}
	@Override
	public EnableProgramRS enableProgram(String programId,String companyId){
		Interface SecurityXml = builder.getProgramEnableRQ(programId,companyId);
		SecurityXml = invokeServer(SecurityXml);
		if(SecurityXml==null)return null;
		return SecurityXml.getProgramInterface().getEnableResponse();
	}
	@Override
	public DisableProgramRS disableProgram(String programId,String companyId){
		Interface SecurityXml = builder.getProgramDisableRQ(programId,companyId);
		SecurityXml = invokeServer(SecurityXml);
		if(SecurityXml==null)return null;
		return SecurityXml.getProgramInterface().getDisableResponse();
	}
	@Override
	public SearchProgramRS searchProgramByProgramCode(String programCode){
		// The one-argument form always leaves untagged locations out.
		Interface SecurityXml = builder.getSearchRequestForProgramByProgramCode(programCode,false);
		SecurityXml = invokeServer(SecurityXml);
		if(SecurityXml==null)return null;
		return SecurityXml.getProgramInterface().getSearchResponse();		
	}
	@Override
	public SearchProgramRS searchProgramByProgramCode(String programCode,boolean includeUntaggedLocation){
		Interface SecurityXml = builder.getSearchRequestForProgramByProgramCode(programCode,includeUntaggedLocation);
		SecurityXml = invokeServer(SecurityXml);
		if(SecurityXml==null)return null;
		return SecurityXml.getProgramInterface().getSearchResponse();		
	}
	@Override
	@Deprecated
	public GetDataListRS getActivityTypeList(String companyId,String activityType,List<ParameterType> lstParameters){
		// The caller's list is copied, never appended to, so it may be reused or unmodifiable.
		// Names are not deduplicated: if it already holds a name added below, both entries go out,
		// with the caller's entry first.
		List<ParameterType> lstParameterTypes = new ArrayList<ParameterType>();
		if(lstParameters!=null){
			lstParameterTypes.addAll(lstParameters);
		}
		// The deprecated form filters the company under the ALL_HIEARCHY name and sends no
		// functionality code.
		addParameterType(lstParameterTypes,"ACTIVITY_TYPE_ALL_HIEARCHY_COMAPANY_ID", companyId);
		addParameterType(lstParameterTypes,"ACTIVITY_TYPE_ACTIVITY_TYPE_NAME", activityType);
		return getDataList("ACTIVITY_TYPE",lstParameterTypes);
	}
	@Override
	public GetDataListRS getActivityTypeList(String companyId,String activityType,List<ParameterType> lstParameters , String functionalityCode){
		List<ParameterType> lstParameterTypes = new ArrayList<ParameterType>();
		if(lstParameters!=null){
			lstParameterTypes.addAll(lstParameters);
		}
		// With a functionality code, the company filter goes under the CHILD_HIEARCHY name instead
		// of the ALL_HIEARCHY name used by the overload above. A null functionalityCode therefore
		// still differs from calling that overload.
		addParameterType(lstParameterTypes,"ACTIVITY_TYPE_CHILD_HIEARCHY_COMAPANY_ID", companyId);
		addParameterType(lstParameterTypes,"ACTIVITY_TYPE_ACTIVITY_TYPE_NAME", activityType);
		addParameterType(lstParameterTypes,"FUNCTIONALITY_CODE",functionalityCode);
		return getDataList("ACTIVITY_TYPE", lstParameterTypes);
	}
	@Override
	public GetDataListRS getDeviceActivity(String deviceId,List<ParameterType> lstParameters){
		List<ParameterType> lstParameterTypes = new ArrayList<ParameterType>();
		//add a parameter that does nothing
		addParameterType(lstParameterTypes,"DEVICE_ACTIVITY_CHILD_HIEARCHY_COMAPANY_ID", "IGNORED");
		//add user specified parameters
		if(lstParameters!=null){
			lstParameterTypes.addAll(lstParameters);
		}
		// The device id is appended after the caller's entries, so it comes last in the list.
		addParameterType(lstParameterTypes,"DEVICE_ACTIVITY_DEVICEID", deviceId);
		return getDataList("DEVICE_ACTIVITY", lstParameterTypes);
	}
	@Override
	public GetDataListRS getUnRegistredDevices(String machineType){
		ArrayList<ParameterType> list = new ArrayList<ParameterType>();
		//add a parameter that does nothing
		addParameterType(list,"NOT_REGISTRED_DEVICE_LIST_CHILD_HIEARCHY_COMAPANY_ID", "IGNORED");
		addParameterType(list,"NOT_REGISTRED_DEVICE_LIST_MACHINE_TYPE", "IDPOS");
		return getDataList("NOT_REGISTRED_DEVICE_LIST", list);
	}
	@Override
	public File getDeviceActivityLookUpValueStreamed(String companyId,List<ParameterType> lstParameters){
		List<ParameterType> lstParameterTypes = new ArrayList<ParameterType>();
		// Here the company filter goes in before the caller's entries, the reverse of most lookups
		// in this class. The list keeps that insertion order.
		addParameterType(lstParameterTypes,"DEVICE_PERIPHERAL_ACTIVITY_LOOKVALUE_ALL_HIEARCHY_COMAPANY_ID", companyId);
		if(lstParameters!=null){
			lstParameterTypes.addAll(lstParameters);
		}
		// The File-returning variants use the same filter rules as the list variants. Only the
		// transport of the result differs.
		return getDataListStreamed("DEVICE_PERIPHERAL_ACTIVITY_LOOKVALUE",lstParameterTypes);
	}
	@Override
	public File getMachineTypePeripherals(String companyId){
		ArrayList<ParameterType> list = new ArrayList<ParameterType>();
		addParameterType(list,"MACHINE_PERIPHERAL_TYPE_ALL_HIEARCHY_COMAPANY_ID", companyId);
		return getDataListStreamed("MACHINE_PERIPHERAL_TYPE", list);
	}
	
	@Override
	public File getDeviceGroupMst(List<ParameterType> parameters){
		// The caller's list is passed as given, with no default entry and no null check here.
		return getDataListStreamed("DEVICE_GROUP_MASTER", parameters);
	}
	@Override
	public File getDeviceGroups(List<ParameterType> parameters){
		// The caller's list is passed as given, with no default entry and no null check here.
		return getDataListStreamed("DEVICE_GROUPS", parameters);
	}
	
	@Override
	public GetDataListRS getDeviceActivityLookUpValue(String companyId,List<ParameterType> lstParameters){
		List<ParameterType> lstParameterTypes = new ArrayList<ParameterType>();
		// As in the streamed variant, the company entry precedes the caller's entries.
		addParameterType(lstParameterTypes,"DEVICE_ACTIVITY_LOOKVALUE_ALL_HIEARCHY_COMAPANY_ID", companyId);
		if(lstParameters!=null){
			lstParameterTypes.addAll(lstParameters);
		}
		return getDataList("DEVICE_ACTIVITY_LOOKVALUE",lstParameterTypes);
	}
	@Override
	public GetDataListRS getDevices(String companyId,String deviceName,String machineType,List<ParameterType> lstParameters){
		List<ParameterType> lstParameterTypes = new ArrayList<ParameterType>();
		if(lstParameters!=null){
			lstParameterTypes.addAll(lstParameters);
		}
		// deviceName is sent as DEVICE_DEVICE_ID and machineType as DEVICE_PERIPHERAL_TYPE_ID.
		// These names are the keys of the DEVICE lookup.
		addParameterType(lstParameterTypes,"DEVICE_DEVICE_ID", deviceName);
		addParameterType(lstParameterTypes,"DEVICE_ALL_HIEARCHY_COMAPANY_ID", companyId);
		addParameterType(lstParameterTypes,"DEVICE_PERIPHERAL_TYPE_ID", machineType);
		return getDataList("DEVICE", lstParameterTypes);
	}
	
	@Override
	public GetDataListRS getDeviceTypes(String companyId,String deviceType,List<ParameterType> lstParameters){
		List<ParameterType> lstParameterTypes = new ArrayList<ParameterType>();
		if(lstParameters!=null){
			lstParameterTypes.addAll(lstParameters);
		}
		addParameterType(lstParameterTypes,"DEVICE_TYPE_ALL_HIEARCHY_COMAPANY_ID", companyId);
		addParameterType(lstParameterTypes,"DEVICE_TYPE_MACHINE_TYPE_NAME", deviceType);
		return getDataList("DEVICE_TYPE", lstParameterTypes);
	}
	@Override
	public GetDataListRS getDeviceTypes(String companyId,String deviceType,List<ParameterType> lstParameters , String functionalityCode){
		List<ParameterType> lstParameterTypes = new ArrayList<ParameterType>();
		if(lstParameters!=null){
			lstParameterTypes.addAll(lstParameters);
		}
		// As with getActivityTypeList, this overload sends the company under the CHILD_HIEARCHY
		// name rather than ALL_HIEARCHY, even when functionalityCode is null.
		addParameterType(lstParameterTypes,"DEVICE_TYPE_CHILD_HIEARCHY_COMAPANY_ID", companyId);
		addParameterType(lstParameterTypes,"DEVICE_TYPE_MACHINE_TYPE_NAME", deviceType);
		addParameterType(lstParameterTypes,"FUNCTIONALITY_CODE", functionalityCode);
		return getDataList("DEVICE_TYPE", lstParameterTypes);
	}
	@Override
	public GetDataListRS getApplicationVersionDetails(String applicationCode){
		// A null code leaves the list null, so getDataList receives null rather than an empty
		// list.
		ArrayList<ParameterType> list=null;
		if(applicationCode!=null){
			list = new ArrayList<ParameterType>();
			addParameterType(list,"APPLICATION_VERSION_APPLICATION_CODE", applicationCode);
		}
		return getDataList("APPLICATION_VERSION", list);
	}
	@Override
	public GetDataListRS getDevices(List<ParameterType> lstParameters){
		List<ParameterType> lstParameterTypes = new ArrayList<ParameterType>();
		//add a parameter that does nothing
		addParameterType(lstParameterTypes,"DEVICES_CHILD_HIEARCHY_COMAPANY_ID", "IGNORED");
		//add user specified parameters
		if(lstParameters!=null){
			lstParameterTypes.addAll(lstParameters);
		}
		return getDataList("DEVICES",lstParameterTypes);
	}
	@Override
	public File getDevicesStreamed(List<ParameterType> lstParameters){
		List<ParameterType> lstParameterTypes = new ArrayList<ParameterType>();
		//add a parameter that does nothing
		addParameterType(lstParameterTypes,"DEVICES_CHILD_HIEARCHY_COMAPANY_ID", "IGNORED");
		//add user specified parameters
		if(lstParameters!=null){
			lstParameterTypes.addAll(lstParameters);
		}
		return getDataListStreamed("DEVICES",lstParameterTypes);
	}
	@Override
	public GetDataListRS getDevicesPeripherals(List<ParameterType> lstParameters){
		List<ParameterType> lstParameterTypes = new ArrayList<ParameterType>();
		//add a parameter that does nothing
		addParameterType(lstParameterTypes,"DEVICE_PERIPHERALS_CHILD_HIEARCHY_COMAPANY_ID", "IGNORED");
		//add user specified parameters
		if(lstParameters!=null){
			lstParameterTypes.addAll(lstParameters);
		}
		return getDataList("DEVICE_PERIPHERALS",lstParameterTypes);
	}
	
	@Override
	public File getDevicesPeripheralsStreamed(List<ParameterType> lstParameters){
		List<ParameterType> lstParameterTypes = new ArrayList<ParameterType>();
		//add a parameter that does nothing
		addParameterType(lstParameterTypes,"DEVICE_PERIPHERALS_CHILD_HIEARCHY_COMAPANY_ID", "IGNORED");
		//add user specified parameters
		if(lstParameters!=null){
			lstParameterTypes.addAll(lstParameters);
		}
		return getDataListStreamed("DEVICE_PERIPHERALS",lstParameterTypes);

	}

	@Override
	public GetDataListRS getDevicesActivityDisplayOrder(List<ParameterType> lstParameters){
		List<ParameterType> lstParameterTypes = new ArrayList<ParameterType>();
		//add a parameter that does nothing
		addParameterType(lstParameterTypes,"DEVICE_ACTIVITY_DISPLAY_ORDER_CHILD_HIEARCHY_COMAPANY_ID", "IGNORED");
		//add user specified parameters
		if(lstParameters!=null){
			lstParameterTypes.addAll(lstParameters);
		}
		return getDataList("DEVICE_ACTIVITY_DISPLAY_ORDER", lstParameterTypes);		
	}
	@Override
	public File getDevicesActivityDisplayOrderStreamed(List<ParameterType> lstParameters){
		List<ParameterType> lstParameterTypes = new ArrayList<ParameterType>();
		//add a parameter that does nothing
		addParameterType(lstParameterTypes,"DEVICE_ACTIVITY_DISPLAY_ORDER_CHILD_HIEARCHY_COMAPANY_ID", "IGNORED");
		//add user specified parameters
		if(lstParameters!=null){
			lstParameterTypes.addAll(lstParameters);
		}
		return getDataListStreamed("DEVICE_ACTIVITY_DISPLAY_ORDER", lstParameterTypes);		
	}
	
	@Override
	public GetDataListRS getPeripheralActivityTypeList(String companyId,String peripheralTypeName,String activityTypeName,List<ParameterType> lstParameters){
		List<ParameterType> lstParameterTypes = new ArrayList<ParameterType>();
		if(lstParameters!=null){
			lstParameterTypes.addAll(lstParameters);
		}
		// activityTypeName and peripheralTypeName are sent under the _ACTIVITY_TYPE_ID and
		// _PERIPHERAL_TYPE_ID names of this lookup.
		addParameterType(lstParameterTypes,"PERIPHERAL_ACTIVITY_TYPES_ACTIVITY_TYPE_ID", activityTypeName);
		addParameterType(lstParameterTypes,"PERIPHERAL_ACTIVITY_TYPES_ALL_HIEARCHY_COMAPANY_ID", companyId);
		addParameterType(lstParameterTypes,"PERIPHERAL_ACTIVITY_TYPES_PERIPHERAL_TYPE_ID", peripheralTypeName);
		return getDataList("PERIPHERAL_ACTIVITY_TYPES", lstParameterTypes);
	}
	@Override
	public GetDataListRS getPeripheralActivityTypeList(String companyId,String peripheralTypeName,String activityTypeName,List<ParameterType> lstParameters,String functionalityCode){
		List<ParameterType> lstParameterTypes = new ArrayList<ParameterType>();
		if(lstParameters!=null){
			lstParameterTypes.addAll(lstParameters);
		}
		addParameterType(lstParameterTypes,"PERIPHERAL_ACTIVITY_TYPES_ACTIVITY_TYPE_ID", activityTypeName);
		// The company filter here uses the CHILD_HIEARCHY name, not the ALL_HIEARCHY name of the
		// overload without functionalityCode.
		addParameterType(lstParameterTypes,"PERIPHERAL_ACTIVITY_TYPES_CHILD_HIEARCHY_COMAPANY_ID", companyId);
		addParameterType(lstParameterTypes,"PERIPHERAL_ACTIVITY_TYPES_PERIPHERAL_TYPE_ID", peripheralTypeName);
		addParameterType(lstParameterTypes,"FUNCTIONALITY_CODE",functionalityCode);
		return getDataList("PERIPHERAL_ACTIVITY_TYPES", lstParameterTypes);
	}
	@Override
	public GetDataListRS getPeripherals(String deviceId,String peripheralType,List<ParameterType> lstParameters){
		List<ParameterType> lstParameterTypes = new ArrayList<ParameterType>();
		if(lstParameters!=null){
			lstParameterTypes.addAll(lstParameters);
		}
		// Either filter may be null. Both null leaves only the caller's entries.
		addParameterType(lstParameterTypes,"PERIPHERALS_DEVICEID", deviceId);
		addParameterType(lstParameterTypes,"PERIPHERALS_PERIPHERAL_TYPE_NAME", peripheralType);
		return getDataList("PERIPHERALS", lstParameterTypes);
	}
	
	@Override
	public GetDataListRS getPeripheralTypes(String companyId,String peripheralType,String deviceType,List<ParameterType> lstParameters){
		List<ParameterType> lstParameterTypes = new ArrayList<ParameterType>();
		if(lstParameters!=null){
			lstParameterTypes.addAll(lstParameters);
		}
		addParameterType(lstParameterTypes,"PERIPHERAL_TYPE_ALL_HIEARCHY_COMAPANY_ID", companyId);
		addParameterType(lstParameterTypes,"PERIPHERAL_TYPE_PERIPHERAL_TYPE_NAME", peripheralType);
		addParameterType(lstParameterTypes,"PERIPHERAL_TYPE_DEVICE_TYPE_ID", deviceType);
		return getDataList("PERIPHERAL_TYPE", lstParameterTypes);
	}
	@Override
	public GetDataListRS getPeripheralTypes(String companyId,String peripheralType,String deviceType,List<ParameterType> lstParameters , String functionalityCode){
		List<ParameterType> lstParameterTypes = new ArrayList<ParameterType>();
		if(lstParameters!=null){
			lstParameterTypes.addAll(lstParameters);
		}
		// The company filter here uses the CHILD_HIEARCHY name, not the ALL_HIEARCHY name of the
		// overload without functionalityCode.
		addParameterType(lstParameterTypes,"PERIPHERAL_TYPE_CHILD_HIEARCHY_COMAPANY_ID", companyId);
		addParameterType(lstParameterTypes,"PERIPHERAL_TYPE_PERIPHERAL_TYPE_NAME", peripheralType);
		addParameterType(lstParameterTypes,"PERIPHERAL_TYPE_DEVICE_TYPE_ID", deviceType);
		addParameterType(lstParameterTypes,"FUNCTIONALITY_CODE",functionalityCode);
		return getDataList("PERIPHERAL_TYPE", lstParameterTypes);
	}
	
	
	
	@Override
	public GetDataListRS getRuleList(String companyId,String rulename,String peripheralType,String activityType,List<ParameterType> lstParameters){
		List<ParameterType> lstParameterTypes = new ArrayList<ParameterType>();
		if(lstParameters!=null){
			lstParameterTypes.addAll(lstParameters);
		}
		addParameterType(lstParameterTypes,"ACTIVITY_RULES_ACTIVITY_TYPE_ID", activityType);
		addParameterType(lstParameterTypes,"ACTIVITY_RULES_PERIPHERAL_TYPE_ID", peripheralType);
		addParameterType(lstParameterTypes,"ACTIVITY_RULES_CHILD_AND_PARENT_HIEARCHY_COMPANY_ID", companyId);
		return getDataList("ACTIVITY_RULES", lstParameterTypes);
	}
	/**
	 * Null values are dropped rather than sent, so every named argument of the list lookups is an
	 * optional filter. For example, getDevices(null, "X", null, extra) sends the entries of extra
	 * plus DEVICE_DEVICE_ID=X only. Empty strings are not null and are still sent.
	 */
	private void addParameterType(List<ParameterType> lstParameterTypes,String parameterName,String parameterValue){
		if(parameterValue!=null){
			lstParameterTypes.add(new ParameterType(parameterName,parameterValue));       
		}
	}

	@Override
	public SearchTaskRS searchTask(SearchData searchData, TaskType taskType){
		Interface SecurityXml = builder.getSearchRequestForTask(searchData, taskType);
		SecurityXml = invokeServer(SecurityXml);
		if(SecurityXml==null)return null;
		return SecurityXml.getTaskInterface().getSearchRS();
	}
	@Override
	public CreateTaskRS createTask(TaskType taskType){
		Interface SecurityXml = builder.getCreateRequestForTask(taskType);
		SecurityXml = invokeServer(SecurityXml);
		if(SecurityXml==null)return null;
		return SecurityXml.getTaskInterface().getCreateRS();
	}
	@Override
	public UpdateTaskRS updateTask(TaskType taskType){
		Interface SecurityXml = builder.getUpdateRequestForTask(taskType);
		SecurityXml = invokeServer(SecurityXml);
		if(SecurityXml==null)return null;
		return SecurityXml.getTaskInterface().getUpdateRS();
	}
	@Override
	public SearchOfferRS searchByOfferIdForOffer(Integer offerId){
		Interface SecurityXml = builder.getSearchByOfferIdForOffer(offerId);
		SecurityXml = invokeServer(SecurityXml);
		if(SecurityXml==null)return null;
		return SecurityXml.getOfferInterface().getSearchRS();
	}
	@Override
	public SearchOfferRS searchByOfferCodeForOffer(String offerCode){
		Interface SecurityXml = builder.getSearchByOfferCodeForOffer(offerCode);
		SecurityXml = invokeServer(SecurityXml);
		if(SecurityXml==null)return null;
		return SecurityXml.getOfferInterface().getSearchRS();
	}
	@Override
	public SearchOfferRS searchOfferByOfferIdWithoutMerchantId(Integer offerId){
		Interface SecurityXml = builder.searchOfferByOfferIdWithoutMerchantId(offerId);
		SecurityXml = invokeServer(SecurityXml);
		if(SecurityXml==null)return null;
		return SecurityXml.getOfferInterface().getSearchRS();
	}
	@Override
	public SearchOfferRS searchOfferByOfferIdWithoutMerchantId(String offerId){
		Interface SecurityXml = builder.searchOffersByOfferIdWithoutMerchantId(offerId);
		SecurityXml = invokeServer(SecurityXml);
		if(SecurityXml==null)return null;
		return SecurityXml.getOfferInterface().getSearchRS();
	}
	@Override
	public GetDataListRS getAlertOfferDetailsForCustomer(Integer customerId){
		ParameterType param = new ParameterType();
		param.setParameterName("ALERT_OFFER_DETAILS_CUSTOMER_ID");
		// Integer.toString unboxes customerId, so a null id throws NullPointerException before any
		// request is built. Unlike the lookups that use addParameterType, this filter is always
		// present.
		param.setParameterValue(Integer.toString(customerId));
		List<ParameterType> lstParam = new ArrayList<ParameterType>();
		lstParam.add(param);
		return getDataList("ALERT_OFFER_DETAILS",lstParam);
	}
	@Override
	public SearchRS searchTransactionByCustomerId(Integer customerId, String fromDate, String toDate){
		Interface SecurityXml = builder.getSearchTransactionByCustomerId(customerId, fromDate, toDate);
		SecurityXml = invokeServer(SecurityXml);
		if(SecurityXml==null)return null;
		return SecurityXml.getTransactionInterface().getSearchRS();
	}
	@Override
	public SearchRS searchTransactionByTransactionId(Integer transactionId, String fromDate, String toDate){
		Interface SecurityXml = builder.getSearchTransactionByTransactionId(transactionId, fromDate, toDate);
		SecurityXml = invokeServer(SecurityXml);
		if(SecurityXml==null)return null;
		return SecurityXml.getTransactionInterface().getSearchRS();
	}
	@Override
	public SearchRS searchTransactionByTransactionId(String transactionId, String fromDate, String toDate, String transactionStatus){
		Interface SecurityXml = builder.getSearchTransactionByTransactionId(transactionId, fromDate, toDate,transactionStatus);
		SecurityXml = invokeServer(SecurityXml);
		if(SecurityXml==null)return null;
		return SecurityXml.getTransactionInterface().getSearchRS();
	}
	@Override
	public SearchRS searchTransactionByTransactionId(Integer merchantId, String transactionId, String fromDate, String toDate, String transactionStatus){
		Interface SecurityXml = builder.getSearchTransactionByTransactionId(merchantId, transactionId, fromDate);
		SecurityXml = invokeServer(SecurityXml);
		if(SecurityXml==null)return null;
		return SecurityXml.getTransactionInterface().getSearchRS();
	}
	@Override
	public SearchAlertRS searchAlertsByTypeStatusForEmployee(String alertType, String alertStatus, Integer receiverId, String receiverType,String senderId,Date date,String RandomMessage){
		Interface SecurityXml = builder.getSearchAlertsByTypeStatusForEmployee(alertType, alertStatus, receiverId, receiverType,senderId,date,RandomMessage);
		SecurityXml = invokeServer(SecurityXml);
		if(SecurityXml==null)return null;
		return SecurityXml.getAlertInterface().getSearchRS();
	}
	@Override
	public SearchAlertRS searchAlertsByLevel(String alertType, Integer senderId, String senderType,String receiverId){
		Interface SecurityXml = builder.getSearchAlertsByLevel(alertType, senderId, senderType,receiverId);
		SecurityXml = invokeServer(SecurityXml);
		if(SecurityXml==null)return null;
		return SecurityXml.getAlertInterface().getSearchRS();
	}
	@Override
	public CreateEmployeeRS createEmployee(Employee employee){
		Interface SecurityXml = builder.getCreateRequestForEmployee(employee);
		SecurityXml = invokeServer(SecurityXml);
		if(SecurityXml==null)return null;
		return SecurityXml.getEmployeeInterface().getCreateResponse();
	}
	@Override
	public UpdateEmployeeRS updateEmployee(Employee employee){
		Interface SecurityXml = builder.getUpdateRequestForEmployee(employee);
		SecurityXml = invokeServer(SecurityXml);
		if(SecurityXml==null)return null;
		return SecurityXml.getEmployeeInterface().getUpdateResponse();
	}
	@Override
	public SearchTaskRS searchTaskByEmployee(Integer customerId, String fromDate, String toDate){
		Interface SecurityXml = builder.searchTaskByEmployee(customerId, fromDate, toDate);
		SecurityXml = invokeServer(SecurityXml);
		if(SecurityXml==null)return null;
		// Each returned task's schedule gets its string form filled in before the response is
		// handed back. A task whose schedule data is null would throw NullPointerException in this
		// loop.
		List<TaskType> lstTaskData = SecurityXml.getTaskInterface().getSearchRS().getLstTaskData();
		if(lstTaskData!=null){
			for(TaskType task:lstTaskData){
				ScheduleType schedule=task.getScheduleData();
				schedule.setStringRepresentation(getScheduleStringRepresentation(schedule));
			}
		}
		// The search response is read again after the loop, so it carries the updated schedules.
		return SecurityXml.getTaskInterface().getSearchRS();
	}

	@Override
	public SearchTaskRS searchTaskByMerchant(Integer merchantId, String empName, String taskName, String fromDate, String toDate){
		Interface SecurityXml = builder.searchTaskByEmployee(merchantId, empName, taskName, fromDate, toDate);
		SecurityXml = invokeServer(SecurityXml);
		if(SecurityXml==null)return null;
		// This is the same schedule post-processing as searchTaskByEmployee, and it has the same
		// requirement that every task carries schedule data.
		List<TaskType> lstTaskData = SecurityXml.getTaskInterface().getSearchRS().getLstTaskData();
		if(lstTaskData!=null){
			for(TaskType task:lstTaskData){
				ScheduleType schedule=task.getScheduleData();
				schedule.setStringRepresentation(getScheduleStringRepresentation(schedule));
			}
		}
		return SecurityXml.getTaskInterface().getSearchRS();
	}

	
}

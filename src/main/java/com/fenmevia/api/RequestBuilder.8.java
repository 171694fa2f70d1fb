package com.fenmevia.api;
import com.fenmevia.request.AlertInterface;
import com.fenmevia.request.Interface;
import com.fenmevia.request.ProgramInterface;
import com.fenmevia.request.TaskInterface;
import com.fenmevia.request.alert.AcceptAlertRQ;
import com.fenmevia.request.alert.CompleteAlertRQ;
import com.fenmevia.request.alert.CreateAlertRQ;
import com.fenmevia.request.alert.DeclineAlertRQ;
import com.fenmevia.request.alert.DeleteAlertRQ;
import com.fenmevia.request.alert.DisableAlertRQ;
import com.fenmevia.request.alert.DismissAlertRQ;
import com.fenmevia.request.alert.ReassignAlertRQ;
import com.fenmevia.request.alert.SearchAlertRQ;
import com.fenmevia.request.alert.UpdateAlertRQ;
import com.fenmevia.request.alert.ViewAlertRQ;
import com.fenmevia.request.data.DataInterface;
import com.fenmevia.request.data.GetReportRQ;
import com.fenmevia.request.device.CreateActionsDeviceRQ;
import com.fenmevia.request.device.GetActionsDeviceRQ;
import com.fenmevia.request.device.SendActionResultsDeviceRQ;
import com.fenmevia.request.merchant.DeviceInterface;
import com.fenmevia.request.merchant.DisableMerchantRQ;
import com.fenmevia.request.merchant.EnableMerchantRQ;
import com.fenmevia.request.merchant.MerchantInterface;
import com.fenmevia.request.offer.OfferRequestBase;
import com.fenmevia.request.program.CreateProgramRQ;
import com.fenmevia.request.program.DeleteProgramRQ;
import com.fenmevia.request.program.DisableProgramRQ;
import com.fenmevia.request.program.EnableProgramRQ;
import com.fenmevia.request.program.SearchProgramRQ;
import com.fenmevia.request.program.UpdateProgramRQ;
import com.fenmevia.request.task.CreateTaskRQ;
import com.fenmevia.request.task.DeleteTaskRQ;
import com.fenmevia.request.task.SearchTaskRQ;
import com.fenmevia.request.task.UpdateTaskRQ;
import com.fenmevia.util.StringUtil;
import com.fenmevia.vo.ActionResult;
import com.fenmevia.vo.Actions;
import com.fenmevia.vo.Alert;
import com.fenmevia.vo.ApplicationsData;
import com.fenmevia.vo.BooleanType;
import com.fenmevia.vo.Customer;
import com.fenmevia.vo.Image;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.Machine;
import com.fenmevia.vo.Merchant;
import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.Person;
import com.fenmevia.vo.Program;
import com.fenmevia.vo.ProgramLocationData;
import com.fenmevia.vo.ProgramPointEarned;
import com.fenmevia.vo.ProgramPointValues;
import com.fenmevia.vo.ProgramPoints;
import com.fenmevia.vo.ProgramPointsAmount;
import com.fenmevia.vo.ProgramPointsTransaction;
import com.fenmevia.vo.ReportOutput;
import com.fenmevia.vo.ReportOutputType;
import com.fenmevia.vo.ReportRequestType;
import com.fenmevia.vo.Schedule;
import com.fenmevia.vo.ScheduleType;
import com.fenmevia.vo.SearchData;
import com.fenmevia.vo.TaskType;
import com.fenmevia.vo.TransactionSecurity;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Builds requests to the IDMission API for reporting, alerts,
 * devices, merchants, programs, and tasks.
 *
 */

public class RequestBuilder implements APIConstants {

	/**
	 * When set, alert create and search requests and all task requests carry a Location built from
	 * this merchant id; when null, those requests get a null location rather than an empty one.
	 */
	private Integer locationMerchantId;

	/**
	 * Short form of the report request. Compared with the full overload, it fixes requestHasImage
	 * to "N" and the output-enabled flag to "Y", and passes callerReference where the full form
	 * passes the output type and locale.
	 */
	public Interface getReportRequest(String pathToReport, String reportName, String locale,
			List<ParameterType> parameters, String callerReference) {
		ReportRequestType re = new ReportRequestType(pathToReport, reportName, locale, parameters,
				new ReportOutput("N", new ReportOutputType("Y", callerReference)));
		GetReportRQ request = new GetReportRQ(re);
		setSecurityData(request);
		DataInterface dataInterface = new DataInterface();
		dataInterface.setGetReportRQ(request);
		Interface in = new Interface();
		in.setDataInterface(dataInterface);
		return in;
	}

	/**
	 * Full form of the report request. The three output flags are passed through as given, and
	 * pivotSource is applied after construction because the ReportRequestType constructor has no
	 * slot for it.
	 */
	public Interface getReportRequest(String documentId, String versionLabel, String functionCode,
			GetReportRQ.UserContext userContext, ScheduleType schedule, GetReportRQ.ReportTarget target,
			String endPointUrl, String xmlSelectorId, String pathToReport, String reportName,
			List<ParameterType> parameters, String requestHasImage, String outputEnabled, String outputType,
			String locale, String pivotSource) {
		ReportRequestType re = new ReportRequestType(xmlSelectorId, pathToReport, reportName, parameters,
				new ReportOutput(requestHasImage, new ReportOutputType(outputEnabled, outputType, locale)));
		// A null pivotSource is passed through as is.
		re.setPivotSource(pivotSource);
		GetReportRQ request = new GetReportRQ(re, documentId, versionLabel, functionCode, userContext, schedule,
				target, endPointUrl);
		setSecurityData(request);
		DataInterface dataInterface = new DataInterface();
		dataInterface.setGetReportRQ(request);
		Interface i = new Interface();
		i.setDataInterface(dataInterface);
		return i;
	}

	/**
	 * Only this alert builder hands the assignee and group straight to the request constructor;
	 * the others pass nulls and set the alert id afterwards.
	 */
	public Interface getReassignRequestForAlert(Integer alertID, String assigneeID, String comment,
			Integer assigneeGroupId) {
		ReassignAlertRQ request = new ReassignAlertRQ(alertID, assigneeID, comment, assigneeGroupId);
		setSecurityData(request);
		AlertInterface a = new AlertInterface();
		a.setReassignRQ(request);
		Interface i = new Interface();
		i.setAlertInterface(a);
		return i;
	}

	public Interface getCreateRequestForAlert(Alert alert) {
		CreateAlertRQ request = new CreateAlertRQ(null, null, alert);
		setSecurityData(request);
		// The alert's location comes from the builder's locationMerchantId, not from the Alert
		// argument.
		Location location = locationMerchantId != null ? new Location(locationMerchantId, null) : null;
		request.setLocation(location);
		AlertInterface a = new AlertInterface();
		a.setCreateRQ(request);
		Interface i = new Interface();
		i.setAlertInterface(a);
		return i;
	}

	public Interface getUpdateRequestForAlert(Alert alert) {
		UpdateAlertRQ request = new UpdateAlertRQ(null, null, alert);
		setSecurityData(request);
		AlertInterface a = new AlertInterface();
		a.setUpdateRQ(request);
		Interface i = new Interface();
		i.setAlertInterface(a);
		return i;
	}

	/**
	 * Comment-only update: no Alert body is sent, just the id and the comment.
	 */
	public Interface getUpdateRequestForAlert(Integer alertID, String comment) {
		UpdateAlertRQ request = new UpdateAlertRQ(null, null, null);
		// alertID is an Integer, so String.valueOf picks the Object overload and a null id becomes
		// the text "null", not an exception. The same applies to every alert builder that sets the
		// id this way.
		request.setAlertID(String.valueOf(alertID));
		request.setComment(comment);
		setSecurityData(request);
		AlertInterface a = new AlertInterface();
		a.setUpdateRQ(request);
		Interface i = new Interface();
		i.setAlertInterface(a);
		return i;
	}

	/**
	 * Update carrying one activity-log image descriptor. Only the type and format are set here; no
	 * image bytes are attached.
	 */
	public Interface getUpdateRequestForAlert(Integer alertID, String comment, String imageType, String imageFormat) {
		List<Image> images = new ArrayList<Image>();
		// A blank or null imageType still adds an entry, a null one, so the list always holds
		// exactly one element.
		images.add(!StringUtils.isBlank(imageType) ? new Image("ACTIVITY_LOG", imageFormat, imageType) : null);
		UpdateAlertRQ request = new UpdateAlertRQ(null, null, null, images);
		request.setAlertID(String.valueOf(alertID));
		request.setComment(comment);
		setSecurityData(request);
		AlertInterface a = new AlertInterface();
		a.setUpdateRQ(request);
		Interface i = new Interface();
		i.setAlertInterface(a);
		return i;
	}

	public Interface getCompleteRequestForAlert(Integer alertID, String resolution) {
		CompleteAlertRQ request = new CompleteAlertRQ(null, null, null);
		request.setAlertID(String.valueOf(alertID));
		// The resolution text travels in the request's comment field.
		request.setComment(resolution);
		setSecurityData(request);
		AlertInterface a = new AlertInterface();
		a.setCompleteRQ(request);
		Interface i = new Interface();
		i.setAlertInterface(a);
		return i;
	}

	public Interface getAcceptRequestForAlert(Integer alertID, String comment) {
		AcceptAlertRQ request = new AcceptAlertRQ(null, null, null);
		request.setAlertID(String.valueOf(alertID));
		request.setComment(comment);
		setSecurityData(request);
		AlertInterface a = new AlertInterface();
		a.setAcceptRQ(request);
		Interface i = new Interface();
		i.setAlertInterface(a);
		return i;
	}

	public Interface getDeleteRequestForAlert(Integer alertID) {
		DeleteAlertRQ request = new DeleteAlertRQ(null, null, null);
		request.setAlertID(String.valueOf(alertID));
		setSecurityData(request);
		AlertInterface a = new AlertInterface();
		a.setDeleteRQ(request);
		Interface i = new Interface();
		i.setAlertInterface(a);
		return i;
	}

	/**
	 * Deletes by group: only the group id is set and the alert id is left unset.
	 */
	public Interface getDeleteRequestForAlertGroup(Integer groupId) {
		DeleteAlertRQ request = new DeleteAlertRQ(null, null, null);
		request.setGroupId(groupId);
		setSecurityData(request);
		AlertInterface a = new AlertInterface();
		a.setDeleteRQ(request);
		Interface i = new Interface();
		i.setAlertInterface(a);
		return i;
	}

	public Interface getDisableRequestForAlert(Integer alertID) {
		DisableAlertRQ request = new DisableAlertRQ(null, null, null);
		request.setAlertID(String.valueOf(alertID));
		setSecurityData(request);
		AlertInterface a = new AlertInterface();
		a.setDisableRQ(request);
		Interface i = new Interface();
		i.setAlertInterface(a);
		return i;
	}

	public Interface getDismissRequestForAlert(Integer alertID) {
		DismissAlertRQ request = new DismissAlertRQ(null, null, null);
		request.setAlertID(String.valueOf(alertID));
		setSecurityData(request);
		AlertInterface a = new AlertInterface();
		a.setDismissRQ(request);
		Interface i = new Interface();
		i.setAlertInterface(a);
		return i;
	}

	/**
	 * A null searchData or alert is passed through; only the location is derived here, from
	 * locationMerchantId.
	 */
	public Interface getSearchRequestForAlert(SearchData searchData, Alert alert) {
		SearchAlertRQ request = new SearchAlertRQ();
		Location location = locationMerchantId != null ? new Location(locationMerchantId, null) : null;
		request.setSearchData(searchData);
		request.setLocation(location);
		request.setAlert(alert);
		setSecurityData(request);
		AlertInterface a = new AlertInterface();
		a.setSearchRQ(request);
		Interface i = new Interface();
		i.setAlertInterface(a);
		return i;
	}

	/**
	 * Same as the two-argument accept, but without a comment.
	 */
	public Interface getAcceptRequestForAlert(Integer alertID) {
		AcceptAlertRQ request = new AcceptAlertRQ(null, null, null);
		request.setAlertID(String.valueOf(alertID));
		setSecurityData(request);
		AlertInterface a = new AlertInterface();
		a.setAcceptRQ(request);
		Interface i = new Interface();
		i.setAlertInterface(a);
		return i;
	}

	public Interface getDeclineRequestForAlert(Integer alertID) {
		DeclineAlertRQ request = new DeclineAlertRQ(null, null, null);
		request.setAlertID(String.valueOf(alertID));
		setSecurityData(request);
		AlertInterface a = new AlertInterface();
		a.setDeclineRQ(request);
		Interface i = new Interface();
		i.setAlertInterface(a);
		return i;
	}

	/**
	 * One Machine per id, all sharing the same user and password. Each id is parsed with
	 * Integer.valueOf, so a non-numeric or null id throws NumberFormatException, and a null
	 * machineIDs list throws NullPointerException.
	 */
	public Interface getCreateRequestForDeviceActions(List<String> machineIDs, String machineUserID,
			String machineUserPwd, List<Actions> actions) {
		List<Machine> machineList = new ArrayList<Machine>();
		for (String machineID : machineIDs) {
			Machine machine = new Machine(Integer.valueOf(machineID), machineUserID, machineUserPwd);
			machineList.add(machine);
		}
		CreateActionsDeviceRQ request = new CreateActionsDeviceRQ();
		setSecurityData(request);
		request.setMachineList(machineList);
		// The actions are appended to the request's own list; a null actions list throws
		// NullPointerException.
		request.getActions().addAll(actions);
		DeviceInterface dev = new DeviceInterface();
		dev.setCreateActionsRQ(request);
		Interface i = new Interface();
		i.setDeviceInterface(dev);
		return i;
	}

	public Interface getViewRequestForAlert(Integer alertId) {
		ViewAlertRQ request = new ViewAlertRQ(null, null, null);
		request.setAlertID(String.valueOf(alertId));
		setSecurityData(request);
		AlertInterface a = new AlertInterface();
		a.setViewRQ(request);
		Interface i = new Interface();
		i.setAlertInterface(a);
		return i;
	}

	/**
	 * A null or empty offerLocations leaves the request's existing location untouched. Otherwise
	 * the location is replaced by a new list with one Location per id, in input order, duplicates
	 * kept.
	 */
	private void setOfferLocations(List<Integer> offerLocations, OfferRequestBase orb) {
		if (offerLocations != null && !offerLocations.isEmpty()) {
			orb.setLocation(new ArrayList<Location>());
			for (Integer i : offerLocations) {
				orb.getLocation().add(new Location(i, null));
			}
		}
	}

	/**
	 * No-op if either argument is null. An empty list still replaces the customer's current
	 * transaction security.
	 */
	public void addTransactionSecurity(Customer customer, List<TransactionSecurity> transactionSecurity) {
		if (customer == null || transactionSecurity == null)
			return;
		customer.setTransactionSecurity(transactionSecurity);
	}

	/**
	 * The merchant is attached as given; a null merchant throws NullPointerException before the
	 * request is wrapped.
	 */
	public Interface getEnableMerchantRq(Merchant merchant) {
		EnableMerchantRQ request = new EnableMerchantRQ();
		setSecurityData(request);
		merchant.setMerchantId(merchant.getMerchantId());
		request.setMerchant(merchant);
		MerchantInterface m = new MerchantInterface();
		m.setEnableRQ(request);
		Interface i = new Interface();
		i.setMerchantInterface(m);
		return i;
	}

	public Interface getDisableMerchantRq(Merchant merchant) {
		DisableMerchantRQ request = new DisableMerchantRQ();
		setSecurityData(request);
		merchant.setMerchantId(merchant.getMerchantId());
		request.setMerchant(merchant);
		MerchantInterface mintr = new MerchantInterface();
		mintr.setDisableRQ(request);
		Interface i = new Interface();
		i.setMerchantInterface(mintr);
		return i;
	}

	/**
	 * Single-device form: the machine id stays a String here, unlike the list overload, which
	 * parses each id to an Integer.
	 */
	public Interface getCreateRequestForDeviceActions(String machineID, String machineUserID, String machineUserPwd,
			List<Actions> actions) {
		Machine machine = new Machine(machineID, machineUserID, machineUserPwd);
		CreateActionsDeviceRQ request = new CreateActionsDeviceRQ();
		setSecurityData(request);
		request.setMachine(machine);
		request.getActions().addAll(actions);
		DeviceInterface dev = new DeviceInterface();
		dev.setCreateActionsRQ(request);
		Interface i = new Interface();
		i.setDeviceInterface(dev);
		return i;
	}

	/**
	 * Asks for the pending actions of one device, identified by its id and credentials.
	 */
	public Interface getDeviceActions(String machineID, String machineUserId, String machineUserPassword) {
		Machine machine = new Machine(machineID, machineUserId, machineUserPassword);
		GetActionsDeviceRQ actions = new GetActionsDeviceRQ();
		setSecurityData(actions);
		actions.setMachine(machine);
		DeviceInterface request = new DeviceInterface();
		request.setGetActionsRQ(actions);
		Interface i = new Interface();
		i.setDeviceInterface(request);
		return i;
	}

	public Interface getSendDeviceActionsResults(String machineID, String machineUserID, String machineUserPassword,
			List<ActionResult> actionResultList) {
		Machine machine = new Machine(machineID, machineUserID, machineUserPassword);
		SendActionResultsDeviceRQ request = new SendActionResultsDeviceRQ();
		request.setMachine(machine);
		setSecurityData(request);
		// The results are appended; a null list throws NullPointerException.
		request.getActionResult().addAll(actionResultList);
		DeviceInterface dev = new DeviceInterface();
		dev.setSendActionResultsRQ(request);
		Interface i = new Interface();
		i.setDeviceInterface(dev);
		return i;
	}

	/**
	 * Pure value assembly with no security data. Every argument, null included, is copied onto the
	 * Program unchanged.
	 */
	public Program createProgram(String programName, String programLevel, String description, String programCode,
			ProgramPoints programPoints, String programFor, List<Image> programImages,
			List<ApplicationsData> applicationDataList) {
		Program program = new Program();
		program.setName(programName);
		program.setLevel(programLevel);
		program.setDescription(description);
		program.setCode(programCode);
		program.setProgramPoints(programPoints);
		program.setProgramFor(programFor);
		program.setProgramImages(programImages);
		program.setApplicationsData(applicationDataList);
		return program;
	}

	public ProgramPoints createProgramPoints(Double pointWorth, String expirationPeriod,
			List<ProgramPointValues> programPointValuesList, List<ProgramPointEarned> programPointEarned) {
		ProgramPoints programPoints = new ProgramPoints();
		programPoints.setProgramPointValuesList(programPointValuesList);
		programPoints.setProgramPointEarnedList(programPointEarned);
		return programPoints;
	}

	/**
	 * memberTransaction and nonMemberTransaction are unboxed, so a null for either throws
	 * NullPointerException. true maps to BooleanType.Y and false to N.
	 */
	public ProgramPointEarned createProgramPointEarnedForPerTransaction(Integer count, Integer points,
			List<String> transactionType, Schedule schedule, String ruleFrequency,
			List<ProgramLocationData> programLocationData, Boolean memberTransaction, Boolean nonMemberTransaction,
			Integer memberCountUp, String paymentType) {
		ProgramPointEarned programPointEarned = new ProgramPointEarned();
		ProgramPointsTransaction programPointsTransaction = new ProgramPointsTransaction();
		programPointsTransaction.setCount(count);
		programPointsTransaction.setPoints(points);
		programPointsTransaction.setRequestTypes(transactionType);
		programPointsTransaction.setSchedule(schedule);
		programPointsTransaction.setRuleFrequency(ruleFrequency);
		programPointsTransaction.setProgramLocationData(programLocationData);
		if (memberTransaction) {
			programPointsTransaction.setMemberTransaction(BooleanType.Y);
		} else {
			programPointsTransaction.setMemberTransaction(BooleanType.N);
		}
		if (nonMemberTransaction) {
			programPointsTransaction.setNonMemberTransaction(BooleanType.Y);
		} else {
			programPointsTransaction.setNonMemberTransaction(BooleanType.N);
		}
		// memberCountUp and paymentType are only set when non-null, so a null keeps whatever the
		// new transaction object starts with.
		if (memberCountUp != null)
			programPointsTransaction.setMemberCountUp(memberCountUp);
		if (paymentType != null)
			programPointsTransaction.setPaymentType(paymentType);
		programPointEarned.setProgramPointsTransaction(programPointsTransaction);
		return programPointEarned;
	}

	/**
	 * Same rules as the per-transaction form, including the unboxing of the two Boolean flags, but
	 * it takes an amount and a derived value and has no payment type.
	 */
	public ProgramPointEarned createProgramPointEarnedForPerAmount(Double amount, Integer points, String derived,
			List<String> transactionType, Schedule schedule, String ruleFrequency,
			List<ProgramLocationData> programLocationData, Boolean memberTransaction, Boolean nonMemberTransaction,
			Integer memberCountUp) {
		ProgramPointEarned programPointEarned = new ProgramPointEarned();
		ProgramPointsAmount programPointsAmount = new ProgramPointsAmount();
		programPointsAmount.setAmount(amount);
		programPointsAmount.setPoints(points);
		programPointsAmount.setDerived(derived);
		programPointsAmount.setRequestTypes(transactionType);
		programPointsAmount.setSchedule(schedule);
		programPointsAmount.setRuleFrequency(ruleFrequency);
		programPointsAmount.setProgramLocationData(programLocationData);
		if (memberTransaction) {
			programPointsAmount.setMemberTransaction(BooleanType.Y);
		} else {
			programPointsAmount.setMemberTransaction(BooleanType.N);
		}
		if (nonMemberTransaction) {
			programPointsAmount.setNonMemberTransaction(BooleanType.Y);
		} else {
			programPointsAmount.setNonMemberTransaction(BooleanType.N);
		}
		if (memberCountUp != null)
			programPointsAmount.setMemberCountUp(memberCountUp);
		programPointEarned.setProgramPointsAmount(programPointsAmount);
		return programPointEarned;
	}

	public Interface getProgramCreateRQ(Program program, List<Location> locationList) {
		CreateProgramRQ request = new CreateProgramRQ();
		setSecurityData(request);
		request.setProgram(program);
		request.setLocation(locationList);
		ProgramInterface pro = new ProgramInterface();
		pro.setCreateRequest(request);
		Interface i = new Interface();
		i.setProgramInterface(pro);
		return i;
	}

	public Interface getProgramUpdateRQ(Program program, List<Location> locationList) {
		UpdateProgramRQ request = new UpdateProgramRQ();
		setSecurityData(request);
		request.setProgram(program);
		request.setLocation(locationList);
		ProgramInterface pro = new ProgramInterface();
		pro.setUpdateRequest(request);
		Interface i = new Interface();
		i.setProgramInterface(pro);
		return i;
	}

	/**
	 * Only one key is sent. A non-null programId wins, even an empty one, and the code is used
	 * only when the id is null.
	 */
	public Interface getProgramDeleteRQ(String programCode, String programId) {
		DeleteProgramRQ request = new DeleteProgramRQ();
		setSecurityData(request);
		if (programId != null)
			request.setProgramID(programId);
		else
			request.setProgramCode(programCode);
		ProgramInterface program = new ProgramInterface();
		program.setDeleteRequest(request);
		Interface i = new Interface();
		i.setProgramInterface(program);
		return i;
	}

	public Interface getProgramEnableRQ(String programCode, String programId) {
		EnableProgramRQ request = new EnableProgramRQ();
		setSecurityData(request);
		// Unlike delete and disable, the choice here goes through StringUtil.isNull rather than a
		// plain null check. The code is used whenever that reports the id as null.
		if (StringUtil.isNull(programId))
			request.setProgramCode(programCode);
		else
			request.setProgramID(programId);
		ProgramInterface pro = new ProgramInterface();
		pro.setEnableRequest(request);
		Interface i = new Interface();
		i.setProgramInterface(pro);
		return i;
	}

	public Interface getProgramDisableRQ(String programCode, String programId) {
		DisableProgramRQ request = new DisableProgramRQ();
		setSecurityData(request);
		// Same rule as delete: a plain null check, and the id takes precedence over the code.
		if (programId != null)
			request.setProgramID(programId);
		else
			request.setProgramCode(programCode);
		ProgramInterface pr = new ProgramInterface();
		pr.setDisableRequest(request);
		Interface i = new Interface();
		i.setProgramInterface(pr);
		return i;
	}

	/**
	 * Search for a program by its code at SYSTEM level. The back-office fallback below runs only
	 * when dontUseBackOfficeMerchant is false.
	 */
	public Interface getSearchRequestForProgramByProgramCode(String programCode, boolean dontUseBackOfficeMerchant) {
		SearchProgramRQ request = new SearchProgramRQ();
		setSecurityData(request);
		// Fall back to the back-office merchant when neither merchant nor device is set
		if (!dontUseBackOfficeMerchant && request.getSecurityData() != null
				&& request.getSecurityData().getMerchantId() == null
				&& request.getSecurityData().getDeviceId() == null) {
			request.getSecurityData().setMerchantId(String.valueOf(IDMISSION_BACK_OFFICE_MERCHANT_ID));
		}
		Program program = new Program();
		// An empty name, not null, is sent alongside the code.
		program.setName("");
		program.setLevel("SYSTEM");
		program.setCode(programCode);
		SearchData searchData = new SearchData();
		List<ParameterType> ptList = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(ptList);
		// This criterion names PROGRAM_CODE as the field the search matches on.
		ptList.add(new ParameterType("SEARCH_CRITERIA", "(PROGRAM_CODE)", null));
		request.setProgram(program);
		request.setSearchData(searchData);
		ProgramInterface pro = new ProgramInterface();
		pro.setSearchRequest(request);
		Interface in = new Interface();
		in.setProgramInterface(pro);
		return in;
	}

	/**
	 * Appends to the person's image list, creating it on first use. Existing images of the same
	 * type are kept, and a null person throws NullPointerException.
	 */
	public void addImage(Person person, String imageType, String format, byte[] imageData) {
		Image image = new Image();
		image.setType(imageType);
		image.setFormat(format);
		image.setData(imageData);
		List<Image> images = person.getImages();
		if (images == null) {
			images = new ArrayList<Image>();
			person.setImages(images);
		}
		images.add(image);
	}

	public Interface getCreateRequestForTask(TaskType task) {
		CreateTaskRQ request = new CreateTaskRQ(null, null, task);
		setSecurityData(request);
		// All four task builders derive the location the same way, from locationMerchantId, and
		// send null when it is unset.
		Location location = locationMerchantId != null ? new Location(locationMerchantId, null) : null;
		request.setLocation(location);
		TaskInterface t = new TaskInterface();
		t.setCreateRQ(request);
		Interface in = new Interface();
		in.setTaskInterface(t);
		return in;
	}

	public Interface getUpdateRequestForTask(TaskType task) {
		UpdateTaskRQ request = new UpdateTaskRQ(null, null, task);
		setSecurityData(request);
		Location location = locationMerchantId != null ? new Location(locationMerchantId, null) : null;
		request.setLocation(location);
		TaskInterface t = new TaskInterface();
		t.setUpdateRQ(request);
		Interface in = new Interface();
		in.setTaskInterface(t);
		return in;
	}

	public Interface getDeleteRequestForTask(String taskId) {
		DeleteTaskRQ request = new DeleteTaskRQ();
		setSecurityData(request);
		// The task id is passed through unchecked, null included.
		request.setTaskId(taskId);
		Location location = locationMerchantId != null ? new Location(locationMerchantId, null) : null;
		request.setLocation(location);
		TaskInterface task = new TaskInterface();
		task.setDeleteRQ(request);
		Interface in = new Interface();
		in.setTaskInterface(task);
		return in;
	}

	public Interface getSearchRequestForTask(SearchData sd, TaskType task) {
		SearchTaskRQ request = new SearchTaskRQ();
		request.setSearchData(sd);
		request.setTasks(task);
		setSecurityData(request);
		Location location = locationMerchantId != null ? new Location(locationMerchantId, null) : null;
		request.setLocation(location);
		TaskInterface t = new TaskInterface();
		t.setSearchRQ(request);
		Interface in = new Interface();
		in.setTaskInterface(t);
		return in;
	}
}

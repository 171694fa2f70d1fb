package com.fenmevia.api;

import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.request.Interface;
import com.fenmevia.response.customer.CreateCustomerRS;
import com.fenmevia.response.customer.DeleteCustomerRS;
import com.fenmevia.response.customer.SearchCustomerRS;
import com.fenmevia.response.customer.UpdateCustomerRS;
import com.fenmevia.response.customer.VerifyCustomerRS;
import com.fenmevia.response.employee.EmployeeChangePwdRS;
import com.fenmevia.response.employee.EmployeeForgotPasswordRS;
import com.fenmevia.response.employee.EmployeeLoginRS;
import com.fenmevia.response.merchant.SearchMerchantRS;
import com.fenmevia.response.person.ChangePwdRS;
import com.fenmevia.response.person.ForgotLoginIdRS;
import com.fenmevia.response.person.ForgotPasswordRS;
import com.fenmevia.response.person.LoginRS;
import com.fenmevia.response.transaction.SearchRS;
import com.fenmevia.vo.BillPayData;
import com.fenmevia.vo.BiometricData;
import com.fenmevia.vo.Customer;
import com.fenmevia.vo.Image;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.Person;
import com.fenmevia.vo.SecretData;
import java.util.List;
import com.fenmevia.response.customer.CustomerPointsEarnedReasonRS;
import com.fenmevia.response.device.CreateDeviceRS;
import com.fenmevia.response.device.DeleteDeviceConfigRS;
import com.fenmevia.response.device.DeleteDeviceRS;
import com.fenmevia.response.device.DisableDeviceRS;
import com.fenmevia.response.device.EnableDeviceRS;
import com.fenmevia.response.device.UpdateDeviceRS;
import com.fenmevia.response.employee.AttendanceRS;
import com.fenmevia.response.employee.CreateEmployeeRS;
import com.fenmevia.response.employee.DeleteEmployeeRS;
import com.fenmevia.response.employee.EmployeeForgotLoginIdRS;
import com.fenmevia.response.employee.SearchEmployeeRS;
import com.fenmevia.response.employee.UpdateEmployeeRS;
import com.fenmevia.response.employee.VerifyEmployeeRS;
import com.fenmevia.response.merchant.CreateMerchantRS;
import com.fenmevia.response.merchant.GenerateQRCodeRS;
import com.fenmevia.response.merchant.MerchantPointsEarnedReasonRS;
import com.fenmevia.response.merchant.UpdateMerchantRS;
import com.fenmevia.response.offer.ApproveOfferRS;
import com.fenmevia.response.offer.CreateOfferRS;
import com.fenmevia.response.offer.DeclineOfferRS;
import com.fenmevia.response.offer.DeleteOfferRS;
import com.fenmevia.response.offer.DisableOfferRS;
import com.fenmevia.response.offer.EnableOfferRS;
import com.fenmevia.response.offer.SelectOfferRS;
import com.fenmevia.response.offer.UpdateOfferRS;
import com.fenmevia.vo.CustomerPointsEarnedReason;
import com.fenmevia.vo.Employee;
import com.fenmevia.vo.EmployeeContractDetails;
import com.fenmevia.vo.Machine;
import com.fenmevia.vo.Merchant;
import com.fenmevia.vo.MerchantPointsEarnedReason;
import com.fenmevia.vo.Offer;
import com.fenmevia.vo.TimeTrack;
import java.util.ArrayList;
import java.util.Set;
import com.fenmevia.ids.vo.GenericInterface;
import com.fenmevia.request.data.GetDataListRS;
import com.fenmevia.request.data.GetReportRQ;
import com.fenmevia.request.offer.LoadOfferRQ;
import com.fenmevia.response.alert.AcceptAlertRS;
import com.fenmevia.response.alert.CreateAlertRS;
import com.fenmevia.response.alert.DeclineAlertRS;
import com.fenmevia.response.alert.DeleteAlertRS;
import com.fenmevia.response.alert.DisableAlertRS;
import com.fenmevia.response.alert.DismissAlertRS;
import com.fenmevia.response.alert.ReassignAlertRS;
import com.fenmevia.response.alert.SearchAlertRS;
import com.fenmevia.response.alert.UpdateAlertRS;
import com.fenmevia.response.alert.ViewAlertRS;
import com.fenmevia.response.data.GetReportRS;
import com.fenmevia.response.device.CreateActionsDeviceRS;
import com.fenmevia.response.device.GetActionsDeviceRS;
import com.fenmevia.response.merchant.DisableMerchantRS;
import com.fenmevia.response.merchant.EnableMerchantRS;
import com.fenmevia.response.offer.EstimateOfferRS;
import com.fenmevia.response.offer.LoadOfferRS;
import com.fenmevia.response.offer.ShareOfferRS;
import com.fenmevia.response.transaction.TransactionResponseBase;
import com.fenmevia.util.ObjectXMLMapper;
import com.fenmevia.vo.Actions;
import com.fenmevia.vo.Alert;
import com.fenmevia.vo.Company;
import com.fenmevia.vo.FinancialDetails;
import com.fenmevia.vo.Memo;
import com.fenmevia.vo.OfferPointDetails;
import com.fenmevia.vo.Order;
import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.ProgramData;
import com.fenmevia.vo.ReceiverFinancialDetails;
import com.fenmevia.vo.Recipient;
import com.fenmevia.vo.ScheduleType;
import com.fenmevia.vo.SearchData;
import com.fenmevia.vo.StorePointDetails;
import com.fenmevia.vo.Transaction;
import com.fenmevia.vo.TransactionAdditionalDiscount;
import com.fenmevia.vo.TransactionImage;
import com.fenmevia.vo.TransactionSecurity;
import java.io.File;
import java.util.Date;
import com.fenmevia.response.device.SendActionResultsDeviceRS;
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
import com.fenmevia.vo.ActionResult;
import com.fenmevia.vo.Program;
import com.fenmevia.vo.TaskType;
import com.fenmevia.request.person.BulkPersonDisableRS;
import com.fenmevia.response.alert.CompleteAlertRS;
import com.fenmevia.response.data.GetImageDataRS;
import com.fenmevia.response.device.CreateActivityLogRS;
import com.fenmevia.response.device.DeleteActivityLogRS;
import com.fenmevia.response.device.UpdateActivityLogRS;
import com.fenmevia.response.employee.DisableEmployeeRS;
import com.fenmevia.response.employee.EmployeeResetPwdRS;
import com.fenmevia.response.employee.EnableEmployeeRS;
import com.fenmevia.response.leave.CreateLeaveRS;
import com.fenmevia.response.leave.DeleteLeaveRS;
import com.fenmevia.response.leave.DisableLeaveRS;
import com.fenmevia.response.leave.EnableLeaveRS;
import com.fenmevia.response.leave.SearchLeaveRS;
import com.fenmevia.response.leave.UpdateLeaveRS;
import com.fenmevia.response.shift.CreateShiftRS;
import com.fenmevia.response.shift.DeleteShiftRS;
import com.fenmevia.response.shift.DisableShiftRS;
import com.fenmevia.response.shift.EnableShiftRS;
import com.fenmevia.response.shift.SearchShiftRS;
import com.fenmevia.response.shift.UpdateShiftRS;
import com.fenmevia.response.task.DeleteTaskRS;
import com.fenmevia.util.DateUtils;
import com.fenmevia.vo.ActivityLogType;
import com.fenmevia.vo.LeaveType;
import com.fenmevia.vo.Manager;
import com.fenmevia.vo.Schedule;
import com.fenmevia.vo.ShiftType;
import java.util.Collections;
import com.fenmevia.ids.vo.Item;
import com.fenmevia.ids.vo.ItemInterface;
import com.fenmevia.ids.vo.ItemInterfaceCreateRQ;
import com.fenmevia.vo.LoginData;
import com.fenmevia.ids.vo.SecurityData;
import com.fenmevia.ids.vo.Status;
import com.fenmevia.ids.vo.UniqueData;
import com.fenmevia.request.data.GetEncrypionKeyRS;
import com.fenmevia.response.customer.ChangeCurrentLocationRS;
import com.fenmevia.response.customer.RequestMoneyRS;
import com.fenmevia.response.data.ListData;
import com.fenmevia.response.event.CreateEventRS;
import com.fenmevia.response.event.DeleteEventRS;
import com.fenmevia.response.event.DisableEventRS;
import com.fenmevia.response.event.EnableEventRS;
import com.fenmevia.response.event.SearchEventRS;
import com.fenmevia.response.event.ShareEventRS;
import com.fenmevia.response.event.UpdateEventRS;
import com.fenmevia.response.transaction.VoucherDeleteRS;
import com.fenmevia.vo.Offer.TargetCustomers.Address;
import com.fenmevia.vo.CustomerOrMerchantType;
import com.fenmevia.vo.Event;
import com.fenmevia.vo.OtherAccountData;
import com.fenmevia.vo.ParticipantType;
import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import com.fenmevia.ids.vo.ApplicationWrapperType;
import com.fenmevia.ids.vo.BaseOperationType;
import com.fenmevia.ids.vo.CustomFieldWrapperType;
import com.fenmevia.ids.vo.IntegInterfaceFileTypes;
import com.fenmevia.response.customer.DisableCustomerRS;
import com.fenmevia.response.customer.EnableCustomerRS;
import com.fenmevia.response.device.CreateDeviceGroupRS;
import com.fenmevia.response.device.UpdateDeviceGroupRS;
import com.fenmevia.response.employee.CreateRoleRS;
import com.fenmevia.response.employee.EmployeeLogoutRS;
import com.fenmevia.response.employee.UpdateRoleRS;
import com.fenmevia.response.person.LogoutRS;
import com.fenmevia.response.transaction.EnquiryRS;
import com.fenmevia.vo.EmployeeRoleType;
import com.fenmevia.vo.MachineGroup;
import com.fenmevia.vo.PaginationType;
import com.fenmevia.ids.vo.CustomFormType;
import com.fenmevia.ids.vo.CustomFormWrapperType;
import com.fenmevia.response.employee.DeleteRoleRS;
import com.fenmevia.response.employee.EmployeeResetSecurityDataRS;
import com.fenmevia.response.employee.SearchRoleRS;
import com.fenmevia.response.merchant.CreateDepartmentRS;
import com.fenmevia.response.merchant.DeleteDepartmentRS;
import com.fenmevia.response.merchant.SearchDepartmentRS;
import com.fenmevia.response.merchant.UpdateDepartmentRS;
import com.fenmevia.response.offer.SearchByCustomerRS;
import com.fenmevia.util.CollectionUtils;
import com.fenmevia.vo.DepartmentType;
import org.apache.commons.lang.StringUtils;
import com.fenmevia.response.customer.BfdRS;
import com.fenmevia.response.customer.GenerateOTPRS;
import com.fenmevia.response.device.MachineConfigRS;
import com.fenmevia.response.employee.EmployeeUpdateSecurityDataRS;
import com.fenmevia.response.merchant.GenerateMerchantOTPRS;
import com.fenmevia.response.program.ShareProgramRS;
import com.fenmevia.vo.CustomerData;
import com.fenmevia.vo.ReceiverData;
import com.fenmevia.ids.vo.Fee;
import com.fenmevia.ids.vo.FeeInterfaceNonBOSaveRQ;
import com.fenmevia.ids.vo.FeeInterfaceNonBOSearchRQ;
import com.fenmevia.ids.vo.ItemParentCategory;
import com.fenmevia.ids.vo.ItemSubCategory;
import com.fenmevia.ids.vo.OrderItems;
import com.fenmevia.ids.vo.OwnerCompanyConfigsNew;
import com.fenmevia.ids.vo.RequestLogDetailConfigList;
import com.fenmevia.ids.vo.ServerConfig;
import com.fenmevia.ids.vo.TaxInfo;
import com.fenmevia.response.transaction.UpdateRS;
import com.fenmevia.vo.AlertFrom;
import com.fenmevia.vo.AlertTo;
import java.util.Arrays;
import java.util.Map;
import com.fenmevia.ids.vo.AuditReaderConfigList;
import com.fenmevia.ids.vo.OutboundFileSchedule;
import com.fenmevia.response.customer.GenerateMobileVerificationCodeRS;
import com.fenmevia.response.customer.VerifyMobileVerificationCodeRS;
import com.fenmevia.response.person.AadharSearchRS;
import com.fenmevia.response.person.ClearBiometricDataRS;
import com.fenmevia.response.transaction.CalculateTransactionFeeRS;
import com.fenmevia.vo.NotificationTypeSettings;
import com.fenmevia.idcs.commons.vo.IPSGFValueType;
import com.fenmevia.ids.vo.CompanyTemplateType;
import com.fenmevia.ids.vo.CustomFieldDetailType;
import com.fenmevia.ids.vo.CustomFieldGroupDetailType;
import com.fenmevia.ids.vo.CustomFieldType;
import com.fenmevia.ids.vo.CustomProductType;
import com.fenmevia.ids.vo.CustomSectionDetailType;
import com.fenmevia.ids.vo.DocumentTemplate;
import com.fenmevia.ids.vo.I18N;
import com.fenmevia.ids.vo.I18NWrappper;
import com.fenmevia.ids.vo.MerchantCategoryType;
import com.fenmevia.ids.vo.PSGFValueType;
import com.fenmevia.ids.vo.ReportColumnConfigType;
import com.fenmevia.request.employee.GenerateOrRefreshCaptchaRS;
import com.fenmevia.response.employee.SearchSecQuestionAllRS;
import com.fenmevia.response.employee.SearchSecQuestionRandomSingleRS;
import com.fenmevia.response.employee.SearchSecQuestionSetByEmpRS;
import com.fenmevia.response.person.SearchSecQuestionRandomSinglePersonRS;
import com.fenmevia.response.person.SearchSecQuestionSetByPersonRS;
import com.fenmevia.util.StringUtil;
import com.fenmevia.ids.vo.CustomFormAssignment;
import com.fenmevia.ids.vo.DocumentTemplateFont;
import com.fenmevia.ids.vo.DomainConfigSettingsList;
import com.fenmevia.ids.vo.EmailTemplateDetail;
import com.fenmevia.ids.vo.OfflineDataSetting;
import com.fenmevia.ids.vo.RegisterAsynchTask;
import com.fenmevia.ids.vo.RequeueTaskConfig;
import com.fenmevia.ids.vo.RoleSpecReportSetting;
import com.fenmevia.ids.vo.XsltConfigData;
import com.fenmevia.response.merchant.VoucherConfirmRS;
import com.fenmevia.response.merchant.VoucherCreateRS;
import com.fenmevia.ids.vo.AsynchTaskDetailsConfig;
import com.fenmevia.ids.vo.AttachmentType;
import com.fenmevia.ids.vo.CustomLookupMappings;
import com.fenmevia.response.customer.BulkVerificationStatusModifyRS;
import com.fenmevia.response.customer.CreateRedemptionVoucherRS;
import com.fenmevia.response.customer.DeleteRedemptionVoucherRS;
import com.fenmevia.response.customer.ModifyCustomerBalancePointRS;
import com.fenmevia.response.customer.RateMerchantRS;
import com.fenmevia.response.customer.SearchAllRedemptionVoucherRS;
import com.fenmevia.response.customer.ValidateRedeemptionVoucherRS;
import com.fenmevia.response.customer.ValidateSecurityBarcodeRS;
import com.fenmevia.response.customer.VerifyOtpRs;
import com.fenmevia.response.employee.GenerateOrRefreshTokenRS;
import com.fenmevia.response.merchant.CreateBillerCategoryRS;
import com.fenmevia.response.merchant.CreateBillerRS;
import com.fenmevia.response.merchant.SearchBillerCategoryRS;
import com.fenmevia.response.merchant.SearchBillerRS;
import com.fenmevia.response.merchant.SearchMerchantBillerCategoryRS;
import com.fenmevia.response.merchant.SearchMerchantBillerRS;
import com.fenmevia.response.merchant.SearchMerchantBillerServicesRS;
import com.fenmevia.response.merchant.UpdateBillerCategoryRS;
import com.fenmevia.response.merchant.UpdateBillerRS;
import com.fenmevia.response.merchant.VerifyMerchantOtpRs;
import com.fenmevia.response.person.GenerateOrRefreshTokenForPersonRS;
import com.fenmevia.vo.Biller;
import com.fenmevia.vo.BillerCategory;
import com.fenmevia.vo.PotentialFraudDetetction;
import com.fenmevia.ids.vo.MerchantOrder;
import com.fenmevia.ids.vo.Route;
import com.fenmevia.request.device.RegisterFCMDeviceRQ;
import com.fenmevia.request.transaction.ReversalRQ;
import com.fenmevia.request.transaction.SaleRQ;
import com.fenmevia.request.transaction.UpdateRQ;
import com.fenmevia.response.customer.AddConsumePointRS;
import com.fenmevia.response.customer.ConfirmPaymentRS;
import com.fenmevia.response.customer.CreateQRCodeRS;
import com.fenmevia.response.customer.UpdateConfirmPaymentRS;
import com.fenmevia.response.device.RegisterFCMDeviceRS;
import com.fenmevia.response.device.SendFCMNotificationRS;
import com.fenmevia.response.employee.LockUnlockEmployeeRS;
import com.fenmevia.response.merchant.AddUpdateOpeningBalanceRS;
import com.fenmevia.response.merchant.EnrollMerchantInMitRS;
import com.fenmevia.response.merchant.GetStoreIconRS;
import com.fenmevia.response.merchant.ReversalRedeemAmountRS;
import com.fenmevia.response.merchant.SaveBroadcastConfiguratorRS;
import com.fenmevia.response.merchant.SaveSensitiveDataRemovalFrequencyRS;
import com.fenmevia.response.merchant.SearchBroadcastConfiguratorRS;
import com.fenmevia.response.merchant.SearchMerchantDetailsRS;
import com.fenmevia.response.merchant.SearchServiceConfigRS;
import com.fenmevia.response.merchant.UpdateBroadcastConfiguratorRS;
import com.fenmevia.response.merchant.UpdateSensitiveDataRemovalFrequencyRS;
import com.fenmevia.response.person.DeletePersonalFormDataRS;
import com.fenmevia.response.transaction.GenerateMITWebPayLinkRS;
import com.fenmevia.vo.BroadcastConfigurator;
import com.fenmevia.vo.HostResponseData;
import com.fenmevia.vo.SensitiveDataRemFrequencyConfigurator;

/**
 * Realtime implementation of APIInterface. Each request method asks the RequestBuilder for a
 * request, passes it to invokeServer, and unwraps the matching sub-response. One shared instance
 * is kept in a static field.
 */
public class RealtimeAPIInterface implements APIInterface {
    public static final String FULL_LOGGING_LEVEL = "FULL_DEBUG";
    private static final int FULL_LOGGING_LIMIT = 512;
	/**
	 * Shared instance that getInstance returns. Every initialize overload overwrites it, so the
	 * most recent call decides which credentials and target later callers get.
	 */
	private static APIInterface apiInterface;

    private static String loggingLevel = FULL_LOGGING_LEVEL;

    /**
     * The initialize overloads differ only in which credentials reach the RequestBuilder. None of
     * them checks its arguments, so nulls pass straight through to the builder.
     */
    public static void initialize(Integer clientId, String clientKey, TargetInterface target) {
		RealtimeAPIInterface.apiInterface = new RealtimeAPIInterface(clientId, clientKey, target);
	}

	/**
	 * Takes only the target and goes through the constructor that creates no RequestBuilder.
	 */
	public static void initialize(TargetInterface target) {
		RealtimeAPIInterface.apiInterface = new RealtimeAPIInterface(target);
	}

	public static void initialize(Integer clientId, String clientKey, String secretKey, Integer companyId, String userName, String password, TargetInterface target) {
		RealtimeAPIInterface.apiInterface = new RealtimeAPIInterface(clientId, clientKey, secretKey, companyId, userName, password, target);
	}
	
	public static void initialize(Integer clientId, String clientKey, String secretKey, Integer companyId, String userName, String password, TargetInterface target, Integer applicationId) {
		RealtimeAPIInterface.apiInterface = new RealtimeAPIInterface(clientId, clientKey, secretKey, companyId, userName, password, target,applicationId);
	}

	public static void initialize(Integer clientId, String clientKey, Integer companyId, String userName, String password, TargetInterface target) {
        RealtimeAPIInterface.apiInterface = new RealtimeAPIInterface(clientId, clientKey, companyId, userName, password, target);
    }

	public static void initialize(Integer clientId, String clientKey, String secretKey, Integer companyId, TargetInterface target) {
        RealtimeAPIInterface.apiInterface = new RealtimeAPIInterface(clientId, clientKey, secretKey, companyId, target);
    }

	/**
	 * This is the only initialize overload that returns the new instance. The others must be
	 * followed by getInstance to reach it.
	 */
	public static APIInterface initialize(String url, Integer clientId, String clientKey, String secretKey, Integer companyId, String userName, String password, TargetInterface target) {
		RealtimeAPIInterface.apiInterface = new RealtimeAPIInterface(url, clientId, clientKey, secretKey, companyId, userName, password, target);
		
		return RealtimeAPIInterface.apiInterface;
	}
	
	/**
	 * No constructor takes the application version. It is set on the stored instance's builder
	 * right after construction, so the assignment on the line before must come first.
	 */
	public static void initialize(String url, Integer clientId, String clientKey, String secretKey, Integer companyId, String userName, String password, TargetInterface target , String applicationVersion) {
		RealtimeAPIInterface.apiInterface = new RealtimeAPIInterface(url, clientId, clientKey, secretKey, companyId, userName, password, target);
		RealtimeAPIInterface.apiInterface.getRequestBuilder().setApplicationVersion(applicationVersion);
	}

    /**
     * One logger for the class, shared by every instance.
     */
    protected final static HandyLogger logger = HandyLogger.getLogger(RealtimeAPIInterface.class);
	private TargetInterface target;
	private RequestBuilder builder;

	/**
	 * Protected constructors are reached through the static initialize methods. Each one builds
	 * its own RequestBuilder from the given credentials, which stay bound to that builder.
	 */
	protected RealtimeAPIInterface(Integer clientId, String clientKey, TargetInterface target) {
		this.builder = new RequestBuilder(clientId, clientKey);
		this.target = target;
	}

	protected RealtimeAPIInterface(Integer clientId, String clientKey, String secretKey, Integer companyId, TargetInterface target) {
		this.builder = new RequestBuilder(clientId, clientKey, secretKey, companyId);
		this.target = target;
	}

	protected RealtimeAPIInterface(Integer clientId, String clientKey, String secretKey, Integer companyId, String userName, String password, TargetInterface target) {
		this.builder = new RequestBuilder(clientId, clientKey, secretKey, companyId, userName, password);
		this.target = target;
	}
	
	protected RealtimeAPIInterface(Integer clientId, String clientKey, String secretKey, Integer companyId, String userName, String password, TargetInterface target,Integer applicationId) {
		this.builder = new RequestBuilder(clientId, clientKey, secretKey, companyId, userName, password,applicationId);
		this.target = target;
	}

	protected RealtimeAPIInterface(Integer clientId, String clientKey, Integer companyId, String userName, String password, TargetInterface target) {
        this.builder = new RequestBuilder(clientId, clientKey, companyId, userName, password);
        this.target = target;
    }

	protected RealtimeAPIInterface(String url, Integer clientId, String clientKey, String secretKey, Integer companyId, String userName, String password, TargetInterface target) {
		this.builder = new RequestBuilder(url, clientId, clientKey, secretKey, companyId, userName, password);
		this.target = target;
	}

	/**
	 * Only the target is assigned here, and no RequestBuilder is created.
	 */
	protected RealtimeAPIInterface(TargetInterface target) {
		this.target = target;
	}

	public static void initialize(String url, Integer clientId, String clientKey, String secretKey, Integer companyId, String userName, String password, String applicationKey, TargetInterface target) {
        RealtimeAPIInterface.apiInterface = new RealtimeAPIInterface(url, clientId, clientKey, secretKey, companyId, userName, password, applicationKey, target);
    }
	
	/**
	 * Same as the overload above, plus the application version. That value is applied to the
	 * builder after the instance is stored, not passed to the constructor.
	 */
	public static void initialize(String url, final Integer clientId, final String clientKey, final String secretKey,final Integer companyId, final String userName, String password, String applicationKey, TargetInterface target , String applicationVersion) {
        RealtimeAPIInterface.apiInterface = new RealtimeAPIInterface(url, clientId, clientKey, secretKey, companyId, userName, password, applicationKey, target);
        RealtimeAPIInterface.apiInterface.getRequestBuilder().setApplicationVersion(applicationVersion);
    }

	/**
	 * Unlike the other constructors this one is public, so an instance can be built without
	 * replacing the shared one.
	 */
	public RealtimeAPIInterface(String url, Integer clientId, String clientKey, String secretKey, Integer companyId, String userName, String password, String applicationKey, TargetInterface target) {
		this.builder = new RequestBuilder(url, clientId, clientKey, secretKey, companyId, userName, password, applicationKey);
		this.target = target;
	}

	/**
	 * Reads the shared field once into a local, so the null check and the return see the same
	 * reference. Throws IllegalStateException until some initialize overload has run.
	 */
	public static APIInterface getInstance() {
		APIInterface aif = RealtimeAPIInterface.apiInterface;
		
		if(aif == null) {
			throw new IllegalStateException("APIInterface is NOT initialized !");
		}
		
		return aif;
	}

	/**
	 * Every request method below follows the same shape. A null from invokeServer is returned to
	 * the caller as null. A non-null response is expected to carry the sub-interface for that
	 * call, such as person, employee, customer, merchant or transaction.
	 */
	@Override
	public ChangePwdRS personChangePassword(String loginId, String oldPassword, String newPassword) {
		Interface request = builder.getChangePasswordRequestForPerson(loginId, oldPassword, newPassword);
		// Whether a failure shows up as null or as an exception is decided inside invokeServer.
		// This method only handles the null case.
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getPersonInterface().getChangePwdRS();
	}

	/**
	 * This overload takes no answer. It passes null in the answer slot, just before sessionId, so
	 * the builder gets the same argument list as the full overload below.
	 */
	@Override
	public EmployeeChangePwdRS employeeChangePassword(Integer companyId, Integer employeeId, String loginId, String oldPassword, String newPassword, String confirmPassword, String title, String question, String sessionId) {
		Interface request = builder.getChangePasswordRequestForEmployee(companyId, employeeId, loginId, oldPassword, newPassword, confirmPassword, title, question, null, sessionId);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getEmployeeInterface().getChangePwdRS();
	}
	
	@Override
	public EmployeeChangePwdRS employeeChangePassword(Integer companyId, Integer employeeId, String loginId, String oldPassword, String newPassword, String confirmPassword, String title, String question, String answer, String sessionId) {
		Interface request = builder.getChangePasswordRequestForEmployee(companyId, employeeId, loginId, oldPassword, newPassword, confirmPassword, title, question, answer, sessionId);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getEmployeeInterface().getChangePwdRS();
	}
	
	/**
	 * Person login using biometric data. The next overload uses email, phone and secret data
	 * instead. Both read the result from the person sub-response.
	 */
	@Override
	public LoginRS personLogin(String loginId, String password, BiometricData biometricData, String deviceId, Integer applicationId) {
		Interface request = builder.getLoginRequestForPerson(loginId, password, biometricData, deviceId, applicationId);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getPersonInterface().getLoginRS();
	}

	@Override
	public LoginRS personLogin(String loginId, String password, String email, String phoneNumber, SecretData secretData, String deviceId, String location, Integer applicationId) {
		Interface request = builder.getLoginRequestForPerson(loginId, password, email, phoneNumber, secretData, deviceId, location, applicationId);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getPersonInterface().getLoginRS();
	}

	@Override
	public ForgotPasswordRS personForgotPassword(String loginId, String email, String title) {
		Interface request = builder.getForgotPasswordRequestForPerson(loginId, email, title);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getPersonInterface().getForgotPasswordRS();
	}

	@Override
	public ForgotLoginIdRS personForgotLoginID(String email, String title) {
		Interface request = builder.getForgotLoginRequestForPerson(email, title);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getPersonInterface().getForgotLoginIdRS();
	}
	
	/**
	 * Looks up by internal customer id. The overload below looks up by company id and external
	 * customer id, through the same builder method name.
	 */
	@Override
	public SearchCustomerRS searchByCustomerIdForCustomerAsPerson(Integer customerId){
		Interface request = builder.getSearchByCustomerIdRequestForCustomerAsPerson(customerId);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getSearchResponse();
	}
	
	@Override
	public SearchCustomerRS searchByCustomerIdForCustomerAsPerson(Integer companyId, String externalCustomerId) {
		Interface request = builder.getSearchByCustomerIdRequestForCustomerAsPerson(companyId, externalCustomerId);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getSearchResponse();
	}
	
	@Override
	public SearchCustomerRS searchByExternalCustomerIdForCustomerAsPerson(String externalCustomerId, String source){
		Interface request = builder.getSearchByExternalCustomerIdRequestForCustomerAsPerson(externalCustomerId, source);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getSearchResponse();
	}
	
	/**
	 * Dates are passed to the builder as strings without parsing, so their format is whatever the
	 * builder expects.
	 */
	@Override
	public SearchRS searchByBillPayData(BillPayData billPayData,String startDate, String endDate) {
		com.fenmevia.request.Interface request = builder.getSearchByBillPayDataNadDate(billPayData,startDate,endDate);
		com.fenmevia.request.Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getTransactionInterface().getSearchRS();
	}

	@Override
	public SearchRS searchTransactionByLocationMerchantID(com.fenmevia.vo.Location location,String startDate, String endDate) {
		com.fenmevia.request.Interface request = builder.getSearchTransactionByLocationMerchantID(location,startDate,endDate);
		com.fenmevia.request.Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getTransactionInterface().getSearchRS();
	}

	/**
	 * This is the only method that reads the merchant sub-response.
	 */
	@Override
	public SearchMerchantRS searchByMerchantIdForMerchantAsCompany(Integer merchantId){
		com.fenmevia.request.Interface request = builder.getSearchByMerchantIdRequestForMerchantAsCompany(merchantId);
		com.fenmevia.request.Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getMerchantInterface().getSearchRS();
	}
	
	@Override
	public SearchCustomerRS searchByUIDForCustomerAsPerson(String systemUID, String firstname, String lastname){
		Interface	request = builder.getSearchByUIDRequestForCustomerAsPerson(systemUID, firstname, lastname);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getSearchResponse();
	}
	@Override
	public SearchCustomerRS searchByIDDataForCustomerAsPerson(Customer cust){
		Interface	request = builder.getSearchbyIDDataRequestForCustomerAsPerson(cust);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getSearchResponse();
	}
	@Override
	public SearchCustomerRS searchByFullNameAndPhoneNumberForCustomerAsPerson(String search, String phoneNumber){
		Interface	request = builder.getSearchByFullNameAndPhoneNumberRequestForCustomerAsPerson(search, phoneNumber);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getSearchResponse();
	}
	
	
	@Override
	public SearchCustomerRS searchCustomerByNameEmailPhoneNumber(String name, String email, String phoneNumber) {
		Interface	request = builder.getSearchCustomerByNamePhoneNumberEmailRequest(name, email, phoneNumber);
		Interface response = this.invokeServer(request);
		if (null == response) return null;

		return response.getCustomerInterface().getSearchResponse();
	}

	@Override
	public SearchCustomerRS searchCustomerByNameEmailPhoneNumber(String name, String email, String phoneNumber,
			String externalCustomerId) {
		Interface request = builder.getSearchCustomerByNamePhoneNumberEmailRequest(name, email, phoneNumber,externalCustomerId);
		Interface response = this.invokeServer(request);
		if (null == response) return null;

		return response.getCustomerInterface().getSearchResponse();
	}
	
	@Override
	public SearchCustomerRS searchCustomerByNameEmailPhoneNumber(String name, String email, String phoneNumber,
			Integer companyId) {
		Interface request = builder.getSearchCustomerByNamePhoneNumberEmailRequest(name, email, phoneNumber,companyId);
		Interface response = this.invokeServer(request);
		if (null == response) return null;

		return response.getCustomerInterface().getSearchResponse();
	}
	
	@Override
	public SearchCustomerRS searchCustomerEmailORPhoneNo(String email, String phoneNumber) {
		Interface request = builder.getSearchCustomerByEmailORPhoneNumberRQ(email, phoneNumber);
		Interface response = this.invokeServer(request);
		if (null == response) return null;

		return response.getCustomerInterface().getSearchResponse();
	}
	
	@Override
	public SearchCustomerRS searchCustomerEmailORPhoneNo(String email, String phoneNumber, boolean caseSensitive) {
		Interface request = builder.getSearchCustomerByEmailORPhoneNumberRQ(email, phoneNumber,caseSensitive);
		Interface response = this.invokeServer(request);
		if (null == response) return null;

		return response.getCustomerInterface().getSearchResponse();
	}
	
	/**
	 * The images list is passed through unchanged. An empty or null list is handled by the
	 * builder, not here.
	 */
	@Override
	public com.fenmevia.response.customer.SearchCustomerRS searchCustomerByNamePhoneNumberEmailRequestWithImages(String name,String phoneNumber,String email,List<Image> customerImages,Integer companyId){
		com.fenmevia.request.Interface request = builder.getSearchCustomerByNamePhoneNumberEmailRequestWithImages(name, email, phoneNumber, customerImages, companyId);
		com.fenmevia.request.Interface response = this.invokeServer(request);
		if(null == response) return null;

		return response.getCustomerInterface().getSearchResponse();
	}
	/**
	 * Phone-only search. It passes null as the externalCustomerId, so it builds the same request
	 * as the two-argument overload with no external id.
	 */
	@Override
	public SearchCustomerRS searchByPhoneNumberForCustomerAsPerson(String phone){
		Interface	request = builder.getSearchByPhoneNumberRequestForCustomerAsPerson(phone, null);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getSearchResponse();
	}
	
	@Override
	public SearchCustomerRS searchByPhoneNumberForCustomerAsPerson(String phone, String externalCustomerId){
		Interface	request = builder.getSearchByPhoneNumberRequestForCustomerAsPerson(phone, externalCustomerId);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getSearchResponse();
	}
	
	/**
	 * The Boolean overload goes to a different builder method, the connected-person variant,
	 * rather than the one used by the String overloads. Passing a null String literal will not
	 * compile, because it matches both this overload and the String one.
	 */
	@Override
	public SearchCustomerRS searchByPhoneNumberForCustomerAsPerson(String phone, Boolean fetchConnectedCustomers){
		Interface	request = builder.getSearchByPhoneNumberRequestForCustomerConnectedPerson(phone, fetchConnectedCustomers);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getSearchResponse();
	}
	
	@Override
	public SearchCustomerRS searchByPhoneNumberForCustomerAsPerson(String phone, String externalCustomerId, String source){
		Interface	request = builder.getSearchByPhoneNumberRequestForCustomerAsPerson(phone, externalCustomerId,source);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getSearchResponse();
	}
	

	@Override
	public SearchCustomerRS searchByEmailForCustomerAsPerson(String email){
		Interface	request = builder.getSearchByEmailRequestForCustomerAsPerson(email);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getSearchResponse();
	}
	
	@Override
	public SearchCustomerRS searchByEmailForCustomerAsPerson(String email, String externalCustomerId){
		Interface	request = builder.getSearchByEmailRequestForCustomerAsPerson(email, externalCustomerId);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getSearchResponse();
	}

	@Override
	public SearchCustomerRS searchByFullnameForCustomerAsPerson(String fullname){
		Interface	request = builder.getSearchByFullnameRequestForCustomerAsPerson(fullname);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getSearchResponse();
	}

	/**
	 * The create overloads differ in the optional fields they add: isEmailVerified,
	 * providerAccountId, or externalCustomerId with password. Ids here are Strings, while most
	 * other methods take Integer ids.
	 */
	@Override
	public CreateCustomerRS createCustomer(Person person, String companyId, String loginId, String applicationId){
		Interface 	request = builder.getCreateRequestForCustomerAsPerson(person, companyId, loginId, applicationId);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getCreateResponse();
	}
	
	
	@Override
	public CreateCustomerRS createCustomer(Person person, String companyId, String loginId, String applicationId,Integer isEmailVerified){
		Interface 	request = builder.getCreateRequestForCustomerAsPerson(person, companyId, loginId, applicationId,isEmailVerified);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getCreateResponse();
	}

	@Override
	public CreateCustomerRS createCustomer(Person person, String companyId, String loginId, String applicationId,
			String providerAccountId,Integer isEmailVerified) {
		Interface 	request = builder.getCreateRequestForCustomerAsPerson(person, companyId, loginId, applicationId,providerAccountId,isEmailVerified);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getCreateResponse();
	}
	
	@Override
	public CreateCustomerRS createCustomer(Person person, String externalCustomerId, String companyId, String loginId, String password){
		Interface 	request = builder.getCreateRequestForCustomerAsPerson(person, externalCustomerId, companyId, loginId, password);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getCreateResponse();
	}

	/**
	 * The update overloads send customer and company context. The single-argument form below
	 * builds its request from the Customer alone.
	 */
	@Override
	public UpdateCustomerRS updateCustomer(Customer customer, String companyId, String customerId, String applicationId){
		Interface	request = builder.getUpdateRequestForCustomerAsPerson(customer, companyId, customerId, applicationId);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getUpdateResponse();
	}
	
	@Override
	public UpdateCustomerRS updateCustomer(Customer customer, String companyId, String customerId, String applicationId,String isMatch){
		Interface	request = builder.getUpdateRequestForCustomerAsPerson(customer, companyId, customerId, applicationId,isMatch);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getUpdateResponse();
	}

	@Override
	public UpdateCustomerRS updateCustomer(final Customer customer) {
		Interface request = builder.getUpdateRequestForCustomer(customer);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getUpdateResponse();
	}

	@Override
	public DeleteCustomerRS deleteCustomer(Customer customer){
		Interface request = builder.getDeleteRequestForCustomerAsPerson(customer);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getDeleteResponse();
	}
	
	@Override
	public VerifyCustomerRS verifyCustomer(Customer customer){
		Interface request = builder.getVerifyRequestForCustomerAsPerson(customer);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getVerifyResponse();
	}
	
	@Override
	public VerifyCustomerRS verifyCustomerUsingUIDAndName(String uid, String firstName, String middleName, String lastName){
		Interface request = builder.getVerifyRequestForCustomerUIDAndName(uid, firstName, middleName, lastName);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getVerifyResponse();
	}
	
	/**
	 * The fingerprint values go into the request exactly as received, as base64 strings together
	 * with templateType and wsq. This class does not decode them.
	 */
	@Override
	public VerifyCustomerRS verifyCustomerUsingUIDAndFingerPrint(String uid, String base64LeftIndex,String templateType, String base64RightIndex ,String wsq){
		Interface request = builder.getVerifyRequestForCustomerUIDAndLeftIndexFinger(uid, base64LeftIndex,templateType, base64RightIndex, wsq);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getVerifyResponse();
	}
	
	@Override
	public EmployeeLoginRS employeeLogin(Integer companyId, String loginId, String password, String sessionId) {
		Interface request = builder.getLoginRequestForEmployee(companyId, loginId, password, sessionId);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getEmployeeInterface().getLoginRS();
	}
	
	@Override
	public EmployeeLoginRS employeeLogin(Integer companyId, String loginId, String password, String sessionId, String question, String answer, SecretData biometric, String title, String location) {
		Interface request = builder.getLoginRequestForEmployee(companyId, loginId, password, sessionId, question, answer,	biometric, title, location);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getEmployeeInterface().getLoginRS();
	}
	
	/**
	 * The builder call inserts null right after location, in a slot this overload has no parameter
	 * for. The rest of the arguments follow in order.
	 */
	@Override
	public EmployeeLoginRS employeeLogin(Integer companyId, String loginId, String password, String sessionId, String question, String answer, SecretData biometric, String title, String location, String email, String phoneNo, String departmentCode, Integer stateCode, String appver,String comp_id) {
		// The Start and End debug lines bracket the server call. End is not logged when the
		// response is null, because the method returns early.
		HandyLogger.debug("com.fenmevia.api.RealtimeAPIInterface.employeeLogin Start");
		Interface request = builder.getLoginRequestForEmployee(companyId, loginId, password, sessionId, question, answer,	biometric, title, location, null, email, phoneNo, departmentCode, stateCode, appver,comp_id);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		HandyLogger.debug("com.fenmevia.api.RealtimeAPIInterface.employeeLogin End");
		return response.getEmployeeInterface().getLoginRS();
	}
	
	/**
	 * This overload takes appver, assignTenantId, activationKey and vertical, and no Integer
	 * stateCode. It calls a different builder overload with no null filler slot.
	 */
	@Override
	public EmployeeLoginRS employeeLogin(Integer companyId, String loginId, String password, String sessionId, String question, String answer, SecretData biometric, String title, String location, String email, String phoneNo, String departmentCode, String appver, Integer assignTenantId, String activationKey, String vertical) {
		HandyLogger.debug("com.fenmevia.api.RealtimeAPIInterface.employeeLogin Start");
		Interface request = builder.getLoginRequestForEmployee(companyId, loginId, password, sessionId, question, answer, biometric, title, location, email, phoneNo, departmentCode, appver, assignTenantId, activationKey, vertical);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		HandyLogger.debug("com.fenmevia.api.RealtimeAPIInterface.employeeLogin End");
		return response.getEmployeeInterface().getLoginRS();
	}
	
	/**
	 * Employee password recovery. It passes the security question and answer along with
	 * lastEmployeeCode and department.
	 */
	@Override
	public EmployeeForgotPasswordRS employeeForgotPassword(Integer companyId, String loginId, String lastEmployeeCode, String department, String question, String answer) {
		Interface request = builder.getForgotPasswordRequestForEmployee(companyId, loginId, lastEmployeeCode, department, question, answer);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getEmployeeInterface().getForgotPasswordRS();
	}

	/**
	 * Same request as the overload that takes a deviceId, with deviceId sent as null.
	 */
	@Override
	public EmployeeForgotPasswordRS employeeForgotPasswordWithCaptcha(Integer employeeId, String emailAddress, String phoneNumber, String authQuest1, String authAns1, String authQuest2, String authAns2, String captchaText) {
		Interface in = builder.getForgotPasswordRequestForEmployeeWithCaptcha(employeeId, emailAddress, phoneNumber, authQuest1, authAns1, authQuest2, authAns2, null, captchaText);

		// A null return here means either invokeServer gave no result or the response part read
		// below was null. Callers cannot tell the two apart.
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getForgotPasswordRS();
	}
	
	@Override
	public EmployeeForgotPasswordRS employeeForgotPasswordWithCaptcha(Integer employeeId, String emailAddress, String phoneNumber, String authQuest1, String authAns1, String authQuest2, String authAns2, String deviceId, String captchaText) {
		Interface in = builder.getForgotPasswordRequestForEmployeeWithCaptcha(employeeId, emailAddress, phoneNumber, authQuest1, authAns1, authQuest2, authAns2, deviceId, captchaText);

		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getForgotPasswordRS();
	}
	
	/**
	 * Same request as the overload that takes a deviceId, with deviceId sent as null.
	 */
	@Override
	public EmployeeForgotLoginIdRS employeeForgotLoginID(Integer employeeId, String emailAddress,	String phoneNumber, String authQuest1, String authAns1, String authQuest2,	String authAns2) {
		Interface in = builder.getForgotLoginIDRequestForEmployee(employeeId, emailAddress, phoneNumber, authQuest1, authAns1, authQuest2, authAns2, null);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getForgotLoginIdRS();
	}
	
	@Override
	public EmployeeForgotLoginIdRS employeeForgotLoginID(Integer employeeId, String emailAddress, String phoneNumber, String authQuest1, String authAns1, String authQuest2, String authAns2, String deviceId) {
		Interface in = builder.getForgotLoginIDRequestForEmployee(employeeId, emailAddress, phoneNumber, authQuest1, authAns1, authQuest2, authAns2, deviceId);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getForgotLoginIdRS();
	}
	
	/**
	 * All employee searches read the same search response part, whichever criteria the builder put
	 * into the request.
	 */
	@Override
	public SearchEmployeeRS searchByFullNameAndPhoneNumberForEmployee(String fullName, String masterAlternatePhone) {
		Interface in = builder.getSearchByFullNameAndPhoneNumberRequestForEmployee(fullName, masterAlternatePhone);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getSearchResponse();
	}
	
	@Override
	public SearchEmployeeRS searchByFullNameForEmployee(String fullName) {
		Interface in = builder.getSearchByFullNameRequestForEmployee(fullName);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getSearchResponse();
	}
	
	/**
	 * The page number is passed straight to the builder. The overload without it leaves paging to
	 * the builder.
	 */
	@Override
	public SearchEmployeeRS searchByFullNameForEmployee(String fullName, Integer page) {
		Interface in = builder.getSearchByFullNameRequestForEmployee(fullName, page);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getSearchResponse();
	}
	
	@Override
	public SearchEmployeeRS searchByPhoneNumberForEmployee(String phone){
		Interface in = builder.getSearchByPhoneNumberRequestForEmployee(phone);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getSearchResponse();
	}
	
	@Override
	public SearchEmployeeRS searchByEmailForEmployee(String email) {
		Interface in = builder.getSearchByEmailRequestForEmployee(email);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getSearchResponse();
	}
	
	/**
	 * countryCode, uid and friendlyId are all passed through, and any of them may be null as far
	 * as this method is concerned.
	 */
	@Override
	public SearchEmployeeRS searchByUIDForEmployee(String countryCode, String uid, String friendlyId) {
		Interface in = builder.getSearchByUIDRequestForEmployee(countryCode, uid, friendlyId);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getSearchResponse();
	}
	
	@Override
	public SearchEmployeeRS searchByEmployeeCodeForEmployee(String employeeCode) {
		Interface in = builder.getSearchByEmployeeCodeForEmployee(employeeCode);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getSearchResponse();
	}

	/**
	 * The three createEmployee overloads differ only in which fields reach the builder. All of
	 * them read the employee create part of the response.
	 */
	@Override
	public CreateEmployeeRS createEmployee(Person person, Integer companyId,	String externalEmployeeId, String departmentCode,	String employeeCodePrefix) {
		Interface in = builder.getCreateRequestForEmployee(person, companyId, externalEmployeeId, departmentCode, employeeCodePrefix);

		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getCreateResponse();
	}
	
	/**
	 * The extra branch, area, group, job and pin values are passed through unchanged, in the order
	 * the builder expects.
	 */
	@Override
	public CreateEmployeeRS createEmployee(Person person, Integer companyId, String externalEmployeeId, String departmentCode,	String employeeCodePrefix, String branchCode, String areaCode, String groupCode, String subGroupCode, String externalDeptCode, String externalBranchCode, String jobTitle, String jobCode, String pin) {
		Interface in = builder.getCreateRequestForEmployee(person, companyId, externalEmployeeId, departmentCode, employeeCodePrefix, branchCode, areaCode, groupCode, subGroupCode, externalDeptCode, externalBranchCode, jobTitle, jobCode, pin);

		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getCreateResponse();
	}
	
	@Override
	public CreateEmployeeRS createEmployee(Person person, Integer companyId,	EmployeeContractDetails contractDetails, String externalEmployeeId, String departmentCode,	String employeeCodePrefix) {
		Interface in = builder.getCreateRequestForEmployee(person, companyId, contractDetails, externalEmployeeId, departmentCode, employeeCodePrefix);

		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getCreateResponse();
	}

	@Override
	public UpdateEmployeeRS updateEmployee(Employee employee,Integer companyId, String externalEmployeeId, String departmentCode,	String employeeCodePrefix, String branchCode) {
		Interface in = builder.getUpdateRequestForEmployee(employee, companyId, externalEmployeeId, departmentCode, employeeCodePrefix, branchCode);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getUpdateResponse();
	}
	
	@Override
	public UpdateEmployeeRS updateEmployee(Employee employee,Integer companyId, EmployeeContractDetails contractDetails, String externalEmployeeId, String departmentCode,	String employeeCodePrefix, String branchCode) {
		Interface in = builder.getUpdateRequestForEmployee(employee, companyId, contractDetails, externalEmployeeId, departmentCode, employeeCodePrefix, branchCode);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getUpdateResponse();
	}

	/**
	 * This updateEmployee overload returns AttendanceRS, not UpdateEmployeeRS, because it sends a
	 * time-track request. Both the workFlow string and the clockFlow value are passed to the
	 * builder unchanged.
	 */
	@Override
	public AttendanceRS updateEmployee(Integer employeeId, Integer companyId, String qrCode, Integer locationId, String timeZone, String source, String deviceId, String workFlow, String latitude, String longitude, String context, String jobTitle, TimeTrack.WorkFlow clockFlow) {
		Interface in = builder.getUpdateRequestForEmployeeTimeTrack(employeeId, companyId, qrCode, locationId, timeZone, source, deviceId, workFlow, latitude, longitude, context, jobTitle, clockFlow);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getAttendanceRS();
	}
	
	/**
	 * Sends a whole list of time-track entries in one request and reads the attendance part of the
	 * response.
	 */
	@Override
	public AttendanceRS updateEmployee(Integer employeeId, Integer companyId, List<TimeTrack> timeTrackList) {
		Interface in = builder.getUpdateRequestForEmployeeTimeTrack(employeeId, companyId, timeTrackList);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getAttendanceRS();
	}
	
	/**
	 * The employee comes from the builder's template. Only companyId and employeeCode are set
	 * here, so those two identify the record. The employeeId stays whatever the template holds.
	 */
	@Override
	public UpdateEmployeeRS updateEmployee(Integer companyId, String employeeCode, EmployeeContractDetails contractDetails) {
		Employee employee = builder.createEmployeeTemplate();
		employee.setCompanyId(companyId);
		employee.setEmployeeCode(employeeCode);
		
		// The server request takes a list of contract details, so the single argument is wrapped
		// as a one-element list. A null contractDetails still produces a list of size one, holding
		// null, not an empty list.
		List<EmployeeContractDetails> employeeContractDetailsList = new ArrayList<EmployeeContractDetails>();
		employeeContractDetailsList.add(contractDetails);
		employee.setEmployeeContractDetails(employeeContractDetailsList);
		
		
		// This overload of getUpdateRequestForEmployee takes only the prepared employee. Every
		// identifying field must therefore already be set on it.
		Interface in = builder.getUpdateRequestForEmployee(employee);
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getUpdateResponse();
	}
	
	/**
	 * Same as the companyId and employeeCode variant, except the employee is identified by
	 * employeeId alone. Company and employee code are left as the template gives them.
	 */
	@Override
	public UpdateEmployeeRS updateEmployee(Integer employeeId, EmployeeContractDetails contractDetails) {
		Employee employee = builder.createEmployeeTemplate();
		employee.setEmployeeId(employeeId);
		
		List<EmployeeContractDetails> employeeContractDetailsList = new ArrayList<EmployeeContractDetails>();
		employeeContractDetailsList.add(contractDetails);
		employee.setEmployeeContractDetails(employeeContractDetailsList);
		
		
		Interface in = builder.getUpdateRequestForEmployee(employee);
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getUpdateResponse();
	}
	
	@Override
	public DeleteEmployeeRS deleteEmployee(Employee employee) {
		Interface in = builder.getDeleteRequestForEmployee(employee);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getDeleteResponse();
	}
	
	@Override
	public VerifyEmployeeRS verifyEmployee(Employee employee) {
		Interface in = builder.getVerifyRequestForEmployee(employee);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getVerifyResponse();
	}
	
	/**
	 * The clock-in and clock-out methods all route through this overload. Changing how it builds
	 * or reads the request changes all of them.
	 */
	@Override
	public VerifyEmployeeRS verifyEmployee(Integer companyId,Employee employee, String workFlow, String latitude, String longitude, String deviceId) {
		Interface in = builder.getVerifyRequestForEmployee(companyId, employee, workFlow, latitude, longitude, deviceId);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getVerifyResponse();
	}
	
	/**
	 * Clock-in by fingerprint. A blank template employee gets the left index finger biometric on
	 * its person. It is then verified with workFlow "IN", so no employee code or id is sent.
	 */
	@Override
	public VerifyEmployeeRS employeeClockIn(Integer companyId, String leftIndexFingerFormat, String leftIndexFingerTemplate, String latitude, String longitude, String deviceId) {
		Employee employee = builder.createEmployeeTemplate();
		// The biometric is attached to the object returned by getPerson. The template must
		// therefore already have a person before this call.
		builder.addLeftIndexFingerBiometric(employee.getPerson(), leftIndexFingerFormat, leftIndexFingerTemplate);
		
		// The result of verifyEmployee is returned as is, so a null server result gives null here
		// too.
		return verifyEmployee(companyId, employee, "IN", latitude, longitude, deviceId);
	}
	
	/**
	 * Clock-in by employee code instead of fingerprint. It uses the same verify call and the same
	 * "IN" work flow.
	 */
	@Override
	public VerifyEmployeeRS employeeClockIn(Integer companyId, String employeeCode, String latitude, String longitude, String deviceId) {
		Employee employee = builder.createEmployeeTemplate();
		employee.setEmployeeCode(employeeCode);
		
		return verifyEmployee(companyId, employee, "IN", latitude, longitude, deviceId);
	}
	
	/**
	 * Unlike employeeClockIn and employeeClockOut, this passes a null workFlow. The request
	 * therefore names neither "IN" nor "OUT".
	 */
	@Override
	public VerifyEmployeeRS employeeClockInOut(Integer companyId, String leftIndexFingerFormat, String leftIndexFingerTemplate, String latitude, String longitude, String deviceId) {
		Employee employee = builder.createEmployeeTemplate();
		builder.addLeftIndexFingerBiometric(employee.getPerson(), leftIndexFingerFormat, leftIndexFingerTemplate);
		
		return verifyEmployee(companyId, employee, null, latitude, longitude, deviceId);
	}
	
	/**
	 * Same as the fingerprint clock-in, but with workFlow "OUT".
	 */
	@Override
	public VerifyEmployeeRS employeeClockOut(Integer companyId, String leftIndexFingerFormat, String leftIndexFingerTemplate, String latitude, String longitude, String deviceId) {
		Employee employee = builder.createEmployeeTemplate();
		builder.addLeftIndexFingerBiometric(employee.getPerson(), leftIndexFingerFormat, leftIndexFingerTemplate);
		
		return verifyEmployee(companyId, employee, "OUT", latitude, longitude, deviceId);
	}
	
	/**
	 * Same as the employee code clock-in, but with workFlow "OUT".
	 */
	@Override
	public VerifyEmployeeRS employeeClockOut(Integer companyId, String employeeCode, String latitude, String longitude, String deviceId) {
		Employee employee = builder.createEmployeeTemplate();
		employee.setEmployeeCode(employeeCode);
		
		return verifyEmployee(companyId, employee, "OUT", latitude, longitude, deviceId);
	}
	
	/**
	 * The short overload sends only the UID, employee code and device. The long one adds company,
	 * location, notIncludeRet and context.
	 */
	@Override
	public VerifyEmployeeRS verifyEmployeeUsingUIDAndEmpCode(String countryCode, String uid, String employeeCode, String deviceId){
		Interface in = builder.getVerifyRequestForEmployeeUsingUIDAndEmpCode(countryCode, uid, employeeCode, deviceId);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getVerifyResponse();
	}
	
	@Override
	public VerifyEmployeeRS verifyEmployeeUsingUIDAndEmpCode(Integer companyId, String countryCode, String uid, String employeeCode, String deviceId, String latitude, String longitude, String notIncludeRet, String context){
		Interface in = builder.getVerifyRequestForEmployeeUsingUIDAndEmpCode(companyId, countryCode, uid, employeeCode, deviceId, latitude, longitude, notIncludeRet, context);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getVerifyResponse();
	}

	/**
	 * fpType and fpTemplate are passed to the builder's left index finger request. They are
	 * expected to describe that finger.
	 */
	@Override
	public VerifyEmployeeRS verifyEmployeeUsingUIDAndFingerPrint(String countryCode, String uid, String fpType, String fpTemplate, String deviceId) {
		Interface in = builder.getVerifyRequestForEmployeeUsingUIDAndLeftIndexFinger(countryCode, uid, fpType, fpTemplate, deviceId);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getVerifyResponse();
	}
	
	@Override
	public VerifyEmployeeRS verifyEmployeeUsingUIDAndFingerPrint(Integer companyId, String countryCode, String uid, String fpType, String fpTemplate, String deviceId, String latitude, String longitude, String notIncludeRet, String context) {
		Interface in = builder.getVerifyRequestForEmployeeUsingUIDAndLeftIndexFinger(companyId, countryCode, uid, fpType, fpTemplate, deviceId, latitude, longitude, notIncludeRet, context);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getVerifyResponse();
	}
	
	@Override
	public VerifyEmployeeRS verifyEmployeeUsingEmployeeCodeAndFingerPrint(String employeeCode, String fpType, String fpTemplate) {
		Interface in = builder.getVerifyRequestForEmployeeUsingEmpCodeAndLeftIndexFinger(employeeCode, fpType, fpTemplate);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getVerifyResponse();
	}
	
	/**
	 * Verifies by fingerprint alone, with no UID, employee code or company to narrow the match.
	 */
	@Override
	public VerifyEmployeeRS verifyEmployeeUsingFingerPrint(String fpType, String fpTemplate) {
		Interface in = builder.getVerifyRequestForEmployeeUsingLeftIndexFinger(fpType, fpTemplate);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getVerifyResponse();
	}
	
	@Override
	public VerifyEmployeeRS verifyEmployeeUsingEmployeeCodeAndFingerPrint(Integer companyId, String employeeCode, String fpType, String fpTemplate, String latitude, String longitude, String notIncludeRet, String context) {
		Interface in = builder.getVerifyRequestForEmployeeUsingEmpCodeAndLeftIndexFinger(companyId, employeeCode, fpType, fpTemplate, latitude, longitude, notIncludeRet, context);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getVerifyResponse();
	}

	/**
	 * Builds the machine from the four values here. The overload below takes a prepared Machine
	 * instead. Both read the device create part.
	 */
	@Override
	public CreateDeviceRS createDevice(String machineName, String machineType, String latitude, String longitude) {
		Interface in = builder.getCreateRequestForMachine(machineName, machineType, latitude, longitude);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getDeviceInterface().getCreateRS();
	}
	
	@Override
	public CreateDeviceRS createDevice(Machine machine) {
		Interface in = builder.getCreateRequestForMachine(machine);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getDeviceInterface().getCreateRS();
	}
	
	@Override
	public UpdateDeviceRS updateDevice(Machine machine) {
		Interface in = builder.getUpdateRequestForMachine(machine);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getDeviceInterface().getUpdateRS();
	}
	
	/**
	 * permanent is a String and is forwarded unchanged to the delete request.
	 */
	@Override
	public DeleteDeviceRS deleteDevice(String machineName, String machineType, String permanent) {
		Interface in = builder.getDeleteRequestForMachine(machineName, machineType, permanent);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getDeviceInterface().getDeleteRS();
	}
	
	/**
	 * Removes the listed configuration ids for the named machine. The list goes to the builder as
	 * given.
	 */
	@Override
	public DeleteDeviceConfigRS deleteDeviceConfig(String machineName, List<Integer> configurationId){
		Interface in = builder.getDeleteRequestForDeviceConfig(machineName, configurationId);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getDeviceInterface().getDeleteDeviceConfigRS();
	}
	
	/**
	 * The description is sent with both the disable and enable requests for the machine.
	 */
	@Override
	public DisableDeviceRS disableDevice(String machineName, String machineType, String description) {
		Interface in = builder.getDisableRequestForMachine(machineName, machineType, description);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getDeviceInterface().getDisableRS();
	}
	
	@Override
	public EnableDeviceRS enableDevice(String machineName, String machineType, String description) {
		Interface in = builder.getEnableRequestForMachine(machineName, machineType, description);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getDeviceInterface().getEnableRS();
	}
	
	@Override
	public CreateMerchantRS createMerchantAsCompany(Merchant merchant) {
		Interface in = builder.getCreateMerchantAsCompanyRequest(merchant);
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getMerchantInterface().getCreateRS();
	}

	/**
	 * The merchant and its employee list go out in one request. Only the merchant create part of
	 * the response is returned.
	 */
	@Override
	public CreateMerchantRS createNewMerchantAndEmployee(Merchant merchant, List<Employee> employeeList) {
		Interface in = builder.createNewMerchantAndEmployee(merchant, employeeList);
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getMerchantInterface().getCreateRS();
	}
	@Override
	public UpdateMerchantRS updateMerchantAsCompany(Merchant merchant) {
		Interface in = builder.getUpdateMerchantAsCompanyRequest(merchant);
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getMerchantInterface().getUpdateRS();
	}
	
	/**
	 * One request carries every location in the list, and the QR code response is read from the
	 * merchant part.
	 */
	@Override
	public GenerateQRCodeRS generateQRCode(List<Location> locationList){
		Interface in = builder.generateQRCode(locationList);
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getMerchantInterface().getGenerateQRCodeRS();
	}
	
	@Override
	public MerchantPointsEarnedReasonRS fetchMerchantPointsreason(MerchantPointsEarnedReason merchantPointsEarnedReason){
		Interface in = builder.fetchMerchantPointsreason(merchantPointsEarnedReason);
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getMerchantInterface().getMerchantPointsEarnedReasonRS();
	}
	
	/**
	 * Builds its request with fetchCustomerPointsreason and, unlike the merchant methods above,
	 * reads the customer part of the response.
	 */
	@Override
	public CustomerPointsEarnedReasonRS addCustomerPointsEarnedReasonRS(CustomerPointsEarnedReason customerPointsEarnedReason){
		Interface in = builder.fetchCustomerPointsreason(customerPointsEarnedReason);
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getCustomerInterface().getCustomerPointsEarnedReasonRS();
	}
	
	/**
	 * The offer and the location ids it applies to are sent together. updateOffer follows the same
	 * pattern.
	 */
	@Override
	public CreateOfferRS createOffer(Offer offer, List<Integer> locationIds) {
		Interface in = builder.getOfferCreateRQ(offer, locationIds);
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getOfferInterface().getCreateRS();
	}

	@Override
	public UpdateOfferRS updateOffer(Offer offer, List<Integer> locationIds) {
		Interface in = builder.getOfferUpdateRQ(offer, locationIds);
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getOfferInterface().getUpdateRS();
	}

	@Override
	public ApproveOfferRS approveOffer(String offerCode) {
		Interface in = builder.getOfferApproveRQ(offerCode);
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getOfferInterface().getApproveRS();
	}

	@Override
	public DeclineOfferRS declineOffer(String offerCode, String reason) {
		Interface in = builder.getOfferDeclineRQ(offerCode, reason);
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getOfferInterface().getDeclineRS();
	}

	/**
	 * Enabling and disabling act on the offer code for the given location ids only.
	 */
	@Override
	public EnableOfferRS enableOffer(String offerCode, List<Integer> locationIds) {
		Interface in = builder.getOfferEnableRQ(offerCode, locationIds);
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getOfferInterface().getEnableRS();
	}

	@Override
	public DisableOfferRS disableOffer(String offerCode, List<Integer> locationIds) {
		Interface in = builder.getOfferDisableRQ(offerCode, locationIds);
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getOfferInterface().getDisableRS();
	}

	@Override
	public DeleteOfferRS deleteOffer(String offerCode) {
		Interface in = builder.getOfferDeleteRQ(offerCode);
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getOfferInterface().getDeleteRS();
	}
	
	/**
	 * The two selectOffer overloads are told apart only by their parameter count. Both read the
	 * same select part of the response.
	 */
	@Override
	public SelectOfferRS selectOffer(Set<String> locationCodes, Set<Integer> customerIds) {
		Interface in = builder.getOfferSelectRQ(locationCodes, customerIds);
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getOfferInterface().getSelectRS();
	}
	
	/**
	 * Location codes, sub-category ids, perk ids and category ids are passed in this order. The
	 * builder overload must take them in the same order, because two of the sets share an element
	 * type.
	 */
	@Override
	public SelectOfferRS selectOffer(Set<String> locationCodes, Set<Integer> subCategoryIds,  Set<String> perkIds, Set<Integer> categoryIds) {
		Interface in = builder.getOfferSelectRQ(locationCodes, subCategoryIds, perkIds, categoryIds);
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getOfferInterface().getSelectRS();
	}
	
	
	@Override
	public SelectOfferRS selectOffer(Set<Integer> offerIds, Set<Integer> categoryIds, Set<String> tags) {
		// Each offer call returns null when invokeServer gives no response. Otherwise it returns
		// the matching result from the offer section of the response.
		Interface req = builder.getOfferSelectRQ(offerIds, categoryIds, tags);
		Interface res = invokeServer(req);
		if (res == null)
			return null;
		return res.getOfferInterface().getSelectRS();
	}

	
	@Override
	public EstimateOfferRS estimateOffer(Offer offer, List<Integer> loadedOfferIds) {
		Interface req = builder.getOfferEstimateRQ(offer, loadedOfferIds);
		Interface res = invokeServer(req);
		if (res == null)
			return null;
		return res.getOfferInterface().getEstimateRS();

	}

	
	@Override
	public LoadOfferRS loadOffer(LoadOfferRQ.LoadFor loadFor, List<String> offerIds, String customerCode) {
		Interface req = builder.getOfferLoadRQ(loadFor, offerIds, customerCode);
		Interface res = invokeServer(req);
		if (res == null)
			return null;
		return res.getOfferInterface().getLoadRS();
	}
	

	
	@Override
	public LoadOfferRS loadOffer(LoadOfferRQ.LoadFor loadFor, List<String> offerIds, List<String> offerCodes, String customerCode) {
		Interface req = builder.getOfferLoadRQ(loadFor, offerIds, offerCodes, customerCode);
		Interface res = invokeServer(req);
		if (res == null)
			return null;
		return res.getOfferInterface().getLoadRS();
	}
	

	
	@Override
	public ShareOfferRS shareOffer(Integer offerId, List<String> customerCodes, Recipient recipient, String note) {
		Interface req = builder.getOfferShareRQ(offerId, customerCodes, recipient, note);
		Interface res = invokeServer(req);
		if (res == null)
			return null;
		return res.getOfferInterface().getShareRS();
	}

	

	@Override
	public TransactionResponseBase redeemProgramPoints(int transactionStage, String txnId, Transaction txn,
			Customer customer, ProgramData programPoint, Order order, ScheduleType txnSchedule) {
		
		// Transaction stages: 113 = auth, 115 = void, 116 = settle
		Interface req = null;
	
		switch(transactionStage)
		{
		
		case 116:
			HandyLogger.debug("Creating Settle Requests  ");
			req = builder.getSettleRequestForPointsRedeem(txnId, txn, customer, programPoint, order);
			break;
		case 113:
			req = builder.getAuthRequestForPointsRedeem(txnId, txn, customer, programPoint, order,txnSchedule);
			break;
	  case 115:
	  	HandyLogger.debug("Creating Void Requests  ");
	      req = builder.getVoidRequestForPointsRedeem(txnId, txn, customer, programPoint, order);
	      break;
		// An unknown stage returns null before anything is posted, so no request reaches the
		// server.
		default:
			HandyLogger.debug(" Invalid Transaction Stage ID returning null ");
			return null;
		}
	
		
		Interface res = invokeServer(req);
		if (res == null)
			return null;
		
		
		// This switch must list the same stages as the one above. A stage added there but not here
		// sends the request and then returns null, so the server result is lost.
		switch(transactionStage)
		{
		
		case 116:
			HandyLogger.debug(" returninh TRANSACTION_SETTLE_RQ    .. ");
			return res.getTransactionInterface().getSettleRS();
		case 113:
			return res.getTransactionInterface().getAuthRS();
	      case 115:
	HandyLogger.debug(" returninh TRANSACTION_VOID_RQ    .. ");
	          return res.getTransactionInterface().getVoidRS();
		default:
			return null;
		}
		
	}
	

	
	@Override
	public TransactionResponseBase transactionBillPay(Customer customer,  String billerCode, String providerAccountNumber, String customerAccountNumber, String customerPhone, String customerEmail, String sessionId, Double amount, Double transactionFeeToUser, String currency, FinancialDetails financialDetails, String channel, String location, String description, ScheduleType scheduleType) {

		Interface req = builder.getRequestForBillPay(customer, billerCode, providerAccountNumber, customerAccountNumber, customerPhone, customerEmail, sessionId, amount, transactionFeeToUser, currency, financialDetails, channel, location, description, scheduleType);

		Interface res = invokeServer(req);
		if (res == null)
			return null;
		
		return res.getTransactionInterface().getAuthRS();
	}
	
	
	@Override
	public TransactionResponseBase transactionPurchase(Customer customer,  Integer merchantCode, String sessionId, List<Order> orderItems, Double totalAmount, Double tax, String currency, List<FinancialDetails> financialDetailsList, String channel, String location, String description, ScheduleType scheduleType, List<String> coupons, TransactionAdditionalDiscount additionalOfferAmount, Double additionalAmount, List<TransactionImage> sellerImages, List<OfferPointDetails> offerPointDetails, Double additionalOfferPointUsed, List<StorePointDetails> storePointDetails) {

		Interface req = builder.getRequestForPurchase(customer, merchantCode, sessionId, orderItems, totalAmount, tax, currency, financialDetailsList, channel, location, description, scheduleType, coupons, additionalOfferAmount, additionalAmount, sellerImages, offerPointDetails, additionalOfferPointUsed, storePointDetails);

		Interface res = invokeServer(req);
		if (res == null)
			return null;
		
		// Purchases read the sale response. Bill pay, the send money variants, add money and
		// balance enquiry read the auth response instead.
		return res.getTransactionInterface().getSaleRS();	
	}
	

	@Override
	public TransactionResponseBase transactionSendMoney(Customer residentInfo, Double transactionAmount, FinancialDetails residentFinancialDetail, Customer transactionRecipientInfo, ReceiverFinancialDetails recipientFinancialDetail, String sessionId, Memo memo, String channel, String location, String description, ScheduleType scheduleType) {

		Interface req = builder.getRequestForTransfer(residentInfo, transactionAmount, residentFinancialDetail, transactionRecipientInfo, recipientFinancialDetail, sessionId, memo, channel, location, description, scheduleType);

		Interface res = invokeServer(req);
		if (res == null)
			return null;
		
		return res.getTransactionInterface().getAuthRS();	
	}
	

	@Override
	public TransactionResponseBase SendMoney(Customer residentInfo, Double transactionAmount, FinancialDetails residentFinancialDetails, List<Customer> recipients, ReceiverFinancialDetails receiverFinancialDetails, List<String> sessionIds, Memo memo, String mode, String location, String description, ScheduleType scheduleType) {

		Interface req = builder.getRequestForTransfer( residentInfo,  transactionAmount,  residentFinancialDetails,  recipients,  receiverFinancialDetails,  sessionIds,  memo,  mode,  location,  description,  scheduleType);

		Interface res = invokeServer(req);
		if (res == null)
			return null;
		
		return res.getTransactionInterface().getAuthRS();
	}
	
	
	@Override
	public TransactionResponseBase SendMoney(Customer residentInfo, Double transactionAmount, FinancialDetails residentFinancialDetails, List<Customer> recipients, ReceiverFinancialDetails receiverFinancialDetails, Person senderDetails, List<String> sessionIds, Memo memo, String mode, String location, String description, ScheduleType scheduleType, String customerId) {
		Interface req = builder.getRequestForTransfer( residentInfo,  transactionAmount,  residentFinancialDetails,  recipients,  receiverFinancialDetails,  senderDetails,  sessionIds,  memo,  mode,  location,  description,  scheduleType, customerId);
		Interface res = invokeServer(req);
		if (res == null)
			return null;
		return res.getTransactionInterface().getAuthRS();
	}
	

	@Override
	public TransactionResponseBase SendMoney(Customer residentInfo, Double transactionAmount, Double transactionFeeToResident, FinancialDetails residentFinancialDetails, List<Customer> recipients, ReceiverFinancialDetails receiverFinancialDetails, List<String> sessionIds, Memo memo, String mode, String transactionLocation, String description, ScheduleType scheduleType) {

		Interface req = builder.getRequestForTransfer( residentInfo,  transactionAmount,  transactionFeeToResident,  residentFinancialDetails,  recipients,  receiverFinancialDetails,  sessionIds,  memo,  mode,  transactionLocation,  description,  scheduleType);

		Interface res = invokeServer(req);
		if (res == null)
			return null;
		
		return res.getTransactionInterface().getAuthRS();
	}
	

	@Override
	public TransactionResponseBase SendMoney(Customer residentInfo, Double transactionAmount, Double transactionFeeToResident, FinancialDetails residentFinancialDetails, List<Person> recipients, List<Company> commercialReceivers, Memo memo, String mode, String transactionLocation, String description, ScheduleType scheduleType) {

		Interface req = builder.getRequestForTransfer( residentInfo,  transactionAmount,  transactionFeeToResident,  residentFinancialDetails,  recipients,  commercialReceivers,  memo,  mode,  transactionLocation,  description,  scheduleType);

		Interface res = invokeServer(req);
		if (res == null)
			return null;
		
		return res.getTransactionInterface().getAuthRS();
	}
	

	@Override
	public TransactionResponseBase transactionScheduleUpdate(Integer transactionId, Transaction transaction, ScheduleType scheduleType) {
		
		Interface req = builder.getTransactionUpdateRQ(transactionId, transaction, scheduleType);
		Interface res = invokeServer(req);
		if (res == null)
			return null;
		return res.getTransactionInterface().getUpdateRS();
	}
	

	@Override
	public TransactionResponseBase transactionAddMoney(Integer customerId, FinancialDetails financialDetails, Double amount, String location, String sessionId, Date scheduleDate, String interval, ScheduleType scheduleType, List<TransactionSecurity> transactionSecurity, String mode) {
		
		// The template customer carries only the code and the security entries. The same object is
		// passed as both sender and recipient, so the money is moved into the customer's own
		// account.
		Customer customer = builder.createCustomerTemplate();
		// String.valueOf on a null Integer gives the text "null", which is then sent as the
		// customer code.
		customer.setCustomerCode(String.valueOf(customerId));
		customer.setTransactionSecurity(transactionSecurity);
		
		// With a null response this returns null, the same as the other transfer methods.
		Interface req = builder.getRequestForTransfer(customer, amount, financialDetails, customer, null, mode, null, location, sessionId, interval, scheduleType);
		
		Interface res = invokeServer(req);
		if (res == null)
			return null;
		return res.getTransactionInterface().getAuthRS();
	}
	

	@Override
	public TransactionResponseBase balanceEnquiry(Integer customerId, FinancialDetails financialDetails, String mode, ScheduleType scheduleType, String location, String interval) {
		
		// The balance enquiry sends only the customer code, taken from the id, with no other
		// customer fields.
		Customer customer = builder.createCustomerTemplate();
		customer.setCustomerCode(String.valueOf(customerId));
		
		Interface req = builder.getRequestForBalanceEnquiry(customer, financialDetails, mode, scheduleType, location, interval);
		
		Interface res = invokeServer(req);
		if (res == null)
			return null;
		return res.getTransactionInterface().getAuthRS();
	}

	
	@Override
	public DisableMerchantRS disableMerchant(Merchant merchant) {
		// Disable and enable follow the same pattern: build the request, post it, and return null
		// when no response comes back.
		Interface req = builder.getDisableMerchantRq(merchant);
		Interface res = invokeServer(req);
		if (res == null)
			return null;
		
		return res.getMerchantInterface().getDisableRS();
	}

	
	@Override
	public EnableMerchantRS enableMerchant(Merchant merchant) {
		Interface req = builder.getEnableMerchantRq(merchant);
		Interface res = invokeServer(req);
		if (res == null)
			return null;
		
		return res.getMerchantInterface().getEnableRS();
	}
	
	
	/**
	 * If serialization or posting throws, the error is logged and null is returned. All typed API
	 * methods below read null as "no response".
	 */
	public Interface invokeServer(Interface interfaceReq) {
		try {
			String requestXML = ObjectXMLMapper.toXML(interfaceReq);
			return invokeServer(requestXML);
		}
		catch(Exception ex) {
			HandyLogger.error("Error while invoking server - ", ex);
			return null;
		}
	}

	
	/**
	 * Every failure is reported as null: a null response from the target, a response that does not
	 * map to an object, or any exception. The exception is not logged here, so callers cannot tell
	 * these cases apart.
	 */
	public Interface invokeServer(String requestXML) {
		try {
			HandyLogger.debug("invoking server ...");
			// Request and response are both logged before the null check, so an empty reply still
			// shows up in the detailed log.
			HandyLogger.debugDetailed(requestXML);
			String responseXML = target.postData(requestXML);
			HandyLogger.debugDetailed(responseXML);
			if (responseXML == null)
				return null;
			// The mapped object is cast to Interface. A response of another type throws
			// ClassCastException, which the catch below turns into null.
			return (Interface) ObjectXMLMapper.toObject(responseXML);
		}
		catch(Exception ex) {
			return null;
		}
	}
	
	
	/**
	 * Returns the raw response XML without mapping it to objects. Any exception becomes null and
	 * is not logged.
	 */
	@Override
	public String postData(String requestXML) {

		try {
			HandyLogger.debugDetailed(requestXML);
			String responseXML = target.postData(requestXML);
			HandyLogger.debugDetailed(responseXML);
			if (responseXML == null)
				return null;
			return responseXML;
		}
		catch(Exception ex) {
			return null;
		}
	}
	

	private String getLoggingString(String str) {
		// Under FULL_DEBUG the string is logged in full. At any other level, strings over 512
		// characters are cut. For example, a 600-character request is logged as its first 512
		// characters plus "...", 515 characters in all.
		if ("FULL_DEBUG".equals(loggingLevel)) {
			return str;
		}
		else 
		if (("" + str).length() > 512) {
			return str.substring(0, 512) + "...";
		}
		else 
		return str;
	}
	

	public GenericInterface invokeServerForGenericInterface(GenericInterface interfaceReq) {
		try {
			String requestXML = ObjectXMLMapper.toXML(interfaceReq);
			return invokeServerForGenericInterface(requestXML);
		}
		catch(Exception ex) {
			HandyLogger.error("Error - ", ex);
			return null;
		}
	}

	
	/**
	 * The response is mapped straight to GenericInterface instead of being cast. A failure is
	 * logged and returned as null.
	 */
	public GenericInterface invokeServerForGenericInterface(String requestXML) {
		try {
			HandyLogger.debug("\n");
			HandyLogger.debug("invoking server ...");
			String responseXML = target.postData(requestXML);
			HandyLogger.debug("\n");
			if (responseXML == null)
				return null;
			return ObjectXMLMapper.toObject(responseXML, GenericInterface.class);
		}
		catch(Exception ex) {
			HandyLogger.error("Error - ", ex);
			return null;
		}
	}
	
	
	/**
	 * The target writes the response to a file, and the file is returned without being parsed. A
	 * failure is logged and returns null.
	 */
	public File invokeServerStreamed(Interface interfaceReq) {
		try {
			String requestXML = ObjectXMLMapper.toXML(interfaceReq);
			HandyLogger.debug("\n");
			HandyLogger.debug("invoking server ...");
			// Through getLoggingString, the request can be cut to 512 characters unless the level
			// is FULL_DEBUG.
			HandyLogger.debug("Request XML:\n" +
					getLoggingString(requestXML));
			File responseFile = target.postDataAndStreamResponse(requestXML);
			HandyLogger.debug("\n");
			return responseFile;
		}
		catch(Exception ex) {
			HandyLogger.error("Error - ", ex);
			return null;
		}		
	}
	
	
	@Override
	public RequestBuilder getRequestBuilder() {
		// Returns the builder this instance uses, so a caller can build a request itself and pass
		// it to invokeServer.
		return builder;
	}
	
	
	@Override
	public GetDataListRS getDataList(String dataListCode, List<ParameterType> params) {
		Interface reqInf = null;
		
		// An empty parameter list is sent as null, so null and empty params build the same
		// request.
		if (params != null && !params.isEmpty()) {
			reqInf = builder.getDataListRequest(dataListCode, params);
		}
		else {
			reqInf = builder.getDataListRequest(dataListCode, null);
		}
		
		Interface resInf = invokeServer(reqInf);
		
		// Returns null both when the call fails and when the response has no data section.
		if (resInf != null && resInf != null &&
				resInf.getDataInterface() != null) {
			return resInf.getDataInterface().getGetDataListRS();
		}
		else {
			return null;
		}
	}
	
	
	@Override
	public File getDataListStreamed(String dataListCode, List<ParameterType> params) {
		Interface reqInf = null;
		
		if (params != null && !params.isEmpty()) {
			reqInf = builder.getDataListRequest(dataListCode, params);
		}
		else {
			reqInf = builder.getDataListRequest(dataListCode, null);
		}
		
		// Streamed variant. Both the null and the empty params list are handled as in getDataList,
		// but a File comes back instead of a parsed list.
		return invokeServerStreamed(reqInf);
	}
	
	
	@Override
	public File getReportStreamed(String reportId, String fromDate, String toDate,
			List<ParameterType> params, String format) {
		// The report request is built the same way as for getReport. Only the handling of the
		// response differs: here it is a file.
		return invokeServerStreamed(builder.getReportRequest(reportId, fromDate, toDate,
				params, format));
	}
	
	
	@Override
	public GetReportRS getReport(String reportId, String fromDate, String toDate,
			List<ParameterType> params, String format) {
		// Unlike getDataList, the data section is read without checking it for null.
		Interface resInf = invokeServer(builder.getReportRequest(reportId, fromDate, 
				toDate, params, format));
		if (resInf == null)
			return null;
		
		return resInf.getDataInterface().getGetReportRS();
	}
	
	
	@Override
	public GetReportRS getReport(String reportId, String fromDate, String toDate,
			GetReportRQ.UserContext userContext, ScheduleType scheduleType,
			GetReportRQ.ReportTarget target, String format,
			String userCode, String entityCode, String instanceCode,
			List<ParameterType> params, String sortBy, String sortOrder,
			String pageNum, String pageSize, String localeCode) {
		Interface resInf = invokeServer(builder.getReportRequest(reportId, fromDate, 
				toDate, userContext, scheduleType, target, format, userCode, entityCode, instanceCode,
				params, sortBy, sortOrder, pageNum, pageSize, localeCode));
		if (resInf == null)
			return null;
		
		return resInf.getDataInterface().getGetReportRS();
	}
	
	
	@Override
	public GetDataListRS getDataListBillers(List<ParameterType> params) {
		// The data list helpers differ only in the list code they send. Parameters pass through
		// unchanged, with null and empty treated the same.
		return getDataList("BILLER", params);
	}
	
	@Override
	public GetDataListRS getDataListCountries(List<ParameterType> params) {
		return getDataList("COUNTRIES", params);
	}
	

	@Override
	public GetDataListRS getDataListStates(List<ParameterType> params) {
		return getDataList("STATES", params);
	}


	@Override
	public GetDataListRS getDataListDistricts(List<ParameterType> params) {
		return getDataList("DISTRICTS", params);
	}

		
	@Override
	public GetDataListRS getDataListCurrencies(List<ParameterType> params) {
		return getDataList("CURRENCIES", params);
	}


	@Override
	public GetDataListRS getDataListPincodes(List<ParameterType> params) {
		return getDataList("PIN_CODES", params);
	}

	
	@Override
	public GetDataListRS getBillerDenominations(List<ParameterType> params) {
		return getDataList("BILLER_DENOMINATION", params);
	}

	
	@Override
	public GetDataListRS getDataListBillerAccountType(List<ParameterType> params) {
		return getDataList("BILLER_ACCOUNT_TYPE", params);
	}
	
	
	@Override
	public GetDataListRS getDataListPayrollEmployer(List<ParameterType> params) {
		// A null list is replaced by a new one. A list passed in is modified: the
		// disabled-employer filter is added to the caller's own list. Passing the same list again
		// adds a second copy of the filter.
		if (params == null)
			params = new ArrayList<ParameterType>();
		// The value "0" is sent as PAYROLL_EMPLOYER_SETUP_IS_DISABLED, so the request asks for
		// employers whose setup is not disabled.
		params.add(new ParameterType("PAYROLL_EMPLOYER_SETUP_IS_DISABLED", "0", null));
		return getDataList("PAYROLL_EMPLOYER", params);
	}
	
	@Override
	public GetDataListRS getDataListOtherAccountType() {
		// No parameters are sent, so the request is built with null params.
		return getDataList("OTHER_ACCOUNT_TYPE", null);
	}
	
	@Override
	public GetDataListRS getDataListOtherAccountProviderCompanies(List<ParameterType> 
		params) {
		return getDataList("OTHER_ACCOUNT_PROVIDER_COMPANIES", params);
	}
	
	
	@Override
	public CreateAlertRS createAlert(Alert alert) {
		Interface req = builder.getCreateRequestForAlert(alert);
		Interface res = invokeServer(req);
		if (res == null)
			return null;
		return res.getAlertInterface().getCreateRS();
	}
	
	/**
	 * The XML given by the caller is posted unchanged. It is not built by the request builder.
	 */
	@Override
	public CreateAlertRS createAlert(String requestXML) {
		// If the XML cannot be sent or the reply cannot be read, this returns null, as with the
		// typed overload.
		Interface res = invokeServer(requestXML);
		if (res == null)
			return null;
		return res.getAlertInterface().getCreateRS();		
	}
	
	
	@Override
	public ReassignAlertRS reassignAlert(Integer alertId, String groupId,
			String comments, Integer clonedAlertNumber) {
		// clonedAlertNumber is passed to the builder as given, together with the group and
		// comments.
		Interface req = builder.getReassignRequestForAlert(alertId, groupId, comments,
				clonedAlertNumber);
		Interface res = invokeServer(req);
		if (res == null)
			return null;
		return res.getAlertInterface().getReassignRS();
	}
	
	
	@Override
	public UpdateAlertRS updateAlert(Integer alertNumber, String alertStatus) {
		Interface req = builder.getUpdateRequestForAlert(alertNumber, alertStatus);
		Interface res = invokeServer(req);
		if (res == null)
			return null;
		return res.getAlertInterface().getUpdateRS();		
	}
	
	@Override
	public UpdateAlertRS updateAlert(Integer alertNumber, String alertStatus,
			String followUpDate, String remarks) {
		// This overload also sends the follow-up date and the remarks. The two-argument form sends
		// only the status.
		Interface req = builder.getUpdateRequestForAlert(alertNumber, 
				alertStatus, followUpDate, remarks);
		Interface res = invokeServer(req);
		if (res == null)
			return null;
		return res.getAlertInterface().getUpdateRS();		
	}
	
	
	@Override
	public DeleteAlertRS deleteAlert(Integer alertNumber) {
		Interface req = builder.getDeleteRequestForAlert(alertNumber);
		Interface res = invokeServer(req);
		if (res == null)
			return null;
		return res.getAlertInterface().getDeleteRS();
	}
	

	@Override
	public DeleteAlertRS deleteAlertGroup(Integer alertGroupNumber) {
		// Deleting a group gives the same DeleteAlertRS as deleting a single alert.
		Interface req = builder.getDeleteRequestForAlertGroup(alertGroupNumber);
		Interface res = invokeServer(req);
		if (res == null)
			return null;
		return res.getAlertInterface().getDeleteRS();
	}
	
	
	@Override
	public DisableAlertRS disableAlert(Integer alertNumber) {
		Interface req = builder.getDisableRequestForAlert(alertNumber);
		Interface res = invokeServer(req);
		if (res == null)
			return null;
		return res.getAlertInterface().getDisableRS();
	}
	

	@Override
	public DismissAlertRS dismissAlert(Integer alertNumber) {
		Interface req = builder.getDismissRequestForAlert(alertNumber);
		Interface res = invokeServer(req);
		if (res == null)
			return null;
		return res.getAlertInterface().getDismissRS();
	}
	
	
	@Override
	public SearchAlertRS searchAlert(SearchData search, Alert alert) {
		Interface req = builder.getSearchRequestForAlert(search, alert);
		Interface res = invokeServer(req);
		if (res == null)
			return null;		
		return res.getAlertInterface().getSearchRS();
	}
	

	@Override
	public AcceptAlertRS acceptAlert(Integer alertNumber) {
		Interface req = builder.getAcceptRequestForAlert(alertNumber);
		Interface res = invokeServer(req);
		if (res == null)
			return null;		
		return res.getAlertInterface().getAcceptRS();
	}
	
	@Override
	public AcceptAlertRS acceptAlert(Integer alertNumber, List<ParameterType> params) {
		// Same as acceptAlert(Integer), with extra parameters added to the request.
		Interface req = builder.getAcceptRequestForAlert(alertNumber, params);
		Interface res = invokeServer(req);
		if (res == null)
			return null;		
		return res.getAlertInterface().getAcceptRS();
	}
	

	@Override
	public DeclineAlertRS declineAlert(Integer alertNumber) {
		Interface req = builder.getDeclineRequestForAlert(alertNumber);
		Interface res = invokeServer(req);
		if (res == null)
			return null;		
		return res.getAlertInterface().getDeclineRS();
	}
	
	
	@Override
	public ViewAlertRS viewAlert(Integer alertNumber) {
		Interface req = builder.getViewRequestForAlert(alertNumber);
		Interface res = invokeServer(req);
		if (res == null)
			return null;		
		return res.getAlertInterface().getViewRS();
	}
	
	

	@Override
	public CreateActionsDeviceRS createDeviceActions(String sourceFileName,
			String presetTypeName, String deviceMacAddress, List<Actions> actions) {
		// A single source file name. The overload below takes a list of batch file names.
		Interface req = builder.getCreateRequestForDeviceActions(sourceFileName,
				presetTypeName, deviceMacAddress, actions);
		
		Interface res = invokeServer(req);
		if (res == null)
			return null;		
		return res.getDeviceInterface().getCreateActionsRS();
	}

	
	@Override
	public CreateActionsDeviceRS createDeviceActions(List<String> batchFileNames,
			String presetTypeName, String deviceMacAddress, List<Actions> actions) {
		Interface req = builder.getCreateRequestForDeviceActions(batchFileNames,
				presetTypeName, deviceMacAddress, actions);
		
		Interface res = invokeServer(req);
		if (res == null)
			return null;		
		return res.getDeviceInterface().getCreateActionsRS();
	}
	
	

	@Override
	public GetActionsDeviceRS getDeviceActions(
			String deviceActionsId, String presetTypeName, String status) {
		// Returns null when no response comes back. Otherwise it returns the actions result from
		// the device section.
		Interface req = builder.getDeviceActions(deviceActionsId, presetTypeName, status);
		
		Interface res = invokeServer(req);
		if (res == null)
			return null;		
		return res.getDeviceInterface().getGetActionsRS();
	}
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
	
	/**
	 * Renders a schedule as one English sentence, section by section in a fixed order: week days,
	 * days of the month, months, hours, yearly flag, start and end. Lists are joined with ", "
	 * between items and " and " before the last, so one item gets no separator and two items give
	 * "a and b". A section whose element is null adds nothing, except hours, which then default to
	 * " at 00 hours".
	 */
	private String getScheduleStringRepresentation(ScheduleType scheduleType) {
		Schedule schedule = scheduleType.getSchedule();
		// The prefix ends in a space and only the week-day text starts without one, so that
		// section has to stay first. Every later section brings its own leading space.
		String scheduleString = "Occurs ";
		
		//Setting the days
		if( schedule.getDaysOfWeek() != null) {

			List<String> days = schedule.getDaysOfWeek().getDay();
			// An empty or null day list falls back to "every day" only when the all marker is set.
			// With neither, nothing is added for week days.
			if( days != null && days.size() > 0) {
				scheduleString += "every ";
				// Order comes from WeekDaysComparator, so days are listed in that order, not in
				// input order.
				DateUtils.sort(days, new DateUtils.WeekDaysComparator());
				for(int i = 0; i < days.size(); i++) {
					String day = days.get(i);
					if( i > 0 && i + 1 == days.size()) {
						scheduleString += " and ";
					} else if(i > 0) {
						scheduleString += ", ";
					}
					scheduleString += day;
				}				
			} else if( schedule.getDaysOfWeek().getAll() != null){
				scheduleString += "every day"; 
			}
		}
		
		//Setting the day of month.
		if( schedule.getDaysOfMonth() != null) {
			List<String> days = schedule.getDaysOfMonth().getDay();
			// An empty or null list adds nothing here; days of the month have no all marker
			// branch.
			if( days != null && days.size() > 0) {
				scheduleString += " on ";
				// Days of the month are copied into integers so they sort by number: "15", "1",
				// "3" become " on 1, 3 and 15" rather than the string order 1, 15, 3. A value that
				// is not a plain integer makes Integer.parseInt throw NumberFormatException, which
				// ends the whole rendering. The sort works on the copy, so the schedule's own list
				// keeps its order.
				List<Integer> dayList = new ArrayList<Integer>();
				for(int i = 0; i < days.size(); i++) {
					dayList.add(Integer.parseInt(days.get(i)));
				}
				Collections.sort(dayList);
				for(int i = 0; i < dayList.size(); i++) {
					Integer day = dayList.get(i);
					if( i > 0 && i + 1 == dayList.size()) {
						scheduleString += " and ";
					} else if(i > 0) {
						scheduleString += ", ";
					}
					scheduleString += "" + day ;
				}
			}
		}
		
		//Setting the months
		if( schedule.getMonthsOfYear() != null) {
			List<String> months = schedule.getMonthsOfYear().getMonth();
			// Both a month list and the all marker produce "of every" text. With an empty list and
			// no marker nothing is added.
			if( months != null && months.size() > 0) {
				scheduleString += " of every ";
				DateUtils.sort(months, new DateUtils.MonthComparator());
				for(int i = 0; i < months.size(); i++) {
					String month = months.get(i);
					if( i > 0 && i + 1 == months.size()) {
						scheduleString += " and ";
					} else if(i > 0) {
						scheduleString += ", ";
					}
					scheduleString += month;
				}
			} else if( schedule.getMonthsOfYear().getAll() != null){
				scheduleString += " of every month"; 
			}
		}
		
		//Setting the hours. 
		if( schedule.getHoursOfDay() != null) {
			List<String> hours = schedule.getHoursOfDay().getHour();
			if( hours != null && hours.size() > 0) {
				scheduleString += " at ";
				// Same numeric sort as for days of the month: "17", "9" give " at 9 and 17 hours".
				// Non-numeric hours throw NumberFormatException.
				List<Integer> hourList = new ArrayList<Integer>();
				for(int i = 0; i < hours.size(); i++) {
					hourList.add(Integer.parseInt(hours.get(i)));
				}
				Collections.sort(hourList);
				for(int i = 0; i < hourList.size(); i++) {
					Integer day = hourList.get(i);
					if( i > 0 && i + 1 == hourList.size()) {
						scheduleString += " and ";
					} else if(i > 0) {
						scheduleString += ", ";
					}
					scheduleString += "" + day ;
				}
				scheduleString += " hours";
			} else if( schedule.getHoursOfDay().getAll() != null){
				scheduleString += " at all hours"; 
			}
		} else {
			// A missing hours element is rendered as midnight. An element that is present but has
			// an empty list and no all marker adds nothing at all.
			scheduleString += " at 00 hours"; 
		}
		
		if(schedule.getYearly() != null) {
			scheduleString += " every year";
		}
		
		// Start and end are appended in their plain string form, with no formatting, after all
		// recurrence text.
		if(scheduleType.getStartTs() != null) {
			scheduleString += " effective " + scheduleType.getStartTs();
		}
		
		if(scheduleType.getEndTs() != null) {
			scheduleString += " until " + scheduleType.getEndTs();
	
		}
		return scheduleString;
	}

	


	@Override
	public CompleteAlertRS completeAlert(Integer alertId,String completeTS) {
		Interface request = builder.getCompleteRequestForAlert(alertId, completeTS);
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getAlertInterface().getCompleteRS();
	}

	@Override
	public AcceptAlertRS acceptAlert(Integer alertId, String completeTS) {
		Interface request = builder.getAcceptRequestForAlert(alertId, completeTS);
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getAlertInterface().getAcceptRS();
	}
	
	@Override
	public CompleteAlertRS completeAlert(Integer alertId, String comment, String completeTS) {
		// The second builder argument gets the comment here. completeTS is then written onto the
		// built CompleteRQ, so this must come after the build, and it replaces whatever timestamp
		// the builder set.
		Interface request = builder.getCompleteRequestForAlert(alertId, comment);
		request.getAlertInterface().getCompleteRQ().setCompleteTS(completeTS);
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getAlertInterface().getCompleteRS();
	}

	@Override
	public SearchEmployeeRS searchByEmployeeIdForEmployee(Integer employeeId) {
		Interface request = builder.getSearchByEmployeeIdForEmployee(employeeId);
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getEmployeeInterface().getSearchResponse();
	}
	
	@Override
	public SearchEmployeeRS searchReportingEmployee() {
		Interface request = builder.gteSearchRQReportingManeger();
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getEmployeeInterface().getSearchResponse();
	}
	
	@Override
	public DeleteTaskRS deleteTask(String taskId) {
		Interface request = builder.getDeleteRequestForTask(taskId);
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getTaskInterface().getDeleteRS();		
	}
	
	@Override
	public GetImageDataRS getMultipleImages(String personId, String  imageType, String resultType) {		
		Interface request = builder.getMultipleImageForGivenImageType(personId,  imageType, resultType);
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getDataInterface().getGetImageDataRS();
	}

	@Override
	public GetImageDataRS getImageForGivenImageType(String personId, Integer imageType, String resultType) {
		Interface request = builder.getImageForGivenImageType(personId,  imageType, resultType);
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getDataInterface().getGetImageDataRS();
	}
	
	@Override
	public GetImageDataRS getImageForGivenImageTypeAndResolution(String personId, Integer imageType, String resultType, String resolution) {
		Interface request = builder.getImageForGivenImageType(personId,  imageType, resultType, resolution);
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getDataInterface().getGetImageDataRS();
	}
	
	@Override
	public GetImageDataRS getIDProofImageForGivenIDType(String personId, Integer idTypeId, String resultType) {		
		Interface request = builder.getIDProofImageForGivenIDType(personId, idTypeId, resultType);
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getDataInterface().getGetImageDataRS();
	}
	
	@Override
	public GetImageDataRS getAddressProofImageForGivenAddressType(String personId, Integer addressTypeId, String resultType) {
		Interface request = builder.getAddressProofImageForGivenAddressType(personId, addressTypeId, resultType);
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getDataInterface().getGetImageDataRS();
	}
	
	

	public static void main(String args[]) {
		String xml = "<Interface><Transaction_Interface><SaleRQ><Security_Data><Unique_Data><Login_Data><Login_Id>demoadmin</Login_Id><Application_Code>MerchantPOS</Application_Code></Login_Data></Unique_Data><Password>PASSWORD_PLACEHOLDER</Password><Merchant_Id>00000</Merchant_Id></Security_Data><Transaction_Data><Type>PURCHASE</Type><TimeStamp>18/04/2017 16:49:00</TimeStamp><Amount>50.0</Amount><Discount_Amount>0.0</Discount_Amount><Fee Type='PROCESSING'>0.0</Fee><Tip>0.0</Tip><Client_Transaction_ID>0000000006</Client_Transaction_ID><CurrencyCode>USD</CurrencyCode><CountryCode>United States of America</CountryCode><Force_Authorization_Flag>Y</Force_Authorization_Flag><Serving_Employee_Id>53647</Serving_Employee_Id><Change_Return>0.0</Change_Return><FSAPrescription>0.0</FSAPrescription><Offer_Point><Offer_Point>30</Offer_Point></Offer_Point></Transaction_Data><Location_Data><Device_Id>0000000000000000</Device_Id><Merchant_Id>00000</Merchant_Id></Location_Data><Financial_Data><Cash_Data><Amount>50.0</Amount><Fee>0.0</Fee></Cash_Data></Financial_Data></SaleRQ></Transaction_Interface></Interface>";
		ObjectXMLMapper.toObject(xml,Schedule.class);
	}

	@Override
	public ForgotLoginIdRS personForgotLoginID(String customIdNumber, String customIdType, String securityChallenge) {
		Interface request = builder.getForgotLoginRequestForPerson(customIdNumber, customIdType, securityChallenge);
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getPersonInterface().getForgotLoginIdRS();
	}
	
	@Override
	public EnableEmployeeRS enableEmployee(Integer employeeId) {
		Interface request = builder.enableEmployee(employeeId);
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getEmployeeInterface().getEnableResponse();
	}
	
	@Override
	public EnableEmployeeRS enableEmployee(Employee EmployeeToEnable) {
		Interface request = builder.enableEmployee(EmployeeToEnable);
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getEmployeeInterface().getEnableResponse();
	}
	
	@Override
	public DisableEmployeeRS disableEmployee(List<Integer> employeeIdList,String comments) {
		Interface request = builder.disableEmployee(employeeIdList,comments);
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getEmployeeInterface().getDisableResponse();
	}
	
	@Override
	public DisableEmployeeRS  disableEmployee(Employee employeeToDisable) {
		Interface request = builder.disableEmployee(employeeToDisable);
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getEmployeeInterface().getDisableResponse();
	}

	@Override
	public BulkPersonDisableRS disablePersons(List<Integer> personIdList) {
		Interface request = builder.disablePersons(personIdList);
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getPersonInterface().getBulkPersonDisableRS();
	
	}




	@Override
	public EmployeeResetPwdRS employeeResetPassword(String deviceSplId, String securityQuest1, String securityAnswr1,String securityQuest2) {
		Interface request = builder.getResetPasswordRequestForEmployee(deviceSplId,securityQuest1,securityAnswr1,securityQuest2);
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getEmployeeInterface().getResetPwdRS();
	
	}

	
	@Override
	public CreateLeaveRS createLeave(LeaveType leave) {
		Interface request = builder.getCreateRequestForLeave(leave);
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getLeaveInterface().getCreateRS();
	}
	
	@Override
	public UpdateLeaveRS updateLeave(LeaveType leave) {
		Interface request = builder.getUpdateRequestForLeave(leave);
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getLeaveInterface().getUpdateRS();
	}
	
	@Override
	public EnableLeaveRS enableLeave(String leaveIdentification) {
		Interface request = builder.getEnableRequestForLeave(leaveIdentification);
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getLeaveInterface().getEnableRS();
	}
	@Override
	public DisableLeaveRS disableLeave(String leaveIdentification) {
		Interface request = builder.getDisableRequestForLeave(leaveIdentification);
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getLeaveInterface().getDisableRS();
	}
	
	@Override
	public DeleteLeaveRS deleteLeave(String leaveIdentification) {
		Interface request = builder.getDeleteRequestForLeave(leaveIdentification);
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getLeaveInterface().getDeleteRS();
	}
	
	@Override
	public SearchLeaveRS searchLeave(SearchData searchData,LeaveType leaveType) {
		// The builder takes the leave type first and the search data second, the reverse of this
		// method's parameters.
		Interface request = builder.getSearchRequestForLeave(leaveType, searchData);
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getLeaveInterface().getSearchRS();
	
	}
	

	/**
	 * These lookups differ only in the list code handed to getDataList. Each passes null as the
	 * parameter list.
	 */
	@Override
	public GetDataListRS getDataListLeaveType(){
		return getDataList("LEAVE_TYPE", null);
	}
	
	@Override
	public GetDataListRS getDataListTimeZone(){
		return getDataList("TIME_ZONE", null);
	}
	
	
	@Override
	public GetDataListRS getDataListShiftRule(){
		return getDataList("SHIFT_RULE", null);
	}
	
	@Override
	public GetDataListRS getDataListShiftEvent(){
		return getDataList("SHIFT_EVENT", null);
	}
	
	@Override
	public GetDataListRS getDataListDurationUnit(){
		return getDataList("DURATION_UNIT", null);
	}
	
	
	/**
	 * The holiday list is requested with three fixed parameters: the child-hierarchy key carries
	 * the literal "IGNORED", the delete flag is "0", and the functionality code is
	 * "HOLIDAYS_MANAGEMENT". Keys are sent as the literal strings written here, so changing their
	 * spelling changes the request.
	 */
	@Override
	public GetDataListRS getHolidayList() {
		List<ParameterType> parameterTypes = new ArrayList<ParameterType>();
		addParameterType(parameterTypes, "COMPANY_HOLIDAY_CHILD_HIEARCHY_COMAPANY_ID", "IGNORED");
		addParameterType(parameterTypes, "COMPANY_HOLIDAY_DELETE_FLAG", "0");
		addParameterType(parameterTypes, "FUNCTIONALITY_CODE", "HOLIDAYS_MANAGEMENT");
		return getDataList("COMPANY_HOLIDAY", parameterTypes);
	}

	@Override
	public CreateShiftRS createShift(ShiftType shift){
		Interface request = builder.getCreateRequestForShift(shift);
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getShiftInterface().getCreateRS();
	}
	 
	@Override
	public DeleteShiftRS deleteShift(String shiftId){
		Interface request = builder.getDeleteRequestForShift(shiftId);
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getShiftInterface().getDeleteRS();
	}
	
	@Override
	public DisableShiftRS disableShift(String shiftId){
		Interface request = builder.getDisableRequestForShift(shiftId);
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getShiftInterface().getDisableRS();
	}
	
	@Override
	public EnableShiftRS enableShift(String shiftId){
		Interface request = builder.getEnableRequestForShift(shiftId);
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getShiftInterface().getEnableRS();
	}
	
	@Override
	public UpdateShiftRS updateShift(ShiftType shift){
		Interface request = builder.getUpdateRequestForShift(shift);
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getShiftInterface().getUpdateRS();
	}	
	
	@Override
	public SearchShiftRS searchShift(Integer id, String code, Integer status, String note){
		Interface request = builder.getSearchRequestForShift(id, code, status, note);
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getShiftInterface().getSearchRS();
	}	

	@Override
	public SearchShiftRS searchShift(String companyId){
		Interface request = builder.getSearchRequestForShift(companyId);
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getShiftInterface().getSearchRS();
	}
	
	@Override
	public SearchShiftRS searchShift(String sortBy, Integer maxRecords){
		Interface request = builder.getSearchRequestForShift(sortBy, maxRecords, null);
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getShiftInterface().getSearchRS();
	}

	
	@Override
	public SearchShiftRS searchShift(String sortBy, Integer start,  Integer maxRecords ){
		Interface request = builder.getSearchRequestForShift(sortBy, start, maxRecords);
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getShiftInterface().getSearchRS();
	}
		
		
	@Override
	public CreateActivityLogRS createActivityLog(String deviceId, List<ActivityLogType> activityLogTypeList){
		Interface request = builder.getCreateActivityLogTypeRQ(deviceId,activityLogTypeList);
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getDeviceInterface().getCreateActivityLogRS();
	}
	
	@Override
	public DeleteActivityLogRS deleteActivityLog(List<Integer> activityLogIdList){
		Interface request = builder.getDeleteActivityLogTypeRQ(activityLogIdList);
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getDeviceInterface().getDeleteActivityLogRS();	
	}
	
	@Override
	public UpdateActivityLogRS updateActivityLog(ActivityLogType activityLogType){
		Interface request = builder.getUpdateActivityLogTypeRQ(activityLogType);
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getDeviceInterface().getUpdateActivityLogRS();
	}

	@Override
	public GetDataListRS getHolidayDetails(Integer holidayId) {
		List<ParameterType> parameterTypes = new ArrayList<ParameterType>();
		// holidayId goes through String.valueOf(Object), so a null id becomes the text "null"
		// rather than throwing.
		addParameterType(parameterTypes, "COMPANY_HOLIDAY_HOLIDAY_ID", String.valueOf(holidayId));
		addParameterType(parameterTypes, "COMPANY_HOLIDAY_DELETE_FLAG", "0");
		return getDataList("COMPANY_HOLIDAY", parameterTypes);
	}
	
	@Override
	public GetDataListRS getCompanyOfGivenType(List<ParameterType> parameterTypes)
	{
		return getDataList("COMPANY_RELATION" , parameterTypes);
	}


	@Override
	public CreateEmployeeRS createEmployeeWithManager(Employee employee, Manager manager) {
		Interface request = builder.getCreateRequestForEmployeeWithManager(employee, manager);
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getEmployeeInterface().getCreateResponse();
	}


	@Override
	public UpdateEmployeeRS updateEmployeeWithManager(Employee employee, Manager manager) {
		Interface request = builder.getUpdateRequestForEmployeeWithManager(employee, manager);
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getEmployeeInterface().getUpdateResponse();
	}
	
	@Override
	public SearchEmployeeRS searchByEmployeeShiftForEmployee(Integer employeeId) {
		Interface request = builder.getSearchByEmployeeShiftForEmployee(employeeId);
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getEmployeeInterface().getSearchResponse();
	}


	@Override
	public GetDataListRS getEmployeeListByEmployeeTypeForLoginUser(String employeeType) {
		List<ParameterType> parameterTypes = new ArrayList<ParameterType>();
		// As in getHolidayList, the child-hierarchy key is sent with the literal "IGNORED". Only
		// the employee type varies, and it is passed on unchanged.
		addParameterType(parameterTypes, "EMPLOYEE_LIST_IN_HIERARCHY_CHILD_HIEARCHY_COMAPANY_ID", "IGNORED");
		addParameterType(parameterTypes, "EMPLOYEE_LIST_IN_HIERARCHY_EMPLOYEE_TYPE", employeeType);
		return getDataList("EMPLOYEE_LIST_IN_HIERARCHY", parameterTypes);
	}


	@Override
	public SearchEmployeeRS searchByEmployeeLeavePolicyForEmployee(Integer employeeId) {
		Interface request = builder.getSearchByEmployeeLeavePolicyForEmployee(employeeId);
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getEmployeeInterface().getSearchResponse();
	}
	
	@Override
	public SearchEmployeeRS searchByEmployeeHierarchyForEmployee(String employeeType) {
		Interface request = builder.getSearchByEmployeeHierarchyForEmployee(employeeType);
		Interface interfaceObj = invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getEmployeeInterface().getSearchResponse();
	}
	
	@Override
	public SearchMerchantRS searchByMerchantExternalIdForMerchantAsCompany(List<String> merchantExternalId) {
		// Get the interface
		Interface pi = invokeServer(builder.getSearchByMerchantIdRequestForMerchantAsCompany(merchantExternalId));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getMerchantInterface().getSearchRS();
	}

	
	/**
	 * Each list lookup names a list key and passes null when it has no filter parameters.
	 */
	@Override
	public GetDataListRS getKycStatusList() {
		return getDataList("KYC_STATUS_DETAILS",null);
	}
	
	@Override	
	public GetDataListRS getKycStatusReasonList(Integer kycStatusId, String status) {
		// A null kycStatusId or status is left out of the filter. When both are null, an empty
		// list is sent rather than null, unlike the unfiltered list calls, which pass null.
		List<ParameterType> params = new ArrayList<ParameterType>();
		if(kycStatusId != null){
			addParameterType(params, "KYC_STATUS_REASON_STATUS_ID", kycStatusId.toString());
		}
		
		if(status != null){
			addParameterType(params, "KYC_STATUS_REASON_STATUS", status);
		}
		return getDataList("KYC_STATUS_REASON",params);
	}

	@Override
	public GetDataListRS getAdressProofList() {
		return getDataList("ADDRESS_PROOF_LIST",null);
	}


	@Override
	public GetDataListRS getIDTypeList() {
		return getDataList("ID_TYPE_LIST",null);
	}
	
	@Override
	public GetDataListRS getBankMasterList() {
		return getDataList("BANK_MASTER_LIST",null);
	}


	@Override
	public GetDataListRS getBankDetailsList(Integer bankMasterId,
			String stateCode, String districtCode, String pinCode) {
		// Only non-null arguments become filters. With all arguments null, an empty list is sent
		// rather than null.
		List<ParameterType> params = new ArrayList<ParameterType>();
		if(bankMasterId != null){
			addParameterType(params, "BANK_DETAIL_BANK_ID", bankMasterId.toString());
		}
		if(stateCode != null){
			addParameterType(params, "BANK_DETAIL_STATE_CODE", stateCode);
		}
		if(districtCode != null){
			addParameterType(params, "BANK_DETAIL_DISTRICT_CODE", districtCode);
		}
		if(pinCode != null){ 
			addParameterType(params, "BANK_DETAIL_PIN_CODE", pinCode);
		}	
		return getDataList("BANK_DETAIL_LIST",params);
	}


	@Override
	public GetDataListRS getBankDetailsList(Integer bankMasterId,
			String stateCode, String districtCode, String pinCode,
			List<ParameterType> params) {
		List<ParameterType> params2 = new ArrayList<ParameterType>();
		if(bankMasterId != null){
			addParameterType(params2, "BANK_DETAIL_BANK_ID", bankMasterId.toString());
		}
		if(stateCode != null){
			addParameterType(params2, "BANK_DETAIL_STATE_CODE", stateCode);
		}
		if(districtCode != null){
			addParameterType(params2, "BANK_DETAIL_DISTRICT_CODE", districtCode);
		}
		if(pinCode != null){ 
			addParameterType(params2, "BANK_DETAIL_PIN_CODE", pinCode);
		}
		// The four named filters come first and the caller's params are appended after them. Null
		// or empty params adds nothing, and the caller's list is not modified.
		if(params != null && !params.isEmpty()){
			params2.addAll(params);
		}
		return getDataList("BANK_DETAIL_LIST",params2);
	}
	@Override
	public GetDataListRS getDataListCompanyList(List<ParameterType> params){
		return getDataList("COMPANY_LIST",params);
	}


	@Override
	public GetDataListRS getDataListMerchantCategoryTypeList() {
		return getDataList("MERCHANT_CATEGORY_TYPES", null);
	}


	@Override
	public GetDataListRS getDataListMCCCodeList() {
		return getDataList("MCC_CODES",null);
	}


	@Override
	public GetDataListRS getDataListLookupVOTypes(
			List<ParameterType> parameterList) {
		return getDataList("LOOKUP_VALUES", parameterList);
	}


	@Override
	public CreateAlertRS createEKOAlert(Alert alert) {
		// The alert type is given only to the builder; the alert object itself is not changed. The
		// two-argument overload below also writes the type into the alert.
		Interface pi = invokeServer(builder.getCreateRequestForEKOAlert(alert, "TransactionThroughAlert"));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getAlertInterface().getCreateRS();
	}


	@Override
	public CreateAlertRS createEKOAlert(Alert alert, String alertType) {
		// This changes the caller's alert object before the request is built.
		alert.setAlertType(alertType);
		Interface pi = invokeServer(builder.getCreateRequestForEKOAlert(alert, alertType));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getAlertInterface().getCreateRS();
	}


	@Override
	public TransactionResponseBase microATMDeposit(Customer customer, Double amount, 
			String deviceSerialNo, Location location, String referenceID,
			List<TransactionImage> transactionImageList) {
		Interface pi = invokeServer(builder.microATMDeposit(customer, amount, deviceSerialNo, location, referenceID, transactionImageList));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getTransactionInterface().getAuthRS();
	}

	@Override
	public TransactionResponseBase microATMWithdrawal(Customer customer,
			Double amount, String deviceSerialNo, Location location,
			String referenceID, List<TransactionImage> transactionImageList) {

		Interface pi = invokeServer(builder.microATMWithdrawal(customer, amount, deviceSerialNo, location, referenceID, transactionImageList));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getTransactionInterface().getAuthRS();
	}

	@Override
	public TransactionResponseBase microATMTransfer(Customer debitCustomer,
			Double totalAmount, String deviceSerialNo, Person receiver, Location location,
			String cordovaTransactionID,String eKOTid, List<ReceiverFinancialDetails> receiverList,
			List<TransactionImage> transactionImageList) {

		// The builder takes receiverList before cordovaTransactionID and eKOTid. That order
		// differs from this method's own parameter order, so keep them aligned if either signature
		// changes.
		Interface pi = invokeServer(builder.microATMTransfer(debitCustomer, totalAmount, deviceSerialNo,receiver, location, receiverList ,cordovaTransactionID,eKOTid,transactionImageList));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getTransactionInterface().getAuthRS();
	}
	
	@Override
	public TransactionResponseBase microATMBalanceInq(Customer customer,
			String deviceSerialNo, Location location, String referenceID) {
		Interface pi = invokeServer(builder.microATMBalanceInq(customer, deviceSerialNo, location, referenceID));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getTransactionInterface().getAuthRS();
	}

	@Override
	public TransactionResponseBase microATMMiniStatement(Customer customer,
			String deviceSerialNo, Location location, String referenceID) {
		Interface pi = invokeServer(builder.microATMMiniStatement(customer, deviceSerialNo, location, referenceID));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getTransactionInterface().getAuthRS();
	}


	@Override
	public GetReportRS getCashFlowReport(String startDate, String endDate,
			String merchantId,String outputFormat) {
		String fromDate = startDate;
		String toDate = endDate;
		List<ParameterType> paramTypeList = new ArrayList<ParameterType>();
		
		paramTypeList.add(new ParameterType("CASH_FLOW_REPORT_DEPOSIT_MERCHANT_ID", merchantId, null));
		paramTypeList.add(new ParameterType("CASH_FLOW_REPORT_DEPOSIT_TRANSACTION_TYPE", "DEPOSIT", null));
		paramTypeList.add(new ParameterType("CASH_FLOW_REPORT_DEPOSIT_TRANSACTION_STATUS", "Approved", null));

				
		// A start date is widened to 00:00:00 of its day and an end date to 23:59:59, so the range
		// covers whole days. Null or empty dates are passed to the server unchanged.
		if(startDate!= null && !"".equals(startDate)){
			Date parsedDate = DateUtils.getParsedDate(startDate);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(parsedDate );
			// HOUR and HOUR_OF_DAY are both zeroed, which sets midnight whatever the AM/PM field
			// holds.
			calendar.set(Calendar.HOUR, 0);
			calendar.set(Calendar.HOUR_OF_DAY, 0);		
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			fromDate = DateUtils.getFormattedDateTime(calendar.getTime());
		}
		if(endDate!= null && !"".equals(endDate)){
			Date endDateParsed = DateUtils.getParsedDate(endDate);
			Calendar calendarEd = Calendar.getInstance();
			calendarEd.setTime(endDateParsed );
			calendarEd.set(Calendar.HOUR_OF_DAY, 23);
			calendarEd.set(Calendar.MINUTE, 59);
			calendarEd.set(Calendar.SECOND, 59);
			toDate = DateUtils.getFormattedDateTime(calendarEd.getTime());
		}
	
		//Get Deposit Sum
		Interface pi = invokeServer(builder.getReportRequest("CASH_FLOW_REPORT_DEPOSIT", fromDate, toDate, paramTypeList, outputFormat));
		if(pi == null){
			return null;
		}
		GetReportRS depositResponse = pi.getDataInterface().getGetReportRS(); 
		
			
		// A new list is started rather than clearing the old one. The list already handed to the
		// deposit request is left untouched, and the withdrawal request carries only WITHDRAWAL
		// keys.
		paramTypeList = new ArrayList<ParameterType>();

		paramTypeList.add(new ParameterType("CASH_FLOW_REPORT_WITHDRAWAL_MERCHANT_ID", merchantId, null));
		paramTypeList.add(new ParameterType("CASH_FLOW_REPORT_WITHDRAWAL_TRANSACTION_TYPE", "WITHDRAWAL", null));
		paramTypeList.add(new ParameterType("CASH_FLOW_REPORT_WITHDRAWAL_TRANSACTION_STATUS", "Approved", null));

		pi = invokeServer(builder.getReportRequest("CASH_FLOW_REPORT_WITHDRAWAL", fromDate, toDate, paramTypeList, outputFormat));
		if(pi == null){
			return null;
		}
		GetReportRS withdrawalResponse = pi.getDataInterface().getGetReportRS();
		
		ListData listData = withdrawalResponse.getListData();
		// These defaults stand when a report has no list data or no rows. An empty amount field is
		// also replaced with "0.00".
		String depositAmount = "0.00";
		String depositId = "0";
		String withdrawalAmount = "0.00";
		String withdrawalId = "0";
		if(listData != null){
			List<String> fieldValuesList = listData.getFieldValues();
			if(fieldValuesList != null && fieldValuesList.size() > 0){
				// Only the first row is read. It is split on commas, with the amount in field 0
				// and the count in field 1.
				String fieldValue = fieldValuesList.get(0);
				String[] fieldValuesArray = fieldValue .split(",");
				// Field1 = withdrawal amount, Field2 = withdrawal count
				if(fieldValuesArray != null && fieldValuesArray.length>0){
					withdrawalAmount = (fieldValuesArray[0] != null && !"".equals(fieldValuesArray[0]))? fieldValuesArray[0]:"0.00";
					withdrawalId = fieldValuesArray[1];
				}
			}
		}
		
		listData = depositResponse.getListData();
		if(listData != null){
			List<String> fieldValuesList = listData.getFieldValues();
			if(fieldValuesList != null && fieldValuesList.size() > 0){
				String fieldValue = fieldValuesList.get(0);
				String[] fieldValuesArray = fieldValue.split(",");
				// Field1 = deposit amount, Field2 = deposit count
				if(fieldValuesArray != null && fieldValuesArray.length > 0){
					depositAmount = (fieldValuesArray[0] != null && !"".equals(fieldValuesArray[0]))? fieldValuesArray[0]:"0.00";
					depositId = fieldValuesArray[1];
				}	
			}
		}

		// Builds one row in the order deposit amount, deposit count, withdrawal amount, withdrawal
		// count. For example, deposit "1500.00,3" and withdrawal "200.00,1" give
		// "1500.00,3,200.00,1".
		String fieldValue = new StringBuilder().append(depositAmount).append(",").append(depositId).append(",").append(withdrawalAmount).append(",").append(withdrawalId).toString();
	
		
		List<String> values = new ArrayList<String>();
		values.add(fieldValue);
		
		
		if(listData != null){
			depositResponse.getListData().setFieldNames("Deposit,Deposit Count , Withdrawal , Withdrawal Count");
			depositResponse.getListData().setFieldValues(values);
			HandyLogger.debug("Fields = " + depositResponse.getListData().getFieldNames());
			HandyLogger.debug("Values = " + depositResponse.getListData().getFieldValues().get(0));
			return depositResponse;
		}else if(withdrawalResponse.getListData() != null){
			withdrawalResponse.getListData().setFieldNames("Deposit,Deposit Count , Withdrawal , Withdrawal Count");
			withdrawalResponse.getListData().setFieldValues(values);
			HandyLogger.debug("Fields = " + withdrawalResponse.getListData().getFieldNames());
			HandyLogger.debug("Values = " + withdrawalResponse.getListData().getFieldValues().get(0));
			return withdrawalResponse;
		}else{
			// Neither report returned list data
			return depositResponse;
		}			
	}
	
	@Override
	public SearchRS searchTransactionByTransactionTypeForMerchantId(
			String merchantId, String transactionType,String transactionDate,Integer offset) {
		// Get the interface
		Interface pi = invokeServer(builder.getSearchTransactionByTransactionTypeForMerchantId(merchantId, transactionType, transactionDate, offset));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getTransactionInterface().getSearchRS();
	}

	@Override
	public SearchRS searchTransactionByBinForMerchantId(String merchantId,
			String bin, String transactionDate, Integer offset) {
		// Get the interface
		Interface pi = invokeServer(builder.getSearchTransactionByBinForMerchantId(merchantId,bin, transactionDate, offset));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getTransactionInterface().getSearchRS();
	}

	@Override
	public SearchRS searchTransactionByCustomerNameForMerchantId(
			String merchantId, String customerFullName,
			String transactionDate, Integer offset) {
		// Get the interface
		Interface pi = invokeServer(builder.getSearchTransactionByCustomerNameForMerchantId(merchantId,customerFullName, transactionDate, offset));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getTransactionInterface().getSearchRS();
	}

	@Override
	public SearchRS searchTransactionByTransactionStatusForMerchantId(
			String merchantId, String transactionStatus,
			String transactionDate, Integer offset) {
		// Get the interface
		Interface pi = invokeServer(builder.getSearchTransactionByTransactionStatusForMerchantId(merchantId,transactionStatus, transactionDate, offset));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getTransactionInterface().getSearchRS();
	}

	@Override
	public SearchRS searchTransactionByTransactionHostResponseIdForMerchantId(
			String transactionHostResponseId,
			Integer offset) {
		// Get the interface
		Interface pi = invokeServer(builder.getSearchTransactionByTransactionHostResponseIdForMerchantId(transactionHostResponseId, offset));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getTransactionInterface().getSearchRS();
	}

	@Override
	public SearchRS searchTransactionByTransactionHostResponseForMerchantId(
			String merchantId, String transactionHostResponse,
			String transactionDate, Integer offset) {
		// Get the interface
		
		Interface pi = invokeServer(builder.getSearchTransactionByTransactionHostResponseForMerchantId(merchantId,transactionHostResponse, transactionDate, offset));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getTransactionInterface().getSearchRS();
	}

	@Override
	public SearchRS searchTransactionByTransactionAmountForMerchantId(
			Double transactionAmount, String merchantId,
			String transactionDate, Integer offset) {
		// Get the interface
		Interface pi = invokeServer(builder.getSearchTransactionByTransactionAmountForMerchantId(transactionAmount,merchantId, transactionDate, offset));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getTransactionInterface().getSearchRS();
		
	}
	
	
	@Override
	public ChangeCurrentLocationRS changeCustomersCurrentLocation(
			Customer customer, Address address) {
		Interface pi = invokeServer(builder.getCustomersCurrentLocation(customer,address));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getCustomerInterface().getChangeCurrentLocationRS();
	}
	
	
	@Override
	public CreateEventRS createEvent(Event event) {
		// Get the interface
		Interface pi = invokeServer(builder.getCreateRequestForEvent(event));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getEventInterface().getCreateRS();
	}


	@Override
	public DeleteEventRS deleteEvent(Integer eventId) {
		// Get the interface
		Interface pi = invokeServer(builder.getDeleteRequestForEvent(eventId));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getEventInterface().getDeleteRS();
	}


	@Override
	public DisableEventRS disableEvent(Integer eventId) {
		// Get the interface
		Interface pi = invokeServer(builder.getDisableRequestForEvent(eventId));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getEventInterface().getDisableRS();
	}


	@Override
	public EnableEventRS enableEvent(Integer eventId) {
		// Get the interface
		Interface pi = invokeServer(builder.getEnableRequestForEvent(eventId));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getEventInterface().getEnableRS();
	}


	@Override
	public UpdateEventRS updateEvent(Event event) {
		// Get the interface
		Interface pi = invokeServer(builder.getUpdateRequestForEvent(event));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getEventInterface().getUpdateRS();
	}


	@Override
	public SearchEventRS searchEvent(Integer customerCompanyRelationId,String instituteId,
			String transactionId, String userId, Integer offset) {
		// Get the interface
		Interface pi = invokeServer(builder.getSearchRequestForEvent(customerCompanyRelationId,instituteId,transactionId, userId,offset));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getEventInterface().getSearchRS();
	}


	@Override
	public ShareEventRS shareEvent(Integer eventId, Integer senderRef,
			List<ParticipantType> participantType, String eMailId) {
		// Get the interface
		Interface pi = invokeServer(builder.getShareRequestForEvent(eventId,senderRef, participantType, eMailId));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getEventInterface().getShareRS();
	}
	
	
	@Override
	public RequestMoneyRS requestMoney(Integer senderRef,
			List<ParticipantType> participantType, String moneyRequestPurpose) {
		Interface pi = invokeServer(builder.getRequestMoney(senderRef,participantType,moneyRequestPurpose));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getCustomerInterface().getRequestMoneyRS();
	}

	@Override
	public GetImageDataRS getImagesForGivenImageNamesAndResolution(String customerCode,
			Integer imageResolution, List<String> imageNames,String imageType) {
		Interface pi = invokeServer(builder.getImagesForGivenImageNamesAndResolution(customerCode,imageResolution,imageNames,imageType));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getDataInterface().getGetImageDataRS();
	}	

	@Override
	public TransactionResponseBase createVoucher(Customer customer, Double amount, String voucherType, String deviceCacheId) {
		
		Interface pi = invokeServer(builder.getVoucherCreateRQ(customer,amount, voucherType, deviceCacheId));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getTransactionInterface().getAuthRS();
	}
	
	@Override
	public VoucherDeleteRS deleteVoucher(String voucherCode) {
		
		Interface pi = invokeServer(builder.getVoucherDeleteRQ(voucherCode));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getTransactionInterface().getVoucherDeleteRS();
	}

	/**
	 * Builds an item create envelope and serializes it to XML with Simple XML. The XML is only
	 * logged here; it is never passed to invokeServer, and nothing is returned.
	 */
	@Override
	public void createItem(Item item) {
	
		try {
			GenericInterface gen=new GenericInterface();
			
			
			ItemInterface invItem=new ItemInterface();
			
			
			gen.setBaseEntityType(invItem);
			
			gen.setFunctionalityId("100");
			
			UniqueData  unique=new UniqueData();
			unique.setApplicationId(999999999);
			
			SecurityData sec = new SecurityData();
			sec.setUniqueData(unique);
			sec.setPassword("pwd");
			
			
			
			LoginData login=new LoginData();
			login.setApplicationId(999999999);
			login.setLoginId("hp");
			// The login data is attached after unique was placed into sec. The SecurityData
			// therefore sees it only through the shared UniqueData object.
			unique.setLoginData(login);
			
			Status stat = new Status();
			stat.setStatusCode("0000");
			stat.setStatusMessage("Success");
			
			ItemInterfaceCreateRQ  items=new ItemInterfaceCreateRQ();
			invItem.setBaseOperationType(items);
			
			items.setSecurityData(sec);
			items.setStatus(stat);
			// The caller's item is the only entity added to the request list.
			items.getBaseEntityDataLists().add(item);
			
			
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			Serializer serial = new Persister();
				
			serial.write(gen, outputStream);
			// new String(byte[]) decodes with the platform default charset.
			HandyLogger.info("XML >> "+new String(outputStream.toByteArray()));
			
		}catch (Exception e) {
					HandyLogger.error("RealtimeAPIInterface.createItemData - Error - ", e);
		}
	
			
	}
	
	@Override
	public GetDataListRS getDataListApplicationResoures(List<ParameterType> params) {
		return getDataList("APPLICATION_RESOURCE_LIST",params);
	}
	
	@Override
	public GetDataListRS getDataListCustomerCompanyRelationComment(
			List<ParameterType> params) {
		// The hierarchy company id is always set to "323" here, on the list the caller passed in.
		addParameterType(params,"COMPANY_RELATION_ALL_HIEARCHY_COMAPANY_ID", "323");
		return getDataList("CUSTOMER_COMPANY_RELATION_COMMENT_LIST",params);
	}
	
	@Override
	public TransactionResponseBase transactionSettleKhata( Integer txnManagerCustomerId, Double amount,
			FinancialDetails senderFinDetails, String ekoPaymentID,
			String txnTransactionCode, String txnTxnId, String reason, List<TransactionImage> images) {
		// Delegates with a null deviceSerialNo.
		return transactionSettleKhata(txnManagerCustomerId, amount,
				senderFinDetails, ekoPaymentID, txnTransactionCode, txnTxnId, reason, images, null);
	}
	
	@Override
	public TransactionResponseBase transactionSettleKhata(
			Integer txnManagerCustomerId, Double amount,
			FinancialDetails senderFinDetails, String ekoPaymentID,
			String clientTransactionCode, String clientTxnId, String reason, List<TransactionImage> images, String deviceSerialNo) {
		ReceiverFinancialDetails  recvFinDetails = null;
		Customer senderCustomer = null;
		// A sender customer is built only when an id is given. It has an empty Person, and its
		// customer code is the id as a string. With a null id, the builder receives a null sender.
		if(txnManagerCustomerId != null){
			senderCustomer = new Customer();
			CustomerOrMerchantType sender = new CustomerOrMerchantType();
			sender.setPerson(new Person());
			senderCustomer.setCustomerType(sender);
			senderCustomer.setCustomerCode(Integer.toString(txnManagerCustomerId));
		}
		// The receiver is a KHATA account keyed by ekoPaymentID, carrying the same amount as the
		// payment. Null or empty ekoPaymentID sends no receiver details.
		if(ekoPaymentID != null && !"".equals(ekoPaymentID)){
			recvFinDetails = new ReceiverFinancialDetails();
			OtherAccountData otherAccount = new OtherAccountData();
			otherAccount.setAccountType("KHATA");
			otherAccount.setOtherAccountsId(ekoPaymentID);
			otherAccount.setAmount(amount);
			recvFinDetails.setOtherAccount(otherAccount);
		}

		// Nulls fill the builder's slots that this settlement does not use.
		Interface pi = invokeServer(builder.getRequestForPayment(senderCustomer, amount,
				senderFinDetails, null,recvFinDetails,
				clientTransactionCode, null, clientTxnId, reason, null,null, images));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getTransactionInterface().getAuthRS();
	}


	@Override
	public GetEncrypionKeyRS getEncrypionKeyForApp() {
		Interface pi = invokeServer(builder.getEncryptionCodeForApp());
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getDataInterface().getGetEncrypionKeyRS();
	}
	
	@Override
	public GetDataListRS getDataListItemPropertiesMaster(List<ParameterType> params) {
		return getDataList("ITEM_PROPERTY_MASTER_LIST",params);
	}
    @Override
    public GetDataListRS getDataListProduct(List<ParameterType> paramList) {
        return getDataList("PRODUCT_LIST", paramList);
    }

    @Override
    public GetDataListRS getDataListItemProperties(List<ParameterType> paramList) {
        return getDataList("ITEM_PROPERTIES_LIST", paramList);
    }

    @Override
    public GetDataListRS getDataListCustomerPayByKhata(List<ParameterType> paramList) {
        return getDataList("TRANSACTION_CUSTOMER_PAY_BY_KHATA", paramList);
    }

    @Override
    public GetDataListRS getDataListCustomerSettleKhata(List<ParameterType> paramList) {
        return getDataList("TRANSACTION_CUSTOMER_SETTLE_KHATA", paramList);
    }

    @Override
    public CreateCustomerRS createCustomerAndKhata(Person person, String parentKhataId, String khataName) {
        // The customer and its khata are created in one request, so one call returns one create
        // response for both.
        Interface response = invokeServer(builder.getCreateCustomerAsPersonAndKHATA(person, parentKhataId,khataName));
        if(response == null) {
            return null;
        }
        return response.getCustomerInterface().getCreateResponse();
    }

    @Override
    public GetDataListRS getDataListPincodeAllInformation(List<ParameterType> paramList) {
        return getDataList("PIN_CODES", paramList);
    }

    @Override
    public GetDataListRS getDataListTagMaster(List<ParameterType> paramList) {
        return getDataList("MASTER_TAG_LIST", paramList);
    }

    @Override
    public GetDataListRS getDataListCategoryNameList(List<ParameterType> paramList) {
        return getDataList("CATEGORY_LIST", paramList);
    }

    @Override
    public GetDataListRS getDataListCategoryTagListOnName(List<ParameterType> paramList) {
        return getDataList("CATEGORY_TAG_LIST", paramList);
    }

    @Override
    public SearchCustomerRS searchByKhataIdForCustomerAsPerson(String khataId)
    {
        // Same as the two-argument overload below, but without a customer code.
        Interface response = invokeServer(builder.getSearchByKhataIdRequestForCustomerAsPerson(khataId));
        if(response == null) {
            return null;
        }
        return response.getCustomerInterface().getSearchResponse();
    }

    @Override
    public SearchCustomerRS searchByKhataIdForCustomerAsPerson(String khataId, String customerCode) {
        Interface response = invokeServer(builder.getSearchByKhataIdRequestForCustomerAsPerson(khataId, customerCode ));
        if(response == null) {
            return null;
        }
        return response.getCustomerInterface().getSearchResponse();
    }

    @Override
    public SearchCustomerRS searchByKhataForCustomerAsPerson(PaginationType pagination)
    {
        // Searches by pagination only, with no khata id to narrow the result.
        Interface response = invokeServer(builder.getSearchByKhataRequestForCustomerAsPerson(pagination));
        if(response == null) {
            return null;
        }
        return response.getCustomerInterface().getSearchResponse();
    }

    @Override
    public UpdateCustomerRS updateCustomer(Customer customer, String statusCode) {
        // statusCode is sent along with the customer's comments in the same update request.
        Interface response = invokeServer(builder.getUpdateRequestForCustomerAsPersonWithComments(customer, statusCode));
        if(response == null) {
            return null;
        }
        return response.getCustomerInterface().getUpdateResponse();
    }

    @Override
    public EnableCustomerRS enableCustomer(Integer personOrVendorId) {
        Interface response = invokeServer(builder.enableCustomer(personOrVendorId));
        if(response == null){
            return null;
        }
        return response.getCustomerInterface().getEnableResponse();
    }

    @Override
    public DisableCustomerRS disableCustomer(Integer personOrVendorId) {
        Interface response = invokeServer(builder.disableCustomer(personOrVendorId));
        if(response == null){
            return null;
        }
        return response.getCustomerInterface().getDisableResponse();
    }

    @Override
    public EnquiryRS transactionEnquiry(Customer customer, Integer merchantId, String transactionType, List<Order> orders,
                                        Double taxAmount, String tipAmount, String convFeeAmt, String currency,
                                        List<String> paymentMethod, List<String> additionalCashAmts,
                                        TransactionAdditionalDiscount pTransactionAddlDiscount, Double convFeeAmount, Double partialAmount){
        Interface response = invokeServer(builder.getRequestForEnquiry(customer, merchantId, transactionType, orders,
                taxAmount, tipAmount, convFeeAmt, currency, paymentMethod, additionalCashAmts, pTransactionAddlDiscount, convFeeAmount, partialAmount));

        if(response == null) {
            return null;
        }
        return response.getTransactionInterface().getEnquiryRS();
    }

    @Override
    public BaseOperationType createProduct(List<Item> itemList) {
        // The generic-interface calls below share one shape. A null reply gives null; otherwise
        // the base operation inside the base entity is returned.
        GenericInterface response =  invokeServerForGenericInterface(builder.createProduct(itemList));
        if(response == null) {
            return null;
        }
        return response.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public BaseOperationType createParameter(List<Item> itemList) {
        GenericInterface response =  invokeServerForGenericInterface(builder.createParameter(itemList));
        if(response == null) {
            return null;
        }
        return response.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public BaseOperationType updateParameter(List<Item> itemList) {
        GenericInterface response =  invokeServerForGenericInterface(builder.updateParameterType(itemList));
        if(response == null) {
            return null;
        }
        return response.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public BaseOperationType deleteParameter(List<Item> itemList) {
        GenericInterface response =  invokeServerForGenericInterface(builder.deleteParameterType(itemList));
        if(response == null) {
            return null;
        }
        return response.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public BaseOperationType updateProduct(List<Item> itemList) {
        GenericInterface response =  invokeServerForGenericInterface(builder.updateProduct(itemList));
        if(response == null) {
            return null;
        }
        return response.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public BaseOperationType updateProductPrice(List<Item> itemList) {
        GenericInterface response =  invokeServerForGenericInterface(builder.updateProductPrice(itemList));
        if(response == null) {
            return null;
        }
        return response.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public BaseOperationType customSearchProduct(com.fenmevia.vo.PaginationType pagination) {
        GenericInterface response =  invokeServerForGenericInterface(builder.customSearchProduct(pagination));
        if(response == null) {
            return null;
        }
        return response.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public BaseOperationType deleteMerchantItem(List<Item> itemList) {
        GenericInterface response =  invokeServerForGenericInterface(builder.deleteMerchantItem(itemList));
        if(response == null) {
            return null;
        }
        return response.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public GetDataListRS getDataListApplnSubsOnAppId(List<ParameterType> paramList) {
        // These three subscription lookups send the same list name. They differ only in the
        // parameters the caller puts in paramList.
        return getDataList("APPLICATION_SUBSCRIPTION_LIST", paramList);
    }

    @Override
    public GetDataListRS getDataListApplnSubsOnMerchantId(List<ParameterType> paramList) {
        return getDataList("APPLICATION_SUBSCRIPTION_LIST", paramList);
    }

    @Override
    public GetDataListRS getDataListApplnSubsOnServiceId(List<ParameterType> paramList) {
        return getDataList("APPLICATION_SUBSCRIPTION_LIST", paramList);
    }

    @Override
    public BaseOperationType createInventory(List<Item> itemList) {
        GenericInterface genericInterface = invokeServerForGenericInterface(builder.createInventory(itemList));
        if(genericInterface == null){
            return null;
        }
        return genericInterface.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public EmployeeLogoutRS employeeLogout(String employeeId, String session) {
        Interface response = invokeServer(builder.getLogoutRequestForEmployee(employeeId, session));
        if(response == null){
            return null;
        }
        return response.getEmployeeInterface().getLogoutRS();
    }

    @Override
    public LogoutRS personLogout(String personId, String session) {
        Interface response = invokeServer(builder.getLogoutRequestForPerson(personId, session));
        if(response == null){
            return null;
        }
        return response.getPersonInterface().getLogoutRS();
    }

    @Override
    public GetDataListRS getTransactionSummaryReport(String startDate, String endDate, String transactionType,
            String paymentMethod, List<ParameterType> additionalParameterList, String transactionStatus, 
            String customername, String servingEmployeeId) {
        // Only non-null arguments become parameters. An empty string is still sent, so only null
        // leaves a filter out.
        List<ParameterType> parameterList=new ArrayList<ParameterType>();

         if(startDate!=null) {	
        	addParameterType(parameterList,"TRANSACTION_SUMMARY_REPORT_TRANSACTION_DATE_RANGE_START_TZ",startDate);
        }
        if(endDate!=null) {	
        	addParameterType(parameterList,"TRANSACTION_SUMMARY_REPORT_TRANSACTION_DATE_RANGE_END_TZ",endDate);
        }
        if(transactionType!=null) {	
        	addParameterType(parameterList,"TRANSACTION_SUMMARY_REPORT_TRANSACTION_TYPE",transactionType);
        }
        if(paymentMethod != null ) {
        	addParameterType(parameterList,"TRANSACTION_SUMMARY_REPORT_PAYMENT_METHOD",paymentMethod);
		}
        if(transactionStatus!=null) {	
        	addParameterType(parameterList,"TRANSACTION_SUMMARY_REPORT_TRANSACTION_STATUS",transactionStatus);
        }
        if(customername!=null) {	
        	addParameterType(parameterList,"TRANSACTION_SUMMARY_REPORT_CUSTOMER_NAME",customername);
        }
        if(servingEmployeeId!=null) {	
        	addParameterType(parameterList,"TRANSACTION_SUMMARY_REPORT_SERVING_EMP_ID", servingEmployeeId);
        }
        // Always sent, with a placeholder value.
        addParameterType(parameterList,"TRANSACTION_SUMMARY_REPORT_CHILD_HIEARCHY_COMAPANY_ID","IGNORE");

        // Caller-supplied parameters go after the built-in ones. A key given in both places is
        // sent twice. A null or empty list adds nothing.
        if(additionalParameterList!=null && !additionalParameterList.isEmpty()){
            parameterList.addAll(additionalParameterList);
        }
        return getDataList("TRANSACTION_SUMMARY_REPORT",parameterList);
    }


    @Override
    public SearchRS getTransactionSummaryReportDetails(String startDate, String endDate, String transactionType,String paymentMethod, String transactionStatus,PaginationType pagination, String customerSearchCriteria)
    {
    	
        // Overload that filters by a free-text customer search criterion.
        Interface  response =invokeServer(builder.getTransactionSummaryReportDetails(startDate, endDate, transactionType,paymentMethod, transactionStatus, pagination,customerSearchCriteria));
        if(response==null)
        {
        return null;
        }
        return response.getTransactionInterface().getSearchRS();
    }
    

	public SearchRS getTransactionSummaryReportDetailsByCustomerCode(String startDate, String endDate, String transactionType,
			String paymentMethod, String transactionStatus, PaginationType pagination, Integer customerCode,
			String customerName) {
		Interface response = invokeServer(builder.getTransactionSummaryReportDetails(startDate, endDate,
				transactionType, paymentMethod, transactionStatus, pagination, customerCode, customerName));
		if (response == null) {
			return null;
		}
		return response.getTransactionInterface().getSearchRS();
	}

    @Override
    public SearchRS getTransactionSummaryReportDetails(String startDate, String endDate, String transactionType,String paymentMethod, String transactionStatus,PaginationType pagination, String customerSearchCriteria,String servingEmpId){
        // Same as the overload above, plus a filter on the serving employee.
        Interface response =invokeServer(builder.getTransactionSummaryReportDetails(startDate, endDate, transactionType,paymentMethod, transactionStatus, pagination,customerSearchCriteria,servingEmpId));
        if(response==null)
        {
            return null;
        }
        return response.getTransactionInterface().getSearchRS();
    }

	@Override
	public CreateDeviceGroupRS createMachineGroup(MachineGroup pMachineGroup) {
		Interface response = invokeServer(builder.getCreateDeviceGroupRequest(pMachineGroup));
        if(response == null){
            return null;
        }
		return response.getDeviceInterface().getCreateDeviceGroupRS();
	}

	@Override
	public UpdateDeviceGroupRS updateMachineGroup(MachineGroup pMachineGroup) {
        Interface response = invokeServer(builder.getUpdateDeviceGroupRequest(pMachineGroup));
        if(response == null){
            return null;
        }
		return response.getDeviceInterface().getUpdateDeviceGroupRS();
	}

	
    @Override
    public GetDataListRS getAppDetailsList(String appCode, List<ParameterType> additionalParameterList)    {
        List<ParameterType> parameterList=new ArrayList<ParameterType>();
        // A null appCode sends no app-code parameter, so the list is not narrowed by app.
        if(appCode!=null){
            addParameterType(parameterList,"APP_DETAILS_APP_CODE",appCode);
        }
        if(additionalParameterList!=null && !additionalParameterList.isEmpty()){
            parameterList.addAll(additionalParameterList);
        }
        return getDataList("APP_DETAILS",parameterList);
    }

	@Override
	public TransactionResponseBase transactionRefund(Integer merchantId, Integer customerId, String transactionId,
			Double amount, String terminalId, String remarks, List<TransactionImage> transactionImages,
			String transactionGatewayId) {
		// A refund reply is read from the void response slot of the transaction interface.
		Interface response = invokeServer(builder.getRequestForRefund(merchantId, customerId, transactionId, amount, terminalId, remarks, transactionImages, transactionGatewayId));
		if (response == null) {
			return null;
		}
		return response.getTransactionInterface().getVoidRS();
	}
	
	@Override
	public TransactionResponseBase transactionRefund(Integer merchantId, Integer customerId, String transactionId,
			Double amount, String terminalId, String remarks, List<TransactionImage> transactionImages) {
		// Overload without a transaction gateway id.
		Interface response = invokeServer(builder.getRequestForRefund(merchantId, customerId, transactionId, amount, terminalId, remarks, transactionImages));
		if (response == null) {
			return null;
		}
		return response.getTransactionInterface().getVoidRS();
	}

	@Override
	public BaseOperationType createApplication(List<ApplicationWrapperType> pApplicationWrapperTypesList) {
		GenericInterface response = invokeServerForGenericInterface(builder.createApplication(pApplicationWrapperTypesList));
		if(response == null){
			return null;
		}
		return response.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public TransactionResponseBase microATMWithdrawalWithOrderData(Customer customer, Double withdrawalAmount,
			String withdrawalReason, Location location, String terminalId, List<Order> orderList, List<TransactionImage> transactionImageList) {
		
		// The withdrawal reply is read from the sale response slot.
		Interface  response = invokeServer(builder.microATMWithdrawalWithOrderData(customer, withdrawalAmount, withdrawalReason, location, terminalId, orderList, transactionImageList ));
        
		if(response == null) {
            return null;
        }
        return response.getTransactionInterface().getSaleRS();
	}

	@Override
	public BaseOperationType disableApplication(List<ApplicationWrapperType> pApplicationWrapperTypesList) {
		GenericInterface response = invokeServerForGenericInterface(builder.disableApplication(pApplicationWrapperTypesList));
		if(response == null){
			return null;
		}
		return response.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType enableApplication(List<ApplicationWrapperType> pApplicationWrapperTypesList) {
		GenericInterface response = invokeServerForGenericInterface(builder.enableApplication(pApplicationWrapperTypesList));
		if(response == null){
			return null;
		}
		return response.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType deleteApplication(List<ApplicationWrapperType> pApplicationWrapperTypesList) {
		GenericInterface response = invokeServerForGenericInterface(builder.deleteApplication(pApplicationWrapperTypesList));
		if(response == null){
			return null;
		}
		return response.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public GetReportRS getMPOSSaleCashFlowReport(String inputFromDate, String inputToDate, String merchantId, String reportFormat) {
		String _fromDate = inputFromDate;
		String _toDate = inputToDate;
		
		//Get cash-in data.
		List<ParameterType> parameterList = new ArrayList<>();
		parameterList.add(new ParameterType("MPOS_SALE_CASHFLOW_IN_MERCHANTID", merchantId, null));
		// Both transaction types go in one comma-joined value, not as two parameters.
		String transactionTypes = "PURCHASE,BILL_PAYMENT";
		parameterList.add(new ParameterType("MPOS_SALE_CASHFLOW_IN_TRANSACTION_TYPE", transactionTypes, null));
		parameterList.add(new ParameterType("MPOS_SALE_CASHFLOW_IN_TRANSACTION_STATUS", "Approved", null));
		parameterList.add(new ParameterType("MPOS_SALE_CASHFLOW_IN_TRANSACTION_STATE", "117", null));
		
		//Time should be 00:00:00
    	if(inputFromDate != null && ! "".equals(inputFromDate)) {
    		// Only a non-null, non-empty date is normalised. Otherwise the input is passed to the
    		// report as given.
    		Date fromDate = DateUtils.getParsedDate(inputFromDate);
    		Calendar c = Calendar.getInstance();
    		c.setTime(fromDate);
    		// HOUR_OF_DAY is set after HOUR, so Calendar resolves the hour from it. Setting HOUR
    		// alone would keep the AM/PM half.
    		c.set(Calendar.HOUR, 0);
    		c.set(Calendar.HOUR_OF_DAY, 0);
    		c.set(Calendar.MINUTE, 0);
    		c.set(Calendar.SECOND, 0);
    		Date dt = c.getTime();
	    	// For example, an input at 15:30:10 becomes 00:00:00 of the same day.
	    	_fromDate = DateUtils.getFormattedDateTime(dt);
	    }
    	//Max time
    	if(inputToDate != null && ! "".equals(inputToDate)) {
    		// The end of the window is pushed to 23:59:59 of the given day, so the whole last day
    		// is included.
    		Date toDate = DateUtils.getParsedDate(inputToDate);
    		Calendar c = Calendar.getInstance();
    		c.setTime(toDate);
    		c.set(Calendar.HOUR_OF_DAY, 23);
    		c.set(Calendar.MINUTE, 59);
    		c.set(Calendar.SECOND, 59);
    		Date dt = c.getTime();
	    	_toDate = DateUtils.getFormattedDateTime(dt);
	    }
    	
		// If this first call yields null, the method returns null and the cash-out report is never
		// requested.
		Interface response = invokeServer(builder.getReportRequest("MPOS_SALE_CASHFLOW_IN", _fromDate, _toDate, parameterList, reportFormat));
        if(response == null){
            return null;
        }
    	GetReportRS dataRS1 = response.getDataInterface().getGetReportRS();
	
		//Get cash-out data.
		parameterList = new ArrayList<>();
		parameterList.add(new ParameterType("MPOS_SALE_CASHFLOW_OUT_MERCHANTID", merchantId, null));
		parameterList.add(new ParameterType("MPOS_SALE_CASHFLOW_OUT_TRANSACTION_STATUS", "Approved", null));
		parameterList.add(new ParameterType("MPOS_SALE_CASHFLOW_OUT_TRANSACTION_STATE", "119", null));
		
		// A null here also returns null, and the cash-in result already fetched is dropped.
		response = invokeServer(builder.getReportRequest("MPOS_SALE_CASHFLOW_OUT", _fromDate, _toDate, parameterList, reportFormat));
        if(response == null){
            return null;
        }
    	GetReportRS dataRS2 = response.getDataInterface().getGetReportRS();
    	
    	// Only the first value row is read. It is split on commas as "amount,count".
    	ListData listData2 = dataRS2.getListData();
		// These defaults are kept when the report has no list data or no rows.
		String transactionCount2 = "0";
		String transactionAmount2 = "0.00";
    	if(listData2 != null) {
    		List<String> dataList = listData2.getFieldValues();
    		if(dataList != null && dataList.size() > 0) {
    			String[] dataArray = dataList.get(0).split(",");
    			if(dataArray != null && dataArray.length > 0) {
    				// A missing amount becomes "0.00" so the combined row keeps four fields.
    				transactionAmount2 = (dataArray[0] == null || "".equals(dataArray[0]) ? "0.00" : dataArray[0]);
    				transactionCount2 = dataArray[1];
    			}
    		}
    	}
    	
    	String transactionCount1 = "0";
		String transactionAmount1 = "0.00";
		ListData listData1 = dataRS1.getListData();
    	if(listData1 != null) {
    		List<String> dataList = listData1.getFieldValues();
    		if(dataList != null && dataList.size() > 0) {
    			String[] dataArray = dataList.get(0).split(",");
    			if(dataArray != null && dataArray.length > 0) {
    				transactionAmount1 = (dataArray[0] == null || "".equals(dataArray[0]) ? "0.00" : dataArray[0]);
        			transactionCount1 = dataArray[1];
    			}
    		}
    	}
    	
    	// For example, cash in "150.00,3" and cash out "40.00,1" give "150.00,3,40.00,1".
    	String combinedRow = transactionAmount1 + "," + transactionCount1 + "," + transactionAmount2 + "," + transactionCount2;
		List<String> fieldValues = new ArrayList<>();
		fieldValues.add(combinedRow);
		
		// The combined row replaces the cash-in list data when it exists. The cash-out response is
		// used only when cash in has no list data.
		if(listData1 != null) {
    		listData1.setFieldNames("Cash In,Cash In Transaction Count,Cash Out,Cash Out Transaction Count");
    		listData1.setFieldValues(fieldValues);
			HandyLogger.debug("Fields = " + dataRS1.getListData().getFieldNames());
			HandyLogger.debug("Values = " + dataRS1.getListData().getFieldValues().get(0));
    		return dataRS1;
    	}
		
		if(listData2 != null) {
			listData2.setFieldNames("Cash In,Cash In Transaction Count,Cash Out,Cash Out Transaction Count");
			listData2.setFieldValues(fieldValues);
			HandyLogger.debug("Fields = " + dataRS2.getListData().getFieldNames());
			HandyLogger.debug("Values = " + dataRS2.getListData().getFieldValues().get(0));
			return dataRS2;
    	}
		
		HandyLogger.debug("Fields = " + dataRS1.getListData().getFieldNames());
        HandyLogger.debug("Values = " + dataRS1.getListData().getFieldValues().get(0));
    	return dataRS1;
	}

	@Override
	public BaseOperationType integDownloadFile(String fileName, IntegInterfaceFileTypes type) {
		// The reply is held in pRequest; a null reply gives null.
		GenericInterface pRequest = invokeServerForGenericInterface(builder.integDownloadFile(fileName, type));
        if(pRequest == null) {
            return null;
        }
        return pRequest.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public BaseOperationType integUploadFile(String fileName, String baseFile, List<String> entityIds,
			IntegInterfaceFileTypes type, String licenseNumber, String transactionId, Double grandTotalAmount, String stackHolderType) {
		// The two debug lines bracket only the server call. The end line is logged even when the
		// call yields null.
		HandyLogger.debug("RealtimeAPIInterface.integUploadFile - start");
		GenericInterface pRequest = invokeServerForGenericInterface(builder.integUploadFile(fileName, baseFile, entityIds, type, licenseNumber, transactionId, grandTotalAmount, stackHolderType));
        HandyLogger.debug("RealtimeAPIInterface.integUploadFile - end");
		if(pRequest == null) {
            return null;
        }
        return pRequest.getBaseEntityType().getBaseOperationType();
	}
	

	@Override
	public  CreateRoleRS createRole(EmployeeRoleType employeeRoleType) {
		// Role create and update replies are read from the employee interface.
		Interface pRequestInterface = invokeServer(builder.getCreateRequestForRole(employeeRoleType));
		if (pRequestInterface == null) {
			return null;
		}
		return pRequestInterface.getEmployeeInterface().getCreateRoleRS();
	}

	
	@Override
	public UpdateRoleRS updateRole(EmployeeRoleType employeeRoleType) {
		Interface pRequestInterface = invokeServer(builder.getUpdateRequestForRole(employeeRoleType));
		if (pRequestInterface == null) {
			return null;
		}
		return pRequestInterface.getEmployeeInterface().getUpdateRoleRS();
	}

	@Override
	public BaseOperationType updateProductAccess(List<CustomFieldWrapperType> pCustomFieldWrapperTypesList) {
        GenericInterface pRequest = invokeServerForGenericInterface(builder.getUpdateProductAccess(pCustomFieldWrapperTypesList));
        if(pRequest == null) {
            return null;
        }
        return pRequest.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public DeleteRoleRS deleteRole(final Integer roleId) {
		// A null from invokeServer is returned as is rather than turned into an empty
		// DeleteRoleRS. Only the reply itself is null-checked before the chained getters, and
		// every Interface-based method below follows this rule.
		Interface returnObject = invokeServer(this.builder.getDeleteRequestForRole(roleId));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getEmployeeInterface().getDeleteRoleRS();
	}

	@Override
	public SearchRoleRS searchRoleByRoleId(Integer roleId, boolean detailedSearch, final String languageCode) {
		Interface returnObject = invokeServer(this.builder.getSearchRoleByRoleId(roleId, detailedSearch, null, languageCode));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getEmployeeInterface().getSearchRoleRS();
	}

	@Override
	public SearchRoleRS searchRoleByRoleIdForCompany(Integer roleId, boolean detailedSearch, final Integer companyId) {
		Interface returnObject = invokeServer(this.builder.getSearchRoleByRoleId(roleId, detailedSearch, companyId, null));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getEmployeeInterface().getSearchRoleRS();
	}
	
	@Override
	public SearchRoleRS searchRoleByRoleName(String roleName, PaginationType paginationType) {
		Interface returnObject = invokeServer(this.builder.getSearchRoleByRoleName(roleName, paginationType));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getEmployeeInterface().getSearchRoleRS();
	}

	/**
	 * The two-argument form passes a null language code to the same builder call the
	 * three-argument overload uses.
	 */
	@Override
	public SearchRoleRS searchRoleByCompanyId(Integer companyId, PaginationType paginationType) {
		Interface returnObject = invokeServer(this.builder.getSearchRoleByCompanyId(companyId, paginationType, null));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getEmployeeInterface().getSearchRoleRS();
	}
	
	@Override
	public SearchRoleRS searchRoleByCompanyId(Integer companyId, PaginationType paginationType, final String languageCode) {
		Interface returnObject = invokeServer(this.builder.getSearchRoleByCompanyId(companyId, paginationType, languageCode));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getEmployeeInterface().getSearchRoleRS();
	}

	/**
	 * The reason text is forwarded to the builder unchanged, and a null reply yields null.
	 */
	@Override public EmployeeResetSecurityDataRS employeeResetSecurityData( Integer employeeId, String reason ) {
        Interface do_interface = this.invokeServer( this.builder.getResetSecurityDataRequestForEmployee( employeeId, reason ) );
        if ( do_interface == null ) {
            return null;
        }
        return do_interface.getEmployeeInterface().getResetSecurityDataRS();
    }
	
	/**
	 * "APP_DETAILS" names the data list to fetch. The caller's parameters are passed through
	 * unchanged, a null list included.
	 */
	@Override
	public GetDataListRS getDataListApplicationDetailsOnAppCode(List<ParameterType> parameters) {
		GetDataListRS resp = this.getDataList("APP_DETAILS", parameters);
		return resp;
	}
	
	
	
	/** Department Data */
	@Override
	public CreateDepartmentRS createDepartment(DepartmentType department) {
		// The department object goes to the builder as is. Create and update differ only in the
		// builder call and in the response section read from the merchant part of the reply.
		Interface returnObject = invokeServer(this.builder.getCreateRequestForDepartment(department));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getMerchantInterface().getCreateDepartmentRS();
	}

	@Override
	public UpdateDepartmentRS updateDepartment(DepartmentType department) {
		Interface returnObject = invokeServer(this.builder.getUpdateRequestForDepartment(department));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getMerchantInterface().getUpdateDepartmentRS();
	}

	@Override
	public DeleteDepartmentRS deleteDepartment(Integer departmentId) {
		Interface returnObject = invokeServer(this.builder.getDeleteRequestForDepartment(departmentId));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getMerchantInterface().getDeleteDepartmentRS();
	}
	
	@Override
	public SearchDepartmentRS searchDepartmentByDepartmentId(Integer departmentId) {
		Interface returnObject = invokeServer(this.builder.getSearchDepartmentByDepartmentId(departmentId));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getMerchantInterface().getSearchDepartmentRS();
	}
	
	@Override
	public SearchDepartmentRS searchDepartmentByDepartmentName(String departmentName, PaginationType paginationType) {
		Interface returnObject = invokeServer(this.builder.getSearchDepartmentByDepartmentName(departmentName, paginationType));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getMerchantInterface().getSearchDepartmentRS();
	}

	/**
	 * As with roles, the two-argument form passes a null language code to the shared builder call.
	 */
	@Override
	public SearchDepartmentRS searchDepartmentByCompanyId(Integer companyId, PaginationType paginationType) {
		Interface returnObject = invokeServer(this.builder.getSearchDepartmentByCompanyId(companyId, paginationType, null));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getMerchantInterface().getSearchDepartmentRS();
	}
	
	@Override
	public SearchDepartmentRS searchDepartmentByCompanyId(Integer companyId, PaginationType paginationType, final String languageCode) {
		Interface returnObject = invokeServer(this.builder.getSearchDepartmentByCompanyId(companyId, paginationType, languageCode));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getMerchantInterface().getSearchDepartmentRS();
	}
	
	/**
	 * Generic calls unwrap the reply twice, entity then operation. Only the outer reply is
	 * null-checked before that chain.
	 */
	@Override
	public BaseOperationType searchApplication(List<ApplicationWrapperType> applicationDataList, final String languageCode) {
		GenericInterface returnObject = invokeServerForGenericInterface(this.builder.searchApplication(applicationDataList, languageCode));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType subscribeApplication(List<ApplicationWrapperType> applicationDataList) {
		GenericInterface returnObject = invokeServerForGenericInterface(this.builder.subscribeApplication(applicationDataList));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType unSubscribeApplication(List<ApplicationWrapperType> applicationDataList) {
		GenericInterface returnObject = invokeServerForGenericInterface(this.builder.unSubscribeApplication(applicationDataList));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public SearchOfferRS searchOffersByMyMerchants() {
		// Every offer search here reads the same SearchRS section except searchByCustomerRQ. Only
		// the request built differs between them.
		Interface returnObject = invokeServer(this.builder.getSearchOffersByMyMerchants());
		if (returnObject == null) {
			return null;
		}
		return returnObject.getOfferInterface().getSearchRS();
	}
	
	@Override
	public GetDataListRS getDataListCardTypeMaster() {
		// This list takes no filter parameters, so null is passed in their place.
		GetDataListRS resp = this.getDataList("CARD_TYPE_MASTER_DATA_LIST", null);
		return resp;
	}
	
	@Override
	public SearchOfferRS searchMyOffers(final String offerId) {
		Interface returnObject = invokeServer(this.builder.getSearchMyOffers(offerId));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getOfferInterface().getSearchRS();
	}
	
	@Override
	public SearchOfferRS searchOffers(String serviceType, String quotationId) {
		Interface returnObject = invokeServer(this.builder.getSearchOfferRQ(serviceType, quotationId));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getOfferInterface().getSearchRS();
	}
	
	/**
	 * This is the one offer call that reads SearchByCustomerRS instead of the shared SearchRS
	 * section.
	 */
	@Override
	public SearchByCustomerRS searchByCustomerRQ(final Offer offer) {
		Interface returnObject = invokeServer(this.builder.getSearchByCustomerRQ(offer));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getOfferInterface().getSearchByCustomerRS();
	}
	
	/**
	 * offerId is a primitive int, so this call can never carry a null id.
	 */
	@Override
	public SearchOfferRS searchMoreLikeThisOffers(int offerId) {
		Interface returnObject = invokeServer(this.builder.getSearchMoreLikeThisOffers(offerId));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getOfferInterface().getSearchRS();
	}
	
	@Override
	public SearchRS searchTransactionByTransactionIdAndMerchantId(Integer merchantId, Location location, String physicalTxId, String txReference) {
		// All four lookup values are forwarded to the builder in a single request, and a null
		// reply yields null.
		Interface returnObject = invokeServer(this.builder.getSearchTransactionByLocationMerchantIDAndTransactionId(merchantId, location, physicalTxId, txReference));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getTransactionInterface().getSearchRS();
	}
	
	@Override
	public SearchMerchantRS searchAllMerchantByCustomer(String serviceType, final String extraId) {
		// The service type and extra id go to the builder unchanged, and the result comes from the
		// merchant section's SearchRS.
		Interface returnObject = invokeServer(this.builder.getSearchAllMerchantByCustomer(serviceType, extraId));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getMerchantInterface().getSearchRS();
	}
	
	@Override
	public SearchOfferRS searchOffersByMerchants(Integer merchantId) {
		Interface returnObject = invokeServer(this.builder.getSearchOffersByMerchants(merchantId));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getOfferInterface().getSearchRS();
	}
	
	/**
	 * The wrapper list goes to the builder as given. This class adds no check for a null or empty
	 * list, and the same holds for every custom field, group, layout, section and product call
	 * below.
	 */
	@Override
	public BaseOperationType createCustomField(List<CustomFieldWrapperType> customFieldDatas) {
		GenericInterface returnObject = invokeServerForGenericInterface(this.builder.createCustomField(customFieldDatas));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public BaseOperationType updateCustomField(List<CustomFieldWrapperType> customFieldDatas) {
		GenericInterface returnObject = invokeServerForGenericInterface(this.builder.updateCustomField(customFieldDatas));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public BaseOperationType deleteCustomField(List<CustomFieldWrapperType> customFieldDatas) {
		GenericInterface returnObject = invokeServerForGenericInterface(this.builder.deleteCustomField(customFieldDatas));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType createCustomFieldGroup(List<CustomFieldWrapperType> customFieldDatas) {
		GenericInterface returnObject = invokeServerForGenericInterface(this.builder.createCustomFieldGroup(customFieldDatas));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public BaseOperationType updateCustomFieldGroup(List<CustomFieldWrapperType> customFieldDatas) {
		GenericInterface returnObject = invokeServerForGenericInterface(this.builder.updateCustomFieldGroup(customFieldDatas));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public BaseOperationType deleteCustomFieldGroup(List<CustomFieldWrapperType> customFieldDatas) {
		GenericInterface returnObject = invokeServerForGenericInterface(this.builder.deleteCustomFieldGroup(customFieldDatas));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType createCustomFieldGroupLayout(List<CustomFieldWrapperType> customFieldDatas) {
		GenericInterface returnObject = invokeServerForGenericInterface(this.builder.createCustomFieldGroupLayout(customFieldDatas));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public BaseOperationType updateCustomFieldGroupLayout(List<CustomFieldWrapperType> customFieldDatas) {
		GenericInterface returnObject = invokeServerForGenericInterface(this.builder.updateCustomFieldGroupLayout(customFieldDatas));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public BaseOperationType deleteCustomFieldGroupLayout(List<CustomFieldWrapperType> customFieldDatas) {
		GenericInterface returnObject = invokeServerForGenericInterface(this.builder.deleteCustomFieldGroupLayout(customFieldDatas));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public SearchProgramRS searchProgramsByMerchants(Integer merchantId) {
		// Both program searches read getSearchResponse from the program section. Only the builder
		// call distinguishes this one from searchAllProgramsByMerchants.
		Interface returnObject = invokeServer(this.builder.getSearchProgramsByMerchants(merchantId));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getProgramInterface().getSearchResponse();
	}
	
	@Override
	public SearchProgramRS searchAllProgramsByMerchants(Integer merchantId) {
		Interface returnObject = invokeServer(this.builder.getSearchAllProgramsByMerchants(merchantId));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getProgramInterface().getSearchResponse();
	}
	
	@Override
	public BaseOperationType searchCustomFieldByEntityType(List<CustomFieldWrapperType> customFieldDatas) {
		GenericInterface returnObject = invokeServerForGenericInterface(this.builder.searchCustomFieldByEntityType(customFieldDatas));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType searchCustomFieldDynamicLookupConfig(List<CustomFieldWrapperType> customFieldDatas) {
		GenericInterface returnObject = invokeServerForGenericInterface(this.builder.searchCustomFieldDynamicLookupConfig(customFieldDatas));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType searchCustomFieldByName(List<CustomFieldWrapperType> customFieldDatas) {
		GenericInterface returnObject = invokeServerForGenericInterface(this.builder.searchCustomFieldByName(customFieldDatas));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType searchCustomFieldById(List<CustomFieldWrapperType> customFieldDatas) {
		GenericInterface returnObject = invokeServerForGenericInterface(this.builder.searchCustomFieldById(customFieldDatas));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getBaseEntityType().getBaseOperationType();
	}
	
    @Override
    public BaseOperationType searchCustomFieldGroupByEntityType(List<CustomFieldWrapperType> customFieldDatas) {
        GenericInterface returnObject = invokeServerForGenericInterface(this.builder.searchCustomFieldGroupByEntityType(customFieldDatas));
        if (returnObject == null) {
            return null;
        }
        return returnObject.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public BaseOperationType searchCustomFieldGroupByName(List<CustomFieldWrapperType> customFieldDatas) {
        GenericInterface returnObject = invokeServerForGenericInterface(this.builder.searchCustomFieldGroupByName(customFieldDatas));
        if (returnObject == null) {
            return null;
        }
        return returnObject.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public BaseOperationType searchCustomFieldGroupById(List<CustomFieldWrapperType> customFieldDatas) {
        GenericInterface returnObject = invokeServerForGenericInterface(this.builder.searchCustomFieldGroupById(customFieldDatas));
        if (returnObject == null) {
            return null;
        }
        return returnObject.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public BaseOperationType searchCustomFieldGroupLayoutFor(List<CustomFieldWrapperType> customFieldDatas) {
        GenericInterface returnObject = invokeServerForGenericInterface(this.builder.searchCustomFieldLayoutFor(customFieldDatas));
        if (returnObject == null) {
            return null;
        }
        return returnObject.getBaseEntityType().getBaseOperationType();
    }

    
    @Override
    public BaseOperationType createCustomSection(List<CustomFieldWrapperType> customFieldDatas) {
        // Sections reuse the CustomFieldWrapperType list used by fields and groups. Only the
        // builder method decides which entity the request targets.
        GenericInterface returnObject = invokeServerForGenericInterface(this.builder.createCustomSection(customFieldDatas));
        if (returnObject == null) {
            return null;
        }
        return returnObject.getBaseEntityType().getBaseOperationType();
    }
    
    @Override
    public BaseOperationType createLandingPageDoc(List<CustomFieldWrapperType> customFieldDatas) {
        // Landing page documents travel in the same CustomFieldWrapperType list, and the operation
        // result is read the same way as for sections.
        GenericInterface returnObject = invokeServerForGenericInterface(this.builder.createLandingPageDoc(customFieldDatas));
        if (returnObject == null) {
            return null;
        }
        return returnObject.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public BaseOperationType updateCustomSection(List<CustomFieldWrapperType> customFieldDatas) {
        GenericInterface returnObject = invokeServerForGenericInterface(this.builder.updateCustomSection(customFieldDatas));
        if (returnObject == null) {
            return null;
        }
        return returnObject.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public BaseOperationType deleteCustomSection(List<CustomFieldWrapperType> customFieldDatas) {
        GenericInterface returnObject = invokeServerForGenericInterface(this.builder.deleteCustomSection(customFieldDatas));
        if (returnObject == null) {
            return null;
        }
        return returnObject.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public BaseOperationType searchCustomSectionByEntityType(List<CustomFieldWrapperType> customFieldDatas) {
        GenericInterface returnObject = invokeServerForGenericInterface(this.builder.searchCustomSectionByEntityType(customFieldDatas));
        if (returnObject == null) {
            return null;
        }
        return returnObject.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public BaseOperationType searchCustomSectionByName(List<CustomFieldWrapperType> customFieldDatas) {
        GenericInterface returnObject = invokeServerForGenericInterface(this.builder.searchCustomSectionByName(
                customFieldDatas));
        if (returnObject == null) {
            return null;
        }
        return returnObject.getBaseEntityType().getBaseOperationType();
    }
	
    @Override
    public BaseOperationType searchCustomProductLandingPageDocByCompanyId(List<CustomFieldWrapperType> customFieldDatas) {
        GenericInterface returnObject = invokeServerForGenericInterface(this.builder.searchCustomProductLandingPageDocByCompanyId(
                customFieldDatas));
        if (returnObject == null) {
            return null;
        }
        return returnObject.getBaseEntityType().getBaseOperationType();
    }
	
    @Override
    public BaseOperationType downloadCustomProductLandingPageDoc(List<CustomFieldWrapperType> customFieldDatas) {
        GenericInterface returnObject = invokeServerForGenericInterface(this.builder.downloadCustomProductLandingPageDoc(
                customFieldDatas));
        if (returnObject == null) {
            return null;
        }
        return returnObject.getBaseEntityType().getBaseOperationType();
    }
	
    @Override
    public BaseOperationType searchCustomSectionById(List<CustomFieldWrapperType> customFieldDatas) {
        GenericInterface returnObject = invokeServerForGenericInterface(this.builder.searchCustomSectionById(customFieldDatas));
        if (returnObject == null) {
            return null;
        }
        return returnObject.getBaseEntityType().getBaseOperationType();
    }
	
    @Override
    public BaseOperationType createCustomProduct(List<CustomFieldWrapperType> customFieldDatas) {
        // Custom products share the generic path, so create, update, delete and search differ only
        // in the builder call.
        GenericInterface returnObject = invokeServerForGenericInterface(this.builder.createCustomProduct(customFieldDatas));
        if (returnObject == null) {
            return null;
        }
        return returnObject.getBaseEntityType().getBaseOperationType();
    }
	
    @Override
    public BaseOperationType updateCustomProduct(List<CustomFieldWrapperType> customFieldDatas) {
        GenericInterface returnObject = invokeServerForGenericInterface(this.builder.updateCustomProduct(customFieldDatas));
        if (returnObject == null) {
            return null;
        }
        return returnObject.getBaseEntityType().getBaseOperationType();
    }
	
    @Override
    public BaseOperationType deleteCustomProduct(List<CustomFieldWrapperType> customFieldDatas) {
        GenericInterface returnObject = invokeServerForGenericInterface(this.builder.deleteCustomProduct(customFieldDatas));
        if (returnObject == null) {
            return null;
        }
        return returnObject.getBaseEntityType().getBaseOperationType();
    }
	
    @Override
    public BaseOperationType searchCustomProductByCompany(List<CustomFieldWrapperType> customFieldDatas) {
        GenericInterface returnObject = invokeServerForGenericInterface(this.builder.searchCustomProductByCompany(customFieldDatas));
        if (returnObject == null) {
            return null;
        }
        return returnObject.getBaseEntityType().getBaseOperationType();
    }
	
    @Override
    public BaseOperationType searchCustomProductByName(List<CustomFieldWrapperType> customFieldDatas) {
        GenericInterface returnObject = invokeServerForGenericInterface(this.builder.searchCustomProductByName(customFieldDatas));
        if (returnObject == null) {
            return null;
        }
        return returnObject.getBaseEntityType().getBaseOperationType();
    }
	
    @Override
    public BaseOperationType searchCustomProductById(List<CustomFieldWrapperType> customFieldDatas) {
        GenericInterface returnObject = invokeServerForGenericInterface(this.builder.searchCustomProductById(customFieldDatas));
        if (returnObject == null) {
            return null;
        }
        return returnObject.getBaseEntityType().getBaseOperationType();
    }
	
    /**
     * Builds a one-element request: one CustomFormType inside one wrapper inside a one-element
     * list. It then delegates to the list-based overload with transition history off.
     */
    @Override
    public BaseOperationType searchCustomFormById(Integer formId, String languageCode) {
    	CustomFormWrapperType customFormWrapperType = new CustomFormWrapperType();
    	List<CustomFormType> customFormDatas = new ArrayList<>();
    	CustomFormType customFormType = new CustomFormType();
    	customFormType.setCustomFormId(formId);
    	// StringUtils.isEmpty already treats null as empty, so null and "" both fall back to
    	// en_US. A blank string such as " " is not empty and is sent as given.
    	if (languageCode != null && !StringUtils.isEmpty(languageCode)) {
    		customFormType.setLanguage(languageCode);
    	} else {
    		customFormType.setLanguage("en_US");
    	}
    	customFormDatas.add(customFormType);
    	customFormWrapperType.setCustomFormDatas(customFormDatas);
    	
        // "N": no transition history
        BaseOperationType response = searchCustomFormById(CollectionUtils.<CustomFormWrapperType>createList(customFormWrapperType), "N");
        return response;
    }
	
    /**
     * Same shape as searchCustomFormById, but the form is identified by its key and the id is left
     * unset.
     */
    @Override
    public BaseOperationType searchCustomFormByKey(String formKey, String languageCode) {
    	CustomFormWrapperType customFormWrapperType = new CustomFormWrapperType();
    	List<CustomFormType> customFormDatas = new ArrayList<>();
    	CustomFormType customFormType = new CustomFormType();
    	customFormType.setCustomFormKey(formKey);
    	if (languageCode != null && !StringUtils.isEmpty(languageCode)) {
    		customFormType.setLanguage(languageCode);
    	} else {
    		customFormType.setLanguage("en_US");
    	}
    	customFormDatas.add(customFormType);
    	customFormWrapperType.setCustomFormDatas(customFormDatas);
    	
        // "N" as in searchCustomFormById, so the form comes back without transition history.
        BaseOperationType response = searchCustomFormByKey(CollectionUtils.<CustomFormWrapperType>createList(customFormWrapperType), "N");
        return response;
    }
	
    /**
     * Unlike the id and key lookups, no language is set on the form type here, so the en_US
     * fallback used by those lookups does not apply to this request.
     */
    @Override
    public BaseOperationType searchCustomFormByIdWithTranstionHistory(Integer formId) {
    	CustomFormWrapperType customFormWrapperType = new CustomFormWrapperType();
    	List<CustomFormType> customFormDatas = new ArrayList<>();
    	CustomFormType customFormType = new CustomFormType();
    	// The id is the only field set on the form type.
    	customFormType.setCustomFormId(formId);
    	customFormDatas.add(customFormType);
    	customFormWrapperType.setCustomFormDatas(customFormDatas);
    	
        // "Y": include transition history
        BaseOperationType response = searchCustomFormById(CollectionUtils.<CustomFormWrapperType>createList(customFormWrapperType), "Y");
        return response;
    }

    @Override
    public BaseOperationType searchCustomFormById(Integer customFormId,
            List<com.fenmevia.ids.vo.ParameterType> parameters) {
        // A single id is wrapped as one wrapper holding one form. This lets it use the same
        // list-based builder call as the overload below.
        CustomFormWrapperType customFormWrapperType = new CustomFormWrapperType();
        List<CustomFormType> customFormDatas = new ArrayList<CustomFormType>();
        CustomFormType customFormType = new CustomFormType();
        // Only the id is set on the form; no language is set here. The language-style value for
        // this search travels in the parameters list instead.
        customFormType.setCustomFormId(customFormId);
        customFormDatas.add(customFormType);
        customFormWrapperType.setCustomFormDatas(customFormDatas);
        GenericInterface response = this.invokeServerForGenericInterface(this.builder.searchCustomFormById(
                CollectionUtils.createList(customFormWrapperType), parameters));
        // Every wrapper follows this rule: a null from the server call is passed back as null, so
        // callers must check for it. A non-null response is unwrapped without further null checks.
        if (response == null) {
            return null;
        }
        return response.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public BaseOperationType searchCustomFormById(List<CustomFormWrapperType> customFormWrappers, String language) {
        GenericInterface response = this.invokeServerForGenericInterface(this.builder.searchCustomFormById(
                customFormWrappers, language));
        if (response == null) {
            return null;
        }
        return response.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public BaseOperationType regenerateFormLinkEmail(List<CustomFormWrapperType> customFormWrappers) {
        GenericInterface response = this.invokeServerForGenericInterface(this.builder
                .regenerateFormEmail(customFormWrappers));
        if (response == null) {
            return null;
        }
        return response.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public BaseOperationType downloadCustomFormList(List<Integer> customFormIds, String language) {
        CustomFormWrapperType customFormWrapperType = new CustomFormWrapperType();
        List<CustomFormType> customFormDatas = new ArrayList<CustomFormType>();
        for (Integer id : customFormIds) {
            CustomFormType customFormType = new CustomFormType();
            customFormType.setCustomFormId(id);
            // A null or empty language falls back to "en_US", and every form in the list gets that
            // same language. A null customFormIds throws NullPointerException at the loop. An
            // empty list still sends one wrapper holding no forms.
            if (language == null || StringUtils.isEmpty(language)) {
                customFormType.setLanguage("en_US");
            } else {
                customFormType.setLanguage(language);
            }
            customFormDatas.add(customFormType);
        }
        customFormWrapperType.setCustomFormDatas(customFormDatas);
        List<CustomFormWrapperType> customFormWrappers = CollectionUtils.createList(customFormWrapperType);
        // The "N" literal goes to the builder unchanged. All ids travel in one wrapper, so the
        // server sees a single request rather than one request per form.
        GenericInterface response = this.invokeServerForGenericInterface(this.builder
                .buildCustomFormInterfaceDownloadRQ(customFormWrappers, "N"));
        if (response == null) {
            return null;
        }
        return response.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public BaseOperationType searchCustomFormByKey(List<CustomFormWrapperType> customFormWrappers, String key) {
        GenericInterface response = this.invokeServerForGenericInterface(this.builder.searchCustomFormByKey(
                customFormWrappers, key));
        if (response == null) {
            return null;
        }
        return response.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public BaseOperationType createCustomForm(List<CustomFormWrapperType> customFormWrappers) {
        GenericInterface response = this.invokeServerForGenericInterface(this.builder
                .createCustomForm(customFormWrappers));
        if (response == null) {
            return null;
        }
        return response.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public BaseOperationType updateCustomForm(List<CustomFormWrapperType> customFormWrappers) {
        GenericInterface response = this.invokeServerForGenericInterface(this.builder
                .updateCustomForm(customFormWrappers));
        if (response == null) {
            return null;
        }
        return response.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public BaseOperationType deleteCustomForm(List<CustomFormWrapperType> customFormWrappers) {
        GenericInterface response = this.invokeServerForGenericInterface(this.builder
                .deleteCustomForm(customFormWrappers));
        if (response == null) {
            return null;
        }
        return response.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public BaseOperationType deleteCustomFormComment(List<CustomFormWrapperType> customFormWrappers) {
        GenericInterface response = this.invokeServerForGenericInterface(this.builder
                .deleteCustomFormComment(customFormWrappers));
        if (response == null) {
            return null;
        }
        return response.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public BaseOperationType customFormDynamicLookup(List<CustomFormWrapperType> customFormWrappers) {
        GenericInterface response = this.invokeServerForGenericInterface(this.builder
                .customFormDynamicLookup(customFormWrappers));
        if (response == null) {
            return null;
        }
        return response.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public BaseOperationType backOfficeFormUpdate(List<CustomFormWrapperType> customFormWrappers) {
        GenericInterface response = this.invokeServerForGenericInterface(this.builder
                .backOfficeFormUpdate(customFormWrappers));
        if (response == null) {
            return null;
        }
        return response.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public SearchProgramRS searchAllProgramOfMerchant() {
        // Takes no input; the request is built entirely by the builder. The result is read from
        // the program section of the response.
        Interface response = this.invokeServer(this.builder.getSearchAllProgramOfMerchant());
        if (response == null) {
            return null;
        }
        return response.getProgramInterface().getSearchResponse();
    }

    @Override
    public GetDataListRS getDataListCompanyAsManufacturer(List<ParameterType> searchParameters) {
        return getDataList("MANUFACTURER_DATA_LIST", searchParameters);
    }

    @Override
    @Deprecated
    public GetDataListRS getDataListCompanyAsOwner(List<ParameterType> searchParameters) {
        return getDataList("OWNER_COMPANY_DATA_LIST", searchParameters);
    }

    @Override
    public GetDataListRS getDataListItemUpdateCommentReasonCode(List<ParameterType> searchParameters) {
        return getDataList("INVENTORY_UPDATE_COMMENT_STATUS_LIST", searchParameters);
    }

    @Override
    public GetDataListRS getDataListItemCategoryList(List<ParameterType> searchParameters) {
        return getDataList("ITEM_PARENT_CATEGORY_LIST", searchParameters);
    }

    @Override
    public GetDataListRS getDataListItemSubCategoryList(String categoryId) {
        List<ParameterType> searchParameters = new ArrayList<ParameterType>();
        // The sub-category list is keyed by the parent category id. A null categoryId is wrapped
        // as is.
        searchParameters.add(new ParameterType("ITEM_CATEGORY_ID", categoryId));
        return getDataList("ITEM_CHILD_CATEGORY_LIST", searchParameters);
    }

    @Override
    public GetDataListRS getServiceProviderServiceCodeList(String serviceType) {
        List<ParameterType> searchParameters = new ArrayList<ParameterType>();
        // The service type is passed as the single filter for the code list.
        searchParameters.add(new ParameterType("PARAMETER_SERVICE_PROVIDER_SERVICE_TYPE", serviceType));
        return getDataList("SERVICE_PROVIDER_SERVICE_CODE_LIST", searchParameters);
    }

    @Override
    public ShareProgramRS shareProgram(String customerId, String channel, CustomerData senderData,
            List<ReceiverData> receiverDataList, String programMessage) {
        // The sender data and receiver list are passed through unchanged. An empty receiver list
        // is not checked here.
        Interface response = this.invokeServer(this.builder.shareProgram(customerId, channel, senderData,
                receiverDataList, programMessage));
        if (response == null) {
            return null;
        }
        return response.getProgramInterface().getShareProgramRS();
    }

    @Override
    public GetReportRS getAppitLastReadingForDevice(Integer devideServerId) {
        List<ParameterType> reportParameter = new ArrayList<ParameterType>();
        // devideServerId.toString() throws NullPointerException when the id is null. The report is
        // then requested through the static apiInterface, not through this instance.
        reportParameter.add(new ParameterType("APPIT_LOG_LAST_READING_DEVICE_ID", devideServerId.toString(), null));
        // The three null arguments leave those report options unset. Only the device parameter
        // narrows the report.
        return apiInterface.getReport("APPIT_LOG_LAST_READING", null, null, reportParameter, null);
    }

    @Override
    public File getAppitLastReadingForCompanyAsStream() {
        List<ParameterType> reportParameter = new ArrayList<ParameterType>();
        // The company parameter is always sent with the fixed value "IGNORE". The result arrives
        // as a File from the streamed report variant.
        reportParameter.add(new ParameterType("APPIT_LOG_LAST_READING_CHILD_HIEARCHY_COMAPANY_ID", "IGNORE", null));
        return apiInterface.getReportStreamed("APPIT_LOG_LAST_READING", null, null, reportParameter, null);
    }

    @Override
    public GetDataListRS getMerchantAsConnections(List<ParameterType> parameters) {
        return getDataList("BTC_CONNECTION_MERCHANT_SEARCH", parameters);
    }

    @Override
    public GetDataListRS getDataListPaymentMethods() {
        // No parameters are sent, so the payment method list comes back unfiltered.
        return getDataList("PAYMENT_METHOD_MASTER_LIST", null);
    }

    @Override
    public GetDataListRS searchConnectionByNameEmailPhoneNumber(String name, String email, String phoneNumber) {
        List<ParameterType> searchParameters = new ArrayList<ParameterType>();
        searchParameters.add(new ParameterType("CONNECTION_SEARCH_IMAGE_TYPE", "FACE", null));
        // Null and empty strings both count as "not given", and each supplied criterion adds one
        // parameter. The FACE image type is always sent. With all three criteria empty, the search
        // carries only that one parameter.
        if (name != null && !"".equals(name))
            searchParameters.add(new ParameterType("CONNECTION_SEARCH_PERSON_NAME", name, null));
        if (email != null && !"".equals(email))
            searchParameters.add(new ParameterType("CONNECTION_SEARCH_PERSON_NAME", email, null));
        if (phoneNumber != null && !"".equals(phoneNumber))
            searchParameters.add(new ParameterType("CONNECTION_SEARCH_PERSON_PHONE", phoneNumber, null));
        return getDataList("CONNECTION_SEARCH", searchParameters);
    }

    @Override
    public GetReportRS getReport(String entityName, String fromDate, String toDate, GetReportRQ.UserContext userContext,
            ScheduleType scheduleType, GetReportRQ.ReportTarget reportTarget, String beId, String userName, String name,
            String eid, List<ParameterType> parameters, String otp, String startDate, String endDate,
            String reportFileType, String startTime, String endTime) {
        // All report options are forwarded positionally to the builder. Argument order must match
        // the builder signature, because many of them are Strings.
        Interface response = this.invokeServer(builder.getReportRequest(entityName, fromDate, toDate, userContext,
                scheduleType, reportTarget, beId, userName, name, eid, parameters, otp, startDate, endDate,
                reportFileType, startTime, endTime));
        if (response == null) {
            return null;
        }
        return response.getDataInterface().getGetReportRS();
    }

    @Override
    public BaseOperationType emailBrochure(List<CustomFieldWrapperType> customFieldWrappers) {
        GenericInterface response = this.invokeServerForGenericInterface(this.builder.emailBrochure(customFieldWrappers));
        if (response == null) {
            return null;
        }
        return response.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public BaseOperationType emailForm(List<CustomFormWrapperType> customFormWrappers) {
        GenericInterface response = this.invokeServerForGenericInterface(this.builder.emailForm(customFormWrappers));
        if (response == null) {
            return null;
        }
        return response.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public BaseOperationType searchItemBySku(List<Item> itemList) {
        GenericInterface response = this.invokeServerForGenericInterface(this.builder.searchItemBySku(itemList));
        if (response == null) {
            return null;
        }
        return response.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public GetDataListRS getDataListCompanyProfileData(List<ParameterType> searchParameters) {
        return getDataList("COMPANY_PROFILE_DATA_LIST", searchParameters);
    }

    public static String getLoggingLevel() {
        return loggingLevel;
    }

    public static void setLoggingLevel(String loggingLevel) {
        RealtimeAPIInterface.loggingLevel = loggingLevel;
    }

    @Override
    public SearchMerchantRS searchByMerchantEmailPhoneDBAForMerchantAsCompany(String name, String email,
            String phoneNumber) {
        Interface response = this.invokeServer(this.builder.getSearchByMerchantEmailPhoneDBARequestForMerchantAsCompany(
                name, email, phoneNumber));
        if (response == null) {
            return null;
        }
        return response.getMerchantInterface().getSearchRS();
    }

    @Override
    public GetDataListRS getDataListCUXAcceptedOffer(List<ParameterType> searchParameters) {
        return getDataList("CUX_ACCEPTED_OFFERS_LIST", searchParameters);
    }

    @Override
    public GetDataListRS getDataListCUXRedeemedOffer(List<ParameterType> searchParameters) {
        return getDataList("CUX_REDEEMED_OFFERS_LIST", searchParameters);
    }

    @Override
    public GetReportRS searchCustomerVouchers(String customerId, String fromDate, String toDate) {
        List<ParameterType> parameters = new ArrayList<ParameterType>();
        // Each filter is optional and is skipped when null or empty. With all three missing, the
        // voucher report runs with an empty parameter list.
        if (customerId != null && !"".equals(customerId)) {
            parameters.add(new ParameterType("CUX_CUSTOMER_VOUCHERS_SEARCH_CUSTOMER_ID", customerId, null));
        }

        if (fromDate != null && !"".equals(fromDate)) {
            parameters.add(new ParameterType("CUX_CUSTOMER_VOUCHERS_SEARCH_FROM_DATE", fromDate, null));
        }
        if (toDate != null && !"".equals(toDate)) {
            parameters.add(new ParameterType("CUX_CUSTOMER_VOUCHERS_SEARCH_TO_DATE", toDate, null));
        }
        return apiInterface.getReport("CUX_CUSTOMER_VOUCHERS_SEARCH", null, null, parameters, null);
    }

    @Override
    public GetReportRS getReport(String entityName, String beId, String name, List<ParameterType> parameters,
            String privilegeId, PaginationType pageInfo) {
        // The page info is forwarded with the parameters, so paging is decided by the caller.
        Interface response = this.invokeServer(builder.getReportRequest(entityName, beId, name, parameters,
                privilegeId, pageInfo));
        if (response == null) {
            return null;
        }
        return response.getDataInterface().getGetReportRS();
    }

    @Override
    public GetReportRS getBTCBalance(String personId, String alias) {
        List<ParameterType> parameters = new ArrayList<ParameterType>();
        // Only personId is optional. The alias parameter is always added, even when alias is null
        // or empty.
        if (personId != null && !"".equals(personId)) {
            parameters.add(new ParameterType("BTC_BALANCE_PERSON_ID", personId, null));
        }
        parameters.add(new ParameterType("BTC_BALANCE_ALIAS", alias, null));
        // This builds and sends the report request directly through this.builder. Other report
        // helpers here route through the static apiInterface instead.
        Interface response = this.invokeServer(builder.getReportRequest("BTC_ACCOUNT_BALANCE", null, null, parameters,
                null));
        if (response == null) {
            return null;
        }
        return response.getDataInterface().getGetReportRS();
    }

    @Override
    public GetDataListRS getDataListCustomerCurrentLocation(List<ParameterType> parameters) {
        return getDataList("CUSTOMER_CURRENT_ADDRESS_LIST", parameters);
    }

    @Override
    public ChangeCurrentLocationRS changeCurrentLocation(String customerId, Address address) {
        // Customer id and address go to the builder together. The result is read from the customer
        // section of the response.
        Interface response = this.invokeServer(builder.getChangeCurrentLocationRequest(customerId, address));
        if (response == null) {
            return null;
        }
        return response.getCustomerInterface().getChangeCurrentLocationRS();
    }

    @Override
    public GetDataListRS getProductListByLastModifiedDate(List<ParameterType> parameters) {
        return getDataList("PRODUCT_ID_AFTER_DATE", parameters);
    }

    @Override
    public GenerateOTPRS generateOTP(String customerId, String notificationType) {
        // The OTP overloads differ only in which extra fields reach the builder. All of them read
        // the result from the customer section.
        Interface response = this.invokeServer(builder.buildGenerateOTPRequest(customerId, notificationType));
        if (response == null) {
            return null;
        }
        return response.getCustomerInterface().getGenerateOTPRS();
    }

    @Override
    public GenerateOTPRS generateOTP(String customerId, String notificationType, String txnUniqueId, String pin) {
        Interface response = this.invokeServer(builder.buildGenerateOTPRequest(customerId, notificationType,
                txnUniqueId, pin));
        if (response == null) {
            return null;
        }
        return response.getCustomerInterface().getGenerateOTPRS();
    }

    @Override
    public GenerateOTPRS generateOTP(String customerId, String notificationType, String txnUniqueId,
            String manufacturerId, String customOTPLifeInMins, List<ParameterType> data) {
        Interface response = this.invokeServer(builder.buildGenerateOTPRequest(customerId, notificationType,
                txnUniqueId, manufacturerId, customOTPLifeInMins, data));
        if (response == null) {
            return null;
        }
        return response.getCustomerInterface().getGenerateOTPRS();
    }

    @Override
    public GenerateOTPRS generateOTPEmail(String customerId, String notificationType, String txnUniqueId,
            String manufacturerId, String customOTPLifeInMins, List<ParameterType> data, String email) {
        // This variant adds an email address, alongside the same fields as the six-argument
        // overload.
        Interface response = this.invokeServer(builder.buildGenerateOTPRequestEmail(customerId, notificationType,
                txnUniqueId, manufacturerId, customOTPLifeInMins, data, email));
        if (response == null) {
            return null;
        }
        return response.getCustomerInterface().getGenerateOTPRS();
    }

    @Override
    public GenerateOTPRS generateOTP(String customerId, String notificationType, String text) {
        Interface response = this.invokeServer(builder.buildGenerateOTPRequest(customerId, notificationType, text));
        if (response == null) {
            return null;
        }
        return response.getCustomerInterface().getGenerateOTPRS();
    }

    @Override
    public GenerateMerchantOTPRS generateMerchantOTP(String providerId, Integer merchantId, String notificationType,
            String manufacturerId, String customOTPLifeInMins, String uniqueText, String txnUniqueId, String txnType,
            String merchantCode, List<ParameterType> detail) {
        // Merchant OTP results come from the merchant section of the response, not the customer
        // section.
        Interface response = this.invokeServer(builder.buildGenerateMerchantOTPRequest(providerId, merchantId,
                notificationType, manufacturerId, customOTPLifeInMins, uniqueText, txnUniqueId, txnType, merchantCode,
                detail));
        if (response == null) {
            return null;
        }
        return response.getMerchantInterface().getGenerateMerchantOTPRS();
    }

    @Override
    public BfdRS detectBestFinger(Person person, String providerId, String customerId, String clientIp,
            String subscriberId) {
        // The request carries the person together with provider, customer, client IP and
        // subscriber ids. The result is read from the customer section.
        Interface response = this.invokeServer(builder.buildBFDWithAadharRequest(person, providerId, customerId,
                clientIp, subscriberId));
        if (response == null) {
            return null;
        }
        return response.getCustomerInterface().getBfdRS();
    }

    @Override
    public GetImageDataRS getImageForGivenImageTypes(String customerId, Integer imageId, List<String> imageTypes) {
        // The image types list selects which images come back for the given customer and image id.
        Interface response = this.invokeServer(builder.getImageForGivenImageTypes(customerId, imageId, imageTypes));
        if (response == null) {
            return null;
        }
        return response.getDataInterface().getGetImageDataRS();
    }

    @Override
    public BaseOperationType createProductFavorite(List<CustomFieldWrapperType> customFieldWrappers) {
        GenericInterface response = this.invokeServerForGenericInterface(this.builder
                .createProductFavorite(customFieldWrappers));
        if (response == null) {
            return null;
        }
        return response.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public GetDataListRS getProductFavorite(List<ParameterType> searchParameters) {
        return getDataList("SEARCH_PRODUCT_FAVORITE", searchParameters);
    }

    @Override
    public EmployeeUpdateSecurityDataRS updateEmployeeSecurityData(List<SecretData> secretData) {
        // The secret data list is handed to the builder unchanged, and the result is read from the
        // employee section.
        Interface response = this.invokeServer(this.builder.createUpdateSecretDataRQ(secretData));
        if (response == null) {
            return null;
        }
        return response.getEmployeeInterface().getUpdateSecurityDataRS();
    }

    @Override
    public void uploadFileServer(String filePath) {
        try {
            // Any exception from postData is logged and swallowed, so the caller gets no signal
            // that the upload failed. On success, only the returned value is written, at debug
            // level.
            HandyLogger.debug(target.postData(filePath));
        } catch (Exception e) {
            HandyLogger.error("Error - ", e);
        }

    }

    @Override
    public GetDataListRS getEmployeeTypes(Integer rootCompanyId) {
        List<ParameterType> parameter = new ArrayList<ParameterType>();
        // The ordering field and direction are sent as ordinary parameters. This sorts the
        // employee types ascending by name.
        parameter.add(new ParameterType("DATA_ORDER_BY_FIELD", "EMPLOYEE_TYPE_NAME"));
        // rootCompanyId.toString() throws NullPointerException on a null id.
        parameter.add(new ParameterType("EMPLOYEE_TYPE_ROOT_COMPANY_ID", rootCompanyId.toString()));
        parameter.add(new ParameterType("DATA_SORT_ORDER", "ASC"));
        return getDataList("EMPLOYEE_TYPE", parameter);
    }

    @Override
    public GetDataListRS getMachinesConfiguration(Integer machineId) {
        List<ParameterType> parameter = new ArrayList<ParameterType>();
        // machineId.toString() throws NullPointerException on a null id.
        parameter.add(new ParameterType("MACHINE_CONFIGURATION_MACHINE_ID", machineId.toString()));
        return getDataList("MACHINE_CONFIGURATION", parameter);
    }

    @Override
    public GetDataListRS getCompanyMachinesConfiguration(Integer rootCompanyId) {
        List<ParameterType> parameter = new ArrayList<ParameterType>();
        // rootCompanyId.toString() throws NullPointerException on a null id.
        parameter.add(new ParameterType("COMPANY_MACHINE_CONFIGURATION_ROOT_COMPANY_ID", rootCompanyId.toString()));
        return getDataList("COMPANY_MACHINE_CONFIGURATION", parameter);
    }

    @Override
    public UpdateMerchantRS saveCompanyMachineConfig(Integer rootCompanyId, String companyName,
            List<ParameterType> machineConfig) {

        // The merchant comes from the request builder held by the static apiInterface, not from
        // this.builder. Only the root company id and name are filled; every other argument is
        // null.
        Merchant merchant = apiInterface.getRequestBuilder().createMerchantAsCompany(rootCompanyId, companyName, null,
                null, null, null, null, null, null, null);
        // This chains getMerchantType().getCompany(). A null at either step throws
        // NullPointerException before any request is sent.
        merchant.getMerchantType().getCompany().setCompanyMachineConfig(machineConfig);
        Interface response = this.invokeServer(this.builder.getUpdateMerchantAsCompanyRequest(merchant));
        if (response == null) {
            return null;
        }
        return response.getMerchantInterface().getUpdateRS();

    }

    @Override
    public MachineConfigRS saveMachineConfig(Integer rootCompanyId, Integer machineId,
            List<ParameterType> configParameters, List<ParameterType> machineNotificationConfig) {
        // The request comes from the builder and is filled in place. Every setter must run before
        // invokeServer, or the missing fields go out unset.
        Interface machineConfigRequest = builder.getMachineConfigRequest();
        machineConfigRequest.getDeviceInterface().getMachineConfigRQ().setCompanyId(rootCompanyId);
        machineConfigRequest.getDeviceInterface().getMachineConfigRQ().setMachineId(machineId);
        machineConfigRequest.getDeviceInterface().getMachineConfigRQ().setMachineConfig(configParameters);
        machineConfigRequest.getDeviceInterface().getMachineConfigRQ().setMachineNotificationConfig(
                machineNotificationConfig);

        // The filled request is sent as built. The result comes from the device section of the
        // response.
        Interface response = this.invokeServer(machineConfigRequest);
        if (response == null) {
            return null;
        }
        return response.getDeviceInterface().getMachineConfigRS();

    }

	/**
	 * Transaction Purchase API. Sends a purchase request and returns the sale response. <br>
	 * <br>
	 * 
	 * @param customer Customer object for that Order containing customer information.
	 * @param receiverCompanyId Optional - CompanyID of the Payment Gateway with which transaction has to be processed.
	 * @param purchaseRef Optional -  Reference ID for the Purchase.
	 * @param orders List of Order Item Objects
	 * @param amount Total Amount of Transaction request including tax and discount if applicable.
	 * @param taxAmount Total Tax Amount included in total transaction Amount.
	 * @param currency Optional - Currency Code in which transaction is performed. (e.g. USD, EUR, JPY, CAD)
	 * @param financialDetails List of Financial Details object containing financial details of Credit/Debit card for the transaction.
	 * @param note optional - Note if any to add with the transaction 
	 * @param channel Mention your company's store name.
	 * @param terminal Mention your BRANCH NAME code to differentiate transactions between different outlets of your company.
	 * @param scheduleType Optional -  Can be null if not scheduled.
	 * @param tags optional - List of Tags if any that can be added with transaction
	 * @param transactionAdditionalDiscount optional - Additional discount if any to apply on transaction.
	 * @param additionalDiscountAmount the additional discount amount.
	 * @param pictureList List of transaction related pictures.
	 * @param departmentCode Optional - Department Code or number
	 * @param officerCode optional - Officer Code or number
	 * @param transactionType  optional - Transaction type code
	 * @param offerPointDetails campaign point details list
	 * @param campaignPointsUsed campaign points used
	 * @param storePointDetails payment gateway point details list.
	 * @return the sale response, or null if the server returned nothing
	 */
	@Override
	public TransactionResponseBase transactionPurchase(Customer customer, Integer receiverCompanyId,
			String purchaseRef, List<Order> orders, Double amount, Double taxAmount, String currency,
			List<FinancialDetails> financialDetails, String note, String channel, String terminal,
			ScheduleType scheduleType, List<String> tags,TransactionAdditionalDiscount transactionAdditionalDiscount,Double additionalDiscountAmount,
			List<TransactionImage> pictureList,String departmentCode,String officerCode,String transactionType, List<OfferPointDetails> offerPointDetails, Double campaignPointsUsed, List<StorePointDetails> storePointDetails) {
		// The last three builder arguments are always null from this method, since it has no
		// parameters for them.
		Interface req = invokeServer(builder.getRequestForPurchase(customer, receiverCompanyId, purchaseRef, orders, amount, taxAmount, currency, financialDetails, note, channel, terminal, scheduleType,tags,transactionAdditionalDiscount,additionalDiscountAmount,pictureList,departmentCode,officerCode,transactionType, offerPointDetails, campaignPointsUsed, storePointDetails,null,null,null));
		// If invokeServer returns null, the caller gets null rather than an exception. Otherwise
		// the purchase result is read from the sale response slot.
		if(req==null) return null;
		TransactionResponseBase rs = req.getTransactionInterface().getSaleRS();
		return rs;
	}

	@Override
	public TransactionResponseBase transactionPurchaseAuth(Customer customer, Integer receiverCompanyId,
			String purchaseRef, List<Order> orders, Double amount, Double taxAmount, String currency, List<FinancialDetails> financialDetails, String note, String channel,
			String terminal, ScheduleType scheduleType, List<String> tags,TransactionAdditionalDiscount transactionAdditionalDiscount,Double additionalDiscountAmount,
			List<TransactionImage> pictureList,String departmentCode,String officerCode) {
		// A purchase auth reads the auth response slot, not the sale slot that transactionPurchase
		// uses.
		Interface req = invokeServer(builder.getRequestForPurchaseAuth(customer, receiverCompanyId, purchaseRef, orders, amount, taxAmount, currency, financialDetails, note, channel, terminal, scheduleType,tags,transactionAdditionalDiscount,additionalDiscountAmount,pictureList,departmentCode,officerCode));
		if(req==null) return null;
		TransactionResponseBase rs = req.getTransactionInterface().getAuthRS();
		return rs;
	}

	/**
	 * Transaction Purchase Settle API. Sends a purchase settle request and returns the settle response.<br>
	 * <br>
	 * 
	 * @param customer Customer object for that Order containing customer information.
	 * @param receiverCompanyId Optional. CompanyID of the Payment Gateway with which transaction has to be processed. <br>
	 * @param purchaseRef Reference ID for the Purchase.
	 * @param amount Total Amount of Transaction request including tax and discount if applicable.
	 * @param taxAmount Total Tax Amount included in total transaction Amount.
	 * @param currency Currency Code in which transaction is performed. (e.g. USD, EUR, JPY, CAD)
	 * @param financialDetails List of Financial Details object containing financial details of Credit/Debit card for the transaction.
	 * @param note optional - Note if any to add with the transaction 
	 * @param channel Mention your company's store name.
	 * @param tags Optional -  List of Tags if any that can be added with transaction
	 * @param transactionAdditionalDiscount Optional - Additional discount if any to apply on transaction.
	 * @param additionalDiscountAmount  Optional - the additional discount amount.
	 * @param terminal Mention your BRANCH NAME code to differentiate transactions between different outlets of your company.
	 * @param campaignPointsUsed campaign points used
	 * @param officerCode optional - Officer Code or number
	 * @param transactionType optional - Transaction type code
	 * @return  SettleRS TransactionResponseBase, or null if the server returned nothing
	 */
	@Override
	public TransactionResponseBase transactionPurchaseSettle(Customer customer, Integer receiverCompanyId,
			String purchaseRef, Double amount, Double taxAmount, String currency, List<FinancialDetails> financialDetails, String note, String channel,
			List<String> tags,TransactionAdditionalDiscount transactionAdditionalDiscount,Double additionalDiscountAmount, String terminal, Double campaignPointsUsed, String officerCode,String transactionType) {
		Interface req = invokeServer(builder.getRequestForPurchaseSettle(customer, receiverCompanyId, purchaseRef, amount, taxAmount, currency, financialDetails, note, channel,tags,transactionAdditionalDiscount,additionalDiscountAmount,terminal, campaignPointsUsed, officerCode, transactionType));
		if(req==null) return null;
		// A settle reads the settle response slot. Reading a different slot would return whatever
		// that slot holds, not the settle result.
		TransactionResponseBase rs = req.getTransactionInterface().getSettleRS();
		return rs;
	}

	@Override
	public BaseOperationType createTaxType(List<TaxInfo> taxes, List<Integer> storeIdList, List<Integer> departmentList, List<Integer> categoryList, String taxTypeLookupName, Integer taxTypeRootLookupId) {
		// GenericInterface calls all follow one pattern. A null reply returns null, and any other
		// reply is read from its base entity's operation type.
		GenericInterface rs = invokeServerForGenericInterface(builder.createTaxType(taxes, storeIdList, departmentList, categoryList, taxTypeLookupName, taxTypeRootLookupId));
		if(rs==null) return null;
		return rs.getBaseEntityType().getBaseOperationType();
	}

	/* (non-Javadoc)
	 * @see com.fenmevia.api.APIInterface#updateTaxType(java.util.List, java.lang.Integer)
	 */
	@Override
	public BaseOperationType updateTaxType(List<TaxInfo> taxes, Integer companyId) {
		GenericInterface rs = invokeServerForGenericInterface(builder.updateTaxType(taxes, companyId));
		if(rs==null) return null;
		return rs.getBaseEntityType().getBaseOperationType();
	}

	/* (non-Javadoc)
	 * @see com.fenmevia.api.APIInterface#deleteTaxType(java.lang.String, java.lang.Integer)
	 */
	@Override
	public BaseOperationType deleteTaxType(String taxTypeLookupName, Integer taxTypeRootLookupId) {
		GenericInterface rs = invokeServerForGenericInterface(builder.deleteTaxType(taxTypeLookupName, taxTypeRootLookupId));
		if(rs==null) return null;
		return rs.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public TransactionResponseBase transactionAddMoneyStage(Integer companyId,
			FinancialDetails financialDetails, Double receiverAmount,
			Customer receiverInformation, ReceiverFinancialDetails receiverFinancialDetails, Memo receiverMessageMemo, String receiverCurrency,
			String remitterId,String remitterAmount,String remitterMoneyReceived,String remitterExchangeRate) {
		// The caller passes no sender Customer for the staging request. A blank template from the
		// builder is sent instead, carrying only the company id as its customer code.
		Customer customerTemplate = builder.createCustomerTemplate();
		// companyId is an Integer, so String.valueOf takes the Object overload. A null companyId
		// becomes the four-letter text "null" as the customer code, not a NullPointerException.
		// For example, 1042 becomes "1042".
		customerTemplate.setCustomerCode(String.valueOf(companyId));
		Interface req = invokeServer(builder.getRequestForAddMoneyStage(customerTemplate, financialDetails, receiverAmount, receiverInformation,receiverFinancialDetails, receiverMessageMemo,receiverCurrency,remitterId,remitterAmount,remitterMoneyReceived,remitterExchangeRate));
		if(req==null) return null;
		// The add-money stage request is answered in the stage response slot.
		TransactionResponseBase rs = req.getTransactionInterface().getStageRS();
		return rs;
	}

	@Override
	public TransactionResponseBase transactionAddMoneyAuth(Customer customer, Double amount,
		FinancialDetails financialDetails, Customer receiverInformation, ReceiverFinancialDetails receiverFinancialDetails, String receiverTransactionId, Memo receiverMessageMemo, String receiverCurrency,
		String transactionReason, String senderInformationPurge, boolean receiverInformationPurge, String senderMobile,String senderAddress, String senderState, String senderCity) {
		// The builder takes financialDetails before amount, which is the reverse of this method's
		// own parameter order. Keep that order if arguments are added or moved.
		Interface req = invokeServer(builder.getRequestForAddMoneyAuth(customer, financialDetails, amount, receiverInformation, receiverFinancialDetails,  receiverMessageMemo, receiverCurrency, transactionReason, senderInformationPurge, receiverInformationPurge, senderMobile, senderAddress, senderState, senderCity));
		if(req==null) return null;
		// The add-money auth request is answered in the auth response slot.
		TransactionResponseBase rs = req.getTransactionInterface().getAuthRS();
		return rs;
	}

	/* (non-Javadoc)
	 * @see com.fenmevia.api.APIInterface#getDataListMerchantTaxType(java.util.List, com.fenmevia.vo.PaginationType)
	 */
	@Override
	public GetDataListRS getDataListMerchantTaxType(List<ParameterType> merchantTaxTypeCompanyIdentifier,
			PaginationType pagination) {
		// A null or empty identifier list is passed to the builder as null, so both cases build
		// the same request. For example, an empty ArrayList and null give identical requests. Only
		// a non-empty list is forwarded as given.
		Interface rs = invokeServer(merchantTaxTypeCompanyIdentifier==null||merchantTaxTypeCompanyIdentifier.isEmpty()?builder.getDataListPaginationRequest("MERCHANT_TAX_TYPE_SEARCH",null, pagination)
				:builder.getDataListPaginationRequest("MERCHANT_TAX_TYPE_SEARCH",merchantTaxTypeCompanyIdentifier, pagination));
		if(rs==null) return null;
		GetDataListRS g = rs.getDataInterface().getGetDataListRS();
		return g;
	}
	
	@Override
	public BaseOperationType createTaxTypeWithApplyToAll(List<TaxInfo> taxes, Integer compnayId, boolean applyToALL) {
		GenericInterface rs = invokeServerForGenericInterface(builder.createTaxTypeWithApplyToAll(taxes, compnayId, applyToALL));
		if(rs==null) return null;
		return rs.getBaseEntityType().getBaseOperationType();
	}

	/* (non-Javadoc)
	 * @see com.fenmevia.api.APIInterface#getTransactionSummaryReportDetailsOfServingEmployee(java.lang.String, java.lang.String, com.fenmevia.vo.PaginationType, java.lang.String)
	 */
	@Override
	public SearchRS getTransactionSummaryReportDetailsOfServingEmployee(
			String fromDate, String toDate, PaginationType pagination,
			String companyId) {
		Interface rs = invokeServer(builder.getTransactionSummaryReportDetailsOfServingEmployee(fromDate, toDate, pagination, companyId));
		if(rs==null) return null;
		SearchRS g = rs.getTransactionInterface().getSearchRS();
		return g;
	}
	
	/* (non-Javadoc)
	 * @see com.fenmevia.api.APIInterface#getTransactionSummaryReportDetailsOfServingEmployee(java.lang.String, java.lang.String, com.fenmevia.vo.PaginationType, java.lang.String, java.lang.String)
	 */
	@Override
	public SearchRS getTransactionSummaryReportDetailsOfServingEmployee(
			String fromDate, String toDate, PaginationType pagination,
			String storeLookupId,String employeeLookupId) {
		Interface rs = invokeServer(builder.getTransactionSummaryReportDetailsOfServingEmployee(fromDate, toDate, pagination, storeLookupId, employeeLookupId));
		if(rs==null) return null;
		SearchRS g = rs.getTransactionInterface().getSearchRS();
		return g;
	}
	
	/**
	 * To search roles of a company
	 *
	 * @param dataList list of ParameterType objects (optional)
	 * @return the data list rs
	 */
	@Override
	public GetDataListRS getRolesByCompanyId(List<ParameterType> dataList) {
		// The search key is sent exactly as written and picks the server-side search. Changing its
		// spelling changes which search runs.
		return getDataList("COMPNAY_ROLES_SEARCH", dataList);
    }
	
	/**
	 * To search relation company ids
	 *
	 * @param dataList list of ParameterType objects (optional)
	 * @return the data list rs
	 */
	@Override
	public GetDataListRS getRelationCompanyIds(List<ParameterType> dataList) {
		// The key string selects the relation company search. Callers may pass null or an empty
		// list for no filters.
		return getDataList("RELATION_COMPANY_SEARCH", dataList);
    }
	
	/* (non-Javadoc)
	 * @see com.fenmevia.api.APIInterface#createBulkOrder(com.fenmevia.ids.vo.Company, java.util.List, java.lang.Integer)
	 */
	@Override
	public BaseOperationType createBulkOrder(com.fenmevia.ids.vo.Company basicDetails, List<OrderItems> orderItems, Integer createdBy) {
		GenericInterface rs = invokeServerForGenericInterface(builder.createBulkOrder(basicDetails, orderItems, createdBy));
		if(rs==null) return null;
		return rs.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType newFee(Boolean includeReferenceData,Boolean includeReferenceDataForEdit) {
		GenericInterface rs = invokeServerForGenericInterface(builder.buildNewFeeRQ(includeReferenceData,includeReferenceDataForEdit));
		if(rs==null) return null;
		return rs.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType saveFee(Fee fee,Boolean includeReferenceData,Boolean includeReferenceDataForEdit) {
		GenericInterface rs = invokeServerForGenericInterface(builder.buildSaveFeeRQ(fee,includeReferenceData,includeReferenceDataForEdit));
		if(rs==null) return null;
		return rs.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType searchFee(Integer id,Boolean includeReferenceData,Boolean includeReferenceDataForEdit) {
		GenericInterface rs = invokeServerForGenericInterface(builder.buildSearchFeeRQ(id,includeReferenceData,includeReferenceDataForEdit));
		if(rs==null) return null;
		return rs.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType deleteFee(Integer id,Boolean includeReferenceData,Boolean includeReferenceDataForEdit) {
		GenericInterface rs = invokeServerForGenericInterface(builder.buildDeleteFeeRQ(id,includeReferenceData,includeReferenceDataForEdit));
		if(rs==null) return null;
		return rs.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType saveFeeNonBO(Fee fee,Boolean includeReferenceData,Boolean includeReferenceDataForEdit) {
		// Save and search share one builder method. Only the request object passed in, a save or a
		// search request, decides which operation is sent.
		GenericInterface rs = invokeServerForGenericInterface(builder.buildFeeNonBORQ(fee,includeReferenceData,includeReferenceDataForEdit,new FeeInterfaceNonBOSaveRQ()));
		if(rs==null) return null;
		return rs.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType searchFeeNonBO(Fee fee,Boolean includeReferenceData,Boolean includeReferenceDataForEdit) {
		// This is the same builder call as saveFeeNonBO, except that a search request object
		// selects the search operation.
		GenericInterface rs = invokeServerForGenericInterface(builder.buildFeeNonBORQ(fee,includeReferenceData,includeReferenceDataForEdit, new FeeInterfaceNonBOSearchRQ()));
		if(rs==null) return null;
		return rs.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType customSearchProductByMerchantItemId(String merchantItemId, com.fenmevia.vo.PaginationType pagination) {
		GenericInterface rs = invokeServerForGenericInterface(builder.customSearchProductByMerchantItemId(merchantItemId,pagination));
		if(rs==null) return null;
		return rs.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public GetReportRS searchCustomerRedeemedVouchers(String customerId, String startDate, String endDate) {
		// A filter is added only for a non-null, non-empty argument. With all three blank, the
		// report still runs, with an empty parameter list. Parameters are added in this order:
		// customer id, then from date, then to date.
		List<ParameterType> parameters = new ArrayList<ParameterType>();
		if (customerId != null && !customerId.equals("")) {
			parameters.add(new ParameterType("CUX_CUSTOMER_VOUCHERS_SEARCH_CUSTOMER_ID", customerId, null));
		}
		if (startDate != null && !startDate.equals("")) {
			parameters.add(new ParameterType("CUX_CUSTOMER_VOUCHERS_SEARCH_FROM_DATE", startDate, null));
		}
		if (endDate != null && !endDate.equals("")) {
			parameters.add(new ParameterType("CUX_CUSTOMER_VOUCHERS_SEARCH_TO_DATE", endDate, null));
		}
		return apiInterface.getReport("CUX_CUSTOMER_REDEEMED_VOUCHERS_SEARCH", null, null, parameters, null);
	}
	
	@Override
	public VerifyEmployeeRS employeeClockInOutUsingFotoOrSignature(Integer receiverEmployeeId, Employee thisEmployee, String searchType, String fotoBase64) {
		// Clock in or out is a verifyEmployee call with null for its third argument and "N" as its
		// last argument. Change those values only together with verifyEmployee.
		return verifyEmployee(receiverEmployeeId, thisEmployee, null, searchType, fotoBase64, "N");
	}
	
	/**
	 * To search money requested details
	 *
	 * @param dataList list of ParameterType objects (optional)
	 * @return the data list rs
	 */
	@Override
	public GetDataListRS getMoneyRequestedDetails(List<ParameterType> dataList) {
		// The key string selects the money request search. The dataList filters are optional.
		return getDataList("CUX_REQUEST_MONEY_SEARCH", dataList);
    }
	
	@Override
	public CreateAlertRS sendFeedback(int accountId,String content) {
		Alert alert = new Alert();
		alert.setAlertType("Feedback");
		alert.setAlertMessage(content);
		// Arrays.asList returns a fixed-size list. Anything that later calls add or remove on the
		// notification types gets UnsupportedOperationException.
		alert.setNotificationType(Arrays.asList("WEB","EMAIL"));
		// The timestamp is taken while the alert is built, from the default time zone's calendar,
		// not when the server receives it.
		alert.setAlertTs(Calendar.getInstance().getTime());
		alert.setAlertLevel("INFO");
		alert.setAlertStatus("NEW");
		AlertFrom alertFrom = new AlertFrom();
		// MERCHANT here and CUSTOMER in sendCUXCustomerFeedback is the only difference between the
		// two feedback methods. Everything else about the alert is the same.
		alertFrom.setEntityType("MERCHANT");
		alertFrom.setEntityID(accountId);
		alert.setAlertFrom(alertFrom);
		
		AlertTo alertTo = new AlertTo();
		// Support is the one recipient of the feedback alert. The recipient list always holds
		// exactly this one AlertTo.
		alertTo.setToSupport("Y");
		List<AlertTo> alertToList = new ArrayList<AlertTo>();
		alertToList.add(alertTo);
		alert.setAlertTo(alertToList );
		
		Interface rs = invokeServer(builder.getCreateRequestForAlert(alert));
		if(rs==null) return null;
		CreateAlertRS createRS = rs.getAlertInterface().getCreateRS();
		return createRS;
	}
	
	@Override
	public CreateAlertRS sendCUXCustomerFeedback(int accountId,String content) {
		Alert alert = new Alert();
		alert.setAlertType("Feedback");
		alert.setAlertMessage(content);
		alert.setNotificationType(Arrays.asList("WEB","EMAIL"));
		alert.setAlertTs(Calendar.getInstance().getTime());
		alert.setAlertLevel("INFO");
		alert.setAlertStatus("NEW");
		AlertFrom alertFrom = new AlertFrom();
		// The sender is a customer account, which is what separates this from sendFeedback. The
		// type, level, status, channels and support recipient are the same.
		alertFrom.setEntityType("CUSTOMER");
		alertFrom.setEntityID(accountId);
		alert.setAlertFrom(alertFrom);
		
		AlertTo alertTo = new AlertTo();
		alertTo.setToSupport("Y");
		List<AlertTo> alertToList = new ArrayList<AlertTo>();
		alertToList.add(alertTo);
		alert.setAlertTo(alertToList );
		
		Interface rs = invokeServer(builder.getCreateRequestForAlert(alert));
		if(rs==null) return null;
		CreateAlertRS createRS = rs.getAlertInterface().getCreateRS();
		return createRS;
	}
	
	@Override
	public BaseOperationType updateCategory(List<Item> items) {
		GenericInterface rs = invokeServerForGenericInterface(builder.updateCategory(items));
		if(rs==null) return null;
		return rs.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType updateCategory(List<ItemSubCategory> subCategories, String parentName, Integer parentId, Integer companyId) {
		// Delegates with null URI and null format, so no icon or icon format is set on the item.
		return updateCategory(subCategories, parentName, parentId, companyId, null, null);
	}
	
	@Override
	public BaseOperationType updateCategory(List<ItemSubCategory> subCategories, String parentName, Integer parentId, Integer companyId, String categoryURI, String categoryURIFormat) {
		List<Item> items = new ArrayList<Item>();
		Item item = new Item();
		item.setCompanyId(companyId);
		// The icon and its format are set only when a URI is given. A format given without a URI
		// is ignored. A URI given without a format is sent as "JPEG".
		if (categoryURI != null) {
			item.setIcon(categoryURI);
			if (categoryURIFormat != null) item.setIconFormat(categoryURIFormat);
			else item.setIconFormat("JPEG");
		}
		
		List<ItemSubCategory> itemSubCategories = new ArrayList<ItemSubCategory>();
		// Only the child id and child name are copied into new ItemSubCategory objects, so any
		// other fields on the caller's subcategories are not sent. A null list throws
		// NullPointerException here. An empty list sends the parent with no children.
		for (ItemSubCategory subCategory : subCategories) {
			ItemSubCategory subCategory1 = new ItemSubCategory();
			subCategory1.setChildCategoryId(subCategory.getChildCategoryId());
			subCategory1.setChildCategoryName(subCategory.getChildCategoryName());
			itemSubCategories.add(subCategory1);
		}
		
		// The request always holds one Item with exactly one parent category. Several parents need
		// the overload that takes a list of ItemParentCategory.
		List<ItemParentCategory> itemParentCategories = new ArrayList<ItemParentCategory>();
		ItemParentCategory itemParentCategory = new ItemParentCategory();
		itemParentCategory.setParentCategoryName(parentName);
		itemParentCategory.setParentCategoryId(parentId);
		itemParentCategory.setItemSubCategories(itemSubCategories);
		itemParentCategories.add(itemParentCategory);
		item.setItemParentCategories(itemParentCategories);
		items.add(item);
		
		// This goes through the same update path as a caller-built item list.
		return updateCategory(items);
	}
	
	@Override
	public BaseOperationType deleteCategory(List<String> subCategoryNames, String parentName, Integer parentId, Integer companyId) {
		List<Item> items = new ArrayList<Item>();
		Item item = new Item();
		item.setCompanyId(companyId);
		
		List<ItemSubCategory> itemSubCategories = new ArrayList<ItemSubCategory>();
		// Subcategories to delete are found by name only, with no child id set. A null list throws
		// NullPointerException. An empty list sends the parent with no children.
		for (String subCategoryName : subCategoryNames) {
			ItemSubCategory subCategory = new ItemSubCategory();
			subCategory.setChildCategoryName(subCategoryName);
			itemSubCategories.add(subCategory);
		}
		
		List<ItemParentCategory> itemParentCategories = new ArrayList<ItemParentCategory>();
		ItemParentCategory itemParentCategory = new ItemParentCategory();
		itemParentCategory.setParentCategoryName(parentName);
		itemParentCategory.setParentCategoryId(parentId);
		itemParentCategory.setItemSubCategories(itemSubCategories);
		itemParentCategories.add(itemParentCategory);
		item.setItemParentCategories(itemParentCategories);
		items.add(item);
		
		// This goes through the same delete path as a caller-built item list.
		return deleteCategory(items);
	}
	
	@Override
	public BaseOperationType deleteCategory(List<Item> items) {
		GenericInterface rs = invokeServerForGenericInterface(builder.deleteCategory(items));
		if(rs==null) return null;
		return rs.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType updateCategory(List<ItemParentCategory> itemParentCategories, Integer companyId) {
		List<Item> items = new ArrayList<Item>();
		Item item = new Item();
		item.setCompanyId(companyId);
		item.setItemParentCategories(itemParentCategories);
		items.add(item);
		// The caller's parent categories are placed under one Item for the given company and sent
		// through the list-of-items update.
		return updateCategory(items);
	}
	
	@Override
	public GetReportRS getLoyaltyProgramByMerchantId(String merchantId) {
		List<ParameterType> parameters = new ArrayList<ParameterType>();
		// A null or empty merchantId adds no parameter, and the loyalty program report is then
		// requested with an empty list.
		if (merchantId != null && !merchantId.equals("")) {
			parameters.add(new ParameterType("PARAM_LOYALTY_PROGRAM_MERCHANT_ID", merchantId, null));
		}
		return apiInterface.getReport("REPORT_LOYALTY_PROGRAM", null, null, parameters, null);
	}
	
	@Override
	public UpdateRS updateTransactionComments(Integer receiverCompanyId,String transactionHandle,Double transactionAmount,Double taxAmount,String transactionCurrency,
			Double transactionDiscountAmount,String recommendation,String transactionComment1,String transactionComment2,String transactionComment3,
			String transactionComment4,String transactionComment5) {
		
		// All five comment fields and the amounts are passed through as given. Only the builder
		// decides which of them are sent.
		Interface rs = invokeServer(builder.getRequestToUpdateTransactionComments(receiverCompanyId,transactionHandle,transactionAmount,taxAmount,transactionCurrency,
				transactionDiscountAmount,recommendation,transactionComment1,transactionComment2,transactionComment3,transactionComment4,transactionComment5));
		if(rs==null) return null;
		UpdateRS updateRS = rs.getTransactionInterface().getUpdateRS();
		return updateRS;
	}
	
	/**
	 * Get the target interface class
	 * @return the target interface
	 */
	public TargetInterface getTargetInterface(){
		return this.target;
	}
	@Override
	public SearchRS searchTransactionByCommentsAndMerchantId(String transactionCommentValue,Integer companyAccountId) {
		Interface rs = invokeServer(builder.getSearchTransactionByCommentsAndMerchantId(transactionCommentValue,companyAccountId));
		if(rs==null) return null;
		SearchRS searchRS = rs.getTransactionInterface().getSearchRS();
		return searchRS;
	}
	
	@Override
	public SearchRS searchTransactionByCommentsAndMerchantId(String transactionCommentValue,Integer companyAccountId,String command) {
		// The command argument is passed through to the builder. The two-argument overload builds
		// its request without one.
		Interface rs = invokeServer(builder.getSearchTransactionByCommentsAndMerchantId(transactionCommentValue,companyAccountId,command));
		if(rs==null) return null;
		SearchRS searchRS = rs.getTransactionInterface().getSearchRS();
		return searchRS;
	}
	
	@Override
	public SearchRS searchTransactionForRefundUsingClientTransacionId(Integer accountId,Date date,Double transactionAmount, String clientTransactionId) {
		// The date, amount and client transaction id are passed together to find the original
		// transaction for a refund. The result comes from the search slot.
		Interface rs = invokeServer(builder.getSearchTransactionForRefundUsingClientTransacionId(accountId,date,transactionAmount,clientTransactionId));
		if(rs==null) return null;
		SearchRS searchRS = rs.getTransactionInterface().getSearchRS();
		return searchRS;
	}
	
	@Override
	public BaseOperationType getRequestLogByRequestId(RequestLogDetailConfigList requestLogDetailConfigList) {
		GenericInterface rs = invokeServerForGenericInterface(builder.getRequestLogConfig(requestLogDetailConfigList));
		if(rs==null) return null;
		return rs.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public GetDataListRS getInformLookupValuesByCompanyID(List<ParameterType> dataList) {
		// The key string selects the company-specific lookup search.
		return getDataList("INFORM_COMPANY_SPECIFIC_LOOKUP_SEARCH", dataList);
    }
	
	@Override
	public GetDataListRS getDataListItemAllCategoryList(List<ParameterType> datalist, PaginationType pagination) {
		// Same rule as the tax type search: null and an empty list both reach the builder as null,
		// and only a non-empty list is forwarded.
		Interface rs = invokeServer(datalist==null||datalist.isEmpty()?builder.getDataListPaginationRequest("ITEM_ALL_CATEGORY_LIST",null, pagination)
				:builder.getDataListPaginationRequest("ITEM_ALL_CATEGORY_LIST",datalist, pagination));
		if(rs==null) return null;
		GetDataListRS g = rs.getDataInterface().getGetDataListRS();
		return g;
	}
	
	@Override
	public TransactionResponseBase transactionByExternalCustomerId(String externalCustomerId, String customerCode1Lookup, String customerCode2Lookup, Double amount,
			String currencyLookup, String incomeCityLookupId,String incomeStateLookupId,Image customerPhoto, List<Image> documentImages, String customerRef,
			boolean onlyAccounts, List<Image> registrationImages, boolean validateFormat, String ip, boolean isForceAuth, Map<String, String> uiCustVars, TransactionSecurity transactionSecurity,
			String source, boolean acceptCharges, String tokenId) {
		
		Interface rs = invokeServer(builder.getRequestForTransactionByExternalCustomerId(externalCustomerId, customerCode1Lookup, customerCode2Lookup, amount,
				currencyLookup, incomeCityLookupId,incomeStateLookupId,customerPhoto, documentImages, customerRef,
				onlyAccounts, registrationImages, validateFormat, ip, isForceAuth, uiCustVars, transactionSecurity,
				source, acceptCharges, tokenId));
		if(rs==null) return null;
		// Despite the variable name, this returns the auth response slot, not the sale slot.
		TransactionResponseBase saleRS = rs.getTransactionInterface().getAuthRS();
		return saleRS;
	}
	
	@Override
	public SearchMerchantRS searchMoreLikeThisSeller(String merchantDetails) {
		Interface rs = invokeServer(builder.getMoreLikeThisMerchantRequest(merchantDetails));
		if(rs==null) return null;
		// Merchant searches are answered in the merchant interface, not the transaction interface.
		com.fenmevia.response.merchant.SearchMerchantRS searchRS = rs.getMerchantInterface().getSearchRS();
		return searchRS;
	}
	
	@Override
	public BaseOperationType createServiceConfig(List<ServerConfig> serverConfigList) {
		GenericInterface rs = invokeServerForGenericInterface(builder.createServiceConfig(serverConfigList));
		if(rs==null) return null;
		return rs.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType createOwnerConfigNew(OwnerCompanyConfigsNew ownerCompanyConfigsNew) {
		GenericInterface rs = invokeServerForGenericInterface(builder.createOwnerConfigNew(ownerCompanyConfigsNew));
		if(rs==null) return null;
		return rs.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public BaseOperationType updateOwnerConfigSettings(OwnerCompanyConfigsNew ownerCompanyConfig) {
		// A null response gives null. A non-null response is read through getBaseEntityType() with
		// no check, so a response without a base entity throws NullPointerException. The other
		// GenericInterface methods below follow this same pattern.
		GenericInterface response = invokeServerForGenericInterface(builder.updateOwnerConfigSettings(ownerCompanyConfig));
		if (response == null)
			return null;
		else {
			return response.getBaseEntityType().getBaseOperationType();
		}
	}

	@Override
	public BaseOperationType deleteOwnerCompanyConfigSetting(OwnerCompanyConfigsNew ownerCompanyConfig) {
		GenericInterface response = invokeServerForGenericInterface(builder.deleteOwnerCompanyConfigSetting(ownerCompanyConfig));
		if (response == null)
			return null;
		else {
			return response.getBaseEntityType().getBaseOperationType();
		}
	}

	@Override
	public BaseOperationType searchOwnerCompanyConfigForNew(OwnerCompanyConfigsNew ownerCompanyConfig) {
		GenericInterface response = invokeServerForGenericInterface(builder.searchOwnerCompanyConfigFromAppandCompIdNew(ownerCompanyConfig));
		if (response == null)
			return null;
		else {
			return response.getBaseEntityType().getBaseOperationType();
		}
	}

	@Override
	public BaseOperationType updateServiceConfig(List<ServerConfig> serverConfigList) {
		GenericInterface response = invokeServerForGenericInterface(builder.updateServiceConfig(serverConfigList));
		if (response == null)
			return null;
		else {
			return response.getBaseEntityType().getBaseOperationType();
		}
	}

	@Override
	public BaseOperationType enableDisableServiceConfig(List<ServerConfig> serverConfig) {
		// This uses the same builder call as updateServiceConfig, so the two requests differ only
		// by the list passed in.
		GenericInterface response = invokeServerForGenericInterface(builder.updateServiceConfig(serverConfig));
		if (response == null)
			return null;
		else {
			return response.getBaseEntityType().getBaseOperationType();
		}
	}

	@Override
	public BaseOperationType generateIntegReport(String reportName) {
		GenericInterface response = invokeServerForGenericInterface(builder.generateIntegReport(reportName));
		if (response == null)
			return null;
		else {
			return response.getBaseEntityType().getBaseOperationType();
		}
	}

	@Override
	public BaseOperationType restartBatch(String batchName) {
		GenericInterface response = invokeServerForGenericInterface(builder.restartBatch(batchName));
		if (response == null)
			return null;
		else {
			return response.getBaseEntityType().getBaseOperationType();
		}
	}

	@Override
	public GetDataListRS getApplicationSubscribedCompanies(List<ParameterType> params) {
		// The first argument names the server-side data list. The caller's parameter list is
		// passed through unchanged, including null.
		return getDataList("APPLICATION_SUBSCRIBED_BY",params);
	}

	@Override
	public UpdateRS getRequestToUpdateTransactionCustomer(Double postedAmount, Double transactionFee, String updateComment, Double latitude,
			String longitude, String customerName, String customerPhone, String customerPhoneCountry, String customerEMail, String customerRef, String langId, String customerId) {
		// Interface-based methods read one typed slot of the response. Here it is the transaction
		// interface's update slot. Like the base entity above, the intermediate getter is not
		// null-checked.
		Interface response = invokeServer(builder.getRequestToUpdateTransactionCustomer(postedAmount, transactionFee, updateComment,latitude,longitude,customerName, customerPhone, customerPhoneCountry,customerEMail,customerRef,langId,customerId ));
		if (response == null)
			return null;
		else {
			return response.getTransactionInterface().getUpdateRS();
		}
	}

	@Override
	public GetDataListRS getMerchantValidationType(List<ParameterType> params) {
		return getDataList("MERCHANT_APP_CONF_DATA", params);
	}

	@Override
	public GetDataListRS getMerchantServiceConfValues(List<ParameterType> params) {
		return getDataList("MERCHANT_SERVICE_CONFIG", params);
	}

	@Override
	public GetReportRS searchOfferCashBackForCustomer(String customerId, String fromDate, String toDate) {
		List<ParameterType> list = new ArrayList<ParameterType>();
		// Null or empty filters are left out of the list rather than sent blank. With all three
		// blank, the list is empty and the report runs with no filters.
		if (customerId != null && !"".equals(customerId)) {
			ParameterType p = new ParameterType("CUX_CUSTOMER_CASHBACK_SEARCH_CUSTOMER_ID", customerId, null);
			list.add(p);
		}
		if (fromDate != null && !"".equals(fromDate)) {
			ParameterType p = new ParameterType("CUX_CUSTOMER_CASHBACK_SEARCH_FROM_DATE", fromDate, null);
			list.add(p);
		}
		if (toDate != null && !"".equals(toDate)) {
			ParameterType p = new ParameterType("CUX_CUSTOMER_CASHBACK_SEARCH_TO_DATE", toDate, null);
			list.add(p);
		}

		// This report goes through the static apiInterface, not through this instance, so the
		// result depends on what that shared field holds when the method runs.
		return apiInterface.getReport("DATA_CUX_CUSTOMER_CASHBACK", null, null, list, null);
	}

	@Override
	public BaseOperationType findAuditRecord(AuditReaderConfigList auditReaderConfigList) {
		GenericInterface response = invokeServerForGenericInterface(builder.getAuditReaderConfig(auditReaderConfigList));
		if (response == null)
			return null;
		else {
			return response.getBaseEntityType().getBaseOperationType();
		}
	}

	@Override
	public CreateCustomerRS createCustomerWithNotificationSettings(Person person, String dba, String employeeRef, String companyRef, String userName,
			List<NotificationTypeSettings> notificationTypeSettingsList, String langId) {
		// This overload takes a language id and uses the notification-specific builder call. The
		// overload that takes a TransactionSecurity list uses a different builder call and no
		// language.
		Interface response = invokeServer(builder.getCreateRequestForCustomerAsPersonWithNotification(person, dba, employeeRef, companyRef, userName, notificationTypeSettingsList,
				langId));
		if (response == null)
			return null;
		else {
			return response.getCustomerInterface().getCreateResponse();
		}
	}

	@Override
	public SearchOfferRS searchOffersNearByMerchant(String merchantId) {
		Interface response = invokeServer(builder.getOffersNearByMerchant(merchantId));
		if (response == null)
			return null;
		else {
			return response.getOfferInterface().getSearchRS();
		}
	}

	@Override
	public GenerateMobileVerificationCodeRS generateMobileVerificationCode(String customerUsername, String mobileNumber, String mobileCountryCode) {
		Interface response = invokeServer(builder.buildGenerateMobileVerificationRequest(customerUsername, mobileNumber, mobileCountryCode));
		if (response == null) {
			return null;
		} else {
			return response.getCustomerInterface().getGenerateMobileVerificationCodeRS();
		}
	}

	@Override
	public VerifyMobileVerificationCodeRS verifyMobileVerificationCode(String customerUsername, String mobileNumber, String verificationCode) {
		Interface response = invokeServer(builder.buildVerifyMobileVerificationRequest(customerUsername, mobileNumber, verificationCode));
		if (response == null) {
			return null;
		} else {
			return response.getCustomerInterface().getVerifyMobileVerificationCodeRS();
		}
	}

	@Override
	public GetDataListRS getCustomerConnectionRelationMasterList() {
		// This passes null rather than an empty list, so getDataList receives no parameter list at
		// all.
		return getDataList("CUSTOMER_CONNECTION_RELATIONSHIP_MASTER_LOOKUP", null);
	}

	@Override
	public BaseOperationType customSearchProduct(com.fenmevia.vo.PaginationType pagination, String merchantCode, String productCode, String offerCode) {
		GenericInterface response = invokeServerForGenericInterface(builder.customSearchProduct(pagination, merchantCode, productCode, offerCode));
		if (response == null)
			return null;
		else {
			return response.getBaseEntityType().getBaseOperationType();
		}
	}

	@Override
	public ClearBiometricDataRS clearBiometricData(String entityType, String customerUsername, String companyReference) {
		Interface response = invokeServer(builder.getClearBiometricDataForPerson(entityType, customerUsername, companyReference));
		if (response == null)
			return null;
		else {
			return response.getPersonInterface().getClearBiometricDataRS();
		}
	}

	@Override
	public GetImageDataRS getImagesForGivenImageTypesAndResolutionForEntity(String entityType, Integer entityId, Map<String, String> imageTypeAndColorNameMapping,
			String langId) {

		Interface response = invokeServer(builder.getImagesForGivenImageTypesAndResolutionForEntity(entityType, entityId, imageTypeAndColorNameMapping, langId));
		if (response == null) {
			return null;
		} else {
			return response.getDataInterface().getGetImageDataRS();
		}
	}

	@Override
	public AadharSearchRS searchAadharData(Person person) {
		Interface response = invokeServer(builder.searchAadharData(person));
		if (response == null)
			return null;
		else {
			return response.getPersonInterface().getAadharSearchRS();
		}
	}

	@Override
	public BaseOperationType intrinsicAadhaarLookup(CustomFieldWrapperType customFieldWrapper) {
		GenericInterface response = invokeServerForGenericInterface(builder.intrinsicAadhaarLookup(customFieldWrapper));
		if (response == null)
			return null;
		else {
			return response.getBaseEntityType().getBaseOperationType();
		}
	}

	@Override
	public BaseOperationType mapCustomerWithForm(CustomFormWrapperType formWrapper) {
		GenericInterface response = invokeServerForGenericInterface(builder.mapCustomerWithForm(formWrapper));
		if (response == null)
			return null;
		else {
			return response.getBaseEntityType().getBaseOperationType();
		}
	}
	
	@Override
	public GetDataListRS getMerchantWalletBalance(Integer companyId) {
		List<ParameterType> params = new ArrayList<ParameterType>();
		// companyId must not be null, because toString() would throw NullPointerException before
		// any request is built. This uses the two-argument ParameterType constructor, unlike the
		// three-argument calls with a null third value in the cashback search.
		params.add(new ParameterType("MERCHANT_AVAILABLE_BALANCE_COMPANY_ID",companyId.toString()));
		return getDataList("MERCHANT_WALLET_AVAILABLE_BALANCE",params);
	}

	@Override
	public TransactionResponseBase SendMoney(Customer customer, Double amount, FinancialDetails fromAccount, List<Customer> toCustomersList, ReceiverFinancialDetails toAccount,Person receiverPerson, 
			List<String> localCurrencyMasterList, Memo memo, String customerName, String localCurrencyBaseNumeric,
			String langId, ScheduleType scheduleType, String merchantAppCode, Double usdAmount) {
		// The capitalised name must stay exactly as APIInterface declares it. Renaming it would
		// break the @Override and fail compilation.
		Interface response = invokeServer(builder.getRequestForTransfer(customer, amount, fromAccount, toCustomersList, toAccount,receiverPerson, localCurrencyMasterList, memo, customerName, 
				localCurrencyBaseNumeric, langId, scheduleType, merchantAppCode, usdAmount));
		if (response == null)
			return null;
		else {
			return response.getTransactionInterface().getAuthRS();
		}
	}
	
	@Override
	public GetDataListRS getEmployeePreferredLanguage(Integer employeeId) {
		List<ParameterType> params = new ArrayList<ParameterType>();
		// The parameter name and the data list name are the same string. employeeId must not be
		// null.
		params.add(new ParameterType("EMPLOYEE_APPLICATION_LANGUAGE",employeeId.toString()));
		return getDataList("EMPLOYEE_APPLICATION_LANGUAGE",params);
	}

	@Override
	public GetDataListRS getCustomerPreferredLanguage(Integer customerId) {
		List<ParameterType> params=new ArrayList<ParameterType>();
		// customerId must not be null, because toString() would throw before the lookup.
		params.add(new ParameterType("CUSTOMER_APPLICATION_LANGUAGE",customerId.toString()));
		return getDataList("CUSTOMER_APPLICATION_LANGUAGE", params);	
	}

	@Override
	public CalculateTransactionFeeRS calculateTransactionFee(String customerMerchCompRef, String additionalInfo, String langId, Double usdAmount) {
		Interface response = invokeServer(builder.getRequestForTrxnFeeCalculation(customerMerchCompRef, additionalInfo, langId, usdAmount));
		if (response == null)
			return null;
		else {
			// The fee result comes from its own slot on the transaction interface, not from the
			// auth or update slots.
			return response.getTransactionInterface().getCalculateTransactionFeeRS();
		}
	}

	@Override
	public UpdateRS getRequestToUpdateTransactionWithFinancialData(Double postedAmount, Double transactionFee, String updateComment, Double latitude,
			String longitude, String customerName, String customerPhone, String customerPhoneCountry, String customerEMailAddress, String customerRef,
			String langId, String customerId, List<FinancialDetails> financialDetailList) {

		Interface response = invokeServer(builder.getRequestToUpdateTransactionWithFinancialData(postedAmount, transactionFee, updateComment, latitude, longitude,
				customerName, customerPhone, customerPhoneCountry, customerEMailAddress, customerRef, langId, customerId, financialDetailList));
		if (response == null)
			return null;
		else {
			return response.getTransactionInterface().getUpdateRS();
		}

	}

	@Override
	public TransactionResponseBase transactionPurchaseAuthWithPriorApprovalCode(Customer customer, Integer merchantCompanyId, String purchaseTransactionId, List<Order> orderList, Double tip,
			Double shippingFee, String customDate, List<FinancialDetails> financialDetailsList, String authCode, String currencyMasterCode, String baseNumeric, ScheduleType scheduleType, List<String> uniqueItems,
			TransactionAdditionalDiscount additionalDiscount,Double refundTip, List<TransactionImage> images, String dba, String referenceNumber, String amountWithCurrency) {
		Interface response = invokeServer(builder.getRequestForPurchaseAuthWithPriorApprovalCode(customer, merchantCompanyId, purchaseTransactionId, orderList, tip, shippingFee, customDate, financialDetailsList, authCode, currencyMasterCode, baseNumeric, scheduleType, uniqueItems, 
				additionalDiscount, refundTip,images, dba, referenceNumber, amountWithCurrency));
		if (response == null) {
			return null;
		} else {
			// The purchase result is read from the auth slot, the same one SendMoney uses.
			return response.getTransactionInterface().getAuthRS();
		}
	}

	@Override
	public CreateCustomerRS createCustomerWithNotificationSettings(Person person, String dba, String employeeRef, String companyRef, String userName,
			List<NotificationTypeSettings> notificationTypeSettingsList, List<TransactionSecurity> transactionSecurityList) {

		// The transaction security list goes to getCreateRequestForCustomerAsPerson. Both
		// overloads read the same create-response slot.
		Interface response = invokeServer(builder.getCreateRequestForCustomerAsPerson(person, dba, employeeRef, companyRef, userName, notificationTypeSettingsList, transactionSecurityList));
		if (response == null)
			return null;

		else {
			return response.getCustomerInterface().getCreateResponse();
		}

	}

	@Override
	public TransactionResponseBase saleTransactionRefund(Integer merchantCompanyId, Integer customerId, String merchantCompanyRef, Double amount, String refundComment, String languageId,
			List<TransactionImage> transactionImages, String originalTransactionRef) {

		// This is the same request as the nine-argument overload, but with a null financial detail
		// list.
		Interface response = invokeServer(builder.getSaleRequestForRefund(merchantCompanyId, customerId, merchantCompanyRef, amount, refundComment, languageId, transactionImages, originalTransactionRef, null));
		if (response == null) {
			return null;
		} else {
			// Refunds are read from the void response slot, not the auth slot used by purchases
			// and transfers.
			return response.getTransactionInterface().getVoidRS();
		}

	}

	@Override
	public TransactionResponseBase saleTransactionRefund(Integer merchantCompanyId, Integer customerId, String merchantCompanyRef, Double amount, String refundComment, String languageId,
			List<TransactionImage> transactionImages, String originalTransactionRef, List<FinancialDetails> financialDetailList) {

		Interface response = invokeServer(builder.getSaleRequestForRefund(merchantCompanyId, customerId, merchantCompanyRef, amount, refundComment, languageId, transactionImages, originalTransactionRef, financialDetailList));
		if (response == null) {
			return null;
		} else {
			return response.getTransactionInterface().getVoidRS();
		}

	}
	
	@Override
	public BaseOperationType createManufacturer(com.fenmevia.ids.vo.Company companyType) {
		GenericInterface response = invokeServerForGenericInterface(builder.createManufacturer(companyType));
		if (response == null)
			return null;
		else {
			return response.getBaseEntityType().getBaseOperationType();
		}

	}
	
	@Override
	public BaseOperationType deleteManufacturer(com.fenmevia.ids.vo.Company companyType) {
		GenericInterface response = invokeServerForGenericInterface(builder.deleteManufacturer(companyType));
		if (response == null)
			return null;
		else {
			return response.getBaseEntityType().getBaseOperationType();
		}
	}

	@Override
	public BaseOperationType createItemMaster(List<Item> list) {
		GenericInterface response = invokeServerForGenericInterface(builder.createMasterItem(list));
		if (response == null)
			return null;
		else {
			return response.getBaseEntityType().getBaseOperationType();
		}
	}
	
	@Override
	public BaseOperationType updateItemMaster(List<Item> list) {
		GenericInterface response = invokeServerForGenericInterface(builder.updateMasterItem(list));
		if (response == null)
			return null;
		else {
			return response.getBaseEntityType().getBaseOperationType();
		}
	}

	@Override
	public BaseOperationType createScheduleFile(List<OutboundFileSchedule> list) {
		GenericInterface response = invokeServerForGenericInterface(builder.createFileSchedule(list));
		if (response == null)
			return null;
		else {
			return response.getBaseEntityType().getBaseOperationType();
		}
	}

	@Override
	public BaseOperationType searchScheduleFileById(OutboundFileSchedule fileSchedule) {
		GenericInterface response = invokeServerForGenericInterface(builder.searchFileSchedule(fileSchedule));
		if (response == null)
			return null;
		else {
			return response.getBaseEntityType().getBaseOperationType();
		}
	}

	@Override
	public BaseOperationType deleteScheduleFileById(OutboundFileSchedule fileSchedule) {
		GenericInterface response = invokeServerForGenericInterface(builder.deleteFileSchedule(fileSchedule));
		if (response == null)
			return null;
		else {
			return response.getBaseEntityType().getBaseOperationType();
		}
	}
	
	@Override
	public GetDataListRS getReasondata(List<ParameterType> params) {
		return getDataList("SEARCH_REASON", params);
	
	}	

	/**
	 * Fills map with display labels keyed by name: five INTRINSIC_* entries, then LABEL_<psgfKey>
	 * for each field, GROUP_<id> for each group and SECTION_<id> for each section. Every value is
	 * a one-element list with field set and group set "0". map.put replaces any existing entry, so
	 * a repeated key keeps the value written last.
	 */
	@Override
	public void getMapForIntrinsicData(CustomFormWrapperType forms, Map<String, List<IPSGFValueType>> map,
			String language, CustomProductType product) {
		PSGFValueType psgfValueInTrinsic=null;
		List<IPSGFValueType> listInTrinsic = null;
		
		listInTrinsic = new ArrayList<IPSGFValueType>();
		psgfValueInTrinsic = new PSGFValueType();
		// Only the first entry of getCustomFormDatas() is read, so that list must not be empty.
		// INTRINSIC_FORMID is added only when the form id is non-null. The four entries below are
		// always added, even when their value is null.
		if(forms.getCustomFormDatas().get(0).getCustomFormId() != null){
			psgfValueInTrinsic.setPsgfValue(forms.getCustomFormDatas().get(0).getCustomFormId().toString());
			psgfValueInTrinsic.setFieldSetId("0");
			psgfValueInTrinsic.setGroupSetId("0");
			listInTrinsic.add(psgfValueInTrinsic);
			map.put("INTRINSIC_FORMID", listInTrinsic);
		}

		listInTrinsic = new ArrayList<IPSGFValueType>();
		psgfValueInTrinsic = new PSGFValueType();
		psgfValueInTrinsic.setPsgfValue(forms.getCustomFormDatas().get(0).getCreatedBy());
		psgfValueInTrinsic.setFieldSetId("0");
		psgfValueInTrinsic.setGroupSetId("0");
		listInTrinsic.add(psgfValueInTrinsic);
		map.put("INTRINSIC_CREATED_BY", listInTrinsic);
		
		listInTrinsic = new ArrayList<IPSGFValueType>();
		psgfValueInTrinsic = new PSGFValueType();
		psgfValueInTrinsic.setPsgfValue(forms.getCustomFormDatas().get(0).getCreatedTime());
		psgfValueInTrinsic.setFieldSetId("0");
		psgfValueInTrinsic.setGroupSetId("0");
		listInTrinsic.add(psgfValueInTrinsic);
		map.put("INTRINSIC_CREATED_TIME", listInTrinsic);
		
		listInTrinsic = new ArrayList<IPSGFValueType>();
		psgfValueInTrinsic = new PSGFValueType();
		psgfValueInTrinsic.setPsgfValue(forms.getCustomFormDatas().get(0).getLastModifiedBy());
		psgfValueInTrinsic.setFieldSetId("0");
		psgfValueInTrinsic.setGroupSetId("0");
		listInTrinsic.add(psgfValueInTrinsic);
		map.put("INTRINSIC_LAST_MOD_BY", listInTrinsic);
		
		listInTrinsic = new ArrayList<IPSGFValueType>();
		psgfValueInTrinsic = new PSGFValueType();
		psgfValueInTrinsic.setPsgfValue(forms.getCustomFormDatas().get(0).getLastModifiedTime());
		psgfValueInTrinsic.setFieldSetId("0");
		psgfValueInTrinsic.setGroupSetId("0");
		listInTrinsic.add(psgfValueInTrinsic);		
		map.put("INTRINSIC_LAST_MOD_TIME", listInTrinsic);	

		forms.getCustomFormDatas().get(0).getCustomProductId();
		
		// The label and id assignments in these loops depend on each other in order. groupId and
		// sectionId are not looked up. They are cut out of the psgf keys of the fields, and the
		// value left by the last field that parsed is used in the GROUP_ and SECTION_ keys.
		for(CustomSectionDetailType section : product.getCustomSectionDetails() ){
			String sectionId = null;
			for(CustomFieldGroupDetailType group : section.getCustomSection().getCustomFieldGroupDetails() ){
				// Reset for each group. If the group has no fields, or every key fails to parse,
				// the key becomes "GROUP_null".
				String groupId = null;
				for(CustomFieldDetailType field : group.getCustomFieldGroup().getCustomFieldDetails() ){
					PSGFValueType psgfValue = null;
					List<IPSGFValueType> list = new ArrayList<IPSGFValueType>();
					String labelId = "LABEL_"+field.getCustomField().getPsgfKey();
					String value = field.getCustomField().getName();
					//check for multilangugae
					if(!StringUtil.isNull(language) && !"".equals(language) ){
						CustomFieldType customField = field.getCustomField();
						String fieldMultiLanugae = customField.getI18NDetails();
						if(fieldMultiLanugae != null && !"".equals(fieldMultiLanugae) ){
							I18NWrappper i18nWrappper = ObjectXMLMapper.toObject (fieldMultiLanugae, I18NWrappper.class);
							if(i18nWrappper != null){
								List<I18N> listResource = i18nWrappper.getI18NS();
								if(listResource != null){
									for(I18N i18n : listResource){
										if( i18n.getLocale().equalsIgnoreCase(language)){
											value = i18n.getName();
											break;
										}
									}
								}
							}
						}
					}
					psgfValue = new PSGFValueType();
					psgfValue.setPsgfValue(value);
					psgfValue.setFieldSetId("0");
					psgfValue.setGroupSetId("0");
					list.add(psgfValue);
					map.put(labelId, list);
					
					// Worked example: psgfKey "A_B_C_D" gives "LABEL_A_B_C_D". Cutting between the
					// first and last "_" gives "A_B_C", so groupId is "A_B" and sectionId is "A".
					// Each assignment stays in effect even if a later substring in this block
					// throws. The catch only logs, so a key with too few "_" leaves the earlier id
					// values in place.
					try{	
						String temp = "LABEL_"+field.getCustomField().getPsgfKey();
						temp = temp.substring(temp.indexOf("_")+1, temp.lastIndexOf("_") );
						groupId = temp.substring(0, temp.lastIndexOf("_"));
						sectionId = groupId.substring(0, groupId.lastIndexOf("_") );	
						// result unused; a section id without "_" only gets logged below
						sectionId.substring(0, sectionId.lastIndexOf("_") );
					}catch(Exception e){
						HandyLogger.info("Exception in PSGF key "+e);
					}			
				}
				// Uses the groupId from the last field of this group, as set above.
				String groupName = "GROUP_"+groupId;
				String value = group.getCustomFieldGroup().getName();
				//check for multilanguage for companyGroup
				String fieldMultiLanugae = group.getCustomFieldGroup().getI18NDetails();
				// Unlike the field labels, this lookup does not check language first.
				// String.equalsIgnoreCase returns false for null, so a null language keeps the
				// group's own name.
				if(fieldMultiLanugae != null && !"".equals(fieldMultiLanugae) ){
					I18NWrappper i18nWrappper = ObjectXMLMapper.toObject (fieldMultiLanugae, I18NWrappper.class);
					if(i18nWrappper != null){
						List<I18N> listResource = i18nWrappper.getI18NS();
						if(listResource != null){
							for(I18N i18n : listResource){
								if( i18n.getLocale().equalsIgnoreCase(language)){
									value = i18n.getName();
									break;
								}
							}
						}
					}
				}
				
				PSGFValueType psgfValue = null;
				List<IPSGFValueType> list = new ArrayList<IPSGFValueType>();
				psgfValue = new PSGFValueType();
				psgfValue.setPsgfValue(value);
				psgfValue.setFieldSetId("0");
				psgfValue.setGroupSetId("0");
				list.add(psgfValue);
				map.put(groupName, list);				
			}
			
			// sectionId is set per section, from the last field parsed in any of its groups. If
			// none parsed, the key is "SECTION_null".
			String sectionName = "SECTION_"+sectionId;
			String value = section.getCustomSection().getName();
			
			//check for multilanguage for section
			
			String fieldMultiLanugae = section.getCustomSection().getI18NDetails();
			// Same locale rule as for groups: first match, ignoring case, and the default name
			// when language is null or does not match.
			if(fieldMultiLanugae != null && !"".equals(fieldMultiLanugae) ){
				I18NWrappper i18nWrappper = ObjectXMLMapper.toObject (fieldMultiLanugae, I18NWrappper.class);
				if(i18nWrappper != null){
					List<I18N> listResource = i18nWrappper.getI18NS();
					if(listResource != null){
						for(I18N i18n : listResource){
							if( i18n.getLocale().equalsIgnoreCase(language)){
								value = i18n.getName();
								break;
							}
						}
					}
				}
			}
			
			PSGFValueType psgfValue = null;
			List<IPSGFValueType> list = new ArrayList<IPSGFValueType>();
			psgfValue = new PSGFValueType();
			psgfValue.setPsgfValue(value);
			psgfValue.setFieldSetId("0");
			psgfValue.setGroupSetId("0");
			list.add(psgfValue);
			map.put(sectionName, list);				
		}
	}

	/**
	 * Asks the server for security questions for the user found by email, login id, mobile or
	 * employee id. The answer is read from the employee part of the result.
	 */
	@Override
	public SearchSecQuestionAllRS getSecurityQuestionsAll(String emailIdLoginIdMobileOrEmployeeId,
			Integer numberOfQuestions,String languageCode) {
		SearchSecQuestionAllRS searchSecQuestionAllRS = null;
		Interface resultInterface = invokeServer(builder.createSearchSecQuestionAllRQ(emailIdLoginIdMobileOrEmployeeId,numberOfQuestions,languageCode));
		if (resultInterface == null)
		{
			return null;
		}
		searchSecQuestionAllRS=resultInterface.getEmployeeInterface().getSearchSecQuestionAllRS();
		return searchSecQuestionAllRS;
	}
	
	@Override
	public SearchSecQuestionSetByEmpRS getSecurityQuestionSetByEmp(String emailIdLoginIdMobileOrEmployeeId,String languageCode,String ssqSetId) {
		SearchSecQuestionSetByEmpRS searchSecQuestionSetByEmpRS = null;
		Interface resultInterface = invokeServer(builder.createSearchSecQuestionSetByEmp(emailIdLoginIdMobileOrEmployeeId, languageCode, ssqSetId));
		if (resultInterface == null)
		{
			return null;
		}
		searchSecQuestionSetByEmpRS=resultInterface.getEmployeeInterface().getSearchSecQuestionSetByEmpRS();
		return searchSecQuestionSetByEmpRS;
	}
	
	@Override
	public SearchSecQuestionRandomSingleRS getSecurityQuestionRandomSingle(String emailIdLoginIdMobileOrEmployeeId,String languageCode,String ssqSetId) {
		SearchSecQuestionRandomSingleRS searchSecQuestionRandomSingleRS = null;
		Interface resultInterface = invokeServer(builder.createSearchSecQuestionRandomSingle(emailIdLoginIdMobileOrEmployeeId,languageCode,ssqSetId) );
		if (resultInterface == null)
		{
			return null;
		}
		searchSecQuestionRandomSingleRS=resultInterface.getEmployeeInterface().getSearchSecQuestionRandomSingleRS();
		return searchSecQuestionRandomSingleRS;
	}
	
	/**
	 * The person variants read the answer from the person part of the result instead of the
	 * employee part.
	 */
	@Override
	public SearchSecQuestionSetByPersonRS getSecurityQuestionSetByPerson(String emailIdLoginIdMobileOrEmployeeId,String languageCode, String ssqSetId,String channel) {
		SearchSecQuestionSetByPersonRS searchSecQuestionSetByPersonRS = null;
		Interface resultInterface = invokeServer(builder.createSearchSecQuestionSetByPerson(emailIdLoginIdMobileOrEmployeeId,languageCode, ssqSetId,channel));
		if (resultInterface == null)
		{
			return null;
		}
		searchSecQuestionSetByPersonRS=resultInterface.getPersonInterface().getSearchSecQuestionSetByPersonRS();
		return searchSecQuestionSetByPersonRS;
	}
	
	@Override
	public SearchSecQuestionRandomSinglePersonRS getSecurityQuestionRandomSinglePerson(String emailIdLoginIdMobileOrEmployeeId,String languageCode, String ssqSetId, String channel) {
		SearchSecQuestionRandomSinglePersonRS searchSecQuestionRandomSinglePersonRS = null;
		Interface resultInterface = invokeServer(builder.createSearchSecQuestionRandomSinglePerson(emailIdLoginIdMobileOrEmployeeId,languageCode, ssqSetId,channel));
		if (resultInterface == null)
		{
			return null;
		}
		searchSecQuestionRandomSinglePersonRS=resultInterface.getPersonInterface().getSearchSecQuestionRandomSinglePersonRS();
		return searchSecQuestionRandomSinglePersonRS;
	}

	/**
	 * Fetches the data list named "DOCUMENT_TYPE_LIST" with a null second argument.
	 */
	@Override
	public GetDataListRS getDocumentTemplateTypes() {
		return getDataList("DOCUMENT_TYPE_LIST", null);
	}

	@Override
	public TransactionResponseBase transactionRefund(Integer transactionId, Integer merchantId, 
			String orderId, Double amount, String currency, String reason, List<TransactionImage> images, 
			String lang, Double tipAmount) {
		TransactionResponseBase transactionResponseBase = null;
		Interface resultInterface = invokeServer(builder.getRequestForRefund(transactionId,merchantId,orderId,amount, currency, reason, images, lang, tipAmount));
		if (resultInterface == null)
		{
			return null;
		}
		transactionResponseBase = resultInterface.getTransactionInterface().getVoidRS();
		return transactionResponseBase;
	}
	
	/**
	 * The generic-interface calls below all follow one pattern: build the request, send it, and
	 * return the BaseOperationType of the base entity, or null if nothing came back.
	 */
	@Override
	public BaseOperationType uploadCustomBlobData(List<CustomFormWrapperType> forms) {
		GenericInterface iface = invokeServerForGenericInterface(builder.uploadCustomBlobData(forms));
		if (iface == null)
			return null;
		return iface.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType downloadCustomBlobData(List<CustomFormWrapperType> forms) {
		GenericInterface iface = invokeServerForGenericInterface(builder.downloadCustomBlobData(forms));
		if(iface == null )
			return null;
		return iface.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType createDocumentTemplate(DocumentTemplate template) {
		GenericInterface iface = invokeServerForGenericInterface(builder.createDocumentTemplate(template));
		if(iface == null)
			return null;
		return iface.getBaseEntityType().getBaseOperationType();
	}
	
	
	
	@Override
	public BaseOperationType updateDocumentTemplate(DocumentTemplate template) {
		GenericInterface iface = invokeServerForGenericInterface(builder.updateDocumentTemplate(template));
		if(iface == null )
			return null;
		return iface.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType deleteSearchDocumentTemplate(DocumentTemplate template) {
		GenericInterface iface = invokeServerForGenericInterface(builder.deleteDocumentTemplate(template));
		if(iface == null )
			return null;
		return iface.getBaseEntityType().getBaseOperationType();
	}
	
	

	@Override
	public BaseOperationType customSearchDocumentTemplate(DocumentTemplate template) {
		GenericInterface iface = invokeServerForGenericInterface(builder.customSearchDocumentTemplate(template));
		if(iface == null)
			return null;
		return iface.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType customSearchDocumentTemplatesForGivenIds(List<DocumentTemplate> templates){
		GenericInterface iface = invokeServerForGenericInterface(builder.customSearchDocumentTemplatesForGivenIds(templates));
		if(iface == null)
			return null;
		return iface.getBaseEntityType().getBaseOperationType();
	}
	
	/**
	 * Builds the report parameters for "PRODUCT_LIST_WITH_ROLE". Only the date parameter uses the
	 * three-argument constructor, with null as its third value. The call goes through the static
	 * apiInterface field, not through this instance.
	 */
	@Override
	public GetReportRS getProductListByRoleAccess(String companyIds, String rootCompanyId,String loginId, String dateGreaterThan, String osType){
		List<ParameterType> params = new ArrayList<ParameterType>();
		params.add(new ParameterType("PRODUCT_WITH_ROLESEARCH_DATE_GREATER_THAN", dateGreaterThan, null));
		params.add(new ParameterType("PRODUCT_WITH_ROLE_SEARCH_ROOT_COMPANY_ID", rootCompanyId));
		params.add(new ParameterType("PRODUCT_WITH_ROLE_COMPANY_IDS", companyIds));
		params.add(new ParameterType("PRODUCT_WITH_ROLE_LOGIN_ID", loginId));
		// The operating-system filter is sent only when osType is non-null. An empty string is
		// still sent.
		if(osType != null)
			params.add(new ParameterType("PRODUCT_WITH_OPERATING_SYSTEM", osType));
		return apiInterface.getReport("PRODUCT_LIST_WITH_ROLE",null,null,params,null);
	}
	/**
	 * Same report, but the caller supplies the full parameter list.
	 */
	@Override
	public GetReportRS getProductListByRoleAccess(List<ParameterType> parameterTypes){
		return apiInterface.getReport("PRODUCT_LIST_WITH_ROLE",null,null,parameterTypes,null);
	}
	
	/**
	 * Wraps the product id in one form inside one wrapper, which is the shape the request builder
	 * takes.
	 */
	@Override
	public BaseOperationType searchCustomFormsByProductId(Integer productId,String language){
		CustomFormWrapperType wrapper = new CustomFormWrapperType();
		List<CustomFormType> list = new ArrayList<CustomFormType>();
		CustomFormType customForm = new CustomFormType();
		customForm.setCustomProductId(productId);
		// A null or empty language falls back to "en_US".
		if(language != null && ! StringUtils.isEmpty(language) )
			customForm.setLanguage(language);
		else
			customForm.setLanguage("en_US");
		list.add(customForm);
		wrapper.setCustomFormDatas(list );
		// "N" is passed as the singleProduct flag for this public entry point.
		return searchCustomFormsByProductId(CollectionUtils.createList(wrapper), "N");
	}
	
	/**
	 * Shared by the public overload. Returns null when the call returns null.
	 */
	private BaseOperationType searchCustomFormsByProductId(List<CustomFormWrapperType> forms,String singleProduct){
		GenericInterface iface = invokeServerForGenericInterface(builder.searchCustomFormByProductId(forms,singleProduct));
		if (iface == null)
			return null;
		return iface.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType createDocumentTypeMst(String typeCode,String typeName) {
		GenericInterface iface = invokeServerForGenericInterface(builder.createDocumentTemplateMst(typeCode, typeName));
		if (iface == null)
			return null;
		return iface.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType createSimilarTemplateGrp(String name) {
		GenericInterface iface = invokeServerForGenericInterface(builder.createSimilarTemplateGroup(name));
		if (iface == null)
			return null;
		return iface.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public TransactionResponseBase transactionByExternalCustomerId(String externalCustomerId, String loginIdOrCustomerId,
			String orderId, Double amount, String currency, String captureMethod, String cardWith, Image frontImage,
			List<Image> backImages, String lang, boolean dryRun, List<Image> customerImages, boolean isUserTransaction,
			String imageCategory, boolean getPdfOutput, Map<String, String> extraDetails, TransactionSecurity security,
			String captureSessionId, boolean debitFromStratus,String requestLogId,String clientTransactionId) {
		// The builder takes no client transaction id. It is set on the built auth request before
		// the request is sent, so these two steps must stay in this order.
		// getTransactionInterface().getAuthRQ().getTransaction() must be non-null on the built
		// request.
		Interface resultInterface = builder.getRequestForTransactionByExternalCustomerId(externalCustomerId, loginIdOrCustomerId, orderId, amount, currency, captureMethod, cardWith, frontImage, backImages, lang, dryRun, customerImages, isUserTransaction, imageCategory, getPdfOutput, extraDetails, security, captureSessionId,debitFromStratus,requestLogId);		
		resultInterface.getTransactionInterface().getAuthRQ().getTransaction().setClientTransactionId(clientTransactionId);
		Interface result = invokeServer(resultInterface);
		if (result == null)
			return null;
		// The answer is read from the auth response slot of the result.
		return result.getTransactionInterface().getAuthRS();
	}

	
	@Override
	public BaseOperationType addCompanyMappingForTemplate(String companyName,
			int groupId, String emailId, int templateId, int typeId,
			String createdBy) {
		GenericInterface iface = invokeServerForGenericInterface(builder.addCompanyMappingForTemplate(companyName,groupId, emailId, templateId, typeId,createdBy));
		if (iface == null)
			return null;
		return iface.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType saveCompanyTemplateMapping(
			List<CompanyTemplateType> companyTemplateTypes, String createdBy) {
		GenericInterface iface = invokeServerForGenericInterface(builder.saveTemplateMappingForCompany(companyTemplateTypes,createdBy));
		if (iface == null)
			return null;
		return iface.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType reloadTemplateData(boolean writeToDbAsBlob) {
		GenericInterface iface = invokeServerForGenericInterface(builder.reloadTemplateData(writeToDbAsBlob));
		if (iface == null)
			return null;
		return iface.getBaseEntityType().getBaseOperationType();
	}

	/**
	 * A null result from the server call gives null. Otherwise the captcha answer comes from the
	 * employee part of the result.
	 */
	@Override
	public GenerateOrRefreshCaptchaRS generateOrRefreshCaptchByRequestLogId(String requestLogId) {
		GenerateOrRefreshCaptchaRS generateOrRefreshCaptchaRS = null;
		Interface resultInterface = invokeServer(builder.generateRefreshCaptchByRequestId(requestLogId));
		if (resultInterface == null)
		{
			return null;
		}
		generateOrRefreshCaptchaRS=resultInterface.getEmployeeInterface().getGenerateOrRefreshCaptchaRS();
		return generateOrRefreshCaptchaRS;
	}
	
	@Override
	public BaseOperationType updateMerchantAppConfig(Integer applicationId,Integer companyId, Integer productId, String key, String value){
		GenericInterface iFace = invokeServerForGenericInterface(builder.updateMerchantAppConfig(applicationId, companyId, productId, key, value));
		if(iFace == null )
			return null;
		return iFace.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType updateAddMerchantCategoryTypeIcon(MerchantCategoryType categoryType){
		GenericInterface iFace = invokeServerForGenericInterface(builder.updateAddMerchantCategoryTypeIcon(categoryType));
		if(iFace == null )
			return null;
		return iFace.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType updateAddReportColumnConfigType(ReportColumnConfigType configType) {
		GenericInterface iFace = invokeServerForGenericInterface(builder.updateAddReportColumnConfigType(configType));
		if(iFace == null )
			return null;
		return iFace.getBaseEntityType().getBaseOperationType();	}
	
	@Override
	public BaseOperationType updateListType(Integer listTypeId,Integer parentListTypeId, Integer status, Integer sequence){
		GenericInterface iFace = invokeServerForGenericInterface(builder.updateListType(listTypeId, parentListTypeId, status, sequence));
		if(iFace == null )
			return null;
		return iFace.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType downloadBatchReport(String batchId,String sessionId){
		GenericInterface iFace = invokeServerForGenericInterface(builder.downloadBatchReport(batchId, sessionId));
		if(iFace == null )
			return null;
		return iFace.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType deleteHWMapping(List<Integer> hwMappingIds){
		GenericInterface iFace = invokeServerForGenericInterface(builder.deleteHWMapping(hwMappingIds));
		if(iFace == null )
			return null;
		return iFace.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType addNewOwnerCompany(String companyName, String address, String city, String country){
		GenericInterface iFace = invokeServerForGenericInterface(builder.addNewOwnerCompany(companyName, address, city, country));
		if(iFace == null )
			return null;
		return iFace.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType changeOwnerCompany(String companyID, String ownerID){
		GenericInterface iFace = invokeServerForGenericInterface(builder.changeOwnerCompany(companyID, ownerID));
		if(iFace == null )
			return null;
		return iFace.getBaseEntityType().getBaseOperationType();
	}
	
	/**
	 * The email content is passed to the builder as raw bytes, along with the header fields and
	 * template id.
	 */
	@Override
	public BaseOperationType uploadEmailTemplate(String fileName, byte[] emailContent, String subject, String fromEmail,
			String bcc, String cc, Integer templateId, String emailAddresses, String packageName , String captureBatchName, String emailType){
		GenericInterface iface = invokeServerForGenericInterface(builder.uploadEmailTemplate(fileName, emailContent, subject,
				fromEmail,bcc,cc,templateId,emailAddresses,packageName,captureBatchName,emailType));
		if(iface == null )
			return null;
		return iface.getBaseEntityType().getBaseOperationType();
	}
	


    /**
     * Method for Delete Template
     * @param templateId The 'Integer' value giving template identifier.
     * @return BaseOperationType Returns 'BaseOperationType' instance.
     */
    @Override
    public BaseOperationType  deleteEmailTemplate(Integer templateId) {
        // This is the pattern used by every BaseOperationType method in this class. A null
        // GenericInterface from the server call becomes a null result, so callers must treat null
        // as "no response".
        GenericInterface baseInterface = invokeServerForGenericInterface(builder.deleteEmailTemplate(templateId));
        if (baseInterface == null) {
            return null;
        } else {
            return baseInterface.getBaseEntityType().getBaseOperationType();
        }
    }

	/**
	 * Method for Download Template
	 * @param templateId The 'int' value giving template identifier.
	 * @return BaseOperationType Returns 'BaseOperationType' instance.
	 */
	@Override
	public BaseOperationType  downloadEmailTemplate(int templateId) {
		// The template id is passed through without validation. Zero or negative values go to the
		// builder as is.
		GenericInterface baseInterface=invokeServerForGenericInterface(builder.downloadEmailTemplate(templateId));
		if(baseInterface==null){
			return null;
		}else{
			BaseOperationType baseOperationType = baseInterface.getBaseEntityType().getBaseOperationType();
			
			return baseOperationType;
		}
	}

	

	/**
	 * Returns the interface names report.
	 * 
	 * @return
	 */
	@Override
	public GetReportRS getInterfaceNames() {
		// This delegates to the static apiInterface rather than to this. The only argument is the
		// report name; every other getReport argument is null.
		return apiInterface.getReport("GET_INTERFACE_NAMES", null,null, null,null);
	}
	
	/**
	 * Returns the xpath report for the selected interface.
	 * 
	 * @param selectedCustomSearchedItems
	 * @return
	 */
	@Override
	public GetReportRS getSelectedInterfaceXpath(List<ParameterType> selectedCustomSearchedItems) {
		// The selected items go in the fourth getReport position, the same slot
		// getOwnerFromCompanyId uses for its parameter list. The other three slots stay null.
		return apiInterface.getReport("GET_SELECTED_INTERFACE_XPATH", null,null, selectedCustomSearchedItems,null);
	}
	
	/**
	 * Method for Generate Token
	 * @param userId,applicationId,secretKey The 'String' value giving userId,applicationId,secretKey.
	 * @return BaseOperationType Returns 'BaseOperationType' instance.
	 */

	@Override
	public BaseOperationType generateToken(String userId,String applicationId,String secretKey) {
		// The token request is built by builder.genrateToken; the three values are passed in the
		// order userId, applicationId, secretKey.
		GenericInterface baseInterface=invokeServerForGenericInterface(builder.genrateToken(userId, applicationId, secretKey));
		if(baseInterface==null){
			return null;
		}else{
			BaseOperationType baseOperationType = baseInterface.getBaseEntityType().getBaseOperationType();
			
			return baseOperationType;
		}
	}

	/**
	 * @param token,userId The 'String' value giving token,userId.
	 * @return BaseOperationType Returns 'BaseOperationType' instance.
	 */
	@Override
	public BaseOperationType verifyToken(String token, String userId) {
		// The token and user id are forwarded in that order. Both are Strings, so a swap is not
		// caught by the compiler.
		GenericInterface baseInterface=invokeServerForGenericInterface(builder.verifyToken(token, userId));
		if(baseInterface==null){
			return null;
		}else{
			BaseOperationType baseOperationType = baseInterface.getBaseEntityType().getBaseOperationType();
			
			return baseOperationType;
		}
		
	}
    /**
     * This is the Interface-based path, not the GenericInterface one. The result is read from the
     * employee part of the response as a DeleteRoleRS.
     */
    @Override
    public com.fenmevia.response.employee.DeleteRoleRS deleteRole(Integer roleId,Integer empId) {
        // A null from invokeServer is returned as null, the same convention as the
        // GenericInterface methods.
        Interface requestInterface=invokeServer(builder.getDeleteRequestForRole(roleId,empId));
         if(requestInterface==null){
             // Callers of deleteRole get null here when the server call yields no Interface.
             return null;
         }else
            return requestInterface.getEmployeeInterface().getDeleteRoleRS();
    }

	/**
	 * @param listOfCustFormId The 'List' value giving listOfCustFormId.
	 * @return BaseOperationType Returns 'BaseOperationType' instance.
	 */

	@Override
	public BaseOperationType getComplianceDataUsingFormId(List<Integer> listOfCustFormId) {
		// The list of form ids is forwarded unchanged. An empty or null list reaches the builder
		// as given.
		GenericInterface baseInterface=invokeServerForGenericInterface(builder.getComplianceDataUsingFormId(listOfCustFormId));
		if(baseInterface==null)
		{
			return null;
		}else{
			BaseOperationType baseOperationType = baseInterface.getBaseEntityType().getBaseOperationType();
			return baseOperationType;
		}
	}

	/** API For Getting OwnerList
	 * @param prmList
	 */
	@Override
	public GetReportRS getOwnerFromCompanyId(List<ParameterType> prmList) {
		// Unlike getInterfaceNames and getSelectedInterfaceXpath, this calls getReport on this
		// instance. It does not go through the static apiInterface.
		return getReport("GET_OWNER_LIST", null,null,prmList,null);
	}
	
	/**
	 * Method for ImportProductConfig
	 * @param custFieldWrapperType The 'CustomFieldWrapperType' value giving indivual object of selected items.
	 * @return BaseOperationType Returns 'BaseOperationType' instance.
	 */
	@Override
	public BaseOperationType importProductConfig(List<CustomFieldWrapperType> custFieldWrapperType) {
			
		// Import and export, in exportProductConfig, share the same argument type. The builder
		// method chosen decides the direction.
		GenericInterface baseInterface=invokeServerForGenericInterface(builder.importProductConfig(custFieldWrapperType));
		if(baseInterface==null)
		{
			return null;
		}else{
			BaseOperationType baseOperationType = baseInterface.getBaseEntityType().getBaseOperationType();
			return baseOperationType;
		}
			
	}
	

	/**
	 * Method for ExportProductConfig
	 * @param custFieldWrapperType The 'CustomFieldWrapperType' value giving indivual object of selected items.
	 * @return BaseOperationType Returns 'BaseOperationType' instance.
	 */
	@Override
	public BaseOperationType exportProductConfig(List<CustomFieldWrapperType> custFieldWrapperType) {
			
		GenericInterface baseInterface=invokeServerForGenericInterface(builder.exportProductConfig(custFieldWrapperType));
		if(baseInterface==null)
		{
			return null;
		}else{
			BaseOperationType baseOperationType = baseInterface.getBaseEntityType().getBaseOperationType();
			return baseOperationType;
		}
	}
	

	/**
	 * Method for UpdateDynamicListValue
	 * @param customFormwrapperList The 'CustomFormWrapperType' value giving indivual object of selected items.
	 * @return BaseOperationType Returns 'BaseOperationType' instance.
	 */
	@Override
	public  BaseOperationType updateDynamicListValue(List<CustomFormWrapperType> customFormwrapperList) {
		GenericInterface baseInterface=invokeServerForGenericInterface(builder.updateDynamicListValue(customFormwrapperList));
		if(baseInterface==null)
		{
			return null;
		}else{
			BaseOperationType baseOperationType = baseInterface.getBaseEntityType().getBaseOperationType();
			return baseOperationType;
		}
	}

	/**
	 * Method for Retry Transaction
	 * @param txnId The 'int' value giving the transaction identifier.
	 * @return BaseOperationType Returns 'BaseOperationType' instance.
	 */
	@Override
	public BaseOperationType getRetryTransaction(int txnId) {
			// The retry goes through builder.retryInvoiceTransaction with the transaction id as
			// given.
			GenericInterface baseInterface=invokeServerForGenericInterface(builder.retryInvoiceTransaction(txnId));
			if(baseInterface==null)
			{
				return null;
			}else{
				BaseOperationType baseOperationType = baseInterface.getBaseEntityType().getBaseOperationType();
				return baseOperationType;
			}
	}

		/**
		 * This and saveSelectedEmpCustList take the same OfflineDataSetting. Only the builder
		 * method chosen decides whether it searches or saves.
		 */
		@Override
		public  BaseOperationType customSearchSelectedEmpCustList(OfflineDataSetting configDetails) {
			
			GenericInterface baseInterface=invokeServerForGenericInterface(builder.customSearchSelectedEmpCustList(configDetails));
			if(baseInterface==null){
				return null;
			}else{
				BaseOperationType baseOperationType = baseInterface.getBaseEntityType().getBaseOperationType();
				
					return baseOperationType; 
				}
			}
		
		@Override
		public BaseOperationType saveSelectedEmpCustList(OfflineDataSetting configDetails) {
			GenericInterface baseInterface=invokeServerForGenericInterface(builder.saveSelectedEmpCustList(configDetails));
			if(baseInterface==null)
			{
				return null;
			}else{
				BaseOperationType baseOperationTypeReturned = baseInterface.getBaseEntityType().getBaseOperationType();
				return baseOperationTypeReturned;
			}
		}

		/**
		 * Method for Update Server Config Xml
		 * @param companyId,xml The 'int' value giving companyId and 'String' xml.
		 * @return BaseOperationType Returns 'BaseOperationType' instance.
		 */
		@Override
		public BaseOperationType updateServerConfigXml(int companyId, String xml) {
			// The company id and XML are forwarded unchanged. No XML parsing or validation happens
			// at this level.
			GenericInterface baseInterface=invokeServerForGenericInterface(builder.updateServerConfigXml(companyId,xml));
			if(baseInterface==null)
			{
				return null;
			}else{
				BaseOperationType baseOperationType = baseInterface.getBaseEntityType().getBaseOperationType();
				return baseOperationType;
			}
		}
		
		
		/**
		 * Method for Email Template For Company
		 * @param emailTemDetails The 'EmailTemplateDetail'instance.
		 * @return BaseOperationType Returns 'BaseOperationType' instance.
		 */
		@Override
		public BaseOperationType createEmailTemplateForCompany(EmailTemplateDetail emailTemDetails) {
			// Create and update of a company template, in updateEmailTemplateForCompany, take the
			// same EmailTemplateDetail. They map to createCompanyTemplate and
			// updateCompanyTemplate respectively.
			GenericInterface baseInterface=invokeServerForGenericInterface(builder.createCompanyTemplate(emailTemDetails));
			if(baseInterface==null)
			{
				return null;
			}else{
				BaseOperationType baseOperationType = baseInterface.getBaseEntityType().getBaseOperationType();
				return baseOperationType;
			}
		}

		/**
		 * Method for Download FieldResource
		 * @param custFieldWrapper The 'CustomFieldWrapperType' value giving individual object of selected items.
		 * @return BaseOperationType Returns 'BaseOperationType' instance.
		 */
		@Override
		public BaseOperationType downloadFieldResource(CustomFieldWrapperType custFieldWrapper) {
			GenericInterface baseInterface=invokeServerForGenericInterface(builder.downloadFieldResource(custFieldWrapper));
			if(baseInterface==null)
			{
				return null;
			}else{
				BaseOperationType baseOperationType = baseInterface.getBaseEntityType().getBaseOperationType();
				return baseOperationType;
			}
		}

		/**
		 * Method for Update Email Template For Company
		 * @param emailTempDetail The 'EmailTemplateDetail'instance.
		 * @return BaseOperationType Returns 'BaseOperationType' instance.
		 */
		@Override
		public  BaseOperationType updateEmailTemplateForCompany(EmailTemplateDetail emailTempDetail) {
			GenericInterface baseInterface=invokeServerForGenericInterface(builder.updateCompanyTemplate(emailTempDetail));
			if(baseInterface==null)
			{
				return null;
			}else{
				BaseOperationType baseOperationType = baseInterface.getBaseEntityType().getBaseOperationType();
				return baseOperationType;
			}
		}

		/**
		 * Method for Search EmailTemplateById
		 * @param emailTempDetail The 'EmailTemplateDetail'instance.
		 * @return BaseOperationType Returns 'BaseOperationType' instance.
		 */
		@Override
		public BaseOperationType searchEmailTemplateById(EmailTemplateDetail emailTempDetail) {
			GenericInterface baseInterface=invokeServerForGenericInterface(builder.searchEmailTemplateById(emailTempDetail));
			if(baseInterface==null)
			{
				return null;
			}else{
				BaseOperationType baseOperationType = baseInterface.getBaseEntityType().getBaseOperationType();
				return baseOperationType;
			}
		}

		@Override
		public BaseOperationType searchEmailTemplatesForCompany(EmailTemplateDetail emailTempDetail) {
			GenericInterface baseInterface=invokeServerForGenericInterface(builder.searchEmailTemplatesForCompany(emailTempDetail));
			if(baseInterface==null)
			{
				return null;
			}else{
				BaseOperationType baseOperationType = baseInterface.getBaseEntityType().getBaseOperationType();
				return baseOperationType;
			}
		}
		@Override
		public BaseOperationType deleteEmailTemplateForCompany(EmailTemplateDetail emailTempDetail) {
			// This calls the EmailTemplateDetail overload of builder.deleteEmailTemplate.
			// deleteEmailTemplate(Integer) uses the id-only overload.
			GenericInterface baseInterface=invokeServerForGenericInterface(builder.deleteEmailTemplate(emailTempDetail));
			if (baseInterface == null) {
				return null;
			} else {
				BaseOperationType baseOperationType = baseInterface.getBaseEntityType().getBaseOperationType();
				return baseOperationType;
			}
		}
		
		/**
		 * Method for getting employee list from allowed companies
		 * @param companyId The 'Integer' value giving companyId.
		 * @param employeeId The 'Integer' value giving employeeId.
		 * @param roleId The 'Integer' value giving roleId.
		 * @param companyName The 'String' value giving companyName.
		 * @param sortBy 'String' value giving instance.
		 * @return BaseOperationType Returns 'BaseOperationType' instance.
		 */
		 @Override
		public BaseOperationType getEmployeesFromAllowedCompanies(Integer companyId, Integer employeeId, Integer roleId, String companyName, String sortBy) {
				
			// The filters are forwarded unchanged, including nulls. Only the builder decides how a
			// null companyId, employeeId, roleId, companyName or sortBy affects the request.
			GenericInterface baseInterface=invokeServerForGenericInterface(builder.getEmployeesFromAllowedCompanies(companyId,employeeId,roleId,companyName,sortBy));
			if(baseInterface==null)
			{
				return null;
			}else{
				BaseOperationType baseOperationType = baseInterface.getBaseEntityType().getBaseOperationType();
				return baseOperationType;
			}
		}

		
		/**
		 * Method for Saving Domain Config Settings
		 *  @param domainConfigSettingsList The 'DomainConfigSettingsList' Instance value giving indivual object of selected items.
		 * @return BaseOperationType Returns 'BaseOperationType' instance.
		 */
		@Override
		public BaseOperationType saveDomainConfigSettings(DomainConfigSettingsList domainConfigSettingsList){
			// Save, search and delete of domain config settings all take the same
			// DomainConfigSettingsList. Each uses its own builder method.
			GenericInterface baseInterface=invokeServerForGenericInterface(builder.saveDomainConfigSettings(domainConfigSettingsList));
			if(baseInterface==null)
			{
				return null;
			}else{
				BaseOperationType baseOperationType = baseInterface.getBaseEntityType().getBaseOperationType();
				return baseOperationType;
			}
		}
		
		/**
		 * Method for searching Domain Config Settings
		 * @param domainConfigSettingsList The 'DomainConfigSettingsList' Instance value giving indivual object of selected items.
		 * @return BaseOperationType Returns 'BaseOperationType' instance.
		 */
		@Override
		public BaseOperationType searchDomainConfigSettings(DomainConfigSettingsList domainConfigSettingsList) {
			GenericInterface baseInterface=invokeServerForGenericInterface(builder.searchDomainConfigSettings(domainConfigSettingsList));
			if(baseInterface==null)
			{
				return null;
			}else{
				BaseOperationType baseOperationType = baseInterface.getBaseEntityType().getBaseOperationType();
				return baseOperationType;
			}
		}

		/**
		 * Method for delete Domain Config Settings
		 *  @param domainConfigSettingsList The 'DomainConfigSettingsList' Instance value giving indivual object of selected items.
		 * @return BaseOperationType Returns 'BaseOperationType' instance.
		 */
		@Override
		public BaseOperationType deleteDomainConfigSettings(DomainConfigSettingsList domainConfigSettingsList) {
			GenericInterface baseInterface=invokeServerForGenericInterface(builder.deleteDomainConfigSettings(domainConfigSettingsList));
			if(baseInterface==null)
			{
				return null;
			}else{
				BaseOperationType baseOperationType = baseInterface.getBaseEntityType().getBaseOperationType();
				return baseOperationType;
			}

		}
		
		/**
		 * Method for SFTP Settings
		 *  @param host,port,username,password,protocol,orgConfigId,serialNo,privateKeyFile,isPrivateKey,userConfigId,userId,domainSettingId,isActive,isDeleted,fileUploadStatus The 'String' values of the SFTP settings.
		 * @return BaseOperationType Returns 'BaseOperationType' instance.
		 */
        @Override
		public BaseOperationType saveSftpSettings(String host, String port, String username, String password, String protocol,
				String orgConfigId,String serialNo,String privateKeyFile,String isPrivateKey,String userConfigId,String userId,String domainSettingId,String isActive,String isDeleted,String fileUploadStatus) {
         // All fifteen settings are Strings and are forwarded in declaration order. Swapping two
         // arguments still compiles but sends values under the wrong setting.
         GenericInterface baseInterface=invokeServerForGenericInterface(builder.saveSftpSettings(host, port, username, password, protocol,orgConfigId, serialNo, privateKeyFile, isPrivateKey,userConfigId, userId,domainSettingId,isActive,isDeleted,fileUploadStatus));
			
			if(baseInterface==null)
			{
				return null;
			}else{
				BaseOperationType baseOperationType = baseInterface.getBaseEntityType().getBaseOperationType();
				return baseOperationType;
			}
       }
		
		    /** Api for deleting Smtp COnfig Settings
		    @param smtpId The 'Integer' value giving smtpId.
		    @return BaseOperationType Returns 'BaseOperationType' instance.
		    */
		    @Override
		    public BaseOperationType deleteSmtpConfigSettings(Integer smtpId) {
				// Both this and deleteEmailConfiguration take one Integer. They map to different
				// builder methods, so the id must match the method used.
				GenericInterface baseInterface=invokeServerForGenericInterface(builder.deleteSmtpConfigSettings(smtpId));
				if(baseInterface==null)
				{
					return null;
				}else{
					BaseOperationType baseOperationType = baseInterface.getBaseEntityType().getBaseOperationType();
					return baseOperationType;
				}

			}
		
			/* Api for Save Email Sender Configuration
					 * 
					 * @param smtpHost,smtpPort,deliveryUser,deliveryPassword The 'String' values of the sender configuration.
					 * @return BaseOperationType Returns 'BaseOperationType' instance.
					 */
					@Override
					public BaseOperationType saveEmailSenderConfiguration(String smtpHost, String smtpPort, String deliveryUser, String deliveryPassword) {
						// The host, port, user and password are all Strings passed positionally.
						// The order must match builder.saveEmailSenderConfiguration.
						GenericInterface baseInterface=invokeServerForGenericInterface(builder.saveEmailSenderConfiguration(smtpHost, smtpPort, deliveryUser, deliveryPassword));
						if(baseInterface==null)
						{
							return null;
						}else{
							BaseOperationType baseOperationType = baseInterface.getBaseEntityType().getBaseOperationType();
							return baseOperationType;
						}
					}

					/* Api for Save Archive Service Configuration
					 * @return BaseOperationType Returns 'BaseOperationType' instance.
					 */
					@Override
					public BaseOperationType saveArchiveServiceConfig(Integer orgConfigId,  Integer userId, 
							  Integer platform,  Integer uploadFileType, String formattedScheduledTime, String uploadFolderLocation, 
							  Integer port,  Integer dataRetentionPeriod, String username, String password, 
							  Integer isEncryptionEnabled) {
						// Several neighbouring arguments share a type, such as orgConfigId, userId
						// and platform, or username and password. They must stay in the order the
						// builder declares.
						GenericInterface baseInterface=invokeServerForGenericInterface(builder.saveArchiveServiceConfig(orgConfigId, userId, platform, uploadFileType, formattedScheduledTime, uploadFolderLocation, 
								port, dataRetentionPeriod, username, password, isEncryptionEnabled));
						if (baseInterface == null) {
							return null;
						} else { 
							BaseOperationType baseOperationType = baseInterface.getBaseEntityType().getBaseOperationType();
							return baseOperationType;
						}
						 
					}
				
					/**
			 * delete archive service configuration
			 * @param configId
			 */
					 @Override
					public BaseOperationType deleteArchiveServiceConfig(Integer configId) {
						 // The config id is passed as given. A null Integer reaches the builder
						 // unchanged.
						 GenericInterface baseInterface=invokeServerForGenericInterface(builder.deleteArchiveServiceConfig(configId));
							if(baseInterface==null)
							{
								return null;
							}else{
								BaseOperationType baseOperationType = baseInterface.getBaseEntityType().getBaseOperationType();
								return baseOperationType;
							}    
					}

				    /**
				     * The Integer named smtpData is passed as is to
				     * builder.deleteEmailConfiguration. It is separate from
				     * deleteSmtpConfigSettings.
				     */
				    @Override
				    public BaseOperationType deleteEmailConfiguration(Integer smtpData) {
				        GenericInterface baseInterface=invokeServerForGenericInterface(builder.deleteEmailConfiguration(smtpData));
				        if(baseInterface==null)
				        {
				           return null;
				        }else{
						BaseOperationType baseOperationType = baseInterface.getBaseEntityType().getBaseOperationType();
						return baseOperationType;
				        }
				    }
		
					  /**
					 * Update All EmailTemplates
					 * @param _templateName,templateDescription,defaultSubject,defaultTemplate
					 * @return
					 */
					  @Override
						public BaseOperationType updateAllEmailTemplates(String _templateName, String templateDescription, String defaultSubject, String defaultTemplate) {
					       // All four template fields are Strings passed positionally. The order
					       // must match builder.updateAllEmailTemplates.
					       GenericInterface baseInterface=invokeServerForGenericInterface(builder.updateAllEmailTemplates(_templateName, templateDescription, defaultSubject, defaultTemplate));
					       if(baseInterface==null)
					       {
					           return null;
					       }else{
					           BaseOperationType baseOperationType = baseInterface.getBaseEntityType().getBaseOperationType();
					           return baseOperationType;
					       }
					    }
					  

						/**
						 * The utility name and description are forwarded as given. The server's
						 * outcome is returned as a BaseOperationType.
						 */
						@Override
						public BaseOperationType logServerUtilityInvoke(String utilityName, String description) {
			        		GenericInterface baseInterface=invokeServerForGenericInterface(builder.logServerUtilityInvoke(utilityName, description));
			        		if(baseInterface==null)
							{
								return null;
							}else{
								BaseOperationType baseOperationType = baseInterface.getBaseEntityType().getBaseOperationType();
								return baseOperationType;
							}
			        	}

				/**
				 * Method for Report Settings
				 * 
				 * @param roleSpecificListToBeUpdated
				 *            The 'List' value giving indivual object of selected
				 *            items.
				 * @return BaseOperationType Returns 'BaseOperationType' instance.
				 */
				@Override
				public  BaseOperationType saveUpdateRoleSpecReportSettings(
					List<RoleSpecReportSetting> roleSpecificListToBeUpdated) {
					GenericInterface baseInterface = invokeServerForGenericInterface(builder
							.saveUpdateRoleSpecReportSettings(roleSpecificListToBeUpdated));
					if (baseInterface == null) {
						return null;
					} else {
						BaseOperationType baseOperationType = baseInterface
							.getBaseEntityType().getBaseOperationType();
						return baseOperationType;
					}

				}

				/**
				 * Method for RequeueTask Configuration
				 * 
				 * @param requeueTaskConfigList
				 *            The 'RequeueTaskConfig' value giving indivual object
				 *            of selected items.
				 * @return BaseOperationType Returns 'BaseOperationType' instance.
				 */
				@Override
				public  BaseOperationType requeueTaskConfig(
					List<RequeueTaskConfig> requeueTaskConfigList) {
					// Requeue and kill, in killTaskConfig, take the same List of
					// RequeueTaskConfig. Only the builder method used tells the two requests
					// apart.
					GenericInterface baseInterface = invokeServerForGenericInterface(builder
							.getRequeueTaskConfig(requeueTaskConfigList));
					if (baseInterface == null) {
						return null;
					} else {
						BaseOperationType baseOperationType = baseInterface
							.getBaseEntityType().getBaseOperationType();
						return baseOperationType;
					}
				}

				/**
				 * RegisterAsynchTask
				 * 
				 * @param RegisterAsynchTaskList
				 *            The 'RegisterAsynchTask' value giving indivual object
				 *            of selected items.
				 * @return BaseOperationType Returns 'BaseOperationType' instance.
				 */
				@Override
				public  BaseOperationType registerAsynchTask(List<RegisterAsynchTask> RegisterAsynchTaskList) {

					// The task list is forwarded unchanged to builder.registerAsynchTask.
					GenericInterface baseInterface = invokeServerForGenericInterface(builder.registerAsynchTask(RegisterAsynchTaskList));
					if (baseInterface == null) {
						return null;
					} else {
						BaseOperationType baseOperationType = baseInterface
							.getBaseEntityType().getBaseOperationType();
						return baseOperationType;
					}
				}

				/**
				 * GetFPDetailsByFormId
				 * 
				 * @param customFormId The 'Integer' value giving the custom form identifier.
				 * @return BaseOperationType Returns 'BaseOperationType' instance.
				 */
				@Override
				public  BaseOperationType getFPDetailsByFormId(Integer customFormId) {
					// This wraps a single id into the wrapper-list shape the list overload
					// expects. For example, customFormId 42 becomes one CustomFormWrapperType
					// whose customFormDatas holds one CustomFormType with customFormId 42.
					CustomFormWrapperType formWrapperTypeForFP = new CustomFormWrapperType();
					List<CustomFormType> customFormTypeList = new ArrayList<CustomFormType>();
					CustomFormType customFormType = new CustomFormType();
					// The id is set exactly as passed, with no range or null check at this level.
					customFormType.setCustomFormId(customFormId);
					customFormTypeList.add(customFormType);
					formWrapperTypeForFP.setCustomFormDatas(customFormTypeList);

					// The wrapper passes through CollectionUtils.createList, so the list overload
					// of getFPDetailsByFormId is chosen. The request is then built and sent there.
					return getFPDetailsByFormId(CollectionUtils.createList(formWrapperTypeForFP));
				}

				/**
				 * Method for getting FingerPrint details by form id
				 * 
				 * @param customFormwrapperList
				 *            The 'CustomFormWrapperType' value giving indivual object
				 *            of selected items.
				 * @return BaseOperationType Returns 'BaseOperationType' instance.
				 */

				@Override
				public  BaseOperationType getFPDetailsByFormId(
					List<CustomFormWrapperType> customFormwrapperList) {

					GenericInterface baseInterface = invokeServerForGenericInterface(builder
							.getFPDetailsByFormId(customFormwrapperList));
					if (baseInterface == null) {
						return null;
					} else {
						BaseOperationType baseOperationType = baseInterface
							.getBaseEntityType().getBaseOperationType();
						return baseOperationType;
					}
				}

				/**
				 * SaveXsltConfigData
				 * 
				 * @param xsltConfigDataDetail
				 *            The 'XsltConfigData' instance.
				 * @return BaseOperationType Returns 'BaseOperationType' instance.
				 */
				@Override
				public  BaseOperationType saveXsltConfigData(
					XsltConfigData xsltConfigDataDetail) {

					// Save and update of XSLT config data take the same XsltConfigData type. They
					// differ only in the builder method used.
					GenericInterface baseInterface = invokeServerForGenericInterface(builder
							.saveXsltConfigData(xsltConfigDataDetail));
					if (baseInterface == null) {
						return null;
					} else {
						BaseOperationType baseOperationType = baseInterface
							.getBaseEntityType().getBaseOperationType();
						return baseOperationType;
					}
				}

				/**
				 * UpdateXsltConfigData
				 * 
				 * @param updateXsltConfigDataDetail
				 *            The 'XsltConfigData' instance.
				 * @return BaseOperationType Returns 'BaseOperationType' instance.
				 */
				@Override
				public  BaseOperationType updateXsltConfigData(
					XsltConfigData updateXsltConfigDataDetail) {

					GenericInterface baseInterface = invokeServerForGenericInterface(builder
							.updateXsltConfigData(updateXsltConfigDataDetail));
					if (baseInterface == null) {
						return null;
					} else {
						BaseOperationType baseOperationType = baseInterface
							.getBaseEntityType().getBaseOperationType();
						return baseOperationType;
					}
				}

				/**
				 * Method for getting third party integration xml data
				 * 
				 * @param custFieldWrapperType
				 *            The 'CustomFieldWrapperType'
				 *            value giving indivual object of selected items.
				 * @return BaseOperationType Returns 'BaseOperationType' instance.
				 */

				@Override
				public  BaseOperationType getThirdPartyIntegrationXmlData(
					List<CustomFieldWrapperType> custFieldWrapperType) {
					// This calls builder.getThirdPartyIntegrationXml. The result comes back in the
					// generic base operation like the other calls.
					GenericInterface baseInterface = invokeServerForGenericInterface(builder.getThirdPartyIntegrationXml(custFieldWrapperType));
					if (baseInterface == null) {
						return null;
					} else {
						BaseOperationType baseOperationType = baseInterface
							.getBaseEntityType().getBaseOperationType();
						return baseOperationType;
					}
				}

				/**
				 * 
				 * @Method: conferenceCreateRQ 
				 *
				 * @param custFieldWrapperType
				 * @return
				 */
				@Override
				public  BaseOperationType conferenceCreateRQ(List<CustomFieldWrapperType> custFieldWrapperType) {
					// The conference create, update and status requests all take the same list
					// type. Each maps to its own builder method.
					GenericInterface baseInterface = invokeServerForGenericInterface(builder.conferenceCreateRQ(custFieldWrapperType));
					if (baseInterface == null) {
						return null;
					} else {
						BaseOperationType baseOperationType = baseInterface.getBaseEntityType().getBaseOperationType();
						return baseOperationType;
					}
				}
				
				/**
				 * 
				 * @Method: conferenceUpdateRQ 
				 *
				 * @param custFieldWrapperType
				 * @return
				 */
				@Override
				public  BaseOperationType conferenceUpdateRQ(List<CustomFieldWrapperType> custFieldWrapperType) {
					GenericInterface baseInterface = invokeServerForGenericInterface(builder.conferenceUpdateRQ(custFieldWrapperType));
					if (baseInterface == null) {
						return null;
					} else {
						BaseOperationType baseOperationType = baseInterface.getBaseEntityType().getBaseOperationType();
						return baseOperationType;
					}
				}
				
				/**
				 * 
				 * @Method: conferenceStatusRQ 
				 *
				 * @param custFieldWrapperType
				 * @return
				 */
				@Override
				public  BaseOperationType conferenceStatusRQ(List<CustomFieldWrapperType> custFieldWrapperType) {
					GenericInterface baseInterface = invokeServerForGenericInterface(builder.conferenceStatusRQ(custFieldWrapperType));
					if (baseInterface == null) {
						return null;
					} else {
						BaseOperationType baseOperationType = baseInterface.getBaseEntityType().getBaseOperationType();
						return baseOperationType;
					}
				}

				/**
				 * The role id and security question id are passed in that order. Both are
				 * Integers, so swapping them still compiles.
				 */
				@Override
				 public BaseOperationType updateSecQuesForRole(Integer roleId, Integer securityQuestionId) {
					 GenericInterface baseInterface = invokeServerForGenericInterface(builder.updateSecQuesForRole(roleId, securityQuestionId));
						if (baseInterface == null) {
							return null;
						} else {
							BaseOperationType baseOperationType = baseInterface.getBaseEntityType().getBaseOperationType();
							return baseOperationType; 
						}
				 }
				
				/**
				 * customFormAssignment
				 * @param customFormAssignment
				 * @return BaseOperationType Returns 'BaseOperationType' instance.
				 */
				@Override
					public BaseOperationType customFormAssignment(
						CustomFormAssignment customFormAssignment) {
					// The Start and END debug lines bracket only the server call. The null check
					// and result extraction run after END is logged.
					HandyLogger.debug("com.fenmevia.api.RealtimeAPIInterface.customFormAssignment Start");
                                        GenericInterface baseInterface = invokeServerForGenericInterface(builder.customFormAssignment(customFormAssignment));
                                        HandyLogger.debug("com.fenmevia.api.RealtimeAPIInterface.customFormAssignment END");
					if (baseInterface == null) {
						return null;
					} else {
						BaseOperationType baseOperationType = baseInterface.getBaseEntityType().getBaseOperationType();
						return baseOperationType; 
					}
				}
				
				/**
				 * Unlike customFormAssignment, which takes a CustomFormAssignment object, the
				 * de-assignment takes loose values. The form id and customer code are Strings, and
				 * the org id is an Integer.
				 */
				@Override
				public BaseOperationType customFormDeAssignment(Integer orgId, String customFormId, String customerCode) {
					// The same Start and END logging brackets the server call only, as in
					// customFormAssignment.
					HandyLogger.debug("com.fenmevia.api.RealtimeAPIInterface.customFormDeAssignment Start");
                                        GenericInterface baseInterface = invokeServerForGenericInterface(builder.customFormDeAssignment(orgId, customFormId, customerCode));
                                        HandyLogger.debug("com.fenmevia.api.RealtimeAPIInterface.customFormDeAssignment END");
					if (baseInterface == null) {
						return null;
					} else {
						BaseOperationType baseOperationType = baseInterface.getBaseEntityType().getBaseOperationType();
						return baseOperationType; 
					}
				}
				
				/**
				 * Create and update of the product form builder take the same list type. They
				 * differ only in the builder method called.
				 */
				@Override
				public BaseOperationType createProductFormBuilder(List<CustomFieldWrapperType> custfieldWrapperType) {
					GenericInterface baseInterface = invokeServerForGenericInterface(builder.createProductFormBuilder(custfieldWrapperType));
					if (baseInterface == null) {
						return null;
					} else { 
						BaseOperationType baseOperationType = baseInterface.getBaseEntityType().getBaseOperationType();
						return baseOperationType;
					}
				}
				
				/**
				 * Method for updateProductFormBuilder
				 * @param custfieldWrapperType The 'CustomFieldWrapperType' value giving indivual object of selected items.
				 * @return BaseOperationType Returns 'BaseOperationType' instance.
				 */
				@Override
				public BaseOperationType updateProductFormBuilder(List<CustomFieldWrapperType> custfieldWrapperType) {
					GenericInterface baseInterface = invokeServerForGenericInterface(builder.updateProductFormBuilder(custfieldWrapperType));
					if (baseInterface == null) {
						return null;
					} else { 
						BaseOperationType baseOperationType = baseInterface.getBaseEntityType().getBaseOperationType();
						return baseOperationType;
					}
				}
				
				/**
				 * Method for Kill Task
				 * @param requeueTaskConfigList The 'RequeueTaskConfig' value giving indivual object of selected items.
				 * @return BaseOperationType Returns 'BaseOperationType' instance.
				 */
				@Override
				public  BaseOperationType killTaskConfig(List<RequeueTaskConfig> requeueTaskConfigList) {
						// This uses builder.getKillTaskConfig. The list shape is the same as for
						// requeueTaskConfig, so the method called is what picks the action.
						GenericInterface baseInterface = invokeServerForGenericInterface(builder
							.getKillTaskConfig(requeueTaskConfigList));
						if (baseInterface == null) {
							return null;
						} else {
							BaseOperationType baseOperationType = baseInterface
								.getBaseEntityType().getBaseOperationType();
							return baseOperationType;
						}
				}
				
				
				/**
				 * Method for Search Customer by FingerPrint data
				 * @param fpFile,companyId,orgId The 'String' values giving fpFile, companyId and orgId.
				 * @return SearchCustomerRS Returns 'SearchCustomerRS' instance.
				 */
				@Override
				public com.fenmevia.response.customer.SearchCustomerRS searchByCustomerFPData(String fpFile,String companyId,String orgId){
					// The fingerprint file, company id and org id all travel as Strings. The
					// result is read from the customer part of the response.
					Interface requestInterface=invokeServer(builder.searchCustomerByFP(fpFile,companyId,orgId));
					if(requestInterface==null){
						return null;
					}else
					return requestInterface.getCustomerInterface().getSearchResponse();
				}
				
				/**
				 * Update and delete of landing page documents take the same list type. They differ
				 * only in the builder method called.
				 */
				@Override
				public BaseOperationType updateLandingPageDocument(List<CustomFieldWrapperType> custfieldWrapperType) {
					GenericInterface baseInterface = invokeServerForGenericInterface(builder.updateLandingPageDocument(custfieldWrapperType));
					if (baseInterface == null) {
						return null;
					} else { 
						BaseOperationType baseOperationType = baseInterface.getBaseEntityType().getBaseOperationType();
						return baseOperationType;
					}
				}
				
				@Override
				public BaseOperationType deleteLandingPageDocument(List<CustomFieldWrapperType> custfieldWrapperType) {
					GenericInterface baseInterface = invokeServerForGenericInterface(builder.deleteLandingPageDocument(custfieldWrapperType));
					if (baseInterface == null) {
						return null;
					} else { 
						BaseOperationType baseOperationType = baseInterface.getBaseEntityType().getBaseOperationType();
						return baseOperationType;
					}
				}

	/**
	 * 
	 * @Method: customSearchProductAfterLastSearchDate 
	 *
	 * @param itemId
	 * @param lastUpdatedDate
	 * @return
	 */
	@Override
	public  BaseOperationType customSearchProductAfterLastSearchDate(String itemId, String lastUpdatedDate) {
		// The item id and last updated date are forwarded as Strings. No date parsing or format
		// check happens here.
		GenericInterface baseInterface =   invokeServerForGenericInterface(builder.customSearchProductAfterLastSearchDate(itemId, lastUpdatedDate));
		if(baseInterface == null){
			return null;
		}else{
			BaseOperationType baseOperationType= baseInterface.getBaseEntityType().getBaseOperationType();
			return baseOperationType;
		}
	}
	
	/**
	 * 
	 * @Method: searchOffersByMerchantsAfterLastSearchDate
	 * 
	 * @param merchantId
	 * @param offerId
	 * @param lastUpdatedDate
	 * @return
	 */
	@Override
	public SearchOfferRS searchOffersByMerchantsAfterLastSearchDate(Integer merchantId, String offerId, String lastUpdatedDate) {
		// Offers are read from the offer part of the Interface response. A null response gives a
		// null SearchOfferRS.
		Interface requestInterface = invokeServer(builder.getSearchOffersByMerchantsAfterLastSearchDate(merchantId, offerId, lastUpdatedDate));
		if (requestInterface == null) {
			return null;
		}else{
			return requestInterface.getOfferInterface().getSearchRS();
		}
	}
	
	/**
	 * 
	 * @Method: getDataListMerchantLoyaltyPoint
	 *
	 * @param prmList
	 * @return
	 */
	
	@Override
	public GetDataListRS getDataListMerchantLoyaltyPoint(List<ParameterType> prmList) {
		// The "MERCHANT_LOYALTY_POINT" key selects the data list. prmList is forwarded unchanged
		// to this instance's getDataList.
		return this.getDataList("MERCHANT_LOYALTY_POINT", prmList);
	}
	
	@Override
	public BaseOperationType customSearchProductForFixedNumberOfItems(String qty) {
		// The quantity stays a String and is not parsed or range-checked here. It goes to
		// builder.customSearchProductForFixedNumberofItem.
		GenericInterface baseInterface=invokeServerForGenericInterface(builder.customSearchProductForFixedNumberofItem(qty));
		if(baseInterface==null){
			return null;
		}else{
			BaseOperationType baseOperationType=baseInterface.getBaseEntityType().getBaseOperationType();
			return baseOperationType;
		}
	}

	/**
	 * 
	 * @Method: customSearchItems 
	 *
	 * @param parameterList
	 * @param itemdetails
	 * @return
	 */
	@Override
	public BaseOperationType customSearchItems(List<com.fenmevia.ids.vo.ParameterType> parameterList, Item itemdetails) {
		// The parameters here are com.fenmevia.ids.vo.ParameterType. The report methods use the
		// imported com.fenmevia.vo.ParameterType, so lists built for one cannot be passed to the
		// other.
		GenericInterface baseInterface= invokeServerForGenericInterface(builder.customSearchItems(parameterList, itemdetails));
		if(baseInterface ==null){
			return null;
		}else{
			BaseOperationType baseOperationType = baseInterface.getBaseEntityType().getBaseOperationType();
			return  baseOperationType;
		}
	}
	/**
	 * 
	 * @Method: createVoucher 
	 *
	 * @param merchantId
	 * @param offerId
	 * @return
	 */
	@Override
	public VoucherCreateRS createVoucher(Integer merchantId, Integer offerId) {
		// The voucher is created through the Interface path. The result is read from the merchant
		// part of the response.
		Interface requestInterface = invokeServer(builder.getVoucherCreateRQ(merchantId,offerId));
		if (requestInterface == null) {
			return null;
		} else
			return requestInterface.getMerchantInterface().getVoucherCreateRS();
	}

	/**
	 * 
	 * @Method: confirmVoucher 
	 *
	 * @param voucherCode
	 * @return
	 */
	@Override
	public VoucherConfirmRS confirmVoucheer(String voucherCode) {
		// The voucher code is forwarded as given. The confirmation is read from the merchant part
		// of the response as VoucherConfirmRS.
		Interface requestInterface = invokeServer(builder.confirmVoucher(voucherCode));
		if (requestInterface == null) {
			return null;
		} else
			return requestInterface.getMerchantInterface().getVoucherConfirmRS();
	}
	

	/**
	 * Update forwards the caller's full DocumentTemplateFont to builder.updateTemplateFontData.
	 */
	@Override
	public BaseOperationType updateTemplateFontData(DocumentTemplateFont documentTemplateFont) {
		GenericInterface baseInterface=invokeServerForGenericInterface(builder.updateTemplateFontData(documentTemplateFont));
		if(baseInterface==null){
			return null;
		}else{
			BaseOperationType baseOperationType=baseInterface.getBaseEntityType().getBaseOperationType();
			return baseOperationType;
		}
	}
	
	@Override
	public BaseOperationType addNewTemplateFontData(DocumentTemplateFont documentTemplateFont) {
		// Adding a font uses builder.createTemplateFontData with the caller's object unchanged.
		GenericInterface baseInterface=invokeServerForGenericInterface(builder.createTemplateFontData(documentTemplateFont));
		if(baseInterface==null){
			return null;
		}else{
			BaseOperationType baseOperationType=baseInterface.getBaseEntityType().getBaseOperationType();
			return baseOperationType;
		}
	}
	
	
	/**
	 * The font to delete is identified by code and comments rather than by a caller-built
	 * DocumentTemplateFont.
	 */
	@Override
	public BaseOperationType deleteTemplateFontData(String fontCode,String fontComments) {
		
		// Only the font code and comments are filled in. The rest of the DocumentTemplateFont
		// keeps its defaults, unlike update and add, which forward the caller's full object.
		DocumentTemplateFont documentTemplateFont = new DocumentTemplateFont();
		documentTemplateFont.setDocumentTemplateFontFontCode(fontCode);
		documentTemplateFont.setDocumentTemplateFontComments(fontComments);
		// Delete sends the partly filled font built above, so the builder sees only its code and
		// comments.
		GenericInterface baseInterface=invokeServerForGenericInterface(builder.deleteTemplateFontData(documentTemplateFont));
		if(baseInterface==null){
			return null;
		}else{
			BaseOperationType baseOperationType=baseInterface.getBaseEntityType().getBaseOperationType();
			return baseOperationType;
		}
	}

	@Override
	public BaseOperationType bulkFormSubmissionRQ(List<CustomFormWrapperType> customType) {
		// Generic-form calls return the BaseOperationType from the base entity, not a typed
		// response object. Callers therefore get the raw operation block.
		GenericInterface res = invokeServerForGenericInterface(builder.bulkFormSubmissionRQ(customType));
		if (res == null) {
			return null;
		}
		return res.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public BaseOperationType searchTaskDefinition(AsynchTaskDetailsConfig taskConfig) {
		GenericInterface res = invokeServerForGenericInterface(builder.searchTaskDefinition(taskConfig));
		if (res == null) {
			return null;
		}
		return res.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public VerifyOtpRs verifyCustomerOtpAsPerson(Customer customerDetails) {
		Interface res = invokeServer(builder.getVerifyOtpRequestForCustomerAsPerson(customerDetails));
		if (res == null) {
			return null;
		}
		return res.getCustomerInterface().getVerifyOtpRs();
	}

	@Override
	public VerifyMerchantOtpRs verifyMerchantOtpAsPerson(Merchant merchantDetails) {
		Interface res = invokeServer(builder.getVerifyOtpRequestForMerchantAsPerson(merchantDetails));
		if (res == null) {
			return null;
		}
		return res.getMerchantInterface().getVerifyMerchantOtpRs();
	}

	@Override
	public CreateRedemptionVoucherRS createCustomerRedeemptionVoucher(String customerId, String merchantId, String fileName) {
		Interface res = invokeServer(builder.createCustomerRedeemptionVoucher(customerId, merchantId, fileName));
		if (res == null) {
			return null;
		}
		return res.getCustomerInterface().getCreateRedemptionVoucherRS();
	}

	@Override
	public SearchAllRedemptionVoucherRS searchAllRedemptionVouchersOfCustomer() {
		Interface res = invokeServer(builder.searchAllRedemptionVouchersOfCustomer());
		if (res == null) {
			return null;
		}
		return res.getCustomerInterface().getSearchAllRedemptionVoucherRS();
	}

	@Override
	public ValidateRedeemptionVoucherRS validateRedeemptionVoucher(String redemptionVoucherCode) {
		Interface res = invokeServer(builder.validateRedeemptionVoucher(redemptionVoucherCode));
		if (res == null) {
			return null;
		}
		return res.getCustomerInterface().getValidateRedeemptionVoucherRS();
	}

	@Override
	public DeleteRedemptionVoucherRS deleteRedemptionVoucherOfCustomer(String redemptionVoucherCode) {
		Interface res = invokeServer(builder.deleteRedemptionVouchersOfCustomer(redemptionVoucherCode));
		if (res == null) {
			return null;
		}
		return res.getCustomerInterface().getDeleteRedemptionVoucherRS();
	}

	/**
	 * Protected, so instances come from this package or from subclasses. Every request this
	 * instance builds carries the same credentials, company, language and locale.
	 */
	protected RealtimeAPIInterface(String apiKey, Integer companyId, String clientId, String securityToken, 
			Integer languageId, String localeId, String personQualifier, TargetInterface target, String remoteIpOrDevice) {
		// Fixed to true for every request this instance builds. No shown method changes it after
		// construction.
		boolean base64Flag = true;
		builder = new RequestBuilder(apiKey, companyId, clientId, securityToken, languageId, localeId, personQualifier, base64Flag, remoteIpOrDevice);
		this.target = target;
	}

	@Override
	public ValidateSecurityBarcodeRS validateSecurityBarcode(String barcodeFileName) {

		Interface res = invokeServer(builder.validateSecurityBarcode(barcodeFileName));
		if (res == null) {
			return null;
		}
		return res.getCustomerInterface().getValidateSecurityBarcodeRS();
	}
	
	@Override
	public ModifyCustomerBalancePointRS modifyCustomerBalancePoint(int customerId, int balance, String description) {
		Interface res = invokeServer(builder.modifyCustomerBalancePoint(customerId, balance, description));
		if (res == null) {
			return null;
		}
		return res.getCustomerInterface().getModifyCustomerBalancePointRS();
	}

	@Override
	public RateMerchantRS rateMerchant(Integer customerId, Integer merchantId, Double rating, String description,
			Integer transactionId) {
		Interface res = invokeServer(builder.rateMerchant(customerId, merchantId, rating, description, transactionId));
		if (res == null) {
			return null;
		}
		return res.getCustomerInterface().getRateMerchantRS();
	}

	@Override
	public BaseOperationType updateProductSequenceForCompany(String companyId, String listProductId) {
		GenericInterface res = invokeServerForGenericInterface(builder.updateProductSequenceForCompany(companyId, listProductId));
		if (res == null) {
			return null;
		}
		return res.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public TransactionResponseBase transactionPurchase(Customer customer, Integer merchantId, String pin,
			List<Order> orders, Double tip, Double creditPointsUsed,
			String creditPointsRedeemFinancialProductQualifier,
			List<FinancialDetails> conversation, String loginRegister,
			String remoteIpOrDevice, String tag, ScheduleType schedule,
			List<String> imagePaths, TransactionAdditionalDiscount additionalDiscount,
			Double priceNotFound, List<TransactionImage> images, String billingName, String billingAddress,
			String billingExtendedAddress, List<OfferPointDetails> listOfferPointDetails,
			Double creditPointsRedeemMerchantAmount, List<StorePointDetails> storePointDetails, String askedItemName, String cardNumber,
			PotentialFraudDetetction potentialFraudDetetction) {
		// The arguments are positional and must follow the builder's parameter order exactly.
		// Several neighbours share a type, such as tip and creditPointsUsed (both Double) or
		// billingName and billingAddress (both String). Swapping two of them still compiles and
		// silently sends wrong values.
		Interface res = invokeServer(builder.getRequestForPurchase (customer, merchantId, pin, orders, tip, creditPointsUsed, creditPointsRedeemFinancialProductQualifier,
				conversation, loginRegister, remoteIpOrDevice, tag, schedule,
				imagePaths, additionalDiscount, priceNotFound,  images, billingName, billingAddress, billingExtendedAddress, listOfferPointDetails,
				creditPointsRedeemMerchantAmount, storePointDetails, askedItemName, cardNumber, potentialFraudDetetction));
		if (res == null) {
			return null;
		}
		// Both purchase overloads read the reply from the transaction section's sale slot, as do
		// the bill-pay, transfer, cash-in/out and point-redeem calls below.
		return res.getTransactionInterface().getSaleRS();
	}

	@Override
	public TransactionResponseBase transactionPurchase(Customer customer, Transaction transaction, 
		List<Order> orders, List<FinancialDetails> conversation, ScheduleType schedule, 
		List<TransactionImage> images, List<OfferPointDetails> listOfferPoints, List<StorePointDetails> storePoints,
		PotentialFraudDetetction fraudDetection, Integer redeemedMerchantId, String qrCode) {
		// This overload takes the purchase details in a Transaction object instead of separate
		// arguments. It also carries redeemedMerchantId and qrCode, which the long overload does
		// not send.
		Interface res = invokeServer(builder.getRequestForPurchase (customer, transaction,  
			orders, conversation, schedule, 
			images, listOfferPoints, storePoints,
			fraudDetection, redeemedMerchantId, qrCode ));
		if (res == null) {
			return null;
		}
		return res.getTransactionInterface().getSaleRS();
	}

	@Override
	public BaseOperationType formAttachmentUploads(List<AttachmentType> atachmentType, Integer operationId) {
		GenericInterface res = invokeServerForGenericInterface(builder.formAttachmentUploadRQ(atachmentType,operationId));
		if (res == null) {
			return null;
		}
		return res.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public BulkVerificationStatusModifyRS bulkVerificationStatusChangeForCustomer(String status, String customerListCsv) {
		Interface res = invokeServer(builder.buildBulkVerificationStatusChangeForCustomer(status, customerListCsv));
		if (res == null) {
			return null;
		}
		return res.getCustomerInterface().getBulkMBulkVerificationStatusModifyRS();
	}
	
	@Override
	public GetReportRS findLoginTokenExpiryDate(String employeeLoginId, String employeeLoginToken) {
		// This goes through the report call on the shared apiInterface, not through this
		// instance's builder. The token expiry date therefore comes back inside a GetReportRS.
		List<ParameterType> parameterList = new ArrayList<ParameterType>();
		// The login id uses the three-argument ParameterType constructor with null as the third
		// value. The token uses the two-argument form.
		parameterList.add(new ParameterType("EMPLOYEE_LOGIN_ID", employeeLoginId, null));
		parameterList.add(new ParameterType("EMPLOYEE_LOGIN_TOKEN", employeeLoginToken));
		// The arguments after the report name and before the parameter list, and the final one,
		// are always null here.
		GetReportRS res = apiInterface.getReport("GET_TOKEN_EXPIRY_DATE", null, null, parameterList, null);
		return res;
	}

	@Override
	public GenerateOrRefreshTokenRS generateOrRefreshLoginToken(Integer employeeId, String password) {
		Interface res = invokeServer(builder.generateOrRefreshLoginToken(employeeId, password));
		if (res == null) {
			return null;
		}
		// Reads the employee section. generateJsonWebToken below reads the same slot, so both
		// calls return the same response type.
		return res.getEmployeeInterface().getGenerateOrRefreshTokenRS();
	}
	
	@Override
	public EmployeeLoginRS employeeBiometricLogin(Integer employeeId, String clientVersion,  String faceImage, String faceId, String faceSdkVersion,  String faceLocation,  SecretData secretData, 
			String voiceRecognition, String forgotPin, String logOutSession, String loginToken, String changePin, Integer detectFace, String course, BiometricData biometricData, String pin ) {
		// The End line is logged only when a reply arrives. A null reply returns before it, so a
		// Start without an End marks a call that got no reply.
		HandyLogger.debug("com.fenmevia.api.RealtimeAPIInterface.employeeBiometricLogin Start");
		// Positional like the purchase call. faceImage, faceId, faceSdkVersion and faceLocation
		// are adjacent Strings, so their order must match the builder exactly.
		Interface res = invokeServer(builder.getBiometricLoginRequestForEmployee(employeeId, clientVersion, faceImage, faceId, faceSdkVersion, faceLocation, secretData, 
				voiceRecognition, forgotPin, logOutSession, loginToken, changePin, detectFace, course, biometricData, pin ));
		if (res == null) {
			return null;
		}
		HandyLogger.debug("com.fenmevia.api.RealtimeAPIInterface.employeeBiometricLogin End");
		return res.getEmployeeInterface().getLoginRS();
	}

	@Override
	public GenerateOrRefreshTokenRS generateJsonWebToken(Integer personId, String clientVersion, String deviceId) {
		Interface res = invokeServer(builder.generateJsonWebToken(personId, clientVersion, deviceId));
		if (res == null) {
			return null;
		}
		// A JSON web token is requested with a person id, yet the reply is read from the employee
		// section, not the person section.
		return res.getEmployeeInterface().getGenerateOrRefreshTokenRS();
	}
	
	@Override
	public GenerateOrRefreshTokenForPersonRS generateOrRefreshTokenForPerson(Integer personId, Integer countryOfVerification, String personQualifierNumber, String password) {
		Interface res = invokeServer(builder.generateOrRefreshTokenForPerson(personId, countryOfVerification, personQualifierNumber, password));
		if (res == null) {
			return null;
		}
		// Unlike the employee token calls, this reply is read from the person section.
		return res.getPersonInterface().getGenerateOrRefreshTokenRS();
	}
	

	@Override
	public UpdateRS updateTransaction(Integer transactionId, String formAlias) {
		// Updates by transaction id and form alias alone. The overload below sends the customer,
		// the transaction and the financial details instead.
		Interface res = invokeServer(builder.getRequestToUpdateTransaction(transactionId, formAlias));
		if (res == null) {
			return null;
		}
		return res.getTransactionInterface().getUpdateRS();
	}
	
	@Override
	public UpdateRS updateTransaction(Customer customer, Transaction transaction, List<FinancialDetails> updateTransaction) {
		Interface res = invokeServer(builder.getRequestForTransactionUpdateByCustomer(customer, transaction, updateTransaction));
		if (res == null) {
			return null;
		}
		return res.getTransactionInterface().getUpdateRS();
	}
	
	@Override
	public BaseOperationType saveLookupMasterCompanyMapping(List<CustomLookupMappings> customLookupMappings) {
		GenericInterface res = invokeServerForGenericInterface(builder.saveLookupMasterCompanyMapping(customLookupMappings));
		if (res == null) { 
			return null;
		}
		return res.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType exportLookupMappingMasterData(List<CustomLookupMappings> customLookupMappings) {
		GenericInterface res = invokeServerForGenericInterface(builder.exportLookupMappingMasterData(customLookupMappings));
		// Same null handling as the braced form above. A null reply gives null, otherwise the base
		// operation block.
		if (res == null)
			return null;
		else
			return res.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType importLookupMappingMasterData(String companyQualifier, String lookupId) {
		GenericInterface res = invokeServerForGenericInterface(builder.importLookupMappingMasterData(companyQualifier, lookupId));
		if (res == null)
			return null;
		else
			return res.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType deleteLookupMasterCompanyMapping(Integer mappingId) {
		GenericInterface res = invokeServerForGenericInterface(builder.deleteLookupMasterCompanyMapping(mappingId));
		if (res == null) {
			return null;
		}
		return res.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public GetReportRS listCountriesWithCodes() {
		// An empty list is passed, not null, so the report request always has a parameter list.
		ArrayList<ParameterType> parameterList = new ArrayList<ParameterType>();
		// Same shared-report path as the token expiry lookup, with the same arguments left null.
		GetReportRS res = apiInterface.getReport("GET_COUNTRYLIST_WITH_COUNTRYCODES", null, null, parameterList, null);
		return res;
	}

	@Override
	public CreateBillerRS createBillerDetails(Biller billerType, Integer countryId) {
		Interface res = invokeServer(builder.getCreateBillerRQ(billerType, countryId));
		if (res == null)
			return null;
		else
			return res.getMerchantInterface().getCreateBillerRS();
	}
	
	@Override
	public UpdateBillerRS updateAndDeleteBillerDetails(Biller billerType, String action, Integer countryId) {
		// One call both updates and deletes a biller; the action string decides which. Both cases
		// return an UpdateBillerRS.
		Interface res = invokeServer(builder.getUpdateBillerRQ(billerType, action, countryId));
		if (res == null)
			return null;
		else
			return res.getMerchantInterface().getUpdateBillerRS();
	}

	@Override
	public CreateBillerCategoryRS createBillerCategory(BillerCategory billerCategoryType, Integer countryId) {
		Interface res = invokeServer(builder.getCreateBillerCategoryRQ(billerCategoryType, countryId));
		if (res == null)
			return null;
		else
			return res.getMerchantInterface().getCreateBillerCategoryRS();
	}
	
	@Override
	public UpdateBillerCategoryRS updateAndDeleteBillerCategory(BillerCategory billerCategoryType, String action, Integer countryId) {
		// As with billers, the action string selects update or delete for the category.
		Interface res = invokeServer(builder.getUpdateBillerCategoryRQ(billerCategoryType, action, countryId));
		if (res == null)
			return null;
		else
			return res.getMerchantInterface().getUpdateBillerCategoryRS();
	}

	@Override
	public SearchBillerRS getBillerUsingBillerId(Integer billerId) {
		Interface res = invokeServer(builder.getBillerUsingBillerId(billerId));
		if (res == null)
			return null;
		else
			return res.getMerchantInterface().getSearchBillerRS();
	}

	@Override
	public TransactionResponseBase transactionSaleBillPay(Customer customer, String description, String billerName,
			String billingAccountNumber, String accountNumber, String routingNumber, String bankName,
			Double payAmount, Double convertedPayAmount, Double tipAmount, String convertedTipAmount, List<FinancialDetails> conversation,
			String paymentSource, String citizenAccountNumber, String linkedAccountQualifier, ScheduleType schedule,
			String loginRegister, String remoteIpOrDevice, List<StorePointDetails> storePoints, Location location,
			List<TransactionImage> images, List<OfferPointDetails> listOfferPointDetails, List<String> imagePaths,
			PotentialFraudDetetction potentialFraudDetetction, String pin, String sessionToken) {
		// Positional, with long runs of Strings (account, routing and bank details) and Doubles
		// (pay, converted pay and tip amounts). Reordering any of them compiles but sends wrong
		// values. convertedTipAmount is a String, unlike the Double amounts beside it.
		Interface req = invokeServer(builder.getRequestForSaleBillPay (customer, description, billerName, billingAccountNumber, accountNumber, 
				routingNumber, bankName, payAmount, convertedPayAmount, tipAmount, convertedTipAmount, conversation, 
				paymentSource, citizenAccountNumber, linkedAccountQualifier, schedule, 
				loginRegister, remoteIpOrDevice, storePoints, location, images, listOfferPointDetails, imagePaths, potentialFraudDetetction,
				pin,  sessionToken));
		if (req == null)
			return null;
		else 
			return req.getTransactionInterface().getSaleRS();
	}
	
	@Override
	public TransactionResponseBase transactionSaleBillPayGuip(Customer customer, String description, String billerName,
			String billingAccountNumber, String accountNumber, String routingNumber, String bankName,
			Double payAmount, Double convertedPayAmount, Double tipAmount, String convertedTipAmount, List<FinancialDetails> conversation,
			String paymentSource, String citizenAccountNumber, String linkedAccountQualifier, ScheduleType schedule,
			String loginRegister, String remoteIpOrDevice, List<StorePointDetails> storePoints, Location location,
			List<TransactionImage> images, List<OfferPointDetails> listOfferPointDetails, List<String> imagePaths,
			PotentialFraudDetetction potentialFraudDetetction, String pin, String sessionToken, List<BillPayData> billPayData, String tag ) {
		// Same argument list as the plain bill-pay call plus billPayData and tag, which are
		// appended at the end. The reply is read from the same sale slot.
		Interface req = invokeServer(builder.getRequestForSaleBillPayGuip (customer, description, billerName, billingAccountNumber, accountNumber, 
				routingNumber, bankName, payAmount, convertedPayAmount, tipAmount, convertedTipAmount, conversation, 
				paymentSource, citizenAccountNumber, linkedAccountQualifier, schedule, 
				loginRegister, remoteIpOrDevice, storePoints, location, images, listOfferPointDetails, imagePaths, potentialFraudDetetction,
				pin,  sessionToken, billPayData, tag));
		if (req == null)
			return null;
		else 
			return req.getTransactionInterface().getSaleRS();
	}

	@Override
	public SearchBillerCategoryRS getBillerCategoryUsingBillerCategoryId(Integer billerCategoryId) {
		Interface res = invokeServer(builder.getBillerCategoryUsingBillerCategoryId(billerCategoryId));
		if (res == null)
			return null;
		else
			return res.getMerchantInterface().getSearchBillerCategoryRS();	}

	@Override
	public TransactionResponseBase SendMoney(Customer customer, Double amount, List<FinancialDetails> conversation,
			String description, String loginRegister, String remoteIpOrDevice, Location location,
			List<ReceiverData> receiver, ScheduleType desirePriorityType, String tag, String pin, String sessionToken,
			String course) {
		// pin and sessionToken are sent with the transfer. The cash-in/out call below does not
		// take them and carries a transactionType instead.
		Interface res = invokeServer(builder.getRequestForTransfer(customer, amount, conversation, description, loginRegister,
				remoteIpOrDevice, location, receiver, desirePriorityType, tag, pin, sessionToken, course));
		if (res == null) {
			return null;
		}
		return res.getTransactionInterface().getSaleRS();
	}

	@Override
	public TransactionResponseBase CashInOutFlow(Customer customer, Double amount, List<FinancialDetails> conversation,
			String description, String loginRegister, String remoteIpOrDevice, Location location,
			List<ReceiverData> receiver, ScheduleType desirePriorityType, String tag, String course, String transactionType) {
		// transactionType is passed through unchanged. The builder alone decides what it selects.
		Interface res = invokeServer(builder.getRequestForCashInOut(customer, amount, conversation, description, loginRegister,
				remoteIpOrDevice, location, receiver, desirePriorityType, tag, course, transactionType));
		if (res == null) {
			return null;
		}
		return res.getTransactionInterface().getSaleRS();
	}

	@Override
	public SearchMerchantBillerCategoryRS getBillerCategoryUsingMerchantId(Integer merchantId) {
		Interface res = invokeServer(builder.getBillerCategoryUsingMerchantId(merchantId));
		if (res == null)
			return null;
		else
			return res.getMerchantInterface().getSearchMerchantBillerCategoryRS();
	}

	@Override
	public SearchMerchantBillerServicesRS getBillerServicesUsingBillerId(Integer billerId) {
		Interface res = invokeServer(builder.getBillerServicesUsingBillerId(billerId));
		if (res == null)
			return null;
		else
			return res.getMerchantInterface().getSearchMerchantBillerServicesRS();
	}

	@Override
	public SearchMerchantBillerRS getBillersUsingCategoryId(Integer batchCardId, Integer billerCategoryId, List<Integer> billerIds) {
		// Both ids and the billerIds list go to the builder as given. No shown code checks for an
		// empty or null list.
		Interface res = invokeServer(builder.getBillersUsingCategoryId(batchCardId, billerCategoryId, billerIds));
		if (res == null)
			return null;
		else
			return res.getMerchantInterface().getSearchMerchantBillerRS();
	}
	
	@Override
	public BaseOperationType searchMasterItem(List<Item> item) {
		GenericInterface res = invokeServerForGenericInterface(builder.searchMasterItem(item));
		if (res == null) { 
			return null;
		}
		return res.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public BaseOperationType searchItemCategoryImages(Integer parentItemCategoryId) {
		GenericInterface res = invokeServerForGenericInterface(builder.searchItemCategoryImages(parentItemCategoryId));
		if (res == null) { 
			return null;
		}
		return res.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType genrateVerificationCodeOnBoardingReq(String countryId, String mobileNumber,
			Integer personId, String emailAddress, String address) {
		// The verification-code request goes through the generic path, so the reply is the base
		// operation block, not a typed response.
		GenericInterface res = invokeServerForGenericInterface(builder.genrateVerificationCodeOnBoardingReq(countryId,
				mobileNumber, personId, emailAddress, address));
		if (res == null) { 
			return null;
		}
		return res.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public BaseOperationType verifyCodeOnBoardingReq(String transactionCode, String verificationCode) {
		GenericInterface res = invokeServerForGenericInterface(builder.verifyCodeOnBoardingReq(transactionCode, verificationCode));
		if (res == null) { 
			return null;
		}
		return res.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public TransactionResponseBase transactionPointPurchaseRedeem(Integer merchantId, String pin,
			List<Order> points, Double amount, Double rewardAmount, String currency,
			List<FinancialDetails> conversation, String loginRegister,
			String remoteIpOrDevice, String tag, List<ReceiverData> receivers,
			String latitude, String longitude, TransactionImage transactionImage) {
		// The final builder argument is always null from this method. Only the fourteen values the
		// caller supplies are forwarded.
		Interface res = invokeServer(builder.getPointPurchaseRedeem (merchantId, pin, points, amount, rewardAmount, currency, conversation, loginRegister, remoteIpOrDevice,
				 tag, receivers, latitude, longitude, transactionImage, null));
		if (res == null) {
			return null;
		}
		return res.getTransactionInterface().getSaleRS();
	}

	@Override
	public DisableEmployeeRS disableEmployee(List<Integer> idList, String disableAction, String disableReason) {
		// The builder takes no reason argument. The request is built first and then changed before
		// it is sent.
		Interface req = builder.disableEmployee(idList, disableAction);
		// The reason must be set before invokeServer, because the request is sent as it stands at
		// that point. If builder.disableEmployee returns null, or the request has no employee or
		// disable section, this line throws before any call is made.
		req.getEmployeeInterface().getDisableRequest().setDisableReason(disableReason);
		Interface res = invokeServer(req);
		if (res == null) {
			return null;
		}
		return res.getEmployeeInterface().getDisableResponse();
	}

	/**
	 * Only the envelope returned by invokeServer is null-checked. The section getter (here
	 * getTransactionInterface) is called directly, so a non-null reply lacking that section ends
	 * in a NullPointerException. The same holds for every operation below, whichever section it
	 * reads.
	 */
	@Override
	public UpdateRS updateTransactionWithImageAndComment(Integer transactionId, String userName,
			TransactionImage image, String comment, List<FinancialDetails> financialRecDetails) {
		Interface anInterface = builder.getRequestToUpdateTransactionWithTransactionImageAndComments(transactionId,
				userName, image, comment, financialRecDetails);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getTransactionInterface().getUpdateRS();

	}

	@Override
	public GenerateQRCodeRS generateQRCode(List<Location> listOfLocation, String generationType) {

		Interface anInterface = builder.generateQRCode(listOfLocation, generationType);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getMerchantInterface().getGenerateQRCodeRS();
	}

	/**
	 * Uses the GenericInterface path, so the result is the BaseOperationType taken from the base
	 * entity rather than a typed response. Callers read the outcome from that object.
	 */
	@Override
	public BaseOperationType sendDocumentThroughMail(List<String> listEmailId, String emailBody, String subject,
			Integer qrPaymentResId) {
		GenericInterface anInterface = builder.sendDocumentThroughMail(listEmailId, emailBody, subject, qrPaymentResId);
		anInterface = invokeServerForGenericInterface(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getBaseEntityType().getBaseOperationType();
	}

	/**
	 * The update response is returned as TransactionResponseBase, so callers see the common base
	 * type, not UpdateRS.
	 */
	@Override
	public TransactionResponseBase transactionUpdateForCustomerOfTypeCompany(Integer transactionId, Integer comId,
			Integer merId, Transaction transaction) {
		Interface anInterface = builder.getTransactionUpdateRQForCompanyCust(transactionId, comId, merId, transaction);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getTransactionInterface().getUpdateRS();
	}

	@Override
	public CreateQRCodeRS createQRCodeRS(String custId) {
		Interface anInterface = builder.createQrCode(custId);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getCustomerInterface().getCreateQRCodeRS();

	}

	@Override
	public SaveBroadcastConfiguratorRS saveBroadcastConfigurationData(BroadcastConfigurator broadcastConfigurator) {
		Interface anInterface = builder.saveBroadcastConfigurator(broadcastConfigurator);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getMerchantInterface().getSaveBroadcastConfiguratorRS();
	}

	@Override
	public UpdateBroadcastConfiguratorRS updateBroadcastConfigurationData(BroadcastConfigurator broadcastConfigurator,
			String merId) {
		Interface anInterface = builder.updateBroadcastConfigurator(broadcastConfigurator, merId);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getMerchantInterface().getUpdateBroadcastConfiguratorRS();
	}

	@Override
	public SearchBroadcastConfiguratorRS searchBroadcastConfiguratorData(Integer merId) {
		Interface anInterface = builder.searchBroadcastConfiguratorData(merId);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getMerchantInterface().getSearchBroadcastConfiguratorRS();
	}

	@Override
	public DeletePersonalFormDataRS deleteEmployeePersonalData(String employeePersonId, String merId) {
		Interface anInterface = builder.deleteEmployeePersonalData(employeePersonId, merId);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getPersonInterface().getDeletePersonalFormDataRS();
	}

	/**
	 * Like the other GenericInterface operations, this returns null only when the send step itself
	 * returns null.
	 */
	@Override
	public BaseOperationType searchMerchantOrders(MerchantOrder mo) {
		GenericInterface genericInterface = builder.searchMerchantOrders(mo);
		genericInterface = invokeServerForGenericInterface(genericInterface);
		if (genericInterface == null) {
			return null;
		}
		return genericInterface.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public BaseOperationType updateMerchantOrder(MerchantOrder mo) {
		GenericInterface genericInterface = builder.updateMerchantOrder(mo);
		genericInterface = invokeServerForGenericInterface(genericInterface);
		if (genericInterface == null) {
			return null;
		}
		return genericInterface.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public BaseOperationType searchRoutes(Integer merId) {
		GenericInterface genericInterface = builder.searchRoutes(merId);
		genericInterface = invokeServerForGenericInterface(genericInterface);
		if (genericInterface == null) {
			return null;
		}
		return genericInterface.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public BaseOperationType createRoute(Route route) {
		GenericInterface genericInterface = builder.createRoute(route);
		genericInterface = invokeServerForGenericInterface(genericInterface);
		if (genericInterface == null) {
			return null;
		}
		return genericInterface.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public BaseOperationType searchMerchantOrdersByRoute(MerchantOrder merchantOrder) {
		GenericInterface genericInterface = builder.searchMerchantOrdersByRoute(merchantOrder);
		genericInterface = invokeServerForGenericInterface(genericInterface);
		if (genericInterface == null) {
			return null;
		}
		return genericInterface.getBaseEntityType().getBaseOperationType();
	}

	/**
	 * Forwards to the builder's updateOderSequence. That name is spelled differently from this
	 * method, so search for both when tracing the call.
	 */
	@Override
	public BaseOperationType updateOrderSequence(String uniqueLabel) {
		GenericInterface genericInterface = builder.updateOderSequence(uniqueLabel);
		genericInterface = invokeServerForGenericInterface(genericInterface);
		if (genericInterface == null) {
			return null;
		}
		return genericInterface.getBaseEntityType().getBaseOperationType();
	}

	/**
	 * The builder gets a thirteenth argument that is always an empty string here, and callers of
	 * SendMoney cannot supply it. The reply is read from the sale section, as in the other
	 * money-moving operations.
	 */
	@Override
	public TransactionResponseBase SendMoney(Customer customer, Double amount, List<FinancialDetails> financialDetails,
			String bankAccountNumber, String pin, String securityNumberValue, Location location,
			List<ReceiverData> receiverData, ScheduleType scheduleType, String bankPin, String orderId,
			String totalTransferNumber) {
		Interface anInterface = builder.getRequestForTransfer(customer, amount, financialDetails, bankAccountNumber,
				pin, securityNumberValue, location, receiverData, scheduleType, bankPin, orderId, totalTransferNumber,
				"");
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getTransactionInterface().getSaleRS();
	}

	@Override
	public RegisterFCMDeviceRS registerFCMDevice(RegisterFCMDeviceRQ registerFCMDeviceRQ) {
		Interface anInterface = builder.generateRegisterFCMDevice(registerFCMDeviceRQ);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getDeviceInterface().getRegisterFCMDeviceRS();
	}

	@Override
	public SendFCMNotificationRS sendNotificationToDevice(String transactionLogId, String customerId, String message,
			String messageBody, String orderId) {
		Interface anInterface = builder.sendNotificationToDevice(transactionLogId, customerId, message, messageBody,
				orderId);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getDeviceInterface().getSendFCMNotificationRS();
	}

	@Override
	public TransactionResponseBase transactionSaleRQ(SaleRQ saleRQ) {
		Interface anInterface = builder.generateSaleRQ(saleRQ);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getTransactionInterface().getSaleRS();
	}

	@Override
	public TransactionResponseBase transactionUpdateRQ(UpdateRQ updateRQ) {
		Interface anInterface = builder.generateUpdateRQ(updateRQ);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getTransactionInterface().getUpdateRS();
	}

	/**
	 * Three registration paths share the same response type: this four-argument form, the Idms
	 * form that adds deviceType, and the overload that adds deviceOs. The two five-argument forms
	 * call different builder methods (registerFCMDevice and registerFCMDeviceByOS). They are not
	 * interchangeable even though their arguments look alike.
	 */
	@Override
	public RegisterFCMDeviceRS registerFirebaseCloudMessagingDevice(String fcmRegistrationToken, String customerId,
			String deviceId, String deviceName) {
		Interface anInterface = builder.registerFCMDevice(fcmRegistrationToken, customerId, deviceId, deviceName);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getDeviceInterface().getRegisterFCMDeviceRS();
	}

	/**
	 * Forwards deviceType to the five-argument registerFCMDevice. The deviceOs overload further
	 * down uses the OS-based builder method instead.
	 */
	@Override
	public RegisterFCMDeviceRS registerFirebaseCloudMessagingDeviceIdms(String fcmRegistrationToken, String customerId,
			String deviceId, String deviceName, String deviceType) {
		Interface anInterface = builder.registerFCMDevice(fcmRegistrationToken, customerId, deviceId, deviceName,
				deviceType);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getDeviceInterface().getRegisterFCMDeviceRS();
	}

	@Override
	public BaseOperationType saveMOPaymentMethods(MerchantOrder merchantOrder) {
		GenericInterface genericInterface = builder.saveMOPaymentMethods(merchantOrder);
		genericInterface = invokeServerForGenericInterface(genericInterface);
		if (genericInterface == null) {
			return null;
		}
		return genericInterface.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public BaseOperationType getAllowedPaymentMethods(MerchantOrder merchantOrder) {
		GenericInterface genericInterface = builder.getAllowedPaymentMethods(merchantOrder);
		genericInterface = invokeServerForGenericInterface(genericInterface);
		if (genericInterface == null) {
			return null;
		}
		return genericInterface.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public SearchServiceConfigRS getSearchServiceConfig(String serviceName) {
		Interface anInterface = builder.getSearchServiceConfigRQ(serviceName);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getMerchantInterface().getSearchServiceConfigRS();
	}

	@Override
	public BaseOperationType sendCredThroughMail(List<String> listEmailId, String emailBody, String subject,
			String uniqueId, Integer qrPaymentResId, String profileName, String profileNumber) {
		GenericInterface genericInterface = builder.sendCredThroughMail(listEmailId, emailBody, subject, uniqueId, qrPaymentResId, profileName, profileNumber);
		genericInterface = invokeServerForGenericInterface(genericInterface);
		if (genericInterface == null) {
			return null;
		}
		return genericInterface.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public EmployeeLoginRS employeeLogin(Integer comId, String userName, String phoneNumber, String password,
			String pushNotificationToken, String deviceId, SecretData secretData, String imei, String deviceType,
			String fcmToken) {
		Interface anInterface = builder.getLoginRequestForEmployee(comId, userName, phoneNumber, password,
				pushNotificationToken, deviceId, secretData, imei, deviceType, fcmToken);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getEmployeeInterface().getLoginRS();
	}

	@Override
	public SearchMerchantDetailsRS getStoreDetails(Integer companyId) {
		Interface anInterface = builder.getStoreDetailsByCompanyIs(companyId);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getMerchantInterface().getSearchMerchantDetailsRS();
	}

	/**
	 * Same shape as updateTransactionWithImageAndComment but built with the receiver-side builder
	 * method. Both read the reply from the update section.
	 */
	@Override
	public UpdateRS updateTransactionWithImageAndCommentForReciver(Integer transactionId, String userName,
			TransactionImage image, String comment, List<FinancialDetails> financialRecDetails) {
		Interface anInterface = builder.getRequestToUpdateTransactionWithTransactionImageAndCommentsForReceiver(
				transactionId, userName, image, comment, financialRecDetails);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getTransactionInterface().getUpdateRS();
	}

	@Override
	public LockUnlockEmployeeRS lockUnlockEmployee(Integer empId, String flag) {
		Interface anInterface = builder.lockUnlockEmployee(empId, flag);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getEmployeeInterface().getLockUnlockEmployeeRS();
	}

	@Override
	public LoginRS personLogin(String loginId, String password) {
		return null;
	}


	@Override
	public void createServiceConfig(ServerConfig config) { }

	public void transactionAddMoney(Integer transactionId, String text, Double amount, Object data) {
	}

	public void transactionBillPay(Integer transactionId, Company merchant, String fullBillId, Double amount,
			Double convenienceFee, Date paymentDate, Memo memo) {
	}
 
	@Override
	public SearchCustomerRS searchCustomerByHostCustomerNumber(String hostCustomerNumber) {
		Interface anInterface = builder.getSearchByHostCustomerNumberAsPerson(hostCustomerNumber);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getCustomerInterface().getSearchResponse();
	}

	/**
	 * Builds the withdrawal request, optionally patches it, then sends it. The patch has to happen
	 * before invokeServer, or it would not be part of what is sent.
	 */
	@Override
	public TransactionResponseBase atmWithDrawl(Customer customer, Transaction transaction,
			List<FinancialDetails> financialRecDetails, List<ReceiverData> receiverDetails, String secQue) {
		Interface requestForATMWithDrawl = builder.getRequestForATMWithDrawl(customer, transaction,
				financialRecDetails, receiverDetails);
		// isNotBlank skips null, empty and whitespace-only values, and in those cases the built
		// security data is sent unchanged. A non-blank value is stored through setUserLanguage.
		// That chain requires the built request to carry a transaction section, a sale request and
		// security data, or this line throws a NullPointerException.
		if (StringUtils.isNotBlank(secQue)) {
			requestForATMWithDrawl.getTransactionInterface().getSaleRQ().getSecurityData().setUserLanguage(secQue);
		}
		// The request is kept in its own variable, so anInterface holds only what came back from
		// the server.
		Interface anInterface = invokeServer(requestForATMWithDrawl);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getTransactionInterface().getSaleRS();
	}

	@Override
	public BaseOperationType deleteRoute(Route route) {
		GenericInterface genericInterface = builder.deleteRoute(route);
		genericInterface = invokeServerForGenericInterface(genericInterface);
		if (genericInterface == null) {
			return null;
		}
		return genericInterface.getBaseEntityType().getBaseOperationType();
	}

	/**
	 * The second argument is forwarded unchanged to the builder's phone-number search.
	 */
	@Override
	public SearchRS getSearchTransactionByTransactionAmountAndReceiverPhoneNumber(Double transactionAmount,
			String destinationCardNumber) {
		Interface anInterface = builder.getSearchTransactionByTransactionAmountAndReceiverPhoneNumber(transactionAmount,
				destinationCardNumber);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getTransactionInterface().getSearchRS();
	}

	/**
	 * The amount travels as a String, so the builder receives whatever text the caller formats. No
	 * numeric check happens here.
	 */
	@Override
	public GenerateOTPRS generateOTPForBank(String bankName, String destinationCardNumber, String fullBillId,
			String amount, String custHostRefId, String ani) {
		Interface anInterface = builder.GenerateOTPRequestForBankDetails(bankName, destinationCardNumber, fullBillId,
				amount, custHostRefId, ani);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getCustomerInterface().getGenerateOTPRS();
	}

	@Override
	public AddConsumePointRS addConsumePointInCustomerAccount(String comIdMerId, String comHostCustomerId,
			Integer custTransLogId, String custHostRefNumber, String ani, String firstname, String lastName,
			String birthDay, String cardNumber, Double convertConsumePointRate, String customerCardAcceptorId) {
		Interface anInterface = builder.addConsumePointInCustomerAccount(comIdMerId, comHostCustomerId, custTransLogId,
				custHostRefNumber, ani, firstname, lastName, birthDay, cardNumber, convertConsumePointRate,
				customerCardAcceptorId);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getCustomerInterface().getAddConsumePointRS();
	}

	@Override
	public ReversalRedeemAmountRS updateMerchantPointBal(Integer origTransId, Integer merId, String identifier,
			String origTranReferenceNumber, String applicationTranReferenceNumber, Integer comId,
			String customCardAcceptorId) {
		Interface anInterface = builder.updateMerchantPointBal(origTransId, merId, identifier, origTranReferenceNumber,
				applicationTranReferenceNumber, comId, customCardAcceptorId);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getMerchantInterface().getReversalRedeemAmountRS();
	}

	@Override
	public BaseOperationType searchMOForPayment(MerchantOrder merchantOrder) {
		GenericInterface genericInterface = builder.searchMOForPayment(merchantOrder);
		genericInterface = invokeServerForGenericInterface(genericInterface);
		if (genericInterface == null) {
			return null;
		}
		return genericInterface.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public SearchMerchantBillerServicesRS getBillerServicesUsingBillerId(Integer billerId, Integer merchantId) {
		Interface anInterface = builder.getBillerServicesUsingBillerId(billerId, merchantId);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getMerchantInterface().getSearchMerchantBillerServicesRS();
	}

	@Override
	public SaveSensitiveDataRemovalFrequencyRS saveSensitiveDataRemFrequencyConfiguratorData(
			SensitiveDataRemFrequencyConfigurator sensitiveDataRemFrequencyConfigurator) {
		Interface anInterface = builder.saveSensitiveDataRemFrequencyConfiguratorData(
				sensitiveDataRemFrequencyConfigurator);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getMerchantInterface().getSaveSensitiveDataRemovalFrequencyRS();
	}

	@Override
	public UpdateSensitiveDataRemovalFrequencyRS updateSensitiveDataRemFrequencyConfiguratorData(
			SensitiveDataRemFrequencyConfigurator sensitiveDataRemFrequencyConfigurator) {
		Interface anInterface = builder.updateSensitiveDataRemFrequencyConfiguratorData(
				sensitiveDataRemFrequencyConfigurator);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getMerchantInterface().getUpdateSensitiveDataRemovalFrequencyRS();
	}

	@Override
	public AddUpdateOpeningBalanceRS createOpeningBalance(Double openingBal, String identifier, String openGlTransId) {
		Interface anInterface = builder.getAddUpdateOpeningBalanceRQ(openingBal, identifier, openGlTransId);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getMerchantInterface().getAddUpdateOpeningBalanceRS();
	}

	/**
	 * Shorter overload without host response data or coupon code. It calls the matching builder
	 * overload directly rather than delegating to the longer form.
	 */
	@Override
	public TransactionResponseBase transactionPointPurchaseRedeem(Integer merchantId, String customerPhoneNumber,
			List<Order> orders, Double totalTransferAmount, Double convenienceFee, String paymentType,
			List<FinancialDetails> financialRecDetails, String accessMedium, String hCurrencyCode, String appPin,
			List<ReceiverData> receiverDetails, String invoiceId, String merBankAmt, TransactionImage transactionImage,
			String transactionType) {
		Interface anInterface = builder.getPointPurchaseRedeem(merchantId, customerPhoneNumber, orders,
				totalTransferAmount, convenienceFee, paymentType, financialRecDetails, accessMedium, hCurrencyCode,
				appPin, receiverDetails, invoiceId, merBankAmt, transactionImage, transactionType);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getTransactionInterface().getSaleRS();
	}

	/**
	 * Extended overload: the same request as above plus hostResponseData and couponCode, both
	 * forwarded to the builder's longer getPointPurchaseRedeem.
	 */
	@Override
	public TransactionResponseBase transactionPointPurchaseRedeem(Integer merchantId, String customerPhoneNumber,
			List<Order> orders, Double totalTransferAmount, Double convenienceFee, String paymentType,
			List<FinancialDetails> financialRecDetails, String accessMedium, String hCurrencyCode, String appPin,
			List<ReceiverData> receiverDetails, String invoiceId, String merBankAmt, TransactionImage transactionImage,
			String transactionType, HostResponseData hostResponseData, String couponCode) {
		Interface anInterface = builder.getPointPurchaseRedeem(merchantId, customerPhoneNumber, orders,
				totalTransferAmount, convenienceFee, paymentType, financialRecDetails, accessMedium, hCurrencyCode,
				appPin, receiverDetails, invoiceId, merBankAmt, transactionImage, transactionType, hostResponseData,
				couponCode);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getTransactionInterface().getSaleRS();
	}

	@Override
	public EnrollMerchantInMitRS getEnrollMerchantInMitRQ(Location location, List<Image> listOfImages,
			String accessMedium) {
		Interface anInterface = builder.getEnrollMerchantInMitRQ(location, listOfImages, accessMedium);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getMerchantInterface().getEnrollMerchantInMitRQS();
	}

	@Override
	public GenerateMITWebPayLinkRS generateMitWebPayLink(Location location, Integer merId, Double transAmt,
			Integer transLogId) {
		Interface anInterface = builder.generateMitWebPayLink(location, merId, transAmt, transLogId);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getTransactionInterface().getGenerateMITWebPayLinkRS();
	}

	/**
	 * A reversal is read from the void section of the reply, not from the sale or update sections.
	 */
	@Override
	public TransactionResponseBase transactionReversal(ReversalRQ reversalRQ) {
		Interface anInterface = builder.generateReversalRQ(reversalRQ);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getTransactionInterface().getVoidRS();
	}

	@Override
	public GetStoreIconRS getStoreIcon(Integer merId) {
		Interface anInterface = builder.generateGetStoreIconRQ(merId);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getMerchantInterface().getGetStoreIconRS();
	}

	/**
	 * amount is a primitive double, so a caller passing a null Double fails while unboxing at the
	 * call, before any request is built.
	 */
	@Override
	public ConfirmPaymentRS addConfirmPayment(CustomerData customerData, Location location, Integer merchantId,
			double amount, String hostRefId, String notes, String paymentType) {
		Interface anInterface = builder.createConfirmPaymentRQ(customerData, location, amount, hostRefId, notes,
				paymentType);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getCustomerInterface().getCofirmPaymentRS();
	}

	@Override
	public UpdateConfirmPaymentRS updateConfirmPayment(Integer confirmPaymentId, String hostRefId, String paymentType) {
		Interface anInterface = builder.updateConfirmPaymentRQ(confirmPaymentId, hostRefId, paymentType);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getCustomerInterface().getUpdateCofirmPaymentRS();
	}

	@Override
	public RegisterFCMDeviceRS registerFirebaseCloudMessagingDevice(String fcmRegistrationToken, String customerId,
			String deviceId, String deviceName, String deviceOs) {
		Interface anInterface = builder.registerFCMDeviceByOS(fcmRegistrationToken, customerId, deviceId, deviceName,
				deviceOs);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getDeviceInterface().getRegisterFCMDeviceRS();
	}

	/**
	 * Same as the ten-argument employeeLogin plus cardLoadRole, which goes to the builder's
	 * matching overload. Both versions read the reply from the employee section's login response.
	 */
	@Override
	public EmployeeLoginRS employeeLogin(Integer comId, String userName, String phoneNumber, String password,
			String pushNotificationToken, String deviceId, SecretData secretData, String imei, String deviceType,
			String fcmToken, String cardLoadRole) {
		Interface anInterface = builder.getLoginRequestForEmployee(comId, userName, phoneNumber, password,
				pushNotificationToken, deviceId, secretData, imei, deviceType, fcmToken, cardLoadRole);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getEmployeeInterface().getLoginRS();
	}
	
}

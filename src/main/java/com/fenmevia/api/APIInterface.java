/*
 * Declares one stateless interface of several hundred abstract operations. The arguments are plain
 * values, value objects from com.fenmevia.vo and com.fenmevia.ids.vo, or whole request objects.
 * The results are a per-operation response type, the shared BaseOperationType, GetDataListRS,
 * GetReportRS, TransactionResponseBase, a java.io.File, a String, a RequestBuilder, or nothing.
 * Many names are overloaded several times, and the overloads differ by trailing arguments or by
 * the type of one position. PaginationType and ParameterType are imported from com.fenmevia.vo;
 * the ids.vo ParameterType and Company appear only fully qualified.
 */
package com.fenmevia.api;

import com.fenmevia.idcs.commons.vo.IPSGFValueType;
import com.fenmevia.ids.vo.ApplicationWrapperType;
import com.fenmevia.ids.vo.AsynchTaskDetailsConfig;
import com.fenmevia.ids.vo.AttachmentType;
import com.fenmevia.ids.vo.AuditReaderConfigList;
import com.fenmevia.ids.vo.BaseOperationType;
import com.fenmevia.ids.vo.CompanyTemplateType;
import com.fenmevia.ids.vo.CustomFieldWrapperType;
import com.fenmevia.ids.vo.CustomFormAssignment;
import com.fenmevia.ids.vo.CustomFormWrapperType;
import com.fenmevia.ids.vo.CustomLookupMappings;
import com.fenmevia.ids.vo.CustomProductType;
import com.fenmevia.ids.vo.DocumentTemplate;
import com.fenmevia.ids.vo.DocumentTemplateFont;
import com.fenmevia.ids.vo.DomainConfigSettingsList;
import com.fenmevia.ids.vo.EmailTemplateDetail;
import com.fenmevia.ids.vo.Fee;
import com.fenmevia.ids.vo.IntegInterfaceFileTypes;
import com.fenmevia.ids.vo.Item;
import com.fenmevia.ids.vo.ItemParentCategory;
import com.fenmevia.ids.vo.ItemSubCategory;
import com.fenmevia.ids.vo.MerchantCategoryType;
import com.fenmevia.ids.vo.MerchantOrder;
import com.fenmevia.ids.vo.OfflineDataSetting;
import com.fenmevia.ids.vo.OrderItems;
import com.fenmevia.ids.vo.OutboundFileSchedule;
import com.fenmevia.ids.vo.OwnerCompanyConfigsNew;
import com.fenmevia.vo.PaginationType;
import com.fenmevia.ids.vo.RegisterAsynchTask;
import com.fenmevia.ids.vo.ReportColumnConfigType;
import com.fenmevia.ids.vo.RequestLogDetailConfigList;
import com.fenmevia.ids.vo.RequeueTaskConfig;
import com.fenmevia.ids.vo.RoleSpecReportSetting;
import com.fenmevia.ids.vo.Route;
import com.fenmevia.ids.vo.ServerConfig;
import com.fenmevia.ids.vo.TaxInfo;
import com.fenmevia.ids.vo.XsltConfigData;
import com.fenmevia.request.data.GetDataListRS;
import com.fenmevia.request.data.GetEncrypionKeyRS;
import com.fenmevia.request.data.GetReportRQ;
import com.fenmevia.request.device.RegisterFCMDeviceRQ;
import com.fenmevia.request.employee.GenerateOrRefreshCaptchaRS;
import com.fenmevia.request.offer.LoadOfferRQ;
import com.fenmevia.request.person.BulkPersonDisableRS;
import com.fenmevia.request.transaction.ReversalRQ;
import com.fenmevia.request.transaction.SaleRQ;
import com.fenmevia.request.transaction.UpdateRQ;
import com.fenmevia.response.alert.AcceptAlertRS;
import com.fenmevia.response.alert.CompleteAlertRS;
import com.fenmevia.response.alert.CreateAlertRS;
import com.fenmevia.response.alert.DeclineAlertRS;
import com.fenmevia.response.alert.DeleteAlertRS;
import com.fenmevia.response.alert.DisableAlertRS;
import com.fenmevia.response.alert.DismissAlertRS;
import com.fenmevia.response.alert.ReassignAlertRS;
import com.fenmevia.response.alert.SearchAlertRS;
import com.fenmevia.response.alert.UpdateAlertRS;
import com.fenmevia.response.alert.ViewAlertRS;
import com.fenmevia.response.customer.AddConsumePointRS;
import com.fenmevia.response.customer.BfdRS;
import com.fenmevia.response.customer.BulkVerificationStatusModifyRS;
import com.fenmevia.response.customer.ChangeCurrentLocationRS;
import com.fenmevia.response.customer.ConfirmPaymentRS;
import com.fenmevia.response.customer.CreateCustomerRS;
import com.fenmevia.response.customer.CreateQRCodeRS;
import com.fenmevia.response.customer.CreateRedemptionVoucherRS;
import com.fenmevia.response.customer.CustomerPointsEarnedReasonRS;
import com.fenmevia.response.customer.DeleteCustomerRS;
import com.fenmevia.response.customer.DeleteRedemptionVoucherRS;
import com.fenmevia.response.customer.DisableCustomerRS;
import com.fenmevia.response.customer.EnableCustomerRS;
import com.fenmevia.response.customer.GenerateMobileVerificationCodeRS;
import com.fenmevia.response.customer.GenerateOTPRS;
import com.fenmevia.response.customer.ModifyCustomerBalancePointRS;
import com.fenmevia.response.customer.RateMerchantRS;
import com.fenmevia.response.customer.RequestMoneyRS;
import com.fenmevia.response.customer.SearchAllRedemptionVoucherRS;
import com.fenmevia.response.customer.SearchCustomerRS;
import com.fenmevia.response.customer.UpdateConfirmPaymentRS;
import com.fenmevia.response.customer.UpdateCustomerRS;
import com.fenmevia.response.customer.ValidateRedeemptionVoucherRS;
import com.fenmevia.response.customer.ValidateSecurityBarcodeRS;
import com.fenmevia.response.customer.VerifyCustomerRS;
import com.fenmevia.response.customer.VerifyMobileVerificationCodeRS;
import com.fenmevia.response.customer.VerifyOtpRs;
import com.fenmevia.response.data.GetImageDataRS;
import com.fenmevia.response.data.GetReportRS;
import com.fenmevia.response.device.CreateActionsDeviceRS;
import com.fenmevia.response.device.CreateActivityLogRS;
import com.fenmevia.response.device.CreateDeviceGroupRS;
import com.fenmevia.response.device.CreateDeviceRS;
import com.fenmevia.response.device.DeleteActivityLogRS;
import com.fenmevia.response.device.DeleteDeviceConfigRS;
import com.fenmevia.response.device.DeleteDeviceRS;
import com.fenmevia.response.device.DisableDeviceRS;
import com.fenmevia.response.device.EnableDeviceRS;
import com.fenmevia.response.device.GetActionsDeviceRS;
import com.fenmevia.response.device.MachineConfigRS;
import com.fenmevia.response.device.RegisterFCMDeviceRS;
import com.fenmevia.response.device.SendActionResultsDeviceRS;
import com.fenmevia.response.device.SendFCMNotificationRS;
import com.fenmevia.response.device.UpdateActivityLogRS;
import com.fenmevia.response.device.UpdateDeviceGroupRS;
import com.fenmevia.response.device.UpdateDeviceRS;
import com.fenmevia.response.employee.AttendanceRS;
import com.fenmevia.response.employee.CreateEmployeeRS;
import com.fenmevia.response.employee.CreateRoleRS;
import com.fenmevia.response.employee.DeleteEmployeeRS;
import com.fenmevia.response.employee.DeleteRoleRS;
import com.fenmevia.response.employee.DisableEmployeeRS;
import com.fenmevia.response.employee.EmployeeChangePwdRS;
import com.fenmevia.response.employee.EmployeeForgotLoginIdRS;
import com.fenmevia.response.employee.EmployeeForgotPasswordRS;
import com.fenmevia.response.employee.EmployeeLoginRS;
import com.fenmevia.response.employee.EmployeeLogoutRS;
import com.fenmevia.response.employee.EmployeeResetPwdRS;
import com.fenmevia.response.employee.EmployeeResetSecurityDataRS;
import com.fenmevia.response.employee.EmployeeUpdateSecurityDataRS;
import com.fenmevia.response.employee.EnableEmployeeRS;
import com.fenmevia.response.employee.GenerateOrRefreshTokenRS;
import com.fenmevia.response.employee.LockUnlockEmployeeRS;
import com.fenmevia.response.employee.SearchEmployeeRS;
import com.fenmevia.response.employee.SearchRoleRS;
import com.fenmevia.response.employee.SearchSecQuestionAllRS;
import com.fenmevia.response.employee.SearchSecQuestionRandomSingleRS;
import com.fenmevia.response.employee.SearchSecQuestionSetByEmpRS;
import com.fenmevia.response.employee.UpdateEmployeeRS;
import com.fenmevia.response.employee.UpdateRoleRS;
import com.fenmevia.response.employee.VerifyEmployeeRS;
import com.fenmevia.response.event.CreateEventRS;
import com.fenmevia.response.event.DeleteEventRS;
import com.fenmevia.response.event.DisableEventRS;
import com.fenmevia.response.event.EnableEventRS;
import com.fenmevia.response.event.SearchEventRS;
import com.fenmevia.response.event.ShareEventRS;
import com.fenmevia.response.event.UpdateEventRS;
import com.fenmevia.response.leave.CreateLeaveRS;
import com.fenmevia.response.leave.DeleteLeaveRS;
import com.fenmevia.response.leave.DisableLeaveRS;
import com.fenmevia.response.leave.EnableLeaveRS;
import com.fenmevia.response.leave.SearchLeaveRS;
import com.fenmevia.response.leave.UpdateLeaveRS;
import com.fenmevia.response.merchant.AddUpdateOpeningBalanceRS;
import com.fenmevia.response.merchant.CreateBillerCategoryRS;
import com.fenmevia.response.merchant.CreateBillerRS;
import com.fenmevia.response.merchant.CreateDepartmentRS;
import com.fenmevia.response.merchant.CreateMerchantRS;
import com.fenmevia.response.merchant.DeleteDepartmentRS;
import com.fenmevia.response.merchant.DisableMerchantRS;
import com.fenmevia.response.merchant.EnableMerchantRS;
import com.fenmevia.response.merchant.EnrollMerchantInMitRS;
import com.fenmevia.response.merchant.GenerateMerchantOTPRS;
import com.fenmevia.response.merchant.GenerateQRCodeRS;
import com.fenmevia.response.merchant.GetStoreIconRS;
import com.fenmevia.response.merchant.MerchantPointsEarnedReasonRS;
import com.fenmevia.response.merchant.ReversalRedeemAmountRS;
import com.fenmevia.response.merchant.SaveBroadcastConfiguratorRS;
import com.fenmevia.response.merchant.SaveSensitiveDataRemovalFrequencyRS;
import com.fenmevia.response.merchant.SearchBillerCategoryRS;
import com.fenmevia.response.merchant.SearchBillerRS;
import com.fenmevia.response.merchant.SearchBroadcastConfiguratorRS;
import com.fenmevia.response.merchant.SearchDepartmentRS;
import com.fenmevia.response.merchant.SearchMerchantBillerCategoryRS;
import com.fenmevia.response.merchant.SearchMerchantBillerRS;
import com.fenmevia.response.merchant.SearchMerchantBillerServicesRS;
import com.fenmevia.response.merchant.SearchMerchantDetailsRS;
import com.fenmevia.response.merchant.SearchMerchantRS;
import com.fenmevia.response.merchant.SearchServiceConfigRS;
import com.fenmevia.response.merchant.UpdateBillerCategoryRS;
import com.fenmevia.response.merchant.UpdateBillerRS;
import com.fenmevia.response.merchant.UpdateBroadcastConfiguratorRS;
import com.fenmevia.response.merchant.UpdateDepartmentRS;
import com.fenmevia.response.merchant.UpdateMerchantRS;
import com.fenmevia.response.merchant.UpdateSensitiveDataRemovalFrequencyRS;
import com.fenmevia.response.merchant.VerifyMerchantOtpRs;
import com.fenmevia.response.merchant.VoucherConfirmRS;
import com.fenmevia.response.merchant.VoucherCreateRS;
import com.fenmevia.response.offer.ApproveOfferRS;
import com.fenmevia.response.offer.CreateOfferRS;
import com.fenmevia.response.offer.DeclineOfferRS;
import com.fenmevia.response.offer.DeleteOfferRS;
import com.fenmevia.response.offer.DisableOfferRS;
import com.fenmevia.response.offer.EnableOfferRS;
import com.fenmevia.response.offer.EstimateOfferRS;
import com.fenmevia.response.offer.LoadOfferRS;
import com.fenmevia.response.offer.SearchByCustomerRS;
import com.fenmevia.response.offer.SearchOfferRS;
import com.fenmevia.response.offer.SelectOfferRS;
import com.fenmevia.response.offer.ShareOfferRS;
import com.fenmevia.response.offer.UpdateOfferRS;
import com.fenmevia.response.person.AadharSearchRS;
import com.fenmevia.response.person.ChangePwdRS;
import com.fenmevia.response.person.ClearBiometricDataRS;
import com.fenmevia.response.person.DeletePersonalFormDataRS;
import com.fenmevia.response.person.ForgotLoginIdRS;
import com.fenmevia.response.person.ForgotPasswordRS;
import com.fenmevia.response.person.GenerateOrRefreshTokenForPersonRS;
import com.fenmevia.response.person.LoginRS;
import com.fenmevia.response.person.LogoutRS;
import com.fenmevia.response.person.SearchSecQuestionRandomSinglePersonRS;
import com.fenmevia.response.person.SearchSecQuestionSetByPersonRS;
import com.fenmevia.response.program.CreateProgramRS;
import com.fenmevia.response.program.DeleteProgramRS;
import com.fenmevia.response.program.DisableProgramRS;
import com.fenmevia.response.program.EnableProgramRS;
import com.fenmevia.response.program.SearchProgramRS;
import com.fenmevia.response.program.ShareProgramRS;
import com.fenmevia.response.program.UpdateProgramRS;
import com.fenmevia.response.shift.CreateShiftRS;
import com.fenmevia.response.shift.DeleteShiftRS;
import com.fenmevia.response.shift.DisableShiftRS;
import com.fenmevia.response.shift.EnableShiftRS;
import com.fenmevia.response.shift.SearchShiftRS;
import com.fenmevia.response.shift.UpdateShiftRS;
import com.fenmevia.response.task.CreateTaskRS;
import com.fenmevia.response.task.DeleteTaskRS;
import com.fenmevia.response.task.SearchTaskRS;
import com.fenmevia.response.task.UpdateTaskRS;
import com.fenmevia.response.transaction.CalculateTransactionFeeRS;
import com.fenmevia.response.transaction.EnquiryRS;
import com.fenmevia.response.transaction.GenerateMITWebPayLinkRS;
import com.fenmevia.response.transaction.SearchRS;
import com.fenmevia.response.transaction.TransactionResponseBase;
import com.fenmevia.response.transaction.UpdateRS;
import com.fenmevia.response.transaction.VoucherDeleteRS;
import com.fenmevia.vo.ActionResult;
import com.fenmevia.vo.Actions;
import com.fenmevia.vo.ActivityLogType;
import com.fenmevia.vo.Offer.TargetCustomers.Address;
import com.fenmevia.vo.Alert;
import com.fenmevia.vo.BillPayData;
import com.fenmevia.vo.Biller;
import com.fenmevia.vo.BillerCategory;
import com.fenmevia.vo.BiometricData;
import com.fenmevia.vo.BroadcastConfigurator;
import com.fenmevia.vo.Company;
import com.fenmevia.vo.Customer;
import com.fenmevia.vo.CustomerData;
import com.fenmevia.vo.CustomerPointsEarnedReason;
import com.fenmevia.vo.DepartmentType;
import com.fenmevia.vo.Employee;
import com.fenmevia.vo.EmployeeContractDetails;
import com.fenmevia.vo.EmployeeRoleType;
import com.fenmevia.vo.Event;
import com.fenmevia.vo.FinancialDetails;
import com.fenmevia.vo.HostResponseData;
import com.fenmevia.vo.Image;
import com.fenmevia.vo.LeaveType;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.Machine;
import com.fenmevia.vo.MachineGroup;
import com.fenmevia.vo.Manager;
import com.fenmevia.vo.Memo;
import com.fenmevia.vo.Merchant;
import com.fenmevia.vo.MerchantPointsEarnedReason;
import com.fenmevia.vo.NotificationTypeSettings;
import com.fenmevia.vo.Offer;
import com.fenmevia.vo.OfferPointDetails;
import com.fenmevia.vo.Order;
import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.ParticipantType;
import com.fenmevia.vo.Person;
import com.fenmevia.vo.PotentialFraudDetetction;
import com.fenmevia.vo.Program;
import com.fenmevia.vo.ProgramData;
import com.fenmevia.vo.ReceiverData;
import com.fenmevia.vo.ReceiverFinancialDetails;
import com.fenmevia.vo.Recipient;
import com.fenmevia.vo.ScheduleType;
import com.fenmevia.vo.SearchData;
import com.fenmevia.vo.SecretData;
import com.fenmevia.vo.SensitiveDataRemFrequencyConfigurator;
import com.fenmevia.vo.ShiftType;
import com.fenmevia.vo.StorePointDetails;
import com.fenmevia.vo.TaskType;
import com.fenmevia.vo.TimeTrack;
import com.fenmevia.vo.Transaction;
import com.fenmevia.vo.TransactionAdditionalDiscount;
import com.fenmevia.vo.TransactionImage;
import com.fenmevia.vo.TransactionSecurity;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every method is implicitly public and abstract, and there are no fields or default bodies. All
 * behaviour and state therefore live in implementing classes, and each new declaration here stops
 * every implementation from compiling until it is added there. Overloads are chosen at compile
 * time by argument count and static types. Several pairs below therefore become ambiguous when a
 * caller passes a bare null in the one position where they differ, and a cast is then needed to
 * pick one.
 */
public interface APIInterface {
	/**
	 * Both ids are boxed Integers in adjacent positions, so swapping customerId and programId
	 * still compiles. The other createVoucher overload takes a Customer, a Double amount and two
	 * Strings and returns TransactionResponseBase, not VoucherCreateRS. The result type therefore
	 * depends on which overload the arguments select.
	 */
	public VoucherCreateRS createVoucher(Integer customerId, Integer programId);
	/**
	 * Keyed by the String voucherCode, as deleteVoucher below is, not by the Integer customer and
	 * program ids that the two-argument createVoucher takes.
	 */
	public VoucherConfirmRS confirmVoucheer(String voucherCode) ;
	public VoucherDeleteRS deleteVoucher(String voucherCode) ;
	/**
	 * Takes the boxed Integer id, so a null reaches the implementation unchanged rather than
	 * failing at the call site as an int parameter would.
	 */
	public EnableCustomerRS enableCustomer(Integer customerId);
	/**
	 * Mirrors enableCustomer with the same single Integer id.
	 */
	public DisableCustomerRS disableCustomer(Integer customerId);
	/**
	 * Takes a whole Customer, whereas verifyCustomerUsingUIDAndFingerPrint and
	 * verifyCustomerUsingUIDAndName take loose Strings. All three return VerifyCustomerRS.
	 */
	public VerifyCustomerRS verifyCustomer(Customer customer);
	/**
	 * This is the only createCustomer overload whose Strings after Person are loginEmailId,
	 * loginPassword and hostReferenceNumber. The other overloads put firstName and lastName in
	 * those positions. Because all are Strings, a call written for one shape compiles against
	 * another with the values in the wrong slots.
	 */
	public CreateCustomerRS createCustomer(Person person, String loginEmailId, String loginPassword, String hostReferenceNumber);
	/**
	 * Three Strings in the order fpData, referenceId, deviceCode; the compiler cannot catch a
	 * reordering.
	 */
	public SearchCustomerRS searchByCustomerFPData(String fpData, String referenceId, String deviceCode);
	/**
	 * The searchBy...ForCustomerAsPerson family all return SearchCustomerRS, so results are read
	 * the same way whatever key is used. Only the key type changes: a String email, phone,
	 * khataId, UID or name, an Integer customerId, or a whole Customer.
	 */
	public SearchCustomerRS searchByEmailForCustomerAsPerson(String email);
	/**
	 * Has four overloads: this one, one with a Boolean upsert, one with a String description, and
	 * one with deviceCode and deviceType.
	 */
	public SearchCustomerRS searchByPhoneNumberForCustomerAsPerson(String phoneNum);
	/**
	 * The identifying data travels inside the Customer argument, not as a separate parameter.
	 */
	public SearchCustomerRS searchByIDDataForCustomerAsPerson(Customer customer);
	/**
	 * Boxed Integer id; the overload with a trailing description is declared further down.
	 */
	public SearchCustomerRS searchByCustomerIdForCustomerAsPerson(Integer customerId);
	/**
	 * khataId is a String here, unlike the Integer customerId lookups.
	 */
	public SearchCustomerRS searchByKhataIdForCustomerAsPerson(String khataId);
	/**
	 * Fully qualified because the imported simple name PaginationType is
	 * com.fenmevia.ids.vo.PaginationType. The two types are unrelated, so callers of this method
	 * must build the com.fenmevia.vo one.
	 */
	public SearchCustomerRS searchByKhataForCustomerAsPerson(com.fenmevia.vo.PaginationType pagination);
	/**
	 * upsert is a boxed Boolean, and a two-String overload (phoneNo, description) has the same
	 * arity. A call whose second argument is a bare null matches both and fails to compile, so it
	 * must be cast to Boolean or String.
	 */
	public SearchCustomerRS searchByPhoneNumberForCustomerAsPerson(String phoneNum,Boolean upsert);
	/**
	 * Takes a single String with no paging argument, unlike searchByKhataForCustomerAsPerson.
	 */
	public SearchCustomerRS searchByFullnameForCustomerAsPerson(String fullname);
	/**
	 * This overload and the five-argument one two lines below differ only in the type of the last
	 * parameter: String deviceCode here, Integer companyId there. A null last argument is
	 * ambiguous between them.
	 */
	public CreateCustomerRS createCustomer(Person person,String firstName,String lastName,String hostCusomerNumber,String deviceCode);
	/**
	 * Six arguments: the same first four as the neighbouring overloads, then a String description
	 * and an Integer companyId.
	 */
	public CreateCustomerRS createCustomer(Person person,String firstName,String lastName,String hostCusomerNumber,String description,Integer companyId);
	/**
	 * Same prefix as the two preceding overloads, ending in an Integer companyId with no
	 * description or deviceCode.
	 */
	public CreateCustomerRS createCustomer(Person person,String firstName,String lastName,String hostCusomerNumber,Integer companyId);
	/**
	 * Each of the next four overloads adds a trailing String description to a one-argument lookup
	 * declared above. The phone-number version shares its (String, String) shape with no other
	 * overload; the Boolean upsert form has the same arity but a different second type.
	 */
	public SearchCustomerRS searchByCustomerIdForCustomerAsPerson( Integer customerId, String description );
	public SearchCustomerRS searchByEmailForCustomerAsPerson(String email, String description );
	/**
	 * With two Strings this resolves separately from the three-String (phoneNum, deviceCode,
	 * deviceType) form. A null second argument still collides with the Boolean upsert overload.
	 */
	public SearchCustomerRS searchByPhoneNumberForCustomerAsPerson(String phoneNo, String description);
	public SearchCustomerRS searchByKhataIdForCustomerAsPerson(String khataId, String description);
	/**
	 * Here the second String is deviceId, while the three-, four- and six-argument forms put name
	 * second and deviceId third. Moving a call to a longer overload without inserting a name
	 * shifts deviceId into the name slot, and it still compiles.
	 */
	public GenerateOTPRS generateOTP(String phoneNumber, String deviceId);
	/**
	 * The longest generateOTP form. It adds device, verificationType and a List of
	 * com.fenmevia.vo.ParameterType after the three leading Strings.
	 */
	public GenerateOTPRS generateOTP(String phoneNumber, String name, String deviceId,String device,String verificationType,List<ParameterType> parameters);
	/**
	 * Six Strings starting with bankAccountNo and bankName instead of a phone number.
	 * verificationType sits third, before deviceId, which is the opposite order from generateOTP.
	 */
	public GenerateOTPRS generateOTPForBank(String bankAccountNo,String bankName,String verificationType, String deviceId,String device, String remarks);
	/**
	 * Takes only a Customer, with no separate OTP String parameter, unlike
	 * verifyMobileVerificationCode. The return type is VerifyOtpRs, spelled with a lower-case s.
	 */
	public VerifyOtpRs verifyCustomerOtpAsPerson(Customer customer);
	/**
	 * Part of a pair with verifyMobileVerificationCode. Both take the phone number first.
	 */
	public GenerateMobileVerificationCodeRS generateMobileVerificationCode(String phoneNumber, String deviceId, String language);
	/**
	 * The third parameter here is deviceIp, not the deviceId passed to
	 * generateMobileVerificationCode, so the two calls do not share that value by signature.
	 */
	public VerifyMobileVerificationCodeRS verifyMobileVerificationCode(String phoneNumber, String otp, String deviceIp);
	/**
	 * customerId and incrementPoint are primitive ints, so a caller holding a null Integer gets a
	 * NullPointerException from unboxing before the call is made. The increment carries its own
	 * sign: -50 is an ordinary int and passes the signature unchanged.
	 */
	public ModifyCustomerBalancePointRS modifyCustomerBalancePoint(int customerId, int incrementPoint, String description);
	/**
	 * Delete, update and verify all take the full Customer value object rather than an id.
	 */
	public DeleteCustomerRS deleteCustomer(Customer customer);
	/**
	 * First of four updateCustomer overloads. The others add channel, then deviceCode and
	 * description, then deviceType.
	 */
	public UpdateCustomerRS updateCustomer(Customer customer);
	/**
	 * Both the external id and the description are Strings in adjacent positions.
	 */
	public SearchCustomerRS searchByExternalCustomerIdForCustomerAsPerson(String externalCustomerId, String description);
	/**
	 * Five Strings: uid, fingerPrint, deviceId, deviceType, description. Order is the only guard.
	 */
	public VerifyCustomerRS verifyCustomerUsingUIDAndFingerPrint(String uid, String fingerPrint, String deviceId, String deviceType, String description);
	/**
	 * The third argument is deviceType here, while the employee UID lookup takes deviceCode in
	 * that position.
	 */
	public SearchCustomerRS searchByUIDForCustomerAsPerson(String uid, String deviceId, String deviceType);
	/**
	 * Three-String phone lookup. It is distinct by arity from the two-String (phoneNo,
	 * description) overload.
	 */
	public SearchCustomerRS searchByPhoneNumberForCustomerAsPerson(String phoneNum, String deviceCode, String deviceType);
	/**
	 * The signature carries two Strings, name and desciption; no separate phone number parameter
	 * appears.
	 */
	public SearchCustomerRS searchByFullNameAndPhoneNumberForCustomerAsPerson(String name, String desciption);
	/**
	 * Address resolves through the import to the nested type Offer.TargetCustomers.Address.
	 * changeCustomersCurrentLocation takes the same Address with a Customer instead of a String
	 * customerId.
	 */
	public ChangeCurrentLocationRS changeCurrentLocation(String customerId, Address address);
	/**
	 * Takes Person, firstName and lastName only, with no host number, device or company argument.
	 */
	public CreateCustomerRS createCustomerAndKhata(Person person,String firstName,String lastName);
	/**
	 * Adds the channel String to the one-argument updateCustomer.
	 */
	public UpdateCustomerRS updateCustomer(Customer customer,String channel);
	/**
	 * Takes uid, desciption, deviceCode and deviceType, all Strings; no separate name parameter
	 * appears.
	 */
	public VerifyCustomerRS verifyCustomerUsingUIDAndName(String uid,String desciption,String deviceCode,String deviceType);
	/**
	 * amount is a String while tax is a Double. A caller holding a double must convert it, for
	 * example String.valueOf(150.5) gives "150.5", before passing it.
	 */
	public CalculateTransactionFeeRS calculateTransactionFee(String amount,String description,String deviceCode,Double tax);
	/**
	 * customerId is a String here, unlike the Integer customerId in the customer lookups above.
	 * Three adjacent Strings can be swapped without a compile error.
	 */
	public CreateRedemptionVoucherRS createCustomerRedeemptionVoucher(String customerId,String currency,String voucherType);
	/**
	 * Redemption vouchers are deleted and validated by their String code.
	 */
	public DeleteRedemptionVoucherRS deleteRedemptionVoucherOfCustomer(String voucherCode);
	/**
	 * Takes no arguments, so any scoping to a customer or company cannot come from the call
	 * itself.
	 */
	public SearchAllRedemptionVoucherRS searchAllRedemptionVouchersOfCustomer();
	/**
	 * Single String code, returning its own ValidateRedeemptionVoucherRS.
	 */
	public ValidateRedeemptionVoucherRS validateRedeemptionVoucher(String voucherCode);
	/**
	 * Returns GetReportRS rather than a voucher-specific response, and takes customerId, currency
	 * and status as Strings.
	 */
	public GetReportRS searchCustomerRedeemedVouchers(String customerId, String currency, String status);
	/**
	 * One String barcode in, one ValidateSecurityBarcodeRS out.
	 */
	public ValidateSecurityBarcodeRS validateSecurityBarcode(String barcode);

	/**
	 * The same OfflineDataSetting type serves as the search filter here and as the data to store
	 * in saveSelectedEmpCustList.
	 */
	public BaseOperationType customSearchSelectedEmpCustList(OfflineDataSetting filter);
	public BaseOperationType saveSelectedEmpCustList(OfflineDataSetting customData);
	/**
	 * Takes the whole AuditReaderConfigList and returns the generic BaseOperationType, so callers
	 * must inspect that object for the outcome.
	 */
	public BaseOperationType findAuditRecord(AuditReaderConfigList auditReaderConfigs);
	/**
	 * Returns void, so whatever it computes is not handed back as a return value. The Map is keyed
	 * by String with a List of IPSGFValueType per key, alongside a field name and a
	 * CustomProductType.
	 */
	public void getMapForIntrinsicData(CustomFormWrapperType customFormWrapperType,Map<String,List<IPSGFValueType>> blob,String fieldname,CustomProductType cachedCustomProductType);
	/**
	 * Pairs a list of attachments with one Integer form id, so every attachment in a call is tied
	 * to the same form.
	 */
	public BaseOperationType formAttachmentUploads(List<AttachmentType> attachmentTypes,Integer customFormId);
	/**
	 * Takes a single CustomFormWrapperType, whereas most form operations below take a List of
	 * them.
	 */
	public BaseOperationType mapCustomerWithForm(CustomFormWrapperType customFormWrapperType);
	/**
	 * From here on, create, update, delete, email, lookup and bulk submission all take the same
	 * List of CustomFormWrapperType and return BaseOperationType. The operation is chosen by the
	 * method called, not by the argument type.
	 */
	public BaseOperationType emailForm(List<CustomFormWrapperType> customFormWrapperTypeList);
	public BaseOperationType regenerateFormLinkEmail(List<CustomFormWrapperType> customFormWrapperTypeList);
	public BaseOperationType bulkFormSubmissionRQ(List<CustomFormWrapperType> customFormWrapperTypeList);
	public BaseOperationType customFormDynamicLookup(List<CustomFormWrapperType> customFormWrapperTypeList);
	/**
	 * Create, update and delete share one signature, so swapping which method is called compiles
	 * just as well.
	 */
	public BaseOperationType createCustomForm(List<CustomFormWrapperType> customFormWrapperTypeList);
	public BaseOperationType updateCustomForm(List<CustomFormWrapperType> customFormWrapperTypeList);
	public BaseOperationType deleteCustomForm(List<CustomFormWrapperType> customFormWrapperTypeList);
	public BaseOperationType deleteCustomFormComment(List<CustomFormWrapperType> customFormWrapperTypeList);
	/**
	 * Three overloads: (Integer, String), (Integer, List of ids.vo ParameterType) and (List of
	 * CustomFormWrapperType, String). Passing an Integer id with a bare null second argument
	 * matches the first two and does not compile without a cast.
	 */
	public BaseOperationType searchCustomFormById(Integer id,String description);
	/**
	 * This ParameterType is com.fenmevia.ids.vo.ParameterType, a different class from the
	 * imported com.fenmevia.vo.ParameterType that most methods here take. A List of one is not
	 * assignable to a List of the other.
	 */
	public BaseOperationType searchCustomFormById(Integer id,List<com.fenmevia.ids.vo.ParameterType> parameterTypeList);
	/**
	 * List-based variant keyed by wrappers rather than a single Integer id.
	 */
	public BaseOperationType searchCustomFormById(List<CustomFormWrapperType> customFormWrapperTypeList,String description);
	/**
	 * The key lookups mirror searchCustomFormById, with a String key in place of the Integer id.
	 */
	public BaseOperationType searchCustomFormByKey(String key,String description);
	public BaseOperationType searchCustomFormByKey(List<CustomFormWrapperType> customFormWrapperTypeList,String description);
	/**
	 * Single Integer id, no description.
	 */
	public BaseOperationType searchCustomFormByIdWithTranstionHistory(Integer id);
	public BaseOperationType logServerUtilityInvoke(String actionName, String actionPath);
	/**
	 * Takes a List of Integer form ids, as does downloadCustomFormList below with an added
	 * description.
	 */
	public BaseOperationType getComplianceDataUsingFormId(List<Integer> formIds);
	public BaseOperationType downloadCustomFormList(List<Integer> formIds,String description);
	/**
	 * All six fee operations take the same trailing pair of boxed Booleans, isActive and
	 * isDefault. A null is therefore accepted by the signature and is distinct from false.
	 */
	public BaseOperationType newFee(Boolean isActive, Boolean isDefault);
	/**
	 * saveFee and saveFeeNonBO declare identical parameter lists, so only the method name
	 * separates them.
	 */
	public BaseOperationType saveFee(Fee fee, Boolean isActive, Boolean isDefault);
	public BaseOperationType deleteFee(Integer id, Boolean isActive, Boolean isDefault);
	/**
	 * Searches by Integer id, whereas searchFeeNonBO searches with a whole Fee object.
	 */
	public BaseOperationType searchFee(Integer id, Boolean isActive, Boolean isDefault);
	public BaseOperationType saveFeeNonBO(Fee fee, Boolean isActive, Boolean isDefault);
	public BaseOperationType searchFeeNonBO(Fee fee, Boolean isActive, Boolean isDefault);
	/**
	 * The two getFPDetailsByFormId overloads each take one argument, an Integer or a List. A bare
	 * null argument is ambiguous between them.
	 */
	public BaseOperationType getFPDetailsByFormId(Integer id);
	public BaseOperationType getFPDetailsByFormId(List<CustomFormWrapperType> customFormWrapperTypeList);
	/**
	 * Most of the custom field, product, group, section and layout operations that follow take a
	 * List of CustomFieldWrapperType and return BaseOperationType. downloadFieldResource and
	 * intrinsicAadhaarLookup take a single wrapper instead.
	 */
	public BaseOperationType getThirdPartyIntegrationXmlData(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	public BaseOperationType createLandingPageDoc(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	/**
	 * Takes one wrapper, not a List, unlike its neighbours.
	 */
	public BaseOperationType downloadFieldResource(CustomFieldWrapperType customFieldWrapperType);
	/**
	 * Search by id, by name and by company all share this signature, so the criterion is picked by
	 * method name alone.
	 */
	public BaseOperationType searchCustomProductById(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	public BaseOperationType searchCustomProductByName(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	public BaseOperationType searchCustomProductByCompany(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	public BaseOperationType searchCustomProductLandingPageDocByCompanyId(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	/**
	 * Create, update and delete of custom products share the same List parameter.
	 */
	public BaseOperationType createCustomProduct(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	public BaseOperationType updateCustomProduct(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	public BaseOperationType deleteCustomProduct(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	/**
	 * The field group operations repeat the create/update/delete/search-by-id/name/entity-type
	 * pattern used for fields and sections below.
	 */
	public BaseOperationType createCustomFieldGroup(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	public BaseOperationType updateCustomFieldGroup(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	public BaseOperationType deleteCustomFieldGroup(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	public BaseOperationType searchCustomFieldGroupById(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	public BaseOperationType searchCustomFieldGroupByName(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	public BaseOperationType searchCustomFieldGroupByEntityType(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	/**
	 * Same pattern for individual custom fields, with an extra search for the dynamic lookup
	 * configuration.
	 */
	public BaseOperationType createCustomField(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	public BaseOperationType updateCustomField(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	public BaseOperationType deleteCustomField(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	public BaseOperationType searchCustomFieldById(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	public BaseOperationType searchCustomFieldByName(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	public BaseOperationType searchCustomFieldDynamicLookupConfig(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	public BaseOperationType searchCustomFieldByEntityType(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	/**
	 * Same pattern for custom sections.
	 */
	public BaseOperationType createCustomSection(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	public BaseOperationType updateCustomSection(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	public BaseOperationType deleteCustomSection(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	public BaseOperationType searchCustomSectionById(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	public BaseOperationType searchCustomSectionByName(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	public BaseOperationType searchCustomSectionByEntityType(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	/**
	 * Landing page documents are deleted with the same wrapper list used to create them in
	 * createLandingPageDoc.
	 */
	public BaseOperationType deleteLandingPageDocument(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	/**
	 * Layout operations for field groups, again one List argument each.
	 */
	public BaseOperationType searchCustomFieldGroupLayoutFor(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	public BaseOperationType createCustomFieldGroupLayout(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	public BaseOperationType updateCustomFieldGroupLayout(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	public BaseOperationType deleteCustomFieldGroupLayout(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	/**
	 * Takes a single wrapper, unlike the List-based field operations around it.
	 */
	public BaseOperationType intrinsicAadhaarLookup(CustomFieldWrapperType customFieldWrapperType);
	/**
	 * Back-office update of forms through the same List of CustomFormWrapperType as the form
	 * operations above.
	 */
	public BaseOperationType backOfficeFormUpdate(List<CustomFormWrapperType> customFormWrapperTypeList);
	/**
	 * Takes one DocumentTemplate, while the next method takes a List of them for a batch of ids.
	 */
	public BaseOperationType customSearchDocumentTemplate(DocumentTemplate documentTemplate);
	public BaseOperationType customSearchDocumentTemplatesForGivenIds(List<DocumentTemplate> documentTemplateList);
	/**
	 * These four take the imported com.fenmevia.vo.ParameterType list and return GetDataListRS,
	 * not BaseOperationType.
	 */
	public GetDataListRS getDataListApplicationDetailsOnAppCode(List<ParameterType> parameterTypeList);
	public GetDataListRS getDataListApplnSubsOnAppId(List<ParameterType> parameterTypeList);
	public GetDataListRS getDataListApplnSubsOnMerchantId(List<ParameterType> parameterTypeList);
	public GetDataListRS getDataListApplnSubsOnServiceId(List<ParameterType> parameterTypeList);
	/**
	 * Upload and download of custom blob data share the CustomFormWrapperType list type.
	 */
	public BaseOperationType uploadCustomBlobData(List<CustomFormWrapperType> customFormWrapperTypeList);
	/**
	 * Search, delete and save all take the same DomainConfigSettingsList.
	 */
	public BaseOperationType searchDomainConfigSettings(DomainConfigSettingsList domainConfigSettingsList);
	public BaseOperationType deleteDomainConfigSettings(DomainConfigSettingsList domainConfigSettingsList);
	public BaseOperationType saveDomainConfigSettings(DomainConfigSettingsList domainConfigSettingsList);
	/**
	 * Only a String group name is passed in.
	 */
	public BaseOperationType createSimilarTemplateGrp(String groupName);
	public BaseOperationType deleteSearchDocumentTemplate(DocumentTemplate documentTemplate);
	public BaseOperationType downloadCustomBlobData(List<CustomFormWrapperType> customFormWrapperTypeList);
	/**
	 * Export takes mapping objects, while import takes a source and destination company id as two
	 * Strings. The order of those two Strings decides the direction and is not checked by the
	 * compiler.
	 */
	public BaseOperationType exportLookupMappingMasterData(List<CustomLookupMappings> lookupMappingTypeList);
	public BaseOperationType importLookupMappingMasterData(String sourceCompanyId, String destinationCompanyId);
	public BaseOperationType saveLookupMasterCompanyMapping(List<CustomLookupMappings> lookupMappingTypeList);
	/**
	 * Deletes one mapping by Integer id, while the save method takes a List.
	 */
	public BaseOperationType deleteLookupMasterCompanyMapping(Integer id);
	/**
	 * Takes a List of Item even for a search.
	 */
	public BaseOperationType searchMasterItem(List<Item> itemList);
	/**
	 * Export and import of product configuration both take the same wrapper list.
	 */
	public BaseOperationType exportProductConfig(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	public BaseOperationType importProductConfig(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	/**
	 * Save and update share the XsltConfigData argument.
	 */
	public BaseOperationType saveXsltConfigData(XsltConfigData xsltConfigData);
	public BaseOperationType updateXsltConfigData(XsltConfigData xsltConfigData);
	/**
	 * Save and update are combined in one call on a List of RoleSpecReportSetting.
	 */
	public BaseOperationType saveUpdateRoleSpecReportSettings(List<RoleSpecReportSetting> roleSpecReportSettingList);
	/**
	 * Returns void and takes a single String location.
	 */
	public void uploadFileServer(String fileLocation);
	/**
	 * Both batchId and companyId are Strings, so their order is the only guard.
	 */
	public BaseOperationType downloadBatchReport(String batchId,String companyId);
	/**
	 * Primitive boolean, so the caller must choose true or false explicitly; null is not possible.
	 */
	public BaseOperationType reloadTemplateData(boolean onlyNewCompanies);
	/**
	 * companyId is a primitive int here but a boxed Integer in deleteEmailTemplate on the next
	 * line.
	 */
	public BaseOperationType downloadEmailTemplate(int companyId);
	public BaseOperationType deleteEmailTemplate(Integer companyId);
	/**
	 * Eleven parameters: the template bytes as a byte array, then nine Strings and one Integer
	 * companyId. forAdmin and forPublic are Strings rather than booleans.
	 */
	public BaseOperationType uploadEmailTemplate(String fileName,byte[] bytes,String fileType,String description,String type,String action,Integer companyId,String forAdmin,String forPublic,String channel,String language);
	public BaseOperationType searchEmailTemplateById(EmailTemplateDetail emailTemplateDetail);
	/**
	 * Two Strings, companyDocReference then docTypeId.
	 */
	public BaseOperationType createDocumentTypeMst(String companyDocReference, String docTypeId);
	/**
	 * Creation takes a List of OutboundFileSchedule, while search and delete take a single one.
	 */
	public BaseOperationType createScheduleFile(List<OutboundFileSchedule> outboundFileScheduleList);
	public BaseOperationType searchScheduleFileById(OutboundFileSchedule outboundFileSchedule);
	public BaseOperationType deleteScheduleFileById(OutboundFileSchedule outboundFileSchedule);
	/**
	 * Primitive int companyId with the XML passed as one String.
	 */
	public BaseOperationType updateServerConfigXml(int companyId, String xmlString);
	/**
	 * Primitive int transaction id; a null Integer throws on unboxing at the call.
	 */
	public BaseOperationType getRetryTransaction(int transacionId);
	public BaseOperationType updateOrderSequence(String sequenceNumber);
	/**
	 * Takes a single String for the generated-date override.
	 */
	public BaseOperationType generateIntegReport(String overideGeneratedDate);
	/**
	 * Download takes a file name, while upload below takes a path, name, type list, date, count
	 * and size.
	 */
	public BaseOperationType integDownloadFile(String fileName,IntegInterfaceFileTypes integInterfaceFileTypes);
	/**
	 * fileCount is a String while fileSize is a Double, and generatedDate is also a String.
	 */
	public BaseOperationType integUploadFile(String filePath,String fileName,List<String> fileTypes,IntegInterfaceFileTypes integInterfaceFileTypes,String generatedDate, String fileCount,Double fileSize,String description);
	/**
	 * Takes the MerchantOrder and returns BaseOperationType.
	 */
	public BaseOperationType getAllowedPaymentMethods(MerchantOrder merchantOrder);
	/**
	 * Same (fileName, fileData) String pair as bulkVerificationStatusChangeForCustomer, but
	 * returning BaseOperationType.
	 */
	public BaseOperationType updateProductSequenceForCompany(String fileName,String fileData);
	/**
	 * Task registration takes a List of RegisterAsynchTask, while searchTaskDefinition takes an
	 * AsynchTaskDetailsConfig.
	 */
	public BaseOperationType registerAsynchTask(List<RegisterAsynchTask> asynchTaskDetail);
	public BaseOperationType searchTaskDefinition(AsynchTaskDetailsConfig taskDetailsConfig);
	/**
	 * requeueTaskConfig and killTaskConfig take the same List of RequeueTaskConfig, so only the
	 * method chosen tells them apart.
	 */
	public BaseOperationType requeueTaskConfig(List<RequeueTaskConfig> configList);
	public BaseOperationType killTaskConfig(List<RequeueTaskConfig> configList);
	/**
	 * Takes the file name and its content as two Strings and returns its own
	 * BulkVerificationStatusModifyRS.
	 */
	public BulkVerificationStatusModifyRS bulkVerificationStatusChangeForCustomer(String fileName,String fileData);
	public BaseOperationType emailBrochure(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	/**
	 * lastSearchDate is a String, so its format is not enforced by the type.
	 */
	public BaseOperationType customSearchProductAfterLastSearchDate(String lastSearchDate,String merchantId);
	/**
	 * Four Strings for sender, host, outbound server and remarks.
	 */
	public BaseOperationType saveEmailSenderConfiguration(String sender,String host,String outBoundServer,String remarks);
	public BaseOperationType restartBatch(String actionName);
	/**
	 * Routes are searched by Integer id and created or deleted by whole Route objects.
	 */
	public BaseOperationType searchRoutes(Integer id);
	public BaseOperationType createRoute(Route route);
	public BaseOperationType deleteRoute(Route route);
	/**
	 * Create, search, delete and update of owner configuration all take one
	 * OwnerCompanyConfigsNew.
	 */
	public BaseOperationType createOwnerConfigNew(OwnerCompanyConfigsNew ownerCompanyConfigsNew);
	public BaseOperationType searchOwnerCompanyConfigForNew(OwnerCompanyConfigsNew ownerCompanyConfigsNew);
	public BaseOperationType deleteOwnerCompanyConfigSetting(OwnerCompanyConfigsNew ownerCompanyConfigsNew);
	public BaseOperationType updateOwnerConfigSettings(OwnerCompanyConfigsNew ownerCompanyConfigsNew);
	/**
	 * Four Strings: ownerName, emailId, mobileNumber, description.
	 */
	public BaseOperationType addNewOwnerCompany(String ownerName,String emailId,String mobileNumber,String description);
	public BaseOperationType changeOwnerCompany(String genericCode,String description);
	/**
	 * Takes a List of recipient addresses plus six scalar arguments, including a String password
	 * and an Integer companyId.
	 */
	public BaseOperationType sendCredThroughMail( List<String> emailIds,String authUrlPrefix,String serverProfile, String userId, Integer companyId, String password, String description);
	/**
	 * The document is identified by a String code, not an id.
	 */
	public BaseOperationType sendDocumentThroughMail( List<String> emailIds,String documentIdenficationCode,String authUrlPrefix,Integer companyId);
	/**
	 * The first argument is declared hostReferenceNumber, followed by a
	 * com.fenmevia.vo.PaginationType.
	 */
	public SearchDepartmentRS searchDepartmentByDepartmentName(String hostReferenceNumber, com.fenmevia.vo.PaginationType paginationType);
	/**
	 * Takes one EmailTemplateDetail, as do the search, update and delete template methods further
	 * down.
	 */
	public BaseOperationType createEmailTemplateForCompany(EmailTemplateDetail emailTemplateDetail);
	/**
	 * First of seven SendMoney overloads, all returning TransactionResponseBase. This one takes a
	 * List of Customer receivers. Others add a beneficiary Person, a channel or a fee, split
	 * receivers into persons and companies, or switch to a List of FinancialDetails with
	 * ReceiverData.
	 */
	public TransactionResponseBase SendMoney(Customer sender, Double amount,FinancialDetails financialDetails,List<Customer> receiver,ReceiverFinancialDetails receiverFinancialDetails,List<String> tags,Memo memo,String requestType,String transRefId,String currencyCode,ScheduleType schedule);
	/**
	 * Same parameter types and order as the twelve-argument SendMoney further down, with cashIn in
	 * place of requestType and Remarks in place of remarks. An argument list written for one
	 * compiles against the other.
	 */
	public TransactionResponseBase CashInOutFlow(Customer sender, Double amount,List<FinancialDetails> financialDetails,String cashIn,String Remarks,String tranRefNo,Location location,List<ReceiverData> receivers, ScheduleType schedule,String status,String currencyCode, String deviceId);
	/**
	 * Department lookups: by Integer id here, by company with paging in the next two, the second
	 * adding a description.
	 */
	public SearchDepartmentRS  searchDepartmentByDepartmentId(Integer departmentId);
	public SearchDepartmentRS  searchDepartmentByCompanyId(Integer companyId, com.fenmevia.vo.PaginationType paginationType);
	public SearchDepartmentRS  searchDepartmentByCompanyId(Integer companyId, com.fenmevia.vo.PaginationType paginationType, String description);
	/**
	 * Create and update take DepartmentType, while delete takes only the Integer id.
	 */
	public CreateDepartmentRS createDepartment(DepartmentType departmentType);
	public UpdateDepartmentRS updateDepartment(DepartmentType departmentType);
	public DeleteDepartmentRS deleteDepartment(Integer departmentId);
	/**
	 * Role create and update take EmployeeRoleType.
	 */
	public CreateRoleRS createRole(EmployeeRoleType employeeRoleType);
	public UpdateRoleRS updateRole(EmployeeRoleType employeeRoleType);
	/**
	 * Two Integers, roleId then userId. A one-argument deleteRole(Integer) overload is declared
	 * further down.
	 */
	public DeleteRoleRS deleteRole(Integer roleId,Integer userId);
	/**
	 * reportRequire is a primitive boolean. The third argument is a String language here, while
	 * searchRoleByRoleIdForCompany puts an Integer companyId there.
	 */
	public SearchRoleRS searchRoleByRoleId(Integer roleId, boolean reportRequire, String language);
	public SearchRoleRS searchRoleByRoleIdForCompany(Integer roleId, boolean reportRequire, Integer companyId);
	/**
	 * Role name with a com.fenmevia.vo.PaginationType.
	 */
	public SearchRoleRS searchRoleByRoleName(String roleName, com.fenmevia.vo.PaginationType paginationType);
	/**
	 * Two overloads by company, the second adding a description.
	 */
	public SearchRoleRS searchRoleByCompanyId(Integer companyId, com.fenmevia.vo.PaginationType paginationType);
	public SearchRoleRS searchRoleByCompanyId(Integer companyId, com.fenmevia.vo.PaginationType paginationType, String description);
	/**
	 * Employee CRUD and status changes each take the whole Employee object.
	 */
	public CreateEmployeeRS createEmployee(Employee employee);
	public UpdateEmployeeRS updateEmployee(Employee employee);
	public DeleteEmployeeRS deleteEmployee(Employee employee);
	public VerifyEmployeeRS verifyEmployee(Employee employee);
	public DisableEmployeeRS disableEmployee(Employee employee);
	public EnableEmployeeRS enableEmployee(Employee employee);
	/**
	 * Single-String employee lookups by email, phone and full name.
	 */
	public SearchEmployeeRS searchByEmailForEmployee(String email);
	public SearchEmployeeRS searchByPhoneNumberForEmployee(String phoneNum);
	public SearchEmployeeRS searchByFullNameForEmployee(String fullName);
	/**
	 * Despite the method name order, the phone number is the first String and the full name the
	 * second. Both are Strings, so reversing them compiles.
	 */
	public SearchEmployeeRS searchByFullNameAndPhoneNumberForEmployee(String phoneNo,String fullName);
	/**
	 * The Integer parameter is declared departmentId.
	 */
	public SearchEmployeeRS searchByEmployeeIdForEmployee(Integer departmentId);
	/**
	 * Looks up by a String employee code.
	 */
	public SearchEmployeeRS searchByEmployeeCodeForEmployee(String employeeCode);
	/**
	 * Two fingerprint verifications: this one by fingerprint and device only, the next adding the
	 * employee code as the first argument.
	 */
	public VerifyEmployeeRS verifyEmployeeUsingFingerPrint(String fingerPrint, String deviceId);
	public VerifyEmployeeRS verifyEmployeeUsingEmployeeCodeAndFingerPrint(String employeeCode, String fingerPrint, String deviceId);
	/**
	 * The third String is deviceCode here, whereas the customer UID lookup puts deviceType there.
	 */
	public SearchEmployeeRS searchByUIDForEmployee(String uid, String deviceId, String deviceCode);
	/**
	 * Shift and leave policy are Integer ids, while the hierarchy lookup below takes a String id.
	 */
	public SearchEmployeeRS searchByEmployeeShiftForEmployee(Integer shiftId);
	public SearchEmployeeRS searchByEmployeeLeavePolicyForEmployee(Integer leavePolicyId);
	public SearchEmployeeRS searchByEmployeeHierarchyForEmployee(String hierarchyId);
	/**
	 * Four Strings with uid before empCode. The nine-argument overload further down puts empCode
	 * before uid.
	 */
	public VerifyEmployeeRS verifyEmployeeUsingUIDAndEmpCode(String uid, String empCode, String desciption, String deviceCode);
	/**
	 * Adds an Integer companyId to the single-String name lookup.
	 */
	public SearchEmployeeRS searchByFullNameForEmployee(String fullName, Integer companyId);
	/**
	 * Takes no arguments.
	 */
	public SearchEmployeeRS searchReportingEmployee();
	/**
	 * Five Strings. The ten-argument overload further down adds companyId, employeeCode, channel
	 * and status.
	 */
	public VerifyEmployeeRS verifyEmployeeUsingUIDAndFingerPrint(String uid, String fingerPrint, String deviceId, String deviceCode, String description);
	/**
	 * Create and update variants that carry a Manager alongside the Employee.
	 */
	public UpdateEmployeeRS updateEmployeeWithManager(Employee employee, Manager manager);
	public CreateEmployeeRS createEmployeeWithManager(Employee employee, Manager manager);
	/**
	 * Combines an Employee object with a separate employeeCode String at the end, and an Integer
	 * companyId first.
	 */
	public VerifyEmployeeRS verifyEmployee(Integer companyId, Employee employee,String deviceCode,String deviceType, String description,String employeeCode);
	/**
	 * Its eight parameters match the eight-argument transactionRefund exactly, so only the method
	 * name separates them. A nine-argument form adding financialDetailsList is declared further
	 * down.
	 */
	public TransactionResponseBase saleTransactionRefund(Integer customerId, Integer employeeId, String hostTranRefIdForRefund,Double amountToRefund, String description,String transactionType,List<TransactionImage> transactionImage,String refundTranRefId);
	
	/**
	 * Clock-in and clock-out share the five-parameter shape. Each also has a six-parameter form
	 * ending in status, and employeeClockInOut uses that same six-parameter shape.
	 */
	public VerifyEmployeeRS employeeClockIn(Integer companyId, String employeeCode,String imageData, String deviceId, String description);
	public VerifyEmployeeRS employeeClockOut(Integer companyId, String employeeCode,String imageData, String deviceId, String description);
	public VerifyEmployeeRS employeeClockOut(Integer companyId, String employeeCode,String imageData, String deviceId, String description, String status);
	/**
	 * Same six parameters as the status-taking clockIn and clockOut overloads.
	 */
	public VerifyEmployeeRS employeeClockInOut(Integer companyId, String employeeCode, String imageData, String deviceId, String description, String status);
	/**
	 * Sixteen parameters. departmentId is an Integer while employeeId is a String, and it carries
	 * both a SecretData and a BiometricData.
	 */
	public EmployeeLoginRS employeeBiometricLogin(Integer companyId, String employeeCode, String imageData, String deviceId, String channelName, String deviceCode, SecretData secretData, String description, String latitude, String longitude, String ipAddress, String requestId, Integer departmentId, String employeeId, BiometricData biometricData, String status);
	
	/**
	 * Returns AttendanceRS rather than UpdateEmployeeRS. status is an Integer, and the last
	 * parameter is the nested type TimeTrack.WorkFlow.
	 */
	public AttendanceRS updateEmployee(Integer employeeId, Integer companyId, String employeeCode, Integer status, String sourceOfRequest, String deviceId, String remarks, String latitude, String longitude, String imageData, String description, String channel, TimeTrack.WorkFlow workFlow);
	
	/**
	 * Contract-detail updates keyed by Integer employeeId, the second adding a description in the
	 * middle.
	 */
	public UpdateEmployeeRS updateEmployee(Integer employeeId, EmployeeContractDetails employeeContractDetails);
	public UpdateEmployeeRS updateEmployee(Integer employeeId, String description, EmployeeContractDetails employeeContractDetails);
	
	/**
	 * companyId is a String here, while most employee methods take it as an Integer. A
	 * two-argument overload without deviceId is declared further down.
	 */
	public DisableEmployeeRS disableEmployee(List<Integer> empId, String companyId, String deviceId);
	/**
	 * Takes only an Integer id, while the other enableEmployee takes an Employee.
	 */
	public EnableEmployeeRS enableEmployee(Integer empId);
	/**
	 * companyId is passed as a String.
	 */
	public SearchSecQuestionSetByPersonRS getSecurityQuestionSetByPerson(String companyId, String description, String deviceCode, String deviceType);
	/**
	 * currentPwd, newPwd and confirmPwd are three adjacent Strings. An overload adding a trailing
	 * otp is declared further down.
	 */
	public EmployeeChangePwdRS employeeChangePassword(Integer employeeId, Integer companyId,String currentPwd,String newPwd,String confirmPwd, String channel, String deviceCode, String bioData, String description);
	/**
	 * An overload adding a trailing language is declared further down.
	 */
	public EmployeeForgotPasswordRS employeeForgotPasswordWithCaptcha(Integer companyId, String userId, String captchaId, String captchValue, String customParam, String deviceCode, String channel, String description);
	/**
	 * An overload adding a trailing deviceCode is declared further down.
	 */
	public EmployeeForgotLoginIdRS employeeForgotLoginID(Integer companyId, String emailId, String phoneNumber,	String secQuesId, String captchaValue, String description, String channel);
	public EmployeeForgotPasswordRS employeeForgotPassword(Integer companyId, String emailId, String phoneNumber, String secQuesId, String customParam, String description);
	/**
	 * Four Strings in the order newPwd, confPwd, otp, userId.
	 */
	public EmployeeResetPwdRS employeeResetPassword(String newPwd, String confPwd, String otp, String userId);
	/**
	 * Integer employee id with the otp String.
	 */
	public EmployeeResetSecurityDataRS employeeResetSecurityData(Integer employeeId, String otp);
	/**
	 * Takes a List of device ids. The overload further down takes a single String deviceId with
	 * otherwise the same parameters.
	 */
	public CreateActionsDeviceRS createDeviceActions(List<String> deviceIdList, String configId, String description, List<Actions> actions);
	/**
	 * Results arrive as a List of ActionResult tied to reqId and deviceId.
	 */
	public SendActionResultsDeviceRS sendResultActionsForDevice(String reqId, String description,String deviceId,List<ActionResult> actionResult);
	/**
	 * imagesData is a single String alongside the Person.
	 */
	public BfdRS detectBestFinger(Person person, String imagesData, String deviceId,String description,String deviceCode);
	/**
	 * Delete, disable and enable of a device all take serialNumber, deviceCode and description.
	 */
	public DeleteDeviceRS deleteDevice(String serialNumber, String deviceCode, String description);
	public DisableDeviceRS disableDevice(String serialNumber, String deviceCode, String description);
	public EnableDeviceRS enableDevice(String serialNumber, String deviceCode, String description);
	/**
	 * companyId is a String.
	 */
	public SearchServiceConfigRS getSearchServiceConfig(String companyId);
	/**
	 * Batch enable/disable over a List of ServerConfig.
	 */
	public BaseOperationType enableDisableServiceConfig(List<ServerConfig> serverConfig);
	public BaseOperationType deleteArchiveServiceConfig(Integer serviceId);
	/**
	 * Returns void for a single ServerConfig, while the List overload on the next line returns
	 * BaseOperationType. Passing one config through this form yields no result object.
	 */
	public void createServiceConfig(ServerConfig serverConfig);
	public BaseOperationType createServiceConfig(List<ServerConfig> serverConfig);
	public BaseOperationType updateServiceConfig(List<ServerConfig> serverConfig);
	/**
	 * Eleven parameters, mostly Integer flags. serviceId and pageSize are Strings while count is
	 * an Integer.
	 */
	public BaseOperationType saveArchiveServiceConfig(Integer applicationId, Integer mode, Integer includeFldInrslt, Integer deleteExstngArhivDoc, String limitToSpcEmployee, String includeAttachment, Integer resultFileType, Integer dependentFormInAttach, String serviceId, String pageSize,Integer count);
	public MerchantPointsEarnedReasonRS fetchMerchantPointsreason(MerchantPointsEarnedReason merchantPointsEarnedReason);
	/**
	 * The data list is chosen by the String name. getDataListStreamed takes the same two arguments
	 * and returns a File instead.
	 */
	public GetDataListRS getDataList(String name,List<ParameterType> parameterTypeList);
	public GetDataListRS getRelationCompanyIds(List<ParameterType> parameterTypeName);
	/**
	 * Combines generic SearchData with a TaskType filter.
	 */
	public SearchTaskRS searchTask(SearchData searchData, TaskType taskType);
	public UpdateTaskRS updateTask(TaskType taskType);
	/**
	 * The only argument is remarks; no task id appears in the signature.
	 */
	public DeleteTaskRS deleteTask(String remarks);
	public CreateTaskRS createTask(TaskType taskType);
	/**
	 * Dates are Strings, and autoSchedule is a String rather than a boolean.
	 */
	public GetDataListRS getTransactionSummaryReport(String startDate,String endDate,String period,String format,List<ParameterType> parameterTypeList,String description,String deviceId,String autoSchedule);
	/**
	 * An overload without the trailing deviceId is declared further down.
	 */
	public SearchRS getTransactionSummaryReportDetails(String startDate,String endDate,String period,String format,String description,com.fenmevia.vo.PaginationType paginationType, String transactionTypeName,String deviceId);
	/**
	 * An overload without the trailing remarks is declared further down.
	 */
	public SearchRS getTransactionSummaryReportDetailsOfServingEmployee(String startDate,String endDate,com.fenmevia.vo.PaginationType paginationType, String employeeCode, String remarks);
	/**
	 * Each geographic and currency list takes the imported ParameterType list.
	 */
	public GetDataListRS getDataListStates(List<ParameterType> parameters );
	public GetDataListRS getDataListCountries(List<ParameterType> parameters );
	public GetDataListRS getDataListPincodes(List<ParameterType> parameters );
	public GetDataListRS getDataListCurrencies(List<ParameterType> parameters );
	/**
	 * The duration-unit and holiday lists take no arguments, while holiday details take an Integer
	 * id.
	 */
	public GetDataListRS getDataListDurationUnit();
	public GetDataListRS getHolidayList();
	public GetDataListRS getHolidayDetails(Integer id);
	/**
	 * Five parameters: three date or type Strings, a String seqNo, and the parameter list.
	 */
	public GetDataListRS getRuleList(String startDate, String endDate, String ruleType, String seqNo, List<ParameterType> parameter) ;
	/**
	 * Both preferred-language lists take the Integer companyId.
	 */
	public GetDataListRS getEmployeePreferredLanguage(Integer companyId);
	public GetDataListRS getCustomerPreferredLanguage(Integer companyId);
	public GetDataListRS getMerchantWalletBalance(Integer companyId);
	/**
	 * amount is an Integer while points is a Double. endDate comes before startDate in the
	 * parameter order, and swapping them still compiles.
	 */
	public AddConsumePointRS addConsumePointInCustomerAccount(String customerId,String custRefId, Integer amount,String description,String endDate,String startDate,String transactionType,String channel,String deviceId,Double points,String remarks);
	public GetDataListRS getMoneyRequestedDetails(List<ParameterType> parameter);
	public GetDataListRS getEmployeeListByEmployeeTypeForLoginUser(String employeeType);
	/**
	 * Returns ReversalRedeemAmountRS. Points are an Integer and both effective dates are Strings.
	 */
	public ReversalRedeemAmountRS updateMerchantPointBal(Integer merchantID, Integer companyId, String orgUniqueReceiptNo,
			String effectiveFromDate, String effectiveToDate, Integer points, String description);
	/**
	 * orderId is an Integer and transRefId a String, with the participants as a List of
	 * ParticipantType.
	 */
	public RequestMoneyRS requestMoney(Integer orderId, List<ParticipantType> participant, String transRefId);
	public GetDataListRS getDataListCustomerCompanyRelationComment(List<ParameterType> parameter);
	/**
	 * The parameter is declared programName. The overload further down takes programCode with a
	 * primitive boolean activeOnly.
	 */
	public SearchProgramRS searchProgramByProgramCode(String programName);
	/**
	 * This and the next method both take one Integer merchantId and differ only by name.
	 */
	public SearchProgramRS searchAllProgramsByMerchants( Integer merchantId );
	public SearchProgramRS searchProgramsByMerchants(Integer merchantId);
	/**
	 * Takes no arguments.
	 */
	public SearchProgramRS searchAllProgramOfMerchant();
	/**
	 * Pairs a CustomerData sender with a List of ReceiverData.
	 */
	public ShareProgramRS shareProgram( String programCode, String accountIdentification,CustomerData sender,List<ReceiverData> receiverData,String accountNumber);
	/**
	 * Disable, enable and delete of a program take the program code and a description.
	 */
	public DisableProgramRS disableProgram( String programCode, String description );
	public EnableProgramRS enableProgram( String programCode, String description );
	/**
	 * pointsToRedeem is a primitive int, and the call also carries Transaction, Customer,
	 * ProgramData, Order and ScheduleType objects.
	 */
	public TransactionResponseBase redeemProgramPoints( int pointsToRedeem,String accountType, Transaction transaction,Customer customerData,ProgramData programData,Order order, ScheduleType schedule);
	public DeleteProgramRS deleteProgram( String programCode, String description);
	/**
	 * Create and update share the (Program, List of Location) shape.
	 */
	public CreateProgramRS createProgram( Program program, List<Location> locationList );
	public UpdateProgramRS updateProgram( Program program, List<Location> locationList );
	
	/**
	 * Object-based purchase with eleven arguments. The three longer overloads take loose scalars
	 * instead: nineteen, twenty-two, or twenty-five ending in managerId, accountSize and
	 * potentialFraudDetetction.
	 */
	public TransactionResponseBase transactionPurchase( Customer customer, Transaction transaction, List<Order> orderList, List<FinancialDetails> financialDetailList, ScheduleType schedule, List<TransactionImage> transactionImages, List<OfferPointDetails> offerPointDetails, List<StorePointDetails> storePointDetails, PotentialFraudDetetction potentialFraudDetetction, Integer employeeId, String description);
	/**
	 * Twenty-two parameters. Compared with the nineteen-argument overload it inserts
	 * targetMerchantCode, channel and deviceId between imageList and pointOfferIdList. totalBill,
	 * serviceCharge, discountInPercent and points are all Doubles, so misplacing one still
	 * compiles.
	 */
	public TransactionResponseBase transactionPurchase( Customer customerData, Integer customerId, String originalTransactionReferenceId, List<Order> productList, Double totalBill, Double serviceCharge, String accountType, List<FinancialDetails> financialDetailList, String position, String transactionType, String transactionReferenceId, ScheduleType schedule, List<String> coupons, TransactionAdditionalDiscount transactionAdditionalDiscount, Double discountInPercent, List<TransactionImage> imageList, String targetMerchantCode, String channel, String deviceId, List<OfferPointDetails> pointOfferIdList, Double points, List<StorePointDetails> storeIdsWithCashback );
	/**
	 * Repeats the twenty-two parameters and appends managerId, accountSize and a
	 * PotentialFraudDetetction.
	 */
	public TransactionResponseBase transactionPurchase( Customer customerData, Integer customerId, String originalTransactionReferenceId, List<Order> productList, Double totalBill, Double serviceCharge, String accountType, List<FinancialDetails> financialDetailList, String position, String transactionType, String transactionReferenceId, ScheduleType schedule, List<String> coupons, TransactionAdditionalDiscount transactionAdditionalDiscount, Double discountInPercent, List<TransactionImage> imageList, String targetMerchantCode, String channel, String deviceId, List<OfferPointDetails> pointOfferIdList, Double points, List<StorePointDetails> storeIdsWithCashback, String managerId, String accountSize, PotentialFraudDetetction potentialFraudDetetction);
	/**
	 * The same first sixteen parameters as the long purchase overloads, ending in remarks and
	 * channel. transactionPurchaseAuthWithPriorApprovalCode adds a priorApprovalCode after those.
	 */
	public TransactionResponseBase transactionPurchaseAuth( Customer customer, Integer customerId, String originalTransactionReferenceId, List<Order> productList, Double totalBill, Double serviceCharge, String accountType, List<FinancialDetails> financialDetailList, String position, String transactionType, String transactionReferenceId, ScheduleType schedule, List<String> coupons, TransactionAdditionalDiscount transactionAdditionalDiscount, Double discountInPercent, List<TransactionImage> imageList, String remarks, String channel);
	/**
	 * addMoneyValueDate is a java.util.Date, while most dates in this interface are Strings.
	 */
	public TransactionResponseBase transactionAddMoney( Integer customerId, FinancialDetails financialDetails, Double amount, String accountType, String transactionReferrence, Date addMoneyValueDate, String description, ScheduleType schedule, List<TransactionSecurity> securities, String channel);
	/**
	 * Stage variant with a Customer and ReceiverFinancialDetails but no schedule.
	 */
	public TransactionResponseBase transactionAddMoneyStage( Integer customerId, FinancialDetails financialDetails, Double totalAmount, Customer customerData, ReceiverFinancialDetails receiverFinancialDetails, Memo memo, String accountType, String transactionReferrence, String description, String transactionType, String channel );
	/**
	 * amountToSettle, totalBill, invoiceAmount and discountInPercent are all Doubles in separate
	 * positions, so order mistakes are invisible to the compiler.
	 */
	public TransactionResponseBase transactionPurchaseSettle( Customer customerData, Integer customerId, String accountType, Double amountToSettle, Double totalBill, String transactionReferrence, List<FinancialDetails> financialDetailList, String description, String transactionType, List<String> coupons, TransactionAdditionalDiscount transactionAdditionalDiscount, Double invoiceAmount, String channel, Double discountInPercent, String deviceid, String deviceType);
	/**
	 * The overload on the next line adds a trailing deviceId and is otherwise identical.
	 */
	public TransactionResponseBase transactionSettleKhata( Integer customerId, Double amount, FinancialDetails financialDetails, String currencyCode, String description, String receiptNumber, String channel, List<TransactionImage> images );
	public TransactionResponseBase transactionSettleKhata( Integer customerId, Double amount, FinancialDetails financialDetails, String currencyCode, String description, String receiptNumber, String channel, List<TransactionImage> images, String deviceId );
	/**
	 * Request-object form, like transactionSaleRQ and transactionUpdateRQ, taking a prepared
	 * ReversalRQ.
	 */
	public TransactionResponseBase transactionReversal(ReversalRQ reversalRQ);
	/**
	 * The transaction searches by merchant take date bounds as Strings and the merchant as an
	 * Integer.
	 */
	public SearchRS searchTransactionByCustomerNameForMerchantId(String customerName,String startDate, String endDate, Integer merchantId );
	public SearchRS searchTransactionByTransactionAmountForMerchantId(Double amount, String startDate, String endDate, Integer merchantId );
	public SearchRS searchTransactionByTransactionTypeForMerchantId(String transactionType, String startDate, String endDate, Integer merchantId );
	public SearchRS searchTransactionByCommentsAndMerchantId(String comments, Integer merchantId );
	/**
	 * Takes a Location and date bounds with no separate merchant id.
	 */
	public SearchRS searchTransactionByLocationMerchantID(Location location, String startDate, String endDate );
	public SearchRS searchTransactionByTransactionStatusForMerchantId(String transactionStatus, String startDate, String endDate, Integer merchantId );
	/**
	 * Takes the host response id with no date bounds.
	 */
	public SearchRS searchTransactionByTransactionHostResponseIdForMerchantId(String transactionHostResponseId, Integer merchantId );
	/**
	 * Four parameters: host response, type and status Strings plus merchantId.
	 */
	public SearchRS searchTransactionByTransactionHostResponseForMerchantId(String transactionHostResponse, String transactionType, String transactionStatus, Integer merchantId);
	/**
	 * Customer-scoped search with String date bounds.
	 */
	public SearchRS searchTransactionByCustomerId(Integer customerId, String startDate, String endDate );
	/**
	 * This and the next method declare identical parameter lists, so only the method name selects
	 * the receiver variant.
	 */
	public UpdateRS updateTransactionWithImageAndComment(Integer transactionId, String imageData, TransactionImage transactionImage, String transactionState, List<FinancialDetails> financialDetailsList);
	public UpdateRS updateTransactionWithImageAndCommentForReciver(Integer transactionId, String imageData, TransactionImage transactionImage, String transactionState, List<FinancialDetails> financialDetailsList);
	/**
	 * Search by bin with String dates and an Integer merchantId.
	 */
	public SearchRS searchTransactionByBinForMerchantId(String bin, String startDate, String endDate, Integer merchantId );
	/**
	 * Takes a List of ReceiverData under the parameter name reflecterList.
	 */
	public TransactionResponseBase atmWithDrawl(Customer customer,Transaction transaction,List<FinancialDetails> financialDetailsList,List<ReceiverData> reflecterList,String channel);
	/**
	 * customerId is an Integer and accountType a String. termnalId and serviceId are Strings.
	 */
	public TransactionResponseBase balanceEnquiry(Integer customerId,FinancialDetails financialDetails,String accountType,ScheduleType scheduleType,String termnalId,String serviceId);
	/**
	 * The micro-ATM calls share Customer, machineTranID, Location and description. Withdrawal,
	 * deposit and transfer add a Double amount and transaction images.
	 */
	public TransactionResponseBase microATMBalanceInq(Customer customer,String machineTranID,Location location,String description);
	public TransactionResponseBase microATMWithdrawal(Customer customer,Double amount,String machineTranID,Location location,String description,List<TransactionImage> images);
	/**
	 * Same as microATMWithdrawal with a List of Order inserted before the images.
	 */
	public TransactionResponseBase microATMWithdrawalWithOrderData(Customer customer,Double amount,String machineTranID,Location location,String description,List<Order> order,List<TransactionImage> images);
	public TransactionResponseBase microATMDeposit(Customer customer,Double amount,String machineTranID,Location location,String description,List<TransactionImage> images);
	/**
	 * Adds a beneficiary Person, an accountNumber and a List of ReceiverFinancialDetails.
	 */
	public TransactionResponseBase microATMTransfer(Customer customer,Double amount,String machineTranID,Person beneficiary,Location location,String description,String accountNumber,List<ReceiverFinancialDetails> receiverFinancialDetails,List<TransactionImage> images);
	/**
	 * Like microATMBalanceInq, it carries no amount.
	 */
	public TransactionResponseBase microATMMiniStatement(Customer customer,String machineTranID,Location location, String description);
	
	/**
	 * Three Integer ids followed by two String filters.
	 */
	public BaseOperationType getEmployeesFromAllowedCompanies(Integer id, Integer roleId, Integer departmentid, String hrPartner, String locHr);
	/**
	 * eventStatus is an Integer while eventStartDate is a String.
	 */
	public SearchEventRS searchEvent(Integer companyId, String eventStartDate, String eventName, String eventPrivacy, Integer eventStatus );
	/**
	 * There are four searchShift overloads: (String, Integer status), (String, Integer companyId,
	 * Integer branchId), (Integer id, String, Integer, String companyId), and (String) further
	 * down. companyId is an Integer in one and a String in another.
	 */
	public SearchShiftRS searchShift(String shiftCode, Integer status);
	public SearchShiftRS searchShift( String shiftCode, Integer companyId, Integer branchId );
	/**
	 * The shift event, shift rule and time zone lists take no arguments.
	 */
	public GetDataListRS getDataListShiftEvent();
	public GetDataListRS getDataListShiftRule();
	public GetDataListRS getDataListTimeZone();
	/**
	 * Shift and event create and update take their value objects.
	 */
	public CreateShiftRS createShift( ShiftType shiftType );
	public CreateEventRS createEvent( Event event );
	public UpdateEventRS updateEvent( Event event );
	public UpdateShiftRS updateShift( ShiftType shiftType );
	/**
	 * Takes repeat as an Integer and companyId as a String.
	 */
	public SearchShiftRS searchShift( Integer id, String daily, Integer repeat, String companyId);
	/**
	 * Shift ids are Strings in delete and enable, disable takes a shiftCode, and event ids are
	 * Integers.
	 */
	public DeleteShiftRS deleteShift( String id );
	public DeleteEventRS deleteEvent( Integer id );
	public EnableEventRS enableEvent(Integer eventId );
	public EnableShiftRS enableShift(String id );
	public DisableEventRS disableEvent( Integer id );
	public DisableShiftRS disableShift(String shiftCode );
	/**
	 * The event is passed as an Integer id despite the parameter name, together with an Integer
	 * companyId.
	 */
	public ShareEventRS shareEvent( Integer event, Integer companyId, List<ParticipantType> participantType, String description );
	public GetDataListRS getDataListPayrollEmployer(List<ParameterType>  parameterTypeList);
	/**
	 * Generic search pairing SearchData with an Alert filter.
	 */
	public SearchAlertRS searchAlert( SearchData searchData,  Alert alert );
	/**
	 * endDate is a String while startDate is a java.util.Date, so the two bounds need different
	 * conversions.
	 */
	public SearchAlertRS searchAlertsByTypeStatusForEmployee(String alertType, String statusTag, Integer employeeId, String priority, String endDate, Date startDate, String description );
	/**
	 * startDate is a String here.
	 */
	public SearchAlertRS searchAlertsByLevel(String alertLevel, Integer companyId, String startDate, String description );
	/**
	 * Most single-alert actions take just the Integer alertId.
	 */
	public DeclineAlertRS declineAlert( Integer alertId );
	public SearchLeaveRS searchLeave( SearchData searchData, LeaveType leaveType );
	public DisableAlertRS disableAlert( Integer alertId );
	public GetDataListRS getDataListLeaveType();
	public GetDataListRS getAdressProofList();
	public GetDataListRS getIDTypeList();
	public ViewAlertRS viewAlert( Integer alertId );
	/**
	 * createAlert(Alert) and createAlert(String) each take one argument, so a bare null argument
	 * is ambiguous.
	 */
	public CreateAlertRS createAlert( Alert alertData );
	public CreateAlertRS createAlert( String message );
	/**
	 * industryId is a primitive int, as in sendFeedback on the next line, which has the same
	 * signature.
	 */
	public CreateAlertRS sendCUXCustomerFeedback( int industryId, String message );
	public CreateAlertRS sendFeedback( int industryId, String message );
	public AcceptAlertRS acceptAlert( Integer alertId );
	public DeleteAlertRS deleteAlert( Integer alertId );
	/**
	 * Reassignment names the new assignee by first name, last name and Integer employeeId.
	 */
	public ReassignAlertRS reassignAlert( Integer alertId, String firstName, String lastName, Integer employeeId );
	/**
	 * Two updateAlert overloads: (Integer, String alertName) and (Integer, comment, status,
	 * priority).
	 */
	public UpdateAlertRS updateAlert( Integer alertId,  String alertName );
	public UpdateAlertRS updateAlert( Integer alertid, String comment,String status,String priority );
	/**
	 * The overload on the next line adds channel.
	 */
	public CompleteAlertRS completeAlert( Integer alertid, String description );
	public CompleteAlertRS completeAlert( Integer alertid, String description, String channel );
	/**
	 * Another createEKOAlert overload without the description is declared further down.
	 */
	public CreateAlertRS createEKOAlert( Alert alert, String description );
	/**
	 * Takes both a parameter list and a com.fenmevia.vo.PaginationType.
	 */
	public GetDataListRS getDataListItemAllCategoryList(List<ParameterType> parameterType, com.fenmevia.vo.PaginationType paginationType);
	public GetDataListRS getDataListTagMaster(List<ParameterType> parameterType);
	public GetDataListRS getDataListCategoryTagListOnName(List<ParameterType> parameterType);
	/**
	 * Takes three Strings, the last declared encryptedKey, and returns GetReportRS.
	 */
	public GetReportRS searchOfferCashBackForCustomer(String redemptionType, String beneficiaryId, String encryptedKey);
	/**
	 * Four updateCategory overloads differ by arity and list element type: Item;
	 * ItemParentCategory with a count; ItemSubCategory with imageType, parentId and count; and
	 * that plus categoryName and description.
	 */
	public BaseOperationType updateCategory( List<Item> items );
	public BaseOperationType updateCategory( List<ItemParentCategory> category, Integer count );
	public BaseOperationType updateCategory( List<ItemSubCategory> subCategory, String imageType, Integer parentId, Integer count );
	public BaseOperationType updateCategory( List<ItemSubCategory> subCategory, String imageType, Integer parentId, Integer count, String categoryName, String description );
	/**
	 * The second deleteCategory takes a List of String items and a single String subCategoryList.
	 */
	public BaseOperationType deleteCategory( List<Item> category );
	public BaseOperationType deleteCategory( List<String> itemList, String subCategoryList, Integer parentId, Integer count );
	/**
	 * Item category lists take the imported ParameterType list, while the sub-category list takes
	 * one String.
	 */
	public GetDataListRS getDataListItemCategoryList(List<ParameterType> parameterType);
	public GetDataListRS getDataListItemSubCategoryList(String parameterType);
	public GetDataListRS getDataListItemProperties(List<ParameterType> parameterType);
	/**
	 * Takes the same List of com.fenmevia.vo.ParameterType as its siblings.
	 */
	public GetDataListRS getDataListItemPropertiesMaster(List<ParameterType> parameterType);
	public GetDataListRS getDataListCategoryNameList(List<ParameterType> parameterType);
	/**
	 * Mixes the ids.vo ParameterType list with an Item, unlike the nearby methods that use
	 * com.fenmevia.vo.ParameterType.
	 */
	public BaseOperationType customSearchItems(List<com.fenmevia.ids.vo.ParameterType> parameterType, Item item);
	/**
	 * The List form returns GetReportRS, as does the five-String overload further down.
	 */
	public GetReportRS getProductListByRoleAccess(List<ParameterType> parameterType);
	/**
	 * PaginationType here is the imported com.fenmevia.vo.PaginationType, the same type that other
	 * methods spell out in full.
	 */
	public BaseOperationType customSearchProductByMerchantItemId(String merchantItemId, PaginationType paginationType);
	public BaseOperationType customSearchProduct(PaginationType paginationType);
	/**
	 * productType, category and offerType are three adjacent Strings.
	 */
	public BaseOperationType customSearchProduct( PaginationType paginationType, String productType,  String category, String offerType );
	/**
	 * Takes only the channel.
	 */
	public BaseOperationType customSearchProductForFixedNumberOfItems(String channel );
	/**
	 * The method is named after its return type and takes only a description.
	 */
	public CreateQRCodeRS createQRCodeRS( String description );
	/**
	 * Favourites are read through a ParameterType list and created through a wrapper list.
	 */
	public GetDataListRS getProductFavorite(List<ParameterType> parameterType);
	public BaseOperationType createProductFavorite(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	/**
	 * Form builder create and update share the wrapper list.
	 */
	public BaseOperationType createProductFormBuilder(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	public BaseOperationType updateProductFormBuilder(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	/**
	 * The item master, parameter, inventory and price operations all take a List of Item.
	 */
	public BaseOperationType createItemMaster(List<Item> item);
	public BaseOperationType updateItemMaster(List<Item> item);
	public BaseOperationType searchItemBySku(List<Item> item);
	public BaseOperationType updateParameter(List<Item> item);
	public BaseOperationType createParameter(List<Item> item);
	public BaseOperationType deleteParameter(List<Item> item);
	/**
	 * The parent category is an Integer id.
	 */
	public BaseOperationType searchItemCategoryImages(Integer parentCatId);
	public BaseOperationType createInventory(List<Item> item);
	public BaseOperationType updateProductPrice(List<Item> item);
	/**
	 * updateOffer and createOffer pair an Offer with a List of Integer location ids.
	 */
	public UpdateOfferRS updateOffer( Offer offer, List<Integer> updateLocationId);
	/**
	 * offerType and status are both Strings.
	 */
	public SearchOfferRS searchOffers(String offerType,String status );
	/**
	 * Primitive int offerId, so a null Integer throws on unboxing.
	 */
	public SearchOfferRS searchMoreLikeThisOffers(int offerId );
	public SearchOfferRS searchMyOffers(String mobileNumber );
	public SearchOfferRS searchOffersNearByMerchant( String category );
	/**
	 * estimateOffer takes the same (Offer, List of Integer) parameters, so only the method name
	 * separates estimating from creating.
	 */
	public CreateOfferRS createOffer( Offer offerData, List<Integer> Locations );
	/**
	 * Declining and approving offers take a programCode, not an offer code.
	 */
	public DeclineOfferRS declineOffer( String programCode, String description );
	public EstimateOfferRS estimateOffer( Offer offer, List<Integer> Locations );
	public ApproveOfferRS approveOffer( String programCode );
	/**
	 * Both loadOffer overloads start with the nested LoadOfferRQ.LoadFor and a list of offer
	 * lookup codes. The second adds program lookup codes and ends with accountNumber instead of
	 * accountName.
	 */
	public LoadOfferRS loadOffer( LoadOfferRQ.LoadFor loadFor, List<String> offerLookupCodes, String accountName );
	public LoadOfferRS loadOffer( LoadOfferRQ.LoadFor loadFor, List<String> offerLookupCodes, List<String> programLookupCodes, String accountNumber );
	/**
	 * Takes a single Integer offerId alongside a List of String offer codes.
	 */
	public ShareOfferRS shareOffer( Integer offerId, List<String> offerCode, Recipient recepient, String accountNumber );
	/**
	 * Three selectOffer overloads. This one is (Set of Integer program ids, Set of Integer offer
	 * ids, Set of String program codes). The four-argument one starts with String offer codes, and
	 * the two-argument one takes only codes and ids.
	 */
	public SelectOfferRS selectOffer( Set<Integer> programIds, Set<Integer> offerIds, Set<String> programLookupCodes );
	public SelectOfferRS selectOffer( Set<String> offerCode, Set<Integer> offerIds, Set<String> boostersCode, Set<Integer> customFieldList );
	/**
	 * Search by customer using a whole Offer as the filter.
	 */
	public SearchByCustomerRS searchByCustomerRQ( Offer offer );
	public SearchMerchantRS searchMoreLikeThisSeller( String merchantId );
	/**
	 * Takes the offer id as a String. An Integer overload is declared further down, so a bare null
	 * argument is ambiguous.
	 */
	public SearchOfferRS searchOfferByOfferIdWithoutMerchantId( String offerId );
	public SearchOfferRS searchOffersByMerchants( Integer merchantId );
	/**
	 * Takes no arguments.
	 */
	public SearchOfferRS searchOffersByMyMerchants( );
	/**
	 * Despite the name, no date appears in the parameters: merchantId, accountName and
	 * accountNumber.
	 */
	public SearchOfferRS searchOffersByMerchantsAfterLastSearchDate( Integer merchantId, String accountName, String accountNumber );
	public SearchOfferRS searchByOfferCodeForOffer( String offerCode );
	public SearchOfferRS searchByOfferIdForOffer( Integer offerId );
	/**
	 * Takes a programId and returns DeleteAlertRS.
	 */
	public DeleteAlertRS deleteAlertGroup(Integer programId );
	
	/**
	 * actions and peripherals are both Lists of ParameterType, so passing them in swapped order
	 * compiles. machineGroup is an Integer here but a String in saveCompanyMachineConfig.
	 */
	public MachineConfigRS saveMachineConfig(Integer companyId, Integer machineGroup,List<ParameterType> actions,List<ParameterType> peripherals);
	public BaseOperationType updateAddMerchantCategoryTypeIcon( MerchantCategoryType merchantCategoryType );
	public BaseOperationType updateAddReportColumnConfigType( ReportColumnConfigType reportColumnConfigType );
	/**
	 * orderId is a String while merchantId is an Integer.
	 */
	public UpdateConfirmPaymentRS updateConfirmPayment(Integer merchantId,String orderId,String description);
	/**
	 * totalAmount is a primitive double, unlike the boxed Double amounts elsewhere.
	 */
	public ConfirmPaymentRS addConfirmPayment(CustomerData customerData,Location location, Integer merchantId, double totalAmount,String merchantCode,String customerCode,String remarks);
	/**
	 * Create and update take the Merchant value object.
	 */
	public CreateMerchantRS createMerchantAsCompany( Merchant merchant );
	public UpdateMerchantRS updateMerchantAsCompany( Merchant merchant );
	/**
	 * This Company is com.fenmevia.ids.vo.Company, not the imported com.fenmevia.vo.Company that
	 * SendMoney takes for receiverCompanies. The two are not interchangeable.
	 */
	public BaseOperationType createBulkOrder(com.fenmevia.ids.vo.Company company,List<OrderItems> orderItems,Integer productType);
	/**
	 * The parameter is named merchantOrderList but takes a single MerchantOrder.
	 */
	public BaseOperationType updateMerchantOrder(MerchantOrder merchantOrderList);
	public GetReportRS getOwnerFromCompanyId( List<ParameterType> parameterTypeList );
	/**
	 * Search and payment method save both take one MerchantOrder.
	 */
	public BaseOperationType searchMOForPayment(MerchantOrder merchantOrderList);
	public BaseOperationType saveMOPaymentMethods(MerchantOrder merchantOrder);
	/**
	 * Ten parameters: genericCode, an Integer customerId, seven Strings and a ParameterType list.
	 */
	public GenerateMerchantOTPRS generateMerchantOTP( String genericCode, Integer customerId, String currencyId, String countryId, String remarks, String eventCode, String status, String transactionRefId, String deviceCode, List<ParameterType> paramList );
	/**
	 * Takes a Merchant, under the parameter name custom.
	 */
	public VerifyMerchantOtpRs verifyMerchantOtpAsPerson( Merchant custom );
	/**
	 * Fifteen Strings in a fixed order, including the amount and roleId, so nothing but position
	 * separates them.
	 */
	public BaseOperationType saveSftpSettings( String amount, String userToBePaid, String phone, String imageUrl,String address,String alternatePhone,String constitution,String accountName,String accountNumber,String bankName,String bankUid,String emailId,String aadharNumber,String proprietorName,String roleId );
	public GetDataListRS getCompanyOfGivenType( List<ParameterType> parameterTypeList );
	/**
	 * The overload further down drops parameterTypeList. The fourth String is named iSO here and
	 * iso there.
	 */
	public GetDataListRS getBankDetailsList( Integer merchantId, String transactionId,String nodalBankAccNo,String iSO, List<ParameterType> parameterTypeList );
	public GetDataListRS getAppDetailsList( String amount, List<ParameterType> parameterTypeList );
	/**
	 * Per-device reading by Integer deviceId, returned as GetReportRS.
	 */
	public GetReportRS getAppitLastReadingForDevice( Integer deviceId );
	/**
	 * Three Integers followed by two Strings.
	 */
	public BaseOperationType updateMerchantAppConfig(Integer merchantTransferRequestId,Integer appitId,Integer refId, String isoResponeCode, String merchantName );
	/**
	 * The Location parameter is named deviceCode.
	 */
	public EnrollMerchantInMitRS getEnrollMerchantInMitRQ( Location deviceCode, List<Image> images ,String refId);
	/**
	 * A one-argument overload without refId is declared further down.
	 */
	public GenerateQRCodeRS generateQRCode( List<Location> locations, String refId );
	/**
	 * orderId and orderNo are both Integers, and swapping them compiles.
	 */
	public GenerateMITWebPayLinkRS generateMitWebPayLink(Location locationData, Integer orderId, Double orderAmount, Integer orderNo );
	
	/**
	 * Three Strings: Id, accessDeviceCode, transactionId.
	 */
	public BaseOperationType generateToken(String Id, String accessDeviceCode, String transactionId);
	/**
	 * Takes and returns a plain String.
	 */
	public String postData(String postParameters);
	/**
	 * Searches with dbaName, emailId and mobileNumber together as three Strings.
	 */
	public SearchMerchantRS searchByMerchantEmailPhoneDBAForMerchantAsCompany( String dbaName, String emailId, String mobileNumber );
	public SearchMerchantRS searchByMerchantIdForMerchantAsCompany( Integer merchantId );
	/**
	 * Create methods take the value object plus an Integer billerId.
	 */
	public CreateBillerCategoryRS createBillerCategory( BillerCategory billerCategory, Integer billerId );
	public CreateBillerRS createBillerDetails( Biller biller, Integer billerId );
	/**
	 * billerCategoryId is a String here, while getBillerCategoryUsingBillerCategoryId takes an
	 * Integer.
	 */
	public UpdateBillerCategoryRS updateAndDeleteBillerCategory( BillerCategory billerCategory,String billerCategoryId,Integer billerId);
	/**
	 * billerId is a String and billerCategoryId an Integer, the reverse of the category update
	 * above.
	 */
	public UpdateBillerRS updateAndDeleteBillerDetails( Biller biller, String billerId,Integer billerCategoryId );
	public SearchBillerCategoryRS getBillerCategoryUsingBillerCategoryId( Integer billerCategoryId );
	public SearchMerchantBillerCategoryRS getBillerCategoryUsingMerchantId( Integer merchantId );
	/**
	 * Takes two Integer ids plus a List of Integer named paramValue.
	 */
	public SearchMerchantBillerRS getBillersUsingCategoryId( Integer billerCategoryId,Integer billerId,List<Integer> paramValue);
	public SearchBillerRS getBillerUsingBillerId( Integer billerId );
	/**
	 * The overload on the next line adds billerCategoryId.
	 */
	public SearchMerchantBillerServicesRS getBillerServicesUsingBillerId( Integer billerId );
	public SearchMerchantBillerServicesRS getBillerServicesUsingBillerId( Integer billerId,Integer billerCategoryId );
	/**
	 * Store icon and details are both keyed by Integer merchantId.
	 */
	public GetStoreIconRS getStoreIcon( Integer merchantId );
	public SearchMerchantDetailsRS getStoreDetails(Integer merchantId);
	public BaseOperationType getRequestLogByRequestId(RequestLogDetailConfigList requestLogDetailConfigList);
	
	/**
	 * searchApplication adds a status String. The other application operations take only the
	 * wrapper list.
	 */
	public BaseOperationType searchApplication(List<ApplicationWrapperType> applicationWrapperType, String status);
	public BaseOperationType subscribeApplication(List<ApplicationWrapperType> applicationWrapperType);
	public BaseOperationType unSubscribeApplication(List<ApplicationWrapperType> applicationWrapperType);
	public BaseOperationType deleteApplication(List<ApplicationWrapperType> applicationWrapperType);
	public BaseOperationType enableApplication(List<ApplicationWrapperType> applicationWrapperType);
	public BaseOperationType disableApplication(List<ApplicationWrapperType> applicationWrapperType);
	public BaseOperationType createApplication(List<ApplicationWrapperType> applicationWrapperType);
	/**
	 * Takes one MerchantOrder as the search input.
	 */
	public BaseOperationType searchMerchantOrdersByRoute(MerchantOrder merchantOrderData);
		
	/**
	 * Create and update take a DocumentTemplate, and getDocumentTemplateTypes takes no arguments.
	 */
	public BaseOperationType createDocumentTemplate(DocumentTemplate documentTemplate);
	public GetDataListRS getDocumentTemplateTypes();
	public BaseOperationType updateDocumentTemplate(DocumentTemplate documentTemplate);
	/**
	 * Fonts are added and updated as objects but deleted by fontFamily and fontStyle Strings.
	 */
	public BaseOperationType addNewTemplateFontData(DocumentTemplateFont documentTemplateFontData);
	public BaseOperationType updateTemplateFontData(DocumentTemplateFont documentTemplateFontData);
	public BaseOperationType deleteTemplateFontData(String fontFamily, String fontStyle);
	/**
	 * Three Lists of Integer ids in adjacent positions, so mixing up existing, new and product ids
	 * still compiles.
	 */
	public BaseOperationType createTaxType(List<TaxInfo> taxInfo, List<Integer> existingLinkingId, List<Integer> newLinkingId , List<Integer> productId,  String type, Integer configId);
	/**
	 * applyToAll is a primitive boolean.
	 */
	public BaseOperationType createTaxTypeWithApplyToAll( List<TaxInfo> taxInfo, Integer configId, boolean applyToAll );
	public BaseOperationType updateTaxType( List<TaxInfo> taxInfo, Integer configId );
	/**
	 * Deletion by a String type and an Integer configId.
	 */
	public BaseOperationType deleteTaxType( String type, Integer configId );
	/**
	 * Takes a ParameterType list and a com.fenmevia.vo.PaginationType.
	 */
	public GetDataListRS getDataListMerchantTaxType(List<ParameterType> paramList, com.fenmevia.vo.PaginationType pageResp);
	/**
	 * templateGrp, isWithEsign and templateType are primitive ints, and customFormIds is one
	 * String.
	 */
	public BaseOperationType addCompanyMappingForTemplate(String companyId, int templateGrp, String tranType, int isWithEsign, int templateType, String customFormIds);
	
	/**
	 * Assignment takes an object, while de-assignment takes entityId, entityType and formKey.
	 */
	public BaseOperationType customFormAssignment( CustomFormAssignment form);
	public BaseOperationType customFormDeAssignment( Integer entityId,String entityType,String formKey );
	
	/**
	 * Search by Integer configId. Update adds a typeName String to the configurator.
	 */
	public SearchBroadcastConfiguratorRS searchBroadcastConfiguratorData(Integer configId);
	public UpdateBroadcastConfiguratorRS updateBroadcastConfigurationData(BroadcastConfigurator broadcastConfigurator, String typeName);
	public SaveBroadcastConfiguratorRS saveBroadcastConfigurationData(BroadcastConfigurator broadcastConfigurator);
	
	/**
	 * Both manufacturer methods take com.fenmevia.ids.vo.Company, not the imported
	 * com.fenmevia.vo.Company.
	 */
	public BaseOperationType createManufacturer(com.fenmevia.ids.vo.Company company);
	public BaseOperationType deleteManufacturer(com.fenmevia.ids.vo.Company company);
	
	/*Method For DataList Table*/
	
	public GetDataListRS getDataListCompanyList(List<ParameterType> paramList);
	/**
	 * Most data-list methods from here take the imported ParameterType list and return
	 * GetDataListRS.
	 */
	public GetDataListRS getDataListCompanyProfileData(List<ParameterType> paramList);
	public GetDataListRS getDataListApplicationResoures(List<ParameterType> paramList);
	/**
	 * Takes no arguments, like the merchant category, MCC, bank master and card type lists.
	 */
	public GetDataListRS getDataListOtherAccountType();
	public GetDataListRS getDataListOtherAccountProviderCompanies(List<ParameterType> paramList);
	public GetDataListRS getDataListProduct(List<ParameterType> paramList);
	public GetDataListRS getProductListByLastModifiedDate(List<ParameterType> paramList);
	/**
	 * Marked deprecated, so callers compiling against it get a deprecation warning.
	 */
	@Deprecated
	public GetDataListRS getDataListCompanyAsOwner(List<ParameterType> paramList);
	public GetDataListRS getDataListMerchantCategoryTypeList(); 
	public GetDataListRS getDataListMCCCodeList();
	public GetDataListRS getBankMasterList();
	public GetDataListRS getDataListLookupVOTypes(List<ParameterType> paramList);
	public GetDataListRS getDataListBillers(List<ParameterType> paramList);
	public GetDataListRS getDataListBillerAccountType(List<ParameterType> paramList);
	public GetDataListRS getDataListCardTypeMaster(); 
	public GetDataListRS getDataListPincodeAllInformation(List<ParameterType> paramList);
	public GetDataListRS getDataListMerchantLoyaltyPoint(List<ParameterType> paramList);
	public GetDataListRS getDataListCompanyAsManufacturer(List<ParameterType> paramList);
	public GetDataListRS getDataListItemUpdateCommentReasonCode(List<ParameterType> paramList);
	
	/**
	 * Same signature as the other CUX list, getDataListCUXRedeemedOffer.
	 */
	public GetDataListRS getDataListCUXAcceptedOffer(List<ParameterType> paramList);
	
	/**
	 * Takes no arguments.
	 */
	public GetDataListRS getCustomerConnectionRelationMasterList(); 
	public GetDataListRS getDataListCustomerSettleKhata(List<ParameterType> parameterTypeList);
	public GetDataListRS getDataListCustomerPayByKhata(List<ParameterType> parameterTypeList);
	public GetDataListRS getDataListCustomerCurrentLocation(List<ParameterType> parameterTypeList);
	
	public GetDataListRS getMerchantValidationType(List<ParameterType> paramList);
	public GetDataListRS getInformLookupValuesByCompanyID(List<ParameterType> paramList);
	
	/**
	 * Nine parameters with empCode before uid, the reverse of the four-String overload.
	 */
	public VerifyEmployeeRS verifyEmployeeUsingUIDAndEmpCode(Integer companyId, String serialNumber, String deviceCode, String empCode,String uid,String description,String deviceType,String channel,String status);
	/**
	 * The one-argument getDevices further down takes only the parameter list.
	 */
	public GetDataListRS getDevices(String companyId, String deviceType, String deviceStatus, List<ParameterType> paramList);
	public GetReportRS getInterfaceNames();
	/**
	 * The ParameterType list is named fileInformation.
	 */
	public GetReportRS getSelectedInterfaceXpath(List<ParameterType> fileInformation);
    public GetDataListRS getMachinesConfiguration(Integer machineId);
	/**
	 * imageIds is a single String, not a list.
	 */
	public GetImageDataRS getMultipleImages(String imageIds,String imageType,String client);
	
	/**
	 * Five Strings, returning GetReportRS like the List overload.
	 */
	public GetReportRS getProductListByRoleAccess(String roleId,String locationId,String startDate,String endDate,String exportIntTo);
	/**
	 * Takes the same List of Item as createItemMaster and createInventory.
	 */
	public BaseOperationType createProduct(List<Item> items);
	
	/**
	 * Returns a java.io.File rather than a GetDataListRS.
	 */
	public File getDataListStreamed(String name,List<ParameterType> parameterTypeList);
	
	/**
	 * The exportInto String sits after customerId and status.
	 */
	public GetReportRS searchCustomerVouchers(String customerId,String status,String exportInto); 

	/**
	 * Eight parameters ending with an Integer customerId. The biometric overload and the
	 * two-String overload are declared nearby.
	 */
	public LoginRS personLogin(String loginId, String password, String deviceCode,String application,SecretData secretData, String sourceOfRequest,String serialNumber, Integer customerId);
	public LoginRS personLogin(String loginId, String password, BiometricData biometricData, String deviceCode, Integer customerId);
	/**
	 * Both logout forms take userId and deviceCode Strings.
	 */
	public LogoutRS personLogout(String userId, String deviceCode);
	/**
	 * Three Strings; the third is clientVersion.
	 */
	public ForgotPasswordRS personForgotPassword(String email, String phoneNumber, String clientVersion);
	/**
	 * A two-argument overload without secQuesId is declared further down.
	 */
	public ForgotLoginIdRS personForgotLoginID(String phoneNumber, String email, String secQuesId);
	/**
	 * Three Strings in the order loginId, oldPassword, newPassword.
	 */
	public ChangePwdRS personChangePassword(String loginId, String oldPassword, String newPassword);
	
	public GetDataListRS getDevices(List<ParameterType> paramList);
	
	/**
	 * These device methods return java.io.File rather than a response object.
	 */
	public File getDeviceGroups(List<ParameterType> parameterTypeList);
	public File getDeviceGroupMst(List<ParameterType> parameterTypeList);
	public File getDevicesStreamed(List<ParameterType> parameterTypeList);
	public File getDevicesActivityDisplayOrderStreamed(List<ParameterType> parameterTypeList);
	public File getDeviceActivityLookUpValueStreamed(String actionName,List<ParameterType> parameterTypeList);
	public File getDevicesPeripheralsStreamed( List<ParameterType> parameterTypeList );
	/**
	 * Keyed by a String version number.
	 */
	public File getMachineTypePeripherals(String versionNo);
	/**
	 * GetDataListRS counterparts of the streamed File methods above.
	 */
	public GetDataListRS getDevicesActivityDisplayOrder(List<ParameterType> parameterTypeList);
	public GetDataListRS getDeviceActivityLookUpValue(String activityDisplayType,List<ParameterType> parameterTypeList);
	public GetDataListRS getDevicesPeripherals( List<ParameterType> parameterTypeList );
	/**
	 * Takes no arguments and returns a File.
	 */
	public File getAppitLastReadingForCompanyAsStream();
	
	/**
	 * Activity types are passed as a ParameterType list.
	 */
	public GetDataListRS getDeviceActivity( String deviceId, List<ParameterType> activityTypes );
	/**
	 * lastSynchTime is a String.
	 */
	public GetActionsDeviceRS getDeviceActions(String deviceCode, String lastSynchTime, String transactionReferenceId);
	public GetDataListRS getUnRegistredDevices(String deviceCode);
	/**
	 * Deprecated three-argument form. The four-argument overload adds transactionReferenceId.
	 */
	@Deprecated
	public GetDataListRS getDeviceTypes( String deviceCode, String lastSynchTime,List<ParameterType> listName);
	/**
	 * Two Strings for type and version plus the list.
	 */
	public GetDataListRS getPeripherals( String peripheralType, String peripheralVersion,List<ParameterType> listName);
	/**
	 * Deprecated four-argument form. The five-argument overload further down adds
	 * peripheralVersion.
	 */
	@Deprecated
	public GetDataListRS getPeripheralTypes( String deviceCode, String lastSynchTime, String transactionReferenceId,List<ParameterType> listName);
	/**
	 * The overload further down adds a trailing deviceCode.
	 */
	public GetDataListRS getPeripheralActivityTypeList( String activityDisplayType, String activityName, String transactionReferenceId,List<ParameterType> listName);
	
	/**
	 * Four-argument replacement for the deprecated getDeviceTypes, ending in
	 * transactionReferenceId.
	 */
	public GetDataListRS getDeviceTypes( String deviceCode, String lastSynchTime, List<ParameterType> listName, String transactionReferenceId);
	/**
	 * Ends with deviceCodeV2. A deprecated three-argument form is declared further down.
	 */
	public GetDataListRS getActivityTypeList( String deviceId, String lastSynchTime, List<ParameterType> listName, String deviceCodeV2);
	
	/**
	 * configId is a String and the subgroups a List of Integer.
	 */
	public DeleteDeviceConfigRS deleteDeviceConfig( String configId, List<Integer> existingMachineTypeSubGroup);
	/**
	 * Four Strings. The overload further down takes a Machine object.
	 */
	public CreateDeviceRS createDevice(String name,String address,String gpsCoordinates,String machineTypeId);
	/**
	 * Five Strings; the last is named fs.
	 */
	public SendFCMNotificationRS sendNotificationToDevice(String message, String registrationId, String topicName, String notificationTitle, String fs);

	/**
	 * The overload two lines below adds topicName. registerFCMDevice takes a prepared request
	 * object instead.
	 */
	public RegisterFCMDeviceRS registerFirebaseCloudMessagingDevice( String registrationToken, String deviceId, String device, String deviceType );
	public RegisterFCMDeviceRS registerFCMDevice(RegisterFCMDeviceRQ registerFCMDeviceRQ);
	public RegisterFCMDeviceRS registerFirebaseCloudMessagingDevice( String registrationToken, String deviceId, String device, String deviceType, String topicName );
	/**
	 * Deletion by a List of Integer ids, update by one ActivityLogType, creation by a List of them
	 * with a deviceId.
	 */
	public DeleteActivityLogRS deleteActivityLog( List<Integer> machineActivity);
	public UpdateActivityLogRS updateActivityLog( ActivityLogType machineActivityTypeList);
	public CreateActivityLogRS createActivityLog( String deviceId, List<ActivityLogType> machineActivityTypeList);
	/**
	 * The other updateTransaction overload takes an Integer id and a status String.
	 */
	public UpdateRS updateTransaction(Customer sender, Transaction tnxMir, List<FinancialDetails> selectedBankList);
	/**
	 * Two Integers, screenId then roleId.
	 */
	public BaseOperationType updateSecQuesForRole( Integer screenId,Integer roleId );
	/**
	 * bfdSipmology is an Integer.
	 */
	public SearchSecQuestionAllRS getSecurityQuestionsAll( String deviceId, Integer bfdSipmology,String description );
	public SearchSecQuestionSetByEmpRS getSecurityQuestionSetByEmp(String description, String deviceCode, String deviceType);
	public SearchSecQuestionRandomSingleRS getSecurityQuestionRandomSingle(String description, String deviceCode, String deviceType);
	/**
	 * companyId is passed as a String.
	 */
	public SearchSecQuestionRandomSinglePersonRS getSecurityQuestionRandomSinglePerson( String companyId, String description, String deviceCode, String deviceType );
	/**
	 * Takes a List of SecretData.
	 */
	public EmployeeUpdateSecurityDataRS updateEmployeeSecurityData( List<SecretData> secretData );
	/**
	 * Save and update take the same configurator type.
	 */
	public SaveSensitiveDataRemovalFrequencyRS saveSensitiveDataRemFrequencyConfiguratorData(SensitiveDataRemFrequencyConfigurator sensitiveDataRemFrequencyConfigurator);
	public UpdateSensitiveDataRemovalFrequencyRS updateSensitiveDataRemFrequencyConfiguratorData(SensitiveDataRemFrequencyConfigurator sensitiveDataRemFrequencyConfigurator);

	/**
	 * Adds a beneficiary Person and a channel to the first SendMoney shape. The next overload
	 * appends a Double fee on top.
	 */
	public TransactionResponseBase SendMoney(Customer sender, Double amount, FinancialDetails financialDetails, List<Customer> receiver, ReceiverFinancialDetails receiverFinancialDetails, Person beneficiary, List<String> tags, Memo memo, String requestType, String transRefId, String currencyCode, ScheduleType schedule, String channel);
	public TransactionResponseBase SendMoney(Customer sender, Double amount, FinancialDetails financialDetails, List<Customer> receiver, ReceiverFinancialDetails receiverFinancialDetails, Person beneficiary, List<String> tags, Memo memo, String requestType, String transRefId, String currencyCode, ScheduleType schedule, String channel, Double fee);
	/**
	 * Here fee is the third argument, directly after amount, and both are Doubles. Swapping them
	 * compiles, while the overload two lines up puts fee last.
	 */
	public TransactionResponseBase SendMoney(Customer sender, Double amount, Double fee, FinancialDetails financialDetails, List<Customer> receiver, ReceiverFinancialDetails receiverFinancialDetails, List<String> tags, Memo memo, String requestType, String transRefId, String currencyCode, ScheduleType schedule);
	/**
	 * Receivers are split into persons and companies here, instead of the List of Customer in the
	 * other SendMoney overloads. Company here means com.fenmevia.vo.Company.
	 */
	public TransactionResponseBase SendMoney(Customer sender, Double amount, Double fee, FinancialDetails financialDetails, List<Person> receiverPersons, List<Company> receiverCompanies, Memo memo, String requestType, String transRefId, String currencyCode, ScheduleType schedule);
	/**
	 * Uses a List of FinancialDetails and a List of ReceiverData. The next overload appends
	 * channel.
	 */
	public TransactionResponseBase SendMoney(Customer sender, Double amount, List<FinancialDetails> financialDetails, String requestType, String remarks, String tranRefNo, Location location, List<ReceiverData> receivers, ScheduleType schedule, String status, String currencyCode, String deviceId);
	public TransactionResponseBase SendMoney(Customer sender, Double amount, List<FinancialDetails> financialDetails, String requestType, String remarks, String tranRefNo, Location location, List<ReceiverData> receivers, ScheduleType schedule, String status, String currencyCode, String deviceId, String channel);
	/**
	 * Three acceptAlert overloads. The two-argument ones take a String description or a
	 * ParameterType list, so a bare null second argument is ambiguous.
	 */
	public AcceptAlertRS acceptAlert( Integer alertId, String description );
	public AcceptAlertRS acceptAlert( Integer alertId, List<ParameterType> parameters );
	/**
	 * Takes and returns the points-earned reason types.
	 */
	public CustomerPointsEarnedReasonRS addCustomerPointsEarnedReasonRS(CustomerPointsEarnedReason customerPointsEarnedReason);
	/**
	 * Same nested Address type as changeCurrentLocation, with a Customer instead of a String id.
	 */
	public ChangeCurrentLocationRS changeCustomersCurrentLocation(Customer customer, Address address);
	/**
	 * personId is a String.
	 */
	public ClearBiometricDataRS clearBiometricData(String personId, String biometricType, String description);
	/**
	 * The conference create, status and update calls take the field wrapper list.
	 */
	public BaseOperationType conferenceCreateRQ(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	public BaseOperationType conferenceStatusRQ(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	public BaseOperationType conferenceUpdateRQ(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	/**
	 * The two overloads differ only in the last parameter, String channel versus a List of
	 * TransactionSecurity, so a bare null last argument is ambiguous.
	 */
	public CreateCustomerRS createCustomerWithNotificationSettings(Person person, String firstName, String lastName, String hostCusomerNumber, String description, List<NotificationTypeSettings> notificationTypeSettings, String channel);
	public CreateCustomerRS createCustomerWithNotificationSettings(Person person, String firstName, String lastName, String hostCusomerNumber, String description, List<NotificationTypeSettings> notificationTypeSettings, List<TransactionSecurity> securities);
	/**
	 * Object form of createDevice.
	 */
	public CreateDeviceRS createDevice(Machine machine);
	/**
	 * Single-device form of createDeviceActions.
	 */
	public CreateActionsDeviceRS createDeviceActions(String deviceId, String configId, String description, List<Actions> actions);
	public CreateAlertRS createEKOAlert( Alert alert );
	/**
	 * Three Person-based createEmployee overloads. The fourteen-argument one passes roleId,
	 * departmentId, managerId, shiftId and leavePolicyId as Strings rather than Integers.
	 */
	public CreateEmployeeRS createEmployee(Person person, Integer companyId, EmployeeContractDetails employeeContractDetails, String employeeCode, String loginId, String description);
	public CreateEmployeeRS createEmployee(Person person, Integer companyId, String employeeCode, String loginId, String description);
	public CreateEmployeeRS createEmployee(Person person, Integer companyId, String employeeCode, String loginId, String password, String roleId, String departmentId, String employeeType, String designation, String managerId, String shiftId, String leavePolicyId, String deviceCode, String description);
	/**
	 * Returns void.
	 */
	public void createItem(Item item);
	public CreateLeaveRS createLeave(LeaveType leaveType);
	public CreateDeviceGroupRS createMachineGroup(MachineGroup machineGroup);
	public CreateMerchantRS createNewMerchantAndEmployee(Merchant merchant, List<Employee> employees);
	/**
	 * The amount is a Double and the date a String.
	 */
	public AddUpdateOpeningBalanceRS createOpeningBalance(Double amount, String date, String description);
	/**
	 * Returns TransactionResponseBase, unlike the VoucherCreateRS from createVoucher(Integer,
	 * Integer).
	 */
	public TransactionResponseBase createVoucher(Customer customer, Double amount, String currencyCode, String description);
	/**
	 * Deletion by Integer id, as for deleteSmtpConfigSettings below.
	 */
	public BaseOperationType deleteEmailConfiguration(Integer id);
	public BaseOperationType deleteEmailTemplateForCompany(EmailTemplateDetail emailTemplateDetail);
	/**
	 * employeeId is a String here.
	 */
	public DeletePersonalFormDataRS deleteEmployeePersonalData(String employeeId, String description);
	/**
	 * Takes a List of Integer mapping ids.
	 */
	public BaseOperationType deleteHWMapping(List<Integer> mappingIds);
	public DeleteLeaveRS deleteLeave(String leaveId);
	public BaseOperationType deleteMerchantItem(List<Item> items);
	public DeleteOfferRS deleteOffer(String offerCode);
	/**
	 * One-argument form of deleteRole, without userId.
	 */
	public DeleteRoleRS deleteRole(Integer roleId);
	public BaseOperationType deleteSmtpConfigSettings(Integer id);
	/**
	 * Same as the three-argument disableEmployee without deviceId.
	 */
	public DisableEmployeeRS disableEmployee(List<Integer> empId, String companyId);
	public DisableLeaveRS disableLeave(String leaveId);
	public DisableMerchantRS disableMerchant(Merchant merchant);
	public DisableOfferRS disableOffer(String offerCode, List<Integer> locationIds);
	/**
	 * Returns BulkPersonDisableRS for a List of Integer person ids.
	 */
	public BulkPersonDisableRS disablePersons(List<Integer> personIds);
	public DismissAlertRS dismissAlert(Integer alertId);
	public BaseOperationType downloadCustomProductLandingPageDoc(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	/**
	 * The nine-argument employeeChangePassword plus a trailing otp.
	 */
	public EmployeeChangePwdRS employeeChangePassword(Integer employeeId, Integer companyId, String currentPwd, String newPwd, String confirmPwd, String channel, String deviceCode, String bioData, String description, String otp);
	public VerifyEmployeeRS employeeClockIn(Integer companyId, String employeeCode, String imageData, String deviceId, String description, String status);
	/**
	 * Takes an Employee instead of the code and image Strings.
	 */
	public VerifyEmployeeRS employeeClockInOutUsingFotoOrSignature(Integer companyId, Employee employee, String deviceId, String description);
	public EmployeeForgotLoginIdRS employeeForgotLoginID(Integer companyId, String emailId, String phoneNumber, String secQuesId, String captchaValue, String description, String channel, String deviceCode);
	public EmployeeForgotPasswordRS employeeForgotPasswordWithCaptcha(Integer companyId, String userId, String captchaId, String captchValue, String customParam, String deviceCode, String channel, String description, String language);
	/**
	 * Six employeeLogin overloads. requestId moves between positions: last of the eleven-argument
	 * form, but before channel in the fifteen- and sixteen-argument forms, where latitude,
	 * longitude and departmentId come first.
	 */
	public EmployeeLoginRS employeeLogin(Integer companyId, String loginId, String password, String deviceCode);
	public EmployeeLoginRS employeeLogin(Integer companyId, String loginId, String password, String deviceCode, String application, String sourceOfRequest, SecretData secretData, String serialNumber, String description);
	public EmployeeLoginRS employeeLogin(Integer companyId, String loginId, String password, String deviceCode, String application, String sourceOfRequest, SecretData secretData, String serialNumber, String description, String ipAddress);
	public EmployeeLoginRS employeeLogin(Integer companyId, String loginId, String password, String deviceCode, String application, String sourceOfRequest, SecretData secretData, String serialNumber, String description, String ipAddress, String requestId);
	public EmployeeLoginRS employeeLogin(Integer companyId, String loginId, String password, String deviceCode, String application, String sourceOfRequest, SecretData secretData, String serialNumber, String description, String ipAddress, String latitude, String longitude, Integer departmentId, String requestId, String channel);
	/**
	 * The fifteen-argument overload with captchaValue inserted before departmentId.
	 */
	public EmployeeLoginRS employeeLogin(Integer companyId, String loginId, String password, String deviceCode, String application, String sourceOfRequest, SecretData secretData, String serialNumber, String description, String ipAddress, String latitude, String longitude, String captchaValue, Integer departmentId, String requestId, String channel);
	public EmployeeLogoutRS employeeLogout(String userId, String deviceCode);
	public EnableLeaveRS enableLeave(String leaveId);
	public EnableMerchantRS enableMerchant(Merchant merchant);
	public EnableOfferRS enableOffer(String offerCode, List<Integer> locationIds);
	/**
	 * Both arguments are Strings, userId then token.
	 */
	public GetReportRS findLoginTokenExpiryDate(String userId, String token);
	/**
	 * Takes companyId, loginId and password, like the shortest employeeLogin.
	 */
	public GenerateOrRefreshTokenRS generateJsonWebToken(Integer companyId, String loginId, String password);
	public GenerateOTPRS generateOTP(String phoneNumber, String name, String deviceId);
	public GenerateOTPRS generateOTP(String phoneNumber, String name, String deviceId, String device);
	/**
	 * emailId comes first and phoneNumber last, the reverse of generateOTP.
	 */
	public GenerateOTPRS generateOTPEmail(String emailId, String name, String deviceId, String device, String verificationType, List<ParameterType> parameters, String phoneNumber);
	public GenerateOrRefreshCaptchaRS generateOrRefreshCaptchByRequestLogId(String requestLogId);
	/**
	 * Token refresh for employees by companyId and token. The person variant adds personId and
	 * deviceCode.
	 */
	public GenerateOrRefreshTokenRS generateOrRefreshLoginToken(Integer companyId, String token);
	public GenerateOrRefreshTokenForPersonRS generateOrRefreshTokenForPerson(Integer personId, Integer companyId, String token, String deviceCode);
	public GenerateQRCodeRS generateQRCode( List<Location> locations );
	/**
	 * Five arguments; companyId is an Integer.
	 */
	public BaseOperationType genrateVerificationCodeOnBoardingReq(String emailId, String phoneNumber, Integer companyId, String channel, String description);
	/**
	 * Deprecated three-argument form of getActivityTypeList.
	 */
	@Deprecated
	public GetDataListRS getActivityTypeList( String deviceId, String lastSynchTime, List<ParameterType> listName);
	/**
	 * The image getters take entityType as a String and entityId as an Integer first.
	 */
	public GetImageDataRS getAddressProofImageForGivenAddressType(String entityType, Integer entityId, String addressType);
	public GetDataListRS getAlertOfferDetailsForCustomer(Integer customerId);
	public GetDataListRS getApplicationSubscribedCompanies(List<ParameterType> parameterTypeList);
	public GetDataListRS getApplicationVersionDetails(String applicationCode);
	public GetReportRS getBTCBalance(String walletId, String currencyCode);
	public GetDataListRS getBankDetailsList( Integer merchantId, String transactionId, String nodalBankAccNo, String iso );
	public GetDataListRS getBillerDenominations(List<ParameterType> parameterTypeList);
	public GetReportRS getCashFlowReport(String startDate, String endDate, String format, String description);
	public GetDataListRS getCompanyMachinesConfiguration(Integer companyId);
	public GetDataListRS getDataListCUXRedeemedOffer(List<ParameterType> paramList);
	public GetDataListRS getDataListDistricts(List<ParameterType> parameters );
	public GetDataListRS getDataListPaymentMethods();
	public GetDataListRS getEmployeeTypes(Integer companyId);
	public GetEncrypionKeyRS getEncrypionKeyForApp();
	public GetImageDataRS getIDProofImageForGivenIDType(String entityType, Integer entityId, String idType);
	public GetImageDataRS getImageForGivenImageType(String entityType, Integer entityId, String imageType);
	public GetImageDataRS getImageForGivenImageTypeAndResolution(String entityType, Integer entityId, String imageType, String resolution);
	public GetImageDataRS getImageForGivenImageTypes(String entityType, Integer entityId, List<String> imageTypes);
	public GetImageDataRS getImagesForGivenImageNamesAndResolution(String entityType, Integer entityId, List<String> imageNames, String resolution);
	/**
	 * imageTypes is a Map from String to String here, not a List.
	 */
	public GetImageDataRS getImagesForGivenImageTypesAndResolutionForEntity(String entityType, Integer entityId, Map<String, String> imageTypes, String resolution);
	public GetDataListRS getKycStatusList();
	/**
	 * kycStatusId is an Integer with a language String.
	 */
	public GetDataListRS getKycStatusReasonList(Integer kycStatusId, String language);
	public GetReportRS getLoyaltyProgramByMerchantId(String merchantId);
	public GetReportRS getMPOSSaleCashFlowReport(String startDate, String endDate, String format, String description);
	public GetDataListRS getMerchantAsConnections(List<ParameterType> paramList);
	public GetDataListRS getMerchantServiceConfValues(List<ParameterType> paramList);
	public GetDataListRS getPeripheralActivityTypeList( String activityDisplayType, String activityName, String transactionReferenceId, List<ParameterType> listName, String deviceCode);
	public GetDataListRS getPeripheralTypes( String deviceCode, String lastSynchTime, String transactionReferenceId, List<ParameterType> listName, String peripheralVersion);
	public GetDataListRS getReasondata(List<ParameterType> parameterTypeList);
	/**
	 * Sixteen parameters. The overload on the next line appends requestId, and both use the nested
	 * GetReportRQ.UserContext and ReportTarget types.
	 */
	public GetReportRS getReport(String reportName, String startDate, String endDate, GetReportRQ.UserContext userContext, ScheduleType schedule, GetReportRQ.ReportTarget reportTarget, String format, String period, String description, String deviceId, List<ParameterType> parameters, String exportInto, String language, String timeZone, String channel, String currencyCode);
	public GetReportRS getReport(String reportName, String startDate, String endDate, GetReportRQ.UserContext userContext, ScheduleType schedule, GetReportRQ.ReportTarget reportTarget, String format, String period, String description, String deviceId, List<ParameterType> parameters, String exportInto, String language, String timeZone, String channel, String currencyCode, String requestId);
	/**
	 * The short getReport overload and its paged twin on the next line. getReportStreamed takes
	 * the same five parameters and returns a File.
	 */
	public GetReportRS getReport(String reportName, String startDate, String endDate, List<ParameterType> parameters, String format);
	public GetReportRS getReport(String reportName, String startDate, String endDate, List<ParameterType> parameters, String format, com.fenmevia.vo.PaginationType paginationType);
	public File getReportStreamed(String reportName, String startDate, String endDate, List<ParameterType> parameters, String format);
	/**
	 * RequestBuilder is neither imported nor qualified, so it resolves to a type in this package,
	 * com.fenmevia.api.
	 */
	public RequestBuilder getRequestBuilder();
	/**
	 * Twelve parameters with amount, tax and fee as Doubles and customerId as a String. The next
	 * method adds a List of FinancialDetails.
	 */
	public UpdateRS getRequestToUpdateTransactionCustomer(Double amount, Double tax, String currencyCode, Double fee, String transactionId, String transactionReferenceId, String status, String comments, String description, String channel, String deviceId, String customerId);
	public UpdateRS getRequestToUpdateTransactionWithFinancialData(Double amount, Double tax, String currencyCode, Double fee, String transactionId, String transactionReferenceId, String status, String comments, String description, String channel, String deviceId, String customerId, List<FinancialDetails> financialDetailsList);
	public GetDataListRS getRolesByCompanyId(List<ParameterType> parameterTypeList);
	/**
	 * amount is a Double and the phone number a String.
	 */
	public SearchRS getSearchTransactionByTransactionAmountAndReceiverPhoneNumber(Double amount, String receiverPhoneNumber);
	public GetDataListRS getServiceProviderServiceCodeList(String serviceProviderCode);
	public SearchRS getTransactionSummaryReportDetails(String startDate,String endDate,String period,String format,String description,com.fenmevia.vo.PaginationType paginationType, String transactionTypeName);
	public SearchRS getTransactionSummaryReportDetailsOfServingEmployee(String startDate,String endDate,com.fenmevia.vo.PaginationType paginationType, String employeeCode);
	public GetReportRS listCountriesWithCodes();
	/**
	 * status is a String.
	 */
	public LockUnlockEmployeeRS lockUnlockEmployee(Integer employeeId, String status);
	public ForgotLoginIdRS personForgotLoginID(String phoneNumber, String email);
	public LoginRS personLogin(String loginId, String password);
	/**
	 * rating is a Double and transactionId an Integer.
	 */
	public RateMerchantRS rateMerchant(Integer merchantId, Integer customerId, Double rating, String comment, Integer transactionId);
	public RegisterFCMDeviceRS registerFirebaseCloudMessagingDeviceIdms( String registrationToken, String deviceId, String device, String deviceType, String topicName );
	/**
	 * The nine-argument saleTransactionRefund, adding financialDetailsList.
	 */
	public TransactionResponseBase saleTransactionRefund(Integer customerId, Integer employeeId, String hostTranRefIdForRefund,Double amountToRefund, String description,String transactionType,List<TransactionImage> transactionImage,String refundTranRefId,List<FinancialDetails> financialDetailsList);
	/**
	 * machineGroup is a String here and the result is UpdateMerchantRS.
	 */
	public UpdateMerchantRS saveCompanyMachineConfig(Integer companyId, String machineGroup, List<ParameterType> parameters);
	/**
	 * companyId is a String.
	 */
	public BaseOperationType saveCompanyTemplateMapping(List<CompanyTemplateType> companyTemplateTypes, String companyId);
	public AadharSearchRS searchAadharData(Person person);
	public SearchMerchantRS searchAllMerchantByCustomer(String customerId, String description);
	public SearchRS searchByBillPayData(BillPayData billPayData, String startDate, String endDate);
	/**
	 * Takes a List of String external ids.
	 */
	public SearchMerchantRS searchByMerchantExternalIdForMerchantAsCompany(List<String> externalIds);
	/**
	 * Returns GetDataListRS, while the similarly named customer searches return SearchCustomerRS.
	 */
	public GetDataListRS searchConnectionByNameEmailPhoneNumber(String name, String email, String phoneNumber);
	public BaseOperationType searchCustomFormsByProductId(Integer productId, String description);
	public SearchCustomerRS searchCustomerByHostCustomerNumber(String hostCustomerNumber);
	public SearchCustomerRS searchCustomerByNameEmailPhoneNumber(String name, String email, String phoneNumber);
	/**
	 * The three-String search has two four-argument overloads, ending in Integer companyId or
	 * String description, so a bare null fourth argument is ambiguous.
	 */
	public SearchCustomerRS searchCustomerByNameEmailPhoneNumber(String name, String email, String phoneNumber, Integer companyId);
	public SearchCustomerRS searchCustomerByNameEmailPhoneNumber(String name, String email, String phoneNumber, String description);
	/**
	 * The order is name, phoneNumber, email, which differs from the name, email, phoneNumber order
	 * of the overloads above.
	 */
	public SearchCustomerRS searchCustomerByNamePhoneNumberEmailRequestWithImages(String name, String phoneNumber, String email, List<Image> images, Integer companyId);
	public SearchCustomerRS searchCustomerEmailORPhoneNo(String email, String phoneNumber);
	/**
	 * Adds a primitive boolean upsert.
	 */
	public SearchCustomerRS searchCustomerEmailORPhoneNo(String email, String phoneNumber, boolean upsert);
	public BaseOperationType searchEmailTemplatesForCompany(EmailTemplateDetail emailTemplateDetail);
	public BaseOperationType searchMerchantOrders(MerchantOrder merchantOrder);
	public SearchOfferRS searchOfferByOfferIdWithoutMerchantId( Integer offerId );
	/**
	 * activeOnly is a primitive boolean.
	 */
	public SearchProgramRS searchProgramByProgramCode(String programCode, boolean activeOnly);
	public SearchShiftRS searchShift( String shiftCode );
	/**
	 * Employee and merchant task searches take String date bounds.
	 */
	public SearchTaskRS searchTaskByEmployee(Integer employeeId, String startDate, String endDate);
	public SearchTaskRS searchTaskByMerchant(Integer merchantId, String startDate, String endDate, String status, String description);
	public SearchRS searchTransactionByCommentsAndMerchantId(String comments, Integer merchantId, String description );
	/**
	 * Three searchTransactionByTransactionId overloads. Two take an Integer id; the four-argument
	 * one takes a String transactionReferenceId.
	 */
	public SearchRS searchTransactionByTransactionId(Integer transactionId, String startDate, String endDate);
	public SearchRS searchTransactionByTransactionId(Integer transactionId, String startDate, String endDate, String description, String channel);
	public SearchRS searchTransactionByTransactionId(String transactionReferenceId, String startDate, String endDate, String description);
	public SearchRS searchTransactionByTransactionIdAndMerchantId(Integer transactionId, Location location, String startDate, String endDate);
	/**
	 * transactionDate is a java.util.Date and amount a Double.
	 */
	public SearchRS searchTransactionForRefundUsingClientTransacionId(Integer clientTransactionId, Date transactionDate, Double amount, String description);
	public SelectOfferRS selectOffer( Set<String> offerCodes, Set<Integer> offerIds );
	/**
	 * authOnly is a primitive boolean, and the receiver is a single Customer.
	 */
	public TransactionResponseBase transactionAddMoneyAuth( Customer sender, Double amount, FinancialDetails financialDetails, Customer receiver, ReceiverFinancialDetails receiverFinancialDetails, String accountType, Memo memo, String transactionReferrence, String description, String currencyCode, boolean authOnly, String channel, String deviceId, String approvalCode, String remarks);
	public TransactionResponseBase transactionBillPay( Customer customer, String billerId, String billerCategoryId, String accountNumber, String consumerNumber, String billNumber, String dueDate, Double amount, Double fee, String accountType, FinancialDetails financialDetails, String transactionReferenceId, String description, String channel, ScheduleType schedule);
	/**
	 * verifyFace, verifyFingerPrint, verifySignature and async are primitive booleans, and
	 * additionalData is a String-to-String Map. The next overload appends language.
	 */
	public TransactionResponseBase transactionByExternalCustomerId( String externalCustomerId, String companyId, String transactionType, Double amount, String currencyCode, String transactionReferenceId, String description, Image customerImage, List<Image> idImages, String fingerPrint, boolean verifyFace, List<Image> additionalImages, boolean verifyFingerPrint, String signature, boolean verifySignature, Map<String, String> additionalData, TransactionSecurity transactionSecurity, String channel, boolean async, String deviceId);
	public TransactionResponseBase transactionByExternalCustomerId( String externalCustomerId, String companyId, String transactionType, Double amount, String currencyCode, String transactionReferenceId, String description, Image customerImage, List<Image> idImages, String fingerPrint, boolean verifyFace, List<Image> additionalImages, boolean verifyFingerPrint, String signature, boolean verifySignature, Map<String, String> additionalData, TransactionSecurity transactionSecurity, String channel, boolean async, String deviceId, String language);
	/**
	 * Returns EnquiryRS and takes both coupons and offerCodes as Lists of String.
	 */
	public EnquiryRS transactionEnquiry( Customer customer, Integer customerId, String originalTransactionReferenceId, List<Order> productList, Double totalBill, String accountType, String transactionType, String transactionReferenceId, List<String> coupons, List<String> offerCodes, TransactionAdditionalDiscount transactionAdditionalDiscount, Double discountInPercent, Double points);
	/**
	 * Three overloads: the next adds currencyCode, and the third adds a HostResponseData and
	 * remarks.
	 */
	public TransactionResponseBase transactionPointPurchaseRedeem( Integer customerId, String originalTransactionReferenceId, List<Order> productList, Double totalBill, Double points, String accountType, List<FinancialDetails> financialDetailList, String transactionType, String transactionReferenceId, String description, List<ReceiverData> receivers, String channel, String deviceId, TransactionImage transactionImage);
	public TransactionResponseBase transactionPointPurchaseRedeem( Integer customerId, String originalTransactionReferenceId, List<Order> productList, Double totalBill, Double points, String accountType, List<FinancialDetails> financialDetailList, String transactionType, String transactionReferenceId, String description, List<ReceiverData> receivers, String channel, String deviceId, TransactionImage transactionImage, String currencyCode);
	public TransactionResponseBase transactionPointPurchaseRedeem( Integer customerId, String originalTransactionReferenceId, List<Order> productList, Double totalBill, Double points, String accountType, List<FinancialDetails> financialDetailList, String transactionType, String transactionReferenceId, String description, List<ReceiverData> receivers, String channel, String deviceId, TransactionImage transactionImage, String currencyCode, HostResponseData hostResponseData, String remarks);
	/**
	 * Nineteen-argument purchase without targetMerchantCode, channel and deviceId.
	 */
	public TransactionResponseBase transactionPurchase( Customer customerData, Integer customerId, String originalTransactionReferenceId, List<Order> productList, Double totalBill, Double serviceCharge, String accountType, List<FinancialDetails> financialDetailList, String position, String transactionType, String transactionReferenceId, ScheduleType schedule, List<String> coupons, TransactionAdditionalDiscount transactionAdditionalDiscount, Double discountInPercent, List<TransactionImage> imageList, List<OfferPointDetails> pointOfferIdList, Double points, List<StorePointDetails> storeIdsWithCashback );
	/**
	 * transactionPurchaseAuth plus a trailing priorApprovalCode.
	 */
	public TransactionResponseBase transactionPurchaseAuthWithPriorApprovalCode( Customer customer, Integer customerId, String originalTransactionReferenceId, List<Order> productList, Double totalBill, Double serviceCharge, String accountType, List<FinancialDetails> financialDetailList, String position, String transactionType, String transactionReferenceId, ScheduleType schedule, List<String> coupons, TransactionAdditionalDiscount transactionAdditionalDiscount, Double discountInPercent, List<TransactionImage> imageList, String remarks, String channel, String priorApprovalCode);
	/**
	 * Three refund overloads, each adding one trailing parameter: refundTranRefId, then a Double
	 * fee.
	 */
	public TransactionResponseBase transactionRefund(Integer customerId, Integer employeeId, String hostTranRefIdForRefund, Double amountToRefund, String description, String transactionType, List<TransactionImage> transactionImage);
	public TransactionResponseBase transactionRefund(Integer customerId, Integer employeeId, String hostTranRefIdForRefund, Double amountToRefund, String description, String transactionType, List<TransactionImage> transactionImage, String refundTranRefId);
	public TransactionResponseBase transactionRefund(Integer customerId, Integer employeeId, String hostTranRefIdForRefund, Double amountToRefund, String description, String transactionType, List<TransactionImage> transactionImage, String refundTranRefId, Double fee);
	/**
	 * Twenty-six parameters. amount, fee and tax are adjacent Doubles, so swapping any two
	 * compiles.
	 */
	public TransactionResponseBase transactionSaleBillPay( Customer customer, String billerId, String billerCategoryId, String accountNumber, String consumerNumber, String billNumber, String dueDate, Double amount, Double fee, Double tax, String accountType, List<FinancialDetails> financialDetailList, String transactionReferenceId, String description, String channel, ScheduleType schedule, String deviceId, String currencyCode, List<StorePointDetails> storeIdsWithCashback, Location location, List<TransactionImage> imageList, List<OfferPointDetails> pointOfferIdList, List<String> coupons, PotentialFraudDetetction potentialFraudDetetction, String managerId, String remarks);
	/**
	 * The twenty-six sale bill-pay parameters followed by a List of BillPayData and a
	 * paymentReference.
	 */
	public TransactionResponseBase transactionSaleBillPayGuip( Customer customer, String billerId, String billerCategoryId, String accountNumber, String consumerNumber, String billNumber, String dueDate, Double amount, Double fee, Double tax, String accountType, List<FinancialDetails> financialDetailList, String transactionReferenceId, String description, String channel, ScheduleType schedule, String deviceId, String currencyCode, List<StorePointDetails> storeIdsWithCashback, Location location, List<TransactionImage> imageList, List<OfferPointDetails> pointOfferIdList, List<String> coupons, PotentialFraudDetetction potentialFraudDetetction, String managerId, String remarks, List<BillPayData> billPayDataList, String paymentReference);
	public TransactionResponseBase transactionSaleRQ(SaleRQ saleRQ);
	/**
	 * Takes an Integer id together with a Transaction and a ScheduleType.
	 */
	public TransactionResponseBase transactionScheduleUpdate(Integer transactionId, Transaction transaction, ScheduleType schedule);
	/**
	 * Single-receiver send with accountType, unlike the SendMoney overloads.
	 */
	public TransactionResponseBase transactionSendMoney(Customer sender, Double amount, FinancialDetails financialDetails, Customer receiver, ReceiverFinancialDetails receiverFinancialDetails, String accountType, Memo memo, String requestType, String transRefId, String currencyCode, ScheduleType schedule);
	/**
	 * Three Integer ids in a row, so their order is the only guard.
	 */
	public TransactionResponseBase transactionUpdateForCustomerOfTypeCompany(Integer customerId, Integer companyId, Integer employeeId, Transaction transaction);
	public TransactionResponseBase transactionUpdateRQ(UpdateRQ updateRQ);
	/**
	 * companyId is a String.
	 */
	public BaseOperationType updateAllEmailTemplates(String companyId, String type, String action, String description);
	public UpdateCustomerRS updateCustomer(Customer customer, String channel, String deviceCode, String description);
	public UpdateCustomerRS updateCustomer(Customer customer, String channel, String deviceCode, String description, String deviceType);
	public UpdateDeviceRS updateDevice(Machine machine);
	public BaseOperationType updateDynamicListValue(List<CustomFormWrapperType> customFormWrapperTypeList);
	public BaseOperationType updateEmailTemplateForCompany(EmailTemplateDetail emailTemplateDetail);
	/**
	 * Returns AttendanceRS for a List of TimeTrack.
	 */
	public AttendanceRS updateEmployee(Integer employeeId, Integer companyId, List<TimeTrack> timeTracks);
	/**
	 * Employee-based updates with companyId, codes, description and channel. The next overload
	 * drops EmployeeContractDetails.
	 */
	public UpdateEmployeeRS updateEmployee(Employee employee, Integer companyId, EmployeeContractDetails employeeContractDetails, String employeeCode, String loginId, String description, String channel);
	public UpdateEmployeeRS updateEmployee(Employee employee, Integer companyId, String employeeCode, String loginId, String description, String channel);
	public BaseOperationType updateLandingPageDocument(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	public UpdateLeaveRS updateLeave(LeaveType leaveType);
	/**
	 * Four Integers in a row.
	 */
	public BaseOperationType updateListType(Integer listId, Integer listTypeId, Integer companyId, Integer status);
	public UpdateDeviceGroupRS updateMachineGroup(MachineGroup machineGroup);
	public BaseOperationType updateProduct(List<Item> items);
	public BaseOperationType updateProductAccess(List<CustomFieldWrapperType> customFieldWrapperTypeList);
	public UpdateRS updateTransaction(Integer transactionId, String status);
	/**
	 * Twelve parameters; customerId is a String.
	 */
	public UpdateRS updateTransactionComments(Integer transactionId, String comments, Double amount, Double tax, String currencyCode, Double fee, String status, String transactionReferenceId, String description, String channel, String deviceId, String customerId);
	/**
	 * Two Strings, verificationCode then requestId.
	 */
	public BaseOperationType verifyCodeOnBoardingReq(String verificationCode, String requestId);
	public VerifyEmployeeRS verifyEmployeeUsingEmployeeCodeAndFingerPrint(Integer companyId, String employeeCode, String fingerPrint, String deviceId, String deviceCode, String deviceType, String description, String channel);
	/**
	 * Ten arguments with employeeCode after description.
	 */
	public VerifyEmployeeRS verifyEmployeeUsingUIDAndFingerPrint(Integer companyId, String uid, String fingerPrint, String deviceId, String deviceCode, String deviceType, String description, String employeeCode, String channel, String status);
	/**
	 * Takes token first, then userId, the reverse of findLoginTokenExpiryDate.
	 */
	public BaseOperationType verifyToken(String token, String userId);
}

package com.fenmevia.api;

import com.fenmevia.request.Interface;
import com.fenmevia.request.customer.CustomerInterface;
import com.fenmevia.request.customer.SearchCustomerRQ;
import com.fenmevia.request.employee.EmployeeChangePwdRQ;
import com.fenmevia.request.employee.EmployeeInterface;
import com.fenmevia.request.employee.EmployeeLoginRQ;
import com.fenmevia.request.person.ChangePwdRQ;
import com.fenmevia.request.person.ForgotLoginIdRQ;
import com.fenmevia.request.person.ForgotPasswordRQ;
import com.fenmevia.request.person.LoginRQ;
import com.fenmevia.request.person.PersonInterface;
import com.fenmevia.request.transaction.SearchRQ;
import com.fenmevia.request.transaction.TransactionInterface;
import com.fenmevia.util.DateUtils;
import com.fenmevia.vo.BillPayData;
import com.fenmevia.vo.BiometricData;
import com.fenmevia.vo.Customer;
import com.fenmevia.vo.CustomerOrMerchantType;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.Person;
import com.fenmevia.vo.PersonIdentification;
import com.fenmevia.vo.SearchData;
import com.fenmevia.vo.SecretData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import org.apache.commons.lang.StringUtils;
import com.fenmevia.request.customer.CreateCustomerRQ;
import com.fenmevia.request.customer.DeleteCustomerRQ;
import com.fenmevia.request.customer.UpdateCustomerRQ;
import com.fenmevia.request.customer.VerifyCustomerRQ;
import com.fenmevia.request.customer.VerifyOtpRq;
import com.fenmevia.request.employee.EmployeeForgotPasswordRQ;
import com.fenmevia.request.merchant.MerchantInterface;
import com.fenmevia.request.merchant.VerifyMerchantOtpRq;
import com.fenmevia.util.CollectionUtils;
import com.fenmevia.util.StringUtil;
import com.fenmevia.vo.ConnectedPersons;
import com.fenmevia.vo.FinancialDetails;
import com.fenmevia.vo.Image;
import com.fenmevia.vo.Merchant;
import com.fenmevia.vo.NotificationTypeSettings;
import com.fenmevia.vo.OtherAccountData;
import com.fenmevia.vo.PhoneDetails;
import com.fenmevia.request.RequestBase;
import com.fenmevia.request.employee.AttendanceRQ;
import com.fenmevia.request.employee.CreateEmployeeRQ;
import com.fenmevia.request.employee.DeleteEmployeeRQ;
import com.fenmevia.request.employee.EmployeeForgotLoginIdRQ;
import com.fenmevia.request.employee.SearchEmployeeRQ;
import com.fenmevia.request.employee.UpdateEmployeeRQ;
import com.fenmevia.request.employee.VerifyEmployeeRQ;
import com.fenmevia.vo.Company;
import com.fenmevia.vo.Employee;
import com.fenmevia.vo.EmployeeContractDetails;
import com.fenmevia.vo.LoginData;
import com.fenmevia.vo.SecurityData;
import com.fenmevia.vo.Site;
import com.fenmevia.vo.TimeTrack;
import com.fenmevia.vo.UniqueData;
import com.fenmevia.ids.vo.BaseOperationType;
import com.fenmevia.request.merchant.SearchMerchantRQ;
import com.fenmevia.vo.AccountData;
import com.fenmevia.vo.Offer.TargetCustomers.Address;
import com.fenmevia.vo.AddressProof;
import com.fenmevia.vo.CardData;
import com.fenmevia.vo.CardDetails;
import com.fenmevia.vo.CompanyClassification;
import com.fenmevia.vo.CompanyPreferences;
import com.fenmevia.vo.EmailDetails;
import com.fenmevia.vo.Machine;
import com.fenmevia.vo.ManualCard;
import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.request.customer.CustomerPointsEarnedReasonRQ;
import com.fenmevia.request.device.CreateDeviceRQ;
import com.fenmevia.request.device.DeleteDeviceConfigRQ;
import com.fenmevia.request.device.DeleteDeviceRQ;
import com.fenmevia.request.device.DisableDeviceRQ;
import com.fenmevia.request.device.EnableDeviceRQ;
import com.fenmevia.request.device.MachineConfigRQ;
import com.fenmevia.request.device.UpdateDeviceRQ;
import com.fenmevia.request.merchant.CreateMerchantRQ;
import com.fenmevia.request.merchant.DeviceInterface;
import com.fenmevia.request.merchant.GenerateQRCodeRQ;
import com.fenmevia.request.merchant.MerchantPointsEarnedReasonRQ;
import com.fenmevia.request.merchant.UpdateMerchantRQ;
import com.fenmevia.request.transaction.AuthRQ;
import com.fenmevia.request.transaction.ReversalRQ;
import com.fenmevia.request.transaction.SaleRQ;
import com.fenmevia.request.transaction.SettleRQ;
import com.fenmevia.request.transaction.StageRQ;
import com.fenmevia.request.transaction.TransactionRequestBase;
import com.fenmevia.vo.BillerAccountData;
import com.fenmevia.vo.CustomerData;
import com.fenmevia.vo.CustomerPointsEarnedReason;
import com.fenmevia.vo.Memo;
import com.fenmevia.vo.MerchantPointsEarnedReason;
import com.fenmevia.vo.OfferPointDetails;
import com.fenmevia.vo.Order;
import com.fenmevia.vo.ProgramData;
import com.fenmevia.vo.ReceiverData;
import com.fenmevia.vo.ReceiverFinancialDetails;
import com.fenmevia.vo.ScheduleType;
import com.fenmevia.vo.StorePointDetails;
import com.fenmevia.vo.Transaction;
import com.fenmevia.vo.TransactionAdditionalDiscount;
import com.fenmevia.vo.TransactionImage;
import com.fenmevia.request.OfferInterface;
import com.fenmevia.request.offer.ApproveOfferRQ;
import com.fenmevia.request.offer.CreateOfferRQ;
import com.fenmevia.request.offer.DeclineOfferRQ;
import com.fenmevia.request.offer.DeleteOfferRQ;
import com.fenmevia.request.offer.DisableOfferRQ;
import com.fenmevia.request.offer.EnableOfferRQ;
import com.fenmevia.request.offer.EstimateOfferRQ;
import com.fenmevia.request.offer.LoadOfferRQ;
import com.fenmevia.request.offer.SelectOfferRQ;
import com.fenmevia.request.offer.ShareOfferRQ;
import com.fenmevia.request.offer.UpdateOfferRQ;
import com.fenmevia.request.transaction.UpdateRQ;
import com.fenmevia.vo.Groups;
import com.fenmevia.vo.Offer;
import com.fenmevia.vo.Recipient;
import java.util.Set;
import com.fenmevia.request.data.DataInterface;
import com.fenmevia.request.data.GetDataListRQ;
import com.fenmevia.vo.BillingData;
import com.fenmevia.vo.BillingType;
import com.fenmevia.vo.BooleanType;
import com.fenmevia.vo.ConnectedBillers;
import com.fenmevia.vo.ConnectedCompanies;
import com.fenmevia.vo.CurrentPointsTimes;
import com.fenmevia.vo.EnrolledProgram;
import com.fenmevia.vo.GroupConnectionType;
import com.fenmevia.vo.Item;
import com.fenmevia.vo.LowBalanceAction;
import com.fenmevia.vo.OfferAmount;
import com.fenmevia.vo.OfferNotificationOption;
import com.fenmevia.vo.OfferOn;
import com.fenmevia.vo.OfferPercent;
import com.fenmevia.vo.OfferPoints;
import com.fenmevia.vo.OfferSpecificValue;
import com.fenmevia.vo.OfferType;
import com.fenmevia.vo.PaginationType;
import com.fenmevia.vo.PayrollAdvance;
import com.fenmevia.vo.Refund;
import com.fenmevia.vo.Schedule;
import com.fenmevia.vo.Tag;
import com.fenmevia.vo.TransactionCount;
import com.fenmevia.vo.TransactionNotifications;
import com.fenmevia.request.AlertInterface;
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
import com.fenmevia.request.data.GetReportRQ;
import com.fenmevia.request.device.CreateActionsDeviceRQ;
import com.fenmevia.request.device.GetActionsDeviceRQ;
import com.fenmevia.request.device.SendActionResultsDeviceRQ;
import com.fenmevia.request.merchant.DisableMerchantRQ;
import com.fenmevia.request.merchant.EnableMerchantRQ;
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
import com.fenmevia.vo.ActionResult;
import com.fenmevia.vo.Actions;
import com.fenmevia.vo.Alert;
import com.fenmevia.vo.ApplicationsData;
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
import com.fenmevia.vo.TaskType;
import com.fenmevia.vo.TransactionSecurity;
import com.fenmevia.request.data.GetImageDataRQ;
import com.fenmevia.request.employee.DisableEmployeeRQ;
import com.fenmevia.request.employee.EnableEmployeeRQ;
import com.fenmevia.request.offer.SearchOfferRQ;
import com.fenmevia.vo.AlertTo;
import com.fenmevia.vo.ImageData;
import com.fenmevia.vo.ImageFor;
import com.fenmevia.vo.TaskFor;
import com.fenmevia.vo.Tasks;
import com.fenmevia.request.LeaveInterface;
import com.fenmevia.request.ShiftInterface;
import com.fenmevia.request.device.CreateActivityLogRQ;
import com.fenmevia.request.device.DeleteActivityLogRQ;
import com.fenmevia.request.device.UpdateActivityLogRQ;
import com.fenmevia.request.employee.EmployeeResetPwdRQ;
import com.fenmevia.request.leave.CreateLeaveRQ;
import com.fenmevia.request.leave.DeleteLeaveRQ;
import com.fenmevia.request.leave.DisableLeaveRQ;
import com.fenmevia.request.leave.EnableLeaveRQ;
import com.fenmevia.request.leave.SearchLeaveRQ;
import com.fenmevia.request.leave.UpdateLeaveRQ;
import com.fenmevia.request.person.BulkPersonDisableRQ;
import com.fenmevia.request.shift.CreateShiftRQ;
import com.fenmevia.request.shift.DeleteShiftRQ;
import com.fenmevia.request.shift.DisableShiftRQ;
import com.fenmevia.request.shift.EnableShiftRQ;
import com.fenmevia.request.shift.SearchShiftRQ;
import com.fenmevia.request.shift.UpdateShiftRQ;
import com.fenmevia.vo.ActivityLogType;
import com.fenmevia.vo.ContractType;
import com.fenmevia.vo.DaysOfSpecificWeekType;
import com.fenmevia.vo.LeaveType;
import com.fenmevia.vo.Manager;
import com.fenmevia.vo.NotificationType;
import com.fenmevia.vo.ShiftRule;
import com.fenmevia.vo.ShiftType;
import com.fenmevia.vo.UpdateFlagType;
import com.fenmevia.vo.WeekDays;
import com.fenmevia.vo.MicroATM;
import com.fenmevia.ids.vo.BaseEntityData;
import com.fenmevia.ids.vo.GenericInterface;
import com.fenmevia.ids.vo.ItemInterface;
import com.fenmevia.ids.vo.ItemInterfaceCreateRQ;
import com.fenmevia.request.EventInterface;
import com.fenmevia.request.customer.ChangeCurrentLocationRQ;
import com.fenmevia.request.customer.DisableCustomerRQ;
import com.fenmevia.request.customer.EnableCustomerRQ;
import com.fenmevia.request.customer.RequestMoneyRQ;
import com.fenmevia.request.data.GetEncrypionKeyRQ;
import com.fenmevia.request.event.CreateEventRQ;
import com.fenmevia.request.event.DeleteEventRQ;
import com.fenmevia.request.event.DisableEventRQ;
import com.fenmevia.request.event.EnableEventRQ;
import com.fenmevia.request.event.SearchEventRQ;
import com.fenmevia.request.event.ShareEventRQ;
import com.fenmevia.request.event.UpdateEventRQ;
import com.fenmevia.request.transaction.DeleteVoucherRQ;
import com.fenmevia.request.transaction.EnquiryRQ;
import com.fenmevia.vo.Event;
import com.fenmevia.vo.ParticipantType;
import com.fenmevia.vo.VoucherData;
import com.fenmevia.ids.vo.Fee;
import com.fenmevia.ids.vo.FeeInterface;
import com.fenmevia.ids.vo.FeeInterfaceDeleteRQ;
import com.fenmevia.ids.vo.FeeInterfaceMasterDataRQ;
import com.fenmevia.ids.vo.FeeInterfaceNonBOSearchRQ;
import com.fenmevia.ids.vo.FeeInterfaceSaveRQ;
import com.fenmevia.ids.vo.FeeInterfaceSearchRQ;
import com.fenmevia.ids.vo.ItemInterfaceCreateMasterRQ;
import com.fenmevia.ids.vo.ItemInterfaceDeleteRQ;
import com.fenmevia.ids.vo.ItemInterfaceInventoryCreateRQ;
import com.fenmevia.ids.vo.ItemInterfaceItemParameterCreateRQ;
import com.fenmevia.ids.vo.ItemInterfaceItemParameterDeleteRQ;
import com.fenmevia.ids.vo.ItemInterfaceItemParameterUpdateRQ;
import com.fenmevia.ids.vo.ItemInterfaceSearchRQ;
import com.fenmevia.ids.vo.ItemInterfaceUpdateMasterRQ;
import com.fenmevia.ids.vo.ItemInterfaceUpdateRQ;
import com.fenmevia.ids.vo.SearchType;
import com.fenmevia.request.device.CreateDeviceGroupRQ;
import com.fenmevia.request.employee.EmployeeLogoutRQ;
import com.fenmevia.request.person.LogoutRQ;
import com.fenmevia.vo.MachineGroup;
import com.fenmevia.ids.vo.ApplicationInterface;
import com.fenmevia.ids.vo.ApplicationInterfaceCreateRQ;
import com.fenmevia.ids.vo.ApplicationInterfaceDeleteRQ;
import com.fenmevia.ids.vo.ApplicationInterfaceDisableRQ;
import com.fenmevia.ids.vo.ApplicationInterfaceEnableRQ;
import com.fenmevia.ids.vo.IntegDefinition;
import com.fenmevia.ids.vo.IntegInterface;
import com.fenmevia.ids.vo.IntegInterfaceDownloadRQ;
import com.fenmevia.ids.vo.IntegInterfaceFileTypes;
import com.fenmevia.ids.vo.IntegInterfaceUploadRQ;
import com.fenmevia.request.device.UpdateDeviceGroupRQ;
import com.fenmevia.request.employee.CreateRoleRQ;
import com.fenmevia.request.employee.DeleteRoleRQ;
import com.fenmevia.request.employee.EmployeeResetSecurityDataRQ;
import com.fenmevia.request.employee.SearchRoleRQ;
import com.fenmevia.request.employee.UpdateRoleRQ;
import com.fenmevia.request.merchant.CreateDepartmentRQ;
import com.fenmevia.request.merchant.DeleteDepartmentRQ;
import com.fenmevia.request.merchant.SearchDepartmentRQ;
import com.fenmevia.request.merchant.UpdateDepartmentRQ;
import com.fenmevia.vo.DepartmentType;
import com.fenmevia.vo.EmployeeRoleType;
import com.fenmevia.vo.LogoType;
import com.fenmevia.vo.MerchantRelation;
import com.fenmevia.vo.Privileges;
import com.fenmevia.ids.vo.ApplicationInterfaceSearchRQ;
import com.fenmevia.ids.vo.ApplicationInterfaceSubscribeRQ;
import com.fenmevia.ids.vo.ApplicationInterfaceUnsubscribeRQ;
import com.fenmevia.ids.vo.ApplicationWrapperType;
import com.fenmevia.ids.vo.CustomFieldDataType;
import com.fenmevia.ids.vo.CustomFieldInputType;
import com.fenmevia.ids.vo.CustomFieldInterface;
import com.fenmevia.ids.vo.CustomFieldInterfaceCreateRQ;
import com.fenmevia.ids.vo.CustomFieldInterfaceDeleteRQ;
import com.fenmevia.ids.vo.CustomFieldInterfaceUpdateRQ;
import com.fenmevia.ids.vo.CustomFieldType;
import com.fenmevia.ids.vo.CustomFieldWrapperType;
import com.fenmevia.ids.vo.FieldCategory;
import com.fenmevia.request.offer.SearchByCustomerRQ;
import com.fenmevia.util.GlobalConstants;
import com.fenmevia.ids.vo.CustomFieldDetailType;
import com.fenmevia.ids.vo.CustomFieldGroupDetailType;
import com.fenmevia.ids.vo.CustomFieldGroupInterfaceCreateRQ;
import com.fenmevia.ids.vo.CustomFieldGroupInterfaceDeleteRQ;
import com.fenmevia.ids.vo.CustomFieldGroupInterfaceSearchRQ;
import com.fenmevia.ids.vo.CustomFieldGroupInterfaceUpdateRQ;
import com.fenmevia.ids.vo.CustomFieldGroupLayoutType;
import com.fenmevia.ids.vo.CustomFieldGroupType;
import com.fenmevia.ids.vo.CustomFieldInterfaceSearchRQ;
import com.fenmevia.ids.vo.CustomFieldLayoutForType;
import com.fenmevia.ids.vo.CustomFieldLayoutInterfaceCreateRQ;
import com.fenmevia.ids.vo.CustomFieldLayoutInterfaceDeleteRQ;
import com.fenmevia.ids.vo.CustomFieldLayoutInterfaceSearchRQ;
import com.fenmevia.ids.vo.CustomFieldLayoutInterfaceUpdateRQ;
import com.fenmevia.ids.vo.CustomProductLandingPageDocCreateRQ;
import com.fenmevia.ids.vo.CustomSectionInterfaceCreateRQ;
import com.fenmevia.ids.vo.CustomSectionInterfaceDeleteRQ;
import com.fenmevia.ids.vo.CustomSectionInterfaceSearchRQ;
import com.fenmevia.ids.vo.CustomSectionInterfaceUpdateRQ;
import com.fenmevia.ids.vo.BrochureContentType;
import com.fenmevia.ids.vo.BrochureFileType;
import com.fenmevia.ids.vo.BrochureType;
import com.fenmevia.ids.vo.CustomFormInterface;
import com.fenmevia.ids.vo.CustomFormInterfaceCreateRQ;
import com.fenmevia.ids.vo.CustomFormInterfaceDeleteRQ;
import com.fenmevia.ids.vo.CustomFormInterfaceDownloadRQ;
import com.fenmevia.ids.vo.CustomFormInterfaceSearchRQ;
import com.fenmevia.ids.vo.CustomFormInterfaceUpdateRQ;
import com.fenmevia.ids.vo.CustomFormWrapperType;
import com.fenmevia.ids.vo.CustomProductInterfaceCreateRQ;
import com.fenmevia.ids.vo.CustomProductInterfaceDeleteRQ;
import com.fenmevia.ids.vo.CustomProductInterfaceSearchRQ;
import com.fenmevia.ids.vo.CustomProductInterfaceUpdateRQ;
import com.fenmevia.ids.vo.CustomProductLandingPageDocDownloadRQ;
import com.fenmevia.ids.vo.CustomProductLandingPageSearchRQ;
import com.fenmevia.ids.vo.CustomProductType;
import com.fenmevia.ids.vo.CustomSectionDetailType;
import com.fenmevia.ids.vo.CustomSectionType;
import com.fenmevia.ids.vo.ReturnAttachment;
import com.fenmevia.ids.vo.WorkflowDetails;
import com.fenmevia.ids.vo.WorkflowStateType;
import com.fenmevia.ids.vo.WorkflowTransitionType;
import com.fenmevia.ids.vo.WorkflowType;
import com.fenmevia.ids.vo.AttachmentType;
import com.fenmevia.ids.vo.BackOfficeFormUpdateRQ;
import com.fenmevia.ids.vo.CommentType;
import com.fenmevia.ids.vo.CustomEmailBrochureRQ;
import com.fenmevia.ids.vo.CustomFormDynamicLookUpRQ;
import com.fenmevia.ids.vo.CustomFormEmailRQ;
import com.fenmevia.ids.vo.CustomFormInterfaceDeleteCommentRQ;
import com.fenmevia.ids.vo.CustomFormType;
import com.fenmevia.ids.vo.ItemInterfaceSearchBySkuRQ;
import com.fenmevia.ids.vo.PSGFType;
import com.fenmevia.ids.vo.PSGFValueType;
import com.fenmevia.ids.vo.TranstionType;
import com.fenmevia.request.customer.GenerateOTPRQ;
import com.fenmevia.request.program.ShareProgramRQ;
import com.fenmevia.vo.DueNotificationType;
import java.text.SimpleDateFormat;
import com.fenmevia.ids.vo.ItemInterfaceCreateTaxTypeRQ;
import com.fenmevia.ids.vo.ItemInterfaceDeleteTaxTypeRQ;
import com.fenmevia.ids.vo.ItemInterfaceUpdateTaxTypeRQ;
import com.fenmevia.ids.vo.ItemTax;
import com.fenmevia.ids.vo.ItemTaxApplicationCriteria;
import com.fenmevia.ids.vo.ProductFavoriteRQ;
import com.fenmevia.ids.vo.TaxInfo;
import com.fenmevia.request.customer.BfdRQ;
import com.fenmevia.request.customer.GenerateMobileVerificationCodeRQ;
import com.fenmevia.request.customer.VerifyMobileVerificationCodeRQ;
import com.fenmevia.request.employee.EmployeeUpdateSecurityDataRQ;
import com.fenmevia.request.merchant.GenerateMerchantOTPRQ;
import com.fenmevia.vo.PotentialFraudDetetction;
import com.fenmevia.ids.vo.CustomFieldDynamicLookupSearchRQ;
import com.fenmevia.ids.vo.IntegReportConfig;
import com.fenmevia.ids.vo.IntegReportConfigList;
import com.fenmevia.ids.vo.IntegReportRQ;
import com.fenmevia.ids.vo.ItemInterfaceBulkOrderCreateRQ;
import com.fenmevia.ids.vo.ItemInterfaceChildCategoryDeleteRQ;
import com.fenmevia.ids.vo.ItemInterfaceChildCategoryUpdateRQ;
import com.fenmevia.ids.vo.OrderItems;
import com.fenmevia.ids.vo.OwnerCompanyConfigNewCreateRQ;
import com.fenmevia.ids.vo.OwnerCompanyConfigNewDeleteRQ;
import com.fenmevia.ids.vo.OwnerCompanyConfigNewUpdateRQ;
import com.fenmevia.ids.vo.OwnerCompanyConfigsNew;
import com.fenmevia.ids.vo.OwnerCompanyInterface;
import com.fenmevia.ids.vo.RestartBatchConfig;
import com.fenmevia.ids.vo.RestartBatchConfigList;
import com.fenmevia.ids.vo.RestartBatchRQ;
import com.fenmevia.ids.vo.ServerConfig;
import com.fenmevia.ids.vo.ServerConfigInterface;
import com.fenmevia.ids.vo.ServiceConfigCreateRQ;
import com.fenmevia.vo.CashData;
import java.util.Map;
import com.fenmevia.ids.vo.AuditReaderConfigList;
import com.fenmevia.ids.vo.AuditReaderConfigRQ;
import com.fenmevia.ids.vo.OwnerCompanyConfigNewSearchRQ;
import com.fenmevia.ids.vo.ProductType;
import com.fenmevia.ids.vo.SelectOptionsRenderIn;
import com.fenmevia.ids.vo.ServiceConfig;
import com.fenmevia.ids.vo.ServiceConfigUpdateRQ;
import com.fenmevia.request.person.ClearBiometricDataRQ;
import java.util.Collections;
import com.fenmevia.ids.vo.CustomFormInterfaceBlobDataDownloadRQ;
import com.fenmevia.ids.vo.CustomFormInterfaceBlobDataUploadRQ;
import com.fenmevia.ids.vo.CustomFormInterfaceMapCustomerRQ;
import com.fenmevia.ids.vo.CustomIntrinsicLookupConfigRQ;
import com.fenmevia.ids.vo.ItemInterfaceCreateManufacturerRQ;
import com.fenmevia.ids.vo.ItemInterfaceDeleteManufacturerRQ;
import com.fenmevia.ids.vo.OutboundFileSchedule;
import com.fenmevia.ids.vo.OutboundFileScheduleInterface;
import com.fenmevia.ids.vo.OutboundFileScheduleInterfaceCreateRQ;
import com.fenmevia.ids.vo.OutboundFileScheduleInterfaceDeleteRQ;
import com.fenmevia.ids.vo.OutboundFileScheduleInterfaceSearchRQ;
import com.fenmevia.request.employee.SearchSecQuestionAllRQ;
import com.fenmevia.request.employee.SearchSecQuestionRandomSingleRQ;
import com.fenmevia.request.employee.SearchSecQuestionSetByEmpRQ;
import com.fenmevia.request.person.AadharSearchRQ;
import com.fenmevia.request.person.SearchSecQuestionRandomSinglePersonRQ;
import com.fenmevia.request.person.SearchSecQuestionSetByPersonRQ;
import com.fenmevia.request.transaction.CalculateTransactionFeeRQ;
import com.fenmevia.ids.vo.CompanyRelationMapping;
import com.fenmevia.ids.vo.CompanyTemplateMappingInterfaceUpdateRQ;
import com.fenmevia.ids.vo.CompanyTemplateType;
import com.fenmevia.ids.vo.CustomFormRegenerateEmailRQ;
import com.fenmevia.ids.vo.DeleteHWMappingRQ;
import com.fenmevia.ids.vo.DocumentTemplate;
import com.fenmevia.ids.vo.DocumentTemplateInterface;
import com.fenmevia.ids.vo.DocumentTemplateInterfaceCreateRQ;
import com.fenmevia.ids.vo.DocumentTemplateInterfaceCustomSearchRQ;
import com.fenmevia.ids.vo.DocumentTemplateInterfaceDeleteRQ;
import com.fenmevia.ids.vo.DocumentTemplateInterfaceUpdateRQ;
import com.fenmevia.ids.vo.DocumentType;
import com.fenmevia.ids.vo.DocumentTypeCreateRQ;
import com.fenmevia.ids.vo.DownloadBatchReportConfig;
import com.fenmevia.ids.vo.DownloadBatchReportConfigList;
import com.fenmevia.ids.vo.DownloadBatchReportRQ;
import com.fenmevia.ids.vo.EmailTemplateDetail;
import com.fenmevia.ids.vo.HardwareMappingIdList;
import com.fenmevia.ids.vo.IntegrateThirdPartyInterface;
import com.fenmevia.ids.vo.IntegrateThirdPartyWrapper;
import com.fenmevia.ids.vo.ListTypeDetail;
import com.fenmevia.ids.vo.OwnerCompany;
import com.fenmevia.ids.vo.OwnerCompanyInterfaceChangeOwnerRQ;
import com.fenmevia.ids.vo.OwnerCompanyInterfaceCreateRQ;
import com.fenmevia.ids.vo.OwnerCompanyInterfaceDeleteOwnerEmailTemplateRQ;
import com.fenmevia.ids.vo.OwnerCompanyInterfaceDownloadOwnerEmailTemplateRQ;
import com.fenmevia.ids.vo.OwnerCompanyInterfaceUploadEmailTemplateRQ;
import com.fenmevia.ids.vo.ReloadMasterDataConfig;
import com.fenmevia.ids.vo.ReloadMasterDataConfigList;
import com.fenmevia.ids.vo.ReloadMasterDataRQ;
import com.fenmevia.ids.vo.SimilarTemplateGroup;
import com.fenmevia.ids.vo.SimilarTemplateGroupCreateRQ;
import com.fenmevia.ids.vo.TokenCreateRQ;
import com.fenmevia.ids.vo.UpdateAppConfig;
import com.fenmevia.ids.vo.UpdateAppConfigList;
import com.fenmevia.ids.vo.UpdateAppConfigRQ;
import com.fenmevia.ids.vo.UpdateListTypeRQ;
import com.fenmevia.request.employee.GenerateOrRefreshCaptchaRQ;
import com.sun.jersey.core.util.Base64;
import com.fenmevia.idcs.security.IDCSCommonUtils;
import com.fenmevia.ids.vo.AllowedCompaniesSearchRQ;
import com.fenmevia.ids.vo.ArchiveServiceCreateRQ;
import com.fenmevia.ids.vo.BSServerConfig;
import com.fenmevia.ids.vo.BSServerConfigList;
import com.fenmevia.ids.vo.BSServerConfigUpdateRQ;
import com.fenmevia.ids.vo.BillingInterface;
import com.fenmevia.ids.vo.BlobArchieveConfig;
import com.fenmevia.ids.vo.CompanyEmailTemplateCreateRQ;
import com.fenmevia.ids.vo.CompanyEmailTemplateDeleteForCompanyRQ;
import com.fenmevia.ids.vo.CompanyEmailTemplateSearchForCompanyRQ;
import com.fenmevia.ids.vo.CompanyEmailTemplateSearchRQ;
import com.fenmevia.ids.vo.CompanyEmailTemplateUpdateRQ;
import com.fenmevia.ids.vo.CompanyInvoice;
import com.fenmevia.ids.vo.ComplianceCheckReport;
import com.fenmevia.ids.vo.ComplianceCheckReportRQ;
import com.fenmevia.ids.vo.ComplianceInterface;
import com.fenmevia.ids.vo.CustomProductInterfaceExportRQ;
import com.fenmevia.ids.vo.CustomProductInterfaceImportRQ;
import com.fenmevia.ids.vo.CustomProductInterfaceProductAccessRQ;
import com.fenmevia.ids.vo.DomainConfigSettingsDeleteRQ;
import com.fenmevia.ids.vo.DomainConfigSettingsList;
import com.fenmevia.ids.vo.DomainConfigSettingsSaveRQ;
import com.fenmevia.ids.vo.DomainConfigSettingsSearchRQ;
import com.fenmevia.ids.vo.DownloadResourceRQ;
import com.fenmevia.ids.vo.InvoiceData;
import com.fenmevia.ids.vo.OfflineDataSetting;
import com.fenmevia.ids.vo.OfflineDataSettingInterface;
import com.fenmevia.ids.vo.OfflineDataSettingInterfaceSaveRQ;
import com.fenmevia.ids.vo.OfflineDataSettingInterfaceSearchRQ;
import com.fenmevia.ids.vo.OwnerCompanyInterfaceDeleteEmailSenderConfigurationRQ;
import com.fenmevia.ids.vo.OwnerCompanyInterfaceDeleteSFTPConfigRQ;
import com.fenmevia.ids.vo.OwnerCompanyInterfaceSaveEmailSenderConfigurationRQ;
import com.fenmevia.ids.vo.OwnerCompanyInterfaceSaveSFTPConfigRQ;
import com.fenmevia.ids.vo.RequestLogDetailConfigList;
import com.fenmevia.ids.vo.RequestLogDetailSearchRQ;
import com.fenmevia.ids.vo.RetrieveAllowedCompanies;
import com.fenmevia.ids.vo.RetrieveAllowedCompaniesList;
import com.fenmevia.ids.vo.RetryTransactionRQ;
import com.fenmevia.ids.vo.TokenVerifyRQ;
import com.fenmevia.ids.vo.UpdateDynamicListRQ;
import com.fenmevia.ids.vo.ArchiveServiceDeleteRQ;
import com.fenmevia.ids.vo.ConferenceCreateRQ;
import com.fenmevia.ids.vo.ConferenceStatusRQ;
import com.fenmevia.ids.vo.ConferenceStatusType;
import com.fenmevia.ids.vo.ConferenceStreamDetailsType;
import com.fenmevia.ids.vo.ConferenceType;
import com.fenmevia.ids.vo.ConferenceUpdateRQ;
import com.fenmevia.ids.vo.CustomFormAssignment;
import com.fenmevia.ids.vo.CustomFormAssignmentInterfaceRQ;
import com.fenmevia.ids.vo.CustomFormDeAssignmentInterfaceRQ;
import com.fenmevia.ids.vo.CustomFormInterfaceGetFPDetailRQ;
import com.fenmevia.ids.vo.DeleteLandingPageDocRQ;
import com.fenmevia.ids.vo.DocumentTemplateFont;
import com.fenmevia.ids.vo.DocumentTemplateFontCreateRQ;
import com.fenmevia.ids.vo.DocumentTemplateFontDeleteRQ;
import com.fenmevia.ids.vo.DocumentTemplateFontUpdateRQ;
import com.fenmevia.ids.vo.FormBuilderCreateProductRQ;
import com.fenmevia.ids.vo.FormBuilderUpdateProductRQ;
import com.fenmevia.ids.vo.ItemInterfaceUpdatePriceRQ;
import com.fenmevia.ids.vo.KillTaskConfigCreateRQ;
import com.fenmevia.ids.vo.ManualTaskConfigList;
import com.fenmevia.ids.vo.OwnerCompanyInterfaceUpdateAllTemplatesRQ;
import com.fenmevia.ids.vo.RegisterAsynchTask;
import com.fenmevia.ids.vo.RegisterAsynchTaskList;
import com.fenmevia.ids.vo.RegisterAsynchTaskRQ;
import com.fenmevia.ids.vo.RequeueTaskConfig;
import com.fenmevia.ids.vo.RequeueTaskConfigCreateRQ;
import com.fenmevia.ids.vo.RoleSpecReportSetting;
import com.fenmevia.ids.vo.RoleSpecReportSettingsList;
import com.fenmevia.ids.vo.RoleSpecReportSettingsSaveUpdateRQ;
import com.fenmevia.ids.vo.ServerUtilData;
import com.fenmevia.ids.vo.ServerUtilInterface;
import com.fenmevia.ids.vo.ServerUtilInvokeInterfaceRQ;
import com.fenmevia.ids.vo.ThirdPartyIntegRequestDownloadRQ;
import com.fenmevia.ids.vo.UpdateLandingPageDocRQ;
import com.fenmevia.ids.vo.UpdateSecQuesForRole;
import com.fenmevia.ids.vo.UpdateSecQuesForRoleUpdateRQ;
import com.fenmevia.ids.vo.XsltConfigCreateRQ;
import com.fenmevia.ids.vo.XsltConfigData;
import com.fenmevia.ids.vo.XsltConfigList;
import com.fenmevia.ids.vo.XsltConfigUpdateRQ;
import com.fenmevia.ids.vo.AsynchTaskDetailsConfig;
import com.fenmevia.ids.vo.AsynchTaskSearchDefinitionSearchRQ;
import com.fenmevia.ids.vo.BulkFormSubmissionRQ;
import com.fenmevia.ids.vo.CustomLookupConfigDeleteMappingRQ;
import com.fenmevia.ids.vo.CustomLookupImportSetting;
import com.fenmevia.ids.vo.CustomLookupMappingRQ;
import com.fenmevia.ids.vo.CustomLookupMappings;
import com.fenmevia.ids.vo.CustomOnlineLookupMasterExportRQ;
import com.fenmevia.ids.vo.CustomOnlineLookupMasterImportRQ;
import com.fenmevia.ids.vo.CustomOnlineMappingSetting;
import com.fenmevia.ids.vo.FormAttachmentUploadRQ;
import com.fenmevia.ids.vo.ItemInterfaceCustomSearchForFixedNumberRecordsRQ;
import com.fenmevia.ids.vo.ProductSequenceData;
import com.fenmevia.ids.vo.UpdateProductSequenceRQ;
import com.fenmevia.request.customer.BulkVerificationStatusModifyRQ;
import com.fenmevia.request.customer.CreateRedemptionVoucherRQ;
import com.fenmevia.request.customer.DeleteRedemptionVoucherRQ;
import com.fenmevia.request.customer.ModifyCustomerBalancePointRQ;
import com.fenmevia.request.customer.RateMerchantRQ;
import com.fenmevia.request.customer.SearchAllRedemptionVoucherRQ;
import com.fenmevia.request.customer.ValidateRedeemptionVoucherRQ;
import com.fenmevia.request.customer.ValidateSecurityBarcodeRQ;
import com.fenmevia.request.employee.GenerateOrRefreshTokenRQ;
import com.fenmevia.request.merchant.VoucherConfirmRQ;
import com.fenmevia.request.merchant.VoucherCreateRQ;
import com.fenmevia.request.person.GenerateOrRefreshTokenForPersonRQ;
import com.fenmevia.vo.ProgramPointsCustomerEnrollment;
import com.fenmevia.vo.VoucherDefinition;
import com.fenmevia.ids.vo.ItemInterfaceMasterItemSearchRQ;
import com.fenmevia.ids.vo.ItemInterfaceSearchCategoryImagesRQ;
import com.fenmevia.ids.vo.VerificationOnBoardingCreateRQ;
import com.fenmevia.ids.vo.VerificationOnBoardingInterface;
import com.fenmevia.ids.vo.VerificationOnBoardingWrapper;
import com.fenmevia.ids.vo.VerifyOnBoardingRQ;
import com.fenmevia.request.merchant.CreateBillerCategoryRQ;
import com.fenmevia.request.merchant.CreateBillerRQ;
import com.fenmevia.request.merchant.SearchBillerCategoryRQ;
import com.fenmevia.request.merchant.SearchBillerRQ;
import com.fenmevia.request.merchant.SearchMerchantBillerCategoryRQ;
import com.fenmevia.request.merchant.SearchMerchantBillerRQ;
import com.fenmevia.request.merchant.SearchMerchantBillerServicesRQ;
import com.fenmevia.request.merchant.UpdateBillerCategoryRQ;
import com.fenmevia.request.merchant.UpdateBillerRQ;
import com.fenmevia.vo.Biller;
import com.fenmevia.vo.BillerCategory;
import java.util.Iterator;
import com.fenmevia.ids.vo.DocEmailDetails;
import com.fenmevia.ids.vo.MOGetAllowedPaymentMethodsRQ;
import com.fenmevia.ids.vo.MOISearchOrderByRouteRQ;
import com.fenmevia.ids.vo.MOIUpdateOrderSequenceRQ;
import com.fenmevia.ids.vo.MOSavePaymentMethodsRQ;
import com.fenmevia.ids.vo.MerchantOrder;
import com.fenmevia.ids.vo.MerchantOrderInterface;
import com.fenmevia.ids.vo.MerchantOrderInterfaceCreateRouteRQ;
import com.fenmevia.ids.vo.MerchantOrderInterfaceDeleteRouteRQ;
import com.fenmevia.ids.vo.MerchantOrderInterfaceSearchRQ;
import com.fenmevia.ids.vo.MerchantOrderInterfaceSearchRouteRQ;
import com.fenmevia.ids.vo.MerchantOrderInterfaceUpdateRQ;
import com.fenmevia.ids.vo.Route;
import com.fenmevia.ids.vo.SendDocThroughEmailRQ;
import com.fenmevia.request.customer.CreateQRCodeRQ;
import com.fenmevia.request.device.RegisterFCMDeviceRQ;
import com.fenmevia.request.device.SendFCMNotificationRQ;
import com.fenmevia.request.employee.LockUnlockEmployee_RQ;
import com.fenmevia.request.merchant.SaveBroadcastConfiguratorRQ;
import com.fenmevia.request.merchant.SearchBroadcastConfiguratorRQ;
import com.fenmevia.request.merchant.SearchMerchantDetailsRQ;
import com.fenmevia.request.merchant.UpdateBroadcastConfiguratorRQ;
import com.fenmevia.request.person.DeletePersonalFormDataRQ;
import com.fenmevia.vo.BroadcastConfigurator;
import com.fenmevia.ids.vo.MerchantCategoryType;
import com.fenmevia.ids.vo.MerchantCategoryTypeList;
import com.fenmevia.ids.vo.MerchantCategoryTypeRQ;
import com.fenmevia.ids.vo.ReportColumnConfigRQ;
import com.fenmevia.ids.vo.ReportColumnConfigType;
import com.fenmevia.ids.vo.ReportColumnConfigTypeList;
import com.fenmevia.ids.vo.SearchMOPaymentDetailsRQ;
import com.fenmevia.ids.vo.SendCredEmailDetails;
import com.fenmevia.ids.vo.SendCredThroughMailRQ;
import com.fenmevia.request.customer.AddConsumePointRQ;
import com.fenmevia.request.customer.ConfirmPaymentRQ;
import com.fenmevia.request.customer.UpdateConfirmPaymentRQ;
import com.fenmevia.request.merchant.AddUpdateOpeningBalanceRQ;
import com.fenmevia.request.merchant.EnrollMerchantInMitRQ;
import com.fenmevia.request.merchant.GetStoreIconRQ;
import com.fenmevia.request.merchant.ReversalRedeemAmountRQ;
import com.fenmevia.request.merchant.SaveSensitiveDataRemovalFrequencyRQ;
import com.fenmevia.request.merchant.SearchServiceConfigRQ;
import com.fenmevia.request.merchant.UpdateSensitiveDataRemovalFrequencyRQ;
import com.fenmevia.request.transaction.GenerateMITWebPayLinkRQ;
import com.fenmevia.vo.HostResponseData;
import com.fenmevia.vo.PointRedeemDetails;
import com.fenmevia.vo.SensitiveDataRemFrequencyConfigurator;

/**
 * <p>
 * This class can be used to construct the request objects for the API web services.
 * </p>
 *
 */
public class RequestBuilder implements APIConstants {
    private Integer appId;

    private Integer merchantId;

    private Integer customerId;

    private String appPwd;

    private String deviceId;

    private String encryptedAuthToken;

    private String userId;

    private String userPassword;

    private String apiVersion;

    private String clientIpAddress;

    private String userSelectedLanguage;

    private String appCode;

    private String hardwareId;


    private String applicationVersion;





    /**
     * Only the application credentials are set here. The device, merchant and user fields stay
     * null until another constructor sets them.
     */
    public RequestBuilder(Integer appId, String appPwd) {
        this.appId = appId;
        this.appPwd = appPwd;
    }

    /**
     * This is the only field with a setter, so it can change after construction. The request
     * methods shown take their own location merchant id argument rather than reading it.
     */
    private Integer locationMerchantId;

    public Integer getLocationMerchantId() {
        return locationMerchantId;
    }

    public void setLocationMerchantId(Integer locationMerchantId) {
        this.locationMerchantId = locationMerchantId;
    }

    /**
     * <p>
     * Constructor.
     * </p>
     *
     * @param appId       Application ID associated with the client application.
     * @param appPwd      Password associated with the application.
     * @param deviceId   Device ID
     * @param merchantId Merchant ID
     */
    public RequestBuilder(Integer appId, String appPwd, String deviceId, Integer merchantId) {
        this.appId = appId;
        this.appPwd = appPwd;
        this.deviceId = deviceId;
        this.merchantId = merchantId;
    }

    /**
     * <p>
     * Constructor.
     * </p>
     *
     * @param appId      Application ID associated with the client application.
     * @param appPwd     Password associated with the application.
     * @param deviceId   Device ID
     * @param merchantId Merchant ID
     * @param userId     User ID.
     * @param userPwd    User password.
     */
    public RequestBuilder(Integer appId, String appPwd, String deviceId, Integer merchantId, String userId, String userPwd) {
        this.appId = appId;
        this.appPwd = appPwd;
        this.deviceId = deviceId;
        this.merchantId = merchantId;
        this.userId = userId;
        this.userPassword = userPwd;
    }

    /**
     * <p>
     * Constructor.
     * </p>
     *
     * @param appId      Application ID associated with the client application.
     * @param appPwd     Password associated with the application.
     * @param deviceId   Device ID
     * @param merchantId Merchant ID
     * @param userId     User ID.
     * @param userPwd    User password.
     * @param locationMerchantId
     */
    public RequestBuilder(Integer appId, String appPwd, String deviceId, Integer merchantId, String userId, String userPwd, Integer locationMerchantId) {
        this.appId = appId;
        this.appPwd = appPwd;
        this.deviceId = deviceId;
        this.merchantId = merchantId;
        this.userId = userId;
        this.userPassword = userPwd;
        this.locationMerchantId = locationMerchantId;
    }

    /**
     * <p>
     * Constructor.
     * </p>
     *
     * @param appCode    Application code of the calling client.
     * @param appId      Application ID associated with the client application; ignored when null.
     * @param appPwd     Password associated with the application.
     * @param deviceId   Device ID
     * @param merchantId Merchant ID
     * @param userId     User ID.
     * @param userPwd    User password.
     */
    public RequestBuilder(String appCode, Integer appId, String appPwd, String deviceId, Integer merchantId, String userId, String userPwd) {
        // appId is assigned only when it is non-null. A null argument leaves the field at its
        // initial null.
        if(appId!=null) {
            this.appId = appId;
        }
        this.appPwd = appPwd;

        this.deviceId = deviceId;
        this.merchantId = merchantId;
        this.userId = userId;
        this.userPassword = userPwd;
        this.appCode = appCode;
    }


    /**
     * <p>
     * Constructor.
     * </p>
     *
     * @param appId      Application ID associated with the client application.
     * @param deviceId   Device ID
     * @param customerId Customer ID
     * @param userId     User ID.
     * @param userPwd    User password.
     */
    public RequestBuilder(Integer appId, String deviceId, Integer customerId, String userId, String userPwd) {
        // This is the only constructor that sets customerId. It leaves appPwd and merchantId null.
        this.appId = appId;
        this.deviceId = deviceId;
        this.customerId = customerId;
        this.userId = userId;
        this.userPassword = userPwd;
    }

    /**
     * <p>
     * Constructor.
     * </p>
     *
     * @param appCode    Application code of the calling client.
     * @param appId      Application ID associated with the client application.
     * @param appPwd     Password associated with the application.
     * @param deviceId   Device ID
     * @param merchantId Merchant ID
     * @param userId     User ID.
     * @param userPwd    User password.
     * @param hardwareId        The hardware ID of the device.
     */
    public RequestBuilder(String appCode, Integer appId, String appPwd, String deviceId, Integer merchantId, String userId, String userPwd, String hardwareId) {
        this.appCode = appCode;
        this.appId = appId;
        this.appPwd = appPwd;
        this.deviceId = deviceId;
        this.merchantId = merchantId;
        this.userId = userId;
        this.userPassword = userPwd;
        this.hardwareId = hardwareId;
    }

    /**
     * <p>
     * Constructor.
     * </p>
     *
     * @param appCode    Application code of the calling client.
     * @param appId      Application ID associated with the client application.
     * @param appPwd     Password associated with the application.
     * @param deviceId   Device ID
     * @param merchantId Merchant ID
     * @param userId     User ID.
     * @param userPwd    User password.
     * @param flag       Not used.
     * @param applicationVersion Application version
     */
    public RequestBuilder(String appCode, Integer appId, String appPwd, String deviceId, Integer merchantId, String userId, String userPwd, boolean flag, String applicationVersion) {
        // The boolean flag is never read. Without it, this signature would be the same as the
        // constructor that takes a hardwareId, since both would be seven leading parameters
        // followed by a String.
        this.appCode = appCode;
        this.appId = appId;
        this.appPwd = appPwd;
        this.deviceId = deviceId;
        this.merchantId = merchantId;
        this.userId = userId;
        this.userPassword = userPwd;
        this.applicationVersion = applicationVersion;
    }

    /**
     * <p>
     * Creates a request to change password for {@link Person}.
     * </p>
     *
     * @param loginId         Login id of person
     * @param currentPassword Current password.
     * @param newPassword     New password.
     * @return Interface
     */
    public Interface getChangePasswordRequestForPerson(String loginId, String currentPassword, String newPassword) {
        // The person change-password request carries only the login id and the two passwords. No
        // application or location data is added.
        ChangePwdRQ rq = new ChangePwdRQ();
        rq.setLoginId(loginId);
        rq.setPassword(currentPassword);
        rq.setNewPassword(newPassword);
        PersonInterface temp = new PersonInterface();
        temp.setChangePwdRQ(rq);
        Interface out = new Interface();
        out.setPersonInterface(temp);
        return out;
    }

    /**
     * <p>
     * Creates a request to change password for {@link Employee}.
     * </p>
     *
     * @param applicationId
     * @param locationMerchantId Merchant id of employee location
     * @param loginId            Login id of employee
     * @param currentPassword    Current password.
     * @param newPassword        New password.
     * @param applicationCode
     * @param isSaltingRequired
     * @param captchaValue
     * @param reCaptchaValue
     * @param prevRequestId
     * @return Interface
     */
    public Interface getChangePasswordRequestForEmployee(Integer applicationId, Integer locationMerchantId, String loginId, String currentPassword, String newPassword, String applicationCode, String isSaltingRequired, String captchaValue, String reCaptchaValue, String prevRequestId) {
        Location location = new Location(locationMerchantId, null);
        // The location is built from the given merchant id alone, with no device id.
        EmployeeInterface temp = new EmployeeInterface();
        EmployeeChangePwdRQ rq = new EmployeeChangePwdRQ();
        rq.setLocation(location);
        rq.setLoginId(loginId);
        rq.setPassword(currentPassword);
        rq.setNewPassword(newPassword);
        // The application id and location merchant id both come from the parameters, not from the
        // builder's fields.
        rq.setApplicationId(applicationId);
        rq.setApplicationCode(applicationCode);
        rq.setIsSaltingRequired(isSaltingRequired);
        rq.setPrevRequestId(prevRequestId);
        rq.setCaptchaValue(captchaValue);
        rq.setReCaptchaValue(reCaptchaValue);
        temp.setChangePwdRQ(rq);
        Interface out = new Interface();
        out.setEmployeeInterface(temp);
        return out;
    }

    /**
     * <p>
     * Creates a request to login a {@link Person}.
     * </p>
     *
     * @param loginId        Login id of person
     * @param password       Password.
     * @param biometricData  biometric data of person, used when password is null
     * @param hardwareId     hardware id of device
     * @param locationMerchantId Could be null
     * @return Interface
     */
    public Interface getLoginRequestForPerson(String loginId, String password, BiometricData biometricData, String hardwareId, Integer locationMerchantId) {
        LoginRQ rq = new LoginRQ();
        if (locationMerchantId != null) {
            Location location = new Location();
            location.setMerchantId(locationMerchantId);
            rq.setLocation(location);
        }

        rq.setLoginId(loginId);
        // Only one credential is sent. A non-null password, even an empty one, wins and the
        // biometric data is dropped. The biometric data is used only when the password is null.
        if (password != null)
            rq.setPassword(password);
        else
            rq.setBiometricData(biometricData);

        // The builder's appCode goes into this login only when it is exactly "CUX", matched
        // case-sensitively. Any other code, including null, leaves the application code unset.
        if ("CUX".equals(appCode)) {
            rq.setApplicationCode(appCode);
        }

        // A blank or whitespace-only hardwareId sends neither the hardware id nor a registration
        // flag. A non-blank one always asks for device registration with "Y".
        if (StringUtils.isNotBlank(hardwareId)) {
            rq.setHardwareId(hardwareId);
            rq.setRegisterDevice("Y");
        }

        PersonInterface temp = new PersonInterface();

        temp.setLoginRQ(rq);

        Interface out = new Interface();
        out.setPersonInterface(temp);

        return out;
    }

    /**
     * <p>
     * Creates a request to login a {@link Person}.
     * </p>
     *
     * @param loginId             Login id of person
     * @param password            Password.
     * @param applicationVersion  Application version
     * @param hardwareId          Hardware Id of the device
     * @param secretData          Secret data of device
     * @param isRegisterDeviceAlso Register the device id for the customer or not
     * @param localeString        User selected language
     * @param locationMerchantId  Could be null
     * @return Interface
     */
    public Interface getLoginRequestForPerson(String loginId, String password, String applicationVersion, String hardwareId, SecretData secretData, String isRegisterDeviceAlso, String localeString, Integer locationMerchantId) {
        LoginRQ rq = new LoginRQ();
        // A location is attached only for a non-null merchant id. The builder's own
        // locationMerchantId field is not consulted here.
        if (locationMerchantId != null) {
            Location location = new Location();
            location.setMerchantId(locationMerchantId);
            rq.setLocation(location);
        }

        rq.setLoginId(loginId);
        rq.setPassword(password);
        // This login always copies the builder's appCode, null included. The other person login
        // sends it only for "CUX".
        rq.setApplicationCode(appCode);
        rq.setHardwareId(hardwareId);
        rq.setApplicationVersion(applicationVersion);
        rq.setSecretData(secretData);
        rq.setRegisterDevice(isRegisterDeviceAlso);
        rq.setLocaleString(localeString);

        PersonInterface temp = new PersonInterface();

        temp.setLoginRQ(rq);

        Interface out = new Interface();
        out.setPersonInterface(temp);

        return out;
    }

    /**
     * <p>
     * Creates a request to login a {@link Employee}.
     * </p>
     *
     * @param locationMerchantId        Could be null
     * @param applicationVersion  Application version
     * @param locationDeviceId          Could be null
     * @param loginId             Login id of employee
     * @param password            Password.
     * @param hardwareId          hardware id of device
     * @param localeString        User's locale
     * @param secretData          Secret data of device
     * @param isRegisterDeviceAlso Register the device id or not
     * @return Interface
     */
    public Interface getLoginRequestForEmployee(Integer locationMerchantId, String locationDeviceId, String loginId, String password, String applicationVersion, String hardwareId, SecretData secretData, String isRegisterDeviceAlso, String localeString) {
        EmployeeLoginRQ rq = new EmployeeLoginRQ();
        // A location is attached when either part is present, so its merchant id or device id may
        // still be null. When both are null, no location is sent at all.
        if (locationMerchantId != null || locationDeviceId != null) {
            Location location = new Location();
            location.setMerchantId(locationMerchantId);
            location.setDeviceId(locationDeviceId);
            rq.setLocation(location);
        }
        rq.setLoginId(loginId);
        rq.setPassword(password);
        // The application id comes from the builder's appId. In the employee password change it is
        // taken from a parameter instead.
        rq.setApplicationId(appId);
        rq.setApplicationCode(appCode);
        rq.setHardwareId(hardwareId);
        rq.setApplicationVersion(applicationVersion);
        rq.setLocaleString(localeString);
        rq.setSecretData(secretData);
        rq.setRegisterDevice(isRegisterDeviceAlso);

        EmployeeInterface temp = new EmployeeInterface();

        temp.setLoginRQ(rq);

        Interface out = new Interface();
        out.setEmployeeInterface(temp);

        return out;
    }


    /**
     * <p>
     * Creates a request to login a {@link Employee}.
     * </p>
     *
     * @param locationMerchantId        Could be null
     * @param applicationVersion  Application version
     * @param locationDeviceId          Could be null
     * @param loginId             Login id of employee
     * @param password            Password.
     * @param hardwareId          hardware id of device
     * @param localeString        User's locale
     * @param secretData          Secret data of device
     * @param isRegisterDeviceAlso Register the device id or not
     * @param captchaValue
     * @param reCaptchaValue
     * @param prevRequestId
     * @param otpValue
     * @param otpAttemptCount
     * @param validateOtp
     * @param requestSource
     * @return Interface
     */
    public Interface getLoginRequestForEmployee(Integer locationMerchantId, String locationDeviceId, String loginId, String password, String applicationVersion, String hardwareId, SecretData secretData, String isRegisterDeviceAlso, String captchaValue, String reCaptchaValue, String localeString, String prevRequestId, String otpValue, Integer otpAttemptCount, String validateOtp, String requestSource) {
        EmployeeLoginRQ rq = new EmployeeLoginRQ();
        if (locationMerchantId != null || locationDeviceId != null) {
            Location location = new Location();
            location.setMerchantId(locationMerchantId);
            location.setDeviceId(locationDeviceId);
            rq.setLocation(location);
        }
        rq.setLoginId(loginId);
        rq.setPassword(password);
        rq.setApplicationId(appId);
        rq.setApplicationCode(appCode);
        rq.setRequestSource(requestSource);
        rq.setHardwareId(hardwareId);
        rq.setApplicationVersion(applicationVersion);
        rq.setLocaleString(localeString);
        rq.setSecretData(secretData);
        rq.setRegisterDevice(isRegisterDeviceAlso);
        rq.setCaptchaValue(captchaValue);
        rq.setReCaptchaValue(reCaptchaValue);
        rq.setPrevRequestId(prevRequestId);
        rq.setOtpValue(otpValue);
        rq.setOtpAttemptCount(otpAttemptCount);
        rq.setValidateOtp(validateOtp);

        EmployeeInterface temp = new EmployeeInterface();

        temp.setLoginRQ(rq);

        Interface out = new Interface();
        out.setEmployeeInterface(temp);

        return out;
    }

    /**
     * <p>
     * Creates a request to login a {@link Employee} with biometric data.
     * </p>
     *
     * @param locationMerchantId        Could be null
     * @param applicationVersion  Application version
     * @param locationDeviceId          Could be null
     * @param loginId             Login id of employee
     * @param password            Password.
     * @param hardwareId          hardware id of device
     * @param localeString        User's locale
     * @param secretData          Secret data of device
     * @param isRegisterDeviceAlso Register the device id or not
     * @param captchaValue
     * @param prevRequestId
     * @param otpValue
     * @param otpAttemptCount
     * @param validateOtp
     * @param employeeBiometricData
     * @param requestSource
     * @return Interface
     */
    public Interface getBiometricLoginRequestForEmployee(Integer locationMerchantId, String locationDeviceId, String loginId, String password, String applicationVersion, String hardwareId, SecretData secretData, String isRegisterDeviceAlso, String captchaValue, String localeString, String prevRequestId, String otpValue, Integer otpAttemptCount, String validateOtp, BiometricData employeeBiometricData,String requestSource) {
        EmployeeLoginRQ rq = new EmployeeLoginRQ();
        if (locationMerchantId != null || locationDeviceId != null) {
            Location location = new Location();
            location.setMerchantId(locationMerchantId);
            location.setDeviceId(locationDeviceId);
            rq.setLocation(location);
        }
        rq.setLoginId(loginId);
        // Unlike the person login, this request carries both the biometric data and the password,
        // even when both are non-null.
        rq.setBiometricData(employeeBiometricData);
        rq.setPassword(password);
        rq.setApplicationId(appId);
        rq.setApplicationCode(appCode);
        rq.setRequestSource(requestSource);
        rq.setHardwareId(hardwareId);
        rq.setApplicationVersion(applicationVersion);
        rq.setLocaleString(localeString);
        rq.setSecretData(secretData);
        rq.setRegisterDevice(isRegisterDeviceAlso);
        rq.setCaptchaValue(captchaValue);
        rq.setPrevRequestId(prevRequestId);
        rq.setOtpValue(otpValue);
        rq.setOtpAttemptCount(otpAttemptCount);
        rq.setValidateOtp(validateOtp);

        EmployeeInterface temp = new EmployeeInterface();

        temp.setLoginRQ(rq);

        Interface out = new Interface();
        out.setEmployeeInterface(temp);

        return out;
    }

    /**
     * <p>
     * Creates a request to trigger forgot password for {@link Person}.
     * </p>
     *
     * @param loginId        Login id of person
     * @param secretQuestion Secret question of the person entered in the account
     * @param secretAnswer   Secret answer of the person entered in the account
     * @return Interface
     */
    public Interface getForgotPasswordRequestForPerson(String loginId, String secretQuestion, String secretAnswer) {
        ForgotPasswordRQ rq = new ForgotPasswordRQ();
        rq.setLoginId(loginId);
        rq.setSecretQuestion(secretQuestion);
        rq.setSecretAnswer(secretAnswer);
        PersonInterface temp = new PersonInterface();
        temp.setForgotPasswordRQ(rq);
        Interface out = new Interface();
        out.setPersonInterface(temp);
        return out;
    }

    /**
     * <p>
     * Creates a request to trigger forgot loginId for {@link Person}.
     * </p>
     *
     * @param loginId Login id of the person
     * @param phoneNo Phone Number
     * @return Interface
     */
    public Interface getForgotLoginRequestForPerson(String loginId, String phoneNo) {
        // Only the login id and a phone number with no type are filled in, so the lookup is keyed
        // on that pair.
        Person p = createPerson(loginId, null, null, null, null, null, null);
        addPhone(p, null, phoneNo, null, null, null);
        ForgotLoginIdRQ rq = new ForgotLoginIdRQ();
        rq.setPerson(p);
        PersonInterface temp = new PersonInterface();
        temp.setForgotLoginIdRQ(rq);
        Interface out = new Interface();
        out.setPersonInterface(temp);
        return out;
    }

    /**
     * <p>
     * Creates a request to search {@link Customer} as {@link Person}.
     * </p>
     *
     * @param customerId CustomerId of Customer which we need to search
     * @return Interface
     */
    public Interface getSearchByCustomerIdRequestForCustomerAsPerson(Integer customerId) {
        SearchCustomerRQ rq = new SearchCustomerRQ();
        setSecurityData(rq);
        Customer cust = createCustomerTemplate();
        // String.valueOf on a null Integer resolves to the Object overload and yields the text
        // "null", which is then sent as the customer code.
        cust.setCustomerCode(String.valueOf(customerId));
        SearchData criteria = new SearchData();
        List<ParameterType> lstParameterTypes = new ArrayList<ParameterType>();
        criteria.setLstAdditionalData(lstParameterTypes);
        // Exactly one SEARCH_CRITERIA entry is added, naming the customer id as the only key for
        // this search.
        lstParameterTypes.add(new ParameterType("SEARCH_CRITERIA", "(CUSTOMER_ID)", null));
        rq.setCustomer(cust);
        rq.setSearchData(criteria);
        CustomerInterface temp = new CustomerInterface();
        temp.setSearchRequest(rq);
        Interface out = new Interface();
        out.setCustomerInterface(temp);
        return out;
    }


    public Interface getSearchByCustomerIdRequestForCustomerAsPerson(Integer customerId, String customerEmail) {
        SearchCustomerRQ rq = new SearchCustomerRQ();
        setSecurityData(rq);
        Customer cust = createCustomerTemplate();
        cust.setCustomerCode(String.valueOf(customerId));
        SearchData criteria = new SearchData();
        List<ParameterType> lstParameterTypes = new ArrayList<ParameterType>();
        criteria.setLstAdditionalData(lstParameterTypes);
        lstParameterTypes.add(new ParameterType("SEARCH_CRITERIA", "(CUSTOMER_ID)", null));
        rq.setCustomer(cust);
        rq.setSearchData(criteria);
        CustomerInterface temp = new CustomerInterface();
        temp.setSearchRequest(rq);
        Interface out = new Interface();
        out.setCustomerInterface(temp);
        return out;
    }


    /**
     * <p>
     * Creates a request to search {@link Customer} as {@link Person} by customer id {@link PersonIdentification}, Phone,
     * Email Address or by company customer id.
     * </p>
     *
     * @param searchCriteria It can be UID, Email, Phone and Company id
     * @param externalValue  Value of external id to search for {@link PersonIdentification},Phone,Email,CompanyId
     * @return Interface
     */
    public Interface getSearchByExternalCustomerIdRequestForCustomerAsPerson(String searchCriteria, String externalValue) {
        SearchCustomerRQ rq = new SearchCustomerRQ();
        setSecurityData(rq);
        Customer cust = createCustomerTemplate();
        Person p = new Person();
        SearchData criteria = new SearchData();
        List<ParameterType> lstParameterTypes = new ArrayList<ParameterType>();
        criteria.setLstAdditionalData(lstParameterTypes);
        // The criteria name is matched ignoring case. Any other value, including null, falls
        // through to a search by client customer number.
        if ("UID".equalsIgnoreCase(searchCriteria)) {
            PersonIdentification personIdentification = new PersonIdentification();
            personIdentification.setIdentificationType("UID");
            personIdentification.setIdentificationNumber(externalValue);
            personIdentification.setCountry("");
            p.setPersonIdentification(Arrays.asList(personIdentification));
            lstParameterTypes.add(new ParameterType("SEARCH_CRITERIA", "(CUSTOMER_ID_DATA)", null));
        } else if ("PHONE".equalsIgnoreCase(searchCriteria)) {
            addPhone(p, "CELL", externalValue, null, null, null);
            lstParameterTypes.add(new ParameterType("SEARCH_CRITERIA", "(CUSTOMER_PHONE)", null));
        } else if ("EMAIL".equalsIgnoreCase(searchCriteria)) {
            addEmailAddress(p, externalValue, null, null, null, null);
            lstParameterTypes.add(new ParameterType("SEARCH_CRITERIA", "(CUSTOMER_EMAIL)", null));
        } else {
            // In this branch the person stays empty but is still attached as the customer type
            // below, as in every other branch.
            cust.setClientCustomerNumber(externalValue);
            lstParameterTypes.add(new ParameterType("SEARCH_CRITERIA", "(EXTERNAL_CUSTOMER_ID)", null));
        }
        // Every branch sends the person inside the customer type, so the phone, email or
        // identification set above travels with the request.
        cust.setCustomerType(new CustomerOrMerchantType(p, null));
        rq.setCustomer(cust);
        rq.setSearchData(criteria);
        CustomerInterface temp = new CustomerInterface();
        temp.setSearchRequest(rq);
        Interface out = new Interface();
        out.setCustomerInterface(temp);
        return out;
    }


    /**
     * <p>
     * Creates a request to search transactions by bill pay data and an optional time range.
     * </p>
     *
     * @param billPayData       Bill pay data to search for
     * @param startTimestamp    Start timestamp, may be null or empty.
     * @param endTimestamp    End timestamp, used only together with a start timestamp.
     * @return Interface
     */
    public Interface getSearchByBillPayDataNadDate(BillPayData billPayData, String startTimestamp, String endTimestamp) {
        SearchRQ rq = new SearchRQ();
        setSecurityData(rq);
        SearchData criteria = new SearchData();
        List<ParameterType> lstParameterTypes = new ArrayList<ParameterType>();
        criteria.setLstAdditionalData(lstParameterTypes);
        lstParameterTypes.add(new ParameterType("SEARCH_CRITERIA", "(TRANSACTION_BILLPAY_DATA)", null));
        // The date-range flag and start are added only for a non-null, non-empty start. The end is
        // nested inside, so it has no effect without a start.
        if (startTimestamp != null && !"".equals(startTimestamp)) {
            lstParameterTypes.add(new ParameterType("SEARCH_TIME_FLAG", "TRANSACTION_DATE_RANGE", null));
            criteria.setStartTimestamp(startTimestamp);
            if (endTimestamp != null && !"".equals(endTimestamp)) {
                criteria.setEndTimestamp(endTimestamp);
            }
        }
        rq.setSearchData(criteria);
        List<BillPayData> lstBPData = new ArrayList<BillPayData>();
        // The single bill pay record is wrapped in a one-element list. A null argument becomes a
        // list holding one null element.
        lstBPData.add(billPayData);
        rq.setBillPayDatas(lstBPData);
        TransactionInterface temp = new TransactionInterface();
        temp.setSearchRQ(rq);
        Interface out = new Interface();
        out.setTransactionInterface(temp);
        return out;
    }

    /**
     * Creates a request to search transactions by location merchant id.
     * The start date is taken from the start of its day, the end date up to the end of its day.
     * @param location
     * @param startTimestamp
     * @param endTimestamp
     * @return Interface
     */
    public Interface getSearchTransactionByLocationMerchantID(Location location, String startTimestamp, String endTimestamp) {
        SearchRQ rq = new SearchRQ();
        setSecurityData(rq);
        SearchData criteria = new SearchData();
        List<ParameterType> lstParameterTypes = new ArrayList<ParameterType>();
        criteria.setLstAdditionalData(lstParameterTypes);
        lstParameterTypes.add(new ParameterType("SEARCH_CRITERIA", "(LOCATION_MERCHANT_ID)", null));
        // The date-range flag and both bounds are added only when the start is non-null and
        // non-empty. Otherwise the search runs on the location merchant id alone.
        if (startTimestamp != null && !"".equals(startTimestamp)) {
            lstParameterTypes.add(new ParameterType("SEARCH_TIME_FLAG", "TRANSACTION_DATE_RANGE", null));

            java.util.Date startDate = DateUtils.getParsedDate(startTimestamp);
            Calendar cal = Calendar.getInstance();
            cal.setTime(startDate);
            // Both HOUR and HOUR_OF_DAY are cleared so the start lands on midnight of the parsed
            // day whatever its AM/PM half was. HOUR_OF_DAY is set last, so it decides the result.
            // For example, 14:35:20 becomes 00:00:00 on the same day.
            cal.set(Calendar.HOUR, 0);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            criteria.setStartTimestamp(DateUtils.getFormattedDateTime(cal.getTime()));
            // An end timestamp is read only inside the start branch. An end given without a start
            // is dropped, and no date range is sent.
            if (endTimestamp != null && !"".equals(endTimestamp)) {
                java.util.Date endDate = DateUtils.getParsedDate(endTimestamp);
                Calendar endCal = Calendar.getInstance();
                endCal.setTime(endDate);
                // The end date is pushed to 23:59:59 of its own day, so a range given as two dates
                // covers the whole last day. For example, 08:10:00 becomes 23:59:59 on the same
                // day.
                endCal.set(Calendar.HOUR_OF_DAY, 23);
                endCal.set(Calendar.MINUTE, 59);
                endCal.set(Calendar.SECOND, 59);
                criteria.setEndTimestamp(DateUtils.getFormattedDateTime(endCal.getTime()));
            }
        }
        rq.setSearchData(criteria);
        // The location is set whether or not it is null. It is the value the LOCATION_MERCHANT_ID
        // criteria refers to.
        rq.setLocation(location);
        TransactionInterface temp = new TransactionInterface();
        temp.setSearchRQ(rq);
        Interface out = new Interface();
        out.setTransactionInterface(temp);
        return out;
    }


	/**
	 * CUSTOMER_ID_DATA matches the UID identification added to the template person. The other
	 * search fields of the template stay as createCustomerTemplate built them.
	 */
	public Interface getSearchByUIDRequestForCustomerAsPerson(String uidNumber, String uidType, String countryOfIssue) {
		Interface _interface;
		SearchCustomerRQ searchRequest;
		Person contextPerson;
		Customer customerToSearch;
		SearchData searchData;
		CustomerInterface customerInterface;
		
		searchRequest = new SearchCustomerRQ();
		setSecurityData(searchRequest);
		customerToSearch = createCustomerTemplate();
		contextPerson = customerToSearch.getCustomerType().getPerson();
		addUIDIdentification(contextPerson, uidNumber, uidType, countryOfIssue);
		searchData = new SearchData();
		
		List<ParameterType> additionalDataList = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(additionalDataList);
		ParameterType parameter = new ParameterType("SEARCH_CRITERIA","(CUSTOMER_ID_DATA)",null);
		additionalDataList.add(parameter);
		
		searchRequest.setCustomer(customerToSearch);
		searchRequest.setSearchData(searchData);
		customerInterface = new CustomerInterface();
		customerInterface.setSearchRequest(searchRequest);
		_interface = new Interface();
		_interface.setCustomerInterface(customerInterface);
		return _interface;
	}
	
	/**
	 * The caller supplies the whole Customer and no template is built, so the ID data to match
	 * must already be on it.
	 */
	public Interface getSearchbyIDDataRequestForCustomerAsPerson(Customer customerToSearch) {
		Interface _interface;
		SearchCustomerRQ searchRequest;
		SearchData searchData;
		CustomerInterface customerInterface;
		
		searchRequest = new SearchCustomerRQ();
		setSecurityData(searchRequest);
		// The back-office merchant id is filled in only when security data exists and neither a
		// merchant id nor a device id is set on it. A request that already carries either one
		// keeps the identity it has.
		if (searchRequest.getSecurityData() != null && searchRequest.getSecurityData().getMerchantId() == null && searchRequest.getSecurityData().getDeviceId() == null) {
			searchRequest.getSecurityData().setMerchantId(String.valueOf(APIConstants.IDMISSION_BACK_OFFICE_MERCHANT_ID));
		}
		searchData = new SearchData();
		
		List<ParameterType> additionalDataList = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(additionalDataList);
		ParameterType parameter = new ParameterType("SEARCH_CRITERIA","(CUSTOMER_ID_DATA)",null);
		additionalDataList.add(parameter);
		
		searchRequest.setCustomer(customerToSearch);
		searchRequest.setSearchData(searchData);
		customerInterface = new CustomerInterface();
		customerInterface.setSearchRequest(searchRequest);
		_interface = new Interface();
		_interface.setCustomerInterface(customerInterface);
		return _interface;
	}
	
	
	
	public Interface getSearchByFullNameAndPhoneNumberRequestForCustomerAsPerson(String name, String phoneNumber) {
		Interface _interface;
		SearchCustomerRQ searchRequest;
		Person contextPerson;
		Customer customerToSearch;
		SearchData searchData;
		CustomerInterface customerInterface;
		
		searchRequest = new SearchCustomerRQ();
		setSecurityData(searchRequest);
		customerToSearch = createCustomerTemplate();
		contextPerson = customerToSearch.getCustomerType().getPerson();
		// Name and phone are set even when empty, unlike the name/phone/email search, which skips
		// blank values.
		contextPerson.setName(name);
		addPhone(contextPerson, null, phoneNumber, null, null, null);
		
		searchData = new SearchData();

		List<ParameterType> additionalDataList = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(additionalDataList);
		ParameterType parameter = new ParameterType("SEARCH_CRITERIA","(CUSTOMER_NAME) AND (CUSTOMER_PHONE)",null);
		additionalDataList.add(parameter);
		
		searchRequest.setCustomer(customerToSearch);
		searchRequest.setSearchData(searchData);
		customerInterface = new CustomerInterface();
		customerInterface.setSearchRequest(searchRequest);
		_interface = new Interface();
		_interface.setCustomerInterface(customerInterface);
		
		return _interface;
	}
	
	public Interface getSearchCustomerByNamePhoneNumberEmailRequest(String name, String email, String phoneNumber) {
		Interface _interface;
		SearchCustomerRQ searchRequest;
		Person contextPerson;
		Customer customerToSearch;
		SearchData searchData;
		CustomerInterface customerInterface;
		
		searchRequest = new SearchCustomerRQ();
		setSecurityData(searchRequest);
		customerToSearch = createCustomerTemplate();
		contextPerson = customerToSearch.getCustomerType().getPerson();
		
		// Blank inputs are left off the person, yet the criteria string always names all three
		// terms. An empty argument therefore changes what is sent without changing the criteria.
		if (name != null && !"".equals(name)) {
			contextPerson.setName(name);
		}
		if (phoneNumber != null && !"".equals(phoneNumber)) {
			addPhone(contextPerson, null, phoneNumber, null, null, null);
		}
		if (email != null && !"".equals(email)) {
			addEmailAddress(contextPerson, email, null, null, null, null);
		}
		
		searchData = new SearchData();
		
		List<ParameterType> additionalDataList = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(additionalDataList);
		ParameterType parameter = new ParameterType("SEARCH_CRITERIA","(CUSTOMER_NAME) AND (CUSTOMER_PHONE) AND (CUSTOMER_EMAIL)",null);
		additionalDataList.add(parameter);
		
		searchRequest.setCustomer(customerToSearch);
		searchRequest.setSearchData(searchData);
		customerInterface = new CustomerInterface();
		customerInterface.setSearchRequest(searchRequest);
		_interface = new Interface();
		_interface.setCustomerInterface(customerInterface);
		return _interface;
	}

	public Interface getSearchCustomerByEmailORPhoneNumberRQ(String email, String phoneNumber) {
		Interface _interface;
		SearchCustomerRQ searchRequest;
		Person contextPerson;
		Customer customerToSearch;
		SearchData searchData;
		CustomerInterface customerInterface;
		searchRequest = new SearchCustomerRQ();
		setSecurityData(searchRequest);
		customerToSearch = createCustomerTemplate();
		contextPerson = customerToSearch.getCustomerType().getPerson();
		// Either value may be blank. The criteria still read phone OR email, so a blank field just
		// adds nothing to match on.
		if (phoneNumber != null && !"".equals(phoneNumber)) {
			addPhone(contextPerson, null, phoneNumber, null, null, null);
		}
		if (email != null && !"".equals(email)) {
			addEmailAddress(contextPerson, email, null, null, null, null);
		}

		searchData = new SearchData();
		List<ParameterType> additionalDataList = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(additionalDataList);
		ParameterType parameter = new ParameterType("SEARCH_CRITERIA","(CUSTOMER_PHONE) OR (CUSTOMER_EMAIL)",null);
		additionalDataList.add(parameter);
		searchRequest.setCustomer(customerToSearch);
		searchRequest.setSearchData(searchData);
		customerInterface = new CustomerInterface();
		customerInterface.setSearchRequest(searchRequest);
		_interface = new Interface();
		_interface.setCustomerInterface(customerInterface);
		return _interface;
	}
	public Interface getSearchCustomerByEmailORPhoneNumberRQ(String email, String phoneNumber, boolean noImage) {
		Interface _interface;
		SearchCustomerRQ searchRequest;
		Person contextPerson;
		Customer customerToSearch;
		SearchData searchData;
		CustomerInterface customerInterface;
		searchRequest = new SearchCustomerRQ();
		setSecurityData(searchRequest);
		customerToSearch = createCustomerTemplate();
		contextPerson = customerToSearch.getCustomerType().getPerson();
		if (phoneNumber != null && !"".equals(phoneNumber)) {
			addPhone(contextPerson, null, phoneNumber, null, null, null);
		}
		if (email != null && !"".equals(email)) {
			addEmailAddress(contextPerson, email, null, null, null, null);
		}
		searchData = new SearchData();
		List<ParameterType> additionalDataList = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(additionalDataList);
		ParameterType parameter = new ParameterType("SEARCH_CRITERIA","(CUSTOMER_PHONE) OR (CUSTOMER_EMAIL)",null);
		additionalDataList.add(parameter);
		// The restriction is a second parameter added after the search criteria. The criteria stay
		// first in the list, and without the flag only the criteria are sent.
		if(noImage){
			ParameterType parameter1 = new ParameterType("SEARCH_RESTRICTION","NO_IMAGE",null);
			additionalDataList.add(parameter1);
		}
		searchRequest.setCustomer(customerToSearch);
		searchRequest.setSearchData(searchData);
		customerInterface = new CustomerInterface();
		customerInterface.setSearchRequest(searchRequest);
		_interface = new Interface();
		_interface.setCustomerInterface(customerInterface);
		return _interface;
	}
	
	public Interface getSearchCustomerByNamePhoneNumberEmailRequestWithImages(String name, String email, String phoneNumber, List<Image> images) {
		Interface _interface;
		SearchCustomerRQ searchRq;
		Person contextPerson;
		Customer customerToSearch;
		SearchData searchData;
		
		searchRq = new SearchCustomerRQ();
		setSecurityData(searchRq);
		customerToSearch = createCustomerTemplate();
		contextPerson = customerToSearch.getCustomerType().getPerson();
		
		contextPerson.getImages();
		
		if (name != null && !"".equals(name)) {
			contextPerson.setName(name);
		}
		if (phoneNumber != null && !"".equals(phoneNumber)) {
			addPhone(contextPerson, null, phoneNumber, null, null, null);
		}
		if (email != null && !"".equals(email)) {
			addEmailAddress(contextPerson, email, null, null, null, null);
		}
		// Images are attached only when a list is given. A null list leaves the person's images as
		// the template set them.
		if (images != null){
			for(Image image :images)
				contextPerson.setImages(images);
		}
		searchData = new SearchData();
		
		List<ParameterType> additionalDataList = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(additionalDataList);
		ParameterType parameter = new ParameterType("SEARCH_CRITERIA","(CUSTOMER_NAME) AND (CUSTOMER_PHONE) AND (CUSTOMER_EMAIL)",null);
		additionalDataList.add(parameter);
		// This asks for image data to come back with the results. It is the only search here that
		// sends RETURN_DATA.
		ParameterType parameter1 = new ParameterType("RETURN_DATA","IMAGE");
		additionalDataList.add(parameter1);
		
		searchRq.setCustomer(customerToSearch);
		searchRq.setSearchData(searchData);
		CustomerInterface customerInterface = new CustomerInterface();
		customerInterface.setSearchRequest(searchRq);
		_interface = new Interface();
		_interface.setCustomerInterface(customerInterface);
		return _interface;
	}

	/**
	 * This builds the three-field request first and then edits it. The customer code and the
	 * criteria list are changed on the result, so the three-field builder must keep returning a
	 * new Interface on each call.
	 */
	public Interface getSearchCustomerByNamePhoneNumberEmailRequestWithImages(String name, String email, String phoneNumber, List<Image> images, Integer custID) {

		Interface _interface = getSearchCustomerByNamePhoneNumberEmailRequest(name, email, phoneNumber);
		
		Customer customerSearchParam = _interface.getCustomerInterface().getSearchRequest().getCustomer();
		// The customer code is set only when custID is non-null. With no custID the criteria still
		// name CUSTOMER_ID, but no code is sent.
		if(custID != null && !"".equals(custID))
		customerSearchParam.setCustomerCode(String.valueOf(custID));
		
		// A new list replaces the one the three-field builder attached. Its name, phone and email
		// criteria are dropped, not extended, and only the four-term criteria below are sent.
		List<ParameterType> additionalDataList = new ArrayList<ParameterType>();
		_interface.getCustomerInterface().getSearchRequest().getSearchData().setLstAdditionalData(additionalDataList);
		ParameterType parameter = new ParameterType("SEARCH_CRITERIA","(CUSTOMER_NAME) AND (CUSTOMER_PHONE) AND (CUSTOMER_EMAIL) AND (CUSTOMER_ID)",null);
		additionalDataList.add(parameter);
		return _interface;
	}

	/**
	 * phoneType goes to addPhone with the number. The criteria match on phone only.
	 */
	public Interface getSearchByPhoneNumberRequestForCustomerAsPerson(String phoneNumber, String phoneType) {
		Interface _interface;
		SearchCustomerRQ searchRequest;
		Person contextPerson;
		Customer customerToSearch;
		SearchData searchData;
		CustomerInterface customerInterface;
		
		searchRequest = new SearchCustomerRQ();
		setSecurityData(searchRequest);
		customerToSearch = createCustomerTemplate();
		contextPerson = customerToSearch.getCustomerType().getPerson();
		addPhone(contextPerson, phoneType, phoneNumber, null, null, null);
		
		searchData = new SearchData();
		
		List<ParameterType> additionalDataList = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(additionalDataList);
		ParameterType parameter = new ParameterType("SEARCH_CRITERIA","(CUSTOMER_PHONE)",null);
		additionalDataList.add(parameter);
		searchRequest.setCustomer(customerToSearch);
		searchRequest.setSearchData(searchData);
		customerInterface = new CustomerInterface();
		customerInterface.setSearchRequest(searchRequest);
		_interface = new Interface();
		_interface.setCustomerInterface(customerInterface);
		return _interface;
	}

	public Interface getSearchByEmailRequestForCustomerAsPerson(String emailId) {
		Interface _interface;
		SearchCustomerRQ searchRequest;
		Person contextPerson;
		Customer customerToSearch;
		SearchData searchData;
		CustomerInterface customerInterface;
		searchRequest = new SearchCustomerRQ();
		setSecurityData(searchRequest);
		customerToSearch = createCustomerTemplate();
		contextPerson = customerToSearch.getCustomerType().getPerson();
		addEmailAddress(contextPerson, emailId, null, null, null, null);
		searchData = new SearchData();
		List<ParameterType> additionalDataList = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(additionalDataList);
		ParameterType parameter = new ParameterType("SEARCH_CRITERIA","(CUSTOMER_EMAIL)",null);
		additionalDataList.add(parameter);
		searchRequest.setCustomer(customerToSearch);
		searchRequest.setSearchData(searchData);
		customerInterface = new CustomerInterface();
		customerInterface.setSearchRequest(searchRequest);
		_interface = new Interface();
		_interface.setCustomerInterface(customerInterface);
		return _interface;
	}
	
	public Interface getSearchByFullnameRequestForCustomerAsPerson(String fullName) {
		Interface _interface;
		SearchCustomerRQ searchRequest;
		Person contextPerson;
		Customer customerToSearch;
		SearchData searchData;
		CustomerInterface customerInterface;
		
		searchRequest = new SearchCustomerRQ();
		setSecurityData(searchRequest);
		customerToSearch = createCustomerTemplate();
		contextPerson = customerToSearch.getCustomerType().getPerson();
		contextPerson.setName(fullName);
		
		searchData = new SearchData();
		
		List<ParameterType> additionalDataList = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(additionalDataList);
		ParameterType parameter = new ParameterType("SEARCH_CRITERIA","(CUSTOMER_NAME)",null);
		additionalDataList.add(parameter);
		searchRequest.setCustomer(customerToSearch);
		searchRequest.setSearchData(searchData);
		customerInterface = new CustomerInterface();
		customerInterface.setSearchRequest(searchRequest);
		_interface = new Interface();
		_interface.setCustomerInterface(customerInterface);
		return _interface;
	}

	public Interface getCreateRequestForCustomerAsPerson(Person customer, String phoneType, String phoneNumber, String emailId) {
		Interface _interface;
		CreateCustomerRQ createRequest;
		Customer customerToCreate;
		CustomerInterface customerInterface;

		createRequest = new CreateCustomerRQ();
		setSecurityData(createRequest);
		customerToCreate = createCustomer(customer, phoneType, phoneNumber, emailId);
		createRequest.setCustomer(customerToCreate);
		
		customerInterface = new CustomerInterface();
		customerInterface.setCreateRequest(createRequest);
		_interface = new Interface();
		_interface.setCustomerInterface(customerInterface);
		return _interface;
	}
	
	/**
	 * updateType is passed through to createCustomer. The wrapping is the same as in the
	 * four-argument create.
	 */
	public Interface getCreateRequestForCustomerAsPerson(Person customer, String phoneType, String phoneNumber, String emailId, Integer updateType) {
		Interface _interface;
		CreateCustomerRQ createRequest;
		Customer customerToCreate;
		CustomerInterface customerInterface;
		createRequest = new CreateCustomerRQ();
		setSecurityData(createRequest);
		customerToCreate = createCustomer(customer, phoneType, phoneNumber, emailId, updateType);
		createRequest.setCustomer(customerToCreate);
		customerInterface = new CustomerInterface();
		customerInterface.setCreateRequest(createRequest);
		_interface = new Interface();
		_interface.setCustomerInterface(customerInterface);
		return _interface;
	}
	
	public Interface getCreateRequestForCustomerAsPerson(Person customer, String phoneType, String phoneNumber, String referralCode, String emailId, Integer secondaryIdCardNumber) {
		Interface _interface;
		CreateCustomerRQ createRequest;
		Customer customerToCreate;
		CustomerInterface customerInterface;
		
		createRequest = new CreateCustomerRQ();
		setSecurityData(createRequest);
		customerToCreate = createCustomer(customer, phoneType, phoneNumber, emailId, secondaryIdCardNumber);
		List<FinancialDetails> financialDetailList = null;
		String otherAccountId = phoneType;
		// phoneType is the first choice for the KHATA account id. Only a null or empty phoneType
		// falls back to scanning the person's phone list.
		if (otherAccountId == null || "".equals(otherAccountId)) {
			// fall back to the primary phone number that is not being deleted
			otherAccountId = null;
			// The loop never breaks, so when several primary phones are not flagged DELETE, the
			// last one in list order wins. If getPhoneDetails() returns null, the for-each throws
			// NullPointerException.
			for(PhoneDetails phoneDetails : customer.getPhoneDetails()){
				if("Y".equals(phoneDetails.getPrimary()))
				{if("DELETE".equals(phoneDetails.getUpdateFlag()))
					continue;
				otherAccountId = phoneDetails.getNumber();
				}
			}
		}
		
		// Financial details are attached only when an account id was found. Otherwise the customer
		// keeps whatever createCustomer gave it. When they are attached, the list holds exactly
		// one ADD entry of type KHATA.
		if(otherAccountId!=null){
			financialDetailList = new ArrayList<FinancialDetails>();
			FinancialDetails financialDetails = new FinancialDetails();
			OtherAccountData otheracountData = new OtherAccountData();
			otheracountData.setAccountType("KHATA");
			otheracountData.setOtherAccountsId(otherAccountId);
			otheracountData.setUpdateType("ADD");
			financialDetails.setOtherAccount(otheracountData);
			financialDetailList.add(financialDetails);
			customerToCreate.setFinancialDetails(financialDetailList);
		}
		
		createRequest.setCustomer(customerToCreate);
		
		customerInterface = new CustomerInterface();
		customerInterface.setCreateRequest(createRequest);
		_interface = new Interface();
		_interface.setCustomerInterface(customerInterface);
		return _interface;
	}
	

	
	public Interface getCreateRequestForCustomerAsPerson(Person customer, String phoneType, String phoneNumber, String emailId, String referralCode) {
		Interface _interface;
		CreateCustomerRQ createRequest;
		Customer customerToCreate;
		CustomerInterface customerInterface;
		 
			createRequest = new CreateCustomerRQ();
			setSecurityData(createRequest);
			customerToCreate = createCustomer(customer, phoneType, phoneNumber, emailId);
			
			// The referral code travels in the terms-and-conditions-by-mail field. When
			// StringUtil.isNull reports it, "N" is stored instead, so the field is never left
			// unset.
			if (!StringUtil.isNull(referralCode)) {				
				customerToCreate.setTermsAndConditionByMail(referralCode);
			}
			else{
				customerToCreate.setTermsAndConditionByMail("N");
			}
			createRequest.setCustomer(customerToCreate);
			customerInterface = new CustomerInterface();
			customerInterface.setCreateRequest(createRequest);
			_interface = new Interface();
			_interface.setCustomerInterface(customerInterface);
		return _interface;
	}
	
	public Interface getCreateRequestForCustomerAsPersonWithNotification(Person customer, String phoneType, String phoneNumber, String emailId, String referralCode,List<NotificationTypeSettings> notificationTypeSettings,String subscribeDate) {
		Interface _interface;
		CreateCustomerRQ createRequest;
		Customer customerToCreate;
		CustomerInterface customerInterface;
		 
			createRequest = new CreateCustomerRQ();
			setSecurityData(createRequest);
			customerToCreate = createCustomer(customer, phoneType, phoneNumber, emailId);
			
			if (!StringUtil.isNull(referralCode)) {				
				customerToCreate.setTermsAndConditionByMail(referralCode);
			}
			else{
				customerToCreate.setTermsAndConditionByMail("N");
			}
			
			// A non-null, non-empty subscribeDate is sent as the customer ID of a single connected
			// person flagged ADD. Null or empty leaves connected persons as createCustomer set
			// them.
			if (subscribeDate!=null && subscribeDate.length()>0) {				
				ConnectedPersons connectedPersons= new ConnectedPersons();
				 connectedPersons.setCustomerID(subscribeDate);
				 connectedPersons.setUpdateFlag("ADD");
				 
				 List<ConnectedPersons> connected_list=new ArrayList<ConnectedPersons>();
				 connected_list.add(connectedPersons);
				 customerToCreate.setConnectedPersons(connected_list);
			}
		
			// Settings are attached only when the list is non-empty, so an empty list and a null
			// list both send no notification settings.
			if(CollectionUtils.isNotEmpty(notificationTypeSettings)) {
				customerToCreate.setNotificationTypeSettings(notificationTypeSettings);
			}
			
			
			createRequest.setCustomer(customerToCreate);
			customerInterface = new CustomerInterface();
			customerInterface.setCreateRequest(createRequest);
			_interface = new Interface();
			_interface.setCustomerInterface(customerInterface);
		return _interface;
	}

	/**
	 * The caller's Customer is changed in place before it is wrapped, so the three identifiers
	 * stay on that object after this returns.
	 */
	public Interface getUpdateRequestForCustomerAsPerson(Customer customerToUpdate, String clientCustomerNumber, String hostCustomerNumber, String customerCode) {
		customerToUpdate.setClientCustomerNumber(clientCustomerNumber);
		customerToUpdate.setHostCustomerNumber(hostCustomerNumber);
		customerToUpdate.setCustomerCode(customerCode);
		return getUpdateRequestForCustomer(customerToUpdate);
	}
	
	public Interface getUpdateRequestForCustomerAsPerson(Customer customerToUpdate, String clientCustomerNumber, String hostCustomerNumber, String customerCode, String termsCondition) {
		customerToUpdate.setClientCustomerNumber(clientCustomerNumber);
		customerToUpdate.setHostCustomerNumber(hostCustomerNumber);
		customerToUpdate.setCustomerCode(customerCode);
		// As in the referral-code create requests, the terms field falls back to "N" rather than
		// staying unchanged.
		if (!StringUtil.isNull(termsCondition)) {				
			customerToUpdate.setTermsAndConditionByMail(termsCondition);
		} else{
			customerToUpdate.setTermsAndConditionByMail("N");
		}
		return getUpdateRequestForCustomer(customerToUpdate);
	}
	
	/**
	 * Both update overloads end here after setting identifiers on the customer, so security data
	 * is applied in one place.
	 */
	public Interface getUpdateRequestForCustomer(Customer customerToUpdate) {
		Interface _interface;
		UpdateCustomerRQ updateRequest;
		CustomerInterface customerInterface;
		
		updateRequest = new UpdateCustomerRQ();
		setSecurityData(updateRequest);
		updateRequest.setCustomer(customerToUpdate);
		customerInterface = new CustomerInterface();
		customerInterface.setUpdateRequest(updateRequest);
		_interface = new Interface();
		_interface.setCustomerInterface(customerInterface);
		return _interface;
	}
	
	public Interface getDeleteRequestForCustomerAsPerson(Customer customerToDelete) {
		Interface _interface;
		DeleteCustomerRQ deleteRequest;
		CustomerInterface customerInterface;
		
		deleteRequest = new DeleteCustomerRQ();
		setSecurityData(deleteRequest);
		deleteRequest.setCustomer(customerToDelete);
		customerInterface = new CustomerInterface();
		customerInterface.setDeleteRequest(deleteRequest);
		_interface = new Interface();
		_interface.setCustomerInterface(customerInterface);
		return _interface;
	}
	
	/**
	 * Nationality is always "INDIA", whatever countryOfIssue says. countryOfIssue only reaches the
	 * UID identification.
	 */
	public Interface getVerifyRequestForCustomerUIDAndName(String uid, String fullName, String uidType, String countryOfIssue) {
		Person customer;
		Customer customerToVerify;
		
		customerToVerify = createCustomerTemplate();
		customer = customerToVerify.getCustomerType().getPerson();
		customer.setNationality("INDIA");
		addUIDIdentification(customer, uid, uidType, countryOfIssue);
		customer.setName(fullName);
		
		return getVerifyRequestForCustomerAsPerson(customerToVerify);
	}

	public Interface getVerifyRequestForCustomerUIDAndLeftIndexFinger(String uid, String finger, String fingerTemplate, String uidType, String countryOfIssue) {
		Person customer;
		Customer customerToVerify;
		
		customerToVerify = createCustomerTemplate();
		customer = customerToVerify.getCustomerType().getPerson();
		// Nationality is fixed the same way as in the name check. Only the UID and
		// left-index-finger data vary per call.
		customer.setNationality("INDIA");
		addUIDIdentification(customer, uid, uidType, countryOfIssue);
		addLeftIndexFingerBiometric(customer, finger, fingerTemplate);
		return getVerifyRequestForCustomerAsPerson(customerToVerify);
	}

	/**
	 * The UID/name and UID/finger verify builders both finish here, so security data is applied
	 * once, on this request.
	 */
	public Interface getVerifyRequestForCustomerAsPerson(Customer customerToVerify) {
		Interface _interface;
		VerifyCustomerRQ verifyRequest;
		CustomerInterface customerInterface;
		
		verifyRequest = new VerifyCustomerRQ();
		setSecurityData(verifyRequest);
		verifyRequest.setCustomer(customerToVerify);
		customerInterface = new CustomerInterface();
		customerInterface.setVerifyRequest(verifyRequest);
		_interface = new Interface();
		_interface.setCustomerInterface(customerInterface);
		return _interface;
	}
	
	public Interface getVerifyOtpRequestForCustomerAsPerson(Customer customerToVerify) {
		Interface _interface;
		VerifyOtpRq verifyRequest;
		CustomerInterface customerInterface;
		
		verifyRequest = new VerifyOtpRq();
		setSecurityData(verifyRequest);
		verifyRequest.setCustomer(customerToVerify);
		customerInterface = new CustomerInterface();
		customerInterface.setVerifyOtpRq(verifyRequest);
		_interface = new Interface();
		_interface.setCustomerInterface(customerInterface);
		return _interface;
	}
	
	/**
	 * The merchant OTP request goes into a MerchantInterface, not a CustomerInterface, so the
	 * customer slot of the returned Interface is never set.
	 */
	public Interface getVerifyOtpRequestForMerchantAsPerson(Merchant merchantToVerify) {
		Interface _interface;
		VerifyMerchantOtpRq verifyRequest;
		MerchantInterface merchantInterface;
		
		verifyRequest = new VerifyMerchantOtpRq();
		setSecurityData(verifyRequest);
		verifyRequest.setMerchant(merchantToVerify);
		merchantInterface = new MerchantInterface();
		merchantInterface.setVerifyMerchantOtpRq(verifyRequest);
		_interface = new Interface();
		_interface.setMerchantInterface(merchantInterface);
		return _interface;
	}
	
	

	/**
	 * Employee requests do not go through setSecurityData. Their identity comes from the Location
	 * built from merchantId and deviceId, plus the builder's appId and appCode.
	 */
	public Interface getLoginRequestForEmployee(Integer merchantId, String deviceId, String loginId, String password) {
        Location location;
        EmployeeLoginRQ loginRequest;
        EmployeeInterface employeeInterface;
        Interface _interface;
        
        location = new Location();
        location.setMerchantId(merchantId);
        location.setDeviceId(deviceId);
        
        loginRequest = new EmployeeLoginRQ();
        loginRequest.setLoginId(loginId);
        loginRequest.setPassword(password);
        loginRequest.setLocation(location);
        loginRequest.setApplicationId(appId);
        loginRequest.setApplicationCode(appCode);
        employeeInterface = new EmployeeInterface();
        employeeInterface.setLoginRQ(loginRequest);
        _interface = new Interface();
        _interface.setEmployeeInterface(employeeInterface);
        return _interface;
	}

	/**
	 * The application code comes from the argument, while the application id still comes from the
	 * builder's appId field.
	 */
	public Interface getForgotPasswordRequestForEmployee(Integer merchantId, String deviceId, String loginId, String secretQuestion, String secretAnswer, String applicationCode) {
        Location location;
        EmployeeForgotPasswordRQ forgotPasswordRequest;
        EmployeeInterface employeeInterface;
        Interface _interface;
        
        location = new Location();
        location.setMerchantId(merchantId);
        location.setDeviceId(deviceId);
        
        forgotPasswordRequest = new EmployeeForgotPasswordRQ();
        forgotPasswordRequest.setLoginId(loginId);
        forgotPasswordRequest.setSecretQuestion(secretQuestion);
        forgotPasswordRequest.setSecretAnswer(secretAnswer);
        forgotPasswordRequest.setLocation(location);
        forgotPasswordRequest.setApplicationId(appId);
        forgotPasswordRequest.setApplicationCode(applicationCode);
        employeeInterface = new EmployeeInterface();
        employeeInterface.setForgotPasswordRQ(forgotPasswordRequest);
        _interface = new Interface();
        _interface.setEmployeeInterface(employeeInterface);
        return _interface;
	}
	
	public Interface getForgotPasswordRequestForEmployeeWithCaptcha(Integer merchantId, String deviceId, String loginId, String secretQuestion, String secretAnswer, String applicationCode,String captchaValue,String reCaptchaValue,String preId) {
        Location location;
        EmployeeForgotPasswordRQ forgotPasswordRequest;
        EmployeeInterface employeeInterface;
        Interface _interface;
        
        location = new Location();
        location.setMerchantId(merchantId);
        location.setDeviceId(deviceId);
        
        forgotPasswordRequest = new EmployeeForgotPasswordRQ();
        forgotPasswordRequest.setLoginId(loginId);
        forgotPasswordRequest.setSecretQuestion(secretQuestion);
        forgotPasswordRequest.setSecretAnswer(secretAnswer);
        forgotPasswordRequest.setLocation(location);
        forgotPasswordRequest.setApplicationId(appId);
        forgotPasswordRequest.setApplicationCode(applicationCode);
        
        // Each of the three captcha-related values is set only when StringUtil.isNull does not
        // report it. Otherwise the request keeps its default for that field.
        if (!StringUtil.isNull(captchaValue)) {
			forgotPasswordRequest.setCaptchaValue(captchaValue);
		}
        
        if (!StringUtil.isNull(preId)) {
			forgotPasswordRequest.setPrevRequestId(preId);
		}
        
    	if (!StringUtil.isNull(reCaptchaValue)) {
			forgotPasswordRequest.setReCaptchaValue(reCaptchaValue);
		}
        
        
        employeeInterface = new EmployeeInterface();
        employeeInterface.setForgotPasswordRQ(forgotPasswordRequest);
        _interface = new Interface();
        _interface.setEmployeeInterface(employeeInterface);
        return _interface;
	}

	public Interface getForgotLoginIDRequestForEmployee(Integer merchantId, String deviceId, String name, String email, String applicationCode, 
			String prevRequestId, String captchaValue, String reCaptchaValue)
	{
		// Name and email are the only person details sent. createEmployee is called with no
		// company, type, code or joining date.
		Person person = createPerson(name, null, null, null, null, null, null);
		addEmailAddress(person, email, null, null, null, null);
		
		Employee employee = createEmployee(person, null, null, null, null);
		
		// This request gets no security data, unlike the others. Only the application id is taken
		// from the builder's state, and the application code comes from the argument.
		EmployeeForgotLoginIdRQ forgotLoginIdRQ = new EmployeeForgotLoginIdRQ();
		// The location is attached only when a merchant id or a device id is given. These are the
		// parameters, which shadow the fields of the same names.
		if(merchantId!= null || deviceId!=null)
		{
			Location lcation = new Location();
			lcation.setMerchantId(merchantId);
			lcation.setDeviceId(deviceId);
			forgotLoginIdRQ.setLocation(lcation);
		}
		forgotLoginIdRQ.setEmployee(employee);
		forgotLoginIdRQ.setApplicationId(this.appId);
		forgotLoginIdRQ.setApplicationCode(applicationCode);
		forgotLoginIdRQ.setPrevRequestId(prevRequestId);
		forgotLoginIdRQ.setCaptchaValue(captchaValue);
		forgotLoginIdRQ.setReCaptchaValue(reCaptchaValue);
		
		
		EmployeeInterface empIf = new EmployeeInterface();
		empIf.setForgotLoginIdRQ(forgotLoginIdRQ);
		Interface intf = new Interface();
		intf.setEmployeeInterface(empIf);

		return intf;
	}
	
	
	
	/**
	 * This method creates a search by UID request for an employee object.
	 * @param uid
	 * @param documentType
	 * @param issuingCountry
	 * @return
	 */
	public Interface getSearchByUIDRequestForEmployee(String uid, String documentType, String issuingCountry)
	{
		SearchEmployeeRQ request = new SearchEmployeeRQ();
		setSecurityData(request);
		Employee employee = createEmployeeTemplate();
		Person person = employee.getPerson();
		addUIDIdentification(person, uid, documentType, issuingCountry);
		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);
		// The SEARCH_CRITERIA value names the fields to match on, and it must agree with the
		// fields populated above. Here only the UID identification is set on the otherwise empty
		// person.
		ParameterType param = new ParameterType("SEARCH_CRITERIA", "(EMPLOYEE_ID_DATA)", null);
		lstAdditionalData.add(param);
		request.setEmployee(employee);
		request.setSearchData(searchData);
		
		EmployeeInterface empIf = new EmployeeInterface();
		empIf.setSearchRequest(request);
		Interface intf = new Interface();
		intf.setEmployeeInterface(empIf);
		return intf;
	}
	/* 
	 * Search employee by full name and phone number of the employee
	 */
	public Interface getSearchByFullNameAndPhoneNumberRequestForEmployee(String employeeName, String phoneNoOfEmp)
	{
		SearchEmployeeRQ request = new SearchEmployeeRQ();
		setSecurityData(request);
		Employee employee = createEmployeeTemplate();
		Person person = employee.getPerson();
		person.setName(employeeName);
		addPhone(person, null, phoneNoOfEmp, null, null, null);
		
		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);

		// Both name and phone are set above, and the criteria joins them with AND.
		ParameterType param = new ParameterType("SEARCH_CRITERIA", "(EMPLOYEE_NAME) AND (EMPLOYEE_PHONE)", null);
		lstAdditionalData.add(param);
		request.setEmployee(employee);
		request.setSearchData(searchData);
		
		EmployeeInterface empIf = new EmployeeInterface();
		empIf.setSearchRequest(request);
		Interface intf = new Interface();
		intf.setEmployeeInterface(empIf);
		return intf;
	}
	/**
	 * This method creates a search (full name) request for an employee object. 
	 * @param firstname
	 * @return
	 */
	public Interface getSearchByFullNameRequestForEmployee(String firstname)
	{
		// Same as the two-argument overload with no company id.
		return getSearchByFullNameRequestForEmployee(firstname, null);
	}
	
	/**
	 * This method creates a search (full name) request for an employee object. 
	 * @param firstname
	 * @param companyId
	 * @return
	 */
	public Interface getSearchByFullNameRequestForEmployee(String firstname, Integer companyId)
	{
		SearchEmployeeRQ request = new SearchEmployeeRQ();
		setSecurityData(request);		
		Employee employee = createEmployeeTemplate();
		// The company id narrows the employee only when given. The criteria still names only
		// EMPLOYEE_NAME.
		if(companyId!=null) 
		employee.setCompanyId(companyId);
		Person person = employee.getPerson();
		person.setName(firstname);		
		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);

		ParameterType param = new ParameterType("SEARCH_CRITERIA", "(EMPLOYEE_NAME)", null);
		lstAdditionalData.add(param);
		request.setEmployee(employee);
		request.setSearchData(searchData);
		
		EmployeeInterface empIf = new EmployeeInterface();
		empIf.setSearchRequest(request);
		Interface intf = new Interface();
		intf.setEmployeeInterface(empIf);
		return intf;
	}
	
	public Interface getSearchByPhoneNumberRequestForEmployee(String phoneNoOfEmp)
	{
		SearchEmployeeRQ request = new SearchEmployeeRQ();
		setSecurityData(request);
		Employee employee = createEmployeeTemplate();
		Person person = employee.getPerson();
		addPhone(person, null, phoneNoOfEmp, null, null, null);
		
		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);

		ParameterType param = new ParameterType("SEARCH_CRITERIA", "(EMPLOYEE_PHONE)", null);
		lstAdditionalData.add(param);
		request.setEmployee(employee);
		request.setSearchData(searchData);
		
		EmployeeInterface empIf = new EmployeeInterface();
		empIf.setSearchRequest(request);
		Interface intf = new Interface();
		intf.setEmployeeInterface(empIf);
		return intf;
	}
	
	public Interface getSearchByEmailRequestForEmployee(String emailOfEmp)
	{
		SearchEmployeeRQ request = new SearchEmployeeRQ();
		setSecurityData(request);
		Employee employee = createEmployeeTemplate();
		Person person = employee.getPerson();
		addEmailAddress(person, emailOfEmp, null, null, null, null);
		
		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);

		ParameterType param = new ParameterType("SEARCH_CRITERIA", "(EMPLOYEE_EMAIL)", null);
		lstAdditionalData.add(param);
		request.setEmployee(employee);
		request.setSearchData(searchData);
		
		EmployeeInterface empIf = new EmployeeInterface();
		empIf.setSearchRequest(request);
		Interface intf = new Interface();
		intf.setEmployeeInterface(empIf);
		return intf;
	}
	
	
	public Interface getSearchByEmployeeCodeForEmployee(String employeeCode)
	{
		SearchEmployeeRQ request = new SearchEmployeeRQ();
		setSecurityData(request);
		Employee employee = createEmployeeTemplate();
		// The code goes on the employee, not the person, whose template stays empty.
		employee.setEmployeeCode(employeeCode);

		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);

		ParameterType param = new ParameterType("SEARCH_CRITERIA", "(EMPLOYEE_CODE)", null);
		lstAdditionalData.add(param);
		request.setEmployee(employee);
		request.setSearchData(searchData);
		
		EmployeeInterface empIf = new EmployeeInterface();
		empIf.setSearchRequest(request);
		Interface intf = new Interface();
		intf.setEmployeeInterface(empIf);
		return intf;
	}
	/**
	 * This method creates a create request for an employee object. This method does not set 
	 * employee contract details. To set employee contract details, use the overload that takes an object of the 
	 * <code>EmployeeContractDetails</code> class.
	 * @param person
	 * @param companyId
	 * @param employeeType
	 * @param employeeCode
	 * @param joiningDate
	 * @return
	 */
	public Interface getCreateRequestForEmployee(Person person, Integer companyId, String employeeType, String employeeCode, String joiningDate)
	{
		CreateEmployeeRQ request = new CreateEmployeeRQ();
		setSecurityData(request);
		
		Employee employee = createEmployee(person, companyId, employeeType, employeeCode, joiningDate);
		
		request.setEmployee(employee);
		
		EmployeeInterface empIf = new EmployeeInterface();
		empIf.setCreateRequest(request);
		Interface intf = new Interface();
		intf.setEmployeeInterface(empIf);
		return intf;
	}

	public Interface getCreateRequestForEmployee(Person person, Integer companyId, EmployeeContractDetails employeeContractDetails, String employeeType, String employeeCode, String joiningDate)
	{
		CreateEmployeeRQ request = new CreateEmployeeRQ();
		setSecurityData(request);
		
		Employee employee = createEmployee(person, companyId, employeeType, employeeCode, joiningDate);
		List<EmployeeContractDetails> lstContrctDetails = new ArrayList<EmployeeContractDetails>();
		// The list always holds exactly one element, which is null when no contract details are
		// passed.
		lstContrctDetails.add(employeeContractDetails);
		employee.setEmployeeContractDetails(lstContrctDetails);
		
		request.setEmployee(employee);
		
		EmployeeInterface empIf = new EmployeeInterface();
		empIf.setCreateRequest(request);
		Interface intf = new Interface();
		intf.setEmployeeInterface(empIf);
		return intf;
	}
	
	public Interface getCreateRequestForEmployee(Person person, Integer companyId, String employeeType, String employeeCode, String joiningDate, String loginId, String password, String secretQuestion1, String secretAnswer1, String secretQuestion2, String secretAnswer2, String secretQuestion3, String secretAnswer3, String companyCode)
	{
		CreateEmployeeRQ request = new CreateEmployeeRQ();
		setSecurityData(request);
		
		Employee employee = createEmployee(person, companyId, employeeType, employeeCode, joiningDate);
		// The login data and up to three secret question and answer pairs, added in that order, go
		// on the caller's Person. That person must be non-null, and is changed by this call.
		LoginData ld = new LoginData(loginId, password, companyCode);
		ld.addSecretQuestionAnswer(secretQuestion1, secretAnswer1);
		ld.addSecretQuestionAnswer(secretQuestion2, secretAnswer2);
		ld.addSecretQuestionAnswer(secretQuestion3, secretAnswer3);
		person.setLoginData(ld);
		
		request.setEmployee(employee);
		
		EmployeeInterface empIf = new EmployeeInterface();
		empIf.setCreateRequest(request);
		Interface intf = new Interface();
		intf.setEmployeeInterface(empIf);
		return intf;
	}

	/**
	 * This method creates an update request for an employee.
	 * @param employee
	 * @param companyId
	 * @param employeeType
	 * @param employeeCode
	 * @param joiningDate
	 * @param resignationDate
	 * @return
	 */
	public Interface getUpdateRequestForEmployee(Employee employee, Integer companyId, String employeeType, String employeeCode, String joiningDate, String resignationDate)
	{
		UpdateEmployeeRQ request = new UpdateEmployeeRQ();
		setSecurityData(request);

		// Every field is set unconditionally on the caller's Employee. A null argument overwrites
		// whatever value the employee already held.
		employee.setCompanyId(companyId);
		employee.setEmployeeType(employeeType);
		employee.setEmployeeCode(employeeCode);
		employee.setJoiningDateAsString(joiningDate);
		employee.setTerminationDateAsString(resignationDate);
		request.setEmployee(employee);
		
		EmployeeInterface empIf = new EmployeeInterface();
		empIf.setUpdateRequest(request);
		Interface intf = new Interface();
		intf.setEmployeeInterface(empIf);
		return intf;
	}
	
	public Interface getUpdateRequestForEmployee(Employee employee, Integer companyId, EmployeeContractDetails employeeContractDetails, String employeeType, String employeeCode, String joiningDate, String resignationDate)
	{
		UpdateEmployeeRQ request = new UpdateEmployeeRQ();
		setSecurityData(request);

		employee.setCompanyId(companyId);
		employee.setEmployeeType(employeeType);
		employee.setEmployeeCode(employeeCode);
		employee.setJoiningDateAsString(joiningDate);
		employee.setTerminationDateAsString(resignationDate);
		
		// Any contract details already on the employee are replaced by a one-element list.
		List<EmployeeContractDetails> lstContrctDetails = new ArrayList<EmployeeContractDetails>();
		lstContrctDetails.add(employeeContractDetails);
		employee.setEmployeeContractDetails(lstContrctDetails);
		
		request.setEmployee(employee);
		
		EmployeeInterface empIf = new EmployeeInterface();
		empIf.setUpdateRequest(request);
		Interface intf = new Interface();
		intf.setEmployeeInterface(empIf);
		return intf;
	}
	
	/**
	 * This method creates an update request for the given employee as it is.
	 * @param employee
	 * @return
	 */
	public Interface getUpdateRequestForEmployee(Employee employee)
	{
		UpdateEmployeeRQ request = new UpdateEmployeeRQ();
		setSecurityData(request);
		request.setEmployee(employee);
		
		EmployeeInterface empIf = new EmployeeInterface();
		empIf.setUpdateRequest(request);
		Interface intf = new Interface();
		intf.setEmployeeInterface(empIf);
		return intf;

	}
	public Interface getUpdateRequestForEmployeeTimeTrack(Integer companyId, Integer employeeId, 
			String attendanceDate, Integer timeTrackId, String inTime, String outTime, String attendanceType, String latitude, String longitude,
											String fieldType, String loginType, String remarksOfEmployee,TimeTrack.WorkFlow wrkFlow)
	{
		AttendanceRQ request = new AttendanceRQ();
		setSecurityData(request);
		//employee in request
		Employee employee = createEmployeeTemplate();
		// The person from the template is removed, so the employee is identified only by company
		// id and employee id.
		employee.setPerson(null);
		employee.setCompanyId(companyId);
		employee.setEmployeeId(employeeId);
		request.setEmployee(employee);
		
		//TimeTrack 
		List<TimeTrack> listTimeTrack = new ArrayList<TimeTrack>();
		Site site=new Site(latitude, longitude);
		
		// fieldType must not be null, because equals is called on it. A DELETE entry carries only
		// the id, date, site and remarks: no IN/OUT direction, time, attendance type or login
		// type.
		if(fieldType.equals("DELETE"))
			listTimeTrack.add(new TimeTrack(timeTrackId, attendanceDate,null,null,null, null,site,"Y", fieldType, remarksOfEmployee,wrkFlow));
		else
		{
			// For the types POSH, POSF, P and PH, up to two entries are built, IN first and then
			// OUT, each only when its time is non-null. With both times null, the list stays
			// empty.
			if(attendanceType !=null &&  ("POSH".equals(attendanceType)  || "POSF".equals(attendanceType) || "P".equals(attendanceType) || "PH".equals(attendanceType)))
			{
				if(inTime !=null)
				listTimeTrack.add(new TimeTrack(timeTrackId,attendanceDate,"IN", inTime,attendanceType, loginType, site,"Y", fieldType, remarksOfEmployee,wrkFlow));
				if(outTime!=null)
				listTimeTrack.add(new TimeTrack(timeTrackId,attendanceDate,"OUT", outTime,attendanceType, loginType, site,"Y", fieldType, remarksOfEmployee,wrkFlow));
			}
			else
				listTimeTrack.add(new TimeTrack(timeTrackId,attendanceDate,"IN", inTime,attendanceType, loginType, site,"Y", fieldType, remarksOfEmployee,wrkFlow));
		}
		// An empty list is left off the request, so the time track list stays unset rather than
		// empty.
		if(listTimeTrack.size()>0)
			request.setTimeTrackList(listTimeTrack);
		
		EmployeeInterface empIf = new EmployeeInterface();
		empIf.setAttendanceRQ(request);
		
		Interface intf = new Interface();
		intf.setEmployeeInterface(empIf);
		return intf;

	}
	
	public Interface getUpdateRequestForEmployeeTimeTrack(Integer companyId, Integer employeeId, List<TimeTrack> timeTrackList)
	{
		AttendanceRQ request = new AttendanceRQ();
		setSecurityData(request);
		//employee in request
		Employee employee = createEmployeeTemplate();
		employee.setPerson(null);
		employee.setCompanyId(companyId);
		employee.setEmployeeId(employeeId);
		request.setEmployee(employee);
		
		// timeTrackList must not be null. An empty list is left off the request, as in the other
		// overload.
		if(timeTrackList.size()>0)
			request.setTimeTrackList(timeTrackList);		
		EmployeeInterface empIf = new EmployeeInterface();
		empIf.setAttendanceRQ(request);
		
		Interface intf = new Interface();
		intf.setEmployeeInterface(empIf);
		return intf;

	}

	
	public TimeTrack createTimeTrackTemplate(Integer companyId, String attendanceDate, Integer timeTrackId, String inTime, String outTime, String attendanceType,String latitude,
			String longitude, String fieldType,String loginType,String remarksOfEmployee,TimeTrack.WorkFlow wrkFlow)
	{
		TimeTrack timeTrack=null;
		
		Site site=new Site(latitude, longitude);
		
		// Same rules as the list-building overload, but only one TimeTrack is returned. When both
		// times are given for POSH, POSF, P or PH, the OUT entry replaces the IN one. When both
		// are null, the result is null.
		if(fieldType.equals("DELETE"))
			timeTrack=new TimeTrack(timeTrackId, attendanceDate,null,null,null, null,site,"Y", fieldType, remarksOfEmployee,wrkFlow);
		else
		{
			if(attendanceType !=null &&  ("POSH".equals(attendanceType)  || "POSF".equals(attendanceType) || "P".equals(attendanceType) || "PH".equals(attendanceType)))
			{
				if(inTime !=null)
				 timeTrack=new TimeTrack(timeTrackId,attendanceDate,"IN", inTime,attendanceType, loginType, site,"Y", fieldType, remarksOfEmployee,wrkFlow);
				if(outTime!=null)
				 timeTrack=new TimeTrack(timeTrackId,attendanceDate,"OUT", outTime,attendanceType, loginType, site,"Y", fieldType, remarksOfEmployee,wrkFlow);
			}
			else
			 timeTrack=new TimeTrack(timeTrackId,attendanceDate,"IN", inTime,attendanceType, loginType, site,"Y", fieldType, remarksOfEmployee,wrkFlow);
		}
		return timeTrack;
	}

	

	/**
	 * This method creates a delete request for an employee.
	 * @param employee
	 * @return
	 */
	public Interface getDeleteRequestForEmployee(Employee employee)
	{
		DeleteEmployeeRQ request = new DeleteEmployeeRQ();
		setSecurityData(request);
		request.setEmployee(employee);
		
		EmployeeInterface empIf = new EmployeeInterface();
		empIf.setDeleteRequest(request);
		Interface intf = new Interface();
		intf.setEmployeeInterface(empIf);
		return intf;
	}
	
	/*
	 * Creates a verify request for the given employee
	 */
	public Interface getVerifyRequestForEmployee(Employee employee)
	{
		VerifyEmployeeRQ request = new VerifyEmployeeRQ();
		setSecurityData(request);
		request.setEmployee(employee);
		
		EmployeeInterface empIf = new EmployeeInterface();
		empIf.setVerifyRequest(request);
		Interface intf = new Interface();
		intf.setEmployeeInterface(empIf);
		return intf;

	}
	
	public Interface getVerifyRequestForEmployee(Integer timeTrackId, Employee employee, String attendanceDate, String latitude, String longitude,String fieldType)
	{
		VerifyEmployeeRQ request = new VerifyEmployeeRQ();
		Site site=new Site(latitude, longitude);
		request.setTimeTrack(new TimeTrack(timeTrackId,attendanceDate,site,fieldType));
		// The attendanceDate argument is passed to the constructor and then replaced here with the
		// current formatted date-time, so the caller's value never reaches the request.
		request.getTimeTrack().setAttendanceDate(DateUtils.getFormattedDateTime());
		
		setSecurityData(request);
		
		request.setEmployee(employee);
		
		EmployeeInterface empIf = new EmployeeInterface();
		empIf.setVerifyRequest(request);
		Interface intf = new Interface();
		intf.setEmployeeInterface(empIf);
		return intf;

	}
	
	public Interface getVerifyRequestForEmployeeUsingUIDAndEmpCode(String uid, String employeeCode,  String uidDocumentType, String issuingCountry)
	{
		Employee employee = createEmployeeTemplate();
		Person person = employee.getPerson();
		// All the UID, employee code and fingerprint verify builders fix the nationality to
		// "INDIA" whatever issuingCountry is passed.
		person.setNationality("INDIA");
		addUIDIdentification(person, uid, uidDocumentType, issuingCountry);
		employee.setEmployeeCode(employeeCode);
		
		return getVerifyRequestForEmployee(employee);
	}
	public Interface getVerifyRequestForEmployeeUsingUIDAndEmpCode(Integer timeTrackId, String uid, String employeeCode, String attendanceDate, String latitude, String longitude,String fieldType,String uidDocumentType, String issuingCountry)
	{
		Employee employee = createEmployeeTemplate();
		Person person = employee.getPerson();
		person.setNationality("INDIA");
		addUIDIdentification(person, uid, uidDocumentType, issuingCountry);
		employee.setEmployeeCode(employeeCode);
		// Delegates to the time-track overload, which overwrites the attendance date with the
		// current date-time.
		return getVerifyRequestForEmployee(timeTrackId,employee,attendanceDate,latitude, longitude,fieldType);
	}
	
	public Interface getVerifyRequestForEmployeeUsingUIDAndLeftIndexFinger(String uid, String imageData, String imageDataFormat, String uidDocumentType, String issuingCountry)
	{
		Employee employee = createEmployeeTemplate();
		Person person = employee.getPerson();
		person.setNationality("INDIA");
		addUIDIdentification(person, uid, uidDocumentType, issuingCountry);
		addLeftIndexFingerBiometric(person, imageData, imageDataFormat);
		
		return getVerifyRequestForEmployee(employee);
	}
	public Interface getVerifyRequestForEmployeeUsingUIDAndLeftIndexFinger(Integer timeTrackId , String uid, String imageData, String imageDataFormat, String attendanceDate, String latitude, String longitude,String fieldType,String uidDocumentType, String issuingCountry)
	{
		Employee employee = createEmployeeTemplate();
		Person person = employee.getPerson();
		person.setNationality("INDIA");
		addUIDIdentification(person, uid, uidDocumentType, issuingCountry);
		addLeftIndexFingerBiometric(person, imageData, imageDataFormat);
		
		return getVerifyRequestForEmployee(timeTrackId,employee,attendanceDate, latitude,longitude,fieldType);
	}

	public Interface getVerifyRequestForEmployeeUsingEmpCodeAndLeftIndexFinger(String employeeCode, String imageData, String imageDataFormat)
	{
		Employee employee = createEmployeeTemplate();
		Person person = employee.getPerson();
		person.setNationality("INDIA");
		
		employee.setEmployeeCode(employeeCode);
		addLeftIndexFingerBiometric(person, imageData, imageDataFormat);
		
		return getVerifyRequestForEmployee(employee);
	}

	public Interface getVerifyRequestForEmployeeUsingLeftIndexFinger(String imageData, String imageDataFormat)
	{
		// Same as the employee code variant with no code, so only the fingerprint and nationality
		// identify the employee.
		return getVerifyRequestForEmployeeUsingEmpCodeAndLeftIndexFinger(null, imageData, imageDataFormat);
	}
	public Interface getVerifyRequestForEmployeeUsingEmpCodeAndLeftIndexFinger(Integer timeTrackId,String employeeCode, String imageData, String imageDataFormat, String attendanceDate, String latitude, String longitude,String fieldType)
	{
		Employee employee = createEmployeeTemplate();
		Person person = employee.getPerson();
		person.setNationality("INDIA");
		
		employee.setEmployeeCode(employeeCode);
		addLeftIndexFingerBiometric(person, imageData, imageDataFormat);
		
		return getVerifyRequestForEmployee(timeTrackId,employee,attendanceDate, latitude,longitude,fieldType);
	}

	/******************** Methods for creating specific request objects [Embedded objects] ******************/

	public Employee createEmployee(Person person, Integer companyId, String employeeType, String employeeCode, String joiningDate)
	{
		Employee employee = new Employee();
		employee.setPerson(person);
		employee.setCompanyId(companyId);
		employee.setEmployeeType(employeeType);
		employee.setEmployeeCode(employeeCode);
		employee.setJoiningDateAsString(joiningDate);
		return employee;
	}
	
	public Customer createCustomer(Person person, String customerId, String customerIdType, String productCode)
	{
		// The template supplies the CustomerOrMerchantType that the person is set on below.
		// customerIdType is stored as the host customer number, and productCode as the customer
		// code.
		Customer customer = createCustomerTemplate();
		customer.setClientCustomerNumber(customerId);
		customer.setHostCustomerNumber(customerIdType);
		customer.setCustomerCode(productCode);
		customer.getCustomerType().setPerson(person);
		return customer;
	}
	
	public Customer createCustomer(Person person, String customerId, String customerIdType, String productCode, Integer customerProductId)
	{
		Customer customer = createCustomerTemplate();
		customer.setClientCustomerNumber(customerId);
		customer.setHostCustomerNumber(customerIdType);
		customer.setCustomerCode(productCode);
		customer.getCustomerType().setPerson(person);
		// customerProductId is stored as the company id.
		customer.setCompanyId(customerProductId);
		return customer;
	}
	public Customer createCustomerTemplate()
	{
		Customer customer = new Customer();
		CustomerOrMerchantType checkCustomerOrMerchantTemplate = new CustomerOrMerchantType();
		customer.setCustomerType(checkCustomerOrMerchantTemplate);
		Person person = new Person();
		// A Person is pre-attached so callers can fill it directly. createCustomer replaces it
		// with its own argument.
		checkCustomerOrMerchantTemplate.setPerson(person);
		return customer;
	}
	public Merchant createMerchantTemplate()
	{
		Merchant merchant = new Merchant();
		CustomerOrMerchantType checkCustomerOrMerchantTemplate = new CustomerOrMerchantType();
		merchant.setMerchantType(checkCustomerOrMerchantTemplate);
		Person person = new Person();
		checkCustomerOrMerchantTemplate.setPerson(person);
		return merchant;
	}

	public Customer createCustomerTemplateForCompany()
	{
		Customer customer = new Customer();
		CustomerOrMerchantType checkCustomerOrMerchantTemplate = new CustomerOrMerchantType();
		customer.setCustomerType(checkCustomerOrMerchantTemplate);
		Company company = new Company();
		// Carries a Company instead of a Person, for customers that are organisations.
		checkCustomerOrMerchantTemplate.setCompany(company);
		return customer;
	}
	
	/**
	 * Create an <code>Employee</code> object that can be used for update or search and verify
	 * @return
	 */
	public Employee createEmployeeTemplate()
	{
		Employee employee = new Employee();
		Person person = new Person();
		employee.setPerson(person);
		return employee;
	}

	public EmployeeContractDetails createEmployeeContractDetails(Integer companyId, Integer productId, String projectCode, String startDate, String endDate)
	{
		// Arguments go to the constructor in the order given: company, product, project code,
		// start date, end date.
		return new EmployeeContractDetails(companyId, productId, projectCode, startDate, endDate);
	}
	
	/******************** Methods to set request properties and security data ***************************/
	

	/**
	 * This method sets the security data in the given request.
	 * @param baseOperationType
	 */
	private void setSecurityData(RequestBase baseOperationType){
		// Builds fresh SecurityData and UniqueData on every call, so requests never share them.
		// Any security data already on the request is replaced.
		SecurityData securityData = new SecurityData();
		UniqueData uniqueData = new UniqueData();
		securityData.setIPAddress(getClientIpAddress());
		securityData.setAuthToken(this.encryptedAuthToken);
		securityData.setUserLanguage(this.userSelectedLanguage);
		securityData.setApiVersion(this.apiVersion);
		securityData.setUniqueData(uniqueData);
		// A merchant id of -1 counts as unset, the same as null, so no merchant id is sent for it.
		if(this.merchantId != null && -1 != this.merchantId){securityData.setMerchantId(String.valueOf(this.merchantId));}
		// A device id of "-1" counts as unset. Other values are copied through String.valueOf.
		if(this.deviceId != null && !"-1".equals(this.deviceId)){securityData.setDeviceId(String.valueOf(this.deviceId));}
		// Two credential modes. A non-blank userId sends a user login, with the user password and
		// hardware id. A null or whitespace-only userId falls back to the application password,
		// with appId and appCode on the unique data.
		if(this.userId != null && !"".equals(this.userId.trim())){
			LoginData loginData = new LoginData();
			loginData.setLoginId(this.userId);
			loginData.setApplicationId(this.appId);
			loginData.setApplicationCode(this.appCode);
			uniqueData.setLoginData(loginData);
			securityData.setPassword(this.userPassword);
			securityData.setHardwareId(this.hardwareId);
		}
		else {
			// In this branch the hardware id is never sent, and the application id and code go on
			// UniqueData itself rather than inside a LoginData.
			securityData.setPassword(this.appPwd);
			uniqueData.setApplicationId(this.appId);
			uniqueData.setApplicationCode(this.appCode);
		}
		// The application version is sent in both credential modes.
		securityData.setApplicationVersion(this.applicationVersion);
		baseOperationType.setSecurityData(securityData);
	}

	/**
	 * Set the security data which consists of authorization information using
	 * either the user ID with the user password or the application ID and
	 * application code with the application password.
	 *
	 * @param request The request object which will have the security data set
	 */
    private void setSecurityData(BaseOperationType request) {
        // The unique data is attached to the security data before it is filled in. The branches
        // below change it through this same reference, so the order of these calls does not
        // matter.
        com.fenmevia.ids.vo.UniqueData uniqueData = new com.fenmevia.ids.vo.UniqueData();
        com.fenmevia.ids.vo.SecurityData securityData = new com.fenmevia.ids.vo.SecurityData();
        securityData.setUniqueData(uniqueData);
        // The auth token, API version, IP address and application version are set on every
        // request, whichever credential path is taken below. Null fields are passed through as
        // they are.
        securityData.setAuthToken(encryptedAuthToken);
        securityData.setApiVersion(apiVersion);

        securityData.setIpAddress(getClientIpAddress());

        // A merchant ID of -1 is treated the same as no value, so the merchant ID is sent only
        // when it is set and is not -1. A caller that wants to leave it out can pass either null
        // or -1.
        if (null != merchantId && -1 != merchantId.intValue()) {
            securityData.setMerchantId(this.merchantId);
        }

        // The device ID follows the same rule as the merchant ID, using the string "-1" as the
        // marker for no value. The check is an exact string match, so " -1" or "-01" would still
        // be sent as a device ID.
        if (null != deviceId && !"-1".equals(deviceId)) {
            securityData.setDeviceId(String.valueOf(deviceId));
        }

        /*
		 * Note: If a user ID is provided, the login data is sent with the user
		 * password. Otherwise the app ID and app code are sent with the app password.
		 */
        if (null == userId || "".equals(userId.trim())) {
            securityData.setPassword(appPwd);
            uniqueData.setApplicationId(appId);
            uniqueData.setApplicationCode(appCode);
        } else {
            // On the login path the application ID and code go inside the login data rather than
            // directly on the unique data. This means both paths still carry the application
            // identity, just in different places.
            com.fenmevia.vo.LoginData loginData = new com.fenmevia.vo.LoginData();
            loginData.setLoginId(userId);
            loginData.setApplicationId(appId);
            loginData.setApplicationCode(appCode);
            uniqueData.setLoginData(loginData);
            // The password field is shared by both paths: it holds the user password here and the
            // app password in the other branch. It is never both, so whoever reads the request
            // cannot tell which kind of password it holds without checking which of the two data
            // shapes is present.
            securityData.setPassword(userPassword);
        }

        securityData.setApplicationVersion(applicationVersion);

        request.setSecurityData(securityData);
    }

	/**
	 * Create a person object. Please see the documentation for the {@link Person}
	 * class to understand the semantics of various attributes.
	 */
    public Person createPerson(String name, String dateOfBirth, String gender, String resident,
            String nationality, List<EmailDetails> email, List<PhoneDetails> phoneDetails) {
        Person person = new Person();
        populatePerson(person, name, dateOfBirth, gender, resident, nationality, email, phoneDetails);
        return person;
    }

	/**
	 * Populate a person object.
	 */
    private void populatePerson(Person person, String name, String dateOfBirth, String gender,
            String resident, String nationality, List<EmailDetails> email,
            List<PhoneDetails> phoneDetails) {
        person.setName(name);
        person.setDateOfBirth(dateOfBirth);
        person.setGender(gender);
        person.setResident(resident);
        person.setNationality(nationality);
        person.setEmail(email);
        person.setPhoneDetails(phoneDetails);
    }

	/**
	 * Create the login data for a person. Please see the documentation for the
	 * {@link LoginData} object to understand the semantics of attributes and
	 * possible values.
	 */
    public void createLoginData(Person person, String loginId, String loginPassword,
            String secretQuestion, String secretAnswer) {
        // Unlike the overload that takes three pairs, this stores one question and answer pair
        // through the constructor. The last constructor argument is always null.
        LoginData loginData = new LoginData(loginId, loginPassword, secretQuestion, secretAnswer, null);
        person.setLoginData(loginData);
    }

	/**
	 * Create the login data for a person with multiple secret questions and answers.
	 * Please see the documentation for the {@link LoginData} object to understand
	 * the semantics of attributes and possible values.
	 */
    public void createLoginData(Person person, String loginId, String loginPassword,
            String secretQuestion1, String secretAnswer1, String secretQuestion2,
            String secretAnswer2, String secretQuestion3, String secretAnswer3) {
        // The three question and answer pairs are added in order 1, 2, 3. Each one is passed on as
        // given, including when it is null.
        LoginData loginData = new LoginData(loginId, loginPassword, null);
        loginData.addSecretQuestionAnswer(secretQuestion1, secretAnswer1);
        loginData.addSecretQuestionAnswer(secretQuestion2, secretAnswer2);
        loginData.addSecretQuestionAnswer(secretQuestion3, secretAnswer3);
        person.setLoginData(loginData);
    }

	/**
	 * Add a phone number of a person. Please see the {@link PhoneDetails} for the
	 * semantics of attributes and their possible values.
	 */
    public void addPhone(Person person, String type, String number, String countryCode,
            String areaCode, String extension) {
        // The phone list is created and stored on the person the first time it is needed, so later
        // calls add to the same list. Entries are always appended, and a duplicate number is added
        // again without any check.
        List<PhoneDetails> phoneList = person.getPhoneDetails();
        if (null == phoneList) {
            phoneList = new ArrayList<>();
            person.setPhoneDetails(phoneList);
        }
        PhoneDetails phone = new PhoneDetails(type, number, countryCode, areaCode, extension);
        phoneList.add(phone);
    }

	/**
	 * Add a phone number of a company. Please see the {@link PhoneDetails} for the
	 * semantics of attributes and their possible values.
	 */
    public void addPhone(Company company, String type, String number, String countryCode,
            String areaCode, String extension) {
        // Same first-use list creation as for a person. Each call appends one more entry to the
        // company's phone list.
        List<PhoneDetails> phoneList = company.getPhoneDetails();
        if (null == phoneList) {
            phoneList = new ArrayList<PhoneDetails>();
            company.setPhoneDetails(phoneList);
        }
        PhoneDetails phone = new PhoneDetails(type, number, countryCode, areaCode, extension);
        phoneList.add(phone);
    }

	/**
	 * Add the email address of a person. Please see the {@link EmailDetails}
	 * object for the semantics of various attributes and their possible values.
	 */
    public void addEmailAddress(Person person, String type, String emailAddress, String category,
            String verificationFlag, String result) {
        // The email list is created on first use and stored back on the person, so repeated calls
        // keep adding to it. Duplicates are not detected.
        List<EmailDetails> emailList = person.getEmail();
        if (null == emailList) {
            emailList = new ArrayList<EmailDetails>();
            person.setEmail(emailList);
        }
        EmailDetails email = new EmailDetails(type, emailAddress, category, verificationFlag, result);
        emailList.add(email);
    }

	/**
	 * Add a home address for a person. If the address proof list is not provided,
	 * pass a null value. Please see the {@link Address} for the semantics of
	 * various attributes and their possible values.
	 */
    public void addHomeAddress(Person person, String address1, String address2, String careOf,
            String postcode, String city, String district, String state, String country,
            List<AddressProof> addressProofList) {
        // "H" marks a home address. The work, billing and correspondence helpers use "W", "B" and
        // "C" in the same way.
        addAddress(person, "H", address1, address2, careOf, postcode, city, district, state, country,
                addressProofList);
    }

	/**
	 * Add a work address for a person. If the address proof list is not provided,
	 * pass a null value. Please see the {@link Address} for the semantics of
	 * various attributes and their possible values.
	 */
    public void addWorkAddress(Person person, String address1, String address2, String careOf,
            String postcode, String city, String district, String state, String country,
            List<AddressProof> addressProofList) {
        addAddress(person, "W", address1, address2, careOf, postcode, city, district, state, country,
                addressProofList);
    }

	/**
	 * Add a billing address for a person. If the address proof list is not provided,
	 * pass a null value. Please see the {@link Address} for the semantics of
	 * various attributes and their possible values.
	 */
    public void addBillingAddress(Person person, String address1, String address2, String careOf,
            String postcode, String city, String district, String state, String country,
            List<AddressProof> addressProofList) {
        addAddress(person, "B", address1, address2, careOf, postcode, city, district, state, country,
                addressProofList);
    }

	/**
	 * Add a correspondence address for a person. If the address proof list is not
	 * provided, pass a null value. Please see the {@link Address} for the semantics
	 * of various attributes and their possible values.
	 */
    public void addCorrespondenceAddress(Person person, String address1, String address2,
            String careOf, String postcode, String city, String district, String state,
            String country, List<AddressProof> addressProofList) {
        addAddress(person, "C", address1, address2, careOf, postcode, city, district, state, country,
                addressProofList);
    }

	/**
	 * Adds an address of a person to the list of addresses. If the address proof
	 * list is not provided, pass a null value. Please see the {@link Address} for
	 * the semantics of various attributes and their possible values.
	 */
    public void addAddress(Person person, String addressType, String address1, String address2,
            String careOf, String postcode, String city, String district, String state, String country,
            List<AddressProof> addressProofList) {
        Address address = createAddress(addressType, address1, address2, careOf, postcode, city, district,
                state, country, addressProofList);
        // The address list is created on first use and stored back on the person. Addresses are
        // appended in call order, so two calls with the same type give two entries of that type.
        List<Address> addressList = person.getAddress();
        if (null == addressList) {
            addressList = new ArrayList<Address>();
            person.setAddress(addressList);
        }
        addressList.add(address);
    }

	/**
	 * Creates an address of a person. If the address proof list is not provided,
	 * pass a null value. Please see the {@link Address} for the semantics of
	 * various attributes and their possible values.
	 */
    public Address createAddress(String addressType, String address1, String address2, String careOf,
            String postcode, String city, String district, String state, String country,
            List<AddressProof> addressProofList) {
        Address address = new Address();
        address.setAddressType(addressType);
        address.setAddress1(address1);
        address.setAddress2(address2);
        address.setCareof(careOf);
        // The postcode argument is stored in the pincode field, and careOf is stored in the careof
        // field.
        address.setPincode(postcode);
        address.setCity(city);
        address.setDistrict(district);
        address.setState(state);
        address.setCountry(country);
        address.setAddressProofs(addressProofList);
        return address;
    }

	/**
	 * Updates an address of a person. If the address proof list is not provided,
	 * pass a null value. Please see the {@link Address} for the semantics of
	 * various attributes and their possible values.
	 */
    public void updateAddress(Address address,String address1, String address2,
            String careOf, String postcode, String city, String district, String state, String country,
            List<AddressProof> addressProofList) {
        // The address type is left unchanged. Every other field is overwritten, so passing null
        // clears it, and the proof list replaces the current one.
        address.setAddress1(address1);
        address.setAddress2(address2);
        address.setCareof(careOf);
        address.setPincode(postcode);
        address.setCity(city);
        address.setDistrict(district);
        address.setState(state);
        address.setCountry(country);
        address.setAddressProofs(addressProofList);
    }

	/**
	 * Update the personal details of a person.
	 * 
	 * @param person
	 *            The person object which contains the update to be performed.
	 * @param name
	 *            The updated full name of the person
	 * @param dateOfBirth
	 *            The updated date of birth of the person
	 * @param gender
	 *            The updated gender of the person
	 * @param resident
	 *            The updated resident status of the person
	 * @param nationality
	 *            The updated nationality of the person
	 * @param email
	 *            The updated email details of the person
	 * @param phoneDetails
	 *            The updated phone details of the person
	 */
    public void updatePerson(Person person, String name, String dateOfBirth, String gender,
            String resident, String nationality, List<EmailDetails> email,
            List<PhoneDetails> phoneDetails) {
        // Every field is overwritten, including with null. Passing null for a field clears it, and
        // the email and phone lists replace the current lists rather than being merged into them.
        populatePerson(person, name, dateOfBirth, gender, resident, nationality, email, phoneDetails);
    }

    /**
     * Adds the left index finger biometric to the person.
     * 
     * @param person
     *            The person object where the biometric is to be added
     * @param data
     *            The biometric data as a string
     * @param format
     *            The format of the biometric data
     */
    public void addLeftIndexFingerBiometric(Person person, String data, String format) {
        // "LIFINGER" and "RIFINGER" are the image types used for the left and right index fingers.
        addFingerprintBiometric(person, data, format, "LIFINGER");
    }

    /**
     * Appends a fingerprint biometric to the person
     * 
     * @param person
     *            The person object where the biometric is to be added
     * @param data
     *            The biometric data as a string
     * @param format
     *            The format of the biometric data
     * @param type
     *            The type of the biometric image
     */
    public void addFingerprintBiometric(Person person, String data, String format, String type) {
        Image image = new Image();
        image.setDataAsString(data);
        image.setType(type);
        image.setFormat(format);
        // Fingerprints share the person's general image list, created on first use. Each call
        // appends one more image, and there is no check for an existing image of the same type.
        List<Image> personImages = person.getImages();
        if (null == personImages) {
            personImages = new ArrayList<Image>();
            person.setImages(personImages);
        }
        personImages.add(image);
    }
    
    /**
	 * Adds the right index finger biometric to the person.
	 * 
	 * @param person
	 *            The person object where the biometric is to be added
	 * @param data
	 *            The biometric data as a string
	 * @param format
	 *            The format of the biometric data
	 */
    public void addRightIndexFingerBiometric(Person person, String data, String format) {
        addFingerprintBiometric(person, data, format, "RIFINGER");
    }

	/**
	 * Add UID identification data for a person.
	 * 
	 * @param person
	 *            The person object where the identification is to be added
	 * @param uid
	 *            The UID number
	 * @param state
	 *            The state value for the identification
	 * @param country
	 *            The country value for the identification
	 */
    public void addUIDIdentification(Person person, String uid, String state,
            String country) {
        addIdentification(person, "UID", uid, null, state, country);
    }

	/**
	 * Add passport identification data for a person.
	 * 
	 * @param person
	 *            The person object where the identification is to be added
	 * @param passport
	 *            The passport number
	 * @param expirationDate
	 *            The expiration date of the passport
	 * @param state
	 *            The state value for the identification
	 * @param country
	 *            The country value for the identification
	 */
    public void addPassportIdentification(Person person, String passport, String expirationDate,
            String state, String country) {
        addIdentification(person, "PASSPORT", passport, expirationDate, state, country);
    }

	/**
	 * Add driving license identification data for a person.
	 * 
	 * @param person
	 *            The person object where the identification is to be added
	 * @param driverLicense
	 *            The driving license number
	 * @param expirationDate
	 *            The expiration date of the driving license
	 * @param state
	 *            The state value for the identification
	 * @param country
	 *            The country value for the identification
	 */
    public void addDrivingLicenseIdentification(Person person, String driverLicense,
            String expirationDate, String state, String country) {
        addIdentification(person, "DRIVING LICENSE", driverLicense, expirationDate, state, country);
    }

	/**
	 * Add ration card identification data for a person.
	 * 
	 * @param person
	 *            The person object where the identification is to be added
	 * @param rationCard
	 *            The ration card number
	 * @param expirationDate
	 *            The expiration date of the ration card
	 * @param state
	 *            The state value for the identification
	 * @param country
	 *            The country value for the identification
	 */
    public void addRationCardIdentification(Person person, String rationCard, String expirationDate,
            String state, String country) {
        addIdentification(person, "RATION CARD", rationCard, expirationDate, state, country);
    }

	/**
	 * Add PAN card identification data for a person.
	 * 
	 * @param person
	 *            The person object where the identification is to be added
	 * @param panCard
	 *            The PAN card number
	 * @param expirationDate
	 *            The expiration date of the PAN card
	 * @param state
	 *            The state value for the identification
	 * @param country
	 *            The country value for the identification
	 */
    public void addPancardIdentification(Person person, String panCard, String expirationDate,
            String state, String country) {
        addIdentification(person, "PAN CARD", panCard, expirationDate, state, country);
    }

	/**
	 * Adds an identification record to the list of identifications for a person.
	 * 
	 * @param person
	 *            The person object where the identification is to be added
	 * @param identificationType
	 *            The type of identification
	 * @param identificationNumber
	 *            The identification number
	 * @param expirationDate
	 *            The expiration date of the identification
	 * @param state
	 *            The state value for the identification
	 * @param country
	 *            The country value for the identification
	 */
    public void addIdentification(Person person, String identificationType, String identificationNumber,
            String expirationDate, String state, String country) {
        PersonIdentification identification = new PersonIdentification();
        identification.setIdentificationType(identificationType);
        identification.setIdentificationNumber(identificationNumber);
        // The expiration date is passed as a string. The UID helper always passes null here.
        identification.setExpirationDateAsString(expirationDate);
        identification.setState(state);
        identification.setCountry(country);
        // The identification list is created on first use. Adding the same type twice gives two
        // entries.
        List<PersonIdentification> personIdentificationList = person.getPersonIdentification();
        if (null == personIdentificationList) {
            personIdentificationList = new ArrayList<PersonIdentification>();
            person.setPersonIdentification(personIdentificationList);
        }
        personIdentificationList.add(identification);
    }

	/**
	 * Add identification attachment and data to the list of identifications of a
	 * person.
	 * 
	 * @param person
	 *            The person object where the identification is to be added
	 * @param identificationType
	 *            The type of identification
	 * @param identificationNumber
	 *            The identification number
	 * @param expirationDate
	 *            The expiration date of the identification
	 * @param state
	 *            The state value for the identification
	 * @param country
	 *            The country value for the identification
	 * @param imageData
	 *            The image data of the identification attachment
	 * @param documentType
	 *            The type of the document. Please see the
	 *            {@link Image#getType()} field for more information.
	 * @param documentFormat
	 *            The format of the document. Please see the
	 *            {@link Image#getFormat()} field for more information.
	 */
    public void addIdentification(Person person, String identificationType, String identificationNumber,
            String expirationDate, String state, String country, byte[] imageData,
            String documentType, String documentFormat) {
        PersonIdentification identification = new PersonIdentification();
        identification.setIdentificationType(identificationType);
        identification.setIdentificationNumber(identificationNumber);
        identification.setExpirationDateAsString(expirationDate);
        identification.setState(state);
        identification.setCountry(country);
        // The image is attached only when the data, type and format are all non-null. If any one
        // of them is missing, the identification is still added, but without an image. No error is
        // raised.
        if (null != imageData && null != documentType && null != documentFormat) {
            Image image = new Image();
            image.setType(documentType);
            image.setFormat(documentFormat);
            image.setData(imageData);
            // The images list is created on first use so that the image can be appended to it.
            if (null == identification.getImages()) {
                identification.setImages(new ArrayList<Image>());
            }
            identification.getImages().add(image);
        }
        List<PersonIdentification> personIdentificationList = person.getPersonIdentification();
        if (null == personIdentificationList) {
            personIdentificationList = new ArrayList<PersonIdentification>();
            person.setPersonIdentification(personIdentificationList);
        }
        personIdentificationList.add(identification);
    }

	/**
	 * Add a card record for a customer. Please see the
	 * {@link CardData} for the semantics of various attributes and their
	 * possible values. Please see the {@link Address} for the semantics of various
	 * attributes and their possible values used to describe the billing address of
	 * the card. If the address proof list is not provided, pass a null value.
	 * 
	 * @param customer
	 *            The customer object where the card details are to be added
	 * @param accountNumber
	 *            The card number
	 * @param cardType
	 *            The type of card
	 * @param expirationDate
	 *            The expiration date of the card
	 * @param alias
	 *            An alias name for the card
	 * @param address1
	 *            The address line 1 for the billing address of the card
	 * @param address2
	 *            The address line 2 for the billing address of the card
	 * @param careOf
	 *            The care of information for the billing address of the card
	 * @param postcode
	 *            The postcode/PIN code for the billing address of the card
	 * @param city
	 *            The city value of the billing address of the card
	 * @param district
	 *            The district value for the billing address of the card
	 * @param state
	 *            The state value for the billing address of the card
	 * @param country
	 *            The country value for the billing address of the card
	 * @param addressProofList
	 *            The list of address proof documents
	 * @param updateType
	 *            The update type
	 * @param accountId
	 *            The account ID
	 */
    public void addCardAccount(Customer customer, String accountNumber, String cardType,
            String expirationDate, String alias, String address1, String address2, String careOf,
            String postcode, String city, String district, String state, String country,
            List<AddressProof> addressProofList, String updateType, Integer accountId) {
        // The customer and merchant card helpers always pass null for the CVV2 type, the CVV2 and
        // the name on card. Call createCardAccount directly to supply these values.
        FinancialDetails cardAccount = createCardAccount(accountNumber, cardType, expirationDate, alias,
                address1, address2, careOf, postcode, city, district, state, country, addressProofList,
                updateType, accountId, null, null, null /* name on card */);
        // The account list is created on first use and stored back on the customer. Card, bank and
        // other accounts all share this one financial details list.
        List<FinancialDetails> accountList = customer.getFinancialDetails();
        if (null == accountList) {
            accountList = new ArrayList<FinancialDetails>();
            customer.setFinancialDetails(accountList);
        }
        accountList.add(cardAccount);
    }

	/**
	 * Add a card record for a merchant. Please see the
	 * {@link CardData} for the semantics of various attributes and their
	 * possible values. Please see the {@link Address} for the semantics of various
	 * attributes and their possible values used to describe the billing address of
	 * the card. If the address proof list is not provided, pass a null value.
	 * 
	 * @param merchant
	 *            The merchant object where the card details are to be added
	 * @param accountNumber
	 *            The card number
	 * @param cardType
	 *            The type of card
	 * @param expirationDate
	 *            The expiration date of the card
	 * @param alias
	 *            An alias name for the card
	 * @param address1
	 *            The address line 1 for the billing address of the card
	 * @param address2
	 *            The address line 2 for the billing address of the card
	 * @param careOf
	 *            The care of information for the billing address of the card
	 * @param postcode
	 *            The postcode/PIN code for the billing address of the card
	 * @param city
	 *            The city value of the billing address of the card
	 * @param district
	 *            The district value for the billing address of the card
	 * @param state
	 *            The state value for the billing address of the card
	 * @param country
	 *            The country value for the billing address of the card
	 * @param addressProofList
	 *            The list of address proof documents
	 * @param updateType
	 *            The update type
	 * @param accountId
	 *            The account ID
	 */
    public void addCardAccount(Merchant merchant, String accountNumber, String cardType,
            String expirationDate, String alias, String address1, String address2, String careOf,
            String postcode, String city, String district, String state, String country,
            List<AddressProof> addressProofList, String updateType, Integer accountId) {
        FinancialDetails cardAccount = createCardAccount(accountNumber, cardType, expirationDate, alias,
                address1, address2, careOf, postcode, city, district, state, country, addressProofList,
                updateType, accountId, null, null, null /* name on card */);
        List<FinancialDetails> accountList = merchant.getFinancialDetails();
        if (null == accountList) {
            accountList = new ArrayList<FinancialDetails>();
            merchant.setFinancialDetails(accountList);
        }
        accountList.add(cardAccount);
    }

	/**
	 * Create the card account object. Please see the {@link FinancialDetails}
	 * object to understand the semantics of various attributes and their possible
	 * values.
	 */
    public FinancialDetails createCardAccount(String accountNumber, String cardType,
            String expirationDate, String alias, String address1, String address2, String careOf,
            String postcode, String city, String district, String state, String country,
            List<AddressProof> addressProofList, String updateType, Integer accountId, String cvv2Type,
            String cvv2, String nameOnCard) {
        // The card number, expiry, CVV2 values and name on card go into the manual card. That is
        // wrapped in the card details, which are then wrapped in the card data. The type, alias,
        // update type and account ID sit on the outer card data.
        ManualCard manualCard = new ManualCard();
        manualCard.setCardNumber(accountNumber);
        manualCard.setExpirationDateAsString(expirationDate);
        manualCard.setCvv2Type(cvv2Type);
        manualCard.setCvv2(cvv2);
        manualCard.setNameOnCard(nameOnCard);
        CardDetails cardData = new CardDetails();
        cardData.setManualCard(manualCard);
        CardData addCardData = new CardData();
        addCardData.setCardData(cardData);
        addCardData.setCardType(cardType);
        addCardData.setAlias(alias);
        addCardData.setUpdateType(updateType);
        addCardData.setAccountId(accountId);
        FinancialDetails account = new FinancialDetails();
        account.setCardData(addCardData);
        // A billing address of type "B" is always built for a card, even when every address
        // argument is null. It is therefore never absent from the card data.
        Address billingAddress = createAddress("B", address1, address2, careOf, postcode, city, district,
                state, country, addressProofList);
        // The force-pincode flag "Y" is set on every card billing address, with no condition.
        billingAddress.setForcePincodeToSave("Y");
        // The billing address is attached to the card data, not to the financial details object
        // that is returned.
        addCardData.setBillingAddress(billingAddress);
        return account;
    }

	/**
	 * Add a bank account for a customer. Please see the {@link AccountData}
	 * object to understand the semantics of the various attributes and their
	 * possible values. If <code>address1</code> is null or empty, no address
	 * is set on the account.
	 * 
	 * @param customer
	 *            The customer object where the bank account is to be added
	 * @param accountName
	 *            The name of the account
	 * @param accountNumber
	 *            The account number
	 * @param accountType
	 *            The type of the account. Please see the {@link AccountData}
	 *            object.
	 * @param bankIdentifier
	 *            The bank routing number
	 * @param alias
	 *            An alias name for the bank account
	 * @param address1
	 *            The address line 1 for the billing address of the bank account
	 * @param address2
	 *            The address line 2 for the billing address of the bank account
	 * @param careOf
	 *            The care of information for the billing address of the bank account
	 * @param postcode
	 *            The postcode/PIN code for the billing address of the bank account
	 * @param city
	 *            The city value of the billing address of the bank account
	 * @param district
	 *            The district value for the billing address of the bank account
	 * @param state
	 *            The state value for the billing address of the bank account
	 * @param country
	 *            The country value for the billing address of the bank account
	 * @param addressProofList
	 *            The list of address proof documents
	 * @param updateType
	 *            The update type
	 * @param accountId
	 *            The account ID
	 */
    public void addBankAccount(Customer customer, String accountName, String accountNumber,
            String accountType, String bankIdentifier, String alias, String address1,
            String address2, String careOf, String postcode, String city, String district,
            String state, String country, List<AddressProof> addressProofList, String updateType,
            Integer accountId) {
        FinancialDetails bankAccount = createBankAccount(accountName, accountNumber, accountType,
                bankIdentifier, alias, address1, address2, careOf, postcode, city, district, state,
                country, addressProofList, updateType, accountId);
        List<FinancialDetails> accountList = customer.getFinancialDetails();
        if (null == accountList) {
            accountList = new ArrayList<FinancialDetails>();
            customer.setFinancialDetails(accountList);
        }
        accountList.add(bankAccount);
    }

	/**
	 * Add a bank account for a customer. Please see the {@link AccountData}
	 * object to understand the semantics of the various attributes and their
	 * possible values. If <code>address1</code> is null or empty, no address
	 * is set on the account.
	 * 
	 * @param customer
	 *            The customer object where the bank account is to be added
	 * @param accountName
	 *            The name of the account
	 * @param accountNumber
	 *            The account number
	 * @param accountType
	 *            The type of the account. Please see the {@link AccountData}
	 *            object.
	 * @param bankIdentifier
	 *            The bank routing number
	 * @param alias
	 *            An alias name for the bank account
	 * @param address1
	 *            The address line 1 for the billing address of the bank account
	 * @param address2
	 *            The address line 2 for the billing address of the bank account
	 * @param careOf
	 *            The care of information for the billing address of the bank account
	 * @param postcode
	 *            The postcode/PIN code for the billing address of the bank account
	 * @param city
	 *            The city value of the billing address of the bank account
	 * @param district
	 *            The district value for the billing address of the bank account
	 * @param state
	 *            The state value for the billing address of the bank account
	 * @param country
	 *            The country value for the billing address of the bank account
	 * @param addressProofList
	 *            The list of address proof documents
	 * @param updateType
	 *            The update type
	 * @param accountId
	 *            The account ID
	 * @param bankCode
	 * 			  Bank code
	 */
	public void addBankAccount(Customer customer, String accountName, String accountNumber,
			String accountType, String bankIdentifier, String alias, String address1,
			String address2, String careOf, String postcode, String city, String district,
			String state, String country, List<AddressProof> addressProofList, String updateType,
			Integer accountId, String bankCode) {
		FinancialDetails bankAccount = createBankAccount(accountName, accountNumber, accountType,
				bankIdentifier, alias, address1, address2, careOf, postcode, city, district, state,
				country, addressProofList, updateType, accountId, bankCode);
		List<FinancialDetails> accountList = customer.getFinancialDetails();
		if (null == accountList) {
			accountList = new ArrayList<FinancialDetails>();
			customer.setFinancialDetails(accountList);
		}
		accountList.add(bankAccount);
	}

	/**
	 * Add a bank account for a merchant. Please see the {@link AccountData}
	 * object to understand the semantics of the various attributes and their
	 * possible values. If <code>address1</code> is null or empty, no address
	 * is set on the account.
	 * 
	 * @param merchant
	 *            The merchant object where the bank account is to be added
	 * @param accountName
	 *            The name of the account
	 * @param accountNumber
	 *            The account number
	 * @param accountType
	 *            The type of the account. Please see the {@link AccountData}
	 *            object.
	 * @param bankIdentifier
	 *            The bank routing number
	 * @param alias
	 *            An alias name for the bank account
	 * @param address1
	 *            The address line 1 for the billing address of the bank account
	 * @param address2
	 *            The address line 2 for the billing address of the bank account
	 * @param careOf
	 *            The care of information for the billing address of the bank account
	 * @param postcode
	 *            The postcode/PIN code for the billing address of the bank account
	 * @param city
	 *            The city value of the billing address of the bank account
	 * @param district
	 *            The district value for the billing address of the bank account
	 * @param state
	 *            The state value for the billing address of the bank account
	 * @param country
	 *            The country value for the billing address of the bank account
	 * @param addressProofList
	 *            The list of address proof documents
	 * @param updateType
	 *            The update type
	 * @param accountId
	 *            The account ID
	 */
    public void addBankAccount(Merchant merchant, String accountName, String accountNumber,
            String accountType, String bankIdentifier, String alias, String address1, String address2,
            String careOf, String postcode, String city, String district, String state, String country,
            List<AddressProof> addressProofList, String updateType, Integer accountId) {
        FinancialDetails bankAccount = createBankAccount(accountName, accountNumber, accountType,
                bankIdentifier, alias, address1, address2, careOf, postcode, city, district, state,
                country, addressProofList, updateType, accountId);
        List<FinancialDetails> accountList = merchant.getFinancialDetails();
        if (null == accountList) {
            accountList = new ArrayList<FinancialDetails>();
            merchant.setFinancialDetails(accountList);
        }
        accountList.add(bankAccount);
    }

	/**
	 * Create the bank account. Please see the {@link FinancialDetails} object to
	 * understand the semantics of various attributes and their possible values.
	 */
    public FinancialDetails createBankAccount(String accountName, String accountNumber,
            String accountType, String bankIdentifier, String alias, String address1, String address2,
            String careOf, String postcode, String city, String district, String state, String country,
            List<AddressProof> addressProofList, String updateType, Integer accountId) {
        AccountData accountData = new AccountData();
        accountData.setAccountName(accountName);
        accountData.setAccountNumber(accountNumber);
        accountData.setAccountType(accountType);
        // The bankIdentifier argument is stored as the routing number of the account.
        accountData.setRoutingNumber(bankIdentifier);
        accountData.setAlias(alias);
        accountData.setUpdateType(updateType);
        accountData.setAccountId(accountId);
        FinancialDetails bankAccount = new FinancialDetails();
        bankAccount.setAccountData(accountData);
        // Same address rule as the bank-code overload: address1 must be non-null and non-empty. A
        // whitespace-only value still creates an address. The bank code is never set by this
        // overload.
        if (null != address1 && !"".equals(address1)) {
            Address billingAddress = createAddress("B", address1, address2, careOf, postcode, city,
                    district, state, country, addressProofList);
            // The billing address is marked with the force-pincode flag "Y", as is done for card
            // accounts. The bank-code overload does not set this flag.
            billingAddress.setForcePincodeToSave("Y");
            accountData.setAddress(billingAddress);
        }
        return bankAccount;
    }

	/**
	 * Create the bank account with a bank code. Please see the {@link FinancialDetails} object to
	 * understand the semantics of various attributes and their possible values.
	 */
	public FinancialDetails createBankAccount(String accountName, String accountNumber,
			String accountType, String bankIdentifier, String alias, String address1, String address2,
			String careOf, String postcode, String city, String district, String state, String country,
			List<AddressProof> addressProofList, String updateType, Integer accountId, String bankCode) {
		AccountData accountData = new AccountData();
		accountData.setAccountName(accountName);
		accountData.setAccountNumber(accountNumber);
		accountData.setAccountType(accountType);
		accountData.setRoutingNumber(bankIdentifier);
		accountData.setAlias(alias);
		accountData.setUpdateType(updateType);
		accountData.setAccountId(accountId);

		//Setting bank code
		accountData.setBankCode(bankCode);

		FinancialDetails bankAccount = new FinancialDetails();
		bankAccount.setAccountData(accountData);
		// The address is built only when address1 is non-null and non-empty. A value made only of
		// spaces still counts as present, because it is not trimmed. When address1 is missing, all
		// other address arguments, including the proof list, are dropped.
		if (null != address1 && !"".equals(address1)) {
			Address billingAddress = createAddress("B", address1, address2, careOf, postcode, city,
					district, state, country, addressProofList);
			// Unlike the overload without a bank code, this billing address does not get the
			// force-pincode flag set to "Y". Callers switching between the two overloads will get
			// a different flag on the address.
			accountData.setAddress(billingAddress);
		}
		return bankAccount;
	}


	/**
	 * Add an other type of account for a customer. Please see the
	 * {@link OtherAccountData} for the semantics of various attributes and
	 * their possible values. Please see the {@link Address} for the semantics
	 * of various attributes and their possible values used to describe the
	 * billing address of the account. If the address proof list is not
	 * provided, pass a null value.
	 * 
	 * @param customer
	 *            The customer object where the other type of account details
	 *            are to be added
	 * @param accountName
	 *            The name of the account
	 * @param accountNumber
	 *            The account number
	 * @param accountType
	 *            The type of the account. Please see the
	 *            {@link OtherAccountData} object.
	 * @param alias
	 *            An alias name for the account
	 * @param address1
	 *            The address line 1 for the billing address of the account
	 * @param address2
	 *            The address line 2 for the billing address of the account
	 * @param careOf
	 *            The care of information for the billing address of the account
	 * @param postcode
	 *            The postcode/PIN code for the billing address of the account
	 * @param city
	 *            The city value of the billing address of the account
	 * @param district
	 *            The district value for the billing address of the account
	 * @param state
	 *            The state value for the billing address of the account
	 * @param country
	 *            The country value for the billing address of the account
	 * @param addressProofList
	 *            The list of address proof documents
	 * @param providerCompanyId
	 *            The Company Id of the provider of the other account
	 * @param providerCompanyName
	 *            The Company name of the provider of the other account
	 * @param updateType
	 *            The update type
	 * @param accountId
	 *            The account ID
	 */
    public void addOtherAccount(Customer customer, String accountName, String accountNumber,
            String accountType, String alias, String address1, String address2, String careOf,
            String postcode, String city, String district, String state, String country,
            List<AddressProof> addressProofList, Integer providerCompanyId, String providerCompanyName,
            String updateType, Integer accountId) {
        FinancialDetails cardAccount = createOtherAccount(accountName, accountNumber, accountType, alias,
                address1, address2, careOf, postcode, city, district, state, country, addressProofList,
                providerCompanyId, providerCompanyName, updateType, accountId);
        List<FinancialDetails> accountList = customer.getFinancialDetails();
        if (null == accountList) {
            accountList = new ArrayList<FinancialDetails>();
            customer.setFinancialDetails(accountList);
        }
        accountList.add(cardAccount);
    }

	public void addOtherAccount(Customer customer, String accountName, String accountNumber,
			String accountType, String alias, Integer providerCompanyId, String providerCompanyName,
			String updateType, Integer accountId) {
		// This customer variant takes no address at all. It delegates to the short
		// createOtherAccount, so the account has no billing address.
		FinancialDetails cardAccount = createOtherAccount(accountName, accountNumber, accountType, alias,
				providerCompanyId, providerCompanyName, updateType, accountId);
		List<FinancialDetails> accountList = customer.getFinancialDetails();
		if (null == accountList) {
			accountList = new ArrayList<FinancialDetails>();
			customer.setFinancialDetails(accountList);
		}
		accountList.add(cardAccount);
	}

	/**
	 * Add an other type of account for a merchant. Please see the
	 * {@link OtherAccountData} for the semantics of various attributes and
	 * their possible values. Please see the {@link Address} for the semantics
	 * of various attributes and their possible values used to describe the
	 * billing address of the account. If the address proof list is not
	 * provided, pass a null value.
	 * 
	 * @param merchant
	 *            The merchant object where the other type of account details
	 *            are to be added
	 * @param accountName
	 *            The name of the account
	 * @param accountNumber
	 *            The account number
	 * @param accountType
	 *            The type of the account. Please see the
	 *            {@link OtherAccountData} object.
	 * @param ignored
	 *            Not used
	 * @param alias
	 *            An alias name for the account
	 * @param address1
	 *            The address line 1 for the billing address of the account
	 * @param address2
	 *            The address line 2 for the billing address of the account
	 * @param careOf
	 *            The care of information for the billing address of the account
	 * @param postcode
	 *            The postcode/PIN code for the billing address of the account
	 * @param city
	 *            The city value of the billing address of the account
	 * @param district
	 *            The district value for the billing address of the account
	 * @param state
	 *            The state value for the billing address of the account
	 * @param country
	 *            The country value for the billing address of the account
	 * @param addressProofList
	 *            The list of address proof documents
	 * @param providerCompanyId
	 *            The Company Id of the provider of the other account
	 * @param providerCompanyName
	 *            The Company name of the provider of the other account
	 * @param updateType
	 *            The update type
	 * @param accountId
	 *            The account ID
	 */
    public void addOtherAccount(Merchant merchant, String accountName, String accountNumber,
            String accountType, String ignored, String alias, String address1, String address2, String careOf,
            String postcode, String city, String district, String state, String country,
            List<AddressProof> addressProofList, Integer providerCompanyId, String providerCompanyName,
            String updateType, Integer accountId) {
        // The ignored argument is never forwarded, so createOtherAccount gets the same values as
        // in the customer variant. The argument is there only to keep the parameter positions.
        FinancialDetails cardAccount = createOtherAccount(accountName, accountNumber, accountType, alias,
                address1, address2, careOf, postcode, city, district, state, country, addressProofList,
                providerCompanyId, providerCompanyName, updateType, accountId);
        List<FinancialDetails> accountList = merchant.getFinancialDetails();
        if (null == accountList) {
            accountList = new ArrayList<FinancialDetails>();
            merchant.setFinancialDetails(accountList);
        }
        accountList.add(cardAccount);
    }

	/**
	 * Create the other account object. Please see the {@link FinancialDetails}
	 * object to understand the semantics of various attributes and their
	 * possible values.
	 * 
	 * @param accountName
	 *            The name of the account
	 * @param accountNumber
	 *            The account number
	 * @param accountType
	 *            The type of the account.
	 * @param alias
	 *            An alias name for the account
	 * @param address1
	 *            The address line 1 for the billing address of the account
	 * @param address2
	 *            The address line 2 for the billing address of the account
	 * @param careOf
	 *            The care of information for the billing address of the account
	 * @param postcode
	 *            The postcode/PIN code for the billing address of the account
	 * @param city
	 *            The city value of the billing address of the account
	 * @param district
	 *            The district value for the billing address of the account
	 * @param state
	 *            The state value for the billing address of the account
	 * @param country
	 *            The country value for the billing address of the account
	 * @param addrProofList
	 *            The list of address proof documents
	 * @param providerCompanyId
	 *            The Company Id of the provider of the other account
	 * @param providerCompanyName
	 *            The Company name of the provider of the other account
	 * @param updateType
	 *            The update type
	 * @param accountId
	 *            The account ID
	 * 
	 * @return other account financial details object
	 */
    public FinancialDetails createOtherAccount(String accountName, String accountNumber,
            String accountType, String alias, String address1, String address2, String careOf,
            String postcode, String city, String district, String state, String country,
            List<AddressProof> addrProofList, Integer providerCompanyId, String providerCompanyName,
            String updateType, Integer accountId) {
        OtherAccountData otherAccountData = new OtherAccountData();
        otherAccountData.setAccountType(accountType);
        // The accountNumber argument is stored as the other-accounts ID. No separate account
        // number field is set.
        otherAccountData.setOtherAccountsId(accountNumber);
        otherAccountData.setAccountName(accountName);
        otherAccountData.setAlias(alias);
        otherAccountData.setProviderCompanyId(providerCompanyId);
        otherAccountData.setProviderCompanyName(providerCompanyName);
        otherAccountData.setUpdateType(updateType);
        otherAccountData.setAccountId(accountId);
        FinancialDetails account = new FinancialDetails();
        account.setOtherAccount(otherAccountData);
        // A billing address of type "B" is always attached, even when all address arguments are
        // null. The short overload below is the only way to build an other account with no
        // address.
        Address billingAddress = createAddress("B", address1, address2, careOf, postcode, city, district,
                state, country, addrProofList);
        otherAccountData.setAddress(billingAddress);
        return account;
    }

	/**
	 * Create the other account object. Please see the {@link FinancialDetails}
	 * object to understand the semantics of various attributes and their
	 * possible values.
	 *
	 * @param accountName
	 *            The name of the account
	 * @param accountNumber
	 *            The account number
	 * @param accountType
	 *            The type of the account.
	 * @param alias
	 *            An alias name for the account
	 * @param providerCompanyId
	 *            The Company Id of the provider of the other account
	 * @param providerCompanyName
	 *            The Company name of the provider of the other account
	 * @param updateType
	 *            The update type
	 * @param accountId
	 *            The account ID
	 *
	 * @return other account financial details object
	 */
	public FinancialDetails createOtherAccount(String accountName, String accountNumber,
			String accountType, String alias, Integer providerCompanyId, String providerCompanyName,
			String updateType, Integer accountId) {

		OtherAccountData otherAccountData = new OtherAccountData();
		otherAccountData.setAccountType(accountType);
		otherAccountData.setOtherAccountsId(accountNumber);
		otherAccountData.setAccountName(accountName);
		otherAccountData.setAlias(alias);
		otherAccountData.setProviderCompanyId(providerCompanyId);
		otherAccountData.setProviderCompanyName(providerCompanyName);
		otherAccountData.setUpdateType(updateType);
		otherAccountData.setAccountId(accountId);
		// This overload never sets an address on the other account data.
		FinancialDetails account = new FinancialDetails();
		account.setOtherAccount(otherAccountData);
		return account;
	}

    /**
     * Builds a merchant object for a company.
     * 
     * @param companyName
     *            The name of the company
     * @param emailDetails
     *            The contact e-mail details of the company
     * @param companyCode
     *            The company code
     * @param employeeSize
     *            The size of the company in terms of number of employees
     * @param loginId
     *            The merchant login ID.
     * @param loginPassword
     *            The password to be associated with the login of the merchant.
     * @param merchantCategoryType
     *            The category type of the merchant. See {@link Merchant} for
     *            possible values.
     * @param referenceId
     *            The reference ID of the merchant.
     * @param companyClassificationList
     *            The list of company classifications.
     * @param companyType
     *            The type of company
     * @param companyPreferences
     *            The list of company preferences.
     * @return The merchant object.
     */
    public Merchant createMerchantAsCompany(String companyName, EmailDetails emailDetails,
            String companyCode, String employeeSize, String loginId, String loginPassword,
            String merchantCategoryType, String referenceId, List<CompanyClassification> companyClassificationList,
            String companyType, List<CompanyPreferences> companyPreferences) {
        Company company = createCompany(companyName, emailDetails, companyCode, employeeSize, null,
                companyClassificationList, companyPreferences);
        // Only the company is supplied and the first argument is left null, so the merchant is
        // built as a company rather than as a person.
        CustomerOrMerchantType companyOrPerson = new CustomerOrMerchantType(null, company);
        // Only this variant passes a company type to the merchant. The other company variants
        // always pass null for it, and this one always passes null phone details to the company.
        Merchant merchant = new Merchant(companyOrPerson, null, loginId, loginPassword, referenceId, companyType);
        merchant.setMerchantCategoryType(merchantCategoryType);
        return merchant;
    }

    /**
     * Builds a merchant object for a company with the contact phone details
     * of the company.
     * 
     * @param companyName
     *            The name of the company
     * @param emailDetails
     *            The contact e-mail details of the company
     * @param phoneDetails
     *            the contact phone details of the company
     * @param companyCode
     *            The company code
     * @param employeeSize
     *            The size of the company in terms of number of employees
     * @param loginId
     *            The merchant login ID.
     * @param loginPassword
     *            The password to be associated with the login of the merchant.
     * @param merchantCategoryType
     *            The category type of the merchant. See {@link Merchant} for
     *            possible values.
     * @param referenceId
     *            The reference ID of the merchant.
     * @param companyClassificationList
     *            The list of company classifications.
     * @return The merchant object.
     */
    public Merchant createMerchantAsCompany(String companyName, EmailDetails emailDetails,
            List<PhoneDetails> phoneDetails, String companyCode, String employeeSize,
            String loginId, String loginPassword, String merchantCategoryType, String referenceId,
            List<CompanyClassification> companyClassificationList) {
        Company company = createCompany(companyName, emailDetails, companyCode, employeeSize, phoneDetails,
                companyClassificationList, null);
        CustomerOrMerchantType companyOrPerson = new CustomerOrMerchantType(null, company);
        // The company type is null here; use the variant with a companyType argument when it is
        // needed. Company preferences are also null in this variant.
        Merchant merchant = new Merchant(companyOrPerson, null, loginId, loginPassword, referenceId, null);
        merchant.setMerchantCategoryType(merchantCategoryType);
        return merchant;
    }

    /**
     * Builds a merchant object for a company with the contact phone details
     * and the preferences of the company.
     * 
     * @param companyName
     *            The name of the company
     * @param emailDetails
     *            The contact e-mail details of the company
     * @param phoneDetails
     *            the contact phone details of the company
     * @param companyCode
     *            The company code
     * @param employeeSize
     *            The size of the company in terms of number of employees
     * @param loginId
     *            The merchant login ID.
     * @param loginPassword
     *            The password to be associated with the login of the merchant.
     * @param merchantCategoryType
     *            The category type of the merchant. See {@link Merchant} for
     *            possible values.
     * @param referenceId
     *            The reference ID of the merchant.
     * @param companyClassificationList
     *            The list of company classifications.
     * @param companyPreferences
     *            The list of company preferences for the provided company.
     * @return The merchant object.
     */
    public Merchant createMerchantAsCompany(String companyName, EmailDetails emailDetails,
            List<PhoneDetails> phoneDetails, String companyCode, String employeeSize,
            String loginId, String loginPassword, String merchantCategoryType, String referenceId,
            List<CompanyClassification> companyClassificationList, List<CompanyPreferences> companyPreferences) {
        Company company = createCompany(companyName, emailDetails, companyCode, employeeSize, phoneDetails,
                companyClassificationList, companyPreferences);
        CustomerOrMerchantType companyOrPerson = new CustomerOrMerchantType(null, company);
        Merchant merchant = new Merchant(companyOrPerson, null, loginId, loginPassword, referenceId, null);
        merchant.setMerchantCategoryType(merchantCategoryType);
        return merchant;
    }

    /**
     * Builds the request to search a merchant as company by its merchant ID.
     * 
     * @param superUserMerchantID
     *            The merchant ID to search for.
     * @return The search request.
     */
    public Interface getSearchByMerchantIdRequestForMerchantAsCompany(Integer superUserMerchantID) {
        SearchMerchantRQ request = new SearchMerchantRQ();
        // Security data is attached first, taking the current credential and merchant settings of
        // this builder. If those settings change later, this request keeps the values it had when
        // it was built.
        setSecurityData(request);
        // The search request needs a merchant with a company side even though only the ID is
        // searched on. A placeholder company is built with just a name and no other data to fill
        // that slot.
        CustomerOrMerchantType dummyCompanyOrPerson = new CustomerOrMerchantType(null, new Company("dumy",null,null));
        // The merchant ID to search for goes in the second constructor argument. All login,
        // reference and company type values are left null because the search uses only the ID.
        Merchant merchant = new Merchant(dummyCompanyOrPerson, superUserMerchantID, null, null, null, null);
        SearchData searchData = new SearchData();
        List<ParameterType> additionalDataList = new ArrayList<>();
        searchData.setLstAdditionalData(additionalDataList);
        // This parameter makes the search match on the merchant ID carried by the merchant above.
        // The list is attached to the search data before the entry is added, so the entry becomes
        // part of the request through the shared reference.
        additionalDataList.add(new ParameterType("SEARCH_CRITERIA", "(MERCHANT_ID)", null));
        request.setMerchant(merchant);
        request.setSearchData(searchData);
        // The search request is wrapped in a merchant interface, which is then wrapped in the
        // outer interface. This nesting is the shape in which the request is returned to the
        // caller.
        MerchantInterface merchantInterface = new MerchantInterface();
        merchantInterface.setSearchRQ(request);
        Interface returnValue = new Interface();
        returnValue.setMerchantInterface(merchantInterface);
        return returnValue;
    }

    /**
     * Builds a merchant object for a company with a given merchant ID.
     * 
     * @param id
     *            The merchant ID
     * @param companyName
     *            The name of the company
     * @param emailDetails
     *            The contact e-mail details of the company
     * @param companyCode
     *            The company code
     * @param employeeSize
     *            The size of the company in terms of number of employees
     * @param loginId
     *            The merchant login ID.
     * @param loginPassword
     *            The password to be associated with the login of the merchant.
     * @param merchantCategoryType
     *            The category type of the merchant. See {@link Merchant} for
     *            possible values.
     * @param referenceId
     *            The reference ID of the merchant.
     * @param companyClassificationList
     *            The list of company classifications.
     * @return The merchant object.
     */
    public Merchant createMerchantAsCompany(Integer id, String companyName, EmailDetails emailDetails,
            String companyCode, String employeeSize, String loginId, String loginPassword,
            String merchantCategoryType, String referenceId, List<CompanyClassification> companyClassificationList) {
        Company company = createCompany(companyName, emailDetails, companyCode, employeeSize, null,
                companyClassificationList, null);
        CustomerOrMerchantType companyOrPerson = new CustomerOrMerchantType(null, company);
        // The merchant ID is not passed to the constructor here, where the search request places
        // it. It is applied by the setter below instead, with the same result. The company type is
        // always null in this variant.
        Merchant merchant = new Merchant(companyOrPerson, null, loginId, loginPassword, referenceId, null);
        merchant.setMerchantCategoryType(merchantCategoryType);
        merchant.setMerchantId(id);
        return merchant;
    }

    /**
     * The create request builder operation to create the machine.
     * 
     * @param machineID
     *            The user defined machine Id
     * @param serialNumber
     *            The serial number of the machine.
     * @param platform
     *            The platform value of the machine.
     * @param description
     *            The machine description.
     * @return The request object to create a machine.
     */
    public Interface getCreateRequestForMachine(String machineID, String serialNumber, String platform,
            String description) {
        // The description is set on the machine before it is handed on to build the create
        // request.
        Machine machine = new Machine(machineID, serialNumber, platform);
        machine.setDescription(description);
        return populateDeviceCreateRQ(machine);
    }

    /**
     * Builds a device create request for the given machine, wrapped as DeviceInterface inside
     * Interface.
     */
    public Interface getCreateRequestForMachine(Machine machine) {
        return populateDeviceCreateRQ(machine);
    }

    private Interface populateDeviceCreateRQ(Machine machine) {
        CreateDeviceRQ request = new CreateDeviceRQ();
        request.setMachine(machine);
        setSecurityData(request);
        if (locationMerchantId != null) {
            request.setLocation(new Location(locationMerchantId, null));
        }
        DeviceInterface di = new DeviceInterface();
        di.setCreateRQ(request);
        Interface deviceInterface = new Interface();
        deviceInterface.setDeviceInterface(di);
        return deviceInterface;
    }

    public Interface getUpdateRequestForMachine(Machine machine) {
        UpdateDeviceRQ request = new UpdateDeviceRQ();
        request.setMachine(machine);
        setSecurityData(request);
        if (locationMerchantId != null) {
            request.setLocation(new Location(locationMerchantId, null));
        }
        DeviceInterface di = new DeviceInterface();
        di.setUpdateRQ(request);
        Interface deviceInterface = new Interface();
        deviceInterface.setDeviceInterface(di);
        return deviceInterface;
    }

    /**
     * Method to send a Request to get the device configuration details
     * 
     * @return {@link Interface} object
     */
    public Interface getMachineConfigRequest() {
        MachineConfigRQ request = new MachineConfigRQ();
        setSecurityData(request);
        DeviceInterface deviceInterfaceRQ = new DeviceInterface();
        deviceInterfaceRQ.setMachineConfigRQ(request);
        Interface interfaceRQ = new Interface();
        interfaceRQ.setDeviceInterface(deviceInterfaceRQ);
        return interfaceRQ;
    }

    /**
     * The machine is rebuilt from code, key and secret alone, so no other Machine field is sent
     * with a delete.
     */
    public Interface getDeleteRequestForMachine(String code, String key, String secret) {
        Machine machine = new Machine(code, key, secret);
        DeleteDeviceRQ request = new DeleteDeviceRQ();
        request.setMachine(machine);
        setSecurityData(request);
        if (locationMerchantId != null) {
            request.setLocation(new Location(locationMerchantId, null));
        }
        DeviceInterface di = new DeviceInterface();
        di.setDeleteRQ(request);
        Interface deviceInterface = new Interface();
        deviceInterface.setDeviceInterface(di);
        return deviceInterface;
    }

    /**
     * deleteEntity and ids are passed through unchanged, and no location is attached even when
     * locationMerchantId is set.
     */
    public Interface getDeleteRequestForDeviceConfig(String deleteEntity, List<Integer> ids) {
        DeleteDeviceConfigRQ request = new DeleteDeviceConfigRQ();
        DeleteDeviceConfigRQ.DeleteDeviceConfigData deleteDeviceConfigData = new DeleteDeviceConfigRQ.DeleteDeviceConfigData();
        deleteDeviceConfigData.setDeleteEntity(deleteEntity);
        deleteDeviceConfigData.setIds(ids);
        setSecurityData(request);
        request.setDeleteDeviceConfigData(deleteDeviceConfigData);
        DeviceInterface di = new DeviceInterface();
        di.setDeleteDeviceConfigRQ(request);
        Interface deviceInterface = new Interface();
        deviceInterface.setDeviceInterface(di);
        return deviceInterface;
    }

    /**
     * Same wrapping as the delete request, but the request is placed in the disable slot of
     * DeviceInterface.
     */
    public Interface getDisableRequestForMachine(String code, String key, String secret) {
        Machine machine = new Machine(code, key, secret);
        DisableDeviceRQ request = new DisableDeviceRQ();
        request.setMachine(machine);
        setSecurityData(request);
        if (locationMerchantId != null) {
            request.setLocation(new Location(locationMerchantId, null));
        }
        DeviceInterface di = new DeviceInterface();
        di.setDisableRQ(request);
        Interface deviceInterface = new Interface();
        deviceInterface.setDeviceInterface(di);
        return deviceInterface;
    }

    public Interface getEnableRequestForMachine(String code, String key, String secret) {
        Machine machine = new Machine(code, key, secret);
        EnableDeviceRQ request = new EnableDeviceRQ();
        request.setMachine(machine);
        setSecurityData(request);
        if (locationMerchantId != null) {
            request.setLocation(new Location(locationMerchantId, null));
        }
        DeviceInterface di = new DeviceInterface();
        di.setEnableRQ(request);
        Interface deviceInterface = new Interface();
        deviceInterface.setDeviceInterface(di);
        return deviceInterface;
    }

    public Interface getCreateMerchantAsCompanyRequest(Merchant merchant) {
        CreateMerchantRQ request = new CreateMerchantRQ(merchant);
        setSecurityData(request);
        MerchantInterface mi = new MerchantInterface();
        mi.setCreateRQ(request);
        Interface merchantInterface = new Interface();
        merchantInterface.setMerchantInterface(mi);
        return merchantInterface;
    }

    /**
     * Same as getCreateMerchantAsCompanyRequest, except the employees travel in the same create
     * request as the merchant.
     */
    public Interface createNewMerchantAndEmployee(Merchant merchant, List<Employee> employeeList) {
        CreateMerchantRQ request = new CreateMerchantRQ(merchant, employeeList);
        setSecurityData(request);
        MerchantInterface mi = new MerchantInterface();
        mi.setCreateRQ(request);
        Interface merchantInterface = new Interface();
        merchantInterface.setMerchantInterface(mi);
        return merchantInterface;
    }

    /**
     * This method creates a request to update a merchant.
     * 
     * @param merchant
     */
    public Interface getUpdateMerchantAsCompanyRequest(Merchant merchant) {
        UpdateMerchantRQ request = new UpdateMerchantRQ(merchant);
        setSecurityData(request);
        MerchantInterface mi = new MerchantInterface();
        mi.setUpdateRQ(request);
        Interface merchantInterface = new Interface();
        merchantInterface.setMerchantInterface(mi);
        return merchantInterface;
    }

    /**
     * This method creates a request to generate printing text data that can be
     * converted to QR code.
     * 
     * @param locationList
     */
    public Interface generateQRCode(List<Location> locationList) {
        GenerateQRCodeRQ request = new GenerateQRCodeRQ(locationList);
        setSecurityData(request);
        request.setLocation(locationList);
        MerchantInterface mi = new MerchantInterface();
        mi.setGenerateQRCodeRQ(request);
        Interface merchantInterface = new Interface();
        merchantInterface.setMerchantInterface(mi);
        return merchantInterface;
    }

    /**
     * Method to fetch the Merchant Points details
     * 
     * @param rule
     */
    public Interface fetchMerchantPointsreason(MerchantPointsEarnedReason rule) {
        MerchantPointsEarnedReasonRQ request = new MerchantPointsEarnedReasonRQ(rule);
        setSecurityData(request);
        MerchantInterface mi = new MerchantInterface();
        mi.setMerchantPointsEarnedReasonRQ(request);
        Interface merchantInterface = new Interface();
        merchantInterface.setMerchantInterface(mi);
        return merchantInterface;
    }

    /**
     * Method to fetch the Customer Points details
     * 
     * @param rule
     */
    public Interface fetchCustomerPointsreason(CustomerPointsEarnedReason rule) {
        CustomerPointsEarnedReasonRQ request = new CustomerPointsEarnedReasonRQ(rule);
        setSecurityData(request);
        CustomerInterface ci = new CustomerInterface();
        ci.setCustomerPointsEarnedReasonRQ(request);
        Interface customerInterface = new Interface();
        customerInterface.setCustomerInterface(ci);
        return customerInterface;
    }

    /**
     * Only the auth variant carries a schedule type. The settle and void variants below set none.
     */
    public Interface getAuthRequestForPointsRedeem(String merchantId, Transaction transaction, Customer customer,
            ProgramData pd, Order order, ScheduleType scheduleType) {
        AuthRQ request = new AuthRQ();
        setSecurityData(request);
        request.setScheduleType(scheduleType);
        setTransactionRequestBaseData(merchantId, transaction, customer, pd, order, request);
        TransactionInterface ti = new TransactionInterface();
        ti.setAuthRQ(request);
        Interface rootRequestInterface = new Interface();
        rootRequestInterface.setTransactionInterface(ti);
        return rootRequestInterface;
    }

    public Interface getSettleRequestForPointsRedeem(String merchantId, Transaction transaction, Customer customer,
            ProgramData pd, Order order) {
        SettleRQ request = new SettleRQ();
        HandyLogger.debug("Creating getSettleRequestForPointsRedeem Requests  ");
        setSecurityData(request);
        setTransactionRequestBaseData(merchantId, transaction, customer, pd, order, request);
        TransactionInterface ti = new TransactionInterface();
        ti.setSettleRQ(request);
        Interface rootRequestInterface = new Interface();
        rootRequestInterface.setTransactionInterface(ti);
        return rootRequestInterface;
    }

    /**
     * The void is built as a ReversalRQ but placed in the void slot of TransactionInterface.
     */
    public Interface getVoidRequestForPointsRedeem(String merchantId, Transaction transaction, Customer customer,
            ProgramData pd, Order order) {
        ReversalRQ request = new ReversalRQ();
        HandyLogger.debug("Creating getVoidRequestForPointsRedeem Requests  ");
        setSecurityData(request);
        setTransactionRequestBaseData(merchantId, transaction, customer, pd, order, request);
        TransactionInterface ti = new TransactionInterface();
        ti.setVoidRQ(request);
        Interface rootRequestInterface = new Interface();
        rootRequestInterface.setTransactionInterface(ti);
        return rootRequestInterface;
    }

    /**
     * Shared by the auth, settle and void points requests. customer must be non-null, because its
     * getters are called without a check.
     */
    private void setTransactionRequestBaseData(String merchantId, Transaction transaction, Customer customer,
            ProgramData pd, Order order, TransactionRequestBase request) {
        HandyLogger.debug("Creating setTransactionRequestBaseData Requests  ");
        // Only code, type and transaction security are copied, so no other Customer field reaches
        // the request.
        CustomerData customerData = new CustomerData();
        customerData.setCustomerCode(customer.getCustomerCode());
        customerData.setCustomerType(customer.getCustomerType());
        customerData.setTransactionSecurity(customer.getTransactionSecurity());
        request.setTransaction(transaction);
        List<FinancialDetails> financialDetails = new ArrayList<FinancialDetails>();
        // The program data travels as the sole entry of a one-element financial details list.
        FinancialDetails fds = new FinancialDetails();
        fds.setProgramData(pd);
        financialDetails.add(fds);
        request.setFinancialDetails(financialDetails);
        request.setCustomer(customerData);
        List<Order> orders = new ArrayList<Order>();
        // A null order still yields a one-element list, because ArrayList accepts null.
        orders.add(order);
        request.setOrders(orders);
        Location location = new Location();
        // merchantId must be a decimal string within int range. For example, "1042" becomes 1042,
        // while null, "" or "12a" throws NumberFormatException before the location is set.
        location.setMerchantId(Integer.parseInt(merchantId));
        request.setLocation(location);
    }

    /**
     * generates request Bill Pay
     * 
     * @param customer
     * @param billerCode
     * @param billerSubcode
     * @param billerProduct
     * @param billPayType
     * @param accountCode
     * @param accountValue
     * @param amount
     * @param fees
     * @param feeName
     * @param financialDetails
     * @param currencyCode
     * @param countryCode
     * @param clientTransactionId
     * @param scheduleType
     */
    public Interface getRequestForBillPay(Customer customer, String billerCode, String billerSubcode,
            String billerProduct, String billPayType, String accountCode, String accountValue, Double amount, Double fees,
            String feeName, FinancialDetails financialDetails, String currencyCode, String countryCode,
            String clientTransactionId, ScheduleType scheduleType) {

        Transaction transaction = new Transaction();
        transaction.setClientTransactionId(clientTransactionId);
        transaction.setType("BILL_PAYMENT");
        transaction.setAmount(amount);
        // fees is unboxed without a check, so a null fee throws NullPointerException here. The
        // purchase request instead skips the fee when fees is null.
        transaction.setFees(new Transaction.Fee(fees.doubleValue(), feeName));
        // The timestamp is taken when the request is built, not when it is sent.
        transaction.setStrTimeStamp(DateUtils.getFormattedDateTime());
        transaction.setCurrencyCode(currencyCode);
        transaction.setCountryCode(countryCode);

        CustomerData customerData = new CustomerData();
        customerData.setCustomerCode(customer.getCustomerCode());
        customerData.setCustomerType(customer.getCustomerType());
        customerData.setTransactionSecurity(customer.getTransactionSecurity());

        List<BillPayData> billPayDatas = new ArrayList<BillPayData>();
        BillPayData bpd = new BillPayData();
        // The entry is added before it is filled. This works because the list holds the same
        // object that the setters below change.
        billPayDatas.add(bpd);

        bpd.setBillerCode(billerCode);
        bpd.setBillerSubcode(billerSubcode);
        // An empty product string is treated like null and leaves the biller product unset.
        if (billerProduct != null && !"".equals(billerProduct)) {
            bpd.setBillerProduct(billerProduct);
        }
        bpd.setBillPayType(billPayType);
        List<BillerAccountData> bpd_bads = new ArrayList<BillerAccountData>();
        // Exactly one account code/value pair is sent per bill payment.
        bpd_bads.add(new BillerAccountData(accountCode, accountValue));
        bpd.setBillerAccountDatas(bpd_bads);
        // The same amount and fee are set both on the transaction and on the bill pay entry.
        bpd.setAmount(amount);
        bpd.setFees(fees);

        AuthRQ request = new AuthRQ();
        setSecurityData(request);
        request.setTransaction(transaction);
        request.setCustomer(customerData);
        request.setBillPayDatas(billPayDatas);
        List<FinancialDetails> financialDetailsList = new ArrayList<FinancialDetails>();
        // A null financialDetails still produces a one-element list holding null.
        financialDetailsList.add(financialDetails);
        request.setFinancialDetails(financialDetailsList);
        request.setScheduleType(scheduleType);

        TransactionInterface ti = new TransactionInterface();
        ti.setAuthRQ(request);

        Interface rootRequestInterface = new Interface();
        rootRequestInterface.setTransactionInterface(ti);

        return rootRequestInterface;
    }

    /**
     * Generates purchase requests.
     */
    public Interface getRequestForPurchase(Customer customer, Integer merchantId, String deviceId, List<Order> orders,
            Double amount, Double fees, String feeName, List<FinancialDetails> financialDetails, String currencyCode,
            String countryCode, String clientTransactionId, ScheduleType scheduleType, List<String> offercodes,
            TransactionAdditionalDiscount discount, Double tip, List<TransactionImage> transactionImages, List<OfferPointDetails> offerPointsDetails,
            Double pointsRedeemedAmount, List<StorePointDetails> storePointDetailsList) {

        Transaction transaction = new Transaction();
        transaction.setClientTransactionId(clientTransactionId);
        transaction.setType("PURCHASE");
        transaction.setAmount(amount);
        // A fee is attached only when both the amount and a non-empty name are given. Otherwise
        // the transaction carries no Fee.
        if(fees !=null && feeName !=null && !"".equals(feeName)){
        transaction.setFees(new Transaction.Fee(fees.doubleValue(), feeName));
        }
        transaction.setStrTimeStamp(DateUtils.getFormattedDateTime());
        transaction.setCurrencyCode(currencyCode);
        transaction.setCountryCode(countryCode);
        transaction.setOffercodes(offercodes);
        transaction.setTransactionAddtionalDiscount(discount);
        transaction.setTransactionImages(transactionImages);
        // Stays null when no customer is given, so the sale is sent without customer data.
        CustomerData customerData = null;
        // The optional values below are set only when non-null, so Transaction keeps its own
        // defaults otherwise.
        if (tip != null) {
            transaction.setTip(tip);
        }
        if (offerPointsDetails != null) {
            transaction.setOfferPointsDetailsList(offerPointsDetails);
        }
        if (storePointDetailsList != null) {
            transaction.setStorePointDetailsList(storePointDetailsList);
        }
        if (pointsRedeemedAmount != null) {
            // The redeemed points amount is sent as the transaction discount amount.
            transaction.setDiscountAmount(pointsRedeemedAmount);
        }

        if (customer != null) {
            customerData = new CustomerData();
            // Only the customer code is null-checked. Type and transaction security are copied
            // even when null.
            if (customer.getCustomerCode() != null) {
                customerData.setCustomerCode(customer.getCustomerCode());
            }
            customerData.setCustomerType(customer.getCustomerType());
            customerData.setTransactionSecurity(customer.getTransactionSecurity());
        }

        Location location = null;
        // A location is created when either id is present. The other field may then be null, for
        // example merchant 7 with no device id.
        if (merchantId != null || deviceId != null) {
            location = new Location();
            location.setMerchantId(merchantId);
            location.setDeviceId(deviceId);
        }
        SaleRQ request = new SaleRQ();
        setSecurityData(request);
        request.setTransaction(transaction);
        request.setLocation(location);
        request.setCustomer(customerData);
        // orders and financialDetails are passed as given, not wrapped in new lists like the other
        // builders do.
        request.setOrders(orders);
        
        request.setFinancialDetails(financialDetails);
        request.setScheduleType(scheduleType);

        TransactionInterface ti = new TransactionInterface();
        ti.setSaleRQ(request);

        Interface rootRequestInterface = new Interface();
        rootRequestInterface.setTransactionInterface(ti);

        return rootRequestInterface;
    }

    /**
     * Generates put money to person's account request.
     */
    public Interface getRequestForTransfer(Customer customer, Double amount, FinancialDetails financialDetails,
            Customer receiverCustomer, ReceiverFinancialDetails receiverFinancialDetails, String alias,
            Memo memo, String currencyCode, String countryCode, String clientTransactionId,
            ScheduleType scheduleType) {

        Transaction transaction = new Transaction();
        transaction.setClientTransactionId(clientTransactionId);
        // Transfer, add money stage and add money auth all use the type "TRANSFER", so the outer
        // request type is what tells them apart.
        transaction.setType("TRANSFER");
        transaction.setAmount(amount);
        transaction.setStrTimeStamp(DateUtils.getFormattedDateTime());
        transaction.setCurrencyCode(currencyCode);
        transaction.setCountryCode(countryCode);

        CustomerData customerData = null;
        if (customer != null) {
            customerData = new CustomerData();
            customerData.setCustomerCode(customer.getCustomerCode());
            customerData.setCustomerType(customer.getCustomerType());
            customerData.setTransactionSecurity(customer.getTransactionSecurity());
        }

        ReceiverData rd = new ReceiverData();
        // The single receiver gets the full transaction amount, so the sent and received amounts
        // always match.
        rd.setAmount(amount);
        rd.setMemo(memo);
        // the receiver is addressed either by alias or by customer code
        if (receiverCustomer != null && alias == null) {
            // When both an alias and a receiver customer are given, only the alias identifies the
            // receiver.
            rd.setCustomerCode(receiverCustomer.getCustomerCode());
        }
        if (receiverFinancialDetails != null) {
            List<ReceiverFinancialDetails> rfds = new ArrayList<ReceiverFinancialDetails>();
            rfds.add(receiverFinancialDetails);
            rd.setFinancialDatas(rfds);
        }
        // Set unconditionally, so a null alias is passed on as null.
        rd.setAlias(alias);

        AuthRQ request = new AuthRQ();
        setSecurityData(request);
        request.setTransaction(transaction);
        request.setCustomer(customerData);

        List<FinancialDetails> financialDetailsList = new ArrayList<FinancialDetails>();
        financialDetailsList.add(financialDetails);
        request.setFinancialDetails(financialDetailsList);

        List<ReceiverData> receiverDataList = new ArrayList<ReceiverData>();
        receiverDataList.add(rd);

        request.setReceiverDatas(receiverDataList);
        request.setScheduleType(scheduleType);

        TransactionInterface ti = new TransactionInterface();
        ti.setAuthRQ(request);

        Interface rootRequestInterface = new Interface();
        rootRequestInterface.setTransactionInterface(ti);

        return rootRequestInterface;
    }

    /**
     * Generates add money stage request.
     * 
     * @param customer
     * @param financialDetails
     * @param amount
     * @param currencyCode
     * @param clientTransactionId
     */
    public Interface getRequestForAddMoneyStage(Customer customer, FinancialDetails financialDetails, Double amount,
            Customer receiverCustomer, ReceiverFinancialDetails receiverFinancialDetails, Memo memo, String currencyCode,
            String countryCode, String clientTransactionId, String comments, String externalReferenceNumber) {

        Transaction transaction = new Transaction();
        transaction.setClientTransactionId(clientTransactionId);
        transaction.setType("TRANSFER");
        transaction.setAmount(amount);
        transaction.setStrTimeStamp(DateUtils.getFormattedDateTime());
        transaction.setCurrencyCode(currencyCode);
        transaction.setCountryCode(countryCode);

        // Comments and the external reference are set only when non-null, leaving the Transaction
        // defaults otherwise.
        if (comments != null) {
            transaction.setComments(comments);
        }

        if (externalReferenceNumber != null) {
            transaction.setExternalReferenceNumber(externalReferenceNumber);
        }

        CustomerData customerData = null;
        if (customer != null) {
            customerData = new CustomerData();
            customerData.setCustomerCode(customer.getCustomerCode());
            customerData.setCustomerType(customer.getCustomerType());
            customerData.setTransactionSecurity(customer.getTransactionSecurity());
        }

        ReceiverData rd = new ReceiverData();
        rd.setAmount(amount);
        rd.setMemo(memo);
        // There is no alias in the add money requests, so a given receiver customer always
        // supplies the customer code.
        if (receiverCustomer != null) {
            rd.setCustomerCode(receiverCustomer.getCustomerCode());
        }
        if (receiverFinancialDetails != null) {
            List<ReceiverFinancialDetails> rfds = new ArrayList<ReceiverFinancialDetails>();
            rfds.add(receiverFinancialDetails);
            rd.setFinancialDatas(rfds);
        }

        StageRQ request = new StageRQ();
        setSecurityData(request);
        request.setTransaction(transaction);
        request.setCustomer(customerData);

        List<FinancialDetails> financialDetailsList = new ArrayList<FinancialDetails>();
        financialDetailsList.add(financialDetails);
        request.setFinancialDetails(financialDetailsList);

        List<ReceiverData> receiverDataList = new ArrayList<ReceiverData>();
        receiverDataList.add(rd);

        request.setReceiverDatas(receiverDataList);

        TransactionInterface ti = new TransactionInterface();
        ti.setStageRQ(request);

        Interface rootRequestInterface = new Interface();
        rootRequestInterface.setTransactionInterface(ti);

        return rootRequestInterface;
    }

    /**
     * Generates add money auth request.
     * 
     * @param customer
     * @param financialDetails
     * @param amount
     * @param currencyCode
     * @param clientTransactionId
     */
    public Interface getRequestForAddMoneyAuth(Customer customer, FinancialDetails financialDetails, Double amount,
            Customer receiverCustomer, ReceiverFinancialDetails receiverFinancialDetails, Memo memo, String currencyCode,
            String countryCode, String clientTransactionId, boolean isOffline, String transactionStatus,
            String comments, String hostRefId, String hostService) {

        Transaction transaction = new Transaction();
        transaction.setClientTransactionId(clientTransactionId);
        // clientTransactionId must parse as an int, because it also becomes the numeric
        // transaction id. For example, "5001" gives 5001, while null, "TX-1" or "3000000000"
        // throws NumberFormatException.
        transaction.setTransactionId(Integer.parseInt(clientTransactionId));
        transaction.setType("TRANSFER");
        transaction.setAmount(amount);
        transaction.setStrTimeStamp(DateUtils.getFormattedDateTime());
        transaction.setCurrencyCode(currencyCode);
        transaction.setCountryCode(countryCode);
        // Unlike the stage request, status, comments and host fields are set even when null.
        transaction.setTransactionStatus(transactionStatus);
        transaction.setComments(comments);
        transaction.setHostTransactionId(hostRefId);
        transaction.setHostService(hostService);

        CustomerData customerData = null;
        if (customer != null) {
            customerData = new CustomerData();
            customerData.setCustomerCode(customer.getCustomerCode());
            customerData.setCustomerType(customer.getCustomerType());
            customerData.setTransactionSecurity(customer.getTransactionSecurity());
        }

        ReceiverData rd = new ReceiverData();
        rd.setAmount(amount);
        rd.setMemo(memo);
        if (receiverCustomer != null) {
            rd.setCustomerCode(receiverCustomer.getCustomerCode());
        }
        if (receiverFinancialDetails != null) {
            List<ReceiverFinancialDetails> rfds = new ArrayList<ReceiverFinancialDetails>();
            rfds.add(receiverFinancialDetails);
            rd.setFinancialDatas(rfds);
        }

        AuthRQ request = new AuthRQ();
        setSecurityData(request);
        request.setTransaction(transaction);
        request.setCustomer(customerData);
        // The offline flag is carried only on this add money auth request.
        request.setIsOffline(isOffline);

        List<FinancialDetails> financialDetailsList = new ArrayList<FinancialDetails>();
        financialDetailsList.add(financialDetails);
        request.setFinancialDetails(financialDetailsList);

        List<ReceiverData> receiverDataList = new ArrayList<ReceiverData>();
        receiverDataList.add(rd);

        request.setReceiverDatas(receiverDataList);

        TransactionInterface ti = new TransactionInterface();
        ti.setAuthRQ(request);

        Interface rootRequestInterface = new Interface();
        rootRequestInterface.setTransactionInterface(ti);

        return rootRequestInterface;
    }

    /**
     * Generates put money to persons' accounts request.
     */
    public Interface getRequestForTransfer(Customer customer, Double amount, FinancialDetails financialDetails,
            List<Customer> receiverCustomers, ReceiverFinancialDetails receiverFinancialDetails, List<String> aliases,
            Memo memo, String currencyCode, String countryCode, String clientTransactionId,
            ScheduleType scheduleType) {
        // Delegates to the list-based overload, passing null just before aliases and as the last
        // argument.
        return getRequestForTransfer(customer, amount, financialDetails, receiverCustomers, receiverFinancialDetails, null,
                aliases, memo, currencyCode, countryCode, clientTransactionId, scheduleType, null);
    }

	/**
	 * Builds a TRANSFER request with one receiver entry per receiving customer or alias. Each
	 * receiver is given the same amount as the transaction.
	 */
	public Interface getRequestForTransfer(Customer customer, Double amount, FinancialDetails financialDetails,
			List<Customer> receivingCustomers, ReceiverFinancialDetails receiverFinancialDetails, Person person, List<String> receivingAliases, Memo memo,
			String currencyCode, String countryCode, String clientTransactionId, ScheduleType schedule, String transactionMode) {

		Transaction transactionNode = new Transaction();
		transactionNode.setClientTransactionId(clientTransactionId);
		transactionNode.setType("TRANSFER");
		transactionNode.setAmount(amount);
		// The timestamp is taken when the request is built, not when it is sent.
		transactionNode.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transactionNode.setCurrencyCode(currencyCode);
		transactionNode.setCountryCode(countryCode);
		// Only this overload takes a transaction mode. When the mode is null, the field keeps
		// whatever a new Transaction holds.
		if (transactionMode != null)
			transactionNode.setTransactionMode(transactionMode);

		// With no customer, the request is built with a null customer entry rather than an empty
		// one.
		CustomerData customerData = null;
		if (customer != null) {
			customerData = new CustomerData();
			customerData.setCustomerCode(customer.getCustomerCode());
			customerData.setCustomerType(customer.getCustomerType());
			customerData.setTransactionSecurity(customer.getTransactionSecurity());
		}

		List<ReceiverData> receiverDatas = new ArrayList<ReceiverData>();

		// Aliases take precedence over customers. When both lists are given, the customers are
		// ignored. An empty alias list yields no receivers and does not fall back to the customers
		// or to receiverFinancialDetails.
		if (receivingCustomers != null && receivingAliases == null) {
			for (Customer t : receivingCustomers) {
				ReceiverData rd = new ReceiverData();
				rd.setAmount(amount);
				rd.setCustomerCode(t.getCustomerCode());
				rd.setMemo(memo);
				receiverDatas.add(rd);
			}
		} else if (receivingAliases!=null){
			for (String s : receivingAliases) {
				ReceiverData rd = new ReceiverData();
				rd.setAmount(amount);
				rd.setAlias(s);
				rd.setMemo(memo);
				receiverDatas.add(rd);

			}
		}
		else {
			// Receiver financial details are used only when both receivingCustomers and
			// receivingAliases are null. If all three are null, the request goes out with an empty
			// receiver list.
			if (receiverFinancialDetails != null){
				ReceiverData rd = new ReceiverData();
				// The receiver type is set only in this branch, and only when a person is given.
				// Receivers built from customer codes or aliases never carry a person.
				if(person !=null)
					rd.setReceiverType(new CustomerOrMerchantType(person, null));
				List<ReceiverFinancialDetails> receiverData = new ArrayList<>();
				receiverData.add(receiverFinancialDetails);
				rd.setFinancialDatas(receiverData);
				rd.setAmount(amount);
				receiverDatas.add(rd);

			}
		}

		AuthRQ authRQ = new AuthRQ();
		setSecurityData(authRQ);

		authRQ.setTransaction(transactionNode);
		authRQ.setCustomer(customerData);
		List<FinancialDetails> financialDetailsList = new ArrayList<>();
		// The list always holds exactly one entry, and that entry is null when financialDetails is
		// null.
		financialDetailsList.add(financialDetails);
		authRQ.setFinancialDetails(financialDetailsList);
		authRQ.setReceiverDatas(receiverDatas);
		authRQ.setScheduleType(schedule);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setAuthRQ(authRQ);

		Interface interfaceEntity = new Interface();
		interfaceEntity.setTransactionInterface(transactionInterface);

		return interfaceEntity;

	}
	
	/**
	 * The sender amount goes on the transaction and the receiver amount on each receiver, so the
	 * two can differ. For example, senderAmount 100.0 and receiverAmount 95.0 with two aliases
	 * gives a transaction of 100.0 and two receivers of 95.0 each.
	 */
	public Interface getRequestForTransfer(Customer customer, Double senderAmount, Double receiverAmount, FinancialDetails financialDetails,
			List<Customer> receivingCustomers, ReceiverFinancialDetails receiverFinancialDetails, List<String> receivingAliases, Memo memo,
			String currencyCode, String countryCode, String clientTransactionId, ScheduleType schedule) {

		Transaction transactionNode = new Transaction();
		transactionNode.setClientTransactionId(clientTransactionId);
		transactionNode.setType("TRANSFER");
		transactionNode.setAmount(senderAmount);
		transactionNode.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transactionNode.setCurrencyCode(currencyCode);
		transactionNode.setCountryCode(countryCode);

		CustomerData customerData = null;
		if (customer != null) {
			customerData = new CustomerData();
			customerData.setCustomerCode(customer.getCustomerCode());
			customerData.setCustomerType(customer.getCustomerType());
			customerData.setTransactionSecurity(customer.getTransactionSecurity());
		}

		List<ReceiverData> receiverDatas = new ArrayList<ReceiverData>();

		// The precedence matches the single-amount overload: aliases win over customers, and
		// receiverFinancialDetails is read only when both lists are null.
		if (receivingCustomers != null && receivingAliases == null) {
			for (Customer t : receivingCustomers) {
				ReceiverData rd = new ReceiverData();
				rd.setAmount(receiverAmount);
				rd.setCustomerCode(t.getCustomerCode());
				rd.setMemo(memo);
				receiverDatas.add(rd);
			}
		} else if (receivingAliases!=null){
			for (String s : receivingAliases) {
				ReceiverData rd = new ReceiverData();
				rd.setAmount(receiverAmount);
				rd.setAlias(s);
				rd.setMemo(memo);
				receiverDatas.add(rd);
			}
		}
		else {
			if (receiverFinancialDetails != null) {
				ReceiverData rd = new ReceiverData();
				List<ReceiverFinancialDetails> receiverData = new ArrayList<>();
				receiverData.add(receiverFinancialDetails);
				rd.setFinancialDatas(receiverData);
				rd.setAmount(receiverAmount);
				receiverDatas.add(rd);
				// The memo is set after the add, but the list holds this same object, so the
				// queued receiver still carries the memo.
				rd.setMemo(memo);
			}
		}

		AuthRQ authRQ = new AuthRQ();
		setSecurityData(authRQ);

		authRQ.setTransaction(transactionNode);
		authRQ.setCustomer(customerData);
		List<FinancialDetails> financialDetailsList = new ArrayList<>();
		financialDetailsList.add(financialDetails);
		authRQ.setFinancialDetails(financialDetailsList);
		authRQ.setReceiverDatas(receiverDatas);
		authRQ.setScheduleType(schedule);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setAuthRQ(authRQ);

		Interface interfaceEntity = new Interface();
		interfaceEntity.setTransactionInterface(transactionInterface);

		return interfaceEntity;

	}

	/**
	 * Builds a TRANSFER request whose receivers are described by person or company details rather
	 * than customer codes or aliases.
	 */
	public Interface getRequestForTransfer(Customer customer, Double amount, FinancialDetails financialDetails,
			List<Person> receiverPersons, List<Company> receiverCompanies, Memo memo,
			String currencyCode, String countryCode, String clientTransactionId, ScheduleType schedule) {
		Transaction transactionNode = new Transaction();
		transactionNode.setClientTransactionId(clientTransactionId);
		transactionNode.setType("TRANSFER");
		transactionNode.setAmount(amount);
		transactionNode.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transactionNode.setCurrencyCode(currencyCode);
		transactionNode.setCountryCode(countryCode);

		CustomerData customerData = null;
		if (customer != null) {
			customerData = new CustomerData();
			customerData.setCustomerCode(customer.getCustomerCode());
			customerData.setCustomerType(customer.getCustomerType());
			customerData.setTransactionSecurity(customer.getTransactionSecurity());
		}

		List<ReceiverData> receiverDatas = new ArrayList<ReceiverData>();

		// Persons are added before companies, and both may be present in one request. Every
		// receiver gets the full amount, not a share. For example, amount 10.0 with two persons
		// and one company yields three receivers of 10.0 each, while the transaction amount stays
		// 10.0.
		if (CollectionUtils.isNotEmpty( receiverPersons )) {
			for (Person t : receiverPersons) {
				ReceiverData rd = new ReceiverData();
				rd.setAmount(amount);
				CustomerOrMerchantType customerOrMerchantType = new CustomerOrMerchantType();
				customerOrMerchantType.setPerson(t);
				rd.setReceiverType( customerOrMerchantType );
				rd.setMemo(memo);
				receiverDatas.add(rd);
			}
		}
		if ( CollectionUtils.isNotEmpty( receiverCompanies )) {
			for (Company t : receiverCompanies) {
				ReceiverData rd = new ReceiverData();
				rd.setAmount(amount);
				CustomerOrMerchantType customerOrMerchantType = new CustomerOrMerchantType();
				customerOrMerchantType.setCompany( t );
				rd.setReceiverType( customerOrMerchantType );
				rd.setMemo(memo);
				receiverDatas.add(rd);
			}
		}
		AuthRQ authRQ = new AuthRQ();
		setSecurityData(authRQ);

		authRQ.setTransaction(transactionNode);
		authRQ.setCustomer(customerData);
		List<FinancialDetails> financialDetailsList = new ArrayList<>();
		financialDetailsList.add(financialDetails);
		authRQ.setFinancialDetails(financialDetailsList);
		authRQ.setReceiverDatas(receiverDatas);
		authRQ.setScheduleType(schedule);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setAuthRQ(authRQ);

		Interface interfaceEntity = new Interface();
		interfaceEntity.setTransactionInterface(transactionInterface);

		return interfaceEntity;

	}

	public Interface getRequestForTransfer(Customer customer, Double senderAmount, Double receiverAmount,
																				FinancialDetails financialDetails, List<Person> receiverPersons,
				List<Company> receiverCompanies, Memo memo, String currencyCode, String countryCode,
				String clientTransactionId, ScheduleType schedule) {
		Transaction transactionNode = new Transaction();
		transactionNode.setClientTransactionId(clientTransactionId);
		transactionNode.setType("TRANSFER");
		transactionNode.setAmount(senderAmount);
		transactionNode.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transactionNode.setCurrencyCode(currencyCode);
		transactionNode.setCountryCode(countryCode);

		CustomerData customerData = null;
		if (customer != null) {
			customerData = new CustomerData();
			customerData.setCustomerCode(customer.getCustomerCode());
			customerData.setCustomerType(customer.getCustomerType());
			customerData.setTransactionSecurity(customer.getTransactionSecurity());
		}

		List<ReceiverData> receiverDatas = new ArrayList<ReceiverData>();

		// Persons come before companies, and each receiver gets the whole receiverAmount. The
		// transaction itself carries senderAmount.
		if (CollectionUtils.isNotEmpty( receiverPersons )) {
			for (Person t : receiverPersons) {
				ReceiverData rd = new ReceiverData();
				rd.setAmount(receiverAmount);
				CustomerOrMerchantType customerOrMerchantType = new CustomerOrMerchantType();
				customerOrMerchantType.setPerson(t);
				rd.setReceiverType( customerOrMerchantType );
				rd.setMemo(memo);
				receiverDatas.add(rd);
			}
		}
		if ( CollectionUtils.isNotEmpty( receiverCompanies )) {
			for (Company t : receiverCompanies) {
				ReceiverData rd = new ReceiverData();
				rd.setAmount(receiverAmount);
				CustomerOrMerchantType customerOrMerchantType = new CustomerOrMerchantType();
				customerOrMerchantType.setCompany( t );
				rd.setReceiverType( customerOrMerchantType );
				rd.setMemo(memo);
				receiverDatas.add(rd);
			}
		}
		AuthRQ authRQ = new AuthRQ();
		setSecurityData(authRQ);

		authRQ.setTransaction(transactionNode);
		authRQ.setCustomer(customerData);
		List<FinancialDetails> financialDetailsList = new ArrayList<>();
		financialDetailsList.add(financialDetails);
		authRQ.setFinancialDetails(financialDetailsList);
		authRQ.setReceiverDatas(receiverDatas);
		authRQ.setScheduleType(schedule);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setAuthRQ(authRQ);

		Interface interfaceEntity = new Interface();
		interfaceEntity.setTransactionInterface(transactionInterface);

		return interfaceEntity;

	}
	
	/**
	 * Builds a PAYMENT request that always has exactly one receiver, even when no customer, alias
	 * or financial details are given.
	 */
	public Interface getRequestForPayment(Customer customer, Double amount, FinancialDetails financialDetails, Customer receivingCustomer,
			ReceiverFinancialDetails receiverFinancialDetails, String receivingAlias, Memo memo, String currencyCode, String countryCode, String clientTransactionId,
			ScheduleType schedule) {

		Transaction transactionNode = new Transaction();
		transactionNode.setClientTransactionId(clientTransactionId);
		transactionNode.setType("PAYMENT");
		transactionNode.setAmount(amount);
		transactionNode.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transactionNode.setCurrencyCode(currencyCode);
		transactionNode.setCountryCode(countryCode);

		CustomerData customerData = null;
		if (customer != null) {
			customerData = new CustomerData();
			customerData.setCustomerCode(customer.getCustomerCode());
			customerData.setCustomerType(customer.getCustomerType());
			customerData.setTransactionSecurity(customer.getTransactionSecurity());
		}

		ReceiverData rd = new ReceiverData();
		rd.setAmount(amount);
		rd.setMemo(memo);

		// The customer code is taken only when no alias is given. Receiver financial details are
		// attached independently, so one receiver can carry both a customer code and financial
		// data.
		if (receivingCustomer != null && receivingAlias == null) {
			rd.setCustomerCode(receivingCustomer.getCustomerCode());
		}

		if (receiverFinancialDetails != null) {
			List<ReceiverFinancialDetails> list = new ArrayList<>();
			list.add(receiverFinancialDetails);
			rd.setFinancialDatas(list);
		}
		// The alias is always assigned, so a null alias explicitly clears it on this single
		// receiver.
		rd.setAlias(receivingAlias);

		AuthRQ authRQ = new AuthRQ();
		setSecurityData(authRQ);

		authRQ.setTransaction(transactionNode);
		authRQ.setCustomer(customerData);
		List<FinancialDetails> financialDetailsList = new ArrayList<>();
		financialDetailsList.add(financialDetails);
		authRQ.setFinancialDetails(financialDetailsList);
		List<ReceiverData> rdList = new ArrayList<>();
		rdList.add(rd);
		authRQ.setReceiverDatas(rdList);
		authRQ.setScheduleType(schedule);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setAuthRQ(authRQ);

		Interface interfaceEntity = new Interface();
		interfaceEntity.setTransactionInterface(transactionInterface);

		return interfaceEntity;

	}
	
	
	
	/**
	 * Wraps an existing transaction and schedule in an update request for the given customer code.
	 */
	public Interface getTransactionUpdateRQ(Integer customerCode, Transaction transaction, ScheduleType schedule) {
		CustomerData cd = new CustomerData();
		// Integer.toString unboxes customerCode, so a null code throws a NullPointerException.
		cd.setCustomerCode(Integer.toString(customerCode));
		CustomerOrMerchantType c = new CustomerOrMerchantType();
		// The customer type is always a Person with no fields set, whatever kind of customer the
		// code belongs to.
		c.setPerson(new Person());
		cd.setCustomerType(c);
		UpdateRQ updateRQ = new UpdateRQ();
		setSecurityData(updateRQ);
		updateRQ.setTransaction(transaction);
		updateRQ.setCustomer(cd);
		updateRQ.setSchedule(schedule);
		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setUpdateRQ(updateRQ);

		Interface interfaceEntity = new Interface();
		interfaceEntity.setTransactionInterface(transactionInterface);

		return interfaceEntity;
	}

	/**
	 * Builds a BALANCE_INQ request with a zero amount and no receivers.
	 */
	public Interface getRequestForBalanceEnquiry(Customer customer, FinancialDetails financialDetails, String clientTransactionId, ScheduleType type, String currencyCode, String countryCode) {

		Transaction transactionNode = new Transaction();
		transactionNode.setClientTransactionId(clientTransactionId);
		transactionNode.setType("BALANCE_INQ");
		// The same Double instance is passed to both the transaction and the account, so both
		// report 0.0.
		Double d = 0.00d;
		transactionNode.setAmount(d);
		transactionNode.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transactionNode.setCurrencyCode(currencyCode);
		transactionNode.setCountryCode(countryCode);

		CustomerData customerData = new CustomerData();
		// customer and financialDetails are dereferenced without null checks, so either being null
		// throws a NullPointerException. The other request builders accept a null customer.
		customerData.setCustomerCode(customer.getCustomerCode());
		customerData.setCustomerType(customer.getCustomerType());
		customerData.setTransactionSecurity(customer.getTransactionSecurity());

		List<FinancialDetails> financialDetailsList = new ArrayList<>();
		// A balance enquiry carries a zero amount on the first account kind present
		if (financialDetails.getOtherAccount() != null) {
			financialDetails.getOtherAccount().setAmount(d);
		} else if (financialDetails.getCardData() != null) {
			financialDetails.getCardData().setAmount(d);
		} else if (financialDetails.getAccountData() != null) {
			financialDetails.getAccountData().setAmount(d);
		}
		financialDetailsList.add(financialDetails);

		AuthRQ authRQ = new AuthRQ();
		setSecurityData(authRQ);

		authRQ.setTransaction(transactionNode);
		authRQ.setCustomer(customerData);
		authRQ.setFinancialDetails(financialDetailsList);
		authRQ.setScheduleType(type);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setAuthRQ(authRQ);

		Interface interfaceEntity = new Interface();
		interfaceEntity.setTransactionInterface(transactionInterface);

		return interfaceEntity;
	}
	
	
	public Interface getOfferApproveRQ(String code) {
		ApproveOfferRQ approveRQ = new ApproveOfferRQ();
		HandyLogger.debug("Creating Approve offer request");

		setSecurityData(approveRQ);
		approveRQ.setOfferCode(code);

		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setApproveRQ(approveRQ);
		Interface interfaceEntity = new Interface();
		interfaceEntity.setOfferInterface(offerInterface);
		return interfaceEntity;
	}

	public Interface getOfferDeclineRQ(String code, String comments) {
		DeclineOfferRQ declineRQ = new DeclineOfferRQ();

		HandyLogger.debug("Creating Decline offer request");
		setSecurityData(declineRQ);
		declineRQ.setComments(comments);
		declineRQ.setOfferCode(code);

		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setDeclineRQ(declineRQ);
		Interface interfaceEntity = new Interface();
		interfaceEntity.setOfferInterface(offerInterface);
		return interfaceEntity;
	}

	public Interface getOfferEnableRQ(String code, List<Integer> applicableLocations) {
		EnableOfferRQ enableRQ = new EnableOfferRQ();

		HandyLogger.debug("Creating Enable offer request");
		setSecurityData(enableRQ);

		enableRQ.setOfferCode(code);

		setOfferLocations(applicableLocations, enableRQ);

		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setEnableRQ(enableRQ);
		Interface interfaceEntity = new Interface();
		interfaceEntity.setOfferInterface(offerInterface);
		return interfaceEntity;
	}

	public Interface getOfferSelectRQ(Set<String> offerCodes, Set<Integer> customerCodes) {
		SelectOfferRQ selectRQ = new SelectOfferRQ();

		HandyLogger.debug("Creating Select offer request");
		setSecurityData(selectRQ);

		selectRQ.setOfferCodeList(offerCodes);
		selectRQ.setCustomerCodeList(customerCodes);

		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setSelectRQ(selectRQ);
		Interface interfaceEntity = new Interface();
		interfaceEntity.setOfferInterface(offerInterface);
		return interfaceEntity;
	}

	/**
	 * The offer codes, customer codes, ids and phones are all passed through as given, including
	 * nulls.
	 */
	public Interface getOfferSelectRQ(Set<String> offerCodes, Set<Integer> customerCodes, Set<String> customerPhones, Set<Integer> offerIds) {
		SelectOfferRQ selectRQ = new SelectOfferRQ();

		HandyLogger.debug("Creating Select offer request");
		setSecurityData(selectRQ);

		selectRQ.setOfferCodeList(offerCodes);
		selectRQ.setCustomerCodeList(customerCodes);
		selectRQ.setOfferIds(offerIds);
		selectRQ.setCustomerPhone(customerPhones);

		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setSelectRQ(selectRQ);
		Interface interfaceEntity = new Interface();
		interfaceEntity.setOfferInterface(offerInterface);
		return interfaceEntity;
	}
	
	/**
	 * This overload selects by numeric offer id only. The offer code list is never set.
	 */
	public Interface getOfferSelectRQ(Set<Integer> offerIds, Set<Integer> customerCodes, Set<String> customerPhones) {
		SelectOfferRQ selectRQ = new SelectOfferRQ();

		HandyLogger.debug("Creating Select offer request");
		setSecurityData(selectRQ);

		selectRQ.setOfferIds(offerIds);
		selectRQ.setCustomerCodeList(customerCodes);
		selectRQ.setCustomerPhone(customerPhones);

		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setSelectRQ(selectRQ);
		Interface interfaceEntity = new Interface();
		interfaceEntity.setOfferInterface(offerInterface);
		return interfaceEntity;
	}

	public Interface getOfferDisableRQ(String code, List<Integer> applicableLocations) {
		DisableOfferRQ disableRQ = new DisableOfferRQ();

		HandyLogger.debug("Creating Disable offer request");
		setSecurityData(disableRQ);
		disableRQ.setOfferCode(code);
		setOfferLocations(applicableLocations, disableRQ);

		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setDisableRQ(disableRQ);
		Interface interfaceEntity = new Interface();
		interfaceEntity.setOfferInterface(offerInterface);
		return interfaceEntity;
	}

	public Interface getOfferDeleteRQ(String code) {
		DeleteOfferRQ deleteRQ = new DeleteOfferRQ();

		HandyLogger.debug("Creating Delete offer request");
		setSecurityData(deleteRQ);

		deleteRQ.setOfferCode(code);

		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setDeleteRQ(deleteRQ);
		Interface interfaceEntity = new Interface();
		interfaceEntity.setOfferInterface(offerInterface);
		return interfaceEntity;
	}

	/**
	 * Unlike the update request, creation leaves the offer's schedule comment as the caller set
	 * it.
	 */
	public Interface getOfferCreateRQ(Offer offer, List<Integer> applicableLocations) {
		CreateOfferRQ createRQ = new CreateOfferRQ();
		setSecurityData(createRQ);

		createRQ.setOffer(offer);

		OfferInterface offerInterface = new OfferInterface();

		setOfferLocations(applicableLocations, createRQ);

		offerInterface.setCreateRQ(createRQ);
		Interface interfaceEntity = new Interface();
		interfaceEntity.setOfferInterface(offerInterface);
		return interfaceEntity;
	}

	public Interface getOfferUpdateRQ(Offer offer, List<Integer> applicableLocations) {
		UpdateOfferRQ updateRQ = new UpdateOfferRQ();

		HandyLogger.debug("Creating Update Offer request");
		setSecurityData(updateRQ);

		// The offer passed in is modified: its schedule comment is overwritten from its schedule
		// before the offer is sent. A null offer throws a NullPointerException here. The create
		// and estimate requests leave the comment untouched.
		offer.setScheduleComment(getOfferScheduleStringRepresentation(offer.getSchedule()));

		updateRQ.setOffer(offer);
		setOfferLocations(applicableLocations, updateRQ);

		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setUpdateRQ(updateRQ);
		Interface interfaceEntity = new Interface();
		interfaceEntity.setOfferInterface(offerInterface);
		return interfaceEntity;
	}

	public Interface getOfferEstimateRQ(Offer offer, List<Integer> applicableLocations) {
		EstimateOfferRQ estimateRQ = new EstimateOfferRQ();

		HandyLogger.debug("Creating Estimate offer request");
		setSecurityData(estimateRQ);

		estimateRQ.setOffer(offer);
		setOfferLocations(applicableLocations, estimateRQ);

		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setEstimateRQ(estimateRQ);
		Interface interfaceEntity = new Interface();
		interfaceEntity.setOfferInterface(offerInterface);
		return interfaceEntity;
	}
	
	public Interface getOfferLoadRQ(LoadOfferRQ.LoadFor loadFor, List<String> offerIds, String loadedOn) {
		LoadOfferRQ offerLoadRQ = new LoadOfferRQ();

		setSecurityData(offerLoadRQ);

		offerLoadRQ.setLoadFor( loadFor );
		
		// Offer ids are appended to the list the request exposes. A null or empty list leaves it
		// unchanged.
		if(offerIds != null && !offerIds.isEmpty())
			offerLoadRQ.getOfferIds().addAll( offerIds );
		
		// loadedOn is left unset whenever StringUtil.isNull reports it as null.
		if( !StringUtil.isNull( loadedOn ) )			
			offerLoadRQ.setLoadedOn( loadedOn );
		
		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setLoadRQ(offerLoadRQ);
		Interface interfaceEntity = new Interface();
		interfaceEntity.setOfferInterface(offerInterface);
		return interfaceEntity;
	}
	
	public Interface getOfferLoadRQ(LoadOfferRQ.LoadFor loadFor, List<String> offerIds, List<String> offerNames, String loadedOn) {
		LoadOfferRQ offerLoadRQ = new LoadOfferRQ();

		setSecurityData(offerLoadRQ);

		offerLoadRQ.setLoadFor( loadFor );
		
		// Offer names are sent as offer codes, and are appended before the ids.
		if(offerNames != null && !offerNames.isEmpty())
			offerLoadRQ.getOfferCodes().addAll( offerNames );
		
		if(offerIds != null && !offerIds.isEmpty())
			offerLoadRQ.getOfferIds().addAll( offerIds );
		
		if( !StringUtil.isNull( loadedOn ) )			
			offerLoadRQ.setLoadedOn( loadedOn );
		
		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setLoadRQ(offerLoadRQ);
		Interface interfaceEntity = new Interface();
		interfaceEntity.setOfferInterface(offerInterface);
		return interfaceEntity;
	}

	public Interface getOfferShareRQ(Integer customerCode, List<String> offerIds, Recipient recipientData, String memo) {
		ShareOfferRQ offerShareRQ = new ShareOfferRQ();

		setSecurityData(offerShareRQ);
		
		offerShareRQ.setCustomerCode( customerCode );
		// Ids are appended only when the list has entries. The recipient and memo are passed
		// through even when null.
		if(offerIds != null && !offerIds.isEmpty())
			offerShareRQ.getOfferIDs().addAll( offerIds );
		offerShareRQ.setRecipientData( recipientData );
		offerShareRQ.setMemo( memo );
		
		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setShareRQ(offerShareRQ);
		Interface interfaceEntity = new Interface();
		interfaceEntity.setOfferInterface(offerInterface);
		return interfaceEntity;
	}
	
	/**
	 * Appends the group to the customer's groups, creating the list on the customer when it is
	 * missing. Groups with the same id are not merged, and a null customer throws a
	 * NullPointerException.
	 */
	public void addConnectionGroup(Customer customer, Integer id, String name, String type, String actionFlag,
			List<ParameterType> settingsList) {
		Groups group = createConnectionGroup(id, name, type, actionFlag, settingsList);
		List<Groups> groups = customer.getGroups();
		// The new list is attached to the customer before the add, so the group ends up on the
		// customer either way.
		if (groups == null) {
			groups = new ArrayList<>();
			customer.setGroups(groups);
		}
		groups.add(group);

	}

	/**
	 * Builds a group without attaching it to any customer. The settings list is stored as given.
	 */
	public Groups createConnectionGroup(Integer id, String name, String type, String actionFlag,
			List<ParameterType> settingsList) {

		Groups group = new Groups();
		group.setGroupId(id);
		group.setName(name);
		group.setType(type);
		group.setUpdateFlag(actionFlag);
		group.setSettings(settingsList);
		return group;
	}

	public ParameterType createConnectionGroupSettings(String type, String value) {
		// The third ParameterType argument is always null for group settings.
		ParameterType settingsType = new ParameterType(type, value, null);

		return settingsType;
	}
	/**
	 * This is the single-person form with no group connection types.
	 */
	public void addPersonConnection(Customer customer,Person person,String alias,String updateFlag,List<Integer> groupIds)
	{
		addPersonConnections(customer, person, alias, updateFlag, null, groupIds);
	}
	/**
	 * The list is created and stored on the customer before the first add. Later calls then append
	 * to that same list instead of starting over.
	 */
	public void addPersonConnections(Customer customer,Person person,String alias,String updateFlag,List<GroupConnectionType> groupConnection,List<Integer> groupIds)
	{
		List<ConnectedPersons> connectedPersons = customer.getConnectedPersons();
		if(connectedPersons == null) {
			connectedPersons = new ArrayList<ConnectedPersons>();
			customer.setConnectedPersons(connectedPersons);
		}
		connectedPersons.add(createConnectedPerson(person, alias, updateFlag, groupConnection, groupIds));
	}
	public void addPersonConnections(Customer customer,List<Person> people,String alias,String updateFlag,List<GroupConnectionType> groupConnection,List<Integer> groupIds)
	{
		List<ConnectedPersons> connectedPersons = customer.getConnectedPersons();
		if(connectedPersons == null) {
			connectedPersons = new ArrayList<ConnectedPersons>();
			customer.setConnectedPersons(connectedPersons);
		}
		connectedPersons.addAll(createConnectedPerson(people, alias, updateFlag, groupConnection, groupIds));
	}
	/**
	 * Identity, contact and address fields come from person. Alias, updateFlag, groupConnection
	 * and groupIds describe this one connection.
	 */
	public ConnectedPersons createConnectedPerson(Person person,String alias,String updateFlag,List<GroupConnectionType> groupConnection,List<Integer> groupIds){
		ConnectedPersons connectedPersons = new ConnectedPersons();
		connectedPersons.setName(person.getName());
		connectedPersons.setDateOfBirth(person.getDateOfBirth());
		connectedPersons.setGender(person.getGender());
		connectedPersons.setResident(person.getResident());
		connectedPersons.setNationality(person.getNationality());
		connectedPersons.setAddress(person.getAddress());
		connectedPersons.setEmail(person.getEmail());
		connectedPersons.setPhoneDetails(person.getPhoneDetails());
		connectedPersons.setPersonId(person.getPersonId());
		connectedPersons.setAlias(alias);
		connectedPersons.setUpdateFlag(updateFlag);
		connectedPersons.setGroupConnection(groupConnection);
		connectedPersons.setGroupIds(groupIds);
		return connectedPersons;
	}
	/**
	 * A null people list gives an empty list, never null. Every connection built in the loop gets
	 * the same alias, updateFlag, groupConnection and groupIds references.
	 */
	public List<ConnectedPersons> createConnectedPerson(List<Person> people,String alias,String updateFlag,List<GroupConnectionType> groupConnection,List<Integer> groupIds){
		List<ConnectedPersons> connectedPersonsList=new ArrayList<ConnectedPersons>();
		if(people!=null){
			for(Person person:people) {
				ConnectedPersons connectedPersons = new ConnectedPersons();
				connectedPersons.setName(person.getName());
				connectedPersons.setDateOfBirth(person.getDateOfBirth());
				connectedPersons.setGender(person.getGender());
				connectedPersons.setResident(person.getResident());
				connectedPersons.setNationality(person.getNationality());
				connectedPersons.setAddress(person.getAddress());
				connectedPersons.setEmail(person.getEmail());
				connectedPersons.setPhoneDetails(person.getPhoneDetails());
				connectedPersons.setPersonId(person.getPersonId());
				connectedPersons.setAlias(alias);
				connectedPersons.setUpdateFlag(updateFlag);
				connectedPersons.setGroupConnection(groupConnection);
				connectedPersons.setGroupIds(groupIds);
				connectedPersonsList.add(connectedPersons);
			}
			return connectedPersonsList;
		}
		else{
			return connectedPersonsList;
		}
	}
	
	/**
	 * The connected companies list is created on the customer when absent, then the new connection
	 * is appended.
	 */
	public void addCompanyConnection(Customer customer,Company company,String alias,String updateFlag,List<Integer> groupIds)
	{
		List<ConnectedCompanies> connectedCompanies = customer.getConnectedCompanies();
		if(connectedCompanies == null) {
			connectedCompanies = new ArrayList<ConnectedCompanies>();
			customer.setConnectedCompanies(connectedCompanies);
		}
		connectedCompanies.add(createConnectedCompany(company,alias,updateFlag,groupIds));
	}
	/**
	 * Name, website, parent id, address, email and phone come from company. Alias, updateFlag and
	 * groupIds belong to the connection.
	 */
	public ConnectedCompanies createConnectedCompany(Company company,String alias,String updateFlag,List<Integer> groupIds){
		ConnectedCompanies connectedCompanies = new ConnectedCompanies();
		connectedCompanies.setName(company.getName());
		connectedCompanies.setWebsite(company.getWebsite());
		connectedCompanies.setParentCompanyId(company.getParentCompanyId());
		connectedCompanies.setAddress(company.getAddress());
		connectedCompanies.setEmailDetails(company.getEmailDetails());
		connectedCompanies.setPhoneDetails(company.getPhoneDetails());
		connectedCompanies.setAlias(alias);
		connectedCompanies.setUpdateFlag(updateFlag);
		connectedCompanies.setGroupIds(groupIds);
		return connectedCompanies;
	}
	
	/**
	 * The connected billers list is created on the customer when absent, then the new connection
	 * is appended.
	 */
	public void addBillerConnection(Customer customer,BillPayData billPayData,String alias,String updateFlag,List<Integer> groupIds)
	{
		List<ConnectedBillers> connectedBillers = customer.getConnectedBillers();
		if(connectedBillers == null) {
			connectedBillers = new ArrayList<ConnectedBillers>();
			customer.setConnectedBillers(connectedBillers);
		}
		connectedBillers.add(createConnectedBiller(billPayData,alias,updateFlag,groupIds));
	}
	/**
	 * Every biller field comes from billPayData, including its account data list. Alias,
	 * updateFlag and groupIds belong to the connection.
	 */
	public ConnectedBillers createConnectedBiller(BillPayData billPayData,String alias,String updateFlag,List<Integer> groupIds){
		ConnectedBillers connectedBillers = new ConnectedBillers();
		connectedBillers.setCompanyId(billPayData.getCompanyId());
		connectedBillers.setBillPayType(billPayData.getBillPayType());
		connectedBillers.setBillerCode(billPayData.getBillerCode());
		connectedBillers.setBillerSubcode(billPayData.getBillerSubcode());
		connectedBillers.setBillerProduct(billPayData.getBillerProduct());
		connectedBillers.setBillingRate(billPayData.getBillingRate());
		connectedBillers.setBillerAccountDatas(billPayData.getBillerAccountDatas());
		connectedBillers.setAlias(alias);
		connectedBillers.setUpdateFlag(updateFlag);
		connectedBillers.setGroupIds(groupIds);
		return connectedBillers;
	}
	
	/**
	 * The program is enrolled with no points, preferences or enrollment source; only the code,
	 * alias, update flag and group ids are set.
	 */
	public void addProgramConnection(Customer customer,String programCode,String alias,String updateFlag,List<Integer> groupIds)
	{
		List<EnrolledProgram> enrolledProgramList = customer.getEnrolledProgramList();
		if(enrolledProgramList == null) {
			enrolledProgramList = new ArrayList<EnrolledProgram>();
			customer.setEnrolledProgramList(enrolledProgramList);
		}
		enrolledProgramList.add(createEnrolledProgram(programCode,null,null,null,alias,updateFlag,groupIds));
	}
	public EnrolledProgram createEnrolledProgram(String programCode,Integer points,List<ParameterType> preferences,String source,String alias,String updateFlag,List<Integer> groupIds){
		EnrolledProgram enrolledProgram = new EnrolledProgram();
		enrolledProgram.setProgramCode(programCode);
		enrolledProgram.setPoints(points);
		enrolledProgram.setPreferences(preferences);
		enrolledProgram.setEnrollSource(source);
		enrolledProgram.setAlias(alias);
		enrolledProgram.setUpdateFlag(updateFlag);
		enrolledProgram.setGroupIds(groupIds);
		return enrolledProgram;
	}
	
	/**
	 * Group ids and transaction notifications go on the account data inside the FinancialDetails,
	 * not on the wrapper. The customer's financial details list is created on first use.
	 */
	public void addBankAccount(Customer customer,String bankName,String accountNumber,String routingNumber,String branchCode,String accountHolder,String accountType,String currency,String accountStatus,String openedDate,String nickName,String country,String iban,String swiftCode,List<AddressProof> addressProofs,String alias,List<Integer> groupIds,List<TransactionNotifications> transactionNotifications,Integer priority)
	{
		FinancialDetails financialDetails = createBankAccount(bankName,accountNumber,routingNumber,branchCode,accountHolder,accountType,currency,accountStatus,openedDate,nickName,country,iban,swiftCode,addressProofs,alias,priority);
		financialDetails.getAccountData().setGroupIds(groupIds);
		financialDetails.getAccountData().setTransactionNotifications(transactionNotifications);
		List<FinancialDetails> financialDetailsList = customer.getFinancialDetails();
		if(financialDetailsList == null) {
			financialDetailsList = new ArrayList<FinancialDetails>();
			customer.setFinancialDetails(financialDetailsList);
		}
		financialDetailsList.add(financialDetails);
	}
	/**
	 * Group ids and notifications go on the card data. The list handling matches addBankAccount.
	 */
	public void addCardAccount(Customer customer,String cardNumber,String cardHolderName,String expiryMonth,String expiryYear,String cvv,String cardBank,String addressLine1,String addressLine2,String city,String state,String zip,String country,List<AddressProof> addressProofs,String alias,List<Integer> groupIds,List<TransactionNotifications> transactionNotifications,Integer priority)
	{
		FinancialDetails financialDetails = createCardAccount(cardNumber,cardHolderName,expiryMonth,expiryYear,cvv,cardBank,addressLine1,addressLine2,city,state,zip,country,addressProofs,alias,priority,null,null,null);
		financialDetails.getCardData().setGroupIds(groupIds);
		financialDetails.getCardData().setTransactionNotifications(transactionNotifications);
		List<FinancialDetails> financialDetailsList = customer.getFinancialDetails();
		if(financialDetailsList == null) {
			financialDetailsList = new ArrayList<FinancialDetails>();
			customer.setFinancialDetails(financialDetailsList);
		}
		financialDetailsList.add(financialDetails);
	}
	/**
	 * This is the long form with holder address and contact fields. Group ids, notifications and
	 * the low balance action are attached to the other-account part afterwards.
	 */
	public void addOtherAccount(Customer customer,String accountNumber,String accountProvider,String accountType,String currency,String accountHolderName,String addressLine1,String city,String state,String zip,String country,String phone,String emailId,List<AddressProof> addressProofs,String updateFlag,List<Integer> groupIds,List<TransactionNotifications> transactionNotifications,LowBalanceAction lowBalanceAction,Integer initialBalance,String alias,Integer priority)
	{
		FinancialDetails financialDetails = createOtherAccount(accountNumber,accountProvider,accountType,currency,accountHolderName,addressLine1,city,state,zip,country,phone,emailId,addressProofs,initialBalance,alias,updateFlag,priority);
		financialDetails.getOtherAccount().setGroupIds(groupIds);
		financialDetails.getOtherAccount().setTransactionNotifications(transactionNotifications);
		financialDetails.getOtherAccount().setLowBalanceAction(lowBalanceAction);
		List<FinancialDetails> financialDetailsList = customer.getFinancialDetails();
		if(financialDetailsList == null) {
			financialDetailsList = new ArrayList<FinancialDetails>();
			customer.setFinancialDetails(financialDetailsList);
		}
		financialDetailsList.add(financialDetails);
	}
	/**
	 * This is the short form with no holder address or contact fields. Group ids, notifications
	 * and the low balance action are attached the same way as in the long form.
	 */
	public void addOtherAccount(Customer customer,String accountNumber,String accountProvider,String accountHolderName,String currency,Integer initialBalance,String alias,String updateFlag,Integer priority,List<Integer> groupIds,List<TransactionNotifications> transactionNotifications,LowBalanceAction lowBalanceAction)
	{
		FinancialDetails financialDetails = createOtherAccount(accountNumber,accountProvider,accountHolderName,currency,initialBalance,alias,updateFlag,priority);
		financialDetails.getOtherAccount().setGroupIds(groupIds);
		financialDetails.getOtherAccount().setTransactionNotifications(transactionNotifications);
		financialDetails.getOtherAccount().setLowBalanceAction(lowBalanceAction);
		List<FinancialDetails> financialDetailsList = customer.getFinancialDetails();
		if(financialDetailsList == null) {
			financialDetailsList = new ArrayList<FinancialDetails>();
			customer.setFinancialDetails(financialDetailsList);
		}
		financialDetailsList.add(financialDetails);
	}
	public Company createCompany(String name,EmailDetails emailDetails,String website,String parentcompanyId,List<PhoneDetails> phoneDetails,List<CompanyClassification> companyClassification,List<CompanyPreferences> companyPreferences)
	{
		Company company = new Company();
		company.setName(name);
		// The email list is attached only when an address is given. A null emailDetails leaves the
		// company's email details untouched.
		List<EmailDetails> emailDetailsList = new ArrayList<EmailDetails>();
		if(emailDetails !=null ){
			emailDetailsList.add(emailDetails);
			company.setEmailDetails(emailDetailsList);
		}
		// Classifications and preferences are appended to the company's own lists, not set. Empty
		// input adds nothing.
		if(!CollectionUtils.isEmpty(companyClassification))
		company.getCompanyClassification().addAll(companyClassification);
		if(!CollectionUtils.isEmpty(companyPreferences))
		company.getCompanyPreferences().addAll(companyPreferences);
		// The website is set only when StringUtil.isNull does not report it as null.
		if(!StringUtil.isNull(website)){
			company.setWebsite(website);
		}
		if(!StringUtil.isNull(parentcompanyId) && parentcompanyId.matches("-?\\d+")) {
			company.setParentCompanyId(new Integer(parentcompanyId));
		}
		company.setPhoneDetails(phoneDetails);
		return company;
	}
	public BillPayData createBiller(String companyId,String billPayType,String billerCode,String billerSubCode,String billerProduct,String billingRate,List<BillerAccountData> billerAccountDatas)
	{
		BillPayData biller = new BillPayData();
		biller.setCompanyId(companyId);
		biller.setBillPayType(billPayType);
		biller.setBillerCode(billerCode);
		biller.setBillerSubcode(billerSubCode);
		biller.setBillerProduct(billerProduct);
		biller.setBillingRate(billingRate);
		biller.setBillerAccountDatas(billerAccountDatas);
		return biller;
	}
	public BillerAccountData createBillerAccountData(String accountName,String accountNumber)
	{
		return new BillerAccountData(accountName,accountNumber);
	}

	public TransactionNotifications createTransactionNotifications(String transactionType,Double greaterThanAmount,List<String> notifications)
	{
		TransactionNotifications transactionNotifications = new TransactionNotifications();
		transactionNotifications.setTransactionType(transactionType);
		transactionNotifications.setGreaterThanAmount(greaterThanAmount);
		transactionNotifications.setNotifications(notifications);
		return transactionNotifications;
	}
	public LowBalanceAction createLowBalanceAction(Double lessThanAmount,List<String> notifications,List<Refund> refundAccounts)
	{
		LowBalanceAction lowBalanceAction = new LowBalanceAction();
		lowBalanceAction.setLessThanAmount(lessThanAmount);
		lowBalanceAction.setNotifications(notifications);
		lowBalanceAction.setRefundAccountList(refundAccounts);
		return lowBalanceAction;
	}
	/**
	 * fundingSource is stored as the alias the refund is taken from.
	 */
	public Refund createRefundAccount(String fundingSource,Double fundingAmount,Integer priority,String updateFlag)
	{
		Refund refund = new Refund();
		refund.setFromAlias(fundingSource);
		refund.setAmount(fundingAmount);
		refund.setPriority(priority);
		refund.setUpdateFlag(updateFlag);
		return refund;
	}
	/**
	 * Each OfferType factory fills exactly one kind and leaves the others null. This one fills the
	 * fixed amount slot.
	 */
	public OfferType createOfferType(Double offerAmount,String currency,OfferPoints pointsOffered,String description)
	{
		return new OfferType(new OfferAmount(offerAmount, currency, pointsOffered, description), null, null, null);
	}
	/**
	 * This fills only the percentage slot; maxOfferAmount caps the offer as points.
	 */
	public OfferType createOfferType(Double offerPercentage,OfferPoints maxOfferAmount,String pointsBase)
	{
		return new OfferType(null, new OfferPercent(offerPercentage, maxOfferAmount, pointsBase), null, null);
	}
	/**
	 * pointsGiven wins when both are given and yields type POINTS with its value as the rate. When
	 * pointsGiven is null, cpt must be non-null or getValue throws a NullPointerException; it
	 * yields type POINT_TIMES.
	 */
	public OfferType createOfferType(OfferPoints pointsGiven,CurrentPointsTimes cpt)
	{
		Integer offerRate=null;
		String offerType=null;
		if(pointsGiven!=null){
			offerRate=pointsGiven.getValue();
			offerType = "POINTS";
		}
		else{
			offerRate=cpt.getValue();
			offerType="POINT_TIMES";
		}
		return new OfferType(offerRate,offerType);
	}
	/**
	 * This fills only the coupon slot, built from id alone.
	 */
	public OfferType createOfferType(String id,String couponName)
	{
		return new OfferType(null, null, null, new OfferType.Coupon(id));
	}
	/**
	 * This fills only the points slot.
	 */
	public OfferType createOfferType(Integer points,String currency)
	{
		return new OfferType(null, null, new OfferPoints(points, currency), null);
	}
	/**
	 * This builds the advertisement kind, which carries no amount, percentage, points or coupon.
	 */
	public OfferType createOfferType()
	{
		return new OfferType(new String("Advertisement"));
	}	
	/**
	 * This builds the specific value kind, based on an eligible amount.
	 */
	public OfferType createOfferTypeSpecificValue(Double eligibleAmount,String currency,OfferPoints points,String description)
	{
		return new OfferType(new OfferSpecificValue(eligibleAmount, currency, points, description));
	}
	/**
	 * This builds an item-based offer type from the given item data list.
	 */
	public OfferType createOfferType(List<OfferType.ItemData> items){
		OfferType type=new OfferType(items);
		return type;
	}
	
	public TransactionCount createTransactionCountType(Integer fromTransactionCount,String currency){
		
		return new TransactionCount(fromTransactionCount, currency);
	}
	public OfferOn createOfferOn(OfferOn.MinAmount minimumAmount,OfferOn.MaxDiscountAmount maxDiscountAmount,List<Item> item,List<TransactionCount> transactionCount)
	{
		return new OfferOn(minimumAmount, maxDiscountAmount, item, transactionCount);
	}
	
	public Item createItem(String category,Integer quantity,String product,Integer validity,Double price,String description)
	{
		return new Item(category,quantity,product,validity,price,description);
	}
	public OfferType.ItemData  createItem(String itemid,Integer quantity,String itemname,Integer expoffer,Double price,String itemdesc,OfferType.Amount itemamount,Double maxdisamount)
	{
		return new OfferType.ItemData(itemid,quantity,itemname,expoffer,price,itemdesc,itemamount,maxdisamount);
	}
	/**
	 * Each schedule part stays null unless it is selected by its all flag or given a list. The all
	 * flag wins over the list, and setAll with an empty string marks every value. A non-null but
	 * empty list still creates the part with no entries. For example, allWeeks false with eachWeek
	 * ["MON"] gives a week part holding only MON, while allWeeks true ignores eachWeek.
	 */
	public Schedule getScheduleForOffer(boolean allWeeks,List<String> eachWeek,boolean allDays,List<String> eachDay,List<String> eachDayofMonth,boolean allMonths,List<String> eachMonth,boolean immediateAction){
		Schedule.DaysOfWeek daysOfWeek = null;
		if(allWeeks || eachWeek != null) {
			daysOfWeek = new Schedule.DaysOfWeek();
			if(allWeeks) {
				daysOfWeek.setAll("");
			}
			else {
				daysOfWeek.setDay(eachWeek);
			}
		}
		Schedule.HoursOfDay hoursOfDay = null;
		if(allDays || eachDay != null) {
			hoursOfDay = new Schedule.HoursOfDay();
			if(allDays) {
				hoursOfDay.setAll("");
			}
			else {
				// This reaches here only when eachDay is non-null, so addAll gets a collection.
				// Entries are appended to the part's own list, whereas weeks and days of month
				// replace the list through a setter.
				hoursOfDay.getHour().addAll(eachDay);
			}
		}
		Schedule.DaysOfMonth daysOfMonth = null;
		if(eachDayofMonth != null) {
			daysOfMonth = new Schedule.DaysOfMonth();
			daysOfMonth.setDay(eachDayofMonth);
		}
		Schedule.MonthsOfYear monthsOfYear = null;
		if(allMonths || eachMonth != null) {
			monthsOfYear = new Schedule.MonthsOfYear();
			if(allMonths) {
				monthsOfYear.setAll("");
			}
			else {
				monthsOfYear.getMonth().addAll(eachMonth);
			}
		}
		Schedule.Now now = null;
		if(immediateAction) {
			now = new Schedule.Now();
		}
		return new Schedule(daysOfWeek,hoursOfDay,daysOfMonth,monthsOfYear,now);
	}
	/**
	 * The schedule passed in is changed in place: its now part is cleared before it is wrapped. A
	 * schedule shared with createOffer loses its immediate action there too, so build a separate
	 * schedule for notifications.
	 */
	public OfferNotificationOption createOfferNotificationOption(List<String> notifications,Schedule schedule){
		if(schedule != null) {
			schedule.setNow(null);
		}
		return new OfferNotificationOption(notifications,schedule);
	}
	/**
	 * The rate, minimum and maximum are bundled into one BillingType under the given code.
	 */
	public BillingData creatBillingDataForOffer(String code,Double rate,Double min,Double max){
		BillingType billingType = new BillingType(rate,min,max);		
		return new BillingData(code, billingType);
	}
	
	/**
	 * This form leaves the khata holders flag and the customer id list at their defaults.
	 */
	public Offer.TargetCustomers createTargetCustomer(List<Offer.TargetCustomers.Address> address,List<Offer.TargetCustomers.PersonalData> personalData,List<ParameterType> profileData,String inConnections)
	{
		Offer.TargetCustomers targetCustomers = new Offer.TargetCustomers();
		targetCustomers.setAddress(address);
		targetCustomers.setPersonalData(personalData);
		targetCustomers.setProfileData(profileData);
		targetCustomers.setInConnections(inConnections);
		return targetCustomers;
	}
	public Offer.TargetCustomers createTargetCustomer(List<Offer.TargetCustomers.Address> address,List<Offer.TargetCustomers.PersonalData> personalData,List<ParameterType> profileData,String inConnections,String allKhataHolders,List<Integer> customerIds)
	{
		Offer.TargetCustomers targetCustomers = new Offer.TargetCustomers();
		targetCustomers.setAddress(address);
		targetCustomers.setPersonalData(personalData);
		targetCustomers.setProfileData(profileData);
		targetCustomers.setInConnections(inConnections);
		targetCustomers.setAllKhataHolders(allKhataHolders);
		// customerIds must not be null, since Collection.addAll rejects a null argument with a
		// NullPointerException. Ids are appended to whatever the target already holds.
		targetCustomers.getCustomerIds().addAll(customerIds);
		return targetCustomers;
	}
	/**
	 * The parameter names differ from the offer fields they fill. offertype becomes the offer
	 * category, and sharable becomes allowMultiple.
	 */
	public Offer createOffer(String offerCode,OfferType offerType,String offertype,String name,String description,String sharable,String offerStatus,OfferNotificationOption notificationOption,String autoLaunch,String offerStartTS,String scheduledTS,String offerEndTS,String minCount,String maxCount,Item item,Schedule schedule,BillingData billingData,Offer.TargetCustomers targetCustomers)
	{
		Offer offer = new Offer();
		offer.setOfferCode(offerCode);
		offer.setOfferType(offerType);
		offer.setOfferCategory(offertype);
		offer.setName(name);
		offer.setDescription(description);
		offer.setAllowMultiple(sharable);
		offer.setOfferStatus(offerStatus);
		offer.setNotificationOption(notificationOption);
		offer.setAutoLaunch(autoLaunch);
		offer.setOfferStartTS(offerStartTS);
		offer.setStartDeliveryDate(scheduledTS);
		offer.setOfferEndTS(offerEndTS);
		offer.setMinCount(minCount);
		offer.setMaxCount(maxCount);
		offer.setItemData(item);
		offer.setSchedule(schedule);
		offer.setBillingData(billingData);
		offer.setTargetCustomers(targetCustomers);
		return offer;
	}
	public Offer createOffer(String offerCode,OfferType offerType,String offertype,String name,String description,String sharable,String offerStatus,OfferNotificationOption notificationOption,String autoLaunch,String offerStartTS,String scheduledTS,String offerEndTS,String minCount,String maxCount,Item item,Schedule schedule,BillingData billingData,Offer.TargetCustomers targetCustomers,OfferOn offerOn,List<Image> offerImage,TransactionCount transactionCount,List<Tag>tag,BooleanType shareWithFriends,Integer sharableCount,Offer.RedeemFromApplication redeemFromApplication,BooleanType companyAddress,Double defaultAmount,Integer companyId, BooleanType offerCodeRequired,BooleanType customerCodeRequired)
	{
		Offer offer = new Offer();
		offer.setOfferCode(offerCode);
		offer.setOfferType(offerType);
		offer.setOfferCategory(offertype);
		offer.setName(name);
		offer.setDescription(description);
		offer.setAllowMultiple(sharable);
		offer.setOfferStatus(offerStatus);
		offer.setNotificationOption(notificationOption);
		offer.setAutoLaunch(autoLaunch);
		offer.setOfferStartTS(offerStartTS);
		offer.setStartDeliveryDate(scheduledTS);
		offer.setOfferEndTS(offerEndTS);
		offer.setMinCount(minCount);
		offer.setMaxCount(maxCount);
		offer.setItemData(item);
		offer.setSchedule(schedule);
		offer.setBillingData(billingData);
		offer.setTargetCustomers(targetCustomers);
		offer.setOfferOn(offerOn);
		offer.setOfferImages(offerImage);
		offer.setTransactionCount(transactionCount);
		offer.setTags(tag);
		// shareWithFriends fills the sharable field, and sharableCount becomes the maximum
		// distribution count.
		offer.setSharable(shareWithFriends);
		offer.setMaxDistributionCount(sharableCount);
		offer.setRedeemFromApplication(redeemFromApplication);
		offer.setIncludeAddress(companyAddress);
		offer.setCompanyId(companyId);
		offer.setIsCustomerCodeRequired(customerCodeRequired);
		offer.setIsOfferCodeRequired(offerCodeRequired);
		return offer;
	}
	public Schedule getScheduleForPayrollAdvance(boolean allWeeks,List<String> eachWeek,boolean allAltWeeks,List<String> eachAltWeek,List<String> eachDayofMonth,boolean allMonths,List<String> eachMonth){
		// Payroll schedules never carry hours of day or an immediate action, because those
		// arguments are always passed as false or null here.
		Schedule schedule = getScheduleForOffer(allWeeks,eachWeek,false,null,eachDayofMonth,allMonths,eachMonth,false);
		if(schedule == null) {
			schedule = new Schedule();
		}
		if(allAltWeeks || eachAltWeek != null) {
			Schedule.DaysOfAltWeek daysOfAltWeek = new Schedule.DaysOfAltWeek();
			if(allAltWeeks) {
				daysOfAltWeek.setAll("");
			}
			else {
				daysOfAltWeek.getDay().addAll(eachAltWeek);
			}
			schedule.setDaysOfAltWeek(daysOfAltWeek);
		}
		return schedule;
	}
	public PayrollAdvance createPayrollAdvanceSetUp(Schedule schedule,List<PayrollAdvance.Criteria> criteria,String name,String code,Integer maximumPayrollAdvanceAmount,String payrollAdvancePeriod,String payrollAdvanceStatus)
	{
		PayrollAdvance payrollAdvance = new PayrollAdvance(name,code,maximumPayrollAdvanceAmount,payrollAdvancePeriod,payrollAdvanceStatus);
		payrollAdvance.setSchedule(schedule);
		// criteria must not be null, for the same addAll reason. The schedule may be null and is
		// stored as given.
		payrollAdvance.getCriteria().addAll(criteria);
		return payrollAdvance;
	}
	
	/**
	 * Each call builds a new GetDataListRQ, adds security data, and wraps it first in a
	 * DataInterface and then in an Interface.
	 */
	public Interface getDataListRequest(String listId,List<ParameterType> parameters){
		GetDataListRQ getDataListRQ = new GetDataListRQ(listId,parameters);
		setSecurityData(getDataListRQ);
		DataInterface dataInterface = new DataInterface();
		dataInterface.setGetDataListRQ(getDataListRQ);
		Interface requestInterface = new Interface();
		requestInterface.setDataInterface(dataInterface);
		return requestInterface;
	}
	/**
	 * This matches getDataListRequest, except that the pagination type is set on the request
	 * before security data is added.
	 */
	public Interface getDataListPaginationRequest(String listId,List<ParameterType> parameters,PaginationType paginationType){
		GetDataListRQ getDataListRQ = new GetDataListRQ(listId,parameters);
		getDataListRQ.setPaginationType(paginationType);
		setSecurityData(getDataListRQ);
		DataInterface dataInterface = new DataInterface();
		dataInterface.setGetDataListRQ(getDataListRQ);
		Interface requestInterface = new Interface();
		requestInterface.setDataInterface(dataInterface);
		return requestInterface;
	}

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
		programPoints.setCashEqiuvalent(pointWorth);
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

	public Interface getSearchByOfferIdForOffer(Integer offerId) {
		SearchOfferRQ searchOfferRQ = new SearchOfferRQ();
		setSecurityData(searchOfferRQ);
		// The fallback merchant id is applied only when neither a merchant id nor a device id is
		// present, so setSecurityData must run before this check reads its result.
		if (searchOfferRQ.getSecurityData() != null) {
			if (searchOfferRQ.getSecurityData().getMerchantId() == null && searchOfferRQ.getSecurityData().getDeviceId() == null) {
				searchOfferRQ.getSecurityData().setMerchantId(APIConstants.IDMISSION_BACK_OFFICE_MERCHANT_ID + "");
			}
		}
		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<>();
		searchData.setLstAdditionalData(lstAdditionalData);
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", "(OFFER_ID)", null));
		// String concatenation turns a null offerId into the text "null" rather than failing.
		lstAdditionalData.add(new ParameterType("OFFER_ID", offerId + "", null));
		// Set Search Criteria
		searchOfferRQ.setSearchData(searchData);

		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setSearchRQ(searchOfferRQ);

		Interface request = new Interface();
		request.setOfferInterface(offerInterface);

		return request;
	}
	public Interface getSearchByOfferCodeForOffer(String offerCode) {
		SearchOfferRQ searchOfferRQ = new SearchOfferRQ();
		setSecurityData(searchOfferRQ);
		if (searchOfferRQ.getSecurityData() != null) {
			if (searchOfferRQ.getSecurityData().getMerchantId() == null && searchOfferRQ.getSecurityData().getDeviceId() == null) {
				searchOfferRQ.getSecurityData().setMerchantId(APIConstants.IDMISSION_BACK_OFFICE_MERCHANT_ID + "");
			}
		}

		// A merchant id is present here whether it came from setSecurityData or from the fallback
		// above, and it is copied into a single Location. Integer.parseInt throws
		// NumberFormatException if that id is not a plain decimal integer.
		if (searchOfferRQ.getSecurityData().getMerchantId() != null) {
			Location location = new Location();
			location.setMerchantId(Integer.parseInt(searchOfferRQ.getSecurityData().getMerchantId()));
			List<Location> locationList = new ArrayList<>();
			locationList.add(location);
			searchOfferRQ.setLocation(locationList);
		}
		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<>();
		searchData.setLstAdditionalData(lstAdditionalData);
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", "(OFFER_CODE)", null));
		lstAdditionalData.add(new ParameterType("OFFER_CODE", offerCode, null));
		// Set Search Criteria
		searchOfferRQ.setSearchData(searchData);

		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setSearchRQ(searchOfferRQ);

		Interface request = new Interface();
		request.setOfferInterface(offerInterface);

		return request;
	}

	/**
	 * Unlike getSearchByOfferIdForOffer, no fallback merchant id is applied here, so the request
	 * carries only what setSecurityData supplies.
	 */
	public Interface searchOfferByOfferIdWithoutMerchantId(Integer offerId) {
		SearchOfferRQ searchOfferRQ = new SearchOfferRQ();
		setSecurityData(searchOfferRQ);
		
		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<>();
		searchData.setLstAdditionalData(lstAdditionalData);
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", "(OFFER_ID)", null));
		lstAdditionalData.add(new ParameterType("OFFER_ID", offerId + "", null));
		// Set Search Criteria
		searchOfferRQ.setSearchData(searchData);

		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setSearchRQ(searchOfferRQ);

		Interface request = new Interface();
		request.setOfferInterface(offerInterface);

		return request;
	}

	/**
	 * The ids string is sent unchanged under OFFER_IDS, so any list formatting is the caller's
	 * responsibility.
	 */
	public Interface searchOffersByOfferIdWithoutMerchantId(String offerId) {
		SearchOfferRQ searchOfferRQ = new SearchOfferRQ();
		setSecurityData(searchOfferRQ);

		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<>();
		searchData.setLstAdditionalData(lstAdditionalData);
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", "(OFFER_IDS)", null));
		lstAdditionalData.add(new ParameterType("OFFER_IDS", offerId + "", null));
		// Set Search Criteria
		searchOfferRQ.setSearchData(searchData);

		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setSearchRQ(searchOfferRQ);

		Interface request = new Interface();
		request.setOfferInterface(offerInterface);

		return request;
	}

	public void addEmployeeCompensationData(Employee employee, String compensationType, Double compensationValue) {
		// Compensation data is replaced only when all three values are non-null. Otherwise the
		// employee is left untouched.
		if ((employee != null) && (compensationType != null) && (compensationValue != null)) {
			employee.setCompensationData(new Employee.CompensationData(compensationType, compensationValue));
		}
	}

	public Interface getSearchTransactionByCustomerId(Integer customerId, String startTimeStamp, String endTimeStamp) {
		SearchRQ searchTransactionRequest = new SearchRQ();
		setSecurityData(searchTransactionRequest);
		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<>();
		searchData.setLstAdditionalData(lstAdditionalData);
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", "(TRANSACTION_CUSTOMER_ID)", null));
		// The date range applies only when the start is non-empty. An end timestamp given without
		// a start is ignored.
		if (startTimeStamp != null && !"".equals(startTimeStamp)) {
			lstAdditionalData.add(new ParameterType("SEARCH_TIME_FLAG", "TRANSACTION_DATE_RANGE", null));
			searchData.setStartTimestamp(startTimeStamp);
			if (endTimeStamp != null && !"".equals(endTimeStamp)) {
				searchData.setEndTimestamp(endTimeStamp);
			}
		}
		searchTransactionRequest.setSearchData(searchData);

		CustomerData customer = new CustomerData();
		// customerId must not be null, because unboxing it for Integer.toString throws
		// NullPointerException.
		customer.setCustomerCode(Integer.toString(customerId));
		searchTransactionRequest.setCustomer(customer);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setSearchRQ(searchTransactionRequest);

		Interface request = new Interface();
		request.setTransactionInterface(transactionInterface);

		return request;
	}

	public Interface getSearchTransactionByTransactionId(Integer transactionId, String application, String timestamp) {

		SearchRQ searchTransactionRequest = new SearchRQ();
		setSecurityData(searchTransactionRequest);
		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<>();
		searchData.setLstAdditionalData(lstAdditionalData);
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", "(TRANSACTION_ID)", null));
		searchTransactionRequest.setSearchData(searchData);
		Transaction transactionSearch = new Transaction();
		transactionSearch.setTransactionId(transactionId);
		transactionSearch.setType(application);
		transactionSearch.setStrTimeStamp(timestamp);
		// The application argument is stored as the transaction type, and the application field is
		// always "MICRO_ATM".
		transactionSearch.setApplication("MICRO_ATM");
		searchTransactionRequest.setTransaction(transactionSearch);
		
		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setSearchRQ(searchTransactionRequest);

		Interface request = new Interface();
		request.setTransactionInterface(transactionInterface);

		return request;
	}
	
	/**
	 * This overload uses the same TRANSACTION_ID criterion as the numeric one. The lookup value
	 * travels as the client transaction id inside the Transaction.
	 */
	public Interface getSearchTransactionByTransactionId(String clientTransactionId, String application, String generatePaymentURL, String transactionStatus) {

		SearchRQ searchTransactionRequest = new SearchRQ();
		setSecurityData(searchTransactionRequest);
		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<>();
		searchData.setLstAdditionalData(lstAdditionalData);
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", "(TRANSACTION_ID)", null));
		searchTransactionRequest.setSearchData(searchData);
		Transaction transactionSearch = new Transaction();
		transactionSearch.setClientTransactionId(clientTransactionId);
		transactionSearch.setType(application);
		transactionSearch.setApplication("MICRO_ATM");
		transactionSearch.setTransactionStatus(transactionStatus);
		transactionSearch.setGeneratePaymentUrl(generatePaymentURL);
		searchTransactionRequest.setTransaction(transactionSearch);
		
		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setSearchRQ(searchTransactionRequest);

		Interface request = new Interface();
		request.setTransactionInterface(transactionInterface);

		return request;
	}

	public Interface getSearchAlertsByTypeStatusForEmployee(String type, String status, Integer employeeId,
			String startTimeStamp, String endTimeStamp, Date expiresAfter, String locale) {
		// custom search criteria
		List<ParameterType> lstAdditionalData = new ArrayList<>();
		// The criteria string grows with the optional filters. With type and expiresAfter both set
		// it reads "(ALERT_EMPLOYEE_ID AND ALERT_STATUS AND ALERT_TYPE AND ALERT_EXPIRES_AFTR)".
		// ALERT_STATUS is always included, even when status is null.
		String cSearchCriteria = "(ALERT_EMPLOYEE_ID AND ALERT_STATUS";
		if (type != null) {
			cSearchCriteria += " AND ALERT_TYPE";
		}
		if (expiresAfter != null) {
			cSearchCriteria += " AND ALERT_EXPIRES_AFTR";
		}
		cSearchCriteria += ")";
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", cSearchCriteria, null));
		// Set Search Criteria
		SearchData searchData = new SearchData(startTimeStamp, endTimeStamp, null, lstAdditionalData);

		Alert serachAlert = new Alert();
		serachAlert.setAlertStatus(status);
		serachAlert.setAlertType(type);
		List<AlertTo> alertToList = new ArrayList<>();
		alertToList.add(new AlertTo(null, null, employeeId, null));
		serachAlert.setAlertTo(alertToList);
		serachAlert.setExpirationTs(expiresAfter);
		serachAlert.setLocaleString(locale);
		
		SearchAlertRQ searchAlertDataRQ = new SearchAlertRQ();
		searchAlertDataRQ.setSearchData(searchData);
		searchAlertDataRQ.setAlert(serachAlert);
		setSecurityData(searchAlertDataRQ);

		AlertInterface alertInterface = new AlertInterface();
		alertInterface.setSearchRQ(searchAlertDataRQ);

		Interface request = new Interface();
		request.setAlertInterface(alertInterface);

		return request;
	}

	public Interface getSearchAlertsByLevel(String status, Integer employeeId, String startTimeStamp,
			String endTimeStamp) {
		// custom search criteria
		List<ParameterType> lstAdditionalData = new ArrayList<>();
		// The criteria string is fixed, and the status argument is sent as the alert status.
		String cSearchCriteria = "(ALERT_EMPLOYEE_ID AND ALERT_LEVEL)";
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", cSearchCriteria, null));
		// Set Search Criteria
		SearchData searchData = new SearchData(startTimeStamp, endTimeStamp, null, lstAdditionalData);

		Alert serachAlert = new Alert();
		serachAlert.setAlertStatus(status);
		
		List<AlertTo> alertToList = new ArrayList<>();
		alertToList.add(new AlertTo(null, null, employeeId, null, null));
		serachAlert.setAlertTo(alertToList);
		
		SearchAlertRQ searchAlertDataRQ = new SearchAlertRQ();
		searchAlertDataRQ.setSearchData(searchData);
		searchAlertDataRQ.setAlert(serachAlert);
		setSecurityData(searchAlertDataRQ);

		AlertInterface alertInterface = new AlertInterface();
		alertInterface.setSearchRQ(searchAlertDataRQ);

		Interface request = new Interface();
		request.setAlertInterface(alertInterface);

		return request;
	}

	public Interface getAddressProofImageForGivenAddressType(String entityType, Integer entityId, String addressType) {
		ImageData imageData = new ImageData();
		ImageFor imageFor = new ImageFor();
		imageFor.setEntityId(entityId);
		imageFor.setEntityType(entityType);
		List<Address> addresses = new ArrayList<>();
		Address address = new Address();
		// Only addressType and the entity come from the caller. The other address fields are fixed
		// literals sent on every request.
		address.setAddressType(addressType);
		address.setAddress1("Address1");
		address.setCity("City");
		address.setCountry("Country");
		address.setState("State");
		address.setPincode("Pincode");
		address.setDistrict("District");
		addresses.add(address);
		imageData.setImageFor(imageFor);
		imageData.setAddresses(addresses);
		GetImageDataRQ getImageRequest = new GetImageDataRQ();
		setSecurityData(getImageRequest);
		getImageRequest.setImageData(imageData);
		DataInterface dataInterface = new DataInterface();
		dataInterface.setGetImageDataRQ(getImageRequest);
		Interface request = new Interface();
		request.setDataInterface(dataInterface);

		return request;
	}
	/**
	 * A null employee is attached as null.
	 */
	public Interface getCreateRequestForEmployee(Employee employee) {

		CreateEmployeeRQ createEmployeeRQ = new CreateEmployeeRQ();
		setSecurityData(createEmployeeRQ);
		Location location = null;
		if (locationMerchantId != null) {
			location = new Location(locationMerchantId, null);
		}
		createEmployeeRQ.setLocation(location);
		createEmployeeRQ.setEmployee(employee);

		EmployeeInterface empInterface = new EmployeeInterface();
		empInterface.setCreateRequest(createEmployeeRQ);

		Interface request = new Interface();
		request.setEmployeeInterface(empInterface);
		return request;
	}

	public Interface searchTaskByEmployee(Integer employeeId, String startTimeStamp, String endTimeStamp) {

		// Custom Search Criteria
		List<ParameterType> lstAdditionalData = new ArrayList<>();
		// Example: with a start timestamp this gives "(TASK_EMPLOYEE_ID AND TASK_SCHEDULE_RANGE)",
		// and without one it gives "(TASK_EMPLOYEE_ID)".
		String cSearchCriteria = "(TASK_EMPLOYEE_ID";
		if (startTimeStamp != null) {
			cSearchCriteria += " AND TASK_SCHEDULE_RANGE";
		}
		cSearchCriteria += ")";
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", cSearchCriteria, null));
		SearchData searchData = new SearchData(null, null, null, lstAdditionalData);

		SearchTaskRQ searchTaskRQ = new SearchTaskRQ();
		TaskType taskType = new TaskType();
		TaskFor taskFor = new TaskFor();
		TaskFor.EmployeeSchedule employeeSchedule = new TaskFor.EmployeeSchedule();
		// employeeId must not be null, because toString is called on it directly.
		employeeSchedule.setEmployeeId(employeeId.toString());
		taskFor.setEmployee(employeeSchedule);
		taskType.setTaskFor(taskFor);
		Tasks alertTask = new Tasks("", "ALERT");
		taskType.setTasks(alertTask);
		ScheduleType scheduleType = new ScheduleType();
		scheduleType.setScheduleId("");
		// A null start becomes an empty string, but the end timestamp is passed through unchanged
		// and may stay null.
		if (startTimeStamp == null) {
			scheduleType.setStartTs("");
		} else {
			scheduleType.setStartTs(startTimeStamp);
		}
		scheduleType.setEndTs(endTimeStamp);
		Schedule schedule = new Schedule();
		scheduleType.setSchedule(schedule);
		taskType.setScheduleData(scheduleType);
		searchTaskRQ.setSearchData(searchData);
		searchTaskRQ.setTasks(taskType);
		searchTaskRQ.setLocation((locationMerchantId != null) ? new Location(locationMerchantId, null) : null);
		setSecurityData(searchTaskRQ);
		TaskInterface taskInterface = new TaskInterface();
		taskInterface.setSearchRQ(searchTaskRQ);

		Interface request = new Interface();
		request.setTaskInterface(taskInterface);

		return request;
	}

	public Interface searchTaskByEmployee(Integer merchantId, String startTimeStamp, String endTimeStamp, String taskType, String machineTypeID) {

		// Custom Search Criteria
		List<ParameterType> lstAdditionalData = new ArrayList<>();
		// TASK_TYPE is always part of the criteria. Without a start timestamp it reads
		// "(TASK_MERCHANT_ID AND TASK_TYPE)", and with one it reads "(TASK_MERCHANT_ID AND
		// TASK_SCHEDULE_RANGE AND TASK_TYPE)".
		String cSearchCriteria = "(TASK_MERCHANT_ID";
		if (startTimeStamp != null) {
			cSearchCriteria += " AND TASK_SCHEDULE_RANGE";
		}
		cSearchCriteria +=  " AND TASK_TYPE";
		cSearchCriteria += ")";
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", cSearchCriteria, null));
		// The machine type filter is a separate parameter, not part of SEARCH_CRITERIA, and it is
		// added only when non-null.
		if(machineTypeID != null) {
			lstAdditionalData.add(new ParameterType("SEARCH_MACHINE_TYPE_ID", machineTypeID, null));
		}
		SearchData searchData = new SearchData(null, null, null, lstAdditionalData);
	

		SearchTaskRQ searchTaskRQ = new SearchTaskRQ();
		TaskType taskTypeData = new TaskType();
		TaskFor taskFor = new TaskFor();
		TaskFor.MerchantSchedule merchantSchedule = new TaskFor.MerchantSchedule();
		// merchantId must not be null, because toString is called on it directly.
		merchantSchedule.setMerchantId(merchantId.toString());
		taskFor.setMerchant(merchantSchedule);
		taskTypeData.setTaskFor(taskFor);
		Tasks alertTask = new Tasks("", taskType);
		taskTypeData.setTasks(alertTask);
		ScheduleType scheduleType = new ScheduleType();
		scheduleType.setScheduleId("");
		if (startTimeStamp == null) {
			scheduleType.setStartTs("");
		} else {
			scheduleType.setStartTs(startTimeStamp);
		}
		scheduleType.setEndTs(endTimeStamp);
		Schedule schedule = new Schedule();
		scheduleType.setSchedule(schedule);
		taskTypeData.setScheduleData(scheduleType);
		searchTaskRQ.setSearchData(searchData);
		searchTaskRQ.setTasks(taskTypeData);
		searchTaskRQ.setLocation((locationMerchantId != null) ? new Location(locationMerchantId, null) : null);
		setSecurityData(searchTaskRQ);

		TaskInterface taskInterface = new TaskInterface();
		taskInterface.setSearchRQ(searchTaskRQ);

		Interface request = new Interface();
		request.setTaskInterface(taskInterface);

		return request;
	}

	public Interface getIDProofImageForGivenIDType(String entityType, Integer entityId, String documentType) {
		ImageData imageData = new ImageData();
		ImageFor imageFor = new ImageFor();
		imageFor.setEntityId(entityId);
		imageFor.setEntityType(entityType);
		List<PersonIdentification> idList = new ArrayList<>();
		PersonIdentification pIdentification = new PersonIdentification();
		// Only the identification type and the entity come from the caller. The number and country
		// are fixed literals.
		pIdentification.setIdentificationType(documentType);
		pIdentification.setIdentificationNumber("0000");
		pIdentification.setCountry("Country");
		idList.add(pIdentification);
		imageData.setImageFor(imageFor);
		imageData.setPersonIdentifications(idList);
		GetImageDataRQ getImageRequest = new GetImageDataRQ();
		setSecurityData(getImageRequest);
		getImageRequest.setImageData(imageData);
		DataInterface dataInterface = new DataInterface();
		dataInterface.setGetImageDataRQ(getImageRequest);
		Interface request = new Interface();
		request.setDataInterface(dataInterface);

		return request;
	}


	public Interface getImageForGivenImageType(String entityType, Integer entityId, String imageType) {
		ImageData imageData = new ImageData();
		ImageFor imageFor = new ImageFor();
		imageFor.setEntityId(entityId);
		imageFor.setEntityType(entityType);
		List<Image> imageList = new ArrayList<>();
		Image image = new Image();
		// The format and data fields are fixed literals. Only the image type and the entity vary
		// per call.
		image.setType(imageType);
		image.setFormat("JPEG");
		image.setDataAsString("Data");
		imageList.add(image);
		imageData.setImageFor(imageFor);
		imageData.setImages(imageList);
		GetImageDataRQ getImageRequest = new GetImageDataRQ();
		setSecurityData(getImageRequest);
		getImageRequest.setImageData(imageData);
		// DataInterface
		DataInterface dataInterface = new DataInterface();
		dataInterface.setGetImageDataRQ(getImageRequest);
		// Interface
		Interface request = new Interface();
		request.setDataInterface(dataInterface);

		return request;
	}
	public Interface getMultipleImageForGivenImageType(
			String entityType, String entityIds, String imageType) {
		ImageData imageData = new ImageData();
		ImageFor imageFor = new ImageFor();
		imageFor.setMultipleEntityID(entityIds);
		imageFor.setEntityType(entityType);
		// The entity id is always 0 here, and the entities are identified only by the entityIds
		// string.
		imageFor.setEntityId(0);
		List<Image> imageList = new ArrayList<>();
		Image image = new Image();
		image.setType(imageType);
		image.setFormat("JPEG");
		image.setDataAsString("Data");
		imageList.add(image);
		imageData.setImageFor(imageFor);
		imageData.setImages(imageList);
		GetImageDataRQ getImageRequest = new GetImageDataRQ();
		setSecurityData(getImageRequest);
		getImageRequest.setImageData(imageData);
		// DataInterface
		DataInterface dataInterface = new DataInterface();
		dataInterface.setGetImageDataRQ(getImageRequest);
		// Interface
		Interface request = new Interface();
		request.setDataInterface(dataInterface);
		
		return request;
	}
	public Interface getImageForGivenImageType(
			String entityType, Integer entityId, String imageType, String resolution) {
		// This relies on the three-argument overload always filling the data interface, request
		// and image data chain that is dereferenced below.
		final Interface createImageRequest = getImageForGivenImageType(entityType, entityId, imageType);
		createImageRequest.getDataInterface().getGetImageDataRQ().getImageData().setResolution(resolution);
		return createImageRequest;
	}

	public Machine createMachineTemplate(String imeiNumber, String machineName, String machineTypeName, String status, List<EnrolledProgram> programs, List<Machine.Peripherals> peripherals){
		// The Machine constructor takes status before machineTypeName, the reverse of this
		// method's parameter order. Keep that swap if either signature changes.
		return new Machine(imeiNumber, machineName, status, machineTypeName, programs, peripherals);
	}

	public Machine createMachineTemplate(String imeiNumber, String machineName, String machineTypeName, String status, List<EnrolledProgram> programs, List<Machine.Peripherals> peripherals, String make, String serialNumber, String model){
		Machine machine = 	new Machine(imeiNumber, machineName, status, machineTypeName, programs, peripherals);
		machine.setMake(make);
		machine.setModel(model);
		machine.setSerialNumber(serialNumber);
		return machine;
	}

	/**
	 * The employee id is carried on the template Employee, while the criterion only names
	 * EMPLOYEE_ID.
	 */
	public Interface getSearchByEmployeeIdForEmployee(Integer employeeId) {
		SearchEmployeeRQ employeeRQ = new SearchEmployeeRQ();
		setSecurityData(employeeRQ);
		Employee employeeSearch = createEmployeeTemplate();
		employeeSearch.setEmployeeId(employeeId);

		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<>();
		searchData.setLstAdditionalData(lstAdditionalData);
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", "(EMPLOYEE_ID)", null));

		// Set Search Criteria
		employeeRQ.setEmployee(employeeSearch);
		employeeRQ.setSearchData(searchData);

		EmployeeInterface employeeInterface = new EmployeeInterface();
		employeeInterface.setSearchRequest(employeeRQ);

		Interface request = new Interface();
		request.setEmployeeInterface(employeeInterface);

		return request;
	}
	/**
	 * No employee id is set, and the criterion uses the two-argument ParameterType constructor,
	 * unlike the other builders.
	 */
	public Interface gteSearchRQReportingManeger() {
		SearchEmployeeRQ employeeRQ = new SearchEmployeeRQ();
		setSecurityData(employeeRQ);
		Employee employeeSearch = createEmployeeTemplate();
		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<>();
		searchData.setLstAdditionalData(lstAdditionalData);
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", "(EMPLOYEE_HIEARCHY)"));
		// Set Search Criteria
		employeeRQ.setSearchData(searchData);
		employeeRQ.setEmployee(employeeSearch);

		EmployeeInterface employeeInterface = new EmployeeInterface();
		employeeInterface.setSearchRequest(employeeRQ);

		Interface request = new Interface();
		request.setEmployeeInterface(employeeInterface);

		return request;
	}

	public Interface getForgotLoginRequestForPerson(String name, String mobileNumber, String email) {
		// The name is always set, while phone and email are attached only when non-null and
		// non-empty. Unlike the other builders, this request has no security data attached.
		Person forgotLoginIdPerson = createPerson(name, null, null, null, null, null, null);
		if (mobileNumber != null && !"".equals(mobileNumber)) {
			addPhone(forgotLoginIdPerson, null, mobileNumber, null, null, null);
		}

		if (email != null && !"".equals(email)) {
			addEmailAddress(forgotLoginIdPerson, email, null, null, null, null);
		}

		ForgotLoginIdRQ forgotLoginIdRequest = new ForgotLoginIdRQ();
		forgotLoginIdRequest.setPerson(forgotLoginIdPerson);

		PersonInterface personInterface = new PersonInterface();
		personInterface.setForgotLoginIdRQ(forgotLoginIdRequest);

		Interface request = new Interface();
		request.setPersonInterface(personInterface);

		return request;
	}

	/**
	 * Only the employee id is populated, so other fields of the Employee keep their default
	 * values.
	 */
	public Interface enableEmployee(Integer employeeId) {
		Employee employee = new Employee();
		employee.setEmployeeId(employeeId);

		EnableEmployeeRQ enableEmployeeRequest = new EnableEmployeeRQ();
		setSecurityData(enableEmployeeRequest);
		enableEmployeeRequest.setEmployee(employee);

		EmployeeInterface employeeInterface = new EmployeeInterface();
		employeeInterface.setEnableRequest(enableEmployeeRequest);

		Interface request = new Interface();
		request.setEmployeeInterface(employeeInterface);

		return request;
	}

	/**
	 * The caller's Employee is attached as is, with no fields added or checked.
	 */
	public Interface enableEmployee(Employee employee) {

		EnableEmployeeRQ enableEmployeeRequest = new EnableEmployeeRQ();
		setSecurityData(enableEmployeeRequest);
		enableEmployeeRequest.setEmployee(employee);

		EmployeeInterface employeeInterface = new EmployeeInterface();
		employeeInterface.setEnableRequest(enableEmployeeRequest);

		Interface request = new Interface();
		request.setEmployeeInterface(employeeInterface);

		return request;
	}

	public Interface disableEmployee(List<Integer> employeeIds, String terminationDate) {
		List<Employee> employeeList = new ArrayList<>();
		// employeeIds must not be null. An empty list yields a disable request with an empty
		// employee list.
		for (Integer employeeId : employeeIds) {
			Employee employee = new Employee();
			employee.setEmployeeId(employeeId);
			// The same termination date is applied to every employee, and a null or empty date
			// leaves it unset on all of them.
			if (terminationDate != null && !"".equals(terminationDate)) {
				employee.setTerminationDateAsString(terminationDate);
			}
			employeeList.add(employee);
		}

		DisableEmployeeRQ disableEmployeeRequest = new DisableEmployeeRQ();
		disableEmployeeRequest.setEmployeeList(employeeList);
		setSecurityData(disableEmployeeRequest);

		EmployeeInterface employeeInterface = new EmployeeInterface();
		employeeInterface.setDisableRequest(disableEmployeeRequest);

		Interface request = new Interface();
		request.setEmployeeInterface(employeeInterface);

		return request;
	}

	/**
	 * The single employee is sent as a one-element list.
	 */
	public Interface disableEmployee(Employee employeeObj) {
		DisableEmployeeRQ empDisableRequest = new DisableEmployeeRQ();
		List<Employee> employeeList = new ArrayList<Employee>();
		employeeList.add(employeeObj);
		empDisableRequest.setEmployeeList(employeeList);
		setSecurityData(empDisableRequest);
		EmployeeInterface employeeInt = new EmployeeInterface();
		employeeInt.setDisableRequest(empDisableRequest);
		Interface requestIf = new Interface();
		requestIf.setEmployeeInterface(employeeInt);
		return requestIf;
	}

	/**
	 * Each id becomes a Person carrying only that id, in list order. An empty list yields a
	 * request with no persons, and a null list throws NullPointerException.
	 */
	public Interface disablePersons(List<Integer> personIds) {
		List<Person> personList = new ArrayList<Person>();
		for (Integer pId : personIds) {
			Person pObj = new Person();
			pObj.setPersonId(pId);
			personList.add(pObj);
		}
		BulkPersonDisableRQ causalRequest = new BulkPersonDisableRQ();
		causalRequest.setPersonList(personList);
		setSecurityData(causalRequest);
		PersonInterface personIfObj = new PersonInterface();
		personIfObj.setBulkPersonDisableRQ(causalRequest);
		Interface requestIf1 = new Interface();
		requestIf1.setPersonInterface(personIfObj);
		return requestIf1;
	}

	/**
	 * The two flags are passed through as strings without checks.
	 */
	public Interface getResetPasswordRequestForEmployee(String loginName, String password, String isSaltingRequired, String isPwdHardReset) {
		EmployeeInterface employeeInterfaceObj = new EmployeeInterface();
		EmployeeResetPwdRQ resetReq = new EmployeeResetPwdRQ();
		setSecurityData(resetReq);
		resetReq.setLoginId(loginName);
		resetReq.setPassword(password);
		resetReq.setIsSaltingRequired(isSaltingRequired);
		resetReq.setIsPwdHardReset(isPwdHardReset);
		employeeInterfaceObj.setResetPwdRQ(resetReq);
		Interface requestIf = new Interface();
		requestIf.setEmployeeInterface(employeeInterfaceObj);
		return requestIf;
	}

	/**
	 * A weekly-off block is built only when weekDays is non-empty. For a null or empty list the
	 * shift carries no weekly off.
	 */
	public ShiftType createShiftType(Integer shiftId, String shiftCode, String shiftName, Integer companyId, String companyName, String shiftStartTime,
			String shiftEndTime, String description, List<WeekDays> weekDays, List<ShiftType.ShiftRules> shiftRules, DaysOfSpecificWeekType key) {
		ShiftType.WeeklyOff weekOff = null;
		if (CollectionUtils.isNotEmpty(weekDays)) {
			weekOff = new ShiftType.WeeklyOff();
			weekOff.getDay().addAll(weekDays);
		}
		return new ShiftType(shiftId, shiftCode, shiftName, new Company(companyId, companyName), shiftStartTime, shiftEndTime, description, weekOff, shiftRules, key);
	}

	/**
	 * Notification is attached only when both the type list and the recipient list are non-empty.
	 * If either is empty the rule has no notification at all.
	 */
	public ShiftType.ShiftRules createShiftRule(String ruleName, String ruleCode, List<ShiftRule> lstShiftRule, List<NotificationType> lstNotificationType, List<String> lstNotificationTo) {
		ShiftRule.ShiftNotification shiftNotification = null;
		if (CollectionUtils.isNotEmpty(lstNotificationType) && CollectionUtils.isNotEmpty(lstNotificationTo)) {
			shiftNotification = new ShiftRule.ShiftNotification();
			shiftNotification.setNotificationData(new ShiftRule.ShiftNotification.NotificationData());
			shiftNotification.setTypeData(new ShiftRule.ShiftNotification.TypeData());
			shiftNotification.getNotificationData().getNotificationTo().addAll(lstNotificationTo);
			shiftNotification.getTypeData().getType().addAll(lstNotificationType);
		}
		return new ShiftType.ShiftRules(ruleName, ruleCode, lstShiftRule, shiftNotification);
	}

	/**
	 * The location is attached after the request is placed in the interface. This still reaches
	 * the sent request because it is the same object.
	 */
	public Interface getCreateRequestForLeave(LeaveType leaveType) {
		CreateLeaveRQ leave = new CreateLeaveRQ(null, null, leaveType);
		setSecurityData(leave);
		Location loc = null;
		if (this.locationMerchantId != null) {
			loc = new Location(this.locationMerchantId, null);
		}
		LeaveInterface leaveInterface = new LeaveInterface();
		leaveInterface.setCreateRQ(leave);
		leave.setLocation(loc);
		Interface requestIf = new Interface();
		requestIf.setLeaveInterface(leaveInterface);
		return requestIf;
	}

	/**
	 * Location handling matches the create request: attached only when locationMerchantId is set.
	 */
	public Interface getUpdateRequestForLeave(LeaveType leaveType) {
		UpdateLeaveRQ updateReq = new UpdateLeaveRQ(null, null, leaveType);
		setSecurityData(updateReq);
		Location loc = null;
		if (this.locationMerchantId != null) {
			loc = new Location(this.locationMerchantId, null);
		}
		LeaveInterface leaveIf = new LeaveInterface();
		leaveIf.setUpdateRQ(updateReq);
		updateReq.setLocation(loc);
		Interface requestIf = new Interface();
		requestIf.setLeaveInterface(leaveIf);
		return requestIf;
	}

	/**
	 * Only the leave id and location are sent. The same holds for disable and delete.
	 */
	public Interface getEnableRequestForLeave(String leaveId) {
		EnableLeaveRQ leave = new EnableLeaveRQ();
		leave.setLeaveId(leaveId);
		setSecurityData(leave);
		Location loc = null;
		if (this.locationMerchantId != null) {
			loc = new Location(this.locationMerchantId, null);
		}
		LeaveInterface leaveInterface = new LeaveInterface();
		leaveInterface.setEnableRQ(leave);
		leave.setLocation(loc);
		Interface requestIf = new Interface();
		requestIf.setLeaveInterface(leaveInterface);
		return requestIf;
	}

	public Interface getDisableRequestForLeave(String leaveId) {
		DisableLeaveRQ leave = new DisableLeaveRQ();
		leave.setLeaveId(leaveId);
		setSecurityData(leave);
		Location loc = null;
		if (this.locationMerchantId != null) {
			loc = new Location(this.locationMerchantId, null);
		}
		LeaveInterface leaveInterface = new LeaveInterface();
		leaveInterface.setDisableRQ(leave);
		leave.setLocation(loc);
		Interface requestIf = new Interface();
		requestIf.setLeaveInterface(leaveInterface);
		return requestIf;
	}

	public Interface getDeleteRequestForLeave(String leaveId) {
		DeleteLeaveRQ leave = new DeleteLeaveRQ();
		leave.setLeaveId(leaveId);
		setSecurityData(leave);
		Location loc = null;
		if (this.locationMerchantId != null) {
			loc = new Location(this.locationMerchantId, null);
		}
		LeaveInterface leaveInterface = new LeaveInterface();
		leaveInterface.setDeleteRQ(leave);
		leave.setLocation(loc);
		Interface requestIf = new Interface();
		requestIf.setLeaveInterface(leaveInterface);
		return requestIf;
	}

	/**
	 * Both the leave template and the search data are passed as given, null included.
	 */
	public Interface getSearchRequestForLeave(LeaveType context, SearchData searchData) {
		SearchLeaveRQ searchRequest = new SearchLeaveRQ();
		setSecurityData(searchRequest);
		Location loc = null;
		if (this.locationMerchantId != null) {
			loc = new Location(this.locationMerchantId, null);
		}
		searchRequest.setLeaveData(context);
		searchRequest.setSearchData(searchData);
		searchRequest.setLocation(loc);
		LeaveInterface leaveIf = new LeaveInterface();
		leaveIf.setSearchRQ(searchRequest);
		Interface requestIf = new Interface();
		requestIf.setLeaveInterface(leaveIf);
		return requestIf;
	}

	/**
	 * Shift create, update, enable and disable carry no location, unlike shift delete and search.
	 */
	public Interface getCreateRequestForShift(ShiftType shiftType) {
		CreateShiftRQ createShift = new CreateShiftRQ();
		setSecurityData(createShift);
		createShift.setShiftData(shiftType);
		ShiftInterface shiftInterface = new ShiftInterface();
		shiftInterface.setCreateRQ(createShift);
		Interface requestIf = new Interface();
		requestIf.setShiftInterface(shiftInterface);
		return requestIf;
	}

	public Interface getUpdateRequestForShift(ShiftType shiftType) {
		UpdateShiftRQ updateRequest = new UpdateShiftRQ();
		setSecurityData(updateRequest);
		updateRequest.setShiftData(shiftType);
		ShiftInterface shiftIf = new ShiftInterface();
		shiftIf.setUpdateRQ(updateRequest);
		Interface requestIf = new Interface();
		requestIf.setShiftInterface(shiftIf);
		return requestIf;
	}

	/**
	 * At least one key is required: a non-blank shiftCode, a shiftId or a companyId. With none of
	 * them this throws IllegalArgumentException, and companyName alone does not count. The
	 * conditions are joined in code, id, company order. For example, shiftCode "S1" with companyId
	 * 5 gives "(SHIFT_CODE) AND (SHIFT_COMPANY_ID)".
	 */
	public Interface getSearchRequestForShift(Integer shiftId, String shiftCode, Integer companyId, String companyName) {
		boolean canSearch = false;
		List<String> searchConditionList = new ArrayList<String>();
		if (!StringUtils.isBlank(shiftCode)) {
			searchConditionList.add("(SHIFT_CODE)");
			canSearch = true;
		}
		if (shiftId != null) {
			searchConditionList.add("(SHIFT_ID)");
			canSearch = true;
		}
		if (companyId != null) {
			searchConditionList.add("(SHIFT_COMPANY_ID)");
			canSearch = true;
		} else {
			// The 0 is set only after companyId has been judged absent, so it never adds a
			// SHIFT_COMPANY_ID condition.
			companyId = Integer.valueOf(0);
		}
		if (!canSearch) {
			throw new IllegalArgumentException(" getSearchRequestForShift() :  At least one parameter should be not null");
		}
		SearchData sData = new SearchData();
		sData.getLstAdditionalData().add(new ParameterType("SEARCH_CRITERIA", StringUtils.join(searchConditionList, " AND ")));
		SearchShiftRQ sReq = new SearchShiftRQ();
		setSecurityData(sReq);
		sReq.setLocation((this.locationMerchantId != null) ? new Location(this.locationMerchantId, null) : null);
		ShiftType sType = new ShiftType();
		// Fixed times fill the template only. Neither time is named in SEARCH_CRITERIA.
		sType.setShiftStartTime("00:00");
		sType.setShiftEndTime("00:00");
		Company cType = new Company();
		if (StringUtils.isBlank(companyName)) {
			// A blank or null companyName is sent as a single space.
			cType.setName(" ");
		} else {
			cType.setName(companyName);
		}
		cType.setCompanyId(companyId);
		sType.setCompany(cType);
		// A null code becomes a single space. A blank but non-null code passes through unchanged
		// and adds no condition.
		sType.setShiftCode((shiftCode == null) ? " " : shiftCode);
		sType.setShiftId(shiftId);
		sReq.setSearchData(sData);
		sReq.setShiftData(sType);
		ShiftInterface shiftIf = new ShiftInterface();
		shiftIf.setSearchRQ(sReq);
		Interface requestIf = new Interface();
		requestIf.setShiftInterface(shiftIf);
		return requestIf;
	}

	/**
	 * The condition is used verbatim inside one pair of parentheses, so "SHIFT_CODE" becomes
	 * "(SHIFT_CODE)". Results are ordered by SHIFT_CODE, and no shift template is sent.
	 */
	public Interface getSearchRequestForShift(String condition) {
		SearchData sData = new SearchData();
		sData.getLstAdditionalData().add(new ParameterType("SEARCH_CRITERIA", "(" + condition + ")"));
		Location loc = (this.locationMerchantId != null) ? new Location(this.locationMerchantId, null) : null;
		sData.getLstAdditionalData().add(new ParameterType("RESULT_ORDER", "SHIFT_CODE"));
		SearchShiftRQ searchRequest = new SearchShiftRQ();
		setSecurityData(searchRequest);
		searchRequest.setSearchData(sData);
		searchRequest.setLocation(loc);
		searchRequest.setShiftData(null);
		ShiftInterface shiftIf = new ShiftInterface();
		shiftIf.setSearchRQ(searchRequest);
		Interface requestIf = new Interface();
		requestIf.setShiftInterface(shiftIf);
		return requestIf;
	}

	/**
	 * With a shiftId, "(SHIFT_ID)" is ANDed onto the wrapped condition, so "SHIFT_CODE" becomes
	 * "(SHIFT_CODE) AND (SHIFT_ID)". Unlike the other overloads this sets no location. companyId
	 * is passed as given, even when null.
	 */
	public Interface getSearchRequestForShift(String condition, Integer companyId, Integer shiftId) {
		SearchData sData = new SearchData();
		if (shiftId != null) {
			sData.getLstAdditionalData().add(new ParameterType("SEARCH_CRITERIA", "(" + condition + ") AND (SHIFT_ID)"));
		} else {
			sData.getLstAdditionalData().add(new ParameterType("SEARCH_CRITERIA", "(" + condition + ")"));
		}
		SearchShiftRQ sReq = new SearchShiftRQ();
		setSecurityData(sReq);
		ShiftType sType = new ShiftType();
		sType.setShiftId(shiftId);
		Company cType = new Company();
		cType.setCompanyId(companyId);
		// This overload sends an empty company name, while the keyed overload sends a single
		// space.
		cType.setName("");
		sType.setCompany(cType);
		sType.setShiftStartTime("00:00");
		sType.setShiftEndTime("00:00");
		cType.setCompanyId(companyId);
		sType.setShiftCode(" ");
		sReq.setSearchData(sData);
		sReq.setShiftData(sType);
		ShiftInterface shiftIf = new ShiftInterface();
		shiftIf.setSearchRQ(sReq);
		Interface requestIf = new Interface();
		requestIf.setShiftInterface(shiftIf);
		return requestIf;
	}

	/**
	 * Location is set only when locationMerchantId is non-null. Otherwise it keeps the request's
	 * default.
	 */
	public Interface getDeleteRequestForShift(String shiftCode) {
		DeleteShiftRQ deleteRequest = new DeleteShiftRQ();
		setSecurityData(deleteRequest);
		deleteRequest.setShiftCode(shiftCode);
		ShiftInterface shiftIf = new ShiftInterface();
		shiftIf.setDeleteRQ(deleteRequest);
		if (this.locationMerchantId != null) {
			deleteRequest.setLocation(new Location(this.locationMerchantId, null));
		}
		Interface requestIf = new Interface();
		requestIf.setShiftInterface(shiftIf);
		return requestIf;
	}

	public Interface getEnableRequestForShift(String shiftCode) {
		EnableShiftRQ enableRequest = new EnableShiftRQ();
		setSecurityData(enableRequest);
		enableRequest.setShiftCode(shiftCode);
		ShiftInterface shiftIf = new ShiftInterface();
		shiftIf.setEnableRQ(enableRequest);
		Interface requestIf = new Interface();
		requestIf.setShiftInterface(shiftIf);
		return requestIf;
	}

	public Interface getDisableRequestForShift(String shiftCode) {
		DisableShiftRQ disableRequest = new DisableShiftRQ();
		setSecurityData(disableRequest);
		disableRequest.setShiftCode(shiftCode);
		ShiftInterface shiftIf = new ShiftInterface();
		shiftIf.setDisableRQ(disableRequest);
		Interface requestIf = new Interface();
		requestIf.setShiftInterface(shiftIf);
		return requestIf;
	}

	/**
	 * Every entry of activityLogTypeData is appended to the request's activity log list.
	 */
	public Interface getCreateActivityLogTypeRQ(String deviceId, List<ActivityLogType> activityLogTypeData) {
		CreateActivityLogRQ createRequest = new CreateActivityLogRQ();
		setSecurityData(createRequest);
		createRequest.setDeviceId(deviceId);
		createRequest.getActivityLogData().addAll(activityLogTypeData);
		DeviceInterface deviceIf = new DeviceInterface();
		deviceIf.setCreateActivityLogRQ(createRequest);
		Interface requestIf = new Interface();
		requestIf.setDeviceInterface(deviceIf);
		return requestIf;
	}

	public Interface getUpdateActivityLogTypeRQ(ActivityLogType activityLogTypeData) {
		UpdateActivityLogRQ updateRequest = new UpdateActivityLogRQ();
		setSecurityData(updateRequest);
		updateRequest.setActivityLogData(activityLogTypeData);
		DeviceInterface deviceIf = new DeviceInterface();
		deviceIf.setUpdateActivityLogRQ(updateRequest);
		Interface requestIf = new Interface();
		requestIf.setDeviceInterface(deviceIf);
		return requestIf;
	}

	/**
	 * Every id in activityIdList is appended for deletion.
	 */
	public Interface getDeleteActivityLogTypeRQ(List<Integer> activityIdList) {
		DeleteActivityLogRQ deleteRequest = new DeleteActivityLogRQ();
		setSecurityData(deleteRequest);
		deleteRequest.getActivityLogId().addAll(activityIdList);
		DeviceInterface deviceIf = new DeviceInterface();
		deviceIf.setDeleteActivityLogRQ(deleteRequest);
		Interface requestIf = new Interface();
		requestIf.setDeviceInterface(deviceIf);
		return requestIf;
	}

	/**
	 * An image is created, tagged "ACTIVITY_LOG", only when type is non-blank. Otherwise
	 * alternateDescription is dropped.
	 */
	public ActivityLogType CreateActivityLogTypeTemplate(Integer id, Integer activityGroupId, Integer activityId, String activityName, String activityCode, String applicationId,
			String type, String alternateDescription) {
		Image activityLogImage = null;
		if (!StringUtils.isBlank(type)) {
			activityLogImage = new Image("ACTIVITY_LOG", alternateDescription, type);
		}
		return new ActivityLogType(id, activityGroupId, activityId, activityName, activityCode, applicationId, activityLogImage);
	}

	/**
	 * Appends a new contract entry with its update flag. Existing entries are kept, so repeated
	 * calls add duplicates.
	 */
	public void addUpdateContractToMerchant(Merchant merchant, ContractType contractData, UpdateFlagType flag) {
		Merchant.ContractList contractList = new Merchant.ContractList();
		contractList.setContractData(contractData);
		contractList.setUpdateFlag(flag);
		merchant.getContractList().add(contractList);
	}

	public ContractType createContractTemplate(Integer id, String name, Integer AgentCompanyID, String AgentCompanyName, String fromDate, String toDate, Integer contTemplId,
			String currencyCode, Double commission, Image paCommImage, List<Machine> lst, String description) {
		return new ContractType(id, name, new Company(AgentCompanyID, AgentCompanyName), fromDate, toDate, contTemplId, currencyCode, commission, paCommImage, lst, description);
	}

	public void addEmployeeShift(Employee employeeType, String assignmentDate, Integer shiftTypeId) {
		employeeType.setShift(new Employee.Shift(assignmentDate, shiftTypeId));
	}

	/**
	 * Returns null when employee is null, but only after a security-filled request has been built
	 * and dropped. The manager is attached only when both arguments are present.
	 */
	public Interface getCreateRequestForEmployeeWithManager(Employee employee, Manager manager) {
		CreateEmployeeRQ createRequest = new CreateEmployeeRQ();
		setSecurityData(createRequest);
		if (employee != null && manager != null) {
			employee.setManager(manager);
		} else if (employee == null) {
			return null;
		}
		createRequest.setEmployee(employee);
		EmployeeInterface employeeIf = new EmployeeInterface();
		employeeIf.setCreateRequest(createRequest);
		Interface requestIf = new Interface();
		requestIf.setEmployeeInterface(employeeIf);
		return requestIf;
	}

	/**
	 * A null manager leaves the employee's current manager as it is. A non-null manager with a
	 * null employee throws NullPointerException.
	 */
	public Interface getUpdateRequestForEmployeeWithManager(Employee employee, Manager manager) {
		UpdateEmployeeRQ updateRequest = new UpdateEmployeeRQ();
		setSecurityData(updateRequest);
		if (manager != null) {
			employee.setManager(manager);
		}
		updateRequest.setEmployee(employee);
		EmployeeInterface employeeIf = new EmployeeInterface();
		employeeIf.setUpdateRequest(updateRequest);
		Interface requestIf = new Interface();
		requestIf.setEmployeeInterface(employeeIf);
		return requestIf;
	}

	/**
	 * The template shift is dated today, with SEARCH_TIME_FLAG naming the shift date as the time
	 * field. The end timestamp is the current formatted date.
	 */
	public Interface getSearchByEmployeeShiftForEmployee(Integer employeeShiftId) {
		SearchEmployeeRQ searchRequest = new SearchEmployeeRQ();
		setSecurityData(searchRequest);
		Employee employee = createEmployeeTemplate();
		employee.setShift(new Employee.Shift(DateUtils.getFormattedDate(DateUtils.getCurrentDate()), employeeShiftId));
		SearchData sData = new SearchData();
		List<ParameterType> listParam = new ArrayList<ParameterType>();
		sData.setLstAdditionalData(listParam);
		listParam.add(new ParameterType("SEARCH_CRITERIA", "(EMPLOYEE_SHIFT)", null));
		listParam.add(new ParameterType("SEARCH_TIME_FLAG", "EMPLOYEE_SHIFT_DATE", null));
		sData.setEndTimestamp(DateUtils.getFormattedDate());
		searchRequest.setEmployee(employee);
		searchRequest.setSearchData(sData);
		EmployeeInterface employeeIf = new EmployeeInterface();
		employeeIf.setSearchRequest(searchRequest);
		Interface requestIf = new Interface();
		requestIf.setEmployeeInterface(employeeIf);
		return requestIf;
	}

	public void addEmployeeLeavePolicy(Employee employeeType, String assignmentDate, Integer leavePolicyId) {
		employeeType.setLeavePolicy(new Employee.LeavePolicy(assignmentDate, leavePolicyId));
	}

	/**
	 * Same shape as the shift search, keyed on the leave policy. The template policy is dated
	 * today and the end timestamp is now.
	 */
	public Interface getSearchByEmployeeLeavePolicyForEmployee(Integer leavePolicy) {
		SearchEmployeeRQ searchRequest = new SearchEmployeeRQ();
		setSecurityData(searchRequest);
		Employee employee = createEmployeeTemplate();
		employee.setLeavePolicy(new Employee.LeavePolicy(DateUtils.getFormattedDate(DateUtils.getCurrentDate()), leavePolicy));
		SearchData sData = new SearchData();
		List<ParameterType> listParam = new ArrayList<ParameterType>();
		sData.setLstAdditionalData(listParam);
		listParam.add(new ParameterType("SEARCH_CRITERIA", "(EMPLOYEE_LEAVE_POLICY)", null));
		listParam.add(new ParameterType("SEARCH_TIME_FLAG", "EMPLOYEE_LEAVE_POLICY_DATE", null));
		sData.setEndTimestamp(DateUtils.getFormattedDate());
		searchRequest.setEmployee(employee);
		searchRequest.setSearchData(sData);
		EmployeeInterface employeeIf = new EmployeeInterface();
		employeeIf.setSearchRequest(searchRequest);
		Interface requestIf = new Interface();
		requestIf.setEmployeeInterface(employeeIf);
		return requestIf;
	}

	/**
	 * searchCriteria is used verbatim inside one pair of parentheses. The employee template is
	 * left empty.
	 */
	public Interface getSearchByEmployeeHierarchyForEmployee(String searchCriteria) {
		SearchData sData = new SearchData();
		sData.getLstAdditionalData().add(new ParameterType("SEARCH_CRITERIA", "(" + searchCriteria + ")"));
		SearchEmployeeRQ searchRequest = new SearchEmployeeRQ();
		setSecurityData(searchRequest);
		Employee employee = new Employee();
		searchRequest.setSearchData(sData);
		searchRequest.setEmployee(employee);
		EmployeeInterface employeeIf = new EmployeeInterface();
		employeeIf.setSearchRequest(searchRequest);
		Interface requestIf = new Interface();
		requestIf.setEmployeeInterface(employeeIf);
		return requestIf;
	}

	/**
	 * The only criterion is MERCHANT_EXTERNAL_DATA, matched against the given external ids. The
	 * company name "dumy" fills the merchant template and is not named in SEARCH_CRITERIA.
	 */
	public Interface getSearchByMerchantIdRequestForMerchantAsCompany(List<String> externalMerchantIds) {
		SearchMerchantRQ searchRequest = new SearchMerchantRQ();
		setSecurityData(searchRequest);
		CustomerOrMerchantType merchant = new CustomerOrMerchantType(null, new Company("dumy", null, null));
		Merchant merchantObj = new Merchant(merchant, null, null, null, null, null);
		merchantObj.setExternalMerchantData(externalMerchantIds);
		SearchData sData = new SearchData();
		List<ParameterType> listParam = new ArrayList<ParameterType>();
		sData.setLstAdditionalData(listParam);
		listParam.add(new ParameterType("SEARCH_CRITERIA", "(MERCHANT_EXTERNAL_DATA)", null));
		searchRequest.setMerchant(merchantObj);
		searchRequest.setSearchData(sData);
		MerchantInterface merchantIf = new MerchantInterface();
		merchantIf.setSearchRQ(searchRequest);
		Interface requestIf = new Interface();
		requestIf.setMerchantInterface(merchantIf);
		return requestIf;
	}

	/**
	 * Appends to the person's identifications, creating the list when it is null. A null images
	 * argument leaves the identification's images unset.
	 */
	public void addIdentification(Person person, String identificationType, String identificationNumber, String expirationDate, String state, String country, List<Image> images) {
		PersonIdentification data = new PersonIdentification();
		data.setIdentificationType(identificationType);
		data.setIdentificationNumber(identificationNumber);
		data.setExpirationDateAsString(expirationDate);
		data.setState(state);
		data.setCountry(country);
		if (images != null) {
			data.setImages(images);
		}
		List<PersonIdentification> listPersonIdentification = person.getPersonIdentification();
		if (listPersonIdentification == null) {
			listPersonIdentification = new ArrayList<PersonIdentification>();
			person.setPersonIdentification(listPersonIdentification);
		}
		listPersonIdentification.add(data);
	}

	/**
	 * Adds issue date, place of issue and alternate id to the shorter overload. The list handling
	 * is the same.
	 */
	public void addIdentification(Person person, String identificationType, String identificationNumber, String issueDate, String expirationDate, String placeOfIssue, String state,
			String country, String alternateId, List<Image> images) {
		PersonIdentification data = new PersonIdentification();
		data.setIdentificationType(identificationType);
		data.setIdentificationNumber(identificationNumber);
		data.setIssueDateAsString(issueDate);
		data.setExpirationDateAsString(expirationDate);
		data.setPlaceOfIssue(placeOfIssue);
		data.setState(state);
		data.setCountry(country);
		data.setAlternateId(alternateId);
		if (images != null) {
			data.setImages(images);
		}
		List<PersonIdentification> listPersonIdentification = person.getPersonIdentification();
		if (listPersonIdentification == null) {
			listPersonIdentification = new ArrayList<PersonIdentification>();
			person.setPersonIdentification(listPersonIdentification);
		}
		listPersonIdentification.add(data);
	}

	/**
	 * A null image is ignored. Otherwise the person's image list is created when missing and the
	 * image is appended.
	 */
	public void addImage(Person person, Image image) {
		if (image != null) {
			List<Image> listImages = person.getImages();
			if (listImages == null) {
				listImages = new ArrayList<Image>();
				person.setImages(listImages);
			}
			listImages.add(image);
		}
	}

	/**
	 * Populates KYC data for update without a source. Delegates to the overload
	 * that takes a source, passing null.
	 * 
	 * @param person
	 * @param kycID
	 * @param serviceId
	 * @param kycStatus
	 * @param kycStatusReasonCode
	 * @param kycStatusReason
	 * @param useExistingImages
	 */
	public void populateKYCDataForUpdate(Person person, Integer kycID, Integer serviceId, String kycStatus,
			String kycStatusReasonCode, String kycStatusReason, String useExistingImages) {
		populateKYCDataForUpdate(person, kycID, serviceId, kycStatus, kycStatusReasonCode, kycStatusReason,
				useExistingImages, null);
	}

	/**
	 * Populates KYC data for update to be performed on an existing Identity.
	 * 
	 * @param person              - Person to which the KYC data is added
	 * @param kycID               - KYC ID, mandatory
	 * @param serviceId           - Service ID for which the KYC data needs to be
	 *                            updated
	 * @param kycStatus           - KYC Status
	 * @param kycStatusReasonCode
	 * @param kycStatusReason
	 * @param useExistingImages
	 * @param source
	 */
	public void populateKYCDataForUpdate(Person person, Integer kycID, Integer serviceId, String kycStatus,
			String kycStatusReasonCode, String kycStatusReason, String useExistingImages, String source) {
		// The ID is checked before anything is built or appended, so a missing ID leaves the
		// person's KYC list untouched.
		if (kycID == null)
			throw new IllegalArgumentException("KYC ID is mandatory");
		Person.KYCData kycData = new Person.KYCData();
		kycData.setKycID(kycID);
		kycData.setServiceId(serviceId);
		kycData.setKYCStatus(kycStatus);
		kycData.setKYCStatusReasonCode(kycStatusReasonCode);
		kycData.setKYCStatusReason(kycStatusReason);
		// The "UPDATE" flag is what separates this entry from one made by populateKYCDataForAdd,
		// which sets "ADD" and carries no KYC ID.
		kycData.setUpdateFlag("UPDATE");
		kycData.setUseExistingImages(useExistingImages);
		kycData.setSource(source);
		// Appends rather than replaces, so calling this twice for the same KYC ID queues two
		// separate entries on the person.
		person.getKycData().add(kycData);
	}

	/**
	 * Populates KYC data to be added to a particular identity, with the KYC status
	 * set to pending.
	 * 
	 * @param person              - Person to which the KYC data is added
	 * @param serviceId           Service ID for which the KYC to added
	 * @param kycStatusReasonCode
	 * @param kycStatusReason
	 * @param source
	 */
	public void populateKYCDataForAdd(Person person, Integer serviceId, String kycStatusReasonCode,
			String kycStatusReason, String source) {
		Person.KYCData kycData = new Person.KYCData();
		kycData.setServiceId(serviceId);
		// The status is always pending here, whatever the caller intends. No KYC ID is set because
		// the entry is new.
		kycData.setKYCStatus(KYCStatus.PENDING.value());
		kycData.setKYCStatusReasonCode(kycStatusReasonCode);
		kycData.setKYCStatusReason(kycStatusReason);
		kycData.setSource(source);
		kycData.setUpdateFlag("ADD");
		person.getKycData().add(kycData);
	}

	/**
	 * Create an Alert Request.
	 * 
	 * @param alert     The alert object that comprises of the details of the alert.
	 * @param alertType The type of the alert.
	 * @return Interface An Interface holding the alert create request.
	 */
	public Interface getCreateRequestForEKOAlert(Alert alert, String alertType) {
		// The caller's alert is modified in place. The alert type, recipients, timestamp,
		// notification types and status are overwritten on every call.
		alert.setAlertType(alertType);

		List<AlertTo> alertTos = new ArrayList<AlertTo>();
		// Exactly one recipient, with a fixed service code. Any recipient list already on the
		// alert is replaced.
		AlertTo alertTo = new AlertTo();
		alertTo.setServiceCode("MTEKO");
		alertTos.add(alertTo);
		alert.setAlertTo(alertTos);
		// Calendar.getInstance() uses the JVM's default time zone, and the pattern carries no
		// offset. The timestamp is therefore local wall-clock time to the second.
		alert.setAlertTs(DateUtils.getFormattedDate(Calendar.getInstance(), "yyyy-MM-dd'T'HH:mm:ss"));

		List<String> notificationTypes = new ArrayList<String>();
		notificationTypes.add("WEB");
		alert.setNotificationType(notificationTypes);
		// Every alert built here starts with status "NEW" and only the "WEB" notification type.
		alert.setAlertStatus("NEW");

		CreateAlertRQ createAlertRQ = new CreateAlertRQ(null, null, alert);
		setSecurityData(createAlertRQ);
		AlertInterface alertInterface = new AlertInterface();
		alertInterface.setCreateRQ(createAlertRQ);

		Interface idmissionInterface = new Interface();
		idmissionInterface.setAlertInterface(alertInterface);

		return idmissionInterface;
	}

	/**
	 * Used to capture a Micro ATM Deposit Transaction.
	 * This captures details about cardholder (UID), transaction details like the
	 * amount of the transaction and the details about the card.
	 * 
	 * @param cardholder         The details about the cardholder who has initiated
	 *                           the transaction.
	 * @param transactionAmount  The transaction amount that was involved in this
	 *                           particular transaction.
	 * @param transactionId      The transactionId associated with the transaction
	 * @param locationDetails    Location details about where the transaction was
	 *                           initiated.
	 * @param cardBIN            The bin that is associated with the card that was
	 *                           used to initiate this transaction.
	 * @return Interface A fully formed Interface holding the authorization request.
	 */
	public Interface microATMDeposit(Customer cardholder, Double transactionAmount, String transactionId,
			Location locationDetails, String cardBIN, List<TransactionImage> transactionImages) {
		// The five micro ATM builders share this layout. Currency "INR" and country "INDIA" are
		// fixed, and the timestamp comes from DateUtils.getFormattedDateTime(). Keep them in step
		// when changing one.
		Transaction transaction = new Transaction();
		transaction.setClientTransactionId(transactionId);
		transaction.setType("DEPOSIT");
		transaction.setApplication("MICRO_ATM");
		transaction.setAmount(transactionAmount);
		transaction.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transaction.setCurrencyCode("INR");
		transaction.setCountryCode("INDIA");
		transaction.setTransactionImages(transactionImages);

		CustomerData customer = new CustomerData();
		customer.setCustomerCode(cardholder.getCustomerCode());
		// The cardholder's customer type must be non-null, or this line throws
		// NullPointerException. A null person is allowed and simply yields no UID.
		Person cardholderPerson = cardholder.getCustomerType().getPerson();
		String cardholdersUID = null;
		if (cardholderPerson != null) {
			List<PersonIdentification> identifications = cardholderPerson.getPersonIdentification();
			if (identifications != null && identifications.size() > 0) {
				// If several identifications have type "UID", the last one in the list wins.
				for (PersonIdentification personIdentification : identifications) {
					if ("UID".equals(personIdentification.getIdentificationType())) {
						cardholdersUID = personIdentification.getIdentificationNumber();
						// For the UID identification a null country becomes an empty string and a
						// non-empty country is kept. The balance inquiry and mini statement
						// builders clear it unconditionally instead.
						if (personIdentification.getCountry() == null
								|| "".equals(personIdentification.getCountry())) {
							personIdentification.setCountry("");
						}
					} else {
						// Every identification that is not a UID has its country cleared. This
						// changes the objects held by the cardholder's person.
						personIdentification.setCountry("");
					}
				}
			}
		}
		customer.setCustomerType(cardholder.getCustomerType());
		// Transaction security is copied only when the list has entries. A null or empty list
		// leaves the field unset rather than setting an empty list.
		if (cardholder.getTransactionSecurity() != null && cardholder.getTransactionSecurity().size() > 0)
			customer.setTransactionSecurity(cardholder.getTransactionSecurity());

		FinancialDetails financialDetails = new FinancialDetails();
		MicroATM microATM = new MicroATM();
		// With a UID, the card number is the BIN followed by the UID: BIN "1234" and UID "5678"
		// give "12345678". If the BIN is null, String.valueOf makes that "null5678". Without a
		// UID, the card number is the BIN as given, null included.
		if (!StringUtil.isNull(cardholdersUID) && !"".equals(cardholdersUID)) {
			microATM.setCardNumber(new StringBuilder(String.valueOf(cardBIN)).append(cardholdersUID).toString());
		} else {
			microATM.setCardNumber(cardBIN);
		}
		// The bin field always holds the plain BIN, even when the card number has the UID
		// appended.
		microATM.setBin(cardBIN);
		microATM.setAmount(transactionAmount);
		financialDetails.setMicroATM(microATM);
		List<FinancialDetails> financialDetailsList = new ArrayList<FinancialDetails>();
		financialDetailsList.add(financialDetails);

		AuthRQ authRq = new AuthRQ();
		setSecurityData(authRq);
		authRq.setTransaction(transaction);
		authRq.setCustomer(customer);
		authRq.setLocation(locationDetails);
		authRq.setFinancialDetails(financialDetailsList);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setAuthRQ(authRq);

		Interface idmInterface = new Interface();
		idmInterface.setTransactionInterface(transactionInterface);
		return idmInterface;
	}

	/**
	 * Used to capture a Micro ATM Withdrawal Transaction.
	 * This captures details about cardholder, transaction details like the amount
	 * of the transaction and the details about the card.
	 * 
	 * @param cardholder         The details about the cardholder who has initiated
	 *                           the transaction.
	 * @param transactionAmount  The transaction amount that was involved in this
	 *                           particular transaction.
	 * @param transactionId      The transactionId associated with the transaction
	 * @param locationDetails    Location details about where the transaction was
	 *                           initiated.
	 * @param cardBIN            The bin that is associated with the card that was
	 *                           used to initiate this transaction.
	 * @return Interface A fully formed Interface holding the authorization request.
	 */
	public Interface microATMWithdrawal(Customer cardholder, Double transactionAmount, String transactionId,
			Location locationDetails, String cardBIN, List<TransactionImage> transactionImages) {
		// Same as microATMDeposit apart from the type "WITHDRAWAL". The UID and country handling
		// below matches deposit, not balance inquiry.
		Transaction transaction = new Transaction();
		transaction.setClientTransactionId(transactionId);
		transaction.setType("WITHDRAWAL");
		transaction.setApplication("MICRO_ATM");
		transaction.setAmount(transactionAmount);
		transaction.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transaction.setCurrencyCode("INR");
		transaction.setCountryCode("INDIA");
		transaction.setTransactionImages(transactionImages);

		CustomerData customer = new CustomerData();
		customer.setCustomerCode(cardholder.getCustomerCode());
		// The customer type must be non-null here too. The identification loop follows the same
		// rules as in microATMDeposit.
		Person cardholderPerson = cardholder.getCustomerType().getPerson();
		String cardholdersUID = null;
		if (cardholderPerson != null) {
			List<PersonIdentification> identifications = cardholderPerson.getPersonIdentification();
			if (identifications != null && identifications.size() > 0) {
				for (PersonIdentification personIdentification : identifications) {
					if ("UID".equals(personIdentification.getIdentificationType())) {
						cardholdersUID = personIdentification.getIdentificationNumber();
						if (personIdentification.getCountry() == null
								|| "".equals(personIdentification.getCountry())) {
							personIdentification.setCountry("");
						}
					} else {
						personIdentification.setCountry("");
					}
				}
			}
		}
		customer.setCustomerType(cardholder.getCustomerType());
		if (cardholder.getTransactionSecurity() != null && cardholder.getTransactionSecurity().size() > 0)
			customer.setTransactionSecurity(cardholder.getTransactionSecurity());

		FinancialDetails financialDetails = new FinancialDetails();
		MicroATM microATM = new MicroATM();
		// Card number is BIN plus UID when a UID is present, otherwise the BIN alone. Example:
		// "1234" and "5678" give "12345678".
		if (!StringUtil.isNull(cardholdersUID) && !"".equals(cardholdersUID)) {
			microATM.setCardNumber(new StringBuilder(String.valueOf(cardBIN)).append(cardholdersUID).toString());
		} else {
			microATM.setCardNumber(cardBIN);
		}
		microATM.setBin(cardBIN);
		microATM.setAmount(transactionAmount);
		financialDetails.setMicroATM(microATM);
		List<FinancialDetails> financialDetailsList = new ArrayList<FinancialDetails>();
		financialDetailsList.add(financialDetails);

		AuthRQ authRq = new AuthRQ();
		setSecurityData(authRq);
		authRq.setTransaction(transaction);
		authRq.setCustomer(customer);
		authRq.setLocation(locationDetails);
		authRq.setFinancialDetails(financialDetailsList);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setAuthRQ(authRq);

		Interface idmInterface = new Interface();
		idmInterface.setTransactionInterface(transactionInterface);
		return idmInterface;
	}

	/**
	 * Create a Micro ATM transfer transaction. Captures details about the
	 * transfer like the cardholder, transfer amount, bank account details of the
	 * recipient.
	 * 
	 * @param cardholder         The details about the cardholder who has initiated
	 *                           the transaction.
	 * @param amount             The amount involved in the transaction.
	 * @param transactionId      The transactionId
	 * @param receiver           Receivers detail.
	 * @param locationDetails    The locationDetails where the transaction was
	 *                           initiated.
	 * @param receiverFinancials bank account detail
	 * @param cardholderCardBin  cardHolder card bin
	 * @param receiverCardBin    Receiver card bin
	 * @return Interface A fully formed Interface holding the authorization request.
	 */
	public Interface microATMTransfer(Customer cardholder, Double amount, String transactionId, Person receiver,
			Location locationDetails, List<ReceiverFinancialDetails> receiverFinancials,
			String cardholderCardBin, String receiverCardBin, List<TransactionImage> transactionImages) {
		Transaction transaction = new Transaction();
		transaction.setClientTransactionId(transactionId);
		transaction.setType("TRANSFER");
		transaction.setApplication("MICRO_ATM");
		transaction.setAmount(amount);
		transaction.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transaction.setCurrencyCode("INR");
		transaction.setCountryCode("INDIA");
		transaction.setTransactionImages(transactionImages);

		CustomerData customer = new CustomerData();
		customer.setCustomerCode(cardholder.getCustomerCode());
		// The customer type must be non-null. The cardholder identifications follow the deposit
		// rules: the UID keeps a non-empty country and all others are cleared.
		Person cardholderPerson = cardholder.getCustomerType().getPerson();
		String cardholdersUID = null;
		if (cardholderPerson != null) {
			List<PersonIdentification> identifications = cardholderPerson.getPersonIdentification();
			if (identifications != null && identifications.size() > 0) {
				for (PersonIdentification personIdentification : identifications) {
					if ("UID".equals(personIdentification.getIdentificationType())) {
						cardholdersUID = personIdentification.getIdentificationNumber();
						if (personIdentification.getCountry() == null
								|| "".equals(personIdentification.getCountry())) {
							personIdentification.setCountry("");
						}
					} else {
						personIdentification.setCountry("");
					}
				}
			}
		}
		customer.setCustomerType(cardholder.getCustomerType());
		if (cardholder.getTransactionSecurity() != null && cardholder.getTransactionSecurity().size() > 0)
			customer.setTransactionSecurity(cardholder.getTransactionSecurity());

		FinancialDetails financialDetails = new FinancialDetails();
		MicroATM microATM = new MicroATM();
		// The cardholder's card number is built from cardholderCardBin. receiverCardBin is used
		// only for the receiver below.
		if (!StringUtil.isNull(cardholdersUID) && !"".equals(cardholdersUID)) {
			microATM.setCardNumber(
					new StringBuilder(String.valueOf(cardholderCardBin)).append(cardholdersUID).toString());
		} else {
			microATM.setCardNumber(cardholderCardBin);
		}
		microATM.setBin(cardholderCardBin);
		microATM.setAmount(amount);
		financialDetails.setMicroATM(microATM);
		List<FinancialDetails> financialDetailsList = new ArrayList<FinancialDetails>();
		financialDetailsList.add(financialDetails);

		// Information about the Receiver
		ReceiverData rd = new ReceiverData();
		String receiversUID = null;
		CustomerOrMerchantType receiverType = null;

		// With a null receiver the receiver type stays null and no receiver UID is found. A
		// receiver card number, if built, is then just the receiver BIN.
		if (receiver != null) {
			receiverType = new CustomerOrMerchantType();
			receiverType.setPerson(receiver);

			List<PersonIdentification> receiverIdentifications = receiver.getPersonIdentification();
			if (receiverIdentifications != null && receiverIdentifications.size() > 0) {
				for (PersonIdentification personIdentification : receiverIdentifications) {
					// Every receiver identification has its country cleared, the UID one included.
					// This differs from the cardholder loop in this method.
					personIdentification.setCountry("");
					// As with the cardholder, the last "UID" identification wins.
					if ("UID".equals(personIdentification.getIdentificationType())) {
						receiversUID = personIdentification.getIdentificationNumber();
					}
				}
			}
		}

		ReceiverFinancialDetails rfd = new ReceiverFinancialDetails();
		// The receiver's micro ATM block is built only for a non-empty receiver BIN. It carries
		// the same amount as the transfer.
		if (receiverCardBin != null && !"".equals(receiverCardBin)) {

			MicroATM rumicroATM = new MicroATM();
			if (!StringUtil.isNull(receiversUID) && !"".equals(receiversUID)) {
				rumicroATM.setCardNumber(
						new StringBuilder(String.valueOf(receiverCardBin)).append(receiversUID).toString());
			} else {
				rumicroATM.setCardNumber(receiverCardBin);
			}
			rumicroATM.setBin(receiverCardBin);
			rumicroATM.setAmount(amount);
			rfd.setMicroATM(rumicroATM);
		}

		rd.setReceiverType(receiverType);
		rd.setAmount(amount);
		// A non-empty receiverFinancials list is sent as given, and the micro ATM block built
		// above is discarded, so receiverCardBin has no effect in that case. Each entry that has
		// account data gets its account type overwritten to "Default" in the caller's objects.
		if (receiverFinancials != null && receiverFinancials.size() > 0) {
			for (ReceiverFinancialDetails receiverFinancialDetails : receiverFinancials) {
				if (receiverFinancialDetails.getAccountData() != null)
					receiverFinancialDetails.getAccountData().setAccountType("Default");
			}
			rd.setFinancialDatas(receiverFinancials);
		} else {
			// Otherwise the list holds the single block from above. If no receiver BIN was given,
			// that block is an empty ReceiverFinancialDetails.
			List<ReceiverFinancialDetails> receiverFinancialList = new ArrayList<ReceiverFinancialDetails>();
			receiverFinancialList.add(rfd);
			rd.setFinancialDatas(receiverFinancialList);
		}

		// A transfer always carries exactly one receiver entry.
		List<ReceiverData> receiverDatas = new ArrayList<ReceiverData>();
		receiverDatas.add(rd);
		AuthRQ authRq = new AuthRQ();
		setSecurityData(authRq);
		authRq.setTransaction(transaction);
		authRq.setCustomer(customer);
		authRq.setReceiverDatas(receiverDatas);
		authRq.setLocation(locationDetails);
		authRq.setFinancialDetails(financialDetailsList);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setAuthRQ(authRq);

		Interface idmInterface = new Interface();
		idmInterface.setTransactionInterface(transactionInterface);
		return idmInterface;
	}

	/**
	 * Create a Micro ATM Balance Inquiry Transaction.
	 * Captures details about the cardholder, location of where the transaction was
	 * initiated and card details.
	 * 
	 * @param cardholder      The details about the cardholder who has initiated the
	 *                        transaction.
	 * @param transactionId   The transactionId
	 * @param locationDetails The locationDetails where the transaction was
	 *                        initiated.
	 * @param cardBIN         The bin that is associated with the card that was used
	 *                        to initiate this transaction.
	 * @return Interface A fully formed Interface holding the authorization request.
	 */
	public Interface microATMBalanceInq(Customer cardholder, String transactionId, Location locationDetails,
			String cardBIN) {
		Transaction transaction = new Transaction();
		transaction.setClientTransactionId(transactionId);
		transaction.setType("BALANCE_INQ");
		transaction.setApplication("MICRO_ATM");
		// A balance inquiry moves no money, so the amount is zero. The same value goes on the
		// transaction and on the micro ATM block.
		Double amount = 0.0d;
		transaction.setAmount(amount);
		transaction.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transaction.setCurrencyCode("INR");
		transaction.setCountryCode("INDIA");

		CustomerData customer = new CustomerData();
		customer.setCustomerCode(cardholder.getCustomerCode());
		// The customer type must be non-null. No transaction images are attached to an inquiry.
		Person cardholderPerson = cardholder.getCustomerType().getPerson();
		String cardholdersUID = null;
		if (cardholderPerson != null) {
			List<PersonIdentification> identifications = cardholderPerson.getPersonIdentification();
			if (identifications != null && identifications.size() > 0) {
				for (PersonIdentification personIdentification : identifications) {
					// Here every identification's country is cleared, the UID one included, unlike
					// deposit, withdrawal and transfer.
					personIdentification.setCountry("");
					if ("UID".equals(personIdentification.getIdentificationType())) {
						cardholdersUID = personIdentification.getIdentificationNumber();
					}
				}
			}
		}
		customer.setCustomerType(cardholder.getCustomerType());
		if (cardholder.getTransactionSecurity() != null && cardholder.getTransactionSecurity().size() > 0)
			customer.setTransactionSecurity(cardholder.getTransactionSecurity());

		FinancialDetails financialDetails = new FinancialDetails();
		MicroATM microATM = new MicroATM();
		// Same card number rule as the other builders: BIN plus UID when a UID is present,
		// otherwise the BIN alone.
		if (!StringUtil.isNull(cardholdersUID) && !"".equals(cardholdersUID)) {
			microATM.setCardNumber(new StringBuilder(String.valueOf(cardBIN)).append(cardholdersUID).toString());
		} else {
			microATM.setCardNumber(cardBIN);
		}
		microATM.setBin(cardBIN);
		microATM.setAmount(amount);
		financialDetails.setMicroATM(microATM);
		List<FinancialDetails> financialDetailsList = new ArrayList<FinancialDetails>();
		financialDetailsList.add(financialDetails);

		AuthRQ authRq = new AuthRQ();
		setSecurityData(authRq);
		authRq.setTransaction(transaction);
		authRq.setCustomer(customer);
		authRq.setLocation(locationDetails);
		authRq.setFinancialDetails(financialDetailsList);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setAuthRQ(authRq);

		Interface idmInterface = new Interface();
		idmInterface.setTransactionInterface(transactionInterface);
		return idmInterface;
	}

	/**
	 * Create a Micro ATM Mini Statement Transaction.
	 * Captures details about the cardholder, location of where the transaction was
	 * initiated and card details.
	 * 
	 * @param cardholder      The details about the cardholder who has initiated the
	 *                        transaction.
	 * @param transactionId   The transactionId
	 * @param locationDetails The locationDetails where the transaction was
	 *                        initiated.
	 * @param cardBIN         The bin that is associated with the card that was used
	 *                        to initiate this transaction.
	 * @return Interface A fully formed Interface holding the authorization request.
	 */
	public Interface microATMMiniStatement(Customer cardholder, String transactionId, Location locationDetails,
			String cardBIN) {
		Transaction transaction = new Transaction();
		transaction.setClientTransactionId(transactionId);
		transaction.setType("MINI_STATEMENT");
		transaction.setApplication("MICRO_ATM");
		// A mini statement moves no money, so the amount is zero. It is shared by the transaction
		// and the micro ATM block.
		Double amount = 0.0d;
		transaction.setAmount(amount);
		transaction.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transaction.setCurrencyCode("INR");
		transaction.setCountryCode("INDIA");

		CustomerData customer = new CustomerData();
		customer.setCustomerCode(cardholder.getCustomerCode());
		Person cardholderPerson = cardholder.getCustomerType().getPerson();
		String cardholdersUID = null;
		if (cardholderPerson != null) {
			List<PersonIdentification> identifications = cardholderPerson.getPersonIdentification();
			if (identifications != null && identifications.size() > 0) {
				for (PersonIdentification personIdentification : identifications) {
					// As in the balance inquiry, all countries are cleared, including the UID
					// identification's. The last UID found wins.
					personIdentification.setCountry("");
					if ("UID".equals(personIdentification.getIdentificationType())) {
						cardholdersUID = personIdentification.getIdentificationNumber();
					}
				}
			}
		}
		customer.setCustomerType(cardholder.getCustomerType());
		if (cardholder.getTransactionSecurity() != null && cardholder.getTransactionSecurity().size() > 0)
			customer.setTransactionSecurity(cardholder.getTransactionSecurity());

		FinancialDetails financialDetails = new FinancialDetails();
		MicroATM microATM = new MicroATM();
		// BIN plus UID, for example "1234" and "5678" give "12345678". Otherwise the BIN alone.
		if (!StringUtil.isNull(cardholdersUID) && !"".equals(cardholdersUID)) {
			microATM.setCardNumber(new StringBuilder(String.valueOf(cardBIN)).append(cardholdersUID).toString());
		} else {
			microATM.setCardNumber(cardBIN);
		}
		microATM.setBin(cardBIN);
		microATM.setAmount(amount);
		financialDetails.setMicroATM(microATM);
		List<FinancialDetails> financialDetailsList = new ArrayList<FinancialDetails>();
		financialDetailsList.add(financialDetails);
		AuthRQ authRq = new AuthRQ();
		setSecurityData(authRq);
		authRq.setTransaction(transaction);
		authRq.setCustomer(customer);
		authRq.setLocation(locationDetails);
		authRq.setFinancialDetails(financialDetailsList);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setAuthRQ(authRq);
		Interface idmInterface = new Interface();
		idmInterface.setTransactionInterface(transactionInterface);
		return idmInterface;
	}

	/**
	 * Create a search transaction request in order to retrieve transactions of a
	 * given type for a merchant.
	 * 
	 * @param transactionType The transaction type that needs to be searched
	 * @param fromTimestamp A start date filter
	 * @param toTimestamp A end date filter
	 * @param merchantId A merchant id in order to further filter the results on the merchant
	 * @return A fully formed transaction search request.
	 */
	public Interface getSearchTransactionByTransactionTypeForMerchantId(String transactionType, String fromTimestamp,
			String toTimestamp, Integer merchantId) {
		SearchRQ searchRQ = new SearchRQ();
		setSecurityData(searchRQ);

		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);
		// The criteria string always names the transaction type and merchant. The date range flag
		// is added only when a start timestamp is present.
		lstAdditionalData.add(
				new ParameterType("SEARCH_CRITERIA", "(TRANSACTION_TYPE AND TRANSACTION_MERCHANT_ID)", null));
		if (fromTimestamp != null && !"".equals(fromTimestamp)) {
			lstAdditionalData
					.add(new ParameterType("SEARCH_TIME_FLAG", "TRANSACTION_DATE_RANGE", null));
			searchData.setStartTimestamp(fromTimestamp);
			// An end timestamp is used only together with a start timestamp. An end timestamp on
			// its own is dropped, and the search then has no time restriction.
			if (toTimestamp != null && !"".equals(toTimestamp))
				searchData.setEndTimestamp(toTimestamp);
		}

		searchRQ.setSearchData(searchData);

		Transaction transaction = new Transaction();
		// The type to search for travels on the transaction itself, not as a parameter in the
		// additional data list.
		transaction.setType(transactionType);
		transaction.setStrTimeStamp(DateUtils.getFormattedDate());
		transaction.setApplication("MerchantPOS");
		searchRQ.setTransaction(transaction);

		Location location = new Location();
		location.setMerchantId(merchantId);
		searchRQ.setLocation(location);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setSearchRQ(searchRQ);

		Interface idmInterface = new Interface();
		idmInterface.setTransactionInterface(transactionInterface);
		return idmInterface;
	}

	/**
	 * Create a request to get the transactions that were performed by a particular card bin.
	 * 
	 * @param cardBin The bin of the card for which the transaction needs to be queried.
	 * @param fromTimestamp The start point of the time frame that needs to be searched in.
	 * @param toTimestamp The end point of the time frame that needs to be searched in.
	 * @param merchantId The merchant ID for which the search needs to be performed.
	 * @return A fully formed transaction search request.
	 */
	public Interface getSearchTransactionByBinForMerchantId(String cardBin, String fromTimestamp, String toTimestamp,
			Integer merchantId) {
		SearchRQ searchRQ = new SearchRQ();
		setSecurityData(searchRQ);

		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);
		// Same timestamp rules as the search by transaction type. The criteria here pair the
		// financial data with the merchant.
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA",
				"(TRANSACTION_FINANCIAL_DATA AND TRANSACTION_MERCHANT_ID)", null));
		if (fromTimestamp != null && !"".equals(fromTimestamp)) {
			lstAdditionalData
					.add(new ParameterType("SEARCH_TIME_FLAG", "TRANSACTION_DATE_RANGE", null));
			searchData.setStartTimestamp(fromTimestamp);
			if (toTimestamp != null && !"".equals(toTimestamp))
				searchData.setEndTimestamp(toTimestamp);
		}
		searchRQ.setSearchData(searchData);

		ManualCard manualCard = new ManualCard();
		// Card number and expiry are empty strings. Only the BIN carries the search value, and the
		// amount is fixed at zero.
		manualCard.setCardNumber("");
		manualCard.setExpirationDateAsString("");
		manualCard.setBin(cardBin);

		CardDetails cardDetails = new CardDetails();
		cardDetails.setManualCard(manualCard);

		CardData cardData = new CardData();
		cardData.setCardData(cardDetails);
		cardData.setAmount(0.0d);

		FinancialDetails financialDatas = new FinancialDetails();
		financialDatas.setCardData(cardData);
		List<FinancialDetails> financialDatasList = new ArrayList<FinancialDetails>();
		financialDatasList.add(financialDatas);
		searchRQ.setFinancialDetails(financialDatasList);

		Location location = new Location();
		location.setMerchantId(merchantId);
		searchRQ.setLocation(location);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setSearchRQ(searchRQ);

		Interface idmInterface = new Interface();
		idmInterface.setTransactionInterface(transactionInterface);
		return idmInterface;
	}

	/**
	 * Create a request to get the transactions that were performed by a particular 
	 * customer's name. Performs the search on an wildcard basis.
	 * 
	 * @param customerName The customer's name that needs to be queried.
	 * @param fromTimestamp The start point of the time frame that needs to be searched in.
	 * @param toTimestamp The end point of the time frame that needs to be searched in.
	 * @param merchantId The merchant ID for which the search needs to be performed.
	 * @return A fully formed transaction search request.
	 */
	public Interface getSearchTransactionByCustomerNameForMerchantId(String customerName, String fromTimestamp,
			String toTimestamp, Integer merchantId) {
		SearchRQ searchRQ = new SearchRQ();
		setSecurityData(searchRQ);

		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA",
				"(TRANSACTION_CUSTOMER_NAME AND TRANSACTION_MERCHANT_ID)", null));
		// A start timestamp is required for any date filtering. An end timestamp alone is ignored.
		if (fromTimestamp != null && !"".equals(fromTimestamp)) {
			lstAdditionalData
					.add(new ParameterType("SEARCH_TIME_FLAG", "TRANSACTION_DATE_RANGE", null));
			searchData.setStartTimestamp(fromTimestamp);
			if (toTimestamp != null && !"".equals(toTimestamp))
				searchData.setEndTimestamp(toTimestamp);
		}
		searchRQ.setSearchData(searchData);

		CustomerData customer = new CustomerData();
		CustomerOrMerchantType type = new CustomerOrMerchantType();
		Person person = new Person();

		// The name is wrapped in asterisks so it matches anywhere in the stored name: "ABC"
		// becomes "*ABC*". An empty name gives "**", and a null name gives "*null*".
		person.setName("*" + customerName + "*");
		type.setPerson(person);
		customer.setCustomerType(type);
		searchRQ.setCustomer(customer);

		Location location = new Location();
		location.setMerchantId(merchantId);
		searchRQ.setLocation(location);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setSearchRQ(searchRQ);

		Interface idmInterface = new Interface();
		idmInterface.setTransactionInterface(transactionInterface);
		return idmInterface;
	}

	/**
	 * Create a request to search for transactions with a particular transaction
	 * status.
	 * 
	 * @param transactionStatus The status of the transaction
	 * @param fromTimestamp The start point of the time frame that needs to be searched in.
	 * @param toTimestamp The end point of the time frame that needs to be searched in.
	 * @param merchantId The merchant ID for which the search needs to be performed.
	 * @return A fully formed transaction search request.
	 */
	public Interface getSearchTransactionByTransactionStatusForMerchantId(String transactionStatus,
			String fromTimestamp, String toTimestamp, Integer merchantId) {
		SearchRQ searchRQ = new SearchRQ();
		setSecurityData(searchRQ);

		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA",
				"(TRANSACTION_STATUS_VALUE AND TRANSACTION_MERCHANT_ID)", null));
		// Same timestamp rule as the other searches. The date range flag is added only with a
		// start timestamp.
		if (fromTimestamp != null && !"".equals(fromTimestamp)) {
			lstAdditionalData
					.add(new ParameterType("SEARCH_TIME_FLAG", "TRANSACTION_DATE_RANGE", null));
			searchData.setStartTimestamp(fromTimestamp);
			if (toTimestamp != null && !"".equals(toTimestamp))
				searchData.setEndTimestamp(toTimestamp);
		}
		// The status parameter always comes after the criteria and the optional time flag in the
		// list. It is added even when the status is null.
		lstAdditionalData.add(new ParameterType("TRANSACTION_STATUS_VALUE", transactionStatus,
				null));
		searchRQ.setSearchData(searchData);

		Location location = new Location();
		location.setMerchantId(merchantId);
		searchRQ.setLocation(location);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setSearchRQ(searchRQ);

		Interface idmInterface = new Interface();
		idmInterface.setTransactionInterface(transactionInterface);
		return idmInterface;
	}

	// /////////////////////////////////////////////////////////////////////////////////
	// Transaction Search Operation
	// /////////////////////////////////////////////////////////////////////////////////

	/**
	 * Method to create search request for transactions by host response id
	 * for a merchant
	 * 
	 * @param hostResponseId
	 * @param merchantId
	 * @return
	 */
	public Interface getSearchTransactionByTransactionHostResponseIdForMerchantId(
			String hostResponseId, Integer merchantId) {
		SearchRQ searchRQ = new SearchRQ();
		setSecurityData(searchRQ);

		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA",
				"(TRANSACTION_HOST_RESPONSE_CODE AND TRANSACTION_MERCHANT_ID)",
				null));
		// The host response id is passed as given, without the "*" wrapping used by the host
		// response search. This search also has no date range option.
		lstAdditionalData.add(new ParameterType(
				"TRANSACTION_HOST_RESPONSE_ID_VALUE", hostResponseId, null));
		searchRQ.setSearchData(searchData);

		Location location = new Location();
		location.setMerchantId(merchantId);
		searchRQ.setLocation(location);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setSearchRQ(searchRQ);

		// Each builder returns a new Interface with exactly one sub-interface set, which here is
		// the transaction interface holding the search request.
		Interface i = new Interface();
		i.setTransactionInterface(transactionInterface);
		return i;
	}

	/**
	 * Method to create search request for transactions by host response for a
	 * merchant, optionally limited to a date range
	 * 
	 * @param hostResponse
	 * @param startTimestamp
	 * @param endTimestamp
	 * @param merchantId
	 * @return
	 */
	public Interface getSearchTransactionByTransactionHostResponseForMerchantId(
			String hostResponse, String startTimestamp, String endTimestamp,
			Integer merchantId) {
		SearchRQ searchRQ = new SearchRQ();
		setSecurityData(searchRQ);

		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA",
				"(TRANSACTION_HOST_RESPONSE AND TRANSACTION_MERCHANT_ID)", null));
		// The date range is keyed on the start timestamp alone. The range flag is added, and the
		// end timestamp kept, only when a non-empty start is given, so an end timestamp passed
		// without a start is dropped.
		if (startTimestamp != null && !"".equals(startTimestamp)) {
			lstAdditionalData.add(new ParameterType("SEARCH_TIME_FLAG",
					"TRANSACTION_DATE_RANGE", null));
			searchData.setStartTimestamp(startTimestamp);
			if (endTimestamp != null && !"".equals(endTimestamp)) {
				searchData.setEndTimestamp(endTimestamp);
			}
		}
		// Wildcard match on the host response
		lstAdditionalData.add(new ParameterType(
				"TRANSACTION_HOST_RESPONSE_VALUE", "*" + hostResponse + "*",
				null));
		searchRQ.setSearchData(searchData);

		Location location = new Location();
		location.setMerchantId(merchantId);
		searchRQ.setLocation(location);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setSearchRQ(searchRQ);

		Interface i = new Interface();
		i.setTransactionInterface(transactionInterface);
		return i;
	}

	/**
	 * Method to create search request for transactions by amount for a
	 * merchant, optionally limited to a date range
	 * 
	 * @param amount
	 * @param startTimestamp
	 * @param endTimestamp
	 * @param merchantId
	 * @return
	 */
	public Interface getSearchTransactionByTransactionAmountForMerchantId(
			Double amount, String startTimestamp, String endTimestamp,
			Integer merchantId) {
		SearchRQ searchRQ = new SearchRQ();
		setSecurityData(searchRQ);

		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA",
				"(TRANSACTION_AMOUNT AND TRANSACTION_MERCHANT_ID)", null));
		// Same rule as the host response search. A non-empty start adds TRANSACTION_DATE_RANGE,
		// and the end is kept only inside that branch, so an end without a start is ignored.
		if (startTimestamp != null && !"".equals(startTimestamp)) {
			lstAdditionalData.add(new ParameterType("SEARCH_TIME_FLAG",
					"TRANSACTION_DATE_RANGE", null));
			searchData.setStartTimestamp(startTimestamp);
			if (endTimestamp != null && !"".equals(endTimestamp)) {
				searchData.setEndTimestamp(endTimestamp);
			}
		}
		searchRQ.setSearchData(searchData);

		// The amount is carried inside a Transaction whose type, application and timestamp are
		// fixed here. Only the amount comes from the caller.
		Transaction transaction = new Transaction();
		transaction.setType("DEPOSIT");
		// This uses getFormattedDate, while the voucher and enquiry requests use
		// getFormattedDateTime.
		transaction.setStrTimeStamp(DateUtils.getFormattedDate());
		transaction.setApplication("MerchantPOS");
		transaction.setAmount(amount);
		searchRQ.setTransaction(transaction);

		Location location = new Location();
		location.setMerchantId(merchantId);
		searchRQ.setLocation(location);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setSearchRQ(searchRQ);

		Interface i = new Interface();
		i.setTransactionInterface(transactionInterface);
		return i;
	}

	/**
	 * Method to create request to change the current location of a customer
	 * 
	 * @param customer
	 * @param address
	 * @return
	 */
	public Interface getCustomersCurrentLocation(Customer customer,
			Address address) {
		ChangeCurrentLocationRQ changeLocationRQ = new ChangeCurrentLocationRQ(
				customer, address);
		// The customer and address go straight into the request's constructor, and only security
		// data is added here.
		setSecurityData(changeLocationRQ);

		CustomerInterface customerInt = new CustomerInterface();
		customerInt.setChangeCurrentLocationRQ(changeLocationRQ);

		Interface i = new Interface();
		i.setCustomerInterface(customerInt);
		return i;
	}

	public String getAppCode() {
		return appCode;
	}

	public void setAppCode(String appCode) {
		this.appCode = appCode;
	}

	// /////////////////////////////////////////////////////////////////////////////////
	// Event Operation
	// /////////////////////////////////////////////////////////////////////////////////

	/**
	 * Method to create request for new event
	 * 
	 * @param event
	 * @return
	 */
	public Interface getCreateRequestForEvent(Event event) {
		CreateEventRQ eventRQ = new CreateEventRQ();
		setSecurityData(eventRQ);
		eventRQ.setEventData(event);

		EventInterface eventInterface = new EventInterface();
		eventInterface.setCreateRQ(eventRQ);

		Interface i = new Interface();
		i.setEventInterface(eventInterface);
		return i;
	}

	/**
	 * Method to create update request for event
	 * 
	 * @param event
	 * @return
	 */
	public Interface getUpdateRequestForEvent(Event event) {
		UpdateEventRQ eventRQ = new UpdateEventRQ();
		setSecurityData(eventRQ);
		eventRQ.setEventData(event);

		EventInterface eventInterface = new EventInterface();
		eventInterface.setUpdateRQ(eventRQ);

		Interface i = new Interface();
		i.setEventInterface(eventInterface);
		return i;
	}

	/**
	 * Method to create delete request for event
	 * 
	 * @param eventId
	 * @return
	 */
	public Interface getDeleteRequestForEvent(Integer eventId) {
		// Only the event id identifies the target. The same holds for the enable and disable
		// requests below.
		DeleteEventRQ eventRQ = new DeleteEventRQ();
		setSecurityData(eventRQ);
		eventRQ.setEventId(eventId);

		EventInterface eventInterface = new EventInterface();
		eventInterface.setDeleteRQ(eventRQ);

		Interface i = new Interface();
		i.setEventInterface(eventInterface);
		return i;
	}

	/**
	 * Method to create enable request for event
	 * 
	 * @param eventId
	 * @return
	 */
	public Interface getEnableRequestForEvent(Integer eventId) {
		EnableEventRQ eventRQ = new EnableEventRQ();
		setSecurityData(eventRQ);
		eventRQ.setEventId(eventId);

		EventInterface eventInterface = new EventInterface();
		eventInterface.setEnableRQ(eventRQ);

		Interface i = new Interface();
		i.setEventInterface(eventInterface);
		return i;
	}

	/**
	 * Method to create disable request for event
	 * 
	 * @param eventId
	 * @return
	 */
	public Interface getDisableRequestForEvent(Integer eventId) {
		DisableEventRQ eventRQ = new DisableEventRQ();
		setSecurityData(eventRQ);
		eventRQ.setEventId(eventId);

		EventInterface eventInterface = new EventInterface();
		eventInterface.setDisableRQ(eventRQ);

		Interface i = new Interface();
		i.setEventInterface(eventInterface);
		return i;
	}

	/**
	 * Method to create search request for events. At least one parameter has
	 * to be given.
	 * 
	 * @param eventId
	 * @param name
	 * @param description
	 * @param dueDate
	 * @param ownerId
	 * @return
	 */
	public Interface getSearchRequestForEvent(Integer eventId, String name,
			String description, String dueDate, Integer ownerId) {
		// Each supplied argument adds one bracketed criterion, in a fixed order. For example,
		// eventId=7 and name="Party" give "(EVENT_ID) AND (EVENT_NAME)". Name and description
		// count only when not blank, so whitespace alone adds nothing. dueDate and the ids count
		// whenever they are non-null, so an empty dueDate still adds a criterion.
		List<String> searchCriteria = new ArrayList<String>();
		boolean hasCriteria = false;
		if (eventId != null) {
			searchCriteria.add("(EVENT_ID)");
			hasCriteria = true;
		}
		if (!StringUtils.isBlank(name)) {
			searchCriteria.add("(EVENT_NAME)");
			hasCriteria = true;
		}
		if (!StringUtils.isBlank(description)) {
			searchCriteria.add("(EVENT_DESCRIPTION)");
			hasCriteria = true;
		}
		if (dueDate != null) {
			searchCriteria.add("(EVENT_DUE_DATE)");
			hasCriteria = true;
		}
		if (ownerId != null) {
			searchCriteria.add("(EVENT_OWNER)");
			hasCriteria = true;
		}
		// The request is rejected with IllegalArgumentException before any request object is built
		// when none of the five arguments qualifies.
		if (!hasCriteria) {
			throw new IllegalArgumentException(
					" getSearchRequestForEvent() :  At least one parameter should be not null");
		}

		SearchData searchData = new SearchData();
		searchData.getLstAdditionalData().add(
				new ParameterType("SEARCH_CRITERIA", StringUtils.join(
						searchCriteria, " AND ")));

		SearchEventRQ eventRQ = new SearchEventRQ();
		setSecurityData(eventRQ);

		// The event carries the id, name, description and due date given to the search, and null
		// where an argument was not supplied.
		Event event = new Event();
		event.setEventId(eventId);
		event.setName(name);
		event.setDescription(description);
		event.setDueDate(dueDate);

		eventRQ.setSearchData(searchData);
		eventRQ.setEventData(event);

		EventInterface eventInterface = new EventInterface();
		eventInterface.setSearchRQ(eventRQ);

		Interface i = new Interface();
		i.setEventInterface(eventInterface);
		return i;
	}

	/**
	 * Method to create event object
	 * 
	 * @param eventId
	 * @param name
	 * @param description
	 * @param dueDate
	 * @param images
	 * @param participants
	 * @param searchable
	 * @param sharable
	 * @param requestMoney
	 * @param requestMoneyValue
	 * @return
	 */
	public Event createEventType(Integer eventId, String name,
			String description, String dueDate, List<Image> images,
			List<ParticipantType> participants, Boolean searchable,
			Boolean sharable, Boolean requestMoney, String requestMoneyValue) {
		Event event = new Event(eventId, name, description, dueDate, images,
				participants);
		// These flags are unboxed, so searchable, sharable and requestMoney must be non-null or a
		// NullPointerException is thrown. Each maps to BooleanType Y or N.
		if (searchable) {
			event.setSearchable(BooleanType.Y);
		} else {
			event.setSearchable(BooleanType.N);
		}
		if (sharable) {
			event.setSharable(BooleanType.Y);
		} else {
			event.setSharable(BooleanType.N);
		}
		// requestMoneyValue is kept only when requestMoney is true. Otherwise the value is
		// replaced by null.
		if (requestMoney) {
			event.setRequestMoney(new Event.RequestMoney(BooleanType.Y,
					requestMoneyValue));
		} else {
			event.setRequestMoney(new Event.RequestMoney(BooleanType.N, null));
		}
		return event;
	}

	/**
	 * Method to create share request for event
	 * 
	 * @param customerCode
	 * @param eventId
	 * @param participants
	 * @param memo
	 * @return
	 */
	public Interface getShareRequestForEvent(Integer customerCode,
			Integer eventId, List<ParticipantType> participants, String memo) {
		ShareEventRQ eventRQ = new ShareEventRQ();
		setSecurityData(eventRQ);
		eventRQ.setCustomerCode(customerCode);
		eventRQ.setEventId(eventId);
		// A null or empty participant list leaves the request's participants untouched. Otherwise
		// all given participants are appended in order.
		if (participants != null && !participants.isEmpty()) {
			eventRQ.getParticipants().addAll(participants);
		}
		eventRQ.setMemo(memo);

		EventInterface eventInterface = new EventInterface();
		eventInterface.setShareRQ(eventRQ);

		Interface i = new Interface();
		i.setEventInterface(eventInterface);
		return i;
	}

	/**
	 * Method to create request money request
	 * 
	 * @param customerCode
	 * @param requestedPersons
	 * @param memo
	 * @return
	 */
	public Interface getRequestMoney(Integer customerCode,
			List<ParticipantType> requestedPersons, String memo) {
		RequestMoneyRQ requestMoneyRQ = new RequestMoneyRQ();
		setSecurityData(requestMoneyRQ);

		CustomerData customerData = new CustomerData();
		// customerCode must be non-null because of the unboxing. It is sent as its decimal string,
		// so 42 becomes "42". The customer type carries a freshly built Person.
		customerData.setCustomerCode(Integer.toString(customerCode.intValue()));
		CustomerOrMerchantType customerType = new CustomerOrMerchantType();
		customerType.setPerson(new Person());
		customerData.setCustomerType(customerType);

		requestMoneyRQ.setCustomerData(customerData);
		requestMoneyRQ.setRequestedPersons(requestedPersons);
		requestMoneyRQ.setMemo(memo);

		CustomerInterface customerInt = new CustomerInterface();
		customerInt.setRequestMoneyRQ(requestMoneyRQ);

		Interface i = new Interface();
		i.setCustomerInterface(customerInt);
		return i;
	}

	// /////////////////////////////////////////////////////////////////////////////////
	// Image Data Operation
	// /////////////////////////////////////////////////////////////////////////////////

	/**
	 * Method to create request for images of an entity by image names and
	 * resolution
	 * 
	 * @param entityType
	 * @param entityId
	 * @param imageNames
	 * @param resolution
	 * @return
	 */
	public Interface getImagesForGivenImageNamesAndResolution(
			String entityType, Integer entityId, List<String> imageNames,
			String resolution) {
		ImageData imageData = new ImageData();
		ImageFor imageFor = new ImageFor();
		imageFor.setEntityId(entityId);
		imageFor.setEntityType(entityType);

		List<Image> logoImages = new ArrayList<Image>();
		// A null or empty name list gives an empty logo list, never null. Every image gets the
		// same fixed type, format and data, and only the name differs.
		if (imageNames != null && !imageNames.isEmpty()) {
			for (String imageName : imageNames) {
				Image image = new Image();
				image.setType("LOGO");
				image.setFormat("JPEG");
				image.setDataAsString("Data");
				image.setName(imageName);
				logoImages.add(image);
			}
		}
		imageData.setImageFor(imageFor);
		imageData.setLogoImages(logoImages);
		imageData.setResolution(resolution);

		GetImageDataRQ imageDataRQ = new GetImageDataRQ();
		setSecurityData(imageDataRQ);
		imageDataRQ.setImageData(imageData);

		DataInterface dataInterface = new DataInterface();
		dataInterface.setGetImageDataRQ(imageDataRQ);

		Interface i = new Interface();
		i.setDataInterface(dataInterface);
		return i;
	}

	// /////////////////////////////////////////////////////////////////////////////////
	// Voucher Operation
	// /////////////////////////////////////////////////////////////////////////////////

	/**
	 * Method to create request for new voucher
	 * 
	 * @param customer
	 * @param amount
	 * @param currencyCode
	 * @param countryCode
	 * @return
	 */
	public Interface getVoucherCreateRQ(Customer customer, Double amount,
			String currencyCode, String countryCode) {
		// customer is dereferenced below, so it must be non-null. The timestamp is taken at build
		// time, so each call stamps a new value.
		Transaction transaction = new Transaction();
		transaction.setType("CREATE_VOUCHER");
		transaction.setAmount(amount);
		transaction.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transaction.setCurrencyCode(currencyCode);
		transaction.setCountryCode(countryCode);

		// Only code, type and transaction security are carried over from the customer. Any other
		// customer fields are not sent.
		CustomerData customerData = new CustomerData();
		customerData.setCustomerCode(customer.getCustomerCode());
		customerData.setCustomerType(customer.getCustomerType());
		customerData.setTransactionSecurity(customer.getTransactionSecurity());

		AuthRQ authRQ = new AuthRQ();
		setSecurityData(authRQ);
		authRQ.setTransaction(transaction);
		authRQ.setCustomer(customerData);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setAuthRQ(authRQ);

		Interface i = new Interface();
		i.setTransactionInterface(transactionInterface);
		return i;
	}

	/**
	 * Method to create delete request for voucher
	 * 
	 * @param voucherCode
	 * @return
	 */
	public Interface getVoucherDeleteRQ(String voucherCode) {
		// Only the voucher code identifies the voucher to delete.
		DeleteVoucherRQ deleteVoucherRQ = new DeleteVoucherRQ();
		setSecurityData(deleteVoucherRQ);
		deleteVoucherRQ.setVoucherCode(voucherCode);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setDeleteVoucherRQ(deleteVoucherRQ);

		Interface i = new Interface();
		i.setTransactionInterface(transactionInterface);
		return i;
	}

	/**
	 * Method to create request for the encryption key of the app
	 * 
	 * @return
	 */
	public Interface getEncryptionCodeForApp() {
		// This request carries only what setSecurityData adds, with no further parameters.
		GetEncrypionKeyRQ encryptionKeyRQ = new GetEncrypionKeyRQ();
		setSecurityData(encryptionKeyRQ);

		DataInterface dataInterface = new DataInterface();
		dataInterface.setGetEncrypionKeyRQ(encryptionKeyRQ);

		Interface i = new Interface();
		i.setDataInterface(dataInterface);
		return i;
	}

	// /////////////////////////////////////////////////////////////////////////////////
	// Register New Customer or Merchant
	// /////////////////////////////////////////////////////////////////////////////////

	/**
	 * Method to create request for new customer as a person and KHATA
	 * 
	 * @param person
	 * @param khataId
	 * @param comments
	 * @return
	 */
	public Interface getCreateCustomerAsPersonAndKHATA(Person person,
			String khataId, String comments) {
		CreateCustomerRQ customerOperationRQ = new CreateCustomerRQ();
		setSecurityData(customerOperationRQ);
		// The customer's financial details are set to a one-element list holding only the KHATA
		// account, and the comments are set on that customer as well.
		Customer customer = createCustomer(person, null, null, null);
		customerOperationRQ.setCustomer(customer);

		FinancialDetails finDetails = new FinancialDetails();
		OtherAccountData otherAcctData = new OtherAccountData();
		// KHATA is the account type, and khataId is the account id the new customer is registered
		// with.
		otherAcctData.setAccountType("KHATA");
		otherAcctData.setOtherAccountsId(khataId);
		finDetails.setOtherAccount(otherAcctData);
		List<FinancialDetails> lstFinDetails = new ArrayList<FinancialDetails>();
		lstFinDetails.add(finDetails);
		customer.setFinancialDetails(lstFinDetails);
		customer.setComments(comments);

		CustomerInterface customerInt = new CustomerInterface();
		customerInt.setCreateRequest(customerOperationRQ);

		Interface i = new Interface();
		i.setCustomerInterface(customerInt);

		return i;

	}

	/**
	 * Method to create request to search customers as a person by KHATA Id
	 * 
	 * @param khataId
	 * @return
	 */
	public Interface getSearchByKhataIdRequestForCustomerAsPerson(String khataId) {
		// Create search request for customer as a person by KHATA Id
		SearchCustomerRQ customerOperationRQ = new SearchCustomerRQ();
		setSecurityData(customerOperationRQ);
		Customer customer = createCustomerTemplate();

		FinancialDetails finDetails = new FinancialDetails();
		OtherAccountData otherAcctData = new OtherAccountData();
		// The search matches on the financial account. The account type and id set here are the
		// values the CUSTOMER_FINANCIALACCOUNTS criterion refers to.
		otherAcctData.setAccountType("KHATA");
		otherAcctData.setOtherAccountsId(khataId);
		finDetails.setOtherAccount(otherAcctData);
		List<FinancialDetails> lstFinDetails = new ArrayList<FinancialDetails>();
		lstFinDetails.add(finDetails);
		customer.setFinancialDetails(lstFinDetails);

		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA",
				"(CUSTOMER_FINANCIALACCOUNTS)", null));

		customerOperationRQ.setCustomer(customer);
		customerOperationRQ.setSearchData(searchData);

		CustomerInterface customerInt = new CustomerInterface();
		customerInt.setSearchRequest(customerOperationRQ);

		Interface i = new Interface();
		i.setCustomerInterface(customerInt);

		return i;
	}

	/**
	 * Method to create request to search active customers as a person having
	 * a KHATA account
	 * 
	 * @param pageType
	 * @return
	 */
	public Interface getSearchByKhataRequestForCustomerAsPerson(
			PaginationType pageType) {
		// Create search request for customer as a person with KHATA
		SearchCustomerRQ customerOperationRQ = new SearchCustomerRQ();
		setSecurityData(customerOperationRQ);
		Customer customer = createCustomerTemplate();

		// Set kHata account type
		FinancialDetails finDetails = new FinancialDetails();
		// Only the account type is set, with no account id, so this search targets all KHATA
		// holders rather than one account.
		OtherAccountData otherAcctData = new OtherAccountData();
		otherAcctData.setAccountType("KHATA");
		finDetails.setOtherAccount(otherAcctData);
		List<FinancialDetails> lstFinDetails = new ArrayList<FinancialDetails>();
		lstFinDetails.add(finDetails);
		customer.setFinancialDetails(lstFinDetails);

		// Set person status to active
		customer.getCustomerType().getPerson().setPersonStatus("Active");

		SearchData searchData = new SearchData();
		List<String> searchCriteria = new ArrayList<String>();
		searchCriteria.add("(CUSTOMER_FINANCIALACCOUNTS)");
		searchCriteria.add("(STATUS)");
		// The two criteria are combined with the " AND " separator, so both must hold.
		String strSearchCriteria = StringUtil.join(searchCriteria, " AND ");
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA",
				strSearchCriteria, null));

		// Set result order flag
		lstAdditionalData.add(new ParameterType("RESULT_ORDER",
				"CUSTOMER_FINANCIALACCOUNTS_BALANCE", null));

		customerOperationRQ.setCustomer(customer);
		customerOperationRQ.setSearchData(searchData);
		// With a null pageType no paging data is set on the request.
		if (pageType != null) {
			customerOperationRQ.setPagingData(pageType);
		}

		CustomerInterface customerInt = new CustomerInterface();
		customerInt.setSearchRequest(customerOperationRQ);

		Interface i = new Interface();
		i.setCustomerInterface(customerInt);

		return i;
	}

	/**
	 * Method to create update request for customer as person
	 * 
	 * @param customer
	 * @param comments
	 * @return
	 */
	public Interface getUpdateRequestForCustomerAsPersonWithComments(
			Customer customer, String comments) {
		// Create update request for customer as person
		UpdateCustomerRQ customerOperationRQ = new UpdateCustomerRQ();
		setSecurityData(customerOperationRQ);
		// This writes the comments onto the caller's Customer object itself, so the caller sees
		// the change after the call.
		customer.setComments(comments);
		customerOperationRQ.setCustomer(customer);

		CustomerInterface customerInt = new CustomerInterface();
		customerInt.setUpdateRequest(customerOperationRQ);

		Interface ivoice = new Interface();
		ivoice.setCustomerInterface(customerInt);

		return ivoice;
	}
	
	/**
	 * Method to create enable customer request
	 * 
	 * @param customerCode
	 * @return
	 */
	public Interface enableCustomer(Integer customerCode) {
		EnableCustomerRQ customerOperationRQ = new EnableCustomerRQ();
		setSecurityData(customerOperationRQ);
		Customer customer = createCustomerTemplate();
		// customerCode must be non-null because intValue() is called on it. It is stored as a
		// decimal string on the customer built by createCustomerTemplate.
		customer.setCustomerCode(Integer.toString(customerCode.intValue()));
		customerOperationRQ.setCustomer(customer);

		CustomerInterface custInterface = new CustomerInterface();
		custInterface.setEnableRequest(customerOperationRQ);

		Interface ivoice = new Interface();
		ivoice.setCustomerInterface(custInterface);
		return ivoice;
	}
	/**
	 * Method to create disable customer request
	 * 
	 * @param customerCode
	 * @return
	 */
	public Interface disableCustomer(Integer customerCode) {
		DisableCustomerRQ customerOperationRQ = new DisableCustomerRQ();
		setSecurityData(customerOperationRQ);
		Customer customer = createCustomerTemplate();
		// Same as enableCustomer: a non-null code is required, and it is sent as a decimal string.
		customer.setCustomerCode(Integer.toString(customerCode.intValue()));
		customerOperationRQ.setCustomer(customer);

		CustomerInterface custInterface = new CustomerInterface();
		custInterface.setDisableRequest(customerOperationRQ);

		Interface ivoice = new Interface();
		ivoice.setCustomerInterface(custInterface);
		return ivoice;
	}

	// /////////////////////////////////////////////////////////////////////////////////
	// Enquiry Operation
	// /////////////////////////////////////////////////////////////////////////////////
	/**
	 * Method to create enquiry request
	 * 
	 * @param customer
	 * @param merchantID
	 * @param deviceID
	 * @param orders
	 * @param fees
	 * @param feeType
	 * @param currencyCode
	 * @param countryCode
	 * @return
	 */
	public Interface getRequestForEnquiry(Customer customer,
			Integer merchantID, String deviceID, List<Order> orders,
			Double fees, String feeType, String currencyCode,
			String countryCode, List<String> offerCodes,
			List<String> voucherCodes,
			TransactionAdditionalDiscount trnsAddlDisnt, Double cashBackAmount,
			Double tip) {

		Transaction transaction = new Transaction();
		transaction.setType("PURCHASE");
		// The requested amount is always sent as zero. The cash-back amount goes into the
		// transaction amount below.
		transaction.setRequestedAmount(0D);
		// A fee is attached only when the amount is non-null and the fee type is non-empty. If
		// either is missing, no Fee object is set at all.
		if (fees != null && feeType != null && !"".equals(feeType)) {
			transaction.setFees(new Transaction.Fee(fees.doubleValue(), feeType));
		}

		transaction.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transaction.setCurrencyCode(currencyCode);
		transaction.setCountryCode(countryCode);
		transaction.setOffercodes(offerCodes);
		transaction.setTransactionAddtionalDiscount(trnsAddlDisnt);
		transaction.setAmount(cashBackAmount);
		transaction.setTip(tip);

		List<VoucherData> vhrDataArr = null;

		CustomerData customerData = null;
		// A null customer leaves the request's customer data null. Otherwise code, type and
		// transaction security are copied field by field into a new CustomerData.
		if (customer != null) {
			customerData = new CustomerData();
			customerData.setCustomerCode(customer.getCustomerCode());
			customerData.setCustomerType(customer.getCustomerType());
			customerData
					.setTransactionSecurity(customer.getTransactionSecurity());
		}

		Location location = null;
		// The location is built only when at least one of merchant id or device id is given.
		// Otherwise the request carries a null location rather than an empty one.
		if (merchantID != null || deviceID != null) {
			location = new Location();
			location.setMerchantId(merchantID);
			location.setDeviceId(deviceID);
		}
		// Create request
		EnquiryRQ enquiryRQ = new EnquiryRQ();
		setSecurityData(enquiryRQ);
		enquiryRQ.setTransaction(transaction);
		enquiryRQ.setLocation(location);
		enquiryRQ.setCustomer(customerData);
		enquiryRQ.setOrders(orders);
		// Voucher data is touched only when the code list has entries. Null and empty codes are
		// skipped, so ["A", "", null] yields a single VoucherData for "A". If every code is
		// skipped, setVoucherData is still called, but with null rather than an empty list.
		if (voucherCodes != null && voucherCodes.size() > 0) {
			for (String vhrCode : voucherCodes) {
				if (vhrCode != null && !"".equals(vhrCode)) {
					if (vhrDataArr == null) {
						vhrDataArr = new ArrayList<VoucherData>();
					}
					VoucherData vhr = new VoucherData();
					vhr.setVoucherCode(vhrCode);
					vhrDataArr.add(vhr);
				}
			}
			enquiryRQ.setVoucherData(vhrDataArr);
		}

		// Create transaction interface
		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setEnquiryRQ(enquiryRQ);

		// Wrap in interface
		Interface i = new Interface();
		i.setTransactionInterface(transactionInterface);
		return i;
	}

	// /////////////////////////////////////////////////////////////////////////////////
	// Merchant Creation Operation
	// /////////////////////////////////////////////////////////////////////////////////
	public Merchant createMerchantAsCompany(Integer merchantID,
			String companyType, EmailDetails emailDetails,
			String registrationNo, String taxVatNo, String displayName,
			String shortName, String categoryType, List<Tag> lstTags,
			String tagLine, String description,
			List<CompanyClassification> lstCompanyClassification) {

		// The company is built from the classification, registration and tax details, and the
		// remaining createCompany arguments are null. The merchant-specific fields are then set on
		// the Merchant.
		Company company = createCompany(companyType, emailDetails,
				registrationNo, taxVatNo, null, lstCompanyClassification,
				null);
		CustomerOrMerchantType compType = new CustomerOrMerchantType(null,
				company);

		// Create merchant object holding specific details of merchant
		Merchant merchant = new Merchant(compType, null, displayName,
				shortName, description, null);

		merchant.setMerchantCategoryType(categoryType);
		merchant.setMerchantId(merchantID);
		merchant.setTags(lstTags);
		merchant.setTagLine(tagLine);
		return merchant;
	}

	// /////////////////////////////////////////////////////////////////////////////////
	// Create Product Operation
	// /////////////////////////////////////////////////////////////////////////////////

	/**
	 * @param itemList
	 * @return
	 */
	public GenericInterface createProduct(List<com.fenmevia.ids.vo.Item> itemList) {
		// Unlike the other builders, this returns a GenericInterface. The item request sits inside
		// it as the base operation of an ItemInterface.
		GenericInterface genericInterface = new GenericInterface();

		ItemInterface baseEntityType = new ItemInterface();
		genericInterface.setBaseEntityType(baseEntityType);

		ItemInterfaceCreateRQ baseOprerationType = new ItemInterfaceCreateRQ();
		// As in every builder here, setSecurityData is applied to the operation request before it
		// is wrapped.
		setSecurityData(baseOprerationType);
		baseEntityType.setBaseOperationType(baseOprerationType);

		List<BaseEntityData> baseEntityDataArr = new ArrayList<BaseEntityData>();
		// itemList must be non-null, because the for-each loop throws NullPointerException on
		// null. An empty list sends an empty entity list. Items keep their order and are stored as
		// BaseEntityData.
		for (com.fenmevia.ids.vo.Item itm : itemList) {
			baseEntityDataArr.add(itm);
		}
		baseOprerationType.setBaseEntityDataLists(baseEntityDataArr);
		return genericInterface;
	}
	
	private static int[] $SWITCH_TABLE$com$idmission$api$APIConstants$FIXED_INTERVAL;

	// Maps each FIXED_INTERVAL ordinal to its case number: 1 minutes, 2 hours, 3 days, 4 weeks, 5 months.
	private static int[] $SWITCH_TABLE$com$idmission$api$APIConstants$FIXED_INTERVAL() {
		if ($SWITCH_TABLE$com$idmission$api$APIConstants$FIXED_INTERVAL == null) {
			int[] table = new int[APIConstants.FIXED_INTERVAL.values().length];
			table[APIConstants.FIXED_INTERVAL.MINUTES.ordinal()] = 1;
			table[APIConstants.FIXED_INTERVAL.HOURS.ordinal()] = 2;
			table[APIConstants.FIXED_INTERVAL.DAYS.ordinal()] = 3;
			table[APIConstants.FIXED_INTERVAL.WEEKS.ordinal()] = 4;
			table[APIConstants.FIXED_INTERVAL.MONTHS.ordinal()] = 5;
			$SWITCH_TABLE$com$idmission$api$APIConstants$FIXED_INTERVAL = table;
		}
		return $SWITCH_TABLE$com$idmission$api$APIConstants$FIXED_INTERVAL;
	}
	

	/**
	 * Create master items in bulk.
	 * 
	 * @param Item List
	 * @return GenericInterface
	 */
	public GenericInterface createMasterItem(List<com.fenmevia.ids.vo.Item> items) {
		// The caller gets the outer object, which links to the item interface and from there to
		// the operation. Because these are links, the data list set after wiring still reaches the
		// returned request.
		GenericInterface g = new GenericInterface();
		ItemInterface i = new ItemInterface();
		g.setBaseEntityType(i);
		ItemInterfaceCreateMasterRQ rq = new ItemInterfaceCreateMasterRQ();
		setSecurityData(rq);
		i.setBaseOperationType(rq);
		// A List<Item> cannot be passed where a List<BaseEntityData> is expected, so the items are
		// copied into a new list. The request shares the Item objects but not the caller's list. A
		// null list throws NullPointerException; an empty list yields a request with no items.
		List<BaseEntityData> dataList = new ArrayList<BaseEntityData>();
		for (com.fenmevia.ids.vo.Item item : items) {
			dataList.add(item);
		}
		rq.setBaseEntityDataLists(dataList);

		return g;
	}

	/**
	 * Update master items in bulk.
	 * 
	 * @param Item List
	 * @return GenericInterface
	 */
	public GenericInterface updateMasterItem(List<com.fenmevia.ids.vo.Item> items) {
		GenericInterface g = new GenericInterface();
		ItemInterface i = new ItemInterface();
		g.setBaseEntityType(i);
		ItemInterfaceUpdateMasterRQ rq = new ItemInterfaceUpdateMasterRQ();
		setSecurityData(rq);
		i.setBaseOperationType(rq);
		List<BaseEntityData> dataList = new ArrayList<BaseEntityData>();
		for (com.fenmevia.ids.vo.Item item : items) {
			dataList.add(item);
		}
		rq.setBaseEntityDataLists(dataList);

		return g;
	}

	/**
	 * Create item parameters in bulk.
	 * 
	 * @param Item List
	 * @return GenericInterface
	 */
	public GenericInterface createParameter(List<com.fenmevia.ids.vo.Item> items) {
		GenericInterface g = new GenericInterface();
		ItemInterface i = new ItemInterface();
		g.setBaseEntityType(i);
		ItemInterfaceItemParameterCreateRQ rq = new ItemInterfaceItemParameterCreateRQ();
		setSecurityData(rq);
		i.setBaseOperationType(rq);
		List<BaseEntityData> dataList = new ArrayList<BaseEntityData>();
		for (com.fenmevia.ids.vo.Item item : items) {
			dataList.add(item);
		}
		rq.setBaseEntityDataLists(dataList);

		return g;
	}

	/**
	 * update item parameters in bulk.
	 * 
	 * @param Item List
	 * @return GenericInterface
	 */
	public GenericInterface updateParameterType(List<com.fenmevia.ids.vo.Item> items) {
		GenericInterface g = new GenericInterface();
		ItemInterface i = new ItemInterface();
		g.setBaseEntityType(i);
		ItemInterfaceItemParameterUpdateRQ rq = new ItemInterfaceItemParameterUpdateRQ();
		setSecurityData(rq);
		i.setBaseOperationType(rq);
		List<BaseEntityData> dataList = new ArrayList<BaseEntityData>();
		for (com.fenmevia.ids.vo.Item item : items) {
			dataList.add(item);
		}
		rq.setBaseEntityDataLists(dataList);

		return g;
	}

	/**
	 * delete item parameters in bulk.
	 * 
	 * @param Item List
	 * @return GenericInterface
	 */
	public GenericInterface deleteParameterType(List<com.fenmevia.ids.vo.Item> items) {
		GenericInterface g = new GenericInterface();
		ItemInterface i = new ItemInterface();
		g.setBaseEntityType(i);
		ItemInterfaceItemParameterDeleteRQ rq = new ItemInterfaceItemParameterDeleteRQ();
		setSecurityData(rq);
		i.setBaseOperationType(rq);
		List<BaseEntityData> dataList = new ArrayList<BaseEntityData>();
		for (com.fenmevia.ids.vo.Item item : items) {
			dataList.add(item);
		}
		rq.setBaseEntityDataLists(dataList);

		return g;
	}

	/**
	 * Update products in bulk.
	 * 
	 * @param Item List
	 * @return GenericInterface
	 */
	public GenericInterface updateProduct(List<com.fenmevia.ids.vo.Item> items) {
		GenericInterface g = new GenericInterface();
		ItemInterface i = new ItemInterface();
		g.setBaseEntityType(i);
		ItemInterfaceUpdateRQ rq = new ItemInterfaceUpdateRQ();
		setSecurityData(rq);
		i.setBaseOperationType(rq);
		List<BaseEntityData> dataList = new ArrayList<BaseEntityData>();
		for (com.fenmevia.ids.vo.Item item : items) {
			dataList.add(item);
		}
		rq.setBaseEntityDataLists(dataList);

		return g;
	}

	/**
	 *  Custom Product Search to Search Items based on matching criteria
	 *  
	 * @param paginationType
	 * @return GenericInterface
	 */
	public GenericInterface customSearchProduct(com.fenmevia.vo.PaginationType paginationType) {
		GenericInterface g = new GenericInterface();
		ItemInterface i = new ItemInterface();
		g.setBaseEntityType(i);
		ItemInterfaceSearchRQ rq = new ItemInterfaceSearchRQ();
		setSecurityData(rq);
		i.setBaseOperationType(rq);
		SearchType searchType = new SearchType();
		List<com.fenmevia.ids.vo.ParameterType> lstParameterType = new ArrayList<com.fenmevia.ids.vo.ParameterType>();
		searchType.setAdditionalDatas(lstParameterType);
		com.fenmevia.ids.vo.ParameterType paramType = new com.fenmevia.ids.vo.ParameterType();
		paramType.setParameterName("SEARCH_CRITERIA");
		paramType.setParameterValue("(PRODUCT_COMPANY_ID)");
		lstParameterType.add(paramType);
		rq.setSearchData(searchType);
		// The request carries one Item with no fields set; the only criterion sent is the fixed
		// product company term.
		com.fenmevia.ids.vo.Item item = new com.fenmevia.ids.vo.Item();
		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>(
				1);
		baseEntityDataLists.add(item);

		rq.setBaseEntityDataLists(baseEntityDataLists);

		return g;
	}

	/**
	 * Delete merchant items in bulk.
	 * 
	 * @param Item List
	 * @return GenericInterface
	 */
	public GenericInterface deleteMerchantItem(List<com.fenmevia.ids.vo.Item> items) {
		GenericInterface g = new GenericInterface();
		ItemInterface i = new ItemInterface();
		g.setBaseEntityType(i);
		ItemInterfaceDeleteRQ rq = new ItemInterfaceDeleteRQ();
		setSecurityData(rq);
		i.setBaseOperationType(rq);
		List<BaseEntityData> dataList = new ArrayList<BaseEntityData>();
		for (com.fenmevia.ids.vo.Item item : items) {
			dataList.add(item);
		}
		rq.setBaseEntityDataLists(dataList);

		return g;
	}

	/**
	 * Fee RQ Creation - To get Fee Master details
	 * 
	 * @param isBOUser
	 * @param isReportForBackOffice
	 * @return GenericInterface
	 */
	public GenericInterface buildNewFeeRQ(Boolean isBOUser,
			Boolean isReportForBackOffice) {
		FeeInterfaceMasterDataRQ rq = new FeeInterfaceMasterDataRQ();
		setSecurityData(rq);

		List<BaseEntityData> dataList = new ArrayList<BaseEntityData>(1);
		// A new Fee carrying only the two flags is sent; no fee fields from the caller are
		// involved.
		Fee bed = new Fee();
		bed.setIsBOUser(isBOUser);
		bed.setIsReportForBackOffice(isReportForBackOffice);
		dataList.add(bed);
		rq.setBaseEntityDataLists(dataList);

		FeeInterface bei = new FeeInterface();
		bei.setBaseOperationType(rq);

		GenericInterface gi = new GenericInterface();
		gi.setBaseEntityType(bei);
		return gi;
	}

	/**
	 * Fee RQ Creation - Save Fee Details
	 * 
	 * @param Fee
	 * @param isBOUser
	 * @param isReportForBackOffice
	 * @return GenericInterface
	 */
	public GenericInterface buildSaveFeeRQ(Fee fee, Boolean isBOUser,
			Boolean isReportForBackOffice) {
		FeeInterfaceSaveRQ rq = new FeeInterfaceSaveRQ();
		setSecurityData(rq);

		List<BaseEntityData> dataList = new ArrayList<BaseEntityData>(1);
		// The caller's Fee is changed in place and is itself the object placed in the request.
		fee.setIsBOUser(isBOUser);
		fee.setIsReportForBackOffice(isReportForBackOffice);
		dataList.add(fee);
		rq.setBaseEntityDataLists(dataList);

		FeeInterface bei = new FeeInterface();
		bei.setBaseOperationType(rq);

		GenericInterface gi = new GenericInterface();
		gi.setBaseEntityType(bei);
		return gi;
	}

	/**
	 * Fee RQ Creation - Search Fee
	 * 
	 * @param paymentMethodId
	 * @param isBOUser
	 * @param isReportForBackOffice
	 * @return GenericInterface
	 */
	public GenericInterface buildSearchFeeRQ(Integer paymentMethodId,
			Boolean isBOUser, Boolean isReportForBackOffice) {
		FeeInterfaceSearchRQ rq = new FeeInterfaceSearchRQ();
		setSecurityData(rq);

		List<BaseEntityData> dataList = new ArrayList<BaseEntityData>(1);
		Fee bed = new Fee();
		bed.setIsBOUser(isBOUser);
		bed.setIsReportForBackOffice(isReportForBackOffice);
		// The payment method id is carried in the fee rate id field.
		bed.setFeeRateId(paymentMethodId);
		dataList.add(bed);
		rq.setBaseEntityDataLists(dataList);

		FeeInterface bei = new FeeInterface();
		bei.setBaseOperationType(rq);

		GenericInterface gi = new GenericInterface();
		gi.setBaseEntityType(bei);
		return gi;
	}

	/**
	 * Fee RQ Creation - Delete Fee
	 * 
	 * @param feeRateId
	 * @param isBOUser
	 * @param isReportForBackOffice
	 * @return GenericInterface
	 */
	public GenericInterface buildDeleteFeeRQ(Integer feeRateId,
			Boolean isBOUser, Boolean isReportForBackOffice) {
		FeeInterfaceDeleteRQ rq = new FeeInterfaceDeleteRQ();
		setSecurityData(rq);

		List<BaseEntityData> dataList = new ArrayList<BaseEntityData>(1);
		// The fee to delete is identified only by its rate id on a new Fee; a null id is passed
		// through.
		Fee bed = new Fee();
		bed.setIsBOUser(isBOUser);
		bed.setIsReportForBackOffice(isReportForBackOffice);
		bed.setFeeRateId(feeRateId);
		dataList.add(bed);
		rq.setBaseEntityDataLists(dataList);

		FeeInterface bei = new FeeInterface();
		bei.setBaseOperationType(rq);

		GenericInterface gi = new GenericInterface();
		gi.setBaseEntityType(bei);
		return gi;
	}

	/**
	 * Non BackOffice User Fee RQ Creation - All Fee Related
	 * 
	 * @param fee
	 * @param isBOUser
	 * @param isReportForBackOffice
	 * @param BaseOperationType
	 * @return GenericInterface
	 */
	public GenericInterface buildFeeNonBORQ(Fee fee, Boolean isBOUser,
			Boolean isReportForBackOffice, BaseOperationType b) {
		// Both the caller's Fee and the given operation are changed in place; any data list
		// already on the operation is replaced by this one-element list.
		setSecurityData(b);

		List<BaseEntityData> dataList = new ArrayList<BaseEntityData>(1);
		fee.setIsBOUser(isBOUser);
		fee.setIsReportForBackOffice(isReportForBackOffice);
		dataList.add(fee);
		b.setBaseEntityDataLists(dataList);

		FeeInterface bei = new FeeInterface();
		bei.setBaseOperationType(b);

		GenericInterface gi = new GenericInterface();
		gi.setBaseEntityType(bei);
		return gi;
	}

	/**
	 * Search Fee Non-BO
	 * 
	 * @param paymentMethodId
	 * @param isBOUser
	 * @param isReportForBackOffice
	 * @return GenericInterface
	 */
	public GenericInterface buildSearchFeeNonBORQ(Integer paymentMethodId,
			Boolean isBOUser, Boolean isReportForBackOffice) {
		FeeInterfaceNonBOSearchRQ rq = new FeeInterfaceNonBOSearchRQ();
		setSecurityData(rq);

		List<BaseEntityData> dataList = new ArrayList<BaseEntityData>(1);
		Fee bed = new Fee();
		bed.setIsBOUser(isBOUser);
		bed.setIsReportForBackOffice(isReportForBackOffice);
		// As in the back-office search, the payment method id is carried in the fee rate id field.
		bed.setFeeRateId(paymentMethodId);
		dataList.add(bed);
		rq.setBaseEntityDataLists(dataList);

		FeeInterface bei = new FeeInterface();
		bei.setBaseOperationType(rq);

		GenericInterface gi = new GenericInterface();
		gi.setBaseEntityType(bei);
		return gi;
	}

	/**
	 * Custom search to Search Items based on matching criteria.
	 * 
	 * @param merchantItemId
	 * @param paginationType
	 * @return GenericInterface
	 */
	public GenericInterface customSearchProductByMerchantItemId(
			String merchantItemId, com.fenmevia.vo.PaginationType paginationType) {
		GenericInterface genericInterface = new GenericInterface();
		ItemInterface itemInterface = new ItemInterface();
		genericInterface.setBaseEntityType(itemInterface);
		ItemInterfaceSearchRQ itemInterfaceSearchRQ = new ItemInterfaceSearchRQ();
		setSecurityData(itemInterfaceSearchRQ);
		itemInterface.setBaseOperationType(itemInterfaceSearchRQ);
		SearchType searchType1 = new SearchType();
		List<com.fenmevia.ids.vo.ParameterType> list1 = new ArrayList<com.fenmevia.ids.vo.ParameterType>();
		searchType1.setAdditionalDatas(list1);
		com.fenmevia.ids.vo.ParameterType t1 = new com.fenmevia.ids.vo.ParameterType();
		t1.setParameterName("SEARCH_CRITERIA");
		t1.setParameterValue("(MERCHANT_ITEM_ID)");
		list1.add(t1);
		itemInterfaceSearchRQ.setSearchData(searchType1);
		// The merchant item id is the only field set on the searched item and is matched by the
		// fixed MERCHANT_ITEM_ID criterion; a null id is passed through as is.
		com.fenmevia.ids.vo.Item item = new com.fenmevia.ids.vo.Item();
		item.setMerchantItemId(merchantItemId);
		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>(
				1);
		baseEntityDataLists.add(item);
		itemInterfaceSearchRQ.setBaseEntityDataLists(baseEntityDataLists);
		return genericInterface;
	}

	/**
	 * Create request scheduler of Fixed Interval like- by minutes, hours,
	 * day,month.
	 * 
	 * @param Date
	 *            startDate
	 * @param Date
	 *            endDate
	 * @param FIXED_INTERVAL
	 *            interval
	 * @param Integer
	 *            every
	 * @return ScheduleType
	 */
	public ScheduleType createSchedule(Date startDate, Date endDate,
			FIXED_INTERVAL interval, Integer every) {
		// Interval and count are required; start and end dates are optional and are left unset
		// when null. The count is not range-checked, so zero or negative values go into the
		// schedule as given.
		if (interval == null || every == null) {
			throw new IllegalArgumentException(
					"Fixed intervals can not be null.");
		}
		ScheduleType schedule = new ScheduleType();
		if (startDate != null) {
			schedule.setStartTs(DateUtils.getFormattedDateTime(startDate));
		}
		if (endDate != null) {
			schedule.setEndTs(DateUtils.getFormattedDateTime(endDate));
		}
		Schedule sch = new Schedule();
		// 1 = minutes, 2 = hours, 3 = days of month, 4 = days of week, 5 = months
		int intervalCase = $SWITCH_TABLE$com$idmission$api$APIConstants$FIXED_INTERVAL()[interval.ordinal()];
		if (intervalCase == 1) {
			Schedule.Minutes minutes = new Schedule.Minutes();
			minutes.setEvery(every);
			sch.setMinutes(minutes);
		} else if (intervalCase == 2) {
			Schedule.HoursOfDay hoursOfDay = new Schedule.HoursOfDay();
			hoursOfDay.setEvery(every);
			sch.setHoursOfDay(hoursOfDay);
		} else if (intervalCase == 3) {
			Schedule.DaysOfMonth m = new Schedule.DaysOfMonth();
			m.setEvery(every);
			sch.setDaysOfMonth(m);
		} else if (intervalCase == 4) {
			Schedule.DaysOfWeek d = new Schedule.DaysOfWeek();
			d.setEvery(every);
			sch.setDaysOfWeek(d);
		} else if (intervalCase == 5) {
			Schedule.MonthsOfYear y = new Schedule.MonthsOfYear();
			y.setEvery(every);
			sch.setMonthsOfYear(y);
		} else {
			// Any mapped value outside 1 to 5 is rejected here instead of returning a schedule
			// with no interval set.
			throw new IllegalArgumentException(" Wrong argument");
		}
		schedule.setSchedule(sch);
		return schedule;
	}

	/**
	 * create items for Inventory in Transactions.
	 * 
	 * @param List
	 *            <Item>
	 * @return GenericInterface
	 */
	public GenericInterface createInventory(List<com.fenmevia.ids.vo.Item> items) {
		GenericInterface genericInterface = new GenericInterface();
		ItemInterface itemInterface = new ItemInterface();
		genericInterface.setBaseEntityType(itemInterface);
		ItemInterfaceInventoryCreateRQ itemInterfacecreateRQ = new ItemInterfaceInventoryCreateRQ();
		setSecurityData(itemInterfacecreateRQ);
		itemInterface.setBaseOperationType(itemInterfacecreateRQ);
		List<BaseEntityData> dataList = new ArrayList<BaseEntityData>();
		// Same rule as the other bulk builders: a null list throws NullPointerException and an
		// empty list produces an inventory request with no items.
		for (com.fenmevia.ids.vo.Item item : items) {
			dataList.add(item);
		}
		itemInterfacecreateRQ.setBaseEntityDataLists(dataList);
		return genericInterface;
	}

	/**
	 * get request for employee logout for given login and hardwareid.
	 * 
	 * @param String
	 * 
	 * @param String
	 * 
	 * @return Interface
	 */
	public Interface getLogoutRequestForEmployee(String loginId,
			String hardwareId) {
		// Employee logout takes the application id and code from this builder's fields rather than
		// from the caller.
		EmployeeLogoutRQ rq = new EmployeeLogoutRQ();
		rq.setLoginId(loginId);
		rq.setApplicationId(appId);
		rq.setApplicationCode(appCode);
		rq.setHardwareId(hardwareId);
		
		com.fenmevia.request.employee.EmployeeInterface empIntf = new EmployeeInterface();
		empIntf.setLogoutRQ(rq);
		
		Interface intf = new Interface();
		intf.setEmployeeInterface(empIntf);
		return intf;
	}

	/**
	 * get request for person logout for given login and hardwareid.
	 * 
	 * @param String
	 * 
	 * @param String
	 * 
	 * @return Interface
	 */
	public Interface getLogoutRequestForPerson(String loginId,
			String hardwareId) {
		// Person logout takes the application code from this builder's field; only login and
		// hardware id come from the caller.
		LogoutRQ rq = new LogoutRQ();
		rq.setLoginId(loginId);
		rq.setApplicationCode(appCode);
		rq.setHardwareId(hardwareId);
		com.fenmevia.request.person.PersonInterface personIntf = new PersonInterface();
		personIntf.setLogoutRQ(rq);
		
		Interface intf = new Interface();
		intf.setPersonInterface(personIntf);
		
		return intf;
	}

	/**
	 * builds transaction report details for merchant.
	 * 
	 * @param startTimestamp
	 *            , endTimestamp, transactionType, paymentMethod, status,
	 *            paginationType, customerName
	 * @return Interface
	 */
	public Interface getTransactionSummaryReportDetails(String startTimestamp,
			String endTimestamp, String transactionType, String paymentMethod,
			String status, PaginationType paginationType, String customerName) {
		// Passes a null result order, so no RESULT_ORDER parameter is added.
		return getTransactionSummaryReportDetails(startTimestamp, endTimestamp,
				transactionType, paymentMethod, status, paginationType,
				customerName, null);
	}

	/**
	 * builds transaction report details for merchant.
	 * 
	 * @param startTimestamp
	 *            , endTimestamp, transactionType, paymentMethod, status,
	 *            paginationType, customerName, resultOrder
	 * @return Interface
	 */
	public Interface getTransactionSummaryReportDetails(String startTimestamp,
			String endTimestamp, String transactionType, String paymentMethod,
			String status, PaginationType paginationType, String customerName,
			String resultOrder) {
		SearchRQ rq = new SearchRQ();
		// Only the exact, case-sensitive value "Decline" is rewritten, so "Decline" is sent as
		// "*Decline*"; any other status, including "decline", is sent unchanged.
		if (status != null && !"".equals(status)) {
			if ("Decline".equals(status)) {
				status = "*" + status + "*";
			}
		}

		setSecurityData(rq);
		SearchData search = new SearchData();
		List<ParameterType> parameterTypes = new ArrayList<ParameterType>();
		List<String> criteriaVariables = new ArrayList<String>();

		if (transactionType != null && !"".equals(transactionType)) {
			ParameterType pt = new ParameterType("TRANSACTION_TYPE_IN",
					transactionType, null);
			parameterTypes.add(pt);
			criteriaVariables.add("(TRANSACTION_TYPE_IN)");
		}
		if (paymentMethod != null && !"".equals(paymentMethod)) {
			ParameterType pt = new ParameterType(
					"TRANSACTION_PAYMENT_METHOD", paymentMethod, null);
			parameterTypes.add(pt);
			criteriaVariables
					.add("(TRANSACTION_PAYMENT_METHOD OR TRANSACTION_OTHER_PAYMENT_METHOD)");
		}
		if (status != null && !"".equals(status)) {
			ParameterType pt = new ParameterType(
					"TRANSACTION_STATUS_VALUE", status, null);
			parameterTypes.add(pt);
			criteriaVariables.add("(TRANSACTION_STATUS_VALUE)");
		}

		// The customer name adds a criteria term but no parameter; its value travels in the
		// request's customer data instead.
		if (customerName != null && !"".equals(customerName)) {
			CustomerData customerData = new CustomerData();
			CustomerOrMerchantType cType = new CustomerOrMerchantType(
					new Person(), null);
			customerData.setCustomerType(cType);

			customerData.getCustomerType().getPerson().setName(customerName);
			rq.setCustomer(customerData);
			criteriaVariables.add("(TRANSACTION_CUSTOMER_NAME)");
		}

		// The merchant term is always appended, so the criteria list is never empty and
		// SEARCH_CRITERIA is always sent. With a transaction type and a status given, the joined
		// value is "(TRANSACTION_TYPE_IN) AND (TRANSACTION_STATUS_VALUE) AND
		// (TRANSACTION_MERCHANT_ID)"; terms appear in the order they are added here.
		criteriaVariables.add("(TRANSACTION_MERCHANT_ID)");

		// The end timestamp is used only together with a start timestamp; an end timestamp given
		// alone is dropped and no date range flag is sent.
		if (startTimestamp != null && !"".equals(startTimestamp)) {
			ParameterType pt = new ParameterType("SEARCH_TIME_FLAG",
					"TRANSACTION_DATE_RANGE", null);
			parameterTypes.add(pt);
			search.setStartTimestamp(startTimestamp);

			if (endTimestamp != null && !"".equals(endTimestamp)) {
				search.setEndTimestamp(endTimestamp);
			}
		}
		if (!criteriaVariables.isEmpty()) {

			String searchCriteria = StringUtil.join(criteriaVariables,
					" AND ");
			ParameterType pt = new ParameterType("SEARCH_CRITERIA",
					searchCriteria, null);
			parameterTypes.add(pt);
		}
		if (!StringUtil.isNull(resultOrder)) {
			ParameterType pt = new ParameterType("RESULT_ORDER", resultOrder,
					null);
			parameterTypes.add(pt);
		}

		search.setLstAdditionalData(parameterTypes);
		rq.setSearchData(search);

		if (paginationType != null) {
			rq.setPagingData(paginationType);
		}
		// This reads the security data set earlier in the method, so setSecurityData must run
		// before this block. A location is attached only when a merchant id is present; a merchant
		// id that is not a decimal integer makes Integer.parseInt throw NumberFormatException and
		// no request is returned.
		if (rq.getSecurityData() != null) {
			Location location = new Location();
			if (!StringUtil.isNull(rq.getSecurityData().getMerchantId())
					&& !"".equals(rq.getSecurityData().getMerchantId())) {
				location.setMerchantId(Integer.parseInt(rq.getSecurityData()
						.getMerchantId()));
				rq.setLocation(location);
			}
		}

		TransactionInterface cti = new TransactionInterface();
		cti.setSearchRQ(rq);
		Interface intf = new Interface();
		intf.setTransactionInterface(cti);

		return intf;
	}

	/**
	 * builds transaction report details for merchant.
	 * 
	 * @param startTimestamp
	 *            , endTimestamp, transactionType, paymentMethod, status,
	 *            paginationType, customerId, resultOrder
	 * @return Interface
	 */
	public Interface getTransactionSummaryReportDetails(String startTimestamp,
			String endTimestamp, String transactionType, String paymentMethod,
			String status, PaginationType paginationType, Integer customerId,
			String resultOrder) {
		SearchRQ rq = new SearchRQ();
		if (status != null && !"".equals(status)) {
			if ("Decline".equals(status)) {
				status = "*" + status + "*";
			}
		}

		setSecurityData(rq);
		SearchData search = new SearchData();
		List<ParameterType> parameterTypes = new ArrayList<ParameterType>();
		List<String> criteriaVariables = new ArrayList<String>();

		if (transactionType != null && !"".equals(transactionType)) {
			ParameterType pt = new ParameterType("TRANSACTION_TYPE_IN",
					transactionType, null);
			parameterTypes.add(pt);
			criteriaVariables.add("(TRANSACTION_TYPE_IN)");
		}
		if (paymentMethod != null && !"".equals(paymentMethod)) {
			ParameterType pt = new ParameterType(
					"TRANSACTION_PAYMENT_METHOD", paymentMethod, null);
			parameterTypes.add(pt);
			criteriaVariables
					.add("(TRANSACTION_PAYMENT_METHOD OR TRANSACTION_OTHER_PAYMENT_METHOD)");
		}
		if (status != null && !"".equals(status)) {
			ParameterType pt = new ParameterType(
					"TRANSACTION_STATUS_VALUE", status, null);
			parameterTypes.add(pt);
			criteriaVariables.add("(TRANSACTION_STATUS_VALUE)");
		}

		// The id is sent as its decimal string in the customer code, so 42 becomes "42", and it is
		// matched by the customer id term rather than by name.
		if (customerId != null) {
			CustomerData customerData = new CustomerData();

			customerData.setCustomerCode(Integer.toString(customerId));
			rq.setCustomer(customerData);
			criteriaVariables.add("(TRANSACTION_CUSTOMER_ID)");
		}

		// As in the name-based overload, the merchant term is always last, so SEARCH_CRITERIA is
		// always sent; with only a customer id the value is "(TRANSACTION_CUSTOMER_ID) AND
		// (TRANSACTION_MERCHANT_ID)".
		criteriaVariables.add("(TRANSACTION_MERCHANT_ID)");

		if (startTimestamp != null && !"".equals(startTimestamp)) {
			ParameterType pt = new ParameterType("SEARCH_TIME_FLAG",
					"TRANSACTION_DATE_RANGE", null);
			parameterTypes.add(pt);
			search.setStartTimestamp(startTimestamp);

			if (endTimestamp != null && !"".equals(endTimestamp)) {
				search.setEndTimestamp(endTimestamp);
			}
		}
		if (!criteriaVariables.isEmpty()) {

			String searchCriteria = StringUtil.join(criteriaVariables,
					" AND ");
			ParameterType pt = new ParameterType("SEARCH_CRITERIA",
					searchCriteria, null);
			parameterTypes.add(pt);
		}
		if (!StringUtil.isNull(resultOrder)) {
			ParameterType pt = new ParameterType("RESULT_ORDER", resultOrder,
					null);
			parameterTypes.add(pt);
		}

		search.setLstAdditionalData(parameterTypes);
		rq.setSearchData(search);

		if (paginationType != null) {
			rq.setPagingData(paginationType);
		}
		// Same rule as the name-based overload: depends on setSecurityData having run, and a
		// non-numeric merchant id throws NumberFormatException.
		if (rq.getSecurityData() != null) {
			Location location = new Location();
			if (!StringUtil.isNull(rq.getSecurityData().getMerchantId())
					&& !"".equals(rq.getSecurityData().getMerchantId())) {
				location.setMerchantId(Integer.parseInt(rq.getSecurityData()
						.getMerchantId()));
				rq.setLocation(location);
			}
		}

		TransactionInterface cti = new TransactionInterface();
		cti.setSearchRQ(rq);
		Interface intf = new Interface();
		intf.setTransactionInterface(cti);

		return intf;
	}

	/**
	 * builds request to create device group details for the given machine group.
	 * 
	 * @param MachineGroup
	 * @return Interface
	 */
	public Interface getCreateDeviceGroupRequest(MachineGroup machineGroup) {
		// The machine group is attached as passed, so a null group yields a request with no group.
		CreateDeviceGroupRQ rq = new CreateDeviceGroupRQ();
		rq.setMachineGroup(machineGroup);
		setSecurityData(rq);
		DeviceInterface diIntf = new DeviceInterface();
		diIntf.setCreateDeviceGroupRQ(rq);
		
		Interface rqIntf = new Interface();
		rqIntf.setDeviceInterface(diIntf);
		
		return rqIntf;
	}
	
	/**
	 * The type argument becomes the logo's format, while the logo type itself is always the fixed
	 * value "LOGO".
	 */
	public void addLogo(Company company, String name, String type, String dataAsString, String resolution, Integer applicationId, String updateFlag){
		LogoType logoType = new LogoType();
		logoType.setName(name);
		logoType.setType("LOGO");
		logoType.setFormat(type);
		logoType.setDataAsString(dataAsString);
		logoType.setResolution(resolution);
		logoType.setApplicationId(applicationId);
		logoType.setUpdateFlag(updateFlag);
		// Each call appends to the company's existing logo list; calling twice with the same
		// values adds two entries.
		company.getLogos().add(logoType);
	}

	/**
	 * Appends one relation to the company's relation list; each call adds an entry even for an
	 * owner id already present.
	 */
	public void addCompanyRelation(Company company, Integer ownerCompanyId, String relationType, String updateFlag){
		MerchantRelation merchantRelation = new MerchantRelation();
		merchantRelation.setOwnerCompanyId(ownerCompanyId);
		merchantRelation.setRelationType(relationType);
		merchantRelation.setUpdateFlag(updateFlag);
		company.getCompanyRelationData().add(merchantRelation);
	}

	public GenericInterface createApplication(List<com.fenmevia.ids.vo.ApplicationWrapperType> lstApplicationWrapperType){
		GenericInterface genericInterface = new GenericInterface();
		ApplicationInterface applicationInterface = new ApplicationInterface();
		genericInterface.setBaseEntityType(applicationInterface);
		ApplicationInterfaceCreateRQ appCreateRQ = new ApplicationInterfaceCreateRQ();
		setSecurityData(appCreateRQ);
		applicationInterface.setBaseOperationType(appCreateRQ);
		// The entries are copied into a new List<BaseEntityData> because a
		// List<ApplicationWrapperType> cannot be assigned to that type under Java generics. A null
		// input list throws in the loop; an empty one yields an empty entity list.
		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
		for(com.fenmevia.ids.vo.ApplicationWrapperType applicationWrapperType:lstApplicationWrapperType){
			baseEntityDataLists.add(applicationWrapperType);
		}
		appCreateRQ.setBaseEntityDataLists(baseEntityDataLists);
		return genericInterface;
	}

	/**
	 * Builds a refund as a ReversalRQ placed in the void slot of the transaction interface, with
	 * transaction type "PURCHASE". The overload with paymentType can replace that type.
	 */
	public Interface getRequestForRefund(Integer transactionId, Integer merchantId, String deviceId, Double refundAmount, String currencyCode, String countryCode, List<TransactionImage> lstTransactionImage){
		com.fenmevia.vo.Transaction transaction = new Transaction();  
		transaction.setTransactionId(transactionId);
		transaction.setType("PURCHASE");  
		transaction.setAmount(refundAmount);
		// The timestamp records when the request is built, not when it is sent.
		transaction.setStrTimeStamp(DateUtils.getFormattedDateTime());  
		transaction.setCurrencyCode(currencyCode);  
		transaction.setCountryCode(countryCode);
		transaction.setTransactionImages(lstTransactionImage);
		Location location = null;
		// A Location is attached only when a merchant id or a device id is given; with both null
		// the request carries a null location.
		if(merchantId!=null || deviceId!=null){
			location = new Location();
			location.setMerchantId(merchantId);
			location.setDeviceId(deviceId);
		}
		ReversalRQ voidRequest = new ReversalRQ(); 
		setSecurityData(voidRequest);
		voidRequest.setTransaction(transaction);
		voidRequest.setLocation(location);
		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setVoidRQ(voidRequest); 
		com.fenmevia.request.Interface idmRQInterface = new com.fenmevia.request.Interface();
		idmRQInterface.setTransactionInterface(transactionInterface);
		return idmRQInterface;
	}

	public GenericInterface disableApplication(List<com.fenmevia.ids.vo.ApplicationWrapperType> lstApplicationWrapperType){
		GenericInterface genericInterface = new GenericInterface();
		ApplicationInterface applicationInterface = new ApplicationInterface();
		genericInterface.setBaseEntityType(applicationInterface);
		ApplicationInterfaceDisableRQ appRQ = new ApplicationInterfaceDisableRQ();
		setSecurityData(appRQ);
		applicationInterface.setBaseOperationType(appRQ);
		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
		for(com.fenmevia.ids.vo.ApplicationWrapperType applicationWrapperType:lstApplicationWrapperType){
			baseEntityDataLists.add(applicationWrapperType);
		}
		appRQ.setBaseEntityDataLists(baseEntityDataLists);
		return genericInterface;
	}

	public GenericInterface enableApplication(List<com.fenmevia.ids.vo.ApplicationWrapperType> lstApplicationWrapperType){
		GenericInterface genericInterface = new GenericInterface();
		ApplicationInterface applicationInterface = new ApplicationInterface();
		genericInterface.setBaseEntityType(applicationInterface);
		ApplicationInterfaceEnableRQ appRQ = new ApplicationInterfaceEnableRQ();
		setSecurityData(appRQ);
		applicationInterface.setBaseOperationType(appRQ);
		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
		for(com.fenmevia.ids.vo.ApplicationWrapperType applicationWrapperType:lstApplicationWrapperType){
			baseEntityDataLists.add(applicationWrapperType);
		}
		appRQ.setBaseEntityDataLists(baseEntityDataLists);
		return genericInterface;
	}

	public GenericInterface deleteApplication(List<com.fenmevia.ids.vo.ApplicationWrapperType> lstApplicationWrapperType){
		GenericInterface genericInterface = new GenericInterface();
		ApplicationInterface applicationInterface = new ApplicationInterface();
		genericInterface.setBaseEntityType(applicationInterface);
		ApplicationInterfaceDeleteRQ appRQ = new ApplicationInterfaceDeleteRQ();
		setSecurityData(appRQ);
		applicationInterface.setBaseOperationType(appRQ);
		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
		for(com.fenmevia.ids.vo.ApplicationWrapperType applicationWrapperType:lstApplicationWrapperType){
			baseEntityDataLists.add(applicationWrapperType);
		}
		appRQ.setBaseEntityDataLists(baseEntityDataLists);
		return genericInterface;
	}

	/**
	 * Sends exactly one definition, identified by the log id and file type.
	 */
	public GenericInterface integDownloadFile(String integLogId, IntegInterfaceFileTypes fileType) {
		GenericInterface genericInterface = new GenericInterface();
		IntegInterface integInterface = new IntegInterface();
		genericInterface.setBaseEntityType(integInterface);
		IntegInterfaceDownloadRQ downloadRQ = new IntegInterfaceDownloadRQ();
		setSecurityData(downloadRQ);
		integInterface.setBaseOperationType(downloadRQ);
		List<BaseEntityData> integDefinitionList = new ArrayList<BaseEntityData>();
		IntegDefinition integDefinition = new IntegDefinition();
		integDefinition.setIntegLogId(integLogId);
		integDefinition.setFileType(fileType);
		integDefinitionList.add(integDefinition);

		downloadRQ.setBaseEntityDataLists(integDefinitionList);
		return genericInterface;
	}

	/**
	 * Sends exactly one definition that carries the file content, its mappers and its handling
	 * options.
	 */
	public GenericInterface integUploadFile(String fileName, String file,
			List<String> recordTransformationIds, IntegInterfaceFileTypes fileType,
			String recordHandlingFlag, String applicationCode,Double customDelay,String productId) {
		GenericInterface genericInterface = new GenericInterface();
		IntegInterface integInterface = new IntegInterface();
		genericInterface.setBaseEntityType(integInterface);
		IntegInterfaceUploadRQ uploadRQ = new IntegInterfaceUploadRQ();
		setSecurityData(uploadRQ);
		integInterface.setBaseOperationType(uploadRQ);
		List<BaseEntityData> integDefinitionList = new ArrayList<BaseEntityData>();
		IntegDefinition integDefinition = new IntegDefinition();
		integDefinition.setFileType(fileType);
		integDefinition.setFileName(fileName);
		integDefinition.setFile(file);
		integDefinition.setTransformationMappers(recordTransformationIds);
		integDefinition.setRecordHandlingFlag(recordHandlingFlag);
		// The applicationCode argument is stored as the definition's company id.
		integDefinition.setCompanyId(applicationCode);
		integDefinition.setCustomDelay(customDelay);
		integDefinition.setProductId(productId);
		integDefinitionList.add(integDefinition);
		uploadRQ.setBaseEntityDataLists(integDefinitionList);
		return genericInterface;
	}

	public EmployeeRoleType createRole(Integer roleId, String roleName, String description, Integer customerId, List<Privileges> privileges) {
		EmployeeRoleType employeeRoleType = new EmployeeRoleType();
		employeeRoleType.setRoleId(roleId);
		employeeRoleType.setName(roleName);
		employeeRoleType.setDescription(description);
		// The customerId argument is stored as the role's company id.
		employeeRoleType.setCompanyId(customerId);
		// A null or empty privilege list leaves the role's privilege data unchanged; otherwise the
		// privileges are appended to it.
		if(privileges!=null && !privileges.isEmpty())
			employeeRoleType.getPrivilegeData().addAll(privileges);
		return employeeRoleType;
	}

	public Interface getCreateRequestForRole(EmployeeRoleType role){
		CreateRoleRQ createRoleRQ = new CreateRoleRQ();
		setSecurityData(createRoleRQ);
		createRoleRQ.setEmployeeRoleData(role);
		EmployeeInterface employeeInterface = new EmployeeInterface();
		employeeInterface.setCreateRoleRQ(createRoleRQ); 
		Interface idmRQInterface = new Interface();
		idmRQInterface.setEmployeeInterface(employeeInterface);
		return idmRQInterface;
	}

	public Interface getUpdateRequestForRole(EmployeeRoleType role){
		UpdateRoleRQ updateRoleRQ = new UpdateRoleRQ();
		setSecurityData(updateRoleRQ);
		updateRoleRQ.setEmployeeRoleData(role);
		EmployeeInterface employeeInterface = new EmployeeInterface();
		employeeInterface.setUpdateRoleRQ(updateRoleRQ);
		Interface idmRQInterface = new Interface();
		idmRQInterface.setEmployeeInterface(employeeInterface);
		return idmRQInterface;
	}

	public Interface getDeleteRequestForRole(Integer roleId){
		DeleteRoleRQ deleteRoleRQ = new DeleteRoleRQ();
		setSecurityData(deleteRoleRQ);
		deleteRoleRQ.setRoleId(roleId);
		EmployeeInterface employeeInterface = new EmployeeInterface();
		employeeInterface.setDeleteRoleRQ(deleteRoleRQ);
		Interface idmRQInterface = new Interface();
		idmRQInterface.setEmployeeInterface(employeeInterface);
		return idmRQInterface;
	}

	public Interface getSearchRoleByRoleId(Integer roleId, boolean defaultRole, Integer customerId, String integRole){
		SearchRoleRQ searchRoleRQ = new SearchRoleRQ();
		setSecurityData(searchRoleRQ);
		EmployeeRoleType employeeRoleType = new EmployeeRoleType();
		employeeRoleType.setRoleId(roleId);
		employeeRoleType.setCompanyId(customerId);
		// The integration role flag is set only when given, so a null leaves the role object's own
		// value in place.
		if(integRole!=null)employeeRoleType.setIsIntegRole(integRole);
		SearchData searchData = new SearchData();
		List<ParameterType> lstParamType = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstParamType);
		lstParamType.add(new ParameterType("SEARCH_CRITERIA", "(ROLE_ID)", null));
		lstParamType.add(new ParameterType("RESULT_ORDER","ROLE_NAME"));
		// The DEFAULT_ROLE parameter is added only when defaultRole is true; otherwise only the
		// criteria and ordering parameters are sent.
		if(defaultRole)lstParamType.add(new ParameterType("DEFAULT_ROLE","Y", null));
		searchRoleRQ.setEmployeeRoleType(employeeRoleType);
		searchRoleRQ.setSearchData(searchData);
		EmployeeInterface employeeInterface = new EmployeeInterface();
		employeeInterface.setSearchRoleRQ(searchRoleRQ); 
		Interface idmRQInterface = new Interface();
		idmRQInterface.setEmployeeInterface(employeeInterface);
		return idmRQInterface;
	}

	public Interface getSearchRoleByRoleName(String roleName, PaginationType paginationData){
		SearchRoleRQ searchRoleRQ = new SearchRoleRQ();
		setSecurityData(searchRoleRQ);
		EmployeeRoleType employeeRoleType = new EmployeeRoleType();
		employeeRoleType.setName(roleName);
		SearchData searchData = new SearchData();
		List<ParameterType> lstParamType = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstParamType);
		lstParamType.add(new ParameterType("SEARCH_CRITERIA", "(ROLE_NAME)", null));
		lstParamType.add(new ParameterType("RESULT_ORDER","ROLE_NAME"));
		searchRoleRQ.setEmployeeRoleType(employeeRoleType);
		searchRoleRQ.setSearchData(searchData);
		// Paging data is attached only when supplied, so a null leaves the request without paging.
		if(paginationData != null){
			searchRoleRQ.setPagingData(paginationData);
		}
		EmployeeInterface employeeInterface = new EmployeeInterface();
		employeeInterface.setSearchRoleRQ(searchRoleRQ);
		Interface idmRQInterface = new Interface();
		idmRQInterface.setEmployeeInterface(employeeInterface);
		return idmRQInterface;
	}

	public Interface getSearchRoleByCompanyId(Integer companyId, PaginationType paginationData, String searchCriteria){
		SearchRoleRQ searchRoleRQ = new SearchRoleRQ();
		setSecurityData(searchRoleRQ);
		EmployeeRoleType employeeRoleType = new EmployeeRoleType();
		employeeRoleType.setCompanyId(companyId);
		SearchData searchData = new SearchData();
		List<ParameterType> lstParamType = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstParamType);
		// With no criteria given, the search uses ROLE_COMPANY_ID. Any given text is wrapped in
		// parentheses, so "ROLE_NAME" becomes "(ROLE_NAME)".
		if(searchCriteria==null){
			lstParamType.add(new ParameterType("SEARCH_CRITERIA", "(ROLE_COMPANY_ID)", null));
		}else lstParamType.add(new ParameterType("SEARCH_CRITERIA","("+searchCriteria+")"));
		lstParamType.add(new ParameterType("RESULT_ORDER","ROLE_NAME"));
		searchRoleRQ.setEmployeeRoleType(employeeRoleType);
		searchRoleRQ.setSearchData(searchData);
		if(paginationData != null){
			searchRoleRQ.setPagingData(paginationData);
		}
		EmployeeInterface employeeInterface = new EmployeeInterface();
		employeeInterface.setSearchRoleRQ(searchRoleRQ);
		Interface idmRQInterface = new Interface();
		idmRQInterface.setEmployeeInterface(employeeInterface);
		return idmRQInterface;
	}
	
	public Interface getResetSecurityDataRequestForEmployee(Integer employeeId, String secretData){
		EmployeeInterface employeeInterface = new EmployeeInterface();
		EmployeeResetSecurityDataRQ resetSecurityDataRQ = new EmployeeResetSecurityDataRQ();
		setSecurityData(resetSecurityDataRQ);
		resetSecurityDataRQ.setEmployeeId(employeeId);
		resetSecurityDataRQ.setSecretData(secretData);
		employeeInterface.setResetSecurityDataRQ(resetSecurityDataRQ);
		Interface idmRQInterface = new Interface();
		idmRQInterface.setEmployeeInterface(employeeInterface);
		return idmRQInterface;
	}

	/**
	 * The company and the manager are new objects carrying only their ids, and the company name is
	 * set to an empty string.
	 */
	public DepartmentType createDepartment(Integer departmentId, String departmentName, String description, Integer managerCompanyId, Integer managerId) {
		DepartmentType departmentType = new DepartmentType();
		departmentType.setDepartmentId(departmentId);
		departmentType.setName(departmentName);
		departmentType.setDescription(description);
		Company company = new Company();
		company.setCompanyId(managerCompanyId);
		company.setName("");
		departmentType.setCompany(company);
		Employee manager = new Employee();
		manager.setEmployeeId(managerId);
		departmentType.setManager(manager);
		return departmentType;
	}

	/**
	 * Appends one employee entry with its update flag to the department; repeated calls add
	 * repeated entries.
	 */
	public void addEmployee(DepartmentType departmentType, Integer employeeId, String updateFlag){
		DepartmentType.EmployeeData employeeData = new DepartmentType.EmployeeData();
		Employee employee = new Employee();
		employee.setEmployeeId(employeeId);
		employeeData.setEmployee(employee);
		employeeData.setUpdateFlag(updateFlag);
		departmentType.getEmployeeData().add(employeeData);
	}

	public Interface getCreateRequestForDepartment(DepartmentType department){
		CreateDepartmentRQ createDepartmentRQ = new CreateDepartmentRQ();
		setSecurityData(createDepartmentRQ);
		createDepartmentRQ.setDepartment(department);
		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setCreateDepartmentRQ(createDepartmentRQ); 
		com.fenmevia.request.Interface idmRQInterface = new com.fenmevia.request.Interface();
		idmRQInterface.setMerchantInterface(merchantInterface);
		return idmRQInterface;
	}

	public Interface getUpdateRequestForDepartment(DepartmentType department){
		UpdateDepartmentRQ updateDepartmentRQ = new UpdateDepartmentRQ();
		setSecurityData(updateDepartmentRQ);
		updateDepartmentRQ.setDepartment(department);
		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setUpdateDepartmentRQ(updateDepartmentRQ);
		com.fenmevia.request.Interface idmRQInterface = new com.fenmevia.request.Interface();
		idmRQInterface.setMerchantInterface(merchantInterface);
		return idmRQInterface;
	}

	public Interface getDeleteRequestForDepartment(Integer departmentId){
		DeleteDepartmentRQ deleteDepartmentRQ = new DeleteDepartmentRQ();
		setSecurityData(deleteDepartmentRQ);
		deleteDepartmentRQ.setDepartmentId(departmentId);
		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setDeleteDepartmentRQ(deleteDepartmentRQ);
		com.fenmevia.request.Interface idmRQInterface = new com.fenmevia.request.Interface();
		idmRQInterface.setMerchantInterface(merchantInterface);
		return idmRQInterface;
	}

	public Interface getSearchDepartmentByDepartmentId(Integer departmentId){
		SearchDepartmentRQ searchDepartmentRQ = new SearchDepartmentRQ();
		setSecurityData(searchDepartmentRQ);
		DepartmentType departmentType =  new DepartmentType();
		departmentType.setDepartmentId(departmentId);
		SearchData searchData = new SearchData();
		List<ParameterType> lstParamType = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstParamType);
		lstParamType.add(new ParameterType("SEARCH_CRITERIA", "(DEPARTMENT_ID)", null));
		lstParamType.add(new ParameterType("RESULT_ORDER","DEPARTMENT_NAME"));
		searchDepartmentRQ.setDepartment(departmentType);
		searchDepartmentRQ.setSearchData(searchData);
		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setSearchDepartmentRQ(searchDepartmentRQ);
		com.fenmevia.request.Interface idmRQInterface = new com.fenmevia.request.Interface();
		idmRQInterface.setMerchantInterface(merchantInterface);
		return idmRQInterface;
	}

	public Interface getSearchDepartmentByDepartmentName(String departmentName, PaginationType paginationData){
		SearchDepartmentRQ searchDepartmentRQ = new SearchDepartmentRQ();
		setSecurityData(searchDepartmentRQ);
		DepartmentType departmentType =  new DepartmentType();
		departmentType.setName(departmentName);
		SearchData searchData = new SearchData();
		List<ParameterType> lstParamType = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstParamType);
		lstParamType.add(new ParameterType("SEARCH_CRITERIA", "(DEPARTMENT_NAME)", null));
		lstParamType.add(new ParameterType("RESULT_ORDER","DEPARTMENT_NAME"));
		searchDepartmentRQ.setDepartment(departmentType);
		searchDepartmentRQ.setSearchData(searchData);
		if(paginationData != null){
			searchDepartmentRQ.setPagingData(paginationData);
		}
		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setSearchDepartmentRQ(searchDepartmentRQ);
		com.fenmevia.request.Interface idmRQInterface = new com.fenmevia.request.Interface();
		idmRQInterface.setMerchantInterface(merchantInterface);
		return idmRQInterface;
	}

	public Interface getSearchDepartmentByCompanyId(Integer companyId, PaginationType paginationData, String searchCriteria){
		SearchDepartmentRQ searchDepartmentRQ = new SearchDepartmentRQ();
		setSecurityData(searchDepartmentRQ);
		DepartmentType departmentType = new DepartmentType();
		Company company = new Company();
		company.setName("");
		company.setCompanyId(companyId);
		departmentType.setCompany(company);
		SearchData searchData = new SearchData();
		List lstParamType = new ArrayList();
		searchData.setLstAdditionalData(lstParamType);
		lstParamType.add(new ParameterType("RESULT_ORDER","DEPARTMENT_NAME"));
		// With no criteria given, the search uses DEPARTMENT_COMPANY_ID. Any given text is wrapped
		// in parentheses, as in the role search by company.
		if(searchCriteria==null) lstParamType.add(new ParameterType("SEARCH_CRITERIA", "(DEPARTMENT_COMPANY_ID)", null));
		else lstParamType.add(new ParameterType("SEARCH_CRITERIA", "("+searchCriteria+")"));
		searchDepartmentRQ.setDepartment(departmentType);
		searchDepartmentRQ.setSearchData(searchData);
		if(paginationData != null){
			searchDepartmentRQ.setPagingData(paginationData);
		}
		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setSearchDepartmentRQ(searchDepartmentRQ);
		com.fenmevia.request.Interface idmRQInterface = new com.fenmevia.request.Interface();
		idmRQInterface.setMerchantInterface(merchantInterface);
		return idmRQInterface;
	}

	/**
	 * Appends one department entry with its update flag to the employee; repeated calls add
	 * repeated entries.
	 */
	public  void addDepartment(Employee employee, Integer deparmentId, String updateFlag){
		Employee.DepartmentData departmentInfoData = new Employee.DepartmentData();
		DepartmentType departmentType = new DepartmentType();
		departmentType.setDepartmentId(deparmentId);
		departmentInfoData.setDepartment(departmentType);
		departmentInfoData.setUpdateFlag(updateFlag);
		employee.getDepartmentData().add(departmentInfoData);
	}

	/**
	 * Unlike the other builders, the machine group is set before the security data.
	 */
	public Interface getUpdateDeviceGroupRequest(MachineGroup machineGroup){
		UpdateDeviceGroupRQ updateDeviceGroupRQ = new UpdateDeviceGroupRQ();
		updateDeviceGroupRQ.setMachineGroup(machineGroup);
		setSecurityData(updateDeviceGroupRQ);
		DeviceInterface deviceInterface = new DeviceInterface();
		deviceInterface.setUpdateDeviceGroupRQ(updateDeviceGroupRQ);
		Interface idmRQInterface = new Interface();
		idmRQInterface.setDeviceInterface(deviceInterface);
		return idmRQInterface;
	}
	
	public Interface getRequestForRefund(Integer transactionId, Integer merchantId, String deviceId, Double refundAmount, String currencyCode, String countryCode, List<TransactionImage> lstTransactionImage, String paymentType){
		// Delegates to the seven-argument overload, which always sets the transaction interface,
		// its void request and its transaction. The chained getters below therefore cannot hit
		// null.
		Interface idmRQInterface = getRequestForRefund(transactionId, merchantId, deviceId, refundAmount, currencyCode, countryCode, lstTransactionImage);
		// overrides the default PURCHASE type when one is given
		if(paymentType!=null){
			idmRQInterface.getTransactionInterface().getVoidRQ().getTransaction().setType(paymentType);
		}
		return idmRQInterface;
	}
	
	/**
	 * Builds a withdrawal sale request for the MICRO_ATM application. The customer's UID number is
	 * turned into a manually entered card.
	 */
	public Interface microATMWithdrawalWithOrderData(Customer customer, Double withdrawalAmount, String clientTransactionId, Location location,  String nationalCode, List<Order> lstOrder, List<TransactionImage> lstTransactionImage) {
		Transaction withdrawalTransaction = new Transaction();
		withdrawalTransaction.setClientTransactionId(clientTransactionId); 
		withdrawalTransaction.setType("WITHDRAWAL"); 
		withdrawalTransaction.setApplication("MICRO_ATM"); 
		withdrawalTransaction.setAmount(withdrawalAmount);
		withdrawalTransaction.setStrTimeStamp(DateUtils.getFormattedDateTime()); 
		// Currency and country are fixed for this withdrawal and do not depend on the given
		// location.
		withdrawalTransaction.setCurrencyCode("INR"); 
		withdrawalTransaction.setCountryCode("INDIA"); 
		withdrawalTransaction.setTransactionImages(lstTransactionImage);
		
		CustomerData customerData = new CustomerData();
		customerData.setCustomerCode(customer.getCustomerCode());
		// customer.getCustomerType() must not be null here or this line throws; a null Person only
		// skips the identification loop.
		Person person = customer.getCustomerType().getPerson();
		String uidCardNum = null;
		if(person!=null){
			List<PersonIdentification> lstPersonIdentification = person.getPersonIdentification();
			// A null or empty identification list is skipped, which leaves uidCardNum null for the
			// card number below.
			if(lstPersonIdentification!=null && lstPersonIdentification.size()>0){
				for(PersonIdentification pi:lstPersonIdentification){
					//REMOVE DUMMY COUNTRY CODE PROVIDED
					pi.setCountry("");
					// When several identifications have type "UID", the last one in the list sets
					// uidCardNum.
					if("UID".equals(pi.getIdentificationType())) uidCardNum = pi.getIdentificationNumber();
				}
			}
		}
		customerData.setCustomerType(customer.getCustomerType());

		List<FinancialDetails> lstFinancialDetails = new ArrayList<FinancialDetails>();
		FinancialDetails fd = new FinancialDetails();
		CardData cd = new CardData();
		CardDetails cardDetails = new CardDetails();
		ManualCard mCard = new ManualCard();
		mCard.setBin(nationalCode); //bin value for uid card
		// The expiration date is a fixed string parsed at build time, not one derived from the
		// customer's data.
		mCard.setExpirationDate(DateUtils.getParsedDate("31/12/2014"));
		// With nationalCode "12" and an identification number "3456" the card number becomes
		// "123456". If no identification has type "UID", uidCardNum stays null and Java string
		// concatenation appends the text "null".
		mCard.setCardNumber(nationalCode+uidCardNum);//card number displayed on uid card
		cardDetails.setManualCard(mCard);
		cd.setCardData(cardDetails);
		// The card amount repeats the withdrawal amount set on the transaction.
		cd.setAmount(withdrawalAmount);
		fd.setCardData(cd);
		lstFinancialDetails.add(fd);

		SaleRQ smartPayment = new SaleRQ();
		setSecurityData(smartPayment);
		smartPayment.setTransaction(withdrawalTransaction);
		smartPayment.setCustomer(customerData);
		smartPayment.setLocation(location);
		smartPayment.setFinancialDetails(lstFinancialDetails);
		smartPayment.setOrders(lstOrder);
		
		//WRAPPER OBJECT
		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setSaleRQ(smartPayment);
		
		com.fenmevia.request.Interface request = new com.fenmevia.request.Interface();
		request.setTransactionInterface(transactionInterface);
		
		return request;
	}
	/**
	 * Builds the default rule for one ShiftFor. Every rule joins its conditions with OR.
	 * EXCESSIVE_HOURS_WORKED, UNAUTHORIZED_BREAK_OR_LUNCH, SHIFT_START and the ordinal-1 constant
	 * all produce the same CLOCK_IN / AFTER / SHIFT_START rule. A null argument throws
	 * IllegalArgumentException.
	 */
	public ShiftRule createDefaultShiftRule(APIConstants.ShiftFor sf, ShiftRule.TimeSpan ts) {
		// This check has to stay before the switch, because switching on a null enum throws
		// NullPointerException instead of this message.
		if ( ts == null || sf == null )  {
			throw new IllegalArgumentException("Invalid values for shiftFor and timespan" );
		} 		
		switch (sf) {
			case DAILY_HOURS_WORKED:
				return new ShiftRule(ShiftEvent.NO_CLOCK_OUT.value(), ts, ShiftCondition.AFTER.value(), ShiftConditionOperator.OR.value(), ShiftEvent.SHIFT_END.value( ) );								
			case LATE_ARRIVAL:
				return new ShiftRule(ShiftEvent.CLOCK_OUT.value(), ts, ShiftCondition.LESS_THAN.value(), ShiftConditionOperator.OR.value(), ShiftEvent.SHIFT_START.value( ) );				
			case EXCESSIVE_HOURS_WORKED:
				return new ShiftRule(ShiftEvent.CLOCK_IN.value(), ts, ShiftCondition.AFTER.value(), ShiftConditionOperator.OR.value(), ShiftEvent.SHIFT_START.value( ) );								
			case EARLY_EXIT:
				return new ShiftRule(ShiftEvent.CLOCK_OUT.value(), ts, ShiftCondition.BEFORE.value(), ShiftConditionOperator.OR.value(), ShiftEvent.SHIFT_END.value( ) );				
			case HOURLY_HOURS_WORKED:
				return new ShiftRule(ShiftEvent.CLOCK_OUT.value(), ts, ShiftCondition.LESS_THAN.value(), ShiftConditionOperator.OR.value(), ShiftEvent.HOURS_WORKED.value( ) );								
			case UNAUTHORIZED_BREAK_OR_LUNCH:
				return new ShiftRule(ShiftEvent.CLOCK_IN.value(), ts, ShiftCondition.AFTER.value(), ShiftConditionOperator.OR.value(), ShiftEvent.SHIFT_START.value( ) );								
			case EARLY_ARRIVAL:
				return new ShiftRule(ShiftEvent.CLOCK_IN.value(), ts, ShiftCondition.BEFORE.value(), ShiftConditionOperator.OR.value(), ShiftEvent.SHIFT_START.value( ) );								
			case SHIFT_START:
				return new ShiftRule(ShiftEvent.CLOCK_IN.value(), ts, ShiftCondition.AFTER.value(), ShiftConditionOperator.OR.value(), ShiftEvent.SHIFT_START.value( ) );								
			// The check below matches on ordinal, so it depends on declaration order. Inserting or
			// moving a constant in ShiftFor changes which value gets the SHIFT_START rule. Any
			// other constant not listed above ends at the exception below.
			default:
				// the ShiftFor constant declared second takes the same rule as SHIFT_START
				if (sf.ordinal() == 1) {
					return new ShiftRule(ShiftEvent.CLOCK_IN.value(), ts, ShiftCondition.AFTER.value(), ShiftConditionOperator.OR.value(), ShiftEvent.SHIFT_START.value( ) );
				}
				throw new IllegalArgumentException("Invalid ShiftFor value");
		}
	}
	/**
	 * The envelope is GenericInterface, which holds ApplicationInterface, which holds the search
	 * operation. searchCri is sent as SEARCH_CRITERIA even when null.
	 */
	public GenericInterface searchApplication(List<ApplicationWrapperType> apps, String searchCri) {	
		GenericInterface gi = new GenericInterface();
		ApplicationInterface baseET = new ApplicationInterface();
		gi.setBaseEntityType(baseET);
		ApplicationInterfaceSearchRQ baseOT = new ApplicationInterfaceSearchRQ();
		setSecurityData(baseOT);
		baseET.setBaseOperationType(baseOT);
		SearchType  searchType = new SearchType();
		List<com.fenmevia.ids.vo.ParameterType> lstParameterTypes = new ArrayList<com.fenmevia.ids.vo.ParameterType>();
		com.fenmevia.ids.vo.ParameterType parameterType = new com.fenmevia.ids.vo.ParameterType();
		parameterType.setParameterName("SEARCH_CRITERIA");
		parameterType.setParameterValue(searchCri);
		lstParameterTypes.add(parameterType);
		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
		// The copy is needed because a List<ApplicationWrapperType> cannot be passed where a
		// List<BaseEntityData> is expected, even though each element is a BaseEntityData. A null
		// list throws NullPointerException here. An empty list gives an empty entity list.
		for(ApplicationWrapperType appType : apps){
			baseEntityDataLists.add(appType);			
		}
		searchType.setAdditionalDatas(lstParameterTypes);
		baseOT.setBaseEntityDataLists(baseEntityDataLists);
		baseOT.setSearchData(searchType);
		return gi;
	}
	/**
	 * Same envelope as searchApplication, but carries a subscribe operation and no search data.
	 */
	public GenericInterface subscribeApplication(List<ApplicationWrapperType> apps) {

		GenericInterface gi = new GenericInterface();
		ApplicationInterface baseET = new ApplicationInterface();
		gi.setBaseEntityType(baseET);
		ApplicationInterfaceSubscribeRQ baseOT = new ApplicationInterfaceSubscribeRQ();
		setSecurityData(baseOT);
		baseET.setBaseOperationType(baseOT);
		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
		for(ApplicationWrapperType appType : apps){
			baseEntityDataLists.add(appType);			
		}
		baseOT.setBaseEntityDataLists(baseEntityDataLists);
		return gi;
	}
	/**
	 * Same envelope as subscribeApplication, but with an unsubscribe operation.
	 */
	public GenericInterface unSubscribeApplication(List<ApplicationWrapperType> apps) {
		GenericInterface gi = new GenericInterface();
		ApplicationInterface baseET = new ApplicationInterface();
		gi.setBaseEntityType(baseET);
		ApplicationInterfaceUnsubscribeRQ baseOT = new ApplicationInterfaceUnsubscribeRQ();
		setSecurityData(baseOT);
		baseET.setBaseOperationType(baseOT);
		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
		for(ApplicationWrapperType appType : apps){
			baseEntityDataLists.add(appType);			
		}
		baseOT.setBaseEntityDataLists(baseEntityDataLists);
		return gi;
	}
	/**
	 * Every clause in the criteria must hold. The (OFFER_STATUS) clause is paired with the
	 * OFFER_STATUS parameter added below, which here is the APPROVED status id.
	 */
	public Interface getSearchOffersByMyMerchants(){
		SearchOfferRQ searchRQ = new SearchOfferRQ();
		setSecurityData(searchRQ);
		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", "(OFFER_BY_MY_MERCHANTS) AND (OFFER_NOT_EXPIRED) AND (OFFER_STATUS)", null));
		lstAdditionalData.add(new ParameterType("OFFER_STATUS", "" + GlobalConstants.OfferStatus.APPROVED.getOfferStatusId() , null));
		searchRQ.setSearchData(searchData);
		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setSearchRQ(searchRQ);
		Interface interfaceObj = new Interface();
		interfaceObj.setOfferInterface(offerInterface);						
		return interfaceObj;		
	}
	
	/**
	 * Unlike getSearchOffersByMyMerchants, this filters on ENABLED rather than APPROVED. A null or
	 * empty lastUpdateTime means no time filter. Otherwise SEARCH_TIME_FLAG names the date field
	 * the start timestamp applies to, and the string is passed on without parsing.
	 */
	public Interface getSearchMyOffers(String lastUpdateTime) {
		SearchOfferRQ searchOfferReq = new SearchOfferRQ();
		setSecurityData(searchOfferReq);
		
		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);			
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", "(MY_OFFERS) AND (OFFER_NOT_EXPIRED) AND (OFFER_STATUS)", null));
		lstAdditionalData.add(new ParameterType("OFFER_STATUS", "" + GlobalConstants.OfferStatus.ENABLED.getOfferStatusId() , null));
		if(lastUpdateTime!= null && !"".equals(lastUpdateTime)){				
			lstAdditionalData.add(new ParameterType("SEARCH_TIME_FLAG", "OFFER_LAST_UPDATION_DATE", null ));
			searchData.setStartTimestamp(lastUpdateTime);				
		}
		searchOfferReq.setSearchData(searchData);
	
		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setSearchRQ(searchOfferReq);
		Interface interfaceObj = new Interface();
		interfaceObj.setOfferInterface(offerInterface);						
		return interfaceObj;		
	}
	
	/**
	 * offerScope is matched case-insensitively, and calling equalsIgnoreCase on the literal keeps
	 * a null scope from throwing. A null or unrecognised scope yields the same ALL_OFFERS criteria
	 * as "ALL".
	 */
	public Interface getSearchOfferRQ(String lastUpdateTime, String offerScope) {
		SearchOfferRQ searchOfferReq = new SearchOfferRQ();
		setSecurityData(searchOfferReq);
		
		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);
		String searchCriteria = "(ALL_OFFERS) AND (OFFER_NOT_EXPIRED) AND (OFFER_STATUS)";
		if( "MY".equalsIgnoreCase(offerScope) ){
			searchCriteria = "(MY_OFFERS) AND (OFFER_NOT_EXPIRED) AND (OFFER_STATUS)"; 
		} else if( "MARKET".equalsIgnoreCase(offerScope) ){
			searchCriteria = "(MARKET_OFFERS) AND (OFFER_NOT_EXPIRED) AND (OFFER_STATUS)"; 
		} else if( "ALL".equalsIgnoreCase(offerScope) ){
			searchCriteria = "(ALL_OFFERS) AND (OFFER_NOT_EXPIRED) AND (OFFER_STATUS)";  
		}
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", searchCriteria, null));
		lstAdditionalData.add(new ParameterType("OFFER_STATUS", "" + GlobalConstants.OfferStatus.ENABLED.getOfferStatusId() , null));
		if(lastUpdateTime!= null && !"".equals(lastUpdateTime)){				
			lstAdditionalData.add(new ParameterType("SEARCH_TIME_FLAG", "OFFER_LAST_UPDATION_DATE", null ));
			searchData.setStartTimestamp(lastUpdateTime);				
		}
		searchOfferReq.setSearchData(searchData);
	
		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setSearchRQ(searchOfferReq);
		Interface interfaceObj = new Interface();
		interfaceObj.setOfferInterface(offerInterface);						
		return interfaceObj;		
	}
	
	/**
	 * The offer object is attached as passed, and no search data is built.
	 */
	public Interface getSearchByCustomerRQ(Offer offer){
			SearchByCustomerRQ searchByCustomerRQ = new SearchByCustomerRQ();
			setSecurityData(searchByCustomerRQ);
			searchByCustomerRQ.setOffer(offer);
			OfferInterface offerInterface = new OfferInterface();
			offerInterface.setSearchByCustomerRQ(searchByCustomerRQ);
			Interface interfaceObj = new Interface();
			interfaceObj.setOfferInterface(offerInterface);						
			return interfaceObj;
	}
	

	/**
	 * offerId is sent as its decimal string, so -5 becomes "-5". No status or expiry clause is
	 * added here.
	 */
	public Interface getSearchMoreLikeThisOffers(int offerId){
		SearchOfferRQ searchRQ = new SearchOfferRQ();
		setSecurityData(searchRQ);
		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", "(MORE_LIKE_THIS_OFFERS)", null));
		lstAdditionalData.add(new ParameterType("OFFER_ID", Integer.toString(offerId), null));
		searchRQ.setSearchData(searchData);
		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setSearchRQ(searchRQ);
		Interface interfaceObj = new Interface();
		interfaceObj.setOfferInterface(offerInterface);						
		return interfaceObj;				
	}
	
	/**
	 * merchantId is sent as given, including null. No status or expiry clause is added.
	 */
	public Interface getOffersNearByMerchant(String merchantId){
			SearchOfferRQ searchRQ = new SearchOfferRQ();
			setSecurityData(searchRQ);
			SearchData searchData = new SearchData();
			List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
			searchData.setLstAdditionalData(lstAdditionalData);
			lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", "OFFERS_NEAR_BY_MERCHANT", null));
			lstAdditionalData.add(new ParameterType("MERCHANT_ID", merchantId, null));
			searchRQ.setSearchData(searchData);
			OfferInterface offerInterface = new OfferInterface();
			offerInterface.setSearchRQ(searchRQ);
			Interface interfaceObj = new Interface();
			interfaceObj.setOfferInterface(offerInterface);						
			return interfaceObj;		
	}
	
	/**
	 * Searches one transaction id within a merchant location. The date range applies only when
	 * startTransactionDate is non-empty. An end date given without a start date is ignored. Both
	 * ends are widened to whole days in the default time zone, so equal start and end dates cover
	 * that day from 00:00:00 to 23:59:59.
	 */
	public Interface getSearchTransactionByLocationMerchantIDAndTransactionId(Integer transactionId, Location location, String startTransactionDate, String endTransactionDate){
		SearchRQ searchRQ = new SearchRQ();
		setSecurityData(searchRQ);
		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", "(TRANSACTION_ID) AND (LOCATION_MERCHANT_ID)", null));
		if(startTransactionDate!= null && !"".equals(startTransactionDate)){				
			lstAdditionalData.add(new ParameterType("SEARCH_TIME_FLAG", "TRANSACTION_DATE_RANGE", null ));
			Date fromDate = DateUtils.getParsedDate(startTransactionDate);
			Calendar cal = Calendar.getInstance();
			cal.setTime(fromDate);
			// HOUR_OF_DAY is set after HOUR, so it is the most recently set hour field and
			// Calendar resolves the time from it. That gives midnight whatever the AM_PM field
			// holds, so keep this order if the lines are touched.
			cal.set(Calendar.HOUR, 0);
			cal.set(Calendar.HOUR_OF_DAY, 0);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);				
			searchData.setStartTimestamp(DateUtils.getFormattedDateTime(cal.getTime()));
			if(endTransactionDate!= null && !"".equals(endTransactionDate)){
				Date toDate = DateUtils.getParsedDate(endTransactionDate);
				Calendar calToDate = Calendar.getInstance();
				calToDate.setTime(toDate);
				// The end is the last whole second of the given day, making the range inclusive of
				// that day.
				calToDate.set(Calendar.HOUR_OF_DAY, 23);
				calToDate.set(Calendar.MINUTE, 59);
				calToDate.set(Calendar.SECOND, 59);				
				searchData.setEndTimestamp(DateUtils.getFormattedDateTime(calToDate.getTime()));
			}	
		}					
		searchRQ.setSearchData(searchData);
		searchRQ.setLocation(location);
		//set transaction for search transaction by locationMerchantID
		Transaction transaction = new Transaction();
		transaction.setTransactionId(transactionId);
		// Type and application are fixed for this search whatever the caller passes. Only the
		// transaction id comes from the arguments and may be null.
		transaction.setType("TRANSFER");
		transaction.setStrTimeStamp(DateUtils.getFormattedDate());
		transaction.setApplication("MerchantPOS");
		searchRQ.setTransaction(transaction);		
		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setSearchRQ(searchRQ);
		Interface interfaceObj = new Interface();
		interfaceObj.setTransactionInterface(transactionInterface);						
		return interfaceObj;					
	}
	
	/**
	 * Only a null check is made, so an empty lastUpdateDate or pincode is still sent as a
	 * parameter. This differs from the offer searches, which skip empty strings.
	 */
	public Interface getSearchAllMerchantByCustomer(String lastUpdateDate, String pincode){
		SearchMerchantRQ searchRQ = new SearchMerchantRQ();
		setSecurityData(searchRQ);
		SearchData searchData = new SearchData();	
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", "(CUSTOMER_ALL_MERCHANT)", null));
		if(lastUpdateDate != null){
			lstAdditionalData.add(new ParameterType("MERCHANT_LAST_UPDATION_DATE", lastUpdateDate ,null));
		}
		if(pincode != null){
			lstAdditionalData.add(new ParameterType("MERCHANT_PINCODE", pincode ,null));
		}
		searchData.setLstAdditionalData(lstAdditionalData);
		searchRQ.setSearchData(searchData);		
		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setSearchRQ(searchRQ);
		Interface interfaceObj = new Interface();
		interfaceObj.setMerchantInterface(merchantInterface);						
		return interfaceObj;													
	}
	
	
	/**
	 * Returns offers of one merchant whether enabled or disabled. The merchant is identified by a
	 * single Location carrying only the merchant id.
	 */
	public Interface getSearchOffersByMerchants(Integer merchantId) {
		SearchOfferRQ searchOfferReq = new SearchOfferRQ();
		setSecurityData(searchOfferReq);
		
		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", "(OFFER_BY_MERCHANTS) AND (OFFER_STATUS)", null));
		// Status ids are joined with a comma, so ids 3 and 4 would give "3,4". The empty-string
		// prefix turns the first id into a String before concatenation.
		String offerStatus = "" + GlobalConstants.OfferStatus.ENABLED.getOfferStatusId()+"," + GlobalConstants.OfferStatus.DISABLED.getOfferStatusId();
		lstAdditionalData.add(new ParameterType("OFFER_STATUS", offerStatus, null));	
		searchOfferReq.setSearchData(searchData);
		Location location = new Location();
		location.setMerchantId(merchantId);
		List<Location> locations = new ArrayList<Location>();
		locations.add(location);
		searchOfferReq.setLocation(locations);
		
		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setSearchRQ(searchOfferReq);
		Interface interfaceObj = new Interface();
		interfaceObj.setOfferInterface(offerInterface);
		return interfaceObj;		
	}
	
	/**
	 * Create, update and delete build the same envelope and differ only in the operation type
	 * attached. A null list throws NullPointerException in the loop.
	 */
	public GenericInterface createCustomField(List<CustomFieldWrapperType> customFields) {
		GenericInterface gi = new GenericInterface();
		CustomFieldInterface baseET = new CustomFieldInterface();
		gi.setBaseEntityType(baseET);
		CustomFieldInterfaceCreateRQ baseOT = new CustomFieldInterfaceCreateRQ();
		setSecurityData(baseOT);
		baseET.setBaseOperationType(baseOT);
		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
		for(CustomFieldWrapperType appType : customFields){
			baseEntityDataLists.add(appType);			
		}
		baseOT.setBaseEntityDataLists(baseEntityDataLists);
		return gi;
	}
	
	/**
	 * Same envelope as createCustomField, but with an update operation.
	 */
	public GenericInterface updateCustomField(List<CustomFieldWrapperType> customFields) {
		GenericInterface gi = new GenericInterface();
		CustomFieldInterface baseET = new CustomFieldInterface();
		gi.setBaseEntityType(baseET);
		CustomFieldInterfaceUpdateRQ baseOT = new CustomFieldInterfaceUpdateRQ();
		setSecurityData(baseOT);
		baseET.setBaseOperationType(baseOT);
		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
		for(CustomFieldWrapperType appType : customFields){
			baseEntityDataLists.add(appType);			
		}
		baseOT.setBaseEntityDataLists(baseEntityDataLists);
		return gi;
	}
	
	/**
	 * Same envelope as createCustomField, but with a delete operation.
	 */
	public GenericInterface deleteCustomField(List<CustomFieldWrapperType> customFields) {
		GenericInterface gi = new GenericInterface();
		CustomFieldInterface baseET = new CustomFieldInterface();
		gi.setBaseEntityType(baseET);
		CustomFieldInterfaceDeleteRQ baseOT = new CustomFieldInterfaceDeleteRQ();
		setSecurityData(baseOT);
		baseET.setBaseOperationType(baseOT);
		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
		for(CustomFieldWrapperType appType : customFields){
			baseEntityDataLists.add(appType);			
		}
		baseOT.setBaseEntityDataLists(baseEntityDataLists);
		return gi;
	}
	
	/**
	 * Uses PROGRAM_BY_MERCHANTS, while getSearchAllProgramsByMerchants sends ALL_PROGRAM_SEARCH.
	 * Both attach the merchant through one Location carrying only its id.
	 */
	public Interface getSearchProgramsByMerchants(Integer merchantId) {		
			SearchProgramRQ searchProgramRQ = new SearchProgramRQ();
            setSecurityData(searchProgramRQ);
            SearchData searchData=new SearchData();
            List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
            searchData.setLstAdditionalData(lstAdditionalData);
            lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA","(PROGRAM_BY_MERCHANTS)",null));
            searchProgramRQ.setSearchData(searchData);
            List <Location> location1=new ArrayList<Location>();
            Location l =new Location();
            l.setMerchantId(merchantId);
            location1.add(l);
            searchProgramRQ.setLocation(location1);
            ProgramInterface programInterface = new ProgramInterface();
            programInterface.setSearchRequest(searchProgramRQ);
            Interface interfaceObj = new Interface();
            interfaceObj.setProgramInterface(programInterface);
            return interfaceObj;		
	}

	public Interface getSearchAllProgramsByMerchants(Integer merchantId) {		
		SearchProgramRQ searchProgramRQ = new SearchProgramRQ();
        setSecurityData(searchProgramRQ);
        SearchData searchData=new SearchData();
        List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
        searchData.setLstAdditionalData(lstAdditionalData);
        lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA","(ALL_PROGRAM_SEARCH)",null));
        searchProgramRQ.setSearchData(searchData);
        List <Location> location1=new ArrayList<Location>();
        Location l =new Location();
        l.setMerchantId(merchantId);
        location1.add(l);
        searchProgramRQ.setLocation(location1);
        ProgramInterface programInterface = new ProgramInterface();
        programInterface.setSearchRequest(searchProgramRQ);
        Interface interfaceObj = new Interface();
        interfaceObj.setProgramInterface(programInterface);
        return interfaceObj;		
	}
	
	/**
	 * Copies each argument onto a new CustomFieldType without validation, so nulls are stored as
	 * given. This overload never calls setFieldCategory.
	 */
	public CustomFieldType createCustomFieldType(final Integer companyId, final String entityType, final Integer customFieldId,
			final String name, final CustomFieldDataType type, final com.fenmevia.ids.vo.BooleanType required, final String displayName, final Integer maxLength, 
			final String outputFormat, final String allowedRegexp, final Double minValue, final Double maxValue, final com.fenmevia.ids.vo.BooleanType isEncrypted,
                        final CustomFieldInputType inputType, final String defaultValue, final String helpText, final List<String> listOfPredefinedValues)
        {
		final CustomFieldType customFieldType = new CustomFieldType();
		
		customFieldType.setCompanyId(companyId);
		customFieldType.setEntityType(entityType);
		customFieldType.setCustomFieldId(customFieldId);
		customFieldType.setName(name);
		customFieldType.setType(type);
		customFieldType.setRequired(required);
		customFieldType.setDisplayName(displayName);
		customFieldType.setMaxLength(maxLength);
		customFieldType.setOutputFormat(outputFormat);
		customFieldType.setAllowedRegexp(allowedRegexp);
		customFieldType.setMinValue(minValue);
		customFieldType.setMaxValue(maxValue);
                customFieldType.setEncrypted(isEncrypted);
                customFieldType.setInputType(inputType);
                
                customFieldType.setDefaultValue(defaultValue);
                customFieldType.setHelpText(helpText);
		customFieldType.setPredefinedValues(listOfPredefinedValues);
		
		return customFieldType;
	}
	
	/**
	 * Same as the overload above, with the field category also set.
	 */
	public CustomFieldType createCustomFieldType(final Integer companyId, final String entityType, final Integer customFieldId,
			final String name, final CustomFieldDataType type, final com.fenmevia.ids.vo.BooleanType required, final String displayName, final Integer maxLength, 
			final String outputFormat, final String allowedRegexp, final Double minValue, final Double maxValue, final com.fenmevia.ids.vo.BooleanType isEncrypted,
                        final CustomFieldInputType inputType, final String defaultValue, final String helpText, final List<String> listOfPredefinedValues,
                        final FieldCategory fieldCategory)
        {
		final CustomFieldType customFieldType = new CustomFieldType();
		
		customFieldType.setCompanyId(companyId);
		customFieldType.setEntityType(entityType);
		customFieldType.setCustomFieldId(customFieldId);
		customFieldType.setName(name);
		customFieldType.setType(type);
		customFieldType.setRequired(required);
		customFieldType.setDisplayName(displayName);
		customFieldType.setMaxLength(maxLength);
		customFieldType.setOutputFormat(outputFormat);
		customFieldType.setAllowedRegexp(allowedRegexp);
		customFieldType.setMinValue(minValue);
		customFieldType.setMaxValue(maxValue);
                customFieldType.setEncrypted(isEncrypted);
                customFieldType.setInputType(inputType);                
                customFieldType.setFieldCategory(fieldCategory);
                customFieldType.setDefaultValue(defaultValue);
                customFieldType.setHelpText(helpText);
		customFieldType.setPredefinedValues(listOfPredefinedValues);
		
		return customFieldType;
	}
	
	//Create Custom field type
	public CustomFieldType createCustomFieldType(Integer customFieldId, String name){
		// Only id and name are set. Like every factory in this class, it passes its arguments
		// straight to the setters with no null or range checks.
		CustomFieldType customField = new CustomFieldType();
		customField.setCustomFieldId(customFieldId);
		customField.setName(name);
		return customField;
	}

	public CustomFieldDetailType createCustomFieldDetailType(CustomFieldType customField, Integer sequence, com.fenmevia.ids.vo.UpdateFlagType updateFlag, com.fenmevia.ids.vo.BooleanType allowMultiple){
		// The detail wraps a field together with its sequence, update flag and allow-multiple
		// flag, each taken as given.
		CustomFieldDetailType detail = new CustomFieldDetailType();
		detail.setCustomField(customField);
		detail.setSequence(sequence);
		detail.setUpdateFlag(updateFlag);
		detail.setAllowMultiple(allowMultiple);
		return detail;
	}
	
	public CustomFieldGroupType createCustomFieldGroupType(Integer companyId,String entityType, Integer customFieldGroupId, 
			  String name, String displayName, List<com.fenmevia.ids.vo.CustomFieldDetailType> customFieldDetails, 
			  String i18n_details, com.fenmevia.ids.vo.BooleanType skipDownloadingAppsGroup){
		// This overload sets all eight group properties. A null argument is passed on to its
		// setter unchanged.
		CustomFieldGroupType group = new CustomFieldGroupType();
		group.setCompanyId(companyId);
		group.setEntityType(entityType);
		group.setCustomFieldGroupId(customFieldGroupId);
		group.setName(name);
		group.setDisplayName(displayName);
		// The caller's list is handed to the setter as given, and this method makes no copy of it.
		group.setCustomFieldDetails(customFieldDetails);
		group.setI18NDetails(i18n_details);
		group.setSkipDownloadingAppsGroup(skipDownloadingAppsGroup);
		return group;
	}
	
	public GenericInterface createCustomFieldGroup(List<CustomFieldWrapperType> list){
		// Create request for custom field groups. It wraps the caller's wrappers in a
		// CustomFieldGroupInterfaceCreateRQ.
		GenericInterface gi = new GenericInterface();
		CustomFieldInterface cfi = new CustomFieldInterface();
		gi.setBaseEntityType(cfi);
		CustomFieldGroupInterfaceCreateRQ rq = new CustomFieldGroupInterfaceCreateRQ();
		// Every builder method sets security data on its request before attaching it, so a request
		// type added to this class needs the same call.
		setSecurityData(rq);
		cfi.setBaseOperationType(rq);
		List<BaseEntityData> dataList = new ArrayList<BaseEntityData>();
		// The wrappers are copied one by one because Java generics are invariant. A
		// List<CustomFieldWrapperType> cannot be passed where a List<BaseEntityData> is expected,
		// even though each wrapper is a BaseEntityData. A null list throws NullPointerException
		// here, an empty list gives a request with an empty data list, and null elements are
		// copied as they are.
		for(CustomFieldWrapperType wrapper: list){
			dataList.add(wrapper);
		}
		rq.setBaseEntityDataLists(dataList);
		return gi;
	}
	
	public GenericInterface updateCustomFieldGroup(List<CustomFieldWrapperType> list){
		// Update request for custom field groups. It is built the same way as create, with
		// CustomFieldGroupInterfaceUpdateRQ.
		GenericInterface gi = new GenericInterface();
		CustomFieldInterface cfi = new CustomFieldInterface();
		gi.setBaseEntityType(cfi);
		CustomFieldGroupInterfaceUpdateRQ rq = new CustomFieldGroupInterfaceUpdateRQ();
		setSecurityData(rq);
		cfi.setBaseOperationType(rq);
		List<BaseEntityData> dataList = new ArrayList<BaseEntityData>();
		for(CustomFieldWrapperType wrapper: list){
			dataList.add(wrapper);
		}
		rq.setBaseEntityDataLists(dataList);
		return gi;
	}
	
	public GenericInterface deleteCustomFieldGroup(List<CustomFieldWrapperType> list){
		// Delete request for custom field groups. It is built the same way as create, with
		// CustomFieldGroupInterfaceDeleteRQ.
		GenericInterface gi = new GenericInterface();
		CustomFieldInterface cfi = new CustomFieldInterface();
		gi.setBaseEntityType(cfi);
		CustomFieldGroupInterfaceDeleteRQ rq = new CustomFieldGroupInterfaceDeleteRQ();
		setSecurityData(rq);
		cfi.setBaseOperationType(rq);
		List<BaseEntityData> dataList = new ArrayList<BaseEntityData>();
		for(CustomFieldWrapperType wrapper: list){
			dataList.add(wrapper);
		}
		rq.setBaseEntityDataLists(dataList);
		return gi;
	}
	
	public CustomFieldGroupType createCustomFieldGroupType(Integer customFieldGroupId, String name){
		// This overload sets only the group id and name, and every other group property is left
		// unset.
		CustomFieldGroupType group = new CustomFieldGroupType();
		group.setCustomFieldGroupId(customFieldGroupId);
		group.setName(name);
		return group;
	}
	
	public CustomFieldGroupDetailType createCustomFieldGroupDetailType(CustomFieldGroupType customFieldGroup, Integer sequence,Integer page, 
			com.fenmevia.ids.vo.UpdateFlagType updateFlag, com.fenmevia.ids.vo.BooleanType allowMultiple){
		// This has the same shape as CustomFieldDetailType, plus a page number next to the
		// sequence.
		CustomFieldGroupDetailType detail = new CustomFieldGroupDetailType();
		detail.setCustomFieldGroup(customFieldGroup);
		detail.setSequence(sequence);
		detail.setPage(page);
		detail.setUpdateFlag(updateFlag);
		detail.setAllowMultiple(allowMultiple);
		return detail;
	}
	
	public CustomFieldGroupLayoutType createCustomFieldGroupLayoutType(Integer companyId, String entityType, Integer customFieldGroupLayoutId,
			CustomFieldLayoutForType layoutFor, List<CustomFieldGroupDetailType> customFieldGroups){
		// The group details list is handed to the setter as given, and this method makes no copy
		// of it.
		CustomFieldGroupLayoutType layout = new CustomFieldGroupLayoutType();
		layout.setCompanyId(companyId);
		layout.setEntityType(entityType);
		layout.setCustomFieldGroupLayoutId(customFieldGroupLayoutId);
		layout.setLayoutFor(layoutFor);
		// Only the layout for, company id, entity type, layout id and group list are set.
		layout.setCustomFieldGroups(customFieldGroups);
		return layout;
	}
	
	public GenericInterface createCustomFieldGroupLayout(List<CustomFieldWrapperType> list){
		GenericInterface gi = new GenericInterface();
		CustomFieldInterface cfi = new CustomFieldInterface();
		gi.setBaseEntityType(cfi);
		// Group layout create, update and delete all build the CustomFieldLayoutInterface request
		// classes.
		CustomFieldLayoutInterfaceCreateRQ rq = new CustomFieldLayoutInterfaceCreateRQ();
		setSecurityData(rq);
		cfi.setBaseOperationType(rq);
		List<BaseEntityData> dataList = new ArrayList<BaseEntityData>();
		for(CustomFieldWrapperType wrapper: list){
			dataList.add(wrapper);
		}
		rq.setBaseEntityDataLists(dataList);
		return gi;
	}
	
	public GenericInterface updateCustomFieldGroupLayout(List<CustomFieldWrapperType> list){
		// Update counterpart of the layout create request. Only the request class differs.
		GenericInterface gi = new GenericInterface();
		CustomFieldInterface cfi = new CustomFieldInterface();
		gi.setBaseEntityType(cfi);
		CustomFieldLayoutInterfaceUpdateRQ rq = new CustomFieldLayoutInterfaceUpdateRQ();
		setSecurityData(rq);
		cfi.setBaseOperationType(rq);
		List<BaseEntityData> dataList = new ArrayList<BaseEntityData>();
		for(CustomFieldWrapperType wrapper: list){
			dataList.add(wrapper);
		}
		rq.setBaseEntityDataLists(dataList);
		return gi;
	}
	
	public GenericInterface deleteCustomFieldGroupLayout(List<CustomFieldWrapperType> list){
		// Delete counterpart of the layout create request. Only the request class differs.
		GenericInterface gi = new GenericInterface();
		CustomFieldInterface cfi = new CustomFieldInterface();
		gi.setBaseEntityType(cfi);
		CustomFieldLayoutInterfaceDeleteRQ rq = new CustomFieldLayoutInterfaceDeleteRQ();
		setSecurityData(rq);
		cfi.setBaseOperationType(rq);
		List<BaseEntityData> dataList = new ArrayList<BaseEntityData>();
		for(CustomFieldWrapperType wrapper: list){
			dataList.add(wrapper);
		}
		rq.setBaseEntityDataLists(dataList);
		return gi;
	}
	
	//CustomField search
	public GenericInterface searchCustomFieldByEntityType(List<CustomFieldWrapperType> list){
		// Search request without its own data filtering; the wrappers are copied in unchanged and
		// the criteria expression is fixed.
		GenericInterface gi = new GenericInterface();
		CustomFieldInterface cfi = new CustomFieldInterface();
		gi.setBaseEntityType(cfi);
		CustomFieldInterfaceSearchRQ rq = new CustomFieldInterfaceSearchRQ();
		setSecurityData(rq);
		cfi.setBaseOperationType(rq);
		SearchType searchType = new SearchType();
		List<com.fenmevia.ids.vo.ParameterType> additionalDatas = new ArrayList<com.fenmevia.ids.vo.ParameterType>();
		com.fenmevia.ids.vo.ParameterType parameter = new com.fenmevia.ids.vo.ParameterType();
		// The three custom field searches differ only in this expression. By entity type uses
		// company id and entity type, while by name and by id each add one more term. The
		// parameter list always holds exactly this one entry.
		parameter.setParameterName("SEARCH_CRITERIA");
		parameter.setParameterValue("(CUSTOM_FIELD_COMPANY_ID) AND (CUSTOM_FIELD_ENTITY_TYPE)");
		additionalDatas.add(parameter);
		List<BaseEntityData> dataList = new ArrayList<BaseEntityData>();
		for(CustomFieldWrapperType wrapper: list){
			dataList.add(wrapper);
		}
		// The list is complete before it is attached, and the SearchType is set on the request
		// last, after the data list.
		searchType.setAdditionalDatas(additionalDatas);
		rq.setBaseEntityDataLists(dataList);
		rq.setSearchData(searchType);
		return gi;
	}
	
	//CustomField search
		public GenericInterface searchCustomFieldByName(List<CustomFieldWrapperType> list){
			GenericInterface gi = new GenericInterface();
			CustomFieldInterface cfi = new CustomFieldInterface();
			gi.setBaseEntityType(cfi);
			CustomFieldInterfaceSearchRQ rq = new CustomFieldInterfaceSearchRQ();
			setSecurityData(rq);
			cfi.setBaseOperationType(rq);
			SearchType searchType = new SearchType();
			List<com.fenmevia.ids.vo.ParameterType> additionalDatas = new ArrayList<com.fenmevia.ids.vo.ParameterType>();
			com.fenmevia.ids.vo.ParameterType parameter = new com.fenmevia.ids.vo.ParameterType();
			parameter.setParameterName("SEARCH_CRITERIA");
			parameter.setParameterValue("(CUSTOM_FIELD_COMPANY_ID) AND (CUSTOM_FIELD_ENTITY_TYPE) AND (CUSTOM_FIELD_NAME)");
			additionalDatas.add(parameter);
			List<BaseEntityData> dataList = new ArrayList<BaseEntityData>();
			for(CustomFieldWrapperType wrapper: list){
				dataList.add(wrapper);
			}
			searchType.setAdditionalDatas(additionalDatas);
			rq.setBaseEntityDataLists(dataList);
			rq.setSearchData(searchType);
			return gi;
		}
	
	//CustomField search
		public GenericInterface searchCustomFieldById(List<CustomFieldWrapperType> list){
			GenericInterface gi = new GenericInterface();
			CustomFieldInterface cfi = new CustomFieldInterface();
			gi.setBaseEntityType(cfi);
			CustomFieldInterfaceSearchRQ rq = new CustomFieldInterfaceSearchRQ();
			setSecurityData(rq);
			cfi.setBaseOperationType(rq);
			SearchType searchType = new SearchType();
			List<com.fenmevia.ids.vo.ParameterType> additionalDatas = new ArrayList<com.fenmevia.ids.vo.ParameterType>();
			com.fenmevia.ids.vo.ParameterType parameter = new com.fenmevia.ids.vo.ParameterType();
			parameter.setParameterName("SEARCH_CRITERIA");
			parameter.setParameterValue("(CUSTOM_FIELD_COMPANY_ID) AND (CUSTOM_FIELD_ENTITY_TYPE) AND (CUSTOM_FIELD_ID)");
			additionalDatas.add(parameter);
			List<BaseEntityData> dataList = new ArrayList<BaseEntityData>();
			for(CustomFieldWrapperType wrapper: list){
				dataList.add(wrapper);
			}
			searchType.setAdditionalDatas(additionalDatas);
			rq.setBaseEntityDataLists(dataList);
			rq.setSearchData(searchType);
			return gi;
		}
	
	//CustomFieldGroup search
		public GenericInterface searchCustomFieldGroupByEntityType(List<CustomFieldWrapperType> list){
			// Group searches use CustomFieldGroupInterfaceSearchRQ and are otherwise built like
			// the custom field searches.
			GenericInterface gi = new GenericInterface();
			CustomFieldInterface cfi = new CustomFieldInterface();
			gi.setBaseEntityType(cfi);
			CustomFieldGroupInterfaceSearchRQ rq = new CustomFieldGroupInterfaceSearchRQ();
			setSecurityData(rq);
			cfi.setBaseOperationType(rq);
			SearchType searchType = new SearchType();
			List<com.fenmevia.ids.vo.ParameterType> additionalDatas = new ArrayList<com.fenmevia.ids.vo.ParameterType>();
			com.fenmevia.ids.vo.ParameterType parameter = new com.fenmevia.ids.vo.ParameterType();
			parameter.setParameterName("SEARCH_CRITERIA");
			// This is the same expression as the custom field and custom section entity-type
			// searches; only the request class differs.
			parameter.setParameterValue("(CUSTOM_FIELD_COMPANY_ID) AND (CUSTOM_FIELD_ENTITY_TYPE)");
			additionalDatas.add(parameter);
			List<BaseEntityData> dataList = new ArrayList<BaseEntityData>();
			for(CustomFieldWrapperType wrapper: list){
				dataList.add(wrapper);
			}
			searchType.setAdditionalDatas(additionalDatas);
			rq.setBaseEntityDataLists(dataList);
			rq.setSearchData(searchType);
			return gi;
		}
	
	//CustomFieldGroup search
		public GenericInterface searchCustomFieldGroupByName(List<CustomFieldWrapperType> list){
			GenericInterface gi = new GenericInterface();
			CustomFieldInterface cfi = new CustomFieldInterface();
			gi.setBaseEntityType(cfi);
			CustomFieldGroupInterfaceSearchRQ rq = new CustomFieldGroupInterfaceSearchRQ();
			setSecurityData(rq);
			cfi.setBaseOperationType(rq);
			SearchType searchType = new SearchType();
			List<com.fenmevia.ids.vo.ParameterType> additionalDatas = new ArrayList<com.fenmevia.ids.vo.ParameterType>();
			com.fenmevia.ids.vo.ParameterType parameter = new com.fenmevia.ids.vo.ParameterType();
			parameter.setParameterName("SEARCH_CRITERIA");
			// Group searches use the CUSTOM_FIELD_GROUP_NAME and CUSTOM_FIELD_GROUP_ID keys rather
			// than the CUSTOM_FIELD_NAME and CUSTOM_FIELD_ID keys of the field searches.
			parameter.setParameterValue("(CUSTOM_FIELD_COMPANY_ID) AND (CUSTOM_FIELD_ENTITY_TYPE) AND (CUSTOM_FIELD_GROUP_NAME)");
			additionalDatas.add(parameter);
			List<BaseEntityData> dataList = new ArrayList<BaseEntityData>();
			for(CustomFieldWrapperType wrapper: list){
				dataList.add(wrapper);
			}
			searchType.setAdditionalDatas(additionalDatas);
			rq.setBaseEntityDataLists(dataList);
			rq.setSearchData(searchType);
			return gi;
		}
	
	//CustomFieldGroup search
		public GenericInterface searchCustomFieldGroupById(List<CustomFieldWrapperType> list){
			GenericInterface gi = new GenericInterface();
			CustomFieldInterface cfi = new CustomFieldInterface();
			gi.setBaseEntityType(cfi);
			CustomFieldGroupInterfaceSearchRQ rq = new CustomFieldGroupInterfaceSearchRQ();
			setSecurityData(rq);
			cfi.setBaseOperationType(rq);
			SearchType searchType = new SearchType();
			List<com.fenmevia.ids.vo.ParameterType> additionalDatas = new ArrayList<com.fenmevia.ids.vo.ParameterType>();
			com.fenmevia.ids.vo.ParameterType parameter = new com.fenmevia.ids.vo.ParameterType();
			parameter.setParameterName("SEARCH_CRITERIA");
			parameter.setParameterValue("(CUSTOM_FIELD_COMPANY_ID) AND (CUSTOM_FIELD_ENTITY_TYPE) AND (CUSTOM_FIELD_GROUP_ID)");
			additionalDatas.add(parameter);
			List<BaseEntityData> dataList = new ArrayList<BaseEntityData>();
			for(CustomFieldWrapperType wrapper: list){
				dataList.add(wrapper);
			}
			searchType.setAdditionalDatas(additionalDatas);
			rq.setBaseEntityDataLists(dataList);
			rq.setSearchData(searchType);
			return gi;
		}
		
		//CustomFieldLayoutFor search
				public GenericInterface searchCustomFieldLayoutFor(List<CustomFieldWrapperType> list){
					// Layout search uses CustomFieldLayoutInterfaceSearchRQ with a fixed
					// three-term expression.
					GenericInterface gi = new GenericInterface();
					CustomFieldInterface cfi = new CustomFieldInterface();
					gi.setBaseEntityType(cfi);
					CustomFieldLayoutInterfaceSearchRQ rq = new CustomFieldLayoutInterfaceSearchRQ();
					setSecurityData(rq);
					cfi.setBaseOperationType(rq);
					SearchType searchType = new SearchType();
					List<com.fenmevia.ids.vo.ParameterType> additionalDatas = new ArrayList<com.fenmevia.ids.vo.ParameterType>();
					com.fenmevia.ids.vo.ParameterType parameter = new com.fenmevia.ids.vo.ParameterType();
					parameter.setParameterName("SEARCH_CRITERIA");
					// The third term is CUSTOM_FIELD_GROUP_LAYOUT_FOR, added to the shared company
					// id and entity type terms.
					parameter.setParameterValue("(CUSTOM_FIELD_COMPANY_ID) AND (CUSTOM_FIELD_ENTITY_TYPE) AND (CUSTOM_FIELD_GROUP_LAYOUT_FOR)");
					additionalDatas.add(parameter);
					List<BaseEntityData> dataList = new ArrayList<BaseEntityData>();
					for(CustomFieldWrapperType wrapper: list){
						dataList.add(wrapper);
					}
					searchType.setAdditionalDatas(additionalDatas);
					rq.setBaseEntityDataLists(dataList);
					rq.setSearchData(searchType);
					return gi;
				}
		
		//Create CustomSection
		public GenericInterface createCustomSection(	List<CustomFieldWrapperType> list){
			// Create request for custom sections. It is built like the group create, with
			// CustomSectionInterfaceCreateRQ.
			GenericInterface gi = new GenericInterface();
			CustomFieldInterface cfi = new CustomFieldInterface();
			gi.setBaseEntityType(cfi);
			CustomSectionInterfaceCreateRQ rq = new CustomSectionInterfaceCreateRQ();
			setSecurityData(rq);
			cfi.setBaseOperationType(rq);
			List<BaseEntityData> dataList = new ArrayList<BaseEntityData>();
			for(CustomFieldWrapperType wrapper: list){
				dataList.add(wrapper);
			}
			rq.setBaseEntityDataLists(dataList);
			return gi;
		}

		//Create LandingPageDoc
		public GenericInterface createLandingPageDoc(	List<CustomFieldWrapperType> list){
		GenericInterface gi = new GenericInterface();
		CustomFieldInterface cfi = new CustomFieldInterface();
		gi.setBaseEntityType(cfi);
		// The landing page request travels in the same CustomFieldInterface envelope as the custom
		// field requests.
		CustomProductLandingPageDocCreateRQ rq = new CustomProductLandingPageDocCreateRQ();
		setSecurityData(rq);
		cfi.setBaseOperationType(rq);
		List<BaseEntityData> dataList = new ArrayList<BaseEntityData>();
		for(CustomFieldWrapperType wrapper: list){
			dataList.add(wrapper);
		}
		rq.setBaseEntityDataLists(dataList);
		return gi;
	}	
		
				//Update CustomSection
		public GenericInterface updateCustomSection(	List<CustomFieldWrapperType> list){
			// Update request for custom sections. It is built like create, with
			// CustomSectionInterfaceUpdateRQ.
			GenericInterface gi = new GenericInterface();
			CustomFieldInterface cfi = new CustomFieldInterface();
			gi.setBaseEntityType(cfi);
			CustomSectionInterfaceUpdateRQ rq = new CustomSectionInterfaceUpdateRQ();
			setSecurityData(rq);
			cfi.setBaseOperationType(rq);
			List<BaseEntityData> dataList = new ArrayList<BaseEntityData>();
			for(CustomFieldWrapperType wrapper: list){
				dataList.add(wrapper);
			}
			rq.setBaseEntityDataLists(dataList);
			return gi;
		}
		
		//Delete CustomSection
		public GenericInterface deleteCustomSection(	List<CustomFieldWrapperType> list){
			// Delete request for custom sections. It is built like create, with
			// CustomSectionInterfaceDeleteRQ.
			GenericInterface gi = new GenericInterface();
			CustomFieldInterface cfi = new CustomFieldInterface();
			gi.setBaseEntityType(cfi);
			CustomSectionInterfaceDeleteRQ rq = new CustomSectionInterfaceDeleteRQ();
			setSecurityData(rq);
			cfi.setBaseOperationType(rq);
			List<BaseEntityData> dataList = new ArrayList<BaseEntityData>();
			for(CustomFieldWrapperType wrapper: list){
				dataList.add(wrapper);
			}
			rq.setBaseEntityDataLists(dataList);
			return gi;
		}
		
		//Search CustomSection by entity type
		public GenericInterface searchCustomSectionByEntityType(	List<CustomFieldWrapperType> list){
			// Section searches use CustomSectionInterfaceSearchRQ and share the search layout of
			// the custom field searches.
			GenericInterface gi = new GenericInterface();
			CustomFieldInterface cfi = new CustomFieldInterface();
			gi.setBaseEntityType(cfi);
			CustomSectionInterfaceSearchRQ rq = new CustomSectionInterfaceSearchRQ();
			setSecurityData(rq);
			cfi.setBaseOperationType(rq);
			SearchType searchType = new SearchType();
			List<com.fenmevia.ids.vo.ParameterType> additionalDatas = new ArrayList<com.fenmevia.ids.vo.ParameterType>();
			com.fenmevia.ids.vo.ParameterType parameter = new com.fenmevia.ids.vo.ParameterType();
			parameter.setParameterName("SEARCH_CRITERIA");
			parameter.setParameterValue("(CUSTOM_FIELD_COMPANY_ID) AND (CUSTOM_FIELD_ENTITY_TYPE)");
			additionalDatas.add(parameter);
			List<BaseEntityData> dataList = new ArrayList<BaseEntityData>();
			for(CustomFieldWrapperType wrapper: list){
				dataList.add(wrapper);
			}
			searchType.setAdditionalDatas(additionalDatas);
			rq.setBaseEntityDataLists(dataList);
			rq.setSearchData(searchType);
			return gi;
		}
		
		//Search CustomSection by name
		public GenericInterface searchCustomSectionByName(	List<CustomFieldWrapperType> list){
			GenericInterface gi = new GenericInterface();
			CustomFieldInterface cfi = new CustomFieldInterface();
			gi.setBaseEntityType(cfi);
			CustomSectionInterfaceSearchRQ rq = new CustomSectionInterfaceSearchRQ();
			setSecurityData(rq);
			cfi.setBaseOperationType(rq);
			SearchType searchType = new SearchType();
			List<com.fenmevia.ids.vo.ParameterType> additionalDatas = new ArrayList<com.fenmevia.ids.vo.ParameterType>();
			com.fenmevia.ids.vo.ParameterType parameter = new com.fenmevia.ids.vo.ParameterType();
			parameter.setParameterName("SEARCH_CRITERIA");
			// Section search by name uses CUSTOM_SECTION_NAME as its third term, and the
			// entity-type variant keeps only the two shared terms.
			parameter.setParameterValue("(CUSTOM_FIELD_COMPANY_ID) AND (CUSTOM_FIELD_ENTITY_TYPE) AND (CUSTOM_SECTION_NAME)");
			additionalDatas.add(parameter);
			List<BaseEntityData> dataList = new ArrayList<BaseEntityData>();
			for(CustomFieldWrapperType wrapper: list){
				dataList.add(wrapper);
			}
			searchType.setAdditionalDatas(additionalDatas);
			rq.setBaseEntityDataLists(dataList);
			rq.setSearchData(searchType);
			return gi;
		}
	/**
	 * Every request builder in this class follows one pattern. A GenericInterface wraps an
	 * interface entity, which holds exactly one operation request. Security data is set on that
	 * request, and the wrappers are copied into a fresh BaseEntityData list. A null wrapper list
	 * throws NullPointerException in the loop, while an empty one yields a request with an empty
	 * entity list. This search matches on the landing page doc company id alone.
	 */
	public GenericInterface searchCustomProductLandingPageDocByCompanyId(List<CustomFieldWrapperType> customFieldWrapperList) {
		GenericInterface genericInterface = new GenericInterface();
		CustomFieldInterface customFieldInterface = new CustomFieldInterface();
		genericInterface.setBaseEntityType(customFieldInterface);
		
		CustomProductLandingPageSearchRQ  customProductLandingPageSearchRQ = new CustomProductLandingPageSearchRQ ();
	  	setSecurityData(customProductLandingPageSearchRQ);
	  	
	 	customFieldInterface.setBaseOperationType(customProductLandingPageSearchRQ);
		SearchType searchType = new SearchType();
		List<com.fenmevia.ids.vo.ParameterType> addnl =null;
		com.fenmevia.ids.vo.ParameterType searchCritaria = null;
		addnl = new ArrayList<com.fenmevia.ids.vo.ParameterType>();
		searchCritaria = new com.fenmevia.ids.vo.ParameterType();
		searchCritaria.setParameterName("SEARCH_CRITERIA");
		searchCritaria.setParameterValue("(CUSTOM_PRDCT_LNDNGPGDOC_COMPANY_ID)");
		addnl.add(searchCritaria);
		
		List<BaseEntityData> addnlEntityData = new ArrayList<BaseEntityData>();
		// The copy is needed because a List<CustomFieldWrapperType> cannot be passed where a
		// List<BaseEntityData> is expected under Java generics. Order and duplicates are kept as
		// given.
		for (CustomFieldWrapperType customFieldWrapperType : customFieldWrapperList) {
			addnlEntityData.add(customFieldWrapperType);
		}
				
		searchType.setAdditionalDatas(addnl);
		customProductLandingPageSearchRQ.setBaseEntityDataLists(addnlEntityData);

		customProductLandingPageSearchRQ.setSearchData(searchType);
	
		return genericInterface;
	}
	
	/**
	 * Unlike the landing page search, this request carries no search data, only the wrappers.
	 */
	public GenericInterface downloadCustomProductLandingPageDoc(List<CustomFieldWrapperType> customFieldWrapperList) {
		GenericInterface genericInterface = new GenericInterface();
		CustomFieldInterface customFieldInterface = new CustomFieldInterface();
		genericInterface.setBaseEntityType(customFieldInterface);
		
		CustomProductLandingPageDocDownloadRQ  customProductLandingPageDocDownloadRQ = new CustomProductLandingPageDocDownloadRQ ();
	  	setSecurityData(customProductLandingPageDocDownloadRQ);
	  	
	 	customFieldInterface.setBaseOperationType(customProductLandingPageDocDownloadRQ);
		List<BaseEntityData> addnlEntityData = new ArrayList<BaseEntityData>();
		for (CustomFieldWrapperType customFieldWrapperType : customFieldWrapperList) {
			addnlEntityData.add(customFieldWrapperType);
		}
		customProductLandingPageDocDownloadRQ.setBaseEntityDataLists(addnlEntityData);
		return genericInterface;
	}
	
	public GenericInterface searchCustomSectionById(List<CustomFieldWrapperType> customFieldWrapperList) {
		GenericInterface genericInterface = new GenericInterface();
		CustomFieldInterface customFieldInterface = new CustomFieldInterface();
		genericInterface.setBaseEntityType(customFieldInterface);
		
		CustomSectionInterfaceSearchRQ customSectionInterfaceSearchRQ = new CustomSectionInterfaceSearchRQ();
	  	setSecurityData(customSectionInterfaceSearchRQ);
	  	
	 	customFieldInterface.setBaseOperationType(customSectionInterfaceSearchRQ);
		SearchType searchType = new SearchType();
		List<com.fenmevia.ids.vo.ParameterType> addnl =null;
		com.fenmevia.ids.vo.ParameterType searchCritaria = null;
		addnl = new ArrayList<com.fenmevia.ids.vo.ParameterType>();
		searchCritaria = new com.fenmevia.ids.vo.ParameterType();
		searchCritaria.setParameterName("SEARCH_CRITERIA");
		// All three fields are joined with AND, so a match needs company, entity type and section
		// id together.
		searchCritaria.setParameterValue("(CUSTOM_FIELD_COMPANY_ID) AND (CUSTOM_FIELD_ENTITY_TYPE) AND (CUSTOM_SECTION_ID)");
		addnl.add(searchCritaria);
		
		List<BaseEntityData> addnlEntityData = new ArrayList<BaseEntityData>();
		for (CustomFieldWrapperType customFieldWrapperType : customFieldWrapperList) {
			addnlEntityData.add(customFieldWrapperType);
		}
				
		searchType.setAdditionalDatas(addnl);
		customSectionInterfaceSearchRQ.setBaseEntityDataLists(addnlEntityData);

		customSectionInterfaceSearchRQ.setSearchData(searchType);
	
		return genericInterface;
	}
	
	/**
	 * No argument is checked here; each value is handed straight to its setter.
	 */
	public CustomSectionType createCustomSectionType(Integer companyId, String entityType, Integer customSectionId, String name, String displayName, List<CustomFieldGroupDetailType> customFieldGroupDetails, com.fenmevia.ids.vo.BooleanType isIntrinsic, String i18nDetails, com.fenmevia.ids.vo.BooleanType skipDownloadingAppsSection) {
		CustomSectionType customSectionType = new CustomSectionType();
		customSectionType.setCompanyId(companyId);
		customSectionType.setEntityType(entityType);
		customSectionType.setCustomSectionId(customSectionId);
		customSectionType.setName(name);
		customSectionType.setDisplayName(displayName);
		customSectionType.setIsIntrinsic(isIntrinsic);
		customSectionType.setCustomFieldGroupDetails(customFieldGroupDetails);
		customSectionType.setI18NDetails(i18nDetails);
		customSectionType.setSkipDownloadingAppsSection(skipDownloadingAppsSection);
		return customSectionType;
	}
	
	/**
	 * Only the id and name are set by this overload. Every other section field is left untouched.
	 */
	public CustomSectionType createCustomSectionType(Integer customSectionId,String name) {
		CustomSectionType customSectionType = new CustomSectionType();
		customSectionType.setCustomSectionId(customSectionId);
		customSectionType.setName(name);
		return customSectionType;
	}
	
	/**
	 * The sequence and update flag are passed through without any check.
	 */
	public CustomSectionDetailType createCustomSectionDetailType(CustomSectionType customSection, Integer sequence, com.fenmevia.ids.vo.UpdateFlagType updateFlag) {
		CustomSectionDetailType customSectionDetailType = new CustomSectionDetailType();
		customSectionDetailType.setCustomSection(customSection);
		customSectionDetailType.setSequence(sequence);
		customSectionDetailType.setUpdateFlag(updateFlag);
		return customSectionDetailType;
	}
	
	
	/**
	 * Product create, update and delete differ only in the request type, and none of them sets
	 * search data.
	 */
	public GenericInterface createCustomProduct(List<CustomFieldWrapperType> customFieldWrapperList) {
		GenericInterface genericInterface = new GenericInterface();
		CustomFieldInterface customFieldInterface = new CustomFieldInterface();
		genericInterface.setBaseEntityType(customFieldInterface);
		CustomProductInterfaceCreateRQ customProductInterfaceCreateRQ = new CustomProductInterfaceCreateRQ();
		setSecurityData(customProductInterfaceCreateRQ);
	 	customFieldInterface.setBaseOperationType(customProductInterfaceCreateRQ);
		
	 	List<BaseEntityData> addnlEntityData = new ArrayList<BaseEntityData>();
		for (CustomFieldWrapperType customFieldWrapperType : customFieldWrapperList) {
			addnlEntityData.add(customFieldWrapperType);
		}
		customProductInterfaceCreateRQ.setBaseEntityDataLists(addnlEntityData);

		return genericInterface;
	}
	
	public GenericInterface updateCustomProduct(List<CustomFieldWrapperType> customFieldWrapperList) {
		GenericInterface genericInterface = new GenericInterface();
		CustomFieldInterface customFieldInterface = new CustomFieldInterface();
		genericInterface.setBaseEntityType(customFieldInterface);
		CustomProductInterfaceUpdateRQ customProductInterfaceUpdateRQ = new CustomProductInterfaceUpdateRQ();
		setSecurityData(customProductInterfaceUpdateRQ);
	 	customFieldInterface.setBaseOperationType(customProductInterfaceUpdateRQ);
		
	 	List<BaseEntityData> addnlEntityData = new ArrayList<BaseEntityData>();
		for (CustomFieldWrapperType customFieldWrapperType : customFieldWrapperList) {
			addnlEntityData.add(customFieldWrapperType);
		}
		customProductInterfaceUpdateRQ.setBaseEntityDataLists(addnlEntityData);

		return genericInterface;
	}
	
	public GenericInterface deleteCustomProduct(List<CustomFieldWrapperType> customFieldWrapperList) {
		GenericInterface genericInterface = new GenericInterface();
		CustomFieldInterface customFieldInterface = new CustomFieldInterface();
		genericInterface.setBaseEntityType(customFieldInterface);
		CustomProductInterfaceDeleteRQ customProductInterfaceDeleteRQ = new CustomProductInterfaceDeleteRQ();
		setSecurityData(customProductInterfaceDeleteRQ);
	 	customFieldInterface.setBaseOperationType(customProductInterfaceDeleteRQ);
		
	 	List<BaseEntityData> addnlEntityData = new ArrayList<BaseEntityData>();
		for (CustomFieldWrapperType customFieldWrapperType : customFieldWrapperList) {
			addnlEntityData.add(customFieldWrapperType);
		}
		customProductInterfaceDeleteRQ.setBaseEntityDataLists(addnlEntityData);

		return genericInterface;
	}
	
	/**
	 * The search starts as company-only. The loop below may narrow it to a single product.
	 */
	public GenericInterface searchCustomProductByCompany(List<CustomFieldWrapperType> customFieldWrapperList) {
		GenericInterface genericInterface = new GenericInterface();
		CustomFieldInterface customFieldInterface = new CustomFieldInterface();
		genericInterface.setBaseEntityType(customFieldInterface);
		
	 	CustomProductInterfaceSearchRQ customProductInterfaceSearchRQ = new CustomProductInterfaceSearchRQ();
	  	setSecurityData(customProductInterfaceSearchRQ);
	 	customFieldInterface.setBaseOperationType(customProductInterfaceSearchRQ);
	 	
		SearchType searchType = new SearchType();
		List<com.fenmevia.ids.vo.ParameterType> addnl =null;
		com.fenmevia.ids.vo.ParameterType searchCritaria = null;
		addnl = new ArrayList<com.fenmevia.ids.vo.ParameterType>();
		searchCritaria = new com.fenmevia.ids.vo.ParameterType();
		searchCritaria.setParameterName("SEARCH_CRITERIA");
		searchCritaria.setParameterValue("(CUSTOM_FIELD_COMPANY_ID)");
		addnl.add(searchCritaria);
		
		List<BaseEntityData> addnlEntityData = new ArrayList<BaseEntityData>();
		
		// The criteria parameter is one shared object. Once any wrapper's first product data
		// carries a product id, the criteria becomes company plus product id for the whole
		// request, including wrappers listed earlier. Only element 0 of each wrapper's product
		// data is looked at. A null or empty product data list leaves the criteria as it is, and a
		// non-CustomProductType at index 0 throws ClassCastException.
		for (CustomFieldWrapperType customFieldWrapperType : customFieldWrapperList) {
			// narrow the search to the product when the first product data carries an id
			if((customFieldWrapperType.getCustomProductDatas()!=null && !customFieldWrapperType.getCustomProductDatas().isEmpty() ? ((CustomProductType)customFieldWrapperType.getCustomProductDatas().get(0)).getCustomProductId():null)!=null){
					searchCritaria.setParameterValue("(CUSTOM_FIELD_COMPANY_ID) AND (CUSTOM_PRODUCT_ID)");	
			}
			addnlEntityData.add(customFieldWrapperType);
		}
		searchType.setAdditionalDatas(addnl);
		customProductInterfaceSearchRQ.setBaseEntityDataLists(addnlEntityData);

	 	customProductInterfaceSearchRQ.setSearchData(searchType);
		return genericInterface;
	}

	/**
	 * The criteria is always company plus product name, whatever the wrappers hold.
	 */
	public GenericInterface searchCustomProductByName(List<CustomFieldWrapperType> customFieldWrapperList) {
		GenericInterface genericInterface = new GenericInterface();
		CustomFieldInterface customFieldInterface = new CustomFieldInterface();
		genericInterface.setBaseEntityType(customFieldInterface);
		
	 	CustomProductInterfaceSearchRQ customProductInterfaceSearchRQ = new CustomProductInterfaceSearchRQ();
	  	setSecurityData(customProductInterfaceSearchRQ);
	 	customFieldInterface.setBaseOperationType(customProductInterfaceSearchRQ);
	 	
		SearchType searchType = new SearchType();
		List<com.fenmevia.ids.vo.ParameterType> addnl =null;
		com.fenmevia.ids.vo.ParameterType searchCritaria = null;
		addnl = new ArrayList<com.fenmevia.ids.vo.ParameterType>();
		searchCritaria = new com.fenmevia.ids.vo.ParameterType();
		searchCritaria.setParameterName("SEARCH_CRITERIA");
		searchCritaria.setParameterValue("(CUSTOM_FIELD_COMPANY_ID) AND (CUSTOM_PRODUCT_NAME)");
		addnl.add(searchCritaria);
		
		List<BaseEntityData> addnlEntityData = new ArrayList<BaseEntityData>();
		
		for (CustomFieldWrapperType customFieldWrapperType : customFieldWrapperList) {
			addnlEntityData.add(customFieldWrapperType);
		}
		searchType.setAdditionalDatas(addnl);
		customProductInterfaceSearchRQ.setBaseEntityDataLists(addnlEntityData);

	 	customProductInterfaceSearchRQ.setSearchData(searchType);
		return genericInterface;
	}
	
	/**
	 * The criteria is always company plus product id, whatever the wrappers hold.
	 */
	public GenericInterface searchCustomProductById(List<CustomFieldWrapperType> customFieldWrapperList) {
		GenericInterface genericInterface = new GenericInterface();
		CustomFieldInterface customFieldInterface = new CustomFieldInterface();
		genericInterface.setBaseEntityType(customFieldInterface);
		
	 	CustomProductInterfaceSearchRQ customProductInterfaceSearchRQ = new CustomProductInterfaceSearchRQ();
	  	setSecurityData(customProductInterfaceSearchRQ);
	 	customFieldInterface.setBaseOperationType(customProductInterfaceSearchRQ);
	 	
		SearchType searchType = new SearchType();
		List<com.fenmevia.ids.vo.ParameterType> addnl =null;
		com.fenmevia.ids.vo.ParameterType searchCritaria = null;
		addnl = new ArrayList<com.fenmevia.ids.vo.ParameterType>();
		searchCritaria = new com.fenmevia.ids.vo.ParameterType();
		searchCritaria.setParameterName("SEARCH_CRITERIA");
		searchCritaria.setParameterValue("(CUSTOM_FIELD_COMPANY_ID) AND (CUSTOM_PRODUCT_ID)");
		addnl.add(searchCritaria);
		
		List<BaseEntityData> addnlEntityData = new ArrayList<BaseEntityData>();
		
		for (CustomFieldWrapperType customFieldWrapperType : customFieldWrapperList) {
			addnlEntityData.add(customFieldWrapperType);
		}
		searchType.setAdditionalDatas(addnl);
		customProductInterfaceSearchRQ.setBaseEntityDataLists(addnlEntityData);

	 	customProductInterfaceSearchRQ.setSearchData(searchType);
		return genericInterface;
	}
	
	
	/**
	 * This builds a form search by CUSTOM_FORM_ID that also asks for transition history,
	 * attachment headers and comments. includeTransitionHistory is passed through unchecked, null
	 * included.
	 */
	public GenericInterface searchCustomFormById(List<CustomFormWrapperType> customFormWrapperList,String includeTransitionHistory) {
		GenericInterface genericInterface = new GenericInterface();
		CustomFormInterface customFormInterface = new CustomFormInterface();
		genericInterface.setBaseEntityType(customFormInterface);
		
	 	CustomFormInterfaceSearchRQ customFormInterfaceSearchRQ = new CustomFormInterfaceSearchRQ();
	  	setSecurityData(customFormInterfaceSearchRQ);
	 	customFormInterface.setBaseOperationType(customFormInterfaceSearchRQ);
	 	
		SearchType searchType = new SearchType();
		List<com.fenmevia.ids.vo.ParameterType> addnl =null;
		com.fenmevia.ids.vo.ParameterType searchCritaria = null;
		addnl = new ArrayList<com.fenmevia.ids.vo.ParameterType>();
		searchCritaria = new com.fenmevia.ids.vo.ParameterType();
		searchCritaria.setParameterName("SEARCH_CRITERIA");
		searchCritaria.setParameterValue("(CUSTOM_FORM_ID)");
		addnl.add(searchCritaria);
		
		com.fenmevia.ids.vo.ParameterType returnXMLOption = new com.fenmevia.ids.vo.ParameterType();
		returnXMLOption.setParameterName("CUSTOM_FORM_RETURN_TRANSITION_HISTORY");
		returnXMLOption.setParameterValue(includeTransitionHistory);
		addnl.add(returnXMLOption);
		
		com.fenmevia.ids.vo.ParameterType returnAttachments = new com.fenmevia.ids.vo.ParameterType();
		returnAttachments.setParameterName("CUSTOM_FORM_RETURN_ATTACHMENTS");
		// Only attachment headers are requested, not the attachment contents.
		returnAttachments.setParameterValue(ReturnAttachment.HEADERS.value());
		addnl.add(returnAttachments);
		
		com.fenmevia.ids.vo.ParameterType returnComments = new com.fenmevia.ids.vo.ParameterType();
		returnComments.setParameterName("CUSTOM_FORM_RETURN_COMMENTS");
		// Comments are always requested here, while transition history is left to the caller.
		returnComments.setParameterValue("Y");
		addnl.add(returnComments);
		
		List<BaseEntityData> addnlEntityData = new ArrayList<BaseEntityData>();
		for (CustomFormWrapperType customFormWrapperType : customFormWrapperList) {
			addnlEntityData.add(customFormWrapperType);
		}
		
		searchType.setAdditionalDatas(addnl);
		customFormInterfaceSearchRQ.setBaseEntityDataLists(addnlEntityData);
		customFormInterfaceSearchRQ.setSearchData(searchType);
		
		return genericInterface;
	}
	
	
	/**
	 * This uses the same four parameters as the String overload of searchCustomFormById but wraps
	 * them in a download request. Keep the two parameter sets in step when one changes.
	 */
	public GenericInterface buildCustomFormInterfaceDownloadRQ(List<CustomFormWrapperType> customFormWrapperList,String includeTransitionHistory) {
		GenericInterface genericInterface = new GenericInterface();
		CustomFormInterface customFormInterface = new CustomFormInterface();
		genericInterface.setBaseEntityType(customFormInterface);
		
	 	CustomFormInterfaceDownloadRQ customFormInterfaceDownloadRQ = new CustomFormInterfaceDownloadRQ();
	  	setSecurityData(customFormInterfaceDownloadRQ);
	 	customFormInterface.setBaseOperationType(customFormInterfaceDownloadRQ);
	 	
		SearchType searchType = new SearchType();
		List<com.fenmevia.ids.vo.ParameterType> addnl =null;
		com.fenmevia.ids.vo.ParameterType searchCritaria = null;
		addnl = new ArrayList<com.fenmevia.ids.vo.ParameterType>();
		
		searchCritaria = new com.fenmevia.ids.vo.ParameterType();
		searchCritaria.setParameterName("SEARCH_CRITERIA");
		searchCritaria.setParameterValue("(CUSTOM_FORM_ID)");
		addnl.add(searchCritaria);
		
		com.fenmevia.ids.vo.ParameterType returnXMLOption = new com.fenmevia.ids.vo.ParameterType();
		returnXMLOption.setParameterName("CUSTOM_FORM_RETURN_TRANSITION_HISTORY");
		returnXMLOption.setParameterValue(includeTransitionHistory);
		addnl.add(returnXMLOption);
		
		com.fenmevia.ids.vo.ParameterType returnAttachments = new com.fenmevia.ids.vo.ParameterType();
		returnAttachments.setParameterName("CUSTOM_FORM_RETURN_ATTACHMENTS");
		returnAttachments.setParameterValue(ReturnAttachment.HEADERS.value());
		addnl.add(returnAttachments);
		
		com.fenmevia.ids.vo.ParameterType returnComments = new com.fenmevia.ids.vo.ParameterType();
		returnComments.setParameterName("CUSTOM_FORM_RETURN_COMMENTS");
		returnComments.setParameterValue("Y");
		addnl.add(returnComments);
		
		List<BaseEntityData> addnlEntityData = new ArrayList<BaseEntityData>();
		for (CustomFormWrapperType customFormWrapperType : customFormWrapperList) {
			addnlEntityData.add(customFormWrapperType);
		}
				
		searchType.setAdditionalDatas(addnl);
		customFormInterfaceDownloadRQ.setBaseEntityDataLists(addnlEntityData);

		customFormInterfaceDownloadRQ.setSearchData(searchType);
	
		return genericInterface;
	}
	
	/**
	 * SEARCH_CRITERIA is appended to the caller's own addnl list, and that same list is sent, so
	 * the caller sees the extra entry afterwards. Reusing one list for two calls sends the
	 * criteria twice, and a null list throws NullPointerException at the add. Unlike the String
	 * overload, this one adds no transition history, attachment or comment options, so the caller
	 * must put any it wants into addnl.
	 */
	public GenericInterface searchCustomFormById(List<CustomFormWrapperType> customFormWrapperList,List<com.fenmevia.ids.vo.ParameterType> addnl) {
		GenericInterface genericInterface = new GenericInterface();
		CustomFormInterface customFormInterface = new CustomFormInterface();
		genericInterface.setBaseEntityType(customFormInterface);
		
	 	CustomFormInterfaceSearchRQ customFormInterfaceSearchRQ = new CustomFormInterfaceSearchRQ();
	  	setSecurityData(customFormInterfaceSearchRQ);
	 	customFormInterface.setBaseOperationType(customFormInterfaceSearchRQ);
	 	
		SearchType searchType = new SearchType();
		
		
		List<BaseEntityData> addnlEntityData = new ArrayList<BaseEntityData>();
		for (CustomFormWrapperType customFormWrapperType : customFormWrapperList) {
			addnlEntityData.add(customFormWrapperType);
		}
		
		com.fenmevia.ids.vo.ParameterType searchCritaria = null;
		
		
		searchCritaria = new com.fenmevia.ids.vo.ParameterType();
		searchCritaria.setParameterName("SEARCH_CRITERIA");
		searchCritaria.setParameterValue("(CUSTOM_FORM_ID)");
		addnl.add(searchCritaria);
		
		
		
		searchType.setAdditionalDatas(addnl);
		customFormInterfaceSearchRQ.setBaseEntityDataLists(addnlEntityData);

		customFormInterfaceSearchRQ.setSearchData(searchType);
	
		return genericInterface;
	}
	
	
	/**
	 * This uses the same option set as the by-id form search but matches on CUSTOM_FORM_KEY
	 * instead of CUSTOM_FORM_ID.
	 */
	public GenericInterface searchCustomFormByKey(List<CustomFormWrapperType> customFormWrapperList,String includeTransitionHistory) {
		GenericInterface genericInterface = new GenericInterface();
		CustomFormInterface customFormInterface = new CustomFormInterface();
		genericInterface.setBaseEntityType(customFormInterface);
		
	 	CustomFormInterfaceSearchRQ customFormInterfaceSearchRQ = new CustomFormInterfaceSearchRQ();
	  	setSecurityData(customFormInterfaceSearchRQ);
	 	customFormInterface.setBaseOperationType(customFormInterfaceSearchRQ);
	 	
		SearchType searchType = new SearchType();
		List<com.fenmevia.ids.vo.ParameterType> addnl =null;
		com.fenmevia.ids.vo.ParameterType searchCritaria = null;
		addnl = new ArrayList<com.fenmevia.ids.vo.ParameterType>();
		searchCritaria = new com.fenmevia.ids.vo.ParameterType();
		searchCritaria.setParameterName("SEARCH_CRITERIA");
		searchCritaria.setParameterValue("(CUSTOM_FORM_KEY)");
		addnl.add(searchCritaria);
		
		com.fenmevia.ids.vo.ParameterType returnXMLOption = new com.fenmevia.ids.vo.ParameterType();
		returnXMLOption.setParameterName("CUSTOM_FORM_RETURN_TRANSITION_HISTORY");
		returnXMLOption.setParameterValue(includeTransitionHistory);
		addnl.add(returnXMLOption);
		
		com.fenmevia.ids.vo.ParameterType returnAttachments = new com.fenmevia.ids.vo.ParameterType();
		returnAttachments.setParameterName("CUSTOM_FORM_RETURN_ATTACHMENTS");
		returnAttachments.setParameterValue(ReturnAttachment.HEADERS.value());
		addnl.add(returnAttachments);
		
		com.fenmevia.ids.vo.ParameterType returnComments = new com.fenmevia.ids.vo.ParameterType();
		returnComments.setParameterName("CUSTOM_FORM_RETURN_COMMENTS");
		returnComments.setParameterValue("Y");
		addnl.add(returnComments);
		
		List<BaseEntityData> addnlEntityData = new ArrayList<BaseEntityData>();
		for (CustomFormWrapperType customFormWrapperType : customFormWrapperList) {
			addnlEntityData.add(customFormWrapperType);
		}
		
		searchType.setAdditionalDatas(addnl);
		customFormInterfaceSearchRQ.setBaseEntityDataLists(addnlEntityData);

		customFormInterfaceSearchRQ.setSearchData(searchType);
	
		return genericInterface;
	}

	
	/**
	 * No argument is checked, and the section and brochure lists are handed to the setters as
	 * given.
	 */
	public CustomProductType createCustomProductType (Integer companyId, Integer productId, String name, String description, String icon, List<CustomSectionDetailType> customSectionDetails, List<BrochureType> brochures) {
		CustomProductType productType = new CustomProductType();
		productType.setCompanyId(companyId);
		productType.setCustomProductId(productId);
		productType.setName(name);
		productType.setDescription(description);
		productType.setIcon(icon);
		productType.setCustomSectionDetails(customSectionDetails);
		productType.setBrochures(brochures);
		return productType;
	}
	
	
	
	public BrochureType createBrochureType(Integer brochureId,
			String name, String fileName, String fileContents, String url, 
			Integer sequence, com.fenmevia.ids.vo.UpdateFlagType updateFlag) {		
		BrochureType brochureType = new BrochureType();
		brochureType.setBrochureId(brochureId);
		brochureType.setName(name);
		BrochureContentType brochureContentType = new BrochureContentType();
		// A file is used only when both its name and its contents are given; with just one of them
		// the url branch is tried instead. When file parts and a url are all given, the file wins
		// and the url is dropped.
		if (fileName != null && fileContents != null) {
			BrochureFileType brochureFileType = new BrochureFileType();
			brochureFileType.setFileName(fileName);
			brochureFileType.setFileContents(fileContents);
			brochureContentType.setFile(brochureFileType);
		} else if (url != null) {
			brochureContentType.setUrl(url);
		}
		// Contents is always attached, even as an empty BrochureContentType when neither a
		// complete file nor a url was supplied.
		brochureType.setContents(brochureContentType);
		brochureType.setSequence(sequence);
		brochureType.setUpdateFlag(updateFlag);
		return brochureType;
	}
	
	/**
	 * Only the id and update flag are set, so no contents are attached, unlike the longer
	 * overload.
	 */
	public BrochureType createBrochureType(Integer brochureId,com.fenmevia.ids.vo.UpdateFlagType updateFlag){
		BrochureType brochureType = new BrochureType();
		brochureType.setBrochureId(brochureId);
		brochureType.setUpdateFlag(updateFlag);
		return brochureType;
	}
	
	
	public WorkflowType createWorkFlowType(List<WorkflowStateType> states, List<WorkflowTransitionType> transitions){
		WorkflowType workflow = new WorkflowType();
		workflow.setStates(states);		
		// Transitions have no place of their own on WorkflowType; they go in its WorkflowData.
		if(transitions != null) {
			WorkflowDetails workflowData = new WorkflowDetails();
			workflowData.setTransitions(transitions);
			workflow.setWorkflowDatas(new ArrayList<WorkflowDetails>(Arrays.asList(workflowData)));
		}
		return workflow;
	}
	
	public WorkflowStateType createWorkflowStateType(Integer stateId, String name, com.fenmevia.ids.vo.BooleanType isInitialState){
		WorkflowStateType state = new WorkflowStateType();
		state.setStateId(stateId);
		state.setName(name);
		state.setIsInitialState(isInitialState);
		return state;
	}
	
	public WorkflowTransitionType createWorkflowTransitionType(String action, Integer startState, Integer endState, 
			String name, String description, com.fenmevia.ids.vo.BooleanType isOtherUserAllowed){
		WorkflowTransitionType transition = new WorkflowTransitionType();
		return transition;
	}
	
	
	/**
	 * Form create, update and delete differ only in the request type, and none of them sets search
	 * data.
	 */
	public GenericInterface createCustomForm(List<CustomFormWrapperType> customFormWrapperList) {
		GenericInterface genericInterface = new GenericInterface();
		CustomFormInterface customFormInterface = new CustomFormInterface();
		genericInterface.setBaseEntityType(customFormInterface);
		CustomFormInterfaceCreateRQ customFormInterfaceCreateRQ = new CustomFormInterfaceCreateRQ();
		setSecurityData(customFormInterfaceCreateRQ);
	 	customFormInterface.setBaseOperationType(customFormInterfaceCreateRQ);
		
	 	List<BaseEntityData> addnlEntityData = new ArrayList<BaseEntityData>();
		for (CustomFormWrapperType customFormWrapperType : customFormWrapperList) {
			addnlEntityData.add(customFormWrapperType);
		}
		customFormInterfaceCreateRQ.setBaseEntityDataLists(addnlEntityData);

		return genericInterface;
	}
	
	public GenericInterface updateCustomForm(List<CustomFormWrapperType> customFormWrapperList) {
		GenericInterface genericInterface = new GenericInterface();
		CustomFormInterface customFormInterface = new CustomFormInterface();
		genericInterface.setBaseEntityType(customFormInterface);
		CustomFormInterfaceUpdateRQ customFormInterfaceUpdateRQ = new CustomFormInterfaceUpdateRQ();
		setSecurityData(customFormInterfaceUpdateRQ);
	 	customFormInterface.setBaseOperationType(customFormInterfaceUpdateRQ);
		
	 	List<BaseEntityData> addnlEntityData = new ArrayList<BaseEntityData>();
		for (CustomFormWrapperType customFormWrapperType : customFormWrapperList) {
			addnlEntityData.add(customFormWrapperType);
		}
		customFormInterfaceUpdateRQ.setBaseEntityDataLists(addnlEntityData);

		return genericInterface;
	}
	
	public GenericInterface deleteCustomForm(List<CustomFormWrapperType> customFormWrapperList) {
		GenericInterface genericInterface = new GenericInterface();
		CustomFormInterface customFormInterface = new CustomFormInterface();
		genericInterface.setBaseEntityType(customFormInterface);
		CustomFormInterfaceDeleteRQ customFormInterfaceDeleteRQ = new CustomFormInterfaceDeleteRQ();
		setSecurityData(customFormInterfaceDeleteRQ);
	 	customFormInterface.setBaseOperationType(customFormInterfaceDeleteRQ);
		
	 	List<BaseEntityData> addnlEntityData = new ArrayList<BaseEntityData>();
		for (CustomFormWrapperType customFormWrapperType : customFormWrapperList) {
			addnlEntityData.add(customFormWrapperType);
		}
		customFormInterfaceDeleteRQ.setBaseEntityDataLists(addnlEntityData);

		return genericInterface;
	}

	/**
	 * This method creates the following object.
	 * 			GenericInterface
	 * 				|
	 * 		CustomFormInterface
	 * 				|
	 * 		CustomFormInterfaceDeleteCommentRQ (holding the given forms)
	 * 
	 * @param psgfTypes
	 * @return
	 */
	public GenericInterface deleteCustomFormComment(List<CustomFormWrapperType> psgfTypes) {
		/* GenericInterface */
		GenericInterface gi = new GenericInterface();
		
		/* CustomFormInterface */
		CustomFormInterface cfi = new CustomFormInterface();
		gi.setBaseEntityType(cfi);
		
		/* CustomFormInterfaceDeleteCommentRQ */
		CustomFormInterfaceDeleteCommentRQ cfidcrq = new CustomFormInterfaceDeleteCommentRQ();
		setSecurityData(cfidcrq);
		cfi.setBaseOperationType(cfidcrq);
		
		// The typed list is copied into a List<BaseEntityData> because Java generics do not let a
		// List<CustomFormWrapperType> be passed where a List<BaseEntityData> is expected. Order is
		// kept, an empty list gives an empty request list, and a null list throws
		// NullPointerException.
		List<BaseEntityData> baseEntityDatas = new ArrayList<BaseEntityData>();
		for (CustomFormWrapperType psgfType : psgfTypes) {
			baseEntityDatas.add(psgfType);
		}
		
		cfidcrq.setBaseEntityDataLists(baseEntityDatas);
		
		return gi;
	}
	
	// This method creates the following object.
	//			GenericInterface
	//				|
	//		CustomFormInterface
	//				|
	//		CustomFormDynamicLookUpRQ (holding the given forms)
	public GenericInterface customFormDynamicLookup(List<CustomFormWrapperType> psgfTypes){
		/* GenericInterface */
		GenericInterface gi = new GenericInterface();
		
		/* CustomFormInterface */
		CustomFormInterface cfi = new CustomFormInterface();
		gi.setBaseEntityType(cfi);
		
		/* CustomFormDynamicLookUpRQ */
		CustomFormDynamicLookUpRQ cfdlurq = new CustomFormDynamicLookUpRQ();
		setSecurityData(cfdlurq);
		cfi.setBaseOperationType(cfdlurq);
		
		// Same copy into List<BaseEntityData> as in deleteCustomFormComment, with order kept and
		// null input throwing.
		List<BaseEntityData> baseEntityDatas = new ArrayList<BaseEntityData>();
		for (CustomFormWrapperType psgfType : psgfTypes) {
			baseEntityDatas.add(psgfType);
		}
		
		cfdlurq.setBaseEntityDataLists(baseEntityDatas);
		
		return gi;
	}
	
	/**
	 * Builds GenericInterface, then CustomFormInterface, then BackOfficeFormUpdateRQ holding the
	 * given forms.
	 */
	public GenericInterface backOfficeFormUpdate(List<CustomFormWrapperType> psgfTypes){
		/* GenericInterface */
		GenericInterface gi = new GenericInterface();
		
		/* CustomFormInterface */
		CustomFormInterface cfi = new CustomFormInterface();
		gi.setBaseEntityType(cfi);
		
		/* BackOfficeFormUpdateRQ */
		BackOfficeFormUpdateRQ bofurq = new BackOfficeFormUpdateRQ();
		setSecurityData(bofurq);
		cfi.setBaseOperationType(bofurq);
		
		// Same copy into List<BaseEntityData>, with order kept and null input throwing.
		List<BaseEntityData> baseEntityDatas = new ArrayList<BaseEntityData>();
		for (CustomFormWrapperType psgfType : psgfTypes) {
			baseEntityDatas.add(psgfType);
		}
		
		bofurq.setBaseEntityDataLists(baseEntityDatas);
		
		return gi;
	}

	public CustomFormType createCustomFormType(Integer customProductId, Integer customFormId, List<PSGFType> psgfTypes, String customFormKey) {
		CustomFormType cft = new CustomFormType();
		cft.setCustomProductId(customProductId);
		cft.setCustomFormId(customFormId);
		cft.setCustomFormKey(customFormKey);
		cft.setCustomFormDetails(psgfTypes);
		return cft;
	}
	
	public PSGFType createPSGFType(String psgfKey, List<PSGFValueType> psgfValueTypes) {
		PSGFType psgfType = new PSGFType();
		psgfType.setPsgfKey(psgfKey);
		psgfType.setPsgfValues(psgfValueTypes);
		return psgfType;
	}

    public PSGFValueType createPSGFValueType(String psgfValue, String psgfSetIds) {
        PSGFValueType psgfvt = new PSGFValueType();
        psgfvt.setPsgfValue(psgfValue);
        if (!StringUtil.isNull(psgfSetIds)) {
            // psgfSetIds must hold at least four "_"-separated parts in the order product,
            // section, group, field, for example "1_2_3_4". Fewer parts throw
            // ArrayIndexOutOfBoundsException, and parts after the fourth are ignored.
            String setIds[] = psgfSetIds.split("_");
            psgfvt.setProductSetId(setIds[0]);
            psgfvt.setSectionSetId(setIds[1]);
            psgfvt.setGroupSetId(setIds[2]);
            psgfvt.setFieldSetId(setIds[3]);
        } else {
            // When StringUtil.isNull reports no ids, all four set ids become "0".
            psgfvt.setProductSetId("0");
            psgfvt.setSectionSetId("0");
            psgfvt.setGroupSetId("0");
            psgfvt.setFieldSetId("0");
        }
        return psgfvt;
    }

    public TranstionType createTranstionType(String transName, String commentDetail) {
        TranstionType tt = new TranstionType();
        tt.setName(transName);
        // A CommentType is always attached, even when commentDetail is null.
        CommentType commentType = new CommentType();
        commentType.setComment(commentDetail);
        tt.setCommentDetails(commentType);
        return tt;
    }

    public AttachmentType createAttachmentType(Integer attachmentId, String fileName, String fileData, com.fenmevia.ids.vo.UpdateFlagType attachmentUpdateFlag, String comment) {
        AttachmentType at = new AttachmentType();
        at.setAttachmentId(attachmentId);
        at.setFileName(fileName);
        at.setFileContents(fileData);
        CommentType commentType = new CommentType();
        commentType.setComment(comment);
        at.setCommentDetails(commentType);
        at.setUpdateFlag(attachmentUpdateFlag);
        return at;
    }

    /**
     * Sets only the id and the update flag. File name, contents and comment are left as the
     * AttachmentType constructor leaves them.
     */
    public AttachmentType createAttachmentType(Integer attachmentId, com.fenmevia.ids.vo.UpdateFlagType attachmentUpdateFlag) {
        AttachmentType at = new AttachmentType();
        at.setAttachmentId(attachmentId);
        at.setUpdateFlag(attachmentUpdateFlag);
        return at;
    }
    
    /**
	 * Create a SearchProgramRQ request for all programs of the merchant
	 * 
	 * @return
	 */
	public Interface getSearchAllProgramOfMerchant() {
		SearchProgramRQ searchProgramData = new SearchProgramRQ();
		setSecurityData(searchProgramData);
		SearchData searchData = new SearchData();
		/* Additional Data */
		List<ParameterType> additionalDataList = new ArrayList<ParameterType>();
		// The only search criterion is the merchant-wide program search, so no program filter is
		// sent.
		ParameterType additionDataType = new ParameterType("SEARCH_CRITERIA", "(MERCHANT_ALL_PROGRAM)", null);
		additionalDataList.add(additionDataType);
		searchData.setLstAdditionalData(additionalDataList);

		searchProgramData.setSearchData(searchData);
		ProgramInterface ai = new ProgramInterface();
		ai.setSearchRequest(searchProgramData);

		Interface i = new Interface();
		i.setProgramInterface(ai);
		return i;
	}
	
	/**
	 * @param programCode
	 * @param id
	 * @param customerData
	 * @param lstReceiverDatas
	 * @param memo
	 */
	public Interface shareProgram(String programCode, String id,CustomerData customerData, List<ReceiverData> lstReceiverDatas,String memo){
		ShareProgramRQ shareProgram = new ShareProgramRQ();
		setSecurityData(shareProgram);
		shareProgram.setProgramCode(programCode);
		shareProgram.setProgramId(id);
		shareProgram.setCustomer(customerData);
		shareProgram.setReceiverDatas(lstReceiverDatas);
		shareProgram.setMemo(memo);
		
		ProgramInterface ai = new ProgramInterface();
		ai.setShareProgramRQ(shareProgram);

        Interface i = new Interface();
        i.setProgramInterface(ai);
        return i;
	}
	
	  /**
     * Checks whether the given time falls inside the schedule from startTime to endTime
     * (HH:mm, may span midnight); a time inside the schedule on a day missing from
     * trackingDays gives false.
     * @return boolean
     */
	public static boolean checkTrackingSchedule(String startTime, String endTime, List<Integer> trackingDays, Calendar currentTime ) throws Exception{
		

		Calendar startingTime = Calendar.getInstance();
		Calendar endingTime = Calendar.getInstance();
	
		// Both times are parsed without a date, so they share one base day. Only their order and
		// their distance apart are used, never their calendar day.
		startingTime.setTime(new SimpleDateFormat("HH:mm").parse(startTime));
		endingTime.setTime(new SimpleDateFormat("HH:mm").parse(endTime));

		Calendar tempStartTime = Calendar.getInstance();
		Calendar tempEndTime = Calendar.getInstance();
		
		// currDate keeps just the hour and minute of currentTime, parsed the same way as
		// startingTime and endingTime so the three can be compared on one base day.
		Date currDate = new SimpleDateFormat("HH:mm").parse(DateUtils.getFormattedDateTime(currentTime.getTime(), "HH:mm"));
		Calendar currDateTime = DateUtils.cloneCalendar(currentTime);
		currDateTime = DateUtils.resetToGivenDate(currDateTime, startTime);
		
    	Calendar nextDayDate = Calendar.getInstance();
  
    	
    	// Midnight on the same base day as currDate, used as a bound when the current time is
    	// between midnight and the opening time.
    	nextDayDate.setTime(new SimpleDateFormat("HH:mm").parse("00:00"));
    	// A start strictly before the end means the window opens and closes on the same day, so
    	// the window is anchored to currentTime's own date.
    	if(startingTime.before(endingTime) )
    	{
    		tempStartTime = currDateTime;
		}
    	else
		{
			Calendar changeDate = DateUtils.cloneCalendar(currentTime);
			changeDate = DateUtils.resetToGivenDate(changeDate, startTime);
			
			// Before the start time on an overnight window, the window that could still be open
			// began the previous day. For example, with 22:00 to 06:00 and a current time of
			// 02:00, changeDate moves back one day.
			if(currDate.before(startingTime.getTime()))
				changeDate.add(Calendar.DATE, -1);
			
			Calendar currOpenTime = Calendar.getInstance();
			Calendar currCloseTime = Calendar.getInstance();
			
			currOpenTime.setTime(changeDate.getTime());
			currCloseTime.setTime(changeDate.getTime());
			// The span between the two "HH:mm" times is under one day, at most 86,400,000 ms. That
			// fits in an int, so intValue() cannot overflow here.
			currCloseTime.add(Calendar.MILLISECOND, DateUtils.getDifference(startingTime.getTime(), endingTime.getTime()).intValue());
    		if(DateUtils.isBetweenDates(currDate, currCloseTime.getTime(), currOpenTime.getTime()))
    		{
    			tempStartTime.setTime(DateUtils.resetToGivenDate(currentTime, startTime).getTime());
    		}
    		else if(DateUtils.isBetweenDates(currDate, nextDayDate.getTime(), currOpenTime.getTime()))
			{
    			if(DateUtils.isBetweenDates(currDate, nextDayDate.getTime(), currCloseTime.getTime()))
    				tempStartTime.setTime(currOpenTime.getTime());
    			else
    				tempStartTime.setTime(DateUtils.resetToGivenDate(DateUtils.cloneCalendar(currentTime), startTime).getTime());
			}
    		else
    			tempStartTime.setTime(DateUtils.resetToGivenDate(DateUtils.cloneCalendar(currentTime), startTime).getTime());
		}
	
		// The window end is always tempStartTime plus the same start-to-end span. Changing how
		// tempStartTime is chosen therefore moves the whole window.
		tempEndTime.setTime(tempStartTime.getTime());
		tempEndTime.add(Calendar.MILLISECOND, DateUtils.getDifference(startingTime.getTime(), endingTime.getTime()).intValue());
		
		boolean isBetween = DateUtils.isBetweenDates(currentTime.getTime() , tempStartTime.getTime(),tempEndTime.getTime());

		// The weekday tested is the day tempStartTime falls on, not currentTime's day. For a
		// window that crosses midnight, that can be the day the window opened. trackingDays holds
		// Calendar.DAY_OF_WEEK values, 1 for Sunday to 7 for Saturday. It is read only when
		// isBetween is true, so it is never touched when the time is outside the window.
		if(isBetween  && !trackingDays.contains(tempStartTime.get(Calendar.DAY_OF_WEEK)))
			return false;
		return isBetween;
	}
	
	public Interface getReportRequest(String reportCode, String reportTitle, String reportFormat
			, GetReportRQ.UserContext userContext, ScheduleType schedule, GetReportRQ.ReportTarget target, String reportTemplateFileName,        
        String requestName, String requestDescription, String query, List<ParameterType> parameters,  
        String reportOutputFormat, String outputReportName, String outputReportPath, String outputOption, String graphType, String executeImmediate) {


		ReportRequestType reportRequest = new ReportRequestType(requestName, requestDescription, query, parameters, new ReportOutput(reportOutputFormat, new ReportOutputType(outputReportName, outputReportPath, outputOption)));
		reportRequest.setPivotSource(graphType);
		GetReportRQ getReportRQ = new GetReportRQ(reportRequest,reportCode, reportTitle, reportFormat
			,userContext, schedule, target, reportTemplateFileName);							           					
		getReportRQ.setExecuteImmidiately(executeImmediate);
		setSecurityData(getReportRQ);
		
		DataInterface dataInterface  = new DataInterface();
		dataInterface.setGetReportRQ(getReportRQ);
		
		Interface i = new Interface();
		i.setDataInterface(dataInterface);
		
		return i;

	}
	
	
	/**
	 * This method creates the following object.
	 * 			GenericInterface
	 * 				|
	 * 		CustomFormInterface
	 * 				|
	 * 		CustomFormEmailRQ (holding the given forms)
	 * 
	 * @param psgfTypes
	 * @return
	 */
	public GenericInterface emailForm(List<CustomFormWrapperType> psgfTypes) {
		/* GenericInterface */
		GenericInterface gi = new GenericInterface();
		
		/* CustomFormInterface */
		CustomFormInterface cfi = new CustomFormInterface();
		gi.setBaseEntityType(cfi);
		
		/* CustomFormEmailRQ */
		CustomFormEmailRQ cferq = new CustomFormEmailRQ();
		setSecurityData(cferq);
		cfi.setBaseOperationType(cferq);
		
		// Same copy into List<BaseEntityData>, with order kept and null input throwing.
		List<BaseEntityData> baseEntityDatas = new ArrayList<BaseEntityData>();
		for (CustomFormWrapperType psgfType : psgfTypes) {
			baseEntityDatas.add(psgfType);
		}
		
		cferq.setBaseEntityDataLists(baseEntityDatas);
		
		return gi;
	}
	
	/**
	 * This method creates the following object.
	 * 			GenericInterface
	 * 				|
	 * 		CustomFieldInterface
	 * 				|
	 * 		CustomEmailBrochureRQ (holding the given fields)
	 *  
	 * @param cftList
	 * @return
	 */
	public GenericInterface emailBrochure(List<CustomFieldWrapperType> cftList) {
		/* GenericInterface */
		GenericInterface gi = new GenericInterface();
		
		/* CustomFieldInterface */
		CustomFieldInterface cfi = new CustomFieldInterface();
		gi.setBaseEntityType(cfi);
		
		/* CustomEmailBrochureRQ */
		CustomEmailBrochureRQ cebrq = new CustomEmailBrochureRQ();
		setSecurityData(cebrq);
		cfi.setBaseOperationType(cebrq);
		
		// The fields are copied into List<BaseEntityData> for the same generics reason, and a null
		// cftList throws.
		List<BaseEntityData> baseEntityDatas = new ArrayList<BaseEntityData>();
		for (CustomFieldWrapperType cft : cftList) {
			baseEntityDatas.add(cft);
		}
		
		cebrq.setBaseEntityDataLists(baseEntityDatas);
		
		return gi;
	}
	
	/**
	 * This method creates the following object.
	 * 			GenericInterface
	 * 				|
	 * 		ItemInterface
	 * 				|
	 * 		ItemInterfaceSearchBySkuRQ (holding the given items)
	 * 
	 * @param items
	 * @return
	 */
	public GenericInterface searchItemBySku(List<com.fenmevia.ids.vo.Item> items) {
		/* GenericInterface */
		GenericInterface gi = new GenericInterface();
		
		/* ItemInterface */
		ItemInterface ii = new ItemInterface();
		gi.setBaseEntityType(ii);
		
		/* ItemInterfaceSearchBySkuRQ */
		ItemInterfaceSearchBySkuRQ iisbsku = new ItemInterfaceSearchBySkuRQ();
		setSecurityData(iisbsku);
		ii.setBaseOperationType(iisbsku);
		
		// The items are copied into List<BaseEntityData> for the same generics reason, and a null
		// items list throws.
		List<BaseEntityData> baseEntityDatas = new ArrayList<BaseEntityData>();
		for (com.fenmevia.ids.vo.Item item : items) {
			baseEntityDatas.add(item);
		}
		
		iisbsku.setBaseEntityDataLists(baseEntityDatas);
		
		return gi;
	}
	
	/**
	 * Create a SearchMerchantRQ request
	 */
	public Interface getSearchByMerchantEmailPhoneDBARequestForMerchantAsCompany(String emailId, String phoneNumber,String dba) {
		SearchMerchantRQ searchData = new SearchMerchantRQ();
		setSecurityData(searchData);
		
		Company companyType = new Company("dumy", null, null);
		// Add Emails
		if (!StringUtil.isNull(emailId) && !"".equals(emailId.trim())) {
			EmailDetails email = new EmailDetails();
			email.setEmail(emailId);
			email.setPrimary("Y");
			List<EmailDetails> emails = new ArrayList<EmailDetails>();
			emails.add(email);
			companyType.setEmailDetails(emails);
		}
		
		// If provided add phone
		if (!StringUtil.isNull(phoneNumber) && !"".equals(phoneNumber.trim())) {
			PhoneDetails phone = new PhoneDetails();
			phone.setNumber(phoneNumber);
			phone.setPrimary("Y");
			List<PhoneDetails> phones = new ArrayList<PhoneDetails>();
			phones.add(phone);
			companyType.setPhoneDetails(phones);
		}
		
		CustomerOrMerchantType customerType = new CustomerOrMerchantType(null, companyType);
		// The search is scoped by this builder's merchantId field.
		Merchant merchantType = new Merchant(customerType, merchantId, null, null, null, null);
		//set dba
		if (!StringUtil.isNull(dba) && !"".equals(dba.trim())) {
			merchantType.setDba(dba);
		}
		SearchData searchDataType = new SearchData();
		
		// Additional Data
		List<ParameterType> additionalDataList = new ArrayList<ParameterType>();
		searchDataType.setLstAdditionalData(additionalDataList);
		ParameterType additionDataType = new ParameterType("SEARCH_CRITERIA", "(MERCHANT_EMAIL) OR (MERCHANT_PHONE) OR (MERCHANT_DBA)", null);
		additionalDataList.add(additionDataType);
				
		searchData.setMerchant(merchantType);
		searchData.setSearchData(searchDataType);
		
		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setSearchRQ(searchData);
		
		Interface i = new Interface();
		i.setMerchantInterface(merchantInterface);
		return i;
	}
	
	/**
	 * Add other account to customer financial details 
	 * @param customer
	 * @param institution
	 * @param accountType
	 * @param accountHolder
	 * @param country
	 * @param accountNumber
	 * @param currency
	 * @param accountNickName
	 * @param routingNumber
	 * @param groupIds
	 * @param transactionNotifications
	 * @param lowBalanceAction
	 * @param khataCreditLimit
	 * @param notificationType
	 */
	public void addOtherAccount(Customer customer, String institution, String accountType, String accountHolder, String country, Integer accountNumber, String currency, String accountNickName, Integer routingNumber, List<Integer> groupIds, List<TransactionNotifications> transactionNotifications, LowBalanceAction lowBalanceAction, Double khataCreditLimit, String notificationType) {

		FinancialDetails fi = createOtherAccount(institution, accountType, accountHolder, country, accountNumber, currency, accountNickName, routingNumber);
		fi.getOtherAccount().setGroupIds(groupIds);
		fi.getOtherAccount().setTransactionNotifications(transactionNotifications);
		fi.getOtherAccount().setLowBalanceAction(lowBalanceAction);
		fi.getOtherAccount().setKhataCreditLimit(khataCreditLimit);
		// The due notification is attached only for a non-empty notificationType. A
		// whitespace-only value still counts as present.
		if(notificationType != null && !"".equals(notificationType)) {
			DueNotificationType dueNotificationType = new DueNotificationType();
			dueNotificationType.setNotificationFrequency(notificationType);
			fi.getOtherAccount().setNotificationType(dueNotificationType);
		}

		// The list is created and attached to the customer before the add, so the new account
		// always ends up on the customer. Accounts are appended, and repeated calls add
		// duplicates.
		List<FinancialDetails> finacialDetails = customer.getFinancialDetails();
		if (finacialDetails == null) {
			finacialDetails = new ArrayList<FinancialDetails>();
			customer.setFinancialDetails(finacialDetails);
		}
		
		finacialDetails.add(fi);
	}
	
	public Interface getReportRequest(
			String reportCode, String reportTitle, String reportFormat
			, List<ParameterType> parameters,  String reportOutputFormat,
			PaginationType paginationData) {
		// The report output flags here are fixed, and only the output format comes from the
		// caller.
		ReportRequestType reportRequest = new ReportRequestType(reportCode, reportTitle, reportFormat,
        		parameters, new ReportOutput("N", new ReportOutputType("Y", reportOutputFormat)));
		
		GetReportRQ getReportRQ = new GetReportRQ(reportRequest);
		getReportRQ.setPagingData(paginationData);
		
		setSecurityData(getReportRQ);

		DataInterface dataInterface  = new DataInterface();
		dataInterface.setGetReportRQ(getReportRQ);
		
		Interface i = new Interface();
		i.setDataInterface(dataInterface);
		
		return i;
		
	}
	
	
	
	/**
	 * Create ChangeCurrentLocationRQ request
	 * 
	 * @param customerCode
	 * @param address
	 * @return
	 */
	public Interface getChangeCurrentLocationRequest(String customerCode, Address address) {
		Customer customer = createCustomerTemplate();
		customer.setCustomerCode(customerCode);
		ChangeCurrentLocationRQ changeCurrentLocationRQ = new ChangeCurrentLocationRQ(customer, address);
		setSecurityData(changeCurrentLocationRQ);
		changeCurrentLocationRQ.setCustomer(customer);
		Interface i = new Interface();
		CustomerInterface customerInterface = new CustomerInterface();
		customerInterface.setChangeCurrentLocationRQ(changeCurrentLocationRQ);
		i.setCustomerInterface(customerInterface);
		return i;
	}	
	
	// Aadhaar OTP request without phone number
	public Interface buildGenerateOTPRequest(String uid, String customerCode) {
		// Uses "AADHAR" as optFor with no phone, so only the uid and customer code can put the
		// customer on the request.
		return buildGenerateOTPRequest( uid,  customerCode, "AADHAR", null);
	}
	
	public Interface buildGenerateOTPRequest(String uid, String customerCode,String optFor,String phoneNumber) {
		Customer customer = createCustomerTemplate();

		if (customerCode != null) {
			customer.setCustomerCode(customerCode);
		}
		//add phone details
		if(phoneNumber != null && !"".equals(phoneNumber.trim())) {
			Person person = new Person();
			List<PhoneDetails> phoneList = new ArrayList<PhoneDetails> ();
			PhoneDetails phone = new PhoneDetails();
			phone.setNumber(phoneNumber);
			phoneList.add(phone);
			person.setPhoneDetails(phoneList);
			CustomerOrMerchantType customerOrMerchantType =new CustomerOrMerchantType();
			customerOrMerchantType.setPerson(person);
			customer.setCustomerType(customerOrMerchantType);
		}
		GenerateOTPRQ rq = new GenerateOTPRQ();
		setSecurityData(rq);

		// The UID is added after the phone branch on purpose. That branch replaces the customer
		// type, so the identification lands on the person that now carries the phone number.
		if (uid != null) {
			// add aadhaar number
			addUIDIdentification(customer.getCustomerType().getPerson(), uid, null, "IND");
		}
		
		// customer and optFor are set only if uid, customer code or a non-empty phone is given
		if( uid != null || customerCode != null || (phoneNumber != null && !"".equals(phoneNumber.trim()))) {
			rq.setCustomer(customer);
			rq.setOptFor(optFor);
		}

		Interface i = new Interface();
		CustomerInterface customerInterface = new CustomerInterface();
		customerInterface.setGenerateOTPRQ(rq);
		i.setCustomerInterface(customerInterface);
		return i;
	}
	
	public Interface buildGenerateOTPRequest(String uid, String customerCode,String optFor,String phoneNumber, String customerLocale,List< ParameterType> additionalData) {
		Customer customer = createCustomerTemplate();

		if (customerCode != null) {
			customer.setCustomerCode(customerCode);
		}
		//add phone details
		if(phoneNumber != null && !"".equals(phoneNumber.trim())) {
			Person person = new Person();
			List<PhoneDetails> phoneList = new ArrayList<PhoneDetails> ();
			PhoneDetails phone = new PhoneDetails();
			phone.setNumber(phoneNumber);
			phoneList.add(phone);
			person.setPhoneDetails(phoneList);
			CustomerOrMerchantType customerOrMerchantType =new CustomerOrMerchantType();
			customerOrMerchantType.setPerson(person);
			customer.setCustomerType(customerOrMerchantType);
		}
		GenerateOTPRQ rq = new GenerateOTPRQ();
		setSecurityData(rq);

		if (uid != null) {
			// add aadhaar number
			addUIDIdentification(customer.getCustomerType().getPerson(), uid, null, "IND");
		}
		
		// customer and optFor are set only if uid, customer code or a non-empty phone is given
		if( uid != null || customerCode != null || (phoneNumber != null && !"".equals(phoneNumber.trim()))) {
			rq.setCustomer(customer);
			rq.setOptFor(optFor);
		}
		
		// Non-null additionalData attaches the customer and optFor even when no uid, code or phone
		// was given. customerLocale is set in every case.
		if( additionalData != null ) {
			rq.setAdditionalData(additionalData);
			rq.setOptFor(optFor);
			rq.setCustomer(customer);
		}
		rq.setCustomerLocale(customerLocale);

		Interface i = new Interface();
		CustomerInterface customerInterface = new CustomerInterface();
		customerInterface.setGenerateOTPRQ(rq);
		i.setCustomerInterface(customerInterface);
		return i;
	}
	
	public Interface buildGenerateOTPRequestEmail(String uid, String customerCode,String optFor,String phoneNumber,String customerLocale,List< ParameterType> additionalData, String email) {
		Customer customer = createCustomerTemplate();

		if (customerCode != null) {
			customer.setCustomerCode(customerCode);
		}
		//add email details
		if(email != null && !"".equals(email.trim())) {
			Person person = new Person();
			List<EmailDetails> emailList = new ArrayList<EmailDetails> ();
			EmailDetails emailDetails = new EmailDetails();
			emailDetails.setEmail(email);
			emailList.add(emailDetails);
			person.setEmail(emailList);
			CustomerOrMerchantType customerOrMerchantType =new CustomerOrMerchantType();
			customerOrMerchantType.setPerson(person);
			customer.setCustomerType(customerOrMerchantType);
		}
		GenerateOTPRQ rq = new GenerateOTPRQ();
		setSecurityData(rq);

		if (uid != null) {
			// add aadhaar number
			addUIDIdentification(customer.getCustomerType().getPerson(), uid, null, "IND");
		}
		
		// customer and optFor are set only if uid, customer code or a non-empty email is given
		if( uid != null || customerCode != null || (email != null && !"".equals(email.trim()))) {
			rq.setCustomer(customer);
			rq.setOptFor(optFor);
		}
		
		// As in the phone variant, additionalData forces customer and optFor onto the request.
		if( additionalData != null ) {
			rq.setAdditionalData(additionalData);
			rq.setOptFor(optFor);
			rq.setCustomer(customer);
		}
		rq.setCustomerLocale(customerLocale);

		Interface i = new Interface();
		CustomerInterface customerInterface = new CustomerInterface();
		customerInterface.setGenerateOTPRQ(rq);
		i.setCustomerInterface(customerInterface);
		return i;
	}
	
	/**
	 * Builds a merchant OTP request. An account number adds one financial-details entry holding a
	 * single account.
	 */
	public Interface buildGenerateMerchantOTPRequest(String uid,Integer merchantId,String optFor,String bankName,String accountNumber,String accountId,String updateType,String isDefault,String msgLocale,List<ParameterType> additionalData){
		
		Merchant merchant= createMerchantTemplate();
		if(merchantId!=null){
			merchant.setMerchantId(merchantId);
		}
		
		if(accountNumber != null && !"".equals(accountNumber.trim())){
			Person person = new Person();
			CustomerOrMerchantType customerOrMerchantType = new CustomerOrMerchantType();
			customerOrMerchantType.setPerson(person);
			
			// Set the customer type to merchant.
			merchant.setMerchantType(customerOrMerchantType);
			List<FinancialDetails> FinancialDetailsList = new ArrayList<FinancialDetails>();
			FinancialDetails fineDetails = new FinancialDetails();
			AccountData accountData = new AccountData();
			if(bankName != null){
				accountData.setBankName(bankName);
			}
			accountData.setAccountNumber(accountNumber);
			// Without an update type, the account type and default flag stay unset, and only the
			// bank name and number are sent.
			if (updateType != null) {
				accountData.setUpdateType(updateType);
				// The account id is read only for an UPDATE (matched ignoring case), and only when
				// it is non-empty. It must then be a decimal integer, or Integer.parseInt throws
				// NumberFormatException. For example, "42" sets 42.
				if (StringUtils.equalsIgnoreCase(updateType, "UPDATE")) {
					if(!StringUtils.isEmpty(accountId))
						accountData.setAccountId(Integer.parseInt(accountId));
				}
				accountData.setAccountType("Default");
				accountData.setIsDefault(isDefault);	
			}
			fineDetails.setAccountData(accountData);
			FinancialDetailsList.add(fineDetails);
			merchant.setFinancialDetails(FinancialDetailsList);
		}
		GenerateMerchantOTPRQ rq = new GenerateMerchantOTPRQ();
		setSecurityData(rq);
		
		if(uid  != null){
			// The UID goes onto the person held by the merchant type. When an account number was
			// given, that is the fresh Person set above. Otherwise it is whatever person the
			// template's merchant type holds.
			addUIDIdentification(merchant.getMerchantType().getPerson(),uid,null,"IND");
			
		}if (uid  != null || merchantId != null || (accountNumber != null && !"".equals(accountNumber.trim()))) {
			rq.setMerchant(merchant);
			rq.setOptFor(optFor);
		}
		// Additional data attaches the merchant and purpose even when no identifier was given, so
		// the merchant may go out with only template values.
		if (additionalData!= null) {
			rq.setAdditionalData(additionalData);
			rq.setOptFor(optFor);
			rq.setMerchant(merchant);

		}
		rq.setMerchantLocale(msgLocale);
		Interface customerInterface = new Interface();
		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setGenerateMerchantOTPRQ(rq);
		customerInterface.setMerchantInterface(merchantInterface);
		return customerInterface;
	}

	public Interface buildGenerateOTPRequest(String uid,String customerCode,String optFor){
		
		Customer customer= createCustomerTemplate();
		if(customerCode!=null){
			customer.setCustomerCode(customerCode);
		}
		
		// The customer and OTP purpose are attached only when a UID or customer code is given.
		// Otherwise neither is set.
		GenerateOTPRQ rq = new GenerateOTPRQ();
		setSecurityData(rq);
		
		if(uid!=null){
			addUIDIdentification(customer.getCustomerType().getPerson(),uid,null,"IND");
		}
		if(uid!=null || customerCode!=null){
			rq.setCustomer(customer);
			rq.setOptFor(optFor);
		}
		
		Interface customerInterface = new Interface();
		CustomerInterface ci = new CustomerInterface();
		ci.setGenerateOTPRQ(rq);
		customerInterface.setCustomerInterface(ci);
		return customerInterface;
	}
	
	public Interface buildGenerateMobileVerificationRequest(String mobileNumber,String alternateMobileNumber,String emailId) {
		GenerateMobileVerificationCodeRQ rq = new GenerateMobileVerificationCodeRQ();
		setSecurityData(rq);
		if (!StringUtil.isNull(mobileNumber)) {
			rq.setMobileNumber(mobileNumber);
		}
		if(!StringUtil.isNull(emailId)){
			rq.setEmailId(emailId);
		}
		// The alternate number is checked only against null, unlike the other two fields. Any
		// non-null value, including an empty string, is passed on.
		if(alternateMobileNumber!=null) {
			rq.setAlternateMobileNumber(alternateMobileNumber);
		}
		
		Interface customerInterface = new Interface();
		CustomerInterface ci = new CustomerInterface();
		ci.setGenerateMobileVerificationCodeRQ(rq);
		customerInterface.setCustomerInterface(ci);
		
		return customerInterface;
	}
	
	public Interface buildVerifyMobileVerificationRequest(String mobileNumber,String code,String emailId) {
		VerifyMobileVerificationCodeRQ rq = new VerifyMobileVerificationCodeRQ();
		setSecurityData(rq);
		// All three values are set unconditionally, so nulls are passed through as given.
		rq.setMobileNumber(mobileNumber);
		rq.setVerificationCode(code);
		rq.setEmailId(emailId);
		Interface customerInterface = new Interface();
		CustomerInterface ci = new CustomerInterface();
		ci.setVerifyMobileVerificationCodeRQ(rq);
		customerInterface.setCustomerInterface(ci);
		
		return customerInterface;
	}
	
	public Interface buildBFDWithAadharRequest(Person person,String uid,String hardwareId,String peripheralId,String ipAddress) {
		// The UID identification is added to the caller's Person object itself, which then becomes
		// the customer's person.
		addUIDIdentification(person, uid, null, "IND");
		Customer customer = new Customer();
		CustomerOrMerchantType customerType = new CustomerOrMerchantType();
		customer.setCustomerType(customerType);
		customerType.setPerson(person);
		BfdRQ rq = new BfdRQ();
		rq.setCustomer(customer);
		// Security data is filled in first. The peripheral, hardware and IP fields are then
		// written onto that same object through the getter, so these calls must stay in this
		// order.
		setSecurityData(rq);
		rq.getSecurityData().setPeripheralID(peripheralId);
		rq.getSecurityData().setHardwareId(hardwareId);
		rq.getSecurityData().setIPAddress(ipAddress);
		
		Interface customerInterface = new Interface();
		CustomerInterface ci = new CustomerInterface();
		ci.setBfdRQ(rq);
		customerInterface.setCustomerInterface(ci);
		
		return customerInterface;
	}

	
	public GenericInterface createProductFavorite(List<CustomFieldWrapperType> customFieldWrappers) {
		GenericInterface genericInterface = new GenericInterface();
		CustomFieldInterface customFieldInterface = new CustomFieldInterface();
		genericInterface.setBaseEntityType(customFieldInterface);
		ProductFavoriteRQ productFavoriteRQ = new ProductFavoriteRQ();
		setSecurityData(productFavoriteRQ);
		customFieldInterface.setBaseOperationType(productFavoriteRQ);
		List<BaseEntityData> baseEntityDataList = new ArrayList<>();
		// Each wrapper is copied into a List of BaseEntityData because Java generics are
		// invariant. A List of CustomFieldWrapperType cannot be passed where a List of
		// BaseEntityData is expected. A null list throws NullPointerException here, and an empty
		// one sends an empty list.
		for (CustomFieldWrapperType customFieldWrapperType : customFieldWrappers) {
			baseEntityDataList.add(customFieldWrapperType);
		}
		productFavoriteRQ.setBaseEntityDataLists(baseEntityDataList);
		return genericInterface;
	}
	/**
	 * Wraps the given secret data list unchanged in an employee security-data update.
	 */
	public Interface createUpdateSecretDataRQ(List<SecretData> secretDataList) {
		EmployeeUpdateSecurityDataRQ rq = new EmployeeUpdateSecurityDataRQ();
		setSecurityData(rq);
		rq.setSecretData(secretDataList);
		EmployeeInterface ei = new EmployeeInterface();
		ei.setUpdateSecurityDataRQ(rq);
		Interface i = new Interface();
		i.setEmployeeInterface(ei);
		return i;
	}
	public String getApplicationVersion() {
		return applicationVersion;
	}
	public void setApplicationVersion(String applicationVersion) {
		this.applicationVersion = applicationVersion;
	}
	
	public Interface getImageForGivenImageTypes(String entityType,Integer entityId, List<String> imageTypeList){
		ImageData imageData = new ImageData();
		ImageFor imageFor = new ImageFor();
		imageFor.setEntityId(entityId);
		imageFor.setEntityType(entityType);
		List<Image> imageList = new ArrayList<Image>();
		// A null or empty type list sends an empty image list, not null. Each requested type
		// becomes one image entry with a fixed format and data string.
		if(imageTypeList!=null && imageTypeList.size()>0){
			for(String imageType : imageTypeList){
				Image image = new Image();
				image.setType(imageType);
				image.setFormat("JPEG");
				image.setDataAsString("Data");
				imageList.add(image);
			}
		}
		imageData.setImageFor(imageFor);
		imageData.setImages(imageList);
		GetImageDataRQ request = new GetImageDataRQ();
		setSecurityData(request);
		request.setImageData(imageData);
		DataInterface dataInterface = new DataInterface();
		dataInterface.setGetImageDataRQ(request);
		Interface iface = new Interface();
		iface.setDataInterface(dataInterface);
		return iface;
	}
	
	
	public Interface getRequestForPurchase(
			Customer customer,
			Integer merchantId, String deviceId, List<Order> orders,Double amount, Double fee, String feeType, 
			List<FinancialDetails> financialDetails,String currencyCode,String countryCode,String clientTransactionId,ScheduleType scheduleType,List<String> offerCodes,
			TransactionAdditionalDiscount transactionAdditionalDiscount,Double tip,List<TransactionImage> transactionImages,String forceAuthorization,String servingEmployeeId,String comments,List<OfferPointDetails> offerPointDetailsList,Double discountAmount,
			List<StorePointDetails> storePointDetailsList,String transactionProcessVerified,String transactionStatus,PotentialFraudDetetction potentialFraudDetetction)
	 {
		
		Transaction transactionVO = new Transaction();	
		transactionVO.setClientTransactionId(clientTransactionId);
		transactionVO.setType("PURCHASE");
		transactionVO.setAmount(amount);
		transactionVO.setComments(comments);
		transactionVO.setTransactionProcessVerified(transactionProcessVerified);
		// Force authorization is set only when it is not null by StringUtil.isNull and is
		// non-blank after trimming. The untrimmed value is stored.
		if(!(StringUtil.isNull(forceAuthorization)) && !"".equals(forceAuthorization.trim())) {
			transactionVO.setForceAuthorization(forceAuthorization);
		}
		// A fee is attached only with a non-null amount and a non-empty type. A fee of 2.5 with
		// type "" sends no fee at all.
		if(fee != null && feeType != null && !"".equals(feeType)) {
			transactionVO.setFees(new Transaction.Fee(fee.doubleValue(), feeType));
		}
		// The timestamp is taken when the request is built, not when it is sent.
		transactionVO.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transactionVO.setCurrencyCode(currencyCode);
		transactionVO.setCountryCode(countryCode);
		transactionVO.setOffercodes(offerCodes);
		transactionVO.setServingEmplyeeId(servingEmployeeId);
		transactionVO.setPotentialFraudDetetction(potentialFraudDetetction);
		// A non-blank status is stored trimmed. For example, " OPEN " is sent as "OPEN".
		if(!(StringUtil.isNull(transactionStatus)) && !"".equals(transactionStatus.trim())) {
			transactionVO.setTransactionStatus(transactionStatus.trim());	
		}
		transactionVO.setTransactionAddtionalDiscount(transactionAdditionalDiscount);
		transactionVO.setTransactionImages(transactionImages);
		if(tip != null){
			transactionVO.setTip(tip);
		}
		if(offerPointDetailsList != null){
			transactionVO.setOfferPointsDetailsList(offerPointDetailsList);
		}
		if(storePointDetailsList != null){
			transactionVO.setStorePointDetailsList(storePointDetailsList);
		}
		if(discountAmount != null){
			transactionVO.setDiscountAmount(discountAmount);
		}
		
		
		CustomerData customerVO = null;
		// Only the code, type and transaction security are carried from the customer. A null
		// customer leaves the request's customer null.
		if(customer != null){
			customerVO = new CustomerData();
			if(customer.getCustomerCode() != null){
				customerVO.setCustomerCode(customer.getCustomerCode());
			}
			customerVO.setCustomerType(customer.getCustomerType());
			customerVO.setTransactionSecurity(customer.getTransactionSecurity());
		}
		Location location = null;
		// A location is sent only when a merchant id or a device id is given. Otherwise it stays
		// null rather than empty.
		if(merchantId != null || deviceId != null){
			location = new Location();
			location.setMerchantId(merchantId);
			location.setDeviceId(deviceId);
		}
		SaleRQ saleRQ = new SaleRQ();
		setSecurityData(saleRQ);
		saleRQ.setTransaction(transactionVO);
		saleRQ.setLocation(location);
		saleRQ.setCustomer(customerVO);
		saleRQ.setOrders(orders);
		saleRQ.setFinancialDetails(financialDetails);
		saleRQ.setScheduleType(scheduleType);
		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setSaleRQ(saleRQ);
		Interface iface = new Interface();
		iface.setTransactionInterface(transactionInterface);
		return iface;
	}
	
	
	/**
	 * Builds a sale request around a transaction the caller has already filled in. No type,
	 * timestamp or fee is added here.
	 */
	public Interface getRequestForPurchase(Customer customer, Transaction transaction, List<Order> orders,
			List<FinancialDetails> financialDetails,
			ScheduleType scheduleType, List<TransactionImage> transactionImages,
			List<OfferPointDetails> offerPointDetailsList,List<StorePointDetails> storePointDetailsList,PotentialFraudDetetction potentialFraudDetetction,Integer merchantId, String deviceId) {
		
		
		CustomerData customerData = null;
		if(customer != null){
			customerData = new CustomerData();
			if(customer.getCustomerCode() != null){
				customerData.setCustomerCode(customer.getCustomerCode());
			}
			customerData.setCustomerType(customer.getCustomerType());
			customerData.setTransactionSecurity(customer.getTransactionSecurity());
		}
		Location location = null;
		if(merchantId != null || deviceId != null){
			location = new Location();
			location.setMerchantId(merchantId);
			location.setDeviceId(deviceId);
		}
		SaleRQ saleRQ = new SaleRQ();
		setSecurityData(saleRQ);
		saleRQ.setTransaction(transaction);
		saleRQ.setLocation(location);
		saleRQ.setCustomer(customerData);
		saleRQ.setOrders(orders);
		saleRQ.setFinancialDetails(financialDetails);
		saleRQ.setScheduleType(scheduleType);
		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setSaleRQ(saleRQ);
		Interface iface = new Interface();
		iface.setTransactionInterface(transactionInterface);
		return iface;
	}
	
	
	
	/**
	 * Builds a transaction update request. It carries the given transaction and financial details,
	 * with the same customer subset as a sale.
	 */
	public Interface getRequestForTransactionUpdateByCustomer(Customer customer,Transaction transaction,List<FinancialDetails> financialDetails) {
		CustomerData customerData = null;
		if(customer != null){
			customerData = new CustomerData();
			if(customer.getCustomerCode() != null){
				customerData.setCustomerCode(customer.getCustomerCode());
			}
			customerData.setCustomerType(customer.getCustomerType());
			customerData.setTransactionSecurity(customer.getTransactionSecurity());
		}
		UpdateRQ updateRQ = new UpdateRQ();
		setSecurityData(updateRQ);
		updateRQ.setTransaction(transaction);
		updateRQ.setCustomer(customerData);
		updateRQ.setFinancialDetails(financialDetails);
		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setUpdateRQ(updateRQ);
		Interface iface = new Interface();
		iface.setTransactionInterface(transactionInterface);
		return iface;
	}
	
	/**
	 * Builds an authorization request. It mirrors the purchase builder but has no
	 * force-authorization, status, points, discount or fraud fields.
	 */
	public Interface getRequestForPurchaseAuth(Customer customer,Integer merchantId, String deviceId, List<Order> orders,Double amount, Double fee, String feeType, List<FinancialDetails> financialDetails,String currencyCode,String countryCode,String clientTransactionId,ScheduleType scheduleType,List<String> offerCodes,
			TransactionAdditionalDiscount transactionAdditionalDiscount,Double tip,List<TransactionImage> transactionImages,String servingEmployeeId,String comments) {
		Transaction transactionVO = new Transaction();	
		transactionVO.setClientTransactionId(clientTransactionId);
		transactionVO.setType("PURCHASE");
		transactionVO.setAmount(amount);
		transactionVO.setComments(comments);
		if(fee != null && feeType != null && !"".equals(feeType)) {
			transactionVO.setFees(new Transaction.Fee(fee.doubleValue(), feeType));
		}
		transactionVO.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transactionVO.setCurrencyCode(currencyCode);
		transactionVO.setCountryCode(countryCode);
		transactionVO.setOffercodes(offerCodes);
		transactionVO.setServingEmplyeeId(servingEmployeeId);
		transactionVO.setTransactionAddtionalDiscount(transactionAdditionalDiscount);
		transactionVO.setTransactionImages(transactionImages);
		if(tip != null){
			transactionVO.setTip(tip);
		}
		
		CustomerData customerVO = null;
		if(customer != null){
			customerVO = new CustomerData();
			// The customer code is copied even when null. The purchase builders skip null codes.
			customerVO.setCustomerCode(customer.getCustomerCode());
			customerVO.setCustomerType(customer.getCustomerType());
			customerVO.setTransactionSecurity(customer.getTransactionSecurity());
		}
		Location location = null;
		if(merchantId != null || deviceId != null){
			location = new Location();
			location.setMerchantId(merchantId);
			location.setDeviceId(deviceId);
		}
		AuthRQ authRQ = new AuthRQ();
		setSecurityData(authRQ);
		authRQ.setTransaction(transactionVO);
		authRQ.setLocation(location);
		authRQ.setCustomer(customerVO);
		authRQ.setOrders(orders);
		authRQ.setFinancialDetails(financialDetails);
		authRQ.setScheduleType(scheduleType);
		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setAuthRQ(authRQ);
		Interface iface = new Interface();
		iface.setTransactionInterface(transactionInterface);
		return iface;
	}
	
	/**
	 * Builds a settle request against an existing transaction id. Unlike sale and authorization,
	 * it carries no orders or schedule type.
	 */
	public Interface getRequestForPurchaseSettle(Customer customer,
			Integer merchantId, String deviceId,Double amount, Double fee, String feeType, 
			List<FinancialDetails> financialDetails,String currencyCode,String countryCode,List<String> offerCodes,
			TransactionAdditionalDiscount transactionAdditionalDiscount,Double tip,String transactionId,Double discountAmount,String servingEmployeeId,String comments
	) {
		
		
		Transaction transactionVO = new Transaction();
		// The transaction id must be a decimal integer string. A null or non-numeric value makes
		// Integer.parseInt throw NumberFormatException before any request is built.
		transactionVO.setTransactionId(Integer.parseInt(transactionId));
		transactionVO.setType("PURCHASE");
		transactionVO.setAmount(amount);
		transactionVO.setComments(comments);
		transactionVO.setServingEmplyeeId(servingEmployeeId);
		if(fee != null && feeType != null && !"".equals(feeType)) {
			transactionVO.setFees(new Transaction.Fee(fee.doubleValue(), feeType));
		}
		transactionVO.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transactionVO.setCurrencyCode(currencyCode);
		transactionVO.setCountryCode(countryCode);
		transactionVO.setOffercodes(offerCodes);
		transactionVO.setTransactionAddtionalDiscount(transactionAdditionalDiscount);
		// The discount is set even when null. The purchase builder sets it only when non-null.
		transactionVO.setDiscountAmount(discountAmount);
		if(tip != null){
			transactionVO.setTip(tip);
		}
		
		CustomerData customerVO = null;
		if(customer != null){
			customerVO = new CustomerData();
			customerVO.setCustomerCode(customer.getCustomerCode());
			customerVO.setCustomerType(customer.getCustomerType());
			customerVO.setTransactionSecurity(customer.getTransactionSecurity());
		}
		Location location = null;
		if(merchantId != null || deviceId != null){
			location = new Location();
			location.setMerchantId(merchantId);
			location.setDeviceId(deviceId);
		}
		SettleRQ settleRQ = new SettleRQ();
		setSecurityData(settleRQ);
		settleRQ.setTransaction(transactionVO);
		settleRQ.setLocation(location);
		settleRQ.setCustomer(customerVO);
		settleRQ.setFinancialDetails(financialDetails);
		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setSettleRQ(settleRQ);
		Interface iface = new Interface();
		iface.setTransactionInterface(transactionInterface);
		return iface;
	}
	
	/**
	 * Creates a tax type for one company. The merchant item, category and sub-category ids limit
	 * where it applies unless applyToAll is "true".
	 */
	public GenericInterface createTaxType(List<TaxInfo> taxInfos,List<Integer> merchantItemIds,List<Integer> categoryIds,List<Integer> subCategoryIds,String applyToAll,Integer companyId) {
		GenericInterface genericInterface = new GenericInterface();
		ItemInterface ii = new ItemInterface();
		genericInterface.setBaseEntityType(ii);
		ItemInterfaceCreateTaxTypeRQ rq = new ItemInterfaceCreateTaxTypeRQ();
		setSecurityData(rq);
		ii.setBaseOperationType(rq);
		
		List<BaseEntityData> baseEntityDataList = new ArrayList<>();
		com.fenmevia.ids.vo.Item item= new com.fenmevia.ids.vo.Item();
		item.setCompanyId(companyId);
		
		ItemTax itemTax = new ItemTax();
		ItemTaxApplicationCriteria applicationCriteria = new ItemTaxApplicationCriteria();
		applicationCriteria.setMerchantItemIds(merchantItemIds);
		applicationCriteria.setCategoryIds(categoryIds);
		applicationCriteria.setSubCategoryIds(subCategoryIds);
		// Only the exact lowercase string "true" applies the tax to all items. "TRUE", "yes" or
		// null all give N.
		if("true".equals(applyToAll)) {
			applicationCriteria.setIsApplyToAll(com.fenmevia.ids.vo.BooleanType.Y);
		}else {
			applicationCriteria.setIsApplyToAll(com.fenmevia.ids.vo.BooleanType.N);
		}
		
		itemTax.setTaxApplicableItems(applicationCriteria);
		itemTax.setTaxInfos(taxInfos);
		
		item.setItemTax(itemTax);
		baseEntityDataList.add(item);
		rq.setBaseEntityDataLists(baseEntityDataList);
		return genericInterface;
	}
	
	/**
	 * Sends the given tax infos for one company, with no application criteria.
	 */
	public GenericInterface updateTaxType(List<TaxInfo> taxInfos,Integer companyId) {
		GenericInterface genericInterface = new GenericInterface();
		ItemInterface ii = new ItemInterface();
		genericInterface.setBaseEntityType(ii);
		ItemInterfaceUpdateTaxTypeRQ rq = new ItemInterfaceUpdateTaxTypeRQ();
		setSecurityData(rq);
		ii.setBaseOperationType(rq);
		
		List<BaseEntityData> baseEntityDataList = new ArrayList<>();
		com.fenmevia.ids.vo.Item item= new com.fenmevia.ids.vo.Item();
		item.setCompanyId(companyId);
		
		ItemTax itemTax = new ItemTax();
		itemTax.setTaxInfos(taxInfos);
		item.setItemTax(itemTax);
		baseEntityDataList.add(item);
		rq.setBaseEntityDataLists(baseEntityDataList);
		return genericInterface;
	}
	
	/**
	 * Deletes by tax type alone. It sends a single TaxInfo with only the type set.
	 */
	public GenericInterface deleteTaxType(String taxType,Integer companyId) {
		GenericInterface genericInterface = new GenericInterface();
		ItemInterface ii = new ItemInterface();
		genericInterface.setBaseEntityType(ii);
		ItemInterfaceDeleteTaxTypeRQ rq = new ItemInterfaceDeleteTaxTypeRQ();
		setSecurityData(rq);
		ii.setBaseOperationType(rq);
		
		List<BaseEntityData> baseEntityDataList = new ArrayList<>();
		com.fenmevia.ids.vo.Item item= new com.fenmevia.ids.vo.Item();
		item.setCompanyId(companyId);
		
		ItemTax itemTax = new ItemTax();
		
		List<TaxInfo> taxInfos=new ArrayList<>();
		TaxInfo taxInfo=new TaxInfo();
		taxInfo.setTaxType(taxType);
		taxInfos.add(taxInfo);
		itemTax.setTaxInfos(taxInfos);
		
		item.setItemTax(itemTax);
		baseEntityDataList.add(item);
		rq.setBaseEntityDataLists(baseEntityDataList);
		
		return genericInterface;
	}
	
	/**
	 * Creates a tax type that always applies to all items, with no id lists.
	 */
	public GenericInterface createTaxTypeWithApplyToAll(List<TaxInfo> taxInfos,Integer companyId,boolean applyToAll) {
		GenericInterface genericInterface = new GenericInterface();
		ItemInterface ii = new ItemInterface();
		genericInterface.setBaseEntityType(ii);
		ItemInterfaceCreateTaxTypeRQ rq = new ItemInterfaceCreateTaxTypeRQ();
		setSecurityData(rq);
		ii.setBaseOperationType(rq);
		
		List<BaseEntityData> baseEntityDataList = new ArrayList<>();
		com.fenmevia.ids.vo.Item item= new com.fenmevia.ids.vo.Item();
		item.setCompanyId(companyId);
		
		ItemTax itemTax = new ItemTax();
		itemTax.setTaxInfos(taxInfos);
		
		ItemTaxApplicationCriteria applicationCriteria = new ItemTaxApplicationCriteria();
		applicationCriteria.setIsApplyToAll(com.fenmevia.ids.vo.BooleanType.Y);
		itemTax.setTaxApplicableItems(applicationCriteria);
		item.setItemTax(itemTax);
		baseEntityDataList.add(item);
		rq.setBaseEntityDataLists(baseEntityDataList);
		return genericInterface;
	}
	
	/**
	 * Same as the five-argument form with a null resultOrder, so no RESULT_ORDER parameter is
	 * sent.
	 */
	public Interface getTransactionSummaryReportDetailsOfServingEmployee(String createTime,String modifiedTime, PaginationType pageNumberData,String servingEmpId) {
		return getTransactionSummaryReportDetailsOfServingEmployee( createTime,modifiedTime, pageNumberData, servingEmpId,null);
	}
	
	public Interface getTransactionSummaryReportDetailsOfServingEmployee(String createTime,String modifiedTime, PaginationType pageNumberData,String servingEmpId,String resultOrder) {

		SearchRQ searchRQ = new SearchRQ();
		this.setSecurityData(searchRQ);
		SearchData srchData = new SearchData();
		List<ParameterType> lstParameterType = new ArrayList<ParameterType>();
		List<String> criteria = new ArrayList<String>();
		// A null or empty servingEmpId adds neither the parameter nor its criteria entry, and the
		// search is then left without SEARCH_CRITERIA.
		if (servingEmpId != null && !"".equals(servingEmpId)) {
			ParameterType pt = new ParameterType("TRANSACTION_SERVING_EMP_ID", servingEmpId,null);
			lstParameterType.add(pt);
			criteria.add("(TRANSACTION_SERVING_EMP_ID)");
		}

		// The date range depends only on createTime. A modifiedTime given without createTime is
		// ignored, and a createTime without modifiedTime sets a start but no end.
		if (createTime != null && !"".equals(createTime)) {
			ParameterType pt = new ParameterType("SEARCH_TIME_FLAG", "TRANSACTION_DATE_RANGE", null);
			lstParameterType.add(pt);
			srchData.setStartTimestamp(createTime);
			if (modifiedTime != null && !"".equals(modifiedTime)) {
				srchData.setEndTimestamp(modifiedTime);
			}
		}
		// Only the serving employee goes into the criteria string. For example, one id gives
		// "(TRANSACTION_SERVING_EMP_ID)", while the time window travels through SEARCH_TIME_FLAG
		// and the timestamps instead.
		if (!criteria.isEmpty()) {
			String criteriaString = StringUtil.join(criteria, " AND ");
			ParameterType pt = new ParameterType("SEARCH_CRITERIA", criteriaString,null);
			lstParameterType.add(pt);
		}
		if(!StringUtil.isNull(resultOrder)) {
			ParameterType pt = new ParameterType("RESULT_ORDER", resultOrder,null);
			lstParameterType.add(pt);
		}
		srchData.setLstAdditionalData(lstParameterType);
		searchRQ.setSearchData(srchData);
		if (pageNumberData != null) {
			searchRQ.setPagingData(pageNumberData);
		}

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setSearchRQ(searchRQ);
		Interface itf = new Interface();
		itf.setTransactionInterface(transactionInterface);
		return itf;
	}
	
	/**
	 * Sends one Item that carries the company id, the distributor and the whole order item list,
	 * not one entity per order item.
	 */
	public GenericInterface createBulkOrder(com.fenmevia.ids.vo.Company comp, List<OrderItems> orderItems, Integer compId) {
		GenericInterface genericInterface = new GenericInterface();

		ItemInterface itemInterface = new ItemInterface();
		genericInterface.setBaseEntityType(itemInterface);

		ItemInterfaceBulkOrderCreateRQ bulkOrderCreateRQ = new ItemInterfaceBulkOrderCreateRQ();
		this.setSecurityData(bulkOrderCreateRQ);
		itemInterface.setBaseOperationType(bulkOrderCreateRQ);

		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
		com.fenmevia.ids.vo.Item routingInputs = new com.fenmevia.ids.vo.Item();
		
		routingInputs.setCompanyId(compId);
		routingInputs.setCurrentDistributor(comp);
		routingInputs.setOrderItemsDetails(orderItems);
		
		baseEntityDataLists.add(routingInputs);
		bulkOrderCreateRQ.setBaseEntityDataLists(baseEntityDataLists);

		return genericInterface;
	}
	
	public GenericInterface updateCategory(List<com.fenmevia.ids.vo.Item> items) {
		GenericInterface genericInterface = new GenericInterface();

		ItemInterface itemInterface = new ItemInterface();
		genericInterface.setBaseEntityType(itemInterface);

		ItemInterfaceChildCategoryUpdateRQ itemInterfaceChildCategoryUpdateRQ = new ItemInterfaceChildCategoryUpdateRQ();
		this.setSecurityData(itemInterfaceChildCategoryUpdateRQ);
		itemInterface.setBaseOperationType(itemInterfaceChildCategoryUpdateRQ);

		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
			// The items are copied one by one because a List of Item cannot be passed where a List
			// of BaseEntityData is expected. A null list throws here, and an empty list sends no
			// entities.
			for(com.fenmevia.ids.vo.Item baseEntityDataList : items) {
				baseEntityDataLists.add(baseEntityDataList);
			}
			
		itemInterfaceChildCategoryUpdateRQ.setBaseEntityDataLists(baseEntityDataLists);

		return genericInterface;
	}
	
	public GenericInterface deleteCategory(List<com.fenmevia.ids.vo.Item> items) {
		GenericInterface genericInterface = new GenericInterface();

		ItemInterface itemInterface = new ItemInterface();
		genericInterface.setBaseEntityType(itemInterface);

		ItemInterfaceChildCategoryDeleteRQ itemInterfaceChildCategoryDeleteRQ = new ItemInterfaceChildCategoryDeleteRQ();
		this.setSecurityData(itemInterfaceChildCategoryDeleteRQ);
		itemInterface.setBaseOperationType(itemInterfaceChildCategoryDeleteRQ);

		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
		// The items are copied for the same generic-type reason as in updateCategory. A null list
		// throws, and an empty list sends no entities.
		for(com.fenmevia.ids.vo.Item baseEntityDataList : items) {
			baseEntityDataLists.add(baseEntityDataList);
		}
			
		itemInterfaceChildCategoryDeleteRQ.setBaseEntityDataLists(baseEntityDataLists);

		return genericInterface;
	}

	public Interface getRequestForPayment(Customer sender,Double amount,FinancialDetails senderFinancialDetails,Customer reciever,ReceiverFinancialDetails receiverFinancialDetails,String alias,Memo memo,String currency,String country,String transactionscId,ScheduleType scheduleType, List<TransactionImage> transactionImages) {
	
		Transaction trans = new Transaction();
		trans.setClientTransactionId(transactionscId);
		trans.setType("PAYMENT");
		trans.setAmount(amount);
		trans.setStrTimeStamp(DateUtils.getFormattedDateTime());
		trans.setCurrencyCode(currency);
		trans.setCountryCode(country);
		trans.setTransactionImages(transactionImages);
		
		CustomerData senderData = null;
		if (sender != null) {
			senderData = new CustomerData();
			senderData.setCustomerCode(sender.getCustomerCode());
			senderData.setCustomerType(sender.getCustomerType());
			senderData.setTransactionSecurity(sender.getTransactionSecurity());
		}
		
		ReceiverData receiverData = new ReceiverData();
		// The receiver amount always equals the transaction amount.
		receiverData.setAmount(amount);
		receiverData.setMemo(memo);
		// An alias takes precedence over the receiver, so the receiver's customer code is sent
		// only when alias is null.
		if (reciever != null && alias == null) {
			receiverData.setCustomerCode(reciever.getCustomerCode());
		}
		if (receiverFinancialDetails != null) {
			List<ReceiverFinancialDetails> lstReciverFinancialDetails = new ArrayList<ReceiverFinancialDetails>();
			lstReciverFinancialDetails.add(receiverFinancialDetails);
			receiverData.setFinancialDatas(lstReciverFinancialDetails);
		}
		receiverData.setAlias(alias);
		
		AuthRQ authRQ = new AuthRQ();
		this.setSecurityData(authRQ);
		authRQ.setTransaction(trans);
		authRQ.setCustomer(senderData);

		List<com.fenmevia.vo.FinancialDetails> lstSenderFinancialDetails = new ArrayList<com.fenmevia.vo.FinancialDetails>();
		// The sender financial details are sent as a one-element list whatever their value.
		lstSenderFinancialDetails.add(senderFinancialDetails);
		authRQ.setFinancialDetails(lstSenderFinancialDetails);
		List<ReceiverData> lstReceiverDatas = new ArrayList<ReceiverData>();
		lstReceiverDatas.add(receiverData);
		authRQ.setReceiverDatas(lstReceiverDatas);
		authRQ.setScheduleType(scheduleType);
		TransactionInterface trInterface = new TransactionInterface();
		trInterface.setAuthRQ(authRQ);
		Interface interfaceObj = new Interface();
		interfaceObj.setTransactionInterface(trInterface);

		return interfaceObj;
	}

	/**
	 * The transaction is identified by the numeric reference number. A null or non-numeric
	 * transactionReferenceNumber makes Integer.parseInt throw before any request is built.
	 */
	public Interface getRequestToUpdateTransactionComments(Integer merchantId,String deviceId,Double amount,Double fee,String feeCurrency,Double tip,String currencyCode,String countryCode,String addFlag,String transactionReferenceNumber,String customerCode,String timestamp) {
		
		Transaction transaction = new Transaction();
		transaction.setTransactionId(Integer.parseInt(transactionReferenceNumber));
		transaction.setType("PURCHASE");
		transaction.setAmount(amount);
		transaction.setStrTimeStamp(timestamp);
		// A fee is attached only when both the amount and a non-empty currency are given.
		// Otherwise no fee is sent.
		if(fee != null && feeCurrency != null && !"".equals(feeCurrency)){
			transaction.setFees(new Transaction.Fee(fee.doubleValue(),feeCurrency));
		}
		transaction.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transaction.setCurrencyCode(currencyCode);
		transaction.setCountryCode(countryCode);
		// addFlag is sent as the transaction comments. Together with setUpdateOnlyComments("Y")
		// below, this is the text being written.
		transaction.setComments(addFlag);
		if(tip != null){
			transaction.setTip(tip);
		}
		
		Location location = null;
		// A location is created when either id is present. With both null, the update carries no
		// location.
		if(merchantId != null || deviceId != null){
			location = new Location();
			location.setMerchantId(merchantId);
			location.setDeviceId(deviceId);
		}
		
		UpdateRQ updateRQ = new UpdateRQ();
		this.setSecurityData(updateRQ);
		updateRQ.setTransaction(transaction);
		updateRQ.setLocation(location);
		updateRQ.setUpdateOnlyComments("Y");
		
		TransactionInterface trInterface = new TransactionInterface();
		trInterface.setUpdateRQ(updateRQ);
		Interface itf = new Interface();
		itf.setTransactionInterface(trInterface);
		
		return itf;

	}
	
	/**
	 * Same as the three-argument form with a null resultOrder.
	 */
	public Interface getSearchTransactionByCommentsAndMerchantId(String comments, Integer merchantId) {
		return getSearchTransactionByCommentsAndMerchantId(comments, merchantId,null);
	}

	public Interface getSearchTransactionByCommentsAndMerchantId(String comments, Integer merchantId, String resultOrder) {
		SearchRQ searchRQ = new SearchRQ();
		this.setSecurityData(searchRQ);
		SearchData searchData = new SearchData();

		List<ParameterType> lstParameterType = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstParameterType);
		lstParameterType.add(new ParameterType("SEARCH_CRITERIA","(TRANSACTION_COMMENTS) AND (TRANSACTION_MERCHANT_ID)",null));
		if(!StringUtil.isNull(resultOrder)) {
			lstParameterType.add(new ParameterType("RESULT_ORDER", resultOrder,null));
		}
		searchRQ.setSearchData(searchData);
		
		Transaction transaction = new Transaction();
		transaction.setType("PURCHASE");
		// The comments are wrapped in '*' on both sides, so "abc" becomes "*abc*". A null comments
		// value becomes the text "*null*" by string concatenation.
		transaction.setComments("*" + comments + "*");
		transaction.setStrTimeStamp(DateUtils.getFormattedDate());
		searchRQ.setTransaction(transaction);
		
		Location location = new Location();
		location.setMerchantId(merchantId);
		searchRQ.setLocation(location);
		
		TransactionInterface itf = new TransactionInterface();
		itf.setSearchRQ(searchRQ);
		Interface interfaceObj = new Interface();
		interfaceObj.setTransactionInterface(itf);
		return interfaceObj;
	}

	public Interface getAcceptRequestForAlert(Integer alertCode, List<ParameterType> additionalData) {

		AcceptAlertRQ alertRQ = new AcceptAlertRQ(null, null,null);
		// String.valueOf on the Integer turns a null alertCode into the text "null", and 42 into
		// "42".
		alertRQ.setAlertID(String.valueOf(alertCode));
		this.setSecurityData(alertRQ);
		if (additionalData != null) {
			alertRQ.setAdditionalData(additionalData);
		}
		AlertInterface alertInterface = new AlertInterface();
		alertInterface.setAcceptRQ(alertRQ);
		Interface itf = new Interface();
		itf.setAlertInterface(alertInterface);
		return itf;
	}
	
	/**
	 * Looks up an approved purchase by client transaction id, merchant and amount. The status
	 * value comes from the TRANSACTION_STATUS_VALUE parameter.
	 */
	public Interface getSearchTransactionForRefundUsingClientTransacionId(Integer merchantId, Date purchaseDate,Double amount, String clientTransactionId) {
		SearchRQ searchRQ = new SearchRQ();
		this.setSecurityData(searchRQ);
		SearchData srchData = new SearchData();

		List<ParameterType> lstParameterType = new ArrayList<ParameterType>();
		// ClientTransactionId, MerchantId, amount and approved status
		srchData.setLstAdditionalData(lstParameterType);
		lstParameterType.add(new ParameterType("SEARCH_CRITERIA","(CLIENT_TRANSACTION_ID) AND (TRANSACTION_MERCHANT_ID) AND  (TRANSACTION_AMOUNT) AND (TRANSACTION_STATUS_VALUE)",null));
		lstParameterType.add(new ParameterType("TRANSACTION_STATUS_VALUE", "Approved",null));
		// Without a purchase date, no time window is sent and the search is not limited to a day.
		if (purchaseDate != null) {
			lstParameterType.add(new ParameterType("SEARCH_TIME_FLAG","TRANSACTION_DATE_RANGE",null));
			Calendar cal = Calendar.getInstance();
			cal.setTime(purchaseDate);
			cal.set(Calendar.HOUR, 0);
			cal.set(Calendar.HOUR_OF_DAY, 0);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);
			// The window starts at midnight of the purchase day. For a purchase at 14:37 it runs
			// from 00:00:00 to 23:59:59 on that same calendar day, in the default time zone.
			String fromDate = DateUtils.getFormattedDateTime(cal.getTime());
			srchData.setStartTimestamp(fromDate);
			cal.set(Calendar.HOUR_OF_DAY, 23);
			cal.set(Calendar.MINUTE, 59);
			cal.set(Calendar.SECOND, 59);
			String toDate = DateUtils.getFormattedDateTime(cal.getTime());			
			srchData.setEndTimestamp(toDate);
		}

		searchRQ.setSearchData(srchData);

		Transaction transaction = new Transaction();
		transaction.setType("PURCHASE");
		transaction.setStrTimeStamp(DateUtils.getFormattedDate());
		transaction.setAmount(amount);
		transaction.setClientTransactionId(clientTransactionId);
		searchRQ.setTransaction(transaction);
		Location location = new Location();
		location.setMerchantId(merchantId);
		searchRQ.setLocation(location);

		TransactionInterface trInterface = new TransactionInterface();
		trInterface.setSearchRQ(searchRQ);
		Interface itf = new Interface();
		itf.setTransactionInterface(trInterface);
		return itf;

	}
	
	/**
	 * The custom fields are copied into a BaseEntityData list for the same generic-type reason as
	 * in updateCategory. A null list throws.
	 */
	public GenericInterface searchCustomFieldDynamicLookupConfig(List<CustomFieldWrapperType> customFields) {
		GenericInterface genericInterface = new GenericInterface();

		CustomFieldInterface customFieldInterface = new CustomFieldInterface();
		genericInterface.setBaseEntityType(customFieldInterface);

		CustomFieldDynamicLookupSearchRQ customFieldDynamicLookupSearchRQ = new CustomFieldDynamicLookupSearchRQ();
		this.setSecurityData(customFieldDynamicLookupSearchRQ);
		customFieldInterface.setBaseOperationType(customFieldDynamicLookupSearchRQ);

		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
			for(CustomFieldWrapperType customField : customFields) {
				baseEntityDataLists.add(customField);
			}
			
		customFieldDynamicLookupSearchRQ.setBaseEntityDataLists(baseEntityDataLists);

		return genericInterface;
	}
	
	public Interface getRequestForTransactionByExternalCustomerId(String customerNumber,String email,String phone, Double amount,String externalReferenceNumber, String currencyCode,String countryCode,Image faceImage,List<Image> idImages,String transactionStatus,boolean omitCustomer,List<Image> customImages,boolean forceAuthorization, String biometricEngine,boolean usecustomerNumberAsId,Map<String,String> identificationImages,TransactionSecurity transactionSecurity,String customerCode,boolean usingClientIdForIdentity,String hardwareId) {

		Transaction trans = new Transaction();
		trans.setExternalReferenceNumber(externalReferenceNumber);
		trans.setType("TRAN");
		trans.setAmount(amount);
		trans.setStrTimeStamp(DateUtils.getFormattedDateTime());
		trans.setCurrencyCode(currencyCode);
		trans.setCountryCode(countryCode);
		trans.setBiometricEngine(biometricEngine);
		// The boolean is sent as "Y" or "N".
		if(forceAuthorization == false){
			trans.setForceAuthorization("N");
		}else{
			trans.setForceAuthorization("Y");
		}
		trans.setTransactionStatus(transactionStatus);

		Person person = new Person();

		// Phone and email are attached only when non-null. An empty string is still attached.
		if (phone != null) {
			this.addPhone(person, "CELL", phone, "Y", null, null);
		}

		if (email != null) {
			this.addEmailAddress(person, email, null, "Y", null, null);
		}
		
		// The face image is used only when the "FACE" entry of identificationImages is "Y" or "C",
		// ignoring case. In that case it is added both to the person's images and to the
		// transaction images. The map is read without a null check whenever faceImage is given.
		if (faceImage != null &&(("Y").equalsIgnoreCase(identificationImages.get("FACE")) || "C".equalsIgnoreCase(identificationImages.get("FACE")))) {
			if (person.getImages() == null) {
				person.setImages(new ArrayList<Image>());
			}
			person.getImages().add(faceImage);
			if(trans.getTransactionImages() == null){
				trans.setTransactionImages(new ArrayList<TransactionImage>());
			}
			trans.getTransactionImages().add(new TransactionImage(faceImage,null));
		}

		// When usecustomerNumberAsId is set, the customer number is sent as a "UID"
		// identification. It is then not sent as the client customer number below.
		if(usecustomerNumberAsId){
			this.addIdentification(person, "UID", customerNumber, null, "", "", idImages);
		}
		// An empty idImages list is treated like null, so no transaction images and no placeholder
		// identification are added.
		if(idImages != null && idImages.size() > 0){
			// A "NOT_SPECIFIED" identification with "-" as its number is added only when the
			// person has no identification yet, so the ID images still have one to belong to.
			if(person.getPersonIdentification() == null){
				this.addIdentification(person, "NOT_SPECIFIED", "-", null, "", "", idImages);
			}
			if(trans.getTransactionImages() == null){
				trans.setTransactionImages(new ArrayList<TransactionImage>());
			}
			for(Image img : idImages){
				trans.getTransactionImages().add(new TransactionImage(img,null));
			}
			
		}

		// Custom images always go on the person. They go to the transaction images only under the
		// condition below.
		if (customImages != null) {
			if (person.getImages() == null) {
				person.setImages(new ArrayList<Image>());
			}
			person.getImages().addAll(customImages);
		}
		
		// && binds tighter than ||, so this reads: usingClientIdForIdentity and a non-empty
		// customImages, together with either a non-blank customerCode or an "AADHAR" biometric
		// engine, ignoring case.
		if (usingClientIdForIdentity && (StringUtils.isNotBlank(customerCode) && CollectionUtils.isNotEmpty(customImages) || 
			("AADHAR").equalsIgnoreCase(biometricEngine) && CollectionUtils.isNotEmpty(customImages))) {
			if(trans.getTransactionImages() == null){
				trans.setTransactionImages(new ArrayList<TransactionImage>());
			}
			for(Image img : customImages){
				trans.getTransactionImages().add(new TransactionImage(img,null));
			}
		}

		CustomerData senderData = null;
		// With omitCustomer set, the request carries no customer at all, so the person built
		// above, with its phone, email, images and identification, is not sent.
		if (!omitCustomer) {
			senderData = new CustomerData();
			senderData.setCustomerType(new CustomerOrMerchantType(person, null));
			if(usecustomerNumberAsId == false){
				senderData.setClientCustomerNumber(customerNumber);
			}
			senderData.setTransactionSecurity(CollectionUtils.createList(transactionSecurity));
			// An empty customerCode is not sent. A blank one of spaces only still is.
			if(StringUtils.isNotEmpty(customerCode)){
				senderData.setCustomerCode(customerCode);
			}
		}
		com.fenmevia.vo.FinancialDetails senderFinancialDetails = new com.fenmevia.vo.FinancialDetails();
		// The cash amount always equals the transaction amount.
		senderFinancialDetails.setCashData(new CashData(amount,null));

		AuthRQ authRQ = new AuthRQ();
		this.setSecurityData(authRQ);
		// The hardware id is replaced only when one is given. Otherwise the value left on the
		// request by setSecurityData stands.
		if(hardwareId != null){
			authRQ.getSecurityData().setHardwareId(hardwareId);
		}
		authRQ.setTransaction(trans);
		authRQ.setCustomer(senderData);
		List<com.fenmevia.vo.FinancialDetails> lstSenderFinancialDetails = new ArrayList<com.fenmevia.vo.FinancialDetails>();
		lstSenderFinancialDetails.add(senderFinancialDetails);
		authRQ.setFinancialDetails(lstSenderFinancialDetails);
		TransactionInterface trInterface = new TransactionInterface();
		trInterface.setAuthRQ(authRQ);
		Interface interfaceObj = new Interface();
		interfaceObj.setTransactionInterface(trInterface);

		return interfaceObj;

	}
	
	/**
	 * Sends the selected merchant id only when it is non-null. The criteria is always
	 * "(MORE_LIKE_THIS_SELLERS)".
	 */
	public Interface getMoreLikeThisMerchantRequest(String selectedMerchantId) {
		SearchMerchantRQ searchRQ = new SearchMerchantRQ();
		this.setSecurityData(searchRQ);
		SearchData srchData = new SearchData();

		List<ParameterType> lstParameterType = new ArrayList<ParameterType>();
		lstParameterType.add(new ParameterType("SEARCH_CRITERIA", "(MORE_LIKE_THIS_SELLERS)",null));
		if (selectedMerchantId != null) {
			ParameterType prt = new ParameterType("SELECTED_MERCAHNT_ID", selectedMerchantId,null);
			lstParameterType.add(prt);
		}
		srchData.setLstAdditionalData(lstParameterType);
		searchRQ.setSearchData(srchData);
		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setSearchRQ(searchRQ);
		Interface itf = new Interface();
		itf.setMerchantInterface(merchantInterface);
		return itf;

	}
	
	public GenericInterface createServiceConfig(List<ServerConfig> serverConfigs) {
		GenericInterface genericInterface = new GenericInterface();

		ServerConfigInterface serverConfigInterface = new ServerConfigInterface();
		genericInterface.setBaseEntityType(serverConfigInterface);

		ServiceConfigCreateRQ serviceConfigCreateRQ = new ServiceConfigCreateRQ();
		this.setSecurityData(serviceConfigCreateRQ);
		serverConfigInterface.setBaseOperationType(serviceConfigCreateRQ);

		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
		// The configs are copied into a BaseEntityData list for the same generic-type reason as in
		// updateCategory. A null list throws.
		for(ServerConfig baseEntityDataList : serverConfigs) {
			baseEntityDataLists.add(baseEntityDataList);
		}
			
		serviceConfigCreateRQ.setBaseEntityDataLists(baseEntityDataLists);

		return genericInterface;
	}
	
	/**
	 * Create, update and delete of owner company configs differ only in the operation request
	 * type. Each sends the single config as a one-element list.
	 */
	public GenericInterface createOwnerConfigNew(OwnerCompanyConfigsNew configsNew) {
		GenericInterface genericInterface = new GenericInterface();

		OwnerCompanyInterface serverConfigInterface = new OwnerCompanyInterface();
		genericInterface.setBaseEntityType(serverConfigInterface);

		OwnerCompanyConfigNewCreateRQ ownerCompanyConfigNewCreateRQ = new OwnerCompanyConfigNewCreateRQ();
		this.setSecurityData(ownerCompanyConfigNewCreateRQ);
		serverConfigInterface.setBaseOperationType(ownerCompanyConfigNewCreateRQ);

		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
		baseEntityDataLists.add(configsNew);	
		ownerCompanyConfigNewCreateRQ.setBaseEntityDataLists(baseEntityDataLists);

		return genericInterface;
	}
	
	public GenericInterface updateOwnerConfigSettings(OwnerCompanyConfigsNew configsNew) {
		GenericInterface genericInterface = new GenericInterface();

		OwnerCompanyInterface serverConfigInterface = new OwnerCompanyInterface();
		genericInterface.setBaseEntityType(serverConfigInterface);

		OwnerCompanyConfigNewUpdateRQ ownerCompanyConfigNewUpdateRQ = new OwnerCompanyConfigNewUpdateRQ();
		this.setSecurityData(ownerCompanyConfigNewUpdateRQ);
		serverConfigInterface.setBaseOperationType(ownerCompanyConfigNewUpdateRQ);

		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
		baseEntityDataLists.add(configsNew);	
		ownerCompanyConfigNewUpdateRQ.setBaseEntityDataLists(baseEntityDataLists);

		return genericInterface;
	}
	
	/**
	 * The batch id is sent wrapped twice, in a config and then in the config list entity, and the
	 * list entity is the one that goes into the entity list.
	 */
	public GenericInterface generateIntegReport(String batchId) {
		GenericInterface genericInterface = new GenericInterface();

		ServerConfigInterface serverConfigInterface = new ServerConfigInterface();
		genericInterface.setBaseEntityType(serverConfigInterface);

		IntegReportRQ integReportRQ = new IntegReportRQ();
		this.setSecurityData(integReportRQ);
		serverConfigInterface.setBaseOperationType(integReportRQ);

		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
		IntegReportConfig config=new IntegReportConfig();
		config.setBatchId(batchId);
		IntegReportConfigList integConfig=new IntegReportConfigList();
		integConfig.setIntegReportConfig(config);
		baseEntityDataLists.add(integConfig);
		integReportRQ.setBaseEntityDataLists(baseEntityDataLists);
		
		return genericInterface;
	}
	
	/**
	 * This is built the same way as generateIntegReport, but with the restart-batch request and
	 * config types.
	 */
	public GenericInterface restartBatch(String batchId) {
		GenericInterface genericInterface = new GenericInterface();

		ServerConfigInterface serverConfigInterface = new ServerConfigInterface();
		genericInterface.setBaseEntityType(serverConfigInterface);

		RestartBatchRQ restartBatchRQ = new RestartBatchRQ();
		this.setSecurityData(restartBatchRQ);
		serverConfigInterface.setBaseOperationType(restartBatchRQ);

		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
		RestartBatchConfig config=new RestartBatchConfig();
		config.setBatchId(batchId);
		RestartBatchConfigList restartBatchConfigList=new RestartBatchConfigList();
		restartBatchConfigList.setRestartBatchConfig(config);
		baseEntityDataLists.add(restartBatchConfigList);
		restartBatchRQ.setBaseEntityDataLists(baseEntityDataLists);
		
		return genericInterface;
	}
	
	public GenericInterface deleteOwnerCompanyConfigSetting(OwnerCompanyConfigsNew configsNew) {
		GenericInterface genericInterface = new GenericInterface();

		OwnerCompanyInterface serverConfigInterface = new OwnerCompanyInterface();
		genericInterface.setBaseEntityType(serverConfigInterface);

		OwnerCompanyConfigNewDeleteRQ ownerCompanyConfigNewDeleteRQ = new OwnerCompanyConfigNewDeleteRQ();
		this.setSecurityData(ownerCompanyConfigNewDeleteRQ);
		serverConfigInterface.setBaseOperationType(ownerCompanyConfigNewDeleteRQ);

		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
		baseEntityDataLists.add(configsNew);	
		ownerCompanyConfigNewDeleteRQ.setBaseEntityDataLists(baseEntityDataLists);

		return genericInterface;
	}

	/**
	 * The given config becomes the only entity of a search request under an owner-company
	 * interface.
	 */
	public GenericInterface searchOwnerCompanyConfigFromAppandCompIdNew(OwnerCompanyConfigsNew serviceConfigSearch) {

		
		GenericInterface gi = new GenericInterface();
		OwnerCompanyInterface oci = new OwnerCompanyInterface();
		gi.setBaseEntityType(oci);
		OwnerCompanyConfigNewSearchRQ searchRQ = new OwnerCompanyConfigNewSearchRQ();
		setSecurityData(searchRQ);
		oci.setBaseOperationType(searchRQ);
		List<BaseEntityData> list  = new ArrayList<BaseEntityData>();
		list.add(serviceConfigSearch);
		searchRQ.setBaseEntityDataLists(list);
	
		return gi;

	}
	

	/**
	 * Every config in the list is sent in one update request under a server-config interface.
	 */
	public GenericInterface updateServiceConfig(List<ServerConfig> serverConfigArr) {

		GenericInterface gi = new GenericInterface();
		ServerConfigInterface sci = new ServerConfigInterface();
		gi.setBaseEntityType(sci);
		ServiceConfigUpdateRQ sconfigRQ = new ServiceConfigUpdateRQ();
		setSecurityData(sconfigRQ);
		sci.setBaseOperationType(sconfigRQ);
		List<BaseEntityData> list = new ArrayList<BaseEntityData>();

		// A null list throws NullPointerException. An empty list sends an update with no entries.
		// Entries keep the list order.
		for (ServerConfig serverConfig : serverConfigArr) {

			ServerConfig config = serverConfig;
			list.add(config);

		}

		sconfigRQ.setBaseEntityDataLists(list);

		return gi;

	}

	/**
	 * Copies each argument into a new CustomFieldType without checking it. Only the lookup
	 * configuration and result number format are conditional.
	 */
	public CustomFieldType createCustomFieldType(Integer companyId, String entityType, Integer customFieldDefinitionId,
			String customFieldName, CustomFieldDataType type, com.fenmevia.ids.vo.BooleanType requried,
			String customFieldDisplayName, Integer maxLength, String outputDataFormat, String allowedReg,
			Double minValue, Double maxvalue, com.fenmevia.ids.vo.BooleanType encrypte,
			CustomFieldInputType inputType, String defaultValue, String helptext, List<String> predefinedvalues,
			FieldCategory customFieldCategory, com.fenmevia.ids.vo.BooleanType hasOtherField,
			com.fenmevia.ids.vo.BooleanType mayHaveNewValue,
			com.fenmevia.ids.vo.BooleanType loggedInUserAccessLevelBelongsTo,
			SelectOptionsRenderIn carrySelectedOptionsToChildRenderIn, String i18nData, Integer noOfItemInARow,
			Integer fileSizeLimit, com.fenmevia.ids.vo.BooleanType isAllCaps, String helpSound, String helpImage,
			String textFormat, com.fenmevia.ids.vo.BooleanType displayLabelForField,
			com.fenmevia.ids.vo.BooleanType maskedField, com.fenmevia.ids.vo.BooleanType storeMaskedValue,
			Integer displayFromStart, Integer displayFromEnd, String resultNumberFormat,
			com.fenmevia.ids.vo.BooleanType isSignatureTransparent, Map<String, Object> fisMap,
			com.fenmevia.ids.vo.BooleanType fieldSensitive, com.fenmevia.ids.vo.BooleanType searchOption,
			com.fenmevia.ids.vo.BooleanType skipDownloadingAppsField) {
		CustomFieldType customField = new CustomFieldType();
		customField.setCompanyId(companyId);
		customField.setEntityType(entityType);
		customField.setCustomFieldId(customFieldDefinitionId);
		customField.setName(customFieldName);
		customField.setType(type);
		customField.setRequired(requried);
		customField.setDisplayName(customFieldDisplayName);
		customField.setMaxLength(maxLength);
		customField.setOutputFormat(outputDataFormat);
		customField.setAllowedRegexp(allowedReg);
		customField.setMinValue(minValue);
		customField.setMaxValue(maxvalue);
		customField.setEncrypted(encrypte);
		customField.setInputType(inputType);
		customField.setFieldCategory(customFieldCategory);
		customField.setDefaultValue(defaultValue);
		customField.setHelpText(helptext);
		customField.setPredefinedValues(predefinedvalues);
		customField.setOtherField(hasOtherField);
		customField.setAddValueToList(mayHaveNewValue);
		customField.setLoggedInCompanyLevel(loggedInUserAccessLevelBelongsTo);
		customField.setRenderSelectOptions(carrySelectedOptionsToChildRenderIn);
		customField.setI18NDetails(i18nData);
		customField.setNoOfItemsInRow(noOfItemInARow);
		customField.setFileSizeLimit(fileSizeLimit);
		customField.setUpperCase(isAllCaps);
		customField.setHelpSound(helpSound);
		customField.setHelpImage(helpImage);
		customField.setTextFormat(textFormat);
		customField.setHideFieldLabel(displayLabelForField);
		customField.setMaskField(maskedField);
		customField.setStoreMaskedValue(storeMaskedValue);
		customField.setDisplayFromStart(displayFromStart);
		customField.setDisplayFromEnd(displayFromEnd);
		customField.setIsSignatureTransparent(isSignatureTransparent);
		customField.setFieldSensitive(fieldSensitive);
		customField.setSearchOption(searchOption);
        customField.setSkipDownloadingAppsField(skipDownloadingAppsField);

		// The lookup configuration is copied only when the "Lookup_Config_Xml" entry exists and
		// its text passes StringUtil.isNull. A null or empty map skips it.
		if (fisMap != null && fisMap.size() > 0) {
			if (fisMap.get("Lookup_Config_Xml") != null
					&& !StringUtil.isNull(fisMap.get("Lookup_Config_Xml").toString())) {
				customField.setLookupConfiguration(String.valueOf(fisMap.get("Lookup_Config_Xml")));
			}
		}

		// A result number format that StringUtil.isNull rejects leaves the field unset.
		if (!StringUtil.isNull(resultNumberFormat)) {
			customField.setResultNumberFormat(resultNumberFormat);
		}
		return customField;
	}

	/**
	 * creates the api request to update transaction and customer(transaction owner)
	 */
	public Interface getRequestToUpdateTransactionCustomer(Double amount, Double feeAmount, String fee,
			Double tip, String currency, String country, String comment, String transId, String transType,
			String dateTime,String productType,String customerCode) {
		
		Transaction transaction = new Transaction();
		// transId must be a decimal integer string. Null or other text throws
		// NumberFormatException before any request is built.
		transaction.setTransactionId(Integer.parseInt(transId));
		transaction.setType(productType);
		transaction.setAmount(amount);
		transaction.setStrTimeStamp(dateTime);
		// A fee is sent only when both a fee amount and a non-empty fee string are given.
		if(feeAmount != null && fee != null && !"".equals(fee)) {
			transaction.setFees(new Transaction.Fee(feeAmount, fee));
		}
		transaction.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transaction.setCurrencyCode(currency);
		transaction.setCountryCode(country);
		transaction.setComments(comment);
		// The tip is left unset when null.
		if(tip!=null)
		{
			transaction.setTip(tip);
		}

		
		// The customer is identified by customerCode alone, with an empty person attached.
		CustomerData customerData = new CustomerData();
		CustomerOrMerchantType customerOrMerchantType=new CustomerOrMerchantType();
		Person person = new Person();
		customerOrMerchantType.setPerson(person);
		customerData.setCustomerType(customerOrMerchantType);
		
		customerData.setCustomerCode(customerCode);

		UpdateRQ updateRQ = new UpdateRQ();
		setSecurityData(updateRQ);
		updateRQ.setTransaction(transaction);
		updateRQ.setCustomer(customerData);
		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setUpdateRQ(updateRQ);
		Interface request = new Interface();
		request.setTransactionInterface(transactionInterface);
		return request;
	}
	
	
	/**
	 * Builds a one-entry update that only changes the enabled flag of the service config with this
	 * msaId.
	 */
	public GenericInterface enableDisableServiceConfig(Integer msaId, String enable) {

		GenericInterface gi = new GenericInterface();
		ServerConfigInterface sci = new ServerConfigInterface();
		gi.setBaseEntityType(sci);
		ServiceConfigUpdateRQ sconfigRQ = new ServiceConfigUpdateRQ();
		setSecurityData(sconfigRQ);
		sci.setBaseOperationType(sconfigRQ);
		List<BaseEntityData> list = new ArrayList<BaseEntityData>();


			ServerConfig config = new ServerConfig();
			ServiceConfig serviceConfig = new ServiceConfig();
			serviceConfig.setMsaId(msaId);
			// Any value other than "ENABLE", in any letter case and including null, disables the
			// service config.
			if ("ENABLE".equalsIgnoreCase(enable)) {
				serviceConfig.setEnabled(com.fenmevia.ids.vo.BooleanType.Y);
			}
			else
				serviceConfig.setEnabled(com.fenmevia.ids.vo.BooleanType.N);
			config.setServiceConfig(serviceConfig);
			list.add(config);


		sconfigRQ.setBaseEntityDataLists(list);

		return gi;

	}
	
	/**
	 * The given list becomes the only entity of an audit reader config request.
	 */
	public GenericInterface getAuditReaderConfig(AuditReaderConfigList auditReaderConfigList) {

		GenericInterface gi = new GenericInterface();
		ServerConfigInterface sci = new ServerConfigInterface();
		gi.setBaseEntityType(sci);
		AuditReaderConfigRQ auditReaderConfigRQ = new AuditReaderConfigRQ();
		setSecurityData(auditReaderConfigRQ);
		sci.setBaseOperationType(auditReaderConfigRQ);

		List<BaseEntityData> list = new ArrayList<BaseEntityData>();

		list.add(auditReaderConfigList);

		auditReaderConfigRQ.setBaseEntityDataLists(list);

		return gi;

	}

	/**
	 * Builds display text for an offer schedule, with "</BR>" as the line break. The schedule must
	 * not be null. Days of week, days of month and months are joined as "a, b and c". For example
	 * Mon, Wed and Fri become "every Mon, Wed and Fri ".
	 */
	public static String getOfferScheduleStringRepresentation(Schedule schedule) {
		String scheduleString = "Valid </BR> ";
		boolean start = false;
		boolean scheduleGiven = false;

		if (schedule.getDaysOfWeek() != null) {
			List<String> days = schedule.getDaysOfWeek().getDay();
			if (days != null && days.size() > 0) {
				scheduleGiven = true;
				scheduleString += "every ";
				DateUtils.sort(days, new DateUtils.WeekDaysComparator());
				for (int i = 0; i < days.size(); i++) {
					String day = days.get(i);
					if (i > 0 && (i + 1) == days.size())
						scheduleString += " and ";
					else if (i > 0)
						scheduleString += ", ";
					scheduleString += day;
				}
				scheduleString += " ";
			} else if (schedule.getDaysOfWeek().getAll() != null) {
				start = true;
			}
		}
		if (schedule.getDaysOfMonth() != null) {
			List<String> days = schedule.getDaysOfMonth().getDay();
			if (days != null && days.size() > 0) {
				List<Integer> dayIds = new ArrayList<Integer>();
				// Days of month and hours must be numeric strings, or Integer.parseInt throws
				// NumberFormatException. Only the copied integer lists are sorted with
				// Collections.sort.
				for (int i = 0; i < days.size(); i++)
					dayIds.add(Integer.parseInt(days.get(i)));
				Collections.sort(dayIds);

				for (int i = 0; i < dayIds.size(); i++) {
					Integer day = dayIds.get(i);
					if (i > 0 && (i + 1) == dayIds.size())
						scheduleString += " and ";
					else if (i > 0)
						scheduleString += ", ";
					scheduleString += day;
				}
			}

		}

		if (schedule.getMonthsOfYear() != null) {
			List<String> months = schedule.getMonthsOfYear().getMonth();
			if (months != null && months.size() > 0) {
				scheduleString += " of month ";

				DateUtils.sort(months, new DateUtils.MonthComparator());
				for (int i = 0; i < months.size(); i++) {
					String month = months.get(i);
					if (i > 0 && (i + 1) == months.size())
						scheduleString += " and ";
					else if (i > 0)
						scheduleString += ", ";
					// Months are printed through MONTHS_OF_YEAR_MAP. A key that is not in the map
					// appends the text "null".
					scheduleString += MONTHS_OF_YEAR_MAP.get(month);
				}
			} else if (schedule.getMonthsOfYear().getAll() != null) {
				start = true;
			}
		}

		if (schedule.getHoursOfDay() != null) {
			List<String> hours = schedule.getHoursOfDay().getHour();
			if (hours != null && hours.size() > 0) {
				scheduleGiven = true;
				scheduleString += " between ";
				List<Integer> hourIds = new ArrayList<Integer>();
				for (int i = 0; i < hours.size(); i++)
					hourIds.add(Integer.parseInt(hours.get(i)));
				Collections.sort(hourIds);

				// consecutive hours are merged into one "from to" range
				Integer endHourId = null;
				// Consecutive hours merge into one range, and each range ends one hour after its
				// last listed hour. For hours 9, 10, 14, 15 the text is " 9 AM to 11 AM and  2 PM
				// to 4 PM"; for 9, 10, 11 it is " 9 AM to 12 PM".
				for (int i = 0; i < hourIds.size(); i++) {
					Integer hour = hourIds.get(i);
					if (i == 0) {
						scheduleString += " " + getHourIn12HrFormat(hour);
					} else if (hour != (endHourId + 1)) {
						if ((i > 0) && (hour != (endHourId + 1))) {
							scheduleString += " to ";
							scheduleString += getHourIn12HrFormat(endHourId + 1);
							if (i < (hourIds.size() - 1)) {
								scheduleString += " and  ";
								scheduleString += getHourIn12HrFormat(hour);
							}
						}
					}
					// The last hour always closes the final range, whether or not it continued the
					// previous one.
					if (i == (hourIds.size() - 1)) {
						scheduleString += " to ";
						scheduleString += getHourIn12HrFormat(hour + 1);
					}
					endHourId = hour;
				}
			} else if (schedule.getHoursOfDay().getAll() != null) {
				start = true;
			}
		} else {
			start = true;
		}

		if (schedule.getYearly() != null) {
			start = true;
		}

		// Text is returned only when days of week or hours were listed and nothing set start. Any
		// of these make the result empty: an "all" entry for days of week, months or hours, a
		// missing hours block, or a yearly entry.
		if (start && scheduleGiven) {
			return "";
		} else if (scheduleGiven) {
			return scheduleString;
		} else
			return "";
	}

	private static String getHourIn12HrFormat(Integer hour) {
		// 13 gives "1 PM", 12 gives "12 PM" and 9 gives "9 AM".
		return hour > 12 ? (hour - 12) + " PM" : hour < 12 ? hour + " AM" : hour + " PM";
	}

	public GenericInterface customSearchProduct(com.fenmevia.vo.PaginationType paginationType, String itemName,
			String manufacturerName, String distributorName ) {

		GenericInterface gi = new GenericInterface();
		ItemInterface ii = new ItemInterface();
		gi.setBaseEntityType(ii);
		ItemInterfaceSearchRQ searchRQ = new ItemInterfaceSearchRQ();
		setSecurityData(searchRQ);
		ii.setBaseOperationType(searchRQ);

		SearchType searchData = new SearchType();
		List<com.fenmevia.ids.vo.ParameterType> parameterTypes = new ArrayList<com.fenmevia.ids.vo.ParameterType>();
		searchData.setAdditionalDatas(parameterTypes);

		com.fenmevia.ids.vo.ParameterType searchCriteriaPt = new com.fenmevia.ids.vo.ParameterType();
		searchCriteriaPt.setParameterName("SEARCH_CRITERIA");

		// The criteria always start with PRODUCT_COMPANY_ID. Each non-blank argument adds its
		// token. With only an item name and a distributor, the value is "(PRODUCT_COMPANY_ID AND
		// ITEM_NAME AND DISTRIBUTOR_NAME)". Keep these tokens in step with the fields set on
		// productDefinition below.
		StringBuilder searchString = new StringBuilder("(");
		searchString.append("PRODUCT_COMPANY_ID");
		if(!StringUtil.isNull(itemName))
		{
			searchString.append(" AND ").append("ITEM_NAME");
		}
		if(!StringUtil.isNull(manufacturerName))
		{
			searchString.append(" AND ").append("MANUFACTURER_NAME");
		}
		
		if(!StringUtil.isNull(distributorName))
		{
			searchString.append(" AND ").append("DISTRIBUTOR_NAME");
		}
		searchString.append(")");
		searchCriteriaPt.setParameterValue(searchString.toString());

		parameterTypes.add(searchCriteriaPt);

		searchRQ.setSearchData(searchData);

		com.fenmevia.ids.vo.Item productDefinition = new com.fenmevia.ids.vo.Item();

		// The item name is set even when blank, though only a non-blank name adds ITEM_NAME to the
		// criteria.
		productDefinition.setItemName(itemName);

		// setting manufacturer/product distributor data to search
		if (!StringUtil.isNull(manufacturerName)) {
			ProductType type = new ProductType();
			
			
			com.fenmevia.ids.vo.Company manufacturingCompany = new com.fenmevia.ids.vo.Company();
			manufacturingCompany.setName(manufacturerName);
			type.setManufacturingCompany(manufacturingCompany);
			productDefinition.setProductType(type);
		}
		
		if (!StringUtil.isNull(distributorName)) {
		
		
			com.fenmevia.ids.vo.Company distributingCompany = new com.fenmevia.ids.vo.Company();
			distributingCompany.setName(distributorName);
			
			productDefinition.setCurrentDistributor(distributingCompany);
		}
		
		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>(1);
		baseEntityDataLists.add(productDefinition);
		searchRQ.setBaseEntityDataLists(baseEntityDataLists);

		return gi;
	}
	
	/**
	 * The select option and the two values go through unchanged.
	 */
	public Interface getClearBiometricDataForPerson(String selectOption,String personIdentificaionId, String indenificationNumber)
	{
		
		
		
		ClearBiometricDataRQ clearBiometricDataRQ = new ClearBiometricDataRQ();	
		clearBiometricDataRQ.setSelectOption(selectOption);
		clearBiometricDataRQ.setValue1(personIdentificaionId);
		clearBiometricDataRQ.setValue2(indenificationNumber);
		setSecurityData(clearBiometricDataRQ);
		
		PersonInterface personInterface = new PersonInterface();
		personInterface.setClearBiometricDataRQ(clearBiometricDataRQ);
	
		Interface request = new Interface();
		request.setPersonInterface(personInterface);
		
		return request;
	}

	/**
	 * creates the api request to search the customer by name phone and email
	 */
	public Interface getSearchCustomerByNamePhoneNumberEmailRequest(String name, String phoneNo, String email, Integer ownerCompanyId) 
 { Interface searchCustomerByNamePhoneNumberEmailRequest 

= getSearchCustomerByNamePhoneNumberEmailRequest(name, phoneNo, email); searchCustomerByNamePhoneNumberEmailRequest.getCustomerInterface().getSearchRequest().getCustomer().setOwnerCompanyId(ownerCompanyId); return 

searchCustomerByNamePhoneNumberEmailRequest; }


	public Interface getImagesForGivenImageTypesAndResolutionForEntity(String entityType, Integer entityId, Map<String, String> imageFor,
														 String resolution) {

		ImageData imageData = new ImageData();
		ImageFor imgFor = new ImageFor();
		imgFor.setEntityId(entityId);
		imgFor.setEntityType(entityType);

		imageData.setImageFor(imgFor);
		GetImageDataRQ getImageDataRQ = new GetImageDataRQ();
		setSecurityData(getImageDataRQ);
		getImageDataRQ.setImageData(imageData);


		DataInterface dataInterface = new DataInterface();
		dataInterface.setGetImageDataRQ(getImageDataRQ);

		Interface request = new Interface();
		request.setDataInterface(dataInterface);
		// Resolution applies to the whole image request, whichever keys are present.
		request.getDataInterface().getGetImageDataRQ().getImageData().setResolution(resolution);
		// Only the ADDRESS_PROOF and IDIMAGE keys are used, and other keys are ignored. Each used
		// key gives a one-entry list whose type is the map value.
		for (String image : imageFor.keySet()) {

			if ("ADDRESS_PROOF".equals(image)) {
				Address address = new Address();
				address.setAddressType(imageFor.get(image));
				List<Address> addresses = new ArrayList<Address>();
				addresses.add(address);
				request.getDataInterface().getGetImageDataRQ().getImageData().setAddresses(addresses);
			}
			else if ("IDIMAGE".equals(image)) {
				PersonIdentification personIdentification = new PersonIdentification();
				personIdentification.setIdentificationType(imageFor.get(image));
				// Only the identification type is given. Number and country are sent blank.
				personIdentification.setIdentificationNumber("");
				personIdentification.setCountry("");
				List<PersonIdentification> pis = new ArrayList<PersonIdentification>();
				pis.add(personIdentification);
				request.getDataInterface().getGetImageDataRQ().getImageData().setPersonIdentifications(pis);
			}
		}
		return request;
	}
	
	public Interface getSearchByPhoneNumberRequestForCustomerAsPerson(String countryCode, String phoneNumber, String ownerCompanyId) 
	{
		SearchCustomerRQ searchCustomerRQ = new SearchCustomerRQ();
		setSecurityData(searchCustomerRQ);
	    Customer customer = createCustomerTemplate();
	    Person person = customer.getCustomerType().getPerson();
	    addPhone(person, phoneNumber, countryCode, null, null, null);
	    SearchData searchData = new SearchData();
	    List<ParameterType> listParameterType = new ArrayList<ParameterType>();
	    searchData.setLstAdditionalData(listParameterType);
	    // The criteria token asks for a match on the phone added to the template person.
	    String search = "("+"CUSTOMER_PHONE"+")";
	    ParameterType pt = new ParameterType("SEARCH_CRITERIA", search, null);
	    listParameterType.add(pt);
	    searchCustomerRQ.setCustomer(customer);
	    searchCustomerRQ.setSearchData(searchData);
	    CustomerInterface customerInterface = new CustomerInterface();
	    customerInterface.setSearchRequest(searchCustomerRQ);
	    Interface request = new Interface();
		request.setCustomerInterface(customerInterface);
		return request;		
	}
	
	public Interface getSearchByEmailRequestForCustomerAsPerson(String email,String ownerCompanyId)
	{
		SearchCustomerRQ searchCustomerRQ = new SearchCustomerRQ();
		setSecurityData(searchCustomerRQ);
	    Customer customer = createCustomerTemplate();
	    Person person = customer.getCustomerType().getPerson();
	    addEmailAddress(person, email, null, null, null, null);
	    SearchData searchData = new SearchData();
	    List<ParameterType> listParameterType = new ArrayList<ParameterType>();
	    searchData.setLstAdditionalData(listParameterType);
	    // The criteria token asks for a match on the email added to the template person.
	    String search = "("+"CUSTOMER_EMAIL"+")";
	    ParameterType pt = new ParameterType("SEARCH_CRITERIA", search, null);
	    listParameterType.add(pt);
	    searchCustomerRQ.setCustomer(customer);
	    searchCustomerRQ.setSearchData(searchData);
	    CustomerInterface customerInterface = new CustomerInterface();
	    customerInterface.setSearchRequest(searchCustomerRQ);
	    Interface request = new Interface();
		request.setCustomerInterface(customerInterface);
		return request;	
	}
	
	public Interface getSearchByKhataIdRequestForCustomerAsPerson(String khataId,String ownerCompanyId)
	{
		SearchCustomerRQ searchCustomerRQ = new SearchCustomerRQ();
		setSecurityData(searchCustomerRQ);
	    Customer customer = createCustomerTemplate();
	    FinancialDetails financialDetails = new FinancialDetails();
	    OtherAccountData otherAccountData = new OtherAccountData();
	    // The account is searched as type KHATA by its id, through the customer's financial
	    // details.
	    otherAccountData.setAccountType("KHATA");
		otherAccountData.setOtherAccountsId(khataId);
		financialDetails.setOtherAccount(otherAccountData);
		List<FinancialDetails> lstFinancialDetails = new ArrayList<FinancialDetails>();
		lstFinancialDetails.add(financialDetails);
		customer.setFinancialDetails(lstFinancialDetails);
	    SearchData searchData = new SearchData();
	    List<ParameterType> listParameterType = new ArrayList<ParameterType>();
	    searchData.setLstAdditionalData(listParameterType);
	    String search = "("+"CUSTOMER_FINANCIALACCOUNTS"+")";
	    ParameterType pt = new ParameterType("SEARCH_CRITERIA", search, null);
	    listParameterType.add(pt);
	    searchCustomerRQ.setCustomer(customer);
	    searchCustomerRQ.setSearchData(searchData);
	    CustomerInterface customerInterface = new CustomerInterface();
	    customerInterface.setSearchRequest(searchCustomerRQ);
	    Interface request = new Interface();
		request.setCustomerInterface(customerInterface);
		return request;	
	}

	/**
	 * We have to create the entire request object with null checks
	 *
	 * @param customerName
	 * @param customerEmail
	 * @param customerPhone
	 * @param customerCode
	 *
	 * @return Interface containing All Search Parameters to create searchRequest for Customer.
	 */
	public Interface getSearchCustomerByNamePhoneNumberEmailRequest(final String customerName,
			final String customerEmail, final String customerPhone, final String customerCode) {
		SearchCustomerRQ request = new SearchCustomerRQ();
		this.setSecurityData(request);

		Customer customer = createCustomerTemplate();
		// This relies on the template's customer type being non-null. Otherwise this line throws
		// before any criteria are set.
		Person person = customer.getCustomerType().getPerson();

		// Null and empty values are skipped, so they never reach the Person as search values.
		if (customerName != null && !"".equals(customerName)) {
			person.setName(customerName);
		}

		if (customerPhone != null && !"".equals(customerPhone)) {
			addPhone(person, null, customerPhone, null, null, null);
		}
		if (customerEmail != null && !"".equals(customerEmail)) {
			addEmailAddress(person, customerEmail, null, null, null, null);
		}

		SearchData searchData = new SearchData();
		List<ParameterType> additionalDataList = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(additionalDataList);
		//We want to simply keep the search criteria as "Customer Name" + "Phone" + "Email"
		additionalDataList.add(new ParameterType("SEARCH_CRITERIA",
				"(CUSTOMER_NAME) AND (CUSTOMER_PHONE) AND (CUSTOMER_EMAIL)",
				null));

		request.setCustomer(customer);
		request.setSearchData(searchData);

		CustomerInterface customerInterface = new CustomerInterface();
		customerInterface.setSearchRequest(request);

		Interface obj = new Interface();
		obj.setCustomerInterface(customerInterface);

		return obj;
	}

	/**
	 * The single wrapper is sent as a one-element entity list on the intrinsic lookup config
	 * request.
	 */
	public GenericInterface intrinsicAadhaarLookup(CustomFieldWrapperType customFieldWrapperType) {
		GenericInterface genericInterface = new GenericInterface();
		CustomFieldInterface customFieldInterface = new CustomFieldInterface();
		CustomIntrinsicLookupConfigRQ customIntrinsicLookupConfigRQ = new CustomIntrinsicLookupConfigRQ();
		customFieldInterface.setBaseOperationType(customIntrinsicLookupConfigRQ);
		setSecurityData(customIntrinsicLookupConfigRQ);
		List<BaseEntityData> baseEntityDatas = new ArrayList<BaseEntityData>();
		baseEntityDatas.add(customFieldWrapperType);
		customIntrinsicLookupConfigRQ.setBaseEntityDataLists(baseEntityDatas);
		genericInterface.setBaseEntityType(customFieldInterface);
		return genericInterface;
	}

	/**
	 * The caller's Person is attached as given.
	 */
	public Interface searchAadharData(final Person person) {
		Interface obj = new Interface();
		PersonInterface pi = new PersonInterface();
		AadharSearchRQ aadharsearchRequest = new AadharSearchRQ();
		setSecurityData(aadharsearchRequest);
		aadharsearchRequest.setPerson(person);
		pi.setAadharSearchRQ(aadharsearchRequest);
		obj.setPersonInterface(pi);
		return obj;
	}

	/**
	 * The single form wrapper is sent as a one-element entity list on the map-customer request.
	 */
	public GenericInterface mapCustomerWithForm(CustomFormWrapperType customFormWrapperType) {
		GenericInterface genericInterface = new GenericInterface();
		CustomFormInterface customFormInterface = new CustomFormInterface();
		genericInterface.setBaseEntityType(customFormInterface);
		CustomFormInterfaceMapCustomerRQ customFormInterfaceMapCustomerRQ = new CustomFormInterfaceMapCustomerRQ();
		this.setSecurityData(customFormInterfaceMapCustomerRQ);
		customFormInterface.setBaseOperationType(customFormInterfaceMapCustomerRQ);
		List<BaseEntityData> baseEntityDataList = new ArrayList<BaseEntityData>();
		baseEntityDataList.add(customFormWrapperType);
		customFormInterfaceMapCustomerRQ.setBaseEntityDataLists(baseEntityDataList);
		return genericInterface;
	}
	
	/**
	 * Request to Account Transfer with an optional processing fee.
	 * @return Interface containing all Transfer Request Parameters.
	 */
	public Interface getRequestForTransfer(Customer customer, Double amount, FinancialDetails finicialDetials,
			List<Customer> customerList, ReceiverFinancialDetails receiverFinancialData, Person receiverInfo,
			List<String> receiverEmails, Memo memo, String clientTransactionID, String transferMode, String transferType,
			ScheduleType scheduleType, String parentTransactionId, Double fee) {
		
		// The base transfer request is built first by the overload without a fee. The fee is then
		// applied to that result.
		Interface returnInterface = getRequestForTransfer(customer, amount, finicialDetials, customerList, receiverFinancialData, receiverInfo, receiverEmails, memo, clientTransactionID, transferMode, transferType, scheduleType, parentTransactionId);
		
		// When fee is null, the base request is returned untouched.
		if(fee!=null) {
			AuthRQ authRequestVo = returnInterface.getTransactionInterface().getAuthRQ();
			// This assumes the built AuthRQ has at least one receiver data entry. get(0) on an
			// empty list throws IndexOutOfBoundsException.
			authRequestVo.getReceiverDatas().get(0).setFees(fee);
			Transaction transaction = authRequestVo.getTransaction();
			transaction.setFees(new Transaction.Fee(fee.doubleValue(), "PROCESSING"));
			// The cash amount is the total with the fee added. For example, amount 100.0 and fee
			// 2.5 give a cash amount of 102.5. The first financial details entry must carry cash
			// data, and amount must not be null, or the unboxing throws.
			authRequestVo.getFinancialDetails().get(0).getCashData().setAmount(amount+fee);	
		}
		return returnInterface;
	}
	
	/**
	 * Builds a request to calculate the transaction fee.
	 * @return Interface containing the arguments passed in order to calculate the transaction fees.
	 */
	public Interface getRequestForTrxnFeeCalculation(String trxnType, String paymntMethod, String transactionMode,
			Double trxnAmount) {
		// The arguments are passed through unchecked. Nulls are placed on the request as they are.
		CalculateTransactionFeeRQ calculateTrxnFeeRQ = new CalculateTransactionFeeRQ();
		this.setSecurityData(calculateTrxnFeeRQ);
		calculateTrxnFeeRQ.setTransactionMode(transactionMode);
		calculateTrxnFeeRQ.setPaymntMethod(paymntMethod);
		calculateTrxnFeeRQ.setTransactionType(trxnType);
		calculateTrxnFeeRQ.setTrxnAmount(trxnAmount);
		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setCalculateTransactionFeeRQ(calculateTrxnFeeRQ);
		Interface returnInterface = new Interface();
		returnInterface.setTransactionInterface(transactionInterface);
		return returnInterface;
	}
	
	public Interface getRequestToUpdateTransactionWithFinancialData(Double amount, Double fees, String feeLabel,
			Double tip, String currencyCode, String countryCode, String comments, String transactionId,
			String clientTransactionId,String timeStamp,String transactionType, String customerCode, List<FinancialDetails> finicialDetials) {

		Transaction transactionVO = new Transaction();
		// transactionId must be a decimal integer string. A null, empty or non-numeric value
		// throws NumberFormatException before any request is built.
		transactionVO.setTransactionId(Integer.parseInt(transactionId));
		transactionVO.setType(transactionType);
		transactionVO.setAmount(amount);
		transactionVO.setStrTimeStamp(timeStamp);
		// A fee is attached only when both the amount and a non-empty label are present. A fee
		// without a label is dropped silently.
		if (fees != null && feeLabel != null && !"".equals(feeLabel)) {
			transactionVO.setFees(new Transaction.Fee(fees.doubleValue(), feeLabel));
		}
		transactionVO.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transactionVO.setCurrencyCode(currencyCode);
		transactionVO.setCountryCode(countryCode);
		transactionVO.setComments(comments);
		if (tip != null) {
			transactionVO.setTip(tip);
		}
		CustomerData customerData = null;
		// The code is checked after trimming, but it is stored as given. A blank or null code
		// sends no customer at all, rather than an empty one.
		if (customerCode != null && !"".equals(customerCode.trim())) {
			customerData = new CustomerData();
			CustomerOrMerchantType customerType = new CustomerOrMerchantType();
			// An empty Person is attached so the customer type always has a person node, even
			// though only the code is known.
			customerType.setPerson(new Person());
			customerData.setCustomerType(customerType);
			customerData.setCustomerCode(customerCode);
		}
		UpdateRQ request = new UpdateRQ();
		this.setSecurityData(request);
		request.setTransaction(transactionVO);
		request.setCustomer(customerData);
		request.setFinancialDetails(finicialDetials);
		
		TransactionInterface transactinInterface = new TransactionInterface();
		transactinInterface.setUpdateRQ(request);

		Interface retInterface = new Interface();
		retInterface.setTransactionInterface(transactinInterface);
		return retInterface;
	}
	
	public Interface getRequestForPurchaseAuthWithPriorApprovalCode(Customer customer, Integer locationId,
			String locationCode, List<Order> orders, Double amount, Double fees, String feeLabel,
			List<FinancialDetails> financialDetails, String currencyCode, String countryCode,
			String clientTransactionId, ScheduleType scheduleType, List<String> offerCodes,
			TransactionAdditionalDiscount transactionAdditionalDiscount, Double tip, List<TransactionImage> transactionImages, String servingEmployeeId, String comments,String priorApprovalCode) {
		Transaction transactionVO = new Transaction();
		transactionVO.setClientTransactionId(clientTransactionId);
		// The type is fixed to "PURCHASE". The prior approval code set below is what sets this
		// apart from other purchase requests.
		transactionVO.setType("PURCHASE");
		transactionVO.setAmount(amount);
		transactionVO.setComments(comments);
		if (fees != null && feeLabel != null && !"".equals(feeLabel)) {
			transactionVO.setFees(new Transaction.Fee(fees.doubleValue(), feeLabel));
		}
		transactionVO.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transactionVO.setCurrencyCode(currencyCode);
		transactionVO.setCountryCode(countryCode);

		transactionVO.setOffercodes(offerCodes);
		transactionVO.setServingEmplyeeId(servingEmployeeId);
		transactionVO.setTransactionAddtionalDiscount(transactionAdditionalDiscount);
		transactionVO.setTransactionImages(transactionImages);
		transactionVO.setPriorApprovalCode(priorApprovalCode);
		
		// With a null tip, the transaction's tip setter is never called.
		if (tip != null) {
			transactionVO.setTip(tip);
		}
		
		CustomerData customerData = null;
		// A null customer sends no customer data. Otherwise only the code, type and transaction
		// security are copied across.
		if (customer != null) {
			customerData = new CustomerData();
			customerData.setCustomerCode(customer.getCustomerCode());
			customerData.setCustomerType(customer.getCustomerType());
			customerData.setTransactionSecurity(customer.getTransactionSecurity());
		}

		Location location = null;
		// A location is sent only if at least one of the builder's own merchantId or deviceId is
		// set. These come from the instance fields, not from the parameters.
		if (merchantId != null || deviceId != null) {
			location = new Location();
			location.setMerchantId(merchantId);
			location.setDeviceId(deviceId);
		}

		AuthRQ request = new AuthRQ();
		this.setSecurityData(request);
		request.setTransaction(transactionVO);
		request.setLocation(location);
		request.setCustomer(customerData);
		request.setOrders(orders);
		request.setFinancialDetails(financialDetails);
		request.setScheduleType(scheduleType);
		
		TransactionInterface transactinInterface = new TransactionInterface();
		transactinInterface.setAuthRQ(request);

		Interface retInterface = new Interface();
		retInterface.setTransactionInterface(transactinInterface);
		return retInterface;
	}
	
	public Interface getCreateRequestForCustomerAsPerson(Person person, String customerCode,
			String responseFormatType, String rejectObjectDetails, String termsAndCondition,
			List<NotificationTypeSettings> notificationTypeSettingsList, List<TransactionSecurity> transactionSecurities ) {
		CreateCustomerRQ request = new CreateCustomerRQ();
		this.setSecurityData(request);
		Customer customer = this.createCustomer(person, customerCode, responseFormatType, rejectObjectDetails);
		// A missing terms-and-conditions value defaults to "N", so the customer always carries an
		// explicit value.
		if (!StringUtil.isNull(termsAndCondition)) {
			customer.setTermsAndConditionByMail(termsAndCondition);
		} else {
			customer.setTermsAndConditionByMail("N");
		}
		// Null or empty lists are left unset rather than replaced with empty lists.
		if(CollectionUtils.isNotEmpty(notificationTypeSettingsList)) {
			customer.setNotificationTypeSettings(notificationTypeSettingsList);
		}
		if(CollectionUtils.isNotEmpty(transactionSecurities)) {
			customer.setTransactionSecurity(transactionSecurities);
		}
		request.setCustomer(customer);
		
		CustomerInterface customerInterface = new CustomerInterface();
		customerInterface.setCreateRequest(request);

		Interface obj = new Interface();
		obj.setCustomerInterface(customerInterface);

		return obj;
	}
	
	public Interface getSaleRequestForRefund(Integer transactionId, Integer merchantID, String deviceID, Double amount,
			String currencyCode, String countryCode, List<TransactionImage> transactionImages,
			String clientTransactionId, List<FinancialDetails> financialDetails) {

		Transaction transactionVO = new Transaction();
		transactionVO.setTransactionId(transactionId);
		transactionVO.setType("PURCHASE");
		transactionVO.setAmount(amount);
		transactionVO.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transactionVO.setCurrencyCode(currencyCode);
		transactionVO.setCountryCode(countryCode);
		transactionVO.setTransactionImages(transactionImages);
		transactionVO.setClientTransactionId(clientTransactionId);

		Location location = null;
		// Unlike the purchase auth request, this location comes from the method's parameters. If
		// both are null, no location is sent.
		if (merchantID != null || deviceID != null) {
			location = new Location();
			location.setMerchantId(merchantID);
			location.setDeviceId(deviceID);
		}

		ReversalRQ request = new ReversalRQ();
		this.setSecurityData(request);
		request.setTransaction(transactionVO);
		request.setLocation(location);
		request.setFinancialDetails(financialDetails);

		TransactionInterface transactinInterface = new TransactionInterface();
		transactinInterface.setVoidRQ(request);

		Interface retInterface = new Interface();
		retInterface.setTransactionInterface(transactinInterface);
		return retInterface;
	}
	
	/**
	 * The company can only travel inside an Item, through ProductType's manufacturing company. The
	 * request carries that single item.
	 */
	public GenericInterface createManufacturer(com.fenmevia.ids.vo.Company company) {
		GenericInterface genericInterface = new GenericInterface();
		com.fenmevia.ids.vo.Item item = new com.fenmevia.ids.vo.Item();
		ProductType productType = new ProductType();
		productType.setManufacturingCompany(company);
		item.setProductType(productType);
		
		ItemInterface itemInterface = new ItemInterface();
		genericInterface.setBaseEntityType(itemInterface);
		
		ItemInterfaceCreateManufacturerRQ request = new ItemInterfaceCreateManufacturerRQ();
		this.setSecurityData(request);
		itemInterface.setBaseOperationType(request);
		
		List<BaseEntityData> baseEntityDataList = new ArrayList<BaseEntityData>();
		baseEntityDataList.add(item);
		request.setBaseEntityDataLists(baseEntityDataList);
		
		return genericInterface;
	
	}
	
	/**
	 * This is built the same way as createManufacturer. Only the request type tells create and
	 * delete apart.
	 */
	public GenericInterface deleteManufacturer(com.fenmevia.ids.vo.Company company) {
		GenericInterface genericInterface = new GenericInterface();
		com.fenmevia.ids.vo.Item item = new com.fenmevia.ids.vo.Item();
		ProductType productType = new ProductType();
		productType.setManufacturingCompany(company);
		item.setProductType(productType);
		
		ItemInterface itemInterface = new ItemInterface();
		genericInterface.setBaseEntityType(itemInterface);
		
		ItemInterfaceDeleteManufacturerRQ request = new ItemInterfaceDeleteManufacturerRQ();
		this.setSecurityData(request);
		itemInterface.setBaseOperationType(request);
		
		List<BaseEntityData> baseEntityDataList = new ArrayList<BaseEntityData>();
		baseEntityDataList.add(item);
		request.setBaseEntityDataLists(baseEntityDataList);
		
		return genericInterface;
	
	}
	
	public GenericInterface createFileSchedule(List<OutboundFileSchedule> fileSchedules) {
		GenericInterface genericInterface = new GenericInterface();
		OutboundFileScheduleInterface outboundFileScheduleInterface = new OutboundFileScheduleInterface();
		genericInterface.setBaseEntityType(outboundFileScheduleInterface);
		
		OutboundFileScheduleInterfaceCreateRQ request = new OutboundFileScheduleInterfaceCreateRQ();
		this.setSecurityData(request);
		outboundFileScheduleInterface.setBaseOperationType(request);
		
		List<BaseEntityData> baseEntityDataList = new ArrayList<BaseEntityData>();
		// The entries are copied into a List<BaseEntityData> because a List<OutboundFileSchedule>
		// cannot be assigned to it directly. A null list throws NullPointerException, and an empty
		// list sends an empty entity list.
		for(OutboundFileSchedule fileSchedule : fileSchedules) {
			baseEntityDataList.add(fileSchedule);
		}
		request.setBaseEntityDataLists(baseEntityDataList);
		
		return genericInterface;
	
	}
	
	/**
	 * The search criteria travel as a single OutboundFileSchedule example in a one-element list.
	 */
	public GenericInterface searchFileSchedule(OutboundFileSchedule outboundFileSchedule) {
		GenericInterface genericInterface = new GenericInterface();
		OutboundFileScheduleInterface outboundFileScheduleInterface = new OutboundFileScheduleInterface();
		genericInterface.setBaseEntityType(outboundFileScheduleInterface);
		
		OutboundFileScheduleInterfaceSearchRQ request = new OutboundFileScheduleInterfaceSearchRQ();
		this.setSecurityData(request);
		outboundFileScheduleInterface.setBaseOperationType(request);
		
		List<BaseEntityData> baseEntityDataList = new ArrayList<BaseEntityData>();
		baseEntityDataList.add(outboundFileSchedule);
		request.setBaseEntityDataLists(baseEntityDataList);
		
		return genericInterface;
	
	}
	
	/**
	 * The schedule to delete is sent as a one-element entity list, in the same layout as the
	 * search request.
	 */
	public GenericInterface deleteFileSchedule(OutboundFileSchedule outboundFileSchedule) {
		GenericInterface genericInterface = new GenericInterface();
		OutboundFileScheduleInterface outboundFileScheduleInterface = new OutboundFileScheduleInterface();
		genericInterface.setBaseEntityType(outboundFileScheduleInterface);
		
		OutboundFileScheduleInterfaceDeleteRQ request = new OutboundFileScheduleInterfaceDeleteRQ();
		this.setSecurityData(request);
		outboundFileScheduleInterface.setBaseOperationType(request);
		
		List<BaseEntityData> baseEntityDataList = new ArrayList<BaseEntityData>();
		baseEntityDataList.add(outboundFileSchedule);
		request.setBaseEntityDataLists(baseEntityDataList);
		
		return genericInterface;
	
	}
	
	/**
	 * Security question API.
	 */
	public Interface createSearchSecQuestionAllRQ(final String localeString,final Integer ownerId,final String loginId) {
		
		// Each security-question builder fills its fields, stamps security data, and places the
		// request in its own slot. Employee variants use EmployeeInterface, and person variants
		// use PersonInterface.
		SearchSecQuestionAllRQ request = new SearchSecQuestionAllRQ();
		request.setLocaleString(localeString);
		request.setOwnerId(ownerId);
		request.setLoginId(loginId);
		setSecurityData(request);
		EmployeeInterface employeeInterface = new EmployeeInterface();
		employeeInterface.setSearchSecQuestionAllRQ(request);
		Interface obj = new Interface();
		obj.setEmployeeInterface(employeeInterface);
		
		return obj; 
	}
	
	public Interface createSearchSecQuestionSetByEmp(final String localeString,final String employeeId,final String loginId) {
		
		SearchSecQuestionSetByEmpRQ request = new SearchSecQuestionSetByEmpRQ();
		request.setLocaleString(localeString);
		request.setEmployeeId(employeeId);
		request.setLoginId(loginId);
		setSecurityData(request);
		EmployeeInterface employeeInterface = new EmployeeInterface();
		employeeInterface.setSearchSecQuestionSetByEmpRQ(request);
		Interface obj = new Interface();
		obj.setEmployeeInterface(employeeInterface);
		return obj; 
	}

	public Interface createSearchSecQuestionRandomSingle(final String localeString,final String employeeId,final String loginId) {
		
		SearchSecQuestionRandomSingleRQ request = new SearchSecQuestionRandomSingleRQ();
		request.setLocaleString(localeString);
		request.setEmployeeId(employeeId);
		request.setLoginId(loginId);
		setSecurityData(request);
		EmployeeInterface employeeInterface = new EmployeeInterface();
		employeeInterface.setSearchSecQuestionRandomSingleRQ(request);
		Interface obj = new Interface();
		obj.setEmployeeInterface(employeeInterface);
		return obj; 
	}
	
	/**
	 * The person and customer identifiers are both sent as strings, exactly as given.
	 */
	public Interface createSearchSecQuestionSetByPerson(final String localeString,final String personId,final String customerId,final String loginId) {
		
		SearchSecQuestionSetByPersonRQ request = new SearchSecQuestionSetByPersonRQ();
		request.setLocaleString(localeString);
		request.setPersonId(personId);
		request.setCustomerId(customerId);
		request.setLoginId(loginId);
		setSecurityData(request);
		PersonInterface personInterface = new PersonInterface();
		personInterface.setSearchSecQuestionSetByPersonRQ(request);
		Interface obj = new Interface();
		obj.setPersonInterface(personInterface);
		return obj;
	}

	public Interface createSearchSecQuestionRandomSinglePerson(final String localeString,final String personId,final String customerId,final String loginId) {
		SearchSecQuestionRandomSinglePersonRQ request = new SearchSecQuestionRandomSinglePersonRQ();
		request.setLocaleString(localeString);
		request.setPersonId(personId);
		request.setCustomerId(customerId);
		request.setLoginId(loginId);
		setSecurityData(request);
		PersonInterface personInterface = new PersonInterface();
		personInterface.setSearchSecQuestionRandomSinglePersonRQ(request);
		Interface obj = new Interface();
		obj.setPersonInterface(personInterface);
		return obj;
	}
	/**
	 * Request to refund that use the this.merchantId and this.deviceId.
	 * Form the Void/refund request to give back amounts that was originally sold. 
	 * @return An Interface that contains refund request.
	 */
	public Interface getRequestForRefund(Integer txnId, Integer merchantID,String deviceID, Double amount,
			String currencyCode, String countryCode, List<TransactionImage> transactionImages,
			String transactionType, Double reversalFees) {
		// The merchantID and deviceID arguments are not passed on. The instance fields
		// this.merchantId and this.deviceId go to the inner overload instead, so the location
		// comes from this builder's state rather than from the caller.
		Interface drillBackInterface =  getRequestForRefund(txnId, this.merchantId,this.deviceId, amount,
				currencyCode, countryCode, transactionImages,reversalFees);

		if(transactionType!=null){
			// This has to run after the inner call, because the inner overload always sets the
			// type to "PURCHASE". A null transactionType leaves "PURCHASE" in place.
			drillBackInterface.getTransactionInterface().getVoidRQ().getTransaction().setType(transactionType);
		}
		return drillBackInterface;
	}

	/**
	 * Request to refund. Form the Void/refund request to give back amounts that was originally sold. 
	 * @return An Interface that contains refund request.
	 */
	public Interface getRequestForRefund(Integer txnId, Integer merchantID,String deviceID, Double amount,
			String currencyCode, String countryCode, List<TransactionImage> transactionImages, Double reversalFees) {
		//Constructing the Transaction Object
		Transaction transactionVO = new Transaction();
		transactionVO.setTransactionId(txnId);
		// Refunds and voids are sent with type "PURCHASE" unless the delegating overload replaces
		// it.
		transactionVO.setType("PURCHASE");
		transactionVO.setAmount(amount);
		transactionVO.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transactionVO.setCurrencyCode(currencyCode);
		transactionVO.setCountryCode(countryCode);
		// reversalFees must not be null, because unboxing a null Double here throws
		// NullPointerException. That rule also holds for the overload that delegates to this one.
		transactionVO.setFees( new Transaction.Fee(reversalFees.doubleValue(), "PROCESSING") );
		transactionVO.setTransactionImages(transactionImages);	

		//Constructing the Location Object
		Location location = null;
		if(merchantID != null || deviceID != null ){
			location = new Location();
			location.setMerchantId(merchantID);
			location.setDeviceId(deviceID);
		}
		//Constructing the ReversalRQ Object to put all the above elements
		ReversalRQ request = new ReversalRQ();
		this.setSecurityData(request);
		request.setTransaction(transactionVO);//All Populated Transactions VO data
		request.setLocation(location);//All Populated Location_Data.

		TransactionInterface txnInterface = new TransactionInterface();
		// The reversal is carried in the void slot of the TransactionInterface.
		txnInterface.setVoidRQ(request);

		Interface obj = new Interface();
		obj.setTransactionInterface(txnInterface);

		return obj;
	}
	
	public GenericInterface uploadCustomBlobData(List<CustomFormWrapperType> customFormWrapperTypeList) {
		GenericInterface genericInterface = new GenericInterface();
		CustomFormInterface customFormInterface = new CustomFormInterface();
		genericInterface.setBaseEntityType(customFormInterface);
		
		CustomFormInterfaceBlobDataUploadRQ request = new CustomFormInterfaceBlobDataUploadRQ();
		this.setSecurityData(request);
		customFormInterface.setBaseOperationType(request);
		
		List<BaseEntityData> baseEntityDataList = new ArrayList<BaseEntityData>();
		// The entries are copied for the same generic-typing reason. A null list throws
		// NullPointerException, and an empty list uploads nothing.
		for(CustomFormWrapperType wrapperType : customFormWrapperTypeList) {
			baseEntityDataList.add(wrapperType);
		}
		request.setBaseEntityDataLists(baseEntityDataList);
		
		return genericInterface;
	
	}
	
	public GenericInterface downloadCustomBlobData(List<CustomFormWrapperType> customFormWrapperTypeList) {
		GenericInterface genericInterface = new GenericInterface();
		CustomFormInterface customFormInterface = new CustomFormInterface();
		genericInterface.setBaseEntityType(customFormInterface);
		
		CustomFormInterfaceBlobDataDownloadRQ request = new CustomFormInterfaceBlobDataDownloadRQ();
		this.setSecurityData(request);
		customFormInterface.setBaseOperationType(request);
		
		List<BaseEntityData> baseEntityDataList = new ArrayList<BaseEntityData>();
		// The entries are copied into the base-type list. A null list throws NullPointerException,
		// and an empty list requests nothing.
		for(CustomFormWrapperType wrapperType : customFormWrapperTypeList) {
			baseEntityDataList.add(wrapperType);
		}
		request.setBaseEntityDataLists(baseEntityDataList);
		
		return genericInterface;
	
	}

    /**
     * Create document template.
     *
     * @param documentTemplate document template object
     * @return request for creating document template
     */
    public GenericInterface createDocumentTemplate(DocumentTemplate documentTemplate) {
        // root interface
        GenericInterface genericInterface = new GenericInterface();
        // Every builder here follows the same shape: a GenericInterface root holds an
        // entity-specific interface, and that interface holds the operation RQ. The RQ receives
        // security data through setSecurityData and then carries the list of BaseEntityData
        // entities. Here the list holds just the one template passed in.
        DocumentTemplateInterface documentTemplateInterface = new DocumentTemplateInterface();
        genericInterface.setBaseEntityType(documentTemplateInterface);
        DocumentTemplateInterfaceCreateRQ rq = new DocumentTemplateInterfaceCreateRQ();
        setSecurityData(rq);
        documentTemplateInterface.setBaseOperationType(rq);
        List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
        baseEntityDataLists.add(documentTemplate);
        rq.setBaseEntityDataLists(baseEntityDataLists);
        return genericInterface;
    }

    /**
     * Update document template.
     *
     * @param documentTemplate document template object
     * @return request for updating document template
     */
    public GenericInterface updateDocumentTemplate(DocumentTemplate documentTemplate) {
        GenericInterface genericInterface = new GenericInterface();
        DocumentTemplateInterface documentTemplateInterface = new DocumentTemplateInterface();
        genericInterface.setBaseEntityType(documentTemplateInterface);
        DocumentTemplateInterfaceUpdateRQ rq = new DocumentTemplateInterfaceUpdateRQ();
        setSecurityData(rq);
        documentTemplateInterface.setBaseOperationType(rq);
        List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
        baseEntityDataLists.add(documentTemplate);
        rq.setBaseEntityDataLists(baseEntityDataLists);
        return genericInterface;
    }

    /**
     * Delete document template.
     *
     * @param documentTemplate document template object
     * @return request for delete document template
     */
    public GenericInterface deleteDocumentTemplate(DocumentTemplate documentTemplate) {
        GenericInterface genericInterface = new GenericInterface();
        DocumentTemplateInterface documentTemplateInterface = new DocumentTemplateInterface();
        genericInterface.setBaseEntityType(documentTemplateInterface);
        DocumentTemplateInterfaceDeleteRQ rq = new DocumentTemplateInterfaceDeleteRQ();
        setSecurityData(rq);
        documentTemplateInterface.setBaseOperationType(rq);
        List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
        baseEntityDataLists.add(documentTemplate);
        rq.setBaseEntityDataLists(baseEntityDataLists);
        return genericInterface;
    }

    /**
     * Custom search for document template.
     *
     * @param documentTemplate document template object
     * @return request for searching document template
     */
    public GenericInterface customSearchDocumentTemplate(DocumentTemplate documentTemplate) {
        GenericInterface genericInterface = new GenericInterface();
        DocumentTemplateInterface documentTemplateInterface = new DocumentTemplateInterface();
        genericInterface.setBaseEntityType(documentTemplateInterface);
        DocumentTemplateInterfaceCustomSearchRQ rq = new DocumentTemplateInterfaceCustomSearchRQ();
        setSecurityData(rq);
        documentTemplateInterface.setBaseOperationType(rq);
        List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
        baseEntityDataLists.add(documentTemplate);
        rq.setBaseEntityDataLists(baseEntityDataLists);
        return genericInterface;
    }

    /**
     * Custom search for document templates for given ids.
     *
     * @param documentTemplates list of document templates
     * @return request for searching document template
     */
    public GenericInterface customSearchDocumentTemplatesForGivenIds(List<DocumentTemplate> documentTemplates) {
        GenericInterface genericInterface = new GenericInterface();
        DocumentTemplateInterface documentTemplateInterface = new DocumentTemplateInterface();
        genericInterface.setBaseEntityType(documentTemplateInterface);
        DocumentTemplateInterfaceCustomSearchRQ rq = new DocumentTemplateInterfaceCustomSearchRQ();
        setSecurityData(rq);
        documentTemplateInterface.setBaseOperationType(rq);
        List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();

        // Each template in the list becomes its own entity in the same search request, in list
        // order. A null list throws NullPointerException, and duplicates or null elements are
        // added unchanged.
        for (DocumentTemplate clientDocumentTempate : documentTemplates) {
            baseEntityDataLists.add(clientDocumentTempate);
        }
        rq.setBaseEntityDataLists(baseEntityDataLists);
        return genericInterface;
    }

    /**
     * @param cftList
     * @return
     */
    public GenericInterface searchCustomFormByProductId(List<CustomFormWrapperType> cftList,String returnTranationHistory) {
        GenericInterface genericInterface = new GenericInterface();
        CustomFormInterface customFormInterface = new CustomFormInterface();
        genericInterface.setBaseEntityType(customFormInterface);
        CustomFormInterfaceSearchRQ rq = new CustomFormInterfaceSearchRQ();
        setSecurityData(rq);
        customFormInterface.setBaseOperationType(rq);
        SearchType searchType = new SearchType();

        // These four parameters go into the search data, not the entities. SEARCH_CRITERIA names
        // CUSTOM_PRODUCT_ID, so each wrapper in cftList is matched by its product id. Attachments
        // are limited to ReturnAttachment.HEADERS and comments are always requested with "Y".
        List<com.fenmevia.ids.vo.ParameterType> additionalDatas = new ArrayList<com.fenmevia.ids.vo.ParameterType>();
        com.fenmevia.ids.vo.ParameterType parameterType = new com.fenmevia.ids.vo.ParameterType();
        parameterType.setParameterName("SEARCH_CRITERIA");
        parameterType.setParameterValue("(CUSTOM_PRODUCT_ID)");
        additionalDatas.add(parameterType);
        parameterType = new com.fenmevia.ids.vo.ParameterType();
        parameterType.setParameterName("CUSTOM_FORM_RETURN_TRANSITION_HISTORY");
        // returnTranationHistory is passed through unchecked, so a null here sends the parameter
        // with a null value.
        parameterType.setParameterValue(returnTranationHistory);
        additionalDatas.add(parameterType);
        parameterType = new com.fenmevia.ids.vo.ParameterType();
        parameterType.setParameterName("CUSTOM_FORM_RETURN_ATTACHMENTS");
        parameterType.setParameterValue(ReturnAttachment.HEADERS.value());
        additionalDatas.add(parameterType);
        parameterType = new com.fenmevia.ids.vo.ParameterType();
        parameterType.setParameterName("CUSTOM_FORM_RETURN_COMMENTS");
        parameterType.setParameterValue("Y");
        additionalDatas.add(parameterType);

        List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
        // cftList must not be null, because the for-each would throw NullPointerException. An
        // empty list yields a search request with no entities, and wrapper order is kept.
        for (CustomFormWrapperType cft : cftList) {
            baseEntityDataLists.add(cft);
        }
        searchType.setAdditionalDatas(additionalDatas);
        rq.setBaseEntityDataLists(baseEntityDataLists);
        rq.setSearchData(searchType);

        return genericInterface;
    }

    /**
     * @param documentTypeCode
     * @param documentTypeDescription
     * @return
     */
    public GenericInterface createDocumentTemplateMst(String documentTypeCode, String documentTypeDescription) {
        GenericInterface genericInterface = new GenericInterface();
        DocumentTemplateInterface documentTemplateInterface = new DocumentTemplateInterface();
        genericInterface.setBaseEntityType(documentTemplateInterface);
        DocumentTypeCreateRQ rq = new DocumentTypeCreateRQ();
        setSecurityData(rq);
        documentTemplateInterface.setBaseOperationType(rq);
        List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
        // The new document type is sent wrapped inside an otherwise empty DocumentTemplate,
        // because the request's entity list only holds BaseEntityData items.
        DocumentTemplate documentTemplate = new DocumentTemplate();
        DocumentType documentType = new DocumentType();
        documentType.setDocumentTypeCode(documentTypeCode);
        documentType.setDocumentTypeDescription(documentTypeDescription);
        documentTemplate.setDocumentType(documentType);
        baseEntityDataLists.add(documentTemplate);
        rq.setBaseEntityDataLists(baseEntityDataLists);
        return genericInterface;
    }

    /**
     * @param groupName
     * @return
     */
    public GenericInterface createSimilarTemplateGroup(String groupName) {
        GenericInterface genericInterface = new GenericInterface();
        DocumentTemplateInterface documentTemplateInterface = new DocumentTemplateInterface();
        genericInterface.setBaseEntityType(documentTemplateInterface);
        SimilarTemplateGroupCreateRQ rq = new SimilarTemplateGroupCreateRQ();
        setSecurityData(rq);
        documentTemplateInterface.setBaseOperationType(rq);
        List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
        // The group name is likewise carried by an otherwise empty DocumentTemplate, which is the
        // single entity in the request.
        DocumentTemplate documentTemplate = new DocumentTemplate();
        SimilarTemplateGroup similarTemplateGroup = new SimilarTemplateGroup();
        similarTemplateGroup.setGroupName(groupName);
        documentTemplate.setSimilarTemplateGroup(similarTemplateGroup);
        baseEntityDataLists.add(documentTemplate);
        rq.setBaseEntityDataLists(baseEntityDataLists);

        return genericInterface;
    }

    /**
     * @param templateId
     * @param usedAs
     * @param companyId
     * @param matchingOrder
     * @param countryCode
     * @return
     */
    public GenericInterface addCompanyMappingForTemplate(String actionFlag, int templateId, String usedAs, int companyId, int matchingOrder, String countryCode) {
        GenericInterface genericInterface = new GenericInterface();
        DocumentTemplateInterface documentTemplateInterface = new DocumentTemplateInterface();
        genericInterface.setBaseEntityType(documentTemplateInterface);
        CompanyTemplateMappingInterfaceUpdateRQ rq = new CompanyTemplateMappingInterfaceUpdateRQ();
        setSecurityData(rq);
        documentTemplateInterface.setBaseOperationType(rq);
        List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
        DocumentTemplate docTemplate = new DocumentTemplate();
        CompanyTemplateType companyTemplateType = new CompanyTemplateType();
        companyTemplateType.setCompanyId(companyId);
        companyTemplateType.setUsedAs(usedAs);
        companyTemplateType.setActionFlag("ADD");
        companyTemplateType.setMatchingOrder(matchingOrder);
        // The country code is set on the mapping only when StringUtil.isNull reports it as
        // present; otherwise the field is left at its default.
        if(!StringUtil.isNull(countryCode)) {
            companyTemplateType.setCountryCodeToMap(countryCode);
        }
        
        // The template id goes both on the mapping and on the enclosing DocumentTemplate, so the
        // one entity names the template at both levels.
        companyTemplateType.setTemplateId(templateId);
        docTemplate.setTemplateId(templateId);
        List<CompanyTemplateType> companyTemplateTypes = new ArrayList<CompanyTemplateType>();
        companyTemplateTypes.add(companyTemplateType);
        docTemplate.setCompanyTemplateTypes(companyTemplateTypes);
        baseEntityDataLists.add(docTemplate);
        rq.setBaseEntityDataLists(baseEntityDataLists);

        return genericInterface;
    }

    /**
     * @param companyTemplateTypes
     * @param flushMappingForCompIds
     * @return
     */
    public GenericInterface saveTemplateMappingForCompany(List<CompanyTemplateType> companyTemplateTypes, String flushMappingForCompIds) {
        GenericInterface genericInterface = new GenericInterface();
        DocumentTemplateInterface documentTemplateInterface = new DocumentTemplateInterface();
        genericInterface.setBaseEntityType(documentTemplateInterface);
        CompanyTemplateMappingInterfaceUpdateRQ rq = new CompanyTemplateMappingInterfaceUpdateRQ();
        setSecurityData(rq);
        documentTemplateInterface.setBaseOperationType(rq);
        List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
        DocumentTemplate docTemplate = new DocumentTemplate();
        // The caller's list is handed to the setter as it is, with no null or empty check here.
        docTemplate.setCompanyTemplateTypes(companyTemplateTypes);
        // flushMappingForCompIds is an optional string and is set only when StringUtil.isNull is
        // false. All mappings ride on one DocumentTemplate instead of one entity per mapping.
        if (!StringUtil.isNull(flushMappingForCompIds)) {
            docTemplate.setFlushMappingForCompIds(flushMappingForCompIds);
        }
        baseEntityDataLists.add(docTemplate);
        rq.setBaseEntityDataLists(baseEntityDataLists);
        return genericInterface;
    }

    /**
     * Support api to regenerate email content linked with custom form.
     * 
     * @param cftList
     * @return
     */
    public GenericInterface regenerateFormEmail(List<CustomFormWrapperType> cftList) {
        GenericInterface genericInterface = new GenericInterface();
        CustomFormInterface customFormInterface = new CustomFormInterface();
        genericInterface.setBaseEntityType(customFormInterface);
        CustomFormRegenerateEmailRQ rq = new CustomFormRegenerateEmailRQ();
        setSecurityData(rq);
        customFormInterface.setBaseOperationType(rq);
        List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
        // Each wrapper becomes one entity of the regenerate request. A null cftList throws
        // NullPointerException, and an empty list sends a request with no entities.
        for (CustomFormWrapperType cft : cftList) {
            baseEntityDataLists.add(cft);
        }
        rq.setBaseEntityDataLists(baseEntityDataLists);

        return genericInterface;
    }

    /**
     * Support api to reload template data.
     * 
     * @param reloadIdTemplate
     * @return
     */
    public GenericInterface reloadTemplateData(boolean reloadIdTemplate) {
        GenericInterface genericInterface = new GenericInterface();
        ServerConfigInterface sci = new ServerConfigInterface();
        genericInterface.setBaseEntityType(sci);
        ReloadMasterDataRQ rq = new ReloadMasterDataRQ();
        setSecurityData(rq);
        sci.setBaseOperationType(rq);
        List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
        // The boolean flag is wrapped twice, first in a config and then in its list holder, and
        // the holder is the single entity sent.
        ReloadMasterDataConfig rsc = new ReloadMasterDataConfig();
        rsc.setRealoadIdTemplate(reloadIdTemplate);
        ReloadMasterDataConfigList reloadMasterDataConfigList = new ReloadMasterDataConfigList();
        reloadMasterDataConfigList.setReloadMasterDataConfig(rsc);
        baseEntityDataLists.add(reloadMasterDataConfigList);

        rq.setBaseEntityDataLists(baseEntityDataLists);
        return genericInterface;
    }

    /**
     * Support for generating captcha by passing requestLogId.
     * 
     * @param requestLogId request Log Id of initial request
     * @return simple interface with required data to call API.
     */
    public Interface generateRefreshCaptchByRequestId(String requestLogId) {
        // Unlike the other builders, this one returns the plain Interface type. The captcha RQ is
        // reached through EmployeeInterface instead of the GenericInterface root.
        GenerateOrRefreshCaptchaRQ rq = new GenerateOrRefreshCaptchaRQ();
        // The request log id of the initial request is stored as given, with no null or blank
        // check.
        rq.setRequestLogId(requestLogId);
        setSecurityData(rq);
        EmployeeInterface ei = new EmployeeInterface();
        ei.setGenerateOrRefreshCaptchaRQ(rq);
        Interface anInterface = new Interface();
        anInterface.setEmployeeInterface(ei);
        return anInterface;
    }

    /**
     * @param applicationId
     * @param merchantId
     * @param configurationId
     * @param configurationValue
     * @param operation
     * @return
     */
    public GenericInterface updateMerchantAppConfig(Integer applicationId, Integer merchantId, Integer configurationId, String configurationValue, String operation) {
        GenericInterface genericInterface = new GenericInterface();
        ServerConfigInterface sci = new ServerConfigInterface();
        genericInterface.setBaseEntityType(sci);
        UpdateAppConfigRQ rq = new UpdateAppConfigRQ();
        setSecurityData(rq);
        sci.setBaseOperationType(rq);
        List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
        // The Integer arguments are passed through without unboxing, so nulls reach the config
        // unchanged and nothing here throws on them.
        UpdateAppConfig uac = new UpdateAppConfig();
        uac.setApplicationId(applicationId);
        uac.setMerchantId(merchantId);
        uac.setConfigurationId(configurationId);
        uac.setConfigurationValue(configurationValue);
        uac.setOperation(operation);
        UpdateAppConfigList updateAppConfigList = new UpdateAppConfigList();
        updateAppConfigList.setUpdateAppConfig(uac);
        baseEntityDataLists.add(updateAppConfigList);
        rq.setBaseEntityDataLists(baseEntityDataLists);

        return genericInterface;
    }

    /**
     * @param id
     * @param failureThresholdCount
     * @param failureThresholdTime
     * @param connectionFailCount
     * @return
     */
    public GenericInterface updateListType(Integer id, Integer failureThresholdCount, Integer failureThresholdTime, Integer connectionFailCount) {
        GenericInterface genericInterface = new GenericInterface();
        ServerConfigInterface sci = new ServerConfigInterface();
        genericInterface.setBaseEntityType(sci);
        UpdateListTypeRQ rq = new UpdateListTypeRQ();
        setSecurityData(rq);
        sci.setBaseOperationType(rq);
        List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
        // The threshold and fail-count values are copied onto one ListTypeDetail without range or
        // null checks.
        ListTypeDetail lst = new ListTypeDetail();
        lst.setId(id);
        lst.setFailureThresholdCount(failureThresholdCount);
        lst.setFailureThresholdTime(failureThresholdTime);
        lst.setConnectionFailCount(connectionFailCount);
        baseEntityDataLists.add(lst);
        rq.setBaseEntityDataLists(baseEntityDataLists);

        return genericInterface;
    }

    /**
     * @param batchID
     * @param inboxName
     * @return
     */
    public GenericInterface downloadBatchReport(String batchID, String inboxName) {
        GenericInterface genericInterface = new GenericInterface();
        ServerConfigInterface sci = new ServerConfigInterface();
        genericInterface.setBaseEntityType(sci);
        DownloadBatchReportRQ rq = new DownloadBatchReportRQ();
        setSecurityData(rq);
        sci.setBaseOperationType(rq);
        List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
        // batchID and inboxName are set as given, and the config is wrapped in its list holder
        // before being added as the only entity.
        DownloadBatchReportConfig dbr = new DownloadBatchReportConfig();
        dbr.setBatchId(batchID);
        dbr.setInboxName(inboxName);
        DownloadBatchReportConfigList downloadBatchReportConfigList = new DownloadBatchReportConfigList();
        downloadBatchReportConfigList.setDownloadBatchReportConfig(dbr);
        baseEntityDataLists.add(downloadBatchReportConfigList);

        rq.setBaseEntityDataLists(baseEntityDataLists);
        return genericInterface;
    }

    /**
     * @param hardwareMappingIds (List of hardware mapping ids that needs to be deleted)
     * @return
     */
    public GenericInterface deleteHWMapping(List<Integer> hardwareMappingIds) {
        GenericInterface genericInterface = new GenericInterface();
        ServerConfigInterface sci = new ServerConfigInterface();
        genericInterface.setBaseEntityType(sci);
        DeleteHWMappingRQ rq = new DeleteHWMappingRQ();
        setSecurityData(rq);
        sci.setBaseOperationType(rq);
        List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
        // One HardwareMappingIdList entity is created per id, in list order, and duplicates are
        // not removed. A null list throws NullPointerException, while an empty list produces a
        // delete request with no entities.
        for (Integer hardwareMappingId : hardwareMappingIds) {
            HardwareMappingIdList lst = new HardwareMappingIdList();
            lst.setHardwareMappingId(hardwareMappingId);
            baseEntityDataLists.add(lst);
        }
        rq.setBaseEntityDataLists(baseEntityDataLists);

        return genericInterface;
    }

    /**
     * @param companyId
     * @param companyName
     * @param associationName
     * @param ownerPreferedLangId
     * @return
     */
    public GenericInterface addNewOwnerCompany(String companyId, String companyName, String associationName, String ownerPreferedLangId) {
        GenericInterface genericInterface = new GenericInterface();
        OwnerCompanyInterface ownerCompanyInterface = new OwnerCompanyInterface();
        genericInterface.setBaseEntityType(ownerCompanyInterface);
        OwnerCompanyInterfaceCreateRQ rq = new OwnerCompanyInterfaceCreateRQ();
        setSecurityData(rq);
        ownerCompanyInterface.setBaseOperationType(rq);
        List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
        OwnerCompany ownerCompany = new OwnerCompany();

        // Both numeric arguments arrive as strings and are parsed here. Null, blank, non-numeric
        // or out-of-int-range text such as "2147483648" throws NumberFormatException, and no
        // request is built.
        ownerCompany.setCompanyId(Integer.parseInt(companyId));
        ownerCompany.setCompanyName(companyName);
        ownerCompany.setAssociationName(associationName);
        ownerCompany.setOwnerPreferedLangID(Integer.parseInt(ownerPreferedLangId));

        baseEntityDataLists.add(ownerCompany);
        rq.setBaseEntityDataLists(baseEntityDataLists);

        return genericInterface;
    }

    /**
     * @param companyId
     * @param ownerCompanyId
     * @return
     */
    public GenericInterface changeOwnerCompany(String companyId, String ownerCompanyId) {
        GenericInterface genericInterface = new GenericInterface();
        OwnerCompanyInterface ownerCompanyInterface = new OwnerCompanyInterface();
        genericInterface.setBaseEntityType(ownerCompanyInterface);
        OwnerCompanyInterfaceChangeOwnerRQ rq = new OwnerCompanyInterfaceChangeOwnerRQ();
        setSecurityData(rq);
        ownerCompanyInterface.setBaseOperationType(rq);
        List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
        CompanyRelationMapping companyRelationMapping = new CompanyRelationMapping();

        // Both ids are parsed with Integer.parseInt, so either one being null or non-numeric
        // throws NumberFormatException before the mapping is added.
        companyRelationMapping.setCompanyId(Integer.parseInt(companyId));
        companyRelationMapping.setOwnerCompanyId(Integer.parseInt(ownerCompanyId));

        baseEntityDataLists.add(companyRelationMapping);
        rq.setBaseEntityDataLists(baseEntityDataLists);

        return genericInterface;
    }

    /**
     * @param emailTemplateName
     * @param emailTemplateDocBase64
     * @param emailSubject
     * @param name
     * @param smtpId
     * @param emailId
     * @param ownerEmailTemplateId
     * @param companyId
     * @param operation
     * @param isRootParentTemplate
     * @param countryCode
     * @return
     */
    public GenericInterface uploadEmailTemplate(String emailTemplateName, byte[] emailTemplateDocBase64, String emailSubject, String name, String smtpId, String emailId,
            Integer ownerEmailTemplateId, String companyId, String operation, String isRootParentTemplate, String countryCode) {
        GenericInterface genericInterface = new GenericInterface();
        OwnerCompanyInterface ownerCompanyInterface = new OwnerCompanyInterface();
        genericInterface.setBaseEntityType(ownerCompanyInterface);
        OwnerCompanyInterfaceUploadEmailTemplateRQ rq = new OwnerCompanyInterfaceUploadEmailTemplateRQ();
        setSecurityData(rq);
        ownerCompanyInterface.setBaseOperationType(rq);
        List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
        EmailTemplateDetail emailTemplateDetail = new EmailTemplateDetail();

        emailTemplateDetail.setOwnerEmailTemplateId(ownerEmailTemplateId);
        emailTemplateDetail.setEmailTemplateName(emailTemplateName);
        String emailTemplateData=null;
        try{
            // The template arrives as Base64 bytes and is decoded to text here; a null array
            // leaves the template data null and skips decoding. UTF-8 is asked for by name; if
            // that attempt throws, the catch decodes the same bytes again with the platform
            // default charset.
            emailTemplateData = emailTemplateDocBase64 !=null? new String(Base64.decode(emailTemplateDocBase64), "UTF-8") :null;
        }catch(Exception e){
            emailTemplateData = emailTemplateDocBase64 !=null? new String(Base64.decode(emailTemplateDocBase64)) :null;
        }
        
        emailTemplateDetail.setEmailTemplateData(emailTemplateData);

        // companyId is optional. When it is null, empty or whitespace, the company id stays unset
        // instead of failing in parseInt; a non-numeric value such as "12a" still throws
        // NumberFormatException.
        if (StringUtils.isNotBlank(companyId))
            emailTemplateDetail.setCompanyId(Integer.parseInt(companyId));
        emailTemplateDetail.setEmailSubject(emailSubject);
        // Integer.valueOf throws NumberFormatException when smtpId is null, blank or not a decimal
        // int, so callers must always supply it, unlike companyId above.
        emailTemplateDetail.setSmtpId(Integer.valueOf(smtpId));
        emailTemplateDetail.setName(name);

        // emailId has the same rule as smtpId: a null or non-numeric value makes this method throw
        // before any request is returned.
        emailTemplateDetail.setEmailId(Integer.valueOf(emailId));
        emailTemplateDetail.setOperation(operation);
        emailTemplateDetail.setIsRootParentTemplate(isRootParentTemplate);
        emailTemplateDetail.setCountryCode(countryCode);

        baseEntityDataLists.add(emailTemplateDetail);
        rq.setBaseEntityDataLists(baseEntityDataLists);

        return genericInterface;
    }

    /**
     * @param ownerEmailTemplateId
     * @return
     */
    public GenericInterface deleteEmailTemplate(Integer ownerEmailTemplateId) {
        GenericInterface genericInterface = new GenericInterface();
        OwnerCompanyInterface ownerCompanyInterface = new OwnerCompanyInterface();
        genericInterface.setBaseEntityType(ownerCompanyInterface);
        OwnerCompanyInterfaceDeleteOwnerEmailTemplateRQ rq = new OwnerCompanyInterfaceDeleteOwnerEmailTemplateRQ();
        setSecurityData(rq);
        ownerCompanyInterface.setBaseOperationType(rq);
        List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
        EmailTemplateDetail emailTemplateDetail = new EmailTemplateDetail();

        // Only the owner email template id is set; it identifies the template to delete, and a
        // null Integer is passed through unchanged.
        emailTemplateDetail.setOwnerEmailTemplateId(ownerEmailTemplateId);

        baseEntityDataLists.add(emailTemplateDetail);
        rq.setBaseEntityDataLists(baseEntityDataLists);
        return genericInterface;
    }

    /**
     * @param ownerEmailTemplateId
     * @return
     */
    public GenericInterface downloadEmailTemplate(int ownerEmailTemplateId) {
        GenericInterface genericInterface = new GenericInterface();
        OwnerCompanyInterface ownerCompanyInterface = new OwnerCompanyInterface();
        genericInterface.setBaseEntityType(ownerCompanyInterface);
        OwnerCompanyInterfaceDownloadOwnerEmailTemplateRQ rq = new OwnerCompanyInterfaceDownloadOwnerEmailTemplateRQ();
        setSecurityData(rq);
        ownerCompanyInterface.setBaseOperationType(rq);
        List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
        EmailTemplateDetail emailTemplateDetail = new EmailTemplateDetail();

        // As in the delete request, the template id is the only field set on the detail entity.
        emailTemplateDetail.setOwnerEmailTemplateId(ownerEmailTemplateId);

        baseEntityDataLists.add(emailTemplateDetail);
        rq.setBaseEntityDataLists(baseEntityDataLists);
        return genericInterface;
    }

    public GenericInterface genrateToken(String loginId, String password, String requestId) {
        GenericInterface genericInterface = new GenericInterface();
        IntegrateThirdPartyInterface integrateThirdPartyInterface = new IntegrateThirdPartyInterface();
        genericInterface.setBaseEntityType(integrateThirdPartyInterface);
        TokenCreateRQ rq = new TokenCreateRQ();
        setSecurityData(rq);
        integrateThirdPartyInterface.setBaseOperationType(rq);
        // The login id, password and request id travel as plain fields of the wrapper, which is
        // the single entity of the token request.
        IntegrateThirdPartyWrapper ithp = new IntegrateThirdPartyWrapper();
        ithp.setLoginId(loginId);
        ithp.setPassword(password);
        ithp.setRequestId(requestId);

        List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
        baseEntityDataLists.add(ithp);
        rq.setBaseEntityDataLists(baseEntityDataLists);
        return genericInterface;
    }


    /**
     * Builds a token check carrying a single wrapper with the token and request ids. Neither id is
     * checked for null or blank here.
     */
    public GenericInterface verifyToken(String requestId, String tokenId)
    {
        GenericInterface gi = new GenericInterface();
        IntegrateThirdPartyInterface tpi = new IntegrateThirdPartyInterface();
        gi.setBaseEntityType(tpi);

        TokenVerifyRQ rq = new TokenVerifyRQ();
        // Every builder runs setSecurityData on the operation request before returning. A new
        // builder method that skips this call sends a request without the data it adds.
        setSecurityData(rq);
        tpi.setBaseOperationType(rq);

        IntegrateThirdPartyWrapper param = new IntegrateThirdPartyWrapper();
        param.setTokenId(tokenId);
        param.setRequestId(requestId);

        // The raw List accepts any element without a compile-time check, despite the
        // BaseEntityData type argument. Each payload added should be a BaseEntityData subtype,
        // since the other builders fill their lists the same way.
        List baseEntityDataLists = new ArrayList<BaseEntityData>();
        baseEntityDataLists.add(param);
        rq.setBaseEntityDataLists(baseEntityDataLists);

        return gi;
    }

    /**
     * formIDs is stored as given, so a null or empty list reaches the request unchanged.
     */
    public GenericInterface getComplianceDataUsingFormId(List<Integer> formIDs)
    {
        GenericInterface gi = new GenericInterface();
        ComplianceInterface tpi = new ComplianceInterface();
        gi.setBaseEntityType(tpi);

        ComplianceCheckReportRQ rq = new ComplianceCheckReportRQ();
        setSecurityData(rq);
        tpi.setBaseOperationType(rq);

        ComplianceCheckReport param = new ComplianceCheckReport();
        param.setFormIDs(formIDs);


        List baseEntityDataLists = new ArrayList<BaseEntityData>();
        baseEntityDataLists.add(param);
        rq.setBaseEntityDataLists(baseEntityDataLists);

        return gi;
    }


    /**
     * Unlike the other builders, this one returns an Interface holding an EmployeeInterface rather
     * than a GenericInterface. The role and company ids sit directly on DeleteRoleRQ instead of in
     * a payload list.
     */
    public Interface getDeleteRequestForRole(Integer roleId,Integer companyId) {
		DeleteRoleRQ deleteRoleRQ = new DeleteRoleRQ();
		setSecurityData(deleteRoleRQ);
		deleteRoleRQ.setRoleId(roleId);
		deleteRoleRQ.setCompanyId(companyId);
		EmployeeInterface employeeInterface = new EmployeeInterface();
		employeeInterface.setDeleteRoleRQ(deleteRoleRQ);
		Interface iface = new Interface();
		iface.setEmployeeInterface(employeeInterface);
		return iface;

	}
	
	/**
	 * Copies the wrappers into the payload list in their original order. A null wrapperList throws
	 * NullPointerException at the loop, and an empty one yields a request with an empty list.
	 */
	public GenericInterface importProductConfig(List<CustomFieldWrapperType> wrapperList) {
        GenericInterface gi = new GenericInterface();
		CustomFieldInterface customFieldInterface = new CustomFieldInterface();
		gi.setBaseEntityType(customFieldInterface);

		CustomProductInterfaceImportRQ requestType = new CustomProductInterfaceImportRQ();
		setSecurityData(requestType);
		customFieldInterface.setBaseOperationType(requestType);
		List baseEntityDataLists = new ArrayList<BaseEntityData>();
		for (CustomFieldWrapperType wrapper : wrapperList) {
			baseEntityDataLists.add(wrapper);
		}
		requestType.setBaseEntityDataLists(baseEntityDataLists);
		return gi;
	}
	
	 /**
	  * Same copy as importProductConfig, with the wrappers attached to an UpdateDynamicListRQ. A
	  * null list throws and an empty list is sent empty.
	  */
	 public GenericInterface updateDynamicListValue(List<CustomFormWrapperType> wrapperList) {
	     GenericInterface gi = new GenericInterface();
	        CustomFormInterface customFormInterface = new CustomFormInterface();
			gi.setBaseEntityType(customFormInterface);

			UpdateDynamicListRQ requestType = new UpdateDynamicListRQ();
			setSecurityData(requestType);
			customFormInterface.setBaseOperationType(requestType);
			List baseEntityDataLists = new ArrayList<BaseEntityData>();
			for (CustomFormWrapperType wrapper : wrapperList) {
				baseEntityDataLists.add(wrapper);
			}
			requestType.setBaseEntityDataLists(baseEntityDataLists);
			return gi;
		}

	 /**
	  * Same shape as importProductConfig; only the operation request type differs.
	  */
	 public GenericInterface getUpdateProductAccess(List<CustomFieldWrapperType> wrapperList) {
	     GenericInterface gi = new GenericInterface();
			CustomFieldInterface customFieldInterface = new CustomFieldInterface();
			gi.setBaseEntityType(customFieldInterface);

			CustomProductInterfaceProductAccessRQ requestType = new CustomProductInterfaceProductAccessRQ();
			setSecurityData(requestType);
			customFieldInterface.setBaseOperationType(requestType);
			List baseEntityDataLists = new ArrayList<BaseEntityData>();
			for (CustomFieldWrapperType wrapper : wrapperList) {
				baseEntityDataLists.add(wrapper);
			}
			requestType.setBaseEntityDataLists(baseEntityDataLists);
			return gi;
		}
	 
	 /**
	  * The payload is one InvoiceData whose invoice list holds exactly one CompanyInvoice, with
	  * only the invoice id set on it.
	  */
	 public GenericInterface retryInvoiceTransaction(int invoiceId) {
	     GenericInterface gi = new GenericInterface();
	     BillingInterface billingInterface = new BillingInterface();
	        gi.setBaseEntityType(billingInterface);

	        RetryTransactionRQ requestType = new RetryTransactionRQ();
			setSecurityData(requestType);
			billingInterface.setBaseOperationType(requestType);
			List baseEntityDataLists = new ArrayList<BaseEntityData>();
			InvoiceData invoiceData = new InvoiceData();
			List<CompanyInvoice> comp = new ArrayList<CompanyInvoice>();
			CompanyInvoice companyInvoice = new CompanyInvoice();
			companyInvoice.setInvoiceId(invoiceId);
			comp.add(companyInvoice);
			invoiceData.setCompanyInvoices(comp);
			baseEntityDataLists.add(invoiceData);
			requestType.setBaseEntityDataLists(baseEntityDataLists);
			return gi;
		}

	 /**
	  * The caller's OfflineDataSetting object itself goes into the list, not a copy. Changes the
	  * caller makes before the request is used therefore show up in it.
	  */
	 public GenericInterface customSearchSelectedEmpCustList(OfflineDataSetting search) {
	     GenericInterface gi = new GenericInterface();
	        OfflineDataSettingInterface offlineDataSettingInterface = new OfflineDataSettingInterface();
	        gi.setBaseEntityType(offlineDataSettingInterface);

	        OfflineDataSettingInterfaceSearchRQ requestType = new OfflineDataSettingInterfaceSearchRQ();
			setSecurityData(requestType);
			offlineDataSettingInterface.setBaseOperationType(requestType);
			List baseEntityDataLists = new ArrayList<BaseEntityData>();
			baseEntityDataLists.add(search);
			requestType.setBaseEntityDataLists(baseEntityDataLists);
			return gi;
		}
	 
	 /**
	  * Same shape as customSearchSelectedEmpCustList, with a save request in place of the search
	  * request.
	  */
	 public GenericInterface saveSelectedEmpCustList(OfflineDataSetting save) {
	     GenericInterface gi = new GenericInterface();
	        OfflineDataSettingInterface offlineDataSettingInterface = new OfflineDataSettingInterface();
	        gi.setBaseEntityType(offlineDataSettingInterface);

	        OfflineDataSettingInterfaceSaveRQ requestType = new OfflineDataSettingInterfaceSaveRQ();
			setSecurityData(requestType);
			offlineDataSettingInterface.setBaseOperationType(requestType);
			List baseEntityDataLists = new ArrayList<BaseEntityData>();
			baseEntityDataLists.add(save);
			requestType.setBaseEntityDataLists(baseEntityDataLists);
			return gi;
		}
	 
	 public String getClientIpAddress() {
			return clientIpAddress;
		}

		public void setClientIpAddress(String clientIpAddress) {
			this.clientIpAddress = clientIpAddress;
		}
		
		/**
		 * The XML is sent encoded through getBase64EncodedString. The server id and data sit on a
		 * BSServerConfig wrapped in a BSServerConfigList.
		 */
		public GenericInterface updateServerConfigXml(int serverId, String xmlContent) {
	     GenericInterface gi = new GenericInterface();
	     ServerConfigInterface configInterface = new ServerConfigInterface();
	     gi.setBaseEntityType(configInterface);

	        BSServerConfigUpdateRQ requestType = new BSServerConfigUpdateRQ();
			setSecurityData(requestType);
			configInterface.setBaseOperationType(requestType);
			List baseEntityDataLists = new ArrayList<BaseEntityData>();
			BSServerConfig p = new BSServerConfig();
			p.setServerID(serverId);
			// getBytes() with no argument uses the JVM's default charset, so non-ASCII XML can
			// encode differently on machines with different defaults. A null xmlContent throws
			// NullPointerException here.
			p.setData(IDCSCommonUtils.getBase64EncodedString(xmlContent.getBytes()));
			BSServerConfigList data = new BSServerConfigList();
			data.setBsServerConfig(p);
			baseEntityDataLists.add(data);
			requestType.setBaseEntityDataLists(baseEntityDataLists);
			return gi;
		}
		
		/**
		 * The five email-template builders that take an EmailTemplateDetail pass the caller's
		 * object through unchanged. They differ only in the operation request type, which selects
		 * create, update, search by id, search for company or delete.
		 */
		public GenericInterface createCompanyTemplate(EmailTemplateDetail templateDetail) {
	     GenericInterface gi = new GenericInterface();
	     OwnerCompanyInterface ownerCompanyInterface = new OwnerCompanyInterface();
			gi.setBaseEntityType(ownerCompanyInterface);
			CompanyEmailTemplateCreateRQ requestType = new CompanyEmailTemplateCreateRQ();
			setSecurityData(requestType);
			ownerCompanyInterface.setBaseOperationType(requestType);
			List baseEntityDataLists = new ArrayList<BaseEntityData>();
			baseEntityDataLists.add(templateDetail);
			requestType.setBaseEntityDataLists(baseEntityDataLists);
			return gi;
		}
		
		public GenericInterface updateCompanyTemplate(EmailTemplateDetail templateDetail) {
	     GenericInterface gi = new GenericInterface();
	     OwnerCompanyInterface ownerCompanyInterface = new OwnerCompanyInterface();
			gi.setBaseEntityType(ownerCompanyInterface);
			CompanyEmailTemplateUpdateRQ requestType = new CompanyEmailTemplateUpdateRQ();
			setSecurityData(requestType);
			ownerCompanyInterface.setBaseOperationType(requestType);
			List baseEntityDataLists = new ArrayList<BaseEntityData>();
			baseEntityDataLists.add(templateDetail);
			requestType.setBaseEntityDataLists(baseEntityDataLists);
			return gi;
		}
		
		public GenericInterface searchEmailTemplateById(EmailTemplateDetail templateDetail) {
	     GenericInterface gi = new GenericInterface();
	     OwnerCompanyInterface ownerCompanyInterface = new OwnerCompanyInterface();
			gi.setBaseEntityType(ownerCompanyInterface);
			CompanyEmailTemplateSearchRQ requestType = new CompanyEmailTemplateSearchRQ();
			setSecurityData(requestType);
			ownerCompanyInterface.setBaseOperationType(requestType);
			List baseEntityDataLists = new ArrayList<BaseEntityData>();
			baseEntityDataLists.add(templateDetail);
			requestType.setBaseEntityDataLists(baseEntityDataLists);
			return gi;
		}
		
		/**
		 * The single wrapper is sent as the only payload of a DownloadResourceRQ.
		 */
		public GenericInterface downloadFieldResource(CustomFieldWrapperType wrapper){
	     GenericInterface gi = new GenericInterface();
	     CustomFieldInterface customFieldInterface = new CustomFieldInterface();
			gi.setBaseEntityType(customFieldInterface);
			DownloadResourceRQ requestType = new DownloadResourceRQ();
			setSecurityData(requestType);
			customFieldInterface.setBaseOperationType(requestType);
			List baseEntityDataLists = new ArrayList<BaseEntityData>();
			baseEntityDataLists.add(wrapper);
			requestType.setBaseEntityDataLists(baseEntityDataLists);
			return gi;
		}
		
		public GenericInterface searchEmailTemplatesForCompany(EmailTemplateDetail templateDetail) {
	     GenericInterface gi = new GenericInterface();
	     OwnerCompanyInterface ownerCompanyInterface = new OwnerCompanyInterface();
			gi.setBaseEntityType(ownerCompanyInterface);
			CompanyEmailTemplateSearchForCompanyRQ requestType = new CompanyEmailTemplateSearchForCompanyRQ();
			setSecurityData(requestType);
			ownerCompanyInterface.setBaseOperationType(requestType);
			List baseEntityDataLists = new ArrayList<BaseEntityData>();
			baseEntityDataLists.add(templateDetail);
			requestType.setBaseEntityDataLists(baseEntityDataLists);
			return gi;
		}
		
		public GenericInterface deleteEmailTemplate(EmailTemplateDetail templateDetail) {
	     GenericInterface gi = new GenericInterface();
	     OwnerCompanyInterface ownerCompanyInterface = new OwnerCompanyInterface();
			gi.setBaseEntityType(ownerCompanyInterface);
			CompanyEmailTemplateDeleteForCompanyRQ requestType = new CompanyEmailTemplateDeleteForCompanyRQ();
			setSecurityData(requestType);
			ownerCompanyInterface.setBaseOperationType(requestType);
			List baseEntityDataLists = new ArrayList<BaseEntityData>();
			baseEntityDataLists.add(templateDetail);
			requestType.setBaseEntityDataLists(baseEntityDataLists);
			return gi;
		}
		
		/**
		 * All five criteria are copied onto a RetrieveAllowedCompanies without checks, so nulls
		 * are passed through. That object is then wrapped in a RetrieveAllowedCompaniesList, which
		 * is the list element.
		 */
		public GenericInterface getEmployeesFromAllowedCompanies(Integer sourceCompanyId, Integer roleId,
                Integer applicationId, String operationMode, String functionalityCode){
	     GenericInterface gi = new GenericInterface();
	     ServerConfigInterface serverConfigInterface = new ServerConfigInterface();
			gi.setBaseEntityType(serverConfigInterface);
			AllowedCompaniesSearchRQ requestType = new AllowedCompaniesSearchRQ();
			setSecurityData(requestType);
			serverConfigInterface.setBaseOperationType(requestType);
			List baseEntityDataLists = new ArrayList<BaseEntityData>();
			RetrieveAllowedCompanies search = new RetrieveAllowedCompanies();
			
			search.setSourceCompanyId(sourceCompanyId);
			search.setRoleId(roleId);
			search.setApplicationId(applicationId);
			search.setFunctionalityCode(functionalityCode);
			search.setOperationMode(operationMode);
			RetrieveAllowedCompaniesList data = new RetrieveAllowedCompaniesList();
			data.setRetrieveAllowedCompanies(search);
			baseEntityDataLists.add(data);
			requestType.setBaseEntityDataLists(baseEntityDataLists);
			return gi;
		}
		
		/**
		 * Mirrors importProductConfig with an export request, including the NullPointerException
		 * on a null wrapperList.
		 */
		public GenericInterface exportProductConfig(List<CustomFieldWrapperType> wrapperList) {
	     GenericInterface gi = new GenericInterface();
			CustomFieldInterface customFieldInterface = new CustomFieldInterface();
			gi.setBaseEntityType(customFieldInterface);

			CustomProductInterfaceExportRQ requestType = new CustomProductInterfaceExportRQ();
			setSecurityData(requestType);
			customFieldInterface.setBaseOperationType(requestType);
			List baseEntityDataLists = new ArrayList<BaseEntityData>();
			for (CustomFieldWrapperType wrapper : wrapperList) {
				baseEntityDataLists.add(wrapper);
			}
			requestType.setBaseEntityDataLists(baseEntityDataLists);
			return gi;
		}
		
		/**
		 * The save, search and delete domain-setting builders share one shape. The caller's
		 * DomainConfigSettingsList is the only payload, and only the operation request type
		 * differs.
		 */
		public GenericInterface saveDomainConfigSettings(DomainConfigSettingsList domainConfigSettings) {
	     GenericInterface gi = new GenericInterface();
	     ServerConfigInterface serverConfigInterface = new ServerConfigInterface();
			gi.setBaseEntityType(serverConfigInterface);
			DomainConfigSettingsSaveRQ requestType = new DomainConfigSettingsSaveRQ();
			setSecurityData(requestType);
			serverConfigInterface.setBaseOperationType(requestType);
			List baseEntityDataLists = new ArrayList<BaseEntityData>();
			baseEntityDataLists.add(domainConfigSettings);
			requestType.setBaseEntityDataLists(baseEntityDataLists);
			return gi;
		}
		
		public GenericInterface searchDomainConfigSettings(DomainConfigSettingsList domainConfigList) {
	     GenericInterface gi = new GenericInterface();
	     ServerConfigInterface serverConfigInterface = new ServerConfigInterface();
			gi.setBaseEntityType(serverConfigInterface);
			DomainConfigSettingsSearchRQ requestType = new DomainConfigSettingsSearchRQ();
			setSecurityData(requestType);
			serverConfigInterface.setBaseOperationType(requestType);
			List baseEntityDataLists = new ArrayList<BaseEntityData>();
			baseEntityDataLists.add(domainConfigList);
			requestType.setBaseEntityDataLists(baseEntityDataLists);
			return gi;
		}
		
		public GenericInterface deleteDomainConfigSettings(DomainConfigSettingsList domainConfigSettingList) {
	     GenericInterface gi = new GenericInterface();
	     ServerConfigInterface serverConfigInterface = new ServerConfigInterface();
			gi.setBaseEntityType(serverConfigInterface);
			DomainConfigSettingsDeleteRQ requestType = new DomainConfigSettingsDeleteRQ();
			setSecurityData(requestType);
			serverConfigInterface.setBaseOperationType(requestType);
			List baseEntityDataLists = new ArrayList<BaseEntityData>();
			baseEntityDataLists.add(domainConfigSettingList);
			requestType.setBaseEntityDataLists(baseEntityDataLists);
			return gi;
		}
		
		/**
		 * The caller's RequestLogDetailConfigList is the only payload of a
		 * RequestLogDetailSearchRQ.
		 */
		public GenericInterface getRequestLogConfig(RequestLogDetailConfigList requestLogDetailConfigList){
	     GenericInterface gi = new GenericInterface();
	     ServerConfigInterface serverConfigInterface = new ServerConfigInterface();
			gi.setBaseEntityType(serverConfigInterface);
			RequestLogDetailSearchRQ requestType = new RequestLogDetailSearchRQ();
			setSecurityData(requestType);
			serverConfigInterface.setBaseOperationType(requestType);
			List baseEntityDataLists = new ArrayList<BaseEntityData>();
			baseEntityDataLists.add(requestLogDetailConfigList);
			requestType.setBaseEntityDataLists(baseEntityDataLists);
			return gi;
		}
		
		/**
		 * Maps the positional strings onto EmailTemplateDetail: ip to smtpHost, port to smtpPort,
		 * startLocation to url, isActive to issslEnable, iId and iPwd to username and password,
		 * and op to smtpConfigOperation. The r-prefixed values go to the external host, port, SSL
		 * flag, user and password, and lDomain goes to internalDomain. Swapping two arguments of
		 * the same String type compiles silently, so keep the call order in step with this
		 * mapping.
		 */
		public GenericInterface saveSftpSettings(String name, String ip, String port, String startLocation,
				String isActive,String iId,String iPwd,String rName,String rPort,String rAct,String rUid,String rPwd,String lDomain,String op,String smtpId){
	     GenericInterface gi = new GenericInterface();
	     OwnerCompanyInterface ownerCompanyInterface = new OwnerCompanyInterface();
			gi.setBaseEntityType(ownerCompanyInterface);

			OwnerCompanyInterfaceSaveSFTPConfigRQ requestType = new OwnerCompanyInterfaceSaveSFTPConfigRQ();
			setSecurityData(requestType);
			ownerCompanyInterface.setBaseOperationType(requestType);
			List baseEntityDataLists = new ArrayList<BaseEntityData>();
			EmailTemplateDetail templateDetail = new EmailTemplateDetail();
			// A null, empty or whitespace smtpId leaves the id unset. Any other value must parse
			// as an int, or Integer.parseInt throws NumberFormatException.
			if (StringUtils.isNotBlank(smtpId)) {
				templateDetail.setSmtpId(Integer.parseInt(smtpId));
			}
			templateDetail.setName(name);
			templateDetail.setSmtpHost(ip);
			templateDetail.setSmtpPort(port);
			templateDetail.setUrl(startLocation);
			templateDetail.setIssslEnable(isActive);
			templateDetail.setUsername(iId);
			templateDetail.setPassword(iPwd);
			templateDetail.setSmtpConfigOperation(op);
			templateDetail.setExternalSMTPHost(rName);
			templateDetail.setExternalSMTPPort(rPort);
			templateDetail.setExternalUsername(rUid);
			templateDetail.setExternalPassword(rPwd);
			templateDetail.setInternalDomain(lDomain);
			templateDetail.setExternalISSSLEnable(rAct);
			baseEntityDataLists.add(templateDetail);
			requestType.setBaseEntityDataLists(baseEntityDataLists);
			return gi;
		}
		
		/**
		 * Only smtpId is set on the detail object, and a null id is passed through as is.
		 */
		public GenericInterface deleteSmtpConfigSettings(Integer smtpId){
	     GenericInterface gi = new GenericInterface();
	     OwnerCompanyInterface ownerCompanyInterface = new OwnerCompanyInterface();
			gi.setBaseEntityType(ownerCompanyInterface);
			OwnerCompanyInterfaceDeleteSFTPConfigRQ requestType = new OwnerCompanyInterfaceDeleteSFTPConfigRQ();
			setSecurityData(requestType);
			ownerCompanyInterface.setBaseOperationType(requestType);
			List baseEntityDataLists = new ArrayList<BaseEntityData>();
			EmailTemplateDetail templateDetail = new EmailTemplateDetail();
			templateDetail.setSmtpId(smtpId);
			baseEntityDataLists.add(templateDetail);
			requestType.setBaseEntityDataLists(baseEntityDataLists);
			return gi;
		}
		
		/**
		 * Sets the sender and reply-to addresses and the operation, and attaches an id only when
		 * emailId is given.
		 */
		public GenericInterface saveEmailSenderConfiguration(String fromEmailId,
				String replyToEmailId, String operationType, String emailId) {
	     GenericInterface gi = new GenericInterface();
	     OwnerCompanyInterface ownerCompanyInterface = new OwnerCompanyInterface();
			gi.setBaseEntityType(ownerCompanyInterface);
			OwnerCompanyInterfaceSaveEmailSenderConfigurationRQ requestType = new OwnerCompanyInterfaceSaveEmailSenderConfigurationRQ();
			setSecurityData(requestType);
			ownerCompanyInterface.setBaseOperationType(requestType);
			List baseEntityDataLists = new ArrayList<BaseEntityData>();
			EmailTemplateDetail templateDetail = new EmailTemplateDetail();
			templateDetail.setFromEmailId(fromEmailId);
			templateDetail.setReplyToEmailId(replyToEmailId);
			templateDetail.setSmtpConfigOperation(operationType);
			// A blank emailId leaves the id unset. Any other value must parse as an int, or
			// NumberFormatException is thrown.
			if(StringUtils.isNotBlank(emailId)){
				templateDetail.setEmailId(Integer.parseInt(emailId));
			}
			baseEntityDataLists.add(templateDetail);
			requestType.setBaseEntityDataLists(baseEntityDataLists);
			return gi;
		}
		
		/**
		 * Parameter names differ from the fields they fill: days goes to day, from to startFromDay
		 * and to to endDay. The Integer arguments other than id are set even when null.
		 */
		public GenericInterface saveArchiveServiceConfig(Integer hostId,Integer from, Integer to,Integer days,String durationFrom,String durationTo,Integer numberOfThreads,Integer batchSize,String operation,String lastUpdatedBy,Integer id) {
	     GenericInterface gi = new GenericInterface();
	     OwnerCompanyInterface ownerCompanyInterface = new OwnerCompanyInterface();
			gi.setBaseEntityType(ownerCompanyInterface);
			ArchiveServiceCreateRQ requestType = new ArchiveServiceCreateRQ();
			setSecurityData(requestType);
			ownerCompanyInterface.setBaseOperationType(requestType);
			List baseEntityDataLists = new ArrayList<BaseEntityData>();
			BlobArchieveConfig blobArchieveConfig = new BlobArchieveConfig();
			// A null id skips setId, so BlobArchieveConfig keeps whatever id value it starts with.
			if(id!=null){
				blobArchieveConfig.setId(id);
			}
			blobArchieveConfig.setHostId(hostId);
			blobArchieveConfig.setDay(days);
			blobArchieveConfig.setStartFromDay(from);
			blobArchieveConfig.setEndDay(to);
			blobArchieveConfig.setOperation(operation);
			blobArchieveConfig.setNumberOfThreads(numberOfThreads);
			blobArchieveConfig.setBatchSize(batchSize);
			blobArchieveConfig.setDurationFrom(durationFrom);
			blobArchieveConfig.setDurationTo(durationTo);
			blobArchieveConfig.setLastUpdatedBy(lastUpdatedBy);
			baseEntityDataLists.add(blobArchieveConfig);
			requestType.setBaseEntityDataLists(baseEntityDataLists);
			return gi;
		}
		
		/**
		 * Only emailId is set on the detail object, and a null id is passed through as is.
		 */
		public GenericInterface deleteEmailConfiguration(Integer emailId){
	     GenericInterface gi = new GenericInterface();
	     OwnerCompanyInterface ownerCompanyInterface = new OwnerCompanyInterface();
			gi.setBaseEntityType(ownerCompanyInterface);
			OwnerCompanyInterfaceDeleteEmailSenderConfigurationRQ requestType = new OwnerCompanyInterfaceDeleteEmailSenderConfigurationRQ();
			setSecurityData(requestType);
			ownerCompanyInterface.setBaseOperationType(requestType);
			List baseEntityDataLists = new ArrayList<BaseEntityData>();
			EmailTemplateDetail templateDetail = new EmailTemplateDetail();
			templateDetail.setEmailId(emailId);
			baseEntityDataLists.add(templateDetail);
			requestType.setBaseEntityDataLists(baseEntityDataLists);
			return gi;
		}
	
	/**
	 * The delete carries one BlobArchieveConfig with only its id set; a null configId is passed
	 * through as null.
	 */
	public GenericInterface deleteArchiveServiceConfig(Integer configId) {
		GenericInterface gi = new GenericInterface();
		OwnerCompanyInterface oci = new OwnerCompanyInterface();
		gi.setBaseEntityType(oci);
		ArchiveServiceDeleteRQ rq = new ArchiveServiceDeleteRQ();
		setSecurityData(rq);
		oci.setBaseOperationType(rq);
		
		List<BaseEntityData> list = new ArrayList<BaseEntityData>();
		BlobArchieveConfig config = new BlobArchieveConfig();
		config.setId(configId);
		list.add(config);
		rq.setBaseEntityDataLists(list);
		return gi;
	}
	
	public GenericInterface updateAllEmailTemplates(String companyId, String name, String smtpId, String emailId) {
		GenericInterface gi = new GenericInterface();
		OwnerCompanyInterface oci = new OwnerCompanyInterface();
		gi.setBaseEntityType(oci);
		OwnerCompanyInterfaceUpdateAllTemplatesRQ rq = new OwnerCompanyInterfaceUpdateAllTemplatesRQ();
		setSecurityData(rq);
		oci.setBaseOperationType(rq);
		
		List<BaseEntityData> list = new ArrayList<BaseEntityData>();
		EmailTemplateDetail detail = new EmailTemplateDetail();
		// Each argument is optional: a null or blank string leaves that field unset on the detail.
		// The numeric ones go through Integer.valueOf, so "12" sets 12, but " 12", "abc" or a
		// value beyond the int range passes the blank check and then throws NumberFormatException.
		if(StringUtils.isNotBlank(companyId))
			detail.setCompanyId(Integer.valueOf(companyId));
		if(StringUtils.isNotBlank(name))
			detail.setName(name);
		if(StringUtils.isNotBlank(smtpId))
			detail.setSmtpId(Integer.valueOf(smtpId));
		if(StringUtils.isNotBlank(emailId))
			detail.setEmailId(Integer.valueOf(emailId));
		list.add(detail);
		rq.setBaseEntityDataLists(list);
		return gi;
	}
	
	/**
	 * Sends one entry; loginId and utilityName are copied unchecked.
	 */
	public GenericInterface logServerUtilityInvoke(String loginId, String utilityName) {
		GenericInterface gi = new GenericInterface();
		ServerUtilInterface sui = new ServerUtilInterface();
		gi.setBaseEntityType(sui);
		ServerUtilInvokeInterfaceRQ rq = new ServerUtilInvokeInterfaceRQ();
		setSecurityData(rq);
		sui.setBaseOperationType(rq);
		
		List<BaseEntityData> list = new ArrayList<BaseEntityData>();
		ServerUtilData data = new ServerUtilData();
		data.setLoginId(loginId);
		data.setUtilityName(utilityName);		
		list.add(data);
		rq.setBaseEntityDataLists(list);
		return gi;
	}
	
	/**
	 * The whole settings list goes in as one RoleSpecReportSettingsList entry, not one entry per
	 * setting, so the entity list always has exactly one element, even for an empty or null
	 * settings list.
	 */
	public GenericInterface saveUpdateRoleSpecReportSettings(List<RoleSpecReportSetting> settings) {
		GenericInterface gi = new GenericInterface();
		ServerConfigInterface sci = new ServerConfigInterface();
		gi.setBaseEntityType(sci);
		RoleSpecReportSettingsSaveUpdateRQ rq = new RoleSpecReportSettingsSaveUpdateRQ();
		setSecurityData(rq);
		sci.setBaseOperationType(rq);
		
		List<BaseEntityData> list1 = new ArrayList<BaseEntityData>();
		RoleSpecReportSettingsList list2 = new RoleSpecReportSettingsList();
		list2.setRoleSpecReportSettings(settings);
		list1.add(list2);
		rq.setBaseEntityDataLists(list1);
		return gi;
	}
	
	/**
	 * This builds a RequeueTaskConfigCreateRQ. The payload has the same shape as in
	 * getKillTaskConfig, and only the request class tells the two apart.
	 */
	public GenericInterface getRequeueTaskConfig(List<RequeueTaskConfig> requeueConfigs) {
		GenericInterface gi = new GenericInterface();
		ServerConfigInterface sci = new ServerConfigInterface();
		gi.setBaseEntityType(sci);
		RequeueTaskConfigCreateRQ rq = new RequeueTaskConfigCreateRQ();
		setSecurityData(rq);
		sci.setBaseOperationType(rq);
		
		List<BaseEntityData> list1 = new ArrayList<BaseEntityData>();
		ManualTaskConfigList list2 = new ManualTaskConfigList();
		list2.setRequeueTaskConfigs(requeueConfigs);
		list1.add(list2);
		rq.setBaseEntityDataLists(list1);
		return gi;
	}
	
	/**
	 * The task list goes in as one RegisterAsynchTaskList entry, not one entry per task.
	 */
	public GenericInterface registerAsynchTask(List<RegisterAsynchTask> tasks) {
		GenericInterface gi = new GenericInterface();
		ServerConfigInterface sci = new ServerConfigInterface();
		gi.setBaseEntityType(sci);
		RegisterAsynchTaskRQ rq = new RegisterAsynchTaskRQ();
		setSecurityData(rq);
		sci.setBaseOperationType(rq);
		
		List<BaseEntityData> list1 = new ArrayList<BaseEntityData>();
		RegisterAsynchTaskList list2 = new RegisterAsynchTaskList();
		list2.setRegisterAsynchTasks(tasks);
		list1.add(list2);
		rq.setBaseEntityDataLists(list1);
		return gi;
	}
	
	public GenericInterface getFPDetailsByFormId(List<CustomFormWrapperType> formWrappers) {
		GenericInterface gi = new GenericInterface();
		CustomFormInterface cfi = new CustomFormInterface();
		gi.setBaseEntityType(cfi);
		CustomFormInterfaceGetFPDetailRQ rq = new CustomFormInterfaceGetFPDetailRQ();
		setSecurityData(rq);
		cfi.setBaseOperationType(rq);
		// The search carries one fixed parameter, the same on every call; only the wrappers vary
		// between calls.
		SearchType searchData = new SearchType();		
		List<com.fenmevia.ids.vo.ParameterType> parameters = new ArrayList<com.fenmevia.ids.vo.ParameterType>();
		com.fenmevia.ids.vo.ParameterType parameter = new com.fenmevia.ids.vo.ParameterType();
		parameter.setParameterName("SEARCH_CRITERIA");
		parameter.setParameterValue("(CUSTOM_FORM_ID)");	
		parameters.add(parameter);
		List<BaseEntityData> list2 = new ArrayList<BaseEntityData>();
		// The wrappers are copied one by one because a List<CustomFormWrapperType> cannot be
		// passed where a List<BaseEntityData> is expected. A null list throws NullPointerException
		// here, an empty list gives an empty entity list, and order is kept.
		for(CustomFormWrapperType formWrapper : formWrappers) {
			list2.add(formWrapper);
		}
		searchData.setAdditionalDatas(parameters);
		rq.setBaseEntityDataLists(list2);
		rq.setSearchData(searchData);
		return gi;
	}
	
	/**
	 * Same payload as updateXsltConfigData; only the request class differs.
	 */
	public GenericInterface saveXsltConfigData(XsltConfigData data) {
		GenericInterface gi = new GenericInterface();
		ServerConfigInterface sci = new ServerConfigInterface();
		gi.setBaseEntityType(sci);
		XsltConfigCreateRQ rq = new XsltConfigCreateRQ();
		setSecurityData(rq);
		sci.setBaseOperationType(rq);
		List<BaseEntityData> list = new ArrayList<BaseEntityData>();
		XsltConfigList xsltList = new XsltConfigList();
		xsltList.setXsltConfigData(data);
		list.add(xsltList);
		rq.setBaseEntityDataLists(list);
		return gi;
	}
	
	/**
	 * Same payload as saveXsltConfigData; only the request class differs.
	 */
	public GenericInterface updateXsltConfigData(XsltConfigData data) {
		GenericInterface gi = new GenericInterface();
		ServerConfigInterface sci = new ServerConfigInterface();
		gi.setBaseEntityType(sci);
		XsltConfigUpdateRQ rq = new XsltConfigUpdateRQ();
		setSecurityData(rq);
		sci.setBaseOperationType(rq);
		List<BaseEntityData> list = new ArrayList<BaseEntityData>();
		XsltConfigList xsltList = new XsltConfigList();
		xsltList.setXsltConfigData(data);
		list.add(xsltList);
		rq.setBaseEntityDataLists(list);
		return gi;
	}
	
	/**
	 * Each wrapper becomes its own entry in the given order; a null list throws
	 * NullPointerException in the loop.
	 */
	public GenericInterface getThirdPartyIntegrationXml(List<CustomFieldWrapperType> fieldWrappers) {
		GenericInterface gi = new GenericInterface();
		CustomFieldInterface cfi = new CustomFieldInterface();
		gi.setBaseEntityType(cfi);
		ThirdPartyIntegRequestDownloadRQ rq = new ThirdPartyIntegRequestDownloadRQ();
		setSecurityData(rq);
		cfi.setBaseOperationType(rq);
		List<BaseEntityData> list1 = new ArrayList<BaseEntityData>();
		for(CustomFieldWrapperType fieldWrapper : fieldWrappers) {
			list1.add(fieldWrapper);
		}
		rq.setBaseEntityDataLists(list1);
		return gi;
	}
	
	/**
	 * Returns a bare ConferenceType with every argument copied as given, nulls included. Unlike
	 * the request builders, it sets no security data and no envelope.
	 */
	public ConferenceType createConferenceType(Integer videoConferenceId, Integer productId, String customFormKey, 
			Integer customFormId, String conferenceId, ConferenceStatusType conferenceStatus, String action, String psgfKey, String source) {
		
		ConferenceType conferenceType = new ConferenceType();
		conferenceType.setVideoConferenceId(videoConferenceId);
		conferenceType.setProductId(productId);
		conferenceType.setCustomFormKey(customFormKey);
		conferenceType.setCustomFormId(customFormId);
		conferenceType.setConferenceId(conferenceId);
		conferenceType.setConferenceStatus(conferenceStatus);
		conferenceType.setAction(action);
		conferenceType.setPsgfKey(psgfKey);
		conferenceType.setSource(source);
		return conferenceType;		
	}
	
	public ConferenceStreamDetailsType createConferenceStreamDetailsType(String streamId) {
		ConferenceStreamDetailsType details = new ConferenceStreamDetailsType();
		details.setStreamId(streamId);
		return details;
	}
	
	/**
	 * The create, status and update conference builders differ only in the request class.
	 */
	public GenericInterface conferenceCreateRQ(List<CustomFieldWrapperType> fieldWrappers) {
		GenericInterface gi = new GenericInterface();
		CustomFieldInterface cfi = new CustomFieldInterface();
		gi.setBaseEntityType(cfi);
		ConferenceCreateRQ rq = new ConferenceCreateRQ();
		setSecurityData(rq);
		cfi.setBaseOperationType(rq);
		List<BaseEntityData> entities = new ArrayList<BaseEntityData>();
		for(CustomFieldWrapperType fieldWrapper : fieldWrappers) {			
			entities.add(fieldWrapper);	
		}			
		rq.setBaseEntityDataLists(entities);
		return gi;
	}
	
	public GenericInterface conferenceStatusRQ(List<CustomFieldWrapperType> fieldWrappers) {
		GenericInterface gi = new GenericInterface();
		CustomFieldInterface cfi = new CustomFieldInterface();
		gi.setBaseEntityType(cfi);
		ConferenceStatusRQ rq = new ConferenceStatusRQ();
		setSecurityData(rq);
		cfi.setBaseOperationType(rq);
		List<BaseEntityData> entities = new ArrayList<BaseEntityData>();
		for(CustomFieldWrapperType fieldWrapper : fieldWrappers) {			
			entities.add(fieldWrapper);	
		}			
		rq.setBaseEntityDataLists(entities);
		return gi;
	}
	
	public GenericInterface conferenceUpdateRQ(List<CustomFieldWrapperType> fieldWrappers) {
		GenericInterface gi = new GenericInterface();
		CustomFieldInterface cfi = new CustomFieldInterface();
		gi.setBaseEntityType(cfi);
		ConferenceUpdateRQ rq = new ConferenceUpdateRQ();
		setSecurityData(rq);
		cfi.setBaseOperationType(rq);
		List<BaseEntityData> entities = new ArrayList<BaseEntityData>();
		for(CustomFieldWrapperType fieldWrapper : fieldWrappers) {			
			entities.add(fieldWrapper);	
		}			
		rq.setBaseEntityDataLists(entities);
		return gi;
	}
	
	/**
	 * Sends one entry holding both ids, copied as given.
	 */
	public GenericInterface updateSecQuesForRole(Integer roleId, Integer companyId) {
		GenericInterface gi = new GenericInterface();
		ServerConfigInterface sci = new ServerConfigInterface();
		gi.setBaseEntityType(sci);
		UpdateSecQuesForRoleUpdateRQ rq = new UpdateSecQuesForRoleUpdateRQ();
		setSecurityData(rq);
		sci.setBaseOperationType(rq);
		
		List<BaseEntityData> list = new ArrayList<BaseEntityData>();
		UpdateSecQuesForRole role = new UpdateSecQuesForRole();
		role.setRoleId(roleId);
		role.setCompanyId(companyId);
		list.add(role);
		rq.setBaseEntityDataLists(list);
		return gi;
	}
	
	/**
	 * The given assignment is added as the only entry.
	 */
	public GenericInterface customFormAssignment(CustomFormAssignment assignment) {
		GenericInterface gi = new GenericInterface();
		ServerConfigInterface sci = new ServerConfigInterface();
		gi.setBaseEntityType(sci);
		CustomFormAssignmentInterfaceRQ rq = new CustomFormAssignmentInterfaceRQ();
		setSecurityData(rq);
		sci.setBaseOperationType(rq);
		
		List<BaseEntityData> list = new ArrayList<BaseEntityData>();
		list.add(assignment);
		rq.setBaseEntityDataLists(list);
		return gi;
	}

	/**
	 * The single formId is wrapped in a one-element list, so a null formId yields a list holding
	 * one null.
	 */
	public GenericInterface customFormDeAssignment(Integer formId, String wfName, String loginId) {
		GenericInterface gi = new GenericInterface();
		ServerConfigInterface sci = new ServerConfigInterface();
		gi.setBaseEntityType(sci);
		CustomFormDeAssignmentInterfaceRQ rq = new CustomFormDeAssignmentInterfaceRQ();
		setSecurityData(rq);
		sci.setBaseOperationType(rq);
		
		List<BaseEntityData> list = new ArrayList<BaseEntityData>();
		CustomFormAssignment assignment = new CustomFormAssignment();
		List<Integer> formIds = new ArrayList<Integer>();
		formIds.add(formId);
		assignment.setFormIds(formIds);
		assignment.setWfName(wfName);
		assignment.setLoginId(loginId);
		list.add(assignment);
		rq.setBaseEntityDataLists(list);
		return gi;
	}
	
	/**
	 * Same shape as updateProductFormBuilder; only the request class differs.
	 */
	public GenericInterface createProductFormBuilder(List<CustomFieldWrapperType> fieldWrappers) {
		GenericInterface gi = new GenericInterface();
		CustomFieldInterface cfi = new CustomFieldInterface();
		gi.setBaseEntityType(cfi);
		FormBuilderCreateProductRQ rq = new FormBuilderCreateProductRQ();
		setSecurityData(rq);
		cfi.setBaseOperationType(rq);
		List<BaseEntityData> entities = new ArrayList<BaseEntityData>();
		for(CustomFieldWrapperType fieldWrapper : fieldWrappers) {			
			entities.add(fieldWrapper);	
		}			
		rq.setBaseEntityDataLists(entities);
		return gi;
	}

	public GenericInterface updateProductFormBuilder(List<CustomFieldWrapperType> fieldWrappers) {
		GenericInterface gi = new GenericInterface();
		CustomFieldInterface cfi = new CustomFieldInterface();
		gi.setBaseEntityType(cfi);
		FormBuilderUpdateProductRQ rq = new FormBuilderUpdateProductRQ();
		setSecurityData(rq);
		cfi.setBaseOperationType(rq);
		List<BaseEntityData> entities = new ArrayList<BaseEntityData>();
		for(CustomFieldWrapperType fieldWrapper : fieldWrappers) {			
			entities.add(fieldWrapper);	
		}			
		rq.setBaseEntityDataLists(entities);
		return gi;
	}
	
	/**
	 * This builds a KillTaskConfigCreateRQ around a ManualTaskConfigList filled through
	 * setRequeueTaskConfigs, the same payload as getRequeueTaskConfig.
	 */
	public GenericInterface getKillTaskConfig(List<RequeueTaskConfig> requeueConfigs) {
		GenericInterface gi = new GenericInterface();
		ServerConfigInterface sci = new ServerConfigInterface();
		gi.setBaseEntityType(sci);
		KillTaskConfigCreateRQ rq = new KillTaskConfigCreateRQ();
		setSecurityData(rq);
		sci.setBaseOperationType(rq);
		
		List<BaseEntityData> list1 = new ArrayList<BaseEntityData>();
		ManualTaskConfigList list2 = new ManualTaskConfigList();
		list2.setRequeueTaskConfigs(requeueConfigs);
		list1.add(list2);
		rq.setBaseEntityDataLists(list1);
		return gi;
	}
	
	/**
	 * Unlike the other builders, this returns an Interface holding a CustomerInterface, not a
	 * GenericInterface. It starts from createCustomerTemplate, then sets the customer type to a
	 * new one holding just this person with a single image.
	 */
	public Interface searchCustomerByFP(String imageType, String imageFormat, String imageData) {
		SearchCustomerRQ rq = new SearchCustomerRQ();
	    setSecurityData(rq);
	    Customer customer = createCustomerTemplate();
	    Image image = new Image();
	    image.setType(imageType);
	    image.setFormat(imageFormat);
	    image.setDataAsString(imageData);
	    CustomerOrMerchantType merchantType = new CustomerOrMerchantType();
	    Person person = new Person();
	    List<Image> images = new ArrayList<Image>();
	    images.add(image);
	    person.setImages(images);
	    merchantType.setPerson(person);
	    customer.setCustomerType(merchantType);
	    
	    SearchData searchData = new SearchData();
	    // The search data sets only this flag, always to "Y".
	    searchData.setAllowMultipleBiometric("Y");

	    rq.setCustomer(customer);
	    rq.setSearchData(searchData);
	    
	    CustomerInterface customerInterface = new CustomerInterface();
	    customerInterface.setSearchRequest(rq);
	    Interface apiInterface = new Interface();
	    apiInterface.setCustomerInterface(customerInterface);
	    return apiInterface;
	}
	
	/**
	 * Same shape as deleteLandingPageDocument; only the request class differs.
	 */
	public GenericInterface updateLandingPageDocument(List<CustomFieldWrapperType> fieldWrappers) {
		GenericInterface gi = new GenericInterface();
		CustomFieldInterface cfi = new CustomFieldInterface();
		gi.setBaseEntityType(cfi);
		UpdateLandingPageDocRQ rq = new UpdateLandingPageDocRQ();
		setSecurityData(rq);
		cfi.setBaseOperationType(rq);
		List<BaseEntityData> entities = new ArrayList<BaseEntityData>();
		for(CustomFieldWrapperType fieldWrapper : fieldWrappers) {			
			entities.add(fieldWrapper);	
		}					
		rq.setBaseEntityDataLists(entities);
		return gi;
	}
	
	public GenericInterface deleteLandingPageDocument(List<CustomFieldWrapperType> fieldWrappers) {
		GenericInterface gi = new GenericInterface();
		CustomFieldInterface cfi = new CustomFieldInterface();
		gi.setBaseEntityType(cfi);
		DeleteLandingPageDocRQ rq = new DeleteLandingPageDocRQ();
		setSecurityData(rq);
		cfi.setBaseOperationType(rq);
		List<BaseEntityData> entities = new ArrayList<BaseEntityData>();
		for(CustomFieldWrapperType fieldWrapper : fieldWrappers) {			
			entities.add(fieldWrapper);	
		}					
		rq.setBaseEntityDataLists(entities);
		return gi;
	}
	
	/**
	 * Each item becomes its own entry; a null list throws NullPointerException in the loop.
	 */
	public GenericInterface updateProductPrice(List<com.fenmevia.ids.vo.Item> items) {
		GenericInterface gi = new GenericInterface();
		ItemInterface ii = new ItemInterface();
		gi.setBaseEntityType(ii);
		ItemInterfaceUpdatePriceRQ rq = new ItemInterfaceUpdatePriceRQ();
		setSecurityData(rq);
		ii.setBaseOperationType(rq);
		List<BaseEntityData> entities = new ArrayList<BaseEntityData>();
		for(com.fenmevia.ids.vo.Item item : items) {			
			entities.add(item);	
		}					
		rq.setBaseEntityDataLists(entities);
		return gi;
	}
	
	/**
	 * The font is the only entry; the create, update and delete font builders differ only in the
	 * request class.
	 */
	public GenericInterface updateTemplateFontData(DocumentTemplateFont font) {
		GenericInterface gi = new GenericInterface();
		ServerConfigInterface sci = new ServerConfigInterface();
		gi.setBaseEntityType(sci);
		DocumentTemplateFontUpdateRQ rq = new DocumentTemplateFontUpdateRQ();
		setSecurityData(rq);
		sci.setBaseOperationType(rq);
		
		List<BaseEntityData> list = new ArrayList<BaseEntityData>();
		list.add(font);
		rq.setBaseEntityDataLists(list);
		return gi;
	}
	
	public GenericInterface createTemplateFontData(DocumentTemplateFont font) {
		GenericInterface gi = new GenericInterface();
		ServerConfigInterface sci = new ServerConfigInterface();
		gi.setBaseEntityType(sci);
		DocumentTemplateFontCreateRQ rq = new DocumentTemplateFontCreateRQ();
		setSecurityData(rq);
		sci.setBaseOperationType(rq);
		
		List<BaseEntityData> list = new ArrayList<BaseEntityData>();
		list.add(font);
		rq.setBaseEntityDataLists(list);
		return gi;
	}
	
	public GenericInterface deleteTemplateFontData(DocumentTemplateFont font) {
		GenericInterface gi = new GenericInterface();
		ServerConfigInterface sci = new ServerConfigInterface();
		gi.setBaseEntityType(sci);
		DocumentTemplateFontDeleteRQ rq = new DocumentTemplateFontDeleteRQ();
		setSecurityData(rq);
		sci.setBaseOperationType(rq);
		
		List<BaseEntityData> list = new ArrayList<BaseEntityData>();
		list.add(font);
		rq.setBaseEntityDataLists(list);
		return gi;
	}
	
	/**
	 * Builds a product search limited by company id. With a last search time it also sends that
	 * time and the timezone. Without one it sends only the company criterion.
	 */
	public GenericInterface customSearchProductAfterLastSearchDate(String lastSearchDateTime , String timezone) {
		GenericInterface gi = new GenericInterface();
		ItemInterface ii = new ItemInterface();
		gi.setBaseEntityType(ii);
		ItemInterfaceSearchRQ rq = new ItemInterfaceSearchRQ();
		setSecurityData(rq);
		ii.setBaseOperationType(rq);
		
		SearchType searchData = new SearchType();
		
		List<com.fenmevia.ids.vo.ParameterType> additionalDatas = new ArrayList<>();
		searchData.setAdditionalDatas(additionalDatas);
		com.fenmevia.ids.vo.ParameterType pt1 = new com.fenmevia.ids.vo.ParameterType();
		pt1.setParameterName("SEARCH_CRITERIA");
		pt1.setParameterValue("(PRODUCT_COMPANY_ID)");
		additionalDatas.add(pt1);
		
		// Null and "" are treated alike, so an empty time gives the full search rather than a
		// search from an empty date.
		if (lastSearchDateTime != null && !"".equals(lastSearchDateTime)) {
			com.fenmevia.ids.vo.ParameterType pt2 = new com.fenmevia.ids.vo.ParameterType();
			pt2.setParameterName("MERCHANT_ITEM_LAST_SEARCH_DATE_TIME");
			pt2.setParameterValue(lastSearchDateTime);
			additionalDatas.add(pt2);
			
			// TIMEZONE is added only together with the time, and it is added even when timezone is
			// null.
			com.fenmevia.ids.vo.ParameterType pt3 = new com.fenmevia.ids.vo.ParameterType();
			pt3.setParameterName("TIMEZONE");
			pt3.setParameterValue(timezone);
			additionalDatas.add(pt3);
		}

		rq.setSearchData(searchData);
		
		// An empty Item is sent as the single entity-data entry. The list must not be left empty
		// or null here.
		com.fenmevia.ids.vo.Item pe = new com.fenmevia.ids.vo.Item();
		List<BaseEntityData> beds = new ArrayList<BaseEntityData>(1);
		beds.add(pe);
		rq.setBaseEntityDataLists(beds);
				
		return gi;
	}
	
	
	/**
	 * Builds an offer search for one merchant. The status list widens when a last search time is
	 * given.
	 */
	public Interface getSearchOffersByMerchantsAfterLastSearchDate(Integer merchantId , String lastSearchDateTime, String timezone) {
		SearchOfferRQ searchOfferRQ = new SearchOfferRQ();
		setSecurityData(searchOfferRQ);
		
		SearchData searchData = new SearchData();
		
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);
		// Both criteria named here are filled by parameters added below, so renaming either
		// parameter breaks the match with this expression.
		ParameterType pt1 = new ParameterType("SEARCH_CRITERIA", "(OFFER_BY_MERCHANTS) AND (OFFER_STATUS)", null);
		lstAdditionalData.add(pt1);
		
		// A delta search (time present) also asks for DELETED offers. The value is "<ENABLED
		// id>,<DISABLED id>,<APPROVED id>,<DELETED id>". A full search drops the DELETED entry and
		// sends only the first three ids.
		String offerStatusArray = (((lastSearchDateTime != null && !"".equals(lastSearchDateTime)) ? String.valueOf(GlobalConstants.OfferStatus.ENABLED.getOfferStatusId())+","+String.valueOf(GlobalConstants.OfferStatus.DISABLED.getOfferStatusId())+","+String.valueOf(GlobalConstants.OfferStatus.APPROVED.getOfferStatusId())+","+String.valueOf(GlobalConstants.OfferStatus.DELETED.getOfferStatusId()):String.valueOf(GlobalConstants.OfferStatus.ENABLED.getOfferStatusId())+","+String.valueOf(GlobalConstants.OfferStatus.DISABLED.getOfferStatusId())+","+String.valueOf(GlobalConstants.OfferStatus.APPROVED.getOfferStatusId())));
		ParameterType pt2 = new ParameterType("OFFER_STATUS", offerStatusArray, null);
		lstAdditionalData.add(pt2);

		// Uses the same null-or-empty test as the status list above, so the time parameters are
		// sent only when DELETED is in the list.
		if (lastSearchDateTime != null && !"".equals(lastSearchDateTime)) {
			ParameterType pt3 = new ParameterType("OFFER_LAST_SEARCH_DATE_TIME", lastSearchDateTime, null);
			lstAdditionalData.add(pt3);
			
			ParameterType pt4 = new ParameterType("TIMEZONE", timezone, null);
			lstAdditionalData.add(pt4);
		}
		
		
		searchOfferRQ.setSearchData(searchData);
		
		// A single Location carries only the merchant id. Other location fields are left unset.
		com.fenmevia.vo.Location loc = new Location();
		loc.setMerchantId(merchantId);
		List<Location> locations = new ArrayList<Location>();
		locations.add(loc);
		searchOfferRQ.setLocation(locations);
		
		// create offer interface
		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setSearchRQ(searchOfferRQ);
		
		Interface reqInterface = new Interface();
		reqInterface.setOfferInterface(offerInterface);
		
		return reqInterface;
		
	}
	
	/**
	 * Builds a paged product search. LAST_SEARCH_ITEM_ID is sent only when a previous item id is
	 * known, so a null or "" id asks for the first page.
	 */
	public GenericInterface customSearchProductForFixedNumberofItem(String lastSearchItemId) {
		GenericInterface gi = new GenericInterface();
		ItemInterface ii = new ItemInterface();
		gi.setBaseEntityType(ii);
		ItemInterfaceCustomSearchForFixedNumberRecordsRQ rq = new ItemInterfaceCustomSearchForFixedNumberRecordsRQ();
		setSecurityData(rq);
		ii.setBaseOperationType(rq);
		
		SearchType searchData = new SearchType();
		
		List<com.fenmevia.ids.vo.ParameterType> additionalDatas = new ArrayList<>();
		searchData.setAdditionalDatas(additionalDatas);
		com.fenmevia.ids.vo.ParameterType pt1 = new com.fenmevia.ids.vo.ParameterType();
		pt1.setParameterName("SEARCH_CRITERIA");
		pt1.setParameterValue("(PRODUCT_COMPANY_ID)");
		additionalDatas.add(pt1);
		
		if (lastSearchItemId != null && !"".equals(lastSearchItemId)) {
			com.fenmevia.ids.vo.ParameterType pt2 = new com.fenmevia.ids.vo.ParameterType();
			pt2.setParameterName("LAST_SEARCH_ITEM_ID");
			pt2.setParameterValue(lastSearchItemId);
			additionalDatas.add(pt2);
		}

		rq.setSearchData(searchData);
		
		com.fenmevia.ids.vo.Item pe = new com.fenmevia.ids.vo.Item();
		List<com.fenmevia.ids.vo.BaseEntityData> beds = new ArrayList<com.fenmevia.ids.vo.BaseEntityData>(1);
		beds.add(pe);
		rq.setBaseEntityDataLists(beds);
				
		return gi;
	}
	
	/**
	 * Builds a points rule for customer enrollment. isMember and isNonMember are unboxed, so a
	 * null for either throws NullPointerException.
	 */
	public ProgramPointEarned createProgramPointEarnedForNCustomer(Integer enrollCustomerCount, Integer points, List<String> programs
			, Schedule schedule, String ruleFrequency, List<ProgramLocationData> locationData,Boolean isMember,Boolean isNonMember,Integer count) {
		ProgramPointEarned ppe = new ProgramPointEarned();
		
		ProgramPointsCustomerEnrollment program = new ProgramPointsCustomerEnrollment();
		program.setEnrollCustomercount(enrollCustomerCount);
		program.setPoints(points);
		program.setRequestTypes(programs);
		program.setSchedule(schedule);
		program.setRuleFrequency(ruleFrequency);
		program.setProgramLocationData(locationData);
		
		if(isMember){
			program.setMemberTransaction(BooleanType.Y);
		}else{
			program.setMemberTransaction(BooleanType.N);
		}
		if(isNonMember){
			program.setNonMemberTransaction(BooleanType.Y);
		}else{
			program.setNonMemberTransaction(BooleanType.N);
		}
		// A null count leaves the member count unset instead of sending zero.
		if(count != null){
			program.setMemberCountUp(count);
		}
		
		ppe.setProgramPointsCustomerEnrollment(program);
		return ppe;
	}
	
	
	/**
	 * Sends the caller's parameter list and item as the search. No copy is made here, and nulls
	 * are passed through unchanged.
	 */
	public GenericInterface customSearchItems(List<com.fenmevia.ids.vo.ParameterType> searchParameters, com.fenmevia.ids.vo.Item itemCriteria) {
		GenericInterface gi = new GenericInterface();
		ItemInterface ii = new ItemInterface();
		gi.setBaseEntityType(ii);
		ItemInterfaceSearchRQ rq = new ItemInterfaceSearchRQ();
		setSecurityData(rq);
		ii.setBaseOperationType(rq);
		
		SearchType searchData = new SearchType();
		
		List<com.fenmevia.ids.vo.ParameterType> additionalDatas = searchParameters;
		searchData.setAdditionalDatas(additionalDatas);

		rq.setSearchData(searchData);
		
		// itemCriteria is added even when null, so the list always has exactly one entry.
		List<BaseEntityData> beds = new ArrayList<BaseEntityData>(1);
		beds.add(itemCriteria);
		rq.setBaseEntityDataLists(beds);
				
		return gi;
	}
	
	public Interface getVoucherCreateRQ(Integer point, Integer count){
		VoucherCreateRQ createRQ = new VoucherCreateRQ();
		setSecurityData(createRQ);
		createRQ.setCount(count);
		createRQ.setPoint(point);
		
		// Create MerchantInterface
		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setVoucherCreateRQ(createRQ);
		
		Interface reqInterface = new Interface();
		reqInterface.setMerchantInterface(merchantInterface);
		
		
		return reqInterface;
	}
	
	public Interface confirmVoucher(String voucherCode){
		VoucherConfirmRQ confirmRQ = new VoucherConfirmRQ();
		setSecurityData(confirmRQ);
		VoucherDefinition voucherDefinition = new VoucherDefinition();
		voucherDefinition.setVoucherCode(voucherCode);
		confirmRQ.setVoucherDefinition(voucherDefinition);
		// Create MerchantInterface
		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setVoucherConfirmRQ(confirmRQ);
		
		Interface reqInterface = new Interface();
		reqInterface.setMerchantInterface(merchantInterface);
		
		
		return reqInterface;
	}
	
	/**
	 * Each wrapper is cast to BaseEntityData. A wrapper that is not one throws ClassCastException.
	 * A null list throws NullPointerException, and an empty list sends no forms.
	 */
	public GenericInterface bulkFormSubmissionRQ(List<CustomFormWrapperType> customFormWrappers) {
		GenericInterface gi = new GenericInterface();
		CustomFormInterface ci = new CustomFormInterface();
		gi.setBaseEntityType(ci);
		BulkFormSubmissionRQ rq = new BulkFormSubmissionRQ();
		setSecurityData(rq);
		ci.setBaseOperationType(rq);
		
		List<BaseEntityData> beds = new  ArrayList<BaseEntityData>();
		for(CustomFormWrapperType customFormWrapper : customFormWrappers) {
			beds.add(customFormWrapper);
		}
		
		rq.setBaseEntityDataLists(beds);
		
		return gi;
	}
	
	/**
	 * The request object is attached before its security data is set. Both calls touch the same
	 * object, so the order does not matter here.
	 */
	public GenericInterface searchTaskDefinition(AsynchTaskDetailsConfig atdc) {
		GenericInterface gi = new GenericInterface();
		ServerConfigInterface sci = new ServerConfigInterface();
		gi.setBaseEntityType(sci);
		AsynchTaskSearchDefinitionSearchRQ rq = new AsynchTaskSearchDefinitionSearchRQ();
		sci.setBaseOperationType(rq);
		setSecurityData(rq);
		List<BaseEntityData> beds = new ArrayList<BaseEntityData>();
		beds.add(atdc);
		rq.setBaseEntityDataLists(beds);
		return gi;
	}
	
	public Interface createCustomerRedeemptionVoucher(String voucherCode, String points, String amount){
		CreateRedemptionVoucherRQ rq = new CreateRedemptionVoucherRQ();
		setSecurityData(rq);
		rq.setVoucherCode(voucherCode);
		rq.setPoints(points);
		rq.setAmount(amount);
		CustomerInterface customerInterface = new CustomerInterface();
		customerInterface.setCreateRedemptionVoucherRQ(rq);
		Interface reqInterface = new Interface();
		reqInterface.setCustomerInterface(customerInterface);
		return reqInterface;
	}
	
	public Interface searchAllRedemptionVouchersOfCustomer(){
		SearchAllRedemptionVoucherRQ rq = new SearchAllRedemptionVoucherRQ();
		setSecurityData(rq);
		CustomerInterface customerInterface = new CustomerInterface();
		customerInterface.setSearchAllRedemptionVoucherRQ(rq);
		Interface reqInterface = new Interface();
		reqInterface.setCustomerInterface(customerInterface);
		return reqInterface;
	}
	
	public Interface deleteRedemptionVouchersOfCustomer(String voucherCode){
		DeleteRedemptionVoucherRQ rq = new DeleteRedemptionVoucherRQ();
		rq.setVoucherCode(voucherCode);
		setSecurityData(rq);
		CustomerInterface customerInterface = new CustomerInterface();
		customerInterface.setDeleteRedemptionVoucherRQ(rq);
		Interface reqInterface = new Interface();
		reqInterface.setCustomerInterface(customerInterface);
		return reqInterface;
	}
	
	public Interface validateRedeemptionVoucher(String voucherCode){
		ValidateRedeemptionVoucherRQ rq = new ValidateRedeemptionVoucherRQ();
		setSecurityData(rq);
		rq.setVoucherCode(voucherCode);
		
		// Create Customer Interface
		CustomerInterface customerInterface = new CustomerInterface();
		customerInterface.setValidateRedeemptionVoucherRQ(rq);
		
		// Create Interface		
		Interface reqInterface = new Interface();
		reqInterface.setCustomerInterface(customerInterface);
		
		return reqInterface;
	}
	
	public Interface validateSecurityBarcode(String barcode){
		ValidateSecurityBarcodeRQ rq = new ValidateSecurityBarcodeRQ();
		setSecurityData(rq);
		rq.setBarcode(barcode);
		
		// Create Customer Interface
		CustomerInterface customerInterface = new CustomerInterface();
		customerInterface.setValidateSecurityBarcodeRQ(rq);
		
		// Create Interface		
		Interface reqInterface = new Interface();
		reqInterface.setCustomerInterface(customerInterface);
		
		return reqInterface;
	}
	
	/**
	 * Code and points are primitive ints, so this request cannot carry an absent value.
	 */
	public Interface modifyCustomerBalancePoint(int customerCode, int points, String actionType){
		ModifyCustomerBalancePointRQ rq = new ModifyCustomerBalancePointRQ();
		setSecurityData(rq);
		rq.setCustomerCode(customerCode);
		rq.setPoints(points);
		rq.setActionType(actionType);
		CustomerInterface ci = new CustomerInterface();
		ci.setModifyCustomerBalancePointRQ(rq);
		Interface reqInterface = new Interface();
		reqInterface.setCustomerInterface(ci);
		return reqInterface;
	}
	
	public Interface rateMerchant(Integer customerCode, Integer merchantId, Double rating, String entityType, Integer entityTypeId){
		RateMerchantRQ rq = new RateMerchantRQ();
		setSecurityData(rq);
		rq.setCustomerCode(customerCode);
		rq.setMerchantId(merchantId);
		rq.setRating(rating);
		rq.setEntityType(entityType);
		rq.setEntityTypeId(entityTypeId);
		CustomerInterface reqInterface = new CustomerInterface();
		reqInterface.setRateMerchantRQ(rq);
		Interface interf = new Interface();
		interf.setCustomerInterface(reqInterface);
		return interf;
	}
	
	/**
	 * productSequenceData is stored as the JSON field unchanged. Nothing here checks that it is
	 * valid JSON.
	 */
	public GenericInterface updateProductSequenceForCompany(String companyId, String productSequenceData) {
		GenericInterface gi = new GenericInterface();
		ServerConfigInterface sci = new ServerConfigInterface();
		gi.setBaseEntityType(sci);
		UpdateProductSequenceRQ rq = new UpdateProductSequenceRQ();
		List<BaseEntityData> beds = new ArrayList<BaseEntityData>();
		ProductSequenceData productSequenceData2 = new ProductSequenceData();
		productSequenceData2.setCompanyId(companyId);
		productSequenceData2.setProductSequenceJSON(productSequenceData);
		beds.add(productSequenceData2);
		rq.setBaseEntityDataLists(beds);
		setSecurityData(rq);
		sci.setBaseOperationType(rq);
		return gi;
	}
	
	public void setEncryptedAuthToken(String encryptedAuthToken) {
		this.encryptedAuthToken = encryptedAuthToken;
	}
	
	public String getEncryptedAuthToken(){
		return this.encryptedAuthToken;
	}

	/**
	 * Wraps all attachments in one form entry under one wrapper. Attachments for different forms
	 * need separate calls.
	 */
	public GenericInterface formAttachmentUploadRQ(List<AttachmentType> attachments, Integer customFormId) {
		GenericInterface gi = new GenericInterface();
		CustomFormInterface ci = new CustomFormInterface();
		gi.setBaseEntityType(ci);
		FormAttachmentUploadRQ rq = new FormAttachmentUploadRQ();
		setSecurityData(rq);
		ci.setBaseOperationType(rq);
		
		List<BaseEntityData> beds = new  ArrayList<BaseEntityData>();
		
		CustomFormWrapperType customFormWrapperType = new CustomFormWrapperType();
		
		List<CustomFormType> customFormDatas = new ArrayList<>();
		CustomFormType customFormType = new CustomFormType();
		customFormType.setAttachments(attachments);
		customFormType.setCustomFormId(customFormId);
		customFormDatas.add(customFormType);
		
	    customFormWrapperType.setCustomFormDatas(customFormDatas);
		
		beds.add(customFormWrapperType);
		
		rq.setBaseEntityDataLists(beds);
		
		return gi;
	}

	/**
	 * customerId is stored as the customer code unchanged.
	 */
	public Interface buildBulkVerificationStatusChangeForCustomer(String customerId, String status) {
		BulkVerificationStatusModifyRQ rq = new BulkVerificationStatusModifyRQ();
		setSecurityData(rq);
		rq.setCustomerCode(customerId);
		rq.setVerificationStatus(status);
		CustomerInterface custInterface = new CustomerInterface();
		custInterface.setBulkVerificationStatusModifyRQ(rq);
		Interface reqInterface = new Interface();
		reqInterface.setCustomerInterface(custInterface);
		return reqInterface;
	}
	
	/**
	 * The hardware id is written into the security data read back after setSecurityData. This line
	 * must stay below that call, or it reads the request before its security data is set.
	 */
	public Interface generateOrRefreshLoginToken(Integer employeeId , String hardwareId) {
		GenerateOrRefreshTokenRQ rq = new GenerateOrRefreshTokenRQ();
		setSecurityData(rq);
		rq.getSecurityData().setHardwareId(hardwareId);
		rq.setEmployeeId(employeeId);
		EmployeeInterface empInterface = new EmployeeInterface();
		empInterface.setGenerateOrRefreshTokenRQ(rq);
		Interface reqInterface = new Interface();
		reqInterface.setEmployeeInterface(empInterface);
		return reqInterface;
	}
	
	/**
	 * Uses the same request type as the login token, but sets payload and requestFor in place of a
	 * hardware id.
	 */
	public Interface generateJsonWebToken(Integer employeeId , String payload, String requestFor) {
		GenerateOrRefreshTokenRQ rq = new GenerateOrRefreshTokenRQ();
		setSecurityData(rq);
		rq.setEmployeeId(employeeId);
		rq.setPayload(payload);
		rq.setRequestFor(requestFor);
		EmployeeInterface empInterface = new EmployeeInterface();
		empInterface.setGenerateOrRefreshTokenRQ(rq);
		Interface reqInterface = new Interface();
		reqInterface.setEmployeeInterface(empInterface);
		return reqInterface;
	}
	
	
	/**
	 * Same pattern as the employee token, but for a person and customer pair.
	 */
	public Interface generateOrRefreshTokenForPerson(Integer personId, Integer customerId, String payload, String requestFor) {
		GenerateOrRefreshTokenForPersonRQ rq = new GenerateOrRefreshTokenForPersonRQ();
		setSecurityData(rq);
		rq.setPersonIdId(personId);
		rq.setCustomerId(customerId);
		rq.setPayload(payload);
		rq.setRequestFor(requestFor);	
		PersonInterface perInterface = new PersonInterface();
		perInterface.setGenerateOrRefreshTokenRQ(rq);
		Interface reqInterface = new Interface();
		reqInterface.setPersonInterface(perInterface);
		return reqInterface;
	}
	
	/**
	 * Only the id and status are set on the Transaction. Every other field goes out unset.
	 */
	public Interface getRequestToUpdateTransaction(Integer transactionId, String transactionStatus) {
		Transaction transaction = new Transaction();
		transaction.setTransactionId(transactionId);
		transaction.setTransactionStatus(transactionStatus);
		UpdateRQ rq = new UpdateRQ();
		setSecurityData(rq);
		rq.setTransaction(transaction);
		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setUpdateRQ(rq);
		Interface reqInterface = new Interface();
		reqInterface.setTransactionInterface(transactionInterface);
		return reqInterface;
	}
	/**
	 * Each mapping becomes one entity-data entry, in list order. A null list throws
	 * NullPointerException.
	 */
	public GenericInterface saveLookupMasterCompanyMapping(List<CustomLookupMappings> lookupMapings) {
		GenericInterface gi = new GenericInterface();
		ServerConfigInterface sci = new ServerConfigInterface();
		gi.setBaseEntityType(sci);
		CustomLookupMappingRQ rq = new CustomLookupMappingRQ();
		sci.setBaseOperationType(rq);
		setSecurityData(rq);
		List<BaseEntityData> beds = new ArrayList<BaseEntityData>();
		for(CustomLookupMappings mappings: lookupMapings){
			beds.add(mappings);
		}
		rq.setBaseEntityDataLists(beds);
		return gi;
	}
	/**
	 * Same shape as the mapping save. The explicit cast has no effect because CustomLookupMappings
	 * is already added as BaseEntityData in the method above.
	 */
	public GenericInterface exportLookupMappingMasterData(List<CustomLookupMappings> mappingData){
		GenericInterface gi = new GenericInterface();
		ServerConfigInterface sci = new ServerConfigInterface();
		gi.setBaseEntityType(sci);
		CustomOnlineLookupMasterExportRQ rq = new CustomOnlineLookupMasterExportRQ();
		sci.setBaseOperationType(rq);
		setSecurityData(rq);
		
		List<BaseEntityData> beds = new  ArrayList<BaseEntityData>();
		for(CustomLookupMappings mappings: mappingData){
			beds.add(mappings);
		}
		rq.setBaseEntityDataLists(beds);
		return gi;
	}
	/**
	 * The file name and file content travel in one import setting as the single entity-data entry.
	 */
	public GenericInterface importLookupMappingMasterData(String fileName, String file){
		GenericInterface gi = new GenericInterface();
		ServerConfigInterface sci = new ServerConfigInterface();
		gi.setBaseEntityType(sci);
		CustomOnlineLookupMasterImportRQ rq = new CustomOnlineLookupMasterImportRQ();
		sci.setBaseOperationType(rq);
		setSecurityData(rq);
		List<BaseEntityData> beds = new ArrayList<BaseEntityData>();
		CustomLookupImportSetting setting = new CustomLookupImportSetting();
		setting.setFile(file);
		setting.setFileName(fileName);
		beds.add(setting);
		rq.setBaseEntityDataLists(beds);
		return gi;
	}
	/**
	 * Deletion is keyed only by the lookup master id, carried in an otherwise empty mapping
	 * setting.
	 */
	public GenericInterface deleteLookupMasterCompanyMapping(Integer lookupMasterId) {
		GenericInterface gi = new GenericInterface();
		ServerConfigInterface sci = new ServerConfigInterface();
		gi.setBaseEntityType(sci);
		CustomLookupConfigDeleteMappingRQ rq = new CustomLookupConfigDeleteMappingRQ();
		sci.setBaseOperationType(rq);
		List<BaseEntityData> beds = new ArrayList<BaseEntityData>();
		CustomOnlineMappingSetting setting = new CustomOnlineMappingSetting();
		setting.setLookupMstId(lookupMasterId);
		beds.add(setting);
		rq.setBaseEntityDataLists(beds);
		setSecurityData(rq);
		sci.setBaseOperationType(rq);
		return gi;
	}
	
	//Create biller
	public Interface getCreateBillerRQ(Biller biller, Integer ownerCompanyId){
		CreateBillerRQ createBillerRQ = new CreateBillerRQ(biller,ownerCompanyId);
		setSecurityData(createBillerRQ);
		createBillerRQ.setBiller(biller);
		MerchantInterface merchantInterfaceParam = new MerchantInterface();
		merchantInterfaceParam.setCreateBillerRQ(createBillerRQ);
		Interface ip = new Interface();
		ip.setMerchantInterface(merchantInterfaceParam);
		return ip;
	}
	
	//Update biller details
	public Interface getUpdateBillerRQ(Biller biller,String key, Integer ownerCompanyId){
		UpdateBillerRQ updateBillerRQ = new UpdateBillerRQ(biller,key,ownerCompanyId);
		setSecurityData(updateBillerRQ);
		updateBillerRQ.setBiller(biller);
		MerchantInterface merchantInterfaceParam = new MerchantInterface();
		merchantInterfaceParam.setUpdateBillerRQ(updateBillerRQ);
		Interface ip = new Interface();
		ip.setMerchantInterface(merchantInterfaceParam);
		return ip;
	}
	
	//create biller category
	public Interface getCreateBillerCategoryRQ(BillerCategory billerCategory, Integer ownerCompanyId){
		CreateBillerCategoryRQ createBillerCategoryRQ = new CreateBillerCategoryRQ(billerCategory,ownerCompanyId);
		setSecurityData(createBillerCategoryRQ);
		createBillerCategoryRQ.setBillerCategory(billerCategory);
		MerchantInterface merchantInterfaceParam = new MerchantInterface();
		merchantInterfaceParam.setCreateBillerCategoryRQ(createBillerCategoryRQ);
		Interface ip = new Interface();
		ip.setMerchantInterface(merchantInterfaceParam);
		return ip;
	}
	
	//Update biller category details
	public Interface getUpdateBillerCategoryRQ(BillerCategory billerCategory, String key, Integer ownerCompanyId){
		UpdateBillerCategoryRQ updateBillerCategoryRQ = new UpdateBillerCategoryRQ(billerCategory,key,ownerCompanyId);
		setSecurityData(updateBillerCategoryRQ);
		updateBillerCategoryRQ.setBillerCategory(billerCategory);
		MerchantInterface merchantInterfaceParam = new MerchantInterface();
		merchantInterfaceParam.setUpdateBillerCategoryRQ(updateBillerCategoryRQ);
		Interface ip = new Interface();
		ip.setMerchantInterface(merchantInterfaceParam);
		return ip;
	}
	
	//search for biller details using biller id
	public Interface getBillerUsingBillerId(Integer billerId){
		SearchBillerRQ searchBillerRQ = new SearchBillerRQ(billerId);
		setSecurityData(searchBillerRQ);
		MerchantInterface merchantInterfaceParam = new MerchantInterface();
		merchantInterfaceParam.setSearchBillerRQ(searchBillerRQ);
		Interface ip = new Interface();
		ip.setMerchantInterface(merchantInterfaceParam);
		return ip;
	}

	//search for billercategory details using billercategory id
	public Interface getBillerCategoryUsingBillerCategoryId(Integer billerCategoryId){
		SearchBillerCategoryRQ searchBillerCategoryRQ = new SearchBillerCategoryRQ(billerCategoryId);
		setSecurityData(searchBillerCategoryRQ);
		MerchantInterface merchantInterfaceParam = new MerchantInterface();
		merchantInterfaceParam.setSearchBillerCategoryRQ(searchBillerCategoryRQ);
		Interface ip = new Interface();
		ip.setMerchantInterface(merchantInterfaceParam);
		return ip;
	}
	
	//Request for bill payment
	public Interface getRequestForSaleBillPay(Customer customer,String billerCode, String billerSubcode, String billerProduct, String billPayType, String accountNumber,String accountHolderName,
						    Double amount, Double billerAmount, Double fees, String feeCurrency, List<FinancialDetails> financialDetails,
						    String currencyCode, String countryCode,String Client_transaction_id, ScheduleType scheduleType,
						    String referenceNumber, String beneficiaryName,List<StorePointDetails> storePointDetailsList,Location locationObject,
						    List<TransactionImage> transactionImages,List<OfferPointDetails> offerPointDetailsList,List<String> offercodes,
						    PotentialFraudDetetction potentialFraudDetetction,String transactionProcessVerified,String date){
		
		//Create transaction Object
		Transaction transaction = new Transaction();
			transaction.setClientTransactionId(Client_transaction_id);
			transaction.setType("BILL_PAYMENT");
			transaction.setAmount(amount);
			transaction.setTransactionImages(transactionImages);
			
			if( transactionProcessVerified != null ){
				transaction.setTransactionProcessVerified(transactionProcessVerified);
			}
			// A caller-supplied date is used as given, with no parsing or format check. A null
			// date falls back to the current time from DateUtils.getFormattedDateTime().
			if( date != null ){
				transaction.setStrTimeStamp(date);
			}else{
				transaction.setStrTimeStamp(DateUtils.getFormattedDateTime());
			}
			transaction.setCurrencyCode(currencyCode);
			transaction.setCountryCode(countryCode);
			// A null or empty list leaves the transaction field unset rather than setting an empty
			// list. Offer points and offer codes below follow the same rule.
			if (storePointDetailsList!=null && storePointDetailsList.size()>0) {
				transaction.setStorePointDetailsList(storePointDetailsList);
			}
			if (offerPointDetailsList!=null && offerPointDetailsList.size()>0) {
				transaction.setOfferPointsDetailsList(offerPointDetailsList);
			}
			if (offercodes!=null && offercodes.size()>0) {
				transaction.setOffercodes(offercodes);
			}
			if (potentialFraudDetetction != null) {
				transaction.setPotentialFraudDetetction(potentialFraudDetetction);
			}
			
		//Add customer
		CustomerData customerData = null;
		if (customer != null) {
			customerData = new CustomerData();
			customerData.setCustomerCode(customer.getCustomerCode());
			customerData.setCustomerType(customer.getCustomerType());
			customerData.setTransactionSecurity(customer.getTransactionSecurity());
		}
		// The sale always carries exactly one bill pay entry with exactly one biller account. The
		// entry is added to the list before it is filled in; the list holds the same object, so
		// the setters below still apply to it.
		List<BillPayData> billPayDataObjList = new ArrayList<BillPayData>();
		BillPayData billPayDataObj = new BillPayData();
		billPayDataObjList.add(billPayDataObj);
		billPayDataObj.setBillerCode(billerCode);
		billPayDataObj.setBillerSubcode(billerSubcode);
		// An empty billerProduct is treated like null and leaves the field unset.
		if (billerProduct != null && !"".equals(billerProduct)) {
			billPayDataObj.setBillerProduct(billerProduct);
		}
		billPayDataObj.setBillPayType(billPayType);
		
		List<BillerAccountData> billerAccountDataObjList = new ArrayList<BillerAccountData>();
		BillerAccountData billerAccountDataObj = new BillerAccountData(accountNumber, accountHolderName);
		billerAccountDataObjList.add(billerAccountDataObj);
		billPayDataObj.setBillerAccountDatas(billerAccountDataObjList);

		// The bill pay entry gets billerAmount and fees, while the transaction gets amount. The
		// two amounts are passed separately and are not checked against each other.
		billPayDataObj.setAmount(billerAmount);
		billPayDataObj.setFees(fees);
		billPayDataObj.setReferenceNumber(referenceNumber);
		billPayDataObj.setBeneficiaryName(beneficiaryName);
		
		//Create SaleRQ object and set transactions, customer, bill pay data, finance details and location 
		SaleRQ saleRQ = new SaleRQ();
		setSecurityData(saleRQ);
		saleRQ.setTransaction(transaction);
		saleRQ.setCustomer(customerData);
		saleRQ.setBillPayDatas(billPayDataObjList);
		saleRQ.setFinancialDetails(financialDetails);
		saleRQ.setScheduleType(scheduleType);
		saleRQ.setLocation(locationObject);
		
		//Create transaction interface and set SaleRQ
		TransactionInterface ti = new TransactionInterface();
		ti.setSaleRQ(saleRQ);
		
		//Create Interface object to be returned with TransactionInterface
		Interface ip = new Interface();
		
		// If attaching the transaction interface throws, the error is only logged at debug level.
		// The returned Interface then has no transaction interface, and the caller gets no
		// exception.
		try {
			ip.setTransactionInterface(ti);
		} catch (Exception e) {
			HandyLogger.debug("Employee ContraCT Details **********"+e);
		}
		
		
		return ip;
	}
	
	//Request for bill payment with caller-supplied bill pay data and host token
		public Interface getRequestForSaleBillPayGuip(Customer customer,String billerCode, String billerSubcode, String billerProduct, String billPayType, String accountNumber,String accountHolderName,
							    Double amount, Double billerAmount, Double fees, String feeCurrency, List<FinancialDetails> financialDetails,
							    String currencyCode, String countryCode,String Client_transaction_id, ScheduleType scheduleType,
							    String referenceNumber, String beneficiaryName,List<StorePointDetails> storePointDetailsList,Location locationObject,
							    List<TransactionImage> transactionImages,List<OfferPointDetails> offerPointDetailsList,List<String> offercodes,
							    PotentialFraudDetetction potentialFraudDetetction,String transactionProcessVerified,String date,
							    List<BillPayData> billPayDataObjList, String hostToken){
			
			//Create transaction Object
			Transaction transaction = new Transaction();
				transaction.setClientTransactionId(Client_transaction_id);
				transaction.setType("BILL_PAYMENT");
				transaction.setAmount(amount);
				transaction.setTransactionImages(transactionImages);
				// The host token is set unconditionally, so a null token is stored as null.
				transaction.setHostToken(hostToken);
				
				if( transactionProcessVerified != null ){
					transaction.setTransactionProcessVerified(transactionProcessVerified);
				}
				if( date != null ){
					transaction.setStrTimeStamp(date);
				}else{
					transaction.setStrTimeStamp(DateUtils.getFormattedDateTime());
				}
				transaction.setCurrencyCode(currencyCode);
				transaction.setCountryCode(countryCode);
				if (storePointDetailsList!=null && storePointDetailsList.size()>0) {
					transaction.setStorePointDetailsList(storePointDetailsList);
				}
				if (offerPointDetailsList!=null && offerPointDetailsList.size()>0) {
					transaction.setOfferPointsDetailsList(offerPointDetailsList);
				}
				if (offercodes!=null && offercodes.size()>0) {
					transaction.setOffercodes(offercodes);
				}
				if (potentialFraudDetetction != null) {
					transaction.setPotentialFraudDetetction(potentialFraudDetetction);
				}
				
			//Add customer
			CustomerData customerData = null;
			// Customer data carries code, type and transaction security. A null customer leaves
			// the sale without customer data.
			if (customer != null) {
				customerData = new CustomerData();
				customerData.setCustomerCode(customer.getCustomerCode());
				customerData.setCustomerType(customer.getCustomerType());
				customerData.setTransactionSecurity(customer.getTransactionSecurity());
			}
			
			//Create SaleRQ object and set transactions, customer, bill pay data, finance details and location 
			SaleRQ saleRQ = new SaleRQ();
			setSecurityData(saleRQ);
			saleRQ.setTransaction(transaction);
			saleRQ.setCustomer(customerData);
			// Bill pay entries are the caller's list, passed through as given. A null or empty
			// list reaches the sale unchanged.
			saleRQ.setBillPayDatas(billPayDataObjList);
			saleRQ.setFinancialDetails(financialDetails);
			saleRQ.setScheduleType(scheduleType);
			saleRQ.setLocation(locationObject);
			
			//Create transaction interface and set SaleRQ
			TransactionInterface ti = new TransactionInterface();
			ti.setSaleRQ(saleRQ);
			
			//Create Interface object to be returned with TransactionInterface
			Interface ip = new Interface();
			
			try {
				ip.setTransactionInterface(ti);
			} catch (Exception e) {
				HandyLogger.debug("Employee ContraCT Details **********"+e);
			}
			
			
			return ip;
		}
	
	//Create transfer request
	public Interface getRequestForTransfer(Customer customer,
			Double amount, List<FinancialDetails> financialDetails,
			String currencyCode, String countryCode,String Client_transaction_id,
			Location locationObject, List<ReceiverData> receiverDatas, ScheduleType scheduleType,
			String transactionProcessVerified, String transactionStatus, String date,  String comments){		
		
		Transaction transaction = new Transaction();
		transaction.setClientTransactionId(Client_transaction_id);
		transaction.setType("TRANSFER");
		transaction.setAmount(amount);
		if( transactionProcessVerified != null ){
			transaction.setTransactionProcessVerified(transactionProcessVerified);
		}
		if( date != null ){
			transaction.setStrTimeStamp(date);
		}else{
			transaction.setStrTimeStamp(DateUtils.getFormattedDateTime());
		}	
		// Comments and status are optional and are left unset when null.
		if (comments !=null) {
			transaction.setComments(comments);
		}
		transaction.setCurrencyCode(currencyCode);
		transaction.setCountryCode(countryCode);
		if( transactionStatus != null ){
			transaction.setTransactionStatus(transactionStatus);
		}
		
		//Set customer data
		CustomerData customerData = null;
		// Unlike the bill payment requests, transfer customer data carries only code and type,
		// with no transaction security.
		if (customer != null) {
			customerData = new CustomerData();
			customerData.setCustomerCode(customer.getCustomerCode());
			customerData.setCustomerType(customer.getCustomerType());
		}
		
		SaleRQ saleRQ = new SaleRQ();
		setSecurityData(saleRQ);
		saleRQ.setTransaction(transaction);
		saleRQ.setCustomer(customerData);
		saleRQ.setFinancialDetails(financialDetails);
		saleRQ.setReceiverDatas(receiverDatas);
		saleRQ.setScheduleType(scheduleType);
		saleRQ.setLocation(locationObject);		
		
		TransactionInterface ti = new TransactionInterface();
		ti.setSaleRQ(saleRQ);
		
		Interface ip = new Interface();
		
		try {
			ip.setTransactionInterface(ti);
		} catch (Exception e) {
			HandyLogger.debug(e);
		}		
		
		return ip;
	}	
	
	//Create cash in / cash out request
	public Interface getRequestForCashInOut(Customer customer,
			Double amount, List<FinancialDetails> financialDetails,
			String currencyCode, String countryCode,String Client_transaction_id,
			Location locationObject, List<ReceiverData> receiverDatas, ScheduleType scheduleType,
			String transactionProcessVerified, String transactionStatus, String transactionType){		
		
		Transaction transaction = new Transaction();
		transaction.setClientTransactionId(Client_transaction_id);
		// A null transactionType throws NullPointerException here. Any value other than exactly
		// "CASH_IN", including "cash_in", produces a CASH_OUT transaction.
		if (transactionType.equals("CASH_IN")) {
			transaction.setType("CASH_IN");			
		}else {
			transaction.setType("CASH_OUT");
		}
		
		transaction.setAmount(amount);
		if( transactionProcessVerified != null ){
			transaction.setTransactionProcessVerified(transactionProcessVerified);
		}
		// Cash in/out always stamps the current time; unlike the transfer request, it takes no
		// caller-supplied date.
		transaction.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transaction.setCurrencyCode(currencyCode);
		transaction.setCountryCode(countryCode);
		if( transactionStatus != null ){
			transaction.setTransactionStatus(transactionStatus);
		}
		
		//Set customer data
		CustomerData customerData = null;
		if (customer != null) {
			customerData = new CustomerData();
			customerData.setCustomerCode(customer.getCustomerCode());
			customerData.setCustomerType(customer.getCustomerType());
		}
		
		SaleRQ saleRQ = new SaleRQ();
		setSecurityData(saleRQ);
		saleRQ.setTransaction(transaction);
		saleRQ.setCustomer(customerData);
		saleRQ.setFinancialDetails(financialDetails);
		saleRQ.setReceiverDatas(receiverDatas);
		saleRQ.setScheduleType(scheduleType);
		saleRQ.setLocation(locationObject);		
		
		TransactionInterface ti = new TransactionInterface();
		ti.setSaleRQ(saleRQ);
		
		Interface ip = new Interface();
		
		try {
			ip.setTransactionInterface(ti);
		} catch (Exception e) {
			HandyLogger.debug(e);
		}		
		
		return ip;
	}
		
	
	/**
	 * Searches biller categories for one merchant. A null merchantId is passed through as is.
	 */
	public Interface getBillerCategoryUsingMerchantId(Integer merchantId){
		SearchMerchantBillerCategoryRQ searchMerchantBillerCategoryRQ = new SearchMerchantBillerCategoryRQ();
		searchMerchantBillerCategoryRQ.setMerchantId(merchantId);
		setSecurityData(searchMerchantBillerCategoryRQ);
		MerchantInterface merchantInterfaceParam = new MerchantInterface();
		merchantInterfaceParam.setSearchMerchantBillerCategoryRQ(searchMerchantBillerCategoryRQ);
		Interface ip = new Interface();
		ip.setMerchantInterface(merchantInterfaceParam);
		return ip;
	}
	
	public Interface getBillerServicesUsingBillerId(Integer billerId){
		SearchMerchantBillerServicesRQ searchMerchantBillerServicesRQ = new SearchMerchantBillerServicesRQ();
		searchMerchantBillerServicesRQ.setBillerId(billerId);
		setSecurityData(searchMerchantBillerServicesRQ);
		MerchantInterface merchantInterfaceParam = new MerchantInterface();
		merchantInterfaceParam.setSearchMerchantBillerServicesRQ(searchMerchantBillerServicesRQ);
		Interface ip = new Interface();
		ip.setMerchantInterface(merchantInterfaceParam);
		return ip;
	}
	
	//search biller service details based on billerid and merchantid
	public Interface getBillerServicesUsingBillerId(Integer billerId,Integer merchantId){
		SearchMerchantBillerServicesRQ searchMerchantBillerServicesRQ = new SearchMerchantBillerServicesRQ();
		searchMerchantBillerServicesRQ.setBillerId(billerId);
		searchMerchantBillerServicesRQ.setMerchantId(merchantId);
		setSecurityData(searchMerchantBillerServicesRQ);
		MerchantInterface merchantInterfaceParam = new MerchantInterface();
		merchantInterfaceParam.setSearchMerchantBillerServicesRQ(searchMerchantBillerServicesRQ);
		Interface ip = new Interface();
		ip.setMerchantInterface(merchantInterfaceParam);
		return ip;
	}
	
	//search billers based on merchantid, billercategoryid and biller ids
	public Interface getBillersUsingCategoryId(Integer merchantId, Integer billerCategoryId,List<Integer> ids){
		SearchMerchantBillerRQ smbrq = new SearchMerchantBillerRQ();
		setSecurityData(smbrq);
		// Each filter is optional, and a null merchant id, category id or id list leaves that
		// filter unset. An empty id list is still non-null, so it is set.
		if (merchantId != null) {
			smbrq.setMerchantId(merchantId);			
		}
		if (billerCategoryId != null) {
			smbrq.setCategoryId(billerCategoryId);
		}
		if (ids != null) {
			smbrq.setBillerId(ids);
		}
		MerchantInterface mi = new MerchantInterface();
		mi.setSearchMerchantBillerRQ(smbrq);
		Interface ip = new Interface();
		ip.setMerchantInterface(mi);
		return ip;
	}
	
	/**
	 * Builds a master item search in which each given item becomes one criterion, in list order,
	 * with duplicates kept. A null list throws NullPointerException when iterated. An empty list
	 * yields a request with an empty criteria list.
	 */
	public GenericInterface searchMasterItem(List<com.fenmevia.ids.vo.Item> items) { 
		GenericInterface gi = new GenericInterface();
		ItemInterface iIn = new ItemInterface();
		// The request object is attached to the envelope before it is filled in. The envelope
		// holds the reference, so the criteria set below still reach it.
		gi.setBaseEntityType(iIn);
		ItemInterfaceMasterItemSearchRQ csr = new ItemInterfaceMasterItemSearchRQ();
		setSecurityData(csr);
		iIn.setBaseOperationType(csr);
		List<BaseEntityData> baseEntityDataList = new ArrayList<BaseEntityData>();
		Iterator itemIterator = items.iterator();
		
		while (itemIterator.hasNext()) {
			// Items are copied one by one because the request takes a List<BaseEntityData>, and a
			// List<Item> cannot be passed there even though each Item can be stored as a
			// BaseEntityData. The fully qualified name keeps this type apart from the imported
			// com.fenmevia.vo.Item.
			com.fenmevia.ids.vo.Item baseEntityData = (com.fenmevia.ids.vo.Item) itemIterator.next();
			baseEntityDataList.add(baseEntityData);
		}
		
		csr.setBaseEntityDataLists(baseEntityDataList);
		return gi;
	}
	
	/**
	 * Builds a category image search with a single criterion: one item whose product type names
	 * the owner company as its distributor company. A null ownerCompanyId still yields that one
	 * criterion, with a null company id.
	 */
	public GenericInterface searchItemCategoryImages(Integer ownerCompanyId) {
		GenericInterface gi = new GenericInterface();
		ItemInterface iIn = new ItemInterface();
		gi.setBaseEntityType(iIn);
		ItemInterfaceSearchCategoryImagesRQ csr = new ItemInterfaceSearchCategoryImagesRQ();
		setSecurityData(csr);
		iIn.setBaseOperationType(csr);
		List items = new ArrayList<>();
		com.fenmevia.ids.vo.Item item = new com.fenmevia.ids.vo.Item();
		ProductType productType = new ProductType();
		// Qualified because com.fenmevia.vo.Company is also imported; ProductType here takes the
		// ids.vo type.
		com.fenmevia.ids.vo.Company company = new com.fenmevia.ids.vo.Company();
		company.setCompanyId(ownerCompanyId);
		productType.setDistributorCompany(company);
		item.setProductType(productType);
		items.add(item);
		List<BaseEntityData> baseEntityDataList = new ArrayList<>();
		Iterator itemIterator = items.iterator();
		
		while (itemIterator.hasNext()) {
			com.fenmevia.ids.vo.Item baseEntityData = (com.fenmevia.ids.vo.Item) itemIterator.next();
			baseEntityDataList.add(baseEntityData);
		}
		
		csr.setBaseEntityDataLists(baseEntityDataList);
		return gi;
	}
	//Build request to generate an on-boarding verification code
	public GenericInterface genrateVerificationCodeOnBoardingReq(String emailId, String otpFor, Integer ownerCompanyId,String companyName, String userLocale ) {
		GenericInterface gi = new GenericInterface();
		VerificationOnBoardingInterface iIn = new VerificationOnBoardingInterface();
		gi.setBaseEntityType(iIn);
		VerificationOnBoardingCreateRQ csr = new VerificationOnBoardingCreateRQ();
		setSecurityData(csr);
		iIn.setBaseOperationType(csr);
		VerificationOnBoardingWrapper wrapper=new VerificationOnBoardingWrapper();
		wrapper.setEmailId(emailId);
		wrapper.setOtpFor(otpFor);
		wrapper.setOwnerCompanyId(ownerCompanyId);
		wrapper.setCompanyName(companyName);
		wrapper.setUserLocale(userLocale);
		List<BaseEntityData> baseEntityDataList = new ArrayList<BaseEntityData>();
		baseEntityDataList.add(wrapper);
		csr.setBaseEntityDataLists(baseEntityDataList);
		return gi;
	}
	//Build request to verify an on-boarding verification code
	public GenericInterface verifyCodeOnBoardingReq(String emailId, String otp) {
		GenericInterface gi = new GenericInterface();
		VerificationOnBoardingInterface iIn = new VerificationOnBoardingInterface();
		gi.setBaseEntityType(iIn);
		VerifyOnBoardingRQ csr = new VerifyOnBoardingRQ();
		setSecurityData(csr);
		iIn.setBaseOperationType(csr);
		VerificationOnBoardingWrapper wrapper=new VerificationOnBoardingWrapper();
		wrapper.setEmailId(emailId);
		wrapper.setOtp(otp);
		List<BaseEntityData> baseEntityDataList = new ArrayList<BaseEntityData>();
		baseEntityDataList.add(wrapper);
		csr.setBaseEntityDataLists(baseEntityDataList);
		return gi;
	}
	
	
	public Interface getPointPurchaseRedeem(Integer merchantId,
			String deviceId, List<Order> orders, Double amount, Double fees, String feeCurrency,
			List<FinancialDetails> financialDetails, String currencyCode, String countryCode, String Client_transaction_id,
			List<ReceiverData> receiverDatas, String transactionType, String transactionStatus,TransactionImage image,String comments){
		
		Transaction transaction = new Transaction();
		transaction.setClientTransactionId(Client_transaction_id);
		transaction.setType(transactionType);
		transaction.setAmount(amount);
		// The fee is attached only when both an amount and a non-empty currency are given. A fee
		// amount without a currency is dropped, and so is a currency without an amount.
		if (fees != null && feeCurrency != null && !"".equals(feeCurrency)) {
			transaction.setFees(new Transaction.Fee(fees, feeCurrency));
		}
		transaction.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transaction.setCurrencyCode(currencyCode);
		transaction.setCountryCode(countryCode);
		// Status and comments are set even when null, unlike in the transfer request.
		transaction.setTransactionStatus(transactionStatus);
		transaction.setComments(comments);
		// A single image is wrapped in a one-element list. With no image, no image list is set on
		// the transaction.
		if(image != null) {
			List<TransactionImage> transactionImages = new ArrayList<>();
			transactionImages.add(image);
			transaction.setTransactionImages(transactionImages);
		}
		//Set location object
		Location locationObject = null;
		// A location is built when either id is present, and it may carry the other one as null.
		// With neither id, the sale has no location.
		if (merchantId != null || deviceId != null) {
			locationObject = new Location();
			locationObject.setMerchantId(merchantId);
			locationObject.setDeviceId(deviceId);
		}
		
		//Create SaleRQ object and set transactions, location, orders, finance details and receivers 
		SaleRQ saleRQ = new SaleRQ();
		setSecurityData(saleRQ);
		saleRQ.setTransaction(transaction);
		saleRQ.setLocation(locationObject);
		saleRQ.setOrders(orders);
		saleRQ.setFinancialDetails(financialDetails);
		saleRQ.setReceiverDatas(receiverDatas);
		
		//Create transaction interface and set SaleRQ
		TransactionInterface ti = new TransactionInterface();
		ti.setSaleRQ(saleRQ);
		
		//Create Interface object to be returned with TransactionInterface
		Interface ip = new Interface();
		// There is no try/catch here, so an exception from attaching the transaction interface
		// reaches the caller.
		ip.setTransactionInterface(ti);
		return ip;
	}
	
	/**
	 * Adds a card account to the given merchant in place and returns nothing. The merchant's
	 * financial details list is created if absent, and the new account is appended after any
	 * existing entries. A null merchant throws NullPointerException once the account has been
	 * built.
	 */
	public void addCardAccount(Merchant merchant, String cardNumber, String cardExpiryMonth, String cardExpiryYear, String cvv, String firstName, String lastName,
			String addrStr1, String addrStr2, String city, String state, String zip, String country, String merchantUniqueId, 
			List<AddressProof> addrProof, String accountName, Integer ownerCompanyId, List<TransactionNotifications> transactionNotifications) {
		FinancialDetails fd = createCardAccount(cardNumber,cardExpiryMonth,cardExpiryYear,cvv,
				firstName,lastName,addrStr1,addrStr2,city,state,zip,country, addrProof, accountName, ownerCompanyId, null, null, null);
		List<FinancialDetails> fds = merchant.getFinancialDetails();
		if (fds == null) {
			fds = new ArrayList<FinancialDetails>();
			merchant.setFinancialDetails(fds);
		}
		// Notifications are attached only when the list is non-empty. This step relies on the
		// created account having card data.
		if (CollectionUtils.isNotEmpty(transactionNotifications)) {
			fd.getCardData().setTransactionNotifications(transactionNotifications);
		}
		if (country != null) {
			fd.getCardData().getBillingAddress().setCountryCode(null);
		}
		fds.add(fd);
	}
	/**
	 * Builds an update for an existing transaction identified by transactionId, carrying only
	 * status, image, comments and financial details. The status is set even when null.
	 */
	public Interface getRequestToUpdateTransactionWithTransactionImageAndComments(
			Integer transactionId, String transactionStatus,TransactionImage image,String comments,List<FinancialDetails> financialDetails) {
		
		//Create transaction Object
		Transaction transaction = new Transaction();
		transaction.setTransactionId(transactionId);
		transaction.setTransactionStatus(transactionStatus);
		if(image != null) {
			List<TransactionImage> transactionImages = new ArrayList<>();
			transactionImages.add(image);
			transaction.setTransactionImages(transactionImages);
		}
		if (comments != null) {
			transaction.setComments(comments);
		}
		//Create UpdateRQ object and set transactions 
		UpdateRQ updateRQ = new UpdateRQ();
		setSecurityData(updateRQ);
		updateRQ.setTransaction(transaction);
		// Null or empty financial details leave the update without them, rather than sending an
		// empty list.
		if(financialDetails != null && !financialDetails.isEmpty()) {
			updateRQ.setFinancialDetails(financialDetails);
		}
		//Create transaction interface and set UpdateRQ
		TransactionInterface ti = new TransactionInterface();
		ti.setUpdateRQ(updateRQ);
		
		//Create Interface object to be returned with UpdateRQ
		Interface ip = new Interface();
		ip.setTransactionInterface(ti);
		return ip;
	}

	/* Request for Transaction */

	public Interface getRequestToUpdateTransactionWithTransactionImageAndCommentsForReceiver(Integer transactionId,
			String transactionStatus, TransactionImage transactionImage, String comments,
			List<FinancialDetails> financialDetails) {
		Transaction transaction = new Transaction();
		transaction.setTransactionId(transactionId);
		transaction.setTransactionStatus(transactionStatus);
		// The type is fixed to "POINT_REDEEM" whatever the caller passes, so every update built
		// here is sent as that type.
		transaction.setType("POINT_REDEEM");
		// A null image leaves the image list unset rather than sending an empty list. A non-null
		// image is sent as a one-element list.
		if (transactionImage != null) {
			List<TransactionImage> transactionImages = new ArrayList<TransactionImage>();
			transactionImages.add(transactionImage);
			transaction.setTransactionImages(transactionImages);
		}
		// A null comment leaves the comments field untouched.
		if (comments != null) {
			transaction.setComments(comments);
		}

		UpdateRQ updateRQ = new UpdateRQ();
		setSecurityData(updateRQ);

		// Both a null and an empty list leave the financial details unset, so the request never
		// carries an empty list from this method.
		if (financialDetails != null && !financialDetails.isEmpty())
			updateRQ.setFinancialDetails(financialDetails);
		updateRQ.setTransaction(transaction);
		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setUpdateRQ(updateRQ);
		Interface requestInterface = new Interface();
		requestInterface.setTransactionInterface(transactionInterface);

		return requestInterface;
	}

	public com.fenmevia.request.Interface generateQRCode(List<Location> locations, String IsDualQRCodeRequired) {
		GenerateQRCodeRQ qrCodeRQ = new GenerateQRCodeRQ(locations);
		// The flag is passed through as the caller's string, unchanged.
		qrCodeRQ.setIsDualQRCodeRequired(IsDualQRCodeRequired);
		setSecurityData(qrCodeRQ);
		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setGenerateQRCodeRQ(qrCodeRQ);

		Interface requestInterface = new Interface();
		requestInterface.setMerchantInterface(merchantInterface);

		return requestInterface;
	}

	public GenericInterface sendDocumentThroughMail(List<String> emails, String docType, String locale,
			Integer ownerCompId) {
		GenericInterface genericInterface = new GenericInterface();
		OwnerCompanyInterface ownerCompanyInterface = new OwnerCompanyInterface();
		genericInterface.setBaseEntityType(ownerCompanyInterface);

		SendDocThroughEmailRQ sendDocThroughEmailRQ = new SendDocThroughEmailRQ();
		setSecurityData(sendDocThroughEmailRQ);
		ownerCompanyInterface.setBaseOperationType(sendDocThroughEmailRQ);

		DocEmailDetails docEmailDetails = new DocEmailDetails();
		List<String> emailList = new ArrayList<String>();
		// The addresses are copied into a new list, so later changes to the caller's list do not
		// reach the request. A null list throws NullPointerException from addAll.
		emailList.addAll(emails);
		docEmailDetails.setEmails(emailList);
		docEmailDetails.setLocale(locale);
		docEmailDetails.setDocType(docType);
		docEmailDetails.setOwnerCompId(ownerCompId);

		List<BaseEntityData> lstBaseDataAdditional = new ArrayList<BaseEntityData>();
		lstBaseDataAdditional.add(docEmailDetails);

		sendDocThroughEmailRQ.setBaseEntityDataLists(lstBaseDataAdditional);

		return genericInterface;
	}

	public Interface getTransactionUpdateRQForCompanyCust(Integer companyId, Integer companyCustomerId,
			Integer extraId, Transaction transaction) {
		CustomerData customer = new CustomerData();
		// Integer.toString unboxes the argument, so a null companyCustomerId throws
		// NullPointerException; 42 becomes the code "42". The customer carries only this code and
		// a company holding companyId.
		customer.setCustomerCode(Integer.toString(companyCustomerId));
		CustomerOrMerchantType customerOrMerchantType = new CustomerOrMerchantType();

		Company company = new Company();
		company.setCompanyId(companyId);

		customerOrMerchantType.setCompany(company);
		customer.setCustomerType(customerOrMerchantType);
		UpdateRQ updateRQ = new UpdateRQ();
		setSecurityData(updateRQ);
		updateRQ.setTransaction(transaction);
		updateRQ.setCustomer(customer);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setUpdateRQ(updateRQ);

		Interface requestInterface = new Interface();
		requestInterface.setTransactionInterface(transactionInterface);
		return requestInterface;
	}

	public com.fenmevia.request.Interface createQrCode(String phoneNumber) {
		CreateQRCodeRQ addTransactionRQ = new CreateQRCodeRQ();
		setSecurityData(addTransactionRQ);
		addTransactionRQ.setPhoneNumber(phoneNumber);

		CustomerInterface customerInterface = new CustomerInterface();
		customerInterface.setCreateQRcodeRQ(addTransactionRQ);

		Interface requestInterface = new Interface();
		requestInterface.setCustomerInterface(customerInterface);
		return requestInterface;
	}

	public com.fenmevia.request.Interface saveBroadcastConfigurator(BroadcastConfigurator broadcastConfigurator) {
		SaveBroadcastConfiguratorRQ saveBroadcast = new SaveBroadcastConfiguratorRQ(broadcastConfigurator);
		setSecurityData(saveBroadcast);
		saveBroadcast.setBroadcastConfigurator(broadcastConfigurator);

		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setSaveBroadcastConfiguratorRQ(saveBroadcast);

		Interface requestInterface = new Interface();
		requestInterface.setMerchantInterface(merchantInterface);

		return requestInterface;
	}

	public com.fenmevia.request.Interface updateBroadcastConfigurator(BroadcastConfigurator broadcastConfigurator,
			String merchantId) {
		UpdateBroadcastConfiguratorRQ updateBroadcast = new UpdateBroadcastConfiguratorRQ(broadcastConfigurator,
				merchantId);
		setSecurityData(updateBroadcast);

		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setUpdateBroadcastConfiguratorRQ(updateBroadcast);

		Interface requestInterface = new Interface();
		requestInterface.setMerchantInterface(merchantInterface);

		return requestInterface;
	}

	public com.fenmevia.request.Interface searchBroadcastConfiguratorData(Integer companyId) {
		SearchBroadcastConfiguratorRQ searchBroadcastConfiguratorRQ = new SearchBroadcastConfiguratorRQ(companyId);
		setSecurityData(searchBroadcastConfiguratorRQ);

		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setSearchBroadcastConfiguratorRQ(searchBroadcastConfiguratorRQ);

		Interface requestInterface = new Interface();
		requestInterface.setMerchantInterface(merchantInterface);

		return requestInterface;

	}

	public Interface deleteEmployeePersonalData(String employeeId, String deletePersonalDataFlag) {
		DeletePersonalFormDataRQ deletePersonalFormDataRQ = new DeletePersonalFormDataRQ();
		setSecurityData(deletePersonalFormDataRQ);
		List<ParameterType> entityIds = new ArrayList<ParameterType>();
		ParameterType entityIdsParam = new ParameterType();
		// The employee id is sent as the value of a single "ENTITY_IDS" parameter, as given,
		// without any splitting or checking.
		entityIdsParam.setParameterName("ENTITY_IDS");
		entityIdsParam.setParameterValue(employeeId);
		entityIds.add(entityIdsParam);
		deletePersonalFormDataRQ.setEntityIds(entityIds);

		deletePersonalFormDataRQ.setDeletePersonalDataFlag(deletePersonalDataFlag);
		PersonInterface personInterface = new PersonInterface();
		personInterface.setDeletePersonalFormDataRQ(deletePersonalFormDataRQ);
		Interface requestInterface = new Interface();
		requestInterface.setPersonInterface(personInterface);
		return requestInterface;
	}

	public GenericInterface searchMerchantOrders(MerchantOrder merchantOrder) {
		GenericInterface genericInterface = new GenericInterface();
		MerchantOrderInterface merchantOrderInterface = new MerchantOrderInterface();

		genericInterface.setBaseEntityType(merchantOrderInterface);

		MerchantOrderInterfaceSearchRQ merchantOrderInterfaceEditRQ = new MerchantOrderInterfaceSearchRQ();
		setSecurityData(merchantOrderInterfaceEditRQ);

		merchantOrderInterface.setBaseOperationType(merchantOrderInterfaceEditRQ);

		List<BaseEntityData> lstBaseDataAdditional = new ArrayList<BaseEntityData>();
		// The caller's order is the sole search entry and is sent as given.
		lstBaseDataAdditional.add(merchantOrder);

		merchantOrderInterfaceEditRQ.setBaseEntityDataLists(lstBaseDataAdditional);
		return genericInterface;
	}

	public GenericInterface searchMerchantOrdersByRoute(MerchantOrder merchantOrder) {
		GenericInterface genericInterface = new GenericInterface();
		MerchantOrderInterface merchantOrderInterface = new MerchantOrderInterface();

		genericInterface.setBaseEntityType(merchantOrderInterface);

		MOISearchOrderByRouteRQ merchantOrderInterfaceEditRQ = new MOISearchOrderByRouteRQ();
		setSecurityData(merchantOrderInterfaceEditRQ);

		merchantOrderInterface.setBaseOperationType(merchantOrderInterfaceEditRQ);

		List<BaseEntityData> lstBaseDataAdditional = new ArrayList<BaseEntityData>();
		// The caller's order is the sole entry, sent as given for the by-route search.
		lstBaseDataAdditional.add(merchantOrder);

		merchantOrderInterfaceEditRQ.setBaseEntityDataLists(lstBaseDataAdditional);
		return genericInterface;
	}

	public GenericInterface updateMerchantOrder(MerchantOrder merchantOrder) {
		GenericInterface genericInterface = new GenericInterface();
		MerchantOrderInterface merchantOrderInterface = new MerchantOrderInterface();

		genericInterface.setBaseEntityType(merchantOrderInterface);

		MerchantOrderInterfaceUpdateRQ merchantOrderInterfaceEditRQ = new MerchantOrderInterfaceUpdateRQ();
		setSecurityData(merchantOrderInterfaceEditRQ);

		merchantOrderInterface.setBaseOperationType(merchantOrderInterfaceEditRQ);

		List<BaseEntityData> lstBaseDataAdditional = new ArrayList<BaseEntityData>();
		// The caller's order is sent as given as the single entry to update.
		lstBaseDataAdditional.add(merchantOrder);

		merchantOrderInterfaceEditRQ.setBaseEntityDataLists(lstBaseDataAdditional);
		return genericInterface;
	}

	public GenericInterface searchRoutes(Integer distributorCompanyId) {
		GenericInterface genericInterface = new GenericInterface();
		MerchantOrderInterface merchantOrderInterface = new MerchantOrderInterface();

		genericInterface.setBaseEntityType(merchantOrderInterface);

		MerchantOrderInterfaceSearchRouteRQ merchantOrderInterfaceEditRQ = new MerchantOrderInterfaceSearchRouteRQ();
		setSecurityData(merchantOrderInterfaceEditRQ);

		merchantOrderInterface.setBaseOperationType(merchantOrderInterfaceEditRQ);
		List<BaseEntityData> lstBaseDataAdditional = new ArrayList<BaseEntityData>();
		// The distributor id travels inside a Route on an otherwise empty MerchantOrder, which is
		// the only entry in the list.
		MerchantOrder merchantOrderConn = new MerchantOrder();
		Route route = new Route();
		route.setDistributorCompanyId(distributorCompanyId);

		merchantOrderConn.setRoute(route);
		lstBaseDataAdditional.add(merchantOrderConn);

		merchantOrderInterfaceEditRQ.setBaseEntityDataLists(lstBaseDataAdditional);
		return genericInterface;
	}

	public Interface getSearchByPhoneNumberRequestForCustomerConnectedPerson(String phoneNumber,
			Boolean searchConnectedPerson) {
		SearchCustomerRQ searchRequest = new SearchCustomerRQ();
		setSecurityData(searchRequest);

		Customer customer = createCustomerTemplate();
		// This relies on createCustomerTemplate returning a customer whose customer type already
		// holds a person. If either is null, this line throws NullPointerException. Only the phone
		// number is filled; the other addPhone arguments are passed as null.
		addPhone(customer.getCustomerType().getPerson(), null, phoneNumber, null, null, null);
		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);
		// The search criteria string names the customer phone as the field to match, alongside the
		// phone set on the template's person.
		lstAdditionalData
				.add(new ParameterType("SEARCH_CRITERIA", "(CUSTOMER_PHONE)", null));
		searchRequest.setCustomer(customer);
		searchRequest.setSearchData(searchData);
		// The Boolean is unboxed, so a null argument throws NullPointerException. False leaves the
		// flag unset rather than sending "N".
		if (searchConnectedPerson) {
			searchRequest.setSearchConnectedPerson("Y");
		}
		CustomerInterface customerInterface = new CustomerInterface();
		customerInterface.setSearchRequest(searchRequest);
		Interface requestInterface = new Interface();
		requestInterface.setCustomerInterface(customerInterface);
		return requestInterface;
	}

	public GenericInterface createRoute(Route route) {
		GenericInterface genericInterface = new GenericInterface();
		MerchantOrderInterface merchantOrderInterface = new MerchantOrderInterface();

		genericInterface.setBaseEntityType(merchantOrderInterface);

		MerchantOrderInterfaceCreateRouteRQ merchantOrderInterfaceEditRQ = new MerchantOrderInterfaceCreateRouteRQ();
		setSecurityData(merchantOrderInterfaceEditRQ);

		merchantOrderInterface.setBaseOperationType(merchantOrderInterfaceEditRQ);

		List<BaseEntityData> lstBaseDataAdditional = new ArrayList<BaseEntityData>();
		MerchantOrder merchantOrder = new MerchantOrder();
		// The route is wrapped in a new MerchantOrder, because the operation takes a list of
		// BaseEntityData.
		merchantOrder.setRoute(route);
		lstBaseDataAdditional.add(merchantOrder);
		merchantOrderInterfaceEditRQ.setBaseEntityDataLists(lstBaseDataAdditional);
		return genericInterface;
	}

	public GenericInterface updateOderSequence(String orderSequenceJSON) {
		GenericInterface genericInterface = new GenericInterface();
		MerchantOrderInterface merchantOrderInterface = new MerchantOrderInterface();

		genericInterface.setBaseEntityType(merchantOrderInterface);

		MOIUpdateOrderSequenceRQ merchantOrderInterfaceEditRQ = new MOIUpdateOrderSequenceRQ();
		setSecurityData(merchantOrderInterfaceEditRQ);

		merchantOrderInterface.setBaseOperationType(merchantOrderInterfaceEditRQ);

		List<BaseEntityData> lstBaseDataAdditional = new ArrayList<BaseEntityData>();
		MerchantOrder merchantOrderConn = new MerchantOrder();
		// The sequence is passed through as an unparsed JSON string on an otherwise empty
		// MerchantOrder.
		merchantOrderConn.setOrderSequenceJSON(orderSequenceJSON);
		lstBaseDataAdditional.add(merchantOrderConn);

		merchantOrderInterfaceEditRQ.setBaseEntityDataLists(lstBaseDataAdditional);
		return genericInterface;
	}

	/* Request For Device Interface */
	@SuppressWarnings("deprecation")
	public com.fenmevia.request.Interface generateRegisterFCMDevice(RegisterFCMDeviceRQ fcmRegisterRQ) {
		DeviceInterface deviceInterface = new DeviceInterface();
		// setSecurityData is applied to the caller's own request object, so the argument is
		// changed in place before it is wrapped.
		setSecurityData(fcmRegisterRQ);
		deviceInterface.setRegisterFCMDeviceRQ(fcmRegisterRQ);
		Interface requestInterface = new Interface();
		requestInterface.setDeviceInterface(deviceInterface);
		return requestInterface;
	}

	@SuppressWarnings("deprecation")
	public com.fenmevia.request.Interface generateSaleRQ(SaleRQ saleRQ) {
		TransactionInterface transactionInterface = new TransactionInterface();
		// The caller's SaleRQ is stamped in place by setSecurityData and then wrapped as is.
		setSecurityData(saleRQ);
		transactionInterface.setSaleRQ(saleRQ);
		Interface requestInterface = new Interface();
		requestInterface.setTransactionInterface(transactionInterface);
		return requestInterface;
	}

	@SuppressWarnings("deprecation")
	public com.fenmevia.request.Interface generateUpdateRQ(UpdateRQ updateRQ) {
		TransactionInterface transactionInterface = new TransactionInterface();
		// The caller's UpdateRQ is stamped in place by setSecurityData and then wrapped as is.
		setSecurityData(updateRQ);
		transactionInterface.setUpdateRQ(updateRQ);
		Interface requestInterface = new Interface();
		requestInterface.setTransactionInterface(transactionInterface);
		return requestInterface;
	}

	@SuppressWarnings("deprecation")
	public com.fenmevia.request.Interface sendNotificationToDevice(String userLoginId, String merchantId,
			String targetAppCode, String notificationData, String data) {
		// The machine carries only the merchant id. No hardware id is set for notifications.
		Machine machine = new Machine();
		machine.setMerchantId(merchantId);
		SendFCMNotificationRQ addTransactionRQ = new SendFCMNotificationRQ();
		setSecurityData(addTransactionRQ);

		addTransactionRQ.setMachine(machine);
		// The data payload and the notification payload go into separate fields and must not be
		// swapped.
		addTransactionRQ.setDataJson(data);
		addTransactionRQ.setNotificationJson(notificationData);
		addTransactionRQ.setUserLoginId(userLoginId);
		addTransactionRQ.setTargetApplicationCode(targetAppCode);

		DeviceInterface creatFinancialProfileRQ = new DeviceInterface();
		creatFinancialProfileRQ.setSendFCMNotificationRQ(addTransactionRQ);

		Interface requestInterface = new Interface();
		requestInterface.setDeviceInterface(creatFinancialProfileRQ);

		return requestInterface;
	}

	@SuppressWarnings("deprecation")
	public com.fenmevia.request.Interface registerFCMDevice(String userLoginId, String merchantId, String hardwareId,
			String firebaseToken) {
		RegisterFCMDeviceRQ addTransactionRQ = new RegisterFCMDeviceRQ();
		setSecurityData(addTransactionRQ);
		Machine machine = new Machine();

		machine.setMerchantId(merchantId);
		machine.setHardwareId(hardwareId);
		addTransactionRQ.setMachine(machine);
		addTransactionRQ.setDeviceToken(firebaseToken);

		DeviceInterface creatFinancialProfileRQ = new DeviceInterface();
		creatFinancialProfileRQ.setRegisterFCMDeviceRQ(addTransactionRQ);

		Interface requestInterface = new Interface();
		requestInterface.setDeviceInterface(creatFinancialProfileRQ);

		return requestInterface;
	}

	@SuppressWarnings("deprecation")
	public com.fenmevia.request.Interface registerFCMDevice(String userLoginId, String merchantId, String hardwareId,
			String firebaseToken, String email) {
		RegisterFCMDeviceRQ addTransactionRQ = new RegisterFCMDeviceRQ();
		setSecurityData(addTransactionRQ);
		// Same as the four-argument overload, except that the email is also set on the request.
		addTransactionRQ.setEmail(email);
		Machine machine = new Machine();
		machine.setMerchantId(merchantId);
		machine.setHardwareId(hardwareId);
		addTransactionRQ.setMachine(machine);
		addTransactionRQ.setDeviceToken(firebaseToken);

		DeviceInterface creatFinancialProfileRQ = new DeviceInterface();
		creatFinancialProfileRQ.setRegisterFCMDeviceRQ(addTransactionRQ);

		Interface requestInterface = new Interface();
		requestInterface.setDeviceInterface(creatFinancialProfileRQ);

		return requestInterface;
	}

	@SuppressWarnings("deprecation")
	public com.fenmevia.request.Interface registerFCMDeviceByOS(String userLoginId, String merchantId,
			String hardwareId, String firebaseToken, String os) {
		RegisterFCMDeviceRQ addTransactionRQ = new RegisterFCMDeviceRQ();
		setSecurityData(addTransactionRQ);
		Machine machine = new Machine();
		machine.setMerchantId(merchantId);
		machine.setHardwareId(hardwareId);
		// The operating system is stored in the machine's make field.
		machine.setMake(os);
		addTransactionRQ.setMachine(machine);
		addTransactionRQ.setDeviceToken(firebaseToken);

		DeviceInterface creatFinancialProfileRQ = new DeviceInterface();
		creatFinancialProfileRQ.setRegisterFCMDeviceRQ(addTransactionRQ);

		Interface requestInterface = new Interface();
		requestInterface.setDeviceInterface(creatFinancialProfileRQ);

		return requestInterface;
	}

	public GenericInterface saveMOPaymentMethods(MerchantOrder merchantOrder) {
		GenericInterface genericInterface = new GenericInterface();
		MerchantOrderInterface merchantOrderInterface = new MerchantOrderInterface();

		genericInterface.setBaseEntityType(merchantOrderInterface);

		MOSavePaymentMethodsRQ merchantOrderInterfaceEditRQ = new MOSavePaymentMethodsRQ();
		setSecurityData(merchantOrderInterfaceEditRQ);

		merchantOrderInterface.setBaseOperationType(merchantOrderInterfaceEditRQ);

		List<BaseEntityData> lstBaseDataAdditional = new ArrayList<BaseEntityData>();
		// The caller's order is sent as given as the single entry whose payment methods are saved.
		lstBaseDataAdditional.add(merchantOrder);

		merchantOrderInterfaceEditRQ.setBaseEntityDataLists(lstBaseDataAdditional);
		return genericInterface;
	}

	public GenericInterface getAllowedPaymentMethods(MerchantOrder merchantOrder) {
		GenericInterface genericInterface = new GenericInterface();
		MerchantOrderInterface merchantOrderInterface = new MerchantOrderInterface();

		genericInterface.setBaseEntityType(merchantOrderInterface);

		MOGetAllowedPaymentMethodsRQ merchantOrderInterfaceEditRQ = new MOGetAllowedPaymentMethodsRQ();
		setSecurityData(merchantOrderInterfaceEditRQ);

		merchantOrderInterface.setBaseOperationType(merchantOrderInterfaceEditRQ);

		List<BaseEntityData> lstBaseDataAdditional = new ArrayList<BaseEntityData>();
		// The caller's order is sent as given as the single entry to look up allowed payment
		// methods for.
		lstBaseDataAdditional.add(merchantOrder);

		merchantOrderInterfaceEditRQ.setBaseEntityDataLists(lstBaseDataAdditional);
		return genericInterface;
	}

	/* Request for Employee Interface */
	public com.fenmevia.request.Interface getLoginRequestForEmployee(Integer merchantId, String deviceId,
			String username, String password, String deviceVersion, String deviceUniqueId, SecretData secretData,
			String registerDevice, String localeString, String deviceDetails) {
		EmployeeLoginRQ employeeLoginRQ = new EmployeeLoginRQ();
		// A location is attached only when at least one of merchantId or deviceId is non-null. If
		// both are null, the login request has no location at all. Unlike the other builders, this
		// method makes no setSecurityData call.
		if (merchantId != null || deviceId != null) {
			Location location = new Location();
			location.setMerchantId(merchantId);
			location.setDeviceId(deviceId);
			employeeLoginRQ.setLocation(location);
		}
		employeeLoginRQ.setLoginId(username);
		employeeLoginRQ.setPassword(password);
		// The application id and code come from this builder's fields, not from the arguments, so
		// every login built by one instance sends the same pair.
		employeeLoginRQ.setApplicationId(appId);
		employeeLoginRQ.setApplicationCode(appCode);
		employeeLoginRQ.setHardwareId(deviceUniqueId);
		employeeLoginRQ.setApplicationVersion(deviceVersion);
		employeeLoginRQ.setLocaleString(localeString);
		employeeLoginRQ.setSecretData(secretData);
		employeeLoginRQ.setRegisterDevice(registerDevice);
		employeeLoginRQ.setDeviceDetails(deviceDetails);

		EmployeeInterface employeeInterface = new EmployeeInterface();
		employeeInterface.setLoginRQ(employeeLoginRQ);

		Interface requestInterface = new Interface();
		requestInterface.setEmployeeInterface(employeeInterface);
		return requestInterface;
	}

	/* Request For Merchant Interface */

	public com.fenmevia.request.Interface getStoreDetailsByCompanyIs(Integer companyId) {
		SearchMerchantDetailsRQ searchMerchantDetailsRQ = new SearchMerchantDetailsRQ();
		setSecurityData(searchMerchantDetailsRQ);

		// The company id is sent as the distributor company id.
		searchMerchantDetailsRQ.setDistributorCompanyId(companyId);

		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setSearchMerchantDetailsRQ(searchMerchantDetailsRQ);

		Interface requestInterface = new Interface();
		requestInterface.setMerchantInterface(merchantInterface);

		return requestInterface;
	}

	public Interface lockUnlockEmployee(Integer employeeId, String lUIdicator) {
		LockUnlockEmployee_RQ lockUnlockEmployee = new LockUnlockEmployee_RQ();
		lockUnlockEmployee.setEmployeeID(employeeId);
		lockUnlockEmployee.setEnableDisableFlag(lUIdicator);

		setSecurityData(lockUnlockEmployee);
		EmployeeInterface lockUnlockEmployeeInterface = new EmployeeInterface();
		lockUnlockEmployeeInterface.setLockUnlockEmployee_RQ(lockUnlockEmployee);

		Interface requestInterface = new Interface();
		requestInterface.setEmployeeInterface(lockUnlockEmployeeInterface);
		return requestInterface;
	}

	public Interface getSearchByHostCustomerNumberAsPerson(String hostCustomerNumber) {
		SearchCustomerRQ searchRequest = new SearchCustomerRQ();
		setSecurityData(searchRequest);

		Customer customer = createCustomerTemplate();
		customer.setHostCustomerNumber(hostCustomerNumber);

		Person person = new Person();

		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);
		// The search criteria string names the host customer number as the field to match.
		lstAdditionalData.add(
				new ParameterType("SEARCH_CRITERIA", "(HOST_CUSTOMER_NUMBER)", null));

		// This replaces whatever customer type createCustomerTemplate set with a new one holding
		// only an empty Person. The host customer number on the customer is therefore the only
		// populated search value.
		customer.setCustomerType(new CustomerOrMerchantType(person, null));
		searchRequest.setCustomer(customer);
		searchRequest.setSearchData(searchData);
		CustomerInterface customerInterface = new CustomerInterface();
		customerInterface.setSearchRequest(searchRequest);
		Interface requestInterface = new Interface();
		requestInterface.setCustomerInterface(customerInterface);
		return requestInterface;
	}

	public Interface getRequestForATMWithDrawl(Customer customer, Transaction transaction,
			List<FinancialDetails> financialDetails, List<ReceiverData> receiverData) {
		// A null customer sends a null customer field. Otherwise only the customer code and
		// customer type are carried over into a new CustomerData.
		CustomerData customerData = null;
		if (customer != null) {
			customerData = new CustomerData();
			customerData.setCustomerCode(customer.getCustomerCode());
			customerData.setCustomerType(customer.getCustomerType());
		}

		SaleRQ saleRQ = new SaleRQ();
		setSecurityData(saleRQ);
		saleRQ.setTransaction(transaction);
		saleRQ.setCustomer(customerData);
		saleRQ.setFinancialDetails(financialDetails);
		saleRQ.setReceiverDatas(receiverData);
		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setSaleRQ(saleRQ);
		Interface requestInterface = new Interface();
		// Any exception from attaching the transaction interface is only logged at debug level.
		// The envelope is still returned, and in that case it may carry no transaction part, so
		// callers cannot rely on an exception to detect that.
		try {
			requestInterface.setTransactionInterface(transactionInterface);
		} catch (Exception e) {
			HandyLogger.debug(e);
		}
		return requestInterface;
	}

	public GenericInterface deleteRoute(Route route) {
		GenericInterface genericInterface = new GenericInterface();
		MerchantOrderInterface merchantOrderInterface = new MerchantOrderInterface();

		genericInterface.setBaseEntityType(merchantOrderInterface);

		MerchantOrderInterfaceDeleteRouteRQ merchantOrderInterfaceEditRQ = new MerchantOrderInterfaceDeleteRouteRQ();
		setSecurityData(merchantOrderInterfaceEditRQ);

		merchantOrderInterface.setBaseOperationType(merchantOrderInterfaceEditRQ);

		List<BaseEntityData> lstBaseDataAdditional = new ArrayList<BaseEntityData>();
		MerchantOrder merchantOrderConn = new MerchantOrder();

		// The route to delete is wrapped in a new MerchantOrder, just as in createRoute.
		merchantOrderConn.setRoute(route);
		lstBaseDataAdditional.add(merchantOrderConn);

		merchantOrderInterfaceEditRQ.setBaseEntityDataLists(lstBaseDataAdditional);
		return genericInterface;
	}

	public Interface getSearchTransactionByTransactionAmountAndReceiverPhoneNumber(Double transactionAmount,
			String phoneNumber) {
		SearchRQ searchRequest = new SearchRQ();
		setSecurityData(searchRequest);

		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);
		// Both criteria are joined with AND, so the search needs the amount and the receiver phone
		// of the single receiver entry below.
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA",
				"(TRANSACTION_AMOUNT) AND (RECEIVER_PHONE_NUMBER)", null));

		searchRequest.setSearchData(searchData);

		ReceiverData receiverData = new ReceiverData();
		receiverData.setAmount(transactionAmount);
		receiverData.setReceiverPhoneNumber(phoneNumber);
		List<ReceiverData> lstReceiver = new ArrayList<ReceiverData>();
		lstReceiver.add(receiverData);
		searchRequest.setReceiverDatas(lstReceiver);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setSearchRQ(searchRequest);
		Interface requestInterface = new Interface();
		requestInterface.setTransactionInterface(transactionInterface);
		return requestInterface;
	}
	
	/**
	 * Builds the OTP request from whichever identifiers are non-null. The customer object is
	 * always built, but it only reaches the request through the check further down.
	 */
	public Interface GenerateOTPRequestForBankDetails(String accountNumber, String customerCode, String optFor, String contact,
			String customerLocale,String nationalId) {
		Customer customer = createCustomerTemplate();
		List<FinancialDetails> fds = new ArrayList<FinancialDetails>();
		FinancialDetails fd = new FinancialDetails();
		if(customerCode != null) customer.setCustomerCode(customerCode);
		// A financial-details entry is created only for an account number. Without one, the
		// customer carries no financial details and the unused entry is dropped.
		if(accountNumber != null) {
			AccountData accountData = new AccountData();
			accountData.setAccountNumber(accountNumber);
			fd.setAccountData(accountData);
			fds.add(fd);
			customer.setFinancialDetails(fds);
		}
		// A national id is sent as a single NATIONAL_ID identification under the customer type's
		// person. On its own it does not get the customer attached; see the check below.
		if(nationalId!=null)
		{
			Person person = new Person();
			List<PersonIdentification> personIdentifications = new ArrayList<PersonIdentification>();
			PersonIdentification pi = new PersonIdentification();
			pi.setIdentificationType("NATIONAL_ID");
			pi.setIdentificationNumber(nationalId);
			personIdentifications.add(pi);
			person.setPersonIdentification(personIdentifications);
			CustomerOrMerchantType  customerType=new CustomerOrMerchantType();
			customerType.setPerson(person);
			customer.setCustomerType(customerType);
		}

		GenerateOTPRQ generateOTPRQ = new GenerateOTPRQ();
		setSecurityData(generateOTPRQ);
		// The customer and optFor go out only if there is an account number, a customer code or a
		// non-blank contact. Contact counts only after trimming, so "  " does not qualify. Contact
		// serves only as this condition and is not copied into the request.
		if(accountNumber != null || customerCode!=null || (contact != null && !"".equals(contact.trim()))) {
			generateOTPRQ.setCustomer(customer);
			generateOTPRQ.setOptFor(optFor);
		}
		// The locale is sent even when no customer is attached.
		generateOTPRQ.setCustomerLocale(customerLocale);
		Interface ddsInterface = new Interface();
		CustomerInterface ddslInterface=new CustomerInterface();
		ddslInterface.setGenerateOTPRQ(generateOTPRQ);
		ddsInterface.setCustomerInterface(ddslInterface);
		return ddsInterface;
	}
	
	public Interface addConsumePointInCustomerAccount(String customerCode,String reason, Integer points,
			String strExpirationDate, String referenceNumber, String addPoint, String extrnlTrxnId,String phoneNumber,String loyaltyCardNumber, Double amount, String channel){
		AddConsumePointRQ addConsumePointRQ = new AddConsumePointRQ();
		setSecurityData(addConsumePointRQ);
		addConsumePointRQ.setCustomerCode(customerCode);
		addConsumePointRQ.setReason(reason);
		addConsumePointRQ.setPoints(points);
		addConsumePointRQ.setAddPoint(addPoint);
		addConsumePointRQ.setAmount(amount);
		addConsumePointRQ.setStrExpirationDate(strExpirationDate);
		addConsumePointRQ.setReferenceNumber(referenceNumber);
		addConsumePointRQ.setExternalTransactionId(extrnlTrxnId);
		addConsumePointRQ.setLoyaltyCardNumber(loyaltyCardNumber);
		addConsumePointRQ.setPhoneNumber(phoneNumber);
		addConsumePointRQ.setChannel(channel);
		CustomerInterface ddslInterface=new CustomerInterface();
		ddslInterface.setAddConsumePointRQ(addConsumePointRQ);
		Interface ddsInterface = new Interface();
		ddsInterface.setCustomerInterface(ddslInterface);
		return ddsInterface;
	}
	
	/**
	 * The sign of the point amount follows trxnType, compared case-insensitively. REDEMPTION
	 * negates it, so 50 is sent as -50 with MANUALLY_DEDUCT. PURCHASE keeps 50 with MANUALLY_ADD.
	 * Any other type sends the value unchanged with no reason code.
	 */
	public Interface updateMerchantPointBal(Integer merchantId, Integer usePoint, String trxnType, String comments, String mppCode, Integer actualTrxnId,String trxnStatus) {
		ReversalRedeemAmountRQ reversalRedeemAmountRQ = new ReversalRedeemAmountRQ();
		PointRedeemDetails pointRedeemDetails = new PointRedeemDetails();
		pointRedeemDetails.setMerchantId(merchantId);
		if("REDEMPTION".equalsIgnoreCase(trxnType)){
			// Unboxing a null usePoint here throws a NullPointerException. That only happens for
			// REDEMPTION; other types pass null through.
			usePoint = (usePoint * -1);
			pointRedeemDetails.setReasonCode("MANUALLY_DEDUCT");
		}
		if("PURCHASE".equalsIgnoreCase(trxnType)){
			pointRedeemDetails.setReasonCode("MANUALLY_ADD");
		}
		pointRedeemDetails.setPoint(usePoint);
		reversalRedeemAmountRQ.setPointRedeemDetails(pointRedeemDetails);
		setSecurityData(reversalRedeemAmountRQ);
		MerchantInterface merchantInterface = new MerchantInterface();
		Interface ddsinterface = new Interface();
		ddsinterface.setMerchantInterface(merchantInterface);
		merchantInterface.setReversalRedeemAmountRQ(reversalRedeemAmountRQ);
		return ddsinterface;
	}
	
	/**
	 * The operation request holds a one-element entity list containing exactly the given order. A
	 * null order becomes a null element.
	 */
	public GenericInterface searchMOForPayment(MerchantOrder mo) {
		GenericInterface data = new GenericInterface();
        MerchantOrderInterface ddslInterface = new MerchantOrderInterface();
        data.setBaseEntityType(ddslInterface);
        SearchMOPaymentDetailsRQ searchDetailsRQ = new SearchMOPaymentDetailsRQ();
        setSecurityData(searchDetailsRQ);
        ddslInterface.setBaseOperationType(searchDetailsRQ);
        List<BaseEntityData> dataLists = new ArrayList<BaseEntityData>();
       	dataLists.add(mo);
        searchDetailsRQ.setBaseEntityDataLists(dataLists);
        return data;
	}
	
	public Interface saveSensitiveDataRemFrequencyConfiguratorData(SensitiveDataRemFrequencyConfigurator sensitiveDataConfig) {
		SaveSensitiveDataRemovalFrequencyRQ saveSensitiveDataRemovalFrequencyRQ = new SaveSensitiveDataRemovalFrequencyRQ(sensitiveDataConfig);
		setSecurityData(saveSensitiveDataRemovalFrequencyRQ);
		saveSensitiveDataRemovalFrequencyRQ.setSensitiveDataRemFrequencyConfigurator(sensitiveDataConfig);
		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setSaveSensitiveDataRemovalFrequencyRQ(saveSensitiveDataRemovalFrequencyRQ);
		Interface ddsInterface = new Interface();
		ddsInterface.setMerchantInterface(merchantInterface);
		return ddsInterface;
	}
	
	public Interface updateSensitiveDataRemFrequencyConfiguratorData(SensitiveDataRemFrequencyConfigurator sensitiveDataConfig) {
		UpdateSensitiveDataRemovalFrequencyRQ updateSensitiveDataRemovalFrequencyRQ = new UpdateSensitiveDataRemovalFrequencyRQ(sensitiveDataConfig);
		setSecurityData(updateSensitiveDataRemovalFrequencyRQ);
		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setUpdateSensitiveDataRemovalFrequencyRQ(updateSensitiveDataRemovalFrequencyRQ);
		Interface ddsinterface = new Interface();
		ddsinterface.setMerchantInterface(merchantInterface);
		return ddsinterface;
	}
	
	public Interface getAddUpdateOpeningBalanceRQ(Double balanceAmount, String updateFlag, String openingBalanceDateAsString) {
		AddUpdateOpeningBalanceRQ addUpdateOpeningBalanceRQ = new AddUpdateOpeningBalanceRQ();
		setSecurityData(addUpdateOpeningBalanceRQ);
		addUpdateOpeningBalanceRQ.setBalanceAmount(balanceAmount);
		addUpdateOpeningBalanceRQ.setUpdateFlag(updateFlag);
		addUpdateOpeningBalanceRQ.setOpeningBalanceDateAsString(openingBalanceDateAsString);
		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setAddUpdateOpeningBalanceRQ(addUpdateOpeningBalanceRQ);
		Interface ddsInterface = new Interface();
		ddsInterface.setMerchantInterface(merchantInterface);
		return ddsInterface;
	}
	
	/**
	 * Builds a SaleRQ for a point transaction. feeAmount becomes the transaction amount, and
	 * remitAmount is only ever used as the fee value.
	 */
	public Interface getPointPurchaseRedeem (Integer merchantId, String deviceId, List<Order> orderData, Double feeAmount, Double remitAmount,
			String feeType, List<FinancialDetails> fdList, String trxnCurrencyCode, String localCurrencyCode, String clientTrxnId,
			List<ReceiverData> receiverDataList, String pointTrxnType, String mppTrxnStatus, TransactionImage transactionImages, 
			String remarks, HostResponseData hostResponseData,String extrnlTxnRefNum) {
		Transaction  trxnData = new Transaction();
		trxnData.setClientTransactionId(clientTrxnId);
		trxnData.setType(pointTrxnType);
		trxnData.setAmount(feeAmount);
		// A fee is attached only when remitAmount is non-null and feeType is non-empty. Either one
		// missing leaves the transaction with no fee.
		if(remitAmount != null && feeType != null && !"".equals(feeType)) {
			Transaction.Fee fee = new Transaction.Fee(remitAmount.doubleValue(),feeType);
			trxnData.setFees(fee);
		}
		// The timestamp is taken when the request is built, not when it is sent.
		trxnData.setStrTimeStamp(DateUtils.getFormattedDateTime());
		trxnData.setCurrencyCode(trxnCurrencyCode);
		trxnData.setCountryCode(localCurrencyCode);
		trxnData.setTransactionStatus(mppTrxnStatus);
		trxnData.setComments(remarks);
		trxnData.setExternalReferenceNumber(extrnlTxnRefNum);
		// The single image is wrapped in a one-element list. With null, the image list stays
		// unset.
		if(transactionImages != null) {
			List<TransactionImage> transactionImageList = new ArrayList<TransactionImage>();
			transactionImageList.add(transactionImages);
			trxnData.setTransactionImages(transactionImageList);
		}
		Location location = null;
		// Location stays null only when both merchantId and deviceId are null. If either is
		// present, both are copied, even if one of them is null.
		if(merchantId != null || deviceId != null) {
			location = new Location();
			location.setMerchantId(merchantId);
			location.setDeviceId(deviceId);
		}
		SaleRQ saleRQ = new SaleRQ();
		setSecurityData(saleRQ);
		saleRQ.setTransaction(trxnData);
		saleRQ.setLocation(location);
		saleRQ.setOrders(orderData);
		saleRQ.setHostResponseData(hostResponseData);
		saleRQ.setFinancialDetails(fdList);
		saleRQ.setReceiverDatas(receiverDataList);
		TransactionInterface  trinterface = new TransactionInterface();
		trinterface.setSaleRQ(saleRQ);
		Interface ddsinterface = new Interface();
		ddsinterface.setTransactionInterface(trinterface);
		return ddsinterface;
	}
	
	public Interface getEnrollMerchantInMitRQ(Location location, List<Image> images, String jsondata) {
		EnrollMerchantInMitRQ enrollMerchantInMitRQ = new EnrollMerchantInMitRQ();
		setSecurityData(enrollMerchantInMitRQ);
		enrollMerchantInMitRQ.setLocation(location);
		enrollMerchantInMitRQ.setImages(images);
		enrollMerchantInMitRQ.setJsonData(jsondata);
		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setEnrollMerchantInMitRQ(enrollMerchantInMitRQ);
		Interface ddsInterface = new Interface();
		ddsInterface.setMerchantInterface(merchantInterface);
		return ddsInterface;
	}
	
	/**
	 * Wraps the given location and amounts unchanged under the transaction interface.
	 */
	public Interface generateMitWebPayLink(Location location, Integer transactionId, Double trxnAmount, Integer customerId) {
		GenerateMITWebPayLinkRQ mitRQ=new GenerateMITWebPayLinkRQ();
		setSecurityData(mitRQ);
		mitRQ.setLocation(location);
		mitRQ.setTransactionId(transactionId);
		mitRQ.setTrxnAmount(trxnAmount);
		mitRQ.setCustomerId(customerId);
		TransactionInterface transactionInterface=new TransactionInterface();
		transactionInterface.setGenerateMITWebPayLinkRQ(mitRQ);
		Interface ddsInterface =new Interface();
		ddsInterface.setTransactionInterface(transactionInterface);
		return ddsInterface;
	}
	
	/**
	 * The security data is written onto the caller's ReversalRQ itself, so that object is changed
	 * by this call.
	 */
	public Interface generateReversalRQ(ReversalRQ reversalRQ) {
		TransactionInterface transactionInterface = new TransactionInterface();
		setSecurityData(reversalRQ);
		transactionInterface.setVoidRQ(reversalRQ);
		Interface ddsInterface = new Interface();
		ddsInterface.setTransactionInterface(transactionInterface);
		return ddsInterface;
	}
	
	/**
	 * The given category type is wrapped in a one-element entity list under the server-config
	 * interface.
	 */
	public GenericInterface updateAddMerchantCategoryTypeIcon(MerchantCategoryType merchantCategoryType) {
		GenericInterface data = new GenericInterface();
        ServerConfigInterface ddslInterface = new ServerConfigInterface();
        data.setBaseEntityType(ddslInterface);
        MerchantCategoryTypeRQ merchantCategoryTypeRQ = new MerchantCategoryTypeRQ();
        setSecurityData(merchantCategoryTypeRQ);
        ddslInterface.setBaseOperationType(merchantCategoryTypeRQ);
        List<BaseEntityData> dataLists = new ArrayList<BaseEntityData>();
        MerchantCategoryTypeList merchantCategoryTypeList = new MerchantCategoryTypeList();
        merchantCategoryTypeList.setMerchantCategoryType(merchantCategoryType);
        dataLists.add(merchantCategoryTypeList);
        merchantCategoryTypeRQ.setBaseEntityDataLists(dataLists);
        return data;
	}
	
	public Interface generateGetStoreIconRQ(Integer merchantId) {
		GetStoreIconRQ getStoreIconRQ = new GetStoreIconRQ();
		setSecurityData(getStoreIconRQ);
		// The id is sent as text, so 42 becomes "42". A null merchantId throws a
		// NullPointerException here.
		getStoreIconRQ.setMerchantId(merchantId.toString());
		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setGetStoreIconRQ(getStoreIconRQ);
		Interface ddsInterface = new Interface();
		ddsInterface.setMerchantInterface(merchantInterface);
		return ddsInterface;
	}
	
	/**
	 * transactionAmount is a primitive double, so callers cannot leave it null.
	 */
	public Interface createConfirmPaymentRQ(CustomerData customerData, Location location,double transactionAmount,
			String transactionReferenceId,String status,String comments) {
		ConfirmPaymentRQ confirmPaymentRQ  = new ConfirmPaymentRQ();
		setSecurityData(confirmPaymentRQ);
		confirmPaymentRQ.setCustomer(customerData);
		confirmPaymentRQ.setLocation(location);
		confirmPaymentRQ.setTransactionAmount(transactionAmount);
		confirmPaymentRQ.setTransactionReferenceId(transactionReferenceId);
		confirmPaymentRQ.setStatus(status);
		confirmPaymentRQ.setComments(comments);
	    CustomerInterface customerInterface = new CustomerInterface();
	    customerInterface.setConfirmPaymentRQ(confirmPaymentRQ);
		Interface ddsInterface = new Interface();
		ddsInterface.setCustomerInterface(customerInterface);
	    return ddsInterface;	
	}
	public Interface updateConfirmPaymentRQ(Integer paymentConfirmationId,String status,String comments) {
		UpdateConfirmPaymentRQ updateConfirmPaymentRQ = new UpdateConfirmPaymentRQ();
		setSecurityData(updateConfirmPaymentRQ);
		updateConfirmPaymentRQ.setPaymentConfirmationId(paymentConfirmationId);
		updateConfirmPaymentRQ.setStatus(status);
		updateConfirmPaymentRQ.setComments(comments);
		CustomerInterface customerInterface = new CustomerInterface();
		customerInterface.setUpdateConfirmPaymentRQ(updateConfirmPaymentRQ);
		Interface ddsinterface = new Interface();
		ddsinterface.setCustomerInterface(customerInterface);
		return ddsinterface;
	}
	
	public Interface getSearchServiceConfigRQ(String serviceCode) {
		SearchServiceConfigRQ serviceConfigRQ = new SearchServiceConfigRQ();
		setSecurityData(serviceConfigRQ);
		serviceConfigRQ.setServiceCode(serviceCode);
		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setSearchServiceConfigRQ(serviceConfigRQ);
		Interface ddsinterface = new Interface();
		ddsinterface.setMerchantInterface(merchantInterface);
		return ddsinterface;
	
	}
	
	public void fundWallet(FinancialDetails financialDetails, Double amount, Date date, String description) {
		
	}

	public void payBill(Company company, FinancialDetails financialDetails, Double amount, Date date, String description) {
		
	}


	public void sendMoney(Customer senderInfo, FinancialDetails senderAccount, Double amount, Date date, String reference,
			String description) {
		
	}


	/**
	 * Same shape as the category-type builder: one report-column entry in a one-element entity
	 * list.
	 */
	public GenericInterface updateAddReportColumnConfigType(ReportColumnConfigType reportColumnConfigType) {
		GenericInterface data = new GenericInterface();
        ServerConfigInterface ddslInterface = new ServerConfigInterface();
        data.setBaseEntityType(ddslInterface);
        ReportColumnConfigRQ reportColumnRQ = new ReportColumnConfigRQ();
        setSecurityData(reportColumnRQ);
        ddslInterface.setBaseOperationType(reportColumnRQ);
        List<BaseEntityData> dataLists = new ArrayList<BaseEntityData>();
        ReportColumnConfigTypeList reportColumnTypeList = new ReportColumnConfigTypeList();
        reportColumnTypeList.setReportColumnConfigType(reportColumnConfigType);
        dataLists.add(reportColumnTypeList);
        reportColumnRQ.setBaseEntityDataLists(dataLists);
        return data;
	}
	
	/**
	 * The appId parameter shadows the Integer field of the same name. The String argument is what
	 * goes into the email details.
	 */
	public GenericInterface sendCredThroughMail(List<String> emails, String userId, String password,String locale,Integer companyId,String appId,String requesteFlag) {
		GenericInterface data = new GenericInterface();
		OwnerCompanyInterface companyInterface = new OwnerCompanyInterface();
		data.setBaseEntityType(companyInterface);
		SendCredThroughMailRQ rq = new SendCredThroughMailRQ();
		setSecurityData(rq);
		companyInterface.setBaseOperationType(rq);
		List<BaseEntityData> dataList = new ArrayList<BaseEntityData>();
		SendCredEmailDetails details = new SendCredEmailDetails();
		// The addresses are copied into a new list, so later changes to the caller's list do not
		// reach the request. A null emails list throws a NullPointerException from addAll.
		List<String> email = new ArrayList<String>();
		email.addAll(emails);
		details.setUserId(userId);
		details.setPassword(password);
		details.setEmails(email);
		details.setLocale(locale);
		details.setCompanyId(companyId);
		details.setApplicationId(appId);
		details.setRequestFlag(requesteFlag);
		dataList.add(details);
		rq.setBaseEntityDataLists(dataList);
		return data;
	}
	/**
	 * Unlike the other builders, this one does not call setSecurityData. The request carries the
	 * login id, password, and this builder's appId and appCode fields instead.
	 */
	public Interface getLoginRequestForEmployee (Integer locationId, String deviceId, String loginId, String password, 
			String version, String hardId,SecretData secretData,String registerDevice, String mspLocale,String clientDeviceIdentifier,String requestSource) {
		EmployeeLoginRQ rq = new EmployeeLoginRQ();
		Location location = null;
		// locationId is sent as the location's merchant id. The location is attached only if
		// locationId or deviceId is non-null.
		if(locationId != null || deviceId != null) {
			location = new Location();
			location.setMerchantId(locationId);
			location.setDeviceId(deviceId);
			rq.setLocation(location);
		}
		rq.setLoginId(loginId);
		rq.setPassword(password);
		rq.setApplicationId(appId);
		rq.setApplicationCode(appCode);
		rq.setHardwareId(hardId);
		rq.setApplicationVersion(version);
		rq.setLocaleString(mspLocale);
		rq.setSecretData(secretData);
		rq.setRegisterDevice(registerDevice);
		rq.setDeviceDetails(clientDeviceIdentifier);
		rq.setRequestSource(requestSource );
		EmployeeInterface ddslInterface = new EmployeeInterface();
		ddslInterface.setLoginRQ(rq);
		Interface ddsinterface = new Interface();
		ddsinterface.setEmployeeInterface(ddslInterface);
		return ddsinterface;
	}
	

	public String getApiVersion() {
		return apiVersion;
	}

	public void setApiVersion(String apiVersion) {
		this.apiVersion = apiVersion;
	}

	public String getUserSelectedLanguage() {
		return userSelectedLanguage;
	}

	public void setUserSelectedLanguage(String userSelectedLanguage) {
		this.userSelectedLanguage = userSelectedLanguage;
	}

}

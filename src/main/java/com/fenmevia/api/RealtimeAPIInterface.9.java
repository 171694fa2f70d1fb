package com.fenmevia.api;

import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.ids.vo.BaseOperationType;
import com.fenmevia.ids.vo.CustomFieldWrapperType;
import com.fenmevia.ids.vo.CustomFormType;
import com.fenmevia.ids.vo.CustomFormWrapperType;
import com.fenmevia.ids.vo.GenericInterface;
import com.fenmevia.ids.vo.Item;
import com.fenmevia.request.Interface;
import com.fenmevia.request.data.GetDataListRS;
import com.fenmevia.request.data.GetReportRQ;
import com.fenmevia.response.customer.BfdRS;
import com.fenmevia.response.customer.ChangeCurrentLocationRS;
import com.fenmevia.response.customer.GenerateOTPRS;
import com.fenmevia.response.data.GetImageDataRS;
import com.fenmevia.response.data.GetReportRS;
import com.fenmevia.response.device.MachineConfigRS;
import com.fenmevia.response.employee.EmployeeUpdateSecurityDataRS;
import com.fenmevia.response.merchant.GenerateMerchantOTPRS;
import com.fenmevia.response.merchant.SearchMerchantRS;
import com.fenmevia.response.merchant.UpdateMerchantRS;
import com.fenmevia.response.program.SearchProgramRS;
import com.fenmevia.response.program.ShareProgramRS;
import com.fenmevia.util.CollectionUtils;
import com.fenmevia.vo.Address;
import com.fenmevia.vo.CustomerData;
import com.fenmevia.vo.Merchant;
import com.fenmevia.vo.PaginationType;
import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.Person;
import com.fenmevia.vo.ReceiverData;
import com.fenmevia.vo.ScheduleType;
import com.fenmevia.vo.SecretData;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/*
 * This class is the concrete implementation of the APIInterface
 */

public class RealtimeAPIInterface implements APIInterface {

    /**
     * This field is shared by every instance. Report, streamed-report and request-builder calls
     * below go through it rather than through this object. Their behaviour therefore depends on
     * what it holds when they run.
     */
    private static APIInterface apiInterface;

    /**
     * This level is process-wide because it is static, and it starts at "FULL_DEBUG". A change
     * through the setter affects all instances at once.
     */
    private static String loggingLevel = "FULL_DEBUG";

    /**
     * Every API method dereferences builder, so it must be non-null before any call.
     * uploadFileServer likewise dereferences target.
     */
    private TargetInterface target = null;
    private RequestBuilder builder = null;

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
}

package com.fenmevia.api;
import com.fenmevia.idcs.security.IDCSCommonUtils;
import com.fenmevia.ids.vo.AllowedCompaniesSearchRQ;
import com.fenmevia.ids.vo.ArchiveServiceCreateRQ;
import com.fenmevia.ids.vo.BSServerConfig;
import com.fenmevia.ids.vo.BSServerConfigList;
import com.fenmevia.ids.vo.BSServerConfigUpdateRQ;
import com.fenmevia.ids.vo.BaseEntityData;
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
import com.fenmevia.ids.vo.CustomFieldInterface;
import com.fenmevia.ids.vo.CustomFieldWrapperType;
import com.fenmevia.ids.vo.CustomFormInterface;
import com.fenmevia.ids.vo.CustomFormWrapperType;
import com.fenmevia.ids.vo.CustomProductInterfaceExportRQ;
import com.fenmevia.ids.vo.CustomProductInterfaceImportRQ;
import com.fenmevia.ids.vo.CustomProductInterfaceProductAccessRQ;
import com.fenmevia.ids.vo.DomainConfigSettingsDeleteRQ;
import com.fenmevia.ids.vo.DomainConfigSettingsList;
import com.fenmevia.ids.vo.DomainConfigSettingsSaveRQ;
import com.fenmevia.ids.vo.DomainConfigSettingsSearchRQ;
import com.fenmevia.ids.vo.DownloadResourceRQ;
import com.fenmevia.ids.vo.EmailTemplateDetail;
import com.fenmevia.ids.vo.GenericInterface;
import com.fenmevia.ids.vo.IntegrateThirdPartyInterface;
import com.fenmevia.ids.vo.IntegrateThirdPartyWrapper;
import com.fenmevia.ids.vo.InvoiceData;
import com.fenmevia.ids.vo.OfflineDataSetting;
import com.fenmevia.ids.vo.OfflineDataSettingInterface;
import com.fenmevia.ids.vo.OfflineDataSettingInterfaceSaveRQ;
import com.fenmevia.ids.vo.OfflineDataSettingInterfaceSearchRQ;
import com.fenmevia.ids.vo.OwnerCompanyInterface;
import com.fenmevia.ids.vo.OwnerCompanyInterfaceDeleteEmailSenderConfigurationRQ;
import com.fenmevia.ids.vo.OwnerCompanyInterfaceDeleteSFTPConfigRQ;
import com.fenmevia.ids.vo.OwnerCompanyInterfaceSaveEmailSenderConfigurationRQ;
import com.fenmevia.ids.vo.OwnerCompanyInterfaceSaveSFTPConfigRQ;
import com.fenmevia.ids.vo.RequestLogDetailConfigList;
import com.fenmevia.ids.vo.RequestLogDetailSearchRQ;
import com.fenmevia.ids.vo.RetrieveAllowedCompanies;
import com.fenmevia.ids.vo.RetrieveAllowedCompaniesList;
import com.fenmevia.ids.vo.RetryTransactionRQ;
import com.fenmevia.ids.vo.ServerConfigInterface;
import com.fenmevia.ids.vo.TokenVerifyRQ;
import com.fenmevia.ids.vo.UpdateDynamicListRQ;
import com.fenmevia.request.Interface;
import com.fenmevia.request.employee.DeleteRoleRQ;
import com.fenmevia.request.employee.EmployeeInterface;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Builds the request envelopes sent to the API. Most methods nest a GenericInterface, an entity
 * interface, an operation request and a list of payload objects. Every call builds a fresh graph,
 * and the only state is clientIpAddress.
 */
public class RequestBuilder implements APIConstants {
   private String clientIpAddress;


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
}

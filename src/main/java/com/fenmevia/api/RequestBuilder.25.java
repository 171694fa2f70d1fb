package com.fenmevia.api;
import com.fenmevia.ids.vo.ArchiveServiceDeleteRQ;
import com.fenmevia.ids.vo.BaseEntityData;
import com.fenmevia.ids.vo.BlobArchieveConfig;
import com.fenmevia.ids.vo.ConferenceCreateRQ;
import com.fenmevia.ids.vo.ConferenceStatusRQ;
import com.fenmevia.ids.vo.ConferenceStatusType;
import com.fenmevia.ids.vo.ConferenceStreamDetailsType;
import com.fenmevia.ids.vo.ConferenceType;
import com.fenmevia.ids.vo.ConferenceUpdateRQ;
import com.fenmevia.ids.vo.CustomFieldInterface;
import com.fenmevia.ids.vo.CustomFieldWrapperType;
import com.fenmevia.ids.vo.CustomFormAssignment;
import com.fenmevia.ids.vo.CustomFormAssignmentInterfaceRQ;
import com.fenmevia.ids.vo.CustomFormDeAssignmentInterfaceRQ;
import com.fenmevia.ids.vo.CustomFormInterface;
import com.fenmevia.ids.vo.CustomFormInterfaceGetFPDetailRQ;
import com.fenmevia.ids.vo.CustomFormWrapperType;
import com.fenmevia.ids.vo.DeleteLandingPageDocRQ;
import com.fenmevia.ids.vo.DocumentTemplateFont;
import com.fenmevia.ids.vo.DocumentTemplateFontCreateRQ;
import com.fenmevia.ids.vo.DocumentTemplateFontDeleteRQ;
import com.fenmevia.ids.vo.DocumentTemplateFontUpdateRQ;
import com.fenmevia.ids.vo.EmailTemplateDetail;
import com.fenmevia.ids.vo.FormBuilderCreateProductRQ;
import com.fenmevia.ids.vo.FormBuilderUpdateProductRQ;
import com.fenmevia.ids.vo.GenericInterface;
import com.fenmevia.ids.vo.ItemInterface;
import com.fenmevia.ids.vo.ItemInterfaceUpdatePriceRQ;
import com.fenmevia.ids.vo.KillTaskConfigCreateRQ;
import com.fenmevia.ids.vo.ManualTaskConfigList;
import com.fenmevia.ids.vo.OwnerCompanyInterface;
import com.fenmevia.ids.vo.OwnerCompanyInterfaceUpdateAllTemplatesRQ;
import com.fenmevia.ids.vo.RegisterAsynchTask;
import com.fenmevia.ids.vo.RegisterAsynchTaskList;
import com.fenmevia.ids.vo.RegisterAsynchTaskRQ;
import com.fenmevia.ids.vo.RequeueTaskConfig;
import com.fenmevia.ids.vo.RequeueTaskConfigCreateRQ;
import com.fenmevia.ids.vo.RoleSpecReportSetting;
import com.fenmevia.ids.vo.RoleSpecReportSettingsList;
import com.fenmevia.ids.vo.RoleSpecReportSettingsSaveUpdateRQ;
import com.fenmevia.ids.vo.SearchType;
import com.fenmevia.ids.vo.ServerConfigInterface;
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
import com.fenmevia.request.Interface;
import com.fenmevia.request.customer.CustomerInterface;
import com.fenmevia.request.customer.SearchCustomerRQ;
import com.fenmevia.vo.Customer;
import com.fenmevia.vo.CustomerOrMerchantType;
import com.fenmevia.vo.Image;
import com.fenmevia.vo.Person;
import com.fenmevia.vo.SearchData;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Builds request objects for the API. Most methods follow one pattern: a GenericInterface holds an
 * entity interface, the entity interface holds the operation request, setSecurityData is applied
 * to that request, and the payload goes in as a list of BaseEntityData. Every call creates new
 * objects, so nothing built here is shared between calls.
 */
public class RequestBuilder implements APIConstants {
	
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
}

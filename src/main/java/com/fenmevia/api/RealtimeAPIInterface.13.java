package com.fenmevia.api;

import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.ids.vo.BaseOperationType;
import com.fenmevia.ids.vo.CustomFieldWrapperType;
import com.fenmevia.ids.vo.CustomFormAssignment;
import com.fenmevia.ids.vo.CustomFormType;
import com.fenmevia.ids.vo.CustomFormWrapperType;
import com.fenmevia.ids.vo.DocumentTemplateFont;
import com.fenmevia.ids.vo.DomainConfigSettingsList;
import com.fenmevia.ids.vo.EmailTemplateDetail;
import com.fenmevia.ids.vo.GenericInterface;
import com.fenmevia.ids.vo.Item;
import com.fenmevia.ids.vo.OfflineDataSetting;
import com.fenmevia.ids.vo.RegisterAsynchTask;
import com.fenmevia.ids.vo.RequeueTaskConfig;
import com.fenmevia.ids.vo.RoleSpecReportSetting;
import com.fenmevia.ids.vo.XsltConfigData;
import com.fenmevia.request.Interface;
import com.fenmevia.request.data.GetDataListRS;
import com.fenmevia.response.data.GetReportRS;
import com.fenmevia.response.merchant.VoucherConfirmRS;
import com.fenmevia.response.merchant.VoucherCreateRS;
import com.fenmevia.response.offer.SearchOfferRS;
import com.fenmevia.util.CollectionUtils;
import com.fenmevia.vo.ParameterType;
import java.util.ArrayList;
import java.util.List;

/**
 * <code>RealtimeAPIInterface</code> is an implementation of <code>APIInterface</code>.
 *
 */
public class RealtimeAPIInterface implements APIInterface {

	/**
	 * This shared static reference is used only by getInterfaceNames and
	 * getSelectedInterfaceXpath. Those two report calls go through whatever APIInterface this
	 * field holds, not through this instance.
	 */
	private static APIInterface apiInterface=null;

	/**
	 * Every request method calls builder before anything else. It must hold a RequestBuilder
	 * before any API method on this instance is called.
	 */
	private RequestBuilder builder = null;
	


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
	
	
	
}

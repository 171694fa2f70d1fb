package com.fenmevia.api;

import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.idcs.commons.vo.IPSGFValueType;
import com.fenmevia.ids.vo.BaseOperationType;
import com.fenmevia.ids.vo.CompanyTemplateType;
import com.fenmevia.ids.vo.CustomFieldDetailType;
import com.fenmevia.ids.vo.CustomFieldGroupDetailType;
import com.fenmevia.ids.vo.CustomFieldType;
import com.fenmevia.ids.vo.CustomFormType;
import com.fenmevia.ids.vo.CustomFormWrapperType;
import com.fenmevia.ids.vo.CustomProductType;
import com.fenmevia.ids.vo.CustomSectionDetailType;
import com.fenmevia.ids.vo.DocumentTemplate;
import com.fenmevia.ids.vo.GenericInterface;
import com.fenmevia.ids.vo.I18N;
import com.fenmevia.ids.vo.I18NWrappper;
import com.fenmevia.ids.vo.MerchantCategoryType;
import com.fenmevia.ids.vo.PSGFValueType;
import com.fenmevia.ids.vo.ReportColumnConfigType;
import com.fenmevia.request.Interface;
import com.fenmevia.request.data.GetDataListRS;
import com.fenmevia.request.employee.GenerateOrRefreshCaptchaRS;
import com.fenmevia.response.data.GetReportRS;
import com.fenmevia.response.employee.SearchSecQuestionAllRS;
import com.fenmevia.response.employee.SearchSecQuestionRandomSingleRS;
import com.fenmevia.response.employee.SearchSecQuestionSetByEmpRS;
import com.fenmevia.response.person.SearchSecQuestionRandomSinglePersonRS;
import com.fenmevia.response.person.SearchSecQuestionSetByPersonRS;
import com.fenmevia.response.transaction.TransactionResponseBase;
import com.fenmevia.util.CollectionUtils;
import com.fenmevia.util.ObjectXMLMapper;
import com.fenmevia.util.StringUtil;
import com.fenmevia.vo.Image;
import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.TransactionImage;
import com.fenmevia.vo.TransactionSecurity;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Implements APIInterface by having the RequestBuilder build each request and sending it through
 * invokeServer or invokeServerForGenericInterface. The methods return null when the call returns
 * null. Otherwise they return the matching response from the result.
 */
public class RealtimeAPIInterface implements APIInterface
{
	private static APIInterface apiInterface;
		
	private RequestBuilder builder;	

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
							I18NWrappper i18nWrappper = (I18NWrappper) ObjectXMLMapper.toObject (fieldMultiLanugae, I18NWrappper.class);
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
					I18NWrappper i18nWrappper = (I18NWrappper) ObjectXMLMapper.toObject (fieldMultiLanugae, I18NWrappper.class);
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
				I18NWrappper i18nWrappper = (I18NWrappper) ObjectXMLMapper.toObject (fieldMultiLanugae, I18NWrappper.class);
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

}

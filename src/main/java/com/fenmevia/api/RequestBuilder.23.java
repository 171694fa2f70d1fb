package com.fenmevia.api;
import com.fenmevia.ids.vo.BaseEntityData;
import com.fenmevia.ids.vo.CompanyRelationMapping;
import com.fenmevia.ids.vo.CompanyTemplateMappingInterfaceUpdateRQ;
import com.fenmevia.ids.vo.CompanyTemplateType;
import com.fenmevia.ids.vo.CustomFormInterface;
import com.fenmevia.ids.vo.CustomFormInterfaceSearchRQ;
import com.fenmevia.ids.vo.CustomFormRegenerateEmailRQ;
import com.fenmevia.ids.vo.CustomFormWrapperType;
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
import com.fenmevia.ids.vo.GenericInterface;
import com.fenmevia.ids.vo.HardwareMappingIdList;
import com.fenmevia.ids.vo.IntegrateThirdPartyInterface;
import com.fenmevia.ids.vo.IntegrateThirdPartyWrapper;
import com.fenmevia.ids.vo.ListTypeDetail;
import com.fenmevia.ids.vo.OwnerCompany;
import com.fenmevia.ids.vo.OwnerCompanyInterface;
import com.fenmevia.ids.vo.OwnerCompanyInterfaceChangeOwnerRQ;
import com.fenmevia.ids.vo.OwnerCompanyInterfaceCreateRQ;
import com.fenmevia.ids.vo.OwnerCompanyInterfaceDeleteOwnerEmailTemplateRQ;
import com.fenmevia.ids.vo.OwnerCompanyInterfaceDownloadOwnerEmailTemplateRQ;
import com.fenmevia.ids.vo.OwnerCompanyInterfaceUploadEmailTemplateRQ;
import com.fenmevia.ids.vo.ParameterType;
import com.fenmevia.ids.vo.ReloadMasterDataConfig;
import com.fenmevia.ids.vo.ReloadMasterDataConfigList;
import com.fenmevia.ids.vo.ReloadMasterDataRQ;
import com.fenmevia.ids.vo.ReturnAttachment;
import com.fenmevia.ids.vo.SearchType;
import com.fenmevia.ids.vo.ServerConfigInterface;
import com.fenmevia.ids.vo.SimilarTemplateGroup;
import com.fenmevia.ids.vo.SimilarTemplateGroupCreateRQ;
import com.fenmevia.ids.vo.TokenCreateRQ;
import com.fenmevia.ids.vo.UpdateAppConfig;
import com.fenmevia.ids.vo.UpdateAppConfigList;
import com.fenmevia.ids.vo.UpdateAppConfigRQ;
import com.fenmevia.ids.vo.UpdateListTypeRQ;
import com.fenmevia.request.Interface;
import com.fenmevia.request.employee.EmployeeInterface;
import com.fenmevia.request.employee.GenerateOrRefreshCaptchaRQ;
import com.fenmevia.util.StringUtil;
import com.sun.jersey.core.util.Base64;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Builder for building requests for various entities.
 */
public class RequestBuilder implements APIConstants {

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
        List<ParameterType> additionalDatas = new ArrayList<ParameterType>();
        ParameterType parameterType = new ParameterType();
        parameterType.setParameterName("SEARCH_CRITERIA");
        parameterType.setParameterValue("(CUSTOM_PRODUCT_ID)");
        additionalDatas.add(parameterType);
        parameterType = new ParameterType();
        parameterType.setParameterName("CUSTOM_FORM_RETURN_TRANSITION_HISTORY");
        // returnTranationHistory is passed through unchecked, so a null here sends the parameter
        // with a null value.
        parameterType.setParameterValue(returnTranationHistory);
        additionalDatas.add(parameterType);
        parameterType = new ParameterType();
        parameterType.setParameterName("CUSTOM_FORM_RETURN_ATTACHMENTS");
        parameterType.setParameterValue(ReturnAttachment.HEADERS.value());
        additionalDatas.add(parameterType);
        parameterType = new ParameterType();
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
}

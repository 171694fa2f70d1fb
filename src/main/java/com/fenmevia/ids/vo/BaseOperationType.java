/*
 * Shared XML body that every request and response class shown in this package extends. Subclasses
 * such as the BillingPlanDetails create, update and delete pairs add only their own root element
 * name, so each carries the same optional security, search, paging, status, id and name-value
 * elements plus one mixed list of entity records. Simple XML writes the named elements in the
 * @Order sequence and omits any null optional field; on reading, absent elements leave fields
 * null. In the entity list, the element name of each entry decides which class is created for it.
 */
package com.fenmevia.ids.vo;

import com.fenmevia.vo.PaginationType;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.ElementListUnion;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * 
 *Base Operation Type is Base of all RQ and RS object
 */
@Root(name = "BaseOperationType")
@Order(elements = { "Security_Data","Search_Data","Paging_Data","Status","Entity_Id","Response_ID","NameValueList" })
public class BaseOperationType implements Serializable {

	/** The security data. */
    @Element(name = "Security_Data", required = false)
    private SecurityData securityData;
    
    /** The search data. */
    @Element(name = "Search_Data", required =false)
    private SearchType searchData;
    
    /** The pagination request */
    @Element(name = "Paging_Data", required = false)
    private PaginationType pagingData;
    
    /** The request status */
    @Element(name = "Status", required = false)
    private Status status;
    
    // Boxed Integer, so an absent Entity_Id element reads as null rather than zero, and callers
    // can tell an id that was not sent from an id of zero.
    @Element(name = "Entity_Id", required = false)
    private Integer entityId;
    
    // Free-text identifier; like the other optional elements it stays null unless a response sets
    // it or the XML carries it.
    @Element(name = "Response_ID", required = false)
    private String responseID;
    
    // Inline list: each NameValue appears as its own NameValueList element directly under the
    // root, with no wrapping element, and the field stays null when no such element is present.
    @ElementList(entry ="NameValueList", required = false, inline = true)
    private List<NameValue> nameValueLists;
    
    // Union of inline lists. On writing, each entry is emitted under the element name paired with
    // its runtime class; on reading, the element name picks the class, so an entry named Fee
    // becomes a Fee and one named TicketData becomes a TicketData. Only the element names paired
    // here are mapped into this list, so a new entity type needs its own pair added. Each class
    // listed must be a BaseEntityData for the list to hold it.
    @ElementListUnion({ @ElementList(entry = "CustomOnlineMappingSetting", inline=true, required=false, type=CustomOnlineMappingSetting.class),
    	@ElementList(entry = "TicketData", inline=true, required=false, type=TicketData.class),
    	@ElementList(entry = "OutboundFileSchedule", inline=true, required=false, type=OutboundFileSchedule.class),
    	@ElementList(entry = "RetrieveAllowedCompaniesList", inline=true, required=false, type=RetrieveAllowedCompaniesList.class),
    	@ElementList(entry = "LicenseManagerCompanyCreateRQ", inline=true, required=false, type=LicenseManagerCompanyCreateRQ.class),
    	@ElementList(entry = "MerchantOrder", inline=true, required=false, type=MerchantOrder.class),
    	@ElementList(entry = "ProductSequenceData", inline=true, required=false, type=ProductSequenceData.class),
    	@ElementList(entry = "RoleSpecReportSettingsList", inline=true, required=false, type=RoleSpecReportSettingsList.class),
    	@ElementList(entry = "AuditReaderConfigList", inline=true, required=false, type=AuditReaderConfigList.class),
    	@ElementList(entry = "LandingPageDataList", inline=true, required=false, type=LandingPageDataList.class),
    	@ElementList(entry = "LicenseManagerCompanyUpdateRQ", inline=true, required=false, type=LicenseManagerCompanyUpdateRQ.class),
    	@ElementList(entry = "ProductImportSequence", inline=true, required=false, type=ProductImportSequence.class),
    	@ElementList(entry = "RequestLogDetailConfigList", inline=true, required=false, type=RequestLogDetailConfigList.class),
    	@ElementList(entry = "Fee", inline=true, required=false, type=Fee.class),
    	@ElementList(entry = "VerificationOnBoardingWrapper", inline=true, required=false, type=VerificationOnBoardingWrapper.class),
    	@ElementList(entry = "CustomFormAssignment", inline=true, required=false, type=CustomFormAssignment.class),
    	@ElementList(entry = "IntegrateThirdPartyWrapper", inline=true, required=false, type=IntegrateThirdPartyWrapper.class),
    	@ElementList(entry = "AsynchTaskDetailsConfig", inline=true, required=false, type=AsynchTaskDetailsConfig.class),
    	@ElementList(entry = "RegisterAsynchTask", inline=true, required=false, type=RegisterAsynchTask.class),
    	@ElementList(entry = "ApplicationWrapperType", inline=true, required=false, type=ApplicationWrapperType.class),
    	@ElementList(entry = "EmailTemplateDetail", inline=true, required=false, type=EmailTemplateDetail.class),
    	@ElementList(entry = "IntegReportConfigList", inline=true, required=false, type=IntegReportConfigList.class),
    	@ElementList(entry = "DocumentTemplateFont", inline=true, required=false, type=DocumentTemplateFont.class),
    	@ElementList(entry = "DocEmailDetails", inline=true, required=false, type=DocEmailDetails.class),
    	@ElementList(entry = "BlobArchieveConfig", inline=true, required=false, type=BlobArchieveConfig.class),
    	@ElementList(entry = "ListTypeDetail", inline=true, required=false, type=ListTypeDetail.class),
    	@ElementList(entry = "CustomLookupMappings", inline=true, required=false, type=CustomLookupMappings.class),
    	@ElementList(entry = "SendCredEmailDetails", inline=true, required=false, type=SendCredEmailDetails.class),
    	@ElementList(entry = "ServerConfig", inline=true, required=false, type=ServerConfig.class),
    	@ElementList(entry = "MerchantCategoryTypeList", inline=true, required=false, type=MerchantCategoryTypeList.class),
    	@ElementList(entry = "OwnerCompanyConfigsNew", inline=true, required=false, type=OwnerCompanyConfigsNew.class),
    	@ElementList(entry = "IntegDefinition", inline=true, required=false, type=IntegDefinition.class),
    	@ElementList(entry = "ComplianceCheckReport", inline=true, required=false, type=ComplianceCheckReport.class),
    	@ElementList(entry = "ServerUtilData", inline=true, required=false, type=ServerUtilData.class),
    	@ElementList(entry = "XsltConfigList", inline=true, required=false, type=XsltConfigList.class),
    	@ElementList(entry = "OfflineDataSetting", inline=true, required=false, type=OfflineDataSetting.class),
    	@ElementList(entry = "CustomFormWrapperType", inline=true, required=false, type=CustomFormWrapperType.class),
    	@ElementList(entry = "InvoiceData", inline=true, required=false, type=InvoiceData.class),
    	@ElementList(entry = "LicenseManagerLicenseUpdateRQ", inline=true, required=false, type=LicenseManagerLicenseUpdateRQ.class),
    	@ElementList(entry = "CustomLookupImportSetting", inline=true, required=false, type=CustomLookupImportSetting.class),
    	@ElementList(entry = "FieldLookUpValues", inline=true, required=false, type=FieldLookUpValues.class),
    	@ElementList(entry = "Item", inline=true, required=false, type=Item.class),
    	@ElementList(entry = "BSServerConfigList", inline=true, required=false, type=BSServerConfigList.class),
    	@ElementList(entry = "LicenseManagerLicenseCreateRQ", inline=true, required=false, type=LicenseManagerLicenseCreateRQ.class),
    	@ElementList(entry = "DownloadBatchReportConfigList", inline=true, required=false, type=DownloadBatchReportConfigList.class),
    	@ElementList(entry = "ReloadMasterDataConfigList", inline=true, required=false, type=ReloadMasterDataConfigList.class),
    	@ElementList(entry = "OwnerCompany", inline=true, required=false, type=OwnerCompany.class),
    	@ElementList(entry = "ManualTaskConfigList", inline=true, required=false, type=ManualTaskConfigList.class),
    	@ElementList(entry = "CustomFieldWrapperType", inline=true, required=false, type=CustomFieldWrapperType.class),
    	@ElementList(entry = "RegisterAsynchTaskList", inline=true, required=false, type=RegisterAsynchTaskList.class),
    	@ElementList(entry = "ComplianceCheckData", inline=true, required=false, type=ComplianceCheckData.class),
    	@ElementList(entry = "UpdateSecQuesForRole", inline=true, required=false, type=UpdateSecQuesForRole.class),
    	@ElementList(entry = "ReportColumnConfigTypeList", inline=true, required=false, type=ReportColumnConfigTypeList.class),
    	@ElementList(entry = "RestartBatchConfigList", inline=true, required=false, type=RestartBatchConfigList.class),
    	@ElementList(entry = "CompanyRelationMapping", inline=true, required=false, type=CompanyRelationMapping.class),
    	@ElementList(entry = "HardwareMappingIdList", inline=true, required=false, type=HardwareMappingIdList.class),
    	@ElementList(entry = "DomainConfigSettingsList", inline=true, required=false, type=DomainConfigSettingsList.class),
    	@ElementList(entry = "UpdateAppConfigList", inline=true, required=false, type=UpdateAppConfigList.class),
    	@ElementList(entry = "DocumentTemplate", inline=true, required=false, type=DocumentTemplate.class),
    	@ElementList(entry = "ApplicationSubscriptionsList", inline=true, required=false, type=ApplicationSubscriptionsList.class),
    	})
    private List<BaseEntityData> baseEntityDataLists;
    // Carries no Simple XML annotation, so with the library's default behaviour it is neither
    // written to nor read from the XML. It is filled only by code that calls the setter, or by
    // Java serialization.
    private Integer customerId;
    

	// Returns the stored list itself, not a copy, so changes made through it change this object.
	public List<BaseEntityData> getBaseEntityDataLists() {
		return baseEntityDataLists;
	}

	// Stores the given reference as is; passing null leaves the entity list out of written XML.
	public void setBaseEntityDataLists(List<BaseEntityData> baseEntityDataList) {
		this.baseEntityDataLists = baseEntityDataList;
	}

	/**
	 * @return the securityData
	 */
	public SecurityData getSecurityData() {
		return securityData;
	}

	/**
	 * @param securityData
	 *            the securityData to set
	 */
	public void setSecurityData(SecurityData securityData) {
		// Keeps the reference passed in, with no copy, so later changes to that SecurityData
		// object show up here.
		this.securityData = securityData;
	}

	/**
	 * @return the searchData
	 */
	public SearchType getSearchData() {
		return searchData;
	}

	/**
	 * @param searchData
	 *            the searchData to set
	 */
	public void setSearchData(SearchType searchData) {
		this.searchData = searchData;
	}
	
	/**
     * @return the paging data 
     */
    public PaginationType getPagingData() {
        // The paging type is imported from com.fenmevia.vo, not from this package like the other
        // element types here.
        return pagingData;
    }

    /**
     * @param pagingData the paging data to set
     */
    public void setPagingData(PaginationType pagingData) {
        this.pagingData = pagingData;
    }

	public Status getStatus() {
		// Null unless a Status element was read or a status was set in code.
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public Integer getEntityId() {
		return entityId;
	}

	public void setEntityId(Integer entityId) {
		this.entityId = entityId;
	}

	public String getResponseID() {
		return responseID;
	}

	public void setResponseID(String responseID) {
		// Any string is accepted, including an empty one; nothing here checks its form.
		this.responseID = responseID;
	}

	public List<NameValue> getNameValueLists() {
		return nameValueLists;
	}

	public void setNameValueLists(List<NameValue> nameValueLists) {
		// Stores the reference directly, so the caller's list and this object share entries.
		this.nameValueLists = nameValueLists;
	}

	public Integer getCustomerId() {
		// Null until set in code, since reading XML never fills this field.
		return customerId;
	}

	public void setCustomerId(Integer customerId) {
		this.customerId = customerId;
	}
	
}

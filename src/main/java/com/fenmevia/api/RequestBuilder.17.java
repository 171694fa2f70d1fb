package com.fenmevia.api;

import com.fenmevia.ids.vo.BaseEntityData;
import com.fenmevia.ids.vo.BrochureContentType;
import com.fenmevia.ids.vo.BrochureFileType;
import com.fenmevia.ids.vo.BrochureType;
import com.fenmevia.ids.vo.CustomFieldGroupDetailType;
import com.fenmevia.ids.vo.CustomFieldInterface;
import com.fenmevia.ids.vo.CustomFieldWrapperType;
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
import com.fenmevia.ids.vo.CustomSectionInterfaceSearchRQ;
import com.fenmevia.ids.vo.CustomSectionType;
import com.fenmevia.ids.vo.GenericInterface;
import com.fenmevia.ids.vo.ReturnAttachment;
import com.fenmevia.ids.vo.SearchType;
import com.fenmevia.ids.vo.WorkflowStateType;
import com.fenmevia.ids.vo.WorkflowTransitionType;
import com.fenmevia.ids.vo.WorkflowType;
import java.util.ArrayList;
import java.util.List;

/*
 * This class builds the API request objects
 * 
 */
public class RequestBuilder implements APIConstants {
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

}

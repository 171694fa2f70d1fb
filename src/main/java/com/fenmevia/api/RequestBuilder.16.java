package com.fenmevia.api;
import com.fenmevia.ids.vo.BaseEntityData;
import com.fenmevia.ids.vo.CustomFieldDetailType;
import com.fenmevia.ids.vo.CustomFieldGroupDetailType;
import com.fenmevia.ids.vo.CustomFieldGroupInterfaceCreateRQ;
import com.fenmevia.ids.vo.CustomFieldGroupInterfaceDeleteRQ;
import com.fenmevia.ids.vo.CustomFieldGroupInterfaceSearchRQ;
import com.fenmevia.ids.vo.CustomFieldGroupInterfaceUpdateRQ;
import com.fenmevia.ids.vo.CustomFieldGroupLayoutType;
import com.fenmevia.ids.vo.CustomFieldGroupType;
import com.fenmevia.ids.vo.CustomFieldInterface;
import com.fenmevia.ids.vo.CustomFieldInterfaceSearchRQ;
import com.fenmevia.ids.vo.CustomFieldLayoutForType;
import com.fenmevia.ids.vo.CustomFieldLayoutInterfaceCreateRQ;
import com.fenmevia.ids.vo.CustomFieldLayoutInterfaceDeleteRQ;
import com.fenmevia.ids.vo.CustomFieldLayoutInterfaceSearchRQ;
import com.fenmevia.ids.vo.CustomFieldLayoutInterfaceUpdateRQ;
import com.fenmevia.ids.vo.CustomFieldType;
import com.fenmevia.ids.vo.CustomFieldWrapperType;
import com.fenmevia.ids.vo.CustomProductLandingPageDocCreateRQ;
import com.fenmevia.ids.vo.CustomSectionInterfaceCreateRQ;
import com.fenmevia.ids.vo.CustomSectionInterfaceDeleteRQ;
import com.fenmevia.ids.vo.CustomSectionInterfaceSearchRQ;
import com.fenmevia.ids.vo.CustomSectionInterfaceUpdateRQ;
import com.fenmevia.ids.vo.GenericInterface;
import com.fenmevia.ids.vo.SearchType;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the value objects and request envelopes for the custom field service. Each request method
 * builds a new GenericInterface that wraps a new CustomFieldInterface holding one request object.
 * The class declares no fields, so no state is kept here between calls.
 */
public class RequestBuilder implements APIConstants {
	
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
    
}

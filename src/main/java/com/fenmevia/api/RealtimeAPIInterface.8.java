package com.fenmevia.api;
import com.fenmevia.ids.vo.ApplicationWrapperType;
import com.fenmevia.ids.vo.BaseOperationType;
import com.fenmevia.ids.vo.CustomFieldWrapperType;
import com.fenmevia.ids.vo.CustomFormType;
import com.fenmevia.ids.vo.CustomFormWrapperType;
import com.fenmevia.ids.vo.GenericInterface;
import com.fenmevia.request.Interface;
import com.fenmevia.request.data.GetDataListRS;
import com.fenmevia.response.employee.DeleteRoleRS;
import com.fenmevia.response.employee.EmployeeResetSecurityDataRS;
import com.fenmevia.response.employee.SearchRoleRS;
import com.fenmevia.response.merchant.CreateDepartmentRS;
import com.fenmevia.response.merchant.DeleteDepartmentRS;
import com.fenmevia.response.merchant.SearchDepartmentRS;
import com.fenmevia.response.merchant.SearchMerchantRS;
import com.fenmevia.response.merchant.UpdateDepartmentRS;
import com.fenmevia.response.offer.SearchByCustomerRS;
import com.fenmevia.response.offer.SearchOfferRS;
import com.fenmevia.response.program.SearchProgramRS;
import com.fenmevia.response.transaction.SearchRS;
import com.fenmevia.util.CollectionUtils;
import com.fenmevia.vo.DepartmentType;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.Offer;
import com.fenmevia.vo.PaginationType;
import com.fenmevia.vo.ParameterType;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Thin client over a request builder. Each call builds one request, sends it, and unwraps a single
 * typed response from the reply. Calls sent with invokeServer are read through an Interface
 * section: employee, merchant, offer, transaction or program. Calls sent with
 * invokeServerForGenericInterface always return the BaseOperationType of the generic reply. In
 * both cases a null reply becomes a null return, so callers must treat null as "no response", not
 * as an empty result.
 */
public class RealtimeAPIInterface implements APIInterface {
	
	/**
	 * Every method dereferences this field without a check, so it must be non-null before any call
	 * is made.
	 */
	private RequestBuilder builder;
	
	@Override
	public DeleteRoleRS deleteRole(final Integer roleId) {
		// A null from invokeServer is returned as is rather than turned into an empty
		// DeleteRoleRS. Only the reply itself is null-checked before the chained getters, and
		// every Interface-based method below follows this rule.
		Interface returnObject = invokeServer(this.builder.getDeleteRequestForRole(roleId));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getEmployeeInterface().getDeleteRoleRS();
	}

	@Override
	public SearchRoleRS searchRoleByRoleId(Integer roleId, boolean detailedSearch, final String languageCode) {
		Interface returnObject = invokeServer(this.builder.getSearchRoleByRoleId(roleId, detailedSearch, null, languageCode));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getEmployeeInterface().getSearchRoleRS();
	}

	@Override
	public SearchRoleRS searchRoleByRoleIdForCompany(Integer roleId, boolean detailedSearch, final Integer companyId) {
		Interface returnObject = invokeServer(this.builder.getSearchRoleByRoleId(roleId, detailedSearch, companyId, null));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getEmployeeInterface().getSearchRoleRS();
	}
	
	@Override
	public SearchRoleRS searchRoleByRoleName(String roleName, PaginationType paginationType) {
		Interface returnObject = invokeServer(this.builder.getSearchRoleByRoleName(roleName, paginationType));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getEmployeeInterface().getSearchRoleRS();
	}

	/**
	 * The two-argument form passes a null language code to the same builder call the
	 * three-argument overload uses.
	 */
	@Override
	public SearchRoleRS searchRoleByCompanyId(Integer companyId, PaginationType paginationType) {
		Interface returnObject = invokeServer(this.builder.getSearchRoleByCompanyId(companyId, paginationType, null));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getEmployeeInterface().getSearchRoleRS();
	}
	
	@Override
	public SearchRoleRS searchRoleByCompanyId(Integer companyId, PaginationType paginationType, final String languageCode) {
		Interface returnObject = invokeServer(this.builder.getSearchRoleByCompanyId(companyId, paginationType, languageCode));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getEmployeeInterface().getSearchRoleRS();
	}

	/**
	 * The reason text is forwarded to the builder unchanged, and a null reply yields null.
	 */
	@Override public EmployeeResetSecurityDataRS employeeResetSecurityData( Integer employeeId, String reason ) {
        Interface do_interface = this.invokeServer( this.builder.getResetSecurityDataRequestForEmployee( employeeId, reason ) );
        if ( do_interface == null ) {
            return null;
        }
        return do_interface.getEmployeeInterface().getResetSecurityDataRS();
    }
	
	/**
	 * "APP_DETAILS" names the data list to fetch. The caller's parameters are passed through
	 * unchanged, a null list included.
	 */
	@Override
	public GetDataListRS getDataListApplicationDetailsOnAppCode(List<ParameterType> parameters) {
		GetDataListRS resp = this.getDataList("APP_DETAILS", parameters);
		return resp;
	}
	
	
	
	/** Department Data */
	@Override
	public CreateDepartmentRS createDepartment(DepartmentType department) {
		// The department object goes to the builder as is. Create and update differ only in the
		// builder call and in the response section read from the merchant part of the reply.
		Interface returnObject = invokeServer(this.builder.getCreateRequestForDepartment(department));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getMerchantInterface().getCreateDepartmentRS();
	}

	@Override
	public UpdateDepartmentRS updateDepartment(DepartmentType department) {
		Interface returnObject = invokeServer(this.builder.getUpdateRequestForDepartment(department));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getMerchantInterface().getUpdateDepartmentRS();
	}

	@Override
	public DeleteDepartmentRS deleteDepartment(Integer departmentId) {
		Interface returnObject = invokeServer(this.builder.getDeleteRequestForDepartment(departmentId));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getMerchantInterface().getDeleteDepartmentRS();
	}
	
	@Override
	public SearchDepartmentRS searchDepartmentByDepartmentId(Integer departmentId) {
		Interface returnObject = invokeServer(this.builder.getSearchDepartmentByDepartmentId(departmentId));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getMerchantInterface().getSearchDepartmentRS();
	}
	
	@Override
	public SearchDepartmentRS searchDepartmentByDepartmentName(String departmentName, PaginationType paginationType) {
		Interface returnObject = invokeServer(this.builder.getSearchDepartmentByDepartmentName(departmentName, paginationType));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getMerchantInterface().getSearchDepartmentRS();
	}

	/**
	 * As with roles, the two-argument form passes a null language code to the shared builder call.
	 */
	@Override
	public SearchDepartmentRS searchDepartmentByCompanyId(Integer companyId, PaginationType paginationType) {
		Interface returnObject = invokeServer(this.builder.getSearchDepartmentByCompanyId(companyId, paginationType, null));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getMerchantInterface().getSearchDepartmentRS();
	}
	
	@Override
	public SearchDepartmentRS searchDepartmentByCompanyId(Integer companyId, PaginationType paginationType, final String languageCode) {
		Interface returnObject = invokeServer(this.builder.getSearchDepartmentByCompanyId(companyId, paginationType, languageCode));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getMerchantInterface().getSearchDepartmentRS();
	}
	
	/**
	 * Generic calls unwrap the reply twice, entity then operation. Only the outer reply is
	 * null-checked before that chain.
	 */
	@Override
	public BaseOperationType searchApplication(List<ApplicationWrapperType> applicationDataList, final String languageCode) {
		GenericInterface returnObject = invokeServerForGenericInterface(this.builder.searchApplication(applicationDataList, languageCode));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType subscribeApplication(List<ApplicationWrapperType> applicationDataList) {
		GenericInterface returnObject = invokeServerForGenericInterface(this.builder.subscribeApplication(applicationDataList));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType unSubscribeApplication(List<ApplicationWrapperType> applicationDataList) {
		GenericInterface returnObject = invokeServerForGenericInterface(this.builder.unSubscribeApplication(applicationDataList));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public SearchOfferRS searchOffersByMyMerchants() {
		// Every offer search here reads the same SearchRS section except searchByCustomerRQ. Only
		// the request built differs between them.
		Interface returnObject = invokeServer(this.builder.getSearchOffersByMyMerchants());
		if (returnObject == null) {
			return null;
		}
		return returnObject.getOfferInterface().getSearchRS();
	}
	
	@Override
	public GetDataListRS getDataListCardTypeMaster() {
		// This list takes no filter parameters, so null is passed in their place.
		GetDataListRS resp = this.getDataList("CARD_TYPE_MASTER_DATA_LIST", null);
		return resp;
	}
	
	@Override
	public SearchOfferRS searchMyOffers(final String offerId) {
		Interface returnObject = invokeServer(this.builder.getSearchMyOffers(offerId));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getOfferInterface().getSearchRS();
	}
	
	@Override
	public SearchOfferRS searchOffers(String serviceType, String quotationId) {
		Interface returnObject = invokeServer(this.builder.getSearchOfferRQ(serviceType, quotationId));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getOfferInterface().getSearchRS();
	}
	
	/**
	 * This is the one offer call that reads SearchByCustomerRS instead of the shared SearchRS
	 * section.
	 */
	@Override
	public SearchByCustomerRS searchByCustomerRQ(final Offer offer) {
		Interface returnObject = invokeServer(this.builder.getSearchByCustomerRQ(offer));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getOfferInterface().getSearchByCustomerRS();
	}
	
	/**
	 * offerId is a primitive int, so this call can never carry a null id.
	 */
	@Override
	public SearchOfferRS searchMoreLikeThisOffers(int offerId) {
		Interface returnObject = invokeServer(this.builder.getSearchMoreLikeThisOffers(offerId));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getOfferInterface().getSearchRS();
	}
	
	@Override
	public SearchRS searchTransactionByTransactionIdAndMerchantId(Integer merchantId, Location location, String physicalTxId, String txReference) {
		// All four lookup values are forwarded to the builder in a single request, and a null
		// reply yields null.
		Interface returnObject = invokeServer(this.builder.getSearchTransactionByLocationMerchantIDAndTransactionId(merchantId, location, physicalTxId, txReference));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getTransactionInterface().getSearchRS();
	}
	
	@Override
	public SearchMerchantRS searchAllMerchantByCustomer(String serviceType, final String extraId) {
		// The service type and extra id go to the builder unchanged, and the result comes from the
		// merchant section's SearchRS.
		Interface returnObject = invokeServer(this.builder.getSearchAllMerchantByCustomer(serviceType, extraId));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getMerchantInterface().getSearchRS();
	}
	
	@Override
	public SearchOfferRS searchOffersByMerchants(Integer merchantId) {
		Interface returnObject = invokeServer(this.builder.getSearchOffersByMerchants(merchantId));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getOfferInterface().getSearchRS();
	}
	
	/**
	 * The wrapper list goes to the builder as given. This class adds no check for a null or empty
	 * list, and the same holds for every custom field, group, layout, section and product call
	 * below.
	 */
	@Override
	public BaseOperationType createCustomField(List<CustomFieldWrapperType> customFieldDatas) {
		GenericInterface returnObject = invokeServerForGenericInterface(this.builder.createCustomField(customFieldDatas));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public BaseOperationType updateCustomField(List<CustomFieldWrapperType> customFieldDatas) {
		GenericInterface returnObject = invokeServerForGenericInterface(this.builder.updateCustomField(customFieldDatas));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public BaseOperationType deleteCustomField(List<CustomFieldWrapperType> customFieldDatas) {
		GenericInterface returnObject = invokeServerForGenericInterface(this.builder.deleteCustomField(customFieldDatas));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType createCustomFieldGroup(List<CustomFieldWrapperType> customFieldDatas) {
		GenericInterface returnObject = invokeServerForGenericInterface(this.builder.createCustomFieldGroup(customFieldDatas));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public BaseOperationType updateCustomFieldGroup(List<CustomFieldWrapperType> customFieldDatas) {
		GenericInterface returnObject = invokeServerForGenericInterface(this.builder.updateCustomFieldGroup(customFieldDatas));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public BaseOperationType deleteCustomFieldGroup(List<CustomFieldWrapperType> customFieldDatas) {
		GenericInterface returnObject = invokeServerForGenericInterface(this.builder.deleteCustomFieldGroup(customFieldDatas));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType createCustomFieldGroupLayout(List<CustomFieldWrapperType> customFieldDatas) {
		GenericInterface returnObject = invokeServerForGenericInterface(this.builder.createCustomFieldGroupLayout(customFieldDatas));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public BaseOperationType updateCustomFieldGroupLayout(List<CustomFieldWrapperType> customFieldDatas) {
		GenericInterface returnObject = invokeServerForGenericInterface(this.builder.updateCustomFieldGroupLayout(customFieldDatas));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public BaseOperationType deleteCustomFieldGroupLayout(List<CustomFieldWrapperType> customFieldDatas) {
		GenericInterface returnObject = invokeServerForGenericInterface(this.builder.deleteCustomFieldGroupLayout(customFieldDatas));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public SearchProgramRS searchProgramsByMerchants(Integer merchantId) {
		// Both program searches read getSearchResponse from the program section. Only the builder
		// call distinguishes this one from searchAllProgramsByMerchants.
		Interface returnObject = invokeServer(this.builder.getSearchProgramsByMerchants(merchantId));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getProgramInterface().getSearchResponse();
	}
	
	@Override
	public SearchProgramRS searchAllProgramsByMerchants(Integer merchantId) {
		Interface returnObject = invokeServer(this.builder.getSearchAllProgramsByMerchants(merchantId));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getProgramInterface().getSearchResponse();
	}
	
	@Override
	public BaseOperationType searchCustomFieldByEntityType(List<CustomFieldWrapperType> customFieldDatas) {
		GenericInterface returnObject = invokeServerForGenericInterface(this.builder.searchCustomFieldByEntityType(customFieldDatas));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType searchCustomFieldDynamicLookupConfig(List<CustomFieldWrapperType> customFieldDatas) {
		GenericInterface returnObject = invokeServerForGenericInterface(this.builder.searchCustomFieldDynamicLookupConfig(customFieldDatas));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType searchCustomFieldByName(List<CustomFieldWrapperType> customFieldDatas) {
		GenericInterface returnObject = invokeServerForGenericInterface(this.builder.searchCustomFieldByName(customFieldDatas));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType searchCustomFieldById(List<CustomFieldWrapperType> customFieldDatas) {
		GenericInterface returnObject = invokeServerForGenericInterface(this.builder.searchCustomFieldById(customFieldDatas));
		if (returnObject == null) {
			return null;
		}
		return returnObject.getBaseEntityType().getBaseOperationType();
	}
	
    @Override
    public BaseOperationType searchCustomFieldGroupByEntityType(List<CustomFieldWrapperType> customFieldDatas) {
        GenericInterface returnObject = invokeServerForGenericInterface(this.builder.searchCustomFieldGroupByEntityType(customFieldDatas));
        if (returnObject == null) {
            return null;
        }
        return returnObject.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public BaseOperationType searchCustomFieldGroupByName(List<CustomFieldWrapperType> customFieldDatas) {
        GenericInterface returnObject = invokeServerForGenericInterface(this.builder.searchCustomFieldGroupByName(customFieldDatas));
        if (returnObject == null) {
            return null;
        }
        return returnObject.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public BaseOperationType searchCustomFieldGroupById(List<CustomFieldWrapperType> customFieldDatas) {
        GenericInterface returnObject = invokeServerForGenericInterface(this.builder.searchCustomFieldGroupById(customFieldDatas));
        if (returnObject == null) {
            return null;
        }
        return returnObject.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public BaseOperationType searchCustomFieldGroupLayoutFor(List<CustomFieldWrapperType> customFieldDatas) {
        GenericInterface returnObject = invokeServerForGenericInterface(this.builder.searchCustomFieldLayoutFor(customFieldDatas));
        if (returnObject == null) {
            return null;
        }
        return returnObject.getBaseEntityType().getBaseOperationType();
    }

    
    @Override
    public BaseOperationType createCustomSection(List<CustomFieldWrapperType> customFieldDatas) {
        // Sections reuse the CustomFieldWrapperType list used by fields and groups. Only the
        // builder method decides which entity the request targets.
        GenericInterface returnObject = invokeServerForGenericInterface(this.builder.createCustomSection(customFieldDatas));
        if (returnObject == null) {
            return null;
        }
        return returnObject.getBaseEntityType().getBaseOperationType();
    }
    
    @Override
    public BaseOperationType createLandingPageDoc(List<CustomFieldWrapperType> customFieldDatas) {
        // Landing page documents travel in the same CustomFieldWrapperType list, and the operation
        // result is read the same way as for sections.
        GenericInterface returnObject = invokeServerForGenericInterface(this.builder.createLandingPageDoc(customFieldDatas));
        if (returnObject == null) {
            return null;
        }
        return returnObject.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public BaseOperationType updateCustomSection(List<CustomFieldWrapperType> customFieldDatas) {
        GenericInterface returnObject = invokeServerForGenericInterface(this.builder.updateCustomSection(customFieldDatas));
        if (returnObject == null) {
            return null;
        }
        return returnObject.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public BaseOperationType deleteCustomSection(List<CustomFieldWrapperType> customFieldDatas) {
        GenericInterface returnObject = invokeServerForGenericInterface(this.builder.deleteCustomSection(customFieldDatas));
        if (returnObject == null) {
            return null;
        }
        return returnObject.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public BaseOperationType searchCustomSectionByEntityType(List<CustomFieldWrapperType> customFieldDatas) {
        GenericInterface returnObject = invokeServerForGenericInterface(this.builder.searchCustomSectionByEntityType(customFieldDatas));
        if (returnObject == null) {
            return null;
        }
        return returnObject.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public BaseOperationType searchCustomSectionByName(List<CustomFieldWrapperType> customFieldDatas) {
        GenericInterface returnObject = invokeServerForGenericInterface(this.builder.searchCustomSectionByName(
                customFieldDatas));
        if (returnObject == null) {
            return null;
        }
        return returnObject.getBaseEntityType().getBaseOperationType();
    }
	
    @Override
    public BaseOperationType searchCustomProductLandingPageDocByCompanyId(List<CustomFieldWrapperType> customFieldDatas) {
        GenericInterface returnObject = invokeServerForGenericInterface(this.builder.searchCustomProductLandingPageDocByCompanyId(
                customFieldDatas));
        if (returnObject == null) {
            return null;
        }
        return returnObject.getBaseEntityType().getBaseOperationType();
    }
	
    @Override
    public BaseOperationType downloadCustomProductLandingPageDoc(List<CustomFieldWrapperType> customFieldDatas) {
        GenericInterface returnObject = invokeServerForGenericInterface(this.builder.downloadCustomProductLandingPageDoc(
                customFieldDatas));
        if (returnObject == null) {
            return null;
        }
        return returnObject.getBaseEntityType().getBaseOperationType();
    }
	
    @Override
    public BaseOperationType searchCustomSectionById(List<CustomFieldWrapperType> customFieldDatas) {
        GenericInterface returnObject = invokeServerForGenericInterface(this.builder.searchCustomSectionById(customFieldDatas));
        if (returnObject == null) {
            return null;
        }
        return returnObject.getBaseEntityType().getBaseOperationType();
    }
	
    @Override
    public BaseOperationType createCustomProduct(List<CustomFieldWrapperType> customFieldDatas) {
        // Custom products share the generic path, so create, update, delete and search differ only
        // in the builder call.
        GenericInterface returnObject = invokeServerForGenericInterface(this.builder.createCustomProduct(customFieldDatas));
        if (returnObject == null) {
            return null;
        }
        return returnObject.getBaseEntityType().getBaseOperationType();
    }
	
    @Override
    public BaseOperationType updateCustomProduct(List<CustomFieldWrapperType> customFieldDatas) {
        GenericInterface returnObject = invokeServerForGenericInterface(this.builder.updateCustomProduct(customFieldDatas));
        if (returnObject == null) {
            return null;
        }
        return returnObject.getBaseEntityType().getBaseOperationType();
    }
	
    @Override
    public BaseOperationType deleteCustomProduct(List<CustomFieldWrapperType> customFieldDatas) {
        GenericInterface returnObject = invokeServerForGenericInterface(this.builder.deleteCustomProduct(customFieldDatas));
        if (returnObject == null) {
            return null;
        }
        return returnObject.getBaseEntityType().getBaseOperationType();
    }
	
    @Override
    public BaseOperationType searchCustomProductByCompany(List<CustomFieldWrapperType> customFieldDatas) {
        GenericInterface returnObject = invokeServerForGenericInterface(this.builder.searchCustomProductByCompany(customFieldDatas));
        if (returnObject == null) {
            return null;
        }
        return returnObject.getBaseEntityType().getBaseOperationType();
    }
	
    @Override
    public BaseOperationType searchCustomProductByName(List<CustomFieldWrapperType> customFieldDatas) {
        GenericInterface returnObject = invokeServerForGenericInterface(this.builder.searchCustomProductByName(customFieldDatas));
        if (returnObject == null) {
            return null;
        }
        return returnObject.getBaseEntityType().getBaseOperationType();
    }
	
    @Override
    public BaseOperationType searchCustomProductById(List<CustomFieldWrapperType> customFieldDatas) {
        GenericInterface returnObject = invokeServerForGenericInterface(this.builder.searchCustomProductById(customFieldDatas));
        if (returnObject == null) {
            return null;
        }
        return returnObject.getBaseEntityType().getBaseOperationType();
    }
	
    /**
     * Builds a one-element request: one CustomFormType inside one wrapper inside a one-element
     * list. It then delegates to the list-based overload with transition history off.
     */
    @Override
    public BaseOperationType searchCustomFormById(Integer formId, String languageCode) {
    	CustomFormWrapperType customFormWrapperType = new CustomFormWrapperType();
    	List<CustomFormType> customFormDatas = new ArrayList<>();
    	CustomFormType customFormType = new CustomFormType();
    	customFormType.setCustomFormId(formId);
    	// StringUtils.isEmpty already treats null as empty, so null and "" both fall back to
    	// en_US. A blank string such as " " is not empty and is sent as given.
    	if (languageCode != null && !StringUtils.isEmpty(languageCode)) {
    		customFormType.setLanguage(languageCode);
    	} else {
    		customFormType.setLanguage("en_US");
    	}
    	customFormDatas.add(customFormType);
    	customFormWrapperType.setCustomFormDatas(customFormDatas);
    	
        // "N": no transition history
        BaseOperationType response = searchCustomFormById(CollectionUtils.<CustomFormWrapperType>createList(customFormWrapperType), "N");
        return response;
    }
	
    /**
     * Same shape as searchCustomFormById, but the form is identified by its key and the id is left
     * unset.
     */
    @Override
    public BaseOperationType searchCustomFormByKey(String formKey, String languageCode) {
    	CustomFormWrapperType customFormWrapperType = new CustomFormWrapperType();
    	List<CustomFormType> customFormDatas = new ArrayList<>();
    	CustomFormType customFormType = new CustomFormType();
    	customFormType.setCustomFormKey(formKey);
    	if (languageCode != null && !StringUtils.isEmpty(languageCode)) {
    		customFormType.setLanguage(languageCode);
    	} else {
    		customFormType.setLanguage("en_US");
    	}
    	customFormDatas.add(customFormType);
    	customFormWrapperType.setCustomFormDatas(customFormDatas);
    	
        // "N" as in searchCustomFormById, so the form comes back without transition history.
        BaseOperationType response = searchCustomFormByKey(CollectionUtils.<CustomFormWrapperType>createList(customFormWrapperType), "N");
        return response;
    }
	
    /**
     * Unlike the id and key lookups, no language is set on the form type here, so the en_US
     * fallback used by those lookups does not apply to this request.
     */
    @Override
    public BaseOperationType searchCustomFormByIdWithTranstionHistory(Integer formId) {
    	CustomFormWrapperType customFormWrapperType = new CustomFormWrapperType();
    	List<CustomFormType> customFormDatas = new ArrayList<>();
    	CustomFormType customFormType = new CustomFormType();
    	// The id is the only field set on the form type.
    	customFormType.setCustomFormId(formId);
    	customFormDatas.add(customFormType);
    	customFormWrapperType.setCustomFormDatas(customFormDatas);
    	
        // "Y": include transition history
        BaseOperationType response = searchCustomFormById(CollectionUtils.<CustomFormWrapperType>createList(customFormWrapperType), "Y");
        return response;
    }
}

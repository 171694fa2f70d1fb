package com.fenmevia.api;
import com.fenmevia.ids.vo.AuditReaderConfigList;
import com.fenmevia.ids.vo.AuditReaderConfigRQ;
import com.fenmevia.ids.vo.BaseEntityData;
import com.fenmevia.ids.vo.CustomFieldDataType;
import com.fenmevia.ids.vo.CustomFieldInputType;
import com.fenmevia.ids.vo.CustomFieldType;
import com.fenmevia.ids.vo.FieldCategory;
import com.fenmevia.ids.vo.GenericInterface;
import com.fenmevia.ids.vo.ItemInterface;
import com.fenmevia.ids.vo.ItemInterfaceSearchRQ;
import com.fenmevia.ids.vo.OwnerCompanyConfigNewSearchRQ;
import com.fenmevia.ids.vo.OwnerCompanyConfigsNew;
import com.fenmevia.ids.vo.OwnerCompanyInterface;
import com.fenmevia.ids.vo.ProductType;
import com.fenmevia.ids.vo.SearchType;
import com.fenmevia.ids.vo.SelectOptionsRenderIn;
import com.fenmevia.ids.vo.ServerConfig;
import com.fenmevia.ids.vo.ServerConfigInterface;
import com.fenmevia.ids.vo.ServiceConfig;
import com.fenmevia.ids.vo.ServiceConfigUpdateRQ;
import com.fenmevia.request.Interface;
import com.fenmevia.request.customer.CustomerInterface;
import com.fenmevia.request.customer.SearchCustomerRQ;
import com.fenmevia.request.data.DataInterface;
import com.fenmevia.request.data.GetImageDataRQ;
import com.fenmevia.request.person.ClearBiometricDataRQ;
import com.fenmevia.request.person.PersonInterface;
import com.fenmevia.request.transaction.TransactionInterface;
import com.fenmevia.request.transaction.UpdateRQ;
import com.fenmevia.util.DateUtils;
import com.fenmevia.util.StringUtil;
import com.fenmevia.vo.Address;
import com.fenmevia.vo.Customer;
import com.fenmevia.vo.CustomerData;
import com.fenmevia.vo.CustomerOrMerchantType;
import com.fenmevia.vo.FinancialDetails;
import com.fenmevia.vo.ImageData;
import com.fenmevia.vo.ImageFor;
import com.fenmevia.vo.OtherAccountData;
import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.Person;
import com.fenmevia.vo.PersonIdentification;
import com.fenmevia.vo.Schedule;
import com.fenmevia.vo.SearchData;
import com.fenmevia.vo.Transaction;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Each method builds one request object tree. The operation request gets setSecurityData and is
 * nested in its interface. Only the outer object is returned.
 */
public class RequestBuilder implements APIConstants {

	/**
	 * The given config becomes the only entity of a search request under an owner-company
	 * interface.
	 */
	public GenericInterface searchOwnerCompanyConfigFromAppandCompIdNew(OwnerCompanyConfigsNew serviceConfigSearch) {

		
		GenericInterface gi = new GenericInterface();
		OwnerCompanyInterface oci = new OwnerCompanyInterface();
		gi.setBaseEntityType(oci);
		OwnerCompanyConfigNewSearchRQ searchRQ = new OwnerCompanyConfigNewSearchRQ();
		setSecurityData(searchRQ);
		oci.setBaseOperationType(searchRQ);
		List<BaseEntityData> list  = new ArrayList<BaseEntityData>();
		list.add(serviceConfigSearch);
		searchRQ.setBaseEntityDataLists(list);
	
		return gi;

	}
	

	/**
	 * Every config in the list is sent in one update request under a server-config interface.
	 */
	public GenericInterface updateServiceConfig(List<ServerConfig> serverConfigArr) {

		GenericInterface gi = new GenericInterface();
		ServerConfigInterface sci = new ServerConfigInterface();
		gi.setBaseEntityType(sci);
		ServiceConfigUpdateRQ sconfigRQ = new ServiceConfigUpdateRQ();
		setSecurityData(sconfigRQ);
		sci.setBaseOperationType(sconfigRQ);
		List<BaseEntityData> list = new ArrayList<BaseEntityData>();

		// A null list throws NullPointerException. An empty list sends an update with no entries.
		// Entries keep the list order.
		for (ServerConfig serverConfig : serverConfigArr) {

			ServerConfig config = serverConfig;
			list.add(config);

		}

		sconfigRQ.setBaseEntityDataLists(list);

		return gi;

	}

	/**
	 * Copies each argument into a new CustomFieldType without checking it. Only the lookup
	 * configuration and result number format are conditional.
	 */
	public CustomFieldType createCustomFieldType(Integer companyId, String entityType, Integer customFieldDefinitionId,
			String customFieldName, CustomFieldDataType type, com.fenmevia.ids.vo.BooleanType requried,
			String customFieldDisplayName, Integer maxLength, String outputDataFormat, String allowedReg,
			Double minValue, Double maxvalue, com.fenmevia.ids.vo.BooleanType encrypte,
			CustomFieldInputType inputType, String defaultValue, String helptext, List<String> predefinedvalues,
			FieldCategory customFieldCategory, com.fenmevia.ids.vo.BooleanType hasOtherField,
			com.fenmevia.ids.vo.BooleanType mayHaveNewValue,
			com.fenmevia.ids.vo.BooleanType loggedInUserAccessLevelBelongsTo,
			SelectOptionsRenderIn carrySelectedOptionsToChildRenderIn, String i18nData, Integer noOfItemInARow,
			Integer fileSizeLimit, com.fenmevia.ids.vo.BooleanType isAllCaps, String helpSound, String helpImage,
			String textFormat, com.fenmevia.ids.vo.BooleanType displayLabelForField,
			com.fenmevia.ids.vo.BooleanType maskedField, com.fenmevia.ids.vo.BooleanType storeMaskedValue,
			Integer displayFromStart, Integer displayFromEnd, String resultNumberFormat,
			com.fenmevia.ids.vo.BooleanType isSignatureTransparent, Map<String, Object> fisMap,
			com.fenmevia.ids.vo.BooleanType fieldSensitive, com.fenmevia.ids.vo.BooleanType searchOption,
			com.fenmevia.ids.vo.BooleanType skipDownloadingAppsField) {
		CustomFieldType customField = new CustomFieldType();
		customField.setCompanyId(companyId);
		customField.setEntityType(entityType);
		customField.setCustomFieldId(customFieldDefinitionId);
		customField.setName(customFieldName);
		customField.setType(type);
		customField.setRequired(requried);
		customField.setDisplayName(customFieldDisplayName);
		customField.setMaxLength(maxLength);
		customField.setOutputFormat(outputDataFormat);
		customField.setAllowedRegexp(allowedReg);
		customField.setMinValue(minValue);
		customField.setMaxValue(maxvalue);
		customField.setEncrypted(encrypte);
		customField.setInputType(inputType);
		customField.setFieldCategory(customFieldCategory);
		customField.setDefaultValue(defaultValue);
		customField.setHelpText(helptext);
		customField.setPredefinedValues(predefinedvalues);
		customField.setOtherField(hasOtherField);
		customField.setAddValueToList(mayHaveNewValue);
		customField.setLoggedInCompanyLevel(loggedInUserAccessLevelBelongsTo);
		customField.setRenderSelectOptions(carrySelectedOptionsToChildRenderIn);
		customField.setI18NDetails(i18nData);
		customField.setNoOfItemsInRow(noOfItemInARow);
		customField.setFileSizeLimit(fileSizeLimit);
		customField.setUpperCase(isAllCaps);
		customField.setHelpSound(helpSound);
		customField.setHelpImage(helpImage);
		customField.setTextFormat(textFormat);
		customField.setHideFieldLabel(displayLabelForField);
		customField.setMaskField(maskedField);
		customField.setStoreMaskedValue(storeMaskedValue);
		customField.setDisplayFromStart(displayFromStart);
		customField.setDisplayFromEnd(displayFromEnd);
		customField.setIsSignatureTransparent(isSignatureTransparent);
		customField.setFieldSensitive(fieldSensitive);
		customField.setSearchOption(searchOption);
        customField.setSkipDownloadingAppsField(skipDownloadingAppsField);

		// The lookup configuration is copied only when the "Lookup_Config_Xml" entry exists and
		// its text passes StringUtil.isNull. A null or empty map skips it.
		if (fisMap != null && fisMap.size() > 0) {
			if (fisMap.get("Lookup_Config_Xml") != null
					&& !StringUtil.isNull(fisMap.get("Lookup_Config_Xml").toString())) {
				customField.setLookupConfiguration(String.valueOf(fisMap.get("Lookup_Config_Xml")));
			}
		}

		// A result number format that StringUtil.isNull rejects leaves the field unset.
		if (!StringUtil.isNull(resultNumberFormat)) {
			customField.setResultNumberFormat(resultNumberFormat);
		}
		return customField;
	}

	/**
	 * creates the api request to update transaction and customer(transaction owner)
	 */
	public Interface getRequestToUpdateTransactionCustomer(Double amount, Double feeAmount, String fee,
			Double tip, String currency, String country, String comment, String transId, String transType,
			String dateTime,String productType,String customerCode) {
		
		Transaction transaction = new Transaction();
		// transId must be a decimal integer string. Null or other text throws
		// NumberFormatException before any request is built.
		transaction.setTransactionId(Integer.parseInt(transId));
		transaction.setType(productType);
		transaction.setAmount(amount);
		transaction.setStrTimeStamp(dateTime);
		// A fee is sent only when both a fee amount and a non-empty fee string are given.
		if(feeAmount != null && fee != null && !"".equals(fee)) {
			transaction.setFees(new Transaction.Fee(feeAmount, fee));
		}
		transaction.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transaction.setCurrencyCode(currency);
		transaction.setCountryCode(country);
		transaction.setComments(comment);
		// The tip is left unset when null.
		if(tip!=null)
		{
			transaction.setTip(tip);
		}

		
		// The customer is identified by customerCode alone, with an empty person attached.
		CustomerData customerData = new CustomerData();
		CustomerOrMerchantType customerOrMerchantType=new CustomerOrMerchantType();
		Person person = new Person();
		customerOrMerchantType.setPerson(person);
		customerData.setCustomerType(customerOrMerchantType);
		
		customerData.setCustomerCode(customerCode);

		UpdateRQ updateRQ = new UpdateRQ();
		setSecurityData(updateRQ);
		updateRQ.setTransaction(transaction);
		updateRQ.setCustomer(customerData);
		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setUpdateRQ(updateRQ);
		Interface request = new Interface();
		request.setTransactionInterface(transactionInterface);
		return request;
	}
	
	
	/**
	 * Builds a one-entry update that only changes the enabled flag of the service config with this
	 * msaId.
	 */
	public GenericInterface enableDisableServiceConfig(Integer msaId, String enable) {

		GenericInterface gi = new GenericInterface();
		ServerConfigInterface sci = new ServerConfigInterface();
		gi.setBaseEntityType(sci);
		ServiceConfigUpdateRQ sconfigRQ = new ServiceConfigUpdateRQ();
		setSecurityData(sconfigRQ);
		sci.setBaseOperationType(sconfigRQ);
		List<BaseEntityData> list = new ArrayList<BaseEntityData>();


			ServerConfig config = new ServerConfig();
			ServiceConfig serviceConfig = new ServiceConfig();
			serviceConfig.setMsaId(msaId);
			// Any value other than "ENABLE", in any letter case and including null, disables the
			// service config.
			if ("ENABLE".equalsIgnoreCase(enable)) {
				serviceConfig.setEnabled(com.fenmevia.ids.vo.BooleanType.Y);
			}
			else
				serviceConfig.setEnabled(com.fenmevia.ids.vo.BooleanType.N);
			config.setServiceConfig(serviceConfig);
			list.add(config);


		sconfigRQ.setBaseEntityDataLists(list);

		return gi;

	}
	
	/**
	 * The given list becomes the only entity of an audit reader config request.
	 */
	public GenericInterface getAuditReaderConfig(AuditReaderConfigList auditReaderConfigList) {

		GenericInterface gi = new GenericInterface();
		ServerConfigInterface sci = new ServerConfigInterface();
		gi.setBaseEntityType(sci);
		AuditReaderConfigRQ auditReaderConfigRQ = new AuditReaderConfigRQ();
		setSecurityData(auditReaderConfigRQ);
		sci.setBaseOperationType(auditReaderConfigRQ);

		List<BaseEntityData> list = new ArrayList<BaseEntityData>();

		list.add(auditReaderConfigList);

		auditReaderConfigRQ.setBaseEntityDataLists(list);

		return gi;

	}

	/**
	 * Builds display text for an offer schedule, with "</BR>" as the line break. The schedule must
	 * not be null. Days of week, days of month and months are joined as "a, b and c". For example
	 * Mon, Wed and Fri become "every Mon, Wed and Fri ".
	 */
	public static String getOfferScheduleStringRepresentation(Schedule schedule) {
		String scheduleString = "Valid </BR> ";
		boolean start = false;
		boolean scheduleGiven = false;

		if (schedule.getDaysOfWeek() != null) {
			List<String> days = schedule.getDaysOfWeek().getDay();
			if (days != null && days.size() > 0) {
				scheduleGiven = true;
				scheduleString += "every ";
				DateUtils.sort(days, new DateUtils.WeekDaysComparator());
				for (int i = 0; i < days.size(); i++) {
					String day = days.get(i);
					if (i > 0 && (i + 1) == days.size())
						scheduleString += " and ";
					else if (i > 0)
						scheduleString += ", ";
					scheduleString += day;
				}
				scheduleString += " ";
			} else if (schedule.getDaysOfWeek().getAll() != null) {
				start = true;
			}
		}
		if (schedule.getDaysOfMonth() != null) {
			List<String> days = schedule.getDaysOfMonth().getDay();
			if (days != null && days.size() > 0) {
				List<Integer> dayIds = new ArrayList<Integer>();
				// Days of month and hours must be numeric strings, or Integer.parseInt throws
				// NumberFormatException. Only the copied integer lists are sorted with
				// Collections.sort.
				for (int i = 0; i < days.size(); i++)
					dayIds.add(Integer.parseInt(days.get(i)));
				Collections.sort(dayIds);

				for (int i = 0; i < dayIds.size(); i++) {
					Integer day = dayIds.get(i);
					if (i > 0 && (i + 1) == dayIds.size())
						scheduleString += " and ";
					else if (i > 0)
						scheduleString += ", ";
					scheduleString += day;
				}
			}

		}

		if (schedule.getMonthsOfYear() != null) {
			List<String> months = schedule.getMonthsOfYear().getMonth();
			if (months != null && months.size() > 0) {
				scheduleString += " of month ";

				DateUtils.sort(months, new DateUtils.MonthComparator());
				for (int i = 0; i < months.size(); i++) {
					String month = months.get(i);
					if (i > 0 && (i + 1) == months.size())
						scheduleString += " and ";
					else if (i > 0)
						scheduleString += ", ";
					// Months are printed through MONTHS_OF_YEAR_MAP. A key that is not in the map
					// appends the text "null".
					scheduleString += MONTHS_OF_YEAR_MAP.get(month);
				}
			} else if (schedule.getMonthsOfYear().getAll() != null) {
				start = true;
			}
		}

		if (schedule.getHoursOfDay() != null) {
			List<String> hours = schedule.getHoursOfDay().getHour();
			if (hours != null && hours.size() > 0) {
				scheduleGiven = true;
				scheduleString += " between ";
				List<Integer> hourIds = new ArrayList<Integer>();
				for (int i = 0; i < hours.size(); i++)
					hourIds.add(Integer.parseInt(hours.get(i)));
				Collections.sort(hourIds);

				// consecutive hours are merged into one "from to" range
				Integer endHourId = null;
				// Consecutive hours merge into one range, and each range ends one hour after its
				// last listed hour. For hours 9, 10, 14, 15 the text is " 9 AM to 11 AM and  2 PM
				// to 4 PM"; for 9, 10, 11 it is " 9 AM to 12 PM".
				for (int i = 0; i < hourIds.size(); i++) {
					Integer hour = hourIds.get(i);
					if (i == 0) {
						scheduleString += " " + getHourIn12HrFormat(hour);
					} else if (hour != (endHourId + 1)) {
						if ((i > 0) && (hour != (endHourId + 1))) {
							scheduleString += " to ";
							scheduleString += getHourIn12HrFormat(endHourId + 1);
							if (i < (hourIds.size() - 1)) {
								scheduleString += " and  ";
								scheduleString += getHourIn12HrFormat(hour);
							}
						}
					}
					// The last hour always closes the final range, whether or not it continued the
					// previous one.
					if (i == (hourIds.size() - 1)) {
						scheduleString += " to ";
						scheduleString += getHourIn12HrFormat(hour + 1);
					}
					endHourId = hour;
				}
			} else if (schedule.getHoursOfDay().getAll() != null) {
				start = true;
			}
		} else {
			start = true;
		}

		if (schedule.getYearly() != null) {
			start = true;
		}

		// Text is returned only when days of week or hours were listed and nothing set start. Any
		// of these make the result empty: an "all" entry for days of week, months or hours, a
		// missing hours block, or a yearly entry.
		if (start && scheduleGiven) {
			return "";
		} else if (scheduleGiven) {
			return scheduleString;
		} else
			return "";
	}

	private static String getHourIn12HrFormat(Integer hour) {
		// 13 gives "1 PM", 12 gives "12 PM" and 9 gives "9 AM".
		return hour > 12 ? (hour - 12) + " PM" : hour < 12 ? hour + " AM" : hour + " PM";
	}

	public GenericInterface customSearchProduct(com.fenmevia.ids.vo.PaginationType paginationType, String itemName,
			String manufacturerName, String distributorName ) {

		GenericInterface gi = new GenericInterface();
		ItemInterface ii = new ItemInterface();
		gi.setBaseEntityType(ii);
		ItemInterfaceSearchRQ searchRQ = new ItemInterfaceSearchRQ();
		setSecurityData(searchRQ);
		ii.setBaseOperationType(searchRQ);

		SearchType searchData = new SearchType();
		List<com.fenmevia.ids.vo.ParameterType> parameterTypes = new ArrayList<com.fenmevia.ids.vo.ParameterType>();
		searchData.setAdditionalDatas(parameterTypes);

		com.fenmevia.ids.vo.ParameterType searchCriteriaPt = new com.fenmevia.ids.vo.ParameterType();
		searchCriteriaPt.setParameterName("SEARCH_CRITERIA");

		// The criteria always start with PRODUCT_COMPANY_ID. Each non-blank argument adds its
		// token. With only an item name and a distributor, the value is "(PRODUCT_COMPANY_ID AND
		// ITEM_NAME AND DISTRIBUTOR_NAME)". Keep these tokens in step with the fields set on
		// productDefinition below.
		StringBuilder searchString = new StringBuilder("(");
		searchString.append("PRODUCT_COMPANY_ID");
		if(!StringUtil.isNull(itemName))
		{
			searchString.append(" AND ").append("ITEM_NAME");
		}
		if(!StringUtil.isNull(manufacturerName))
		{
			searchString.append(" AND ").append("MANUFACTURER_NAME");
		}
		
		if(!StringUtil.isNull(distributorName))
		{
			searchString.append(" AND ").append("DISTRIBUTOR_NAME");
		}
		searchString.append(")");
		searchCriteriaPt.setParameterValue(searchString.toString());

		parameterTypes.add(searchCriteriaPt);

		searchRQ.setSearchData(searchData);

		com.fenmevia.ids.vo.Item productDefinition = new com.fenmevia.ids.vo.Item();

		// The item name is set even when blank, though only a non-blank name adds ITEM_NAME to the
		// criteria.
		productDefinition.setItemName(itemName);

		// setting manufacturer/product distributor data to search
		if (!StringUtil.isNull(manufacturerName)) {
			ProductType type = new ProductType();
			
			
			com.fenmevia.ids.vo.Company manufacturingCompany = new com.fenmevia.ids.vo.Company();
			manufacturingCompany.setName(manufacturerName);
			type.setManufacturingCompany(manufacturingCompany);
			productDefinition.setProductType(type);
		}
		
		if (!StringUtil.isNull(distributorName)) {
		
		
			com.fenmevia.ids.vo.Company distributingCompany = new com.fenmevia.ids.vo.Company();
			distributingCompany.setName(distributorName);
			
			productDefinition.setCurrentDistributor(distributingCompany);
		}
		
		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>(1);
		baseEntityDataLists.add(productDefinition);
		searchRQ.setBaseEntityDataLists(baseEntityDataLists);

		return gi;
	}
	
	/**
	 * The select option and the two values go through unchanged.
	 */
	public Interface getClearBiometricDataForPerson(String selectOption,String personIdentificaionId, String indenificationNumber)
	{
		
		
		
		ClearBiometricDataRQ clearBiometricDataRQ = new ClearBiometricDataRQ();	
		clearBiometricDataRQ.setSelectOption(selectOption);
		clearBiometricDataRQ.setValue1(personIdentificaionId);
		clearBiometricDataRQ.setValue2(indenificationNumber);
		setSecurityData(clearBiometricDataRQ);
		
		PersonInterface personInterface = new PersonInterface();
		personInterface.setClearBiometricDataRQ(clearBiometricDataRQ);
	
		Interface request = new Interface();
		request.setPersonInterface(personInterface);
		
		return request;
	}

	/**
	 * creates the api request to search the customer by name phone and email
	 */
	public Interface getSearchCustomerByNamePhoneNumberEmailRequest(String name, String phoneNo, String email, Integer ownerCompanyId) 
 { Interface searchCustomerByNamePhoneNumberEmailRequest 

= getSearchCustomerByNamePhoneNumberEmailRequest(name, phoneNo, email); searchCustomerByNamePhoneNumberEmailRequest.getCustomerInterface().getSearchRequest().getCustomer().setOwnerCompanyId(0); return 

searchCustomerByNamePhoneNumberEmailRequest; }


	public Interface getImagesForGivenImageTypesAndResolutionForEntity(String entityType, Integer entityId, Map<String, String> imageFor,
														 String resolution) {

		ImageData imageData = new ImageData();
		ImageFor imgFor = new ImageFor();
		imgFor.setEntityId(entityId);
		imgFor.setEntityType(entityType);

		imageData.setImageFor(imgFor);
		GetImageDataRQ getImageDataRQ = new GetImageDataRQ();
		setSecurityData(getImageDataRQ);
		getImageDataRQ.setImageData(imageData);


		DataInterface dataInterface = new DataInterface();
		dataInterface.setGetImageDataRQ(getImageDataRQ);

		Interface request = new Interface();
		request.setDataInterface(dataInterface);
		// Resolution applies to the whole image request, whichever keys are present.
		request.getDataInterface().getGetImageDataRQ().getImageData().setResolution(resolution);
		// Only the ADDRESS_PROOF and IDIMAGE keys are used, and other keys are ignored. Each used
		// key gives a one-entry list whose type is the map value.
		for (String image : imageFor.keySet()) {

			if ("ADDRESS_PROOF".equals(image)) {
				Address address = new Address();
				address.setAddressType(imageFor.get(image));
				List<Address> addresses = new ArrayList<Address>();
				addresses.add(address);
				request.getDataInterface().getGetImageDataRQ().getImageData().setAddresses(addresses);
			}
			else if ("IDIMAGE".equals(image)) {
				PersonIdentification personIdentification = new PersonIdentification();
				personIdentification.setIdentificationType(imageFor.get(image));
				// Only the identification type is given. Number and country are sent blank.
				personIdentification.setIdentificationNumber("");
				personIdentification.setCountry("");
				List<PersonIdentification> pis = new ArrayList<PersonIdentification>();
				pis.add(personIdentification);
				request.getDataInterface().getGetImageDataRQ().getImageData().setPersonIdentifications(pis);
			}
		}
		return request;
	}
	
	public Interface getSearchByPhoneNumberRequestForCustomerAsPerson(String countryCode, String phoneNumber, String ownerCompanyId) 
	{
		SearchCustomerRQ searchCustomerRQ = new SearchCustomerRQ();
		setSecurityData(searchCustomerRQ);
	    Customer customer = createCustomerTemplate();
	    Person person = customer.getCustomerType().getPerson();
	    addPhone(person, phoneNumber, countryCode, null, null, null);
	    SearchData searchData = new SearchData();
	    List<ParameterType> listParameterType = new ArrayList<ParameterType>();
	    searchData.setLstAdditionalData(listParameterType);
	    // The criteria token asks for a match on the phone added to the template person.
	    String search = "("+"CUSTOMER_PHONE"+")";
	    ParameterType pt = new ParameterType("SEARCH_CRITERIA", search, null);
	    listParameterType.add(pt);
	    searchCustomerRQ.setCustomer(customer);
	    searchCustomerRQ.setSearchData(searchData);
	    CustomerInterface customerInterface = new CustomerInterface();
	    customerInterface.setSearchRequest(searchCustomerRQ);
	    Interface request = new Interface();
		request.setCustomerInterface(customerInterface);
		return request;		
	}
	
	public Interface getSearchByEmailRequestForCustomerAsPerson(String email,String ownerCompanyId)
	{
		SearchCustomerRQ searchCustomerRQ = new SearchCustomerRQ();
		setSecurityData(searchCustomerRQ);
	    Customer customer = createCustomerTemplate();
	    Person person = customer.getCustomerType().getPerson();
	    addEmailAddress(person, email, null, null, null, null);
	    SearchData searchData = new SearchData();
	    List<ParameterType> listParameterType = new ArrayList<ParameterType>();
	    searchData.setLstAdditionalData(listParameterType);
	    // The criteria token asks for a match on the email added to the template person.
	    String search = "("+"CUSTOMER_EMAIL"+")";
	    ParameterType pt = new ParameterType("SEARCH_CRITERIA", search, null);
	    listParameterType.add(pt);
	    searchCustomerRQ.setCustomer(customer);
	    searchCustomerRQ.setSearchData(searchData);
	    CustomerInterface customerInterface = new CustomerInterface();
	    customerInterface.setSearchRequest(searchCustomerRQ);
	    Interface request = new Interface();
		request.setCustomerInterface(customerInterface);
		return request;	
	}
	
	public Interface getSearchByKhataIdRequestForCustomerAsPerson(String khataId,String ownerCompanyId)
	{
		SearchCustomerRQ searchCustomerRQ = new SearchCustomerRQ();
		setSecurityData(searchCustomerRQ);
	    Customer customer = createCustomerTemplate();
	    FinancialDetails financialDetails = new FinancialDetails();
	    OtherAccountData otherAccountData = new OtherAccountData();
	    // The account is searched as type KHATA by its id, through the customer's financial
	    // details.
	    otherAccountData.setAccountType("KHATA");
		otherAccountData.setOtherAccountsId(khataId);
		financialDetails.setOtherAccount(otherAccountData);
		List<FinancialDetails> lstFinancialDetails = new ArrayList<FinancialDetails>();
		lstFinancialDetails.add(financialDetails);
		customer.setFinancialDetails(lstFinancialDetails);
	    SearchData searchData = new SearchData();
	    List<ParameterType> listParameterType = new ArrayList<ParameterType>();
	    searchData.setLstAdditionalData(listParameterType);
	    String search = "("+"CUSTOMER_FINANCIALACCOUNTS"+")";
	    ParameterType pt = new ParameterType("SEARCH_CRITERIA", search, null);
	    listParameterType.add(pt);
	    searchCustomerRQ.setCustomer(customer);
	    searchCustomerRQ.setSearchData(searchData);
	    CustomerInterface customerInterface = new CustomerInterface();
	    customerInterface.setSearchRequest(searchCustomerRQ);
	    Interface request = new Interface();
		request.setCustomerInterface(customerInterface);
		return request;	
	}
}

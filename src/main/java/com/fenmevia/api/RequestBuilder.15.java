package com.fenmevia.api;
import com.fenmevia.ids.vo.ApplicationInterface;
import com.fenmevia.ids.vo.ApplicationInterfaceSearchRQ;
import com.fenmevia.ids.vo.ApplicationInterfaceSubscribeRQ;
import com.fenmevia.ids.vo.ApplicationInterfaceUnsubscribeRQ;
import com.fenmevia.ids.vo.ApplicationWrapperType;
import com.fenmevia.ids.vo.BaseEntityData;
import com.fenmevia.ids.vo.CustomFieldDataType;
import com.fenmevia.ids.vo.CustomFieldInputType;
import com.fenmevia.ids.vo.CustomFieldInterface;
import com.fenmevia.ids.vo.CustomFieldInterfaceCreateRQ;
import com.fenmevia.ids.vo.CustomFieldInterfaceDeleteRQ;
import com.fenmevia.ids.vo.CustomFieldInterfaceUpdateRQ;
import com.fenmevia.ids.vo.CustomFieldType;
import com.fenmevia.ids.vo.CustomFieldWrapperType;
import com.fenmevia.ids.vo.FieldCategory;
import com.fenmevia.ids.vo.GenericInterface;
import com.fenmevia.ids.vo.SearchType;
import com.fenmevia.request.Interface;
import com.fenmevia.request.OfferInterface;
import com.fenmevia.request.ProgramInterface;
import com.fenmevia.request.merchant.MerchantInterface;
import com.fenmevia.request.merchant.SearchMerchantRQ;
import com.fenmevia.request.offer.SearchByCustomerRQ;
import com.fenmevia.request.offer.SearchOfferRQ;
import com.fenmevia.request.program.SearchProgramRQ;
import com.fenmevia.request.transaction.SearchRQ;
import com.fenmevia.request.transaction.TransactionInterface;
import com.fenmevia.util.DateUtils;
import com.fenmevia.util.GlobalConstants;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.Offer;
import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.SearchData;
import com.fenmevia.vo.ShiftRule;
import com.fenmevia.vo.Transaction;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Each builder creates a new request object graph on every call and attaches security data through
 * setSecurityData before returning it.
 */
public class RequestBuilder implements APIConstants
{
	/**
	 * Builds the default rule for one ShiftFor. Every rule joins its conditions with OR.
	 * EXCESSIVE_HOURS_WORKED, UNAUTHORIZED_BREAK_OR_LUNCH, SHIFT_START and the ordinal-1 constant
	 * all produce the same CLOCK_IN / AFTER / SHIFT_START rule. A null argument throws
	 * IllegalArgumentException.
	 */
	public ShiftRule createDefaultShiftRule(APIConstants.ShiftFor sf, ShiftRule.TimeSpan ts) {
		// This check has to stay before the switch, because switching on a null enum throws
		// NullPointerException instead of this message.
		if ( ts == null || sf == null )  {
			throw new IllegalArgumentException("Invalid values for shiftFor and timespan" );
		} 		
		switch (sf) {
			case DAILY_HOURS_WORKED:
				return new ShiftRule(ShiftEvent.NO_CLOCK_OUT.value(), ts, ShiftCondition.AFTER.value(), ShiftConditionOperator.OR.value(), ShiftEvent.SHIFT_END.value( ) );								
			case LATE_ARRIVAL:
				return new ShiftRule(ShiftEvent.CLOCK_OUT.value(), ts, ShiftCondition.LESS_THAN.value(), ShiftConditionOperator.OR.value(), ShiftEvent.SHIFT_START.value( ) );				
			case EXCESSIVE_HOURS_WORKED:
				return new ShiftRule(ShiftEvent.CLOCK_IN.value(), ts, ShiftCondition.AFTER.value(), ShiftConditionOperator.OR.value(), ShiftEvent.SHIFT_START.value( ) );								
			case EARLY_EXIT:
				return new ShiftRule(ShiftEvent.CLOCK_OUT.value(), ts, ShiftCondition.BEFORE.value(), ShiftConditionOperator.OR.value(), ShiftEvent.SHIFT_END.value( ) );				
			case HOURLY_HOURS_WORKED:
				return new ShiftRule(ShiftEvent.CLOCK_OUT.value(), ts, ShiftCondition.LESS_THAN.value(), ShiftConditionOperator.OR.value(), ShiftEvent.HOURS_WORKED.value( ) );								
			case UNAUTHORIZED_BREAK_OR_LUNCH:
				return new ShiftRule(ShiftEvent.CLOCK_IN.value(), ts, ShiftCondition.AFTER.value(), ShiftConditionOperator.OR.value(), ShiftEvent.SHIFT_START.value( ) );								
			case EARLY_ARRIVAL:
				return new ShiftRule(ShiftEvent.CLOCK_IN.value(), ts, ShiftCondition.BEFORE.value(), ShiftConditionOperator.OR.value(), ShiftEvent.SHIFT_START.value( ) );								
			case SHIFT_START:
				return new ShiftRule(ShiftEvent.CLOCK_IN.value(), ts, ShiftCondition.AFTER.value(), ShiftConditionOperator.OR.value(), ShiftEvent.SHIFT_START.value( ) );								
			// The check below matches on ordinal, so it depends on declaration order. Inserting or
			// moving a constant in ShiftFor changes which value gets the SHIFT_START rule. Any
			// other constant not listed above ends at the exception below.
			default:
				// the ShiftFor constant declared second takes the same rule as SHIFT_START
				if (sf.ordinal() == 1) {
					return new ShiftRule(ShiftEvent.CLOCK_IN.value(), ts, ShiftCondition.AFTER.value(), ShiftConditionOperator.OR.value(), ShiftEvent.SHIFT_START.value( ) );
				}
				throw new IllegalArgumentException("Invalid ShiftFor value");
		}
	}
	/**
	 * The envelope is GenericInterface, which holds ApplicationInterface, which holds the search
	 * operation. searchCri is sent as SEARCH_CRITERIA even when null.
	 */
	public GenericInterface searchApplication(List<ApplicationWrapperType> apps, String searchCri) {	
		GenericInterface gi = new GenericInterface();
		ApplicationInterface baseET = new ApplicationInterface();
		gi.setBaseEntityType(baseET);
		ApplicationInterfaceSearchRQ baseOT = new ApplicationInterfaceSearchRQ();
		setSecurityData(baseOT);
		baseET.setBaseOperationType(baseOT);
		SearchType  searchType = new SearchType();
		List<com.fenmevia.ids.vo.ParameterType> lstParameterTypes = new ArrayList<com.fenmevia.ids.vo.ParameterType>();
		com.fenmevia.ids.vo.ParameterType parameterType = new com.fenmevia.ids.vo.ParameterType();
		parameterType.setParameterName("SEARCH_CRITERIA");
		parameterType.setParameterValue(searchCri);
		lstParameterTypes.add(parameterType);
		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
		// The copy is needed because a List<ApplicationWrapperType> cannot be passed where a
		// List<BaseEntityData> is expected, even though each element is a BaseEntityData. A null
		// list throws NullPointerException here. An empty list gives an empty entity list.
		for(ApplicationWrapperType appType : apps){
			baseEntityDataLists.add(appType);			
		}
		searchType.setAdditionalDatas(lstParameterTypes);
		baseOT.setBaseEntityDataLists(baseEntityDataLists);
		baseOT.setSearchData(searchType);
		return gi;
	}
	/**
	 * Same envelope as searchApplication, but carries a subscribe operation and no search data.
	 */
	public GenericInterface subscribeApplication(List<ApplicationWrapperType> apps) {

		GenericInterface gi = new GenericInterface();
		ApplicationInterface baseET = new ApplicationInterface();
		gi.setBaseEntityType(baseET);
		ApplicationInterfaceSubscribeRQ baseOT = new ApplicationInterfaceSubscribeRQ();
		setSecurityData(baseOT);
		baseET.setBaseOperationType(baseOT);
		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
		for(ApplicationWrapperType appType : apps){
			baseEntityDataLists.add(appType);			
		}
		baseOT.setBaseEntityDataLists(baseEntityDataLists);
		return gi;
	}
	/**
	 * Same envelope as subscribeApplication, but with an unsubscribe operation.
	 */
	public GenericInterface unSubscribeApplication(List<ApplicationWrapperType> apps) {
		GenericInterface gi = new GenericInterface();
		ApplicationInterface baseET = new ApplicationInterface();
		gi.setBaseEntityType(baseET);
		ApplicationInterfaceUnsubscribeRQ baseOT = new ApplicationInterfaceUnsubscribeRQ();
		setSecurityData(baseOT);
		baseET.setBaseOperationType(baseOT);
		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
		for(ApplicationWrapperType appType : apps){
			baseEntityDataLists.add(appType);			
		}
		baseOT.setBaseEntityDataLists(baseEntityDataLists);
		return gi;
	}
	/**
	 * Every clause in the criteria must hold. The (OFFER_STATUS) clause is paired with the
	 * OFFER_STATUS parameter added below, which here is the APPROVED status id.
	 */
	public Interface getSearchOffersByMyMerchants(){
		SearchOfferRQ searchRQ = new SearchOfferRQ();
		setSecurityData(searchRQ);
		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", "(OFFER_BY_MY_MERCHANTS) AND (OFFER_NOT_EXPIRED) AND (OFFER_STATUS)", null));
		lstAdditionalData.add(new ParameterType("OFFER_STATUS", "" + GlobalConstants.OfferStatus.APPROVED.getOfferStatusId() , null));
		searchRQ.setSearchData(searchData);
		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setSearchRQ(searchRQ);
		Interface interfaceObj = new Interface();
		interfaceObj.setOfferInterface(offerInterface);						
		return interfaceObj;		
	}
	
	/**
	 * Unlike getSearchOffersByMyMerchants, this filters on ENABLED rather than APPROVED. A null or
	 * empty lastUpdateTime means no time filter. Otherwise SEARCH_TIME_FLAG names the date field
	 * the start timestamp applies to, and the string is passed on without parsing.
	 */
	public Interface getSearchMyOffers(String lastUpdateTime) {
		SearchOfferRQ searchOfferReq = new SearchOfferRQ();
		setSecurityData(searchOfferReq);
		
		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);			
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", "(MY_OFFERS) AND (OFFER_NOT_EXPIRED) AND (OFFER_STATUS)", null));
		lstAdditionalData.add(new ParameterType("OFFER_STATUS", "" + GlobalConstants.OfferStatus.ENABLED.getOfferStatusId() , null));
		if(lastUpdateTime!= null && !"".equals(lastUpdateTime)){				
			lstAdditionalData.add(new ParameterType("SEARCH_TIME_FLAG", "OFFER_LAST_UPDATION_DATE", null ));
			searchData.setStartTimestamp(lastUpdateTime);				
		}
		searchOfferReq.setSearchData(searchData);
	
		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setSearchRQ(searchOfferReq);
		Interface interfaceObj = new Interface();
		interfaceObj.setOfferInterface(offerInterface);						
		return interfaceObj;		
	}
	
	/**
	 * offerScope is matched case-insensitively, and calling equalsIgnoreCase on the literal keeps
	 * a null scope from throwing. A null or unrecognised scope yields the same ALL_OFFERS criteria
	 * as "ALL".
	 */
	public Interface getSearchOfferRQ(String lastUpdateTime, String offerScope) {
		SearchOfferRQ searchOfferReq = new SearchOfferRQ();
		setSecurityData(searchOfferReq);
		
		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);
		String searchCriteria = "(ALL_OFFERS) AND (OFFER_NOT_EXPIRED) AND (OFFER_STATUS)";
		if( "MY".equalsIgnoreCase(offerScope) ){
			searchCriteria = "(MY_OFFERS) AND (OFFER_NOT_EXPIRED) AND (OFFER_STATUS)"; 
		} else if( "MARKET".equalsIgnoreCase(offerScope) ){
			searchCriteria = "(MARKET_OFFERS) AND (OFFER_NOT_EXPIRED) AND (OFFER_STATUS)"; 
		} else if( "ALL".equalsIgnoreCase(offerScope) ){
			searchCriteria = "(ALL_OFFERS) AND (OFFER_NOT_EXPIRED) AND (OFFER_STATUS)";  
		}
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", searchCriteria, null));
		lstAdditionalData.add(new ParameterType("OFFER_STATUS", "" + GlobalConstants.OfferStatus.ENABLED.getOfferStatusId() , null));
		if(lastUpdateTime!= null && !"".equals(lastUpdateTime)){				
			lstAdditionalData.add(new ParameterType("SEARCH_TIME_FLAG", "OFFER_LAST_UPDATION_DATE", null ));
			searchData.setStartTimestamp(lastUpdateTime);				
		}
		searchOfferReq.setSearchData(searchData);
	
		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setSearchRQ(searchOfferReq);
		Interface interfaceObj = new Interface();
		interfaceObj.setOfferInterface(offerInterface);						
		return interfaceObj;		
	}
	
	/**
	 * The offer object is attached as passed, and no search data is built.
	 */
	public Interface getSearchByCustomerRQ(Offer offer){
			SearchByCustomerRQ searchByCustomerRQ = new SearchByCustomerRQ();
			setSecurityData(searchByCustomerRQ);
			searchByCustomerRQ.setOffer(offer);
			OfferInterface offerInterface = new OfferInterface();
			offerInterface.setSearchByCustomerRQ(searchByCustomerRQ);
			Interface interfaceObj = new Interface();
			interfaceObj.setOfferInterface(offerInterface);						
			return interfaceObj;
	}
	

	/**
	 * offerId is sent as its decimal string, so -5 becomes "-5". No status or expiry clause is
	 * added here.
	 */
	public Interface getSearchMoreLikeThisOffers(int offerId){
		SearchOfferRQ searchRQ = new SearchOfferRQ();
		setSecurityData(searchRQ);
		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", "(MORE_LIKE_THIS_OFFERS)", null));
		lstAdditionalData.add(new ParameterType("OFFER_ID", Integer.toString(offerId), null));
		searchRQ.setSearchData(searchData);
		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setSearchRQ(searchRQ);
		Interface interfaceObj = new Interface();
		interfaceObj.setOfferInterface(offerInterface);						
		return interfaceObj;				
	}
	
	/**
	 * merchantId is sent as given, including null. No status or expiry clause is added.
	 */
	public Interface getOffersNearByMerchant(String merchantId){
			SearchOfferRQ searchRQ = new SearchOfferRQ();
			setSecurityData(searchRQ);
			SearchData searchData = new SearchData();
			List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
			searchData.setLstAdditionalData(lstAdditionalData);
			lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", "OFFERS_NEAR_BY_MERCHANT", null));
			lstAdditionalData.add(new ParameterType("MERCHANT_ID", merchantId, null));
			searchRQ.setSearchData(searchData);
			OfferInterface offerInterface = new OfferInterface();
			offerInterface.setSearchRQ(searchRQ);
			Interface interfaceObj = new Interface();
			interfaceObj.setOfferInterface(offerInterface);						
			return interfaceObj;		
	}
	
	/**
	 * Searches one transaction id within a merchant location. The date range applies only when
	 * startTransactionDate is non-empty. An end date given without a start date is ignored. Both
	 * ends are widened to whole days in the default time zone, so equal start and end dates cover
	 * that day from 00:00:00 to 23:59:59.
	 */
	public Interface getSearchTransactionByLocationMerchantIDAndTransactionId(Integer transactionId, Location location, String startTransactionDate, String endTransactionDate){
		SearchRQ searchRQ = new SearchRQ();
		setSecurityData(searchRQ);
		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", "(TRANSACTION_ID) AND (LOCATION_MERCHANT_ID)", null));
		if(startTransactionDate!= null && !"".equals(startTransactionDate)){				
			lstAdditionalData.add(new ParameterType("SEARCH_TIME_FLAG", "TRANSACTION_DATE_RANGE", null ));
			Date fromDate = DateUtils.getParsedDate(startTransactionDate);
			Calendar cal = Calendar.getInstance();
			cal.setTime(fromDate);
			// HOUR_OF_DAY is set after HOUR, so it is the most recently set hour field and
			// Calendar resolves the time from it. That gives midnight whatever the AM_PM field
			// holds, so keep this order if the lines are touched.
			cal.set(Calendar.HOUR, 0);
			cal.set(Calendar.HOUR_OF_DAY, 0);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);				
			searchData.setStartTimestamp(DateUtils.getFormattedDateTime(cal.getTime()));
			if(endTransactionDate!= null && !"".equals(endTransactionDate)){
				Date toDate = DateUtils.getParsedDate(endTransactionDate);
				Calendar calToDate = Calendar.getInstance();
				calToDate.setTime(toDate);
				// The end is the last whole second of the given day, making the range inclusive of
				// that day.
				calToDate.set(Calendar.HOUR_OF_DAY, 23);
				calToDate.set(Calendar.MINUTE, 59);
				calToDate.set(Calendar.SECOND, 59);				
				searchData.setEndTimestamp(DateUtils.getFormattedDateTime(calToDate.getTime()));
			}	
		}					
		searchRQ.setSearchData(searchData);
		searchRQ.setLocation(location);
		//set transaction for search transaction by locationMerchantID
		Transaction transaction = new Transaction();
		transaction.setTransactionId(transactionId);
		// Type and application are fixed for this search whatever the caller passes. Only the
		// transaction id comes from the arguments and may be null.
		transaction.setType("TRANSFER");
		transaction.setStrTimeStamp(DateUtils.getFormattedDate());
		transaction.setApplication("MerchantPOS");
		searchRQ.setTransaction(transaction);		
		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setSearchRQ(searchRQ);
		Interface interfaceObj = new Interface();
		interfaceObj.setTransactionInterface(transactionInterface);						
		return interfaceObj;					
	}
	
	/**
	 * Only a null check is made, so an empty lastUpdateDate or pincode is still sent as a
	 * parameter. This differs from the offer searches, which skip empty strings.
	 */
	public Interface getSearchAllMerchantByCustomer(String lastUpdateDate, String pincode){
		SearchMerchantRQ searchRQ = new SearchMerchantRQ();
		setSecurityData(searchRQ);
		SearchData searchData = new SearchData();	
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", "(CUSTOMER_ALL_MERCHANT)", null));
		if(lastUpdateDate != null){
			lstAdditionalData.add(new ParameterType("MERCHANT_LAST_UPDATION_DATE", lastUpdateDate ,null));
		}
		if(pincode != null){
			lstAdditionalData.add(new ParameterType("MERCHANT_PINCODE", pincode ,null));
		}
		searchData.setLstAdditionalData(lstAdditionalData);
		searchRQ.setSearchData(searchData);		
		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setSearchRQ(searchRQ);
		Interface interfaceObj = new Interface();
		interfaceObj.setMerchantInterface(merchantInterface);						
		return interfaceObj;													
	}
	
	
	/**
	 * Returns offers of one merchant whether enabled or disabled. The merchant is identified by a
	 * single Location carrying only the merchant id.
	 */
	public Interface getSearchOffersByMerchants(Integer merchantId) {
		SearchOfferRQ searchOfferReq = new SearchOfferRQ();
		setSecurityData(searchOfferReq);
		
		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", "(OFFER_BY_MERCHANTS) AND (OFFER_STATUS)", null));
		// Status ids are joined with a comma, so ids 3 and 4 would give "3,4". The empty-string
		// prefix turns the first id into a String before concatenation.
		String offerStatus = "" + GlobalConstants.OfferStatus.ENABLED.getOfferStatusId()+"," + GlobalConstants.OfferStatus.DISABLED.getOfferStatusId();
		lstAdditionalData.add(new ParameterType("OFFER_STATUS", offerStatus, null));	
		searchOfferReq.setSearchData(searchData);
		Location location = new Location();
		location.setMerchantId(merchantId);
		List<Location> locations = new ArrayList<Location>();
		locations.add(location);
		searchOfferReq.setLocation(locations);
		
		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setSearchRQ(searchOfferReq);
		Interface interfaceObj = new Interface();
		interfaceObj.setOfferInterface(offerInterface);
		return interfaceObj;		
	}
	
	/**
	 * Create, update and delete build the same envelope and differ only in the operation type
	 * attached. A null list throws NullPointerException in the loop.
	 */
	public GenericInterface createCustomField(List<CustomFieldWrapperType> customFields) {
		GenericInterface gi = new GenericInterface();
		CustomFieldInterface baseET = new CustomFieldInterface();
		gi.setBaseEntityType(baseET);
		CustomFieldInterfaceCreateRQ baseOT = new CustomFieldInterfaceCreateRQ();
		setSecurityData(baseOT);
		baseET.setBaseOperationType(baseOT);
		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
		for(CustomFieldWrapperType appType : customFields){
			baseEntityDataLists.add(appType);			
		}
		baseOT.setBaseEntityDataLists(baseEntityDataLists);
		return gi;
	}
	
	/**
	 * Same envelope as createCustomField, but with an update operation.
	 */
	public GenericInterface updateCustomField(List<CustomFieldWrapperType> customFields) {
		GenericInterface gi = new GenericInterface();
		CustomFieldInterface baseET = new CustomFieldInterface();
		gi.setBaseEntityType(baseET);
		CustomFieldInterfaceUpdateRQ baseOT = new CustomFieldInterfaceUpdateRQ();
		setSecurityData(baseOT);
		baseET.setBaseOperationType(baseOT);
		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
		for(CustomFieldWrapperType appType : customFields){
			baseEntityDataLists.add(appType);			
		}
		baseOT.setBaseEntityDataLists(baseEntityDataLists);
		return gi;
	}
	
	/**
	 * Same envelope as createCustomField, but with a delete operation.
	 */
	public GenericInterface deleteCustomField(List<CustomFieldWrapperType> customFields) {
		GenericInterface gi = new GenericInterface();
		CustomFieldInterface baseET = new CustomFieldInterface();
		gi.setBaseEntityType(baseET);
		CustomFieldInterfaceDeleteRQ baseOT = new CustomFieldInterfaceDeleteRQ();
		setSecurityData(baseOT);
		baseET.setBaseOperationType(baseOT);
		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
		for(CustomFieldWrapperType appType : customFields){
			baseEntityDataLists.add(appType);			
		}
		baseOT.setBaseEntityDataLists(baseEntityDataLists);
		return gi;
	}
	
	/**
	 * Uses PROGRAM_BY_MERCHANTS, while getSearchAllProgramsByMerchants sends ALL_PROGRAM_SEARCH.
	 * Both attach the merchant through one Location carrying only its id.
	 */
	public Interface getSearchProgramsByMerchants(Integer merchantId) {		
			SearchProgramRQ searchProgramRQ = new SearchProgramRQ();
            setSecurityData(searchProgramRQ);
            SearchData searchData=new SearchData();
            List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
            searchData.setLstAdditionalData(lstAdditionalData);
            lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA","(PROGRAM_BY_MERCHANTS)",null));
            searchProgramRQ.setSearchData(searchData);
            List <Location> location1=new ArrayList<Location>();
            Location l =new Location();
            l.setMerchantId(merchantId);
            location1.add(l);
            searchProgramRQ.setLocation(location1);
            ProgramInterface programInterface = new ProgramInterface();
            programInterface.setSearchRequest(searchProgramRQ);
            Interface interfaceObj = new Interface();
            interfaceObj.setProgramInterface(programInterface);
            return interfaceObj;		
	}

	public Interface getSearchAllProgramsByMerchants(Integer merchantId) {		
		SearchProgramRQ searchProgramRQ = new SearchProgramRQ();
        setSecurityData(searchProgramRQ);
        SearchData searchData=new SearchData();
        List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
        searchData.setLstAdditionalData(lstAdditionalData);
        lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA","(ALL_PROGRAM_SEARCH)",null));
        searchProgramRQ.setSearchData(searchData);
        List <Location> location1=new ArrayList<Location>();
        Location l =new Location();
        l.setMerchantId(merchantId);
        location1.add(l);
        searchProgramRQ.setLocation(location1);
        ProgramInterface programInterface = new ProgramInterface();
        programInterface.setSearchRequest(searchProgramRQ);
        Interface interfaceObj = new Interface();
        interfaceObj.setProgramInterface(programInterface);
        return interfaceObj;		
	}
	
	/**
	 * Copies each argument onto a new CustomFieldType without validation, so nulls are stored as
	 * given. This overload never calls setFieldCategory.
	 */
	public CustomFieldType createCustomFieldType(final Integer companyId, final String entityType, final Integer customFieldId,
			final String name, final CustomFieldDataType type, final com.fenmevia.ids.vo.BooleanType required, final String displayName, final Integer maxLength, 
			final String outputFormat, final String allowedRegexp, final Double minValue, final Double maxValue, final com.fenmevia.ids.vo.BooleanType isEncrypted,
                        final CustomFieldInputType inputType, final String defaultValue, final String helpText, final List<String> listOfPredefinedValues)
        {
		final CustomFieldType customFieldType = new CustomFieldType();
		
		customFieldType.setCompanyId(companyId);
		customFieldType.setEntityType(entityType);
		customFieldType.setCustomFieldId(customFieldId);
		customFieldType.setName(name);
		customFieldType.setType(type);
		customFieldType.setRequired(required);
		customFieldType.setDisplayName(displayName);
		customFieldType.setMaxLength(maxLength);
		customFieldType.setOutputFormat(outputFormat);
		customFieldType.setAllowedRegexp(allowedRegexp);
		customFieldType.setMinValue(minValue);
		customFieldType.setMaxValue(maxValue);
                customFieldType.setEncrypted(isEncrypted);
                customFieldType.setInputType(inputType);
                
                customFieldType.setDefaultValue(defaultValue);
                customFieldType.setHelpText(helpText);
		customFieldType.setPredefinedValues(listOfPredefinedValues);
		
		return customFieldType;
	}
	
	/**
	 * Same as the overload above, with the field category also set.
	 */
	public CustomFieldType createCustomFieldType(final Integer companyId, final String entityType, final Integer customFieldId,
			final String name, final CustomFieldDataType type, final com.fenmevia.ids.vo.BooleanType required, final String displayName, final Integer maxLength, 
			final String outputFormat, final String allowedRegexp, final Double minValue, final Double maxValue, final com.fenmevia.ids.vo.BooleanType isEncrypted,
                        final CustomFieldInputType inputType, final String defaultValue, final String helpText, final List<String> listOfPredefinedValues,
                        final FieldCategory fieldCategory)
        {
		final CustomFieldType customFieldType = new CustomFieldType();
		
		customFieldType.setCompanyId(companyId);
		customFieldType.setEntityType(entityType);
		customFieldType.setCustomFieldId(customFieldId);
		customFieldType.setName(name);
		customFieldType.setType(type);
		customFieldType.setRequired(required);
		customFieldType.setDisplayName(displayName);
		customFieldType.setMaxLength(maxLength);
		customFieldType.setOutputFormat(outputFormat);
		customFieldType.setAllowedRegexp(allowedRegexp);
		customFieldType.setMinValue(minValue);
		customFieldType.setMaxValue(maxValue);
                customFieldType.setEncrypted(isEncrypted);
                customFieldType.setInputType(inputType);                
                customFieldType.setFieldCategory(fieldCategory);
                customFieldType.setDefaultValue(defaultValue);
                customFieldType.setHelpText(helpText);
		customFieldType.setPredefinedValues(listOfPredefinedValues);
		
		return customFieldType;
	}
}

package com.fenmevia.api;
import com.fenmevia.ids.vo.AsynchTaskDetailsConfig;
import com.fenmevia.ids.vo.AsynchTaskSearchDefinitionSearchRQ;
import com.fenmevia.ids.vo.AttachmentType;
import com.fenmevia.ids.vo.BaseEntityData;
import com.fenmevia.ids.vo.BulkFormSubmissionRQ;
import com.fenmevia.ids.vo.CustomFormInterface;
import com.fenmevia.ids.vo.CustomFormType;
import com.fenmevia.ids.vo.CustomFormWrapperType;
import com.fenmevia.ids.vo.CustomLookupConfigDeleteMappingRQ;
import com.fenmevia.ids.vo.CustomLookupImportSetting;
import com.fenmevia.ids.vo.CustomLookupMappingRQ;
import com.fenmevia.ids.vo.CustomLookupMappings;
import com.fenmevia.ids.vo.CustomOnlineLookupMasterExportRQ;
import com.fenmevia.ids.vo.CustomOnlineLookupMasterImportRQ;
import com.fenmevia.ids.vo.CustomOnlineMappingSetting;
import com.fenmevia.ids.vo.FormAttachmentUploadRQ;
import com.fenmevia.ids.vo.GenericInterface;
import com.fenmevia.ids.vo.ItemInterface;
import com.fenmevia.ids.vo.ItemInterfaceCustomSearchForFixedNumberRecordsRQ;
import com.fenmevia.ids.vo.ItemInterfaceSearchRQ;
import com.fenmevia.ids.vo.ProductSequenceData;
import com.fenmevia.ids.vo.SearchType;
import com.fenmevia.ids.vo.ServerConfigInterface;
import com.fenmevia.ids.vo.UpdateProductSequenceRQ;
import com.fenmevia.request.Interface;
import com.fenmevia.request.OfferInterface;
import com.fenmevia.request.customer.BulkVerificationStatusModifyRQ;
import com.fenmevia.request.customer.CreateRedemptionVoucherRQ;
import com.fenmevia.request.customer.CustomerInterface;
import com.fenmevia.request.customer.DeleteRedemptionVoucherRQ;
import com.fenmevia.request.customer.ModifyCustomerBalancePointRQ;
import com.fenmevia.request.customer.RateMerchantRQ;
import com.fenmevia.request.customer.SearchAllRedemptionVoucherRQ;
import com.fenmevia.request.customer.ValidateRedeemptionVoucherRQ;
import com.fenmevia.request.customer.ValidateSecurityBarcodeRQ;
import com.fenmevia.request.employee.EmployeeInterface;
import com.fenmevia.request.employee.GenerateOrRefreshTokenRQ;
import com.fenmevia.request.merchant.MerchantInterface;
import com.fenmevia.request.merchant.VoucherConfirmRQ;
import com.fenmevia.request.merchant.VoucherCreateRQ;
import com.fenmevia.request.offer.SearchOfferRQ;
import com.fenmevia.request.person.GenerateOrRefreshTokenForPersonRQ;
import com.fenmevia.request.person.PersonInterface;
import com.fenmevia.request.transaction.TransactionInterface;
import com.fenmevia.request.transaction.UpdateRQ;
import com.fenmevia.util.GlobalConstants;
import com.fenmevia.vo.BooleanType;
import com.fenmevia.vo.Item;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.ProgramLocationData;
import com.fenmevia.vo.ProgramPointEarned;
import com.fenmevia.vo.ProgramPointsCustomerEnrollment;
import com.fenmevia.vo.Schedule;
import com.fenmevia.vo.SearchData;
import com.fenmevia.vo.Transaction;
import com.fenmevia.vo.VoucherDefinition;
import java.util.ArrayList;
import java.util.List;

/*
 * Builds request wrappers for item, offer, voucher, customer, token and lookup calls.
 */
public class RequestBuilder implements APIConstants{
	/**
	 * Held per builder instance and changed only through the setter, so builders that need
	 * different tokens must be separate objects.
	 */
	private String encryptedAuthToken = null;
	
	/**
	 * Builds a product search limited by company id. With a last search time it also sends that
	 * time and the timezone. Without one it sends only the company criterion.
	 */
	public GenericInterface customSearchProductAfterLastSearchDate(String lastSearchDateTime , String timezone) {
		GenericInterface gi = new GenericInterface();
		ItemInterface ii = new ItemInterface();
		gi.setBaseEntityType(ii);
		ItemInterfaceSearchRQ rq = new ItemInterfaceSearchRQ();
		setSecurityData(rq);
		ii.setBaseOperationType(rq);
		
		SearchType searchData = new SearchType();
		
		List<com.fenmevia.ids.vo.ParameterType> additionalDatas = new ArrayList<>();
		searchData.setAdditionalDatas(additionalDatas);
		com.fenmevia.ids.vo.ParameterType pt1 = new com.fenmevia.ids.vo.ParameterType();
		pt1.setParameterName("SEARCH_CRITERIA");
		pt1.setParameterValue("(PRODUCT_COMPANY_ID)");
		additionalDatas.add(pt1);
		
		// Null and "" are treated alike, so an empty time gives the full search rather than a
		// search from an empty date.
		if (lastSearchDateTime != null && !"".equals(lastSearchDateTime)) {
			com.fenmevia.ids.vo.ParameterType pt2 = new com.fenmevia.ids.vo.ParameterType();
			pt2.setParameterName("MERCHANT_ITEM_LAST_SEARCH_DATE_TIME");
			pt2.setParameterValue(lastSearchDateTime);
			additionalDatas.add(pt2);
			
			// TIMEZONE is added only together with the time, and it is added even when timezone is
			// null.
			com.fenmevia.ids.vo.ParameterType pt3 = new com.fenmevia.ids.vo.ParameterType();
			pt3.setParameterName("TIMEZONE");
			pt3.setParameterValue(timezone);
			additionalDatas.add(pt3);
		}

		rq.setSearchData(searchData);
		
		// An empty Item is sent as the single entity-data entry. The list must not be left empty
		// or null here.
		com.fenmevia.ids.vo.Item pe = new com.fenmevia.ids.vo.Item();
		List<BaseEntityData> beds = new ArrayList<BaseEntityData>(1);
		beds.add(pe);
		rq.setBaseEntityDataLists(beds);
				
		return gi;
	}
	
	
	/**
	 * Builds an offer search for one merchant. The status list widens when a last search time is
	 * given.
	 */
	public Interface getSearchOffersByMerchantsAfterLastSearchDate(Integer merchantId , String lastSearchDateTime, String timezone) {
		SearchOfferRQ searchOfferRQ = new SearchOfferRQ();
		setSecurityData(searchOfferRQ);
		
		SearchData searchData = new SearchData();
		
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);
		// Both criteria named here are filled by parameters added below, so renaming either
		// parameter breaks the match with this expression.
		ParameterType pt1 = new ParameterType("SEARCH_CRITERIA", "(OFFER_BY_MERCHANTS) AND (OFFER_STATUS)", null);
		lstAdditionalData.add(pt1);
		
		// A delta search (time present) also asks for DELETED offers. The value is "<ENABLED
		// id>,<DISABLED id>,<APPROVED id>,<DELETED id>". A full search drops the DELETED entry and
		// sends only the first three ids.
		String offerStatusArray = (((lastSearchDateTime != null && !"".equals(lastSearchDateTime)) ? String.valueOf(GlobalConstants.OfferStatus.ENABLED.getOfferStatusId())+","+String.valueOf(GlobalConstants.OfferStatus.DISABLED.getOfferStatusId())+","+String.valueOf(GlobalConstants.OfferStatus.APPROVED.getOfferStatusId())+","+String.valueOf(GlobalConstants.OfferStatus.DELETED.getOfferStatusId()):String.valueOf(GlobalConstants.OfferStatus.ENABLED.getOfferStatusId())+","+String.valueOf(GlobalConstants.OfferStatus.DISABLED.getOfferStatusId())+","+String.valueOf(GlobalConstants.OfferStatus.APPROVED.getOfferStatusId())));
		ParameterType pt2 = new ParameterType("OFFER_STATUS", offerStatusArray, null);
		lstAdditionalData.add(pt2);

		// Uses the same null-or-empty test as the status list above, so the time parameters are
		// sent only when DELETED is in the list.
		if (lastSearchDateTime != null && !"".equals(lastSearchDateTime)) {
			ParameterType pt3 = new ParameterType("OFFER_LAST_SEARCH_DATE_TIME", lastSearchDateTime, null);
			lstAdditionalData.add(pt3);
			
			ParameterType pt4 = new ParameterType("TIMEZONE", timezone, null);
			lstAdditionalData.add(pt4);
		}
		
		
		searchOfferRQ.setSearchData(searchData);
		
		// A single Location carries only the merchant id. Other location fields are left unset.
		com.fenmevia.vo.Location loc = new Location();
		loc.setMerchantId(merchantId);
		List<Location> locations = new ArrayList<Location>();
		locations.add(loc);
		searchOfferRQ.setLocation(locations);
		
		// create offer interface
		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setSearchRQ(searchOfferRQ);
		
		Interface reqInterface = new Interface();
		reqInterface.setOfferInterface(offerInterface);
		
		return reqInterface;
		
	}
	
	/**
	 * Builds a paged product search. LAST_SEARCH_ITEM_ID is sent only when a previous item id is
	 * known, so a null or "" id asks for the first page.
	 */
	public GenericInterface customSearchProductForFixedNumberofItem(String lastSearchItemId) {
		GenericInterface gi = new GenericInterface();
		ItemInterface ii = new ItemInterface();
		gi.setBaseEntityType(ii);
		ItemInterfaceCustomSearchForFixedNumberRecordsRQ rq = new ItemInterfaceCustomSearchForFixedNumberRecordsRQ();
		setSecurityData(rq);
		ii.setBaseOperationType(rq);
		
		SearchType searchData = new SearchType();
		
		List<com.fenmevia.ids.vo.ParameterType> additionalDatas = new ArrayList<>();
		searchData.setAdditionalDatas(additionalDatas);
		com.fenmevia.ids.vo.ParameterType pt1 = new com.fenmevia.ids.vo.ParameterType();
		pt1.setParameterName("SEARCH_CRITERIA");
		pt1.setParameterValue("(PRODUCT_COMPANY_ID)");
		additionalDatas.add(pt1);
		
		if (lastSearchItemId != null && !"".equals(lastSearchItemId)) {
			com.fenmevia.ids.vo.ParameterType pt2 = new com.fenmevia.ids.vo.ParameterType();
			pt2.setParameterName("LAST_SEARCH_ITEM_ID");
			pt2.setParameterValue(lastSearchItemId);
			additionalDatas.add(pt2);
		}

		rq.setSearchData(searchData);
		
		com.fenmevia.ids.vo.Item pe = new com.fenmevia.ids.vo.Item();
		List<com.fenmevia.ids.vo.BaseEntityData> beds = new ArrayList<com.fenmevia.ids.vo.BaseEntityData>(1);
		beds.add(pe);
		rq.setBaseEntityDataLists(beds);
				
		return gi;
	}
	
	/**
	 * Builds a points rule for customer enrollment. isMember and isNonMember are unboxed, so a
	 * null for either throws NullPointerException.
	 */
	public ProgramPointEarned createProgramPointEarnedForNCustomer(Integer enrollCustomerCount, Integer points, List<String> programs
			, Schedule schedule, String ruleFrequency, List<ProgramLocationData> locationData,Boolean isMember,Boolean isNonMember,Integer count) {
		ProgramPointEarned ppe = new ProgramPointEarned();
		
		ProgramPointsCustomerEnrollment program = new ProgramPointsCustomerEnrollment();
		program.setEnrollCustomercount(enrollCustomerCount);
		program.setPoints(points);
		program.setRequestTypes(programs);
		program.setSchedule(schedule);
		program.setRuleFrequency(ruleFrequency);
		program.setProgramLocationData(locationData);
		
		if(isMember){
			program.setMemberTransaction(BooleanType.Y);
		}else{
			program.setMemberTransaction(BooleanType.N);
		}
		if(isNonMember){
			program.setNonMemberTransaction(BooleanType.Y);
		}else{
			program.setNonMemberTransaction(BooleanType.N);
		}
		// A null count leaves the member count unset instead of sending zero.
		if(count != null){
			program.setMemberCountUp(count);
		}
		
		ppe.setProgramPointsCustomerEnrollment(program);
		return ppe;
	}
	
	
	/**
	 * Sends the caller's parameter list and item as the search. No copy is made here, and nulls
	 * are passed through unchanged.
	 */
	public GenericInterface customSearchItems(List<com.fenmevia.ids.vo.ParameterType> searchParameters, com.fenmevia.ids.vo.Item itemCriteria) {
		GenericInterface gi = new GenericInterface();
		ItemInterface ii = new ItemInterface();
		gi.setBaseEntityType(ii);
		ItemInterfaceSearchRQ rq = new ItemInterfaceSearchRQ();
		setSecurityData(rq);
		ii.setBaseOperationType(rq);
		
		SearchType searchData = new SearchType();
		
		List<com.fenmevia.ids.vo.ParameterType> additionalDatas = searchParameters;
		searchData.setAdditionalDatas(additionalDatas);

		rq.setSearchData(searchData);
		
		// itemCriteria is added even when null, so the list always has exactly one entry.
		List<BaseEntityData> beds = new ArrayList<BaseEntityData>(1);
		beds.add(itemCriteria);
		rq.setBaseEntityDataLists(beds);
				
		return gi;
	}
	
	public Interface getVoucherCreateRQ(Integer point, Integer count){
		VoucherCreateRQ createRQ = new VoucherCreateRQ();
		setSecurityData(createRQ);
		createRQ.setCount(count);
		createRQ.setPoint(point);
		
		// Create MerchantInterface
		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setVoucherCreateRQ(createRQ);
		
		Interface reqInterface = new Interface();
		reqInterface.setMerchantInterface(merchantInterface);
		
		
		return reqInterface;
	}
	
	public Interface confirmVoucher(String voucherCode){
		VoucherConfirmRQ confirmRQ = new VoucherConfirmRQ();
		setSecurityData(confirmRQ);
		VoucherDefinition voucherDefinition = new VoucherDefinition();
		voucherDefinition.setVoucherCode(voucherCode);
		confirmRQ.setVoucherDefinition(voucherDefinition);
		// Create MerchantInterface
		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setVoucherConfirmRQ(confirmRQ);
		
		Interface reqInterface = new Interface();
		reqInterface.setMerchantInterface(merchantInterface);
		
		
		return reqInterface;
	}
	
	/**
	 * Each wrapper is cast to BaseEntityData. A wrapper that is not one throws ClassCastException.
	 * A null list throws NullPointerException, and an empty list sends no forms.
	 */
	public GenericInterface bulkFormSubmissionRQ(List<CustomFormWrapperType> customFormWrappers) {
		GenericInterface gi = new GenericInterface();
		CustomFormInterface ci = new CustomFormInterface();
		gi.setBaseEntityType(ci);
		BulkFormSubmissionRQ rq = new BulkFormSubmissionRQ();
		setSecurityData(rq);
		ci.setBaseOperationType(rq);
		
		List<BaseEntityData> beds = new  ArrayList<BaseEntityData>();
		for(CustomFormWrapperType customFormWrapper : customFormWrappers) {
			beds.add((BaseEntityData) customFormWrapper);
		}
		
		rq.setBaseEntityDataLists(beds);
		
		return gi;
	}
	
	/**
	 * The request object is attached before its security data is set. Both calls touch the same
	 * object, so the order does not matter here.
	 */
	public GenericInterface searchTaskDefinition(AsynchTaskDetailsConfig atdc) {
		GenericInterface gi = new GenericInterface();
		ServerConfigInterface sci = new ServerConfigInterface();
		gi.setBaseEntityType(sci);
		AsynchTaskSearchDefinitionSearchRQ rq = new AsynchTaskSearchDefinitionSearchRQ();
		sci.setBaseOperationType(rq);
		setSecurityData(rq);
		List<BaseEntityData> beds = new ArrayList<BaseEntityData>();
		beds.add(atdc);
		rq.setBaseEntityDataLists(beds);
		return gi;
	}
	
	public Interface createCustomerRedeemptionVoucher(String voucherCode, String points, String amount){
		CreateRedemptionVoucherRQ rq = new CreateRedemptionVoucherRQ();
		setSecurityData(rq);
		rq.setVoucherCode(voucherCode);
		rq.setPoints(points);
		rq.setAmount(amount);
		CustomerInterface customerInterface = new CustomerInterface();
		customerInterface.setCreateRedemptionVoucherRQ(rq);
		Interface reqInterface = new Interface();
		reqInterface.setCustomerInterface(customerInterface);
		return reqInterface;
	}
	
	public Interface searchAllRedemptionVouchersOfCustomer(){
		SearchAllRedemptionVoucherRQ rq = new SearchAllRedemptionVoucherRQ();
		setSecurityData(rq);
		CustomerInterface customerInterface = new CustomerInterface();
		customerInterface.setSearchAllRedemptionVoucherRQ(rq);
		Interface reqInterface = new Interface();
		reqInterface.setCustomerInterface(customerInterface);
		return reqInterface;
	}
	
	public Interface deleteRedemptionVouchersOfCustomer(String voucherCode){
		DeleteRedemptionVoucherRQ rq = new DeleteRedemptionVoucherRQ();
		rq.setVoucherCode(voucherCode);
		setSecurityData(rq);
		CustomerInterface customerInterface = new CustomerInterface();
		customerInterface.setDeleteRedemptionVoucherRQ(rq);
		Interface reqInterface = new Interface();
		reqInterface.setCustomerInterface(customerInterface);
		return reqInterface;
	}
	
	public Interface validateRedeemptionVoucher(String voucherCode){
		ValidateRedeemptionVoucherRQ rq = new ValidateRedeemptionVoucherRQ();
		setSecurityData(rq);
		rq.setVoucherCode(voucherCode);
		
		// Create Customer Interface
		CustomerInterface customerInterface = new CustomerInterface();
		customerInterface.setValidateRedeemptionVoucherRQ(rq);
		
		// Create Interface		
		Interface reqInterface = new Interface();
		reqInterface.setCustomerInterface(customerInterface);
		
		return reqInterface;
	}
	
	public Interface validateSecurityBarcode(String barcode){
		ValidateSecurityBarcodeRQ rq = new ValidateSecurityBarcodeRQ();
		setSecurityData(rq);
		rq.setBarcode(barcode);
		
		// Create Customer Interface
		CustomerInterface customerInterface = new CustomerInterface();
		customerInterface.setValidateSecurityBarcodeRQ(rq);
		
		// Create Interface		
		Interface reqInterface = new Interface();
		reqInterface.setCustomerInterface(customerInterface);
		
		return reqInterface;
	}
	
	/**
	 * Code and points are primitive ints, so this request cannot carry an absent value.
	 */
	public Interface modifyCustomerBalancePoint(int customerCode, int points, String actionType){
		ModifyCustomerBalancePointRQ rq = new ModifyCustomerBalancePointRQ();
		setSecurityData(rq);
		rq.setCustomerCode(customerCode);
		rq.setPoints(points);
		rq.setActionType(actionType);
		CustomerInterface ci = new CustomerInterface();
		ci.setModifyCustomerBalancePointRQ(rq);
		Interface reqInterface = new Interface();
		reqInterface.setCustomerInterface(ci);
		return reqInterface;
	}
	
	public Interface rateMerchant(Integer customerCode, Integer merchantId, Double rating, String entityType, Integer entityTypeId){
		RateMerchantRQ rq = new RateMerchantRQ();
		setSecurityData(rq);
		rq.setCustomerCode(customerCode);
		rq.setMerchantId(merchantId);
		rq.setRating(rating);
		rq.setEntityType(entityType);
		rq.setEntityTypeId(entityTypeId);
		CustomerInterface reqInterface = new CustomerInterface();
		reqInterface.setRateMerchantRQ(rq);
		Interface interf = new Interface();
		interf.setCustomerInterface(reqInterface);
		return interf;
	}
	
	/**
	 * productSequenceData is stored as the JSON field unchanged. Nothing here checks that it is
	 * valid JSON.
	 */
	public GenericInterface updateProductSequenceForCompany(String companyId, String productSequenceData) {
		GenericInterface gi = new GenericInterface();
		ServerConfigInterface sci = new ServerConfigInterface();
		gi.setBaseEntityType(sci);
		UpdateProductSequenceRQ rq = new UpdateProductSequenceRQ();
		List<BaseEntityData> beds = new ArrayList<BaseEntityData>();
		ProductSequenceData productSequenceData2 = new ProductSequenceData();
		productSequenceData2.setCompanyId(companyId);
		productSequenceData2.setProductSequenceJSON(productSequenceData);
		beds.add(productSequenceData2);
		rq.setBaseEntityDataLists(beds);
		setSecurityData(rq);
		sci.setBaseOperationType(rq);
		return gi;
	}
	
	public void setEncryptedAuthToken(String encryptedAuthToken) {
		this.encryptedAuthToken = encryptedAuthToken;
	}
	
	public String getEncryptedAuthToken(){
		return this.encryptedAuthToken;
	}

	/**
	 * Wraps all attachments in one form entry under one wrapper. Attachments for different forms
	 * need separate calls.
	 */
	public GenericInterface formAttachmentUploadRQ(List<AttachmentType> attachments, Integer customFormId) {
		GenericInterface gi = new GenericInterface();
		CustomFormInterface ci = new CustomFormInterface();
		gi.setBaseEntityType(ci);
		FormAttachmentUploadRQ rq = new FormAttachmentUploadRQ();
		setSecurityData(rq);
		ci.setBaseOperationType(rq);
		
		List<BaseEntityData> beds = new  ArrayList<BaseEntityData>();
		
		CustomFormWrapperType customFormWrapperType = new CustomFormWrapperType();
		
		List<CustomFormType> customFormDatas = new ArrayList<>();
		CustomFormType customFormType = new CustomFormType();
		customFormType.setAttachments(attachments);
		customFormType.setCustomFormId(customFormId);
		customFormDatas.add(customFormType);
		
	    customFormWrapperType.setCustomFormDatas(customFormDatas);
		
		beds.add((BaseEntityData) customFormWrapperType);
		
		rq.setBaseEntityDataLists(beds);
		
		return gi;
	}

	/**
	 * customerId is stored as the customer code unchanged.
	 */
	public Interface buildBulkVerificationStatusChangeForCustomer(String customerId, String status) {
		BulkVerificationStatusModifyRQ rq = new BulkVerificationStatusModifyRQ();
		setSecurityData(rq);
		rq.setCustomerCode(customerId);
		rq.setVerificationStatus(status);
		CustomerInterface custInterface = new CustomerInterface();
		custInterface.setBulkVerificationStatusModifyRQ(rq);
		Interface reqInterface = new Interface();
		reqInterface.setCustomerInterface(custInterface);
		return reqInterface;
	}
	
	/**
	 * The hardware id is written into the security data read back after setSecurityData. This line
	 * must stay below that call, or it reads the request before its security data is set.
	 */
	public Interface generateOrRefreshLoginToken(Integer employeeId , String hardwareId) {
		GenerateOrRefreshTokenRQ rq = new GenerateOrRefreshTokenRQ();
		setSecurityData(rq);
		rq.getSecurityData().setHardwareId(hardwareId);
		rq.setEmployeeId(employeeId);
		EmployeeInterface empInterface = new EmployeeInterface();
		empInterface.setGenerateOrRefreshTokenRQ(rq);
		Interface reqInterface = new Interface();
		reqInterface.setEmployeeInterface(empInterface);
		return reqInterface;
	}
	
	/**
	 * Uses the same request type as the login token, but sets payload and requestFor in place of a
	 * hardware id.
	 */
	public Interface generateJsonWebToken(Integer employeeId , String payload, String requestFor) {
		GenerateOrRefreshTokenRQ rq = new GenerateOrRefreshTokenRQ();
		setSecurityData(rq);
		rq.setEmployeeId(employeeId);
		rq.setPayload(payload);
		rq.setRequestFor(requestFor);
		EmployeeInterface empInterface = new EmployeeInterface();
		empInterface.setGenerateOrRefreshTokenRQ(rq);
		Interface reqInterface = new Interface();
		reqInterface.setEmployeeInterface(empInterface);
		return reqInterface;
	}
	
	
	/**
	 * Same pattern as the employee token, but for a person and customer pair.
	 */
	public Interface generateOrRefreshTokenForPerson(Integer personId, Integer customerId, String payload, String requestFor) {
		GenerateOrRefreshTokenForPersonRQ rq = new GenerateOrRefreshTokenForPersonRQ();
		setSecurityData(rq);
		rq.setPersonIdId(personId);
		rq.setCustomerId(customerId);
		rq.setPayload(payload);
		rq.setRequestFor(requestFor);	
		PersonInterface perInterface = new PersonInterface();
		perInterface.setGenerateOrRefreshTokenRQ(rq);
		Interface reqInterface = new Interface();
		reqInterface.setPersonInterface(perInterface);
		return reqInterface;
	}
	
	/**
	 * Only the id and status are set on the Transaction. Every other field goes out unset.
	 */
	public Interface getRequestToUpdateTransaction(Integer transactionId, String transactionStatus) {
		Transaction transaction = new Transaction();
		transaction.setTransactionId(transactionId);
		transaction.setTransactionStatus(transactionStatus);
		UpdateRQ rq = new UpdateRQ();
		setSecurityData(rq);
		rq.setTransaction(transaction);
		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setUpdateRQ(rq);
		Interface reqInterface = new Interface();
		reqInterface.setTransactionInterface(transactionInterface);
		return reqInterface;
	}
	/**
	 * Each mapping becomes one entity-data entry, in list order. A null list throws
	 * NullPointerException.
	 */
	public GenericInterface saveLookupMasterCompanyMapping(List<CustomLookupMappings> lookupMapings) {
		GenericInterface gi = new GenericInterface();
		ServerConfigInterface sci = new ServerConfigInterface();
		gi.setBaseEntityType(sci);
		CustomLookupMappingRQ rq = new CustomLookupMappingRQ();
		sci.setBaseOperationType(rq);
		setSecurityData(rq);
		List<BaseEntityData> beds = new ArrayList<BaseEntityData>();
		for(CustomLookupMappings mappings: lookupMapings){
			beds.add(mappings);
		}
		rq.setBaseEntityDataLists(beds);
		return gi;
	}
	/**
	 * Same shape as the mapping save. The explicit cast has no effect because CustomLookupMappings
	 * is already added as BaseEntityData in the method above.
	 */
	public GenericInterface exportLookupMappingMasterData(List<CustomLookupMappings> mappingData){
		GenericInterface gi = new GenericInterface();
		ServerConfigInterface sci = new ServerConfigInterface();
		gi.setBaseEntityType(sci);
		CustomOnlineLookupMasterExportRQ rq = new CustomOnlineLookupMasterExportRQ();
		sci.setBaseOperationType(rq);
		setSecurityData(rq);
		
		List<BaseEntityData> beds = new  ArrayList<BaseEntityData>();
		for(CustomLookupMappings mappings: mappingData){
			beds.add((BaseEntityData) mappings);
		}
		rq.setBaseEntityDataLists(beds);
		return gi;
	}
	/**
	 * The file name and file content travel in one import setting as the single entity-data entry.
	 */
	public GenericInterface importLookupMappingMasterData(String fileName, String file){
		GenericInterface gi = new GenericInterface();
		ServerConfigInterface sci = new ServerConfigInterface();
		gi.setBaseEntityType(sci);
		CustomOnlineLookupMasterImportRQ rq = new CustomOnlineLookupMasterImportRQ();
		sci.setBaseOperationType(rq);
		List<BaseEntityData> beds = new ArrayList<BaseEntityData>();
		CustomLookupImportSetting setting = new CustomLookupImportSetting();
		setting.setFile(file);
		setting.setFileName(fileName);
		beds.add(setting);
		rq.setBaseEntityDataLists(beds);
		return gi;
	}
	/**
	 * Deletion is keyed only by the lookup master id, carried in an otherwise empty mapping
	 * setting.
	 */
	public GenericInterface deleteLookupMasterCompanyMapping(Integer lookupMasterId) {
		GenericInterface gi = new GenericInterface();
		ServerConfigInterface sci = new ServerConfigInterface();
		gi.setBaseEntityType(sci);
		CustomLookupConfigDeleteMappingRQ rq = new CustomLookupConfigDeleteMappingRQ();
		sci.setBaseOperationType(rq);
		List<BaseEntityData> beds = new ArrayList<BaseEntityData>();
		CustomOnlineMappingSetting setting = new CustomOnlineMappingSetting();
		setting.setLookupMstId(lookupMasterId);
		beds.add(setting);
		rq.setBaseEntityDataLists(beds);
		setSecurityData(rq);
		sci.setBaseOperationType(rq);
		return gi;
	}
	
}

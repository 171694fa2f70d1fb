package com.fenmevia.api;
import com.fenmevia.ids.vo.AttachmentType;
import com.fenmevia.ids.vo.BackOfficeFormUpdateRQ;
import com.fenmevia.ids.vo.BaseEntityData;
import com.fenmevia.ids.vo.CommentType;
import com.fenmevia.ids.vo.CustomEmailBrochureRQ;
import com.fenmevia.ids.vo.CustomFieldInterface;
import com.fenmevia.ids.vo.CustomFieldWrapperType;
import com.fenmevia.ids.vo.CustomFormDynamicLookUpRQ;
import com.fenmevia.ids.vo.CustomFormEmailRQ;
import com.fenmevia.ids.vo.CustomFormInterface;
import com.fenmevia.ids.vo.CustomFormInterfaceDeleteCommentRQ;
import com.fenmevia.ids.vo.CustomFormType;
import com.fenmevia.ids.vo.CustomFormWrapperType;
import com.fenmevia.ids.vo.GenericInterface;
import com.fenmevia.ids.vo.ItemInterface;
import com.fenmevia.ids.vo.ItemInterfaceSearchBySkuRQ;
import com.fenmevia.ids.vo.PSGFType;
import com.fenmevia.ids.vo.PSGFValueType;
import com.fenmevia.ids.vo.TranstionType;
import com.fenmevia.request.Interface;
import com.fenmevia.request.ProgramInterface;
import com.fenmevia.request.customer.ChangeCurrentLocationRQ;
import com.fenmevia.request.customer.CustomerInterface;
import com.fenmevia.request.customer.GenerateOTPRQ;
import com.fenmevia.request.data.DataInterface;
import com.fenmevia.request.data.GetReportRQ;
import com.fenmevia.request.merchant.MerchantInterface;
import com.fenmevia.request.merchant.SearchMerchantRQ;
import com.fenmevia.request.program.SearchProgramRQ;
import com.fenmevia.request.program.ShareProgramRQ;
import com.fenmevia.util.DateUtils;
import com.fenmevia.util.StringUtil;
import com.fenmevia.vo.Address;
import com.fenmevia.vo.Company;
import com.fenmevia.vo.Customer;
import com.fenmevia.vo.CustomerData;
import com.fenmevia.vo.CustomerOrMerchantType;
import com.fenmevia.vo.DueNotificationType;
import com.fenmevia.vo.EmailDetails;
import com.fenmevia.vo.FinancialDetails;
import com.fenmevia.vo.LowBalanceAction;
import com.fenmevia.vo.Merchant;
import com.fenmevia.vo.PaginationType;
import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.Person;
import com.fenmevia.vo.PhoneDetails;
import com.fenmevia.vo.ReceiverData;
import com.fenmevia.vo.ReportOutput;
import com.fenmevia.vo.ReportOutputType;
import com.fenmevia.vo.ReportRequestType;
import com.fenmevia.vo.ScheduleType;
import com.fenmevia.vo.SearchData;
import com.fenmevia.vo.TransactionNotifications;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Builds request object trees for the API. None of these methods sends a request.
 */
public class RequestBuilder implements APIConstants {

	private Integer merchantId;

	/**
	 * This method creates the following object.
	 * 			GenericInterface
	 * 				|
	 * 		CustomFormInterface
	 * 				|
	 * 		CustomFormInterfaceDeleteCommentRQ (holding the given forms)
	 * 
	 * @param psgfTypes
	 * @return
	 */
	public GenericInterface deleteCustomFormComment(List<CustomFormWrapperType> psgfTypes) {
		/* GenericInterface */
		GenericInterface gi = new GenericInterface();
		
		/* CustomFormInterface */
		CustomFormInterface cfi = new CustomFormInterface();
		gi.setBaseEntityType(cfi);
		
		/* CustomFormInterfaceDeleteCommentRQ */
		CustomFormInterfaceDeleteCommentRQ cfidcrq = new CustomFormInterfaceDeleteCommentRQ();
		setSecurityData(cfidcrq);
		cfi.setBaseOperationType(cfidcrq);
		
		// The typed list is copied into a List<BaseEntityData> because Java generics do not let a
		// List<CustomFormWrapperType> be passed where a List<BaseEntityData> is expected. Order is
		// kept, an empty list gives an empty request list, and a null list throws
		// NullPointerException.
		List<BaseEntityData> baseEntityDatas = new ArrayList<BaseEntityData>();
		for (CustomFormWrapperType psgfType : psgfTypes) {
			baseEntityDatas.add(psgfType);
		}
		
		cfidcrq.setBaseEntityDataLists(baseEntityDatas);
		
		return gi;
	}
	
	// This method creates the following object.
	//			GenericInterface
	//				|
	//		CustomFormInterface
	//				|
	//		CustomFormDynamicLookUpRQ (holding the given forms)
	public GenericInterface customFormDynamicLookup(List<CustomFormWrapperType> psgfTypes){
		/* GenericInterface */
		GenericInterface gi = new GenericInterface();
		
		/* CustomFormInterface */
		CustomFormInterface cfi = new CustomFormInterface();
		gi.setBaseEntityType(cfi);
		
		/* CustomFormDynamicLookUpRQ */
		CustomFormDynamicLookUpRQ cfdlurq = new CustomFormDynamicLookUpRQ();
		setSecurityData(cfdlurq);
		cfi.setBaseOperationType(cfdlurq);
		
		// Same copy into List<BaseEntityData> as in deleteCustomFormComment, with order kept and
		// null input throwing.
		List<BaseEntityData> baseEntityDatas = new ArrayList<BaseEntityData>();
		for (CustomFormWrapperType psgfType : psgfTypes) {
			baseEntityDatas.add(psgfType);
		}
		
		cfdlurq.setBaseEntityDataLists(baseEntityDatas);
		
		return gi;
	}
	
	/**
	 * Builds GenericInterface, then CustomFormInterface, then BackOfficeFormUpdateRQ holding the
	 * given forms.
	 */
	public GenericInterface backOfficeFormUpdate(List<CustomFormWrapperType> psgfTypes){
		/* GenericInterface */
		GenericInterface gi = new GenericInterface();
		
		/* CustomFormInterface */
		CustomFormInterface cfi = new CustomFormInterface();
		gi.setBaseEntityType(cfi);
		
		/* BackOfficeFormUpdateRQ */
		BackOfficeFormUpdateRQ bofurq = new BackOfficeFormUpdateRQ();
		setSecurityData(bofurq);
		cfi.setBaseOperationType(bofurq);
		
		// Same copy into List<BaseEntityData>, with order kept and null input throwing.
		List<BaseEntityData> baseEntityDatas = new ArrayList<BaseEntityData>();
		for (CustomFormWrapperType psgfType : psgfTypes) {
			baseEntityDatas.add(psgfType);
		}
		
		bofurq.setBaseEntityDataLists(baseEntityDatas);
		
		return gi;
	}

	public CustomFormType createCustomFormType(Integer customProductId, Integer customFormId, List<PSGFType> psgfTypes, String customFormKey) {
		CustomFormType cft = new CustomFormType();
		cft.setCustomProductId(customProductId);
		cft.setCustomFormId(customFormId);
		cft.setCustomFormKey(customFormKey);
		cft.setCustomFormDetails(psgfTypes);
		return cft;
	}
	
	public PSGFType createPSGFType(String psgfKey, List<PSGFValueType> psgfValueTypes) {
		PSGFType psgfType = new PSGFType();
		psgfType.setPsgfKey(psgfKey);
		psgfType.setPsgfValues(psgfValueTypes);
		return psgfType;
	}

    public PSGFValueType createPSGFValueType(String psgfValue, String psgfSetIds) {
        PSGFValueType psgfvt = new PSGFValueType();
        psgfvt.setPsgfValue(psgfValue);
        if (!StringUtil.isNull(psgfSetIds)) {
            // psgfSetIds must hold at least four "_"-separated parts in the order product,
            // section, group, field, for example "1_2_3_4". Fewer parts throw
            // ArrayIndexOutOfBoundsException, and parts after the fourth are ignored.
            String setIds[] = psgfSetIds.split("_");
            psgfvt.setProductSetId(setIds[0]);
            psgfvt.setSectionSetId(setIds[1]);
            psgfvt.setGroupSetId(setIds[2]);
            psgfvt.setFieldSetId(setIds[3]);
        } else {
            // When StringUtil.isNull reports no ids, all four set ids become "0".
            psgfvt.setProductSetId("0");
            psgfvt.setSectionSetId("0");
            psgfvt.setGroupSetId("0");
            psgfvt.setFieldSetId("0");
        }
        return psgfvt;
    }

    public TranstionType createTranstionType(String transName, String commentDetail) {
        TranstionType tt = new TranstionType();
        tt.setName(transName);
        // A CommentType is always attached, even when commentDetail is null.
        CommentType commentType = new CommentType();
        commentType.setComment(commentDetail);
        tt.setCommentDetails(commentType);
        return tt;
    }

    public AttachmentType createAttachmentType(Integer attachmentId, String fileName, String fileData, com.fenmevia.ids.vo.UpdateFlagType attachmentUpdateFlag, String comment) {
        AttachmentType at = new AttachmentType();
        at.setAttachmentId(attachmentId);
        at.setFileName(fileName);
        at.setFileContents(fileData);
        CommentType commentType = new CommentType();
        commentType.setComment(comment);
        at.setCommentDetails(commentType);
        at.setUpdateFlag(attachmentUpdateFlag);
        return at;
    }

    /**
     * Sets only the id and the update flag. File name, contents and comment are left as the
     * AttachmentType constructor leaves them.
     */
    public AttachmentType createAttachmentType(Integer attachmentId, com.fenmevia.ids.vo.UpdateFlagType attachmentUpdateFlag) {
        AttachmentType at = new AttachmentType();
        at.setAttachmentId(attachmentId);
        at.setUpdateFlag(attachmentUpdateFlag);
        return at;
    }
    
    /**
	 * Create a SearchProgramRQ request for all programs of the merchant
	 * 
	 * @return
	 */
	public Interface getSearchAllProgramOfMerchant() {
		SearchProgramRQ searchProgramData = new SearchProgramRQ();
		setSecurityData(searchProgramData);
		SearchData searchData = new SearchData();
		/* Additional Data */
		List<ParameterType> additionalDataList = new ArrayList<ParameterType>();
		// The only search criterion is the merchant-wide program search, so no program filter is
		// sent.
		ParameterType additionDataType = new ParameterType("SEARCH_CRITERIA", "(MERCHANT_ALL_PROGRAM)", null);
		additionalDataList.add(additionDataType);
		searchData.setLstAdditionalData(additionalDataList);

		searchProgramData.setSearchData(searchData);
		ProgramInterface ai = new ProgramInterface();
		ai.setSearchRequest(searchProgramData);

		Interface i = new Interface();
		i.setProgramInterface(ai);
		return i;
	}
	
	/**
	 * @param programCode
	 * @param id
	 * @param customerData
	 * @param lstReceiverDatas
	 * @param memo
	 */
	public Interface shareProgram(String programCode, String id,CustomerData customerData, List<ReceiverData> lstReceiverDatas,String memo){
		ShareProgramRQ shareProgram = new ShareProgramRQ();
		setSecurityData(shareProgram);
		shareProgram.setProgramCode(programCode);
		shareProgram.setProgramId(id);
		shareProgram.setCustomer(customerData);
		shareProgram.setReceiverDatas(lstReceiverDatas);
		shareProgram.setMemo(memo);
		
		ProgramInterface ai = new ProgramInterface();
		ai.setShareProgramRQ(shareProgram);

        Interface i = new Interface();
        i.setProgramInterface(ai);
        return i;
	}
	
	  /**
     * Checks whether the given time falls inside the schedule from startTime to endTime
     * (HH:mm, may span midnight); a time inside the schedule on a day missing from
     * trackingDays gives false.
     * @return boolean
     */
	public static boolean checkTrackingSchedule(String startTime, String endTime, List<Integer> trackingDays, Calendar currentTime ) throws Exception{
		

		Calendar startingTime = Calendar.getInstance();
		Calendar endingTime = Calendar.getInstance();
	
		// Both times are parsed without a date, so they share one base day. Only their order and
		// their distance apart are used, never their calendar day.
		startingTime.setTime(new SimpleDateFormat("HH:mm").parse(startTime));
		endingTime.setTime(new SimpleDateFormat("HH:mm").parse(endTime));

		Calendar tempStartTime = Calendar.getInstance();
		Calendar tempEndTime = Calendar.getInstance();
		
		// currDate keeps just the hour and minute of currentTime, parsed the same way as
		// startingTime and endingTime so the three can be compared on one base day.
		Date currDate = new SimpleDateFormat("HH:mm").parse(DateUtils.getFormattedDateTime(currentTime.getTime(), "HH:mm"));
		Calendar currDateTime = DateUtils.cloneCalendar(currentTime);
		currDateTime = DateUtils.resetToGivenDate(currDateTime, startTime);
		
    	Calendar nextDayDate = Calendar.getInstance();
  
    	
    	// Midnight on the same base day as currDate, used as a bound when the current time is
    	// between midnight and the opening time.
    	nextDayDate.setTime(new SimpleDateFormat("HH:mm").parse("00:00"));
    	// A start strictly before the end means the window opens and closes on the same day, so
    	// the window is anchored to currentTime's own date.
    	if(startingTime.before(endingTime) )
    	{
    		tempStartTime = currDateTime;
		}
    	else
		{
			Calendar changeDate = DateUtils.cloneCalendar(currentTime);
			changeDate = DateUtils.resetToGivenDate(changeDate, startTime);
			
			// Before the start time on an overnight window, the window that could still be open
			// began the previous day. For example, with 22:00 to 06:00 and a current time of
			// 02:00, changeDate moves back one day.
			if(currDate.before(startingTime.getTime()))
				changeDate.add(Calendar.DATE, -1);
			
			Calendar currOpenTime = Calendar.getInstance();
			Calendar currCloseTime = Calendar.getInstance();
			
			currOpenTime.setTime(changeDate.getTime());
			currCloseTime.setTime(changeDate.getTime());
			// The span between the two "HH:mm" times is under one day, at most 86,400,000 ms. That
			// fits in an int, so intValue() cannot overflow here.
			currCloseTime.add(Calendar.MILLISECOND, DateUtils.getDifference(startingTime.getTime(), endingTime.getTime()).intValue());
    		if(DateUtils.isBetweenDates(currDate, currCloseTime.getTime(), currOpenTime.getTime()))
    		{
    			tempStartTime.setTime(DateUtils.resetToGivenDate(currentTime, startTime).getTime());
    		}
    		else if(DateUtils.isBetweenDates(currDate, nextDayDate.getTime(), currOpenTime.getTime()))
			{
    			if(DateUtils.isBetweenDates(currDate, nextDayDate.getTime(), currCloseTime.getTime()))
    				tempStartTime.setTime(currOpenTime.getTime());
    			else
    				tempStartTime.setTime(DateUtils.resetToGivenDate(DateUtils.cloneCalendar(currentTime), startTime).getTime());
			}
    		else
    			tempStartTime.setTime(DateUtils.resetToGivenDate(DateUtils.cloneCalendar(currentTime), startTime).getTime());
		}
	
		// The window end is always tempStartTime plus the same start-to-end span. Changing how
		// tempStartTime is chosen therefore moves the whole window.
		tempEndTime.setTime(tempStartTime.getTime());
		tempEndTime.add(Calendar.MILLISECOND, DateUtils.getDifference(startingTime.getTime(), endingTime.getTime()).intValue());
		
		boolean isBetween = DateUtils.isBetweenDates(currentTime.getTime() , tempStartTime.getTime(),tempEndTime.getTime());

		// The weekday tested is the day tempStartTime falls on, not currentTime's day. For a
		// window that crosses midnight, that can be the day the window opened. trackingDays holds
		// Calendar.DAY_OF_WEEK values, 1 for Sunday to 7 for Saturday. It is read only when
		// isBetween is true, so it is never touched when the time is outside the window.
		if(isBetween  && !trackingDays.contains(tempStartTime.get(Calendar.DAY_OF_WEEK)))
			return false;
		return isBetween;
	}
	
	public Interface getReportRequest(String reportCode, String reportTitle, String reportFormat
			, GetReportRQ.UserContext userContext, ScheduleType schedule, GetReportRQ.ReportTarget target, String reportTemplateFileName,        
        String requestName, String requestDescription, String query, List<ParameterType> parameters,  
        String reportOutputFormat, String outputReportName, String outputReportPath, String outputOption, String graphType, String executeImmediate) {


		ReportRequestType reportRequest = new ReportRequestType(requestName, requestDescription, query, parameters, new ReportOutput(reportOutputFormat, new ReportOutputType(outputReportName, outputReportPath, outputOption)));
		reportRequest.setPivotSource(graphType);
		GetReportRQ getReportRQ = new GetReportRQ(reportRequest,reportCode, reportTitle, reportFormat
			,userContext, schedule, target, reportTemplateFileName);							           					
		getReportRQ.setExecuteImmidiately(executeImmediate);
		setSecurityData(getReportRQ);
		
		DataInterface dataInterface  = new DataInterface();
		dataInterface.setGetReportRQ(getReportRQ);
		
		Interface i = new Interface();
		i.setDataInterface(dataInterface);
		
		return i;

	}
	
	
	/**
	 * This method creates the following object.
	 * 			GenericInterface
	 * 				|
	 * 		CustomFormInterface
	 * 				|
	 * 		CustomFormEmailRQ (holding the given forms)
	 * 
	 * @param psgfTypes
	 * @return
	 */
	public GenericInterface emailForm(List<CustomFormWrapperType> psgfTypes) {
		/* GenericInterface */
		GenericInterface gi = new GenericInterface();
		
		/* CustomFormInterface */
		CustomFormInterface cfi = new CustomFormInterface();
		gi.setBaseEntityType(cfi);
		
		/* CustomFormEmailRQ */
		CustomFormEmailRQ cferq = new CustomFormEmailRQ();
		setSecurityData(cferq);
		cfi.setBaseOperationType(cferq);
		
		// Same copy into List<BaseEntityData>, with order kept and null input throwing.
		List<BaseEntityData> baseEntityDatas = new ArrayList<BaseEntityData>();
		for (CustomFormWrapperType psgfType : psgfTypes) {
			baseEntityDatas.add(psgfType);
		}
		
		cferq.setBaseEntityDataLists(baseEntityDatas);
		
		return gi;
	}
	
	/**
	 * This method creates the following object.
	 * 			GenericInterface
	 * 				|
	 * 		CustomFieldInterface
	 * 				|
	 * 		CustomEmailBrochureRQ (holding the given fields)
	 *  
	 * @param cftList
	 * @return
	 */
	public GenericInterface emailBrochure(List<CustomFieldWrapperType> cftList) {
		/* GenericInterface */
		GenericInterface gi = new GenericInterface();
		
		/* CustomFieldInterface */
		CustomFieldInterface cfi = new CustomFieldInterface();
		gi.setBaseEntityType(cfi);
		
		/* CustomEmailBrochureRQ */
		CustomEmailBrochureRQ cebrq = new CustomEmailBrochureRQ();
		setSecurityData(cebrq);
		cfi.setBaseOperationType(cebrq);
		
		// The fields are copied into List<BaseEntityData> for the same generics reason, and a null
		// cftList throws.
		List<BaseEntityData> baseEntityDatas = new ArrayList<BaseEntityData>();
		for (CustomFieldWrapperType cft : cftList) {
			baseEntityDatas.add(cft);
		}
		
		cebrq.setBaseEntityDataLists(baseEntityDatas);
		
		return gi;
	}
	
	/**
	 * This method creates the following object.
	 * 			GenericInterface
	 * 				|
	 * 		ItemInterface
	 * 				|
	 * 		ItemInterfaceSearchBySkuRQ (holding the given items)
	 * 
	 * @param items
	 * @return
	 */
	public GenericInterface searchItemBySku(List<com.fenmevia.ids.vo.Item> items) {
		/* GenericInterface */
		GenericInterface gi = new GenericInterface();
		
		/* ItemInterface */
		ItemInterface ii = new ItemInterface();
		gi.setBaseEntityType(ii);
		
		/* ItemInterfaceSearchBySkuRQ */
		ItemInterfaceSearchBySkuRQ iisbsku = new ItemInterfaceSearchBySkuRQ();
		setSecurityData(iisbsku);
		ii.setBaseOperationType(iisbsku);
		
		// The items are copied into List<BaseEntityData> for the same generics reason, and a null
		// items list throws.
		List<BaseEntityData> baseEntityDatas = new ArrayList<BaseEntityData>();
		for (com.fenmevia.ids.vo.Item item : items) {
			baseEntityDatas.add(item);
		}
		
		iisbsku.setBaseEntityDataLists(baseEntityDatas);
		
		return gi;
	}
	
	/**
	 * Create a SearchMerchantRQ request
	 */
	public Interface getSearchByMerchantEmailPhoneDBARequestForMerchantAsCompany(String emailId, String phoneNumber,String dba) {
		SearchMerchantRQ searchData = new SearchMerchantRQ();
		setSecurityData(searchData);
		
		Company companyType = new Company("dumy", null, null);
		// Add Emails
		if (!StringUtil.isNull(emailId) && !"".equals(emailId.trim())) {
			EmailDetails email = new EmailDetails();
			email.setEmail(emailId);
			email.setPrimary("Y");
			List<EmailDetails> emails = new ArrayList<EmailDetails>();
			emails.add(email);
			companyType.setEmailDetails(emails);
		}
		
		// If provided add phone
		if (!StringUtil.isNull(phoneNumber) && !"".equals(phoneNumber.trim())) {
			PhoneDetails phone = new PhoneDetails();
			phone.setNumber(phoneNumber);
			phone.setPrimary("Y");
			List<PhoneDetails> phones = new ArrayList<PhoneDetails>();
			phones.add(phone);
			companyType.setPhoneDetails(phones);
		}
		
		CustomerOrMerchantType customerType = new CustomerOrMerchantType(null, companyType);
		// The search is scoped by this builder's merchantId field.
		Merchant merchantType = new Merchant(customerType, merchantId, null, null, null, null);
		//set dba
		if (!StringUtil.isNull(dba) && !"".equals(dba.trim())) {
			merchantType.setDba(dba);
		}
		SearchData searchDataType = new SearchData();
		
		// Additional Data
		List<ParameterType> additionalDataList = new ArrayList<ParameterType>();
		searchDataType.setLstAdditionalData(additionalDataList);
		ParameterType additionDataType = new ParameterType("SEARCH_CRITERIA", "(MERCHANT_EMAIL) OR (MERCHANT_PHONE) OR (MERCHANT_DBA)", null);
		additionalDataList.add(additionDataType);
				
		searchData.setMerchant(merchantType);
		searchData.setSearchData(searchDataType);
		
		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setSearchRQ(searchData);
		
		Interface i = new Interface();
		i.setMerchantInterface(merchantInterface);
		return i;
	}
	
	/**
	 * Add other account to customer financial details 
	 * @param customer
	 * @param institution
	 * @param accountType
	 * @param accountHolder
	 * @param country
	 * @param accountNumber
	 * @param currency
	 * @param accountNickName
	 * @param routingNumber
	 * @param groupIds
	 * @param transactionNotifications
	 * @param lowBalanceAction
	 * @param khataCreditLimit
	 * @param notificationType
	 */
	public void addOtherAccount(Customer customer, String institution, String accountType, String accountHolder, String country, Integer accountNumber, String currency, String accountNickName, Integer routingNumber, List<Integer> groupIds, List<TransactionNotifications> transactionNotifications, LowBalanceAction lowBalanceAction, Double khataCreditLimit, String notificationType) {

		FinancialDetails fi = createOtherAccount(institution, accountType, accountHolder, country, accountNumber, currency, accountNickName, routingNumber);
		fi.getOtherAccount().setGroupIds(groupIds);
		fi.getOtherAccount().setTransactionNotifications(transactionNotifications);
		fi.getOtherAccount().setLowBalanceAction(lowBalanceAction);
		fi.getOtherAccount().setKhataCreditLimit(khataCreditLimit);
		// The due notification is attached only for a non-empty notificationType. A
		// whitespace-only value still counts as present.
		if(notificationType != null && !"".equals(notificationType)) {
			DueNotificationType dueNotificationType = new DueNotificationType();
			dueNotificationType.setNotificationFrequency(notificationType);
			fi.getOtherAccount().setNotificationType(dueNotificationType);
		}

		// The list is created and attached to the customer before the add, so the new account
		// always ends up on the customer. Accounts are appended, and repeated calls add
		// duplicates.
		List<FinancialDetails> finacialDetails = customer.getFinancialDetails();
		if (finacialDetails == null) {
			finacialDetails = new ArrayList<FinancialDetails>();
			customer.setFinancialDetails(finacialDetails);
		}
		
		finacialDetails.add(fi);
	}
	
	public Interface getReportRequest(
			String reportCode, String reportTitle, String reportFormat
			, List<ParameterType> parameters,  String reportOutputFormat,
			PaginationType paginationData) {
		// The report output flags here are fixed, and only the output format comes from the
		// caller.
		ReportRequestType reportRequest = new ReportRequestType(reportCode, reportTitle, reportFormat,
        		parameters, new ReportOutput("N", new ReportOutputType("Y", reportOutputFormat)));
		
		GetReportRQ getReportRQ = new GetReportRQ(reportRequest);
		getReportRQ.setPagingData(paginationData);
		
		setSecurityData(getReportRQ);

		DataInterface dataInterface  = new DataInterface();
		dataInterface.setGetReportRQ(getReportRQ);
		
		Interface i = new Interface();
		i.setDataInterface(dataInterface);
		
		return i;
		
	}
	
	
	
	/**
	 * Create ChangeCurrentLocationRQ request
	 * 
	 * @param customerCode
	 * @param address
	 * @return
	 */
	public Interface getChangeCurrentLocationRequest(String customerCode, Address address) {
		Customer customer = createCustomerTemplate();
		customer.setCustomerCode(customerCode);
		ChangeCurrentLocationRQ changeCurrentLocationRQ = new ChangeCurrentLocationRQ(customer, address);
		setSecurityData(changeCurrentLocationRQ);
		changeCurrentLocationRQ.setCustomer(customer);
		Interface i = new Interface();
		CustomerInterface customerInterface = new CustomerInterface();
		customerInterface.setChangeCurrentLocationRQ(changeCurrentLocationRQ);
		i.setCustomerInterface(customerInterface);
		return i;
	}	
	
	// Aadhaar OTP request without phone number
	public Interface buildGenerateOTPRequest(String uid, String customerCode) {
		// Uses "AADHAR" as optFor with no phone, so only the uid and customer code can put the
		// customer on the request.
		return buildGenerateOTPRequest( uid,  customerCode, "AADHAR", null);
	}
	
	public Interface buildGenerateOTPRequest(String uid, String customerCode,String optFor,String phoneNumber) {
		Customer customer = createCustomerTemplate();

		if (customerCode != null) {
			customer.setCustomerCode(customerCode);
		}
		//add phone details
		if(phoneNumber != null && !"".equals(phoneNumber.trim())) {
			Person person = new Person();
			List<PhoneDetails> phoneList = new ArrayList<PhoneDetails> ();
			PhoneDetails phone = new PhoneDetails();
			phone.setNumber(phoneNumber);
			phoneList.add(phone);
			person.setPhoneDetails(phoneList);
			CustomerOrMerchantType customerOrMerchantType =new CustomerOrMerchantType();
			customerOrMerchantType.setPerson(person);
			customer.setCustomerType(customerOrMerchantType);
		}
		GenerateOTPRQ rq = new GenerateOTPRQ();
		setSecurityData(rq);

		// The UID is added after the phone branch on purpose. That branch replaces the customer
		// type, so the identification lands on the person that now carries the phone number.
		if (uid != null) {
			// add aadhaar number
			addUIDIdentification(customer.getCustomerType().getPerson(), uid, null, "IND");
		}
		
		// customer and optFor are set only if uid, customer code or a non-empty phone is given
		if( uid != null || customerCode != null || (phoneNumber != null && !"".equals(phoneNumber.trim()))) {
			rq.setCustomer(customer);
			rq.setOptFor(optFor);
		}

		Interface i = new Interface();
		CustomerInterface customerInterface = new CustomerInterface();
		customerInterface.setGenerateOTPRQ(rq);
		i.setCustomerInterface(customerInterface);
		return i;
	}
	
	public Interface buildGenerateOTPRequest(String uid, String customerCode,String optFor,String phoneNumber, String customerLocale,List< ParameterType> additionalData) {
		Customer customer = createCustomerTemplate();

		if (customerCode != null) {
			customer.setCustomerCode(customerCode);
		}
		//add phone details
		if(phoneNumber != null && !"".equals(phoneNumber.trim())) {
			Person person = new Person();
			List<PhoneDetails> phoneList = new ArrayList<PhoneDetails> ();
			PhoneDetails phone = new PhoneDetails();
			phone.setNumber(phoneNumber);
			phoneList.add(phone);
			person.setPhoneDetails(phoneList);
			CustomerOrMerchantType customerOrMerchantType =new CustomerOrMerchantType();
			customerOrMerchantType.setPerson(person);
			customer.setCustomerType(customerOrMerchantType);
		}
		GenerateOTPRQ rq = new GenerateOTPRQ();
		setSecurityData(rq);

		if (uid != null) {
			// add aadhaar number
			addUIDIdentification(customer.getCustomerType().getPerson(), uid, null, "IND");
		}
		
		// customer and optFor are set only if uid, customer code or a non-empty phone is given
		if( uid != null || customerCode != null || (phoneNumber != null && !"".equals(phoneNumber.trim()))) {
			rq.setCustomer(customer);
			rq.setOptFor(optFor);
		}
		
		// Non-null additionalData attaches the customer and optFor even when no uid, code or phone
		// was given. customerLocale is set in every case.
		if( additionalData != null ) {
			rq.setAdditionalData(additionalData);
			rq.setOptFor(optFor);
			rq.setCustomer(customer);
		}
		rq.setCustomerLocale(customerLocale);

		Interface i = new Interface();
		CustomerInterface customerInterface = new CustomerInterface();
		customerInterface.setGenerateOTPRQ(rq);
		i.setCustomerInterface(customerInterface);
		return i;
	}
	
	public Interface buildGenerateOTPRequestEmail(String uid, String customerCode,String optFor,String phoneNumber,String customerLocale,List< ParameterType> additionalData, String email) {
		Customer customer = createCustomerTemplate();

		if (customerCode != null) {
			customer.setCustomerCode(customerCode);
		}
		//add email details
		if(email != null && !"".equals(email.trim())) {
			Person person = new Person();
			List<EmailDetails> emailList = new ArrayList<EmailDetails> ();
			EmailDetails emailDetails = new EmailDetails();
			emailDetails.setEmail(email);
			emailList.add(emailDetails);
			person.setEmail(emailList);
			CustomerOrMerchantType customerOrMerchantType =new CustomerOrMerchantType();
			customerOrMerchantType.setPerson(person);
			customer.setCustomerType(customerOrMerchantType);
		}
		GenerateOTPRQ rq = new GenerateOTPRQ();
		setSecurityData(rq);

		if (uid != null) {
			// add aadhaar number
			addUIDIdentification(customer.getCustomerType().getPerson(), uid, null, "IND");
		}
		
		// customer and optFor are set only if uid, customer code or a non-empty email is given
		if( uid != null || customerCode != null || (email != null && !"".equals(email.trim()))) {
			rq.setCustomer(customer);
			rq.setOptFor(optFor);
		}
		
		// As in the phone variant, additionalData forces customer and optFor onto the request.
		if( additionalData != null ) {
			rq.setAdditionalData(additionalData);
			rq.setOptFor(optFor);
			rq.setCustomer(customer);
		}
		rq.setCustomerLocale(customerLocale);

		Interface i = new Interface();
		CustomerInterface customerInterface = new CustomerInterface();
		customerInterface.setGenerateOTPRQ(rq);
		i.setCustomerInterface(customerInterface);
		return i;
	}
}

package com.fenmevia.api;
import com.fenmevia.request.Interface;
import com.fenmevia.request.customer.CustomerInterface;
import com.fenmevia.request.customer.SearchCustomerRQ;
import com.fenmevia.request.employee.EmployeeChangePwdRQ;
import com.fenmevia.request.employee.EmployeeInterface;
import com.fenmevia.request.employee.EmployeeLoginRQ;
import com.fenmevia.request.person.ChangePwdRQ;
import com.fenmevia.request.person.ForgotLoginIdRQ;
import com.fenmevia.request.person.ForgotPasswordRQ;
import com.fenmevia.request.person.LoginRQ;
import com.fenmevia.request.person.PersonInterface;
import com.fenmevia.request.transaction.SearchRQ;
import com.fenmevia.request.transaction.TransactionInterface;
import com.fenmevia.util.DateUtils;
import com.fenmevia.vo.BillPayData;
import com.fenmevia.vo.BiometricData;
import com.fenmevia.vo.Customer;
import com.fenmevia.vo.CustomerOrMerchantType;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.Person;
import com.fenmevia.vo.PersonIdentification;
import com.fenmevia.vo.SearchData;
import com.fenmevia.vo.SecretData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * <p>
 * This class can be used to construct the request objects for the API web services.
 * </p>
 *
 */
public class RequestBuilder implements APIConstants {
    private Integer appId;

    private Integer merchantId;

    private Integer customerId;

    private String appPwd;

    private String deviceId;

    private String encryptedAuthToken;

    private String userId;

    private String userPassword;

    private String apiVersion;

    private String clientIpAddress;

    private String userSelectedLanguage;

    private String appCode;

    private String hardwareId;


    private String applicationVersion;





    /**
     * Only the application credentials are set here. The device, merchant and user fields stay
     * null until another constructor sets them.
     */
    public RequestBuilder(Integer appId, String appPwd) {
        this.appId = appId;
        this.appPwd = appPwd;
    }

    /**
     * This is the only field with a setter, so it can change after construction. The request
     * methods shown take their own location merchant id argument rather than reading it.
     */
    private Integer locationMerchantId;

    public Integer getLocationMerchantId() {
        return locationMerchantId;
    }

    public void setLocationMerchantId(Integer locationMerchantId) {
        this.locationMerchantId = locationMerchantId;
    }

    /**
     * <p>
     * Constructor.
     * </p>
     *
     * @param appId       Application ID associated with the client application.
     * @param appPwd      Password associated with the application.
     * @param deviceId   Device ID
     * @param merchantId Merchant ID
     */
    public RequestBuilder(Integer appId, String appPwd, String deviceId, Integer merchantId) {
        this.appId = appId;
        this.appPwd = appPwd;
        this.deviceId = deviceId;
        this.merchantId = merchantId;
    }

    /**
     * <p>
     * Constructor.
     * </p>
     *
     * @param appId      Application ID associated with the client application.
     * @param appPwd     Password associated with the application.
     * @param deviceId   Device ID
     * @param merchantId Merchant ID
     * @param userId     User ID.
     * @param userPwd    User password.
     */
    public RequestBuilder(Integer appId, String appPwd, String deviceId, Integer merchantId, String userId, String userPwd) {
        this.appId = appId;
        this.appPwd = appPwd;
        this.deviceId = deviceId;
        this.merchantId = merchantId;
        this.userId = userId;
        this.userPassword = userPwd;
    }

    /**
     * <p>
     * Constructor.
     * </p>
     *
     * @param appId      Application ID associated with the client application.
     * @param appPwd     Password associated with the application.
     * @param deviceId   Device ID
     * @param merchantId Merchant ID
     * @param userId     User ID.
     * @param userPwd    User password.
     * @param locationMerchantId
     */
    public RequestBuilder(Integer appId, String appPwd, String deviceId, Integer merchantId, String userId, String userPwd, Integer locationMerchantId) {
        this.appId = appId;
        this.appPwd = appPwd;
        this.deviceId = deviceId;
        this.merchantId = merchantId;
        this.userId = userId;
        this.userPassword = userPwd;
        this.locationMerchantId = locationMerchantId;
    }

    /**
     * <p>
     * Constructor.
     * </p>
     *
     * @param appCode    Application code of the calling client.
     * @param appId      Application ID associated with the client application; ignored when null.
     * @param appPwd     Password associated with the application.
     * @param deviceId   Device ID
     * @param merchantId Merchant ID
     * @param userId     User ID.
     * @param userPwd    User password.
     */
    public RequestBuilder(String appCode, Integer appId, String appPwd, String deviceId, Integer merchantId, String userId, String userPwd) {
        // appId is assigned only when it is non-null. A null argument leaves the field at its
        // initial null.
        if(appId!=null) {
            this.appId = appId;
        }
        this.appPwd = appPwd;

        this.deviceId = deviceId;
        this.merchantId = merchantId;
        this.userId = userId;
        this.userPassword = userPwd;
        this.appCode = appCode;
    }


    /**
     * <p>
     * Constructor.
     * </p>
     *
     * @param appId      Application ID associated with the client application.
     * @param deviceId   Device ID
     * @param customerId Customer ID
     * @param userId     User ID.
     * @param userPwd    User password.
     */
    public RequestBuilder(Integer appId, String deviceId, Integer customerId, String userId, String userPwd) {
        // This is the only constructor that sets customerId. It leaves appPwd and merchantId null.
        this.appId = appId;
        this.deviceId = deviceId;
        this.customerId = customerId;
        this.userId = userId;
        this.userPassword = userPwd;
    }

    /**
     * <p>
     * Constructor.
     * </p>
     *
     * @param appCode    Application code of the calling client.
     * @param appId      Application ID associated with the client application.
     * @param appPwd     Password associated with the application.
     * @param deviceId   Device ID
     * @param merchantId Merchant ID
     * @param userId     User ID.
     * @param userPwd    User password.
     * @param hardwareId        The hardware ID of the device.
     */
    public RequestBuilder(String appCode, Integer appId, String appPwd, String deviceId, Integer merchantId, String userId, String userPwd, String hardwareId) {
        this.appCode = appCode;
        this.appId = appId;
        this.appPwd = appPwd;
        this.deviceId = deviceId;
        this.merchantId = merchantId;
        this.userId = userId;
        this.userPassword = userPwd;
        this.hardwareId = hardwareId;
    }

    /**
     * <p>
     * Constructor.
     * </p>
     *
     * @param appCode    Application code of the calling client.
     * @param appId      Application ID associated with the client application.
     * @param appPwd     Password associated with the application.
     * @param deviceId   Device ID
     * @param merchantId Merchant ID
     * @param userId     User ID.
     * @param userPwd    User password.
     * @param flag       Not used.
     * @param applicationVersion Application version
     */
    public RequestBuilder(String appCode, Integer appId, String appPwd, String deviceId, Integer merchantId, String userId, String userPwd, boolean flag, String applicationVersion) {
        // The boolean flag is never read. Without it, this signature would be the same as the
        // constructor that takes a hardwareId, since both would be seven leading parameters
        // followed by a String.
        this.appCode = appCode;
        this.appId = appId;
        this.appPwd = appPwd;
        this.deviceId = deviceId;
        this.merchantId = merchantId;
        this.userId = userId;
        this.userPassword = userPwd;
        this.applicationVersion = applicationVersion;
    }

    /**
     * <p>
     * Creates a request to change password for {@link Person}.
     * </p>
     *
     * @param loginId         Login id of person
     * @param currentPassword Current password.
     * @param newPassword     New password.
     * @return Interface
     */
    public Interface getChangePasswordRequestForPerson(String loginId, String currentPassword, String newPassword) {
        // The person change-password request carries only the login id and the two passwords. No
        // application or location data is added.
        ChangePwdRQ rq = new ChangePwdRQ();
        rq.setLoginId(loginId);
        rq.setPassword(currentPassword);
        rq.setNewPassword(newPassword);
        PersonInterface temp = new PersonInterface();
        temp.setChangePwdRQ(rq);
        Interface out = new Interface();
        out.setPersonInterface(temp);
        return out;
    }

    /**
     * <p>
     * Creates a request to change password for {@link Employee}.
     * </p>
     *
     * @param applicationId
     * @param locationMerchantId Merchant id of employee location
     * @param loginId            Login id of employee
     * @param currentPassword    Current password.
     * @param newPassword        New password.
     * @param applicationCode
     * @param isSaltingRequired
     * @param captchaValue
     * @param reCaptchaValue
     * @param prevRequestId
     * @return Interface
     */
    public Interface getChangePasswordRequestForEmployee(Integer applicationId, Integer locationMerchantId, String loginId, String currentPassword, String newPassword, String applicationCode, String isSaltingRequired, String captchaValue, String reCaptchaValue, String prevRequestId) {
        Location location = new Location(locationMerchantId, null);
        // The location is built from the given merchant id alone, with no device id.
        EmployeeInterface temp = new EmployeeInterface();
        EmployeeChangePwdRQ rq = new EmployeeChangePwdRQ();
        rq.setLocation(location);
        rq.setLoginId(loginId);
        rq.setPassword(currentPassword);
        rq.setNewPassword(newPassword);
        // The application id and location merchant id both come from the parameters, not from the
        // builder's fields.
        rq.setApplicationId(applicationId);
        rq.setApplicationCode(applicationCode);
        rq.setIsSaltingRequired(isSaltingRequired);
        rq.setPrevRequestId(prevRequestId);
        rq.setCaptchaValue(captchaValue);
        rq.setReCaptchaValue(reCaptchaValue);
        temp.setChangePwdRQ(rq);
        Interface out = new Interface();
        out.setEmployeeInterface(temp);
        return out;
    }

    /**
     * <p>
     * Creates a request to login a {@link Person}.
     * </p>
     *
     * @param loginId        Login id of person
     * @param password       Password.
     * @param biometricData  biometric data of person, used when password is null
     * @param hardwareId     hardware id of device
     * @param locationMerchantId Could be null
     * @return Interface
     */
    public Interface getLoginRequestForPerson(String loginId, String password, BiometricData biometricData, String hardwareId, Integer locationMerchantId) {
        LoginRQ rq = new LoginRQ();
        if (locationMerchantId != null) {
            Location location = new Location();
            location.setMerchantId(locationMerchantId);
            rq.setLocation(location);
        }

        rq.setLoginId(loginId);
        // Only one credential is sent. A non-null password, even an empty one, wins and the
        // biometric data is dropped. The biometric data is used only when the password is null.
        if (password != null)
            rq.setPassword(password);
        else
            rq.setBiometricData(biometricData);

        // The builder's appCode goes into this login only when it is exactly "CUX", matched
        // case-sensitively. Any other code, including null, leaves the application code unset.
        if ("CUX".equals(appCode)) {
            rq.setApplicationCode(appCode);
        }

        // A blank or whitespace-only hardwareId sends neither the hardware id nor a registration
        // flag. A non-blank one always asks for device registration with "Y".
        if (StringUtils.isNotBlank(hardwareId)) {
            rq.setHardwareId(hardwareId);
            rq.setRegisterDevice("Y");
        }

        PersonInterface temp = new PersonInterface();

        temp.setLoginRQ(rq);

        Interface out = new Interface();
        out.setPersonInterface(temp);

        return out;
    }

    /**
     * <p>
     * Creates a request to login a {@link Person}.
     * </p>
     *
     * @param loginId             Login id of person
     * @param password            Password.
     * @param applicationVersion  Application version
     * @param hardwareId          Hardware Id of the device
     * @param secretData          Secret data of device
     * @param isRegisterDeviceAlso Register the device id for the customer or not
     * @param localeString        User selected language
     * @param locationMerchantId  Could be null
     * @return Interface
     */
    public Interface getLoginRequestForPerson(String loginId, String password, String applicationVersion, String hardwareId, SecretData secretData, String isRegisterDeviceAlso, String localeString, Integer locationMerchantId) {
        LoginRQ rq = new LoginRQ();
        // A location is attached only for a non-null merchant id. The builder's own
        // locationMerchantId field is not consulted here.
        if (locationMerchantId != null) {
            Location location = new Location();
            location.setMerchantId(locationMerchantId);
            rq.setLocation(location);
        }

        rq.setLoginId(loginId);
        rq.setPassword(password);
        // This login always copies the builder's appCode, null included. The other person login
        // sends it only for "CUX".
        rq.setApplicationCode(appCode);
        rq.setHardwareId(hardwareId);
        rq.setApplicationVersion(applicationVersion);
        rq.setSecretData(secretData);
        rq.setRegisterDevice(isRegisterDeviceAlso);
        rq.setLocaleString(localeString);

        PersonInterface temp = new PersonInterface();

        temp.setLoginRQ(rq);

        Interface out = new Interface();
        out.setPersonInterface(temp);

        return out;
    }

    /**
     * <p>
     * Creates a request to login a {@link Employee}.
     * </p>
     *
     * @param locationMerchantId        Could be null
     * @param applicationVersion  Application version
     * @param locationDeviceId          Could be null
     * @param loginId             Login id of employee
     * @param password            Password.
     * @param hardwareId          hardware id of device
     * @param localeString        User's locale
     * @param secretData          Secret data of device
     * @param isRegisterDeviceAlso Register the device id or not
     * @return Interface
     */
    public Interface getLoginRequestForEmployee(Integer locationMerchantId, String locationDeviceId, String loginId, String password, String applicationVersion, String hardwareId, SecretData secretData, String isRegisterDeviceAlso, String localeString) {
        EmployeeLoginRQ rq = new EmployeeLoginRQ();
        // A location is attached when either part is present, so its merchant id or device id may
        // still be null. When both are null, no location is sent at all.
        if (locationMerchantId != null || locationDeviceId != null) {
            Location location = new Location();
            location.setMerchantId(locationMerchantId);
            location.setDeviceId(locationDeviceId);
            rq.setLocation(location);
        }
        rq.setLoginId(loginId);
        rq.setPassword(password);
        // The application id comes from the builder's appId. In the employee password change it is
        // taken from a parameter instead.
        rq.setApplicationId(appId);
        rq.setApplicationCode(appCode);
        rq.setHardwareId(hardwareId);
        rq.setApplicationVersion(applicationVersion);
        rq.setLocaleString(localeString);
        rq.setSecretData(secretData);
        rq.setRegisterDevice(isRegisterDeviceAlso);

        EmployeeInterface temp = new EmployeeInterface();

        temp.setLoginRQ(rq);

        Interface out = new Interface();
        out.setEmployeeInterface(temp);

        return out;
    }


    /**
     * <p>
     * Creates a request to login a {@link Employee}.
     * </p>
     *
     * @param locationMerchantId        Could be null
     * @param applicationVersion  Application version
     * @param locationDeviceId          Could be null
     * @param loginId             Login id of employee
     * @param password            Password.
     * @param hardwareId          hardware id of device
     * @param localeString        User's locale
     * @param secretData          Secret data of device
     * @param isRegisterDeviceAlso Register the device id or not
     * @param captchaValue
     * @param reCaptchaValue
     * @param prevRequestId
     * @param otpValue
     * @param otpAttemptCount
     * @param validateOtp
     * @param requestSource
     * @return Interface
     */
    public Interface getLoginRequestForEmployee(Integer locationMerchantId, String locationDeviceId, String loginId, String password, String applicationVersion, String hardwareId, SecretData secretData, String isRegisterDeviceAlso, String captchaValue, String reCaptchaValue, String localeString, String prevRequestId, String otpValue, Integer otpAttemptCount, String validateOtp, String requestSource) {
        EmployeeLoginRQ rq = new EmployeeLoginRQ();
        if (locationMerchantId != null || locationDeviceId != null) {
            Location location = new Location();
            location.setMerchantId(locationMerchantId);
            location.setDeviceId(locationDeviceId);
            rq.setLocation(location);
        }
        rq.setLoginId(loginId);
        rq.setPassword(password);
        rq.setApplicationId(appId);
        rq.setApplicationCode(appCode);
        rq.setRequestSource(requestSource);
        rq.setHardwareId(hardwareId);
        rq.setApplicationVersion(applicationVersion);
        rq.setLocaleString(localeString);
        rq.setSecretData(secretData);
        rq.setRegisterDevice(isRegisterDeviceAlso);
        rq.setCaptchaValue(captchaValue);
        rq.setReCaptchaValue(reCaptchaValue);
        rq.setPrevRequestId(prevRequestId);
        rq.setOtpValue(otpValue);
        rq.setOtpAttemptCount(otpAttemptCount);
        rq.setValidateOtp(validateOtp);

        EmployeeInterface temp = new EmployeeInterface();

        temp.setLoginRQ(rq);

        Interface out = new Interface();
        out.setEmployeeInterface(temp);

        return out;
    }

    /**
     * <p>
     * Creates a request to login a {@link Employee} with biometric data.
     * </p>
     *
     * @param locationMerchantId        Could be null
     * @param applicationVersion  Application version
     * @param locationDeviceId          Could be null
     * @param loginId             Login id of employee
     * @param password            Password.
     * @param hardwareId          hardware id of device
     * @param localeString        User's locale
     * @param secretData          Secret data of device
     * @param isRegisterDeviceAlso Register the device id or not
     * @param captchaValue
     * @param prevRequestId
     * @param otpValue
     * @param otpAttemptCount
     * @param validateOtp
     * @param employeeBiometricData
     * @param requestSource
     * @return Interface
     */
    public Interface getBiometricLoginRequestForEmployee(Integer locationMerchantId, String locationDeviceId, String loginId, String password, String applicationVersion, String hardwareId, SecretData secretData, String isRegisterDeviceAlso, String captchaValue, String localeString, String prevRequestId, String otpValue, Integer otpAttemptCount, String validateOtp, BiometricData employeeBiometricData,String requestSource) {
        EmployeeLoginRQ rq = new EmployeeLoginRQ();
        if (locationMerchantId != null || locationDeviceId != null) {
            Location location = new Location();
            location.setMerchantId(locationMerchantId);
            location.setDeviceId(locationDeviceId);
            rq.setLocation(location);
        }
        rq.setLoginId(loginId);
        // Unlike the person login, this request carries both the biometric data and the password,
        // even when both are non-null.
        rq.setBiometricData(employeeBiometricData);
        rq.setPassword(password);
        rq.setApplicationId(appId);
        rq.setApplicationCode(appCode);
        rq.setRequestSource(requestSource);
        rq.setHardwareId(hardwareId);
        rq.setApplicationVersion(applicationVersion);
        rq.setLocaleString(localeString);
        rq.setSecretData(secretData);
        rq.setRegisterDevice(isRegisterDeviceAlso);
        rq.setCaptchaValue(captchaValue);
        rq.setPrevRequestId(prevRequestId);
        rq.setOtpValue(otpValue);
        rq.setOtpAttemptCount(otpAttemptCount);
        rq.setValidateOtp(validateOtp);

        EmployeeInterface temp = new EmployeeInterface();

        temp.setLoginRQ(rq);

        Interface out = new Interface();
        out.setEmployeeInterface(temp);

        return out;
    }

    /**
     * <p>
     * Creates a request to trigger forgot password for {@link Person}.
     * </p>
     *
     * @param loginId        Login id of person
     * @param secretQuestion Secret question of the person entered in the account
     * @param secretAnswer   Secret answer of the person entered in the account
     * @return Interface
     */
    public Interface getForgotPasswordRequestForPerson(String loginId, String secretQuestion, String secretAnswer) {
        ForgotPasswordRQ rq = new ForgotPasswordRQ();
        rq.setLoginId(loginId);
        rq.setSecretQuestion(secretQuestion);
        rq.setSecretAnswer(secretAnswer);
        PersonInterface temp = new PersonInterface();
        temp.setForgotPasswordRQ(rq);
        Interface out = new Interface();
        out.setPersonInterface(temp);
        return out;
    }

    /**
     * <p>
     * Creates a request to trigger forgot loginId for {@link Person}.
     * </p>
     *
     * @param loginId Login id of the person
     * @param phoneNo Phone Number
     * @return Interface
     */
    public Interface getForgotLoginRequestForPerson(String loginId, String phoneNo) {
        // Only the login id and a phone number with no type are filled in, so the lookup is keyed
        // on that pair.
        Person p = createPerson(loginId, null, null, null, null, null, null);
        addPhone(p, null, phoneNo, null, null, null);
        ForgotLoginIdRQ rq = new ForgotLoginIdRQ();
        rq.setPerson(p);
        PersonInterface temp = new PersonInterface();
        temp.setForgotLoginIdRQ(rq);
        Interface out = new Interface();
        out.setPersonInterface(temp);
        return out;
    }

    /**
     * <p>
     * Creates a request to search {@link Customer} as {@link Person}.
     * </p>
     *
     * @param customerId CustomerId of Customer which we need to search
     * @return Interface
     */
    public Interface getSearchByCustomerIdRequestForCustomerAsPerson(Integer customerId) {
        SearchCustomerRQ rq = new SearchCustomerRQ();
        setSecurityData(rq);
        Customer cust = createCustomerTemplate();
        // String.valueOf on a null Integer resolves to the Object overload and yields the text
        // "null", which is then sent as the customer code.
        cust.setCustomerCode(String.valueOf(customerId));
        SearchData criteria = new SearchData();
        List<ParameterType> lstParameterTypes = new ArrayList<ParameterType>();
        criteria.setLstAdditionalData(lstParameterTypes);
        // Exactly one SEARCH_CRITERIA entry is added, naming the customer id as the only key for
        // this search.
        lstParameterTypes.add(new ParameterType("SEARCH_CRITERIA", "(CUSTOMER_ID)", null));
        rq.setCustomer(cust);
        rq.setSearchData(criteria);
        CustomerInterface temp = new CustomerInterface();
        temp.setSearchRequest(rq);
        Interface out = new Interface();
        out.setCustomerInterface(temp);
        return out;
    }


    public Interface getSearchByCustomerIdRequestForCustomerAsPerson(Integer customerId, String customerEmail) {
        SearchCustomerRQ rq = new SearchCustomerRQ();
        setSecurityData(rq);
        Customer cust = createCustomerTemplate();
        cust.setCustomerCode(String.valueOf(customerId));
        SearchData criteria = new SearchData();
        List<ParameterType> lstParameterTypes = new ArrayList<ParameterType>();
        criteria.setLstAdditionalData(lstParameterTypes);
        lstParameterTypes.add(new ParameterType("SEARCH_CRITERIA", "(CUSTOMER_ID)", null));
        rq.setCustomer(cust);
        rq.setSearchData(criteria);
        CustomerInterface temp = new CustomerInterface();
        temp.setSearchRequest(rq);
        Interface out = new Interface();
        out.setCustomerInterface(temp);
        return out;
    }


    /**
     * <p>
     * Creates a request to search {@link Customer} as {@link Person} by customer id {@link PersonIdentification}, Phone,
     * Email Address or by company customer id.
     * </p>
     *
     * @param searchCriteria It can be UID, Email, Phone and Company id
     * @param externalValue  Value of external id to search for {@link PersonIdentification},Phone,Email,CompanyId
     * @return Interface
     */
    public Interface getSearchByExternalCustomerIdRequestForCustomerAsPerson(String searchCriteria, String externalValue) {
        SearchCustomerRQ rq = new SearchCustomerRQ();
        setSecurityData(rq);
        Customer cust = createCustomerTemplate();
        Person p = new Person();
        SearchData criteria = new SearchData();
        List<ParameterType> lstParameterTypes = new ArrayList<ParameterType>();
        criteria.setLstAdditionalData(lstParameterTypes);
        // The criteria name is matched ignoring case. Any other value, including null, falls
        // through to a search by client customer number.
        if ("UID".equalsIgnoreCase(searchCriteria)) {
            PersonIdentification personIdentification = new PersonIdentification();
            personIdentification.setIdentificationType("UID");
            personIdentification.setIdentificationNumber(externalValue);
            personIdentification.setCountry("");
            p.setPersonIdentification(Arrays.asList(personIdentification));
            lstParameterTypes.add(new ParameterType("SEARCH_CRITERIA", "(CUSTOMER_ID_DATA)", null));
        } else if ("PHONE".equalsIgnoreCase(searchCriteria)) {
            addPhone(p, "CELL", externalValue, null, null, null);
            lstParameterTypes.add(new ParameterType("SEARCH_CRITERIA", "(CUSTOMER_PHONE)", null));
        } else if ("EMAIL".equalsIgnoreCase(searchCriteria)) {
            addEmailAddress(p, externalValue, null, null, null, null);
            lstParameterTypes.add(new ParameterType("SEARCH_CRITERIA", "(CUSTOMER_EMAIL)", null));
        } else {
            // In this branch the person stays empty but is still attached as the customer type
            // below, as in every other branch.
            cust.setClientCustomerNumber(externalValue);
            lstParameterTypes.add(new ParameterType("SEARCH_CRITERIA", "(EXTERNAL_CUSTOMER_ID)", null));
        }
        // Every branch sends the person inside the customer type, so the phone, email or
        // identification set above travels with the request.
        cust.setCustomerType(new CustomerOrMerchantType(p, null));
        rq.setCustomer(cust);
        rq.setSearchData(criteria);
        CustomerInterface temp = new CustomerInterface();
        temp.setSearchRequest(rq);
        Interface out = new Interface();
        out.setCustomerInterface(temp);
        return out;
    }


    /**
     * <p>
     * Creates a request to search transactions by bill pay data and an optional time range.
     * </p>
     *
     * @param billPayData       Bill pay data to search for
     * @param startTimestamp    Start timestamp, may be null or empty.
     * @param endTimestamp    End timestamp, used only together with a start timestamp.
     * @return Interface
     */
    public Interface getSearchByBillPayDataNadDate(BillPayData billPayData, String startTimestamp, String endTimestamp) {
        SearchRQ rq = new SearchRQ();
        setSecurityData(rq);
        SearchData criteria = new SearchData();
        List<ParameterType> lstParameterTypes = new ArrayList<ParameterType>();
        criteria.setLstAdditionalData(lstParameterTypes);
        lstParameterTypes.add(new ParameterType("SEARCH_CRITERIA", "(TRANSACTION_BILLPAY_DATA)", null));
        // The date-range flag and start are added only for a non-null, non-empty start. The end is
        // nested inside, so it has no effect without a start.
        if (startTimestamp != null && !"".equals(startTimestamp)) {
            lstParameterTypes.add(new ParameterType("SEARCH_TIME_FLAG", "TRANSACTION_DATE_RANGE", null));
            criteria.setStartTimestamp(startTimestamp);
            if (endTimestamp != null && !"".equals(endTimestamp)) {
                criteria.setEndTimestamp(endTimestamp);
            }
        }
        rq.setSearchData(criteria);
        List<BillPayData> lstBPData = new ArrayList<BillPayData>();
        // The single bill pay record is wrapped in a one-element list. A null argument becomes a
        // list holding one null element.
        lstBPData.add(billPayData);
        rq.setBillPayDatas(lstBPData);
        TransactionInterface temp = new TransactionInterface();
        temp.setSearchRQ(rq);
        Interface out = new Interface();
        out.setTransactionInterface(temp);
        return out;
    }

    /**
     * Creates a request to search transactions by location merchant id.
     * The start date is taken from the start of its day, the end date up to the end of its day.
     * @param location
     * @param startTimestamp
     * @param endTimestamp
     * @return Interface
     */
    public Interface getSearchTransactionByLocationMerchantID(Location location, String startTimestamp, String endTimestamp) {
        SearchRQ rq = new SearchRQ();
        setSecurityData(rq);
        SearchData criteria = new SearchData();
        List<ParameterType> lstParameterTypes = new ArrayList<ParameterType>();
        criteria.setLstAdditionalData(lstParameterTypes);
        lstParameterTypes.add(new ParameterType("SEARCH_CRITERIA", "(LOCATION_MERCHANT_ID)", null));
        // The date-range flag and both bounds are added only when the start is non-null and
        // non-empty. Otherwise the search runs on the location merchant id alone.
        if (startTimestamp != null && !"".equals(startTimestamp)) {
            lstParameterTypes.add(new ParameterType("SEARCH_TIME_FLAG", "TRANSACTION_DATE_RANGE", null));

            java.util.Date startDate = DateUtils.getParsedDate(startTimestamp);
            Calendar cal = Calendar.getInstance();
            cal.setTime(startDate);
            // Both HOUR and HOUR_OF_DAY are cleared so the start lands on midnight of the parsed
            // day whatever its AM/PM half was. HOUR_OF_DAY is set last, so it decides the result.
            // For example, 14:35:20 becomes 00:00:00 on the same day.
            cal.set(Calendar.HOUR, 0);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            criteria.setStartTimestamp(DateUtils.getFormattedDateTime(cal.getTime()));
            // An end timestamp is read only inside the start branch. An end given without a start
            // is dropped, and no date range is sent.
            if (endTimestamp != null && !"".equals(endTimestamp)) {
                java.util.Date endDate = DateUtils.getParsedDate(endTimestamp);
                Calendar endCal = Calendar.getInstance();
                endCal.setTime(endDate);
                // The end date is pushed to 23:59:59 of its own day, so a range given as two dates
                // covers the whole last day. For example, 08:10:00 becomes 23:59:59 on the same
                // day.
                endCal.set(Calendar.HOUR_OF_DAY, 23);
                endCal.set(Calendar.MINUTE, 59);
                endCal.set(Calendar.SECOND, 59);
                criteria.setEndTimestamp(DateUtils.getFormattedDateTime(endCal.getTime()));
            }
        }
        rq.setSearchData(criteria);
        // The location is set whether or not it is null. It is the value the LOCATION_MERCHANT_ID
        // criteria refers to.
        rq.setLocation(location);
        TransactionInterface temp = new TransactionInterface();
        temp.setSearchRQ(rq);
        Interface out = new Interface();
        out.setTransactionInterface(temp);
        return out;
    }

}

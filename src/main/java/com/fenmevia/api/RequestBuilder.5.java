package com.fenmevia.api;

import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.request.Interface;
import com.fenmevia.request.customer.CustomerInterface;
import com.fenmevia.request.customer.CustomerPointsEarnedReasonRQ;
import com.fenmevia.request.device.CreateDeviceRQ;
import com.fenmevia.request.device.DeleteDeviceConfigRQ;
import com.fenmevia.request.device.DeleteDeviceRQ;
import com.fenmevia.request.device.DisableDeviceRQ;
import com.fenmevia.request.device.EnableDeviceRQ;
import com.fenmevia.request.device.MachineConfigRQ;
import com.fenmevia.request.device.UpdateDeviceRQ;
import com.fenmevia.request.merchant.CreateMerchantRQ;
import com.fenmevia.request.merchant.DeviceInterface;
import com.fenmevia.request.merchant.GenerateQRCodeRQ;
import com.fenmevia.request.merchant.MerchantInterface;
import com.fenmevia.request.merchant.MerchantPointsEarnedReasonRQ;
import com.fenmevia.request.merchant.UpdateMerchantRQ;
import com.fenmevia.request.transaction.AuthRQ;
import com.fenmevia.request.transaction.ReversalRQ;
import com.fenmevia.request.transaction.SaleRQ;
import com.fenmevia.request.transaction.SettleRQ;
import com.fenmevia.request.transaction.StageRQ;
import com.fenmevia.request.transaction.TransactionInterface;
import com.fenmevia.request.transaction.TransactionRequestBase;
import com.fenmevia.util.DateUtils;
import com.fenmevia.vo.BillPayData;
import com.fenmevia.vo.BillerAccountData;
import com.fenmevia.vo.Customer;
import com.fenmevia.vo.CustomerData;
import com.fenmevia.vo.CustomerPointsEarnedReason;
import com.fenmevia.vo.Employee;
import com.fenmevia.vo.FinancialDetails;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.Machine;
import com.fenmevia.vo.Memo;
import com.fenmevia.vo.Merchant;
import com.fenmevia.vo.MerchantPointsEarnedReason;
import com.fenmevia.vo.OfferPointDetails;
import com.fenmevia.vo.Order;
import com.fenmevia.vo.ProgramData;
import com.fenmevia.vo.ReceiverData;
import com.fenmevia.vo.ReceiverFinancialDetails;
import com.fenmevia.vo.ScheduleType;
import com.fenmevia.vo.StorePointDetails;
import com.fenmevia.vo.Transaction;
import com.fenmevia.vo.TransactionAdditionalDiscount;
import com.fenmevia.vo.TransactionImage;
import java.util.ArrayList;
import java.util.List;

/**
 * This class provides an API for external developers for generating device,
 * merchant, customer and transaction requests without bothering them about the
 * underlying technology. The returned {@link Interface} objects can be sent to
 * the web services.
 */
public class RequestBuilder implements APIConstants {

    /**
     * When non-null, the create, update, delete, disable and enable device requests carry a
     * Location holding only this merchant id. When null, no location is attached to them.
     */
    private Integer locationMerchantId;

    /**
     * Builds a device create request for the given machine, wrapped as DeviceInterface inside
     * Interface.
     */
    public Interface getCreateRequestForMachine(Machine machine) {
        return populateDeviceCreateRQ(machine);
    }

    private Interface populateDeviceCreateRQ(Machine machine) {
        CreateDeviceRQ request = new CreateDeviceRQ();
        request.setMachine(machine);
        setSecurityData(request);
        if (locationMerchantId != null) {
            request.setLocation(new Location(locationMerchantId, null));
        }
        DeviceInterface di = new DeviceInterface();
        di.setCreateRQ(request);
        Interface deviceInterface = new Interface();
        deviceInterface.setDeviceInterface(di);
        return deviceInterface;
    }

    public Interface getUpdateRequestForMachine(Machine machine) {
        UpdateDeviceRQ request = new UpdateDeviceRQ();
        request.setMachine(machine);
        setSecurityData(request);
        if (locationMerchantId != null) {
            request.setLocation(new Location(locationMerchantId, null));
        }
        DeviceInterface di = new DeviceInterface();
        di.setUpdateRQ(request);
        Interface deviceInterface = new Interface();
        deviceInterface.setDeviceInterface(di);
        return deviceInterface;
    }

    /**
     * Method to send a Request to get the device configuration details
     * 
     * @return {@link Interface} object
     */
    public Interface getMachineConfigRequest() {
        MachineConfigRQ request = new MachineConfigRQ();
        setSecurityData(request);
        DeviceInterface deviceInterfaceRQ = new DeviceInterface();
        deviceInterfaceRQ.setMachineConfigRQ(request);
        Interface interfaceRQ = new Interface();
        interfaceRQ.setDeviceInterface(deviceInterfaceRQ);
        return interfaceRQ;
    }

    /**
     * The machine is rebuilt from code, key and secret alone, so no other Machine field is sent
     * with a delete.
     */
    public Interface getDeleteRequestForMachine(String code, String key, String secret) {
        Machine machine = new Machine(code, key, secret);
        DeleteDeviceRQ request = new DeleteDeviceRQ();
        request.setMachine(machine);
        setSecurityData(request);
        if (locationMerchantId != null) {
            request.setLocation(new Location(locationMerchantId, null));
        }
        DeviceInterface di = new DeviceInterface();
        di.setDeleteRQ(request);
        Interface deviceInterface = new Interface();
        deviceInterface.setDeviceInterface(di);
        return deviceInterface;
    }

    /**
     * deleteEntity and ids are passed through unchanged, and no location is attached even when
     * locationMerchantId is set.
     */
    public Interface getDeleteRequestForDeviceConfig(String deleteEntity, List<Integer> ids) {
        DeleteDeviceConfigRQ request = new DeleteDeviceConfigRQ();
        DeleteDeviceConfigRQ.DeleteDeviceConfigData deleteDeviceConfigData = new DeleteDeviceConfigRQ.DeleteDeviceConfigData();
        deleteDeviceConfigData.setDeleteEntity(deleteEntity);
        deleteDeviceConfigData.setIds(ids);
        setSecurityData(request);
        request.setDeleteDeviceConfigData(deleteDeviceConfigData);
        DeviceInterface di = new DeviceInterface();
        di.setDeleteDeviceConfigRQ(request);
        Interface deviceInterface = new Interface();
        deviceInterface.setDeviceInterface(di);
        return deviceInterface;
    }

    /**
     * Same wrapping as the delete request, but the request is placed in the disable slot of
     * DeviceInterface.
     */
    public Interface getDisableRequestForMachine(String code, String key, String secret) {
        Machine machine = new Machine(code, key, secret);
        DisableDeviceRQ request = new DisableDeviceRQ();
        request.setMachine(machine);
        setSecurityData(request);
        if (locationMerchantId != null) {
            request.setLocation(new Location(locationMerchantId, null));
        }
        DeviceInterface di = new DeviceInterface();
        di.setDisableRQ(request);
        Interface deviceInterface = new Interface();
        deviceInterface.setDeviceInterface(di);
        return deviceInterface;
    }

    public Interface getEnableRequestForMachine(String code, String key, String secret) {
        Machine machine = new Machine(code, key, secret);
        EnableDeviceRQ request = new EnableDeviceRQ();
        request.setMachine(machine);
        setSecurityData(request);
        if (locationMerchantId != null) {
            request.setLocation(new Location(locationMerchantId, null));
        }
        DeviceInterface di = new DeviceInterface();
        di.setEnableRQ(request);
        Interface deviceInterface = new Interface();
        deviceInterface.setDeviceInterface(di);
        return deviceInterface;
    }

    public Interface getCreateMerchantAsCompanyRequest(Merchant merchant) {
        CreateMerchantRQ request = new CreateMerchantRQ(merchant);
        setSecurityData(request);
        MerchantInterface mi = new MerchantInterface();
        mi.setCreateRQ(request);
        Interface merchantInterface = new Interface();
        merchantInterface.setMerchantInterface(mi);
        return merchantInterface;
    }

    /**
     * Same as getCreateMerchantAsCompanyRequest, except the employees travel in the same create
     * request as the merchant.
     */
    public Interface createNewMerchantAndEmployee(Merchant merchant, List<Employee> employeeList) {
        CreateMerchantRQ request = new CreateMerchantRQ(merchant, employeeList);
        setSecurityData(request);
        MerchantInterface mi = new MerchantInterface();
        mi.setCreateRQ(request);
        Interface merchantInterface = new Interface();
        merchantInterface.setMerchantInterface(mi);
        return merchantInterface;
    }

    /**
     * This method creates a request to update a merchant.
     * 
     * @param merchant
     */
    public Interface getUpdateMerchantAsCompanyRequest(Merchant merchant) {
        UpdateMerchantRQ request = new UpdateMerchantRQ(merchant);
        setSecurityData(request);
        MerchantInterface mi = new MerchantInterface();
        mi.setUpdateRQ(request);
        Interface merchantInterface = new Interface();
        merchantInterface.setMerchantInterface(mi);
        return merchantInterface;
    }

    /**
     * This method creates a request to generate printing text data that can be
     * converted to QR code.
     * 
     * @param locationList
     */
    public Interface generateQRCode(List<Location> locationList) {
        GenerateQRCodeRQ request = new GenerateQRCodeRQ(locationList);
        setSecurityData(request);
        request.setLocation(locationList);
        MerchantInterface mi = new MerchantInterface();
        mi.setGenerateQRCodeRQ(request);
        Interface merchantInterface = new Interface();
        merchantInterface.setMerchantInterface(mi);
        return merchantInterface;
    }

    /**
     * Method to fetch the Merchant Points details
     * 
     * @param rule
     */
    public Interface fetchMerchantPointsreason(MerchantPointsEarnedReason rule) {
        MerchantPointsEarnedReasonRQ request = new MerchantPointsEarnedReasonRQ(rule);
        setSecurityData(request);
        MerchantInterface mi = new MerchantInterface();
        mi.setMerchantPointsEarnedReasonRQ(request);
        Interface merchantInterface = new Interface();
        merchantInterface.setMerchantInterface(mi);
        return merchantInterface;
    }

    /**
     * Method to fetch the Customer Points details
     * 
     * @param rule
     */
    public Interface fetchCustomerPointsreason(CustomerPointsEarnedReason rule) {
        CustomerPointsEarnedReasonRQ request = new CustomerPointsEarnedReasonRQ(rule);
        setSecurityData(request);
        CustomerInterface ci = new CustomerInterface();
        ci.setCustomerPointsEarnedReasonRQ(request);
        Interface customerInterface = new Interface();
        customerInterface.setCustomerInterface(ci);
        return customerInterface;
    }

    /**
     * Only the auth variant carries a schedule type. The settle and void variants below set none.
     */
    public Interface getAuthRequestForPointsRedeem(String merchantId, Transaction transaction, Customer customer,
            ProgramData pd, Order order, ScheduleType scheduleType) {
        AuthRQ request = new AuthRQ();
        setSecurityData(request);
        request.setScheduleType(scheduleType);
        setTransactionRequestBaseData(merchantId, transaction, customer, pd, order, request);
        TransactionInterface ti = new TransactionInterface();
        ti.setAuthRQ(request);
        Interface rootRequestInterface = new Interface();
        rootRequestInterface.setTransactionInterface(ti);
        return rootRequestInterface;
    }

    public Interface getSettleRequestForPointsRedeem(String merchantId, Transaction transaction, Customer customer,
            ProgramData pd, Order order) {
        SettleRQ request = new SettleRQ();
        HandyLogger.debug("Creating getSettleRequestForPointsRedeem Requests  ");
        setSecurityData(request);
        setTransactionRequestBaseData(merchantId, transaction, customer, pd, order, request);
        TransactionInterface ti = new TransactionInterface();
        ti.setSettleRQ(request);
        Interface rootRequestInterface = new Interface();
        rootRequestInterface.setTransactionInterface(ti);
        return rootRequestInterface;
    }

    /**
     * The void is built as a ReversalRQ but placed in the void slot of TransactionInterface.
     */
    public Interface getVoidRequestForPointsRedeem(String merchantId, Transaction transaction, Customer customer,
            ProgramData pd, Order order) {
        ReversalRQ request = new ReversalRQ();
        HandyLogger.debug("Creating getVoidRequestForPointsRedeem Requests  ");
        setSecurityData(request);
        setTransactionRequestBaseData(merchantId, transaction, customer, pd, order, request);
        TransactionInterface ti = new TransactionInterface();
        ti.setVoidRQ(request);
        Interface rootRequestInterface = new Interface();
        rootRequestInterface.setTransactionInterface(ti);
        return rootRequestInterface;
    }

    /**
     * Shared by the auth, settle and void points requests. customer must be non-null, because its
     * getters are called without a check.
     */
    private void setTransactionRequestBaseData(String merchantId, Transaction transaction, Customer customer,
            ProgramData pd, Order order, TransactionRequestBase request) {
        HandyLogger.debug("Creating setTransactionRequestBaseData Requests  ");
        // Only code, type and transaction security are copied, so no other Customer field reaches
        // the request.
        CustomerData customerData = new CustomerData();
        customerData.setCustomerCode(customer.getCustomerCode());
        customerData.setCustomerType(customer.getCustomerType());
        customerData.setTransactionSecurity(customer.getTransactionSecurity());
        request.setTransaction(transaction);
        List<FinancialDetails> financialDetails = new ArrayList<FinancialDetails>();
        // The program data travels as the sole entry of a one-element financial details list.
        FinancialDetails fds = new FinancialDetails();
        fds.setProgramData(pd);
        financialDetails.add(fds);
        request.setFinancialDetails(financialDetails);
        request.setCustomer(customerData);
        List<Order> orders = new ArrayList<Order>();
        // A null order still yields a one-element list, because ArrayList accepts null.
        orders.add(order);
        request.setOrders(orders);
        Location location = new Location();
        // merchantId must be a decimal string within int range. For example, "1042" becomes 1042,
        // while null, "" or "12a" throws NumberFormatException before the location is set.
        location.setMerchantId(Integer.parseInt(merchantId));
        request.setLocation(location);
    }

    /**
     * generates request Bill Pay
     * 
     * @param customer
     * @param billerCode
     * @param billerSubcode
     * @param billerProduct
     * @param billPayType
     * @param accountCode
     * @param accountValue
     * @param amount
     * @param fees
     * @param feeName
     * @param financialDetails
     * @param currencyCode
     * @param countryCode
     * @param clientTransactionId
     * @param scheduleType
     */
    public Interface getRequestForBillPay(Customer customer, String billerCode, String billerSubcode,
            String billerProduct, String billPayType, String accountCode, String accountValue, Double amount, Double fees,
            String feeName, FinancialDetails financialDetails, String currencyCode, String countryCode,
            String clientTransactionId, ScheduleType scheduleType) {

        Transaction transaction = new Transaction();
        transaction.setClientTransactionId(clientTransactionId);
        transaction.setType("BILL_PAYMENT");
        transaction.setAmount(amount);
        // fees is unboxed without a check, so a null fee throws NullPointerException here. The
        // purchase request instead skips the fee when fees is null.
        transaction.setFees(new Transaction.Fee(fees.doubleValue(), feeName));
        // The timestamp is taken when the request is built, not when it is sent.
        transaction.setStrTimeStamp(DateUtils.getFormattedDateTime());
        transaction.setCurrencyCode(currencyCode);
        transaction.setCountryCode(countryCode);

        CustomerData customerData = new CustomerData();
        customerData.setCustomerCode(customer.getCustomerCode());
        customerData.setCustomerType(customer.getCustomerType());
        customerData.setTransactionSecurity(customer.getTransactionSecurity());

        List<BillPayData> billPayDatas = new ArrayList<BillPayData>();
        BillPayData bpd = new BillPayData();
        // The entry is added before it is filled. This works because the list holds the same
        // object that the setters below change.
        billPayDatas.add(bpd);

        bpd.setBillerCode(billerCode);
        bpd.setBillerSubcode(billerSubcode);
        // An empty product string is treated like null and leaves the biller product unset.
        if (billerProduct != null && !"".equals(billerProduct)) {
            bpd.setBillerProduct(billerProduct);
        }
        bpd.setBillPayType(billPayType);
        List<BillerAccountData> bpd_bads = new ArrayList<BillerAccountData>();
        // Exactly one account code/value pair is sent per bill payment.
        bpd_bads.add(new BillerAccountData(accountCode, accountValue));
        bpd.setBillerAccountDatas(bpd_bads);
        // The same amount and fee are set both on the transaction and on the bill pay entry.
        bpd.setAmount(amount);
        bpd.setFees(fees);

        AuthRQ request = new AuthRQ();
        setSecurityData(request);
        request.setTransaction(transaction);
        request.setCustomer(customerData);
        request.setBillPayDatas(billPayDatas);
        List<FinancialDetails> financialDetailsList = new ArrayList<FinancialDetails>();
        // A null financialDetails still produces a one-element list holding null.
        financialDetailsList.add(financialDetails);
        request.setFinancialDetails(financialDetailsList);
        request.setScheduleType(scheduleType);

        TransactionInterface ti = new TransactionInterface();
        ti.setAuthRQ(request);

        Interface rootRequestInterface = new Interface();
        rootRequestInterface.setTransactionInterface(ti);

        return rootRequestInterface;
    }

    /**
     * Generates purchase requests.
     */
    public Interface getRequestForPurchase(Customer customer, Integer merchantId, String deviceId, List<Order> orders,
            Double amount, Double fees, String feeName, List<FinancialDetails> financialDetails, String currencyCode,
            String countryCode, String clientTransactionId, ScheduleType scheduleType, List<String> offercodes,
            TransactionAdditionalDiscount discount, Double tip, List<TransactionImage> transactionImages, List<OfferPointDetails> offerPointsDetails,
            Double pointsRedeemedAmount, List<StorePointDetails> storePointDetailsList) {

        Transaction transaction = new Transaction();
        transaction.setClientTransactionId(clientTransactionId);
        transaction.setType("PURCHASE");
        transaction.setAmount(amount);
        // A fee is attached only when both the amount and a non-empty name are given. Otherwise
        // the transaction carries no Fee.
        if(fees !=null && feeName !=null && !"".equals(feeName)){
        transaction.setFees(new Transaction.Fee(fees.doubleValue(), feeName));
        }
        transaction.setStrTimeStamp(DateUtils.getFormattedDateTime());
        transaction.setCurrencyCode(currencyCode);
        transaction.setCountryCode(countryCode);
        transaction.setOffercodes(offercodes);
        transaction.setTransactionAddtionalDiscount(discount);
        transaction.setTransactionImages(transactionImages);
        // Stays null when no customer is given, so the sale is sent without customer data.
        CustomerData customerData = null;
        // The optional values below are set only when non-null, so Transaction keeps its own
        // defaults otherwise.
        if (tip != null) {
            transaction.setTip(tip);
        }
        if (offerPointsDetails != null) {
            transaction.setOfferPointsDetailsList(offerPointsDetails);
        }
        if (storePointDetailsList != null) {
            transaction.setStorePointDetailsList(storePointDetailsList);
        }
        if (pointsRedeemedAmount != null) {
            // The redeemed points amount is sent as the transaction discount amount.
            transaction.setDiscountAmount(pointsRedeemedAmount);
        }

        if (customer != null) {
            customerData = new CustomerData();
            // Only the customer code is null-checked. Type and transaction security are copied
            // even when null.
            if (customer.getCustomerCode() != null) {
                customerData.setCustomerCode(customer.getCustomerCode());
            }
            customerData.setCustomerType(customer.getCustomerType());
            customerData.setTransactionSecurity(customer.getTransactionSecurity());
        }

        Location location = null;
        // A location is created when either id is present. The other field may then be null, for
        // example merchant 7 with no device id.
        if (merchantId != null || deviceId != null) {
            location = new Location();
            location.setMerchantId(merchantId);
            location.setDeviceId(deviceId);
        }
        SaleRQ request = new SaleRQ();
        setSecurityData(request);
        request.setTransaction(transaction);
        request.setLocation(location);
        request.setCustomer(customerData);
        // orders and financialDetails are passed as given, not wrapped in new lists like the other
        // builders do.
        request.setOrders(orders);
        
        request.setFinancialDetails(financialDetails);
        request.setScheduleType(scheduleType);

        TransactionInterface ti = new TransactionInterface();
        ti.setSaleRQ(request);

        Interface rootRequestInterface = new Interface();
        rootRequestInterface.setTransactionInterface(ti);

        return rootRequestInterface;
    }

    /**
     * Generates put money to person's account request.
     */
    public Interface getRequestForTransfer(Customer customer, Double amount, FinancialDetails financialDetails,
            Customer receiverCustomer, ReceiverFinancialDetails receiverFinancialDetails, String alias,
            Memo memo, String currencyCode, String countryCode, String clientTransactionId,
            ScheduleType scheduleType) {

        Transaction transaction = new Transaction();
        transaction.setClientTransactionId(clientTransactionId);
        // Transfer, add money stage and add money auth all use the type "TRANSFER", so the outer
        // request type is what tells them apart.
        transaction.setType("TRANSFER");
        transaction.setAmount(amount);
        transaction.setStrTimeStamp(DateUtils.getFormattedDateTime());
        transaction.setCurrencyCode(currencyCode);
        transaction.setCountryCode(countryCode);

        CustomerData customerData = null;
        if (customer != null) {
            customerData = new CustomerData();
            customerData.setCustomerCode(customer.getCustomerCode());
            customerData.setCustomerType(customer.getCustomerType());
            customerData.setTransactionSecurity(customer.getTransactionSecurity());
        }

        ReceiverData rd = new ReceiverData();
        // The single receiver gets the full transaction amount, so the sent and received amounts
        // always match.
        rd.setAmount(amount);
        rd.setMemo(memo);
        // the receiver is addressed either by alias or by customer code
        if (receiverCustomer != null && alias == null) {
            // When both an alias and a receiver customer are given, only the alias identifies the
            // receiver.
            rd.setCustomerCode(receiverCustomer.getCustomerCode());
        }
        if (receiverFinancialDetails != null) {
            List<ReceiverFinancialDetails> rfds = new ArrayList<ReceiverFinancialDetails>();
            rfds.add(receiverFinancialDetails);
            rd.setFinancialDatas(rfds);
        }
        // Set unconditionally, so a null alias is passed on as null.
        rd.setAlias(alias);

        AuthRQ request = new AuthRQ();
        setSecurityData(request);
        request.setTransaction(transaction);
        request.setCustomer(customerData);

        List<FinancialDetails> financialDetailsList = new ArrayList<FinancialDetails>();
        financialDetailsList.add(financialDetails);
        request.setFinancialDetails(financialDetailsList);

        List<ReceiverData> receiverDataList = new ArrayList<ReceiverData>();
        receiverDataList.add(rd);

        request.setReceiverDatas(receiverDataList);
        request.setScheduleType(scheduleType);

        TransactionInterface ti = new TransactionInterface();
        ti.setAuthRQ(request);

        Interface rootRequestInterface = new Interface();
        rootRequestInterface.setTransactionInterface(ti);

        return rootRequestInterface;
    }

    /**
     * Generates add money stage request.
     * 
     * @param customer
     * @param financialDetails
     * @param amount
     * @param currencyCode
     * @param clientTransactionId
     */
    public Interface getRequestForAddMoneyStage(Customer customer, FinancialDetails financialDetails, Double amount,
            Customer receiverCustomer, ReceiverFinancialDetails receiverFinancialDetails, Memo memo, String currencyCode,
            String countryCode, String clientTransactionId, String comments, String externalReferenceNumber) {

        Transaction transaction = new Transaction();
        transaction.setClientTransactionId(clientTransactionId);
        transaction.setType("TRANSFER");
        transaction.setAmount(amount);
        transaction.setStrTimeStamp(DateUtils.getFormattedDateTime());
        transaction.setCurrencyCode(currencyCode);
        transaction.setCountryCode(countryCode);

        // Comments and the external reference are set only when non-null, leaving the Transaction
        // defaults otherwise.
        if (comments != null) {
            transaction.setComments(comments);
        }

        if (externalReferenceNumber != null) {
            transaction.setExternalReferenceNumber(externalReferenceNumber);
        }

        CustomerData customerData = null;
        if (customer != null) {
            customerData = new CustomerData();
            customerData.setCustomerCode(customer.getCustomerCode());
            customerData.setCustomerType(customer.getCustomerType());
            customerData.setTransactionSecurity(customer.getTransactionSecurity());
        }

        ReceiverData rd = new ReceiverData();
        rd.setAmount(amount);
        rd.setMemo(memo);
        // There is no alias in the add money requests, so a given receiver customer always
        // supplies the customer code.
        if (receiverCustomer != null) {
            rd.setCustomerCode(receiverCustomer.getCustomerCode());
        }
        if (receiverFinancialDetails != null) {
            List<ReceiverFinancialDetails> rfds = new ArrayList<ReceiverFinancialDetails>();
            rfds.add(receiverFinancialDetails);
            rd.setFinancialDatas(rfds);
        }

        StageRQ request = new StageRQ();
        setSecurityData(request);
        request.setTransaction(transaction);
        request.setCustomer(customerData);

        List<FinancialDetails> financialDetailsList = new ArrayList<FinancialDetails>();
        financialDetailsList.add(financialDetails);
        request.setFinancialDetails(financialDetailsList);

        List<ReceiverData> receiverDataList = new ArrayList<ReceiverData>();
        receiverDataList.add(rd);

        request.setReceiverDatas(receiverDataList);

        TransactionInterface ti = new TransactionInterface();
        ti.setStageRQ(request);

        Interface rootRequestInterface = new Interface();
        rootRequestInterface.setTransactionInterface(ti);

        return rootRequestInterface;
    }

    /**
     * Generates add money auth request.
     * 
     * @param customer
     * @param financialDetails
     * @param amount
     * @param currencyCode
     * @param clientTransactionId
     */
    public Interface getRequestForAddMoneyAuth(Customer customer, FinancialDetails financialDetails, Double amount,
            Customer receiverCustomer, ReceiverFinancialDetails receiverFinancialDetails, Memo memo, String currencyCode,
            String countryCode, String clientTransactionId, boolean isOffline, String transactionStatus,
            String comments, String hostRefId, String hostService) {

        Transaction transaction = new Transaction();
        transaction.setClientTransactionId(clientTransactionId);
        // clientTransactionId must parse as an int, because it also becomes the numeric
        // transaction id. For example, "5001" gives 5001, while null, "TX-1" or "3000000000"
        // throws NumberFormatException.
        transaction.setTransactionId(Integer.parseInt(clientTransactionId));
        transaction.setType("TRANSFER");
        transaction.setAmount(amount);
        transaction.setStrTimeStamp(DateUtils.getFormattedDateTime());
        transaction.setCurrencyCode(currencyCode);
        transaction.setCountryCode(countryCode);
        // Unlike the stage request, status, comments and host fields are set even when null.
        transaction.setTransactionStatus(transactionStatus);
        transaction.setComments(comments);
        transaction.setHostTransactionId(hostRefId);
        transaction.setHostService(hostService);

        CustomerData customerData = null;
        if (customer != null) {
            customerData = new CustomerData();
            customerData.setCustomerCode(customer.getCustomerCode());
            customerData.setCustomerType(customer.getCustomerType());
            customerData.setTransactionSecurity(customer.getTransactionSecurity());
        }

        ReceiverData rd = new ReceiverData();
        rd.setAmount(amount);
        rd.setMemo(memo);
        if (receiverCustomer != null) {
            rd.setCustomerCode(receiverCustomer.getCustomerCode());
        }
        if (receiverFinancialDetails != null) {
            List<ReceiverFinancialDetails> rfds = new ArrayList<ReceiverFinancialDetails>();
            rfds.add(receiverFinancialDetails);
            rd.setFinancialDatas(rfds);
        }

        AuthRQ request = new AuthRQ();
        setSecurityData(request);
        request.setTransaction(transaction);
        request.setCustomer(customerData);
        // The offline flag is carried only on this add money auth request.
        request.setIsOffline(isOffline);

        List<FinancialDetails> financialDetailsList = new ArrayList<FinancialDetails>();
        financialDetailsList.add(financialDetails);
        request.setFinancialDetails(financialDetailsList);

        List<ReceiverData> receiverDataList = new ArrayList<ReceiverData>();
        receiverDataList.add(rd);

        request.setReceiverDatas(receiverDataList);

        TransactionInterface ti = new TransactionInterface();
        ti.setAuthRQ(request);

        Interface rootRequestInterface = new Interface();
        rootRequestInterface.setTransactionInterface(ti);

        return rootRequestInterface;
    }

    /**
     * Generates put money to persons' accounts request.
     */
    public Interface getRequestForTransfer(Customer customer, Double amount, FinancialDetails financialDetails,
            List<Customer> receiverCustomers, ReceiverFinancialDetails receiverFinancialDetails, List<String> aliases,
            Memo memo, String currencyCode, String countryCode, String clientTransactionId,
            ScheduleType scheduleType) {
        // Delegates to the list-based overload, passing null just before aliases and as the last
        // argument.
        return getRequestForTransfer(customer, amount, financialDetails, receiverCustomers, receiverFinancialDetails, null,
                aliases, memo, currencyCode, countryCode, clientTransactionId, scheduleType, null);
    }
}

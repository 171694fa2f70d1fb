package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(
        elements = {"Merchant_Id",
                "Distributor_Company_Id",
                "StoreName",
                "StoreAddress",
                "Order_Id",
                "Order_Code",
                "Last_Updated_On",
                "Last_Updated_By",
                "Received_On",
                "Order_Status",
                "Comments",
                "Total_Order_Cost",
                "Prepaid_Cost",
                "Is_Deleted",
                "MerchantOrderItem",
                "Max_Records",
                "Route",
                "Current_Shipping_Date",
                "Current_Delivery_Date",
                "Last_Order_Id",
                "First_Order_Id",
                "Route_Id",
                "Route_Delivery_Sequence",
                "Update_Operation",
                "Order_Sequence_JSON",
                "Month_Count",
                "Received_On_Start_Date",
                "Received_On_End_Date",
                "Payment_Methods",
                "Parent_Order_Id", "Child_Order_Id", "ActualPaymentType", "Flag"})
@Root(name = "MerchantOrder")
public class MerchantOrder extends BaseEntityData implements Serializable {
    // All elements are optional, and an absent element leaves its field null. Boxed Integer,
    // Double and Boolean values must therefore be null-checked before unboxing, or a
    // NullPointerException follows.
    @Element(name = "Merchant_Id", required = false)
    private Integer merchantId;
    @Element(name = "Distributor_Company_Id", required = false)
    private Integer distributorCompanyId;
    @Element(name = "StoreName", required = false)
    private String storeName;
    @Element(name = "StoreAddress", required = false)
    private String storeAddress;
    @Element(name = "Order_Id", required = false)
    private Integer orderId;
    @Element(name = "Order_Code", required = false)
    private String orderCode;
    // Timestamps and dates throughout this class stay as raw strings. Nothing here parses them,
    // checks their format, or compares them.
    @Element(name = "Last_Updated_On", required = false)
    private String lastUpdatedOn;
    @Element(name = "Last_Updated_By", required = false)
    private String lastUpdatedBy;
    @Element(name = "Received_On", required = false)
    private String receivedOn;
    @Element(name = "Order_Status", required = false)
    private String orderStatus;
    @Element(name = "Comments", required = false)
    private String comments;
    // Costs are binary floating point. For example, 0.1 + 0.2 gives 0.30000000000000004, so summed
    // or compared costs may not match exact decimal amounts.
    @Element(name = "Total_Order_Cost", required = false)
    private Double totalOrderCost;
    @Element(name = "Prepaid_Cost", required = false)
    private Double prepaidCost;
    // The wrapper type keeps an absent element (null) distinct from an explicit false.
    @Element(name = "Is_Deleted", required = false)
    private Boolean isDeleted;

    // Inline, so each MerchantOrderItem is a direct child of MerchantOrder with no wrapper
    // element. When an order has no items, this stays null rather than an empty list.
    @ElementList(entry = "MerchantOrderItem", inline = true, required = false)
    private List<MerchantOrderItem> merchantOrderItems;
    // Carried as a plain value with no bound enforced here.
    @Element(name = "Max_Records", required = false)
    private Integer maxRecords;
    @Element(name = "Route", required = false)
    private Route route;
    @Element(name = "Current_Shipping_Date", required = false)
    private String currentShippingDate;
    @Element(name = "Current_Delivery_Date", required = false)
    private String currentDeliveryDate;
    @Element(name = "Last_Order_Id", required = false)
    private Integer lastOrderId;
    @Element(name = "First_Order_Id", required = false)
    private Integer firstOrderId;
    @Element(name = "Route_Id", required = false)
    private Integer routeId;
    @Element(name = "Route_Delivery_Sequence", required = false)
    private Integer routeDeliverySequence;
    @Element(name = "Update_Operation", required = false)
    private String updateOperation;
    // The JSON is kept as an opaque string and is neither parsed nor validated by this class.
    @Element(name = "Order_Sequence_JSON", required = false)
    private String orderSequenceJSON;
    @Element(name = "Month_Count", required = false)
    private Integer monthCount;
    @Element(name = "Received_On_Start_Date", required = false)
    private String receivedOnStartDate;
    @Element(name = "Received_On_End_Date", required = false)
    private String receivedOnEndDate;
    // This is a single string, separate from the actualPaymentTypes list below. Setting one never
    // updates the other.
    @Element(name = "Payment_Methods", required = false)
    private String paymentMethods;
    @Element(name = "Parent_Order_Id", required = false)
    private Integer parentOrderId;
    @Element(name = "Child_Order_Id", required = false)
    private Integer childOrderId;
    // Inline like the order items, so an absent list is null, not empty.
    @ElementList(entry = "ActualPaymentType", inline = true, required = false)
    private List<ActualPaymentType> actualPaymentTypes;
    // Null when the element is missing, which differs from false.
    @Element(name = "Flag", required = false)
    private Boolean flag;

    /**
     * @return the merchantId
     */
    public Integer getMerchantId() {
        return merchantId;
    }

    /**
     * @param merchantId the merchantId to set
     */
    public void setMerchantId(Integer merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * @return the distributorCompanyId
     */
    public Integer getDistributorCompanyId() {
        return distributorCompanyId;
    }

    /**
     * @param distributorCompanyId the distributorCompanyId to set
     */
    public void setDistributorCompanyId(Integer distributorCompanyId) {
        this.distributorCompanyId = distributorCompanyId;
    }

    /**
     * @return the storeName
     */
    public String getStoreName() {
        return storeName;
    }

    /**
     * @param storeName the storeName to set
     */
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * @return the storeAddress
     */
    public String getStoreAddress() {
        return storeAddress;
    }

    /**
     * @param storeAddress the storeAddress to set
     */
    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    /**
     * @return the orderId
     */
    public Integer getOrderId() {
        return orderId;
    }

    /**
     * @param orderId the orderId to set
     */
    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    /**
     * @return the orderCode
     */
    public String getOrderCode() {
        return orderCode;
    }

    /**
     * @param orderCode the orderCode to set
     */
    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * @return the lastUpdatedOn
     */
    public String getLastUpdatedOn() {
        return lastUpdatedOn;
    }


    /**
     * @param lastUpdatedOn the lastUpdatedOn to set
     */
    public void setLastUpdatedOn(String lastUpdatedOn) {
        this.lastUpdatedOn = lastUpdatedOn;
    }

    /**
     * @return the lastUpdatedBy
     */
    public String getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    /**
     * @param lastUpdatedBy the lastUpdatedBy to set
     */
    public void setLastUpdatedBy(String lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }

    /**
     * @return the receivedOn
     */
    public String getReceivedOn() {
        return receivedOn;
    }

    /**
     * @param receivedOn the receivedOn to set
     */
    public void setReceivedOn(String receivedOn) {
        this.receivedOn = receivedOn;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    /**
     * @param orderStatus the orderStatus to set
     */
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * @return the comments
     */
    public String getComments() {
        return comments;
    }


    /**
     * @param comments the comments to set
     */
    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * @return the totalOrderCost
     */
    public Double getTotalOrderCost() {
        return totalOrderCost;
    }

    /**
     * @param totalOrderCost the totalOrderCost to set
     */
    public void setTotalOrderCost(Double totalOrderCost) {
        this.totalOrderCost = totalOrderCost;
    }

    /**
     * @return the prepaidCost
     */
    public Double getPrepaidCost() {
        return prepaidCost;
    }

    /**
     * @param prepaidCost the prepaidCost to set
     */
    public void setPrepaidCost(Double prepaidCost) {
        this.prepaidCost = prepaidCost;
    }

    /**
     * @return the isDeleted
     */
    public Boolean getIsDeleted() {
        return isDeleted;
    }

    /**
     * @param isDeleted the isDeleted to set
     */
    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    /**
     * @return the merchantOrderItems
     */
    public List<MerchantOrderItem> getMerchantOrderItems() {
        // Returns the stored list itself, so changes made by the caller show up in this order.
        return merchantOrderItems;
    }

    /**
     * @param merchantOrderItems the merchantOrderItems to set
     */
    public void setMerchantOrderItems(List<MerchantOrderItem> merchantOrderItems) {
        // Keeps the caller's list reference without copying it. Later edits to that list change
        // this order as well.
        this.merchantOrderItems = merchantOrderItems;
    }

    /**
     * @return the maxRecords
     */
    public Integer getMaxRecords() {
        return maxRecords;
    }

    /**
     * @param maxRecords the maxRecords to set
     */
    public void setMaxRecords(Integer maxRecords) {
        this.maxRecords = maxRecords;
    }

    /**
     * @return the route
     */
    public Route getRoute() {
        return route;
    }

    /**
     * @param route the route to set
     */
    public void setRoute(Route route) {
        this.route = route;
    }

    /**
     * @return the currentShippingDate
     */
    public String getCurrentShippingDate() {
        return currentShippingDate;
    }

    /**
     * @param currentShippingDate the currentShippingDate to set
     */
    public void setCurrentShippingDate(String currentShippingDate) {
        this.currentShippingDate = currentShippingDate;
    }

    /**
     * @return the currentDeliveryDate
     */
    public String getCurrentDeliveryDate() {
        return currentDeliveryDate;
    }

    /**
     * @param currentDeliveryDate the currentDeliveryDate to set
     */
    public void setCurrentDeliveryDate(String currentDeliveryDate) {
        this.currentDeliveryDate = currentDeliveryDate;
    }

    public Integer getLastOrderId() {
        return lastOrderId;
    }

    public void setLastOrderId(Integer lastOrderId) {
        this.lastOrderId = lastOrderId;
    }

    /**
     * @return the firstOrderId
     */
    public Integer getFirstOrderId() {
        return firstOrderId;
    }

    /**
     * @param firstOrderId the firstOrderId to set
     */
    public void setFirstOrderId(Integer firstOrderId) {
        this.firstOrderId = firstOrderId;
    }

    /**
     * @return the routeId
     */
    public Integer getRouteId() {
        return routeId;
    }

    /**
     * @param routeId the routeId to set
     */
    public void setRouteId(Integer routeId) {
        this.routeId = routeId;
    }

    /**
     * @return the routeDeliverySequence
     */
    public Integer getRouteDeliverySequence() {
        return routeDeliverySequence;
    }

    /**
     * @param routeDeliverySequence the routeDeliverySequence to set
     */
    public void setRouteDeliverySequence(Integer routeDeliverySequence) {
        this.routeDeliverySequence = routeDeliverySequence;
    }

    /**
     * @return the updateOperation
     */
    public String getUpdateOperation() {
        return updateOperation;
    }

    /**
     * @param updateOperation the updateOperation to set
     */
    public void setUpdateOperation(String updateOperation) {
        this.updateOperation = updateOperation;
    }

    /**
     * @return the orderSequenceJSON
     */
    public String getOrderSequenceJSON() {
        return orderSequenceJSON;
    }

    /**
     * @param orderSequenceJSON the orderSequenceJSON to set
     */
    public void setOrderSequenceJSON(String orderSequenceJSON) {
        this.orderSequenceJSON = orderSequenceJSON;
    }

    /**
     * @return the monthCount
     */
    public Integer getMonthCount() {
        return monthCount;
    }

    /**
     * @param monthCount the monthCount to set
     */
    public void setMonthCount(Integer monthCount) {
        this.monthCount = monthCount;
    }

    /**
     * @return the receivedOnStartDate
     */
    public String getReceivedOnStartDate() {
        return receivedOnStartDate;
    }

    /**
     * @param receivedOnStartDate the receivedOnStartDate to set
     */
    public void setReceivedOnStartDate(String receivedOnStartDate) {
        this.receivedOnStartDate = receivedOnStartDate;
    }

    /**
     * @return the receivedOnEndDate
     */
    public String getReceivedOnEndDate() {
        return receivedOnEndDate;
    }

    /**
     * @param receivedOnEndDate the receivedOnEndDate to set
     */
    public void setReceivedOnEndDate(String receivedOnEndDate) {
        this.receivedOnEndDate = receivedOnEndDate;
    }

    /**
     * @return the paymentMethods
     */
    public String getPaymentMethods() {
        return paymentMethods;
    }

    /**
     * @param paymentMethods the paymentMethods to set
     */
    public void setPaymentMethods(String paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public Integer getParentOrderId() {
        return parentOrderId;
    }

    public void setParentOrderId(Integer parentOrderId) {
        this.parentOrderId = parentOrderId;
    }

    public Integer getChildOrderId() {
        return childOrderId;
    }

    public void setChildOrderId(Integer childOrderId) {
        this.childOrderId = childOrderId;
    }

    public List<ActualPaymentType> getActualPaymentTypes() {
        return actualPaymentTypes;
    }

    public void setActualPaymentTypes(List<ActualPaymentType> actualPaymentTypes) {
        this.actualPaymentTypes = actualPaymentTypes;
    }

    public Boolean getFlag() {
        return flag;
    }

    public void setFlag(Boolean flag) {
        this.flag = flag;
    }


}

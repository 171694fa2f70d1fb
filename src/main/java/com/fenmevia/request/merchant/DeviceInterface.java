/*
 * Models a Device_Interface XML envelope that Simple XML reads and writes. It holds one optional
 * request slot and one optional response slot for each device operation: devices, actions,
 * activity logs, device config, device groups, machine config and FCM messaging. A caller fills
 * the request slot it needs through that slot's setter. Most request setters also write a matching
 * operation constant into the inherited key field, which records which operation the envelope
 * carries. No setter clears other slots, so every non-null field is written out, and when several
 * key-setting setters run, the last one decides key.
 */
package com.fenmevia.request.merchant;

import com.fenmevia.request.RequestBase;
import com.fenmevia.request.device.CreateActionsDeviceRQ;
import com.fenmevia.request.device.CreateActivityLogRQ;
import com.fenmevia.request.device.CreateDeviceGroupRQ;
import com.fenmevia.request.device.CreateDeviceRQ;
import com.fenmevia.request.device.DeleteActivityLogRQ;
import com.fenmevia.request.device.DeleteDeviceConfigRQ;
import com.fenmevia.request.device.DeleteDeviceRQ;
import com.fenmevia.request.device.DisableDeviceRQ;
import com.fenmevia.request.device.EnableDeviceRQ;
import com.fenmevia.request.device.GetActionsDeviceRQ;
import com.fenmevia.request.device.MachineConfigRQ;
import com.fenmevia.request.device.RegisterFCMDeviceRQ;
import com.fenmevia.request.device.SearchDeviceRQ;
import com.fenmevia.request.device.SendActionResultsDeviceRQ;
import com.fenmevia.request.device.SendFCMNotificationRQ;
import com.fenmevia.request.device.UpdateActivityLogRQ;
import com.fenmevia.request.device.UpdateDeviceGroupRQ;
import com.fenmevia.request.device.UpdateDeviceRQ;
import com.fenmevia.response.device.CreateActionsDeviceRS;
import com.fenmevia.response.device.CreateActivityLogRS;
import com.fenmevia.response.device.CreateDeviceGroupRS;
import com.fenmevia.response.device.CreateDeviceRS;
import com.fenmevia.response.device.DeleteActivityLogRS;
import com.fenmevia.response.device.DeleteDeviceConfigRS;
import com.fenmevia.response.device.DeleteDeviceRS;
import com.fenmevia.response.device.DisableDeviceRS;
import com.fenmevia.response.device.EnableDeviceRS;
import com.fenmevia.response.device.GetActionsDeviceRS;
import com.fenmevia.response.device.MachineConfigRS;
import com.fenmevia.response.device.RegisterFCMDeviceRS;
import com.fenmevia.response.device.SearchDeviceRS;
import com.fenmevia.response.device.SendActionResultsDeviceRS;
import com.fenmevia.response.device.SendFCMNotificationRS;
import com.fenmevia.response.device.UpdateActivityLogRS;
import com.fenmevia.response.device.UpdateDeviceGroupRS;
import com.fenmevia.response.device.UpdateDeviceRS;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The root element is named Device_Interface. Every child element below is optional: a missing
 * element reads back as null, and a null field is left out when written.
 */
@Root(name = "Device_Interface")
public class DeviceInterface extends RequestBase {

    /**
     * Device create request and response. The pairs that follow use the same pattern, each with
     * its own element name, and those names must match the exchanged XML exactly.
     */
    @Element(required = false, name = "CreateRQ")
    private CreateDeviceRQ createRQ;

    @Element(required = false, name = "CreateRS")
    private CreateDeviceRS createRS;

    @Element(required = false, name = "DeleteRQ")
    private DeleteDeviceRQ deleteRQ;

    @Element(required = false, name = "DeleteRS")
    private DeleteDeviceRS deleteRS;

    @Element(required = false, name = "UpdateRQ")
    private UpdateDeviceRQ updateRQ;

    @Element(required = false, name = "UpdateRS")
    private UpdateDeviceRS updateRS;

    @Element(required = false, name = "DisableRQ")
    private DisableDeviceRQ disableRQ;

    @Element(required = false, name = "DisableRS")
    private DisableDeviceRS disableRS;

    @Element(required = false, name = "EnableRQ")
    private EnableDeviceRQ enableRQ;

    @Element(required = false, name = "EnableRS")
    private EnableDeviceRS enableRS;

    @Element(required = false, name = "SearchRQ")
    private SearchDeviceRQ searchRQ;

    @Element(required = false, name = "SearchRS")
    private SearchDeviceRS searchRS;

    /**
     * Action slots: GetActions and SendActionResults requests come first, then their responses.
     * Each request setter writes its own key.
     */
    @Element(required = false, name = "GetActionsRQ")
    private GetActionsDeviceRQ getActionsRQ;

    @Element(required = false, name = "SendActionResultsRQ")
    private SendActionResultsDeviceRQ sendActionResultsRQ;

    @Element(required = false, name = "GetActionsRS")
    private GetActionsDeviceRS getActionsRS;

    @Element(required = false, name = "SendActionResultsRS")
    private SendActionResultsDeviceRS sendActionResultsRS;

    @Element(required = false, name = "CreateActionsRQ")
    private CreateActionsDeviceRQ createActionsRQ;

    @Element(required = false, name = "CreateActionsRS")
    private CreateActionsDeviceRS createActionsRS;
    
    /**
     * Activity log create, update and delete slots. Their request setters write
     * CREATE_ACTIVITY_LOG_RQ, UPDATE_ACTIVITY_LOG_RQ and DELETE_ACTIVITY_LOG_RQ, which lack the
     * DEVICE_ prefix the device operations use.
     */
    @Element(required = false, name = "CreateActivityLogRQ")
    private CreateActivityLogRQ createActivityLogRQ;

    @Element(required = false, name = "CreateActivityLogRS")
    private CreateActivityLogRS createActivityLogRS;
    
    @Element(required = false, name = "UpdateActivityLogRQ")
    private UpdateActivityLogRQ updateActivityLogRQ;

    @Element(required = false, name = "UpdateActivityLogRS")
    private UpdateActivityLogRS updateActivityLogRS;
    
    @Element(required = false, name = "DeleteActivityLogRQ")
    private DeleteActivityLogRQ deleteActivityLogRQ;

    @Element(required = false, name = "DeleteActivityLogRS")
    private DeleteActivityLogRS deleteActivityLogRS;
    
    /**
     * Device config delete slot. Its request setter writes DELETE_DEVICE_CONFIG, a constant name
     * without the _RQ suffix.
     */
    @Element(required = false, name = "DeleteDeviceConfigRQ")
    private DeleteDeviceConfigRQ deleteDeviceConfigRQ;

    @Element(required = false, name = "DeleteDeviceConfigRS")
    private DeleteDeviceConfigRS deleteDeviceConfigRS;

    /**
     * Device group and machine config slots. None of their request setters touch key.
     */
    @Element(required = false, name = "CreateDeviceGroupRQ")
    private CreateDeviceGroupRQ createDeviceGroupRQ;

    @Element(required = false, name = "CreateDeviceGroupRS")
    private CreateDeviceGroupRS createDeviceGroupRS;

    @Element(required = false, name = "UpdateDeviceGroupRQ")
    private UpdateDeviceGroupRQ updateDeviceGroupRQ;

    @Element(required = false, name = "UpdateDeviceGroupRS")
    private UpdateDeviceGroupRS updateDeviceGroupRS;

    @Element(required = false, name = "MachineConfigRQ")
    private MachineConfigRQ machineConfigRQ;

    @Element(required = false, name = "MachineConfigRS")
    private MachineConfigRS machineConfigRS;

    /**
     * FCM notification and FCM device registration slots. Both request setters write key.
     */
    @Element(required = false, name = "SendFCMNotificationRQ")
    private SendFCMNotificationRQ sendFCMNotificationRQ;

    @Element(required = false, name = "SendFCMNotificationRS")
    private SendFCMNotificationRS sendFCMNotificationRS;
    
    @Element(required = false, name = "RegisterFCMDeviceRQ")
    private RegisterFCMDeviceRQ registerFCMDeviceRQ;

    @Element(required = false, name = "RegisterFCMDeviceRS")
    private RegisterFCMDeviceRS registerFCMDeviceRS;

    public CreateDeviceRQ getCreateRQ() {
        return this.createRQ;
    }

    /**
     * Stores the request and sets key to DEVICE_CREATE_RQ. Key changes even when createRQ is null,
     * and a request stored earlier in another slot stays in place and is serialized too.
     */
    public void setCreateRQ(CreateDeviceRQ createRQ) {
        this.createRQ = createRQ;
        this.key = DEVICE_CREATE_RQ;

    }

    public CreateDeviceRS getCreateRS() {
        return this.createRS;
    }

    /**
     * Response setters only store the value. Key keeps the operation chosen by the last
     * key-setting request setter.
     */
    public void setCreateRS(CreateDeviceRS createRS) {
        this.createRS = createRS;
    }

    public DeleteDeviceRQ getDeleteRQ() {
        return this.deleteRQ;
    }

    /**
     * Works like setCreateRQ but writes DEVICE_DELETE_RQ. For example, calling setCreateRQ and
     * then this leaves both requests set, with key naming delete.
     */
    public void setDeleteRQ(DeleteDeviceRQ deleteRQ) {
        this.deleteRQ = deleteRQ;
        this.key = DEVICE_DELETE_RQ;

    }

    public DeleteDeviceRS getDeleteRS() {
        return this.deleteRS;
    }

    public void setDeleteRS(DeleteDeviceRS deleteRS) {
        this.deleteRS = deleteRS;
    }

    public UpdateDeviceRQ getUpdateRQ() {
        return this.updateRQ;
    }

    /**
     * Stores the update request and sets key to DEVICE_UPDATE_RQ, replacing any key written
     * before.
     */
    public void setUpdateRQ(UpdateDeviceRQ updateRQ) {
        this.updateRQ = updateRQ;
        this.key = DEVICE_UPDATE_RQ;

    }

    public UpdateDeviceRS getUpdateRS() {
        return this.updateRS;
    }

    public void setUpdateRS(UpdateDeviceRS updateRS) {
        this.updateRS = updateRS;
    }

    public DisableDeviceRQ getDisableRQ() {
        return this.disableRQ;
    }

    /**
     * Stores the disable request and sets key to DEVICE_DISABLE_RQ.
     */
    public void setDisableRQ(DisableDeviceRQ disableRQ) {
        this.disableRQ = disableRQ;
        this.key = DEVICE_DISABLE_RQ;

    }

    public DisableDeviceRS getDisableRS() {
        return this.disableRS;
    }

    public void setDisableRS(DisableDeviceRS disableRS) {
        this.disableRS = disableRS;
    }

    public EnableDeviceRQ getEnableRQ() {
        return this.enableRQ;
    }

    /**
     * Stores the enable request and sets key to DEVICE_ENABLE_RQ.
     */
    public void setEnableRQ(EnableDeviceRQ enableRQ) {
        this.enableRQ = enableRQ;
        this.key = DEVICE_ENABLE_RQ;

    }

    public EnableDeviceRS getEnableRS() {
        return this.enableRS;
    }

    public void setEnableRS(EnableDeviceRS enableRS) {
        this.enableRS = enableRS;
    }

    public SearchDeviceRQ getSearchRQ() {
        return this.searchRQ;
    }

    /**
     * Only stores the search request. Key is not written here, so it keeps its earlier value; for
     * example, it stays DEVICE_CREATE_RQ if setCreateRQ ran first.
     */
    public void setSearchRQ(SearchDeviceRQ searchRQ) {
        this.searchRQ = searchRQ;

    }

    public SearchDeviceRS getSearchRS() {
        return this.searchRS;
    }

    public void setSearchRS(SearchDeviceRS searchRS) {
        this.searchRS = searchRS;
    }

    public GetActionsDeviceRQ getGetActionsRQ() {
        return getActionsRQ;
    }

    /**
     * Stores the request and sets key to DEVICE_GET_ACTIONS_RQ.
     */
    public void setGetActionsRQ(GetActionsDeviceRQ getActionsRQ) {
        this.getActionsRQ = getActionsRQ;
        this.key = DEVICE_GET_ACTIONS_RQ;
    }

    public SendActionResultsDeviceRQ getSendActionResultsRQ() {
        return sendActionResultsRQ;
    }

    /**
     * Stores the action-results request and sets key to DEVICE_SEND_ACTION_RESULTS_RQ.
     */
    public void setSendActionResultsRQ(SendActionResultsDeviceRQ sendActionResultsRQ) {
        this.sendActionResultsRQ = sendActionResultsRQ;
        this.key = DEVICE_SEND_ACTION_RESULTS_RQ;
    }

    public CreateActionsDeviceRQ getCreateActionsRQ() {
        return createActionsRQ;
    }

    /**
     * Stores the create-actions request and sets key to DEVICE_CREATE_ACTIONS_RQ.
     */
    public void setCreateActionsRQ(CreateActionsDeviceRQ createActionsRQ) {
        this.createActionsRQ = createActionsRQ;
        this.key = DEVICE_CREATE_ACTIONS_RQ;
    }

    public GetActionsDeviceRS getGetActionsRS() {
        return getActionsRS;
    }

    public void setGetActionsRS(GetActionsDeviceRS getActionsRS) {
        this.getActionsRS = getActionsRS;
    }

    public SendActionResultsDeviceRS getSendActionResultsRS() {
        return sendActionResultsRS;
    }

    public void setSendActionResultsRS(SendActionResultsDeviceRS sendActionResultsRS) {
        this.sendActionResultsRS = sendActionResultsRS;
    }

    public CreateActionsDeviceRS getCreateActionsRS() {
        return createActionsRS;
    }

    public void setCreateActionsRS(CreateActionsDeviceRS createActionsRS) {
        this.createActionsRS = createActionsRS;
    }

    public CreateActivityLogRQ getCreateActivityLogRQ() {
        return createActivityLogRQ;
    }

    /**
     * Stores the request and sets key to CREATE_ACTIVITY_LOG_RQ.
     */
    public void setCreateActivityLogRQ(CreateActivityLogRQ createActivityLogRQ) {
        this.createActivityLogRQ = createActivityLogRQ;
        this.key = CREATE_ACTIVITY_LOG_RQ;
    }

    public CreateActivityLogRS getCreateActivityLogRS() {
        return createActivityLogRS;
    }

    public void setCreateActivityLogRS(CreateActivityLogRS createActivityLogRS) {
        this.createActivityLogRS = createActivityLogRS;
    }   
    
    public UpdateActivityLogRQ getUpdateActivityLogRQ() {
        return updateActivityLogRQ;
    }

    /**
     * Stores the request and sets key to UPDATE_ACTIVITY_LOG_RQ.
     */
    public void setUpdateActivityLogRQ(UpdateActivityLogRQ updateActivityLogRQ) {
        this.updateActivityLogRQ = updateActivityLogRQ;
        this.key = UPDATE_ACTIVITY_LOG_RQ;
    }

    public UpdateActivityLogRS getUpdateActivityLogRS() {
        return updateActivityLogRS;
    }

    public void setUpdateActivityLogRS(UpdateActivityLogRS updateActivityLogRS) {
        this.updateActivityLogRS = updateActivityLogRS;
    }   
    
    public DeleteActivityLogRQ getDeleteActivityLogRQ() {
        return deleteActivityLogRQ;
    }

    /**
     * Stores the request and sets key to DELETE_ACTIVITY_LOG_RQ.
     */
    public void setDeleteActivityLogRQ(DeleteActivityLogRQ deleteActivityLogRQ) {
        this.deleteActivityLogRQ = deleteActivityLogRQ;
        this.key = DELETE_ACTIVITY_LOG_RQ;
    }

    public DeleteActivityLogRS getDeleteActivityLogRS() {
        return deleteActivityLogRS;
    }

    public void setDeleteActivityLogRS(DeleteActivityLogRS deleteActivityLogRS) {
        this.deleteActivityLogRS = deleteActivityLogRS;
    }
    
    public DeleteDeviceConfigRQ getDeleteDeviceConfigRQ() {
        return deleteDeviceConfigRQ;
    }

    /**
     * Stores the request and sets key to DELETE_DEVICE_CONFIG.
     */
    public void setDeleteDeviceConfigRQ(DeleteDeviceConfigRQ deleteDeviceConfigRQ) {
        this.deleteDeviceConfigRQ = deleteDeviceConfigRQ;
        this.key = DELETE_DEVICE_CONFIG;
    }

    public DeleteDeviceConfigRS getDeleteDeviceConfigRS() {
        return deleteDeviceConfigRS;
    }

    public void setDeleteDeviceConfigRS(DeleteDeviceConfigRS deleteDeviceConfigRS) {
        this.deleteDeviceConfigRS = deleteDeviceConfigRS;
    }
	
	public CreateDeviceGroupRQ getCreateDeviceGroupRQ() {
        return this.createDeviceGroupRQ;
    }

    /**
     * Stores the group request without changing key, as setUpdateDeviceGroupRQ and
     * setMachineConfigRQ also do, so key still names whatever operation was set before.
     */
    public void setCreateDeviceGroupRQ(CreateDeviceGroupRQ createDeviceGroupRQ) {
        this.createDeviceGroupRQ = createDeviceGroupRQ;
    }

    public CreateDeviceGroupRS getCreateDeviceGroupRS() {
        return this.createDeviceGroupRS;
    }

    public void setCreateDeviceGroupRS(CreateDeviceGroupRS createDeviceGroupRS) {
        this.createDeviceGroupRS = createDeviceGroupRS;
    }

    public UpdateDeviceGroupRQ getUpdateDeviceGroupRQ() {
        return this.updateDeviceGroupRQ;
    }

    public void setUpdateDeviceGroupRQ(UpdateDeviceGroupRQ updateDeviceGroupRQ) {
        this.updateDeviceGroupRQ = updateDeviceGroupRQ;
    }

    public UpdateDeviceGroupRS getUpdateDeviceGroupRS() {
        return this.updateDeviceGroupRS;
    }

    public void setUpdateDeviceGroupRS(UpdateDeviceGroupRS updateDeviceGroupRS) {
        this.updateDeviceGroupRS = updateDeviceGroupRS;
    }
	
	public MachineConfigRQ getMachineConfigRQ() {
        return this.machineConfigRQ;
    }

    /**
     * Stores the machine config request only. Key is left as it was.
     */
    public void setMachineConfigRQ(MachineConfigRQ machineConfigRQ) {
        this.machineConfigRQ = machineConfigRQ;
    }

    public MachineConfigRS getMachineConfigRS() {
        return this.machineConfigRS;
    }

    public void setMachineConfigRS(MachineConfigRS machineConfigRS) {
        this.machineConfigRS = machineConfigRS;
    }
	
	/**
	 * Stores the FCM registration request and sets key to REGISTER_FCM_DEVICE_RQ. Passing null
	 * still changes key.
	 */
	public void setRegisterFCMDeviceRQ(RegisterFCMDeviceRQ registerFCMDeviceRQ) {
        this.registerFCMDeviceRQ =registerFCMDeviceRQ;
        this.key=REGISTER_FCM_DEVICE_RQ;
    }

    public RegisterFCMDeviceRQ getRegisterFCMDeviceRQ() {
        return registerFCMDeviceRQ;
    }

    public void setRegisterFCMDeviceRS(RegisterFCMDeviceRS registerFCMDeviceRS) {
        this.registerFCMDeviceRS =registerFCMDeviceRS;
    }

    public RegisterFCMDeviceRS getRegisterFCMDeviceRS() {
        return registerFCMDeviceRS;
    }

    /**
     * Stores the notification request and sets key to SEND_FCM_NOTIFICATION_RQ.
     */
    public void setSendFCMNotificationRQ(SendFCMNotificationRQ sendFCMNotificationRQ) {
        this.sendFCMNotificationRQ = sendFCMNotificationRQ;
        this.key = SEND_FCM_NOTIFICATION_RQ;
    }

    public SendFCMNotificationRQ getSendFCMNotificationRQ() {
        return sendFCMNotificationRQ;
    }

    public void setSendFCMNotificationRS(SendFCMNotificationRS sendFCMNotificationRS) {
        this.sendFCMNotificationRS = sendFCMNotificationRS;
    }

    public SendFCMNotificationRS getSendFCMNotificationRS() {
        return sendFCMNotificationRS;
    }
}

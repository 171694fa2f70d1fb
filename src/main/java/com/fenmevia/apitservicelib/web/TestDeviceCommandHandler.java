/*
 * Answers a device-test HTTP request with a JSON status that is built from shared static state.
 * handle reads the request, then processHandler records the action, parses the request data and
 * blocks while testDeviceMainExecutorService runs on a worker thread. That worker decrypts and
 * scans the "testService" rows, then calls validateTestDevice, which sets the static mResultTest
 * code. processHandler packs that code, the message, the transaction key and timeout, the stored
 * fingerprint model and the device identifiers into the reply, then clears the handler data.
 * mResultTest and WebConstants.fourFingerScanning are static, so concurrent requests share them.
 */
package com.fenmevia.apitservicelib.web;

import com.fenmevia.apitservicelib.AppitAppOld;
import com.fenmevia.appit.utils.AppGlobalConstants;
import com.fenmevia.appit.utils.Constants;
import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.apps.core.AppSettings;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.peripheral.Device;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpRequestHandler;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestDeviceCommandHandler extends BaseCommandHandler implements HttpRequestHandler {
    private static String CALL_TYPE="TEST";
    /**
     * Static result code shared by every instance. It is -1 until validation sets it, and
     * processHandler reads it only after the worker has finished.
     */
    public static int mResultTest = -1;
    /**
     * Stays "" when no row has RequestedFeature; otherwise the last such row decides between "Y"
     * and "N".
     */
    private String isFeaturePresent = "";

    public TestDeviceCommandHandler() {
        super();
    }
    public TestDeviceCommandHandler(boolean isEncryptedCommunication, String requestJsonData){
        super(isEncryptedCommunication,requestJsonData);
    }
    public void handle(HttpRequest request, final HttpResponse response, HttpContext context) throws HttpException, IOException {
        HandyLogger.debug(":::::TestDeviceCommandHandler");
        readRequest(request);
        sendReply(response, processHandler());
    }
    public JSONObject processHandler(){
        // Records the action name under WebTemp before any work starts.
        WebUtils.setSharedPreferencesString("WebTemp","WebAction","WebTestDevice", Idm.getContext());
        requestWebDataMap=parseRequestData();
        // Blocks until the worker ends. The Boolean it returns is ignored; the outcome reaches the
        // reply through mResultTest.
        testDeviceMainExecutorService();

        // Defaults to 20 unless the setting is non-empty: "35" gives 35, while a non-numeric value
        // makes parseInt throw out of processHandler.
        int deviceTransactionTimeout=20;
        if(!StringUtil.isEmpty(AppSettings.getString("ACTUAL_DEVICE_TIMEOUT_VALUE",""))){
            deviceTransactionTimeout=Integer.parseInt(AppSettings.getString("ACTUAL_DEVICE_TIMEOUT_VALUE",""));
        }

        // responseData is ordered as [transaction key, timeout].
        JSONArray rspData=new JSONArray();
        rspData.put(mEncryptedTransactionKey);
        rspData.put(deviceTransactionTimeout);
        JSONObject myObj=new JSONObject();
        try {
            // The code is sent as a string, so 0 becomes "0".
            myObj.put("responseCode",""+mResultTest);
            myObj.put("responseMessage", mResultMessage);
            myObj.put("responseData", rspData);
            // validateTestDevice stores this model when it finds a device; otherwise the reply
            // carries whatever value was stored earlier.
            myObj.put("model", WebUtils.getSharedPreferencesString("WebTemp", "WebFPModel", Idm.getContext()));
            myObj.put("newServerEndpoints", WebConstants.newServerEndpoints);
            myObj.put("isFeaturePresent", isFeaturePresent);
            myObj.put("AppItVersionCode",AppitAppOld.versionCode);
            myObj.put("AppItVersionName",AppitAppOld.versionName);
            myObj.put("IMEINumber",AppitAppOld.imei);
            myObj.put("MACAddress",AppitAppOld.wifiMacAddress);
            myObj.put("DeviceSerialNumber",AppitAppOld.deviceSerialNumber);


        } catch (JSONException e) {
            HandyLogger.error(e);
        }
        // Runs only after every field has been copied into the reply.
        clearData();
        return myObj;
    }

    /**
     * Runs the test on a new single-thread executor and waits with no timeout. It returns true
     * only if validation finished without throwing, and false if get() throws; the finally block
     * always shuts the executor down.
     */
    public Boolean testDeviceMainExecutorService() {
        final AtomicBoolean testDeviceResult = new AtomicBoolean();

        ExecutorService testDeviceService = Executors.newSingleThreadExecutor();
        Future<Boolean> testDeviceTask = testDeviceService.submit(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                try {
                    decryption(requestWebDataMap.get("WebKey"), "<SERVER_PASSWORD>");
                    // The decrypted WebData is JSON text; an empty result skips parsing, and
                    // validation still runs.
                    String data = decryption(requestWebDataMap.get("WebData"), "<SERVER_PASSWORD>");
                    try {
                        // Reset before parsing so that a true value left by an earlier request
                        // does not carry over.
                        WebConstants.fourFingerScanning = false;
                        if (!StringUtil.isEmpty(data)) {
                            JSONObject obj = new JSONObject(data);
                            JSONArray tsptarray = obj.getJSONArray("testService");
                            // For each row, RequestedFeature takes precedence over
                            // fourFingerScanning (else-if). The feature is trimmed and prefixed
                            // with "/" before the endpoint lookup, so " enroll " is checked as
                            // "/enroll".
                            for (int i = 0; i < tsptarray.length(); i++) {
                                JSONObject row = tsptarray.getJSONObject(i);
                                if (row.has("RequestedFeature")) {
                                    String reqFeature = row.getString("RequestedFeature");
                                    reqFeature = reqFeature.trim();
                                    if (WebServerSecure.END_POINT_LIST.contains("/" + reqFeature)) {
                                        isFeaturePresent = "Y";
                                    } else {
                                        isFeaturePresent = "N";
                                    }
                                } else if(row.has("fourFingerScanning")) {
                                    WebConstants.fourFingerScanning = true;
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Parse errors are only logged; validation still runs with whatever flags
                        // were set before the failure.
                        HandyLogger.debug("TestDeviceCommandHandler.testDeviceMainExecutorService exc: " + e.getMessage());
                    }
                    validateTestDevice();
                    processMessage(mResultTest);
                    testDeviceResult.set(true);
                } catch (Exception e) {
                    // If validation or processMessage throws, the code is forced to -1 and its
                    // message is set, and testDeviceResult stays false.
                    HandyLogger.error(e);
                    mResultTest = -1;
                    processMessage(mResultTest);
                }
                return testDeviceResult.get();
            }
        });
        try {
            return testDeviceTask.get();
        } catch (Exception e) {
            return false;
        } finally {
            testDeviceService.shutdown();
        }
    }
    /**
     * Checks run in order: four-finger scanning gives 0, then an empty deviceType gives 2, and
     * only then is the device queried. A connectivity value that is neither USB nor BT leaves
     * mResultTest unchanged.
     */
    public  void validateTestDevice(){
        AppGlobalConstants.DEVICE_TYPE = AppSettings.getString("deviceType", "");
        // A deviceType containing "Evolute" clears USB_DEVICE; any other value, including empty,
        // sets it.
        if(AppGlobalConstants.DEVICE_TYPE.contains("Evolute")){
            AppGlobalConstants.USB_DEVICE = false;
        }else{
            AppGlobalConstants.USB_DEVICE = true;
        }
        if (WebConstants.fourFingerScanning) {
            mResultTest = 0;
        }else if(StringUtil.isEmpty(AppGlobalConstants.DEVICE_TYPE)){
            mResultTest = 2;
        }else{
            Device dev = appItService.getDeviceObj();
            if(dev != null){
                try {
                    // Failures while saving the model are swallowed so that the readiness check
                    // still runs.
                    WebUtils.setSharedPreferencesString("WebTemp","WebFPModel",dev.getDeviceModel(), Idm.getContext());
                } catch (Exception e){
                }

                // For USB, isReady decides the code: true gives 0 and false gives 2.
                if("USB" == dev.getDeviceConnectivityOptions()){
                    boolean result = dev.isReady();
                    if(result == true){
                        mResultTest = 0;
                    }else{
                        mResultTest = 2;
                    }
                }else if("BT" == dev.getDeviceConnectivityOptions()){
                    // Bluetooth device is in use by another operation
                    if(Constants.BTBusy == true){
                        mResultTest = 13;
                        return;
                    }
                    // For BT when not busy, the licence activation result decides the code: 0 or
                    // 2.
                    boolean result = dev.activateLiceneses();
                    if(result == true){
                        mResultTest = 0;
                    }else{
                        mResultTest = 2;
                    }
                }
            }else{
                // No device object gives 2.
                mResultTest = 2;
            }
        }
    }
}

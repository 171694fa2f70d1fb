/*
 * Lets the user pick a fingerprint reader from a fixed list, edit its timeout and minimum image
 * size, and connect it, then reports the outcome to the SDK listener and closes. Choosing a
 * spinner entry writes the choice into shared static state and config: AppConstants2.currentUrl,
 * Constants2 flags and the deviceType key. getPeripheral(), isDeviceConnected() and ConnectTask
 * read that state later. The pair button validates input, saves the values and runs ConnectTask,
 * which connects through the application's peripheral in the background. Its result string drives
 * the UI: success reports SUCCESS, while failures show a toast or a reconnect dialog that starts
 * ConnectTask again. Back reports OPERATION_CANCEL.
 */
package com.fenmevia.fingerprintcapture;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.ConfigReader;
import com.fenmevia.core.Constants2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.config.AppConstants2;
import com.fenmevia.client.FingerprintCaptureListener;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.imageprocessing.AppitApp;
import com.fenmevia.imageprocessing.R;
import com.fenmevia.peripheral.Peripheral2;
import com.fenmevia.storage.DeviceSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public class PairDeviceActivity extends AppCompatActivity {

    private ArrayList<FingerprintDevice> devices = new ArrayList<FingerprintDevice>();

    /**
     * Set on every spinner selection, the placeholder included; the pair button, the connection
     * code and reportSuccess() all read it.
     */
    private FingerprintDevice selectedDevice;

    private Spinner deviceTypeSpinner;

    private LinearLayout timeoutContainer;

    private EditText timeoutInput;

    private LinearLayout minImgSizeContainer;

    private EditText minImgSizeInput;

    private LinearLayout footerLayout;

    private Button pairButton;

    /**
     * checkDeviceReady() replaces this with the current application object before each connection
     * attempt.
     */
    private AppitApp appContext = null;

    /**
     * reportSuccess() fills this map and it is sent to the listener on success; non-success
     * outcomes send a new empty map instead.
     */
    private  HashMap<String, String> resultParams = new HashMap<String, String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pair_device_activity_layout);
        setTitle(R.string.connect_device);

        AppContextHolder.setActivity(this, false);
        appContext = (AppitApp) getApplicationContext();

        // populateDevices() must run before initViews(), because the adapter built there wraps
        // this same list.
        populateDevices();

        initViews();
    }

    private void initViews(){
        deviceTypeSpinner = (Spinner) findViewById(R.id.device_type_spinner);
        timeoutContainer = (LinearLayout) findViewById(R.id.timeout_container);
        timeoutInput = (EditText) findViewById(R.id.timeout_value_edttxt);
        minImgSizeContainer = (LinearLayout) findViewById(R.id.min_img_size_container);
        minImgSizeInput = (EditText) findViewById(R.id.min_img_size_edttxt);
        footerLayout = (LinearLayout) findViewById(R.id.llFooter);
        pairButton = (Button) findViewById(R.id.pairAndConnectBt);

        ArrayAdapter<FingerprintDevice> adapter = new ArrayAdapter<FingerprintDevice>(
                this,
                android.R.layout.simple_spinner_item,
                devices
        );
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        deviceTypeSpinner.setAdapter(adapter);
        deviceTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                FingerprintDevice selectedDevice = (FingerprintDevice) parent.getItemAtPosition(position);
                PairDeviceActivity.this.selectedDevice = selectedDevice;
                // The placeholder entry hides the inputs and the pair button; a real reader shows
                // them, prefilled with its current values.
                if (selectedDevice.getDeviceName().equals(FingerprintDevice.SELECT_DEVICE_LABEL)) {
                    timeoutContainer.setVisibility(View.GONE);
                    minImgSizeContainer.setVisibility(View.GONE);
                    pairButton.setVisibility(View.GONE);
                }
                else {
                    timeoutContainer.setVisibility(View.VISIBLE);
                    minImgSizeContainer.setVisibility(View.VISIBLE);
                    pairButton.setVisibility(View.VISIBLE);
                    timeoutInput.setText(selectedDevice.getTimeoutValue() + "");
                    minImgSizeInput.setText(selectedDevice.getMinImageSize() + "");
                }

                // These writes happen for every selection, placeholder included. The attempt
                // counter restarts, and currentUrl carries the device name that
                // isDeviceConnected() and ConnectTask compare against the label strings.
                Constants2.connectAttempts = 0;
                ConfigReader.putValue("deviceType", PairDeviceActivity.this.selectedDevice.getDeviceName());
                AppConstants2.currentUrl = PairDeviceActivity.this.selectedDevice.getDeviceName();
                AppConstants2.initialized = PairDeviceActivity.this.selectedDevice.isTimeoutEnabled();
                Constants2.deviceSelected = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        pairButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no selection or the placeholder, only a toast is shown. Only readers with
                // the timeout flag set reach the connect step, and every real entry from
                // populateDevices() has that flag set.
                if (selectedDevice == null || selectedDevice.getDeviceName().equals(FingerprintDevice.SELECT_DEVICE_LABEL)) {
                    Toast.makeText(PairDeviceActivity.this, PairDeviceActivity.this.getResources().getString(R.string.please_select_fingerprint_device), Toast.LENGTH_LONG).show();
                } else {
                    if(selectedDevice.isTimeoutEnabled()){
                        String timeoutString = timeoutInput.getText().toString();
                        // Accepted timeouts run from 20 to 90 inclusive: "15" gives the minimum
                        // error, "95" the maximum error, and "50" proceeds. Because ||
                        // short-circuits, an empty field is reported before parseInt sees it.
                        if(TextUtils.isEmpty(timeoutString) || Integer.parseInt(timeoutString) < 20) {
                            timeoutInput.setError(PairDeviceActivity.this.getResources().getString(R.string.minimun_fingerprint_device_timeout));
                        }else if(!TextUtils.isEmpty(timeoutString) && Integer.parseInt(timeoutString) > 90){
                            timeoutInput.setError(PairDeviceActivity.this.getResources().getString(R.string.maximum_fingerprint_device_timeout));
                        } else {
                            String minImgSizeString = minImgSizeInput.getText().toString();
                            // An empty minimum-size field falls back to the reader's current value
                            // and is written back into the field, which reportSuccess() reads
                            // again later.
                            if (TextUtils.isEmpty(minImgSizeString)) {
                                minImgSizeString = "" + selectedDevice.getMinImageSize();
                                minImgSizeInput.setText(minImgSizeString);
                            }
                            selectedDevice.setMinImageSize(Integer.parseInt(minImgSizeString));
                            selectedDevice.setTimeoutValue(Integer.parseInt(timeoutString));
                            // The timeout is saved under ACTUAL_DEVICE_TIMEOUT_VALUE, the same key
                            // that isDeviceConnected() temporarily overwrites and then restores.
                            ConfigReader.putValue("ACTUAL_DEVICE_TIMEOUT_VALUE", timeoutString);
                            ConfigReader.saveMinImageSize("" + minImgSizeString);
                            new ConnectTask().execute();
                        }
                    }
                }

            }
        });

    }

    private void populateDevices(){
        // Argument order is name, timeout, minimum image size, connection type, timeout flag and
        // model. The placeholder has zeros, the flag false and no model; each real reader starts
        // with a timeout of 50 and a minimum size of 20.
        devices.add(new FingerprintDevice(FingerprintDevice.SELECT_DEVICE_LABEL, 0, 0, 0, false, null));
        devices.add(new FingerprintDevice(FingerprintDevice.FUTRONIC_LABEL, 50, 20, 3, true, AppConstants2.jpegFormat));
        devices.add(new FingerprintDevice(FingerprintDevice.IB_WATSON_MINI_LABEL, 50, 20, 3, true, AppConstants2.jpegFormat));
        devices.add(new FingerprintDevice(FingerprintDevice.MORPHO_LABEL, 50, 20, 3, true, AppConstants2.jpegFormat));
    }

    /**
     * Returns null when checkDeviceReady() fails, which ConnectTask turns into "tryAgain".
     */
    private Peripheral2 getPeripheral(){
        if (checkDeviceReady()==false) {
            return null;
        }
        return  appContext.getPeripheral();
    }
    /**
     * Asks the application to connect the selected reader by name and returns true when that call
     * does not throw; any exception is logged and gives false. It also refreshes appContext, which
     * getPeripheral() then uses.
     */
    public   boolean checkDeviceReady() {
        boolean result = false;

        try {
            AppitApp appContext = (AppitApp) getApplicationContext();
            this.appContext = appContext;
            if (appContext == null) {
                return  false;
            }


            appContext.connectPeripheral(selectedDevice.getDeviceName(), AppConstants2.pendingValue);
            result = true;
        } catch (Exception e) {
            Log.d("PAIR_DEVICE","APPIT:AppItService:catch:getApplicationContext is null");
            Log.e("PAIR_DEVICE",  e.getMessage());
        }
        return  result;
    }


    /**
     * Runs the probe on a single-thread executor and blocks the caller on future.get() until the
     * probe ends; an exception from get() yields false. ConnectTask calls this from its background
     * thread.
     */
    public Boolean isDeviceConnected() {
        AtomicBoolean res = new AtomicBoolean();
        res.set(false);
        DeviceSettings.setPreference("WebTemp", "WebCancelScan", false, AppContextHolder.getContext());
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<Boolean> future = executor.submit(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String stringValue = "";
                try {
                    // The stored timeout is remembered, defaulting to "50" (and saving it) when
                    // empty, then replaced by "1" while the probe runs. The remembered value is
                    // written back after the try/catch, so it is restored even when the probe
                    // throws.
                    if (StringUtils2.isEmpty(ConfigReader.getValue("ACTUAL_DEVICE_TIMEOUT_VALUE", ""))) {
                        ConfigReader.putValue("ACTUAL_DEVICE_TIMEOUT_VALUE", "50");
                        stringValue = "50";
                    } else {
                        stringValue = ConfigReader.getValue("ACTUAL_DEVICE_TIMEOUT_VALUE", "");
                    }
                    ConfigReader.putValue("ACTUAL_DEVICE_TIMEOUT_VALUE", "1");
                    Peripheral2 device = getPeripheral();
                    // The result depends on the name in currentUrl: the IB_WATSON_MINI_LABEL
                    // reader reports its readiness, the MORPHO_LABEL reader counts as connected,
                    // and any other reader is connected again without changing the result. A
                    // deviceStatus of 0 or 1 then forces true. Example: another reader with
                    // deviceStatus 2 returns false even when connect() succeeds.
                    if (device != null) {
                        if (AppConstants2.currentUrl.equals("IB Watson Mini")) {
                            res.set(device.isReady());
                        } else  if (AppConstants2.currentUrl.equals("Morpho MSO1300E2")) {
                            res.set(true);
                        } else {
                            device.connect();
                        }
                        if (Constants2.deviceStatus == 1  ||  Constants2.deviceStatus == 0) {
                            res.set(true);
                        }
                    }
                } catch (Exception e) {
                    Log.e("PAIR_DEVICE", e.getMessage());
                }
                ConfigReader.putValue("ACTUAL_DEVICE_TIMEOUT_VALUE", stringValue);
                return res.get();
            }
        });
        // shutdown() lets the worker thread end once the already submitted probe finishes; it does
        // not cancel that probe.
        executor.shutdown();
        Boolean result;
        try {
            result = future.get();
        } catch (Exception e) {
            result = false;
        }
        return result;
    }


    /**
     * Records the reader name, timeout and minimum size for the listener and saves the minimum
     * size as currently typed. It then registers the reader with the application and reports
     * SUCCESS, which also closes the activity.
     */
    private void reportSuccess(){
        resultParams.put("DeviceType", selectedDevice.getDeviceName());
        resultParams.put("DeviceTimeout", "" + selectedDevice.getTimeoutValue());
        resultParams.put("ImageSize", "" + selectedDevice.getMinImageSize());

        ConfigReader.saveMinImageSize("" + minImgSizeInput.getText().toString());

        appContext.setFingerprintCapture(selectedDevice);
        finishWithStatus(ResponseStatusCode.SUCCESS);
    }

    /**
     * Resetting the counter means the next "tryAgain" after this dialog shows a toast first again.
     * The dialog cannot be cancelled, and Continue starts a new ConnectTask.
     */
    private void showReconnectDialog(){
        Constants2.connectAttempts = 0;

        new AlertDialog.Builder(PairDeviceActivity.this)
                .setTitle("Reconnect")
                .setMessage("Please unplug and plug the USB fingerprint device. Press Continue when finished.")
                .setCancelable(false)
                .setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        new ConnectTask().execute();
                    }
                }).create().show();
    }

    @Override
    public void onBackPressed() {
        finishWithStatus(ResponseStatusCode.OPERATION_CANCEL);
        finish();
    }

    /**
     * The listener call is posted to the UI thread while finish() runs straight away. The image
     * processing response listener is used when present; otherwise the SDK listener is cast to
     * FingerprintCaptureListener. SUCCESS sends resultParams, and any other status sends an empty
     * map.
     */
    public void finishWithStatus(final ResponseStatusCode status) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ResponseStatusCode.SUCCESS == status) {
                    if(ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onFingerprintCaptureFinished(resultParams, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                    } else {
                        ((FingerprintCaptureListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onFingerprintCaptureFinished(resultParams, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                    }

                } else {
                    if(ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onFingerprintCaptureFinished( new HashMap<String, String>(), ResponseStatusCode.getResponse(status));
                    } else {
                        ((FingerprintCaptureListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onFingerprintCaptureFinished( new HashMap<String, String>(), ResponseStatusCode.getResponse(status));
                    }
                }
            }
        });

        finish();
    }

    /**
     * Runs one connection attempt off the UI thread behind a progress dialog and reduces the
     * outcome to a result string that onPostExecute() acts on.
     */
    class ConnectTask extends AsyncTask<String, Void, String> {
        ProgressDialog progressDialog ;
        public ConnectTask() {

        }


        @Override
        protected String doInBackground(String... parms) {
            String result = "";
            // Only a selected reader with the timeout flag set is tried; otherwise the result is
            // "noUSBDevice", which onPostExecute() takes no action on.
            if (selectedDevice != null  && selectedDevice.isTimeoutEnabled()) {
                Log.d("PAIR_DEVICE", ":::USBConnectTask:::USB_connect");

                Peripheral2 device = getPeripheral();
                if (device != null) {
                    // After connect() succeeds, any reader other than MORPHO_LABEL must also
                    // report isReady(); isDeviceConnected() then decides between "success" and
                    // "usbReconnect". A failed connect() or a null peripheral gives "tryAgain".
                    if (device.connect()) {
                        if (!AppConstants2.currentUrl.equals("Morpho MSO1300E2") && !device.isReady()) {
                            Log.d("PAIR_DEVICE","::::usbReconnect:::isReadyToSwipe false");
                            result = "usbReconnect";
                        } else if (isDeviceConnected()) {
                            Log.d("PAIR_DEVICE", "::::success:::");
                            result = "success";
                        } else {
                            Log.d("PAIR_DEVICE", "::::usbReconnect inform:::runUSBFingerprintInExecutorService false");
                            result = "usbReconnect";
                        }
                    } else {
                        Log.d("PAIR_DEVICE", ":::tryAgain::::device.connect false");
                        result = "tryAgain";
                    }
                } else {
                    Log.d("PAIR_DEVICE", "::::tryAgain:::device null");
                    result = "tryAgain";
                }
            } else {
                Log.d("PAIR_DEVICE", "::::noUSBDevice ");
                result = "noUSBDevice";
            }
            return  result;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Resources resources = PairDeviceActivity.this.getResources();
            progressDialog  = ProgressDialog.show(PairDeviceActivity.this, resources.getString(R.string.please_wait),
                    resources.getString(R.string.connecting));
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // An exception while dismissing the dialog is only printed, and the reference is
            // cleared either way.
            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            } finally {
                progressDialog = null;
            }

            // Success marks the device as connected globally, clears AppConstants2.currentValue
            // and reports to the listener, which closes the activity.
            if (result != null && result.equals("success")) {
                Constants2.deviceConnected = true;

                Toast.makeText(PairDeviceActivity.this, PairDeviceActivity.this.getResources().getString(R.string.device_connected), Toast.LENGTH_LONG).show();
                AppConstants2.currentValue = null;
                reportSuccess();

            }
            if (result != null && result.equals("usbReconnect")) {
                showReconnectDialog();

            }

            if (result != null && result.equals("notSupported")) {
                Toast.makeText(PairDeviceActivity.this, PairDeviceActivity.this.getResources().getString(R.string.device_not_supported_msg), Toast.LENGTH_LONG).show();
            }

            // Counts consecutive "tryAgain" results. The first shows a toast; the second makes the
            // count exceed 1 and shows the reconnect dialog, which resets the counter to 0.
            if (result != null && result.equals(("tryAgain"))) {
                Constants2.connectAttempts++;
                if (Constants2.connectAttempts > 1) {
                    showReconnectDialog();
                } else {
                    Toast.makeText(PairDeviceActivity.this, PairDeviceActivity.this.getResources().getString(R.string.please_try_again), Toast.LENGTH_LONG).show();
                }
            }

        }
    }


}

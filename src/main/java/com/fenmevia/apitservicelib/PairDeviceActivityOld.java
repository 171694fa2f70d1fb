/*
 * Lets the user pick a fingerprint reader model, then either find and choose a Bluetooth reader or
 * set up a USB one, and finally test the connection. Picking a model sets shared static state in
 * AppGlobalConstants (DEVICE_TYPE, USB_DEVICE, MAC_CODE) and saves it through AppSettings and the
 * "AppIt" preferences. The pair button then starts BTConnectTask or USBConnectTask. On a
 * background thread, each task initialises the device through the application object and makes a
 * short test capture with the scanner timeout lowered for the test. Each task's onPostExecute
 * turns the string result code into a toast, a retry count, a reconnect dialog or closing the
 * screen. A model must be selected before pairing, and a Bluetooth address must also be tapped in
 * the list.
 */
package com.fenmevia.apitservicelib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.appit.bluetooth.BluetoothImpl;
import com.appit.bluetooth.BluetoothManageInterface;
import com.fenmevia.apitservicelib.dialog.CommonDialogs;
import com.fenmevia.apitservicelib.web.NeuroLicenseActivity;
import com.fenmevia.apitservicelib.web.WebConstants;
import com.fenmevia.apitservicelib.web.WebUtils;
import com.fenmevia.appit.service.AppItService;
import com.fenmevia.appit.utils.AppConstants;
import com.fenmevia.appit.utils.AppGlobalConstants;
import com.fenmevia.appit.utils.AppitUtils;
import com.fenmevia.appit.utils.Constants;
import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.apps.core.AppSettings;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.peripheral.Device;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * startScan and stopProgressBar override BluetoothManageInterface methods. The activity is also
 * the click listener for both the scan button and the pair button, and onClick tells them apart by
 * reference.
 */
public class PairDeviceActivityOld extends AppCompatActivity implements BluetoothManageInterface, View.OnClickListener, AppConstants {
    protected static final String EXTRA_DEVICE_ADDRESS = null;
    AppItService mAppitService = null;
    private Context mcontext;
    /**
     * Static flag that enableBluetooth sets. The device-name listener reads it to choose between
     * scanning at once and first running EnableBT to wait for the radio.
     */
    private static boolean BTAlreadyEnabled;
    private BluetoothImpl btSettings = null;
    private ListView scannedListView;
    /**
     * mac_code holds the address cut from the last tapped list entry, and null means no Bluetooth
     * device is chosen. It is reset to null whenever the list is cleared or the model changes.
     */
    private String mac_code, deviceInfo;
    private Button btnScan, btnPairDevice;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Both adapters use the single-choice row layout, so the list rows are CheckedTextView items,
     * which the item click listener casts to.
     */
    private ArrayAdapter<String> mPairedDevicesArrayAdapter = null;
    private ArrayAdapter<String> mNewDevicesArrayAdapter = null;
    /**
     * Static mirror of the scan button's label state: true while the button reads "Stop
     * Searching". Because it is static, it outlives a single activity instance.
     */
    private static boolean scanStarted;
    /**
     * Height in pixels of the theme's action bar, filled in by setupActionBar. Zero leaves the
     * layout heights as the XML defines them.
     */
    private static int actionBarHeight;
    /**
     * Static count of consecutive Bluetooth connect failures, read and updated only in
     * BTConnectTask.onPostExecute. A success resets it to 0.
     */
    private static int BTretryCount;

    private AppitAppOld mAppitAppOld = null;
    private LinearLayout llDevicesInVinicity;
    private RelativeLayout rlResetDevice, rlScannerTimeout, rlMinImageSize, llFooter, tlBTNearbyDevicesDetails;
    private EditText etMinImageSize, etScannerTimeOut;
    private Spinner spinner = null;
    private Spinner spDeviceName = null;
    int preSelected = 0;
    List<String> path;
    Cursor idDbCreated = null;
    /**
     * Request Enable BT code.
     */
    protected static final int REQUEST_ENABLE_BT = 1;

    /**
     * The order of steps matters here. setupActionBar must run before setLayoutId, because
     * setLayoutId sizes views from actionBarHeight. setLayoutId creates btSettings, the adapters
     * and the view fields that the spinner listeners touch. The listeners are attached before
     * prefillSpinner, so a restored selection is handled by CustomOnDeviceNameSelectedListener.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pair_device_activity);
        HandyLogger.debug("::::PairDeviceActivityOld onCreate");
        Idm.setActivity(this, false);

        mcontext = this;
        // Starts the USB retry counter from zero for this visit to the screen. USBConnectTask
        // raises the counter, and the reconnect dialog appears once it passes 1.
        WebConstants.tryConnectAgain = 0;
        setupActionBar();
        setLayoutId();
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        addListenerOnSpinnerItemSelection();
        prefillSpinner();
    }

    /**
     * on option item selected.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each branch handles one menu id. Any id that matches none of them, including the home/up
        // arrow enabled in setupActionBar, falls to actionBackButton. The method returns true for
        // every item.
        if (item.getItemId() == R.id.action_license_manager) {
            startActivity(new Intent(this, NeuroLicenseActivity.class));
        } else if (item.getItemId() == R.id.action_about) {
            AppitUtils.showAboutDialog(this);
        } else if (item.getItemId() == R.id.action_exitz) {
            System.exit(0);
        } else if (item.getItemId() == R.id.crosswalk_action_settings) {
            // The 100 passed here is the same number that onActivityResult handles as its settings
            // case.
            CommonDialogs.getSettingDialog(this, 100).show();

        } else

            actionBackButton();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu items for use in the action bar
        getMenuInflater().inflate(R.menu.menu_appit_main, menu);
        return true;
    }


    /**
     * Uses the same "AppIt" preferences file that getDeviceData and BTConnectTask read and write,
     * so values saved here are seen there.
     */
    private void saveData(String key, String value) {
        // commit writes synchronously.
        SharedPreferences pubPrefrences = getSharedPreferences("AppIt", MODE_PRIVATE);
        SharedPreferences.Editor pubPrefrencesEd = pubPrefrences.edit();
        pubPrefrencesEd.putString(key, value);
        pubPrefrencesEd.commit();
    }

    private void setLayoutId() {

        // The Bluetooth helper is built with whatever MAC_CODE holds now, which may be null on
        // first use. BTConnectTask later calls setMacAddress with the chosen address.
        btSettings = new BluetoothImpl(AppGlobalConstants.MAC_CODE);


        mPairedDevicesArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice);
        mNewDevicesArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice);

        rlResetDevice = (RelativeLayout) findViewById(R.id.rlResetDevice);
        rlScannerTimeout = (RelativeLayout) findViewById(R.id.rlScannerTimeout);
        rlMinImageSize = (RelativeLayout) findViewById(R.id.rlMinImageSize);
        etMinImageSize = (EditText) findViewById(R.id.etMinImageSize);
        etScannerTimeOut = (EditText) findViewById(R.id.etScannerTimeOut);
        btnScan = (Button) findViewById(R.id.scanBt);
        btnPairDevice = (Button) findViewById(R.id.pairAndConnectBt);
        llFooter = (RelativeLayout) findViewById(R.id.llFooter);
        tlBTNearbyDevicesDetails = (RelativeLayout) findViewById(R.id.tableBtDetails);
        llDevicesInVinicity = (LinearLayout) findViewById(R.id.llDevicesInVinicity);

        // The device header and the footer take the full action-bar height, and the scan button
        // takes three quarters of it. For example, a 168 px action bar gives both layouts 168 px
        // and the button (168*3)/4 = 126 px.
        if (actionBarHeight != 0) {
            ViewGroup.LayoutParams params = llDevicesInVinicity.getLayoutParams();
            params.height = actionBarHeight;
            llDevicesInVinicity.setLayoutParams(params);

            params = llFooter.getLayoutParams();
            params.height = actionBarHeight;
            llFooter.setLayoutParams(params);

            int vertSpace = (actionBarHeight * 3) / 4;
            params = btnScan.getLayoutParams();
            params.height = vertSpace;
            btnScan.setLayoutParams(params);
        }

        // A USB model hides the nearby-devices panel and a Bluetooth model shows it. With no model
        // chosen (DEVICE_TYPE null), the panel keeps its XML visibility.
        if (AppGlobalConstants.DEVICE_TYPE != null && AppGlobalConstants.USB_DEVICE) {
            tlBTNearbyDevicesDetails.setVisibility(View.GONE);
        } else {
            if (AppGlobalConstants.DEVICE_TYPE != null) {
                tlBTNearbyDevicesDetails.setVisibility(View.VISIBLE);
            }
        }

        btnPairDevice.setOnClickListener(this);
        btnScan.setOnClickListener(this);

    }

    /**
     * Starts discovery into mNewDevicesArrayAdapter and appends already-paired devices to it, each
     * tagged "-Paired". It then binds the list to the adapter returned by getNewScannedDevices.
     * The "-Paired" suffix is stripped again by the item click listener.
     */
    @Override
    public void startScan() {
        btSettings.doDiscovery(this, mNewDevicesArrayAdapter);
        ArrayAdapter<String> mNewDevices = btSettings.listPairedDevices(mPairedDevicesArrayAdapter);
        // If there are paired devices
        for (int i = 0; i < mNewDevices.getCount(); i++) {
            mNewDevicesArrayAdapter.add(mNewDevices.getItem(i) + "-Paired");
        }
        mNewDevicesArrayAdapter = btSettings.getNewScannedDevices();
        scannedListView = (ListView) findViewById(R.id.listNewScanedDevices);

        // USB models never show the scan list. For Bluetooth models the list is set to single
        // choice and wired to btDeviceClickListener, which records the chosen address.
        if (AppGlobalConstants.DEVICE_TYPE != null && AppGlobalConstants.USB_DEVICE) {
            if (scannedListView != null)
                scannedListView.setVisibility(View.GONE);
        } else {

            if (scannedListView != null) {
                scannedListView.setVisibility(View.VISIBLE);
                scannedListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                scannedListView.setAdapter(mNewDevicesArrayAdapter);
                scannedListView.setOnItemClickListener(btDeviceClickListener);
            }

        }

    }

    /*
     * Click listener. On clicking any item in ListView.
     */
    private AdapterView.OnItemClickListener btDeviceClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> av, View v, int position, long id) {
            // Discovery is cancelled before an address is chosen. The full row text, including any
            // "-Paired" suffix, goes to AppGlobalConstants.deviceinfo. Only the stripped copy is
            // used to take the address.
            btSettings.cancelScanDiscovery();
            deviceInfo = ((CheckedTextView) v).getText().toString();
            AppGlobalConstants.deviceinfo = deviceInfo;
            deviceInfo = deviceInfo.replace("-Paired", "");
            // Takes the last 17 characters, the length of a colon-separated six-byte Bluetooth
            // address, so each row must end with its address. After this the pair button is
            // enabled, and a later pair click connects to this mac_code.
            mac_code = deviceInfo.substring((deviceInfo.length() - 17));
            btnPairDevice.setEnabled(true);
            HandyLogger.debug("APPIT:PairDeviceActivityOld:OnItemClickListener:mac_code::" + mac_code);
        }
    };

    private AdapterView.OnItemLongClickListener btDeviceLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> av, View v, int position, long id) {
            btSettings.cancelScanDiscovery();
            deviceInfo = ((CheckedTextView) v).getText().toString();
            deviceInfo = deviceInfo.replace("-Paired", "");
            String macAddress = deviceInfo.substring((deviceInfo.length() - 17));
            devicePairAlertBox(macAddress, "Pair Device", deviceInfo);
            return false;
        }
    };

    /**
     * The receiver is unregistered here and in onStop. Any exception from unregistering is
     * swallowed, so the teardown continues.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            btSettings.unregisterReceiver(this);
        } catch (Exception ex) {
            // ignored
        }

    }

    /**
     * Both outcomes of the settings case restart RealSplash and close this screen. They differ
     * only in the crosswalkWebview flag, which is taken from the "WEBVIEW" value ("on", in any
     * case, sets it true). A non-OK result changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 100:
                if (resultCode == Activity.RESULT_OK) {
                    String value = WebUtils.getWebviewXMLData("WEBVIEW");
                    if ("on".equalsIgnoreCase(value)) {
                        WebConstants.crosswalkWebview = true;
                        startActivity(new Intent(this, RealSplash.class));
                        finish();
                    } else {
                        WebConstants.crosswalkWebview = false;
                        startActivity(new Intent(this, RealSplash.class));
                        finish();
                    }

                }
                break;
            // The Bluetooth-enable result only shows a toast on success; it starts no scan.
            case REQUEST_ENABLE_BT:
                // When the request to enable Bluetooth returns
                if (resultCode == Activity.RESULT_OK) {
                    Toast.makeText(mcontext, getResources().getString(R.string.bluetooth_is_on), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                HandyLogger.debug("Result of the activity->" + requestCode);
        }
    }

    /**
     * Saves both the index and the display text of the chosen timeout entry, under DEVICE_TIMEOUT
     * and DEVICE_TIMEOUT_VALUE.
     */
    public class CustomOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            AppSettings.setInt("DEVICE_TIMEOUT", pos);
            AppSettings.setString("DEVICE_TIMEOUT_VALUE", parent.getItemAtPosition(pos).toString());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }

    }

    public class CustomOnActualItemSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            AppSettings.setInt("ACTUAL_DEVICE_TIMEOUT", pos);
            AppSettings.setString("ACTUAL_DEVICE_TIMEOUT_VALUE", parent.getItemAtPosition(pos).toString());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }

    }

    /**
     * Central handler for choosing a reader model. It saves the choice, decides USB or Bluetooth,
     * and reshapes the screen for one of three cases: the placeholder entry, a USB model, or a
     * Bluetooth model.
     */
    public class CustomOnDeviceNameSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // Changing the model clears the USB retry counter, so failures with a previous model
            // do not bring up the reconnect dialog early.
            WebConstants.tryConnectAgain = 0;
            // The index is stored so that prefillSpinner can restore it the next time the screen
            // opens.
            AppSettings.setInt("DEVICE_NAME", pos);
            String deviceName = parent.getItemAtPosition(pos).toString();
            // Any name that contains this substring is replaced by the exact first name in the USB
            // list below, so the equals checks that follow match it.
            if (deviceName.contains("Futronic")) {
                deviceName = "Futronic FS80/FS88";
            }
            AppSettings.setString("deviceType", deviceName);
            // The model name is written to three places: AppSettings "deviceType", the "AppIt"
            // preference DEVICE_TYPE (read back by getDeviceData), and the shared global.
            saveData("DEVICE_TYPE", deviceName);
            AppGlobalConstants.DEVICE_TYPE = deviceName;
            // Exactly these six names count as USB readers, and every other name, including the
            // placeholder, is treated as Bluetooth. USB_DEVICE steers the pair button, both
            // connect tasks and the list visibility.
            if (AppGlobalConstants.DEVICE_TYPE.equals("Futronic FS80/FS88") || AppGlobalConstants.DEVICE_TYPE.equals("Eikon Touch 510") || AppGlobalConstants.DEVICE_TYPE.equals("Mantra MFS100") || AppGlobalConstants.DEVICE_TYPE.equals("Morpho MSO1300E2") || AppGlobalConstants.DEVICE_TYPE.equals("IB Watson Mini") || AppGlobalConstants.DEVICE_TYPE.equals("Dermalog SVT3000")) {
                AppGlobalConstants.USB_DEVICE = true;
            } else {
                AppGlobalConstants.USB_DEVICE = false;
            }
            // The placeholder entry puts the screen back to the no-model state: DEVICE_TYPE
            // becomes null, the address and list are cleared, the pair button is disabled, and the
            // settings and device panels are hidden.
            if (AppGlobalConstants.DEVICE_TYPE.equalsIgnoreCase("Select Device")) {
                AppGlobalConstants.DEVICE_TYPE = null;
                mac_code = null;
                if (mNewDevicesArrayAdapter != null) {
                    mNewDevicesArrayAdapter.clear();
                }
                btnPairDevice.setEnabled(false);
                rlScannerTimeout.setVisibility(View.GONE);
                rlMinImageSize.setVisibility(View.GONE);
                tlBTNearbyDevicesDetails.setVisibility(View.GONE);
            } else if (AppGlobalConstants.DEVICE_TYPE != null && AppGlobalConstants.USB_DEVICE) {

                mac_code = null;
                if (mNewDevicesArrayAdapter != null) {
                    mNewDevicesArrayAdapter.clear();
                }
                tlBTNearbyDevicesDetails.setVisibility(View.GONE);
                // API levels below 11 are treated as having no USB host. The pair button stays
                // disabled, and USB_HOST_SUPPORTED, which onClick checks before it starts
                // USBConnectTask, is cleared.
                if (android.os.Build.VERSION.SDK_INT < 11) {
                    rlScannerTimeout.setVisibility(View.GONE);
                    rlMinImageSize.setVisibility(View.GONE);
                    btnPairDevice.setEnabled(false);
                    WebConstants.USB_HOST_SUPPORTED = false;
                    Toast.makeText(mcontext, getResources().getString(R.string.usb_host_not_supported), Toast.LENGTH_LONG).show();
                } else {
                    rlScannerTimeout = (RelativeLayout) findViewById(R.id.rlScannerTimeout);
                    rlScannerTimeout.setVisibility(View.VISIBLE);
                    rlMinImageSize = (RelativeLayout) findViewById(R.id.rlMinImageSize);
                    rlMinImageSize.setVisibility(View.VISIBLE);
                    // On a USB model the timeout and minimum-image-size rows appear, and the size
                    // field is filled from its saved value. The pair button is enabled without any
                    // address, because a USB device needs no mac_code.
                    etMinImageSize.setText(WebUtils.getDeviceMinImageSize());
                    btnPairDevice.setEnabled(true);
                    WebConstants.USB_HOST_SUPPORTED = true;
                }

            } else if (AppGlobalConstants.DEVICE_TYPE != null) {
                // enableBluetooth clears the list and address and sets BTAlreadyEnabled, which
                // picks the branch below. The pair button stays disabled until a list row is
                // tapped.
                enableBluetooth();

                btnPairDevice.setEnabled(false);
                rlScannerTimeout.setVisibility(View.VISIBLE);
                rlMinImageSize.setVisibility(View.GONE);
                tlBTNearbyDevicesDetails.setVisibility(View.VISIBLE);
                // If Bluetooth was already on, scan immediately. Otherwise EnableBT shows a
                // progress dialog and scans when it finishes, on the UI thread.
                if (BTAlreadyEnabled) {
                    startScan();
                    btnScan = (Button) findViewById(R.id.scanBt);
                    // The button's tag is its state: a tag containing "Devices" means idle, and it
                    // is switched to "Stop Searching" to match the scan just started.
                    if (scannedListView != null && btnScan.getTag().toString().contains("Devices")) {
                        scanStarted = true;
                        btnScan.setTag("Stop Searching");
                        btnScan.setText(R.string.stop_searching);
                    }
                } else {
                    new EnableBT().execute();
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }

    }

    @Override
    public void onClick(View v) {
        // The scan button toggles between searching and stopped using its tag text. Stopping only
        // flips the flag and the label. startScan runs only when the new state is "started", and
        // the old list and address are cleared first.
        if (v == btnScan) {
            if (btnScan.getVisibility() == View.VISIBLE) {
                if (btnScan.getTag().toString().contains("Devices")) {
                    scanStarted = true;
                    btnScan.setTag("Stop Searching");
                    btnScan.setText(R.string.stop_searching);
                } else if (btnScan.getTag().toString().contains("Stop")) {
                    scanStarted = false;
                    btnScan.setTag("Search For Devices");
                    btnScan.setText(R.string.search_for_devices);
                }
            }

            if (scanStarted) {

                mac_code = null;
                if (mNewDevicesArrayAdapter != null) {
                    HandyLogger.debug(":::mNewDevicesArrayAdapter:beforeclear" + mNewDevicesArrayAdapter.getCount());
                    mNewDevicesArrayAdapter.clear();
                    HandyLogger.debug(":::mNewDevicesArrayAdapter:afterclear" + mNewDevicesArrayAdapter.getCount());
                }

                startScan();
            }
        } else if (v == btnPairDevice) {

            // The checks run in order: no model, then a Bluetooth model with no address tapped,
            // then a USB model whose host is supported, then any Bluetooth model. A USB model
            // without host support matches none of them, so the click does nothing.
            if (AppGlobalConstants.DEVICE_TYPE == null) {
                Toast.makeText(mcontext, getResources().getString(R.string.please_select_fingerprint_device), Toast.LENGTH_LONG).show();
            } else if (mac_code == null && !AppGlobalConstants.USB_DEVICE) {
                Toast.makeText(mcontext, getResources().getString(R.string.please_select_mac_address), Toast.LENGTH_LONG).show();
                btnPairDevice.setEnabled(false);
            } else if (AppGlobalConstants.DEVICE_TYPE != null && AppGlobalConstants.USB_DEVICE && WebConstants.USB_HOST_SUPPORTED) {

                // The minimum image size is saved before validation, so it is kept even when the
                // timeout is rejected.
                WebUtils.setDeviceMinImageSize(etMinImageSize.getText().toString());
                String actualDeviceTimeOutVal = etScannerTimeOut.getText().toString();
                // The timeout must be 20 to 90 seconds inclusive. For example, "15" shows the
                // minimum error and "95" the maximum error, and both return without connecting.
                // "45" is saved as ACTUAL_DEVICE_TIMEOUT_VALUE and USBConnectTask starts.
                if (TextUtils.isEmpty(actualDeviceTimeOutVal) || Integer.parseInt(actualDeviceTimeOutVal) < 20) {
                    etScannerTimeOut.setError("Minimum  timeout value 20 second");
                    return;
                } else if (!TextUtils.isEmpty(actualDeviceTimeOutVal) && Integer.parseInt(actualDeviceTimeOutVal) > 90) {
                    etScannerTimeOut.setError("Maximum  timeout value 90 second");
                    return;
                } else {
                    AppSettings.setString("ACTUAL_DEVICE_TIMEOUT_VALUE", actualDeviceTimeOutVal);
                    new USBConnectTask().execute();
                }
            } else if (!AppGlobalConstants.USB_DEVICE) {
                btnPairDevice.setEnabled(true);
                // The Bluetooth connect task is posted to run 100 ms later on this thread's
                // Handler. It uses whatever mac_code holds when it runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initDevicePairing(mac_code);
                    }
                }, 100L);
                HandyLogger.debug("APPIT:PairDeviceActivityOld:onClick:mac_code::" + mac_code);
                AppGlobalConstants.printDeviceAdress = true;
            }
        }

    }

    /**
     * Saves the minimum-image-size field before closing, so every exit through this method (menu,
     * a successful connect, pairDevice) keeps the entered value.
     */
    private void actionBackButton() {
        WebUtils.setDeviceMinImageSize(etMinImageSize.getText().toString());
        finish();
    }

    private void devicePairAlertBox(final String titleMsg, String Paremsg, final String deviceinfo) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Pair device?").setCancelable(false)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        btnPairDevice.setEnabled(true);
                    }
                })
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                AppGlobalConstants.deviceinfo = deviceinfo;
                                initDevicePairing(titleMsg);
                                AppGlobalConstants.printDeviceAdress = true;
                            }
                        });
        alertDialog.create().show();
    }

    /**
     * Resets the USB retry counter, then shows a dialog that cannot be dismissed. Its only button
     * starts USBConnectTask again.
     */
    private void deviceReconnectAlertBox() {
        WebConstants.tryConnectAgain = 0;
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Reconnect").setMessage(
                        "Please unplug and plug the USB fingerprint device. Press Continue when finished.").setCancelable(false)
                .setPositiveButton("Continue",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                dialog.dismiss();
                                new USBConnectTask().execute();

                            }
                        });
        alertDialog.create().show();
    }

    /**
     * this method is for intialize device object
     */
    public boolean initDeviceObj() {
        try {
            mAppitAppOld = (AppitAppOld) getApplicationContext();

            if (mAppitAppOld == null)
                return false;

            else
                mAppitAppOld.initDevice(AppGlobalConstants.DEVICE_TYPE, AppGlobalConstants.MAC_CODE);
        } catch (Exception ex) {
            HandyLogger.debug("APPIT:AppItService:catch:getApplicationContext is null");
            HandyLogger.error(ex);
            return false;

        }
        return true;
    }

    public void startProgressBar(String headerMsg, String des) {

    }

    @Override
    public void stopProgressBar() {

    }

    /**
     * Loads MAC_CODE and DEVICE_TYPE from the "AppIt" preferences, which BTConnectTask and
     * saveData write. A missing key sets the global to null.
     */
    public void getDeviceData() {
        SharedPreferences prefs = Idm.getContext().getSharedPreferences("AppIt", Context.MODE_PRIVATE);
        AppGlobalConstants.MAC_CODE = prefs.getString("MAC_CODE", null);
        AppGlobalConstants.DEVICE_TYPE = prefs.getString("DEVICE_TYPE", null);
        HandyLogger.debug("APPIT :AppItService:getDeviceData():mac_code::" + AppGlobalConstants.MAC_CODE);
        HandyLogger.debug("APPIT :AppItService:getDeviceData():device_type::" + AppGlobalConstants.DEVICE_TYPE);
    }

    /**
     * In both branches the address and list are cleared so a new scan starts empty. When the radio
     * is off, enable() is asked to turn it on and BTAlreadyEnabled is set false. If there is no
     * adapter at all, nothing changes, and BTAlreadyEnabled keeps its earlier static value.
     */
    private void enableBluetooth() {
        HandyLogger.debug("::::PairDeviceActivityOld enable blutooth");
        try {
            if (mBluetoothAdapter != null) {
                if (!mBluetoothAdapter.isEnabled()) {
                    BTAlreadyEnabled = false;
                    if (mBluetoothAdapter.enable()) {
                        mac_code = null;
                        if (mNewDevicesArrayAdapter != null) {
                            mNewDevicesArrayAdapter.clear();
                        }
                    }
                } else {
                    BTAlreadyEnabled = true;
                    mac_code = null;
                    if (mNewDevicesArrayAdapter != null) {
                        mNewDevicesArrayAdapter.clear();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Connects to one Bluetooth address off the UI thread and returns a string code that
     * onPostExecute turns into feedback. A progress dialog covers the whole run.
     */
    class BTConnectTask extends AsyncTask<String, Void, String> {
        ProgressDialog progressDlg;
        String deviceAddress = "";

        public BTConnectTask(String deviceAddress) {
            this.deviceAddress = deviceAddress;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDlg = ProgressDialog.show(PairDeviceActivityOld.this, "Please wait", "Connecting");

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            HandyLogger.debug("::::BTConnectTask result " + result);
            try {
                if (progressDlg != null && progressDlg.isShowing()) {
                    progressDlg.dismiss();
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                progressDlg = null;

            }
            // The codes "devicePairedSuccss", "deviceNotPaired", "bluetoothNotEnable" and
            // "deviceNotConnected" each have a branch. A null result is treated like
            // "deviceNotConnected", and any other code, such as "macAddNull", only dismisses the
            // dialog.
            if (result != null) {
                if (result.equals("devicePairedSuccss")) {
                    Toast.makeText(mcontext, getResources().getString(R.string.device_connected), Toast.LENGTH_LONG).show();
                    Constants.isConnected = true;
                    AppGlobalConstants.IMAGE_TYPE = null;
                    BTretryCount = 0;
                    actionBackButton();

                } else if (result.equals("deviceNotPaired")) {
                    Toast.makeText(mcontext, getResources().getString(R.string.device_is_not_paired_msg), Toast.LENGTH_LONG).show();
                } else if (result.equals("bluetoothNotEnable")) {
                    Toast.makeText(mcontext, getResources().getString(R.string.please_enable_bluetooth), Toast.LENGTH_LONG).show();
                } else if (result.equals("deviceNotConnected")) {
                    // Failures are counted across attempts. The first and second failures show
                    // "try again" and raise the count to 1 and then 2. The third sees a count
                    // above 1, asks the user to restart the scanner, and resets the count to 0.
                    if (BTretryCount > 1) {
                        Toast.makeText(mcontext, getResources().getString(R.string.Please_restart_the_bluetooth_scanner_and_try_again), Toast.LENGTH_LONG).show();
                        BTretryCount = 0;
                    } else {
                        Toast.makeText(mcontext, getResources().getString(R.string.please_try_again), Toast.LENGTH_LONG).show();
                        BTretryCount++;
                    }


                }
            } else {
                if (BTretryCount > 1) {
                    Toast.makeText(mcontext, getResources().getString(R.string.Please_restart_the_bluetooth_scanner_and_try_again), Toast.LENGTH_LONG).show();
                    BTretryCount = 0;
                } else {
                    Toast.makeText(mcontext, getResources().getString(R.string.please_try_again), Toast.LENGTH_LONG).show();
                    BTretryCount++;
                }
            }
        }

        @Override
        protected String doInBackground(String... params) {
            // The default code is a failure code, so a connect that returns false, a failed
            // initDeviceObj, a failed test capture or an exception all produce
            // "deviceNotConnected".
            String returnResult = "deviceNotConnected";
            // A USB model never takes the Bluetooth path: actionBackButton runs and null comes
            // back, which onPostExecute counts as a failure.
            if (AppGlobalConstants.DEVICE_TYPE != null && AppGlobalConstants.USB_DEVICE) {
                actionBackButton();
                return null;
            } else {
                if (deviceAddress == null) {
                    return "macAddNull";
                } else {
                    // The global address is set before any check, because initDeviceObj below
                    // reads MAC_CODE to build the device.
                    AppGlobalConstants.MAC_CODE = deviceAddress;
                    btSettings.setMacAddress(deviceAddress);
                    try {
                        if (btSettings.isBluetoothEnable()) {
                            HandyLogger.debug("APPIT:PairDeviceActivityOld:OnItemClickListener:btSettings.isBluetoothEnable::");
                            if (btSettings.isPaired()) {
                                HandyLogger.debug("APPIT:PairDeviceActivityOld:OnItemClickListener:btSettings.isPaired()::");
                                // A successful connect is followed by a disconnect, with a
                                // one-second pause after each. The address is then saved as
                                // MAC_CODE, the device object is built, and a short test capture
                                // must pass before "devicePairedSuccss" is returned.
                                boolean isConnected = btSettings.connect();

                                Thread.sleep(1000);
                                if (isConnected) {
                                    btSettings.disconnect();
                                    Thread.sleep(1000);
                                    SharedPreferences prefs = PairDeviceActivityOld.this.getSharedPreferences("AppIt", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor prefsEd = prefs.edit();
                                    prefsEd.putString("MAC_CODE", deviceAddress);
                                    prefsEd.commit();
                                    if (!initDeviceObj())
                                        return returnResult;
                                    boolean result = runBTFingerprintInExecutorService();
                                    if (result) {
                                        returnResult = "devicePairedSuccss";

                                    }
                                }

                            } else {
                                HandyLogger.debug("APPIT:PairDeviceActivityOld:Device is not paired, please try again");
                                // A device that is not paired clears both the address and the
                                // model globals. A later pair click then asks for a model again.
                                AppGlobalConstants.MAC_CODE = null;
                                AppGlobalConstants.DEVICE_TYPE = null;
                                returnResult = "deviceNotPaired";
                            }
                        } else {
                            HandyLogger.debug("APPIT:Please enable bluetooth.");
                            returnResult = "bluetoothNotEnable";

                        }
                    } catch (Exception ex) {
                        HandyLogger.debug("APPIT : Pair Fail  2");
                        HandyLogger.error(ex);
                    }

                }
            }
            return returnResult;
        }
    }

    /**
     * Waits on a background thread for the Bluetooth radio to report enabled. Then, on the UI
     * thread, it does the same scan and list binding as startScan and switches the scan button to
     * its searching state.
     */
    class EnableBT extends AsyncTask<String, Void, Boolean> {
        ProgressDialog progressDlg;

        public EnableBT() {

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDlg = ProgressDialog.show(PairDeviceActivityOld.this, "Please wait", "Enabling Bluetooth");

        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            try {
                if (progressDlg != null && progressDlg.isShowing()) {
                    progressDlg.dismiss();
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                progressDlg = null;

            }

            // Repeats startScan's steps here rather than calling it. The paired entries are
            // appended with the "-Paired" suffix in the same way.
            btSettings.doDiscovery(PairDeviceActivityOld.this, mNewDevicesArrayAdapter);
            ArrayAdapter<String> mNewDevices = btSettings.listPairedDevices(mPairedDevicesArrayAdapter);
            // If there are paired devices
            for (int i = 0; i < mNewDevices.getCount(); i++) {
                mNewDevicesArrayAdapter.add(mNewDevices.getItem(i) + "-Paired");
            }
            mNewDevicesArrayAdapter = btSettings.getNewScannedDevices();

            scannedListView = (ListView) findViewById(R.id.listNewScanedDevices);

            if (AppGlobalConstants.DEVICE_TYPE != null && AppGlobalConstants.USB_DEVICE) {
                if (scannedListView != null)
                    scannedListView.setVisibility(View.GONE);
            } else {

                if (scannedListView != null) {
                    scannedListView.setVisibility(View.VISIBLE);
                    scannedListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    scannedListView.setAdapter(mNewDevicesArrayAdapter);
                    scannedListView.setOnItemClickListener(btDeviceClickListener);
                }

            }

            btnScan = (Button) findViewById(R.id.scanBt);
            // The button only switches to "Stop Searching" when the list exists and the tag still
            // shows the idle "Devices" state, so a button that is already searching is left alone.
            if (scannedListView != null && btnScan.getTag().toString().contains("Devices")) {
                scanStarted = true;
                btnScan.setTag("Stop Searching");
                btnScan.setText(R.string.stop_searching);
            }

        }

        @Override
        protected Boolean doInBackground(String... params) {
            // enable() only starts turning Bluetooth on; wait (up to 10 s) until the radio is on
            // before onPostExecute scans and lists the paired devices.
            for (int i = 0; i < 50 && mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled(); i++) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

    }

    /**
     * Connects to the chosen USB reader off the UI thread, then returns one of "success",
     * "usbReconnect", "notSupported", "tryAgain" or "noUSBDevice".
     */
    class USBConnectTask extends AsyncTask<String, Void, String> {
        ProgressDialog progressDlg;

        public USBConnectTask() {

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDlg = ProgressDialog.show(PairDeviceActivityOld.this, getResources().getString(R.string.please_wait), getResources().getString(R.string.connecting));

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            try {
                if (progressDlg != null && progressDlg.isShowing()) {
                    progressDlg.dismiss();
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                progressDlg = null;

            }

            // "success" marks the reader connected and closes the screen. "usbReconnect" asks the
            // user to replug, and "notSupported" shows a toast. "noUSBDevice" has no branch and
            // only dismisses the dialog.
            if (result != null && result.equals("success")) {
                WebConstants.isFutronicConnected = true;
                Toast.makeText(mcontext, getResources().getString(R.string.device_connected), Toast.LENGTH_LONG).show();
                AppGlobalConstants.IMAGE_TYPE = null;
                actionBackButton();
            }
            if (result != null && result.equals("usbReconnect")) {
                deviceReconnectAlertBox();
            }
            if (result != null && result.equals("notSupported")) {
                Toast.makeText(mcontext, getResources().getString(R.string.device_not_supported), Toast.LENGTH_LONG).show();
            }
            // The first "tryAgain" raises the counter to 1 and shows a toast. The second raises it
            // to 2 and opens the reconnect dialog, which sets it back to 0.
            if (result != null && result.equals("tryAgain")) {
                WebConstants.tryConnectAgain++;
                if (WebConstants.tryConnectAgain > 1)
                    deviceReconnectAlertBox();
                else
                    Toast.makeText(mcontext, getResources().getString(R.string.please_try_again), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected String doInBackground(String... params) {
            String returnResult = "noUSBDevice";
            // USB work only runs for a USB model on an API level above 11. Every other case
            // returns "noUSBDevice".
            if (AppGlobalConstants.DEVICE_TYPE != null && AppGlobalConstants.USB_DEVICE && android.os.Build.VERSION.SDK_INT > 11) {
                HandyLogger.debug(":::USBConnectTask:::USB_connect");
                Device mDevice = getDeviceObj();
                if (mDevice != null) {
                    if (mDevice.connect()) {
                        // One named model skips the isReady check after connecting. Every other
                        // model must report ready, or "usbReconnect" is returned.
                        if ((AppGlobalConstants.DEVICE_TYPE.equals("Morpho MSO1300E2"))
                                || mDevice.isReady()) {
                            String product = WebUtils.getSharedPreferencesString("Web", "WebProduct", PairDeviceActivityOld.this);
                            // Both branches run the test capture. Only a product string containing
                            // "wumtss" also requires isSupported, and returns "notSupported"
                            // otherwise.
                            if (product.contains("wumtss")) {
                                if (mDevice.isSupported()) {
                                    boolean result = runUSBFingerprintInExecutorService();
                                    if (result) {
                                        returnResult = "success";
                                        HandyLogger.debug("::::success:::");
                                    } else {
                                        HandyLogger.debug("::::usbReconnect:::runUSBFingerprintInExecutorService false");
                                        returnResult = "usbReconnect";
                                    }
                                } else {
                                    returnResult = "notSupported";
                                    HandyLogger.debug("::::notSupported:::runUSBFingerprintInExecutorService false");
                                }
                            } else if (!product.contains("wumtss")) {
                                boolean result = runUSBFingerprintInExecutorService();
                                if (result) {
                                    returnResult = "success";
                                    HandyLogger.debug("::::success:::");
                                } else {
                                    returnResult = "usbReconnect";
                                    HandyLogger.debug("::::usbReconnect inform:::runUSBFingerprintInExecutorService false");
                                }
                            }
                        } else {
                            returnResult = "usbReconnect";
                            HandyLogger.debug("::::usbReconnect:::isReadyToSwipe false");
                        }
                    } else {
                        HandyLogger.debug(":::tryAgain::::device.connect false");
                        returnResult = "tryAgain";
                    }
                } else {
                    HandyLogger.debug("::::tryAgain:::device null");
                    returnResult = "tryAgain";
                }
            } else {
                HandyLogger.debug("::::noUSBDevice ");
                returnResult = "noUSBDevice";
            }
            return returnResult;
        }

    }

    // run in the separate worker thread
    public Boolean runUSBFingerprintInExecutorService() {
        // Blocks the calling thread, which here is the USBConnectTask background thread, until a
        // test capture on a fresh single-thread executor finishes. It returns false when the wait
        // itself fails.
        Boolean cancel = false;
        // Clears the "WebCancelScan" flag before capturing, so a cancel left over from an earlier
        // scan does not stop this one.
        WebUtils.setSharedPreferencesBoolean("WebTemp", "WebCancelScan", cancel, Idm.getContext());
        final AtomicBoolean result = new AtomicBoolean();

        // A new executor is made for each call, and shutdown right after submit lets its thread
        // end once the task is done.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<Boolean> future = executor.submit(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String prevTimeOutValue = "";
                try {
                    // temporarily lower the scanner timeout for the test capture
                    if (StringUtil.isEmpty(AppSettings.getString("ACTUAL_DEVICE_TIMEOUT_VALUE", ""))) {
                        AppSettings.setString("ACTUAL_DEVICE_TIMEOUT_VALUE", "50");
                        prevTimeOutValue = "50";
                    } else {
                        prevTimeOutValue = AppSettings.getString("ACTUAL_DEVICE_TIMEOUT_VALUE", "");
                    }
                    AppSettings.setString("ACTUAL_DEVICE_TIMEOUT_VALUE", "1");
                    Device mDevice = getDeviceObj();

                    if (mDevice != null) {
                        // One named model reports success from isReady alone and another counts as
                        // success without a capture. Every other model tries captureImageData.
                        if (AppGlobalConstants.DEVICE_TYPE.equals("IB Watson Mini")) {
                            result.set(mDevice.isReady());
                        } else if (AppGlobalConstants.DEVICE_TYPE.equals("Morpho MSO1300E2")) {
                            result.set(true);
                        } else {
                            mDevice.captureImageData();
                        }
                        // A scanSafetyResult of 0 or 1 after the attempt also counts as success,
                        // for any model, so a capture that returns no image can still pass.
                        if (WebConstants.scanSafetyResult == 1 || WebConstants.scanSafetyResult == 0) {
                            result.set(true);
                        }
                    }
                } catch (Exception e) {
                    HandyLogger.error(e);
                }
                // restore the original timeout value
                AppSettings.setString("ACTUAL_DEVICE_TIMEOUT_VALUE", prevTimeOutValue);
                return result.get();
            }
        });
        executor.shutdown();

        try {
            // future.get waits for the capture. Any exception from the wait, including one
            // wrapping a failure inside the task, returns false.
            return future.get();// hangs until run completes
        } catch (Exception e) {
            return cancel;
        }
    }

    // run in the separate worker thread
    public Boolean runBTFingerprintInExecutorService() {
        // Bluetooth version of the test capture. An empty timeout setting defaults to "20" (with
        // index 1 stored as ACTUAL_DEVICE_TIMEOUT), and the test itself uses "3" instead of "1".
        // Success depends only on scanSafetyResult being 0 or 1.
        final AtomicBoolean result = new AtomicBoolean();

        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<Boolean> future = executor.submit(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String prevTimeOutValue = "";
                try {
                    if (StringUtil.isEmpty(AppSettings.getString("ACTUAL_DEVICE_TIMEOUT_VALUE", ""))) {
                        AppSettings.setInt("ACTUAL_DEVICE_TIMEOUT", 1);
                        AppSettings.setString("ACTUAL_DEVICE_TIMEOUT_VALUE", "20");
                        prevTimeOutValue = "20";
                    } else {
                        prevTimeOutValue = AppSettings.getString("ACTUAL_DEVICE_TIMEOUT_VALUE", "");
                    }
                    AppSettings.setString("ACTUAL_DEVICE_TIMEOUT_VALUE", "3");
                    Device mDevice = getDeviceObj();
                    if (mDevice != null) {
                        mDevice.captureImageData();

                        if (WebConstants.scanSafetyResult == 1 || WebConstants.scanSafetyResult == 0) {
                            result.set(true);
                        }
                    }
                } catch (Exception e) {
                    HandyLogger.error(e);
                }
                // restore the original timeout value
                AppSettings.setString("ACTUAL_DEVICE_TIMEOUT_VALUE", prevTimeOutValue);
                return result.get();
            }
        });
        executor.shutdown();
        try {
            return future.get();// hangs until run completes
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Every Bluetooth connect goes through here. It starts a new BTConnectTask, which requires
     * this to be called on the UI thread.
     */
    private void initDevicePairing(final String deviceAddress) {
        new BTConnectTask(deviceAddress).execute();
    }

    /**
     * Closes the screen through actionBackButton, so the minimum image size is saved as well.
     */
    public void pairDevice() {
        finish();
        actionBackButton();

    }

    /**
     * Requires the theme to provide a support action bar. Besides setting the title, subtitle and
     * up arrow, it reads the theme's action-bar size in pixels into actionBarHeight, which
     * setLayoutId uses next.
     */
    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setLogo(R.drawable.icon);
        actionBar.setTitle(WebUtils.getSharedPreferencesString("WebTemp", "AppName", Idm.getContext()));
        actionBar.setSubtitle(getString(R.string.device_configuration));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.show();
        int[] attrs = {android.R.attr.actionBarSize};
        TypedArray ta = getTheme().obtainStyledAttributes(attrs);
        actionBarHeight = (int) ta.getDimension(0, 0);
        ta.recycle();
    }

    /**
     * The view is looked up again, and the saved minimum image size reloads into it only when the
     * field is visible. A hidden field keeps its current text.
     */
    @Override
    protected void onResume() {
        super.onResume();

        etMinImageSize = (EditText) findViewById(R.id.etMinImageSize);
        if (etMinImageSize.getVisibility() == View.VISIBLE)
            etMinImageSize.setText(WebUtils.getDeviceMinImageSize());
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onStart() {

        super.onStart();
    }

    /**
     * Unregisters the Bluetooth receiver each time the screen stops, so discovery results stop
     * arriving while it is not visible.
     */
    @Override
    protected void onStop() {

        super.onStop();
        try {
            btSettings.unregisterReceiver(this);
        } catch (Exception ex) {
            // ignored
        }
    }

    /**
     * Chooses the model list by platform and product. API levels above 20 use the "Lollipop"
     * arrays, and a product containing "wumtss" uses the STQC arrays. The result gives four
     * possible arrays.
     */
    public void addListenerOnSpinnerItemSelection() {
        String webProduct = WebUtils.getSharedPreferencesString("Web", "WebProduct", this);

        spinner = (Spinner) findViewById(R.id.spDeviceTimeOut);

        spDeviceName = (Spinner) findViewById(R.id.spDeviceName);

        ArrayAdapter<CharSequence> adapter;
        if (android.os.Build.VERSION.SDK_INT > 20) {
            if (webProduct.contains("wumtss")) {
                adapter = ArrayAdapter.createFromResource(this, R.array.STQCFPDeviceNameLollipop, android.R.layout.simple_spinner_item);
            } else {
                adapter = ArrayAdapter.createFromResource(this, R.array.AllFPDeviceNameLollipop, android.R.layout.simple_spinner_item);
            }
        } else {
            if (webProduct.contains("wumtss")) {
                adapter = ArrayAdapter.createFromResource(this, R.array.STQCFPDeviceName, android.R.layout.simple_spinner_item);
            } else {
                adapter = ArrayAdapter.createFromResource(this, R.array.AllFPDeviceName, android.R.layout.simple_spinner_item);
            }
        }

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spDeviceName.setAdapter(adapter);

        // The timeout spinner gets only its selection listener here; the device-name spinner gets
        // both adapter and listener.
        spinner.setOnItemSelectedListener(new CustomOnItemSelectedListener());
        spDeviceName.setOnItemSelectedListener(new CustomOnDeviceNameSelectedListener());

    }

    /**
     * Restores the saved model index and timeout text. Only indices 1 to 4 are restored. -1 (never
     * saved), 0 and anything from 5 up leave the spinner on its first entry. For example, a saved
     * 3 selects entry 3.
     */
    private void prefillSpinner() {
        int deviceName = AppSettings.getInt("DEVICE_NAME", -1);
        // The timeout field defaults to "50" when nothing is saved, which is inside the 20 to 90
        // range that onClick accepts.
        etScannerTimeOut.setText("" + AppSettings.getString("ACTUAL_DEVICE_TIMEOUT_VALUE", "50"));
        if (deviceName > 0)
            if (spDeviceName != null && deviceName < 5)
                spDeviceName.setSelection(deviceName);

    }

    /**
     * Rebuilds the device through initDeviceObj on every call and returns null when that fails. It
     * is called from background threads by the connect tasks and test captures.
     */
    private Device getDeviceObj() {
        if (!initDeviceObj())
            return null;

        return mAppitAppOld.getmDevice();
    }

    /**
     * Starts a PrintRunInBackground task with the application's device and the given data. Nothing
     * happens when initialisation fails or the application has no device.
     */
    public void runPrintInTask(String printData) {
        if (!initDeviceObj())
            return;
        if (mAppitAppOld.getmDevice() != null) {
            PrintRunInBackground task = new PrintRunInBackground(mAppitAppOld.getmDevice(), printData);
            task.execute();
        }
    }
}

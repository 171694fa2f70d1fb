/*
 * Captures one image of each iris from a USB scanner through the Iddk2000Apis SDK, encodes each as
 * Base64 and publishes both as JSON in WebConstants.IRIS_DATA before the activity closes. initApp
 * configures the SDK and registers a USB-detach receiver, and onResume calls openDevice, which
 * opens the first scanned device and rejects old kernel versions. Tapping an eye label runs
 * startScanner, then startCamera, then setNativeConfig, and then launches a CaptureTask. That task
 * polls the device off the UI thread, streams previews, and stores the result under the eye chosen
 * by selectedIrisLeft. The flags mIsCameraReady and mIspreviewing mirror the SDK's camera and
 * capture state, so stopCamera must undo them in order before the device handle is closed.
 */
package com.fenmevia.apitservicelib.iris;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.hardware.usb.UsbManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmevia.apitservicelib.R;
import com.fenmevia.apitservicelib.web.WebConstants;
import com.fenmevia.appit.utils.AppitUtils;
import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.idcs.commons.HandyLogger;
import com.iritech.iddk.android.HIRICAMM;
import com.iritech.iddk.android.Iddk2000Apis;
import com.iritech.iddk.android.IddkCaptureStatus;
import com.iritech.iddk.android.IddkConfig;
import com.iritech.iddk.android.IddkDeviceConfig;
import com.iritech.iddk.android.IddkDeviceInfo;
import com.iritech.iddk.android.IddkEyeSubType;
import com.iritech.iddk.android.IddkImage;
import com.iritech.iddk.android.IddkImageFormat;
import com.iritech.iddk.android.IddkImageKind;
import com.iritech.iddk.android.IddkInteger;
import com.iritech.iddk.android.IddkIrisQuality;
import com.iritech.iddk.android.IddkResult;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.json.JSONObject;

public class CaptureIrisActivity extends AppCompatActivity {
    /**
     * Device handle that the SDK fills in openDevice and that every later SDK call receives;
     * startScanner and openDevice reuse the same object when reopening.
     */
    private HIRICAMM mDeviceHandle = null;
    /**
     * Capture status shared between the UI thread and CaptureTask: the task copies the device
     * status here, the stop button writes 5, and after the loop the task fetches a result only
     * when this holds 3.
     */
    private IddkCaptureStatus mCurrentStatus = null;
    /**
     * Passed to the task as params[1]; the task later replaces the field with the result that
     * ended its loop or the failed startCapture result.
     */
    private IddkResult mCaptureResult = null;
    /**
     * Capture settings rewritten by setNativeConfig before each task starts and read by
     * doInBackground for startCapture, streaming and saving.
     */
    private IddkCaptureInfo mCaptureInfo = null;
    /**
     * Static, so the instance from Iddk2000Apis.getInstance is shared by every instance of this
     * activity in the process.
     */
    private static Iddk2000Apis mApis;

    private TextView mStatusTextView = null;
    private ImageView mCaptureView = null;
    private ImageView mCaptureViewLeft = null;
    /**
     * Overwritten by every convertBitmap call, so it only ever holds the most recently converted
     * frame.
     */
    private Bitmap mCurrentBitmap = null;
    private LinearLayout llSelectIris = null, llCaptureView = null;
    private TextView tvIrisLeft = null, tvIrisRight = null;
    private ImageButton ibStart = null, ibStop = null;
    /**
     * Chooses which Base64 field a capture result lands in and, for a binocular device that
     * returns both images, which of the two bitmaps is saved.
     */
    private boolean selectedIrisLeft = false;

    /**
     * True from the moment a CaptureTask is launched until stopCamera succeeds; it keeps
     * startCamera from launching a second task and tells stopCamera whether stopCapture is needed.
     */
    private boolean mIspreviewing = false;
    /**
     * Starts false; CaptureTask shows quality scores in the status text only while this is true.
     */
    private boolean th_qmscore_show = false;
    /**
     * Name of the device opened last; startScanner compares it with the first scanned device to
     * decide whether the handle must be reopened.
     */
    private String mCurrentDeviceName = "";
    /**
     * Set by setNativeConfig to the external storage root, always ending in a slash.
     */
    private String mCurrentOutputDir = "";
    /**
     * An empty string means that eye has no capture yet; prepareIrisData returns JSON only when
     * both are non-empty.
     */
    private String irisLeftBase64 = "", irisRightBase64 = "";

    /**
     * Static counter that gives each capture a distinct prefix across activity instances: the
     * first call produces iris_0, the next iris_1.
     */
    private static int mCaptureCount = 0;
    private boolean mIsGalleryLoaded = false;
    /**
     * Set after initCamera succeeds and cleared by stopCamera, handleError and setInitState; while
     * it is true, onResume does not reopen the device.
     */
    private boolean mIsCameraReady = false;
    /**
     * Cleared by handleError and setInitState; while it is true, onResume also skips openDevice.
     */
    private boolean mIsPermissionDenied = false;
    private boolean mIsJustError = false;
    /**
     * Set to true on every setNativeConfig call.
     */
    private boolean mIsCheckDedup = true;
    /**
     * Screen width in pixels, read once in initGUI; CaptureTask uses it to size the preview views.
     */
    private int mScreenWidth = 0;

    /**
     * Result of the last device scan, or null when openDevice found nothing; startScanner always
     * uses index 0.
     */
    ArrayList<String> listOfDevices;
    String TAG = "CaptureIrisActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initApp runs after this line because initGUI looks up views that exist only once the
        // layout is set.
        setContentView(R.layout.activity_iris_capture);

        // Keeps the screen awake so it cannot turn off during a capture.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initApp();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {

        // The camera is stopped and deinitialized before the handle is closed, because stopCamera
        // still needs an open handle.
        stopCamera(false);
        mApis.closeDevice(mDeviceHandle);
        // Pairs with the registration in initApp.
        if (mUsbReceiver != null)
            unregisterReceiver(mUsbReceiver);
        // Resets the shared scanSafetyResult to 0 whenever this activity is destroyed.
        WebConstants.scanSafetyResult = 0;
        super.onDestroy();
    }

    @Override
    protected void onResume() {

        super.onResume();

        // The device is reopened only when the camera is not ready and permission is not marked
        // denied. After onPause, stopCamera has normally cleared mIsCameraReady, so returning to
        // the foreground runs openDevice again.
        if (mIsCameraReady || mIsPermissionDenied) {
        } else {
            openDevice();
        }

    }

    @Override
    protected void onPause() {
        // Releases capture and camera whenever the activity leaves the foreground; onResume then
        // reopens them.
        stopCamera(false);
        super.onPause();
    }

    private void initApp() {
        // Clears the shared result first, so a caller never sees JSON left over from an earlier
        // run unless both eyes are captured again.
        WebConstants.IRIS_DATA = "";
        //initialize contents
        initGUI();

        // Holder objects that the SDK fills in by reference are created once here and reused for
        // the activity's lifetime.
        mApis = Iddk2000Apis.getInstance(this);
        mDeviceHandle = new HIRICAMM();
        mCurrentStatus = new IddkCaptureStatus();
        mCaptureResult = new IddkResult();
        mCaptureInfo = new IddkCaptureInfo();

        IddkResult ret = new IddkResult();

        // Configures the SDK with communication standard 1 and logging off; it must be applied
        // before any device call.
        final IddkConfig initConfig = new IddkConfig();
        initConfig.setCommStd(1);
        initConfig.setEnableLog(false);
        ret = Iddk2000Apis.setSdkConfig(initConfig);
        // finish() does not return from this method, so on an SDK error the receiver below is
        // still registered, and onDestroy unregisters it.
        if (ret.getValue() != 0) {
            HandyLogger.debug(TAG + " SDK_init_error");
            finish();
        }

        // Only detach events are received; attaching a device is noticed only when onResume calls
        // openDevice.
        IntentFilter uf = new IntentFilter();
        uf.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        registerReceiver(mUsbReceiver, uf);
    }

    private void initGUI() {

        ibStart = (ImageButton) findViewById(R.id.start_button_id);
        ibStop = (ImageButton) findViewById(R.id.stop_button_id);
        mStatusTextView = (TextView) findViewById(R.id.time_textView);

        mCaptureView = (ImageView) findViewById(R.id.captureview_id);
        mCaptureViewLeft = (ImageView) findViewById(R.id.captureview_left_id);

        llSelectIris = findViewById(R.id.ll_select_iris);
        llCaptureView = findViewById(R.id.captureview_layout_id);

        tvIrisLeft = findViewById(R.id.tv_left_iris);
        tvIrisRight = findViewById(R.id.tv_right_iris);

        // Screen width is captured once; rotating the device does not change mScreenWidth.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        mScreenWidth = displayMetrics.widthPixels;
        Log.d("Screen Display", mScreenWidth + "");

        // Start has two roles inside startScanner: it starts a capture while the capture view
        // shows, and otherwise it submits both eyes.
        ibStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScanner();
            }
        });

        ibStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the capture view shows, Stop aborts the capture: it writes 5 to the shared
                // status, stops the camera, and returns to the eye selector. Otherwise Stop closes
                // the activity.
                if (llCaptureView.getVisibility() == View.VISIBLE) {
                    mCurrentStatus.setValue(5);
                    updateCurrentStatus(getString(R.string.capture_aborted));
                    stopCamera(false);
                    llCaptureView.setVisibility(View.GONE);
                    llSelectIris.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
            }
        });

        tvIrisLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps are ignored until openDevice has passed the version check and set the
                // connected flag; a USB detach clears that flag again.
                if (WebConstants.mIsIrisScannerConnected) {
                    llSelectIris.setVisibility(View.GONE);
                    llCaptureView.setVisibility(View.VISIBLE);
                    selectedIrisLeft = true;
                    // Drops any earlier left capture and resets its icon, so a failed retry leaves
                    // this eye marked as missing.
                    irisLeftBase64 = "";
                    tvIrisLeft.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_eye_regular, 0, 0);
                    startScanner();
                }
            }
        });

        tvIrisRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (WebConstants.mIsIrisScannerConnected) {
                    llSelectIris.setVisibility(View.GONE);
                    llCaptureView.setVisibility(View.VISIBLE);
                    selectedIrisLeft = false;
                    // Mirrors the left-eye handler but targets the right-eye field and clears
                    // selectedIrisLeft.
                    irisRightBase64 = "";
                    tvIrisRight.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_eye_regular, 0, 0);
                    startScanner();
                }
            }
        });
    }

    private void startScanner() {

        // Capture view visible: start a capture on the device. Hidden (selector showing): build
        // the result and close if both eyes are present.
        if (llCaptureView.getVisibility() == View.VISIBLE) {
            // When the first scanned device is still the one opened, the camera starts at once.
            // Otherwise the handle is closed, state is reset, and that device is reopened.
            if (listOfDevices.get(0) == mCurrentDeviceName) {
                startCamera(true);
            } else {
                mApis.closeDevice(mDeviceHandle);
                setInitState();
                IddkResult ret = mApis.openDevice(listOfDevices.get(0), mDeviceHandle);
                // Open results 0 and 5 are both accepted as connected, 6 reports access denied,
                // and anything else reports failure.
                if (ret.intValue() == 0 || ret.intValue() == 5) {
                    updateCurrentStatus(getString(R.string.opendevice_connected));
                    mIsJustError = false;
                    // Remembering the name lets the next tap skip the reopen.
                    mCurrentDeviceName = listOfDevices.get(0);
                    startCamera(true);

                } else if (ret.getValue() == 6) {
                    updateCurrentStatus(getString(R.string.opendevice_accessdenied));

                } else {
                    updateCurrentStatus(getString(R.string.opendevice_failed));
                }
            }

        } else {
            // IRIS_DATA becomes JSON only when both eyes are captured and null otherwise, so a
            // partial set is never published.
            WebConstants.IRIS_DATA = prepareIrisData();
            // With one or both eyes missing, the same message is shown and the activity stays open
            // for another attempt.
            if (!StringUtil.isEmpty(irisLeftBase64) && !StringUtil.isEmpty(irisRightBase64))
                finish();
            else if (StringUtil.isEmpty(irisLeftBase64)) {
                updateCurrentStatus(getString(R.string.both_iris_failed));
            } else if (StringUtil.isEmpty(irisRightBase64)) {
                updateCurrentStatus(getString(R.string.both_iris_failed));
            }

        }
    }

    /**
     * Builds JSON with the keys LIRIS and RIRIS from the two Base64 strings and returns its text
     * only when both are non-empty; otherwise it returns null.
     */
    private String prepareIrisData() {
        boolean isleft = false, isright = false;

        JSONObject irisData = new JSONObject();
        if (!StringUtil.isEmpty(irisLeftBase64)) {
            isleft = true;
            try {
                // Removes runs of CR and LF so the value is a single line; for example "AB\r\nCD"
                // becomes "ABCD". The stripped form is also written back to the field.
                irisLeftBase64 = irisLeftBase64.replaceAll("[\\r\\n]+", "");
                irisData.put("LIRIS", irisLeftBase64);
            } catch (Exception e) {
            }
        }
        if (!StringUtil.isEmpty(irisRightBase64)) {
            isright = true;
            try {
                irisRightBase64 = irisRightBase64.replaceAll("[\\r\\n]+", "");
                irisData.put("RIRIS", irisRightBase64);
            } catch (Exception e) {
            }
        }


        // The length test adds nothing once both flags are true, because each flag is set just
        // before its key is added.
        if(irisData!= null && irisData.length() > 0 && isleft && isright){
            return irisData.toString();
        } else {
            return null;
        }
    }

    /**
     * Resets previews, readiness flags and status first, so a failed open leaves the screen blank
     * and eye taps disabled.
     */
    private void openDevice() {
        ArrayList<String> deviceList = new ArrayList<>();
        IddkResult ret = new IddkResult();

        mCaptureView.setImageBitmap(null);
        mCaptureViewLeft.setImageBitmap(null);
        mIsCameraReady = false;
        WebConstants.mIsIrisScannerConnected = false;
        mIsGalleryLoaded = false;

        mCurrentStatus.setValue(0);
        mIspreviewing = false;

        ret = mApis.scanDevices(deviceList);
        // Only the first device in the scan is used; the list is kept for startScanner.
        if (ret.intValue() == 0 && deviceList.size() > 0) {
            listOfDevices = deviceList;

            ret = mApis.openDevice(deviceList.get(0), mDeviceHandle);
            // Same success codes as startScanner; the device details are read before the scanner
            // is marked connected.
            if (ret.intValue() == 0 || ret.intValue() == 5) {
                IddkDeviceInfo deviceInfo = new IddkDeviceInfo();
                ret = mApis.getDeviceInfo(mDeviceHandle, deviceInfo);
                if (ret.getValue() != 0) {
                    // handleError finishes the activity, so the rest of this method is skipped.
                    handleError(ret);
                    return;
                }

                int kernel_version = deviceInfo.getKernelVersion();
                int kernel_revision = deviceInfo.getKernelRevision();
                // Devices at or below version 2 revision 24 are rejected. The scanner stays marked as not
                // connected, so eye taps are ignored.
                if (kernel_version < 2 || (kernel_version == 2 && kernel_revision <= 24)) {
                    updateCurrentStatus(getResources().getString(
                            R.string.opendevice_version_incompatible));
                    return;
                }

                updateCurrentStatus(getString(R.string.opendevice_connected));
                // Only this path enables eye taps: the open succeeded, the device info was read,
                // and the version is new enough.
                WebConstants.mIsIrisScannerConnected = true;

                mIsJustError = false;
                mCurrentDeviceName = deviceList.get(0);

            } else if (ret.getValue() == 6) {
                updateCurrentStatus(getResources().getString(R.string.opendevice_accessdenied));
            } else {
                updateCurrentStatus(getResources().getString(R.string.opendevice_failed));
            }

        } else {
            // Marks that no device exists; startScanner cannot be reached with a null list,
            // because eye taps stay disabled.
            listOfDevices = null;
            updateCurrentStatus(getResources().getString(R.string.opendevice_notfound));
        }

    }

    /**
     * Reacts to any USB detach broadcast, not just the scanner's: it disables eye taps and shows
     * not found, but it does not stop a running capture.
     */
    private BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (!UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action))
                return;

            updateCurrentStatus(getString(R.string.opendevice_notfound));
            HandyLogger.debug(":::" + "ACTION_USB_DEVICE_DETACHED");
            WebConstants.mIsIrisScannerConnected = false;
        }
    };

    /**
     * Posting to the view lets CaptureTask call this from its background thread; the text changes
     * later on the UI thread, in posting order.
     */
    private void updateCurrentStatus(final String newStatus) {
        mStatusTextView.post(new Runnable() {
            @Override
            public void run() {
                mStatusTextView.setText(newStatus);
            }
        });
    }

    /**
     * Prepares mCaptureInfo before each capture: three images per capture, with capture mode,
     * quality mode and operation mode all set to 1.
     */
    private int setNativeConfig() {
        mCaptureInfo.setCaptureOperationMode(1);
        mCaptureInfo.setCount(3);
        mCaptureInfo.setCaptureMode(1);
        mCaptureInfo.setQualitymode(1);

        mCaptureInfo.setPrefixName("iris_" + mCaptureCount);
        mCaptureCount++;
        mCaptureInfo.setSaveBest(true);

        // Appends a slash when missing, so a path such as "/sdcard" becomes "/sdcard/".
        String baseDir = Environment.getExternalStorageDirectory().getPath();
        if (!baseDir.trim().endsWith("/"))
            baseDir += "/";
        mCurrentOutputDir = baseDir;

        boolean enabled = true;
        IddkDeviceConfig config = new IddkDeviceConfig();
        // Streaming defaults to on and is turned off only when the device config is read
        // successfully and reports it disabled.
        IddkResult ret = mApis.getDeviceConfig(mDeviceHandle, config);
        if (ret.getValue() == 0)
            enabled = config.isEnableStream();
        if (!enabled)
            HandyLogger.debug("stream_disable");
        mCaptureInfo.setShowStream(enabled);

        // With streaming off, no frames will arrive, so stale previews are cleared.
        if (!enabled) {
            mCaptureView.setImageBitmap(null);
            mCaptureViewLeft.setImageBitmap(null);
        }

        mIsCheckDedup = true;

        // Always returns 0.
        return 0;
    }

    private void startCamera(boolean playSound) {

        IddkResult ret = new IddkResult();

        // The camera is initialized once per readiness cycle. A failure reports through
        // handleError, which finishes the activity.
        if (!mIsCameraReady) {
            final IddkInteger cameraSafetyLevel = new IddkInteger();
            IddkInteger modelCode = new IddkInteger();
            ret = mApis.initCamera(mDeviceHandle, cameraSafetyLevel, modelCode);
            if (ret.intValue() != 0) {
                updateCurrentStatus(getString(R.string.cam_not_init));
                handleError(ret);
                return;
            }

            mIsCameraReady = true;
            updateCurrentStatus(getString(R.string.cam_ready));
        }

        // At most one CaptureTask runs while mIspreviewing is true; stopCamera clears the flag
        // once stopCapture succeeds.
        if (!mIspreviewing) {
            mCurrentStatus.setValue(0);

            int retVal = setNativeConfig();
            if (retVal < 0) {
                updateCurrentStatus(getString(R.string.config_get_failed));
                return;
            }

            CaptureTask task = new CaptureTask(mCaptureView, mCaptureViewLeft);
            // Runs on the thread pool rather than AsyncTask's default serial executor, so the long
            // polling loop does not wait behind other queued tasks. The parameter order apis,
            // result, status matches the indices read in doInBackground.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mApis, mCaptureResult, mCurrentStatus);
            mIspreviewing = true;
        }
    }

    /**
     * Undoes startCamera in reverse order, first stopCapture and then deinitCamera. On failure it
     * calls handleError, which finishes, and returns that result. A flag is cleared only when its
     * step succeeds. Otherwise it returns the last success, or a 0 result when nothing was
     * running.
     */
    private IddkResult stopCamera(boolean playSound) {
        IddkResult ret = new IddkResult();
        ret.setValue(0);

        if (mIspreviewing) {
            ret = mApis.stopCapture(mDeviceHandle);
            if (ret.getValue() != 0) {
                handleError(ret);
                return ret;
            }
            mIspreviewing = false;
        }

        if (mIsCameraReady) {
            ret = mApis.deinitCamera(mDeviceHandle);
            if (ret.getValue() != 0) {
                handleError(ret);
                return ret;
            }
            mIsCameraReady = false;
        }

        return ret;
    }

    /**
     * Only ever switches icons to captured; the reset to regular happens in the eye tap handlers.
     */
    private void updateEyes() {

        if (!StringUtil.isEmpty(irisLeftBase64))
            tvIrisLeft.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_eye_captured, 0, 0);
        if (!StringUtil.isEmpty(irisRightBase64))
            tvIrisRight.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_eye_captured, 0, 0);
    }


    /**
     * Runs one capture: the constructor sizes the views on the UI thread, doInBackground polls the
     * SDK, onProgressUpdate shows frames, and onPostExecute stops the camera and returns to the
     * eye selector.
     */
    private class CaptureTask extends AsyncTask<Object, Bitmap, Integer> {
        /**
         * Holds the latest SDK result from doInBackground; onPostExecute reads it to decide
         * whether to report an error.
         */
        IddkResult ret;

        ImageView captureView = null;
        ImageView captureViewLeft = null;

        boolean isBinocularDevice = false;
        String name = "unknown";
        String eye = "left";

        /**
         * Asks the device whether it is binocular and sizes the previews at 4:3 using integer
         * division. With a 1080-pixel screen, a single view is 1070 by 801 (1070/4=267, times 3).
         * In binocular mode each view is 535 by 399.
         */
        public CaptureTask(View view1, View view2) {
            captureView = (ImageView) view1;
            captureViewLeft = (ImageView) view2;

            if (captureViewLeft != null) {

                final IddkInteger isBinocular = new IddkInteger();
                mApis.Iddk_IsBinocular(mDeviceHandle, isBinocular);

                isBinocularDevice = (isBinocular.getValue() == 1) ? true : false;
                if (!isBinocularDevice) {
                    captureViewLeft.setImageBitmap(null);
                    captureViewLeft.setVisibility(View.INVISIBLE);
                    captureViewLeft.getLayoutParams().height = 1;
                    captureViewLeft.getLayoutParams().width = 1;
                    captureView.getLayoutParams().width = mScreenWidth - 10;
                    captureView.getLayoutParams().height = (captureView.getLayoutParams().width / 4) * 3;
                } else {
                    captureViewLeft.setVisibility(View.VISIBLE);
                    captureViewLeft.getLayoutParams().width = mScreenWidth / 2 - 5;
                    captureViewLeft.getLayoutParams().height =
                            (captureViewLeft.getLayoutParams().width / 4) * 3;

                    captureView.getLayoutParams().width = mScreenWidth / 2 - 5;
                    captureView.getLayoutParams().height = (captureView.getLayoutParams().width / 4) * 3;
                }
            }

        }
        @Override
        protected Integer doInBackground(Object... params) {

            ArrayList<IddkImage> streamImages = new ArrayList<IddkImage>();

            IddkCaptureStatus status = new IddkCaptureStatus(0);

            boolean isRunning = true;
            boolean isAlreadyNoticeDetect = false;

            Bitmap bmf = null;
            Bitmap bs = null;

            ret = (IddkResult) params[1];
            Iddk2000Apis currApis = (Iddk2000Apis) params[0];

            // Binocular devices request eye subtype 3 and single-eye devices request 0.
            IddkEyeSubType eyeType = isBinocularDevice ? new IddkEyeSubType(3)
                    : new IddkEyeSubType(0);

            final IddkInteger numberOfImages = new IddkInteger();
            ret = currApis.startCapture(mDeviceHandle,
                    mCaptureInfo.getCaptureMode(),
                    mCaptureInfo.getCount(),
                    mCaptureInfo.getQualitymode(),
                    mCaptureInfo.getCaptureOperationMode(),
                    eyeType, true, null);
            // The early -1 skips the loop. onPostExecute still reports the failure, because ret
            // holds the failed result.
            if (ret.intValue() != 0) {
                mCaptureResult = ret;
                return -1;
            }

            while (isRunning) {

                // When streaming, getStreamImage also fills status. Result 12293 falls back to an
                // explicit status query, and any other nonzero result ends the loop below.
                if (mCaptureInfo.isShowStream()) {
                    ret = currApis.getStreamImage(mDeviceHandle, streamImages, numberOfImages, status);
                    if (ret.intValue() == 0) {
                        Bitmap bitmapFace;
                        Bitmap bitmapEyes;

                        if (isBinocularDevice) {
                            // Subtype 2 sends image 0 to the second view, subtype 1 sends image 0
                            // to the first, and any other subtype sends images 0 and 1 to the two
                            // views. A null bitmap clears its view.
                            if (eyeType.getValue() == 2) {
                                bitmapFace = null;
                                bitmapEyes = convertBitmap(streamImages.get(0).getImageData(),
                                        streamImages.get(0).getImageWidth(), streamImages.get(0).getImageHeight());
                            } else if (eyeType.getValue() == 1) {
                                bitmapFace = convertBitmap(streamImages.get(0).getImageData(),
                                        streamImages.get(0).getImageWidth(), streamImages.get(0).getImageHeight());
                                bitmapEyes = null;
                            } else {
                                bitmapFace = convertBitmap(streamImages.get(0).getImageData(),
                                        streamImages.get(0).getImageWidth(), streamImages.get(0).getImageHeight());
                                bitmapEyes = convertBitmap(streamImages.get(1).getImageData(),
                                        streamImages.get(1).getImageWidth(), streamImages.get(1).getImageHeight());
                            }
                            publishProgress(bitmapFace, bitmapEyes);

                        } else {
                            bitmapFace = convertBitmap(streamImages.get(0).getImageData(),
                                    streamImages.get(0).getImageWidth(), streamImages.get(0).getImageHeight());
                            publishProgress(bitmapFace);
                        }

                    } else if (ret.intValue() == 12293) {
                        ret = currApis.getCaptureStatus(mDeviceHandle, status);
                        mCurrentStatus.setValue(status.getValue());
                    }

                } else {

                    // Without streaming, status is only polled, with a 60 ms pause so the loop
                    // does not spin.
                    ret = currApis.getCaptureStatus(mDeviceHandle, status);
                    mCurrentStatus.setValue(status.getValue());

                    try {
                        Thread.sleep(60);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }


                if (ret.intValue() == 0) {
                    // Status 2 is announced only once per capture, status 3 finishes the capture
                    // and status 5 stops it; the loop keeps running on any other status.
                    if (status.intValue() == 2 && !isAlreadyNoticeDetect) {
                        updateCurrentStatus(getString(R.string.capture_eyey_detected));
                        mCurrentStatus.setValue(2);
                        isAlreadyNoticeDetect = true;
                    } else if (status.intValue() == 3) {
                        updateCurrentStatus(getString(R.string.capture_finished));
                        mCurrentStatus.setValue(3);
                        isRunning = false;
                    } else if (status.intValue() == 5) {
                        mCurrentStatus.setValue(5);
                        isRunning = false;
                    }
                } else {
                    isRunning = false;
                }
            }

            // Stores the result that ended the loop, or the last status query's result.
            mCaptureResult = ret;

            if (mCurrentStatus.getValue() == 3) {
                ArrayList<IddkImage> images = new ArrayList<IddkImage>();
                // Requests result image kind 1 in format 2 with type 1. A single-eye device
                // accepts only 0; a binocular device also accepts 12295 and 12296.
                IddkImageKind imgKind = new IddkImageKind(1);
                IddkImageFormat imgFormat = new IddkImageFormat(2);
                byte imgType = 1;
                ret = currApis.getResultImage(mDeviceHandle, imgKind, imgFormat, imgType, images, numberOfImages);
                // The image result is saved because ret is overwritten by getResultQuality below,
                // and the saving step still needs the image result.
                final int imageRet = ret.intValue();
                if ((!isBinocularDevice && ret.intValue() == 0) ||
                        (isBinocularDevice && (ret.intValue() == 0
                                || ret.intValue() == 12296
                                || ret.intValue() == 12295))) {

                    if (isBinocularDevice) {

                        if (ret.intValue() == 12295) {
                            bs = convertBitmap(images.get(1).getImageData(),
                                    images.get(1).getImageWidth(), images.get(1).getImageHeight());
                            bmf = null;
                        } else if (ret.intValue() == 12296) {
                            bmf = convertBitmap(images.get(0).getImageData(),
                                    images.get(0).getImageWidth(), images.get(0).getImageHeight());
                            bs = null;
                        } else {
                            bmf = convertBitmap(images.get(0).getImageData(),
                                    images.get(0).getImageWidth(), images.get(0).getImageHeight());
                            bs = convertBitmap(images.get(1).getImageData(),
                                    images.get(1).getImageWidth(), images.get(1).getImageHeight());
                        }

                        publishProgress(bmf, bs);
                    } else {
                        bmf = convertBitmap(images.get(0).getImageData(),
                                images.get(0).getImageWidth(), images.get(0).getImageHeight());
                        publishProgress(bmf);
                    }

                    // Get Results Quality
                    ArrayList<IddkIrisQuality> irisQuality = new ArrayList<IddkIrisQuality>();
                    // From here on, ret holds the quality result. Scores are shown only when
                    // th_qmscore_show is set, and the text depends on which eye images came back.
                    ret = currApis.getResultQuality(mDeviceHandle, irisQuality,
                            numberOfImages);

                    if (isBinocularDevice) {

                        if (th_qmscore_show) {
                            if (ret.intValue() == 12296) {
                                updateCurrentStatus(getString(R.string.right_eye)
                                        + ": "
                                        + getString(R.string.total_score)
                                        + " = "
                                        + (int) irisQuality.get(0).getTotalScore()
                                        + ", "
                                        + getString(R.string.usable_area)
                                        + " = "
                                        + (int) irisQuality.get(0).getUsableArea()
                                );
                            } else if (ret.intValue() == 12295) {
                                updateCurrentStatus(getString(R.string.left_eye)
                                        + ": "
                                        + getString(R.string.total_score)
                                        + " = "
                                        + (int) irisQuality.get(1).getTotalScore()
                                        + ", "
                                        + getString(R.string.usable_area)
                                        + " = "
                                        + (int) irisQuality.get(1).getUsableArea()
                                );
                            } else if ( ret.intValue() == 0){
                                updateCurrentStatus(getString(R.string.right_eye)
                                        + ": "
                                        + getString(R.string.total_score)
                                        + " = "
                                        + (int) irisQuality.get(0).getTotalScore()
                                        + ", "
                                        + getString(R.string.usable_area)
                                        + " = "
                                        + (int) irisQuality.get(0).getUsableArea()
                                        + "\n"
                                        + getString(R.string.left_eye)
                                        + ": "
                                        + getString(R.string.total_score)
                                        + " = "
                                        + (int) irisQuality.get(1).getTotalScore()
                                        + ", "
                                        + getString(R.string.usable_area)
                                        + " = "
                                        + (int) irisQuality.get(1).getUsableArea()
                                );
                            }

                        }
                    } else {

                        if (th_qmscore_show) {
                            updateCurrentStatus(getString(R.string.total_score)
                                    + " = "
                                    + (int) irisQuality.get(0).getTotalScore()
                                    + ", "
                                    + getString(R.string.usable_area)
                                    + " = "
                                    + (int) irisQuality.get(0).getUsableArea()
                            );

                        }

                    }

                    // The Base64 text is written to the field of the tapped eye. onPostExecute
                    // then reads it through updateEyes.
                    if (mCaptureInfo.isSaveBest()) {
                        String faceFile = "";

                        try {
                            if (isBinocularDevice) {
                                // The getResultImage code picks which bitmap is saved: 12295
                                // saves bs (image 1), 12296 saves bmf (image 0), and 0 saves the
                                // image of the tapped eye.
                                if (imageRet == 12295) {
                                    faceFile = AppitUtils.bitmapToBase64(bs);
                                } else if (imageRet == 12296) {
                                    faceFile = AppitUtils.bitmapToBase64(bmf);
                                } else if (imageRet == 0) {
                                    faceFile = AppitUtils.bitmapToBase64(selectedIrisLeft ? bs : bmf);
                                }
                            } else {
                                faceFile = AppitUtils.bitmapToBase64(bmf);
                            }

                            if (selectedIrisLeft)
                                irisLeftBase64 = faceFile;
                            else
                                irisRightBase64 = faceFile;

                        } catch (Exception e) {
                            e.printStackTrace();
                            // An encoding failure becomes result 255, so onPostExecute reports it
                            // through handleError.
                            ret.setValue(255);
                        }

                    }


                }

                // When the result is 12294, the not-qualified message is shown; the value itself
                // stays unchanged.
                if (ret.intValue() == 12294) {
                    ret.setValue(12294);
                    updateCurrentStatus(getString(R.string.capture_noqualified));
                }

            }

            // Returns 0 whenever startCapture succeeded; onPostExecute ignores the value and uses
            // ret instead.
            return 0;
        }

        /**
         * Expands 8-bit grayscale into 32-bit pixels by repeating each byte three times and adding
         * opaque alpha; for example, gray 0x80 becomes 80 80 80 FF. The data must hold at least
         * width times height bytes, or copyPixelsFromBuffer throws.
         */
        private Bitmap convertBitmap(byte[] data, int width, int height) {
            byte[] bgra = new byte[data.length * 4];
            for (int i = 0; i < data.length; ++i) {
                int offset = i * 4;
                bgra[offset] = data[i];
                bgra[offset + 1] = data[i];
                bgra[offset + 2] = data[i];
                bgra[offset + 3] = (byte) 255;
            }

            mCurrentBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mCurrentBitmap.copyPixelsFromBuffer(ByteBuffer.wrap(bgra));

            return mCurrentBitmap;
        }


        /**
         * Runs on the UI thread. A binocular device sends two bitmaps, and the second one goes to
         * the left view.
         */
        @Override
        protected void onProgressUpdate(Bitmap... progress) {
            if (isBinocularDevice) {
                captureView.setImageBitmap(progress[0]);
                captureViewLeft.setImageBitmap(progress[1]);
            } else {
                captureView.setImageBitmap(progress[0]);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        protected void onPostExecute(Integer retVal) {

            IddkResult retErrorV;
            // The camera is released first, and its result is compared with ret below.
            retErrorV = stopCamera(false);
            // The capture error is reported only when it differs from the one stopCamera already
            // handled. handleError calls finish(), so the same code is not handled twice. Single-eye
            // codes from a binocular device are not errors.
            if (ret.getValue() != 0 && retErrorV.getValue() != ret.getValue()
                    && !(isBinocularDevice && (ret.getValue() == 12295 || ret.getValue() == 12296))) {
                handleError(ret);
            }

            // Every outcome, success or failure, returns to the eye selector and refreshes the
            // captured icons.
            llCaptureView.setVisibility(View.GONE);
            llSelectIris.setVisibility(View.VISIBLE);

            updateEyes();
        }

    }

    /**
     * Reports an SDK error and always finishes the activity. Results 8, 9 and 10 are treated as
     * connection failures and clear the previews; any other result shows the SDK's error
     * description.
     */
    public void handleError(IddkResult result) {
        mIsCameraReady = false;
        mIsPermissionDenied = false;

        if ((result.getValue() == 8) || (result.getValue() == 10) || (result.getValue() == 9)) {
            updateCurrentStatus(getString(R.string.connection_failed));
            HandyLogger.debug(getString(R.string.connection_failed));
            mCaptureView.setImageBitmap(null);
            mCaptureViewLeft.setImageBitmap(null);
            mIsJustError = true;
        } else{updateCurrentStatus(IddkCaptureInfo.getErrorDesc(result));
        HandyLogger.debug(IddkCaptureInfo.getErrorDesc(result));}

        finish();
    }

    /**
     * Resets the readiness flags and status before startScanner reopens the device. It pauses the
     * calling thread, the UI thread here, for one second, and then sets the text directly without
     * posting.
     */
    private void setInitState() {
        mIsCameraReady = false;
        mIsPermissionDenied = false;
        mIsGalleryLoaded = false;
        mIspreviewing = false;

        mCurrentStatus.setValue(0);
        mIsJustError = false;

        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        mStatusTextView.setText(getString(R.string.opendevice_notfound));
        mCaptureView.setImageBitmap(null);
        mCaptureViewLeft.setImageBitmap(null);
    }


}

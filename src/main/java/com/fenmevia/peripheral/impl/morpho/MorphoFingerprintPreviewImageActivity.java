/*
 * Runs one fingerprint capture on screen. It reads finger type, quality, timeout and size limits
 * from an intent bundle, then reuses the app's connected reader or connects one, with a retry
 * dialog. Capture runs on a single-thread executor, while a timer thread advances a progress bar
 * once a second until the timeout. The parts coordinate through static flags on
 * MorphoFingerprintReader: the capture button sets captureDone, while cancel and timeout set
 * cancelled. finishWithResult then builds the record, stores it in the session, logs an event,
 * reports to the SDK listener and closes the screen.
 */
package com.fenmevia.peripheral.impl.morpho;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmevia.client.FingerprintCaptureListener;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.KinesisFirehose;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.ConfigReader;
import com.fenmevia.core.Constants2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.config.AppConstants2;
import com.fenmevia.fingerprintcapture.FingerprintDevice;
import com.fenmevia.fingerprintcapture.FingerprintRecord;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.imageprocessing.AppitApp;
import com.fenmevia.imageprocessing.R;
import com.fenmevia.imageprocessing.SessionData;
import com.fenmevia.peripheral.Peripheral2;
import com.fenmevia.storage.DeviceSettings;

import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class MorphoFingerprintPreviewImageActivity extends AppCompatActivity {

	private AppitApp app;
	private Activity activity;
	/**
	 * These views are static and assigned in onCreate, so other classes can reach the preview of
	 * the instance created most recently.
	 */
	public static ImageView previewImage;
	private int fingerprintNfiq;
	private Bundle configBundle;
	private ProgressBar progressBar;
	private int progress = 0;
	private Handler handler = new Handler();
	private Thread timerThread;

	public static ImageButton captureButton;
	public static ImageButton cancelButton;
	public static TextView nfiqTextView, errorTextView;

	private FingerprintDevice fingerprintCapture;
	private final String deviceLabel = "Fingerprint Morpho";
	private String fingerType = "";
	/**
	 * Each of these defaults is used when the config bundle lacks its key.
	 */
	private int minNfiq = 3;
	private int deviceTimeout = 50;
	private int minImageSize = 20;
	private String settingValue = "";
	private HashMap<String, String> resultData = new HashMap<String, String>();

	/**
	 * With back disabled, the screen closes only through cancel, timeout or a successful capture.
	 */
	@Override
	public void onBackPressed() {
		// Back press is ignored while capturing.
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppContextHolder.setActivity(this, false);
		setContentView(R.layout.fingerprint_preview_image_activity);
		setTitle(R.string.capture_fingerprint);
		DeviceUtils.initialize();

		/*
		 * from intent
		 */
		configBundle = getIntent().getBundleExtra("FINGERPRINT_CONFIG");

		fingerType = configBundle.getString("FINGER_TYPE", fingerType);
		minNfiq = configBundle.getInt("FINGERPRINT_NFIQ", minNfiq);
		deviceTimeout = configBundle.getInt("FINGERPRINT_DEVICE_TIMEOUT", deviceTimeout);
		minImageSize = configBundle.getInt("FINGERPRINT_MIN_IMAGESIZE", minImageSize);

		settingValue = AppConstants2.jpegFormat;

		activity = this;
		app = (AppitApp) getApplicationContext();
		// The getters of this device object later feed applyCaptureSettings and the result's
		// format field.
		fingerprintCapture = new FingerprintDevice(FingerprintDevice.MORPHO_LABEL, deviceTimeout, minImageSize, minNfiq, true, settingValue);
		Constants2.previewEnabled = true;
		
		previewImage = (ImageView) findViewById(R.id.preview_image);
		captureButton = (ImageButton) findViewById(R.id.captureFpBtn);
		cancelButton = (ImageButton) findViewById(R.id.cancleFpBtn);
		nfiqTextView = (TextView) findViewById(R.id.ifiqTv);
		errorTextView = (TextView) findViewById(R.id.errorTv);

		// The capture button starts hidden, and nothing in this class makes it visible again.
		captureButton.setVisibility(View.GONE);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Pressing capture marks the capture as done, which lets the worker report success, and
		// reads the score from the NFIQ view's tag. That tag must hold an Integer, or the cast and
		// unboxing throw.
		captureButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MorphoFingerprintReader.cancelled = false;
				MorphoFingerprintReader.captureDone = true;
				saveCancelFlag(AppContextHolder.getActivity());
				fingerprintNfiq = (int) nfiqTextView.getTag();
			}
		});

		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flags are set before finishing, so the timer loop and the worker see the
				// cancel.
				cancelCapture();
				finishWithResult(ResponseStatusCode.OPERATION_CANCEL);
			}
		});

		progressBar = (ProgressBar) findViewById(R.id.progressBar);

		// Integer.valueOf throws on a non-numeric setting; startTimeoutCountdown sets the maximum
		// again from the value applyCaptureSettings writes.
		int timeoutValue = Integer.valueOf(ConfigReader.getValue("ACTUAL_DEVICE_TIMEOUT_VALUE", "50"));
		progressBar.setMax(timeoutValue);

		Peripheral2 peripheral = app.getPeripheral();
		// A reader that is already connected is reused; any other state goes through connectDevice
		// and its retry dialog.
		if (peripheral != null && peripheral.isConnected() && peripheral instanceof MorphoFingerprintReader) {
			startCapture(peripheral);
		} else {
			connectDevice();
		}
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Constants2.previewEnabled = false;
		// The bitmap is recycled on destroy; if there is no drawable, or it is not a
		// BitmapDrawable, this step is skipped.
		Drawable d = previewImage.getDrawable();
		if (d instanceof BitmapDrawable) {
			Bitmap bitmap = ((BitmapDrawable)d).getBitmap();
		    bitmap.recycle();
		}
	}

	private void connectDevice() {
		applyCaptureSettings();
		// On failure, the dialog's continue button calls this method again, so the user can retry
		// as often as needed.
		boolean connected = app.connectPeripheral(fingerprintCapture.getDeviceName(), fingerprintCapture.getSerialNumber());
		Peripheral2 peripheral = app.getPeripheral();
		if (connected && peripheral != null && peripheral.isConnected()) {
			Toast.makeText(activity, getResources().getString(R.string.device_connected), Toast.LENGTH_LONG).show();
			startCapture(peripheral);
		} else {
			showReconnectDialog();
		}
	}

	private void startCapture(Peripheral2 peripheral) {
		// Settings are applied here too, so the reuse path gets them. The format is then
		// overwritten with the peripheral's own, so this order matters.
		applyCaptureSettings();
		AppConstants2.currentValue = peripheral.getImageFormat();
		captureFingerprint(peripheral);
		startTimeoutCountdown();
	}

	private void applyCaptureSettings() {
		// Each capture starts with WebCancelScan false; both the capture and the cancel buttons
		// set it back to true.
		DeviceSettings.setPreference("WebTemp", "WebCancelScan", Boolean.valueOf(false), AppContextHolder.getContext());
		ConfigReader.setValue("deviceType", fingerprintCapture.getDeviceName());
		AppConstants2.currentUrl = fingerprintCapture.getDeviceName();
		AppConstants2.initialized = fingerprintCapture.isTimeoutEnabled();
		AppConstants2.currentValue = fingerprintCapture.getModel();
		Constants2.nfiqThreshold = fingerprintCapture.getConnectionType();
		Constants2.useFingerprintDevice = true;
		Constants2.captureAttempts = 0;
		Constants2.captureRetries = 0;
		// The timeout is written into config because startTimeoutCountdown reads it back from
		// there.
		ConfigReader.setValue("ACTUAL_DEVICE_TIMEOUT_VALUE", "" + fingerprintCapture.getTimeoutValue());
		ConfigReader.setMinImageSize("" + fingerprintCapture.getMinImageSize());
	}

	private void startTimeoutCountdown() {
		int timeoutValue = Integer.valueOf(ConfigReader.getValue("ACTUAL_DEVICE_TIMEOUT_VALUE", "50"));
		progress = 0;
		progressBar.setMax(timeoutValue);
		// The timer posts each tick to the UI through the handler, which was created with the
		// activity on the main thread, because progressBar must not be touched from this thread.
		timerThread = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				while(progress < timeoutValue && !MorphoFingerprintReader.captureDone && !MorphoFingerprintReader.cancelled)
				{
					progress += 1;

					handler.post(new Runnable()
					{
						@Override
						public void run()
						{

							progressBar.setProgress(progress);
						}
					});
					try
					{
						Thread.sleep(1000); // Sleep for 1000ms=1s
					}
					catch(InterruptedException ex)
					{
						ex.printStackTrace();
					}
				}

				// Only an exhausted timeout reaches this branch. With a timeout of 50, progress
				// hits 50 after about 50 seconds and capture is cancelled. If captureDone is set
				// at tick 10, the loop exits at 10 and the timer does not finish the screen.
				if(progress >= timeoutValue) {
					Constants2.captureState = 1;
					MorphoFingerprintReader.captureDone = false;
					MorphoFingerprintReader.cancelled = true;
					finishWithResult(ResponseStatusCode.OPERATION_CANCEL);
				}
			}
		});

		timerThread.start();
	}

	public void captureFingerprint(Peripheral2 peripheral){
		AtomicBoolean ai = new AtomicBoolean();
		ExecutorService executor = Executors.newSingleThreadExecutor();
		// peripheral.capture runs on this worker thread, so the UI thread stays free while it
		// waits.
		executor.submit(new Callable() {

			public Object call() throws Exception {
				return captureAndStore();
			}

			public Boolean captureAndStore(){
				String fingerprintImage = peripheral.capture();
				DeviceSettings.resetStartTime();

				if(!StringUtils2.isEmpty(fingerprintImage)){

					// A returned image counts only if capture was already pressed. Otherwise the
					// worker ends silently, and the timer or cancel closes the screen.
					if (MorphoFingerprintReader.captureDone) {
						resultData.put("Fingerprint", fingerprintImage);
						resultData.put("FingerType", fingerType);
						resultData.put("Finger_NFIQ", ""+fingerprintNfiq);
						resultData.put("Device_Model", peripheral.getModel());
						resultData.put("Device_Serial", peripheral.getSerialNumber());
						resultData.put("Fingerprint_Format", fingerprintCapture.getModel());

						finishWithResult(ResponseStatusCode.SUCCESS);
					}
				}

				return ai.get();
			}
		});
		// shutdown lets the one submitted task run to the end, then releases the thread.
		executor.shutdown();
	}

	private void showReconnectDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Set title
		builder.setTitle(getResources().getString(R.string.reconnect))
				// Set dialog message
				.setMessage(getResources().getString(R.string.connect_device_message))
				.setCancelable(false)
				// Positive button
				.setPositiveButton(getResources().getString(R.string.continue_title), new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {
						// Close dialog
						dialog.dismiss();
						connectDevice();
					}
				})
				// Negative button
				.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// The negative button reuses the cancel button's handler, so declining a
						// reconnect ends the capture as a cancel.
						cancelButton.performClick();
					}
				});

		// Create alert dialog
		AlertDialog alertDialog = builder.create();

		// Display the alert dialog on interface
		alertDialog.show();
	}

	/**
	 * Both the capture and the cancel paths write this same true flag.
	 */
	public void saveCancelFlag(Context context) {
		DeviceSettings.setPreference("WebTemp", "WebCancelScan", Boolean.valueOf(true), context);
	}

	public void cancelCapture () {
		MorphoFingerprintReader.cancelled = true;
		MorphoFingerprintReader.captureDone = false;
		saveCancelFlag(AppContextHolder.getActivity());
		// This state of 12 differs from the 1 set on timeout, so readers can tell which path ended
		// the capture.
		Constants2.captureState = 12;
	}

	public void finishWithResult(final ResponseStatusCode status) {
		// This is called from worker and timer threads, so the listener work is posted to the UI
		// thread.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if(ResponseStatusCode.SUCCESS == status) {
					FingerprintRecord record = new FingerprintRecord(
							resultData.get("Fingerprint"),
							resultData.get("FingerType"),
							resultData.get("Finger_NFIQ"),
							resultData.get("Device_Model"),
							resultData.get("Device_Serial"),
							resultData.get("Fingerprint_Format")
					);

					// The count the session returns goes into the result and the event label: a
					// third finger gives "Finger(3)".
					int fingerCount = SessionData.addFingerprint(fingerType, record);
					resultData.put("Fingerprint_Count", ""+fingerCount);

					JSONObject kinesisRecord = KinesisFirehose.getEventRecordJson(""
							, "Fingerprint Capture_Morpho"
							, "Fingerprint Capture_Morpho"
							, "Finger(" + fingerCount + ")"
							, "click"
							, String.valueOf(DeviceUtils.getTimeOffset())
							, DeviceUtils.formatTimestamp(System.currentTimeMillis()));
					KinesisFirehose.getInstance(MorphoFingerprintPreviewImageActivity.this).saveKinesisRecords(MorphoFingerprintPreviewImageActivity.this, kinesisRecord);

					// The image-processing listener is preferred; if it is not set, the SDK
					// response listener is cast to FingerprintCaptureListener.
					if(ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener()!=null)
						ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onFingerprintCaptureFinished(resultData,ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
					else
						((FingerprintCaptureListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onFingerprintCaptureFinished(resultData,ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
				} else {
					// Non-success outcomes report an empty map together with the status code.
					if(ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener()!=null)
						ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onFingerprintCaptureFinished(new HashMap<String,String>(),ResponseStatusCode.getResponse(status));
					else
						((FingerprintCaptureListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onFingerprintCaptureFinished(new HashMap<String,String>(),ResponseStatusCode.getResponse(status));
				}
			}
		});

		// finish is called right after posting, so the screen closes whether or not the listener
		// has run yet.
		finish();
	}
}

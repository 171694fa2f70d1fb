/*
 * Drives a USB fingerprint sensor through the PtGlobal/PtConnection API. The constructor loads the
 * library, registers receivers for the USB permission answer and for device detach, and asks for
 * permission, opening a session when permission is already granted. The library, connection,
 * receivers and both state flags are static, so every instance shares one sensor session.
 * captureImage starts at most one OpGrab thread under mCond; its onFinished stores a result code
 * in WebConstants.scanSafetyResult, clears mRunningOp and notifies waiters. On detach, any running
 * grab is interrupted and awaited, then the session is closed and the library terminated, so the
 * next constructor initializes again.
 */
package com.fenmevia.peripheral.impl.upekikon;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.digitalpersona.android.ptapi.PtConnectionAdvancedI;
import com.digitalpersona.android.ptapi.PtException;
import com.digitalpersona.android.ptapi.PtGlobal;
import com.digitalpersona.android.ptapi.resultarg.IntegerArg;
import com.digitalpersona.android.ptapi.struct.PtInfo;
import com.digitalpersona.android.ptapi.struct.PtSessionCfgV5;
import com.digitalpersona.android.ptapi.usb.PtUsbHost;
import com.fenmevia.apitservicelib.AppitAppOld;
import com.fenmevia.apitservicelib.web.WebConstants;
import com.fenmevia.apitservicelib.web.WebUtils;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.idcs.commons.HandyLogger;

public class UpekHelper {
	/**
	 * The PendingIntent built in initialize and the filter for mUsbReceiver both use this action,
	 * which is how the permission answer reaches mUsbReceiver.
	 */
	private static final String ACTION_USB_PERMISSION = "com.digitalpersona.java.ptapi.dpfpddusbhost.USB_PERMISSION";

	private static final String TAG = "APPIT:UpekHelper";

	/**
	 * Guards initialize, so library setup and receiver registration run only once until
	 * terminatePtapi or a failed close clears it.
	 */
	private static boolean isInit = false;

	private static boolean isConnected = false;

	private PtInfo mSensorInfo = null;

	private AppitAppOld mAppitAppOld = null;

	private static PtGlobal mPtGlobal;

	private static PendingIntent mPermissionIntent;

	private static PtConnectionAdvancedI mConn;

	/**
	 * Non-null while a capture thread runs; it is read and written only while holding mCond.
	 */
	private Thread mRunningOp = null;

	private static BroadcastReceiver sPermissionReceiver;

	private static BroadcastReceiver sDeviceStatusReceiver;

	private final Object mCond = new Object();

	UpekHelper() {
		mAppitAppOld = (AppitAppOld) Idm.getContext();
		initialize();
	}

	private void initialize() {
		// init library
		if (!isInit) {
			if (initializePtapi()) {
				mPermissionIntent = PendingIntent.getBroadcast(mAppitAppOld, 0,
						new Intent(ACTION_USB_PERMISSION), 0);
				IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
				// The static fields keep the receivers last registered by an earlier instance, so
				// those are unregistered before this instance registers its own.
				if (sPermissionReceiver != null) {
					mAppitAppOld.unregisterReceiver(sPermissionReceiver);
					mAppitAppOld.unregisterReceiver(sDeviceStatusReceiver);
				}
				sPermissionReceiver = mUsbReceiver;
				sDeviceStatusReceiver = mUsbReceiverForDeviceStatus;
				mAppitAppOld.registerReceiver(mUsbReceiver, filter);
				IntentFilter deviceFilter = new IntentFilter();
				deviceFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
				mAppitAppOld.registerReceiver(mUsbReceiverForDeviceStatus,
						deviceFilter);
				if (mAppitAppOld == null || mPermissionIntent == null)
					return;
				try {
					// When this returns true the session opens at once; otherwise the session is
					// opened later by mUsbReceiver if the permission broadcast reports it granted.
					if (PtUsbHost.PtUsbCheckAndRequestPermissions(mAppitAppOld,
							mPermissionIntent)) {
						isConnected = openPtapiSession();
					}
				} catch (PtException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Retries the permission check and opens the session only while not connected; otherwise it
	 * returns the cached flag. A PtException from the check clears the flag.
	 */
	boolean isConnect(){
		try {
			if (mAppitAppOld != null && mPermissionIntent != null && !isConnected) {
				if(PtUsbHost.PtUsbCheckAndRequestPermissions(mAppitAppOld,
							mPermissionIntent)) {
					return isConnected = openPtapiSession();
				}
			}
		} catch (PtException e) {
			isConnected = false;
		}
		return isConnected;
	}

	/**
	 * initializePtapi initialize ptapi
	 * 
	 * @return is initialized.
	 */
	private boolean initializePtapi() {
		mPtGlobal = new PtGlobal(mAppitAppOld);
		try {
			mPtGlobal.initialize();
			isInit = true;
		} catch (UnsatisfiedLinkError e) {
			// An UnsatisfiedLinkError means the native library did not load; nulling mPtGlobal
			// makes openPtapiSession return false later.
			mPtGlobal = null;
			isInit = false;
		} catch (PtException e) {
			e.printStackTrace();
			isInit = false;
		}
		return isInit;
	}

	/**
	 * Errors from terminate are ignored and the state is cleared anyway, so the next constructor
	 * sets the library up again.
	 */
	private void terminatePtapi() {
		try {
			if (mPtGlobal != null)
				mPtGlobal.terminate();
		} catch (PtException e) {
		}
		mPtGlobal = null;
		isInit = false;
	}

	private void configureOpenedDevice() throws PtException {
		PtSessionCfgV5 configV5 = (PtSessionCfgV5) mConn
				.getSessionCfgEx((short) 5);
		// Reads the version-5 session configuration, ORs bit 0x40000 into its callback level and
		// writes it back, leaving the other fields as they were read.
		configV5.callbackLevel |= 0x40000;
		mConn.setSessionCfgEx((short) 5, configV5);
	}

	private void openPtapiSessionInternal() throws PtException {
		try {
			// An existing connection is reused; a USB connection is opened only when none exists.
			if (mConn == null && mPtGlobal != null)
				mConn = (PtConnectionAdvancedI) mPtGlobal
						.open("USB");
			mSensorInfo = mConn.info();
		} catch (PtException e) {
			throw e;
		}
		configureOpenedDevice();
	}

	private boolean openPtapiSession() {
		// Gives up without trying when neither a connection nor the library exists; any
		// PtException from opening, reading info or configuring marks the sensor disconnected.
		if (mConn == null && mPtGlobal == null) {
			isConnected = false;
			return false;
		}
		try {
			openPtapiSessionInternal();
			isConnected = true;
			return true;
		} catch (PtException e) {
			e.printStackTrace();
			isConnected = false;
			return false;
		}
	}

	/**
	 * Returns true only after a successful close. If close throws, the connection and both flags
	 * are still cleared and false is returned; false is also returned when nothing is open.
	 */
	boolean closeSession() {
		if (mConn != null) {
			try {
				mConn.close();
				mConn = null;
				isConnected = false;
				return true;
			} catch (PtException e) {
				isConnected = false;
				isInit = false;
				mConn = null;
			}
		}
		return false;
	}

	public void controlLED() {
		IntegerArg color = new IntegerArg();
		IntegerArg mode = new IntegerArg();
		IntegerArg aux = new IntegerArg();
		// Switch the LED to setting 2 unless it is already set
		try {
			if (mConn != null) {
				mConn.getLED(color, mode, aux);
				if (color.getValue() != 2)
					mConn.setLED(2, 0, 0);
			}
		} catch (PtException e) {
			e.printStackTrace();
		}
	}

	public boolean isConnected() {
		return isConnected;
	}
	
	void captureImage() {
		controlLED();
		WebConstants.Upek_Eikon_Touch_Disable = false;
		synchronized (mCond) {
			// A call made while a grab is running does nothing, so only one OpGrab thread exists
			// at a time.
			if (mRunningOp == null) {
				mRunningOp = new OpGrab(mConn, (byte) 2) {
						@Override
						protected void onFinished() {
							synchronized (mCond) {
								// Result codes: cancelled gives 12, disconnected gives 4,
								// connected with timeDifferenceSeconds true gives 1; connected
								// with it false leaves the earlier value unchanged.
								if (WebUtils.scanCancelled(Idm.getContext())) {
									WebConstants.scanSafetyResult = 12;
								} else {
									HandyLogger.debug("isConnected 0 " + isConnected());
									if(isConnected()){
										if(WebUtils.timeDifferenceSeconds(WebConstants.Device_Timeout_Start, WebConstants.Device_Timeout, "fp")){
											WebConstants.scanSafetyResult = 1;
										}
									} else {
										WebConstants.scanSafetyResult = 4;	
									}
								}
								HandyLogger.debug(":::WebConstants.scanSafetyResult " + WebConstants.scanSafetyResult);
								// Clearing mRunningOp and notifying under mCond releases the
								// detach receiver's wait loop and lets the next captureImage start
								// a grab.
								mRunningOp = null;
								mCond.notifyAll();
							}
						}
				};
				mRunningOp.start();
			}
		}
	}

	/**
	 * Get Condition variable
	 * 
	 * @return mCond
	 */
	public Object getmCond() {
		return mCond;
	}

	/**
	 * Event USB Device Disconnected
	 */
	private BroadcastReceiver mUsbReceiverForDeviceStatus = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(intent.getAction())) {
				synchronized (mCond) {
					// Interrupts and waits until onFinished clears mRunningOp, so the session is
					// never closed under a running grab; an interrupted wait just loops again.
					while (mRunningOp != null) {
						mRunningOp.interrupt();
						try {
							mCond.wait();
						} catch (InterruptedException e) {
						}
					}
				}
				closeSession();
				terminatePtapi();
			}
		}
	};
	/**
	 * Event USB permission response
	 */
	private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (ACTION_USB_PERMISSION.equals(action)) {
				// This locks the receiver object, not mCond, so it does not serialize with
				// captures.
				synchronized (this) {
					UsbDevice device = (UsbDevice) intent
							.getParcelableExtra(UsbManager.EXTRA_DEVICE);

					// A denial marks the sensor disconnected; a grant without a device extra
					// leaves the flag as it was.
					if (intent.getBooleanExtra(
							UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
						if (device != null) {
							isConnected = openPtapiSession();
						}
					} else {
						isConnected = false;
					}
				}
			}
		}
	};
}

package com.fenmevia.peripheral.impl.amdl;

import android.util.Base64;
import android.widget.ArrayAdapter;

import com.appit.bluetooth.BluetoothImpl;
import com.fenmevia.appit.service.IMagneticCardResponse;
import com.fenmevia.appit.utils.Constants;
import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.peripheral.Device;
import com.fenmevia.peripheral.impl.amdllib.FingerPrintScanner;
import com.fenmevia.peripheral.impl.evolute.FingerprintScannerImpl;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * AMDL DA350 over one Bluetooth link, the older twin of the Evolute Impress device: the AMDL
 * receipt printer and the Sagem fingerprint module (ISO template). The unit has no card reader.
 * The link state lives in the shared Constants.isConnected.
 */
public class DeviceImpl implements Device {

	/** How long a template capture may take before it is given up. */
	private static final long TEMPLATE_TIMEOUT_MS = 30000;

	private final String macAddress;
	private final BluetoothImpl mBluetoothSettingImpl;
	private final ReceiptPrinterImpl mReceiptPrinterImpl;
	private final FingerprintScannerImpl mFingerprintScannerImpl;
	private FingerPrintScanner mFingerPrintScanner = null;
	private InputStream mInStream = null;
	private OutputStream mOutStream = null;

	public DeviceImpl(String macAddress) {
		this.macAddress = macAddress;
		mBluetoothSettingImpl = new BluetoothImpl(macAddress);
		mReceiptPrinterImpl = new ReceiptPrinterImpl();
		mFingerprintScannerImpl = new FingerprintScannerImpl(macAddress);
	}

	@Override
	public boolean connect() {
		if (!Constants.isConnected) {
			Constants.isConnected = mBluetoothSettingImpl.connect();
			if (!Constants.isConnected) {
				return false;
			}
		}
		mInStream = mBluetoothSettingImpl.getInStream();
		mOutStream = mBluetoothSettingImpl.getOutStream();
		if (mInStream == null || mOutStream == null) {
			disconnect(false);
			return false;
		}
		mReceiptPrinterImpl.setInStream(mInStream);
		mReceiptPrinterImpl.setOutStream(mOutStream);
		return true;
	}

	@Override
	public boolean disconnect(boolean reset) {
		if (reset && mFingerPrintScanner != null) {
			try {
				mFingerPrintScanner.FPReset();
			} catch (Exception e) {
				HandyLogger.error(e);
			}
		}
		mBluetoothSettingImpl.disconnect();
		Constants.isConnected = false;
		return false;
	}

	@Override
	public ArrayAdapter<String> getBondedDevices(ArrayAdapter<String> deviceList) {
		return mBluetoothSettingImpl.listPairedDevices(deviceList);
	}

	@Override
	public boolean print(String toPrint) {
		if (!Constants.isConnected && !connect()) {
			return false;
		}
		try {
			return mReceiptPrinterImpl.print(toPrint);
		} catch (Exception e) {
			HandyLogger.error(e);
			disconnect(false);
			return false;
		}
	}

	@Override
	public boolean printBarCodeData(String data, int barcodeID) {
		if (!Constants.isConnected && !connect()) {
			return false;
		}
		return mReceiptPrinterImpl.printBarcode(data, barcodeID);
	}

	@Override
	public boolean printAdvanced(String toPrint) {
		return false;
	}

	@Override
	public boolean printImage(String filePath) {
		return false;
	}

	/**
	 * Enrolls one finger on the Sagem module and returns its ISO template as Base64, or null when
	 * nothing came within the timeout.
	 */
	@Override
	public String captureTemplateData() {
		if (!Constants.isConnected && !connect()) {
			return null;
		}
		try {
			mFingerPrintScanner = new FingerPrintScanner(mInStream, mOutStream, mFingerprintScannerImpl);
			mFingerPrintScanner.enroll();
			mFingerPrintScanner.join(TEMPLATE_TIMEOUT_MS);
			if (mFingerPrintScanner.isAlive()) {
				mFingerPrintScanner.interrupt();
				disconnect(true);
				return null;
			}
			byte[] template = mFingerPrintScanner.imageData;
			return template == null ? null : Base64.encodeToString(template, Base64.NO_WRAP);
		} catch (Exception e) {
			HandyLogger.error(e);
			return null;
		}
	}

	/** The module gives templates only. */
	@Override
	public String captureImageData() {
		return null;
	}

	@Override
	public String getImageData(String imageExtension) {
		return null;
	}

	@Override
	public void stopFingerprintScanner() {
		if (mFingerPrintScanner != null) {
			mFingerPrintScanner.interrupt();
		}
	}

	@Override
	public void setMagneticCardCallback(IMagneticCardResponse iMagCardRes) {
	}

	@Override
	public String magneticCard() {
		return null;
	}

	@Override
	public String getTrack1Data() {
		return null;
	}

	@Override
	public String getTrack2Data() {
		return null;
	}

	@Override
	public String[] getReturnMessg() {
		return null;
	}

	@Override
	public String getDeviceFingerprintDataFormats() {
		return "ISOTEMPLATE";
	}

	@Override
	public String getDeviceConnectivityOptions() {
		return "BT";
	}

	@Override
	public String getDeviceModel() {
		return Constants.VENDOR_AMDL;
	}

	@Override
	public String getDeviceSerialNumber() {
		return macAddress;
	}

	@Override
	public boolean isSupported() {
		return true;
	}

	@Override
	public boolean isReady() {
		return Constants.isConnected;
	}

	@Override
	public boolean activateLiceneses() {
		return Constants.isConnected;
	}

	@Override
	public String deactiveLicenses() {
		return null;
	}
}

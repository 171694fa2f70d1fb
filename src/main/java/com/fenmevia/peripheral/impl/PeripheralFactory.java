package com.fenmevia.peripheral.impl;

import android.content.Context;

import com.fenmevia.fingerprintcapture.FingerprintDevice;
import com.fenmevia.peripheral.Peripheral2;
import com.fenmevia.peripheral.impl.futronic.FutronicFingerprintCapture;
import com.fenmevia.peripheral.impl.integratedbiometrics.ScannerPeripheral;
import com.fenmevia.peripheral.impl.morpho.MorphoFingerprintReader;

/**
 * New-stack twin of DeviceFactory: picks the USB fingerprint scanner by the device name the
 * settings hold (FingerprintDevice's labels, the names DeviceFactory uses too) and opens it.
 */
public class PeripheralFactory {

	private final String peripheralId;
	private final Context context;

	private PeripheralFactory(String peripheralId, Context context) {
		this.peripheralId = peripheralId;
		this.context = context;
	}

	/** Throws IllegalArgumentException for a device this stack has no scanner for. */
	public static PeripheralFactory create(String peripheralId, Context context) {
		if (!FingerprintDevice.FUTRONIC_LABEL.equals(peripheralId) && !FingerprintDevice.IB_WATSON_MINI_LABEL.equals(peripheralId)
				&& !FingerprintDevice.MORPHO_LABEL.equals(peripheralId)) {
			throw new IllegalArgumentException("Unsupported peripheral: " + peripheralId);
		}
		return new PeripheralFactory(peripheralId, context);
	}

	public String getPeripheralId() {
		return peripheralId;
	}

	/**
	 * A new scanner object for the device. The configuration (the paired serial number) is not
	 * needed to open a USB scanner: the first attached one of the kind is used.
	 */
	public Peripheral2 open(String peripheralConfigs) {
		if (FingerprintDevice.FUTRONIC_LABEL.equals(peripheralId)) {
			return new FutronicFingerprintCapture(context);
		} else if (FingerprintDevice.IB_WATSON_MINI_LABEL.equals(peripheralId)) {
			return new ScannerPeripheral(context);
		}
		return new MorphoFingerprintReader(context);
	}
}

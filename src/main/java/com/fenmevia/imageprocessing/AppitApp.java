/*
 * Application subclass that registers itself with AppContextHolder as soon as it is constructed.
 * On request it opens a hardware peripheral: connectPeripheral builds a PeripheralFactory for an
 * id and opens a Peripheral2 from a configuration string, which getPeripheral then returns to
 * callers.
 */
package com.fenmevia.imageprocessing;

import android.app.Application;
import android.util.Log;

import com.fenmevia.core.AppContextHolder;
import com.fenmevia.fingerprintcapture.FingerprintDevice;
import com.fenmevia.peripheral.Peripheral2;
import com.fenmevia.peripheral.impl.PeripheralFactory;

public class AppitApp extends Application {
	
    private PeripheralFactory peripheralFactory = null;
    private Peripheral2 peripheral = null;
    private FingerprintDevice fingerprintCapture;

	/**
	 * Runs before onCreate, so AppContextHolder holds the application from the moment the process
	 * creates it.
	 */
	public AppitApp() {
        AppContextHolder.setContext(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Returns null until a connectPeripheral call has succeeded.
     */
    public Peripheral2 getPeripheral() {
        return peripheral;
    }

    public void setFingerprintCapture(FingerprintDevice fingerprintCapture){
        this.fingerprintCapture = fingerprintCapture;
    }

    /**
     * Any exception from create or open is logged and turned into false; if only open fails, the
     * new factory is kept and peripheral keeps its earlier value.
     */
    public boolean connectPeripheral(final String peripheralId, final String peripheralConfigs) {
        try {
            peripheralFactory = PeripheralFactory.create(peripheralId, getApplicationContext());
            peripheral = peripheralFactory.open(peripheralConfigs);
            return true;
        } catch (Exception e) {
            Log.e("AppitApp", String.valueOf(e.getMessage()), e);
            return false;
        }
    }
}

/*
 * Responds to the broadcasts it receives by reconnecting the configured fingerprint peripheral,
 * but only when FP device support is enabled. On first use it fills AppConstants2.currentUrl from
 * the "deviceType" setting, which defaults to "Futronic FS80/FS88", and sets initialized to false
 * only for "Evolute" types. For any type not containing "Morpho", it asks the application to
 * connect the peripheral and then calls isConnected() on Futronic or integrated-biometrics
 * peripherals.
 */
package com.fenmevia.peripheral.impl.futronic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.core.ConfigReader;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.config.AppConstants2;
import com.fenmevia.imageprocessing.AppitApp;
import com.fenmevia.peripheral.Peripheral2;

public class UsbDevicesBroadcastReceiver extends BroadcastReceiver {

    public UsbDevicesBroadcastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        Log.d("", "::::::UsbDevicesBroadcastReceiver onReceive");

        if(ImageProcessingSDK.isFPDeviceSupportEnabled()) {


            String action = intent.getAction();
            AppitApp app = null;

            try {

                // A different application class makes this cast throw, which is caught and logged
                // below.
                app = (AppitApp) context.getApplicationContext();

                if (app == null){
                    return;
                }

                // Only an empty value is replaced, so a type chosen earlier keeps being used.
                if(StringUtils2.isEmpty(AppConstants2.currentUrl)) {
                    AppConstants2.currentUrl = ConfigReader.getString("deviceType", "Futronic FS80/FS88");

                    if(AppConstants2.currentUrl.contains("Evolute")) {
                        AppConstants2.initialized = false;
                    }else {
                        AppConstants2.initialized = true;
                    }
                }

                if(!AppConstants2.currentUrl.contains("Morpho")){
                    app.connectPeripheral(AppConstants2.currentUrl, AppConstants2.pendingValue);
                    Peripheral2 peripheral = app.getPeripheral();
                    if (peripheral != null) {
                        if(peripheral instanceof FutronicFingerprintCapture){
                            // For the Futronic peripheral, this lazily creates the device if its
                            // constructor failed.
                            peripheral.isConnected();
                        }else if(peripheral instanceof com.fenmevia.peripheral.impl.integratedbiometrics.ScannerPeripheral){
                            peripheral.isConnected();
                        }
                    }
                }
            } catch (Exception e) {
                Log.d("", "APPIT:AppItService:catch:getApplicationContext is null");
                Log.e("", String.valueOf(e.getMessage()), e);
            }
        }else{
            Log.d("", "::::::UsbDevicesBroadcastReceiver onReceive ::: FP device support is disabled");
        }
    }
}

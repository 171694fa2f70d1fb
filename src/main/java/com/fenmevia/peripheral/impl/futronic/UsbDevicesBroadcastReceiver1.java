/*
 * Handles the same device-reconnect flow as UsbDevicesBroadcastReceiver, but through the
 * AppitAppOld application and AppGlobalConstants, without checking whether FP support is enabled.
 * An empty DEVICE_TYPE is filled from the "deviceType" setting, and USB_DEVICE is false only for
 * "Evolute" types. Types not containing "Morpho" have initDevice called and then connect() on a
 * Futronic or integrated-biometrics Device.
 */
package com.fenmevia.peripheral.impl.futronic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenmevia.apitservicelib.AppitAppOld;
import com.fenmevia.appit.utils.AppGlobalConstants;
import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.apps.core.AppSettings;
import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.peripheral.Device;

public class UsbDevicesBroadcastReceiver1 extends BroadcastReceiver {

    public UsbDevicesBroadcastReceiver1() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        HandyLogger.debug("::::::UsbDevicesBroadcastReceiver1 onReceive");

        String action = intent.getAction();
        AppitAppOld app = null;

        try {

            // A different application class makes this cast throw, which is caught and logged
            // below.
            app = (AppitAppOld) context.getApplicationContext();

            if (app == null){
                return;
            }

            if(StringUtil.isEmpty(AppGlobalConstants.DEVICE_TYPE)) {
                AppGlobalConstants.DEVICE_TYPE = AppSettings.getString("deviceType", "Futronic FS80/FS88");

                if(AppGlobalConstants.DEVICE_TYPE.contains("Evolute")) {
                    AppGlobalConstants.USB_DEVICE = false;
                }else {
                    AppGlobalConstants.USB_DEVICE = true;
                }
            }

            if(!AppGlobalConstants.DEVICE_TYPE.contains("Morpho")){
                app.initDevice(AppGlobalConstants.DEVICE_TYPE, AppGlobalConstants.MAC_CODE);
                Device device = app.getmDevice();
                if (device != null){
                    // The connect() results are ignored; only the act of connecting matters here.
                    if(device instanceof DeviceImpl){
                        boolean flag = device.connect();
                    }else if(device instanceof com.fenmevia.peripheral.impl.integratedbiometrics.DeviceImpl){
                        boolean flag = device.connect();
                    }
                }
            }
        } catch (Exception e) {
            HandyLogger.debug("APPIT:AppItService:catch:getApplicationContext is null");
            HandyLogger.error(e);
        }
    }
}

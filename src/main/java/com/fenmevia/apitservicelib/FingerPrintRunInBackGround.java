/*
 * Captures fingerprint template data from a Device on a background thread and delivers it on the
 * UI thread. doInBackground returns the captured string. onPostExecute passes that string, a true
 * flag and the device's data formats to onScanFingerprint, and logs any exception from the
 * callback or from the format lookup.
 */
package com.fenmevia.apitservicelib;

import android.os.AsyncTask;

import com.fenmevia.appit.service.IFingerprintScanerResponse;
import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.peripheral.Device;

public class FingerPrintRunInBackGround extends AsyncTask {
    private Device mDeviceObject = null;
    private IFingerprintScanerResponse mFpsCallback = null;

    public FingerPrintRunInBackGround(Device deviceObject,IFingerprintScanerResponse fpsCallback) {
        mDeviceObject = deviceObject;
        mFpsCallback = fpsCallback;
    }

    @Override
    protected String doInBackground(Object... params) {
        HandyLogger.debug("TT: FingerPrintRunInBackGround::doInBackground");
        return mDeviceObject.captureTemplateData();
    }

    @Override
    protected void onPostExecute(Object result) {
       try{
           mFpsCallback.onScanFingerprint((String)result, true, mDeviceObject.getDeviceFingerprintDataFormats());
       }catch (Exception e){
           HandyLogger.error(e);
       }
    }

}

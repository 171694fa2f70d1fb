/*
 * Calls a Device's print method with the given string on a background thread, so the calling
 * thread does not wait. doInBackground returns the print result, but onPostExecute ignores it.
 */
package com.fenmevia.apitservicelib;

import android.os.AsyncTask;

import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.peripheral.Device;

public class PrintRunInBackground extends AsyncTask {
    private Device deviceObject = null;
    private String printingData = "";

    public PrintRunInBackground(Device deviceObject, String strPrintingData) {
        this.deviceObject = deviceObject;
        this.printingData = strPrintingData;
    }

    @Override
    protected Object doInBackground(Object... params) {
        HandyLogger.debug("TT: PrintRunInBackground::doInBackground ");
        return deviceObject.print(printingData);
    }

    @Override
    protected void onPostExecute(Object result) {

    }

}

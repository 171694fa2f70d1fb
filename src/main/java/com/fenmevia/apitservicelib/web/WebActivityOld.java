/*
 * A short-lived activity opened through a URI. Its query parameters can stop a voice recording or
 * cancel a scan. Unless the WebCancelScan preference is true, it starts AppItService with the
 * browser parameter when the web servers have not been started. It finishes itself in onCreate, so
 * it shows nothing.
 */
package com.fenmevia.apitservicelib.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.fenmevia.appit.service.AppItService;
import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.idcs.commons.HandyLogger;

public class WebActivityOld extends Activity {
    String browser = "";
    AppItService mAppitService = new AppItService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Each block catches its own exceptions, so a missing URI or parameter in one does not
            // skip the others.
            Uri myUri = getIntent().getData();
            String stopVoiceRecording = myUri.getQueryParameter("stopVoiceRecording");
            HandyLogger.debug("WebActivityOld.stopVoiceRecording "+stopVoiceRecording);
            if (!StringUtil.isEmpty(stopVoiceRecording)) {
                VoiceRecordingCommandHandler.stopRecording();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            Uri myUri = getIntent().getData();
            String cancelScan = myUri.getQueryParameter("cancelscan");
            HandyLogger.debug(" cancelScan "+cancelScan);
            if (!StringUtil.isEmpty(cancelScan)) {
                AppitJavascriptInterface.cancelScan(Idm.getActivity());
            }
        } catch (Exception ex) { }

        // A true WebCancelScan preference skips starting the service.
        boolean cancelScan = WebUtils.getSharedPreferencesBoolean("WebTemp", "WebCancelScan", this);
        if (cancelScan) {
            HandyLogger.debug(" cancelScan Do Nothing ");
        } else {
            try {
                Uri myUri = getIntent().getData();
                browser = myUri.getQueryParameter("browser");
            }catch (Exception e){
                HandyLogger.error(e);
            }
            HandyLogger.debug(":::Starts browser "+browser);
            Intent mServiceIntent = null;
            try {
                // NEW means a thread was created but never started; the service starts only when
                // both server threads are in that state. If reading their state throws, the catch
                // starts the service as well.
                if (AppItService.mAppitWebServer.getState() == Thread.State.NEW
                        && AppItService.mAppitWebServerSecure.getState() == Thread.State.NEW) {
                    HandyLogger.debug(":::Server Not running");
                    mServiceIntent = new Intent(this, AppItService.class);
                    mServiceIntent.putExtra("Data", browser);
                    mServiceIntent.setAction("com.fenmevia.appit.service.action.start");
                    startService(mServiceIntent);
                }
            } catch (Exception ex) {
                HandyLogger.debug(":::Service Not running");
                mServiceIntent = new Intent(this, AppItService.class);
                mServiceIntent.putExtra("Data", browser);
                mServiceIntent.setAction("com.fenmevia.appit.service.action.start");
                startService(mServiceIntent);
            }
        }
        // Finishes whichever branch ran.
        finish();
    }
}

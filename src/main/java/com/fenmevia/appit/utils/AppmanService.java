/*
 * Runs a background update check. startService queues an intent with the CHECK_UPDATE action, and
 * IntentService runs onHandleIntent for it on a worker thread. The handler downloads the app list
 * CSV and parses it. For each listed package already on the device, it downloads and installs the
 * file when the listed version code is higher.
 */
package com.fenmevia.appit.utils;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.fenmevia.apps.core.Idm;
import com.fenmevia.idcs.commons.HandyLogger;

import java.util.ArrayList;
import java.util.List;

public class AppmanService extends IntentService
{

    public AppmanService()
    {
        super("AppmanService");
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        Idm.setContext(getApplicationContext());
        String action = intent.getAction();
        if (action.equals("com.fenmevia.apps.appman.action.CHECK_UPDATE"))
        {
            Idm.Log("ALARM!!");
            // the alarm may start a fresh process: take the store URL as saved, as AppListActivityOld does
            if (!StringUtil.isEmpty(AppManSettings.getStoreUrl()))
            {
                // Copied before downloadCsvFile runs next; an empty saved URL leaves
                // Constants.STORE_URL as it was.
                Constants.STORE_URL = AppManSettings.getStoreUrl();
            }
            AppitUtils.downloadCsvFile();
            List<AppInfo> appInfoList = new ArrayList<AppInfo>();
            appInfoList = AppitUtils.parseCsvFile("apps_list.csv");
            for (int i = 0; i < appInfoList.size(); i++)
            {
                AppInfo appInfo = appInfoList.get(i);
                int versionCode = AppitUtils.getInstalledVersion(appInfo.getPackageName());
                // Packages reported as -1 are skipped.
                if (versionCode != -1)
                {
                    // parseInt throws NumberFormatException on a non-numeric version, ending the
                    // loop for the remaining apps; e.g. installed 12 and listed 13 downloads url
                    // plus fileName, then installs that file.
                    int newVcode = Integer.parseInt(appInfo.getVersion());
                    if (newVcode > versionCode)
                    {
                        AppitUtils.downloadFile(appInfo.getUrl() + appInfo.getFileName(), appInfo.getFileName());

                        AppitUtils.startInstallation(appInfo.getFileName(), appInfo.getPackageName());
                    }
                }
            }
        }
    }

    public static void startService(Context context)
    {
        Intent intent = new Intent(context, AppmanService.class);
        intent.setAction("com.fenmevia.apps.appman.action.CHECK_UPDATE");
        HandyLogger.debug("START SERVICE");
        context.startService(intent);
    }

}

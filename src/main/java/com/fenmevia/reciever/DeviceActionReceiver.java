/*
 * Each timed broadcast stores the context in Idm, starts DeviceActionService and arms a one-shot
 * alarm ten minutes later, so the service keeps running on that interval.
 */
package com.fenmevia.reciever;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenmevia.appit.utils.DeviceActionService;
import com.fenmevia.apps.core.Idm;

public class DeviceActionReceiver extends BroadcastReceiver {
    private static final String TAG = "APPIT: DeviceActionReceiver: ";

    /**
     * These hold the alarm last set in this process; cancelAlarm relies on setAlarm having run
     * first.
     */
    private static PendingIntent mPendingIntent;

    private static AlarmManager mAlarmM;

    @Override
    public void onReceive(Context context, Intent intent) {
        Idm.setContext(context);
        System.out.println("APPIT: DeviceActionReceiver: onReceive");

        DeviceActionService.startService(context);

        // Post the alarm again once complete
        setAlarm(context);
    }

    public static void cancelAlarm(Context context) {
        mAlarmM.cancel(mPendingIntent);
    }

    public static void setAlarm(Context context) {
        mAlarmM = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // The same request code, action and package yield the same PendingIntent, so setting it
        // again replaces any pending alarm instead of adding one.
        mPendingIntent = PendingIntent.getBroadcast(context, 0,
                new Intent("com.fenmevia.timetracker.action.TIMED_EVENT").setPackage(context.getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // 600000 ms is ten minutes of wall-clock time, and RTC_WAKEUP wakes the device for it.
        mAlarmM.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 600000L, mPendingIntent);
    }
}

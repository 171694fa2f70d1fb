/*
 * Runs AppmanService once a day at hour 18 while automatic update is enabled: each broadcast
 * starts the service and arms a one-shot alarm for the next day's run. When automatic update is
 * off the alarm is not rearmed, so the chain stops.
 */
package com.fenmevia.reciever;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenmevia.appit.utils.AppManSettings;
import com.fenmevia.appit.utils.AppmanService;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.idcs.commons.HandyLogger;

import java.util.Calendar;
import java.util.Date;

public class EventReceiver extends BroadcastReceiver {
	private static final int SCHEDULE_HOUR = 18;

	private static PendingIntent mPendingIntent;

	private static AlarmManager mAlarmM;

	@Override
	public void onReceive(Context context, Intent intent) {
		Idm.setContext(context);
		Idm.Log("EventReceiver:onReceive()");
		//Auto run starts here
		if (AppManSettings.getAutomaticUpdate()) {
			
			AppmanService.startService(context);

			// Post the alarm again once complete
			setAlarm(context);
		}
	}

	public static void cancelAlarm(Context context) {
		// no alarm was set in this process; one left from an earlier process finds automatic update off
		if (mAlarmM != null) {
			mAlarmM.cancel(mPendingIntent);
		}
	}

	public static void setAlarm(Context context) {
		mAlarmM = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);

		// FLAG_CANCEL_CURRENT cancels a matching existing PendingIntent and makes a new one, which
		// also drops any alarm set with the old one.
		mPendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(
				"com.fenmevia.apps.appman.action.TIMED_EVENT").setPackage(context.getPackageName()),
				PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		Date now = Calendar.getInstance().getTime();
		// setHours changes only the hour, so minutes and seconds stay: at 09:15:30 the alarm is
		// today at 18:15:30, and at 19:40 (or 18:05) it is tomorrow at 18:40 (or 18:05).
		if (now.getHours() < SCHEDULE_HOUR) {
			now.setHours(SCHEDULE_HOUR);
			mAlarmM.set(AlarmManager.RTC_WAKEUP, now.getTime(), mPendingIntent);
		} else {
			try {
				//Cancel the previous alarm and post new alarm date
				mAlarmM.cancel(mPendingIntent);
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(now);
				calendar.add(Calendar.DATE, 1);
				Date dateObj = calendar.getTime();
				dateObj.setHours(SCHEDULE_HOUR);
				mAlarmM.set(AlarmManager.RTC_WAKEUP, dateObj.getTime(), mPendingIntent);
			} catch (Exception ex) {
				HandyLogger.error(ex);
			}
		}
	}
}

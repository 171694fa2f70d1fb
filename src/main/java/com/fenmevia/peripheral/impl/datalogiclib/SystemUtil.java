package com.fenmevia.peripheral.impl.datalogiclib;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Asks the system whether a service of this app is running.
 */
public class SystemUtil {

	private final Context context;

	public SystemUtil(Context context) {
		this.context = context;
	}

	/** True when a running service has the given class name. */
	public boolean isWorkedService(String className) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> running = am.getRunningServices(100);
		for (ActivityManager.RunningServiceInfo info : running) {
			if (info.service.getClassName().equals(className)) {
				return true;
			}
		}
		return false;
	}
}

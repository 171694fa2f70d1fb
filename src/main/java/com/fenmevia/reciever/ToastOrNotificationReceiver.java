package com.fenmevia.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenmevia.apitservicelib.web.WebUtils;

public class ToastOrNotificationReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context ctxt, Intent intent) {
		//app-name of  toast or notification
		String appName = intent.getStringExtra("extra_package");
		//msg of toast or notification
		String msg = intent.getStringExtra("extra_message");
		// Calling equals on the constants keeps missing extras from throwing. The flag is only
		// ever set to true here and is never cleared.
		if("org.mozilla.firefox".equals(appName) && "Downloading add-on".equals(msg)) {//Case:: Firefox Plugin is installed
			WebUtils.setSharedPreferencesBoolean("Web", "WebPluginInstalled", true, ctxt);
		}
	}

}

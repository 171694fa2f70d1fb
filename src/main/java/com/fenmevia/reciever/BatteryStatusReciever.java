/*
 * Copies battery readings from a battery-changed broadcast into the DeviceConfig singleton, logs
 * the charging state, then unregisters itself. Missing extras default to 0, the scale to 100.
 */
package com.fenmevia.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.fenmevia.apitservicelib.DeviceConfig;
import com.fenmevia.idcs.commons.HandyLogger;

public class BatteryStatusReciever extends BroadcastReceiver {

	@Override
	public void onReceive(Context ctxt, Intent intent) {
		String action=intent.getAction();
		if (action.equals(Intent.ACTION_BATTERY_CHANGED)){
			HandyLogger.debug("BatteryStatusReciever  android.intent.action.BATTERY_CHANGED");
			DeviceConfig configObj=DeviceConfig.getInstance();
			int temperature=intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
			configObj.setBatteryTemperature(temperature);
			int voltage=intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
			configObj.setBatteryVoltage(voltage);
			int health=intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
			configObj.setBatteryHealth(health);
			int level=intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
			int scale=intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
			configObj.setBatteryScale(scale);
			// Level is stored as a percentage with integer division: level 45 of scale 50 gives
			// 45*100/50 = 90, and 1 of 3 gives 33.
			configObj.setBatteryLevel(level*100/scale);
			
			// Are we charging / charged?
			int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
			// A full battery counts as charging along with the charging status.
			boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
			                     status == BatteryManager.BATTERY_STATUS_FULL;

			// How are we charging?
			int chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
			boolean usbCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
			boolean acCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_AC;
			HandyLogger.debug("isCharging = "
					+ isCharging
					+ "\n"
					+ "usbCharge = "
					+ usbCharge
					+ "\n"
					+ "acCharge = "
					+ acCharge
					+ "\n"
					+ "chargePlug = "
					+ chargePlug);
			// Unregistering after one broadcast means the values refresh only when this receiver
			// is registered again.
			ctxt.unregisterReceiver(this);
		}
	}

}

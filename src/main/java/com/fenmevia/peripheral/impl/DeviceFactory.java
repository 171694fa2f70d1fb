/*
 * Maps a vendor name to the matching Device implementation for a given Bluetooth address. Each
 * getInstance call builds a new factory that holds the name and a context. getDeviceInfo compares
 * the name by exact string match and returns a new device, or null for any name it does not
 * recognise.
 */
package com.fenmevia.peripheral.impl;

import android.content.Context;

import com.fenmevia.appit.utils.Constants;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.peripheral.Device;
import com.fenmevia.peripheral.impl.amdl.DeviceImpl;

public class DeviceFactory {

	private String vendorName;
	private Context mContext;
	public String getVendorName() {
		return vendorName;
	}
	
	private DeviceFactory(String vendorName, Context context){
		this.vendorName = vendorName;
		mContext = context;
	}
	
	public static DeviceFactory getInstance(String vendorName, Context context){
		return new DeviceFactory(vendorName, context);
	}
	
	//Get vendor specific Device Object.
	public Device getDeviceInfo(String macAddress){
		// An empty name selects the amdl implementation, and a null name throws
		// NullPointerException here. The Futronic, Morpho and IB branches pass Idm.getContext()
		// rather than the stored mContext, and those branches and the Eikon one ignore macAddress.
		if (vendorName.equals(""))
			return new DeviceImpl(macAddress);
		else if (vendorName.equals("Evolute Impress"))
			return new com.fenmevia.peripheral.impl.evolute.DeviceImpl(macAddress);
		else if (vendorName.equals(Constants.VENDOR_IDFYR))
			return new com.fenmevia.peripheral.impl.idfyr.DeviceImpl(macAddress);
		else if(vendorName.equals("Teklogik P200")){
			return new com.fenmevia.peripheral.impl.DLP200.DeviceImpl(macAddress);
		} else if(vendorName.equals("Teklogik P25")) {
			return new com.fenmevia.peripheral.impl.DLP25.DeviceImpl(macAddress);
		} else if(vendorName.equals("Futronic FS80/FS88")) {
			return new com.fenmevia.peripheral.impl.futronic.DeviceImpl(Idm.getContext());
		} else if(vendorName.equals("Eikon Touch 510")) {
			return new com.fenmevia.peripheral.impl.upekikon.DeviceImpl();
		} else if(vendorName.equals("Morpho MSO1300E2")) {
			return new com.fenmevia.peripheral.impl.morpho.DeviceImpl(Idm.getContext());
		} else if(vendorName.equals("IB Watson Mini")) {
			return new com.fenmevia.peripheral.impl.integratedbiometrics.DeviceImpl(Idm.getContext());
		}
		else
			return null;
	}

}

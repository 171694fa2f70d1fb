/*
 * Implements the IrisScanner interface with no behaviour. The constructor and the stream and
 * message setters do nothing, each boolean operation returns false, getData returns null and
 * getStatus returns 0, so every call reads as a failure.
 */
package com.fenmevia.peripheral.impl.amdl;

import com.fenmevia.peripheral.IrisScanner;

public class VistaFA2IrisScannerImpl implements IrisScanner
{

	public VistaFA2IrisScannerImpl(String accessPointName) 
	{
		
		
	}

	@Override
	public void setDeviceStreams(int deviceId) 
	{
		
		
	}

	@Override
	public void setMessage(int msg_id, String message) 
	{
		
		
	}

	@Override
	public boolean enable() 
	{
		
		return false;
	}

	@Override
	public boolean disable() 
	{
		
		return false;
	}

	@Override
	public String getData(String image) 
	{
		
		return null;
	}

	@Override
	public boolean connect() 
	{
		
		return false;
	}

	@Override
	public boolean disconnect() 
	{
		
		return false;
	}

	@Override
	public int getStatus() 
	{
		
		return 0;
	}



}

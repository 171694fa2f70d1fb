/*
 * Defines a Binder callback that delivers a battery reading of five ints (level, scale,
 * temperature, voltage and health) to a receiver that may live in another process. Unlike the
 * one-way requests of IAppitService, this call is synchronous. The Proxy sends the values with
 * flags 0, waits for the Stub's reply and rethrows any exception the receiver reported.
 */
package com.fenmevia.appit.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBatteryStatusResponse extends IInterface
{
public void onReceiveBatteryStatus(int level, int scale, int temperature, int voltage, int health) throws RemoteException;
public static abstract class Stub extends Binder implements IBatteryStatusResponse
{
private static final String DESCRIPTOR = "com.fenmevia.appit.service.IBatteryStatusResponse";
public Stub()
{
this.attachInterface(this, DESCRIPTOR);
}
public static IBatteryStatusResponse asInterface(IBinder obj)
{
if ((obj == null)) {
return null;
}
IInterface iin = (IInterface)obj.queryLocalInterface(DESCRIPTOR);
if (((iin != null) && (iin instanceof IBatteryStatusResponse))) {
return ((IBatteryStatusResponse)iin);
}
return new IBatteryStatusResponse.Stub.Proxy(obj);
}
@Override public IBinder asBinder()
{
return this;
}
static final int TRANSACTION_onReceiveBatteryStatus = (IBinder.FIRST_CALL_TRANSACTION + 0);
@Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
{
switch (code)
{
case INTERFACE_TRANSACTION:
{
reply.writeString(DESCRIPTOR);
return true;
}
case TRANSACTION_onReceiveBatteryStatus:
{
// The five ints are read in the proxy's write order and passed by position, so reordering the
// writes or the reads on one side swaps the values.
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
int _arg1;
_arg1 = data.readInt();
int _argTemp;
_argTemp = data.readInt();
int _argVol;
_argVol = data.readInt();
int _argHealth;
_argHealth = data.readInt();
this.onReceiveBatteryStatus(_arg0, _arg1, _argTemp, _argVol, _argHealth);
// writeNoException marks success so that the proxy's readException returns normally. It is reached
// only if the method returns without throwing.
reply.writeNoException();
return true;
}
}
return super.onTransact(code, data, reply, flags);
}
private static class Proxy implements IBatteryStatusResponse
{

public static IBatteryStatusResponse sDefaultImpl;

private IBinder mRemote;
Proxy(IBinder remote)
{
mRemote = remote;
}
@Override public IBinder asBinder()
{
return mRemote;
}
public String getInterfaceDescriptor()
{
return DESCRIPTOR;
}
@Override public void onReceiveBatteryStatus(int level, int scale, int temperature, int voltage, int health) throws RemoteException
{
Parcel _data = Parcel.obtain();
Parcel _reply = Parcel.obtain();
try {
_data.writeInterfaceToken(DESCRIPTOR);
_data.writeInt(level);
_data.writeInt(scale);
_data.writeInt(temperature);
_data.writeInt(voltage);
_data.writeInt(health);
// Flags 0 makes this a blocking two-way call, so the caller's thread waits until the receiver's
// method has returned.
boolean _status = mRemote.transact(Stub.TRANSACTION_onReceiveBatteryStatus, _data, _reply, 0);
if (!_status && getDefaultImpl() != null) {
getDefaultImpl().onReceiveBatteryStatus(level,scale,temperature,voltage,health);
return;
}
// Rethrows an exception that the receiver wrote into the reply. This step is skipped when the
// default implementation handled the call.
_reply.readException();
}
finally {
_reply.recycle();
_data.recycle();
}
}
}
/**
 * This is the same once-per-process fallback registration as in IAppitService: it throws on a
 * second registration and returns false for null.
 */
public static boolean setDefaultImpl(IBatteryStatusResponse impl) {

if ((Stub.Proxy.sDefaultImpl != null)) {
throw new IllegalStateException("setDefaultImpl() called twice");
}
if ((impl != null)) {
Stub.Proxy.sDefaultImpl = impl;
return true;
}
return false;
}

public static IBatteryStatusResponse getDefaultImpl()
{
return Stub.Proxy.sDefaultImpl;
}
}
}

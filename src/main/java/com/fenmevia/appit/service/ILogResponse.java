package com.fenmevia.appit.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ILogResponse extends IInterface
{
public void onLog(int resultCode, String filePath) throws RemoteException;
public static abstract class Stub extends Binder implements ILogResponse
{
private static final String DESCRIPTOR = "com.fenmevia.appit.service.ILogResponse";
public Stub()
{
this.attachInterface(this, DESCRIPTOR);
}
public static ILogResponse asInterface(IBinder obj)
{
if ((obj == null)) {
return null;
}
IInterface iin = (IInterface)obj.queryLocalInterface(DESCRIPTOR);
if (((iin != null) && (iin instanceof ILogResponse))) {
return ((ILogResponse)iin);
}
return new ILogResponse.Stub.Proxy(obj);
}
@Override public IBinder asBinder()
{
return this;
}
static final int TRANSACTION_onLog = (IBinder.FIRST_CALL_TRANSACTION + 0);
@Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
{
switch (code)
{
case INTERFACE_TRANSACTION:
{
reply.writeString(DESCRIPTOR);
return true;
}
case TRANSACTION_onLog:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
String _arg1;
_arg1 = data.readString();
this.onLog(_arg0, _arg1);
reply.writeNoException();
return true;
}
}
return super.onTransact(code, data, reply, flags);
}
private static class Proxy implements ILogResponse
{

public static ILogResponse sDefaultImpl;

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
@Override public void onLog(int resultCode, String filePath) throws RemoteException
{
Parcel _data = Parcel.obtain();
Parcel _reply = Parcel.obtain();
try {
_data.writeInterfaceToken(DESCRIPTOR);
_data.writeInt(resultCode);
_data.writeString(filePath);
boolean _status = mRemote.transact(Stub.TRANSACTION_onLog, _data, _reply, 0);
if (!_status && getDefaultImpl() != null) {
getDefaultImpl().onLog(resultCode,filePath);
return;
}
_reply.readException();
}
finally {
_reply.recycle();
_data.recycle();
}
}
}
public static boolean setDefaultImpl(ILogResponse impl) {

if ((Stub.Proxy.sDefaultImpl != null)) {
throw new IllegalStateException("setDefaultImpl() called twice");
}
if ((impl != null)) {
Stub.Proxy.sDefaultImpl = impl;
return true;
}
return false;
}

public static ILogResponse getDefaultImpl()
{
return Stub.Proxy.sDefaultImpl;
}
}
}

package com.fenmevia.appit.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMagneticCardResponse extends IInterface
{
public void onMagneticCard(String name, String cardNumber, String expiryDate, String track1, String track2, String error, boolean success) throws RemoteException;
public static abstract class Stub extends Binder implements IMagneticCardResponse
{
private static final String DESCRIPTOR = "com.fenmevia.appit.service.IMagneticCardResponse";
public Stub()
{
this.attachInterface(this, DESCRIPTOR);
}
public static IMagneticCardResponse asInterface(IBinder obj)
{
if ((obj == null)) {
return null;
}
IInterface iin = (IInterface)obj.queryLocalInterface(DESCRIPTOR);
if (((iin != null) && (iin instanceof IMagneticCardResponse))) {
return ((IMagneticCardResponse)iin);
}
return new IMagneticCardResponse.Stub.Proxy(obj);
}
@Override public IBinder asBinder()
{
return this;
}
static final int TRANSACTION_onMagneticCard = (IBinder.FIRST_CALL_TRANSACTION + 0);
@Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
{
switch (code)
{
case INTERFACE_TRANSACTION:
{
reply.writeString(DESCRIPTOR);
return true;
}
case TRANSACTION_onMagneticCard:
{
data.enforceInterface(DESCRIPTOR);
String _arg0;
_arg0 = data.readString();
String _arg1;
_arg1 = data.readString();
String _arg2;
_arg2 = data.readString();
String _arg3;
_arg3 = data.readString();
String _arg4;
_arg4 = data.readString();
String _arg5;
_arg5 = data.readString();
boolean _arg6;
_arg6 = data.readInt() != 0;
this.onMagneticCard(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6);
reply.writeNoException();
return true;
}
}
return super.onTransact(code, data, reply, flags);
}
private static class Proxy implements IMagneticCardResponse
{

public static IMagneticCardResponse sDefaultImpl;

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
@Override public void onMagneticCard(String name, String cardNumber, String expiryDate, String track1, String track2, String error, boolean success) throws RemoteException
{
Parcel _data = Parcel.obtain();
Parcel _reply = Parcel.obtain();
try {
_data.writeInterfaceToken(DESCRIPTOR);
_data.writeString(name);
_data.writeString(cardNumber);
_data.writeString(expiryDate);
_data.writeString(track1);
_data.writeString(track2);
_data.writeString(error);
_data.writeInt(success ? 1 : 0);
boolean _status = mRemote.transact(Stub.TRANSACTION_onMagneticCard, _data, _reply, 0);
if (!_status && getDefaultImpl() != null) {
getDefaultImpl().onMagneticCard(name,cardNumber,expiryDate,track1,track2,error,success);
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
public static boolean setDefaultImpl(IMagneticCardResponse impl) {

if ((Stub.Proxy.sDefaultImpl != null)) {
throw new IllegalStateException("setDefaultImpl() called twice");
}
if ((impl != null)) {
Stub.Proxy.sDefaultImpl = impl;
return true;
}
return false;
}

public static IMagneticCardResponse getDefaultImpl()
{
return Stub.Proxy.sDefaultImpl;
}
}
}

/*
 * Defines a one-method Binder callback, onScanQrCode(format, response), with both ends of its
 * marshalling. Stub is the receiving object: its constructor attaches it under the descriptor, and
 * onTransact unpacks the two strings and calls the subclass. asInterface hands back that same
 * object when the binder is local, and otherwise wraps it in Proxy. Proxy packs the descriptor and
 * strings, transacts, and rethrows any exception the remote side reported. A process-wide
 * fallback, set at most once, takes the call when a transaction is not handled.
 */
package com.fenmevia.appit.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Scan Response Interface
 */
public interface IScanQRcodeResponse extends IInterface {
    static abstract class Stub extends Binder implements IScanQRcodeResponse {
        private static final String DESCRIPTOR = "com.fenmevia.appit.service.IScanQRcodeResponse";
        /**
         * Proxy sends this code and onTransact dispatches on it, so both sides must agree on it.
         */
        static final int TRANSACTION_onScanQrCode = 1;

        private static class Proxy implements IScanQRcodeResponse {
            public static IScanQRcodeResponse sDefaultImpl;
            private IBinder mRemote;

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public void onScanQrCode(String format, String response) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(format);
                    data.writeString(response);
                    // Flags 0 makes this a two-way call that blocks until the reply is filled;
                    // false means the remote side did not handle the code.
                    boolean status = mRemote.transact(TRANSACTION_onScanQrCode, data, reply, 0);
                    // The fallback runs only when the call went unhandled and a default was set;
                    // otherwise readException rethrows any exception written on the remote side.
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onScanQrCode(format, response);
                        return;
                    }
                    reply.readException();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IScanQRcodeResponse asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                // Returns the object attached in the constructor when caller and Stub share a
                // process, so calls skip parceling.
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                if (iin != null && iin instanceof IScanQRcodeResponse)
                    return (IScanQRcodeResponse) iin;
                else
                    return new Stub.Proxy(obj);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onScanQrCode:
                    // Throws unless the token from writeInterfaceToken matches; the strings are
                    // read in the order Proxy wrote them.
                    data.enforceInterface(DESCRIPTOR);
                    String s0 = data.readString();
                    String s1 = data.readString();
                    onScanQrCode(s0, s1);
                    reply.writeNoException();
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static boolean setDefaultImpl(IScanQRcodeResponse impl) {
            // A second call throws even with null; a first call with null returns false and leaves
            // the default unset.
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IScanQRcodeResponse getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    public static class Default implements IScanQRcodeResponse {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onScanQrCode(String format, String response) throws RemoteException {
        }
    }

    public void onScanQrCode(String format, String response) throws RemoteException;
}

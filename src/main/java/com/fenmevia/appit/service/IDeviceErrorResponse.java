/*
 * Sends a device-error notice, a single string, from one process to another over Binder. The
 * receiving side extends Stub and implements onDeviceError. Stub.onTransact checks the interface
 * token on code 1, reads the string and calls it. A sender gets an IDeviceErrorResponse from
 * Stub.asInterface: the receiver itself if it is local, otherwise a Proxy that writes the token
 * and the string and calls transact. A process-wide default, set only once, receives the call
 * whenever transact reports the code unhandled.
 */
package com.fenmevia.appit.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceErrorResponse extends IInterface {

    void onDeviceError(String requestCancelled) throws RemoteException;

    public static abstract class Stub extends Binder implements IDeviceErrorResponse {
        private static final String DESCRIPTOR = "com.fenmevia.appit.service.IDeviceErrorResponse";
        /**
         * onTransact and the Proxy use the literal 1 in place of this constant, so its value must
         * stay 1.
         */
        static final int TRANSACTION_onDeviceError = 1;

        /**
         * Lets queryLocalInterface find this object by descriptor, so local callers of asInterface
         * skip marshalling.
         */
        public Stub() {
            this.attachInterface(this, "com.fenmevia.appit.service.IDeviceErrorResponse");
        }

        /**
         * Returns null for null, the local object when there is one, and otherwise a new Proxy
         * around the binder.
         */
        public static IDeviceErrorResponse asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface("com.fenmevia.appit.service.IDeviceErrorResponse");
            if (iInterface != null && iInterface instanceof IDeviceErrorResponse) {
                return (IDeviceErrorResponse)iInterface;
            }
            return new Proxy(iBinder);
        }

        public static IDeviceErrorResponse getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * A second call always throws, whatever the argument. On a first call, null returns false
         * and leaves no default.
         */
        public static boolean setDefaultImpl(IDeviceErrorResponse iDeviceErrorResponse) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (iDeviceErrorResponse != null) {
                Proxy.sDefaultImpl = iDeviceErrorResponse;
                return true;
            }
            return false;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                // IBinder.INTERFACE_TRANSACTION is answered by writing the descriptor.
                if (code != IBinder.INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("com.fenmevia.appit.service.IDeviceErrorResponse");
                return true;
            }
            // Stops with SecurityException when the token is not this descriptor, before the
            // string is read.
            data.enforceInterface("com.fenmevia.appit.service.IDeviceErrorResponse");
            this.onDeviceError(data.readString());
            // Marks the reply as exception-free, so readException in Proxy returns normally.
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements IDeviceErrorResponse {
            /**
             * Static, so every Proxy of this interface in the process falls back to the same
             * default.
             */
            public static IDeviceErrorResponse sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.fenmevia.appit.service.IDeviceErrorResponse";
            }

            @Override
            public void onDeviceError(String requestCancelled) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.fenmevia.appit.service.IDeviceErrorResponse");
                    parcel.writeString(requestCancelled);
                    // Flags 0 make this a blocking two-way transaction.
                    boolean handled = this.mRemote.transact(1, parcel, reply, 0);
                    // The default is used only if the remote binder returns false for the code and
                    // a default has been set.
                    if (!handled && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onDeviceError(requestCancelled);
                        return;
                    }
                    // Rethrows, in this process, any exception the receiver wrote into the reply.
                    reply.readException();
                    return;
                }
                finally {
                    // The finally block recycles both Parcels even on the early return or a thrown
                    // exception.
                    reply.recycle();
                    parcel.recycle();
                }
            }
        }

    }

    /**
     * No-op receiver whose asBinder is null; it can fill the default slot.
     */
    public static class Default implements IDeviceErrorResponse {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onDeviceError(String requestCancelled) throws RemoteException {
        }
    }

}

/*
 * Carries one bulk-scan response string from one process to another over Binder. A receiver
 * extends Stub, whose onTransact unpacks transaction 1 and calls onBulkScan. A sender turns the
 * receiver's IBinder into an IBulkScanResponse with Stub.asInterface. That gives either the local
 * object or a Proxy that packs the string into a Parcel and calls transact. Proxy and Stub must
 * agree on the descriptor token and the transaction code. A single static default implementation,
 * kept on Proxy and set at most once, takes the call when transact reports it as not handled.
 */
package com.fenmevia.appit.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBulkScanResponse extends IInterface {

    void onBulkScan(String response) throws RemoteException;

    public static abstract class Stub extends Binder implements IBulkScanResponse {
        private static final String DESCRIPTOR = "com.fenmevia.appit.service.IBulkScanResponse";
        static final int TRANSACTION_onBulkScan = 1;

        /**
         * Registering under the descriptor lets queryLocalInterface find this object, so
         * asInterface in the same process returns it directly with no Parcel marshalling.
         */
        public Stub() {
            this.attachInterface(this, "com.fenmevia.appit.service.IBulkScanResponse");
        }

        /**
         * Returns null for a null binder and the object itself when it is local. Any other binder
         * is wrapped in a new Proxy.
         */
        public static IBulkScanResponse asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface("com.fenmevia.appit.service.IBulkScanResponse");
            if (iInterface != null && iInterface instanceof IBulkScanResponse) {
                return (IBulkScanResponse)iInterface;
            }
            return new Proxy(iBinder);
        }

        public static IBulkScanResponse getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Throws once a default is set, even when the argument is null. A null argument on the
         * first call returns false and leaves the slot empty.
         */
        public static boolean setDefaultImpl(IBulkScanResponse iBulkScanResponse) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (iBulkScanResponse != null) {
                Proxy.sDefaultImpl = iBulkScanResponse;
                return true;
            }
            return false;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                // IBinder.INTERFACE_TRANSACTION is the descriptor query, which is
                // answered with the descriptor string.
                if (code != IBinder.INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("com.fenmevia.appit.service.IBulkScanResponse");
                return true;
            }
            // Throws SecurityException unless the Parcel starts with the token Proxy writes, so
            // the read below starts at the string.
            data.enforceInterface("com.fenmevia.appit.service.IBulkScanResponse");
            this.onBulkScan(data.readString());
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements IBulkScanResponse {
            public static IBulkScanResponse sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void onBulkScan(String response) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.fenmevia.appit.service.IBulkScanResponse");
                    parcel.writeString(response);
                    // Flags 0 make this a two-way call, so the thread waits until the receiver's
                    // onTransact has filled the reply.
                    boolean handled = this.mRemote.transact(1, parcel, reply, 0);
                    if (!handled && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onBulkScan(response);
                        return;
                    }
                    // Rethrows any exception the receiver wrote into the reply; after
                    // writeNoException it returns quietly.
                    reply.readException();
                    return;
                }
                finally {
                    // Recycling in finally returns both pooled Parcels even when transact or
                    // readException throws.
                    reply.recycle();
                    parcel.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return "com.fenmevia.appit.service.IBulkScanResponse";
            }
        }

    }

    /**
     * No-op implementation whose asBinder returns null; an instance can be handed to
     * setDefaultImpl.
     */
    public static class Default implements IBulkScanResponse {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onBulkScan(String response) throws RemoteException {
        }
    }

}

/*
 * Carries fingerprint scanner results across processes through two calls. onScanFingerprint takes
 * a response string, a template flag and an image format, and onPrint takes a single string. A
 * receiver extends Stub, whose onTransact checks the descriptor token and then routes code 1 to
 * onScanFingerprint and code 2 to onPrint. A sender gets an IFingerprintScanerResponse from
 * Stub.asInterface: the local object in the same process, or else a Proxy that writes the
 * arguments and sends the matching code. Stub and Proxy must agree on each code and on the order
 * and types of the written values. A process-wide default, set once, takes calls that transact
 * reports as unhandled.
 */
package com.fenmevia.appit.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IFingerprintScanerResponse extends IInterface {

    void onPrint(String response) throws RemoteException;

    void onScanFingerprint(String response, boolean isTemplate, String imageFormat) throws RemoteException;

    public static abstract class Stub extends Binder implements IFingerprintScanerResponse {
        private static final String DESCRIPTOR = "com.fenmevia.appit.service.IFingerprintScanerResponse";
        /**
         * onTransact and Proxy hard-code 2 for onPrint and 1 for onScanFingerprint, so these
         * constants must keep those values.
         */
        static final int TRANSACTION_onPrint = 2;
        static final int TRANSACTION_onScanFingerprint = 1;

        /**
         * Attaching under the descriptor lets asInterface return this object itself to callers in
         * the same process.
         */
        public Stub() {
            this.attachInterface(this, "com.fenmevia.appit.service.IFingerprintScanerResponse");
        }

        /**
         * null gives null, and a local implementer is cast and returned. Any other binder is
         * wrapped in a new Proxy, so remote calls go through transact.
         */
        public static IFingerprintScanerResponse asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface("com.fenmevia.appit.service.IFingerprintScanerResponse");
            if (iInterface != null && iInterface instanceof IFingerprintScanerResponse) {
                return (IFingerprintScanerResponse)iInterface;
            }
            return new Proxy(iBinder);
        }

        public static IFingerprintScanerResponse getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Throws if a default already exists, even when the argument is null. Otherwise it stores
         * a non-null argument and returns true, or returns false for null.
         */
        public static boolean setDefaultImpl(IFingerprintScanerResponse iFingerprintScanerResponse) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (iFingerprintScanerResponse != null) {
                Proxy.sDefaultImpl = iFingerprintScanerResponse;
                return true;
            }
            return false;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Dispatch order: code 1 falls to the bottom branch, code 2 to the middle, and the
            // descriptor query to the inner branch. Anything else goes to Binder.onTransact.
            if (code != 1) {
                if (code != 2) {
                    if (code != IBinder.INTERFACE_TRANSACTION) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString("com.fenmevia.appit.service.IFingerprintScanerResponse");
                    return true;
                }
                // The token is checked separately in each branch, so both calls reject a Parcel
                // from another interface with SecurityException.
                data.enforceInterface("com.fenmevia.appit.service.IFingerprintScanerResponse");
                this.onPrint(data.readString());
                reply.writeNoException();
                return true;
            }
            data.enforceInterface("com.fenmevia.appit.service.IFingerprintScanerResponse");
            // The flag arrives as an int between the two strings. readInt() != 0 turns 1 into true
            // and 0 into false, and any other nonzero value also reads as true. Left-to-right
            // evaluation keeps the reads in the order string, int, string that Proxy writes.
            this.onScanFingerprint(data.readString(), data.readInt() != 0, data.readString());
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements IFingerprintScanerResponse {
            /**
             * Static, so one default covers both methods for every Proxy of this interface.
             */
            public static IFingerprintScanerResponse sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.fenmevia.appit.service.IFingerprintScanerResponse";
            }

            @Override
            public void onPrint(String response) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.fenmevia.appit.service.IFingerprintScanerResponse");
                    parcel.writeString(response);
                    // Code 2 selects onPrint in onTransact; flags 0 make the call wait for the
                    // reply.
                    boolean handled = this.mRemote.transact(2, parcel, reply, 0);
                    // Falls back to the default only when the remote side returns false and a
                    // default has been set.
                    if (!handled && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onPrint(response);
                        return;
                    }
                    // Rethrows any exception the receiver put in the reply.
                    reply.readException();
                    return;
                }
                finally {
                    // Both Parcels are recycled in finally on every exit path.
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public void onScanFingerprint(String response, boolean isTemplate, String imageFormat) throws RemoteException {
                // Tracks isTemplate as the value written to the Parcel: it starts true and is
                // cleared when isTemplate is false, so true writes 1 and false writes 0.
                boolean templateFlag;
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    templateFlag = true;
                    parcel.writeInterfaceToken("com.fenmevia.appit.service.IFingerprintScanerResponse");
                    parcel.writeString(response);
                    if (!isTemplate) {
                        templateFlag = false;
                    }
                    // A boolean goes on the wire as an int; for example, isTemplate false gives 0,
                    // which onTransact reads back as false.
                    parcel.writeInt(templateFlag ? 1 : 0);
                    parcel.writeString(imageFormat);
                    // Code 1 selects onScanFingerprint; flags 0 make this a blocking two-way call.
                    boolean handled = this.mRemote.transact(1, parcel, reply, 0);
                    if (!handled && Stub.getDefaultImpl() != null) {
                        // The default receives the original isTemplate, not the int written to the
                        // Parcel.
                        Stub.getDefaultImpl().onScanFingerprint(response, isTemplate, imageFormat);
                        return;
                    }
                    // Surfaces here an exception the receiver wrote into the reply.
                    reply.readException();
                    return;
                }
                finally {
                    // The finally block recycles both Parcels even on the early return or an
                    // exception.
                    reply.recycle();
                    parcel.recycle();
                }
            }
        }

    }

    /**
     * Both callbacks do nothing and asBinder returns null; an instance can be passed to
     * setDefaultImpl.
     */
    public static class Default implements IFingerprintScanerResponse {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onPrint(String response) throws RemoteException {
        }

        @Override
        public void onScanFingerprint(String response, boolean isTemplate, String imageFormat) throws RemoteException {
        }
    }

}

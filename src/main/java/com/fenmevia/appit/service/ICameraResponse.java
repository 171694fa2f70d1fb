/*
 * Carries the result of an image capture between processes: a response string, the image path, its
 * size as a long and a last-modified string. An implementer extends Stub, and its onTransact
 * validates the descriptor token, unpacks the values and calls onImageCapture. A caller passes the
 * implementer's IBinder to Stub.asInterface. It gets the object itself within one process, or a
 * Proxy that marshals the four values and calls transact with code 1. The write order in Proxy and
 * the read order in onTransact must stay identical. One static default, set once, is called
 * instead when transact returns false.
 */
package com.fenmevia.appit.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICameraResponse extends IInterface {

    void onImageCapture(String response, String imagePath, long imageSize, String imageLastModified) throws RemoteException;

    public static abstract class Stub extends Binder implements ICameraResponse {
        private static final String DESCRIPTOR = "com.fenmevia.appit.service.ICameraResponse";
        /**
         * Both onTransact and the Proxy hard-code 1 for onImageCapture, so this constant must stay
         * 1.
         */
        static final int TRANSACTION_onImageCapture = 1;

        /**
         * Makes queryLocalInterface return this object for the descriptor, which is how
         * asInterface skips the Proxy for local callers.
         */
        public Stub() {
            this.attachInterface(this, "com.fenmevia.appit.service.ICameraResponse");
        }

        /**
         * null in gives null out. A local implementer is returned as is, and any other binder gets
         * a fresh Proxy.
         */
        public static ICameraResponse asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface("com.fenmevia.appit.service.ICameraResponse");
            if (iInterface != null && iInterface instanceof ICameraResponse) {
                return (ICameraResponse)iInterface;
            }
            return new Proxy(iBinder);
        }

        public static ICameraResponse getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Throws IllegalStateException if a default already exists, before checking the argument.
         * Otherwise a non-null argument is stored and true returned, and null returns false.
         */
        public static boolean setDefaultImpl(ICameraResponse iCameraResponse) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (iCameraResponse != null) {
                Proxy.sDefaultImpl = iCameraResponse;
                return true;
            }
            return false;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                // IBinder.INTERFACE_TRANSACTION is answered with a reply holding only the
                // descriptor string.
                if (code != IBinder.INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("com.fenmevia.appit.service.ICameraResponse");
                return true;
            }
            // Rejects a Parcel whose header is not this descriptor, throwing SecurityException
            // before any argument is read.
            data.enforceInterface("com.fenmevia.appit.service.ICameraResponse");
            // Arguments are read left to right as string, string, long, string, the same sequence
            // Proxy writes. For example, a size of 524288 is read back by readLong only because it
            // sits third.
            this.onImageCapture(data.readString(), data.readString(), data.readLong(), data.readString());
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements ICameraResponse {
            /**
             * Shared by all Proxy instances of this interface in the process and filled only
             * through setDefaultImpl.
             */
            public static ICameraResponse sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.fenmevia.appit.service.ICameraResponse";
            }

            @Override
            public void onImageCapture(String response, String imagePath, long imageSize, String imageLastModified) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.fenmevia.appit.service.ICameraResponse");
                    parcel.writeString(response);
                    parcel.writeString(imagePath);
                    parcel.writeLong(imageSize);
                    parcel.writeString(imageLastModified);
                    // A flags value of 0 makes the call synchronous: it returns after the
                    // receiver's onTransact finishes.
                    boolean handled = this.mRemote.transact(1, parcel, reply, 0);
                    // Only when the remote side reports the code unhandled, and a default exists,
                    // does the call go to the default instead.
                    if (!handled && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onImageCapture(response, imagePath, imageSize, imageLastModified);
                        return;
                    }
                    // Throws again on this side any exception the receiver recorded in the reply.
                    reply.readException();
                    return;
                }
                finally {
                    // Recycled in finally so the pooled Parcels go back on both normal return and
                    // exception.
                    reply.recycle();
                    parcel.recycle();
                }
            }
        }

    }

    /**
     * Empty implementation with a null binder; it does nothing when a capture arrives.
     */
    public static class Default implements ICameraResponse {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onImageCapture(String response, String imagePath, long imageSize, String imageLastModified) throws RemoteException {
        }
    }

}

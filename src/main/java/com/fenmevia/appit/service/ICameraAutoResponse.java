/*
 * Carries the result of an automatic image capture across processes as four values: a response
 * string, an image path, a size as a long and a last-modified string. The receiving side extends
 * Stub and implements onImageCaptureAuto. Stub.onTransact checks the descriptor token, reads the
 * four values and calls it. A sender wraps the receiver's IBinder with Stub.asInterface. It gets
 * the local object when both share a process, or else a Proxy that writes the same four values in
 * the same order and sends transaction 1. An optional process-wide default, set once through
 * setDefaultImpl, takes the call when transact reports it unhandled.
 */
package com.fenmevia.appit.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICameraAutoResponse extends IInterface {

    void onImageCaptureAuto(String response, String imagePath, long imageSize, String imageLastModified) throws RemoteException;

    public static abstract class Stub extends Binder implements ICameraAutoResponse {
        private static final String DESCRIPTOR = "com.fenmevia.appit.service.ICameraAutoResponse";
        /**
         * onTransact and Proxy.onImageCaptureAuto both use the literal 1, which must keep this
         * value.
         */
        static final int TRANSACTION_onImageCaptureAuto = 1;

        /**
         * Attaching under the descriptor is what lets asInterface in the same process return this
         * object instead of a Proxy.
         */
        public Stub() {
            this.attachInterface(this, "com.fenmevia.appit.service.ICameraAutoResponse");
        }

        /**
         * A null binder gives null, and a binder whose local interface is this type is cast and
         * returned. Anything else is wrapped in a new Proxy.
         */
        public static ICameraAutoResponse asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface("com.fenmevia.appit.service.ICameraAutoResponse");
            if (iInterface != null && iInterface instanceof ICameraAutoResponse) {
                return (ICameraAutoResponse)iInterface;
            }
            return new Proxy(iBinder);
        }

        public static ICameraAutoResponse getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * The default can be set only once per process: a second call throws even with null, while
         * a first call with null returns false.
         */
        public static boolean setDefaultImpl(ICameraAutoResponse iCameraAutoResponse) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (iCameraAutoResponse != null) {
                Proxy.sDefaultImpl = iCameraAutoResponse;
                return true;
            }
            return false;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                // Codes other than 1 and the descriptor query fall through to Binder.onTransact.
                if (code != IBinder.INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("com.fenmevia.appit.service.ICameraAutoResponse");
                return true;
            }
            data.enforceInterface("com.fenmevia.appit.service.ICameraAutoResponse");
            // Java evaluates these arguments left to right, so the reads run string, string, long,
            // string, matching the order Proxy writes. Reordering either side would misread every
            // field after the change.
            this.onImageCaptureAuto(data.readString(), data.readString(), data.readLong(), data.readString());
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements ICameraAutoResponse {
            /**
             * Static, so one default serves every Proxy of this interface in the process.
             */
            public static ICameraAutoResponse sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.fenmevia.appit.service.ICameraAutoResponse";
            }

            @Override
            public void onImageCaptureAuto(String response, String imagePath, long imageSize, String imageLastModified) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.fenmevia.appit.service.ICameraAutoResponse");
                    parcel.writeString(response);
                    parcel.writeString(imagePath);
                    // The size travels as a 64-bit long, so a value such as 3000000000 bytes, too
                    // large for an int, arrives intact.
                    parcel.writeLong(imageSize);
                    parcel.writeString(imageLastModified);
                    // Flags 0 request a two-way call; this thread blocks until the receiver
                    // replies.
                    boolean handled = this.mRemote.transact(1, parcel, reply, 0);
                    if (!handled && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onImageCaptureAuto(response, imagePath, imageSize, imageLastModified);
                        return;
                    }
                    // Rethrows an exception the receiver wrote into the reply; a reply made by
                    // writeNoException holds none.
                    reply.readException();
                    return;
                }
                finally {
                    // The finally block returns both Parcels to the pool on every path, including
                    // the early return and any exception.
                    reply.recycle();
                    parcel.recycle();
                }
            }
        }

    }

    /**
     * Ignores captures and has no binder, so asBinder returns null. An instance can be the
     * setDefaultImpl fallback.
     */
    public static class Default implements ICameraAutoResponse {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onImageCaptureAuto(String response, String imagePath, long imageSize, String imageLastModified) throws RemoteException {
        }
    }

}

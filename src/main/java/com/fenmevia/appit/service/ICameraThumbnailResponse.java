/*
 * Delivers the result of a thumbnail capture across processes: a response string, an image path,
 * the size as a long and a last-modified string. A receiver subclasses Stub and implements
 * onThumbnailCapture. Stub.onTransact checks the interface token for code 1, reads the four values
 * and invokes it. Callers obtain an ICameraThumbnailResponse from Stub.asInterface, which returns
 * the receiver itself when local or a Proxy that writes the values into a Parcel and sends them.
 * Both sides must keep the same value order and code. A static default, settable once, handles
 * calls the remote side does not.
 */
package com.fenmevia.appit.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICameraThumbnailResponse extends IInterface {

    void onThumbnailCapture(String response, String imagePath, long imageSize, String imageLastModified) throws RemoteException;

    public static abstract class Stub extends Binder implements ICameraThumbnailResponse {
        private static final String DESCRIPTOR = "com.fenmevia.appit.service.ICameraThumbnailResponse";
        /**
         * Matches the literal 1 that onTransact checks and Proxy sends; the three must agree.
         */
        static final int TRANSACTION_onThumbnailCapture = 1;

        /**
         * Attaching this object under the descriptor makes asInterface hand it back directly to
         * same-process callers.
         */
        public Stub() {
            this.attachInterface(this, "com.fenmevia.appit.service.ICameraThumbnailResponse");
        }

        /**
         * A null binder yields null. If queryLocalInterface finds an ICameraThumbnailResponse it
         * is cast and returned; otherwise the binder is remote and is wrapped in a new Proxy.
         */
        public static ICameraThumbnailResponse asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface("com.fenmevia.appit.service.ICameraThumbnailResponse");
            if (iInterface != null && iInterface instanceof ICameraThumbnailResponse) {
                return (ICameraThumbnailResponse)iInterface;
            }
            return new Proxy(iBinder);
        }

        public static ICameraThumbnailResponse getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * One-shot setter: any call after a default exists throws. The first call stores a
         * non-null argument and returns true, or returns false for null.
         */
        public static boolean setDefaultImpl(ICameraThumbnailResponse iCameraThumbnailResponse) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (iCameraThumbnailResponse != null) {
                Proxy.sDefaultImpl = iCameraThumbnailResponse;
                return true;
            }
            return false;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                // Unknown codes, neither 1 nor the descriptor query, go to Binder.onTransact.
                if (code != IBinder.INTERFACE_TRANSACTION) {
                    // Beyond codes 1 and the descriptor query, Binder's base handling decides the
                    // outcome.
                    return super.onTransact(code, data, reply, flags);
                }
                // The descriptor query is answered by writing only the descriptor string.
                reply.writeString("com.fenmevia.appit.service.ICameraThumbnailResponse");
                return true;
            }
            // Throws SecurityException if the caller's token differs, so no argument is read from
            // a foreign Parcel.
            data.enforceInterface("com.fenmevia.appit.service.ICameraThumbnailResponse");
            // Reads run string, string, long, string in left-to-right argument order, mirroring
            // Proxy's writes. A size of 1024 written as a long is read back as 1024 only at this
            // position.
            this.onThumbnailCapture(data.readString(), data.readString(), data.readLong(), data.readString());
            reply.writeNoException();
            // Returning true tells the caller the code was handled, so Proxy does not fall back to
            // the default.
            return true;
        }

        private static class Proxy implements ICameraThumbnailResponse {
            /**
             * Static and shared by every Proxy of this interface; set only through setDefaultImpl.
             */
            public static ICameraThumbnailResponse sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.fenmevia.appit.service.ICameraThumbnailResponse";
            }

            @Override
            public void onThumbnailCapture(String response, String imagePath, long imageSize, String imageLastModified) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.fenmevia.appit.service.ICameraThumbnailResponse");
                    parcel.writeString(response);
                    parcel.writeString(imagePath);
                    parcel.writeLong(imageSize);
                    parcel.writeString(imageLastModified);
                    // Flags 0 mean a synchronous call that waits for the receiver's reply Parcel.
                    boolean handled = this.mRemote.transact(1, parcel, reply, 0);
                    if (!handled && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onThumbnailCapture(response, imagePath, imageSize, imageLastModified);
                        return;
                    }
                    // Surfaces here any exception the receiver wrote into the reply.
                    reply.readException();
                    return;
                }
                finally {
                    // Recycling in finally returns both Parcels to the pool on every exit path.
                    reply.recycle();
                    parcel.recycle();
                }
            }
        }

    }

    /**
     * Does nothing on a thumbnail and returns a null binder; usable as the default passed to
     * setDefaultImpl.
     */
    public static class Default implements ICameraThumbnailResponse {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onThumbnailCapture(String response, String imagePath, long imageSize, String imageLastModified) throws RemoteException {
        }
    }

}

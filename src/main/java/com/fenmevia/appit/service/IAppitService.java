/*
 * Defines a one-way Binder IPC contract for sending camera, logging, scanner, card-reader and
 * print requests to a service, most of them carrying a callback binder through which results come
 * back. A client turns the service's IBinder into this interface with Stub.asInterface. In the
 * same process it gets the Stub itself; otherwise it gets a Proxy, whose methods write their
 * arguments into a Parcel under a fixed transaction code and send it without waiting for a reply.
 * Stub.onTransact matches the code, reads the values back in the same order and calls the method a
 * concrete Stub subclass implements. A registered default implementation receives any call whose
 * transact returns false.
 */
package com.fenmevia.appit.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Appit service interface
 */
public interface IAppitService extends IInterface {
    /**
     * Method to start image capture
     *
     * @param cb              Response callback
     * @param imageDir        Output image path where complete image is saved
     * @param thumbImageDir   Image file name
     * @param compImgWidth    Complete image width value
     * @param compImgHeight   Complete image height value
     * @param imgFlashMode    Image format
     * @param compImgQuality  Image quality
     * @param compImgSize     Maximum image size in bytes
     */
    void captureImage(ICameraResponse cb,
                      String imageDir,
                      String thumbImageDir,
                      int compImgWidth,
                      int compImgHeight,
                      String imgFlashMode,
                      int compImgQuality,
                      int compImgSize) throws RemoteException;

    /**
     * Method to start image capture with a thumbnail
     *
     * @param cb                Response callback
     * @param imageDir          Output image path where complete image is saved
     * @param thumbImageDir     Image file name
     * @param compImgWidth      Complete image width value
     * @param compImgHeight     Complete image height value
     * @param thumbImgWidth     Thumbnail width value
     * @param thumbImgHeight    Thumbnail height value
     * @param imgFlashMode      Image format
     * @param compImgQuality    Image quality
     * @param compImgSize       Maximum image size in bytes
     */
    void captureThumbnail(ICameraThumbnailResponse cb,
                          String imageDir,
                          String thumbImageDir,
                          int compImgWidth,
                          int compImgHeight,
                          int thumbImgWidth,
                          int thumbImgHeight,
                          String imgFlashMode,
                          int compImgQuality,
                          int compImgSize) throws RemoteException;

    /**
     * Method to start automatic image capture
     *
     * @param cb              Response callback
     * @param imageDir        Output image path where complete image is saved
     * @param thumbImageDir   Image file name
     * @param compImgWidth    Complete image width value
     * @param compImgHeight   Complete image height value
     * @param imgFlashMode    Image format
     * @param compImgQuality  Image quality
     * @param compImgSize     Maximum image size in bytes
     * @param docAutoCapType  Flash option
     */
    void captureAutoImage(ICameraAutoResponse cb,
                          String imageDir,
                          String thumbImageDir,
                          int compImgWidth,
                          int compImgHeight,
                          String imgFlashMode,
                          int compImgQuality,
                          int compImgSize,
                          String docAutoCapType) throws RemoteException;
    /**
     * Method to store log messages
     *
     * @param cb                Response callback
     * @param category    Log app id.
     * @param logMessg    log message.
     */
    void log(ILogResponse cb,
             String category,
             String logMessg) throws RemoteException;
    /**
     * Method to store log messages from a file
     *
     * @param cb                Response callback
     * @param category    Log app id.
     * @param logFilePath    Path of the log file.
     */
    void logFromFile(ILogResponse cb,
                     String category,
                     String logFilePath) throws RemoteException;
    /**
     * Method to set log config
     *
     * @param cb                          Response callback
     * @param logAppID                    Log app id.
     * @param logServerUrl                log server url.
     * @param logServerKey                Server log key.
     * @param alias                       Alias name
     * @param isScheduledLogUpload        true = Scheduled log upload else false.
     * @param schedulerTime               Scheduled log upload time duration.
     * @param logFileSize                 Log file size.
     * @param loglevel                    Minutes elapsed.
     */

    void config(ILogResponse cb,
                final String logAppID,
                final String logServerUrl,
                final String logServerKey,
                final String alias,
                final boolean isScheduledLogUpload,
                final int schedulerTime,
                final int logFileSize,
                final int loglevel) throws RemoteException;
    /**
     * Method to start the device action service
     *
     * @param cb                App code
     * @param barCodeScanCount  Url
     * @param appID             Merchant id
     * @param barCodeformat     Device id
     * @param deviceID          Package name
     * @param serverURL         Splash name
     * @param proxy             Apk name
     */
    void startDeviceActionService(final String cb,
                                  final String barCodeScanCount,
                                  final String appID,
                                  final String barCodeformat,
                                  final String deviceID,
                                  final String serverURL,
                                  final String proxy) throws RemoteException;

    /**
     * Method to start Fingerprint scanner using fingerprint scanner
     *
     * @param cb                Response callback
     * @param isPreview  To enable preview option.
     */
    void scanFingerPrint(IFingerprintScanerResponse cb,
                                  final boolean isPreview) throws RemoteException;

    /**
     * Method to stop Fingerprint scanner using fingerprint scanner
     *
     */
    void stopFingerprintScanner() throws RemoteException;
    /**
     * Method to start magneticCard scanner using IMagneticCardResponse scanner
     *
     * @param cb                              IMagneticCardResponse
     */
    void magneticCard(IMagneticCardResponse cb) throws RemoteException;

    /**
     * Method to start bulk scanning
     *
     * @param  cb               IBulkScanResponse
     */
    void startBulkScanning(IBulkScanResponse cb) throws RemoteException;

    /**
     * Method to scan QRcode IScanQRcodeResponse
     *
     * @param cb  IScanQRcodeResponse
     */
    void scanQrCode(IScanQRcodeResponse cb) throws RemoteException;

    /**
     * Method to print data
     *
     * @param cb         Response callback
     * @param printData  Data to print
     */
    void printdata(IFingerprintScanerResponse cb, String printData) throws RemoteException;
    /**
     * Default implementation for IAppitService.
     */
    class Default implements IAppitService {
        /**
         * Each method in Default has an empty body, so a call on it does nothing and returns
         * normally. Such an object can be passed to Stub.setDefaultImpl to receive the calls whose
         * transact returns false.
         */
        @Override
        public void captureImage(ICameraResponse cb,
                                 String imageDir,
                                 String thumbImageDir,
                                 int compImgWidth,
                                 int compImgHeight,
                                 String imgFlashMode,
                                 int compImgQuality,
                                 int compImgSize) throws RemoteException {
        }

        /**
         * Thumbnail width and height come between the full image size and the flash-mode string.
         * The proxy writes them and the stub reads them in that same position.
         */
        @Override
        public void captureThumbnail(ICameraThumbnailResponse cb,
                                     String imageDir,
                                     String thumbImageDir,
                                     int compImgWidth,
                                     int compImgHeight,
                                     int thumbImgWidth,
                                     int thumbImgHeight,
                                     String imgFlashMode,
                                     int compImgQuality,
                                     int compImgSize) throws RemoteException {
        }

        /**
         * docAutoCapType comes last, after compImgSize, which matches the order in which the proxy
         * writes it and the stub reads it.
         */
        @Override
        public void captureAutoImage(ICameraAutoResponse cb,
                                     String imageDir,
                                     String thumbImageDir,
                                     int compImgWidth,
                                     int compImgHeight,
                                     String imgFlashMode,
                                     int compImgQuality,
                                     int compImgSize,
                                     String docAutoCapType) throws RemoteException {

        }

        @Override
        public void log(ILogResponse cb,
                        String category,
                        String logMessg) throws RemoteException {

        }

        @Override
        public void logFromFile(ILogResponse cb,
                                String category,
                                String logFilePath) throws RemoteException {

        }


        /**
         * The parameter names differ from the interface's, but Java binds them by position.
         * category is logAppID, url is logServerUrl, key is logServerKey, isLog is
         * isScheduledLogUpload, duration is schedulerTime and size is logFileSize.
         */
        @Override
        public void config(ILogResponse cb,
                                             final String category,
                                             final String url,
                                             final String key,
                                             final String alias,
                                             final boolean isLog,
                                             final int duration,
                                             final int size,
                                             final int loglevel) throws RemoteException {

        }

        /**
         * Unlike the other requests, the first parameter here is a String rather than a callback
         * interface, so nothing can be sent back to the caller through it.
         */
        @Override
        public void startDeviceActionService(final String cb,
                                             final String barCodeScanCount,
                                             final String appID,
                                             final String barCodeformat,
                                             final String deviceID,
                                             final String serverURL,
                                             final String proxy) throws RemoteException {

        }

        @Override
        public void scanFingerPrint(IFingerprintScanerResponse cb, final boolean isPreview)
                throws RemoteException  {

        }
        @Override
        public void stopFingerprintScanner() throws RemoteException{

        }
        @Override
        public void magneticCard(IMagneticCardResponse cb) throws RemoteException {

        }

        @Override
        public void startBulkScanning(IBulkScanResponse cb) throws RemoteException {

        }

        @Override
        public void scanQrCode(IScanQRcodeResponse cb) throws RemoteException {

        }

        /**
         * printdata takes the fingerprint scanner response type as its callback, the same type
         * that scanFingerPrint uses.
         */
        @Override
        public void printdata(IFingerprintScanerResponse cb, String printData) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            // Default is not tied to any Binder object, so it has no binder to return, and passing
            // it where a binder is needed yields null.
            return null;
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements IAppitService {
        /**
         * The descriptor identifies this interface on both sides. attachInterface registers it,
         * the proxy writes it at the front of every request, enforceInterface checks it before any
         * argument is read, and INTERFACE_TRANSACTION returns it. Both processes must use the
         * identical string, or every request is rejected.
         */
        private static final String DESCRIPTOR = "com.fenmevia.appit.service.IAppitService";
        /**
         * There is one transaction code per method, as offsets 0 through 12 from
         * IBinder.FIRST_CALL_TRANSACTION. Client and service must agree on every number.
         * Renumbering or inserting a method on one side only makes a request run the wrong method
         * or fall through to super.onTransact.
         */
        static final int TRANSACTION_captureImage = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_captureThumbnail = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_captureAutoImage = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_log = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_logFromFile = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_config = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_startDeviceActionService = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_scanFingerPrint = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_stopFingerprintScanner = (IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_magneticCard = (IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_startBulkScanning = (IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_scanQrCode = (IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_printdata = (IBinder.FIRST_CALL_TRANSACTION + 12);

        public Stub() {
            // Attaching this object under the descriptor lets queryLocalInterface in the same
            // process find it, so asInterface hands same-process callers this object directly
            // instead of a Proxy.
            this.attachInterface(this, DESCRIPTOR);

        }

        /**
         * Cast an IBinder object into an com.fenmevia.appit.service.IAppitService interface,
         * generating a proxy if needed.
         */
        public static IAppitService asInterface(IBinder obj) {
            // A null binder yields null rather than a proxy, so callers must check the result
            // before using it.
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface returns non-null only when the binder lives in this process and
            // was attached under the same descriptor. Calls then go straight to the implementation
            // with no parceling and run synchronously on the caller's thread, even though a Proxy
            // would have sent them one-way.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IAppitService))) {
                return ((IAppitService) iin);
            }
            // Otherwise the binder belongs to another process and every call must be marshalled. A
            // new Proxy wrapping the same binder is created on each call of asInterface.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            // The stub is itself the Binder object, so it is what gets handed to other processes
            // as this service.
            return this;
        }

        /**
         * This runs on a Binder thread for each request that arrives from another process. No case
         * except the interface query writes to reply, since the proxy sends every call with
         * FLAG_ONEWAY and no reply parcel. An exception thrown by an implementation therefore
         * never reaches the client. Returning true marks the code as handled.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // The framework's interface query is answered with the descriptor; this is the one
                // case that writes to reply.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // The reads must mirror Proxy.captureImage exactly: callback binder, two strings,
                // width and height ints, flash-mode string, then quality and size ints. Only the
                // read order decides which value lands in which parameter; the local variable
                // names play no part.
                case TRANSACTION_captureImage: {
                    // enforceInterface checks the token that the proxy wrote first and throws
                    // SecurityException on a mismatch, so a request for another interface is
                    // refused before anything else is read.
                    data.enforceInterface(DESCRIPTOR);
                    ICameraResponse _arg0;
                    // The callback arrives as a raw binder and is converted to its interface type,
                    // usually a proxy pointing back into the client process.
                    _arg0 = ICameraResponse.Stub.asInterface(data.readStrongBinder());
                    String _arg1;
                    _arg1 = data.readString();
                    String _arg2;
                    _arg2 = data.readString();
                    int _argWidth;
                    _argWidth = data.readInt();
                    int _argHeight;
                    _argHeight = data.readInt();
                    String _arg3;
                    _arg3 = data.readString();
                    int _arg5;
                    _arg5 = data.readInt();
                    int _arg6;
                    _arg6 = data.readInt();

                    captureImage(_arg0, _arg1, _arg2, _argWidth, _argHeight, _arg3, _arg5, _arg6);
                    return true;
                }
                // Ten values are read in the proxy's order: the binder, two strings, four ints for
                // the full and thumbnail sizes, the flash-mode string, then quality and size.
                case TRANSACTION_captureThumbnail: {
                    data.enforceInterface(DESCRIPTOR);
                    ICameraThumbnailResponse _arg0;
                    _arg0 = ICameraThumbnailResponse.Stub.asInterface(data.readStrongBinder());
                    String _arg1;
                    _arg1 = data.readString();
                    String _arg2;
                    _arg2 = data.readString();
                    int _argWidth;
                    _argWidth = data.readInt();
                    int _argHeight;
                    _argHeight = data.readInt();
                    int _argkWidth;
                    _argkWidth = data.readInt();
                    int _arkHeight;
                    _arkHeight = data.readInt();
                    String _arg3;
                    _arg3 = data.readString();
                    int _arg5;
                    _arg5 = data.readInt();
                    int _arg6;
                    _arg6 = data.readInt();


                    captureThumbnail(_arg0, _arg1, _arg2, _argWidth, _argHeight, _argkWidth, _arkHeight, _arg3, _arg5, _arg6);
                    return true;
                }
                // The layout is the same as captureImage plus a trailing string for the
                // auto-capture type, which is read last.
                case TRANSACTION_captureAutoImage: {
                    data.enforceInterface(DESCRIPTOR);
                    ICameraAutoResponse _arg0;
                    _arg0 = ICameraAutoResponse.Stub.asInterface(data.readStrongBinder());
                    String _arg1;
                    _arg1 = data.readString();
                    String _arg2;
                    _arg2 = data.readString();
                    int _argWidth;
                    _argWidth = data.readInt();
                    int _argHeight;
                    _argHeight = data.readInt();
                    String _arg3;
                    _arg3 = data.readString();
                    int _arg5;
                    _arg5 = data.readInt();
                    int _arg6;
                    _arg6 = data.readInt();
                    String _arg7;
                    _arg7 = data.readString();
                    captureAutoImage(_arg0, _arg1, _arg2, _argWidth, _argHeight, _arg3, _arg5, _arg6, _arg7);
                    return true;
                }
                // log and logFromFile share one layout, a callback binder then two strings. Only
                // the transaction code tells them apart, so the code alone decides whether the
                // second string is handled as a message or a file path.
                case TRANSACTION_log: {
                    data.enforceInterface(DESCRIPTOR);
                    ILogResponse _arg0;
                    _arg0 = ILogResponse.Stub.asInterface(data.readStrongBinder());
                    String _arg1;
                    _arg1 = data.readString();
                    String _arg2;
                    _arg2 = data.readString();
                    log(_arg0, _arg1, _arg2);
                    return true;
                }
                case TRANSACTION_logFromFile: {
                    data.enforceInterface(DESCRIPTOR);
                    ILogResponse _arg0;
                    _arg0 = ILogResponse.Stub.asInterface(data.readStrongBinder());
                    String _arg1;
                    _arg1 = data.readString();
                    String _arg2;
                    _arg2 = data.readString();
                    logFromFile(_arg0, _arg1, _arg2);
                    return true;
                }
                case TRANSACTION_config: {
                    data.enforceInterface(DESCRIPTOR);
                    final ILogResponse _arg0;
                    _arg0 = ILogResponse.Stub.asInterface(data.readStrongBinder());
                    final String _arg1;
                    _arg1 = data.readString();
                    final String _arg2;
                    _arg2 = data.readString();
                    final String _arg3;
                    _arg3 = data.readString();
                    final String _arg4;
                    _arg4 = data.readString();
                    final boolean _arg5;
                    // Booleans travel as ints. The proxy writes 1 or 0, and any nonzero value
                    // reads back as true; for example, 1 gives true and 0 gives false.
                    _arg5 = (0 != data.readInt());
                    final int _arg6;
                    _arg6 = data.readInt();
                    final int _arg7;
                    _arg7 = data.readInt();
                    final int _arg8;
                    _arg8 = data.readInt();
                    config(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5,_arg6,_arg7,_arg8);
                    return true;
                }
                // This request carries no binder at all. All seven values are strings read in
                // order, the first being the String-typed cb parameter.
                case TRANSACTION_startDeviceActionService: {
                    data.enforceInterface(DESCRIPTOR);
                    final String _arg0;
                    _arg0 = data.readString();
                    final String _arg1;
                    _arg1 = data.readString();
                    final String _arg2;
                    _arg2 = data.readString();
                    final String _arg3;
                    _arg3 = data.readString();
                    final String _arg4;
                    _arg4 = data.readString();
                    final String _arg5;
                    _arg5 = data.readString();
                    final String _arg6;
                    _arg6 = data.readString();
                    startDeviceActionService(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6);
                    return true;
                }
                case TRANSACTION_scanFingerPrint: {
                    data.enforceInterface(DESCRIPTOR);
                    final IFingerprintScanerResponse _arg0;
                    _arg0 = IFingerprintScanerResponse.Stub.asInterface(data.readStrongBinder());
                    final boolean _arg1;
                    // isPreview uses the same int-for-boolean encoding as config.
                    _arg1 = (0 != data.readInt());
                    scanFingerPrint(_arg0, _arg1);
                    return true;
                }
                // Only the interface token is present, so nothing else is read.
                case TRANSACTION_stopFingerprintScanner: {
                    data.enforceInterface(DESCRIPTOR);
                    stopFingerprintScanner();
                    return true;
                }
                // For the single-argument requests here and in the next two cases, the parcel
                // holds only the callback binder after the token.
                case TRANSACTION_magneticCard:{
                    data.enforceInterface(DESCRIPTOR);
                    final IMagneticCardResponse _arg0;
                    _arg0 = IMagneticCardResponse.Stub.asInterface(data.readStrongBinder());
                    magneticCard(_arg0);

                    return true;
                }
                case TRANSACTION_startBulkScanning:{
                    data.enforceInterface(DESCRIPTOR);
                    final IBulkScanResponse _arg0;
                    _arg0 = IBulkScanResponse.Stub.asInterface(data.readStrongBinder());
                    startBulkScanning(_arg0);

                    return true;
                }
                case TRANSACTION_scanQrCode:{
                    data.enforceInterface(DESCRIPTOR);
                    final IScanQRcodeResponse _arg0;
                    _arg0 = IScanQRcodeResponse.Stub.asInterface(data.readStrongBinder());
                    scanQrCode(_arg0);

                    return true;
                }
                // printdata reads a fingerprint-scanner callback binder followed by the print
                // string.
                case TRANSACTION_printdata: {
                    data.enforceInterface(DESCRIPTOR);
                    final IFingerprintScanerResponse _arg0;
                    _arg0 = IFingerprintScanerResponse.Stub.asInterface(data.readStrongBinder());
                    final String _arg1;
                    _arg1 = data.readString();
                    printdata(_arg0,_arg1);

                    return true;
                }
            }
            // Codes not listed above, including codes from a peer that numbers its methods
            // differently, go to Binder's own handling, which returns false for codes it does not
            // know.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IAppitService {
            /**
             * This fallback is shared by every proxy of this interface in the process. It is set
             * once through Stub.setDefaultImpl and read through Stub.getDefaultImpl.
             */
            public static IAppitService sDefaultImpl;
            private IBinder mRemote;

            /**
             * Keeps the service binder supplied by asInterface; every method sends through it.
             */
            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote service binder, not this object, so passing a Proxy on to
                // another process still reaches the real service.
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Every proxy method follows the same pattern. It obtains a pooled Parcel, writes the
             * interface token, writes the arguments in the exact order the stub reads them, sends
             * them with FLAG_ONEWAY, and recycles the parcel in finally.
             */
            @Override
            public void captureImage(ICameraResponse cb,
                                     String imageDir,
                                     String thumbImageDir,
                                     int compImgWidth,
                                     int compImgHeight,
                                     String imgFlashMode,
                                     int compImgQuality,
                                     int compImgSize) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder instead of failing on asBinder, and
                    // the service then has no callback to answer through.
                    _data.writeStrongBinder((((cb != null)) ? (cb.asBinder()) : (null)));
                    _data.writeString(imageDir);
                    _data.writeString(thumbImageDir);
                    _data.writeInt(compImgWidth);
                    _data.writeInt(compImgHeight);
                    _data.writeString(imgFlashMode);
                    _data.writeInt(compImgQuality);
                    _data.writeInt(compImgSize);

                    // The reply parcel is null because one-way calls get no reply, so transact
                    // returns without waiting for the service to run the method. Any result or
                    // error can reach the client only through the callback.
                    boolean _status = mRemote.transact(TRANSACTION_captureImage, _data, null, IBinder.FLAG_ONEWAY);
                    // When transact returns false and a default implementation is registered, the
                    // same arguments go to it instead. The early return still runs the finally
                    // block, so the parcel is recycled on every path.
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().captureImage(cb,
                                imageDir,
                                thumbImageDir,
                                compImgWidth,
                                compImgHeight,
                                imgFlashMode,
                                compImgQuality,
                                compImgSize);
                        return;
                    }
                } finally {
                    // Recycling returns the parcel to the pool, and it must not be used after this
                    // line.
                    _data.recycle();
                }
            }

            @Override
            public void captureThumbnail(ICameraThumbnailResponse cb,
                                         String imageDir,
                                         String thumbImageDir,
                                         int compImgWidth,
                                         int compImgHeight,
                                         int thumbImgWidth,
                                         int thumbImgHeight,
                                         String imgFlashMode,
                                         int compImgQuality,
                                         int compImgSize) throws RemoteException {
                // The parcel holds ten values, with the thumbnail width and height right after the
                // full size. This matches the stub's read of four consecutive ints.
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((cb != null)) ? (cb.asBinder()) : (null)));
                    _data.writeString(imageDir);
                    _data.writeString(thumbImageDir);
                    _data.writeInt(compImgWidth);
                    _data.writeInt(compImgHeight);
                    _data.writeInt(thumbImgWidth);
                    _data.writeInt(thumbImgHeight);
                    _data.writeString(imgFlashMode);
                    _data.writeInt(compImgQuality);
                    _data.writeInt(compImgSize);


                    boolean _status = mRemote.transact(TRANSACTION_captureThumbnail, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().captureThumbnail(cb,
                                imageDir,
                                thumbImageDir,
                                compImgWidth,
                                compImgHeight,
                                thumbImgWidth,
                                thumbImgHeight,
                                imgFlashMode,
                                compImgQuality,
                                compImgSize);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void captureAutoImage(ICameraAutoResponse cb,
                                         String imageDir,
                                         String thumbImageDir,
                                         int compImgWidth,
                                         int compImgHeight,
                                         String imgFlashMode,
                                         int compImgQuality,
                                         int compImgSize,
                                         String docAutoCapType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((cb != null)) ? (cb.asBinder()) : (null)));
                    _data.writeString(imageDir);
                    _data.writeString(thumbImageDir);
                    _data.writeInt(compImgWidth);
                    _data.writeInt(compImgHeight);
                    _data.writeString(imgFlashMode);
                    _data.writeInt(compImgQuality);
                    _data.writeInt(compImgSize);
                    // docAutoCapType is written last, after compImgSize, which is where the stub's
                    // final readString expects it.
                    _data.writeString(docAutoCapType);

                    boolean _status = mRemote.transact(TRANSACTION_captureAutoImage, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().captureAutoImage(cb, imageDir,
                                thumbImageDir,
                                compImgWidth,
                                compImgHeight,
                                imgFlashMode,
                                compImgQuality,
                                compImgSize,
                                docAutoCapType);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void log(ILogResponse cb,
                            String category,
                            String logMessg) throws RemoteException {
                // log and logFromFile build identical parcels; only the transaction code passed to
                // transact differs.
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((cb != null)) ? (cb.asBinder()) : (null)));
                    _data.writeString(category);
                    _data.writeString(logMessg);

                    boolean _status = mRemote.transact(TRANSACTION_log, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().log(cb, category, logMessg);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void logFromFile(ILogResponse cb,
                                    String category,
                                    String logFilePath) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((cb != null)) ? (cb.asBinder()) : (null)));
                    _data.writeString(category);
                    _data.writeString(logFilePath);

                    boolean _status = mRemote.transact(TRANSACTION_logFromFile, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().logFromFile(cb, category, logFilePath);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }


            @Override
            public void config(ILogResponse cb, final String category,final String url,
                               final String key,
                               final String alias,
                               final boolean isLog,
                               final int duration,
                               final int size,
                               final int loglevel) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((cb != null)) ? (cb.asBinder()) : (null)));
                    _data.writeString(category);
                    _data.writeString(url);
                    _data.writeString(key);
                    _data.writeString(alias);
                    // isLog is written as 1 or 0 because the stub reads it with readInt and treats
                    // nonzero as true. For example, isLog true and duration 30 write 1 and 30, and
                    // the stub reads back true and 30 as its sixth and seventh values.
                    _data.writeInt((isLog) ? 1 : 0);
                    _data.writeInt(duration);
                    _data.writeInt(size);
                    _data.writeInt(loglevel);

                    // If transact returns false and no default implementation is registered,
                    // config simply returns without error.
                    boolean _status = mRemote.transact(TRANSACTION_config, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().config(cb, category,url,key,alias,isLog,duration,size,loglevel);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void startDeviceActionService(final String cb,
                                                 final String barCodeScanCount,
                                                 final String appID,
                                                 final String barCodeformat,
                                                 final String deviceID,
                                                 final String serverURL,
                                                 final String proxy) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // cb is written as an ordinary string, not a binder, which matches the stub's
                    // first readString.
                    _data.writeString(cb);
                    _data.writeString(barCodeScanCount);
                    _data.writeString(appID);
                    _data.writeString(barCodeformat);
                    _data.writeString(deviceID);
                    _data.writeString(serverURL);
                    _data.writeString(proxy);

                    boolean _status = mRemote.transact(TRANSACTION_startDeviceActionService, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().startDeviceActionService(cb,
                                barCodeScanCount,
                                appID,
                                barCodeformat,
                                deviceID,
                                serverURL,
                                proxy);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void scanFingerPrint(IFingerprintScanerResponse cb, final boolean isPreview) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((cb != null)) ? (cb.asBinder()) : (null)));
                    // The boolean goes out as 1 or 0, which the stub turns back into true or false
                    // by comparing with zero.
                    _data.writeInt((isPreview) ? 1 : 0);

                    boolean _status = mRemote.transact(TRANSACTION_scanFingerPrint, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().scanFingerPrint(cb,isPreview);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void stopFingerprintScanner() throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    // Only the interface token is written; the stub reads nothing further for this
                    // code.
                    _data.writeInterfaceToken(DESCRIPTOR);

                    boolean _status = mRemote.transact(TRANSACTION_stopFingerprintScanner, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().stopFingerprintScanner();
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void magneticCard(IMagneticCardResponse cb) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The callback binder is the only argument after the token.
                    _data.writeStrongBinder((((cb != null)) ? (cb.asBinder()) : (null)));

                    boolean _status = mRemote.transact(TRANSACTION_magneticCard, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().magneticCard(cb);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void startBulkScanning(IBulkScanResponse cb) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((cb != null)) ? (cb.asBinder()) : (null)));

                    boolean _status = mRemote.transact(TRANSACTION_startBulkScanning, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().startBulkScanning(cb);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void scanQrCode(IScanQRcodeResponse cb) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((cb != null)) ? (cb.asBinder()) : (null)));

                    boolean _status = mRemote.transact(TRANSACTION_scanQrCode, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().scanQrCode(cb);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }
            @Override
            public void printdata(IFingerprintScanerResponse cb, String printData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((cb != null)) ? (cb.asBinder()) : (null)));
                    // The print string follows the callback binder, the same order the stub reads
                    // them in.
                    _data.writeString(printData);

                    boolean _status = mRemote.transact(TRANSACTION_printdata, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().printdata(cb,printData);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }
        }


        /**
         * Registers a process-wide fallback that every Proxy of this interface uses when transact
         * returns false. A non-null registration can happen only once per process, and a second
         * attempt throws. Passing null returns false and leaves the slot empty, so a later call
         * may still register.
         */
        public static boolean setDefaultImpl(IAppitService impl) {
            // Only one user of this interface can use this function
            // at a time. This is a heuristic to detect if two different
            // users in the same process use this function.
            if ((Proxy.sDefaultImpl != null)) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if ((impl != null)) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Returns the registered fallback, or null if there is none. Proxies call this on each
         * failed transact, so a registration made later also applies to proxies created earlier.
         */
        public static IAppitService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

}

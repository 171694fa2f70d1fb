/*
 * Adapts a fingerprint reader driven by UpekHelper to the Device interface. connect, disconnect
 * and isReady pass through to the helper. captureImageData starts a capture, blocks on the
 * helper's condition object, then reads the static mBitmapImage, returns it Base64-encoded and
 * records model, serial and image hash in shared preferences. The print, magnetic card, template
 * and license methods return false or null, or do nothing.
 */
package com.fenmevia.peripheral.impl.upekikon;

import android.graphics.Bitmap;
import android.widget.ArrayAdapter;

import com.fenmevia.acquisitionapp.imageprocessing.ImageUtilsOld;
import com.fenmevia.apitservicelib.web.WebConstants;
import com.fenmevia.apitservicelib.web.WebUtils;
import com.fenmevia.appit.service.IMagneticCardResponse;
import com.fenmevia.appit.utils.AppGlobalConstants;
import com.fenmevia.appit.utils.AppitUtils;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.apps.core.Utils;
import com.fenmevia.peripheral.Device;

public class DeviceImpl implements Device
{
    private UpekHelper upkHelperObj = null;
    /**
     * Static, so every instance shares it; this class only clears it before a capture and reads it
     * after the wait.
     */
    public static Bitmap mBitmapImage;
    public DeviceImpl( )
    {
        // The empty branch is never taken, so a helper always exists after construction, which
        // isReady relies on.
        if( false )
        {
        }else
        {
            upkHelperObj = new UpekHelper();
        }
    }
    @Override
    public boolean connect()
    {
        boolean isConnect = false;
        if( upkHelperObj != null )
            isConnect = upkHelperObj.isConnect();
        return isConnect ;
    }

    @Override
    public void stopFingerprintScanner() {

    }

    @Override
    public boolean disconnect(boolean isCheck) {
        boolean isConnect = false;
        if( upkHelperObj != null )
            isConnect = upkHelperObj.closeSession();
        return isConnect ;
    }
    @Override
    public String captureImageData() {
        // Cleared first so that an image from an earlier capture is not returned if the wait ends
        // without a new one.
        mBitmapImage = null;
        AppGlobalConstants.IMAGE_TYPE=AppGlobalConstants.JPEG;
        if( upkHelperObj != null && upkHelperObj.isConnected() ) {
            synchronized (upkHelperObj.getmCond()) {                   // wait till fingerprint data is captured
                // The capture starts while the lock on mCond is held, and wait releases it, so a
                // notify made under that lock cannot come before the wait begins. An interrupt is
                // only printed, and the method goes on to read mBitmapImage.
                upkHelperObj.captureImage();
                try {
                    upkHelperObj.getmCond().wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // These preferences are written whether or not a capture ran or produced an image.
        WebUtils.setSharedPreferencesString( "WebTemp", "WebFPModel" ,getDeviceModel(), Idm.getContext() );
        WebUtils.setSharedPreferencesString( "WebTemp", "WebFPSN" ,getDeviceSerialNumber(), Idm.getContext() );
        WebUtils.setSharedPreferencesString( "WebTemp", "WebFPBC" ,"B", Idm.getContext() );
        WebUtils.setSharedPreferencesString( "WebTemp", "FingerprintPreview" ,"N", Idm.getContext() );


        if( mBitmapImage != null )
        {
            String base64ImageString = AppitUtils.bitmapToBase64( mBitmapImage );
            // With offline verification on, the image is also written out as
            // single_fingerprint.jpg.
            if( WebConstants.OFFLINE_FINGERPRINT_VERIFICATION ) {
                AppitUtils.decodeBase64ToFile( base64ImageString, "single_fingerprint", "jpg" );
            }

            // The hash is taken over the Base64 text, not the raw image bytes.
            WebUtils.setSharedPreferencesString("WebTemp","image_hash", ImageUtilsOld.sha256( base64ImageString ), Idm.getContext());
            WebUtils.setSharedPreferencesString("WebTemp","nfiq","-1", Idm.getContext());
            return base64ImageString;
        }
        else
        {
            // Sets scanSafetyResult to 4 only while it is still 0, so an earlier non-zero result
            // is kept; null is returned either way.
            if( WebConstants.scanSafetyResult == 0 )
            {
                WebConstants.scanSafetyResult = 4;
                return null;
            }
            return null;
        }
    }

    @Override
    public String[] getReturnMessg() {
        return null;
    }

    @Override
    public boolean print(String printingData) {
        return false;
    }

    @Override
    public boolean printImage(String printingImageData) {
        return false;
    }

    @Override
    public boolean printAdvanced(String printingData) {
        return false;
    }

    @Override
    public boolean printBarCodeData(String barCodeData, int barCodeType) {
        return false;
    }
    @Override
    public boolean isReady() {
        return upkHelperObj.isConnected();
    }
    @Override
    public String getDeviceSerialNumber() {
        // Built from the model plus a hardware id, for example Eikon Touch 510- followed by the
        // id.
        return getDeviceModel() + "-" + Utils.getHardwareId(Idm.getContext());
    }

    @Override
    public boolean activateLiceneses() {
        return false;
    }
    @Override
    public boolean isSupported() {
        return true;
    }
    @Override
    public String getImageData(String imageFormat) {
        return null;
    }
    @Override
    public String captureTemplateData() {
        return null;
    }
    @Override
    public String getTrack1Data() {
        return null;
    }
    @Override
    public String getTrack2Data() {
        return null;
    }
    @Override
    public String getDeviceModel() {
        return "Eikon Touch 510";
    }
    @Override
    public String deactiveLicenses() {
        return null;
    }
    @Override
    public String getDeviceFingerprintDataFormats() {
        return "JPEG";
    }
    @Override
    public void setMagneticCardCallback(IMagneticCardResponse mMagneticCardCallback) {

    }

    @Override
    public String magneticCard() {
        return null;
    }


    @Override
    public String getDeviceConnectivityOptions() {
        return "USB";
    }

    @Override
    public ArrayAdapter<String> getBondedDevices(ArrayAdapter<String> arrayAdapter) {
        return null;
    }
}

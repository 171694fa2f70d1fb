package com.fenmevia.apitservicelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.fenmevia.apitservicelib.activities.AppItSettingsActivityOld;
import com.fenmevia.apitservicelib.web.NeuroLicenseActivity;
import com.fenmevia.apitservicelib.web.WebConstants;
import com.fenmevia.apitservicelib.web.WebUtils;
import com.fenmevia.appit.utils.AppGlobalConstants;
import com.fenmevia.apps.core.AppSettings;
import com.fenmevia.apps.core.Idm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

/** Pairing screen: the timeout (20..90 s) and minimum image size it saves, its menu; StartFpsActivityOld leads to it. */
@RunWith(RobolectricTestRunner.class)
public class PairDeviceActivityOldTest {

    @Test
    public void usbPairingSavesOnlyATimeoutFrom20To90Seconds() {
        PairDeviceActivityOld pairing = Robolectric.buildActivity(PairDeviceActivityOld.class).setup().get();
        AppGlobalConstants.DEVICE_TYPE = "FUTRONIC";
        AppGlobalConstants.USB_DEVICE = true;
        WebConstants.USB_HOST_SUPPORTED = true;
        AppSettings.setString("ACTUAL_DEVICE_TIMEOUT_VALUE", "50");
        EditText timeout = (EditText) pairing.findViewById(R.id.etScannerTimeOut);

        timeout.setText("19");
        pairing.findViewById(R.id.pairAndConnectBt).performClick();
        assertEquals("Minimum  timeout value 20 second", String.valueOf(timeout.getError()));
        timeout.setText("91");
        pairing.findViewById(R.id.pairAndConnectBt).performClick();
        assertEquals("Maximum  timeout value 90 second", String.valueOf(timeout.getError()));
        assertEquals("50", AppSettings.getString("ACTUAL_DEVICE_TIMEOUT_VALUE", ""));

        timeout.setError(null);
        timeout.setText("90");
        ((EditText) pairing.findViewById(R.id.etMinImageSize)).setText("40");
        pairing.findViewById(R.id.pairAndConnectBt).performClick();
        assertNull(timeout.getError());
        assertEquals("90", AppSettings.getString("ACTUAL_DEVICE_TIMEOUT_VALUE", ""));
        assertEquals("40", WebUtils.getDeviceMinImageSize());
    }

    @Test
    public void menuOpensTheLicenceScreenAndSettingsBehindThePasswordAndBackSavesTheMinimumSize() {
        WebUtils.createAppitXML();
        WebUtils.setWebviewXMLData("PASSWORD", WebUtils.getSha1Hex("1234"));
        PairDeviceActivityOld pairing = Robolectric.buildActivity(PairDeviceActivityOld.class).setup().get();
        while (shadowOf(pairing).getNextStartedActivity() != null) { }

        shadowOf(pairing).clickMenuItem(R.id.action_license_manager);
        assertEquals(NeuroLicenseActivity.class.getName(), shadowOf(pairing).getNextStartedActivity().getComponent().getClassName());

        shadowOf(pairing).clickMenuItem(R.id.crosswalk_action_settings);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.setting_password_edttxt)).setText("1234");
        dialog.findViewById(R.id.setting_ok_button).performClick();
        assertEquals(AppItSettingsActivityOld.class.getName(), shadowOf(pairing).getNextStartedActivityForResult().intent.getComponent().getClassName());

        ((EditText) pairing.findViewById(R.id.etMinImageSize)).setText("35");
        shadowOf(pairing).clickMenuItem(android.R.id.home);
        assertEquals("35", WebUtils.getDeviceMinImageSize());
        assertTrue(pairing.isFinishing());
    }

    @Test
    public void bluetoothScanListsPairedAndFoundDevicesAndRefusesAnUnpairedOne() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice scanner = ShadowBluetoothDevice.newInstance("00:12:6F:07:DC:2D");
        shadowOf(scanner).setName("Impress");
        shadowOf(adapter).setBondedDevices(new HashSet<BluetoothDevice>(Arrays.asList(scanner)));
        PairDeviceActivityOld pairing = Robolectric.buildActivity(PairDeviceActivityOld.class).setup().get();
        AppGlobalConstants.DEVICE_TYPE = "Evolute Impress";
        AppGlobalConstants.USB_DEVICE = false;

        pairing.findViewById(R.id.scanBt).performClick();
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:12:6F:AA:BB:CC");
        shadowOf(printer).setName("Printer");
        pairing.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        shadowOf(Looper.getMainLooper()).idle();
        ListView found = (ListView) pairing.findViewById(R.id.listNewScanedDevices);
        assertEquals("Impress\n00:12:6F:07:DC:2D-Paired", found.getAdapter().getItem(0));
        assertEquals("Printer\n00:12:6F:AA:BB:CC", found.getAdapter().getItem(1));

        found.performItemClick(found.getAdapter().getView(1, null, found), 1, 1);
        pairing.findViewById(R.id.pairAndConnectBt).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("Device is not paired", ShadowToast.getTextOfLatestToast());
        assertNull(AppGlobalConstants.DEVICE_TYPE);
    }

    @Test
    public void startFpsInitialisesTheSavedDeviceAndOpensPairingOnResume() {
        AppitAppOld app = (AppitAppOld) RuntimeEnvironment.getApplication();
        Idm.setContext(app);
        app.getSharedPreferences("AppIt", Context.MODE_PRIVATE).edit()
                .putString("MAC_CODE", "00:12:6F:07:DC:2D").putString("DEVICE_TYPE", "Evolute Impress").commit();

        StartFpsActivityOld start = Robolectric.buildActivity(StartFpsActivityOld.class).setup().get();

        assertTrue(app.getmDevice() instanceof com.fenmevia.peripheral.impl.evolute.DeviceImpl);
        assertEquals(PairDeviceActivityOld.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    /** A radio as on a device: enable() only starts turning it on, and it neither discovers nor lists bonds while off. */
    @Implements(BluetoothAdapter.class)
    public static class ShadowRadioTurningOn extends ShadowBluetoothAdapter {
        @Implementation
        protected boolean enable() {
            setState(BluetoothAdapter.STATE_TURNING_ON);
            new Thread(() -> {
                try {
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                }
                setState(BluetoothAdapter.STATE_ON);
            }).start();
            return true;
        }

        @Implementation
        protected boolean startDiscovery() {
            return isEnabled() && super.startDiscovery();
        }

        @Implementation
        protected java.util.Set<BluetoothDevice> getBondedDevices() {
            return isEnabled() ? super.getBondedDevices() : new HashSet<BluetoothDevice>();
        }
    }

    @Test
    @Config(shadows = ShadowRadioTurningOn.class)
    public void choosingABluetoothScannerWithTheRadioOffScansOnceItIsOn() {
        BluetoothAdapter radio = BluetoothAdapter.getDefaultAdapter();
        shadowOf(radio).setState(BluetoothAdapter.STATE_OFF);
        shadowOf(radio).setBondedDevices(java.util.Collections.singleton(ShadowBluetoothDevice.newInstance("00:12:6F:07:DC:2D")));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PairDeviceActivityOld pairing = Robolectric.buildActivity(PairDeviceActivityOld.class).setup().get();

        // "Evolute Impress", a Bluetooth scanner
        ((android.widget.Spinner) pairing.findViewById(R.id.spDeviceName)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(radio.isDiscovering());
        ListView found = (ListView) pairing.findViewById(R.id.listNewScanedDevices);
        assertTrue(String.valueOf(found.getAdapter().getItem(0)).endsWith("00:12:6F:07:DC:2D-Paired"));
    }
}

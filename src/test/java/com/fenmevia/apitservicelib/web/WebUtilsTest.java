package com.fenmevia.apitservicelib.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenmevia.appit.utils.Constants;
import com.fenmevia.apps.core.Idm;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class WebUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        Idm.setContext(RuntimeEnvironment.getApplication());
        Constants.APPIT_XML_PATH = tmp.getRoot().getPath();
        WebUtils.appitXMLDefaultObj = new JSONObject();
        WebUtils.appitXMLObj = new JSONObject();
    }

    // The settings file is made when absent; what the settings screen saves is read back on the next start.
    @Test
    public void settingsFileIsCreatedAndSavedValuesAreReadBack() {
        File file = new File(Constants.APPIT_XML_PATH, Constants.APPIT_XML);
        assertFalse(file.exists());
        WebUtils.initAppitXMLObj();
        WebUtils.createAppitXML();
        assertTrue(file.exists());

        WebUtils.setWebviewXMLData("URL", "http://localhost/app");
        WebUtils.setWebviewXMLData("PASSWORD", WebUtils.getSha1Hex("1234"));
        WebUtils.updateAppItXMLWithUserObj();

        WebUtils.appitXMLObj = new JSONObject();
        WebUtils.initAppitXMLUserObj();
        assertEquals("http://localhost/app", WebUtils.getWebviewXMLData("URL"));
        assertEquals("7110eda4d09e062aa5e4a390b0a572ac0d2c0220", WebUtils.getWebviewXMLData("PASSWORD"));
        assertEquals("off", WebUtils.getWebviewXMLData("WEBVIEW"));
        assertEquals("50", WebUtils.getWebviewXMLData("DeviceTimeout"));
    }

    // The scan loops stop on a cancel from the page (result 12) or on the device timeout (result 1 for "fp").
    @Test
    public void scanEndsOnCancelOrTimeout() {
        WebConstants.scanSafetyResult = -1;
        WebUtils.setSharedPreferencesBoolean("WebTemp", "WebCancelScan", false, Idm.getContext());
        assertFalse(WebUtils.scanCancelled(Idm.getContext()));
        assertFalse(WebUtils.timeDifferenceSeconds(System.currentTimeMillis(), 20000, "fp"));
        assertEquals(-1, WebConstants.scanSafetyResult);

        assertTrue(WebUtils.timeDifferenceSeconds(System.currentTimeMillis() - 21000, 20000, "fp"));
        assertEquals(1, WebConstants.scanSafetyResult);

        WebUtils.setSharedPreferencesBoolean("WebTemp", "WebCancelScan", true, Idm.getContext());
        assertTrue(WebUtils.scanCancelled(Idm.getContext()));
        assertEquals(12, WebConstants.scanSafetyResult);
    }
}

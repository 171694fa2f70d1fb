package com.fenmevia.apitservicelib.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.EditText;

import com.fenmevia.apitservicelib.R;
import com.fenmevia.apitservicelib.RealSplash;
import com.fenmevia.apitservicelib.web.WebConstants;
import com.fenmevia.apitservicelib.web.WebUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/** The web-app host: the settings' URL, the "Android" bridge and the password-guarded settings. */
@RunWith(RobolectricTestRunner.class)
public class WebKitActivityTest {

    @Before
    public void settings() {
        WebUtils.createAppitXML();
        WebUtils.setWebviewXMLData("URL", "http://127.0.0.1:1/app");
        WebUtils.setWebviewXMLData("PASSWORD", WebUtils.getSha1Hex("1234"));
        WebUtils.updateAppItXMLWithUserObj();
        WebConstants.firstLaunch = true;
    }

    private static ShadowWebView web(WebKitActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.informwebview2));
    }

    @Test
    public void invokeInformLoadsTheUrlWithItsExtrasAndBridgeAnswersTheCallback() throws Exception {
        Intent start = new Intent("IDMission").putExtra("ProductID", "P1").putExtra("RequestID", "R1").putExtra("Token", "T1");
        WebKitActivity activity = Robolectric.buildActivity(WebKitActivity.class, start).setup().get();
        String url = web(activity).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:1/app/invokeInform?productId=P1&requestId=R1&tokenId=T1"));
        assertTrue(url, url.endsWith("&isThirdPartyAppit=Y"));

        // the page calls Android.testService(request); the handler's reply comes back to its callback
        Object bridge = web(activity).getJavascriptInterface("Android");
        bridge.getClass().getMethod("testService", String.class).invoke(bridge,
                "{\"WebKey\":\"\",\"WebData\":\"\",\"WebAppitInfo\":\"\",\"CommonCallBackHandlerName\":\"onTest\"}");
        for (int i = 0; i < 100 && !web(activity).getLastLoadedUrl().startsWith("javascript:"); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        String callback = web(activity).getLastLoadedUrl();
        assertTrue(callback, callback.startsWith("javascript:onTest(\""));
        assertTrue(callback, callback.contains("responseCode"));
    }

    @Test
    public void settingsOpenOnlyWithThePasswordAndTheirOkReloads() {
        WebKitActivity activity = Robolectric.buildActivity(WebKitActivity.class).setup().get();
        // the permission request made on start is not what this test looks at
        while (shadowOf(activity).getNextStartedActivity() != null) { }
        Dialog dialog = activity.getSettingDialog();
        dialog.show();
        EditText password = (EditText) dialog.findViewById(R.id.setting_password_edttxt);

        password.setText("4321");
        dialog.findViewById(R.id.setting_ok_button).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.please_enter_correct_pass), String.valueOf(password.getError()));

        password.setText("1234");
        dialog.findViewById(R.id.setting_ok_button).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppItSettingsActivityOld.class.getName(), settings.getComponent().getClassName());

        // the page was loaded as "http://127.0.0.1:1/app/"; the reload takes the settings URL as saved
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1:1/app", web(activity).getLastLoadedUrl());
    }

    @Test
    public void menuRefreshesGuardsSettingsShowsTheVersionAndClearsDataThroughTheSplash() {
        WebKitActivity activity = Robolectric.buildActivity(WebKitActivity.class).setup().get();
        while (shadowOf(activity).getNextStartedActivity() != null) { }

        shadowOf(activity).clickMenuItem(R.id.crosswalk_action_refresh);
        assertEquals(1, web(activity).getReloadInvocations());

        shadowOf(activity).clickMenuItem(R.id.crosswalk_action_settings);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.setting_password_edttxt));

        shadowOf(activity).clickMenuItem(R.id.crosswalk_action_about);
        assertEquals("Version 8.3.6.14", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        shadowOf(activity).clickMenuItem(R.id.crosswalk_action_resume);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(RealSplash.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("clearData", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void debugSettingAsksBeforeGoingPastACertificateError() {
        WebUtils.setWebviewXMLData("DEBUG", "on");
        WebUtils.updateAppItXMLWithUserObj();
        WebKitActivity activity = Robolectric.buildActivity(WebKitActivity.class).setup().get();
        assertEquals("Inform(Debug Mode)(Android Webview)", activity.getSupportActionBar().getTitle().toString());

        final boolean[] proceeded = {false};
        web(activity).getWebViewClient().onReceivedSslError(activity.findViewById(R.id.informwebview2), new SslErrorHandler() {
            @Override
            public void proceed() {
                proceeded[0] = true;
            }
        }, new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The certificate authority is not trusted. Do you want to continue anyway?", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(proceeded[0]);
        WebUtils.setWebviewXMLData("DEBUG", "off");
    }

    @Test
    public void bridgeEncryptsForThePageAndDecryptsOnlyWithThePassphrase() throws Exception {
        WebKitActivity activity = Robolectric.buildActivity(WebKitActivity.class).setup().get();
        Object bridge = web(activity).getJavascriptInterface("Android");
        java.lang.reflect.Method encrypt = bridge.getClass().getMethod("encrypt", String.class, String.class);
        java.lang.reflect.Method decrypt = bridge.getClass().getMethod("decrypt", String.class, String.class);
        String sealed = (String) encrypt.invoke(bridge, "form-pass", "{\"amount\":\"12.50\"}");
        assertEquals("{\"amount\":\"12.50\"}", decrypt.invoke(bridge, "form-pass", sealed));
        assertTrue(!"{\"amount\":\"12.50\"}".equals(decrypt.invoke(bridge, "other-pass", sealed)));
    }

    @Test
    public void linksToOtherSitesOpenInTheBrowserWhileTheAppsOwnLoadInPlace() {
        WebKitActivity activity = Robolectric.buildActivity(WebKitActivity.class).setup().get();
        WebView view = activity.findViewById(R.id.informwebview2);
        while (shadowOf(activity).getNextStartedActivity() != null) { }

        web(activity).getWebViewClient().shouldOverrideUrlLoading(view, "http://127.0.0.1:1/app/next");
        assertEquals("http://127.0.0.1:1/app/next", web(activity).getLastLoadedUrl());
        assertNull(shadowOf(activity).getNextStartedActivity());

        web(activity).getWebViewClient().shouldOverrideUrlLoading(view, "https://www.example.com/news");
        assertEquals("http://127.0.0.1:1/app/next", web(activity).getLastLoadedUrl());
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.com/news", browser.getDataString());
    }

    @Test
    public void fileInputHandsTheCameraAContentUriNotAFileUri() {
        WebKitActivity activity = Robolectric.buildActivity(WebKitActivity.class).setup().get();
        while (shadowOf(activity).getNextStartedActivity() != null) { }
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // as on a device, the public Pictures folder lies in external storage
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath());
        android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES).mkdirs();

        web(activity).getWebChromeClient().onShowFileChooser(activity.findViewById(R.id.informwebview2), uris -> { }, null);
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent takePicture = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        android.net.Uri output = takePicture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
    }
}

/*
 * Hosts one WebView that loads a configured web app and lets its JavaScript reach native features
 * through a bridge object registered as "Android". onCreate sets the layout, registers the
 * activity with Idm and builds the WebView in launchWebview, then requests five runtime
 * permissions. The permission result sets up GPS, runs an environment-creation task and probes the
 * face detector. Most bridge calls start an AsyncTask that calls AppitJavascriptInterface off the
 * UI thread and passes the returned JSONObject to postResponseData, which calls a named JavaScript
 * callback on the UI thread. The application's db and daoSession are shared state: onResume opens
 * them, and the exit and clear-data paths close them. Other shared state is the static
 * WebConstants.webviewURL and a pending file-chooser callback that onActivityResult must complete.
 */
package com.fenmevia.apitservicelib.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.face.FaceDetector;
import com.fenmevia.apitservicelib.AppitAppOld;
import com.fenmevia.apitservicelib.R;
import com.fenmevia.apitservicelib.RealSplash;
import com.fenmevia.apitservicelib.dialog.InformSpinnerDialog;
import com.fenmevia.apitservicelib.web.AppitJavascriptInterface;
import com.fenmevia.apitservicelib.web.BaseCommandHandler;
import com.fenmevia.apitservicelib.web.CreateIdValidationEnvironment;
import com.fenmevia.apitservicelib.web.GPSLocationPlayServices;
import com.fenmevia.apitservicelib.web.GreenDBUtils;
import com.fenmevia.apitservicelib.web.SafeFaceDetector;
import com.fenmevia.apitservicelib.web.VoiceRecordingCommandHandler;
import com.fenmevia.apitservicelib.web.WebConstants;
import com.fenmevia.apitservicelib.web.WebUtils;
import com.fenmevia.appit.service.AppItService;
import com.fenmevia.appit.utils.AppitUtils;
import com.fenmevia.appit.utils.Constants;
import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.https.HttpUtils;
import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.inform.db.DaoMaster;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class WebKitActivity extends BaseActionBarActivity {
    /**
     * The single page view. destroyWebView sets it to null; onPause, onResume and clearCache check
     * for null before using it.
     */
    WebView myWebView;
    /**
     * Frame that holds the web view and the overlay layout. Video recording and conference tasks
     * receive it so they can work with views inside it, and onDestroy empties it.
     */
    FrameLayout mXWalkViewContainer;
    /**
     * Spinner dialog shown by clearAndReload while the DAO session is cleared, only when it is not
     * already added and safeToLaunchFragment is true.
     */
    InformSpinnerDialog myInstance = new InformSpinnerDialog();
    FragmentManager fm = getSupportFragmentManager();
    /**
     * Set to true in onPostResume and false in onDestroy. It gates whether clearAndReload may show
     * the spinner fragment.
     */
    private boolean safeToLaunchFragment = false;
    private static String TAG = "WebKitActivity";
    /**
     * Overlay layout inside the container. launchWebview brings it to the front and hides it;
     * getVideoRecordingViewVisiblity reports its current visibility.
     */
    LinearLayout testSurlay;
    /**
     * Request code for the settings screen opened from getSettingDialog. onActivityResult reloads
     * the configured URL when that screen returns RESULT_OK.
     */
    private int SETTING_REQUEST_CODE = 100;
    /**
     * Static, so the next instance to resume also sees it. The clear-data dialog sets it, and the
     * next onResume then waits 2000 ms before resuming WebView timers and clearing it.
     */
    private static boolean isClearDataClicked;
    /**
     * Application object cast from Idm.getContext(). Its db and daoSession fields are read by the
     * bridge methods and tasks, replaced by initializeDB and closed by closeDb.
     */
    private AppitAppOld mAppitAppOld = null;
    /**
     * Byte length of the camera photo file, measured in onActivityResult. A non-zero value sends
     * that method down the camera-photo branch.
     */
    private long size = 0;
    public static final int INPUT_FILE_REQUEST_CODE = 1;
    /**
     * Path of the temporary camera image with a "file:" prefix. It is later parsed into a Uri or
     * stripped back to a file path.
     */
    private String mCameraPhotoPath;
    /**
     * At most one pending chooser callback is held. onShowFileChooser completes an older one with
     * null before storing the new one, and onActivityResult clears it after delivering results.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Settings for the private pool below: 60 core threads, 80 maximum threads, and a 10-second
     * keep-alive for threads above the core count.
     */
    int corePoolSize = 60;
    int maximumPoolSize = 80;
    int keepAliveTime = 10;
    /**
     * Bounded queue of 80 tasks. The executor starts threads up to 60, then queues up to 80 tasks,
     * then adds threads up to 80. So 60 + 80 + 20 = 160 tasks can be in flight before a new one is
     * rejected with RejectedExecutionException.
     */
    BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(maximumPoolSize);
    /**
     * Used only by testService, callImageProcessing and callFaceDetection; the other bridge tasks
     * use AsyncTask executors. onDestroy shuts it down, after which new submissions are rejected.
     */
    Executor threadPoolExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, TimeUnit.SECONDS,
            workQueue);

    /**
     * Setup order matters. The layout must exist before launchWebview looks up views by id, and
     * Idm.setActivity must run before promptForGPSPermission, because that method passes
     * Idm.getActivity() to requestPermissions.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * Keeps the screen from turning off while this activity is shown.
         */
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.webkit_layout);

        // Requires the application object to be an AppitAppOld; otherwise this cast throws
        // ClassCastException before the view is built.
        mAppitAppOld = (AppitAppOld) Idm.getContext();
        Idm.setActivity(this, false);
        launchWebview();
        WebConstants.crosswalkWebview = true;
        promptForGPSPermission(false);

        // The returned instance is not kept; only the static flag set on the next line carries
        // state.
        ImageProcessingSDK.getInstance();
        ImageProcessingSDK.setIsAppitEnabled(true);
    }

    /**
     * Request code 999 for the single request covering all five permissions, not only location.
     * onRequestPermissionsResult ignores results with any other code.
     */
    static int PERMISSION_REQUEST_ACCESS_FINE_LOCATION = 999;

    /**
     * Has three outcomes. With launchCutomPopup true it shows the missing-permissions dialog.
     * Otherwise, if any of the five permissions is missing, it requests all five and continues in
     * onRequestPermissionsResult. If all five are held, it probes the face detector when Play
     * services are available.
     */
    private void promptForGPSPermission(boolean launchCutomPopup) {
        if (launchCutomPopup) {
            permissionError();
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.MODIFY_AUDIO_SETTINGS)
                != PackageManager.PERMISSION_GRANTED) {
            // Requests all five even if only one is missing. Permissions already held come back
            // granted in the result without another prompt.
            String[] permissionNeeded = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS};
            ActivityCompat.requestPermissions(Idm.getActivity(), permissionNeeded, PERMISSION_REQUEST_ACCESS_FINE_LOCATION);
        } else {
            if (isGooglePlayServicesAvailable(this)) {
                initiateFaceDetectionLibraryDownload(this);
            }
        }
    }


    /**
     * Walks permissions and grantResults in parallel. A granted location creates a new
     * GPSLocationPlayServices in AppItService, and granted storage runs
     * CreateIdValidationEnvironment. Any denial marks the request as pending. Example: location
     * granted and camera denied creates the GPS object, then shows the dialog listing CAMERA.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (PERMISSION_REQUEST_ACCESS_FINE_LOCATION == requestCode) {
            // The arrays are empty when the request was interrupted; nothing is done then, and no
            // dialog or face probe follows.
            if (grantResults.length > 0) {

                boolean isPermissionPending = false;
                for (int i = 0; i < permissions.length; i++) {

                    if (permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            AppItService.gpsLocationPlayServices = new GPSLocationPlayServices(Idm.getContext());
                        } else {
                            isPermissionPending = true;
                        }
                    } else if (permissions[i].equals(Manifest.permission.CAMERA)) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            isPermissionPending = true;
                        }
                    } else if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            new CreateIdValidationEnvironment().execute();
                        } else {
                            isPermissionPending = true;
                        }
                    } else if (permissions[i].equals(Manifest.permission.RECORD_AUDIO)) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            isPermissionPending = true;
                        }
                    } else if (permissions[i].equals(Manifest.permission.MODIFY_AUDIO_SETTINGS)) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            isPermissionPending = true;
                        }
                    }
                }

                // If any permission was denied, the code goes back through
                // promptForGPSPermission(true) to the custom dialog. If all were granted, it runs
                // the same face-detection probe as the path where everything was already held.
                if (isPermissionPending) {
                    promptForGPSPermission(true);
                } else {
                    if (isGooglePlayServicesAvailable(this)) {
                        initiateFaceDetectionLibraryDownload(this);
                    }
                }

            }
        }
    }


    /**
     * Setup webview configurations
     */
    @SuppressLint("NewApi")
    private void launchWebview() {
        // debug mode
        if (WebUtils.getWebviewXMLData("DEBUG").equalsIgnoreCase("on")) {
            // Called from onCreate and again from clearAndReload after destroyWebView. A DEBUG
            // value of "on" in the XML config sets a debug title, turns on remote debugging of web
            // contents, and later installs SSLTolerentWebViewClient.
            setupActionBar("Inform(Debug Mode)(Android Webview)");
            WebView.setWebContentsDebuggingEnabled(true);
        } else {
            // Outside debug mode, the title comes from the configured app name and remote
            // debugging stays off.
            setupActionBar(Constants.appName);
            WebView.setWebContentsDebuggingEnabled(false);
        }

        // Views are looked up again on every call, so a relaunch after destroyWebView gets the
        // layout's web view back.
        myWebView = (WebView) findViewById(R.id.informwebview2);
        mXWalkViewContainer = (FrameLayout) findViewById(R.id.informcrosswalkwebviewcontainer2);
        testSurlay = (LinearLayout) mXWalkViewContainer.findViewById(R.id.testLayout);

        // Keeps the overlay above the web view in the frame but hidden until something makes it
        // visible.
        mXWalkViewContainer.bringChildToFront(testSurlay);

        testSurlay.setVisibility(View.GONE);

        // These settings let the page run script, use DOM storage and a database, read local
        // files, and cache content under the app's files directory.
        WebSettings settings = myWebView.getSettings();
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        // Every request uses this fixed user agent. The download listener forwards the agent it
        // receives, so downloads send the same string.
        settings.setUserAgentString("Mozilla/5.0 (Linux; Android 5.0.2; AO5510 Build/LRX22G) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/46.0.2490.76 Mobile Safari/537.36 APPIT");
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        settings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(getApplicationContext().getFilesDir().getAbsolutePath() + "/cache");
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(getApplicationContext().getFilesDir().getAbsolutePath() + "/databases");
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // With both of these flags on, window.open and target links reach onCreateWindow below
        // instead of navigating the current page.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        // Lets pages start audio or video without a user tap, for example recording previews.
        settings.setMediaPlaybackRequiresUserGesture(false);

        // Geolocation prompts are answered by onGeolocationPermissionsShowPrompt below, which
        // allows every origin without remembering it.
        settings.setGeolocationEnabled(true);
        String dir = getApplication().getFilesDir().getPath();
        settings.setGeolocationDatabasePath(dir);

        // Uses a hardware layer on KitKat and newer and falls back to software rendering on older
        // releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            myWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            myWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // Page script calls window.Android.<method>. WebView runs these methods on its own bridge
        // thread, not the UI thread, so the bridge methods hand UI work to runOnUiThread or a
        // main-looper Handler and hand longer work to AsyncTasks.
        myWebView.addJavascriptInterface(new WebAppInterface(this, myWebView), "Android");
        // Passes each download to the system DownloadManager. The request carries the page's
        // cookies and user agent so session-protected files download with the same login. The file
        // name comes from the URL, Content-Disposition and MIME type; for example, a disposition
        // of attachment; filename=a.pdf yields a.pdf.
        myWebView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                Log.d(TAG, "WebKitActivity.onDownloadStart");
                Toast.makeText(getApplicationContext(), getString(R.string.downloading_file), Toast.LENGTH_LONG).show();
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

                request.setMimeType(mimetype);
                String cookies = CookieManager.getInstance().getCookie(url);

                request.addRequestHeader("cookie", cookies);
                request.addRequestHeader("User-Agent", userAgent);
                request.setDescription(getString(R.string.downloading_file));
                request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // The file goes to the public Downloads directory, and a notification stays
                // visible after it completes.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
                DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                dm.enqueue(request);
                // Clears the URL set through the bridge's downloadURL, so the next onCreateWindow
                // opens the tapped link externally instead of reloading this file.
                downloadURL = "";
            }
        });

        // Both overloads apply the same routing and always return true, so WebView never navigates
        // by itself. mailto goes to ACTION_SENDTO, tel to the dialer, and the third custom scheme
        // to ACTION_VIEW. http or https links on a host other than the configured one open in
        // another app, and everything else is loaded here explicitly.
        final WebViewClient appWebViewClient = new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d(TAG, "WebKitActivity setWebViewClient:  shouldOverrideUrlLoading deprecation");
                if (url.startsWith("mailto:")) {
                    Intent mailIntent = new Intent(Intent.ACTION_SENDTO,
                            Uri.parse(url));
                    startActivity(mailIntent);
                } else if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                } else if (url.toString().startsWith("whatsapp://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else if (URLUtil.isNetworkUrl(url) && !isAppUrl(Uri.parse(url))) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    // Handles links on the configured host and non-network URLs such as file: or
                    // about:, which stay in this view.
                    view.loadUrl(url);
                }
                return true;
            }

            // Newer releases call this request-based overload; older ones call the String overload
            // above.
            @TargetApi(Build.VERSION_CODES.N)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.d(TAG, "WebKitActivity setWebViewClient:  shouldOverrideUrlLoading");
                Uri url = request.getUrl();
                if (url.toString().startsWith("mailto:")) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO, url);
                    startActivity(intent);
                } else if (url.toString().startsWith("tel:")) {
                    Intent dailerIntent = new Intent(Intent.ACTION_DIAL, url);
                    startActivity(dailerIntent);
                } else if (url.toString().startsWith("whatsapp://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, url);
                    startActivity(intent);
                } else if (URLUtil.isNetworkUrl(url.toString()) && !isAppUrl(url)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, url));
                } else {
                    view.loadUrl(url.toString());
                }
                return true;
            }
        };
        // In debug mode this client is later wrapped by SSLTolerentWebViewClient, which passes URL
        // routing back to it.
        myWebView.setWebViewClient(appWebViewClient);

        myWebView.setWebChromeClient(new WebChromeClient() {

            // Grants every resource the page asks for, such as camera or microphone, only when the
            // request's origin host equals the configured host; all other origins are denied. The
            // grant covers exactly request.getResources().
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                // runOnUiThread runs the block at once when already on the UI thread and posts it
                // otherwise.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isAppUrl(request.getOrigin())) {
                            request.grant(request.getResources());
                        } else {
                            request.deny();
                        }
                    }
                });
            }

            // For Android 5.0+
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {

                // Double check that we don't have any existing callbacks
                if (mFilePathCallback != null) {
                    // Builds a chooser that offers the camera and any image or PDF picker. It
                    // first completes any older pending callback with null so that callback is not
                    // left waiting.
                    mFilePathCallback.onReceiveValue(null);
                }
                // onActivityResult delivers the chosen file URIs to this callback when the chooser
                // returns with INPUT_FILE_REQUEST_CODE.
                mFilePathCallback = filePathCallback;

                // The camera option is prepared only when an app can handle ACTION_IMAGE_CAPTURE.
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (takePictureIntent.resolveActivity(Idm.getActivity().getPackageManager()) != null) {
                    // Create the File where the photo should go
                    File photoFile = null;
                    try {
                        // createImageFile creates an empty file in public Pictures; it throws
                        // IOException, for example when that directory is missing or not writable.
                        photoFile = createImageFile();
                        takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                    } catch (IOException ex) {
                        // Error occurred while creating the File
                        HandyLogger.error(ex);
                    }
                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        // The "file:" prefix lets onActivityResult parse this directly into a Uri
                        // for the page and strip it to measure the file's size.
                        mCameraPhotoPath = "file:"+photoFile.getAbsolutePath();
                        // The camera app writes to a content URI from FileProvider with authority
                        // packageName + ".fileprovider". That provider must be declared in the
                        // manifest and cover this directory, or getUriForFile throws
                        // IllegalArgumentException.
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(WebKitActivity.this, getPackageName() + ".fileprovider", photoFile));
                    } else {
                        // If the file could not be created, the camera option is dropped and only
                        // the picker is offered.
                        takePictureIntent = null;
                    }

                }

                // Set up the intent to get an existing image

                String[] acceptTypes = new String[]{"image/*","application/pdf"};
                // CATEGORY_OPENABLE limits results to items that can be opened as a stream.
                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);

                // KitKat and newer accept a wildcard type plus EXTRA_MIME_TYPES, which restricts
                // the choices to images and PDFs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                {
                    contentSelectionIntent.setType("*/*");
                    contentSelectionIntent.putExtra(Intent.EXTRA_MIME_TYPES, acceptTypes);
                }
                else
                {
                    String tempString="";
                    for (int i = 0; i < acceptTypes.length; i++) {
                        tempString+=acceptTypes[i]+"|";
                    }
                    contentSelectionIntent.setType(tempString.substring(0,tempString.length()-1));
                }
                // Set up the intents for the file chooser
                Intent[] intentArray;
                // The camera intent becomes an extra chooser entry; an empty array leaves only the
                // picker.
                if (takePictureIntent != null) {
                    intentArray = new Intent[]{takePictureIntent};
                } else {
                    intentArray = new Intent[0];
                }
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

                // Returning true tells WebView the callback will be called, which onActivityResult
                // does with request code 1.
                startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);

                return true;

            }

            // Never creates a child window. A URL stored earlier through the bridge's downloadURL
            // is loaded in the main view, where a file response reaches the download listener,
            // which clears the field. Otherwise the link under the last tap opens in another app.
            // Returns true in every case.
            @Override
            public boolean onCreateWindow(
                    WebView view, boolean isDialog, boolean isUserGesture,
                    Message resultMsg) {

                if (!StringUtil.isEmpty(downloadURL)) {
                    myWebView.loadUrl(downloadURL);

                } else {
                    // getExtra holds the tapped link's URL. It is null when the window was not
                    // opened from a link tap, in which case nothing happens.
                    String url = view.getHitTestResult().getExtra();
                    if (url != null) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        view.getContext().startActivity(browserIntent);
                    }
                }
                return true;
            }

            // Allows location for every requesting origin; the final false means the answer is not
            // remembered, so this runs on each request.
            @TargetApi(Build.VERSION_CODES.GINGERBREAD)
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                callback.invoke(origin, true, false);
            }
        });

        /**
         * Start with the URL from the Appit XML;
         * a launch from a third party application overrides it below.
         */

        WebConstants.webviewURL = WebUtils.getWebviewXMLData("URL");

        // The default URL comes from the XML config. An intent with the custom action checked
        // below replaces it with an invokeInform URL whose query parameters are built from the
        // intent's extras.
        Intent intent = getIntent();
        if (intent != null) {
            if ("IDMission".equals(intent.getAction())) {
                // When running inside a package other than the service package, the config file is
                // switched to the internal base path, with a name built from the app name: appName
                // "Demo" gives the prefix + "Demo.xml".
                String apkPackageName = AppitUtils.getCurrentAppPackageName();
                if (!apkPackageName.equals("com.fenmevia.apitservice")) {
                    Constants.APPIT_XML_PATH = Constants.BASE_PATH_INTERNAL;
                    Constants.APPIT_XML = "Appit_" + Constants.appName + ".xml";
                }
                /**
                 * Load the default Appit XML values if they are not loaded yet
                 */

                if (WebUtils.appitXMLDefaultObj.isNull("URL"))
                    WebUtils.initAppitXMLObj();

                // Makes sure the config file exists. A missing file is created; an existing one
                // has its user values loaded once per process, guarded by the static firstLaunch
                // flag.
                if (!new File(Constants.APPIT_XML_PATH, Constants.APPIT_XML).exists()) {
                    WebUtils.createAppitXML();
                } else {
                    if (WebConstants.firstLaunch) {
                        WebConstants.firstLaunch = false;
                        WebUtils.initAppitXMLUserObj();
                    }
                }
                /**
                 * Now fetch webview URL
                 */
                WebConstants.webviewURL = WebUtils.getWebviewXMLData("URL");

                // LinkedHashMap keeps insertion order, so iteration follows the order of the put
                // calls below. Each extra is copied under a new key, and a missing or empty extra
                // becomes "". Example: extra ProductID "P1" becomes productId=P1, and no Token
                // extra gives tokenId "".
                LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
                if (!StringUtil.isEmpty(intent.getStringExtra("ProductID"))) {
                    params.put("productId", intent.getStringExtra("ProductID"));

                } else {
                    params.put("productId", "");
                }
                if (!StringUtil.isEmpty(intent.getStringExtra("RequestID"))) {
                    params.put("requestId", intent.getStringExtra("RequestID"));

                } else {
                    params.put("requestId", "");
                }
                if (!StringUtil.isEmpty(intent.getStringExtra("Token"))) {
                    params.put("tokenId", intent.getStringExtra("Token"));
                } else {
                    params.put("tokenId", "");
                }

                if (!StringUtil.isEmpty(intent.getStringExtra("TemplateName"))) {
                    params.put("templateId", intent.getStringExtra("TemplateName"));

                } else {
                    params.put("templateId", "");
                }

                if (!StringUtil.isEmpty(intent.getStringExtra("FormId"))) {
                    params.put("formId", intent.getStringExtra("FormId"));

                } else {
                    params.put("formId", "");
                }

                if (!StringUtil.isEmpty(intent.getStringExtra("FormKey"))) {
                    params.put("formKey", intent.getStringExtra("FormKey"));

                } else {
                    params.put("formKey", "");
                }

                if (!StringUtil.isEmpty(intent.getStringExtra("FormData"))) {
                    params.put("formData", intent.getStringExtra("FormData"));

                } else {
                    params.put("formData", "");
                }

                if (!StringUtil.isEmpty(intent.getStringExtra("Identifier_1"))) {
                    params.put("identifier1", intent.getStringExtra("Identifier_1"));

                } else {
                    params.put("identifier1", "");
                }

                if (!StringUtil.isEmpty(intent.getStringExtra("Identifier_2"))) {
                    params.put("identifier2", intent.getStringExtra("Identifier_2"));

                } else {
                    params.put("identifier2", "");
                }

                if (!StringUtil.isEmpty(intent.getStringExtra("Language"))) {
                    params.put("language", intent.getStringExtra("Language"));

                } else {
                    // Language is the one identity field with a non-empty default: en_US.
                    params.put("language", "en_US");
                }


                if (!StringUtil.isEmpty(intent.getStringExtra("ReturnURL"))) {
                    params.put("returnurl", intent.getStringExtra("ReturnURL"));

                } else {
                    // Without a ReturnURL extra, a fixed default return address is sent.
                    params.put("returnurl", "https://demo.example/apps");
                }

                // Always "Y" on this path, so pages can tell a launch by another app from a normal
                // start.
                params.put("isThirdPartyAppit", "Y");

                // A "?d=y" marker in the config URL is removed, "invokeInform" is appended
                // directly, and d=y moves into the parameters. Example: "base/app/?d=y" becomes
                // "base/app/invokeInform" plus d=y.
                if (WebConstants.webviewURL.contains("?d=y")) {
                    WebConstants.webviewURL = WebConstants.webviewURL.replace("?d=y", "");
                    WebConstants.webviewURL = WebConstants.webviewURL.concat("invokeInform");
                    params.put("d", "y");
                } else {
                    // Adds a slash only when needed: "base/app" and "base/app/" both become
                    // "base/app/invokeInform".
                    if (WebConstants.webviewURL.charAt(WebConstants.webviewURL.length() - 1) == '/')
                        WebConstants.webviewURL = WebConstants.webviewURL.concat("invokeInform");
                    else
                        WebConstants.webviewURL = WebConstants.webviewURL.concat("/invokeInform");
                }

                // HttpUtils.getURLWithParam combines the path and the parameter map into the final
                // URL stored in the shared static.
                WebConstants.webviewURL = HttpUtils.getURLWithParam(WebConstants.webviewURL, params);

            }
        }

        // A URL without a query string gets a trailing slash, so "base/app" becomes "base/app/".
        // URLs with "?", including every invokeInform URL built above, are left as they are. An
        // empty or null URL makes these checks throw; the exception is logged and the value is
        // kept.
        try {
            if (WebConstants.webviewURL.contains("?")) {
                // Do nothing;
            } else {
                if (WebConstants.webviewURL.charAt(WebConstants.webviewURL.length() - 1) != '/') {
                    WebConstants.webviewURL = WebConstants.webviewURL.concat("/");
                }
            }
        } catch (Exception e) {
            HandyLogger.debug("WebKitActivity.launchWebview exception" + " :: " + e.getMessage());
        }

        // The wrapper only overrides the String overload. On newer releases the base class's
        // request overload forwards to it, so link routing still goes through appWebViewClient.
        if (WebUtils.getWebviewXMLData("DEBUG").equalsIgnoreCase("on"))
            myWebView.setWebViewClient(new SSLTolerentWebViewClient(appWebViewClient));

        // An empty URL leaves the view blank, because nothing is loaded.
        if (!StringUtil.isEmpty(WebConstants.webviewURL))
            myWebView.loadUrl(WebConstants.webviewURL);

    }

    /**
     * Reads the configured URL on every call and compares hosts ignoring case, so scheme, port and
     * path are ignored. Returns false for a null URI, an empty config URL, or a config URL without
     * a host.
     */
    private boolean isAppUrl(Uri uri) {
        String appUrl = WebUtils.getWebviewXMLData("URL");
        if (uri == null || StringUtil.isEmpty(appUrl))
            return false;
        String appHost = Uri.parse(appUrl).getHost();
        return appHost != null && appHost.equalsIgnoreCase(uri.getHost());
    }

    // Create an image file
    private File createImageFile() throws IOException {
        // Produces names such as "JPEG_" + yyyyMMdd_HHmmss + "_" + random digits + ".jpg", with
        // the random part chosen by createTempFile, which also creates the empty file on disk.
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    /**
     * Free some memory whenever possible
     */
    private void freeMemory() {
        // Runs at the start of most bridge tasks on a background thread. It waits 100 ms, clears
        // the DAO session's cached objects and requests a garbage collection. Any exception,
        // including a null session, is ignored.
        try {
            Thread.sleep(100);
            mAppitAppOld.daoSession.clear();
            System.gc();
        } catch (Exception e) {
        }
    }

    /**
     * Called from background tasks; the WebView is only touched inside runOnUiThread. The response
     * must carry the JavaScript function name under CommonCallBackHandlerName. A missing key or a
     * null response throws inside run, is printed, and nothing reaches the page.
     */
    public void postResponseData(final JSONObject jsonResponse,
                                 final WebView myWebView) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // JSONObject.quote makes the JSON one string literal, so the page receives
                    // text to parse. Example: name cb with {"a":1} loads
                    // javascript:cb("{\"a\":1}").
                    String tempFunName = jsonResponse.getString("CommonCallBackHandlerName");
                    // The response is passed as a quoted JavaScript string literal
                    myWebView.loadUrl("javascript:" + tempFunName + "("
                            + JSONObject.quote(jsonResponse.toString()) + ")");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Runs right away on the calling thread, so it can finish before the posted callback
        // reaches the page.
        new BaseCommandHandler().clearData();
    }


    /**
     * Javascript calls native method with Asynctask to avoid blocking behavior
     */
    public class WebAppInterface {
        private Context mContext = null;
        /**
         * One shared instance serves the direct calls; each task creates its own
         * AppitJavascriptInterface instead.
         */
        AppitJavascriptInterface appitJavascriptInterface = null;

        WebAppInterface(Context c, WebView myWebView) {
            mContext = c;
            appitJavascriptInterface = new AppitJavascriptInterface(c);
        }

        /**
         * Fire-and-forget: the write uses the DAO session current when the task runs, and no
         * response is posted to the page.
         */
        @JavascriptInterface
        public void updateGreenDB(String data, String tableName) {
            Log.d(TAG, "WebKitActivity javascript call:  " + "updateGreenDB");
            new updateGreenDBTask(data, tableName).execute();
        }

        /**
         * Same as updateGreenDB, with an operation name passed through; no result reaches the
         * page.
         */
        @JavascriptInterface
        public void multiOperationGreenDB(String operation, String data, String tableName) {
            Log.d(TAG, "WebKitActivity javascript call:  " + "multiOperationGreenDB");
            new multiOperationGreenDBTask(operation, data, tableName).execute();
        }

        /**
         * Synchronous: the page gets the string returned by the select and its script waits on the
         * bridge thread until it completes.
         */
        @JavascriptInterface
        public String selectGreenDB(String data, String tableName) {
            Log.d(TAG, "WebKitActivity javascript call:  " + "selectGreenDB");
            return appitJavascriptInterface.selectGreenDB(mAppitAppOld.daoSession, data, tableName);
        }

        @JavascriptInterface
        public void showToast(String toast) {
            Log.d(TAG, "WebKitActivity javascript call:  " + "showToast");
            appitJavascriptInterface.showToast(toast);
        }

        @JavascriptInterface
        public void launchConfigureAppit(String url, String checksum, String versioncode, boolean isAssistantUpgrade) {
            Log.d(TAG, "WebKitActivity javascript call:  " + "launchConfigureAppit");
            appitJavascriptInterface.launchConfigureAppit(url, checksum, versioncode, isAssistantUpgrade);
        }

        @JavascriptInterface
        public void cancelScan() {
            Log.d(TAG, "WebKitActivity javascript call:  " + "cancelScan");
            AppitJavascriptInterface.cancelScan(Idm.getActivity());
        }

        /**
         * Clears the session if present, then replaces this screen with RealSplash and finishes,
         * so the page is discarded.
         */
        @JavascriptInterface
        public void processigAnimation() {
            Log.d(TAG, "WebKitActivity javascript call:  " + "processigAnimation");
            try {
                if (mAppitAppOld != null && mAppitAppOld.daoSession != null) {
                    mAppitAppOld.daoSession.clear();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            startActivity(new Intent(WebKitActivity.this, RealSplash.class));
            finish();
        }

        /**
         * Restarts the whole app rather than only clearing the session. On the main thread it
         * schedules RealSplash through AlarmManager 100 ms ahead on the wall clock, then ends the
         * process with System.exit(0). The alarm then launches a fresh process.
         */
        @JavascriptInterface
        public void clearDaoSession() {
            Log.d(TAG, "WebKitActivity javascript call:  " + "clearDaoSession");

            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    final Intent intent = new Intent(Idm.getContext(), RealSplash.class);
                    PendingIntent pendingIntent = PendingIntent.getActivity(Idm.getContext(), 402403, intent, Intent.FLAG_ACTIVITY_NEW_TASK);
                    AlarmManager am = (AlarmManager) Idm.getContext().getSystemService(Context.ALARM_SERVICE);
                    am.set(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent);
                    System.exit(0);
                }
            });
        }

        /**
         * Same cleanup as the private freeMemory, moved off the bridge thread by a task.
         */
        @JavascriptInterface
        public void freeMemory() {
            Log.d(TAG, "WebKitActivity javascript call:  " + "freeMemory");
            new freeMemoryTask().execute();
        }

        @JavascriptInterface
        public void installAppitAssist(String url, String checksum) {
            Log.d(TAG, "WebKitActivity javascript call:  " + "installAppitAssist");
            appitJavascriptInterface.installAppitAssist(url, checksum);
        }

        @JavascriptInterface
        public void updateAppitAssist() {
            Log.d(TAG, "WebKitActivity javascript call:  " + "updateAppitAssist");
            appitJavascriptInterface.updateAppitAssist();
        }

        @JavascriptInterface
        public void launchLicenseManager() {
            Log.d(TAG, "WebKitActivity javascript call:  " + "launchLicenseManager");
            appitJavascriptInterface.launchLicenseManager();
        }

        /**
         * Plain execute() runs AsyncTasks one at a time on a shared serial executor. A GPS request
         * therefore waits behind any earlier execute() task, such as database updates.
         */
        @JavascriptInterface
        public void getGPSCoordinates(String requestData) {
            Log.d(TAG, "WebKitActivity javascript call:  " + "getGPSCoordinates");
            new getGPSCoordinatesTask(requestData).execute();
        }

        /**
         * Uses the activity's private pool; testService, callImageProcessing and callFaceDetection
         * share it, separate from AsyncTask's shared pool.
         */
        @JavascriptInterface
        public void testService(String requestData) {
            Log.d(TAG, "WebKitActivity javascript call:  " + "testService");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new testServiceTask(requestData).executeOnExecutor(threadPoolExecutor);
            } else {
                new testServiceTask(requestData).execute();
            }
        }

        /**
         * The pattern used by most bridge methods: a task on AsyncTask's shared pool, with serial
         * execute() only below Honeycomb.
         */
        @JavascriptInterface
        public void downloadTemplate(String requestData) {
            Log.d(TAG, "WebKitActivity javascript call:  " + "downloadTemplate");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new downloadTemplateTask(requestData).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new downloadTemplateTask(requestData).execute();
        }

        @JavascriptInterface
        public void callImageProcessing(String requestData) {
            Log.d(TAG, "WebKitActivity javascript call:  " + "callImageProcessing");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new callImageProcessingTask(requestData).executeOnExecutor(threadPoolExecutor);
            } else {
                new callImageProcessingTask(requestData).execute();
            }
        }

        @JavascriptInterface
        public void callImageProcessingResult(String requestData) {
            Log.d(TAG, "WebKitActivity javascript call:  " + "callImageProcessingResult");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new callImageProcessingResultTask(requestData).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new callImageProcessingResultTask(requestData).execute();
        }

        @JavascriptInterface
        public void downloadTrainedData(String requestData) {
            Log.d(TAG, "WebKitActivity javascript call:  " + "downloadTrainedData");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new downloadTrainedDataTask(requestData).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new downloadTrainedDataTask(requestData).execute();
        }

        @JavascriptInterface
        public void callFaceDetection(String requestData) {
            Log.d(TAG, "WebKitActivity javascript call:  " + "callFaceDetection");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new callFaceDetectionTask(requestData).executeOnExecutor(threadPoolExecutor);
            else
                new callFaceDetectionTask(requestData).execute();
        }

        @JavascriptInterface
        public void cardIO(String requestData) {
            Log.d(TAG, "WebKitActivity javascript call:  " + "cardIO");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new cardIOTask(requestData).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new cardIOTask(requestData).execute();
        }

        @JavascriptInterface
        public void scanFingerprint(String requestData) {
            Log.d(TAG, "WebKitActivity javascript call:  " + "scanFingerprint");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new scanFingerprintTask(requestData).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new scanFingerprintTask(requestData).execute();
        }

        @JavascriptInterface
        public void captureIris(String requestData) {
            Log.d(TAG, "WebKitActivity javascript call:  " + "captureIris");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new captureIrisTask(requestData).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new captureIrisTask(requestData).execute();
        }

        /**
         * Encrypt and decrypt return their result directly to page script instead of through a
         * callback.
         */
        @JavascriptInterface
        public String encrypt(String pass, String data) {
            Log.d(TAG, "WebKitActivity javascript call:  " + "encrypt");
            return BaseCommandHandler.encryptTask(pass, data);
        }

        @JavascriptInterface
        public String decrypt(String pass, String data) {
            Log.d(TAG, "WebKitActivity javascript call:  " + "decrypt");
            return BaseCommandHandler.decryptTask(pass, data);
        }

        @JavascriptInterface
        public void appitUpdate(String requestData) {
            Log.d(TAG, "WebKitActivity javascript call:  " + "appitUpdate");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new appitUpdateTask(requestData).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new appitUpdateTask(requestData).execute();
        }

        @JavascriptInterface
        public void fingerprintDownload(String requestData) {
            Log.d(TAG, "WebKitActivity javascript call:  " + "fingerprintDownload");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new fingerprintDownloadTask(requestData).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new fingerprintDownloadTask(requestData).execute();
        }

        @JavascriptInterface
        public void callOfflineImageProcessing(String requestData) {
            Log.d(TAG, "WebKitActivity javascript call:  " + "callOfflineImageProcessing");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new OfflineImageProcessingTask(requestData).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new OfflineImageProcessingTask(requestData).execute();
        }

        @JavascriptInterface
        public void captureSignature(String requestData) {
            Log.d(TAG, "WebKitActivity javascript call:  " + "captureSignature");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new CaptureSignatureTask(requestData).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new CaptureSignatureTask(requestData).execute();
        }

        @JavascriptInterface
        public void imageSnippetCapture(String reqData) {
            Log.d(TAG, "WebKitActivity javascript call:  " + "imageSnippetCapture");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new SnippetCaptureTask(reqData).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new SnippetCaptureTask(reqData).execute();
        }

        @JavascriptInterface
        public void downloadXslt(String reqData) {
            Log.d(TAG, "WebKitActivity javascript call:  " + "downloadXslt");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new downloadXsltTask(reqData).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new downloadXsltTask(reqData).execute();
        }

        @JavascriptInterface
        public void startVoiceRecording(String requestData) {
            Log.d(TAG, "WebKitActivity javascript call:  " + "startVoiceRecording");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new VoiceRecordingTask(requestData).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new VoiceRecordingTask(requestData).execute();
        }

        /**
         * Stops the recording started by a VoiceRecordingTask through a static call, without a
         * task, so it returns at once.
         */
        @JavascriptInterface
        public void stopVoiceRecording() {
            Log.d(TAG, "WebKitActivity javascript call:  " + "stopVoiceRecording");
            VoiceRecordingCommandHandler.stopRecording();
        }

        /**
         * Resets the shared recording counters before the task starts, so each recording's timer
         * starts from zero.
         */
        @JavascriptInterface
        public void startVideoRecording(String requestData) {
            Log.d(TAG, "WebKitActivity javascript call:  " + "startVideoRecording");
            VideoRecordingClass.isFromStart = false;
            VideoRecordingClass.minute = 0;
            VideoRecordingClass.second = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new VideoRecordingTask(requestData).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new VideoRecordingTask(requestData).execute();
            }
        }

        @JavascriptInterface
        public void startVideoConference(String requestData) {
            Log.d(TAG, "WebKitActivity javascript call:  " + "startVideoConference");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new startVideoConferenceTask(requestData).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new startVideoConferenceTask(requestData).execute();
            }
        }

        @JavascriptInterface
        public void thirdPartyResult(String requestData) {
            Log.d(TAG, "WebKitActivity javascript call:  " + "thirdPartyResult");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new ThirdPartyResultTask(requestData).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new ThirdPartyResultTask(requestData).execute();

        }

        @JavascriptInterface
        public void scanBarcode(String requestData) {
            Log.d(TAG, "WebKitActivity javascript call:  " + "scanBarcode");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new barcodeScanningTask(requestData).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new barcodeScanningTask(requestData).execute();
        }

        @JavascriptInterface
        public void loginInfo(String requestData) {
            Log.d(TAG, "WebKitActivity javascript call:  " + "loginInfo");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new LoginInfoTask(requestData).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new LoginInfoTask(requestData).execute();
        }

        @JavascriptInterface
        public void getSpecification(String requestData) {
            Log.d(TAG, "WebKitActivity javascript call:  " + "getSpecification");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new GetSpecificationTask(requestData).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new GetSpecificationTask(requestData).execute();
        }

        /**
         * Printing creates a WebView, so PrintHTML is posted to the UI thread instead of running
         * on the bridge thread.
         */
        @JavascriptInterface
        public void print(String mContent) {
            Log.d(TAG, "WebKitActivity javascript call:  " + "print");
            WebKitActivity.this.runOnUiThread(new PrintHTML(mContent));
        }


        /**
         * Only stores the URL; the next onCreateWindow loads it in the main view, and the download
         * listener clears it.
         */
        @JavascriptInterface
        public void downloadURL(String url) {
            Log.d(TAG, "WebKitActivity javascript call:  " + "downloadURL");
            downloadURL = url;
        }
    }

    /**
     * The task classes below share one pattern. The constructor stores the page's request string.
     * doInBackground frees memory, calls one AppitJavascriptInterface method on a new instance,
     * and sends the JSON result to postResponseData. The return value is always null and unused.
     */
    class GetSpecificationTask extends AsyncTask<String, Void, String> {
        String requestString = "";

        public GetSpecificationTask(final String requestStr) {
            requestString = requestStr;
        }

        @Override
        protected String doInBackground(String... params) {
            freeMemory();
            JSONObject jsonResponse = new AppitJavascriptInterface(WebKitActivity.this).getSpecificationInfo(requestString);
            postResponseData(jsonResponse, myWebView);
            return null;
        }
    }

    /**
     * Saves the login data without posting any response to the page.
     */
    class LoginInfoTask extends AsyncTask<String, Void, String> {
        String requestString = "";

        public LoginInfoTask(final String requestStr) {
            requestString = requestStr;
        }

        @Override
        protected String doInBackground(String... params) {
            freeMemory();
            new AppitJavascriptInterface(WebKitActivity.this).saveLoginInfo(requestString);
            return null;
        }
    }

    /**
     * Passes the barcode scan result back through postResponseData.
     */
    class barcodeScanningTask extends AsyncTask<String, Void, String> {
        String requestString = "";

        public barcodeScanningTask(final String requestStr) {
            requestString = requestStr;
        }

        @Override
        protected String doInBackground(String... params) {
            freeMemory();
            JSONObject jsonResponse = new AppitJavascriptInterface(WebKitActivity.this).startBarcodeScan(requestString);
            postResponseData(jsonResponse, myWebView);
            return null;
        }
    }

    /**
     * Passes the result of a launch by another app back through postResponseData.
     */
    class ThirdPartyResultTask extends AsyncTask<String, Void, String> {

        String requestString = "";

        public ThirdPartyResultTask(final String requestStr) {
            requestString = requestStr;
        }

        @Override
        protected String doInBackground(String... params) {
            freeMemory();
            JSONObject jsonResponse = new AppitJavascriptInterface(WebKitActivity.this).thirdPartyResult(requestString);
            postResponseData(jsonResponse, myWebView);
            return null;
        }
    }

    /**
     * Clean up the memory if yet not collected
     */
    public void destroyWebView() {
        // Stops loading, drops history and the in-memory cache, and blanks the page before
        // releasing memory and pausing timers. It then nulls the field so later null checks skip
        // the view; onDestroy keeps its own reference so it can still call destroy.
        if (myWebView != null) {
            myWebView.stopLoading();
            myWebView.clearHistory();
            // false clears only the RAM cache; cached files on disk stay.
            myWebView.clearCache(false);
            myWebView.loadUrl("about:blank");
            myWebView.freeMemory();
            // pauseTimers is process-wide, so it also pauses timers in other WebViews, such as one
            // made by PrintHTML.
            myWebView.pauseTimers();
            myWebView = null;
        }
    }

    /**
     * Refresh reloads the page, the resume item asks to clear data, settings asks for a password,
     * exit closes the database and ends the process, and about shows the about dialog. Returns
     * true for every item, including ones not listed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.crosswalk_action_refresh) {
            myWebView.reload();
        } else if (item.getItemId() == R.id.crosswalk_action_resume) {
            showClearDataDialog();
        } else if (item.getItemId() == R.id.crosswalk_action_settings) {
            getSettingDialog().show();
        } else if (item.getItemId() == R.id.crosswalk_action_exit) {
            closeDb();
            // System.exit ends the process immediately, without onDestroy, so closeDb is called
            // first.
            System.exit(0);
        } else if (item.getItemId() == R.id.crosswalk_action_about) {
            AppitUtils.showAboutDialog(this);
        }
        return true;
    }


    /**
     * show alert dialog on screen to confirm clear data and restart the app
     */
    private void showClearDataDialog() {
        // Non-cancelable, so only the two buttons close it. OK wipes the DAO tables, closes the
        // database and restarts through RealSplash with clearData=true. Cancel only closes the
        // dialog.
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getResources().getString(R.string.clear_data))
                .setMessage(getResources().getString(R.string.resume_message))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Set first so the next onResume delays resuming timers by 2000 ms.
                        isClearDataClicked = true;
                        dialog.cancel();
                        // The tables must be cleared while the database is still open, before
                        // closeDb.
                        GreenDBUtils.clearGreenDB(mAppitAppOld.daoSession);
                        closeDb();
                        Intent intent = new Intent(WebKitActivity.this, RealSplash.class);
                        intent.putExtra("clearData", true);
                        startActivity(intent);
                        finish();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled
    }

    /**
     * Inflates the menu and adds the app name to the about item
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the main menu and renames the about item to the about text, a space and the app
        // name; for example, appName "Demo" gives "<about text> Demo".
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_inform_main, menu);

        for (int i = 0; menu.size() > i; i++) {
            MenuItem item = menu.getItem(i);
            if (item.getItemId() == R.id.crosswalk_action_about) {
                item.setTitle(this.getResources().getString(R.string.about) + " " + Constants.appName);
            }
        }
        return true;
    }


    /**
     * Clear the webview cache (RAM cache only, disk files are kept)
     */
    public void clearCache() {
        if (myWebView != null) {
            myWebView.clearCache(false);

        }

    }

    /**
     * results from settings and from the file chooser
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles two flows. A settings screen returning RESULT_OK reloads the configured URL with
        // no extra headers, then falls through to super. A file chooser result is turned into URIs
        // for the pending callback.
        if (requestCode == SETTING_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (!StringUtil.isEmpty(WebUtils.getWebviewXMLData("URL")))
                    myWebView.loadUrl(WebUtils.getWebviewXMLData("URL"), null);
            }
        }


        // Any request other than the chooser, or a chooser result with no pending callback, goes
        // to super and stops here.
        if (requestCode != INPUT_FILE_REQUEST_CODE || mFilePathCallback == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        // Measures the camera file. It stays empty if the camera saved nothing, for example when a
        // picker was used instead. A null path throws inside this try, which is logged, and size
        // is left unchanged.
        try {
            String filePath = mCameraPhotoPath.replace("file:", "");
            File file = new File(filePath);
            size = file.length();

        } catch (Exception e) {
            Log.e("Error!", "Error while opening image file" + e.getLocalizedMessage());
        }
        // With no intent data and no camera path there is nothing to report, so the page gets
        // null, which WebView treats as a cancelled pick.
        if (data == null && mCameraPhotoPath == null) {
            mFilePathCallback.onReceiveValue(null);
            mFilePathCallback = null;
            return;
        }
        Integer itemCount = 1;
        ClipData mClipData;
        // The camera usually returns no intent, so data can be null here; the NullPointerException
        // is caught and no ClipData is assumed.
        try {
            mClipData = data.getClipData();
        } catch (Exception e) {
            Log.e("Error!", e.getLocalizedMessage());
            mClipData = null;
        }
        if (mClipData == null && data != null && data.getDataString() != null) {
            itemCount = data.getDataString().length();
        } else if (mClipData != null) {
            itemCount = mClipData.getItemCount();
        }
        Uri[] results = new Uri[itemCount];
        boolean isMultiple = false;
        // Check that the response is a good one
        if (resultCode == Activity.RESULT_OK) {
            if (size != 0) {
                if (mCameraPhotoPath == null) {
                    isMultiple = true;
                } else {

                    // The "file:" path parses into a file URI pointing at the photo the camera
                    // wrote.
                    results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                }
            } else {
                // Fills one slot per ClipData item. isMultiple ends false as soon as the loop runs
                // once; for example, two picked files fill results[0] and results[1].
                if (data.getClipData() != null) {
                    isMultiple = true;
                    for (int i = 0; i < mClipData.getItemCount(); i++) {
                        ClipData.Item item = mClipData.getItemAt(i);
                        results[i] = item.getUri();
                        isMultiple = false;
                    }

                } else {
                    // Single pick: the URI comes from the intent's data string.
                    results = new Uri[]{Uri.parse(data.getDataString())};
                }

            }
        } else {
            // A cancelled or failed result is reported as a single Uri.EMPTY, not as null.
            isMultiple = true;
        }

        // isMultiple marks cases that deliver one Uri.EMPTY instead of real URIs.
        if (isMultiple)
            results = new Uri[]{Uri.EMPTY};

        // The callback is completed once and cleared, so the next onShowFileChooser starts with
        // nothing pending.
        mFilePathCallback.onReceiveValue(results);
        mFilePathCallback = null;


        return;
    }

    /**
     * Returns a non-cancelable dialog whose OK button checks the fields in a fixed order and shows
     * the first error found on the field concerned.
     */
    public Dialog getChangePasswordDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.open_change_password_dialog);
        dialog.setTitle(getResources().getString(R.string.change_password));
        dialog.setCancelable(false);

        final EditText oldPasswordEdtTxt = (EditText) dialog.findViewById(R.id.change_old_password_edttxt);

        final EditText newPasswordEdtTxt = (EditText) dialog.findViewById(R.id.change_new_password_edttxt);

        final EditText confirmPasswordEdtTxt = (EditText) dialog.findViewById(R.id.change_confirm_password_edttxt);

        Button cancelButton = (Button) dialog.findViewById(R.id.change_password_cancel_button);
        Button okButton = (Button) dialog.findViewById(R.id.change_password_ok_button);

        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();

            }
        });

        okButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldPassString = oldPasswordEdtTxt.getText().toString().trim();

                String newPassString = newPasswordEdtTxt.getText().toString().trim();

                String confirmPassString = confirmPasswordEdtTxt.getText().toString().trim();

                // Trimmed inputs are checked in order: each field non-empty, old password hash
                // matches, new length 4 to 6, confirmation equal. Example: "123" fails the length
                // check, while "12345" passes it.
                if (StringUtil.isEmpty(oldPassString)) {
                    oldPasswordEdtTxt.setError("Please enter old password.");
                } else if (StringUtil.isEmpty(newPassString)) {
                    newPasswordEdtTxt.setError("Please enter new password.");
                } else if (StringUtil.isEmpty(confirmPassString)) {
                    confirmPasswordEdtTxt.setError("Please reenter new password.");
                } else if (!WebUtils.getSha1Hex(oldPassString).equals(WebUtils.getWebviewXMLData("PASSWORD"))) {
                    oldPasswordEdtTxt.setError("Please enter correct password.");
                } else if (newPassString.length() < 4 || newPassString.length() > 6) {
                    newPasswordEdtTxt.setError("Password must be between 4 and 6 characters.");
                } else if (!confirmPassString.equals(newPassString)) {
                    confirmPasswordEdtTxt.setError("Password does not match.");
                } else {
                    Toast.makeText(WebKitActivity.this, getResources().getString(R.string.password_changed), Toast.LENGTH_SHORT).show();
                    dialog.cancel();
                }

            }
        });
        return dialog;
    }

    /**
     * ask for the settings password before opening the settings screen
     *
     * @return setting dialog
     */
    public Dialog getSettingDialog() {
        // Builds the password dialog with custom buttons; the dialog stays open until the password
        // matches or Cancel is pressed.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.open_setting_dialog_layout);
        dialog.setTitle(getResources().getString(R.string.enter_password));
        dialog.setCancelable(false);

        final EditText passwordEdtTxt = (EditText) dialog.findViewById(R.id.setting_password_edttxt);

        Button cancelButton = (Button) dialog.findViewById(R.id.setting_cancel_button);
        Button okButton = (Button) dialog.findViewById(R.id.setting_ok_button);

        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        okButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String testString = passwordEdtTxt.getText().toString().trim();

                if (StringUtil.isEmpty(testString)) {
                    passwordEdtTxt.setError(getString(R.string.please_enter_pass));
                } else if (!WebUtils.getSha1Hex(testString).equals(WebUtils.getWebviewXMLData("PASSWORD"))) {
                    passwordEdtTxt.setError(getString(R.string.please_enter_correct_pass));
                } else {
                    Intent intent = new Intent(WebKitActivity.this, AppItSettingsActivityOld.class);
                    // The result comes back to onActivityResult with SETTING_REQUEST_CODE, which
                    // reloads the configured URL on RESULT_OK.
                    startActivityForResult(intent, SETTING_REQUEST_CODE);
                    dialog.cancel();
                }
            }
        });

        return dialog;
    }

    /**
     * pause webview timers while the activity is in the background
     */
    @Override
    protected void onPause() {
        // pauseTimers stops JavaScript timers and layout for every WebView in the process until
        // resumeTimers runs in onResume.
        super.onPause();
        if (myWebView != null) {
            myWebView.pauseTimers();
        }
    }

    @Override
    protected void onResume() {
        // Reopens the database on every resume, because the exit and clear-data paths close it. It
        // then reloads GreenDBUtils.propertyMap when that map is missing or the database version
        // differs from the GreenDBVersion shared preference.
        super.onResume();

        // initializeDB replaces daoSession with a fresh session, so tasks started after this use
        // the new one.
        initializeDB();
        int dbVersion = WebUtils.getSharedPreferencesInteger("Web", "GreenDBVersion", Idm.getContext());
        if (GreenDBUtils.propertyMap == null
                || mAppitAppOld.daoSession.getDatabase().getVersion() != dbVersion) {
            GreenDBUtils.loadPropertyMap(mAppitAppOld.daoSession);
        }

        if (myWebView != null) {
            if (isClearDataClicked) {
                // Runs on the UI thread, so this Handler posts to the main looper; timers stay
                // paused for 2000 ms after a clear-data restart.
                Handler delayHandler = new Handler();
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isClearDataClicked = false;
                        myWebView.resumeTimers();
                    }
                }, 2000);
            } else {
                myWebView.resumeTimers();
            }
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // From here on, fragment dialogs such as the clearAndReload spinner may be shown.
        safeToLaunchFragment = true;
    }

    @Override
    protected void onDestroy() {
        // Resets the shared static URL, then removes the container's views. It keeps a local
        // reference before destroyWebView nulls the field so destroy can still be called. It then
        // shuts down the private pool; queued tasks still run, but new ones are rejected.
        super.onDestroy();
        safeToLaunchFragment = false;
        WebConstants.webviewURL = null;
        mXWalkViewContainer.removeAllViews();
        // Must be read before destroyWebView, which sets myWebView to null.
        WebView webView = myWebView;
        destroyWebView();
        if (webView != null) {
            webView.destroy();
        }
        ((ThreadPoolExecutor) threadPoolExecutor).shutdown();
    }

    /**
     * Clears the DAO session off the UI thread, then rebuilds the page on the UI thread in
     * onPostExecute, with a spinner shown while it runs.
     */
    class clearAndReload extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown only while the activity is resumed and the spinner is not already added.
            if (!myInstance.isAdded() && safeToLaunchFragment) {
                myInstance.show(fm, "Loading");
            }
        }

        @Override
        protected String doInBackground(String... params) {

            // The only background step; the WebView is not touched here.
            mAppitAppOld.daoSession.clear();

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Relaunching finds the same layout view again and rebuilds its settings, clients and
            // URL from the config.
            destroyWebView();
            launchWebview();
            myInstance.dismiss();

        }
    }

    /**
     * Opens "inform-db" through the generated DevOpenHelper, reuses an already open connection,
     * and always creates a new DaoMaster and session on it.
     */
    private void initializeDB() {
        HandyLogger.debug("Open DB");

        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "inform-db", null);
        // A closed or missing connection is reopened; closeDb leaves a closed object here, which
        // this check detects.
        if (mAppitAppOld.db == null) {
            mAppitAppOld.db = helper.getWritableDatabase();
        } else {
            if (!mAppitAppOld.db.isOpen()) {
                mAppitAppOld.db = helper.getWritableDatabase();
            }
        }
        // Each call replaces the application's daoSession, dropping objects cached by the previous
        // session.
        DaoMaster daoMaster = new DaoMaster(mAppitAppOld.db);
        mAppitAppOld.daoSession = daoMaster.newSession();
    }

    /**
     * Closes but keeps the reference; initializeDB sees it is not open and reopens it on the next
     * resume.
     */
    private void closeDb() {
        if (mAppitAppOld.db != null) {
            mAppitAppOld.db.close();
        }
    }

    /**
     * Reports GONE when the overlay was never found.
     */
    public int getVideoRecordingViewVisiblity() {
        if (testSurlay != null)
            return testSurlay.getVisibility();
        else
            return View.GONE;
    }

    /**
     * show which permissions are still missing; OK opens the app settings until all are granted, Exit closes the app
     */
    public void permissionError() {
        // Checks each of the five permissions now, so the message lists only what is still
        // missing.
        boolean isLocationGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        boolean isCameraGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
        boolean isStorageGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
        boolean isRecordAudioGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
        boolean isAudioSettingsGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.MODIFY_AUDIO_SETTINGS)
                == PackageManager.PERMISSION_GRANTED;

        // Builds the base message, then the missing names, then the closing text. Example: camera
        // and storage missing gives base + ", CAMERA, STORAGE" + " " + permission text. A missing
        // location appears as " LOCATION".
        StringBuilder message = new StringBuilder();
        message.append(getResources().getString(R.string.permission_error_msg));
        if (!isLocationGranted) {
            message.append(" LOCATION");
        }
        if (!isCameraGranted) {
            message.append(", CAMERA");
        }
        if (!isStorageGranted) {
            message.append(", STORAGE");
        }
        if (!isRecordAudioGranted) {
            message.append(", AUDIO");
        }
        if (!isAudioSettingsGranted) {
            message.append(", AUDIO");
        }
        message.append(" " + getResources().getString(R.string.permission));

        // The buttons are created with null listeners and given real ones in onShow, so pressing
        // them does not dismiss the dialog automatically.
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.permission_error)
                .setMessage(message.toString())
                .setCancelable(false)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.exit, null)
                .create();

        // Button views exist only after the dialog is shown, so their click handlers are attached
        // in onShow.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Checks the permissions again on each OK press. If all five are now held,
                        // the dialog closes.
                        boolean allGranted = ContextCompat.checkSelfPermission(WebKitActivity.this,
                                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(WebKitActivity.this,
                                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(WebKitActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(WebKitActivity.this,
                                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(WebKitActivity.this,
                                Manifest.permission.MODIFY_AUDIO_SETTINGS) == PackageManager.PERMISSION_GRANTED;
                        if (allGranted) {
                            dialog.cancel();
                        } else {
                            // Otherwise it opens this app's system settings page. The dialog stays
                            // up, so the user can return and press OK again.
                            Intent intent = new Intent();
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        }
                    }
                });
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Exit closes the database before ending the process, as the menu's exit
                        // item does.
                        closeDb();
                        System.exit(0);
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Passes the container and activity so the recording can work with views in the frame. The
     * JSON result goes back to the page like the other tasks.
     */
    class VideoRecordingTask extends AsyncTask<String, Void, String> {
        String requestString = "";

        public VideoRecordingTask(final String requestStr) {
            requestString = requestStr;
        }

        @Override
        protected String doInBackground(String... params) {

            freeMemory();
            JSONObject jsonResponse = new AppitJavascriptInterface(WebKitActivity.this).startVideoRecording(requestString, mXWalkViewContainer, WebKitActivity.this);
            postResponseData(jsonResponse, myWebView);

            return null;
        }
    }

    class VoiceRecordingTask extends AsyncTask<String, Void, String> {
        String requestString = "";

        public VoiceRecordingTask(final String requestStr) {
            requestString = requestStr;
        }

        @Override
        protected String doInBackground(String... params) {
            freeMemory();
            JSONObject jsonResponse = new AppitJavascriptInterface(WebKitActivity.this).startVoiceRecording(requestString);
            postResponseData(jsonResponse, myWebView);
            return null;
        }
    }

    class startVideoConferenceTask extends AsyncTask<String, Void, String> {

        String requestString = "";

        public startVideoConferenceTask(final String requestStr) {
            requestString = requestStr;
        }

        @Override
        protected String doInBackground(String... params) {

            freeMemory();
            JSONObject jsonResponse = new AppitJavascriptInterface(WebKitActivity.this).startVideoConference(requestString, mXWalkViewContainer, WebKitActivity.this);
            postResponseData(jsonResponse, myWebView);

            return null;
        }
    }

    /**
     * Runs the shared memory cleanup only; nothing is posted to the page.
     */
    class freeMemoryTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            freeMemory();
            return null;
        }
    }

    class callImageProcessingTask extends AsyncTask<String, Void, String> {
        String requestString = "";

        public callImageProcessingTask(final String requestStr) {
            requestString = requestStr;
        }

        @Override
        protected String doInBackground(String... params) {
            freeMemory();
            JSONObject jsonResponse = new AppitJavascriptInterface(WebKitActivity.this).callImageProcessing(requestString);
            postResponseData(jsonResponse, myWebView);
            return null;
        }
    }

    class callImageProcessingResultTask extends AsyncTask<String, Void, String> {
        String requestString = "";

        public callImageProcessingResultTask(final String requestStr) {
            requestString = requestStr;
        }

        @Override
        protected String doInBackground(String... params) {
            freeMemory();
            JSONObject jsonResponse = new AppitJavascriptInterface(WebKitActivity.this).callImageProcessingResult(requestString);
            postResponseData(jsonResponse, myWebView);
            return null;
        }
    }

    class fingerprintDownloadTask extends AsyncTask<String, Void, String> {
        String requestString = "";

        public fingerprintDownloadTask(final String requestStr) {
            requestString = requestStr;
        }

        @Override
        protected String doInBackground(String... params) {
            freeMemory();
            JSONObject jsonResponse = new AppitJavascriptInterface(WebKitActivity.this).fingerprintDownload(requestString);
            postResponseData(jsonResponse, myWebView);
            return null;
        }
    }

    class downloadTrainedDataTask extends AsyncTask<String, Void, String> {
        String requestString = "";

        public downloadTrainedDataTask(final String requestStr) {
            requestString = requestStr;
        }

        @Override
        protected String doInBackground(String... params) {
            freeMemory();
            Log.d("**** downloadAsyncTask", "");
            JSONObject jsonResponse = new AppitJavascriptInterface(WebKitActivity.this).downloadTrainedData(requestString);
            postResponseData(jsonResponse, myWebView);
            return null;
        }

    }

    class callFaceDetectionTask extends AsyncTask<String, Void, String> {
        String requestString = "";

        public callFaceDetectionTask(final String requestStr) {
            requestString = requestStr;
        }

        @Override
        protected String doInBackground(String... params) {
            freeMemory();
            JSONObject jsonResponse = new AppitJavascriptInterface(WebKitActivity.this).callFaceDetection(requestString);
            postResponseData(jsonResponse, myWebView);
            return null;
        }
    }

    class downloadTemplateTask extends AsyncTask<String, Void, String> {
        String requestString = "";

        public downloadTemplateTask(final String requestStr) {
            requestString = requestStr;
        }

        @Override
        protected String doInBackground(String... params) {
            freeMemory();
            JSONObject jsonResponse = new AppitJavascriptInterface(WebKitActivity.this).downloadTemplate(requestString);
            postResponseData(jsonResponse, myWebView);
            return null;
        }
    }

    /**
     * Unlike most tasks it skips freeMemory, so the DAO session is not cleared first. It runs on
     * the private pool.
     */
    class testServiceTask extends AsyncTask<String, Void, String> {
        String requestString = "";

        public testServiceTask(final String requestStr) {
            requestString = requestStr;
        }

        @Override
        protected String doInBackground(String... params) {
            JSONObject jsonResponse = new AppitJavascriptInterface(WebKitActivity.this).testService(requestString);
            postResponseData(jsonResponse, myWebView);
            return null;
        }
    }

    /**
     * Also skips freeMemory. It is started with execute(), so it runs on the serial executor.
     */
    class getGPSCoordinatesTask extends AsyncTask<String, Void, String> {
        String requestString = "";

        public getGPSCoordinatesTask(final String requestStr) {
            requestString = requestStr;
        }

        @Override
        protected String doInBackground(String... params) {
            JSONObject jsonResponse = new AppitJavascriptInterface(WebKitActivity.this).getGPSCoordinates(requestString);
            postResponseData(jsonResponse, myWebView);
            return null;
        }
    }

    class downloadXsltTask extends AsyncTask<String, Void, String> {
        String requestString = "";

        public downloadXsltTask(final String requestStr) {
            requestString = requestStr;
        }

        @Override
        protected String doInBackground(String... params) {
            freeMemory();
            JSONObject jsonResponse = new AppitJavascriptInterface(WebKitActivity.this).downloadCalveRia(requestString);
            postResponseData(jsonResponse, myWebView);
            return null;
        }
    }

    /**
     * Reads mAppitAppOld.daoSession when it runs, so it uses whichever session onResume created
     * most recently.
     */
    class updateGreenDBTask extends AsyncTask<String, Void, String> {
        String data = "";
        String tableName = "";

        public updateGreenDBTask(final String data, String tableName) {
            this.data = data;
            this.tableName = tableName;
        }

        @Override
        protected String doInBackground(String... params) {
            new AppitJavascriptInterface(WebKitActivity.this).updateGreenDB(mAppitAppOld.daoSession, data, tableName);
            return null;
        }
    }

    /**
     * Passes the operation name, data and table to the shared DAO session; no response is posted.
     */
    class multiOperationGreenDBTask extends AsyncTask<String, Void, String> {
        String data = "";
        String tableName = "";
        String operation = "";

        public multiOperationGreenDBTask(String operationValue, final String data, String tableName) {
            this.operation = operationValue;
            this.data = data;
            this.tableName = tableName;
        }

        @Override
        protected String doInBackground(String... params) {
            new AppitJavascriptInterface(WebKitActivity.this).multiOperationGreenDB(mAppitAppOld.daoSession, operation, data, tableName);
            return null;
        }
    }


    /**
     * Captureiris Async Task
     */

    class captureIrisTask extends AsyncTask<String, Void, String> {
        String requestString = "";

        public captureIrisTask(final String requestStr) {
            requestString = requestStr;
        }

        @Override
        protected String doInBackground(String... params) {
            freeMemory();
            JSONObject jsonResponse = new AppitJavascriptInterface(WebKitActivity.this).captureIris(requestString);
            postResponseData(jsonResponse, myWebView);
            return null;
        }
    }

    /**
     * Fingerprint scan Async Task
     */

    class scanFingerprintTask extends AsyncTask<String, Void, String> {
        String requestString = "";

        public scanFingerprintTask(final String requestStr) {
            requestString = requestStr;
        }

        @Override
        protected String doInBackground(String... params) {
            freeMemory();
            JSONObject jsonResponse = new AppitJavascriptInterface(WebKitActivity.this).scanFingerprint(requestString);
            postResponseData(jsonResponse, myWebView);
            return null;

        }
    }

    class cardIOTask extends AsyncTask<String, Void, String> {
        String requestString = "";

        public cardIOTask(final String requestStr) {
            requestString = requestStr;
        }

        @Override
        protected String doInBackground(String... params) {
            freeMemory();
            JSONObject jsonResponse = new AppitJavascriptInterface(WebKitActivity.this).cardIO(requestString);
            postResponseData(jsonResponse, myWebView);
            return null;

        }
    }

    class appitUpdateTask extends AsyncTask<String, Void, String> {
        String requestString = "";

        public appitUpdateTask(final String requestStr) {
            requestString = requestStr;
        }

        @Override
        protected String doInBackground(String... params) {
            freeMemory();
            JSONObject jsonResponse = new AppitJavascriptInterface(WebKitActivity.this).appitUpdate(requestString);
            postResponseData(jsonResponse, myWebView);
            return null;

        }
    }

    class CaptureSignatureTask extends AsyncTask<String, Void, String> {
        String requestString = "";

        public CaptureSignatureTask(final String requestStr) {
            requestString = requestStr;
        }

        @Override
        protected String doInBackground(String... params) {
            freeMemory();
            JSONObject jsonResponse = new AppitJavascriptInterface(WebKitActivity.this).captureSignature(requestString);
            postResponseData(jsonResponse, myWebView);
            return null;

        }
    }

    class OfflineImageProcessingTask extends AsyncTask<String, Void, String> {
        String requestString = "";

        public OfflineImageProcessingTask(final String requestStr) {
            requestString = requestStr;
        }

        @Override
        protected String doInBackground(String... params) {
            freeMemory();
            JSONObject jsonResponse = new AppitJavascriptInterface(WebKitActivity.this).offlineImageProcessing(requestString);
            postResponseData(jsonResponse, myWebView);
            return null;

        }
    }

    class SnippetCaptureTask extends AsyncTask<String, Void, String> {
        String requestString = "";

        public SnippetCaptureTask(final String requestStr) {
            requestString = requestStr;
        }

        @Override
        protected String doInBackground(String... params) {
            freeMemory();
            JSONObject jsonResponse = new AppitJavascriptInterface(WebKitActivity.this).snippetCapture(requestString);
            postResponseData(jsonResponse, myWebView);
            return null;

        }
    }

    /**
     * Installed only in debug mode. It wraps the normal client so URL routing stays the same, and
     * adds a prompt that lets the user accept or refuse a page with a certificate error.
     */
    private class SSLTolerentWebViewClient extends WebViewClient {
        private final WebViewClient appClient;

        SSLTolerentWebViewClient(WebViewClient appClient) {
            this.appClient = appClient;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Forwards to the wrapped client; the request-based overload reaches here through the
            // base class.
            return appClient.shouldOverrideUrlLoading(view, url);
        }

        /**
         * Shows a dialog naming the certificate problem. OK calls proceed and loads the page
         * anyway; Cancel calls cancel and stops the load.
         */
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            AlertDialog alertDialog = new AlertDialog.Builder(WebKitActivity.this).create();
            String message = "SSL Certificate error.";
            // getPrimaryError gives the most severe error. Codes not listed keep the generic "SSL
            // Certificate error." text.
            switch (error.getPrimaryError()) {
                case SslError.SSL_UNTRUSTED:
                    message = "The certificate authority is not trusted.";
                    break;
                case SslError.SSL_EXPIRED:
                    message = "The certificate has expired.";
                    break;
                case SslError.SSL_IDMISMATCH:
                    message = "The certificate Hostname mismatch.";
                    break;
                case SslError.SSL_NOTYETVALID:
                    message = "The certificate is not yet valid.";
                    break;
            }
            message += " Do you want to continue anyway?";

            alertDialog.setTitle("SSL Certificate Error");
            alertDialog.setMessage(message);
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.proceed();
                }
            });
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Run the code on UI thread to print
     */
    class PrintHTML implements Runnable {
        /**
         * Holds the HTML to print; it must run on the UI thread because it creates a WebView.
         */
        private String mContent;

        public PrintHTML(String str) {
            mContent = str;
        }

        @Override
        public void run() {
            // A separate view that is not attached to the layout, used only to render the HTML for
            // the print job.
            final WebView webView = new WebView(WebKitActivity.this);

            // A null base URL means relative links in the content are not resolved against any
            // site.
            webView.loadDataWithBaseURL(null, mContent, "text/HTML", "UTF-8", null);
            webView.setWebViewClient(new WebViewClient() {
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false lets this view follow links itself.
                    return false;
                }

                @TargetApi(Build.VERSION_CODES.KITKAT)
                public void onPageFinished(WebView view, String url) {
                    // Loading is asynchronous, so the client set just after loadDataWithBaseURL
                    // still receives onPageFinished. The job is named after app_name + " Document"
                    // and uses default print attributes.
                    PrintManager mgr = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                    String jobName = getString(R.string.app_name) + " Document";
                    PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);
                    mgr.print(jobName, printAdapter, new PrintAttributes.Builder().build());
                }
            });

        }

    }

    /**
     * Returns true only for SUCCESS. For a user-resolvable status it first shows a non-cancelable
     * Play services error dialog; other failures return false without UI.
     */
    public boolean isGooglePlayServicesAvailable(Activity activity) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(activity);
        if (status != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(status)) {
                Dialog errorDialog = googleApiAvailability.getErrorDialog(activity, status, 2404);
                errorDialog.setCancelable(false);
                errorDialog.show();
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Set by the bridge's downloadURL and read by onCreateWindow. The download listener resets it
     * to "".
     */
    private String downloadURL;

    /**
     * Builds and immediately releases a Play services face detector so the face detection
     * libraries are made available. Returns whether the detector reported itself operational; both
     * callers ignore the result.
     */
    public static boolean initiateFaceDetectionLibraryDownload(Activity activity) {
        FaceDetector face_detector = new FaceDetector.Builder(activity.getApplicationContext())
                .setTrackingEnabled(false)
                .setClassificationType(FaceDetector.ALL_CLASSIFICATIONS)
                .setLandmarkType(FaceDetector.ALL_LANDMARKS)
                .build();

        SafeFaceDetector safeFaceDetector = new SafeFaceDetector(face_detector);
        boolean isDFacePerationalFlag = false;
        // isOperational is false until the face detection library is available on the device.
        if (!safeFaceDetector.isOperational()) {
            Log.d(TAG, "Face detection API is NOT available");
        } else {
            Log.d(TAG, "Face detection API is available");
            isDFacePerationalFlag = true;
        }

        // The wrapper and the detector are released in separate try blocks, so a failure in one
        // does not skip the other.
        try {
            safeFaceDetector.release();
        } catch (Exception e) {
            Log.d(TAG, "safeDetector release exception : " + e);
        }
        try {
            face_detector.release();
        } catch (Exception e) {
            Log.d(TAG, "detector release exception : " + e);
        }

        // Only logging and this flag show the outcome.
        return isDFacePerationalFlag;
    }

}

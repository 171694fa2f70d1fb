/*
 * Runs as an IntentService that keeps installed apps updated from server-side device actions. For
 * each intent it first tries to turn airplane mode off and Bluetooth on, then reports any
 * self-update result left in AppManSettings. For DEVICE_ACTION_UPDATE it fetches actions for the
 * device and, for every DOWNLOAD_APP action naming a registered app code, fetches version details.
 * When the versions differ, it downloads the APK, checks its checksum and signing certificates,
 * reinstalls and relaunches the app, and sends SUCCESS or FAIL to the server. The static settings
 * and app map set by init() are shared by all instances and must be in place before the service is
 * created.
 */
package com.fenmevia.appit.utils;

import android.app.IntentService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.fenmevia.api.APIInterface;
import com.fenmevia.api.RealtimeAPIInterface;
import com.fenmevia.apitservicelib.R;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.apps.core.Utils;
import com.fenmevia.https.SecureConnecationToServer2;
import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.request.data.GetDataListRS;
import com.fenmevia.response.device.GetActionsDeviceRS;
import com.fenmevia.vo.ActionResult;
import com.fenmevia.vo.Actions;
import com.fenmevia.vo.ParameterType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * IntentService runs onHandleIntent on one worker thread, one intent at a time, so the sleep and
 * blocking network calls below stay off the main thread.
 */
public class DeviceActionService extends IntentService {
    
    private static final String TAG = "APPIT: ";
    private static String EMPTY_STRING = "";
    private static final String TIMETRACK_APP_CODE = "TimeTracker";
    private static String APPIT_APP_CODE = "APPIT";
    /**
     * serverUrl, deviceId and merchantId are written only by init(). onCreate and onHandleIntent
     * read them, so init() must run first.
     */
    private static String serverUrl;
    private static String deviceId;
    private static String merchantId;
    APIInterface apiInterface;
    /**
     * Keyed by app code. The map is static, so entries from init() and pupulateAppitDetails
     * survive across service instances.
     */
    private static HashMap<String, InstalledAppInfo> mInstalledAppInfoMap = new HashMap<>();
    
    public DeviceActionService() {
        super("DeviceActionService");
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        // REST API access object of app it.
        SecureConnecationToServer2 client = new SecureConnecationToServer2(this, serverUrl);
        // Must come before getInstance on the next line, which returns the interface set up here
        // with the client for serverUrl.
        RealtimeAPIInterface.initialize(999999999, "pwd", client);
        // Every server call in this class goes through this field, which is set before any intent
        // is handled.
        apiInterface = RealtimeAPIInterface.getInstance();
        // This always puts the "APPIT" entry, replacing any entry init() stored under that code.
        pupulateAppitDetails();
    }
    
    @Override
    protected void onHandleIntent(Intent intent) {
        // checkPendingReults reads the package name from Idm's context, so the context is set
        // before that check.
        Idm.setContext(this.getApplicationContext());
        System.out.println(TAG + "DeviceActionService: onHandleIntent");
        
        // if airplane mode is on then disable it
        checkAirplaneMode();
        
        // if bluetooth is disabled then enable it
        checkBluetooth();
        
        // check for pending actions results and send them if they are available
        checkPendingReults();
        
        String action = intent.getAction();
        // The three checks above run for any action. Only DEVICE_ACTION_UPDATE goes on to fetch
        // device actions.
        if (action.equals(Constants.DEVICE_ACTION_UPDATE)) {
            System.out.println(TAG + "DeviceActionService: Fetching Device Actions::" + deviceId + "::" + merchantId);
            
            // The same "IDPOS" type string is sent back in sendActionResult.
            GetActionsDeviceRS response = apiInterface.getDeviceActions(deviceId, merchantId, "IDPOS");
            
            // if device action are available then execute them
            if (response != null) {
                // Success is decided by comparing the status code with the app's Success string
                // resource.
                if (response.getStatus().getCode().equals(getResources().getString(R.string.Success))) {
                    if (!response.getActions().isEmpty()) {
                        for (int i = 0; i < response.getActions().size(); i++) {
                            // Only DOWNLOAD_APP actions are handled. Other actions are skipped
                            // without sending a result.
                            if (response.getActions().get(i).getParameterName().equals("DOWNLOAD_APP")) {
                                String action_name = response.getActions().get(i).getParameterName();
                                String action_value = response.getActions().get(i).getParameterValue();
                                System.out.println(TAG + "DeviceActionService: actionname/actionvalue = " + action_name + " "
                                        + action_value);
                                
                                // The action value is used as an app code. A code that is not in
                                // the map is skipped with no result sent.
                                InstalledAppInfo installedAppInfo = mInstalledAppInfoMap.get(action_value);
                                
                                if (installedAppInfo != null) {
                                    // fetch app's detail e.g version, checksum, download_url, etc.
                                    System.out.println(TAG + "DeviceActionService: Fetching app version details for: "
                                            + action_value);
                                    GetDataListRS response1 = apiInterface.getApplicationVersionDetails(action_value);
                                    // A null result from the parser becomes an empty details
                                    // object. Its empty app_version makes the version check below
                                    // false, so nothing is downloaded or reported.
                                    AppVersionDetails appVersionDetails = parseAppVersionDetailsResponse(response1);
                                    if (appVersionDetails == null)
                                        appVersionDetails = new AppVersionDetails();
                                    appVersionDetails.print();
                                    
                                    // Version name installed now. After the reinstall it is
                                    // compared again to tell whether the install took effect.
                                    String new_versionname = Utils.checkVersionName(installedAppInfo.packageName, this);
                                    
                                    System.out.println(TAG + " current app version=" + new_versionname);
                                    
                                    // update only if the available version differs from the installed one
                                    if (!StringUtil.isEmpty(appVersionDetails.app_version)
                                            && !new_versionname.equals(appVersionDetails.app_version)) {
                                        
                                        // The checksum and signature checks read from this path,
                                        // so it has to be where AppitUtils.downloadFile stores
                                        // apkName.
                                        String apkPath = AppitUtils.getCacheDir() + "/" + installedAppInfo.apkName;
                                        
                                        // if download is successful then install it
                                        boolean downloadStatus = downloadAndRetry(appVersionDetails.download_url,
                                                installedAppInfo.apkName);
                                        // Computed even when the download failed. The condition
                                        // below rejects that case first, because downloadStatus is
                                        // tested before the checksum.
                                        String newCheck = Utils.getChecksumString(apkPath);
                                        System.out.println(TAG + "checksum: " + newCheck);
                                        System.out.println(TAG + "actual checksum: " + appVersionDetails.checksum);
                                        // All three checks must hold in order: download succeeded,
                                        // checksum matches the server's value, and the archive's
                                        // package name and signatures match the installed package.
                                        if (downloadStatus && newCheck.equals(appVersionDetails.checksum)
                                                && isSignedAsInstalled(apkPath, installedAppInfo.packageName)) {
                                            System.out.println(TAG + "re-installing app");
                                            // Compares the app_code from the server details, not
                                            // the map key. APPIT and APPITPRO match in any letter
                                            // case.
                                            boolean isAPPITAPP = appVersionDetails.app_code.equalsIgnoreCase(APPIT_APP_CODE)
                                                    || appVersionDetails.app_code.equalsIgnoreCase("APPITPRO") ? true
                                                            : false;
                                            // if it is appit app then update app status
                                            if (isAPPITAPP) {
                                                System.out
                                                        .println(":::Appit : For Appit and Appitpro only call: DeciceActionService: Before startReInstallation_root : actionName="
                                                                + action_name + ",actionValue" + action_value);
                                                System.out.println("app_code=" + appVersionDetails.app_code + ", deviceId=" + deviceId
                                                        + ", merchantId" + merchantId);
                                                // Saved before the reinstall. On a later intent,
                                                // checkPendingReults compares this app's installed
                                                // version with the server version stored here and
                                                // reports the outcome.
                                                saveResult(isAPPITAPP, action_value, action_name, deviceId, merchantId,
                                                        appVersionDetails.app_version);
                                            }
                                            
                                            // reinstall app
                                            AppitUtils.startReInstallation_root(installedAppInfo.apkName, installedAppInfo.packageName);
                                            
                                            // Targets the entry's splash activity. The fallback
                                            // below replaces it when no splash name is set.
                                            Intent startIntent = new Intent();
                                            startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startIntent.setComponent(new ComponentName(installedAppInfo.packageName,
                                                    installedAppInfo.splashName));
                                            // Without a splash name (the APPIT entry) the package's
                                            // launcher activity is started.
                                            if (StringUtil.isEmpty(installedAppInfo.splashName))
                                                startIntent = getPackageManager().getLaunchIntentForPackage(installedAppInfo.packageName);
                                            // getLaunchIntentForPackage can return null, for
                                            // example when the package has no launcher activity.
                                            // In that case nothing is started.
                                            if (startIntent != null)
                                                startActivity(startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                            
                                            // Success means the version name changed across the
                                            // reinstall. Example: 1.2 before and 1.3 after gives
                                            // SUCCESS; still 1.2 gives FAIL.
                                            if (Utils.checkVersionName(installedAppInfo.packageName, this).equals(new_versionname))
                                                sendActionResult(action_name, action_value, "FAIL", deviceId, merchantId);
                                            else
                                                sendActionResult(action_name, action_value, "SUCCESS", deviceId,
                                                        merchantId);
                                            
                                        } else {
                                            // Covers a failed download, a checksum mismatch or a
                                            // signature mismatch. No result is sent when the
                                            // installed version already equals the server version.
                                            sendActionResult(action_name, action_value, "FAIL", deviceId, merchantId);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        System.out.println("No Actions are available");
                    }
                } else {
                    System.out.println("Error in Status Code");
                }
            } else {
                System.out.println("Response null");
            }
        }
    }
    
    private void checkAirplaneMode() {
        try {
            // Check if Airplane Mode is ON
            if (Utils.isAirplaneModeOn(this.getApplicationContext())) {
                // Disable Airplane Mode
                Utils.disableAirplaneMode(this.getApplicationContext());
                // Blocks this worker thread for 20 seconds, and only when airplane mode was on,
                // before the server calls that follow.
                Thread.sleep(20000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private void checkBluetooth() {
        try {
            if (!Utils.isBluetoothEnabled(this.getApplicationContext())) {
                Utils.enableBluetooth(this.getApplicationContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /** archive must carry the installed package's name and signing certificates */
    private boolean isSignedAsInstalled(String apkPath, String packageName) {
        try {
            PackageManager pm = getPackageManager();
            // Reads the package name and signing certificates from the downloaded file without
            // installing it.
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            // An unreadable archive, an archive with no signatures, or a different package name is
            // rejected before the installed package is looked up.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !packageName.equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the certificate arrays element by element and in order, so
            // both must have the same certificates in the same sequence.
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // Thrown when packageName is not installed, so there is nothing to compare against and
            // the update is refused.
            HandyLogger.error(e);
            return false;
        }
    }
    
    /** check if update result is available to send to server */
    private void checkPendingReults() {
        // check for update result saved in settings
        boolean update_result = AppManSettings.getUpdateResult();
        // The flag is set only by saveResult for an APPIT or APPITPRO update, and cleared after
        // one report.
        if (update_result) {
            String action_name = AppManSettings.getActionName();
            String action_value = AppManSettings.getActionValue();
            String deviceId = AppManSettings.getDeviceId();
            String merchantId = AppManSettings.getMerchantId();
            String savedVersionName = AppManSettings.getSavedVersionName();
            System.out.println(TAG + "savedVersionName:" + savedVersionName);
            
            // Checks this app's own package, since only updates to this app leave a saved result.
            String newVersionName = Utils.checkVersionName(Idm.getContext().getPackageName(), this);
            System.out.println(TAG + "NewVersionName:" + newVersionName);
            
            // SUCCESS when the installed version now equals the server version saved before the
            // reinstall.
            if (newVersionName.equals(savedVersionName))
                sendActionResult(action_name, action_value, "SUCCESS", deviceId, merchantId);
            else
                sendActionResult(action_name, action_value, "FAIL", deviceId, merchantId);
            // Cleared after sending, so the same result is reported only once.
            clearSavedResult();
        }
    }
    
    /** save pending action status in settings */
    private void saveResult(boolean update_result, String action_value, String action_name, String deviceId, String merchantId,
            String savedVersionName) {
        // Six separate settings writes. clearSavedResult reuses this method with false and empty
        // strings.
        AppManSettings.setUpdateResult(update_result);
        AppManSettings.setActionName(action_name);
        AppManSettings.setActionValue(action_value);
        AppManSettings.setDeviceId(deviceId);
        AppManSettings.setMerchantId(merchantId);
        AppManSettings.setSavedVersionName(savedVersionName);
    }
    
    /** clear pending action status in settings */
    private void clearSavedResult() {
        saveResult(false, EMPTY_STRING, EMPTY_STRING, EMPTY_STRING, EMPTY_STRING, EMPTY_STRING);
    }
    
    /** fetch app version detail from API response */
    private AppVersionDetails parseAppVersionDetailsResponse(GetDataListRS response) {
        AppVersionDetails apkDetails = new AppVersionDetails();
        try {
            // A null response or missing list throws here and is caught below, so the method
            // returns null.
            int size = response.getListData().getFieldValues().size();
            if (size == 0)
                return null;
            
            String data = (String) response.getListData().getFieldValues().get(0);
            // Only the first field value is used, split on commas. Its fields 1, 3, 4 and 7 give
            // the code, version, URL and checksum.
            String details[] = data.split(",");
            // Example: "x,APPIT,y,2.0,url,a,b,sum" gives app_code APPIT, version 2.0, download_url
            // url and checksum sum. Fewer than eight parts throws and returns null. String.split
            // also drops trailing empty parts, so an empty last field does the same.
            apkDetails.app_code = details[1];
            apkDetails.app_version = details[3];
            apkDetails.download_url = details[4];
            apkDetails.checksum = details[7];
            return apkDetails;
        } catch (Exception e) {
            if (response != null && response.getListData() != null && response.getListData().getFieldValues() != null
                    && !response.getListData().getFieldValues().isEmpty())
                System.out.println("Received data: " + response.getListData().getFieldValues().get(0));
            e.printStackTrace();
        }
        return null;
    }
    
    /** download and if download failed than retry; an exception stops the retries */
    private boolean downloadAndRetry(String downloadUrl, String apkName) {
        boolean downloadStatus = false;
        int counter = 0;
        // Up to three attempts. Example: false, false, true returns true on the third attempt, and
        // three falses return false.
        do {
            try {
                counter++;
                downloadStatus = AppitUtils.downloadFile(downloadUrl, apkName);
                if (downloadStatus)
                    break;
            } catch (Exception e) {
                HandyLogger.error(e);
                // An exception ends the retries at once and returns the last status, false.
                break;
            }
        } while (counter < 3);
        return downloadStatus;
    }
    
    /** send device action result to server */
    private void sendActionResult(String parameterName, String parameterValue, String actionStatus, String deviceId, String merchantId) {
        System.out.println(TAG + "sending DeviceAction result... " + parameterName + " = " + actionStatus);
        // Wraps the original action name and value with one DOWNLOAD_APP result entry carrying the
        // status.
        Actions actions = new Actions(parameterName, parameterValue, null);
        ParameterType parameterType = new ParameterType("DOWNLOAD_APP", actionStatus, null);
        ActionResult result = new ActionResult();
        result.setActions(actions);
        List<ParameterType> parameterTypeList = Arrays.asList(parameterType);
        result.getResult().addAll(parameterTypeList);
        List<ActionResult> tempActionsList = Arrays.asList(result);
        // Sent as a one-element list for this device and merchant under the IDPOS type.
        apiInterface.sendResultActionsForDevice(deviceId, merchantId, "IDPOS", tempActionsList);
        System.out.println(TAG + "send DeviceAction result completed... " + parameterName + " = " + actionStatus);
    }
    
    /** Initialization method for DeviceActionService */
    public static void init(String appCode, String serverUrl, String merchantId, String deviceId, String packageName,
            String splashName, String apkName) {
        // Static settings; each call overwrites them, so the last call wins.
        DeviceActionService.serverUrl = serverUrl;
        DeviceActionService.merchantId = merchantId;
        DeviceActionService.deviceId = deviceId;
        InstalledAppInfo app = new InstalledAppInfo(appCode, packageName, splashName, apkName);
        // A duplicate appCode replaces the earlier entry. An APPIT entry is replaced again in
        // onCreate.
        mInstalledAppInfoMap.put(appCode, app);
    }
    
    public static void startService(Context context) {
        Intent intent = new Intent();
        intent.setAction(Constants.DEVICE_ACTION_UPDATE);
        // Needs exactly one matching service. Otherwise the result is null and nothing is started.
        Intent explicitIntent = createExplicitFromImplicitIntent(context, intent);
        if (explicitIntent != null) {
            context.getApplicationContext().startService(explicitIntent);
        }
    }
    
    /** create explicit intent from implicit intent */
    public static Intent createExplicitFromImplicitIntent(Context context, Intent implicitIntent) {
        // Retrieve all services that can match the given intent
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resInfo = pm.queryIntentServices(implicitIntent, 0);
        
        // Make sure only one match was found
        if (resInfo == null || resInfo.size() != 1) {
            return null;
        }
        
        // Get component info and create ComponentName
        ResolveInfo serviceInfo = resInfo.get(0);
        String packageName = serviceInfo.serviceInfo.packageName;
        String className = serviceInfo.serviceInfo.name;
        ComponentName component = new ComponentName(packageName, className);
        
        // Create a new intent. Use the old one for extras and such reuse
        Intent explicitIntent = new Intent(implicitIntent);
        
        // Set the component to be explicit
        explicitIntent.setComponent(component);
        
        return explicitIntent;
    }
    
    /**
     * Static nested holder for one registered app. Lookups use the map key, not its appCode field.
     */
    private static class InstalledAppInfo {
        String apkName;
        String packageName;
        String splashName;
        String appCode;
        
        /** used to map appInfo with appCode */
        public InstalledAppInfo(String appCode, String packageName, String splashName, String apkName) {
            this.appCode = appCode;
            this.packageName = packageName;
            this.splashName = splashName;
            this.apkName = apkName;
        }
    }
    
    private void pupulateAppitDetails() {
        // Uses this app's own package, and the APK is stored as appit.apk, so the download lands
        // in the cache directory under that name.
        String packageName = getApplicationInfo().packageName;
        // The APPIT entry has an empty splash name, so onHandleIntent relaunches the package's
        // launcher activity after a reinstall.
        InstalledAppInfo appItInfo = new InstalledAppInfo("APPIT", packageName, "", "appit.apk");
        mInstalledAppInfoMap.put("APPIT", appItInfo);
    }
    
    /**
     * Inner class whose fields default to empty strings. A default instance means no version is
     * known, and no update is attempted.
     */
    private class AppVersionDetails {
        public String app_code = "";
        public String app_version = "";
        public String download_url = "";
        public String checksum = "";
        
        public void print() {
            System.out.println(TAG + "InstalledAppInfo: app_code=" + app_code + " app_version=" + app_version);
            System.out.println(TAG + "InstalledAppInfo: download_url=" + download_url);
            System.out.println(TAG + "InstalledAppInfo: checksum=" + checksum);
        }
    }
}

package com.fenmevia.graphics;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;

import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.Constants2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.launch.GeoLocation;

import org.json.JSONException;
import org.json.JSONObject;
import org.opencv.core.Mat;
import org.opencv.core.MatOfInt;
import org.opencv.core.MatOfPoint;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Device facts, the operation timer of the capture screens, time formats, and the common nodes of
 * the ID server's request XML. Node texts are XML-escaped; an empty value gives an empty node
 * text. The timer has one start, which every start/mark/init name sets, and the elapsed-time
 * names all read it (milliseconds).
 */
public class DeviceUtils {
    private static final String TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private static long startTime = System.currentTimeMillis();

    // ---- operation timer ----

    public static void startTimer() {
        startTime = System.currentTimeMillis();
    }

    public static void startOperationTimer() { startTimer(); }
    public static void markStartTime() { startTimer(); }
    public static void markOperationStart() { startTimer(); }
    public static void init() { startTimer(); }
    public static void initialize() { startTimer(); }
    public static void configureDevice() { startTimer(); }
    public static void prepareDevice() { startTimer(); }
    public static void measureScreen() { startTimer(); }
    public static void getDeviceType() { startTimer(); }

    /** Stops timing: the next elapsed time counts from now. */
    public static void reset() { startTimer(); }
    public static void releaseDevice() { startTimer(); }
    public static void releaseMemory() { startTimer(); }
    public static void freeMemory() { startTimer(); }

    /** Milliseconds since the timer was last started. */
    public static long getElapsedTime() {
        return System.currentTimeMillis() - startTime;
    }

    public static long getOperationTime() { return getElapsedTime(); }
    public static long getCaptureMetric() { return getElapsedTime(); }
    public static long getEventValue() { return getElapsedTime(); }
    public static long getTimeOffset() { return getElapsedTime(); }
    public static long getTimestamp() { return getElapsedTime(); }
    public static long getEventSequenceNumber() { return getElapsedTime(); }
    public static long getDeviceCode() { return getElapsedTime(); }
    public static long getSecondsSinceEpoch() { return getElapsedTime(); }

    /** Whole seconds since the timer was last started. */
    public static long getElapsedSeconds() {
        return getElapsedTime() / 1000;
    }

    // ---- time formats ----

    /** "yyyy-MM-dd HH:mm:ss.SSS" in the device's time zone. */
    public static String formatTimestamp(long millis) {
        return new SimpleDateFormat(TIMESTAMP_FORMAT, Locale.US).format(new Date(millis));
    }

    public static String formatTime(long millis) { return formatTimestamp(millis); }
    public static String formatDateTime(long millis) { return formatTimestamp(millis); }
    public static String getStartEndTimeStamp(long millis) { return formatTimestamp(millis); }

    /** "yyyy-MM-dd". */
    public static String formatDate(long millis) {
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date(millis));
    }

    // ---- device facts ----

    public static int parseInt(String text, int defaultValue) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static boolean isValidUrl(String url) {
        return !StringUtils2.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches();
    }

    public static void resetLocationState() {
        GeoLocation.saveLatitude("");
        GeoLocation.saveLongitude("");
    }

    /**
     * An ARGB_8888 copy of an 8-bit Mat read the Android way: one channel is gray, three are RGB,
     * four are RGBA.
     */
    public static Bitmap matToBitmap(Mat mat) {
        int rows = mat.rows(), cols = mat.cols(), channels = mat.channels();
        byte[] data = new byte[rows * cols * channels];
        Mat continuous = mat.isContinuous() ? mat : mat.clone();
        continuous.get(0, 0, data);
        int[] pixels = new int[rows * cols];
        for (int i = 0; i < pixels.length; i++) {
            int o = i * channels;
            int r = data[o] & 0xff;
            int g = channels >= 3 ? data[o + 1] & 0xff : r;
            int b = channels >= 3 ? data[o + 2] & 0xff : r;
            int a = channels == 4 ? data[o + 3] & 0xff : 0xff;
            pixels[i] = (a << 24) | (r << 16) | (g << 8) | b;
        }
        Bitmap bitmap = Bitmap.createBitmap(cols, rows, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, cols, 0, 0, cols, rows);
        return bitmap;
    }

    /** An XML-escaped copy; null gives "". */
    public static String toXmlValue(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /** The value without line breaks and surrounding spaces; null gives "". */
    public static String resolveFieldValue(String value) {
        return value == null ? "" : value.replaceAll("[\r\n]+", "").trim();
    }

    private static DisplayMetrics metrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static double getScreenHeight() {
        return metrics(AppContextHolder.getContext()).heightPixels;
    }

    /** Diagonal of the screen in inches. */
    public static double getScreenSizeInches(Context context) {
        DisplayMetrics m = metrics(context);
        double x = m.widthPixels / (double) m.xdpi;
        double y = m.heightPixels / (double) m.ydpi;
        return Math.sqrt(x * x + y * y);
    }

    public static double getScreenSize(Context context) {
        return getScreenSizeInches(context);
    }

    /** Longer side over shorter side of the screen. */
    public static float screenRatio(Context context) {
        DisplayMetrics m = metrics(context);
        int longer = Math.max(m.widthPixels, m.heightPixels);
        int shorter = Math.max(1, Math.min(m.widthPixels, m.heightPixels));
        return (float) longer / shorter;
    }

    /** Screen pixels in megapixels times 1000 (a 1920x1080 screen gives about 2073). */
    public static double getDeviceResolution() {
        DisplayMetrics m = metrics(AppContextHolder.getContext());
        return m.widthPixels * (double) m.heightPixels / 1000.0;
    }

    public static int getRotation() {
        WindowManager wm = (WindowManager) AppContextHolder.getContext().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getRotation();
    }

    /** Total memory in megabytes. */
    public static long getTotalMemoryMb() {
        ActivityManager am = (ActivityManager) AppContextHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.totalMem / (1024 * 1024);
    }

    public static long getMemorySize() { return getTotalMemoryMb(); }
    public static double getDeviceCapacity() { return getTotalMemoryMb(); }

    /** Largest heap the app may use, in megabytes, times the processor count. */
    public static double getDeviceSpeed() {
        return Runtime.getRuntime().maxMemory() / (1024.0 * 1024.0) * Runtime.getRuntime().availableProcessors();
    }

    /** Total memory in gigabytes. */
    public static double getDevicePerformance(Context context) {
        return getTotalMemoryMb() / 1024.0;
    }

    public static void applyFullScreen() {
        Activity activity = AppContextHolder.getActivity();
        if (activity != null) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    public static String getSdkVersion(Context context) {
        return getVersionName(context);
    }

    public static int getAppVersionCode() {
        PackageInfo info = packageInfo(AppContextHolder.getContext());
        return info == null ? 0 : info.versionCode;
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getHardwareId(Context context) {
        return getDeviceId(context);
    }

    /** The token that SessionData hands out: the device id. */
    public static String getSecurityToken() {
        return getDeviceId(AppContextHolder.getContext());
    }

    /** "manufacturer model, Android release". */
    public static String getDeviceInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE;
    }

    // ---- request XML ----

    private static String node(String name, String value) {
        return "<" + name + ">" + toXmlValue(value) + "</" + name + ">";
    }

    /** One flat element per key of a JSON object; text that is not a JSON object gives "". */
    private static String jsonToXml(String json) {
        if (StringUtils2.isEmpty(json)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                sb.append(node(key, resolveFieldValue(object.optString(key))));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /** The additional data JSON as flat elements; the login and merchant are not repeated. */
    public static String buildAdditionalData(String json, String loginId, String merchantId, Context context) {
        return jsonToXml(json);
    }

    public static String buildAdditionalDataXml(String json, String loginId, String merchantId, Context context) {
        return buildAdditionalData(json, loginId, merchantId, context);
    }

    /** The additional data followed by the fields of the product definition. */
    public static String buildAdditionalDataXml(String json, String loginId, String merchantId, Context context, String productJson) {
        return buildAdditionalData(json, loginId, merchantId, context) + jsonToXml(productJson);
    }

    public static String buildAdditionalDataNode(String json, String loginId, String merchantId, Context context) {
        return buildAdditionalData(json, loginId, merchantId, context);
    }

    public static String buildAdditionalDataNodes(String json, String loginId, String merchantId, Context context) {
        return buildAdditionalData(json, loginId, merchantId, context);
    }

    public static String buildDeviceData(String json, String loginId, String merchantId, Context context) {
        return buildAdditionalData(json, loginId, merchantId, context);
    }

    public static String buildDeviceDataXml(String json, String loginId, String merchantId, Context context) {
        return buildAdditionalData(json, loginId, merchantId, context);
    }

    public static String getAdditionalDataNode(String json, String loginId, String merchantId, Context context) {
        return buildAdditionalData(json, loginId, merchantId, context);
    }

    public static String getAdditionalDataXml(String json, String loginId, String merchantId, Context context) {
        return buildAdditionalData(json, loginId, merchantId, context);
    }

    /** The Security_Data block of every request. */
    public static String buildHeaderDetails(String loginId, String applicationCode, String password, String merchantId) {
        return "<Security_Data><Unique_Data><Login_Data>" + node("Login_Id", loginId)
                + node("Application_Code", applicationCode) + "</Login_Data></Unique_Data>"
                + node("Password", password) + node("Merchant_Id", merchantId) + "</Security_Data>";
    }

    /** The form key and, when a position is known, the GeoLocationDetail node. */
    public static String buildFormDetails(String additionalData, String formKey) {
        return node("FormKey", formKey) + buildAddressNode();
    }

    public static String buildValidationXml(String additionalData, String formKey) {
        return buildFormDetails(additionalData, formKey);
    }

    /** GeoLocationDetail with the saved position; "" when no non-zero position is saved. */
    public static String buildAddressNode() {
        String lat = GeoLocation.getLatitude();
        String lon = GeoLocation.getLongitude();
        try {
            if (StringUtils2.isEmpty(lat) || StringUtils2.isEmpty(lon)
                    || (Float.parseFloat(lat) == 0 && Float.parseFloat(lon) == 0)) {
                return "";
            }
        } catch (NumberFormatException e) {
            return "";
        }
        return "<GeoLocationDetail>" + node("Latitude", lat) + node("Longitude", lon) + "</GeoLocationDetail>";
    }

    /** Services that take no address get the device node in its place. */
    public static String buildSocialNode() {
        return buildCapturedDeviceDetailsNode();
    }

    public static String buildScanIdentityDetails(String idType, String countryId, String stateId, String frontImage, String backImage) {
        return "<ID_Image_Processing>" + node("ID_Type", idType) + node("ID_Country", countryId)
                + node("ID_State", stateId) + node("ID_Image_Front", frontImage)
                + node("ID_Image_Back", backImage) + "</ID_Image_Processing>";
    }

    /** The second ID; "" when none was captured. */
    public static String buildSecondaryScanIdentityDetails(String idType, String countryId, String stateId, String frontImage, String backImage) {
        if (StringUtils2.isEmpty(frontImage) && StringUtils2.isEmpty(backImage)) {
            return "";
        }
        return "<Secondary_ID_Image_Processing>" + node("ID_Type", idType) + node("ID_Country", countryId)
                + node("ID_State", stateId) + node("ID_Image_Front", frontImage)
                + node("ID_Image_Back", backImage) + "</Secondary_ID_Image_Processing>";
    }

    public static String buildFaceImageNode(String faceImage) {
        return "<Customer_Photo_Processing>" + node("Live_Customer_Photo", faceImage) + "</Customer_Photo_Processing>";
    }

    /** The live face matched against the face on the ID front. */
    public static String buildPassportImageNode(String faceImage, String frontImage) {
        return "<Customer_Photo_Processing>" + node("Live_Customer_Photo", faceImage)
                + node("Customer_Photo_for_Face_Matching", frontImage) + "</Customer_Photo_Processing>";
    }

    public static String buildThirdCallPhotoNode(String frontImage) {
        return node("Third_Document_Image", frontImage);
    }

    /** The third-call data kept in Constants2.thirdCallData (a JSON object) as elements. */
    public static String buildThirdCallNode() {
        return "<Third_Call_Data>" + jsonToXml(Constants2.thirdCallData) + "</Third_Call_Data>";
    }

    public static String buildEmployeeDataNode(String employeeJson) {
        if (StringUtils2.isEmpty(employeeJson)) {
            return "";
        }
        return "<Employee_Information>" + jsonToXml(employeeJson) + "</Employee_Information>";
    }

    public static String buildEmployeeDataWithFaceNode(String employeeJson, String faceImage) {
        return "<Employee_Information>" + jsonToXml(employeeJson) + node("Employee_Photo", faceImage)
                + "</Employee_Information>";
    }

    /** The employee data with the fields of the product definition. */
    public static String buildEmployeeProductNode(String employeeJson, String productJson) {
        if (StringUtils2.isEmpty(employeeJson) && StringUtils2.isEmpty(productJson)) {
            return "";
        }
        return "<Employee_Information>" + jsonToXml(employeeJson) + jsonToXml(productJson) + "</Employee_Information>";
    }

    public static String buildImageDetailsNode(String photoBase64) {
        return node("Employee_Photo", photoBase64);
    }

    public static String buildContactNode(String email, String mobile, String notificationType) {
        if (StringUtils2.isEmpty(email) && StringUtils2.isEmpty(mobile)) {
            return "";
        }
        return node("To_Email", email) + node("Contact_Number", mobile) + node("Notification_Type", notificationType);
    }

    public static String buildOtpNode(String otp) {
        return StringUtils2.isEmpty(otp) ? "" : node("Received_OTP", otp);
    }

    public static String buildDedupeAddressNode(String addressJson) {
        if (StringUtils2.isEmpty(addressJson)) {
            return "";
        }
        return "<Address_Data>" + jsonToXml(addressJson) + "</Address_Data>";
    }

    /** The manual-call flag of the form. */
    public static String buildTransitionNode() {
        return node("IsManualOnlineCall", "N");
    }

    /** Model, OS and SDK version of the capturing device. */
    public static String buildCapturedDeviceDetailsNode() {
        Context context = AppContextHolder.getContext();
        return "<Device_Details>" + node("Device_Model", Build.MANUFACTURER + " " + Build.MODEL)
                + node("OS_Version", "Android " + Build.VERSION.RELEASE)
                + node("SDK_Version", context == null ? "" : getSdkVersion(context)) + "</Device_Details>";
    }

    public static String buildEmployeeDeviceDetailsNode() { return buildCapturedDeviceDetailsNode(); }
    public static String buildDeviceDetailsXml() { return buildCapturedDeviceDetailsNode(); }
    public static String buildDeviceInfoXml() { return buildCapturedDeviceDetailsNode(); }
    public static String buildVerificationDeviceDetailsXml() { return buildCapturedDeviceDetailsNode(); }
    public static String buildSystemInfoXml() { return buildCapturedDeviceDetailsNode(); }
    public static String buildExtraDataXml() { return buildCapturedDeviceDetailsNode(); }
    public static String getDeviceDataXml() { return buildCapturedDeviceDetailsNode(); }
    public static String getMobileDeviceInfo() { return buildCapturedDeviceDetailsNode(); }
    public static String getLaunchRequestXml() { return buildCapturedDeviceDetailsNode(); }

    /** Whether the ID images were taken by auto capture, inside ID_Image_Processing. */
    public static String getIdProcessingXml() {
        return node("Is_Auto_Capture", Constants2.captureActive ? "Y" : "N");
    }

    public static String buildIdImageXml() { return getIdProcessingXml(); }

    /** The employee's face photo node; "" without a photo. */
    public static String getFaceDataXml(String faceImage) {
        return StringUtils2.isEmpty(faceImage) ? "" : node("Employee_Photo", faceImage);
    }

    // ---- geometry of the four-finger detector ----

    public static double distance(Point a, Point b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }

    /** Distance of p from the line through a and b (from a when a and b are the same point). */
    public static double distanceToLine(Point p, Point a, Point b) {
        double length = distance(a, b);
        if (length == 0) {
            return distance(p, a);
        }
        return Math.abs((b.x - a.x) * (a.y - p.y) - (a.x - p.x) * (b.y - a.y)) / length;
    }

    /** x of a line from Imgproc.fitLine (vx, vy, x0, y0) at row y; x0 for a horizontal line. */
    public static double lineXAtY(Mat line, double y) {
        double vx = line.get(0, 0)[0];
        double vy = line.get(1, 0)[0];
        double x0 = line.get(2, 0)[0];
        double y0 = line.get(3, 0)[0];
        if (vy == 0) {
            return x0;
        }
        return x0 + (y - y0) * vx / vy;
    }

    /**
     * The edge pixel (non-zero in edges) on the point's row nearest to it within tolerance
     * columns; the point itself when there is none or the row is outside the image.
     */
    public static Point snapToEdge(Mat edges, Point p, double tolerance) {
        int row = (int) Math.round(p.y);
        int col = (int) Math.round(p.x);
        if (row < 0 || row >= edges.rows()) {
            return p;
        }
        int reach = (int) Math.ceil(tolerance);
        for (int d = 0; d <= reach; d++) {
            for (int c : new int[]{col - d, col + d}) {
                if (c >= 0 && c < edges.cols() && edges.get(row, c)[0] != 0) {
                    return new Point(c, row);
                }
            }
        }
        return p;
    }

    public static MatOfPoint convexHull(MatOfPoint points) {
        MatOfInt indices = new MatOfInt();
        Imgproc.convexHull(points, indices);
        Point[] all = points.toArray();
        int[] idx = indices.toArray();
        Point[] hull = new Point[idx.length];
        for (int i = 0; i < idx.length; i++) {
            hull[i] = all[idx[i]];
        }
        return new MatOfPoint(hull);
    }

    /** A copy ordered by ascending value (ties keep key order of the iteration). */
    public static HashMap<Integer, Integer> sortByValue(HashMap<Integer, Integer> map) {
        List<Map.Entry<Integer, Integer>> entries = new ArrayList<>(map.entrySet());
        Collections.sort(entries, (a, b) -> Integer.compare(a.getValue(), b.getValue()));
        LinkedHashMap<Integer, Integer> sorted = new LinkedHashMap<>();
        for (Map.Entry<Integer, Integer> e : entries) {
            sorted.put(e.getKey(), e.getValue());
        }
        return sorted;
    }

    /**
     * The value below which the given fraction (0..1) of the masked pixels lie; 0 for an empty
     * mask.
     */
    public static double maskedPercentile(Mat image, double fraction, Mat mask) {
        List<Double> values = new ArrayList<>();
        for (int r = 0; r < image.rows(); r++) {
            for (int c = 0; c < image.cols(); c++) {
                if (mask.get(r, c)[0] != 0) {
                    values.add(image.get(r, c)[0]);
                }
            }
        }
        if (values.isEmpty()) {
            return 0;
        }
        Collections.sort(values);
        int index = (int) Math.min(values.size() - 1, Math.max(0, Math.floor(fraction * values.size())));
        return values.get(index);
    }

    /**
     * Indices of the regions to keep, in their order: regions whose bounding box covers the whole
     * image are dropped, and a region is dropped when its box overlaps a kept one by more than
     * maxOverlap of the smaller box.
     */
    public static List<Integer> filterOverlapping(List<MatOfPoint> regions, Size imageSize, float maxOverlap) {
        List<Integer> kept = new ArrayList<>();
        List<Rect> keptBoxes = new ArrayList<>();
        for (int i = 0; i < regions.size(); i++) {
            Rect box = Imgproc.boundingRect(regions.get(i));
            if (box.width >= imageSize.width && box.height >= imageSize.height) {
                continue;
            }
            boolean overlaps = false;
            for (Rect other : keptBoxes) {
                int w = Math.min(box.x + box.width, other.x + other.width) - Math.max(box.x, other.x);
                int h = Math.min(box.y + box.height, other.y + other.height) - Math.max(box.y, other.y);
                if (w > 0 && h > 0) {
                    double smaller = Math.min(box.area(), other.area());
                    if (smaller > 0 && w * (double) h / smaller > maxOverlap) {
                        overlaps = true;
                        break;
                    }
                }
            }
            if (!overlaps) {
                kept.add(i);
                keptBoxes.add(box);
            }
        }
        return kept;
    }
}

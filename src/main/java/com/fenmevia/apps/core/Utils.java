package com.fenmevia.apps.core;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.DisplayMetrics;

import com.fenmevia.idcs.commons.HandyLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class Utils {

	/*
	 * Position just past this class's own frame in the stack trace, used to find
	 * the caller's frame.
	 */
	private static final int CLIENT_CODE_STACK_INDEX;

	static {
		// Count frames up to and including the first one belonging to this class
		int i = 0;
		for (StackTraceElement ste : Thread.currentThread().getStackTrace()) {
			i++;
			if (ste.getClassName().equals(Utils.class.getName())) {
				break;
			}
		}
		// Frames up to and including the first one of this class, so at run time this index points
		// one past the innermost Utils frame. Example: if the Utils frame sits at index 3 during
		// static initialisation, the value is 4. Every offset below relies on there being the same
		// number of frames before the first Utils frame at run time.
		CLIENT_CODE_STACK_INDEX = i;
	}

	public static String checkVersionName(String appPackage, Context ctx) {
		try {
			return ctx.getPackageManager().getPackageInfo(appPackage, 0).versionName;
		} catch (Exception e) {
			HandyLogger.debug(e);
		}

		return null;
	}

	public static int checkVersionCode(String appPackage, Context ctx) {
		try {
			// Returns 0, and checkVersionName returns null, when the package is not installed or
			// the lookup fails.
			return ctx.getPackageManager().getPackageInfo(appPackage, 0).versionCode;
		} catch (Exception e) {
			HandyLogger.debug(e);
		}

		return 0;
	}

	public static byte[] getChecksumBytes(String apkFilePath) {
		byte[] buffer = new byte[1024];
		InputStream is = null;
		try {
			is = new FileInputStream(apkFilePath);
			int numRead = 0;
			MessageDigest complete = MessageDigest.getInstance("SHA-256");
			// The file is read in 1 KB chunks until read returns -1. The numRead > 0 guard keeps a
			// zero-length read out of the digest.
			do {
				numRead = is.read(buffer);
				if (numRead > 0) {
					complete.update(buffer, 0, numRead);
				}
			} while (numRead != -1);
			is.close();
			// Returns null on any failure, including a missing file or unreadable path.
			return complete.digest();
		} catch (Exception e) {
			HandyLogger.error(e);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}

		return null;
	}

	public static String getDeviceResolution() {
		DisplayMetrics ms = new DisplayMetrics();
		Idm.getActivity().getWindowManager().getDefaultDisplay().getMetrics(ms);
		String resolution = "HIGH";
		// Any density other than low or medium, including higher buckets, reports "HIGH".
		switch (ms.densityDpi) {
		case DisplayMetrics.DENSITY_MEDIUM:
			resolution = "MEDIUM";
			break;
		case DisplayMetrics.DENSITY_LOW:
			resolution = "LOW";
			break;
		case DisplayMetrics.DENSITY_HIGH:
		default:
			resolution = "HIGH";
			break;

		}
		return resolution;
	}

	public static String getChecksumString(String apkFilePath) {
		String version = "";
		byte[] checksumBytes = getChecksumBytes(apkFilePath);
		if (checksumBytes != null) {
			for (byte b : checksumBytes) {
				// Adding 0x100 forces three hex digits, and dropping the first keeps a zero-padded
				// pair. For example 0x0a becomes "10a", then "0a", and -1 becomes 0x1ff, then
				// "ff". A SHA-256 digest gives 64 characters, and a failed read gives "".
				version += Integer.toString((b & 0xff) + 0x100, 16).substring(1);
			}
		}
		return version;

	}

	public static String getCurrentDateTime() {
		final Calendar c = Calendar.getInstance();
		// Uses the default locale and 24-hour time, for example "05-03-2021 17:04:09".
		SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		String formattedDate = df.format(c.getTime());
		return formattedDate;
	}

	public static String getCurrentDateTime(String DATE_FORMAT) {
		final Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat(DATE_FORMAT);
		String formattedDate = df.format(c.getTime());

		return formattedDate;
	}

	public static String getFormatedDate(Date myDate, String DATE_FORMAT) {

		// Locale.US keeps digits and month names independent of the device language.
		SimpleDateFormat df = new SimpleDateFormat(DATE_FORMAT, Locale.US);
		String formattedDate = df.format(myDate);

		return formattedDate;
	}

	public static Date getFormatedDate(String calender, String givenDateFormat) {

		SimpleDateFormat sdf = new SimpleDateFormat(givenDateFormat);
		try {

			Date myDate = sdf.parse(calender);
			return myDate;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Utility method to compare 2 dates with specified format. Please note that in
	 * case of parsing exception or error false value is returned
	 * 
	 * @param fromDate
	 *            from date string
	 * @param fromDateFormat
	 *            from date format
	 * @param toDate
	 *            to date string
	 * @param toDateFormat
	 *            to date format
	 * @return true, if both dates are equal
	 */
	public static boolean compareEqualDates(String fromDate, String fromDateFormat, String toDate, String toDateFormat) {
		// These formats parse leniently and in the default locale. "32-01-2020" in dd-MM-yyyy is
		// read as 1 February, and dates in different formats compare equal when they name the same
		// instant.
		SimpleDateFormat dateFormat = new SimpleDateFormat(fromDateFormat);
		SimpleDateFormat dateFormat1 = new SimpleDateFormat(toDateFormat);
		boolean dateResult = false;
		Date fd = null;
		Date td = null;

		try {
			fd = dateFormat.parse(fromDate);
		} catch (ParseException e) {
			e.printStackTrace();
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		try {
			td = dateFormat1.parse(toDate);
		} catch (ParseException e) {
			e.printStackTrace();
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		try {
			dateResult = fd.equals(td);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dateResult;
	}

	/**
	 * Utility method to compare 2 dates with specified format. Please note that in
	 * case of parsing exception or error false value is returned
	 * 
	 * @param fromDate
	 *            from date string
	 * @param fromDateFormat
	 *            from date format
	 * @param toDate
	 *            to date string
	 * @param toDateFormat
	 *            to date format
	 * @return true, if both dates are equal
	 */
	public static boolean compareEqualDates1(String fromDate, String fromDateFormat, String toDate, String toDateFormat) {

		boolean dateResult = false;
		try {
			Date dtFrom = getFormatedDate(fromDate, fromDateFormat);
			Date dtTo = getFormatedDate(toDate, toDateFormat);
			// getFormatedDate returns null on a parse failure. A null dtFrom throws here and the
			// method returns false, and a null dtTo just makes equals return false.
			dateResult = dtFrom.equals(dtTo);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		return dateResult;
	}

	public static long callDiffInTwoDate(Date d1, Date d2) {
		// Result in milliseconds, positive when d1 is later. For example 10:00:05 minus 10:00:00
		// gives 5000.
		return d1.getTime() - d2.getTime();
	}

	public static boolean isAirplaneModeOn(Context context) {
		return Settings.System.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
	}

	public static boolean isThisDateValid(String dateToValidate, String dateFromat) {

		if (dateToValidate == null) {
			return false;
		}

		SimpleDateFormat sdf = new SimpleDateFormat(dateFromat);
		// Strict parsing rejects values that a lenient parse would roll over, for example day 32
		// becoming the next month. Text after a matching date is not checked, because parse stops
		// once the pattern is satisfied.
		sdf.setLenient(false);

		try {

			// if not valid, it will throw ParseException
			Date date = sdf.parse(dateToValidate);
			System.out.println(date);

		} catch (ParseException e) {

			return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}

	public static boolean isNetworkAvailable(Context context) {
		boolean networkOn = false;
		try {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			// Returns false rather than throwing when the connectivity service fails.
			networkOn = (info != null) && info.isConnected() && info.isAvailable();
		} catch (Exception e) {
			HandyLogger.error(e);
		}

		return networkOn;
	}

	public static void toggleAirplaneMode(Context context) {
		// Only the value 1 counts as enabled here, while isAirplaneModeOn treats any non-zero
		// value as on.
		boolean isEnabled = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 1;

		// Toggle airplane mode.
		Settings.Global.putInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, isEnabled ? 0 : 1);

		// Post an intent to reload.
		Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
		// The broadcast follows the write, so receivers read the new value when they reload.
		context.sendBroadcast(intent);
	}

	public static void enableAirplaneMode(Context context) {

		// Enable airplane mode.
		Settings.Global.putInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);

		// Post an intent to reload.
		Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
		context.sendBroadcast(intent);
	}

	public static void disableAirplaneMode(Context context) {

		// Disable airplane mode.
		Settings.Global.putInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);

		// Post an intent to reload.
		Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
		context.sendBroadcast(intent);
	}

	public static boolean isBluetoothEnabled(Context context) {
		try {
			BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			if (bluetoothAdapter == null) {
				// Device does not support Bluetooth
				return false;
			}

			return bluetoothAdapter.isEnabled();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	public static boolean enableBluetooth(Context context) {
		try {
			BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			if (bluetoothAdapter == null) {
				// Device does not support Bluetooth
				return false;
			}

			// The boolean reports whether the state change was started, because the adapter
			// switches on asynchronously. It returns false when the device has no adapter.
			return bluetoothAdapter.enable();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	public static boolean disableBluetooth(Context context) {
		try {
			BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			if (bluetoothAdapter == null) {
				// Device does not support Bluetooth
				return false;
			}

			return bluetoothAdapter.disable();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	public static void postToSpreadsheet(String deviceId, String buildVersion, String connectivity, int signalStrength, String lastDownloadTime) {
		HttpClient client = new DefaultHttpClient();
		final String GOOGLE_SPREADSHEET_FORMID = "YOUR_FORM_KEY";
		HttpPost post = new HttpPost(
				"https://spreadsheets.google.com/spreadsheet/formResponse?hl=en_US&formkey=" + GOOGLE_SPREADSHEET_FORMID);
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		// Field order matches the parameter order, from entry.0 through entry.4.
		pairs.add(new BasicNameValuePair("entry.0.single", deviceId));
		pairs.add(new BasicNameValuePair("entry.1.single", buildVersion));
		pairs.add(new BasicNameValuePair("entry.2.single", connectivity));
		pairs.add(new BasicNameValuePair("entry.3.single", Integer.toString(signalStrength)));
		pairs.add(new BasicNameValuePair("entry.4.single", lastDownloadTime));

		try {
			// The request is sent synchronously and the response is ignored. It must run off the
			// main thread, where Android throws a runtime exception for network calls that these
			// catches do not handle.
			post.setEntity(new UrlEncodedFormEntity(pairs));
		} catch (UnsupportedEncodingException e) {
		}
		try {
			client.execute(post);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public static boolean isOnline(Context _context) {
		ConnectivityManager cm = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// Unlike the two-argument overload, a network that is still connecting counts as online
		// here.
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	public static boolean isOnline(Context _context, boolean cancelWarning) {
		boolean isOn = false;

		ConnectivityManager mgr = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);

		// Requires an active network that is both available and connected. Any exception from the
		// manager propagates to the caller, unlike in isNetworkAvailable.
		if ((mgr.getActiveNetworkInfo() != null) && (mgr.getActiveNetworkInfo().isAvailable())
				&& (mgr.getActiveNetworkInfo().isConnected())) {
			isOn = true;
		}

		return isOn;
	}

	public static boolean isEmpty(String source) {
		// Whitespace-only text counts as empty.
		return source == null || source.trim().equals("");
	}

	public static boolean validateMinimumStringLength(String source, int minRequiredLength) {
		return source != null && source.trim().length() >= minRequiredLength;
	}

	public static String getBase64StringFromFile(File readFile) {
		String base64String = null;
		FileInputStream in = null;
		try {
			// The length is cast to int, so the whole file is held in one array.
			int length = (int) readFile.length();
			byte[] bytes = new byte[length];

			in = new FileInputStream(readFile);

			int offset = 0;
			int read = 0;
			while (offset < length && (read = in.read(bytes, offset, length - offset)) != -1) {
				offset += read;
			}
			// Flag 0 is Base64.DEFAULT, which inserts line breaks into long output. Returns
			// null when the file cannot be read.
			byte[] encodeData = Base64.encode(bytes, 0);
			base64String = new String(encodeData);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}

		return base64String;
	}

	public static String getBase64StringFromFile(String readFilePath) {
		String base64String = null;
		try {
			File readFile = new File(readFilePath);
			base64String = getBase64StringFromFile(readFile);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return base64String;
	}

	public static void DeleteRecursive(String path) {
		File fileOrDirectory = new File(path);
		if (!fileOrDirectory.exists())
			return;

		if (fileOrDirectory.isDirectory()) {
			// Children go first because File.delete fails on a non-empty directory.
			String[] children = fileOrDirectory.list();
			if (children != null)
				for (String child : children)
					DeleteRecursive(path + "/" + child);
		}
		fileOrDirectory.delete();

	}

	public static String getHardwareId(Context context) {
		String hardwareId = null;
		String aaid = null, deviceIdTM = null, ethernetAddress = null;

		// Each source sits in its own try, so one failing lookup does not prevent the others. The
		// result is null when all three are empty.
		try {
			aaid = android.provider.Settings.Secure.getString(context.getContentResolver(),
					android.provider.Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
		}
		try {
			deviceIdTM = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (Exception e) {
		}
		try {
			ethernetAddress = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo()
					.getMacAddress();
		} catch (Exception e) {
		}

		// Prefer the Android ID (unless it is the known fixed value), then the
		// telephony device ID, then the Wi-Fi MAC address
		if (!isEmpty(aaid) && !"9774d56d682e549c".equals(aaid)) {
			hardwareId = aaid;
		} else {
			if (!isEmpty(deviceIdTM)) {
				hardwareId = deviceIdTM;
			} else {
				if (!isEmpty(ethernetAddress)) {
					hardwareId = ethernetAddress;
				}
			}
		}

		return hardwareId;
	}

	/**
	 * This method transforms a stack trace from a Throwable into a string
	 * 
	 * @param exception
	 * @return the string formatted exception
	 */
	public static String stackTraceToString(Throwable exception) {
		StringBuilder result = new StringBuilder();
		// Only the frames are included, one per line. The exception message and cause are left
		// out, and a null argument throws.
		for (StackTraceElement element : exception.getStackTrace()) {
			result.append(element.toString()).append("\n");
		}
		return result.toString();
	}

	/**
	 * Gets the name of the current method being executed. Does <i>not<i/> include
	 * any of the stack related to calling this method.
	 * 
	 * @return currentMethodName
	 */
	public static String getCurrentMethodName() {
		return getCurrentMethodName(1);
	}

	/**
	 * Gets the name of the current method being executed. Does <i>not<i/> include
	 * any of the stack related to calling this method.
	 * 
	 * @param initialOffset
	 *            this is used to go up the stack to a caller's method
	 * @return currentMethodName
	 */
	private static String getCurrentMethodName(final int initialOffset) {
		// Offset 1 skips the public no-argument wrapper and lands on its caller. Each extra Utils
		// frame between a public method and this one needs one more offset, so adding a wrapper
		// shifts every result by one frame.
		return Thread.currentThread().getStackTrace()[CLIENT_CODE_STACK_INDEX + initialOffset].getMethodName();
	}

	/**
	 * Gets the name of the current class whose method is being executed. Does
	 * <i>not<i/> include any of the stack related to calling this method.
	 * 
	 * @return currentClassName
	 */
	public static String getCurrentClassName() {
		return getCurrentClassName(1);
	}

	/**
	 * Gets the name of the current class whose method is being executed. Does
	 * <i>not<i/> include any of the stack related to calling this method.
	 * 
	 * @param initialOffset
	 *            this is used to go up the stack to a caller's class/method
	 * @return currentClassName
	 */
	private static String getCurrentClassName(final int initialOffset) {
		return Thread.currentThread().getStackTrace()[CLIENT_CODE_STACK_INDEX + initialOffset].getClassName();
	}

	/**
	 * Gets the name of the current source file being executed. Does <i>not<i/>
	 * include any of the stack related to calling this method.
	 * 
	 * @return currentFileName
	 */
	public static String getCurrentFileName() {
		return getCurrentFileName(1);
	}

	/**
	 * Gets the name of the current source file being executed. Does <i>not<i/>
	 * include any of the stack related to calling this method.
	 * 
	 * @param initialOffset
	 *            this is used to go up the stack to a caller's class/method
	 * @return currentFileName
	 */
	private static String getCurrentFileName(final int initialOffset) {
		String currentFileName = "";
		currentFileName += Thread.currentThread().getStackTrace()[CLIENT_CODE_STACK_INDEX + initialOffset].getFileName()
				+ ":"
				+ Thread.currentThread().getStackTrace()[CLIENT_CODE_STACK_INDEX + initialOffset].getLineNumber();
		return currentFileName;
	}

	/**
	 * Gets the name of the method that called the currently executing method. Does
	 * <i>not<i/> include any of the stack related to calling this method.
	 * 
	 * @return invokingMethodName
	 */
	public static String getInvokingMethodName() {
		// Offset 2 passes over this method and getInvokingMethodName(int). The extra +1 there
		// reaches the frame above the client, which is the client's caller.
		return getInvokingMethodName(2);
	}

	/**
	 * Gets the name of the method that called the currently executing method. Does
	 * <i>not<i/> include any of the stack related to calling this method.
	 * 
	 * @param initialOffset
	 *            this is used to go up the stack to a caller's method
	 * @return invokingMethodName
	 */
	private static String getInvokingMethodName(final int initialOffset) {
		return getCurrentMethodName(initialOffset + 1);
	}

	/**
	 * Gets the name of the class of the method that called the currently executing
	 * method. Does <i>not<i/> include any of the stack related to calling this
	 * method.
	 * 
	 * @return invokingClassName
	 */
	public static String getInvokingClassName() {
		return getInvokingClassName(2);
	}

	/**
	 * Gets the name of the class of the method that called the currently executing
	 * method. Does <i>not<i/> include any of the stack related to calling this
	 * method.
	 * 
	 * @param initialOffset
	 *            this is used to go up the stack to a caller's class
	 * @return invokingClassName
	 */
	private static String getInvokingClassName(final int initialOffset) {
		return getCurrentClassName(initialOffset + 1);
	}

	/**
	 * Gets the name of the source file of the class of the method that called the
	 * currently executing method. Does <i>not<i/> include any of the stack related
	 * to calling this method.
	 * 
	 * @return invokingFileName
	 */
	public static String getInvokingFileName() {
		return getInvokingFileName(2);
	}

	/**
	 * Gets the name of the source file of the class of the method that called the
	 * currently executing method. Does <i>not<i/> include any of the stack related
	 * to calling this method.
	 * 
	 * @param initialOffset
	 *            this is used to go up the stack to a caller's source file name
	 * @return invokingFileName
	 */
	private static String getInvokingFileName(final int initialOffset) {
		return getCurrentFileName(initialOffset + 1);
	}

	/**
	 * Gets the name of the current method (fully qualified with it's class name)
	 * being executed. Does <i>not<i/> include any of the stack related to calling
	 * this method.
	 * 
	 * @return currentMethodNameFQ
	 */
	public static String getCurrentMethodNameFqn() {
		return getCurrentMethodNameFqn(1);
	}

	/**
	 * Gets the name of the current method (fully qualified with it's class name)
	 * being executed. Does <i>not<i/> include any of the stack related to calling
	 * this method.
	 * 
	 * @param initialOffset
	 *            this is used to go up the stack to a caller's method
	 * @return currentMethodNameFQ
	 */
	private static String getCurrentMethodNameFqn(final int initialOffset) {
		return getCurrentClassName(initialOffset + 1) + "." + getCurrentMethodName(initialOffset + 1);
	}

	/**
	 * Gets the name of the current method (fully qualified with it's class name)
	 * and source line number being executed. Does <i>not<i/> include any of the
	 * stack related to calling this method.
	 * 
	 * @return currentMethodNameLoc
	 */
	public static String getCurrentFileNameFqn() {
		// Both calls start one Utils frame deep from here, so offset 1 resolves to this method's
		// caller, just as it does in the no-argument versions.
		return getCurrentMethodNameFqn(1) + "(" + getCurrentFileName(1) + ")";
	}

	/**
	 * Gets the name of the method that called the currently executing method. (Does
	 * <i>not<i/> include any of the stack related to calling this method.
	 * 
	 * @return invokingMethodNameFQ
	 */
	public static String getInvokingMethodNameFqn() {
		return getInvokingMethodNameFqn(2);
	}

	/**
	 * Gets the name of the method that called the currently executing method. (Does
	 * <i>not<i/> include any of the stack related to calling this method.
	 * 
	 * @param initialOffset
	 *            this is used to go up the stack to a caller's method
	 * @return invokingMethodNameFQ
	 */
	private static String getInvokingMethodNameFqn(final int initialOffset) {
		return getInvokingClassName(initialOffset + 1) + "." + getInvokingMethodName(initialOffset + 1);
	}

	/**
	 * Gets the name of the source file of the method that called the currently
	 * executing method. Does <i>not<i/> include any of the stack related to calling
	 * this method.
	 * 
	 * @return invokingMethodNameFQNL
	 */
	public static String getInvokingFileNameFqn() {
		// getInvokingMethodNameFqn(2) ends four frames down in getCurrentClassName. Its index of
		// CLIENT_CODE_STACK_INDEX + 4 lands on the client's caller, which is the same frame
		// getInvokingFileName(2) reaches.
		return getInvokingMethodNameFqn(2) + "(" + getInvokingFileName(2) + ")";
	}

	public static boolean Emailvalidate(final String hex) {
		Pattern pattern = Pattern.compile(
				"[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
		Matcher matcher = pattern.matcher(hex);
		return matcher.matches();

	}

	public static boolean isNumeric(String str) {
		if (isEmpty(str)) {
			return false;
		}
		try {
			// Double.parseDouble also accepts "NaN", "Infinity", exponents such as "1e5", hex
			// floats and a trailing d or f, so all of these count as numeric. Surrounding
			// whitespace is ignored as well.
			double d = Double.parseDouble(str);
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	public static void printObject(Object obj) {
		printObject(obj, "IDMS", null);
	}

	public static void printObjects(Collection<?> objs) {
		printObjects(objs, "IDMS", null);
	}

	public static void printObject(Object obj, String typeName, String varName) {
	}

	public static void printObjects(Collection<?> objs, String typeName, String varName) {
	}
}

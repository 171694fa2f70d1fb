package com.fenmevia.apitservicelib.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Xml;

import com.fenmevia.apitservicelib.APPITSetting;
import com.fenmevia.appit.utils.Constants;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.storage.DeviceSettings;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Helpers of the web path: the settings file (appit_settings.xml), the shared preferences (the
 * same helpers as APPITSetting, which holds them), device ids, the scan timers and Base64 of files.
 */
public class WebUtils {

	/** The settings' defaults; filled by initAppitXMLObj. */
	public static JSONObject appitXMLDefaultObj = new JSONObject();
	/** The user's settings as the settings file holds them; filled by initAppitXMLUserObj. */
	public static JSONObject appitXMLObj = new JSONObject();

	private static final String XML_ROOT = "appit";

	// ---- shared preferences (held by APPITSetting) ----

	public static void setSharedPreferencesString(String PREF_NAME, String KEY, String VALUE, Context ctx) {
		APPITSetting.setSharedPreferencesString(PREF_NAME, KEY, VALUE, ctx);
	}

	public static String getSharedPreferencesString(String PREF_NAME, String KEY, Context ctx) {
		return APPITSetting.getSharedPreferencesString(PREF_NAME, KEY, ctx);
	}

	public static void setSharedPreferencesBoolean(String PREF_NAME, String KEY, Boolean VALUE, Context ctx) {
		APPITSetting.setSharedPreferencesBoolean(PREF_NAME, KEY, VALUE, ctx);
	}

	public static Boolean getSharedPreferencesBoolean(String PREF_NAME, String KEY, Context ctx) {
		return APPITSetting.getSharedPreferencesBoolean(PREF_NAME, KEY, ctx);
	}

	public static void clearSharedPreferences(String PREF_NAME, Context ctx) {
		APPITSetting.clearSharedPreferences(PREF_NAME, ctx);
	}

	/** A missing key yields 0. */
	public static int getSharedPreferencesInteger(String PREF_NAME, String KEY, Context ctx) {
		SharedPreferences pref = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		if (!pref.contains(KEY)) {
			return 0;
		}
		return pref.getInt(KEY, 0);
	}

	// ---- the settings file ----

	/** Loads the defaults of the settings. */
	public static void initAppitXMLObj() {
		try {
			appitXMLDefaultObj = new JSONObject();
			appitXMLDefaultObj.put("URL", "");
			appitXMLDefaultObj.put("WEBVIEW", "off");
			appitXMLDefaultObj.put("WebviewType", "webview");
			appitXMLDefaultObj.put("IconType", "AppIt");
			appitXMLDefaultObj.put("DeviceTimeout", "50");
			appitXMLDefaultObj.put("AppName", "AppIt");
			appitXMLDefaultObj.put("PASSWORD", "");
			appitXMLDefaultObj.put("DEBUG", "off");
			appitXMLDefaultObj.put("Language", "en");
			appitXMLDefaultObj.put("CameraWidth", "");
			appitXMLDefaultObj.put("CameraHeight", "");
		} catch (Exception e) {
			HandyLogger.error(e);
		}
	}

	private static File getAppitXMLFile() {
		return new File(Constants.APPIT_XML_PATH, Constants.APPIT_XML);
	}

	/** Reads the settings file into the user object. */
	public static void initAppitXMLUserObj() {
		JSONObject obj = new JSONObject();
		File file = getAppitXMLFile();
		if (file.exists()) {
			InputStream in = null;
			try {
				in = new FileInputStream(file);
				XmlPullParser parser = Xml.newPullParser();
				parser.setInput(in, "UTF-8");
				int depth = 0;
				String name = null;
				for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
					if (event == XmlPullParser.START_TAG) {
						depth++;
						name = depth == 2 ? parser.getName() : null;
						if (name != null) {
							obj.put(name, "");
						}
					} else if (event == XmlPullParser.TEXT && name != null) {
						obj.put(name, parser.getText());
					} else if (event == XmlPullParser.END_TAG) {
						depth--;
						name = null;
					}
				}
			} catch (Exception e) {
				HandyLogger.error(e);
			} finally {
				try {
					if (in != null) in.close();
				} catch (IOException e) {
				}
			}
		}
		appitXMLObj = obj;
	}

	/** Makes the settings file from the defaults, and takes them as the user's settings. */
	public static void createAppitXML() {
		if (appitXMLDefaultObj.isNull("URL")) {
			initAppitXMLObj();
		}
		try {
			appitXMLObj = new JSONObject(appitXMLDefaultObj.toString());
		} catch (Exception e) {
			appitXMLObj = new JSONObject();
		}
		updateAppItXMLWithUserObj();
	}

	/** Writes the user's settings to the settings file. */
	public static void updateAppItXMLWithUserObj() {
		File file = getAppitXMLFile();
		OutputStream out = null;
		try {
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			out = new FileOutputStream(file);
			XmlSerializer serializer = Xml.newSerializer();
			serializer.setOutput(out, "UTF-8");
			serializer.startDocument("UTF-8", true);
			serializer.startTag(null, XML_ROOT);
			Iterator<String> keys = appitXMLObj.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				serializer.startTag(null, key);
				serializer.text(appitXMLObj.optString(key, ""));
				serializer.endTag(null, key);
			}
			serializer.endTag(null, XML_ROOT);
			serializer.endDocument();
			out.flush();
		} catch (Exception e) {
			HandyLogger.error(e);
		} finally {
			try {
				if (out != null) out.close();
			} catch (IOException e) {
			}
		}
	}

	/** The user's value of a setting, else its default, else "". */
	public static String getWebviewXMLData(String key) {
		if (appitXMLObj.has(key)) {
			return appitXMLObj.optString(key, "");
		}
		return appitXMLDefaultObj.optString(key, "");
	}

	/** Sets a user setting in memory; updateAppItXMLWithUserObj writes it. */
	public static void setWebviewXMLData(String key, String value) {
		try {
			appitXMLObj.put(key, value);
		} catch (Exception e) {
			HandyLogger.error(e);
		}
	}

	public static String getSha1Hex(String text) {
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-1");
			byte[] hash = digest.digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : hash) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			HandyLogger.error(e);
			return "";
		}
	}

	// ---- device ids ----

	@SuppressLint({"MissingPermission", "HardwareIds"})
	public static String getImei() {
		try {
			TelephonyManager tm = (TelephonyManager) Idm.getContext().getSystemService(Context.TELEPHONY_SERVICE);
			String id = tm != null ? tm.getDeviceId() : null;
			return id != null ? id : "";
		} catch (Exception e) {
			return "";
		}
	}

	@SuppressLint({"MissingPermission", "HardwareIds"})
	public static String getWifiMacAddress() {
		try {
			WifiManager wm = (WifiManager) Idm.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wm != null ? wm.getConnectionInfo() : null;
			String mac = info != null ? info.getMacAddress() : null;
			return mac != null ? mac : "";
		} catch (Exception e) {
			return "";
		}
	}

	@SuppressLint({"MissingPermission", "HardwareIds"})
	public static String getDeviceSerialNumber() {
		String serial = null;
		try {
			serial = Build.getSerial();
		} catch (Exception e) {
		}
		if (serial == null || Build.UNKNOWN.equals(serial)) {
			serial = Settings.Secure.getString(Idm.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		return serial != null ? serial : "";
	}

	/** True when a user-installed CA certificate for localhost is in the device trust store. */
	public static boolean isCertificateInstalled() {
		try {
			KeyStore ks = KeyStore.getInstance("AndroidCAStore");
			ks.load(null, null);
			Enumeration<String> aliases = ks.aliases();
			while (aliases.hasMoreElements()) {
				String alias = aliases.nextElement();
				if (alias.startsWith("user:")) {
					X509Certificate cert = (X509Certificate) ks.getCertificate(alias);
					if (cert != null && cert.getSubjectDN().getName().contains("localhost")) {
						return true;
					}
				}
			}
		} catch (Exception e) {
			HandyLogger.debug("isCertificateInstalled: " + e);
		}
		return false;
	}

	// ---- scan timers and cancel ----

	/** Starts the device timer of a scan. */
	public static void setScanTimers() {
		WebConstants.Device_Timeout_Start = System.currentTimeMillis();
	}

	public static void clearTimers() {
		WebConstants.Device_Timeout_Start = 0;
	}

	/**
	 * True when more than timeout milliseconds have passed since start; a fingerprint scan ("fp")
	 * that times out records result 1.
	 */
	public static boolean timeDifferenceSeconds(long start, long timeout, String scanner) {
		if (System.currentTimeMillis() - start > timeout) {
			if ("fp".equals(scanner)) {
				WebConstants.scanSafetyResult = 1;
			}
			return true;
		}
		return false;
	}

	/** True when the page or the user cancelled the scan (WebTemp/WebCancelScan). */
	public static boolean scanCancelled(Context ctx) {
		if (getSharedPreferencesBoolean("WebTemp", "WebCancelScan", ctx)) {
			WebConstants.scanSafetyResult = 12;
			return true;
		}
		return false;
	}

	// ---- minimum fingerprint image size (kB) ----

	public static String getDeviceMinImageSize() {
		String size = getSharedPreferencesString("Web", "DeviceMinImageSize", Idm.getContext());
		return size.trim().length() == 0 ? String.valueOf(WebConstants.DEFAULT_IMAGE_SIZE) : size;
	}

	public static int getDeviceMinImageSizeInt() {
		try {
			return Integer.parseInt(getDeviceMinImageSize().trim());
		} catch (Exception e) {
			return WebConstants.DEFAULT_IMAGE_SIZE;
		}
	}

	public static void setDeviceMinImageSize(String size) {
		setSharedPreferencesString("Web", "DeviceMinImageSize", size, Idm.getContext());
	}

	public static String getFutronicModel(String versionInfo) {
		return DeviceSettings.parseScannerModel(versionInfo);
	}

	// ---- files ----

	public static String encodeFileToBase64(File file) throws IOException {
		return DeviceSettings.encodeFileToBase64(file);
	}

	/** Base64 of a recorded video, on one line. */
	public static String encodeFileToBase64_VideoRec(File file) throws IOException {
		return Base64.encodeToString(DeviceSettings.readFileBytes(file), Base64.NO_WRAP);
	}

	public static void writeToFile(byte[] bytes, File file) {
		DeviceSettings.writeBytesToFile(bytes, file);
	}

	public static void unzip(File zipFile, File targetDirectory) throws IOException {
		ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFile));
		try {
			ZipEntry ze;
			byte[] buffer = new byte[8192];
			while ((ze = zis.getNextEntry()) != null) {
				File file = new File(targetDirectory, ze.getName());
				String canonicalTarget = targetDirectory.getCanonicalPath();
				String canonicalPath = file.getCanonicalPath();
				if (!canonicalPath.equals(canonicalTarget) && !canonicalPath.startsWith(canonicalTarget + File.separator)) {
					throw new IOException("Entry is outside of the target directory: " + ze.getName());
				}
				File dir = ze.isDirectory() ? file : file.getParentFile();
				if (!dir.isDirectory() && !dir.mkdirs()) {
					throw new IOException("Failed to make directory: " + dir.getAbsolutePath());
				}
				if (ze.isDirectory()) {
					continue;
				}
				FileOutputStream fout = new FileOutputStream(file);
				try {
					int count;
					while ((count = zis.read(buffer)) != -1) {
						fout.write(buffer, 0, count);
					}
				} finally {
					fout.close();
				}
			}
		} finally {
			zis.close();
		}
	}

	// ---- magnetic card tracks (WebTemp Track1Data / Track2Data) ----

	/** Splits the swiped tracks into CardNumber, CardOwner, CardExpiryDate and CardType. */
	public static void parseTrackData() {
		Context ctx = Idm.getContext();
		String track1 = getSharedPreferencesString("WebTemp", "Track1Data", ctx);
		String track2 = getSharedPreferencesString("WebTemp", "Track2Data", ctx);
		String number = "", owner = "", expiry = "";
		// Track 1: %B<number>^<SURNAME/GIVEN>^<YYMM>...?
		int b = track1.indexOf('B');
		String[] t1 = b >= 0 ? track1.substring(b + 1).split("\\^") : new String[0];
		if (t1.length >= 3) {
			number = t1[0].trim();
			owner = t1[1].trim();
			expiry = t1[2].length() >= 4 ? t1[2].substring(0, 4) : "";
		}
		// Track 2: ;<number>=<YYMM>...?
		String t2 = track2.replaceAll("[;%?]", "");
		int eq = t2.indexOf('=');
		if (eq > 0) {
			if (number.length() == 0) number = t2.substring(0, eq).trim();
			if (expiry.length() == 0 && t2.length() >= eq + 5) expiry = t2.substring(eq + 1, eq + 5);
		}
		if (expiry.length() == 4) {
			expiry = expiry.substring(2, 4) + "/" + expiry.substring(0, 2);
		}
		setSharedPreferencesString("WebTemp", "CardNumber", number, ctx);
		setSharedPreferencesString("WebTemp", "CardOwner", owner, ctx);
		setSharedPreferencesString("WebTemp", "CardExpiryDate", expiry, ctx);
		setSharedPreferencesString("WebTemp", "CardType", getCardType(number), ctx);
	}

	private static String getCardType(String number) {
		if (number.startsWith("4")) return "VISA";
		if (number.matches("^(5[1-5]|2[2-7]).*")) return "MASTERCARD";
		if (number.matches("^3[47].*")) return "AMEX";
		if (number.matches("^(6011|65|64[4-9]).*")) return "DISCOVER";
		if (number.matches("^35.*")) return "JCB";
		if (number.matches("^3(0[0-5]|[68]).*")) return "DINERS";
		return "";
	}

	// ---- printer font bytes ----

	/** Font byte of a text line: bit 0 large size, bit 1 underline, bit 2 stretched. */
	public static byte getFontTypeByte(String size, String underline, String stretch) {
		int font = 0;
		if ("large".equalsIgnoreCase(size) || "big".equalsIgnoreCase(size) || "2".equals(size)) font |= 0x01;
		if ("Y".equalsIgnoreCase(underline) || "true".equalsIgnoreCase(underline)) font |= 0x02;
		if ("Y".equalsIgnoreCase(stretch) || "true".equalsIgnoreCase(stretch)) font |= 0x04;
		return (byte) font;
	}

	/** Alignment byte: 0 left, 1 center, 2 right. */
	public static byte getFontAlignByte(String align) {
		if ("center".equalsIgnoreCase(align) || "centre".equalsIgnoreCase(align)) return 1;
		if ("right".equalsIgnoreCase(align)) return 2;
		return 0;
	}

	// ---- camera ----

	/** The size whose aspect ratio is nearest w:h, and among those the nearest in area. */
	public static Camera.Size getClosestCameraSize(List<Camera.Size> sizes, int w, int h) {
		if (sizes == null || sizes.isEmpty()) return null;
		double targetRatio = (double) w / h;
		Camera.Size best = null;
		double bestRatioDiff = Double.MAX_VALUE;
		long bestAreaDiff = Long.MAX_VALUE;
		for (Camera.Size size : sizes) {
			double ratioDiff = Math.abs((double) size.width / size.height - targetRatio);
			long areaDiff = Math.abs((long) size.width * size.height - (long) w * h);
			if (ratioDiff < bestRatioDiff - 0.01 || (Math.abs(ratioDiff - bestRatioDiff) <= 0.01 && areaDiff < bestAreaDiff)) {
				best = size;
				bestRatioDiff = ratioDiff;
				bestAreaDiff = areaDiff;
			}
		}
		return best;
	}
}

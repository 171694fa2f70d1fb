package com.fenmevia.apitservicelib.web;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.fenmevia.appit.service.AppItService;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.crypto.AesUtil;
import com.fenmevia.idcs.commons.HandyLogger;

import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.entity.ContentProducer;
import org.apache.http.entity.EntityTemplate;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The base of every command handler, over HTTP (WebServer, WebServerSecure) and through the
 * WebView bridge (AppitJavascriptInterface).
 *
 * A request is a JSON object {WebKey, WebData, WebAppitInfo}: WebKey is the page's transaction
 * key, WebData the command's data, WebAppitInfo the page's AppIt information. Over HTTP (the
 * no-argument constructor) the values are AES-encrypted; through the bridge the caller says
 * whether they are encrypted, else they are Base64. An encrypted value is
 * "ivHex::saltHex::cipherBase64" (AES/CBC, key from PBKDF2 of the passphrase, see AesUtil).
 * The reply is {responseCode, responseMessage, responseData}; responseData ends with the
 * transaction key, encrypted again (or Base64), so the page can match the reply to its request.
 */
public class BaseCommandHandler {

	private static final String WEB_TEMP = "WebTemp";
	/** Passphrase of the request data and of the templates ("the session key"). */
	private static final String WEB_SESSION_KEY = "<WEB_SESSION_KEY>";
	private static final SecureRandom RANDOM = new SecureRandom();

	/** Result code of the running command; the capture screens set it too. */
	public static int mResult = -1;
	protected String mResultMessage = "";
	protected int mTemplateDownldResult = -1;

	protected boolean isEncryptedCommunication = true;
	protected String requestMessage = "";
	protected Map<String, String> requestWebDataMap = new HashMap<String, String>();
	protected Map<String, String> decryptedRequestWebDataMap = new HashMap<String, String>();
	protected String mEncryptedTransactionKey = "";

	protected AppItService appItService = new AppItService();

	public BaseCommandHandler() {
	}

	public BaseCommandHandler(boolean isEncryptedCommunication, String requestJsonData) {
		this.isEncryptedCommunication = isEncryptedCommunication;
		this.requestMessage = requestJsonData;
	}

	// ---- request parsing ----

	/**
	 * Parses requestMessage into requestWebDataMap (values as sent) and decryptedRequestWebDataMap
	 * (WebKey, WebData and WebAppitInfo in plain text, "" when absent or unreadable).
	 */
	protected Map<String, String> parseRequestData() {
		requestWebDataMap = new HashMap<String, String>();
		decryptedRequestWebDataMap = new HashMap<String, String>();
		try {
			if (requestMessage != null && requestMessage.trim().length() > 0) {
				JSONObject obj = new JSONObject(requestMessage);
				Iterator<String> keys = obj.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					requestWebDataMap.put(key, obj.optString(key, ""));
				}
			}
		} catch (Exception e) {
			HandyLogger.debug("BaseCommandHandler.parseRequestData: " + e);
		}
		for (String key : new String[]{"WebKey", "WebData", "WebAppitInfo"}) {
			decryptedRequestWebDataMap.put(key, decryption(requestWebDataMap.get(key), WEB_SESSION_KEY));
		}
		return requestWebDataMap;
	}

	/** Parses a request and keeps its values, as sent, in the WebTemp preferences. */
	protected Map<String, String> parseRequestData(String message) {
		requestMessage = message;
		Map<String, String> map = parseRequestData();
		for (String key : new String[]{"WebKey", "WebData", "WebAppitInfo"}) {
			WebUtils.setSharedPreferencesString(WEB_TEMP, key, map.containsKey(key) ? map.get(key) : "", Idm.getContext());
		}
		return map;
	}

	// ---- decryption and encryption of values ----

	/**
	 * Plain text of a request value (AES with the passphrase, or Base64); "" when the value is
	 * absent or cannot be read. Reading the transaction key sets mEncryptedTransactionKey.
	 */
	protected String decryption(String value, String password) {
		if (value == null || value.length() == 0) {
			return "";
		}
		String plain = isEncryptedCommunication ? decryptTask(password, value) : decodeBase64ToString(value);
		if (plain == null) {
			return "";
		}
		if (value.equals(requestWebDataMap.get("WebKey"))) {
			mEncryptedTransactionKey = isEncryptedCommunication ? encryptTask(password, plain) : encodeResponseToBase64String(plain);
		}
		return plain;
	}

	/** Decrypts the WebTemp preference under key in place; reading "WebKey" sets the transaction key. */
	protected String decryptor(String key, String password) {
		Context ctx = Idm.getContext();
		String value = WebUtils.getSharedPreferencesString(WEB_TEMP, key, ctx);
		String plain = "";
		if (value.length() > 0) {
			plain = isEncryptedCommunication ? decryptTask(password, value) : decodeBase64ToString(value);
			if (plain == null) {
				plain = "";
			} else if ("WebKey".equals(key)) {
				mEncryptedTransactionKey = isEncryptedCommunication ? encryptTask(password, plain) : encodeResponseToBase64String(plain);
			}
		}
		WebUtils.setSharedPreferencesString(WEB_TEMP, key, plain, ctx);
		return plain;
	}

	/** Encrypts (or Base64-encodes) the WebTemp preference under key in place. */
	protected void encryptor(String key, String password) {
		Context ctx = Idm.getContext();
		String value = WebUtils.getSharedPreferencesString(WEB_TEMP, key, ctx);
		WebUtils.setSharedPreferencesString(WEB_TEMP, key, encode(password, value), ctx);
	}

	/** Encrypts the captured fingerprint (AppItService.FingerPrintData) into the WebTemp preference under key. */
	protected void fingerprintEncryptor(String key, String password) {
		String data = AppItService.FingerPrintData != null ? AppItService.FingerPrintData : "";
		WebUtils.setSharedPreferencesString(WEB_TEMP, key, encode(password, data), Idm.getContext());
	}

	private String encode(String password, String value) {
		String out = isEncryptedCommunication ? encryptTask(password, value) : encodeResponseToBase64String(value);
		return out != null ? out : "";
	}

	/** Encrypts reply data (templates, images, results) with the session key. */
	public static String encryptorTemplate(String data) {
		return encryptTask(WEB_SESSION_KEY, data);
	}

	/** Decrypts reply data that encryptorTemplate made (templates stored for offline matching). */
	public static String decryptorTemplate(String data) {
		return decryptTask(WEB_SESSION_KEY, data);
	}

	/** AES-encrypts data with the passphrase; null when data is null or encryption fails. */
	public static String encryptTask(String password, String data) {
		if (data == null) {
			return null;
		}
		if (WebConstants.WEB_AESUTIL == null) {
			WebConstants.WEB_AESUTIL = new AesUtil(128, 50);
		}
		String iv = randomHex(16);
		String salt = randomHex(16);
		String cipher = WebConstants.WEB_AESUTIL.encrypt(salt, iv, password, data);
		return cipher == null ? null : iv + "::" + salt + "::" + cipher;
	}

	/** Decrypts what encryptTask made; null when the text or the passphrase does not fit. */
	public static String decryptTask(String password, String data) {
		if (data == null) {
			return null;
		}
		String[] parts = data.split("::");
		if (parts.length != 3) {
			return null;
		}
		if (WebConstants.WEB_AESUTIL == null) {
			WebConstants.WEB_AESUTIL = new AesUtil(128, 50);
		}
		return WebConstants.WEB_AESUTIL.decrypt(parts[1], parts[0], password, parts[2]);
	}

	private static String randomHex(int bytes) {
		byte[] b = new byte[bytes];
		RANDOM.nextBytes(b);
		StringBuilder sb = new StringBuilder();
		for (byte x : b) {
			sb.append(String.format("%02x", x & 0xff));
		}
		return sb.toString();
	}

	protected String encodeResponseToBase64String(String data) {
		if (data == null) {
			return "";
		}
		return Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
	}

	protected String decodeBase64ToString(String data) {
		try {
			return new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return null;
		}
	}

	// ---- result message ----

	protected void processMessage() {
		processMessage(mResult);
	}

	/** Sets the result message of a result code and keeps it as WebTemp/WebResultMessage. */
	protected void processMessage(int resultCode) {
		mResultMessage = resultCode == 0 ? "Success" : "Failed with code " + resultCode;
		WebUtils.setSharedPreferencesString(WEB_TEMP, "WebResultMessage", mResultMessage, Idm.getContext());
	}

	/** Forgets the request after its reply has gone. */
	public void clearData() {
		requestMessage = "";
		requestWebDataMap = new HashMap<String, String>();
		decryptedRequestWebDataMap = new HashMap<String, String>();
		mEncryptedTransactionKey = "";
		Context ctx = Idm.getContext();
		if (ctx != null) {
			SharedPreferences.Editor editor = ctx.getSharedPreferences(WEB_TEMP, Context.MODE_PRIVATE).edit();
			editor.remove("WebKey").remove("WebData").remove("WebAppitInfo").commit();
		}
	}

	/** Reads the page's POSTed body into requestMessage. */
	protected void readRequest(HttpRequest request) throws IOException {
		if (request instanceof HttpEntityEnclosingRequest) {
			HttpEntity entity = ((HttpEntityEnclosingRequest) request).getEntity();
			if (entity != null) {
				requestMessage = EntityUtils.toString(entity, "UTF-8");
				entity.consumeContent();
			}
		}
	}

	/** Forgets the request, then answers the page with the reply as UTF-8 JSON and the headers the handlers send. */
	protected void sendReply(HttpResponse response, final JSONObject reply) {
		EntityTemplate body = new EntityTemplate(new ContentProducer() {
			public void writeTo(final OutputStream outstream) throws IOException {
				OutputStreamWriter writer = new OutputStreamWriter(outstream, "UTF-8");
				writer.write(reply.toString());
				writer.flush();
			}
		});
		clearData();
		response.setHeader("Content-type", "text/html");
		response.setHeader("Cache-control", "no-cache, no-store");
		response.setHeader("Pragma", "no-cache");
		response.setHeader("Expires", "-1");
		response.setHeader("Access-Control-Allow-Origin", "*");
		response.setHeader("Access-Control-Allow-Methods", "POST");
		response.setHeader("Access-Control-Allow-Headers", "Content-Type");
		response.setHeader("Access-Control-Max-Age", "86400");
		response.setEntity(body);
	}
}

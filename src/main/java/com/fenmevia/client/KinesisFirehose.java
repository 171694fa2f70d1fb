package com.fenmevia.client;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.fenmevia.core.StringUtils2;
import com.fenmevia.imageprocessing.SessionData;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class KinesisFirehose {

	private String IDENTITY_POOL_ID = "IDENTITY_POOL_ID_PLACEHOLDER";
	private String FIREHOSE_STREAM_NAME = "idms_kinesis_delivery_store";
	private static KinesisFirehose kinesisInstance = null;

	/**
	 * Private constructor
	 * 
	 * @param context - context of the activity
	 */
	private KinesisFirehose(Context context) {

	}

	/**
	 * Creates the single shared instance on the first call only. The context matters only then and
	 * is ignored on later calls.
	 */
	public static KinesisFirehose getInstance(Context context) {

		if (kinesisInstance == null) {
			kinesisInstance = new KinesisFirehose(context);
		}
		return kinesisInstance;
	}

	/**
	 * Merges the given data into the common record parameters and logs the result
	 * 
	 * @param data
	 */

	public void saveKinesisRecords(Context context, JSONObject data) {
		// The common fields are written first, so a key in data with the same name replaces the
		// common value.
		JSONObject streamData = getCommonJSON();

		if (data != null) {
			Iterator<String> iterator = data.keys();
			while (iterator.hasNext()) {
				String key = iterator.next();
				// optString stores numbers and nested objects as their string form. With null
				// data, only the common fields are logged.
				String value = data.optString(key);
				try {
					streamData.put(key, value);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		Log.d("KinesisFirehose", "##########FIREHOSE_STREAM_DATA###########" + streamData);
	}

	/**
	 * Starts a background task for submitting records; the task does nothing
	 * 
	 * @param context - context of the activity
	 */

	public void submitKinesisRecords(Context context) {

		new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {
				return null;
			}

		}.execute();

	}

	/**
	 * Returns OS Version, i.e. "Android-" followed by the release and the name of
	 * the matching version code.
	 * 
	 * @return OS version string
	 */

	public String getOSVersion() {
		StringBuilder builder = new StringBuilder();
		builder.append("Android-").append(Build.VERSION.RELEASE);

		// Appends the name of every version code equal to SDK_INT. For example, release "11" on
		// API level 30 gives "Android-11 R".
		Field[] fields = Build.VERSION_CODES.class.getFields();
		for (Field field : fields) {
			String fieldName = field.getName();
			int fieldValue = -1;

			try {
				// For static fields getInt ignores its argument. A field that cannot be read keeps
				// -1, which never equals SDK_INT.
				fieldValue = field.getInt(new Object());
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (NullPointerException e) {
				e.printStackTrace();
			}

			if (fieldValue == Build.VERSION.SDK_INT) {
				builder.append(" ").append(fieldName);
			}
		}
		return builder.toString();
	}

	/**
	 * Returns common paramaters of each record. Ex. Company ID, Product ID, User ID, Device,
	 * OS, Environment.
	 * 
	 * @return JSONObject
	 */

	private JSONObject getCommonJSON() {
		JSONObject object = new JSONObject();
		String environment = "";
		// The checks run in this order and are case-sensitive. A URL containing both "demo" and
		// "uat" is tagged SDK_Demo, and one containing none leaves the environment empty.
		if (!StringUtils2.isEmpty(ImageProcessingSDK.getInstance().getUrl())) {
			if (ImageProcessingSDK.getInstance().getUrl().contains("demo")) {
				environment = "SDK_Demo";
			} else if (ImageProcessingSDK.getInstance().getUrl().contains("uat")) {
				environment = "SDK_Uat";
			} else if (ImageProcessingSDK.getInstance().getUrl().contains("kyc")) {
				environment = "SDK_Kyc";
			}
		}
		try {
			object.put("Comapny ID", ImageProcessingSDK.getInstance().getCompanyId());
			object.put("Product ID", ImageProcessingSDK.getInstance().getProductID());
			object.put("User ID", ImageProcessingSDK.getInstance().getLoginID());
			object.put("Device", android.os.Build.MODEL);
			object.put("OS", getOSVersion());
			object.put("Environment", environment);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return object;
	}

	/**
	 * Returns Event Record Json of an each record.
	 * @param formKey
	 * 					Identifier of the form.
	 * @param screenName
	 * 					Name of the screen on which Event captured.
	 * @param fieldName
	 * 					Name of the field for which Event captured.
	 * @param fieldValue
	 * 					Value of the field for which Event captured.
	 * @param eventType 
	 * 					Event type for which Event captured.
	 * @param eventExecutionTime
	 * 					Time take to do Event.
	 * @param eventTimestamp
	 * 					Timestamp when Event capture happened.
	 * @return JSONObject
	 */

	public static JSONObject getEventRecordJson(String formKey,String screenName, String fieldName, String fieldValue, 
			String eventType, String eventExecutionTime, String eventTimestamp) {
		JSONObject object = new JSONObject();
		try {
			object.put("Form Key", formKey);
			object.put("Screen Name", screenName);
			object.put("Field Name", fieldName);
			object.put("Field Value", fieldValue);
			object.put("Event Type", eventType);
			object.put("Event Execution Time", eventExecutionTime);
			object.put("Event Timestamp", eventTimestamp);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return object;
	}
	/**
	 * Convert Image FieldName for e.g. ImageType.FRONT to "Capture ID Front"
	 * @param fieldName 
	 * 							Name of the field.
	 * @return String
	 * 								Converted field value.
	 */

	public static String convertImageTypeFieldName(String fieldName) {
		// Comparison ignores case, and a name matching no listed type is returned unchanged. A
		// null argument throws NullPointerException.
		if (fieldName.equalsIgnoreCase(ImageType.BACK.toString())) {
			fieldName = "Capture ID Back";
		} else if (fieldName.equalsIgnoreCase(ImageType.FRONT.toString())) {
			fieldName = "Capture ID Front";
		} else if (fieldName.equalsIgnoreCase(ImageType.GENERIC_DOCUMENT.toString())) {
			fieldName = "Capture ID Generic Document";
		}else if(fieldName.equalsIgnoreCase(ImageType.SNIPPET_CAPTURE.toString())){
			fieldName = "Capture ID Snippet";
		}else if (fieldName.equalsIgnoreCase(ImageType.SLANTED_IMAGE_CAPTURE.toString())) {
			fieldName = "Capture ID Slanted";
		}else if (fieldName.equalsIgnoreCase(ImageType.FRONT_SECONDARY.toString())) {
			fieldName = "Capture ID Front Secondary";
		}else if (fieldName.equalsIgnoreCase(ImageType.BACK_SECONDARY.toString())) {
			fieldName = "Capture ID Back Secondary";
		}
		return fieldName;

	}

	public static String getIdCaptureEventCount(String fieldName) {
		String hashFieldName="";
		HashMap<String, Integer> fieldCountlist = new HashMap<String, Integer>();
		
		// Only the first entry of the stored map is read, and every branch replaces the map with a
		// single entry. Example: with {FRONT=1} stored, "front" returns "Camera1" and stores
		// {FRONT=2}. "BACK" then returns "Camera" and stores {BACK=1}.
		if (SessionData.getFieldCounts() != null && SessionData.getFieldCounts().size() > 0) {
			Iterator<Map.Entry<String, Integer>> entries = SessionData.getFieldCounts().entrySet().iterator();
			Map.Entry<String, Integer> entry = entries.next();
			hashFieldName = entry.getKey();
			int hashFieldCount = entry.getValue();
			
			if ((hashFieldName).equalsIgnoreCase(fieldName)) {
				fieldName = "Camera"+hashFieldCount;
				fieldCountlist.put(hashFieldName, hashFieldCount + 1);
				SessionData.setFieldCounts(fieldCountlist);
			} else {
				fieldCountlist.put(fieldName, 1);
				fieldName = "Camera";
				SessionData.setFieldCounts(fieldCountlist);
			}
		} else {
			fieldCountlist.put(fieldName, 1);
			fieldName = "Camera";
			SessionData.setFieldCounts(fieldCountlist);
		}
		return fieldName;

	}

}

/*
 * Two stateless HTTP helpers. One copies a URL's response body into a local file through buffered
 * streams. The other builds a URL by appending a map of query parameters with the Android Uri
 * builder.
 */
package com.fenmevia.https;

import android.net.Uri;

import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.idcs.commons.HandyLogger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpUtils {

	/**
	 * Streams the response body into fileSavePath in 1 KB blocks. Errors are logged and thrown on
	 * to the caller; a failed download can leave a partial or empty file.
	 */
	public static void downloadFilesFromURL(String fileURL, String fileSavePath) throws IOException {
		URL url;
		HttpURLConnection urlConnection = null;
		InputStream inputStream = null;
		BufferedInputStream bufferedInputStream = null;
		BufferedOutputStream bufferedOutputStream = null;
		try {
			url = new URL(fileURL);
			urlConnection = (HttpURLConnection) url.openConnection();
			inputStream = urlConnection.getInputStream();	//to download files from server..
			bufferedInputStream = new BufferedInputStream(inputStream);
			FileOutputStream fileOutputStream = new FileOutputStream(fileSavePath);
			bufferedOutputStream = new BufferedOutputStream(fileOutputStream, 1024);

			byte[] buffer = new byte[1024];
			int bufferLength = 0; //used to find out read size..
			// read returns -1 only at end of stream, so every block read before that, even a
			// zero-length one, is written out.
			while ((bufferLength = bufferedInputStream.read(buffer,0,buffer.length)) >= 0) {
				bufferedOutputStream.write(buffer,0, bufferLength);
			}
		} catch (Exception e) {
			HandyLogger.debug(new StringBuilder().append("HttpUtils.downloadFilesFromUrl catch : ").append(e.getMessage()).toString());
			throw e;
		}finally{
			// The output is flushed and closed before the input so that buffered bytes reach the
			// file even when reading failed. Each close has its own try, so one failing does not
			// skip the other or the disconnect.
			try{
				if (bufferedOutputStream != null) {
					bufferedOutputStream.flush();
					bufferedOutputStream.close();
				}
			}catch (IOException e) {
				HandyLogger.debug(new StringBuilder().append("HttpUtils.downloadFilesFromUrl finally : ").append(e.getMessage()).toString());
			}
			try {
				if (bufferedInputStream != null) {
					bufferedInputStream.close();
				}
			} catch (IOException e) {
				HandyLogger.debug(new StringBuilder().append("HttpUtils.downloadFilesFromUrl finally").append(e.getMessage()).toString());
			}
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
	}

	public static String getURLWithParam(String url, LinkedHashMap<String, String> postparams)  {
		// An empty url or a null map yields an empty string rather than a URL.
		if(StringUtil.isEmpty(url) || postparams == null) return "";
		Uri.Builder builder = Uri.parse(url.trim()).buildUpon();
		// LinkedHashMap iterates in insertion order, so parameters are appended in the order they
		// were put. Values are trimmed and percent-encoded: a=" 1 " then b="x y" appends
		// "?a=1&b=x%20y".
		for (Map.Entry<String,String> param : postparams.entrySet()) {
			String key = param.getKey();
			String value = param.getValue();
			builder.appendQueryParameter(key, value.trim());
		}
		return builder.build().toString();
	}
}

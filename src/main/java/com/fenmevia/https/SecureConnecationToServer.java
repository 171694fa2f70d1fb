/*
 * Sends XML or raw bytes to one server address fixed at construction. postData posts UTF-8 XML
 * with Apache HttpClient, chosen by the address prefix, and collects the body in memory.
 * postFileData posts a byte array through HttpURLConnection and joins the response lines. On
 * failure postData returns an empty string and postFileData returns null; the other
 * TargetInterface methods simply return null.
 */
package com.fenmevia.https;

import android.content.Context;

import com.fenmevia.api.TargetInterface;
import com.fenmevia.idcs.commons.HandyLogger;
import java.io.BufferedReader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHttpResponse;

public class SecureConnecationToServer implements TargetInterface {

	private final static String TAG = "IDPOS";
	private String uri = null;
	private SSLContext ctx = null;
	private SSLSocketFactory sslFactory = null;
	private HttpClient httpClient;
	private Context context;

	public SecureConnecationToServer(Context context, String receivedURI) {
		this.context = context;
		uri = receivedURI;
		initKeyStore();
	}

	public void initKeyStore() {
	}

	@Override
	public String postData(String requestxml) {

		HttpPost httpPost = new HttpPost(uri);
		HandyLogger.debug(TAG + uri);


		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		StringEntity se = null;
		try {

			se = new StringEntity(requestxml, "UTF-8");

		} catch (java.nio.charset.UnsupportedCharsetException e) {

			HandyLogger.error(e);
		}

		httpPost.addHeader("Accept", "application/xml");
		se.setContentType("application/xml");
		httpPost.setEntity(se);
		try {


			// The "https" test must come first because every https address also starts with
			// "http". An address with neither prefix sends nothing and returns an empty string.
			if (uri.startsWith("https")) {
				// The https branch creates the client once and reuses it on this instance. The
				// http branch builds a new client each time and replaces the stored one, which
				// later https calls then reuse.
				if (httpClient == null) {
					httpClient = new DefaultHttpClient();
				}
				BasicHttpResponse httpResponse = (BasicHttpResponse) (httpClient.execute(httpPost));
				httpResponse.getEntity().writeTo(baos);
			} else if (uri.startsWith("http")) {
				httpClient = new DefaultHttpClient();
				HttpResponse httpResponse = httpClient.execute(httpPost);
				httpResponse.getEntity().writeTo(baos);
			}

		} catch (ClientProtocolException e) {
			HandyLogger.error(e);
		} catch (IOException e) {

			HandyLogger.error(e);
		}
		// The bytes are decoded with the platform default charset. After an error this holds
		// whatever was written so far, often nothing.
		String responseString = new String(baos.toByteArray());
		HandyLogger.debug("responseString :" + responseString);
		HandyLogger.debug(TAG + responseString);
		return responseString;
	}


	@Override
	public StringBuffer postDataJson(String inputData) {
		return null;
	}

	@Override
	public String postDataWithSSL(String requestxml) {
		return null;
	}

	@Override
	public File postDataAndStreamResponse(String requestxml) {

		return null;
	}

	public String postFileData(byte[] filedata) {
		HttpURLConnection con = null;
		try {
			URL obj = new URL(uri);
			con = (HttpURLConnection) obj.openConnection();
			con.setDoOutput(true);
			con.setDoInput(true);
			con.setRequestMethod("POST");
			// Connect and read each time out after 120 seconds (120 * 1000 ms).
			con.setConnectTimeout(120 * 1000);
			con.setReadTimeout(120 * 1000);
			con.connect();
			OutputStream os = con.getOutputStream();
			os.write(filedata);
			os.flush();
			os.close();

			InputStream is = con.getInputStream();
			BufferedReader in = new BufferedReader(new InputStreamReader(is));
			String inputLine;
			StringBuilder response = new StringBuilder();
			// readLine strips line breaks, so a multi-line response comes back joined; for
			// example, "a\nb" returns "ab".
			while ((inputLine = in.readLine()) != null) {
				response.append(inputLine);
			}
			is.close();
			return response.toString();
		} catch (IOException io) {
			io.printStackTrace();
			if (con != null) {
				con.disconnect();
			}
		}

		return null;
	}

}

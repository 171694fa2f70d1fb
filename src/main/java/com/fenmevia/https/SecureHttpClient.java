/*
 * An Apache DefaultHttpClient whose connection manager serves only https on port 443. Its socket
 * factory trusts the certificates in a keystore loaded from the app's raw resource named
 * "keystore". The KeyStore passed to the constructor is only kept in store; the trust material
 * comes from that resource.
 */
package com.fenmevia.https;

import android.content.Context;

import java.io.InputStream;
import java.security.KeyStore;

import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SingleClientConnManager;

public class SecureHttpClient extends DefaultHttpClient {
	private Context context;
	public SecureHttpClient(KeyStore ks, Context context) {
		store = ks;
		this.context = context;
	}

	protected ClientConnectionManager createClientConnectionManager() {
		SchemeRegistry registry = new SchemeRegistry();
		// Only the https scheme is registered, so a plain http request through this client finds
		// no scheme and fails.
		registry.register(new Scheme("https", newSslSocketFactory(), 443));
		// SingleClientConnManager manages a single connection at a time.
		return new SingleClientConnManager(getParams(), registry);
	}

	private SSLSocketFactory newSslSocketFactory() {
		try {
			KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
			// getIdentifier returns 0 when the resource is absent; the store is then loaded empty.
			int rawResId = context.getResources().getIdentifier("keystore", "raw", context.getPackageName());
			InputStream in = null;
			if(rawResId != 0)
				in = context.getResources().openRawResource(rawResId);
			try {
				if(rawResId != 0)
					trusted.load(in, "KEYSTORE_PASSWORD".toCharArray());
				else
					trusted.load(null, null);
			} finally {
				if(rawResId != 0)
					in.close();
			}
			return new SSLSocketFactory(trusted);
		} catch (Exception e) {
			// Any keystore or resource error becomes an AssertionError. That is not an Exception,
			// so it escapes ordinary catch (Exception) blocks.
			throw new AssertionError(e);
		}
	}

	final KeyStore store;
}

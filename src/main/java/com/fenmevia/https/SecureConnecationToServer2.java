/*
 * Posts XML over HttpURLConnection to an address fixed at construction and streams the reply into
 * a caller's OutputStream. Each text chunk can first pass through a ChunkHandler. postData(String)
 * collects the reply in memory and returns null on any error, and postDataWithSSL delegates to it.
 * postDataAndStreamResponse writes the reply into a cache-directory file with each "><" broken
 * onto a new line, and returns that file, or null on failure.
 */
package com.fenmevia.https;

import android.content.Context;

import com.fenmevia.api.TargetInterface;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.idcs.commons.StreamUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class SecureConnecationToServer2 implements TargetInterface {

	private String uri = null;
	private SSLContext ctx = null;
	private SSLSocketFactory sslFactory = null;
	private Context context;

	public SecureConnecationToServer2(Context context, String receivedURI) {
		this.context = context;
		uri = receivedURI;
		initKeyStore();
	}

	public void initKeyStore() {
	}

	/**
	 * Transforms one decoded chunk of response text before it is written; the result is then
	 * encoded with the platform default charset.
	 */
	interface ChunkHandler {
		public String handleChunk(String chunk);
	}

	/**
	 * Streams the response into out in reads of up to 2048 characters and closes out at the end. The
	 * request is encoded with the platform default charset. Errors are printed and rethrown.
	 */
	public void postData(String requestxml, OutputStream out, final ChunkHandler handler) throws Exception {
		HttpURLConnection con = null;
		OutputStream os = null;
		InputStream is = null;
		Reader reader = null;
		try {
			URL obj = new URL(uri);
			con = (HttpURLConnection) obj.openConnection();
			con.setDoOutput(true);
			con.setDoInput(true);
			con.setRequestMethod("POST");
			con.setConnectTimeout(120 * 1000);
			con.setReadTimeout(120 * 1000);
			con.connect();
			os = con.getOutputStream();
			os.write(requestxml.getBytes());
			os.flush();
			os.close();

			is = con.getInputStream();
			reader = new InputStreamReader(is);
			// One char larger than a read, so a full 2048-char chunk still has room for the extra
			// char taken below.
			char data[] = new char[2049];
			int arrsize = 2048;
			while (true) {
				int count = reader.read(data, 0, arrsize);
				if (count == -1) {
					break;
				}
				String line = new String(data, 0, count);
				// A chunk ending in ">" may be followed by "<" in the next read, and the handler
				// would never see the two as a pair. For example, reads "...a>" and "<b..." become
				// "...a><" and "b...", so the handler's replace still inserts the newline.
				if (handler != null && count > 0 && line.endsWith(">")) {
					// take one more char so a "><" pair split across chunks is still handled
					int next = reader.read();
					if (next != -1) {
						data[count] = (char) next;
						count++;
					}
					line = new String(data, 0, count);
				}
				// Without a handler the chunk is written unchanged, re-encoded with the default
				// charset.
				out.write(handler != null ? handler.handleChunk(line).getBytes() : line.getBytes());
			}
			reader.close();
			out.close();
		} catch (Exception io) {
			io.printStackTrace();
			throw io;
		} finally {
			// This runs on both the success and error paths, so a failed request still closes the
			// streams, including the caller's out, and disconnects.
			StreamUtils.close(reader, is, os, out);
			if (con != null) {
				con.disconnect();
			}
		}
	}

	@Override
	public String postData(String requestxml) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();

		try {
			postData(requestxml, out, null);
			return new String(out.toByteArray());
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public StringBuffer postDataJson(String inputData) {
		return null;
	}

	@Override
	public String postDataWithSSL(String requestxml) {
		return postData(requestxml);
	}

	@Override
	public File postDataAndStreamResponse(String requestxml) {
		// The file name is fixed, so each call replaces the previous response file. Deleting and
		// recreating it makes sure it starts empty.
		File file = new File(Idm.getContext().getExternalCacheDir(), "idserver_response.txt");
		try {
			if (!file.exists()) {
				file.createNewFile();
			} else {
				file.delete();
				file.createNewFile();
			}
		} catch (Exception i) {
			i.printStackTrace();
			return null;
		}
		try {
			// postData closes this FileOutputStream in its finally block, whether the request
			// succeeds or fails.
			postData(requestxml, new FileOutputStream(file), new ChunkHandler() {
				@Override
				public String handleChunk(String chunk) {
					// Puts each tag on its own line; for example, "<a><b>" becomes "<a>\n<b>".
					return chunk.replace("><", ">\n<");
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return file;
	}
}

/*
 * Posts an XML string as a UTF-8 request body and returns the whole response body as a string.
 * postData writes the bytes, logs the status line, then drains the input stream through readFully
 * and transfer, which copy it into memory in 1 KB chunks. Any failure is logged and turned into a
 * null return, including a non-2xx status that makes getInputStream throw.
 */
package com.fenmevia.https;

import com.fenmevia.idcs.commons.HandyLogger;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class HttpXmlRequestConsumer {
	
	

	public static String postData(String credMakeXML, String strURL) {
		try {
			final String content_type = "text/xml; charset=UTF-8";
			final byte[] xmlData = credMakeXML.getBytes("UTF-8");
			final URLConnection connection = new URL(strURL).openConnection();
			// A read timeout of 0 means reads wait without limit.
			connection.setReadTimeout(0);
			final HttpURLConnection urlConnection =((HttpURLConnection)connection);
			urlConnection.setRequestProperty("content-type", content_type);
			// setDoOutput must be set before getOutputStream so a body can be sent, and it makes
			// HttpURLConnection use POST.
			connection.setDoOutput(true);
			final OutputStream os = connection.getOutputStream();
			os.write(xmlData);
			os.close();
			// Asking for the response code after the body stream is closed is what completes the
			// request and reads the status.
			HandyLogger.debug("::: - ResponseStatus - " + urlConnection.getResponseCode() + " ::: " + urlConnection.getResponseMessage());
			byte[] readFully = readFully(connection.getInputStream(), true);
			urlConnection.disconnect();
			// The response bytes are decoded with the platform default charset, which need not be
			// UTF-8.
			String responseXML = new String(readFully);
			HandyLogger.debug("::: - Response - " + responseXML);
			return responseXML;
		} catch (Throwable th) {
			HandyLogger.debug("::: - error - "+HandyLogger.getStackTrace(th));
		}
		return null;
	}

	/**
	 * read all data from an InputStream into a byte array.
	 * 
	 * @param is
	 *            - the input stream to be read from.
	 * @param closeStreamsWhenDone
	 *            - if true then <code>is</code> will be closed after operation.
	 * @return the complete content of <code>is</code> stream
	 * @throws java.io.IOException
	 *             - On read error.
	 */
	private static byte[] readFully(final InputStream is, final boolean closeStreamsWhenDone) throws IOException {
		final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		transfer(is, outStream, closeStreamsWhenDone, 1024);
		return outStream.toByteArray();
	}

	private static void transfer(final InputStream is, final OutputStream os, final boolean closeStreamsWhenDone,
			final int bufferSize) throws IOException {
		try {
			final byte[] bucket = new byte[bufferSize];
			int numBytesRead;
			// The loop stops on -1 at end of stream. A read of 0 bytes, which the InputStream
			// contract allows only when bufferSize is 0, also ends it.
			while ((numBytesRead = is.read(bucket, 0, bufferSize)) > 0) {
				os.write(bucket, 0, numBytesRead);
			}
		} finally {
			// Closing happens in finally, so the streams are released whether the copy finished or
			// threw; an IOException from the copy still reaches the caller.
			if (closeStreamsWhenDone) {
				close(is, os);
				is.close();
			}
		}
	}

	/**
	 * Closes each non-null argument in turn. Failures are logged rather than thrown, so one bad
	 * close does not stop the rest.
	 */
	private static void close(final java.io.Closeable... closeables) {
		if (closeables == null) {
			return;
		}
		for (final Closeable closeable : closeables) {

			if (closeable != null) {
				try {
					closeable.close();
				} catch (Exception e) {
					HandyLogger.error("Error - ", e);
				}
			}
		}
	}
}

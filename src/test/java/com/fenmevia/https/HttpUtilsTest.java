package com.fenmevia.https;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A download that the server refuses reaches the caller as a failure. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

	@Test(expected = IOException.class)
	public void serverErrorIsThrownToTheCaller() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", ex -> { ex.sendResponseHeaders(500, -1); ex.close(); });
		server.start();
		try {
			File file = File.createTempFile("eng", ".traineddata");
			file.deleteOnExit();
			HttpUtils.downloadFilesFromURL("http://127.0.0.1:" + server.getAddress().getPort() + "/eng.traineddata", file.getPath());
		} finally {
			server.stop(0);
		}
	}
}

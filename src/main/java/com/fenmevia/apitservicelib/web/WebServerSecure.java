/*
 * Runs a TLS server on the loopback address, port 55043, that dispatches requests by path to
 * command handlers, with two more registered paths than the plain server. The constructor loads a
 * key store from a raw resource, builds an SSL context, binds the server socket and registers the
 * handlers, so any failure there is thrown to the caller. After startThread, run accepts
 * connections and hands each one to a daemon Worker, which serves requests on that connection
 * until it closes. Workers are kept in a synchronized set so that stopThread can shut them all
 * down. Nested helpers wrap an Android KeyChain alias, provide a trust manager whose checks never
 * throw, and decode a PEM certificate.
 */
package com.fenmevia.apitservicelib.web;

import android.content.Context;
import android.security.KeyChain;
import android.security.KeyChainException;
import android.util.Base64;

import com.fenmevia.idcs.commons.HandyLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.http.HttpServerConnection;
import org.apache.http.impl.DefaultConnectionReuseStrategy;
import org.apache.http.impl.DefaultHttpResponseFactory;
import org.apache.http.impl.DefaultHttpServerConnection;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.BasicHttpProcessor;
import org.apache.http.protocol.HttpRequestHandlerRegistry;
import org.apache.http.protocol.HttpService;
import org.apache.http.protocol.ResponseConnControl;
import org.apache.http.protocol.ResponseContent;
import org.apache.http.protocol.ResponseDate;
import org.apache.http.protocol.ResponseServer;

// This class implements the web server
public class WebServerSecure extends Thread {

	private static final String SERVER_NAME = "AppitWebServer";
	private static final String PRINT_PATTERN = "/print";
	private static final String FINGERPRINT_PATTERN = "/scanFingerprint";
	private static final String CARD_SWIPE_PATTERN = "/swipeCard";
	private static final String UPDATE_APP_PATTERN = "/updateAppit";
	private static final String TEST_DEVICE_PATTERN = "/testService";
	private static final String IMAGE_PROCESSING_PATTERN = "/imageProc";
	private static final String IMAGE_PROCESSING_RESULT_PATTERN = "/imageProcResult";
	private static final String TEMPLATE_DOWNLOAD_PATTERN = "/templateDownload";
	private static final String DELETE_IMAGES_PATTERN = "/deleteImages";
	private static final String CARD_IO_PATTERN = "/cardIO";
	private static final String FACE_DETECTION_PATTERN = "/faceDetection";
	private static final String FINGERPRINT_DOWNLOAD_PATTERN = "/fingerprintDownload";
	private static final String OFFLINE_IMAGE_PROCESSING_PATTERN = "/offlineImageProc";
	private static final String VOICE_RECORDING_PATTERN = "/voiceRecording";
	private static final String GPS_COORDINATES_PATTERN = "/gpsCoordinates";
	private static final String VIDEO_RECORDING_PATTERN = "/videoRecording";
	private static final String TRAINEDDATA_DOWNLOAD_PATTERN = "/trainedDataDownload";
	private static final String START_VIDEO_CONFERENCE = "/startVideoConference";
	private static final String SIGNATURE_CAPTURE = "/signaturecapture";
	private static final String CAPTURE_IRIS = "/captureIris";

	/**
	 * batch print
	 */
	private static final String BATCH_PRINT_PATTERN = "/batchprint";  

	/**
	 * Written by startThread and stopThread from other threads and read by the accept loop, hence
	 * volatile.
	 */
	private volatile boolean isRunning = false;	// a flag to determine whether the Web Server is running or not

	private Context context = null;		// stores reference of Application Context

	private BasicHttpProcessor httpproc = null;
	private BasicHttpContext httpContext = null;
	private HttpService httpService = null;
	private HttpRequestHandlerRegistry registry = null;
	private SSLServerSocketFactory serverSocketFactory = null;
	private SSLServerSocket sslsock = null;
	/**
	 * The bound TLS socket, set once by the constructor; run accepts on it and stopThread closes
	 * it from another thread.
	 */
	private volatile ServerSocket servicedSocket;
	private static TrustManager[] trustManagers;

	/**
	 * Public, mutable list that holds all twenty-one path constants in a fixed order, built when
	 * the class loads.
	 */
	public static final ArrayList<String> END_POINT_LIST = new ArrayList<String>(Arrays.asList((String[])new String[]{
			PRINT_PATTERN, BATCH_PRINT_PATTERN, FINGERPRINT_PATTERN, CARD_SWIPE_PATTERN, UPDATE_APP_PATTERN, TEST_DEVICE_PATTERN,
			IMAGE_PROCESSING_PATTERN, IMAGE_PROCESSING_RESULT_PATTERN, TEMPLATE_DOWNLOAD_PATTERN, FINGERPRINT_DOWNLOAD_PATTERN,
			DELETE_IMAGES_PATTERN, CARD_IO_PATTERN, FACE_DETECTION_PATTERN, OFFLINE_IMAGE_PROCESSING_PATTERN, VOICE_RECORDING_PATTERN,
			GPS_COORDINATES_PATTERN, VIDEO_RECORDING_PATTERN, TRAINEDDATA_DOWNLOAD_PATTERN, START_VIDEO_CONFERENCE, SIGNATURE_CAPTURE, CAPTURE_IRIS
	}));
	/**
	 * Live workers. run adds each one, and each removes itself when its connection ends. The set's
	 * own lock guards each add and remove, and iteration must hold that lock explicitly, as
	 * stopThread does.
	 */
	private Set<WebServerSecure.Worker> workers;

	// constructor
	public WebServerSecure(Context context) throws Exception{
		super(SERVER_NAME);
		// Must come before initializeAppitWebServer, because getSSLContext reads the app resources
		// through this context.
		setContext(context);
		workers = Collections.synchronizedSet(new HashSet<Worker>());
		initializeAppitWebServer();
	}

	// method to initialize the http web server parameters
	private void initializeAppitWebServer() throws Exception {
		try {
			// Any failure in this block is passed on to the caller, so no server is built without a
			// socket.
			serverSocketFactory = getSSLContext().getServerSocketFactory();

			// The socket is bound here rather than in run, so a busy port or a bad key store shows
			// up when the object is constructed, not when the thread starts.
			sslsock = (SSLServerSocket)serverSocketFactory.createServerSocket();
			// No client certificate is requested during the handshake.
			sslsock.setWantClientAuth(false);
			sslsock.setReuseAddress(true);
			String url = "127.0.0.1";
			InetSocketAddress ipSockAddress = new InetSocketAddress(url, 55043);
			sslsock.bind(ipSockAddress);
			// Published through the volatile field that run and stopThread use.
			servicedSocket = sslsock;

		} catch (Exception e) {
			throw e;
		}

		// Set up the HTTP protocol _params
		httpproc = new BasicHttpProcessor();
		httpContext = new BasicHttpContext();
		httpproc.addInterceptor(new ResponseDate());
		httpproc.addInterceptor(new ResponseServer());
		httpproc.addInterceptor(new ResponseContent());
		httpproc.addInterceptor(new ResponseConnControl());

		httpService = new HttpService(httpproc, new DefaultConnectionReuseStrategy(), 
				new DefaultHttpResponseFactory());
		// Set up the HTTP service
		registry = new HttpRequestHandlerRegistry();
		registry.register(PRINT_PATTERN, new PrintCommandHandler());
		registry.register(FINGERPRINT_PATTERN, new FingerprintCommandHandler());
		registry.register(CARD_SWIPE_PATTERN, new CardSwipeCommandHandler());
		registry.register(UPDATE_APP_PATTERN, new UpdateAppCommandHandler());
		registry.register(TEST_DEVICE_PATTERN, new TestDeviceCommandHandler());
		registry.register(DELETE_IMAGES_PATTERN, new DeleteImagesCommandHandler());
		registry.register(IMAGE_PROCESSING_PATTERN, new ImageProcessingCommandHandler());
		registry.register(IMAGE_PROCESSING_RESULT_PATTERN, new ImageProcessingResultCommandHandler());
		registry.register(TEMPLATE_DOWNLOAD_PATTERN, new TemplateDownloadCommandHandler());
		registry.register(CARD_IO_PATTERN, new CardIOCommandHandler());
		registry.register(FACE_DETECTION_PATTERN, new FaceDetectionCommandHandler());
		registry.register(FINGERPRINT_DOWNLOAD_PATTERN, new FingerprintDownloadCommandHandler());
		registry.register(OFFLINE_IMAGE_PROCESSING_PATTERN, new OfflineImageProcessingCommandHandler());
		registry.register(VOICE_RECORDING_PATTERN, new VoiceRecordingCommandHandler());
		registry.register(GPS_COORDINATES_PATTERN, new GetGPSCoordinatesCommandHandler());
		registry.register(VIDEO_RECORDING_PATTERN, new VideoRecordingCommandHandler());
		registry.register(TRAINEDDATA_DOWNLOAD_PATTERN, new TrainedDataDownloadCommandHandler());
		registry.register(START_VIDEO_CONFERENCE, new VideoConferenceCommandHandler());
		// Same path-to-handler scheme as the plain server, with signature and iris capture added.
		registry.register(SIGNATURE_CAPTURE, new CaptureSignatureCommandHandler());
		registry.register(CAPTURE_IRIS, new IrisCommandHandler());
		httpService.setHandlerResolver(registry);
	}

	// thread execution for this class
	public void run() {
		// The thread was created without a Runnable, so this call does nothing.
		super.run();

		// Each pass accepts one connection. Once stopThread lowers the flag and closes the socket,
		// accept throws, the catch swallows it, and this check ends the loop.
		while(isRunning){
			try {
				// Blocks until a client connects; the TLS handshake starts only on the worker's
				// first read, which is why handshake errors surface in Worker.run.
				Socket socket = servicedSocket.accept();
				DefaultHttpServerConnection conn = new DefaultHttpServerConnection();
				conn.bind(socket, new BasicHttpParams());

				Worker worker = new Worker(conn);
				// Added to the set before start, so a worker that finishes at once still finds
				// itself there to remove; adding it after start could leave a finished worker in
				// the set.
				workers.add(worker);
				// Daemon threads, so open connections do not keep the VM from exiting.
				worker.setDaemon(true);
				worker.start();
			} catch (IOException e) {
				/*
				 * Acceptor-related exceptions come here and are ignored.
				 */
			}
		}
	}

	// method to start execution of the thread
	public synchronized void startThread(){
		isRunning = true;
		super.start();
	}

	// method to stop the execution of the thread
	public synchronized void stopThread(){
		try {
			isRunning = false;

			// Iterating a synchronized set needs its lock held; a worker that finishes meanwhile
			// waits in workers.remove until this loop is done, so the set does not change
			// mid-iteration.
			synchronized (workers) {
				for (Worker worker : workers) {
					// Interrupts the worker and shuts its connection, so a worker blocked reading
					// a request fails out and removes itself.
					worker.shutdown();
				}
			}

			// Only sets this thread's interrupt flag; closing the socket below is what makes a
			// blocked accept return.
			interrupt();
			if(servicedSocket != null)
			{
				servicedSocket.close();
			}
		} catch (Exception e) {
		}
		
	}

	// method to set the reference to Application Context
	public void setContext(Context context){
		this.context = context;
	}

	// method to get the reference to Application Context
	public Context getContext(){
		return context;
	}

	/**
	 * Serves every request on one accepted connection on its own thread, then removes itself from
	 * the enclosing server's set and shuts the connection.
	 */
	class Worker extends Thread {

		/**
		 * The failure that ended run, written on the worker thread and read by others through
		 * getException, hence volatile.
		 */
		private volatile Exception exception;

		private long creationTime = -128L;

		private final HttpServerConnection conn;

		public Worker(final HttpServerConnection conn) {
			this.conn = conn;
			// Milliseconds since the epoch at construction; together with the thread name it
			// identifies the worker in the set, replacing the initial value above.
			this.creationTime  = Calendar.getInstance().getTimeInMillis();;
		}

		@Override
		public boolean equals(final Object obj) {
			// Equal only when both the creation millisecond and the thread name match; default
			// thread names differ per thread, so separate workers normally compare unequal.
			if (obj instanceof Worker) {
				final Worker aw = (Worker) obj;
				return aw.creationTime == this.creationTime
						&& aw.getName().equals(this.getName());
			}
			return false;
		}

		@Override
		public int hashCode() {
			int hash = 0;
			// Adding a long to an int with += narrows the result: for creationTime 1000, hash
			// becomes 31000, and larger times keep only the low 32 bits. The name must not change
			// while the worker is in the set, or remove will miss it.
			hash += creationTime * 31L;
			return hash + this.getName().hashCode();
		}

		@Override
		public void run() {
			// A context per worker, so anything a handler stores in it is not shared with other
			// connections, unlike the plain server's single shared context.
			BasicHttpContext context = new BasicHttpContext();
			try {
				// Each handleRequest serves one request, so a keep-alive client can send several;
				// the loop stops when the connection closes or the thread is interrupted, and
				// Thread.interrupted also clears the flag.
				while (this.conn.isOpen() && !Thread.interrupted())
					httpService.handleRequest(conn, context);
			} catch (SSLException e) {
				/*
				 * SSL handshake failures come here.
				 */
				exception = e;
			} catch (Exception e) {
				// Any other failure, including I/O errors after shutdown closes the connection, is
				// kept for getException.
				exception = e;
			} finally {
				// Runs on every exit path so the set does not keep finished workers; during
				// stopThread this waits for the set's lock.
				workers.remove(this);
				try {
					this.conn.shutdown();
				} catch (IOException e) {
				}
			}
		}

		public void shutdown() {
			// An interrupt alone does not unblock a socket read; shutting the connection does, and
			// run then ends with an exception.
			this.interrupt();
			try {
				this.conn.shutdown();
			} catch (IOException e) {
			}
		}

		/**
		 * Returns the last handler exception.
		 *
		 * @return The exception, or null.
		 */
		public Exception getException() {
			return exception;
		}
	}

	/**
	 * Loads a PKCS12 key store from the raw resource named localhost and gives it to a key manager
	 * factory using the default algorithm. It then starts TLS with those key managers and the
	 * default trust managers and random source.
	 */
	private SSLContext getSSLContext() throws Exception{
		String packageName = context.getPackageName();
		// getIdentifier returns 0 when no such resource exists, and each later step checks this
		// value.
		int resID = context.getResources().getIdentifier("localhost", "raw", packageName);
		InputStream in = null;
		if(resID != 0)// a raw resource named "localhost" exists
		{
			in = this.getContext().getResources().openRawResource(resID);
		}
		KeyStore ks;
		ks = KeyStore.getInstance("PKCS12");
		try {
			// When the resource is missing, ks is never loaded, and kmf.init receives an unloaded
			// key store.
			if(resID != 0)// a raw resource named "localhost" exists
			{
				// Load the server keystore from the raw resource
				ks.load(in, "<keystore-password>".toCharArray());
			}
		} finally {
			// Closes the stream even when load throws, for example on a wrong password or a
			// corrupt file.
			if(resID != 0)// a raw resource named "localhost" exists
			{
				in.close();
			}
		}

		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory
				.getDefaultAlgorithm());
		kmf.init(ks,  "<key-password>".toCharArray());  // this is the password for private key
		final KeyManager[] keyManagers = kmf.getKeyManagers();
		SSLContext context = SSLContext.getInstance("TLS");
		// Passing null for the trust managers and the random source makes the context use the
		// platform defaults.
		context.init(keyManagers, null, null);

		return context;
	}


	/**
	 * Holds one KeyChain alias with its certificate chain and private key, fetched once; its
	 * lookup methods ignore their arguments and return the stored values.
	 */
	public static class KeyChainKeyManager {
		private final String mClientAlias;
		private final X509Certificate[] mCertificateChain;
		private final PrivateKey mPrivateKey;

		/**
		 * Both KeyChain calls block; a KeyChainException or an interrupt from either becomes a
		 * CertificateException, after logging.
		 */
		public static KeyChainKeyManager fromAlias(final Context context, String alias) throws CertificateException {
			// get the certificate chain
			X509Certificate[] chain;
			try {
				chain = KeyChain.getCertificateChain(context, alias);
			} catch (KeyChainException e) {
				HandyLogger.error(alias + "certificate chain", e);
				throw new CertificateException(e);
			} catch (InterruptedException e) {
				HandyLogger.error(alias + "certificate chain", e);
				throw new CertificateException(e);
			}

			// get the private key
			PrivateKey privateKey;
			try {
				privateKey = KeyChain.getPrivateKey(context, alias);
			} catch (KeyChainException e) {
				HandyLogger.error(alias + "private key", e);
				throw new CertificateException(e);
			} catch (InterruptedException e) {
				HandyLogger.error(alias + "private key", e);
				throw new CertificateException(e);
			}
			// A null from either lookup is also turned into an exception, so every built instance
			// holds both a chain and a key.
			if (chain == null || privateKey == null) {
				throw new CertificateException("Can't access certificate from keystore");
			}
			return new KeyChainKeyManager(alias, chain, privateKey);
		}

		private KeyChainKeyManager(String alias, X509Certificate[] chain, PrivateKey privateKey) {
			mClientAlias = alias;
			mCertificateChain = chain;
			mPrivateKey = privateKey;
		}

		/**
		 * Always returns the alias given to fromAlias, whatever key types, issuers or socket are
		 * passed.
		 */
		public String chooseClientAlias(String[] keyTypes, Principal[] issuers, Socket socket) {
			return mClientAlias;
		}

		public X509Certificate[] getCertificateChain(String alias) {
			return mCertificateChain;
		}

		public PrivateKey getPrivateKey(String alias) {
			return mPrivateKey;
		}
	}

	/**
	 * Both check methods return without throwing for any chain and auth type, both is...Trusted
	 * methods return true, and getAcceptedIssuers returns an empty array.
	 */
	public static class _FakeX509TrustManager implements X509TrustManager {
		private static final X509Certificate[] acceptedIssuers = new X509Certificate[] {};

		@Override
		public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		}

		@Override
		public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		}

		public boolean isClientTrusted(X509Certificate[] chain) {
			return(true);
		}

		public boolean isServerTrusted(X509Certificate[] chain) {
			return(true);
		}

		public X509Certificate[] getAcceptedIssuers() {
			return(acceptedIssuers);
		}
	}

	/**
	 * Reads PEM text with the platform default charset, joins the base64 body lines and decodes
	 * them into raw certificate bytes. The reader is closed in finally, which also closes
	 * inputStream. Empty input gives an empty array.
	 */
	byte[] loadPemCertificate(final InputStream inputStream) throws IOException {
		BufferedReader reader = null;
		StringBuilder pemCertificate;
		try {
			pemCertificate = new StringBuilder();
			reader = new BufferedReader(new InputStreamReader(inputStream));
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				// Drops the BEGIN and END marker lines. For the lines "-----BEGIN
				// CERTIFICATE-----", "MIIB", "AAAA", "-----END CERTIFICATE-----", the builder ends
				// up holding "MIIBAAAA".
				if (!line.startsWith("--"))
					pemCertificate.append(line);
			}
		} finally {
			if (reader != null) {
				reader.close();
			}
		}
		// Base64.DEFAULT decoding throws IllegalArgumentException when the joined text is not
		// valid base64.
		return Base64.decode(pemCertificate.toString(), Base64.DEFAULT);
	}
}

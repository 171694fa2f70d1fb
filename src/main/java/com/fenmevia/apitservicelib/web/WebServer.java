/*
 * Runs a plain HTTP server on its own thread. It listens on the loopback address, port 8080, and
 * sends each request to a command handler chosen by its path. The constructor builds the HttpCore
 * pipeline once: the response interceptors, the service, and a registry that maps each path to one
 * handler object. Callers must use startThread, not start, because it raises the running flag that
 * run's accept loop checks; stopThread lowers it and closes the socket. Connections are served one
 * at a time on this thread, one request each, and all of them share a single HTTP context.
 */
package com.fenmevia.apitservicelib.web;

import android.content.Context;

import com.fenmevia.idcs.commons.HandyLogger;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.apache.http.HttpException;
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
public class WebServer extends Thread {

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

	/**
	 * batch print
	 */
	private static final String BATCH_PRINT_PATTERN = "/batchprint";  

	/**
	 * Written by startThread and stopThread from other threads and read by the accept loop on the
	 * server thread, hence volatile.
	 */
	private volatile boolean isRunning = false;	// a flag to determine whether the Web Server is running or not

	private Context context = null;		// stores reference of Application Context

	private int serverPort = 0;					// stores the server port
	private BasicHttpProcessor httpproc = null;
	private BasicHttpContext httpContext = null;
	private HttpService httpService = null;
	private HttpRequestHandlerRegistry registry = null;
	/**
	 * Set by run once the socket exists and read by stopThread from another thread; while it is
	 * still null, stopThread has nothing to close.
	 */
	private volatile ServerSocket serverSocket = null;

	// constructor
	public WebServer(Context context) throws Exception{
		// The thread is named but given no Runnable, so its work is whatever run below does.
		super(SERVER_NAME);
		setContext(context);
		// Handlers are built here, before any thread starts, so a handler constructor that throws
		// makes this constructor throw too.
		initializeAppitWebServer();
	}

	// method to initialize the http web server parameters
	private void initializeAppitWebServer() throws Exception {
		HandyLogger.error(":::::SERVER WebServer initializeAppitWebServer :: ");
		serverPort = 8080;
		// Set up the HTTP protocol _params
		httpproc = new BasicHttpProcessor();
		httpContext = new BasicHttpContext();
		// After a handler runs, these interceptors fill in standard response headers such as Date,
		// Content-Length or Transfer-Encoding, and Connection.
		httpproc.addInterceptor(new ResponseDate());
		httpproc.addInterceptor(new ResponseServer());
		httpproc.addInterceptor(new ResponseContent());
		httpproc.addInterceptor(new ResponseConnControl());

		httpService = new HttpService(httpproc, new DefaultConnectionReuseStrategy(), 
				new DefaultHttpResponseFactory());
		
		// Set up the HTTP service
		registry = new HttpRequestHandlerRegistry();
		// The request path is matched against these keys, so a request to /print reaches this
		// PrintCommandHandler instance; one instance serves every request to its path.
		registry.register(PRINT_PATTERN, new PrintCommandHandler());
		registry.register(FINGERPRINT_PATTERN, new FingerprintCommandHandler());
		registry.register(CARD_SWIPE_PATTERN, new CardSwipeCommandHandler());
		registry.register(UPDATE_APP_PATTERN, new UpdateAppCommandHandler());
		registry.register(TEST_DEVICE_PATTERN, new TestDeviceCommandHandler());
		registry.register(IMAGE_PROCESSING_PATTERN, new ImageProcessingCommandHandler());
		registry.register(IMAGE_PROCESSING_RESULT_PATTERN, new ImageProcessingResultCommandHandler());
		registry.register(TEMPLATE_DOWNLOAD_PATTERN, new TemplateDownloadCommandHandler());
		registry.register(DELETE_IMAGES_PATTERN, new DeleteImagesCommandHandler());
		registry.register(CARD_IO_PATTERN, new CardIOCommandHandler());
		registry.register(FACE_DETECTION_PATTERN, new FaceDetectionCommandHandler());
		registry.register(FINGERPRINT_DOWNLOAD_PATTERN, new FingerprintDownloadCommandHandler());
		registry.register(OFFLINE_IMAGE_PROCESSING_PATTERN, new OfflineImageProcessingCommandHandler());
		registry.register(VOICE_RECORDING_PATTERN, new VoiceRecordingCommandHandler());
		registry.register(GPS_COORDINATES_PATTERN, new GetGPSCoordinatesCommandHandler());
		registry.register(VIDEO_RECORDING_PATTERN, new VideoRecordingCommandHandler());
		registry.register(TRAINEDDATA_DOWNLOAD_PATTERN, new TrainedDataDownloadCommandHandler());
		registry.register(START_VIDEO_CONFERENCE, new VideoConferenceCommandHandler());
		// Without this resolver the service could not find a handler for any path.
		httpService.setHandlerResolver(registry);
	}

	// thread execution for this class
	public void run() {
		// The thread was created without a Runnable, so this call does nothing.
		super.run();
		try{
			ServerSocket socket = new ServerSocket();
			serverSocket = socket;
			// Set before bind so the port can be bound again soon after an earlier socket on it
			// was closed.
			socket.setReuseAddress(true);
			socket.bind(new InetSocketAddress("127.0.0.1", serverPort));
			
			// stopThread closes the socket, so a blocked accept throws and the loop ends.
			while(isRunning){
				try {
					// Set up HTTP connection
					Socket connsocket = socket.accept();
					DefaultHttpServerConnection conn = new DefaultHttpServerConnection();
					// The connection gets fresh default parameters and reads the request and
					// writes the response over the accepted socket.
					conn.bind(connsocket, new BasicHttpParams());
					try {
						// Serves exactly one request; even a keep-alive client is cut off by the
						// shutdown below, and the next accept waits for a new connection.
						httpService.handleRequest(conn, httpContext);
					} finally {
						// In finally so the socket is released even when parsing or the handler
						// throws.
						conn.shutdown();
					}
				} catch (IOException ex) {
					// Per-connection failures are logged and the loop moves on to the next accept;
					// after stopThread, the error from the closed socket also lands here.
					HandyLogger.error(":::::SERVER WebServer.run.while :: "+ ex);
				} catch (HttpException e) {
					HandyLogger.error(":::::SERVER WebServer.run.while :: "+ e);
				}
			}
			// Reached once isRunning is false; closing a socket that is already closed has no
			// effect.
			socket.close();
		}catch (IOException ex) {
			HandyLogger.error(":::::SERVER WebServer.run :: "+ ex);
		}
	}

	// method to start execution of the thread
	public synchronized void startThread(){
		// Set before start so the loop in run sees true on its first check; a second call makes
		// Thread.start throw IllegalThreadStateException.
		isRunning = true;
		super.start();
	}

	// method to stop the execution of the thread
	public synchronized void stopThread(){
		// The flag is lowered before close, so when accept fails the loop exits instead of
		// accepting again.
		isRunning = false;
		try {
			if (serverSocket != null) {
				serverSocket.close();
			}
		} catch (IOException e) {
			HandyLogger.error(":::::SERVER WebServer.stopThread :: "+ e);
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
}

/*
 * Runs a video-conference screen. It first posts an XML create request, or a rejoin request when
 * Constants2 already holds a conference id, on an AsyncTask, and builds the views only when the
 * status is "000". initViews then opens a websocket to the conference server through
 * SignalingClient on a LooperExecutor thread. initializePeerRtc builds the WebRTC peer; when the
 * peer calls back onInitialize, an SDP offer is generated and sent as an incomingCallResponse, and
 * local ICE candidates follow as onIceCandidate messages. The outcome goes to whichever listener
 * ImageProcessingSDK holds, chosen through the static conferenceResultCode, and the activity then
 * finishes.
 */
package com.fenmevia.videoConference;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.Constants2;
import com.fenmevia.core.HttpRequester;
import com.fenmevia.core.Logger2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.core.XmlResponseParser;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.client.VideoConferencingListener;
import com.fenmevia.graphics.FontUtils;
import com.fenmevia.imageprocessing.R;
import com.neovisionaries.ws.client.WebSocket;

import fi.vtt.nubomedia.utilitiesandroid.LooperExecutor;
import fi.vtt.nubomedia.webrtcpeerandroid.NBMMediaConfiguration;
import fi.vtt.nubomedia.webrtcpeerandroid.NBMPeerConnection;
import fi.vtt.nubomedia.webrtcpeerandroid.NBMWebRTCPeer;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.webrtc.DataChannel;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RendererCommon;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;

/**
 * Acts as the NBMWebRTCPeer observer, so the peer's callbacks for offers, ICE candidates, remote
 * streams and data channels arrive here; several of them only log.
 */
public class VideoConference extends AppCompatActivity implements NBMWebRTCPeer.Observer {
    /**
     * Static, so it is shared beyond this instance; exitConference reads it to pick the reported
     * status, and any value other than 0 or 45 is also reported as OPERATION_CANCEL.
     */
    public static int conferenceResultCode = 0;// 0 - Success, 45 - Operation Cancelled
    private static final String TAG = "VideoConference";
    RelativeLayout cameraLayout, cameraWaitLayout;
    TextView statusText;
    ImageButton stopButton, micToggle, videoFeedToggle, flipVideoToggle, stopButtonSecondary;
    private SignalingClient signalingClient;
    private NBMWebRTCPeer peer;
    private SurfaceViewRenderer localRenderer, remoteRenderer;
    private EglBase eglBase;
    private DataChannel.Init dataChannelInit;
    private NBMMediaConfiguration mediaConfig;
    /**
     * Guards onLocalSdpOfferGenerated so that only the first offer is sent to the server; later
     * offers are only logged.
     */
    private boolean offerSent = false;
    private LinearLayout controlsLayout;
    boolean isStarted = false;
    /**
     * True once the video toggle has called setVideoState(false) on the peer's media resource
     * manager.
     */
    boolean videoOff=false;
    boolean isFinished=false;
    FragmentManager fragmentManager = getSupportFragmentManager();
	
	/**
	 * Request inputs read from the intent extras in onCreate; each one stays an empty string when
	 * its extra is absent.
	 */
	private String loginId="";
	private String password="";
	private String merchantId="";
	private String productId="";
	private String idServerUrl="";	
	private String productName="";
	private String statusMessage;
	private TextView staticStatusText;
	/**
	 * Capture format for the peer's media configuration: 640x480 at 15 frames per second unless
	 * the intent supplies other values.
	 */
	private int videoWidth=640, videoHeight=480, videoFramerate=15;
	
	/** styles */
	private String labelColor= "FFFFFF"; //white
	private String typefaceType="DEFAULT_BOLD"; // bold
	private String labelSize="16";// 16 sp
	private float labelAlpha=1.0f; // not transparent
	private int typefaceStyle = Typeface.BOLD; // style BOLD

    /**
     * Reads the request and style extras, styles the static status label, then starts the create
     * or rejoin request once all four permissions are held.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_conference);
		AppContextHolder.setContext(this);
		Intent intent = getIntent();
		if(intent.hasExtra("loginId"))
			loginId=intent.getStringExtra("loginId");
		if(intent.hasExtra("password"))
			password=intent.getStringExtra("password");
		if(intent.hasExtra("merchantId"))
			merchantId=intent.getStringExtra("merchantId");
		if(intent.hasExtra("productId"))
			productId=intent.getStringExtra("productId");
		if(intent.hasExtra("IDServerUrl"))
			idServerUrl=intent.getStringExtra("IDServerUrl");
		if(intent.hasExtra("productName"))
			productName=intent.getStringExtra("productName");
		// These three extras must be decimal strings such as "1280"; Integer.parseInt throws for
		// anything else, including an extra stored as an int, for which getStringExtra gives null.
		if(intent.hasExtra("VIDEO_CONFERENCE_WIDTH"))
			videoWidth=Integer.parseInt(intent.getStringExtra("VIDEO_CONFERENCE_WIDTH"));
		if(intent.hasExtra("VIDEO_CONFERENCE_HEIGHT"))
			videoHeight=Integer.parseInt(intent.getStringExtra("VIDEO_CONFERENCE_HEIGHT"));
		if(intent.hasExtra("VIDEO_CONFERENCE_FRAMERATE"))
			videoFramerate=Integer.parseInt(intent.getStringExtra("VIDEO_CONFERENCE_FRAMERATE"));

		if(intent.hasExtra("vc_text_label_color"))
			labelColor=intent.getStringExtra("vc_text_label_color");
		// Alpha and style are read with typed getters, so they must be a float and an int extra;
		// the current field value serves as the fallback.
		if(intent.hasExtra("vc_text_label_color_alpha"))
			labelAlpha=intent.getFloatExtra("vc_text_label_color_alpha",labelAlpha);
		if(intent.hasExtra("vc_text_typeface_type"))
			typefaceType=intent.getStringExtra("vc_text_typeface_type");
		if(intent.hasExtra("vc_text_typeface_style"))
			typefaceStyle=intent.getIntExtra("vc_text_typeface_style",typefaceStyle);
		if(intent.hasExtra("vc_text_label_size"))
			labelSize=intent.getStringExtra("vc_text_label_size");

		// The status text comes from the SDK's label table when it is set there, otherwise from
		// the app's string resource.
		loadStatusMessage();
		staticStatusText=findViewById(R.id.tv_status_static);
		staticStatusText.setText(statusMessage);
		// parseColor adds the "#", so labelColor is a bare hex value such as "FFFFFF"; a value
		// that cannot be parsed gives 0, which is fully transparent black.
		staticStatusText.setTextColor(parseColor(labelColor));
		staticStatusText.setAlpha(labelAlpha);
		Typeface typeface= FontUtils.getTypeface(typefaceType);
		staticStatusText.setTypeface(typeface,typefaceStyle);
		// setTextSize(float) takes scaled pixels, so "16" gives 16 sp; an empty labelSize leaves
		// the layout's size in place.
		if(!StringUtils2.isEmpty(labelSize))
			staticStatusText.setTextSize(Float.valueOf(labelSize));//SP

        // All four permissions must already be granted to start at once; otherwise they are
        // requested with code 0, and onRequestPermissionsResult continues along the same branch.
        if(ContextCompat.checkSelfPermission( this, Manifest.permission.CAMERA ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission( this, Manifest.permission.MODIFY_AUDIO_SETTINGS ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission( this, Manifest.permission.READ_EXTERNAL_STORAGE ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission( this, Manifest.permission.RECORD_AUDIO ) == PackageManager.PERMISSION_GRANTED){
			// An empty Constants2.conferenceId means no conference exists yet, so one is created;
			// an id that is already held leads to a rejoin request instead.
			if(StringUtils2.isEmpty(Constants2.conferenceId)) {
				CreateConferenceTask c = new CreateConferenceTask();
				c.execute(new String[0]);
			}else{
				/**
				 * flow to update conference
				 */
				UpdateConferenceTask task=new UpdateConferenceTask();
				task.execute(new String[0]);
			}
        }else{
            ActivityCompat.requestPermissions( this, new String[] {  Manifest.permission.CAMERA, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO },0 );
        }
    }
	/**
	 * Calls getLabelForKey twice: once to test for an empty value and once to take it.
	 */
	private void loadStatusMessage() {
		statusMessage = !StringUtils2.isEmpty( ImageProcessingSDK.getLabelForKey( "vc_text_label_message" ) ) ?
				ImageProcessingSDK.getLabelForKey( "vc_text_label_message" ) : getString( R.string.vc_text_label_message );
	}

	@Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int [] grantResults){
        // Only request code 0, the code sent from onCreate, is handled; results are read in the
        // order the permissions were requested: camera, modify audio, read storage, record audio.
        if (requestCode == 0)
            if (grantResults.length > 0)
            {
                boolean cameraPermissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean modifyAudioPermissionGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                boolean readExternalStoragePermissionGranted = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                boolean recordAudioPermissionGranted = grantResults[3] == PackageManager.PERMISSION_GRANTED;
                // Non-short-circuit & gives the same result as && here, because every flag has
                // already been computed.
                boolean allPermissionsGranted = cameraPermissionGranted & modifyAudioPermissionGranted & readExternalStoragePermissionGranted & recordAudioPermissionGranted;

                if(allPermissionsGranted) {
					if(StringUtils2.isEmpty(Constants2.conferenceId)) {
						CreateConferenceTask c = new CreateConferenceTask();
						c.execute(new String[0]);
					}else{
						UpdateConferenceTask task=new UpdateConferenceTask();
						task.execute(new String[0]);
					}
				}else{
                    // A denial reports PERMISSION_NOT_GRANTED with a null result map, preferring
                    // the image-processing listener when one is set and otherwise using the SDK
                    // listener cast to VideoConferencingListener, and then closes the screen.
                    if(ImageProcessingSDK.getInstance()!=null&& ImageProcessingSDK.getInstance().getImageProcessingResponseListener()!=null) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onVideoConferencingFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                    }else{
                        VideoConferencingListener videosdkListener = (VideoConferencingListener) ImageProcessingSDK.getInstance().getSDKResponseListener();
                        videosdkListener.onVideoConferencingFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                    }
                    this.finish();
                }
            }
    }
	/**
	 * Runs on the AsyncTask's background thread; returns the parsed response fields, or an empty
	 * map when the response is empty or any step throws, which onCreateFinished treats as a
	 * failure.
	 */
	private Map<String, String> createConference( String loginId,String password,String merchantId,String productId,String idServerUrl,String productName) {

        Map<String, String> resMap=new HashMap<String, String>();
        try {
			// A URL containing "upsert" is pointed at the conference endpoint, e.g. ".../upsert"
			// becomes ".../conference"; replace changes every occurrence, and only this parameter
			// changes, so the idServerUrl field keeps its value.
			if(idServerUrl.contains("upsert"))
				idServerUrl = idServerUrl.replace("upsert", "conference");
            String messageAsTextXml = buildCreateRequest( loginId, Constants2.applicationCode,password,merchantId,productId,Constants2.conferenceSource,productName);
            // Only the request is redacted before logging; the response is logged exactly as
            // received.
            StringUtils2.log("Generate ConferenceId Request XML",redactPassword(messageAsTextXml));
			String response=new HttpRequester(true).postXml(messageAsTextXml, idServerUrl);
            StringUtils2.log("Generate ConferenceID Response XML",response);
            // The Status_Code, ConferenceId and VideoConferenceId keys of this map are read in
            // onCreateFinished.
            if(!StringUtils2.isEmpty(response))
                resMap= XmlResponseParser.parse(response);
        } catch (Exception e) {
            Log.e(TAG,""+e.getMessage());
        }
        return resMap;
    }
	/**
	 * The login, password, merchant and product values are escaped; the application code, source,
	 * session key and apiName go in unchanged, and apiName, which receives the product name, also
	 * names the element that wraps the video conference flag.
	 */
	private String buildCreateRequest(String loginId,String applicationCode, String password,String merchantId,String productId, String source, String apiName) {

		String loginIdXml = "<Login_Id>" + escapeXml(loginId) + "</Login_Id>";
		String applicationCodeXml = "<Application_Code>" + applicationCode + "</Application_Code>";
		String password_Xml = "<Password>" + escapeXml(password) + "</Password>";
		String merchant_Id_Xml = "<Merchant_Id>" + escapeXml(merchantId) + "</Merchant_Id>";
		String startApiName = "<" + apiName + ">";
		String endApiName = "</" + apiName + ">";
		// Tags the request with the session id from SessionContext as CustomFormKey.
		String CustomFormKey_Xml = "<CustomFormKey>" + SessionContext.getOrCreateSessionId() + "</CustomFormKey>";
		String productId_Xml = "<ProductId>" + escapeXml(productId) + "</ProductId>";
		String source_Xml = "<Source>" + source + "</Source>";
		return "<ThirdPartyConferenceCreateRQ><Security_Data><Unique_Data><Login_Data>" + loginIdXml + applicationCodeXml + "</Login_Data></Unique_Data>" + password_Xml + merchant_Id_Xml + "</Security_Data>"
				+ "<ConferenceData>" + startApiName + "<IDmission_Image_Processing><Video_Conference><Video_Conference>Y</Video_Conference></Video_Conference></IDmission_Image_Processing>"
				+ endApiName + CustomFormKey_Xml + productId_Xml  + source_Xml + "</ConferenceData></ThirdPartyConferenceCreateRQ>";
	}


	/**
	 * Follows the same flow as createConference, but posts a rejoin request for the conference
	 * recorded in Constants2.
	 */
	private Map<String, String> updateConference( String loginId,String password,String merchantId,String productId,String idServerUrl,String productName) {

		Map<String, String> resMap=new HashMap<String, String>();
		try {
			if(idServerUrl.contains("upsert"))
				idServerUrl = idServerUrl.replace("upsert", "conference");
			String messageAsTextXml = buildUpdateRequest( loginId, Constants2.applicationCode,password,merchantId,productId,Constants2.conferenceSource,productName);
			StringUtils2.log("Update ConferenceId Request XML",redactPassword(messageAsTextXml));
			String response=new HttpRequester(true).postXml(messageAsTextXml, idServerUrl);
			StringUtils2.log("Update ConferenceID Response XML",response);
			if(!StringUtils2.isEmpty(response))
				resMap= XmlResponseParser.parse(response);
		} catch (Exception e) {
			Log.e(TAG,""+e.getMessage());
		}
		return resMap;
	}
	/**
	 * Differs from buildCreateRequest in its root element, in carrying
	 * Constants2.videoConferenceId and a REJOIN action, and in leaving out Source.
	 */
	private String buildUpdateRequest(String loginId,String applicationCode, String password,String merchantId,String productId, String source, String apiName) {

		String loginIdXml = "<Login_Id>" + escapeXml(loginId) + "</Login_Id>";
		String applicationCodeXml = "<Application_Code>" + applicationCode + "</Application_Code>";
		String password_Xml = "<Password>" + escapeXml(password) + "</Password>";
		String merchant_Id_Xml = "<Merchant_Id>" + escapeXml(merchantId) + "</Merchant_Id>";
		String startApiName = "<" + apiName + ">";
		String endApiName = "</" + apiName + ">";
		String CustomFormKey_Xml = "<CustomFormKey>" + SessionContext.getOrCreateSessionId() + "</CustomFormKey>";
		String productId_Xml = "<ProductId>" + escapeXml(productId) + "</ProductId>";
		// The id stored after a successful create goes in without escaping; string concatenation
		// writes a null id as the text "null".
		String VideoConferenceId="<VideoConferenceId>"+Constants2.videoConferenceId+"</VideoConferenceId>";
		return "<ThirdPartyConferenceUpdateRQ><Security_Data><Unique_Data><Login_Data>" + loginIdXml + applicationCodeXml + "</Login_Data></Unique_Data>" + password_Xml + merchant_Id_Xml + "</Security_Data>"
				+ "<ConferenceData>" + startApiName + "<IDmission_Image_Processing><Video_Conference><Video_Conference>Y</Video_Conference></Video_Conference></IDmission_Image_Processing>"
				+ endApiName + CustomFormKey_Xml + productId_Xml + VideoConferenceId+"<Action>REJOIN</Action></ConferenceData></ThirdPartyConferenceUpdateRQ>";
	}

	// Escapes XML special characters in values placed inside request elements; null stays null.
	private static String escapeXml(String value) {
		if (value == null)
			return null;
		// "&" is replaced first so the entities added by later replacements are not escaped again.
		// For example, "a<b&c" becomes "a&lt;b&amp;c".
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
	}

	// Masks the password element so the request can be logged safely.
	private static String redactPassword(String xml) {
		// Escaping turns every "<" in a password into "&lt;", so [^<]* covers the whole value. For
		// example, "<Password>p&lt;1</Password>" becomes "<Password>****</Password>".
		return xml.replaceAll("<Password>[^<]*</Password>", "<Password>****</Password>");
	}



	/**
	 * Raw AsyncTask: doInBackground runs the HTTP call off the main thread, and onPostExecute, on
	 * the main thread, either stores the new ids and builds the views or reports a cancellation.
	 */
	private class CreateConferenceTask extends AsyncTask {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object[] params) {
			// execute is given new String[0], so this cast holds; the array is ignored, and the
			// request is built from the activity's fields.
			return createConference((String[]) params);
		}

		@Override
		protected void onPostExecute( Object obj ){
			Map createResult=(Map) obj;
			onCreateFinished( createResult );
		}

		protected Map<String, String> createConference(String... params) {
			return VideoConference.this.createConference( loginId, password,merchantId,productId,idServerUrl,productName);
		}

		protected void onCreateFinished( Map createResult ){
			// The base AsyncTask.onPostExecute does nothing, so this call has no effect on the
			// result.
			super.onPostExecute( createResult );

			String conferenceId="";
			String videoConferenceId="";
			// Success needs a non-empty map whose Status_Code equals "000", ignoring case;
			// otherwise conferenceId stays empty.
			if( createResult != null && !createResult.isEmpty() && "000".equalsIgnoreCase((String) createResult.get("Status_Code")))
			{
				conferenceId = (String) createResult.get("ConferenceId");
				videoConferenceId = (String) createResult.get("VideoConferenceId");
			}
			// Even with status "000", a missing or empty ConferenceId counts as a failure and
			// cancels the screen.
			if(StringUtils2.isEmpty(conferenceId) ) {
				finishCancelled();
			}else{
				// The ids are kept in static Constants2 fields, so a later start of this screen
				// takes the rejoin path, and cancelConference can address the call by
				// conferenceId.
				Constants2.conferenceId = conferenceId;
				Constants2.videoConferenceId=videoConferenceId;
				initViews();
			}
		}
	}

	/** A create or rejoin request that failed: the listener is told OPERATION_CANCEL and the screen closes. */
	private void finishCancelled() {
		// Unlike a permission denial, the listener gets an empty map here rather than null.
		if(ImageProcessingSDK.getInstance()!=null&& ImageProcessingSDK.getInstance().getImageProcessingResponseListener()!=null) {
			ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onVideoConferencingFinished(new HashMap(), ResponseStatusCode.getResponse(ResponseStatusCode.OPERATION_CANCEL));
		}else{
			VideoConferencingListener videosdkListener = (VideoConferencingListener) ImageProcessingSDK.getInstance().getSDKResponseListener();
			videosdkListener.onVideoConferencingFinished( new HashMap(), ResponseStatusCode.getResponse( ResponseStatusCode.OPERATION_CANCEL ) );
		}
		finish();
	}

	/**
	 * Counterpart of CreateConferenceTask for the rejoin request; on success the stored ids are
	 * left as they are.
	 */
	private class UpdateConferenceTask extends AsyncTask {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object[] params) {
			return updateConference((String[]) params);
		}

		@Override
		protected void onPostExecute( Object obj ){
			Map updateResult=(Map) obj;
			onUpdateFinished( updateResult );
		}

		protected Map<String, String> updateConference(String... params) {
			return VideoConference.this.updateConference( loginId, password,merchantId,productId,idServerUrl,productName);
		}

		protected void onUpdateFinished( Map updateResult ){
			super.onPostExecute(updateResult);

			// A rejoin succeeds only with Status_Code "000"; anything else finishes the activity
			// with OPERATION_CANCEL, as a failed create does.
			if( updateResult == null || updateResult.isEmpty() || !"000".equalsIgnoreCase((String) updateResult.get("Status_Code"))) {
				finishCancelled();
				return;
			}
			// A rejoin that succeeds goes on exactly as a new conference does.
			initViews();
		}
	}
    /**
     * Runs on the main thread from a task's onPostExecute; the views, renderers and EglBase must
     * be ready before connectSignaling, which is its last step.
     */
    private void initViews() {
        statusText=(TextView)findViewById(R.id.tv_status);
        micToggle=(ImageButton)findViewById(R.id.micToggle);
        videoFeedToggle=(ImageButton)findViewById(R.id.videoFeedToggle);
        stopButton = (ImageButton)findViewById(R.id.stop_conference);
        flipVideoToggle=(ImageButton)findViewById(R.id.flipVideoToggle);
        stopButtonSecondary = (ImageButton)findViewById(R.id.stop_conference1);
        cameraLayout = (RelativeLayout)findViewById(R.id.cameraRL);
        cameraWaitLayout = (RelativeLayout)findViewById(R.id.cameraRLWait);
        controlsLayout = (LinearLayout) findViewById(R.id.controls);
        // Both stop buttons send the cancel message and close the screen through cancelConference.
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelConference();
            }
        });

        stopButtonSecondary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelConference();
            }
        });

        getApplicationContext();
        AudioManager audioManager = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));

        micToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getApplicationContext();
                AudioManager audioManager = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));
                // Mutes or unmutes the system microphone through AudioManager, so the state
                // belongs to the device rather than this activity; both branches first set
                // MODE_IN_COMMUNICATION, and onDestroy unmutes again.
                if(!audioManager.isMicrophoneMute()) {
                    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    micToggle.setImageResource(R.drawable.mic_off);
                    audioManager.setMicrophoneMute(true);
                }else{
                    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    micToggle.setImageResource(R.drawable.mic_on);
                    audioManager.setMicrophoneMute(false);
                }
            }
        });

        videoFeedToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips videoOff and the icon, then enables or disables video on the peer's media
                // resource manager; peer must already exist, since only initializePeerRtc sets it.
                if(videoOff) {
                    videoOff = false;
                    videoFeedToggle.setImageResource(R.drawable.video_on);
                    peer.mediaResourceManager.setVideoState(true);
                }else{
                    videoOff = true;
                    videoFeedToggle.setImageResource(R.drawable.video_off);
                    peer.mediaResourceManager.setVideoState(false);
                }
            }
        });

        // Local Video player
        this.localRenderer = (SurfaceViewRenderer) findViewById(R.id.gl_surface_local);
        // Both renderers share one EglBase context, released in onDestroy.
        eglBase = EglBase.create();
        // The null second argument means no renderer events listener is attached.
        localRenderer.init(eglBase.getEglBaseContext(), null);
        localRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);

        // Remote Video Player & Local video thumbnail
        this.remoteRenderer = (SurfaceViewRenderer) findViewById(R.id.gl_surface);
        remoteRenderer.init(eglBase.getEglBaseContext(), null);
        ((SurfaceViewRenderer) remoteRenderer).setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);

        // Places the local renderer's surface above the other surfaces in z-order, so it is drawn
        // over the remote view wherever they overlap.
        localRenderer.setZOrderMediaOverlay(true);
        localRenderer.setZOrderOnTop(true);

        // Sizes the renderers and controls for the current orientation; onConfigurationChanged
        // repeats this when the orientation changes.
        adjustLayoutForOrientation(getResources().getConfiguration().orientation);

        connectSignaling();
    }

    /**
     * Swaps the waiting layout for the camera layout on the UI thread, since this may be called
     * from another thread, then builds the media configuration and the peer, which the signaling
     * client receives before initialize is called.
     */
    public void initializePeerRtc(){
        Log.d(TAG, "MN:initializePeerRTC: ");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cameraLayout.setVisibility(View.VISIBLE);
                cameraWaitLayout.setVisibility(View.GONE);
            }
        });

        dataChannelInit = new DataChannel.Init();
        // From Android 9 (API 28) the video codec is VP8 and below it H264; either way the audio
        // is OPUS, the camera is the front one, and frames are NV21 at the size and rate from the
        // intent.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mediaConfig = new NBMMediaConfiguration(NBMMediaConfiguration.NBMRendererType.OPENGLES, NBMMediaConfiguration.NBMAudioCodec.OPUS, 0, NBMMediaConfiguration.NBMVideoCodec.VP8, 0,
                    new NBMMediaConfiguration.NBMVideoFormat(videoWidth, videoHeight, ImageFormat.NV21, videoFramerate), NBMMediaConfiguration.NBMCameraPosition.FRONT);
        }else{
            mediaConfig = new NBMMediaConfiguration(NBMMediaConfiguration.NBMRendererType.OPENGLES, NBMMediaConfiguration.NBMAudioCodec.OPUS, 0, NBMMediaConfiguration.NBMVideoCodec.H264, 0,
                    new NBMMediaConfiguration.NBMVideoFormat(videoWidth, videoHeight, ImageFormat.NV21, videoFramerate), NBMMediaConfiguration.NBMCameraPosition.FRONT);

        }
        // The activity serves as both the Context and the Observer; localRenderer is given to the
        // peer at construction, and remoteRenderer is registered as the master renderer after
        // initialize.
        peer = new NBMWebRTCPeer(mediaConfig, this, localRenderer, this);
        signalingClient.setPeer(peer);
        peer.initialize();
        peer.registerMasterRenderer(remoteRenderer);
    }

    /**
     * Starts a LooperExecutor thread and opens the websocket on it, which keeps network work off
     * the main thread; onInitialize later runs offer generation on the same executor.
     */
    private void connectSignaling() {
        signalingClient = new SignalingClient();
        final LooperExecutor executor = new LooperExecutor();
        executor.requestStart();
        signalingClient.setExecutor(executor);

        signalingClient.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String url = Constants2.videoConferenceServerUrl.replace("https", "wss").concat("/call");
                try {
                    WebSocket websocket = SocketFactory.createWebSocket(url);
                    signalingClient.setWebSocket(websocket);
                    // The signaling listener is attached before connect, so it receives the
                    // connection's events from the start.
                    websocket.addListener(signalingClient.getListener());
                    websocket.connect();
                } catch (Exception e) {
                    Log.e(TAG, "Error while connecting to Websocket to url : " + url, e);
                    // Reported as cancelled, as cancelConference does.
                    Constants2.videoConferenceResultCode = 45;
                    conferenceResultCode = 45;
                    exitConference();
                }
            }
        });
    }

    /**
     * Peer callback after initialize: enables local video and audio, then generates the offer on
     * the signaling executor thread.
     */
    @Override
    public void onInitialize() {
        Log.d(TAG, "MN:onInitialize: ");
        peer.enableVideo(true);
        peer.enableAudio(true);

        // Generate an offer right away for Local Webcam
        signalingClient.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.d(TAG, "MN:run: Sending offer for local video.");
                    // A failure here is only logged; the screen stays open.
                    peer.generateOffer("local", true);
                } catch (Exception e) {
                    Log.e(TAG, "MN: Error while waiting : " + e, e);
                }
            }
        });
    }
    /**
     * Called when the first offer is sent: shows the mic and video toggles and hides both stop
     * buttons and the flip toggle, on the UI thread.
     */
    public void showActiveControls() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                micToggle.setVisibility(View.VISIBLE);
                videoFeedToggle.setVisibility(View.VISIBLE);
                stopButton.setVisibility(View.GONE);
                stopButtonSecondary.setVisibility(View.GONE);
                flipVideoToggle.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends the first local offer to the server as an incomingCallResponse that accepts the call,
     * together with the conference parameters.
     */
    @Override
    public void onLocalSdpOfferGenerated(SessionDescription localSdpOffer, NBMPeerConnection connection) {
        // Each run of line breaks in the SDP is logged as a literal backslash-n, so the
        // description stays on one log line.
        Log.d(TAG, "MN:onLocalSdpOfferGenerated: localSdpOffer: type:" + localSdpOffer.type + "|sdpDesc :" + localSdpOffer.description.replaceAll("[\\r\\n]+", "\\\\n"));

        if (!offerSent) {
            showActiveControls();
            String webVideoUrl = null, domain = null, psgfKey = null, formId = null, isRejoinFlow = null, dummyIdsRequest = null;
            // Each parameter is read with get().toString(); a missing key throws at that point, is
            // logged, and leaves that field and every later one null, and the message is still
            // sent with those nulls.
            try {
                webVideoUrl = Constants2.conferenceParams.get("webVideoUrl").toString();
                domain = Constants2.conferenceParams.get("domain").toString();
                psgfKey = Constants2.conferenceParams.get("psgfKey").toString();
                formId = Constants2.conferenceParams.get("formId").toString();
                isRejoinFlow = Constants2.conferenceParams.get("isRejoinFlow").toString();
                dummyIdsRequest = Constants2.conferenceParams.get("dummyIdsRequest").toString();
            } catch (Exception e) {
                Log.d(TAG, "JSON EXCEPTION IN incoming call response!!!");
            }
            // LinkedHashMap keeps the keys in insertion order, with id first.
            Map<String,Object> message=new LinkedHashMap<>();

            message.put("id","incomingCallResponse");
            message.put("from",signalingClient.getConnectionName());
            message.put("callResponse", "accept");
            message.put("sdpOffer", localSdpOffer.description);
            message.put("webVideoUrl",webVideoUrl);
            message.put("formId",formId);
            message.put("domain",domain);
            message.put("psgfKey",psgfKey);
            message.put("isRejoinFlow",isRejoinFlow);
            message.put("dummyIdsRequest",dummyIdsRequest);

            signalingClient.sendMessage(message);
            offerSent = true;
        } else {
            Log.d(TAG, "MN:onLocalSdpOfferGenerated: next sdp : " + localSdpOffer);
        }
    }

    @Override
    public void onLocalSdpAnswerGenerated(SessionDescription localSdpAnswer, NBMPeerConnection connection) {
        Log.d(TAG, "MN:onLocalSdpAnswerGenerated: type:" + localSdpAnswer.type + "|sdpDesc :" + localSdpAnswer.description);
    }

    /**
     * Forwards each local candidate as an onIceCandidate message nesting candidate, sdpMid and
     * sdpMLineIndex; the outer HashMap has no defined key order, while the inner map keeps
     * insertion order.
     */
    @Override
    public void onIceCandidate(IceCandidate localIceCandidate, NBMPeerConnection connection) {
        Log.d(TAG, "MN:onIceCandidate: localIceCandidate:" + localIceCandidate);
        Map<String,Object> messageMap=new HashMap<>();

        messageMap.put("id","onIceCandidate");
        Map<String,Object> candidateMap=new LinkedHashMap<>();
        messageMap.put("candidate",candidateMap);
        candidateMap.put("candidate",localIceCandidate.sdp);
        candidateMap.put("sdpMid",localIceCandidate.sdpMid);
        candidateMap.put("sdpMLineIndex",localIceCandidate.sdpMLineIndex);
        signalingClient.sendMessage(messageMap);
    }

    @Override
    public void onIceStatusChanged(PeerConnection.IceConnectionState state, NBMPeerConnection connection) {
        Log.d(TAG, "MN:onIceStatusChanged: ");
    }

    /**
     * When the remote stream arrives, attaches it to the remote renderer, starts local media and
     * turns the speakerphone on, so the call plays through the loudspeaker.
     */
    @Override
    public void onRemoteStreamAdded(MediaStream stream, NBMPeerConnection connection) {
        Log.d(TAG, "MN:onRemoteStreamAdded: ");
        peer.attachRendererToRemoteStream(remoteRenderer, stream);
        peer.startLocalMedia();

        getApplicationContext();
        AudioManager audioManager = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));
        audioManager.setSpeakerphoneOn(true);
    }

    /**
     * Addresses both ends by conferenceId with suffixes, e.g. id 77 gives from "77-APPBUILDER" and
     * to "77-PORTAL"; the message goes out before stopCommunication closes the websocket.
     */
    public void cancelConference() {

        Log.d(TAG, "cancelConference -------- START --------");

        Map<String,Object> messageBody=new LinkedHashMap<>();

        messageBody.put("id","cancelCall");
        messageBody.put("conferenceId",Constants2.conferenceId);
        messageBody.put("source","APPBUILDER");
        messageBody.put("destination","PORTAL");
        messageBody.put("from",Constants2.conferenceId+"-APPBUILDER");
        messageBody.put("to",Constants2.conferenceId+"-PORTAL");

        signalingClient.sendMessage(messageBody);

        signalingClient.getListener().stopCommunication();
        // Both the shared Constants2 code and the static field are set; exitConference reads the
        // static one.
        Constants2.videoConferenceResultCode = 45;
        conferenceResultCode = 45;
        Log.d(TAG, "cancelConference -------- END -------- ");
        exitConference();

    }

    /**
     * Marks the conference as ended in Constants2, reports the result on the UI thread and
     * finishes; it may be called from the signaling thread, as connectSignaling does.
     */
    public void exitConference() {
        Log.d(TAG, "exitConference ------------- START --------------- ");
        Constants2.conferenceEnded = true;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Code 0 maps to SUCCESS, and 45 or any other value maps to OPERATION_CANCEL; the
                // result map is null in every case.
                if(ImageProcessingSDK.getInstance()!=null&& ImageProcessingSDK.getInstance().getImageProcessingResponseListener()!=null) {
                    if (conferenceResultCode == 45) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onVideoConferencingFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.OPERATION_CANCEL));
                    } else if (conferenceResultCode == 0) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onVideoConferencingFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                    } else {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onVideoConferencingFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.OPERATION_CANCEL));
                    }
                }else{
                    if (conferenceResultCode == 45) {

                        VideoConferencingListener videosdkListener = (VideoConferencingListener) ImageProcessingSDK.getInstance().getSDKResponseListener();
                        videosdkListener.onVideoConferencingFinished( null, ResponseStatusCode.getResponse( ResponseStatusCode.OPERATION_CANCEL ) );

                    } else if (conferenceResultCode == 0) {

                        VideoConferencingListener videosdkListener = (VideoConferencingListener) ImageProcessingSDK.getInstance().getSDKResponseListener();
                        videosdkListener.onVideoConferencingFinished( null, ResponseStatusCode.getResponse( ResponseStatusCode.SUCCESS ) );

                    } else {

                        VideoConferencingListener videosdkListener = (VideoConferencingListener) ImageProcessingSDK.getInstance().getSDKResponseListener();
                        videosdkListener.onVideoConferencingFinished( null, ResponseStatusCode.getResponse( ResponseStatusCode.OPERATION_CANCEL ) );
                    }
                }
            }
        });
        // On the UI thread, runOnUiThread has already run the report by this point; from another
        // thread, the report is posted and may run after finish is called.
        finish();
        Log.d(TAG, "exitConference ------------- END --------------- ");
    }

    @Override
    public void onRemoteStreamRemoved(MediaStream stream, NBMPeerConnection connection) {
        Log.d(TAG, "MN:onRemoteStreamRemoved: ");
    }

    @Override
    public void onPeerConnectionError(String error) {
        Log.d(TAG, "MN:onPeerConnectionError: " + error);
    }

    /**
     * When the remote side opens a data channel, this creates another channel on the same
     * connection, named from the connection name plus "DataChannel", with the default init.
     */
    @Override
    public void onDataChannel(DataChannel dataChannel, NBMPeerConnection connection) {
        Log.d(TAG, "MN:onDataChannel: ");
        connection.createDataChannel(signalingClient.getConnectionName() + "DataChannel", dataChannelInit);
    }

    @Override
    public void onBufferedAmountChange(long previousAmount, NBMPeerConnection connection, DataChannel dataChannel) {
        Log.d(TAG, "MN:onBufferedAmountChange: ");
    }

    @Override
    public void onStateChange(NBMPeerConnection connection, DataChannel dataChannel) {
        Log.d(TAG, "MN:onStateChange: " + dataChannel.state());
    }

    @Override
    public void onMessage(DataChannel.Buffer buffer, NBMPeerConnection connection, DataChannel dataChannel) {
        Log.d(TAG, "MN:onMessage: ");
    }

    /**
     * Tears down in order: signaling listener and websocket, then the executor thread, then both
     * renderers, then the EglBase they share; the microphone is unmuted last because the mute
     * toggle changes device-wide state.
     */
    @Override
    public void onDestroy() {

        if(signalingClient!=null){
            // Removing the listener first means events raised while the socket closes do not reach
            // the signaling listener.
            signalingClient.getWebSocket().removeListener(signalingClient.getListener());
            // Closes the websocket and the peer unless a stop already did (a second stop only
            // logs), then ends the executor thread.
            signalingClient.getListener().stopCommunication();
            signalingClient.getExecutor().requestStop();
        }
        mediaConfig = null;
        signalingClient=null;
        if(localRenderer!=null) {
            localRenderer.release();
        }
        if(remoteRenderer!=null) {
            remoteRenderer.release();
        }
        // Released only after both renderers that were initialized with its context.
        if(eglBase!=null) {
            eglBase.release();
        }
        peer=null;
        getApplicationContext();
        AudioManager audioManager = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));
        audioManager.setMicrophoneMute(false);

        super.onDestroy();
    }
    @Override
    public void onResume(){
        super.onResume();
    }
    @Override
    public void onConfigurationChanged (Configuration newConfig){
        super.onConfigurationChanged(newConfig);
        // Once initViews has run, shows the mic and video toggles again after a configuration
        // change, then lays out the views for the new orientation.
        if(micToggle==null)
            return;
        micToggle.setVisibility(View.VISIBLE);
        videoFeedToggle.setVisibility(View.VISIBLE);
        adjustLayoutForOrientation(newConfig.orientation);
    }

    /**
     * Works in raw pixels from the display metrics, and computes the diagonal in inches from
     * densityDpi to choose the portrait thumbnail height.
     */
    public void adjustLayoutForOrientation(int orientation){
        // E.g. 1080x1920 at 480 dpi gives 2.25 by 4 inches and a diagonal of about 4.59, which
        // counts as under 5.0.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        int height = outMetrics.heightPixels;
        int width  = outMetrics.widthPixels;
        double dens = outMetrics.densityDpi;
        double wi = (double)width/dens;
        double hi = (double)height/dens;
        double x = Math.pow(wi,2);
        double y = Math.pow(hi,2);
        double screenInches = Math.sqrt(x+y);

        // Landscape, e.g. 1920x1080: the local renderer is centered with 120-pixel top and bottom
        // margins, the remote renderer is 384 pixels wide and aligned to the local one's top at
        // the right edge, and the controls start at 960.
        if(orientation==Configuration.ORIENTATION_LANDSCAPE){
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = height/9;
            layoutParams.topMargin = height/9;
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            localRenderer.setLayoutParams(layoutParams);

            if(screenInches < 5.0){
                layoutParams = new RelativeLayout.LayoutParams(width/5, RelativeLayout.LayoutParams.WRAP_CONTENT);
            }else{
                layoutParams = new RelativeLayout.LayoutParams(width/5, RelativeLayout.LayoutParams.WRAP_CONTENT);
            }
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.gl_surface_local);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
            remoteRenderer.setLayoutParams(layoutParams);

            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = height-(height/9);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            controlsLayout.setLayoutParams(layoutParams);
        }else if(orientation==Configuration.ORIENTATION_PORTRAIT){
            RelativeLayout.LayoutParams layoutParams;
            if(screenInches < 5.0){
                layoutParams = new RelativeLayout.LayoutParams(width/3+width/8, height/7);
            }else{
                layoutParams = new RelativeLayout.LayoutParams(width/3+width/8, height/6);
            }
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.ALIGN_RIGHT,R.id.gl_surface_local);
            remoteRenderer.setLayoutParams(layoutParams);

            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            localRenderer.setLayoutParams(layoutParams);
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = height-(height/10);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            controlsLayout.setLayoutParams(layoutParams);
        }
    }

	@Override
	public void onBackPressed() {
		// Back navigation is disabled while the conference screen is shown.
	}

	/**
	 * Returns 0 when the string is empty or Color.parseColor throws; e.g. "FFFFFF" parses as
	 * "#FFFFFF", while "white" becomes "#white" and fails.
	 */
	private int parseColor(String colorString) {
		int parsedColor=0;
		try {
			if(!StringUtils2.isEmpty(colorString))
				parsedColor=Color.parseColor("#"+colorString);
		} catch (Exception e) {
			Logger2.log(TAG, "Unable to parse color_string "+e);

		}
		return parsedColor;
	}
}

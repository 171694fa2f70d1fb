/*
 * Screen that records a voice clip, plays it back and reports the outcome to the SDK listener.
 * Views are wired only once microphone permission is granted, and intent extras supply credentials
 * and form fields. The record button's tag holds a RecordingAction code naming the state just
 * entered, and the click handler uses it to choose the next step: 5 starts recording, 1 ends it, 2
 * plays from the start, 3 pauses and 4 resumes. The recorder hands back its file path through
 * onVoiceRecordingFinish. Done starts a background upload of the clip and reports success at once.
 * The static recordedVoice keeps the last Base64-encoded audio for getVoiceDataXml.
 */
package com.fenmevia.voicerecording;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fenmevia.acquisitionapp.format.ImageUtils;
import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.client.VoiceRecordingListener;
import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.FileUtils2;
import com.fenmevia.core.HttpRequester;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.graphics.LocaleUtils;
import com.fenmevia.imageprocessing.GenerateTokenTask;
import com.fenmevia.imageprocessing.R;
import com.fenmevia.launch.GeoLocation;
import com.fenmevia.scanbarcode.BarcodeScannerActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class VoiceRecordingActivity extends AppCompatActivity implements VoiceRecordingCommandHandler2.VoiceRecordingListener2{
    private ImageView exitButton;
    private ImageView deleteButton;
    private ImageView reRecordButton;
    private ImageView doneButton;

    private HashMap<String, String> recordingResult;
    private MediaPlayer mediaPlayer;

    private VoiceRecordingCommandHandler2 recorder;
    private String recordingPath;

    private ImageView recordButton;

    /**
     * Default recording limit passed to the recorder, replaced by the RECORDING_TIME extra in
     * initViews.
     */
    private int recordingTime = 10;
    
    private TextView minuteText;
    private TextView secondText;

    private LinearLayout layout;

    private String filePath =  AppConstants2.storageDir + File.separator + "voice_recording.mp3";
    public static String voiceFileName;
    /**
     * Static, so the last encoded audio outlives this activity and is shared with getVoiceDataXml
     * and setVoiceData.
     */
    public static String recordedVoice = "";

    public static int sampleRate = 44100;


    /**
     * The codes match the cases in the record button's click handler, which reads them back from
     * the button tag.
     */
    private enum RecordingAction{
        RECORDING_START(1),
        RECORDING_STOP(2),
        RECORDING_PLAY(3),
        RECORDING_PAUSE(4),
        RECORDING_DELETE(5);

        private int code;

        private RecordingAction(int code){
            this.code = code;
        }

        public int getCode(){
            return this.code;
        }
    }

    /**
     * Each field stays an empty string when its intent extra is absent.
     */
    String environment = "";
    String loginId = "";
    String password = "";
    String applicationCode = "";
    String serverUrl = "";
    String isSaveFileIntoStorage = "";
    String merchantId = "";
    String productId = "";
    String productName = "";
    String enterpriseLoginId = "";
    String additionalDataJson = "";
    Map<String, String> extraData = new HashMap<String, String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleUtils.setLocale(getBaseContext(),ImageProcessingSDK.getLanguage());
        setContentView(R.layout.voice_recording_strip_layout);

        getSupportActionBar().hide();
        layout = (LinearLayout) this.findViewById(R.id.linear_layout);

        // Without permission the layout is hidden and request code 0 is sent, so initViews runs
        // only from onRequestPermissionsResult.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED ) {
            layout.setVisibility(View.GONE);
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
        } else {
            layout.setVisibility(View.VISIBLE);
            initViews();
        }

        // Extras are read on both permission paths, and the permission result only arrives after
        // onCreate returns, so these fields are set before any upload.
        if(getIntent().hasExtra("Environment")) {
            environment = getIntent().getStringExtra("Environment");
        }
        if(getIntent().hasExtra("loginId")) {
            loginId = getIntent().getStringExtra("loginId");
        }
        if(getIntent().hasExtra("password")) {
            password = getIntent().getStringExtra("password");
        }
        if(getIntent().hasExtra("applicationCode")) {
            applicationCode = getIntent().getStringExtra("applicationCode");
        }
        if(getIntent().hasExtra("merchantId")) {
            merchantId = getIntent().getStringExtra("merchantId");
        }
        if(getIntent().hasExtra("productId")) {
            productId = getIntent().getStringExtra("productId");
        }
        if(getIntent().hasExtra("productName")) {
            productName = getIntent().getStringExtra("productName");
        }
        if(getIntent().hasExtra("IDServerUrl")) {
            serverUrl = getIntent().getStringExtra("IDServerUrl");
        }
        if(getIntent().hasExtra("additionalDataJSON")) {
            additionalDataJson = getIntent().getStringExtra("additionalDataJSON");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 0 matches the request made in onCreate.
        if (requestCode == 0) {
            // An interrupted or cancelled request gives no results, which counts as a denial.
            boolean allow = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

            if (allow) {

                layout.setVisibility(View.VISIBLE);
                initViews();


            } else {
                // On denial recordingResult is still null because no recording has run, and the
                // PERMISSION_NOT_GRANTED status goes to the image-processing listener or, when
                // that is absent, to the SDK response listener.
                if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                    ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onVoiceRecordingFinished(recordingResult, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                } else {
                    ((VoiceRecordingListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onVoiceRecordingFinished(recordingResult, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                }
                finish();



            }
        }
    }

    @Override
    protected void onResume(){
        super.onResume();
    }

    @Override
    protected void onPause(){
        super.onPause();
        // Releasing the player and setting it to null makes the next playRecording build a new
        // one, so playback resumed after a pause starts from the beginning.
        if(mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void initViews(){
        exitButton = (ImageView) findViewById(R.id.image_view_exit);
        recordButton = (ImageView) findViewById(R.id.recording_button);
        reRecordButton = (ImageView) findViewById(R.id.re_record_button);
        deleteButton = (ImageView) findViewById(R.id.delete_recording_button);
        doneButton = (ImageView) findViewById(R.id.done_button);

        minuteText = (TextView) findViewById(R.id.minute);
        secondText = (TextView) findViewById(R.id.second);

        // The extra, if present, replaces the default of 10 before any recorder is created.
        recordingTime = getIntent().getIntExtra("RECORDING_TIME", recordingTime);

        layout.setBackground(getResources().getDrawable(R.color.black_evolv));
        recordButton.setColorFilter(Color.parseColor("#ffffff"));
        reRecordButton.setColorFilter(Color.parseColor("#ffffff"));
        deleteButton.setColorFilter(Color.parseColor("#ffffff"));
        doneButton.setColorFilter(Color.parseColor("#ffffff"));
        exitButton.setColorFilter(Color.parseColor("#ffffff"));

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The recorder's callback is muted and its countdown marked finished before the
                // cancel is reported with a null result.
                if(recorder != null) {
                    recorder.setCallbackDisabled(true);
                    recorder.setCountdownFinished(true);
                }
                if(ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                    ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onVoiceRecordingFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.OPERATION_CANCEL));
                } else {
                    ((VoiceRecordingListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onVoiceRecordingFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.OPERATION_CANCEL));
                }
                finish();
            }
        });
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag must already hold an int; resetRecording at the end of initViews sets 5
                // so the first tap starts recording.
                int code = (int) recordButton.getTag();
                switch (code){
                    case 1:
                        // Ending a recording only flags the recorder; the button switches to play
                        // once onVoiceRecordingFinish arrives.
                        setControlsForState(false);
                        break;
                    case 2:
                        playRecording(false);
                        break;
                    case 3:
                        pauseRecording();
                        break;
                    case 4:
                        playRecording(true);
                        break;
                    case 5:
                        startRecording();
                        break;
                }
            }
        });

        reRecordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset clears the old path and result and sets tag 5 before a new recorder
                // starts.
                resetRecording();
                startRecording();
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetRecording();
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The upload runs in the background while success is reported and the activity
                // finishes at once, so the server response is not awaited.
                if(recordingResult != null) {
                    new SubmitTask().execute();
                    if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onVoiceRecordingFinished(recordingResult, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                    } else {
                        ((VoiceRecordingListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onVoiceRecordingFinished(recordingResult, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                    }
                }
                else {
                    // With no finished recording, a null result is reported with
                    // SOME_ERROR_OCCURRED.
                    if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onVoiceRecordingFinished(recordingResult, ResponseStatusCode.getResponse(ResponseStatusCode.SOME_ERROR_OCCURRED));
                    } else {
                        ((VoiceRecordingListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onVoiceRecordingFinished(recordingResult, ResponseStatusCode.getResponse(ResponseStatusCode.SOME_ERROR_OCCURRED));
                    }
                }
                finish();
            }
        });

        // Sets the initial idle state; without a tag, the int cast in the record click handler
        // would throw on unboxing null.
        resetRecording();
    }

    /**
     * Encodes the recorded file as Base64, stores it in the static recordedVoice and wraps it with
     * credentials, form details, device data and optional location into one request document.
     */
    protected String buildRequestXml(String loginId, String applicationCode, String password, String merchantId, String productId, String productName, String additionalDataJson) {
        String additionalDataStr = DeviceUtils.buildDeviceData(additionalDataJson, loginId, merchantId, this);

        try {
            // If encoding throws, the exception is printed and recordedVoice keeps whatever value
            // it held before.
            recordedVoice = FileUtils2.encodeFileBase64(new File(recordingPath));
            if(!StringUtils2.isEmpty(recordedVoice)) {
                // Line breaks from the encoder are removed, e.g. "AB\r\nCD" becomes "ABCD".
                recordedVoice = recordedVoice.replaceAll("[\r\n]+", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String recordedVoiceJson = ImageUtils.buildAudioJson(recordedVoice, SessionContext.getOrCreateSessionId());
        StringBuilder sb = new StringBuilder();

        sb.append("<ThirdPartyFormUpdateRQ>").append("<Security_Data>");
        sb.append("<Unique_Data>");
        sb.append("<Login_Data>").append("<Login_Id>" + escapeXml(loginId) + "</Login_Id>").append("<Application_Code>" + escapeXml(applicationCode) + "</Application_Code>").append("</Login_Data>");
        sb.append("</Unique_Data>");
        sb.append("<Password>" + escapeXml(password) + "</Password>");
        sb.append("<Merchant_Id>" + escapeXml(merchantId) + "</Merchant_Id>");


        sb.append(GenerateTokenTask.buildAuthTokenXml());

        sb.append("</Security_Data>");
        sb.append("<FormDetails>");
        sb.append("<FormKey>" + SessionContext.getOrCreateSessionId() + "</FormKey>");
        sb.append("<ProductId>" + escapeXml(productId) + "</ProductId>");
        // productName is used as the element name that wraps the image-processing block.
        sb.append("<" + productName + ">");
        sb.append("<IDmission_Image_Processing>");
        sb.append(BarcodeScannerActivity.buildBarcodeXml());
        sb.append("<Additional_Data>");
        sb.append(additionalDataStr);
        sb.append("</Additional_Data>");
        sb.append("<Biometric_Information>");
        sb.append("<Voice_Data>").append(recordedVoiceJson).append("</Voice_Data>");
        sb.append("</Biometric_Information>");
        sb.append("</IDmission_Image_Processing>");
        sb.append("</" + productName + ">");

        sb.append("<Transition>");
        sb.append("<Name>Draft</Name>");
        sb.append("</Transition>");
        sb.append("<SearchName>IDS_DRAFT</SearchName>");

        // Location is added only when both values are non-empty and non-zero, e.g. a latitude of
        // "0.0" leaves the block out.
        if(!StringUtils2.isEmpty(GeoLocation.getLatitude()) && !StringUtils2.isEmpty(GeoLocation.getLongitude()) && Float.parseFloat(GeoLocation.getLatitude()) != 0 && Float.parseFloat(GeoLocation.getLongitude()) != 0) {
            sb.append("<GeoLocationDetail>");
            sb.append("<Latitude>" + GeoLocation.getLatitude() + "</Latitude>");
            sb.append("<Longitude>" + GeoLocation.getLongitude() + "</Longitude>");
            sb.append("</GeoLocationDetail>");
        }
        sb.append("</FormDetails>").append("</ThirdPartyFormUpdateRQ>");
        return sb.toString();
    }

    /**
     * Replaces the five XML special characters with entities, e.g. "a&b<c" becomes "a&amp;b&lt;c";
     * a null input returns null, which string concatenation writes as "null".
     */
    private static String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            switch (ch) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&apos;"); break;
                default: out.append(ch);
            }
        }
        return out.toString();
    }

    private void startRecording(){
        // A second recorder is refused while the current one has not stopped; the user sees a
        // toast instead.
        if(recorder != null && !recorder.isRecordingStopped()){
            Toast.makeText(this, getString(R.string.voice_record_already_running_msg) , Toast.LENGTH_LONG).show();
        }else {
            recordButton.setImageResource(R.drawable.stop_recording);
            // Tag 1 makes the next tap end the recording.
            recordButton.setTag(RecordingAction.RECORDING_START.getCode());

            recorder = new VoiceRecordingCommandHandler2(this, recordingTime, this);
            recorder.setCounterViews(minuteText, secondText);
            // The thread pool executor lets this task run alongside other AsyncTasks instead of
            // waiting behind them on the serial executor.
            recorder.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);

            deleteButton.setVisibility(View.GONE);
            doneButton.setVisibility(View.GONE);
            reRecordButton.setVisibility(View.GONE);
        }
    }


    /**
     * With false, only the recorder's countdown flag is set; with true, the button also switches
     * to play with tag 2 and the other controls reappear. onVoiceRecordingFinish and playback
     * completion both call it with true.
     */
    private void setControlsForState(boolean isRecordingEnded){
        if(isRecordingEnded) {
            recordButton.setImageResource(R.drawable.play_recording);
            recordButton.setTag(RecordingAction.RECORDING_STOP.getCode());

            deleteButton.setVisibility(View.VISIBLE);
            doneButton.setVisibility(View.VISIBLE);
            reRecordButton.setVisibility(View.VISIBLE);
        }
        if(recorder != null){
            recorder.setCountdownFinished(true);
        }
    }
    /**
     * isFirst true resumes the existing player when one exists; false releases it and creates a
     * fresh one, so playback restarts from the beginning.
     */
    private void playRecording(boolean isFirst){
        recordButton.setImageResource(R.drawable.pause_recording);
        recordButton.setTag(RecordingAction.RECORDING_PLAY.getCode());

        deleteButton.setVisibility(View.GONE);
        doneButton.setVisibility(View.GONE);
        reRecordButton.setVisibility(View.GONE);

        // An empty path means no usable recording, so the user sees a toast instead of playback.
        if (!StringUtils2.isEmpty(recordingPath)) {

            if (mediaPlayer == null || !isFirst) {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = MediaPlayer.create(this, Uri.parse(recordingPath));
            }
            // When playback completes the controls return to tag 2, so the next tap replays from
            // the start.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    setControlsForState(true);
                }
            });
            mediaPlayer.start();
        }else{
            Toast.makeText(this, getString(R.string.unable_to_record_audio), Toast.LENGTH_LONG).show();
        }
    }


    private void pauseRecording(){
        recordButton.setImageResource(R.drawable.play_recording);
        // Tag 4 makes the next tap resume the same player.
        recordButton.setTag(RecordingAction.RECORDING_PAUSE.getCode());

        deleteButton.setVisibility(View.VISIBLE);
        doneButton.setVisibility(View.VISIBLE);
        reRecordButton.setVisibility(View.VISIBLE);

        if(mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }


    /**
     * Clearing the path and result makes Done report an error until a new recording finishes; tag
     * 5 makes the next tap start recording.
     */
    private void resetRecording(){
        recordButton.setImageResource(R.drawable.start_recording);
        recordButton.setTag(RecordingAction.RECORDING_DELETE.getCode());
        minuteText.setText("00");
        secondText.setText("00");

        deleteButton.setVisibility(View.GONE);
        doneButton.setVisibility(View.GONE);
        reRecordButton.setVisibility(View.GONE);
        recordingPath = "";
        recordingResult = null;
    }

    @Override
    public void onVoiceRecordingFinish(HashMap<String, String> result) {
        setControlsForState(true);
        if(result != null && result.containsKey("FILEPATH")) {
            recordingPath = result.get("FILEPATH");
            recordingResult = result;
        }else{
            recordingPath = "";
            recordingResult = null;
        }
    }


    /**
     * Builds the request document off the UI thread, posts it to serverUrl and logs the request
     * and response; exceptions are printed and the task always returns null.
     */
    private class SubmitTask extends AsyncTask<String, Void, String>{
        @Override
        protected String doInBackground(String... text) {
            return sendRequest(text);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Gets or creates the session id on the UI thread before the background build reads it
            // for the FormKey and the audio JSON.
            SessionContext.getOrCreateSessionId();
        }

        protected String sendRequest(String... text){
            try {
                String requestXml = buildRequestXml(loginId, applicationCode, password, merchantId, productId, productName, additionalDataJson);
                StringUtils2.logXml("voiceRecording on server Request XML", requestXml);
                HttpRequester requester = new HttpRequester(true);
                String responseXml = requester.postXml(requestXml, serverUrl);
                StringUtils2.logXml("voiceRecording On Server Response XML", responseXml);

                StringUtils2.isEmpty(responseXml);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Returns a Voice_Data element holding the last encoded audio, or an empty string when none is
     * stored.
     */
    public static String getVoiceDataXml() {
        StringBuilder sb = new StringBuilder();

        if (!StringUtils2.isEmpty(recordedVoice)) {
            sb.append("<Voice_Data>" + ImageUtils.buildAudioJson(recordedVoice, SessionContext.getOrCreateSessionId()) + "</Voice_Data>");
        }
        else {
            sb.append("");
        }

        return sb.toString();
    }

    public static void setVoiceData(String data) {
        // Replaces the shared audio that getVoiceDataXml wraps.
        recordedVoice = data;
    }

    /**
     * The empty body ignores Back, so the screen is left only through exit, Done or a permission
     * denial, and each of these reports to the listener first.
     */
    @Override
    public void onBackPressed(){
    }
}

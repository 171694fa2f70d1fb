/*
 * Records a short voice clip, lets the user replay, pause, stop, re-record or delete it, and on
 * save uploads it to a server in the background while reporting the outcome to the SDK's listener.
 * onCreate either wires the screen at once or waits for the microphone permission answer;
 * setupViews then loads labels, applies the styling passed in the intent's "voiceBundle", installs
 * click handlers, resets state and may start recording. The recorder handler reports back through
 * onVoiceRecordingFinish, which stores the file path. The record button's tag, the shared
 * mediaPlayer and the static RecordingTimerTask.lastSeconds carry state between handlers, and each
 * handler reads or resets them in a fixed order.
 */
package com.fenmevia.voicerecording;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fenmevia.acquisitionapp.format.ImageUtils;
import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.KinesisFirehose;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.client.VoiceRecordingListener;
import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.FileUtils2;
import com.fenmevia.core.HttpRequester;
import com.fenmevia.core.Logger2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.graphics.LocaleUtils;
import com.fenmevia.imageprocessing.GenerateTokenTask;
import com.fenmevia.imageprocessing.R;
import com.fenmevia.launch.GeoLocation;
import com.fenmevia.scanbarcode.BarcodeScannerActivity;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONObject;

/**
 * Voice recording activity
 */
public class CustomizeVoiceRecordingActivity extends AppCompatActivity implements VoiceRecordingCommandHandler2.VoiceRecordingListener2 {

    /**
     * Views are found in setupViews, so none may be touched before the permission is granted and
     * that method has run.
     */
    private ImageView playButton, stopButton, recordButton, reRecordButton, deleteButton, doneButton, micImage ,pauseButton;
    private TextView statusText, minute, second, headerText, footerText, replayText;
    private TextView minuteRerecording, secondRerecording;
    private LinearLayout linearLayoutRecording, linearLayoutRerecording , layoutPlay , layoutPause;
    /**
     * Path of the last finished recording; "" means there is nothing to play or upload.
     */
    private String recordedFilePath;
    private Bundle voiceBundle;
    /**
     * Recording length in seconds; the default 15 is replaced in applyStyles from the "timing"
     * bundle value.
     */
    private int timingSeconds = 15;

    /**
     * Current recorder; startRecording only builds a new one if this is null or reports that it
     * has stopped.
     */
    private VoiceRecordingCommandHandler2 voiceRecorderTask;
    private String startLabel, playLabel, stopLabel, deleteLabel, saveLabel, pauseLabel, retryLabel, titleLabel;
    private String voiceButtonColor = "";
    /**
     * Alpha values are applied with View.setAlpha, so they also fade the view's content, not just
     * its tint.
     */
    private float voiceButtonColorAlpha;
    private String voiceBackgroundColor = "";
    private float voiceBackgroundColorAlpha;
    private String timing = "";
    private String voiceDisplayPosition = "";
    private boolean voiceAutoPlay = true;
    private boolean voiceTitleLabelTop = true;
    private String voiceTitleLabelColor = "";
    private float voiceTitleLabelColorAlpha;
    private String voiceTitleLabelSize = "";
    private String voiceTextLabelColor = "";
    private float voiceTextLabelColorAlpha;
    private String voiceTextLabelSize = "";
    private String voiceCounterLabelSize = "";
    /**
     * Playback player, created in playRecording and released in onPause, in playRecording before a
     * new one is made, and in stopRecording only while it is playing.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Timer that drives the replay counters; rebuilt on each play click and cancelled on pause,
     * stop and completion.
     */
    private RecordingTimerTask voiceDurationTask;
    /**
     * Result map from the recorder; non-null only after a recording finished with a "FILEPATH"
     * entry, and the done button picks SUCCESS or error from it.
     */
    private HashMap<String, String> recordedData;

    /**
     * Parsed ARGB colours; if a bundle colour fails to parse the value stays 0, which is fully
     * transparent black.
     */
    private int playButtonColorValue = 0;
    private int backgroundColorValue = 0;
    private int textLabelColorValue = 0;
    private int titleLabelColorValue = 0;

    private TextView stopText , playText , deleteText , saveText , pauseText;

    /**
     * String recordingPath
     */
    private String recordingPath = AppConstants2.storageDirectory + File.separator + "voice_recording.mp3";

    /**
     * Numeric codes stored as the record button's tag; the switch in its click handler reads them
     * back as plain integers.
     */
    private enum RecordingAction {
        RECORDING_START(1), RECORDING_STOP(2), RECORDING_PLAY(3), RECORDING_PAUSE(4), RECORDING_DELETE(5);

        /**
         * Code that setTag stores and the switch cases 1 to 5 match.
         */
        private int value;

        RecordingAction(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Colon views between the minute and second counters in the recording and replay panels.
     */
    private TextView timeSeparator , timeSeparatorRerecording ;


    /**
     * Input to SDK
     */
    String loginId = "", prodKey = "", password = "", serverUrl = "",
            environment = "", productId = "", productName = "",
            merchantId = "", additionalDataJson = "", applicationCode = "";

    /**
     * onCreate of activity
     * @param savedInstanceState Bundle containing the activity's previously saved state
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The locale is set before setContentView, so the layout is inflated only after the SDK
        // language has been applied.
        super.onCreate(savedInstanceState);
        LocaleUtils.setLocale(getBaseContext(), ImageProcessingSDK.getLanguage());
        setContentView(R.layout.customize_voice_recording_layout);
        getSupportActionBar().hide();
        DeviceUtils.initialize();

        // Without microphone permission the views are not wired here; the request uses code 0 and
        // onRequestPermissionsResult calls setupViews only if it is granted.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.RECORD_AUDIO},
                    0);
        }else{
            setupViews();
        }

        // Each SDK input is copied from the intent only if present, so a missing extra leaves "".
        // These values are read later by ServerUploadTask when it builds and posts the request.
        if(getIntent().hasExtra("Environment"))
            environment = getIntent().getStringExtra("Environment");

        if(getIntent().hasExtra("loginId"))
            loginId = getIntent().getStringExtra("loginId");

        if(getIntent().hasExtra("password"))
            password = getIntent().getStringExtra("password");

        if(getIntent().hasExtra("applicationCode"))
            applicationCode = getIntent().getStringExtra("applicationCode");

        if(getIntent().hasExtra("merchantId"))
            merchantId = getIntent().getStringExtra("merchantId");

        if(getIntent().hasExtra("productId"))
            productId = getIntent().getStringExtra("productId");

        if(getIntent().hasExtra("productName"))
            productName = getIntent().getStringExtra("productName");

        if(getIntent().hasExtra("IDServerUrl"))
            serverUrl = getIntent().getStringExtra("IDServerUrl");

        if(getIntent().hasExtra("additionalDataJSON"))
            additionalDataJson = getIntent().getStringExtra("additionalDataJSON");

    }

    /**
     * Release the media player when the activity is paused
     */
    @Override
    protected void onPause() {
        // After release the field is null, so the next play click builds a fresh player even when
        // it asks to resume, because playRecording creates one whenever mediaPlayer is null.
        super.onPause();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Connect layout XML components with java objects
     */
    private void setupViews() {
        // Every view must be found before loadLabels and applyStyles run, since applyStyles styles
        // and labels these fields directly.
        linearLayoutRecording = findViewById(R.id.linear_layout_recording);
        linearLayoutRerecording = findViewById(R.id.linear_layout_rerecording_view);
        layoutPlay = findViewById(R.id.layout_play);
        layoutPause = findViewById(R.id.layout_pause);

        recordButton = findViewById(R.id.recording_button);
        reRecordButton = findViewById(R.id.re_record_button);
        deleteButton = findViewById(R.id.delete_recording_button);
        doneButton = findViewById(R.id.done_button);
        minute = findViewById(R.id.minute);
        second = findViewById(R.id.second);
        playButton =  findViewById(R.id.image_view_play);
        stopButton =  findViewById(R.id.image_view_stop);
        pauseButton =  findViewById(R.id.image_view_pause);
        micImage =  findViewById(R.id.image_view_mic);
        statusText =  findViewById(R.id.text_view_recording_status);
        minuteRerecording = findViewById(R.id.minute_rerecording_view);
        secondRerecording = findViewById(R.id.second_rerecording_view);
        headerText = findViewById(R.id.text_view_header);
        footerText = findViewById(R.id.text_view_footer);

        playText = findViewById(R.id.text_view_play);
        stopText = findViewById(R.id.text_view_stop);
        deleteText = findViewById(R.id.text_view_delete);
        saveText = findViewById(R.id.text_view_save);
        replayText = findViewById(R.id.text_view_replay);

        timeSeparator = findViewById(R.id.time_separator);
        pauseText = findViewById(R.id.text_view_pause);
        timeSeparatorRerecording = findViewById(R.id.time_separator_rerecording_view);
        /**
         * load labels with language
         */
        loadLabels();

        /**
         * apply styling received from SDK input
         */
        applyStyles();

        // The play control restarts the replay counter at 00:00 and builds a new timer for each
        // click.
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                minuteRerecording.setText("00");
                secondRerecording.setText("00");
                reRecordButton.setEnabled(true);
                // The length to replay is taken from the recording counters, which stopRecording
                // copied, and passed to the timer as an integer.
                String played_duration = RecordingTimerTask.formatTime(Integer.valueOf(minute.getText().toString())
                        ,Integer.valueOf(second.getText().toString()) );
                // A nonzero lastSeconds means playback was paused, so the timer resumes from it
                // and the existing player is resumed; zero starts the timer at 0 and creates a new
                // player.
                if (RecordingTimerTask.lastSeconds != 0) {
                    voiceDurationTask = new RecordingTimerTask(
                            CustomizeVoiceRecordingActivity.this, RecordingTimerTask.lastSeconds
                            , Integer.parseInt(played_duration));
                    playRecording(true);
                } else {
                    voiceDurationTask = new RecordingTimerTask(CustomizeVoiceRecordingActivity.this, 0
                            , Integer.valueOf(played_duration));
                    playRecording(false);
                }
                // The timer writes into the replay counters, not the recording counters that hold
                // the recorded length.
                voiceDurationTask.bindViews(minuteRerecording, secondRerecording);
                voiceDurationTask.execute();

            }
        });

        // Pausing cancels the timer but keeps lastSeconds, so the next play click resumes instead
        // of restarting.
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (voiceDurationTask != null) {
                    voiceDurationTask.cancel(true);
                    voiceDurationTask.stopTimer();
                }
                reRecordButton.setEnabled(true);
                pauseRecording();
            }
        });

        // Stopping releases a playing player and clears lastSeconds, so the next play click starts
        // from the beginning with a new player.
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (voiceDurationTask != null) {
                    voiceDurationTask.cancel(true);
                    voiceDurationTask.stopTimer();
                }
                // The false flag keeps the replay panel as it is and only halts playback.
                stopRecording(false);
                RecordingTimerTask.lastSeconds = 0;
                reRecordButton.setEnabled(true);
                minuteRerecording.setText("00");
                secondRerecording.setText("00");
                layoutPlay.setVisibility(View.VISIBLE);
                layoutPause.setVisibility(View.GONE);
            }
        });

        // The tag records the last action, and each click moves to the next one; for example tag 5
        // set by resetRecording starts recording, after which startRecording sets tag 1 so the
        // next click stops it.
        recordButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The tag is always set by resetRecording at the end of setupViews, before any
                // click can arrive, so the cast does not see null.
                switch ((Integer) recordButton.getTag()) {
                    case 1:
                        stopRecording(false);
                        break;
                    case 3:
                        pauseRecording();
                        break;
                    case 2:
                        playRecording(false);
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


        // Re-recording discards the current file and result; with voiceAutoPlay off, recording
        // starts only when the record button (tag 5) is pressed.
        reRecordButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                resetRecording();
                if (voiceAutoPlay)
                    startRecording();
                linearLayoutRerecording.setVisibility(View.GONE);
                linearLayoutRecording.setVisibility(View.VISIBLE);
                if (voiceDurationTask != null) {
                    voiceDurationTask.stopTimer();
                }
            }

        });


        // Deleting reports OPERATION_CANCEL with an empty map and closes the screen. The
        // image-processing listener is used when set, otherwise the generic SDK listener cast to
        // VoiceRecordingListener.
        deleteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                resetRecording();
                if (voiceDurationTask != null) {
                    voiceDurationTask.stopTimer();
                }
                RecordingTimerTask.lastSeconds = 0;
                if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                    ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onVoiceRecordingFinished(
                            new HashMap<String, String>(),ResponseStatusCode.getResponse(ResponseStatusCode.OPERATION_CANCEL));
                } else {
                    ((VoiceRecordingListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onVoiceRecordingFinished(
                            new HashMap<String, String>(),ResponseStatusCode.getResponse(ResponseStatusCode.OPERATION_CANCEL));
                }
                finish();
            }
        });

        // Save reports SUCCESS with the recorded map only when a recording finished with a file
        // path; otherwise it reports SOME_ERROR_OCCURRED with a null map.
        doneButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (recordedData != null) {
                    // The upload runs in its own task; the status passed to the listener below
                    // does not depend on its result.
                    new ServerUploadTask().execute();
                    if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onVoiceRecordingFinished(recordedData,ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                    } else {
                        ((VoiceRecordingListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onVoiceRecordingFinished(recordedData,ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                    }
                } else {
                    if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onVoiceRecordingFinished(recordedData,ResponseStatusCode.getResponse(ResponseStatusCode.SOME_ERROR_OCCURRED));
                    } else {
                        ((VoiceRecordingListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onVoiceRecordingFinished(recordedData,ResponseStatusCode.getResponse(ResponseStatusCode.SOME_ERROR_OCCURRED));
                    }
                }
                finish();
            }
        });
        // Reset runs after all listeners are installed so the record button's tag is 5 and both
        // counters read 00:00 before recording may start automatically.
        resetRecording();
        if (voiceAutoPlay) {
            startRecording();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Request code 0 matches the request in onCreate. An empty result, as when the request is
        // interrupted, counts as a denial.
        if( requestCode == 0 ){
            boolean permissionGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            // Views are wired only now, once the microphone may be used.
            if(permissionGranted){
                setupViews();
            }else{
                // On denial nothing has been recorded, so recordedData is still null when
                // PERMISSION_NOT_GRANTED is reported and the screen closes.
                if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                    ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onVoiceRecordingFinished(
                            recordedData,ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                } else {
                    ((VoiceRecordingListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onVoiceRecordingFinished(
                            recordedData,ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                }
                finish();
            }
        }
    }

    /***
     * load labels in desired language
     */
    private void loadLabels() {
        // Each label uses the SDK's text for its key when that is not empty and falls back to the
        // app's string resource otherwise; for example an empty "voice_play" value shows
        // R.string.voice_play.
        titleLabel = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("voice_title_label_message")) ?
                ImageProcessingSDK.getLabelForKey("voice_title_label_message") : getString(R.string.voice_title_label_message);
        startLabel = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("voice_start")) ?
                ImageProcessingSDK.getLabelForKey("voice_start") : getString(R.string.voice_start);
        playLabel = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("voice_play")) ?
                ImageProcessingSDK.getLabelForKey("voice_play") : getString(R.string.voice_play);
        pauseLabel = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("voice_pause")) ?
                ImageProcessingSDK.getLabelForKey("voice_pause") : getString(R.string.voice_pause);
        stopLabel = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("voice_stop")) ?
                ImageProcessingSDK.getLabelForKey("voice_stop") : getString(R.string.voice_stop);
        deleteLabel = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("voice_delete")) ?
                ImageProcessingSDK.getLabelForKey("voice_delete") : getString(R.string.voice_delete);
        saveLabel = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("voice_save")) ?
                ImageProcessingSDK.getLabelForKey("voice_save") : getString(R.string.voice_save);
        retryLabel = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("voice_retry")) ?
                ImageProcessingSDK.getLabelForKey("voice_retry") : getString(R.string.voice_retry);
    }

    /**
     * apply styling as per received inputs from SDK
     */
    private void applyStyles() {
        // Every style value has its own default, so any key missing from the bundle keeps the
        // built-in look.
        voiceBundle = getIntent().getBundleExtra("voiceBundle");

        voiceButtonColor = voiceBundle.getString("voiceButtonColor", "FFFFFF");
        voiceButtonColorAlpha = voiceBundle.getFloat("voiceButtonColorAlpha", 1.0f);
        voiceBackgroundColor = voiceBundle.getString("voiceBackgroundColor", "F2F7FA");
        voiceBackgroundColorAlpha = voiceBundle.getFloat("voiceBackgroundColorAlpha", 1.0f);
        timing = voiceBundle.getString("timing", "15");
        voiceDisplayPosition = voiceBundle.getString("voiceDisplayPosition", "Center");
        voiceAutoPlay = voiceBundle.getBoolean("voiceAutoPlay", true);
        voiceTitleLabelTop = voiceBundle.getBoolean("voiceTitleLabelTop", true);
        voiceTextLabelColor = voiceBundle.getString("voiceTextLabelColor", "000000");
        voiceTextLabelColorAlpha = voiceBundle.getFloat("voiceTextLabelColorAlpha", 1.0f);
        voiceTitleLabelColor = voiceBundle.getString("voiceTitleLabelColor", "FFFFFF");
        voiceTitleLabelColorAlpha = voiceBundle.getFloat("voiceTitleLabelColorAlpha", 1.0f);
        voiceTitleLabelSize = voiceBundle.getString("voiceTitleLabelSize", "18");
        voiceTextLabelSize = voiceBundle.getString("voiceTextLabelSize", "16");

        voiceCounterLabelSize = voiceBundle.getString("voiceCounterLabelSize", "40");

        // Two specific device models get one extra second, for example timing "15" gives 16 there
        // and 15 elsewhere. A timing that is not a whole number makes Integer.valueOf throw here.
        if (Build.MODEL.equalsIgnoreCase("Nexus 6") || Build.MODEL.equalsIgnoreCase("SM-T813")) {
            timingSeconds = Integer.valueOf(timing) + 1;
        } else {
            timingSeconds = Integer.valueOf(timing);
        }
        try {
            // Bundle colours are hex without "#", so one is prefixed, for example "F2F7FA" becomes
            // "#F2F7FA". Color.parseColor rejects anything else with an exception, which is logged
            // and leaves the colour at 0.
            if (!StringUtils2.isEmpty(voiceButtonColor)) {
                playButtonColorValue = Color.parseColor("#" + voiceButtonColor);
            }
        } catch (Exception e) {
            Logger2.log("VoiceRecordingActivity", "Unable to parse playButtonColor " + e);
        }
        try {
            if (!StringUtils2.isEmpty(voiceBackgroundColor)) {
                backgroundColorValue = Color.parseColor("#" + voiceBackgroundColor);
            }
        } catch (Exception e) {
            Logger2.log("VoiceRecordingActivity", "Unable to parse backgroundColor " + e);
        }

        try {
            if (!StringUtils2.isEmpty(voiceTextLabelColor)) {
                textLabelColorValue = Color.parseColor("#" + voiceTextLabelColor);
            }
        } catch (Exception e) {
            Logger2.log("VoiceRecordingActivity", "Unable to parse textLabelColor " + e);
        }

        try {
            if (!StringUtils2.isEmpty(voiceTitleLabelColor)) {
                titleLabelColorValue = Color.parseColor("#" + voiceTitleLabelColor);
            }
        } catch (Exception e) {
            Logger2.log("VoiceRecordingActivity", "Unable to parse titleLabelColor " + e);
        }

        /**
         * apply styling for play, stop, pause, record, rerecord, delete, done buttons
         */
        playButton.setColorFilter(playButtonColorValue);
        // All seven image buttons share one tint and one alpha.
        playButton.setAlpha(voiceButtonColorAlpha);

        stopButton.setColorFilter(playButtonColorValue);
        stopButton.setAlpha(voiceButtonColorAlpha);

        recordButton.setColorFilter(playButtonColorValue);
        recordButton.setAlpha(voiceButtonColorAlpha);

        reRecordButton.setColorFilter(playButtonColorValue);
        reRecordButton.setAlpha(voiceButtonColorAlpha);

        deleteButton.setColorFilter(playButtonColorValue);
        deleteButton.setAlpha(voiceButtonColorAlpha);

        doneButton.setColorFilter(playButtonColorValue);
        doneButton.setAlpha(voiceButtonColorAlpha);

        pauseButton.setColorFilter(playButtonColorValue);
        pauseButton.setAlpha(voiceButtonColorAlpha);

        /**
         * apply styling for  labels text
         */
        headerText.setTextColor(titleLabelColorValue);
        // Header and footer use the title colour; every other text view uses the text label
        // colour.
        headerText.setAlpha(voiceTitleLabelColorAlpha);

        footerText.setTextColor(titleLabelColorValue);
        footerText.setAlpha(voiceTitleLabelColorAlpha);

        statusText.setTextColor(textLabelColorValue);
        statusText.setAlpha(voiceTextLabelColorAlpha);

        playText.setTextColor(textLabelColorValue);
        playText.setAlpha(voiceTextLabelColorAlpha);

        pauseText.setTextColor(textLabelColorValue);
        pauseText.setAlpha(voiceTextLabelColorAlpha);

        stopText.setTextColor(textLabelColorValue);
        stopText.setAlpha(voiceTextLabelColorAlpha);

        deleteText.setTextColor(textLabelColorValue);
        deleteText.setAlpha(voiceTextLabelColorAlpha);

        saveText.setTextColor(textLabelColorValue);
        saveText.setAlpha(voiceTextLabelColorAlpha);

        replayText.setTextColor(textLabelColorValue);
        replayText.setAlpha(voiceTextLabelColorAlpha);

        minute.setTextColor(textLabelColorValue);
        minute.setAlpha(voiceTextLabelColorAlpha);

        second.setTextColor(textLabelColorValue);
        second.setAlpha(voiceTextLabelColorAlpha);

        minuteRerecording.setTextColor(textLabelColorValue);
        minuteRerecording.setAlpha(voiceTextLabelColorAlpha);

        secondRerecording.setTextColor(textLabelColorValue);
        secondRerecording.setAlpha(voiceTextLabelColorAlpha);

        timeSeparator.setTextColor(textLabelColorValue);
        timeSeparator.setAlpha(voiceTextLabelColorAlpha);

        timeSeparatorRerecording.setTextColor(textLabelColorValue);
        timeSeparatorRerecording.setAlpha(voiceTextLabelColorAlpha);


        /**
         * align component as per received position from SDK
         */
        alignLayout(linearLayoutRecording, voiceDisplayPosition);
        // Both panels get the same placement so switching between recording and replay does not
        // move the box.
        alignLayout(linearLayoutRerecording, voiceDisplayPosition);

        /***
         * set text sizes as received from SDK
         */
        minute.setTextSize(Integer.valueOf(voiceCounterLabelSize));
        // Sizes are whole numbers in the bundle and TextView.setTextSize treats them as scaled
        // pixels, for example "40" gives 40sp counters.
        second.setTextSize(Integer.valueOf(voiceCounterLabelSize));

        minuteRerecording.setTextSize(Integer.valueOf(voiceCounterLabelSize));
        secondRerecording.setTextSize(Integer.valueOf(voiceCounterLabelSize));

        timeSeparator.setTextSize(Integer.valueOf(voiceCounterLabelSize));
        timeSeparatorRerecording.setTextSize(Integer.valueOf(voiceCounterLabelSize));

        headerText.setTextSize(Integer.valueOf(voiceTitleLabelSize));
        footerText.setTextSize(Integer.valueOf(voiceTitleLabelSize));

        statusText.setTextSize(Integer.valueOf(voiceTextLabelSize));

        playText.setTextSize(Integer.valueOf(voiceTextLabelSize));
        stopText.setTextSize(Integer.valueOf(voiceTextLabelSize));
        deleteText.setTextSize(Integer.valueOf(voiceTextLabelSize));

        saveText.setTextSize(Integer.valueOf(voiceTextLabelSize));
        replayText.setTextSize(Integer.valueOf(voiceTextLabelSize));
        pauseText.setTextSize(Integer.valueOf(voiceTextLabelSize));

        /**
         * check position for lable text and set visibility
         */
        if (voiceTitleLabelTop) {
            // Only one of header or footer shows the title, chosen by voiceTitleLabelTop.
            headerText.setVisibility(View.VISIBLE);
            footerText.setVisibility(View.GONE);
        } else {
            headerText.setVisibility(View.GONE);
            footerText.setVisibility(View.VISIBLE);
        }

        /***
         * Apply background and alpha for layouts
         */
        GradientDrawable shape = new GradientDrawable();
        // Each panel gets its own rounded rectangle drawable, with a 15 pixel radius, in the
        // background colour.
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(backgroundColorValue);
        shape.setCornerRadius(15);
        linearLayoutRecording.setBackgroundDrawable(shape);
        // Alpha on the panel also applies to every child view inside it.
        linearLayoutRecording.setAlpha(voiceBackgroundColorAlpha);

        GradientDrawable shape2 = new GradientDrawable();
        shape2.setShape(GradientDrawable.RECTANGLE);
        shape2.setColor(backgroundColorValue);
        shape2.setCornerRadius(15);
        linearLayoutRerecording.setBackgroundDrawable(shape2);
        linearLayoutRerecording.setAlpha(voiceBackgroundColorAlpha);

        /**
         * apply labels to the text views
         */

        headerText.setText(titleLabel);
        // Header and footer carry the same title text, so either position shows it.
        footerText.setText(titleLabel);
        playText.setText(playLabel);
        stopText.setText(stopLabel);
        deleteText.setText(deleteLabel);
        saveText.setText(saveLabel);
        replayText.setText(retryLabel);
        pauseText.setText(pauseLabel);
        // The status line begins with the start label and is changed by each recording or playback
        // action.
        statusText.setText(startLabel);

    }

    /**
     * align component as per received position
     * @param linearLayout object
     * @param displayPosition as per received from SDK
     */
    private void alignLayout(View linearLayout, String displayPosition) {
        // The cast requires the panel's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        // Matching ignores case, and any value other than "Top" or "Bottom", including "Center" or
        // "", centres the panel.
        if (displayPosition.equalsIgnoreCase("Top")) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else if (displayPosition.equalsIgnoreCase("Bottom")) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        // Setting the params back makes the new rule take effect on the next layout pass.
        linearLayout.setLayoutParams(layoutParams);
    }

    /**
     * Build Request payload
     *
     * @param loginID              Login ID used to login
     * @param applicationCode      Application code
     * @param password             Password
     * @param merchantID           Merchant ID
     * @param productId            Product ID
     * @param productName          Product Name
     * @param additionalDataJSON   Additional  information in JSON format
     * @return payload to send to server
     */
    protected String buildUpdateXml(String loginID, String applicationCode, String password, String merchantID, String productId,
                                    String productName, String additionalDataJSON) {

        // Additional data is assembled from the given JSON, login and merchant IDs and this
        // activity as context.
        String strAdditionalData = DeviceUtils.buildAdditionalData(additionalDataJSON, loginID, merchantID,this);

        /**
         * read the recorded file into a string and strip line breaks
         */
        try {
            // The recorded file is Base64-encoded into a static field of VoiceRecordingActivity;
            // line breaks are stripped so the text sits in the XML as one unbroken run. If reading
            // fails, the field keeps whatever value it already had.
            VoiceRecordingActivity.recordedVoice = FileUtils2.encodeFileBase64(new File(recordedFilePath));

            if (!StringUtils2.isEmpty(VoiceRecordingActivity.recordedVoice))
                VoiceRecordingActivity.recordedVoice = VoiceRecordingActivity.recordedVoice.replaceAll("[\r\n]+", "");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The voice data is wrapped with the session form key, the same key sent in FormKey below.
        String strVoiceData = ImageUtils.buildAudioJson(VoiceRecordingActivity.recordedVoice, SessionContext.getOrCreateSessionId());

        // The request has two parts: Security_Data with login, password, merchant and auth token,
        // then FormDetails with form key, product, captured data and optional location.
        StringBuilder xmlBuilder = new StringBuilder();
        xmlBuilder.append("<ThirdPartyFormUpdateRQ>");
        xmlBuilder.append("<Security_Data>");
        xmlBuilder.append("<Unique_Data>");
        xmlBuilder.append("<Login_Data>");
        xmlBuilder.append("<Login_Id>" + StringEscapeUtils.escapeXml10(loginID) + "</Login_Id>");
        xmlBuilder.append(("<Application_Code>" + applicationCode + "</Application_Code>"));
        xmlBuilder.append("</Login_Data>");
        xmlBuilder.append("</Unique_Data>");
        xmlBuilder.append("<Password>" + StringEscapeUtils.escapeXml10(password) + "</Password>");
        xmlBuilder.append("<Merchant_Id>" + merchantID + "</Merchant_Id>");
        // The auth token fragment is produced by GenerateTokenTask and placed inside
        // Security_Data.
        xmlBuilder.append(GenerateTokenTask.buildAuthTokenXml());
        xmlBuilder.append("</Security_Data>");
        xmlBuilder.append("<FormDetails>");
        // The form key is the session ID, so it matches the key inside the voice JSON built above.
        xmlBuilder.append("<FormKey>" + SessionContext.getOrCreateSessionId() + "</FormKey>");
        xmlBuilder.append("<ProductId>" + productId + "</ProductId>");
        // The product name becomes an element name, and its closing tag below has to match it.
        xmlBuilder.append("<" + productName + ">");
        xmlBuilder.append("<IDmission_Image_Processing>");
        // The barcode XML fragment is inserted before the additional data.
        xmlBuilder.append(BarcodeScannerActivity.buildBarcodeXml());
        xmlBuilder.append("<Additional_Data>");
        xmlBuilder.append(strAdditionalData);
        xmlBuilder.append("</Additional_Data>");
        xmlBuilder.append("<Biometric_Information>");
        // The voice JSON from ImageUtils is placed as the text of Voice_Data.
        xmlBuilder.append("<Voice_Data>" + strVoiceData + "</Voice_Data>");
        xmlBuilder.append("</Biometric_Information>");
        xmlBuilder.append("</IDmission_Image_Processing>");
        xmlBuilder.append("</" + productName + ">");
        xmlBuilder.append("<Transition>");
        // The form is sent with the Draft transition and IDS_DRAFT search name.
        xmlBuilder.append("<Name>Draft</Name>");
        xmlBuilder.append("</Transition>");
        xmlBuilder.append("<SearchName>IDS_DRAFT</SearchName>");
        // Coordinates are sent only when both are non-empty and both are nonzero, e.g. latitude
        // "0" leaves the whole block out, while "0.7" is kept. A non-numeric value
        // makes Float.parseFloat throw, which the upload task catches.
        if (!StringUtils2.isEmpty(GeoLocation.getLatitude()) && !StringUtils2.isEmpty(GeoLocation.getLongitude())
                && Float.parseFloat(GeoLocation.getLatitude()) != 0 && Float.parseFloat(GeoLocation.getLongitude()) != 0) {
            xmlBuilder.append("<GeoLocationDetail>");
            xmlBuilder.append("<Latitude>" + GeoLocation.getLatitude() + "</Latitude>");
            xmlBuilder.append("<Longitude>" + GeoLocation.getLongitude() + "</Longitude>");
            xmlBuilder.append("</GeoLocationDetail>");
        }

        // FormDetails and the root close after the optional location block, which keeps the
        // nesting valid either way.
        xmlBuilder.append("</FormDetails>");
        xmlBuilder.append("</ThirdPartyFormUpdateRQ>");

        return xmlBuilder.toString();
    }

    /**
     * start recording
     */
    private void startRecording() {

        // Only one recorder may run: a new one starts only if none exists or the previous one has
        // stopped; otherwise a long toast is shown.
        if(voiceRecorderTask == null || voiceRecorderTask.isRecordingStopped()) {
            // Tag 1 makes the next record button click stop this recording.
            recordButton.setImageResource(R.drawable.voice_stop);
            recordButton.setTag(RecordingAction.RECORDING_START.getValue());
            statusText.setText(stopLabel);
            linearLayoutRecording.setVisibility(View.VISIBLE);
            linearLayoutRerecording.setVisibility(View.GONE);
            // The handler is given the target length and this activity as its listener, so
            // onVoiceRecordingFinish receives its result.
            voiceRecorderTask = new VoiceRecordingCommandHandler2(this,  timingSeconds, this);
            // The handler writes elapsed time into the recording counters, which stopRecording
            // later copies to the replay panel.
            voiceRecorderTask.setCounterViews(minute, second);
            // The thread pool executor lets the recorder run alongside other AsyncTasks, such as
            // the timer and upload, which use the serial execute().
            voiceRecorderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{});
        }else{
            Toast.makeText(this, getString(R.string.voice_record_already_running_msg),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * stop recording
     * @param isPlaying true to switch to the playback controls after stopping
     */
    private void stopRecording(boolean isPlaying) {
        // With true, the screen switches to the replay panel, shows delete, done and re-record,
        // and sets tag 2 so the next record click plays the file.
        if (isPlaying) {
            recordButton.setImageResource(R.drawable.voice_play);
            recordButton.setTag(RecordingAction.RECORDING_STOP.getValue());
            deleteButton.setVisibility(View.VISIBLE);
            doneButton.setVisibility(View.VISIBLE);
            reRecordButton.setVisibility(View.VISIBLE);
            statusText.setText(startLabel);
            linearLayoutRecording.setVisibility(View.GONE);
            linearLayoutRerecording.setVisibility(View.VISIBLE);
            // The recorded length is copied from the recording counters into the replay counters.
            minuteRerecording.setText(minute.getText().toString());
            secondRerecording.setText(second.getText().toString());
        }
            // The recorder is marked finished in both modes, including when stop is pressed during
            // playback.
            if(voiceRecorderTask != null) {
                voiceRecorderTask.setCountdownFinished(true);
            }
            // The player is stopped and released only while it is playing; a paused or finished
            // player is kept for a later resume.
            if (mediaPlayer != null) {
                try {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                }catch (Exception e){
                    Log.d("SDK", "Voice Recording stop: " + e);
                }
            }
    }

    /**
     * play recording
     * @param isPlaying true to resume the existing player instead of creating a new one
     */
    private void playRecording(boolean isPlaying) {
        // Tag 3 makes the next record button click pause playback, and re-record stays disabled
        // until playback is paused, stopped or completes.
        recordButton.setImageResource(R.drawable.voice_pause);
        recordButton.setTag(RecordingAction.RECORDING_PLAY.getValue());
        reRecordButton.setEnabled(false);
        statusText.setText(playLabel);
        linearLayoutRecording.setVisibility(View.GONE);
        linearLayoutRerecording.setVisibility(View.VISIBLE);

        layoutPlay.setVisibility(View.GONE);
        layoutPause.setVisibility(View.VISIBLE);
        // With no recorded path, the panels still switch but only a toast is shown.
        if (!StringUtils2.isEmpty(recordedFilePath)) {
            // An existing player is reused only when resuming; otherwise any old player is
            // released and a new one is created from the file path.
            if (mediaPlayer == null || !isPlaying) {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = MediaPlayer.create(this, Uri.parse(recordedFilePath));
            }
            // On completion the player is no longer playing, so stopRecording(true) keeps it. The
            // timer is cancelled and lastSeconds cleared so the next play starts again at 00:00.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopRecording(true);
                    layoutPause.setVisibility(View.GONE);
                    layoutPlay.setVisibility(View.VISIBLE);
                    voiceDurationTask.cancel(true);
                    RecordingTimerTask.lastSeconds = 0;
                    reRecordButton.setEnabled(true);
                }
            });
            // Start either begins or resumes playback, depending on which player was kept above.
            mediaPlayer.start();
            Log.d("SDK", "Voice Recording Duration: " + mediaPlayer.getDuration());
        } else {
            Toast.makeText(this, getString(R.string.unable_to_record_audio), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * pause recording
     */
    private void pauseRecording() {
        // Tag 4 makes the next record button click resume via playRecording(true); the player is
        // paused, not released.
        recordButton.setImageResource(R.drawable.voice_play);
        recordButton.setTag(RecordingAction.RECORDING_PAUSE.getValue());
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        statusText.setText(startLabel);
        linearLayoutRecording.setVisibility(View.GONE);
        linearLayoutRerecording.setVisibility(View.VISIBLE);
        playButton.setImageResource(R.drawable.voice_play);
        layoutPause.setVisibility(View.GONE);
        layoutPlay.setVisibility(View.VISIBLE);
    }

    /**
     * reset recorded data before recording, on delete or re-record
     */
    private void resetRecording() {
        // Tag 5 makes the next record button click start a new recording; with the path and result
        // cleared, save reports an error until another recording finishes.
        recordButton.setImageResource(R.drawable.voice_play);
        recordButton.setTag(RecordingAction.RECORDING_DELETE.getValue());
        minute.setText("00");
        second.setText("00");
        minuteRerecording.setText("00");
        secondRerecording.setText("00");
        recordedFilePath = "";
        recordedData = null;
        RecordingTimerTask.lastSeconds = 0;
    }

    /**
     * callback on completion on recording
     * @param recordingData data of recording
     */
    @Override
    public void onVoiceRecordingFinish(HashMap<String, String> recordingData) {
        // Switching to the replay panel first copies the recorded length into the replay counters,
        // which the event below reads as "mm:ss".
        stopRecording(true);
        // A result is kept only when it carries "FILEPATH"; a null map or one without it clears
        // the path and data.
        if (recordingData != null && recordingData.containsKey("FILEPATH")) {
            recordedFilePath = recordingData.get("FILEPATH");
            recordedData = recordingData;
            // The capture event records the duration, elapsed device time and a timestamp, and is
            // saved through KinesisFirehose.
            JSONObject inputJSON = KinesisFirehose.getEventRecordJson("", "Voice Capture", "Voice Capture",
                    minuteRerecording.getText().toString() + ":" + secondRerecording.getText().toString(), "Click", String.valueOf(DeviceUtils.getElapsedTime()), DeviceUtils.formatTimestamp(System.currentTimeMillis()));
            KinesisFirehose.getInstance(this).saveKinesisRecords(this, inputJSON);
        } else {
            recordedFilePath = "";
            recordedData = null;
        }
    }

    /**
     * Disable Back button on voice screen
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Background task to upload the voice data to server in background.
     */
    private class ServerUploadTask extends AsyncTask {

        /**
         * Start time in milliseconds, set in onPreExecute and used to compute the upload wait
         * time.
         */
        long t = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            t = System.currentTimeMillis();
            // Makes sure a session ID exists before the background work asks for it.
            SessionContext.getOrCreateSessionId();
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            // The task is started with no arguments, so this converts an empty Object array to a
            // String array; the parameters are not read.
            return uploadInBackground(Arrays.copyOf(objects, objects.length, String[].class));
        }

        protected String uploadInBackground(String... params) {

            try {
                // The request, including reading and encoding the audio file, is built on the
                // background thread.
                String strRequestXML = buildUpdateXml(loginId, applicationCode, password,merchantId, productId, productName, additionalDataJson);
                // the password is masked before the request is logged
                StringUtils2.printLog("voiceRecording on server Request XML",
                        strRequestXML.replaceAll("<Password>.*?</Password>", "<Password>****</Password>"));

                HttpRequester httpPost = new HttpRequester(true);
                // The XML is posted to the server URL taken from the intent.
                String responseXML = httpPost.postXml(strRequestXML, serverUrl);

                StringUtils2.printLog("voiceRecording On Server Response XML", responseXML);
                // The wait covers building the XML and the round trip, for example start 1000 ms
                // and now 3500 ms give 2500.
                long waitForResponseTime = System.currentTimeMillis() - t;

                // The upload event carries the session ID and wait time and is saved through
                // KinesisFirehose.
                JSONObject inputJSON = KinesisFirehose.getEventRecordJson(SessionContext.getOrCreateSessionId(),
                        "", "BACKGROUND_CALL", "",
                        "VOICE_RECORDING", String.valueOf(waitForResponseTime),DeviceUtils.formatTimestamp(System.currentTimeMillis()));
                KinesisFirehose.getInstance(CustomizeVoiceRecordingActivity.this).saveKinesisRecords(CustomizeVoiceRecordingActivity.this, inputJSON);
                StringUtils2.isEmpty(responseXML);

            } catch (Exception e) {
                // Any failure, including a non-numeric coordinate in buildUpdateXml, is printed,
                // and the task returns null in every case.
                e.printStackTrace();
            }
            return null;
        }
    }


}

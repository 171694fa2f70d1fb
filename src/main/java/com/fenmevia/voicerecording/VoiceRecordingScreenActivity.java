/*
 * Runs a voice-recording screen that records a clip against a countdown, lets the user play it
 * back, pause, resume, delete or save it, and reports the outcome to a listener held by
 * ImageProcessingSDK. onCreate checks the RECORD_AUDIO permission and calls setupViews at once or
 * after the grant; setupViews binds the views, dims the controls, applies labels and Bundle
 * styling, wires the click handlers and may start recording right away. The recording runs in
 * VoiceRecordingCommandHandler2, which returns its result map through onVoiceRecordingFinish;
 * playback uses a MediaPlayer plus a RecordingTimerTask that drives the rerecording counter. The
 * handlers share filePath, recordingResult, mediaPlayer and the static
 * RecordingTimerTask.lastSeconds, and several of them reset that value to 0 so the next playback
 * starts from the beginning.
 */
package com.fenmevia.voicerecording;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.client.VoiceRecordingListener;
import com.fenmevia.core.FileUtils2;
import com.fenmevia.core.Logger2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.graphics.LocaleUtils;
import com.fenmevia.imageprocessing.R;

import java.io.File;
import java.util.HashMap;

/**
 * Implements VoiceRecordingListener2 so the recording handler built in startRecording can pass the
 * finished recording back through onVoiceRecordingFinish.
 */
public class VoiceRecordingScreenActivity extends AppCompatActivity implements VoiceRecordingCommandHandler2.VoiceRecordingListener2 {

    private LinearLayout backgroundContainer, recordingContainer, textLabelContainer;
    private Bundle voiceBundle;
    /**
     * Replaced in applyViewConfig from the "timing" Bundle value before setupViews can start a
     * recording, then passed to each new VoiceRecordingCommandHandler2 as its limit.
     */
    private int timeLimitSeconds = 15; /* default timing */
    private TextView deleteLabel, stopLabel, recordingLabel, playLabel, pauseLabel, resumeLabel, saveLabel;
    private TextView minuteText, secondText, rerecordingMinute, rerecordingSecond, timeSeparator, rerecordingTimeSeparator;
    /**
     * Raw styling values from the "voiceBundle" extra, kept as strings and converted in
     * applyViewConfig with Color.parseColor or Integer.valueOf.
     */
    private String timingText, backgroundColorHex, textLabelColorHex, textLabelSizeText, counterSizeText;
    private float backgroundAlpha, textLabelAlpha;
    /**
     * These stay 0 if their hex string is empty or fails to parse; as a color int, 0 is fully
     * transparent.
     */
    private int backgroundColor = 0, textLabelColor = 0;
    /**
     * Counter for playback, shown on the rerecording views; a new one is built on every play or
     * resume, and stop, pause and resume cancel the previous one first.
     */
    private RecordingTimerTask recordingTask;
    /**
     * Holds the reply map only when it carried a "FILEPATH" entry; null means there is nothing to
     * save, so the save handler reports SOME_ERROR_OCCURRED.
     */
    private HashMap<String, String> recordingResult;
    private String playText, pauseText, recordText, resumeText, stopText, deleteText, saveText, recordingText;
    private LinearLayout playIconContainer, playLabelContainer, pauseIconContainer, pauseLabelContainer,
            resumeIconContainer, resumeLabelContainer, stopIconContainer, stopLabelContainer, deleteIconContainer,
            deleteLabelContainer, recordingIconContainer, recordingLabelContainer, saveIconContainer, saveLabelContainer;
    private ImageView playButton, pauseButton, recordButton, stopButton, deleteButton, saveButton, resumeButton;
    /**
     * When true, setupViews begins recording as soon as the controls are wired; applyViewConfig
     * overwrites it from "voiceAutoPlay".
     */
    private boolean autoPlay = true;
    /**
     * Drives the recording itself; startRecording only builds a new one when none exists or the
     * last one reports isRecordingStopped.
     */
    private VoiceRecordingCommandHandler2 timerTask;
    /**
     * Shared by play, pause and resume; it is set back to null whenever it is released, so the
     * next playback creates a fresh player.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Filled from intent extras in onCreate; each keeps its empty-string default when its extra is
     * absent.
     */
    String environment = "", loginId = "", password = "", applicationCode = "", idServerUrl = "", referenceId = "", merchantId = "", productId = "", productName = "", clientName = "", additionalDataJson = "";
    /**
     * Taken from the "FILEPATH" reply entry; an empty value makes playback show the
     * unable_to_record_audio toast instead of creating a player.
     */
    private String filePath;
    /**
     * Set when the user presses play; from then on stopRecording shows the rerecording counter
     * pair instead of the recording counter pair.
     */
    private boolean isRerecording = false;

    /**
     * Action codes; this class only reads RECORDING_START, whose code it stores as the record
     * button's tag.
     */
    private enum RecordingAction {
        RECORDING_START(1),
        RECORDING_STOP(2),
        RECORDING_PLAY(3),
        RECORDING_PAUSE(4),
        RECORDING_DELETE(5);
        private int code;

        private RecordingAction(int c) {
            code = c;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Resolves the permission first: views are set up here only if RECORD_AUDIO is already
     * granted, and otherwise from onRequestPermissionsResult after the user answers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the SDK language is set before the layout is inflated.
        LocaleUtils.setLocale(getBaseContext(), ImageProcessingSDK.getLanguage());
        setContentView(R.layout.voice_recording_screen_layout);
        getSupportActionBar().hide();
        DeviceUtils.init();
        // Request code 0 here is the value onRequestPermissionsResult checks.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
        } else {
            setupViews();
        }

        if (getIntent().hasExtra("Environment")) environment = getIntent().getStringExtra("Environment");
        if (getIntent().hasExtra("loginId")) loginId = getIntent().getStringExtra("loginId");
        if (getIntent().hasExtra("password")) password = getIntent().getStringExtra("password");
        if (getIntent().hasExtra("applicationCode"))
            applicationCode = getIntent().getStringExtra("applicationCode");
        if (getIntent().hasExtra("merchantId"))
            merchantId = getIntent().getStringExtra("merchantId");
        if (getIntent().hasExtra("productId")) productId = getIntent().getStringExtra("productId");
        if (getIntent().hasExtra("productName"))
            productName = getIntent().getStringExtra("productName");
        if (getIntent().hasExtra("IDServerUrl"))
            idServerUrl = getIntent().getStringExtra("IDServerUrl");
        if (getIntent().hasExtra("additionalDataJSON"))
            additionalDataJson = getIntent().getStringExtra("additionalDataJSON");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code 0 must match the one passed in onCreate. An empty grantResults (an
        // interrupted request) counts as a denial.
        if (requestCode == 0) {
            // Only the first result is read because only one permission is requested.
            boolean permissionsGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (permissionsGranted) {
                setupViews();
            } else {
                // Each report here prefers the image-processing response listener and falls back
                // to casting the SDK response listener to VoiceRecordingListener; recordingResult
                // is still null because no recording has run.
                if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                    ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onVoiceRecordingFinished(recordingResult, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                } else {
                    ((VoiceRecordingListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onVoiceRecordingFinished(recordingResult, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                }
                // Closes the screen after the denial has been reported, since nothing can be
                // recorded without the permission.
                finish();
            }
        }
    }

    /**
     * Releases the player whenever the screen leaves the foreground; a later play or resume then
     * builds a new player, because mediaPlayer is null.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Must run only once RECORD_AUDIO is granted, because it may start recording at the end;
     * findViewById results are stored in fields that every other method uses.
     */
    private void setupViews() {
        //Initialize the views variables
        backgroundContainer = (LinearLayout) findViewById(R.id.linear_layout_background_color);
        recordingContainer = (LinearLayout) findViewById(R.id.linear_layout_recording_view);
        textLabelContainer = (LinearLayout) findViewById(R.id.linear_layout_text_label_view);
        deleteIconContainer = (LinearLayout) findViewById(R.id.linear_layout_delete_icon);
        deleteLabelContainer = (LinearLayout) findViewById(R.id.linear_layout_delete_label);
        stopIconContainer = (LinearLayout) findViewById(R.id.linear_layout_stop_icon);
        stopLabelContainer = (LinearLayout) findViewById(R.id.linear_layout_stop_label);
        recordingIconContainer = (LinearLayout) findViewById(R.id.linear_layout_recording_icon);
        recordingLabelContainer = (LinearLayout) findViewById(R.id.linear_layout_recording_label);
        playIconContainer = (LinearLayout) findViewById(R.id.linear_layout_play_icon);
        playLabelContainer = (LinearLayout) findViewById(R.id.linear_layout_play_label);
        pauseIconContainer = (LinearLayout) findViewById(R.id.linear_layout_pause_icon);
        pauseLabelContainer = (LinearLayout) findViewById(R.id.linear_layout_pause_label);
        resumeIconContainer = (LinearLayout) findViewById(R.id.linear_layout_resume_icon);
        resumeLabelContainer = (LinearLayout) findViewById(R.id.linear_layout_resume_label);
        saveIconContainer = (LinearLayout) findViewById(R.id.linear_layout_save_icon);
        saveLabelContainer = (LinearLayout) findViewById(R.id.linear_layout_save_label);
        deleteButton = (ImageView) findViewById(R.id.image_view_delete);
        stopButton = (ImageView) findViewById(R.id.image_view_stop);
        recordButton = (ImageView) findViewById(R.id.image_view_record);
        playButton = (ImageView) findViewById(R.id.image_view_play);
        pauseButton = (ImageView) findViewById(R.id.image_view_pause);
        resumeButton = (ImageView) findViewById(R.id.image_view_resume);
        saveButton = (ImageView) findViewById(R.id.image_view_save);
        deleteLabel = (TextView) findViewById(R.id.text_view_delete);
        stopLabel = (TextView) findViewById(R.id.text_view_stop);
        recordingLabel = (TextView) findViewById(R.id.text_view_recording);
        playLabel = (TextView) findViewById(R.id.text_view_play);
        pauseLabel = (TextView) findViewById(R.id.text_view_pause);
        resumeLabel = (TextView) findViewById(R.id.text_view_resume);
        saveLabel = (TextView) findViewById(R.id.text_view_save);
        minuteText = (TextView) findViewById(R.id.minute);
        secondText = (TextView) findViewById(R.id.second);
        timeSeparator = (TextView) findViewById(R.id.time_separator);
        rerecordingMinute = (TextView) findViewById(R.id.minute_rerecording_view);
        rerecordingSecond = (TextView) findViewById(R.id.second_rerecording_view);
        rerecordingTimeSeparator = (TextView) findViewById(R.id.time_separator_rerecording_view);

        // An alpha of 0.4 marks a control as unavailable and 1 as available; every later state
        // change keeps each container's alpha in step with its button's enabled flag.
        deleteIconContainer.setAlpha((float) 0.4);
        stopIconContainer.setAlpha((float) 0.4);
        pauseIconContainer.setAlpha((float) 0.4);
        saveIconContainer.setAlpha((float) 0.4);
        playIconContainer.setAlpha((float) 0.4);
        resumeIconContainer.setAlpha((float) 0.4);

        deleteLabelContainer.setAlpha((float) 0.4);
        stopLabelContainer.setAlpha((float) 0.4);
        pauseLabelContainer.setAlpha((float) 0.4);
        saveLabelContainer.setAlpha((float) 0.4);
        playLabelContainer.setAlpha((float) 0.4);
        resumeLabelContainer.setAlpha((float) 0.4);

        // At start only the record button accepts taps.
        deleteButton.setEnabled(false);
        stopButton.setEnabled(false);
        pauseButton.setEnabled(false);
        saveButton.setEnabled(false);
        playButton.setEnabled(false);
        resumeButton.setEnabled(false);

        // loadLabels has to come first because applyViewConfig copies the label texts it sets into
        // the TextViews.
        loadLabels();
        applyViewConfig();

        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startRecording();
            }
        });

        // Stop ends either a running recording or a playback: it cancels the playback counter,
        // stopRecording(true) moves the UI to the stopped state and marks the recording countdown
        // finished, and lastSeconds is cleared so the next play starts from zero.
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recordingTask != null) {
                    recordingTask.cancel(true);
                    recordingTask.stopTimer();
                }
                stopRecording(true);
                RecordingTimerTask.lastSeconds = 0;
                rerecordingMinute.setText("00");
                rerecordingSecond.setText("00");

                try {
                    // Blocks the UI thread for one second after the reset.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete the recording
                resetRecording();
                // Deleting reports OPERATION_CANCEL with an empty map rather than null, and then
                // closes the screen.
                if (recordingTask != null) recordingTask.stopTimer();
                RecordingTimerTask.lastSeconds = 0;

                if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                    ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onVoiceRecordingFinished(new HashMap<String, String>(), ResponseStatusCode.getResponse(ResponseStatusCode.OPERATION_CANCEL));
                } else {
                    ((VoiceRecordingListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onVoiceRecordingFinished(new HashMap<String, String>(), ResponseStatusCode.getResponse(ResponseStatusCode.OPERATION_CANCEL));

                }
                finish();
            }
        });

        // Saving waits 500 ms on the UI thread and then reports SUCCESS if a recording result
        // exists, or SOME_ERROR_OCCURRED with a null map if not; in both cases the screen closes.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (recordingResult != null) {
                    try {
                        // recordingResult and filePath are set together in onVoiceRecordingFinish,
                        // so a non-null result means filePath names that recording's file; the
                        // Base64 text goes into the static VoiceRecordingActivity.recordedVoice.
                        VoiceRecordingActivity.recordedVoice = FileUtils2.encodeFileBase64(new File(filePath));
                        if (!StringUtils2.isNullOrEmpty(VoiceRecordingActivity.recordedVoice)) {
                            // Strips every run of CR or LF characters so the encoded text is one
                            // line, e.g. "ab\r\ncd\n" becomes "abcd".
                            VoiceRecordingActivity.recordedVoice = VoiceRecordingActivity.recordedVoice.replaceAll("[\r\n]+", "");
                        }
                    } catch (Exception e) {
                        // An encoding failure is only printed, and SUCCESS is still reported
                        // below.
                        e.printStackTrace();
                    }
                    if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onVoiceRecordingFinished(recordingResult, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                    } else {
                        ((VoiceRecordingListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onVoiceRecordingFinished(recordingResult, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));

                    }
                } else {
                    if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onVoiceRecordingFinished(recordingResult, ResponseStatusCode.getResponse(ResponseStatusCode.SOME_ERROR_OCCURRED));
                    } else {
                        ((VoiceRecordingListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onVoiceRecordingFinished(recordingResult, ResponseStatusCode.getResponse(ResponseStatusCode.SOME_ERROR_OCCURRED));

                    }
                }
                finish();
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before restartRecording so that, when playback later stops, stopRecording
                // keeps the rerecording counter visible.
                isRerecording = true;
                restartRecording();
            }
        });

        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels the counter before pausing so the rerecording display freezes at the
                // paused position.
                if (recordingTask != null) {
                    recordingTask.cancel(true);
                    recordingTask.stopTimer();
                }
                pausePlayback();
            }
        });

        resumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recordingTask != null) {
                    recordingTask.cancel(true);
                    recordingTask.stopTimer();
                }
                // The recorded length, read back from the minute and second views, becomes the
                // counter's limit once formatTime's string is parsed to an int.
                String timerFormattedTime = RecordingTimerTask.formatTime(Integer.valueOf(minuteText.getText().toString()), Integer.valueOf(secondText.getText().toString()));
                // A non-zero lastSeconds means playback was paused part way, so the counter
                // restarts one below it (6 becomes 5) and the existing player is kept, letting
                // start() continue from the pause point; otherwise the counter starts at 0 with a
                // freshly created player.
                if (RecordingTimerTask.lastSeconds != 0) {
                    recordingTask = new RecordingTimerTask(VoiceRecordingScreenActivity.this, RecordingTimerTask.lastSeconds - 1, Integer.parseInt(timerFormattedTime));
                    playRecording(true);
                } else {
                    recordingTask = new RecordingTimerTask(VoiceRecordingScreenActivity.this, 0, Integer.valueOf(timerFormattedTime));
                    playRecording(false);
                }
                recordingTask.bindViews(rerecordingMinute, rerecordingSecond);
                recordingTask.execute();
                // The player playRecording just started is still set, so this call reuses it,
                // resets the controls to the playing state and installs the same completion
                // handling.
                startPlaybackWithUi(true);
            }
        });
        // Runs after applyViewConfig, so an automatic recording already uses the Bundle's time
        // limit.
        if (autoPlay) startRecording();
    }

    /**
     * Leaves the back button without effect, so the user can leave only through delete, save or a
     * permission denial, each of which reports to the listener first.
     */
    @Override
    public void onBackPressed() {
        //Disable back button
    }

    /**
     * Builds a new recording only if none has started or the last one has stopped; a tap while one
     * is running shows a toast instead.
     */
    private void startRecording() {
        if (timerTask == null || timerTask.isRecordingStopped()) {
            //Disable recording button and enable stop button
            recordButton.setImageResource(R.drawable.vc_recording_on);
            recordButton.setTag(RecordingAction.RECORDING_START.getCode());
            stopIconContainer.setAlpha((float) 1);
            stopLabelContainer.setAlpha((float) 1);
            stopButton.setEnabled(true);
            recordButton.setEnabled(false);
            recordingLabel.setText(recordingText);
            // A new handler is built for each recording with the current limit and this activity
            // as its listener, and the counter views are bound before it runs.
            timerTask = new VoiceRecordingCommandHandler2(this, timeLimitSeconds, this);
            timerTask.setCounterViews(minuteText, secondText);
            // THREAD_POOL_EXECUTOR lets the task run in parallel instead of queuing on AsyncTask's
            // default serial executor.
            timerTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            Toast.makeText(this, getString(R.string.voice_record_already_running_msg), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * With stopTask true, the controls move to the stopped state (play, delete and save
     * available); whatever the flag, it marks the recording countdown finished and stops a playing
     * MediaPlayer. Every caller shown passes true.
     */
    private void stopRecording(boolean stopTask) {
        if (stopTask) {
            //Disable stop button and enable delete, save and play buttons
            stopIconContainer.setAlpha((float) 0.4);
            stopLabelContainer.setAlpha((float) 0.4);
            pauseIconContainer.setAlpha((float) 0.4);
            pauseLabelContainer.setAlpha((float) 0.4);
            deleteIconContainer.setAlpha((float) 1);
            deleteLabelContainer.setAlpha((float) 1);
            saveIconContainer.setAlpha((float) 1);
            saveLabelContainer.setAlpha((float) 1);
            playIconContainer.setAlpha((float) 1);
            playLabelContainer.setAlpha((float) 1);
            stopButton.setEnabled(false);
            pauseButton.setEnabled(false);
            deleteButton.setEnabled(true);
            saveButton.setEnabled(true);
            playButton.setEnabled(true);
            pauseButton.setEnabled(true);
            resumeButton.setEnabled(false);
            playIconContainer.setVisibility(View.VISIBLE);
            playLabelContainer.setVisibility(View.VISIBLE);
            recordingIconContainer.setVisibility(View.GONE);
            recordingLabelContainer.setVisibility(View.GONE);
            pauseIconContainer.setVisibility(View.VISIBLE);
            pauseLabelContainer.setVisibility(View.VISIBLE);
            resumeIconContainer.setVisibility(View.GONE);
            resumeLabelContainer.setVisibility(View.GONE);

            // Copies the recorded length into the rerecording counter, so after a playback ends
            // that counter shows the full length.
            rerecordingMinute.setText(minuteText.getText().toString());
            rerecordingSecond.setText(secondText.getText().toString());

            // Only one counter pair is visible at a time: the recording pair before the first
            // play, and the rerecording pair after it.
            if (isRerecording) {
                minuteText.setVisibility(View.GONE);
                secondText.setVisibility(View.GONE);
                timeSeparator.setVisibility(View.GONE);
                rerecordingMinute.setVisibility(View.VISIBLE);
                rerecordingSecond.setVisibility(View.VISIBLE);
                rerecordingTimeSeparator.setVisibility(View.VISIBLE);
            } else {
                minuteText.setVisibility(View.VISIBLE);
                secondText.setVisibility(View.VISIBLE);
                timeSeparator.setVisibility(View.VISIBLE);
                rerecordingMinute.setVisibility(View.GONE);
                rerecordingSecond.setVisibility(View.GONE);
                rerecordingTimeSeparator.setVisibility(View.GONE);
            }
        }
        // Called after every stop, even after playback ends, so the recording handler is always
        // told its countdown is over.
        if (timerTask != null) timerTask.setCountdownFinished(true);

        // Stop the playback if it is running.
        if (mediaPlayer != null) {
            try {
                // A paused player does not count as playing, so it is kept for a later resume;
                // only a playing one is stopped and released.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            } catch (Exception ex) {
                Log.d("SDK", "Voice Recording stop: " + ex);
            }
        }
    }

    /**
     * With isAlreadyPlayed true and a player present, the current player is restarted from where
     * it paused; otherwise any old player is released and a new one is created from filePath.
     */
    private void playRecording(boolean isAlreadyPlayed) {
        if (!StringUtils2.isNullOrEmpty(filePath)) {
            if (mediaPlayer == null || !isAlreadyPlayed) {
                if (mediaPlayer != null) mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, Uri.parse(filePath));
            }
            // When playback completes, the controls go back to the stopped state, the counter is
            // cancelled and lastSeconds is cleared, so the next play starts at zero with a new
            // player; recordingTask is always assigned before this method is called.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    //Playback done: reset the buttons and the counter task
                    stopRecording(true);
                    recordingTask.cancel(true);
                    RecordingTimerTask.lastSeconds = 0;
                }
            });
            mediaPlayer.start();
            Log.d("SDK", "Voice Recording Duration: " + mediaPlayer.getDuration());
        } else
            Toast.makeText(this, getString(R.string.unable_to_record_audio), Toast.LENGTH_LONG).show();
    }

    /**
     * Pauses the player and shows resume only when the value formatted from the recorded length is
     * greater than the one formatted from the rerecording counter; if not, the controls are left
     * as they are.
     */
    private void pausePlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        // Integer.parseInt throws if a counter view holds anything but digits; the counters are
        // only ever set to digit strings like "00" or copied from each other.
        String timerFormattedTime = RecordingTimerTask.formatTime(Integer.parseInt(minuteText.getText().toString()), Integer.parseInt(secondText.getText().toString()));
        String rerecordings = RecordingTimerTask.formatTime(Integer.parseInt(rerecordingMinute.getText().toString()), Integer.parseInt(rerecordingSecond.getText().toString()));

        if (Integer.parseInt(timerFormattedTime) > Integer.parseInt(rerecordings)) {
            resumeIconContainer.setVisibility(View.VISIBLE);
            resumeLabelContainer.setVisibility(View.VISIBLE);
            pauseIconContainer.setVisibility(View.GONE);
            pauseLabelContainer.setVisibility(View.GONE);
            resumeIconContainer.setAlpha((float) 1);
            resumeLabelContainer.setAlpha((float) 1);
            resumeButton.setEnabled(true);
            pauseButton.setEnabled(false);
        }
    }


    /**
     * Puts the controls in the playing state (stop and pause on; delete, save and play off) and
     * starts playback from filePath, reusing the existing player when isAlreadyPlayed is true.
     */
    private void startPlaybackWithUi(boolean isAlreadyPlayed) {
        stopIconContainer.setAlpha((float) 1);
        stopLabelContainer.setAlpha((float) 1);
        pauseIconContainer.setAlpha((float) 1);
        pauseLabelContainer.setAlpha((float) 1);
        deleteIconContainer.setAlpha((float) 0.4);
        deleteLabelContainer.setAlpha((float) 0.4);
        saveIconContainer.setAlpha((float) 0.4);
        saveLabelContainer.setAlpha((float) 0.4);
        playIconContainer.setAlpha((float) 0.4);
        playLabelContainer.setAlpha((float) 0.4);
        deleteButton.setEnabled(false);
        stopButton.setEnabled(true);
        playButton.setEnabled(false);
        pauseButton.setEnabled(true);
        saveButton.setEnabled(false);
        pauseIconContainer.setVisibility(View.VISIBLE);
        pauseLabelContainer.setVisibility(View.VISIBLE);
        recordingIconContainer.setVisibility(View.GONE);
        recordingLabelContainer.setVisibility(View.GONE);
        resumeIconContainer.setVisibility(View.GONE);
        resumeLabelContainer.setVisibility(View.GONE);

        if (!StringUtils2.isNullOrEmpty(filePath)) {
            // Unlike playRecording, no old player is released before a new one is created here.
            if (mediaPlayer == null || !isAlreadyPlayed) {
                mediaPlayer = MediaPlayer.create(this, Uri.parse(filePath));
            }
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    //Playback done: reset the buttons and the counter task
                    stopRecording(true);
                    recordingTask.cancel(true);
                    RecordingTimerTask.lastSeconds = 0;
                }
            });
            mediaPlayer.start();
            Log.d("SDK", "Voice Recording Duration: " + mediaPlayer.getDuration());
        } else
            Toast.makeText(this, getString(R.string.unable_to_record_audio), Toast.LENGTH_LONG).show();
    }

    /**
     * Switches to the rerecording counter, restarts it from "00" and begins playback, continuing a
     * paused player when lastSeconds is non-zero; unlike the resume handler, lastSeconds is passed
     * unchanged here.
     */
    private void restartRecording() {
        minuteText.setVisibility(View.GONE);
        secondText.setVisibility(View.GONE);
        timeSeparator.setVisibility(View.GONE);
        rerecordingMinute.setVisibility(View.VISIBLE);
        rerecordingSecond.setVisibility(View.VISIBLE);
        rerecordingTimeSeparator.setVisibility(View.VISIBLE);
        // The recording counter still holds the recorded length, which serves as the playback
        // counter's limit.
        int recordingMinute = Integer.valueOf(minuteText.getText().toString());
        int recordingSecond = Integer.valueOf(secondText.getText().toString());
        rerecordingMinute.setText("00");
        rerecordingSecond.setText("00");
        String timerFormattedTime = RecordingTimerTask.formatTime(recordingMinute, recordingSecond);
        if (RecordingTimerTask.lastSeconds != 0) {
            recordingTask = new RecordingTimerTask(this, RecordingTimerTask.lastSeconds, Integer.parseInt(timerFormattedTime));
            playRecording(true);
        } else {
            recordingTask = new RecordingTimerTask(this, 0, Integer.valueOf(timerFormattedTime));
            playRecording(false);
        }
        recordingTask.bindViews(rerecordingMinute, rerecordingSecond);
        recordingTask.execute();
        stopIconContainer.setAlpha((float) 1);
        stopLabelContainer.setAlpha((float) 1);
        pauseIconContainer.setAlpha((float) 1);
        pauseLabelContainer.setAlpha((float) 1);
        deleteIconContainer.setAlpha((float) 0.4);
        deleteLabelContainer.setAlpha((float) 0.4);
        saveIconContainer.setAlpha((float) 0.4);
        saveLabelContainer.setAlpha((float) 0.4);
        playIconContainer.setAlpha((float) 0.4);
        playLabelContainer.setAlpha((float) 0.4);
        stopButton.setEnabled(true);
        pauseButton.setEnabled(true);
        deleteButton.setEnabled(false);
        saveButton.setEnabled(false);
        playButton.setEnabled(false);
        recordingIconContainer.setVisibility(View.GONE);
        recordingLabelContainer.setVisibility(View.GONE);
    }

    /**
     * Clears every trace of the current recording; filePath becomes "" rather than null, and the
     * isNullOrEmpty checks treat both the same.
     */
    private void resetRecording() {
        minuteText.setText("00");
        secondText.setText("00");
        rerecordingMinute.setText("00");
        rerecordingSecond.setText("00");
        filePath = "";
        recordingResult = null;
        RecordingTimerTask.lastSeconds = 0;
    }

    @Override
    public void onVoiceRecordingFinish(HashMap<String, String> reply) {
        //Stop recording
        stopRecording(true);
        // A reply without "FILEPATH" is treated as no recording, so later playback shows a toast
        // and saving reports an error.
        if (reply != null && reply.containsKey("FILEPATH")) {
            filePath = reply.get("FILEPATH");
            recordingResult = reply;
        } else {
            filePath = "";
            recordingResult = null;
        }
    }

    /**
     * Each label uses the SDK's text for its key when that text is non-empty and falls back to the
     * app's string resource otherwise.
     */
    private void loadLabels() {
        playText = !StringUtils2.isNullOrEmpty(ImageProcessingSDK.getLabelForKey("voice_play")) ? ImageProcessingSDK.getLabelForKey("voice_play") : getString(R.string.voice_play);
        pauseText = !StringUtils2.isNullOrEmpty(ImageProcessingSDK.getLabelForKey("voice_pause")) ? ImageProcessingSDK.getLabelForKey("voice_pause") : getString(R.string.voice_pause);
        stopText = !StringUtils2.isNullOrEmpty(ImageProcessingSDK.getLabelForKey("voice_stop")) ? ImageProcessingSDK.getLabelForKey("voice_stop") : getString(R.string.voice_stop);
        deleteText = !StringUtils2.isNullOrEmpty(ImageProcessingSDK.getLabelForKey("voice_delete")) ? ImageProcessingSDK.getLabelForKey("voice_delete") : getString(R.string.voice_delete);
        saveText = !StringUtils2.isNullOrEmpty(ImageProcessingSDK.getLabelForKey("voice_save")) ? ImageProcessingSDK.getLabelForKey("voice_save") : getString(R.string.voice_save);
        resumeText = !StringUtils2.isNullOrEmpty(ImageProcessingSDK.getLabelForKey("voice_resume")) ? ImageProcessingSDK.getLabelForKey("voice_resume") : getString(R.string.voice_resume);
        // recordText is the idle label; startRecording changes the label to recordingText once
        // recording begins.
        recordText = !StringUtils2.isNullOrEmpty(ImageProcessingSDK.getLabelForKey("voice_record")) ? ImageProcessingSDK.getLabelForKey("voice_record") : getString(R.string.voice_record);
        recordingText = !StringUtils2.isNullOrEmpty(ImageProcessingSDK.getLabelForKey("voice_recording")) ? ImageProcessingSDK.getLabelForKey("voice_recording") : getString(R.string.voice_recording);
    }

    /**
     * Reads styling and timing from the "voiceBundle" extra, with defaults for each key, then
     * applies colors, alphas and text sizes to the labels, counters and containers.
     */
    private void applyViewConfig() {
        //Get the parameters passed in.
        voiceBundle = getIntent().getBundleExtra("voiceBundle");
        backgroundColorHex = voiceBundle.getString("voiceBackgroundColor", "F2F7FA");
        backgroundAlpha = voiceBundle.getFloat("voiceBackgroundColorAlpha", 1);
        timingText = voiceBundle.getString("timing", "15");
        autoPlay = voiceBundle.getBoolean("voiceAutoPlay", true);
        textLabelColorHex = voiceBundle.getString("voiceTextLabelColor", "000000");
        textLabelAlpha = voiceBundle.getFloat("voiceTextLabelColorAlpha", 1);
        textLabelSizeText = voiceBundle.getString("voiceTextLabelSize", "16");
        counterSizeText = voiceBundle.getString("voiceCounterLabelSize", "40");

        // These two device models get one extra second, e.g. timing "15" gives a limit of 16;
        // elsewhere it stays 15.
        if (Build.MODEL.equalsIgnoreCase("Nexus 6") || Build.MODEL.equalsIgnoreCase("SM-T813")) {
            // "timing" has to be an integer string, because Integer.valueOf throws
            // NumberFormatException on anything else.
            timeLimitSeconds = Integer.valueOf(timingText) + 1;
        } else {
            timeLimitSeconds = Integer.valueOf(timingText);
        }

        try {
            if (!StringUtils2.isNullOrEmpty(backgroundColorHex))
                backgroundColor = Color.parseColor("#" + backgroundColorHex);
        } catch (Exception ex) {
            Logger2.log("VoiceRecordingActivity", "Unable to parse backgroundColor " + ex);
        }

        try {
            if (!StringUtils2.isNullOrEmpty(textLabelColorHex))
                textLabelColor = Color.parseColor("#" + textLabelColorHex);
        } catch (Exception ex) {
            Logger2.log("VoiceRecordingActivity", "Unable to parse textLabelColor " + ex);
        }

        playLabel.setTextColor(textLabelColor);
        playLabel.setAlpha(textLabelAlpha);
        pauseLabel.setTextColor(textLabelColor);
        pauseLabel.setAlpha(textLabelAlpha);
        stopLabel.setTextColor(textLabelColor);
        stopLabel.setAlpha(textLabelAlpha);
        deleteLabel.setTextColor(textLabelColor);
        deleteLabel.setAlpha(textLabelAlpha);
        saveLabel.setTextColor(textLabelColor);
        saveLabel.setAlpha(textLabelAlpha);
        recordingLabel.setTextColor(textLabelColor);
        recordingLabel.setAlpha(textLabelAlpha);
        minuteText.setTextColor(textLabelColor);
        minuteText.setAlpha(textLabelAlpha);
        secondText.setTextColor(textLabelColor);
        secondText.setAlpha(textLabelAlpha);
        rerecordingMinute.setTextColor(textLabelColor);
        rerecordingMinute.setAlpha(textLabelAlpha);
        rerecordingSecond.setTextColor(textLabelColor);
        rerecordingSecond.setAlpha(textLabelAlpha);
        timeSeparator.setTextColor(textLabelColor);
        timeSeparator.setAlpha(textLabelAlpha);
        rerecordingTimeSeparator.setTextColor(textLabelColor);
        rerecordingTimeSeparator.setAlpha(textLabelAlpha);

        // Both sizes must be integer strings such as "40" or "16"; TextView.setTextSize with a
        // single number treats it as scaled pixels.
        minuteText.setTextSize(Integer.valueOf(counterSizeText));
        secondText.setTextSize(Integer.valueOf(counterSizeText));
        rerecordingMinute.setTextSize(Integer.valueOf(counterSizeText));
        rerecordingSecond.setTextSize(Integer.valueOf(counterSizeText));
        timeSeparator.setTextSize(Integer.valueOf(counterSizeText));
        rerecordingTimeSeparator.setTextSize(Integer.valueOf(counterSizeText));
        playLabel.setTextSize(Integer.valueOf(textLabelSizeText));
        stopLabel.setTextSize(Integer.valueOf(textLabelSizeText));
        deleteLabel.setTextSize(Integer.valueOf(textLabelSizeText));
        saveLabel.setTextSize(Integer.valueOf(textLabelSizeText));
        pauseLabel.setTextSize(Integer.valueOf(textLabelSizeText));
        resumeLabel.setTextSize(Integer.valueOf(textLabelSizeText));
        recordingLabel.setTextSize(Integer.valueOf(textLabelSizeText));

        // View.setAlpha fades each container together with all of its children, so backgroundAlpha
        // also dims the buttons and labels inside.
        backgroundContainer.setBackgroundColor(backgroundColor);
        backgroundContainer.setAlpha(backgroundAlpha);
        recordingContainer.setBackgroundColor(backgroundColor);
        recordingContainer.setAlpha(backgroundAlpha);
        textLabelContainer.setBackgroundColor(backgroundColor);
        textLabelContainer.setAlpha(backgroundAlpha);

        playLabel.setText(playText);
        stopLabel.setText(stopText);
        deleteLabel.setText(deleteText);
        saveLabel.setText(saveText);
        pauseLabel.setText(pauseText);
        resumeLabel.setText(resumeText);
        // The record label starts with the idle text; startRecording replaces it with
        // recordingText.
        recordingLabel.setText(recordText);
    }
}

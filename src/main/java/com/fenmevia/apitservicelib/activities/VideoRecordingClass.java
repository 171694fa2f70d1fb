/*
 * Drives an in-page video recorder that temporarily replaces a WebView inside a host FrameLayout.
 * onCreate hides the action bar, deletes any previous clip, looks up the layout views, wires their
 * click listeners and opens the camera preview on a SurfaceView. The record button prepares a
 * MediaRecorder and starts it. A background thread counts the progress bar down once per second
 * and stops the recording when it reaches zero. After stopping, the clip's duration is read back
 * and the preview pane lets the user replay, erase or re-record it. Back, done and erase release
 * the camera and recorder and show the WebView again, recording the outcome in the static status
 * field.
 */
package com.fenmevia.apitservicelib.activities;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.CamcorderProfile;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.fenmevia.apitservicelib.R;
import com.fenmevia.graphics.CameraUtils2;
import com.fenmevia.appit.utils.Constants;
import com.fenmevia.appit.utils.FileUtils;
import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.idcs.commons.HandyLogger;

import java.io.File;

/**
 * Holds the view references, camera, recorder and timer state for one recording session. Several
 * fields are static, so their values carry over to the next instance created in the same process.
 */
public class VideoRecordingClass {
    /**
     * Elapsed-time counters for the live recording display. They are shared statically and reset
     * to 0 on each record click, back click and clearAllFields.
     */
    public static int second;
    public static int minute;
    /**
     * Outcome code that starts at 40. The back button sets 41, and clearAllFields sets 42 when the
     * erase button is visible and 41 otherwise.
     */
    public static int status = 40;
    public static Boolean updated;
    private static String TAG = "VIDEO_RECORD";
    /**
     * Camera index toggled between 0 and 1 by the switch-camera button. Because it is static, the
     * last chosen camera is reused by the next instance.
     */
    private static int cameraId;
    public static final String FIELD_ID = "FIELD_ID";
    public static final String REQUEST_TYPE = "REQUEST_TYPE";
    public static final String VIDEO_ID = "VIDEO_ID";
    public static final String RECORDING_DURATION= "RECORDING_DURATION";
    /**
     * Absolute path of the current clip, or "" after clearRecordedValues. enableVideoPreview hides
     * the playback controls when it is empty or the file is absent.
     */
    public static String currentVideoPath="";
    /**
     * Set to true after any recording stops. Because it is static, a later onCreate, via the
     * camera button's handler, starts recording immediately instead of only showing the live
     * preview.
     */
    public static boolean isFromStart=false;
    static boolean isVideoPresint=true;
    LinearLayout mainLinear;
    FrameLayout mXWalkViewContainer;
    FrameLayout videoFrame;
    private RelativeLayout header;
    private RelativeLayout previewContainer;
    private CountDownTimer countDownRecordedTimer;
    private CamcorderProfile camProfile;
    private Camera camera;
    private SurfaceHolder holder;
    private ProgressBar progressbar;
    private RelativeLayout footer;
    private SurfaceView surfaceView;
    private MediaRecorder mediaRecorder;
    private ImageView backButton;
    private ImageView recordButton, toggleCameraButton, toggleMuteButton, playVideoPreview, cameraButton, eraseButton,minScreen,maxScreen,doneButton;
    private TextView textViewMinute, textViewSecond,textViewMessageFirst,textViewMessageSecond;
    private TextView textViewPrevMinute,textViewPrevSecond;
    private VideoView videoView;
    WebView xwalkView;
    /**
     * Assigned here but not read by any method in this class.
     */
    private int recordingTime = 10;
    private CountDownTimer countDownTimer;
    private boolean recording = false;
    private String fieldId = "";
    private String requestType = "";
    private String videoId = "";
    private String textMessage;
    /**
     * The two flags below track the two shrink modes. isScreenMinimized is toggled by minScreen
     * while recording, and isMinMaxScreen by maxScreen in the preview pane.
     */
    boolean isScreenMinimized=false;
    boolean isMinMaxScreen=false;
    RelativeLayout previewFooter;
    SurfaceHolder.Callback surfaceCallback;
    /**
     * Maximum recording length in seconds. It is used as the progress bar's max and as the
     * starting value of the countdown.
     */
    int recordingDuration=0;
    /**
     * True when a recording was stopped by the user or by the countdown. enableVideoPreview
     * combines it with isMinMaxScreen to keep the playback buttons hidden.
     */
    private boolean isStartStop=false;
    boolean micDisabled=true;
    Activity context;
    LinearLayout linearLayoutTimer;

    /**
     * Only stores the arguments. No view is touched until onCreate runs, so every other method
     * depends on onCreate having been called first.
     */
    public VideoRecordingClass(FrameLayout mXWalkViewContainer,Activity context,String fieldId, int recordingDuration,String message) {
        this.mXWalkViewContainer=mXWalkViewContainer;
        this.context=context;
        this.fieldId=fieldId;
        this.recordingDuration=recordingDuration;
        this.textMessage=message;

    }



    /**
     * Entry point that builds the whole recording UI. Everything runs on the UI thread, so it may
     * be called from any thread.
     */
    public void onCreate(){
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {

              ((WebKitActivity)context).getSupportActionBar().hide();
                // Sets the path first so clearRecordedValues deletes any video left from an
                // earlier session before the UI is built.
                currentVideoPath=getOutputMediaFile(fieldId);
                clearRecordedValues();

                initializeActvity();

                // Shows the preview pane briefly, then the simulated camera-button click hides it
                // again and shows the live camera controls. If isFromStart is set, that click also
                // starts recording.
                enableVideoPreview(false);
                cameraButton.callOnClick();
            }
        });


    }

    /**
     * Looks up every view under the host container, hides the WebView, installs the surface
     * callback and all click listeners, sets the progress bar max, and finally opens the camera.
     * Each call replaces the previous listeners and view references.
     */
    private void initializeActvity() {
        xwalkView=(WebView)mXWalkViewContainer.findViewById(R.id.informwebview2);
        xwalkView.setVisibility(View.GONE);
        mainLinear=(LinearLayout)mXWalkViewContainer.findViewById(R.id.testLayout);
        mainLinear.setVisibility(View.VISIBLE);

        //Get reference to the frame layout which will have the SurfaceView
        videoFrame = (FrameLayout) mainLinear.findViewById(R.id.testInside);

        //get surfaceView defined in the XML layout file
        surfaceView = (SurfaceView) videoFrame.findViewById(R.id.surface_view1);

        //get reference to layout by id to add footer buttons
        RelativeLayout layout = (RelativeLayout) videoFrame.findViewById(R.id.relative1);

        //get reference to header by id to toggle visibility
        header = (RelativeLayout) layout.findViewById(R.id.header1);

        //get reference to back button by id to navigate
        backButton = (ImageView) videoFrame.findViewById(R.id.back_button1);

        minScreen=(ImageView)header.findViewById(R.id.minScreen);

        //get reference to the relativelayout that will hold the preview area
        previewContainer = (RelativeLayout) layout.findViewById(R.id.preview_container1);

        videoView = (VideoView) previewContainer.findViewById(R.id.video_view1);

        maxScreen=(ImageView)previewContainer.findViewById(R.id.maxScreen);

        // The playback VideoView draws above the window, while the camera SurfaceView stays below
        // it (see setZOrderOnTop(false)), so the replay pane covers the live preview when both are
        // visible.
        videoView.setZOrderOnTop(true);
        videoView.setZOrderMediaOverlay(true);
        //get reference to done button by id to navigate
        doneButton = (ImageView) previewContainer.findViewById(R.id.exit_video_preview1);
        textViewPrevMinute=(TextView)previewContainer.findViewById(R.id.prev_minute);
        textViewPrevSecond=(TextView)previewContainer.findViewById(R.id.prev_second);
        //get a reference to the play/pause button
        previewFooter = (RelativeLayout) previewContainer.findViewById(R.id.preview_footer1);
        playVideoPreview = (ImageView) previewFooter.findViewById(R.id.play_preview_btn1);

        //get a reference to the camera button
        cameraButton = (ImageView) previewFooter.findViewById(R.id.camera_button1);

        //get a reference to the erase button
        eraseButton = (ImageView) previewFooter.findViewById(R.id.erase_button1);

        //get a reference to the ProgressBar
        progressbar = (ProgressBar) layout.findViewById(R.id.progressbar1);

        //get a reference to RelativeLayout that will hold the footer
        footer = (RelativeLayout) layout.findViewById(R.id.footer1);

        //get a reference to the record button
        recordButton = (ImageView) footer.findViewById(R.id.record_button1);

        //get a reference to the button that will toggle between front and back cameras
        toggleCameraButton = (ImageView) footer.findViewById(R.id.toggle_camera_button1);

        //get a reference to the button that will toggle the microphone mute
        toggleMuteButton = (ImageView) footer.findViewById(R.id.toggleMuteBtn);

        //get a reference to the TextView for the minutes
        textViewMinute = (TextView) layout.findViewById(R.id.minute);

        //get a reference to the TextView for the seconds
        textViewSecond = (TextView) layout.findViewById(R.id.second);

        linearLayoutTimer=(LinearLayout)layout.findViewById(R.id.linear_layout_recorder);

        textViewMessageFirst = (TextView) layout.findViewById(R.id.text_message1);

        textViewMessageSecond = (TextView) layout.findViewById(R.id.text_message2);

        textViewMessageFirst.setText(textMessage);
        textViewMessageSecond.setText(textMessage);

        // The same message is shown in two text views. Both are hidden together when it is null or
        // empty.
        if(TextUtils.isEmpty(textMessage)) {
            textViewMessageFirst.setVisibility(View.GONE);
            textViewMessageSecond.setVisibility(View.GONE);
        }else{
            textViewMessageFirst.setVisibility(View.VISIBLE);
            textViewMessageSecond.setVisibility(View.VISIBLE);
        }

        holder = surfaceView.getHolder();

        surfaceView.setZOrderOnTop(false);

        holder.setFormat(PixelFormat.TRANSLUCENT);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        // Reconnects the camera preview whenever the surface appears or changes size. Exceptions,
        // including a camera that is still null, are only logged.
        surfaceCallback=new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                Log.d(TAG, "surfaceCreated");
                try {
                    camera.setPreviewDisplay(VideoRecordingClass.this.holder);
                    camera.startPreview();
                }
                catch (Exception e) {
                    Log.d(TAG, "surfaceCreated " + e);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                Log.d(TAG, "surfaceChanged");

                // Size changes can arrive before the surface exists, so there is nothing to attach
                // the preview to yet.
                if (VideoRecordingClass.this.holder.getSurface() == null) {
                    // Preview surface does not exist
                    return;
                }

                try {
                    // The preview is only restarted while not recording, because during recording
                    // the MediaRecorder has unlocked and is using the camera.
                    if ( ! recording) {
                        camera.stopPreview();
                    }
                }
                catch (Exception e){
                    Log.d(TAG, "surfaceChanged: " + e);
                }

                CameraUtils2.setCameraDisplayOrientation(context, cameraId, camera);

                try {
                    if ( ! recording) {
                        camera.setPreviewDisplay(VideoRecordingClass.this.holder);
                        camera.startPreview();
                    }
                }
                catch (Exception e) {
                    Log.d(TAG, "surfaceChanged: " + e);
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                Log.d(TAG, "surfaceDestroyed");
            }
        };
        holder.addCallback(surfaceCallback);

        // Toggles recording. Both branches reset the live minute and second counters first, so
        // each new recording and each stop starts the display from 00.
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                minute=0;
                second=0;

                if (recording) {
                    // Lowers the counted seconds by one before a manual stop. The replay timer and
                    // the completion handler later use this value as the clip length.
                    calVideoRecordingTime--;
                    progressbar.setProgress(0);
                    isStartStop=true;
                    stopRecording();
                    isFromStart=true;
                } else {

                    // prepareVideoRecorder returns false when MediaRecorder.prepare fails. In that
                    // case the recorder is released and nothing else changes.
                    if (prepareVideoRecorder()) {
                        if (videoView.getVisibility() == View.VISIBLE) {
                            videoView.setVisibility(View.GONE);
                        }

                        recordButton.setImageResource(R.drawable.stop_recording);
                        progressbar.setVisibility(View.INVISIBLE);
                        // The progress bar doubles as the countdown: it starts at
                        // recordingDuration and the thread below lowers it by 1 per second. For
                        // example, with recordingDuration 10 the loop runs ten times, about ten
                        // seconds, before stopping automatically.
                        progressbar.setProgress(recordingDuration);
                        toggleCameraButton.setVisibility(View.GONE);
                        toggleMuteButton.setVisibility(View.GONE);

                        // Start mediaRecorder
                        mediaRecorder.start();
                        recording = true;
                        // Reset before the thread starts. Each one-second tick then increments it
                        // on the UI thread, so it ends up holding the number of whole seconds
                        // recorded.
                        calVideoRecordingTime=0;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // If recordingDuration is 0, the loop body never runs and the
                                // recording is stopped as soon as this thread reaches the check
                                // below.
                                while (progressbar.getProgress() != 0) {
                                    try {
                                        Thread.sleep(1000); // 1000 milliseconds means 1 second
                                    } catch (Exception e) {
                                        HandyLogger.debug(e.getMessage());
                                    }
                                    // Update the progress bar
                                    progressbar.setProgress(progressbar.getProgress() - 1);

                                    context.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            // Updating TextViews
                                            second++;
                                            calVideoRecordingTime++;
                                            // Rolls seconds into minutes. For example, after 75
                                            // ticks the display reads minute 01 and second 15, and
                                            // the minute view is only rewritten at each rollover.
                                            if (second == 60) {
                                                minute++;
                                                second = 0;
                                                textViewMinute.setText(String.format("%02d", minute));
                                            }
                                            textViewSecond.setText(String.format("%02d", second));
                                        }
                                    });


                                }

                                // The user may already have stopped the recording manually, so
                                // recording is checked here and again on the UI thread before
                                // stopRecording is called.
                                if (recording) {

                                    context.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            if (recording) {
                                                isStartStop = true;
                                                stopRecording();
                                                isFromStart = true;
                                            }
                                        }
                                    });

                                }

                            }

                        }).start();
                    } else {
                        releaseMediaRecorder();
                    }
                }
            }
        });

        // Flips the system microphone mute. Muting also switches the audio mode to
        // MODE_IN_COMMUNICATION, and unmuting restores MODE_NORMAL. micDisabled is set to false
        // when muting and true when unmuting.
        toggleMuteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                if(!audioManager.isMicrophoneMute()){
                    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    micDisabled=false;
                    toggleMuteButton.setImageResource(R.drawable.mute_rec);
                    audioManager.setMicrophoneMute(true);
                }else{
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                    micDisabled=true;
                    toggleMuteButton.setImageResource(R.drawable.unmute_rec_old);
                    audioManager.setMicrophoneMute(false);

                }

            }
        });

        // Does nothing on devices without a front-facing camera. Otherwise it closes the current
        // camera, swaps cameraId between 0 and 1, and reopens it with a fresh preview.
        toggleCameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getFrontCameraId()==-1){
                    return;
                }
                releaseCamera();
                if (cameraId == 0) {
                    cameraId = 1;
                    toggleCameraButton.setImageResource(R.drawable.back_cam);
                } else {
                    cameraId = 0;
                    toggleCameraButton.setImageResource(R.drawable.front_cam);
                }
                launchCamera(cameraId);
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAllFields();
            }
        });

        // Replays the saved clip. If it is playing, playback pauses and the replay timer is
        // cancelled. Otherwise playback restarts from 0 and a CountDownTimer lasting
        // calVideoRecordingTime seconds advances the replay minute and second views once per
        // second.
        playVideoPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int resultedTime=1;
                textViewSecond.setText(String.format("%02d",resultedTime));

                try {
                    // This sleep runs on the UI thread because it is inside a click handler.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playVideoPreview.setImageResource(R.drawable.play_icon);
                    if(countDownRecordedTimer!=null){
                        countDownRecordedTimer.onFinish();
                        countDownRecordedTimer.cancel();
                        textViewMinute.setText(String.format("%02d",0));
                        textViewSecond.setText(String.format("%02d",0));

                    }

                } else {
                    videoView.seekTo(0);
                    videoView.start();
                    playVideoPreview.setImageResource(R.drawable.pause_icon);
                    minute = 0;
                    second = 0;
                    minuteRecording=0;
                    secondRecording=0;


                    // The timer length comes from the seconds counted during recording. For
                    // example, a count of 12 gives a 12000 ms timer ticking every 1000 ms.
                    countDownRecordedTimer = new CountDownTimer(calVideoRecordingTime * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            Log.d("SDK", "VoiceRecordingCommandHandler.countDownRecordedTimer onTick");
                            secondRecording++;

                            // Ticks after the counted length leave the display unchanged, so it
                            // never shows more seconds than were counted. It wraps at 60 into
                            // minutes, just like the live timer.
                            if(calVideoRecordingTime>=secondRecording) {
                                if (secondRecording == 60) {
                                    minuteRecording++;
                                    secondRecording = 0;
                                    textViewPrevMinute.setText(String.format("%02d", minuteRecording));

                                }
                                textViewPrevSecond.setText(String.format("%02d", secondRecording));
                            }
                        }

                        @Override
                        public void onFinish() {
                        }
                    };
                    countDownRecordedTimer.start();

                }

            }
        });

        // Abandons the session. It stops any recording, cancels the timers, restores the full-size
        // layout and hides it, shows the WebView again, releases the recorder and camera, and
        // resets the microphone. Removing the surface callback and nulling holder means onCreate
        // must run again before recording can resume.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActionBar();
                // Unlike clearAllFields, this path always sets status 41, whether or not a clip
                // exists.
                status = 41;

                // Stop an ongoing recording first
                if (recording) {

                    isStartStop = true;
                    stopRecording();
                    isFromStart = true;
                }
                if(countDownRecordedTimer!=null){
                    countDownRecordedTimer.onFinish();
                    countDownRecordedTimer.cancel();
                }
                isVideoPresint=true;
                mainLinear.setPadding(0,0,0,0);
                mainLinear.setBackground(null);
                mainLinear.setLayoutParams(new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT,  FrameLayout.LayoutParams.MATCH_PARENT));
                mainLinear.setVisibility(View.GONE);
                xwalkView.setVisibility(View.VISIBLE);

                if(toggleCameraButton.getVisibility()!=View.VISIBLE) {
                    toggleCameraButton.setVisibility(View.VISIBLE);
                    toggleMuteButton.setVisibility(View.VISIBLE);
                }

                releaseMediaRecorder();
                releaseCamera();
                holder.removeCallback(surfaceCallback);
                holder = null;
                videoView.setVisibility(View.GONE);

                isStartStop = false;
                if (countDownTimer != null) {
                    countDownTimer.onFinish();
                    countDownTimer.cancel();
                }
                minute = 0;
                second = 0;
                textViewMinute.setText("00");
                textViewSecond.setText("00");


                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

                audioManager.setMode(AudioManager.MODE_NORMAL);
                if(audioManager.isMicrophoneMute()) {
                    audioManager.setMicrophoneMute(false);
                    toggleMuteButton.setImageResource(R.drawable.unmute_rec_old);
                }

            }
        });
        // Shrinks the recorder to a corner box over the WebView, or restores it to full screen.
        // The first block handles the state where the preview pane was shrunk with maxScreen. It
        // sets isScreenMinimized to true so that the else branch below restores full size.
        minScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                backButton.bringToFront();
                // Trace from the preview-shrunk state: isMinMaxScreen true leads here, which sets
                // isScreenMinimized true. The check below then takes the else branch, so the view
                // ends full screen with both flags false.
                if(isMinMaxScreen) {
                    backButton.setVisibility(View.VISIBLE);
                    mainLinear.setPadding(0, 0, 0, 0);
                    toggleCameraButton.setVisibility(View.INVISIBLE);
                    toggleMuteButton.setVisibility(View.INVISIBLE);
                    playVideoPreview.setVisibility(View.VISIBLE);
                    eraseButton.setVisibility(View.VISIBLE);
                    isMinMaxScreen=false;
                    isScreenMinimized=true;
                    xwalkView.setVisibility(View.GONE);
                    mainLinear.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    maxScreen.setBackground(context.getResources().getDrawable(R.drawable.minrec));

                }


                if(!isScreenMinimized) {
                    backButton.setVisibility(View.GONE);
                    xwalkView.setVisibility(View.VISIBLE);
                    mainLinear.setPadding(10, 10, 10, 10);
                    mainLinear.setBackgroundResource(R.drawable.edit_shape);
                    //height and width of the visible screen
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    int height = displayMetrics.heightPixels;
                    int width = displayMetrics.widthPixels;

                    toggleCameraButton.setVisibility(View.INVISIBLE);
                    toggleMuteButton.setVisibility(View.INVISIBLE);

                    FrameLayout.LayoutParams parms = (FrameLayout.LayoutParams) mainLinear.getLayoutParams();
                    // Integer division happens before the multiplication. For example, a 1920 px
                    // tall and 1080 px wide display gives (1920/100)*35 = 19*35 = 665 px high and
                    // (1080/100)*35 = 10*35 = 350 px wide.
                    parms.height = (height / 100) * 35;
                    parms.width = (width / 100) * 35;
                    parms.gravity = Gravity.TOP | Gravity.RIGHT;
                    mainLinear.setLayoutParams(parms);
                    isScreenMinimized=true;
                    minScreen.setBackground(context.getResources().getDrawable(R.drawable.maxrec));
                } else {
                    backButton.setVisibility(View.VISIBLE);
                    // The camera and mute toggles only come back when not recording, matching the
                    // record handler, which hides them while recording.
                    if(!recording) {
                        toggleCameraButton.setVisibility(View.VISIBLE);
                        toggleMuteButton.setVisibility(View.VISIBLE);
                    }
                    isScreenMinimized=false;
                    xwalkView.setVisibility(View.GONE);
                    mainLinear.setPadding(0,0,0,0);
                    mainLinear.setLayoutParams(new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT,  FrameLayout.LayoutParams.MATCH_PARENT));
                    minScreen.setBackground(context.getResources().getDrawable(R.drawable.minrec));

                }

            }
        });

        // The preview pane's counterpart to minScreen. It shrinks or restores the replay view and
        // hides the play and erase buttons while shrunk. If the live view was shrunk, the first
        // block sets isMinMaxScreen, so the else branch below ends at full size.
        maxScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                backButton.bringToFront();

                backButton.setVisibility(View.VISIBLE);

            if(isScreenMinimized) {
                    backButton.setVisibility(View.VISIBLE);
                    mainLinear.setPadding(0, 0, 0, 0);
                    toggleCameraButton.setVisibility(View.INVISIBLE);
                    toggleMuteButton.setVisibility(View.INVISIBLE);
                    isScreenMinimized=false;
                    isMinMaxScreen=true;
                    xwalkView.setVisibility(View.GONE);
                    mainLinear.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    minScreen.setBackground(context.getResources().getDrawable(R.drawable.minrec));
                }


                if(!isMinMaxScreen) {
                    backButton.setVisibility(View.GONE);
                    xwalkView.setVisibility(View.VISIBLE);
                    mainLinear.setPadding(10,10,10,10);
                    mainLinear.setBackgroundResource(R.drawable.edit_shape);
                    //height and width of the visible screen
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    int height = displayMetrics.heightPixels;
                    int width = displayMetrics.widthPixels;


                    playVideoPreview.setVisibility(View.INVISIBLE);
                    eraseButton.setVisibility(View.INVISIBLE);
                    FrameLayout.LayoutParams parms = (FrameLayout.LayoutParams) mainLinear.getLayoutParams();
                    // Uses the same 35 percent sizing as minScreen, with the same integer
                    // division. For example, a 1280 px height gives 12*35 = 420 px.
                    parms.height = (height / 100) * 35;
                    parms.width = (width / 100) * 35;
                    parms.gravity = Gravity.TOP | Gravity.RIGHT;
                    mainLinear.setLayoutParams(parms);
                    isMinMaxScreen=true;
                    maxScreen.setBackground(context.getResources().getDrawable(R.drawable.maxrec));
                    if(eraseButton.getVisibility()==View.VISIBLE && playVideoPreview.getVisibility()==View.VISIBLE ){
                        eraseButton.setVisibility(View.INVISIBLE);
                        playVideoPreview.setVisibility(View.INVISIBLE);
                    }

                } else {
                    backButton.setVisibility(View.VISIBLE);
                    mainLinear.setPadding(0,0,0,0);
                    playVideoPreview.setVisibility(View.VISIBLE);
                    eraseButton.setVisibility(View.VISIBLE);
                    isMinMaxScreen=false;
                    xwalkView.setVisibility(View.GONE);
                    mainLinear.setLayoutParams(new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    maxScreen.setBackground(context.getResources().getDrawable(R.drawable.minrec));
                    if(eraseButton.getVisibility()==View.INVISIBLE && playVideoPreview.getVisibility()==View.INVISIBLE ){
                        eraseButton.setVisibility(View.VISIBLE);
                        playVideoPreview.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Erasing runs the done button's logic, so status becomes 42 while the erase button is
        // still visible, and then shows the action bar again.
        eraseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                doneButton.callOnClick();
                showActionBar();
            }
        });

        // Leaves the preview pane for the live camera. It also deletes the saved clip and clears
        // its path, and it starts recording straight away when isFromStart is set.
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                backButton.bringToFront();
                VideoRecordingClass.updated=true;
                // finish off the preview and perform further actions
                disableVideoPreview();
                clearRecordedValues();
                if(isFromStart){
                    recordButton.callOnClick();
                }



            }
        });

        // When playback ends, the replay timer views are set to the counted length. For example,
        // 75 seconds shows 01 and 15.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                playVideoPreview.setImageResource(R.drawable.play_icon);
                int minutesP = calVideoRecordingTime/ 60;
                int secondsP = calVideoRecordingTime % 60;

                textViewPrevMinute.setText(String.format("%02d", minutesP));
                textViewPrevSecond.setText(String.format("%02d", secondsP));

            }
        });

        progressbar.setMax(recordingDuration);

        // Opens whichever camera cameraId currently holds, which may be the front one left over
        // from an earlier instance because the field is static.
        launchCamera(cameraId);
    }




    /**
     * Safe to call repeatedly because it returns immediately once mediaRecorder is null. When a
     * recorder exists, camera must not be null, because the camera is re-locked after the recorder
     * is released.
     */
    private void releaseMediaRecorder() {

        if (mediaRecorder != null) {
            mediaRecorder.reset();      // clear recorder configuration
            mediaRecorder.release();    // release the recorder object
            mediaRecorder = null;
            camera.lock();              // lock camera for later use
        }
    }


    /**
     * Stops the preview and frees the camera. Callers such as the camera toggle and the back
     * button rely on camera being null afterwards.
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Opens the given camera, sizes its preview from the 480p CamcorderProfile, and starts the
     * preview on the current holder. Any failure is only logged. If opening throws, camera keeps
     * whatever value it had before.
     */
    private void launchCamera(int positionId) {
        try {
            // using CamcorderProfile.QUALITY_480P
            camProfile = CamcorderProfile.get(positionId, CamcorderProfile.QUALITY_480P);

            // Create an instance of Camera
            this.camera = CameraUtils2.openCamera(positionId);

            //Configure the Camera
            CameraUtils2.setCameraDisplayOrientation(context, positionId, camera);

            Camera.Parameters params = camera.getParameters();

            // For example, a 480p profile usually reports 720x480 at 30 fps, and those values
            // become the preview size and frame rate.
            params.setPreviewSize(camProfile.videoFrameWidth, camProfile.videoFrameHeight);
            params.setPreviewFrameRate(camProfile.videoFrameRate);
            camera.setParameters(params);


            // Bind surface to the Camera object
            camera.setPreviewDisplay(holder);

            // Start the preview
            camera.startPreview();

        } catch (Exception e) {
            Log.d(TAG, "refreshCamera : " + e);

        }

    }

    /**
     * Configures a new MediaRecorder in the order the platform requires: unlock and attach the
     * camera, set sources, set the output format, then encoders and sizes, then the output file
     * and preview surface, and finally prepare. Returns false if prepare throws.
     */
    private boolean prepareVideoRecorder() {

        if (camera == null) {
            // Reopens the camera if it was released, for example after a failed launchCamera.
            camera = CameraUtils2.openCamera(cameraId);
        }
        isStartStop = false;
        mediaRecorder = new MediaRecorder();

        // Step 1: Unlock and set camera to MediaRecorder
        camera.unlock();
        mediaRecorder.setCamera(camera);

        // Step 2: Set sources

        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.DEFAULT);


        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);




        // The output format must be set after the sources and before the encoders, or
        // MediaRecorder throws IllegalStateException.
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setVideoEncodingBitRate(270000);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setVideoFrameRate(30);
        mediaRecorder.setVideoSize(640,480);

        // Step 3: Set the output file
       String path=getOutputMediaFile(fieldId);
        // Stored so stopRecording and enableVideoPreview can read the file back. Each recording
        // overwrites the same file.
        currentVideoPath=path;
        mediaRecorder.setOutputFile(path);

        // Step 4: Set the preview output
        mediaRecorder.setPreviewDisplay(holder.getSurface());

        // Optional: Set the orientation
        if (cameraId == 1 && getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            if (android.os.Build.MODEL.equals("Nexus 6")) {
                mediaRecorder.setOrientationHint(90);
            } else {
                mediaRecorder.setOrientationHint(270);
            }
        } else {
            // Otherwise reuses the orientation value that CameraUtils2 exposes.
            mediaRecorder.setOrientationHint(CameraUtils2.displayOrientation);
        }

        // Step 5: Prepare the MediaRecorder
        try {
            mediaRecorder.prepare();
        } catch (Exception e) {
            Log.d(TAG, "prepareVideoRecorder exc:" + e);
            releaseMediaRecorder();
            return false;
        }
        return true;
    }

    /**
     * Builds the clip path from Constants.VIDEO_RECORDING_PATH and the fixed name video.mp4.
     */
    private String getOutputMediaFile(String videoname) {

        String fp = Constants.VIDEO_RECORDING_PATH + File.separator + "video.mp4";

        return fp;
    }

    /**
     * Replay timer counters, reset each time playback starts.
     */
    private int minuteRecording=0;
    private int secondRecording=0;
    /**
     * Whole seconds counted during the last recording. It sizes the replay timer and sets the
     * completion display.
     */
    int calVideoRecordingTime=0;

    /**
     * Ends a recording and decides what comes next. It stops and releases the recorder, re-locks
     * the camera, cancels the timers, then reads the file's duration. A positive duration opens
     * the replay pane. A zero duration, or an unreadable file, shows a toast asking for a longer
     * recording.
     */
    public void stopRecording() {

        // stop recording and release camera
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid data was captured, for
            // example when stopped almost immediately. That case is caught and the recorder is
            // released early.
            mediaRecorder.stop();  // stop the recording
        } catch (Exception e) {
            e.printStackTrace();
            releaseMediaRecorder();
        }

        recordButton.setImageResource(R.drawable.start_recording);
        progressbar.setVisibility(View.INVISIBLE);

        // Does nothing if the catch above already released the recorder, because
        // releaseMediaRecorder checks for null.
        releaseMediaRecorder();
        camera.lock();
        recording = false;

        minScreen.setVisibility(View.VISIBLE);

        if (countDownTimer != null) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }

        File file = new File(currentVideoPath);

        double duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // METADATA_KEY_DURATION is returned as a string of milliseconds. A null value or any
            // exception leaves duration at 0, which leads to the toast branch.
            retriever.setDataSource(context, Uri.fromFile(file));
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (time != null) {
                duration = Long.parseLong(time);
            }
        } catch (Exception e) {
            Log.d(TAG, "stopRecording: " + e);
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                Log.d(TAG, "stopRecording release: " + e);
            }
        }
        if (countDownRecordedTimer != null) {
            countDownRecordedTimer.onFinish();
            countDownRecordedTimer.cancel();

        }

        if(duration>0) {
            // Enable video preview with play button
            enableVideoPreview(false);
        }else{
            Toast.makeText(context,
                    context.getString(R.string.please_record_video_more_than_1_second),
                    Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Switches to the replay pane. It hides the recording header, footer and timer and copies the
     * last live time into the replay timer views. It only loads the video and shows play and erase
     * when a file exists at currentVideoPath.
     */
    public void enableVideoPreview(boolean playVideo) {

        // Set the visibility of the relevant views
        previewContainer.setVisibility(View.VISIBLE);
        header.setVisibility(View.GONE);
        footer.setVisibility(View.GONE);
        progressbar.setVisibility(View.INVISIBLE);
        linearLayoutTimer.setVisibility(View.GONE);
        textViewPrevMinute.setText(textViewMinute.getText().toString());
        textViewPrevSecond.setText(textViewSecond.getText().toString());
        // In shrunk mode the preview's resize button shows the restore icon.
        if(isScreenMinimized){
            maxScreen.setBackground(context.getResources().getDrawable(R.drawable.maxrec));

        }

        File file = new File(currentVideoPath);
        // The first call from onCreate runs after clearRecordedValues has emptied the path, so
        // this branch hides the playback controls.
        if(StringUtil.isEmpty(currentVideoPath) || !file.exists()){
            eraseButton.setVisibility(View.GONE);
            playVideoPreview.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
        } else {
            // The buttons stay invisible rather than gone while shrunk, so minScreen and maxScreen
            // can simply show them again.
            if(!isScreenMinimized) {
                eraseButton.setVisibility(View.VISIBLE);
                playVideoPreview.setVisibility(View.VISIBLE);
            } else{
                eraseButton.setVisibility(View.INVISIBLE);
                playVideoPreview.setVisibility(View.INVISIBLE);
            }

            if (isStartStop && isMinMaxScreen) {
                eraseButton.setVisibility(View.INVISIBLE);
                playVideoPreview.setVisibility(View.INVISIBLE);
            }


            toggleCameraButton.setVisibility(View.INVISIBLE);
            toggleMuteButton.setVisibility(View.INVISIBLE);

            videoView.setVisibility(View.VISIBLE);
            playVideoPreview.setImageResource(R.drawable.play_icon);

            Uri path = Uri.parse(currentVideoPath);
            videoView.setVideoURI(path);
            videoView.requestFocus();
            // Seeks to 1000 ms so a frame from one second in appears before playback starts.
            videoView.seekTo(1000);
        }
        // Lock the orientation
        CameraUtils2.lockLandscape(context);
    }

    /**
     * Returns from the replay pane to the live recording controls. It only acts if the pane is
     * visible, so repeated calls have no effect.
     */
    public void disableVideoPreview() {

        if (previewContainer.getVisibility() == View.VISIBLE) {


            videoView.stopPlayback();
            previewContainer.setVisibility(View.GONE);
            progressbar.setVisibility(View.INVISIBLE);
            playVideoPreview.setImageResource(R.drawable.pause_icon);
            header.setVisibility(View.VISIBLE);
            footer.setVisibility(View.VISIBLE);
            linearLayoutTimer.setVisibility(View.VISIBLE);
            textViewPrevSecond.setText("00");
            textViewPrevMinute.setText("00");
            if(isMinMaxScreen){
                minScreen.setBackground(context.getResources().getDrawable(R.drawable.maxrec));

            }
        }

    }

    /**
     * Derives the orientation from the display size rather than the configuration. A square
     * display counts as landscape.
     */
    protected int getScreenOrientation() {
        Display getOrient = context.getWindowManager().getDefaultDisplay();

        Point size = new Point();
        getOrient.getSize(size);
        return size.x < size.y ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
    }



    /**
     * Deletes the current clip file and clears the path, so enableVideoPreview later treats it as
     * absent.
     */
    protected void clearRecordedValues() {
        FileUtils.deleteFile(currentVideoPath);
        currentVideoPath = "";
    }

    /**
     * Returns the index of the first front-facing camera, or -1 if there is none. The camera
     * toggle only uses it to check whether one exists.
     */
    public static int getFrontCameraId() {
        Camera.CameraInfo ci = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, ci);
            if (ci.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) return i;
        }
        return -1; // No front-facing camera found
    }


    /**
     * Closes the recorder much like the back button, except that status is 42 when the erase
     * button is visible, meaning a clip is ready, and 41 otherwise. It does not cancel timers or
     * show the action bar. Nulling holder again requires a new onCreate before reuse.
     */
    public void clearAllFields(){
        if( eraseButton.getVisibility()==View.VISIBLE) {
            status = 42;
        }else{
            status = 41;
        }
        isVideoPresint=true;
        mainLinear.setPadding(0,0,0,0);
        mainLinear.setBackground(null);
        mainLinear.setLayoutParams(new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT,  FrameLayout.LayoutParams.MATCH_PARENT));
        mainLinear.setVisibility(View.GONE);
        xwalkView.setVisibility(View.VISIBLE);

        if(toggleCameraButton.getVisibility()!=View.VISIBLE) {
            toggleCameraButton.setVisibility(View.VISIBLE);
            toggleMuteButton.setVisibility(View.VISIBLE);
        }

        releaseMediaRecorder();
        releaseCamera();
        holder.removeCallback(surfaceCallback);
        holder = null;
        videoView.setVisibility(View.GONE);

        isStartStop = false;

        minute = 0;
        second = 0;
        textViewMinute.setText("00");
        textViewSecond.setText("00");


        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        audioManager.setMode(AudioManager.MODE_NORMAL);
        if(audioManager.isMicrophoneMute()) {
            audioManager.setMicrophoneMute(false);
            toggleMuteButton.setImageResource(R.drawable.unmute_rec_old);
        }


    }
    /**
     * Posts to the UI thread so it can be called from any thread. As in onCreate, the context must
     * be a WebKitActivity.
     */
    public  void showActionBar(){
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                ((WebKitActivity)context).getSupportActionBar().show();
            }
        });
    }


}

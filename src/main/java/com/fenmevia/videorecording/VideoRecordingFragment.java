/*
 * Runs a timed camera-recording screen: it shows a camera preview on a SurfaceView, starts a
 * MediaRecorder about a second after the view is built, and counts seconds on a background thread
 * until the configured limit or a tap stops it. Stopping hands over to showPreview. When the MP4
 * exists, showPreview loads it into the VideoView and calls finishRecording. finishRecording
 * finishes or detaches the screen, releases camera, recorder and audio settings, and returns the
 * file path and Base64 contents to the SDK listener. Unless the 'is_appit_enable' argument is set,
 * it also posts an XML form with the video in the background. The camera is unlocked for the
 * recorder and locked again afterwards; it is released in onStop and reopened when the surface
 * returns, and each take is written to the same file name, replacing the last.
 */
package com.fenmevia.videorecording;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fenmevia.acquisitionapp.format.ImageUtils;
import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.KinesisFirehose;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.client.VideoRecordingListener;
import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.FileUtils2;
import com.fenmevia.core.HttpRequester;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.graphics.CameraUtils2;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.imageprocessing.GenerateTokenTask;
import com.fenmevia.imageprocessing.R;
import com.fenmevia.launch.GeoLocation;
import com.fenmevia.scanbarcode.BarcodeScannerActivity;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public class VideoRecordingFragment extends Fragment {

    /**
     * Static, so the path outlives this instance and is read by finishRecording, the done button
     * and buildRequestXml. prepareRecorder sets it, and deleteRecording clears it to empty, which
     * showPreview then treats as no recording.
     */
    public static String recordedFilePath = "";
    public static Boolean lastRecordingResult;
    /**
     * When true, the done button, the exit button and finishRecording leave the host activity
     * running and only remove the fragment.
     */
    public static boolean skipActivityFinish;
    private static String logTag = "com.fenmevia.videorecording.a";
    /**
     * Static, so the last chosen lens carries over to the next instance; the lens button toggles
     * it, and openCamera, surfaceChanged and prepareRecorder's orientation choice read it.
     */
    private static int cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    private Camera camera;
    private MediaRecorder mediaRecorder;
    private SurfaceHolder surfaceHolder;
    private SurfaceView surfaceView;
    private VideoView videoView;
    private ImageView recordButton;
    private ImageView playPreviewButton;
    private ImageView doneButton;
    private ImageView toggleCameraButton;
    private ImageView exitButton;
    private ImageView muteButton;
    private ImageView minMaxButton;
    private RelativeLayout previewContainer;
    private RelativeLayout footerLayout;
    private FrameLayout videoParentLayout;
    private TextView scrollTextView;
    private RelativeLayout previewFooter;
    private ProgressBar recordingProgress;
    private TextView minuteText, secondText;
    /**
     * Live mm:ss counter for the current take; the seconds part rolls over at 60, so 75 ticks show
     * 01:15.
     */
    private int elapsedMinutes;
    private int elapsedSeconds;
    private CountDownTimer recordingTimer;
    private CountDownTimer playbackTimer;
    /**
     * True from mediaRecorder.start() until stopRecording, onStop or exit clears it. The counting
     * thread reads it to decide whether to post stopRecording, and surfaceChanged leaves the
     * preview alone while it is set.
     */
    private boolean isRecording = false;
    private boolean isMaximized = false;
    // "nil" before recording, "true" while recording, "false" once a recording is available
    private String recordingState = "nil";
    /**
     * Recording limit from the 'video_recording_time' argument; it becomes the progress bar's max
     * and the value the counting thread counts down from.
     */
    private int recordingTimeSeconds = 0;
    /**
     * Whole seconds actually recorded; it sizes the playback CountDownTimer and gives the mm:ss
     * shown when playback completes.
     */
    private int totalElapsedSeconds = 0;
    private int playbackMinutes = 0;
    private int playbackSeconds = 0;
    String environment = "";
    String loginId = "";
    String password = "";
    String applicationCode = "";
    String idServerUrl = "";
    String textOnVideoScreen = "";

    String merchantId = "";
    String productId = "";
    String productName = "";
    String ignoredField = "";
    String additionalDataJSON = "";

    /**
     * Bound to the looper of the thread that constructs the fragment, so runnables posted from the
     * worker threads run where views may be touched.
     */
    private Handler uiHandler = new Handler();
    private View rootView;
    /**
     * Read from the 'is_appit_enable' argument; when true, finishing skips the background XML
     * upload and only notifies the listener.
     */
    private boolean isAppitEnabled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Marks the start time that showPreview later reports as elapsed time in its capture
        // event.
        DeviceUtils.markStartTime();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle save) {
        rootView = inflater.inflate(R.layout.activity_video_recording, container, false);
        // The fragment needs an arguments Bundle; the keys read here, in readArguments and in
        // initViews configure the whole screen.
        boolean showActionBar = getArguments().getBoolean("show_action_bar");
        isAppitEnabled = getArguments().getBoolean("is_appit_enable");
        if (!showActionBar) {
            // Without the action bar flag, the system UI visibility is changed and the host
            // activity's support action bar is hidden, so the host must be an AppCompatActivity
            // with one.
            rootView.setSystemUiVisibility(View.INVISIBLE);
            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        }
        // Arguments are read before initViews because initViews sets the progress bar's max from
        // recordingTimeSeconds.
        readArguments();
        initViews();

        // initViews already calls openCamera at its end, so this only retries when that attempt
        // left camera null.
        if (camera == null) {
            Log.d(logTag, "onResume camera null");
            openCamera(cameraFacing);
        }

        // Start recording automatically after a short delay
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The one-second wait runs off the UI thread, and the start is posted back because
                // it touches views and the recorder.
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        autoStartRecording();
                    }
                });
            }
        }).start();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void readArguments() {
        // getInt yields 0 when the key is missing; with 0 the counting thread's loop never runs
        // and the take is stopped as soon as it starts. Each string key replaces its empty default
        // only when non-empty, so absent keys leave the fields as empty strings rather than null.
        recordingTimeSeconds = getArguments().getInt("video_recording_time");
        if (!StringUtils2.isEmpty(getArguments().getString("Environment")))
            environment = getArguments().getString("Environment");
        if (!StringUtils2.isEmpty(getArguments().getString("loginId")))
            loginId = getArguments().getString("loginId");
        if (!StringUtils2.isEmpty(getArguments().getString("password")))
            password = getArguments().getString("password");
        if (!StringUtils2.isEmpty(getArguments().getString("applicationCode")))
            applicationCode = getArguments().getString("applicationCode");
        if (!StringUtils2.isEmpty(getArguments().getString("merchantId")))
            merchantId = getArguments().getString("merchantId");
        if (!StringUtils2.isEmpty(getArguments().getString("productId")))
            productId = getArguments().getString("productId");
        if (!StringUtils2.isEmpty(getArguments().getString("productName")))
            productName = getArguments().getString("productName");
        if (!StringUtils2.isEmpty(getArguments().getString("IDServerUrl")))
            idServerUrl = getArguments().getString("IDServerUrl");
        if (!StringUtils2.isEmpty(getArguments().getString("additionalDataJSON")))
            additionalDataJSON = getArguments().getString("additionalDataJSON");
    }

    /**
     * Binds views, wires the surface callbacks and the button listeners, sets the progress max,
     * opens the camera and sets the video frame's small corner size. The delayed auto-start posted
     * in onCreateView relies on all of this having run.
     */
    private void initViews() {
        surfaceView = (SurfaceView) rootView.findViewById(R.id.surface_view);
        videoView = (VideoView) rootView.findViewById(R.id.video_view);
        recordButton = (ImageView) rootView.findViewById(R.id.record_button);
        toggleCameraButton = (ImageView) rootView.findViewById(R.id.toggle_camera_button);
        exitButton = (ImageView) rootView.findViewById(R.id.exit_video_preview);
        playPreviewButton = (ImageView) rootView.findViewById(R.id.play_preview_btn);
        previewContainer = (RelativeLayout) rootView.findViewById(R.id.preview_container);
        footerLayout = (RelativeLayout) rootView.findViewById(R.id.footer);
        doneButton = (ImageView) rootView.findViewById(R.id.done_rec_button);
        recordingProgress = (ProgressBar) rootView.findViewById(R.id.progressbar);
        previewFooter = (RelativeLayout) rootView.findViewById(R.id.preview_footer);
        // The mute button is looked up inside footerLayout, so it hides and shows with the footer.
        muteButton = (ImageView) footerLayout.findViewById(R.id.toggleMuteBtn);
        videoParentLayout = (FrameLayout) rootView.findViewById(R.id.videoParentFrameLayout);
        minMaxButton = (ImageView) rootView.findViewById(R.id.min_max_Screen);
        scrollTextView = (TextView) rootView.findViewById(R.id.editTextScrollData);
        minuteText = (TextView) rootView.findViewById(R.id.minute);
        secondText = (TextView) rootView.findViewById(R.id.second);
        // Lets the overlay text scroll when it is longer than its view.
        scrollTextView.setMovementMethod(new ScrollingMovementMethod());
        if (!StringUtils2.isEmpty(getArguments().getString("text_on_video_screen")))
            scrollTextView.setText(getArguments().getString("text_on_video_screen"));
        surfaceHolder = surfaceView.getHolder();

        // Keeps the preview tied to the current surface: the camera is reopened after onStop
        // released it, and the preview is restarted when the size or format changes.
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                Log.d(logTag, "surfaceCreated");
                // The camera is released in onStop, so it is opened again when the surface returns.
                if (camera == null) {
                    openCamera(cameraFacing);
                    return;
                }
                try {
                    camera.setPreviewDisplay(holder);
                    camera.startPreview();
                } catch (IOException e) {
                    Log.d(logTag, "surfaceCreated " + e);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                Log.d(logTag, "surfaceChanged");

                if (holder.getSurface() == null) {
                    // preview surface does not exist
                    return;
                }

                // While recording, the camera is unlocked and feeding MediaRecorder, so the
                // preview is only stopped and restarted when no take is running.
                try {
                    if (!isRecording)
                        camera.stopPreview();
                } catch (Exception e) {
                    Log.d(logTag, "surfaceChanged: " + e);
                }

                try {
                    // Orientation is reapplied on every surface change; failures are ignored so
                    // the preview restart below still runs.
                    CameraUtils2.setCameraDisplayOrientation(getActivity(), cameraFacing, camera);
                } catch (Exception e) {
                }
                try {
                    if (!isRecording) {
                        camera.setPreviewDisplay(holder);
                        camera.startPreview();
                    }
                } catch (Exception e) {
                    Log.d(logTag, "surfaceChanged: " + e);
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                Log.d(logTag, "surfaceDestroyed");
            }
        });

        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);


        // Start/stop toggle. Tapping while a previous take is on show first stops its playback and
        // deletes its file, so a new take begins from the live preview.
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                elapsedMinutes = 0;
                elapsedSeconds = 0;

                if (videoView.getVisibility() == View.VISIBLE) {
                    stopPlayback();
                    deleteRecording();
                }

                if (!isRecording) {

                    // On success the recorder is started and a worker thread counts the progress
                    // bar down once per second.
                    if (prepareRecorder()) {

                        recordingState = "true";
                        updateButtonVisibility();
                        recordButton.setImageResource(R.drawable.pause_icon);
                        recordingProgress.setVisibility(View.GONE);
                        // Progress starts at the limit and is decremented to 0. Although the bar
                        // is hidden, its value is the stop signal for the counting thread.
                        recordingProgress.setProgress(recordingTimeSeconds);
                        toggleCameraButton.setVisibility(View.GONE);
                        minuteText.setText(String.format("%02d", elapsedMinutes));
                        mediaRecorder.start();
                        isRecording = true;
                        totalElapsedSeconds = 0;

                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The condition is checked before each one-second sleep. For
                                // example, a limit of 30 gives 30 decrements, about 30 seconds,
                                // before the loop exits; setting progress to 0 from outside ends
                                // the loop after the current sleep.
                                while (recordingProgress.getProgress() != 0) {
                                    try {
                                        Thread.sleep(1000);
                                    } catch (Exception e) {
                                        Log.d(logTag, e.getMessage());
                                    }
                                    recordingProgress.setProgress(recordingProgress.getProgress() - 1);
                                    // Counter fields and text views are changed only on the UI
                                    // thread, through the handler.
                                    uiHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            elapsedSeconds += 1;
                                            totalElapsedSeconds += 1;
                                            // Seconds wrap at 60 into the minutes text, so the
                                            // 60th tick shows 01:00.
                                            if (elapsedSeconds == 60) {
                                                elapsedMinutes = elapsedMinutes + 1;
                                                elapsedSeconds = 0;
                                                minuteText.setText(String.format("%02d", elapsedMinutes));
                                            }

                                            secondText.setText(String.format("%02d", elapsedSeconds));
                                        }
                                    });
                                }
                                // Reaching the limit stops the take on the UI thread; if a tap,
                                // onStop or exit already cleared isRecording, nothing more is
                                // posted.
                                if (isRecording) {
                                    uiHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            stopRecording();
                                        }
                                    });

                                }
                            }
                        }).start();
                    } else {

                        // prepareRecorder's failure path has already released the recorder, so
                        // this finds nothing left to release.
                        releaseRecorder();
                    }
                } else {
                    // Manual stop. Zeroing progress ends the counting thread, which still posts
                    // one more tick after its current sleep; the decrement offsets that tick in
                    // totalElapsedSeconds.
                    totalElapsedSeconds--;
                    recordingProgress.setProgress(0);
                    stopRecording();
                }
            }
        });

        muteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the system microphone mute rather than the recorder's audio and switches
                // to communication mode in both directions. releaseResources later restores normal
                // mode and unmutes.
                AudioManager myAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

                if (!myAudioManager.isMicrophoneMute()) {

                    myAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    muteButton.setImageResource(R.drawable.mute_vid_rec);
                    myAudioManager.setMicrophoneMute(true);

                } else {
                    myAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    muteButton.setImageResource(R.drawable.unmute_vid_rec);
                    myAudioManager.setMicrophoneMute(false);
                }
            }
        });


        // When isMaximized is false, a tap gives the video frame its small top-right size, sets
        // the flag, hides the controls through updateButtonVisibility and hides exit. The next tap
        // restores full parent size and the controls.
        minMaxButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!isMaximized) {
                    minMaxButton.setImageResource(R.drawable.maxrec);
                    setPreviewLayoutSize();
                    isMaximized = true;
                    updateButtonVisibility();
                    videoParentLayout.setPadding(10, 10, 10, 10);
                    videoParentLayout.setBackgroundResource(R.drawable.edit_shape);
                    exitButton.setVisibility(View.GONE);

                } else {
                    minMaxButton.setImageResource(R.drawable.minrec);
                    resetLayoutParams();
                    isMaximized = false;
                    updateButtonVisibility();
                    videoParentLayout.setPadding(0, 0, 0, 0);
                    videoParentLayout.setBackground(null);
                    exitButton.setVisibility(View.VISIBLE);
                }

            }

        });

        toggleCameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The current camera is released before the other lens is opened and attached to
                // the same surface holder.
                releaseCamera();

                if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
                    toggleCameraButton.setImageResource(R.drawable.back_cam);
                } else {
                    cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
                    toggleCameraButton.setImageResource(R.drawable.front_cam);
                }
                openCamera(cameraFacing);
            }
        });

        // Cancel path: timers are stopped, recorder, camera and audio settings are released, the
        // fragment is removed, and the listener gets a null map with OPERATION_CANCEL. The
        // recorded file is not deleted here.
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!skipActivityFinish)
                    getActivity().finish();

                isRecording = false;
                recordingProgress.setProgress(0);
                if (recordingTimer != null) {
                    recordingTimer.onFinish();
                    recordingTimer.cancel();
                }
                if (playbackTimer != null) {
                    playbackTimer.onFinish();
                    playbackTimer.cancel();
                }
                releaseResources();
                removeFragment();
                // The image-processing listener is preferred; otherwise the general SDK listener
                // is cast to VideoRecordingListener, so it has to implement that interface.
                if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null)
                    ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onVideoRecordingFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.OPERATION_CANCEL));
                else
                    ((VideoRecordingListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onVideoRecordingFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.OPERATION_CANCEL));
            }
        });

        // Plays the take from the start or pauses it. The playback timer drives the mm:ss text
        // during play, and pausing resets the text to 00:00.
        playPreviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                secondText.setText(String.format("%02d", 1));
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (videoView.isPlaying()) {
                    videoView.pause();
                    playPreviewButton.setImageResource(R.drawable.play_icon);
                    if (playbackTimer != null) {
                        playbackTimer.onFinish();
                        playbackTimer.cancel();
                        minuteText.setText(String.format("%02d", 0));
                        secondText.setText(String.format("%02d", 0));
                    }

                } else {
                    // Play always seeks to 0, so resuming after a pause starts the take over
                    // rather than continuing.
                    videoView.seekTo(0);
                    videoView.start();
                    playPreviewButton.setImageResource(R.drawable.pause_icon);
                    elapsedMinutes = 0;
                    elapsedSeconds = 0;
                    playbackMinutes = 0;
                    playbackSeconds = 0;
                    minuteText.setText(String.format("%02d", 0));
                    // Ticks once per second for the recorded length; the comparison keeps the
                    // seconds shown from passing totalElapsedSeconds. For example, with 75
                    // recorded seconds, the 60th tick rolls over to 01:00.
                    playbackTimer = new CountDownTimer(totalElapsedSeconds * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            Log.d("SDK", "VoiceRecordingCommandHandler.countDownRecordedTimer onTick");
                            playbackSeconds += 1;
                            if (totalElapsedSeconds >= playbackSeconds) {

                                if (playbackSeconds == 60) {
                                    playbackMinutes = playbackMinutes + 1;
                                    playbackSeconds = 0;
                                    minuteText.setText(String.format("%02d", playbackMinutes));
                                }
                                secondText.setText(String.format("%02d", playbackSeconds));

                            }
                        }

                        @Override
                        public void onFinish() {
                        }
                    };
                    playbackTimer.start();
                }
            }
        });

        // Runs the same completion steps as finishRecording, triggered by the user instead of by
        // showPreview.
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!skipActivityFinish)
                    getActivity().finish();

                releaseResources();
                removeFragment();
                // FILEPATH is added only for a non-empty path, and DATA only when the file exists
                // and encodes without an IOException, so the listener may receive an empty map.
                HashMap<String, String> videoRecordingValues = new HashMap<>();
                if (!StringUtils2.isEmpty(recordedFilePath)) {
                    videoRecordingValues.put("FILEPATH", recordedFilePath);
                }

                String recordedFileBase64 = "";
                File recordedFile = new File(recordedFilePath);
                if (recordedFile.exists()) {
                    try {
                        recordedFileBase64 = FileUtils2.encodeFileBase64(recordedFile);
                        videoRecordingValues.put("DATA", recordedFileBase64);
                    } catch (IOException e) {
                        Log.d("SDK", "VideoRecording: encoding response");
                    }
                }

                // The upload runs on an AsyncTask and reads recordedFilePath itself, independently
                // of the DATA already encoded here.
                if (!isAppitEnabled) {
                    new UploadTask().execute();
                }

                if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null)
                    ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onVideoRecordingFinished(videoRecordingValues, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                else
                    ((VideoRecordingListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onVideoRecordingFinished(videoRecordingValues, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
            }

        });

        // When playback ends, the timer text shows the full recorded length: 75 seconds gives 75 /
        // 60 = 1 and 75 % 60 = 15, shown as 01:15.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                playPreviewButton.setImageResource(R.drawable.play_icon);
                int minutes = totalElapsedSeconds / 60;
                int seconds = totalElapsedSeconds % 60;

                minuteText.setText(String.format("%02d", minutes));
                secondText.setText(String.format("%02d", seconds));
            }

        });

        // The max has to be set before progress is set to the limit, because ProgressBar clamps
        // progress to its max.
        recordingProgress.setMax(recordingTimeSeconds);
        openCamera(cameraFacing);
        setPreviewLayoutSize();
    }

    /**
     * Same start path as the record button, run once by onCreateView's delayed post. It does not
     * call updateButtonVisibility or hide the lens button, so those keep their current visibility
     * until stopRecording.
     */
    public void autoStartRecording() {
        elapsedMinutes = 0;
        elapsedSeconds = 0;


        if (videoView.getVisibility() == View.VISIBLE) {
            stopPlayback();
            deleteRecording();
        }

        if (!isRecording) {
            if (prepareRecorder()) {
                recordingState = "true";
                recordButton.setImageResource(R.drawable.pause_icon);
                recordingProgress.setVisibility(View.GONE);
                recordingProgress.setProgress(recordingTimeSeconds);
                mediaRecorder.start();
                isRecording = true;
                totalElapsedSeconds = 0;

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        while (recordingProgress.getProgress() != 0) {
                            try {
                                Thread.sleep(1000);
                            } catch (Exception e) {
                                Log.d(logTag, e.getMessage());
                            }
                            recordingProgress.setProgress(recordingProgress.getProgress() - 1);
                            uiHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    elapsedSeconds += 1;
                                    totalElapsedSeconds += 1;
                                    if (elapsedSeconds == 60) {
                                        elapsedMinutes = elapsedMinutes + 1;
                                        elapsedSeconds = 0;
                                        minuteText.setText(String.format("%02d", elapsedMinutes));
                                    }

                                    secondText.setText(String.format("%02d", elapsedSeconds));
                                }
                            });
                        }
                        if (isRecording) {
                            uiHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    stopRecording();
                                }
                            });

                        }
                    }
                }).start();
            } else {

                releaseRecorder();
            }
        } else {
            // Reached only if a take is already running, for example one started by a tap during
            // the first second; it stops that take the same way a manual tap does.
            totalElapsedSeconds--;
            recordingProgress.setProgress(0);
            stopRecording();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // An unfinished recording is dropped so the user can start a new one on return.
        if (isRecording) {
            isRecording = false;
            recordingProgress.setProgress(0);
            releaseRecorder();
            recordingState = "nil";
            updateButtonVisibility();
            recordButton.setImageResource(R.drawable.start_recording_video);
            toggleCameraButton.setVisibility(View.VISIBLE);
        }
        releaseCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * reset and release free the recorder, and lock returns the camera to this process after
     * prepareRecorder unlocked it. With no recorder the call does nothing, so several paths can
     * call it in turn.
     */
    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
            camera.lock();
        }
    }

    /**
     * Releasing frees the device for other apps; camera is nulled so surfaceCreated and
     * onCreateView know to reopen it.
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /**
     * Opens, orients, attaches to the surface and starts the preview; any failure is only logged,
     * and the remaining steps are skipped.
     */
    private void openCamera(int cameraFacing) {
        try {
            camera = CameraUtils2.openCamera(cameraFacing);
            CameraUtils2.setCameraDisplayOrientation(getActivity(), cameraFacing, camera);
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
            Log.d(logTag, "refreshCamera : " + e);
        }
    }

    /**
     * Builds and prepares a recorder on the current camera; the caller starts it. The calls follow
     * MediaRecorder's required order: camera and sources first, then output format, then encoders
     * and their settings, then output file and preview surface, and prepare last.
     */
    private boolean prepareRecorder() {
        scrollTextView.setVisibility(View.VISIBLE);

        // Opens the camera here if onStop or a failed open left it null, since the recorder needs
        // one.
        if (camera == null) {
            camera = CameraUtils2.openCamera(cameraFacing);
        }
        mediaRecorder = new MediaRecorder();

        // MediaRecorder can only use the camera after it is unlocked; releaseRecorder locks it
        // again.
        camera.unlock();

        mediaRecorder.setCamera(camera);


        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.DEFAULT);
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // Video is H.264 at 640x480, 30 frames per second and 270000 bits per second; audio is AAC
        // with two channels, 32000 bits per second and a 44100 Hz sampling rate.
        mediaRecorder.setVideoEncodingBitRate(270000);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setVideoFrameRate(30);
        mediaRecorder.setVideoSize(640, 480);
        mediaRecorder.setAudioChannels(2);
        mediaRecorder.setAudioEncodingBitRate(32000);
        mediaRecorder.setAudioSamplingRate(44100);


        // Set output file
        recordedFilePath = getOutputPath("");
        // getOutputPath ignores its argument and returns the same name under
        // AppConstants2.outputDirectory, so each take overwrites the previous file.
        mediaRecorder.setOutputFile(recordedFilePath);
        mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());

        // Front camera in portrait needs a fixed orientation hint; otherwise use the camera's display orientation
        if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT && getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            if (Build.MODEL.equalsIgnoreCase("Nexus 6"))
                mediaRecorder.setOrientationHint(90);
            else
                mediaRecorder.setOrientationHint(270);
        } else {
            // For the back lens, or the front lens in landscape, the hint is the
            // CameraUtils2.displayOrientation value.
            mediaRecorder.setOrientationHint(CameraUtils2.displayOrientation);
        }

        // Prepare configured MediaRecorder
        try {
            // If prepare throws, the recorder is released, which also relocks the camera, and
            // false tells the caller not to start.
            mediaRecorder.prepare();

            return true;

        } catch (Exception e) {
            Log.d(logTag, "prepareVideoRecorder exc:" + e);
            releaseRecorder();
            return false;
        }
    }

    /**
     * The suffix parameter is not used; the path is the output directory, a separator and the
     * fixed file name.
     */
    private String getOutputPath(String suffix) {
        String outputPath = AppConstants2.outputDirectory + File.separator + "video_recording.mp4";
        return outputPath;
    }

    /**
     * Ends the take and moves to preview. If stop throws, as MediaRecorder does when it received
     * no valid data, the recorder is released and the file deleted, leaving the path empty so
     * showPreview hides done and play.
     */
    public void stopRecording() {

        recordingState = "false";
        updateButtonVisibility();
        recordButton.setImageResource(R.drawable.start_recording_video);
        toggleCameraButton.setVisibility(View.VISIBLE);
        recordingProgress.setVisibility(View.GONE);
        try {
            mediaRecorder.stop();
        } catch (Exception ex) {
            ex.getMessage();
            releaseRecorder();
            deleteRecording();
        }
        releaseRecorder();
        camera.lock();
        isRecording = false;
        if (recordingTimer != null) {
            recordingTimer.onFinish();
            recordingTimer.cancel();
        }
        if (playbackTimer != null) {
            playbackTimer.onFinish();
            playbackTimer.cancel();
        }
        // showPreview carries on the flow; when the file exists it calls finishRecording, so
        // completing a take ends the screen.
        showPreview(false);

    }

    /**
     * Swaps the live camera views for the playback views. With a recorded file it loads it, calls
     * finishRecording and then saves a capture event; without one, only the empty preview footer
     * remains.
     */
    public void showPreview(boolean fromFragment) {
        scrollTextView.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
        previewFooter.setVisibility(View.VISIBLE);
        surfaceView.setVisibility(View.GONE);
        footerLayout.setVisibility(View.GONE);
        recordingProgress.setVisibility(View.GONE);

        File videoFile = new File(recordedFilePath);

        if (!StringUtils.isEmpty(recordedFilePath) && videoFile.exists()) {
            doneButton.setVisibility(View.VISIBLE);
            playPreviewButton.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.VISIBLE);
            playPreviewButton.setImageResource(R.drawable.play_icon);
            Uri videoUri = Uri.parse(recordedFilePath);
            videoView.setVideoURI(videoUri);
            videoView.requestFocus();
            // seekTo takes milliseconds, so the view shows the frame one second into the take.
            videoView.seekTo(1000);
            recordingState = "false";
            updateButtonVisibility();
            finishRecording();

            // The duration field is the on-screen timer text, such as 01:15. The elapsed value is
            // measured from DeviceUtils.markStartTime in onCreate.
            JSONObject eventRecordJson = KinesisFirehose.getEventRecordJson("", "Video Capture",
                    "Video Capture",
                    minuteText.getText().toString() + ":" + secondText.getText().toString(),
                    "Camera", String.valueOf(DeviceUtils.getElapsedTime()), DeviceUtils.formatTimestamp(System.currentTimeMillis()));

            KinesisFirehose.getInstance(getActivity()).saveKinesisRecords(getActivity(), eventRecordJson);

        } else {
            doneButton.setVisibility(View.GONE);
            playPreviewButton.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
        }

        // Re-enables automatic orientation, which stopPlayback locks to landscape.
        CameraUtils2.applyAutoOrientation(getActivity());
    }

    /**
     * Acts only while the playback views are showing. It returns to the live preview and locks the
     * screen to landscape for the next take.
     */
    public void stopPlayback() {
        if (videoView.getVisibility() == View.VISIBLE && previewFooter.getVisibility() == View.VISIBLE) {
            videoView.stopPlayback();
            videoView.setVisibility(View.GONE);
            previewFooter.setVisibility(View.GONE);
            recordingProgress.setVisibility(View.GONE);
            playPreviewButton.setImageResource(R.drawable.pause_icon);
            surfaceView.setVisibility(View.VISIBLE);
            footerLayout.setVisibility(View.VISIBLE);
            CameraUtils2.lockLandscape(getActivity());
        }
    }


    /**
     * Compares the display's width and height: 1080 wide by 1920 high is portrait, and a square
     * display counts as landscape.
     */
    protected int getOrientation() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        return (width < height ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * Clearing the path is what later tells showPreview and finishRecording that no file is
     * available.
     */
    protected void deleteRecording() {
        FileUtils2.deleteFile(recordedFilePath);
        recordedFilePath = "";
    }

    /**
     * Frees the recorder before the camera, because the recorder relocks the camera before the
     * camera is released. It then restores normal audio mode and unmutes the microphone after the
     * mute button changed them.
     */
    private void releaseResources() {
        releaseRecorder();
        releaseCamera();
        surfaceHolder = null;
        AudioManager myAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        myAudioManager.setMode(AudioManager.MODE_NORMAL);
        if (myAudioManager.isMicrophoneMute()) {
            myAudioManager.setMicrophoneMute(false);
        }
        if (videoView.getVisibility() == View.VISIBLE)
            videoView.stopPlayback();
    }

    /**
     * Removes whichever fragment sits in the activity's content container, which is this fragment
     * only when it was added there.
     */
    private void removeFragment() {
        if (getActivity().getSupportFragmentManager().findFragmentById(android.R.id.content) != null) {
            FragmentTransaction fileExplorerFragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fileExplorerFragmentTransaction.remove(getActivity().getSupportFragmentManager().findFragmentById(android.R.id.content)).commit();
        }

    }

    /**
     * Integer division drops the remainder first: on a 1080 by 1920 screen, 1920 / 100 * 1 = 19
     * and 1080 / 100 * 1 = 10, so the frame becomes 10 by 19 pixels in the top-right corner.
     */
    private void setPreviewLayoutSize() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) videoParentLayout.getLayoutParams();

        params.height = (getScreenHeight() / 100) * 1;
        params.width = (getScreenWidth() / 100) * 1;
        params.gravity = Gravity.TOP | Gravity.RIGHT;

        videoParentLayout.setLayoutParams(params);
    }

    /**
     * Fresh MATCH_PARENT params are used, so the top-right gravity set by setPreviewLayoutSize is
     * dropped.
     */
    private void resetLayoutParams() {
        videoParentLayout.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    private int getScreenHeight() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        return height;
    }

    private int getScreenWidth() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        return width;
    }

    /**
     * Maps recordingState to control visibility. With isMaximized set, every state hides the
     * controls it touches. Otherwise recording hides lens, mute, play and done, a finished take
     * shows play and done, and the initial state shows lens and mute. Controls not named for a
     * state keep their current visibility.
     */
    private void updateButtonVisibility() {

        if (!isMaximized) {
            if (recordingState.equalsIgnoreCase("true")) {
                toggleCameraButton.setVisibility(View.GONE);
                muteButton.setVisibility(View.GONE);
                playPreviewButton.setVisibility(View.GONE);
                doneButton.setVisibility(View.GONE);
            } else if (recordingState.equalsIgnoreCase("false")) {
                playPreviewButton.setVisibility(View.VISIBLE);
                doneButton.setVisibility(View.VISIBLE);
            } else if (recordingState.equalsIgnoreCase("nil")) {
                toggleCameraButton.setVisibility(View.VISIBLE);
                muteButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (recordingState.equalsIgnoreCase("true")) {
                toggleCameraButton.setVisibility(View.GONE);
                muteButton.setVisibility(View.GONE);
                playPreviewButton.setVisibility(View.GONE);
                doneButton.setVisibility(View.GONE);
            } else if (recordingState.equalsIgnoreCase("false")) {
                playPreviewButton.setVisibility(View.GONE);
                doneButton.setVisibility(View.GONE);
            } else if (recordingState.equalsIgnoreCase("nil")) {
                toggleCameraButton.setVisibility(View.GONE);
                muteButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Posts the form in the background. The response is only logged and null is returned, so
     * nothing is reported back to the screen or the listener.
     */
    private class UploadTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Makes sure a session id exists before the background thread reads it in
            // buildRequestXml and buildVideoJson.
            SessionContext.getOrCreateSessionId();
        }

        @Override
        protected String doInBackground(String... params) {
            return uploadRecording(params);
        }

        protected String uploadRecording(String... recordingParams) {

            String videoUploadResponse = "";

            try {
                // Any exception while building, posting or logging, including a non-numeric
                // location, is caught and printed, and the task just ends.
                String requestXml = buildRequestXml(loginId, applicationCode, password, merchantId, productId, productName, additionalDataJSON);

                // the password is masked before the request is logged
                StringUtils2.printLog("video recording on server Request XML",
                        requestXml.replaceAll("(?s)<Password>.*?</Password>", "<Password>****</Password>"));

                // The request goes to idServerUrl, read from the 'IDServerUrl' argument.
                HttpRequester postman = new HttpRequester(true);

                videoUploadResponse = postman.postXml(requestXml, idServerUrl);

                StringUtils2.printLog("video recording  On Server Response XML", videoUploadResponse);

                StringUtils2.isEmpty(videoUploadResponse);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    }

    /**
     * Builds the form update request. Security data holds the login, application code, password,
     * merchant and auth token; form details hold the session key, product, barcode data,
     * additional data, the video, a fixed Draft transition and an optional location. Login,
     * application code, password, merchant and product id are XML-escaped; the other values are
     * inserted as given.
     */
    protected String buildRequestXml(String loginId, String applicationCode, String password, String merchantId, String productId,
                                     String productName, String additionalDataJSON) {

        String additionalData = DeviceUtils.buildAdditionalDataXml(additionalDataJSON, loginId, merchantId, getActivity());

        String videoData = "";
        try {
            // The whole file is read and Base64-encoded again here; on failure videoData stays
            // empty and the request is still built.
            videoData = FileUtils2.encodeFileBase64(new File(recordedFilePath));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The video is sent as Base64 text in a JSON block tagged with the same form key that
        // appears in FormKey.
        String encryptedVideoData = ImageUtils.buildVideoJson(videoData, SessionContext.getOrCreateSessionId());

        StringBuilder requestXmlBuilder = new StringBuilder();


        requestXmlBuilder.append("<ThirdPartyFormUpdateRQ>");
        requestXmlBuilder.append("<Security_Data>");
        requestXmlBuilder.append("<Unique_Data>");
        requestXmlBuilder.append("<Login_Data>");
        requestXmlBuilder.append("<Login_Id>" + StringEscapeUtils.escapeXml10(loginId) + "</Login_Id>");
        requestXmlBuilder.append("<Application_Code>" + StringEscapeUtils.escapeXml10(applicationCode) + "</Application_Code>");
        requestXmlBuilder.append("</Login_Data>");
        requestXmlBuilder.append("</Unique_Data>");

        requestXmlBuilder.append("<Password>" + StringEscapeUtils.escapeXml10(password) + "</Password>");
        requestXmlBuilder.append("<Merchant_Id>" + StringEscapeUtils.escapeXml10(merchantId) + "</Merchant_Id>");
        // GenerateTokenTask supplies the token element as a ready-made XML string.
        requestXmlBuilder.append(GenerateTokenTask.buildAuthTokenXml());

        requestXmlBuilder.append("</Security_Data>");


        requestXmlBuilder.append("<FormDetails>");
        requestXmlBuilder.append("<FormKey>" + SessionContext.getOrCreateSessionId() + "</FormKey>");
        requestXmlBuilder.append("<ProductId>" + StringEscapeUtils.escapeXml10(productId) + "</ProductId>");
        // productName becomes the element name around the processing block; for example,
        // 'Onboarding' gives <Onboarding>...</Onboarding>.
        requestXmlBuilder.append("<" + productName + ">");
        requestXmlBuilder.append("<IDmission_Image_Processing>");

        requestXmlBuilder.append(BarcodeScannerActivity.buildBarcodeXml());

        requestXmlBuilder.append("<Additional_Data>");
        requestXmlBuilder.append(additionalData);
        requestXmlBuilder.append("</Additional_Data>");
        requestXmlBuilder.append("<Biometric_Information>");
        requestXmlBuilder.append("<Video_Data>" + encryptedVideoData + "</Video_Data>");
        requestXmlBuilder.append("</Biometric_Information>");

        requestXmlBuilder.append("</IDmission_Image_Processing>");
        requestXmlBuilder.append("</" + productName + ">");

        // The transition name and search name are the same fixed values for every upload.
        requestXmlBuilder.append("<Transition>");
        requestXmlBuilder.append("<Name>Draft</Name>");
        requestXmlBuilder.append("</Transition>");

        requestXmlBuilder.append("<SearchName>IDS_DRAFT</SearchName>");
        // Location is added only when both values are set and non-zero. "0" is left out, while
        // "0.5" and "-33.9" are kept. Non-numeric text makes Float.parseFloat throw, and
        // uploadRecording's catch then stops the upload.
        if (!StringUtils2.isEmpty(GeoLocation.getLatitude()) && !StringUtils2.isEmpty(GeoLocation.getLongitude())
                && (Float.parseFloat(GeoLocation.getLatitude()) != 0) && (Float.parseFloat(GeoLocation.getLongitude()) != 0)) {
            requestXmlBuilder.append("<GeoLocationDetail>");
            requestXmlBuilder.append("<Latitude>" + GeoLocation.getLatitude() + "</Latitude>");
            requestXmlBuilder.append("<Longitude>" + GeoLocation.getLongitude() + "</Longitude>");
            requestXmlBuilder.append("</GeoLocationDetail>");
        }

        requestXmlBuilder.append("</FormDetails>");
        requestXmlBuilder.append("</ThirdPartyFormUpdateRQ>");


        String requestXml = requestXmlBuilder.toString();

        return requestXml;
    }

    /**
     * Called from showPreview once a file exists. It finishes the host activity unless
     * skipActivityFinish is set, releases resources, removes the fragment, returns FILEPATH and
     * DATA with SUCCESS, and starts UploadTask unless the appit flag is set.
     */
    public void finishRecording() {
        if (!skipActivityFinish)
            getActivity().finish();
        isRecording = false;
        releaseResources();
        removeFragment();
        HashMap<String, String> videoRecordingValues = new HashMap<>();
        if (!StringUtils2.isEmpty(recordedFilePath)) {
            videoRecordingValues.put("FILEPATH", recordedFilePath);
        }

        String recordedFileBase64 = "";
        File recordedFile = new File(recordedFilePath);
        if (recordedFile.exists()) {
            try {
                recordedFileBase64 = FileUtils2.encodeFileBase64(recordedFile);
                videoRecordingValues.put("DATA", recordedFileBase64);
            } catch (IOException e) {
                Log.d("SDK", "VideoRecording: encoding response");
            }
        }

        // UploadTask runs after this method returns and reads recordedFilePath on its own thread,
        // so it sees the path as it is at that time.
        if (!isAppitEnabled) {
            new UploadTask().execute();
        }

        if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null)
            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onVideoRecordingFinished(videoRecordingValues
                    , ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
        else
            ((VideoRecordingListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onVideoRecordingFinished(videoRecordingValues, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
    }
}

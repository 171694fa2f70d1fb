/*
 * Records one video from a device camera into a fixed MP4 file, lets the user replay it, and
 * reports the outcome to the SDK's response listener. onCreateView reads the fragment arguments,
 * wires every button and opens the camera preview on the SurfaceView. The record button runs
 * prepareRecorder, starts the MediaRecorder and a one-second countdown thread, and stopRecording
 * then swaps the camera surface for a VideoView preview. The camera, recorder, isRecording, the
 * timers and the static videoFilePath are shared by all handlers, and the recorder is always
 * released before the camera is relocked or released. Done returns the file path and Base64 data,
 * optionally posting an XML upload through UploadVideoTask, while exit reports a cancellation.
 */
package com.fenmevia.videorecording;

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

public class VideoRecordingFragment2 extends Fragment {

	/**
	 * Path of the latest recording. Being static, it outlives this instance; the done handler and
	 * buildRequestXml read it after releaseResources, and deleteVideoFile resets it to an empty
	 * string.
	 */
	public static String videoFilePath = "";
	private SurfaceHolder surfaceHolder;
	public static Boolean cachedFlag;
	private Camera camera;
	private MediaRecorder mediaRecorder;
	private boolean isRecording = false;
	private SurfaceView surfaceView;
	private ImageView recordButton, doneButton, toggleCameraButton, playPreviewButton, exitButton, minMaxButton, toggleMuteButton;
	private ProgressBar recordProgress;
	/**
	 * A Camera.CameraInfo facing value, taken from the "camera_facing" argument and flipped by the
	 * toggle button. It is also passed to CameraUtils2.openCamera as the camera id.
	 */
	private static int cameraFacing;
	private CountDownTimer timer, playbackTimer;
	private TextView secondText;
	private TextView minuteText;
	private RelativeLayout previewFooter, footerLayout, previewContainer;
	private FrameLayout videoContainer;
	private VideoView videoView;
	private TextView scrollTextView;
	private View rootView;
	private boolean isMaximized = false;
	/**
	 * Takes three string values: "nil" before any recording, "true" while recording and "false"
	 * once stopped. Only updateButtonVisibility branches on it.
	 */
	private String recordingState = "nil";
	/**
	 * Becomes the ProgressBar maximum. The countdown thread takes one unit off per second, so it
	 * acts as a limit in seconds; a missing argument gives 0.
	 */
	private int recordingTimeLimit = 0;
	/**
	 * Seconds counted during the last recording. It sets the length of the playback timer and the
	 * label shown when playback completes.
	 */
	private int durationSeconds=0;
	private int recordMinutes, recordSeconds;
	private int playbackMinutes = 0;
	private int playbackSeconds = 0;
	/**
	 * When false, done and exit finish the host activity before releasing resources.
	 */
	public static boolean skipActivityFinish;
	
	String environment = "";
	String loginId = "";
	String password = "";
	String applicationCode = "";
	String serverUrl = "";
	String pendingText="";
	String merchantId = "";
	String productId = "";
	String productName = "";
	String formKey = "";
	String additionalDataJson = "";
	/**
	 * Built with no Looper argument, so it posts to the thread that constructs the fragment; the
	 * countdown thread uses it to run label updates and stopRecording there.
	 */
	private Handler handler = new Handler();

	/** Log tag constant */
	private static String logTag = "com.fenmevia.videorecording.b";
	private boolean isAppitEnabled = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Runs before super.onCreate; showPreviewState later puts DeviceUtils.getElapsedTime into
		// its event record.
		DeviceUtils.startTimer();
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		rootView = inflater.inflate(R.layout.activity_video_recording, container, false);
		
		// Bundle getters return false or 0 for missing keys, so a missing "show_action_bar" makes
		// the view fullscreen and hides the action bar. That branch needs an AppCompatActivity
		// host with a support action bar.
		boolean isShowActionBar = getArguments().getBoolean("show_action_bar");
		isAppitEnabled = getArguments().getBoolean("is_appit_enable");
		cameraFacing = getArguments().getInt("camera_facing");
		if (!isShowActionBar){
			rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
			((AppCompatActivity)getActivity()).getSupportActionBar().hide();
		}
		
		// Must run before initViews, which reads recordingTimeLimit for the progress maximum.
		loadArguments();
		
		initViews();
		
		return rootView;
	}
	
	@Override
	public void onDestroy() {
		
		super.onDestroy();
	}


	/**
	 * Copies each string argument only when it is non-empty, so absent keys leave the field at "".
	 * The time limit is read without a check, and the "IDServerUrl" key fills serverUrl.
	 */
	private void loadArguments() {
		
		recordingTimeLimit = getArguments().getInt("video_recording_time");
		
		if(!StringUtils2.isNullOrEmpty(getArguments().getString("Environment")))
			environment = getArguments().getString("Environment");
		if(!StringUtils2.isNullOrEmpty(getArguments().getString("loginId")))
			loginId = getArguments().getString("loginId");
		if(!StringUtils2.isNullOrEmpty(getArguments().getString("password")))
			password = getArguments().getString("password");
		if(!StringUtils2.isNullOrEmpty(getArguments().getString("applicationCode")))
			applicationCode = getArguments().getString("applicationCode");
		if(!StringUtils2.isNullOrEmpty(getArguments().getString("merchantId")))
			merchantId = getArguments().getString("merchantId");
		if(!StringUtils2.isNullOrEmpty(getArguments().getString("productId")))
			productId = getArguments().getString("productId");
		if(!StringUtils2.isNullOrEmpty(getArguments().getString("productName")))
			productName = getArguments().getString("productName");
		if(!StringUtils2.isNullOrEmpty(getArguments().getString("IDServerUrl")))
			serverUrl = getArguments().getString("IDServerUrl");
		if(!StringUtils2.isNullOrEmpty(getArguments().getString("additionalDataJSON")))
			additionalDataJson = getArguments().getString("additionalDataJSON");

		
	}

	/**
	 * Looks up the views, registers the surface callback and the click handlers, sets the progress
	 * maximum, and opens the camera last. surfaceCreated then attaches the preview to whatever
	 * camera refreshCamera opened.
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
		recordProgress = (ProgressBar) rootView.findViewById(R.id.progressbar);
		previewFooter = (RelativeLayout) rootView.findViewById(R.id.preview_footer);
		// Searched inside footerLayout rather than the whole root view.
		toggleMuteButton = (ImageView) footerLayout.findViewById(R.id.toggleMuteBtn);
		videoContainer = (FrameLayout) rootView.findViewById(R.id.videoParentFrameLayout);
		minMaxButton = (ImageView) rootView.findViewById(R.id.min_max_Screen);
		scrollTextView=(TextView)rootView.findViewById(R.id.editTextScrollData);
		minuteText = (TextView) rootView.findViewById(R.id.minute);
		secondText = (TextView) rootView.findViewById(R.id.second);
		scrollTextView.setMovementMethod(new ScrollingMovementMethod());
		
		
		if(!StringUtils2.isNullOrEmpty(getArguments().getString("text_on_video_screen")))
			scrollTextView.setText(getArguments().getString("text_on_video_screen"));
		// surface view holder for video recording
		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.addCallback(new SurfaceHolder.Callback() {
					@Override
					public void surfaceCreated(SurfaceHolder holder) {
						Log.d(logTag, "surfaceCreated");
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

						// With no surface there is no preview to restart.
						if (holder.getSurface() == null)
							return;
						try {
							// The preview is stopped and restarted only when not recording,
							// because during recording the camera is unlocked and owned by the
							// MediaRecorder.
							if (!isRecording)
								camera.stopPreview();
						} catch (Exception e) {
									Log.d(logTag, "surfaceChanged: " + e);
						}

						// apply the display orientation, then restart the preview
						try {
							// Orientation failures are ignored without logging, and the preview
							// still restarts.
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

		// deprecated push-buffer surface type
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		
		recordButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				
				// Both counters are reset on every press, whether it starts or stops recording.
				recordMinutes = 0;
				recordSeconds = 0;
				
				// Each recording goes to the same file, so pressing record while a preview shows
				// discards that recording before starting again.
				if (videoView.getVisibility() == View.VISIBLE) {
					hidePreview();
					deleteVideoFile();
				}
				
				if (!isRecording) {

					// initialize video recorder
					if (prepareRecorder()) {

						// State changes and button hiding happen before start so the controls
						// cannot be used mid-start. isRecording is set before the thread starts,
						// which the thread checks after its loop.
						recordingState = "true";
						updateButtonVisibility();
						recordButton.setImageResource(R.drawable.pause_icon);
						recordProgress.setVisibility(View.GONE);
						// The bar starts full and the thread counts down to 0. With a limit of 30
						// the loop runs about 30 times; with a limit of 0 it ends at once and
						// stopRecording is posted immediately.
						recordProgress.setProgress(recordingTimeLimit);
						toggleCameraButton.setVisibility(View.GONE);
						minuteText.setText(String.format("%02d", recordMinutes));
						mediaRecorder.start();
						isRecording = true;	
						durationSeconds = 0;
						
						   
							new Thread(new Runnable() {
								@Override
								public void run() {
										
									// Progress reaching 0 is the loop's only exit, so every stop
									// path sets the progress to 0. setProgress clamps to the range
									// 0 to max, so a decrement after an outside reset to 0 stays
									// at 0.
									while (recordProgress.getProgress() != 0) {
										try {
											Thread.sleep(1000);
										} catch (Exception e) {
											Log.d(logTag, e.getMessage());
										}
										recordProgress.setProgress(recordProgress.getProgress() - 1);

											handler.post(new Runnable() {

												@Override
												public void run() {
													recordSeconds++;
													durationSeconds++;
													// Seconds roll into minutes: after the counter
													// reaches 59, the next tick makes it 60, which
													// becomes minute 1 and second 0, shown as "01" and
													// "00".
													if(recordSeconds == 60) {
														recordMinutes++;
														recordSeconds = 0;
														minuteText.setText(String.format("%02d", recordMinutes));
													}
													
													secondText.setText(String.format("%02d", recordSeconds));
													
												}
											});
										
									}

									// When the user already stopped, isRecording is false and
									// nothing more is posted; otherwise the time limit ran out and
									// recording is stopped here.
									if (isRecording) {
										handler.post(new Runnable() {
											@Override
											public void run() {
												stopRecording();
											}
										});
									}
								}
							}).start();
					} else {
						// prepare didn't work, release the recorder
						releaseRecorder();
					}
					
				} else {
					
					// On a manual stop the count is lowered by one before stopRecording; a
					// recording stopped after the label reached 5 keeps durationSeconds at 4.
					// Zeroing the progress ends the countdown thread.
					durationSeconds--;

					recordProgress.setProgress(0);
					stopRecording();
				}
			}
		});
		
		toggleMuteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Both branches switch to MODE_IN_COMMUNICATION and flip the microphone mute;
				// releaseResources later restores MODE_NORMAL and unmutes.
				AudioManager audioManager = (AudioManager) getActivity().getSystemService(getActivity().getApplicationContext().AUDIO_SERVICE);
				
				if (!audioManager.isMicrophoneMute()) {
					audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
					toggleMuteButton.setImageResource(R.drawable.mute_vid_rec);
					audioManager.setMicrophoneMute(true);
				} else {
					audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
					toggleMuteButton.setImageResource(R.drawable.unmute_vid_rec);
					audioManager.setMicrophoneMute(false);
				}
			}
		});
		
		minMaxButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// isMaximized is flipped before updateButtonVisibility so the buttons follow the
				// new mode. The maximized branch calls enlargeVideoView, which sets the container
				// to 30 percent of the screen at the top right, and hides exit.
				if (!isMaximized) {
					minMaxButton.setImageResource(R.drawable.maxrec);
					enlargeVideoView();
					isMaximized = true;
					updateButtonVisibility();
					videoContainer.setPadding(10, 10, 10, 10);
					videoContainer.setBackgroundResource(R.drawable.edit_shape);
					exitButton.setVisibility(View.GONE);
				} else {
					minMaxButton.setImageResource(R.drawable.minrec);
					restoreVideoLayout();
					isMaximized = false;
					updateButtonVisibility();
					videoContainer.setPadding(0, 0, 0, 0);
					videoContainer.setBackground(null);
					exitButton.setVisibility(View.VISIBLE);
				}
			}
		});
		toggleCameraButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The open camera is released before the other facing is opened, and the icon then
				// shows the facing not in use. refreshCamera reopens the camera and restarts the
				// preview.
				releaseCamera();
				if(cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK){
					cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
					toggleCameraButton.setImageResource(R.drawable.back_cam);
				}else{
					cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
					toggleCameraButton.setImageResource(R.drawable.front_cam);
				}
				refreshCamera(cameraFacing);
			}
		});
		
		
		exitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancellation path: the activity is finished unless skipActivityFinish is set,
				// the countdown is ended, timers are cancelled and resources freed, then
				// OPERATION_CANCEL is reported with null data.
				if(!skipActivityFinish)
					getActivity().finish();

				isRecording = false;
				recordProgress.setProgress(0);
				if(timer != null) {
					timer.onFinish();
					timer.cancel();
				}
				if(playbackTimer != null) {
					playbackTimer.onFinish();
					playbackTimer.cancel();
				}
				releaseResources();
				removeFragment();
				// The image-processing response listener is used when present; otherwise the SDK
				// response listener is cast to VideoRecordingListener.
				if(ImageProcessingSDK.getInstance()!=null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener()!=null){
					ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onVideoRecordingFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.OPERATION_CANCEL));
				}else{
					((VideoRecordingListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onVideoRecordingFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.OPERATION_CANCEL));
				}

			}
		});

		playPreviewButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// The seconds label reads "01", then the handler blocks its thread for one second
				// before toggling playback.
				secondText.setText(String.format("%02d", 01));
				
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				// Pausing cancels the playback timer and resets the labels to 00:00. Starting
				// seeks to 0, resets every counter and starts a new timer.
				if (videoView.isPlaying()) {
					videoView.pause();
					playPreviewButton.setImageResource(R.drawable.play_icon);
					if(playbackTimer != null) {
						playbackTimer.onFinish();
						playbackTimer.cancel();
						minuteText.setText(String.format("%02d", 00));
						secondText.setText(String.format("%02d", 00));
					}
				} else {
					videoView.seekTo(0);
					videoView.start();
					playPreviewButton.setImageResource(R.drawable.pause_icon);
					recordMinutes = 0;
					recordSeconds = 0;
					playbackMinutes = 0;
					playbackSeconds = 0;
					minuteText.setText(String.format("%02d", 00));
					// Lasts durationSeconds seconds and ticks once per second; a 4-second
					// recording gives a 4000 ms timer with about four ticks.
					playbackTimer = new CountDownTimer(durationSeconds*1000,1000) {

						@Override
						public void onTick(long millisUntilFinished) {
							Log.d("SDK", "VoiceRecordingCommandHandler.countDownRecordedTimer onTick");
							playbackSeconds++;
							
							// The wrapped seconds counter is compared with the total duration, and
							// labels change only while it does not exceed it.
							if(durationSeconds >= playbackSeconds) {
								
								if(playbackSeconds == 60) {
									playbackMinutes++;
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

		doneButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Success path: the activity is finished unless skipActivityFinish is set,
				// resources are freed and the fragment removed; the static path still points at
				// the file.
				if (!skipActivityFinish)
					getActivity().finish();

				releaseResources();
				removeFragment();

				HashMap<String, String> responseData = new HashMap<String, String>();
				if(!StringUtils2.isNullOrEmpty(videoFilePath))
					responseData.put("FILEPATH", videoFilePath);

				// When the path is empty or the file is missing, exists() is false and only
				// FILEPATH, if set, goes into the map; an encoding failure is logged and leaves
				// DATA out.
				File videoFileData = new File(videoFilePath);
				if(videoFileData.exists()){
					try{
						String base64file = FileUtils2.encodeFileBase64(videoFileData);
						responseData.put("DATA", base64file);
					}catch(IOException e){
						Log.d("SDK", "VideoRecording: encoding response");
					}
				}
				// The upload runs only when isAppitEnabled is false, and reporting does not wait
				// for it.
				if(!isAppitEnabled)
			    	new UploadVideoTask().execute(new String[0]);
				if(ImageProcessingSDK.getInstance()!=null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener()!=null){
					ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onVideoRecordingFinished(responseData, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
				}else{
					((VideoRecordingListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onVideoRecordingFinished(responseData, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
				}
			}
		});

		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				
				playPreviewButton.setImageResource(R.drawable.play_icon);
				
				// Shows the full recorded length as minutes and seconds: 75 seconds gives "01" and
				// "15".
				int minutes = durationSeconds / 60;
				int seconds = durationSeconds % 60;
				
				minuteText.setText(String.format("%02d", minutes));
				secondText.setText(String.format("%02d", seconds));
			}
		});

		// Must precede any setProgress call, since ProgressBar clamps progress to this maximum and
		// the record handler sets progress to the limit.
		recordProgress.setMax(recordingTimeLimit);

		refreshCamera(cameraFacing);
		
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Stops a running recording the same way as a manual stop, then frees the camera; onResume
		// reopens it when camera is null.
		if (isRecording) {
			durationSeconds--;
			recordProgress.setProgress(0);
			stopRecording();
		}
		releaseCamera();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (camera == null) {
			Log.d(logTag, "onResume camera null");
			refreshCamera(cameraFacing);
		}
	}



	/**
	 * Release the media recorder.
	 */
	private void releaseRecorder() {
		// Reset clears the recorder configuration before release. The camera is relocked
		// afterwards because prepareRecorder unlocked it for the recorder, so camera must be
		// non-null whenever a recorder exists.
		if (mediaRecorder != null) {
			// clear recorder configuration
			mediaRecorder.reset();
			// release the recorder object
			mediaRecorder.release();
			mediaRecorder = null;
			// Lock camera for later use i.e taking it back from MediaRecorder
			camera.lock();
		}
	}
	/**
	 * Release the camera.
	 */
	private void releaseCamera() {
		if (camera != null) {
			// release the camera for other applications
			camera.release();
			camera = null;
		}
	}
	/**
	 * Launch camera.
	 */
	private void refreshCamera(int cameraId) {
		// Any failure is only logged. If openCamera throws, camera keeps its earlier value, which
		// is null after releaseCamera, and onResume retries when camera is null.
		try {
			camera = CameraUtils2.openCamera(cameraId);
			CameraUtils2.setCameraDisplayOrientation(getActivity(), cameraId, camera);
			camera.setPreviewDisplay(surfaceHolder);
			camera.startPreview();
		} catch (Exception e) {
			Log.d(logTag, "refreshCamera : " + e);
		}
	}

	/**
	 * Configures the recorder in the order MediaRecorder demands: camera handover, sources, output
	 * format, encoders and sizes, output file, preview surface, orientation, then prepare. Setting
	 * the format before the sources or an encoder before the format throws IllegalStateException.
	 */
	private boolean prepareRecorder() {
		
		// The scrolling text shows only while recording; showPreviewState hides it again.
		scrollTextView.setVisibility(View.VISIBLE);
		
		if (camera == null)
			camera = CameraUtils2.openCamera(cameraFacing);
		mediaRecorder = new MediaRecorder();
		// The camera must be unlocked before setCamera so the recorder can use it; releaseRecorder
		// and stopRecording lock it again.
		camera.unlock();
		mediaRecorder.setCamera(camera);
		// Step 2: Set sources
		mediaRecorder.setVideoSource(MediaRecorder.VideoSource.DEFAULT);
		mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);

		// Step 3: Set output format and encoders
		mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
		mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
		// Video is H.264 at 640x480, 30 fps and 270 kbps; audio is stereo AAC at 44.1 kHz and 32
		// kbps.
		mediaRecorder.setVideoEncodingBitRate(270000);
		mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
		mediaRecorder.setVideoFrameRate(30);
		mediaRecorder.setVideoSize(640, 480);
		mediaRecorder.setAudioChannels(2);
		mediaRecorder.setAudioEncodingBitRate(32000);
		mediaRecorder.setAudioSamplingRate(44100);

		// Step 4: Set output file
		videoFilePath = buildOutputPath("");
		mediaRecorder.setOutputFile(videoFilePath);
		// Step 5: Set the preview output
		mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());
		
		// Front camera in portrait needs its own orientation hint; Nexus 6 differs from other devices
		
		if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT && getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT)
		{
			if (Build.MODEL.equalsIgnoreCase("Nexus 6"))
			{
				mediaRecorder.setOrientationHint(90);
			}
			else
			{
				mediaRecorder.setOrientationHint(270);
			}
		}
		else
		{
			// Other cases use the static CameraUtils2.displayOrientation value as the hint.
			mediaRecorder.setOrientationHint(CameraUtils2.displayOrientation);
		}

		// Step 6: Prepare configured MediaRecorder
		try {
			// On failure the recorder is released, which relocks the camera, and false is
			// returned; the caller's second releaseRecorder does nothing because mediaRecorder is
			// then null.
			mediaRecorder.prepare();

		} catch (Exception e) {
			Log.d(logTag, "prepareVideoRecorder exc:" + e);
			releaseRecorder();
			return false;
		}
		return true;
	}

	/**
	 * Ignores its argument and always returns STORAGE_PATH followed by video_recording.mp4.
	 */
	private String buildOutputPath(String suffix) {
		return AppConstants2.STORAGE_PATH + File.separator + "video_recording" + ".mp4";
	}

	/**
	 * Returns the controls to their stopped state, stops and frees the recorder, relocks the
	 * camera, cancels timers and shows the preview. It needs a live recorder and camera.
	 */
	public void stopRecording() {
		
		recordingState = "false";
		updateButtonVisibility();
		recordButton.setImageResource(R.drawable.start_recording_video);
		toggleCameraButton.setVisibility(View.VISIBLE);
		recordProgress.setVisibility(View.GONE);

		try {
			
			// MediaRecorder.stop throws a RuntimeException when no valid data was recorded, for
			// example a stop right after start. The file is then deleted and the path emptied, so
			// showPreviewState hides the done and play buttons.
			mediaRecorder.stop();
		} catch (Exception e) {
			e.getMessage();
			releaseRecorder();
			deleteVideoFile();
		}
		// Also reached after the catch; the second call does nothing because mediaRecorder is
		// already null.
		releaseRecorder();
		// Camera is available again after the line above, but we will just lock
		// it for all later work with MediaRecorder (i.e calling next
		// MediaRecorder.prepare())
		camera.lock();
		isRecording = false;
		if(timer != null) {
			timer.onFinish();
			timer.cancel();
		}
		if(playbackTimer != null) {
			playbackTimer.onFinish();
			playbackTimer.cancel();
		}
		showPreviewState(isRecording);
	}

	/**
	 * Swaps the camera surface for the VideoView. A playable file loads and its Done and Play
	 * buttons show; otherwise they stay hidden. It ends by restoring auto orientation, undoing the
	 * landscape lock set in hidePreview.
	 */
	public void showPreviewState(boolean isRecording) {
		
		scrollTextView.setVisibility(View.GONE);
		videoView.setVisibility(View.VISIBLE);
		previewFooter.setVisibility(View.VISIBLE);
		surfaceView.setVisibility(View.GONE);
		footerLayout.setVisibility(View.GONE);
		recordProgress.setVisibility(View.GONE);

		File videoFile = new File(videoFilePath);
		// An empty path covers the case where a failed stop deleted the file.
		if (StringUtils.isEmpty(videoFilePath) || !videoFile.exists()) {
			
			doneButton.setVisibility(View.GONE);
			playPreviewButton.setVisibility(View.GONE);
			videoView.setVisibility(View.GONE);

		} else {

			doneButton.setVisibility(View.VISIBLE);
			playPreviewButton.setVisibility(View.VISIBLE);
			videoView.setVisibility(View.VISIBLE);

			playPreviewButton.setImageResource(R.drawable.play_icon);
			Uri videoUri = Uri.parse(videoFilePath);
			videoView.setVideoURI(videoUri);
			videoView.requestFocus();
			// Seeks one second into the clip so the view shows a frame instead of staying blank.
			videoView.seekTo(1000);
			recordingState = "false";
			updateButtonVisibility();
			
			// The event record carries the on-screen time label, such as "00:05", plus the elapsed
			// time from DeviceUtils.
			JSONObject jsonObject = KinesisFirehose.getEventRecordJson("", "Video Capture", "Video Capture", minuteText.getText().toString() + ":" + secondText.getText().toString(), "Camera", String.valueOf(DeviceUtils.getElapsedTime()), DeviceUtils.formatTimestamp(System.currentTimeMillis()));
	        KinesisFirehose.getInstance(getActivity()).saveKinesisRecords(getActivity(), jsonObject);
		    
		}
		// return to the pre-locked orientation
		CameraUtils2.applyAutoOrientation(getActivity());
	}

	public void hidePreview() {
		
		// Acts only when both the video view and its footer are visible. It returns to camera mode
		// and locks the activity to landscape until showPreviewState releases it.
		if (videoView.getVisibility() == View.VISIBLE && previewFooter.getVisibility() == View.VISIBLE) {
			
			videoView.stopPlayback();
			videoView.setVisibility(View.GONE);
			previewFooter.setVisibility(View.GONE);
			recordProgress.setVisibility(View.GONE);
			playPreviewButton.setImageResource(R.drawable.pause_icon);
			surfaceView.setVisibility(View.VISIBLE);
			footerLayout.setVisibility(View.VISIBLE);
			CameraUtils2.lockLandscape(getActivity());
		}
	}

	protected int getScreenOrientation() {
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		int height = size.y;
		int width = size.x;
		// A 1080x1920 display gives portrait; a square display counts as landscape.
		return (width < height ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE);
	}

	protected void deleteVideoFile() {
		// Emptying the static path makes later exists() checks and the FILEPATH entry treat the
		// recording as absent.
		FileUtils2.deleteFile(videoFilePath);
		videoFilePath = "";
	}

	private void releaseResources() {
		
		// Recorder first, since releaseRecorder calls camera.lock and needs the camera still open.
		// Audio mode and microphone mute are then reset to undo the mute toggle.
		releaseRecorder();
		releaseCamera();
		surfaceHolder = null;
		
		AudioManager audioManager = (AudioManager) getActivity().getSystemService(getActivity().getApplicationContext().AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_NORMAL);
        if(audioManager.isMicrophoneMute())
        	audioManager.setMicrophoneMute(false);
		
		if (videoView.getVisibility() == View.VISIBLE)
			videoView.stopPlayback();
		
	}
	
	private void removeFragment() { 
		 
		  // Removes whichever fragment the activity's support fragment manager holds in
		  // android.R.id.content; when none is there nothing happens.
		  if (getActivity().getSupportFragmentManager().findFragmentById(android.R.id.content) != null) {
		   getActivity().getSupportFragmentManager().beginTransaction().remove(getActivity().getSupportFragmentManager().findFragmentById(android.R.id.content)).commit();
		   
		  }
	}
	
	private void enlargeVideoView() {
		
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) videoContainer.getLayoutParams();
		// Integer division comes first: 1920 px gives 19*30 = 570 and 1080 px gives 10*30 = 300,
		// placed at the top right.
		params.height = ((getScreenHeight()/100)*30);
		params.width = ((getScreenWidth()/100)*30);
		params.gravity = Gravity.TOP | Gravity.RIGHT;
		videoContainer.setLayoutParams(params);
		
	}
	
	private void restoreVideoLayout() {

		// Returns the container to full size in both directions.
		videoContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		
	}
	
	private int getScreenHeight() {
		
		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics.heightPixels;
		
	}
	
	private int getScreenWidth() {
		
		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics.widthPixels;
		
	}

	// Shows or hides the control buttons for the current recording state ("true", "false", "nil") and screen mode
	private void updateButtonVisibility() {
		// In normal mode "true" hides the controls, "false" shows play and done, and "nil" shows
		// the camera and mute toggles. In maximized mode every state only hides buttons.
		if (!isMaximized) {
			if (recordingState.equalsIgnoreCase("true")) {
				toggleCameraButton.setVisibility(View.GONE);
				toggleMuteButton.setVisibility(View.GONE);
				playPreviewButton.setVisibility(View.GONE);
				doneButton.setVisibility(View.GONE);
			} else if (recordingState.equalsIgnoreCase("false")) {
				playPreviewButton.setVisibility(View.VISIBLE);
				doneButton.setVisibility(View.VISIBLE);
			} else if (recordingState.equalsIgnoreCase("nil")) {
				toggleCameraButton.setVisibility(View.VISIBLE);
				toggleMuteButton.setVisibility(View.VISIBLE);
			}
		} else if (recordingState.equalsIgnoreCase("true")) {
			toggleCameraButton.setVisibility(View.GONE);
			toggleMuteButton.setVisibility(View.GONE);
			playPreviewButton.setVisibility(View.GONE);
			doneButton.setVisibility(View.GONE);
		} else if (recordingState.equalsIgnoreCase("false")) {
			playPreviewButton.setVisibility(View.GONE);
			doneButton.setVisibility(View.GONE);
		} else if (recordingState.equalsIgnoreCase("nil")) {
			toggleCameraButton.setVisibility(View.GONE);
			toggleMuteButton.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Raw AsyncTask that posts the recording in an XML request. onPreExecute records the start
	 * time and ensures a session id exists; the background work builds and sends the request, logs
	 * it and saves an event record. It always returns null, and errors are only printed.
	 */
	private class UploadVideoTask extends AsyncTask {
    	
    	long startTimeMillis;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			startTimeMillis=System.currentTimeMillis();
			SessionContext.getOrCreateSessionId();
		}

		@Override
		protected Object doInBackground(Object[] params) {
			// The done handler calls execute with an empty String array, which arrives here as
			// that array, so the cast holds.
			return uploadVideoToServer((String[])params);
		}
		
		protected String uploadVideoToServer(String... params) {
			
			try {
				
				// productName is passed as formElement, so the product name becomes the XML
				// element wrapping the image-processing block.
				String requestXml = buildRequestXml(loginId, applicationCode, password, merchantId, productId, productName, additionalDataJson);
				StringUtils2.printLog("video recording on server Request XML", requestXml);
				
				HttpRequester httpRequester = new HttpRequester(true);
				String responseXml = httpRequester.postXml(requestXml, serverUrl);
				StringUtils2.printLog("video recording  On Server Response XML", responseXml);

				long stopTimeMillis = System.currentTimeMillis();
				// Milliseconds from onPreExecute until the response arrived, sent as the event's
				// duration.
				long timeDiff = stopTimeMillis - startTimeMillis;

				JSONObject jsonObject = KinesisFirehose.getEventRecordJson(SessionContext.getOrCreateSessionId(), "", "BACKGROUND_CALL", "", "VIDEO_RECORDING", String.valueOf(timeDiff), DeviceUtils.formatTimestamp(System.currentTimeMillis()));
				KinesisFirehose.getInstance(getActivity()).saveKinesisRecords(getActivity(), jsonObject);

				StringUtils2.isNullOrEmpty(responseXml);
			
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return null;
		}
    }
	
	/**
	 * Assembles the request as one string: security data with escaped login fields and the token
	 * XML, then form details with the session id as FormKey, the product element holding barcode
	 * XML, additional data and the video JSON, a Draft transition, and optional location.
	 */
	protected String buildRequestXml(String loginId, String applicationCode, String password, String merchantId, String productId, String formElement, String additionalDataJson) {
		
		String additionalData = "";
		additionalData = DeviceUtils.buildAdditionalData(additionalDataJson, loginId, merchantId, getActivity());
		String videoStringBase64 = "";
		try {
			// A missing or unreadable file leaves an empty string, and the request is still built
			// with it.
			videoStringBase64 = FileUtils2.encodeFileBase64(new File(videoFilePath));
		} catch (Exception e) {
			videoStringBase64 = "";
			e.printStackTrace();
		}
		String videoBlock = ImageUtils.buildVideoJson(videoStringBase64, SessionContext.getOrCreateSessionId());
		
		StringBuilder requestBuilder = new StringBuilder();
		requestBuilder.append("<ThirdPartyFormUpdateRQ>");

		requestBuilder.append("<Security_Data>");
		requestBuilder.append("<Unique_Data>");
		requestBuilder.append("<Login_Data>");
		requestBuilder.append("<Login_Id>" + StringEscapeUtils.escapeXml10(loginId) + "</Login_Id>");
		requestBuilder.append("<Application_Code>" + StringEscapeUtils.escapeXml10(applicationCode) + "</Application_Code>");
		requestBuilder.append("</Login_Data>");
		requestBuilder.append("</Unique_Data>");
		requestBuilder.append("<Password>" + StringEscapeUtils.escapeXml10(password) + "</Password>");
		requestBuilder.append("<Merchant_Id>" + StringEscapeUtils.escapeXml10(merchantId) + "</Merchant_Id>");
		requestBuilder.append(GenerateTokenTask.buildAuthTokenXml());
		requestBuilder.append("</Security_Data>");
		requestBuilder.append("<FormDetails>");
		requestBuilder.append("<FormKey>" + SessionContext.getOrCreateSessionId() + "</FormKey>");
		requestBuilder.append("<ProductId>" + StringEscapeUtils.escapeXml10(productId) + "</ProductId>");
		// Element name taken from the formElement argument; it is closed with the same name below.
		requestBuilder.append("<" + formElement + ">");
		requestBuilder.append("<IDmission_Image_Processing>");
		requestBuilder.append(BarcodeScannerActivity.buildBarcodeXml());
		requestBuilder.append("<Additional_Data>");
		requestBuilder.append(additionalData);
		requestBuilder.append("</Additional_Data>");

		requestBuilder.append("<Biometric_Information>");
		requestBuilder.append("<Video_Data>" + videoBlock + "</Video_Data>");
		requestBuilder.append("</Biometric_Information>");

		requestBuilder.append("</IDmission_Image_Processing>");
		requestBuilder.append("</" + formElement + ">");
		requestBuilder.append("<Transition>");
		requestBuilder.append("<Name>Draft</Name>");
		requestBuilder.append("</Transition>");
		requestBuilder.append("<SearchName>IDS_DRAFT</SearchName>");

		// Location is sent only when both values are present and non-zero.
		// A coordinate of 0 is treated as absent. Float.parseFloat throws on
		// non-numeric text, which the caller's catch absorbs.
		if (!StringUtils2.isNullOrEmpty(GeoLocation.getLatitude()) && !StringUtils2.isNullOrEmpty(GeoLocation.getLongitude()) && Float.parseFloat(GeoLocation.getLatitude()) != 0
				&& Float.parseFloat(GeoLocation.getLongitude()) != 0) {
			requestBuilder.append("<GeoLocationDetail>");
			requestBuilder.append("<Latitude>" + GeoLocation.getLatitude() + "</Latitude>");
			requestBuilder.append("<Longitude>" + GeoLocation.getLongitude() + "</Longitude>");
			requestBuilder.append("</GeoLocationDetail>");
		}

		requestBuilder.append("</FormDetails>");
		requestBuilder.append("</ThirdPartyFormUpdateRQ>");

		return requestBuilder.toString();
	}

}

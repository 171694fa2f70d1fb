/*
 * Full-screen activity that records a timed clip from camera 0 or 1 into an .mp4 file named after
 * the field id, then shows the clip for playback. The intent's REQUEST_TYPE decides whether it
 * opens on the live camera or on an existing clip. A worker thread counts down the progress bar
 * once per second and stops recording at zero. The recordingSession counter is bumped on every
 * start, stop and destroy, which ends any countdown thread that no longer owns the session. Other
 * code reads the results through the static fields currentVideoPath, updated and status.
 */
package com.fenmevia.apitservicelib.activities;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Point;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.fenmevia.apitservicelib.R;
import com.fenmevia.graphics.CameraUtils2;
import com.fenmevia.appit.utils.Constants;
import com.fenmevia.appit.utils.FileUtils;
import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.idcs.commons.HandyLogger;

import java.io.File;
import java.io.IOException;

public class VideoRecordingActivityOld extends Activity {

	private RelativeLayout previewContainer;
	private VideoView videoView;
	private RelativeLayout header;
	private RelativeLayout footer;
	private ImageView backButton;
	private ImageView cameraButton;
	private ImageView doneButton;
	private ImageView eraseButton;
	private ImageView playVideoPreview;

	private ProgressBar progressbar;

	private MediaRecorder mediaRecorder;
	private Camera camera;
	private CamcorderProfile camProfile;

	private SurfaceHolder holder;
	private SurfaceView surfaceView;

	private ImageView recordButton;
	private ImageView toggleCameraButton;

	private static String TAG = "VIDEO_RECORD";
	/**
	 * Static, so the chosen camera carries over to the next instance of this activity. It only
	 * ever holds 0 or 1.
	 */
	private static int cameraId;
	/**
	 * The length of a recording in seconds. It is also the progress bar maximum, because the
	 * countdown removes one step per second.
	 */
	private int recordingTime = 10;
	/**
	 * Both fields are volatile because the countdown thread reads them while the UI thread changes
	 * them.
	 */
	private volatile boolean recording = false;
	private volatile int recordingSession = 0;

	public final static String REQUEST_TYPE = "REQUEST_TYPE";
	public final static String FIELD_ID = "FIELD_ID";
	public final static String RECORDING_DURATION = "RECORDING_DURATION";

	/**
	 * Shared path of the current clip. An empty string means there is no clip.
	 */
	public static String currentVideoPath = "";

	private String fieldId = "";
	private String requestType = "";
	public final static String VIDEO_ID = "VIDEO_ID";
	private String videoId = "";

	/**
	 * Reset to false when a popup request opens, and set to true by erase or re-record. It stays
	 * null until the first popup request.
	 */
	public static Boolean updated;
	// 41 back before record , 42 back after record , 40 Default
	public static int status = 40;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_video_recording_old);
		// The extras and REQUEST_TYPE must be present, because requestType is dereferenced below.
		// Without them, fieldId falls back to "PSGF" and the duration to 10.
		Bundle bundle = getIntent().getExtras();
		requestType = bundle.getString(REQUEST_TYPE);
		fieldId = bundle.getString(FIELD_ID, "PSGF");
		recordingTime = bundle.getInt(RECORDING_DURATION, 10);
		videoId = bundle.getString(VIDEO_ID);
		initializeActvity();
		// Matching ignores case. "PopUp" shows an existing clip and pauses it after a second,
		// "PopUpPlay" keeps it playing, and any other type stays on the live camera. If videoId is
		// empty, currentVideoPath keeps its earlier static value.
		if (requestType.equalsIgnoreCase("PopUp")) {
			updated = false;
			if (!StringUtil.isEmpty(videoId))
				currentVideoPath = getOutputMediaFile(videoId);
			enableVideoPreview(false);
		} else if (requestType.equalsIgnoreCase("PopUpPlay")) {
			updated = false;
			if (!StringUtil.isEmpty(videoId))
				currentVideoPath = getOutputMediaFile(videoId);
			enableVideoPreview(true);
		}
	}

	private void initializeActvity() {
		surfaceView = (SurfaceView) findViewById(R.id.surface_view);
		videoView = (VideoView) findViewById(R.id.video_view);
		recordButton = (ImageView) findViewById(R.id.record_button);
		toggleCameraButton = (ImageView) findViewById(R.id.toggle_camera_button);
		doneButton = (ImageView) findViewById(R.id.exit_video_preview);
		playVideoPreview = (ImageView) findViewById(R.id.play_preview_btn);
		previewContainer = (RelativeLayout) findViewById(R.id.preview_container);
		header = (RelativeLayout) findViewById(R.id.header);
		footer = (RelativeLayout) findViewById(R.id.footer);
		backButton = (ImageView) findViewById(R.id.back_button);
		cameraButton = (ImageView) findViewById(R.id.camera_button);
		eraseButton = (ImageView) findViewById(R.id.erase_button);

		progressbar = (ProgressBar) findViewById(R.id.progressbar);

		holder = surfaceView.getHolder();
		holder.addCallback(new SurfaceHolder.Callback() {

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				Log.d(TAG, "surfaceDestroyed");
			}

			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				Log.d(TAG, "surfaceCreated");
				// onCreate can fail to open the camera, so a null camera is skipped here. onResume
				// retries the launch.
				if (camera == null) {
					return;
				}
				try {
					camera.setPreviewDisplay(holder);
					camera.startPreview();
				} catch (IOException e) {
					Log.d(TAG, "surfaceCreated " + e);
				}
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format,
					int width, int height) {
				Log.d(TAG, "surfaceChanged");
				if (holder.getSurface() == null || camera == null) {
					return;
				}
				try {
					// The preview is stopped before the orientation is set again and restarted on
					// the changed surface. Failures are only logged.
					camera.stopPreview();
				} catch (Exception e) {
					Log.d(TAG, "surfaceChanged: " + e);
				}
				CameraUtils2.setCameraDisplayOrientation(
						VideoRecordingActivityOld.this, cameraId, camera);
				try {
					camera.setPreviewDisplay(holder);
					camera.startPreview();
				} catch (Exception e) {
					Log.d(TAG, "surfaceChanged: " + e);
				}
			}
		});

		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		recordButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (recording == false) {
					// When prepare fails, the camera preview screen stays as it is.
					if (prepareVideoRecorder()) {
						recordButton.setImageResource(R.drawable.stop_recording);
						progressbar.setVisibility(View.VISIBLE);
						// Progress starts at recordingTime, which equals the maximum set before
						// the camera was launched.
						progressbar.setProgress(recordingTime);
						toggleCameraButton.setVisibility(View.GONE);
						mediaRecorder.start();
						recording = true;
						// The worker thread keeps this session number. Any later stop or destroy
						// changes recordingSession, and that makes the thread exit.
						final int session = ++recordingSession;
						// Counts the progress bar down once per second, then stops recording
						new Thread(new Runnable() {

							@Override
							public void run() {
								// With recordingTime 10, the loop makes ten one-second decrements
								// down to 0 and then posts stopRecording to the UI thread.
								while (progressbar.getProgress() != 0
										&& session == recordingSession) {
									try {
										Thread.sleep(1000);
									} catch (Exception e) {
										HandyLogger.debug(e.getMessage());
									}
									// This check runs again after the sleep, so a stop during the
									// sleep does not also decrement the bar.
									if (session != recordingSession) {
										break;
									}
									progressbar.setProgress(progressbar
											.getProgress() - 1);
								}
								if (recording && session == recordingSession) {
									runOnUiThread(new Runnable() {

										@Override
										public void run() {
											// Checked again on the UI thread, because the user may
											// have stopped recording between the post and this
											// run.
											if (recording && session == recordingSession) {
												stopRecording();
											}
										}
									});
								}
							}
						}).start();
					} else {
						// Frees any half-built recorder and locks the camera again.
						releaseMediaRecorder();
					}
				} else {
					stopRecording();
				}
			}
		});

		toggleCameraButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The current camera is released before the other id is opened. The toggle button
				// is hidden while recording, so switching only happens when idle.
				releaseCamera();
				if (cameraId == 0) {
					cameraId = 1;
				} else {
					cameraId = 0;
				}
				launchCamera(cameraId);
			}
		});

		doneButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A visible erase button means a recorded clip is on screen, which gives status
				// 42. Otherwise the status is 41.
				if (eraseButton.getVisibility() == View.VISIBLE)
					status = 42;
				else
					status = 41;
				finish();
			}
		});

		playVideoPreview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (videoView.isPlaying()) {
					videoView.pause();
					playVideoPreview.setImageResource(R.drawable.play_icon);
				} else {
					videoView.start();
					playVideoPreview.setImageResource(R.drawable.pause_icon);
				}
			}
		});

		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				status = 41;
				finish();
			}
		});

		eraseButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Deletes the clip and hides playback, but stays on the preview screen.
				eraseButton.setVisibility(View.GONE);
				playVideoPreview.setVisibility(View.GONE);
				videoView.setVisibility(View.GONE);
				updated = true;
				clearRecordedValues();
			}
		});

		cameraButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Returns to the live camera and deletes the current clip so a new one can be
				// recorded.
				updated = true;
				disableVideoPreview();
				clearRecordedValues();
			}
		});

		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				playVideoPreview.setImageResource(R.drawable.play_icon);
			}
		});

		// Set before the camera launches, so the countdown's starting value matches the maximum.
		progressbar.setMax(recordingTime);
		launchCamera(cameraId);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The camera is freed whenever the activity is paused, and onResume reopens it if it is
		// still null.
		releaseCamera();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Bumping the session makes any countdown thread exit without calling stopRecording on a
		// destroyed activity.
		recordingSession++;
		releaseMediaRecorder();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (camera == null) {
			Log.d(TAG, "onResume camera null");
			launchCamera(cameraId);
		}
	}

	/**
	 * Does nothing when no recorder exists. Otherwise it resets and releases the recorder, then
	 * locks the camera again to take back the access that prepareVideoRecorder unlocked.
	 */
	private void releaseMediaRecorder() {
		if (mediaRecorder != null) {
			mediaRecorder.reset();
			mediaRecorder.release();
			mediaRecorder = null;
			if (camera != null)
				camera.lock();
		}
	}

	private void releaseCamera() {
		if (camera != null) {
			camera.release();
			camera = null;
		}
	}

	/**
	 * The parameter shadows the static cameraId field. Any failure is only logged, which can leave
	 * camera null or open without a preview.
	 */
	private void launchCamera(int cameraId) {
		try {
			camProfile = CamcorderProfile.get(cameraId,
					CamcorderProfile.QUALITY_HIGH);
			camera = CameraUtils2.openCamera(cameraId);
			CameraUtils2.setCameraDisplayOrientation(
					VideoRecordingActivityOld.this, cameraId, camera);
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (Exception ex) {
			Log.d(TAG, "refreshCamera : " + ex);
		}
	}

	/**
	 * Call order follows MediaRecorder's state rules: unlock and setCamera, then sources, profile,
	 * output file, preview surface, orientation and overrides, and prepare last. A failed prepare
	 * releases the recorder and returns false.
	 */
	private boolean prepareVideoRecorder() {
		if (camera == null) {
			camera = CameraUtils2.openCamera(cameraId);
		}
		mediaRecorder = new MediaRecorder();

		camera.unlock();

		mediaRecorder.setCamera(camera);

		mediaRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
		mediaRecorder.setVideoSource(MediaRecorder.VideoSource.DEFAULT);

		mediaRecorder.setProfile(camProfile);

		// The file name comes from fieldId, so each recording for the same field overwrites the
		// previous file.
		currentVideoPath = getOutputMediaFile(fieldId);
		mediaRecorder.setOutputFile(currentVideoPath);

		mediaRecorder.setPreviewDisplay(holder.getSurface());

		// The front camera (id 1) in portrait gets a 270° hint. Every other case uses
		// CameraUtils2.displayOrientation.
		if (cameraId == 1
				&& getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT)
			mediaRecorder.setOrientationHint(270);
		else
			mediaRecorder.setOrientationHint(CameraUtils2.displayOrientation);

		// These calls come after setProfile, so they replace the profile's frame size and bit rate
		// with 640×480 at 750000 bps.
		mediaRecorder.setVideoSize(640, 480);
		mediaRecorder.setVideoEncodingBitRate(750000);

		try {
			mediaRecorder.prepare();
		} catch (Exception ex) {
			Log.d(TAG, "prepareVideoRecorder exc:" + ex);
			releaseMediaRecorder();
			return false;
		}
		return true;
	}

	private String getOutputMediaFile(String videoname) {
		// For example, the name "PSGF" gives VIDEO_RECORDING_PATH + "/PSGF.mp4".
		return Constants.VIDEO_RECORDING_PATH + File.separator + videoname + ".mp4";
	}

	public void stopRecording() {
		recordButton.setImageResource(R.drawable.start_recording);
		toggleCameraButton.setVisibility(View.VISIBLE);
		progressbar.setVisibility(View.GONE);
		// Bumped before stop() so the countdown thread exits even if stopping throws.
		recordingSession++;
		try {
			// MediaRecorder.stop throws RuntimeException when no valid data was recorded. In that
			// case the partial file is deleted, so the preview then finds no clip.
			mediaRecorder.stop();
		} catch (RuntimeException ex) {
			Log.d(TAG, "stopRecording : " + ex);
			clearRecordedValues();
		}
		releaseMediaRecorder();
		if (camera != null)
			camera.lock();
		recording = false;
		enableVideoPreview(false);
	}

	/**
	 * Hides the camera UI and shows the playback controls only when the clip file exists. When
	 * isPopUpPlay is false, the clip plays for one second and then pauses, so it shows a frame.
	 * The screen is locked to landscape.
	 */
	public void enableVideoPreview(boolean isPopUpPlay) {
		previewContainer.setVisibility(View.VISIBLE);
		surfaceView.setVisibility(View.GONE);
		header.setVisibility(View.GONE);
		footer.setVisibility(View.GONE);
		progressbar.setVisibility(View.GONE);

		// The emptiness check runs first, so an empty path never counts as a clip.
		File file = new File(currentVideoPath);
		if (!StringUtil.isEmpty(currentVideoPath) && file.exists()) {
			eraseButton.setVisibility(View.VISIBLE);
			playVideoPreview.setVisibility(View.VISIBLE);
			videoView.setVisibility(View.VISIBLE);
			playVideoPreview.setImageResource(R.drawable.play_icon);
			Uri uri = Uri.parse(currentVideoPath);
			videoView.setVideoURI(uri);
			videoView.requestFocus();
			videoView.start();
			if (!isPopUpPlay) {

				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						videoView.pause();
					}
				}, 1000);
			}
		} else {
			eraseButton.setVisibility(View.GONE);
			playVideoPreview.setVisibility(View.GONE);
			videoView.setVisibility(View.GONE);
		}
		CameraUtils2.lockLandscape(this);
	}

	public void disableVideoPreview() {
		// Acts only while the preview is showing. It stops playback, shows the camera UI again and
		// turns automatic orientation back on.
		if (previewContainer.getVisibility() == View.VISIBLE) {
			videoView.stopPlayback();
			previewContainer.setVisibility(View.GONE);
			progressbar.setVisibility(View.GONE);
			playVideoPreview.setImageResource(R.drawable.pause_icon);
			surfaceView.setVisibility(View.VISIBLE);
			header.setVisibility(View.VISIBLE);
			footer.setVisibility(View.VISIBLE);
			CameraUtils2.applyAutoOrientation(this);
		}
	}

	protected int getScreenOrientation() {
		Display getOrient = getWindowManager().getDefaultDisplay();
		Point point = new Point();
		getOrient.getSize(point);
		int orientation;
		// Compares the display's width and height. A 1080×1920 display gives portrait, and a
		// square display counts as landscape.
		if (point.x < point.y) {
			orientation = Configuration.ORIENTATION_PORTRAIT;
		} else {
			orientation = Configuration.ORIENTATION_LANDSCAPE;
		}
		return orientation;
	}

	protected void clearRecordedValues() {
		// Deletes the file and clears the shared path, so a later enableVideoPreview finds no
		// clip.
		FileUtils.deleteFile(currentVideoPath);
		currentVideoPath = "";
	}

}

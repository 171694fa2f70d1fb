/*
 * An Android Activity that loads OpenCV cascade classifiers for faces, eyes, open eyes, mouths and
 * noses, and finds the largest hit of each in a grayscale Mat. Feature rects found inside a face
 * sub-image are mapped back to frame coordinates. It can paint everything outside an ellipse
 * around a face, and store an original and an ellipse-masked JPEG as base64 JSON in
 * WebConstants.FACE_DETECTION_DATA. onCreate reads thresholds and camera flags from the intent
 * bundle, builds the labels and binds the views; onResume then builds the classifiers. Results go
 * to callers only through static WebConstants fields, written by sendResponseToCaller before the
 * Activity finishes.
 */
package com.fenmevia.apitservicelib.web;

import android.app.Activity;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenmevia.acquisitionapp.imageprocessing.ImageUtilsOld;
import com.fenmevia.apitservicelib.R;
import com.fenmevia.appit.utils.CommonUtils;
import com.fenmevia.appit.utils.Constants;
import com.fenmevia.appit.utils.FileUtils;
import com.fenmevia.appit.utils.LogUtils;
import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.client.ImageProcessingSDK1;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Vector;

import org.json.JSONObject;
import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.MatOfRect;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;
import org.opencv.objdetect.CascadeClassifier;
import org.opencv.objdetect.Objdetect;

/**
 * Helpers share state through the fields below rather than through parameters, so the cascade
 * fields and mRgba must be set up in onResume before any detection or masking helper can return
 * something useful.
 */
public class FaceDetectionOpenCVFotoapparat extends Activity {

    private static final String TAG = "FACE_FOTO_OPENCV";
    /**
     * Key of the intent extra that carries the configuration Bundle; onCreate reads it at once
     * with no null check, so starting the Activity without this extra ends in a
     * NullPointerException at the first getInt.
     */
    public static final String FACE_DETECTION_BUNDLE = "FACE_DETECTION_BUNDLE";
    /**
     * Text of the toast shown when onResume catches a Throwable.
     */
    private String camera_error = "";

    /**
     * Frame Mat created in each successful onResume; drawFace(Rect) masks it in place.
     */
    private Mat mRgba;

    private Mat mGray;
    private Mat mRgbaResized;
    private Mat mRgbaReturn;
    private Mat mResultRgbaMatOriginal;
    private FaceView faceView;

    private Vector<Mat> channels = new Vector<Mat>();

    /**
     * Set to true by sendResponseToCaller once a result has been sent.
     */
    private boolean stopProcessing = false;

    private ImageView cameraPreviewImageView;
    private TextView status;
    private TextView thresholdText;
    private ImageView lightHintImgView;
    private ImageView smileHintImgView;
    private ImageButton backButton;

    /**
     * Device screen size from CommonUtils; above 5.5 breakStringMessage breaks after every fourth
     * word instead of every third.
     */
    private double screenSize = 0.0;
    /**
     * Defaults only; onCreate overrides each from the bundle keys LIGHT_THRESHOLD, FOCUS_THRESHOLD
     * and SMILE_THRESHOLD when present.
     */
    private int low_light_threshold = 60, focus_threshold = 20, smile_width_percentage_threshold = 15;

    boolean launch_front_camera = true;
    boolean show_preview_screen = true;
    private boolean allow_both_camera = false;

    private double face_width_diff_percentage_threshold = 1.5;
    private double face_height_diff_percentage_threshold = 2.0;

    private double nose_movement_percentage_threshold = 1.5;

    private int camera_width = 1280;
    private int camera_height = 720;

    private double max_face_percentage = 0.4;

    /**
     * Always the inverse of launch_front_camera, as set in onCreate.
     */
    private boolean backCam = true;

    /**
     * Each continuous counter is paired with its limit; resetResultCalculationValues zeroes the
     * three continuos* counters but leaves continuousLowLightDetectedCounter as it is.
     */
    private int continuousLowLightDetectedCounter = 0, maxLowLightDetectionCounter = 5;
    private int continuosFaceNotDetectedCounter = 0, maxFaceNotDetectedCounter = 10;
    private int continuosCameraMovementCounter = 0, maxCameraMovementCounter = 10;
    private int continuosFaceMovementCounter = 0, maxFaceMovementCounter = 10;

    private int goodFaceDetectedCounter = 0;

    /**
     * Kept as a field so initializeActivity can read LAUNCH_FRONT_CAMERA from it again after
     * onCreate.
     */
    private Bundle faceBundle;

    private ImageButton btnCamSwitch;

    //Used to decide secondFrame consisting face
    private double secondFrameFaceWidthPercentage = 0, secondFrameSmileDetectionPercentage = 0, secondFrameFaceHeightPercentage = 0, secondFrameNoseMouthDifPercentage = 0;
    private double secondFrameNosePosition = 0;

    private double noseMouthDiffPercentage = 0;

    /**
     * Once above 2, getEyeRectInFrame switches from openEyeCascade to eyeCascade;
     * resetResultCalculationValues sets it back to 0.
     */
    private int allComponentDetectionCounter = 0;

    private Mat secondFrameMatImage;

    private int minFaceHeight = 0, minFaceWidth = 0;

    /**
     * Each classifier is null until the first onResume in which OpenCV loads; the get*RectInFrame
     * helpers return null while theirs is null.
     */
    private CascadeClassifier faceCascade, eyeCascade, mouthCascade, noseCascade, openEyeCascade;

    private Bitmap cameraPreviewBitmap;

    /**
     * Filled by initializeLabels; all but light, focus and smile are wrapped by
     * breakStringMessage, because those three are joined on one line in the threshold text.
     */
    private String smile, light, focus, out_of_focus_fc_detect, subject_is_too_dark_fc_detect, camera_movement_fc_detect, smile_please, face_detected, move_camera_closer_to_your_face;

    private final int result_frame_number = 2;

    /**
     * Cached in initializeActivity so updateThresholdValue can skip posting UI work while the
     * threshold text is hidden.
     */
    private boolean isLabelVisible = false;

    private Rect frameCroppingRect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks detection as running and clears any earlier result payload, so a caller does not
        // read data from a previous run.
        WebConstants.isFaceDetectionActive = true;
        WebConstants.FACE_DETECTION_DATA = "";
        Idm.setActivity(this, true);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.face_detection_opencv_fotoapparat);
        screenSize = CommonUtils.getDeviceScreenSize(FaceDetectionOpenCVFotoapparat.this);
        LogUtils.printDebugLog(TAG, "Screen Size : " + screenSize);
        // Frees preview bitmaps held statically by FaceDetectionActivity; each is recycled only
        // when it exists and is still live.
        if (FaceDetectionActivity.PREVIEW_FACE_IMAGE != null && !FaceDetectionActivity.PREVIEW_FACE_IMAGE.isRecycled()) {
            FaceDetectionActivity.PREVIEW_FACE_IMAGE.recycle();
        }
        if (FaceDetectionActivity.PREVIEW_FACE_IMAGE_ELLIPSE != null && !FaceDetectionActivity.PREVIEW_FACE_IMAGE_ELLIPSE.isRecycled()) {
            FaceDetectionActivity.PREVIEW_FACE_IMAGE_ELLIPSE.recycle();
        }

        faceBundle = getIntent().getBundleExtra(FACE_DETECTION_BUNDLE);
        low_light_threshold = faceBundle.getInt("LIGHT_THRESHOLD", low_light_threshold);
        focus_threshold = faceBundle.getInt("FOCUS_THRESHOLD", focus_threshold);
        smile_width_percentage_threshold = faceBundle.getInt("SMILE_THRESHOLD", smile_width_percentage_threshold);
        launch_front_camera = faceBundle.getBoolean("LAUNCH_FRONT_CAMERA", launch_front_camera);
        show_preview_screen = faceBundle.getBoolean("SHOW_PREVIEW_SCREEN", show_preview_screen);
        allow_both_camera = faceBundle.getBoolean("ALLOW_BOTH_CAMERA", allow_both_camera);

        // Front camera requested means backCam is false, and the reverse.
        if (launch_front_camera) {
            backCam = false;
        } else {
            backCam = true;
        }

        // screenSize must already be set here, because initializeLabels calls breakStringMessage,
        // which picks its line length from it.
        initializeLabels();

        initializeActivity();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Runs on every resume, so mRgba and all five classifiers are rebuilt each time. If OpenCV
     * fails to initialise, nothing is created and the fields keep their earlier values, which are
     * null on the first resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (OpenCVLoader.initDebug()) {
                mRgba = new Mat();
                setupFotoapparat();
                // Each classifier follows the same steps: copy the raw resource to a file path,
                // build the CascadeClassifier from that file, then delete the file, since the
                // classifier reads it in its constructor.
                FileUtils.copyRawToSd(R.raw.lbpcascade_frontalface_fd, Constants.FACE_CASCADE_FILEPATH, FaceDetectionOpenCVFotoapparat.this);
                faceCascade = new CascadeClassifier(Constants.FACE_CASCADE_FILEPATH);
                if (faceCascade == null) {
                    LogUtils.printDebugLog(TAG, "faceCascade not initialized");
                } else {
                    LogUtils.printDebugLog(TAG, "faceCascade initialized successfully");
                }
                FileUtils.deleteFile(new File(Constants.FACE_CASCADE_FILEPATH));
                FileUtils.copyRawToSd(R.raw.eye, Constants.EYE_CASCADE2_FILEPATH, FaceDetectionOpenCVFotoapparat.this);
                eyeCascade = new CascadeClassifier(Constants.EYE_CASCADE2_FILEPATH);
                if (eyeCascade == null) {
                    LogUtils.printDebugLog(TAG, "eyeCascade not initialized");
                }
                FileUtils.deleteFile(new File(Constants.EYE_CASCADE2_FILEPATH));
                FileUtils.copyRawToSd(R.raw.haarcascade_eye, Constants.HAAR_CASCADE_EYE_FILEPATH, FaceDetectionOpenCVFotoapparat.this);
                openEyeCascade = new CascadeClassifier(Constants.HAAR_CASCADE_EYE_FILEPATH);
                if (openEyeCascade == null) {
                    LogUtils.printDebugLog(TAG, "openEyeCascade not initialized");
                }
                FileUtils.deleteFile(new File(Constants.HAAR_CASCADE_EYE_FILEPATH));
                FileUtils.copyRawToSd(R.raw.mouth, Constants.MOUTH_FILEPATH, FaceDetectionOpenCVFotoapparat.this);
                mouthCascade = new CascadeClassifier(Constants.MOUTH_FILEPATH);
                if (mouthCascade == null) {
                    LogUtils.printDebugLog(TAG, "mouthCascade not initialized");
                }
                FileUtils.deleteFile(new File(Constants.MOUTH_FILEPATH));
                FileUtils.copyRawToSd(R.raw.nose, Constants.NOSE_CASCADE_FILEPATH, FaceDetectionOpenCVFotoapparat.this);
                noseCascade = new CascadeClassifier(Constants.NOSE_CASCADE_FILEPATH);
                if (noseCascade == null) {
                    LogUtils.printDebugLog(TAG, "noseCascade not initialized");
                }
                FileUtils.deleteFile(new File(Constants.NOSE_CASCADE_FILEPATH));
            }
        } catch (Throwable e) {
            LogUtils.printErrorLog(TAG, "FaceDetectionNewActivity.onResume exc : " + e);
            Toast.makeText(this, camera_error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Called from onCreate after setContentView, so every findViewById here resolves against the
     * face detection layout. The back button ends the session as a failure.
     */
    public void initializeActivity() {

        faceView = (FaceView) findViewById(R.id.faceView);
        cameraPreviewImageView = (ImageView) findViewById(R.id.camera_preview_image);
        status = (TextView) findViewById(R.id.status);
        thresholdText = (TextView) findViewById(R.id.threshold_values);
        lightHintImgView = (ImageView) findViewById(R.id.light_hint_imgview);
        smileHintImgView = (ImageView) findViewById(R.id.smile_hint_imgview);
        backButton = (ImageButton) findViewById(R.id.back_img_button);
        btnCamSwitch = (ImageButton) findViewById(R.id.camera_switch);
        launch_front_camera = faceBundle.getBoolean("LAUNCH_FRONT_CAMERA", launch_front_camera);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitWithFailure();
            }
        });

        btnCamSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The camera switch button is shown only when the bundle allowed both cameras.
        if (allow_both_camera) {
            btnCamSwitch.setVisibility(View.VISIBLE);
        } else {
            btnCamSwitch.setVisibility(View.GONE);
        }

        // The threshold readout is hidden unless the SDK is in debug mode, and isLabelVisible then
        // mirrors the resulting visibility.
        if (!ImageProcessingSDK1.isEnableDebug()) {
            thresholdText.setVisibility(View.GONE);
        }

        isLabelVisible = thresholdText.getVisibility() == View.VISIBLE ? true : false;

    }//end initializeActivity

    /**
     * Reports success to the caller, then closes the Activity.
     */
    private void exitWithSuccess() {
        sendResponseToCaller(ResponseStatusCode.SUCCESS);
        finish();
    }

    /**
     * Reports LIVE_FACE_NOT_DETECTED to the caller, then closes the Activity; the back button uses
     * this path.
     */
    private void exitWithFailure() {
        sendResponseToCaller(ResponseStatusCode.LIVE_FACE_NOT_DETECTED);
        finish();
    }

    /**
     * Stops processing and clears the per-attempt counters before it writes any static result,
     * then finishes the Activity. Success sets isFaceDetectionComplete and scanSafetyResult 0 and
     * leaves isFaceDetectionActive unchanged. Every other code sets scanSafetyResult to 26, raises
     * stopFaceDetection and clears isFaceDetectionActive.
     */
    public void sendResponseToCaller(final ResponseStatusCode responseCode) {

        stopProcessing = true;

        resetResultCalculationValues();

        if (ResponseStatusCode.SUCCESS == responseCode) {

            WebConstants.isFaceDetectionComplete = true;
            WebConstants.scanSafetyResult = 0;
            finish();
        } else {
            WebConstants.scanSafetyResult = 26;
            WebConstants.stopFaceDetection = true;
            WebConstants.isFaceDetectionActive = false;
            finish();
        }

    }

    /**
     * For each key, an SDK label that is not empty wins; otherwise the string resource of the same
     * name is used. Each SDK lookup is made twice, once for the test and once for the value.
     */
    private void initializeLabels() {

        light = (!StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("light"))) ? ImageProcessingSDK1.getLabelForKey("light") : getString(R.string.light);
        focus = (!StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("focus"))) ? ImageProcessingSDK1.getLabelForKey("focus") : getString(R.string.focus);
        smile = (!StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("smile"))) ? ImageProcessingSDK1.getLabelForKey("smile") : getString(R.string.smile);

        out_of_focus_fc_detect = (!StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("out_of_focus_fc_detect"))) ? ImageProcessingSDK1.getLabelForKey("out_of_focus_fc_detect") : getString(R.string.out_of_focus_fc_detect);
        subject_is_too_dark_fc_detect = (!StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("subject_is_too_dark_fc_detect"))) ? ImageProcessingSDK1.getLabelForKey("subject_is_too_dark_fc_detect") : getString(R.string.subject_is_too_dark_fc_detect);
        move_camera_closer_to_your_face = (!StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("move_camera_closer_to_your_face"))) ? ImageProcessingSDK1.getLabelForKey("move_camera_closer_to_your_face") : getString(R.string.move_camera_closer_to_your_face);
        camera_movement_fc_detect = (!StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("camera_movement_fc_detect"))) ? ImageProcessingSDK1.getLabelForKey("camera_movement_fc_detect") : getString(R.string.camera_movement_fc_detect);
        smile_please = (!StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("smile_please"))) ? ImageProcessingSDK1.getLabelForKey("smile_please") : getString(R.string.smile_please);
        face_detected = (!StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("face_detected"))) ? ImageProcessingSDK1.getLabelForKey("face_detected") : getString(R.string.face_detected);
        out_of_focus_fc_detect = breakStringMessage(out_of_focus_fc_detect);
        subject_is_too_dark_fc_detect = breakStringMessage(subject_is_too_dark_fc_detect);
        move_camera_closer_to_your_face = breakStringMessage(move_camera_closer_to_your_face);
        camera_movement_fc_detect = breakStringMessage(camera_movement_fc_detect);
        smile_please = breakStringMessage(smile_please);
        face_detected = breakStringMessage(face_detected);

    }

    /**
     * Splits on single spaces and appends a newline after each word whose 1-based position is a
     * multiple of the limit, and a space after every other word. With limit 3, "Move camera closer
     * to your face" becomes "Move camera closer\nto your face\n". With limit 4 it becomes "Move
     * camera closer to\nyour face ". A separator always trails the last word. A message that
     * StringUtil.isEmpty judges empty is returned unchanged.
     */
    private String breakStringMessage(String message) {

        if (StringUtil.isEmpty(message)) {
            return message;
        }
        StringBuilder buider = new StringBuilder();
        String messageArray[] = message.split(" ");
        int line_break_limit = screenSize > 5.5 ? 4 : 3;
        for (int i = 0; i < messageArray.length; i++) {
            if (i != 0 && (i + 1) % line_break_limit == 0) {
                buider.append(messageArray[i] + "\n");
            } else {
                buider.append(messageArray[i] + " ");
            }
        }
        return buider.toString();
    }

    /**
     * Posts to the UI thread, so a worker thread may call it. The text is replaced only when it
     * differs, which avoids resetting the TextView on every frame.
     */
    private void updateStatus(final String msg) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!status.getText().equals(msg))
                    status.setText(msg);
            }
        });
    }

    /**
     * Both arguments are drawable resource ids, set as view backgrounds on the UI thread.
     */
    private void updateStatusIcon(final int iconLight, final int iconSmile) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    lightHintImgView.setBackgroundResource(iconLight);
                    smileHintImgView.setBackgroundResource(iconSmile);
                }
            });
    }

    /**
     * Does nothing while the threshold label is hidden. Light and focus are padded to three digits
     * and the smile percentage is rounded to at least two: 7, 123, 8.6 give "007", "123", "09",
     * and wider values such as 1234 print in full. The outer label fields are reached through the
     * qualified this because the parameters shadow them.
     */
    private void updateThresholdValue(final int light, final int focus, final double smilePer) {
        if (isLabelVisible) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DecimalFormat decimalFormat = new DecimalFormat("000");
                    String lightVal = decimalFormat.format(light);
                    String focusVal = decimalFormat.format(focus);
                    decimalFormat = new DecimalFormat("00");
                    String smileVal = decimalFormat.format(smilePer);
                    String thresholdValue = FaceDetectionOpenCVFotoapparat.this.light + ": " + lightVal + " " + FaceDetectionOpenCVFotoapparat.this.focus + ": " + focusVal + " " + smile + "%: " + smileVal;
                    thresholdText.setText(thresholdValue);
                }
            });
        }
    }

    /**
     * Clears the state of one detection attempt. secondFrameFaceWidthPercentage,
     * secondFrameSmileDetectionPercentage, goodFaceDetectedCounter and the low-light counter keep
     * their values.
     */
    private void resetResultCalculationValues() {

        allComponentDetectionCounter = 0;

        continuosFaceNotDetectedCounter = 0;
        continuosCameraMovementCounter = 0;
        continuosFaceMovementCounter = 0;

        secondFrameFaceHeightPercentage = 0;
        secondFrameNoseMouthDifPercentage = 0;
        secondFrameNosePosition = 0;
    }

    /**
     * Returns null when the cascade is missing, the image is empty, or nothing is found. Hits
     * smaller than inputFaceWidth x faceHeight are skipped and there is no upper size limit. Of
     * the hits left, the one with the largest area wins, and on a tie the first stays.
     */
    private Rect getBiggestFaceRectInFrame(Mat grayImage, int inputFaceWidth, int faceHeight) {

        if (faceCascade == null || grayImage.empty()) {
            return null;
        }

        Rect biggestRect = null;

        MatOfRect faces = new MatOfRect();

        // Scale step 1.1, at least 2 neighbours, and the scale-image flag.
        faceCascade.detectMultiScale(grayImage, faces, 1.1, 2, Objdetect.CASCADE_SCALE_IMAGE,
                new Size(inputFaceWidth, faceHeight), new Size());

        Rect[] facesArray = faces.toArray();

        for (int i = 0; i < facesArray.length; i++) {

            Rect newRect = facesArray[i];

            if (biggestRect == null || biggestRect.area() < newRect.area()) {
                biggestRect = newRect;
            }
        }

        // Frees the native memory behind the result list; the Rect copies taken by toArray stay
        // valid.
        faces.release();

        return biggestRect;
    }

    /**
     * Paints every pixel outside an ellipse centred on the face in light gray (247,247,247), in
     * place, and returns the same Mat. For a rect at (100,50) sized 200x240, the centre is
     * (200,170) and the half-axes are 104 and 168. A null rect throws before any change, is
     * logged, and the Mat comes back unmasked.
     */
    private Mat drawFace(Mat mat, Rect largestFaceRect) {
        try {
            //find centre
            double x = (largestFaceRect.x + (largestFaceRect.width / 2));
            double y = (largestFaceRect.y + (largestFaceRect.height / 2));
            Point centreOfFace = new Point(x, y);
            Mat tempImageDrawEllipse = new Mat(mat.size(), mat.type());
            Imgproc.rectangle(tempImageDrawEllipse, new Point(0, 0), new Point(mat.width(), mat.height()), new Scalar(247, 247, 247), -1);
            // bitwise_not turns the ones into nonzero values across the whole mask, so copyTo
            // would paint every pixel; the ellipse drawn next with zeros excludes the face region
            // from the copy.
            Mat mask1 = org.opencv.core.Mat.ones(mat.size(), mat.type());
            org.opencv.core.Core.bitwise_not(mask1, mask1);
            Imgproc.ellipse(
                    mask1,
                    centreOfFace,
                    new Size(largestFaceRect.width * 0.52,
                            largestFaceRect.height * 0.7), 0, 0, 360, new Scalar(
                            0, 0, 0), -1, -1, 0);
            tempImageDrawEllipse.copyTo(mat, mask1);
            ImageUtilsOld.releaseMat(mask1);
            ImageUtilsOld.releaseMat(tempImageDrawEllipse);
        } catch (Exception e) {
            LogUtils.printErrorLog(TAG, "Exception : drawFace: " + e.getMessage());
        }
        return mat;
    }

    /**
     * Same ellipse masking as the Mat overload, applied in place to the mRgba field.
     */
    private void drawFace(Rect largestFaceRect) {
        try {
            //find centre
            double x = (largestFaceRect.x + (largestFaceRect.width / 2));
            double y = (largestFaceRect.y + (largestFaceRect.height / 2));
            Point centreOfFace = new Point(x, y);
            Mat tempImageDrawEllipse = new Mat(mRgba.size(), mRgba.type());
            Imgproc.rectangle(tempImageDrawEllipse, new Point(0, 0), new Point(mRgba.width(), mRgba.height()), new Scalar(247, 247, 247), -1);
            Mat mask1 = org.opencv.core.Mat.ones(mRgba.size(), mRgba.type());
            org.opencv.core.Core.bitwise_not(mask1, mask1);
            Imgproc.ellipse(
                    mask1,
                    centreOfFace,
                    new Size(largestFaceRect.width * 0.52,
                            largestFaceRect.height * 0.7), 0, 0, 360, new Scalar(
                            0, 0, 0), -1, -1, 0);
            tempImageDrawEllipse.copyTo(mRgba, mask1);
            ImageUtilsOld.releaseMat(mask1);
            ImageUtilsOld.releaseMat(tempImageDrawEllipse);
        } catch (Exception e) {
            LogUtils.printErrorLog(TAG, "Exception : drawFace: " + e.getMessage());
        }
    }

    /**
     * Hits must be at least 30% of the face width and 10% of its height, so a 200x200 face gives a
     * minimum of 60x20, and no larger than the face itself. The 10-neighbour requirement makes
     * hits rarer than with the other cascades. The rect returned is in the face Mat's coordinates.
     */
    private Rect getMouthRectInFrame(Mat grayFaceMat) {

        if (mouthCascade == null || grayFaceMat.empty()) {
            return null;
        }

        Rect biggestRect = null;

        MatOfRect mouths = new MatOfRect();

        mouthCascade.detectMultiScale(grayFaceMat, mouths, 1.2, 10,
                0, new Size(grayFaceMat.width() * 0.3, grayFaceMat.height() * 0.1), new Size(grayFaceMat.width(), grayFaceMat.height()));

        Rect[] mouthArray = mouths.toArray();

        for (int i = 0; i < mouthArray.length; i++) {

            Rect newRect = mouthArray[i];

            if (biggestRect == null || biggestRect.area() < newRect.area()) {
                biggestRect = newRect;
            }
        }

        mouths.release();

        return biggestRect;
    }

    /**
     * Returns null unless both eye cascades exist. The cascade used depends on
     * allComponentDetectionCounter, and hits smaller than 30x30 pixels are skipped. The largest
     * hit is returned in the input Mat's coordinates.
     */
    private Rect getEyeRectInFrame(Mat grayFaceMat) {

        if (eyeCascade == null || openEyeCascade == null || grayFaceMat.empty()) {
            return null;
        }

        Rect biggestRect = null;

        MatOfRect eyes = new MatOfRect();

        if (allComponentDetectionCounter > 2) {
            eyeCascade.detectMultiScale(grayFaceMat, eyes, 1.15, 2, 6,
                    new Size(30.0, 30.0), new Size());
        } else {
            openEyeCascade.detectMultiScale(grayFaceMat, eyes, 1.15, 2, 6,
                    new Size(30.0, 30.0), new Size());
        }

        Rect[] eyeArray = eyes.toArray();

        for (int i = 0; i < eyeArray.length; i++) {

            Rect newRect = eyeArray[i];

            if (biggestRect == null || biggestRect.area() < newRect.area()) {
                biggestRect = newRect;
            }
        }

        eyes.release();

        return biggestRect;
    }

    /**
     * Same largest-hit selection as the eye search but with the nose cascade, scale step 1.13 and
     * a 15x15 minimum; the locals named eyes hold nose hits.
     */
    private Rect getNoseRectInFrame(Mat grayFaceMat) {

        if (noseCascade == null || grayFaceMat.empty()) {
            return null;
        }

        Rect biggestRect = null;

        MatOfRect eyes = new MatOfRect();

        noseCascade.detectMultiScale(grayFaceMat, eyes, 1.13, 2, 6,
                new Size(15.0, 15.0), new Size());

        Rect[] eyeArray = eyes.toArray();

        for (int i = 0; i < eyeArray.length; i++) {

            Rect newRect = eyeArray[i];

            if (biggestRect == null || biggestRect.area() < newRect.area()) {
                biggestRect = newRect;
            }
        }

        eyes.release();

        return biggestRect;
    }

    /**
     * Maps a rect found inside a face sub-image back to frame coordinates by adding the face's
     * top-left corner and the offset. A face at (100,50), offset (0,120) and template
     * (20,10,60,30) give Rect(120,180,60,30). If an exception is thrown, it is logged and an empty
     * Rect is returned.
     */
    public Rect drawMouth(Rect largestFaceRect, Rect template, int offsetX, int offsetY) {

        Rect mouth_template = new Rect();
        try {
            Point p1 = new Point(largestFaceRect.tl().x + offsetX + template.x, largestFaceRect.tl().y + offsetY + template.y);
            Point p0 = new Point((p1.x + (template.width / 2)), (p1.y + (template.height / 2)));
            Point p3 = new Point(largestFaceRect.tl().x + offsetX + template.br().x, largestFaceRect.tl().y + offsetY + template.br().y);
            mouth_template = new Rect(p1, p3);
        } catch (Exception e) {
            LogUtils.printErrorLog(TAG, "Exception : drawMouth: " + e.getMessage());
        }
        return mouth_template;
    }   //end drawMouth

    /**
     * Unlike drawMouth, the face rect is ignored and only the offset is added, so template must
     * already be relative to the face's top-left corner. Template (10,20,30,30) with offset
     * (100,50) gives Rect(110,70,30,30).
     */
    public Rect drawEyes(Rect largestFaceRect, Rect template, int offsetX, int offsetY) {

        Rect eyes_template = new Rect();
        try {
            Point p1 = new Point(template.x + offsetX, template.y + offsetY);
            Point p0 = new Point((p1.x + (template.width / 2)), (p1.y + (template.height / 2)));
            Point p3 = new Point(p1.x + template.width, p1.y + template.height);
            eyes_template = new Rect(p1, p3);
        } catch (Exception e) {
            LogUtils.printErrorLog(TAG, "Exception : drawMouth: " + e.getMessage());
        }
        return eyes_template;
    }   //end drawEyes

    private void drawEye(Rect template) {
        try {
            Point eye_point = new Point((template.x + template.width + template.x) / 2, (template.y + template.y + template.height) / 2);
        } catch (Exception e) {
            LogUtils.printErrorLog(TAG, "Exception : drawEye: " + e.getMessage());
        }
    }

    /**
     * Same mapping as drawMouth: face top-left corner plus offset plus the template's corners.
     */
    private Rect drawNose(Rect largestFaceRect, Rect template, int offsetX, int offsetY) {

        Rect nose_template = new Rect();
        try {
            Point p1 = new Point(largestFaceRect.tl().x + offsetX + template.x, largestFaceRect.tl().y + offsetY + template.y);
            Point p0 = new Point((p1.x + (template.width / 2)), (p1.y + (template.height / 2)));
            Point p3 = new Point(largestFaceRect.tl().x + offsetX + template.br().x, largestFaceRect.tl().y + offsetY + template.br().y);
            nose_template = new Rect(p1, p3);
        } catch (Exception e) {
            LogUtils.printErrorLog(TAG, "Exception : drawMouth: " + e.getMessage());
        }
        return nose_template;
    }

    private void setupFotoapparat() {
    }

    /**
     * Converts the bitmap to a Mat, delegates to the Mat overload, then frees the temporary Mat;
     * the returned RGB_565 bitmap is a new one and the input bitmap is not changed.
     */
    private Bitmap drawEllipseAroundFace(Bitmap bitmapImage) {
        Mat mat = new Mat();
        Utils.bitmapToMat(bitmapImage, mat);
        Bitmap finalBitmap = drawEllipseAroundFace(mat);
        ImageUtilsOld.releaseMat(mat);
        return finalBitmap;
    }

    /**
     * The minimum face size is 30% of each image dimension, for example 384x216 for a 1280x720
     * frame. When no face is found, the null rect makes drawFace log and return the image
     * unmasked, so a bitmap is still produced.
     */
    private Bitmap drawEllipseAroundFace(Mat imageMat) {

        //detect biggest rect

        Rect biggestRect = getBiggestFaceRectInFrame(imageMat, (int) (imageMat.width() * 0.3), (int) (imageMat.height() * 0.3));


        imageMat = drawFace(imageMat, biggestRect);

        return ImageUtilsOld.matToBitmap_RGB_565(imageMat);
    }

    /**
     * Returns the index of the first front-facing camera in enumeration order, or -1 when there is
     * none.
     */
    public static int getFrontCameraId() {
        Camera.CameraInfo ci = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, ci);
            if (ci.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
                return i;
        }
        return -1; // No front-facing camera found
    }

    /**
     * Writes the original and then the masked bitmap as quality-90 JPEGs under fixed names in
     * ID_VALIDATION_PATH, so each call overwrites the last. Each file gets a reduced copy from
     * reduceResize, and both copies are base64-encoded into the OriginalImage and EllipseImage
     * keys. The payload is published before all four files are deleted. Any IOException is logged
     * and rethrown, and files already written are then left on disk.
     */
    private void storeResultImages(Bitmap finalOriginalBitmap, Bitmap finalBitmap) throws IOException {

        try {
            JSONObject jsonObject;
            File file = new File(Constants.ID_VALIDATION_PATH);
            String localLightGlareImgPath = file + File.separator + "Ellipse_Picture_Face.jpeg";
            File localLightGlareImgFile = new File(localLightGlareImgPath);
            String localLightGlareImgPath1 = file + File.separator + "Original_Picture_Face.jpeg";
            File localLightGlareImgFile0 = new File(localLightGlareImgPath1);

            FileOutputStream fileOutputStream = new FileOutputStream(localLightGlareImgFile0);
            finalOriginalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            fileOutputStream.close();
            // The reduced copy, not the full-quality JPEG, is what goes into the JSON; both paths
            // are kept so that both files can be deleted afterwards.
            String resizedOriginalImgPath = ImageUtilsOld.reduceResize(localLightGlareImgPath1, ImageUtilsOld.MAX_IMAGE_SIZE);
            File resizedOriginalImgFile = new File(resizedOriginalImgPath);

            fileOutputStream = new FileOutputStream(localLightGlareImgFile);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            fileOutputStream.close();
            String resizedEllipseImgPath = ImageUtilsOld.reduceResize(localLightGlareImgPath, ImageUtilsOld.MAX_IMAGE_SIZE);
            File resizedEllipseImgFile = new File(resizedEllipseImgPath);

            LogUtils.printDebugLog(TAG, "storeResultImages : Face : Adding file in response ");

            jsonObject = new JSONObject();

            // Encoding errors are rethrown as IOException, so the JSON is never published without
            // both keys.
            try {
                jsonObject.put("OriginalImage", WebUtils.encodeFileToBase64(resizedOriginalImgFile));
                jsonObject.put("EllipseImage", WebUtils.encodeFileToBase64(resizedEllipseImgFile));
            } catch (Exception e) {
                throw new IOException(e);
            }

            // Callers read the result from this static field, which onCreate cleared to an empty
            // string at the start of the session.
            WebConstants.FACE_DETECTION_DATA = jsonObject.toString();
            FileUtils.deleteFile(localLightGlareImgFile0);
            FileUtils.deleteFile(resizedOriginalImgFile);
            FileUtils.deleteFile(localLightGlareImgFile);
            FileUtils.deleteFile(resizedEllipseImgFile);

        } catch (IOException e) {
            LogUtils.printErrorLog(TAG, e.getMessage());
            throw e;
        }

    }
    
}

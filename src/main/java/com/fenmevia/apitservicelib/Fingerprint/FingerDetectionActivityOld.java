/*
 * Runs a fingerprint capture screen that reads capture options from an intent bundle and builds a
 * HandOld detector from them: per-finger minimum and maximum tip thresholds, plus flags choosing
 * which fingers to process. onCreate loads the options and starts OpenCV. onResume recreates the
 * output directory and rebuilds the detector, and onPause clears the detector and deletes that
 * directory. resizeAndSave flips, resizes and stores each detected finger print as PNG files, and
 * puts base64 copies of the enabled fingers into a map keyed by hand-and-finger codes.
 * sendResponseToCaller copies that map into a JSON object and publishes the outcome through static
 * fields on WebConstants and AppItService.
 */
package com.fenmevia.apitservicelib.Fingerprint;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmevia.acquisitionapp.imageprocessing.ImageUtilsOld;
import com.fenmevia.apitservicelib.R;
import com.fenmevia.apitservicelib.web.ResponseStatusCode;
import com.fenmevia.apitservicelib.web.WebConstants;
import com.fenmevia.appit.service.AppItService;
import com.fenmevia.appit.utils.Constants;
import com.fenmevia.appit.utils.FileUtils;
import com.fenmevia.client.ImageProcessingSDK1;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class FingerDetectionActivityOld extends Activity {

    private static final String LOGTAG = "Finger";

    /**
     * Key of the Bundle extra that holds every option. If the extra is absent, each getter call in
     * loadParameters throws inside its own try, and every option keeps its default.
     */
    public static final String FINGER_CAPTURE_BUNDLE = "FINGER_CAPTURE_BUNDLE";
    /**
     * Created only when OpenCV initialises, because a Mat needs the native library.
     */
    private Mat frameMat;
    private CustomViewOld customView;
    private ImageView backButton;
    private ImageView detectedFaceImgView;
    private TextView informationTxtView;
    private ProgressDialog progressDialog;
	// Finger capture options
    // minimum present finger threshold
    public static final String MIN_INDEXFINGERTHRESHOLD = "indexFingerMinThreshold"; // minimum index finger threshold score required to detect index finger
    public static final String MIN_MIDDLEFINGERTHRESHOLD = "middleFingerMinThreshold"; // minimum middle finger threshold score required to detect middle finger
    public static final String MIN_RINGFINGERTHRESHOLD = "ringFingerMinThreshold"; // minimum ring finger threshold score required to detect ring finger
    public static final String MIN_BABYFINGERTHRESHOLD = "babyFingerMinThreshold"; // minimum baby finger threshold score required to detect baby finger

    /**
     * Minimum per-finger scores handed to the HandOld constructor. They stay 0 unless the bundle
     * supplies parseable strings.
     */
    private int minIndexFingerThreshold = 0;
    private int minMiddleFingerThreshold = 0;
    private int minRingFingerThreshold = 0;
    private int minBabyFingerThreshold = 0;

    // maximum present finger threshold
    public static final String INDEXFINGERTHRESHOLD = "indexFingerThreshold"; // maximum index finger threshold score
    public static final String MIDDLEFINGERTHRESHOLD = "middleFingerThreshold"; // maximum middle finger threshold score
    public static final String RINGFINGERTHRESHOLD = "ringFingerThreshold"; // maximum ring finger threshold score
    public static final String BABYFINGERTHRESHOLD = "babyFingerThreshold"; // maximum baby finger threshold score

    /**
     * Maximum tip scores handed to HandOld.maxTipthresholds after the detector is rebuilt.
     */
    private int indexFingerThreshold = 0;
    private int middleFingerThreshold = 0;
    private int ringFingerThreshold = 0;
    private int babyFingerThreshold = 0;

    public static final String PROCESS_INDEX_FINGER = "processIndexFinger"; // Specify if we should detect and process index finger from the hand
    public static final String PROCESS_MIDDLE_FINGER = "processMiddleFinger"; // Specify if we should detect and process middle finger from the hand
    public static final String PROCESS_RING_FINGER = "processRingFinger"; // Specify if we should detect and process ring finger from the hand
    public static final String PROCESS_BABY_FINGER = "processBabyFinger"; // Specify if we should detect and process baby finger from the hand

    /**
     * Passed to checkOnlyFingers. The resulting checkFingers list decides which result slots exist
     * and which fingers get a base64 entry.
     */
    private boolean processIndexFinger = true;
    private boolean processMiddleFinger = true;
    private boolean processRingFinger = true;
    private boolean processBabyFinger = true;

    private boolean takePictureCalled = false;
    public HandOld handOld;

    /* Permissions handling */
    private final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 99;
    private int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE;
    public static final float HAND_EXIST_SCORE = 0.3f;
    /**
     * Forms the first part of every saved file name.
     */
    private String username = "unknown";
    /**
     * Flipped by the debug flash button, which then rebuilds the detector.
     */
    boolean flashOn = true;

    public static final String ZOOMCAMERA = "zoomCamera4F";

    public static final String RIDGEWIDTH = "ridgeWidth";

    public static final String SAVEIMAGEWIDTH = "imageWidth4f";

    public static final String AGGRESSIVENESSFACTOR = "aggressivenessFactor4F";
    /**
     * Target height in pixels for resized prints. The width follows from each print's aspect
     * ratio.
     */
    private int savewidth = 400;
    /**
     * Passed to processTipLocal when the processed print is produced.
     */
    private float aggressiveness = 1.0f;
    /**
     * Derived from ridgeWidth in tenths, so the default 45 gives 4.5.
     */
    private float desiredRidgeWidth = 4.5f;
    private int zoom = 20;
    private int ridgeWidth = 45;

    public FingerDetectionActivityOld()
    {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake and hides the status bar while the user holds a hand to the
        // camera.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Options must be loaded before HandOld is built, or the detector would get the zero
        // defaults.
        loadParameters(getIntent());
        if (OpenCVLoader.initDebug()) {
            frameMat = new Mat();
            handOld = new HandOld(minIndexFingerThreshold, minMiddleFingerThreshold, minRingFingerThreshold, minBabyFingerThreshold);
        }
        // The layout must be set before initViews, because findViewById searches this content
        // view.
        setContentView(R.layout.finger_detection_layout_old);
        initViews();
    }

    /**
     * Numeric options arrive as strings and are parsed. Each default is turned into a string, so a
     * missing key parses back to the current value. Each option sits in its own try, so a bad
     * value such as "abc" only leaves that one option at its default.
     */
    private void loadParameters(Intent intent)
    {
        Bundle bundle = intent.getBundleExtra(FINGER_CAPTURE_BUNDLE);
        try {
            minIndexFingerThreshold = Integer.parseInt(bundle.getString(MIN_INDEXFINGERTHRESHOLD, minIndexFingerThreshold + ""));
        } catch (Exception e) {
        }
        try {
            minMiddleFingerThreshold = Integer.parseInt(bundle.getString(MIN_MIDDLEFINGERTHRESHOLD, minMiddleFingerThreshold + ""));
        } catch (Exception e) {
        }
        try {
            minRingFingerThreshold = Integer.parseInt(bundle.getString(MIN_RINGFINGERTHRESHOLD, minRingFingerThreshold + ""));
        } catch (Exception e) {
        }
        try {
            minBabyFingerThreshold = Integer.parseInt(bundle.getString(MIN_BABYFINGERTHRESHOLD, minBabyFingerThreshold + ""));
        } catch (Exception e) {
        }
        try {
            indexFingerThreshold = Integer.parseInt(bundle.getString(INDEXFINGERTHRESHOLD, indexFingerThreshold + ""));
        } catch (Exception e) {
        }
        try {
            middleFingerThreshold = Integer.parseInt(bundle.getString(MIDDLEFINGERTHRESHOLD, middleFingerThreshold + ""));
        } catch (Exception e) {
        }
        try {
            ringFingerThreshold = Integer.parseInt(bundle.getString(RINGFINGERTHRESHOLD, ringFingerThreshold + ""));
        } catch (Exception e) {
        }
        try {
            babyFingerThreshold = Integer.parseInt(bundle.getString(BABYFINGERTHRESHOLD, babyFingerThreshold + ""));
        } catch (Exception e) {
        }
        try {
            savewidth = Integer.parseInt(bundle.getString(SAVEIMAGEWIDTH, savewidth + ""));
        } catch (Exception e) {
        }
        try {
            aggressiveness = Float.parseFloat(bundle.getString(AGGRESSIVENESSFACTOR, aggressiveness + ""));
        } catch (Exception e) {
        }
        try {
            zoom = Integer.parseInt(bundle.getString(ZOOMCAMERA, zoom + ""));
        } catch (Exception e) {
        }
        try {
            ridgeWidth = Integer.parseInt(bundle.getString(RIDGEWIDTH, ridgeWidth + ""));
            // Runs only after a successful parse. A value of "50" gives 5.0, and dividing by the
            // float 10.0F keeps the tenths.
            desiredRidgeWidth = ridgeWidth / 10.0F;
        } catch (Exception e) {
        }
        try {
            // Finger flags are read with getBoolean, so callers must store them as booleans, not
            // strings.
            processIndexFinger = bundle.getBoolean(PROCESS_INDEX_FINGER, processIndexFinger);
        } catch (Exception e) {
        }
        try {
            processMiddleFinger = bundle.getBoolean(PROCESS_MIDDLE_FINGER, processMiddleFinger);
        } catch (Exception e) {
        }
        try {
            processRingFinger = bundle.getBoolean(PROCESS_RING_FINGER, processRingFinger);
        } catch (Exception e) {
        }
        try {
            processBabyFinger = bundle.getBoolean(PROCESS_BABY_FINGER, processBabyFinger);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recreated on every resume because onPause deletes the directory.
        FileUtils.createDir(Constants.FOUR_FINGER_PATH);
        try {
            // The detector is rebuilt from scratch in this order: checkOnlyFingers must run before
            // initResultFinger, which sizes the result list from checkFingers. Any exception is
            // printed and the resume continues.
            handOld = new HandOld(minIndexFingerThreshold, minMiddleFingerThreshold, minRingFingerThreshold, minBabyFingerThreshold);
            handOld.checkOnlyFingers(processIndexFinger, processMiddleFinger, processRingFinger, processBabyFinger);
            handOld.maxTipthresholds(indexFingerThreshold, middleFingerThreshold, ringFingerThreshold, babyFingerThreshold);
            initResultFinger();
            setupFotoapparat();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the detector, then removes the directory with every saved print, so files from
        // this session do not outlast the screen leaving the foreground. Deletion errors are
        // ignored.
        handOld.clear();
        try {
            FileUtils.deleteDir(Constants.FOUR_FINGER_PATH);
        } catch (Exception e) {

        }
    }

    void initViews() {

        informationTxtView = (TextView) findViewById(R.id.information);
        backButton = (ImageView) findViewById(R.id.back_button);
        detectedFaceImgView = (ImageView) findViewById(R.id.detected_face);
        customView = (CustomViewOld) findViewById(R.id.custom_view);
        Button flashToggle = (Button) findViewById(R.id.toggle_flash);
        // A transparent, indeterminate dialog that the user cannot cancel. Its content layout is
        // applied in startProgressDialog.
        progressDialog = new ProgressDialog(this);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);

        flashToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flashOn) {
                    flashOn = false;
                } else {
                    flashOn = true;
                }

                // Rebuilds the detector with the same calls as onResume, except that the result
                // list is left as it was.
                try {
                    handOld = new HandOld(minIndexFingerThreshold, minMiddleFingerThreshold, minRingFingerThreshold, minBabyFingerThreshold);
                    handOld.checkOnlyFingers(processIndexFinger, processMiddleFinger, processRingFinger, processBabyFinger);
                    handOld.maxTipthresholds(indexFingerThreshold, middleFingerThreshold, ringFingerThreshold, babyFingerThreshold);
                    setupFotoapparat();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitWithFailure();
            }
        });

        // The information text, debug image and flash button appear only when the SDK debug mode
        // is enabled.
        if (ImageProcessingSDK1.isEnableDebug()) {
            informationTxtView.setVisibility(View.VISIBLE);
            detectedFaceImgView.setVisibility(View.VISIBLE);
            flashToggle.setVisibility(View.VISIBLE);
        } else {
            informationTxtView.setVisibility(View.GONE);
            detectedFaceImgView.setVisibility(View.GONE);
            flashToggle.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing outside debug mode. Posting to the UI thread lets callers on any thread update
     * the views.
     */
    private void updateInformation(final String str, final int color, final Bitmap bmp) {
        if (ImageProcessingSDK1.isEnableDebug()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    informationTxtView.setTextColor(color);
                    informationTxtView.setText(str);
                    detectedFaceImgView.setImageBitmap(bmp);
                }
            });
        }
    }

    /**
     * With an empty suffix, finger names get no suffix, and no base64 entry is added, because the
     * suffix is not "fr".
     */
    private boolean resizeAndSave() {
        return resizeAndSave("");
    }

    /**
     * For each detected finger, index i pairs fingers.get(i) with fingerNames.get(i) and
     * checkFingers.get(i). The suffix is joined with an underscore, so "index" and "fr" give
     * "index_fr". Both the processed and the raw print are saved.
     */
    private boolean resizeAndSave(String suffix) {
        Mat resizeMat = new Mat();
        Boolean isfromBottom;
        isfromBottom = false;
        isfromBottom = handOld.isFromBottom();
        for (int i = 0; i < handOld.fingers.size(); i++) {
            String fingerCount = handOld.fingerNames.get(i);
            if (!suffix.isEmpty())
                fingerCount = fingerCount + "_" + suffix;
            int score = (int) handOld.fingers.get(i).score;
            Mat rawImg = new Mat();
            rawImg = handOld.fingers.get(i).processTipLocal(handOld.fingers.get(i).rawprint, aggressiveness);
            // A hand from the bottom is mirrored left to right (flip code 1); otherwise the image
            // is flipped top to bottom (flip code 0).
            if (isfromBottom == true) {
                Core.flip(rawImg, rawImg, 1);
            } else {
                Core.flip(rawImg, rawImg, 0);
            }
            Size s = rawImg.size();
            float aspectRatio = (float) (s.width / s.height);
            // The height is fixed at savewidth and the width scales with it: a 200 by 300 print
            // with savewidth 400 becomes about 267 by 400. Nearest-neighbour sampling copies
            // pixels without blending, so binary prints stay two-valued.
            Imgproc.resize(rawImg, resizeMat, new Size(aspectRatio * savewidth, savewidth), 1.0, 1.0, Imgproc.INTER_NEAREST);
            Log.d("HW", "H : " + resizeMat.size().height + " W: " + resizeMat.size().width);
            // saveImage converts a single-channel Mat to BGR in place, so resizeMat is already
            // three-channel when it is encoded below.
            saveImage(resizeMat, isfromBottom, fingerCount, score);
            // Only the "fr" pass fills the result map, and only for fingers enabled in
            // checkFingers. A hand not from the bottom is named as a right hand, matching the
            // "right" side in saveImage file names.
            if ("fr".equalsIgnoreCase(suffix)) {
                if (handOld.checkFingers.get(i)) {
                    myObj.put(getFingerName(!handOld.isFromBottom(), fingerCount), ImageUtilsOld.correctBase64Encoding(ImageUtilsOld.matToBase64(resizeMat)));
                }
            }
            // Cloned so the in-place flip leaves the finger's stored rawprint unchanged.
            rawImg = handOld.fingers.get(i).rawprint.clone();
            if (isfromBottom == true) {
                Core.flip(rawImg, rawImg, 1);
            } else {
                Core.flip(rawImg, rawImg, 0);
            }
            saveImage(rawImg, isfromBottom, fingerCount, score);
        }

        return true;
    }

    /**
     * The channel count picks the subfolder: single-channel images go to fprints_binary and are
     * converted in place to BGR, which changes the caller's Mat. Everything else goes to
     * fprints_raw.
     */
    private boolean saveImage(Mat final_image, Boolean fromBottom, String fingername, int score) {
        String dirPath;
        // Single-channel images are binary prints; convert them so they can be saved as a bitmap
        if (final_image.channels() == 1) {
            Imgproc.cvtColor(final_image, final_image, Imgproc.COLOR_GRAY2BGR);
            dirPath = "/fprints_binary";
        } else {
            dirPath = "/fprints_raw";
        }
        Bitmap bmp = ImageUtilsOld.matToBitmap_ARGB_8888(final_image);

        FileOutputStream fos = null;
        String filename;
        String side = "right";
        if (fromBottom) {
            side = "left";
        } else {
            side = "right";
        }
        // The quoted underscores put a literal underscore on each side of the timestamp. For
        // example, user "unknown", left hand, finger "ring" and score 87 give unknown_left_ring_,
        // then a 14-digit timestamp, then _87.png.
        DateFormat dateFormat = new SimpleDateFormat("'_'yyyyMMddHHmmss'_'");
        Date date = new Date();
        filename = username + "_" + side + "_" + fingername + dateFormat.format(date) + Integer.toString(score) + ".png";
        File clipdir = new File((Constants.FOUR_FINGER_PATH + dirPath));
        if (!clipdir.exists()) {
            // If the folder cannot be created, the method returns false without writing.
            if (!clipdir.mkdirs()) {
                return false;
            }
        }
        File file = new File(clipdir, filename);
        boolean saved = true;
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("MyActivity", e.getMessage());
            // If the stream never opened, the method returns false. If compression failed after
            // opening, the stream is still closed and scanned below, and the method reports
            // success.
            if (fos == null) {
                return false;
            }
        } finally {
            try {
                if (fos != null) {
                    fos.close();

                    // Sent only after the stream closes, so the media scanner indexes a complete
                    // PNG.
                    this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getAbsolutePath()))));
                    Log.d("MyActivity", "OK!!");
                }
            } catch (IOException e) {
                Log.d("MyActivity", e.getMessage() + "Error");
                e.printStackTrace();
                // A failure to close is the one path that turns the result false.
                saved = false;
            }
        }


        return saved;
    }

    private void exitWithSuccess() {
        // Publishes the collected prints before closing the screen.
        sendResponseToCaller(ResponseStatusCode.SUCCESS);
        finish();
    }

    private void exitWithFailure() {
        // Records the same failure code that sendResponseToCaller uses and marks scanning as
        // finished. It clears the fingerprint data to an empty string instead of publishing
        // responseObj.
        WebConstants.scanSafetyResult = 12;
        WebConstants.fourFingerScanningCompleted = true;
        AppItService.FingerPrintData = "";
        finish();
    }

    /**
     * Results are handed over through static fields rather than an activity result. On success,
     * every map entry is copied into responseObj first. Any other code publishes responseObj
     * without copying the map.
     */
    public void sendResponseToCaller(final ResponseStatusCode responseCode) {
        if (ResponseStatusCode.SUCCESS == responseCode) {
            for (Map.Entry<String, String> entry : myObj.entrySet()) {
                String key = entry.getKey();
                String val = entry.getValue();
                try {
                    responseObj.put(key, val);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            WebConstants.scanSafetyResult = 0;
            WebConstants.fourFingerScanningCompleted = true;
            AppItService.FingerPrintData = responseObj.toString();
        } else {
            WebConstants.scanSafetyResult = 12;
            WebConstants.fourFingerScanningCompleted = true;
            AppItService.FingerPrintData = responseObj.toString();
        }
    }

    private int hand_detected_counter = 0;
    /**
     * Holds one slot per checkFingers entry and is refilled by initResultFinger.
     */
    private ArrayList<FingerOld> resultFingers = new ArrayList<FingerOld>();
    /**
     * Kept for the life of the activity, so entries from earlier successful calls stay in it.
     */
    private JSONObject responseObj = new JSONObject();

    /**
     * The boolean picks the R or L prefix. Any "_fr" is stripped first, so ("index_fr", true)
     * gives RIFINGER. The little finger must be named "pinky", and any unmatched name returns an
     * empty string.
     */
    private String getFingerName(boolean isRightHand, String key) {
        String finger = "";
        key = key.replace("_fr", "");
        if (isRightHand) {
            if (key.equals("index")) {
                finger = "RIFINGER";
            } else if (key.equals("middle")) {
                finger = "RMFINGER";
            } else if (key.equals("ring")) {
                finger = "RRFINGER";
            } else if (key.equals("pinky")) {
                finger = "RLFINGER";
            }
        } else {
            if (key.equals("index")) {
                finger = "LIFINGER";
            } else if (key.equals("middle")) {
                finger = "LMFINGER";
            } else if (key.equals("ring")) {
                finger = "LRFINGER";
            } else if (key.equals("pinky")) {
                finger = "LLFINGER";
            }
        }
        return finger;
    }

    /**
     * Maps finger codes to base64 PNG text. A repeated code overwrites the earlier image.
     */
    private HashMap<String, String> myObj = new HashMap<String, String>();

    /**
     * Disabled fingers get null instead of being skipped, so each slot keeps the same index as its
     * checkFingers entry.
     */
    private void initResultFinger() {
        resultFingers.clear();
        for (Boolean isFinger : handOld.checkFingers) {
            if (isFinger) {
                resultFingers.add(new FingerOld());
            } else {
                resultFingers.add(null);
            }
        }
    }

    private void startProgressDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The custom layout is applied after show, and any exception from either call is
                // swallowed.
                try {
                    progressDialog.show();
                    progressDialog.setContentView(R.layout.custom_progress_dialog);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Posted to the UI thread like startProgressDialog. Exceptions are swallowed.
     */
    private void closeProgressDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (progressDialog != null || progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private void setupFotoapparat() {
    }

    /**
     * An empty body means the system back key does nothing. The on-screen back button, through
     * exitWithFailure, is the exit that records a failure result.
     */
    @Override
    public void onBackPressed() {

    }
}

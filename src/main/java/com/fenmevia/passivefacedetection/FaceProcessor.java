/*
 * Runs a face-capture session. For each camera frame and its ML Kit face results, it advances a
 * small state machine that picks an oval target, checks whether the face contour lies inside that
 * oval and fills enough of it, and saves frames that qualify as JPEGs. Saved frame paths go to two
 * FrameProcessorThread workers that run TfLiteFaceMaskDetector inference. Their scores come back
 * through onScore and onScoreAlt, keyed by the frame's position in faceHistory or cropHistory.
 * onScore averages recent scores, picks a capture image and reports to ResultListener. Once the
 * state reaches Finished, onIdle stops the workers, writes history.json and calls onFinished.
 */
package com.fenmevia.passivefacedetection;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceContour;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.FileUtils2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.imageprocessing.SessionData;
import com.fenmevia.launch.GeoLocation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the worker callback interface, so the two FrameProcessorThread instances it starts
 * call back into onScore, onScoreAlt and onIdle. processFrame, the state objects and these
 * callbacks share the geometry flags, the margins and both history vectors. Many accesses lock the
 * vector itself.
 */
public class FaceProcessor implements  FrameProcessorThread.ProcessListener {
    public static int instanceCount;

    private Activity context;
    public FileManager storage;

    /**
     * Static switches shared by every instance. cropEnabled lets processFrame cut the saved full
     * frame to the current margins.
     */
    public static boolean cropEnabled;
    /**
     * Together with PassiveFaceDetectionActivity.faceDataSaved, this turns on the recording path
     * that fills cropHistory and writes into faceDataDir.
     */
    public static boolean saveEnabled;

    /**
     * Runs inference on frames recorded in faceHistory. The indexes it receives are faceHistory
     * positions, which is what onScore looks up.
     */
    FrameProcessorThread historyWorker;
    public TfLiteFaceMaskDetector livenessRunner;
    EncryptedModel livenessModel;

    /**
     * Runs inference on frames recorded in cropHistory. The indexes it receives are cropHistory
     * positions, which is what onScoreAlt writes to.
     */
    FrameProcessorThread dataWorker;
    public TfLiteFaceMaskDetector dataRunner;
    SecureDataCache maskModel;

    /**
     * True when the model came from the downloaded training-model path, false when the bundled
     * default was used.
     */
    public boolean livenessModelFromDisk;
    public boolean maskModelFromDisk;

    /**
     * Set from outside through setLivenessAverage. It is only written into history.json, and is
     * left out when the label is Timeout.
     */
    public float livenessAverage;

    /**
     * Size of the last bitmap passed to processFrame. Starting at 1 rather than 0 keeps the
     * divisions in boundingRect finite before the first frame arrives.
     */
    public float imageWidth = 1;
    public float imageHeight = 1;
    /**
     * Results of the latest oval test. RunningState.checkOval writes allLandmarksInside and
     * ovalAreaOk during state.advance, and processFrame reads them later in the same call.
     */
    public boolean insideOval = false;
    public boolean faceTooLarge = false;
    public boolean frameQualityOk = false;
    public boolean frameAcceptable = false;
    public boolean allLandmarksInside = false;
    public boolean ovalAreaOk = false;
    public boolean faceFillsOval = false;
    public double ovalArea = 0;
    public double faceArea = 0;
    public double fillRatio = 0;
    /**
     * Fraction of the image width removed from each side to form the oval. It keeps 0.95 until the
     * end of processFrame copies in a running state's ellipseGoal, and 0.95 keeps the crop branch
     * off, since that branch needs a value below 0.15.
     */
    public float horizontalMargin = 0.95f;
    /**
     * Fraction of the image height removed from top and bottom. It is never reassigned in this
     * class.
     */
    public float verticalMargin = PassiveFaceDetectionActivity.minFaceRatio;
    /**
     * Chooses the first state: DataCollection starts with WarmupState, and any other mode starts
     * with ContinuousState.
     */
    public enum Mode {
        DataCollection,
        LivenessPrediction,
    }
    /**
     * Phase of the current FaceState. processFrame ignores frames once it is Finished, and onIdle
     * then ends the session.
     */
    enum Phase {
        Init,
        Running,
        Finished,
    }
    /**
     * Outcome written to history.json as realOrSpoofLabel. Default is written as an empty string.
     */
    enum Label {
        Real,
        Spoof,
        Timeout,
        Default
    }
    public Label label = Label.Default;

    private ResultListener listener;

    /**
     * onResult receives the latest raw score, the windowed average, the chosen capture path (empty
     * if none), its face box (null if none), whether the selection step ran, and that frame's
     * smoothed score.
     */
    interface ResultListener {
        void onResult(float score, float livenessAverage, String imagePath, Rect faceRect, boolean isProcess, float mLiveliness);
        void onFinished();
    }

    /**
     * Frames where the face was inside the oval with eyes open and good quality. Their images are
     * stored in imageDir, and a frame's index in this vector identifies it to historyWorker.
     */
    public Vector<FaceFrame> faceHistory = new Vector<>();
    /**
     * Frames recorded on the save path. Their images go to faceDataDir and their indexes go to
     * dataWorker.
     */
    public Vector<FaceFrame> cropHistory = new Vector<>();
    public FaceState state;
    /**
     * Both eye-open probabilities must be above this value for a frame to be saved or chosen as
     * the capture image.
     */
    public double eyeOpenThreshold = 0.4f;

    /**
     * Loads both models, picks the starting state and starts both workers. Storage goes in a new
     * folder under the SD card path, named by the current time in milliseconds.
     */
    public FaceProcessor(
            Activity activity,
            Mode mode,
            String liveModelPath, String liveModelKey,
            ResultListener listener
    ) throws IOException {
        context = activity;

        this.storage = new FileManager(new File(
            AppConstants2.sdCardPath + "/faceid/" + System.currentTimeMillis()
        ));

        // The downloaded liveness model is used only when its version and key are both non-empty
        // and the file exists. Otherwise the bundled model is opened with the default key.
        String trainingModelPath = AppConstants2.installDir + "PassiveFaceTrainingModel_" + SessionData.getFaceModelVersion()
                + File.separator + AppConstants2.livenessModelFile;

        if(!StringUtils2.isEmpty(SessionData.getFaceModelVersion())
                && !StringUtils2.isEmpty(SessionData.getFaceModelKey())
                && FileUtils2.fileExists(trainingModelPath)) {
            livenessModel = EncryptedModel.getInstance(
                    trainingModelPath,
                    SessionData.getFaceModelKey());
            ImageProcessingSDK.setIsModelDownloaded(true);
            livenessModelFromDisk = true;
        } else {
            livenessModel = EncryptedModel.getInstance(
                    AppConstants2.installDir + AppConstants2.livenessModelDir + File.separator
                            + AppConstants2.livenessModelFile,
                    SessionData.getDefaultModelKey());
            livenessModelFromDisk = false;
        }

        // The mask model follows the same rule. TfLiteFaceMaskDetector.lastImagePath gets the same
        // file name in both branches.
        String trainingFaceMaskModelPath = AppConstants2.maskInstallDir + "PassiveFaceMaskTrainingModel_" + SessionData.getFaceMaskModelVersion()
                + File.separator + AppConstants2.maskModelFile;

        if(!StringUtils2.isEmpty(SessionData.getFaceMaskModelVersion())
                && !StringUtils2.isEmpty(SessionData.getFaceMaskModelKey())
                && FileUtils2.fileExists(trainingFaceMaskModelPath)){

            maskModel = SecureDataCache.getInstance(
                trainingFaceMaskModelPath,
                SessionData.getFaceMaskModelKey());
            ImageProcessingSDK.setIsFaceMaskModelDownloaded(true);
            maskModelFromDisk = true;
            TfLiteFaceMaskDetector.lastImagePath = AppConstants2.maskModelFile;
        } else {
            maskModel = SecureDataCache.getInstance(
                AppConstants2.maskInstallDir + AppConstants2.maskModelDir + File.separator
                        + AppConstants2.maskModelFile,
                SessionData.getDefaultModelKey());
            maskModelFromDisk = false;
            TfLiteFaceMaskDetector.lastImagePath = AppConstants2.maskModelFile;
        }

        this.listener = listener;
        // The mode fixes the state machine: DataCollection can reach Finished through warmup and
        // two oval stages, while ContinuousState keeps itself forever.
        if(mode == Mode.DataCollection) {
            state = new WarmupState();
        } else {
            state = new ContinuousState();
        }


        // Each runner is built from the bytes returned by livenessModel.getModelBytes(). Each
        // worker starts at once, so callbacks can arrive as soon as frames are queued.
        livenessRunner = new TfLiteFaceMaskDetector(activity, livenessModel.getModelBytes());
        historyWorker = new FrameProcessorThread(livenessRunner, this,false);
        historyWorker.start();

        dataRunner = new TfLiteFaceMaskDetector(activity, livenessModel.getModelBytes());
        dataWorker = new FrameProcessorThread(dataRunner, this,true);
        dataWorker.start();
    }

    /**
     * Each worker is told to stop and then joined before the runners are closed, so no worker
     * thread is still alive when close runs. A worker that never ends blocks join, and
     * InterruptedException reaches the caller.
     */
    public void stop() throws InterruptedException {
        historyWorker.setRunning(false);
        historyWorker.join();
        dataWorker.setRunning(false);
        dataWorker.join();
        livenessRunner.close();
        dataRunner.close();
        storage.clearAll();
    }

    /**
     * Averages the normalised, horizontally mirrored boxes of the last five faceHistory frames, or
     * fewer if the history is shorter. boundingRect mirrors x, so its left holds the larger value.
     * Passing xmax as left and xmin as right puts the edges back in order. Example: image width
     * 100 with face left 20 and right 70 gives mirrored left 0.8 and right 0.3, so the result
     * spans 0.3 to 0.8 with width 0.5. With an empty history len is 0, the float divisions give
     * NaN, and every width comparison on the result is false.
     */
    public RectF averageRect() {
        synchronized (faceHistory)
        {
            // Starts five from the end so only the most recent frames count. With five or fewer
            // frames, all of them are used.
            int leftIndex = faceHistory.size() - 5;
            if(leftIndex <= 0) {
                leftIndex = 0;
            }

            float xmin = 0;
            float xmax = 0;
            float ymin = 0;
            float ymax = 0;
            int len = 0;
            for (int i = leftIndex; i < faceHistory.size(); i++) {
                RectF mfr = this.faceHistory.get(i).boundingRect();
                xmin += mfr.left;
                xmax += mfr.right;
                ymin += mfr.top;
                ymax += mfr.bottom;
                len += 1;
            }

            xmin /= len;
            xmax /= len;
            ymin /= len;
            ymax /= len;

            return new RectF(xmax, ymin, xmin, ymax);
        }
    }

    public int historySize() {
        synchronized (faceHistory) {
            return faceHistory.size();
        }
    }

    /**
     * Runs once per analysed frame. It advances the state, reads the angle, brightness and pass
     * results from mfd, and may save the frame on two separate paths. Each path writes a face crop
     * and a full-frame JPEG, both named by the new FaceFrame's timestamp, and queues the full
     * frame for inference. It returns early, with no state change or saving, when faces or state
     * is null or the phase is Finished.
     */
    public void processFrame(InputImage input, List<Face> faces, FaceImageAnalyzer mfd, Bitmap bmp) {
        // Full frame that is saved; may be cropped to the ellipse area below.
        Bitmap frameBitmap = bmp;

        if (faces == null) {
            return;
        }

        if( state == null) {
            return;
        }

        if (state.phase == Phase.Finished) {
            return;
        }

        // The size must be set before state.advance, because checkOval and boundingRect both
        // divide or scale by it.
        imageWidth = bmp.getWidth();
        imageHeight = bmp.getHeight();

        // The full frame is cropped only when margins are small. Example: a 480x640 frame with
        // horizontalMargin 0.05 and verticalMargin 0.1 gives offsets 24 and 64 and a 432x512 crop.
        // With a 0.25 goal the test fails and the whole frame is kept.
        if (FaceProcessor.cropEnabled) {
            if(this.horizontalMargin < 0.15) {
                float xoffset;
                float yoffset;

                xoffset = this.imageWidth * this.horizontalMargin;
                yoffset = this.imageHeight * this.verticalMargin;

                frameBitmap = Bitmap.createBitmap(
                        bmp,
                        (int) xoffset,
                        (int) yoffset,
                        (int) (this.imageWidth - (xoffset * 2.0)),
                        (int) (this.imageHeight - (yoffset * 2.0))
                );
            }
        }

        // An empty face list gives null here. Faces of equal area keep the earlier one.
        Face face = largestFace(faces);

        // The state advances first, because its oval check updates allLandmarksInside and
        // ovalAreaOk, and both saving paths below read them.
        state = state.advance(face);

        // A frame can be recorded only when the angles pass, mfd reports it as bright, and
        // mfd.isPassed is false.
        frameAcceptable = mfd.checkFaceAngles(faces);

        if(!mfd.isBright){
            this.frameQualityOk = false;
        } else {
            this.frameQualityOk = true;
        }

        boolean facePassed = mfd.isPassed;

        // Recording path for data collection. Unlike the faceHistory path below, it does not
        // require the face to be inside the oval; it stores that result in isUsed instead.
        if(FaceProcessor.saveEnabled
                && PassiveFaceDetectionActivity.faceDataSaved
                && (face != null)
                && face.getLeftEyeOpenProbability() != null
                && face.getRightEyeOpenProbability() != null

                && (face.getLeftEyeOpenProbability() > this.eyeOpenThreshold
                && face.getRightEyeOpenProbability() > this.eyeOpenThreshold)
                && this.frameQualityOk
                && this.frameAcceptable
                && !facePassed
                ){

            boolean inside = this.allLandmarksInside && this.ovalAreaOk;

            int historyIndex;
            long timeSinceStart;

            // The add and the index and timestamp reads happen under one lock, so the index
            // matches the frame just added even if another thread adds at the same time.
            synchronized (cropHistory) {
                cropHistory.add(new FaceFrame(faces, state));
                historyIndex = cropHistory.size() - 1;
                timeSinceStart = cropHistory.lastElement().timestamp;
            }

            // The face crop is cut from the uncropped bmp, because the bounding box is in its
            // coordinates.
            File croppedFrame = new File(storage.faceDataDir + "/" + timeSinceStart + "-facecrop.jpg");
            try (FileOutputStream out = new FileOutputStream(croppedFrame)) {
                Rect frame = face.getBoundingBox();
                android.util.Log.d("FaceProcessor", frame.left + ", " + frame.top + " : " + frame.width() + "x" + frame.height() + " | " + bmp.getWidth() + "x" + bmp.getHeight());
                // Negative edges are clamped to zero while right and bottom stay where they were.
                // Example: a box from -10 to 110 becomes 0 to 110, and width() drops to 110.
                frame.left = Math.max(frame.left, 0);
                frame.top = Math.max(frame.top, 0);

                // Width and height are cut to fit the bitmap. Example: bmp width 480, left 400 and
                // width 120 overflow, since 400 + 120 > 480, so the width becomes 80.
                Bitmap bmp2 = Bitmap.createBitmap(
                        bmp,
                        frame.left,
                        frame.top,
                        frame.left + frame.width() > bmp.getWidth() ? bmp.getWidth() - Math.max(frame.left, 0) : frame.width(),
                        frame.top + frame.height() > bmp.getHeight() ? bmp.getHeight() - Math.max(frame.top, 0) : frame.height()
                );

                // Quality 100 is the highest JPEG setting. An IOException skips this file without
                // any log.
                bmp2.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                // do nothing
            }

            // The worker scores the full frame, which may be cropped. It is queued only after
            // compress returns without throwing.
            File croppedFile = new File(storage.faceDataDir + "/" + timeSinceStart + ".jpg");
            try (FileOutputStream out = new FileOutputStream(croppedFile)) {
                frameBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                dataWorker.enqueue(croppedFile.getPath(), historyIndex);
                // isUsed records whether the face passed both oval tests on this frame.
                cropHistory.elementAt(historyIndex).isUsed = inside;
            } catch (IOException e) {
                // do nothing   
            }
        }

        // Second path: only faces inside the oval that fill enough of it can enter faceHistory and
        // be scored for liveness.
        if(allLandmarksInside && ovalAreaOk) {
            android.util.Log.d("FaceProcessor", "FaceProcessor.processFaceFrame face INSIDE oval");
            if(face != null) {
                if((livenessRunner.lastScore > 0.79f) || (livenessRunner.lastScore == 0f)) {
                    faceTooLarge = false;
                } else {
                    faceTooLarge = true;
                }

                // If either eye probability is missing, insideOval keeps its previous value and
                // nothing is saved.
                if((face.getLeftEyeOpenProbability() == null)
                        || (face.getRightEyeOpenProbability() == null)) {
                    // do nothing
                } else {
                    if (
                            face.getLeftEyeOpenProbability() > this.eyeOpenThreshold
                                    && face.getRightEyeOpenProbability() > this.eyeOpenThreshold
                            ) {
                        // insideOval only needs open eyes inside the oval. Quality and angle
                        // checks apply only to saving.
                        insideOval = true;

                        // Only these frames enter faceHistory. Its size and indexes drive the
                        // averaging and capture choice in onScore.
                        if (frameQualityOk && frameAcceptable && !facePassed) {
                            android.util.Log.d("FaceProcessor", "FaceProcessor.processFaceFrame face ADDED in history");
                            int historyIndex;
                            long timeSinceStart;
                            synchronized (faceHistory) {
                                faceHistory.add(new FaceFrame(faces, state));
                                historyIndex = faceHistory.size() - 1;
                                timeSinceStart = faceHistory.lastElement().timestamp;
                            }

                            File croppedFrame = new File(storage.imageDir + "/" + timeSinceStart + "-facecrop.jpg");
                            try (FileOutputStream out = new FileOutputStream(croppedFrame)) {
                                Rect frame = face.getBoundingBox();
                                android.util.Log.d("FaceProcessor", frame.left + ", " + frame.top + " : " + frame.width() + "x" + frame.height() + " | " + bmp.getWidth() + "x" + bmp.getHeight());
                                frame.left = Math.max(frame.left, 0);
                                frame.top = Math.max(frame.top, 0);

                                Bitmap bmp2 = Bitmap.createBitmap(
                                        bmp,
                                        frame.left,
                                        frame.top,
                                        frame.left + frame.width() > bmp.getWidth() ? bmp.getWidth() - Math.max(frame.left, 0) : frame.width(),
                                        frame.top + frame.height() > bmp.getHeight() ? bmp.getHeight() - Math.max(frame.top, 0) : frame.height()
                                );

                                bmp2.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            } catch (IOException e) {
                                // do nothing
                            }

                            // onScore rebuilds the path imageDir/<timestamp>.jpg to name the
                            // capture image, so this file name pattern must stay in step with it.
                            File croppedFile = new File(storage.imageDir + "/" + timeSinceStart + ".jpg");
                            try (FileOutputStream out = new FileOutputStream(croppedFile)) {
                                frameBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                // The index travels with the path, so onScore can find the
                                // FaceFrame to update.
                                historyWorker.enqueue(croppedFile.getPath(), historyIndex);
                            } catch (IOException e) {
                                // do nothing
                            }
                        }
                    }else {
                        insideOval = false;
                    }
                }
            }
        } else {
            android.util.Log.d("FaceProcessor", "FaceProcessor.processFaceFrame face NOT-INSIDE oval");
        }

        // Init and Finished states have no ellipseGoal. Every other state defined here extends
        // RunningState, so the cast below holds.
        if (state.phase == Phase.Init) {
            return;
        }
        if( state.phase == Phase.Finished) {
            return;
        }

        // The new margin applies from the next frame, both to the crop and to the oval test.
        // Example: a goal of 0.25 leaves the middle half of the width as the oval's horizontal
        // span.
        this.horizontalMargin = ((RunningState)state).ellipseGoal;
    }

    /**
     * Writes one history.json for the session. When faceDataSaved is set it uses cropHistory
     * events and writes into faceDataDir; otherwise it uses faceHistory and writes into imageDir.
     * Both branches add the label, model name, thresholds, SDK identity fields, capture
     * configuration and location, mostly as strings. Errors are printed and swallowed, so the
     * caller never learns that a write failed.
     */
    public void dumpHistory() {

        if(PassiveFaceDetectionActivity.faceDataSaved){
            synchronized (cropHistory) {
                android.util.Log.d(
                        "FaceProcessor", "Dumping History of len=" + cropHistory.size()
                );

                try {
                    JSONArray faceData = new JSONArray();

                    for (int i = 0; i < cropHistory.size(); i++) {
                        JSONObject event = cropHistory.get(i).toJson();
                        faceData.put(event);
                    }

                    String lab = "";
                    if(this.label == Label.Real) {
                        lab = "real";
                    } else if(this.label == Label.Spoof) {
                        lab = "spoof";
                    } else if(this.label == Label.Timeout) {
                        lab = "timeout";
                    }
                    JSONObject history = new JSONObject();
                    history.put("events", faceData);
                    history.put("realOrSpoofLabel", lab);
                    history.put("livenessModel", TfLiteFaceMaskDetector.getLastImageName());
                    history.put("sdkVersion", DeviceUtils.getSdkVersion(context));
                    history.put("liveThreshold",""+PassiveFaceDetectionActivity.passiveThreshold);
                    history.put("spoofThreshold",""+PassiveFaceDetectionActivity.spoofThreshold);
                    history.put("Login_ID", ImageProcessingSDK.getInstance().getLoginID()+"");
                    history.put("Company_ID", ImageProcessingSDK.getCompanyId()+"");
                    history.put("Company_Name", ImageProcessingSDK.getCompanyName()+"");
                    history.put("fd_showcase_user_email_id", ImageProcessingSDK.getFDShowCaseUserEmailId()+"");

                    // Configuration keys are copied as strings after the fixed keys, so a key with
                    // the same name replaces the earlier value.
                    Map<String, String> config = ImageProcessingSDK.getInstance().getFaceCaptureConfiguration();
                    if(config != null) {
                        Set<String> keys = config.keySet();
                        for(String key : keys) {
                            history.put(key, config.get(key)+"");
                        }
                    }
                    // livelinessAverage is left out for timeouts and written for every other
                    // label, including an empty one.
                    if(!lab.equalsIgnoreCase("timeout")){
                        history.put("livelinessAverage", ""+livenessAverage);
                    }
                    // Location is added only when both coordinates are non-empty.
                    if(!StringUtils2.isEmpty(GeoLocation.getLatitude())&&!StringUtils2.isEmpty(GeoLocation.getLongitude())) {
                        history.put("latitude", ""+GeoLocation.getLatitude());
                        history.put("longitude", ""+GeoLocation.getLongitude());
                    }

                    // try-with-resources closes the writer even if write throws.
                    try (FileWriter f = new FileWriter(storage.faceDataDir + "/history.json")) {
                        f.write(history.toString());
                        f.flush();
                    }

                } catch (FileNotFoundException ex) {
                    ex.printStackTrace();
                } catch (IOException ex) {
                    ex.printStackTrace();
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            // Same document, built from faceHistory and written to imageDir.
            synchronized (faceHistory) {
                android.util.Log.d(
                        "FaceProcessor", "Dumping History of len=" + faceHistory.size()
                );

                try {
                    JSONArray faceData = new JSONArray();

                    for (int i = 0; i < faceHistory.size(); i++) {
                        JSONObject event = faceHistory.get(i).toJson();
                        faceData.put(event);
                    }

                    String lab = "";
                    if(this.label == Label.Real) {
                        lab = "real";
                    } else if(this.label == Label.Spoof) {
                        lab = "spoof";
                    } else if(this.label == Label.Timeout) {
                        lab = "timeout";
                    }
                    JSONObject history = new JSONObject();
                    history.put("events", faceData);
                    history.put("realOrSpoofLabel", lab);
                    history.put("livenessModel", TfLiteFaceMaskDetector.getLastImageName());
                    history.put("sdkVersion", DeviceUtils.getSdkVersion(context));
                    history.put("liveThreshold",""+PassiveFaceDetectionActivity.passiveThreshold);
                    history.put("spoofThreshold",""+PassiveFaceDetectionActivity.spoofThreshold);
                    history.put("Login_ID", ImageProcessingSDK.getInstance().getLoginID()+"");
                    history.put("Company_ID", ImageProcessingSDK.getCompanyId()+"");
                    history.put("Company_Name", ImageProcessingSDK.getCompanyName()+"");
                    history.put("fd_showcase_user_email_id", ImageProcessingSDK.getFDShowCaseUserEmailId()+"");

                    Map<String, String> config = ImageProcessingSDK.getInstance().getFaceCaptureConfiguration();
                    if(config != null) {
                        Set<String> keys = config.keySet();
                        for(String key : keys) {
                            history.put(key, config.get(key)+"");
                        }
                    }
                    if(!lab.equalsIgnoreCase("timeout")){
                        history.put("livelinessAverage", ""+livenessAverage);
                    }
                    if(!StringUtils2.isEmpty(GeoLocation.getLatitude())&&!StringUtils2.isEmpty(GeoLocation.getLongitude())) {
                        history.put("latitude", ""+GeoLocation.getLatitude());
                        history.put("longitude", ""+GeoLocation.getLongitude());
                    }

                    try (FileWriter f = new FileWriter(storage.imageDir + "/history.json")) {
                        f.write(history.toString());
                        f.flush();
                    }

                } catch (FileNotFoundException ex) {
                    ex.printStackTrace();
                } catch (IOException ex) {
                    ex.printStackTrace();
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * The label only matters to the next dumpHistory call.
     */
    public void setLabel(Label label) {
        this.label = label;
    }
    public void setLivenessAverage(float lmean) {
        this.livenessAverage = lmean;
     }
    /**
     * Handles a score for faceHistory[index]. It stores the raw score, and the runner's lastScore
     * as the smoothed score. It then averages the positive scores of up to maxFaceFrames frames
     * ending at index. When enough frames exist, it picks the best capture image from that window
     * before calling listener.onResult. Any exception, including an index outside the vector, is
     * logged, and the listener is not called for that score.
     */
    @Override
    public void onScore(final int index, final float score) {
        Log.d("FACE_TIMING", "FACE_TIMING ::: onResultReady score: " + score);
        try
        {
            synchronized (faceHistory) {
                float avgLiveliness = 0f;
                Vector<FaceFrame> mHistory = new Vector<>();
                faceHistory.elementAt(index).setLivenessScore(score);
                faceHistory.elementAt(index).setSmoothedScore(livenessRunner.lastScore);
                // Example: maxFaceFrames 5, index 7 and size 9 give range 5, and the loop visits
                // frames 7 down to 3. At index 2, range is 3 and the loop visits 2, 1 and 0.
                int range = Math.min(PassiveFaceDetectionActivity.maxFaceFrames, Math.min(faceHistory.size(), index + 1));
                int len = 0;
                android.util.Log.d("FaceProcessor", "index: " + index + " liveness:" + score + " range: " + range+" history size: "+faceHistory.size());
                for (int i = index; i > (index - range); i--) {
                    mHistory.add(faceHistory.elementAt(i));
                    float individualLiveliness = faceHistory.elementAt(i).getLivenessScore();
                    // Frames still at their initial -1, that is not yet scored, and zero scores
                    // are left out of the average.
                    if (individualLiveliness > 0f) {
                        avgLiveliness += individualLiveliness;
                        len += 1;
                        // This marks the frame at index, not frame i, whenever any frame in the
                        // window has a positive score.
                        faceHistory.elementAt(index).isUsed = true;
                    }
                    android.util.Log.d("FaceProcessor", "Loop Data index: " + i + " liveness:" + individualLiveliness + " history size: " + faceHistory.size()+" Current index :"+index + " avgLiveness:"+avgLiveliness);
                }
                // With no positive score, len stays 0 and the average is reported as 0.
                if (len > 0)
                    avgLiveliness /= len;

                if (range == PassiveFaceDetectionActivity.maxFaceFrames) {
                    android.util.Log.d("FaceProcessor", "onResultReady #### avg count: " + len + " range: " + range);
                }
                android.util.Log.d("FaceProcessor", "onResultReady liveliness: " + score + " avg liveliness: " + avgLiveliness + " count: " + len+" hist size: "+faceHistory.size()+" range: "+range+" index: "+index);
                String mCapturePath = "";
                Rect rect = null;
                float smoothedScore = 0f;
                boolean isProcess = false;
                // Selection needs at least maxFaceFrames + frameThreshold frames in history, and
                // at least maxFaceFrames scored frames in the window. Since len can't exceed range
                // and range can't exceed maxFaceFrames, this means a fully scored window.
                if ((faceHistory.size() >= PassiveFaceDetectionActivity.maxFaceFrames+PassiveFaceDetectionActivity.frameThreshold) &&(len >= PassiveFaceDetectionActivity.maxFaceFrames)) {
                    android.util.Log.d("FaceProcessor", "onResultReady image: count: " + len+" avg: "+avgLiveliness+" hist size: "+faceHistory.size());

                    double eyeOpenSum = 0.0f;
                        for (int i = 0; i < mHistory.size(); i++) {
                            // mHistory runs from newest to oldest, so this skips the frame that
                            // triggered the call and the oldest frame in the window.
                            if(i==0 || i == mHistory.size()-1) {
                                continue; // skip first and last.
                            }
                        FaceFrame mFaceFrame = mHistory.elementAt(i);
                        if (mFaceFrame == null || mFaceFrame.faces == null || mFaceFrame.faces.size() <= 0) {
                            continue;
                        }

                        Face mFace = largestFace(mFaceFrame.faces);
                        if (mFace == null) {
                            continue;
                        }
                        // Among the remaining frames, the winner has both eyes above threshold,
                        // the highest eye-open sum, and a score of at least passiveThreshold. The
                        // test is strictly greater, so the newer frame wins a tie. The path is
                        // rebuilt from the timestamp, matching the name processFrame used.
                        if ((mFace.getLeftEyeOpenProbability() > FaceProcessor.this.eyeOpenThreshold
                                && mFace.getRightEyeOpenProbability() > FaceProcessor.this.eyeOpenThreshold)) {
                                double sum = mFace.getLeftEyeOpenProbability() + mFace.getRightEyeOpenProbability();
                                if (sum > eyeOpenSum && mFaceFrame.livenessScore >= PassiveFaceDetectionActivity.passiveThreshold) {
                                    File croppedFile = new File(storage.imageDir + "/" + mFaceFrame.timestamp + ".jpg");
                                    mCapturePath = croppedFile.getPath();
                                    rect = mFace.getBoundingBox();
                                    eyeOpenSum = sum;
                                    smoothedScore = mFaceFrame.getSmoothedScore();
                                }
                        }
                    }
                    // isProcess is true whenever selection ran, even if no frame qualified and the
                    // path is empty.
                    isProcess = true;
                }
                android.util.Log.d("FaceProcessor", "onResultReady ### history count: " + faceHistory.size());
                listener.onResult(score, avgLiveliness, mCapturePath, rect, isProcess, smoothedScore);
            }
        }catch (Exception e) {
            android.util.Log.d("FaceProcessor", "onResultReady ### exception: "+e);
        }
    }

    /**
     * Ends the session once the state is Finished. Workers are only told to stop, not joined; then
     * history is written and the listener is told. Every call made while Finished repeats all
     * three steps.
     */
    @Override
    public void onIdle() {
        if (state.phase == Phase.Finished) {
            historyWorker.setRunning(false);
            dataWorker.setRunning(false);
            dumpHistory();
            listener.onFinished();
        }
    }

    /**
     * Stores a dataWorker score on cropHistory[index]. Only dumpHistory reads it, as
     * livenessPrediction.
     */
    @Override
    public void onScoreAlt(final int index, final float score) {
        Log.d("FACE_TIMING", "FACE_TIMING ::: onResultReadyForFaceData score: " + score);
        cropHistory.elementAt(index).livenessScore = score;
    }

    /**
     * Base of the per-frame state machine. advance receives the largest face of each frame and
     * returns either itself or the next state, which processFrame stores.
     */
    public abstract class FaceState {
        Phase phase;
        public FaceState() {
            phase = Phase.Init;
        }

        public abstract FaceState advance(Face face);
    }

    /**
     * Waits out the first frames, then picks an oval margin from the average face width.
     * frameCount++ compares the old value, so calls one to five return this and the sixth returns
     * a RunningState.
     */
    public class WarmupState extends FaceState {
        int frameCount;

        public WarmupState() {
            super();
            frameCount = 0;
        }

        @Override
        public FaceState advance(Face face) {
            if(frameCount++ >= 5) {
                float ellipseGoal = 0.25f;
                // The width is a fraction of the image width, averaged by averageRect over
                // faceHistory. Example: an average of 0.7 gives goal 0.25, a tighter oval. An
                // average of 0.4, or a NaN from an empty history, gives 0.05.
                double avgWidth = averageRect().width();

                if(
                        avgWidth > (0.60)
                        ) {
                    ellipseGoal = 0.25f;
                } else {
                    ellipseGoal = 0.05f;
                }

                android.util.Log.d("FaceProcessor", "mfr.width():" + avgWidth);
                return new RunningState(ellipseGoal);
            } else {
                android.util.Log.d("FaceProcessor", "frameCount:" + frameCount);
                return this;
            }
        }
    }

    /**
     * Checks each frame against the oval. After frameLimit frames have passed (not necessarily in
     * a row), it hands over to OvalCheckState, with the margin picked again from the average face
     * width.
     */
    public class RunningState extends FaceState {
        float ellipseGoal;
        int frameCount;
        int frameLimit = 10;

        public RunningState(float egoal) {
            super();
            phase = Phase.Running;
            ellipseGoal = egoal;
            frameCount = 0;
        }

        /**
         * Check if the face contour points are inside the oval and the face fills enough of it.
         *
         * @param face The detected face.
         * @return true if all contour points are inside the ellipse and the face covers more than 35% of it.
         */
        protected boolean checkOval(Face face) {
            boolean insideEllipse = true;
            // If the face has no FACE contour, every flag keeps its value from an earlier frame
            // and the result is built from those.
            FaceContour contour = face.getContour(FaceContour.FACE);

            if(contour != null) {
                List<PointF> pts = contour.getPoints();
                allLandmarksInside = true;
                for (int i = 0; i < pts.size(); i++) {
                    PointF pt = pts.get(i);
                    // Each contour point is compared with an ellipse centred on the image, whose
                    // semi-axes are half the width and height left after the margins. The x term
                    // is mirrored, which does not change its square. Example: width 480 and
                    // horizontalMargin 0.05 give a semi-axis of 216, so a point on the centre row
                    // at x 456 scores 1.0 and counts as outside.
                    float ret = ellipseDistance(
                            (float) 0,
                            (float) 0,
                            (float) imageWidth - pt.x - imageWidth / 2,
                            (float) imageHeight / 2 - pt.y,
                            (float) (imageWidth * (1 - (horizontalMargin * 2)) / 2),
                            (float) (imageHeight * (1 - (verticalMargin * 2)) / 2)
                    );
                    // A single point on or beyond the boundary fails the whole contour.
                    allLandmarksInside &= (ret < 1.0f);
                }
                // fillRatio compares the box area with ovalArea. It is only stored and logged.
                faceArea = face.getBoundingBox().width() * face.getBoundingBox().height();
                ovalArea = Math.PI / 2 * imageWidth * (1 - (horizontalMargin * 2)) / 2 * imageHeight * (1 - (verticalMargin * 2)) / 2;
                fillRatio = faceArea / ovalArea;
                // The pass test divides the face box area by the rectangle inside the margins.
                // Example: 480x640 with margins 0.05 and 0.1 gives a 432x512 = 221184 rectangle. A
                // 280x280 box is 78400, about 35.4 percent, so ovalAreaOk is true. faceFillsOval
                // needs the box to be larger than the whole rectangle.
                double frameSize = (imageWidth - (imageWidth * horizontalMargin * 2)) * (imageHeight - (imageHeight * verticalMargin * 2));
                double areapercent = faceArea/frameSize;
                double percentage = areapercent*100;
                android.util.Log.d("FaceProcessor","Face percentage in oval: "+percentage);
                ovalAreaOk = (percentage > 35);
                faceFillsOval = (percentage > 100);
            }
            insideEllipse = ovalAreaOk && allLandmarksInside;

            return insideEllipse;
        }

        @Override
        public FaceState advance(Face face) {
            boolean insideEllipse = checkOval(face);
            // Only frames inside the oval count toward frameLimit.
            frameCount += (insideEllipse ? 1 : 0);
            android.util.Log.d("FaceProcessor", ovalArea+", "+faceArea+", "+fillRatio+", all_in:"+allLandmarksInside);
            if (frameCount < frameLimit) {
                return this;
            }

            // The margin for the next stage is picked again with the same 0.60 width rule as
            // WarmupState.
            float ellipseGoal = 0.25f;
            // Decide how much to crop.
            if(
                    (averageRect().width() > 0.60)
                    ) {
                ellipseGoal = 0.25f;
            } else {
                ellipseGoal = 0.05f;
            }

            return new OvalCheckState(ellipseGoal);
        }
    }

    /**
     * Final state. advance keeps returning it, and its Finished phase stops processFrame and lets
     * onIdle end the session.
     */
    public class FinishedState extends FaceState {
        public FinishedState() {
            super();
            phase = Phase.Finished;
        }

        @Override
        public FaceState advance(Face face) {
            return this;
        }
    }

    /**
     * Like RunningState, but finishes once enough frames had the face inside the ellipse.
     */
    public class OvalCheckState extends RunningState {

        public OvalCheckState(float egoal) {
            super(egoal);
        }

        /**
         * frameCount starts again at 0 in this new object, so ten more inside frames are needed
         * before Finished. The margin stays at egoal the whole time.
         */
        @Override
        public FaceState advance(Face face) {
            boolean insideEllipse = checkOval(face);
            frameCount += (insideEllipse ? 1 : 0);

            if (frameCount < frameLimit) {
                return this;
            }


            return new FinishedState();
        }
    }

    /**
     * Used for every mode but DataCollection. The margin is minFaceRatio, and advance runs
     * RunningState's checks and counting for their side effects but discards the returned state,
     * so the machine never leaves this state.
     */
    public class ContinuousState extends RunningState {
        public ContinuousState() {
            super(PassiveFaceDetectionActivity.minFaceRatio);
        }

        @Override
        public FaceState advance(Face face) {
            super.advance(face);
            return this;
        }
    }

    /**
     * Returns ((x2-x1)/a)^2 + ((y2-y1)/b)^2: below 1 inside, 1 on the edge, and above 1 outside an
     * axis-aligned ellipse centred at (x1, y1). A zero semi-axis makes the division infinite or
     * NaN, and either fails the < 1 test in checkOval.
     */
    static float ellipseDistance(
            float ex1,
            float ey1,
            float ex2,
            float ey2,
            float ea,     // semi-major axis: along x-axis.
            float eb
    ) {
        float normalisedDistance =
                (float) (Math.pow(ex2 - ex1, 2) / Math.pow(ea, 2)
                        + Math.pow(ey2 - ey1, 2) / Math.pow(eb, 2));
        return normalisedDistance;
    }

    /**
     * Returns the face with the largest bounding-box area, or null for a null or empty list. A
     * face only replaces the current one if its area is strictly larger.
     */
    protected Face largestFace(List<Face> faces) {
        if(faces == null || faces.size() <= 0) {
            return null;
        }

        Face largest = faces.get(0);
        for(Face face : faces) {
            if(face.getBoundingBox().width() * face.getBoundingBox().height() > largest.getBoundingBox().width() * largest.getBoundingBox().height()) {
                largest = face;
            }
        }
        return largest;
    }

    /**
     * Empties faceHistory only. cropHistory and any indexes already queued to historyWorker are
     * not touched.
     */
    public void clearHistory() {
        faceHistory.clear();
    }

    /**
     * One recorded frame with its faces, the state at that time and its liveness scores.
     */
    class FaceFrame {
        /**
         * -1 marks a frame that has not been scored yet. onScore only averages values above 0.
         */
        private float livenessScore = -1;
        private float smoothedScore = 0f;
        public float getSmoothedScore() {
            return smoothedScore;
        }

        public void setSmoothedScore(float smoothedScore) {
            this.smoothedScore = smoothedScore;
        }

        public float getLivenessScore() {
            return livenessScore;
        }

        public void setLivenessScore(float livenessScore) {
            this.livenessScore = livenessScore;
        }

        /**
         * Y or N in history.json. processFrame sets it to the oval result on the save path, and
         * onScore sets it when the scoring window had a positive score.
         */
        boolean isUsed;
        long timestamp = 0;
        List<Face> faces;
        FaceState state;

        public FaceFrame(
                List<Face> faces,
                FaceState state
        ) {
            // The timestamp in milliseconds also names the frame's JPEG files, and onScore relies
            // on that to rebuild the capture path.
            this.timestamp = System.currentTimeMillis();
            this.faces = faces;
            this.state = state;
        }

        /**
         * Uses the first face in the list, not the largest. The box is mirrored horizontally and
         * scaled by the current image size into 0-to-1 values, so left holds the larger x value.
         */
        public RectF boundingRect() {
            Rect face = faces.get(0).getBoundingBox();
            RectF fr = new RectF(
                    (imageWidth-face.left) / imageWidth,
                    face.top / imageHeight,
                    (imageWidth-face.right) / imageWidth,
                    face.bottom / imageHeight
            );
            return fr;
        }

        JSONObject rectToJson(Rect rect) throws JSONException {
            JSONObject obj = new JSONObject();
            obj.put("left", rect.left);
            obj.put("right", rect.right);
            obj.put("top", rect.top);
            obj.put("bottom", rect.bottom);
            return obj;
        }

        JSONObject pointToJson(PointF pt) throws JSONException {
            JSONObject ret = new JSONObject();
            ret.put("x", pt.x);
            ret.put("y", pt.y);
            return ret;
        }

        JSONArray pointsToJson(List<PointF> pts) throws JSONException {
            JSONArray ret = new JSONArray();
            for(PointF pt : pts) {
                ret.put(pointToJson(pt));
            }
            return ret;
        }

        JSONObject faceToJson(Face face) throws JSONException {
            JSONObject ret = new JSONObject();
            if(face != null) {
                ret.put("headEulerAngleY", face.getHeadEulerAngleY());
                ret.put("headEulerAngleZ", face.getHeadEulerAngleZ());
                ret.put("leftEyeOpenProbability", face.getLeftEyeOpenProbability());
                ret.put("rightEyeOpenProbability", face.getRightEyeOpenProbability());
                ret.put("trackingId", face.getTrackingId());
                ret.put("smilingProbability", face.getSmilingProbability());
                ret.put("boundingBox", rectToJson(face.getBoundingBox()));
                // The contour is written only when ML Kit supplied face contour points.
                if(face.getContour(FaceContour.FACE) != null && face.getContour(FaceContour.FACE).getPoints() != null) {
                    ret.put("contour", pointsToJson(face.getContour(FaceContour.FACE).getPoints()));
                }
            }
            return ret;
        }

        JSONArray facesToJson(List<Face> faces) throws JSONException {
            JSONArray result = new JSONArray();
            for(Face f : faces) {
                result.put(faceToJson(f));
            }
            return result;
        }

        /**
         * One event in history.json: the timestamp, every face, the state's phase and ellipseGoal,
         * the score (-1 if never scored), and isUsed as Y or N.
         */
        JSONObject toJson() throws JSONException {
            JSONObject ret = new JSONObject();
            ret.put("timestamp", timestamp);
            ret.put("faces", facesToJson(faces));
            ret.put("task", stateToJson(state));
            ret.put("livenessPrediction", livenessScore);
            ret.put("isUsed", (isUsed?"Y":"N"));
            return ret;
        }

        /**
         * WarmupState and FinishedState are not RunningStates, so the cast throws and ellipseGoal
         * is left out for them.
         */
        private JSONObject stateToJson(FaceState state) throws JSONException {
            JSONObject ret = new JSONObject();
            ret.put("state", state.phase);
            try {
                ret.put("ellipseGoal", ((RunningState)state).ellipseGoal);
            } catch (ClassCastException e) {
                // ignore
            }
            return ret;
        }
    }
}

/*
 * Runs a camera screen that reads an identity document through either a barcode scan or MRZ
 * recognition, picks which from the country, state, type and side passed in the intent, and
 * reports the outcome to the SDK's listener. createCaptureConfig fixes the mode once, before any
 * frame arrives. onFrameCaptured then feeds cropped frames either to BarcodeExtractionTask, whose
 * text arrives in onImageText, or to MrzRecognizer, whose maps arrive in onMrzResult. Capture ends
 * through finishWithStatus, whose finished flag lets only the first call report. On success it
 * merges MRZ and barcode fields into an IDData JSON, stores that in SessionData, and starts
 * UploadFastFillTask, which posts the XML built by buildRequestXml.
 */
package com.fenmevia.imageprocessing.fastfillfeature;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.CalveRia.GenerateXsltTask;
import com.CalveRia.GetTemplateInfoTask;
import com.CalveRia.OCRLayoutDefs;
import com.CalveRia.XsltFormat;
import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.client.AutoFillResultListener;
import com.fenmevia.client.IdType;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.KinesisFirehose;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.core.Constants2;
import com.fenmevia.core.HttpRequester;
import com.fenmevia.core.Logger2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.core.XmlResponseParser;
import com.fenmevia.docdetect.BarcodeExtractionTask;
import com.fenmevia.docdetect.CameraFrameListener;
import com.fenmevia.docdetect.DocumentDetectActivity;
import com.fenmevia.docdetect.ImageTextListener;
import com.fenmevia.docdetect.MrzRecognizer;
import com.fenmevia.docdetect.MrzResultListener;
import com.fenmevia.docdetect.ScanOptions;
import com.fenmevia.docdetect.detection.Detector2;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.graphics.FontUtils;
import com.fenmevia.graphics.ImageUtils;
import com.fenmevia.imageprocessing.GenerateTokenTask;
import com.fenmevia.imageprocessing.R;
import com.fenmevia.imageprocessing.SessionData;
import com.fenmevia.passivefacedetection.FaceImageAnalyzer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the detection listener in onCreate, so the base activity delivers frames,
 * frame sizes, barcode text and MRZ results to the overrides below.
 */
public class FastFillModelActivity extends DocumentDetectActivity implements ImageTextListener, CameraFrameListener, MrzResultListener {
    /**
     * Barcode layout for the selected document; a non-null value turns on a barcode mode in
     * createCaptureConfig and is handed to each BarcodeExtractionTask.
     */
    private XsltFormat barcodeXslt;
    /**
     * Only one extraction runs at a time; its running flag is checked on every barcode frame.
     */
    private BarcodeExtractionTask barcodeTask;
    /**
     * Created only in barcode mode; cancelled in onPause and when barcode text arrives.
     */
    private Timer barcodeTimer;
    /**
     * Decoded barcode text; at success it is parsed as JSON holding an IDData object, and each key
     * gains a _BARCODE suffix.
     */
    private String barcodeResult;
    /**
     * Set only when capture ends from onMrzResult; holds an object with an IDData member whose
     * keys end in _MRZ, or an empty object if no map was collected.
     */
    private String mrzResultJson;
    /**
     * Non-null selects an MRZ mode; for passports a new empty OCRLayoutDefs is used when the
     * template lookup returns null, so passport MRZ mode still applies.
     */
    private OCRLayoutDefs mrzTemplate;
    /**
     * Only one recognizer at a time; its isProcessing flag decides whether a matched frame starts
     * a new recognition.
     */
    private MrzRecognizer mrzTask;
    /**
     * Document selectors read from the intent bundle; they drive the template lookups and are
     * written into the upload XML.
     */
    private String idCountry;
    private String idState;
    private String idType;
    /**
     * Hint texts filled by loadLabels, each taken from the SDK label table when non-blank,
     * otherwise from string resources.
     */
    private String glareHint;
    private String moveCloserHint;
    private String moveAwayHint;
    private String documentHint;
    private String barcodeHint;
    private String idSide;
    private String successMessage;
    private String pageTitle;

    private TextView hintMessageView;
    private TextView debugDataView;
    private TextView headerMessageView;
    private LinearLayout hintMessageLayout;
    /**
     * Guarded by synchronized(this) in finishWithStatus; once true, later calls return without
     * reporting again.
     */
    private boolean finished;
    private Bundle extras;
    /**
     * Color fields hold hex digits without the leading '#', which showDebugText adds before
     * parsing.
     */
    private String backButtonColor = "487D95";
    private String defaultHintColor = "FFFFFF";
    private String headerTextColor = "FFFFFF";
    private String idOutlineColor = "FFFFFF";
    private String loginId = "";
    private String password = "";
    private String applicationCode = "";
    private String merchantId = "";
    private String productId = "";
    private String productName = "";
    private String additionalDataJson = "";
    private OCRLayoutDefs extractTemplate;

    private String detectedOutlineColor = "6EB24C";

    private String outsideOutlineColor = "FFFFFF";
    private String backgroundColor = "FFFFFF";
    /**
     * View alpha values; 1.0 leaves the view fully opaque.
     */
    private float backButtonAlpha = 1.0f;
    private float hintAlpha = 1.0f;
    private float idOutlineAlpha = 1.0f;
    private float detectedOutlineAlpha = 1.0f;
    private float outsideOutlineAlpha = 1.0f;
    private float headerAlpha = 1.0f;
    private float backgroundAlpha = 1.0f;
    private String headerFontFamily = "DEFAULT";
    private String hintFontFamily = "DEFAULT";
    private int hintStyle = 0;
    private int headerStyle = 0;
    private String unusedText = "";
    private String headerTextSize = "";
    private boolean shadowEnabled = true;
    private boolean drawOutline = true;
    /**
     * Crop size whose ratio becomes config.threshold: 800/1170 is about 0.684, or 800/1053 about
     * 0.760 once passport modes take 10 percent off the height.
     */
    private int cropHeight = 1170;
    private int cropWidth = 800;
    /**
     * Counts showHint updates on the UI thread and wraps back to 0 at 2.
     */
    int hintToggleCount;
    private String serverUrl = "";
    /**
     * Best MRZ map so far; a new map replaces it only when it has at least as many entries.
     */
    Map<String,String> mrzData;
    /**
     * Number of MRZ results whose rotation was within 5 degrees of level; reaching maxMrzScanCount
     * ends the capture.
     */
    int frameCount;
    private int targetWidth = 1170;
    private int targetHeight = 800;
    /**
     * Scan limits default to 15 and may be overridden from the intent bundle; onMrzResult reads
     * the MRZ limit.
     */
    private int maxMrzScanCount = 15;
    private int maxBarcodeScanCount = 15;
    private int maxMrzBarcodeScanCount = 15;
    private int barcodeMinArea = 500;
    /**
     * Passed, together with the fixed 250, to FaceImageAnalyzer.computeImageMetrics for each frame
     * in the document path.
     */
    private int detectThreshold = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved state is not handed to the base activity, so each start begins a fresh capture.
        super.onCreate(null);
        // Set before the configuration is built so frame callbacks reach this activity.
        detectionListener = this;
        // Order matters: createCaptureConfig reads the document selectors set here, and the
        // barcode title below uses barcodeHint from loadLabels.
        readIntentExtras();
        loadLabels();
        detectionConfig = createCaptureConfig();
        trainingMode = false;
        // Barcode mode scans only a horizontal band from 5 to 95 percent of the width and 40 to 60
        // percent of the height; on a rotated 1080x1920 frame that is x=54, y=768, w=972, h=384.
        if (detectionConfig.barcode) {
            detectionConfig.barcodeOnly = true;
            detectionConfig.frameRect = new RectF(0.05f, 0.40f, 0.95f, 0.60f);
            detectionConfig.title = barcodeHint;
            // Cancel the capture after 30 seconds
            try{
                // Runs on the Timer's own thread; finishWithStatus posts its reporting to the UI
                // thread, so it can be called from here.
                TimerTask task = new TimerTask() {
                    public void run() {
                        Log.d("BARCODE", "BARCODE timer ends");
                        finishWithStatus(ResponseStatusCode.OPERATION_CANCEL);
                    }
                };
                barcodeTimer = new Timer();
                // Fires once after 30000 ms unless onPause or onImageText cancels the timer first.
                barcodeTimer.schedule(task, 30 * 1000);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Must come before the shadow lines below, because hintMessageView is assigned inside
        // setupViews.
        setupViews();

        headerMessageView=findViewById(R.id.header_message);
        headerMessageView.setText(this.pageTitle);
        Typeface typeface = FontUtils.getTypeface(hintFontFamily);
        headerMessageView.setTypeface(typeface,headerStyle);
        headerMessageView.setTextColor(showDebugText(headerTextColor));
        headerMessageView.setAlpha(headerAlpha);
        // A size is applied only when non-blank; setTextSize(float) reads it in scaled pixels.
        if(!StringUtils2.isBlank(headerTextSize))
            headerMessageView.setTextSize(Float.valueOf(headerTextSize));
        // Zero radius, zero offsets and a transparent color remove the shadow from both text
        // views.
        if(!shadowEnabled){
            hintMessageView.setShadowLayer(0f,0f,0f,Color.TRANSPARENT);
            headerMessageView.setShadowLayer(0f,0f,0f,Color.TRANSPARENT);
        }
    }

    /**
     * Cancels the 30-second timeout so it cannot fire while the screen is paused; Timer.cancel has
     * no effect if the timer was already cancelled.
     */
    @Override
    public synchronized void onPause() {
        super.onPause();
        try{
            if (barcodeTimer != null) {
                barcodeTimer.cancel();
            }
        }catch (Exception e){
            Logger2.logError("FAST_FILL_MODEL", "IDCaptureModelActivity.onPause barcodeExtractionTimer : " + e);
        }
    }

    @Override
    public void onBackPressed() {
        // The finished flag in finishWithStatus keeps the IMAGE_NOT_CAPTURED report from repeating
        // if another path already ended the capture.
        super.onBackPressed();
        finishWithStatus(ResponseStatusCode.IMAGE_NOT_CAPTURED);
    }
    private void setupViews() {
        // The back arrow is tinted with the parsed back-button color; tapping it reports
        // IMAGE_NOT_CAPTURED, the same as the hardware back key.
        ImageButton backButton = (ImageButton)findViewById(R.id.exit_img_button);
        backButton.setImageDrawable(ContextCompat.getDrawable
                (FastFillModelActivity.this, R.drawable.back_cancel_arrow));
        backButton.setColorFilter(showDebugText(backButtonColor));
        backButton.setAlpha(backButtonAlpha);
        backButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FastFillModelActivity.this.finishWithStatus(ResponseStatusCode.IMAGE_NOT_CAPTURED);
                        }
                    });

        // The hint view starts with the default typeface and no shadow; onCreate may clear the
        // shadow again.
        hintMessageView = (TextView)findViewById(R.id.hint_message_center);
        hintMessageView.setTypeface(Typeface.DEFAULT);
        hintMessageView.setShadowLayer(0f,0f,0f,Color.TRANSPARENT);
        debugDataView = (TextView)findViewById(R.id.debug_data_txtview);

        // Container whose visibility showHint toggles and whose top margin onFrameSize places
        // below the guide.
        hintMessageLayout=findViewById(R.id.hint_message_layout);
    }

    /**
     * Receives text from BarcodeExtractionTask; blank text is ignored, so scanning goes on with
     * the next frame.
     */
    @Override
    public void onImageText(Bitmap bitmap, String text) {
        if (!StringUtils2.isBlank(text)) {
            try{
                // barcodeTimer is null unless barcode mode created it; the empty catch absorbs
                // that case along with any other failure.
                barcodeTimer.cancel();
            }catch (Exception e){

            }
            // Stored before finishWithStatus so the success path can parse it into barcode fields.
            barcodeResult = text;
            finishWithStatus(ResponseStatusCode.SUCCESS);
        }
    }

    /**
     * Handles each analysed camera frame. Barcode mode crops the fixed band and starts an
     * extraction. Otherwise a brightness check runs first, then each recognition is tested for
     * size, position and fit inside the guide, and a matching crop starts MRZ recognition. The
     * hint and hide values left after the last recognition with a location are shown at the end.
     */
    @Override
    public void onFrameCaptured(List<Detector2.Recognition> recognitions, long timestamp,
                                Bitmap frameBitmap, Bitmap analysisBitmap, Bitmap analysisLuma) {
        // Defaults mean no hint and documentDetected false, unless a branch below changes them.
        String hint = "";
        boolean hide = true;
        if (detectionConfig.barcodeOnly) {
            hint = barcodeHint;
            // The band fractions are applied to the dimensions of the rotated frame, not the raw
            // one.
            Bitmap orgFrame = ImageUtils.rotate(frameBitmap, 90);
            int width = orgFrame.getWidth();
            int height = orgFrame.getHeight();
            if(detectionConfig.barcodeOnly) {
                RectF frameRect = detectionConfig.frameRect;
                int x = (int)(width * frameRect.left);
                int y = (int)(height * frameRect.top);
                int w =	(int)((width * (frameRect.right - frameRect.left)));
                int h =	(int)(height * (frameRect.bottom - frameRect.top));
                Bitmap barcodeBitmap = Bitmap.createBitmap(orgFrame,
                        x, y, w, h);

                // barcodeHint is replaced by documentHint only when the barcode label is blank.
                if(StringUtils2.isBlank(hint))
                    hint = documentHint;
                // Barcode frames call showHint here and again at the end, so the toggle in
                // showHint lets one of each pair change the text.
                showHint(hint, "", hide);

                // Frames that arrive while an extraction is running are dropped, not queued.
                if (barcodeTask != null && barcodeTask.running) {
                    Log.d("BARCODE", "##### BARCODE ONLY #####  task already running");
                } else {
                    barcodeTask = new BarcodeExtractionTask(this, barcodeBitmap, barcodeXslt, 4);
                    // Runs on the shared AsyncTask thread pool so decoding does not hold up camera
                    // frames.
                    barcodeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    Log.d("BARCODE", "##### BARCODE ONLY #####  start barcode extraction");
                }
            }
        } else {
            // A new analyzer per frame; when isBright is false the glare hint is shown and no
            // recognition is examined.
            FaceImageAnalyzer analyzer = new FaceImageAnalyzer();
            analyzer.computeImageMetrics(analysisBitmap, 250,detectThreshold);
            hint = "";
            if (!analyzer.isBright) {
                hint = glareHint;
            } else {
                // Each recognition overwrites hint and hide, so the last one with a location
                // decides what is shown.
                for (int i = 0; i < recognitions.size(); ++i) {
                    Detector2.Recognition result = recognitions.get(i);
                    // Recognitions without a location are skipped, which makes the null check
                    // below always pass.
                    if(result.getLocation() == null)
                        continue;
                    RectF location = result.getLocation();
                    if (location != null) {
                        int x = (int)location.left;
                        int y = (int)location.top;
                        int w =	(int)(location.right - location.left);
                        int h =	(int)(location.bottom - location.top);
                        // A Y offset below 0.80 asks to move closer and one above 1.05 asks to
                        // move away; 0.70 gives moveCloserHint, 1.10 gives moveAwayHint.
                        if(result.getYOffset() < 0.80f){
                            hint = moveCloserHint;
                        }else if(result.getYOffset() > 1.05){
                            hint = moveAwayHint;
                        }
                        boolean passportMode = detectionConfig.mrzPassport;
                        Log.d("INFERENCE", "INFERENCE 2::: "+result.getWidth());
                        // Acceptance needs width at least 0.90, a Y offset inside [0.80, 1.05] and
                        // an X offset strictly above 250; width 0.95, Y 0.9, X 300 passes, X 250
                        // fails.
                        if (result.getWidth() >= 0.90f
                                && result.getYOffset() >= 0.80f
                                && result.getYOffset() <= 1.05
                                && result.getXOffset() > 250) {
                            int bw = frameBitmap.getWidth();
                            int bh = frameBitmap.getHeight();
                            // Clamps the box to the bitmap: with bw=1080, x=100, w=1000, w becomes
                            // 980. A box clamped to 0 on the left or top fails the strictly
                            // positive check that follows and ends up with hide=true.
                            x = Math.max(0, x);
                            y = Math.max(0, y);
                            if (bw < x + w) {
                                w = bw - x;
                            }
                            if (bh < y + h) {
                                h = bh - y;
                            }

                            // only a crop fully inside the frame is checked against the guide
                            if (x > 0 && y > 0 && w > 0 && h > 0 && bw >= (x + w) && bh >= (y + h)) {
                                // Defaults to true, so without a guideRect every crop that lies
                                // inside the frame counts as a match.
                                boolean verticalMatch = true;
                                if (detectionConfig != null && detectionConfig.guideRect != null) {
                                    RectF guideRect = this.detectionConfig.guideRect;
                                    // The guide is in view fractions; rotateRect turns it into
                                    // frame fractions. Guide (0.05,0.25,0.95,0.75) becomes
                                    // (0.25,0.05,0.75,0.95), which on 1920x1080 is 480,54 to
                                    // 1440,1026.
                                    RectF rotateRect = rotateRect(guideRect);
                                    RectF guideRectOnBitmap = new RectF(
                                            (float) bw * rotateRect.left,
                                            (float) bh * rotateRect.top,
                                            (float) bw * rotateRect.right,
                                            (float) bh * rotateRect.bottom
                                    );
                                    // Adds 0.03 on the left and right and 0.05 on the top and
                                    // bottom, clamped to [0,1]: (0.02,0.20,0.98,0.80), rotated to
                                    // (0.20,0.02,0.80,0.98), or 384,21.6 to 1536,1058.4 on
                                    // 1920x1080.
                                    RectF guideRectWithStrictPadding = expandRect(guideRect, 0.03f, 0.05f, 0.03f, 0.05f);
                                    RectF paddingGuideRect = rotateRect(guideRectWithStrictPadding);
                                    RectF guideWithPaddingOnBitmap = new RectF(
                                            (float) bw * paddingGuideRect.left,
                                            (float) bh * paddingGuideRect.top,
                                            (float) bw * paddingGuideRect.right,
                                            (float) bh * paddingGuideRect.bottom
                                    );
                                    RectF rectangleInViewSize = new RectF((float)x, (float)y, (float)(x + w), (float)(y + h));

                                    // RectF.contains needs the whole box inside the padded guide;
                                    // touching an edge still counts.
                                    boolean isInsideGuide = guideWithPaddingOnBitmap.contains(rectangleInViewSize);
                                    // Box width as a percentage of the unpadded guide width: 800
                                    // against 960 gives 83.3 and passes the strict greater-than-80
                                    // check, while 760 gives 79.2 and fails.
                                    float heightPercent = (float) rectangleInViewSize.width() / guideRectOnBitmap.width() * 100;

                                    boolean isHeightWithinLimit = heightPercent > 80;

                                    verticalMatch = isInsideGuide && isHeightWithinLimit;

                                    Log.d("ID", "ID height % :" + heightPercent);
                                }

                                if (verticalMatch) {
                                    // The crop is taken from the unrotated frame and then rotated
                                    // 90 degrees before recognition.
                                    Bitmap matchedBitmap = ImageUtils.rotate(Bitmap.createBitmap(frameBitmap, x, y, w, h), 90);
                                    // if mrz or nid ocr mode
                                    if (detectionConfig.mrzPassport || detectionConfig.mrzNid){
                                        // Recognition runs only in passport or national-ID MRZ
                                        // mode, one at a time; its results return through
                                        // onMrzResult.
                                        if (mrzTask != null && mrzTask.isProcessing) {
                                            Log.d("MRZ", "##### MRZ #####  task already running");
                                        } else {
                                            mrzTask = new MrzRecognizer(this, matchedBitmap, mrzTemplate, detectionConfig, analyzer, null);
                                            mrzTask.recognize();
                                            Log.d("MRZ", "##### MRZ #####  start mrz extraction");
                                        }
                                    }
                                    // hide=false makes showHint set documentDetected to true.
                                    hide = false;
                                } else {
                                    if(StringUtils2.isBlank(hint))
                                        hint = documentHint;
                                    hide = true;
                                }
                                // Skips the hide=true below so this recognition's match state
                                // stands.
                                continue;
                            }
                        }else{
                            // The size hints set above take precedence; documentHint fills in only
                            // when none applies.
                            if(StringUtils2.isBlank(hint))
                                hint = documentHint;
                        }
                        // Reached when the box fails the size and position test or the in-frame
                        // check.
                        hide = true;
                    }
                }
            }
        }

        showHint(hint, "", hide);
    }

    /**
     * Places the hint just below the top of the guide: the margin is the frame size's width times
     * guideRect.top plus 0.02, so 1080 with top 0.25 gives 291 pixels.
     */
    @Override
    public void onFrameSize(Size size, int rotation, RectF frameRect) {
        int y_max = size.getWidth();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.topMargin = (int) (y_max * (detectionConfig.guideRect.top + 0.02));
        hintMessageLayout.setLayoutParams(params);
    }
    /**
     * Counts only results whose rotation is under 5 or over 355 degrees: 3 or 358 counts, 10 shows
     * documentHint. Capture ends once the best map has MRZValid set to Y or the counted frames
     * reach maxMrzScanCount.
     */
    @Override
    public void onMrzResult(Bitmap bitmap, Map<String, String> mrzData,
                            double rotation, FaceImageAnalyzer analyzer, Bitmap frameBmp) {
        String dispTxt;
        boolean hdText = true;

        if (rotation < 5d || rotation > 355d) {
            ++frameCount;

            JSONObject additionalDataJSON = new JSONObject();
            // Keeps the richer map; on a tie the newer one wins, so 8 entries replace 8 but 6 do
            // not replace 8.
            if (mrzData != null && mrzData.size() > 0) {
                Log.d("FAST_FILL_MODEL", "onMRZFrameProcessed   count size: " + mrzData.size());
                if (this.mrzData == null) {
                    this.mrzData = mrzData;
                } else {
                    if(mrzData.size() >= this.mrzData.size()) {
                        this.mrzData = mrzData;
                    }
                }
            }

            boolean mrzValid = false;
            try {
                if (this.mrzData != null && !this.mrzData.isEmpty() && this.mrzData.containsKey("MRZValid")) {
                    // The MRZValid entry is compared to "Y" ignoring case; a missing key leaves it
                    // false.
                    mrzValid = "Y".equalsIgnoreCase(this.mrzData.get("MRZValid")) ;
                }
                // With the default limit of 15, the fifteenth counted frame ends the capture even
                // when no valid MRZ has been read.
                if (!mrzValid && frameCount < maxMrzScanCount) {
                    Log.d("FAST_FILL_MODEL","onMRZFrameProcessed   count: " + frameCount);
                }else {
                    // If the limit is reached before any map arrives, this.mrzData is null, the
                    // exception falls into the catch below, and the result stays as {}.
                    Log.d("FAST_FILL_MODEL","onMRZFrameProcessed   count final: " + this.mrzData.size());
                    JSONObject jsonObject = new JSONObject();
                    for (String key : this.mrzData.keySet()) {
                        String orgval = this.mrzData.get(key);
                        String val = orgval;
                        // Every key gains an _MRZ suffix, so a key X becomes X_MRZ inside IDData.
                        jsonObject.put(key + "_MRZ", val);
                    }
                    additionalDataJSON.put("IDData", jsonObject);
                }
            }catch(Exception ex){
                Log.d("FAST_FILL_MODEL","onMRZFrameProcessed   count: " + frameCount);
            }

            if (mrzValid || frameCount >= maxMrzScanCount) {
                // Turns XML entities in the JSON text back into characters; buildIdDataJson
                // escapes the values again at success.
                this.mrzResultJson = additionalDataJSON.toString();
                this.mrzResultJson = StringEscapeUtils.unescapeXml(this.mrzResultJson);

                // Later results can reach this line again; the finished flag turns those calls
                // into no-ops.
                finishWithStatus(ResponseStatusCode.SUCCESS);
            }
            // A counted frame clears the hint text and marks the document as detected.
            dispTxt = "";
            hdText = false;
        } else {
            dispTxt = StringUtils2.isBlank("") ? documentHint : "";
        }

        showHint(dispTxt, "", hdText);
    }

    private void readIntentExtras() {
        // getBundleExtra returns null when the FASTFILL_BUNDLE extra is absent, and the first
        // getString would then throw.
        extras = getIntent().getBundleExtra("FASTFILL_BUNDLE");
        loginId =  extras.getString("loginId","");
        password = extras.getString("password","");
        applicationCode = extras.getString("applicationCode","");
        merchantId = extras.getString("merchantId","");
        productId = extras.getString("productId","");
        productName = extras.getString("productName","");
        serverUrl = extras.getString("IDServerUrl","");
        additionalDataJson = extras.getString("additionalDataJSON","");
        // Each lookup falls back to the field's current value, so absent keys keep the defaults
        // declared above.
        targetWidth = extras.getInt(Constants2.TARGET_WIDTH,targetWidth);
        targetHeight = extras.getInt(Constants2.TARGET_HEIGHT,targetHeight);
        idOutlineColor = extras.getString("ID_OUTLINE_COLOR",idOutlineColor);
        idOutlineAlpha = extras.getFloat("ID_OUTLINE_ALPHA",idOutlineAlpha);
        detectedOutlineColor = extras.getString("DETECTED_ID_OUTLINE_COLOR",detectedOutlineColor);
        detectedOutlineAlpha = extras.getFloat("DETECTED_ID_OUTLINE_ALPHA",detectedOutlineAlpha);
        outsideOutlineColor = extras.getString("ID_OUTSIDE_OUTLINE_COLOR",outsideOutlineColor);
        outsideOutlineAlpha = extras.getFloat("ID_OUTSIDE_OUTLINE_ALPHA",outsideOutlineAlpha);
        backButtonColor = extras.getString("BACK_BUTTON_COLOR",backButtonColor);
        backButtonAlpha = extras.getFloat("BACK_BUTTON_COLOR_ALPHA",backButtonAlpha);
        backgroundColor = extras.getString("id_capture_background_color",backgroundColor);
        backgroundAlpha = extras.getFloat("id_capture_background_color_alpha",backgroundAlpha);
        idCountry = extras.getString("country_id",idType);
        idState = extras.getString("state_id",idType);

        idType = extras.getString("id_type",idType);
        idSide = extras.getString("id_side",idSide);

        // Missing limit keys keep the default of 15.
        maxMrzScanCount = extras.getInt("maxMRZScanCount",maxMrzScanCount);
        maxBarcodeScanCount = extras.getInt("maxBarcodeScanCount",maxBarcodeScanCount);
        maxMrzBarcodeScanCount = extras.getInt("maxMRZBarcodeScanCount",maxMrzBarcodeScanCount);

    }

    private void loadLabels() {
        // Each label asks ImageProcessingSDK twice for the same key, and falls back to the app
        // resource when the SDK value is blank.
        moveCloserHint = !StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("move_id_closer")) ? ImageProcessingSDK.getLabelForKey("move_id_closer") : getString(R.string.move_id_closer);
        moveAwayHint = !StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("move_id_away")) ? ImageProcessingSDK.getLabelForKey("move_id_away") : getString(R.string.move_id_away);
        glareHint = !StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("too_much_glare_img_capture")) ? ImageProcessingSDK.getLabelForKey("too_much_glare_img_capture") : getString(R.string.too_much_glare_img_capture);
        barcodeHint = !StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("align_barcode_inside_rectangle")) ? ImageProcessingSDK.getLabelForKey("align_barcode_inside_rectangle") : getString(R.string.align_barcode_inside_rectangle);
        documentHint = !StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("align_document_inside_rectangle")) ? ImageProcessingSDK.getLabelForKey("align_document_inside_rectangle") : getString(R.string.align_document_inside_rectangle);
        pageTitle = !StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("page_title_image_capture")) ? ImageProcessingSDK.getLabelForKey("page_title_image_capture") : getString(R.string.capturing_identification);
        successMessage = !StringUtils2.isBlank(ImageProcessingSDK.getLabelForKey("id_capture_success_message")) ? ImageProcessingSDK.getLabelForKey("id_capture_success_message") : getString(R.string.id_capture_success_message);
    }



    /**
     * Reports a status once, then closes the screen. runOnUiThread runs the report at once when
     * called on the UI thread and posts it otherwise, so from the timer or a worker thread
     * finish() may be called before the report runs.
     */
    public void finishWithStatus(final ResponseStatusCode status) {
        // The check and the set sit in one synchronized block so two threads ending capture
        // together cannot both report.
        synchronized (this) {
            if (finished) {
                return;
            }
            finished = true;
        }
        FastFillModelActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Non-success statuses each send an empty results map; the image-processing
                // listener is used when present, otherwise the SDK listener cast to
                // AutoFillResultListener.
                if(status == ResponseStatusCode.OPERATION_CANCEL){
                    HashMap<String,String> results =  new HashMap<>();
                    if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onAutoFillResultAvailable(results, ResponseStatusCode.getResponse(ResponseStatusCode.OPERATION_CANCEL));
                    } else {
                        ((AutoFillResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onAutoFillResultAvailable(results, ResponseStatusCode.getResponse(ResponseStatusCode.OPERATION_CANCEL));
                    }
                } else if(status == ResponseStatusCode.IMAGE_NOT_CAPTURED){
                    HashMap<String, String> results = new HashMap<String, String>();
                    if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onAutoFillResultAvailable(results, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                    } else {
                        ((AutoFillResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onAutoFillResultAvailable(results, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
                    }
                } else if(status == ResponseStatusCode.PERMISSION_NOT_GRANTED){
                    HashMap<String, String> results = new HashMap<String, String>();
                    if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onAutoFillResultAvailable(results, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                    } else {
                        ((AutoFillResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onAutoFillResultAvailable(results, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
                    }
                } else if(status == ResponseStatusCode.SUCCESS){
                    // Records the operation time and scan mode as an AUTOFILL device-info entry
                    // before the results are built.
                    SessionData.addDeviceInfoEntry("AUTOFILL", showDebugTextOnUi(String.valueOf(DeviceUtils.getOperationTime())));
                    HashMap<String, String> mrzData = parseIdData(mrzResultJson);
                    HashMap<String, String> barcodeData = parseBarcodeData(barcodeResult);
                    HashMap<String, String> results = new HashMap<String, String>();
                    // MRZ fields are added first and barcode fields second into one IDData object,
                    // which becomes the RESULT entry.
                    JSONObject jsonObject = buildIdDataJson(mrzData, barcodeData);
                    results.put("RESULT", jsonObject.toString());
                    // Must happen before the upload starts, because buildExtractedDataXml reads
                    // this value while building the request.
                    SessionData.setExtractedData(jsonObject.toString());

                    // The upload runs in the background and is not awaited; the listener is told
                    // of success right away.
                    new UploadFastFillTask().execute();

                    if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onAutoFillResultAvailable(results, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                    } else {
                        ((AutoFillResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onAutoFillResultAvailable(results, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                    }
                } else{
                    HashMap<String, String> results = new HashMap<String, String>();
                    if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onAutoFillResultAvailable(results, ResponseStatusCode.getResponse(status));
                    } else {
                        ((AutoFillResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onAutoFillResultAvailable(results, ResponseStatusCode.getResponse(status));
                    }
                }
            }
        });
        // Called on the calling thread right after the report is handed to the UI thread.
        finish();
    }

    /**
     * Builds device-info JSON with operationTime when non-blank and scanMode from the config; on a
     * JSONException it logs and returns whatever was filled in.
     */
    public JSONObject showDebugTextOnUi(String operationTime) {
        JSONObject jsonObject = new JSONObject();
        try {
            if(!StringUtils2.isBlank(operationTime)){
                jsonObject.put("operationTime", operationTime);
            }
            jsonObject.put("scanMode", detectionConfig.getDocumentType());

        }catch (JSONException e) {
            Log.d("MetaData JSON","getAdditionalDataJSON Exc : "+e);
        }
        return jsonObject;
    }

    /**
     * Expects text holding an IDData object and copies its members unchanged;
     * {"IDData":{"A_MRZ":"1"}} gives {A_MRZ=1}. Blank text, or text without IDData, gives an empty
     * map, and a failure midway keeps the entries read so far.
     */
    private HashMap<String, String> parseIdData(String mrzResultJson) {
        HashMap<String, String> locData = new HashMap<>();

        if (!StringUtils2.isBlank(mrzResultJson)) {
            try {
                JSONObject jsonObj = new JSONObject(mrzResultJson);
                JSONObject jo = jsonObj.getJSONObject("IDData");
                Iterator<String> keys = jo.keys();
                while( keys.hasNext() ) {
                    String key = keys.next();
                    String value = jo.getString(key);
                    locData.put(key, value);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return locData;
    }

    /**
     * Same parse as parseIdData, but every key gains _BARCODE, so {"IDData":{"A":"1"}} gives
     * {A_BARCODE=1}; text that is not JSON leaves the map empty.
     */
    private HashMap<String, String> parseBarcodeData(String barcodeResult) {
        HashMap<String, String> locData = new HashMap<>();

        if (!StringUtils2.isBlank(barcodeResult)) {
            try {
                JSONObject jsonObj = new JSONObject(barcodeResult);
                JSONObject jo = jsonObj.getJSONObject("IDData");
                Iterator<String> keys = jo.keys();
                while( keys.hasNext() ) {
                    String key = keys.next();
                    String value = jo.getString(key);
                    locData.put(key + "_BARCODE", value);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return locData;
    }

    /**
     * Merges both maps into one IDData object, first the first argument (the MRZ map at its call
     * site), then the second (the barcode map), so equal keys take the second map's value. Values
     * are XML 1.0 escaped, so A&B is stored as A&amp;B.
     */
    private JSONObject buildIdDataJson(HashMap<String, String> idData, HashMap<String, String> mrzData) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject2 = new JSONObject();

        try {

            if (idData != null && idData.size() > 0) {
                Set<String> keys_idData = idData.keySet();
                for (String key : keys_idData) {
                    String val = idData.get(key);
                    jsonObject2.put(key, StringEscapeUtils.escapeXml10(val));
                }
            }

            if (mrzData != null && mrzData.size() > 0) {
                Set<String> keys_mrzData = mrzData.keySet();
                for (String key : keys_mrzData) {
                    String val = mrzData.get(key);
                    jsonObject2.put(key, StringEscapeUtils.escapeXml10(val));
                }
            }
            jsonObject.put("IDData", jsonObject2);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private ScanOptions createCaptureConfig() {

        // The guide covers 5 to 95 percent of the view width and 25 to 75 percent of its height;
        // onFrameCaptured and onFrameSize both rely on it.
        ScanOptions config = new ScanOptions();
        config.guideRect = new RectF(0.05f, 0.25f, 0.95f, 0.75f);

        // Parsed color ints go into frameWidth, frameHeight and rotation, as the inline notes
        // mark.
        config.frameWidth = showDebugText(defaultHintColor);  //hint message font color
        config.frameHeight = showDebugText(idOutlineColor);
        // An alpha of exactly 0.5 prefixes 50 to the color, giving #50FFFFFF with the default
        // background; any other alpha gives #FFFFFF.
        if(backgroundAlpha == 0.5){
            config.countryCode = "#" + (int)(backgroundAlpha * 100) + backgroundColor;
        }else{
            config.countryCode = "#" + backgroundColor;
        }
        config.rotation = showDebugText(detectedOutlineColor); //detected id outline color
        config.drawOutline = drawOutline;

        // The barcode lookup always runs; the MRZ template lookup runs only when at least one of
        // country, state or type is non-blank.
        barcodeXslt = GenerateXsltTask.getXsltNodeForBarcode(idCountry, idState, idType, GenerateXsltTask.convertImageType(idSide));
        if(!StringUtils2.isBlank(idCountry) || !StringUtils2.isBlank(idState) || !StringUtils2.isBlank(idType)) {
            mrzTemplate = GetTemplateInfoTask.isTemplateFoundForMRZ(idCountry,idState,idType, GenerateXsltTask.convertImageType(idSide));
            if (mrzTemplate == null && idType.equalsIgnoreCase(IdType.PASSPORT.getIdType())) {
                mrzTemplate = new OCRLayoutDefs();
            }
        }

        // Exactly one mode flag is set, in this order: MRZ plus barcode, passport MRZ, national-ID
        // MRZ, barcode only, extraction template. Passport crops keep 80 to 100 percent of the
        // height, national IDs 63 to 100.
        if (mrzTemplate != null && barcodeXslt != null) { //mrz and barcode
            config.mrzBarcode = true;
            config.title = "align_id_and_mrz_inside_rectangle";
            if (idType.equalsIgnoreCase(IdType.PASSPORT.getIdType()) ) { //passport
                config.cropTopPercent = 80f;
                config.cropBottomPercent = 100f;
                // 1170 minus 117 gives 1053.
                cropHeight = (int) (cropHeight - (cropHeight * 0.10));
            } else { //national ID
                config.cropTopPercent = 63f;
                config.cropBottomPercent = 100f;
            }
        } else if (idType.equalsIgnoreCase(IdType.PASSPORT.getIdType()) && mrzTemplate != null) { //passport mrz
            config.mrzPassport = true;
            config.cropTopPercent = 80f;
            config.cropBottomPercent = 100f;
            config.title = "align_id_and_mrz_inside_rectangle";
            cropHeight = (int) (cropHeight - (cropHeight * 0.10));
        } else if (mrzTemplate != null) { //national ID mrz
            config.mrzNid = true;
            config.cropTopPercent = 63f;
            config.cropBottomPercent = 100f;
            config.title = "align_id_and_mrz_inside_rectangle";
        } else if (barcodeXslt != null) { //barcode
            config.barcode = true;
            config.title = "align_id_and_mrz_inside_rectangle";

        } else if (mrzTemplate == null && barcodeXslt == null && extractTemplate != null) { //extract from template
            config.textComponentScan = true;
            config.title = "align_id_inside_rectangle";

        }

        // Width over height of the crop: 800/1170 is about 0.684, or about 0.760 after the
        // passport reduction.
        config.threshold = (float)cropWidth / (float)cropHeight;

        return config;
    }

    /**
     * Prepends '#' and parses with Color.parseColor, which accepts RRGGBB or AARRGGBB; blank or
     * unparseable input returns 0, the int value of a fully transparent color.
     */
    int showDebugText(String color_string) {
        int color_int = 0;
        try {
            if (!StringUtils2.isBlank(color_string)) {
                String hexColor = "#" + color_string;
                color_int = Color.parseColor(hexColor);
            }
        } catch (Exception e) {
            Logger2.logWarning("FAST_FILL_MODEL", "Unable to parse color_string " + e);
        }
        return color_int;
    }


    private void showHint(String hint, String hint2, boolean toggle) {
        // The second line is added only when hint2 is non-blank; every call in this file passes an
        // empty second line.
        final String hintText = hint + (!StringUtils2.isBlank(hint2) ? "\n" + hint2 : "");
        FastFillModelActivity.this.runOnUiThread(() -> {
            // documentDetected follows every call, even one whose text update is skipped.
            this.detectionConfig.documentDetected = !toggle;
            boolean updateText = true;
            // every second call keeps the previous hint text
            if(++hintToggleCount == 2) {
                hintToggleCount = 0;
                updateText = false;
            }
            if(updateText) {
                hintMessageView.setText(hintText);
            }
            // Visibility follows the text now in the view, so a skipped update keeps the previous
            // text visible.
            if(StringUtils2.isBlank(hintMessageView.getText().toString())) {
                hintMessageLayout.setVisibility(View.GONE);
            } else {
                hintMessageLayout.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Rotates a normalized rectangle by a quarter turn: the old top becomes the left, one minus
     * the old right becomes the top, and width and height swap. (0.05,0.25,0.95,0.75) becomes
     * (0.25,0.05,0.75,0.95).
     */
    private RectF rotateRect(RectF inputRect) {
        float left = inputRect.top;
        float top = 1f - (inputRect.left + inputRect.width());
        float right = inputRect.top + inputRect.height();
        float bottom = top + inputRect.width();
        RectF result = new RectF(left, top, right, bottom);
        return result;
    }

    /**
     * Pushes each side outward by its own fraction and clamps the result to [0,1]; left 0.02 minus
     * 0.03 would become 0.
     */
    private RectF expandRect(RectF inputRect, float leftCmInput, float topCm, float rightCmInput, float bottomCm) {
        float leftCm = inputRect.left - leftCmInput > 0f ? inputRect.left - leftCmInput : 0f;
        topCm = inputRect.top - topCm > 0f ? inputRect.top - topCm : 0f;
        float rightCm = inputRect.right + rightCmInput   > 1f ? 1f : inputRect.right + rightCmInput;
        float bottomCm2 = inputRect.bottom + bottomCm > 1f ? 1f : inputRect.bottom + bottomCm;
        RectF result = new RectF(leftCm, topCm, rightCm, bottomCm2);
        return result;
    }

    public void uploadFastFillInfo() {

        Map<String, String> responseMap = new HashMap<String, String>();
        try {

            // The measured duration covers building the request, posting it and logging the
            // response.
            long startTime = System.currentTimeMillis();
            String requestXml = buildRequestXml(loginId, applicationCode, password, merchantId, productId, productName, additionalDataJson);
            // The (?s) flag lets the lazy match cross line breaks, so the password element is
            // always masked before logging.
            StringUtils2.logXml("uploadFastFillInfoTask Request XML", requestXml.replaceAll("(?s)<Password>.*?</Password>", "<Password>****</Password>"));

            String responseXml = "";

            HttpRequester requester = new HttpRequester(true);
            // Runs on the AsyncTask worker thread, so the blocking HTTP post stays off the UI
            // thread.
            responseXml = requester.postXml(requestXml, serverUrl);

            StringUtils2.logXml("uploadFastFillInfoTask Response XML", responseXml);
            long endTime = System.currentTimeMillis();
            long duration = (endTime - startTime);
            // Records the call's duration as an AUTO_FILL background-call event tied to the
            // session id.
            JSONObject eventRecordJson = KinesisFirehose.getEventRecordJson(SessionContext.getOrCreateSessionId(), "","BACKGROUND_CALL", "", "AUTO_FILL", String.valueOf(duration), DeviceUtils.formatTimestamp(System.currentTimeMillis()));
            KinesisFirehose kInstance = KinesisFirehose.getInstance(FastFillModelActivity.this);
            kInstance.saveKinesisRecords(FastFillModelActivity.this, eventRecordJson);
            if (!StringUtils2.isBlank(responseXml)) {
                // A blank response or any exception leaves the map empty, which leads to the
                // failure log below.
                responseMap = XmlResponseParser.parse(responseXml);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a Status_Code of exactly 000 counts as submitted; the outcome is logged and not
        // reported to any listener.
        if(responseMap != null && responseMap.size()>0 && responseMap.containsKey("Status_Code") && responseMap.get("Status_Code").equals("000")){
            // submitted successfully
            Log.d("FAST_FILL_MODEL","Request submitted successfully");
        }else{
            // unable to submit
            Log.d("FAST_FILL_MODEL","Unable to submit request");
        }
    }


    /**
     * Wraps uploadFastFillInfo on a background thread; the result is always null, and
     * onUploadFinished receives it on the UI thread with an empty body.
     */
    class UploadFastFillTask extends AsyncTask<String, Void, String> {

        public UploadFastFillTask() {

        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            uploadFastFillInfo();
            return null;
        }

        protected void onUploadFinished(String response) {

        }

        @Override
        protected void onPostExecute(String result) {
            onUploadFinished(result);
        }

    }

    /**
     * Assembles the upload request. Extracted type, country and state come from the extraction
     * template when one exists, otherwise from the barcode layout, otherwise stay empty. Login id
     * and password are XML-escaped; productName serves as the element name around the processing
     * block.
     */
    protected String buildRequestXml(String loginId, String appCode, String password, String merchantCode, String productId,
                                     String productName, String additionalDataJSON) {
        String additionalData = DeviceUtils.buildAdditionalData(additionalDataJSON, loginId, merchantCode, this);

        OCRLayoutDefs ocrLayoutDefs = GetTemplateInfoTask.isExtractTemplate(idCountry, idState, idType, GenerateXsltTask.convertImageType(idSide));
        XsltFormat xsltFormat = GenerateXsltTask.getXsltNodeForBarcode(idCountry, idState, idType, GenerateXsltTask.convertImageType(idSide));

        String extractedStateId = "";
        String extractedIDType = "";
        String extractedIDCountry = "";
        if(ocrLayoutDefs != null){
            extractedIDType = ocrLayoutDefs.getDocumentTypeCode();
            extractedIDCountry = ocrLayoutDefs.getCountryCode();
            extractedStateId = ocrLayoutDefs.getState();
        }else if(xsltFormat != null){
            extractedIDType = xsltFormat.getDocumentTypeId();
            extractedIDCountry = xsltFormat.getCountryCode();
            extractedStateId = xsltFormat.getState();
        }

        // The token XML is placed inside Security_Data after the merchant id.
        String authToken = GenerateTokenTask.buildAuthTokenXml();

        String reqXml =
                "<ThirdPartyFormUpdateRQ>" +
                        "<Security_Data>" +
                        "<Unique_Data>" +
                        "<Login_Data>" +
                        "<Login_Id>" + StringEscapeUtils.escapeXml10(loginId) + "</Login_Id>" +
                        "<Application_Code>"+ (appCode) + "</Application_Code>"+
                        "</Login_Data>" +
                        "</Unique_Data>" +
                        "<Password>" + StringEscapeUtils.escapeXml10(password) + "</Password>"+
                        "<Merchant_Id>" + (merchantCode) + "</Merchant_Id>" +
                        authToken +
                        "</Security_Data>" +
                        "<FormDetails>" +
                        "<FormKey>" + SessionContext.getOrCreateSessionId() + "</FormKey>" +
                        "<ProductId>" + (productId) +"</ProductId>" +
                        "<" + (productName) + ">" +
                        "<IDmission_Image_Processing>" +

                        "<Additional_Data>" + additionalData + "</Additional_Data>" +
                        "<Offline_OCR_Data>"+
                        "<ID_Type>"+idType+"</ID_Type>"+
                        "<ID_Country>"+idCountry+"</ID_Country>"+
                        "<ID_State>"+idState+"</ID_State>"+

                        "<Extracted_ID_Type>"+ extractedIDType +"</Extracted_ID_Type>"+
                        "<Extracted_ID_Country>"+ extractedIDCountry +"</Extracted_ID_Country>"+
                        "<Extracted_State>"+ extractedStateId +"</Extracted_State>"+
                        buildExtractedDataXml()+
                        "</Offline_OCR_Data>"+
                        "</IDmission_Image_Processing>" +
                        "</" + (productName) + ">" +
                        "<Transition>" +
                        "<Name>Draft</Name>" +
                        "</Transition>"+
                        "<SearchName>IDS_FINAL_SUBMIT</SearchName>" +
                        "</FormDetails>" +
                        "</ThirdPartyFormUpdateRQ>";
        return reqXml;
    }

    /**
     * Reads the JSON stored by finishWithStatus; when present it adds Data_Parsed Y and puts the
     * JSON inside Extracted_Data, otherwise returns an empty string, leaving only the type fields
     * in Offline_OCR_Data.
     */
    public static String buildExtractedDataXml() {
        StringBuilder extractedXml = new StringBuilder();
        String extractedData = SessionData.getExtractedData();
        if(!StringUtils2.isBlank(extractedData)) {
            extractedXml.append("<Data_Parsed>Y</Data_Parsed>");
            extractedXml.append("<Extracted_Data>" + extractedData + "</Extracted_Data>");
        }
        return extractedXml.toString();
    }
}

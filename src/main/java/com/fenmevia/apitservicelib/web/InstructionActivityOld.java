/*
 * Shows one capture instruction screen (ID document, template ID, face or fingerprint), styled
 * from values in the launching bundle, then passes that same bundle on to the matching capture
 * activity. onCreate reads colors, alphas, typeface and text size from the INSTRUCTION_BUNDLE
 * extra; initializeLabels resolves the texts; initializeView styles the views and queues one
 * Instruction for the requested type. updateInstructionAndProceed runs once at the end of setup to
 * display and remove that queued instruction. The next call, from the continue button, finds the
 * list empty, starts the next activity and finishes this one. For fingerprints, a Handler loop
 * animates eight frames until onDestroy removes its callbacks.
 */
package com.fenmevia.apitservicelib.web;

import com.fenmevia.facedetection.GifDecoderView;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenmevia.acquisitionapp.activities.SkipImageProcessingFotoapparat;
import com.fenmevia.acquisitionapp.activities.SkipImageProcessingPortraitActivity;
import com.fenmevia.acquisitionapp.activities.TemplateScannerActivity;
import com.fenmevia.apitservicelib.Fingerprint.FingerDetectionActivityOld;
import com.fenmevia.apitservicelib.R;
import com.fenmevia.appit.utils.LogUtils;
import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.appit.utils.UIUtils;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.client.ImageProcessingSDK1;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class InstructionActivityOld extends Activity {
    public static final String TAG = "INSTRUCTION";
    public static final String INSTRUCTION_BUNDLE = "INSTRUCTION_BUNDLE";
    public static final String ID_INSTRUCTION = "ID_INSTRUCTION";
    public static final String TEMPLATE_ID_INSTRUCTION = "TEMPLATE_ID_INSTRUCTION";
    public static final String FACE_INSTRUCTION = "FACE_INSTRUCTION";
    public static final String FP_INSTRUCTION = "FP_INSTRUCTION";
    private Activity activityContext;
    /**
     * Drawable resource ids from the bundle; a missing key reads as 0, and a layout_id of 0 or
     * less makes initializeView fall back to the default drawable for the instruction type.
     */
    private int layout_id, layout_id_2;
    private String instructiontype;
    private TextView instructionText;
    private GifDecoderView instructionImage;
    private RelativeLayout containerRL;
    private Button continueBtn;
    private Handler handler;
    private Bundle instructionBundle;
    private boolean capturePortrait;
    /**
     * Resolved instruction texts, filled by initializeLabels before initializeView reads them.
     */
    private String face_instruction, face_instruction_keep_mobile_straight, id_instruction, fp_instruction;
    /**
     * Queue of instructions still to show; each branch of initializeView adds at most one, and
     * updateInstructionAndProceed pops from the front.
     */
    private ArrayList<Instruction> instructions = new ArrayList<Instruction>();
    /**
     * Colors are hex strings without the leading '#', which is prepended when they are parsed; an
     * empty string means color 0, which is fully transparent.
     */
    private String id_outside_outline_color = "487D95";
    private String text_label_color = "FFFFFF";
    private String outside_face_outline_color = "487D95";
    private String inst_btn_color = "FFFFFF";
    private String inst_btn_txt_color = "487D95";
    /**
     * Empty means the text size from the layout is kept.
     */
    private String text_font_size = "";
    private float id_outside_outline_alpha = 1.0f, text_label_alpha = 1.0f, inst_btn_alpha = 1.0f, inst_btn_txt_alpha = 1.0f, outside_face_outline_color_alpha = 1.0f;
    private String typeFaceType = "DEFAULT";
    private int typeFaceStyle = Typeface.NORMAL;
    /**
     * Index of the next fingerprint frame to show, cycling through 0 to 7.
     */
    private int imageType = 0;

    public static final String RETRY_ACTIVITY_TYPE = "RETRY_ACTIVITY_TYPE";
    public static final String NEW_FD_ACTIVITY = "NEW_FD_ACTIVITY";

    /**
     * Extra keys copied from this activity's intent onto the TemplateScannerActivity intent.
     */
    public static String TEMPLATE_IDS = "TEMPLATE_IDS";
    public static String ENVIRONMENT = "ENVIRONMENT";
    public static String IS_DEBUGGABLE = "IS_DEBUGGABLE";
    public static String HIGH_RES_IMG_MODE = "HIGH_RES_IMG_MODE";
    public static String HIGH_RES_IMG_MODE_PORTRAIT = "HIGH_RES_IMG_MODE_PORTRAIT";
    public static String HIGH_RES_IMG_HEIGHT = "HIGH_RES_IMG_HEIGHT";
    public static String HIGH_RES_IMG_WIDTH = "HIGH_RES_IMG_WIDTH";
    public static String CAPTURE_IMAGE_ENABLE = "CAPTURE_IMAGE_ENABLE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instruction_layout_old);
        // Every later read depends on this bundle being present in the launching intent; a missing
        // int, float or boolean key yields 0, 0.0 or false unless a default is passed.
        instructionBundle = getIntent().getBundleExtra(INSTRUCTION_BUNDLE);
        // New activities are started from the activity held by Idm, not from this one, so the next
        // screen is launched from that activity's context.
        activityContext = Idm.getActivity();
        layout_id = instructionBundle.getInt("INSTRUCTION_IMAGE_RES_ID");
        layout_id_2 = instructionBundle.getInt("INSTRUCTION_IMAGE_RES_ID_2");
        instructiontype = instructionBundle.getString("INSTRUCTION_TYPE");
        id_outside_outline_color = instructionBundle.getString("ID_OUTSIDE_OUTLINE_COLOR", id_outside_outline_color);
        id_outside_outline_alpha = (instructionBundle.getFloat("ID_OUTSIDE_OUTLINE_ALPHA", id_outside_outline_alpha));
        capturePortrait = instructionBundle.getBoolean(WebConstants.CAPTURE_PORTRAIT);
        text_label_color = instructionBundle.getString("textLabelColor", text_label_color);
        text_label_alpha = (instructionBundle.getFloat("textLabelAlpha", text_label_alpha));
        inst_btn_color = instructionBundle.getString("instructionButtonColor", inst_btn_color);
        inst_btn_alpha = (instructionBundle.getFloat("instructionButtonColorAlpha", inst_btn_alpha));
        inst_btn_txt_color = instructionBundle.getString("instructionButtonTXTColor", inst_btn_txt_color);
        inst_btn_txt_alpha = (instructionBundle.getFloat("instructionButtonTXTColorAlpha", inst_btn_txt_alpha));
        typeFaceType = instructionBundle.getString("type", typeFaceType);
        typeFaceStyle = (instructionBundle.getInt("style", typeFaceStyle));
        text_font_size = instructionBundle.getString("textLabelSize", text_font_size);
        outside_face_outline_color = instructionBundle.getString("OUTSIDE_FACE_OUTLINE_COLOR", outside_face_outline_color);
        outside_face_outline_color_alpha = (instructionBundle.getFloat("OUTSIDE_FACE_OUTLINE_COLOR_ALPHA", outside_face_outline_color_alpha));
        // Labels must be resolved first, because initializeView copies them into the Instruction
        // objects and the text view.
        initializeLabels();
        initializeView();
    }

    private void initializeView() {
        containerRL = (RelativeLayout) findViewById(R.id.instruction_container);
        instructionImage = (GifDecoderView) findViewById(R.id.instruction_image);
        instructionText = (TextView) findViewById(R.id.instruction_text);
        continueBtn = (Button) findViewById(R.id.continue_btn);
        // Each color defaults to 0; if a string is not a valid color, its parse throws, the
        // failure is logged and the view gets transparent 0 instead.
        int text_label_color_Int = 0, inst_btn_color_Int = 0, id_outside_outline_Int = 0, inst_btn_txt_color_Int = 0, id_outside_Face_inner_Int = 0;
        try {
            // For example, "FFFFFF" becomes "#FFFFFF", which parses to opaque white 0xFFFFFFFF.
            text_label_color_Int = (StringUtil.isEmpty(text_label_color) ? 0 : Color.parseColor("#" + text_label_color));
        } catch (Exception e) {
            LogUtils.printDebugLog(TAG, "Unable to parse text_label_color " + e);
        }
        Typeface typeFace = UIUtils.getTextTypeFace(typeFaceType);
        instructionText.setTextColor(text_label_color_Int);
        instructionText.setAlpha(text_label_alpha);
        instructionText.setTypeface(typeFace, typeFaceStyle);
        if (!StringUtil.isEmpty(text_font_size)) {
            instructionText.setTextSize(Float.valueOf(text_font_size));
        }
        try {
            inst_btn_color_Int = (StringUtil.isEmpty(inst_btn_color) ? 0 : Color.parseColor("#" + inst_btn_color));
        } catch (Exception e) {
            LogUtils.printDebugLog(TAG, "Unable to parse inst_btn_color " + e);
        }
        try {
            inst_btn_txt_color_Int = (StringUtil.isEmpty(inst_btn_txt_color) ? 0 : Color.parseColor("#" + inst_btn_txt_color));
        } catch (Exception e) {
            LogUtils.printDebugLog(TAG, "Unable to parse inst_btn_txt_color " + e);
        }
        // The shared round button shape is tinted with SRC_ATOP, so the shape's own alpha is kept
        // while its color is replaced by inst_btn_color.
        Drawable d = getResources().getDrawable(R.drawable.round_shape_btn);
        d.setColorFilter(inst_btn_color_Int, PorterDuff.Mode.SRC_ATOP);
        continueBtn.setBackground(d);
        continueBtn.setAlpha(inst_btn_alpha);
        continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateInstructionAndProceed();
            }
        });
        try {
            id_outside_outline_Int = (StringUtil.isEmpty(id_outside_outline_color) ? 0 : Color.parseColor("#" + id_outside_outline_color));
        } catch (Exception e) {
            LogUtils.printDebugLog(TAG, "Unable to parse id_outside_outline_color " + e);
        }
        try {
            id_outside_Face_inner_Int = (StringUtil.isEmpty(outside_face_outline_color) ? 0 : Color.parseColor("#" + outside_face_outline_color));
        } catch (Exception e) {
            LogUtils.printDebugLog(TAG, "Unable to parse id_outside_Face_outline_color " + e);
        }

        // The second setTextColor overrides the first. It scales the parsed alpha channel by
        // inst_btn_txt_alpha: "487D95" parses to alpha 255, and with an alpha of 0.5 this gives
        // (int)127.5 = 127, keeping the red, green and blue values.
        continueBtn.setTextColor(inst_btn_txt_color_Int);
        continueBtn.setTextColor(Color.argb((int) (Color.alpha(inst_btn_txt_color_Int) * inst_btn_txt_alpha), Color.red(inst_btn_txt_color_Int), Color.green(inst_btn_txt_color_Int), Color.blue(inst_btn_txt_color_Int)));
        continueBtn.setTypeface(typeFace, typeFaceStyle);

        // Types are matched case-insensitively. A type matching none of the branches queues
        // nothing, so the call at the end of this method goes straight to the empty branch and
        // finishes the activity without launching anything.
        if (instructiontype.equalsIgnoreCase(ID_INSTRUCTION) || instructiontype.equalsIgnoreCase(TEMPLATE_ID_INSTRUCTION)) {
            final int id_res_id = layout_id > 0 ? layout_id : R.drawable.id_capture_instruction;
            instructions.add(new Instruction(id_res_id, id_instruction));
            containerRL.setBackgroundColor(id_outside_outline_Int);
            containerRL.setAlpha(id_outside_outline_alpha);
        } else if (instructiontype.equalsIgnoreCase(FACE_INSTRUCTION)) {
            final int face_inst_res_id = layout_id > 0 ? layout_id : R.drawable.face_detection_instruction;
            instructions.add(new Instruction(face_inst_res_id, face_instruction));

            // The face branch also loads the asset GIF and sets the face text directly, in
            // addition to queuing the instruction.
            playInstructionGif();
            instructionText.setText(face_instruction);
            containerRL.setBackgroundColor(id_outside_Face_inner_Int);
            containerRL.setAlpha(outside_face_outline_color_alpha);
        } else if (instructiontype.equalsIgnoreCase(FP_INSTRUCTION)) {
            final int fp_inst_res_id = layout_id > 0 ? layout_id : R.drawable.instruction_4f;
            instructions.add(new Instruction(fp_inst_res_id, fp_instruction));
            containerRL.setBackgroundColor(id_outside_Face_inner_Int);
            containerRL.setAlpha(outside_face_outline_color_alpha);
            // The Handler is created on the main thread, so the runnable runs there. The zero
            // delay still queues the first run until after onCreate returns, so the first frame
            // replaces the image set by updateInstructionAndProceed.
            handler = new Handler();
            // Cycles through the fingerprint instruction frames every 400 ms
            Runnable runnable = new Runnable() {
                public void run() {
                    setFPImage();
                    // Reposts itself at 400 ms, so one full eight-frame cycle takes 3.2 s; it
                    // stops only when onDestroy removes the callbacks.
                    handler.postDelayed(this, 400);
                }
            };
            handler.postDelayed(runnable, 0);
        }
        // With one instruction queued, this first call only displays it; the user's continue click
        // makes the second call, which proceeds.
        updateInstructionAndProceed();
    }

    private void initializeLabels() {
        // Each label uses the SDK's text for the key when that text is non-empty, and otherwise
        // the app string resource.
        id_instruction = !StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("id_capture_instruction")) ? ImageProcessingSDK1.getLabelForKey("id_capture_instruction") : getString(R.string.id_capture_instruction);
        face_instruction = !StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("face_detection_instruction")) ? ImageProcessingSDK1.getLabelForKey("face_detection_instruction") : getString(R.string.face_detection_instruction);
        face_instruction_keep_mobile_straight = !StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("face_detection_keep_mobile_straight")) ? ImageProcessingSDK1.getLabelForKey("face_detection_keep_mobile_straight") : getString(R.string.face_detection_keep_mobile_straight);
        fp_instruction = !StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("fp_capture_instruction")) ? ImageProcessingSDK1.getLabelForKey("fp_capture_instruction") : getString(R.string.fp_capture_instruction);
    }

    @Override
    protected void onDestroy() {
        if (this.handler != null) {
            // Removing the pending callbacks ends the self-reposting fingerprint animation, so it
            // stops touching the views of a destroyed activity.
            this.handler.removeCallbacksAndMessages(null);
        }

        super.onDestroy();
    }

    private void playInstructionGif() {
        InputStream inputStream = null;
        try {
            // If the asset cannot be opened, the stack trace is printed and inputStream is still
            // null when it is passed to loadGif.
            inputStream = getAssets().open("instruction_image_2.gif");
        } catch (IOException e) {
            e.printStackTrace();
        }
        instructionImage.loadGif(inputStream);
    }

    /**
     * The empty body ignores the back key, so the continue button is the only path off this
     * screen.
     */
    @Override
    public void onBackPressed() {

    }

    private void updateInstructionAndProceed() {
        // An empty queue means every instruction has been shown, so control moves to the capture
        // activity that matches the type.
        if (instructions.isEmpty()) {
            if (instructiontype.equalsIgnoreCase(ID_INSTRUCTION)) {
                Intent skipImageProcessingIntent;
                // The portrait flag from the bundle picks the portrait or the default
                // skip-image-processing capture screen.
                if (capturePortrait) {
                    skipImageProcessingIntent = new Intent(activityContext, SkipImageProcessingPortraitActivity.class);
                } else {
                    skipImageProcessingIntent = new Intent(activityContext, SkipImageProcessingFotoapparat.class);
                }
                // The whole instruction bundle is forwarded unchanged, each target under its own
                // extra key.
                skipImageProcessingIntent.putExtra("SKIP_IMAGE_PROCESSING_BUNDLE", instructionBundle);
                activityContext.startActivity(skipImageProcessingIntent);
            } else if (instructiontype.equalsIgnoreCase(FACE_INSTRUCTION)) {
                String facePhotoRetryType = instructionBundle.getString(RETRY_ACTIVITY_TYPE);
                // Only an exact match of NEW_FD_ACTIVITY selects the contour detection screen; a
                // missing or other value uses the OpenCV detection activity.
                if (!StringUtil.isEmpty(facePhotoRetryType) && facePhotoRetryType.equals(NEW_FD_ACTIVITY)) {
                    Intent faceDetectionIntent = new Intent(activityContext, FaceContourDetectionActivity.class);
                    faceDetectionIntent.putExtra("FACE_DETECTION_BUNDLE", instructionBundle);
                    activityContext.startActivity(faceDetectionIntent);
                } else {
                    Intent faceDetectionOpenCVFotoApp = new Intent(activityContext, FaceDetectionOpenCVFotoapparat.class);
                    faceDetectionOpenCVFotoApp.putExtra("FACE_DETECTION_BUNDLE", instructionBundle);
                    activityContext.startActivity(faceDetectionOpenCVFotoApp);
                }
            } else if (instructiontype.equalsIgnoreCase(FP_INSTRUCTION)) {
                Intent fpIntent = (new Intent(activityContext, FingerDetectionActivityOld.class));
                fpIntent.putExtra("FINGER_CAPTURE_BUNDLE", instructionBundle);
                activityContext.startActivity(fpIntent);
            } else if (instructiontype.equalsIgnoreCase(TEMPLATE_ID_INSTRUCTION)) {
                // Template scanning reads its settings from this activity's intent extras, not
                // from the bundle, substituting defaults when an extra is absent, for example a
                // height of 1170 and a width of 830.
                Intent intent = getIntent();
                if (intent != null) {
                    Intent tempScannerIntent = new Intent(activityContext, TemplateScannerActivity.class);
                    tempScannerIntent.putExtra(ENVIRONMENT, intent.getStringExtra(ENVIRONMENT));
                    tempScannerIntent.putExtra(TEMPLATE_IDS, intent.getStringExtra(TEMPLATE_IDS));
                    tempScannerIntent.putExtra(IS_DEBUGGABLE, intent.getBooleanExtra(IS_DEBUGGABLE, true));
                    tempScannerIntent.putExtra(HIGH_RES_IMG_MODE, intent.getBooleanExtra(HIGH_RES_IMG_MODE, false));
                    tempScannerIntent.putExtra(HIGH_RES_IMG_MODE_PORTRAIT, intent.getBooleanExtra(HIGH_RES_IMG_MODE_PORTRAIT, true));
                    tempScannerIntent.putExtra(HIGH_RES_IMG_HEIGHT, intent.getIntExtra(HIGH_RES_IMG_HEIGHT, 1170));
                    tempScannerIntent.putExtra(HIGH_RES_IMG_WIDTH, intent.getIntExtra(HIGH_RES_IMG_WIDTH, 830));
                    tempScannerIntent.putExtra(CAPTURE_IMAGE_ENABLE, intent.getBooleanExtra(CAPTURE_IMAGE_ENABLE, false));
                    activityContext.startActivity(tempScannerIntent);
                }
            }
            // Reached for every type, including one that launched nothing, so this screen always
            // closes once the queue is empty.
            finish();
        } else {
            // Shows the front instruction's drawable and text, then removes it, so the next call
            // sees the following entry or an empty queue.
            Instruction instruction = instructions.get(0);
            instructionImage.setImageResource(instruction.layout_id);
            instructionText.setText(instruction.id_instruction);
            instructions.remove(0);
        }
    }

    private void setFPImage() {
        // Each call shows the frame for the current index and advances it, wrapping from 7 back to
        // 0.
        if (imageType == 0) {
            instructionImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.fp_instruction_0));
            imageType = 1;
        } else if (imageType == 1) {
            instructionImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.fp_instruction_1));
            imageType = 2;
        } else if (imageType == 2) {
            instructionImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.fp_instruction_2));
            imageType = 3;
        } else if (imageType == 3) {
            instructionImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.fp_instruction_3));
            imageType = 4;
        } else if (imageType == 4) {
            instructionImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.fp_instruction_4));
            imageType = 5;
        } else if (imageType == 5) {
            instructionImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.fp_instruction_5));
            imageType = 6;
        } else if (imageType == 6) {
            instructionImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.fp_instruction_6));
            imageType = 7;
        } else if (imageType == 7) {
            instructionImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.fp_instruction_7));
            imageType = 0;
        }
    }

    /**
     * Pairs a drawable resource id with the text shown beneath it for one instruction step.
     */
    class Instruction {
        int layout_id;
        String id_instruction;

        public Instruction(int layout_id, String id_instruction) {
            this.layout_id = layout_id;
            this.id_instruction = id_instruction;
        }
    }
}

/*
 * Shows one instruction screen (an image and a line of text) before an ID, face or fingerprint
 * capture flow, then starts the matching capture activity and closes itself. onCreate reads
 * colors, alphas, fonts and the instruction type from the "INSTRUCTION_BUNDLE" extra, and
 * loadLabels resolves the texts. setupViews then styles the views, queues a single InstructionStep
 * for the known type, starts a looping frame animation for fingerprints, and calls advance once to
 * display that step. The next advance call, from a button, finds the queue empty and forwards the
 * same extras bundle, possibly changed by the hand buttons, to the capture activity.
 */
package com.fenmevia.imageprocessing;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.core.Constants2;
import com.fenmevia.core.Logger2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.docdetect.IDCaptureModelActivity;
import com.fenmevia.docdetect.IDCaptureModelLandscapeActivity;
import com.fenmevia.apitservicelib.web.FaceDetectionOpenCVFotoapparat;
import com.fenmevia.facedetection.GifDecoderView;
import com.fenmevia.fourFingCapture.FingerDetectionModelActivity;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.graphics.FontUtils;
import com.fenmevia.graphics.ImageUtils;
import com.fenmevia.graphics.LocaleUtils;
import com.fenmevia.imageprocessing.slantimagecapture.SlantedIdCaptureLandscapeActivity;
import com.fenmevia.imageprocessing.slantimagecapture.SlantedIdCapturePortraitActivity;
import com.fenmevia.passivefacedetection.FaceProcessor;
import com.fenmevia.passivefacedetection.PassiveFaceDetectionActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class InstructionActivity extends Activity {

    private RelativeLayout container;
    private GifDecoderView gifView;
    private ImageView instructionImageView;
    private ImageView leftHandButton;
    private ImageView rightHandButton;
    private TextView instructionText;
    private Button continueButton;
    private LinearLayout fpContinueLayout;
    private Activity activity;
    private int imageResId;
    private int imageResId2;
    private Bundle extras;
    private String instructionType;
    /**
     * Colors are hex digits without a leading '#', because setupViews prepends it before parsing.
     */
    private String idOutlineColor = "487D95";
    private String previewBackgroundColor = "487D95";
    private String textLabelColor = "FFFFFF";
    private String instBtnColor = "FFFFFF";
    private String instBtnTextColor = "487D95";
    private String textLabelSize = "";
    /**
     * Alphas run from 0 to 1; drawable and text alphas are scaled to 0–255 where they are applied.
     */
    private float idOutlineAlpha = 1.0f;
    private float previewBackgroundAlpha = 1.0f;
    private float textLabelAlpha = 1.0f;
    private float instBtnAlpha = 1.0f;
    private float instBtnTextAlpha = 1.0f;
    private String typefaceType = "DEFAULT";
    private int typefaceStyle = Typeface.NORMAL;
    /**
     * Selects the portrait or the landscape capture activity in advance.
     */
    private boolean isPortrait;
    /**
     * Cycles 0 to 7. Only showNextFrame changes it, so it never leaves that range.
     */
    private int frameIndex = 0;

    private Drawable fpFrame0;
    private Drawable fpFrame1;
    private Drawable fpFrame2;
    private Drawable fpFrame3;
    private Drawable fpFrame4;
    private Drawable fpFrame5;
    private Drawable fpFrame6;
    private Drawable fpFrame7;
    /**
     * Created only for the fingerprint type, so it stays null otherwise; onDestroy checks for
     * that.
     */
    private Handler animationHandler;

    private String idCaptureLabel;
    private String faceDetectionLabel;
    private String passiveFaceLabel;
    private String keepMobileStraightLabel;
    private String fpCaptureLabel;
    private String faceContinueLabel;
    private String idContinueLabel;
    private String fpContinueLabel;

    class InstructionStep {
        int imageResId;
        String text;

        public InstructionStep(int imageResId, String text) {
            this.imageResId = imageResId;
            this.text = text;
        }
    }

    /**
     * Used as a queue: advance shows and removes the front entry, and an empty queue means it is
     * time to launch capture.
     */
    private ArrayList<InstructionStep> instructionSteps = new ArrayList<>();

    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView and loadLabels, which read string resources.
        LocaleUtils.setLocale(getBaseContext(), ImageProcessingSDK.getLanguage());

        setContentView(R.layout.instruction_layout);

        // The bundle is required: getBundleExtra returns null when the extra is absent, and the
        // next lines would throw.
        extras = getIntent().getBundleExtra("INSTRUCTION_BUNDLE");
        activity = this;
        // getInt yields 0 when the key is missing; setupViews treats any value of 0 or less as
        // "use the built-in image".
        imageResId = extras.getInt("INSTRUCTION_IMAGE_RES_ID");
        imageResId2 = extras.getInt("INSTRUCTION_IMAGE_RES_ID_2");
        // Must be present, because setupViews and advance call equalsIgnoreCase on it.
        instructionType = extras.getString("INSTRUCTION_TYPE");
        idOutlineColor = extras.getString("ID_OUTSIDE_OUTLINE_COLOR", idOutlineColor);
        idOutlineAlpha = extras.getFloat("ID_OUTSIDE_OUTLINE_ALPHA", idOutlineAlpha);
        previewBackgroundColor = extras.getString("INSTRUCTION_PREVIEW_BACKGROUND_COLOR", previewBackgroundColor);
        previewBackgroundAlpha = extras.getFloat("INSTRUCTION_PREVIEW_BACKGROUND_COLOR_ALPHA",
            previewBackgroundAlpha);
        isPortrait = extras.getBoolean(Constants2.IS_PORTRAIT);
        textLabelColor = extras.getString("TEXT_LABEL_COLOR", textLabelColor);
        textLabelAlpha = extras.getFloat("TEXT_LABEL_ALPHA", textLabelAlpha);
        instBtnColor = extras.getString("INST_BTN_COLOR", instBtnColor);
        instBtnAlpha = extras.getFloat("INST_BTN_ALPHA", instBtnAlpha);
        // Falls back to the outline color just read, so an unset button text color follows the
        // outline color rather than the field default.
        instBtnTextColor = extras.getString("INST_BTN_TXT_COLOR", idOutlineColor);
        instBtnTextAlpha = extras.getFloat("INST_BTN_TXT_ALPHA", instBtnTextAlpha);
        typefaceType = extras.getString("TYPEFACE_TYPE", typefaceType);
        typefaceStyle = extras.getInt("TYPEFACE_STYLE", typefaceStyle);
        textLabelSize = extras.getString("TEXT_LABEL_SIZE", textLabelSize);

        // Labels must be loaded first, since setupViews puts them on the button and advance puts
        // them on the text view.
        loadLabels();
        setupViews();
	}

    private void setupViews() {
        container = findViewById(R.id.instruction_container);
        gifView = findViewById(R.id.instruction_image);
        instructionImageView = findViewById(R.id.instruction_image_iv);
        instructionText = findViewById(R.id.instruction_text);
        continueButton = findViewById(R.id.continue_btn);
        fpContinueLayout = findViewById(R.id.continue_btn_4f);
        leftHandButton = findViewById(R.id.continue_btn_4f_lefthand);
        rightHandButton = findViewById(R.id.continue_btn_4f_righthand);
        // Stays 0, fully transparent, when the string is empty or fails to parse. For example
        // "487D9" makes parseColor throw, and the failure is only logged.
        int textLabelColor = 0;
        try {
            if (!StringUtils2.isEmpty(this.textLabelColor)) {
                textLabelColor = Color.parseColor("#" + this.textLabelColor);
            }
        } catch (Exception e) {
            Logger2.log("INSTRUCTION", "Unable to parse text_label_color " + e);
        }
        Typeface typeface = FontUtils.getTypeface(typefaceType);

        instructionText.setTextColor(textLabelColor);
        instructionText.setAlpha(textLabelAlpha);
        instructionText.setTypeface(typeface, typefaceStyle);
        // The string is parsed as a float and applied in scaled pixels.
        if (!StringUtils2.isEmpty(textLabelSize))
            instructionText.setTextSize(Float.valueOf(textLabelSize));

        int instBtnColor = 0;
        try {
            if (!StringUtils2.isEmpty(this.instBtnColor)) {
                instBtnColor = Color.parseColor("#" + this.instBtnColor);
            }
        } catch (Exception e) {
            Logger2.log("INSTRUCTION", "Unable to parse inst_btn_color " + e);
        }

        int instBtnTextColor = 0;
        try {
            if (!StringUtils2.isEmpty(this.instBtnTextColor)) {
                instBtnTextColor = Color.parseColor("#" + this.instBtnTextColor);
            }
        } catch (Exception e) {
            Logger2.log("INSTRUCTION", "Unable to parse inst_btn_txt_color " + e);
        }
        
        // This one drawable is shared by all three buttons, so the color filter and alpha apply to
        // each of them. An alpha of 0.5 gives (int) 127.5 = 127.
        Drawable round = getResources().getDrawable(R.drawable.round_shape_btn);
        round.setColorFilter(instBtnColor, PorterDuff.Mode.SRC_ATOP);
        round.setAlpha((int) (255 * instBtnAlpha));

        continueButton.setBackground(round);

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                advance();
            }
        });

        leftHandButton.setBackground(round);
        // The hand buttons also get a view alpha on top of the drawable alpha. At 0.5 they end up
        // at about a quarter opacity, while continueButton stays at half.
        leftHandButton.setAlpha(instBtnAlpha);

        leftHandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Written into extras before advance forwards that bundle to the finger capture
                // activity.
                extras.putBoolean("captureLeftHand", true);
                advance();
            }
        });

        rightHandButton.setBackground(round);
        rightHandButton.setAlpha(instBtnAlpha);

        rightHandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                extras.putBoolean("captureLeftHand", false);
                advance();
            }
        });

        int idOutlineColor = 0;
        try {
            if (!StringUtils2.isEmpty(this.idOutlineColor)) {
                idOutlineColor = Color.parseColor("#" + this.idOutlineColor);
            }
        } catch (Exception e) {
            Logger2.log("INSTRUCTION", "Unable to parse id_outside_outline_color " + e);
        }
        
        int previewBackgroundColor = 0;
        try {
            if (!StringUtils2.isEmpty(this.previewBackgroundColor)) {
                previewBackgroundColor = Color.parseColor("#" + this.previewBackgroundColor);
            }
        } catch (Exception e) {
            Logger2.log("INSTRUCTION", "Unable to parse id_outside_outline_color " + e);
        }
        
        // ID and fingerprint screens take the outline color and alpha, and the face screen takes
        // the preview background. Container alpha also fades every child view.
        if (instructionType.equalsIgnoreCase("ID_INSTRUCTION")) {
            container.setBackgroundColor(idOutlineColor);
            container.setAlpha(idOutlineAlpha);
            continueButton.setVisibility(View.VISIBLE);
            fpContinueLayout.setVisibility(View.GONE);
            continueButton.setText(idContinueLabel);
        } else if (instructionType.equalsIgnoreCase("FACE_INSTRUCTION")) {
            container.setBackgroundColor(previewBackgroundColor);
            container.setAlpha(previewBackgroundAlpha);
            continueButton.setVisibility(View.VISIBLE);
            fpContinueLayout.setVisibility(View.GONE);
            continueButton.setText(faceContinueLabel);
        } else if (instructionType.equalsIgnoreCase("FP_INSTRUCTION")) {
            container.setBackgroundColor(idOutlineColor);
            container.setAlpha(idOutlineAlpha);
            // The fingerprint type swaps the single button for the left/right hand pair and shows
            // the frame ImageView instead of the gif view.
            continueButton.setVisibility(View.GONE);
            fpContinueLayout.setVisibility(View.VISIBLE);
            instructionImageView.setVisibility(View.VISIBLE);
            gifView.setVisibility(View.GONE);
            continueButton.setText(fpContinueLabel);
        }

        // Replaces the alpha byte of the parsed text color. For example 0.6 × 255 = 153.0 becomes
        // alpha 153, and 1.0 keeps 255.
        int alpha = (int) (instBtnTextAlpha * 255);
        int colorWithAlpha = ColorUtils.setAlphaComponent(instBtnTextColor, alpha);
        continueButton.setTextColor(colorWithAlpha);
        continueButton.setTypeface(typeface, typefaceStyle);

        // Each known type queues exactly one step. An unrecognised type queues none, so the
        // advance call below launches nothing and simply finishes.
        if (instructionType.equalsIgnoreCase("ID_INSTRUCTION")) {
            int imageRes = imageResId;
            // A missing or non-positive id falls back to the built-in drawable for this type.
            if (imageRes <= 0) {
                imageRes = R.drawable.id_capture_instruction;
            }
            instructionSteps.add(new InstructionStep(imageRes, idCaptureLabel));
        } else if (instructionType.equalsIgnoreCase("FACE_INSTRUCTION")) {
            int imageRes = imageResId;
            if (imageRes <= 0) {
                imageRes = R.drawable.face_detection_instruction;
            }
            instructionSteps.add(new InstructionStep(imageRes, passiveFaceLabel));
            loadGif();
        } else if (instructionType.equalsIgnoreCase("FP_INSTRUCTION")) {
            int imageRes = imageResId;
            if (imageRes <= 0)
                imageRes = R.drawable.fp_instruction_0;
            instructionSteps.add(new InstructionStep(imageRes, fpCaptureLabel));

            // Slower devices get scaled-down animation frames
            if (DeviceUtils.getDeviceSpeed() < 2000.0) {
                fpFrame0 = ImageUtils.scaleHalf(this, ContextCompat.getDrawable(this, R.drawable.fp_instruction_0));
                fpFrame1 = ImageUtils.scaleHalf(this, ContextCompat.getDrawable(this, R.drawable.fp_instruction_1));
                fpFrame2 = ImageUtils.scaleHalf(this, ContextCompat.getDrawable(this, R.drawable.fp_instruction_2));
                fpFrame3 = ImageUtils.scaleHalf(this, ContextCompat.getDrawable(this, R.drawable.fp_instruction_3));
                fpFrame4 = ImageUtils.scaleHalf(this, ContextCompat.getDrawable(this, R.drawable.fp_instruction_4));
                fpFrame5 = ImageUtils.scaleHalf(this, ContextCompat.getDrawable(this, R.drawable.fp_instruction_5));
                fpFrame6 = ImageUtils.scaleHalf(this, ContextCompat.getDrawable(this, R.drawable.fp_instruction_6));
                fpFrame7 = ImageUtils.scaleHalf(this, ContextCompat.getDrawable(this, R.drawable.fp_instruction_7));
            }
            else {
                fpFrame0 = ContextCompat.getDrawable(this, R.drawable.fp_instruction_0);
                fpFrame1 = ContextCompat.getDrawable(this, R.drawable.fp_instruction_1);
                fpFrame2 = ContextCompat.getDrawable(this, R.drawable.fp_instruction_2);
                fpFrame3 = ContextCompat.getDrawable(this, R.drawable.fp_instruction_3);
                fpFrame4 = ContextCompat.getDrawable(this, R.drawable.fp_instruction_4);
                fpFrame5 = ContextCompat.getDrawable(this, R.drawable.fp_instruction_5);
                fpFrame6 = ContextCompat.getDrawable(this, R.drawable.fp_instruction_6);
                fpFrame7 = ContextCompat.getDrawable(this, R.drawable.fp_instruction_7);
            }

            // Created on the UI thread during onCreate, so frames are set on the UI thread. The
            // runnable reposts itself every 500 ms, cycling the eight frames every 4 s until
            // onDestroy removes it.
            animationHandler = new Handler();
            Runnable animateRunnable = new Runnable() {
                @Override
                public void run() {
                    showNextFrame();
                    animationHandler.postDelayed(this, 500); // Change frame every 500ms
                }
            };
            // A delay of 0 shows the first frame as soon as the current UI work returns.
            animationHandler.postDelayed(animateRunnable, 0);
        }

        // The first call pops the single queued step into the views. The button handlers make the
        // second call, which launches capture.
        advance();
    }

    /**
     * Opens the asset and hands the stream to the gif view for decoding. An open failure only
     * prints the stack trace and passes a null stream on.
     */
    private void loadGif() {
        InputStream gifInputStream = null;
        try {
            gifInputStream = getAssets().open("passive_fd_instruction.gif");
        } catch (IOException e) {
            e.printStackTrace();
        }
        gifView.loadGif(gifInputStream);
    }

    /**
     * Each label uses the SDK-supplied text for its key when that is non-empty, and otherwise the
     * bundled string resource.
     */
    private void loadLabels() {
        idCaptureLabel =
            !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("id_capture_instruction")) ? ImageProcessingSDK.getLabelForKey("id_capture_instruction") : getString(R.string.id_capture_instruction);
        faceDetectionLabel =
            !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("face_detection_instruction")) ? ImageProcessingSDK.getLabelForKey("face_detection_instruction") : getString(R.string.face_detection_instruction);
        passiveFaceLabel =
            !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("passive_face_detection_instruction")) ? ImageProcessingSDK.getLabelForKey("passive_face_detection_instruction") : getString(R.string.passive_face_detection_instruction);
        keepMobileStraightLabel =
            !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("face_detection_keep_mobile_straight")) ? ImageProcessingSDK.getLabelForKey("face_detection_keep_mobile_straight") : getString(R.string.face_detection_keep_mobile_straight);
        fpCaptureLabel =
            !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("fp_capture_instruction")) ? ImageProcessingSDK.getLabelForKey("fp_capture_instruction") : getString(R.string.fp_capture_instruction);
        faceContinueLabel =
            !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("face_capture_instruction_continue")) ? ImageProcessingSDK.getLabelForKey("face_capture_instruction_continue") : getString(R.string.face_capture_instruction_continue);
        idContinueLabel =
            !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("id_capture_instruction_continue")) ? ImageProcessingSDK.getLabelForKey("id_capture_instruction_continue") : getString(R.string.id_capture_instruction_continue);
        fpContinueLabel =
            !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("fp_capture_instruction_continue")) ? ImageProcessingSDK.getLabelForKey("fp_capture_instruction_continue") : getString(R.string.fp_capture_instruction_continue);
    }


    /**
     * Works in two phases. With a step queued it displays and removes that step. With the queue
     * empty it starts the capture activity chosen by instructionType, passes extras under a
     * type-specific key, and finishes.
     */
    private void advance() {
        if (instructionSteps.isEmpty()) {
            if (instructionType.equalsIgnoreCase("ID_INSTRUCTION")) {
                // Checked in order: a slanted-image retry type wins, then the SDK flag
                // callNewIdDetection, and otherwise the skip-image-processing activities. The ""
                // default keeps equalsIgnoreCase from seeing null.
                String retryActivity = extras.getString("RETRY_ACTIVITY_TYPE", "");
                if(retryActivity.equalsIgnoreCase("SLANT_IMAGE_ACTIVITY")){
                    Intent intent;
                    if (isPortrait) {
                        intent = new Intent(activity, SlantedIdCapturePortraitActivity.class);
                    } else {
                        intent = new Intent(activity, SlantedIdCaptureLandscapeActivity.class);
                        }
                    intent.putExtra("SKIP_IMAGE_PROCESSING_BUNDLE", extras);
                    activity.startActivity(intent);
                }else if(ImageProcessingSDK.callNewIdDetection){
                    Intent intent;
                    if (isPortrait) {
                        intent = new Intent(activity, IDCaptureModelActivity.class);
                    } else {
                        intent = new Intent(activity, IDCaptureModelLandscapeActivity.class);
                        }
                    intent.putExtra("SKIP_IMAGE_PROCESSING_BUNDLE", extras);
                    activity.startActivity(intent);
                } else{
                    Intent intent;
                    if (isPortrait) {
                        intent = new Intent(activity, SkipImageProcessingPortraitActivity.class);
                    } else {
                        intent = new Intent(activity, SkipImageProcessingFotoapparat.class);
                    }
                    intent.putExtra("SKIP_IMAGE_PROCESSING_BUNDLE", extras);
                    activity.startActivity(intent);
                }
            } else if (instructionType.equalsIgnoreCase("FACE_INSTRUCTION")) {
                // No default here, so the value may be null; the isEmpty test runs before equals.
                // This comparison is case-sensitive, unlike the ID branch.
                String faceDetectionType = extras.getString("RETRY_ACTIVITY_TYPE");
                Intent intent;
                if(!StringUtils2.isEmpty(faceDetectionType) && faceDetectionType.equals("NEW_FD_ACTIVITY")){
                    intent = new Intent(activity, PassiveFaceDetectionActivity.class);
                    // The new passive face activity is told to run in liveness prediction mode.
                    intent.putExtra("APP_MODE", FaceProcessor.Mode.LivenessPrediction);
                }else{
                    intent = new Intent(activity, FaceDetectionOpenCVFotoapparat.class);
                }
                intent.putExtra("FACE_DETECTION_BUNDLE", extras);
                activity.startActivity(intent);
            } else if (instructionType.equalsIgnoreCase("FP_INSTRUCTION")) {
                // The bundle forwarded here carries captureLeftHand when one of the hand buttons
                // was used.
                Intent intent = new Intent(activity, FingerDetectionModelActivity.class);
                intent.putExtra("FINGER_CAPTURE_BUNDLE", extras);
                activity.startActivity(intent);
            }
            // Runs for every type, including an unrecognised one, so the instruction screen never
            // stays beneath the capture flow.
            finish();
        } else {
            InstructionStep instructionStep = instructionSteps.get(0);
            // The image goes to the gif view, which the fingerprint type hides, so only the text
            // of its step is visible.
            gifView.setImageResource(instructionStep.imageResId);
            instructionText.setText(instructionStep.text);
            // Removing the step makes the next call take the launch branch.
            instructionSteps.remove(0);
        }
    }

    /**
     * Shows the frame for frameIndex and moves on. Indexes 0–6 advance by one and 7 wraps to 0,
     * giving the order 0,1,…,7,0.
     */
    private void showNextFrame() {
        switch (frameIndex) {
            case 0:
                instructionImageView.setImageDrawable(fpFrame0);
                frameIndex++;
                break;
            case 1:
                instructionImageView.setImageDrawable(fpFrame1);
                frameIndex++;
                break;
            case 2:
                instructionImageView.setImageDrawable(fpFrame2);
                frameIndex++;
                break;
            case 3:
                instructionImageView.setImageDrawable(fpFrame3);
                frameIndex++;
                break;
            case 4:
                instructionImageView.setImageDrawable(fpFrame4);
                frameIndex++;
                break;
            case 5:
                instructionImageView.setImageDrawable(fpFrame5);
                frameIndex++;
                break;
            case 6:
                instructionImageView.setImageDrawable(fpFrame6);
                frameIndex++;
                break;
            case 7:
                instructionImageView.setImageDrawable(fpFrame7);
                frameIndex = 0;
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending post, including the self-reposting animation
        // runnable, so it stops touching views after destruction.
        if(animationHandler != null)
            animationHandler.removeCallbacksAndMessages(null);
        if(gifView != null){
            gifView.stopAnimation();
        }
        super.onDestroy();
    }

    /**
     * Back presses are ignored, so the screen is left only through the continue or hand buttons,
     * which call advance.
     */
    @Override
    public void onBackPressed() {
    }
}

/*
 * Shows the result of a face capture and lets the user either retry or confirm it. The intent
 * carries a styling and credentials bundle; setupViews reads it, parses its colors and applies
 * them to the views. It then shows either the captured bitmap, read from static fields of
 * FaceDetectionActivity, or a tinted placeholder after a liveness failure or timeout. Retry starts
 * a capture screen again and forwards the same bundle. Confirm either reports the failure, or
 * encodes the three bitmaps into SessionData, recycles them, and reports success through the SDK
 * listener, optionally starting an offline upload.
 */
package com.fenmevia.facedetection;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.FileUtils2;
import com.fenmevia.core.Logger2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.acquisitionapp.format.ImageUtils;
import com.fenmevia.client.FaceDetectionListener;
import com.fenmevia.client.FaceImageType;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.KinesisFirehose;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.apitservicelib.web.FaceDetectionOpenCVFotoapparat;
import com.fenmevia.facedetection.mlkit.FaceContourDetectionActivity;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.graphics.LocaleUtils;
import com.fenmevia.imageprocessing.R;
import com.fenmevia.imageprocessing.SessionData;
import com.fenmevia.passivefacedetection.OfflineFaceDetectionUploadTask;
import com.fenmevia.passivefacedetection.PassiveFaceDetectionActivity;
import com.fenmevia.passivefacedetection.FaceProcessor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceImagePreviewActivity
extends AppCompatActivity {
    /**
     * View references are filled by setupViews, which must run after setContentView so that
     * findViewById can resolve them.
     */
    private ImageView resultImageView;
    private ImageButton retryButton;
    private ImageButton confirmButton;
    private RelativeLayout baseLayout;
    /**
     * Raw JSON text from the IMAGE_CONFIG_DATA extra; on confirm it is parsed into the device info
     * entry, and null becomes an empty object.
     */
    private String imageConfigData;
    private TextView messageView;
    private TextView titleView;
    /**
     * Read from the Retry_Count extra, keeping 0 when absent, and forwarded unchanged when retry
     * opens the passive liveness screen.
     */
    private int retryCount;
    private static final String TAG = "FACE_PREVIEW";
    /**
     * Required extra; every styling read dereferences it, so a missing FACE_DETECTION_BUNDLE fails
     * in setupViews, and retry passes it on to the next capture screen.
     */
    private Bundle faceDetectionBundle;
    /**
     * Color defaults are six hex digits without the leading '#', which is prepended before
     * Color.parseColor; any bundle value with the same key replaces them.
     */
    private String faceOutlineColor = "FFAD36";
    private String detectedFaceOutlineColor = "6EB24C";
    private String previewBackgroundColor = "6EB24C";
    private String retryButtonColor = "487D95";
    private String retryButtonBorderColor = "487D95";
    private String confirmButtonColor = "487D95";
    private String confirmButtonStyle = "FFFFFF";
    private String textLabelColor = "FFFFFF";
    private String headerTextLabelColor = "FFFFFF";
    /**
     * Empty size strings mean the layout's own text size is kept; non-empty values must parse as
     * floats.
     */
    private String headerTextLabelSize = "";
    private String textLabelSize = "";
    private String successMessageSize = "23";
    private String successMessageColor = "33CC33";
    private String dummyImageColor = "5CBAEA";
    /**
     * Alphas run from 0 to 1 and are scaled to 0..255 where a drawable or image alpha needs an
     * int, e.g. 0.5f becomes (int)127.5 = 127.
     */
    private float faceOutlineAlpha = 1.0f;
    private float detectedFaceOutlineAlpha = 1.0f;
    private float previewBackgroundAlpha = 1.0f;
    private float retryButtonAlpha = 1.0f;
    private float retryButtonBorderAlpha = 1.0f;
    private float confirmButtonAlpha = 1.0f;
    private float confirmButtonStyleAlpha = 1.0f;
    private float textLabelAlpha = 1.0f;
    private float headerTextLabelAlpha = 1.0f;
    private float successMessageAlpha = 1.0f;
    private float dummyImageAlpha = 1.0f;
    /**
     * Parsed ARGB values. They stay 0, which is fully transparent, when their string is empty or
     * fails to parse.
     */
    private int retryButtonColorValue = 0;
    private int confirmButtonColorValue = 0;
    private int textLabelColorValue = 0;
    private int retryButtonBorderColorValue = 0;
    private int confirmButtonStyleColorValue = 0;
    /**
     * Typeface names are matched case-insensitively against SANS_SERIF, SERIF, MONOSPACE and
     * DEFAULT_BOLD; anything else gives Typeface.DEFAULT. Style ints go straight to setTypeface,
     * so 0 is NORMAL and 1 is BOLD.
     */
    private String headerTypefaceType = "DEFAULT";
    private String successMessageTypefaceType = "DEFAULT_BOLD";
    private int headerTypefaceStyle = 0;
    private int headerTextColorValue = 0;
    private int successMessageTypefaceStyle = 1;
    /**
     * Credentials and product values are read from the bundle with empty defaults and used only to
     * build the offline upload task.
     */
    private String loginId = "";
    private String password = "";
    private String applicationCode = "";
    private String idServerUrl = "";
    private String messageText;
    private String headerText;
    private String merchantId = "";
    private String productId = "";
    private String productName = "";
    private String additionalDataJson = "";
    /**
     * Result from the capture screen. LIVE_FACE_NOT_DETECTED and OPERATION_TIMEOUT switch both the
     * displayed image and what confirm does.
     */
    private ResponseStatusCode responseStatusCode;
    private String liveFaceNotDetectedMessage;
    private String successMessage;
    /**
     * Forwarded to the offline upload task; getBoolean gives false when the bundle lacks the key.
     */
    private boolean isSuccessCallback = false;
    private boolean offlineBackgroundCall = false;
    /**
     * Starts true and is not read from the bundle, so the success-message styling and liveness
     * placeholder paths are the ones taken.
     */
    private boolean autoCaptureEnabled = true;
    private int faceOutlineColorValue;
    private int detectedFaceOutlineColorValue;
    private int previewBackgroundColorValue;
    /**
     * Is_Auto_Capture extra, kept as a string; it is stored as the processing config and also
     * returned in the result map under the same key.
     */
    private String autoCaptureFlag = "";

    /**
     * The locale is set on the base context before the layout is inflated, so strings resolved
     * from resources during and after inflation use the SDK's language.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LocaleUtils.setLocale(this.getBaseContext(), ImageProcessingSDK.getLanguage());
        this.setContentView(R.layout.face_image_preview_layout);
        this.getSupportActionBar().hide();
        this.setupViews();
    }

    /**
     * Does all the setup: it binds views, copies every bundle option into fields, loads labels,
     * applies fonts and colors, chooses the image to show and wires both buttons. The steps are
     * ordered: labels must be loaded before the success branch can overwrite the title, and colors
     * must be parsed before they are applied.
     */
    private void setupViews() {
        this.resultImageView = (ImageView)this.findViewById(R.id.result_image_preview);
        this.retryButton = (ImageButton)this.findViewById(R.id.retry_button);
        this.confirmButton = (ImageButton)this.findViewById(R.id.confirm_button);
        this.baseLayout = (RelativeLayout)this.findViewById(R.id.base_face_cap_layout);
        this.messageView = (TextView)this.findViewById(R.id.message);
        this.titleView = (TextView)this.findViewById(R.id.image_preview_title);
        // This resource text is replaced at once by loadLabels, which prefers an SDK-supplied
        // header label.
        this.titleView.setText(R.string.face_capture_preview_header);
        Intent intent = this.getIntent();
        this.imageConfigData = intent.getStringExtra("IMAGE_CONFIG_DATA");
        this.faceDetectionBundle = intent.getBundleExtra("FACE_DETECTION_BUNDLE");
        this.autoCaptureFlag = intent.getStringExtra("Is_Auto_Capture");
        this.responseStatusCode = (ResponseStatusCode)intent.getSerializableExtra("Response_Status_Code");
        // The current field value, 0, is passed as the default, so a missing extra leaves the
        // count at 0.
        this.retryCount = intent.getIntExtra("Retry_Count", this.retryCount);
        // Each getString or getFloat below passes the field's current default, so only keys
        // present in the bundle change the look.
        this.faceOutlineColor = this.faceDetectionBundle.getString("FACE_OUTLINE_COLOR", this.faceOutlineColor);
        this.faceOutlineAlpha = this.faceDetectionBundle.getFloat("FACE_OUTLINE_COLOR_ALPHA", this.faceOutlineAlpha);
        this.detectedFaceOutlineColor = this.faceDetectionBundle.getString("DETECTED_FACE_OUTLINE_COLOR", this.detectedFaceOutlineColor);
        this.detectedFaceOutlineAlpha = this.faceDetectionBundle.getFloat("DETECTED_FACE_OUTLINE_COLOR_ALPHA", this.detectedFaceOutlineAlpha);
        this.previewBackgroundColor = this.faceDetectionBundle.getString("INSTRUCTION_PREVIEW_BACKGROUND_COLOR", this.previewBackgroundColor);
        this.previewBackgroundAlpha = this.faceDetectionBundle.getFloat("INSTRUCTION_PREVIEW_BACKGROUND_COLOR_ALPHA", this.previewBackgroundAlpha);
        this.retryButtonColor = this.faceDetectionBundle.getString("RETRY_BUTTON_COLOR", this.retryButtonColor);
        this.retryButtonAlpha = this.faceDetectionBundle.getFloat("RETRY_BUTTON_COLOR_ALPHA", this.retryButtonAlpha);
        this.retryButtonBorderColor = this.faceDetectionBundle.getString("RETRY_BUTTON_BORDER_COLOR", this.retryButtonBorderColor);
        this.retryButtonBorderAlpha = this.faceDetectionBundle.getFloat("RETRY_BUTTON_BORDER_COLOR_ALPHA", this.retryButtonBorderAlpha);
        this.confirmButtonColor = this.faceDetectionBundle.getString("CONFIRM_BUTTON_COLOR", this.confirmButtonColor);
        this.confirmButtonAlpha = this.faceDetectionBundle.getFloat("CONFIRM_BUTTON_COLOR_ALPHA", this.confirmButtonAlpha);
        this.confirmButtonStyle = this.faceDetectionBundle.getString("CONFIRM_BUTTON_STYLE", this.confirmButtonStyle);
        this.confirmButtonStyleAlpha = this.faceDetectionBundle.getFloat("CONFIRM_BUTTON_STYLE_ALPHA", this.confirmButtonStyleAlpha);
        this.textLabelColor = this.faceDetectionBundle.getString("TEXT_LABEL_COLOR", this.textLabelColor);
        this.textLabelAlpha = this.faceDetectionBundle.getFloat("TEXT_LABEL_ALPHA", this.textLabelAlpha);
        this.headerTextLabelColor = this.faceDetectionBundle.getString("HEADER_TEXT_LABEL_COLOR", this.headerTextLabelColor);
        this.headerTextLabelAlpha = this.faceDetectionBundle.getFloat("HEADER_TEXT_LABEL_ALPHA", this.headerTextLabelAlpha);
        this.headerTextLabelSize = this.faceDetectionBundle.getString("HEADER_TEXT_LABEL_SIZE", this.headerTextLabelSize);
        this.textLabelSize = this.faceDetectionBundle.getString("TEXT_LABEL_SIZE", this.textLabelSize);
        this.headerTypefaceType = this.faceDetectionBundle.getString("HEADER_TYPEFACE_TYPE", this.headerTypefaceType);
        this.headerTypefaceStyle = this.faceDetectionBundle.getInt("HEADER_TYPEFACE_STYLE", this.headerTypefaceStyle);
        this.successMessageColor = this.faceDetectionBundle.getString("fd_capture_success_message_color", this.successMessageColor);
        this.successMessageAlpha = this.faceDetectionBundle.getFloat("fd_capture_success_message_color_alpha", this.successMessageAlpha);
        this.successMessageSize = this.faceDetectionBundle.getString("fd_success_message_size", this.successMessageSize);
        this.successMessageTypefaceType = this.faceDetectionBundle.getString("fd_success_message_typeface_type", this.successMessageTypefaceType);
        this.successMessageTypefaceStyle = this.faceDetectionBundle.getInt("fd_success_message_typeface_style", this.successMessageTypefaceStyle);
        this.dummyImageColor = this.faceDetectionBundle.getString("fd_dummy_image_color", this.dummyImageColor);
        this.dummyImageAlpha = this.faceDetectionBundle.getFloat("fd_dummy_image_color_alpha", this.dummyImageAlpha);
        // No default is given, so a missing key reads as false.
        this.isSuccessCallback = this.faceDetectionBundle.getBoolean("IS_SUCCESS_CALL_BACK");
        this.loginId = this.faceDetectionBundle.getString("loginId", "");
        this.password = this.faceDetectionBundle.getString("password", "");
        this.applicationCode = this.faceDetectionBundle.getString("applicationCode", "");
        this.merchantId = this.faceDetectionBundle.getString("merchantId", "");
        this.productId = this.faceDetectionBundle.getString("productId", "");
        this.productName = this.faceDetectionBundle.getString("productName", "");
        this.idServerUrl = this.faceDetectionBundle.getString("IDServerUrl", "");
        this.additionalDataJson = this.faceDetectionBundle.getString("additionalDataJSON", "");
        this.offlineBackgroundCall = this.faceDetectionBundle.getBoolean("OFFLINE_BACKGROUND_CALL", this.offlineBackgroundCall);
        // Needs messageView and titleView already bound, because it writes the resolved texts into
        // them.
        this.loadLabels();
        // These body-text font settings are local because they are applied once to messageView and
        // not needed later.
        String typefaceName = this.faceDetectionBundle.getString("TYPEFACE_TYPE", "DEFAULT");
        int typefaceStyle = this.faceDetectionBundle.getInt("TYPEFACE_STYLE", 0);
        // Example: "serif" matches SERIF ignoring case, while "DEFAULT" or an unknown name falls
        // through to Typeface.DEFAULT.
        Typeface typeface = Typeface.DEFAULT;
        if ("SANS_SERIF".equalsIgnoreCase(typefaceName)) {
            typeface = Typeface.SANS_SERIF;
        } else if ("SERIF".equalsIgnoreCase(typefaceName)) {
            typeface = Typeface.SERIF;
        } else if ("MONOSPACE".equalsIgnoreCase(typefaceName)) {
            typeface = Typeface.MONOSPACE;
        } else if ("DEFAULT_BOLD".equalsIgnoreCase(typefaceName)) {
            typeface = Typeface.DEFAULT_BOLD;
        }
        Typeface headerTypeface = Typeface.DEFAULT;
        if ("SANS_SERIF".equalsIgnoreCase(this.headerTypefaceType)) {
            headerTypeface = Typeface.SANS_SERIF;
        } else if ("SERIF".equalsIgnoreCase(this.headerTypefaceType)) {
            headerTypeface = Typeface.SERIF;
        } else if ("MONOSPACE".equalsIgnoreCase(this.headerTypefaceType)) {
            headerTypeface = Typeface.MONOSPACE;
        } else if ("DEFAULT_BOLD".equalsIgnoreCase(this.headerTypefaceType)) {
            headerTypeface = Typeface.DEFAULT_BOLD;
        }
        this.titleView.setTypeface(headerTypeface, this.headerTypefaceStyle);
        this.messageView.setTypeface(typeface, typefaceStyle);
        // setTextSize(float) takes sp, so "18" gives 18sp; a non-numeric string would throw
        // NumberFormatException here, as it is not caught.
        if (!StringUtils2.isEmpty(this.headerTextLabelSize)) {
            this.titleView.setTextSize(Float.valueOf(this.headerTextLabelSize).floatValue());
        }
        if (!StringUtils2.isEmpty(this.textLabelSize)) {
            this.messageView.setTextSize(Float.valueOf(this.textLabelSize).floatValue());
        }
        // Each color is parsed in its own try block, so one bad value only leaves its own int at 0
        // and is logged, while the others still apply. For example, "FFAD36" becomes opaque
        // 0xFFFFAD36.
        try {
            if (!StringUtils2.isEmpty(this.faceOutlineColor)) {
                this.faceOutlineColorValue = Color.parseColor("#" + this.faceOutlineColor);
            }
        }
        catch (Exception exception) {
            Logger2.log(TAG, "Unable to parse face_outline_color " + exception);
        }
        try {
            if (!StringUtils2.isEmpty(this.detectedFaceOutlineColor)) {
                this.detectedFaceOutlineColorValue = Color.parseColor("#" + this.detectedFaceOutlineColor);
            }
        }
        catch (Exception exception) {
            Logger2.log(TAG, "Unable to parse detected_face_outline_color " + exception);
        }
        try {
            if (!StringUtils2.isEmpty(this.previewBackgroundColor)) {
                this.previewBackgroundColorValue = Color.parseColor("#" + this.previewBackgroundColor);
            }
        }
        catch (Exception exception) {
            Logger2.log(TAG, "Unable to parse outside_face_outline_color " + exception);
        }
        try {
            if (!StringUtils2.isEmpty(this.retryButtonColor)) {
                this.retryButtonColorValue = Color.parseColor("#" + this.retryButtonColor);
            }
        }
        catch (Exception exception) {
            Logger2.log(TAG, "Unable to parse retry_button_color " + exception);
        }
        try {
            if (!StringUtils2.isEmpty(this.retryButtonBorderColor)) {
                this.retryButtonBorderColorValue = Color.parseColor("#" + this.retryButtonBorderColor);
            }
        }
        catch (Exception exception) {
            Logger2.log(TAG, "Unable to parse retryButtonColor " + exception);
        }
        try {
            if (!StringUtils2.isEmpty(this.confirmButtonColor)) {
                this.confirmButtonColorValue = Color.parseColor("#" + this.confirmButtonColor);
            }
        }
        catch (Exception exception) {
            Logger2.log(TAG, "Unable to parse confirm_button_color " + exception);
        }
        try {
            if (!StringUtils2.isEmpty(this.confirmButtonStyle)) {
                this.confirmButtonStyleColorValue = Color.parseColor("#" + this.confirmButtonStyle);
            }
        }
        catch (Exception exception) {
            Logger2.log(TAG, "Unable to parse confirmButtonColor" + exception);
        }
        try {
            if (!StringUtils2.isEmpty(this.textLabelColor)) {
                this.textLabelColorValue = Color.parseColor("#" + this.textLabelColor);
            }
        }
        catch (Exception exception) {
            Logger2.log(TAG, "Unable to parse confirm_button_color " + exception);
        }
        try {
            if (!StringUtils2.isEmpty(this.headerTextLabelColor)) {
                this.headerTextColorValue = Color.parseColor("#" + this.headerTextLabelColor);
            }
        }
        catch (Exception exception) {
            Logger2.log(TAG, "Unable to parse text_label_color" + exception);
        }
        // setBackgroundColor installs a color drawable, and its alpha is then set from the 0..1
        // option; a 0 color value makes the background transparent regardless.
        this.baseLayout.setBackgroundColor(this.previewBackgroundColorValue);
        this.baseLayout.getBackground().setAlpha((int)(this.previewBackgroundAlpha * 255.0f));
        this.titleView.setTextColor(this.headerTextColorValue);
        this.titleView.setAlpha(this.headerTextLabelAlpha);
        // The color filter tints the button's icon, while setImageAlpha fades only the icon and
        // not its background.
        this.retryButton.setColorFilter(this.retryButtonColorValue);
        this.retryButton.setImageAlpha((int)(this.retryButtonAlpha * 255.0f));
        // The layout must give both buttons a GradientDrawable background, or this cast throws
        // ClassCastException.
        GradientDrawable gradientDrawable = (GradientDrawable)this.retryButton.getBackground();
        // A 4-pixel outline in the border color; the drawable alpha below fades both that stroke
        // and the fill.
        gradientDrawable.setStroke(4, this.retryButtonBorderColorValue);
        gradientDrawable.setAlpha((int)(this.retryButtonBorderAlpha * 255.0f));
        this.confirmButton.setColorFilter(this.confirmButtonColorValue);
        this.confirmButton.setImageAlpha((int)(this.confirmButtonAlpha * 255.0f));
        GradientDrawable gradientDrawable2 = (GradientDrawable)this.confirmButton.getBackground();
        // For confirm the style color fills the background shape, while the button color tints its
        // icon.
        gradientDrawable2.setColor(this.confirmButtonStyleColorValue);
        gradientDrawable2.setAlpha((int)(this.confirmButtonStyleAlpha * 255.0f));
        this.messageView.setTextColor(this.textLabelColorValue);
        this.messageView.setAlpha(this.textLabelAlpha);
        // resultImage is static state shared with FaceDetectionActivity and is read here without
        // being copied.
        if (FaceDetectionActivity.resultImage != null) {
            // The success path shows the full captured image and replaces the header with the
            // success label in its own font, size, color and alpha.
            if (this.autoCaptureEnabled) {
                // With an empty size string f stays 0, which is passed to setTextSize as 0sp.
                float f = 0.0f;
                if (!StringUtils2.isEmpty(this.successMessageSize)) {
                    f = Float.valueOf(this.successMessageSize).floatValue();
                }
                Typeface successTypeface = Typeface.DEFAULT;
                if ("SANS_SERIF".equalsIgnoreCase(this.successMessageTypefaceType)) {
                    successTypeface = Typeface.SANS_SERIF;
                } else if ("SERIF".equalsIgnoreCase(this.successMessageTypefaceType)) {
                    successTypeface = Typeface.SERIF;
                } else if ("MONOSPACE".equalsIgnoreCase(this.successMessageTypefaceType)) {
                    successTypeface = Typeface.MONOSPACE;
                } else if ("DEFAULT_BOLD".equalsIgnoreCase(this.successMessageTypefaceType)) {
                    successTypeface = Typeface.DEFAULT_BOLD;
                }
                this.resultImageView.setImageBitmap(FaceDetectionActivity.resultImage);
                this.titleView.setText(this.successMessage);
                this.titleView.setTypeface(successTypeface, this.successMessageTypefaceStyle);
                // The size is in sp, so the default "23" means 23sp; an empty
                // size gives 0sp.
                this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, f);
                // This parse has no try block, so an invalid success color string throws here
                // instead of falling back.
                this.titleView.setTextColor(Color.parseColor("#" + this.successMessageColor));
                this.titleView.setAlpha(this.successMessageAlpha);
            } else {
                // This path shows the cropped face bitmap instead of the full image, keeping the
                // header and its styling.
                this.resultImageView.setImageBitmap(FaceDetectionActivity.resultFace);
            }
        } else {
            // With no captured face there is nothing to confirm.
            this.confirmButton.setVisibility(View.GONE);
        }
        // Evaluated as autoCaptureEnabled && ((code != null && code == LIVE_FACE_NOT_DETECTED) ||
        // code == OPERATION_TIMEOUT), so either failure code shows the placeholder. A null code
        // matches neither comparison.
        if (this.autoCaptureEnabled && (this.responseStatusCode != null && ResponseStatusCode.LIVE_FACE_NOT_DETECTED == this.responseStatusCode || ResponseStatusCode.OPERATION_TIMEOUT == this.responseStatusCode)) {
            // The placeholder replaces any bitmap set above and is tinted and faded with the dummy
            // image color and alpha.
            this.resultImageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.selfie_dummy_image));
            this.resultImageView.setColorFilter(Color.parseColor("#" + this.dummyImageColor));
            this.resultImageView.setAlpha(this.dummyImageAlpha);
            // Confirm is shown again even with no captured face, because its
            // handler sends these two codes to notifyLiveFaceFailure instead of storing images.
            this.confirmButton.setVisibility(View.VISIBLE);
            this.messageView.setText(this.liveFaceNotDetectedMessage);
        }
        // Retry records an analytics event, starts a capture screen and finishes this one, so the
        // preview does not stay on the back stack.
        this.retryButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                Intent intent;
                // Detaching the bitmap before leaving keeps the view from holding the shared
                // image.
                FaceImagePreviewActivity.this.resultImageView.setImageBitmap(null);
                // The event record is built from the selfie capture count, a device event value
                // and the current time, and saveKinesisRecords stores it through the Firehose
                // singleton.
                JSONObject jSONObject = KinesisFirehose.getEventRecordJson("", "Selfie Capture", "Capture Selfie", "Image", KinesisFirehose.getIdCaptureEventCount("Selfie"), String.valueOf(DeviceUtils.getEventValue()), DeviceUtils.formatTime(System.currentTimeMillis()));
                KinesisFirehose.getInstance(FaceImagePreviewActivity.this).saveKinesisRecords(FaceImagePreviewActivity.this, jSONObject);
                String string = FaceImagePreviewActivity.this.faceDetectionBundle.getString("RETRY_ACTIVITY_TYPE");
                // isEmpty is checked first, so a missing RETRY_ACTIVITY_TYPE falls through to the
                // OpenCV capture screen without a null dereference.
                if (!StringUtils2.isEmpty(string) && string.equals("NEW_FD_ACTIVITY")) {
                    if (FaceImagePreviewActivity.this.autoCaptureEnabled) {
                        intent = new Intent(FaceImagePreviewActivity.this, PassiveFaceDetectionActivity.class);
                        // The mode enum travels as a Serializable extra, and the retry count is
                        // passed on without being incremented here.
                        intent.putExtra("APP_MODE", FaceProcessor.Mode.LivenessPrediction);
                        intent.putExtra("Retry_Count", FaceImagePreviewActivity.this.retryCount);
                    } else {
                        intent = new Intent(FaceImagePreviewActivity.this, FaceContourDetectionActivity.class);
                    }
                } else {
                    intent = new Intent(FaceImagePreviewActivity.this, FaceDetectionOpenCVFotoapparat.class);
                }
                // Forwarding the same bundle keeps styling, credentials and the retry type
                // identical on the next capture and preview.
                intent.putExtra("FACE_DETECTION_BUNDLE", FaceImagePreviewActivity.this.faceDetectionBundle);
                FaceImagePreviewActivity.this.startActivity(intent);
                FaceImagePreviewActivity.this.finish();
            }
        });
        // Confirm either reports a liveness failure or saves the captured images and reports
        // success, and finishes the activity in both of those cases.
        this.confirmButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // Disabling the button first stops a second tap from storing or reporting twice.
                // It is never enabled again, so after a storage failure only retry remains usable.
                FaceImagePreviewActivity.this.confirmButton.setEnabled(false);
                if (ResponseStatusCode.LIVE_FACE_NOT_DETECTED == FaceImagePreviewActivity.this.responseStatusCode || ResponseStatusCode.OPERATION_TIMEOUT == FaceImagePreviewActivity.this.responseStatusCode) {
                    // The same two codes that selected the placeholder are handed over with an
                    // empty result map.
                    FaceImagePreviewActivity.notifyLiveFaceFailure(FaceImagePreviewActivity.this.responseStatusCode);
                    FaceImagePreviewActivity.this.finish();
                } else {
                    // Field counts are reset to a new empty map before new images are stored.
                    SessionData.setFieldCounts(new HashMap<String, Integer>());
                    try {
                        try {
                            // A null bitmap makes compress throw NullPointerException, which the
                            // outer Throwable handler cleans up after and rethrows.
                            FaceImagePreviewActivity.storeResultImages(FaceImagePreviewActivity.this, FaceDetectionActivity.resultImage, FaceDetectionActivity.resultFace, FaceDetectionActivity.resultFaceCopy, FaceImagePreviewActivity.this.autoCaptureFlag);
                        }
                        catch (IOException iOException) {
                            // On an IOException all three shared bitmaps are recycled and nulled,
                            // and the method returns. No listener is called and the activity stays
                            // open.
                            Logger2.log(TAG, "confirmButton storeResultImages Exc: " + iOException.getMessage());
                            if (FaceDetectionActivity.resultImage != null && !FaceDetectionActivity.resultImage.isRecycled()) {
                                FaceDetectionActivity.resultImage.recycle();
                                FaceDetectionActivity.resultImage = null;
                            }
                            if (FaceDetectionActivity.resultFace != null && !FaceDetectionActivity.resultFace.isRecycled()) {
                                FaceDetectionActivity.resultFace.recycle();
                                FaceDetectionActivity.resultFace = null;
                            }
                            if (FaceDetectionActivity.resultFaceCopy != null && !FaceDetectionActivity.resultFaceCopy.isRecycled()) {
                                FaceDetectionActivity.resultFaceCopy.recycle();
                                FaceDetectionActivity.resultFaceCopy = null;
                            }
                            FaceImagePreviewActivity.this.resultImageView.setImageBitmap(null);
                            return;
                        }
                    }
                    catch (Throwable throwable) {
                        // Any other exception gets the same cleanup so the bitmaps are not left
                        // allocated, and is then rethrown.
                        if (FaceDetectionActivity.resultImage != null && !FaceDetectionActivity.resultImage.isRecycled()) {
                            FaceDetectionActivity.resultImage.recycle();
                            FaceDetectionActivity.resultImage = null;
                        }
                        if (FaceDetectionActivity.resultFace != null && !FaceDetectionActivity.resultFace.isRecycled()) {
                            FaceDetectionActivity.resultFace.recycle();
                            FaceDetectionActivity.resultFace = null;
                        }
                        if (FaceDetectionActivity.resultFaceCopy != null && !FaceDetectionActivity.resultFaceCopy.isRecycled()) {
                            FaceDetectionActivity.resultFaceCopy.recycle();
                            FaceDetectionActivity.resultFaceCopy = null;
                        }
                        FaceImagePreviewActivity.this.resultImageView.setImageBitmap(null);
                        throw throwable;
                    }
                    // After a successful store the image data lives in SessionData, so the bitmaps
                    // are released. The static fields are nulled so a later preview sees no image
                    // and hides confirm.
                    if (FaceDetectionActivity.resultImage != null && !FaceDetectionActivity.resultImage.isRecycled()) {
                        FaceDetectionActivity.resultImage.recycle();
                        FaceDetectionActivity.resultImage = null;
                    }
                    if (FaceDetectionActivity.resultFace != null && !FaceDetectionActivity.resultFace.isRecycled()) {
                        FaceDetectionActivity.resultFace.recycle();
                        FaceDetectionActivity.resultFace = null;
                    }
                    if (FaceDetectionActivity.resultFaceCopy != null && !FaceDetectionActivity.resultFaceCopy.isRecycled()) {
                        FaceDetectionActivity.resultFaceCopy.recycle();
                        FaceDetectionActivity.resultFaceCopy = null;
                    }
                    FaceImagePreviewActivity.this.resultImageView.setImageBitmap(null);
                    try {
                        JSONObject jSONObject = new JSONObject();
                        // With no config extra an empty JSON object is recorded; malformed JSON
                        // only prints a stack trace, and no device info entry is added.
                        if (FaceImagePreviewActivity.this.imageConfigData != null) {
                            jSONObject = new JSONObject(FaceImagePreviewActivity.this.imageConfigData);
                        }
                        SessionData.addDeviceInfoEntry(FaceImageType.FACE.getFaceImageType(), jSONObject);
                    }
                    catch (JSONException jSONException) {
                        jSONException.printStackTrace();
                    }
                    // The result map is keyed by FaceImageType strings and holds the three encoded
                    // images that storeResultImages put into SessionData, plus the auto-capture
                    // flag.
                    HashMap<String, String> hashMap = new HashMap<String, String>();
                    hashMap.put(FaceImageType.FACE.getFaceImageType(), SessionData.getFaceImageText());
                    hashMap.put(FaceImageType.PROCESSED_FACE.getFaceImageType(), SessionData.getProcessedFaceText());
                    hashMap.put(FaceImageType.OVAL_FACE.getFaceImageType(), SessionData.getOvalFaceText());
                    hashMap.put("Is_Auto_Capture", FaceImagePreviewActivity.this.autoCaptureFlag);
                    // The offline upload task runs in addition to the listener callback below, not
                    // instead of it.
                    if (FaceImagePreviewActivity.this.offlineBackgroundCall) {
                        new OfflineFaceDetectionUploadTask(FaceImagePreviewActivity.this, FaceImagePreviewActivity.this.loginId, FaceImagePreviewActivity.this.applicationCode, FaceImagePreviewActivity.this.password, FaceImagePreviewActivity.this.merchantId, FaceImagePreviewActivity.this.productId, FaceImagePreviewActivity.this.productName, FaceImagePreviewActivity.this.additionalDataJson, FaceImagePreviewActivity.this.idServerUrl, FaceImagePreviewActivity.this.isSuccessCallback).execute(new String[0]);
                    }
                    // The image-processing response listener is preferred; otherwise the general
                    // SDK listener is cast to FaceDetectionListener and used.
                    if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onFaceDetectionResultAvailable(hashMap, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                    } else {
                        ((FaceDetectionListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onFaceDetectionResultAvailable(hashMap, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                    }
                    FaceImagePreviewActivity.this.finish();
                }
            }
        });
    }

    /**
     * Each text uses the SDK label for its key when that label is non-empty, and the bundled
     * string resource otherwise. The message and header are written to the views at once, while
     * the failure and success texts are kept for setupViews.
     */
    private void loadLabels() {
        this.messageText = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("face_capture_preview_message")) ? ImageProcessingSDK.getLabelForKey("face_capture_preview_message") : this.getString(R.string.face_image_preview_msg);
        this.headerText = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("face_capture_preview_header")) ? ImageProcessingSDK.getLabelForKey("face_capture_preview_header") : this.getString(R.string.face_capture_preview_header);
        this.liveFaceNotDetectedMessage = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("live_face_not_detected_msg")) ? ImageProcessingSDK.getLabelForKey("live_face_not_detected_msg") : this.getString(R.string.live_face_not_detected_msg);
        this.successMessage = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("face_capture_success_msg")) ? ImageProcessingSDK.getLabelForKey("face_capture_success_msg") : this.getString(R.string.face_capture_success_msg);
        this.messageView.setText(this.messageText);
        this.titleView.setText(this.headerText);
    }

    /**
     * Writes each bitmap as a quality-90 JPEG to a fixed file in the image directory, then encodes
     * it with compressToSizeLimit and strips line breaks. The three resulting strings go into
     * SessionData along with configData, which the confirm handler fills with the auto-capture
     * flag. Both the written files and Files built from the returned strings are deleted at the
     * end.
     */
    public static void storeResultImages(Activity activity, Bitmap faceBitmap, Bitmap processedFaceBitmap, Bitmap ovalFaceBitmap, String configData) throws IOException {
        try {
            // If this directory does not exist, FileOutputStream throws FileNotFoundException,
            // which is an IOException and takes the logging and rethrow path.
            File directory = new File(AppConstants2.imageDirectoryPath);
            String string = directory + File.separator + "Ellipse_Picture_Face.jpeg";
            File file = new File(string);
            string = directory + File.separator + "Original_Picture_Face.jpeg";
            File file2 = new File(string);
            string = directory + File.separator + "Oval_Picture_Face.jpeg";
            File file3 = new File(string);
            // The face bitmap goes to Original_Picture_Face.jpeg, the processed bitmap to
            // Ellipse_Picture_Face.jpeg and the oval bitmap to Oval_Picture_Face.jpeg.
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            faceBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            fileOutputStream.close();
            // The encoded string is taken from the bitmap itself, not read back from the file just
            // written.
            string = ImageUtils.compressToSizeLimit(activity, faceBitmap, ImageUtils.glareThreshold);
            string = ImageUtils.stripLineBreaks(string);
            File file4 = new File(string);
            FileOutputStream fileOutputStream2 = new FileOutputStream(file);
            processedFaceBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream2);
            fileOutputStream2.close();
            String processedFaceText = ImageUtils.compressToSizeLimit(activity, processedFaceBitmap, ImageUtils.glareThreshold);
            processedFaceText = ImageUtils.stripLineBreaks(processedFaceText);
            File file5 = new File(processedFaceText);
            FileOutputStream fileOutputStream3 = new FileOutputStream(file3);
            ovalFaceBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream3);
            fileOutputStream3.close();
            String ovalFaceText = ImageUtils.compressToSizeLimit(activity, ovalFaceBitmap, ImageUtils.glareThreshold);
            ovalFaceText = ImageUtils.stripLineBreaks(ovalFaceText);
            File file6 = new File(ovalFaceText);
            Logger2.log(TAG, "storeResultImages : Face : Adding file in response ");
            // The SessionData setters run only after all three encodings succeed, so a failure
            // partway through stores none of them.
            SessionData.setFaceImage(string);
            SessionData.setProcessedFace(processedFaceText);
            SessionData.setOvalFace(ovalFaceText);
            SessionData.setProcessingConfig(configData);
            FileUtils2.deleteFileObject(file2);
            FileUtils2.deleteFileObject(file4);
            FileUtils2.deleteFileObject(file);
            FileUtils2.deleteFileObject(file5);
            FileUtils2.deleteFileObject(file3);
            FileUtils2.deleteFileObject(file6);
            return;
        }
        catch (IOException iOException) {
            // The exception is logged and rethrown so the caller can release the bitmaps and skip
            // reporting success.
            Logger2.logError(TAG, iOException.getMessage());
            throw iOException;
        }
    }

    /**
     * Either accepted code is reported as LIVE_FACE_NOT_DETECTED with an empty map, and any other
     * code is ignored. The listener choice is the same as on the success path.
     */
    private static void notifyLiveFaceFailure(ResponseStatusCode responseStatusCode) {
        if (ResponseStatusCode.LIVE_FACE_NOT_DETECTED == responseStatusCode || ResponseStatusCode.OPERATION_TIMEOUT == responseStatusCode) {
            if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onFaceDetectionResultAvailable(new HashMap<String, String>(), ResponseStatusCode.getResponse(ResponseStatusCode.LIVE_FACE_NOT_DETECTED));
            } else {
                ((FaceDetectionListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onFaceDetectionResultAvailable(new HashMap<String, String>(), ResponseStatusCode.getResponse(ResponseStatusCode.LIVE_FACE_NOT_DETECTED));
            }
        }
    }

    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {
    }
}

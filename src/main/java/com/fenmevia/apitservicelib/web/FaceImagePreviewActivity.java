/*
 * Shows the captured face image so the user can accept it or retake it. The screen is styled from
 * options in the "FACE_DETECTION_BUNDLE" intent extra. initializeActivity reads colour hex
 * strings, alpha fractions, font sizes and typeface names from that bundle, parses and applies
 * them, and wires the retry and confirm buttons. The preview bitmaps are static fields of
 * FaceDetectionActivity that are filled elsewhere. Retry starts a capture activity with the same
 * bundle and finishes. Confirm calls storeResultAndReport, which JPEG-encodes both bitmaps into
 * base64 JSON in WebConstants.FACE_DETECTION_DATA, recycles the bitmaps and sets the WebConstants
 * result flags.
 */
package com.fenmevia.apitservicelib.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmevia.acquisitionapp.imageprocessing.ImageUtilsOld;
import com.fenmevia.apitservicelib.R;
import com.fenmevia.apitservicelib.activities.WebKitActivity;
import com.fenmevia.appit.utils.Constants;
import com.fenmevia.appit.utils.FileUtils;
import com.fenmevia.appit.utils.LogUtils;
import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.client.ImageProcessingSDK1;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceImagePreviewActivity extends AppCompatActivity {
    public static final String NEW_FD_ACTIVITY = "NEW_FD_ACTIVITY";
    public static final String RETRY_ACTIVITY_TYPE = "RETRY_ACTIVITY_TYPE";
    public static final String TAG = "FACE_PREVIEW";
    private ImageView previewImage;
    private ImageButton retryButton;
    private String configDataJSON;
    private ImageButton confirmButton;
    private RelativeLayout baseViewLayout;
    private Bundle faceBundle;
    /**
     * Colour defaults are hex digits without a leading '#', because each one is parsed later as
     * "#" plus the string. A bundle key that is missing keeps these values.
     */
    private String face_outline_color = "FFAD36";
    private String detected_face_outline_color = "6EB24C";
    private String outside_face_outline_color = "6EB24C";
    private String retry_button_color = "FFAD36";
    private String retry_button_border_color = "FFAD36";
    private String confirm_button_color = "FFAD36";
    private String confirm_button_style = "FFFFFF";
    private String text_label_color = "FFFFFF";
    private String header_text_label_color = "FFFFFF";
    private String header_font_size = "";
    private String text_font_size = "";

    /**
     * Alpha values are fractions from 0 to 1, and each is multiplied by 255 and truncated where it
     * is used. For example, 1.0f gives 255 (opaque) and 0.5f gives 127.
     */
    private float face_outline_color_alpha = 1.0f;
    private float detected_face_outline_color_alpha = 1.0f;
    private float outside_face_outline_color_alpha = 1.0f;
    private float retry_button_color_alpha = 1.0f;
    private float retry_button_border_color_alpha = 1.0f;
    private float confirm_button_color_alpha = 1.0f;
    private float confirm_button_style_alpha = 1.0f;
    private float text_label_alpha = 1.0f;
    private float header_text_label_alpha = 1.0f;

    /**
     * These hold the parsed ARGB colours. A colour whose string is empty or fails to parse keeps
     * its prior value here, which is 0 (fully transparent).
     */
    private int faceOutlineColor;
    private int detectedFaceOutlineColor;
    private int outsideFaceOutlineColor;
    private int retryButtonColor=0;
    private int confirmButtonColor=0;
    private int textLabelColor=0;
    private int retryButtonBorderColor=0;
    private int confirmButtonStyle=0;
    /**
     * The header typeface name is matched ignoring case against the names handled in
     * initializeActivity. The style is a Typeface style constant.
     */
    private String headerTypeFaceType = "DEFAULT";
    private int headerTypeFaceStyle = Typeface.NORMAL;
    private int headerTextColorLabel=0;

    private String face_prev_message;
    private String face_prev_header;
    private TextView messageTextView;
    private TextView titleTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.face_image_preview_layout_old);
        getSupportActionBar().hide();
        initializeActivity();
    }

    private void initializeActivity(){
        previewImage = (ImageView) findViewById(R.id.result_image_preview);
        retryButton = (ImageButton) findViewById(R.id.retry_button);
        confirmButton = (ImageButton) findViewById(R.id.confirm_button);
        baseViewLayout = (RelativeLayout) findViewById(R.id.base_face_cap_layout);
        messageTextView = (TextView) findViewById(R.id.message);
        titleTextView = (TextView) findViewById(R.id.image_preview_title);
        // initializeLabels runs later in this method and replaces this title text.
        titleTextView.setText(getString(R.string.face_capture_preview_header));
        configDataJSON = getIntent().getStringExtra("IMAGE_CONFIG_DATA");
        // The caller must supply this bundle, because every read that follows dereferences it.
        faceBundle = getIntent().getBundleExtra("FACE_DETECTION_BUNDLE");

        // Each read passes the field's current value as the default, so a key that is absent
        // leaves the built-in default in place.
        face_outline_color = faceBundle.getString("FACE_OUTLINE_COLOR",face_outline_color);
        face_outline_color_alpha = faceBundle.getFloat("FACE_OUTLINE_COLOR_ALPHA",face_outline_color_alpha);

        detected_face_outline_color = faceBundle.getString("DETECTED_FACE_OUTLINE_COLOR",detected_face_outline_color);
        detected_face_outline_color_alpha = faceBundle.getFloat("DETECTED_FACE_OUTLINE_COLOR_ALPHA",detected_face_outline_color_alpha);

        outside_face_outline_color = faceBundle.getString("OUTSIDE_FACE_OUTLINE_COLOR",outside_face_outline_color);
        outside_face_outline_color_alpha = faceBundle.getFloat("OUTSIDE_FACE_OUTLINE_COLOR_ALPHA",outside_face_outline_color_alpha);

        // The key names mix camelCase and upper case, and the sender must use exactly these
        // strings.
        retry_button_color = faceBundle.getString("retryButtonColor",retry_button_color);
        retry_button_color_alpha = faceBundle.getFloat("RETRY_BUTTON_COLOR_ALPHA",retry_button_color_alpha);

        retry_button_border_color = faceBundle.getString("retryButtonBorderColor",retry_button_border_color);
        retry_button_border_color_alpha = faceBundle.getFloat("RETRY_BUTTON_BORDER_COLOR_ALPHA",retry_button_border_color_alpha);

        confirm_button_color = faceBundle.getString("confirmButtonColor",confirm_button_color);
        confirm_button_color_alpha = faceBundle.getFloat("CONFIRM_BUTTON_COLOR_ALPHA",confirm_button_color_alpha);

        // Despite its name, this value is parsed as a colour and becomes the fill of the confirm
        // button's background. It has no alpha key.
        confirm_button_style = faceBundle.getString("confirmButtonStyle",confirm_button_style);

        text_label_color = faceBundle.getString("TEXT_LABEL_COLOR",text_label_color);
        text_label_alpha = faceBundle.getFloat("TEXT_LABEL_ALPHA",text_label_alpha);
        
        header_text_label_color = faceBundle.getString("headerTextLabelColor",header_text_label_color);
        header_text_label_alpha = faceBundle.getFloat("headerTextLabelAlpha",header_text_label_alpha);
        // Font sizes arrive as text and are parsed with Float.valueOf only when they are
        // non-empty, outside any try block. A value that is present must therefore be numeric.
        header_font_size = faceBundle.getString("headerTextLabelSize",header_font_size);
        text_font_size = faceBundle.getString("textLabelSize",text_font_size);

        headerTypeFaceType = faceBundle.getString("headerType", headerTypeFaceType);
        headerTypeFaceStyle = faceBundle.getInt("headerStyle", headerTypeFaceStyle);

        // Runs after the bundle reads and before the typeface and colour setup, and sets both the
        // message text and the title text.
        initializeLabels();

        // The message label has its own typeface keys. When they are absent it uses DEFAULT with
        // style 0.
        String typefaceType = faceBundle.getString("TYPEFACE_TYPE","DEFAULT");
        int typefaceStyle = faceBundle.getInt("TYPEFACE_STYLE",0);

        // The chained ternaries test the names in order, ignoring case. For example, "serif" gives
        // Typeface.SERIF, while an unknown name such as "bold" falls through to Typeface.DEFAULT.
        Typeface messageTypeFace = "SANS_SERIF"
                .equalsIgnoreCase(typefaceType) ? Typeface.SANS_SERIF : "SERIF"
                .equalsIgnoreCase(typefaceType) ? Typeface.SERIF : "MONOSPACE"
                .equalsIgnoreCase(typefaceType) ? Typeface.MONOSPACE : "DEFAULT_BOLD"
                .equalsIgnoreCase(typefaceType) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;

        Typeface headerTypeFaceTypes = "SANS_SERIF"
                .equalsIgnoreCase(headerTypeFaceType) ? Typeface.SANS_SERIF : "SERIF"
                .equalsIgnoreCase(headerTypeFaceType) ? Typeface.SERIF : "MONOSPACE"
                .equalsIgnoreCase(headerTypeFaceType) ? Typeface.MONOSPACE : "DEFAULT_BOLD"
                .equalsIgnoreCase(headerTypeFaceType) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;

        titleTextView.setTypeface(headerTypeFaceTypes, headerTypeFaceStyle);
        messageTextView.setTypeface(messageTypeFace, typefaceStyle);
        // setTextSize(float) treats the number as scaled pixels. For example, "18" gives 18sp.
        if(!StringUtil.isEmpty(header_font_size))
            titleTextView.setTextSize(Float.valueOf(header_font_size));

        if(!StringUtil.isEmpty(text_font_size))
            messageTextView.setTextSize(Float.valueOf(text_font_size));

        // Each colour is parsed in its own try block, so one bad value is only logged and the rest
        // still parse. For example, "6EB24C" becomes "#6EB24C", which parses to 0xFF6EB24C because
        // six digits get an opaque alpha.
        try{
            if(!StringUtil.isEmpty(face_outline_color)) {
                faceOutlineColor = Color.parseColor("#" + face_outline_color);
            }
        }catch(Exception e){
            LogUtils.printDebugLog(TAG,"Unable to parse face_outline_color "+ e);
        }
        try{
            if(!StringUtil.isEmpty(detected_face_outline_color)) {
                detectedFaceOutlineColor = Color.parseColor("#" + detected_face_outline_color);
            }
        }catch(Exception e){
            LogUtils.printDebugLog(TAG,"Unable to parse detected_face_outline_color "+ e);
        }
        try{
            if(!StringUtil.isEmpty(outside_face_outline_color)) {
                outsideFaceOutlineColor = Color.parseColor("#" + outside_face_outline_color);
            }
        }catch(Exception e){
            LogUtils.printDebugLog(TAG,"Unable to parse outside_face_outline_color "+ e);
        }
        try{
            if(!StringUtil.isEmpty(retry_button_color)) {
                retryButtonColor = Color.parseColor("#" + retry_button_color);
            }
        }catch(Exception e){
            LogUtils.printDebugLog(TAG,"Unable to parse retry_button_color "+ e);
        }
        try{
            if(!StringUtil.isEmpty(retry_button_border_color)) {
                retryButtonBorderColor = Color.parseColor("#" + retry_button_border_color);
            }
        }catch(Exception e){
            LogUtils.printDebugLog(TAG,"Unable to parse retryButtonColor "+ e);
        }
        try{
            if(!StringUtil.isEmpty(confirm_button_color)) {
                confirmButtonColor = Color.parseColor("#" + confirm_button_color);
            }
        }catch(Exception e){
            LogUtils.printDebugLog(TAG,"Unable to parse confirm_button_color "+ e);
        }
        try{
            if(!StringUtil.isEmpty(confirm_button_style)) {
                confirmButtonStyle = Color.parseColor("#" + confirm_button_style);
            }
        }catch(Exception e){
            LogUtils.printDebugLog(TAG,"Unable to parse confirmButtonColor" + e);
        }

        try{
            if(!StringUtil.isEmpty(text_label_color)) {
                textLabelColor = Color.parseColor("#" + text_label_color);
            }
        }catch(Exception e){
            LogUtils.printDebugLog(TAG,"Unable to parse confirm_button_color "+ e);
        }
        try{
            if(!StringUtil.isEmpty(header_text_label_color)) {
                headerTextColorLabel = Color.parseColor("#" + header_text_label_color);
            }
        }catch(Exception e){
            LogUtils.printDebugLog(TAG,"Unable to parse text_label_color" + e);
        }

        // The outside outline colour fills the whole screen background, and its alpha is applied
        // to that background drawable. For example, 1.0 gives 255.
        baseViewLayout.setBackgroundColor(outsideFaceOutlineColor);
        baseViewLayout.getBackground().setAlpha((int) (outside_face_outline_color_alpha * 255f));
        titleTextView.setTextColor(headerTextColorLabel);
        titleTextView.setAlpha(header_text_label_alpha);

        // The colour filter tints the button's image, and setImageAlpha fades only the image, not
        // the button's background.
        retryButton.setColorFilter(retryButtonColor);
        retryButton.setImageAlpha((int) (retry_button_color_alpha * 255f));

        // The cast requires the retry button's background in the layout to be a GradientDrawable.
        // The border is drawn 4 pixels wide in the parsed border colour.
        GradientDrawable newDrawable = (GradientDrawable) retryButton.getBackground();
        newDrawable.setStroke(4, retryButtonBorderColor);

        confirmButton.setColorFilter(confirmButtonColor);
        confirmButton.setImageAlpha((int) (confirm_button_color_alpha * 255f));

        // This also requires a GradientDrawable background, here filled with the colour from
        // confirm_button_style.
        GradientDrawable background = (GradientDrawable) confirmButton.getBackground();
        background.setColor(confirmButtonStyle);

        titleTextView.setTextColor(headerTextColorLabel);
        titleTextView.setAlpha(header_text_label_alpha);

        messageTextView.setTextColor(textLabelColor);
        messageTextView.setAlpha(text_label_alpha);

        // With no ellipse preview bitmap the confirm button is hidden, so retry is the only way
        // forward.
        if(FaceDetectionActivity.PREVIEW_FACE_IMAGE_ELLIPSE!= null){
            previewImage.setImageBitmap(FaceDetectionActivity.PREVIEW_FACE_IMAGE_ELLIPSE);
        }
        else{
            confirmButton.setVisibility(View.GONE);
        }

        retryButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Clears the view's bitmap reference before the screen closes.
                previewImage.setImageBitmap(null);
                Intent cameraIntent;
                // The value returned by WebKitActivity.initiateFaceDetectionLibraryDownload
                // decides which capture screen starts: FaceContourDetectionActivity when it is
                // true, FaceDetectionOpenCVFotoapparat otherwise.
                if (WebKitActivity.initiateFaceDetectionLibraryDownload(Idm.getActivity())){
                    cameraIntent = new Intent(Idm.getActivity(),
                            FaceContourDetectionActivity.class);
                }else{
                    cameraIntent = new Intent(Idm.getActivity(),
                            FaceDetectionOpenCVFotoapparat.class);
                }
                // When crosswalkWebview is false the capture screen starts in a new task that
                // clears the existing one. Otherwise it only gets NEW_TASK.
                if (!WebConstants.crosswalkWebview) {
                    cameraIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                } else {
                    cameraIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // Passes the same styling bundle on, so the retried capture and the next preview
                // keep the same colours and fonts.
                cameraIntent.putExtra("FACE_DETECTION_BUNDLE",faceBundle);
                Idm.getContext().startActivity(cameraIntent);
                finish();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Disabled at once so that a second tap cannot store again after the bitmaps have
                // been recycled.
                confirmButton.setEnabled(false);
                // Clears the ImageView first, because storeResultAndReport recycles the bitmap it
                // is showing.
                previewImage.setImageBitmap(null);
                storeResultAndReport(TAG);
                JSONObject jsonObject = new JSONObject();
                try {
                    if(configDataJSON!=null)
                        jsonObject = new JSONObject(configDataJSON);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // finish runs whether storing succeeded or failed, and the outcome is left in the
                // WebConstants flags.
                finish();
            }
        });
    }
    /**
     * Each text comes from ImageProcessingSDK1.getLabelForKey when that label is non-empty.
     * Otherwise the app's string resource is used.
     */
    private void initializeLabels(){
        face_prev_message = !StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("face_capture_preview_message"))?ImageProcessingSDK1.getLabelForKey("face_capture_preview_message"):getString(R.string.face_image_preview_msg);
        face_prev_header= !StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("face_capture_preview_header"))?ImageProcessingSDK1.getLabelForKey("face_capture_preview_header"):getString(R.string.face_capture_preview_header);

        messageTextView.setText(face_prev_message);
        titleTextView.setText(face_prev_header);

    }
    /**
     * Stores the preview images. The completion flags are set only after storing succeeds; an
     * IOException from storing reports the failure result, as the capture screens do.
     */
    static void storeResultAndReport(String tag) {
        // Passes the two static previews directly, so the finally block in storeResultImages
        // recycles the same objects through both paths. The isRecycled checks there stop a second
        // recycle.
        try {
            storeResultImages(FaceDetectionActivity.PREVIEW_FACE_IMAGE,FaceDetectionActivity.PREVIEW_FACE_IMAGE_ELLIPSE);
            WebConstants.isFaceDetectionComplete = true;
            // The value 0 is stored on success, and 26 is the value reported when storing throws
            // IOException.
            WebConstants.scanSafetyResult = 0;
        } catch (IOException e) {
            LogUtils.printDebugLog(tag,"confirmButton storeResultImages Exc: "+e.getMessage());
            WebConstants.scanSafetyResult = 26;
            WebConstants.stopFaceDetection = true;
            WebConstants.isFaceDetectionActive = false;
        }
    }

    /**
     * Writes both bitmaps as JPEG at quality 90 to fixed names under Constants.ID_VALIDATION_PATH,
     * replacing earlier files. Each path then goes through ImageUtilsOld.reduceResize, and the
     * returned files are base64-encoded into JSON under "OriginalImage" and "EllipseImage". All
     * four files are deleted afterwards. Whether storing succeeds or fails, the finally block
     * recycles the arguments and the static previews, so none of them can be drawn or stored
     * again.
     */
    public static void storeResultImages(Bitmap bitmap, Bitmap ellipseBitmap) throws IOException {
        File ellipseFile=null;
        File originalFile = null;
        String filepath = null;
        String ellipsePath = null;
        FileOutputStream filestream = null;
        FileOutputStream ellipseStream = null;
        try {
            // FileOutputStream throws FileNotFoundException, which is an IOException, if this
            // folder does not exist or cannot be written.
            File folder = new File(Constants.ID_VALIDATION_PATH);
            ellipsePath = folder + File.separator + "Ellipse_Picture_Face.jpeg";
            ellipseFile = new File(ellipsePath);
            filepath =folder+ File.separator+"Original_Picture_Face.jpeg";
            originalFile = new File(filepath);
            filestream = new FileOutputStream(originalFile);
            // bitmap must be non-null. A null raises NullPointerException, which the IOException
            // catches do not handle, although the finally block still runs.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, filestream);
            // The stream is closed before reduceResize so the JPEG is completely written before
            // that path is read.
            filestream.close();
            // The path that reduceResize returns is used from here on, and may be the same file as
            // the one just written.
            filepath=ImageUtilsOld.reduceResize(filepath, ImageUtilsOld.MAX_IMAGE_SIZE);
            File resizedOriginalFile = new File(filepath);

            ellipseStream = new FileOutputStream(ellipseFile);
            ellipseBitmap.compress(Bitmap.CompressFormat.JPEG, 90, ellipseStream);
            ellipseStream.close();
            ellipsePath = ImageUtilsOld.reduceResize(ellipsePath, ImageUtilsOld.MAX_IMAGE_SIZE);
            File resizedEllipseFile = new File(ellipsePath);
            LogUtils.printDebugLog(TAG, "storeResultImages : Face : Adding file in response ");
            JSONObject jsonValue = new JSONObject();
            // An encoding failure is rethrown as IOException, so FACE_DETECTION_DATA never holds
            // only one image.
            try {
                jsonValue.put("OriginalImage", WebUtils.encodeFileToBase64(resizedOriginalFile));
                jsonValue.put("EllipseImage", WebUtils.encodeFileToBase64(resizedEllipseFile));
            }
            catch (Exception e){
                throw new IOException(e);
            }
            // Set only after both images are encoded, which replaces any earlier result.
            WebConstants.FACE_DETECTION_DATA = jsonValue.toString();
            // Once encoded, the images exist only in FACE_DETECTION_DATA, so the written files and
            // the returned resized files are removed.
            FileUtils.deleteFile(originalFile);
            FileUtils.deleteFile(resizedOriginalFile);
            FileUtils.deleteFile(ellipseFile);
            FileUtils.deleteFile(resizedEllipseFile);

        } catch (IOException ioe) {
            LogUtils.printErrorLog(TAG,ioe.getMessage());
           // Rethrown after logging so that storeResultAndReport can record the failure.
           throw ioe;
        }
        finally{
            if(FaceDetectionActivity.PREVIEW_FACE_IMAGE!=null && !FaceDetectionActivity.PREVIEW_FACE_IMAGE.isRecycled()){
                FaceDetectionActivity.PREVIEW_FACE_IMAGE.recycle();
            }
            if(FaceDetectionActivity.PREVIEW_FACE_IMAGE_ELLIPSE!=null && !FaceDetectionActivity.PREVIEW_FACE_IMAGE_ELLIPSE.isRecycled()){
                FaceDetectionActivity.PREVIEW_FACE_IMAGE_ELLIPSE.recycle();
            }
            if(bitmap!=null && !bitmap.isRecycled()){
                bitmap.recycle();
            }
            if(ellipseBitmap!=null && !ellipseBitmap.isRecycled()){
                ellipseBitmap.recycle();
            }
        }

    }

    /**
     * Back does nothing here, so the user must choose retry or confirm.
     */
    @Override
    public void onBackPressed() {
    }
}

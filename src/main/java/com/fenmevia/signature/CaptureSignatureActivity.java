/*
 * Runs a signature pad built on SignatureView and turns a finished signature into a result for the
 * SDK's listener. onCreate reads the SIGNATURE_CAPTURE_BUNDLE extra before initViews, so the
 * transparent-background flag is known when the backgrounds are painted. On save, the drawn bitmap
 * is flattened onto white and Base64-encoded. That image goes into SessionData as title text, and
 * a JSON record of the stroke coordinates plus the image goes in as hint text; buildSignatureXml
 * reads both later. Success, failure and cancel each notify a listener and finish the activity,
 * while a save with no strokes only shows a toast and keeps the pad open.
 */
package com.fenmevia.signature;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.fenmevia.core.StringUtils2;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.KinesisFirehose;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.client.SignatureCaptureListener;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.graphics.LocaleUtils;
import com.fenmevia.graphics.ImageUtils;
import com.fenmevia.imageprocessing.R;
import com.fenmevia.imageprocessing.SessionData;
import com.seguridata.signcapture.dto.SignDataPointDTO;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CaptureSignatureActivity extends AppCompatActivity {
    /**
     * Read from the view on each save and cleared once the listener has been told, on both the
     * success and the failure path.
     */
    private List<SignDataPointDTO> dataPoints;
    private SignatureView signatureView;
    private Button clearButton;
    private Button saveButton;
    private ImageView backButton;
    private LinearLayout contentLayout;
    private TextView labelView;
    /**
     * False unless onCreate finds isTransparentBackground set in the bundle.
     */
    private boolean transparentBackground = false;
    /**
     * Response-map key for the single-line Base64 image; coordinatesKey holds the coordinate JSON
     * string in the same map.
     */
    private String imageKey = "SignatureImage";
    private String coordinatesKey = "SignatureDataCoordinates";
    /**
     * Shared static slot. In the shown code only SignatureCaptureActivity's save handler writes
     * it, and that handler reads it back itself.
     */
    public static String signatureImageData;
    private String labelText;
    /**
     * Hex digits without a leading '#', which parseColor adds. Nothing in this class overrides it,
     * so the label is always drawn with 000000.
     */
    private String labelColorHex = "000000";
    private float labelAlpha = 1.0F;

    public CaptureSignatureActivity() {
    }

    /**
     * The intent must carry the SIGNATURE_CAPTURE_BUNDLE extra, because the bundle is used without
     * a null check. The locale is set before the layout is inflated and before initViews looks up
     * the label string.
     */
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LocaleUtils.setLocale(this.getBaseContext(), ImageProcessingSDK.getLanguage());
        this.getSupportActionBar().hide();
        this.setContentView(R.layout.capture_signature);
        // Starts the timer whose getElapsedTime value goes into the event record after a
        // successful save.
        DeviceUtils.startTimer();
        Bundle bundleExtra = this.getIntent().getBundleExtra("SIGNATURE_CAPTURE_BUNDLE");
        this.transparentBackground = bundleExtra.getBoolean("isTransparentBackground", this.transparentBackground);
        this.initViews();
        this.setupListeners();
    }

    /**
     * The container and the pad both get the same background, transparent or white, chosen by the
     * flag read in onCreate.
     */
    private void initViews() {
        this.signatureView = (SignatureView)this.findViewById(R.id.signature_view);
        this.clearButton = (Button)this.findViewById(R.id.clear_pad);
        this.saveButton = (Button)this.findViewById(R.id.save_sign);
        this.backButton = (ImageView)this.findViewById(R.id.back_img_button);
        this.contentLayout = (LinearLayout)this.findViewById(R.id.linear_layout_view);
        this.labelView = (TextView)this.findViewById(R.id.text_view_sign_label);
        if (this.transparentBackground) {
            this.contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
            this.signatureView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        } else {
            this.contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            this.signatureView.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        }

        this.signatureView.setPenColor(ContextCompat.getColor(this, R.color.signature_pen_color));
        this.backButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.back_cancel_arrow));
        this.backButton.setColorFilter(Color.parseColor("#000000"));
        // A non-empty SDK override for signature_title_label_message wins; an empty or missing one
        // falls back to the bundled string resource.
        String label = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("signature_title_label_message")) ? ImageProcessingSDK.getLabelForKey("signature_title_label_message") : this.getString(R.string.signature_title_label_message);
        this.labelText = label;
        this.labelView.setText(label);
        this.labelView.setTextColor(this.parseColor(this.labelColorHex));
        this.labelView.setAlpha(this.labelAlpha);
    }

    /**
     * Prepends '#' and parses. An empty input or any parse exception yields 0, which as an ARGB
     * int is fully transparent. Example: "000000" gives 0xFF000000.
     */
    int parseColor(String color_string) {
        int color = 0;
        try {
            if (!StringUtils2.isEmpty(color_string)) color = Color.parseColor("#" + color_string);
        } catch (Exception e) {}
        return color;
    }

    private void setupListeners() {
        this.clearButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Only the view is reset; dataPoints keeps its old list until the next save
                // replaces it.
                CaptureSignatureActivity.this.signatureView.clear();
            }
        });
        this.saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                HashMap responseMap = new HashMap();
                Bitmap signatureBitmap = CaptureSignatureActivity.this.signatureView.getSignatureBitmap();
                // Copies the drawing onto opaque white so that transparent pixels encode as white
                // in the image.
                Bitmap whiteBitmap = CaptureSignatureActivity.this.flattenOnWhite(signatureBitmap);
                CaptureSignatureActivity.this.dataPoints = CaptureSignatureActivity.this.signatureView.getRecollectedData();
                // A save goes ahead only when the view reports ink and at least one recorded point
                // exists. Otherwise a toast asks for a signature and the activity stays open.
                if (!CaptureSignatureActivity.this.signatureView.isEmpty() && CaptureSignatureActivity.this.dataPoints != null && !CaptureSignatureActivity.this.dataPoints.isEmpty() && CaptureSignatureActivity.this.dataPoints.size() > 0) {
                    try {
                        // Throwing here sends a null flattened bitmap down the same EMPTY_RESPONSE
                        // path as any other failure.
                        if (whiteBitmap == null) throw new FileNotFoundException();
                        // Any CR/LF runs in the Base64 text are removed, so a single-line string
                        // is stored and sent.
                        SessionData.setTitleText(ImageUtils.bitmapToBase64(whiteBitmap).replaceAll("[\r\n]+", ""));
                        responseMap.put(CaptureSignatureActivity.this.imageKey, SessionData.getTitleText());
                        // The coordinate JSON is built twice. This copy becomes the map's string
                        // and carries no image; the fresh object built next gets fileContent
                        // added.
                        responseMap.put(CaptureSignatureActivity.this.coordinatesKey, CaptureSignatureActivity.this.buildCoordinateJson(CaptureSignatureActivity.this.dataPoints).toString());
                        JSONObject recordJson = CaptureSignatureActivity.this.buildCoordinateJson(CaptureSignatureActivity.this.dataPoints);
                        recordJson.put("fileContent", SessionData.getTitleText());
                        // This record, coordinates plus fileContent, is what buildSignatureXml
                        // places inside Signature_Image.
                        SessionData.setHintText(recordJson.toString());
                        // The image-processing response listener is preferred. Otherwise the SDK
                        // response listener is cast to SignatureCaptureListener, so it must
                        // implement that interface.
                        if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureSignatureFinished(responseMap, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                        } else {
                            ((SignatureCaptureListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureSignatureFinished(responseMap, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                        }

                        CaptureSignatureActivity.this.finish();
                        // Portrait is restored on every exit path.
                        CaptureSignatureActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        // recordJson is reused for an event record holding the elapsed time since
                        // startTimer and the current timestamp, then saved through
                        // KinesisFirehose.
                        recordJson = KinesisFirehose.getEventRecordJson("", "Signature Capture", "Signature Capture", "Signature", "Signature Pad", String.valueOf(DeviceUtils.getElapsedTime()), DeviceUtils.formatTimestamp(System.currentTimeMillis()));
                        KinesisFirehose.getInstance(CaptureSignatureActivity.this).saveKinesisRecords(CaptureSignatureActivity.this, recordJson);
                        CaptureSignatureActivity.this.dataPoints.clear();
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureSignatureFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.EMPTY_RESPONSE));
                        } else {
                            ((SignatureCaptureListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureSignatureFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.EMPTY_RESPONSE));
                        }

                        CaptureSignatureActivity.this.finish();
                        CaptureSignatureActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        CaptureSignatureActivity.this.dataPoints.clear();
                    }
                } else {
                    Toast.makeText(CaptureSignatureActivity.this.getApplicationContext(), CaptureSignatureActivity.this.getString(R.string.signature_msg), Toast.LENGTH_SHORT).show();
                }

            }
        });
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CaptureSignatureActivity.this.cancel();
            }
        });
    }

    /**
     * Reports OPERATION_CANCEL with an empty map through sendResponse, then finishes and requests
     * portrait.
     */
    private void cancel() {
        this.sendResponse(ResponseStatusCode.OPERATION_CANCEL);
        this.finish();
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Empty override: the system back action does nothing, so leaving without a signature takes
     * the back arrow.
     */
    public void onBackPressed() {
    }

    /**
     * Returns "" when no signature image is stored. Presence is tested on the image, but the
     * element carries the JSON record from setHintText. That record holds the coordinates
     * plus the image as fileContent.
     */
    public static String buildSignatureXml() {
        StringBuilder xmlBuilder = new StringBuilder();
        // Example after a save:
        // <Signature_Data><Signature_Image>{"clickX_simple":...,"fileContent":"..."}</Signature_Image></Signature_Data>.
        if (!StringUtils2.isEmpty(SessionData.getTitleText())) {
            xmlBuilder.append("<Signature_Data>");
            xmlBuilder.append("<Signature_Image>").append(SessionData.getHintText()).append("</Signature_Image>");
            xmlBuilder.append("</Signature_Data>");
        } else {
            xmlBuilder.append("");
        }
        return xmlBuilder.toString();
    }

    /**
     * Only OPERATION_CANCEL produces a callback; for any other code the posted runnable does
     * nothing.
     */
    public void sendResponse(final ResponseStatusCode code) {
        this.runOnUiThread(new Runnable() {
            public void run() {
                if (ResponseStatusCode.OPERATION_CANCEL == code) {
                    if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureSignatureFinished(new HashMap(), ResponseStatusCode.getResponse(code));
                    } else {
                        ((SignatureCaptureListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureSignatureFinished(new HashMap(), ResponseStatusCode.getResponse(code));
                    }
                }

            }
        });
    }

    /**
     * Fills with white first and then draws the source at the origin with no Paint, so its alpha
     * blends over white. A 300x150 source gives a 300x150 opaque ARGB_8888 result.
     */
    private Bitmap flattenOnWhite(Bitmap src) {
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(src, 0, 0, null);
        return out;
    }

    /**
     * Collects x, y and time from each point in list order. Each list is wrapped as the single
     * inner array of an outer JSONArray. Example: points (10,20,t1),(11,22,t2) give clickX_simple
     * [[10,11]], clickY_simple [[20,22]], time_simple [[t1,t2]] and pressure 0. A null or empty
     * list, or any exception, returns null.
     */
    private JSONObject buildCoordinateJson(List<SignDataPointDTO> points) {
        try {
            JSONObject result = new JSONObject();
            LinkedList xValues = new LinkedList();
            LinkedList yValues = new LinkedList();
            LinkedList times = new LinkedList();
            JSONArray xArray = new JSONArray();
            JSONArray yArray = new JSONArray();
            JSONArray timeArray = new JSONArray();
            if (points != null && points.size() > 0) {
                SignDataPointDTO point;
                // The update clause adds the time after the body has run, so each point adds x, y
                // and then time, keeping the three lists the same length.
                for(Iterator iterator = points.iterator(); iterator.hasNext(); times.add(point.getSignTime())) {
                    point = (SignDataPointDTO)iterator.next();
                    xValues.add(point.getxCoordinate());
                    yValues.add(point.getyCoordinate());
                }

                xArray.put(new JSONArray(xValues.toArray()));
                yArray.put(new JSONArray(yValues.toArray()));
                timeArray.put(new JSONArray(times.toArray()));
                result.put("clickX_simple", xArray);
                result.put("clickY_simple", yArray);
                result.put("time_simple", timeArray);
                result.put("pressure", 0);
                return result;
            }

            return null;
        } catch (Exception e) {
            return null;
        }
    }
}

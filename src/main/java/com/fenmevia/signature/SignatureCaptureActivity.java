/*
 * Runs a landscape signature capture on a SignCanvasLayout and sends the result to the SDK
 * listener. onCreate forces landscape and runs the permission and directory check. It then reads
 * the background flag, label color and label alpha from the SIGNATURE_CAPTURE_BUNDLE extra before
 * the views are set up. Save writes the canvas to a file named from the current time, reloads it
 * flattened onto white and Base64-encodes it. The image is stored in
 * CaptureSignatureActivity.signatureImageData and SessionData title text, then sent with the
 * coordinate JSON. The image-processing response listener receives results if set, otherwise the
 * SDK response listener as a SignatureCaptureListener, and the activity then finishes.
 */
package com.fenmevia.signature;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.fenmevia.core.Logger2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.client.SignatureCaptureListener;
import com.fenmevia.graphics.ImageUtils;
import com.fenmevia.graphics.LocaleUtils;
import com.fenmevia.imageprocessing.R;
import com.fenmevia.imageprocessing.SessionData;
import com.seguridata.signcapture.dto.SignDataPointDTO;
import com.seguridata.signcapture.layout.canvas.SignCanvasLayout;
import com.seguridata.signcapture.utils.PermissionCheckerUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SignatureCaptureActivity extends AppCompatActivity {
    /**
     * Tag passed to Logger2 when a label color fails to parse.
     */
    private static final String logTag = "SignatureCaptureActivity";
    /**
     * Replaced from canvasLayout on each save and cleared after the listener has been notified.
     */
    private List<SignDataPointDTO> dataPoints;
    /**
     * File returned by saveCanvasImage, which loadSavedImage decodes straight afterwards.
     */
    private File savedImageFile;
    private SignCanvasLayout canvasLayout;
    private Button clearButton;
    private Button saveButton;
    private ImageView backButton;
    private FrameLayout canvasFrame;
    private TextView labelView;
    /**
     * Only the canvas frame's background follows this flag; the canvas layout itself is not
     * recolored here.
     */
    private boolean transparentBackground = false;
    private String imageKey = "SignatureImage";
    private String coordinatesKey = "SignatureDataCoordinates";
    private String labelText;
    /**
     * Hex digits without '#', replaced by the bundle value when one is present.
     */
    private String labelColorHex = "000000"; // default color
    /**
     * Passed to setAlpha on the label; the bundle may override it.
     */
    private float labelAlpha = 1.0F;

    public SignatureCaptureActivity() {
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LocaleUtils.setLocale(this.getBaseContext(), ImageProcessingSDK.getLanguage());
        // Every exit path sets orientation back to portrait.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        this.getSupportActionBar().hide();
        this.setContentView(R.layout.digital_signature_capture_layout);
        PermissionCheckerUtil.checkPermissionAndDirectory(this, this);
        // The intent must carry this extra, because the bundle is used without a null check.
        Bundle bundleExtra = this.getIntent().getBundleExtra("SIGNATURE_CAPTURE_BUNDLE");
        this.transparentBackground = bundleExtra.getBoolean("isTransparentBackground", this.transparentBackground);
        // The color is read as hex digits without '#', for example "1A2B3C". A missing key keeps
        // 000000.
        this.labelColorHex = bundleExtra.getString("DETECTED_ID_OUTLINE_COLOR", this.labelColorHex);
        this.labelAlpha = bundleExtra.getFloat("DETECTED_ID_OUTLINE_ALPHA", this.labelAlpha);
        this.initViews();
        this.setupListeners();
    }

    /**
     * Views are looked up after setContentView has inflated the layout, and the flag and label
     * settings read in onCreate are applied here.
     */
    private void initViews() {
        this.canvasLayout = (SignCanvasLayout) this.findViewById(R.id.signature_canvas);
        this.clearButton = (Button)this.findViewById(R.id.clear_pad);
        this.saveButton = (Button)this.findViewById(R.id.save_sign);
        this.backButton = (ImageView)this.findViewById(R.id.back_img_button);
        this.canvasFrame = (FrameLayout) this.findViewById(R.id.frame_layout);
        this.labelView = (TextView)this.findViewById(R.id.text_view_sign_label);
        if (this.transparentBackground) {
            this.canvasFrame.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        } else {
            this.canvasFrame.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        }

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
     * Prepends '#' and parses, returning 0 on empty input or on failure. Example: "FF0000" gives
     * 0xFFFF0000, while "#FF0000" becomes "##FF0000", fails, is logged and returns 0.
     */
    int parseColor(String color_string) {
        int color = 0;
        try {
            if (!StringUtils2.isEmpty(color_string)) color = Color.parseColor("#" + color_string);
        } catch (Exception e) {
            Logger2.log(logTag, "Unable to parse color_string " + e);
        }
        return color;
    }

    private void setupListeners() {
        this.clearButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Only the canvas is reset; dataPoints is replaced on the next save.
                SignatureCaptureActivity.this.canvasLayout.clearCanvas();
            }
        });
        this.saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                HashMap responseMap = new HashMap();
                // Produces a 14-digit stamp from year down to second, so two saves in the same
                // second ask for the same file name.
                DateFormat fileNameFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                SignatureCaptureActivity.this.dataPoints = SignatureCaptureActivity.this.canvasLayout.getRecollectedData();
                // Only recorded points gate the save here; there is no separate check that the
                // canvas has ink.
                if (SignatureCaptureActivity.this.dataPoints != null && !SignatureCaptureActivity.this.dataPoints.isEmpty() && SignatureCaptureActivity.this.dataPoints.size() > 0) {
                    try {
                        // The image is written to a file first and then read back, so the encoded
                        // result reflects what was saved to disk.
                        SignatureCaptureActivity.this.savedImageFile = SignatureCaptureActivity.this.canvasLayout.saveCanvasImage(fileNameFormat.format(new Date()));
                        Bitmap signatureBitmap = SignatureCaptureActivity.this.loadSavedImage(SignatureCaptureActivity.this.savedImageFile);
                        // The result is kept in the static field on CaptureSignatureActivity,
                        // where it stays reachable after this activity finishes.
                        CaptureSignatureActivity.signatureImageData = ImageUtils.bitmapToBase64(signatureBitmap).replaceAll("[\r\n]+", "");
                        // An empty encoding shows signature_error_msg and leaves the activity open
                        // without any callback.
                        if (!StringUtils2.isEmpty(CaptureSignatureActivity.signatureImageData)) {
                            responseMap.put(SignatureCaptureActivity.this.imageKey, CaptureSignatureActivity.signatureImageData);
                            responseMap.put(SignatureCaptureActivity.this.coordinatesKey, SignatureCaptureActivity.this.buildCoordinateJson(SignatureCaptureActivity.this.dataPoints).toString());
                            // Only the image is stored in SessionData here; setHintText is
                            // not called on this path.
                            SessionData.setTitleText(CaptureSignatureActivity.signatureImageData);
                            // The image-processing response listener is preferred. Otherwise the
                            // SDK response listener is cast to SignatureCaptureListener, so it
                            // must implement that interface.
                            if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                                ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureSignatureFinished(responseMap, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                            } else {
                                ((SignatureCaptureListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureSignatureFinished(responseMap, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                            }

                            SignatureCaptureActivity.this.finish();
                            SignatureCaptureActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            SignatureCaptureActivity.this.dataPoints.clear();
                        } else {
                            Toast.makeText(SignatureCaptureActivity.this.getApplicationContext(), SignatureCaptureActivity.this.getString(R.string.signature_error_msg), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
                            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureSignatureFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.EMPTY_RESPONSE));
                        } else {
                            ((SignatureCaptureListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureSignatureFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.EMPTY_RESPONSE));
                        }

                        SignatureCaptureActivity.this.finish();
                        SignatureCaptureActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        SignatureCaptureActivity.this.dataPoints.clear();
                    }
                } else {
                    // With no recorded points, a long toast asks for a signature and the activity
                    // stays open.
                    Toast.makeText(SignatureCaptureActivity.this.getApplicationContext(), SignatureCaptureActivity.this.getString(R.string.signature_msg), Toast.LENGTH_LONG).show();
                }

            }
        });
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SignatureCaptureActivity.this.cancel();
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
     * Fills with white, then draws the source at the origin, so transparent pixels turn white and
     * the output keeps the source's width and height.
     */
    private Bitmap flattenOnWhite(Bitmap src) {
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(src, 0, 0, null);
        return out;
    }

    /**
     * Returns null when the file is null, does not exist, or any step throws. Otherwise it returns
     * the decoded image flattened onto white.
     */
    private Bitmap loadSavedImage(File imageFile) {
        try {
            if (imageFile != null && imageFile.exists()) {
                // String.valueOf on a File yields its path, which decodeFile reads.
                Bitmap bitmap = BitmapFactory.decodeFile(String.valueOf(imageFile));
                bitmap = flattenOnWhite(bitmap);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                return bitmap;
            }
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Collects x, y and time from each point in list order, each list wrapped as the single inner
     * array of an outer JSONArray. Example: (5,7,t1),(6,9,t2) give clickX_simple [[5,6]],
     * clickY_simple [[7,9]], time_simple [[t1,t2]] and pressure 0. Null, empty input or any
     * exception returns null.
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
                // The time is added in the update clause after x and y, so the three lists stay
                // the same length.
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

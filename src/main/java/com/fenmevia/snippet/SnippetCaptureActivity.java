/*
 * Lets the user draw regions on the session image, bind each region to a field, then runs text
 * recognition on each region separately and reports the text per field. SnippetView reports
 * drawing, moving, resizing and deleting through the SnippetListener callbacks. These keep the
 * static selectedRegions map of field name to region up to date and call refreshRegions so the
 * view shows only bound regions. Done crops every region from sourceBitmap, sends each crop to the
 * ML Kit recognizer and counts the replies in pending; the last reply checks that every mandatory
 * field has a value before reporting success with the extracted text and the base64 image. The
 * back button reports a cancel with an empty map.
 */
package com.fenmevia.snippet;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.fenmevia.acquisitionapp.format.ImageUtils;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.client.SnippetCaptureResultListener;
import com.fenmevia.graphics.LocaleUtils;
import com.fenmevia.imageprocessing.R;
import com.fenmevia.imageprocessing.SessionData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SnippetCaptureActivity extends AppCompatActivity implements SnippetView.SnippetListener {

    /**
     * Session image, replaced once by a copy scaled to the view size; Done cuts the regions from
     * it. Being static, it is shared by every instance of this class.
     */
    public static Bitmap sourceBitmap;

    /**
     * Field name to the region bound to it, so each field holds at most one region; static like
     * sourceBitmap.
     */
    public static HashMap<String, SnippetView.Snippet> selectedRegions = new HashMap<String, SnippetView.Snippet>();

    private ImageView doneButton, backButton;
    private SnippetView snippetView;
    private Bundle extras;

    /**
     * Field name to its mandatory flag; "Y" in any case marks a required field.
     */
    private HashMap<String, String> fieldMap = new HashMap<String, String>();

    /**
     * Choices for the field dialog: the placeholder first, then the field names in sorted order.
     */
    private ArrayList<String> fieldNames = new ArrayList<String>();

    /**
     * Text per field from the latest Done; every region gets an entry, which is empty when nothing
     * was read or recognition failed.
     */
    private HashMap<String, String> extractedValues = new HashMap<String, String>();

    /**
     * Makes onSizeChanged scale the bitmap only on the first size report.
     */
    private boolean scaled = false;

    /**
     * Hex colour without the leading # and an alpha for the two buttons; the bundle may override
     * both.
     */
    private String outlineColor = "FFAD36";
    private float outlineAlpha = 1f;
    /**
     * Number of recognition requests from the current Done that have not yet answered.
     */
    private int pending;
    private TextRecognizer recognizer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        LocaleUtils.setLocale(getBaseContext(), ImageProcessingSDK.getLanguage());
        setContentView(R.layout.snippet_capture_layout);
        ImageProcessingSDK.clearSnippetData();
        // A single recognizer serves the whole lifetime of the activity and is closed in
        // onDestroy.
        recognizer = TextRecognition.getClient();
        initViews();
        loadSettings();
    }

    private void initViews() {
        doneButton = (ImageView) findViewById(R.id.done_button);
        backButton = (ImageView) findViewById(R.id.back_img_button);
        snippetView = (SnippetView) findViewById(R.id.snippet_image_view);
        snippetView.setSnippetViewInterface(this);

        snippetView.setScaleType(ImageView.ScaleType.CENTER);

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recognizeAll();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });
    }

    private void loadSettings(){

        extras = getIntent().getBundleExtra("SKIP_IMAGE_PROCESSING_BUNDLE");
        // The intent must carry the bundle and its field map, which is read right below.
        fieldMap = (HashMap<String, String>) extras.getSerializable("SNIPPET_FIELD");
        // TreeMap orders the names in String order for the picker, so Name, Amount, Date become
        // Amount, Date, Name.
        TreeMap<String, String> fieldTree = new TreeMap<>();
        fieldTree.putAll(fieldMap);
        fieldNames.add("Select Field");
        fieldNames.addAll(fieldTree.keySet());

        sourceBitmap = ImageUtils.base64ToBitmap(SessionData.getSecureDetail());

        // A width equal to the height counts as landscape.
        if (isLandscape(sourceBitmap.getWidth(), sourceBitmap.getHeight())) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        outlineColor = extras.getString("ID_OUTLINE_COLOR", outlineColor);
        outlineAlpha = extras.getFloat("ID_OUTLINE_ALPHA", outlineAlpha);

        int buttonTint = Color.TRANSPARENT;

        // An empty or unparsable colour leaves the buttons tinted with Color.TRANSPARENT instead
        // of failing.
        try {
            if (!StringUtils2.isEmpty(outlineColor)) {
                buttonTint = Color.parseColor("#"+outlineColor);
            }
        } catch (Exception ign) {
            buttonTint = Color.TRANSPARENT;
        }

        backButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.back_cancel_arrow));
        backButton.setColorFilter(buttonTint);
        backButton.setAlpha(outlineAlpha);

        doneButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.done_snippet));
        doneButton.setColorFilter(buttonTint);
        doneButton.setAlpha(outlineAlpha);
    }

    /**
     * The first size report scales the image to exactly the view's size, with filtering off. With
     * ScaleType.CENTER it then fills the view with no offset, so a region's bounds in the view are
     * also pixel coordinates in sourceBitmap, which recognizeAll relies on. Later size reports are
     * ignored.
     */
    @Override
    public void onSizeChanged(int width, int height) {
        if (!scaled) {
            scaled = true;
            sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap, width, height, false);
            snippetView.setImageBitmap(sourceBitmap);
        }
    }

    @Override
    public void onSnippetCreated(SnippetView.Snippet newSnippet) {
        // With a single field there is nothing to choose. The new region is bound to it at once,
        // replacing any earlier one, which refreshRegions then drops from the view.
        if (fieldMap.size() == 1) {
            for (String key : fieldMap.keySet()) {
                selectedRegions.put(key, newSnippet);
                break;
            }
            refreshRegions();
        } else {
            // Otherwise the user picks a field; the region stays unbound until Add is pressed.
            showFieldDialog(newSnippet);
        }

    }

    /**
     * Unbinds whichever field holds a region with the same creation time; deleting an unbound
     * region changes nothing here.
     */
    @Override
    public void onSnippetDeleted(SnippetView.Snippet snippet) {
        removeRegion(snippet);
    }

    @Override
    public void onSnippetMoved(SnippetView.Snippet newSnippet, SnippetView.Snippet oldSnippet) {
        // The old region is found by creation time; if it was never bound, the move is not
        // recorded and the view is left as it is.
        String key = removeRegion(oldSnippet);

        if (!StringUtils2.isEmpty(key)) {
            selectedRegions.put(key, newSnippet);

            refreshRegions();
            // Carries the field label over to the moved region.
            String prevText = oldSnippet.text;
            snippetView.setSnippetText(newSnippet, prevText);
        }
    }

    @Override
    public void onSnippetResized(SnippetView.Snippet newSnippet, SnippetView.Snippet oldSnippet) {
        // Handled like a move: the field is rebound to the resized region and keeps its label.
        String key = removeRegion(oldSnippet);
        if (!StringUtils2.isEmpty(key)) {
            selectedRegions.put(key, newSnippet);

            refreshRegions();
            String prevText = oldSnippet.text;
            snippetView.setSnippetText(newSnippet, prevText);
        }
    }

    /**
     * Joins every word of the result under key with single spaces, block by block and line by line
     * in the recognizer's order; lines "ACME" and "Ltd 42" give "ACME Ltd 42". An empty result
     * stores "" so the field still has an entry.
     */
    private void extractText(Text result, String key) {
        List<Text.TextBlock> textblocks = result.getTextBlocks();
        if (textblocks.size() == 0) {
            extractedValues.put(key, "");
        } else {
            for (int j = 0; j < textblocks.size(); j++) {
                List<Text.Line> lines = textblocks.get(j).getLines();

                for (int k = 0; k < lines.size(); k++) {
                    List<Text.Element> elements = lines.get(k).getElements();
                    for (int l = 0; l < elements.size(); l++) {
                        Text.Element text = elements.get(l);
                        if (extractedValues.containsKey(key)) {
                            String preData = extractedValues.get(key);
                            String appendData = preData + " " + text.getText();
                            extractedValues.put(key, appendData);
                        } else {
                            extractedValues.put(key, text.getText());
                        }
                    }
                }
            }
        }
    }

    private void recognizeAll() {

        // Must run before any request starts, so every callback counts against this run's
        // regions.
        extractedValues.clear();
        // One count per region. Each success or failure handler takes one off, and whichever
        // handler reaches zero makes the final decision. Tasks listeners added without an executor
        // run on the main thread, so the decrements never race.
        pending = selectedRegions.size();

        if (!selectedRegions.isEmpty()) {
            for (Map.Entry<String, SnippetView.Snippet> entry : selectedRegions.entrySet()) {
                final String key = entry.getKey();
                Rect rect = entry.getValue().bounds;
                // The bounds must lie inside sourceBitmap, or createBitmap throws.
                Bitmap bitmap = Bitmap.createBitmap(sourceBitmap,
                        rect.left, rect.top,
                        rect.width(), rect.height());
                // Rotation 0: the crop is passed upright, as drawn.
                final InputImage firebaseVisionImage = InputImage.fromBitmap(bitmap, 0);

                // the result is delivered once every region is processed
                recognizer.process(firebaseVisionImage)
                        .addOnSuccessListener(new OnSuccessListener<Text>() {
                            @Override
                            public void onSuccess(Text result) {
                                extractText(result, key);
                                if (--pending == 0)
                                    finishIfComplete();
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                // A failed region still gets an entry, so it does not fail the
                                // mandatory check.
                                extractedValues.put(key, "");
                                e.printStackTrace();
                                if (--pending == 0)
                                    finishIfComplete();
                            }
                        });
            }
        } else {
            // With no regions the screen reports a cancel and closes; the toast uses the
            // application context, so it still shows after the screen closes.
            cancel();
            Toast.makeText(getApplicationContext(),getString(R.string.mapping_add_field_msg),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Removes every field bound to a region with the same creation time as target and returns the
     * last matching name, or null when none matches. Removal goes through the iterator, so the map
     * is not changed under the loop.
     */
    private String removeRegion(SnippetView.Snippet target) {
        String key = null;

        if (!selectedRegions.isEmpty()) {
            Iterator<String> iter = selectedRegions.keySet().iterator();
            while (iter.hasNext()) {
                String key1 = iter.next();
                if (selectedRegions.get(key1).createdTime == target.createdTime) {
                    iter.remove();
                    key = key1;
                }
            }
        }

        return key;
    }

    /**
     * Binds snippet to a field picked in a dialog that cannot be dismissed by back or outside
     * taps; Cancel deletes the drawn region from the view instead.
     */
    private void showFieldDialog(final SnippetView.Snippet snippet) {
        LocaleUtils.setLocale(getBaseContext(), ImageProcessingSDK.getLanguage());
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.snippet_dialog);
            dialog.show();

            Button cancel = (Button) dialog.findViewById(R.id.cancel_btn);
            Button add = (Button) dialog.findViewById(R.id.add_btn);
            final Spinner spinnerField = (Spinner) dialog.findViewById(R.id.spinnerField);

            ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, fieldNames);
            spinnerField.setAdapter(arrayAdapter);

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    snippetView.removeSnippet(snippet);
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    {
                        // Choosing the placeholder keeps the dialog open. Picking a field that
                        // already has a region rebinds it, and refreshRegions removes the older
                        // region from the view.
                        String key = (String) spinnerField.getSelectedItem();
                        if (!"Select Field".equalsIgnoreCase(key)) {
                            selectedRegions.put(key, snippet);
                            refreshRegions();
                            snippetView.setSnippetText(snippet, key);
                            dialog.dismiss();
                        }
                    }
                }
            });
    }

    /**
     * Tells the view to keep only regions that are bound to a field, so unbound or replaced ones
     * disappear.
     */
    private void refreshRegions() {

        Collection<SnippetView.Snippet> regs = selectedRegions.values();
        ArrayList<SnippetView.Snippet> list = new ArrayList<SnippetView.Snippet>(regs);
        snippetView.retainSnippets(list);
    }

    /**
     * The hardware back key is ignored; the screen is left through the back button or Done.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        // Releases the recognizer created in onCreate.
        recognizer.close();
        super.onDestroy();
    }

    private void cancel() {
        sendResult(ResponseStatusCode.OPERATION_CANCEL);
        finish();
    }

    /**
     * If a mandatory field has no region, the screen stays open with a toast, and extractedValues
     * keeps its content until the next Done clears it.
     */
    private void finishIfComplete() {
        if (allMandatoryFound()) {
            sendResult(ResponseStatusCode.SUCCESS);
            finish();
        } else {
            Toast.makeText(getApplicationContext(), "Please select mandatory field", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * When the SDK response listener exists, the callback runs through runOnUiThread. SUCCESS adds
     * the base64 image under "snippetImage" and sends extractedValues itself, OPERATION_CANCEL
     * sends an empty map, and any other status sends nothing.
     */
    public void sendResult(final ResponseStatusCode status) {
        if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (ResponseStatusCode.SUCCESS == status) {
                        extractedValues.put("snippetImage", SessionData.getSecureDetail());
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().
                                onSnippetImageCaptureResultAvailable(extractedValues, ResponseStatusCode.getResponse(status));
                    } else if (ResponseStatusCode.OPERATION_CANCEL == status) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener()
                                .onSnippetImageCaptureResultAvailable(new HashMap<String, String>(), ResponseStatusCode.getResponse(status));
                    }
                }
            });

        } else {
            // as on the other capture screens, a host without that listener hears through its SDK response listener
            if (ResponseStatusCode.SUCCESS == status) extractedValues.put("snippetImage", SessionData.getSecureDetail());
            ((SnippetCaptureResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onSnippetImageCaptureResultAvailable(
                    ResponseStatusCode.SUCCESS == status ? extractedValues : new HashMap<String, String>(), ResponseStatusCode.getResponse(status));
        }
    }

    /**
     * True when every field flagged "Y" (in any case) has an entry in extractedValues; optional
     * fields are ignored. Fields {Name: Y, Date: N} with values {Name: ""} give true, because an
     * empty read still counts.
     */
    private boolean allMandatoryFound() {
        boolean mandatoryFound = true;

        for (Map.Entry<String, String> entry : fieldMap.entrySet()) {
            String mandatory = entry.getValue();
            if (mandatory.equalsIgnoreCase("Y")) {
                // Check in captured data
                if (!extractedValues.containsKey(entry.getKey())) {

                    mandatoryFound = false;
                }
            }
        }
        return mandatoryFound;
    }

    /**
     * Square images count as landscape, so 1000 x 1000 returns true.
     */
    public boolean isLandscape(int width, int height) {
        boolean isLandscape = true;
        if (width >= height) {
            isLandscape = true;
        } else {
            isLandscape = false;
        }
        return isLandscape;
    }
}

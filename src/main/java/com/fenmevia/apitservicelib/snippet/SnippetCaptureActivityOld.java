/*
 * Shows an image taken from AppitJavascriptInterface.imageData, lets the user bind snippets
 * reported by SnippetViewOld to named fields, then runs Google Mobile Vision text recognition over
 * the whole image and collects the words that fall inside each snippet's rectangle.
 * setDefaultValue reads the field list and display options from the launching intent's bundle. The
 * SnippetViewOld callbacks keep cropped_snippet_map (snippet name to snippet) in step with the
 * view. The done button fills snippet_result_map and, if every mandatory field has a result,
 * builds the response. Results leave only through static fields (response, status and the
 * command-handler codes), and snippetCaptureFlag decides which of these are set.
 */
package com.fenmevia.apitservicelib.snippet;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.Text;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.fenmevia.acquisitionapp.imageprocessing.ImageUtilsOld;
import com.fenmevia.acquisitionapp.template.XmlTemplate;
import com.fenmevia.apitservicelib.R;
import com.fenmevia.apitservicelib.web.AppitJavascriptInterface;
import com.fenmevia.apitservicelib.web.BaseCommandHandler;
import com.fenmevia.apitservicelib.web.ImageProcessingResultCommandHandler;
import com.fenmevia.apitservicelib.web.ResponseStatusCode;
import com.fenmevia.apitservicelib.web.WebConstants;
import com.fenmevia.appit.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class SnippetCaptureActivityOld extends Activity implements SnippetViewOld.SnippetViewInterface {

    private static final String SELECT_FIELD = "Select Field";
    /**
     * Rebuilt from scratch by the back button and by a successful send, including when that send
     * throws, so callers read it after this activity finishes.
     */
    public static JSONObject response;
    /**
     * Changed only when snippetCaptureFlag is not "Y": back sets 59, a successful send sets 0, and
     * a send that throws sets 59.
     */
    public static int status = 58;

    /**
     * Keyed by snippet name, not by response-form key. Being static, it is shared by every
     * instance and outlives finish().
     */
    public static HashMap<String , SnippetViewOld.Snippet> cropped_snippet_map = new HashMap<>();
    public static String snippetCaptureFlag = "N";
    /**
     * Maps response-form field key to snippet name. With duplicate keys in the bundle, the later
     * SnippetData wins.
     */
    private HashMap<String, String> snippet_name_map = new HashMap<>();
    private ArrayList<SnippetData> snippetList = new ArrayList<>();
    private ArrayList<String> snippet_names_list = new ArrayList<>();
    private HashMap<String , String> snippet_result_map = new HashMap<>();

    private ImageView backButtonImgView , doneButtonImgView;
    private SnippetViewOld snippetImageView;
    private Bitmap imgBitmap;
    private Bundle snippetFieldBundle;
    private XmlTemplate xmlTemplate;
    private boolean imageBitmapSet = false;
    private String id_outline_color= "FFAD36";
    private float id_outline_alpha = 1.0f;
    /**
     * Defaults used when the bundle lacks the size keys. They are only copied into the XmlTemplate
     * built on the "Y" path.
     */
    private int highResolutionImageHeight = 1170;
    private int highResolutionImageWidth = 830;


    private String lastKeyElement ="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initializeActivity must run before setDefaultValue, because setDefaultValue tints the
        // button views that initializeActivity looks up.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.snippet_capture_layout_old);
        initializeActivity();
        setDefaultValue();


    }

    private void initializeActivity(){
        doneButtonImgView = findViewById(R.id.done_button);
        backButtonImgView = findViewById(R.id.back_img_button);

        snippetImageView = findViewById(R.id.snippet_image_view);
        snippetImageView.setSnippetViewInterface(SnippetCaptureActivityOld.this);
        snippetImageView.setScaleType(ImageView.ScaleType.CENTER);

        doneButtonImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                extractDataFromCompleteImage();
            }
        });

        backButtonImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Produces {"snippetCaptureData":{"SnippetObjectData":[{}]}}, the same empty shape
                // a failed send uses.
                try {
                    response = new JSONObject();
                    JSONObject snippetCaptureData = new JSONObject();
                    JSONArray snippetObjectData = new JSONArray();
                    JSONObject snippetObjectJson = new JSONObject();
                    snippetObjectData.put(snippetObjectJson);
                    snippetCaptureData.put("SnippetObjectData",snippetObjectData);
                    response.put("snippetCaptureData",snippetCaptureData);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                if(snippetCaptureFlag.equalsIgnoreCase("Y"))
                {
                    BaseCommandHandler.mResult=9;
                    ImageProcessingResultCommandHandler.RESPONSE_CODE = 9;
                }else
                    status = 59;

                exitWithFailure();
            }
        });
    }

    private void setDefaultValue() {
        // The bundle and its SNIPPET_FIELD list must be present: the loop below dereferences
        // snippetList with no null check.
        snippetFieldBundle = getIntent().getBundleExtra("SKIP_IMAGE_PROCESSING_BUNDLE");
        snippetCaptureFlag = snippetFieldBundle.getString(WebConstants.SNIPPET_CAPTURE_FLAG, "N");
        highResolutionImageHeight =snippetFieldBundle.getInt("HighResolutionImageHeight",highResolutionImageHeight);
        highResolutionImageWidth =snippetFieldBundle.getInt("HighResolutionImageWidth",highResolutionImageWidth);
        snippetList = (ArrayList<SnippetData>) snippetFieldBundle.getSerializable("SNIPPET_FIELD");

        for (SnippetData snippetData : snippetList){
            snippet_name_map.put(snippetData.getResponseFormFieldKey(),
                    snippetData.getSnippetName());
        }

        // The TreeMap orders entries by response-form key, so the spinner lists snippet names in
        // key order after the placeholder. For example, "a"→"Zip" and "b"→"Name" give [Select
        // Field, Zip, Name].
        TreeMap<String,String> mapSortedByValues = new TreeMap<>();
        mapSortedByValues.putAll(snippet_name_map);
        snippet_names_list.add(SELECT_FIELD);
        snippet_names_list.addAll(mapSortedByValues.values());

        String imgData= AppitJavascriptInterface.imageData;
        // Removes the first occurrence of the JPEG data-URL prefix, so a bare base64 string passes
        // through unchanged.
        imgData=imgData.replaceFirst("data:image/jpeg;base64,","");
        imgBitmap = ImageUtilsOld.decodeBase64ToBitmap(ImageUtilsOld.correctBase64Encoding(imgData));

        // A square image counts as landscape, because isLandscape uses width >= height.
        if (isLandscape(imgBitmap.getWidth(), imgBitmap.getHeight())) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        id_outline_color = snippetFieldBundle.getString("ID_OUTLINE_COLOR", id_outline_color);
        id_outline_alpha=snippetFieldBundle.getFloat("ID_OUTLINE_ALPHA",id_outline_alpha);
        // The colour stays 0 when the string is empty or Color.parseColor rejects it. The default
        // "FFAD36" becomes "#FFAD36", a six-digit RGB value.
        int idIndicatorColor = 0;
        try{
            if (!StringUtil.isEmpty(id_outline_color))
                idIndicatorColor = Color.parseColor("#" + id_outline_color);
        }
        catch (Exception ex){
            idIndicatorColor = 0;
        }

        backButtonImgView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.white_back_arrow));
        backButtonImgView.setColorFilter(idIndicatorColor);
        backButtonImgView.setAlpha(id_outline_alpha);

        doneButtonImgView.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.done_snippet));
        doneButtonImgView.setColorFilter(idIndicatorColor);
        doneButtonImgView.setAlpha(id_outline_alpha);

    }

    @Override
    public void onHeightWidthFound(int width, int height) {
        // Only the first report scales the image. The bitmap is replaced by the scaled copy, so
        // text recognition later runs in the same width×height space the view reported.
        if (!imageBitmapSet) {
            imageBitmapSet = true;
            imgBitmap = Bitmap.createScaledBitmap(imgBitmap, width, height, false);
            snippetImageView.setImageBitmap(imgBitmap);
        }
    }

    @Override
    public void onSnippetSelected(SnippetViewOld.Snippet snippet) {
        // With a single field there is no dialog. The snippet is bound straight to that field's
        // snippet name and replaces any earlier one.
        if (snippet_name_map.size() == 1) {
            for (String key : snippet_name_map.keySet()) {
                cropped_snippet_map.put(snippet_name_map.get(key) , snippet);
            }
            clearUnusedSnippetFromView();
        }else {
            selectSnippetName(snippet);
        }
    }

    @Override
    public void onSnippetDeleted(SnippetViewOld.Snippet snippet) {
        deleteExistingSnippet(snippet);
    }

    @Override
    public void onSnippetDragged(SnippetViewOld.Snippet newSnippet , SnippetViewOld.Snippet tempSnippet) {
        // Finds the field bound to the old snippet by tag and moves it to the new snippet. A
        // snippet that was never bound (dialog cancelled or still open) returns null here and is
        // not re-bound.
        String key = deleteExistingSnippet(tempSnippet);

        if (!StringUtil.isEmpty(key)){
            cropped_snippet_map.put(key , newSnippet);
            clearUnusedSnippetFromView();
            snippetImageView.addSnippetLabelFromList(newSnippet, tempSnippet.snippetLabel);
        }
    }

    @Override
    public void onExpandFinished(SnippetViewOld.Snippet newSnippet, SnippetViewOld.Snippet tempSnippet) {
        // Handled the same way as a drag: the field bound to the old snippet is moved to the
        // resized one, keeping its label.
        String key = deleteExistingSnippet(tempSnippet);
        if (!StringUtil.isEmpty(key)){
            cropped_snippet_map.put(key , newSnippet);
            clearUnusedSnippetFromView();
            snippetImageView.addSnippetLabelFromList(newSnippet, tempSnippet.snippetLabel);
        }
    }

    /**
     * Returns the last key in HashMap iteration order, which is not insertion order, or "" when
     * the map is empty.
     */
    private String finalKeyElement() {

        Iterator<String> iterator = cropped_snippet_map.keySet().iterator();
        lastKeyElement ="";
        while (iterator.hasNext()) {
            lastKeyElement = iterator.next();
        }
        return lastKeyElement;
    }

    private void extractDataFromCompleteImage() {


        // With nothing bound, only a toast is shown and the activity stays open.
        if (!cropped_snippet_map.isEmpty()) {

            snippet_result_map.clear();
            // A recognizer is built for each tap on done and released right after detect, so none
            // is held between taps.
            TextRecognizer textRecognizer = new TextRecognizer.Builder(getApplicationContext()).build();
            Frame imageFrame = new Frame.Builder().setBitmap(imgBitmap).build();

            SparseArray<TextBlock> textSparse = textRecognizer.detect(imageFrame);
            textRecognizer.release();

            List<Text> textElements = new ArrayList<>();

            // Each TextBlock's components are lines. They are flattened into one list so they can
            // be sorted across blocks.
            for (int i = 0; i < textSparse.size(); i++) {
                TextBlock tb = textSparse.valueAt(i);
                for (Text textItem : tb.getComponents()) {
                    textElements.add(textItem);
                }
            }

            // Sorts by top edge, then by left edge. A line at top 8 comes first; of two lines at
            // top 10, the one at left 5 precedes the one at left 50. Words therefore join in
            // reading order.
            Collections.sort(textElements, new Comparator<Text>() {
                @Override
                public int compare(Text o1, Text o2) {
                    int diff = o1.getBoundingBox().top - o2.getBoundingBox().top;
                    if (diff != 0) {
                        return diff;
                    }
                    return o1.getBoundingBox().left - o2.getBoundingBox().left;
                }
            });

            for (Text text : textElements) {

                if ((text != null) && (text.getValue() != null)) {

                    // Each word in a line is tested against every bound snippet, and it counts
                    // only when its box lies wholly inside snippetRect.
                    for (Text component : text.getComponents()) {

                        for (Map.Entry<String,SnippetViewOld.Snippet> map : cropped_snippet_map.entrySet()) {

                            String key = map.getKey();
                            SnippetViewOld.Snippet snippet = map.getValue();

                            if (snippet.snippetRect.contains(component.getBoundingBox())) {
                                if (snippet_result_map.containsKey(key)) {
                                    String snippet_value = snippet_result_map.get(key);
                                    String text_value = component.getValue();
                                    // Words are joined with single spaces: "John" then "Smith"
                                    // yields "John Smith".
                                    snippet_result_map.put(key, snippet_value + " " + text_value);
                                } else {
                                    snippet_result_map.put(key, component.getValue());
                                }
                            }else {
                                // A word outside the rectangle still records "" for that field, so
                                // every bound field gets a key once any text is recognized. When
                                // nothing is recognized the map stays empty, and any mandatory
                                // field fails the check.
                                if (!snippet_result_map.containsKey(key)){
                                    snippet_result_map.put(key  , "");
                                }
                            }
                        }
                    }
                }
            }
            exitWithSuccess();
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.mapping_add_field_msg), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Removes every entry whose snippet has the same tag and returns the last removed name, or
     * null when none match.
     */
    private String deleteExistingSnippet(SnippetViewOld.Snippet mSnippet) {

        String snippetName = null;
        if (!cropped_snippet_map.isEmpty()) {
            Iterator<String> iterator = cropped_snippet_map.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                SnippetViewOld.Snippet snippet = cropped_snippet_map.get(key);
                if (snippet.tag == mSnippet.tag) {
                    iterator.remove();
                    snippetName = key;
                }
            }
        }
        return snippetName;
    }


    /**
     * The dialog cannot be cancelled, so only its two buttons close it. Picking a name that is
     * already bound replaces that field's earlier snippet, because HashMap.put overwrites it.
     */
    private void selectSnippetName(final SnippetViewOld.Snippet snippet) {
        final Dialog dialog = new Dialog(SnippetCaptureActivityOld.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.snippet_dialog);
        dialog.show();

        Button cancelBtn = dialog.findViewById(R.id.cancel_btn);
        Button addButton = dialog.findViewById(R.id.add_btn);
        final Spinner spinner = dialog.findViewById(R.id.spinnerField);
        ArrayAdapter<String> adapter = new ArrayAdapter(SnippetCaptureActivityOld.this,
                android.R.layout.simple_list_item_1,
                snippet_names_list);
        spinner.setAdapter(adapter);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling removes the unbound snippet from the view so it is not left on screen
                // without a field.
                snippetImageView.removeSnippetFromList(snippet);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String selectedField = (String) spinner.getSelectedItem();
                // Choosing the placeholder does nothing and leaves the dialog open.
                if (!SELECT_FIELD.equalsIgnoreCase(selectedField)) {
                    cropped_snippet_map.put(selectedField, snippet);
                    clearUnusedSnippetFromView();
                    snippetImageView.addSnippetLabelFromList(snippet, selectedField);
                    dialog.dismiss();
                }
            }
        });
    }


    private void clearUnusedSnippetFromView() {
        // The view is given the snippets still bound so it can drop any others, such as one
        // displaced by rebinding a name.
        Collection<SnippetViewOld.Snippet> value_list = cropped_snippet_map.values();
        ArrayList<SnippetViewOld.Snippet> snippets = new ArrayList<>(value_list);
        snippetImageView.removeExceptThisSnippet(snippets);
    }

    private void exitWithFailure() {
        // Portrait is requested before finishing, whatever orientation setDefaultValue chose.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        finish();
    }

    private void exitWithSuccess(){

        // When a mandatory field is missing, a toast is shown and the activity stays open. The
        // user can adjust the snippets and tap done again, which rebuilds the results.
        if (checkIsMandatoryField()){
            sendResponseToCaller(ResponseStatusCode.SUCCESS);
            finish();
        }else {
            Toast.makeText(getApplicationContext() ,
                    "Please select mandatory field",
                    Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Only SUCCESS does anything. Results keyed by snippet name are written under each field's
     * response-form key. For example, SnippetData("f1","Name","Y") with result "Name"→"John Smith"
     * gives {"snippetCaptureData":{"SnippetObjectData":[{"f1":"John Smith"}]}}; fields with no
     * result are left out.
     */
    public void sendResponseToCaller(final ResponseStatusCode responseCode)
    {
        if(ResponseStatusCode.SUCCESS==responseCode)
        {

            try {
                response = new JSONObject();

                JSONObject snippetCaptureData = new JSONObject();
                JSONArray snippetObjectData = new JSONArray();
                JSONObject snippetObjectJson = new JSONObject();

                for (SnippetData snippetData : snippetList){
                    if (snippet_result_map.containsKey(snippetData.getSnippetName()))
                        snippetObjectJson.put(snippetData.getResponseFormFieldKey() , snippet_result_map.get(snippetData.getSnippetName()));
                }

                snippetObjectData.put(snippetObjectJson);
                snippetCaptureData.put("SnippetObjectData", snippetObjectData);
                response.put("snippetCaptureData", snippetCaptureData);


                if(snippetCaptureFlag.equalsIgnoreCase("Y"))
                {

                    // On the "Y" path the XmlTemplate carries only the bundle's height and width,
                    // and its XML becomes the response data when non-empty.
                    xmlTemplate = new XmlTemplate();/// image processing result
                    xmlTemplate.height = highResolutionImageHeight;
                    xmlTemplate.width = highResolutionImageWidth;
                    String result = xmlTemplate.toXml();
                    if(result!=null && !StringUtil.isEmpty(result))
                    {
                        BaseCommandHandler.mResult = 0;
                        ImageProcessingResultCommandHandler.RESPONSE_CODE = 0;
                        ImageProcessingResultCommandHandler.RESPONSE_DATA = result;
                    }else
                    {
                        BaseCommandHandler.mResult=9;
                    }

                }else {
                    status = 0;
                }
            }catch (Exception e) {
                e.printStackTrace();

                // On any exception the response falls back to the empty shape, while the "Y"
                // branch still builds the size-only template.
                try {
                    response = new JSONObject();
                    JSONObject snippetCaptureData = new JSONObject();
                    JSONArray snippetObjectData = new JSONArray();
                    JSONObject snippetObjectJson = new JSONObject();
                    snippetObjectData.put(snippetObjectJson);
                    snippetCaptureData.put("SnippetObjectData",snippetObjectData);
                    response.put("snippetCaptureData",snippetCaptureData);

                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                if(snippetCaptureFlag.equalsIgnoreCase("Y"))
                {

                    xmlTemplate = new XmlTemplate();/// image processing result
                    xmlTemplate.height = highResolutionImageHeight;
                    xmlTemplate.width = highResolutionImageWidth;
                    String result = xmlTemplate.toXml();
                    if(result!=null && !StringUtil.isEmpty(result))
                    {
                        BaseCommandHandler.mResult = 0;
                        ImageProcessingResultCommandHandler.RESPONSE_CODE = 0;
                        ImageProcessingResultCommandHandler.RESPONSE_DATA = result;
                    }else
                    {
                        BaseCommandHandler.mResult=9;
                    }

                }else {
                    status = 59;
                }

            }


        }
    }

    /**
     * Only fields whose flag equals "Y" in any case are checked. A field counts as captured when
     * its key exists, even with an empty value.
     */
    private boolean checkIsMandatoryField() {
        boolean isSNippetCaptured = true;

        for (SnippetData snippetData : snippetList){
            if (snippetData.getIsMandatory().equalsIgnoreCase("Y")){
                if (!snippet_result_map.containsKey(snippetData.getSnippetName())){
                    isSNippetCaptured = false;
                }
            }
        }
        return isSNippetCaptured;
    }

    /**
     * The empty body swallows the system back action, so the on-screen back button is the only way
     * out other than done.
     */
    @Override
    public void onBackPressed() {

    }

    public boolean isLandscape(int width, int height) {
        return width >= height;
    }
}

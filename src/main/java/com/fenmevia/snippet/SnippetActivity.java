/*
 * Lets the user mark regions on the session image and label each with a field name, then reads
 * text from the whole image and reports, per field, the words that fall inside its region.
 * loadImage decodes and scales the image into cropView. The add dialog stores the selected area's
 * rectangle in cropRects and its thumbnail in croppedImages, both under the chosen name, and the
 * delete dialog removes entries from both maps. Done runs text recognition once over the whole
 * bitmap, puts the recognized pieces in reading order and appends each word to resultData under
 * every region whose widened rectangle holds it, then hands resultData to the SDK response
 * listener. The back button reports a cancel with an empty map.
 */
package com.fenmevia.snippet;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.Text;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.fenmevia.acquisitionapp.format.ImageUtils;
import com.fenmevia.core.Logger2;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.imageprocessing.R;
import com.fenmevia.imageprocessing.SessionData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SnippetActivity extends AppCompatActivity {

    private ImageView addButton, doneButton, backButton, deleteButton;
    /**
     * Field map from the launching bundle; only its values are used here, both as the names
     * offered in the add dialog and as the keys of the maps below.
     */
    private HashMap<String, String> fieldMap;
    /**
     * Name picked in the open add dialog, or null until a real choice is made.
     */
    private String selectedField;
    /**
     * Delete dialog, rebuilt each time Delete is pressed.
     */
    private Dialog dialog;
    private CropImageView cropView;
    private Bundle skipBundle;

    /**
     * Region per field name. Insertion order fixes the order of rows in the delete dialog and the
     * order in which regions are tested on Done; adding a field again replaces its rectangle but
     * keeps its place.
     */
    private LinkedHashMap<String, CropImageView.CropRect> cropRects = new LinkedHashMap<>();

    /**
     * Recognized text per field name, rebuilt on each Done; a field that no word falls into gets
     * no entry.
     */
    private LinkedHashMap<String, String> resultData = new LinkedHashMap<>();

    /**
     * Thumbnail per field name shown in the delete dialog, added and removed together with
     * cropRects.
     */
    private HashMap<String, Bitmap> croppedImages = new HashMap<String, Bitmap>();

    /**
     * Delete-dialog row with a thumbnail, the field name and a delete icon. items is the very list
     * handed to ArrayAdapter, so removing from it also removes the row once notifyDataSetChanged
     * runs.
     */
    private class DeleteSnippetAdapter extends ArrayAdapter<String> {

        List<String> items = null;

        public DeleteSnippetAdapter(Context context, int resourceId, List<String> data) {
            super(context, resourceId, data);
            items = data;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {

            View v = convertView;
            if (v == null) {
                LayoutInflater vi;
                vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.delete_snippet_row_view, null);
            }

            TextView fieldName = (TextView) v.findViewById(R.id.title);
            ImageView deleteIcon = (ImageView) v.findViewById(R.id.subtitle);
            // The row position travels in the icon's tag and is read back in the click listener to
            // remove the row from the list.
            deleteIcon.setTag(position);
            ImageView album = (ImageView) v.findViewById(R.id.croppedImage);
            album.setImageBitmap(croppedImages.get(items.get(position)));
            fieldName.setText(items.get(position));
            deleteIcon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    int pos = (Integer) (view.getTag());
                    // Removing the region from both maps means a later Done no longer matches
                    // words against it.
                    cropRects.remove (items.get(position));
                    croppedImages.remove(items.get(position));
                    items.remove(pos);
                    notifyDataSetChanged();
                }
            });
            return v;

        }
    }

    /**
     * Empty body, so the hardware back key does nothing; the screen is left only through the back
     * button, Done or an error.
     */
    @Override
    public void onBackPressed() {
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.snippet_capture);
        // Order matters: loadImage needs cropView from initViews, and the listeners are attached
        // last.
        initViews();
        loadImage();
        setListeners();
    }

    private void initViews() {
        cropView = (CropImageView) findViewById(R.id.snippetImage);
        addButton = (ImageView) findViewById(R.id.add_snippet);
        doneButton = (ImageView) findViewById(R.id.done_snippet);
        backButton = (ImageView) findViewById(R.id.back_img_button);
        deleteButton = (ImageView) findViewById(R.id.delete_snippet);

        backButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.back_cancel_arrow));
        backButton.setColorFilter(Color.parseColor("#000000"));
    }

    /**
     * The intent must carry the bundle with the field map; the image itself arrives base64-encoded
     * from SessionData.
     */
    private void loadImage(){
        skipBundle = getIntent().getBundleExtra("SKIP_IMAGE_PROCESSING_BUNDLE");
        fieldMap = (HashMap<String, String>) skipBundle.getSerializable("SNIPPET_FIELD");

        Bitmap image = ImageUtils.base64ToBitmap(SessionData.getSecureDetail());
        // Images that are wider than tall, or square, lock the screen to landscape. The bitmap is
        // stretched to the screen size, and in landscape 1000 px are added to the width, so a 2340
        // x 1080 screen yields a 3340 x 1080 bitmap.
        if (isLandscape(image.getWidth(), image.getHeight())) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            image = Bitmap.createScaledBitmap(image, getScreenWidth() + 1000, getScreenHeight(), true);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            image = Bitmap.createScaledBitmap(image, getScreenWidth(), getScreenHeight(), true);
        }
        cropView.setImageBitmap(image);
    }

    private void setListeners(){
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rows are a snapshot of the current field names, in the order they were
                // added.
                List<String> listData = new ArrayList<String>();
                for (Map.Entry<String, CropImageView.CropRect> entry : cropRects.entrySet()) {
                    listData.add(entry.getKey());
                }
                DeleteSnippetAdapter deleteSnippetAdapter = new DeleteSnippetAdapter(SnippetActivity.this, R.layout.delete_snippet_row_view, listData);

                    // OK only closes the dialog; each delete takes effect the moment its icon is
                    // tapped.
                    dialog = new Dialog(SnippetActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.delete_snippet_dialog);
                    ListView lv = (ListView) dialog.findViewById(R.id.component_list);
                    lv.setAdapter(deleteSnippetAdapter);
                    Button okBtn = (Button) dialog.findViewById(R.id.positive_button);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    showAddDialog();
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cleared first so that a second Done starts from nothing.
                resultData.clear();
                if (cropRects.size() != 0) {

                    // Recognition runs once on the full bitmap held by cropView; the regions
                    // filter the result afterwards instead of being recognized one by one.
                    Bitmap bitmap = cropView.getBitmap();
                    TextRecognizer textRecognizer = new TextRecognizer.Builder(getApplicationContext()).build();
                    Frame frame = new Frame.Builder().setBitmap(bitmap).build();
                    SparseArray<TextBlock> textBlocks = textRecognizer.detect(frame);
                    // Released right after its single detect call; a new recognizer is built on
                    // every Done.
                    textRecognizer.release();

                    // Flattens the components of every block into one list so they can be sorted
                    // across blocks.
                    List<Text> textsList = new ArrayList<Text>();
                    for (int i = 0; i < textBlocks.size(); i++) {
                        TextBlock textBlock = textBlocks.valueAt(i);
                        List<? extends Text> texts = textBlock.getComponents();

                        for (int j = 0; j < texts.size(); j++) {
                            textsList.add(texts.get(j));
                        }
                    }

                    // reading order: top to bottom, then left to right
                    Collections.sort(textsList, new Comparator<Object>() {
                            // Sorts by top edge and breaks ties by left edge: boxes with top/left
                            // 40/300, 40/20 and 12/500 end up as 12/500, 40/20, 40/300. Pieces on
                            // one visual row whose tops differ by even one pixel are ordered by
                            // top, not by left.
                            public int compare(Object o1, Object o2) {
                                return compareByPosition((Text) o1, (Text) o2);
                            }

                            public int compareByPosition(Text a, Text b) {
                                int diffY = a.getBoundingBox().top - b.getBoundingBox().top;
                                int diffX = a.getBoundingBox().left - b.getBoundingBox().left;
                                return (diffY != 0) ? diffY : diffX;
                            }
                        });

                    for (Text text : textsList) {
                        // Skips pieces that carry no text.
                        if (text == null || text.getValue() == null) {
                            continue;
                        }
                        // Each sorted piece is split into its own components; these keep the
                        // recognizer's order and are the units matched against the regions.
                        List<? extends Text> elements = text.getComponents();
                        for (Text element : elements) {
                            // Every region is tested, so a word inside two overlapping regions is
                            // added to both fields.
                            for (Map.Entry<String,  CropImageView.CropRect> entry : cropRects.entrySet()) {
                                CropImageView.CropRect r = entry.getValue();
                                String key = entry.getKey();
                                Logger2.log("Snippet", "Key: " + key);
                                // widen the crop area slightly so words on its edge still match
                                Rect rect = new Rect(r.left - 10, r.top - 10, r.right + 10, r.bottom + 10);
                                // The whole word box must lie inside. For a region spanning left
                                // 100 to right 200, a word spanning 95 to 150 fits the widened 90
                                // to 210, while one spanning 85 to 150 does not.
                                if (rect.contains(element.getBoundingBox())) {
                                    // Words for one field are joined by single spaces in sorted
                                    // order, so "John" and then "Smith" give "John Smith".
                                    if (resultData.containsKey(key)) {
                                        String preData = resultData.get(key);
                                        String appendData = preData + " " + element.getValue();
                                        Logger2.log("Snippet", "Append Data:    " + appendData);
                                        resultData.put(key, appendData);
                                    } else {
                                        resultData.put(key, element.getValue());
                                    }
                                }
                            }
                        }
                    }
                    // Runs even when no word matched, and then reports success with an empty map.
                    complete();
                } else {
                    // With no regions nothing is reported and the screen stays open.
                    Toast.makeText(SnippetActivity.this.getApplicationContext(), getString(R.string.mapping_add_field_msg), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Offers a field picker for the area currently selected in cropView; Add stores that area and
     * its cropped image under the picked name.
     */
    private void showAddDialog() {

        // Reset so that a choice from an earlier dialog is never reused.
        selectedField = null;
        // Local dialog, separate from the delete dialog held in the field.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.snippet_dialog);
        dialog.show();

        Button cancelButton = (Button) dialog.findViewById(R.id.cancel_btn);
        Button addButton = (Button) dialog.findViewById(R.id.add_btn);
        Spinner spinner = (Spinner) dialog.findViewById(R.id.spinnerField);
        ArrayList<String> fieldGroupList = new ArrayList<>();
        // Placeholder at index 0; the selection listener recognizes it by its text.
        fieldGroupList.add("Select Field");
        if(fieldMap != null) {
            // Values, not keys, of the field map are offered, in the map's iteration order.
            for (Map.Entry<String, String> entry : fieldMap.entrySet()) {
                fieldGroupList.add(entry.getValue());
            }
        }

        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, fieldGroupList);
        spinner.setAdapter(arrayAdapter);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // selectedField keeps its previous value whenever the placeholder is shown. It is
                // reset when this dialog opens, so Add stores nothing before a choice here.
                if(!adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Select Field"))
                    selectedField = adapterView.getItemAtPosition(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pressing Add while the placeholder is still shown does nothing and leaves the
                // dialog open.
                if (selectedField == null) {
                    return;
                }
                try {
                    Bitmap bmp = cropView.getCroppedImage();
                    CropImageView.CropRect rect = cropView.getCroppedRect();
                    // Using the field name as the key replaces any region already saved for that
                    // field.
                    croppedImages.put(selectedField, bmp);
                    cropRects.put(selectedField, rect);
                    dialog.dismiss();
                } catch (Exception e) {
                    ImageProcessingSDK.getInstance().getImageProcessingResponseListener().
                            onSnippetImageCaptureResultAvailable(new HashMap<String, String>(),
                            ResponseStatusCode.getResponse(ResponseStatusCode.SOME_ERROR_OCCURRED));
                    SnippetActivity.this.finish();
                }
            }
        });
    }


    private void cancel() {
        sendResult(ResponseStatusCode.OPERATION_CANCEL);
        finish();
    }

    /**
     * Reports resultData as success, then closes the screen.
     */
    private void complete() {
        sendResult(ResponseStatusCode.SUCCESS);
        finish();
    }

    /**
     * Nothing is sent unless the SDK instance and its response listener exist. Calls come from
     * click handlers on the UI thread, so runOnUiThread runs the callback at once, before finish.
     * SUCCESS passes resultData itself and OPERATION_CANCEL passes a new empty map; any other
     * status sends nothing.
     */
    public void sendResult(final ResponseStatusCode status) {
        if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (ResponseStatusCode.SUCCESS == status) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().
                                onSnippetImageCaptureResultAvailable(resultData, ResponseStatusCode.getResponse(status));
                    } else if (ResponseStatusCode.OPERATION_CANCEL == status) {
                        ImageProcessingSDK.getInstance().getImageProcessingResponseListener().
                                onSnippetImageCaptureResultAvailable(new HashMap<String, String>(), ResponseStatusCode.getResponse(status));
                    }
                }
            });
        }
    }

    /**
     * Pixel height of the default display at the moment of the call, used by loadImage for
     * scaling.
     */
    private int getScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Pixel width of the default display at the moment of the call.
     */
    private int getScreenWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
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

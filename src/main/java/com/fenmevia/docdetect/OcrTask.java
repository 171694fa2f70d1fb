/*
 * Runs text recognition on rectangular regions of a bitmap, one region per component of an OCR
 * layout, and hands the texts to a listener keyed by component name. doInBackground only starts
 * one recognizer request per component. Each request's success or failure callback marks its
 * component done in a shared map. When none are pending, dispatchIfComplete posts the name-to-text
 * map and the uncropped original bitmap to the listener on the UI thread.
 */
package com.fenmevia.docdetect;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import com.fenmevia.acquisitionapp.template.Component;
import com.CalveRia.OCRLayoutDefs;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.StringUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.opencv.core.Rect;

public class OcrTask extends AsyncTask {
    private OCRLayoutDefs layoutDefs;
    /**
     * Regions are cropped from this bitmap, so each component rectangle must lie inside it or
     * Bitmap.createBitmap throws.
     */
    private Bitmap sourceBitmap;
    /**
     * Never read here except to be handed, unchanged, to the listener together with the results.
     */
    private Bitmap originalBitmap;

    private ParsedResultListener resultListener;
    private HashMap<String, String> results = new HashMap<>();
    /**
     * True from construction; cleared on the UI thread just before the listener is called, so the
     * listener already sees false.
     */
    public boolean running;

    public OcrTask(ParsedResultListener resultListener, Bitmap srcBitmap, Bitmap originalBitmap, OCRLayoutDefs layoutDefs)
    {
        this.resultListener = resultListener;
        this.sourceBitmap = srcBitmap;
        this.originalBitmap = originalBitmap;
        this.layoutDefs = layoutDefs;
        this.running = true;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // Every execute argument must be a String, since copying into String[] throws
        // ArrayStoreException otherwise.
        String text = recognizeComponents(Arrays.copyOf(objects, objects.length, String[].class));
        // recognizeComponents returns null as soon as the requests are started, so onPostExecute
        // receives null and the recognized text arrives through the listener instead.
        return text;
    }

    @Override
    protected void onPostExecute(Object text) {
        deliverResult((String) text);
    }

    protected String recognizeComponents(String...names) {
        ArrayList<Component> components = layoutDefs.getComponents();
        HashMap<String, Boolean> procCompleted = new HashMap<>();
        HashMap<String, String> resultStrings = new HashMap<>();
        // Every component is marked pending before any request starts, so dispatch waits until
        // every component has either succeeded or failed. Components sharing a name share one
        // entry.
        for (Component c: components) {
            procCompleted.put(c.getName(), false);
        }
        final TextRecognizer recognizer = TextRecognition.getClient();
        for (Component c: components) {
            final String name = c.getName();
            Log.d("TEXT", "TEXT::: text: name: " + name);
            Rect compRect = c.getComponentRect();
            Bitmap bmp = Bitmap.createBitmap(sourceBitmap, compRect.x, compRect.y, compRect.width, compRect.height);
            InputImage inputImage = InputImage.fromBitmap(bmp, 0);
            recognizer.process(inputImage)
                            .addOnSuccessListener(new OnSuccessListener<Text>() {
                                @Override
                                public void onSuccess(Text visionText) {
                                    String resultTxt= extractText(visionText);
                                    Log.d("TEXT", "TEXT::: text: name: " + name + " value: " + resultTxt);
                                    // Marking done before dispatchIfComplete means the last
                                    // callback to finish is the one that finds no pending entry
                                    // and delivers.
                                    procCompleted.put(name, true);
                                    resultStrings.put(name, resultTxt);
                                    dispatchIfComplete( procCompleted, resultStrings);
                                    if (!procCompleted.containsValue(false)) recognizer.close();
                                }
                            })
                            .addOnFailureListener(
                                    new OnFailureListener() {
                                        @Override
                                        public void onFailure(Exception e) {
                                            // A failed component is marked done but gets no entry
                                            // in resultStrings, so its name is absent from the
                                            // delivered map.
                                            procCompleted.put(name, true);
                                            dispatchIfComplete( procCompleted, resultStrings);
                                            if (!procCompleted.containsValue(false)) recognizer.close();
                                        }
                                    });
        }
        // With no components no callback ever fires, so the recognizer is closed here and the
        // listener is never called.
        if (components.isEmpty()) recognizer.close();
        return null;
    }


    protected void deliverResult(String text) {
        super.onPostExecute(text);
    }

    /**
     * Joins the trimmed text of every non-empty element in block, line and element order with
     * single spaces: lines holding "AB", "12" and then "CD" give "AB 12 CD", and no blocks give an
     * empty string.
     */
    private String extractText(Text text)
    {
        StringBuilder sb = new StringBuilder();
        List<Text.TextBlock> blocks = text.getTextBlocks();
        if (blocks.size() ==0) {
            return sb.toString();
        }

        for (int i = 0; i < blocks.size(); i++) {
            List<Text.Line> lines = blocks.get(i).getLines();
            for (int j = 0; j < lines.size(); j++) {
                List<Text.Element> elements = lines.get(j).getElements();
                for (int k = 0; k < elements.size(); k++) {
                    Text.Element element = elements.get(k);
                    if (element != null) {
                        if (!StringUtils2.isEmpty(element.getText())) {
                            String elementText = element.getText().trim();
                            // A space is added only when text has already been collected, so the
                            // result never starts with a space.
                            if (StringUtils2.isEmpty(sb.toString())) {
                                sb.append(elementText);
                            } else {
                                sb.append(" ").append(elementText);
                            }
                        }
                    }
                }

            }
        }
        return sb.toString();
    }

    private void dispatchIfComplete(HashMap<String, Boolean> procCompleted, HashMap<String, String> resultStrings)
    {
        // Runs only once every component is marked done; the map and flag are then set inside the
        // Runnable posted to the activity from AppContextHolder.getActivity().
        if (!procCompleted.values().contains(false)) {
                AppContextHolder.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                results = resultStrings;
                                running = false;
                                resultListener.onParsedResult(originalBitmap, results);
                            }
                        });
        }
    }
}

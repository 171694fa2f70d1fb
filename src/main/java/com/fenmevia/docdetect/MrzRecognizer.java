/*
 * Reads the machine-readable zone of a document photo. recognize crops a horizontal band of the
 * bitmap using the percentages in ScanOptions and runs ML Kit text recognition on it
 * asynchronously. On success the text angle is measured first, and only a nearly upright document
 * goes on to cleanup. Cleanup flattens the OCR text, applies the layout's MRZ mask, strips
 * punctuation, repairs a passport MRZ split over three lines and turns misread K fillers back into
 * <. MrzParser2 then turns the text into a field map. The listener is called exactly once per
 * successful or failed recognition, with the full bitmap and a null map whenever any step fails.
 * isProcessing stays true from recognize until that callback has returned.
 */
package com.fenmevia.docdetect;

import android.graphics.Bitmap;
import android.util.Log;

import com.fenmevia.acquisitionapp.template.Component;
import com.CalveRia.OCRLayoutDefs;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.fenmevia.acquisitionapp.mrz.MrzDocument;
import com.fenmevia.acquisitionapp.mrz.MrzParser2;
import com.fenmevia.acquisitionapp.mrz.TextUtils2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.passivefacedetection.FaceImageAnalyzer;

import java.util.List;
import java.util.Map;

public class MrzRecognizer {
    Bitmap bitmap;
    ScanOptions options;
    /**
     * Public flag that callers can poll to avoid starting a second recognition while one is
     * running; it is cleared only after the callback.
     */
    public boolean isProcessing;
    OCRLayoutDefs layoutDefs;
    MrzResultListener callback;
    /**
     * Angle from the last successful recognition; the failure path reports this earlier value,
     * which is 0.0 before any success.
     */
    double lastAngle;

    FaceImageAnalyzer faceFrame;
    Bitmap faceBitmap;

    public MrzRecognizer(MrzResultListener callback, Bitmap bitmap, OCRLayoutDefs layoutDefs, ScanOptions options, FaceImageAnalyzer faceFrame, Bitmap faceBitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
        this.layoutDefs = layoutDefs;
        this.options = options;
        this.faceFrame = faceFrame;
        this.faceBitmap = faceBitmap;
    }

    public void recognize() {
        isProcessing = true;
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        // For example, with bh = 1000, cropTopPercent = 60 and cropBottomPercent = 100, top = 600
        // and height = 400, giving rows 600 to 999. The percentages must satisfy 0 <= top < bottom
        // <= 100, or createBitmap throws.
        float top = bh * (options.cropTopPercent / 100);
        float height = bh * (options.cropBottomPercent - options.cropTopPercent) / 100;
        Bitmap cr = Bitmap.createBitmap(bitmap, 0, (int) top, bw, (int) height);
        InputImage mlImage = InputImage.fromBitmap(cr, 0);
        // A new recognizer client is made for each call and closed in both the success and the
        // failure listener.
        TextRecognizer textRecognizer = TextRecognition.getClient();
        textRecognizer.process(mlImage)
                .addOnSuccessListener(new OnSuccessListener() {
                    @Override
                    public void onSuccess(Object o) {
                        textRecognizer.close();
                        handleText((Text) o);
                    }

                    public void handleText(Text text) {
                        lastAngle = IDCaptureModelActivity.computeIdAngle(text);
                        // MRZ is only parsed when the document is close to upright
                        if (lastAngle < 5 || lastAngle > 355) {
                            // Reached only for angles below 5 or above 355, such as 3 or 358;
                            // exactly 5 or 355 goes to the null-map branch.
                            String extractedText = extractText(text);
                            String parsedText = "";
                            if (!StringUtils2.isEmpty(extractedText)) {
                                Log.d("MRZ_TASK", "extractTextFromImage ##### original: " + extractedText);
                                Component mrzComponent = layoutDefs.getMrzComponent();
                                if (mrzComponent != null) {
                                    String mrzFormatter = mrzComponent.getFormat();
                                    extractedText = TextUtils2.applyMask(extractedText, mrzFormatter);
                                }
                                // Drops ; ' , : . - ! ? and then trims, uppercases and maps « to
                                // <, so for example p<uto,er becomes P<UTOER.
                                extractedText = extractedText.replaceAll("[;',:\\.\\-\\!\\?]", "").trim().toUpperCase().replaceAll("«", "<");
                                if (options.mrzPassport) {
                                    // A two-line passport MRZ read as three lines is repaired. If
                                    // the third line ends in a digit, it is treated as the rest of
                                    // line two and joined to it; otherwise it is dropped. split
                                    // removes trailing empty strings, so the third line is never
                                    // empty here.
                                    String[] mrzLines = extractedText.split("\n");
                                    if (mrzLines.length == 3) {
                                        Log.d("MRZ_TASK", "extractTextFromImage PP correction : before TEXT: " + extractedText);
                                        String lastChar = "" + mrzLines[2].charAt(mrzLines[2].length() - 1);
                                        try {
                                            Integer.parseInt(lastChar);
                                            extractedText = mrzLines[0] + "\n" + mrzLines[1] + mrzLines[2];
                                        } catch (NumberFormatException e) {
                                            extractedText = mrzLines[0] + "\n" + mrzLines[1];
                                        }
                                        Log.d("MRZ_TASK", "extractTextFromImage PP correction : after TEXT: " + extractedText);
                                    }
                                }
                                Log.d("MRZ_TASK", "extractTextFromImage ##### processed: " + extractedText);
                            }
                            // Stays null unless parsing and conversion both succeed, so the
                            // listener gets null for unreadable text.
                            Map<String, String> mrzMap = null;
                            try {
                                try {
                                    // The K repairs also run on empty text; if they throw, parsing
                                    // still goes ahead with the text as it was.
                                    extractedText= replaceFillerK(extractedText);
                                    extractedText= convertTrailingK(extractedText);
                                } catch (Exception e) {
                                    Log.d("MRZ", "Exception while removing K" + e);
                                }
                                MrzDocument mrzDoc = null;
                                try {
                                    mrzDoc = MrzParser2.parse(extractedText);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (mrzDoc != null) {
                                    parsedText = mrzDoc.toString();
                                    try {
                                        mrzMap = MrzParser2.toMap(mrzDoc);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.d("MRZ_TASK", "extractTextFromImage ##### exception: " + e);
                            }
                            Log.d("MRZ_TASK", "extractTextFromImage   plain: " + extractedText);
                            Log.d("MRZ_TASK", "extractTextFromImage  parsed: " + parsedText);
                            // The listener receives the original uncropped bitmap, plus the face
                            // analyzer and face bitmap passed in unchanged.
                            callback.onMrzResult(bitmap, mrzMap, lastAngle, faceFrame, faceBitmap);
                        } else {
                            callback.onMrzResult(bitmap, null, lastAngle, faceFrame, faceBitmap);
                        }
                        isProcessing = false;
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        textRecognizer.close();
                        e.printStackTrace();
                        callback.onMrzResult(bitmap, null, lastAngle, faceFrame, faceBitmap);
                        isProcessing = false;
                    }
                });
    }

    /**
     * Produces one line of output per OCR line. Blocks and lines are separated by newlines, and
     * the words of a line are joined with no space, so P< and UTO become P<UTO. A newline is added
     * only once text exists, so an empty line in the middle shows up as an extra newline.
     */
    private String extractText(Text text) {
        StringBuilder textBuilder = new StringBuilder();
        List<Text.TextBlock> blocks = text.getTextBlocks();
        if (blocks.size() == 0) {
            return textBuilder.toString();
        }
        for (int i = 0; i < blocks.size(); i++) {
            Text.TextBlock textBlock = blocks.get(i);
            List<Text.Line> lines = textBlock.getLines();
            for (int j = 0; j < lines.size(); j++) {
                if (!StringUtils2.isEmpty(textBuilder.toString()))
                    textBuilder.append("\n");
                Text.Line line = lines.get(j);
                List<Text.Element> elements = line.getElements();
                for (int k = 0; k < elements.size(); k++) {
                    Text.Element element = elements.get(k);
                    if (element == null || StringUtils2.isEmpty(element.getText())) continue;
                    String elmntText = element.getText().trim().replaceAll(" ", "");
                    if (StringUtils2.isEmpty(textBuilder.toString()))
                        textBuilder.append(elmntText);
                    else
                        textBuilder.append(elmntText);
                }
            }
        }
        return textBuilder.toString();
    }

    // Turns 'K' characters misread between '<' fillers back into '<'
    private String replaceFillerK(String text){

        // Runs are handled from seven K down to one; a run of eight or more K between < stays as
        // it is. replaceAll does not overlap matches, so <K<K< becomes <<<K< after one pass, and
        // the recursion below finishes it as <<<<<.
        if (text.contains("<KKKKKKK<")) {
            text = text.replaceAll("<KKKKKKK<", "<<<<<<<<<");
            if (text.contains("<KKKKKKK<")) {
                text = replaceFillerK(text);
            }
        }
        if (text.contains("<KKKKKK<")) {
            text = text.replaceAll("<KKKKKK<", "<<<<<<<<");
            if (text.contains("<KKKKKK<")) {
                text = replaceFillerK(text);
            }
        }
        if (text.contains("<KKKKK<")) {
            text = text.replaceAll("<KKKKK<", "<<<<<<<");
            if (text.contains("<KKKKK<")) {
                text = replaceFillerK(text);
            }
        }
        if (text.contains("<KKKK<")) {
            text = text.replaceAll("<KKKK<", "<<<<<<");
            if (text.contains("<KKKK<")) {
                text = replaceFillerK(text);
            }
        }
        if (text.contains("<KKK<")) {
            text = text.replaceAll("<KKK<", "<<<<<");
            if (text.contains("<KKK<")) {
                text = replaceFillerK(text);
            }
        }
        if (text.contains("<KK<")) {
            text = text.replaceAll("<KK<", "<<<<");
            if (text.contains("<KK<")) {
                text = replaceFillerK(text);
            }
        }
        if (text.contains("<K<")) {
            text = text.replaceAll("<K<", "<<<");
            if (text.contains("<K<")) {
                text = replaceFillerK(text);
            }
        }
        return text;

    }

    // Replaces trailing 'K' characters of the first MRZ line with '<'
    private String convertTrailingK(String mrz){
        // Single-line text is returned unchanged. Otherwise the trailing K run of the first line
        // becomes <, so NAMEKK becomes NAME<<, and the lines are joined again with \n. Trailing
        // empty lines are lost in the split.
        if (mrz.contains("\n")) {
            String lines[] = mrz.split("\n");
            if (lines.length > 0) {
                String firstLine = lines[0];
                int length = firstLine.length();
                int cnt = 0;
                int index = length - 1;
                String toReplace ="";
                while (index >= 0) {
                    char ch = firstLine.charAt(index);
                    if (ch == 'K') {
                        toReplace = toReplace + "<";
                        cnt++;
                        index--;
                    } else {
                        break;
                    }
                }
                firstLine = firstLine.substring(0, length - cnt) + toReplace;
                mrz = "";
                for (int i = 0; i < lines.length; i++) {
                    if(i == 0) {
                        mrz = firstLine;
                    }else {
                        mrz += "\n" + lines[i];
                    }
                }
            }
        }
        return mrz;
    }
}

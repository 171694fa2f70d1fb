// Stand-in for card.io's native recognizer (libcardioDecider.so, libcardioRecognizer.so, built for
// Android only) behind io.card.payment.CardScanner (card.io 5.5.1), for the members card.io's own
// Java calls. A Robolectric shadow, registered by robolectric.properties (shadows=...); card.io's
// camera, preview and result code run as served.
// - The static initializer is card.io's without the native loading; assertions stay off in
//   CardScanner, as on Android.
// - processorSupported: the recognizer runs where tesseract does (the text-recognition stand-in
//   com.google.android.gms.vision.text.TextRecognizer is operational).
// - nGetGuideFrame: the card's place on the portrait preview of the given size: card.io's result
//   bitmap (428x270) at full scale, centred in the 480x640 preview, upright for the device's
//   orientation (1 portrait, 2 upside down, 3 and 4 landscape), scaled to that size.
// - nScanFrame: turns the NV21 frame as the back sensor (90 degrees) sees it upright on the portrait
//   preview, cuts the guide frame's part out upright and measures its focus (the spread of its
//   Laplacian), which the Java compares with 6. In focus, tesseract reads it (through
//   TextRecognizer): the card's number is a run of 13 to 16 digits (DetectionInfo holds 16) passing
//   the Luhn check, the expiry "MM/YY". Only when a number is read does it fill the DetectionInfo
//   (four edges, prediction, expiry when asked for, complete) and draw that part into the result
//   bitmap; a frame with no readable card fills nothing but its focus.
package com.fenmevia.stubs.card;

import android.graphics.Bitmap;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.Line;
import com.google.android.gms.vision.text.Text;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;

import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfDouble;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Implements(className = ShadowCardScanner.CARD_SCANNER, isInAndroidSdk = false)
public class ShadowCardScanner {
    static final String CARD_SCANNER = "io.card.payment.CardScanner";
    private static final String DETECTION_INFO = "io.card.payment.DetectionInfo";
    private static final int CARD_WIDTH = 428, CARD_HEIGHT = 270, PREVIEW_SHORT_SIDE = 480;
    private static final Pattern NUMBER = Pattern.compile("(?<!\\d)\\d{13,16}(?!\\d)");
    private static final Pattern EXPIRY = Pattern.compile("(?<!\\d)(0[1-9]|1[0-2]) ?/ ?(\\d\\d)(?!\\d)");

    private float minFocusScore;

    @Implementation
    protected static void __staticInitializer__() {
        Class<?> scanner = ReflectionHelpers.loadClass(ShadowCardScanner.class.getClassLoader(), CARD_SCANNER);
        ReflectionHelpers.setStaticField(scanner, "$assertionsDisabled", true);
        ReflectionHelpers.setStaticField(scanner, "TAG", scanner.getSimpleName());
        Log.i("card.io", "card.io 5.5.1 03/17/2017 14:23:12 -0400");
    }

    @Implementation
    protected static boolean processorSupported() {
        return new TextRecognizer.Builder(RuntimeEnvironment.getApplication()).build().isOperational();
    }

    @Implementation
    protected void nSetup(boolean suppressScan, float minFocusScore, int unblurDigits) {
        this.minFocusScore = minFocusScore;
    }

    @Implementation
    protected void nResetAnalytics() {
        // no analytics are kept
    }

    @Implementation
    protected void nCleanup() {
        // nothing is held between frames
    }

    @Implementation
    protected void nGetGuideFrame(int orientation, int previewWidth, int previewHeight, android.graphics.Rect guide) {
        float scale = Math.min(previewWidth, previewHeight) / (float) PREVIEW_SHORT_SIDE;
        boolean portrait = orientation == 1 || orientation == 2;
        int w = Math.round((portrait ? CARD_WIDTH : CARD_HEIGHT) * scale), h = Math.round((portrait ? CARD_HEIGHT : CARD_WIDTH) * scale);
        guide.set((previewWidth - w) / 2, (previewHeight - h) / 2, (previewWidth + w) / 2, (previewHeight + h) / 2);
    }

    @Implementation
    protected void nScanFrame(byte[] yuv, int width, int height, int orientation,
                              @ClassName(DETECTION_INFO) Object info, Bitmap cardImage, boolean scanExpiry) {
        if (!OpenCVLoader.initDebug()) return;
        Mat nv21 = new Mat(height * 3 / 2, width, CvType.CV_8UC1), frame = new Mat(), preview = new Mat();
        nv21.put(0, 0, yuv, 0, width * height * 3 / 2);
        Imgproc.cvtColor(nv21, frame, Imgproc.COLOR_YUV2RGBA_NV21);
        Core.rotate(frame, preview, Core.ROTATE_90_CLOCKWISE);
        android.graphics.Rect g = new android.graphics.Rect();
        nGetGuideFrame(orientation, preview.cols(), preview.rows(), g);
        Mat card = preview.submat(g.top, g.bottom, g.left, g.right).clone();
        if (orientation != 1) Core.rotate(card, card, orientation == 2 ? Core.ROTATE_180 : orientation == 3 ? Core.ROTATE_90_CLOCKWISE : Core.ROTATE_90_COUNTERCLOCKWISE);
        Imgproc.resize(card, card, new Size(cardImage.getWidth(), cardImage.getHeight()));
        Mat gray = new Mat(), laplacian = new Mat();
        Imgproc.cvtColor(card, gray, Imgproc.COLOR_RGBA2GRAY);
        Imgproc.Laplacian(gray, laplacian, CvType.CV_16S);
        MatOfDouble mean = new MatOfDouble(), spread = new MatOfDouble();
        Core.meanStdDev(laplacian, mean, spread);
        float focus = (float) spread.get(0, 0)[0];
        ReflectionHelpers.setField(info, "focusScore", focus);
        if (focus >= minFocusScore) read(card, info, cardImage, scanExpiry);
        for (Mat m : new Mat[]{nv21, frame, preview, card, gray, laplacian}) m.release();
    }

    private static void read(Mat card, Object info, Bitmap cardImage, boolean scanExpiry) {
        Mat large = new Mat();
        Imgproc.resize(card, large, new Size(card.cols() * 2, card.rows() * 2), 0, 0, Imgproc.INTER_CUBIC);
        Bitmap bitmap = Bitmap.createBitmap(large.cols(), large.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(large, bitmap);
        large.release();
        SparseArray<TextBlock> blocks = new TextRecognizer.Builder(RuntimeEnvironment.getApplication()).build()
                .detect(new Frame.Builder().setBitmap(bitmap).build());
        String number = null;
        Matcher expiry = null;
        for (int b = 0; b < blocks.size(); b++) {
            for (Text line : blocks.valueAt(b).getComponents()) {
                String text = ((Line) line).getValue();
                Matcher digits = NUMBER.matcher(text.replaceAll("\\s", ""));
                while (number == null && digits.find()) if (luhn(digits.group())) number = digits.group();
                Matcher date = EXPIRY.matcher(text);
                if (expiry == null && date.find()) expiry = date;
            }
        }
        if (number == null) return;
        int[] prediction = ReflectionHelpers.getField(info, "prediction");
        for (int i = 0; i < prediction.length; i++) prediction[i] = i < number.length() ? number.charAt(i) - '0' : -1;
        if (scanExpiry && expiry != null) {
            ReflectionHelpers.setField(info, "expiry_month", Integer.parseInt(expiry.group(1)));
            ReflectionHelpers.setField(info, "expiry_year", 2000 + Integer.parseInt(expiry.group(2)));
        }
        for (String edge : new String[]{"topEdge", "bottomEdge", "leftEdge", "rightEdge", "complete"}) ReflectionHelpers.setField(info, edge, true);
        Utils.matToBitmap(card, cardImage);
    }

    /** The Luhn check: doubling every second digit from the right, the sum is a multiple of 10. */
    private static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }
}

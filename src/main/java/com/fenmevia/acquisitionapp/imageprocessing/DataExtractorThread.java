package com.fenmevia.acquisitionapp.imageprocessing;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.fenmevia.acquisitionapp.imageprocessing.containers.Frame;
import com.fenmevia.acquisitionapp.imageprocessing.text.TextExtractor;
import com.fenmevia.acquisitionapp.mrz.MrzDocument;
import com.fenmevia.acquisitionapp.mrz.MrzParser2;
import com.fenmevia.acquisitionapp.template.BarcodeComponent;
import com.fenmevia.acquisitionapp.template.FaceComponent;
import com.fenmevia.acquisitionapp.template.ImageComponent;
import com.fenmevia.acquisitionapp.template.TextComponent;
import com.fenmevia.acquisitionapp.template.XmlTemplate;
import com.fenmevia.appit.utils.FileUtils;
import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.idcs.commons.HandyLogger;
import com.google.android.gms.vision.Frame.Builder;
import com.google.android.gms.vision.face.FaceDetector;
import com.google.android.gms.vision.text.Text;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

/**
 * Reads the queued good frames into the current template: each frame's search area is scaled to
 * the template's size and its regions are read, barcodes by ZXing, MRZ and text by OCR. Text
 * readings are votes (TextComponent), an MRZ reading counts only when its check digits pass.
 * With SKIP_TEMPLATE_FOR_BARCODE_MRZ the barcode and MRZ are looked for in the whole frame rather
 * than in the template's regions. The high-resolution picture's face and image regions are kept
 * as images, a face region marked found when the face detector finds one in it.
 */
public class DataExtractorThread extends Thread {
    public static boolean SKIP_TEMPLATE_FOR_BARCODE_MRZ = true;

    /** Saves every frame read, as a JPEG named after the run's start time. */
    public AtomicBoolean mSaveImages = new AtomicBoolean(false);
    protected AtomicBoolean mKeepRunning = new AtomicBoolean(true);
    private final Context mContext;
    private final Queue<Frame> mFrameQueue;
    private final String mThreadStartTime;
    private volatile XmlTemplate mTemplate = null;
    private BarcodeReader mBarcodeReader;

    public DataExtractorThread(Context context, Queue<Frame> frameQueue, String threadStartTime) {
        mContext = context;
        mFrameQueue = frameQueue;
        mThreadStartTime = threadStartTime;
    }

    @Override
    public void run() {
        mBarcodeReader = new BarcodeReader();
        while (mKeepRunning.get()) {
            Frame frame = mFrameQueue.poll();
            if (frame == null) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return;
                }
                continue;
            }
            XmlTemplate template = mTemplate;
            try {
                if (template != null)
                    extract(frame, template);
            } catch (Exception e) {
                HandyLogger.debug("::: DataExtractorThread.run:: " + e);
            } finally {
                ImageUtilsOld.releaseMat(frame.rgba);
            }
        }
    }

    protected void extract(Frame frame, XmlTemplate template) {
        if (mSaveImages.get()) {
            // Preview frames are RGBA; the high-resolution picture was read as BGR.
            Mat bgr = new Mat();
            if (frame.rgba.channels() == 4)
                Imgproc.cvtColor(frame.rgba, bgr, Imgproc.COLOR_RGBA2BGR);
            else
                frame.rgba.copyTo(bgr);
            Imgcodecs.imwrite(FileUtils.filename(frame.id, mThreadStartTime, "", frame.high_res ? "highres" : "frame", ".jpg"), bgr);
            ImageUtilsOld.releaseMat(bgr);
        }
        Rect roi = frame.roi != null ? frame.roi : new Rect(0, 0, frame.rgba.cols(), frame.rgba.rows());
        Mat area = new Mat(frame.rgba, roi);
        Mat document = new Mat();
        Imgproc.resize(area, document, new Size(template.width, template.height));
        ImageUtilsOld.releaseMat(area);

        // Barcodes first: the text reader sharpens the regions it reads in place.
        Result wholeFrameBarcode = null;
        if (SKIP_TEMPLATE_FOR_BARCODE_MRZ && !template.barcodeRegions.isEmpty())
            wholeFrameBarcode = mBarcodeReader.decode(frame.rgba);
        for (BarcodeComponent component : template.barcodeRegions) {
            if (component.found.get())
                continue;
            Result result = wholeFrameBarcode;
            if (!SKIP_TEMPLATE_FOR_BARCODE_MRZ && fits(component.roi.toRect(), document)) {
                Mat region = new Mat(document, component.roi.toRect());
                result = mBarcodeReader.decode(region);
                ImageUtilsOld.releaseMat(region);
            }
            if (result != null && !StringUtil.isEmpty(result.getText())) {
                component.setText(result.getText());
                component.found.set(true);
                template.appendLog("(" + component.name + "): barcode read");
            }
        }

        String wholeFrameMrz = null;
        if (SKIP_TEMPLATE_FOR_BARCODE_MRZ && !template.mrzRegions.isEmpty())
            wholeFrameMrz = readMrzLines(frame.rgba);
        for (TextComponent component : template.mrzRegions) {
            String mrz = wholeFrameMrz;
            if (!SKIP_TEMPLATE_FOR_BARCODE_MRZ && fits(component.roi.toRect(), document))
                mrz = new TextExtractor().extract(document, component, false).text;
            if (!StringUtil.isEmpty(mrz) && isValidMrz(mrz.trim()))
                component.putText(mrz.trim());
        }

        for (TextComponent component : template.textRegions) {
            if (!fits(component.roi.toRect(), document))
                continue;
            String text = new TextExtractor().extract(document, component, false).text;
            if (!StringUtil.isEmpty(text))
                component.putText(text.trim());
        }

        if (frame.high_res) {
            for (FaceComponent component : template.faceRegions) {
                if (!fits(component.roi.toRect(), document))
                    continue;
                Mat region = new Mat(document, component.roi.toRect());
                component.setFaceImage(ImageUtilsOld.matToBase64(region));
                if (hasFace(region))
                    component.foundFace.set(true);
                ImageUtilsOld.releaseMat(region);
            }
            for (ImageComponent component : template.imageRegions) {
                if (fits(component.roi.toRect(), document)) {
                    component.setImage(crop(document, component.roi.toRect()));
                    component.foundImage.set(true);
                }
            }
        }
        ImageUtilsOld.releaseMat(document);
    }

    /** True when the text reads as an MRZ whose check digits pass. */
    static boolean isValidMrz(String text) {
        try {
            MrzDocument doc = MrzParser2.parse(text);
            return doc != null && "Y".equals(doc.valid);
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * The MRZ-looking lines that OCR finds in the image (fillers '<', at least 28 characters),
     * top to bottom, one a line; null when there are none.
     */
    protected String readMrzLines(Mat image) {
        Bitmap bitmap = Bitmap.createBitmap(image.cols(), image.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(image, bitmap);
        TextRecognizer recognizer = new TextRecognizer.Builder(mContext).build();
        List<Text> lines = new ArrayList<>();
        if (recognizer.isOperational()) {
            SparseArray<TextBlock> blocks = recognizer.detect(new Builder().setBitmap(bitmap).build());
            for (int i = 0; i < blocks.size(); i++)
                lines.addAll(blocks.valueAt(i).getComponents());
        }
        recognizer.release();
        bitmap.recycle();
        Collections.sort(lines, new TopThenLeftTextComparator());
        StringBuilder sb = new StringBuilder();
        for (Text line : lines) {
            String value = line.getValue().replace(" ", "");
            if (value.indexOf('<') >= 0 && value.length() >= 28) {
                if (sb.length() > 0)
                    sb.append('\n');
                sb.append(value);
            }
        }
        return sb.length() == 0 ? null : sb.toString();
    }

    /** True when the face detector finds a face in the image. */
    protected boolean hasFace(Mat image) {
        Bitmap bitmap = Bitmap.createBitmap(image.cols(), image.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(image, bitmap);
        FaceDetector detector = new FaceDetector.Builder(mContext).setTrackingEnabled(false).build();
        boolean found = detector.isOperational() && detector.detect(new Builder().setBitmap(bitmap).build()).size() > 0;
        detector.release();
        bitmap.recycle();
        return found;
    }

    private static boolean fits(Rect r, Mat m) {
        return r.width > 0 && r.height > 0 && r.x >= 0 && r.y >= 0 && r.x + r.width <= m.cols() && r.y + r.height <= m.rows();
    }

    private static String crop(Mat m, Rect r) {
        Mat region = new Mat(m, r);
        String base64 = ImageUtilsOld.matToBase64(region);
        ImageUtilsOld.releaseMat(region);
        return base64;
    }

    public void setTemplate(XmlTemplate template) {
        mTemplate = template;
    }

    public void stopBackgroundProcessing() {
        mKeepRunning.set(false);
    }
}

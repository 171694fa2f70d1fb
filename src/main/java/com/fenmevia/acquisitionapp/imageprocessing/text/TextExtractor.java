package com.fenmevia.acquisitionapp.imageprocessing.text;

import android.graphics.Bitmap;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.fenmevia.acquisitionapp.imageprocessing.ImageUtilsOld;
import com.fenmevia.acquisitionapp.template.TextComponent;
import com.fenmevia.appit.utils.Constants;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.idcs.commons.HandyLogger;

import java.io.File;
import java.util.List;
import java.util.Vector;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfDouble;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * Crops a component's region, sharpens it and reads it with the Play Services text recognizer; the
 * static helpers binarize and crop text snippets.
 */
public class TextExtractor {
    public class ExtractedText {

        public String name;
        public String text;
        public Bitmap bitmap;

        public ExtractedText(String name, String text, Bitmap bitmap) {
            this.name = name;
            this.text = text;
            this.bitmap = bitmap;
        }
    }

    // Extracts textual content from the component's region of interest in the image
    public ExtractedText extract(Mat im, TextComponent comp, boolean rebuild_fonts) {
        // Extract region of interest from image
        Mat snippet = new Mat(im, comp.roi.toRect());
        // The snippet is a view into im, so the in-place sharpening in doOCR also changes those
        // pixels of im.
        return doOCR(comp, snippet);
    }

    public ExtractedText doOCR(TextComponent comp, Mat snippet) {
        // Print size of snippet
        Log.d("", "Snippet size: " + snippet.width() + "x" + snippet.height());

        // Sharpen image
        Mat kernel = Mat.zeros(new Size(9, 9), CvType.CV_32FC1);
        // Centre 2 minus a 9x9 mean of 1/81 per cell: weights sum to 2 - 81/81 = 1, so flat areas
        // keep their brightness while edges are boosted.
        kernel.put(4, 4, 2.0f);
        Mat box_kernel = Mat.ones(new Size(9, 9), CvType.CV_32FC1);
        Core.divide(1.0 / (9.0 * 9.0), box_kernel, box_kernel);
        Core.subtract(kernel, box_kernel, kernel);
        Imgproc.filter2D(snippet, snippet, -1, kernel);
        ImageUtilsOld.releaseMat(kernel);
        ImageUtilsOld.releaseMat(box_kernel);

        // Get Bitmap object for processing using Google Play Services 'TextRecognizer' API
        Bitmap snippet_bmp = Bitmap.createBitmap(snippet.cols(), snippet.rows(), Bitmap.Config.ARGB_8888);
        // matToBitmap copies the pixels, which lets snippet be released next; it accepts only
        // 8-bit mats with 1, 3 or 4 channels.
        Utils.matToBitmap(snippet, snippet_bmp);
        ImageUtilsOld.releaseMat(snippet);

        // Extract text
        StringBuilder text_found = new StringBuilder();
        TextRecognizer text_recognizer = new TextRecognizer.Builder(Idm.getActivity()).build();
        Frame frame = new Frame.Builder().setBitmap(snippet_bmp).build();
        // If the recognizer is not operational, the text stays empty but the result still carries
        // the bitmap.
        if (text_recognizer.isOperational()) {
            SparseArray<TextBlock> extracted_blocks = text_recognizer.detect(frame);

            // Blocks are joined in key order with no separator, so text from neighbouring blocks
            // runs together.
            for (int i = 0; i < extracted_blocks.size(); i++) {
                TextBlock curr_text_block = extracted_blocks.get(extracted_blocks.keyAt(i));
                HandyLogger.debug("::::textBlock " + curr_text_block.getValue());
                text_found.append(curr_text_block.getValue());
            }

        }

        // A recognizer is built per call and must be released whether or not it was operational.
        text_recognizer.release();

        // Create extracted text object
        HandyLogger.debug("::::ExtractedText Start");
        ExtractedText extracted = new ExtractedText(comp.name, text_found.toString(), snippet_bmp);
        HandyLogger.debug("::::ExtractedText End");
        return extracted;
    }

    public static Mat extractText(Mat colorSnippet, TextComponent comp, boolean rebuild_fonts) {
        ImageUtilsOld.storeMatImageForDebug(Constants.ID_VALIDATION_PATH + File.separator + "ColorSnippet_" + System.currentTimeMillis() + ".jpeg", colorSnippet);
        return findText(colorSnippet, comp);
    }

    public static Mat findText(Mat colorSnippet, TextComponent comp) {
        HandyLogger.debug(":::findText Start");
        // A clone keeps colorSnippet untouched; the 3x upscale turns a 100x40 snippet into 300x120
        // before the 21x21 blur.
        Mat grayMat = colorSnippet.clone();
        // Resize so we have pixels to fiddle with
        Imgproc.resize(grayMat, grayMat, new Size(), 3, 3, Imgproc.INTER_CUBIC);
        // Blur to reduce background noise
        Imgproc.GaussianBlur(grayMat, grayMat, new Size(21, 21), 0);

        // Do local binarization in each channel
        List<Mat> channels = new Vector<>();
        Core.split(grayMat, channels);
        for (Mat mm : channels) {
            // Local Binarization
            MatOfDouble m = new MatOfDouble();
            MatOfDouble sd = new MatOfDouble();
            Core.meanStdDev(mm, m, sd);
            // Per channel, pixels at or below mean minus one standard deviation become 255 and the
            // rest 0; mean 180 and sd 40 give a cut of 140.
            Imgproc.threshold(mm, mm, m.toArray()[0] - sd.toArray()[0], 255, Imgproc.THRESH_BINARY_INV);
        }
        Core.merge(channels, grayMat);
        channels.clear();

        // Convert to grayscale and binarize
        Imgproc.cvtColor(grayMat, grayMat, Imgproc.COLOR_BGR2GRAY);

        // Free space around the text
        Imgproc.erode(grayMat, grayMat, new Mat()); // This gets rid of background salt noise
        Imgproc.dilate(grayMat, grayMat, new Mat()); // This gets rid of background pepper noise, same size as before

        // Gray weights decide mixed pixels: 255 only in green gives about 150, above 125, so it
        // ends black; 255 in red and blue only gives about 105 and ends white.
        Imgproc.threshold(grayMat, grayMat, 125, 255, Imgproc.THRESH_BINARY_INV);

        // Slightly dilate the image
        Mat kernel = Imgproc.getStructuringElement(Imgproc.MORPH_ELLIPSE,
                new Size(2, 2));
        // Text is black here, so dilating the white thins the strokes slightly.
        Imgproc.dilate(grayMat, grayMat, kernel);

        Mat clean = cleanTopBottom(grayMat);
        HandyLogger.debug(":::findText End");
        return clean;
    }

    // Removes black areas from top and bottom of a binary image
    // The black area must encompass the entire width of the image
    public static Mat cleanTopBottom(Mat image) {
        Mat proc = image.clone();
        Imgproc.Canny(proc, proc, 200, 400);
        Histogram hist = new Histogram(proc.height());
        for (int i = 0; i < proc.height(); ++i) {
            Mat row = new Mat(proc, new Rect(0, i, proc.width(), 1));
            // Each row sum is 255 times its count of edge pixels; 0 marks a row without edges.
            hist.hist[i] = (int) Core.sumElems(row).val[0];
        }

        int top = proc.height();
        int bottom = 0;

        // Scanning up from the middle, the first edge-free row goes into bottom and becomes the
        // first row kept; if none, it stays 0.
        for (int i = proc.height() / 2; i >= 0; --i) {
            if (hist.hist[i] == 0) {
                bottom = i;
                break;
            }
        }
        // Scanning down, the first edge-free row becomes the exclusive end; if none, the full
        // height is kept.
        for (int i = proc.height() / 2; i < proc.height(); ++i) {
            if (hist.hist[i] == 0) {
                top = i;
                break;
            }
        }

        if (top <= bottom) {
            bottom = 0;
            top = proc.height();
        }

        // Height 100 with blank rows at 20 and 70 keeps rows 20 to 69. A middle row without edges
        // keeps the full height. The result is a view into image.
        return new Mat(image, new Rect(0, bottom, proc.width(), top - bottom));
    }

    // Removes white areas from right side of grayscale image
    // The white area must encompass the entire height of the image
    public static Mat cleanRight(Mat im) {
        Mat proc = im.clone();
        // Binarize: non-white pixels become foreground
        Imgproc.threshold(proc, proc, 250, 255, Imgproc.THRESH_BINARY_INV);
        // Compute column histogram
        Histogram hist = new Histogram(proc.width());
        for (int i = 0; i < proc.width(); ++i) {
            Mat col = new Mat(proc, new Rect(i, 0, 1, proc.height()));
            // Each column sum is 255 times its count of pixels at or below 250.
            hist.hist[i] = (int) Core.sumElems(col).val[0];
        }
        hist.convolve(21);

        // Get ordered bumps
        Vector<HistogramBump> bumps = hist.findDistinct();
        // With one bump or none there is nothing to split off, and im itself is returned.
        if (bumps.size() <= 1) return im;

        HistogramBump larger = null;
        int index = -1;
        // The widest bump wins; on a tie the earlier one stays.
        for (int i = 0; i < bumps.size(); ++i) {
            HistogramBump b = bumps.get(i);
            if (larger == null || b.stop - b.start > larger.stop - larger.start) {
                larger = b;
                index = i;
            }
        }

        int stop = im.width();
        // The first later bump starting over 40% of the width past the widest cuts there: width
        // 500, end 200, next start 450 gives 0.5, keeping columns 0 to 199.
        for (int i = index + 1; i < bumps.size(); ++i) {
            HistogramBump bump = bumps.get(i);
            double gap = (bump.start - larger.stop) * 1.0 / im.width();
            if (gap > 0.4) {
                stop = larger.stop;
                break;
            }
        }

        return new Mat(im, new Rect(0, 0, stop, im.height()));
    }
}

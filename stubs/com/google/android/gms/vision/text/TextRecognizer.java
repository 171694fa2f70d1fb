// Stand-in for Mobile Vision's TextRecognizer (com.google.android.gms.vision.text), not served.
// It hands on to the Tesseract OCR of this machine (Debian package tesseract-ocr) through its
// command line: the frame's bitmap is written as a PNG to a temporary file and read with
// "tesseract <png> stdout tsv" (English, automatic page segmentation); the TSV's blocks, lines and
// words become TextBlocks, Lines and Elements with their boxes. Without a tesseract binary on the
// PATH the recognizer is not operational and finds nothing.
package com.google.android.gms.vision.text;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TextRecognizer extends Detector<TextBlock> {
    private static final String TAG = "TextRecognizer";
    private static final long TIMEOUT_SECONDS = 60;

    private TextRecognizer() {
    }

    /** The tesseract binary on the PATH, or null. */
    static File findTesseract() {
        String path = System.getenv("PATH");
        if (path == null) return null;
        for (String dir : path.split(File.pathSeparator)) {
            File candidate = new File(dir, "tesseract");
            if (candidate.isFile() && candidate.canExecute()) return candidate;
        }
        return null;
    }

    @Override
    public boolean isOperational() {
        return findTesseract() != null;
    }

    @Override
    public SparseArray<TextBlock> detect(Frame frame) {
        SparseArray<TextBlock> result = new SparseArray<>();
        File tesseract = findTesseract();
        if (tesseract == null || frame.getBitmap() == null || !OpenCVLoader.initDebug()) return result;
        File png = null;
        try {
            png = File.createTempFile("ocr", ".png");
            Mat rgba = new Mat();
            Utils.bitmapToMat(frame.getBitmap(), rgba);
            Mat bgr = new Mat();
            Imgproc.cvtColor(rgba, bgr, Imgproc.COLOR_RGBA2BGR);
            Imgcodecs.imwrite(png.getAbsolutePath(), bgr);
            rgba.release();
            bgr.release();
            List<TextBlock> blocks = parseTsv(run(tesseract, png));
            for (int i = 0; i < blocks.size(); i++) result.put(i, blocks.get(i));
        } catch (IOException e) {
            Log.e(TAG, "OCR failed: " + e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            if (png != null) png.delete();
        }
        return result;
    }

    private static List<String> run(File tesseract, File png) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(tesseract.getAbsolutePath(), png.getAbsolutePath(), "stdout", "-l", "eng", "tsv")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        List<String> lines = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) lines.add(line);
        }
        if (!process.waitFor(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
            process.destroyForcibly();
            throw new IOException("tesseract timed out");
        }
        if (process.exitValue() != 0) throw new IOException("tesseract exited with " + process.exitValue());
        return lines;
    }

    /** TSV columns: level page block par line word left top width height conf text. */
    static List<TextBlock> parseTsv(List<String> rows) {
        Map<String, List<Element>> words = new LinkedHashMap<>();
        Map<String, Rect> lineBoxes = new LinkedHashMap<>();
        Map<String, Rect> blockBoxes = new LinkedHashMap<>();
        for (String row : rows) {
            String[] c = row.split("\t", -1);
            if (c.length < 12 || !c[0].matches("\\d+")) continue;
            int level = Integer.parseInt(c[0]);
            int left = Integer.parseInt(c[6]), top = Integer.parseInt(c[7]);
            Rect box = new Rect(left, top, left + Integer.parseInt(c[8]), top + Integer.parseInt(c[9]));
            String block = c[1] + "/" + c[2];
            String line = block + "/" + c[3] + "/" + c[4];
            if (level == 2) {
                blockBoxes.put(block, box);
            } else if (level == 4) {
                lineBoxes.put(line, box);
            } else if (level == 5) {
                String text = c[11].trim();
                if (text.isEmpty()) continue;
                List<Element> list = words.get(line);
                if (list == null) words.put(line, list = new ArrayList<>());
                list.add(new Element(text, box));
            }
        }
        Map<String, List<Line>> blockLines = new LinkedHashMap<>();
        for (Map.Entry<String, List<Element>> e : words.entrySet()) {
            String key = e.getKey();
            String block = key.substring(0, key.indexOf('/', key.indexOf('/') + 1));
            List<Line> list = blockLines.get(block);
            if (list == null) blockLines.put(block, list = new ArrayList<>());
            list.add(new Line(e.getValue(), lineBoxes.get(key)));
        }
        List<TextBlock> blocks = new ArrayList<>();
        for (Map.Entry<String, List<Line>> e : blockLines.entrySet()) {
            blocks.add(new TextBlock(e.getValue(), blockBoxes.get(e.getKey())));
        }
        return blocks;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }
}

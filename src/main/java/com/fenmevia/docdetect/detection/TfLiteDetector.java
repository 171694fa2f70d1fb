package com.fenmevia.docdetect.detection;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.RectF;

import org.tensorflow.lite.Interpreter;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The document detector: a TensorFlow Lite SSD model from the app's assets (input a square RGB
 * image, outputs boxes, classes, scores and the count) with its label file.
 */
public class TfLiteDetector implements Detector2 {
    private static final int NUM_DETECTIONS = 10;
    private final Interpreter interpreter;
    private final List<String> labels = new ArrayList<>();
    private final int inputSize;
    private final boolean isQuantized;
    private boolean debug;

    private TfLiteDetector(Interpreter interpreter, int inputSize, boolean isQuantized) {
        this.interpreter = interpreter;
        this.inputSize = inputSize;
        this.isQuantized = isQuantized;
    }

    /** labelFilename is an asset path, as file:///android_asset/NAME. */
    public static Detector2 create(AssetManager assets, String modelFilename, String labelFilename, int inputSize, boolean isQuantized) throws IOException {
        byte[] model;
        try (InputStream in = assets.open(modelFilename)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            model = out.toByteArray();
        }
        ByteBuffer modelBuffer = ByteBuffer.allocateDirect(model.length).order(ByteOrder.nativeOrder());
        modelBuffer.put(model).rewind();
        TfLiteDetector d = new TfLiteDetector(new Interpreter(modelBuffer), inputSize, isQuantized);
        String labelAsset = labelFilename.replace("file:///android_asset/", "");
        try (BufferedReader br = new BufferedReader(new InputStreamReader(assets.open(labelAsset)))) {
            String line;
            while ((line = br.readLine()) != null) d.labels.add(line);
        }
        return d;
    }

    @Override
    public List<Recognition> detect(Bitmap bitmap) {
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, inputSize, inputSize, true);
        int[] pixels = new int[inputSize * inputSize];
        scaled.getPixels(pixels, 0, inputSize, 0, 0, inputSize, inputSize);
        ByteBuffer input = ByteBuffer.allocateDirect(inputSize * inputSize * 3 * (isQuantized ? 1 : 4)).order(ByteOrder.nativeOrder());
        for (int p : pixels) {
            int[] rgb = {(p >> 16) & 0xFF, (p >> 8) & 0xFF, p & 0xFF};
            for (int c : rgb) {
                if (isQuantized) input.put((byte) c);
                else input.putFloat((c - 128f) / 128f);
            }
        }
        float[][][] boxes = new float[1][NUM_DETECTIONS][4];
        float[][] classes = new float[1][NUM_DETECTIONS];
        float[][] scores = new float[1][NUM_DETECTIONS];
        float[] count = new float[1];
        Map<Integer, Object> outputs = new HashMap<>();
        outputs.put(0, boxes);
        outputs.put(1, classes);
        outputs.put(2, scores);
        outputs.put(3, count);
        interpreter.runForMultipleInputsOutputs(new Object[]{input}, outputs);
        List<Recognition> results = new ArrayList<>();
        for (int i = 0; i < Math.min(NUM_DETECTIONS, (int) count[0]); i++) {
            // Boxes come as top, left, bottom, right in 0..1.
            RectF location = new RectF(boxes[0][i][1] * inputSize, boxes[0][i][0] * inputSize,
                    boxes[0][i][3] * inputSize, boxes[0][i][2] * inputSize);
            int cls = (int) classes[0][i];
            String label = cls < labels.size() ? labels.get(cls) : String.valueOf(cls);
            results.add(new Recognition(String.valueOf(cls), label, scores[0][i], location));
        }
        return results;
    }

    @Override
    public void setDebugMode(boolean isDebug) {
        this.debug = isDebug;
    }
}

/*
 * Runs a TensorFlow Lite classifier that takes two images, the full frame and a crop, and scores
 * them against the labels read from an asset file. The constructor must run first: it creates the
 * interpreter from the model bytes, loads the labels and allocates the two input buffers.
 * runInference scales each bitmap to 224x224 and writes it into its buffer as normalized RGB
 * floats. It can also save the scaled images as JPEGs, then fills one row of scores per label.
 */
package com.fenmevia.docdetect.detection;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import com.fenmevia.docdetect.FolderArchiver;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.tensorflow.lite.Interpreter;

public class TfLiteDetector2 {

    /**
     * The interpreter options ask for four threads.
     */
    private final Interpreter.Options options;

    static String TAG = "TfLiteProcessor";
    public static String modelFile = "";
    /**
     * Holds 224*224 = 50176 ARGB pixels and is reused by every fillBuffer call.
     */
    private final int[] intValues;
    public static String modelVersion = "";
    public List<String> labels;

    protected Interpreter interpreter;
    protected ByteBuffer inputBuffer = null;
    protected ByteBuffer cropInputBuffer = null;
    /**
     * Shaped [1][labels.size()]: one batch row with one score per label line.
     */
    private float[][] outputScores = null;


    public float[][] runInference(Bitmap bitmap, Bitmap cropBitmap, boolean isDebug, long timestamp, FolderArchiver archiver){
        Bitmap originalBitmap = bitmap;
        // Scaling both images to the model's 224x224 input lets getPixels fill intValues exactly.
        bitmap = Bitmap.createScaledBitmap(bitmap,getInputWidth(),getInputHeight(),true);
        fillBuffer(bitmap,inputBuffer);
        if(isDebug){
            // In debug mode the scaled image is saved to the archiver's directory as
            // <timestamp>.jpg, and the crop as <timestamp>-idcrop.jpg.
            File tempFile = new File(archiver.directory + "/" + timestamp + ".jpg");
            try (FileOutputStream out = new FileOutputStream(tempFile)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // createScaledBitmap can return the same instance when no scaling is needed, so the bitmap
        // is recycled only when it is a new copy.
        if (bitmap != originalBitmap) {
            bitmap.recycle();
        }

        Bitmap originalCropBitmap = cropBitmap;
        cropBitmap = Bitmap.createScaledBitmap(cropBitmap,getInputWidth(),getInputHeight(),true);
        fillBuffer(cropBitmap,cropInputBuffer);
        if(isDebug) {
            File tempCropFile = new File(archiver.directory + "/" + timestamp + "-idcrop.jpg");
            try (FileOutputStream out = new FileOutputStream(tempCropFile)) {
                cropBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (cropBitmap != originalCropBitmap) {
            cropBitmap.recycle();
        }

        // Input 0 is the full image and input 1 is the crop, so the model's inputs must use this
        // order.
        Object[] inputSet = {inputBuffer, cropInputBuffer};
        Map<Integer, Object> outputMap = new HashMap<>();
        outputMap.put(0, outputScores);
        // Without an interpreter the scores are returned as they were: zeros on the first call,
        // otherwise the previous result.
        if(interpreter != null) {
            interpreter.runForMultipleInputsOutputs(inputSet, outputMap);
        }


        // The same array is returned on every call, and each run overwrites it in place.
        return outputScores;
    }

    private List<String> loadLabels(Context context) throws IOException {
        List<String> labels = new ArrayList<>();
        // Each line of the asset becomes one label, and the number of lines sets the width of the
        // score output.
        BufferedReader br = new BufferedReader(new InputStreamReader(context.getAssets().open("real_labels.txt")));

        String line;
        while ((line = br.readLine()) != null) {
            labels.add(line);
        }
        br.close();
        return labels;
    }

    public TfLiteDetector2(Context context, File modelTfliteTempFile, byte[] modelTfliteBytes) throws IOException {
        options = new Interpreter.Options();
        options.setNumThreads(4);
        intValues = new int[getInputWidth() * getInputHeight()];


        // The interpreter is created only when model bytes are given; otherwise it stays null and
        // inference is skipped.
        if (modelTfliteBytes != null) {
            Log.d(TAG, "Loading downloaded model");
            int size = modelTfliteBytes.length;
            // A direct buffer in native byte order holds the model bytes for the Interpreter
            // constructor.
            ByteBuffer temp = ByteBuffer.allocateDirect(size);
            temp.order(ByteOrder.nativeOrder());
            temp.put(modelTfliteBytes);
            interpreter = new Interpreter(temp, options);
        }
        labels = loadLabels(context);
        outputScores = new float[1][labels.size()];
        // Each buffer is 1*224*224*3*4 = 602112 bytes: three float channels per pixel.
        inputBuffer = ByteBuffer.allocateDirect(1 * getInputWidth() * getInputHeight() * 3 * 4);
        inputBuffer.order(ByteOrder.nativeOrder());
        cropInputBuffer = ByteBuffer.allocateDirect(1 * getInputWidth() * getInputHeight() * 3 * 4);
        cropInputBuffer.order(ByteOrder.nativeOrder());

    }


    public int getInputWidth() {
        return 224;
    }

    public int getInputHeight() {
        return 224;
    }



    /**
     * Precondition: the bitmap must be 224x224, because intValues holds exactly that many pixels.
     * Rewinding lets each call overwrite the buffer from its start.
     */
    protected void fillBuffer(Bitmap bitmap, ByteBuffer input) {
        if (input == null) {
            return;
        }
        ((Buffer) input).rewind();
        bitmap.getPixels(intValues, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        long startTime = SystemClock.uptimeMillis();
        int pixel = 0;
        // pixel advances on its own, so the floats are written in getPixels row-major order
        // whatever the loop bounds are named.
        for (int i = 0; i < getInputWidth(); ++i) {
            for (int j = 0; j < getInputHeight(); ++j) {
                final int val = intValues[pixel++];
                putPixel(val, input);
            }
        }
        long endTime = SystemClock.uptimeMillis();
        Log.v(TAG, "Timecost to put values into ByteBuffer: " + (endTime - startTime));
    }

    // Normalizes each RGB channel to [-1, 1]
    protected void putPixel(int val,ByteBuffer input){
        // Channels are written in R, G, B order; for example, a red value of 200 becomes
        // (200-127.5)/127.5 ≈ 0.569.
        input.putFloat(((val >> 16 & 255) - 127.5f) / 127.5f);
        input.putFloat(((val >> 8 & 255) - 127.5f) / 127.5f);
        input.putFloat(((val& 255) - 127.5f) / 127.5f);
    }

}

/*
 * Scores an image file with TensorFlow Lite models. The image is decoded, scaled to 224x224, and
 * written as normalized floats into reusable direct buffers before the interpreter runs. A
 * single-input model sees only that image. With more inputs, a sibling "-facecrop.jpg" file is
 * also loaded, and the main model gets both images. A second model loaded from assets then scores
 * the crop, and that score goes into lastScore and the static running totals. The buffers and
 * output arrays are instance state reused on every call, so one scoreImageFile call must finish
 * before the next starts on the same instance.
 */
package com.fenmevia.passivefacedetection;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.tensorflow.lite.Interpreter;

public class TfLiteFaceMaskDetector {
    /**
     * Running totals shared by every instance, updated only on the two-input path. Their mean is
     * scoreSum / scoreCount, so scores 0.8 and 0.6 give 1.4 / 2 = 0.7; scoreCount is a float, so
     * the division is floating point.
     */
    public static float scoreSum = 0;
    public static float scoreCount = 0;
    public static String lastImageName = "";
    public static String lastImagePath = "";
    /**
     * Static, so changing it switches the channel order writePixel uses for every instance at
     * once.
     */
    public static boolean isBgrOrder = false;

    /**
     * Set to true by any exception in scoreImageFile and never cleared in this class.
     */
    boolean failed;
	/**
	 * The main model comes from the downloaded bytes, and the second model from the
	 * face_mask_model.tflite asset. Both stay null when modelBytes is null, and close sets them
	 * back to null.
	 */
	protected Interpreter interpreter;
    protected Interpreter secondInterpreter;

	private final Interpreter.Options options = new Interpreter.Options();

	public int getInputWidth() {
		return (224);
	}

	public int getInputHeight() {
		return (224);
	}

	/**
	 * Holds 224 * 224 = 50,176 ARGB ints, one per pixel; the bitmap passed to fillInputBuffer must
	 * not exceed that.
	 */
	private final int[] pixelBuffer = new int[getInputWidth() * getInputHeight()];
    private final int[] cropPixels = new int[224 * 224];

    /**
     * Each buffer is 224 * 224 pixels * 3 floats * 4 bytes = 602,112 bytes, which one fill call
     * writes exactly.
     */
    protected ByteBuffer inputBuffer = null;
    protected ByteBuffer cropInputBuffer = null;
    protected ByteBuffer sideInputBuffer = null;

	static String logTag = "TfLiteProcessor";

	private List<String> labels;
	/**
	 * One row with one column per label. The arrays are reused across runs, so a value stays until
	 * the next successful run overwrites it.
	 */
	private float[][] output = null;
    private float[][] secondOutput = null;

    /**
     * Mask score from the most recent two-input run; it is left unchanged otherwise.
     */
    public float lastScore = 0.0f;

    // must be supplied a Activity context (inside of which you'd be invoking this constructor)
	public TfLiteFaceMaskDetector(Activity context, byte[] modelBytes) throws IOException {
        // These options are passed only to the main interpreter; secondInterpreter is built with
        // default options.
        options.setNumThreads(4);
        // With no model bytes, no interpreter is created. scoreImageFile then still fills the
        // buffer but runs nothing and returns the untouched output value, 0.
        if (modelBytes != null) {
            Log.d(logTag, "Loading downloaded model");

            // The Interpreter needs the model in a direct buffer, so the bytes are copied into one
            // with native byte order.
            ByteBuffer model = ByteBuffer.allocateDirect(modelBytes.length);
            model.order(ByteOrder.nativeOrder());
            model.put(modelBytes);
            interpreter = new Interpreter(model, options);

            MappedByteBuffer model1 = loadModelFile(context);
            secondInterpreter = new Interpreter(model1);
        }
        // The label count, one per line of realspoof.txt, sets the width of both output arrays.
        labels = loadLabels(context);
        output = new float[1][labels.size()];
        secondOutput = new float[1][labels.size()];
        inputBuffer = ByteBuffer.allocateDirect(1 * getInputWidth() * getInputHeight() * 3 * 4);
        // Native order makes putFloat write floats in the byte layout the interpreter reads
        // directly.
        inputBuffer.order(ByteOrder.nativeOrder());

        cropInputBuffer = ByteBuffer.allocateDirect(1 * getInputWidth() * getInputHeight() * 3 * 4);
        cropInputBuffer.order(ByteOrder.nativeOrder());

        sideInputBuffer = ByteBuffer.allocateDirect((224 * 224 * 3 * 4));
        sideInputBuffer.order(ByteOrder.nativeOrder());
	}

	/**
	 * Returns the main model's output[0][0], not the mask score, which goes to lastScore instead.
	 * After an exception, failed is set and the return value is whatever output held from the last
	 * successful run.
	 */
	public float scoreImageFile(String filePath) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			// decodeFile returns null for an unreadable file; the scaling call below then throws,
			// and the catch handles it.
			Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
            Bitmap resized = Bitmap.createScaledBitmap(bitmap, getInputWidth(), getInputHeight(), true);
            bitmap.recycle();
			fillInputBuffer(resized, inputBuffer);
            resized.recycle();

			if (interpreter != null) {
                // A model with one input tensor gets only the full image; any other count is
                // treated as the image-plus-crop form.
                if (interpreter.getInputTensorCount() == 1) {
                    interpreter.run(inputBuffer, output);
                } else {
                    // "/data/img.jpg" becomes "/data/img-facecrop.jpg". Every ".jpg" in the path
                    // is replaced, and the crop must exist beside the image.
                    String cropFileName = filePath.replace(".jpg","-facecrop.jpg");
                    Bitmap cropBitmap = BitmapFactory.decodeFile(cropFileName, options);
                    Bitmap resized1 = Bitmap.createScaledBitmap(cropBitmap, getInputWidth(), getInputHeight(), true);

                    // The side buffer gets its own 224x224 scaled copy of the crop, written
                    // through cropPixels rather than pixelBuffer.
                    fillCropInputBuffer(Bitmap.createScaledBitmap(cropBitmap, 224, 224, true), sideInputBuffer);
                    cropBitmap.recycle();

                    // resized face crop
                    fillInputBuffer(resized1, cropInputBuffer);
                    resized1.recycle();

                    // Input order matters: the full image is input 0 and the face crop is input 1;
                    // the result lands in output through output index 0.
                    Object[] input = new Object[]{inputBuffer, cropInputBuffer};
                    Map<Integer, Object> ouputs = new HashMap<>();
                    ouputs.put(0, output);
                    interpreter.runForMultipleInputsOutputs(input, ouputs);

                    //run side interpreter
                    Object[] input1 = {sideInputBuffer};
                    Map<Integer, Object> output1Map = new HashMap<>();
                    output1Map.put(0, secondOutput);
                    secondInterpreter.runForMultipleInputsOutputs(input1, output1Map);
                    // Only the first value of the second model's output is used as the mask score.
                    float maskScore = secondOutput[0][0];
                    lastScore = maskScore;
                    scoreCount += 1;
                    scoreSum += lastScore;
                }
			}

		} catch (Exception ex) {
            Log.d("MASK", "MASK Exc : " + ex);
			failed=true;
		}
		return output[0][0];

	}

	/**
	 * Because getPixels stores rows consecutively with a stride of the bitmap width, pixelIndex
	 * walks 0 to 50,175 in row-major order; i and j only count iterations. A bitmap smaller than
	 * 224x224 leaves stale pixels, and a larger one makes getPixels throw.
	 */
	protected void fillInputBuffer(Bitmap bitmap, ByteBuffer byteBuffer) {
		if (byteBuffer == null) {
			return;
		}
		// Rewinding resets the position to 0 so each call overwrites the buffer from the start.
		// Without it, a second fill would overflow the full buffer.
		byteBuffer.rewind();

		bitmap.getPixels(pixelBuffer, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		long before = SystemClock.uptimeMillis();
		int pixelIndex = 0;
		for (int i = 0; i < getInputWidth(); ++i) {
			for (int j = 0; j < getInputHeight(); ++j) {
				writePixel(pixelBuffer[pixelIndex], byteBuffer);
				pixelIndex = pixelIndex + 1;
			}
		}
		long after = SystemClock.uptimeMillis();
		Log.v(logTag, "Timecost to put values into ByteBuffer: " + (after - before));
	}

    /**
     * Does the same work as fillInputBuffer, with the crop's own pixel array and a fixed 224x224
     * size.
     */
    protected void fillCropInputBuffer(Bitmap bitmap, ByteBuffer byteBuffer) {
        if (byteBuffer == null) {
            return;
        }
        byteBuffer.rewind();

        bitmap.getPixels(cropPixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        long before = SystemClock.uptimeMillis();
        int pixelIndex = 0;
        for (int i = 0; i < 224; ++i) {
            for (int j = 0; j < 224; ++j) {
                writePixel(cropPixels[pixelIndex], byteBuffer);
                pixelIndex = pixelIndex + 1;
            }
        }
        long after = SystemClock.uptimeMillis();
        Log.v(logTag, "Timecost to put values into ByteBuffer: " + (after - before));
    }

    // writes the three color channels of an ARGB pixel, each normalized to [-1, 1]
	protected void writePixel(int val, ByteBuffer byteBuffer) {
        if (isBgrOrder) {
            byteBuffer.putFloat((((val) & 0xFF) - 127.5f) / 127.5f);
            byteBuffer.putFloat((((val >> 8) & 0xFF) - 127.5f) / 127.5f);
            byteBuffer.putFloat((((val >> 16) & 0xFF) - 127.5f) / 127.5f);
        } else {
            byteBuffer.putFloat((((val >> 16) & 0xFF) - 127.5f) / 127.5f);
            byteBuffer.putFloat((((val >> 8) & 0xFF) - 127.5f) / 127.5f);
            byteBuffer.putFloat((((val) & 0xFF) - 127.5f) / 127.5f);
        }
	}

	/**
	 * Releases both interpreters. Nulling them makes a repeat call a no-op.
	 */
	public void close() {
		if (interpreter != null) {
			interpreter.close();
			interpreter = null;
		}
		if (secondInterpreter != null) {
			secondInterpreter.close();
			secondInterpreter = null;
		}
	}

	/** Memory-map the model file in Assets. */
	private MappedByteBuffer loadModelFile(Activity activity) throws IOException {
		// openFd works only for assets stored uncompressed. The start offset and declared length
		// pick the asset's bytes out of the package file, and the mapping stays valid after
		// try-with-resources closes the channel.
		try (AssetFileDescriptor fileDescriptor = activity.getAssets().openFd("face_mask_model.tflite");
			 FileInputStream inputStream = new FileInputStream(fileDescriptor.getFileDescriptor());
			 FileChannel fileChannel = inputStream.getChannel()) {
			long startOffset = fileDescriptor.getStartOffset();
			long declaredLength = fileDescriptor.getDeclaredLength();
			return fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength);
		}
	}

	/**
	 * Every line becomes one label, blank lines included, so the line count alone sets the output
	 * width.
	 */
	private List<String> loadLabels(Activity activity) throws IOException {
		List<String> labels = new ArrayList<String>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(activity.getAssets().open("realspoof.txt")));
		String line;
		while ((line = reader.readLine()) != null) {
			labels.add(line);
		}
		reader.close();
		return labels;
	}

    /**
     * Both getters return the public static fields, which this class only reads.
     */
    public static String getLastImageName() {
        return lastImageName;
    }

    public static String getLastImagePath() {
        return lastImagePath;
    }
}

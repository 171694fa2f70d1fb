/*
 * Wraps a TensorFlow Lite detection model behind the Classifier interface. create memory-maps the
 * model from the app's assets and reads a label file line by line. It also sizes an input buffer
 * for a square image of inputSize pixels, using one byte per channel when quantized and four-byte
 * floats otherwise. recognize converts an OpenCV Mat into an ARGB bitmap. recognizeBitmap packs
 * that bitmap's pixels as RGB into the buffer, runs the interpreter into output arrays for eight
 * detection slots, and returns the slots whose score beats the threshold, with boxes in input
 * pixels. Buffers are instance fields reused by each call without locking, and each thread in this
 * package creates its own instance.
 */
package com.fenmevia.fourFingCapture.detection;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Trace;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.tensorflow.lite.Interpreter;

public class TFLiteClassifier implements Classifier{

  // Pre-allocated buffers.
  private Vector<String> labels = new Vector<String>();
  /**
   * Holds inputSize*inputSize ARGB pixels, so the bitmap given to recognizeBitmap must be exactly
   * inputSize wide and inputSize high.
   */
  private int[] pixelBuffer;
  /**
   * Outputs are sized for eight detection slots: one box of four normalised values per slot, one
   * class id, one score, and a single count.
   */
  private float[][][] outputLocations;
  private float[][] outputClasses;
  private float[][] outputScores;
  private float[] numDetections;

  /**
   * Direct buffer in native byte order holding one RGB image. At size 300 that is 300*300*3 =
   * 270000 bytes when quantized, and four times that for floats.
   */
  private ByteBuffer imgData;

  /**
   * An instance of the driver class to run model inference with Tensorflow Lite.
   */
  private Interpreter tflite;

  /**
   * Set from isQuantized; selects raw byte input instead of normalised floats.
   */
  private boolean grayscale;
  private int inputSize;

  private TFLiteClassifier() {}

  /**
   * Memory-map the model file in Assets.
   */
  public static MappedByteBuffer loadModelFile(final AssetManager assets, final String modelFilename)
          throws IOException {
    // openFd needs the asset to be stored uncompressed. The mapping covers only this asset's
    // region, starting at its offset inside the package, and it stays valid after the channel is
    // closed.
    try (AssetFileDescriptor fileDescriptor = assets.openFd(modelFilename);
         FileInputStream inputStream = new FileInputStream(fileDescriptor.getFileDescriptor());
         FileChannel fileChannel = inputStream.getChannel()) {
      final long startOffset = fileDescriptor.getStartOffset();
      final long declaredLength = fileDescriptor.getDeclaredLength();
      return fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength);
    }
  }

  /** Initializes a {@code Classifier}. */
  public static Classifier create(
          final AssetManager assetManager,
          final String modelFilename,
          final String labelFilename,
          final int inputSize,
          final boolean isQuantized)
          throws IOException {
    final TFLiteClassifier d = new TFLiteClassifier();

    // labelFilename must contain the asset URI prefix, and the part after the prefix is used as
    // the asset name. A name without the prefix makes the index throw
    // ArrayIndexOutOfBoundsException.
    String actualFilename = labelFilename.split("file:///android_asset/")[1];

    final InputStream labelsInput = assetManager.open(actualFilename);
    final BufferedReader br = new BufferedReader(new InputStreamReader(labelsInput));
    String line;
    // Each line of the label file becomes one label in order, empty lines included.
    while ((line = br.readLine()) != null) {
      d.labels.add(line);
    }
    br.close();

    d.inputSize = inputSize;

    try {
      d.tflite = new Interpreter(loadModelFile(assetManager, modelFilename));
    } catch (Exception e) {
      // Model loading failures surface as an unchecked RuntimeException rather than an
      // IOException.
      throw new RuntimeException(e);
    }

    d.grayscale = isQuantized;

    final int numBytesPerChannel;
    if (isQuantized) {
      numBytesPerChannel = 1; // Quantized
    } else {
      numBytesPerChannel = 4; // Floating point
    }

    d.imgData = ByteBuffer.allocateDirect(1 * d.inputSize * d.inputSize * 3 * numBytesPerChannel);

    d.imgData.order(ByteOrder.nativeOrder());
    d.pixelBuffer = new int[d.inputSize * d.inputSize];

    d.tflite.setNumThreads(4);

    d.outputLocations = new float[1][8][4];
    d.outputClasses = new float[1][8];
    d.outputScores = new float[1][8];
    d.numDetections = new float[1];

    return d;
  }

  @Override
  public List<Recognition> recognize(Mat m, float distance) {
    // The bitmap takes the Mat's own size, so the Mat must already be inputSize square; both
    // callers pass 300x300.
    Bitmap bmp = Bitmap.createBitmap(m.cols(), m.rows(), Bitmap.Config.ARGB_8888);
    Utils.matToBitmap(m, bmp);
    List<Recognition> ans = recognizeBitmap(bmp, distance);
    bmp.recycle();
    return ans;
  }

  /** Runs inference and returns the classification results. */
  public List<Recognition> recognizeBitmap(Bitmap bmp, float distance) {
    // Log this method so that it can be analyzed with systrace.
    Trace.beginSection("recognizeImage");

    Trace.beginSection("preprocessBitmap");
    // Preprocess the image data from 0-255 int to normalized float based
    // on the provided parameters.
    bmp.getPixels(pixelBuffer, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());

    // Rewinding resets the write position to zero, so each call overwrites the previous image
    // instead of overflowing the buffer.
    imgData.rewind();
    for (int i = 0; i < inputSize; ++i) {
      for (int j = 0; j < inputSize; ++j) {
        // Pixels are ARGB ints. Shifts of 16, 8 and 0 pick out red, green and blue, and alpha is
        // dropped.
        int pixelValue = pixelBuffer[i * inputSize + j];
        if (grayscale){
          imgData.put((byte)((pixelValue >> 16) & 0xFF));
          imgData.put((byte)((pixelValue >> 8) & 0xFF));
          imgData.put((byte)((pixelValue >> 0) & 0xFF));
        }else{
          // (v - 128) / 128 maps 0 to -1, 128 to 0 and 255 to 0.9921875.
          imgData.putFloat(((float)((pixelValue >> 16) & 0xFF) - 128) / 128);
          imgData.putFloat(((float)((pixelValue >> 8) & 0xFF) - 128) / 128);
          imgData.putFloat(((float)((pixelValue >> 0) & 0xFF) - 128) / 128);
        }
      }
    }
    Trace.endSection();

    // Copy the input data into TensorFlow.
    Trace.beginSection("feed");
    outputLocations = new float[1][8][4];
    outputClasses = new float[1][8];
    outputScores = new float[1][8];
    numDetections = new float[1];

    Object[] inputArray = {imgData};
    Map<Integer, Object> outputMap = new HashMap<>();
    // The interpreter fills these arrays in place. Keys 0 to 3 are the model's output indexes for
    // boxes, classes, scores and count.
    outputMap.put(0, outputLocations);
    outputMap.put(1, outputClasses);
    outputMap.put(2, outputScores);
    outputMap.put(3, numDetections);

    Trace.endSection();

    // Run the inference call.
    Trace.beginSection("run");
    tflite.runForMultipleInputsOutputs(inputArray, outputMap);
    Trace.endSection();

    Log.d("Found", numDetections[0] + "");

    // Show the best detections.
    // after scaling them back to the input size.
    final ArrayList<Recognition> recognitions = new ArrayList<>(8);
    // All eight slots are examined and filtered by score alone; numDetections is only logged.
    for (int i = 0; i < 8; ++i) {
      // Each box comes as top, left, bottom, right in 0..1 and is reordered into RectF's left,
      // top, right, bottom and scaled to input pixels. For example, [0.1, 0.2, 0.5, 0.6] at size
      // 300 becomes RectF(60, 30, 180, 150).
      RectF detection = new RectF(outputLocations[0][i][1] * inputSize,
              outputLocations[0][i][0] * inputSize,
              outputLocations[0][i][3] * inputSize,
              outputLocations[0][i][2] * inputSize);

      // The comparison is strict, so a score equal to the threshold is dropped. The slot index
      // becomes the title, and the label is left empty.
      if (outputScores[0][i] > distance) {
        recognitions.add(
                new Recognition(
                "" + i,
                "",
                outputScores[0][i],
                detection));
      }
    }
    Trace.endSection(); // "recognizeImage"
    return recognitions;
  }
}

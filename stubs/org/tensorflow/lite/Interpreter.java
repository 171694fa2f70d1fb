// Stand-in for TensorFlow Lite's Interpreter (org.tensorflow.lite), whose served AAR needs native
// code built for Android only (it cannot load on this machine). It runs no model. It checks the
// model it is given: the buffer must hold a TensorFlow Lite flatbuffer (file identifier "TFL3" at
// byte 4, a root Model table with at least one subgraph), read from byte 0 to its capacity;
// otherwise the constructor throws IllegalArgumentException. It reads the type (float32 or uint8)
// and shape [1, height, width, channels] of the first subgraph's input tensors, and each input
// buffer must hold exactly that many bytes, as with the real runtime.
// run() and runForMultipleInputsOutputs() fill the output arrays the caller passes, in their
// shapes, from the first input image (float inputs hold channels scaled to -1..1):
// - four outputs with float[1][N][4] first (a detector's boxes, classes, scores and count): the
//   regions of the image that stand out from its background, i.e. the 4-connected pixels whose
//   colour differs from the median colour of the image's border by more than DIFFERENCE in some
//   channel, each region at least 1/MIN_AREA_PART of the image, largest first, at most N; each as
//   top, left, bottom, right in 0..1, class 0 and score 1. A plain frame gives none.
// - any other output float[1][K] (a classifier's scores): full confidence for the first label.
package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Interpreter {
    private static final int FLOAT32 = 0;
    private static final int UINT8 = 3;
    private static final int DIFFERENCE = 40;
    private static final int MIN_AREA_PART = 400;

    private final ByteBuffer model;
    private final int firstSubgraph;

    public static class Options {
        int numThreads = -1;

        public Options setNumThreads(int numThreads) {
            this.numThreads = numThreads;
            return this;
        }
    }

    public Interpreter(ByteBuffer byteBuffer) {
        this(byteBuffer, new Options());
    }

    public Interpreter(ByteBuffer byteBuffer, Options options) {
        if (byteBuffer == null) throw new IllegalArgumentException("Model ByteBuffer is null");
        model = byteBuffer.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        try {
            if (model.capacity() < 8 || model.get(4) != 'T' || model.get(5) != 'F' || model.get(6) != 'L' || model.get(7) != '3') {
                throw new IllegalArgumentException("The model is not a valid TensorFlow Lite flatbuffer");
            }
            int root = model.getInt(0);
            int subgraphs = vector(root, 2);
            if (subgraphs < 0 || model.getInt(subgraphs) < 1) {
                throw new IllegalArgumentException("The model has no subgraph");
            }
            firstSubgraph = element(subgraphs, 0);
        } catch (IndexOutOfBoundsException e) {
            throw new IllegalArgumentException("The model is not a valid TensorFlow Lite flatbuffer", e);
        }
    }

    /** Position of the vector in field `field` of the table at `table`, or -1 when absent. */
    private int vector(int table, int field) {
        int at = field(table, field);
        return at < 0 ? -1 : at + model.getInt(at);
    }

    /** Position of field `field` of the table at `table`, or -1 when absent. */
    private int field(int table, int field) {
        int vtable = table - model.getInt(table);
        int vtableSize = model.getShort(vtable) & 0xffff;
        int entry = 4 + 2 * field;
        if (entry >= vtableSize) return -1;
        int offset = model.getShort(vtable + entry) & 0xffff;
        return offset == 0 ? -1 : table + offset;
    }

    /** The table that element i of the table vector at `vector` points to. */
    private int element(int vector, int i) {
        int at = vector + 4 + 4 * i;
        return at + model.getInt(at);
    }

    public int getInputTensorCount() {
        int inputs = vector(firstSubgraph, 1);
        return inputs < 0 ? 0 : model.getInt(inputs);
    }

    /** The input tensor's table: Tensor field 0 is its shape, field 1 its type. */
    private int inputTensor(int i) {
        int inputs = vector(firstSubgraph, 1);
        if (inputs < 0 || i >= model.getInt(inputs)) {
            throw new IllegalArgumentException("Invalid input tensor index: " + i);
        }
        return element(vector(firstSubgraph, 0), model.getInt(inputs + 4 + 4 * i));
    }

    private int[] shape(int tensor) {
        int shape = vector(tensor, 0);
        int[] dims = new int[model.getInt(shape)];
        for (int d = 0; d < dims.length; d++) dims[d] = model.getInt(shape + 4 + 4 * d);
        return dims;
    }

    private int type(int tensor) {
        int at = field(tensor, 1);
        return at < 0 ? FLOAT32 : model.get(at);
    }

    public void setNumThreads(int numThreads) {
    }

    public void close() {
    }

    public void run(Object input, Object output) {
        runForMultipleInputsOutputs(new Object[]{input}, java.util.Collections.singletonMap(0, output));
    }

    public void runForMultipleInputsOutputs(Object[] inputs, Map<Integer, Object> outputs) {
        for (int i = 0; i < inputs.length; i++) {
            int tensor = inputTensor(i);
            int bytes = type(tensor) == UINT8 ? 1 : 4;
            for (int d : shape(tensor)) bytes *= d;
            if (!(inputs[i] instanceof ByteBuffer) || ((ByteBuffer) inputs[i]).capacity() != bytes) {
                throw new IllegalArgumentException("Cannot copy to a TensorFlowLite tensor (input " + i + ") with " + bytes + " bytes from this Java Buffer");
            }
        }
        Object first = outputs.get(0);
        if (first instanceof float[][][] && outputs.size() == 4) {
            int tensor = inputTensor(0);
            detect((ByteBuffer) inputs[0], type(tensor) == UINT8, shape(tensor), (float[][][]) first,
                    (float[][]) outputs.get(1), (float[][]) outputs.get(2), (float[]) outputs.get(3));
            return;
        }
        for (Object output : outputs.values()) {
            float[] scores = ((float[][]) output)[0];
            java.util.Arrays.fill(scores, 0f);
            if (scores.length > 0) scores[0] = 1f;
        }
    }

    private static void detect(ByteBuffer input, boolean uint8, int[] shape, float[][][] boxes, float[][] classes, float[][] scores, float[] count) {
        int height = shape[1], width = shape[2], channels = shape[3];
        ByteBuffer in = input.duplicate().order(input.order());
        int[] pixels = new int[height * width * channels];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = uint8 ? in.get(i) & 0xFF : Math.round((in.getFloat(4 * i) + 1f) * 127.5f);
        }
        int[][] border = new int[channels][2 * (width + height) - 4];
        int n = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (y == 0 || x == 0 || y == height - 1 || x == width - 1) {
                    for (int c = 0; c < channels; c++) border[c][n] = pixels[(y * width + x) * channels + c];
                    n++;
                }
            }
        }
        int[] background = new int[channels];
        for (int c = 0; c < channels; c++) {
            java.util.Arrays.sort(border[c]);
            background[c] = border[c][n / 2];
        }
        boolean[] stands = new boolean[height * width];
        for (int p = 0; p < stands.length; p++) {
            for (int c = 0; c < channels; c++) {
                if (Math.abs(pixels[p * channels + c] - background[c]) > DIFFERENCE) stands[p] = true;
            }
        }
        // Regions as {area, top, left, bottom, right}, found by flood fill.
        List<int[]> regions = new ArrayList<>();
        int[] stack = new int[height * width];
        for (int start = 0; start < stands.length; start++) {
            if (!stands[start]) continue;
            int[] region = {0, height, width, 0, 0};
            int size = 0;
            stack[size++] = start;
            stands[start] = false;
            while (size > 0) {
                int p = stack[--size];
                int y = p / width, x = p % width;
                region[0]++;
                region[1] = Math.min(region[1], y);
                region[2] = Math.min(region[2], x);
                region[3] = Math.max(region[3], y + 1);
                region[4] = Math.max(region[4], x + 1);
                int[] next = {x > 0 ? p - 1 : -1, x < width - 1 ? p + 1 : -1, y > 0 ? p - width : -1, y < height - 1 ? p + width : -1};
                for (int q : next) {
                    if (q >= 0 && stands[q]) {
                        stands[q] = false;
                        stack[size++] = q;
                    }
                }
            }
            if (region[0] * MIN_AREA_PART >= height * width) regions.add(region);
        }
        regions.sort((a, b) -> b[0] - a[0]);
        int found = Math.min(regions.size(), scores[0].length);
        for (int i = 0; i < scores[0].length; i++) {
            int[] r = i < found ? regions.get(i) : new int[5];
            boxes[0][i] = new float[]{(float) r[1] / height, (float) r[2] / width, (float) r[3] / height, (float) r[4] / width};
            classes[0][i] = 0;
            scores[0][i] = i < found ? 1f : 0f;
        }
        count[0] = found;
    }
}

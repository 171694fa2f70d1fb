// Stand-in for TensorFlow Lite's Interpreter (org.tensorflow.lite), whose served AAR needs native
// code built for Android only (it cannot load on this machine). It checks the model it is given
// and runs no model: the buffer must hold a TensorFlow Lite flatbuffer (file identifier "TFL3" at
// byte 4, a root Model table with at least one subgraph), read from byte 0 to its capacity;
// otherwise the constructor throws IllegalArgumentException. getInputTensorCount() reads the
// first subgraph's inputs. run() and runForMultipleInputsOutputs() throw IllegalStateException:
// there is no runtime to run the model with, so callers stop at that point.
package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;

public final class Interpreter {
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
            int element = subgraphs + 4;
            firstSubgraph = element + model.getInt(element);
        } catch (IndexOutOfBoundsException e) {
            throw new IllegalArgumentException("The model is not a valid TensorFlow Lite flatbuffer", e);
        }
    }

    /** Position of the vector in field `field` of the table at `table`, or -1 when absent. */
    private int vector(int table, int field) {
        int vtable = table - model.getInt(table);
        int vtableSize = model.getShort(vtable) & 0xffff;
        int entry = 4 + 2 * field;
        if (entry >= vtableSize) return -1;
        int offset = model.getShort(vtable + entry) & 0xffff;
        if (offset == 0) return -1;
        int at = table + offset;
        return at + model.getInt(at);
    }

    public int getInputTensorCount() {
        int inputs = vector(firstSubgraph, 1);
        return inputs < 0 ? 0 : model.getInt(inputs);
    }

    public void setNumThreads(int numThreads) {
    }

    public void close() {
    }

    public void run(Object input, Object output) {
        throw new IllegalStateException("No TensorFlow Lite runtime on this platform: the model is not run");
    }

    public void runForMultipleInputsOutputs(Object[] inputs, Map<Integer, Object> outputs) {
        throw new IllegalStateException("No TensorFlow Lite runtime on this platform: the model is not run");
    }
}

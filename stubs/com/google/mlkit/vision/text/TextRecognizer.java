// Stand-in for ML Kit's TextRecognizer (com.google.mlkit.vision.text), not served. It hands on to
// the Tesseract OCR of this machine through the Mobile Vision stand-in
// (com.google.android.gms.vision.text.TextRecognizer, which runs Debian's tesseract-ocr command
// line) and answers with a completed Task (play-services-tasks' Tasks.forResult): the recognised
// Text, empty when no tesseract binary is there; a failure completes the Task with the exception.
package com.google.mlkit.vision.text;

import android.util.SparseArray;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.vision.Frame;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

public class TextRecognizer implements Closeable {
    private boolean closed;

    TextRecognizer() {
    }

    public Task<Text> process(InputImage image) {
        if (closed) return Tasks.forException(new IllegalStateException("This detector is already closed"));
        try {
            com.google.android.gms.vision.text.TextRecognizer ocr = new com.google.android.gms.vision.text.TextRecognizer.Builder(null).build();
            SparseArray<com.google.android.gms.vision.text.TextBlock> found =
                    ocr.detect(new Frame.Builder().setBitmap(image.getBitmapInternal()).build());
            List<Text.TextBlock> blocks = new ArrayList<>();
            for (int i = 0; i < found.size(); i++) {
                com.google.android.gms.vision.text.TextBlock block = found.valueAt(i);
                List<Text.Line> lines = new ArrayList<>();
                for (com.google.android.gms.vision.text.Text line : block.getComponents()) {
                    List<Text.Element> elements = new ArrayList<>();
                    for (com.google.android.gms.vision.text.Text word : line.getComponents()) {
                        elements.add(new Text.Element(word.getValue(), word.getBoundingBox()));
                    }
                    lines.add(new Text.Line(elements, line.getBoundingBox()));
                }
                blocks.add(new Text.TextBlock(lines, block.getBoundingBox()));
            }
            return Tasks.forResult(new Text(blocks));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    @Override
    public void close() {
        closed = true;
    }
}

// Stand-in for ML Kit's TextRecognition entry point (com.google.mlkit.vision.text), not served.
package com.google.mlkit.vision.text;

public final class TextRecognition {
    private TextRecognition() {
    }

    public static TextRecognizer getClient() {
        return new TextRecognizer();
    }
}

package com.fenmevia.scanbarcode;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.integration.android.IntentIntegrator_Sdk;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.preview.Frame;
import io.fotoapparat.preview.FrameProcessor;
import io.fotoapparat.selector.LensPositionSelectorsKt;
import io.fotoapparat.view.CameraView;

/**
 * Capture screen that IntentIntegrator_Sdk starts for BarcodeScannerActivity: shows the back camera
 * with the prompt, reads each preview frame (its luminance) with ZXing (only the formats in SCAN_FORMATS, when
 * given) and answers the first read with its text, format and, when asked, the frame as a gray PNG
 * file.
 * Back cancels (no contents).
 */
public class BarcodeScannerViewPortrait extends Activity {
    private Fotoapparat camera;
    private MultiFormatReader reader;
    private boolean done;
    private static ToneGenerator beeper;

    protected boolean isPortrait() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(isPortrait() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        FrameLayout root = new FrameLayout(this);
        CameraView cameraView = new CameraView(this);
        root.addView(cameraView);
        TextView promptView = new TextView(this);
        promptView.setText(getIntent().getStringExtra(IntentIntegrator_Sdk.PROMPT_MESSAGE));
        root.addView(promptView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        reader = newReader(getIntent().getStringExtra(IntentIntegrator_Sdk.SCAN_FORMATS));
        camera = Fotoapparat.with(this).into(cameraView).lensPosition(LensPositionSelectorsKt.back())
                .frameProcessor(new FrameProcessor() {
                    @Override
                    public void process(Frame frame) {
                        onFrame(frame);
                    }
                }).build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        camera.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        camera.stop();
    }

    /** A reader for the comma-separated ZXing format names, or for every format when null/empty. */
    static MultiFormatReader newReader(String formatNames) {
        EnumSet<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        if (formatNames == null || formatNames.isEmpty()) {
            formats = EnumSet.allOf(BarcodeFormat.class);
        } else {
            for (String name : formatNames.split(",")) {
                formats.add(BarcodeFormat.valueOf(name.trim()));
            }
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        return reader;
    }

    /**
     * The barcode in a camera frame's luminance (the Y plane of NV21, w x h), or null when the
     * reader finds none of its formats.
     */
    static Result decode(MultiFormatReader reader, byte[] luminance, int w, int h) {
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(luminance, w, h, 0, 0, w, h, false))));
        } catch (Exception e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private void onFrame(Frame frame) {
        if (done) {
            return;
        }
        int w = frame.getSize().width, h = frame.getSize().height;
        byte[] luminance = Arrays.copyOf(frame.getImage(), w * h);
        // In portrait the sensor's frame is turned 90 degrees clockwise to stand upright.
        if (isPortrait()) {
            byte[] turned = new byte[w * h];
            for (int y = 0; y < h; y++)
                for (int x = 0; x < w; x++)
                    turned[x * h + (h - 1 - y)] = luminance[y * w + x];
            luminance = turned;
            int t = w; w = h; h = t;
        }
        Result result = decode(reader, luminance, w, h);
        if (result == null) {
            return;
        }
        done = true;
        final Intent data = new Intent();
        data.putExtra(IntentIntegrator_Sdk.SCAN_RESULT, result.getText());
        data.putExtra(IntentIntegrator_Sdk.SCAN_RESULT_FORMAT, result.getBarcodeFormat().name());
        if (getIntent().getBooleanExtra(IntentIntegrator_Sdk.BARCODE_IMAGE_ENABLED, false)) {
            File imageFile = new File(getCacheDir(), "barcodeimage.png");
            int[] gray = new int[w * h];
            for (int i = 0; i < gray.length; i++) gray[i] = 0xFF000000 | (luminance[i] & 0xFF) * 0x010101;
            Bitmap bitmap = Bitmap.createBitmap(gray, w, h, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(imageFile)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                data.putExtra(IntentIntegrator_Sdk.SCAN_RESULT_IMAGE_PATH, imageFile.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getIntent().getBooleanExtra(IntentIntegrator_Sdk.BEEP_ENABLED, true)) {
                    if (beeper == null) {
                        beeper = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
                    }
                    beeper.startTone(ToneGenerator.TONE_PROP_BEEP);
                }
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}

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

import com.fenmevia.acquisitionapp.format.ImageUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.integration.android.IntentIntegrator_Sdk;

import java.io.File;
import java.io.FileOutputStream;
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
 * with the prompt, reads each preview frame with ZXing (only the formats in SCAN_FORMATS, when
 * given) and answers the first read with its text, format and, when asked, the frame as a PNG file.
 * Back cancels (no contents).
 */
public class BarcodeScannerViewPortrait extends Activity {
    private Fotoapparat camera;
    private MultiFormatReader reader;
    private boolean done;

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

    /** The barcode in the bitmap, or null when the reader finds none of its formats. */
    static Result decode(MultiFormatReader reader, Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))));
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
        Bitmap bitmap = ImageUtils.yuvFrameToBitmap(frame);
        if (isPortrait()) {
            bitmap = ImageUtils.rotateBitmap(bitmap, 90);
        }
        Result result = decode(reader, bitmap);
        if (result == null) {
            return;
        }
        done = true;
        final Intent data = new Intent();
        data.putExtra(IntentIntegrator_Sdk.SCAN_RESULT, result.getText());
        data.putExtra(IntentIntegrator_Sdk.SCAN_RESULT_FORMAT, result.getBarcodeFormat().name());
        if (getIntent().getBooleanExtra(IntentIntegrator_Sdk.BARCODE_IMAGE_ENABLED, false)) {
            File imageFile = new File(getCacheDir(), "barcodeimage.png");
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
                    new ToneGenerator(AudioManager.STREAM_MUSIC, 100).startTone(ToneGenerator.TONE_PROP_BEEP);
                }
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}

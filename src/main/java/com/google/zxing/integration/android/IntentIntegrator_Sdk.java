package com.google.zxing.integration.android;

import android.app.Activity;
import android.content.Intent;

import java.util.Collection;

/**
 * Starts the SDK's own capture screen (setCaptureActivity) for a result, in place of the
 * separate scanner app that ZXing's IntentIntegrator looks for, and reads that screen's result.
 * Request code and format lists are ZXing's.
 */
public class IntentIntegrator_Sdk {
    public static final int REQUEST_CODE = IntentIntegrator.REQUEST_CODE;
    /** No format restriction: the capture screen reads every format ZXing knows. */
    public static final Collection<String> ALL_CODE_TYPES = IntentIntegrator.ALL_CODE_TYPES;

    public static final String SCAN_FORMATS = "SCAN_FORMATS";
    public static final String PROMPT_MESSAGE = "PROMPT_MESSAGE";
    public static final String BARCODE_IMAGE_ENABLED = "BARCODE_IMAGE_ENABLED";
    public static final String BEEP_ENABLED = "BEEP_ENABLED";
    public static final String SCAN_RESULT = "SCAN_RESULT";
    public static final String SCAN_RESULT_FORMAT = "SCAN_RESULT_FORMAT";
    public static final String SCAN_RESULT_IMAGE_PATH = "SCAN_RESULT_IMAGE_PATH";

    private final Activity activity;
    private Class<?> captureActivity;
    private String prompt;
    private boolean barcodeImageEnabled;
    private boolean beepEnabled = true;

    public IntentIntegrator_Sdk(Activity activity) {
        this.activity = activity;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setCaptureActivity(Class<?> captureActivity) {
        this.captureActivity = captureActivity;
    }

    public void setBarcodeImageEnabled(boolean barcodeImageEnabled) {
        this.barcodeImageEnabled = barcodeImageEnabled;
    }

    public void setBeepEnabled(boolean beepEnabled) {
        this.beepEnabled = beepEnabled;
    }

    /** desiredBarcodeFormats: ZXing format names, or null (ALL_CODE_TYPES) for all of them. */
    public void initiateScan(Collection<String> desiredBarcodeFormats) {
        Intent intent = new Intent(activity, captureActivity);
        if (desiredBarcodeFormats != null) {
            intent.putExtra(SCAN_FORMATS, String.join(",", desiredBarcodeFormats));
        }
        if (prompt != null) {
            intent.putExtra(PROMPT_MESSAGE, prompt);
        }
        intent.putExtra(BARCODE_IMAGE_ENABLED, barcodeImageEnabled);
        intent.putExtra(BEEP_ENABLED, beepEnabled);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * null when the result is not for this integrator's request; a result with null contents when
     * the scan was backed out of.
     */
    public static IntentResult_Sdk parseActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE) {
            return null;
        }
        if (resultCode == Activity.RESULT_OK && intent != null) {
            return new IntentResult_Sdk(intent.getStringExtra(SCAN_RESULT), intent.getStringExtra(SCAN_RESULT_FORMAT),
                    intent.getStringExtra(SCAN_RESULT_IMAGE_PATH));
        }
        return new IntentResult_Sdk(null, null, null);
    }
}

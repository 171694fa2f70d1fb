/*
 * An activity that starts a ZXing barcode/QR scan as soon as it is created, passes the decoded
 * result to AppItService, and then closes. If the launching intent's QR_CODE_FEATURE extra is
 * "BULK_SCAN", the result goes to the bulk-scan callback. If the extra is absent, a plain scan
 * runs and its result goes to the QR-code callback. onActivityResult reads the launching intent
 * again to choose the callback, so that extra decides the route at both ends.
 */
package com.fenmevia.apitservicelib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.fenmevia.appit.service.AppItService;
import com.fenmevia.idcs.commons.HandyLogger;

public class QRCodeActivityOld extends Activity {
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HandyLogger.debug("QRCodeActivityOld onCreate");
        Intent qrActivity = getIntent();
        String qrOption = qrActivity.getStringExtra("QR_CODE_FEATURE");
        
        // If the extra is present but is not "BULK_SCAN", no scan is started and the activity
        // stays open with no result pending.
        if (qrOption != null) {
        	// START DOCUMENT SCANNING
        	if (qrOption.equals("BULK_SCAN")) {
        		startbulkScan();
        	}
        	// FINISH DOCUMENT SCANNING
        }
        else {
        	scanQRAndBarCode();
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled scan skips both callbacks and goes straight to finish().
        if (resultCode != RESULT_CANCELED) {
        	String scanResultFormat = intent.getStringExtra("SCAN_RESULT_FORMAT");
        	// When there is no SCAN_RESULT_FORMAT, the bulk check is skipped and the result goes
        	// to the generic ZXing parse below.
        	if (scanResultFormat != null) {
        		// A bulk scan (started with QR_CODE_FEATURE "BULK_SCAN") answers the bulk-scan callback.
        		if ("BULK_SCAN".equals(getIntent().getStringExtra("QR_CODE_FEATURE"))) {
                	String result = intent.getStringExtra("SCAN_RESULT");
                	AppItService.sendBulkSacnResponse(scanResultFormat, result);
                	finish();
                	return;
        		}
        	}
        	
        	// ZXing's parseActivityResult returns null when the request code is not the
        	// integrator's own, so unrelated results send no response.
        	IntentResult scanObject = decodeQRAndBarCodeObject(requestCode, resultCode, intent);
            System.out.println("APPIT:QRCodeActivityOld:onActivityResult:scanObject::"+scanObject);
            if (scanObject != null) {
	        	String scanResultContent = scanObject.getContents();
	            AppItService.sendQrCodeResponse(scanObject.getFormatName(), scanResultContent);
            }
        }
        // Every path that does not return early closes the activity, so it never outlives a single
        // scan.
        finish();
    }
    
    /**
     * Starts the same scan as scanQRAndBarCode; the bulk handling comes only from the
     * QR_CODE_FEATURE extra, checked in onActivityResult.
     */
    public void startbulkScan() {
    	IntentIntegrator scanIntegrator = new IntentIntegrator(this);
        System.out.println("APPIT:QRCodeActivityOld:insidescanQRAndBarCodeBeforeScan");
        scanIntegrator.initiateScan();
        System.out.println("APPIT:QRCodeActivityOld:insidescanQRAndBarCodeafterScan");
    }
    
    public void scanQRAndBarCode() {
    	IntentIntegrator scanIntegrator = new IntentIntegrator(this);
        System.out.println("APPIT:QRCodeActivityOld:insidescanQRAndBarCodeBeforeScan");
        scanIntegrator.initiateScan();
        System.out.println("APPIT:QRCodeActivityOld:insidescanQRAndBarCodeafterScan");
    }
    
    /**
     * Returns parseActivityResult's value unchanged, including null.
     */
    private IntentResult decodeQRAndBarCodeObject(int requestCode, int resultCode, Intent intent) {
        IntentResult scanObject = IntentIntegrator.parseActivityResult(requestCode,resultCode, intent);
        if (scanObject != null) {
            return scanObject;
        }
        return null;
    }
}

/*
 * Shows a just-captured document image, read from the static bitmap held by
 * SkipImageProcessingActivity, and offers retry and confirm buttons styled from a bundle passed by
 * the capture screen. Retry logs an analytics event and relaunches a capture screen chosen by
 * image type, orientation and the SDK's new-detection switch, handing the same bundle back.
 * Confirm stores the bitmap as Base64 in a SessionData slot picked by image type, then
 * reportResult builds a result map and delivers it either to the image-processing response
 * listener or to the general SDK listener cast to a type-specific interface. Scan output travels
 * through the shared static GenerateXsltTask.barcodeExtractData: setUpViews fills it and
 * reportResult consumes and clears it.
 */
package com.fenmevia.imageprocessing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.CalveRia.GenerateXsltTask;
import com.fenmevia.acquisitionapp.forms.ImageTypeInfo;
import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.client.AutoImageCaptureListener;
import com.fenmevia.client.BankStatementResultListener;
import com.fenmevia.client.BirthCertificateResultListener;
import com.fenmevia.client.GenericDocumentResultListener;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.ImageType;
import com.fenmevia.client.KinesisFirehose;
import com.fenmevia.client.ProofOfAddressResultListener;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.client.SnippetCaptureResultListener;
import com.fenmevia.core.Constants2;
import com.fenmevia.core.Logger2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.docdetect.IDCaptureModelActivity;
import com.fenmevia.docdetect.IDCaptureModelLandscapeActivity;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.graphics.ImageUtils;
import com.fenmevia.graphics.LocaleUtils;
import com.fenmevia.imageprocessing.slantimagecapture.SlantedIdCaptureLandscapeActivity;
import com.fenmevia.imageprocessing.slantimagecapture.SlantedIdCapturePortraitActivity;
import com.fenmevia.snippet.SnippetCaptureActivity;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ImagePreviewActivity extends AppCompatActivity {


	/**
	 * View references are looked up in setUpViews, so they are only valid after setContentView has
	 * run in onCreate.
	 */
	private ImageView previewImage;
	private ImageButton retryButton;
	private ImageButton confirmButton;
	/**
	 * Account and server values come from the bundle and are passed unchanged to the
	 * proof-of-address and statement tasks started in reportResult.
	 */
	private String loginId = "";
	private String password = "";
	private String applicationCode = "";
	private String idServerUrl = "";
	private String merchantId = "";
	private String productId = "";
	private String productName = "";
	private String imageType;
	/**
	 * Extra JSON text sent with the proof-of-address and statement tasks; it is empty when the
	 * bundle has no "additionalDataJSON" entry.
	 */
	private String additionalDataJson = "";
	private String fieldName = "";
	/**
	 * JSON text taken from the IMAGE_CONFIG_DATA extra. The confirm handler and reportResult parse
	 * it for the "isAutoCapture" entry.
	 */
	private String imageConfigData = "";
	/**
	 * Colour defaults are hex digits without a leading '#'. Every parse adds the '#' before
	 * calling Color.parseColor, so the bundle values must use the same format.
	 */
	private String idOutlineColor = "6EB24C";
	private String idOutsideOutlineColor = "487D95";
	private String retryButtonColor = "487D95";
	private String retryButtonBorderColor = "487D95";
	private String confirmButtonColor = "487D95";
	private String confirmButtonStyleColor = "FFFFFF";
	private String textLabelColor = "FFFFFF";
	private String headerTextLabelColor = "FFFFFF";
	private String headerTextLabelSize = "";
	private String textLabelSize = "";
	private String successMessageColor="33CC33";
	private String dummyImageColor="5CBAEA";
	/**
	 * Alpha values run from 0 to 1. They are passed straight to View.setAlpha, or multiplied by
	 * 255 where a drawable or image alpha takes 0 to 255.
	 */
	private float idOutlineAlpha = 1f;
	private float idOutsideOutlineAlpha = 1f;
	private float retryButtonAlpha = 1f;
	private float retryButtonBorderAlpha = 1f;
	private float confirmButtonAlpha = 1f;
	private float confirmButtonStyleAlpha = 1f;
	private float textLabelAlpha = 1f;
	private float headerTextLabelAlpha = 1f;
	private float successMessageAlpha = 1f;
	private float dummyImageAlpha = 1f;
	private boolean isDisplayEnabled = true;
	/**
	 * The bundle is forwarded unchanged to whichever capture screen retry opens, and to the
	 * snippet screen. That lets the next screen start with the same configuration.
	 */
	private Bundle skipImageBundle;
	private TextView titleView;
	private TextView messageView;
	private TextView errorMessageView;
	private RelativeLayout baseLayout;
	private String headerText;
	private String messageText;
	private String successMessage;
	private String realIdNotDetectedMessage;
	private String barcodeErrorText;
	private String mrzErrorText;
	private String barcodeMrzErrorText;
	/**
	 * Holds the name of a Typeface constant, matched without regard to case in setUpViews. Any
	 * unmatched or null value falls back to Typeface.DEFAULT.
	 */
	private String headerTypefaceType = "DEFAULT";
	private int headerTypefaceStyle = 0;
	private String typefaceType;
	private int typefaceStyle;
	/**
	 * Error and scan flags come from intent extras. Together they decide which message is shown
	 * and which extracted data goes into the result map.
	 */
	private boolean barcodeErrorFlag = false;
	/**
	 * These three names are the keys under which scan data is placed in the map handed to the
	 * listener.
	 */
	private String barcodeDataKey ="barcode_data";
	private String mrzDataKey = "mrz_data";
	private String extractDataKey = "extract_data";
	private boolean mrzErrorFlag = false;
	private boolean scanMrzDataFlag = false;
	private boolean barcodeMrzErrorFlag = false;
	private boolean scanBarcodeMrzDataFlag = false;
	private boolean isBarcodeMrzBarcodeDetect = false;
	private boolean isBarcodeMrzMrzDetect = false;
	private boolean scanTextComponentFlag=false;
	private boolean scanBarcodeDataFlag=false;
	/**
	 * The focus score is only shown when SDK debugging is on and the title text is not empty.
	 */
	private String focusScore;
	/**
	 * The status stays null when the launching intent has no RESPONSE_STATUS_CODE extra.
	 * REAL_ID_NOT_DETECTED switches the screen to placeholder mode.
	 */
	private ResponseStatusCode responseStatusCode  ;
	private boolean isPortrait;
	/**
	 * When set, reportResult recompresses the stored front, back or secondary image after building
	 * the result map.
	 */
	private boolean compressImageFlag = false;
	private boolean imageResizeFlag = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The locale is set before setContentView so that the layout and string resources load in
		// the SDK's chosen language.
		LocaleUtils.setLocale(getBaseContext(), ImageProcessingSDK.getLanguage());
		// Keeps the display awake and hides the status bar while the user reviews the image.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.image_preview_layout);
		// The action bar is hidden so the preview layout fills the screen.
		getSupportActionBar().hide();
		// All wiring happens here, after the layout is inflated, because setUpViews looks up views
		// by id.
		setUpViews();

	}

	/**
	 * Reads the intent extras and the nested bundle, picks the texts to show, applies colours,
	 * fonts and sizes, and attaches the button handlers. The order matters: the labels are set
	 * first, the error and success branches overwrite them, and the placeholder mode overwrites
	 * those in turn.
	 */
	private void setUpViews() {
		previewImage = (ImageView)findViewById(R.id.result_image_preview);
		retryButton = findViewById(R.id.retry_button);
		confirmButton = findViewById(R.id.confirm_button);
		baseLayout = findViewById(R.id.base_img_cap_layout);
		titleView = (TextView)findViewById(R.id.image_preview_title);
		messageView = (TextView)findViewById(R.id.message);
		errorMessageView = (TextView)findViewById(R.id.error_message);
		// This text is temporary; setLabels replaces it with the configured header a few lines
		// further down.
		titleView.setText(R.string.check_readability);
		imageConfigData=getIntent().getStringExtra("IMAGE_CONFIG_DATA");
		// Each boolean extra falls back to the field's initial value, false, when the intent does
		// not carry it.
		barcodeErrorFlag=getIntent().getBooleanExtra("BARCODE_ERROR_MESSAGE",barcodeErrorFlag);
		mrzErrorFlag=getIntent().getBooleanExtra("MRZ_ERROR_MESSAGE",mrzErrorFlag);
		scanMrzDataFlag=getIntent().getBooleanExtra("SCAN_MRZ_DATA",scanMrzDataFlag);
		scanBarcodeDataFlag=getIntent().getBooleanExtra("SCAN_BARCODE_DATA",scanBarcodeDataFlag);
		barcodeMrzErrorFlag=getIntent().getBooleanExtra("BARCODE_MRZ_ERROR_MESSAGE",barcodeMrzErrorFlag);
		scanBarcodeMrzDataFlag=getIntent().getBooleanExtra("SCAN_BARCODE_MRZ_DATA",scanBarcodeMrzDataFlag);
		isBarcodeMrzBarcodeDetect=getIntent().getBooleanExtra("IS_BARCODE_MRZ_BARCODE_DETECT",isBarcodeMrzBarcodeDetect);
		isBarcodeMrzMrzDetect=getIntent().getBooleanExtra("IS_BARCODE_MRZ_MRZ_DETECT",isBarcodeMrzMrzDetect);
		scanTextComponentFlag=getIntent().getBooleanExtra("SCAN_TEXT_COMPONENT_DATA",scanTextComponentFlag);
		focusScore =getIntent().getStringExtra("RESULT_FRAME_FOCUS_SCORE");
		compressImageFlag = getIntent().getBooleanExtra("IS_COMPRESS_IMAGE",compressImageFlag);
		imageResizeFlag = getIntent().getBooleanExtra("IS_IMAGE_RESIZE",imageResizeFlag);
		// getSerializableExtra returns null when the extra is missing, which is why every later
		// check of the status tests for null first.
		responseStatusCode=(ResponseStatusCode) getIntent().getSerializableExtra("RESPONSE_STATUS_CODE");
		// With new detection on, the shared extract string becomes the first non-empty value among
		// the barcode, MRZ, combined MRZ-barcode and text results, in that order. For example, a
		// null barcode result and an MRZ result of "X" leave "X". A null result is turned into ""
		// so that the later isEmpty checks see an empty value.
		if (ImageProcessingSDK.callNewIdDetection) {
			String barcodeResult = getIntent().getStringExtra("BARCODE_RESULT");
			String mrzResult = getIntent().getStringExtra("MRZ_RESULT");
			String textResult = getIntent().getStringExtra("TEXT_RESULT");
			String mrzBarcodeResult = getIntent().getStringExtra("MRZ_BARCODE_RESULT");
			GenerateXsltTask.barcodeExtractData = (!(barcodeResult != null)) ? "" : barcodeResult;
			if (StringUtils2.isEmpty(GenerateXsltTask.barcodeExtractData))
				GenerateXsltTask.barcodeExtractData = (!(mrzResult != null)) ? "" : mrzResult;
			if (StringUtils2.isEmpty(GenerateXsltTask.barcodeExtractData))
				GenerateXsltTask.barcodeExtractData = (!(mrzBarcodeResult != null)) ? "" : mrzBarcodeResult;
			if (StringUtils2.isEmpty(GenerateXsltTask.barcodeExtractData))
				GenerateXsltTask.barcodeExtractData = (!(textResult != null)) ? "" : textResult;
		}
		// The bundle is required, since every following read goes through it directly.
		skipImageBundle = getIntent().getBundleExtra("SKIP_IMAGE_PROCESSING_BUNDLE");
		imageType = skipImageBundle.getString(Constants2.IMAGE_TYPE);
		loginId = skipImageBundle.getString("loginId");
		password = skipImageBundle.getString("password");
		applicationCode = skipImageBundle.getString("applicationCode");
		merchantId = skipImageBundle.getString("merchantId");
		productId = skipImageBundle.getString("productId");
		productName = skipImageBundle.getString("productName");
		idServerUrl = skipImageBundle.getString("IDServerUrl");
		additionalDataJson = skipImageBundle.getString("additionalDataJSON", "");
		// Each styling read uses the field's current default as the fallback, so a missing key
		// keeps the preset colour or alpha.
		idOutlineColor = skipImageBundle.getString("ID_OUTLINE_COLOR",idOutlineColor);
		idOutlineAlpha = skipImageBundle.getFloat("ID_OUTLINE_ALPHA",idOutlineAlpha);
		idOutsideOutlineColor = skipImageBundle.getString("ID_OUTSIDE_OUTLINE_COLOR",idOutsideOutlineColor);
		idOutsideOutlineAlpha = skipImageBundle.getFloat("ID_OUTSIDE_OUTLINE_ALPHA",idOutsideOutlineAlpha);
		isDisplayEnabled = skipImageBundle.getBoolean(Constants2.IS_PORTRAIT,isDisplayEnabled);
		retryButtonColor = skipImageBundle.getString("RETRY_BUTTON_COLOR",retryButtonColor);
		retryButtonAlpha = skipImageBundle.getFloat("RETRY_BUTTON_COLOR_ALPHA",retryButtonAlpha);
		retryButtonBorderColor = skipImageBundle.getString("RETRY_BUTTON_BORDER_COLOR",retryButtonBorderColor);
		retryButtonBorderAlpha = skipImageBundle.getFloat("RETRY_BUTTON_BORDER_COLOR_ALPHA",retryButtonBorderAlpha);
		confirmButtonColor = skipImageBundle.getString("CONFIRM_BUTTON_COLOR",confirmButtonColor);
		confirmButtonAlpha = skipImageBundle.getFloat("CONFIRM_BUTTON_COLOR_ALPHA",confirmButtonAlpha);
		confirmButtonStyleColor = skipImageBundle.getString("CONFIRM_BUTTON_STYLE",confirmButtonStyleColor);
		confirmButtonStyleAlpha = skipImageBundle.getFloat("CONFIRM_BUTTON_STYLE_ALPHA",confirmButtonStyleAlpha);
		textLabelColor = skipImageBundle.getString("TEXT_LABEL_COLOR",textLabelColor);
		textLabelAlpha = skipImageBundle.getFloat("TEXT_LABEL_ALPHA",textLabelAlpha);
		headerTextLabelColor = skipImageBundle.getString("HEADER_TEXT_LABEL_COLOR",headerTextLabelColor);
		headerTextLabelAlpha = skipImageBundle.getFloat("HEADER_TEXT_LABEL_ALPHA",headerTextLabelAlpha);
		headerTextLabelSize = skipImageBundle.getString("HEADER_TEXT_LABEL_SIZE",headerTextLabelSize);
		textLabelSize = skipImageBundle.getString("TEXT_LABEL_SIZE",textLabelSize);
		headerTypefaceType = skipImageBundle.getString("HEADER_TYPEFACE_TYPE",headerTypefaceType);
		headerTypefaceStyle = skipImageBundle.getInt("HEADER_TYPEFACE_STYLE",headerTypefaceStyle);
		successMessageColor = skipImageBundle.getString("id_capture_success_message_color",successMessageColor);
		successMessageAlpha = skipImageBundle.getFloat("id_capture_success_message_color_alpha",successMessageAlpha);
		dummyImageColor = skipImageBundle.getString("id_dummy_image_color",dummyImageColor);
		dummyImageAlpha = skipImageBundle.getFloat("id_dummy_image_color_alpha",dummyImageAlpha);
		// The field name may be null; it is only used for GENERIC_DOCUMENT results.
		fieldName = skipImageBundle.getString("FIELD_NAME");
		// The orientation defaults to false, meaning landscape capture screens, when the key is
		// absent. It decides which screen retry opens.
		isPortrait=skipImageBundle.getBoolean(Constants2.IS_PORTRAIT);
		// Typeface type and style have no explicit default here: a missing type gives null, which
		// maps to Typeface.DEFAULT, and a missing style gives 0.
		typefaceType=skipImageBundle.getString("TYPEFACE_TYPE");
		typefaceStyle=skipImageBundle.getInt("TYPEFACE_STYLE");
		// setLabels fills the title, message and error views with their defaults. It must run
		// before the branches below, which replace some of that text.
		setLabels();
		// For a barcode error, the error view keeps the barcode text set by setLabels and the
		// plain message is hidden. The title shows the success message in its configured colour.
		if (barcodeErrorFlag) {
			errorMessageView.setVisibility(View.VISIBLE);
			messageView.setVisibility(View.GONE);
			titleView.setText(successMessage);
			titleView.setTextColor(Color.parseColor("#"+successMessageColor));
			titleView.setAlpha(successMessageAlpha);
		} else if (mrzErrorFlag) {
				errorMessageView.setVisibility(View.VISIBLE);
				messageView.setVisibility(View.GONE);
			    errorMessageView.setText(mrzErrorText);
				titleView.setText(successMessage);
				titleView.setTextColor(Color.parseColor("#"+successMessageColor));
				titleView.setAlpha(successMessageAlpha);
		} else if (barcodeMrzErrorFlag) {
			    errorMessageView.setVisibility(View.VISIBLE);
				messageView.setVisibility(View.GONE);
			if(isBarcodeMrzBarcodeDetect==false && isBarcodeMrzMrzDetect==false) {
				errorMessageView.setText(barcodeMrzErrorText);
			}
			else if(isBarcodeMrzMrzDetect==false){
				errorMessageView.setText(mrzErrorText);
			}
			else if(isBarcodeMrzBarcodeDetect==false){
				errorMessageView.setText(barcodeErrorText);
			}
			titleView.setText(successMessage);
			titleView.setTextColor(Color.parseColor("#"+successMessageColor));
			titleView.setAlpha(successMessageAlpha);
		} else if (responseStatusCode != null && ResponseStatusCode.REAL_ID_NOT_DETECTED != responseStatusCode){
			errorMessageView.setVisibility(View.GONE);
			messageView.setVisibility(View.VISIBLE);
			titleView.setText(successMessage);
			titleView.setTextColor(Color.parseColor("#"+successMessageColor));
			titleView.setAlpha(successMessageAlpha);
		}
		// The error line is visible only when one of the three error flags is set, whatever the
		// branches above did.
		if (!barcodeErrorFlag && !mrzErrorFlag && !barcodeMrzErrorFlag)
			errorMessageView.setVisibility(View.GONE);
		// Maps the configured name to a built-in typeface; an unknown or null name stays
		// Typeface.DEFAULT. The header uses a separate mapping below.
		Typeface typeface =Typeface.DEFAULT;
		if ("SANS_SERIF".equalsIgnoreCase(typefaceType)) {
			typeface = Typeface.SANS_SERIF;
		} else if ("SERIF".equalsIgnoreCase(typefaceType)) {
			typeface = Typeface.SERIF;
		} else if ("MONOSPACE".equalsIgnoreCase(typefaceType)) {
			typeface = Typeface.MONOSPACE;
		} else if ("DEFAULT_BOLD".equalsIgnoreCase(typefaceType)) {
			typeface = Typeface.DEFAULT_BOLD;
		}
		Typeface headertypeface =Typeface.DEFAULT;
		if ("SANS_SERIF".equalsIgnoreCase(headerTypefaceType)) {
			headertypeface = Typeface.SANS_SERIF;
		} else if ("SERIF".equalsIgnoreCase(headerTypefaceType)) {
			headertypeface = Typeface.SERIF;
		} else if ("MONOSPACE".equalsIgnoreCase(headerTypefaceType)) {
			headertypeface = Typeface.MONOSPACE;
		} else if ("DEFAULT_BOLD".equalsIgnoreCase(headerTypefaceType)) {
			headertypeface = Typeface.DEFAULT_BOLD;
		}
		titleView.setTypeface(headertypeface,headerTypefaceStyle);
		messageView.setTypeface(typeface,typefaceStyle);
		errorMessageView.setTypeface(typeface,typefaceStyle);
		// Sizes are strings parsed as floats. The single-argument setTextSize treats them as
		// scaled pixels. An empty string keeps the layout's size.
		if(!StringUtils2.isEmpty(headerTextLabelSize)) {
			titleView.setTextSize(Float.valueOf(headerTextLabelSize));
		}
		if(!StringUtils2.isEmpty(textLabelSize)) {
			messageView.setTextSize(Float.valueOf(textLabelSize));
		}
		if(!StringUtils2.isEmpty(textLabelSize)) {
			errorMessageView.setTextSize(Float.valueOf(textLabelSize));
		}
		// Zero is a fully transparent colour. A colour string that is empty or fails to parse
		// leaves its target transparent instead of using the preset.
		int faceOutlineColor = 0 ;
		int outSideFaceOutlineColor = 0 ;
		int retryButtonInt =0 ;
		int retryButtonBorderInt =0 ;
		int confirmButtonInt =0 ;
		int confirmButtonStyleInt =0 ;
		int textColor =0 ;
		int headerTextColor =0 ;
		// Each parse has its own try, so one bad colour string only affects its own view and the
		// rest still apply.
		try {
			if(!StringUtils2.isEmpty(idOutlineColor))
				faceOutlineColor = Color.parseColor("#"+idOutlineColor);
		} catch (Exception e) {
			Logger2.log("IMAGE_PREVIEW", "Unable to parse face_outline_color " + e);
		}

		try {
			if(!StringUtils2.isEmpty(idOutsideOutlineColor))
				outSideFaceOutlineColor = Color.parseColor("#"+idOutsideOutlineColor);
		} catch (Exception e) {
			Logger2.log("IMAGE_PREVIEW", "Unable to parse face_outline_color " + e);
		}

		try {
			if(!StringUtils2.isEmpty(retryButtonColor))
				retryButtonInt = Color.parseColor("#"+retryButtonColor);
		} catch (Exception e) {
			Logger2.log("IMAGE_PREVIEW", "Unable to parse retryButtonColor " + e);
		}

		try {
			if(!StringUtils2.isEmpty(retryButtonBorderColor))
				retryButtonBorderInt = Color.parseColor("#"+retryButtonBorderColor);
		} catch (Exception e) {
			Logger2.log("IMAGE_PREVIEW", "Unable to parse retryButtonColor " + e);
		}

		try {
			if(!StringUtils2.isEmpty(confirmButtonColor))
				confirmButtonInt = Color.parseColor("#"+confirmButtonColor);
		} catch (Exception e) {
			Logger2.log("IMAGE_PREVIEW", "Unable to parse confirmButtonColor" + e);
		}

		try {
			if(!StringUtils2.isEmpty(confirmButtonStyleColor))
				confirmButtonStyleInt = Color.parseColor("#"+confirmButtonStyleColor);
		} catch (Exception e) {
			Logger2.log("IMAGE_PREVIEW", "Unable to parse confirmButtonColor" + e);
		}
		
		try {
			if(!StringUtils2.isEmpty(textLabelColor))
				textColor = Color.parseColor("#"+textLabelColor);
		} catch (Exception e) {
			Logger2.log("IMAGE_PREVIEW", "Unable to parse text_label_color" + e);
		}

		try {
			if(!StringUtils2.isEmpty(headerTextLabelColor))
				headerTextColor = Color.parseColor("#"+headerTextLabelColor);
		} catch (Exception e) {
			Logger2.log("IMAGE_PREVIEW", "Unable to parse text_label_color" + e);
		}
		// When the title shows the success message, it becomes bold at 23sp and keeps the success
		// colour set earlier. This replaces the header typeface. Any other title gets the header
		// colour and alpha.
		if (titleView.getText().toString().equalsIgnoreCase(successMessage)){
			titleView.setTypeface(null,Typeface.BOLD);
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,23);
		}else {
			titleView.setTextColor(headerTextColor);	
			titleView.setAlpha(headerTextLabelAlpha);
		}
		messageView.setTextColor(textColor);
		messageView.setAlpha(textLabelAlpha);
		errorMessageView.setTextColor(textColor);
		errorMessageView.setAlpha(textLabelAlpha);
		baseLayout.setBackgroundColor(outSideFaceOutlineColor);
		// The float alpha is scaled to the drawable range of 0 to 255 and truncated; for example,
		// 0.5 gives 127.
		baseLayout.getBackground().setAlpha((int)(idOutsideOutlineAlpha*255));
		retryButton.setColorFilter(retryButtonInt);
		retryButton.setImageAlpha((int)(retryButtonAlpha*255));
	    // The button background from the layout is cast to GradientDrawable so it can get a
	    // 4-pixel border in the retry border colour.
	    GradientDrawable gradientDrawable = (GradientDrawable) retryButton.getBackground();
	    gradientDrawable.setStroke(4,retryButtonBorderInt);
		confirmButton.setColorFilter(confirmButtonInt);
		confirmButton.setImageAlpha((int)(confirmButtonAlpha*255));
		gradientDrawable = (GradientDrawable) confirmButton.getBackground();
		// The confirm button's background shape is filled with the style colour, while the icon is
		// tinted with the confirm colour above.
		gradientDrawable.setColor(confirmButtonStyleInt);

		// Without a captured bitmap there is nothing to store, so the confirm button is hidden.
		if (SkipImageProcessingActivity.previewBitmap != null) {
			previewImage.setImageBitmap(SkipImageProcessingActivity.previewBitmap);
		} else {
			confirmButton.setVisibility(View.GONE);
		}
		// In real-ID-not-detected mode, confirm is shown even when no bitmap exists. The preview
		// becomes a tinted placeholder drawable with 50-pixel side margins, the message explains
		// the outcome and the title is cleared.
		if(responseStatusCode != null && ResponseStatusCode.REAL_ID_NOT_DETECTED == responseStatusCode){
			confirmButton.setVisibility(View.VISIBLE);
			errorMessageView.setVisibility(View.GONE);
			messageView.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(previewImage.getLayoutParams());
			params.setMargins(50,0,50,0);
			previewImage.setLayoutParams(params);
			previewImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.id_capture_dummy_image));
			previewImage.setColorFilter(Color.parseColor("#"+dummyImageColor));
			previewImage.setAlpha(dummyImageAlpha);
			messageView.setText(realIdNotDetectedMessage);
			titleView.setText("");
		}

		// The focus score is added only when the title is not empty. For that reason it never
		// appears in real-ID-not-detected mode, where the title was cleared.
		if (ImageProcessingSDK.isEnableDebug() && !StringUtils2.isEmpty(focusScore)){
			String titleText = titleView.getText().toString();
			if (!StringUtils2.isEmpty(titleText)){
				titleText = titleText + "\nFocus: " + focusScore;
				titleView.setText(titleText);
			}
		}

		// Retry throws away this capture and opens a fresh capture screen.
		retryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Detaches the bitmap from the view before leaving the screen.
				previewImage.setImageBitmap(null);

				// Records an "ID Capture" image event with the per-type event count, the next
				// sequence number and the current timestamp, and saves it through the Firehose
				// helper.
				JSONObject eventRecordJson = KinesisFirehose.getEventRecordJson("",
						"ID Capture", KinesisFirehose.convertImageTypeFieldName(imageType), "Image",
						KinesisFirehose.getIdCaptureEventCount(imageType), String.valueOf(DeviceUtils.getEventSequenceNumber()), DeviceUtils.formatTimestamp(System.currentTimeMillis()));
				KinesisFirehose.getInstance(ImagePreviewActivity.this).saveKinesisRecords(
						ImagePreviewActivity.this, eventRecordJson);
				// Slanted captures always go to the slanted screens. Other types go to the
				// model-based screens when new detection is on, otherwise to the older
				// skip-processing screens. In each case orientation picks portrait or landscape.
				Intent skipCaptureActivityIntent = null;
				if (imageType.equals(ImageType.SLANTED_IMAGE_CAPTURE.toString())) {
					if (isPortrait) {
						skipCaptureActivityIntent = new Intent(ImagePreviewActivity.this, SlantedIdCapturePortraitActivity.class);
					} else {
						skipCaptureActivityIntent = new Intent(ImagePreviewActivity.this, SlantedIdCaptureLandscapeActivity.class);
					}
				} else {
					if (ImageProcessingSDK.callNewIdDetection) {
						if (isPortrait) {
							skipCaptureActivityIntent = new Intent(ImagePreviewActivity.this, IDCaptureModelActivity.class);
						} else {
							skipCaptureActivityIntent = new Intent(ImagePreviewActivity.this, IDCaptureModelLandscapeActivity.class);
						}
					} else {
						if (isPortrait) {
							skipCaptureActivityIntent = new Intent(ImagePreviewActivity.this, SkipImageProcessingPortraitActivity.class);
						} else {
							skipCaptureActivityIntent = new Intent(ImagePreviewActivity.this, SkipImageProcessingFotoapparat.class);
						}
					}
				}
				// The same bundle is passed on so the new capture screen keeps the caller's
				// configuration.
				skipCaptureActivityIntent.putExtra("SKIP_IMAGE_PROCESSING_BUNDLE", skipImageBundle);
				startActivity(skipCaptureActivityIntent);
				// The preview finishes so that it does not stay on the back stack beneath the new
				// capture screen.
				finish();
			}
		});

		// Confirm stores the result and reports it, or reports real-ID-not-detected, and then
		// closes the screen.
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Disabling the button stops a second tap from repeating storage and callbacks
				// before finish takes effect.
				confirmButton.setEnabled(false);
				previewImage.setImageBitmap(null);
				// Field counts are reset to an empty map each time a capture is confirmed.
				SessionData.setFieldCounts(new HashMap<String, Integer>());
				// In real-ID-not-detected mode no image is stored. An empty map is sent with that
				// status to the image-processing listener if one is set, otherwise to the general
				// listener cast to AutoImageCaptureListener.
				if (responseStatusCode != null && ResponseStatusCode.REAL_ID_NOT_DETECTED == responseStatusCode) {
					if (ImageProcessingSDK.getInstance() != null
							&& ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null) {
						HashMap<String, String> result = new HashMap<>();
						ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onAutoImageCaptureResultAvailable(result,
								ResponseStatusCode.getResponse(ResponseStatusCode.REAL_ID_NOT_DETECTED));
					} else {
						HashMap<String, String> result = new HashMap<>();
						((AutoImageCaptureListener) ImageProcessingSDK.getInstance().getSDKResponseListener())
								.onAutoImageCaptureResultAvailable(result, ResponseStatusCode.getResponse(ResponseStatusCode.REAL_ID_NOT_DETECTED));
					}
					finish();
				} else {
					// This decides where the shared extract string is saved. A successful MRZ scan
					// saves it as label text. In other cases covered by this condition (MRZ error,
					// barcode or combined error, or no data, when combined scanning is off) it is
					// not saved. Otherwise it becomes the secure attachment that reportResult
					// reports under barcode_data. For example, a plain barcode scan with data
					// "abc" and no errors saves "abc" as the attachment.
					if ((scanMrzDataFlag || mrzErrorFlag || barcodeErrorFlag || barcodeMrzErrorFlag || StringUtils2.isEmpty(GenerateXsltTask.barcodeExtractData))
							&& !scanBarcodeMrzDataFlag) {
						if (scanMrzDataFlag && !mrzErrorFlag)
							SessionData.setLabelText(GenerateXsltTask.barcodeExtractData);
					} else {
						SessionData.setSecureAttachment(GenerateXsltTask.barcodeExtractData);
					}
					// Any exception here, including config text that is not valid JSON, skips both
					// storing and reporting. The catch only logs it, and the activity still
					// finishes below.
					try {
						JSONObject deviceInfoJson = new JSONObject(imageConfigData);
						SessionData.addDeviceInfoEntry(imageType,deviceInfoJson);
						// storeBitmap recycles the bitmap itself, which is why the finally block
						// checks isRecycled before recycling.
						storeBitmap(SkipImageProcessingActivity.previewBitmap);
						reportResult(ResponseStatusCode.SUCCESS);
					} catch (Exception e) {
						Log.d("SDK", "confirmButton clicked: " + e);
					} finally {
						// The finally block frees the shared bitmap on every path, including when
						// storing failed before storeBitmap ran.
						if (SkipImageProcessingActivity.previewBitmap != null && !SkipImageProcessingActivity.previewBitmap.isRecycled()) {
							SkipImageProcessingActivity.previewBitmap.recycle();
						}
					}
					finish();
				}
			}
		});
	}

	 /**
	  * Back presses do nothing, so the user can only leave through retry or confirm.
	  */
	 @Override
	 public void onBackPressed() {
	  	return;
	  }

	/**
	 * Encodes the bitmap to Base64 once and saves it in the SessionData slot for the image type.
	 * Most types have line breaks stripped; FRONT and BACK keep the encoder's output as it is. A
	 * type not listed stores nothing. The bitmap is recycled at the end, so callers must not use
	 * it afterwards.
	 */
	private void storeBitmap(Bitmap previewBitmap) {
		String mCapturedImage = com.fenmevia.acquisitionapp.format.ImageUtils.bitmapToBase64(previewBitmap);
		if (imageType.equals(ImageType.POA_IMAGE.toString())) {
			SessionData.setSecureText(com.fenmevia.acquisitionapp.format.ImageUtils.stripLineBreaks(mCapturedImage));
		} else if (imageType.equals(ImageType.BANK_STATEMENT.toString())) {
			SessionData.setSecureInput(com.fenmevia.acquisitionapp.format.ImageUtils.stripLineBreaks(mCapturedImage));
		} else if (imageType.equals(ImageType.GENERIC_DOCUMENT.toString())) {
			SessionData.storeFieldValue(com.fenmevia.acquisitionapp.format.ImageUtils.stripLineBreaks(mCapturedImage), fieldName, "IMAGE");
		} else if (imageType.equals(ImageType.BIRTH_CERTIFICATE.toString())) {
			SessionData.setSecureReference(com.fenmevia.acquisitionapp.format.ImageUtils.stripLineBreaks(mCapturedImage));
		} else if (imageType.equals(ImageType.FRONT.toString())) {
			SessionData.setFrontImage(mCapturedImage);
			// When the SDK switch is set, a new front image removes the BACK entry from the
			// session's image types.
			if(ImageProcessingSDK.clear_back_image){
				SessionContext.imageTypes.remove((ImageType.BACK.toString()));
			}
		} else if (imageType.equals(ImageType.BACK.toString())) {
			SessionData.setBackImage(mCapturedImage);
		}else if (imageType.equals(ImageType.SLANTED_IMAGE_CAPTURE.toString())) {
			SessionData.setSecureNote(com.fenmevia.acquisitionapp.format.ImageUtils.stripLineBreaks(mCapturedImage));
		} else if (imageType.equals(ImageType.SNIPPET_CAPTURE.toString())) {
			SessionData.setSecureDetail(com.fenmevia.acquisitionapp.format.ImageUtils.stripLineBreaks(mCapturedImage));
		} else if (imageType.equals(ImageType.FRONT_SECONDARY.toString())) {
			SessionData.setEncodedPayload(com.fenmevia.acquisitionapp.format.ImageUtils.stripLineBreaks(mCapturedImage));
		} else if (imageType.equals(ImageType.BACK_SECONDARY.toString())) {
			SessionData.setEncodedContent(com.fenmevia.acquisitionapp.format.ImageUtils.stripLineBreaks(mCapturedImage));
		}
		previewBitmap.recycle();
	}

	/**
	 * Runs on the UI thread. With SUCCESS it sends the stored image and any scan data for the
	 * current type; with any other status it sends an empty map marked IMAGE_NOT_CAPTURED. The
	 * first branch uses the image-processing listener. The second casts the general SDK listener
	 * to the interface for the type, so that listener must implement it.
	 */
	public void reportResult(final ResponseStatusCode status)
	{
		if(ImageProcessingSDK.getInstance()!=null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null )
		{
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (status == ResponseStatusCode.SUCCESS)
					{
						if (imageType.equals(ImageType.POA_IMAGE.toString())){
							// The upload task is started and the listener is told right away, so
							// the callback does not wait for the task to finish.
							ProofOfAddressTask _task = new ProofOfAddressTask(ImagePreviewActivity.this, loginId, password, applicationCode, idServerUrl, merchantId, productId, productName,SessionData.getSecureText(), additionalDataJson);
							_task.execute();
							HashMap<String, String> jpegImages = new HashMap<>();
							jpegImages.put(imageType.toString(), SessionData.getSecureText());
							ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureProofOfAddressResultAvailable(jpegImages,ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
						}
						else if (imageType.equals(ImageType.BANK_STATEMENT.toString()))
						{
							BankStatementTask _task = new BankStatementTask(ImagePreviewActivity.this, loginId, password, applicationCode, idServerUrl, merchantId, productId, productName, SessionData.getSecureInput(),additionalDataJson);
							_task.execute();
							HashMap<String, String> jpegImages = new HashMap<>();
							jpegImages.put(imageType.toString(), SessionData.getSecureInput());
							ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureBankStatementResultAvailable(jpegImages, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
						}
						else if (imageType.equals(ImageType.BIRTH_CERTIFICATE.toString()))
						{
							BankStatementTask2 _task = new BankStatementTask2(ImagePreviewActivity.this, loginId, password, applicationCode, idServerUrl, merchantId, productId, productName, SessionData.getSecureReference(),additionalDataJson);
							_task.execute();
							HashMap<String, String> jpegImages = new HashMap<>();
							jpegImages.put(imageType.toString(), SessionData.getSecureReference());
							ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureBirthCertificateResultAvailable(jpegImages,ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
						}
						else if (imageType.equals(ImageType.GENERIC_DOCUMENT.toString()))
						{
							HashMap<String, String> jpegImages = new HashMap<>();
							jpegImages.put(imageType.toString(), SessionData.getLastFieldValue());
							jpegImages.put("fieldName",fieldName.toString());
							ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureGenericDocumentResultAvailable(jpegImages,ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
						} else if (imageType.equals(ImageType.SNIPPET_CAPTURE.toString())){
							Intent snippetCaptureIntent = new Intent(ImagePreviewActivity.this, SnippetCaptureActivity.class);
							snippetCaptureIntent.putExtra("SKIP_IMAGE_PROCESSING_BUNDLE",skipImageBundle);
							startActivity(snippetCaptureIntent);
						}
						else if (imageType.equals(ImageType.SLANTED_IMAGE_CAPTURE.toString()))
						{
							HashMap<String, String> jpegImages = new HashMap<>();
							jpegImages.put(imageType.toString(), SessionData.getSecureNote());
							ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onAutoImageCaptureResultAvailable(jpegImages,ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
						}
						else
						{
							// The session entry is looked up for every remaining type. Its value
							// is only used as the image for types without their own branch below.
							ImageTypeInfo imageTypeInfo = SessionContext.imageTypes.get(imageType.toString());
							HashMap<String, String> jpegImages = new HashMap<>();

							// Secondary captures copy the config's isAutoCapture into SessionData
							// and into the map under "Is_Auto_Capture_Back", then add the
							// single-line encoded image.
							if (imageType.equals(ImageType.FRONT_SECONDARY.toString()))
							{
								try {
									JSONObject deviceInfoJson = new JSONObject(imageConfigData);
									if(deviceInfoJson.has("isAutoCapture")){
										String imageFaceCapture=deviceInfoJson.getString("isAutoCapture");
										SessionData.setFrontSecondaryAutoCapture(imageFaceCapture);
										jpegImages.put("Is_Auto_Capture_Back",imageFaceCapture);
									}
								}catch (JSONException e) {
									e.printStackTrace();
								}
								jpegImages.put(imageType.toString(), SessionData.getEncodedPayloadSingleLine());
							}
							else if (imageType.equals(ImageType.BACK_SECONDARY.toString()))
							{
								try {
									JSONObject deviceInfoJson = new JSONObject(imageConfigData);
									if(deviceInfoJson.has("isAutoCapture")){
										String imageFaceCapture=deviceInfoJson.getString("isAutoCapture");
										SessionData.setBackSecondaryAutoCapture(imageFaceCapture);
										jpegImages.put("Is_Auto_Capture_Back",imageFaceCapture);
									}
								}catch (JSONException e) {
									e.printStackTrace();
								}
								jpegImages.put(imageType.toString(), SessionData.getEncodedContentSingleLine());
							}
							else if (imageType.equals(ImageType.FRONT.toString()))
							{
								// Scan data is attached only when some scan flag is set. Priority
								// runs text extract, then a successful MRZ, then a non-empty
								// combined result, then a stored barcode attachment without a
								// barcode error. Each use of the shared extract string clears it
								// so a later capture cannot report it again; the barcode
								// attachment is not cleared.
								if (scanBarcodeDataFlag || scanMrzDataFlag || scanBarcodeMrzDataFlag|| scanTextComponentFlag) {
									if (scanTextComponentFlag){
										jpegImages.put(extractDataKey, GenerateXsltTask.barcodeExtractData);
										GenerateXsltTask.barcodeExtractData="";
									}
									else if (scanMrzDataFlag && !mrzErrorFlag && ! StringUtils2.isEmpty(GenerateXsltTask.barcodeExtractData)) {
										jpegImages.put(mrzDataKey, GenerateXsltTask.barcodeExtractData);
										GenerateXsltTask.barcodeExtractData="";
									}else if(scanBarcodeMrzDataFlag && !StringUtils2.isEmpty(GenerateXsltTask.barcodeExtractData)){
										jpegImages.put(extractDataKey, GenerateXsltTask.barcodeExtractData);
										GenerateXsltTask.barcodeExtractData="";
									} else if (!barcodeErrorFlag && !StringUtils2.isEmpty(SessionData.getSecureAttachment())) {
										jpegImages.put(barcodeDataKey, SessionData.getSecureAttachment());
									}
								}
								// A JSONException on the config text is printed and skipped, so
								// the map is still delivered, just without the auto-capture entry.
								try {
									JSONObject deviceInfoJson = new JSONObject(imageConfigData);
									if(deviceInfoJson.has("isAutoCapture")){
										String imageFaceCapture=deviceInfoJson.getString("isAutoCapture");
										SessionData.setFrontAutoCapture(imageFaceCapture);
										jpegImages.put("Is_Auto_Capture_Front",imageFaceCapture);
									}
								}catch (JSONException e) {
									e.printStackTrace();
								}
								jpegImages.put(imageType.toString(), SessionData.getFrontImageText());
							}
							else if (imageType.equals(ImageType.BACK.toString()))
							{
								if (scanBarcodeDataFlag || scanMrzDataFlag || scanBarcodeMrzDataFlag|| scanTextComponentFlag) {
									if (scanTextComponentFlag){
										jpegImages.put(extractDataKey, GenerateXsltTask.barcodeExtractData);
										GenerateXsltTask.barcodeExtractData="";
									}
									else if (scanMrzDataFlag && !mrzErrorFlag && !StringUtils2.isEmpty(GenerateXsltTask.barcodeExtractData)) {
										jpegImages.put(mrzDataKey, GenerateXsltTask.barcodeExtractData);
										GenerateXsltTask.barcodeExtractData="";
									}else if(scanBarcodeMrzDataFlag && !StringUtils2.isEmpty(GenerateXsltTask.barcodeExtractData)){
										jpegImages.put(extractDataKey, GenerateXsltTask.barcodeExtractData);
										GenerateXsltTask.barcodeExtractData="";
									} else if (!barcodeErrorFlag && !StringUtils2.isEmpty(SessionData.getSecureAttachment())) {
										jpegImages.put(barcodeDataKey, SessionData.getSecureAttachment());
									}
								}
								try {
									JSONObject deviceInfoJson = new JSONObject(imageConfigData);
									if(deviceInfoJson.has("isAutoCapture")){
										String imageFaceCapture=deviceInfoJson.getString("isAutoCapture");
										SessionData.setBackAutoCapture(imageFaceCapture);
										jpegImages.put("Is_Auto_Capture_Back",imageFaceCapture);
									}
								}catch (JSONException e) {
									e.printStackTrace();
								}
								jpegImages.put(imageType.toString(), SessionData.getBackImageText());
							}
							else
							{
								// Other ID types attach at most one scan value, using the same
								// priority without the text-extract case. Here combined data also
								// requires no combined error.
								if (scanMrzDataFlag && !mrzErrorFlag && ! StringUtils2.isEmpty(GenerateXsltTask.barcodeExtractData)) {
									jpegImages.put(mrzDataKey, GenerateXsltTask.barcodeExtractData);
									GenerateXsltTask.barcodeExtractData="";
								}
								else if (scanBarcodeMrzDataFlag && !barcodeMrzErrorFlag && !StringUtils2.isEmpty(GenerateXsltTask.barcodeExtractData)){
									jpegImages.put(extractDataKey, GenerateXsltTask.barcodeExtractData);
									GenerateXsltTask.barcodeExtractData="";
								}
								else if (!barcodeErrorFlag && !StringUtils2.isEmpty(SessionData.getSecureAttachment())) {
									jpegImages.put(barcodeDataKey, SessionData.getSecureAttachment());
								}
								jpegImages.put(imageType.toString(), imageTypeInfo.value);
							}
							// Compression runs after the map is filled, so the listener gets the
							// image as first stored while SessionData holds the recompressed copy.
							compressStoredImages(compressImageFlag);
							ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onAutoImageCaptureResultAvailable(jpegImages,ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
						}
					}
					else
					{
						// For a non-success status, each type gets its own callback with an empty
						// map.
						HashMap<String, String> jpegImages = new HashMap<>();
						if (imageType.equals(ImageType.POA_IMAGE.toString())) {
							ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureProofOfAddressResultAvailable(jpegImages,ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
						} else if (imageType.equals(ImageType.BANK_STATEMENT.toString())) {
							ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureBankStatementResultAvailable(jpegImages,ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
						}else if (imageType.equals(ImageType.BIRTH_CERTIFICATE.toString())) {
							ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureBirthCertificateResultAvailable(jpegImages,ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
						} else if (imageType.equals(ImageType.GENERIC_DOCUMENT.toString())) {
							ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onCaptureGenericDocumentResultAvailable(jpegImages,ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
						} else if (imageType.equals(ImageType.SNIPPET_CAPTURE.toString())) {
							ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onSnippetImageCaptureResultAvailable(jpegImages, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
						}else{
							ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onAutoImageCaptureResultAvailable(jpegImages,ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
						}

					}

				}
			});
		}
		else
		{
			// Mirrors the branch above but sends everything through the general SDK listener cast
			// to the interface for the type.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (status == ResponseStatusCode.SUCCESS)
					{
						if (imageType.equals(ImageType.POA_IMAGE.toString())){
							ProofOfAddressTask _task = new ProofOfAddressTask(ImagePreviewActivity.this, loginId, password, applicationCode, idServerUrl, merchantId, productId, productName,SessionData.getSecureText(), additionalDataJson);
							_task.execute();
							HashMap<String, String> jpegImages = new HashMap<>();
							jpegImages.put(imageType.toString(), SessionData.getSecureText());
							((ProofOfAddressResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureProofOfAddressResultAvailable(jpegImages,ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
						}
						else if (imageType.equals(ImageType.BANK_STATEMENT.toString()))
						{
							BankStatementTask _task = new BankStatementTask(ImagePreviewActivity.this, loginId, password, applicationCode, idServerUrl, merchantId, productId, productName,SessionData.getSecureInput(), additionalDataJson);
							_task.execute();
							HashMap<String, String> jpegImages = new HashMap<>();
							jpegImages.put(imageType.toString(), SessionData.getSecureInput());
							((BankStatementResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureBankStatementResultAvailable(jpegImages,ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
						}
						else if (imageType.equals(ImageType.BIRTH_CERTIFICATE.toString()))
						{
							BankStatementTask2 _task = new BankStatementTask2(ImagePreviewActivity.this, loginId, password, applicationCode, idServerUrl, merchantId, productId, productName, SessionData.getSecureReference(),additionalDataJson);
							_task.execute();
							HashMap<String, String> jpegImages = new HashMap<>();
							jpegImages.put(imageType.toString(), SessionData.getSecureReference());
							((BirthCertificateResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureBirthCertificateResultAvailable(jpegImages,ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
						}
						else if (imageType.equals(ImageType.GENERIC_DOCUMENT.toString()))
						{
							HashMap<String, String> jpegImages = new HashMap<>();
							jpegImages.put(imageType.toString(), SessionData.getLastFieldValue());
							jpegImages.put("fieldName",fieldName.toString());
							((GenericDocumentResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureGenericDocumentResultAvailable(jpegImages,ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
						}
						else if (imageType.equals(ImageType.SNIPPET_CAPTURE.toString())){
							Intent snippetCaptureIntent = new Intent(ImagePreviewActivity.this, SnippetCaptureActivity.class);
							snippetCaptureIntent.putExtra("SKIP_IMAGE_PROCESSING_BUNDLE",skipImageBundle);
							startActivity(snippetCaptureIntent);
						}
						else if (imageType.equals(ImageType.SLANTED_IMAGE_CAPTURE.toString()))
						{
							HashMap<String, String> jpegImages = new HashMap<>();
							jpegImages.put(imageType.toString(), SessionData.getSecureNote());
							((AutoImageCaptureListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onAutoImageCaptureResultAvailable(jpegImages,ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
						}
						else
						{
							ImageTypeInfo imageTypeInfo = SessionContext.imageTypes.get(imageType.toString());
							HashMap<String, String> jpegImages = new HashMap<>();

							if (imageType.equals(ImageType.FRONT_SECONDARY.toString()))
							{
								try {
									JSONObject deviceInfoJson = new JSONObject(imageConfigData);
									if(deviceInfoJson.has("isAutoCapture")){
										String imageFaceCapture=deviceInfoJson.getString("isAutoCapture");
										SessionData.setFrontSecondaryAutoCapture(imageFaceCapture);
										jpegImages.put("Is_Auto_Capture_Back",imageFaceCapture);
									}
								}catch (JSONException e) {
									e.printStackTrace();
								}
								jpegImages.put(imageType.toString(), SessionData.getEncodedPayloadSingleLine());
							}
							else if (imageType.equals(ImageType.BACK_SECONDARY.toString()))
							{
								try {
									JSONObject deviceInfoJson = new JSONObject(imageConfigData);
									if(deviceInfoJson.has("isAutoCapture")){
										String imageFaceCapture=deviceInfoJson.getString("isAutoCapture");
										SessionData.setBackSecondaryAutoCapture(imageFaceCapture);
										jpegImages.put("Is_Auto_Capture_Back",imageFaceCapture);
									}
								}catch (JSONException e) {
									e.printStackTrace();
								}
								jpegImages.put(imageType.toString(), SessionData.getEncodedContentSingleLine());
							}
							else if (imageType.equals(ImageType.FRONT.toString()))
							{
								// Unlike the first branch, FRONT and BACK here attach scan data
								// without checking any scan-flag gate or the text-extract flag,
								// and combined data also requires no combined error.
								if (scanMrzDataFlag && !mrzErrorFlag && ! StringUtils2.isEmpty(GenerateXsltTask.barcodeExtractData)) {
									jpegImages.put(mrzDataKey, GenerateXsltTask.barcodeExtractData);
									GenerateXsltTask.barcodeExtractData="";
								}
								else if (scanBarcodeMrzDataFlag && !barcodeMrzErrorFlag && !StringUtils2.isEmpty(GenerateXsltTask.barcodeExtractData)){
									jpegImages.put(extractDataKey, GenerateXsltTask.barcodeExtractData);
									GenerateXsltTask.barcodeExtractData="";
								}
								else if (!barcodeErrorFlag && !StringUtils2.isEmpty(SessionData.getSecureAttachment())) {
									jpegImages.put(barcodeDataKey, SessionData.getSecureAttachment());
								}
								try {
									JSONObject deviceInfoJson = new JSONObject(imageConfigData);
									if(deviceInfoJson.has("isAutoCapture")){
										String imageFaceCapture=deviceInfoJson.getString("isAutoCapture");
										SessionData.setFrontAutoCapture(imageFaceCapture);
										jpegImages.put("Is_Auto_Capture_Front",imageFaceCapture);
									}
								}catch (JSONException e) {
									e.printStackTrace();
								}
								jpegImages.put(imageType.toString(), SessionData.getFrontImageText());
							}
							else if (imageType.equals(ImageType.BACK.toString()))
							{
								if (scanMrzDataFlag && !mrzErrorFlag && !StringUtils2.isEmpty(GenerateXsltTask.barcodeExtractData)) {
									jpegImages.put(mrzDataKey, GenerateXsltTask.barcodeExtractData);
									GenerateXsltTask.barcodeExtractData="";
								}
								else if (scanBarcodeMrzDataFlag && !barcodeMrzErrorFlag && !StringUtils2.isEmpty(GenerateXsltTask.barcodeExtractData)){
									jpegImages.put(extractDataKey, GenerateXsltTask.barcodeExtractData);
									GenerateXsltTask.barcodeExtractData="";
								}
								else if (!barcodeErrorFlag && !StringUtils2.isEmpty(SessionData.getSecureAttachment())) {
									jpegImages.put(barcodeDataKey, SessionData.getSecureAttachment());
								}
								try {
									JSONObject deviceInfoJson = new JSONObject(imageConfigData);
									if(deviceInfoJson.has("isAutoCapture")){
										String imageFaceCapture=deviceInfoJson.getString("isAutoCapture");
										SessionData.setBackAutoCapture(imageFaceCapture);
										jpegImages.put("Is_Auto_Capture_Back",imageFaceCapture);
									}
								}catch (JSONException e) {
									e.printStackTrace();
								}
								jpegImages.put(imageType.toString(), SessionData.getBackImageText());
							}
							else
							{
								if (scanMrzDataFlag && !mrzErrorFlag && !StringUtils2.isEmpty(GenerateXsltTask.barcodeExtractData)) {
									jpegImages.put(mrzDataKey, GenerateXsltTask.barcodeExtractData);
									GenerateXsltTask.barcodeExtractData="";
								}
								else if (scanBarcodeMrzDataFlag && !barcodeMrzErrorFlag && !StringUtils2.isEmpty(GenerateXsltTask.barcodeExtractData)){
									jpegImages.put(extractDataKey, GenerateXsltTask.barcodeExtractData);
									GenerateXsltTask.barcodeExtractData="";
								}
								else if (!barcodeErrorFlag && !StringUtils2.isEmpty(SessionData.getSecureAttachment())) {
									jpegImages.put(barcodeDataKey, SessionData.getSecureAttachment());
								}
								jpegImages.put(imageType.toString(), imageTypeInfo.value);
							}
							// As in the first branch, recompression happens after the map already
							// holds the uncompressed image.
							compressStoredImages(compressImageFlag);
							((AutoImageCaptureListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onAutoImageCaptureResultAvailable(jpegImages,ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
						}
					}
					else
					{
						// Failure results use the listener interface matching the type, with an
						// empty map and IMAGE_NOT_CAPTURED.
						HashMap<String, String> jpegImages = new HashMap<>();
						if (imageType.equals(ImageType.POA_IMAGE.toString())) {
							((ProofOfAddressResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureProofOfAddressResultAvailable(jpegImages,ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
						} else if (imageType.equals(ImageType.BANK_STATEMENT.toString())) {
							((BankStatementResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureBankStatementResultAvailable(jpegImages,ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
						}else if (imageType.equals(ImageType.BIRTH_CERTIFICATE.toString())) {
							((BirthCertificateResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureBirthCertificateResultAvailable(jpegImages,ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
						} else if (imageType.equals(ImageType.GENERIC_DOCUMENT.toString())) {
							((GenericDocumentResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onCaptureGenericDocumentResultAvailable(jpegImages,ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
						} else if (imageType.equals(ImageType.SNIPPET_CAPTURE.toString())) {
							((SnippetCaptureResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onSnippetImageCaptureResultAvailable(jpegImages, ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
						}else{
							((AutoImageCaptureListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onAutoImageCaptureResultAvailable(jpegImages,ResponseStatusCode.getResponse(ResponseStatusCode.IMAGE_NOT_CAPTURED));
						}

					}

				}
			});
		}

	}

	/**
	 * Each text uses the SDK label for its key when that label is not empty, otherwise the bundled
	 * string resource. The header, message and barcode error text are then written to the views as
	 * defaults that setUpViews may later replace.
	 */
	private void setLabels(){
		headerText = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("id_capture_preview_header"))
				? ImageProcessingSDK.getLabelForKey("id_capture_preview_header") : this.getString(R.string.check_readability);

		messageText = !StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("id_capture_preview_message"))
				? ImageProcessingSDK.getLabelForKey("id_capture_preview_message") : this.getString(R.string.image_preview_msg);

		barcodeErrorText=!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("barcode_detected_error_message"))
				? ImageProcessingSDK.getLabelForKey("barcode_detected_error_message"): this.getString(R.string.barcode_error_message);

		mrzErrorText=!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("mrz_error_message"))
				? ImageProcessingSDK.getLabelForKey("mrz_error_message"): this.getString(R.string.mrz_error_message);

		barcodeMrzErrorText=!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("barcode_mrz_error_message"))
				? ImageProcessingSDK.getLabelForKey("barcode_mrz_error_message"): this.getString(R.string.barcode_mrz_error_message);

		successMessage=!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("id_capture_success_message"))
				? ImageProcessingSDK.getLabelForKey("id_capture_success_message"): this.getString(R.string.id_capture_success_message);

		realIdNotDetectedMessage=!StringUtils2.isEmpty(ImageProcessingSDK.getLabelForKey("real_id_not_detected"))
				? ImageProcessingSDK.getLabelForKey("real_id_not_detected") : this.getString(R.string.real_id_not_detected);

		titleView.setText(headerText);
		messageView.setText(messageText);
		// The error line starts with the barcode text, which the barcodeErrorFlag branch relies on
		// because it does not set any text of its own.
		errorMessageView.setText(barcodeErrorText);
	}

	/**
	 * Builds a metadata object that holds only the non-empty inputs. Brightness is stored as
	 * "light" and the duration as "operationTime". For example, focus "0.8" with every other input
	 * empty gives {"focus":"0.8"}. The "isAutoCapture" key matches the key reportResult reads from
	 * the config JSON.
	 */
	public static JSONObject buildAdditionalDataJson(String brightness, String focus, String glare, String isAutoCapture, String operationDuration) {
		JSONObject metaDataJSON = new JSONObject();
		try {
			if (!StringUtils2.isEmpty(focus))
				metaDataJSON.put("focus", focus);
			if (!StringUtils2.isEmpty(brightness))
				metaDataJSON.put("light", brightness);
			if (!StringUtils2.isEmpty(glare))
				metaDataJSON.put("glare", glare);
			if (!StringUtils2.isEmpty(isAutoCapture))
				metaDataJSON.put("isAutoCapture", isAutoCapture);
			if (!StringUtils2.isEmpty(operationDuration))
				metaDataJSON.put("operationTime", operationDuration);
		} catch (JSONException e) {
			Log.d("MetaData JSON", "getAdditionalDataJSON Exc : "+e);
		}

		return metaDataJSON;
	}

	/**
	 * Returns "" when no slanted-capture image is stored. Otherwise it wraps the photo JSON for
	 * that image and the current session id in a Third_Document_Image element.
	 */
	public static String getThirdDocumentXml() {

		StringBuilder xml = new StringBuilder();
		String thirdImage = SessionData.getSecureNote();

		if (!StringUtils2.isEmpty(thirdImage))
			xml.append("<Third_Document_Image>" + com.fenmevia.acquisitionapp.format.ImageUtils.buildPhotoJson(thirdImage, SessionContext.getOrCreateSessionId()) + "</Third_Document_Image>");

		return xml.toString();
	}

	/**
	 * Only applies when the flag is set, and only to FRONT, BACK and the two secondary types. The
	 * stored Base64 is decoded to a bitmap, compressed, encoded again and written back to the same
	 * slot. The re-encoded secondary images skip the stripLineBreaks step that storeBitmap
	 * applies.
	 */
	private void compressStoredImages(boolean compressImageFlag) {
		if(compressImageFlag) {
			if (imageType.equals(ImageType.FRONT.toString())) {
				String frontImage = SessionData.getFrontImageText();
				if (!StringUtils2.isEmpty(frontImage)) {
					// Base64.DEFAULT decoding accepts the line breaks that the FRONT and BACK
					// strings may still contain.
					byte[] decodedString = Base64.decode(frontImage, Base64.DEFAULT);
					Bitmap decodeImage = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
					Bitmap bitmap = ImageUtils.compressBitmap(decodeImage);
					String encodeImage = com.fenmevia.acquisitionapp.format.ImageUtils.bitmapToBase64(bitmap);
					SessionData.setFrontImage(encodeImage);
				}
			} else if (imageType.equals(ImageType.BACK.toString())) {
				String backImage = SessionData.getBackImageText();
				if (!StringUtils2.isEmpty(backImage)) {
					byte[] decodedString = Base64.decode(backImage, Base64.DEFAULT);
					Bitmap decodeImage = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
					Bitmap bitmap = ImageUtils.compressBitmap(decodeImage);
					String encodeImage = com.fenmevia.acquisitionapp.format.ImageUtils.bitmapToBase64(bitmap);
					SessionData.setBackImage(encodeImage);
				}
			} else if (imageType.equals(ImageType.FRONT_SECONDARY.toString())) {
				String capturedImage = SessionData.getEncodedPayloadSingleLine();
				if (!StringUtils2.isEmpty(capturedImage)) {
					byte[] decodedString = Base64.decode(capturedImage, Base64.DEFAULT);
					Bitmap decodeImage = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
					Bitmap bitmap = ImageUtils.compressBitmap(decodeImage);
					String encodeImage = com.fenmevia.acquisitionapp.format.ImageUtils.bitmapToBase64(bitmap);
					SessionData.setEncodedPayload(encodeImage);
				}
			} else if (imageType.equals(ImageType.BACK_SECONDARY.toString())) {
				String capturedImage = SessionData.getEncodedContentSingleLine();
				if (!StringUtils2.isEmpty(capturedImage)) {
					byte[] decodedString = Base64.decode(capturedImage, Base64.DEFAULT);
					Bitmap decodeImage = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
					Bitmap bitmap = ImageUtils.compressBitmap(decodeImage);
					String encodeImage = com.fenmevia.acquisitionapp.format.ImageUtils.bitmapToBase64(bitmap);
					SessionData.setEncodedContent(encodeImage);
				}
			}
		}
	}

}

/*
 * Shows a captured image for a readability check and lets the user either recapture or accept it.
 * On creation it reads styling, credentials and capture settings from the
 * "SKIP_IMAGE_PROCESSING_BUNDLE" extra. Any missing key falls back to the field defaults. It then
 * applies fonts, colours and alphas to the title, message, background and both buttons. The image
 * comes as Base64 from the static AppitJavascriptInterface.imageData. Retry hands the same bundle
 * back to a capture activity, while confirm writes the outcome into static handler fields and
 * closes the screen, leaving the result in that shared static state.
 */
package com.fenmevia.acquisitionapp.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmevia.acquisitionapp.imageprocessing.ImageUtilsOld;
import com.fenmevia.apitservicelib.R;
import com.fenmevia.apitservicelib.snippet.SnippetCaptureActivityOld;
import com.fenmevia.apitservicelib.web.AppitJavascriptInterface;
import com.fenmevia.apitservicelib.web.BaseCommandHandler;
import com.fenmevia.apitservicelib.web.ImageProcessingResultCommandHandler;
import com.fenmevia.apitservicelib.web.ResponseStatusCode;
import com.fenmevia.apitservicelib.web.WebConstants;
import com.fenmevia.appit.utils.LogUtils;
import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.client.ImageProcessingSDK1;

import org.json.JSONException;
import org.json.JSONObject;

public class ImagePreviewActivityOld extends AppCompatActivity {

	private ImageView previewImage;
	private ImageButton retryButton, confirmButton;
	private TextView messageTextView, titleTextView;
	private String resultXml, processedImagesTypes;
	/**
	 * These are filled from the bundle in initializeActivity. getString without a default returns
	 * null for a missing key, so these can end up null despite their initial values.
	 */
	private String loginId = "", password = "", appCode = "", idServerUrl = "", merchantId = "", productId = "", productName = "";
	private String additionDataJSON = "", fieldName = "";
	private String configDataJSON = "";
	private boolean capturePortrait;
	private Bundle skpImgProBundle;

	private RelativeLayout baseViewLayout;
	private String id_prev_header, id_prev_message;
	/**
	 * Colour defaults are hex digits without the leading '#', which is added at parse time. Each
	 * can be overridden by a bundle key.
	 */
	private String id_outline_color = "6EB24C", id_outside_outline_color = "487D95";
	private String retry_button_color = "487D95", retry_button_border_color = "487D95", confirm_button_color = "487D95";
	private String confirm_button_style = "FFFFFF", text_label_color = "FFFFFF", header_text_label_color = "FFFFFF";
	private String header_font_size = "", text_font_size = "";
	/**
	 * Alphas run from 0.0 to 1.0 and are scaled by 255 before use, e.g. 0.5 becomes (int) 127.5 =
	 * 127.
	 */
	private float id_outline_alpha = 1.0f, id_outside_outline_alpha = 1.0f;
	private float retry_button_color_alpha = 1.0f, retry_button_border_color_alpha = 1.0f, confirm_button_color_alpha = 1.0f, confirm_button_style_alpha = 1.0f;
	private float text_label_alpha = 1.0f, header_text_label_alpha = 1.0f;
	private boolean capture_in_portrait_mode = true;
	private String headerTypeFaceType = "DEFAULT";
	private int headerTypeFaceStyle = Typeface.NORMAL;
	private String typeFaceType;
	private int typeFaceStyle;

	/**
	 * Intent extra key under which the caller passes the result XML that confirm forwards.
	 */
	public static final String RESPONSE_XML = "RESPONSE_XML";
	public static final String TAG = "IMAGE_PREVIEW";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Keeps the display awake and hides the status bar while the user inspects the image.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.image_preview_layout_old);
		getSupportActionBar().hide();
		// Must run after setContentView, since every findViewById in it depends on the inflated
		// layout.
		initializeActivity();
	}

	/**
	 * Reads all settings, styles the views, shows the image and wires both buttons. The launching
	 * intent must carry "SKIP_IMAGE_PROCESSING_BUNDLE", because the bundle is dereferenced without
	 * a null check.
	 */
	private void initializeActivity()
	{
		previewImage = findViewById(R.id.result_image_preview);
		retryButton = findViewById(R.id.retry_button);
		confirmButton = findViewById(R.id.confirm_button);
		baseViewLayout = findViewById(R.id.base_img_cap_layout);
		titleTextView = findViewById(R.id.image_preview_title);
		messageTextView = findViewById(R.id.message);
		// initializeLabels overwrites this text below, and it falls back to the same resource when
		// no SDK label exists.
		titleTextView.setText(R.string.check_readability);
		configDataJSON = getIntent().getStringExtra("IMAGE_CONFIG_DATA");
		skpImgProBundle = getIntent().getBundleExtra("SKIP_IMAGE_PROCESSING_BUNDLE");
		processedImagesTypes = skpImgProBundle.getString(WebConstants.PROCESSED_IMAGES_TYPES);
		resultXml = getIntent().getStringExtra(RESPONSE_XML);

		loginId = skpImgProBundle.getString("loginId");
		password = skpImgProBundle.getString("password");
		appCode = skpImgProBundle.getString("applicationCode");
		merchantId = skpImgProBundle.getString("merchantId");
		productId = skpImgProBundle.getString("productId");
		productName = skpImgProBundle.getString("productName");
		idServerUrl = skpImgProBundle.getString("IDServerUrl");
		additionDataJSON = skpImgProBundle.getString("additionalDataJSON", "");
		// Each getString or getFloat passes the current field as its default, so an absent key
		// keeps the value declared above.
		id_outline_color = skpImgProBundle.getString("ID_OUTLINE_COLOR", id_outline_color);
		id_outline_alpha = skpImgProBundle.getFloat("ID_OUTLINE_ALPHA", id_outline_alpha);
		id_outside_outline_color = skpImgProBundle.getString("ID_OUTSIDE_OUTLINE_COLOR", id_outside_outline_color);
		id_outside_outline_alpha = skpImgProBundle.getFloat("ID_OUTSIDE_OUTLINE_ALPHA", id_outside_outline_alpha);
		capture_in_portrait_mode = skpImgProBundle.getBoolean(WebConstants.CAPTURE_PORTRAIT, capture_in_portrait_mode);

		retry_button_color = skpImgProBundle.getString("retryButtonColor", retry_button_color);
		retry_button_color_alpha = skpImgProBundle.getFloat("retryButtonColorAlpha", retry_button_color_alpha);

		retry_button_border_color = skpImgProBundle.getString("retryButtonBorderColor", retry_button_border_color);
		retry_button_border_color_alpha = skpImgProBundle.getFloat("retryButtonBorderColorAlpha", retry_button_border_color_alpha);

		confirm_button_color = skpImgProBundle.getString("confirmButtonColor", confirm_button_color);
		confirm_button_color_alpha = skpImgProBundle.getFloat("confirmButtonColorAlpha", confirm_button_color_alpha);

		confirm_button_style = skpImgProBundle.getString("confirmButtonStyle", confirm_button_style);
		confirm_button_style_alpha = skpImgProBundle.getFloat("confirmButtonStyleAlpha", confirm_button_style_alpha);

		text_label_color = skpImgProBundle.getString("textLabelColor", text_label_color);
		text_label_alpha = skpImgProBundle.getFloat("textLabelAlpha", text_label_alpha);

		header_text_label_color = skpImgProBundle.getString("headerTextLabelColor", header_text_label_color);
		header_text_label_alpha = skpImgProBundle.getFloat("headerTextLabelAlpha", header_text_label_alpha);

		header_font_size = skpImgProBundle.getString("headerTextLabelSize", header_font_size);
		text_font_size = skpImgProBundle.getString("textLabelSize", text_font_size);

		headerTypeFaceType = skpImgProBundle.getString("headerType", headerTypeFaceType);
		headerTypeFaceStyle = skpImgProBundle.getInt("headerStyle", headerTypeFaceStyle);

		fieldName = skpImgProBundle.getString("fieldName");
		// Unlike capture_in_portrait_mode, this read has no default, so a missing key gives false
		// and retry opens the landscape capture activity.
		capturePortrait = skpImgProBundle.getBoolean(WebConstants.CAPTURE_PORTRAIT);

		typeFaceType = skpImgProBundle.getString("type");
		// getInt without a default returns 0 for a missing "style" key, which equals
		// Typeface.NORMAL.
		typeFaceStyle = skpImgProBundle.getInt("style");
		// Must come after both text views are looked up above, since it sets their text.
		initializeLabels();
		// Type names match case-insensitively; any other value, including null, leaves
		// Typeface.DEFAULT.
		Typeface typeFace = Typeface.DEFAULT;

		if ("SANS_SERIF".equalsIgnoreCase(typeFaceType)) {
			typeFace = Typeface.SANS_SERIF;
		} else if ("SERIF".equalsIgnoreCase(typeFaceType)) {
			typeFace = Typeface.SERIF;
		} else if ("MONOSPACE".equalsIgnoreCase(typeFaceType)) {
			typeFace = Typeface.MONOSPACE;
		} else if ("DEFAULT_BOLD".equalsIgnoreCase(typeFaceType)) {
			typeFace = Typeface.DEFAULT_BOLD;
		}

		Typeface headerTypeFace = Typeface.DEFAULT;

		if ("SANS_SERIF".equalsIgnoreCase(headerTypeFaceType)) {
			headerTypeFace = Typeface.SANS_SERIF;
		} else if ("SERIF".equalsIgnoreCase(headerTypeFaceType)) {
			headerTypeFace = Typeface.SERIF;
		} else if ("MONOSPACE".equalsIgnoreCase(headerTypeFaceType)) {
			headerTypeFace = Typeface.MONOSPACE;
		} else if ("DEFAULT_BOLD".equalsIgnoreCase(headerTypeFaceType)) {
			headerTypeFace = Typeface.DEFAULT_BOLD;
		}
		titleTextView.setTypeface(headerTypeFace, headerTypeFaceStyle);
		messageTextView.setTypeface(typeFace, typeFaceStyle);
		// A size string must hold a plain number such as "18", which setTextSize(float) reads as
		// scaled pixels. Float.valueOf throws on any other text.
		if (!StringUtil.isEmpty(header_font_size)) {
			titleTextView.setTextSize(Float.valueOf(header_font_size));
		}

		if (!StringUtil.isEmpty(text_font_size)) {
			messageTextView.setTextSize(Float.valueOf(text_font_size));
		}

		// Each colour starts at 0, which is fully transparent, and stays so when its string is
		// empty or fails to parse; the failure is only logged. "487D95" becomes "#487D95", and
		// eight digits would also carry an alpha byte.
		int outLineColor = 0, outFaceColor = 0;
		try {
			if (!StringUtil.isEmpty(id_outline_color))
				outLineColor = Color.parseColor("#" + id_outline_color);
		} catch (Exception e) {
			LogUtils.printDebugLog(TAG, "Unable to parse face_outline_color " + e);
		}
		try {
			if (!StringUtil.isEmpty(id_outside_outline_color)) {
				outFaceColor = Color.parseColor("#" + id_outside_outline_color);
			}
		} catch (Exception e) {
			LogUtils.printDebugLog(TAG, "Unable to parse face_outline_color " + e);
		}

		int retryButtonColor = 0, retryButtonBorderColor = 0, confirmButtonColor = 0, confirmButtonStyleColor = 0;
		try {
			if (!StringUtil.isEmpty(retry_button_color)) {
				retryButtonColor = Color.parseColor("#" + retry_button_color);
			}
		} catch (Exception e) {
			LogUtils.printDebugLog(TAG, "Unable to parse retryButtonColor " + e);
		}

		try {
			if (!StringUtil.isEmpty(retry_button_border_color)) {
				retryButtonBorderColor = Color.parseColor("#" + retry_button_border_color);
			}
		} catch (Exception e) {
			LogUtils.printDebugLog(TAG, "Unable to parse retryButtonColor " + e);
		}

		try {
			if (!StringUtil.isEmpty(confirm_button_color)) {
				confirmButtonColor = Color.parseColor("#" + confirm_button_color);
			}
		} catch (Exception e) {
			LogUtils.printDebugLog(TAG, "Unable to parse confirmButtonColor" + e);
		}

		try {
			if (!StringUtil.isEmpty(confirm_button_style)) {
				confirmButtonStyleColor = Color.parseColor("#" + confirm_button_style);
			}
		} catch (Exception e) {
			LogUtils.printDebugLog(TAG, "Unable to parse confirmButtonColor" + e);
		}


		int textLabelColor = 0, headerTextColor = 0;
		try {
			if (!StringUtil.isEmpty(text_label_color)) {
				textLabelColor = Color.parseColor("#" + text_label_color);
			}
		} catch (Exception e) {
			LogUtils.printDebugLog(TAG, "Unable to parse text_label_color" + e);
		}

		try {
			if (!StringUtil.isEmpty(header_text_label_color)) {
				headerTextColor = Color.parseColor("#" + header_text_label_color);
			}
		} catch (Exception e) {
			LogUtils.printDebugLog(TAG, "Unable to parse text_label_color" + e);
		}

		// setAlpha fades the whole view, on top of any alpha already in the parsed colour.
		titleTextView.setTextColor(headerTextColor);
		titleTextView.setAlpha(header_text_label_alpha);
		messageTextView.setTextColor(textLabelColor);
		messageTextView.setAlpha(text_label_alpha);

		// setBackgroundColor installs a colour drawable first, so getBackground on the next line
		// is non-null. That alpha affects the background only, not the child views.
		baseViewLayout.setBackgroundColor(outFaceColor);
		baseViewLayout.getBackground().setAlpha((int) (id_outside_outline_alpha * 255));

		// The colour filter tints the button icon and setImageAlpha fades only that icon. The
		// border is a 4 px stroke on the background, which the layout must supply as a
		// GradientDrawable or the cast throws.
		retryButton.setColorFilter(retryButtonColor);
		retryButton.setImageAlpha((int) (retry_button_color_alpha * 255));
		((GradientDrawable) retryButton.getBackground()).setStroke(4, retryButtonBorderColor);

		// For confirm, the background shape is filled with the confirmButtonStyle colour instead
		// of being stroked.
		confirmButton.setColorFilter(confirmButtonColor);
		confirmButton.setImageAlpha((int) (confirm_button_color_alpha * 255));
		((GradientDrawable) confirmButton.getBackground()).setColor(confirmButtonStyleColor);

		// Without image data there is nothing to accept, so only retry stays available.
		if (AppitJavascriptInterface.imageData != null) {
			previewImage.setImageBitmap(ImageUtilsOld.decodeBase64ToBitmap(AppitJavascriptInterface.imageData));
		} else {
			confirmButton.setVisibility(View.GONE);
		}

		retryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears the bitmap before leaving so the view no longer references it.
				previewImage.setImageBitmap(null);
				Intent intent;
				// Passes the same bundle on, so the new capture screen gets identical settings and
				// styling.
				if (capturePortrait) {
					intent = new Intent(ImagePreviewActivityOld.this, SkipImageProcessingPortraitActivity.class);
				} else {
					intent = new Intent(ImagePreviewActivityOld.this, SkipImageProcessingFotoapparat.class);
				}
				intent.putExtra("SKIP_IMAGE_PROCESSING_BUNDLE", skpImgProBundle);
				startActivity(intent);
				// finish closes this preview, so backing out of the new capture screen does not
				// return here.
				finish();
			}
		});
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Disabling first stops a second tap from sending the response twice.
				confirmButton.setEnabled(false);
				previewImage.setImageBitmap(null);
				sendResponseToCaller(ResponseStatusCode.SUCCESS);
			}
		});
	}

	/**
	 * The screen can therefore be left only through retry or confirm, and each of those ends in
	 * finish.
	 */
	@Override
	public void onBackPressed() {
		// Back navigation is disabled on this screen.
	}

	/**
	 * Resets the shared capture state first for every response code. Only SUCCESS then publishes a
	 * result: a non-empty resultXml sets mResult and RESPONSE_CODE to 0 with the XML as
	 * RESPONSE_DATA, while a missing or empty one sets mResult to 9. Any other code only resets
	 * and finishes.
	 */
	public void sendResponseToCaller(ResponseStatusCode responseCode) {
		SnippetCaptureActivityOld.snippetCaptureFlag = "N";
		SnippetCaptureActivityOld.response = null;
		AppitJavascriptInterface.imageData = "";
		if (ResponseStatusCode.SUCCESS == responseCode) {
			if (resultXml != null && !StringUtil.isEmpty(resultXml)) {
				BaseCommandHandler.mResult = 0;
				ImageProcessingResultCommandHandler.RESPONSE_CODE = 0;
				ImageProcessingResultCommandHandler.RESPONSE_DATA = resultXml;
			} else {
				BaseCommandHandler.mResult = 9;
			}
		}
		finish();
	}

	/**
	 * Each text prefers the SDK label for its key when non-empty, and otherwise the bundled string
	 * resource. The lookup runs twice per key, once to test the label and once to use it.
	 */
	private void initializeLabels() {
		id_prev_header = !StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("id_capture_preview_header")) ? ImageProcessingSDK1.getLabelForKey("id_capture_preview_header") : getString(R.string.check_readability);
		id_prev_message = !StringUtil.isEmpty(ImageProcessingSDK1.getLabelForKey("id_capture_preview_message")) ? ImageProcessingSDK1.getLabelForKey("id_capture_preview_message") : getString(R.string.image_preview_msg);
		titleTextView.setText(id_prev_header);
		messageTextView.setText(id_prev_message);
	}

	/**
	 * Builds a config object holding only the non-empty arguments, under the keys focus, light,
	 * glare, isAutoCapture and operationTime. For example, ("", "80", "", "Y", "") gives
	 * {"focus":"80","isAutoCapture":"Y"}.
	 */
	public static JSONObject getConfigDataJSON(String lightLimit, String focusLimit, String glareLimit, String autoCapture, String timeoutLimit) {
		JSONObject config = new JSONObject();
		try {

			if (!StringUtil.isEmpty(focusLimit)) {
				config.put("focus", focusLimit);
			}
			if (!StringUtil.isEmpty(lightLimit)) {
				config.put("light", lightLimit);
			}
			if (!StringUtil.isEmpty(glareLimit)) {
				config.put("glare", glareLimit);
			}
			if (!StringUtil.isEmpty(autoCapture)) {
				config.put("isAutoCapture", autoCapture);
			}
			if (!StringUtil.isEmpty(timeoutLimit)) {
				config.put("operationTime", timeoutLimit);
			}
		} catch (JSONException e) {
			// Keys put before the exception are kept, and the partial object is still returned.
			Log.d("MetaData JSON", "getAdditionalDataJSON Exc : " + e);
		}
		return config;
	}
}

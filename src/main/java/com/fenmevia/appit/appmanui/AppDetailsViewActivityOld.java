/*
 * Shows an app's details page in a WebView, loading the APP_URL extra from the launching intent
 * with details.html appended.
 */
package com.fenmevia.appit.appmanui;

import android.os.Bundle;
import android.webkit.WebView;

import com.fenmevia.apitservicelib.R;
import com.fenmevia.apps.core.ui.BaseActivity;

public class AppDetailsViewActivityOld extends BaseActivity {

	private String mAppUrl;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appdetails_activity);
        // The base is concatenated directly, so a base ending in "/" produces ".../details.html";
        // without a trailing slash the two names run together.
        mAppUrl = getIntent().getExtras().getString("APP_URL");

        WebView wv = (WebView) this.findViewById(R.id.webview);
        wv.loadUrl(mAppUrl + "details.html");
        
    }
}

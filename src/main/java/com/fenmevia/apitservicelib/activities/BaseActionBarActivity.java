/*
 * Base activity that lets subclasses set and show the support action bar title through
 * setupActionBar.
 */
package com.fenmevia.apitservicelib.activities;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class BaseActionBarActivity extends AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * Expects the activity's theme to provide a support action bar, because the returned bar is
	 * used directly.
	 */
	protected void setupActionBar(String title) {
		ActionBar mActionBar = getSupportActionBar();
		mActionBar.setTitle(title);
		mActionBar.show();
	}

}

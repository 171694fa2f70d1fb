/*
 * Edits the store settings. The fields are filled from Constants.STORE_URL and the saved
 * automatic-update flag. OK applies the values and closes the screen; Cancel closes without saving
 * anything.
 */
package com.fenmevia.appit.appmanui;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.fenmevia.apitservicelib.R;
import com.fenmevia.appit.utils.AppManSettings;
import com.fenmevia.appit.utils.Constants;
import com.fenmevia.apps.core.ui.BaseActivity;
import com.fenmevia.reciever.EventReceiver;

public class AppManOptionsActivityOld extends BaseActivity {
	@Override
	  protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.app_man_options_activity);
	    
	    ((EditText)findViewById(R.id.etServerUrl)).setText(Constants.STORE_URL);
	    ((CheckBox)findViewById(R.id.cbAutomaticUpdate)).setChecked(AppManSettings.getAutomaticUpdate());
	    
	    ((CheckBox)findViewById(R.id.cbAutomaticUpdate)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
			}
	    	
	    });
	    
	    this.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				
				// The alarm is set or cancelled to match the checkbox before the flag itself is
				// saved.
				if(((CheckBox)findViewById(R.id.cbAutomaticUpdate)).isChecked())
				{
					EventReceiver.setAlarm(AppManOptionsActivityOld.this.getApplicationContext());
				}
				
				else
				{
					EventReceiver.cancelAlarm(AppManOptionsActivityOld.this.getApplicationContext());
				}
				
				AppManSettings.setAutomaticUpdate(((CheckBox)findViewById(R.id.cbAutomaticUpdate)).isChecked());
				// The URL is saved without validation, both to persistent settings and to the
				// static Constants.STORE_URL. AppListActivityOld's onResume download therefore
				// uses the new URL as soon as this screen finishes.
				AppManSettings.setStoreUrl(((EditText)findViewById(R.id.etServerUrl)).getText().toString());
				
				Constants.STORE_URL = ((EditText)findViewById(R.id.etServerUrl)).getText().toString();
				
				finish();
				
			}
	    	
	    });
	    
	    // Cancel leaves both the settings and Constants.STORE_URL unchanged.
	    this.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				finish();
				
			}
	    	
	    });
}
}

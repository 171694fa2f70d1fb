/*
 * Shows the app catalogue from a store. On create it seeds or loads the store URL, then, when
 * online, downloads apps_list.csv from that URL, parses it into AppInfo entries and binds them to
 * the list through AppListAdapter. Buttons refresh the list, close the screen, or open the options
 * screen. onResume also starts a download, so on first start the list is fetched twice: once from
 * onCreate and once from onResume.
 */
package com.fenmevia.appit.appmanui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.fenmevia.apitservicelib.R;
import com.fenmevia.appit.utils.AppInfo;
import com.fenmevia.appit.utils.AppManSettings;
import com.fenmevia.appit.utils.AppitUtils;
import com.fenmevia.appit.utils.Constants;
import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.appit.webservice.WebserviceDownload;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.apps.core.ui.BaseActivity;
import com.fenmevia.reciever.EventReceiver;

import java.util.ArrayList;
import java.util.List;

public class AppListActivityOld extends BaseActivity {

	private List<AppInfo> mAppList = new ArrayList<AppInfo>();
	
	private AppListAdapter app_list_adapter;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.idm_apps_list);
        // Must run before crteateAppList, because the download URL is read from the static
        // Constants.STORE_URL that this call sets.
        updateAppManSettings();
        crteateAppList();
        
        this.findViewById(R.id.refreshBtn).setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				crteateAppList();
				
			}
        	
        });
        
        this.findViewById(R.id.exitBtn).setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				finish();
				
			}
        	
        });
        
        this.findViewById(R.id.optionsBtn).setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				startActivity(new Intent(AppListActivityOld.this, AppManOptionsActivityOld.class));
			}
        	
        });
       
    }
	
	
	/**
	 * On first run the stored URL is empty, so the default Constants.STORE_URL is saved, automatic
	 * update is enabled and the alarm is set. On later runs the saved URL is copied into
	 * Constants.STORE_URL, which the options screen also reads and writes.
	 */
	private void updateAppManSettings()
	{
		if(StringUtil.isEmpty(AppManSettings.getStoreUrl()))
		{
			AppManSettings.setStoreUrl(Constants.STORE_URL);
			AppManSettings.setAutomaticUpdate(true);
			EventReceiver.setAlarm(this.getApplicationContext());
		}
		else
		{
			Constants.STORE_URL = AppManSettings.getStoreUrl();
		}
		
	}
	
	/**
	 * When offline nothing happens and the list keeps its previous contents. When online, the
	 * callback parses and repopulates the list even if the download result is false.
	 */
	void crteateAppList()
	{
		if(AppitUtils.isOnline(this))
		{
			new WebserviceDownload(Constants.STORE_URL + "apps_list.csv","apps_list.csv",new WebserviceDownload.Callback(){

				@Override
				public void onDownloadFinished(boolean result) {
					Idm.Log("Download finished,  result= " + result);
					mAppList = AppitUtils.parseCsvFile("apps_list.csv");
					populateDataInList();
					
				}}).execute();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		crteateAppList();
		
	}
	
	private void populateDataInList()
	{
		ListView listView = (ListView)findViewById(android.R.id.list);
		// A new adapter is created after every download and replaces the previous one.
		listView.setAdapter(app_list_adapter = new AppListAdapter(this,R.layout.app_list_element,mAppList));
	}
}

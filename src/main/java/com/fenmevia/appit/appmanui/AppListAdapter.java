/*
 * Binds each AppInfo to a list row. A row shows the name, icon, description, installed and
 * available versions, and an install button whose label comes from comparing those two versions.
 * The install button downloads the app file and starts installation when the download succeeds.
 * The details button opens AppDetailsViewActivityOld with the entry's URL, and the arrow icon
 * toggles the description. Rows are recycled through convertView, so texts, labels and listeners
 * are assigned again on every getView call.
 */
package com.fenmevia.appit.appmanui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmevia.apitservicelib.R;
import com.fenmevia.appit.utils.AppInfo;
import com.fenmevia.appit.utils.AppitUtils;
import com.fenmevia.appit.webservice.WebserviceDownload;
import com.fenmevia.apps.core.Idm;

import java.util.List;

public class AppListAdapter extends ArrayAdapter<AppInfo>
{
	private List<AppInfo> items;
	private Context context;
	
	public AppListAdapter(Context context, int textViewResourceId, List<AppInfo> items) {
        super(context, textViewResourceId, items);
        this.items = items;
        this.context = context;
    }
	
	
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
       
            // A fresh row is inflated only when there is no recycled view to reuse; otherwise the
            // old row's widgets are overwritten below.
            if (v == null) {
                LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.app_list_element, null);
            }
            final AppInfo appinfo = items.get(position);
            
            
            final TextView description = (TextView) v.findViewById(R.id.description);
            description.setText("Description: " + appinfo.getDescription());
            
            TextView appN = (TextView) v.findViewById(R.id.app_name);
            appN.setText(appinfo.getName());
            ImageView appIcon = (ImageView)v.findViewById(R.id.app_icon);
            appIcon.setImageDrawable(AppitUtils.getIconDrawable(appinfo.getName()));
            Button installBttn = (Button)v.findViewById(R.id.installBtn);
            // The button's layout label is stored in its tag the first time the view is used. A
            // recycled row that was showing "Upgrade" or "Reinstall" can then get that original
            // label back.
            if(installBttn.getTag()==null)
            	installBttn.setTag(installBttn.getText());
            
            // An installed version of -1 is treated as "not installed" and shown as N/A.
            int installed_ver = AppitUtils.getInstalledVersion(appinfo.getPackageName());
            TextView installedVersionView = (TextView) v.findViewById(R.id.installed_version);
            if(installed_ver!=-1)
            installedVersionView.setText("Installed Version: " + installed_ver);
            else
            	installedVersionView.setText("Installed Version: N/A");
            
            
            TextView availableApp_version = (TextView) v.findViewById(R.id.available_version);
            availableApp_version.setText("Available Version: "+appinfo.getVersion());
            
            // The available version is parsed as an int, and non-numeric text throws
            // NumberFormatException. For example, available 5 with installed 3 gives "Upgrade",
            // and 5 with 5 gives "Reinstall". An installed value of -1, or an available version
            // lower than the installed one, restores the tagged label.
            if(installed_ver!=-1 && Integer.parseInt(appinfo.getVersion())>installed_ver)
            {
            	installBttn.setText("Upgrade");
            }else if(installed_ver!=-1 && Integer.parseInt(appinfo.getVersion())==installed_ver)
            {
            	installBttn.setText("Reinstall");
            }else
            {
            	installBttn.setText((CharSequence)installBttn.getTag());
            }
            
            
            // The listener is replaced on every bind so that it captures this row's appinfo, not
            // the item the recycled view showed before.
            installBttn.setOnClickListener(new View.OnClickListener(){

        		@Override
        		public void onClick(View v) {
        			// A click while offline does nothing. The file is fetched from the entry's URL
        			// joined directly to its file name.
        			if(AppitUtils.isOnline(getContext()))
        			{
        			
	        			new WebserviceDownload(appinfo.getUrl() + appinfo.getFileName(), appinfo.getFileName(), new WebserviceDownload.Callback(){
		
	        				@Override
	        				public void onDownloadFinished(boolean result) 
	        				{
	        					// Installation starts only when the download reports success; a
	        					// failed download is silently ignored.
	        					if(result)
	        					AppitUtils.startInstallation(appinfo.getFileName(),appinfo.getPackageName());
	        					
	        				}}).execute();
        			}
        			 
        		}
        	});
            
          
            
            Button aboutBtn = (Button)v.findViewById(R.id.detailsBtn);
            aboutBtn.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					// The details screen is started from Idm.getActivity() rather than from the
					// adapter's own context.
					Intent intent = new Intent(Idm.getActivity(),AppDetailsViewActivityOld.class); 
					intent.putExtra("APP_URL", appinfo.getUrl());
					Idm.getActivity().startActivity(intent);
					
				}
            	
            });
           
               
            final ImageView expandCollapseIcon = (ImageView)v.findViewById(R.id.expandCollapseIcon);
            expandCollapseIcon.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					 // The description's current visibility decides the action: a visible
					 // description is hidden and shows the expander icon, and a hidden one is
					 // shown with the collapser icon.
					 if(description.getVisibility()==View.VISIBLE)
					 {
					  description.setVisibility(View.GONE);
					  expandCollapseIcon.setImageResource(R.drawable.expander);
					 }else 
					 {
					  description.setVisibility(View.VISIBLE);
					  expandCollapseIcon.setImageResource(R.drawable.collapser);
					 }	
				}
            	
            });
           
            
          
        return v;
    }

}

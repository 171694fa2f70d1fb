/*
 * Lists installed packages whose names contain com.fenmevia and lets the user mark one of them
 * with a checkbox. onCreate fills the applications list before the adapter wraps that same list.
 * Each row reads the stored packageName preference to set its checkbox, and checking or unchecking
 * a box writes that preference back. Only one name is stored at a time, so checking a row replaces
 * any earlier choice.
 */
package com.fenmevia.apitservicelib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.fenmevia.appit.utils.AppGlobalConstants;
import com.fenmevia.idcs.commons.HandyLogger;

import java.util.ArrayList;
import java.util.List;

public class ApplicationListActivityOld extends Activity {
    public List<String> applications = new ArrayList<String>();
    public ApplicationListAdapter applicationListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_activity);
        getApplicationList();

        ListView lv = (ListView) findViewById(R.id.applicationList);
        applicationListAdapter = new ApplicationListAdapter(getApplicationContext(),R.layout.application_list_item,applications);
        lv.setAdapter(applicationListAdapter);
    }

    public void getApplicationList() {
        PackageManager packageManager = getPackageManager();
        List<ApplicationInfo> packages = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
        Intent intent ;
        for (ApplicationInfo packageInfo : packages) {
            HandyLogger.debug("Appit Installed package :" + packageInfo.packageName);
            // The if governs only the next statement. Every installed package is logged along with
            // its launch intent, but only names containing com.fenmevia are added.
            if(packageInfo.packageName.contains("com.fenmevia"))
            applications.add(packageInfo.packageName);
            intent =packageManager.getLaunchIntentForPackage(packageInfo.packageName);
            HandyLogger.debug("Appit Launch Activity :" + intent );
        }
    }

    public class ApplicationListAdapter extends ArrayAdapter<String> {

        public List<String> mList;

        public ApplicationListAdapter(Context context, int textViewResourceId, List<String> list) {
            super(context, textViewResourceId, list);
            mList = list;
        }

        @Override
        public View getView(int pos, View view, ViewGroup parent) {

            // A recycled row view is reused; a new one is inflated only when view is null.
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.application_list_item, null);
            }

            String str = mList.get(pos);
            TextView tv = (TextView) view.findViewById(R.id.applicationName);
            tv.setText(str);
            CheckBox chk = (CheckBox) view.findViewById(R.id.startApp);
            // The old listener is cleared before setChecked. Otherwise a recycled row's listener,
            // bound to its earlier position, would fire and write that position's name into the
            // preference.
            chk.setOnCheckedChangeListener(null);
            // The box is checked only when this row's name equals the stored packageName; with
            // nothing stored, the null default never matches.
            chk.setChecked(str.equals(ApplicationListActivityOld.this.getSharedPreferences(AppGlobalConstants.PREFERENCES, Context.MODE_PRIVATE).getString("packageName", null)));
            chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    SharedPreferences sharedpreferences;
                    sharedpreferences = ApplicationListActivityOld.this.getSharedPreferences(AppGlobalConstants.PREFERENCES, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    if (isChecked) {

                        editor.putString("packageName", (mList.get(pos)));
                        editor.commit();
                    } else if (mList.get(pos).equals(sharedpreferences.getString("packageName", null))) {
                        editor.putString("packageName", null);
                        editor.commit();
                    }
                }
            });
            return view;
        }
    }
}

package com.fenmevia.apitservicelib.fileselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Picks files: folders open on a tap, files are checked; "Select" returns the checked files as
 * the serializable ArrayList&lt;File&gt; extra "upload" with RESULT_OK. The start folder is the
 * extra "path", else external storage.
 */
public class FileSelectionActivity extends Activity {

	private File currentDir;
	private final ArrayList<File> entries = new ArrayList<File>();
	private final ArrayList<File> selected = new ArrayList<File>();
	private ListView listView;
	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		Button selectButton = new Button(this);
		selectButton.setText("Select");
		listView = new ListView(this);
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		layout.addView(selectButton);
		layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
		setContentView(layout);

		String path = getIntent().getStringExtra("path");
		currentDir = path != null ? new File(path) : Environment.getExternalStorageDirectory();
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, new ArrayList<String>());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				File file = entries.get(position);
				if (file.isDirectory()) {
					currentDir = file;
					load();
				} else if (listView.isItemChecked(position)) {
					selected.add(file);
				} else {
					selected.remove(file);
				}
			}
		});
		selectButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent data = new Intent();
				data.putExtra("upload", new ArrayList<File>(selected));
				setResult(RESULT_OK, data);
				finish();
			}
		});
		load();
	}

	private void load() {
		entries.clear();
		listView.clearChoices();
		File parent = currentDir.getParentFile();
		if (parent != null) {
			entries.add(parent);
		}
		File[] files = currentDir.listFiles();
		if (files != null) {
			Arrays.sort(files);
			entries.addAll(Arrays.asList(files));
		}
		adapter.clear();
		for (int i = 0; i < entries.size(); i++) {
			File f = entries.get(i);
			adapter.add(i == 0 && f.equals(parent) ? ".." : f.getName() + (f.isDirectory() ? "/" : ""));
			if (selected.contains(f)) {
				listView.setItemChecked(i, true);
			}
		}
		adapter.notifyDataSetChanged();
	}
}

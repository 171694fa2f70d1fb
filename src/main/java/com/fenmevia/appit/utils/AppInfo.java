package com.fenmevia.appit.utils;

/**
 * One app of the store's apps_list.csv, one line each:
 * name,packageName,version,fileName,url,iconUrl,description
 * (url is the folder of the APK: the download is url + fileName; the description may hold commas).
 */
public class AppInfo {

	private String name = "";
	private String packageName = "";
	private String version = "0";
	private String fileName = "";
	private String url = "";
	private String iconUrl = "";
	private String description = "";

	public void parse(String line) {
		String[] fields = line.split(",", 7);
		name = field(fields, 0);
		packageName = field(fields, 1);
		version = field(fields, 2);
		fileName = field(fields, 3);
		url = field(fields, 4);
		iconUrl = field(fields, 5);
		description = field(fields, 6);
	}

	private static String field(String[] fields, int i) {
		return i < fields.length ? fields[i].trim() : "";
	}

	public String getName() {
		return name;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getVersion() {
		return version;
	}

	public String getFileName() {
		return fileName;
	}

	public String getUrl() {
		return url;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getDescription() {
		return description;
	}
}

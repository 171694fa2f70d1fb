package com.fenmevia.appit.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.fenmevia.apitservicelib.R;
import com.fenmevia.apitservicelib.web.WebConstants;
import com.fenmevia.appit.service.AppItService;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.apps.core.ui.DialogUtils;
import com.fenmevia.idcs.commons.HandyLogger;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AppitUtils
{
	final static String TAG = ":::AppIt:Utils :";
	static NotificationManager mNotificationManager;
	private static String PACKAGE_NAME = "";

	public static File getCacheDir()
	{
		return getExternalCacheDirectory();
	}

	public static String getDownloadApkFilePath()
	{
		String extStorageDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
		return extStorageDirectory + "/Appit";
	}

	public static String getApplicationName(Context context)
	{
		ApplicationInfo applicationInfo = context.getApplicationInfo();
		int stringId = applicationInfo.labelRes;
		return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
	}

	public static boolean downloadFile(String fileURL, String localPath)
	{
		InputStream input = null;
		OutputStream output = null;

		Idm.Log("downloadFile");

		File file = new File(getCacheDir(), localPath);

		HandyLogger.debug("Cache path = " + getCacheDir());

		if (file.exists())
		{
			file.delete();
		}

		int downloadedSize = 0;
		int fileSize = 0;
		try
		{
			URL url = new URL(fileURL);
			URLConnection connection = url.openConnection();
			input = connection.getInputStream();

			output = new BufferedOutputStream(new FileOutputStream(file));

			fileSize = connection.getContentLength();
			HandyLogger.debug(TAG + " in downloadFile(): " + "Starting apk by URL: " + url.toString());
			HandyLogger.debug(TAG + " in downloadFile(): " + "fileSize of apk: " + Integer.toString(fileSize));

			byte data[] = new byte[1024];
			int count;

			while ((count = input.read(data)) != -1)
			{
				downloadedSize += count;
				output.write(data, 0, count);
			}
		}
		catch (Exception e)
		{
			HandyLogger.error(e);
			return false;
		}
		finally
		{
			try
			{
				if (input != null)
					input.close();

				if (output != null)
					output.close();
			}
			catch (IOException e)
			{
				HandyLogger.error(e);
			}
		}

		HandyLogger.debug("APPIT : downloadedSize=" + downloadedSize + " fileSize:" + fileSize);
		return (fileSize < 0 || downloadedSize == fileSize);
	}

	public static void initNativeLib(Context context, String lib)
	{
		HandyLogger.debug("::::::::::initNativeLib ");

		try
		{
			// Looks for the library on path specified
			System.loadLibrary(lib);
		}
		catch (UnsatisfiedLinkError e)
		{
			HandyLogger.error(e);

			// Get the application info
			ApplicationInfo appInfo = context.getApplicationInfo();

			// Get the Library name
			String libName = "lib" + lib + ".so";

			HandyLogger.debug("libName " + libName);

			// Get the Library path in internal memory
			String destPath = context.getFilesDir().toString();

			HandyLogger.debug("destPath " + destPath);

			// Extract the library files from the APK (zip) file
			try
			{
				final String soName = destPath + File.separator + libName;
				HandyLogger.debug("soName " + soName);
				new File(soName).delete();

				HandyLogger.debug("appInfo.sourceDir " + appInfo.sourceDir);
				HandyLogger.debug("Build.SUPPORTED_ABIS[0] " + Build.SUPPORTED_ABIS[0]);
				if (Build.SUPPORTED_ABIS.length > 1)
					HandyLogger.debug("Build.SUPPORTED_ABIS[1] " + Build.SUPPORTED_ABIS[1]);
				if (Build.SUPPORTED_ABIS.length > 2)
					HandyLogger.debug("Build.SUPPORTED_ABIS[2] " + Build.SUPPORTED_ABIS[2]);
				UnzipUtil.extractFile(appInfo.sourceDir, "lib/" + Build.SUPPORTED_ABIS[0] + "/" + libName, destPath);

				System.load(soName);
			}
			catch (IOException e1)
			{
				HandyLogger.error(e1);

				final String destPathEx = context.getExternalCacheDir().toString();

				HandyLogger.debug("destPath " + destPathEx);

				final String soName = destPathEx + File.separator + libName;
				HandyLogger.debug("soName " + soName);

				new File(soName).delete();

				try
				{
					HandyLogger.debug("appInfo.sourceDir " + appInfo.sourceDir);
					UnzipUtil.extractFile(appInfo.sourceDir, "lib/" + Build.SUPPORTED_ABIS[0] + "/" + libName, destPathEx);

					System.load(soName);
				}
				catch (IOException e2)
				{
					HandyLogger.error(e2);
					e2.printStackTrace();
				}
			}
		}
	}

	public static boolean isServiceRunning(String servicename)
	{
		Context context = Idm.getContext();
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

		ArrayList<ActivityManager.RunningServiceInfo> rs = (ArrayList<ActivityManager.RunningServiceInfo>) am.getRunningServices(30);

		for (int i = 0; i < rs.size(); i++)
		{
			ActivityManager.RunningServiceInfo rsi = rs.get(i);
			if (rsi.service.getClassName().toString().equals(servicename))
				return true;
		}

		return false;
	}

	/**
	 * This function parse the Csv file passed as argument
	 *
	 * @param cvsFileName File name of CSV file name
	 * @return list of parsed entries, or null if the file does not exist
	 */
	public static List<AppInfo> parseCsvFile(String cvsFileName)
	{
		File file = new File(getCacheDir(), cvsFileName);
		boolean makeDir=file.mkdirs();
		HandyLogger.debug("Chache path ::  "+getCacheDir());
		HandyLogger.debug("Mkdirs() = "+makeDir);

		List<AppInfo> appList = null;
		if (!file.exists())
			return appList;
		AppInfo appInfo;
		appList = new ArrayList<AppInfo>();
		BufferedReader br = null;
		try
		{
			FileInputStream fstream = new FileInputStream(file);
			// Get the object of DataInputStream
			DataInputStream in = new DataInputStream(fstream);
			br = new BufferedReader(new InputStreamReader(in));
			String strLine;
			strLine = br.readLine();
			Idm.Log(strLine);
			//Read File Line By Line
			while (strLine != null)
			{
				appInfo = new AppInfo();
				appInfo.parse(strLine);
				appList.add(appInfo);
				strLine = br.readLine();
			}
		}
		catch (Exception e)
		{
			HandyLogger.error(e);
		}
		finally
		{
			if (br != null)
			{
				try
				{
					br.close();
				}
				catch (IOException e)
				{
					HandyLogger.error(e);
				}
			}
		}

		return appList;
	}

	public static boolean downloadCsvFile()
	{
		Idm.Log("downloadCsvFile");
		return (downloadFile(Constants.STORE_URL + "apps_list.csv", "apps_list.csv"));
	}

	public static boolean downloadIconFile(AppInfo appInfo)
	{
		Idm.Log("downloadIconFile");
		String iconUrl = appInfo.getIconUrl();
		Idm.Log("iconUrl: " + iconUrl);
		String icon_filename = appInfo.getName() + "_icon.png";
		Idm.Log("icon_filename: " + icon_filename);
		HandyLogger.debug("Name :: " +appInfo.getName()+"  "+iconUrl);
		return (downloadFile(appInfo.getIconUrl(), appInfo.getName() + "_icon.png"));
	}

	public static Drawable getIconDrawable(String icon_path)
	{

		File filePath = new File(getCacheDir(), icon_path + "_icon.png");
		Drawable icon_drawable = new BitmapDrawable(Idm.getContext().getResources(), filePath.getAbsolutePath());
		return icon_drawable;
	}

	public static void showAboutDialog(Context ctx)
	{

		String versionName = getInstalledVersionName(getCurrentAppPackageName());
		String version = StringUtils.isEmpty(versionName) ? "Unable to fetch Application Version." : ctx.getResources().getString(R.string.application_version) + " " + versionName;
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setTitle(ctx.getResources().getString(R.string.about) + " " + Constants.appName)
				.setMessage(version)
				.setCancelable(false)
				.setPositiveButton(ctx.getResources().getString(R.string.ok), new DialogInterface.OnClickListener()
				{

					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	public static String getInstalledVersionName(String packageName)
	{
		PackageManager pm = Idm.getContext().getPackageManager();
		String version = "";
		try
		{
			PackageInfo pInfo = pm.getPackageInfo(packageName, 0);
			version = pInfo.versionName;
			Idm.Log("getInstalledVersion : current version name" + version);
		}
		catch (PackageManager.NameNotFoundException ex)
		{
			version = "";
		}
		return version;
	}

	public static int getInstalledVersion(String packageName)
	{
		Idm.Log("getInstalledVersion: packageName=" + packageName);

		PackageManager pm = Idm.getContext().getPackageManager();
		int currentVersion = 0;
		try
		{
			PackageInfo pInfo = pm.getPackageInfo(packageName, 0);
			currentVersion = pInfo.versionCode;
			Idm.Log("getInstalledVersion : current version" + currentVersion);
		}
		catch (PackageManager.NameNotFoundException ex)
		{
			Idm.Log("getInstalledVersion - Exception");
			currentVersion = -1;
		}

		return currentVersion;
	}

	public static void startInstallation(String apk_filename, String packageName)
	{

		if (testrooted())
		{
			Idm.Log("startScilentInstallation()");
			startInstallation_root(apk_filename, packageName);
		}
		else
		{
			Idm.Log("startInstallation()");
			File file = new File(getCacheDir(), apk_filename);
			Idm.Log(file.getAbsolutePath());
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Idm.getContext().startActivity(intent);
		}
	}

	public static void cancelNotidfication()
	{

		mNotificationManager.cancelAll();
	}

	// Method to check Internet Connection
	public static boolean isOnline(Context context)
	{
		ConnectivityManager cm;
		try
		{
			cm = (ConnectivityManager)

					context.getSystemService(context.CONNECTIVITY_SERVICE);

			// A missing active network fails here and is reported as no connection
			NetworkInfo netInfo = cm.getActiveNetworkInfo();
			return netInfo.isConnectedOrConnecting();
		}
		catch (Exception e)
		{
			DialogUtils.showError("Error", "No Network Connection");
			return false;
		}
	}

	/**
	 * This function converts the given dip value to pixels depending upon density.
	 *
	 * @param dip     int dip
	 * @param context Context
	 * @return int pixels
	 */
	public static int dipToPixels(int dip, Context context)
	{
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());

	}


	/**
	 * This function checks whether the given context is tablet or normal resolution device.
	 *
	 * @param context Context
	 * @return boolean
	 */
	public static boolean isTablet(Context context)
	{
		try
		{
			// Compute screen size
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
			{
				Configuration config = context.getResources().getConfiguration();
				java.lang.reflect.Field sswDpField = config.getClass().getDeclaredField("smallestScreenWidthDp");
				int smallestScreenWidthInDp = sswDpField.getInt(config);

				return smallestScreenWidthInDp >= 600;
			}
			else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			{
				//Android Honeycomb Devices Only
				Configuration config = context.getResources().getConfiguration();
				java.lang.reflect.Method getScreenLayout = config.getClass().getMethod("isLayoutSizeAtLeast", int.class);

				return (Boolean) getScreenLayout.invoke(config, 0x00000004); // Configuration.SCREENLAYOUT_SIZE_XLARGE
			}
		}
		catch (Exception ex)
		{

		}
		return false;
	}

	public static boolean isTabletBelowHoneycomb(Context activityContext)
	{
		boolean xlarge = ((activityContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
		boolean large = ((activityContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
		if (xlarge || large)
		{
			DisplayMetrics metrics = new DisplayMetrics();
			Activity activity = (Activity) activityContext;
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			if ((metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM)
					|| (metrics.densityDpi == DisplayMetrics.DENSITY_HIGH)
					|| (metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM)
					|| (metrics.densityDpi == DisplayMetrics.DENSITY_TV)
					|| (metrics.densityDpi == DisplayMetrics.DENSITY_XHIGH))
			{
				return true;
			}
		}
		return false;
	}

	public static boolean testrooted()
	{
		try
		{

			Process p = Runtime.getRuntime().exec("su -v");
			String ret = getOutAndErrStream(p);
			return (!ret.matches("(?i).*permission denied.*"));
		}
		catch (Exception e)
		{
			HandyLogger.error(e);
			return false;
		}
	}

	public static String getOutAndErrStream(Process p)
	{
		StringBuffer retval = new StringBuffer("");
		if (p != null)
		{

			String line;
			BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));
			try
			{
				while ((line = br.readLine()) != null)
				{
					retval.append(line);
					retval.append(System.getProperty("line.separator"));
				}
				br.close();
				br = new BufferedReader(new InputStreamReader(p.getErrorStream()));
				while ((line = br.readLine()) != null)
				{
					retval.append(line);
				}
				br.close();
			}
			catch (Exception e)
			{
				HandyLogger.error(e);
			}
		}
		return retval.toString();
	}

	public static void startInstallation_root(String filename, String packageName)
	{
		Idm.Log("startInstallation_root()");
		try
		{
			Runtime.getRuntime().exec(new String[]{"su", "-c", "pm install " + shellQuote(getCacheDir() + "/" + filename)});
		}
		catch (Exception e)
		{
			HandyLogger.error(e);
		}
	}

	public static void startReInstallation_root(String filename, String packageName)
	{
		Idm.Log("startReInstallation_root()");
		try
		{
			Runtime.getRuntime().exec(new String[]{"su", "-c", "pm install -r " + shellQuote(getCacheDir() + "/" + filename)});
			Thread.sleep(30000);
		}
		catch (Exception e)
		{
			HandyLogger.error(e);
		}
	}

	// Wraps the value in single quotes so the shell treats it as one literal argument
	private static String shellQuote(String value)
	{
		return "'" + value.replace("'", "'\\''") + "'";
	}

	public boolean isDeviceRooted()
	{
		if (checkRootMethod1()) return true;

		if (checkRootMethod2()) return true;

		if (checkRootMethod3()) return true;

		return false;
	}

	public static boolean isSDcardAvailable()
	{
		String sdStatus = Environment.getExternalStorageState();

		if (!sdStatus.equals(Environment.MEDIA_MOUNTED))
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	private boolean checkRootMethod1()
	{
		String buildTags = android.os.Build.TAGS;
		return buildTags != null && buildTags.contains("test-keys");
	}

	private boolean checkRootMethod2()
	{
		try
		{
			File file = new File("/system/app/Superuser.apk");
			if (file.exists())
			{
				return true;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return false;
	}

	private boolean checkRootMethod3()
	{
		return new ExecShell().executeCommand(ExecShell.SHELL_CMD.check_su_binary) != null;
	}

	public Intent createIntent()
	{
		Intent i = new Intent("com.fenmevia.apitservice.action.DEVICE_STATUS");
		return i;
	}

	public static void showToastInService(final Context context, final String msg, final int time)
	{
		Handler handler = new Handler(context.getMainLooper());
		handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				Toast.makeText(context, msg, time).show();
			}
		});
	}

	public static long getExternalAvailableSpaceInMB()
	{
		long availableSpace = -1L;
		try
		{
			StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
			availableSpace = (long) stat.getAvailableBlocks() * (long) stat.getBlockSize();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return availableSpace / (1024 * 1024);
	}

	public static void startInstallationWithoutRoot(String apkFileName)
	{
		File file = new File(apkFileName);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Idm.getContext().startActivity(intent);

		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		PendingIntent pIntent = PendingIntent.getActivity(Idm.getActivity(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(Idm.getActivity());
		AppItService.setNotificationIcon(builder, R.drawable.icon, R.drawable.ic_notification);
		builder.setContentTitle("Appit");
		builder.setTicker("Appit");
		builder.setContentText("Appit downloaded successfully");
		// When the user clicks on the notification, this intent is launched
		builder.setContentIntent(pIntent);
		// This is specified in order to remove the notification
		// when the user clicks on it
		builder.setAutoCancel(true);
		Notification notification = builder.build();
		NotificationManager nm = (NotificationManager) Idm.getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
		final int NOTIF_ID = 0;
		nm.notify(NOTIF_ID, notification);
	}

	public static int stringToInt(String stringToInt)
	{
		int returnVal = 0;
		try
		{
			returnVal = Integer.parseInt(stringToInt);
		}
		catch (NumberFormatException e)
		{
			HandyLogger.error(e);
		}
		return returnVal;
	}

	/*
	 * Replaces all occurrences of  character in a String.
	 */
	public static String replaceAllCharacters(char characterToReplace, char replacementCharacter, String string)
	{
		return string.replace(characterToReplace, replacementCharacter);
	}

	/**
	 * This function will delete the file if exists
	 *
	 * @param fileObj Object of File type
	 * @return true/false depending on the status of deletion of file
	 */
	public static Boolean deleteFile(File fileObj)
	{
		boolean isDeleted = false;
		try
		{
			if (fileObj.exists())
			{
				isDeleted = fileObj.delete();
			}
		}
		catch (Exception e)
		{
			HandyLogger.error(e);
		}
		return isDeleted;

	}

	/**
	 * This function will download the file with multiple retry
	 *
	 * @param fileURL   URL of File
	 * @param localPath Name of file to be stored in cache folder
	 * @return true if the download succeeded
	 */
	public static boolean downloadAndRetry(String fileURL, String localPath)
	{
		boolean status = false;
		int downloadRetry = 0;
		try
		{
			do
			{
				downloadRetry++;
				status = downloadFile(fileURL, localPath);
			} while (!status && downloadRetry < 3);
		}
		catch (Exception e)
		{

			HandyLogger.error(e);
		}
		return status;
	}



	public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight)
	{

		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);

		// Calculate inSampleSize
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
	{
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth)
		{
			// Calculate ratios of height and width to requested height and width
			if (width > height)
			{
				inSampleSize = Math.round((float) height / (float) reqHeight);
			}
			else
			{
				inSampleSize = Math.round((float) width / (float) reqWidth);
			}
		}

		return inSampleSize;
	}

	/**
	 * This function converts Bitmap to Base64 data
	 *
	 * @param bmp Bitmap object to be converted
	 * @return Return the converted Base64 string
	 */
	public static String bitmapToBase64(Bitmap bmp)
	{
		String base64String = "";
		if (bmp != null && !bmp.isRecycled())
		{
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			bmp.compress(Bitmap.CompressFormat.JPEG, 90, stream);
			byte[] byteArray = stream.toByteArray();
			base64String = Base64.encodeToString(byteArray, Base64.DEFAULT);
			WebConstants.IMAGE_SIZE = base64String.length() / 1000;
			HandyLogger.debug("bitmapToBase64 IMAGE_SIZE " + WebConstants.IMAGE_SIZE);

		}
		return base64String;
	}

	/**
	 * This function converts Bitmap to Base64 data and stores the data to finger print image string.
	 *
	 * @param bmp Bitmap object to be converted
	 * @return If image size is greater than predefined size then return true else false
	 */
	public static boolean bitmapToBase64Size(Bitmap bmp)
	{
		String base64String = "";
		boolean bitMapStatus = false;
		if (bmp != null && !bmp.isRecycled())
		{
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			bmp.compress(Bitmap.CompressFormat.JPEG, 90, stream);
			byte[] byteArray = stream.toByteArray();
			base64String = Base64.encodeToString(byteArray, Base64.DEFAULT);
			int imageSize = base64String.length() / 1000;

			if (imageSize > WebConstants.DEFAULT_IMAGE_SIZE)
			{
				WebConstants.IMAGE_SIZE2 = imageSize;
				// Assign the Base64String to global WebService parameter only when the image string size is greater than specified size
				if (!"WSQ".equals(AppGlobalConstants.IMAGE_TYPE) && !"RAW".equals(AppGlobalConstants.IMAGE_TYPE))
					WebConstants.IMAGE_DATA = base64String;
				bitMapStatus = true;
			}
			else
			{
				bitMapStatus = false;
			}
		}

		return bitMapStatus;
	}

	/**
	 * This function converts the Bitmap to Jpeg file of specified quality
	 *
	 * @param bmp      Bitmap object to be converted
	 * @param filename Filename of the file to be created
	 * @param quality  JPEG compression quality
	 */
	public static void bitmapToSaveFileWithQuality(Bitmap bmp, String filename, int quality)
	{
		FileOutputStream fOut = null;

		try
		{
			fOut = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/" + filename + ".jpg");
			bmp.compress(Bitmap.CompressFormat.JPEG, quality, fOut);
			// fOut.close() done in finally
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				if (fOut != null)
				{
					fOut.close();
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * This function converts the Bitmap to Jpeg file
	 *
	 * @param bmp      Bitmap object to be converted
	 * @param filename Filename of the file to be created
	 * @return String return the path of storage of file created
	 */
	public static String bitmapToSaveFile(Bitmap bmp, String filename)
	{

		FileOutputStream fOut = null;
		String imagePath = null;
		try
		{
			imagePath = Environment.getExternalStorageDirectory().getPath() + "/" + filename + ".jpg";
			fOut = new FileOutputStream(imagePath);
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
			// fOut.close() done in finally
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				if (fOut != null)
				{
					fOut.close();
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		return imagePath;
	}

	/**
	 * This function converts the Bitmap to Jpeg file
	 * TEST PURPOSE
	 *
	 * @param bmp      Bitmap object to be converted
	 * @param filename Filename of the file to be created
	 * @return String return the path of storage of file created
	 */
	public static String bitmapToSaveFileTest(Bitmap bmp, String filename)
	{
		FileOutputStream fOut = null;
		String imagePath = null;
		try
		{
			imagePath = Environment.getExternalStorageDirectory().getPath() + "/futronic/" + filename + ".jpg";
			File file = new File(imagePath);
			if (!file.exists())
			{
				file.createNewFile();
			}
			fOut = new FileOutputStream(imagePath);
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
			// fOut.close() done in finally
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				if (fOut != null)
				{
					fOut.close();
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		return imagePath;
	}

	/**
	 * This function decodes Base64 data into a file
	 * TEST PURPOSE
	 *
	 * @param base64Data Base64 data to be decoded
	 * @param filename   Filename of the file to be created
	 * @param fileType   File extension
	 */
	public static void decodeBase64ToFileTest(String base64Data, String filename, String fileType)
	{
		byte[] decodedString = Base64.decode(base64Data, Base64.DEFAULT);
		FileOutputStream fOut = null;
		String imagePath = null;
		try
		{
			imagePath = Environment.getExternalStorageDirectory().getPath() + "/futronic/" + filename + "." + fileType;
			File file = new File(imagePath);
			if (!file.exists())
			{
				file.createNewFile();
			}
			fOut = new FileOutputStream(imagePath);
			fOut.write(decodedString);
			// fOut.close() done in finally
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				if (fOut != null)
				{
					fOut.close();
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * This function writes the given string data to a file
	 * TEST PURPOSE
	 *
	 * @param base64Data Data to be written
	 * @param filename   Filename of the file to be created
	 * @param fileType   File extension
	 */
	public static void dataToFileTest(String base64Data, String filename, String fileType)
	{
		try
		{
			String imagePath = Environment.getExternalStorageDirectory().getPath() + "/futronic/" + filename + "." + fileType;
			File file = new File(imagePath);
			if (!file.exists())
			{
				file.createNewFile();
			}
			byte[] byteArray = base64Data.getBytes();
			try
			{
				FileOutputStream os = new FileOutputStream(file);
				os.write(byteArray);
				os.flush();
				os.close();
			}
			catch (FileNotFoundException e)
			{
				e.printStackTrace();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * This function converts the byte array to file
	 * TEST PURPOSE
	 *
	 * @param byteArray Bytes to be written
	 * @param filename  Filename of the file to be created
	 * @param fileType  File extension
	 */
	public static void byteArrayToFileTest(byte[] byteArray, String filename, String fileType)
	{
		try
		{
			String imagePath = Environment.getExternalStorageDirectory().getPath() + "/futronic/" + filename + "." + fileType;
			File file = new File(imagePath);
			if (!file.exists())
			{
				file.createNewFile();
			}
			try
			{
				FileOutputStream os = new FileOutputStream(file);
				os.write(byteArray);
				os.flush();
				os.close();
			}
			catch (FileNotFoundException e)
			{
				e.printStackTrace();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static void dataToFile(String base64Data, String filename, String fileType)
	{
		try
		{
			String filepath = Constants.FINGERPRINT_PATH + filename + "." + fileType;
			File file = new File(filepath);
			if (!file.exists())
			{
				file.createNewFile();
			}
			byte[] byteArray = base64Data.getBytes();
			try
			{
				FileOutputStream os = new FileOutputStream(file);
				try
				{
					os.write(byteArray);
					os.flush();
				}
				finally
				{
					os.close();
				}
			}
			catch (FileNotFoundException e)
			{
				e.printStackTrace();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * This function decodes the Base64 data into corresponding file type file depending on
	 * file format passed
	 *
	 * @param base64Data Base64 data of file
	 * @param filename   Filename of the file to be created
	 * @param fileType   File extension
	 */
	public static void decodeBase64ToFile(String base64Data, String filename, String fileType)
	{
		byte[] decodedString = Base64.decode(base64Data, Base64.DEFAULT);
		FileOutputStream fOut = null;
		String filepath = null;
		try
		{
			filepath = Constants.FINGERPRINT_PATH + filename + "." + fileType;
			fOut = new FileOutputStream(filepath);
			fOut.write(decodedString);
			if (fileType.contains("dat"))
			{
				if (!Constants.MatchData.contains(".dat"))
				{
					Constants.MatchData = Constants.MatchData + filepath;
				}
			}
			else
			{
				Constants.MatchData = Constants.MatchData + "APPIT" + filepath + "APPIT";
			}

			// fOut.close() done in finally
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				if (fOut != null)
				{
					fOut.close();
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	public static String base64ToString(String base64)
	{
		byte[] base64Bytes = Base64.decode(base64, Base64.DEFAULT);
		String result = "";
		try
		{
			result = new String(base64Bytes, "UTF-8");
		}
		catch (Exception e)
		{
			HandyLogger.error(e);
		}

		return result;
	}

	public static String stringToBase64(String stringData)
	{
		byte[] data = null;
		try
		{
			data = stringData.getBytes("UTF-8");
		}
		catch (Exception e)
		{
			HandyLogger.error(e);
		}
		String base64 = Base64.encodeToString(data, Base64.DEFAULT);

		return base64;
	}

	public static boolean isValidURL(String url)
	{
		boolean isValid = URLUtil.isValidUrl(url);
		return isValid;
	}

	/**
	 * This function will give the time in string of user's local machine by format "hh:mm:ss a"
	 */
	public static String getTime()
	{
		SimpleDateFormat localDateFormat = new SimpleDateFormat("hh:mm:ss a");
		Calendar date = Calendar.getInstance();
		String dateAsString = localDateFormat.format(date.getTime());
		return dateAsString;
	}

	public static String getCacheDirectory(String folderName)
	{
		String path = getExternalCacheDirectory() + folderName;
		File f = new File(path);
		if (!f.exists())
		{
			f.mkdirs();
		}
		return path;
	}

	public static File getExternalCacheDirectory()
	{
		File cacheDir;
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO)
			cacheDir = Idm.getContext().getExternalCacheDir();
		else
		{
			cacheDir = new File(Environment.getExternalStorageDirectory(), "/Android/data/" + Idm.getContext().getPackageName() + "/cache/");
			cacheDir.mkdirs();
		}

		return cacheDir;
	}

	public static boolean deleteDirectory(File path)
	{

		if (path.exists())
		{
			File[] files = path.listFiles();
			if (files == null)
			{
				return true;
			}

			for (int i = 0; i < files.length; i++)
			{
				if (files[i].isDirectory())
				{
					deleteDirectory(files[i]);
				}
				else
				{
					files[i].delete();
				}
			}

		}
		return (path.delete());
	}

	// Resource ID
	public static int getResourceId(String pVariableName, String pResourcename, String pPackageName)
	{
		try
		{
			return Idm.getContext().getResources().getIdentifier(pVariableName, pResourcename, pPackageName);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public static String getCurrentAppPackageName()
	{
		if (StringUtil.isEmpty(PACKAGE_NAME))
		{
			PACKAGE_NAME = Idm.getContext().getPackageName();

		}
		return PACKAGE_NAME;
	}
}

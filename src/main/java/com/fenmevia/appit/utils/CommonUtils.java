/*
 * Assorted static helpers: a shared stopwatch, XML nodes built from a JSON object, app version
 * lookup, screen diagonal, URL and XML checks, garbage collection requests, total RAM from
 * /proc/meminfo, and a transparency percentage turned into an alpha value. The stopwatch keeps one
 * static start time, so getStartTime must run before getEndTime, and overlapping timings overwrite
 * each other.
 */
package com.fenmevia.appit.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.webkit.URLUtil;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils
{
    /**
     * Zero until getStartTime runs; in that case the end-time methods return milliseconds since
     * the epoch.
     */
    static long startTime;

    public static void getStartTime()
    {
        startTime = System.currentTimeMillis();
    }

    public static long getEndTime()
    {
        return getEndTimeMillies();
    }
    public static long getEndTimeMillies()
    {
        long endTime = System.currentTimeMillis() - startTime;
        return endTime;
    }
    /**
     * Builds XML nodes from the keys of the JSON object, followed by the login, merchant and SDK version nodes.
     */
    public static String getAdditionDataXMLNode(String additionDataJSON, String loginID, String merchantID,
                                                    Context context)
    {
        StringBuilder xmlSB = new StringBuilder();
        try
        {
            // Only this constructor throws JSONException. On malformed JSON nothing has been
            // appended yet, so the result is an empty string with no Intrinsic nodes.
            JSONObject jo = new JSONObject(additionDataJSON);
            Iterator<String> keyItr = jo.keys();
            while (keyItr.hasNext())
            {
                String key = keyItr.next();
                // Keys and values are HTML-escaped, e.g. {"a":"x<y"} yields <a>x&lt;y</a>; node
                // order follows the JSONObject's key iteration.
                xmlSB.append("<" + TextUtils.htmlEncode(key) + ">");
                xmlSB.append(TextUtils.htmlEncode(jo.optString(key)));
                xmlSB.append("</" + TextUtils.htmlEncode(key) + ">");
            }

            xmlSB.append("<IntrinsicLoginID>" + loginID + "</IntrinsicLoginID>");
            xmlSB.append("<IntrinsicMerchantID>" + merchantID + "</IntrinsicMerchantID>");
            xmlSB.append("<IntrinsicSDKVersion>" + getApplicationVersionName(context) + "</IntrinsicSDKVersion>");

        }
        catch (JSONException jex)
        {
            Log.e("SDK", "xmlNodeForAdditionalDataJSON exc: " + jex);
        }

        return xmlSB.toString();
    }

    public static String getApplicationVersionName(Context context)
    {
        String appVersion;
        try
        {
            appVersion = "Android" + "_"
                         + context.getPackageManager().getPackageInfo("com.fenmevia.imageprocessing", 0).versionName;
        }
        catch (Exception e)
        {
            // Used whenever the package lookup throws, such as when that package is not installed.
            appVersion = "Android" + "_" + "8.3.6.10";
        }
        return appVersion;
    }

    public static double getDeviceScreenSize(Activity context)
    {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Physical size is pixels divided by dots per inch on each axis; e.g. 3 by 4 inches gives
        // a diagonal of 5.
        float widthInches = dm.widthPixels / dm.xdpi;
        float heightInches = dm.heightPixels / dm.ydpi;
        double diagonalInches = Math.sqrt(Math.pow(widthInches, 2) + Math.pow(heightInches, 2));
        return diagonalInches;
    }
    
    
    public static boolean checkURL(CharSequence input)
    {
    	
    		if (TextUtils.isEmpty(input)) {
    	        return false;
    	    }
    	
	    Matcher matcher = Patterns.WEB_URL.matcher(input);
	    if(matcher.matches())
	    	return true;
	    String urlString = input + "";
	    if (URLUtil.isNetworkUrl(urlString)) {
	        try {
	            new URL(urlString);
	            return true;
	        } catch (Exception e) {}
	    }
	    return false;
    	    
    	
    }
    
    /**
     * Returns true if input xml string is valid one, else returns false
     *
     * @param inXMLStr input XML string for validation
     * @return true if input XML string is valid one else returns false
     */
    public static boolean isXMLValid(String inXMLStr)
    {
        boolean isValid = false;
        //Error condition 1: Check string for null or having wrong patterns
        if (inXMLStr == null || inXMLStr.trim().length() <= 0 || !inXMLStr.trim().startsWith("<"))
            return false;

        // matches() requires the whole string to be one element: an opening tag whose name is
        // closed by the backreference \1, or text ending in "/>"; e.g. "<a>x</a>" passes and
        // "<a>x</b>" does not.
        String eTagPattern = "<(\\S+?)(.*?)>(.*?)</\\1>|<(\\S+?)(.*?)>(.*?)/>";
        Pattern pat = Pattern.compile(eTagPattern, Pattern.CASE_INSENSITIVE | Pattern.DOTALL | Pattern.MULTILINE);
        // Matched against the untrimmed input while the guard above used the trimmed one, so
        // surrounding whitespace makes matches() fail.
        Matcher matcher = pat.matcher(inXMLStr);
        if (matcher.matches())
        {
            isValid = true;
        }
        return isValid;
    }

    public static void callGC()
    {
        try
        {
            // Only requests collection; any exception is ignored.
            System.runFinalization();
            Runtime.getRuntime().gc();
            System.gc();
        }
        catch (Exception ex)
        {
        }
    }
    private static HashMap<String, Double> getTotalRAMList()
    {
        RandomAccessFile reader = null;
        String load = null;
        DecimalFormat twoDecimalForm = new DecimalFormat("#.##");
        HashMap<String, Double> hmRAMValue = new HashMap<String, Double>();
        double totRam = 0;

        try
        {
            // The first line of /proc/meminfo is MemTotal in kilobytes; the loop below keeps the
            // last digit group on it.
            reader = new RandomAccessFile("/proc/meminfo", "r");
            load = reader.readLine();

            // Get the Number value from the string
            Pattern p = Pattern.compile("(\\d+)");
            Matcher m = p.matcher(load);
            String value = "";
            while (m.find())
            {
                value = m.group(1);
            }
            reader.close();

            // A line without digits leaves value empty, and the NumberFormatException here is not
            // caught by the IOException handler.
            totRam = Double.parseDouble(value);

            double kb = (totRam);
            double mb = (totRam / 1024.0);
            double gb = (totRam / (1024.0 * 1024));
            double tb = (totRam / (1024.0 * 1024 * 1024));

            // Each unit is added only when above 1; e.g. 3,891,234 kB gives MB about 3800.0 and GB
            // about 3.71, but no TB.
            if (tb > 1)
            {
                hmRAMValue.put("TB", tb);
            }

            if (gb > 1)
            {
                hmRAMValue.put("GB", gb);
            }

            if (mb > 1)
            {
                hmRAMValue.put("MB", mb);
            }

            if (kb > 1)
            {
                hmRAMValue.put("KB", kb);
            }

        }
        catch (IOException ex)
        {
            ex.printStackTrace();
        }

        return hmRAMValue;
    }

    public static double getTotalRAMInMB()
    {
        HashMap<String, Double> hm = getTotalRAMList();
        if (hm.containsKey("MB"))
        {
            return hm.get("MB");
        }

        // 0 when the read failed or total memory is at most 1024 kB.
        return 0;
    }

    public static float getAlpha(String transparency)
    {

        // parseInt throws NumberFormatException on non-numeric text.
        int transprcy = Integer.parseInt(transparency);
        return (float) getAlpha(transprcy);
    }

    public static float getAlpha(int transparency)
    {
        if (transparency>100) {
            return 0;
        }
        // Alpha is 1 minus the percentage: 25 gives 0.75, 0 gives 1, above 100 gives 0, and
        // negatives exceed 1, e.g. -20 gives 1.2.
        return  (float) (1-((transparency)/100.0));
    }
}

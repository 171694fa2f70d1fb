/*
 * Holds a process-wide Context and Activity in one lazily created instance and exposes them
 * through static methods, on which the toast, version and package lookups build. Callers must
 * store a context first, through setContext or setActivity with setContext true, because the toast
 * and package methods call into getContext() without a null check, while resources() alone returns
 * null when none is set.
 */
package com.fenmevia.apps.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenmevia.idcs.commons.HandyLogger;

/**
 * Global Helper class
 * */

public class Idm
{
    private static final String TAG = "Wallet";

    private static boolean isLogPrint = true;

    private static Idm mInstance = null;

    protected Context mContext;

    protected Activity mActivity;

    /**
     * Creates the single instance on the first call; later calls return the same object.
     */
    public static Idm instance()
    {
        if (mInstance == null)
        {
            mInstance = new Idm();
        }

        return mInstance;
    }

    public static Context getContext()
    {
        return instance().mContext;
    }

    public static Resources resources()
    {
        if (instance().mContext == null)
        {
            return null;
        }

        return instance().mContext.getResources();
    }

    public static void setContext(Context context)
    {
        instance().mContext = context;
    }

    /**
     * When setContext is true the stored context is the activity's application context rather than
     * the activity itself, and a null activity clears it.
     */
    public static void setActivity(Activity activity, boolean setContext)
    {
        instance().mActivity = activity;

        if (setContext)
        {
            if (activity == null)
            {
                setContext(null);
            }
            else
            {
                setContext(activity.getApplicationContext());
            }
        }
    }

    public static Activity getActivity()
    {
        return instance().mActivity;
    }

    // Common Toast Message
    public static void showToast(String message)
    {
        showToast(message, Toast.LENGTH_LONG);
    }

    public static void showToast(String message, int toastLength)
    {
        Toast toast = new Toast(getContext());
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflates the app's own toast layout and puts the message into its text view, so the
        // toast uses that layout, centred on screen, instead of the platform's default look.
        View layout = inflater.inflate(R.layout.id_custom_toast, null);
        final TextView text = layout.findViewById(R.id.text);
        text.setText(message);
        toast.setView(layout);
        toast.setDuration(toastLength);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    
    // Log Message
    public static void Log(String message)
    {
        if (Idm.isLogPrint == true)
        	{
                // TAG is joined with no separator, so Log("start") writes "Walletstart".
                HandyLogger.debug(TAG + message);
    		}
    }


    public static int getVersionCode()
    {
        int res = 0;
        PackageManager packageManager = getContext().getPackageManager();
        try
        {
            // An unknown package name leaves res at 0; any other failure is logged and also
            // returns 0.
            res = packageManager.getPackageInfo(getContext().getPackageName(), 0).versionCode;
        }
        catch (PackageManager.NameNotFoundException e)
        {
        }
        catch (Exception e)
        {
            HandyLogger.error(e);
        }
        return res;
    }

    public static String getVersionName()
    {
        String res = "";
        PackageManager packageManager = getContext().getPackageManager();
        try {
            // Falls back to an empty string when the lookup fails.
            res = packageManager.getPackageInfo(getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {

        } catch (Exception e) {
            HandyLogger.error(e);
        }
        return res;
    }


    public static PackageInfo getPackageInfoByPackageName(String packageName)
    {
        PackageInfo packageInfo = null;
        try
        {
            // Returns null when the package is not found or the lookup fails.
            packageInfo = getContext().getPackageManager().getPackageInfo(packageName, 128);
        }

        catch (PackageManager.NameNotFoundException e)
        {
        }

        catch (Exception e)
        {
            e.printStackTrace();
        }
        return packageInfo;
    }


    public static boolean isPackageInstalled(String packageName)
    {
        boolean isPackageFound = false;

        try {
            PackageInfo packageInfo = getPackageInfoByPackageName(packageName);
            // A null PackageInfo means the package is absent; only that case is logged.
            if (packageInfo == null) {
                isPackageFound = false;
                HandyLogger.debug("isPackageInstalled : isPackageFound = " + isPackageFound);
            } else
                isPackageFound = true;

        } catch (Exception e) {
        }
        return isPackageFound;
    }


}

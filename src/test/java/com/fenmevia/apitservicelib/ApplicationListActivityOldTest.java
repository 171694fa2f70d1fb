package com.fenmevia.apitservicelib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.fenmevia.appit.utils.AppGlobalConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Admin list of the maker's installed apps: ticking one saves it for relaunch at boot. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationListActivityOldTest {

    @Test
    public void tickingAnAppSavesItForTheBootRelaunch() {
        ApplicationListActivityOld list = Robolectric.buildActivity(ApplicationListActivityOld.class).setup().get();
        ListView lv = (ListView) list.findViewById(R.id.applicationList);
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals("com.fenmevia.apitservice", lv.getAdapter().getItem(0));

        View row = lv.getAdapter().getView(0, null, new FrameLayout(list));
        ((CheckBox) row.findViewById(R.id.startApp)).setChecked(true);
        assertEquals("com.fenmevia.apitservice", list.getSharedPreferences(AppGlobalConstants.PREFERENCES,
                Context.MODE_PRIVATE).getString("packageName", null));
    }

    @Test
    public void uncheckingAnEarlierAppKeepsTheAppTickedAfterIt() {
        PackageInfo other = new PackageInfo();
        other.packageName = "com.fenmevia.other";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(other);
        ApplicationListActivityOld list = Robolectric.buildActivity(ApplicationListActivityOld.class).setup().get();
        ListView lv = (ListView) list.findViewById(R.id.applicationList);
        assertEquals(2, lv.getAdapter().getCount());

        CheckBox first = (CheckBox) lv.getAdapter().getView(0, null, new FrameLayout(list)).findViewById(R.id.startApp);
        CheckBox second = (CheckBox) lv.getAdapter().getView(1, null, new FrameLayout(list)).findViewById(R.id.startApp);
        first.setChecked(true);
        second.setChecked(true);
        first.setChecked(false);
        assertEquals(lv.getAdapter().getItem(1), list.getSharedPreferences(AppGlobalConstants.PREFERENCES,
                Context.MODE_PRIVATE).getString("packageName", null));
    }
}

/*
 * Passes the activity to Idm.setActivity with true before each of onCreate, onStart, onResume and
 * onActivityResult hands off to the Activity superclass, so Idm is updated whenever this activity
 * is created, returns to view or gets a result.
 */
package com.fenmevia.apps.core.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenmevia.apps.core.Idm;

public class BaseActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        prepareActivity();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        prepareActivity();
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        prepareActivity();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        prepareActivity();
        super.onStart();
    }

    /**
     * Public hook that subclasses may override; each of the four lifecycle overrides calls it
     * first.
     */
    public void prepareActivity () {
        Idm.setActivity(this, true);
    }

}

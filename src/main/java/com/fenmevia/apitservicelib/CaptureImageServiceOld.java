/*
 * An Activity subclass with no members, adding nothing to Activity.
 */
package com.fenmevia.apitservicelib;

import android.app.Activity;

public class CaptureImageServiceOld extends Activity {
}

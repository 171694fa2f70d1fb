/*
 * An activity with no members; it behaves exactly as the Activity defaults.
 */
package com.fenmevia.apitservicelib;

import android.app.Activity;

public class QRCodeServiceActivity extends Activity {
}

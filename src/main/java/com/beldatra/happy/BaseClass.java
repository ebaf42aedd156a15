package com.beldatra.happy;

import android.app.Activity;

/**
 * The common base of the app's screens.
 */
public class BaseClass extends Activity {
}

/*
 * Stand-in for Baidu Mobile Statistics (com.baidu.mobstat), which no public registry serves.
 * It keeps the page-stat calls the app makes and reports nothing anywhere.
 */
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}

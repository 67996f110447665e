/*
 * Writes debug logs; String.valueOf turns a null text into "null".
 */
package com.evtanix.optimize;

import android.util.Log;

public final class Logger {

	private Logger() {
	}

	public static void log(String tag, String text) {
		Log.d(tag, String.valueOf(text));
	}
}

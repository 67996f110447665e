/*
 * getColor resolves a colour resource through the context; getDrawableRes returns its argument
 * unchanged.
 */
package com.evtanix.optimize;

import android.content.Context;

/**
 * The app's theme resources. There is one theme, so a drawable resource is used as it is.
 */
public final class ThemeUtils {

	private ThemeUtils() {
	}

	public static int getColor(Context context, int colorRes) {
		// Context.getColor needs API level 23.
		return context.getColor(colorRes);
	}

	public static int getDrawableRes(Context context, int drawableRes) {
		return drawableRes;
	}
}

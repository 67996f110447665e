/*
 * Appends a query string to a URL.
 */
package com.evtanix.optimize;

import android.text.TextUtils;

public final class UrlUtils {

	private UrlUtils() {
	}

	/**
	 * Joins extra onto url as its query. An empty extra gives url back unchanged.
	 */
	public static String buildUrl(String url, String extra) {
		if (TextUtils.isEmpty(extra)) {
			return url;
		}
		// For example, "a?x=1" with "y=2" gives "a?x=1&y=2", and "a" gives "a?y=2".
		return url + (url.contains("?") ? "&" : "?") + extra;
	}
}

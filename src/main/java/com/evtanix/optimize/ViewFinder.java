/*
 * Builds a plain, centred, 18 sp title TextView for a title bar.
 */
package com.evtanix.optimize;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class ViewFinder {

	private ViewFinder() {
	}

	/**
	 * A title bar's text view showing text.
	 */
	public static View createTitleView(Context context, String text) {
		TextView title = new TextView(context);
		title.setText(text);
		// setTextSize(float) takes scaled pixels, so the size follows the user's font scale.
		title.setTextSize(18);
		title.setGravity(Gravity.CENTER);
		return title;
	}
}

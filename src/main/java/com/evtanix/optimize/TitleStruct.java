/*
 * A mutable pair of a title view and a back flag, unset by default as null and false.
 */
package com.evtanix.optimize;

import android.widget.TextView;

/**
 * What a page puts in the container's title bar: its title view and whether back shows.
 */
public class TitleStruct {

	/**
	 * MainActivity adds this view to its title slot only when it is not null.
	 */
	private TextView titleView;
	private boolean backVisible;

	public TextView getTitleView() {
		return titleView;
	}

	public void setTitleView(TextView titleView) {
		this.titleView = titleView;
	}

	public boolean isBackVisible() {
		return backVisible;
	}

	public void setBackVisible(boolean backVisible) {
		this.backVisible = backVisible;
	}
}

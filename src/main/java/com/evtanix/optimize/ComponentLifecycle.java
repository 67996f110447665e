/*
 * The contract a container calls on its page: visibility, locking, menu items and the title the
 * page supplies.
 */
package com.evtanix.optimize;

import android.view.MenuItem;

/**
 * The lifecycle of a page inside its container, from its runtime param to its removal.
 */
public interface ComponentLifecycle {

	void onPageFinishInflate();

	void onBackground();

	void onForeground();

	void onRemove();

	void onActivity();

	void lock();

	void unlock();

	/**
	 * MainActivity calls this before getTitleStruct, so the param can decide the title and the
	 * back button.
	 */
	void parseRuntimeParam(RuntimeParam param);

	TitleStruct getTitleStruct();

	boolean getBottomVisiable();

	boolean onMenuItemSelected(MenuItem item);
}

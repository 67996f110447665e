/*
 * Base for a list row that is itself a LinearLayout: the constructor reads the cell size once and
 * adds an empty LinearLayout, fixedColumnLayout, as the first child, and subclasses fill cells
 * through setValue.
 */
package com.evtanix.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evtanix.plat.android.YingdaSecurity.R;

/**
 * A list row with a fixed first column; subclasses put each cell in place with setValue.
 */
public abstract class DragableListViewItemExt extends LinearLayout {

	protected LayoutInflater inflater;
	protected LinearLayout fixedColumnLayout;
	protected int cellWidth;
	protected int cellHeight;

	public DragableListViewItemExt(Context context) {
		this(context, null);
	}

	public DragableListViewItemExt(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater = LayoutInflater.from(context);
		// Sizes are in pixels from dimension resources, so subclasses use these fields instead of
		// reading the resources again.
		cellWidth = getResources().getDimensionPixelSize(R.dimen.column_cell_width);
		cellHeight = getResources().getDimensionPixelSize(R.dimen.column_cell_height);
		fixedColumnLayout = new LinearLayout(context);
		addView(fixedColumnLayout);
	}

	public abstract void setValue(ViewGroup v, int pos, String value, int color);
}

/*
 * Builds header cells for a draggable list row, adding one TextView per column position to either
 * the fixed-column layout or the other layout from DragableListViewItemExt.
 */
package com.evtanix.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtanix.plat.android.YingdaSecurity.R;

public class CaptialStockListHead extends DragableListViewItemExt {

	public CaptialStockListHead(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public CaptialStockListHead(Context context){
		super(context);
	}

	@Override
	public void setValue(ViewGroup v, int pos, String value, int color) {
		TextView text = null;
		// An existing child at pos is kept as it is, without new text or colour; a new cell is
		// appended at the end, so it lands at index pos only when pos equals the child count.
		if (v.getChildCount() > pos) {
			text = (TextView) v.getChildAt(pos);
		} else {
			text = (TextView) inflater
					.inflate(R.layout.column_dragable_list_item_cell, null);
			// Fixed-column cells get pos as their id and tag and are centred; other cells align
			// left and are vertically centred, and every cell takes cellWidth and cellHeight.
			if (v == fixedColumnLayout) {
				text.setId(pos);
				text.setTag(pos + "");
				text.setGravity(Gravity.CENTER);
				text.setText(value);
				text.setTextColor(color);
			}else{
				text.setText(value);
				text.setTextColor(color);
				text.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cellWidth, cellHeight);
			params.gravity = Gravity.CENTER_VERTICAL;

			v.addView(text, params);

		}
	}

}

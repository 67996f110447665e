/*
 * Builds the rows of a StockListModel: setModel swaps the model and notifies the list, and getView
 * fills four TextView cells in each row from it.
 */
package com.evtanix.optimize;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evtanix.android.component.CapitalStockListTable;
import com.evtanix.plat.android.YingdaSecurity.R;

/**
 * One row per holding: values 0 to 7 as four two-line cells under the table's four header columns.
 */
public class StockListAdapter extends BaseAdapter {

	private final CapitalStockListTable table;
	private StockListModel model;

	public StockListAdapter(CapitalStockListTable table, StockListModel model) {
		this.table = table;
		this.model = model;
	}

	public void setModel(StockListModel model) {
		this.model = model;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// The model must not be null, or the list's first count query throws.
		return model.getRowCount();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is; a new one is inflated against parent without being
		// attached, because the list adds it.
		ViewGroup row = (ViewGroup) (convertView != null ? convertView : LayoutInflater.from(table.getContext())
				.inflate(R.layout.capital_stock_list_item, parent, false));
		// Cell i joins values 2i and 2i+1, so cell 3 shows values 6 and 7; a row with fewer than
		// eight values throws.
		for (int i = 0; i < 4; i++) {
			((TextView) row.getChildAt(i)).setText(model.getValue(position, i * 2) + "\n"
					+ model.getValue(position, i * 2 + 1));
		}
		return row;
	}
}

/*
 * Runs on the main looper and ignores every message except 1, whose obj must be a StockListModel.
 */
package com.evtanix.optimize;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.evtanix.android.component.CapitalStockListTable;

/**
 * Message 1 carries a StockListModel to the table and to the adapter that its list shows.
 */
public class StockListHandler extends Handler {

	private final CapitalStockListTable table;

	public StockListHandler(CapitalStockListTable table) {
		super(Looper.getMainLooper());
		this.table = table;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			StockListModel model = (StockListModel) msg.obj;
			table.setStockListModel(model);
			// The table takes the model first; the adapter's setModel then redraws the rows.
			CapitalStockListTable.getStockAdapter(table).setModel(model);
		}
	}
}

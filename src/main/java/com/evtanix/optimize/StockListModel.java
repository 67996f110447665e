/*
 * An append-only list of string rows, read back by row and column.
 */
package com.evtanix.optimize;

import com.evtanix.android.component.CapitalStockListTable;

import java.util.ArrayList;
import java.util.List;

/**
 * The holdings of a CapitalStockListTable: for each holding, one value per id of
 * CapitalStockListTable.getColumnIds(), in that order.
 */
public class StockListModel {

	private final List<String[]> rows = new ArrayList<String[]>();

	public StockListModel(CapitalStockListTable table) {
	}

	public void addRow(String... values) {
		// The array is stored as it is passed, so later changes to it show up in the model.
		rows.add(values);
	}

	public int getRowCount() {
		return rows.size();
	}

	public String getValue(int row, int column) {
		// A row or column out of range throws.
		return rows.get(row)[column];
	}
}

/*
 * Hosts a themed stock-holding table. Once inflated, it sets a flag on ConfigManager, wires a
 * StockListModel and StockListAdapter into a non-scrolling list, and colours the title bar, header
 * texts and divider lines from ThemeUtils. New data reaches the list through notifySetData, which
 * sends it to the StockListHandler as a message. The static getters expose the private adapter,
 * the self reference and the column ids.
 */
package com.evtanix.android.component;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtanix.android.view.HXNoScrollListView;
import com.evtanix.optimize.ThemeUtils;
import com.evtanix.optimize.StockListHandler;
import com.evtanix.optimize.StockListModel;
import com.evtanix.optimize.StockListAdapter;
import com.evtanix.optimize.ConfigManager;
import com.evtanix.plat.android.YingdaSecurity.R;

public class CapitalStockListTable extends LinearLayout {

	private TextView marketValueText;
	private TextView profitText;
	private TextView holdingText;
	private TextView costText;
	private HXNoScrollListView stockList;
	/**
	 * Shared by all instances; getColumnIds returns this array itself, so a caller writing into it
	 * changes it everywhere.
	 */
	private static final int[] ids = {2103, 2147, 3616, 34818, 2124, 34318, 2122, 2117, 2125, 2102, 2121};
	private StockListAdapter stockAdapter;
	private StockListModel stockListModel;
	private LinearLayout titleBar;
	/**
	 * Created when the instance is constructed, so it exists before inflation.
	 */
	public Handler handler = new StockListHandler(this);
	private CapitalStockListTable self = this;

	public static CapitalStockListTable getSelf(CapitalStockListTable table) {
		return table.self;
	}

	public static int[] getColumnIds() {
		return ids;
	}

	public static StockListAdapter getStockAdapter(CapitalStockListTable table) {
		return table.stockAdapter;
	}


	public CapitalStockListTable(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CapitalStockListTable(Context context) {
		super(context);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Sets the singleton's flag on every inflation; initViews must run before applyTheme,
		// which uses the views it looks up.
		ConfigManager.getInstance().capitalStockListInflated = true;
		initViews();
		applyTheme();
	}

	
	private void initViews() {
		titleBar = findViewById(R.id.titlebar_layout);

		marketValueText = findViewById(R.id.shizhi);
		profitText = findViewById(R.id.yingkui);
		holdingText = findViewById(R.id.chicangandcanuse);
		costText = findViewById(R.id.chengbenandnewprice);

		stockList = findViewById(R.id.stockcodelist);
		// The model and adapter are created here, so stockAdapter stays null until inflation.
		stockListModel = new StockListModel(this);
		stockAdapter = new StockListAdapter(this, stockListModel);
		stockList.setAdapter(stockAdapter);

	}

	private void applyTheme() {
		int textDarkColor = ThemeUtils.getColor(getContext(),
				R.color.text_dark_color);

		titleBar.setBackgroundResource(ThemeUtils.getDrawableRes(getContext(),
				R.drawable.jiaoyi_fenlei_title_bar_bg));
		this.marketValueText.setTextColor(textDarkColor);
		this.profitText.setTextColor(textDarkColor);
		this.holdingText.setTextColor(textDarkColor);
		this.costText.setTextColor(textDarkColor);

		this.findViewById(R.id.line1).setBackgroundColor(
				ThemeUtils.getColor(getContext(), R.color.list_divide_color));
		this.findViewById(R.id.line2).setBackgroundColor(
				ThemeUtils.getColor(getContext(), R.color.list_divide_color));
		this.findViewById(R.id.middle_line).setBackgroundColor(
				ThemeUtils.getColor(getContext(), R.color.list_divide_color));

		stockList.setDivider(new ColorDrawable(ThemeUtils.getColor(getContext(),
				R.color.list_divide_color)));
		stockList.setDividerHeight(1);
		stockList.setSelector(ThemeUtils.getDrawableRes(getContext(),
				R.drawable.list_item_pressed_bg));

	}

	public void notifySetData(StockListModel data) {
		// Before inflation has created the adapter, the data is dropped; otherwise the message
		// carries what = 1 and the model in obj.
		if (stockAdapter != null) {
			Message m = new Message();
			m.obj = data;
			m.what = 1;
			this.handler.sendMessage(m);
		}
	}

	public StockListModel getStockListModel() {
		return stockListModel;
	}

	/**
	 * Only replaces this field; it does not pass the model to stockAdapter or refresh the list.
	 */
	public void setStockListModel(StockListModel stockListModel) {
		this.stockListModel = stockListModel;
	}

}

/*
 * Starts the holdings page in MainActivity and checks its theme, then sends it a model of two
 * holdings and checks the rows the list draws. It also checks that an uninflated table queues
 * nothing and how the header places its cells.
 */
package com.evtanix.android.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evtanix.optimize.ConfigManager;
import com.evtanix.optimize.StockListModel;
import com.evtanix.plat.android.YingdaSecurity.MainActivity;
import com.evtanix.plat.android.YingdaSecurity.MainActivityTest;
import com.evtanix.plat.android.YingdaSecurity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CapitalStockListTableTest {

	@Test
	public void holdingsPageTakesItsThemeAndShowsOneRowPerHolding() {
		// The flag lives in a shared instance, so it is cleared first to prove that this start
		// sets it.
		ConfigManager.getInstance().capitalStockListInflated = false;
		MainActivity activity = MainActivityTest.start("capital_stock_list_table", null).get();
		CapitalStockListTable table = (CapitalStockListTable) MainActivityTest.page(activity);
		assertTrue(ConfigManager.getInstance().capitalStockListInflated);
		assertEquals(activity.getColor(R.color.text_dark_color),
				((TextView) table.findViewById(R.id.chengbenandnewprice)).getCurrentTextColor());
		assertEquals(activity.getColor(R.color.list_divide_color),
				((ColorDrawable) table.findViewById(R.id.middle_line).getBackground()).getColor());
		// shadowOf reports the resource a drawable was created from, so resource ids are compared,
		// not pixels.
		assertEquals(R.drawable.jiaoyi_fenlei_title_bar_bg,
				shadowOf(table.findViewById(R.id.titlebar_layout).getBackground()).getCreatedFromResId());
		ListView list = table.findViewById(R.id.stockcodelist);
		assertEquals(R.drawable.list_item_pressed_bg, shadowOf(list.getSelector()).getCreatedFromResId());

		StockListModel model = new StockListModel(table);
		// There are eleven values per holding; the adapter shows only the first eight.
		model.addRow("平安银行", "12000", "+300", "2.56%", "1000", "800", "11.70", "12.00", "000001", "1", "0");
		model.addRow("万科A", "8000", "-120", "-1.48%", "500", "500", "16.24", "16.00", "000002", "1", "0");
		table.notifySetData(model);
		// The model reaches the table through a main-looper message, so the looper runs before
		// anything is read.
		shadowOf(Looper.getMainLooper()).idle();
		list.measure(0, 0);
		// Measuring with 0, which is an UNSPECIFIED spec, and laying out at the measured height
		// makes the list create its row views.
		list.layout(0, 0, 480, list.getMeasuredHeight());
		assertSame(model, table.getStockListModel());
		assertEquals(2, list.getChildCount());
		ViewGroup row = (ViewGroup) list.getChildAt(1);
		// Row 1 is the second holding: cell 0 joins values 0 and 1, and cell 3 joins values 6 and
		// 7.
		assertEquals("万科A\n8000", ((TextView) row.getChildAt(0)).getText().toString());
		assertEquals("16.24\n16.00", ((TextView) row.getChildAt(3)).getText().toString());
	}

	@Test
	public void tableNeverInflatedIgnoresData() {
		CapitalStockListTable table = new CapitalStockListTable(RuntimeEnvironment.getApplication());
		table.notifySetData(new StockListModel(table));
		// A table built directly rather than inflated queues no message 1 for the data.
		assertFalse(table.handler.hasMessages(1));
	}

	@Test
	public void headAddsNewCellsOnlyCentredInTheFixedColumn() {
		Context context = RuntimeEnvironment.getApplication();
		CaptialStockListHead head = new CaptialStockListHead(context);
		head.setValue(head.fixedColumnLayout, 0, "名称", Color.RED);
		TextView fixed = (TextView) head.fixedColumnLayout.getChildAt(0);
		// A cell in the fixed column gets pos as its id and as a string tag, is centred and is
		// cellWidth wide.
		assertEquals(0, fixed.getId());
		assertEquals("0", fixed.getTag());
		assertEquals(Gravity.CENTER, fixed.getGravity());
		assertEquals(Color.RED, fixed.getCurrentTextColor());
		assertEquals(head.cellWidth, fixed.getLayoutParams().width);

		LinearLayout other = new LinearLayout(context);
		head.setValue(other, 0, "市值", Color.BLUE);
		// A second value at the same position in another group changes nothing: the first cell
		// stays and no cell is added.
		head.setValue(other, 0, "盈亏", Color.GREEN);
		TextView cell = (TextView) other.getChildAt(0);
		assertEquals(1, other.getChildCount());
		assertEquals("市值", cell.getText().toString());
		// Cells outside the fixed column align left and centre vertically, and are cellHeight
		// tall.
		assertEquals(Gravity.CENTER_VERTICAL | Gravity.LEFT, cell.getGravity());
		assertEquals(head.cellHeight, cell.getLayoutParams().height);
	}
}

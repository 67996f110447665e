/*
 * Checks CJTJView by feeding it string rows and recording what onDraw paints on a canvas that
 * draws nothing itself. The rows split into buy and sell halves, a bad amount counts as zero,
 * shares that fall short of 100 are made up to close the pie, and empty input gives a grey disc.
 */
package com.evtanix.android.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.evtanix.optimize.CjtjItem;
import com.evtanix.plat.android.YingdaSecurity.MainActivityTest;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CJTJViewTest {

	/** Buy rows, then sell rows: colour, name, amount, percent. The shares add up to 98. */
	private static final String[][] ROWS = { { "16711680", "特大", "4000", "20%" }, { "16744448", "大单", "x", "15%" },
			{ "16776960", "中单", "2000", "10%" }, { "16711935", "小单", "1000", "5%" },
			{ "65280", "特大", "3000", "20%" }, { "65535", "大单", "2500", "14%" },
			{ "255", "中单", "1500", "9%" }, { "8421504", "小单", "500", "5%" } };

	/** Records what the panel draws. */
	private static class RecordingCanvas extends Canvas {
		/**
		 * Holds each arc's paint colour in draw order; sweep adds up the arcs' sweep angles.
		 */
		final List<Integer> arcColors = new ArrayList<Integer>();
		float sweep;
		final List<String> texts = new ArrayList<String>();
		/**
		 * Holds the largest y of any line drawn, in the view's own coordinates.
		 */
		float lowestLine;

		RecordingCanvas() {
			// A real 480 by 800 bitmap backs the canvas for any draw call that is not overridden.
			super(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
		}

		@Override
		public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
			arcColors.add(paint.getColor());
			sweep += sweepAngle;
		}

		@Override
		public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
			lowestLine = Math.max(lowestLine, Math.max(startY, stopY));
		}

		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			texts.add(text);
		}
	}

	private static RecordingCanvas draw(String[][] rows) {
		// The view is inflated inside a started MainActivity, as the app shows it, before the rows
		// are set.
		CJTJView view = (CJTJView) MainActivityTest.page(MainActivityTest.start("cjtj_view", null).get());
		view.initEQCjtjList(rows);
		// Placed 100 px down in its parent, as below other views.
		view.layout(0, 100, 480, 900);
		RecordingCanvas canvas = new RecordingCanvas();
		view.onDraw(canvas);
		return canvas;
	}

	@Test
	public void rowsBecomeBuySellPairsAndBadAmountsCountAsZero() throws Exception {
		CJTJView view = new CJTJView(RuntimeEnvironment.getApplication());
		view.initEQCjtjList(ROWS);
		// Eight rows make four pairs: row i is the buy side and row i + 4 is the sell side.
		assertEquals(4, view.items.size());
		CjtjItem first = view.items.get(0);
		assertEquals("特大", CjtjItem.getInName(first));
		assertEquals(4000, CjtjItem.getInAmount(first));
		assertEquals(3000, CjtjItem.getOutAmount(first));
		assertEquals(20f, CjtjItem.getOutPercent(first), 0);
		// Colours are decimal strings that come back with full alpha, so 16711680 becomes
		// 0xFFFF0000.
		assertEquals(0xFFFF0000, CjtjItem.getInColor(first));
		assertEquals(0xFF00FF00, CjtjItem.getOutColor(first));
		Field maxTotal = CjtjItem.class.getDeclaredField("maxTotal");
		// maxTotal has no getter, so the test reads it by reflection.
		maxTotal.setAccessible(true);
		// Buy side 4000 + 0 + 2000 + 1000 is below sell side 7500: both items carry the larger.
		assertEquals(7500L, maxTotal.get(first));
		assertEquals(7500L, maxTotal.get(view.items.get(3)));
	}

	@Test
	public void panelDrawsTitlePieClosedTo100LabelsAndTable() {
		RecordingCanvas canvas = draw(ROWS);
		// Buy colours come in row order, then sell colours from the last sell row back to the
		// first.
		assertEquals(Arrays.asList(0xFFFF0000, 0xFFFF8000, 0xFFFFFF00, 0xFFFF00FF, 0xFF808080, 0xFF0000FF,
				0xFF00FFFF, 0xFF00FF00), canvas.arcColors);
		// Though the shares fall short of 100, the arcs must still sweep a full circle.
		assertEquals(360f, canvas.sweep, 0.01f);
		assertEquals("成交统计", canvas.texts.get(0));
		// No row gives 7.0%, so the 2 missing points end up on a 5% row's label; the
		// single-character texts are fixed labels.
		assertTrue(canvas.texts.containsAll(Arrays.asList("主", "动", "买", "卖", "中单", "1500", "14.0%", "7.0%")));
		// The table ends at the bottom padding of the 800 px panel.
		assertEquals(790f, canvas.lowestLine, 0);
	}

	@Test
	public void fractionalSharesThatMake100ArePaintedAsGiven() {
		// 12.5 + 12.5 + 25 + 50 is exactly 100, so nothing is added to any share.
		RecordingCanvas canvas = draw(new String[][] { { "16711680", "特大", "1", "12.5%" }, { "16776960", "大单", "1", "12.5%" },
				{ "65280", "特大", "1", "25%" }, { "255", "大单", "1", "50%" } });
		assertEquals(360f, canvas.sweep, 0.01f);
		assertTrue(canvas.texts.containsAll(Arrays.asList("12.5%", "25.0%", "50.0%")));
	}

	@Test
	public void noSharesDrawAGreyDiscAndNoRows() {
		RecordingCanvas canvas = draw(new String[0][]);
		assertEquals(Arrays.asList(Color.GRAY), canvas.arcColors);
		assertEquals(360f, canvas.sweep, 0);
		// Seven texts are drawn without any row: the title and the fixed labels only.
		assertEquals(7, canvas.texts.size());
	}

	@Test
	public void percentTextBeforeThePercentSign() {
		// The number before % is parsed; null, empty text, text with no %, text starting with %
		// and non-numeric text all give 0.
		assertEquals(12.5f, CJTJView.convertStringToFloat("12.5%"), 0);
		for (String text : new String[] { null, "", "12.5", "%12", "abc%" }) {
			assertEquals(0f, CJTJView.convertStringToFloat(text), 0);
		}
	}
}

/*
 * Draws a trade-statistics panel onto a canvas: a centred title, then a pie chart of in and out
 * shares, then an eight-row table of names, amounts and percentages. initEQCjtjList fills the
 * items list from string rows, and onDraw reads that list on every pass. onDraw stacks the three
 * sections downward, passing each section's bottom Y into the next. The title, pie and table all
 * draw with the single textPaint, so onDraw restores its size after each section. drawPieChart can
 * rewrite item percentages so that the slices sum to 100 before they are drawn.
 */
package com.evtanix.android.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evtanix.optimize.ThemeUtils;
import com.evtanix.optimize.CjtjItem;
import com.evtanix.optimize.EqModel;
import com.evtanix.optimize.Logger;
import com.evtanix.plat.android.YingdaSecurity.R;

import java.util.ArrayList;

public class CJTJView extends View {
	private Paint arcPaint;
	private Paint textPaint;
	/**
	 * Text size in pixels, as Paint.setTextSize takes it; onDraw reapplies it to textPaint after
	 * each section.
	 */
	private float textSize = 14;
	private Paint linePaint = null;
	/**
	 * Read from the display metrics in initPaints and used to scale the top margin; a value of 0
	 * or less falls back to an unscaled 10 pixels.
	 */
	private float density = 0;

	/**
	 * Rows drawn by onDraw; initEQCjtjList appends to this list and never clears it.
	 */
	ArrayList<CjtjItem> items = new ArrayList<CjtjItem>();

	public float getTextSize() {
		return textSize;
	}

	/**
	 * Keeps the field and the paint in step, so initPaints must already have run, which every
	 * constructor ensures.
	 */
	public void setTextSize(float textSize) {
		this.textSize = textSize;
		textPaint.setTextSize(textSize);
	}

	public CJTJView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints();
	}

	public CJTJView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}

	public CJTJView(Context context) {
		super(context);
		initPaints();
	}

	/**
	 * All three constructors call this, so the paints and density exist before any draw or
	 * setTextSize call.
	 */
	private void initPaints() {
		arcPaint = new Paint();
		arcPaint.setAntiAlias(true);
		arcPaint.setStyle(Paint.Style.FILL);
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(ThemeUtils.getColor(getContext(), R.color.text_dark_color));
		textPaint.setTextSize(textSize);

		linePaint = new Paint();
		linePaint.setAntiAlias(true);
		linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(1);
		linePaint.setColor(ThemeUtils.getColor(getContext(), R.color.text_light_color));

		density = this.getResources().getDisplayMetrics().density;
	}

	/**
	 * Layout runs top to bottom: a density-scaled top margin, the title, a 5 pixel gap, the pie,
	 * another 5 pixel gap, then the table down to the bottom padding.
	 */
	@Override
	protected void onDraw(Canvas canvas) {

		int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
		int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom() - 10;

		int top = (density <= 0) ? 10 : (int) (10 * density);
		int curHeight = getPaddingTop() + top;

		// 标题：
		curHeight = drawTitle(canvas, textPaint, "成交统计", curHeight, availableWidth, availableHeight);
		// drawBarChart shrinks the shared paint to textSize - 2, so restoring the size here and
		// after the next two calls makes every section, and the next frame, start from textSize.
		textPaint.setTextSize(textSize);

		curHeight = drawPieChart(canvas, textPaint, curHeight + 5, availableWidth, availableHeight, items);
		textPaint.setTextSize(textSize);

		drawBarChart(canvas, textPaint, curHeight + 5, availableWidth, availableHeight, items);
		textPaint.setTextSize(textSize);
	}

	/**
	 * 绘制标题
	 * 
	 * @param c
	 *            : 画布
	 * @param titlePaint
	 *            : 绘制标题的画笔类
	 * @param title
	 *            : 标题
	 * @param top
	 *            ：上
	 * @param width
	 *            ：绘制区域宽
	 * @param height
	 *            ：绘制区域高
	 * @return int 绘制区域Y轴方向下端位置
	 * 
	 */
	private int drawTitle(Canvas c, Paint titlePaint, String title, int top, int width, int height) {
		// Centres the text in the available width and draws its baseline at top; the return adds
		// only the font's descent below the baseline, so the next section starts just under the
		// glyphs.
		int length = (int) titlePaint.measureText(title);
		int left = getPaddingLeft() + (width - length) / 2;
		int fontHeight = (int) titlePaint.getFontMetrics().bottom;
		c.drawText(title, left, top, titlePaint);
		return top + fontHeight;
	}

	/**
	 * 绘制饼图
	 * 
	 * @param c
	 *            : 画布
	 * @param pieChartPaint
	 *            : 绘制饼图的画笔类
	 * @param top
	 *            ：上
	 * @param width
	 *            ：绘制区域宽
	 * @param height
	 *            ：绘制区域高
	 * @param items
	 *            ：统计项目
	 * @return int 绘制区域Y轴方向下端位置
	 * 
	 */
	private int drawPieChart(Canvas c, Paint pieChartPaint, int top, int width, int height, ArrayList<CjtjItem> items) {
		// The pie is half the available width across and centred, so 400 pixels of width give a
		// 200 pixel circle whose left edge sits 100 pixels in from the left padding.
		int diameter = width / 2;
		int left = getPaddingLeft() + (width - diameter) / 2;
		pieChartPaint.setStyle(Paint.Style.FILL);
		float totalPercent = 0;
		for (CjtjItem item : items) {
			totalPercent += CjtjItem.getInPercent(item) + CjtjItem.getOutPercent(item);
		}
		// When the shares do not sum to 100, 100 - totalPercent is passed to adjustOutPercent for
		// the last item with a non-zero out share, or else to adjustInPercent for the last with a
		// non-zero in share; a total of 99.5 passes 0.5. This changes the stored items. A total of
		// exactly 0 is left alone and drawn grey below.
		if (totalPercent != 100 && totalPercent != 0) {
			boolean outAdjusted = false;
			for (int i = items.size() - 1; i >= 0; i--) {
				if (CjtjItem.getOutPercent(items.get(i)) != 0) {
					CjtjItem.adjustOutPercent(items.get(i), 100 - totalPercent);
					outAdjusted = true;
					break;
				}
			}
			if (!outAdjusted) {
				for (int i = items.size() - 1; i >= 0; i--) {
					if (CjtjItem.getInPercent(items.get(i)) != 0) {
						CjtjItem.adjustInPercent(items.get(i), 100 - totalPercent);
						break;
					}
				}
			}
		}

		// 买入和卖出的扇形依次接续绘制
		int startAngle = 270;
		// Android measures angles clockwise from 3 o'clock, so 270 puts the first slice at 12
		// o'clock; a 25 percent share sweeps 90 degrees. In shares go in list order and out shares
		// in reverse order, each starting where the last ended. startAngle is an int, so each +=
		// drops the fraction of the sweep.
		for (CjtjItem item : items) {
			if (CjtjItem.getInPercent(item) / 100f * 360f != 0) {
				pieChartPaint.setColor(CjtjItem.getInColor(item));
				RectF rectF = new RectF(left, top, left + diameter, top + diameter);
				c.drawArc(rectF, startAngle, CjtjItem.getInPercent(item) / 100f * 360f, true, pieChartPaint);
				startAngle += CjtjItem.getInPercent(item) / 100f * 360f;
			}
		}
		for (int i = items.size() - 1; i >= 0; i--) {
			if (CjtjItem.getOutPercent(items.get(i)) / 100f * 360f != 0) {
				pieChartPaint.setColor(CjtjItem.getOutColor(items.get(i)));
				RectF rectF = new RectF(left, top, left + diameter, top + diameter);
				c.drawArc(rectF, startAngle, CjtjItem.getOutPercent(items.get(i)) / 100f * 360f, true, pieChartPaint);
				startAngle += CjtjItem.getOutPercent(items.get(i)) / 100f * 360f;
			}
		}
		// With no shares at all, a full grey disc is drawn in place of the slices.
		if (totalPercent == 0) {
			pieChartPaint.setColor(Color.GRAY);
			RectF rectF = new RectF(left, top, left + diameter, top + diameter);
			c.drawArc(rectF, startAngle, 360, true, pieChartPaint);
		}
		int y = top + diameter / 2;
		Paint.FontMetrics fontMetrics = pieChartPaint.getFontMetrics();
		int fontHeight = (int) (fontMetrics.bottom - fontMetrics.top);
		// The labels stack one character per line: the green set ends 10 pixels left of the pie,
		// measured by one character's width, and the red set starts 10 pixels right of it; the
		// first line sits half a line above the pie's centre.
		int leftx = left - (int) pieChartPaint.measureText("动") - 10;
		int rightx = left + diameter + 10;
		int startY = y - fontHeight / 2;
		pieChartPaint.setColor(ThemeUtils.getColor(getContext(), R.color.new_red));
		c.drawText("主", rightx, startY, pieChartPaint);
		c.drawText("动", rightx, startY + fontHeight, pieChartPaint);
		c.drawText("买", rightx, startY + fontHeight * 2, pieChartPaint);
		pieChartPaint.setColor(ThemeUtils.getColor(getContext(), R.color.new_green));
		c.drawText("主", leftx, startY, pieChartPaint);
		c.drawText("动", leftx, startY + fontHeight, pieChartPaint);
		c.drawText("卖", leftx, startY + fontHeight * 2, pieChartPaint);

		// Returns the pie's bottom edge as the top of the table.
		return top + diameter;
	}

	/**
	 * 绘制条形图
	 * 
	 * @param c
	 *            : 画布
	 * @param barChartPaint
	 *            : 绘制条形的画笔类
	 * @param top
	 *            ：条形的上边界
	 * @param width
	 *            ：绘制区域宽
	 * @param height
	 *            ：绘制区域高
	 * @param items
	 *            ：统计项目
	 * 
	 */
	private void drawBarChart(Canvas c, Paint barChartPaint, int top, int width, int height, ArrayList<CjtjItem> items) {

		// The table uses textSize - 2 on the shared paint, which onDraw restores afterwards.
		barChartPaint.setStyle(Paint.Style.FILL);
		barChartPaint.setTextSize(textSize - 2);
		int leftOfChart = getPaddingLeft();
		int rightOfChart = getPaddingLeft() + width;
		int bottomOfChart = getHeight() - getPaddingBottom();
		// The table spans from top to the view's bottom padding, not the height argument, and
		// always has eight rows; 803 pixels give rows of 100 with 3 pixels left over.
		int heightOfRow = (bottomOfChart - top) / 8;
		int widthOfName = (int) barChartPaint.measureText("特大") + 8;
		// Value columns are a third of the width less the 5 pixel colour strip; with 305 pixels
		// the amounts end 205 pixels and the percents 305 pixels from the left padding.
		int widthOfValue = (rightOfChart - leftOfChart - 5) / 3;
		int textSpace = 5;

		c.drawLine(leftOfChart, top, rightOfChart, top, linePaint);
		c.drawLine(leftOfChart, top + heightOfRow * 4, rightOfChart, top + heightOfRow * 4, linePaint);
		// hasShares turns true once any item has a non-zero share. If every share is zero, only the
		// top line and the middle line are drawn.
		boolean hasShares = false;
		for (CjtjItem item : items) {
			hasShares = (CjtjItem.getInPercent(item) == 0 && CjtjItem.getOutPercent(item) == 0) ? hasShares : true;
		}
		if (hasShares) {
			// Rows 0 and 4 were drawn above, and row 8 uses bottomOfChart so the last line meets
			// the real bottom even when the integer row height leaves a remainder.
			for (int i = 0; i <= 8; i++) {
				if (i == 0 || i == 4)
					continue;
				if (i != 8) {
					c.drawLine(leftOfChart, top + heightOfRow * i, rightOfChart, top + heightOfRow * i, linePaint);
				} else {
					c.drawLine(leftOfChart, bottomOfChart, rightOfChart, bottomOfChart, linePaint);
				}
			}

			// Vertical rules sit at the left edge, after the colour strip, after the name column,
			// and at the right edges of the amount and percent columns.
			c.drawLine(leftOfChart, top, leftOfChart, bottomOfChart, linePaint);
			c.drawLine(leftOfChart + textSpace, top, leftOfChart + textSpace, bottomOfChart, linePaint);
			c.drawLine(leftOfChart + textSpace + widthOfName, top, leftOfChart + textSpace + widthOfName, bottomOfChart,
					linePaint);
			for (int i = 2; i <= 3; i++) {
				c.drawLine(leftOfChart + textSpace + widthOfValue * i, top, leftOfChart + textSpace + widthOfValue * i,
						bottomOfChart, linePaint);
			}

			int fontHeight = (int) (barChartPaint.getFontMetrics().bottom - barChartPaint.getFontMetrics().top);
			// 买入行之后接着绘制卖出行
			int curTop = top;
			// Pass 0 writes each item's in side and pass 1 its out side, one row per item per
			// pass, so exactly four items fill the eight rows.
			for (int i = 0; i < 2; i++) {
				for (int m = 0; m < items.size(); m++) {
					CjtjItem item = items.get(m);
					int color = 0;
					long amount = 0;
					String name = "";
					float value = 0;
					if (i == 0) {
						color = CjtjItem.getInColor(item);
						amount = CjtjItem.getInAmount(item);
						name = (CjtjItem.getInName(item) == null) ? "" : CjtjItem.getInName(item).replaceAll(" ", "")
								.replaceAll("\t", "");

						value = CjtjItem.getInPercent(item);
					} else {
						color = CjtjItem.getOutColor(item);
						amount = CjtjItem.getOutAmount(item);
						name = (CjtjItem.getOutName(item) == null) ? "" : CjtjItem.getOutName(item).replaceAll(" ", "")
								.replaceAll("\t", "");
						value = CjtjItem.getOutPercent(item);
					}
					barChartPaint.setColor(color);
					// The very last row's colour strip runs to bottomOfChart, covering the pixels
					// that the integer row height leaves below the eighth row.
					if (i == 1 && m == items.size() - 1) {
						c.drawRect(new Rect(leftOfChart, curTop, leftOfChart + textSpace, bottomOfChart), barChartPaint);
					} else {
						c.drawRect(new Rect(leftOfChart, curTop, leftOfChart + textSpace, curTop + heightOfRow),
								barChartPaint);
					}
					// The baseline sits half a row plus half a font height below the row top,
					// which roughly centres the text in the row.
					int y = curTop + (heightOfRow + fontHeight) / 2;
					barChartPaint.setColor(ThemeUtils.getColor(getContext(), R.color.text_dark_color));
					c.drawText(name, leftOfChart + textSpace + textSpace, y, barChartPaint);
					// Amounts and percents are right-aligned by subtracting their measured width
					// from the column's right edge; the percent uses Java's float text, so 12.5
					// shows as 12.5%.
					int len = (int) barChartPaint.measureText(amount + "");
					c.drawText(amount + "", leftOfChart + textSpace + widthOfValue * 2 - len, y, barChartPaint);
					len = (int) barChartPaint.measureText(value + "%");
					c.drawText(value + "%", leftOfChart + textSpace + widthOfValue * 3 - len, y, barChartPaint);
					curTop += heightOfRow;
				}
			}
		}

	}

	/**
	 * 初始化 主动买卖 成交统计
	 */
	public void initEQCjtjList(String[][] nameAndValues) {
		// Rows hold a colour integer, a name, an amount and a percent string in columns 0 to 3.
		// The first half are in rows and the second half out rows, so with six rows each item
		// pairs row i with row i + 3. Amounts that fail to parse count as 0.
		int pos = nameAndValues.length / 2;

		long inTotal = 0;
		long outTotal = 0;
		for (int i = 0; i < pos; i++) {
			long amount = 0;
			try {
				amount = Long.parseLong(nameAndValues[i][2]);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			inTotal += amount;
		}
		for (int i = nameAndValues.length - 1; i >= pos; i--) {
			long amount = 0;
			try {
				amount = Long.parseLong(nameAndValues[i][2]);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			outTotal += amount;
		}

		for (int i = 0; i < pos; i++) {
			CjtjItem item = new CjtjItem(this);
			item.setInName(nameAndValues[i][1]);
			float percent = convertStringToFloat(nameAndValues[i][3]);
			item.setInPercent(percent);
			Logger.log("CJTJView inpercent=", nameAndValues[i][3]);
			item.setOutName(nameAndValues[i + pos][1]);

			try {
				item.setInAmount(Long.parseLong(nameAndValues[i][2]));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			try {
				item.setOutAmount(Long.parseLong(nameAndValues[i + pos][2]));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			percent = convertStringToFloat(nameAndValues[i + pos][3]);
			item.setOutPercent(percent);
			Logger.log("CJTJView outpercent=", nameAndValues[i + pos][3]);

			// Each item gets the larger of the two side totals; 500 in and 800 out give 800.
			item.setMaxTotal(inTotal > outTotal ? inTotal : outTotal);

			// ORing in 0xFF000000 makes the colour opaque; a colour string that is not an integer
			// throws NumberFormatException here, since it is not caught as the amounts are.
			item.setInColor(0xFF000000 | Integer.parseInt(nameAndValues[i][0]));
			item.setOutColor(0xFF000000 | Integer.parseInt(nameAndValues[i + pos][0]));

			items.add(item);
		}
	}

	/**
	 * Reads the number before the first percent sign: "12.5%" gives 12.5, while "12.5", "%5",
	 * null, empty or an unparsable prefix all give 0.
	 */
	public static float convertStringToFloat(String str) {
		float ret = 0;
		if (str == null || "".equals(str)) {
			return ret;
		}
		int percentIndex = str.indexOf("%");
		if (percentIndex > 0 && str.length() > 1) {
			String temp = str.substring(0, percentIndex);
			try {
				ret = Float.parseFloat(temp);
				Logger.log("CJTJView temp=", Double.parseDouble(temp) + "");
			} catch (NumberFormatException ee) {
			}

		}
		return ret;
	}

	/**
	 * These getters return constants, and setDescription stores nothing.
	 */
	public int getClassType() {
		return 0;
	}

	public String getDescription() {

		return null;
	}

	public EqModel getEqModel() {

		return null;
	}

	public String getReqStr() {

		return null;
	}

	public void setDescription(String description) {

	}
}

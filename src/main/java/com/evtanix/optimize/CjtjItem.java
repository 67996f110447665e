/*
 * A mutable holder of one buy and sell pair: setters fill it, while the getters and percent
 * adjusters are static and take the item as an argument, so callers write
 * CjtjItem.getInName(item).
 */
package com.evtanix.optimize;

import com.evtanix.android.component.CJTJView;

/**
 * One buy (in) and sell (out) pair of the trade statistics panel.
 */
public class CjtjItem {

	private String inName;
	private String outName;
	private long inAmount;
	private long outAmount;
	private float inPercent;
	private float outPercent;
	private int inColor;
	private int outColor;
	/**
	 * Written by setMaxTotal; the test expects every item of one list to carry the larger of the
	 * buy and sell totals.
	 */
	private long maxTotal;

	/**
	 * The view argument is not kept; a new item starts with null names and zero amounts, shares
	 * and colours.
	 */
	public CjtjItem(CJTJView view) {
	}

	public void setInName(String inName) {
		this.inName = inName;
	}

	public void setOutName(String outName) {
		this.outName = outName;
	}

	public void setInAmount(long inAmount) {
		this.inAmount = inAmount;
	}

	public void setOutAmount(long outAmount) {
		this.outAmount = outAmount;
	}

	public void setInPercent(float inPercent) {
		this.inPercent = inPercent;
	}

	public void setOutPercent(float outPercent) {
		this.outPercent = outPercent;
	}

	public void setInColor(int inColor) {
		this.inColor = inColor;
	}

	public void setOutColor(int outColor) {
		this.outColor = outColor;
	}

	public void setMaxTotal(long maxTotal) {
		this.maxTotal = maxTotal;
	}

	/**
	 * A null item throws NullPointerException, since every static accessor reads a field directly.
	 */
	public static String getInName(CjtjItem item) {
		return item.inName;
	}

	public static String getOutName(CjtjItem item) {
		return item.outName;
	}

	public static long getInAmount(CjtjItem item) {
		return item.inAmount;
	}

	public static long getOutAmount(CjtjItem item) {
		return item.outAmount;
	}

	public static float getInPercent(CjtjItem item) {
		return item.inPercent;
	}

	public static float getOutPercent(CjtjItem item) {
		return item.outPercent;
	}

	public static int getInColor(CjtjItem item) {
		return item.inColor;
	}

	public static int getOutColor(CjtjItem item) {
		return item.outColor;
	}

	/**
	 * Adds delta to the stored share rather than replacing it, so 5 adjusted by 2 gives 7; a
	 * negative delta lowers it.
	 */
	public static void adjustInPercent(CjtjItem item, float delta) {
		item.inPercent += delta;
	}

	public static void adjustOutPercent(CjtjItem item, float delta) {
		item.outPercent += delta;
	}
}

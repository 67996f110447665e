/*
 * An immutable pair of an int type and any value; MainActivity passes the intent's firstpage
 * string as type 5.
 */
package com.evtanix.optimize;

/**
 * A value handed to a page by its container; type 5 carries the first-page key.
 */
public class RuntimeParam {

	private final int valueType;
	private final Object value;

	public RuntimeParam(int valueType, Object value) {
		this.valueType = valueType;
		this.value = value;
	}

	public int getValueType() {
		return valueType;
	}

	public Object getValue() {
		return value;
	}
}

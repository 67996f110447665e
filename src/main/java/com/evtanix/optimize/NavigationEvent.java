/*
 * An immutable event holding an int type; MainActivity finishes when it receives type 1.
 */
package com.evtanix.optimize;

/**
 * A navigation request posted on EventBus; type 1 is back.
 */
public class NavigationEvent {

	private final int type;

	public NavigationEvent(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}

/*
 * Three callbacks, with no arguments or results, for the container's foreground, background and
 * removal.
 */
package com.evtanix.optimize;

/**
 * Told when the container that holds a page changes state.
 */
public interface ComponentContainerListener {

	void onComponentContainerForeground();

	void onComponentContainerBackground();

	void onComponentContainerRemove();
}

/*
 * MainActivity calls request once, after handing the page its firstpage param if there is one.
 */
package com.evtanix.optimize;

/**
 * A page that takes data messages and can be asked to load its content.
 */
public interface RefreshableComponent {

	void receive(DataMessage msg);

	void request();
}

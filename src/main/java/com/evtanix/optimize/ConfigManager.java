/*
 * One eagerly built instance holds a public flag that records whether the holdings table was
 * inflated.
 */
package com.evtanix.optimize;

/**
 * The app's shared configuration.
 */
public class ConfigManager {

	private static final ConfigManager instance = new ConfigManager();

	public boolean capitalStockListInflated;

	public static ConfigManager getInstance() {
		return instance;
	}
}

/*
 * A static publish-subscribe hub: post calls onEvent on each registered subscriber in turn, on the
 * poster's thread.
 */
package com.evtanix.optimize;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each posted event to every registered subscriber.
 */
public final class EventBus {

	public interface Subscriber {
		void onEvent(Object event);
	}

	/**
	 * Copy-on-write lets a subscriber unregister during post without a
	 * ConcurrentModificationException; a running post still walks the list it started with.
	 */
	private static final List<Subscriber> subscribers = new CopyOnWriteArrayList<Subscriber>();

	private EventBus() {
	}

	public static void register(Subscriber subscriber) {
		subscribers.add(subscriber);
	}

	public static void unregister(Subscriber subscriber) {
		subscribers.remove(subscriber);
	}

	public static void post(Object event) {
		for (Subscriber subscriber : subscribers) {
			subscriber.onEvent(event);
		}
	}
}

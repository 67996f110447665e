package com.evtanix.optimize;

/**
 * A data message handed to RefreshableComponent.receive.
 */
public class DataMessage {
}

package com.evtanix.optimize;

/**
 * The model type that CJTJView.getEqModel returns.
 */
public class EqModel {
}

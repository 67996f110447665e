/*
 * A WebView whose loadCustomerUrl hands its URL unchanged to loadUrl, adding no state or checks of
 * its own.
 */
package com.evtanix.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view that the web pages load their URLs into.
 */
public class Browser extends WebView {

    public Browser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadCustomerUrl(String url) {
        loadUrl(url);
    }
}

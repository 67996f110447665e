/*
 * Shows a web page inside a layout. After inflation it looks up the Browser child; request() turns
 * a string resource into a URL through UrlUtils.buildUrl and loads it; onRemove destroys the
 * browser. The other lifecycle and container callbacks do nothing.
 */
package com.evtanix.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.evtanix.optimize.RefreshableComponent;
import com.evtanix.optimize.ComponentLifecycle;
import com.evtanix.optimize.ComponentContainerListener;
import com.evtanix.optimize.TitleStruct;
import com.evtanix.optimize.NavigationEvent;
import com.evtanix.optimize.RuntimeParam;
import com.evtanix.optimize.EventBus;
import com.evtanix.optimize.DataMessage;
import com.evtanix.optimize.UrlUtils;
import com.evtanix.plat.android.YingdaSecurity.R;

public class CTLCCPWebview extends LinearLayout implements View.OnClickListener, RefreshableComponent, ComponentLifecycle,
        ComponentContainerListener {

    public CTLCCPWebview(Context context) {
        super(context);
    }

    public CTLCCPWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static final String TAG = "ZTInformationWebview";
    private Browser browser;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The inflated layout must hold a Browser under view_browser; request and onRemove use it
        // without a null check.
        browser = findViewById(R.id.view_browser);
    }

    @Override
    public void receive(DataMessage msg) {

    }

    @Override
    public void request() {
        // The page loads only when request is called, which must happen after inflation and before
        // onRemove nulls the browser.
        String url = getResources().getString(R.string.url_caitong_lccp);
        url = UrlUtils.buildUrl(url, "");
        browser.loadCustomerUrl(url);
    }

    @Override
    public void onPageFinishInflate() {

    }

    public int OnNotifyProcess(String data) {

        return 0;
    }

    @Override
    public void onBackground() {
    }

    @Override
    public void onForeground() {

    }

    @Override
    public void onRemove() {
        // Destroys the web view and drops the reference, so no later call may use browser.
        browser.destroy();
        browser = null;
    }

    @Override
    public void onActivity() {

    }

    @Override
    public void lock() {

    }

    @Override
    public void unlock() {

    }

    @Override
    public void parseRuntimeParam(RuntimeParam param) {

    }

    @Override
    public TitleStruct getTitleStruct() {
        // The title bar hides its back button, while the bottom bar stays visible.
        TitleStruct ts = new TitleStruct();
        ts.setBackVisible(false);
        return ts;
    }

    @Override
    public boolean getBottomVisiable() {
    	return true;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {

    	return false;
    }

    @Override
    public void onComponentContainerForeground() {

    }

    @Override
    public void onComponentContainerBackground() {

    }

    @Override
    public void onComponentContainerRemove() {
    }

    @Override
    public void onClick(View v) {
        // Only a click on btnFh posts NavigationEvent(1) on the EventBus; clicks on other views
        // are ignored.
        if (v.getId() == R.id.btnFh) {
        	EventBus.post(new NavigationEvent(1));
        }
    }

}

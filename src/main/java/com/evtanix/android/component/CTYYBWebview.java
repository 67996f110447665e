/*
 * Hosts a Browser whose page is chosen by a runtime parameter. parseRuntimeParam maps a first-page
 * key to a URL resource and a back-button flag, then loads the URL. getTitleStruct builds the
 * title from that stored key and flag, so it reflects the last parameter parsed. request does
 * nothing, so a page loads only through parseRuntimeParam, and onRemove destroys the browser and
 * clears the field.
 */
package com.evtanix.android.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtanix.optimize.ViewFinder;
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

public class CTYYBWebview extends LinearLayout implements View.OnClickListener, RefreshableComponent, ComponentLifecycle,
        ComponentContainerListener {
    public CTYYBWebview(Context context) {
        super(context);
    }

    public CTYYBWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static final String TAG = "CTYYBWebview";
    private Browser browser;
    /**
     * Key last parsed, used as the title text; null until parseRuntimeParam stores one.
     */
    private String firstPage;
    private String url;
    /**
     * Back-button visibility for the title bar; false until parseRuntimeParam sets it.
     */
    private boolean showBack = false;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        browser = findViewById(R.id.view_browser);
        // Wide viewport with overview mode lays each page out at its own width and scales it to
        // fit the view; zoom support lets the user enlarge it.
        WebSettings settings = browser.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
    }

    @Override
    public void receive(DataMessage msg) {

    }

    @Override
    public void request() {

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
        // Has no null check, so this must run once, after inflation.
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
        if (param != null) {
            // Only value type 5 carries the key; a null parameter, any other type or an empty
            // string leaves every field unchanged.
            if (param.getValueType() == 5) {
                String firstpage = (String) param.getValue();
                if (!TextUtils.isEmpty(firstpage)) {
                    // Stored before matching, so an unknown key still becomes the title text, even
                    // though no page loads and url and showBack keep their earlier values.
                    firstPage = firstpage;
                    // Each key is compared with a string resource; the first six matches set
                    // showBack true and the remaining five set it false.
                    if (getResources().getString(R.string.ctzq_firstpage_yyb).equals(firstpage)) {
                        url = getResources().getString(R.string.url_caitong_yyb);
                        showBack = true;
                    } else if (getResources().getString(R.string.ctzq_firstpage_kh).equals(firstpage)) {
                        url = getResources().getString(R.string.url_caitong_kh);
                        showBack = true;
                    } else if (getResources().getString(R.string.ctzq_firstpage_tgb).equals(firstpage)) {
                        url = getResources().getString(R.string.url_caitong_tgb);
                        showBack = true;
                    } else if (getResources().getString(R.string.ctzq_firstpage_jrd).equals(firstpage)) {
                        url = getResources().getString(R.string.url_caitong_jrd);
                        showBack = true;
                    } else if (getResources().getString(R.string.ctzq_firstpage_ggs).equals(firstpage)) {
                        url = getResources().getString(R.string.url_caitong_ggs);
                        showBack = true;
                    } else if (getResources().getString(R.string.ctzq_firstpage_lccp).equals(firstpage)) {
                        url = getResources().getString(R.string.url_caitong_lccp);
                        showBack = true;
                    } else if (getResources().getString(R.string.ctzq_firstpage_cpxq).equals(firstpage)) {
                        url = getResources().getString(R.string.url_caitong_cpxq);
                        showBack = false;
                    } else if (getResources().getString(R.string.ctzq_firstpage_gmxx).equals(firstpage)) {
                        url = getResources().getString(R.string.url_caitong_gmxx);
                        showBack = false;
                    } else if (getResources().getString(R.string.ctzq_firstpage_rdxx).equals(firstpage)) {
                        url = getResources().getString(R.string.url_caitong_rdxx);
                        showBack = false;
                    } else if (getResources().getString(R.string.ctzq_firstpage_wjdc).equals(firstpage)) {
                        url = getResources().getString(R.string.url_caitong_wjdc);
                        showBack = false;
                    } else if (getResources().getString(R.string.ctzq_firstpage_xgipo).equals(firstpage)) {
                        url = getResources().getString(R.string.url_caitong_xgipo);
                        showBack = false;
                    } else {
                        // An unknown key loads nothing.
                        return;
                    }

                    String loadUrl = UrlUtils.buildUrl(url, "");
                    // When browser is null, before inflation or after onRemove, nothing loads and
                    // this class does not retry, though url and the title state are kept.
                    if(browser != null) {
                        browser.loadCustomerUrl(loadUrl);
                    }
                }
            }
        }
    }

    @Override
    public TitleStruct getTitleStruct() {
        // The title view is built from the stored key, which is still null if no parameter has
        // been parsed.
        TitleStruct ts = new TitleStruct();
        ts.setTitleView((TextView) ViewFinder.createTitleView(getContext(), firstPage));
        ts.setBackVisible(showBack);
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
        // Only a click on btnFh posts NavigationEvent(1); other views are ignored.
        if (v.getId() == R.id.btnFh) {
        	EventBus.post(new NavigationEvent(1));
        }
    }

}

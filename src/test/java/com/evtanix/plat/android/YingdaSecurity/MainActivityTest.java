/*
 * Its helpers start MainActivity through Robolectric with the two extras and read back its page,
 * loaded URL and title. The tests cover every page layout, the default page, each firstpage key's
 * URL, title and back button, ignored params, and back closing the container.
 */
package com.evtanix.plat.android.YingdaSecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.evtanix.android.component.CJTJView;
import com.evtanix.android.component.CTLCCPWebview;
import com.evtanix.android.component.CTYYBWebview;
import com.evtanix.android.component.CapitalStockListTable;
import com.evtanix.optimize.RuntimeParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the container as the launcher does, with the intent extras "page" and "firstpage".
 * Run alone, it is the app's start: each page layout of the project is started and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	public static ActivityController<MainActivity> start(String page, String firstpage) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
		// A null extra reads back as null, so start(null, ...) gives the default page and no
		// param.
		intent.putExtra("page", page).putExtra("firstpage", firstpage);
		// setup runs create, start and resume and makes the activity visible, so its pages count
		// as shown.
		return Robolectric.buildActivity(MainActivity.class, intent).setup();
	}

	public static View page(MainActivity activity) {
		// The page is child 0 of the content area, where MainActivity adds it.
		return ((ViewGroup) activity.findViewById(R.id.content)).getChildAt(0);
	}

	private static String loadedUrl(MainActivity activity) {
		// This is null when the browser has loaded nothing.
		return shadowOf((WebView) activity.findViewById(R.id.view_browser)).getLastLoadedUrl();
	}

	private static String title(MainActivity activity) {
		return ((TextView) ((ViewGroup) activity.findViewById(R.id.title_slot)).getChildAt(0)).getText().toString();
	}

	@Test
	public void everyPageLayoutStartsAndShows() {
		String[] names = { "ctlccp_webview", "ctyyb_webview", "capital_stock_list_table", "cjtj_view" };
		// Each layout name must inflate to exactly this class, not a subclass.
		Class<?>[] pages = { CTLCCPWebview.class, CTYYBWebview.class, CapitalStockListTable.class, CJTJView.class };
		for (int i = 0; i < names.length; i++) {
			View page = page(start(names[i], null).get());
			assertEquals(pages[i], page.getClass());
			assertTrue(names[i], page.isShown());
		}
	}

	@Test
	public void financialProductsPageIsTheDefaultLoadsItsUrlWithoutBackAndDestroysItsBrowser() {
		ActivityController<MainActivity> controller = start(null, null);
		MainActivity activity = controller.get();
		WebView browser = activity.findViewById(R.id.view_browser);
		// Without a firstpage key the default page still loads its own URL.
		assertEquals(activity.getString(R.string.url_caitong_lccp), loadedUrl(activity));
		assertEquals(View.GONE, activity.findViewById(R.id.btnFh).getVisibility());
		controller.destroy();
		// Destroying the container must end with the browser's destroy called.
		assertTrue(shadowOf(browser).wasDestroyCalled());
	}

	@Test
	public void firstPageKeyChoosesUrlTitleAndBack() {
		// Keys and URLs pair by index; the first six keys show back and the rest hide it.
		int[] keys = { R.string.ctzq_firstpage_yyb, R.string.ctzq_firstpage_kh, R.string.ctzq_firstpage_tgb,
				R.string.ctzq_firstpage_jrd, R.string.ctzq_firstpage_ggs, R.string.ctzq_firstpage_lccp,
				R.string.ctzq_firstpage_cpxq, R.string.ctzq_firstpage_gmxx, R.string.ctzq_firstpage_rdxx,
				R.string.ctzq_firstpage_wjdc, R.string.ctzq_firstpage_xgipo };
		int[] urls = { R.string.url_caitong_yyb, R.string.url_caitong_kh, R.string.url_caitong_tgb,
				R.string.url_caitong_jrd, R.string.url_caitong_ggs, R.string.url_caitong_lccp,
				R.string.url_caitong_cpxq, R.string.url_caitong_gmxx, R.string.url_caitong_rdxx,
				R.string.url_caitong_wjdc, R.string.url_caitong_xgipo };
		for (int i = 0; i < keys.length; i++) {
			String key = RuntimeEnvironment.getApplication().getString(keys[i]);
			MainActivity activity = start("ctyyb_webview", key).get();
			assertEquals(key, activity.getString(urls[i]), loadedUrl(activity));
			assertEquals(key, title(activity));
			// The key is the assert message, so a failure names its key.
			assertEquals(key, i < 6 ? View.VISIBLE : View.GONE, activity.findViewById(R.id.btnFh).getVisibility());
		}
	}

	@Test
	public void emptyKeyUnknownKeyOrOtherTypeChangeNothing() {
		MainActivity activity = start("ctyyb_webview", "").get();
		// An empty key loads no URL at all.
		assertNull(loadedUrl(activity));
		activity = start("ctyyb_webview", "未知").get();
		// An unknown key leaves back hidden.
		assertEquals(View.GONE, activity.findViewById(R.id.btnFh).getVisibility());

		CTYYBWebview page = (CTYYBWebview) page(activity);
		String yyb = activity.getString(R.string.ctzq_firstpage_yyb);
		// After a valid type-5 key, a type-4 param and a null param must change neither the URL
		// nor the title, and the null param must not throw.
		page.parseRuntimeParam(new RuntimeParam(5, yyb));
		page.parseRuntimeParam(new RuntimeParam(4, activity.getString(R.string.ctzq_firstpage_kh)));
		page.parseRuntimeParam(null);
		assertEquals(activity.getString(R.string.url_caitong_yyb), loadedUrl(activity));
		assertEquals(yyb, ((TextView) page.getTitleStruct().getTitleView()).getText().toString());
	}

	@Test
	public void backOnEitherWebPageClosesTheContainer() {
		for (String name : new String[] { "ctlccp_webview", "ctyyb_webview" }) {
			String key = RuntimeEnvironment.getApplication().getString(R.string.ctzq_firstpage_yyb);
			MainActivity activity = start(name, key).get();
			// The page is the back button's click listener, so the close comes from the page's own
			// handling of the click.
			activity.findViewById(R.id.btnFh).performClick();
			assertTrue(name, activity.isFinishing());
		}
	}
}

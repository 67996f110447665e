/*
 * On creation it inflates the named page into the content area, hands it the firstpage param, asks
 * it to load and fills the title bar from its TitleStruct. It subscribes to EventBus so that a
 * back event finishes it, and on destruction it unsubscribes and then calls the page's onRemove.
 */
package com.evtanix.plat.android.YingdaSecurity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.evtanix.optimize.ComponentLifecycle;
import com.evtanix.optimize.EventBus;
import com.evtanix.optimize.NavigationEvent;
import com.evtanix.optimize.RefreshableComponent;
import com.evtanix.optimize.RuntimeParam;
import com.evtanix.optimize.TitleStruct;

/**
 * The page container: a title bar above the page whose layout the intent extra "page" names
 * (the financial-products page without it). "firstpage" is handed to the page as a type-5 param.
 */
public class MainActivity extends Activity implements EventBus.Subscriber {

	private View page;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		String name = getIntent().getStringExtra("page");
		// An unknown name makes getIdentifier return 0, and inflating 0 throws.
		int layout = name == null ? R.layout.ctlccp_webview
				: getResources().getIdentifier(name, "layout", getPackageName());
		ViewGroup content = findViewById(R.id.content);
		page = getLayoutInflater().inflate(layout, content, false);
		content.addView(page);

		View back = findViewById(R.id.btnFh);
		// Back starts hidden, so it never shows for a page that is not a ComponentLifecycle.
		back.setVisibility(View.GONE);
		if (page instanceof ComponentLifecycle) {
			ComponentLifecycle component = (ComponentLifecycle) page;
			String firstpage = getIntent().getStringExtra("firstpage");
			if (firstpage != null) {
				// The param comes before request and getTitleStruct, so the key can choose what
				// loads, the title and the back button.
				component.parseRuntimeParam(new RuntimeParam(5, firstpage));
			}
			if (page instanceof RefreshableComponent) {
				((RefreshableComponent) page).request();
			}
			TitleStruct title = component.getTitleStruct();
			// getTitleStruct must not return null.
			if (title.getTitleView() != null) {
				((ViewGroup) findViewById(R.id.title_slot)).addView(title.getTitleView());
			}
			back.setVisibility(title.isBackVisible() ? View.VISIBLE : View.GONE);
			// A ComponentLifecycle page must also be a View.OnClickListener, or this cast throws.
			back.setOnClickListener((View.OnClickListener) page);
		}
		EventBus.register(this);
	}

	@Override
	public void onEvent(Object event) {
		if (event instanceof NavigationEvent && ((NavigationEvent) event).getType() == 1) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		EventBus.unregister(this);
		if (page instanceof ComponentLifecycle) {
			((ComponentLifecycle) page).onRemove();
		}
		super.onDestroy();
	}
}

package listeners;

import android.content.SharedPreferences;

import com.velsaren.multiweb.six.SixVerticalWeb;

import app.browser.PaneWebViewClient;

/**
 * Web view client for one SixVerticalWeb pane. Index 0 to 4 picks fields one to five, and any
 * other index picks field six.
 */
public final class SixWebViewClient extends PaneWebViewClient {

	public SixWebViewClient(SixVerticalWeb web, SharedPreferences desktopVersion, int index) {
		super(desktopVersion, index,
				web.oneUrlField, web.twoUrlField, web.threeUrlField,
				web.fourUrlField, web.fiveUrlField, web.sixUrlField);
	}
}

package app.browser.listeners;

import android.content.SharedPreferences;

import com.velsaren.multiweb.six.ThreeByTwoWeb;

import app.browser.PaneWebViewClient;

/**
 * Web view client for one ThreeByTwoWeb pane. Index 0 to 4 picks urlInputOne to urlInputFive and
 * any other index picks urlInputSix.
 */
public final class TabWebViewClient extends PaneWebViewClient {

	public TabWebViewClient(ThreeByTwoWeb web, SharedPreferences desktopVersion, int index) {
		super(desktopVersion, index,
				web.urlInputOne, web.urlInputTwo, web.urlInputThree,
				web.urlInputFour, web.urlInputFive, web.urlInputSix);
	}
}

/*
 * Mirrors each WebView's loading progress into its pane's bar on a ThreeByTwoWeb screen. Each
 * instance is bound to one pane by index. Its callback hides the bar at 100 and shows it below
 * 100, and sets the bar's value every time.
 */
package app.browser.listeners;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.velsaren.multiweb.six.ThreeByTwoWeb;

public final class ThreeByTwoProgressClient extends WebChromeClient {

	public final ThreeByTwoWeb web;
	/**
	 * The mapping follows name order: 0 to progressOne up to 4 to progressFive, and any other
	 * value to progressSix. This differs from the editor action and focus listeners, so the same
	 * number points to different panes in those classes.
	 */
	public final int index;

	public ThreeByTwoProgressClient(ThreeByTwoWeb web, int index) {
		this.web = web;
		this.index = index;
	}

	@Override
	public final void onProgressChanged(WebView webView, int newProgress) {
		// For example, a report of 55 shows the bar at 55. A report of 100 hides it but still
		// records the value 100.
		switch(index) {
			case 0 -> {
				if(newProgress == 100) {
					web.progressOne.setVisibility(View.GONE);
				}
				if(newProgress < 100) {
					web.progressOne.setVisibility(View.VISIBLE);
				}
				// The value is set after the visibility change, so the bar's value always matches
				// the latest report.
				web.progressOne.setProgress(newProgress);
				// The base WebChromeClient is called last, after the bar has been updated.
				super.onProgressChanged(webView, newProgress);
			}

			case 1 -> {
				if(newProgress == 100) {
					web.progressTwo.setVisibility(View.GONE);
				}
				if(newProgress < 100) {
					web.progressTwo.setVisibility(View.VISIBLE);
				}
				web.progressTwo.setProgress(newProgress);
				super.onProgressChanged(webView, newProgress);
			}

			case 2 -> {
				if(newProgress == 100) {
					web.progressThree.setVisibility(View.GONE);
				}
				if(newProgress < 100) {
					web.progressThree.setVisibility(View.VISIBLE);
				}
				web.progressThree.setProgress(newProgress);
				super.onProgressChanged(webView, newProgress);
			}

			case 3 -> {
				if(newProgress == 100) {
					web.progressFour.setVisibility(View.GONE);
				}
				if(newProgress < 100) {
					web.progressFour.setVisibility(View.VISIBLE);
				}
				web.progressFour.setProgress(newProgress);
				super.onProgressChanged(webView, newProgress);
			}

			case 4 -> {
				if(newProgress == 100) {
					web.progressFive.setVisibility(View.GONE);
				}
				if(newProgress < 100) {
					web.progressFive.setVisibility(View.VISIBLE);
				}
				web.progressFive.setProgress(newProgress);
				super.onProgressChanged(webView, newProgress);
			}

			default -> {
				if(newProgress == 100) {
					web.progressSix.setVisibility(View.GONE);
				}
				if(newProgress < 100) {
					web.progressSix.setVisibility(View.VISIBLE);
				}
				// Any index outside 0 to 4 updates the sixth bar.
				web.progressSix.setProgress(newProgress);
				super.onProgressChanged(webView, newProgress);
			}
		}
	}
}

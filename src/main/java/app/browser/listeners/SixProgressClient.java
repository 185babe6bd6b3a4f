/*
 * Mirrors a WebView's loading progress into one progress bar of a SixVerticalWeb screen. Each
 * instance is tied to one pane by the index given at construction, and the only callback uses that
 * index to pick which bar to show, hide and fill.
 */
package app.browser.listeners;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.velsaren.multiweb.six.SixVerticalWeb;

public final class SixProgressClient extends WebChromeClient {

	public final SixVerticalWeb web;
	/**
	 * Selects the bar: 0 to 4 map to oneProgressBar through fiveProgressBar, and any other value,
	 * including negatives, falls to sixProgressBar.
	 */
	public final int index;

	public SixProgressClient(SixVerticalWeb web, int index) {
		this.web = web;
		this.index = index;
	}

	@Override
	public final void onProgressChanged(WebView webView, int newProgress) {
		// Every branch follows the same steps. At 100 the bar is hidden, and below 100 it is
		// shown. For example, a report of 40 makes the bar visible at 40, and a later report of
		// 100 hides it. A value above 100 changes neither visibility, but it is still passed to
		// setProgress.
		switch(index) {
			case 0 -> {
				if(newProgress == 100) {
					web.oneProgressBar.setVisibility(View.GONE);
				}
				if(newProgress < 100) {
					web.oneProgressBar.setVisibility(View.VISIBLE);
				}
				// Progress is written even at 100, so the hidden bar holds a full value until the
				// next load reports a lower one.
				web.oneProgressBar.setProgress(newProgress);
				// Hands the event on to the WebChromeClient base after the bar has been updated.
				super.onProgressChanged(webView, newProgress);
			}

			case 1 -> {
				if(newProgress == 100) {
					web.twoProgressBar.setVisibility(View.GONE);
				}
				if(newProgress < 100) {
					web.twoProgressBar.setVisibility(View.VISIBLE);
				}
				web.twoProgressBar.setProgress(newProgress);
				super.onProgressChanged(webView, newProgress);
			}

			case 2 -> {
				if(newProgress == 100) {
					web.threeProgressBar.setVisibility(View.GONE);
				}
				if(newProgress < 100) {
					web.threeProgressBar.setVisibility(View.VISIBLE);
				}
				web.threeProgressBar.setProgress(newProgress);
				super.onProgressChanged(webView, newProgress);
			}

			case 3 -> {
				if(newProgress == 100) {
					web.fourProgressBar.setVisibility(View.GONE);
				}
				if(newProgress < 100) {
					web.fourProgressBar.setVisibility(View.VISIBLE);
				}
				web.fourProgressBar.setProgress(newProgress);
				super.onProgressChanged(webView, newProgress);
			}

			case 4 -> {
				if(newProgress == 100) {
					web.fiveProgressBar.setVisibility(View.GONE);
				}
				if(newProgress < 100) {
					web.fiveProgressBar.setVisibility(View.VISIBLE);
				}
				web.fiveProgressBar.setProgress(newProgress);
				super.onProgressChanged(webView, newProgress);
			}

			default -> {
				if(newProgress == 100) {
					web.sixProgressBar.setVisibility(View.GONE);
				}
				if(newProgress < 100) {
					web.sixProgressBar.setVisibility(View.VISIBLE);
				}
				web.sixProgressBar.setProgress(newProgress);
				super.onProgressChanged(webView, newProgress);
			}
		}
	}
}

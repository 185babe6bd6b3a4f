/*
 * Handles the back and forward buttons of the six WebViews on a ThreeByTwoWeb screen. Each index
 * stands for one pane and one direction together. Back calls goBack when there is history, and
 * otherwise loads "about:blank". Forward calls goForward only when it is possible, and otherwise
 * does nothing.
 */
package app.browser.listeners;

import android.view.View;

import com.velsaren.multiweb.six.ThreeByTwoWeb;

//<editor-fold desc="Three By Two Click Listener">
public final class ThreeByTwoNavClickListener implements View.OnClickListener {

	public final ThreeByTwoWeb web;
	/**
	 * The mapping is irregular: 0 is Three forward, 1 and 2 are Four back and forward, 3 and 4 are
	 * Five back and forward, 5 is One back, 6 and 7 are Six back and forward, 8 is One forward, 9
	 * and 10 are Two back and forward, and any other value is Three back.
	 */
	public final int index;

	public ThreeByTwoNavClickListener(ThreeByTwoWeb web, int index) {
		this.web = web;
		this.index = index;
	}

	@Override
	public final void onClick(View view) {
		switch(index) {
			case 0 -> {
				if (web.webViewThree.canGoForward()){
					web.webViewThree.goForward();
				}
			}

			case 1 -> {
				if (web.webViewFour.canGoBack()){
					web.webViewFour.goBack();
				}
				else {
					// With no history, back clears the pane to a blank page instead of doing
					// nothing. The focus listener treats that text like an empty field.
					web.webViewFour.loadUrl("about:blank");
				}
			}

			case 2 -> {
				if (web.webViewFour.canGoForward()){
					// When there is no forward history, the button press is ignored without any
					// message.
					web.webViewFour.goForward();
				}
			}

			case 3 -> {
				if (web.webViewFive.canGoBack()){
					web.webViewFive.goBack();
				}
				else {
					web.webViewFive.loadUrl("about:blank");
				}
			}

			case 4 -> {
				if (web.webViewFive.canGoForward()){
					web.webViewFive.goForward();
				}
			}

			case 5 -> {
				if (web.webViewOne.canGoBack()){
					web.webViewOne.goBack();
				}
				else {
					web.webViewOne.loadUrl("about:blank");
				}
			}

			case 6 -> {
				if (web.webViewSix.canGoBack()){
					web.webViewSix.goBack();
				}
				else {
					web.webViewSix.loadUrl("about:blank");
				}
			}

			case 7 -> {
				if (web.webViewSix.canGoForward()){
					web.webViewSix.goForward();
				}
			}

			case 8 -> {
				// Index 8, not 6, is the forward button of the first pane.
				if (web.webViewOne.canGoForward()){
					web.webViewOne.goForward();
				}
			}

			case 9 -> {
				if (web.webViewTwo.canGoBack()){
					web.webViewTwo.goBack();
				}
				else {
					web.webViewTwo.loadUrl("about:blank");
				}
			}

			case 10 -> {
				if (web.webViewTwo.canGoForward()){
					web.webViewTwo.goForward();
				}
			}

			default -> {
				// Any index outside 0 to 10 lands here as back for the third pane.
				if (web.webViewThree.canGoBack()){
					web.webViewThree.goBack();
				}
				else {
					web.webViewThree.loadUrl("about:blank");
				}
			}
		}
	}
}
//</editor-fold>

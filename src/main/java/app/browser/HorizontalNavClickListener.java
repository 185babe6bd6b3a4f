/*
 * Routes back and forward taps to the four web views held by a FourHorizontalWeb. Each listener
 * gets a fixed index that picks both one web view and one direction, so a single class can serve
 * every navigation button. It keeps no state beyond its two final fields.
 */
package app.browser;

import android.view.View;

import com.velsaren.multiweb.four.FourHorizontalWeb;

public final class HorizontalNavClickListener implements View.OnClickListener {
    public final FourHorizontalWeb web;
    /**
     * Values pair up per web view, odd for back and even for forward: 1 and 2 drive webViewFour, 3
     * and 4 webViewOne, and 5 and 6 webViewTwo. 0 is forward for webViewThree, and any other value
     * is its back.
     */
    public final int index;

    public HorizontalNavClickListener(FourHorizontalWeb web, int index) {
        this.index = index;
        this.web = web;
    }

    @Override
    public final void onClick(View v) {
        // Back buttons fall back to a blank page when there is no history.
        switch (index) {
            // With no forward history the tap is ignored. Only the back actions have the
            // blank-page fallback.
            case 0:
                if (this.web.webViewThree.canGoForward()) {
                    this.web.webViewThree.goForward();
                }
                break;
            case 1:
                if (this.web.webViewFour.canGoBack()) {
                    this.web.webViewFour.goBack();
                } else {
                    this.web.webViewFour.loadUrl("about:blank");
                }
                break;
            case 2:
                if (this.web.webViewFour.canGoForward()) {
                    this.web.webViewFour.goForward();
                }
                break;
            case 3:
                if (this.web.webViewOne.canGoBack()) {
                    this.web.webViewOne.goBack();
                } else {
                    this.web.webViewOne.loadUrl("about:blank");
                }
                break;
            case 4:
                if (this.web.webViewOne.canGoForward()) {
                    this.web.webViewOne.goForward();
                }
                break;
            case 5:
                if (this.web.webViewTwo.canGoBack()) {
                    this.web.webViewTwo.goBack();
                } else {
                    this.web.webViewTwo.loadUrl("about:blank");
                }
                break;
            case 6:
                if (this.web.webViewTwo.canGoForward()) {
                    this.web.webViewTwo.goForward();
                }
                break;
            // Catches 7 and every other value outside 0 to 6, including negatives.
            default:
                if (this.web.webViewThree.canGoBack()) {
                    this.web.webViewThree.goBack();
                } else {
                    this.web.webViewThree.loadUrl("about:blank");
                }
                break;
        }
    }
}

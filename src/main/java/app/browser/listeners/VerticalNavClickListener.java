/*
 * Turns a tap on one of twelve navigation buttons into a history step on one of the six WebViews
 * held by a SixVerticalWeb. The index fixed at construction chooses both the WebView and whether
 * the tap means back or forward. Back falls back to loading about:blank when there is no history;
 * forward does nothing then.
 */
package app.browser.listeners;

import android.view.View;

import com.velsaren.multiweb.six.SixVerticalWeb;

public final class VerticalNavClickListener implements View.OnClickListener {

    /**
     * Set once; values 0 to 11 cover the twelve buttons, so every button gets its own listener.
     */
    public final int index;
    /**
     * Holds the six WebViews, which are read at click time and must already exist when a tap comes
     * in.
     */
    public final SixVerticalWeb web;

    /**
     * Keeps both arguments as given; neither is validated.
     */
    public VerticalNavClickListener(final SixVerticalWeb instance, final int currentIndex) {
        web = instance;
        index = currentIndex;
    }

    @Override
    public void onClick(final View view) {
        // Each index is the back or forward button of one of the six web views
        switch (index) {
            // Cases are listed out of numeric order with default in the middle, but Java matches
            // by value, and each case before default breaks, so none falls into it.
            case 8:
                // Forward runs only when there is forward history, so a tap at the newest page has
                // no effect.
                if (web.oneWebView.canGoForward()) {
                    web.oneWebView.goForward();
                }
                break;
            case 9:
                if (web.twoWebView.canGoBack()) {
                    web.twoWebView.goBack();
                } else {
                    // With no earlier page, the pane is cleared to about:blank instead of being
                    // left unchanged.
                    web.twoWebView.loadUrl("about:blank");
                }
                break;
            case 10:
                if (web.twoWebView.canGoForward()) {
                    web.twoWebView.goForward();
                }
                break;
            // 11 and every index not listed, negative ones included, land here as the back button
            // of threeWebView.
            default:
                if (web.threeWebView.canGoBack()) {
                    web.threeWebView.goBack();
                } else {
                    web.threeWebView.loadUrl("about:blank");
                }
                break;
            case 0:
                if (web.threeWebView.canGoForward()) {
                    web.threeWebView.goForward();
                }
                break;
            case 3:
                if (web.fiveWebView.canGoBack()) {
                    web.fiveWebView.goBack();
                } else {
                    web.fiveWebView.loadUrl("about:blank");
                }
                break;
            case 1:
                if (web.fourWebView.canGoBack()) {
                    web.fourWebView.goBack();
                } else {
                    web.fourWebView.loadUrl("about:blank");
                }
                break;
            case 2:
                if (web.fourWebView.canGoForward()) {
                    web.fourWebView.goForward();
                }
                break;
            case 4:
                if (web.fiveWebView.canGoForward()) {
                    web.fiveWebView.goForward();
                }
                break;
            case 6:
                if (web.sixWebView.canGoBack()) {
                    web.sixWebView.goBack();
                } else {
                    web.sixWebView.loadUrl("about:blank");
                }
                break;
            case 7:
                if (web.sixWebView.canGoForward()) {
                    web.sixWebView.goForward();
                }
                break;
            // This final case needs no break, because the switch ends here.
            case 5:
                if (web.oneWebView.canGoBack()) {
                    web.oneWebView.goBack();
                } else {
                    web.oneWebView.loadUrl("about:blank");
                }
        }
    }
}

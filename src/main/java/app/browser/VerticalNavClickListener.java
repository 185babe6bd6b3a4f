package app.browser;

import android.view.View;

import com.velsaren.multiweb.four.FourVerticalWeb;

/**
 * Maps a button index to a pane and direction. Even indexes 0 to 6 go forward and odd indexes go
 * back. Any index outside 0 to 6 falls to the default branch, which goes back on the third pane.
 */
public final class VerticalNavClickListener implements View.OnClickListener {
    public final FourVerticalWeb web;
    public final int index;

    public VerticalNavClickListener(FourVerticalWeb web, int index) {
        this.index = index;
        this.web = web;
    }

    @Override
    public final void onClick(View v) {
        // Back buttons fall back to a blank page when there is no history.
        switch (index) {
            // Index 0 moves the third pane forward, not the first. Forward does nothing without
            // forward history, unlike back, which loads a blank page.
            case 0:
                if (this.web.thirdWebView.canGoForward()) {
                    this.web.thirdWebView.goForward();
                }
                break;
            case 1:
                if (this.web.fourthWebView.canGoBack()) {
                    this.web.fourthWebView.goBack();
                } else {
                    this.web.fourthWebView.loadUrl("about:blank");
                }
                break;
            case 2:
                if (this.web.fourthWebView.canGoForward()) {
                    this.web.fourthWebView.goForward();
                }
                break;
            case 3:
                if (this.web.firstWebView.canGoBack()) {
                    this.web.firstWebView.goBack();
                } else {
                    this.web.firstWebView.loadUrl("about:blank");
                }
                break;
            case 4:
                if (this.web.firstWebView.canGoForward()) {
                    this.web.firstWebView.goForward();
                }
                break;
            case 5:
                if (this.web.secondWebView.canGoBack()) {
                    this.web.secondWebView.goBack();
                } else {
                    this.web.secondWebView.loadUrl("about:blank");
                }
                break;
            case 6:
                if (this.web.secondWebView.canGoForward()) {
                    this.web.secondWebView.goForward();
                }
                break;
            default:
                if (this.web.thirdWebView.canGoBack()) {
                    this.web.thirdWebView.goBack();
                } else {
                    this.web.thirdWebView.loadUrl("about:blank");
                }
                break;
        }
    }
}

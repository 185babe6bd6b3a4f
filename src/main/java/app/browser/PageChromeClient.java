/*
 * Forwards each page-load progress update of one TwoByTwoWeb pane to that pane's bar through
 * PaneActions.progress, which shows or hides the bar, then lets WebChromeClient handle the update
 * too.
 */
package app.browser;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.velsaren.multiweb.four.TwoByTwoWeb;

/**
 * Chrome client for one TwoByTwoWeb pane. Index picks the bar: 0 first, 1 second, 2 third, any
 * other value fourth.
 */
public final class PageChromeClient extends WebChromeClient {
    public final TwoByTwoWeb web;
    public final int index;

    public PageChromeClient(TwoByTwoWeb web, int index) {
        this.index = index;
        this.web = web;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // A negative or out-of-range index, such as 7, also falls to default and drives the fourth
        // bar.
        switch (index) {
            case 0:
                PaneActions.progress(web.progressOne, newProgress);
                break;
            case 1:
                PaneActions.progress(web.progressTwo, newProgress);
                break;
            case 2:
                PaneActions.progress(web.progressThree, newProgress);
                break;
            default:
                PaneActions.progress(web.progressFour, newProgress);
                break;
        }
        super.onProgressChanged(view, newProgress);
    }
}

package browser;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.velsaren.multiweb.two.TwoVerticalWeb;

import app.browser.PaneActions;

/**
 * Chrome client for one TwoVerticalWeb pane: 0 drives pane one's bar, any other value pane two's.
 */
public final class VerticalChromeClient extends WebChromeClient {
    public final TwoVerticalWeb web;
    public final int index;

    public VerticalChromeClient(TwoVerticalWeb web, int index) {
        this.index = index;
        this.web = web;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        PaneActions.progress(index == 0 ? web.progressOne : web.progressTwo, newProgress);
        super.onProgressChanged(view, newProgress);
    }
}

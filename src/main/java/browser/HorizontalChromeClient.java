package browser;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.velsaren.multiweb.two.TwoHorizontalWeb;

import app.browser.PaneActions;

/**
 * Chrome client for one TwoHorizontalWeb pane: 0 drives pane one's bar, any other value pane two's.
 */
public final class HorizontalChromeClient extends WebChromeClient {
    public final TwoHorizontalWeb web;
    public final int index;

    public HorizontalChromeClient(TwoHorizontalWeb web, int index) {
        this.index = index;
        this.web = web;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        PaneActions.progress(index == 0 ? web.progressOne : web.progressTwo, newProgress);
        super.onProgressChanged(view, newProgress);
    }
}

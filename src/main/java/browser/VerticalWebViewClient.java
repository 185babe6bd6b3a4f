package browser;

import android.content.SharedPreferences;

import com.velsaren.multiweb.two.TwoVerticalWeb;

import app.browser.PaneWebViewClient;

/**
 * Web view client for one TwoVerticalWeb pane. Unlike the other listeners, 0 is pane two and any
 * other value pane one.
 */
public final class VerticalWebViewClient extends PaneWebViewClient {

    public VerticalWebViewClient(TwoVerticalWeb web, SharedPreferences desktopVersion, int index) {
        super(desktopVersion, index, web.urlInputTwo, web.urlInputOne);
    }
}

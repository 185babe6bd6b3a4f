package browser;

import android.content.SharedPreferences;

import com.velsaren.multiweb.two.TwoHorizontalWeb;

import app.browser.PaneWebViewClient;

/**
 * Web view client for one TwoHorizontalWeb pane. Unlike the other listeners, 0 is pane two and
 * any other value pane one.
 */
public final class HorizontalWebViewClient extends PaneWebViewClient {

    public HorizontalWebViewClient(TwoHorizontalWeb web, SharedPreferences desktopVersion,
            int index) {
        super(desktopVersion, index, web.urlInputTwo, web.urlInputOne);
    }
}

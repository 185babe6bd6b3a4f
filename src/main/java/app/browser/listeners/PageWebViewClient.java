package app.browser.listeners;

import android.content.SharedPreferences;

import com.velsaren.multiweb.six.SixHorizontalWeb;

import app.browser.PaneWebViewClient;

/**
 * Web view client for one SixHorizontalWeb pane. Indexes 0 to 4 select inputs one to five, and any
 * other value selects the sixth.
 */
public final class PageWebViewClient extends PaneWebViewClient {

    public PageWebViewClient(final SixHorizontalWeb web, final SharedPreferences desktopVersion,
            final int index) {
        super(desktopVersion, index,
                web.oneUrlInput, web.twoUrlInput, web.threeUrlInput,
                web.fourUrlInput, web.fiveUrlInput, web.sixUrlInput);
    }
}

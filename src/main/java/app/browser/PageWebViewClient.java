package app.browser;

import android.content.SharedPreferences;

import com.velsaren.multiweb.four.FourHorizontalWeb;

/**
 * Web view client for one FourHorizontalWeb pane. Index picks the address field: 0 to 3 in pane
 * order.
 */
public final class PageWebViewClient extends PaneWebViewClient {

    public PageWebViewClient(FourHorizontalWeb web, SharedPreferences desktopVersion, int index) {
        super(desktopVersion, index,
                web.urlInputOne, web.urlInputTwo, web.urlInputThree, web.urlInputFour);
    }
}

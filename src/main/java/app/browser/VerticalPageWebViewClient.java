package app.browser;

import android.content.SharedPreferences;

import com.velsaren.multiweb.four.FourVerticalWeb;

/**
 * Web view client for one FourVerticalWeb pane. Index picks the address field: 0 to 3 in pane
 * order.
 */
public final class VerticalPageWebViewClient extends PaneWebViewClient {

    public VerticalPageWebViewClient(FourVerticalWeb web, SharedPreferences desktopVersion,
            int index) {
        super(desktopVersion, index,
                web.urlInputOne, web.urlInputTwo, web.urlInputThree, web.urlInputFour);
    }
}

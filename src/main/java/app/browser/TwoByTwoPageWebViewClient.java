package app.browser;

import android.content.SharedPreferences;

import com.velsaren.multiweb.four.TwoByTwoWeb;

/**
 * Web view client for one TwoByTwoWeb pane. Index picks the address field: 0 to 3 in pane order.
 */
public final class TwoByTwoPageWebViewClient extends PaneWebViewClient {

    public TwoByTwoPageWebViewClient(TwoByTwoWeb web, SharedPreferences desktopVersion,
            int index) {
        super(desktopVersion, index,
                web.urlInputOne, web.urlInputTwo, web.urlInputThree, web.urlInputFour);
    }
}

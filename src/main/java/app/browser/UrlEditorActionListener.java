package app.browser;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.velsaren.multiweb.four.TwoByTwoWeb;

/**
 * Handles the keyboard action of one TwoByTwoWeb address field. Index picks the field, pane and
 * progress bar: 0 third, 1 fourth, 2 first, any other value second.
 */
public final class UrlEditorActionListener implements TextView.OnEditorActionListener {
    public final TwoByTwoWeb web;
    public final int index;

    public UrlEditorActionListener(TwoByTwoWeb web, int index) {
        this.index = index;
        this.web = web;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Go action loads anything, but every action is reported as handled.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            switch (index) {
                case 0:
                    PaneActions.go(web, web.urlInputThree, web.webViewThree, web.progressThree);
                    break;
                case 1:
                    PaneActions.go(web, web.urlInputFour, web.webViewFour, web.progressFour);
                    break;
                case 2:
                    PaneActions.go(web, web.urlInputOne, web.webViewOne, web.progressOne);
                    break;
                default:
                    PaneActions.go(web, web.urlInputTwo, web.webViewTwo, web.progressTwo);
                    break;
            }
        }
        return true;
    }
}

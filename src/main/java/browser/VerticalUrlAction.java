package browser;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.velsaren.multiweb.two.TwoVerticalWeb;

import app.browser.PaneActions;

/**
 * Handles the keyboard action of one TwoVerticalWeb address field: 0 pane one, any other value pane
 * two.
 */
public final class VerticalUrlAction implements TextView.OnEditorActionListener {
    public final TwoVerticalWeb web;
    public final int index;

    public VerticalUrlAction(TwoVerticalWeb web, int index) {
        this.index = index;
        this.web = web;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Go action loads anything, but every action is reported as handled.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            if (index == 0) {
                PaneActions.go(web, web.urlInputOne, web.webViewOne, web.progressOne);
            } else {
                PaneActions.go(web, web.urlInputTwo, web.webViewTwo, web.progressTwo);
            }
        }
        return true;
    }
}

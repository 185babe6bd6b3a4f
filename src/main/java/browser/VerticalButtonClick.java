package browser;

import android.view.View;

import com.velsaren.multiweb.two.TwoVerticalWeb;

import app.browser.PaneActions;

/**
 * Back and forward buttons of TwoVerticalWeb: 0 and 1 are pane one's back and forward, 2 and 3 pane
 * two's.
 */
public final class VerticalButtonClick implements View.OnClickListener {
    public final TwoVerticalWeb web;
    public final int index;

    public VerticalButtonClick(TwoVerticalWeb web, int index) {
        this.index = index;
        this.web = web;
    }

    @Override
    public final void onClick(View v) {
        // Even indexes are back buttons and odd ones forward buttons.
        PaneActions.navigate(index < 2 ? web.webViewOne : web.webViewTwo, index % 2 == 0);
    }
}

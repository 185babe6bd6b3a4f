package browser;

import android.view.View;

import com.velsaren.multiweb.two.TwoVerticalWeb;

import app.browser.PaneActions;

/**
 * Prefills a TwoVerticalWeb address field when it gains focus: 0 pane one, any other value pane
 * two.
 */
public final class VerticalUrlFocus implements View.OnFocusChangeListener {
    public final TwoVerticalWeb web;
    public final int index;

    public VerticalUrlFocus(TwoVerticalWeb web, int index) {
        this.index = index;
        this.web = web;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus acts. Losing focus leaves the text as typed.
        if (hasFocus) {
            PaneActions.prefill(index == 0 ? web.urlInputOne : web.urlInputTwo);
        }
    }
}

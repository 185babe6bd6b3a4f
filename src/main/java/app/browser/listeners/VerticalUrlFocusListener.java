package app.browser.listeners;

import android.view.View;

import com.velsaren.multiweb.six.SixVerticalWeb;

import androidx.activity.h_2;

/**
 * Prefills a pane's URL field when it gains focus. Indexes 0 to 3 select fields three to six, 4
 * selects the first, and any other value selects the second.
 */
public final class VerticalUrlFocusListener implements View.OnFocusChangeListener {

    public final int index;
    public final SixVerticalWeb web;

    public VerticalUrlFocusListener(final SixVerticalWeb instance, final int currentIndex) {
        web = instance;
        index = currentIndex;
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        switch (index) {
            case 4:
                // Losing focus leaves the text untouched.
                if (hasFocus) {
                    if (h_2.s(web.oneUrlField) || h_2.t(web.oneUrlField, "about:blank")) {
                        web.oneUrlField.setText("https://");
                    }
                    web.oneUrlField.setSelection(web.oneUrlField.length());
                }
                break;
            default:
                if (hasFocus) {
                    if (h_2.s(web.twoUrlField) || h_2.t(web.twoUrlField, "about:blank")) {
                        web.twoUrlField.setText("https://");
                    }
                    web.twoUrlField.setSelection(web.twoUrlField.length());
                }
                break;
            case 0:
                if (hasFocus) {
                    if (h_2.s(web.threeUrlField) || h_2.t(web.threeUrlField, "about:blank")) {
                        web.threeUrlField.setText("https://");
                    }
                    web.threeUrlField.setSelection(web.threeUrlField.length());
                }
                break;
            case 1:
                if (hasFocus) {
                    if (h_2.s(web.fourUrlField) || h_2.t(web.fourUrlField, "about:blank")) {
                        web.fourUrlField.setText("https://");
                    }
                    web.fourUrlField.setSelection(web.fourUrlField.length());
                }
                break;
            case 2:
                if (hasFocus) {
                    if (h_2.s(web.fiveUrlField) || h_2.t(web.fiveUrlField, "about:blank")) {
                        web.fiveUrlField.setText("https://");
                    }
                    web.fiveUrlField.setSelection(web.fiveUrlField.length());
                }
                break;
            case 3:
                if (hasFocus) {
                    if (h_2.s(web.sixUrlField) || h_2.t(web.sixUrlField, "about:blank")) {
                        web.sixUrlField.setText("https://");
                    }
                    web.sixUrlField.setSelection(web.sixUrlField.length());
                }
        }
    }
}

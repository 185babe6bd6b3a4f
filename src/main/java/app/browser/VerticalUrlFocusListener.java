package app.browser;

import android.view.View;

import com.velsaren.multiweb.four.FourVerticalWeb;

/**
 * Index picks the address field: 0 third, 1 fourth, 2 first, any other value second. This matches
 * the mapping in the editor-action listener for the same field.
 */
public final class VerticalUrlFocusListener implements View.OnFocusChangeListener {
    public final FourVerticalWeb web;
    public final int index;

    public VerticalUrlFocusListener(FourVerticalWeb web, int index) {
        this.index = index;
        this.web = web;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // On focus, an empty or blank-page address is replaced with a scheme prefix.
        switch (this.index) {
            case 0:
                // Only gaining focus acts. Losing focus leaves the text as typed.
                if (hasFocus) {
                    if (androidx.activity.h_2.s(this.web.thirdUrlInput)
                            || androidx.activity.h_2.t(this.web.thirdUrlInput, "about:blank")) {
                        this.web.thirdUrlInput.setText("https://");
                    }
                    // This runs whether or not the text was replaced, so the caret always lands at
                    // the end, after the prefix or after the existing address.
                    this.web.thirdUrlInput.setSelection(this.web.thirdUrlInput.length());
                }
                break;
            case 1:
                if (hasFocus) {
                    if (androidx.activity.h_2.s(this.web.fourthUrlInput)
                            || androidx.activity.h_2.t(this.web.fourthUrlInput, "about:blank")) {
                        this.web.fourthUrlInput.setText("https://");
                    }
                    this.web.fourthUrlInput.setSelection(this.web.fourthUrlInput.length());
                }
                break;
            case 2:
                if (hasFocus) {
                    if (androidx.activity.h_2.s(this.web.firstUrlInput)
                            || androidx.activity.h_2.t(this.web.firstUrlInput, "about:blank")) {
                        this.web.firstUrlInput.setText("https://");
                    }
                    this.web.firstUrlInput.setSelection(this.web.firstUrlInput.length());
                }
                break;
            default:
                if (hasFocus) {
                    if (androidx.activity.h_2.s(this.web.secondUrlInput)
                            || androidx.activity.h_2.t(this.web.secondUrlInput, "about:blank")) {
                        this.web.secondUrlInput.setText("https://");
                    }
                    this.web.secondUrlInput.setSelection(this.web.secondUrlInput.length());
                }
                break;
        }
    }
}

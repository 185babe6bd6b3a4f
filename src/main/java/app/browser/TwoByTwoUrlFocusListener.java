/*
 * Prepares one of four address fields of a TwoByTwoWeb for typing when it gains focus. A field
 * holding nothing, or exactly about:blank, gets the prefix. The cursor then moves to the end of
 * the field's text. A focus loss is ignored.
 */
package app.browser;

import android.text.TextUtils;
import android.view.View;

import com.velsaren.multiweb.four.TwoByTwoWeb;

public final class TwoByTwoUrlFocusListener implements View.OnFocusChangeListener {
    public final TwoByTwoWeb web;
    /**
     * Selects the field: 0 is urlInputThree, 1 urlInputFour, 2 urlInputOne, and any other value
     * urlInputTwo.
     */
    public final int index;

    public TwoByTwoUrlFocusListener(TwoByTwoWeb web, int index) {
        this.index = index;
        this.web = web;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // On focus, an empty or blank-page address is replaced with a scheme prefix.
        switch (this.index) {
            case 0:
                if (hasFocus) {
                    // The comparison is exact and case-sensitive, so any other text, even with
                    // extra spaces, is kept.
                    if (TextUtils.isEmpty(this.web.urlInputThree.getText())
                            || this.web.urlInputThree.getText().toString().equals("about:blank")) {
                        this.web.urlInputThree.setText("https://");
                    }
                    this.web.urlInputThree.setSelection(this.web.urlInputThree.length());
                }
                break;
            case 1:
                if (hasFocus) {
                    if (TextUtils.isEmpty(this.web.urlInputFour.getText())
                            || this.web.urlInputFour.getText().toString().equals("about:blank")) {
                        this.web.urlInputFour.setText("https://");
                    }
                    this.web.urlInputFour.setSelection(this.web.urlInputFour.length());
                }
                break;
            case 2:
                if (hasFocus) {
                    if (TextUtils.isEmpty(this.web.urlInputOne.getText())
                            || this.web.urlInputOne.getText().toString().equals("about:blank")) {
                        this.web.urlInputOne.setText("https://");
                    }
                    this.web.urlInputOne.setSelection(this.web.urlInputOne.length());
                }
                break;
            default:
                if (hasFocus) {
                    if (TextUtils.isEmpty(this.web.urlInputTwo.getText())
                            || this.web.urlInputTwo.getText().toString().equals("about:blank")) {
                        this.web.urlInputTwo.setText("https://");
                    }
                    this.web.urlInputTwo.setSelection(this.web.urlInputTwo.length());
                }
                break;
        }
    }
}

package app.browser.listeners;

import android.text.TextUtils;
import android.view.View;

import com.velsaren.multiweb.six.SixVerticalWeb;

/**
 * Prefills a pane's URL field when it gains focus. Indexes 0 to 3 select fields three to six, 4
 * selects the first, and any other value selects the second.
 */
public final class VerticalUrlFocusListener implements View.OnFocusChangeListener {

    /**
     * Set once and read with the same index mapping as VerticalUrlEditorActionListener.
     */
    public final int index;
    /**
     * The fields are fetched from this holder each time focus changes.
     */
    public final SixVerticalWeb web;

    public VerticalUrlFocusListener(final SixVerticalWeb instance, final int currentIndex) {
        web = instance;
        index = currentIndex;
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        // Cases match by value, so the second-placed default only gets indexes outside 0 to 4.
        switch (index) {
            case 4:
                // A false hasFocus leaves the field untouched.
                if (hasFocus) {
                    // The check is an exact match on "about:blank", the page the nav listeners
                    // load when back has no history; variants such as "About:blank" are left
                    // alone.
                    if (TextUtils.isEmpty(web.oneUrlField.getText()) || web.oneUrlField.getText().toString().equals("about:blank")) {
                        web.oneUrlField.setText("https://");
                    }
                    // This runs even when the text was kept, so "example.com" is left intact with
                    // the cursor at 11.
                    web.oneUrlField.setSelection(web.oneUrlField.length());
                }
                break;
            default:
                if (hasFocus) {
                    if (TextUtils.isEmpty(web.twoUrlField.getText()) || web.twoUrlField.getText().toString().equals("about:blank")) {
                        web.twoUrlField.setText("https://");
                    }
                    web.twoUrlField.setSelection(web.twoUrlField.length());
                }
                break;
            case 0:
                if (hasFocus) {
                    if (TextUtils.isEmpty(web.threeUrlField.getText()) || web.threeUrlField.getText().toString().equals("about:blank")) {
                        web.threeUrlField.setText("https://");
                    }
                    web.threeUrlField.setSelection(web.threeUrlField.length());
                }
                break;
            case 1:
                if (hasFocus) {
                    if (TextUtils.isEmpty(web.fourUrlField.getText()) || web.fourUrlField.getText().toString().equals("about:blank")) {
                        web.fourUrlField.setText("https://");
                    }
                    web.fourUrlField.setSelection(web.fourUrlField.length());
                }
                break;
            case 2:
                if (hasFocus) {
                    if (TextUtils.isEmpty(web.fiveUrlField.getText()) || web.fiveUrlField.getText().toString().equals("about:blank")) {
                        web.fiveUrlField.setText("https://");
                    }
                    web.fiveUrlField.setSelection(web.fiveUrlField.length());
                }
                break;
            // As the final case, it ends the switch without a break.
            case 3:
                if (hasFocus) {
                    if (TextUtils.isEmpty(web.sixUrlField.getText()) || web.sixUrlField.getText().toString().equals("about:blank")) {
                        web.sixUrlField.setText("https://");
                    }
                    web.sixUrlField.setSelection(web.sixUrlField.length());
                }
        }
    }
}

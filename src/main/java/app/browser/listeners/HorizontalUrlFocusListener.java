package app.browser.listeners;

import android.text.TextUtils;
import android.view.View;

import com.velsaren.multiweb.six.SixHorizontalWeb;

/**
 * Prefills a pane's URL input when it gains focus. Indexes 0 to 3 select inputs three to six, 4
 * selects the first, and any other value selects the second.
 */
public final class HorizontalUrlFocusListener implements View.OnFocusChangeListener {

    /**
     * Fixed per instance and read with the same index-to-pane scheme as
     * HorizontalUrlEditorActionListener.
     */
    public final int index;
    /**
     * The inputs are read from this holder each time focus changes.
     */
    public final SixHorizontalWeb web;

    public HorizontalUrlFocusListener(final SixHorizontalWeb instance, final int currentIndex) {
        web = instance;
        index = currentIndex;
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        // Cases match by value, so default, though placed second, takes only indexes outside 0 to
        // 4.
        switch (index) {
            case 4:
                // When hasFocus is false the text is left as it is.
                if (hasFocus) {
                    // The match is exact: "about:blank", the page the nav listeners load when back
                    // has no history, is replaced, but "About:blank" or " about:blank" is kept.
                    if (TextUtils.isEmpty(web.oneUrlInput.getText()) || web.oneUrlInput.getText().toString().equals("about:blank")) {
                        web.oneUrlInput.setText("https://");
                    }
                    // Runs whether or not the text was replaced, so an existing "example.com"
                    // stays as typed with the cursor moved to 11.
                    web.oneUrlInput.setSelection(web.oneUrlInput.length());
                }
                break;
            default:
                if (hasFocus) {
                    if (TextUtils.isEmpty(web.twoUrlInput.getText()) || web.twoUrlInput.getText().toString().equals("about:blank")) {
                        web.twoUrlInput.setText("https://");
                    }
                    web.twoUrlInput.setSelection(web.twoUrlInput.length());
                }
                break;
            case 0:
                if (hasFocus) {
                    if (TextUtils.isEmpty(web.threeUrlInput.getText()) || web.threeUrlInput.getText().toString().equals("about:blank")) {
                        web.threeUrlInput.setText("https://");
                    }
                    web.threeUrlInput.setSelection(web.threeUrlInput.length());
                }
                break;
            case 1:
                if (hasFocus) {
                    if (TextUtils.isEmpty(web.fourUrlInput.getText()) || web.fourUrlInput.getText().toString().equals("about:blank")) {
                        web.fourUrlInput.setText("https://");
                    }
                    web.fourUrlInput.setSelection(web.fourUrlInput.length());
                }
                break;
            case 2:
                if (hasFocus) {
                    if (TextUtils.isEmpty(web.fiveUrlInput.getText()) || web.fiveUrlInput.getText().toString().equals("about:blank")) {
                        web.fiveUrlInput.setText("https://");
                    }
                    web.fiveUrlInput.setSelection(web.fiveUrlInput.length());
                }
                break;
            // As the last case, it ends the switch without a break.
            case 3:
                if (hasFocus) {
                    if (TextUtils.isEmpty(web.sixUrlInput.getText()) || web.sixUrlInput.getText().toString().equals("about:blank")) {
                        web.sixUrlInput.setText("https://");
                    }
                    web.sixUrlInput.setSelection(web.sixUrlInput.length());
                }
        }
    }
}

/*
 * Turns the keyboard's Go action in one of four address fields of a FourHorizontalWeb into a page
 * load in the matching web view. The index given at construction selects a field, web view and
 * progress bar as one set. Text that is non-empty after trimming and passes both URL checks is
 * loaded after the field is unfocused and the soft keyboard hidden. Text that fails the checks
 * only raises a short toast. The bar is shown at once so the load gets feedback before any
 * progress callback.
 */
package app.browser;

import android.content.Context;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.TextView;
import android.widget.Toast;

import com.velsaren.multiweb.four.FourHorizontalWeb;

public final class HorizontalUrlEditorActionListener implements TextView.OnEditorActionListener {
    public final FourHorizontalWeb web;
    /**
     * Selects the set: 0 is urlInputThree, webViewThree and progressThree; 1 is the Four set; 2 is
     * the One set; any other value is the Two set.
     */
    public final int index;

    public HorizontalUrlEditorActionListener(FourHorizontalWeb web, int index) {
        this.index = index;
        this.web = web;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Every path returns true, so the action counts as handled even for ids other than Go and
        // for blank or rejected text.
        switch (index) {
            case 0:
                // Other action ids break out of the switch and reach the final return.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    String url = this.web.urlInputThree.getText().toString();
                    // Whitespace-only text is dropped silently: no toast, no load, and the
                    // keyboard stays up.
                    if (!url.trim().isEmpty()) {
                        if (URLUtil.isValidUrl(url.trim())
                                && Patterns.WEB_URL.matcher(url).matches()) {
                            // Turning focusability off clears focus from the field. Turning on
                            // focusable-in-touch-mode makes it focusable again, so the next tap
                            // can focus it.
                            this.web.urlInputThree.setFocusable(false);
                            this.web.urlInputThree.setFocusableInTouchMode(true);
                            InputMethodManager imm =
                                    (InputMethodManager) this.web.getSystemService(
                                            Context.INPUT_METHOD_SERVICE);
                            // Hides the soft keyboard through the field's window token, with no
                            // flags.
                            imm.hideSoftInputFromWindow(this.web.urlInputThree.getWindowToken(), 0);
                            // The text is read again instead of reusing url, so the load gets the
                            // untrimmed field contents.
                            String processedUrl = this.web.urlInputThree.getText().toString();
                            this.web.webViewThree.loadUrl(processedUrl);
                            // Setting 1 makes the bar appear before the web view reports any
                            // progress.
                            this.web.progressThree.setVisibility(View.VISIBLE);
                            this.web.progressThree.setProgress(1);
                        } else {
                            Toast.makeText(this.web, "Invalid URL", Toast.LENGTH_SHORT).show();
                        }
                    }
                    return true;
                }
                break;
            case 1:
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    String url = this.web.urlInputFour.getText().toString();
                    if (!url.trim().isEmpty()) {
                        if (URLUtil.isValidUrl(url.trim())
                                && Patterns.WEB_URL.matcher(url).matches()) {
                            this.web.urlInputFour.setFocusable(false);
                            this.web.urlInputFour.setFocusableInTouchMode(true);
                            InputMethodManager imm =
                                    (InputMethodManager) this.web.getSystemService(
                                            Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(this.web.urlInputFour.getWindowToken(), 0);
                            String processedUrl = this.web.urlInputFour.getText().toString();
                            this.web.webViewFour.loadUrl(processedUrl);
                            this.web.progressFour.setVisibility(View.VISIBLE);
                            this.web.progressFour.setProgress(1);
                        } else {
                            Toast.makeText(this.web, "Invalid URL", Toast.LENGTH_SHORT).show();
                        }
                    }
                    return true;
                }
                break;
            case 2:
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    String url = this.web.urlInputOne.getText().toString();
                    if (!url.trim().isEmpty()) {
                        if (URLUtil.isValidUrl(url.trim())
                                && Patterns.WEB_URL.matcher(url).matches()) {
                            this.web.urlInputOne.setFocusable(false);
                            this.web.urlInputOne.setFocusableInTouchMode(true);
                            InputMethodManager imm =
                                    (InputMethodManager) this.web.getSystemService(
                                            Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(this.web.urlInputOne.getWindowToken(), 0);
                            String processedUrl = this.web.urlInputOne.getText().toString();
                            this.web.webViewOne.loadUrl(processedUrl);
                            this.web.progressOne.setVisibility(View.VISIBLE);
                            this.web.progressOne.setProgress(1);
                        } else {
                            Toast.makeText(this.web, "Invalid URL", Toast.LENGTH_SHORT).show();
                        }
                    }
                    return true;
                }
                break;
            // Handles 3 and every other value not listed, using the Two set.
            default:
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    String url = this.web.urlInputTwo.getText().toString();
                    if (!url.trim().isEmpty()) {
                        if (URLUtil.isValidUrl(url.trim())
                                && Patterns.WEB_URL.matcher(url).matches()) {
                            this.web.urlInputTwo.setFocusable(false);
                            this.web.urlInputTwo.setFocusableInTouchMode(true);
                            InputMethodManager imm =
                                    (InputMethodManager) this.web.getSystemService(
                                            Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(this.web.urlInputTwo.getWindowToken(), 0);
                            String processedUrl = this.web.urlInputTwo.getText().toString();
                            this.web.webViewTwo.loadUrl(processedUrl);
                            this.web.progressTwo.setVisibility(View.VISIBLE);
                            this.web.progressTwo.setProgress(1);
                        } else {
                            Toast.makeText(this.web, "Invalid URL", Toast.LENGTH_SHORT).show();
                        }
                    }
                    return true;
                }
                break;
        }
        return true;
    }
}

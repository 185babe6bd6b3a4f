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

import com.velsaren.multiweb.four.FourVerticalWeb;

/**
 * Handles the keyboard action of one address field. Index picks the field, pane and progress bar:
 * 0 third, 1 fourth, 2 first, any other value second. This differs from the progress listener,
 * where index 0 is the first bar.
 */
public final class VerticalUrlEditorActionListener implements TextView.OnEditorActionListener {
    public final FourVerticalWeb web;
    public final int index;

    public VerticalUrlEditorActionListener(FourVerticalWeb web, int index) {
        this.index = index;
        this.web = web;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (index) {
            case 0:
                // Only the Go action loads anything. Every other action falls through to the final
                // return and is still reported as handled.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    String url = this.web.thirdUrlInput.getText().toString();
                    // Blank or whitespace-only input is consumed silently, with no toast and no
                    // load.
                    if (!url.trim().isEmpty()) {
                        // Both checks must pass. The platform check sees the trimmed text, while
                        // the pattern check gets the raw text. Failing either shows a toast and
                        // leaves focus and keyboard unchanged.
                        if (URLUtil.isValidUrl(url.trim())
                                && androidx.activity.h_2.u(url, Patterns.WEB_URL)) {
                            // Dropping focusability clears focus from the field. Turning on focus
                            // in touch mode makes it focusable again, so the next tap can edit it.
                            this.web.thirdUrlInput.setFocusable(false);
                            this.web.thirdUrlInput.setFocusableInTouchMode(true);
                            InputMethodManager imm =
                                    (InputMethodManager) this.web.getSystemService(
                                            Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(this.web.thirdUrlInput.getWindowToken(), 0);
                            // The page loaded is the value derived from the field, not the url
                            // string checked above.
                            String processedUrl = androidx.activity.h_2.k(this.web.thirdUrlInput);
                            this.web.thirdWebView.loadUrl(processedUrl);
                            // Progress 1 shows the bar at once, before the first progress callback
                            // arrives.
                            this.web.thirdProgressBar.setVisibility(View.VISIBLE);
                            this.web.thirdProgressBar.setProgress(1);
                        } else {
                            Toast.makeText(this.web, "Invalid URL", Toast.LENGTH_SHORT).show();
                        }
                    }
                    return true;
                }
                break;
            case 1:
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    String url = this.web.fourthUrlInput.getText().toString();
                    if (!url.trim().isEmpty()) {
                        if (URLUtil.isValidUrl(url.trim())
                                && androidx.activity.h_2.u(url, Patterns.WEB_URL)) {
                            this.web.fourthUrlInput.setFocusable(false);
                            this.web.fourthUrlInput.setFocusableInTouchMode(true);
                            InputMethodManager imm =
                                    (InputMethodManager) this.web.getSystemService(
                                            Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(this.web.fourthUrlInput.getWindowToken(), 0);
                            String processedUrl = androidx.activity.h_2.k(this.web.fourthUrlInput);
                            this.web.fourthWebView.loadUrl(processedUrl);
                            this.web.fourthProgressBar.setVisibility(View.VISIBLE);
                            this.web.fourthProgressBar.setProgress(1);
                        } else {
                            Toast.makeText(this.web, "Invalid URL", Toast.LENGTH_SHORT).show();
                        }
                    }
                    return true;
                }
                break;
            case 2:
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    String url = this.web.firstUrlInput.getText().toString();
                    if (!url.trim().isEmpty()) {
                        if (URLUtil.isValidUrl(url.trim())
                                && androidx.activity.h_2.u(url, Patterns.WEB_URL)) {
                            this.web.firstUrlInput.setFocusable(false);
                            this.web.firstUrlInput.setFocusableInTouchMode(true);
                            InputMethodManager imm =
                                    (InputMethodManager) this.web.getSystemService(
                                            Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(this.web.firstUrlInput.getWindowToken(), 0);
                            String processedUrl = androidx.activity.h_2.k(this.web.firstUrlInput);
                            this.web.firstWebView.loadUrl(processedUrl);
                            this.web.firstProgressBar.setVisibility(View.VISIBLE);
                            this.web.firstProgressBar.setProgress(1);
                        } else {
                            Toast.makeText(this.web, "Invalid URL", Toast.LENGTH_SHORT).show();
                        }
                    }
                    return true;
                }
                break;
            default:
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    String url = this.web.secondUrlInput.getText().toString();
                    if (!url.trim().isEmpty()) {
                        if (URLUtil.isValidUrl(url.trim())
                                && androidx.activity.h_2.u(url, Patterns.WEB_URL)) {
                            this.web.secondUrlInput.setFocusable(false);
                            this.web.secondUrlInput.setFocusableInTouchMode(true);
                            InputMethodManager imm =
                                    (InputMethodManager) this.web.getSystemService(
                                            Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(this.web.secondUrlInput.getWindowToken(), 0);
                            String processedUrl = androidx.activity.h_2.k(this.web.secondUrlInput);
                            this.web.secondWebView.loadUrl(processedUrl);
                            this.web.secondProgressBar.setVisibility(View.VISIBLE);
                            this.web.secondProgressBar.setProgress(1);
                        } else {
                            Toast.makeText(this.web, "Invalid URL", Toast.LENGTH_SHORT).show();
                        }
                    }
                    return true;
                }
                break;
        }
        // Every path returns true, so no editor action reaches default handling.
        return true;
    }
}

/*
 * Loads the address typed into one pane's URL input when the keyboard's GO action fires. The
 * input, WebView and progress bar all come from the shared SixHorizontalWeb, which is also the
 * Context for the keyboard service and the toast. Text that passes two URL checks is loaded after
 * the input gives up focus and the keyboard closes. Text that fails shows a toast, and blank text
 * is ignored. HorizontalWebChromeClient writes to the same progress bars, but it numbers them
 * differently.
 */
package app.browser.listeners;

import android.content.Context;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.TextView;
import android.widget.Toast;

import com.velsaren.multiweb.six.SixHorizontalWeb;

/**
 * Handles the GO key on a pane's URL input. Indexes 0 to 3 select panes three to six, 4 selects
 * pane one, and any other value selects pane two.
 */
public final class HorizontalUrlEditorActionListener implements TextView.OnEditorActionListener {

    /**
     * Fixed per instance; only 0 to 4 have their own case, so this is not the twelve-button scheme
     * of the nav listeners.
     */
    public final int index;
    /**
     * Used both as the holder of the views and as the Context passed to getSystemService and
     * Toast.makeText.
     */
    public final SixHorizontalWeb web;

    public HorizontalUrlEditorActionListener(final SixHorizontalWeb instance, final int currentIndex) {
        web = instance;
        index = currentIndex;
    }

    /**
     * Returns true whatever actionId is, so every editor action on the input counts as handled,
     * even one that does nothing here.
     */
    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        // Each case returns instead of breaking, and the default branch means every index reaches
        // a return.
        switch (index) {
            case 4:
                // Only GO acts; any other id, such as IME_NULL, skips the body but still returns
                // true.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    final String urlString = web.oneUrlInput.getText().toString();
                    // Whitespace-only text such as "   " trims to empty and is dropped silently,
                    // with no toast.
                    if (!urlString.trim().isEmpty()) {
                        if (URLUtil.isValidUrl(urlString.trim()) && Patterns.WEB_URL.matcher(urlString).matches()) {
                            // Turning focusability off drops focus from the input.
                            // setFocusableInTouchMode(true) then makes it focusable again, so a
                            // later tap can focus it.
                            web.oneUrlInput.setFocusable(false);
                            web.oneUrlInput.setFocusableInTouchMode(true);
                            // The keyboard is closed through the input's window token; the cast
                            // expects the service to be an InputMethodManager.
                            final InputMethodManager imm = (InputMethodManager) web.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(web.oneUrlInput.getWindowToken(), 0);
                            // The text is read again rather than reusing urlString, so what loads
                            // is exactly what the checks above matched.
                            web.oneWebView.loadUrl(web.oneUrlInput.getText().toString());
                            web.oneProgressBar.setVisibility(View.VISIBLE);
                            // Showing the bar at 1 right away makes it visible before any progress
                            // callback reports.
                            web.oneProgressBar.setProgress(1);
                        } else {
                            // Nothing else changes on failure, so the input keeps its text and
                            // focus for editing.
                            Toast.makeText(web, "Invalid URL", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return true;
            // Default sits second but still catches only indexes outside 0 to 4, for example 5 or
            // -1, and all of them load pane two.
            default:
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    final String urlString = web.twoUrlInput.getText().toString();
                    if (!urlString.trim().isEmpty()) {
                        if (URLUtil.isValidUrl(urlString.trim()) && Patterns.WEB_URL.matcher(urlString).matches()) {
                            web.twoUrlInput.setFocusable(false);
                            web.twoUrlInput.setFocusableInTouchMode(true);
                            final InputMethodManager imm = (InputMethodManager) web.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(web.twoUrlInput.getWindowToken(), 0);
                            web.twoWebView.loadUrl(web.twoUrlInput.getText().toString());
                            web.twoProgressBar.setVisibility(View.VISIBLE);
                            web.twoProgressBar.setProgress(1);
                        } else {
                            Toast.makeText(web, "Invalid URL", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return true;
            // Index 0 drives pane three here, whereas HorizontalWebChromeClient uses index 2 for
            // threeProgressBar.
            case 0:
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    final String urlString = web.threeUrlInput.getText().toString();
                    if (!urlString.trim().isEmpty()) {
                        if (URLUtil.isValidUrl(urlString.trim()) && Patterns.WEB_URL.matcher(urlString).matches()) {
                            web.threeUrlInput.setFocusable(false);
                            web.threeUrlInput.setFocusableInTouchMode(true);
                            final InputMethodManager imm = (InputMethodManager) web.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(web.threeUrlInput.getWindowToken(), 0);
                            web.threeWebView.loadUrl(web.threeUrlInput.getText().toString());
                            web.threeProgressBar.setVisibility(View.VISIBLE);
                            web.threeProgressBar.setProgress(1);
                        } else {
                            Toast.makeText(web, "Invalid URL", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return true;
            // Index 1 drives pane four; in HorizontalWebChromeClient, fourProgressBar belongs to
            // index 3.
            case 1:
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    final String urlString = web.fourUrlInput.getText().toString();
                    if (!urlString.trim().isEmpty()) {
                        if (URLUtil.isValidUrl(urlString.trim()) && Patterns.WEB_URL.matcher(urlString).matches()) {
                            web.fourUrlInput.setFocusable(false);
                            web.fourUrlInput.setFocusableInTouchMode(true);
                            final InputMethodManager imm = (InputMethodManager) web.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(web.fourUrlInput.getWindowToken(), 0);
                            web.fourWebView.loadUrl(web.fourUrlInput.getText().toString());
                            web.fourProgressBar.setVisibility(View.VISIBLE);
                            web.fourProgressBar.setProgress(1);
                        } else {
                            Toast.makeText(web, "Invalid URL", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return true;
            // Index 2 drives pane five; in HorizontalWebChromeClient, fiveProgressBar belongs to
            // index 4.
            case 2:
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    final String urlString = web.fiveUrlInput.getText().toString();
                    if (!urlString.trim().isEmpty()) {
                        if (URLUtil.isValidUrl(urlString.trim()) && Patterns.WEB_URL.matcher(urlString).matches()) {
                            web.fiveUrlInput.setFocusable(false);
                            web.fiveUrlInput.setFocusableInTouchMode(true);
                            final InputMethodManager imm = (InputMethodManager) web.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(web.fiveUrlInput.getWindowToken(), 0);
                            web.fiveWebView.loadUrl(web.fiveUrlInput.getText().toString());
                            web.fiveProgressBar.setVisibility(View.VISIBLE);
                            web.fiveProgressBar.setProgress(1);
                        } else {
                            Toast.makeText(web, "Invalid URL", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return true;
            // Index 3 drives pane six; HorizontalWebChromeClient reaches sixProgressBar only
            // through its default.
            case 3:
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    final String urlString = web.sixUrlInput.getText().toString();
                    if (!urlString.trim().isEmpty()) {
                        if (URLUtil.isValidUrl(urlString.trim()) && Patterns.WEB_URL.matcher(urlString).matches()) {
                            web.sixUrlInput.setFocusable(false);
                            web.sixUrlInput.setFocusableInTouchMode(true);
                            final InputMethodManager imm = (InputMethodManager) web.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(web.sixUrlInput.getWindowToken(), 0);
                            web.sixWebView.loadUrl(web.sixUrlInput.getText().toString());
                            web.sixProgressBar.setVisibility(View.VISIBLE);
                            web.sixProgressBar.setProgress(1);
                        } else {
                            Toast.makeText(web, "Invalid URL", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return true;
        }
    }
}

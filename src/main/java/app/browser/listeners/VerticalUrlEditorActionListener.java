/*
 * When the GO action fires on one pane's URL field, the listener loads the field's address into
 * the matching WebView. Everything is looked up through the shared SixVerticalWeb, which doubles
 * as the Context for the input method service and the toast. An address that passes both URL
 * checks loads after the field drops focus and the keyboard hides. A failing address raises a
 * toast, and blank text is ignored.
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

import com.velsaren.multiweb.six.SixVerticalWeb;

/**
 * Handles the GO key on a pane's URL field. Indexes 0 to 3 select panes three to six, 4 selects
 * pane one, and any other value selects pane two.
 */
public final class VerticalUrlEditorActionListener implements TextView.OnEditorActionListener {

    /**
     * Set once per listener; only 0 to 4 have dedicated cases, unlike the nav listeners' twelve
     * button indexes.
     */
    public final int index;
    /**
     * Serves both as the source of the fields, WebViews and bars, and as the Context given to
     * getSystemService and Toast.makeText.
     */
    public final SixVerticalWeb web;

    public VerticalUrlEditorActionListener(final SixVerticalWeb instance, final int currentIndex) {
        web = instance;
        index = currentIndex;
    }

    /**
     * The return is true for every actionId, so each editor action on the field is reported as
     * consumed, including ones ignored here.
     */
    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        // Every case returns, so none falls through, and the default branch ensures all indexes
        // reach a return.
        switch (index) {
            case 4:
                // Any action other than GO, IME_NULL included, skips the work but still returns
                // true.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    final String urlString = web.oneUrlField.getText().toString();
                    // Text made only of spaces trims to nothing and is ignored without a toast.
                    if (!urlString.trim().isEmpty()) {
                        if (URLUtil.isValidUrl(urlString.trim()) && Patterns.WEB_URL.matcher(urlString).matches()) {
                            // Making the field unfocusable clears its focus. The following call
                            // sets focusable-in-touch-mode, which also restores plain
                            // focusability, so the next tap can focus it again.
                            web.oneUrlField.setFocusable(false);
                            web.oneUrlField.setFocusableInTouchMode(true);
                            // The window token of the field tells the input method which keyboard
                            // to hide; the cast expects an InputMethodManager back.
                            final InputMethodManager imm = (InputMethodManager) web.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(web.oneUrlField.getWindowToken(), 0);
                            web.oneWebView.loadUrl(web.oneUrlField.getText().toString());
                            web.oneProgressBar.setVisibility(View.VISIBLE);
                            // Setting the bar visible at 1 shows it at once, before the WebView
                            // reports any progress.
                            web.oneProgressBar.setProgress(1);
                        } else {
                            // On failure the field keeps its text and focus, so the entry can be
                            // corrected.
                            Toast.makeText(web, "Invalid URL", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return true;
            // Though written second, default still only handles indexes outside 0 to 4, such as 5
            // or -1, which all go to pane two.
            default:
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    final String urlString = web.twoUrlField.getText().toString();
                    if (!urlString.trim().isEmpty()) {
                        if (URLUtil.isValidUrl(urlString.trim()) && Patterns.WEB_URL.matcher(urlString).matches()) {
                            web.twoUrlField.setFocusable(false);
                            web.twoUrlField.setFocusableInTouchMode(true);
                            final InputMethodManager imm = (InputMethodManager) web.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(web.twoUrlField.getWindowToken(), 0);
                            web.twoWebView.loadUrl(web.twoUrlField.getText().toString());
                            web.twoProgressBar.setVisibility(View.VISIBLE);
                            web.twoProgressBar.setProgress(1);
                        } else {
                            Toast.makeText(web, "Invalid URL", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return true;
            // Index 0 reaches the third field, WebView and bar.
            case 0:
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    final String urlString = web.threeUrlField.getText().toString();
                    if (!urlString.trim().isEmpty()) {
                        if (URLUtil.isValidUrl(urlString.trim()) && Patterns.WEB_URL.matcher(urlString).matches()) {
                            web.threeUrlField.setFocusable(false);
                            web.threeUrlField.setFocusableInTouchMode(true);
                            final InputMethodManager imm = (InputMethodManager) web.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(web.threeUrlField.getWindowToken(), 0);
                            web.threeWebView.loadUrl(web.threeUrlField.getText().toString());
                            web.threeProgressBar.setVisibility(View.VISIBLE);
                            web.threeProgressBar.setProgress(1);
                        } else {
                            Toast.makeText(web, "Invalid URL", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return true;
            // Index 1 reaches the fourth set.
            case 1:
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    final String urlString = web.fourUrlField.getText().toString();
                    if (!urlString.trim().isEmpty()) {
                        if (URLUtil.isValidUrl(urlString.trim()) && Patterns.WEB_URL.matcher(urlString).matches()) {
                            web.fourUrlField.setFocusable(false);
                            web.fourUrlField.setFocusableInTouchMode(true);
                            final InputMethodManager imm = (InputMethodManager) web.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(web.fourUrlField.getWindowToken(), 0);
                            web.fourWebView.loadUrl(web.fourUrlField.getText().toString());
                            web.fourProgressBar.setVisibility(View.VISIBLE);
                            web.fourProgressBar.setProgress(1);
                        } else {
                            Toast.makeText(web, "Invalid URL", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return true;
            // Index 2 reaches the fifth set.
            case 2:
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    final String urlString = web.fiveUrlField.getText().toString();
                    if (!urlString.trim().isEmpty()) {
                        if (URLUtil.isValidUrl(urlString.trim()) && Patterns.WEB_URL.matcher(urlString).matches()) {
                            web.fiveUrlField.setFocusable(false);
                            web.fiveUrlField.setFocusableInTouchMode(true);
                            final InputMethodManager imm = (InputMethodManager) web.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(web.fiveUrlField.getWindowToken(), 0);
                            web.fiveWebView.loadUrl(web.fiveUrlField.getText().toString());
                            web.fiveProgressBar.setVisibility(View.VISIBLE);
                            web.fiveProgressBar.setProgress(1);
                        } else {
                            Toast.makeText(web, "Invalid URL", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return true;
            // Index 3 reaches the sixth set and closes the switch.
            case 3:
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    final String urlString = web.sixUrlField.getText().toString();
                    if (!urlString.trim().isEmpty()) {
                        if (URLUtil.isValidUrl(urlString.trim()) && Patterns.WEB_URL.matcher(urlString).matches()) {
                            web.sixUrlField.setFocusable(false);
                            web.sixUrlField.setFocusableInTouchMode(true);
                            final InputMethodManager imm = (InputMethodManager) web.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(web.sixUrlField.getWindowToken(), 0);
                            web.sixWebView.loadUrl(web.sixUrlField.getText().toString());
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

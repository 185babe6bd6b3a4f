package app.browser;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

/**
 * What a pane's back, forward, address field and progress bar do, for the listeners that pick the
 * pane by index.
 */
public final class PaneActions {

    private PaneActions() {
    }

    /**
     * Back goes back, or loads a blank page when there is no history. Forward goes forward only
     * when it can.
     */
    public static void navigate(final WebView page, final boolean back) {
        if (back) {
            if (page.canGoBack()) {
                page.goBack();
            } else {
                page.loadUrl("about:blank");
            }
        } else if (page.canGoForward()) {
            page.goForward();
        }
    }

    /** On focus, an empty or blank-page address becomes a scheme prefix, caret at the end. */
    public static void prefill(final EditText field) {
        if (TextUtils.isEmpty(field.getText())
                || field.getText().toString().equals("about:blank")) {
            field.setText("https://");
        }
        field.setSelection(field.length());
    }

    /**
     * Go: a valid address loads into the pane, drops the field's focus and keyboard and shows the
     * bar at 1. An invalid one only toasts, and a blank one does nothing.
     */
    public static void go(final Context context, final EditText field, final WebView page,
            final ProgressBar bar) {
        final String url = field.getText().toString();
        if (url.trim().isEmpty()) {
            return;
        }
        if (URLUtil.isValidUrl(url.trim()) && Patterns.WEB_URL.matcher(url).matches()) {
            field.setFocusable(false);
            field.setFocusableInTouchMode(true);
            final InputMethodManager imm =
                    (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(field.getWindowToken(), 0);
            page.loadUrl(field.getText().toString());
            bar.setVisibility(View.VISIBLE);
            bar.setProgress(1);
        } else {
            Toast.makeText(context, "Invalid URL", Toast.LENGTH_SHORT).show();
        }
    }

    /** The bar shows below 100 and hides at 100, and holds the value either way. */
    public static void progress(final ProgressBar bar, final int progress) {
        if (progress == 100) {
            bar.setVisibility(View.GONE);
        }
        if (progress < 100) {
            bar.setVisibility(View.VISIBLE);
        }
        bar.setProgress(progress);
    }
}

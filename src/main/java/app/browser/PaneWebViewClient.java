package app.browser;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

/**
 * What every pane's web view client does. Links open in the pane itself, and the pane's address
 * field shows each page that starts. With the DESKTOP_VERSION flag on, a finished page is laid out
 * at desktop width, which the desktop user agent alone does not do.
 */
public abstract class PaneWebViewClient extends WebViewClient {

    /** Sets the page's viewport, adding one if the page has none, to a desktop width. */
    public static final String DESKTOP_VIEWPORT = "(function(){"
            + "var m=document.querySelector('meta[name=viewport]');"
            + "if(!m){m=document.createElement('meta');m.name='viewport';"
            + "document.head.appendChild(m);}"
            + "m.content='width=1024';})()";

    public final SharedPreferences desktopVersion;

    /** The address field of this client's pane. */
    public final TextView urlInput;

    /**
     * index picks this pane's field from the screen's fields in the order the screen's index
     * counts them; an index past the last picks the last.
     */
    protected PaneWebViewClient(final SharedPreferences desktopVersion, final int index,
            final TextView... urlInputs) {
        this.desktopVersion = desktopVersion;
        this.urlInput = urlInputs[Math.min(index, urlInputs.length - 1)];
    }

    @Override
    public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        urlInput.setText(url);
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);
        if (desktopVersion.getBoolean("ON", false)) {
            view.evaluateJavascript(DESKTOP_VIEWPORT, null);
        }
    }
}

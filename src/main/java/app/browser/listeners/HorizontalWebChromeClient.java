/*
 * Mirrors a WebView's load progress onto one of the six progress bars held by SixHorizontalWeb.
 * The constructor index picks the bar: 0 to 4 map in order to bars one to five, and any other
 * index maps to bar six. Each callback shows the bar while a page loads, hides it at completion
 * and stores the value. It then passes the call on to WebChromeClient.
 */
package app.browser.listeners;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.velsaren.multiweb.six.SixHorizontalWeb;

public final class HorizontalWebChromeClient extends WebChromeClient {

    /**
     * Fixed per instance; panes count from 0 here, unlike the URL listeners, where 4 means pane
     * one.
     */
    public final int index;
    public final SixHorizontalWeb web;

    public HorizontalWebChromeClient(final SixHorizontalWeb instance, final int currentIndex) {
        web = instance;
        index = currentIndex;
    }

    @Override
    public void onProgressChanged(final WebView view, final int progress) {
        // Label order does not matter, because default is reached only for indexes outside 0 to 4.
        switch (index) {
            case 4:
                // Exactly 100 hides the bar with GONE, so it stops taking layout space, and
                // anything below 100 shows it. A value above 100 would leave the visibility
                // unchanged.
                if (progress == 100) {
                    web.fiveProgressBar.setVisibility(View.GONE);
                }
                if (progress < 100) {
                    web.fiveProgressBar.setVisibility(View.VISIBLE);
                }
                // The value is stored even at 100, so a hidden bar holds 100 until a later load
                // reports less. For example, 40 shows the bar filled to 40, and 100 hides it.
                web.fiveProgressBar.setProgress(progress);
                // The base WebChromeClient callback runs after the bar has been updated.
                super.onProgressChanged(view, progress);
                break;
            default:
                if (progress == 100) {
                    web.sixProgressBar.setVisibility(View.GONE);
                }
                if (progress < 100) {
                    web.sixProgressBar.setVisibility(View.VISIBLE);
                }
                web.sixProgressBar.setProgress(progress);
                super.onProgressChanged(view, progress);
                break;
            case 0:
                if (progress == 100) {
                    web.oneProgressBar.setVisibility(View.GONE);
                }
                if (progress < 100) {
                    web.oneProgressBar.setVisibility(View.VISIBLE);
                }
                web.oneProgressBar.setProgress(progress);
                super.onProgressChanged(view, progress);
                break;
            case 1:
                if (progress == 100) {
                    web.twoProgressBar.setVisibility(View.GONE);
                }
                if (progress < 100) {
                    web.twoProgressBar.setVisibility(View.VISIBLE);
                }
                web.twoProgressBar.setProgress(progress);
                super.onProgressChanged(view, progress);
                break;
            case 2:
                if (progress == 100) {
                    web.threeProgressBar.setVisibility(View.GONE);
                }
                if (progress < 100) {
                    web.threeProgressBar.setVisibility(View.VISIBLE);
                }
                web.threeProgressBar.setProgress(progress);
                super.onProgressChanged(view, progress);
                break;
            // As the last case, it needs no break.
            case 3:
                if (progress == 100) {
                    web.fourProgressBar.setVisibility(View.GONE);
                }
                if (progress < 100) {
                    web.fourProgressBar.setVisibility(View.VISIBLE);
                }
                web.fourProgressBar.setProgress(progress);
                super.onProgressChanged(view, progress);
        }
    }
}

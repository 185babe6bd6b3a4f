/*
 * Mirrors a web view's load progress onto one of four progress bars of a FourVerticalWeb, with one
 * chrome client per web view. Each onProgressChanged callback shows the chosen bar below 100 and
 * hides it at 100. The bar is set to the reported value either way.
 */
package app.browser;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.velsaren.multiweb.four.FourVerticalWeb;

public final class VerticalProgressListener extends WebChromeClient {
    public final FourVerticalWeb web;
    /**
     * Chooses the bar: 0 is progressOne, 1 progressTwo, 2 progressThree, and anything else
     * progressFour. The URL listeners here use another numbering, where 0 is the Three set.
     */
    public final int index;

    public VerticalProgressListener(FourVerticalWeb web, int index) {
        this.index = index;
        this.web = web;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        switch (this.index) {
            case 0:
                // Example: 30 keeps the bar visible at 30, while 100 hides it and still stores
                // 100. Since the checks are independent, a value over 100 would match neither and
                // only update the stored progress.
                if (newProgress == 100) {
                    this.web.progressOne.setVisibility(View.GONE);
                }
                if (newProgress < 100) {
                    this.web.progressOne.setVisibility(View.VISIBLE);
                }
                this.web.progressOne.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
                break;
            case 1:
                if (newProgress == 100) {
                    this.web.progressTwo.setVisibility(View.GONE);
                }
                if (newProgress < 100) {
                    this.web.progressTwo.setVisibility(View.VISIBLE);
                }
                this.web.progressTwo.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
                break;
            case 2:
                if (newProgress == 100) {
                    this.web.progressThree.setVisibility(View.GONE);
                }
                if (newProgress < 100) {
                    this.web.progressThree.setVisibility(View.VISIBLE);
                }
                this.web.progressThree.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
                break;
            default:
                if (newProgress == 100) {
                    this.web.progressFour.setVisibility(View.GONE);
                }
                if (newProgress < 100) {
                    this.web.progressFour.setVisibility(View.VISIBLE);
                }
                this.web.progressFour.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
                break;
        }
    }
}

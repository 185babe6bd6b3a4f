/*
 * Sets up two WebView panes, each with back and forward buttons, a URL input and a progress bar.
 * It passes this activity with a pane or button index to the Vertical browser helpers. Startup
 * reads DESKTOP_VERSION for a desktop user agent, TWO_VERTICAL_WEB for the URLs left open last
 * time, and ALWAYS_ON_DISPLAY to keep the screen on. A second back press within 2000 ms saves both
 * URLs and finishes without clearing the caches.
 */
package com.velsaren.multiweb.two;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.velsaren.multiweb.R;
import com.google.android.material.textfield.TextInputEditText;

import app.widget.BaseActivity;

import browser.VerticalChromeClient;
import browser.VerticalWebViewClient;
import browser.VerticalButtonClick;
import browser.VerticalUrlFocus;
import browser.VerticalUrlAction;

public class TwoVerticalWeb extends BaseActivity {

    public WebView webViewOne, webViewTwo;
    public TextInputEditText urlInputOne, urlInputTwo;
    public Button backButtonOne, forwardButtonOne, backButtonTwo, forwardButtonTwo;
    public ProgressBar progressOne, progressTwo;

    /**
     * Armed by the first back press and disarmed by a delayed reset; a press while it is armed
     * saves state and leaves.
     */
    public boolean exit = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_vertical_web);

        // ----------- Buttons -----------

        backButtonOne = findViewById(R.id.tool_menu_one_back);
        // findViewById works here only because setContentView above has inflated the layout;
        // earlier calls would return null.
        backButtonTwo = findViewById(R.id.tool_menu_two_back);
        forwardButtonOne = findViewById(R.id.tool_menu_one_forward);
        forwardButtonTwo = findViewById(R.id.tool_menu_two_forward);

        // ----------- URL Inputs --------

        urlInputOne = findViewById(R.id.tool_menu_one_url);
        urlInputTwo = findViewById(R.id.tool_menu_two_url);

        // ----------- Progresses --------

        progressOne = findViewById(R.id.tool_menu_one_progress);
        progressTwo = findViewById(R.id.tool_menu_two_progress);

        // ---------- WebViews -----------

        webViewOne = findViewById(R.id.web_view_one);
        webViewTwo = findViewById(R.id.web_view_two);

        // ------------ Buttons ----------
        // ---------- First Button ----------

        backButtonOne.setOnClickListener(new VerticalButtonClick(this, 0));
        // Indices 0 to 3 cover the four buttons, the first pane's back and forward and then the
        // second's, all through one listener class.
        forwardButtonOne.setOnClickListener(new VerticalButtonClick(this, 1));

        // ------------ URL Input ----------

        urlInputOne.setOnFocusChangeListener(new VerticalUrlFocus(this, 0));
        // The first input's focus and editor listeners both use pane index 0.
        urlInputOne.setOnEditorActionListener(new VerticalUrlAction(this, 0));

        // --------- Progress Bar ----------

        progressOne.setMax(100);

        // ---------- Second Button ----------

        backButtonTwo.setOnClickListener(new VerticalButtonClick(this, 2));
        forwardButtonTwo.setOnClickListener(new VerticalButtonClick(this, 3));

        // ------------ URL Input ----------

        urlInputTwo.setOnFocusChangeListener(new VerticalUrlFocus(this, 1));
        urlInputTwo.setOnEditorActionListener(new VerticalUrlAction(this, 1));

        // --------- Progress Bar ----------

        progressTwo.setMax(100);

        // ----------- WebView -----------
        // --------- First WebView -------

        webViewOne.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webViewOne.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // No cache is used, so each page load fetches from the network.
        webViewOne.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Rendering, cache and page settings are all set before the saved URL is loaded further
        // down.
        webViewOne.getSettings().setJavaScriptEnabled(true);
        webViewOne.getSettings().setLoadWithOverviewMode(true);
        webViewOne.getSettings().setUseWideViewPort(true);
        webViewOne.getSettings().setSupportZoom(true);
        webViewOne.getSettings().setBuiltInZoomControls(true);
        webViewOne.getSettings().setDisplayZoomControls(false);
        webViewOne.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webViewOne.setScrollbarFadingEnabled(false);

        // The user agent is swapped only when the ON key is true; an absent key leaves WebView's
        // default.
        SharedPreferences desktopVersion = getSharedPreferences("DESKTOP_VERSION", MODE_PRIVATE);
        boolean ifFound = desktopVersion.getBoolean("ON", false);
        if (ifFound) {
            WebSettings settings = webViewOne.getSettings();
            settings.setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
        }

        // The WebViewClient takes index 1 for the first pane and 0 for the second, while the
        // chrome clients take 0 and 1.
        webViewOne.setWebViewClient(new VerticalWebViewClient(this, desktopVersion, 1));
        webViewOne.setWebChromeClient(new VerticalChromeClient(this, 0));

        // --------- Second WebView -------

        webViewTwo.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webViewTwo.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webViewTwo.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webViewTwo.getSettings().setJavaScriptEnabled(true);
        webViewTwo.getSettings().setLoadWithOverviewMode(true);
        webViewTwo.getSettings().setUseWideViewPort(true);
        webViewTwo.getSettings().setSupportZoom(true);
        webViewTwo.getSettings().setBuiltInZoomControls(true);
        webViewTwo.getSettings().setDisplayZoomControls(false);
        webViewTwo.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webViewTwo.setScrollbarFadingEnabled(false);

        SharedPreferences desktopVersionTwo = getSharedPreferences("DESKTOP_VERSION", MODE_PRIVATE);
        boolean ifFoundTwo = desktopVersionTwo.getBoolean("ON", false);
        if (ifFoundTwo) {
            WebSettings settings = webViewTwo.getSettings();
            settings.setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
        }

        webViewTwo.setWebViewClient(new VerticalWebViewClient(this, desktopVersionTwo, 0));
        webViewTwo.setWebChromeClient(new VerticalChromeClient(this, 1));

        // ----------- Fetch Data ----------------

        final SharedPreferences fetchWeb = getSharedPreferences("TWO_VERTICAL_WEB", MODE_PRIVATE);

        // These are the URLs onBackPressed stored in TWO_VERTICAL_WEB, a file separate from the
        // horizontal screen's, so each screen restores its own pages.
        String storeOne = fetchWeb.getString("one", "");
        String storeTwo = fetchWeb.getString("two", "");

        // The empty default marks a pane with nothing saved, which then loads nothing.
        if (!storeOne.equals("")) {
            webViewOne.loadUrl(storeOne);
        }
        if (!storeTwo.equals("")) {
            webViewTwo.loadUrl(storeTwo);
        }

        // ------------- Always Display on ---------------

        SharedPreferences alwaysDisplayState = getSharedPreferences("ALWAYS_ON_DISPLAY", MODE_PRIVATE);
        boolean foundState = alwaysDisplayState.getBoolean("ON", false);

        // Added once per creation and never cleared here, so the screen stays on for the
        // activity's life.
        if (foundState) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public final void onBackPressed() {

        if (exit) {
            SharedPreferences storeWeb = getSharedPreferences("TWO_VERTICAL_WEB", MODE_PRIVATE);
            SharedPreferences.Editor editWeb = storeWeb.edit();

            // getUrl gives the page each pane shows at exit, which onCreate reloads on the next
            // launch.
            editWeb.putString("one", webViewOne.getUrl());
            editWeb.putString("two", webViewTwo.getUrl());
            editWeb.apply();

            // apply queues the write without blocking, and the activity leaves right after.
            super.onBackPressed();
            finish();
            return;
        }
        // Example: pressing again 1 s later exits; pressing after 3 s finds exit reset to false
        // and shows the toast again.
        exit = true;
        Toast.makeText(this, "Tap again to Exit", Toast.LENGTH_SHORT).show();
        // Posting on the main looper keeps the reset on the thread that handles back presses, so
        // the flag is read and written on one thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> exit = false, 2000);
    }
}

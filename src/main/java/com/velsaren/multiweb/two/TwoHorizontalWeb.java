/*
 * Runs two WebView panes, each with back and forward buttons, a URL input and a progress bar, all
 * looked up from one layout. Each is handed to a browser helper object that receives this activity
 * plus an index naming the pane or button. Three preference files steer startup: DESKTOP_VERSION
 * swaps in a desktop user agent, TWO_HORIZONTAL_WEB restores the URLs saved at exit, and
 * ALWAYS_ON_DISPLAY keeps the screen on. Leaving takes two back presses within 2000 ms; the second
 * saves both URLs, clears the caches and finishes.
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

import browser.HorizontalChromeClient;
import browser.HorizontalWebViewClient;
import browser.HorizontalToolbarClick;
import browser.HorizontalUrlFocus;
import browser.HorizontalUrlAction;

public class TwoHorizontalWeb extends BaseActivity {

    public WebView webViewOne, webViewTwo;
    public TextInputEditText urlInputOne, urlInputTwo;
    public Button backButtonOne, forwardButtonOne, backButtonTwo, forwardButtonTwo;
    public ProgressBar progressOne, progressTwo;

    /**
     * Set by a first back press and cleared by a reset posted 2000 ms later; while it is true, the
     * next press exits.
     */
    public boolean exit = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_horizontal_web);

        // ----------- Buttons -----------

        backButtonOne = findViewById(R.id.tool_menu_one_back);
        // These lookups follow setContentView, which has to inflate the layout first or each one
        // returns null.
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

        backButtonOne.setOnClickListener(new HorizontalToolbarClick(this, 0));
        // Button indices 0 and 1 belong to the first pane and 2 and 3 to the second, so one
        // listener class can tell all four buttons apart.
        forwardButtonOne.setOnClickListener(new HorizontalToolbarClick(this, 1));

        // ------------ URL Input ----------

        urlInputOne.setOnFocusChangeListener(new HorizontalUrlFocus(this, 0));
        // The focus and editor listeners share the pane index, 0 here and 1 for the second input.
        urlInputOne.setOnEditorActionListener(new HorizontalUrlAction(this, 0));

        // --------- Progress Bar ----------

        progressOne.setMax(100);

        // ---------- Second Button ----------

        backButtonTwo.setOnClickListener(new HorizontalToolbarClick(this, 2));
        forwardButtonTwo.setOnClickListener(new HorizontalToolbarClick(this, 3));

        // ------------ URL Input ----------

        urlInputTwo.setOnFocusChangeListener(new HorizontalUrlFocus(this, 1));
        urlInputTwo.setOnEditorActionListener(new HorizontalUrlAction(this, 1));

        // --------- Progress Bar ----------

        progressTwo.setMax(100);

        // ----------- WebView -----------
        // --------- First WebView -------

        webViewOne.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webViewOne.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // LOAD_NO_CACHE makes loads go to the network instead of using cached copies.
        webViewOne.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // All settings go on before any URL is loaded near the end of onCreate, so the restored
        // page opens with them.
        webViewOne.getSettings().setJavaScriptEnabled(true);
        webViewOne.getSettings().setLoadWithOverviewMode(true);
        webViewOne.getSettings().setUseWideViewPort(true);
        webViewOne.getSettings().setSupportZoom(true);
        webViewOne.getSettings().setBuiltInZoomControls(true);
        webViewOne.getSettings().setDisplayZoomControls(false);
        webViewOne.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webViewOne.setScrollbarFadingEnabled(false);

        // Both panes read the same file and key, so they get the same user agent choice; a missing
        // key keeps the default agent.
        SharedPreferences desktopVersion = getSharedPreferences("DESKTOP_VERSION", MODE_PRIVATE);
        boolean ifFound = desktopVersion.getBoolean("ON", false);
        if (ifFound) {
            webViewOne.getSettings().setUserAgentString(
                    "Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
        }

        // The client index is 1 for this pane and 0 for the second, the reverse of the chrome
        // client indices.
        webViewOne.setWebViewClient(new HorizontalWebViewClient(this, desktopVersion, 1));
        webViewOne.setWebChromeClient(new HorizontalChromeClient(this, 0));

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

        webViewTwo.setWebViewClient(new HorizontalWebViewClient(this, desktopVersionTwo, 0));
        webViewTwo.setWebChromeClient(new HorizontalChromeClient(this, 1));

        // ----------- Fetch Data ----------------

        final SharedPreferences fetchWeb = getSharedPreferences("TWO_HORIZONTAL_WEB", MODE_PRIVATE);

        String storeOne = fetchWeb.getString("one", "");
        String storeTwo = fetchWeb.getString("two", "");

        // A key not yet saved returns the empty default, and the pane skips loading.
        if (!storeOne.equals("")) {
            webViewOne.loadUrl(storeOne);
        }
        if (!storeTwo.equals("")) {
            webViewTwo.loadUrl(storeTwo);
        }

        // ------------- Always Display on ---------------

        SharedPreferences alwaysDisplayState = getSharedPreferences("ALWAYS_ON_DISPLAY", MODE_PRIVATE);
        boolean foundState = alwaysDisplayState.getBoolean("ON", false);

        // The flag stays on the window for the activity's life; nothing here clears it.
        if (foundState) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public final void onBackPressed() {

        if (exit) {
            // Saved under the same file and keys that onCreate reads, so the next launch reopens
            // these pages.
            SharedPreferences storeWeb = getSharedPreferences("TWO_HORIZONTAL_WEB", MODE_PRIVATE);
            SharedPreferences.Editor editWeb = storeWeb.edit();

            editWeb.putString("one", webViewOne.getUrl());
            editWeb.putString("two", webViewTwo.getUrl());
            // apply returns at once and writes in the background, so the exit is not held up.
            editWeb.apply();

            webViewOne.clearCache(true);
            webViewTwo.clearCache(true);

            super.onBackPressed();
            finish();
            return;
        }
        // Example: a second press 1.5 s after this one exits, while one at 2.5 s finds the flag
        // reset and shows the prompt again.
        exit = true;
        Toast.makeText(this, "Tap again to Exit", Toast.LENGTH_SHORT).show();
        // The reset is posted to the main looper, the same thread that delivers back presses.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> exit = false, 2000);
    }
}

/*
 * Runs four web panes in one screen from the activity_four_horizontal_web layout, each pane with
 * its own back and forward buttons, URL field and progress bar. onCreate binds every view and
 * attaches the app.browser listeners and clients to it, passing each one this activity. It then
 * configures the four WebViews the same way and reloads the URLs stored in the
 * "FOUR_HORIZONTAL_WEB" preferences file. onBackPressed needs two presses within two seconds, and
 * the second press writes each pane's current URL back to that same file, so the next onCreate
 * reopens those pages.
 */
package com.velsaren.multiweb.four;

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

import app.browser.HorizontalNavClickListener;
import app.browser.HorizontalUrlFocusListener;
import app.browser.HorizontalUrlEditorActionListener;
import app.browser.PageWebViewClient;
import app.browser.HorizontalProgressListener;

import com.velsaren.multiweb.R;
import com.google.android.material.textfield.TextInputEditText;

import app.widget.BaseActivity;

public class FourHorizontalWeb extends BaseActivity {

    /**
     * View handles for panes one to four, all assigned in onCreate before any listener is
     * attached; they are public and each listener and client receives this activity.
     */
    public Button backButtonOne, forwardButtonOne, backButtonTwo, forwardButtonTwo, backButtonThree, forwardButtonThree, backButtonFour, forwardButtonFour;
    public TextInputEditText urlInputOne, urlInputTwo, urlInputThree, urlInputFour;
    public ProgressBar progressOne, progressTwo, progressThree, progressFour;
    public WebView webViewOne, webViewTwo, webViewThree, webViewFour;

    /**
     * Set by the first back press and cleared by a delayed task two seconds later; while it is
     * true, the next back press saves the URLs and exits.
     */
    public boolean doubleBackToExitPressedOnce = false;

    /**
     * Builds the four panes, restores their saved pages and applies the keep-screen-on preference;
     * each pane follows the same steps in the same order.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_four_horizontal_web);

        backButtonOne = findViewById(R.id.tool_menu_one_back);
        backButtonTwo = findViewById(R.id.tool_menu_two_back);
        backButtonThree = findViewById(R.id.tool_menu_three_back);
        backButtonFour = findViewById(R.id.tool_menu_four_back);
        forwardButtonOne = findViewById(R.id.tool_menu_one_forward);
        forwardButtonTwo = findViewById(R.id.tool_menu_two_forward);
        forwardButtonThree = findViewById(R.id.tool_menu_three_forward);
        forwardButtonFour = findViewById(R.id.tool_menu_four_forward);

        urlInputOne = findViewById(R.id.tool_menu_one_url);
        urlInputTwo = findViewById(R.id.tool_menu_two_url);
        urlInputThree = findViewById(R.id.tool_menu_three_url);
        urlInputFour = findViewById(R.id.tool_menu_four_url);

        progressOne = findViewById(R.id.tool_menu_one_progress);
        progressTwo = findViewById(R.id.tool_menu_two_progress);
        progressThree = findViewById(R.id.tool_menu_three_progress);
        progressFour = findViewById(R.id.tool_menu_four_progress);

        webViewOne = findViewById(R.id.web_view_one);
        webViewTwo = findViewById(R.id.web_view_two);
        webViewThree = findViewById(R.id.web_view_three);
        webViewFour = findViewById(R.id.web_view_four);

        // Only the integer arguments differ between listeners of the same class: pane one uses 3
        // and 4 for back and forward and 2 for its URL field, while pane three uses 7, 0 and 0.
        backButtonOne.setOnClickListener(new HorizontalNavClickListener(this, 3));
        forwardButtonOne.setOnClickListener(new HorizontalNavClickListener(this, 4));
        urlInputOne.setOnFocusChangeListener(new HorizontalUrlFocusListener(this, 2));
        urlInputOne.setOnEditorActionListener(new HorizontalUrlEditorActionListener(this, 2));
        // A maximum of 100 matches the 0–100 range that WebView reports for page-load progress.
        progressOne.setMax(100);

        backButtonTwo.setOnClickListener(new HorizontalNavClickListener(this, 5));
        forwardButtonTwo.setOnClickListener(new HorizontalNavClickListener(this, 6));
        urlInputTwo.setOnFocusChangeListener(new HorizontalUrlFocusListener(this, 3));
        urlInputTwo.setOnEditorActionListener(new HorizontalUrlEditorActionListener(this, 3));
        progressTwo.setMax(100);

        backButtonThree.setOnClickListener(new HorizontalNavClickListener(this, 7));
        forwardButtonThree.setOnClickListener(new HorizontalNavClickListener(this, 0));
        urlInputThree.setOnFocusChangeListener(new HorizontalUrlFocusListener(this, 0));
        urlInputThree.setOnEditorActionListener(new HorizontalUrlEditorActionListener(this, 0));
        progressThree.setMax(100);

        backButtonFour.setOnClickListener(new HorizontalNavClickListener(this, 1));
        forwardButtonFour.setOnClickListener(new HorizontalNavClickListener(this, 2));
        urlInputFour.setOnFocusChangeListener(new HorizontalUrlFocusListener(this, 1));
        urlInputFour.setOnEditorActionListener(new HorizontalUrlEditorActionListener(this, 1));
        progressFour.setMax(100);

        // Pages are always fetched fresh rather than from cache, with JavaScript on. Wide viewport
        // plus overview mode lays a page out at full width and then zooms out to fit the pane.
        // Pinch zoom works but the on-screen zoom buttons stay hidden, and the scrollbars overlay
        // the content without fading.
        webViewOne.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webViewOne.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webViewOne.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webViewOne.getSettings().setJavaScriptEnabled(true);
        webViewOne.getSettings().setLoadWithOverviewMode(true);
        webViewOne.getSettings().setUseWideViewPort(true);
        webViewOne.getSettings().setSupportZoom(true);
        webViewOne.getSettings().setBuiltInZoomControls(true);
        webViewOne.getSettings().setDisplayZoomControls(false);
        webViewOne.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webViewOne.setScrollbarFadingEnabled(false);
        // The "ON" key defaults to false, so the WebView keeps its default user agent unless the
        // desktop setting was stored. When it is on, the fixed desktop string replaces it.
        SharedPreferences desktopSharedPrefsOne = getSharedPreferences("DESKTOP_VERSION", MODE_PRIVATE);
        if (desktopSharedPrefsOne.getBoolean("ON", false))
            webViewOne.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
        // The page client and progress client get indices 0 to 3 in pane order, unlike the
        // navigation listeners above. The page client also receives the same desktop-preferences
        // object read here.
        webViewOne.setWebViewClient(new PageWebViewClient(this, desktopSharedPrefsOne, 0));
        webViewOne.setWebChromeClient(new HorizontalProgressListener(this, 0));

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
        // Reads the same "DESKTOP_VERSION" file and key as pane one, so one stored setting
        // switches all four panes together.
        SharedPreferences desktopSharedPrefsTwo = getSharedPreferences("DESKTOP_VERSION", MODE_PRIVATE);
        if (desktopSharedPrefsTwo.getBoolean("ON", false))
            webViewTwo.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
        webViewTwo.setWebViewClient(new PageWebViewClient(this, desktopSharedPrefsTwo, 1));
        webViewTwo.setWebChromeClient(new HorizontalProgressListener(this, 1));

        webViewThree.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webViewThree.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webViewThree.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webViewThree.getSettings().setJavaScriptEnabled(true);
        webViewThree.getSettings().setLoadWithOverviewMode(true);
        webViewThree.getSettings().setUseWideViewPort(true);
        webViewThree.getSettings().setSupportZoom(true);
        webViewThree.getSettings().setBuiltInZoomControls(true);
        webViewThree.getSettings().setDisplayZoomControls(false);
        webViewThree.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webViewThree.setScrollbarFadingEnabled(false);
        SharedPreferences desktopSharedPrefsThree = getSharedPreferences("DESKTOP_VERSION", MODE_PRIVATE);
        if (desktopSharedPrefsThree.getBoolean("ON", false))
            webViewThree.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
        webViewThree.setWebViewClient(new PageWebViewClient(this, desktopSharedPrefsThree, 2));
        webViewThree.setWebChromeClient(new HorizontalProgressListener(this, 2));

        webViewFour.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webViewFour.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webViewFour.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webViewFour.getSettings().setJavaScriptEnabled(true);
        webViewFour.getSettings().setLoadWithOverviewMode(true);
        webViewFour.getSettings().setUseWideViewPort(true);
        webViewFour.getSettings().setSupportZoom(true);
        webViewFour.getSettings().setBuiltInZoomControls(true);
        webViewFour.getSettings().setDisplayZoomControls(false);
        webViewFour.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webViewFour.setScrollbarFadingEnabled(false);
        SharedPreferences desktopSharedPrefsFour = getSharedPreferences("DESKTOP_VERSION", MODE_PRIVATE);
        if (desktopSharedPrefsFour.getBoolean("ON", false))
            webViewFour.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
        webViewFour.setWebViewClient(new PageWebViewClient(this, desktopSharedPrefsFour, 3));
        webViewFour.setWebChromeClient(new HorizontalProgressListener(this, 3));

        // An empty string is the default for a missing key, so a pane with no saved URL is left
        // blank. For example, if only "two" is stored, webViewTwo alone starts loading.
        SharedPreferences urlPrefs = getSharedPreferences("FOUR_HORIZONTAL_WEB", MODE_PRIVATE);
        String savedUrlOne = urlPrefs.getString("one", "");
        String savedUrlTwo = urlPrefs.getString("two", "");
        String savedUrlThree = urlPrefs.getString("three", "");
        String savedUrlFour = urlPrefs.getString("four", "");
        if (!savedUrlOne.equals(""))
            webViewOne.loadUrl(savedUrlOne);
        if (!savedUrlTwo.equals(""))
            webViewTwo.loadUrl(savedUrlTwo);
        if (!savedUrlThree.equals(""))
            webViewThree.loadUrl(savedUrlThree);
        if (!savedUrlFour.equals(""))
            webViewFour.loadUrl(savedUrlFour);

        // The flag keeps the screen awake only while this window is showing. The preference is
        // read once per onCreate, so a change applies the next time the activity is created.
        SharedPreferences alwaysOnSharedPrefs = getSharedPreferences("ALWAYS_ON_DISPLAY", MODE_PRIVATE);
        if (alwaysOnSharedPrefs.getBoolean("ON", false))
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * A first press sets the flag and shows a toast. A second press within 2000 ms saves all four
     * URLs and leaves.
     */
    @Override
    public final void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            SharedPreferences urlPrefs = getSharedPreferences("FOUR_HORIZONTAL_WEB", MODE_PRIVATE);
            SharedPreferences.Editor editor = urlPrefs.edit();
            // getUrl returns null for a pane that never loaded a page. Putting null removes that
            // key, so the next onCreate gets "" and leaves that pane blank.
            editor.putString("one", webViewOne.getUrl());
            editor.putString("two", webViewTwo.getUrl());
            editor.putString("three", webViewThree.getUrl());
            editor.putString("four", webViewFour.getUrl());
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the activity can close without waiting for the write.
            editor.apply();
            // The URLs are written before the activity starts closing, while the WebViews still
            // hold their current pages.
            super.onBackPressed();
            finish();
            return;
        }

        // First press only asks for confirmation
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Tap again to Exit", Toast.LENGTH_SHORT).show();

        // The reset runs on the main looper, the same thread as back-press handling, so the flag
        // is never touched from two threads. A second press at 1.5 s exits; one at 2.5 s only
        // shows the toast again.
        new Handler(Looper.getMainLooper()).postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
    }
}

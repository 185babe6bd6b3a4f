/*
 * Hosts six side-by-side web panels, each a WebView with its own back and forward buttons, URL
 * field and progress bar. onCreate binds every view, hands the activity itself plus an integer to
 * each listener from app.browser.listeners, and gives all six WebViews the same settings. It then
 * restores the last saved URL of each panel from the "SIX_HORIZONTAL_WEB" preferences.
 * onBackPressed only leaves after two presses within 2000 ms; the second press writes each panel's
 * current URL back to those preferences before finishing.
 */
package com.velsaren.multiweb.six;

import android.annotation.SuppressLint;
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

import app.browser.listeners.HorizontalNavClickListener;
import app.browser.listeners.HorizontalUrlFocusListener;
import app.browser.listeners.HorizontalUrlEditorActionListener;
import app.browser.listeners.PageWebViewClient;
import app.browser.listeners.HorizontalWebChromeClient;

import com.velsaren.multiweb.R;
import com.google.android.material.textfield.TextInputEditText;

import app.widget.BaseActivity;

public class SixHorizontalWeb extends BaseActivity {

    /**
     * Back buttons, one per panel; like every view field here they are null until onCreate has run
     * findViewById.
     */
    public Button oneBackButton, twoBackButton, threeBackButton, fourBackButton, fiveBackButton, sixBackButton;
    public Button oneForwardButton, twoForwardButton, threeForwardButton, fourForwardButton, fiveForwardButton, sixForwardButton;
    /**
     * Address fields; each gets a focus listener and an editor-action listener built with the same
     * integer for that panel.
     */
    public TextInputEditText oneUrlInput, twoUrlInput, threeUrlInput, fourUrlInput, fiveUrlInput, sixUrlInput;
    /**
     * Progress bars, capped at 100 in onCreate to match the 0 to 100 progress scale a
     * WebChromeClient reports.
     */
    public ProgressBar oneProgressBar, twoProgressBar, threeProgressBar, fourProgressBar, fiveProgressBar, sixProgressBar;
    /**
     * The six browser panels; their getUrl values are what onBackPressed saves for the next
     * launch.
     */
    public WebView oneWebView, twoWebView, threeWebView, fourWebView, fiveWebView, sixWebView;
    /**
     * Shared by onBackPressed and the delayed reset Runnable: true only during the 2000 ms after a
     * first back press, when another press saves and exits.
     */
    public boolean backPressedOnce = false;

    /**
     * Suppresses the lint warning for setJavaScriptEnabled(true), which every one of the six
     * WebViews receives below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls, otherwise they return null and the
        // first setOnClickListener call throws.
        setContentView(R.layout.activity_six_horizontal_web);

        // Every id looked up here must exist in activity_six_horizontal_web, or the matching field
        // stays null and setup fails further down.
        oneBackButton = findViewById(R.id.tool_menu_one_back);
        twoBackButton = findViewById(R.id.tool_menu_two_back);
        threeBackButton = findViewById(R.id.tool_menu_three_back);
        fourBackButton = findViewById(R.id.tool_menu_four_back);
        fiveBackButton = findViewById(R.id.tool_menu_five_back);
        sixBackButton = findViewById(R.id.tool_menu_six_back);
        oneForwardButton = findViewById(R.id.tool_menu_one_forward);
        twoForwardButton = findViewById(R.id.tool_menu_two_forward);
        threeForwardButton = findViewById(R.id.tool_menu_three_forward);
        fourForwardButton = findViewById(R.id.tool_menu_four_forward);
        fiveForwardButton = findViewById(R.id.tool_menu_five_forward);
        sixForwardButton = findViewById(R.id.tool_menu_six_forward);

        oneUrlInput = findViewById(R.id.tool_menu_one_url);
        twoUrlInput = findViewById(R.id.tool_menu_two_url);
        threeUrlInput = findViewById(R.id.tool_menu_three_url);
        fourUrlInput = findViewById(R.id.tool_menu_four_url);
        fiveUrlInput = findViewById(R.id.tool_menu_five_url);
        sixUrlInput = findViewById(R.id.tool_menu_six_url);

        oneProgressBar = findViewById(R.id.tool_menu_one_progress);
        twoProgressBar = findViewById(R.id.tool_menu_two_progress);
        threeProgressBar = findViewById(R.id.tool_menu_three_progress);
        fourProgressBar = findViewById(R.id.tool_menu_four_progress);
        fiveProgressBar = findViewById(R.id.tool_menu_five_progress);
        sixProgressBar = findViewById(R.id.tool_menu_six_progress);

        oneWebView = findViewById(R.id.web_view_one);
        twoWebView = findViewById(R.id.web_view_two);
        threeWebView = findViewById(R.id.web_view_three);
        fourWebView = findViewById(R.id.web_view_four);
        fiveWebView = findViewById(R.id.web_view_five);
        sixWebView = findViewById(R.id.web_view_six);

        // ONE WEB VIEW SETTINGS
        oneBackButton.setOnClickListener(new HorizontalNavClickListener(SixHorizontalWeb.this, 5));
        // Panel one's back and forward buttons receive 5 and 8. Across the six panels the
        // navigation numbers are 5, 8, 9, 10, 11, 0, 1, 2, 3, 4, 6, 7, covering 0 to 11 exactly
        // once and not in panel order, so copy them exactly when editing a panel.
        oneForwardButton.setOnClickListener(new HorizontalNavClickListener(SixHorizontalWeb.this, 8));
        // Focus and editor-action listeners share one number per panel: 4, 5, 0, 1, 2, 3 for
        // panels one to six, so each of 0 to 5 is used once.
        oneUrlInput.setOnFocusChangeListener(new HorizontalUrlFocusListener(SixHorizontalWeb.this, 4));
        oneUrlInput.setOnEditorActionListener(new HorizontalUrlEditorActionListener(SixHorizontalWeb.this, 4));
        // Matches the 0 to 100 range of page load progress, so a full load fills the bar.
        oneProgressBar.setMax(100);

        // TWO WEB VIEW SETTINGS
        twoBackButton.setOnClickListener(new HorizontalNavClickListener(SixHorizontalWeb.this, 9));
        twoForwardButton.setOnClickListener(new HorizontalNavClickListener(SixHorizontalWeb.this, 10));
        twoUrlInput.setOnFocusChangeListener(new HorizontalUrlFocusListener(SixHorizontalWeb.this, 5));
        twoUrlInput.setOnEditorActionListener(new HorizontalUrlEditorActionListener(SixHorizontalWeb.this, 5));
        twoProgressBar.setMax(100);

        // THREE WEB VIEW SETTINGS
        threeBackButton.setOnClickListener(new HorizontalNavClickListener(SixHorizontalWeb.this, 11));
        // Panel three's forward button gets 0, where the navigation sequence wraps after 11.
        threeForwardButton.setOnClickListener(new HorizontalNavClickListener(SixHorizontalWeb.this, 0));
        threeUrlInput.setOnFocusChangeListener(new HorizontalUrlFocusListener(SixHorizontalWeb.this, 0));
        threeUrlInput.setOnEditorActionListener(new HorizontalUrlEditorActionListener(SixHorizontalWeb.this, 0));
        threeProgressBar.setMax(100);

        // FOUR WEB VIEW SETTINGS
        fourBackButton.setOnClickListener(new HorizontalNavClickListener(SixHorizontalWeb.this, 1));
        fourForwardButton.setOnClickListener(new HorizontalNavClickListener(SixHorizontalWeb.this, 2));
        fourUrlInput.setOnFocusChangeListener(new HorizontalUrlFocusListener(SixHorizontalWeb.this, 1));
        fourUrlInput.setOnEditorActionListener(new HorizontalUrlEditorActionListener(SixHorizontalWeb.this, 1));
        fourProgressBar.setMax(100);

        // FIVE WEB VIEW SETTINGS
        fiveBackButton.setOnClickListener(new HorizontalNavClickListener(SixHorizontalWeb.this, 3));
        fiveForwardButton.setOnClickListener(new HorizontalNavClickListener(SixHorizontalWeb.this, 4));
        fiveUrlInput.setOnFocusChangeListener(new HorizontalUrlFocusListener(SixHorizontalWeb.this, 2));
        fiveUrlInput.setOnEditorActionListener(new HorizontalUrlEditorActionListener(SixHorizontalWeb.this, 2));
        fiveProgressBar.setMax(100);

        // SIX WEB VIEW SETTINGS
        sixBackButton.setOnClickListener(new HorizontalNavClickListener(SixHorizontalWeb.this, 6));
        sixForwardButton.setOnClickListener(new HorizontalNavClickListener(SixHorizontalWeb.this, 7));
        sixUrlInput.setOnFocusChangeListener(new HorizontalUrlFocusListener(SixHorizontalWeb.this, 3));
        sixUrlInput.setOnEditorActionListener(new HorizontalUrlEditorActionListener(SixHorizontalWeb.this, 3));
        sixProgressBar.setMax(100);

        // ONE WEB VIEW SETTINGS
        oneWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        oneWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // With LOAD_NO_CACHE every load goes to the network and ignores cached responses,
        // including restored pages.
        oneWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        oneWebView.getSettings().setJavaScriptEnabled(true);
        // Overview mode together with the wide viewport starts a page zoomed out to fit its full
        // width in the panel.
        oneWebView.getSettings().setLoadWithOverviewMode(true);
        oneWebView.getSettings().setUseWideViewPort(true);
        oneWebView.getSettings().setSupportZoom(true);
        oneWebView.getSettings().setBuiltInZoomControls(true);
        // Built-in zoom keeps pinch gestures working, and hiding the display controls removes the
        // on-screen zoom buttons.
        oneWebView.getSettings().setDisplayZoomControls(false);
        oneWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Scrollbars are drawn over the content and do not fade, so the scroll position stays
        // visible in each small panel.
        oneWebView.setScrollbarFadingEnabled(false);
        // Every block reads the same "DESKTOP_VERSION" file and "ON" key, so all six panels share
        // one setting; when the key is absent the default false keeps the stock user agent.
        SharedPreferences oneWebViewDesktopVersion = getSharedPreferences("DESKTOP_VERSION", MODE_PRIVATE);
        if(oneWebViewDesktopVersion.getBoolean("ON", false)) {
            // The desktop user-agent string is set here, before the URL restore later in onCreate,
            // so the first restored request already uses it.
            oneWebView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
        }
        // The view client receives the desktop preferences object and an index; view client
        // indices run 0 to 5 in panel order, unlike the listener numbers above.
        oneWebView.setWebViewClient(new PageWebViewClient(SixHorizontalWeb.this, oneWebViewDesktopVersion, 0));
        // The chrome client index always equals the view client index of the same panel.
        oneWebView.setWebChromeClient(new HorizontalWebChromeClient(SixHorizontalWeb.this, 0));

        // TWO WEB VIEW SETTINGS
        twoWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        twoWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        twoWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        twoWebView.getSettings().setJavaScriptEnabled(true);
        twoWebView.getSettings().setLoadWithOverviewMode(true);
        twoWebView.getSettings().setUseWideViewPort(true);
        twoWebView.getSettings().setSupportZoom(true);
        twoWebView.getSettings().setBuiltInZoomControls(true);
        twoWebView.getSettings().setDisplayZoomControls(false);
        twoWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        twoWebView.setScrollbarFadingEnabled(false);
        SharedPreferences twoWebViewDesktopVersion = getSharedPreferences("DESKTOP_VERSION", MODE_PRIVATE);
        if(twoWebViewDesktopVersion.getBoolean("ON", false)) {
            twoWebView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
        }
        // Panel two takes index 1 for both clients, continuing the 0 to 5 panel order.
        twoWebView.setWebViewClient(new PageWebViewClient(SixHorizontalWeb.this, twoWebViewDesktopVersion, 1));
        twoWebView.setWebChromeClient(new HorizontalWebChromeClient(SixHorizontalWeb.this, 1));

        // THREE WEB VIEW SETTINGS
        threeWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        threeWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        threeWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        threeWebView.getSettings().setJavaScriptEnabled(true);
        threeWebView.getSettings().setLoadWithOverviewMode(true);
        threeWebView.getSettings().setUseWideViewPort(true);
        threeWebView.getSettings().setSupportZoom(true);
        threeWebView.getSettings().setBuiltInZoomControls(true);
        threeWebView.getSettings().setDisplayZoomControls(false);
        threeWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        threeWebView.setScrollbarFadingEnabled(false);
        SharedPreferences threeWebViewDesktopVersion = getSharedPreferences("DESKTOP_VERSION", MODE_PRIVATE);
        if(threeWebViewDesktopVersion.getBoolean("ON", false)) {
            threeWebView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
        }
        threeWebView.setWebViewClient(new PageWebViewClient(SixHorizontalWeb.this, threeWebViewDesktopVersion, 2));
        threeWebView.setWebChromeClient(new HorizontalWebChromeClient(SixHorizontalWeb.this, 2));

        // FOUR WEB VIEW SETTINGS
        fourWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        fourWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        fourWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        fourWebView.getSettings().setJavaScriptEnabled(true);
        fourWebView.getSettings().setLoadWithOverviewMode(true);
        fourWebView.getSettings().setUseWideViewPort(true);
        fourWebView.getSettings().setSupportZoom(true);
        fourWebView.getSettings().setBuiltInZoomControls(true);
        fourWebView.getSettings().setDisplayZoomControls(false);
        fourWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        fourWebView.setScrollbarFadingEnabled(false);
        SharedPreferences fourWebViewDesktopVersion = getSharedPreferences("DESKTOP_VERSION", MODE_PRIVATE);
        if(fourWebViewDesktopVersion.getBoolean("ON", false)) {
            fourWebView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
        }
        fourWebView.setWebViewClient(new PageWebViewClient(SixHorizontalWeb.this, fourWebViewDesktopVersion, 3));
        fourWebView.setWebChromeClient(new HorizontalWebChromeClient(SixHorizontalWeb.this, 3));

        // FIVE WEB VIEW SETTINGS
        fiveWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        fiveWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        fiveWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        fiveWebView.getSettings().setJavaScriptEnabled(true);
        fiveWebView.getSettings().setLoadWithOverviewMode(true);
        fiveWebView.getSettings().setUseWideViewPort(true);
        fiveWebView.getSettings().setSupportZoom(true);
        fiveWebView.getSettings().setBuiltInZoomControls(true);
        fiveWebView.getSettings().setDisplayZoomControls(false);
        fiveWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        fiveWebView.setScrollbarFadingEnabled(false);
        SharedPreferences fiveWebViewDesktopVersion = getSharedPreferences("DESKTOP_VERSION", MODE_PRIVATE);
        if(fiveWebViewDesktopVersion.getBoolean("ON", false)) {
            fiveWebView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
        }
        fiveWebView.setWebViewClient(new PageWebViewClient(SixHorizontalWeb.this, fiveWebViewDesktopVersion, 4));
        fiveWebView.setWebChromeClient(new HorizontalWebChromeClient(SixHorizontalWeb.this, 4));

        // SIX WEB VIEW SETTINGS
        sixWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        sixWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        sixWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        sixWebView.getSettings().setJavaScriptEnabled(true);
        sixWebView.getSettings().setLoadWithOverviewMode(true);
        sixWebView.getSettings().setUseWideViewPort(true);
        sixWebView.getSettings().setSupportZoom(true);
        sixWebView.getSettings().setBuiltInZoomControls(true);
        sixWebView.getSettings().setDisplayZoomControls(false);
        sixWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        sixWebView.setScrollbarFadingEnabled(false);
        SharedPreferences sixWebViewDesktopVersion = getSharedPreferences("DESKTOP_VERSION", MODE_PRIVATE);
        if(sixWebViewDesktopVersion.getBoolean("ON", false)) {
            sixWebView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
        }
        // Panel six takes the last index, 5, for both clients.
        sixWebView.setWebViewClient(new PageWebViewClient(SixHorizontalWeb.this, sixWebViewDesktopVersion, 5));
        sixWebView.setWebChromeClient(new HorizontalWebChromeClient(SixHorizontalWeb.this, 5));

        // WEB VIEW LAST VISITED PAGE
        SharedPreferences sharedPreferences = getSharedPreferences("SIX_HORIZONTAL_WEB", MODE_PRIVATE);
        String oneDefaultValue = "", twoDefaultValue = "",  threeDefaultValue = "",  fourDefaultValue = "",
                fiveDefaultValue = "",  sixDefaultValue = "";
        // When no URL was saved for a key, getString returns the default given here, and the check
        // below then skips loading.
        String oneUrl = sharedPreferences.getString("one", oneDefaultValue);
        String twoUrl = sharedPreferences.getString("two", twoDefaultValue);
        String threeUrl = sharedPreferences.getString("three", threeDefaultValue);
        String fourUrl = sharedPreferences.getString("four", fourDefaultValue);
        String fiveUrl = sharedPreferences.getString("five", fiveDefaultValue);
        String sixUrl = sharedPreferences.getString("six", sixDefaultValue);

        // A panel with nothing saved is left blank instead of being given a load call with no URL.
        if(!oneUrl.equals("")) {
            oneWebView.loadUrl(oneUrl);
        }
        if(!twoUrl.equals("")) {
            twoWebView.loadUrl(twoUrl);
        }
        if(!threeUrl.equals("")) {
            threeWebView.loadUrl(threeUrl);
        }
        if(!fourUrl.equals("")) {
            fourWebView.loadUrl(fourUrl);
        }
        if(!fiveUrl.equals("")) {
            fiveWebView.loadUrl(fiveUrl);
        }
        if(!sixUrl.equals("")) {
            sixWebView.loadUrl(sixUrl);
        }

        // ALWAYS ON DISPLAY
        SharedPreferences onDisplay = getSharedPreferences("ALWAYS_ON_DISPLAY", MODE_PRIVATE);
        if(onDisplay.getBoolean("ON", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public final void onBackPressed() {
        // A second press arrives while the flag from the first is still set, meaning within 2000
        // ms, so save and leave.
        if(backPressedOnce) {
            // Key names "one" to "six" must match the keys read in onCreate.
            SharedPreferences.Editor sharedPreferences = getSharedPreferences("SIX_HORIZONTAL_WEB", MODE_PRIVATE).edit();
            // getUrl can be null for a WebView that never loaded a page; putString with null
            // removes the key, so the next launch falls back to the default and leaves that panel
            // blank.
            sharedPreferences.putString("one", oneWebView.getUrl());
            sharedPreferences.putString("two", twoWebView.getUrl());
            sharedPreferences.putString("three", threeWebView.getUrl());
            sharedPreferences.putString("four", fourWebView.getUrl());
            sharedPreferences.putString("five", fiveWebView.getUrl());
            sharedPreferences.putString("six", sixWebView.getUrl());
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a later onCreate in the same process sees the new URLs.
            sharedPreferences.apply();
            // The default back handling runs first and finish then ends the activity; return skips
            // the first-press path below.
            super.onBackPressed();
            finish();
            return;
        }

        // First press: arm the flag, show a hint, and schedule its reset.
        backPressedOnce = true;
        Toast backExit = Toast.makeText(SixHorizontalWeb.this, "Tap again to Exit", Toast.LENGTH_SHORT);
        backExit.show();

        // The reset is posted to the main looper, the same thread that calls onBackPressed, so the
        // boolean is only touched from one thread. Example: a press at 0 ms arms the flag, a press
        // at 1500 ms saves and exits, and a press at 2500 ms counts as a new first press.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clears the flag after 2000 ms. A reset still pending from an earlier press can
                // clear a flag that a later press set, which shortens that later window.
                backPressedOnce = false;
            }
        }, 2000);
    }
}

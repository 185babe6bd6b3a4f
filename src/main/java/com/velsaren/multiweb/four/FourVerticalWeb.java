/*
 * Runs four web panes in one screen from the activity_four_vertical_web layout, using the Vertical
 * variants of the app.browser listeners and clients. onCreate wires each pane's back and forward
 * buttons, URL field and progress bar, passing this activity to every listener. It gives all four
 * WebViews the same settings and reloads the pages stored in the "FOUR_VERTICAL_WEB" preferences
 * file. A confirmed back press, meaning two presses within two seconds, stores each pane's current
 * URL in that file before leaving, and the next onCreate reads them back.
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

import app.browser.VerticalNavClickListener;
import app.browser.VerticalUrlFocusListener;
import app.browser.VerticalUrlEditorActionListener;
import app.browser.VerticalPageWebViewClient;
import app.browser.VerticalProgressListener;

import com.velsaren.multiweb.R;
import com.google.android.material.textfield.TextInputEditText;

import app.widget.BaseActivity;

public class FourVerticalWeb extends BaseActivity {

    /**
     * Views for panes one to four. They are filled in onCreate before their listeners are
     * attached, and the listeners and clients that receive this activity can reach them through
     * the public fields.
     */
    public Button backButtonOne, forwardButtonOne, backButtonTwo, forwardButtonTwo, backButtonThree, forwardButtonThree, backButtonFour, forwardButtonFour;
    public TextInputEditText urlInputOne, urlInputTwo, urlInputThree, urlInputFour;
    public ProgressBar progressOne, progressTwo, progressThree, progressFour;
    public WebView webViewOne, webViewTwo, webViewThree, webViewFour;

    /**
     * True only during the two seconds after an unconfirmed back press; while it is true, the next
     * back press saves the URLs and exits.
     */
    public boolean exitPending = false;

    /**
     * Every pane goes through the same order of steps: bind its views, attach its listeners,
     * configure the WebView, restore its URL. The screen flag is applied last.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_four_vertical_web);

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

        // The listener classes differ per control, and only their integer arguments differ per
        // pane. For example, pane two passes 5 and 6 to its buttons and 3 to both URL-field
        // listeners.
        backButtonOne.setOnClickListener(new VerticalNavClickListener(this, 3));
        forwardButtonOne.setOnClickListener(new VerticalNavClickListener(this, 4));
        urlInputOne.setOnFocusChangeListener(new VerticalUrlFocusListener(this, 2));
        urlInputOne.setOnEditorActionListener(new VerticalUrlEditorActionListener(this, 2));
        // 100 fits the 0–100 page-load progress values that WebView reports.
        progressOne.setMax(100);

        backButtonTwo.setOnClickListener(new VerticalNavClickListener(this, 5));
        forwardButtonTwo.setOnClickListener(new VerticalNavClickListener(this, 6));
        urlInputTwo.setOnFocusChangeListener(new VerticalUrlFocusListener(this, 3));
        urlInputTwo.setOnEditorActionListener(new VerticalUrlEditorActionListener(this, 3));
        progressTwo.setMax(100);

        backButtonThree.setOnClickListener(new VerticalNavClickListener(this, 7));
        forwardButtonThree.setOnClickListener(new VerticalNavClickListener(this, 0));
        urlInputThree.setOnFocusChangeListener(new VerticalUrlFocusListener(this, 0));
        urlInputThree.setOnEditorActionListener(new VerticalUrlEditorActionListener(this, 0));
        progressThree.setMax(100);

        backButtonFour.setOnClickListener(new VerticalNavClickListener(this, 1));
        forwardButtonFour.setOnClickListener(new VerticalNavClickListener(this, 2));
        urlInputFour.setOnFocusChangeListener(new VerticalUrlFocusListener(this, 1));
        urlInputFour.setOnEditorActionListener(new VerticalUrlEditorActionListener(this, 1));
        progressFour.setMax(100);

        // Caching is disabled so each load goes to the network, and JavaScript is enabled.
        // Overview mode with a wide viewport shows the whole page width scaled into the pane.
        // Pinch zoom is on, the zoom buttons are hidden, and the scrollbars stay visible over the
        // content.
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
        // The desktop user-agent string is applied only when "ON" was stored as true; a missing
        // key counts as false.
        SharedPreferences desktopSharedPrefsOne = getSharedPreferences("DESKTOP_VERSION", MODE_PRIVATE);
        if (desktopSharedPrefsOne.getBoolean("ON", false))
            webViewOne.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
        // The page and progress clients are numbered 0 to 3 in pane order. The page client also
        // receives the desktop preferences read just above.
        webViewOne.setWebViewClient(new VerticalPageWebViewClient(this, desktopSharedPrefsOne, 0));
        webViewOne.setWebChromeClient(new VerticalProgressListener(this, 0));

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
        // This is the same file and key as every other pane, so the desktop setting is never per
        // pane.
        SharedPreferences desktopSharedPrefsTwo = getSharedPreferences("DESKTOP_VERSION", MODE_PRIVATE);
        if (desktopSharedPrefsTwo.getBoolean("ON", false))
            webViewTwo.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
        webViewTwo.setWebViewClient(new VerticalPageWebViewClient(this, desktopSharedPrefsTwo, 1));
        webViewTwo.setWebChromeClient(new VerticalProgressListener(this, 1));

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
        webViewThree.setWebViewClient(new VerticalPageWebViewClient(this, desktopSharedPrefsThree, 2));
        webViewThree.setWebChromeClient(new VerticalProgressListener(this, 2));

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
        webViewFour.setWebViewClient(new VerticalPageWebViewClient(this, desktopSharedPrefsFour, 3));
        webViewFour.setWebChromeClient(new VerticalProgressListener(this, 3));

        // A missing key comes back as "", which skips the load and leaves that pane empty. For
        // example, with "one" and "four" stored, only the first and fourth panes start loading.
        SharedPreferences urlPrefs = getSharedPreferences("FOUR_VERTICAL_WEB", MODE_PRIVATE);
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

        // The keep-screen-on flag is added only when the preference is true. It is checked once
        // here, so toggling it later needs a new onCreate.
        SharedPreferences alwaysOnSharedPrefs = getSharedPreferences("ALWAYS_ON_DISPLAY", MODE_PRIVATE);
        if (alwaysOnSharedPrefs.getBoolean("ON", false))
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * A first press only arms exitPending and shows a toast. A press while it is armed stores the
     * four URLs and hands off to the default back handling.
     */
    @Override
    public final void onBackPressed() {
        if (exitPending) {
            SharedPreferences urlPrefs = getSharedPreferences("FOUR_VERTICAL_WEB", MODE_PRIVATE);
            SharedPreferences.Editor editor = urlPrefs.edit();
            // If a pane never loaded anything, getUrl gives null and the key is removed, so the
            // next onCreate gets "" and leaves that pane blank.
            editor.putString("one", webViewOne.getUrl());
            editor.putString("two", webViewTwo.getUrl());
            editor.putString("three", webViewThree.getUrl());
            editor.putString("four", webViewFour.getUrl());
            // apply commits to memory immediately and persists to disk asynchronously, so it does
            // not hold up closing.
            editor.apply();
            // The save comes before the default back handling, while the WebViews still report
            // their current pages.
            super.onBackPressed();
            return;
        }

        // First press only asks for confirmation
        this.exitPending = true;
        Toast.makeText(this, "Tap again to Exit", Toast.LENGTH_SHORT).show();
        // The reset is posted to the main looper, the same thread that handles back presses. For
        // example, a press at 1 s exits, and a press at 3 s finds the flag cleared and asks again.
        new Handler(Looper.getMainLooper()).postDelayed(() -> exitPending = false, 2000);
    }
}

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

import androidx.appcompat.app.AppCompatActivity;

import app.browser.PageChromeClient;
import app.browser.TwoByTwoPageWebViewClient;
import app.browser.TwoByTwoNavClickListener;
import app.browser.TwoByTwoUrlFocusListener;
import app.browser.UrlEditorActionListener;

import com.velsaren.multiweb.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Activity showing four WebViews in a two-by-two grid, each with its own back, forward, URL field
 * and progress bar. The four panes are set up identically apart from the integer codes handed to
 * their listeners and clients.
 */
public class TwoByTwoWeb extends AppCompatActivity
{
  public Button backButtonOne;
  public Button backButtonTwo;
  public Button backButtonThree;
  public Button backButtonFour;
  public Button forwardButtonOne;
  public Button forwardButtonTwo;
  public Button forwardButtonThree;
  public Button forwardButtonFour;
  public ProgressBar progressOne;
  public ProgressBar progressTwo;
  public ProgressBar progressThree;
  public ProgressBar progressFour;
  public TextInputEditText urlInputOne;
  public TextInputEditText urlInputTwo;
  public TextInputEditText urlInputThree;
  public TextInputEditText urlInputFour;
  public WebView webViewOne;
  public WebView webViewTwo;
  public WebView webViewThree;
  public WebView webViewFour;
  /**
   * Set on the first back press and cleared by a delayed callback, so exiting takes two presses
   * within 2000 ms.
   */
  public boolean backPressedOnce = false;
  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Must run before the findViewById calls below, which return null until the layout is
    // inflated.
    setContentView(R.layout.activity_two_by_two_web);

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
// view one
    backButtonOne.setOnClickListener(new TwoByTwoNavClickListener(this, 3));
    forwardButtonOne.setOnClickListener(new TwoByTwoNavClickListener(this, 4));
    // Listener to handle focus on input field
    urlInputOne.setOnFocusChangeListener(new TwoByTwoUrlFocusListener(this, 2));
    // Listener to handle ENTER press on input field
    urlInputOne.setOnEditorActionListener(new UrlEditorActionListener(this, 2));
    // The range matches the 0 to 100 progress values WebView reports while loading.
    progressOne.setMax(100);
// view two
    backButtonTwo.setOnClickListener(new TwoByTwoNavClickListener(this, 5));
    forwardButtonTwo.setOnClickListener(new TwoByTwoNavClickListener(this, 6));
    // Listener to handle focus on input field
    urlInputTwo.setOnFocusChangeListener(new TwoByTwoUrlFocusListener(this, 3));
    // Listener to handle ENTER press on input field
    urlInputTwo.setOnEditorActionListener(new UrlEditorActionListener(this, 3));
    progressTwo.setMax(100);
// view three
    backButtonThree.setOnClickListener(new TwoByTwoNavClickListener(this, 7));
    forwardButtonThree.setOnClickListener(new TwoByTwoNavClickListener(this, 0));
    // Listener to handle focus on input field
    urlInputThree.setOnFocusChangeListener(new TwoByTwoUrlFocusListener(this, 0));
    // Listener to handle ENTER press on input field
    urlInputThree.setOnEditorActionListener(new UrlEditorActionListener(this, 0));
    progressThree.setMax(100);
// view four
    backButtonFour.setOnClickListener(new TwoByTwoNavClickListener(this, 1));
    forwardButtonFour.setOnClickListener(new TwoByTwoNavClickListener(this, 2));
    // Listener to handle focus on input field
    urlInputFour.setOnFocusChangeListener(new TwoByTwoUrlFocusListener(this, 1));
    // Listener to handle ENTER press on input field
    urlInputFour.setOnEditorActionListener(new UrlEditorActionListener(this, 1));
    progressFour.setMax(100);
// webview setups
    webViewOne.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
    // Renders this WebView into a hardware layer.
    webViewOne.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    webViewOne.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);     // Don't use the cache
    webViewOne.getSettings().setJavaScriptEnabled(true);                         // Enable JavaScript
    webViewOne.getSettings().setLoadWithOverviewMode(true);
    webViewOne.getSettings().setUseWideViewPort(true);
    webViewOne.getSettings().setSupportZoom(true);
    webViewOne.getSettings().setBuiltInZoomControls(true);
    webViewOne.getSettings().setDisplayZoomControls(false);                 // Hide zoom controls
    webViewOne.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);          // scrollbar to edge, instead of inside border
    webViewOne.setScrollbarFadingEnabled(false);                            // displays scrollbar
    //see if desktop version is on or off
    SharedPreferences desktopPrefsOne = getSharedPreferences("DESKTOP_VERSION", MODE_PRIVATE);
    // All four panes read the same file and key, so the desktop setting is either on for every
    // pane or off for every pane.
    boolean stateOne = desktopPrefsOne.getBoolean("ON", false);
    //turn it on or off
    String desktopUserAgent = "Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36";
    // When the setting is off the WebView's default user agent is left as it is. Settings are
    // rebuilt on every onCreate, so no reset is needed.
    if (stateOne)
    {
      webViewOne.getSettings().setUserAgentString(desktopUserAgent);  // Set user agent string to the "desktop" version
    }
    // The last argument is the pane index, 0 to 3 for panes one to four. The clients receive the
    // same preferences that were read above.
    webViewOne.setWebViewClient(new TwoByTwoPageWebViewClient(this, desktopPrefsOne, 0));
    webViewOne.setWebChromeClient(new PageChromeClient(this, 0));

    webViewTwo.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
    webViewTwo.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    webViewTwo.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);     // Don't use the cache
    webViewTwo.getSettings().setJavaScriptEnabled(true);                         // Enable JavaScript
    webViewTwo.getSettings().setLoadWithOverviewMode(true);
    webViewTwo.getSettings().setUseWideViewPort(true);
    webViewTwo.getSettings().setSupportZoom(true);
    webViewTwo.getSettings().setBuiltInZoomControls(true);
    webViewTwo.getSettings().setDisplayZoomControls(false);                 // Hide zoom controls
    webViewTwo.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);          // scrollbar to edge, instead of inside border
    webViewTwo.setScrollbarFadingEnabled(false);                            // displays scrollbar
    //see if desktop version is on or off
    SharedPreferences desktopPrefsTwo = getSharedPreferences("DESKTOP_VERSION", MODE_PRIVATE);
    boolean stateTwo = desktopPrefsTwo.getBoolean("ON", false);
    //turn it on or off
    if (stateTwo)
    {
      webViewTwo.getSettings().setUserAgentString(desktopUserAgent);  // Set user agent string to the "desktop" version
    }
    webViewTwo.setWebViewClient(new TwoByTwoPageWebViewClient(this, desktopPrefsTwo, 1));
    webViewTwo.setWebChromeClient(new PageChromeClient(this, 1));

    webViewThree.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
    webViewThree.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    webViewThree.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);     // Don't use the cache
    webViewThree.getSettings().setJavaScriptEnabled(true);                         // Enable JavaScript
    webViewThree.getSettings().setLoadWithOverviewMode(true);
    webViewThree.getSettings().setUseWideViewPort(true);
    webViewThree.getSettings().setSupportZoom(true);
    webViewThree.getSettings().setBuiltInZoomControls(true);
    webViewThree.getSettings().setDisplayZoomControls(false);                 // Hide zoom controls
    webViewThree.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);          // scrollbar to edge, instead of inside border
    webViewThree.setScrollbarFadingEnabled(false);                            // displays scrollbar
    //see if desktop version is on or off
    SharedPreferences desktopPrefsThree = getSharedPreferences("DESKTOP_VERSION", MODE_PRIVATE);
    boolean stateThree = desktopPrefsThree.getBoolean("ON", false);
    //turn it on or off
    if (stateThree)
    {
      webViewThree.getSettings().setUserAgentString(desktopUserAgent);  // Set user agent string to the "desktop" version
    }
    webViewThree.setWebViewClient(new TwoByTwoPageWebViewClient(this, desktopPrefsThree, 2));
    webViewThree.setWebChromeClient(new PageChromeClient(this, 2));

    webViewFour.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
    webViewFour.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    webViewFour.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);     // Don't use the cache
    webViewFour.getSettings().setJavaScriptEnabled(true);                         // Enable JavaScript
    webViewFour.getSettings().setLoadWithOverviewMode(true);
    webViewFour.getSettings().setUseWideViewPort(true);
    webViewFour.getSettings().setSupportZoom(true);
    webViewFour.getSettings().setBuiltInZoomControls(true);
    webViewFour.getSettings().setDisplayZoomControls(false);                 // Hide zoom controls
    webViewFour.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);          // scrollbar to edge, instead of inside border
    webViewFour.setScrollbarFadingEnabled(false);                            // displays scrollbar
    //see if desktop version is on or off
    SharedPreferences desktopPrefsFour = getSharedPreferences("DESKTOP_VERSION", MODE_PRIVATE);
    boolean stateFour = desktopPrefsFour.getBoolean("ON", false);
    //turn it on or off
    if (stateFour)
    {
      webViewFour.getSettings().setUserAgentString(desktopUserAgent);  // Set user agent string to the "desktop" version
    }
    webViewFour.setWebViewClient(new TwoByTwoPageWebViewClient(this, desktopPrefsFour, 3));
    webViewFour.setWebChromeClient(new PageChromeClient(this, 3));
//restore urls from last session
    SharedPreferences prefs = getSharedPreferences("TWO_BY_TWO_WEB", MODE_PRIVATE);
    String encodedOne = prefs.getString("one", "");
    String encodedTwo = prefs.getString("two", "");
    String encodedThree = prefs.getString("three", "");
    String encodedFour = prefs.getString("four", "");
    if (!encodedOne.equals(""))
    {
      webViewOne.loadUrl(encodedOne);
    }
    if (!encodedTwo.equals(""))
    {
      webViewTwo.loadUrl(encodedTwo);
    }
    if (!encodedThree.equals(""))
    {
      webViewThree.loadUrl(encodedThree);
    }
    if (!encodedFour.equals(""))
    {
      webViewFour.loadUrl(encodedFour);
    }
    // The flag is only ever added here. When the setting is off, the window keeps its default
    // timeout.
    SharedPreferences displayPrefs = getSharedPreferences("ALWAYS_ON_DISPLAY", MODE_PRIVATE);
    boolean state = displayPrefs.getBoolean("ON", false);
    if (state)
    {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
  }
  // save urls for quad view
  @Override
  public final void onBackPressed()
  {
    // Second press within the window: save all four URLs, then exit.
    if (backPressedOnce)
    {
      SharedPreferences sp = getSharedPreferences("TWO_BY_TWO_WEB", MODE_PRIVATE);
      SharedPreferences.Editor editor = sp.edit();
      // getUrl can be null for a pane that never loaded. Putting null removes the key, so on the
      // next start that pane falls back to "" and is skipped. URLs are saved only on this
      // double-press exit, not when the activity is left any other way.
      editor.putString("one", webViewOne.getUrl());
      editor.putString("two", webViewTwo.getUrl());
      editor.putString("three", webViewThree.getUrl());
      editor.putString("four", webViewFour.getUrl());
      // apply writes to disk asynchronously. The in-memory values are updated at once, so a
      // restart in the same process sees them even if the disk write has not finished.
      editor.apply();
      super.onBackPressed();
      return;
    }
    backPressedOnce = true;
    Toast.makeText(this, "Tap again to Exit", Toast.LENGTH_SHORT).show();
    // After 2000 ms the flag clears, and a later single press only shows the toast again. The
    // posted lambda keeps this activity reachable until it runs.
    new Handler(Looper.getMainLooper()).postDelayed(() -> backPressedOnce = false, 2000);
  }
}

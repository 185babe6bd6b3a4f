/*
 * Sets up a screen of six side-by-side web panes, each with its own back and forward buttons, URL
 * field, progress bar and WebView, and remembers the URL each pane was showing. onCreate looks up
 * every widget, attaches listeners and WebView clients to each pane, applies the shared WebView
 * settings, then reloads any URLs saved earlier. onBackPressed asks for a second back press within
 * two seconds; on that second press it writes all six current URLs to the "SIX_VERTICAL_WEB"
 * preferences, which the next onCreate reads. Both methods share the backPressedOnce flag, and the
 * listener objects receive this activity as well.
 */
package com.velsaren.multiweb.six;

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

import app.browser.listeners.SixProgressClient;
import listeners.SixWebViewClient;
import app.browser.listeners.VerticalNavClickListener;
import app.browser.listeners.VerticalUrlEditorActionListener;
import app.browser.listeners.VerticalUrlFocusListener;

import com.google.android.material.textfield.TextInputEditText;

import app.widget.BaseActivity;

/**
 * Activity for the six-pane layout; it reaches the layout and preferences through the BaseActivity
 * superclass and hands itself to every listener and client it creates.
 */
public class SixVerticalWeb extends BaseActivity {
		 
	 /**
	  * Widget fields are public, so any object given a reference to this activity can reach them
	  * directly; they stay null until onCreate has run its lookups.
	  */
	 public Button oneBackButton,twoBackButton,threeBackButton,
			fourBackButton,fiveBackButton,sixBackButton;
				
	 public Button oneForwardButton,twoForwardButton,threeForwardButton,
	fourForwardButton,fiveForwardButton,sixForwardButton;
	 
	 /**
	  * One URL entry field per pane; focus and editor-action listeners are attached to each one in
	  * onCreate.
	  */
	 public TextInputEditText oneUrlField,twoUrlField,threeUrlField,
	fourUrlField,fiveUrlField,sixUrlField;
	 
	 /**
	  * One progress bar per pane, each scaled to a maximum of 100 in onCreate.
	  */
	 public ProgressBar oneProgressBar,twoProgressBar,threeProgressBar,
			fourProgressBar,fiveProgressBar,sixProgressBar;
	 
	  /**
	   * The six WebViews, named one to six in the same order as the buttons, fields and bars
	   * above; their current URLs are what onBackPressed saves.
	   */
	  public WebView oneWebView, twoWebView, threeWebView,
		fourWebView, fiveWebView, sixWebView;
	 
	 /**
	  * True only between a first back press and either the second press or the two-second reset
	  * posted in onBackPressed.
	  */
	 public boolean backPressedOnce = false;
	 
	 /**
	  * Final, so subclasses cannot replace this setup sequence; the layout must be inflated before
	  * any findViewById call, or every lookup returns null.
	  */
	 @Override
	 public final void onCreate(Bundle savedInstanceState) {
	 	super.onCreate(savedInstanceState);
	 	setContentView(R.layout.activity_six_vertical_web);
	 	
	 	// Initialize View from xml
	 	oneBackButton = findViewById(R.id.tool_menu_one_back);
	 	// Each ID is expected to exist in activity_six_vertical_web; if one is missing, the field
	 	// stays null and the listener setup below throws.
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
		
		oneUrlField = findViewById(R.id.tool_menu_one_url);
		twoUrlField = findViewById(R.id.tool_menu_two_url);
		threeUrlField = findViewById(R.id.tool_menu_three_url);
		fourUrlField = findViewById(R.id.tool_menu_four_url);
		fiveUrlField = findViewById(R.id.tool_menu_five_url);
		sixUrlField = findViewById(R.id.tool_menu_six_url);
		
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
		
		// Each listener gets this activity plus an integer, and the integers are not in pane
		// order. Pane one's back, forward and URL field use 5, 8 and 4, while its WebView clients
		// further down use 0, so check each value when copying a block for another pane.
		oneBackButton.setOnClickListener(new VerticalNavClickListener(this,5));
		oneForwardButton.setOnClickListener(new VerticalNavClickListener(this,8));
		oneUrlField.setOnFocusChangeListener(new VerticalUrlFocusListener(this,4));
		oneUrlField.setOnEditorActionListener(new VerticalUrlEditorActionListener(this,4));
		// A maximum of 100 matches the 0 to 100 progress range that a WebView reports to its
		// WebChromeClient.
		oneProgressBar.setMax(100); // setting max progress of progressbar to 100
		
		twoBackButton.setOnClickListener(new VerticalNavClickListener(this,9));
		twoForwardButton.setOnClickListener(new VerticalNavClickListener(this,10));
		twoUrlField.setOnFocusChangeListener(new VerticalUrlFocusListener(this,5));
		twoUrlField.setOnEditorActionListener(new VerticalUrlEditorActionListener(this,5));
		twoProgressBar.setMax(100);
		
		threeBackButton.setOnClickListener(new VerticalNavClickListener(this,11));
		// Pane three's forward button and its URL listeners both take 0, the same value pane one's
		// WebView clients receive.
		threeForwardButton.setOnClickListener(new VerticalNavClickListener(this,0));
		threeUrlField.setOnFocusChangeListener(new VerticalUrlFocusListener(this,0));
		threeUrlField.setOnEditorActionListener(new VerticalUrlEditorActionListener(this,0));
		threeProgressBar.setMax(100);
		
		fourBackButton.setOnClickListener(new VerticalNavClickListener(this,1));
		fourForwardButton.setOnClickListener(new VerticalNavClickListener(this,2));
		fourUrlField.setOnFocusChangeListener(new VerticalUrlFocusListener(this,1));
		fourUrlField.setOnEditorActionListener(new VerticalUrlEditorActionListener(this,1));
		fourProgressBar.setMax(100);
		
		fiveBackButton.setOnClickListener(new VerticalNavClickListener(this,3));
		fiveForwardButton.setOnClickListener(new VerticalNavClickListener(this,4));
		fiveUrlField.setOnFocusChangeListener(new VerticalUrlFocusListener(this,2));
		fiveUrlField.setOnEditorActionListener(new VerticalUrlEditorActionListener(this,2));
		fiveProgressBar.setMax(100);
		
		sixBackButton.setOnClickListener(new VerticalNavClickListener(this,6));
		sixForwardButton.setOnClickListener(new VerticalNavClickListener(this,7));
		sixUrlField.setOnFocusChangeListener(new VerticalUrlFocusListener(this,3));
		sixUrlField.setOnEditorActionListener(new VerticalUrlEditorActionListener(this,3));
		sixProgressBar.setMax(100);
		
		// Initialize First webView
		
		oneWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		oneWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		
		// LOAD_NO_CACHE makes each load of this pane skip the HTTP cache and fetch from the
		// network.
		oneWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		oneWebView.getSettings().setJavaScriptEnabled(true);
		oneWebView.getSettings().setLoadWithOverviewMode(true);
		// Wide viewport together with overview mode lays a page out at its own declared width,
		// then zooms out so the whole width fits the narrow pane.
		oneWebView.getSettings().setUseWideViewPort(true);
		oneWebView.getSettings().setSupportZoom(true);
		oneWebView.getSettings().setBuiltInZoomControls(true);
		// Pinch zoom works, but the on-screen zoom buttons are hidden because display controls are
		// off.
		oneWebView.getSettings().setDisplayZoomControls(false);
		oneWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		oneWebView.setScrollbarFadingEnabled(false);
		// If there is a desktopVersion preference detected, Proceed accordingly
		SharedPreferences desktopVersion = getSharedPreferences("DESKTOP_VERSION", MODE_PRIVATE);
		// The "ON" flag in the "DESKTOP_VERSION" file, default false, swaps in a desktop browser
		// user-agent string so sites serve their desktop layout; the same preferences object also
		// goes to the WebView client.
		if (desktopVersion.getBoolean("ON",false)){
			oneWebView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
		}
		
		// Page and progress clients are attached before any loadUrl call below, so the first load
		// from a restored URL already reports to them; their indices run 0 to 5 in pane order.
		oneWebView.setWebViewClient(new SixWebViewClient(this,desktopVersion,0));
		oneWebView.setWebChromeClient(new SixProgressClient(this,0));
		
		// Initialize Second webView
		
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
		// If there is a desktopVersion preference detected, Proceed accordingly
		SharedPreferences desktopVersion2 = getSharedPreferences("DESKTOP_VERSION", MODE_PRIVATE);
		if (desktopVersion2.getBoolean("ON",false)){
			twoWebView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
		}
		
		twoWebView.setWebViewClient(new SixWebViewClient(this,desktopVersion2,1));
		twoWebView.setWebChromeClient(new SixProgressClient(this,1));
		
		// Initialize Third webView
		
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
		// If there is a desktopVersion preference detected, Proceed accordingly
		SharedPreferences desktopVersion3 = getSharedPreferences("DESKTOP_VERSION", MODE_PRIVATE);
		if (desktopVersion3.getBoolean("ON",false)){
			threeWebView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
		}
		
		// Pane three's clients take index 2, following the 0 to 5 sequence.
		threeWebView.setWebViewClient(new SixWebViewClient(this,desktopVersion3,2));
		threeWebView.setWebChromeClient(new SixProgressClient(this,2));
		
		// Initialize Fourth webView
		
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
		// If there is a desktopVersion preference detected, Proceed accordingly
		SharedPreferences desktopVersion4 = getSharedPreferences("DESKTOP_VERSION", MODE_PRIVATE);
		if (desktopVersion4.getBoolean("ON",false)){
			fourWebView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
		}
		
		fourWebView.setWebViewClient(new SixWebViewClient(this,desktopVersion4,3));
		fourWebView.setWebChromeClient(new SixProgressClient(this,3));
		
		// Initialize Fifth webView
		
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
		// If there is a desktopVersion preference detected, Proceed accordingly
		SharedPreferences desktopVersion5 = getSharedPreferences("DESKTOP_VERSION", MODE_PRIVATE);
		if (desktopVersion5.getBoolean("ON",false)){
			fiveWebView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
		}
		
		fiveWebView.setWebViewClient(new SixWebViewClient(this,desktopVersion5,4));
		fiveWebView.setWebChromeClient(new SixProgressClient(this,4));
		
		// Initialize Sixth webView
		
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
		// If there is a desktopVersion preference detected, Proceed accordingly
		SharedPreferences desktopVersion6 = getSharedPreferences("DESKTOP_VERSION", MODE_PRIVATE);
		if (desktopVersion6.getBoolean("ON",false)){
			sixWebView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
		}
		
		// The last pane's clients take 5, ending the run that started at 0 for pane one.
		sixWebView.setWebViewClient(new SixWebViewClient(this,desktopVersion6,5));
		sixWebView.setWebChromeClient(new SixProgressClient(this,5));
		
		// Load the saved URLs if present
		SharedPreferences sixVerticalWebPrefs = getSharedPreferences("SIX_VERTICAL_WEB", MODE_PRIVATE);
		// A missing key returns the default "", so on first launch every pane starts blank.
		String oneUrl = sixVerticalWebPrefs.getString("one","");
		String twoUrl = sixVerticalWebPrefs.getString("two","");
		String threeUrl = sixVerticalWebPrefs.getString("three","");
		String fourUrl = sixVerticalWebPrefs.getString("four","");
		String fiveUrl = sixVerticalWebPrefs.getString("five","");
		String sixUrl = sixVerticalWebPrefs.getString("six","");
		
		// Load first website
		if(!oneUrl.equals("")){
			oneWebView.loadUrl(oneUrl);
		}
		
		// Load second website
		if(!twoUrl.equals("")){
			twoWebView.loadUrl(twoUrl);
		}
		
		// Load third website
		if(!threeUrl.equals("")){
			threeWebView.loadUrl(threeUrl);
		}
		
		// load fourth website
		if(!fourUrl.equals("")){
			fourWebView.loadUrl(fourUrl);
		}
		
		// load fifth website
		if(!fiveUrl.equals("")){
			fiveWebView.loadUrl(fiveUrl);
		}
		
		// load sixth website
		if(!sixUrl.equals("")){
			sixWebView.loadUrl(sixUrl);
		}
		
		 // Keep screen always on
		 SharedPreferences screenOnPrefs = getSharedPreferences("ALWAYS_ON_DISPLAY", MODE_PRIVATE);
		 // The keep-screen-on flag is only ever added here, never cleared in this class, and it
		 // lasts for this window while the preference was true at creation.
		 if (screenOnPrefs.getBoolean("ON",false))
		 getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		} // End of OnCreate
		
	/**
	 * Final override. A back press never navigates a WebView's history; it only counts toward
	 * leaving the activity.
	 */
	@Override
    public final void onBackPressed() {
		// To Exit only when Back Button is pressed twice
		 if (backPressedOnce) {
			 SharedPreferences.Editor sixVerticalWebEditor = getSharedPreferences("SIX_VERTICAL_WEB", MODE_PRIVATE).edit();
			 // getUrl gives the page each pane is on now, including pages reached through links,
			 // so the saved value is the latest location rather than the one first loaded.
			 sixVerticalWebEditor.putString("one",oneWebView.getUrl());
			sixVerticalWebEditor.putString("two",twoWebView.getUrl());
			 sixVerticalWebEditor.putString("three",threeWebView.getUrl());
			sixVerticalWebEditor.putString("four",fourWebView.getUrl());
			 sixVerticalWebEditor.putString("five",fiveWebView.getUrl());
			 sixVerticalWebEditor.putString("six",sixWebView.getUrl());
			 // apply writes the preferences in the background without blocking the exit that
			 // follows.
			 sixVerticalWebEditor.apply();
		   
		   // The superclass back handling finishes the activity; return keeps the first-press
		   // branch from running as well.
		   super.onBackPressed();
		   return;
        }

		// Setting the flag before showing the toast and posting the reset means the next press is
		// measured against this one.
		this.backPressedOnce = true;	 	 
        Toast.makeText(SixVerticalWeb.this, "Tap again to Exit", Toast.LENGTH_SHORT).show();

        // The reset is posted to the main looper, the same thread that delivers back presses, so
        // the flag is read and written on one thread. After 2000 ms a press is once again treated
        // as a first press.
        new Handler(Looper.getMainLooper()).postDelayed(() -> backPressedOnce = false, 2000);
    }
	
  }

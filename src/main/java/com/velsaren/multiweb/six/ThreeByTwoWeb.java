/*
 * Shows six independent web panes, each with its own back and forward buttons, address field,
 * progress bar and WebView, and remembers their pages between launches. onCreate looks up all 30
 * widgets, attaches listener objects that each receive this activity and an integer code, gives
 * the six WebViews identical settings, and reloads whatever URLs were stored under the keys "one"
 * to "six" in the THREE_BY_TWO_WEB preferences. onBackPressed needs two presses within two
 * seconds, and the second press writes each pane's current URL back under those same keys, which
 * is what the next onCreate reads. Two further preference files, DESKTOP_VERSION and
 * ALWAYS_ON_DISPLAY, switch on a desktop user agent and keep the screen on.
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

import app.browser.listeners.ThreeByTwoEditorActionListener;
import app.browser.listeners.ThreeByTwoFocusListener;
import app.browser.listeners.ThreeByTwoNavClickListener;
import app.browser.listeners.ThreeByTwoProgressClient;
import app.browser.listeners.TabWebViewClient;

import com.google.android.material.textfield.TextInputEditText;

import app.widget.BaseActivity;

/**
 * Activity hosting the six panes; all its state lives in the public widget fields and the
 * exitArmed flag below.
 */
public class ThreeByTwoWeb extends BaseActivity
{
	/**
	 * Widgets are held per pane in separately named fields rather than arrays, so any change to
	 * one pane's wiring has to be repeated by hand for the other five. They are public, and every
	 * listener created in onCreate is handed this activity.
	 */
	public Button backButtonOne,backButtonTwo,backButtonThree,backButtonFour,backButtonFive,backButtonSix,forwardButtonOne,forwardButtonTwo,forwardButtonThree,forwardButtonFour,forwardButtonFive,forwardButtonSix;
	public TextInputEditText urlInputOne,urlInputTwo,urlInputThree,urlInputFour,urlInputFive,urlInputSix;
	public ProgressBar progressOne,progressTwo,progressThree,progressFour,progressFive,progressSix;
	public WebView webViewOne,webViewTwo,webViewThree,webViewFour,webViewFive,webViewSix;
    /**
     * Two-press exit state: the first back press sets it, a posted task clears it 2000 ms later,
     * and a press while it is set saves the URLs and exits.
     */
    public boolean exitArmed=false;
	
	/**
	 * Builds the screen in a fixed order: inflate the layout, look up widgets, attach listeners,
	 * configure the WebViews, restore URLs, then apply the keep-screen-on option.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must come before the findViewById calls below, since those look up ids in the inflated
		// layout.
		setContentView(R.layout.activity_three_by_two_web);
		
		backButtonOne=findViewById(R.id.tool_menu_one_back);
		backButtonTwo=findViewById(R.id.tool_menu_two_back);
		backButtonThree=findViewById(R.id.tool_menu_three_back);
		backButtonFour=findViewById(R.id.tool_menu_four_back);
		backButtonFive=findViewById(R.id.tool_menu_five_back);
		backButtonSix=findViewById(R.id.tool_menu_six_back);
		forwardButtonOne=findViewById(R.id.tool_menu_one_forward);
		forwardButtonTwo=findViewById(R.id.tool_menu_two_forward);
		forwardButtonThree=findViewById(R.id.tool_menu_three_forward);
		forwardButtonFour=findViewById(R.id.tool_menu_four_forward);
		forwardButtonFive=findViewById(R.id.tool_menu_five_forward);
		forwardButtonSix=findViewById(R.id.tool_menu_six_forward);
		urlInputOne=findViewById(R.id.tool_menu_one_url);
		urlInputTwo=findViewById(R.id.tool_menu_two_url);
		urlInputThree=findViewById(R.id.tool_menu_three_url);
		urlInputFour=findViewById(R.id.tool_menu_four_url);
		urlInputFive=findViewById(R.id.tool_menu_five_url);
		urlInputSix=findViewById(R.id.tool_menu_six_url);
		progressOne=findViewById(R.id.tool_menu_one_progress);
		progressTwo=findViewById(R.id.tool_menu_two_progress);
		progressThree=findViewById(R.id.tool_menu_three_progress);
		progressFour=findViewById(R.id.tool_menu_four_progress);
		progressFive=findViewById(R.id.tool_menu_five_progress);
		progressSix=findViewById(R.id.tool_menu_six_progress);
		webViewOne=findViewById(R.id.web_view_one);
		webViewTwo=findViewById(R.id.web_view_two);
		webViewThree=findViewById(R.id.web_view_three);
		webViewFour=findViewById(R.id.web_view_four);
		webViewFive=findViewById(R.id.web_view_five);
		webViewSix=findViewById(R.id.web_view_six);
		
		// The integer passed to each listener is a code that the listener classes interpret, and
		// it does not follow pane order: pane one uses 5 and 8 for navigation and 4 for its
		// address field, pane three uses 11 and 0 and 0. Keep these numbers exactly as paired here
		// unless the listener classes change with them.
		backButtonOne.setOnClickListener(new ThreeByTwoNavClickListener(this, 5));
		forwardButtonOne.setOnClickListener(new ThreeByTwoNavClickListener(this, 8));
		urlInputOne.setOnFocusChangeListener(new ThreeByTwoFocusListener(this, 4));
		urlInputOne.setOnEditorActionListener(new ThreeByTwoEditorActionListener(this, 4));
		// A ceiling of 100 matches the 0 to 100 range in which a WebChromeClient reports page
		// progress.
		progressOne.setMax(100);
		
		backButtonTwo.setOnClickListener(new ThreeByTwoNavClickListener(this, 9));
		forwardButtonTwo.setOnClickListener(new ThreeByTwoNavClickListener(this, 10));
		urlInputTwo.setOnFocusChangeListener(new ThreeByTwoFocusListener(this, 5));
		urlInputTwo.setOnEditorActionListener(new ThreeByTwoEditorActionListener(this, 5));
		progressTwo.setMax(100);
		
		backButtonThree.setOnClickListener(new ThreeByTwoNavClickListener(this, 11));
		forwardButtonThree.setOnClickListener(new ThreeByTwoNavClickListener(this, 0));
		urlInputThree.setOnFocusChangeListener(new ThreeByTwoFocusListener(this, 0));
		urlInputThree.setOnEditorActionListener(new ThreeByTwoEditorActionListener(this, 0));
		progressThree.setMax(100);
		
		backButtonFour.setOnClickListener(new ThreeByTwoNavClickListener(this, 1));
		forwardButtonFour.setOnClickListener(new ThreeByTwoNavClickListener(this, 2));
		urlInputFour.setOnFocusChangeListener(new ThreeByTwoFocusListener(this, 1));
		urlInputFour.setOnEditorActionListener(new ThreeByTwoEditorActionListener(this, 1));
		progressFour.setMax(100);
		
		backButtonFive.setOnClickListener(new ThreeByTwoNavClickListener(this, 3));
		forwardButtonFive.setOnClickListener(new ThreeByTwoNavClickListener(this, 4));
		urlInputFive.setOnFocusChangeListener(new ThreeByTwoFocusListener(this, 2));
		urlInputFive.setOnEditorActionListener(new ThreeByTwoEditorActionListener(this, 2));
		progressFive.setMax(100);
		
		backButtonSix.setOnClickListener(new ThreeByTwoNavClickListener(this, 6));
		forwardButtonSix.setOnClickListener(new ThreeByTwoNavClickListener(this, 7));
		urlInputSix.setOnFocusChangeListener(new ThreeByTwoFocusListener(this, 3));
		urlInputSix.setOnEditorActionListener(new ThreeByTwoEditorActionListener(this, 3));
		progressSix.setMax(100);
		
		// Each of the six WebViews repeats this same settings block, so a settings change must be
		// made in all six places.
		webViewOne.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webViewOne.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
		// Every load goes to the network instead of using cached copies, so going back or
		// reloading fetches the page again.
		webViewOne.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webViewOne.getSettings().setJavaScriptEnabled(true);
		// Together with the wide viewport on the next line, pages are laid out at their own
		// viewport width and then zoomed out to fit the pane.
		webViewOne.getSettings().setLoadWithOverviewMode(true);
		webViewOne.getSettings().setUseWideViewPort(true);
		// Pinch zoom stays available while the on-screen zoom buttons are hidden.
		webViewOne.getSettings().setSupportZoom(true);
		webViewOne.getSettings().setBuiltInZoomControls(true);
		webViewOne.getSettings().setDisplayZoomControls(false);
		webViewOne.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webViewOne.setScrollbarFadingEnabled(false);
		//enable desktop site
		SharedPreferences desktopVersionPreferencesOne=getSharedPreferences("DESKTOP_VERSION",MODE_PRIVATE);
		// Reads the ON key of DESKTOP_VERSION, defaulting to false, so a fresh install keeps the
		// WebView's normal mobile user agent.
		if(desktopVersionPreferencesOne.getBoolean("ON",false)==true)
		{
			// Replaces the user agent with a fixed desktop browser string, so sites that check it
			// may serve their desktop layout.
			webViewOne.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
		}
		// The same preferences object and the pane index go to the page client. These indices run
		// 0 to 5 in pane order, unlike the listener codes above.
		webViewOne.setWebViewClient(new TabWebViewClient(this, desktopVersionPreferencesOne, 0));
		// The progress client gets the same pane index as the page client so both act on the
		// matching pane.
		webViewOne.setWebChromeClient(new ThreeByTwoProgressClient(this, 0));
		
		webViewTwo.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webViewTwo.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
		webViewTwo.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webViewTwo.getSettings().setJavaScriptEnabled(true);
		webViewTwo.getSettings().setLoadWithOverviewMode(true);
		webViewTwo.getSettings().setUseWideViewPort(true);
		webViewTwo.getSettings().setSupportZoom(true);
		webViewTwo.getSettings().setBuiltInZoomControls(true);
		webViewTwo.getSettings().setDisplayZoomControls(false);
		webViewTwo.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webViewTwo.setScrollbarFadingEnabled(false);
		// Asking for the same preferences name again in the same process returns the same stored
		// values, so all six panes see one shared desktop setting.
		SharedPreferences desktopVersionPreferencesTwo=getSharedPreferences("DESKTOP_VERSION",MODE_PRIVATE);
		if(desktopVersionPreferencesTwo.getBoolean("ON", false)==true)
		{
			webViewTwo.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
		}
		webViewTwo.setWebViewClient(new TabWebViewClient(this, desktopVersionPreferencesTwo, 1));
		webViewTwo.setWebChromeClient(new ThreeByTwoProgressClient(this,1));
		
		webViewThree.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webViewThree.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
		webViewThree.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webViewThree.getSettings().setJavaScriptEnabled(true);
		webViewThree.getSettings().setLoadWithOverviewMode(true);
		webViewThree.getSettings().setUseWideViewPort(true);
		webViewThree.getSettings().setSupportZoom(true);
		webViewThree.getSettings().setBuiltInZoomControls(true);
		webViewThree.getSettings().setDisplayZoomControls(false);
		webViewThree.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webViewThree.setScrollbarFadingEnabled(false);
		SharedPreferences desktopVersionPreferencesThree=getSharedPreferences("DESKTOP_VERSION",MODE_PRIVATE);
		if(desktopVersionPreferencesThree.getBoolean("ON",false)==true)
		{
			webViewThree.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
		}
		webViewThree.setWebViewClient(new TabWebViewClient(this,desktopVersionPreferencesThree,2));
		webViewThree.setWebChromeClient(new ThreeByTwoProgressClient(this,2));
		
		webViewFour.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webViewFour.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
		webViewFour.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webViewFour.getSettings().setJavaScriptEnabled(true);
		webViewFour.getSettings().setLoadWithOverviewMode(true);
		webViewFour.getSettings().setUseWideViewPort(true);
		webViewFour.getSettings().setSupportZoom(true);
		webViewFour.getSettings().setBuiltInZoomControls(true);
		webViewFour.getSettings().setDisplayZoomControls(false);
		webViewFour.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webViewFour.setScrollbarFadingEnabled(false);
		SharedPreferences desktopVersionPreferencesFour=getSharedPreferences("DESKTOP_VERSION",MODE_PRIVATE);
		if(desktopVersionPreferencesFour.getBoolean("ON",false)==true)
		{
			webViewFour.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
		}
		webViewFour.setWebViewClient(new TabWebViewClient(this,desktopVersionPreferencesFour,3));
		webViewFour.setWebChromeClient(new ThreeByTwoProgressClient(this,3));
		
		webViewFive.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webViewFive.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
		webViewFive.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webViewFive.getSettings().setJavaScriptEnabled(true);
		webViewFive.getSettings().setLoadWithOverviewMode(true);
		webViewFive.getSettings().setUseWideViewPort(true);
		webViewFive.getSettings().setSupportZoom(true);
		webViewFive.getSettings().setBuiltInZoomControls(true);
		webViewFive.getSettings().setDisplayZoomControls(false);
		webViewFive.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webViewFive.setScrollbarFadingEnabled(false);
		SharedPreferences desktopVersionPreferencesFive=getSharedPreferences("DESKTOP_VERSION",MODE_PRIVATE);
		if(desktopVersionPreferencesFive.getBoolean("ON",false)==true)
		{
			webViewFive.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
		}
		webViewFive.setWebViewClient(new TabWebViewClient(this,desktopVersionPreferencesFive,4));
		webViewFive.setWebChromeClient(new ThreeByTwoProgressClient(this,4));
		
		webViewSix.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webViewSix.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
		webViewSix.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webViewSix.getSettings().setJavaScriptEnabled(true);
		webViewSix.getSettings().setLoadWithOverviewMode(true);
		webViewSix.getSettings().setUseWideViewPort(true);
		webViewSix.getSettings().setSupportZoom(true);
		webViewSix.getSettings().setBuiltInZoomControls(true);
		webViewSix.getSettings().setDisplayZoomControls(false);
		webViewSix.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webViewSix.setScrollbarFadingEnabled(false);
		SharedPreferences desktopVersionPreferencesSix=getSharedPreferences("DESKTOP_VERSION",MODE_PRIVATE);
		if(desktopVersionPreferencesSix.getBoolean("ON",false)==true)
		{
			webViewSix.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
		}
		webViewSix.setWebViewClient(new TabWebViewClient(this,desktopVersionPreferencesSix,5));
		webViewSix.setWebChromeClient(new ThreeByTwoProgressClient(this,5));
		
		// Restores the pages saved by onBackPressed. The empty-string default means a pane with no
		// stored URL stays blank.
		SharedPreferences threeByTwoWebPreferences=getSharedPreferences("THREE_BY_TWO_WEB",MODE_PRIVATE);
		String webViewOneURL=threeByTwoWebPreferences.getString("one","");
		String webViewTwoURL=threeByTwoWebPreferences.getString("two","");
		String webViewThreeURL=threeByTwoWebPreferences.getString("three","");
		String webViewFourURL=threeByTwoWebPreferences.getString("four","");
		String webViewFiveURL=threeByTwoWebPreferences.getString("five","");
		String webViewSixURL=threeByTwoWebPreferences.getString("six","");
		// Only non-empty values are loaded. For example, if "three" was never saved, getString
		// returns "" and pane three opens with nothing in it.
		if(webViewOneURL.equals("")==false)
		{
			webViewOne.loadUrl(webViewOneURL);
		}
		if(webViewTwoURL.equals("")==false)
		{
			webViewTwo.loadUrl(webViewTwoURL);
		}
		if(webViewThreeURL.equals("")==false)
		{
			webViewThree.loadUrl(webViewThreeURL);
		}
		if(webViewFourURL.equals("")==false)
		{
			webViewFour.loadUrl(webViewFourURL);
		}
		if(webViewFiveURL.equals("")==false)
		{
			webViewFive.loadUrl(webViewFiveURL);
		}
		if(webViewSixURL.equals("")==false)
		{
			webViewSix.loadUrl(webViewSixURL);
		}
		// When ON is true, the window keeps the display awake for as long as this activity is
		// showing; otherwise the flag is never added.
		SharedPreferences alwaysOnPreferences=getSharedPreferences("ALWAYS_ON_DISPLAY",MODE_PRIVATE);
		if(alwaysOnPreferences.getBoolean("ON",false)==true)
		{
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}
	
	/**
	 * The first press only arms the exit and shows a toast. A second press within two seconds
	 * saves all six current URLs to THREE_BY_TWO_WEB and then passes the press to the parent
	 * class. For example, presses at 0 s and 1.5 s exit, while presses at 0 s and 2.5 s only arm
	 * the exit twice, because the posted task cleared the flag at 2 s.
	 */
	@Override
	public final void onBackPressed()
	{
		if(exitArmed==true)
		{
			// getUrl can return null for a pane that never loaded a page. Writing null with
			// putString removes that key, so the next launch reads the "" default and leaves the
			// pane blank.
			SharedPreferences threeByTwoWebPreferences=getSharedPreferences("THREE_BY_TWO_WEB",MODE_PRIVATE);
			SharedPreferences.Editor threeByTwoWebPreferencesEditor=threeByTwoWebPreferences.edit();
			threeByTwoWebPreferencesEditor.putString("one",webViewOne.getUrl());
			threeByTwoWebPreferencesEditor.putString("two",webViewTwo.getUrl());
			threeByTwoWebPreferencesEditor.putString("three",webViewThree.getUrl());
			threeByTwoWebPreferencesEditor.putString("four",webViewFour.getUrl());
			threeByTwoWebPreferencesEditor.putString("five",webViewFive.getUrl());
			threeByTwoWebPreferencesEditor.putString("six",webViewSix.getUrl());
			// apply writes in the background without blocking, so the activity can finish at once
			// on the next line while the save completes.
			threeByTwoWebPreferencesEditor.apply();
			super.onBackPressed();
			// The return keeps the exit path from falling through and re-arming the flag or
			// posting another timer.
			return;
		}
		// A new disarm task is posted on each arming press. These tasks do not pile up into an
		// active window, because a press while armed exits instead of arming again.
		exitArmed=true;
		Toast.makeText(this,"Tap again to Exit",Toast.LENGTH_SHORT).show();
		// disarms the exit after two seconds
		new Handler(Looper.getMainLooper()).postDelayed(() -> exitArmed = false, 2000);
	}
}

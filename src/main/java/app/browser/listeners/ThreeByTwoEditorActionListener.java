/*
 * Handles the Go key on one of six URL fields of a ThreeByTwoWeb screen. The text is checked
 * first: if it is blank, nothing happens; if it fails validation, an "Invalid URL" toast is shown.
 * If it passes, the field loses focus, the keyboard is hidden, the matching WebView loads the URL
 * and that pane's progress bar is shown at 1. The index maps to panes out of name order: 0 to
 * Three, 1 to Four, 2 to Five, 3 to Six, 4 to One, and anything else to Two. Every branch returns
 * true.
 */
package app.browser.listeners;

import android.content.Context;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.TextView;
import android.widget.Toast;

import com.velsaren.multiweb.six.ThreeByTwoWeb;

public final class ThreeByTwoEditorActionListener implements TextView.OnEditorActionListener {

	public final ThreeByTwoWeb web;
	/**
	 * Chooses the field, WebView and progress bar for this listener; see the mapping above, which
	 * differs from the progress clients' order.
	 */
	public final int index;

	public ThreeByTwoEditorActionListener(ThreeByTwoWeb web, int index) {
		this.web = web;
		this.index = index;
	}

	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
		// Each case returns true whatever actionId is, so editor actions other than Go are also
		// reported as handled, with no effect.
		switch(index) {
			case 0 -> {
				// Only the Go action triggers loading. The keyEvent argument is never read, so a
				// null event is fine here.
				if(actionId == EditorInfo.IME_ACTION_GO){
					String urlInput = web.urlInputThree.getText().toString();
					// Empty or whitespace-only input is dropped silently, with no toast and no
					// change of focus.
					if(!urlInput.trim().isEmpty()){
						//To validate URL
						String validURL = urlInput.trim();
						// isValidUrl gets the trimmed text while WEB_URL gets it as typed. Both must
						// pass before the field, keyboard or pane change.
						if(URLUtil.isValidUrl(validURL) && Patterns.WEB_URL.matcher(urlInput).matches()){
							// Turning focusable off removes the focus. Turning
							// focusable-in-touch-mode back on right after lets a later tap focus
							// the field again.
							web.urlInputThree.setFocusable(false); //Used to clear focus
							web.urlInputThree.setFocusableInTouchMode(true);
							// The ThreeByTwoWeb screen serves as the Context both for the input
							// method service and for the toast below.
							InputMethodManager inputMethodManager = (InputMethodManager) web.getSystemService(Context.INPUT_METHOD_SERVICE);
							inputMethodManager.hideSoftInputFromWindow(web.urlInputThree.getWindowToken(), 0); //Hides the IME (Input Method Editor)
							// The URL loaded is read again from the field, not taken from
							// urlInput.
							String url = web.urlInputThree.getText().toString(); //Gets URL
							// Loading starts before the bar is shown, and the progress reports
							// that follow take over the bar from here on.
							web.webViewThree.loadUrl(url);
							web.progressThree.setVisibility(View.VISIBLE);
							// Starting at 1 makes the bar appear at once instead of waiting,
							// empty, for the WebView's first progress report.
							web.progressThree.setProgress(1);
						}
						else{
							// The text stays in the field and keeps its focus, so the user can
							// correct it in place.
							Toast.makeText(web, "Invalid URL", Toast.LENGTH_SHORT).show();
						}
					}
				}
				return true;
			}

			case 1 -> {
				if(actionId == EditorInfo.IME_ACTION_GO){
					String urlInput = web.urlInputFour.getText().toString();
					if(!urlInput.trim().isEmpty()){
						//To validate URL
						String validURL = urlInput.trim();
						if(URLUtil.isValidUrl(validURL) && Patterns.WEB_URL.matcher(urlInput).matches()){
							web.urlInputFour.setFocusable(false); //Used to clear focus
							web.urlInputFour.setFocusableInTouchMode(true);
							InputMethodManager inputMethodManager = (InputMethodManager) web.getSystemService(Context.INPUT_METHOD_SERVICE);
							inputMethodManager.hideSoftInputFromWindow(web.urlInputFour.getWindowToken(), 0); //Hides the IME (Input Method Editor)
							String url = web.urlInputFour.getText().toString(); //Gets URL
							web.webViewFour.loadUrl(url);
							web.progressFour.setVisibility(View.VISIBLE);
							web.progressFour.setProgress(1);
						}
						else{
							Toast.makeText(web, "Invalid URL", Toast.LENGTH_SHORT).show();
						}
					}
				}
				return true;
			}

			case 2 -> {
				if(actionId == EditorInfo.IME_ACTION_GO){
					String urlInput = web.urlInputFive.getText().toString();
					if(!urlInput.trim().isEmpty()){
						//To validate URL
						String validURL = urlInput.trim();
						if(URLUtil.isValidUrl(validURL) && Patterns.WEB_URL.matcher(urlInput).matches()){
							web.urlInputFive.setFocusable(false); //Used to clear focus
							web.urlInputFive.setFocusableInTouchMode(true);
							InputMethodManager inputMethodManager = (InputMethodManager) web.getSystemService(Context.INPUT_METHOD_SERVICE);
							inputMethodManager.hideSoftInputFromWindow(web.urlInputFive.getWindowToken(), 0); //Hides the IME (Input Method Editor)
							String url = web.urlInputFive.getText().toString(); //Gets URL
							web.webViewFive.loadUrl(url);
							web.progressFive.setVisibility(View.VISIBLE);
							web.progressFive.setProgress(1);
						}
						else{
							Toast.makeText(web, "Invalid URL", Toast.LENGTH_SHORT).show();
						}
					}
				}
				return true;
			}

			case 3 -> {
				if(actionId == EditorInfo.IME_ACTION_GO){
					String urlInput = web.urlInputSix.getText().toString();
					if(!urlInput.trim().isEmpty()){
						//To validate URL
						String validURL = urlInput.trim();
						if(URLUtil.isValidUrl(validURL) && Patterns.WEB_URL.matcher(urlInput).matches()){
							web.urlInputSix.setFocusable(false); //Used to clear focus
							web.urlInputSix.setFocusableInTouchMode(true);
							InputMethodManager inputMethodManager = (InputMethodManager) web.getSystemService(Context.INPUT_METHOD_SERVICE);
							inputMethodManager.hideSoftInputFromWindow(web.urlInputSix.getWindowToken(), 0); //Hides the IME (Input Method Editor)
							String url = web.urlInputSix.getText().toString(); //Gets URL
							web.webViewSix.loadUrl(url);
							web.progressSix.setVisibility(View.VISIBLE);
							web.progressSix.setProgress(1);
						}
						else{
							Toast.makeText(web, "Invalid URL", Toast.LENGTH_SHORT).show();
						}
					}
				}
				return true;
			}

			case 4 -> {
				if(actionId == EditorInfo.IME_ACTION_GO){
					// Index 4 drives the first pane's field, WebView and bar, not the fifth.
					String urlInput = web.urlInputOne.getText().toString();
					if(!urlInput.trim().isEmpty()){
						//To validate URL
						String validURL = urlInput.trim();
						if(URLUtil.isValidUrl(validURL) && Patterns.WEB_URL.matcher(urlInput).matches()){
							web.urlInputOne.setFocusable(false); //Used to clear focus
							web.urlInputOne.setFocusableInTouchMode(true);
							InputMethodManager inputMethodManager = (InputMethodManager) web.getSystemService(Context.INPUT_METHOD_SERVICE);
							inputMethodManager.hideSoftInputFromWindow(web.urlInputOne.getWindowToken(), 0); //Hides the IME (Input Method Editor)
							String url = web.urlInputOne.getText().toString(); //Gets URL
							web.webViewOne.loadUrl(url);
							web.progressOne.setVisibility(View.VISIBLE);
							web.progressOne.setProgress(1);
						}
						else{
							Toast.makeText(web, "Invalid URL", Toast.LENGTH_SHORT).show();
						}
					}
				}
				return true;
			}

			// Any index other than 0 to 4 lands here and drives the second pane.
			default -> {
				if(actionId == EditorInfo.IME_ACTION_GO){
					String urlInput = web.urlInputTwo.getText().toString();
					if(!urlInput.trim().isEmpty()){
						//To validate URL
						String validURL = urlInput.trim();
						if(URLUtil.isValidUrl(validURL) && Patterns.WEB_URL.matcher(urlInput).matches()){
							web.urlInputTwo.setFocusable(false); //Used to clear focus
							web.urlInputTwo.setFocusableInTouchMode(true);
							InputMethodManager inputMethodManager = (InputMethodManager) web.getSystemService(Context.INPUT_METHOD_SERVICE);
							inputMethodManager.hideSoftInputFromWindow(web.urlInputTwo.getWindowToken(), 0); //Hides the IME (Input Method Editor)
							String url = web.urlInputTwo.getText().toString(); //Gets URL
							web.webViewTwo.loadUrl(url);
							web.progressTwo.setVisibility(View.VISIBLE);
							web.progressTwo.setProgress(1);
						}
						else{
							Toast.makeText(web, "Invalid URL", Toast.LENGTH_SHORT).show();
						}
					}
				}
				return true;
			}
		}
	}
}

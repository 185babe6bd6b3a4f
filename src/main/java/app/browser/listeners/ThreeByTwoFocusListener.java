package app.browser.listeners;

import android.text.TextUtils;
import android.view.View;

import com.velsaren.multiweb.six.ThreeByTwoWeb;

public final class ThreeByTwoFocusListener implements View.OnFocusChangeListener {

	public final ThreeByTwoWeb web;
	/**
	 * Picks which field's text is checked and pre-filled; see the mapping above.
	 */
	public final int index;

	public ThreeByTwoFocusListener(ThreeByTwoWeb web, int index) {
		this.web = web;
		this.index = index;
	}

	@Override
	public final void onFocusChange(View view, boolean isFocused) {
		switch(index) {
			case 0 -> {
				if(isFocused) {
					// "about:blank" is what the back button loads when a pane has no history, so
					// it is checked alongside the empty test.
					if(TextUtils.isEmpty(web.urlInputThree.getText()) || web.urlInputThree.getText().toString().equals("about:blank")) {
						// Text made only of spaces is not empty to TextUtils.isEmpty, so it is
						// kept as it is and not replaced.
						web.urlInputThree.setText("https://");
					}
					web.urlInputThree.setSelection(web.urlInputThree.length());
				}
			}

			case 1 -> {
				if(isFocused) {
					if(TextUtils.isEmpty(web.urlInputFour.getText()) || web.urlInputFour.getText().toString().equals("about:blank")) {
						web.urlInputFour.setText("https://");
					}
					web.urlInputFour.setSelection(web.urlInputFour.length());
				}
			}
			case 2 -> {
				if(isFocused) {
					if(TextUtils.isEmpty(web.urlInputFive.getText()) || web.urlInputFive.getText().toString().equals("about:blank")) {
						web.urlInputFive.setText("https://");
					}
					web.urlInputFive.setSelection(web.urlInputFive.length());
				}
			}
			case 3 -> {
				if(isFocused) {
					if(TextUtils.isEmpty(web.urlInputSix.getText()) || web.urlInputSix.getText().toString().equals("about:blank")) {
						web.urlInputSix.setText("https://");
					}
					web.urlInputSix.setSelection(web.urlInputSix.length());
				}
			}
			case 4 -> {
				if(isFocused) {
					if(TextUtils.isEmpty(web.urlInputOne.getText()) || web.urlInputOne.getText().toString().equals("about:blank")) {
						web.urlInputOne.setText("https://");
					}
					web.urlInputOne.setSelection(web.urlInputOne.length());
				}
			}
			default -> {
				if(isFocused) {
					if(TextUtils.isEmpty(web.urlInputTwo.getText()) || web.urlInputTwo.getText().toString().equals("about:blank")) {
						web.urlInputTwo.setText("https://");
					}
					web.urlInputTwo.setSelection(web.urlInputTwo.length());
				}
			}
		}
	}
}

/*
 * Drives every pane screen under Robolectric through the ids, listeners and web view clients it
 * wires, observing results through ShadowWebView and ShadowToast. checkPanes walks each pane of
 * one screen through the address field, the back and forward buttons, the progress bar and the
 * page-load callbacks. onPane snapshots all panes around each step, so a change in any other pane
 * fails the test. The remaining tests loop over SCREENS to check the double back press that saves
 * and closes, the restore of saved URLs on open, the desktop user agent and viewport script, and
 * the keep-screen-on flag.
 */
package com.velsaren.multiweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import com.velsaren.multiweb.four.FourHorizontalWeb;
import com.velsaren.multiweb.four.FourVerticalWeb;
import com.velsaren.multiweb.four.TwoByTwoWeb;
import com.velsaren.multiweb.six.SixHorizontalWeb;
import com.velsaren.multiweb.six.SixVerticalWeb;
import com.velsaren.multiweb.six.ThreeByTwoWeb;
import com.velsaren.multiweb.three.ThreeWeb;
import com.velsaren.multiweb.two.TwoHorizontalWeb;
import com.velsaren.multiweb.two.TwoVerticalWeb;

/** The nine screens, driven through the views and listeners that each screen wires. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Pane suffixes, in the order of the ids and preference keys. A screen with n panes uses the
     * first n, so no screen here can have more than six.
     */
    static final String[] NAMES = {"one", "two", "three", "four", "five", "six"};

    /** A screen with panes: its class, how many panes, and the file its URLs are saved in. */
    static final class Screen {
        final Class<? extends Activity> type;
        final int panes;
        final String file;

        Screen(Class<? extends Activity> type, int panes, String file) {
            this.type = type;
            this.panes = panes;
            this.file = file;
        }
    }

    /**
     * ThreeWeb is not in this list, so the save, restore, desktop and screen-on loops skip it.
     * Each file is a SharedPreferences name whose keys are the entries of NAMES.
     */
    static final List<Screen> SCREENS = Arrays.asList(
            new Screen(TwoHorizontalWeb.class, 2, "TWO_HORIZONTAL_WEB"),
            new Screen(TwoVerticalWeb.class, 2, "TWO_VERTICAL_WEB"),
            new Screen(FourHorizontalWeb.class, 4, "FOUR_HORIZONTAL_WEB"),
            new Screen(FourVerticalWeb.class, 4, "FOUR_VERTICAL_WEB"),
            new Screen(TwoByTwoWeb.class, 4, "TWO_BY_TWO_WEB"),
            new Screen(SixHorizontalWeb.class, 6, "SIX_HORIZONTAL_WEB"),
            new Screen(SixVerticalWeb.class, 6, "SIX_VERTICAL_WEB"),
            new Screen(ThreeByTwoWeb.class, 6, "THREE_BY_TWO_WEB"));

    /** One pane's views, looked up by the ids the screens use. */
    static final class Pane {
        final View back;
        final View forward;
        final EditText url;
        final ProgressBar progress;
        final WebView web;

        /**
         * Ids are resolved by name at run time, so one Pane class serves every screen that keeps
         * the tool_menu_<name>_* and web_view_<name> naming.
         */
        Pane(Activity activity, String name) {
            back = activity.findViewById(id("tool_menu_" + name + "_back"));
            forward = activity.findViewById(id("tool_menu_" + name + "_forward"));
            url = activity.findViewById(id("tool_menu_" + name + "_url"));
            progress = activity.findViewById(id("tool_menu_" + name + "_progress"));
            web = activity.findViewById(id("web_view_" + name));
        }

        /** What the other panes' checks must find unchanged. */
        String state() {
            // Joins the last loaded URL, the back and forward call counts, the address text, and
            // the progress bar's visibility and value into one string. Comparing two snapshots
            // therefore catches a change in any of them.
            ShadowWebView page = shadowOf(web);
            return page.getLastLoadedUrl() + " " + page.getGoBackInvocations() + " "
                    + page.getGoForwardInvocations() + " " + url.getText() + " "
                    + progress.getVisibility() + " " + progress.getProgress();
        }
    }

    static int id(String name) {
        Context context = RuntimeEnvironment.getApplication();
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    static Activity open(Class<? extends Activity> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    static List<Pane> panes(Activity activity, int count) {
        List<Pane> panes = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            panes.add(new Pane(activity, NAMES[i]));
        }
        return panes;
    }

    static void idle(long millis) {
        // Advances the main looper's clock by millis and runs the tasks that fall due. This is how
        // the page callbacks and the 2000 ms back-press window are reached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs action on pane i, and checks that no other pane changed. */
    static void onPane(List<Pane> panes, int i, Runnable action) {
        // Snapshots are taken before the action, so pane i may change freely while every other
        // pane must match its earlier state exactly.
        List<String> before = new ArrayList<>();
        for (Pane pane : panes) {
            before.add(pane.state());
        }
        action.run();
        for (int j = 0; j < panes.size(); j++) {
            if (j != i) {
                String message = "pane " + NAMES[j] + " moved with pane " + NAMES[i];
                assertEquals(message, before.get(j), panes.get(j).state());
            }
        }
    }

    static void focus(EditText field, String text) {
        field.setText(text);
        // Calls the field's focus listener directly with hasFocus true after setting the text, so
        // the check sees what the listener does with that text.
        field.getOnFocusChangeListener().onFocusChange(field, true);
    }

    static void go(EditText field, String text) {
        field.setText(text);
        // onEditorAction with IME_ACTION_GO reaches the screen's editor-action listener, as when
        // the user presses Go on the keyboard.
        field.onEditorAction(EditorInfo.IME_ACTION_GO);
    }

    /** Each pane's buttons, address field, progress bar and web view client act on it alone. */
    static void checkPanes(Class<? extends Activity> type, int count) {
        Activity activity = open(type);
        List<Pane> panes = panes(activity, count);
        for (int i = 0; i < count; i++) {
            Pane pane = panes.get(i);
            ShadowWebView page = shadowOf(pane.web);
            String address = "https://" + NAMES[i] + ".example/";
            String shown = "https://shown.example/" + NAMES[i];

            onPane(panes, i, () -> focus(pane.url, ""));
            assertEquals("https://", pane.url.getText().toString());
            assertEquals(8, pane.url.getSelectionStart());
            onPane(panes, i, () -> focus(pane.url, "about:blank"));
            assertEquals("https://", pane.url.getText().toString());
            focus(pane.url, "https://typed.example/");
            assertEquals("https://typed.example/", pane.url.getText().toString());
            assertEquals(22, pane.url.getSelectionStart());

            // Going to a URL must load it, show the bar at progress 1 and take focus off the
            // field.
            onPane(panes, i, () -> go(pane.url, address));
            assertEquals(address, page.getLastLoadedUrl());
            assertEquals(View.VISIBLE, pane.progress.getVisibility());
            assertEquals(1, pane.progress.getProgress());
            assertFalse(pane.url.isFocused());

            // Text that is not a URL must raise the Invalid URL toast. A blank entry must do
            // nothing: no toast, and the last loaded URL stays the one from the step above.
            go(pane.url, "not a url");
            assertEquals("Invalid URL", ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
            go(pane.url, "   ");
            assertNull(ShadowToast.getLatestToast());
            assertEquals(address, page.getLastLoadedUrl());

            // With no history yet, back is expected to load about:blank.
            onPane(panes, i, () -> pane.back.performClick());
            assertEquals("about:blank", page.getLastLoadedUrl());
            // After two entries are pushed, the second is current, so forward must not call
            // goForward. Back then makes one goBack call, and forward one goForward call.
            page.pushEntryToHistory("https://first.example/");
            page.pushEntryToHistory("https://second.example/");
            pane.forward.performClick();
            assertEquals(0, page.getGoForwardInvocations());
            onPane(panes, i, () -> pane.back.performClick());
            assertEquals(1, page.getGoBackInvocations());
            onPane(panes, i, () -> pane.forward.performClick());
            assertEquals(1, page.getGoForwardInvocations());

            // The chrome client's progress callback drives the bar: 40 shows it at 40, and 100
            // hides it with GONE.
            onPane(panes, i, () -> page.getWebChromeClient().onProgressChanged(pane.web, 40));
            assertEquals(View.VISIBLE, pane.progress.getVisibility());
            assertEquals(40, pane.progress.getProgress());
            page.getWebChromeClient().onProgressChanged(pane.web, 100);
            assertEquals(View.GONE, pane.progress.getVisibility());

            // Makes later loadUrl calls run the WebViewClient page callbacks. idle(0) below lets
            // them run before the field is checked.
            page.performSuccessfulPageLoadClientCallbacks();
            onPane(panes, i, () -> {
                pane.web.loadUrl(shown);
                idle(0);
            });
            // The field must follow the page the web view loaded, and with desktop mode off no
            // JavaScript may be evaluated.
            assertEquals(shown, pane.url.getText().toString());
            assertNull(page.getLastEvaluatedJavascript());
        }
    }

    @Test
    public void twoHorizontalWebPanesActOnThemselves() {
        checkPanes(TwoHorizontalWeb.class, 2);
    }

    @Test
    public void twoVerticalWebPanesActOnThemselves() {
        checkPanes(TwoVerticalWeb.class, 2);
    }

    @Test
    public void threeWebShowsThreePanes() {
        // This screen is checked only for its three WebViews.
        Activity activity = open(ThreeWeb.class);
        for (int i = 0; i < 3; i++) {
            assertTrue(activity.findViewById(id("web_view_" + NAMES[i])) instanceof WebView);
        }
    }

    @Test
    public void fourHorizontalWebPanesActOnThemselves() {
        checkPanes(FourHorizontalWeb.class, 4);
    }

    @Test
    public void fourVerticalWebPanesActOnThemselves() {
        checkPanes(FourVerticalWeb.class, 4);
    }

    @Test
    public void twoByTwoWebPanesActOnThemselves() {
        checkPanes(TwoByTwoWeb.class, 4);
    }

    @Test
    public void sixHorizontalWebPanesActOnThemselves() {
        checkPanes(SixHorizontalWeb.class, 6);
    }

    @Test
    public void sixVerticalWebPanesActOnThemselves() {
        checkPanes(SixVerticalWeb.class, 6);
    }

    @Test
    public void threeByTwoWebPanesActOnThemselves() {
        checkPanes(ThreeByTwoWeb.class, 6);
    }

    @Test
    public void doubleBackSavesEveryPaneAndCloses() {
        for (Screen screen : SCREENS) {
            Activity activity = open(screen.type);
            List<Pane> panes = panes(activity, screen.panes);
            for (int i = 0; i < screen.panes; i++) {
                panes.get(i).web.loadUrl("https://" + NAMES[i] + ".example/");
            }

            // The first press must warn with a toast. After 2000 ms the warning has lapsed, so the
            // next press warns again and the screen stays open.
            activity.onBackPressed();
            assertEquals("Tap again to Exit", ShadowToast.getTextOfLatestToast());
            idle(2000);
            ShadowToast.reset();
            activity.onBackPressed();
            assertEquals(screen.type + " stays armed past 2000 ms", "Tap again to Exit",
                    ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());

            ShadowToast.reset();
            // A press right after a warning must finish the screen without a new toast. By then
            // each pane's URL must be saved under its NAMES key in the screen's file.
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
            assertNull(screen.type + " warns while closing", ShadowToast.getLatestToast());
            for (int i = 0; i < screen.panes; i++) {
                assertEquals("https://" + NAMES[i] + ".example/",
                        activity.getSharedPreferences(screen.file, 0).getString(NAMES[i], null));
            }
        }
    }

    @Test
    public void openingRestoresSavedPages() {
        // Each screen reads its own preferences file, so the files written for earlier screens in
        // this loop do not reach later ones.
        for (Screen screen : SCREENS) {
            Context context = RuntimeEnvironment.getApplication();
            // The last pane has nothing saved.
            for (int i = 0; i < screen.panes - 1; i++) {
                context.getSharedPreferences(screen.file, 0).edit()
                        .putString(NAMES[i], "https://saved.example/" + i).commit();
            }
            List<Pane> panes = panes(open(screen.type), screen.panes);
            for (int i = 0; i < screen.panes - 1; i++) {
                String loaded = shadowOf(panes.get(i).web).getLastLoadedUrl();
                assertEquals("https://saved.example/" + i, loaded);
            }
            // A pane with no saved URL must load nothing at all on open.
            assertNull(shadowOf(panes.get(screen.panes - 1).web).getLastLoadedUrl());
        }
    }

    @Test
    public void desktopVersionWidensEveryPane() {
        // The flag is written once before the loop, so every screen built below must come up with
        // the desktop flag on.
        RuntimeEnvironment.getApplication().getSharedPreferences("DESKTOP_VERSION", 0).edit()
                .putBoolean("ON", true).commit();
        for (Screen screen : SCREENS) {
            for (Pane pane : panes(open(screen.type), screen.panes)) {
                assertTrue(pane.web.getSettings().getUserAgentString().contains("Windows NT"));
                // With the flag on, a finished page load must evaluate JavaScript containing
                // width=1024.
                shadowOf(pane.web).performSuccessfulPageLoadClientCallbacks();
                pane.web.loadUrl("https://wide.example/");
                idle(0);
                assertTrue(screen.type + " keeps a mobile viewport",
                        shadowOf(pane.web).getLastEvaluatedJavascript().contains("width=1024"));
            }
        }
    }

    @Test
    public void keepScreenOnHoldsTheDisplay() {
        // Each pass rewrites the flag and reopens every screen. Each screen must read the flag at
        // creation and set FLAG_KEEP_SCREEN_ON exactly when it is true.
        for (boolean on : new boolean[] {false, true}) {
            RuntimeEnvironment.getApplication().getSharedPreferences("ALWAYS_ON_DISPLAY", 0).edit()
                    .putBoolean("ON", on).commit();
            for (Screen screen : SCREENS) {
                int flags = open(screen.type).getWindow().getAttributes().flags;
                boolean kept = (flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
                assertEquals(screen.type.getName(), on, kept);
            }
        }
    }
}

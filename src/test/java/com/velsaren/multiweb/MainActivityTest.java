/*
 * Drives the start screen under Robolectric. Each of its nine buttons must start the matching pane
 * screen, and that screen must then build with its first web view. Its two switches must show and
 * write the DESKTOP_VERSION and ALWAYS_ON_DISPLAY flags that a pane screen reads when it is
 * created.
 */
package com.velsaren.multiweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.CompoundButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.velsaren.multiweb.four.FourHorizontalWeb;
import com.velsaren.multiweb.four.FourVerticalWeb;
import com.velsaren.multiweb.four.TwoByTwoWeb;
import com.velsaren.multiweb.six.SixHorizontalWeb;
import com.velsaren.multiweb.six.SixVerticalWeb;
import com.velsaren.multiweb.six.ThreeByTwoWeb;
import com.velsaren.multiweb.three.ThreeWeb;
import com.velsaren.multiweb.two.TwoHorizontalWeb;
import com.velsaren.multiweb.two.TwoVerticalWeb;

/** The start screen, as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonOpensItsScreen() {
        // The two arrays are parallel: buttons[i] must start screens[i], so reordering one without
        // the other fails the class-name check.
        int[] buttons = {R.id.two_horizontal_web, R.id.two_vertical_web, R.id.three_web,
                R.id.four_horizontal_web, R.id.four_vertical_web, R.id.two_by_two_web,
                R.id.six_horizontal_web, R.id.six_vertical_web, R.id.three_by_two_web};
        Class<?>[] screens = {TwoHorizontalWeb.class, TwoVerticalWeb.class, ThreeWeb.class,
                FourHorizontalWeb.class, FourVerticalWeb.class, TwoByTwoWeb.class,
                SixHorizontalWeb.class, SixVerticalWeb.class, ThreeByTwoWeb.class};
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < buttons.length; i++) {
            // getNextStartedActivity takes the intent it returns off the queue, so each loop turn
            // reads only the intent its own click produced.
            main.findViewById(buttons[i]).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // screens is typed Class<?>[] because an array of Class<? extends Activity> cannot be
            // created generically, so the cast is needed before buildActivity.
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) screens[i];
            // The screen is built from the intent the click produced rather than a fresh one, so
            // it starts from what the button actually sends.
            Activity opened = Robolectric.buildActivity(screen, next).setup().get();
            assertNotNull(opened.findViewById(R.id.web_view_one));
        }
    }

    @Test
    public void switchesShowAndWriteTheFlagsTheScreensRead() {
        // The flag is stored as true before the start screen is built, so the switch must read it
        // rather than show a default. DESKTOP_VERSION is left unset and must read as off.
        RuntimeEnvironment.getApplication().getSharedPreferences("ALWAYS_ON_DISPLAY", 0).edit()
                .putBoolean("ON", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CompoundButton desktop = main.findViewById(R.id.desktop_version);
        CompoundButton screenOn = main.findViewById(R.id.always_on_display);
        assertFalse(desktop.isChecked());
        assertTrue(screenOn.isChecked());

        desktop.performClick();
        assertTrue(main.getSharedPreferences("DESKTOP_VERSION", 0).getBoolean("ON", false));
        // A new pane screen is built after the click, since the flag is read at creation. A
        // Windows NT user agent shows the desktop flag took effect.
        TwoHorizontalWeb web = Robolectric.buildActivity(TwoHorizontalWeb.class).setup().get();
        assertTrue(web.webViewOne.getSettings().getUserAgentString().contains("Windows NT"));

        screenOn.performClick();
        assertFalse(main.getSharedPreferences("ALWAYS_ON_DISPLAY", 0).getBoolean("ON", true));
        web = Robolectric.buildActivity(TwoHorizontalWeb.class).setup().get();
        // Turning the switch off must leave FLAG_KEEP_SCREEN_ON clear on a freshly created screen.
        int flags = web.getWindow().getAttributes().flags;
        assertEquals(0, flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}

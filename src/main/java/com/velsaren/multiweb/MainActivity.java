/*
 * Sets up the start screen in onCreate. Each layout button gets a click listener that starts its
 * screen by explicit Intent. Each switch is bound to the boolean under key "ON" in a private
 * SharedPreferences file named by the flag, which is the same key PaneWebViewClient reads from its
 * preferences.
 */
package com.velsaren.multiweb;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.velsaren.multiweb.four.FourHorizontalWeb;
import com.velsaren.multiweb.four.FourVerticalWeb;
import com.velsaren.multiweb.four.TwoByTwoWeb;
import com.velsaren.multiweb.six.SixHorizontalWeb;
import com.velsaren.multiweb.six.SixVerticalWeb;
import com.velsaren.multiweb.six.ThreeByTwoWeb;
import com.velsaren.multiweb.three.ThreeWeb;
import com.velsaren.multiweb.two.TwoHorizontalWeb;
import com.velsaren.multiweb.two.TwoVerticalWeb;

import app.widget.BaseActivity;

/**
 * The start screen: a button for each of the nine layouts, and the two switches whose flags the
 * screens read when they open.
 */
public class MainActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the open and flag calls, because findViewById finds
        // nothing without it and setting a listener would then fail.
        setContentView(R.layout.activity_main);

        open(R.id.two_horizontal_web, TwoHorizontalWeb.class);
        open(R.id.two_vertical_web, TwoVerticalWeb.class);
        open(R.id.three_web, ThreeWeb.class);
        open(R.id.four_horizontal_web, FourHorizontalWeb.class);
        open(R.id.four_vertical_web, FourVerticalWeb.class);
        open(R.id.two_by_two_web, TwoByTwoWeb.class);
        open(R.id.six_horizontal_web, SixHorizontalWeb.class);
        open(R.id.six_vertical_web, SixVerticalWeb.class);
        open(R.id.three_by_two_web, ThreeByTwoWeb.class);

        flag(R.id.desktop_version, "DESKTOP_VERSION");
        flag(R.id.always_on_display, "ALWAYS_ON_DISPLAY");
    }

    private void open(int buttonId, Class<?> screen) {
        findViewById(buttonId).setOnClickListener(v -> startActivity(new Intent(this, screen)));
    }

    /** The switch shows the stored "ON" flag of the file and writes it back when toggled. */
    private void flag(int switchId, String file) {
        final SharedPreferences preferences = getSharedPreferences(file, MODE_PRIVATE);
        final CompoundButton toggle = findViewById(switchId);
        // The stored state is shown before the listener is attached, so restoring it does not
        // write the same value back; a missing key shows as off.
        toggle.setChecked(preferences.getBoolean("ON", false));
        // apply saves in the background, so a toggle is stored without blocking the UI thread.
        toggle.setOnCheckedChangeListener(
                (button, on) -> preferences.edit().putBoolean("ON", on).apply());
    }
}

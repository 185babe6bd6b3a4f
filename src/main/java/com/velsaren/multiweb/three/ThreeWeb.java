/*
 * Inflates activity_three_web as its content after the BaseActivity setup and wires nothing else.
 */
package com.velsaren.multiweb.three;

import android.os.Bundle;

import com.velsaren.multiweb.R;

import app.widget.BaseActivity;

public class ThreeWeb extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_web);
    }
}

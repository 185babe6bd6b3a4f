// Stand-in for a date picker that exists under this name only inside another build of Material.
// h0_3 is the mode it shows (1 days, 2 years), and I switches it.
package com.google.android.material.datepicker;

import android.view.View;

public class n_2 {

    public int h0_3;

    private final View days;

    private final View years;

    public n_2(final View days, final View years, final int mode) {
        this.days = days;
        this.years = years;
        I(mode);
    }

    /** Shows the days for mode 1 and the years for mode 2. */
    public void I(final int mode) {
        h0_3 = mode;
        days.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        years.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
    }
}

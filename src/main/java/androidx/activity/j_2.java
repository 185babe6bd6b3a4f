package androidx.activity;

import com.velsaren.multiweb.four.FourHorizontalWeb;
import com.velsaren.multiweb.four.FourVerticalWeb;
import com.velsaren.multiweb.six.SixVerticalWeb;
import com.velsaren.multiweb.six.ThreeByTwoWeb;
import com.velsaren.multiweb.two.TwoHorizontalWeb;
import com.velsaren.multiweb.two.TwoVerticalWeb;

/**
 * The task a screen posts 2000 ms after its first back press. It clears that screen's exit flag,
 * so a later single press only warns again. kind picks the screen, and screen must have the type
 * that kind casts to.
 */
public final class j_2 implements Runnable {
    public final int kind;
    public final Object screen;

    public j_2(final int kind, final Object screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 9:
                ((FourHorizontalWeb) screen).doubleBackToExitPressedOnce = false;
                break;
            case 10:
                ((FourVerticalWeb) screen).exitPending = false;
                break;
            case 13:
                ((SixVerticalWeb) screen).backPressedOnce = false;
                break;
            case 14:
                ((ThreeByTwoWeb) screen).exitArmed = false;
                break;
            case 15:
                ((TwoHorizontalWeb) screen).exit = false;
                break;
            // 16
            default:
                ((TwoVerticalWeb) screen).exit = false;
                break;
        }
    }
}

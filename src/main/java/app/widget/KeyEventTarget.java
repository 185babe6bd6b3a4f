package app.widget;

import android.view.KeyEvent;

/**
 * Receives key events and says whether it handled them.
 */
public interface KeyEventTarget {
    boolean onKeyEvent(KeyEvent keyEvent);
}

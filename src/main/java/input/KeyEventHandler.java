package input;

import android.view.KeyEvent;

/**
 * Takes a key event and says whether it was handled.
 */
public interface KeyEventHandler {
    boolean handleKeyEvent(KeyEvent keyEvent);
}

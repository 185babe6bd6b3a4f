package app.widget;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.Window;

/**
 * The window's delegate. It keeps the window's panels, panel 0 being the options panel, and sees
 * each key event before the content does.
 */
public class WindowDelegate implements KeyEventTarget {

    /** One of the window's panels, open or closed. */
    public static final class Panel {
        public final int featureId;
        public boolean isOpen;

        Panel(final int featureId) {
            this.featureId = featureId;
        }
    }

    public final Context context;

    private final SparseArray<Panel> panels = new SparseArray<>();

    public WindowDelegate(final Context context) {
        this.context = context;
    }

    /** The panel with this feature id. It starts closed the first time it is asked for. */
    public Panel findPanel(final int featureId) {
        Panel panel = panels.get(featureId);
        if (panel == null) {
            panel = new Panel(featureId);
            panels.put(featureId, panel);
        }
        return panel;
    }

    /**
     * Closes an open panel. With doCallback, closing the options panel also closes the activity's
     * options menu.
     */
    public void closePanel(final Panel panel, final boolean doCallback) {
        if (!panel.isOpen) {
            return;
        }
        panel.isOpen = false;
        if (doCallback && panel.featureId == Window.FEATURE_OPTIONS_PANEL
                && context instanceof Activity) {
            ((Activity) context).closeOptionsMenu();
        }
    }

    /**
     * The menu key opens and closes the options panel, and back closes it while it is open. Both
     * act when the key goes up. Every other key is left to the content.
     */
    @Override
    public boolean onKeyEvent(final KeyEvent keyEvent) {
        final Panel options = findPanel(Window.FEATURE_OPTIONS_PANEL);
        final boolean up = keyEvent.getAction() == KeyEvent.ACTION_UP;
        switch (keyEvent.getKeyCode()) {
            case KeyEvent.KEYCODE_MENU:
                if (up) {
                    options.isOpen = !options.isOpen;
                }
                return true;
            case KeyEvent.KEYCODE_BACK:
                if (!options.isOpen) {
                    return false;
                }
                if (up) {
                    closePanel(options, true);
                }
                return true;
            default:
                return false;
        }
    }
}

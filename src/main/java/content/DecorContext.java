package content;

import android.content.Context;
import android.view.ContextThemeWrapper;

/**
 * The themed Context that the window's content frame is built with.
 */
public class DecorContext extends ContextThemeWrapper {

    public DecorContext(final Context base, final int themeResId) {
        super(base, themeResId);
    }
}

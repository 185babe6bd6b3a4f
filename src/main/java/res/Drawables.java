package res;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Loads drawables the way AppCompat does, vector drawables included on every API level.
 */
public final class Drawables {

    private Drawables() {
    }

    public static Drawable load(final Context context, final int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}

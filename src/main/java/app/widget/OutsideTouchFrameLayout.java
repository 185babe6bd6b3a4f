/*
 * Frame that gives its WindowDelegate the first look at key events and closes the options panel
 * when a gesture starts outside its bounds. Key events reach normal view dispatch only when the
 * delegate returns false. Background resources load through Drawables.load rather than the default
 * lookup.
 */
package app.widget;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import androidx.appcompat.widget.ContentFrameLayout;

import content.DecorContext;
import res.Drawables;

public final class OutsideTouchFrameLayout extends ContentFrameLayout {

    public final WindowDelegate decorOwner;

    public OutsideTouchFrameLayout(final WindowDelegate decorOwner, final DecorContext context) {
        super(context, null);
        this.decorOwner = decorOwner;
    }

    @Override
    public final boolean dispatchKeyEvent(final KeyEvent keyEvent) {
        return this.decorOwner.onKeyEvent(keyEvent) || super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent motionEvent) {
        // Only the start of a gesture is checked.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            final int x = (int) motionEvent.getX();
            final int y = (int) motionEvent.getY();
            // A touch that starts outside the bounds closes the panel.
            if (x < -5 || y < -5 || x > this.getWidth() + 5 || y > this.getHeight() + 5) {
                // The bounds have a 5-pixel slack: on a 100-pixel-wide view, a down at x = 105
                // stays inside and a down at x = 106 closes the panel.
                this.decorOwner.closePanel(
                        this.decorOwner.findPanel(Window.FEATURE_OPTIONS_PANEL), true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final void setBackgroundResource(int resId) {
        this.setBackgroundDrawable(Drawables.load(this.getContext(), resId));
    }
}

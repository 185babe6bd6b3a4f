/*
 * Routes view clicks by kind: 0 treats the target as a DialogController, 1 as a Toolbar, and any
 * other value as an n_2 picker. For dialogs, every click ends with a what-1 message carrying the
 * dialog, sent on the controller's handler, even when the view is none of the three buttons. For
 * the picker, the click toggles h0_3 between 1 and 2 through I.
 */
package app.widget;

import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.datepicker.n_2;

public final class OnClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public OnClickDispatcher(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View v) {
        switch (kind) {
            case 0: {
                DialogController controller = (DialogController) target;
                // The clicked button sends a copy of its own message, where it has one.
                Message buttonMessage = null;
                if (v == controller.firstButton && controller.firstMessage != null) {
                    buttonMessage = Message.obtain(controller.firstMessage);
                } else if (v == controller.secondButton && controller.secondMessage != null) {
                    buttonMessage = Message.obtain(controller.secondMessage);
                } else if (v == controller.thirdButton && controller.thirdMessage != null) {
                    buttonMessage = Message.obtain(controller.thirdMessage);
                }
                if (buttonMessage != null) {
                    buttonMessage.sendToTarget();
                }
                // Sent on every click whichever view it came from, after any button copy.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                return;
            }
            // Collapses the expanded action item if there is one. With no item, the click does
            // nothing.
            case 1: {
                ((Toolbar) target).collapseActionView();
                return;
            }
            default: {
                final n_2 picker = (n_2) target;
                final int h0_3 = picker.h0_3;
                // Example: h0_3 of 1 calls I(2) and h0_3 of 2 calls I(1); any other value leaves
                // the picker untouched.
                if (h0_3 != 2) {
                    if (h0_3 == 1) {
                        picker.I(2);
                    }
                } else {
                    picker.I(1);
                }
            }
        }
    }
}

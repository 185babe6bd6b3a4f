package app.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Button;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Runs a dialog and its three buttons, each of which may have a message to send. Its handler takes
 * message 1, with a dialog as its object, and dismisses that dialog.
 */
public final class DialogController {

    /** The dialog a controller runs. */
    public static class Dialog extends AppCompatDialog {

        public Dialog(final Context context) {
            super(context);
        }

        public void dismissDialog() {
            dismiss();
        }
    }

    public final Dialog dialog;

    public final Button firstButton;

    public final Button secondButton;

    public final Button thirdButton;

    /** The message each button sends when clicked, or null for a button with none. */
    public Message firstMessage, secondMessage, thirdMessage;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(final Message message) {
            if (message.what == 1) {
                ((DialogInterface) message.obj).dismiss();
            }
        }
    };

    public DialogController(final Dialog dialog, final Button firstButton,
            final Button secondButton, final Button thirdButton) {
        this.dialog = dialog;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }
}

package app.widget;

import android.content.DialogInterface;

/**
 * What a dialog list is built with: who hears the chosen index, and whether the dialog stays open
 * after a choice.
 */
public final class DialogParams {

    public final DialogInterface.OnClickListener onClickListener;

    public final boolean keepOpen;

    public DialogParams(final DialogInterface.OnClickListener onClickListener,
            final boolean keepOpen) {
        this.onClickListener = onClickListener;
        this.keepOpen = keepOpen;
    }
}

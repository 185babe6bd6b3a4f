/*
 * Dispatches list item clicks by kind. Kind 0 hands the position to the DialogParams click
 * listener, then dismisses the DialogController's dialog unless keepOpen is set. Any other kind
 * sets the selection of popup.R to the position. If R has an item click listener, it replays the
 * click through performItemClick with the id from popup.O. It always dismisses the popup
 * afterwards.
 */
package app.widget;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.r0_2;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    public final int kind;

    public final Object owner;

    public final Object host;

    public ItemClickDispatcher(Object owner, int kind, Object host) {
        this.kind = kind;
        this.owner = owner;
        this.host = host;
    }

    @Override
    public final void onItemClick(final AdapterView adapterView, View child, final int which, final long id) {
        switch (this.kind) {
            case 0:
                final DialogParams params = (DialogParams) owner;
                params.onClickListener.onClick(((DialogController)host).dialog, which);
                if (!params.keepOpen) {
                    ((DialogController)host).dialog.dismissDialog();
                    return;
                }
                break;
            default:
                final r0_2 popup = (r0_2)owner;
                popup.R.setSelection(which);
                if (popup.R.getOnItemClickListener() != null) {
                    popup.R.performItemClick(child, which, popup.O.getItemId(which));
                }
                popup.dismiss();
                break;
        }
    }
}

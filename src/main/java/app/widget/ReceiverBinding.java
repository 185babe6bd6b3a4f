/*
 * Holds either a WindowDelegate with a broadcast receiver, or, through the first constructor, a
 * g1_2 operation with its token. register drops any earlier registration and asks the subclass for
 * a filter. It registers a new BindingReceiver only when that filter has actions. releaseIfUnused
 * and matchesOrientation read the g1_2 form.
 */
package app.widget;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.res.Configuration;

import androidx.fragment.app.g1_2;

import token.OperationToken;

public abstract class ReceiverBinding
{
    public final Object owner;

    public Object receiver;

    public ReceiverBinding(final g1_2 receiver, final OperationToken owner) {
        this.receiver = receiver;
        this.owner = owner;
    }

    public ReceiverBinding(final WindowDelegate owner) {
        this.owner = owner;
    }

    public final void unregister() {
        if (this.receiver != null) {
            try {
                ((WindowDelegate) this.owner).context.unregisterReceiver((BroadcastReceiver) this.receiver);
            }
            catch (IllegalArgumentException ex) {
                // Not registered.
            }
            // Cleared even when the receiver was not registered, so register always starts from a
            // new receiver.
            this.receiver = null;
        }
    }

    public abstract IntentFilter createFilter();

    public abstract int getMode();

    public abstract void onReceived();

    public final void register() {
        unregister();
        final IntentFilter filter = this.createFilter();
        // With no usable filter the binding ends up unregistered, since unregister has already
        // run.
        if (filter == null || filter.countActions() == 0) {
            return;
        }
        if (this.receiver == null) {
            this.receiver = new BindingReceiver(this);
        }
        ((WindowDelegate) this.owner).context.registerReceiver((BroadcastReceiver)this.receiver, filter);
    }

    public final void releaseIfUnused()
    {
        final g1_2 operation = (g1_2)receiver;
        // b runs only when this owner was present in e and its removal leaves e empty; a repeat
        // call removes nothing and skips it.
        if (operation.e.remove(owner))
        {
            if (operation.e.isEmpty()) {
                operation.b();
            }
        }
    }

    public final boolean matchesOrientation()
    {
        final int current = ((g1_2)receiver).c.P.getResources().getConfiguration().orientation;
        final int a = ((g1_2)receiver).a;
        // True when the values match or neither is landscape. For example, portrait against
        // undefined is true, and landscape against portrait is false.
        return current == a || (current != Configuration.ORIENTATION_LANDSCAPE
                && a != Configuration.ORIENTATION_LANDSCAPE);
    }
}

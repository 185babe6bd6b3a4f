package app.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The receiver that ReceiverBinding registers. Every broadcast it gets goes to the binding.
 */
public final class BindingReceiver extends BroadcastReceiver {

    public final ReceiverBinding binding;

    public BindingReceiver(final ReceiverBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        binding.onReceived();
    }
}

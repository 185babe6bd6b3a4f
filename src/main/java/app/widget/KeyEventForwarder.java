/*
 * Adapts a KeyEventTarget to KeyEventHandler: each key event goes straight to onKeyEvent, and its
 * handled result is returned unchanged.
 */
package app.widget;

import android.view.KeyEvent;

import input.KeyEventHandler;

public final class KeyEventForwarder implements KeyEventHandler
{
    public final KeyEventTarget handler;

    public KeyEventForwarder(final KeyEventTarget handler) {
        this.handler = handler;
    }

    @Override
    public final boolean handleKeyEvent(final KeyEvent keyEvent) {
        return this.handler.onKeyEvent(keyEvent);
    }
}

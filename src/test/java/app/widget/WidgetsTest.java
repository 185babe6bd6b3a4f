/*
 * Exercises the app.widget helpers under Robolectric against a live BaseActivity and judges each
 * helper only by what it changes: the options-panel state of a shared WindowDelegate, counts kept
 * by ReceiverBinding subclasses, callbacks that record into lists, and whether dialogs and popups
 * are showing. Broadcasts and handler messages are delivered through the main looper, so those
 * tests idle it before asserting.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.r0_2;
import androidx.fragment.app.g1_2;

import com.google.android.material.datepicker.n_2;
import com.velsaren.multiweb.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import content.DecorContext;
import token.OperationToken;

/** The app.widget helpers, each with the collaborators a caller hands it. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * setup() runs create, start and resume. JUnit makes a new instance for each test method, so
     * every test gets its own activity and delegate.
     */
    final Activity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

    final WindowDelegate delegate = new WindowDelegate(activity);

    static KeyEvent key(int action, int code) {
        return new KeyEvent(action, code);
    }

    static MotionEvent down(float x, float y) {
        // Down time, event time and meta state are 0. With frame bounds 0,0,300,200, a touch at
        // 306,100 lies six pixels past the right edge.
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
    }

    /** Counts the broadcasts it gets, for the filter it is given. */
    static final class CountingBinding extends ReceiverBinding {
        final IntentFilter filter;
        int received;

        CountingBinding(WindowDelegate owner, IntentFilter filter) {
            super(owner);
            this.filter = filter;
        }

        @Override
        public IntentFilter createFilter() {
            return filter;
        }

        @Override
        public int getMode() {
            return 0;
        }

        @Override
        public void onReceived() {
            // Every call is counted, so two live registrations would make one broadcast count 2.
            received++;
        }
    }

    /**
     * Returns the running total rather than this call's deliveries, and only after the main looper
     * has drained the broadcast to onReceive.
     */
    int broadcast(CountingBinding binding, String action) {
        activity.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
        return binding.received;
    }

    @Test
    public void keyEventForwarderReturnsTheTargetsAnswer() {
        KeyEventForwarder forwarder = new KeyEventForwarder(delegate);
        // A menu key-up returns true and opens panel 0, which is Window.FEATURE_OPTIONS_PANEL, and
        // the forwarder passes back the delegate's answer.
        assertTrue(forwarder.handleKeyEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU)));
        assertTrue(delegate.findPanel(0).isOpen);
        assertFalse(forwarder.handleKeyEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
    }

    @Test
    public void windowDelegateOpensAndClosesTheOptionsPanelByKey() {
        assertFalse(delegate.onKeyEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        // A menu key-down is consumed but toggles nothing, because only key-up flips the panel.
        assertTrue(delegate.onKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        assertFalse(delegate.findPanel(0).isOpen);
        delegate.onKeyEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        // Once the key-up has opened the panel, back is consumed and closes it.
        assertTrue(delegate.onKeyEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertFalse(delegate.findPanel(0).isOpen);
    }

    @Test
    public void outsideTouchFrameLayoutSendsKeysToTheDelegateAndClosesThePanelOutside() {
        OutsideTouchFrameLayout frame =
                new OutsideTouchFrameLayout(delegate, new DecorContext(activity, R.style.AppTheme));
        frame.layout(0, 0, 300, 200);
        assertTrue(frame.dispatchKeyEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU)));
        assertTrue(delegate.findPanel(0).isOpen);

        // Touches five pixels past an edge, at 305,205 and -5,-5, are not intercepted and leave
        // the panel open. Touches six past, at 306 and -6, are intercepted and close it.
        assertFalse(frame.onInterceptTouchEvent(down(305, 205)));
        assertFalse(frame.onInterceptTouchEvent(down(-5, -5)));
        assertTrue(delegate.findPanel(0).isOpen);
        assertTrue(frame.onInterceptTouchEvent(down(306, 100)));
        assertFalse(delegate.findPanel(0).isOpen);
        delegate.findPanel(0).isOpen = true;
        assertTrue(frame.onInterceptTouchEvent(down(100, -6)));
        assertFalse(delegate.findPanel(0).isOpen);

        frame.setBackgroundResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        assertNotNull(frame.getBackground());
    }

    @Test
    public void receiverBindingRegistersOnceForItsFilter() {
        // A filter with no actions and a null filter both leave receiver null after register, so
        // neither binding registers anything.
        CountingBinding none = new CountingBinding(delegate, new IntentFilter());
        none.register();
        assertNull(none.receiver);
        CountingBinding missing = new CountingBinding(delegate, null);
        missing.register();
        assertNull(missing.receiver);

        CountingBinding binding = new CountingBinding(delegate, new IntentFilter("multiweb.TEST"));
        binding.register();
        // The second register must do nothing: one broadcast counting 1, not 2, shows a single
        // live registration.
        binding.register();
        assertEquals(1, broadcast(binding, "multiweb.TEST"));
        binding.unregister();
        // Unregistering twice must not throw, and a total still at 1 shows that broadcasts no
        // longer arrive.
        binding.unregister();
        assertEquals(1, broadcast(binding, "multiweb.TEST"));
    }

    @Test
    public void releaseIfUnusedCompletesOnTheLastToken() {
        List<String> done = new ArrayList<>();
        g1_2 operation = new g1_2(new g1_2.Subject(new View(activity)), 1, () -> done.add("done"));
        OperationToken first = new OperationToken();
        OperationToken second = new OperationToken();
        operation.e.add(first);
        operation.e.add(second);
        ReceiverBinding releaseFirst = new ReleaseBinding(operation, first);

        // Releasing first leaves second held, an unrelated token changes nothing, and releasing
        // first again does not count twice. Only releasing second runs the callback, exactly once.
        releaseFirst.releaseIfUnused();
        assertTrue(done.isEmpty());
        new ReleaseBinding(operation, new OperationToken()).releaseIfUnused();
        assertTrue(done.isEmpty());
        releaseFirst.releaseIfUnused();
        assertTrue(done.isEmpty());
        new ReleaseBinding(operation, second).releaseIfUnused();
        assertEquals(1, done.size());
    }

    @Test
    public void matchesOrientationUnlessOnlyOneIsLandscape() {
        View view = new View(RuntimeEnvironment.getApplication());
        // Under the default portrait configuration, 1 and 0 match and 2 does not.
        assertTrue(matches(view, 1));
        assertTrue(matches(view, 0));
        assertFalse(matches(view, 2));
        RuntimeEnvironment.setQualifiers("+land");
        // The View is rebuilt after the qualifier change so the check sees landscape, where 2
        // matches and 1 does not.
        view = new View(RuntimeEnvironment.getApplication());
        assertTrue(matches(view, 2));
        assertFalse(matches(view, 1));
    }

    static boolean matches(View view, int finalOrientation) {
        return new ReleaseBinding(new g1_2(new g1_2.Subject(view), finalOrientation, null), null)
                .matchesOrientation();
    }

    /** The binding of an operation and one of its tokens. */
    static final class ReleaseBinding extends ReceiverBinding {
        ReleaseBinding(g1_2 operation, OperationToken token) {
            super(operation, token);
        }

        @Override
        public IntentFilter createFilter() {
            return null;
        }

        @Override
        public int getMode() {
            return 1;
        }

        @Override
        public void onReceived() {
        }
    }

    @Test
    public void itemClickDispatcherReportsAndDismissesTheDialogList() {
        // Both keepOpen values are checked: index 2 reaches the listener each time, and the dialog
        // stays showing exactly when keepOpen is true.
        for (boolean keepOpen : new boolean[] {false, true}) {
            List<Integer> chosen = new ArrayList<>();
            DialogController controller = controller();
            controller.dialog.show();
            DialogParams params = new DialogParams((dialog, which) -> chosen.add(which), keepOpen);
            new ItemClickDispatcher(params, 0, controller).onItemClick(null, null, 2, 2);
            assertEquals(List.of(2), chosen);
            assertEquals(keepOpen, controller.dialog.isShowing());
        }
    }

    @Test
    public void itemClickDispatcherSelectsForwardsAndDismissesThePopup() {
        ListView list = new ListView(activity);
        String[] rows = {"a", "b", "c"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows);
        list.setAdapter(adapter);
        activity.setContentView(list);
        List<Long> clicked = new ArrayList<>();
        r0_2 popup = new r0_2(activity, list, adapter);
        popup.show();
        // Position 1 selects row 1 of the list and dismisses the popup, even though no item
        // listener is set yet.
        new ItemClickDispatcher(popup, 1, null).onItemClick(popup.getListView(), null, 1, 1);
        assertFalse(popup.isShowing());
        assertEquals(1, list.getSelectedItemPosition());

        list.setOnItemClickListener((parent, view, position, id) -> clicked.add(id));
        popup.show();
        new ItemClickDispatcher(popup, 1, null).onItemClick(popup.getListView(), null, 2, 2);
        assertEquals(List.of(2L), clicked);
        assertFalse(popup.isShowing());
    }

    DialogController controller() {
        return new DialogController(new DialogController.Dialog(activity), new Button(activity),
                new Button(activity), new Button(activity));
    }

    @Test
    public void onClickDispatcherDismissesCollapsesAndToggles() {
        DialogController controller = controller();
        List<String> sent = new ArrayList<>();
        // Message.obtain with a Runnable makes the handler run that callback in place of
        // handleMessage, so this message only appends to sent and never dismisses anything.
        controller.secondMessage = Message.obtain(controller.handler, () -> sent.add("second"));
        controller.dialog.show();
        new OnClickDispatcher(0, controller).onClick(controller.firstButton);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(controller.dialog.isShowing());
        assertTrue(sent.isEmpty());
        controller.dialog.show();
        new OnClickDispatcher(0, controller).onClick(controller.secondButton);
        // Both clicks must send: sent gets "second" twice, so one stored message serves repeated
        // clicks.
        new OnClickDispatcher(0, controller).onClick(controller.secondButton);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("second", "second"), sent);
        assertFalse(controller.dialog.isShowing());

        Toolbar toolbar = new Toolbar(activity);
        activity.setContentView(toolbar);
        MenuItem item = toolbar.getMenu().add("find").setActionView(new View(activity));
        item.setShowAsAction(
                MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        // A click while nothing is expanded must not stop the item from expanding; once the item
        // is expanded, the same click collapses it.
        new OnClickDispatcher(1, toolbar).onClick(toolbar);
        item.expandActionView();
        assertTrue(toolbar.hasExpandedActionView());
        new OnClickDispatcher(1, toolbar).onClick(toolbar);
        assertFalse(toolbar.hasExpandedActionView());

        n_2 picker = new n_2(new View(activity), new View(activity), 1);
        OnClickDispatcher toggle = new OnClickDispatcher(2, picker);
        // Clicks move h0_3 from 1 to 2 and back to 1. After I(3), one click leaves it at 3.
        toggle.onClick(null);
        assertEquals(2, picker.h0_3);
        toggle.onClick(null);
        assertEquals(1, picker.h0_3);
        picker.I(3);
        toggle.onClick(null);
        assertEquals(3, picker.h0_3);
    }
}

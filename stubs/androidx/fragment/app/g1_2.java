// Stand-in for an operation that exists under this name only inside another build of Fragment.
// The operation is held by its tokens e, ends in orientation a (Configuration's numbers), works on
// the subject c whose view is P, and b() completes it.
package androidx.fragment.app;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

import token.OperationToken;

public class g1_2 {

    /** What the operation works on. */
    public static final class Subject {
        public final View P;

        public Subject(final View view) {
            P = view;
        }
    }

    public final Set<OperationToken> e = new HashSet<>();

    public final int a;

    public final Subject c;

    private final Runnable onComplete;

    public g1_2(final Subject subject, final int finalOrientation, final Runnable onComplete) {
        c = subject;
        a = finalOrientation;
        this.onComplete = onComplete;
    }

    /** Completes the operation. */
    public void b() {
        onComplete.run();
    }
}

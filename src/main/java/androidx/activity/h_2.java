package androidx.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Pattern;

/**
 * The project's own helpers for the address fields and the orientation checks.
 */
public final class h_2 {

    private h_2() {
    }

    /** True when the field's text is empty. */
    public static boolean s(final TextView field) {
        return TextUtils.isEmpty(field.getText());
    }

    /** True when the field's text equals text. */
    public static boolean t(final TextView field, final String text) {
        return field.getText().toString().equals(text);
    }

    /** True when the whole of text matches pattern, not just a part of it. */
    public static boolean u(final String text, final Pattern pattern) {
        return pattern.matcher(text).matches();
    }

    /** The field's text as a String: the URL the pane loads. */
    public static String k(final TextView field) {
        return field.getText().toString();
    }

    /** The view's orientation in Configuration's numbers: 1 portrait, 2 landscape. */
    public static int c(final View view) {
        return view.getResources().getConfiguration().orientation;
    }
}

// Stand-in for a list popup that exists under this name only inside another build of AppCompat.
// It is the popup of a list: R is that list, O its adapter, and the popup shows O's rows.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;

public class r0_2 extends ListPopupWindow {

    public final AdapterView<?> R;

    public final ListAdapter O;

    public r0_2(final Context context, final AdapterView<?> list, final ListAdapter adapter) {
        super(context);
        R = list;
        O = adapter;
        setAdapter(adapter);
        setAnchorView(list);
    }
}

// Stand-in for PickerView 4.x's OptionsPickerView, under the short name com.bigkoo.pickerview.f.b
// that the app's code uses: up to three linked wheels; a(list1, list2, list3) sets the options,
// d() shows, f() dismisses, m() hands the chosen indexes to the listener.
package com.bigkoo.pickerview.f;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.d.e;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.model.IPickerViewData;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.List;

public class b<T> extends BasePickerView {
    private final e listener;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public b(android.content.Context context, e listener, int layoutRes, CustomListener customListener,
             boolean outSideCancelable) {
        super(context, layoutRes, customListener, outSideCancelable);
        this.listener = listener;
    }

    private static String text(Object item) {
        if (item instanceof IPickerViewData) return ((IPickerViewData) item).getPickerViewText();
        return String.valueOf(item);
    }

    private static String[] labels(List<?> items) {
        if (items == null) return new String[0];
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = text(items.get(i));
        return labels;
    }

    /** Sets the options: the second and third lists hang off the selected first (and second). */
    public void a(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        wheelRow.removeAllViews();
        wheel1 = addWheel();
        setChoices(wheel1, labels(options1));
        wheel2 = options2 == null ? null : addWheel();
        wheel3 = options3 == null ? null : addWheel();
        wheel1.setOnValueChangedListener((p, o, n) -> linkFrom(1));
        if (wheel2 != null) wheel2.setOnValueChangedListener((p, o, n) -> linkFrom(2));
        linkFrom(1);
    }

    private void linkFrom(int level) {
        int i1 = wheel1.getValue();
        if (wheel2 != null && level <= 1) {
            setChoices(wheel2, labels(i1 < options2.size() ? options2.get(i1) : null));
        }
        if (wheel3 != null) {
            int i2 = wheel2 == null ? 0 : wheel2.getValue();
            List<List<T>> second = i1 < options3.size() ? options3.get(i1) : null;
            setChoices(wheel3, labels(second != null && i2 < second.size() ? second.get(i2) : null));
        }
    }

    /** Shows the picker. */
    public void d() {
        show();
    }

    /** Dismisses the picker. */
    public void f() {
        dismiss();
    }

    /** Hands the chosen indexes to the listener. */
    public void m() {
        if (listener == null || wheel1 == null) return;
        // Wheels that are not shown report 0. The view passed on is rootView, the whole sheet,
        // whereas PickerView passes the view that was clicked.
        listener.a(wheel1.getValue(), wheel2 == null ? 0 : wheel2.getValue(),
                wheel3 == null ? 0 : wheel3.getValue(), rootView);
    }
}

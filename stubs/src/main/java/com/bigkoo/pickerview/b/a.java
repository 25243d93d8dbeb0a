// Stand-in for PickerView 4.x's OptionsPickerBuilder, under the short name
// com.bigkoo.pickerview.b.a that the app's code uses: a(layout, listener) sets the custom layout,
// b(cancelable) whether a tap outside closes the picker, a() builds it.
package com.bigkoo.pickerview.b;

import android.content.Context;

import com.bigkoo.pickerview.d.e;
import com.bigkoo.pickerview.f.b;
import com.bigkoo.pickerview.listener.CustomListener;

public class a {
    private final Context context;
    private final e listener;
    private int layoutRes;
    private CustomListener customListener;
    private boolean outSideCancelable = true;

    public a(Context context, e listener) {
        this.context = context;
        this.listener = listener;
    }

    public a a(int res, CustomListener customListener) {
        this.layoutRes = res;
        this.customListener = customListener;
        return this;
    }

    public a b(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    public <T> b<T> a() {
        return new b<>(context, listener, layoutRes, customListener, outSideCancelable);
    }
}

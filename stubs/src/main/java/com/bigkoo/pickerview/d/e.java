// Stand-in for PickerView 4.x's options-select listener, under the short name
// com.bigkoo.pickerview.d.e that the app's code uses: a(option1, option2, option3, view).
package com.bigkoo.pickerview.d;

import android.view.View;

public interface e {
    void a(int options1, int options2, int options3, View v);
}

// Stand-in for AutoLayout's AutoLayoutHelper under the name com.zhy.autolayout.c.a_2 that the older code
// uses: a() adjusts the children of its layout before they are measured. The layouts of this replacement
// keep the sizes as written, so it changes nothing.
package com.zhy.autolayout.c;

import android.view.ViewGroup;

public class a_2 {
    public a_2(ViewGroup host) {
    }

    public void a() {
    }
}

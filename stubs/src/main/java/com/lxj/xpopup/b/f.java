// Stand-in for XPopup 1.x's item-select listener, under the short name com.lxj.xpopup.b.f that
// the app's code uses: a(position, text) is called with the chosen row.
package com.lxj.xpopup.b;

public interface f {
    void a(int position, String text);
}

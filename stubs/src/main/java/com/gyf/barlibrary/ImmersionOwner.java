// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary.ImmersionOwner), not served by any registry:
// what a fragment driven by an ImmersionProxy implements.
package com.gyf.barlibrary;

public interface ImmersionOwner {
    /** Before the view is made, the first time the fragment is visible. */
    void onLazyBeforeView();

    /** After the view is made, the first time the fragment is visible. */
    void onLazyAfterView();

    void onVisible();

    void onInvisible();

    void initImmersionBar();

    boolean immersionBarEnabled();
}

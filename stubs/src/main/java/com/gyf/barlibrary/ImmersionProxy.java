// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary.ImmersionProxy), not served by any registry:
// follows a fragment's life cycle and visibility and calls its ImmersionOwner methods (lazy
// callbacks once, initImmersionBar and onVisible when it shows, onInvisible when it hides).
package com.gyf.barlibrary;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class ImmersionProxy {
    private final Fragment mFragment;
    private final ImmersionOwner mOwner;
    private boolean mIsActivityCreated;
    private boolean mIsLazyBeforeView;
    private boolean mIsLazyAfterView;

    public ImmersionProxy(Fragment fragment) {
        if (!(fragment instanceof ImmersionOwner)) {
            throw new IllegalArgumentException("Fragment must implement ImmersionOwner");
        }
        mFragment = fragment;
        mOwner = (ImmersionOwner) fragment;
    }

    private boolean isShown() {
        return mFragment.getUserVisibleHint() && !mFragment.isHidden();
    }

    private void initBar() {
        if (mOwner.immersionBarEnabled()) mOwner.initImmersionBar();
    }

    private void show() {
        if (!mIsLazyBeforeView) {
            mIsLazyBeforeView = true;
            mOwner.onLazyBeforeView();
        }
        if (!mIsLazyAfterView) {
            mIsLazyAfterView = true;
            mOwner.onLazyAfterView();
        }
        initBar();
        mOwner.onVisible();
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (!mIsActivityCreated) return;
        if (isVisibleToUser && !mFragment.isHidden()) show();
        else mOwner.onInvisible();
    }

    public void onCreate(Bundle savedInstanceState) {
        if (isShown() && !mIsLazyBeforeView) {
            mIsLazyBeforeView = true;
            mOwner.onLazyBeforeView();
        }
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        mIsActivityCreated = true;
        if (isShown()) {
            if (!mIsLazyBeforeView) {
                mIsLazyBeforeView = true;
                mOwner.onLazyBeforeView();
            }
            if (!mIsLazyAfterView) {
                mIsLazyAfterView = true;
                mOwner.onLazyAfterView();
            }
            initBar();
        }
    }

    public void onResume() {
        if (mIsActivityCreated && isShown()) show();
    }

    public void onPause() {
        if (mIsActivityCreated && isShown()) mOwner.onInvisible();
    }

    public void onDestroy() {
        mIsActivityCreated = false;
    }

    public void onHiddenChanged(boolean hidden) {
        if (!mIsActivityCreated) return;
        if (hidden) mOwner.onInvisible();
        else if (mFragment.getUserVisibleHint()) show();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (mIsActivityCreated && isShown()) initBar();
    }
}

/*
 * Base for tab pages: onCreateView inflates getLayoutId, binds the view with ButterKnife, then
 * passes it to initView, whose default forwards to initViews, so a subclass overrides whichever of
 * the two it needs. onDestroyView tears down in a fixed order: it cancels requests tagged with
 * this fragment, then unbinds, then calls super.
 */
package com.sollelia.sollelia.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.sollelia.sollelia.manager.net.NetManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the middle version's tab pages: inflates getLayoutId, binds it with ButterKnife and calls
 * initView (which calls initViews). Requests made with the page as tag stop when its view goes.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set in onCreateView, then released and nulled in onDestroyView; the null check there covers
     * a view that was never created.
     */
    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancelling comes first, while the bound views still exist, and uses the same fragment
        // tag that subclasses give their requests.
        cancelRequests();
        if (mUnbinder != null) mUnbinder.unbind();
        mUnbinder = null;
        super.onDestroyView();
    }

    public void initView(View view) {
        initViews(view);
    }

    public void initViews(View view) {
    }

    public void onRefresh() {
    }

    /** Loads the page's data when it becomes visible (pages that load at once leave it empty). */
    public void lazyLoad() {
    }

    /** Loads the page's data. */
    public void loadData() {
    }

    public void cancelRequests() {
        NetManager.getInstance().cancelTag(this);
    }

    /**
     * Null while the fragment is not attached to an activity.
     */
    public Context getFragmentContext() {
        return getActivity();
    }
}

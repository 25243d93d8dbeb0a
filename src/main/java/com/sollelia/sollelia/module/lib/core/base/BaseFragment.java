/*
 * Generic base fragment that inflates a data-binding layout and creates an optional view model
 * with the fragment as its listener. It forwards lifecycle events to an ImmersionProxy for
 * status-bar handling. Subclasses supply the layout id, the view-model class (or null) and
 * initView, which runs once the view exists. Loading, navigation, finish and parameter calls are
 * delegated to the hosting BaseActivity. The hidden state is carried across recreation, and
 * requests tagged with the view model are cancelled on destroy.
 */
package com.sollelia.sollelia.module.lib.core.base;

import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.barlibrary.ImmersionOwner;
import com.gyf.barlibrary.ImmersionProxy;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.sollelia.sollelia.module.lib.core.common.CommonApplication;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.widget.layout.CommonTitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * Des：Fragment基类
 */

public abstract class BaseFragment<T extends ViewDataBinding, M extends BaseViewModel> extends Fragment implements ImmersionOwner, BaseViewListener {
    /**
     * Bundle key under which onSaveInstanceState stores isHidden() so that onCreate can restore
     * visibility.
     */
    private final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    public final String TAG = getClass().getName();

    //DataBinding
    protected T mViewDataBinding;
    //ViewModel
    protected M mViewModel;
    //沉浸式代理类
    private ImmersionProxy mImmersionProxy = new ImmersionProxy(this);

    protected abstract int getLayoutID();

    /**
     * Returning null makes onCreateView skip view-model creation and leave mViewModel null.
     */
    protected abstract Class<M> getViewModelClass();

    /**
     * Called from onViewCreated after the binding and the view model are ready.
     */
    protected abstract void initView();

    private void initBaseView() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwarded after the framework has updated the hint, so the proxy sees the new
        // visibility.
        mImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // On recreation, re-applies the hidden flag saved in onSaveInstanceState through a
        // fragment transaction, so a fragment that was hidden before stays hidden.
        if (savedInstanceState != null) {
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isSupportHidden) ft.hide(this);
            else ft.show(this);
            ft.commit();
        }
        mImmersionProxy.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mImmersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mImmersionProxy.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mImmersionProxy.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending OkGo requests tagged with the view model and detaches this fragment as
        // its listener.
        if (mViewModel != null) {
            OkGo.getInstance().cancelTag(mViewModel);
            mViewModel.setListener(null);
        }
        // Exceptions from the proxy are printed and swallowed so that destruction still completes.
        try {
            mImmersionProxy.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mImmersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mImmersionProxy.onConfigurationChanged(newConfig);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Only the hidden flag is written here; onCreate reads it back.
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is built once per fragment instance. If the view is created again, the
        // existing root is returned and the view model is not recreated.
        if (mViewDataBinding == null) {
            mViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutID(), container, false);
            mViewDataBinding.setLifecycleOwner(this);
            Class<M> cls = getViewModelClass();
            if (cls != null) {
                // The factory's create builds a new instance directly rather than fetching one
                // from a ViewModelStore, so it is not shared with any other owner.
                mViewModel = ViewModelProvider
                        .AndroidViewModelFactory.getInstance(getApplication()).create(cls);
                // Registers the fragment as the view model's listener; onDestroy clears it again.
                mViewModel.setListener(this);
            } else {
                mViewModel = null;
            }
        }
        return mViewDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The empty base hook runs before the subclass's initView.
        initBaseView();
        initView();
    }

    @Override
    public void onVisible() {}

    @Override
    public void onInvisible() {}

    @Override
    public boolean immersionBarEnabled() {return true;}

    @Override
    public void initImmersionBar() {}

    @Override
    public void onLazyBeforeView() {}

    @Override
    public void onLazyAfterView() {}

    @Override
    public void showLoading() {
        // This and the other view-listener calls below delegate to getBaseActivity(), which casts
        // getActivity(), so the fragment must be attached to a BaseActivity.
        getBaseActivity().showLoading();
    }

    @Override
    public void hideLoading() {
        getBaseActivity().hideLoading();
    }

    @Override
    public void startActivity(String toActivity) {
        getBaseActivity().startActivity(toActivity);
    }

    @Override
    public void startActivity(String toActivity, HashMap<String, Object> params) {
        getBaseActivity().startActivity(toActivity, params);
    }

    @Override
    public void startActivity(String toActivity, HashMap<String, Object> params, boolean clear) {
        getBaseActivity().startActivity(toActivity, params, clear);
    }

    @Override
    public void startActivity(String toActivity, HashMap<String, Object> params, boolean clear, String action) {
        getBaseActivity().startActivity(toActivity, params, clear, action);
    }

    @Override
    public void startActivity(String toActivity, String extras) {
        getBaseActivity().startActivity(toActivity, extras);
    }

    @Override
    public void startActivity(String toActivity, String extras, HashMap<String, Object> params) {
        getBaseActivity().startActivity(toActivity, extras, params);
    }

    @Override
    public void finishActivity(boolean finish) {
        getBaseActivity().finishActivity(finish);
    }

    @Override
    public void finishActivity(boolean finish, HashMap<String, Object> params) {
        getBaseActivity().finishActivity(finish, params);
    }

    @Override
    public void finishActivity(boolean finish, String extra) {
        getBaseActivity().finishActivity(finish, extra);
    }

    @Override
    public void finishActivity(boolean finish, HashMap<String, Object> params, String extra) {
        getBaseActivity().finishActivity(finish, params, extra);
    }

    @Override
    public void onClick(View view) {}

    @Override
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void onError(Response<XsBaseResponse> response) {}

    @Override
    public void onComplete(int mId, XsBaseResponse model) {}
    /**
     * Empty refresh hook for subclasses to override.
     */
    public void onRefresh(){}

    /**
     * Falls back to CommonApplication's application when there is no activity, since onCreateView
     * needs an Application for the view-model factory.
     */
    private Application getApplication() {
        if (getActivity() != null) return getActivity().getApplication();
        else return CommonApplication.getApplication();
    }

    @Override
    public Map<String, Object> getParamsMap() {
        return getBaseActivity().getParamsMap();
    }

    public Map<String, Object> getParams_2() {
        return getBaseActivity().getParams_2();
    }

    protected CommonTitleBar getTitleBar() {
        // Returns null instead of throwing when there is no activity.
        return getBaseActivity() == null ? null : getBaseActivity().getTitleBar();
    }

}

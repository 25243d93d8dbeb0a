/*
 * Base for pages hosted inside an activity's ViewPager. The constructor inflates the layout, binds
 * it with the activity as lifecycle owner, builds the view model with this pager as its listener,
 * and then calls initView. Navigation, loading indicators and activity queries are forwarded to
 * the host activity, while the network callbacks are left empty for subclasses. Because the view
 * model is not held in a ViewModelStore, the host must call destroy to cancel its requests and
 * drop the listener.
 */
package com.sollelia.sollelia.module.lib.core.base;

import android.app.Application;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager中的Pager基类，用法类同{@link BaseActivity}#{@link BaseFragment},
 * 但是只能Pager中的所有生命周期方法都由所属Activity触发才生效
 */
public abstract class BasePager<T extends ViewDataBinding, M extends BaseViewModel> implements BaseViewListener {
    protected T mViewDataBinding;
    protected M mViewModel;
    protected BaseActivity activity;
    protected Object obj;
    /**
     * A free slot set by setReference; the pager itself only hands it back through getReference.
     */
    protected Object ref;


    public BasePager(BaseActivity activity) {
        this.activity = activity;
        initBindingAndModel();
    }


    public BasePager(BaseActivity activity, Object obj) {
        this.activity = activity;
        this.obj = obj;
        initBindingAndModel();
    }

    /**
     * Runs from the constructor, so getLayoutID, getViewModelClass and initView all run before any
     * subclass field initializers, and a subclass field with an initializer is still unset inside
     * initView.
     */
    private void initBindingAndModel() {
        // The layout is inflated against the activity and bound, and the activity then becomes the
        // lifecycle owner so that LiveData bound in the layout follows it.
        mViewDataBinding = DataBindingUtil.bind(ViewUtils.createView(getLayoutID(), activity));
        ViewUtils.createView(getLayoutID());
        //页面数据模型赋值
        if (mViewDataBinding != null)
            mViewDataBinding.setLifecycleOwner(activity);
        Class<M> vmClass = getViewModelClass();
        if (vmClass != null) {
            // create builds a new instance on each call instead of fetching one from a
            // ViewModelStore, so each pager gets its own view model. A null class leaves the pager
            // without one.
            mViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(vmClass);
            mViewModel.setListener(this);
        } else {
            mViewModel = null;
        }
        initView();
    }

    protected abstract int getLayoutID();

    protected abstract Class<M> getViewModelClass();

    protected abstract void initView();

    @Override
    public void onClick(View v) {

    }

    public void onResume() {

    }

    private Application getApplication() {
        return activity.getApplication();
    }

    public View getRootView() {
        // Reads the binding's root, so it needs the bind in the constructor to have produced a
        // binding.
        return mViewDataBinding.getRoot();
    }

    public void destroy() {
        if (mViewModel != null) {
            // Cancels the OkGo requests tagged with the view model and detaches this pager as its
            // listener before the subclass hook onDestroy runs.
            OkGo.getInstance().cancelTag(mViewModel);
            mViewModel.setListener(null);
        }
        onDestroy();
    }

    public void onDestroy() {

    }

    @Override
    public void showLoading() {
        activity.showLoading();
    }

    @Override
    public void hideLoading() {
        activity.hideLoading();
    }

    @Override
    public void onComplete(int id, XsBaseResponse xsBaseResponse) {

    }

    @Override
    public void onError(Response<XsBaseResponse> o) {

    }

    @Override
    public void startActivity(String nameRoute) {
        activity.startActivity(nameRoute);
    }

    @Override
    public void startActivity(String nameRoute, HashMap<String, Object> params) {
        activity.startActivity(nameRoute, params);
    }

    @Override
    public void startActivity(String nameRoute, HashMap<String, Object> params, boolean needFinish) {
        activity.startActivity(nameRoute, params, needFinish);
    }

    @Override
    public void startActivity(String nameRoute, HashMap<String, Object> params, boolean needFinish, String tokenKey) {
        activity.startActivity(nameRoute, params, needFinish, tokenKey);
    }

    @Override
    public void startActivity(String nameRoute, String tokenKey) {
        activity.startActivity(nameRoute, tokenKey);
    }

    @Override
    public void startActivity(String nameRoute, String tokenKey, HashMap<String, Object> params) {
        activity.startActivity(nameRoute, tokenKey, params);
    }

    @Override
    public void finishActivity(boolean success) {
        activity.finishActivity(success);
    }

    @Override
    public void finishActivity(boolean success, HashMap<String, Object> params) {
        activity.finishActivity(success, params);
    }

    @Override
    public void finishActivity(boolean success, String tokenKey) {
        activity.finishActivity(success, tokenKey);
    }

    @Override
    public void finishActivity(boolean success, HashMap<String, Object> params, String tokenKey) {
        activity.finishActivity(success, params, tokenKey);
    }

    @Override
    public BaseActivity getBaseActivity() {
        return activity;
    }

    @Override
    public Map<String, Object> getParamsMap() {
        return activity.getParamsMap();
    }

    public void onStart() {

    }

    public void onStop() {

    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public Object getReference() {
        return ref;
    }

    public void setReference(Object ref) {
        this.ref = ref;
    }

    public void onRefresh() {

    }

    /**
     * Stored here and left for subclasses to call.
     */
    protected CustomPagerListener customPagerListener;

    public void setCustomPagerListener(CustomPagerListener listener) {
        this.customPagerListener = listener;
    }

    private OnConfirmListener confirmListener;

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * 关闭可关闭窗口类
     */
    public void closeDialog() {
        // Does nothing until setConfirmListener has supplied a listener.
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    /**
     * pager需要对宿主activity或者fragment中可能存在的dialog触发时关闭时，重写该方法
     */
    public void closeStyleDialog() {

    }

    public void setPagerInfo(Object obj) {

    }

    /**
     * 使用{@link #closeStyleDialog()}的pager，需要重写该方法
     */

    public void showStyleDialog() {

    }

}

/*
 * Base screen for the SDK. onCreate is final and runs initParam, initWidget and updateContentView
 * in that order, so subclasses override those hooks instead. Every setContentView overload wires
 * the action-bar buttons to finish, and onStop calls onCancelRequest. interceptCallBack reports
 * true once the activity is finishing or destroyed, for the data service's CallBackInterceptor.
 * One progress dialog is created lazily and reused.
 */
package com.seltadex.sdk.v2.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import com.seltadex.sdk.v2.R;
import com.seltadex.sdk.v2.data.service.openapi.SeltadexSdkOpenApiDataService;
import com.seltadex.sdk.v2.ui.widget.SeltadexProgressDialog;

/**
 * Activity基类
 *
 */
public abstract class SeltadexSdkActivity extends FragmentActivity implements SeltadexSdkOpenApiDataService.CallBackInterceptor
{
    private SeltadexProgressDialog progressDialog;

    @Override
    protected final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        initParam();

        initWidget();

        updateContentView();
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);

        // Runs after the layout is set so that findViewById can see the buttons; a layout without
        // them leaves both null and nothing is bound.
        bindActionBarEvent();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);

        bindActionBarEvent();
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);

        bindActionBarEvent();
    }

    private void bindActionBarEvent()
    {
        Button btnActionLeft = (Button) this.findViewById(R.id.btn_action_left);
        Button btnActionRight = (Button) this.findViewById(R.id.btn_action_right);

        // Both action-bar buttons only close the screen.
        View.OnClickListener clickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SeltadexSdkActivity.this.finish();
            }
        };

        if (btnActionLeft != null)
            btnActionLeft.setOnClickListener(clickListener);

        if (btnActionRight != null)
            btnActionRight.setOnClickListener(clickListener);
    }

    /**
     * 捕获BACK事件
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // BACK is handled on key-down and consumed, so the handling in super is not reached for
        // it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
        {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hook run from onStop; subclasses cancel their pending requests here.
     */
    protected void onCancelRequest()
    {
        Log.d("debug", "onCancelRequest");
    }

    /**
     * 初始化参数
     */
    protected void initParam()
    {
    }

    /**
     * 初始化控件
     */
    protected void initWidget()
    {
    }

    /**
     * 更新视图内容
     */
    protected void updateContentView()
    {
    }

    /**
     * 显示Toast
     */
    protected final void showToast(String tip)
    {
        Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示ProgressDialog
     *
     * @param title
     * @param message
     */
    protected final void showProgessDialog(String title, String message)
    {
        // The same dialog is reused across calls, and the fragment manager is set again before
        // each show.
        if (progressDialog == null)
            progressDialog = new SeltadexProgressDialog();

        progressDialog.setFragmentManager(getSupportFragmentManager());
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /**
     * 显示ProgressDialog
     *
     * @param message
     */
    protected final void showProgessDialog(String message)
    {
        // Passes a null title.
        showProgessDialog(null, message);
    }

    /**
     * 取消ProgressDialog
     */
    protected final void dismissProgressDialog()
    {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        Log.d("debug", "onStop");
        // Runs on every stop, not only on finish, so a request in flight is cancelled whenever the
        // screen stops being visible.
        onCancelRequest();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected boolean isActivityActive()
    {
        // isDestroyed exists only from API 17; on older versions the version test short-circuits
        // and only isFinishing counts.
        return !isFinishing() && (Build.VERSION_CODES.JELLY_BEAN_MR1 > Build.VERSION.SDK_INT || !isDestroyed());
    }

    @Override
    public boolean interceptCallBack()
    {
        return !isActivityActive();
    }

    protected void showSoftInputMethod(View editText)
    {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    protected void hideSoftInputMethod(View editText)
    {
        InputMethodManager imm = (android.view.inputmethod.InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so the view has to be attached to a window.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}

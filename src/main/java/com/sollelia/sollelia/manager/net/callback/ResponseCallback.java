/*
 * Holds the Context and the optional View that subclasses use, and routes NetManager's calls
 * through default chains, so a subclass overrides only the step it needs. The default failure
 * chain shows a toast before reaching the empty onFailure(), and the default end chain re-enables
 * the view in onAfter.
 */
package com.sollelia.sollelia.manager.net.callback;

import android.content.Context;
import android.view.View;

import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;

import okhttp3.Call;

/**
 * What NetManager calls back, on the main thread: onStart, then onSuccess (the server's answer)
 * or onFailure (no answer), then onFinish. Callers override one of several names for each step;
 * each name calls on to the next, so whichever one is overridden runs: onSuccess calls onResponse;
 * onFinish calls onComplete, which calls onAfter; onFailure(int, Call, Exception) calls
 * onError(int, Call, Exception), which tells the user and calls onError(), which calls onFailure().
 * A view given to the constructor is disabled while the request runs.
 */
public class ResponseCallback {
    protected Context mContext;
    private final View mView;

    public ResponseCallback(Context context) {
        this(context, null);
    }

    public ResponseCallback(Context context, View view) {
        mContext = context;
        mView = view;
    }

    public void onStart() {
        // Disabled before the call is queued, so a second tap cannot send the same request again
        // while it runs.
        if (mView != null) mView.setEnabled(false);
    }

    public void onSuccess(XsResponse response) {
        // A subclass that overrides onSuccess without calling super cuts off onResponse.
        onResponse(response);
    }

    public void onResponse(XsResponse response) {
    }

    public void onFailure(int id, Call call, Exception e) {
        // Overriding this without calling super skips the toast and everything after it in the
        // chain.
        onError(id, call, e);
    }

    public void onError(int id, Call call, Exception e) {
        // Shown for every failure that reaches here, including JSON parse errors, not only lost
        // connections.
        DialogUtils.showToast("网络连接失败，请稍后重试");
        onError();
    }

    public void onError() {
        onFailure();
    }

    public void onFailure() {
    }

    public void onFinish() {
        onComplete();
    }

    public void onComplete() {
        onAfter();
    }

    public void onAfter() {
        // The view comes back only if this is reached; overriding onFinish or onComplete without
        // calling super leaves it disabled.
        if (mView != null) mView.setEnabled(true);
    }
}

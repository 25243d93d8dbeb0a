/*
 * Turns an OkGo HTTP response into an XsBaseResponse that carries the request's request_id header
 * as an int. Successful responses go to onComplete with that id, so one callback can tell several
 * requests apart.
 */
package com.sollelia.sollelia.module.lib.core.base;

import android.text.TextUtils;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;

public abstract class BaseStringCallBack extends AbsCallback<XsBaseResponse> {
    private StringConvert convert;

    public BaseStringCallBack() {
        this.convert = new StringConvert();
    }

    @Override
    public void onStart(Request<XsBaseResponse, ? extends Request> request) {
        super.onStart(request);
    }

    @Override
    public XsBaseResponse convertResponse(okhttp3.Response response) throws Throwable {
        String s = this.convert.convertResponse(response);
        XsBaseResponse xsBaseResponse = new XsBaseResponse(s);
        String requestID = response.request().header("request_id");
        // A missing or empty header gives id 0, and a non-numeric value makes parseInt throw out
        // of convertResponse.
        xsBaseResponse.setRequestID(TextUtils.isEmpty(requestID) ? 0 : Integer.parseInt(requestID));
        // The body has already been read into the string, so the response can be closed here.
        response.close();
        return xsBaseResponse;
    }

    @Override
    public void onSuccess(Response<XsBaseResponse> response) {
        this.onComplete(response.body().getRequestID(), response.body());
    }

    protected abstract void onComplete(int id, XsBaseResponse xsBaseResponse);

    @Override
    public void onError(Response<XsBaseResponse> o) {
        super.onError(o);
    }

}

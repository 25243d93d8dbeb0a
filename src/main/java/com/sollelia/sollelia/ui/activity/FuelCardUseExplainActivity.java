/*
 * Shows a question-and-answer text fetched from the server, in a TextView that scrolls on its own.
 * initData shows a wait dialog and requests the content with the JYB module. When the response is
 * ok, the returned data is written straight into the text view; onFinish hides the dialog.
 */
package com.sollelia.sollelia.ui.activity;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.base.BaseActivity;

/**
 *
 * Description: 加油卡使用说明
 */
public class FuelCardUseExplainActivity extends BaseActivity {
    @BindView(R.id.tv_coupon_use_explain)
    TextView tv_coupon_use_explain;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_use_explain;
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle("常见问题");
        // ScrollingMovementMethod lets the TextView scroll long text itself, without a surrounding
        // scroll container.
        tv_coupon_use_explain.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public void initData() {
        super.initData();
        showWaitDialog("正在加载中");
        // Sets the module on the shared NetManager instance, which other screens also change
        // before their own requests.
        NetManager.getInstance().setModule("JYB");
        NetManager.newRequest().url(AppConfig.baseUrl + "jyb/qaContent")
                .tag(this).build().execute(new ResponseCallback(this) {
            @Override
            public void onSuccess(XsResponse response) {
                // On a response that is not ok, the view keeps whatever text it already had.
                if (response.isOk()) {
                    tv_coupon_use_explain.setText(response.getData());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }
        });
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void onClick(View view) {

    }
}

/*
 * Shows one transfer the user took on. initData requests detailPath() plus the applyKey extra and
 * fills the text rows from the parsed UndertakeBidInfo. That object is kept so the agreement link
 * can open its address in H5WebViewActivity. Subclasses change only the path.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.UndertakeBidInfo;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.base.BaseActivity;

import java.util.HashMap;

/**
 * 承接详情: a transfer the user bought (by its applyKey): what he paid, the rate he earns, the
 * loan's worth, its term left and its status; the last row opens the transfer agreement.
 */
public class MyUndertakeInfoActivity extends BaseActivity {
    /**
     * null until the detail arrives. The agreement tap checks for it, so tapping early does
     * nothing.
     */
    private UndertakeBidInfo info;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_undertake_info;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    /** The detail's path under the base URL, by the kind of transfer. */
    String detailPath() {
        // Bidding transfers use this path; MyUndertakeActInfoActivity overrides it. The applyKey
        // is appended directly after the trailing slash.
        return "bidding/mytransfer/transferTo/";
    }

    @Override
    public void initView() {
        setActionBarTitle("承接详情");
        findViewById(R.id.tv_agreement).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The whole URL is built when the request starts. A subclass's path is therefore used as
        // soon as initData runs.
        NetManager.get().url(AppConfig.baseUrl + detailPath() + getIntent().getStringExtra("applyKey")).tag(this).build()
                .execute(new ResponseCallback(this) {
                    @Override
                    public void onSuccess(XsResponse response) {
                        if (!response.isOk()) return; // isOk has shown the server's message
                        info = new Gson().fromJson(response.getData(), UndertakeBidInfo.class);
                        setText(R.id.tv_name, info.getName());
                        setText(R.id.tv_final_amount, info.getFinalAmount());
                        setText(R.id.tv_expect_rate, info.getExpectRate());
                        setText(R.id.tv_loan_value, info.getLoanValue());
                        setText(R.id.tv_residual_maturity, info.getResidualMaturity());
                        setText(R.id.tv_leave_time, info.getLeaveTime());
                        setText(R.id.tv_status, info.getTransferOrderStatus());
                    }
                });
    }

    /**
     * Every row id must name a TextView in activity_undertake_info, or the cast fails.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    public void onClick(View v) {
        // Taps on anything other than the agreement row are ignored.
        if (v.getId() == R.id.tv_agreement && info != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("url", info.getCheckAgreementUrl());
            // H5WebViewActivity reads these two keys, "url" and "title", from params_map.
            map.put("title", "债权转让协议");
            startActivity(new Intent(this, H5WebViewActivity.class).putExtra("params_map", map));
        }
    }
}

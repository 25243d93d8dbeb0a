/*
 * Serves two purposes chosen by the "goodsId" intent extra. With no id it collects general
 * feedback and posts it to the user feedback endpoint. With an id it edits a remark for that goods
 * item, prefilled from the "remark" extra, and posts it to the save-remark endpoint. initView
 * wires the commit button to one of the two private submit methods. Each of those serialises a map
 * with Gson, shows the wait dialog, sets the shared NetManager service tag and then posts, and its
 * callback hides the dialog in onFinish and closes the screen on an accepted response.
 */
package com.sollelia.sollelia.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.google.gson.Gson;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;

import java.util.HashMap;

/**
 * 意见反馈页面
 */

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.feedback_edittext)
    EditText feedback_edittext;
    @BindView(R.id.feedback_commit)
    Button feedback_commit;// 提交

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        // An empty or missing goodsId selects feedback mode; any non-empty value selects remark
        // mode.
        String goodsId = getIntent().getStringExtra("goodsId");
        if (TextUtils.isEmpty(goodsId)) {
            setActionBarTitle("意见反馈");
            feedback_edittext.setHint("您的反馈，将是我们前进的最大动力，帮助我们不断地完善产品和服务.");
            feedback_commit.setOnClickListener(view -> {
                //提交
                feedCommit(feedback_edittext.getText().toString());
            });
        } else {
            setActionBarTitle("备注信息");
            String remark = getIntent().getStringExtra("remark");
            feedback_edittext.setHint("输入备注信息......");
            if (!TextUtils.isEmpty(remark)) {
                feedback_edittext.setText(remark);
                // Puts the cursor after the prefilled text, so typing appends to the existing
                // remark; for example, a 5-character remark puts it at index 5.
                feedback_edittext.setSelection(remark.length());
            }

            feedback_commit.setText("保存");
            feedback_commit.setOnClickListener(view -> {
                //保存备注
                remarsCommit(goodsId, feedback_edittext.getText().toString().trim(), feedback_commit);
            });
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 提交反馈信息
     */
    @SuppressWarnings("unchecked")
    private void feedCommit(String toString) {
        // The check reads the field itself rather than the passed string, and only emptiness is
        // tested, so text made only of spaces still goes through.
        if (TextUtils.isEmpty(feedback_edittext.getText())) {
            DialogUtils.showToast("请填写反馈内容");
        } else {
            HashMap params = new HashMap();
            params.put("content", toString);
            // Every feedback request carries this fixed frameworkSource value alongside the
            // content.
            params.put("frameworkSource", "MOBILE_ANDROID");
            Gson gson = new Gson();
            String json = gson.toJson(params);
            showWaitDialog();
            // The service tag is set on the shared NetManager instance just before the request is
            // built; feedback uses "HCZ" while remarks use "DX".
            NetManager.getInstance().setServiceTag("HCZ");
            NetManager.postString().url(AppConfig.BASE_URL + "/user/feedback").content(json).tag(this).build()
                    .execute(new ResponseCallback(this, feedback_commit) {

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // super.onFinish runs first, then the wait dialog opened before the
                            // request is hidden.
                            hideWaitDialog();
                        }

                        @Override
                        public void onSuccess(XsResponse response) {
                            // Success needs both isOk and a data value equal to the string "true".
                            // Any other data shows a try-again toast and keeps the screen open,
                            // and a non-OK response shows nothing here.
                            if (response.isOk()) {//反馈成功
                                if ("true".equals(response.getData())) {
                                    DialogUtils.showToast("反馈成功，谢谢您对我们的支持");
                                    finish();
                                } else {
                                    DialogUtils.showToast("反馈失败，请稍后再试");
                                }
                            }
                        }
                    });
        }

    }

    /**
     * 备注信息
     */
    private void remarsCommit(String goodsId, String feedbackEdit, View feedbackEdit2) {
        HashMap params = new HashMap();
        params.put("goodsId", goodsId);
        params.put("remark", "" + feedbackEdit);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        showWaitDialog();
        NetManager.getInstance().setServiceTag("DX");
        NetManager.postString().url(AppConfig.BASE_URL + "plan/order/saveremark").tag(this).content(json).build().execute(new ResponseCallback(this, feedbackEdit2) {
            @Override
            public void onSuccess(XsResponse response) {
                if (response.isOk()) {
                    // An OK response finishes the activity and then toasts the server's message; a
                    // non-OK response leaves the screen open with no message from this method.
                    finish();
                    DialogUtils.showToast(response.getMessage());

                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }
        });
    }
}

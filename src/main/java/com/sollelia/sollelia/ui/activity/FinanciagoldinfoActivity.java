/*
 * Shows the details of one order. initView reads the "orderId" and optional "goodsType" extras,
 * fetches the order detail with a GET, and writes the parsed bean's name into the action bar and
 * its incomes, amount, rate, end time and status into the bound text views. Nothing is requested
 * when orderId is empty, so the layout's own texts stay. The wait dialog is shown before the
 * request and hidden in the callback's onFinish.
 */
package com.sollelia.sollelia.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.FinangoldInfoBean;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.util.JsonUtil;
import com.sollelia.sollelia.util.StringUtils;

/**
 * 理财金详情
 */

public class FinanciagoldinfoActivity extends BaseActivity {

    @BindView(R.id.financing_values)
    TextView financing_values;
    @BindView(R.id.finangold_yesterdaymoney)
    TextView finangold_yesterdaymoney;//昨日体验收益
    @BindView(R.id.finangold_witemoney)
    TextView finangold_witemoney;//总共在体验期得结息
    @BindView(R.id.finangold_addfinangold)
    TextView finangold_addfinangold;
    @BindView(R.id.finangold_rate)
    TextView finangold_rate;//综合年化率
    @BindView(R.id.finangold_exitData)
    TextView finangold_exitData;//退出时间
    @BindView(R.id.finangold_hint)
    TextView finangold_hint;
    @BindView(R.id.btn_finaning)
    TextView btn_finaning;//投资进度

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_financiagoldinfo;
    }

    @Override
    public void initView() {
        String orderId = getIntent().getStringExtra("orderId");
        String goodsType = getIntent().getStringExtra("goodsType");
        if (!StringUtils.isEmpty(orderId)) {
            showWaitDialog();
            // The path is /taste/order/detail/{orderId}, with /{goodsType} appended only when
            // present; for example, order 42 with type 3 gives /taste/order/detail/42/3.
            String url = "/taste/order/detail/" + orderId;
            if(!TextUtils.isEmpty(goodsType)){
                url += "/" + goodsType;
            }
            NetManager.getInstance().setServiceTag("DX");
            NetManager.get().url(AppConfig.BASE_URL + url).build()
                    .execute(new ResponseCallback(FinanciagoldinfoActivity.this) {
                        @Override
                        public void onSuccess(XsResponse response) {
                            if (response.isOk()) {
                                // The data payload is parsed into FinangoldInfoBean, and each
                                // getter's value goes straight into setText with no formatting
                                // here.
                                FinangoldInfoBean infoBean = JsonUtil.fromJson(response.getData(), FinangoldInfoBean.class);
                                setActionBarTitle(infoBean.getName());
                                financing_values.setText(infoBean.getCurrentIncome());
                                finangold_yesterdaymoney.setText(infoBean.getYesterdayIncome());
                                finangold_witemoney.setText(infoBean.getTotalIncome());
                                finangold_addfinangold.setText(infoBean.getFinalAmount());
                                finangold_rate.setText(infoBean.getInterest());
                                finangold_exitData.setText(infoBean.getEndTime());
                                btn_finaning.setText(infoBean.getStatus());
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Hides the wait dialog that was shown before the request was sent.
                            hideWaitDialog();
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {

    }
}

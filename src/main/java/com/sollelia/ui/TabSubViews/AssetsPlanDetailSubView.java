/*
 * Shows the details of one bought plan taken from the controller's "planInfo" attribute: remaining
 * lock days, income, join time, amount, average income rate and current loan count. initView also
 * records an analytics event and stores the loan count under "currect_loan_count" for later views.
 * The detail button opens the tender detail view unless the loan count is zero. The quit button
 * opens the quit view only for plans marked as exitable. No request is started from this class's
 * code, so its request callbacks have nothing to do.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.ui.absTabSubView.AbsFundsSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

/**
 * 计划详情
 * 
 */
public class AssetsPlanDetailSubView extends AbsFundsSubView implements
        WebRequestTask.WebRequestCallbackInfc {
    private TextView day, earn, join_time, currect_assets, total_earn,
            not_pay_earn;
    private Button detailButton, quitPlan;

    public AssetsPlanDetailSubView(AbsTabViewController currentController,
            TabSubViewEnum selfType) {
        super(currentController, selfType);

    }

    /**
     * Set in initView and read again by both button listeners when they are clicked.
     */
    AssetsPlanFragment.PlanInfo mPlanInfo;

    @Override
    public String getTitle() {
        return "订单详情";
    }

    @Override
    public void initView() {
        // 友盟统计
        MobclickAgent.onEvent(ctx, "check_bought_plan");
        mPlanInfo = (AssetsPlanFragment.PlanInfo) currentController.getAtribute("planInfo");
        currentLayoutView = currentInflater.inflate(R.layout.assets_plan, null);

        day = (TextView) currentLayoutView.findViewById(R.id.day);
        day.setText("锁定期剩余:" + mPlanInfo.unlockDays + "天");

        earn = (TextView) currentLayoutView.findViewById(R.id.earn);
        earn.setText(StringUtil.formatFloatStr(mPlanInfo.income, 2));
        join_time = (TextView) currentLayoutView.findViewById(R.id.join_time);
        join_time.setText("加入时间：" + mPlanInfo.tv_funds_join_time);

        currect_assets = (TextView) currentLayoutView
                .findViewById(R.id.currect_assets);
        currect_assets.setText(mPlanInfo.join_amount);
        total_earn = (TextView) currentLayoutView
                .findViewById(R.id.total_earn);
        // A missing rate is shown as "0%" rather than "null%".
        if (mPlanInfo.avg_income_rate == null) {
            total_earn.setText("0" + "%");

        } else {
            total_earn.setText(mPlanInfo.avg_income_rate + "%");
        }

        not_pay_earn = (TextView) currentLayoutView
                .findViewById(R.id.not_pay_earn);
        // Stored before the null check below, so later views may receive null here.
        currentController.setAtribute("currect_loan_count",
                mPlanInfo.current_loan_count);
        // The count string is parsed as a float and truncated, so "3.00" shows 3, "2.7" shows 2
        // and null shows 0.
        if (mPlanInfo.current_loan_count == null) {
            not_pay_earn.setText(0 + "");
        } else {
            not_pay_earn.setText(Float.valueOf(mPlanInfo.current_loan_count)
                    .intValue()
                    + "");
        }

        detailButton = (Button) currentLayoutView.findViewById(R.id.look_detail);
        quitPlan = (Button) currentLayoutView.findViewById(R.id.quit_plan);

        detailButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // 当当前的债权为零时就返回
                if (mPlanInfo.current_loan_count == null) {
                    // Null is turned into "0.00" so the string comparison below treats it as no
                    // loans. Only the exact text "0.00" stops navigation; "0" would still open the
                    // detail view.
                    mPlanInfo.current_loan_count = "0.00";
                }
                if ("0.00".equals(mPlanInfo.current_loan_count)) {
                    MyUtil.showSpecToast(ctx, "该订单下没有债权");
                    return;
                }

                currentController.pushView(TabSubViewEnum.ASSETSTENDERDETAIL);
            }
        });

        quitPlan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Plans whose isExtOrdFrm is false only show a toast saying the plan cannot be
                // exited.
                if (!mPlanInfo.isExtOrdFrm) {
                    Toast.makeText(ctx, "计划不可退出...", 500).show();
                } else {
                    currentController.pushView(TabSubViewEnum.ASSETSQUITEPLAN);
                }

            }
        });

        super.initView();
    }

    /**
     * 设置左边按钮图片的监听
     * 
     * @see com.sollelia.ui.absTabSubView.AbsFundsSubView#getLeftListener()
     */
    @Override
    public View.OnClickListener getLeftListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                currentController.popView();
            }
        };
    }

    @Override
    public void onPreExecute(WebRequestTask wtk) {

    }

    @Override
    public void handleResult(WebRequestTask wtk, Object result, int tag) {

    }

    @Override
    public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {

    }

    @Override
    public void onException(WebRequestTask wtk, WebException e, int tag) {

    }

    @Override
    public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

    }

    @Override
    public void onCanceled(WebRequestTask wtk, int tag) {

    }

    @Override
    public WebRequestTask.WebRequestCallbackInfc getCallback() {

        return null;
    }
}

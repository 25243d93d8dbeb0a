/*
 * Shows one dream-plan order: its progress, amounts, installment history, settings, an exit action
 * and a bottom payment button. Every onResume asks DreamPlanModel to load the plan by agreementId.
 * The result reaches onComplete as request type 0, where it is parsed into dreamOrder and bound to
 * the summary, the action rows and the bottom button. Type 1 answers the exit request sent after
 * the user confirms. A payment runs through a risk check and then a reusable pay dialog, and a
 * "Refresh" result from that dialog reloads the order.
 */
package com.sollelia.sollelia.module.product.activity;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GlideUtils;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.dialog.PagerPopupHelper;
import com.sollelia.sollelia.module.lib.core.widget.dialog.RemindDialog;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.pay.pager.SpecialMakeUpPayPager;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.databinding.ProductActivityDreamPlanOrderBinding;
import com.sollelia.sollelia.module.product.model.DreamOrderBean;
import com.sollelia.sollelia.module.product.viewmodel.DreamPlanModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 梦想计划订单详情页面
 **/
public class DreamPlanOrderActivity extends BaseActivity<ProductActivityDreamPlanOrderBinding, DreamPlanModel> {

    private DetailAdapter detailAdapter;

    /**
     * Read once from the launch params and used for every reload of the plan.
     */
    private String agreementId;
    private DreamOrderBean dreamOrder;
    /**
     * Raw JSON of the same response that dreamOrder was parsed from, passed unchanged to the rate
     * screen.
     */
    private String orderJson;

    /**
     * Full installment list from the last load; the ellipsis row in the adapter swaps this in to
     * expand the list.
     */
    private List<DreamOrderBean.DetailInfoListBean> detailList;
    /**
     * Collapsed four-item view of detailList, cleared and refilled on each bind rather than
     * replaced.
     */
    private List<DreamOrderBean.DetailInfoListBean> displayList;

    /**
     * Created on the first payment and reused after that, so onResume only forwards to it once it
     * exists.
     */
    private PagerPopupHelper payDialog;

    @Override
    protected int getLayoutID() {
        return R.layout.product_activity_dream_plan_order;
    }

    @Override
    protected Class getViewModelClass() {
        return DreamPlanModel.class;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("梦想计划");
        displayList = new ArrayList<>();
        detailAdapter = new DetailAdapter();
        // Vertical scrolling is turned off so this list does not take vertical drags itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mViewDataBinding.detailRecyclerView.setLayoutManager(layoutManager);
        mViewDataBinding.detailRecyclerView.setAdapter(detailAdapter);

        Object data = getParamsMap().get("agreementId");

        // When the param is missing, agreementId stays null and null is still passed to every load
        // call.
        if (data != null)
            agreementId = (String) data;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume lets changes made in screens opened from here, such as the
        // remark editor, show up on return.
        mViewModel.loadDreamPlan(agreementId);
        if (payDialog!=null) {
            // Passes the activity's resume on to the pay pager so it can refresh its own state.
            payDialog.getPager().onResume();
        }
    }

    @Override
    public void onComplete(int requestType, XsBaseResponse response) {
        super.onComplete(requestType, response);
        switch (requestType) {
            // Order detail load; the three bind steps run only on success and all read the new
            // dreamOrder.
            case 0:
                if (response.isOk()) {
                    orderJson = response.getDataString();
                    dreamOrder = GsonUtil.changeGsonToBean(response.getDataString(), DreamOrderBean.class);
                    bindSummary();
                    bindActions();
                    bindBottomButton();
                }
                break;
            // Exit result: on success, show the returned status text and reload; otherwise show
            // the raw data string.
            case 1:
                if(response.isOkNoToast()){
                    ToastHelper.showText(response.getDataObject().optString("status"));
                    mViewModel.loadDreamPlan(agreementId);
                }else{
                    ToastHelper.showText(response.getDataString());
                }

                break;
        }
    }

    private void bindSummary() {
        // Converts the rate into a whole-number percentage for the progress view, for example
        // "0.5" gives 50; the int cast drops any fraction.
        int value = (int) (Double.parseDouble(dreamOrder.getRate()) * 100);
        mViewDataBinding.dreamProgressView.setProgressInfo(value, dreamOrder.getSuccessNum() + "", "/" + dreamOrder.getPeriod() + "期", "梦想进度");
        mViewDataBinding.dreamTitleText.setText(dreamOrder.getDreamTitle());
        GlideUtils.loadUrlImage(this, dreamOrder.getDreamIcon(), mViewDataBinding.dreamIconImage, R.mipmap.dreambg);
        mViewDataBinding.worthText.setText(StringUtils.addCommaTwoMoney(dreamOrder.getWorth()));
        mViewDataBinding.currentAmountText.setText(StringUtils.addCommaTwoMoney(dreamOrder.getCurrentAmount()));
        mViewDataBinding.totalIncomeText.setText(StringUtils.addCommaTwoMoney(dreamOrder.getSumTotalIncome()));
        String sucessStr = "已累计成功转入" + dreamOrder.getSuccessNum() + "期，剩余" + dreamOrder.getWaitNum() + "期";
        mViewDataBinding.successTipText.setText(sucessStr);
        // A failure count of zero hides the failure label, so an earlier reload's label never
        // lingers.
        if (dreamOrder.getFailedNum() != 0) {
            mViewDataBinding.failedText.setVisibility(View.VISIBLE);
            mViewDataBinding.failedText.setText("失败" + dreamOrder.getFailedNum() + "期");
        } else {
            mViewDataBinding.failedText.setVisibility(View.GONE);
        }
        bindDetailList();
    }

    private void bindDetailList() {
        detailList = dreamOrder.getDetailInfoList();
        // Lists of zero to three items are shown in full with no ellipsis.
        if (detailList.size() < 4) {
            detailAdapter.setNewData(detailList);
        } else {
            // 只展示前两期和最后两期，点击省略号后展开全部
            displayList.clear();
            // For 10 items this keeps indices 0, 1, 8 and 9; a list of exactly 4 also goes this
            // way and keeps all four.
            displayList.add(detailList.get(0));
            displayList.add(detailList.get(1));
            displayList.add(detailList.get(detailList.size() - 2));
            displayList.add(detailList.get(detailList.size() - 1));
            detailAdapter.setNewData(displayList);
        }
    }

    private void bindActions() {
        mViewDataBinding.agreementIdItem.setRightStr(dreamOrder.getAgreementId());
        mViewDataBinding.payDayItem.setRightStr(dreamOrder.getPayDay());
        mViewDataBinding.perPayAmountItem.setRightStr(dreamOrder.getPerPayAmt());
        mViewDataBinding.expectedRateItem.setRightStr(dreamOrder.getExpectedRate() + "%");
        mViewDataBinding.sumIncomeItem.setRightStr(dreamOrder.getSumTotalIncome());
        mViewDataBinding.createTimeItem.setRightStr(dreamOrder.getCreateTime());
        mViewDataBinding.invalidTimeItem.setRightStr(dreamOrder.getInvalidTime());
        mViewDataBinding.exitTypeItem.setRightStr(dreamOrder.getExitType());
        mViewDataBinding.loanCountItem.setRightStr(dreamOrder.getLoanCount() + "笔");
        mViewDataBinding.remarkItem.setRightStr(TextUtils.isEmpty(dreamOrder.getRemark()) ? "未添加" : dreamOrder.getRemark());
        // Enabled state, visibility and background all follow isCanExist, so a plan that cannot
        // exit has no exit button at all.
        mViewDataBinding.exitButton.setEnabled(dreamOrder.isCanExist());
        if(dreamOrder.isCanExist()){
            mViewDataBinding.exitButton.setVisibility(View.VISIBLE);
        }else {
            mViewDataBinding.exitButton.setVisibility(View.GONE);
        }
        mViewDataBinding.exitButton.setBackgroundColor(dreamOrder.isCanExist() ? Color.WHITE : Color.parseColor("#ececec"));

        mViewDataBinding.exitButton.setOnClickListener(view -> {
            RemindDialog remindDialog = new RemindDialog(this);
            // The dialog text shows the early-exit fee from the order as a multiplier of the
            // principal.
            remindDialog.setTitle("确定要结束？")
                    .setDesc("收取提前结束费：\n加入本金×" + dreamOrder.getFee())
                    .setSureClickListener(v -> onExitConfirmed(remindDialog, v))
                    .show();
        });

        mViewDataBinding.expectedRateItem.setOnClickListener(v -> {
            HashMap<String, Object> params = new HashMap<>();
            params.put("json", orderJson);
            startActivity("com.sollelia.sollelia.module.product.activity.DreamPlanOrderRateActivity", params);
        });

        mViewDataBinding.loanCountItem.setOnClickListener(view -> {
            // Guards a tap that comes before any order has loaded.
            if (dreamOrder == null) return;

            if (dreamOrder.getLoanCount() <= 0) {
                // With no loans, the toast text depends on whether the plan can still be exited.
                ToastHelper.showText(dreamOrder.isCanExist() ? "委托进行中" : "出借已结束");
                return;
            }

            HashMap<String, Object> params = new HashMap<>();
            params.put("agreementId", String.valueOf(dreamOrder.getAgreementId()));
            startActivity("com.sollelia.sollelia.module.product.activity.LendDetailListActivity", params, false, "lean_type_dream");
        });
        mViewDataBinding.remarkItem.setOnClickListener(v -> {
            HashMap<String, Object> params = new HashMap<>(3);
            params.put("orderType", "DT_WAGE_FINANCE");
            params.put("goodsId", dreamOrder.getAgreementId());
            params.put("remark", dreamOrder.getRemark());
            startActivity("com.sollelia.sollelia.module.product.activity.OrderRemarkActivity", params, true);
        });
    }

    private void onExitConfirmed(RemindDialog dialog, View view) {
        // The dialog is dismissed before the exit request is sent; the reply comes back through
        // onComplete.
        dialog.dismiss();
        mViewModel.loadDreamPlanRecord(dreamOrder.getAgreementId());
    }

    private void bindBottomButton() {
        RoundButton bottonBt = mViewDataBinding.bottomButton;
        TextView biggerTv = mViewDataBinding.exitTipText;
        // The button text color is chosen from the enabled state that was just set, so the two
        // always match.
        bottonBt.setEnabled(dreamOrder.isBottonEnable());
        if (bottonBt.isEnabled()) {
            bottonBt.setTextColor(Color.WHITE);
        } else {
            bottonBt.setTextColor(ContextCompat.getColor(this, R.color.black_333B48));
        }
        // The label from the server is rendered as HTML, while the check below compares the raw
        // string.
        bottonBt.setText(Html.fromHtml(dreamOrder.getBottonValue()));

        // The exit tip is only made visible here and is never hidden on a later bind.
        if ("退出中".equals(dreamOrder.getBottonValue())) {
            biggerTv.setVisibility(View.VISIBLE);
            biggerTv.setOnClickListener(v -> new RemindDialog(this)
                    .setNickMode(true)
                    .setTitleVisibility(View.GONE)
                    .setDesc("超过划扣日20天以上，将在下一期结束的时候转让结束；未超过20天（含），则在当期结束时转让结束")
                    .show());
        }

        bottonBt.setOnClickListener(v -> {
            if (dreamOrder == null) {
                return;
            }
            // The pay dialog opens only through the callback of the risk check on the per-period
            // amount.
            mViewModel.requestRiskCheck(String.valueOf(dreamOrder.getPerPayAmt()), () -> showPayDialog());
        });
    }

    private void showPayDialog() {
        // Created once; each later call only passes new order parameters to the same dialog.
        if (payDialog == null) {
            payDialog = new PagerPopupHelper(this, new SpecialMakeUpPayPager(this));
            payDialog.setPagerListener(this::onPayResult);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("goodsId", String.valueOf(dreamOrder.getBottonPlanId()));
        params.put("goodsType", dreamOrder.getGoodsType());
        params.put("orderAmount", dreamOrder.getPerPayAmt());
        payDialog.showWithInfo(params);
    }

    private void onPayResult(Object object) {
        if (object instanceof String) {
            // Only the "Refresh" string closes the dialog and reloads; any other result leaves the
            // dialog open.
            if ("Refresh".equals(object)) {
                payDialog.dismiss();
                mViewModel.loadDreamPlan(agreementId);
            }
        }
    }

    /**
     * Binds installment rows; this adapter has no header, so adapter positions equal data indices.
     */
    class DetailAdapter extends BaseQuickAdapter<DreamOrderBean.DetailInfoListBean, BaseViewHolder> {

        public DetailAdapter() {
            super(R.layout.product_activity_dream_plan_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, DreamOrderBean.DetailInfoListBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, DreamOrderBean.DetailInfoListBean item) {
            // The first row gets its own tip icon and a different top-line setting from all other
            // rows.
            if (helper.getAdapterPosition() == 0) {
                helper.setGone(R.id.item_dream_oder_topline, false);
                helper.setImageDrawable(R.id.item_dream_oder_tipimg, getResources().getDrawable(R.mipmap.icon_desc));
            } else {
                helper.setImageDrawable(R.id.item_dream_oder_tipimg, getResources().getDrawable(R.mipmap.common_icon_address_check));
                helper.setGone(R.id.item_dream_oder_topline, true);
            }

            // A list of size 4 is taken to be the collapsed view, so position 1 carries the
            // ellipsis that sits between the first and last pairs.
            if (getData().size() == 4 && helper.getAdapterPosition() == 1) {
                helper.setGone(R.id.item_dream_oder_points, true);
            } else {
                helper.setGone(R.id.item_dream_oder_points, false);
            }
            // In the collapsed view, position 2 follows the ellipsis and gets the same top-line
            // setting as the first row.
            if (getData().size() == 4 && helper.getAdapterPosition() == 2) {
                helper.setGone(R.id.item_dream_oder_topline, false);
            }
            helper.setText(R.id.item_dream_oder_time, item.getDate())
                    .setText(R.id.item_dream_oder_money, item.getAmt());
            TextView stateTv = helper.getView(R.id.item_dream_oder_state);
            // Results that contain "未" or "失败" are drawn in the orange color; all others in grey.
            if (item.getResult().contains("未") || item.getResult().contains("失败")) {
                stateTv.setTextColor(Color.parseColor("#F36424"));
            } else {
                stateTv.setTextColor(Color.parseColor("#666E7B"));
            }
            stateTv.setText(item.getResult());
            // Tapping the ellipsis replaces the data with the full detailList, and after that the
            // size-4 check no longer holds unless the full list itself has four items.
            helper.setOnClickListener(R.id.item_dream_oder_points, view -> setNewData(detailList));
        }
    }
}

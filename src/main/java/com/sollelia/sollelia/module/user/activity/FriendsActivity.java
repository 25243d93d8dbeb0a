/*
 * Lists friends who can receive a coupon and lets the user give it with a pay password.
 * BaseListActivity loads effectiveFriendsUrl with no extra params, and parseList turns the
 * response's data string into FriendBean items for FriendAdapter. Tapping an item's extend button
 * records that friend's customerUserId and opens a password dialog; onInputFinish then sends
 * friend, couponId and password through giftCouponToFriend and closes the dialog. A successful
 * response for request 0 shows the returned data string as a toast and finishes the page.
 */
package com.sollelia.sollelia.module.user.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseListActivity;
import com.sollelia.sollelia.module.lib.core.databinding.CommonActivityListBinding;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GlideUtils;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.password.PasswordDialog;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.lib.core.widget.pwdkeybord.PayPwdView;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.model.FriendBean;
import com.sollelia.sollelia.module.user.viewmodel.FriendsViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择好友 界面
 */
public class FriendsActivity extends BaseListActivity<FriendBean, FriendsViewModel> implements PayPwdView.InputFinishCallback {

    /**
     * Read from the intent params in initView; stays null if none were passed.
     */
    public String couponId;
    /**
     * Set on each extend tap, so the password always goes with the friend picked last.
     */
    public String selectedUserId;
    /**
     * Kept so onInputFinish can close it after sending.
     */
    public PasswordDialog payPwdDialog;

    @Override
    public void initView() {
        super.initView();
        mViewDataBinding.listRecyclerView.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.gray_F9F9F9));
        mTitleBar.setTitleBar("选择好友");
        mViewModel.load();

        if (getIntentParams() != null) {
            // The value under couponId must be a String, or this cast throws.
            couponId = (String) getIntentParams().get("couponId");
        }
    }

    @Override
    protected Class getViewModelClass() {
        return FriendsViewModel.class;
    }

    @Override
    public void initAdapter(BaseQuickAdapter adapter) {
        super.initAdapter(adapter);
        // The header is built in code: 12sp grey text with 20/25/20/5 dp padding for left, top,
        // right and bottom.
        TextView headerView = new TextView(this);
        headerView.setTextSize(12);
        headerView.setTextColor(Color.parseColor("#9fa5af"));
        headerView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        headerView.setPadding(ViewUtils.dp2px(this, 20), ViewUtils.dp2px(this, 25), ViewUtils.dp2px(this, 20), ViewUtils.dp2px(this, 5));
        headerView.setText("此延时券适用于以下好友");
        adapter.setHeaderView(headerView);
        // setHeaderAndEmpty(true) keeps the header visible when the list is empty.
        adapter.setHeaderAndEmpty(true);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new FriendAdapter();
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // The item is looked up by position and checked to be a FriendBean before use.
        Object data = adapter.getData().get(position);
        if (view.getId() == R.id.bt_extend_period) {
            //延期
            if (data != null && data instanceof FriendBean) {
                selectedUserId = ((FriendBean) data).getCustomerUserId();
                // The activity is the input callback, so onInputFinish fires when the user
                // finishes the password.
                payPwdDialog = ViewUtils.showPayPasswordDialog(this, this);
            }
        }
    }

    @Override
    public List parseList(XsBaseResponse DataResponse) {
        String dataString = DataResponse.getDataString();
        // The TypeToken keeps the ArrayList<FriendBean> element type for Gson.
        List<FriendBean> list = GsonUtil.changeGsonToList(dataString, new TypeToken<ArrayList<FriendBean>>() {
        }.getType());
        return list;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.effectiveFriendsUrl;
    }

    @Override
    public void onInputFinish(String password) {
        // Sent before the dialog closes; the result arrives in onComplete.
        mViewModel.giftCouponToFriend(selectedUserId, couponId, password);


        // Closed only if it exists and is still showing.
        if (payPwdDialog != null && payPwdDialog.isShowing()) {
            payPwdDialog.closeStyleDialog();
        }
    }


    @Override
    public void onComplete(int what, XsBaseResponse dataResponse) {
        super.onComplete(what, dataResponse);
        // Only request 0 with an ok response ends the page; the toast text is the server's data
        // string.
        if (what == 0 && dataResponse.isOk()) {
            String couponId = dataResponse.getDataString();
            //券领取成功  关闭当前页面
            ToastHelper.showText(couponId);
            finish();

        }
    }

    @Override
    public HashMap<String, String> getParams(int page, int size) {
        // No extra params are sent; page and size are ignored.
        return null;
    }

    @Override
    public int getRequestMethod() {
        return 0;
    }

    private class FriendAdapter extends BaseQuickAdapter {

        public FriendAdapter() {
            // Uses layout user_item_friend with a null initial list.
            super(R.layout.user_item_friend, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            // Each item is cast to FriendBean, so the list must hold only FriendBean objects,
            // which parseList provides.
            bindFriendItem(helper, (FriendBean) item);
        }

        /**
         * The investment amount is comma-formatted by addCommaToMoney, then split at "." with a
         * 0.66f factor by getSpannableSplitAfterStringBuilder.
         */
        protected void bindFriendItem(BaseViewHolder helper, FriendBean data) {

            //好友列表item 信息
            helper.setText(R.id.tv_name, data.getCustomerName())
                    .setText(R.id.tv_month_invest_time, data.getInvestTimes())
                    .setText(R.id.tv_expire_time, data.getInvalidTimeStr())
                    .setText(R.id.tv_month_invest_amount, StringUtils.getSpannableSplitAfterStringBuilder(StringUtils.addCommaToMoney(data.getInvestSumAmount()), ".", 0.66f));

            GlideUtils.loadHeaderCircleUrlImage(mContext, data.getCustomerHeadUrl(), (ImageView) helper.getView(R.id.iv_avatar));

            // Registering the button for child clicks is what sends its taps to onItemChildClick.
            helper.addOnClickListener(R.id.bt_extend_period);
        }
    }


}

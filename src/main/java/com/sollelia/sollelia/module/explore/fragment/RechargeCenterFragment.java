/*
 * Runs a points-for-recharge screen whose "type" argument picks one of four modes: phone bill, QQ
 * coin, data or membership card. initView wires the input box, a two-column grid of exchangeable
 * items and the record link, then asks the view model for goods details. onComplete handles the
 * responses by integer code. It fills the grid and default input, shows the phone-number lookup
 * text, or finishes a submission. Tapping an item runs validateInput, then the points, login and
 * pay-password checks, then opens a PasswordDialog; its onInputFinish callback submits
 * selectedMember, the password and inputAccount.
 */
package com.sollelia.sollelia.module.explore.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sollelia.sollelia.module.explore.ExploreBindingVariables;
import com.sollelia.sollelia.module.explore.R;
import com.sollelia.sollelia.module.explore.databinding.ExploreFragmentRechargeCenterBinding;
import com.sollelia.sollelia.module.explore.model.RechargeCenterBean;
import com.sollelia.sollelia.module.explore.viewmodel.RechargeCenterViewModel;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.base.BaseFragment;
import com.sollelia.sollelia.module.lib.core.base.CustomAdapterItemListener;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.password.PasswordDialog;
import com.sollelia.sollelia.module.lib.core.widget.dialog.BottomListDialog;
import com.sollelia.sollelia.module.lib.core.widget.dialog.RemindDialog;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.lib.core.widget.pwdkeybord.PayPwdView;
import com.sollelia.sollelia.module.lib.core.widget.recycleview.GridSpacingItemDecoration;

import java.util.HashMap;
import java.util.List;

/**
 * 充值中心
 */
public class RechargeCenterFragment extends BaseFragment<ExploreFragmentRechargeCenterBinding, RechargeCenterViewModel> implements PayPwdView.InputFinishCallback {

    /**
     * Values for the "type" argument; every switch below branches on them, and any other value
     * skips validation and gets no hint.
     */
    public static final String TYPE_FARE = "FARE";
    public static final String TYPE_QCOIN = "QCOIN";
    public static final String TYPE_FLOW = "FLOW";
    public static final String TYPE_CARD = "CARD";
    /**
     * Read once in initView and never changed afterwards, even when a card selection reloads
     * details with a different card type.
     */
    private String rechargeType;
    private RechargeCenterBean rechargeCenterBean;
    /**
     * Set by the item tap just before the password dialog opens, and read in onInputFinish, so it
     * always holds the last tapped item.
     */
    RechargeCenterBean.MemberListBean selectedMember;
    private BaseDatabindingAdapter memberAdapter;
    /**
     * Cached copy of the member point balance from the last details load, used only to colour item
     * backgrounds blue (affordable) or gray.
     */
    private int userPoint;
    /**
     * Assigned from the default selection on each details load and from the user's choice in the
     * card dialog; it drives the check marks and the empty-account toast.
     */
    private String selectedCardTitle;
    private BottomListDialog vipDialog;
    private RechargeCenterVipAdapter vipAdapter;
    private PasswordDialog payDialog;
    /**
     * Stripped account text saved by validateInput, for example "138 0000 0000" becoming
     * "13800000000", and passed to the recharge submission.
     */
    protected String inputAccount;
    protected String successTitle = "申请充值完成！";
    protected String successMessage = "您的充值申请已经提交，预计5分钟内完成，请关注充值帐号余额变动";
    /**
     * Becomes true only after fillDefaultInput has placed the stored mobile number, so the watcher
     * starts number lookups only after that prefill.
     */
    private boolean mobileFilled;


    @Override
    protected void initView() {
        // Throws if the fragment was not created with arguments, so newInstance is the expected
        // way to build it.
        rechargeType = getArguments().getString("type");
        updateInputHint();
        mViewDataBinding.secondText.setOnClickListener(v -> {
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", rechargeType);
            startActivity("com.sollelia.sollelia.module.explore.activity.RechargeCenterRecordActivity", map);
        });

        // Rows are bound through data binding, and the custom listener set below adds the points
        // label, name and background on top.
        memberAdapter = new BaseDatabindingAdapter(R.layout.explore_item_recharge_center, ExploreBindingVariables.memberList);
        mViewDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mViewDataBinding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(ViewUtils.dp2px(getContext(), 7.0F), ViewUtils.dp2px(getContext(), 15.0F), false));

        // Uses a touch listener on the RecyclerView rather than the adapter's own click listener.
        mViewDataBinding.recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Validation runs first because it also stores inputAccount, which onInputFinish
                // later submits.
                if (!validateInput()) {
                    return;
                }
                selectedMember = (RechargeCenterBean.MemberListBean)adapter.getData().get(position);
                // The check uses the freshly loaded bean, for example a balance of 500 against an
                // item costing 300 passes, while 200 against 300 shows the not-enough-points
                // toast.
                if (rechargeCenterBean.getUserMemberPoint() >= selectedMember.getPoint()) {
                    if (!SpUtil.isLogin()) {
                        startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity", null, true);
                        return;
                    }
                    // A logged-in user without a pay password is sent to set one instead of seeing
                    // the password dialog.
                    if (!SpUtil.getUser().getPayPwdFlag()) {
                        startActivity("com.sollelia.sollelia.module.user.activity.PlatformPayPasswordSetActivity", null, true);
                        return;
                    }
                    // Closes any dialog still on screen so only one password dialog exists, and
                    // payDialog always points at the latest one for onComplete.
                    if (null != payDialog && payDialog.isShowing()) {
                        payDialog.closeStyleDialog();
                    }
                    payDialog = new PasswordDialog(getBaseActivity(), RechargeCenterFragment.this);
                    payDialog.showStyleDialog();
                } else {
                    ToastHelper.showText("积分不足,无法兑换");
                }
            }
        });
        memberAdapter.bindToRecyclerView(mViewDataBinding.recyclerView);
        memberAdapter.setCustomItemListener(new CustomAdapterItemListener() {
            @Override
            public <T> void doItemAction(BaseViewHolder helper, T item) {
                RechargeCenterBean.MemberListBean bean = (RechargeCenterBean.MemberListBean)item;
                helper.setText(R.id.tv_num, bean.getPoint() + "积分");
                helper.setText(R.id.tv_name, bean.getName());
                // Equal balance and price counts as affordable, matching the >= test in the tap
                // handler.
                if (userPoint >= bean.getPoint()) {
                    helper.setBackgroundRes(R.id.tv_num, R.mipmap.explore_icon_recharge_integral_blue);
                } else {
                    helper.setBackgroundRes(R.id.tv_num, R.mipmap.explore_icon_recharge_integral_gray);
                }
            }

            @Override
            public <T> void doItemHeaderAction(BaseViewHolder baseViewHolder, T t) {

            }
        });

        mViewModel.loadGoodsDetail(rechargeType);
        mViewDataBinding.amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For phone and data modes the number is stripped of all whitespace before
                // checking its length, so spaced formats from the contact picker still count as 11
                // digits.
                if (rechargeType.equals(TYPE_FARE) || rechargeType.equals(TYPE_FLOW)) {
                    String mobile = mViewDataBinding.amountEdit.getText().toString().trim()
                            .replaceAll("\\s+", "");
                    // Any length other than 11, or typing before the prefill has happened, clears
                    // the lookup text instead of querying.
                    if (mobile.length() == 11 && mobileFilled) {
                        if (!StringUtils.isMobileCN(mobile)) {
                            ToastHelper.showText("请输入正确的手机号码");
                        } else {
                            mViewModel.loadRechargeResult(mobile);
                        }
                    } else {
                        mViewDataBinding.firstText.setText("");
                    }

                } else if (rechargeType.equals(TYPE_QCOIN) && s.toString().length() == 1
                        && s.toString().equals("0")) {
                    // Clearing the sole character when it is "0" keeps a QQ number from starting
                    // with zero; a zero typed after other digits stays.
                    s.clear();
                }
            }
        });
    }

    @Override
    public void onInputFinish(String payPassword) {
        // The points are sent as a string built from the integer price, for example 300 becoming
        // "300".
        mViewModel.submitRecharge(selectedMember.getId(), selectedMember.getPoint() + "", payPassword, inputAccount);
    }

    /**
     * Every branch repeats the same whitespace stripping, so inputAccount never contains spaces;
     * only the phone modes check the number format.
     */
    private boolean validateInput() {
        switch (rechargeType) {
            case TYPE_FARE:
            case TYPE_FLOW:
                inputAccount = mViewDataBinding.amountEdit.getText().toString().trim()
                        .replaceAll("\\s+", "");
                if (TextUtils.isEmpty(inputAccount)) {
                    ToastHelper.showText("请输入手机号码");
                    return false;
                }
                if (!StringUtils.isMobileCN(inputAccount)) {
                    ToastHelper.showText("请输入正确的手机号码");
                    return false;
                }
                break;
            case TYPE_QCOIN:
                inputAccount = mViewDataBinding.amountEdit.getText().toString().trim()
                        .replaceAll("\\s+", "");
                if (TextUtils.isEmpty(inputAccount)) {
                    ToastHelper.showText("请输入充值的QQ号码");
                    return false;
                }
                break;
            case TYPE_CARD:
                inputAccount = mViewDataBinding.amountEdit.getText().toString().trim()
                        .replaceAll("\\s+", "");
                if (TextUtils.isEmpty(inputAccount)) {
                    ToastHelper.showText("请输入" + selectedCardTitle + "账号");
                    return false;
                }
                break;
        }
        return true;
    }

    @Override
    public void onComplete(int type, XsBaseResponse response) {
        // The codes are 1 for a details load, 2 for the recharge submission and 3 for the phone
        // number lookup.
        switch (type) {
            case 1:
                if (response.isOkNoToast()) {
                    // A response that does not parse leaves the previous bean, balance and grid
                    // unchanged.
                    RechargeCenterBean loadedBean = GsonUtil.changeGsonToBean(response.getDataString(), RechargeCenterBean.class);
                    if (null == loadedBean) {
                        break;
                    }
                    rechargeCenterBean = loadedBean;
                    userPoint = rechargeCenterBean.getUserMemberPoint();
                    mViewDataBinding.fourthText.setText(rechargeCenterBean.getRechargeExplain().getTitle());
                    mViewDataBinding.thirdText.setText(rechargeCenterBean.getRechargeExplain().getDetail());
                    List<RechargeCenterBean.MemberListBean> list = rechargeCenterBean.getMemberList();
                    memberAdapter.setNewData(list);
                    // Runs after setNewData so the default input reflects the bean just loaded.
                    fillDefaultInput();
                }
                break;
            case 2:
                if (response.isOkNoToast()) {
                    payDialog.closeStyleDialog();
                    showSuccessDialog();
                } else {
                    // A message about the trading or payment password keeps the dialog open and
                    // calls setPagerInfo(true) so the user can retry; other failures close it and
                    // show the message.
                    if (response.getMessage().contains("交易密码") || response.getMessage().contains("支付密码")) {
                        payDialog.setPagerInfo(true);
                    } else {
                        payDialog.closeStyleDialog();
                        ToastHelper.showText(response.getMessage());
                    }
                }
                break;
            case 3:
                if (response.isOkNoToast()) {
                    // The data string is shown as-is beside the input; on failure the text is
                    // cleared and a format toast shown.
                    mViewDataBinding.firstText.setText(response.getDataString());
                } else {
                    mViewDataBinding.firstText.setText("");
                    ToastHelper.showText("请输入正确的手机号码");
                }
                break;
        }
    }

    private void fillDefaultInput() {
        switch (rechargeType) {
            case TYPE_FARE:
            case TYPE_FLOW:
                if (!TextUtils.isEmpty(rechargeCenterBean.getMobile())) {
                    String mobile = mViewDataBinding.amountEdit.getText().toString().trim()
                            .replaceAll("\\s+", "");
                    // The stored number is filled only when the box is empty or not 11 characters,
                    // so a number the user already typed is kept on reload.
                    if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
                        // setText fires the watcher while mobileFilled may still be false, which
                        // clears firstText; setting the stored info on the following lines
                        // afterwards keeps it from being wiped.
                        mViewDataBinding.amountEdit.setText(rechargeCenterBean.getMobile());
                        mViewDataBinding.amountEdit.setSelection(rechargeCenterBean.getMobile().length());
                        mViewDataBinding.firstText.setText(rechargeCenterBean.getMobileInfo());
                        mobileFilled = true;
                    }
                }
                break;
            case TYPE_CARD:
                // A details reload triggered from the card dialog ends here, so the open dialog is
                // dismissed once the new data arrives.
                if (null != vipDialog) {
                    vipDialog.dismiss();
                }
                selectedCardTitle = rechargeCenterBean.getDefaultSelect().getCardTitle();
                mViewDataBinding.amountEdit.setHint(rechargeCenterBean.getDefaultSelect().getCardTips());
                mViewDataBinding.fifthText.setText(selectedCardTitle);
                // The listener is attached only after selectedCardTitle is assigned, so the
                // adapter's title comparison has a value. A new adapter and dialog are built on
                // each tap from the current card list.
                mViewDataBinding.layout.setOnClickListener((View view) -> {
                    vipAdapter = new RechargeCenterVipAdapter(rechargeCenterBean.getVideoInfo());
                    vipDialog = new BottomListDialog(getContext())
                            .setData("选择会员", vipAdapter);
                    vipAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view1, int position) -> {
                        onVipItemSelected(adapter, view1, position);
                    });
                    vipDialog.showDialog();
                });
                break;
        }
    }

    private void onVipItemSelected(BaseQuickAdapter adapter, View view, int position) {
        RechargeCenterBean.VideoInfoBean bean = (RechargeCenterBean.VideoInfoBean)adapter.getData().get(position);
        selectedCardTitle = bean.getCardTitle();
        vipAdapter.notifyDataSetChanged();
        // Reloads details with the chosen card's type; the reply comes back through onComplete
        // code 1, which rebuilds the grid and closes the dialog.
        mViewModel.loadGoodsDetail(bean.getCardType());
    }

    private void showSuccessDialog() {
        RemindDialog dialog = new RemindDialog(getBaseActivity());
        dialog.setTitle(successTitle)
                .setDesc(successMessage)
                .setSureText("知道了")
                .setOneButtonMode(true)
                .setOneClickListener(v -> onSuccessRecordClick(dialog, v))
                .show();
    }

    /**
     * Dismisses the dialog before opening the record screen with the same type, the same target
     * the header link uses.
     */
    private void onSuccessRecordClick(RemindDialog dialog, View v) {
        dialog.dismiss();
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", rechargeType);
        startActivity("com.sollelia.sollelia.module.explore.activity.RechargeCenterRecordActivity", map);
    }

    private void updateInputHint() {
        switch (rechargeType) {
            case TYPE_FARE:
                mViewDataBinding.amountEdit.setHint("请输入手机号");
                break;
            case TYPE_FLOW:
                mViewDataBinding.amountEdit.setHint("请输入手机号");
                // Data recharge disables the box, so in this mode the number comes only from the
                // prefill or a contact pick.
                mViewDataBinding.amountEdit.setEnabled(false);
                break;
            case TYPE_QCOIN:
                mViewDataBinding.amountEdit.setHint("请输入充值的QQ号码");
                break;
            case TYPE_CARD:
                mViewDataBinding.amountEdit.setHint("");
                // Card mode shows the card chooser row and hides the phone lookup text; its hint
                // comes later from the loaded default selection.
                mViewDataBinding.layout.setVisibility(View.VISIBLE);
                mViewDataBinding.firstText.setVisibility(View.GONE);
                mViewDataBinding.divider.setVisibility(View.VISIBLE);
                mViewDataBinding.sixthText.setText("请选择会员卡");
                break;
        }
    }

    @Override
    protected Class getViewModelClass() {
        return RechargeCenterViewModel.class;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.explore_fragment_recharge_center;
    }

    public static RechargeCenterFragment newInstance(String type) {
        RechargeCenterFragment fragment = new RechargeCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Inner, non-static class because bindCardItem reads the fragment's selectedCardTitle to
     * decide which row gets the checked icon.
     */
    public class RechargeCenterVipAdapter extends BaseQuickAdapter<RechargeCenterBean.VideoInfoBean, BaseViewHolder> {

        public RechargeCenterVipAdapter(@Nullable List<RechargeCenterBean.VideoInfoBean> data) {
            super(R.layout.explore_item_recharge_center_vip, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RechargeCenterBean.VideoInfoBean item) {
            bindCardItem(helper, item);
        }

        protected void bindCardItem(BaseViewHolder helper, RechargeCenterBean.VideoInfoBean item) {
            helper.setText(R.id.tv_name, item.getCardTitle());
            // Rows are matched by title, so two cards with the same title would both show as
            // checked.
            if (selectedCardTitle.equals(item.getCardTitle())) {
                helper.setImageResource(R.id.iv_check, R.mipmap.common_icon_check_sel);
            } else {
                helper.setImageResource(R.id.iv_check, R.mipmap.common_icon_check_unsel);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择电话通讯录中的手机号码
        if (resultCode == Activity.RESULT_OK && null != data) {
            // Any successful result with data is treated as a contact pick, and an empty lookup
            // leaves the box unchanged.
            String phoneNum = queryPhoneNumber(data.getData());
            if (!TextUtils.isEmpty(phoneNum)) {
                mViewDataBinding.amountEdit.setText(phoneNum);
            }
        }
    }

    private String queryPhoneNumber(Uri uri) {
        Cursor cursor = getContext().getContentResolver().query(uri, null, null,
                null, null);
        if (null != cursor && cursor.moveToFirst()) {
            // Reads the "data1" column of the first row only, then formats it with
            // StringUtils.formatPhoneNum.
            String number = cursor.getString(cursor.getColumnIndex("data1"));
            cursor.close();
            number = StringUtils.formatPhoneNum(number);
            return number;
        }
        // An empty string means a null cursor or no rows, and the caller then leaves the input
        // alone.
        return "";
    }

}

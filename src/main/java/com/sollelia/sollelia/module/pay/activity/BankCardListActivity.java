/*
 * Lists the user's bound bank cards, either to pick one for a withdrawal, recharge or transfer or,
 * in default mode, to manage and unbind them. initView reads the mode from the params map and
 * builds the title bar and the adapter. Each onResume asks the view model for the card status, and
 * onComplete code 6 fills the list and the switch, limit and notice values that the add button and
 * item taps check. In pick modes a tap hands the card back. In default mode unbinding goes through
 * loadBankCardInfo, then a password dialog or face verification, then submitBankCardPhoto, with
 * results handled under codes 4 and 5.
 */
package com.sollelia.sollelia.module.pay.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.livedetect.LiveDetectActivity;
import com.livedetect.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.sollelia.sollelia.module.lib.core.base.BankStringCallBack;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.base.CustomAdapterItemListener;
import com.sollelia.sollelia.module.lib.core.model.BankFormData;
import com.sollelia.sollelia.module.lib.core.model.BankH5ResultBean;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.FileUtils;
import com.sollelia.sollelia.module.lib.core.util.LogUtil;
import com.sollelia.sollelia.module.lib.core.util.PermissionUtils;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.password.PasswordDialog;
import com.sollelia.sollelia.module.lib.core.widget.dialog.RemindDialog;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ThreeButtonDialog;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.lib.core.widget.layout.BaseRelativeLayout;
import com.sollelia.sollelia.module.lib.core.widget.layout.EmptyLayout;
import com.sollelia.sollelia.module.lib.core.widget.pwdkeybord.PayPwdView;
import com.sollelia.sollelia.module.pay.BindingVariables;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.databinding.PayActivityBankCardListBinding;
import com.sollelia.sollelia.module.pay.model.BankCardBean;
import com.sollelia.sollelia.module.pay.model.UserCardBean;
import com.sollelia.sollelia.module.pay.model.WithdrawBankCardBean;
import com.sollelia.sollelia.module.pay.viewmodel.BankCardViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BankCardListActivity extends BaseActivity<PayActivityBankCardListBinding, BankCardViewModel> implements
        CustomAdapterItemListener, PayPwdView.InputFinishCallback {

    /**
     * Raw list from the last code-6 reply. It holds WithdrawBankCardBean in withdraw mode and
     * BankCardBean otherwise, matching the item type chosen in setupAdapter.
     */
    private List bankCards;
    private BaseDatabindingAdapter cardAdapter;
    private EmptyLayout emptyLayout;
    /**
     * Both stay false until the first status reply arrives, so until then the add button and
     * default-mode taps only toast noticeMessage, which is still empty.
     */
    private boolean bankCardSwitch, bankCardLimit;
    /**
     * At most one of the four mode flags is set by initView. A type value it does not recognise
     * leaves all four false.
     */
    private boolean isWithdraw = false;
    private boolean isRecharge = false;
    private boolean isTransfer = false;
    private boolean isDefaultMode = false;
    /**
     * Number of the card to tick in pick modes. It starts from the caller's params, moves to the
     * tapped card, and is compared case-insensitively in doItemAction.
     */
    private String selectedCardNumber = "";
    private String limitPrompt = "";
    private String noticeMessage = "";
    /**
     * Card chosen for unbinding, kept so the later password and face-photo submissions both refer
     * to the same card.
     */
    private String selectedBankCardNo = "";
    private PasswordDialog payPwdDialog;
    private ThreeButtonDialog unbindDialog;
    private int cardCount = 0;

    @Override
    protected int getLayoutID() {
        return R.layout.pay_activity_bank_card_list;
    }

    @Override
    protected Class getViewModelClass() {
        return BankCardViewModel.class;
    }

    @Override
    protected void initView() {
        ImmersionBar.setTitleBar(this, mTitleBar);
        ImmersionBar.setTitleBar(this, mViewDataBinding.recyclerView);

        // An empty or missing type falls back to default mode, the same as
        // "type_card_list_default".
        String type = (String) getParamsMap().get("type_card_list");
        if (TextUtils.isEmpty(type)) {
            isDefaultMode = true;
        } else {
            if ("type_card_list_withdraw".equals(type)) {
                isWithdraw = true;
            } else if ("type_card_list_recharge".equals(type)) {
                isRecharge = true;
            } else if ("type_card_list_transfer".equals(type)) {
                isTransfer = true;
            } else if ("type_card_list_default".equals(type)) {
                isDefaultMode = true;
            }
        }

        // Only pick modes read a preselected card number; default mode keeps it as an empty
        // string.
        if (isWithdraw || isRecharge || isTransfer) {
            selectedCardNumber = (String) getParamsMap().get("type_card_number");
        }

        setupTitleBar();
        setupAdapter();

        // Checks run in order: business switch off shows the notice toast, then a reached limit
        // with a non-empty prompt shows the limit dialog, and only then does the bind-card web
        // page open. A reached limit with an empty prompt still opens the page.
        mViewDataBinding.btnAddCard.setOnClickListener(view -> {
            if (!bankCardSwitch) {
                ToastHelper.showText(noticeMessage);
                return;
            }

            if (bankCardLimit && !TextUtils.isEmpty(limitPrompt)) {
                RemindDialog remindDialog = new RemindDialog(getBaseActivity());
                remindDialog.setTitle("绑卡数量超限提示")
                    .setDesc(limitPrompt)
                    .setSureText("知道了")
                    .setOneButtonMode(true)
                    .setSureClickListener(v -> remindDialog.dismiss());
                remindDialog.show();
                return;
            }

            ViewUtils.toH5Activity(this, "", SpUtil.getUser().getBindCardUrl(), null);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the bind page or the password setup page reloads
        // the list. The withdraw flag is passed on, and it also decides how the code-6 reply is
        // parsed.
        mViewModel.requestBindCardStatus(isWithdraw);
    }

    /**
     * 配置适配器
     */
    private void setupAdapter() {
        ViewUtils.setRecyclerViewManager(this, mViewDataBinding.recyclerView);
        emptyLayout = new EmptyLayout(this);
        emptyLayout.getEmptyStateImageView().setImageResource(R.mipmap.common_icon_empty_bank_card_list);
        emptyLayout.setEmptyTextColor("暂无银行卡", ViewUtils.getColor(R.color.gray_9FA5AF));

        // The item layout and bean type both follow isWithdraw and must stay in step with the
        // types parsed in onComplete and cast in doItemAction, getColorStart and onItemClick.
        cardAdapter = isWithdraw ? new BaseDatabindingAdapter<WithdrawBankCardBean>(R.layout.pay_activity_bank_card_withdraw_item, BindingVariables.bankCard) :
            new BaseDatabindingAdapter<BankCardBean>(R.layout.pay_activity_bank_card_default_item, BindingVariables.bankCard);

        cardAdapter.setCustomItemListener(this);
        cardAdapter.setOnItemClickListener(this::onItemClick);
        // An empty list shows emptyLayout, with its card icon and the "no bank card" text, in
        // place of rows.
        cardAdapter.setEmptyView(emptyLayout);
        mViewDataBinding.recyclerView.setAdapter(cardAdapter);
    }

    /**
     * 配置 TitleBar
     */
    private void setupTitleBar() {
        mTitleBar.setTitleBarStyle(isDefaultMode ? "银行卡列表" : "选择银行卡", -1, R.mipmap.common_icon_back_white,
                ViewUtils.getColor(R.color.black_363C46));
        mTitleBar.setImmersive(true);
        mTitleBar.bindRecyclerView(mViewDataBinding.recyclerView, 0f, 0.9f);
        mViewDataBinding.backgroundView.setBackground(ViewUtils.getDrawable(R.mipmap.pay_bg_card_list));
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true,0.1f)
            .statusBarAlpha(0)
            .init();
    }

    @Override
    public <T> void doItemAction(BaseViewHolder holder, T bean) {
        // Pick modes show the white tick only on the row whose number matches selectedCardNumber
        // and keep its space otherwise. Default mode shows an arrow on every row instead.
        ImageView imageView = holder.getView(R.id.card_item_iv_tag);
        View limit = holder.getView(R.id.card_item_limit);

        // 设置渐变色
        BaseRelativeLayout baseRelativeLayout = (BaseRelativeLayout) holder.getView(R.id.card_item_ly);

        if (isRecharge || isWithdraw || isTransfer) {
            // Recharge and transfer rows are BankCardBean, while withdraw rows are
            // WithdrawBankCardBean with a differently named number getter.
            String cardNo = isRecharge || isTransfer ? ((BankCardBean) bean).getBankCardNo() : ((WithdrawBankCardBean) bean).getCardNumber();
            imageView.setVisibility(cardNo.equalsIgnoreCase(selectedCardNumber) ? View.VISIBLE : View.INVISIBLE);
            imageView.setImageResource(R.mipmap.common_icon_white_selected);
            if (isTransfer) {
                limit.setVisibility(View.INVISIBLE);
            }
        } else {
            imageView.setImageResource(R.mipmap.common_icon_go_triangle_withe);
        }

        // Each row's background is a gradient between the bean's start and end colours, or the
        // fallback pair when the bean leaves them empty.
        baseRelativeLayout.setColors(Color.parseColor(getColorStart(bean)), Color.parseColor(getColorEnd(bean)));
    }

    public String getColorStart(Object bean) {
        // Returns the bean's start colour, or "#FE8A72" when it is null or empty. Default,
        // recharge and transfer modes read a BankCardBean, and any other mode reads a
        // WithdrawBankCardBean. A non-empty but malformed string reaches Color.parseColor, which
        // throws IllegalArgumentException.
        return isDefaultMode || isRecharge || isTransfer ? (TextUtils.isEmpty(((BankCardBean) bean).getColorStart()) ?  "#FE8A72" : ((BankCardBean) bean).getColorStart()) :
            (TextUtils.isEmpty(((WithdrawBankCardBean) bean).getColorStart()) ?  "#FE8A72" : ((WithdrawBankCardBean) bean).getColorStart());
    }

    public String getColorEnd(Object bean) {
        // Same rule as getColorStart, with "#FE5263" as the fallback end colour.
        return isDefaultMode || isRecharge || isTransfer ? (TextUtils.isEmpty(((BankCardBean) bean).getColorEnd()) ?  "#FE5263" : ((BankCardBean) bean).getColorEnd()) :
            (TextUtils.isEmpty(((WithdrawBankCardBean) bean).getColorEnd()) ?  "#FE5263" : ((WithdrawBankCardBean) bean).getColorEnd());
    }

    /***
     * Item 点击事件
     */
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object item = adapter.getData().get(position);

        if (isRecharge || isWithdraw || isTransfer) {
            if (isTransfer || isRecharge) {
                // The tapped card becomes the selection, so the rebind below moves the tick to it.
                selectedCardNumber = ((BankCardBean) item).getBankCardNo();
            } else {
                selectedCardNumber = ((WithdrawBankCardBean) item).getCardNumber();
            }

            // The rebind redraws the tick on the new card first. The 300 ms delay lets it show
            // before the page closes and returns the card under "type_card_info".
            adapter.notifyDataSetChanged();
            view.postDelayed(() -> {
                HashMap<String, Object> info = new HashMap<>();
                info.put("type_card_info", isRecharge || isTransfer ? (BankCardBean) item : (WithdrawBankCardBean) item);
                finishActivity(true, info);
            }, 300);
        } else {
            // Default mode: unbinding is refused with the notice toast while the business switch
            // is off.
            if (!bankCardSwitch) {
                ToastHelper.showText(noticeMessage);
                return;
            }

            //显示需要解绑卡
            if (unbindDialog == null) {
                // Built once and reused. The click listener is replaced on every tap so it
                // captures the row just tapped.
                unbindDialog = new ThreeButtonDialog(this);
                unbindDialog.setSingleButton("解绑银行卡").setCloseText("取消");
            }
            unbindDialog.setAllClickListener(v -> {
                unbindDialog.dismiss();
                //判断是否有平台交易密码
                if (!SpUtil.getUser().getPayPwdFlag()) {
                    RemindDialog remindDialog = new RemindDialog(BankCardListActivity.this);
                    remindDialog.setTitle("未设置平台交易密码，现在去设置？")
                            .setDescVisibility(View.GONE)
                            .setCancelText("取消")
                            .setSureText("确定")
                            .setSureClickListener(v1 -> {
                                remindDialog.dismiss();
                                startActivity("com.sollelia.sollelia.module.user.activity.PlatformPayPasswordSetActivity", null, true);
                            })
                            .show();
                } else {
                    selectedBankCardNo = ((BankCardBean) item).getBankCardNo();
                    // The card number is stored before the request so that the password or
                    // face-photo step that follows knows which card to unbind.
                    mViewModel.loadBankCardInfo(selectedBankCardNo + "");
                }

            }).show();
        }
    }

    @Override
    public <T> void doItemHeaderAction(BaseViewHolder holder, T bean) {

    }

    @Override
    public void onComplete(int code, XsBaseResponse xsBaseResponse) {
        super.onComplete(code, xsBaseResponse);
        // Code 4: reply 200 opens a fresh password dialog, closing any one still showing; 602
        // starts face verification; any other code shows the server message.
        if (code == 4) {
            if (xsBaseResponse.getCode() == 200) {
                //需要输入交易密码
                if (payPwdDialog != null && payPwdDialog.isShowing()) {
                    payPwdDialog.closeStyleDialog();
                }

                payPwdDialog = new PasswordDialog(this, "请输入平台交易密码", this);
                payPwdDialog.showStyleDialog();
            } else if (xsBaseResponse.getCode() == 602) {
                startFaceVerify();
            } else {
                ToastHelper.showText(xsBaseResponse.getMessage());
            }
        } else if (code == 5) {
            if (xsBaseResponse.isOkNoToast()) {
                if (payPwdDialog != null && payPwdDialog.isShowing()) {
                    payPwdDialog.closeStyleDialog();
                }

                // Unbinding succeeded: the dialog closes, and the page finishes once the toast is
                // done.
                ToastHelper.showTextWithCallback("银行卡解绑成功", this::finish);
            } else if (xsBaseResponse.getCode() == 201) {
                // Reply 201 offers a retry that restarts face verification. The count comes from
                // the data's "number" field, so 2 gives the button text "再试一次(2)", and a missing
                // field gives 0.
                int number = xsBaseResponse.getDataObject().optInt("number");
                new RemindDialog(this)
                    .setDescVisibility(View.GONE)
                    .setTitle(xsBaseResponse.getMessage())
                    .setCancelText("退出")
                    .setSureText("再试一次(" + number + ")")
                    .setSureClickListener(v -> startFaceVerify()).show();
            } else {
                // A message about the trade or payment password keeps the dialog open via
                // setPagerInfo(true) so the user can type again. Any other failure just closes it.
                if (xsBaseResponse.getMessage().contains("交易密码") || xsBaseResponse.getMessage().contains("支付密码")) {
                    payPwdDialog.setPagerInfo(true);
                } else {
                    if (payPwdDialog != null && payPwdDialog.isShowing()) {
                        payPwdDialog.closeStyleDialog();
                    }
                }
            }
        } else if (code == 6) {
            if (xsBaseResponse.isOk()) {
                if (isWithdraw) {
                    // In withdraw mode the data is read field by field, with "banks" as an
                    // embedded JSON array string. Missing booleans read as false and missing
                    // strings as empty.
                    bankCards = new Gson()
                        .fromJson(xsBaseResponse.getDataObject().optString("banks"), new TypeToken<ArrayList<WithdrawBankCardBean>>(){}.getType());
                    bankCardLimit = xsBaseResponse.getDataObject().optBoolean("bankcardlimit");
                    bankCardSwitch = xsBaseResponse.getDataObject().optBoolean("bankCardBusinessSwitch");
                    limitPrompt = xsBaseResponse.getDataObject().optString("prompt");
                    noticeMessage = xsBaseResponse.getDataObject().optString("mes");
                } else {
                    // Other modes map the whole data object onto UserCardBean and take the same
                    // five values from its getters.
                    UserCardBean userCardBean = new Gson().fromJson(xsBaseResponse.getDataString(), UserCardBean.class);
                    bankCards = userCardBean.getBanks();
                    limitPrompt = userCardBean.getPrompt();
                    noticeMessage = userCardBean.getMes();
                    bankCardSwitch = userCardBean.isBankCardBusinessSwitch();
                    bankCardLimit = userCardBean.isBankcardlimit();
                }

                // Replaces the adapter's rows with the new list, so an empty list shows the empty
                // layout.
                cardAdapter.setNewData(bankCards);
            }
        }
    }


    @Override
    protected void doBankResult(BankH5ResultBean bankH5ResultBean) {
        super.doBankResult(bankH5ResultBean);
        // Only results carrying transaction code NETL03 or NETL05 reload the card status; other
        // codes just get the base handling.
        if ("NETL03".equals(bankH5ResultBean.getTranCode()) || "NETL05".equals(bankH5ResultBean.getTranCode())) {
            mViewModel.requestBindCardStatus(isWithdraw);
        }
    }

    private void requestBankUnbind(BankFormData bankFormData) {
        String orig = bankFormData.getBankRequestVo().getOrig();
        String sign = bankFormData.getBankRequestVo().getSign();
        String returnurl = bankFormData.getBankRequestVo().getReturnurl();
        String NOTIFYURL = bankFormData.getBankRequestVo().getNOTIFYURL();
        String userType = bankFormData.getBankRequestVo().getUserType();

        // Posts the five signed form fields to the bank service URL, sending an empty string for
        // any null or empty field. The HTML page returned is then shown in the bank web page
        // titled for unbinding. The request is tagged with this activity.
        OkGo.<String>post(bankFormData.getBankServiceUrl()).tag(this)
                .params("orig", TextUtils.isEmpty(orig) ? "" : orig)
                .params("sign", TextUtils.isEmpty(sign) ? "" : sign)
                .params("returnurl", TextUtils.isEmpty(returnurl) ? "" : returnurl)
                .params("NOTIFYURL", TextUtils.isEmpty(NOTIFYURL) ? "" : NOTIFYURL)
                .params("userType", TextUtils.isEmpty(userType) ? "" : userType)
                .execute(new BankStringCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //H5
                        ViewUtils.toH5BankActivity(BankCardListActivity.this, "解绑银行卡",
                                bankFormData.getBankServiceUrl(), response.body(), true);

                    }
                });
    }


    private void startFaceVerify() {
        // Asks for the camera and storage permission groups. Only when both are granted does the
        // liveness check start; otherwise a toast asks for them.
        PermissionUtils.permission("android.permission-group.CAMERA", "android.permission-group.STORAGE").callback(
                new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(BankCardListActivity.this, LiveDetectActivity.class);
                        Bundle bundle = new Bundle();
                        // 1. 是否需要随机动作验证
                        bundle.putBoolean("isRandomable", true);

                        // 2. 自选动作
                        bundle.putString("actions", "01279");

                        // 3. 随机动作组中的数量
                        bundle.putString("selectActionsNum", "3");

                        // 4. 单个动作检测时间（秒）
                        bundle.putString("singleActionDectTime", "8");
                        // 5. 是否添加水印
                        bundle.putBoolean("isWaterable", false);

                        // 6. 是否播放提示音
                        bundle.putBoolean("openSound", true);

                        intent.putExtra("comprehensive_set", bundle);
                        // Request code 0; onActivityResult does not check it and treats any OK
                        // result that has data as a liveness result.
                        startActivityForResult(intent, 0);
                    }

                    @Override
                    public void onDenied() {
                        ToastHelper.showText("请允许应用访问相机和SD卡读取权限");
                    }
                }).request();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // The result bundle carries the action text, a reason, the pass flag and the captured
            // photo bytes. The first three are only logged, apart from the action text used in the
            // failure toast.
            Bundle bundle = data.getBundleExtra("result");
            if (bundle != null) {
                String mMove = bundle.getString("mMove");
                String mRezion = bundle.getString("mRezion");
                boolean isLivePass = bundle.getBoolean("check_pass");
                byte[] picByte = bundle.getByteArray("pic_result");

                if (StringUtils.isNotNull(mMove)) {
                    LogUtil.i(TAG, " mMove = " + mMove);

                }
                if (StringUtils.isNotNull(mRezion)) {
                    LogUtil.i(TAG, " mRezion = " + mRezion);

                }

                LogUtil.i(TAG, " isLivePassed= " + isLivePass);
                if (picByte != null) {
                    LogUtil.i(TAG, " picbyte = " + picByte.length);
                }

                // A photo is sent only when the check passed and bytes came back. Any other
                // outcome shows a capture-failed toast that starts with the action text.
                if (isLivePass && picByte != null) {
                    try {
                        File picFile = FileUtils.writeInFile(picByte,"sollelia","picfile");
                        if (picFile != null) {
                            // Photo path of the unbind submission: the image file goes in and the
                            // password is null. Write errors are caught and logged, so nothing is
                            // sent.
                            mViewModel.submitBankCardPhoto(selectedBankCardNo, picFile, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastHelper.showText(mMove + "捕捉失败");
                }
            }
        }
    }

    @Override
    public void onInputFinish(String payPwd) {
        //监听支付密码
        mViewModel.submitBankCardPhoto(selectedBankCardNo, null, payPwd);
    }
}

/*
 * Shows the UP币 red bag account. Each onResume asks RedBagModel for the summary, and onComplete
 * type 0 parses it into redBagBean, fills the counters, shows a pending notice and, when a share
 * image URL exists, loads and sizes the share image. Clicks use redBagBean for navigation and H5
 * links. The share icon triggers a detail request whose type 1 response opens a share dialog. No
 * click does anything until the first summary has arrived.
 */
package com.sollelia.sollelia.module.user.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sollelia.sollelia.module.lib.core.api.DepositOpenChecker;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.model.Share;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.third.helper.ShareDialog;
import com.sollelia.sollelia.module.lib.core.util.GlideUtils;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.ScreenUtils;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserActivityRedBagBinding;
import com.sollelia.sollelia.module.user.model.RedBagBean;
import com.sollelia.sollelia.module.user.viewmodel.RedBagModel;

import java.util.HashMap;

public class RedBagActivity extends BaseActivity<UserActivityRedBagBinding, RedBagModel> {

    /**
     * Latest summary from request type 0; it stays null until then, which is why onClick returns
     * early.
     */
    private RedBagBean redBagBean;
    /**
     * Built on the first share response and reused afterwards.
     */
    private ShareDialog shareHelper;

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_red_bag;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("UP币");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the balance after the user comes back from the
        // transfer, send or record screens.
        mViewModel.loadRedBags();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (redBagBean == null)
            return;
        if (v.getId() == R.id.bag_ly_earn) {
            // The transfer screen opens only when DepositOpenChecker's bank card check passes.
            if (!DepositOpenChecker.create().checkBankCard(this))
                return;
            startActivity("com.sollelia.sollelia.module.pay.activity.TransferActivity");
        } else if (v.getId() == R.id.bag_ly_send) {
            HashMap<String, Object> params = new HashMap<>();
            // The send screen receives the current balance under the key "balance".
            params.put("balance", redBagBean.getBalance());
            startActivity("com.sollelia.sollelia.module.user.activity.RedBagSendActivity", params);
        } else if (v.getId() == R.id.bag_ly_use) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("page", "PRODUCT");
            params.put("type", "AUTHORIZE");
            // Opens the main screen on its product page with type "AUTHORIZE" and finishes this
            // screen so it does not stay on the back stack.
            startActivity("com.sollelia.sollelia.activity.MainActivity", params);
            finish();
        } else if (v.getId() == R.id.bag_ly_record) {
            startActivity("com.sollelia.sollelia.module.user.activity.RedBagRecordActivity");
        } else if (v.getId() == R.id.bag_ly_lotteryChanceCount) {
            ViewUtils.toH5Activity(this, redBagBean.getLotteryUrl());
        } else if (v.getId() == R.id.bag_ly_lotteryChance_record) {
            startActivity("com.sollelia.sollelia.module.user.activity.RedBagLotteryRecordActivity");
        } else if (v.getId() == R.id.bag_ly_rule_ll) {
            ViewUtils.toH5Activity(this, redBagBean.getActivityRuleUrl());
        } else if (v.getId() == R.id.bag_iv_share) {
            // Sharing first fetches the detail for the share record id; the dialog itself appears
            // in onComplete.
            mViewModel.loadRedBagDetail(redBagBean.getShareRecordId());
        }
    }

    @Override
    public void onComplete(int requestType, XsBaseResponse response) {
        if (requestType == 0 && response.isOk()) {
            redBagBean = GsonUtil.changeGsonToBean(response.getDataString(), RedBagBean.class);
            // The notice text stays in its layout state unless getWillBeFail returns a non-empty
            // value.
            if (!StringUtils.isEmpty(redBagBean.getWillBeFail())) {
                mViewDataBinding.noticeText.setVisibility(View.VISIBLE);
                mViewDataBinding.noticeText.setText(redBagBean.getWillBeFail());
            }
            mViewDataBinding.countText.setData(redBagBean.getBalance());
            mViewDataBinding.moneyCurrentText.setText(redBagBean.getReceivedCount());
            mViewDataBinding.moneyTotalText.setText(StringUtils.addCommaToMoney( redBagBean.getAccumulativeAmount()));
            // The share icon and the share container are shown or hidden together, depending on
            // whether a share image URL exists.
            boolean shareIconOn = !TextUtils.isEmpty(redBagBean.getShareImageUrl());
            mViewDataBinding.shareIcon.setVisibility(shareIconOn ? View.VISIBLE : View.GONE);
            mViewDataBinding.shareView.setVisibility(shareIconOn ? View.VISIBLE : View.GONE);
            mViewDataBinding.lotteryChanceCountLayout.setRightStr(redBagBean.getLotteryChanceCount());

            if (shareIconOn) {
                GlideUtils.loadUrlImageForTarget(this, redBagBean.getShareImageUrl(), new CustomViewTarget<ImageView, Bitmap>(mViewDataBinding.shareIcon) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (resource != null) {
                            // The value is the screen width minus 40dp, which matches the 20dp
                            // left and right margins set below, so the image fills the space
                            // between them.
                            int statusBarHeight = ScreenUtils.getScreenWidth(RedBagActivity.this) -
                                    ViewUtils.dp2px(RedBagActivity.this, 40);
                            // The height keeps the bitmap's aspect ratio at that width: with
                            // 1000px of width and a 750x1334 bitmap, 1000*1334/750 gives 1778
                            // after integer division.
                            int height = statusBarHeight * resource.getHeight() / resource.getWidth();
                            RelativeLayout.LayoutParams lp =
                                    new RelativeLayout.LayoutParams(
                                            RelativeLayout.LayoutParams.MATCH_PARENT,
                                            height);
                            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            int margin20 = ViewUtils.dp2px(RedBagActivity.this, 20);
                            lp.setMargins(margin20, margin20, margin20, margin20);
                            mViewDataBinding.shareIcon.setLayoutParams(lp);
                            mViewDataBinding.shareIcon.setImageBitmap(resource);
                            // Reads back the params just applied, then sets the height and margins
                            // again and applies them once more.
                            RelativeLayout.LayoutParams hlp = (RelativeLayout.LayoutParams) mViewDataBinding.shareIcon.getLayoutParams();// 取控件当前的布局参数
                            hlp.height = height;
                            hlp.setMargins(margin20, margin20, margin20, margin20);
                            mViewDataBinding.shareIcon.setLayoutParams(hlp);// 使设置好的布局参数应用到控件
                        }
                    }

                    // Both callbacks are empty, so a cleared or failed load leaves the icon as it
                    // was.
                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {

                    }
                });
            }
        } else if (1 == requestType && response.isOk()) {

            Share share = GsonUtil.changeGsonToBean(response.getDataString(), Share.class);
            HashMap<String, String> shareHashMap = ViewUtils.getShareHashMap(share.getTitle(), share.getContent(),
                    share.getUrl(), share.getRecommendurl());
            // The dialog and its WeChat share setup are created only once, so later type 1
            // responses show the dialog built from the first share data.
            if (shareHelper == null) {
                shareHelper = new ShareDialog(this, shareHashMap);
                shareHelper.initWeiXinShare();
            }
            shareHelper.show();
        }
    }

    @Override
    protected Class getViewModelClass() {
        return RedBagModel.class;
    }
}

/*
 * Builds a share panel from a string map. initView reads the share text, links and image, and
 * picks the recall caption. Tapping a channel either shares a web link through Umeng to WeChat,
 * Moments, QQ or Sina, or sends an invite SMS through the view model, and each action then clicks
 * the close button to dismiss the panel. Share results pass through one cached listener that
 * drives the activity's loading indicator, forwards to an optional external listener and shows a
 * toast.
 */
package com.sollelia.sollelia.module.lib.core.third.share;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BasePager;
import com.sollelia.sollelia.module.lib.core.databinding.ThirdPagerShareBinding;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.viewmodel.ShareViewModel;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;

import java.util.HashMap;

/**
 * 分享
 */
public class SharePager extends BasePager<ThirdPagerShareBinding, ShareViewModel> {

    /**
     * Created on the first share and reused for every later share from this pager.
     */
    private UMShareListener shareListener;

    private String shareTitle;

    private String shareContent;

    private String shareUrl;

    private String shareImageUrl;

    /**
     * 召唤好友跳转的H5页面地址
     */
    private String shareRecallFriendUrl;

    /**
     * 召回状态,1是激活  2是召回
     */
    private String shareRecallFriendType;

    /**
     * 短信分享内容
     */
    private String shareSmsContent;

    /**
     * Thumbnail for shared links, set from the loaded bitmap or from the bundled logo.
     */
    private UMImage shareImage;

    /**
     * Optional caller listener; it receives each Umeng callback after the loading indicator
     * changes and before the toast.
     */
    private UMShareListener externalShareListener;

    public SharePager(BaseActivity activity, HashMap<String, String> map) {
        super(activity, map);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.third_pager_share;
    }

    @Override
    protected Class<ShareViewModel> getViewModelClass() {
        return ShareViewModel.class;
    }

    @Override
    protected void initView() {
        HashMap param = (HashMap) obj;
        // Any missing key leaves its field null. The title, content and URL getters turn null or
        // empty into an empty string, but the image URL getter does not.
        shareTitle = (String) param.get("share_title");
        shareContent = (String) param.get("share_content");
        shareUrl = (String) param.get("share_url");
        shareImageUrl = (String) param.get("share_image_url");
        shareSmsContent = (String) param.get("share_sms_content");
        shareRecallFriendUrl = (String) param.get("share_recall_friend_url");
        shareRecallFriendType = (String) param.get("share_recall_friend_type");
        mViewDataBinding.setListener(this);
        if (!TextUtils.isEmpty(shareImageUrl)) {
            // Loading runs asynchronously, so shareImage is assigned only when Glide calls
            // onResourceReady. Until then it keeps its earlier value, which is null on a fresh
            // pager.
            Glide.with(activity).asBitmap().load(shareImageUrl).into(new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    setImage(resource, transition);
                }

                public void setImage(@NonNull Bitmap image, @Nullable Transition<? super Bitmap> transition) {
                    shareImage = new UMImage(activity, image);
                }
            });
        } else {
            shareImage = new UMImage(activity, R.mipmap.logo_sharp);
        }
        // Type 1 shows the wake-up caption and type 2 the recall caption; any other value leaves
        // the layout text unchanged.
        if (!TextUtils.isEmpty(shareRecallFriendType)) {
            if ("1".equals(shareRecallFriendType)) {
                mViewDataBinding.friendTypeText.setText("唤醒好友，持续赚取佣金奖励");
            } else if ("2".equals(shareRecallFriendType)) {
                mViewDataBinding.friendTypeText.setText("召回好友，重新赚取佣金奖励");
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // share_wechat maps to WEIXIN and share_wechatm to WEIXIN_CIRCLE; an unmatched id gets
        // only the base handling.
        if (v.getId() == R.id.share_wechat) {
            share2(SHARE_MEDIA.WEIXIN);
        } else if (v.getId() == R.id.share_wechatm) {
            share2(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else if (v.getId() == R.id.share_qq) {
            share2(SHARE_MEDIA.QQ);
        } else if (v.getId() == R.id.share_sina) {
            share2(SHARE_MEDIA.SINA);
        } else if (v.getId() == R.id.share_sms) {
            sendSms();
        }
    }

    /**
     * 发送召唤好友的短信
     */
    private void sendSms(){
        // Empty SMS content shows a toast and leaves the panel open.
        if (TextUtils.isEmpty(shareSmsContent)) {
            ToastHelper.showText("召唤好友信息为空");
            return;
        }
        mViewModel.sendInviteSms(shareSmsContent);
        // Dismisses the panel by simulating a tap on its close button.
        mViewDataBinding.closeButton.performClick();
    }

    /**
     * 分享
     */
    public void share2(SHARE_MEDIA share_media) {
        // Only Sina is checked for an installed client; other platforms go straight to
        // ShareAction.
        if (share_media.equals(SHARE_MEDIA.SINA)) {
            if (!UMShareAPI.get(getBaseActivity()).isInstall(getBaseActivity(), SHARE_MEDIA.SINA)) {
                ToastHelper.showText("未安装新浪微博客户端");
                return;
            }
        }
        // Built through the getters, so a null title, URL or content becomes an empty string.
        UMWeb web = new UMWeb(getShareUrl());
        web.setTitle(getShareTitle());
        web.setThumb(getShareImage());
        web.setDescription(getShareContent());
        new ShareAction(activity)
                .setPlatform(share_media)
                .setCallback(getShareCallback())
                .withMedia(web)
                .share();

        // The panel closes right after the share is dispatched, without waiting for the result
        // callbacks.
        mViewDataBinding.closeButton.performClick();
    }


    /**
     * Hides both channel rows.
     */
    public void hideShareButtons() {
        mViewDataBinding.shareChannelLayout1.setVisibility(View.GONE);
        mViewDataBinding.shareChannelLayout2.setVisibility(View.GONE);
    }

    public void showRecallPanel() {
        // Replaces the second channel row with the third, hides the title and shows the
        // recall-friend section.
        mViewDataBinding.shareChannelLayout2.setVisibility(View.GONE);
        mViewDataBinding.shareChannelLayout3.setVisibility(View.VISIBLE);
        mViewDataBinding.shareTitle.setVisibility(View.GONE);
        mViewDataBinding.friendLayout.setVisibility(View.VISIBLE);
        // Tapping the link text opens the recall URL in the H5 page, or shows a toast when no URL
        // was supplied.
        mViewDataBinding.friendUrlText.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(shareRecallFriendUrl)) {
                ViewUtils.toH5Activity(activity, shareRecallFriendUrl);
            } else {
                ToastHelper.showText("召唤说明链接为空");
            }
        });
    }

    /**
     * 获取分享回调接口
     */
    private UMShareListener getShareCallback() {
        if (shareListener == null) {
            shareListener = new UMShareListener() {
                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    // Each final callback hides the loader shown in onStart, forwards to the
                    // external listener, then toasts the outcome.
                    activity.hideLoading();
                    if (externalShareListener != null) {
                        externalShareListener.onResult(share_media);
                    }
                    ToastHelper.showText("分享成功");
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    activity.hideLoading();
                    if (externalShareListener != null) {
                        externalShareListener.onError(share_media, throwable);
                    }
                    ToastHelper.showText("分享失败");
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    activity.hideLoading();
                    if (externalShareListener != null) {
                        externalShareListener.onCancel(share_media);
                    }
                    ToastHelper.showText("分享取消");
                }

                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    // Start only shows the loader and forwards the event; it shows no toast.
                    activity.showLoading();
                    if (externalShareListener != null) {
                        externalShareListener.onStart(share_media);
                    }
                }
            };
        }
        return shareListener;
    }

    public String getShareTitle() {
        // Null or empty becomes an empty string; for example, a map without share_title yields a
        // blank web title.
        return TextUtils.isEmpty(shareTitle) ? "" : shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return TextUtils.isEmpty(shareContent) ? "" : shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareUrl() {
        return TextUtils.isEmpty(shareUrl) ? "" : shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public UMShareListener getExternalShareListener() {
        return externalShareListener;
    }

    public void setExternalShareListener(UMShareListener externalShareListener) {
        this.externalShareListener = externalShareListener;
    }

    public UMImage getShareImage() {
        return shareImage;
    }
}

/*
 * Shows the signed-in user's profile from the cached User in SpUtil and lets the user change the
 * portrait, the portrait display switch, and the email, WeChat and QQ fields. Profile changes go
 * out through RefreshOrOutLoginModel, and the replies come back to onComplete keyed by request
 * code: 6 for the portrait upload, 7 for the switch, and 3, 4 and 5 for email, WeChat and QQ. On
 * success, each case writes the new value into a fresh copy of the cached User and saves it back.
 * Before each contact-field request, the dialog stores the submitted text in a field, because
 * onComplete reads that field rather than the response. A picked or shot image comes back through
 * onActivityResult under code 188 and is then uploaded.
 */
package com.sollelia.sollelia.module.user.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.model.User;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.FileUtils;
import com.sollelia.sollelia.module.lib.core.util.GlideUtils;
import com.sollelia.sollelia.module.lib.core.util.PermissionUtils;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.RemindDialog;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ThreeButtonDialog;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserActivityMemberInfoBinding;
import com.sollelia.sollelia.module.user.viewmodel.RefreshOrOutLoginModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 描述：个人信息
 */

public class MemberInfoActivity extends BaseActivity<UserActivityMemberInfoBinding, RefreshOrOutLoginModel> {
    /**
     * Created on the first portrait-row click and then reused; both button listeners are set again
     * on every click, and a successful upload in case 6 dismisses it.
     */
    private ThreeButtonDialog portraitDialog;
    /**
     * Each type string is sent as the "type" request parameter and also chooses the dialog title,
     * the input length limit and the request code in showEditDialog.
     */
    private final static String EMAIL_TYPE = "SET_USER_EMAIL";
    private final static String WEIXIN_TYPE = "SET_USER_WEIXIN";
    private final static String QQ_TYPE = "SET_USER_QQ";
    /**
     * Holds the last email submitted from the dialog; onComplete case 3 copies this field into the
     * cached User, so a second save before the first reply arrives replaces the value that gets
     * stored.
     */
    private String email = "";
    /**
     * Last WeChat value submitted, read by onComplete case 4 in the same way.
     */
    private String weixin = "";
    /**
     * Last QQ value submitted, read by onComplete case 5.
     */
    private String qq = "";
    //未填写/未实名的文字颜色
    private int redColor = ViewUtils.getColor(R.color.red_f36424);
    /**
     * Text colour used for filled-in or verified values, in contrast to redColor.
     */
    private int blackColor = ViewUtils.getColor(R.color.black_0E142D);

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_member_info;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("个人信息");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so changes saved by the nickname or phone
        // activities show up without a restart.
        showUser(SpUtil.getUser());
    }

    @Override
    @Nullable
    protected Class getViewModelClass() {
        return RefreshOrOutLoginModel.class;
    }

    @Override
    public void onClick(@NotNull View view) {
        // The portrait row opens a three-button dialog: the first button picks from the gallery,
        // the second takes a photo.
        if (view.getId() == R.id.member_ly_portrait) {
            if (portraitDialog == null) {
                portraitDialog = new ThreeButtonDialog(this);
            }
            // The gallery needs only the storage permission group; the single selected image is
            // cropped and compressed, then returned to onActivityResult under request code 188.
            portraitDialog.setFirstClickListener(view1 -> PermissionUtils.permission("android.permission-group.STORAGE")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            PictureSelector.create(MemberInfoActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .maxSelectNum(1)// 最大图片选择数量 int
                                    .minSelectNum(0)// 最小选择数量 int
                                    .imageSpanCount(4)// 每行显示个数 int
                                    .selectionMode(1)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                                    .isCamera(false)// 是否显示拍照按钮 true or false
                                    .compress(true)// 是否压缩
                                    .enableCrop(true)// 是否裁剪
                                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                                    .rotateEnabled(false)// 裁剪是否可旋转图片
                                    .scaleEnabled(true)// 裁剪是否可放大缩小图片
                                    .glideOverride(200, 200)// 长宽高度
                                    .isGif(false)// 是否显示gif图片
                                    .minimumCompressSize(500)// 小于500kb 的图片不压缩
                                    .selectionMedia(null)// 选择图片列表
                                    .forResult(188);
                        }

                        @Override
                        public void onDenied() {
                            // If permission is denied, a toast asks for album access and nothing
                            // else happens.
                            ToastHelper.showText("请允许相册相关权限");
                        }
                    }).request())
                    .setSecondClickListener(view1 -> PermissionUtils.permission("android.permission-group.CAMERA", "android.permission-group.STORAGE")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            PictureSelector.create(MemberInfoActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .compress(true)
                                    .enableCrop(true)
                                    .freeStyleCropEnabled(true)
                                    .circleDimmedLayer(false)
                                    .showCropFrame(true)
                                    .showCropGrid(true)
                                    .rotateEnabled(false)
                                    .scaleEnabled(true)
                                    .glideOverride(200, 200)
                                    .minimumCompressSize(500)
                                    .forResult(188);
                        }

                        @Override
                        public void onDenied() {
                            ToastHelper.showText("请允许相机相关权限");
                        }
                    }).request())
                    .show();
        } else if (view.getId() == R.id.member_rl_switch_btn) {
            // Sends the currently cached flag; the switch itself cannot be touched, so its checked
            // state changes only when onComplete case 7 flips it.
            mViewModel.setTyrantImage(SpUtil.getUser().getTyrantImage());
        } else if (view.getId() == R.id.member_ly_nick_name) {
            // Target activities are started by fully qualified class name strings.
            startActivity("com.sollelia.sollelia.module.user.activity.ModifyNickNameActivity");
        } else if (view.getId() == R.id.member_ly_phone) {
            startActivity("com.sollelia.sollelia.module.user.activity.ModifyPhoneRegisterOneStep", null, true);
        } else if (view.getId() == R.id.member_ly_relName) {
            startActivity("com.sollelia.sollelia.module.user.activity.DepositoryOpenAccountActivity", null, true);
        } else if (view.getId() == R.id.member_ly_email) {
            // The cached value prefills the dialog and lets it spot an unchanged save.
            showEditDialog(EMAIL_TYPE, SpUtil.getUser().getEmail());
        } else if (view.getId() == R.id.member_ly_wechat) {
            showEditDialog(WEIXIN_TYPE, SpUtil.getUser().getWeixin());
        } else if (view.getId() == R.id.member_ly_qq) {
            showEditDialog(QQ_TYPE, SpUtil.getUser().getQq());
        }
    }

    @Override
    public void onComplete(int requestCode, XsBaseResponse response) {
        super.onComplete(requestCode, response);
        switch (requestCode) {
            case 6://上传头像
                // Upload success is judged by code 200, and the new picture URL is taken from
                // getDataString; on failure, the server message is shown.
                if (response.getCode() == 200) {
                    if (portraitDialog != null) {
                        portraitDialog.dismiss();
                    }
                    User user = SpUtil.getUser();
                    user.setPicture(response.getDataString());
                    SpUtil.saveUser(user);
                    // Reloads the circular portrait from the saved URL, with the default user icon
                    // as the placeholder.
                    GlideUtils.loadCircleUrlImage(this, user.getPicture(), mViewDataBinding.memberIvPortrait, R.mipmap.common_icon_user_default);
                } else {
                    ToastHelper.showText(response.getMessage());
                }
                break;
            case 7://修改头像显示状态
                if (response.isOk()) {
                    ToastHelper.showText("设置成功");
                    User userCache = SpUtil.getUser();
                    // Inverts the stored flag on success: for example, a cached true turns the
                    // switch off and saves false.
                    boolean canUse = userCache.getTyrantImage();
                    mViewDataBinding.memberSwitchShow.setChecked(!canUse);
                    userCache.setTyrantImage(!canUse);
                    SpUtil.saveUser(userCache);
                }
                break;
            case 3:
                if (response.isOk()) {
                    ToastHelper.showText("设置成功");
                    User userCache = SpUtil.getUser();
                    // Stores the value kept in the email field by the dialog and refreshes its
                    // row.
                    userCache.setEmail(email);
                    showEmail(email);
                    SpUtil.saveUser(userCache);
                }
                break;
            case 4:
                if (response.isOk()) {
                    ToastHelper.showText("设置成功");
                    User userCache = SpUtil.getUser();
                    userCache.setWeixin(weixin);
                    showWeixin(weixin);
                    SpUtil.saveUser(userCache);
                }
                break;
            case 5:
                if (response.isOk()) {
                    ToastHelper.showText("设置成功");
                    User userCache = SpUtil.getUser();
                    userCache.setQq(qq);
                    showQq(qq);
                    SpUtil.saveUser(userCache);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for the picker request code 188 are handled.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                List<LocalMedia> resultList = PictureSelector.obtainMultipleResult(data);
                // An empty selection ends here without uploading.
                if (resultList.size() == 0) return;
                LocalMedia media = resultList.get(0);
                // Uses the compressed file when there is one, otherwise the cropped file; both
                // picker paths enable compression and cropping.
                String path = media.isCompressed() ? media.getCompressPath() : media.getCutPath();
                // Uploads the file as the multipart part "picfile"; the reply is handled by the
                // portrait-upload case in onComplete.
                mViewModel.uploadPortrait("picfile", FileUtils.getFileByPath(path));
            }
        }
    }

    public void showEmail(String email) {
        // isNone is true when the value is non-empty: the value is shown in black, otherwise 未填写
        // is shown in red. The same rule applies to showWeixin and showQq.
        boolean isNone = !TextUtils.isEmpty(email);
        mViewDataBinding.memberLyEmail.setRightStrAndColor(isNone ? email : "未填写", isNone ? blackColor : redColor);
    }

    public void showWeixin(String weixin) {
        boolean isNone = !TextUtils.isEmpty(weixin);
        mViewDataBinding.memberLyWechat.setRightStrAndColor(isNone ? weixin : "未填写", isNone ? blackColor : redColor);
    }

    public void showQq(String qq) {
        boolean isNone = !TextUtils.isEmpty(qq);
        mViewDataBinding.memberLyQq.setRightStrAndColor(isNone ? qq : "未填写", isNone ? blackColor : redColor);
    }

    /**
     * Reads the cached user from SpUtil again instead of using the argument, then fills every row.
     */
    public void showUser(User user) {
        User userCache = SpUtil.getUser();
        String imdPath = userCache.getPicture();
        GlideUtils.loadCircleUrlImage(this, userCache.getPicture(), mViewDataBinding.memberIvPortrait, R.mipmap.common_icon_user_default);
        // The hide-setting view appears only when the picture path is non-empty after trimming;
        // for example, " " hides it.
        boolean isCanVisible = !TextUtils.isEmpty(imdPath) && !TextUtils.isEmpty(imdPath.trim());
        mViewDataBinding.viewHideSetting.setVisibility(isCanVisible ? View.VISIBLE : View.GONE);
        mViewDataBinding.memberLyNickName.setRightStr(userCache.getNickName());
        // The mobile number is shown in masked form.
        mViewDataBinding.memberLyPhone.setRightStr(StringUtils.getProtectedMobile(userCache.getMobile()));
        boolean relName = userCache.getIdCardValidated();
        // The real-name row shows 已实名 in black when the ID card is validated, otherwise 未实名 in
        // red.
        mViewDataBinding.memberLyRelName.setRightStrAndColor(relName ? "已实名" : "未实名", relName ? blackColor : redColor);
        showEmail(userCache.getEmail());
        showWeixin(userCache.getWeixin());
        showQq(userCache.getQq());
        // Blocks direct toggling; taps go through member_rl_switch_btn, and the state follows the
        // server reply.
        mViewDataBinding.memberSwitchShow.setCanTouch(false);
        boolean canshow = userCache.getTyrantImage();
        mViewDataBinding.memberSwitchShow.setChecked(canshow);
    }

    /**
     * Builds a one-field dialog for the given type; text is the current value used for prefilling
     * and the unchanged check.
     */
    public void showEditDialog(String type, String text) {
        String headText = "";
        RemindDialog remindDialog = new RemindDialog(this);
        EditText editText = remindDialog.getNickInput();
        // Stays 0 if type matches none of the three constants.
        int requestCode = 0;
        if (type.equals(EMAIL_TYPE)) {
            headText = "常用邮箱";
            // Email and WeChat input is capped at 32 characters, QQ at 15.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
            requestCode = 3;
        } else if (type.equals(WEIXIN_TYPE)) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
            headText = "微信账号";
            requestCode = 4;
        } else if (type.equals(QQ_TYPE)) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            headText = "QQ账号";
            requestCode = 5;
        }
        editText.setHint("请填写你的" + headText);
        // Prefills a non-empty value and puts the cursor at its end.
        if (!TextUtils.isEmpty(text)) {
            editText.setText(text);
            editText.setSelection(text.length());
        }
        // An effectively final copy, so the click lambda can capture it.
        int finalRequestCode = requestCode;
        remindDialog.setTitle(headText).setCancelText("取消").setSureText("保存")
                .setSureClickListener(view -> {
                    String trim = editText.getText().toString().trim();
                    if (!TextUtils.isEmpty(trim) && trim.equals(text)) {
                        remindDialog.dismiss();
                        return;
                    } else if (!TextUtils.isEmpty(trim) && !StringUtils.isEmail(trim) && type.equals(EMAIL_TYPE)) {
                        remindDialog.dismiss();
                        ToastHelper.showText("邮箱格式不正确");
                        return;
                    }
                    // Stores the pending value where onComplete will read it once the reply
                    // arrives.
                    if(type.equals(EMAIL_TYPE)){
                        email = trim;
                    }else if(type.equals(WEIXIN_TYPE)){
                        weixin = trim;
                    }else if(type.equals(QQ_TYPE)){
                        qq = trim;
                    }
                    // Request parameters as key/value pairs: the type constant and the trimmed
                    // content.
                    String[][] param = new String[][]{{"type", type}, {"content", trim}};
                    mViewModel.updateUserInfo(finalRequestCode, param);
                    remindDialog.dismiss();
                }).showNickInput();
    }
}

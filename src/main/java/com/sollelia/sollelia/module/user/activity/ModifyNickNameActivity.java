/*
 * Lets the user edit the nickname: the field is prefilled from the cached User, and the button
 * validates the trimmed text before calling NickNameModel.changeNickName. An unchanged name simply
 * closes the screen.
 */
package com.sollelia.sollelia.module.user.activity;

import android.text.TextUtils;
import android.view.View;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserActivityModifyNickNameBinding;
import com.sollelia.sollelia.module.user.viewmodel.NickNameModel;

/**
 * 描述：修改昵称
 */

public class ModifyNickNameActivity extends BaseActivity<UserActivityModifyNickNameBinding, NickNameModel> {
    /**
     * The nickname as it was when the screen opened; it is compared on save to skip a request when
     * nothing changed.
     */
    private String nickName;

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_modify_nick_name;
    }

    @Override
    protected Class getViewModelClass() {
        return NickNameModel.class;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("修改昵称");
        nickName = SpUtil.getUser().getNickName();
        mViewDataBinding.nickEdit.setText(nickName);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.common_button) {
            // Trimming removes outer spaces first, so the space check below catches only interior
            // spaces; for example, "a b" is rejected while " ab " becomes "ab".
            String nickname = mViewDataBinding.nickEdit.getText().toString().trim();
            if (TextUtils.isEmpty(nickname)) {
                ToastHelper.showText("昵称不能为空");
                return;
            }
            if (nickname.contains(" ")) {
                ToastHelper.showText("昵称不能包含特殊字符");
                return;
            }
            // Equal to the original, so the screen closes with no request.
            if (nickname.equals(nickName)) {
                finish();
                return;
            }
            mViewModel.changeNickName(nickname);
        }
    }
}

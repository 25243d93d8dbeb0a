/*
 * Holds the screen for changing the security password, with old and new password fields. Each
 * field has an eye icon that switches it between masked and plain-text input and swaps the icon to
 * match. The confirm button and the text fields are registered for clicks, but onClick handles
 * only the two eye icons. Every other click reaches only the base handler.
 */
package com.sollelia.sollelia.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.sollelia.sollelia.R;

/**
 * 类描述：安全密码修改界面
 */
public class ChangeSecPWDView extends BaseView{
    private View confirmChange;
    private EditText mOldPassword, mNewPassword;
    private ImageView mOldVisibility, mNewVisibility;

    /**
     * Both start false, meaning the fields start masked. Each flag is flipped in the same branch
     * that changes the input type.
     */
    private boolean isOldVisible, isNewVisible;

    public ChangeSecPWDView(Context context, Bundle b) {
        super(context, b);
    }

    @Override
    public int getId() {
        return 8;
    }

    @Override
    protected void init() {
        showView = (ViewGroup) View.inflate(context, R.layout.view_change_secpwd, null);
        confirmChange = findViewById(R.id.tv_confirm_change);
        mOldPassword = (EditText) findViewById(R.id.et_input_old_pwd);
        mNewPassword = (EditText) findViewById(R.id.et_input_new_pwd);
        mOldVisibility = (ImageView) findViewById(R.id.iv_old_visible);
        mNewVisibility = (ImageView) findViewById(R.id.iv_new_visible);
    }

    @Override
    protected void setListener() {
        confirmChange.setOnClickListener(this);
        // Clicks on the text fields and on the confirm button have no case in onClick, so they run
        // only the base handling.
        mOldPassword.setOnClickListener(this);
        mNewPassword.setOnClickListener(this);
        mOldVisibility.setOnClickListener(this);
        mNewVisibility.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_old_visible:
                // If hidden, the field is shown as visible-password text with the hide icon.
                // Otherwise it returns to masked text with the show icon.
                if(!isOldVisible){
                    mOldVisibility.setImageResource(R.drawable.bt_hide_pwd);
                    mOldPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    isOldVisible = true;
                }else{
                    mOldVisibility.setImageResource(R.drawable.bt_show_pwd);
                    mOldPassword.setInputType((InputType.TYPE_TEXT_VARIATION_PASSWORD |
                            InputType.TYPE_CLASS_TEXT));
                    isOldVisible = false;
                }

                break;
            case R.id.iv_new_visible:
                // Works the same way as the old-password toggle, using the new-password field, its
                // icon and its own flag.
                if(!isNewVisible){
                    mNewVisibility.setImageResource(R.drawable.bt_hide_pwd);
                    mNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    isNewVisible = true;
                }else{
                    mNewVisibility.setImageResource(R.drawable.bt_show_pwd);
                    mNewPassword.setInputType((InputType.TYPE_TEXT_VARIATION_PASSWORD |
                            InputType.TYPE_CLASS_TEXT));
                    isNewVisible = false;
                }
                break;
            default:
                break;
        }
    }
}

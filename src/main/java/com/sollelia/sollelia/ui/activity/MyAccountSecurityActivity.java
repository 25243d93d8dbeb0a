/*
 * Lists the account's password and gesture settings and opens the screen for each. onResume
 * rereads UserManager every time the screen returns, showing the set-pay-password row or the
 * change and find rows, and the set-gesture row or the gesture rows. The switch shows on only when
 * a gesture is both set and enabled. Turning the gesture off goes through MyGestureVerifyActivity
 * in "closepwd" mode, and only its result of 11 turns it off. Because onActivityResult runs before
 * onResume, the refreshed rows already reflect the change.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.module.lib.core.widget.button.switchbutton.SwitchButton;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.util.UserManager;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 账户安全: the rows its binding names, each opening the password or gesture screen of its name. The
 * pay password rows follow whether one is set; the gesture rows whether a gesture is set, and the
 * switch whether it is on (turning it off asks for the gesture first, which answers 11 when drawn right).
 */
public class MyAccountSecurityActivity extends BaseActivity {
    /**
     * Request code for verifying the gesture before turning it off.
     */
    private static final int REQUEST_CLOSE_GESTURE = 1;
    /** The result MyGestureVerifyActivity gives when the gesture to turn off was drawn right. */
    private static final int RESULT_GESTURE_VERIFIED = 11;

    AutoRelativeLayout account_rlupdateloginpwd;
    AutoRelativeLayout account_rlupdatepaypwd;
    AutoRelativeLayout account_rlfindpaypwd;
    AutoRelativeLayout account_rlsetpaypwd;
    AutoRelativeLayout account_rlsetgustpwd;
    AutoRelativeLayout account_rlgustpwd;
    AutoRelativeLayout account_rlupdategustpwd;
    SwitchButton gesture_btn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_account_security;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        setActionBarTitle("账户安全");
        account_rlupdateloginpwd.setOnClickListener(this);
        account_rlupdatepaypwd.setOnClickListener(this);
        account_rlfindpaypwd.setOnClickListener(this);
        account_rlsetpaypwd.setOnClickListener(this);
        account_rlsetgustpwd.setOnClickListener(this);
        account_rlupdategustpwd.setOnClickListener(this);
        gesture_btn.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Done in onResume, not initView, so the rows follow changes made on the screens opened
        // from here.
        UserManager user = UserManager.getInstance(this);
        boolean payPassword = user.hasPayPassword(), gesture = user.hasGesturePassword();
        // The set row and the change/find rows are exclusive: exactly one group shows for any
        // pay-password state.
        account_rlsetpaypwd.setVisibility(payPassword ? View.GONE : View.VISIBLE);
        account_rlupdatepaypwd.setVisibility(payPassword ? View.VISIBLE : View.GONE);
        account_rlfindpaypwd.setVisibility(payPassword ? View.VISIBLE : View.GONE);
        account_rlsetgustpwd.setVisibility(gesture ? View.GONE : View.VISIBLE);
        account_rlgustpwd.setVisibility(gesture ? View.VISIBLE : View.GONE);
        // An enabled flag without a saved gesture still shows the switch off.
        gesture_btn.setChecked(gesture && user.isGestureEnabled());
        // The change-gesture row needs the same two conditions as the switch being on.
        account_rlupdategustpwd.setVisibility(gesture && user.isGestureEnabled() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.account_rlupdateloginpwd:
                startActivity(new Intent(this, MyFindPwd1Activity.class));
                break;
            case R.id.account_rlsetpaypwd:
                startActivity(new Intent(this, MysetPayPwdActivity.class));
                break;
            case R.id.account_rlupdatepaypwd:
                startActivity(new Intent(this, MyUpdatepaypwdActivity.class));
                break;
            case R.id.account_rlfindpaypwd:
                startActivity(new Intent(this, MyFindPayPwdActivity.class));
                break;
            case R.id.account_rlsetgustpwd:
                startActivity(new Intent(this, MyGestureEditActivity.class));
                break;
            case R.id.account_rlupdategustpwd:
                // The "setpwd" extra starts the verify screen in its change mode: the old gesture
                // is drawn before a new one is made.
                startActivity(new Intent(this, MyGestureVerifyActivity.class).putExtra("gestpwd", "setpwd"));
                break;
            case R.id.gesture_password_icon:
                // The action follows the stored enabled flag, not the switch's drawn state. An
                // enabled gesture must be verified before it is turned off, while a disabled one
                // leads to creating a gesture, which also turns it on.
                if (UserManager.getInstance(this).isGestureEnabled()) {
                    startActivityForResult(new Intent(this, MyGestureVerifyActivity.class).putExtra("gestpwd", "closepwd"), REQUEST_CLOSE_GESTURE);
                } else {
                    startActivity(new Intent(this, MyGestureEditActivity.class));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including backing out of the verify screen, leaves the gesture
        // enabled.
        if (requestCode == REQUEST_CLOSE_GESTURE && resultCode == RESULT_GESTURE_VERIFIED) {
            UserManager.getInstance(this).setGestureEnabled(false);
        }
    }
}

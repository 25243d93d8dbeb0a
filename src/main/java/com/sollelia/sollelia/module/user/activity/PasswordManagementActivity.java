/*
 * Builds the password menu. onResume reads two stored gesture flags and shows the row to set a
 * gesture, or the on/off switch plus the change row while the lock is on. onClick sends each row
 * to its screen. All three gesture actions open the same gesture screen with a type string for
 * set, close or change; the login and pay rows open their own screens by class name.
 */
package com.sollelia.sollelia.module.user.activity;

import android.view.View;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.DefaultViewModel;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserActivityPasswordManagementBinding;

/**
 * 密码管理: the gesture lock (set, switch on or off, change), the login password and the platform pay
 * password.
 */
public class PasswordManagementActivity extends BaseActivity<UserActivityPasswordManagementBinding, DefaultViewModel> {

    /**
     * Class name of the gesture screen, shared by the set, switch and change rows.
     */
    private static final String GESTURE = "com.sollelia.sollelia.module.user.activity.GesturePasswordActivity";

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_password_management;
    }

    @Override
    protected Class<DefaultViewModel> getViewModelClass() {
        return DefaultViewModel.class;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("密码管理");
        // The switch is given this activity as its listener so its tap reaches onClick.
        mViewDataBinding.gestureSwitch.setOnClickListener(this);
    }

    /**
     * Runs on every return, so the rows show what the gesture screen just changed. Set but off
     * gives an unchecked switch and no change row; not set shows only the set row.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A set gesture shows the switch, and the change row while it is on.
        boolean gestureSet = SpUtil.getIsPatternSelected();
        // The on flag counts only while a gesture is set.
        boolean gestureOn = gestureSet && SpUtil.getIsPatternPassword();
        mViewDataBinding.setGestureLayout.setVisibility(gestureSet ? View.GONE : View.VISIBLE);
        mViewDataBinding.noOffGestureLayout.setVisibility(gestureSet ? View.VISIBLE : View.GONE);
        mViewDataBinding.gestureSwitch.setChecked(gestureOn);
        mViewDataBinding.updateGestureLayout.setVisibility(gestureOn ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.manager_set_gesture) {
            startActivity(GESTURE, null, false, "type_gesture_pwd_set_manager");
        } else if (v.getId() == R.id.manager_gesture_switch) {
            // The switch follows the lock: it changes only once the gesture screen has set or closed it.
            boolean wasOn = SpUtil.getIsPatternPassword();
            mViewDataBinding.gestureSwitch.setChecked(wasOn);
            // A lock that is on opens the close flow; one that is off opens the set flow.
            startActivity(GESTURE, null, false, wasOn ? "type_gesture_pwd_close_manager" : "type_gesture_pwd_set_manager");
        } else if (v.getId() == R.id.manager_update_gesture) {
            startActivity(GESTURE, null, false, "type_gesture_pwd_update_manager");
        } else if (v.getId() == R.id.manager_login_pwd) {
            startActivity("com.sollelia.sollelia.module.user.activity.PasswordManagementLoginActivity");
        } else if (v.getId() == R.id.manager_platform_pay_pwd) {
            startActivity("com.sollelia.sollelia.module.user.activity.PasswordManagementPlatformPayActivity");
        }
    }
}

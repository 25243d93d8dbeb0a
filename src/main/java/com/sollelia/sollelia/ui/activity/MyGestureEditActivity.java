package com.sollelia.sollelia.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.util.UserManager;

/**
 * The gesture password after sign-in: whether it is on, setting it (MyGestureVerifyActivity
 * "setpwd") and turning it off (MyGestureVerifyActivity "closepwd").
 */
public class MyGestureEditActivity extends BaseActivity {
    private TextView tvState;
    private UserManager um;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_gesture_edit;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        setActionBarTitle("手势密码");
        um = UserManager.getInstance(this);
        tvState = findViewById(R.id.tv_gesture_state);
        findViewById(R.id.bt_gesture_set).setOnClickListener(this);
        findViewById(R.id.bt_gesture_close).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean on = um.isGestureEnabled() && um.hasGesturePassword();
        tvState.setText(on ? "手势密码已开启" : "手势密码未开启");
        findViewById(R.id.bt_gesture_close).setVisibility(on ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        String mode = v.getId() == R.id.bt_gesture_set ? "setpwd" : "closepwd";
        startActivity(new Intent(this, MyGestureVerifyActivity.class).putExtra("gestpwd", mode));
    }
}

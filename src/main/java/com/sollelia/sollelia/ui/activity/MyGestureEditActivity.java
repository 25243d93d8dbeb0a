/*
 * Lets the user create a gesture password by drawing the same pattern twice. Each drawing reaches
 * onPatternDrawn, which clears the grid and then rejects short patterns, stores the first drawing
 * in first, or compares the second drawing against it. A matching pair is saved through
 * UserManager, with both the enabled and the set flags turned on, and the screen finishes with
 * RESULT_OK. The skip button is the only click target and simply finishes, with no result set.
 */
package com.sollelia.sollelia.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.ui.widget.PatternLockView;
import com.sollelia.sollelia.ui.widget.gesture.GestureListener;
import com.sollelia.sollelia.util.UserManager;

/**
 * Creates the gesture password after sign-in: drawn twice the same (at least 4 points), it is
 * kept and turned on; "skip" leaves without one. Changing or turning off an existing gesture is
 * MyGestureVerifyActivity's.
 */
public class MyGestureEditActivity extends BaseActivity {
    private TextView tvTip;
    private PatternLockView grid;
    /**
     * The first accepted drawing, waiting for its confirmation. null means the next valid drawing
     * starts over as a first one.
     */
    private String first;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_gesture_edit;
    }

    @Override
    public void initView() {
        setActionBarTitle("设置手势密码");
        tvTip = findViewById(R.id.tv_gesture_tip);
        findViewById(R.id.bt_gesture_skip).setOnClickListener(this);
        // The grid is built with false and an empty string, and only onPatternDrawn acts. The
        // correct and failed callbacks are left empty because nothing is checked against a stored
        // gesture here.
        grid = new PatternLockView(this, false, "", new GestureListener() {
            @Override
            public void onPatternDrawn(String pattern) {
                // The grid is cleared at once after every drawing, whatever the outcome, so the
                // next attempt starts on an empty grid.
                grid.resetDelayed(0L);
                // A short drawing leaves first untouched, so a short try during confirmation keeps
                // the first drawing.
                if (pattern.length() < 4) {
                    tvTip.setText("至少连接4个点，请重新绘制");
                } else if (first == null) {
                    first = pattern;
                    tvTip.setText("再次绘制手势密码");
                } else if (!first.equals(pattern)) {
                    // A mismatch discards the first drawing too. The user starts over with two new
                    // drawings.
                    first = null;
                    tvTip.setText("两次绘制不一样，请重新绘制");
                } else {
                    UserManager um = UserManager.getInstance(MyGestureEditActivity.this);
                    // The pattern is saved before the flags are set. Both the enabled flag and the
                    // set flag are raised, which is what MyAccountSecurityActivity checks to show
                    // the switch on.
                    um.saveGesturePassword(pattern);
                    um.setGestureEnabled(true);
                    um.setGesturePasswordSet(true);
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onPatternCorrect() {
            }

            @Override
            public void onPatternFailed(String pattern) {
            }
        });
        grid.setParentView(findViewById(R.id.gesture_container));
    }

    @Override
    public void onClick(View v) {
        // Only the skip button has this listener, so any click here leaves without saving and
        // without setting a result.
        finish();
    }
}

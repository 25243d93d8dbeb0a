/*
 * Password management screen for the logged-in user. Each onResume opens the local database, reads
 * the user's row from the pattern_password table and lays out the gesture-password rows from it,
 * and onPause closes the database again. handleEvent relies on the state onResume leaves behind:
 * the open database, the query selection and the prepared Intent. A row tap either pushes the
 * login-password view, launches SetPatternPasswordActivity, or flips the gesture-password switch.
 * Flipping the switch updates XSApplication.isPatternOn and writes the new value to the table.
 */
package com.sollelia.ui.TabSubViews;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollelia.activity.SetPatternPasswordActivity;
import com.sollelia.activity.XSApplication;
import com.sollelia.ui.absTabSubView.AbsMoreSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.MyDataBase;
import com.sollelia.util.MyUtil;
import com.sollelia.util.Utility;
import com.sollelia.sollelia.R;

public class MoreTabPasswordManagementSubView extends AbsMoreSubView {
    private static final long serialVersionUID = 7155088685673455179L;
    private ImageView iv_change_gesture_password_divider;

    private RelativeLayout changeGesturePassword, gesturePassword;
    private TextView changePattern;
    private ImageView switcher;
    private ImageView iv_gesture_password_divider;

    /**
     * These start as empty strings, so a user with no table row is treated as having no gesture
     * password.
     */
    private String isPatternOn = "", isPatternSetted = "";
    private String username;
    private String loginPassword;

    /**
     * Opened in onResume and closed in onPause. handleEvent writes through it, so clicks must come
     * between those two calls.
     */
    private SQLiteDatabase db;
    private String selection;
    /**
     * Kept as fields because the update in handleEvent reuses the same user filter.
     */
    private String[] selectionArgs;
    private String[] projections;
    private Cursor c;
    private Intent intent;
    private SharedPreferences.Editor editor;

    public MoreTabPasswordManagementSubView(AbsTabViewController currentController,
                                            TabSubViewEnum currentTabSubView) {
        super(currentController, currentTabSubView);
    }

    @Override
    public String getTitle() {
        return "密码管理";
    }

    @Override
    public String getLeftBtnTxt() {
        return super.getLeftBtnTxt();
    }

    @Override
    public View.OnClickListener getLeftListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.log("moreTab about View leftbutton click");
                currentController.popView();
            }
        };
    }

    @Override
    public void initView() {
        currentLayoutView = currentInflater.inflate(R.layout.view_password_management, null);
        changeGesturePassword = (RelativeLayout) currentLayoutView.findViewById(R.id.rl_change_gesture_password);
        gesturePassword = (RelativeLayout) currentLayoutView.findViewById(R.id.rl_gesture_password_switcher);
        switcher = (ImageView) currentLayoutView.findViewById(R.id.iv_gesture_password_switcher);
        iv_gesture_password_divider = (ImageView) currentLayoutView.findViewById(R.id.iv_gesture_password_divider);
        iv_change_gesture_password_divider = (ImageView) currentLayoutView
                .findViewById(R.id.iv_change_gesture_password_divider);

        changePattern = (TextView) currentLayoutView.findViewById(R.id.tv_change_gesture_password);
        super.initView();
    }

    @Override
    public void onResume() {
        MyUtil.log("life", "调用了MorePwd的 onresume方法");
        ctx.hideTabBar();

        MyDataBase.DatabaseHelper myDataBase = new MyDataBase.DatabaseHelper(ctx);
        // A new writable database is opened on every resume, and onPause closes it.
        db = myDataBase.getWritableDatabase();

        projections = new String[]{"login_password", "account", "isPatternOn", "isPatternSetted"};
        selection = "user_id LIKE ?";
        // The current user's id fills the single placeholder in the selection.
        selectionArgs = new String[]{XSApplication.getmUserInfo().getUserId().toString()};
        c = db.query("pattern_password", projections, selection, selectionArgs, null, null, null);
        // Only the first matching row is read. If there is none, the fields keep their earlier
        // values.
        if (c.moveToFirst()) {
            loginPassword = c.getString(c.getColumnIndex("login_password"));
            username = c.getString(c.getColumnIndex("account"));

            isPatternOn = c.getString(c.getColumnIndex("isPatternOn"));
            isPatternSetted = c.getString(c.getColumnIndex("isPatternSetted"));
        }
        c.close();

        // Any value other than Y (compared case-insensitively) hides the switch row and its
        // divider and sets the label to the set-up text.
        if (!"Y".equalsIgnoreCase(isPatternSetted)) {// 未设置手势密码
            switcher.setImageResource(R.drawable.gesture_password_off);
            changePattern.setText("设置手势密码");
            gesturePassword.setVisibility(View.GONE);
            iv_gesture_password_divider.setVisibility(View.GONE);
        } else {// 已设置手势密码
            // The on/off look comes from the static XSApplication.isPatternOn flag, not from the
            // isPatternOn column read above.
            if (XSApplication.isPatternOn) {// 手势密码已开启
                switcher.setImageResource(R.drawable.gesture_password_on);
                changeGesturePassword.setVisibility(View.VISIBLE);
                iv_change_gesture_password_divider.setVisibility(View.VISIBLE);
            } else {
                changeGesturePassword.setVisibility(View.GONE);
                iv_change_gesture_password_divider.setVisibility(View.GONE);
            }
            changePattern.setText("修改手势密码");
            gesturePassword.setVisibility(View.VISIBLE);
            iv_gesture_password_divider.setVisibility(View.VISIBLE);
        }

        // Built once per resume and launched by the change-gesture row in handleEvent. The extra
        // is always true.
        intent = new Intent(ctx.getApplicationContext(), SetPatternPasswordActivity.class);
        intent.putExtra("isPatternSetted", true);

    }

    @Override
    public void onPause() {
        MyUtil.log("life", "调用了More_pwd 的pause方法");
        super.onPause();
        // db is still null if onResume never ran.
        if (db != null) {
            db.close();
        }
    }

    @Override
    public void handleEvent(View view) {
        switch (view.getId()) {
            case R.id.rl_change_login_password:
                currentController.pushView(TabSubViewEnum.MORETABCHANGEPASSWORDSUBVIEW);
                break;
            case R.id.rl_change_gesture_password:
                ctx.startActivityForResult(intent, 1);// 修改密码
                break;
            // 手势密码页面按钮的监听
            case R.id.rl_gesture_password_switcher:
                ContentValues values = new ContentValues();
                // The static flag, the stored Y/N value, the switch image and the change row with
                // its divider all flip together. For example, when the switch is on, a tap sets
                // the flag false, stores N and hides the change row.
                if (XSApplication.isPatternOn) {// 手势密码关
                    XSApplication.isPatternOn = false;
                    values.put("isPatternOn", "N");
                    switcher.setImageResource(R.drawable.gesture_password_off);
                    changeGesturePassword.setVisibility(View.GONE);
                    iv_change_gesture_password_divider.setVisibility(View.GONE);
                } else {// 手势密码开
                    XSApplication.isPatternOn = true;
                    values.put("isPatternOn", "Y");
                    switcher.setImageResource(R.drawable.gesture_password_on);
                    changeGesturePassword.setVisibility(View.VISIBLE);
                    iv_change_gesture_password_divider.setVisibility(View.VISIBLE);
                }
                // Writes only the isPatternOn column, and only for rows matching the user filter
                // set in onResume.
                db.update("pattern_password", values, selection, selectionArgs);

                break;
            default:
                break;
        }
    }
}

/*
 * Shows the password settings screen. Its rows lead to the login-password change and to setting or
 * changing the gesture password. In onResume it opens the local database and reads the current
 * user's row from the pattern_password table: login password, account, and the two gesture flags,
 * stored as "Y" or "N". The gesture switch is enabled only when a gesture has been set. When
 * toggled, the switch writes the new flag back to the same row and copies it to
 * SolleLiaActivity.isPatternOn. The database opened in onResume is closed in onPause.
 */
package com.sollelia.sollelia.ui;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.SolleLiaActivity;
import com.sollelia.sollelia.ui.manager.PromptManager;
import com.sollelia.sollelia.ui.manager.UiManager;
import com.sollelia.sollelia.util.EnumTab;
import com.sollelia.util.MyDataBase;

/**
 * 类描述：修改密码界面
 */
public class ChangePWDView extends BaseView{
    private View logPwd, gesPwd, changePwd;
    private String loginPassword,username;
    private ToggleButton patternSwitch;
    private TextView changePattern;

    /**
     * Kept as fields so the switch listener can update the same row later with the same filter.
     * The listener therefore only works while the view is between onResume and onPause.
     */
    private SQLiteDatabase db;
    private Cursor c;
    private String[] projections,selectionArgs;
    /**
     * The flags start empty so the equals checks below still work when no row is found. In that
     * case the switch stays disabled.
     */
    private String selection,isPatternOn="",isPatternSetted="";
    private SharedPreferences.Editor editor;

    public ChangePWDView(Context context, Bundle b) {
        super(context, b);


    }

    @Override
    public int getId() {
        return 7;
    }

    @Override
    protected void init() {
        showView = (ViewGroup) View.inflate(context, R.layout.view_change_pwd, null);
        logPwd = findViewById(R.id.rl_logpwd);
        gesPwd = findViewById(R.id.rl_gpwd);
        changePwd = findViewById(R.id.rl_change_pwd);
        changePattern = (TextView) findViewById(R.id.tv_more_change_pattern);
        patternSwitch = (ToggleButton) findViewById(R.id.tb_pattern_switch);

    }

    @Override
    public void onResume() {
        super.onResume();
        MyDataBase.DatabaseHelper helper = new MyDataBase.DatabaseHelper(context);
        db = helper.getWritableDatabase();
        projections = new String[]{"login_password", "account","isPatternOn","isPatternSetted"};
        selection = "user_id LIKE ?";
        // Matches the row with LIKE on the current user's id, taken from the activity's static
        // user info.
        selectionArgs = new String[]{SolleLiaActivity.getmUserInfo().getUserId().toString()};
        c = db.query(
                "pattern_password",                               // The table to query
                projections,                                 // The columns to return
                selection,                              // The columns for the WHERE clause
                selectionArgs,                          // The values for the WHERE clause
                null,                                   // don't group the rows
                null,                                   // don't filter by row groups
                null                               // The sort order
        );
        // Only the first matching row is read, and the fields keep their earlier values if there
        // is none.
        if (c.moveToFirst()){
            loginPassword = c.getString(c.getColumnIndex("login_password"));
             username = c.getString(c.getColumnIndex("account"));
             isPatternOn = c.getString(c.getColumnIndex("isPatternOn"));
            isPatternSetted = c.getString(c.getColumnIndex("isPatternSetted"));
        }
        c.close();
        // Without a set gesture, the switch cannot be clicked and is labelled as not set, and the
        // second row offers to set a gesture instead.
        if (!isPatternSetted.equals("Y")){
            patternSwitch.setClickable(false);
            patternSwitch.setText("未设置");
            changePattern.setText("设置手势密码");
        }else{
            // The stored state is applied before the listener is attached, so this first update
            // does not write back to the database.
            patternSwitch.setChecked(isPatternOn.equals("Y"));
            SolleLiaActivity.isPatternOn = isPatternOn.equals("Y");
            patternSwitch.setClickable(true);
            changePattern.setText("修改手势密码");
            // Set again on each onResume, which replaces the previous listener rather than adding
            // another.
            patternSwitch.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    ContentValues values = new ContentValues();
                    if (isChecked){
                        values.put("isPatternOn","Y");
                        SolleLiaActivity.isPatternOn = true;
                    }else{
                        values.put("isPatternOn","N");
                        SolleLiaActivity.isPatternOn = false;
                    }
                    // Updates only the isPatternOn column of the row chosen by the stored
                    // selection and user id.
                    db.update("pattern_password",values,selection,selectionArgs);

                    // This sets the switch to the state it already has, so the listener does not
                    // fire again.
                    patternSwitch.setChecked(SolleLiaActivity.isPatternOn);
                }
            });
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the database that onResume opened. A later onResume opens a new one.
        db.close();
    }

    @Override
    protected void setListener() {
        logPwd.setOnClickListener(this);
        // gesPwd is registered, but onClick has no case for it, so a click on it only reaches the
        // base handler.
        gesPwd.setOnClickListener(this);
        changePwd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.rl_logpwd:
                UiManager.getUiManager().changeView(context, EnumTab.CHANGELOGPWD,null);
                break;
            case R.id.rl_change_pwd:
                // Passes the account and login password read from the database in onResume. Both
                // are null if no row was found.
                PromptManager.showInputPasswordDialog(context,username,loginPassword);
                break;
        }
    }
}

/*
 * Lets the user draw an unlock pattern twice. When the two drawings match, it updates the current
 * user's row in the pattern_password table with the pattern and "Y" flags for on and set. The
 * intent extra isPatternSetted decides the mode. When true, the screen changes an existing
 * pattern: it hides Skip and simply closes after saving or going back. Otherwise it opens
 * SolleLiaActivity after a save, a skip or the back key. The first drawing is held in
 * firstInputPassword and echoed in the mini view until a match or Reset clears it.
 */
package com.sollelia.sollelia;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sollelia.widget.PatternUnlockView;
import com.sollelia.util.MyDataBase;
import com.sollelia.util.StringUtil;

/**
 * 简单功能：设置手势密码
 */
public class SetPatternPasswordActivity extends BaseActivity {
    //手势密码设置界面的控件
    private PatternUnlockView mPatternUnlockView;//PatternUnlock View用来显示和保存用户输入的手势密码
    private PatternUnlockView miniPatternUnlockView;//将第一次输入的手势密码以小视图的形式显示
    private ImageView mBack;//返回按钮
    private TextView title, mJump, mReset;//标题，跳过，重置
    private SQLiteDatabase writableDatabase;//将用户输入的手势密码存放在数据库中
    private String firstInputPassword;//首次输入的密码之后提示用户再次输入，两次输入一致后保存记录
    private SharedPreferences sp;//配置信息
    /**
     * Copied from isPatternSetted in init. It decides whether leaving the screen just closes it or
     * also opens SolleLiaActivity.
     */
    private boolean isFromChangePassword;//是否是从主界面修改过来的
    private boolean isPatternSetted;
    @Override
    public void init() {
        setContentView(R.layout.activity_set_patternpwd);
        com.sollelia.util.Utility.hideOtherVersionsViews(getWindow().getDecorView(), "oldest");
        sp = getSharedPreferences("config", MODE_PRIVATE);
        Intent intent = getIntent();//获取指定的信息查看是从那个界面中启动的此界面
        // A missing extra defaults to false, which means first-time setup.
        isPatternSetted = intent.getBooleanExtra("isPatternSetted", false);///是否设置密码
        isFromChangePassword = isPatternSetted;//已设置过密码即为修改手势密码进来的
        MyDataBase.DatabaseHelper databaseHelper = new MyDataBase.DatabaseHelper(this);
        // The handle is kept for the listener's update and is closed right after a successful
        // save.
        writableDatabase = databaseHelper.getWritableDatabase();//获取可写的数据库
        mReset = (TextView) findViewById(R.id.tv_reset);
        mJump = (TextView) findViewById(R.id.tv_jump);
        mBack = (ImageView) findViewById(R.id.iv_back);
        mBack.setOnClickListener(this);
        mReset.setOnClickListener(this);
        mJump.setOnClickListener(this);
        title = (TextView) findViewById(R.id.ttv_title);//界面的标题文字
        miniPatternUnlockView = (PatternUnlockView) findViewById(R.id.miniPatternUnlockView);
        miniPatternUnlockView = (PatternUnlockView) findViewById(R.id.miniPatternUnlockView);
        mPatternUnlockView = (PatternUnlockView) findViewById(R.id.mPatternUnlockView);
        if (isPatternSetted) {//是在修改手势密码进来的
            title.setText("修改手势密码");
            mJump.setVisibility(View.GONE);
        }
        /**
         * 手势密码的处理
         */
        mPatternUnlockView.setOnCompleteListener(new PatternUnlockView.OnCompleteListener() {
            @Override
            public void onComplete() {
                String settedPassword = mPatternUnlockView.getSettedPassword();//获取到手势密码
                // An empty firstInputPassword means this drawing is the first of the pair. It is
                // remembered and shown small, and Reset becomes visible.
                if (StringUtil.isEmpty(firstInputPassword)) {//第一次输入的手势密码为空
                    firstInputPassword = settedPassword;
                    miniPatternUnlockView.setMiniStatus(settedPassword);//将第一次输入的密码以小视图的形式显示
                    mReset.setVisibility(View.VISIBLE);
                    Toast.makeText(getApplicationContext(), "请再次输入密码", Toast.LENGTH_SHORT).show();
                } else if (firstInputPassword.equals(settedPassword)) {//密码相同，手势密码设置成功，修改状态，存储数据
                    // Cleared so that any further drawing would start a new pair.
                    firstInputPassword = null;
                    Toast.makeText(getApplicationContext(), "手势密码设置成功", Toast.LENGTH_SHORT).show();
                    ContentValues values = new ContentValues();
                    values.put("pattern_password", settedPassword);
                    values.put("isPatternOn", "Y");
                    values.put("isPatternSetted", "Y");
                    // update changes only existing rows whose user_id matches the current user's
                    // id. It never adds a row.
                    String whereClause = "user_id LIKE ?";//更新表格中的字段，用user_id来标识用户
                    String userId = SolleLiaActivity.getmUserInfo().getUserId().toString();
                    String[] whereArgs = {userId};
                    writableDatabase.update("pattern_password", values, whereClause, whereArgs);
                    writableDatabase.close();
                    if (!isFromChangePassword) {//不是更改手势密码转入到主界面
                        Intent intent = new Intent(getApplicationContext(), SolleLiaActivity.class);
                        intent.putExtra("isPatternOn", true);
                        startActivity(intent);
                    }
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), "与上次绘制不一致，请重新绘制", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_reset:
                // Reset drops the first drawing so the next one starts a new pair. The Reset
                // button itself stays visible.
                firstInputPassword = null;
                miniPatternUnlockView.setMiniStatus("");
                break;
            case R.id.tv_jump:
                // Skip opens the main screen without saving any pattern.
                Intent intent = new Intent(getApplicationContext(), SolleLiaActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }
    //物理返回键的处理
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key matches the back button, except that in first-time setup it also
                // opens the main screen.
                if (!isFromChangePassword) {
                    Intent intent = new Intent(getApplicationContext(), SolleLiaActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}

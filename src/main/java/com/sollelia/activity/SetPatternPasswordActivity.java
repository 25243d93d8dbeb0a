/*
 * Lets the user draw a gesture password twice and saves it once both drawings match. The first
 * drawing is held in firstInputPassword and mirrored in the small preview view; the next one is
 * compared with it, and a match writes the encrypted pattern plus "Y" flags to the current user's
 * pattern_password row and sets XSApplication.isPatternOn. The skip action instead writes "N" and
 * opens SolleliaTabAct. Both paths close writableDatabase and then finish, so each screen makes at
 * most one update.
 */
package com.sollelia.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.util.MyDataBase;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.widget.PatternUnlockView;
import com.sollelia.sollelia.R;

public class SetPatternPasswordActivity extends XSBaseAct {

	private TextView mReset;
	private TextView mJump;
	private String firstInputPassword;
	private PatternUnlockView mPatternUnlockView;
	private PatternUnlockView miniPatternUnlockView;
	private SQLiteDatabase writableDatabase;
	private SharedPreferences sp;
	private boolean isPatternSetted;
	private TextView title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_patternpwd);
		com.sollelia.util.Utility.hideOtherVersionsViews(getWindow().getDecorView(), "middleA");
		sp=getSharedPreferences("config", Context.MODE_PRIVATE);
		// Callers pass true when a pattern already exists, turning this into a change-pattern
		// screen without the skip option.
		isPatternSetted = getIntent().getBooleanExtra("isPatternSetted", false);
		MyDataBase.DatabaseHelper dbHelper = new MyDataBase.DatabaseHelper(this);
		writableDatabase = dbHelper.getWritableDatabase();
		mReset = (TextView) findViewById(R.id.tv_reset);
		mReset.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				handleEvent(v);

			}
		});
		mJump = (TextView) findViewById(R.id.tv_jump);
		mJump.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				handleEvent(v);
			}
		});
		title = (TextView) findViewById(R.id.tv_title);
		miniPatternUnlockView = (PatternUnlockView) findViewById(R.id.miniPatternUnlockView);
		mPatternUnlockView = (PatternUnlockView) findViewById(R.id.mPatternUnlockView);
		//如果已经设置过手势密码，则显示修改手势密码标题
		if (isPatternSetted) {
			title.setText("修改手势密码");
			mJump.setVisibility(View.GONE);
		}
		mPatternUnlockView.setOnCompleteListener(new PatternUnlockView.OnCompleteListener() {

			@Override
			public void onComplete() {
				String settedPassword = mPatternUnlockView.getSettedPassword();
				// An empty firstInputPassword marks the first of the two drawings; once it holds a
				// pattern, the next completion takes the else branch and is compared against it.
				if (StringUtil.isEmpty(firstInputPassword)) {
					firstInputPassword = settedPassword;
					miniPatternUnlockView.setMiniStatus(settedPassword);
					mReset.setVisibility(View.VISIBLE);
					MyUtil.showSpecToast(getApplicationContext(), "请再次输入密码");
				} else {
					if (firstInputPassword.equals(settedPassword)) {
						// Cleared so a later drawing would begin a fresh two-step entry.
						firstInputPassword = null;
						MyUtil.showSpecToast(getApplicationContext(), "手势密码设置成功");
						// 设置成功就更新数据库
						ContentValues values = new ContentValues();
						values.put("pattern_password",
								StringUtil.encryptPassword(settedPassword));
						values.put("isPatternOn", "Y");
						values.put("isPatternSetted", "Y");
						// Only the row whose user_id matches the logged-in user's id is changed;
						// update inserts nothing if no such row exists.
						String whereClause = "user_id LIKE ?";
						String whereArgs[] = { XSApplication.getmUserInfo()
								.getUserId().toString() };
						writableDatabase.update("pattern_password", values,
								whereClause, whereArgs);
						// The database is closed right after its single write, so this path has to
						// end the activity, as it does below.
						writableDatabase.close();
						// With no calling activity the screen was not started for a result, so the
						// main tab screen is opened; otherwise it just finishes back to its
						// caller.
						if (getCallingActivity() == null) {
							Intent intent = new Intent(
									getApplicationContext(),
									SolleliaTabAct.class);
							startActivity(intent);
						}
						// 使用全局变量同步手势密码开启状态
						XSApplication.isPatternOn = true;
						finish();
					} else {
						MyUtil.showSpecToast(getApplicationContext(),
								"与上次绘制不一致，请重新绘制");
					}
				}
			}
		});
	}

	@Override
	public void handleEvent(View v) {
		switch (v.getId()) {
		case R.id.tv_reset:
			// Discards the first drawing and blanks the preview, so the next completed pattern
			// counts as a new first entry.
			firstInputPassword = null;
			mReset.setVisibility(View.INVISIBLE);
			miniPatternUnlockView.setMiniStatus("");
			break;
		case R.id.tv_jump:
			// Skipping turns the lock off both in memory and in the stored row, leaving any saved
			// pattern value untouched.
			XSApplication.isPatternOn = false;
			ContentValues values = new ContentValues();
			values.put("isPatternOn", "N");
			String whereClause = "user_id LIKE ?";
			String whereArgs[] = { XSApplication.getmUserInfo().getUserId()
					.toString() };
			writableDatabase.update("pattern_password", values, whereClause,
					whereArgs);
			writableDatabase.close();
			Intent intent = new Intent(getApplicationContext(),
					SolleliaTabAct.class);
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 友盟、百度统计start
	 */
	protected void onResume() {
		super.onResume();
		// Each resume report here pairs with the pause report in onPause, so sessions are measured
		// per visible period.
		MobclickAgent.onResume(this);
		StatService.onResume(this);
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}
	/**
	 * 友盟、百度统计end
	 */
}

/*
 * Collects a real name and an ID number, keeps the confirm button enabled only while both are
 * non-empty, and leaves submission to ConfirmListener, which receives this activity. A success
 * sets the static MySolleliaActivity.isUpdateMyUp flag, shows a two-choice dialog with its own
 * confirm and dismiss handlers, and logs an analytics event. When the intent asks for it, the back
 * key leads to MainActivity.
 */
package com.sollelia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.Button;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.ui.BaseActivity;
import com.sollelia.ui.widget.EditTextWithDeleteButtonNoBG;
import com.sollelia.sollelia.R;

import org.json.JSONObject;

import unnamed.NetworkCallbacks;
import unnamed.RealNameBackListener;
import unnamed.ConfirmListener;
import unnamed.DialogConfirmListener;
import unnamed.DismissListener;
import unnamed.EditTextUtil;
import unnamed.DialogUtils;

public class RealNameAouthActivity extends BaseActivity implements TextWatcher , NetworkCallbacks.RequestCallback{
	public EditTextWithDeleteButtonNoBG real_name;
	public EditTextWithDeleteButtonNoBG id_card;
	private Button confirm;
	public boolean positiveClick;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("实名认证");
		setLeftButton(R.drawable.selector_title_back,"", new RealNameBackListener(this));
		setContentView(R.layout.real_name_aouth);
		
		real_name = (EditTextWithDeleteButtonNoBG) findViewById(R.id.real_name);
		id_card = (EditTextWithDeleteButtonNoBG) findViewById(R.id.id_card);
		// Both fields share this activity as their watcher, so a change in either one re-checks
		// the pair.
		real_name.addTextChangedListener(this);
		id_card.addTextChangedListener(this);
		confirm = (Button) findViewById(R.id.confirm);
		confirm.setOnClickListener(new ConfirmListener(this));
	}

	@Override
	public void afterTextChanged(Editable arg0) {
		// For example, a name with an empty ID number leaves confirm disabled, and typing a single
		// ID digit enables it.
		if (EditTextUtil.isEmpty(id_card) || EditTextUtil.isEmpty(real_name)) {
			confirm.setEnabled(false);
		} else {
			confirm.setEnabled(true);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {
		
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		
	}

	@Override
	public void requestSuccess(JSONObject jsonObj, String typeTag) {
		// Set before the dialog appears, whichever button is then chosen.
		MySolleliaActivity.isUpdateMyUp = true;
		DialogUtils.show(RealNameAouthActivity.this,"恭喜！实名认证成功！\n您获得了一个大红包！", "稍后查看，立即查看", new DialogConfirmListener(this));
		// The dismiss listener is attached after show, through the static DialogUtils.dialog
		// field.
		DialogUtils.dialog.setOnDismissListener(new DismissListener(this));
		MobclickAgent.onEvent(this, "V2_realname_auth_succeed");
	}
	@Override
	public void requestException(int resultCode, JSONObject jsonObject,
			String typeTag) {
	}

	/**
	 * Handled on key up rather than key down. With shouldDoSTwhenFinish true, the back press is
	 * consumed and MainActivity is brought forward with CLEAR_TOP, which closes this screen when
	 * MainActivity is below it in the task; otherwise the default back handling applies.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean onKeyUp = false;
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& getIntent().getBooleanExtra("shouldDoSTwhenFinish", false)) {
			Intent intent = new Intent(RealNameAouthActivity.this, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			onKeyUp = true;
		} else {
			onKeyUp = super.onKeyUp(keyCode, event);
		}
		return onKeyUp;
	}
}

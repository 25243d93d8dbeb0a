/*
 * Collects a feedback message and submits it through FeedSubmitClickListener, which, like the text
 * watcher, receives this activity. On success it shows a confirming toast, closes and logs an
 * analytics event.
 */
package com.sollelia.ui.activity;

import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.ui.BaseActivity;
import com.sollelia.sollelia.R;

import org.json.JSONObject;

import unnamed.NetworkCallbacks;
import unnamed.FeedBackBackListener;
import unnamed.FeedBackTextWatcher;
import unnamed.FeedSubmitClickListener;
import unnamed.ToastUtil;

public class FeedBackActivity extends BaseActivity implements NetworkCallbacks.RequestCallback {

	/**
	 * Public fields, reachable by the listeners that are given this activity.
	 */
	public EditText feedBackET;
	public Button feedSubmitBt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feed_back);
		setTitle("意见反馈");
		setLeftButton(R.drawable.selector_title_back, "", new FeedBackBackListener(this));
		init();
	}

	/**
	 * 初始化
	 */
	private void init() {
		feedBackET = (EditText) findViewById(R.id.feed_back_et);
		feedBackET.addTextChangedListener(new FeedBackTextWatcher(this));
		feedSubmitBt = (Button) findViewById(R.id.feed_submit_bt);
		feedSubmitBt.setOnClickListener(new FeedSubmitClickListener(this));
	}

	@Override
	public void requestSuccess(JSONObject json, String requestTag) {
		// Any successful response counts as accepted feedback, whatever its tag; the analytics
		// event is sent after finish, which only schedules the close.
		ToastUtil.show(this, "我们已收到您的反馈");
		finish();
		MobclickAgent.onEvent(this,"V2_feedback_succeed");
	}

	@Override
	public void requestException(int result, JSONObject json, String requestTag) {

	}

	@Override
	public void finish() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// The keyboard is hidden before the activity closes so it does not stay on the next
		// screen, if some view holds focus.
		if (getCurrentFocus() != null) {
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		super.finish();
	}

}
